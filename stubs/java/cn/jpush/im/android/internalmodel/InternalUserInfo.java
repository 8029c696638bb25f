// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.internalmodel;

import cn.jpush.im.android.api.model.UserInfo;

public abstract class InternalUserInfo extends UserInfo {

    public abstract String getDisplayName();
}
