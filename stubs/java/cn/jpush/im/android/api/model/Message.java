// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;

public abstract class Message {

    public abstract MessageContent getContent();
}
