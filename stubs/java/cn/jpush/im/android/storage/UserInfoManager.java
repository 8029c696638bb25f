// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.storage;

import cn.jpush.im.android.internalmodel.InternalUserInfo;

/**
 * There is no user store here, so no user is known.
 */
public class UserInfoManager {

    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public InternalUserInfo getUserInfo(long uid) {
        return null;
    }
}
