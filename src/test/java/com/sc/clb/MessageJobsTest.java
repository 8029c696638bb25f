/*
 * Drives the message features across several members sharing one Backend: red dots, the message
 * centre, comment replies, likes, private messages, notices and hot pushes. Members are switched
 * by launching MainActivity again under another stored id, and backend state carries across those
 * launches, so text one member sends shows up in another member's lists. settle waits for loading
 * dialogs to close before screens are read. rowWith finds rows by a field of their BaseEntity
 * instead of by position, and send types into whichever open dialog holds the send box.
 */
package com.sc.clb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sc.clb.base.activitys.LiuyanActivity;
import com.sc.clb.base.activitys.MessageActivity;
import com.sc.clb.base.activitys.MessageInfoActivity;
import com.sc.clb.base.activitys.MyCommentActivity;
import com.sc.clb.base.activitys.MyMessageActivity;
import com.sc.clb.base.activitys.SerachPeopleActivity;
import com.sc.clb.base.activitys.TuisongActivity;
import com.sc.clb.base.activitys.ZanPeopleActivity;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.base.fragments.CircleFragment;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.utils.file.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Message jobs: red dots and the message centre, comments and likes, private messages, notices and hot pushes. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * A fresh driver for each test; the same one serves every member launch in that test.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        Backend.start();
    }

    /** The home page of a signed-in member who opens the app, once its requests have answered. */
    private View home(String member) {
        // Stored before the launch, so that MainActivity starts signed in as this member.
        SharedPreferenceUtils.setUId(member);
        SharedPreferenceUtils.setAppSign(true);
        final MainActivity main = (MainActivity) app.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The home fragment is read only after its start-up requests have answered.
        settle();
        return AppDriver.fragment(main.getSupportFragmentManager(), CircleFragment.class).getView();
    }

    /** The message centre, opened from the home page's message icon, once its red dots are in. */
    private MyMessageActivity centre(View home) {
        // The home page's message icon opens the message centre.
        AppDriver.tap(home.findViewById(R.id.iv_qianbao));
        final MyMessageActivity centre = app.next(MyMessageActivity.class);
        settle();
        return centre;
    }

    private MyMessageActivity centre(String member) {
        return centre(home(member));
    }

    /** Waits until the requests under way have answered: no loading dialog is up, and a little more. */
    private static void settle() {
        // Polls until no ProgressDialog is showing; other dialog types, such as the send panel,
        // are ignored.
        Backend.await(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
        // Then adds 300 ms of wall-clock time, polled through Backend.await like the other waits.
        final long end = System.currentTimeMillis() + 300;
        Backend.await(() -> System.currentTimeMillis() > end);
    }

    private <T extends Activity> T open(Activity from, int entry, Class<T> screen) {
        AppDriver.tap(from.findViewById(entry));
        return app.next(screen);
    }

    /** The activity the app starts next, once the request before it has answered. */
    private static Intent started() {
        // A one-element array lets the lambda pass the intent out. Each poll takes an entry off
        // the application's start queue, so the first non-null one is returned.
        final Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static int list(Activity screen) {
        // Screens use either list id; recyclerView is checked first and rv_base is the fallback.
        return screen.findViewById(R.id.recyclerView) != null ? R.id.recyclerView : R.id.rv_base;
    }

    private static List<BaseEntity> rows(Activity screen) {
        // Returns the list's row entities, whose fields rowWith matches against.
        return AppDriver.rows(screen.getWindow().getDecorView(), list(screen));
    }

    /** The position of the first row whose field has the value, once the list shows it. */
    private static int rowWith(Activity screen, String field, String value) {
        // Starts at -1, meaning no match yet.
        final int[] found = {-1};
        Backend.await(() -> {
            final List<BaseEntity> rows = rows(screen);
            for (int i = 0; i < rows.size(); i++) {
                // A match overwrites found and a miss leaves it, so each pass ends on the last
                // matching position, or on -1 if none has matched.
                found[0] = value.equals(rows.get(i).getField(field)) ? i : found[0];
            }
            return found[0] >= 0;
        });
        return found[0];
    }

    private static View view(Activity screen, int position, int id) {
        return AppDriver.row(screen.getWindow().getDecorView(), list(screen), position, id);
    }

    private static String text(Activity screen, int position, int id) {
        return ((TextView) view(screen, position, id)).getText().toString();
    }

    /** Types into the comment / message panel that is open and sends it. */
    private static void send(String words) {
        // The panel opens after the tap's own handling, so the test waits for it.
        Backend.await(() -> panel() != null);
        final Dialog panel = panel();
        ((EditText) panel.findViewById(R.id.et_dialog_send_content)).setText(words);
        AppDriver.tap(panel.findViewById(R.id.tv_dialog_send_sure));
        // The panel closes once the send succeeds, so its closing marks the message as stored.
        Backend.await(() -> !panel.isShowing());
    }

    private static Dialog panel() {
        // Returns the first showing dialog that holds the send box, or null if none is open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.et_dialog_send_content) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void unreadNoticesLightTheHomeDotAndTheirEntryInTheMessageCentre() {
        final View home = home("3");
        // The home dot is lit for a member with unread notices.
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_red).getVisibility());
        final MyMessageActivity centre = centre(home);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.view_red4).getVisibility());
        // Only the notices entry is lit; the comments entry stays dark.
        assertEquals(View.GONE, centre.findViewById(R.id.view_red2).getVisibility());
        AppDriver.tap(centre.findViewById(R.id.re4));
        // The entry's dot clears on the tap itself, before the notices screen is read.
        assertEquals(View.GONE, centre.findViewById(R.id.view_red4).getVisibility());
        // Fetching the screen also asserts that the notices screen was the one started.
        app.next(MessageActivity.class);
    }

    @Test
    public void aMemberAnswersAReplyToTheirCommentAndTheReplierOpensAndDeletesTheAnswer() {
        final MyCommentActivity toAlan = open(centre("2"), R.id.re1, MyCommentActivity.class);
        // Reply rows are matched by content, so earlier rows do not shift the position.
        final int reply = rowWith(toAlan, "content", "是啊，我家门口就有一站。");
        assertEquals("长乐小王", text(toAlan, reply, R.id.kejiao_name1));
        assertEquals("我：终于开通了，上班方便多了！", text(toAlan, reply, R.id.kejiao_num2));
        assertEquals("《市区新增三条公交线路》", text(toAlan, reply, R.id.kejiao_num3));
        // The message icon on the row opens the send panel used to answer.
        AppDriver.tap(view(toAlan, reply, R.id.iv_message));
        send("谢谢，明天就去坐");

        // The same backend is now read as the other member, whose list holds the answer just sent.
        final MyCommentActivity toWang = open(centre("1"), R.id.re1, MyCommentActivity.class);
        final int answer = rowWith(toWang, "content", "谢谢，明天就去坐");
        assertEquals("阿兰", text(toWang, answer, R.id.kejiao_name1));
        assertEquals("我：是啊，我家门口就有一站。", text(toWang, answer, R.id.kejiao_num2));
        AppDriver.tap(view(toWang, answer, R.id.relatvie_kejiao));
        // The detail starts only after a request, so started polls for it.
        final Intent detail = started();
        assertEquals(ZiXunInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url").endsWith("/clb/h5/Detail/zixun?memberid=1&zixunid=201"));

        AppDriver.tap(view(toWang, answer, R.id.iv_del));
        // After the delete the row's content is absent from the reloaded list.
        Backend.await(() -> rows(toWang).stream().noneMatch(row -> "谢谢，明天就去坐".equals(row.getField("content"))));
    }

    @Test
    public void aMemberSeesWhoLikedTheirPosts() {
        final ZanPeopleActivity likes = open(centre("1"), R.id.re2, ZanPeopleActivity.class);
        final int like = rowWith(likes, "objectname", "今天的海边日落太美了");
        assertEquals("阿兰", text(likes, like, R.id.tv));
        assertEquals("赞了你的帖子“今天的海边日落太美了”", text(likes, like, R.id.tv3));
    }

    @Test
    public void aMemberMessagesSomeoneTheyFollowWhoReadsItAndAnswers() {
        // tv_toolbar_title2 opens the search over the people this member follows, two of them
        // here.
        final SerachPeopleActivity people = open(centre("1"), R.id.tv_toolbar_title2, SerachPeopleActivity.class);
        Backend.await(() -> rows(people).size() == 2);
        ((EditText) people.findViewById(R.id.et_search)).setText("老陈");
        AppDriver.tap(people.findViewById(R.id.tv_serach));
        // The search narrows the list to one match.
        Backend.await(() -> rows(people).size() == 1);
        assertEquals("老陈", text(people, 0, R.id.tv));
        AppDriver.tap(view(people, 0, R.id.relatvie_kejiao));
        send("明早一起晨跑？");

        final MyMessageActivity chen = centre("3");
        // The recipient sees the private-message dot lit in the centre.
        assertEquals(View.VISIBLE, chen.findViewById(R.id.view_red3).getVisibility());
        final LiuyanActivity toChen = open(chen, R.id.re3, LiuyanActivity.class);
        final int message = rowWith(toChen, "content", "明早一起晨跑？");
        assertEquals("长乐小王", text(toChen, message, R.id.tv));
        AppDriver.tap(view(toChen, message, R.id.relatvie_kejiao));
        send("好的，六点见");
        // After answering, a newly opened centre shows the dot cleared.
        assertEquals(View.GONE, centre("3").findViewById(R.id.view_red3).getVisibility());

        final LiuyanActivity toWang = open(centre("1"), R.id.re3, LiuyanActivity.class);
        // The answer reaches the first member's list with the sender's name.
        assertEquals("老陈", text(toWang, rowWith(toWang, "content", "好的，六点见"), R.id.tv));
    }

    @Test
    public void aMemberReadsANoticeAndOpensTheHotPushes() {
        final MyMessageActivity centre = centre("2");
        final MessageActivity notices = open(centre, R.id.re4, MessageActivity.class);
        final int upgrade = rowWith(notices, "title", "平台升级公告");
        // An unread notice shows its row dot.
        assertEquals(View.VISIBLE, view(notices, upgrade, R.id.view_red).getVisibility());
        AppDriver.tap(view(notices, upgrade, R.id.relative_message));
        final MessageInfoActivity notice = app.next(MessageInfoActivity.class);
        assertEquals("平台升级公告", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2024-05-05 09:00:00", ((TextView) notice.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("本周日凌晨系统维护两小时。", ((TextView) notice.findViewById(R.id.tv_info)).getText().toString());
        // Lets the read marking answer before the list is opened again.
        settle();
        final MessageActivity again = open(centre, R.id.re4, MessageActivity.class);
        assertEquals(View.GONE, view(again, rowWith(again, "title", "平台升级公告"), R.id.view_red).getVisibility());
        // Only the opened notice is marked read; the other one stays unread.
        assertEquals(View.VISIBLE, view(again, rowWith(again, "title", "文明发帖倡议"), R.id.view_red).getVisibility());

        final TuisongActivity pushes = open(centre, R.id.re5, TuisongActivity.class);
        final int news = rowWith(pushes, "title", "市区新增三条公交线路");
        assertEquals("市区新增三条公交线路", text(pushes, news, R.id.tv));
        AppDriver.tap(view(pushes, news, R.id.relatvie_kejiao));
        // Both a news item and a post open the web detail, each with its own path and id.
        assertTrue(shadowOf(pushes).getNextStartedActivity().getStringExtra("url")
                .endsWith("/clb/h5/Detail/zixun?memberid=2&zixunid=201"));
        AppDriver.tap(view(pushes, rowWith(pushes, "title", "小区周末义务理发"), R.id.relatvie_kejiao));
        assertTrue(shadowOf(pushes).getNextStartedActivity().getStringExtra("url")
                .endsWith("/clb/h5/Detail/tiezi?memberid=2&tieziid=111"));
    }
}
