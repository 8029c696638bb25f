// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.api.event;

import java.util.List;

public class GroupApprovalRefuseEvent {

    public static class Builder {

        public Builder setcTime(int cTime) {
            return this;
        }

        public Builder setDesc(String desc) {
            return this;
        }

        public Builder setEventId(long eventId) {
            return this;
        }

        public Builder setEventType(int eventType) {
            return this;
        }

        public Builder setExtra(int extra) {
            return this;
        }

        public Builder setGid(long gid) {
            return this;
        }

        public Builder setFromUid(long fromUid) {
            return this;
        }

        public Builder setToUidList(List<Long> toUidList) {
            return this;
        }

        public Builder setFromGid(long fromGid) {
            return this;
        }

        public Builder setReturnCode(int returnCode) {
            return this;
        }

        public Builder setFromUsername(String fromUsername) {
            return this;
        }

        public Builder setfromUserAppKey(String fromUserAppKey) {
            return this;
        }

        /**
         * Each setter here drops its value, so build gives an empty event; the SDK's builder
         * carries the values set into it.
         */
        public GroupApprovalRefuseEvent build() {
            return new GroupApprovalRefuseEvent();
        }
    }
}
