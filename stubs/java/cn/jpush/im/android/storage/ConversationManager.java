// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.storage;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.internalmodel.InternalConversation;
import cn.jpush.im.android.internalmodel.InternalMessage;

/**
 * There is no conversation store here, so no conversation is created.
 */
public class ConversationManager {

    private static final ConversationManager INSTANCE = new ConversationManager();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    public InternalConversation createSingleConversation(String userName, String appKey) {
        return null;
    }

    public InternalConversation createGroupConversation(long groupId) {
        return null;
    }

    public void updateLatestMsg(ConversationType type, String targetId, String appKey, InternalMessage message) {
    }
}
