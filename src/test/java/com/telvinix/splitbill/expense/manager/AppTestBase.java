package com.telvinix.splitbill.expense.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * What every test of a screen shares: screens started as Android starts them, waiting for the
 * database's background work, reading what the screens show (texts, list rows, the charts' pie),
 * and a fresh database and preference wrapper for each test (the app keeps one of each per
 * process, and the view-model factory keeps the first test's application).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void resetProcessState() {
        // The field names are looked up by reflection and must match the app's static fields, or
        // the lookup throws. The database is closed before it is dropped, so the next test opens a
        // fresh one.
        TipNSplitDatabase database = ReflectionHelpers.getStaticField(TipNSplitDatabase.class, "instance");
        if (database != null) {
            database.close();
            ReflectionHelpers.setStaticField(TipNSplitDatabase.class, "instance", null);
        }
        ReflectionHelpers.setStaticField(MySharedPreference.class, "myPreferences", null);
        // The factory's cached instance holds the first test's application; clearing it makes the
        // next test's view models use their own application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    /** Creates, starts and resumes the screen, as Android does for this intent. */
    protected static <A extends Activity> A start(Class<A> screen, Intent intent) {
        // setup() runs create, start, post-create, resume and makes the window visible.
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected static <A extends Activity> A start(Class<A> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Taps the view and returns the intent of the screen it started, or null. */
    protected static Intent tap(View view) {
        // performClick returns false for a view without a click listener, so tapping such a view
        // fails the test.
        assertTrue(view.performClick());
        idle();
        // getNextStartedActivity removes the intent it returns; a second call gives the next
        // started intent, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs what is queued on the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (AsyncTask, Room's LiveData) finish until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The main looper is idled before each check, so callbacks that background work has
            // posted run before the condition is read.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that holds at the last check still
            // passes. After 10 s the test fails.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the TextView with this id under the parent. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Number of rows the list's adapter holds (0 without an adapter). */
    protected static int items(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The list's row at the position, laid out on a phone-sized screen. */
    protected static View row(RecyclerView list, int position) {
        // The list must be laid out before view holders exist. Only rows that fit in 1920 px get
        // one, so a position further down gives null and throws here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the screen out at a phone's size; the list's row must then show between the two views. */
    protected static void assertRowShownBetween(Activity screen, RecyclerView list, int position, View above, View below) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " is not laid out", row != null);
        int[] rowAt = new int[2], aboveAt = new int[2], belowAt = new int[2];
        row.itemView.getLocationInWindow(rowAt);
        above.getLocationInWindow(aboveAt);
        below.getLocationInWindow(belowAt);
        // The row needs a positive height, must start at or below the bottom of the upper view,
        // and must end at or above the top of the lower view.
        assertTrue("row " + position + " is not between the two views", row.itemView.getHeight() > 0
                && rowAt[1] >= aboveAt[1] + above.getHeight() && rowAt[1] + row.itemView.getHeight() <= belowAt[1]);
    }

    /**
     * Colour of a chart screen's pie as drawn, at the angle (degrees clockwise from 3 o'clock),
     * 0.8 of its radius out from the centre (outside the hole).
     */
    protected static int colourAt(View pie, double angle) {
        float[] circle = circle(pie);
        // Screen y grows downward, so positive angles turn clockwise. At 90 degrees with a 100 px
        // radius, the sampled point is 80 px straight below the centre.
        return drawn(pie).getPixel((int) (circle[0] + circle[2] * 0.8f * Math.cos(Math.toRadians(angle))),
                (int) (circle[1] + circle[2] * 0.8f * Math.sin(Math.toRadians(angle))));
    }

    /** Whether the pie's white hole shows something (its centre text) along its middle row. */
    protected static boolean centreShowsText(View pie) {
        float[] circle = circle(pie);
        Bitmap bitmap = drawn(pie);
        // Scans 0.4 of the radius to each side of the centre along the middle row; any pixel that
        // is not white counts as text.
        for (int x = (int) (circle[0] - circle[2] * 0.4f); x < circle[0] + circle[2] * 0.4f; x++) {
            if (bitmap.getPixel(x, (int) circle[1]) != Color.WHITE) {
                return true;
            }
        }
        return false;
    }

    /** Centre x, y and radius of the pie inside the chart screens' extra offsets (5, 10, 5, 5 dp). */
    protected static float[] circle(View pie) {
        float density = pie.getResources().getDisplayMetrics().density;
        float left = 5 * density, top = 10 * density;
        float right = pie.getWidth() - 5 * density, bottom = pie.getHeight() - 5 * density;
        // For a 300 x 300 view at density 2: left 10, top 20, right 290, bottom 290. That gives
        // centre (150, 155) and radius 135.
        return new float[]{(left + right) / 2f, (top + bottom) / 2f, Math.min(right - left, bottom - top) / 2f};
    }

    private static Bitmap drawn(View view) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
