// Stand-in for the JMessage SDK (not served from Maven Central); holds only the members its files in src/main/java/cn/jpush/im call.
package cn.jpush.im.android.bolts;

/**
 * A task; forResult gives one that is already done.
 */
public class Task<T> {

    public static <T> Task<T> forResult(T value) {
        return new Task<T>();
    }
}
