/*
 * Turns kind-6 group approval event notifications into posts on the default EventBus. onMerge
 * gathers the sender and recipient uids of each batch into the shared uids set. afterMerge looks
 * up user info for that whole set, then runs processEvent on every event in list order and reports
 * status 0 to the caller's callback. processEvent requires a login and skips event ids already
 * recorded in list 0. It then dispatches by event type and records the id, so a repeated
 * notification is handled once.
 */
package cn.jpush.im.android.helpers.eventsync;

import android.text.TextUtils;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.event.GroupApprovalEvent;
import cn.jpush.im.android.api.event.GroupApprovalRefuseEvent;
import cn.jpush.im.android.api.event.GroupApprovedNotificationEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.pushcommon.proto.Message;
import cn.jpush.im.android.storage.EventIdListManager;
import cn.jpush.im.android.utils.CommonUtils;
import cn.jpush.im.android.utils.JsonUtil;
import cn.jpush.im.android.utils.Logger;
import cn.jpush.im.android.utils.UserIDHelper;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.jpush.JsonObject;
import com.google.gson.jpush.JsonPrimitive;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 群审批相关的事件通知包装
 */
public class Kind6EventsWrapper extends EventNotificationsWrapper {
    /**
     * Kind number that identifies the notifications this wrapper handles.
     */
    public static final int EVENT_KIND_6 = 6; // 6号事件
    private static final String TAG = Kind6EventsWrapper.class.getSimpleName();
    /**
     * The three event types below are the only ones isEventTypeBelongsToKind6 accepts and the only
     * ones processEvent dispatches.
     */
    private static final int EVENT_TYPE_GROUP_APPROVAL = 56;
    private static final int EVENT_TYPE_GROUP_APPROVAL_REFUSE = 57;
    private static final int EVENT_TYPE_GROUP_APPROVED_REFUSE = 58;
    // 编码后的字符串，类加载时解码
    private static final String[] STRINGS = {
            decode("", 82, 46, 30, 94, 127),
            decode("", 82, 46, 30, 94, 127),
            decode("", 82, 46, 30, 94, 127),
            decode("", 82, 46, 30, 94, 127),
            decode("", 82, 46, 30, 94, 127),
            decode("", 82, 46, 30, 94, 127)
    };
    /**
     * Message sent with status 0 when afterMerge reports completion.
     */
    private static final String CALLBACK_MESSAGE = decode("", 28, 13, 6, 58, 49);
    /**
     * Insertion-ordered set, so a uid named by several events is looked up once; filled by onMerge
     * and read by afterMerge.
     */
    private final Set<Long> uids = new LinkedHashSet<Long>();

    // 按位置循环使用五个密钥做异或解码
    private static String decode(String encoded, int key0, int key1, int key2, int key3, int key4) {
        // Each char is XORed with one of five keys picked by its position modulo 5; for example,
        // index 7 gives 7 % 5 = 2, so key2 is used. XORing again with the same key restores the
        // char, and an empty input returns an empty string.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = key0;
                    break;
                case 1:
                    key = key1;
                    break;
                case 2:
                    key = key2;
                    break;
                case 3:
                    key = key3;
                    break;
                default:
                    key = key4;
                    break;
            }
            chars[index] = (char) (key ^ chars[index]);
        }
        // Interned, so equal decoded strings share one instance.
        return new String(chars).intern();
    }

    static boolean isEventTypeBelongsToKind6(int eventType) {
        return eventType == EVENT_TYPE_GROUP_APPROVAL ||
                eventType == EVENT_TYPE_GROUP_APPROVAL_REFUSE ||
                eventType == EVENT_TYPE_GROUP_APPROVED_REFUSE;
    }

    /**
     * Reads a long stored under the key STRINGS[0] in a JSON string; returns 0 when the string is
     * null or empty or the key is absent.
     */
    private long getApprovalEventID(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            JsonObject jsonObject = JsonUtil.fromJson(extra, JsonObject.class);
            if (jsonObject.has(STRINGS[0])) {
                JsonPrimitive jp = jsonObject.getAsJsonPrimitive(STRINGS[0]);
                return jp.getAsLong();
            }
        }
        return 0;
    }

    /**
     * For each event, adds the sender uid and every recipient uid; events 1→[2,3] and 1→[3] leave
     * the set as {1, 2, 3}.
     */
    @Override
    protected void onMerge(String eventId, List<Message.EventNotification> eventList, int eventKind) {
        for (Message.EventNotification eventNotification : eventList) {
            uids.add(eventNotification.getFromUid());
            uids.addAll(eventNotification.getToUidlistList());
        }
    }

    /**
     * Event processing waits for the bulk user-info lookup, but the lookup's response code and
     * list are not checked, so events are processed even if it fails.
     */
    @Override
    protected void afterMerge(final List<Message.EventNotification> eventList, int eventKind,
                              final BasicCallback callback) {
        UserIDHelper.getUserInfos(uids, new GetUserInfoListCallback(false) {
            @Override
            public void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfoList) {
                for (Message.EventNotification eventItem : eventList) {
                    processEvent(eventItem);
                }
                // Status 0 is reported as soon as every event has been dispatched, which can be
                // before the sender lookups inside the handlers return.
                CommonUtils.doCompleteCallBackToUser(callback, 0, CALLBACK_MESSAGE);
            }
        });
    }

    /**
     * Builds an approval event from the notification and posts it only after the sender's name and
     * app key are known.
     */
    private void handleGroupApprovalEvent(Message.EventNotification eventNotification) {
        final GroupApprovalEvent.Builder builder = new GroupApprovalEvent.Builder();
        // With no recipients nothing is built or posted, yet processEvent still records the event
        // id.
        if (eventNotification.getToUidlistList() != null &&
                !eventNotification.getToUidlistList().isEmpty()) {
            builder.setcTime(eventNotification.getCtime())
                    .setDesc(eventNotification.getDescription().toStringUtf8())
                    .setEventId(eventNotification.getEventId())
                    .setEventType(eventNotification.getEventType())
                    .setExtra(eventNotification.getExtra())
                    .setGid(eventNotification.getGid())
                    .setFromUid(eventNotification.getFromUid())
                    .setToUidList(eventNotification.getToUidlistList())
                    .setFromGid(eventNotification.getFromGid())
                    .setReturnCode(eventNotification.getReturnCode());
            long fromUid = eventNotification.getFromUid();

            // Posting happens inside this callback, so it is asynchronous and occurs only when the
            // first entry of the returned list is non-null.
            UserIDHelper.getUserInfo(fromUid, new GetUserInfoListCallback() {
                @Override
                public void gotResult(int status, String desc, List<UserInfo> userinfo) {
                    if (userinfo != null && userinfo.get(0) != null) {
                        builder.setFromUsername(userinfo.get(0).getUserName());
                        builder.setfromUserAppKey(userinfo.get(0).getAppKey());
                        GroupApprovalEvent groupApprovalEvent = builder.build();
                        EventBus.getDefault().post(groupApprovalEvent);
                    }
                }
            });
        }
    }

    /**
     * Same flow as the approval handler, but with no check on the recipient list.
     */
    private void handleGroupApprovalRefuseEvent(Message.EventNotification eventNotification) {
        final GroupApprovalRefuseEvent.Builder builder = new GroupApprovalRefuseEvent.Builder();
        builder.setcTime(eventNotification.getCtime())
                .setDesc(eventNotification.getDescription().toStringUtf8())
                .setEventId(eventNotification.getEventId())
                .setEventType(eventNotification.getEventType())
                .setExtra(eventNotification.getExtra())
                .setGid(eventNotification.getGid())
                .setFromUid(eventNotification.getFromUid())
                .setToUidList(eventNotification.getToUidlistList())
                .setFromGid(eventNotification.getFromGid()).setReturnCode(eventNotification
                .getReturnCode());
        long fromUid = eventNotification.getFromUid();

        UserIDHelper.getUserInfo(fromUid, new GetUserInfoListCallback() {
            @Override
            public void gotResult(int status, String desc, List<UserInfo> userinfo) {
                if (userinfo != null && userinfo.get(0) != null) {
                    builder.setFromUsername(userinfo.get(0).getUserName());
                    builder.setfromUserAppKey(userinfo.get(0).getAppKey());
                    GroupApprovalRefuseEvent groupApprovalRefuseEvent = builder.build();
                    EventBus.getDefault().post(groupApprovalRefuseEvent);
                }
            }
        });
    }

    /**
     * Posted at once with no user lookup; the first constructor argument is false, and the
     * approval id is read from the description text rather than from the extra field.
     */
    private void handleGroupApprovedRefuseEvent(Message.EventNotification eventNotification) {
        GroupApprovedNotificationEvent groupApprovedRefuseEvent = new GroupApprovedNotificationEvent(
                false, getApprovalEventID(eventNotification.getDescription().toStringUtf8()),
                eventNotification.getFromGid(), eventNotification.getFromUid(),
                eventNotification.getToUidlistList());
        EventBus.getDefault().post(groupApprovedRefuseEvent);
    }

    /**
     * Handles one notification: login check, duplicate check, dispatch by type, then recording of
     * the id.
     */
    private void processEvent(Message.EventNotification eventNotification) {
        // Returning here skips the final insert, so the event is not marked as seen and stays
        // eligible if it arrives again.
        if (!CommonUtils.isLogin(STRINGS[1])) {
            Logger.ww(TAG, STRINGS[3]);
            return;
        }
        Logger.ii(TAG, STRINGS[5] + eventNotification.getEventId());

        // List 0 is also the list the id is inserted into at the end, which is what makes the
        // duplicate check work.
        boolean saved = EventIdListManager.getInstance()
                .containsEventID(0, eventNotification.getEventId());
        if (saved) {
            Logger.dd(TAG, STRINGS[2] + eventNotification.getEventId());
            return;
        }
        int eventType = eventNotification.getEventType();
        switch (eventType) {
            case EVENT_TYPE_GROUP_APPROVAL:
                handleGroupApprovalEvent(eventNotification);
                break;
            case EVENT_TYPE_GROUP_APPROVAL_REFUSE:
                handleGroupApprovalRefuseEvent(eventNotification);
                break;
            case EVENT_TYPE_GROUP_APPROVED_REFUSE:
                handleGroupApprovedRefuseEvent(eventNotification);
                break;
            // Unknown types are only logged, yet their ids are still recorded below.
            default:
                Logger.ww(TAG, STRINGS[4] +
                        eventType);
                break;
        }
        // Records the id with the event's creation time right after dispatch, before any
        // asynchronous post has finished.
        EventIdListManager.getInstance().insertToEventIdList(0, eventNotification.getEventId(),
                eventNotification.getCtime());
    }
}
