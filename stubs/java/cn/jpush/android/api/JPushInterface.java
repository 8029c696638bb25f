// Stand-in for the JPush Android SDK (not served from Maven Central); holds only the members the app calls.
// There is no push service here, so it answers as a device that never registered.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    /** Error code the SDK reports when the alias and tags could not be set in time. */
    private static final int ERROR_TIMEOUT = 6002;

    private JPushInterface() {
    }

    /** The push registration id: "" as the device never registered. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Asynchronous: the callback runs later on the main thread, with the timeout code. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.gotResult(ERROR_TIMEOUT, alias, tags);
                }
            }
        });
    }
}
