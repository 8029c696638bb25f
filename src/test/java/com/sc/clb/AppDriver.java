package com.sc.clb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;


import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    /**
     * Runs the clock for the given time while the view's window draws a frame each 16 ms, as a phone's display does.
     * Robolectric draws nothing by itself, so what moves on only as it is drawn (a pager turning to a page) stays put.
     */
    public static void frames(View view, Duration time) {
        final View root = view.getRootView();
        final Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (long left = time.toMillis(); left > 0; left -= 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /**
     * Taps the middle of a view as a user does, a moment after any earlier tap: scrolls it onto the screen, refuses it
     * when it isn't shown, has no width or height, lies off the screen or is covered by another view that would take
     * the touch, and then sends the touch through the view's window.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        openClickGate();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name(view) + " is not shown (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        final int[] at = new int[2];
        view.getLocationInWindow(at);
        final float x = at[0] + view.getWidth() / 2f;
        final float y = at[1] + view.getHeight() / 2f;
        final View root = view.getRootView();
        final View hit = hit(root, x, y);
        boolean reached = false;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            reached |= v == hit;
        }
        if (!reached) {
            throw new AssertionError(name(view) + " is covered by " + name(hit) + " at " + x + "," + y);
        }
        final long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // a list clicks its row only after showing it pressed for this long
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(100, ViewConfiguration.getPressedStateDuration())));
    }

    /** The view that takes a touch at x,y (in v's coordinates): the topmost clickable one, as Android picks it. */
    private static View hit(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) v;
            final List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(0, group.getChildAt(i));
            }
            children.sort((a, b) -> Float.compare(b.getZ(), a.getZ()));
            for (View child : children) {
                final float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                final float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight()) {
                    final View hit = hit(child, cx, cy);
                    if (hit != null) {
                        return hit;
                    }
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static String name(View view) {
        if (view == null) {
            return "nothing";
        }
        final String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id;
    }

    /**
     * ButterKnife drops a click until what its previous click posted has run, which never happens when that view
     * left its window (or its test ended) first; a user's next tap comes later than that.
     */
    static void openClickGate() {
        try {
            final Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first fragment of the type in the activity's fragment tree (child fragments included), or null. */
    public static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            final T found = type.isInstance(f) ? type.cast(f) : fragment(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The rows (adapter data) of the list with this id under the view; none while it has no adapter. */
    public static List<BaseEntity> rows(View screen, int list) {
        final BaseEntityAdapter adapter = (BaseEntityAdapter) ((RecyclerView) screen.findViewById(list)).getAdapter();
        return adapter == null ? Collections.<BaseEntity>emptyList() : adapter.getData();
    }

    /** The view with this id in one row of the list, scrolled into the list's view as a user scrolls to it. */
    public static View row(View screen, int list, int position, int id) {
        final RecyclerView view = screen.findViewById(list);
        view.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((BaseEntityAdapter) view.getAdapter()).getViewByPosition(view, position, id);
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
