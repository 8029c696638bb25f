// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.utils;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;

import java.util.Set;

/**
 * There is no user service here, so no lookup is made.
 */
public class UserIDHelper {

    private UserIDHelper() {
    }

    public static void getUserInfos(Set<Long> uids, GetUserInfoListCallback callback) {
    }

    public static void getUserInfo(long uid, GetUserInfoListCallback callback) {
    }
}
