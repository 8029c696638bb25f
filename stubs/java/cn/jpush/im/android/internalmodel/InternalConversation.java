// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.internalmodel;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.bolts.Task;
import cn.jpush.im.android.pushcommon.proto.Receipt;
import cn.jpush.im.api.BasicCallback;

import java.util.Collection;
import java.util.Map;

/**
 * A conversation. There is no message store here: it has no messages, so no latest message and date 0.
 */
public abstract class InternalConversation {

    protected ConversationType type;
    protected String targetId;
    protected String targetAppKey;
    protected String title;
    protected Object targetInfo;

    /**
     * Fixed at 0 in this stub, and getLatestMessage below always gives null; the SDK returns the
     * date and the message of the conversation's newest message.
     */
    public long getLastMsgDate() {
        return 0;
    }

    public Message getLatestMessage() {
        return null;
    }

    /** A received message with the given content and create time. */
    public Message createReceiveMessage(MessageContent content, String contentType, int msgType, String fromUserName,
                                        String fromAppKey, long createTimeInMillis, long serverMessageId,
                                        String fromType, Object origin, boolean isOnline) {
        // Only the content and create time are kept here; the SDK's message also takes the sender,
        // server id, type and the other arguments.
        InternalMessage message = new InternalMessage();
        message.setContent(content);
        message.setCreateTime(createTimeInMillis);
        return message;
    }

    protected abstract Message addAndUpdateLatest(InternalMessage internalMessage);

    public abstract Object getTargetInfo();

    protected abstract String getTargetName();

    public abstract int getUnReadMsgCnt();

    protected abstract boolean increaseUnreadCnt(int count);

    public abstract Task<Long> insertToOnlineMsgTable(long messageId, long timeStamp);

    public abstract int recalculateUnreadCnt();

    public abstract boolean resetUnreadCount();

    public abstract void retractMessage(Message message, BasicCallback callback);

    public abstract void setMsgTableName(String tableName);

    public abstract void setOnlineMsgTableName(String tableName);

    public abstract boolean setUnReadMessageCnt(int unReadMsgCnt);

    public abstract boolean updateMessageContent(Message message, MessageContent content);

    public abstract boolean updateMessageExtra(Message message, String key, Boolean value);

    public abstract boolean updateMessageExtra(Message message, String key, Number value);

    public abstract boolean updateMessageExtra(Message message, String key, String value);

    public abstract boolean updateMessageExtras(Message message, Map<String, String> extras);

    public abstract boolean updateMessageHaveReadStateInBatch(Collection<Long> haveReadMsgServerIDs);

    public abstract boolean updateMessageServerMsgId(Message message, Long serverMsgId);

    public abstract boolean updateMessageStatus(Message message, MessageStatus status);

    public abstract boolean updateMessageTimestamp(Message message, long timestamp);

    public abstract boolean updateMessageUnreceiptCnt(Message message, int unreceiptCnt, long mtime);

    public abstract Task<Void> updateMessageUnreceiptCntInBatch(Collection<Receipt.MsgReceiptMeta> metas);
}
