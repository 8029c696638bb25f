/*
 * Turns event notifications of type 999 into prompt messages in conversations. Sender uids are
 * collected by onMerge and then resolved to user infos in afterMerge. Only when every distinct
 * sender resolves are the notifications grouped by group id, or by sender when there is no group.
 * Each group then gets its conversation and one message per event, and its event IDs are recorded.
 * The isOffLine flag set at construction chooses between sending each message online and posting
 * one batched offline event per conversation; it also decides whether an already-recorded event ID
 * ends the work early.
 */
package cn.jpush.im.android.helpers.eventsync;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.common.ChatMsgManager;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.internalmodel.InternalConversation;
import cn.jpush.im.android.internalmodel.InternalUserInfo;
import cn.jpush.im.android.pushcommon.proto.Message;
import cn.jpush.im.android.storage.ConversationManager;
import cn.jpush.im.android.storage.EventIdListManager;
import cn.jpush.im.android.storage.UserInfoManager;
import cn.jpush.im.android.utils.CommonUtils;
import cn.jpush.im.android.utils.Logger;
import cn.jpush.im.android.utils.UserIDHelper;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Kind9EventsWrapper extends EventNotificationsWrapper {

    private static final String TAG = Kind9EventsWrapper.class.getSimpleName();

    /**
     * Five entries set once by the static initializer. Entries 0 and 3 prefix log lines, and 1 is
     * the text passed with status 0 to both the early callback and online message sends. Entry 2
     * is appended to the sender's display name in the prompt text, and 4 is the suffix of
     * one-to-one grouping keys.
     */
    private static final String[] STRINGS;

    // Decodes the obfuscated string table.
    static {
        String[] target = new String[5];
        String encoded = "";
        int step = -1;
        String[] decoded = target;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int xorDone;
            if (length <= 1) {
                pos = 0;
                xorDone = 0;
            } else {
                pos = 0;
                xorDone = 1;
            }
            while (true) {
                if (xorDone == 0) {
                    int keyPos = pos;
                    char[] buffer = chars;
                    while (true) {
                        char ch = buffer[pos];
                        int key;
                        switch (keyPos % 5) {
                            case 0:
                                key = 53;
                                break;
                            case 1:
                                key = 82;
                                break;
                            case 2:
                                key = 66;
                                break;
                            case 3:
                                key = 48;
                                break;
                            default:
                                key = 30;
                                break;
                        }
                        buffer[pos] = (char) (key ^ ch);
                        pos = keyPos + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyPos = pos;
                        pos = length;
                    }
                    xorDone = 1;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    // Each outer pass stores one string: steps -1, 0, 1, 2 and 3 fill slots 0
                    // through 4 in that order, and the fifth pass publishes the array as STRINGS.
                    switch (step) {
                        case 0:
                            target[slot] = value;
                            encoded = "";
                            slot = 2;
                            target = decoded;
                            step = 1;
                            continue decode;
                        case 1:
                            target[slot] = value;
                            encoded = "";
                            slot = 3;
                            target = decoded;
                            step = 2;
                            continue decode;
                        case 2:
                            target[slot] = value;
                            slot = 4;
                            target = decoded;
                            encoded = "";
                            step = 3;
                            continue decode;
                        case 3:
                            target[slot] = value;
                            STRINGS = decoded;
                            break decode;
                        default:
                            target[slot] = value;
                            encoded = "";
                            slot = 1;
                            target = decoded;
                            step = 0;
                            continue decode;
                    }
                }
                xorDone = 0;
            }
        }
    }

    /**
     * Only event type 999 (EVENT_TYPE_RED_PACKETS_RECEIVED) returns true; every other type returns
     * false.
     */
    static boolean isEventTypeBelongsToKind9(int eventType) {
        switch (eventType) {
            case EVENT_TYPE_RED_PACKETS_RECEIVED:
                return true;
            default:
                return false;
        }
    }

    public static final int EVENT_KIND_9 = 0x09;
    private static final int EVENT_TYPE_RED_PACKETS_RECEIVED = 999;

    /**
     * Set once by the constructor. When true, afterMerge skips the duplicate-event check and
     * processEvent batches messages instead of sending each one online.
     */
    private boolean isOffLine;
    public Kind9EventsWrapper(boolean isOffLine) {
        this.isOffLine = isOffLine;
    }

    @Override
    protected void onMerge(String key, List<Message.EventNotification> sameNotifications, int index) {
        // Adds each sender uid to the shared fromUids set, which drops repeats, so events from
        // uids 5, 5 and 7 leave {5, 7}. The key and index arguments are not used.
        for (Message.EventNotification event : sameNotifications) {
            fromUids.add(event.getFromUid());
        }
    }

    @Override
    protected void afterMerge(List<Message.EventNotification> sortedNotifications, int evendId, final BasicCallback callback) {
        // Only when online, and only the first sorted notification's event ID is checked against
        // event ID list 0. If it is already there, the callback completes with status 0 and
        // nothing is fetched or processed.
        if (!isOffLine && EventIdListManager.getInstance().containsEventID(0, sortedNotifications.get(0).getEventId())) {
            Logger.dd(TAG, STRINGS[0] + sortedNotifications.get(0).getEventId());
            CommonUtils.doCompleteCallBackToUser(callback, 0, STRINGS[1]);
            return;
        }
        // Held in a final local so the anonymous callback can read it once the user infos arrive.
        final List<Message.EventNotification> notifications = sortedNotifications;
        // User infos for every distinct sender are requested first, and all processing waits for
        // this callback.
        UserIDHelper.getUserInfos(fromUids, new GetUserInfoListCallback() {
            // Two entries: 0 is the error description and 1 the success description given to the
            // caller's callback.
            private final String[] resultStrings;

            // Decodes the obfuscated string table.
            {
                String[] target = new String[2];
                String encoded = "";
                int step = -1;
                String[] decoded = target;
                int slot = 0;
                decode:
                while (true) {
                    char[] chars = encoded.toCharArray();
                    int length = chars.length;
                    int pos;
                    int xorDone;
                    if (length <= 1) {
                        pos = 0;
                        xorDone = 0;
                    } else {
                        pos = 0;
                        xorDone = 1;
                    }
                    while (true) {
                        if (xorDone == 0) {
                            int keyPos = pos;
                            char[] buffer = chars;
                            while (true) {
                                char ch = buffer[pos];
                                int key;
                                switch (keyPos % 5) {
                                    case 0:
                                        key = 24;
                                        break;
                                    case 1:
                                        key = 38;
                                        break;
                                    case 2:
                                        key = 63;
                                        break;
                                    case 3:
                                        key = 17;
                                        break;
                                    default:
                                        key = 27;
                                        break;
                                }
                                buffer[pos] = (char) (key ^ ch);
                                pos = keyPos + 1;
                                if (length != 0) {
                                    break;
                                }
                                buffer = chars;
                                keyPos = pos;
                                pos = length;
                            }
                            xorDone = 1;
                            continue;
                        }
                        if (length <= pos) {
                            String value = new String(chars).intern();
                            // Two passes fill slot 0 and then slot 1, after which the array
                            // becomes resultStrings.
                            switch (step) {
                                case 0:
                                    target[slot] = value;
                                    resultStrings = decoded;
                                    break decode;
                                default:
                                    target[slot] = value;
                                    encoded = "";
                                    slot = 1;
                                    target = decoded;
                                    step = 0;
                                    continue decode;
                            }
                        }
                        xorDone = 0;
                    }
                }
            }

            @Override
            public void gotResult(int status, String desc, List<UserInfo> userInfos) {
                // The result must hold exactly one entry per distinct uid in fromUids. A null list
                // or any size mismatch, such as one info for {5, 7}, completes with status 871105
                // and processes nothing.
                if (userInfos == null || (userInfos != null && userInfos.size() != fromUids.size())) {
                    CommonUtils.doCompleteCallBackToUser(callback, 871105, resultStrings[0]);
                } else {
                    // Processing runs before the success callback, so the caller sees status 0
                    // only after messages are created and event IDs recorded.
                    mergeNotificationsAndProcess(notifications);
                    CommonUtils.doCompleteCallBackToUser(callback, 0, resultStrings[1]);
                }
            }
        });
    }

    /**
     * Filled by onMerge and read by afterMerge and gotResult. It keeps insertion order and is
     * never cleared in this class, so uids stay for the life of this wrapper.
     */
    private Set<Long> fromUids = new LinkedHashSet<Long>();
    private void mergeNotificationsAndProcess(List<Message.EventNotification> sortedNotifications) {
        // A key is the group id as text, or, for group id 0, the sender uid with STRINGS[4]
        // appended. For example, events from group 88, group 88 and uid 12 with no group give two
        // groups: two events under 88 and one under the uid key.
        Map<String, List<Message.EventNotification>> kind9Notifications = new HashMap<String, List<Message.EventNotification>>();
        for (Message.EventNotification notification : sortedNotifications) {
            // Group notifications by source group, or by sender when there is no group.
            String key = "" + notification.getFromGid();
            if (notification.getFromGid() == 0) {
                key = "" + notification.getFromUid() + STRINGS[4];
            }
            // A list created here is stored by the put below, and each list keeps the order of
            // sortedNotifications.
            List<Message.EventNotification> list = kind9Notifications.get(key);
            if (list == null) {
                list = new ArrayList<Message.EventNotification>();
            }
            list.add(notification);
            kind9Notifications.put(key, list);
        }
        // HashMap iteration processes groups in no fixed order. Each group's event IDs go into
        // list 0 right after it is processed, and afterMerge's online check later reads that list.
        for (Map.Entry<String, List<Message.EventNotification>> entry : kind9Notifications.entrySet()) {
            processEvent(entry.getKey(), entry.getValue());
            EventIdListManager.getInstance().insertToEventIdList(0, entry.getValue());
        }
    }

    private void processEvent(String singleConvId, List<Message.EventNotification> eventNotifications) {
        String[] params = singleConvId.split("");
        InternalConversation conversationData = null;
        InternalUserInfo singleUserInfo = null;
        if (params.length > 1) {
            singleUserInfo = UserInfoManager.getInstance().getUserInfo(Long.parseLong(params[0]));
            if (singleUserInfo != null) {
                conversationData = ConversationManager.getInstance().createSingleConversation(
                        singleUserInfo.getUserName(), singleUserInfo.getAppKey());
            }
        } else {
            conversationData = ConversationManager.getInstance().createGroupConversation(Long.parseLong(params[0]));
        }
        // If no conversation was made, for example when the single-chat sender has no stored user
        // info, the group yields no messages, yet its event IDs are still recorded by the caller.
        if (conversationData != null) {
            List<cn.jpush.im.android.api.model.Message> msgList = new ArrayList<cn.jpush.im.android.api.model.Message>();
            for (Message.EventNotification event : eventNotifications) {
                Logger.ii(TAG, STRINGS[3] + event.getEventId());
                InternalUserInfo info = singleUserInfo;
                // In a group conversation the sender is looked up per event, while a single
                // conversation reuses the one user info found above.
                if (params.length <= 1) {
                    info = UserInfoManager.getInstance().getUserInfo(event.getFromUid());
                }
                String fromUserName = null;
                String appKey = null;
                String displayName = null;
                // Without user info, the created message gets a null sender name and app key.
                if (info != null) {
                    displayName = info.getDisplayName();
                    fromUserName = info.getUserName();
                    appKey = info.getAppKey();
                }
                // build the notification message
                cn.jpush.im.android.api.model.Message imMessage = conversationData.createReceiveMessage(
                        new PromptContent(displayName + STRINGS[2], PromptContent.PromptType.app_rprbs), "",
                        0, fromUserName, appKey, event.getCtimeMs(), event.getEventId(), "", null, true);
                // Online, each message is sent as soon as it is created, with status 0; offline,
                // messages are collected so the conversation gets a single OfflineMessageEvent.
                if (!isOffLine) {
                    ChatMsgManager.getInstance().sendOnlineMsgEvent(0, STRINGS[1], imMessage);
                } else {
                    msgList.add(imMessage);
                }
            }
            // The list stays empty whenever isOffLine is false, so no offline event is posted
            // then.
            if (!msgList.isEmpty()) {
                EventBus.getDefault().post(new OfflineMessageEvent(conversationData, msgList));
            }
        }
    }
}
