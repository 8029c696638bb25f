// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members the app calls.
package cn.jpush.im.android.api.event;

/**
 * Parameter type of MainActivity.onEventMainThread only.
 */
public class MessageEvent {
}
