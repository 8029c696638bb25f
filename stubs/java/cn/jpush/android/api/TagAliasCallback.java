// Stand-in for the JPush Android SDK (not served from Maven Central); holds only the members the app calls.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Result of JPushInterface.setAliasAndTags: code 0 on success, otherwise an error code (6002 = timeout).
 */
public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
