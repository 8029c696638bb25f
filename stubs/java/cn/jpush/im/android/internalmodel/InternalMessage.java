// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.internalmodel;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;

/**
 * A message. Keeps the values that are read back; the others are not kept.
 */
public class InternalMessage extends Message {

    private MessageContent content;
    private long createTime;
    private Long serverMessageId;
    private long unreceiptMtime;

    @Override
    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Long getServerMessageId() {
        return serverMessageId;
    }

    public void setServerMessageId(Long serverMessageId) {
        this.serverMessageId = serverMessageId;
    }

    public long getUnreceiptMtime() {
        return unreceiptMtime;
    }

    public void setUnreceiptMtime(long unreceiptMtime) {
        this.unreceiptMtime = unreceiptMtime;
    }

    public void setContentType(ContentType contentType) {
    }

    public void setMsgType(String msgType) {
    }

    public void setHaveRead(int haveRead) {
    }

    public void setStatus(MessageStatus status) {
    }

    public void setUnreceiptCnt(int unreceiptCnt) {
    }
}
