package com.zendetra.fancyland;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zendetra.fancyland.devicelist.BLEManager;
import com.zendetra.fancyland.multimedia.Music.MusicService;
import com.zendetra.fancyland.standin.Host;
import com.zendetra.fancyland.standin.LedStrip;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starts the app as a user does: MainActivity launched with the stand-in strip in range, found by
 * the scan and connected. The app's singletons are cleared first, as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.VisualizerLimits.class)
public abstract class AppHarness {
    /**
     * The address the strip advertises; tests connect to the strip by it.
     */
    protected static final String MAC = "A4:C1:38:00:00:01";
    protected LedStrip strip;
    protected MainActivity activity;
    protected ActivityController<MainActivity> controller;

    @Before
    public void launch() throws Exception {
        Host.prepare();
        strip = new LedStrip("FC LED strip", MAC);
        restart();
    }

    /** A new process: MainActivity launched again, and the strip seen by its scan. */
    protected void restart() throws Exception {
        // The singletons are cleared before the activity is built, so MainActivity works with
        // fresh instances.
        newProcess();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        strip.advertise();
        // Runs the work queued on the main looper by the advertisement.
        idle();
    }

    /** MainActivity made again in the same process, as after a rotation. */
    protected void recreate() {
        // The singletons and the strip's state stay. The FragmentManager restores the tab
        // fragments rather than adding them again.
        activity = controller.recreate().get();
        idle();
    }

    protected static void newProcess() throws Exception {
        // Each class must have a static field named "instance". Renaming it fails here with
        // NoSuchFieldException.
        for (Class<?> c : new Class<?>[]{BLEManager.class, UserDataUnit.class, AppManager.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Each process gets a new static player.
        MusicService.mediaPlayer = new MediaPlayer();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the tab at index and returns its fragment's view. */
    protected View tab(int index) {
        // The tab bar is the second child of the container's parent, as MainActivity builds it.
        // Changing that order breaks this lookup.
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.tabcontent).getParent()).getChildAt(1);
        tabBar.getChildAt(index).performClick();
        idle();
        // "tab" + index matches the tags MainActivity gives the fragments.
        return activity.getSupportFragmentManager().findFragmentByTag("tab" + index).getView();
    }

    /** Builds the activity that the given one started last. */
    protected static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the activity started last is of the given type.
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return next;
    }

    protected void assertFrame(int... expected) {
        byte[] bytes = new byte[expected.length];
        for (int i = 0; i < expected.length; i++) {
            // Narrowed to byte, so values such as 0xFF can be given as ints.
            bytes[i] = (byte) expected[i];
        }
        assertArrayEquals(LedStrip.hex(bytes), bytes, strip.lastFrame());
    }

    /** Clicks the first view, under root, that shows the given text. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        org.junit.Assert.assertNotNull(text, view);
        view.performClick();
        idle();
    }

    protected static View findText(View root, String text) {
        // Depth first, in child order. The whole text must match exactly.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The window of the dialog that a CircleDialog showed last on this activity. */
    protected static View circleDialog(androidx.fragment.app.FragmentActivity activity) {
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("CircleDialog");
        // Null when the dialog was never shown, has no Dialog yet, or is no longer showing.
        return dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing()
                ? null : dialog.getDialog().getWindow().getDecorView();
    }

    protected static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A press and release at one point. */
    protected static void tap(View view) {
        // The point 10,10 must lie inside the view for it to take the touch.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_UP, 10, 10);
        idle();
    }

    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time equals event time and metaState is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A press at the first point, a move to the second and a release there. */
    protected static void drag(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        // A single move, so the view sees a jump straight to the end point.
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
        idle();
    }
}
