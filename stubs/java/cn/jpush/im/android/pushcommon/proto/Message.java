// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.pushcommon.proto;

import com.google.protobuf.jpush.ByteString;

import java.util.List;

/**
 * Holds the EventNotification message; only the getters the SDK files read.
 */
public final class Message {

    private Message() {
    }

    public abstract static class EventNotification {

        public abstract long getEventId();

        public abstract int getEventType();

        public abstract long getFromUid();

        public abstract long getGid();

        public abstract List<Long> getToUidlistList();

        public abstract ByteString getDescription();

        public abstract int getExtra();

        public abstract int getReturnCode();

        public abstract long getFromGid();

        public abstract int getCtime();

        public abstract long getCtimeMs();
    }
}
