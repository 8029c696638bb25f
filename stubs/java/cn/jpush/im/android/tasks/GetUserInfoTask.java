// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;

/**
 * There is no server here, so the request is not sent.
 */
public class GetUserInfoTask {

    public GetUserInfoTask(long uid, GetUserInfoCallback callback, boolean isRunInUIThread, boolean waitForCompletion,
                           boolean fromCache) {
    }

    public void execute() {
    }
}
