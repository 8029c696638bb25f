// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.api.enums;

/**
 * Parameter type only: the SDK files here name no constant.
 */
public enum MessageStatus {
}
