package com.sc.clb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * Starts the backend stand-in once for the test JVM on a free port, points the app at it (its REST base and
 * WeChat's sign-in service), and lets the main looper run while a test waits for a callback.
 */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    /** Also reopens ButterKnife's click gate, which a test that ended right after a click leaves closed. */
    public static synchronized BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("clb.base.url", server.baseUrl());
        System.setProperty("clb.wechat.url", server.baseUrl());
        AppDriver.openClickGate();
        return server;
    }

    /** The stand-in's answer to a GET of the path ("clb/api/...?..." or an absolute URL it served), as text. */
    public static String get(String path) {
        try (InputStream in = new URL(new URL(start().baseUrl()), path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
