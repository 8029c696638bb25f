// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.api.event;

import java.util.List;

public class GroupApprovedNotificationEvent {

    public GroupApprovedNotificationEvent(boolean isAgreed, long approvalEventID, long fromGid, long fromUid,
                                          List<Long> toUidList) {
    }
}
