package com.sc.clb.config;

import android.app.Application;
import android.content.Context;

import com.sc.clb.config.key.UrlKeys;

/**
 * Global holder of the application Context and the REST base address.
 */
public class IPerfectConfig {
    private static Context sApplicationContext;

    public static void init(Application application) {
        sApplicationContext = application.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }

    /**
     * The system property clb.base.url points the app at another server (e.g. the backend stand-in on this machine).
     */
    public static String getBaseUrl() {
        return System.getProperty("clb.base.url", UrlKeys.BASE_URL);
    }
}
