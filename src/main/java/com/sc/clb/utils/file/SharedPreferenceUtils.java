/*
 * Reads and writes the app's stored settings through static methods over one private preferences
 * file. The user id and the two sign booleans use fixed keys, while the other values are keyed by
 * prefix. A missing string reads as "" and a missing boolean as false.
 */
package com.sc.clb.utils.file;

import android.content.Context;
import android.content.SharedPreferences;

import com.sc.clb.config.IPerfectConfig;

/**
 * App settings and the signed-in user, kept in one preferences file. Flags, profile values and "sex" values live
 * under separate key prefixes, so the same key (e.g. "123") can be used by each kind.
 */
public class SharedPreferenceUtils {
    private static final String PREFS_NAME = "clb_profile";
    private static final String USER_ID = "user_id";
    private static final String APP_SIGN = "app_sign";
    private static final String APP_SIGN2 = "app_sign2";

    private static SharedPreferences getPrefs() {
        // Each call gets the file through the application context held by IPerfectConfig, so that
        // context has to be available before the first read or write.
        return IPerfectConfig.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getUserId() {
        // Returns an empty string until setUId stores an id.
        return getPrefs().getString(USER_ID, "");
    }

    public static void setUId(String id) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after it already sees the new value.
        getPrefs().edit().putString(USER_ID, id).apply();
    }

    public static boolean getAppFlag(String key) {
        // For key "123" this reads "flag_123", while setCustomAppProfile("123", ...) writes
        // "profile_123", so the two never collide.
        return getPrefs().getBoolean("flag_" + key, false);
    }

    public static void setAppFlag(String key, boolean flag) {
        getPrefs().edit().putBoolean("flag_" + key, flag).apply();
    }

    public static boolean getAppSign() {
        return getPrefs().getBoolean(APP_SIGN, false);
    }

    public static void setAppSign(boolean sign) {
        getPrefs().edit().putBoolean(APP_SIGN, sign).apply();
    }

    public static boolean getAppSign2() {
        return getPrefs().getBoolean(APP_SIGN2, false);
    }

    public static void setAppSign2(boolean sign) {
        getPrefs().edit().putBoolean(APP_SIGN2, sign).apply();
    }

    public static String getCustomAppProfile(String key) {
        return getPrefs().getString("profile_" + key, "");
    }

    public static void setCustomAppProfile(String key, String value) {
        getPrefs().edit().putString("profile_" + key, value).apply();
    }

    public static String getCustomAppSex(String key) {
        return getPrefs().getString("sex_" + key, "");
    }

    public static void setCustomAppSex(String key, String value) {
        getPrefs().edit().putString("sex_" + key, value).apply();
    }
}
