// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.internalmodel.InternalConversation;

public class ConversationRefreshEvent {

    public enum Reason {
        CONVERSATION_INFO_UPDATED
    }

    public ConversationRefreshEvent(InternalConversation conversation, Reason reason) {
    }
}
