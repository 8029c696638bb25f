package com.sc.clb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Runs the app the way a phone does: starts an activity and then each activity the app itself starts next,
 * letting the main looper's clock run (countdowns) while requests to the backend stand-in come back.
 */
public final class AppDriver {
    private Activity current;

    public Activity current() {
        return current;
    }

    public Activity launch(Intent intent) {
        return open(intent);
    }

    /** Runs the looper until the app starts another activity, opens it and returns it; null if none within the time. */
    public Activity next(Duration within) {
        final long end = System.currentTimeMillis() + within.toMillis();
        while (System.currentTimeMillis() < end) {
            final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return open(intent);
            }
            run(Duration.ofMillis(100));
        }
        return null;
    }

    /** Opens the next activity, which must be of the given class. */
    public <T extends Activity> T next(Class<T> screen) {
        final Activity activity = next(Duration.ofSeconds(20));
        if (activity == null || !screen.isInstance(activity)) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but reached " + activity);
        }
        return screen.cast(activity);
    }

    /** Hands the result the current screen set when it finished back to the screen that started it, now current. */
    public <T extends Activity> T back(T caller) {
        if (!current.isFinishing()) {
            throw new AssertionError(current.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(caller).receiveResult(current.getIntent(), shadowOf(current).getResultCode(),
                shadowOf(current).getResultIntent());
        current = caller;
        return caller;
    }

    /** Lets the main looper's clock run for the given time, in steps, giving background requests real time to answer. */
    public static void run(Duration time) {
        for (long left = time.toMillis(); left > 0; left -= 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(left, 500)));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private Activity open(Intent intent) {
        try {
            final Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        System.out.println("screen: " + current.getClass().getSimpleName());
        return current;
    }
}
