// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.pushcommon.proto;

/**
 * Holds the MsgReceiptMeta message; only the getters the SDK files read.
 */
public final class Receipt {

    private Receipt() {
    }

    public abstract static class MsgReceiptMeta {

        public abstract long getMsgid();

        public abstract int getUnreadCount();

        public abstract long getMtime();
    }
}
