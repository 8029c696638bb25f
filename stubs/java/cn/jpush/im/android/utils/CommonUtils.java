// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.utils;

import cn.jpush.im.api.BasicCallback;

/**
 * There is no sign-in here: no user is logged in, so the checks fail.
 */
public class CommonUtils {

    private CommonUtils() {
    }

    public static boolean isLogin(String methodName) {
        return false;
    }

    public static boolean doInitialCheckWithoutNetworkCheck(String methodName, BasicCallback callback) {
        return false;
    }

    public static void doCompleteCallBackToUser(BasicCallback callback, int responseCode, String responseMessage,
                                                Object... results) {
    }
}
