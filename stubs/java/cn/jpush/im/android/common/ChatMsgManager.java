// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.common;

import cn.jpush.im.android.api.model.Message;

/**
 * There is no message service here, so nothing is sent on.
 */
public class ChatMsgManager {

    private static final ChatMsgManager INSTANCE = new ChatMsgManager();

    public static ChatMsgManager getInstance() {
        return INSTANCE;
    }

    public void sendOnlineMsgEvent(int responseCode, String responseMessage, Message message) {
    }
}
