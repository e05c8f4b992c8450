package com.telvinix.splitbill.expense.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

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
 * database's background work, and a fresh database and preference wrapper for each test (the app
 * keeps one of each per process, and the view-model factory keeps the first test's application).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void resetProcessState() {
        TipNSplitDatabase database = ReflectionHelpers.getStaticField(TipNSplitDatabase.class, "instance");
        if (database != null) {
            database.close();
            ReflectionHelpers.setStaticField(TipNSplitDatabase.class, "instance", null);
        }
        ReflectionHelpers.setStaticField(MySharedPreference.class, "myPreferences", null);
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    /** Creates, starts and resumes the screen, as Android does for this intent. */
    protected static <A extends Activity> A start(Class<A> screen, Intent intent) {
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected static <A extends Activity> A start(Class<A> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Taps the view and returns the intent of the screen it started, or null. */
    protected static Intent tap(View view) {
        assertTrue(view.performClick());
        idle();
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
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
