/*
 * Initialises IPerfectConfig with the application once the process starts, before any activity is
 * created.
 */
package com.sc.clb;

import android.app.Application;

import com.sc.clb.config.IPerfectConfig;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        IPerfectConfig.init(this);
    }
}
