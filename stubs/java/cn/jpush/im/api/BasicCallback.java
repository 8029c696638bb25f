// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.api;

/**
 * Base of the SDK's result callbacks.
 */
public abstract class BasicCallback {
}
