// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.helpers.eventsync;

import cn.jpush.im.android.pushcommon.proto.Message;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

/**
 * Base of the wrappers that merge the event notifications of one kind.
 */
public abstract class EventNotificationsWrapper {

    protected abstract void onMerge(String key, List<Message.EventNotification> eventList, int eventKind);

    protected abstract void afterMerge(List<Message.EventNotification> eventList, int eventKind, BasicCallback callback);
}
