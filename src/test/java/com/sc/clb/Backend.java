package com.sc.clb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * Starts the backend stand-in once for the test JVM on a free port, points the app at it, and lets the main looper
 * run while a test waits for a callback.
 */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("clb.base.url", server.baseUrl());
        return server;
    }

    public static void await(BooleanSupplier done) {
        final long end = System.currentTimeMillis() + 20000;
        // Idles at least once, so what a click posted (ButterKnife's re-enabling of clicks) runs
        // even when the condition already holds.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
