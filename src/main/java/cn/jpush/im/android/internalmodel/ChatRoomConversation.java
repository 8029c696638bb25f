/*
 * Chat-room version of a conversation that keeps room details and the latest-message pointer in
 * memory. The first call to getTargetInfo builds the room info lazily, then a server fetch fills
 * it in and posts a ConversationRefreshEvent. Unread counts, message-table names, online-message
 * storage and retraction only log a warning and return a neutral value. Each update method first
 * passes a CommonUtils initial check and then changes the given InternalMessage object in place.
 * The batch methods only touch the conversation's latest message.
 */
package cn.jpush.im.android.internalmodel;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.bolts.Task;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.pushcommon.proto.Receipt;
import cn.jpush.im.android.storage.ConversationManager;
import cn.jpush.im.android.tasks.GetChatRoomInfoTask;
import cn.jpush.im.android.utils.CommonUtils;
import cn.jpush.im.android.utils.Logger;
import cn.jpush.im.api.BasicCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ChatRoomConversation extends InternalConversation {
    /**
     * Log texts and check keys, built once at class load. Methods below read entries by index, so
     * the order of this array must not change.
     */
    private static final String[] stringTable = decodeAll(new String[]{
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""
    }, new int[]{37, 64, 10, 59, 11});

    // logged when the chat room info could not be fetched
    private static final String infoRefreshFailed = decode("", new int[]{84, 45, 125, 110, 117});

    private static final String TAG = ChatRoomConversation.class.getSimpleName();

    // strings are stored XOR-masked with a repeating key
    private static String decode(String encoded, int[] mask) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The mask position wraps with i % mask.length, so a five-entry mask repeats every
            // five chars; for example, char index 7 uses mask[2]. XOR is its own inverse, so the
            // same routine works both ways.
            chars[i] = (char) (mask[i % mask.length] ^ chars[i]);
        }
        // intern() makes equal results share one String instance.
        return new String(chars).intern();
    }

    /**
     * Output index matches input index, and every entry uses the same mask.
     */
    private static String[] decodeAll(String[] encoded, int[] mask) {
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i], mask);
        }
        return decoded;
    }
    
    /**
     * Fetches this room's details asynchronously, using targetId parsed as a long; a non-numeric
     * id throws NumberFormatException before any request. On success the first result is copied
     * into the existing targetInfo object, so references already returned see the new values. On
     * failure targetInfo is cleared, so the next getTargetInfo call builds a new placeholder and
     * fetches again.
     */
    private void getChatRoomInfoAndCallRefush() {
        GetChatRoomInfoTask task = new GetChatRoomInfoTask(
                Collections.singleton(Long.parseLong(targetId)), new RequestCallback<List<ChatRoomInfo>>() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, List<ChatRoomInfo> data) {
                        if (responseCode == 0 && data.size() > 0) {
                            InternalChatRoomInfo thisTargetInfo = (InternalChatRoomInfo) targetInfo;
                            ChatRoomInfo dataInfo = data.get(0);
                            thisTargetInfo.copyChatRoomInfo((InternalChatRoomInfo) dataInfo);
                            // Falls back to the numeric id as the title when the server gives no
                            // name.
                            title = thisTargetInfo.getName() == null ? targetId : thisTargetInfo.getName();
                            // getTargetInfo has already returned by now, so listeners learn of the
                            // new details only through this event.
                            EventBus.getDefault().post(
                                    new ConversationRefreshEvent(ChatRoomConversation.this,
                                            ConversationRefreshEvent.Reason.CONVERSATION_INFO_UPDATED));
                        } else {
                            targetInfo = null;
                            Logger.ww(TAG, infoRefreshFailed);
                        }
                    }
                }, false);
        task.execute();
    }

    @Override
    protected Message addAndUpdateLatest(InternalMessage internalMessage) {
        // A message at least as new as the current latest one replaces it, and an equal timestamp
        // also wins. For example, with the latest at 100, a message at 100 becomes latest and one
        // at 99 does not. The message is returned unchanged either way.
        if (internalMessage.getCreateTime() >= getLastMsgDate()) {
            ConversationManager.getInstance().updateLatestMsg(type, targetId, targetAppKey, internalMessage);
        }
        return internalMessage;
    }

    @Override
    public Object getTargetInfo() {
        // Returns null when the check fails. Otherwise the first call returns a placeholder
        // holding only the id (and title) at once, and the fetch started below fills it in later.
        if (CommonUtils.doInitialCheckWithoutNetworkCheck(stringTable[21], null)) {
            if (targetInfo == null) {
                targetInfo = new InternalChatRoomInfo(Long.parseLong(targetId));
                InternalChatRoomInfo info = (InternalChatRoomInfo) targetInfo;
                // title equals targetId when no name is known, so copying it then would turn the
                // id into a name.
                if (!targetId.equals(title)) {
                    info.setName(title);
                }
                getChatRoomInfoAndCallRefush();
            }
            return targetInfo;
        }
        return null;
    }

    @Override
    protected String getTargetName() {
        return title;
    }

    @Override
    public int getUnReadMsgCnt() {
        // Chat rooms keep no unread count. This method and the other unread-count methods below
        // only log and return 0 or false.
        Logger.w(TAG, stringTable[22]);
        return 0;
    }

    @Override
    protected boolean increaseUnreadCnt(int count) {
        Logger.w(TAG, stringTable[7]);
        return false;
    }

    @Override
    public Task<Long> insertToOnlineMsgTable(long messageId, long timeStamp) {
        Logger.w(TAG, stringTable[9]);
        // The task completes with 0 so callers that chain on it still proceed.
        return Task.forResult(0L);
    }

    @Override
    public synchronized int recalculateUnreadCnt() {
        Logger.w(TAG, stringTable[23]);
        return 0;
    }

    @Override
    public synchronized boolean resetUnreadCount() {
        Logger.w(TAG, stringTable[6]);
        return false;
    }

    @Override
    public void retractMessage(Message sendedMessage, BasicCallback callback) {
        // Only a warning is logged; no request is made and callback is not called.
        Logger.w(TAG, stringTable[14]);
    }

    @Override
    public void setMsgTableName(String tableName) {
        // Chat rooms ignore table names, both here and in setOnlineMsgTableName.
        Logger.w(TAG, stringTable[15]);
    }

    @Override
    public void setOnlineMsgTableName(String tableName) {
        Logger.w(TAG, stringTable[27]);
    }

    @Override
    public synchronized boolean setUnReadMessageCnt(int unReadMsgCnt) {
        Logger.w(TAG, stringTable[8]);
        return false;
    }

    @Override
    public boolean updateMessageContent(Message message, MessageContent content) {
        if (CommonUtils.doInitialCheckWithoutNetworkCheck(stringTable[20], null)) {
            if (message != null && content != null) {
                InternalMessage internalMessage = (InternalMessage) message;
                // Content type and its string form are set together so the message type matches
                // the new content.
                internalMessage.setContentType(content.getContentType());
                internalMessage.setMsgType(content.getContentType().toString());
                internalMessage.setContent(content);
                return true;
            }
            // Reached when message or content is null; string concatenation prints each null as
            // "null".
            Logger.ee(TAG, stringTable[19] + message + stringTable[18] + content);
            return false;
        }
        return false;
    }

    @Override
    public boolean updateMessageExtra(Message message, String key, Boolean value) {
        // The three updateMessageExtra overloads share this check key and these log texts. They
        // differ only in the setter they call on the content.
        if (CommonUtils.doInitialCheckWithoutNetworkCheck(stringTable[11], null)) {
            // Message, its content, key and value must all be non-null; any null is logged and
            // returns false.
            if (message != null && message.getContent() != null && key != null && value != null) {
                InternalMessage internalMessage = (InternalMessage) message;
                internalMessage.getContent().setBooleanExtra(key, value);
                return true;
            }
            Logger.ee(TAG, stringTable[12] + message + stringTable[10] + key + stringTable[13] + value);
            return false;
        }
        return false;
    }

    @Override
    public boolean updateMessageExtra(Message message, String key, Number value) {
        if (CommonUtils.doInitialCheckWithoutNetworkCheck(stringTable[11], null)) {
            if (message != null && message.getContent() != null && key != null && value != null) {
                InternalMessage internalMessage = (InternalMessage) message;
                internalMessage.getContent().setNumberExtra(key, value);
                return true;
            }
            Logger.ee(TAG, stringTable[12] + message + stringTable[10] + key + stringTable[13] + value);
            return false;
        }
        return false;
    }

    @Override
    public boolean updateMessageExtra(Message message, String key, String value) {
        if (CommonUtils.doInitialCheckWithoutNetworkCheck(stringTable[11], null)) {
            if (message != null && message.getContent() != null && key != null && value != null) {
                ((InternalMessage) message).getContent().setStringExtra(key, value);
                return true;
            } else {
                Logger.ee(TAG, stringTable[12] + message + stringTable[10] + key
                        + stringTable[13] + value);
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean updateMessageExtras(Message message, Map<String, String> extras) {
        if (CommonUtils.doInitialCheckWithoutNetworkCheck(stringTable[25], null)) {
            // Message, its content and the map must be non-null.
            if (message != null && message.getContent() != null && extras != null) {
                InternalMessage internalMessage = (InternalMessage) message;
                internalMessage.getContent().setExtras(extras);
                return true;
            }
            Logger.ee(TAG, stringTable[26] + message + stringTable[24] + extras);
            return false;
        }
        return false;
    }

    @Override
    public boolean updateMessageHaveReadStateInBatch(Collection<Long> haveReadMsgServerIDs) {
        // Only the latest message is held, so each id is compared against it, and it is read again
        // for every id. An empty collection returns true with no change, and a null collection
        // throws in the loop.
        if (!CommonUtils.doInitialCheckWithoutNetworkCheck(stringTable[28], null)) {
            return false;
        }
        for (Long msgID : haveReadMsgServerIDs) {
            InternalMessage latestMessage = (InternalMessage) getLatestMessage();
            if (latestMessage != null && msgID.equals(latestMessage.getServerMessageId())) {
                latestMessage.setHaveRead(1);
            }
        }
        return true;
    }

    @Override
    public boolean updateMessageServerMsgId(Message message, Long serverMsgId) {
        if (CommonUtils.doInitialCheckWithoutNetworkCheck(stringTable[1], null)) {
            // serverMsgId is unboxed for the comparison, so a null id throws instead of reaching
            // the log. Zero and negative ids are rejected.
            if (message != null && serverMsgId > 0) {
                ((InternalMessage) message).setServerMessageId(serverMsgId);
                return true;
            } else {
                Logger.ee(TAG, stringTable[3] + message + stringTable[2] + serverMsgId);
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean updateMessageStatus(Message message, MessageStatus status) {
        if (CommonUtils.doInitialCheckWithoutNetworkCheck(stringTable[5], null)) {
            if (message != null && status != null) {
                ((InternalMessage) message).setStatus(status);
                return true;
            } else {
                Logger.ee(TAG, stringTable[3] + message + stringTable[4] + status);
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean updateMessageTimestamp(Message message, long timestamp) {
        if (CommonUtils.doInitialCheckWithoutNetworkCheck(stringTable[17], null)) {
            // The message is cast and used without a null check, so a null message throws
            // NullPointerException.
            InternalMessage internalMessage =(InternalMessage)message;
            internalMessage.setCreateTime(timestamp);
            return true;
        }
        return false;
    }

    @Override
    public boolean updateMessageUnreceiptCnt(Message message, int unreceiptCnt, long mtime) {
        if (CommonUtils.doInitialCheckWithoutNetworkCheck(stringTable[0], null)) {
            InternalMessage internalMessage = (InternalMessage) message;
            // Only a strictly newer mtime is applied, so stale or repeated receipts are ignored.
            // For example, with a stored 100, an incoming 100 returns false and 101 updates both
            // count and mtime.
            if (mtime > internalMessage.getUnreceiptMtime()) {
                internalMessage.setUnreceiptCnt(unreceiptCnt);
                internalMessage.setUnreceiptMtime(mtime);
                return true;
            }
        }
        return false;
    }

    @Override
    public Task<Void> updateMessageUnreceiptCntInBatch(Collection<Receipt.MsgReceiptMeta> metas) {
        // Returns a completed task when the check passes and null when it fails, so callers must
        // check for null before chaining.
        if (CommonUtils.doInitialCheckWithoutNetworkCheck(stringTable[16], null)) {
            for (Receipt.MsgReceiptMeta meta : metas) {
                InternalMessage latestMessage = (InternalMessage) getLatestMessage();
                // The latest message's server id is unboxed, so a latest message without one
                // throws. Matching metas are applied without the mtime ordering used by
                // updateMessageUnreceiptCnt.
                if (latestMessage != null && meta.getMsgid() == latestMessage.getServerMessageId().longValue()) {
                    latestMessage.setUnreceiptCnt(meta.getUnreadCount());
                    latestMessage.setUnreceiptMtime(meta.getMtime());
                }
            }
            return Task.forResult(null);
        }
        return null;
    }

}
