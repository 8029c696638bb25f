// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.api.model;

public abstract class UserInfo {

    public abstract String getUserName();

    public abstract String getAppKey();
}
