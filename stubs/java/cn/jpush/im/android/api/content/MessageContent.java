// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.Map;

/**
 * Content of a message. The extras are not kept: nothing here reads them back.
 */
public abstract class MessageContent {

    public abstract ContentType getContentType();

    public void setBooleanExtra(String key, Boolean value) {
    }

    public void setNumberExtra(String key, Number value) {
    }

    public void setStringExtra(String key, String value) {
    }

    public void setExtras(Map<String, String> extras) {
    }
}
