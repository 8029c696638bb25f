// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

/**
 * A text shown as a prompt in the conversation.
 */
public class PromptContent extends MessageContent {

    public enum PromptType {
        app_rprbs
    }

    public PromptContent(String promptText, PromptType promptType) {
    }

    @Override
    public ContentType getContentType() {
        return ContentType.prompt;
    }
}
