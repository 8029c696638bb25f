// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.internalmodel.InternalConversation;

import java.util.List;

public class OfflineMessageEvent {

    public OfflineMessageEvent(InternalConversation conversation, List<Message> offlineMessages) {
    }
}
