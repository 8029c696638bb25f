package com.sc.clb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.base.activitys.MyLaunchActivity;
import com.sc.clb.base.fragments.CircleFragment;
import com.sc.clb.base.fragments.CircleFragment2;
import com.sc.clb.base.fragments.LuntanFragment;
import com.sc.clb.base.fragments.MineFragment;
import com.sc.clb.sign.LoginActivity;
import com.sc.clb.utils.file.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

/** The start: from the manifest's launcher through the welcome pages to the login screen and into the app. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Started fresh in setUp; it holds the codes it issued, read back by phone number.
     */
    private BackendServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        server = Backend.start();
    }

    private LoginActivity toLogin() {
        app.launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.sc.clb"));
        // Each next names the screen that must open after the one before, so these calls follow
        // the app's start sequence in order.
        app.next(MyLaunchActivity.class);
        app.next(LauncherActivity.class);
        final LoginActivity login = app.next(LoginActivity.class);
        // the privacy terms cover the login screen until the member agrees
        AppDriver.tap(login.findViewById(R.id.tv_su));
        return login;
    }

    /**
     * Reads the code only after the button turns selected, so the read does not race the request
     * the tap started.
     */
    private String requestCode(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.et_login_name)).setText(phone);
        AppDriver.tap(login.findViewById(R.id.tv_register_code));
        // the code button counts down once the app has the code
        Backend.await(() -> login.findViewById(R.id.tv_register_code).isSelected());
        return server.lastCode(phone);
    }

    /**
     * Sets both fields each time, so a second submit on the same screen replaces the earlier phone
     * and code.
     */
    private void submit(LoginActivity login, String phone, String code) {
        ((EditText) login.findViewById(R.id.et_login_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_code)).setText(code);
        AppDriver.tap(login.findViewById(R.id.tv_login_sure));
    }

    /** The sizes of the lists (adapter data) under a view, children of child fragments included. */
    private static List<Integer> lists(View view) {
        // Walks depth first, so sizes come in view-tree order. A RecyclerView with another adapter
        // type adds no size, but its children are still visited, and a view with no lists gives an
        // empty result.
        final List<Integer> sizes = new ArrayList<>();
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            sizes.add(((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData().size());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sizes.addAll(lists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sizes;
    }

    private static List<Fragment> pages(MainActivity main) {
        // Lets two seconds of app time run so the fragments the main screen creates are attached
        // before the list is read.
        AppDriver.run(Duration.ofSeconds(2));
        final List<Fragment> pages = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        // Keeps only fragments whose classes live under the app's package and drops those added by
        // libraries, so index positions line up with the tabs; the order left is the fragment
        // manager's.
        pages.removeIf(page -> !page.getClass().getPackage().getName().startsWith("com.sc.clb"));
        return pages;
    }

    @Test
    public void aMemberSignsInWithTheIssuedCodeAndTheFourTabsFillFromTheBackend() {
        final LoginActivity login = toLogin();
        submit(login, "13800138000", requestCode(login, "13800138000"));
        final List<Fragment> pages = pages(app.next(MainActivity.class));
        assertEquals(4, pages.size());
        assertTrue(pages.get(0) instanceof CircleFragment && pages.get(1) instanceof LuntanFragment
                && pages.get(2) instanceof CircleFragment2 && pages.get(3) instanceof MineFragment);
        for (int i = 0; i < 3; i++) {
            final View page = pages.get(i).getView();
            Backend.await(() -> lists(page).stream().anyMatch(size -> size > 0));
        }
        final View mine = pages.get(3).getView();
        // Waiting for the name first makes the points and name checks read loaded values rather
        // than the empty layout.
        Backend.await(() -> !((TextView) mine.findViewById(R.id.tv_name)).getText().toString().isEmpty());
        assertEquals("500", ((TextView) mine.findViewById(R.id.tv_jifen1)).getText().toString());
        assertEquals("长乐小王", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aGuestEntersWithTwoTabsAndIsAskedToSignInForShopMeOrPlusYetCanStillGoHomeOrToTheCommunity() {
        AppDriver.tap(toLogin().findViewById(R.id.tv_name2));
        final MainActivity guest = app.next(MainActivity.class);
        final List<Fragment> pages = pages(guest);
        assertEquals(2, pages.size());
        assertTrue(pages.get(0) instanceof CircleFragment && pages.get(1) instanceof LuntanFragment);
        final View popup = guest.findViewById(R.id.rlPopupVip3);
        // Each pair taps a tab that needs sign-in, which must show the popup, and then a tab that
        // does not, which must hide it. The last pair ends on rb_1, which is why the pager is
        // expected on page 1.
        final int[][] taps = {{R.id.rb_3, R.id.rb_1}, {R.id.rb_4, R.id.rb_0}, {R.id.rb_2, R.id.rb_1}};
        for (int[] pair : taps) {
            AppDriver.tap(guest.findViewById(pair[0]));
            assertTrue(popup.isShown());
            AppDriver.tap(guest.findViewById(pair[1]));
            assertFalse(popup.isShown());
        }
        assertEquals(1, ((ViewPager) guest.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void onlyTheIssuedCodeSignsInAndAForbiddenMemberStaysOut() {
        final LoginActivity login = toLogin();
        final String issued = requestCode(login, "13800138001");
        // Sends whichever of two codes differs from the issued one, so the submission is always
        // wrong: an issued 000000 gets 111111, and any other code gets 000000.
        submit(login, "13800138001", issued.equals("000000") ? "111111" : "000000");
        // Waits for the login dialog to close, so the failed answer has been handled before
        // checking that nothing opened and no user id was stored.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(app.next(Duration.ofSeconds(2)));
        assertEquals("", SharedPreferenceUtils.getUserId());

        // Lets 61 seconds pass so the countdown from the first request can end before the code
        // button is tapped again.
        AppDriver.run(Duration.ofSeconds(61));
        submit(login, "13900000000", requestCode(login, "13900000000"));
        Backend.await(() -> "4".equals(SharedPreferenceUtils.getUserId()));
        assertNull(app.next(Duration.ofSeconds(2)));
    }
}
