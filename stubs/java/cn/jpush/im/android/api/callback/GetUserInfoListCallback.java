// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public abstract class GetUserInfoListCallback extends BasicCallback {

    public GetUserInfoListCallback() {
    }

    public GetUserInfoListCallback(boolean isRunInUIThread) {
    }

    public abstract void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfoList);
}
