// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.storage;

import cn.jpush.im.android.pushcommon.proto.Message;

import java.util.List;

/**
 * There is no event id store here, so no event counts as seen.
 */
public class EventIdListManager {

    private static final EventIdListManager INSTANCE = new EventIdListManager();

    public static EventIdListManager getInstance() {
        return INSTANCE;
    }

    public boolean containsEventID(int listType, long eventId) {
        return false;
    }

    public void insertToEventIdList(int listType, long eventId, int ctime) {
    }

    public void insertToEventIdList(int listType, List<Message.EventNotification> events) {
    }
}
