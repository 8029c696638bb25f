package com.sc.clb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (not part of the test suite): starts the backend stand-in and the app from its
 * launcher, lets the app open the screens it opens by itself, prints each one and writes a screenshot of the
 * last one to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + Backend.start().baseUrl());
        final AppDriver app = new AppDriver();
        app.launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.sc.clb"));
        while (app.next(Duration.ofSeconds(10)) != null) {
            // follows the app until it stops opening screens
        }
        AppDriver.run(Duration.ofSeconds(2));
        final View root = app.current().getWindow().getDecorView();
        final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen: " + app.current().getClass().getSimpleName() + ", screenshot: target/start.png");
    }
}
