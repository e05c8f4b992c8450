/*
 * Drives the settings line that each resume of the home screen reads from a shared config file,
 * then checks the preference values stored from it. The line is '@'-separated: two '::' lists of
 * seven ids, then five flags. The assertions expect ids 1, 7 and 6 of the first list, ids 1, 2 and
 * 7 of the second, and flags one to three and five under their keys. The fourth flag goes under
 * Check_R0_N1_RN2_NR3, with the per-screen values following it. Tests wait on that key when it
 * changes and otherwise join the reader thread.
 */
package com.telvinix.splitbill.expense.manager.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.ui.main.MainActivity;
import com.telvinix.splitbill.expense.manager.utils.MyPref;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;

public class BaseActivityTest extends AppTestBase {

    /** The local file the native-lib stand-in gives as EUGeneralHelper.file_url in tests. */
    private static final File CONFIG = new File(URI.create(System.getenv("SPLITBILL_NATIVE_CONFIG").split("::")[1]));

    /**
     * Preference keys read by presets(), one per screen name, in the order the expected arrays
     * use.
     */
    private static final String[] SCREENS = {"PersonalExpHistory", "GroupExpHistoryActivity", "MainActivity",
            "RateExitActivity", "SaveBillHistoryActivity", "PdfHistoryActivity", "PersonalExpenseActivity",
            "GroupExpenseActivity"};

    private final MyPref myPref = new MyPref(RuntimeEnvironment.getApplication());

    /**
     * Every test shares the config file, so it is emptied after each one; an empty line leaves
     * stored values as they are.
     */
    @After
    public void emptyConfig() throws IOException {
        write("");
    }

    @Test
    public void eachResumeStoresTheRemoteSettingsAndAnEmptyOrMissingFileChangesNothing() throws Exception {
        // Sections x-list, m-list, 1, 0, 1, 1, 1 give ids x1, x7, x6 and m1, m2, m7, then decide
        // 1, INTER_APPOPEN 0, Splash_Exit_Ads 1, SPLASH_BANNER 1 and mode 1.
        write("x1::x2::x3::x4::x5::x6::x7@m1::m2::m3::m4::m5::m6::m7@1@0@1@1@1\n");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The background read writes the mode key, so its value marks when the rest has been
        // stored.
        waitUntil(() -> myPref.getPref("Check_R0_N1_RN2_NR3", "").equals("1"));
        assertArrayEquals(new String[] {"x1", "x7", "x6", "m1", "m2", "m7", "1", "0", "1", "1"}, stored());
        assertArrayEquals(new String[] {"n", "n", "n", "n", "n", "n", "n", "n"}, presets());

        write("y1::y2::y3::y4::y5::y6::y7@n1::n2::n3::n4::n5::n6::n7@0@1@0@3@0\n");
        home.pause().resume();
        waitUntil(() -> myPref.getPref("Check_R0_N1_RN2_NR3", "").equals("3"));
        String[] mode3 = {"y1", "y7", "y6", "n1", "n2", "n7", "0", "1", "0", "0"};
        assertArrayEquals(mode3, stored());
        // At mode 3 the first three screens keep "n" and the other five get "r".
        assertArrayEquals(new String[] {"n", "n", "n", "r", "r", "r", "r", "r"}, presets());

        // Neither an empty file nor a missing one changes a stored id, flag, mode or preset, so
        // there is no value to wait for and the reader thread is joined instead.
        write("");
        resumeAndJoinReader(home);
        assertArrayEquals(mode3, stored());
        CONFIG.delete();
        resumeAndJoinReader(home);
        assertArrayEquals(mode3, stored());
        assertEquals("3", myPref.getPref("Check_R0_N1_RN2_NR3", ""));
        assertArrayEquals(new String[] {"n", "n", "n", "r", "r", "r", "r", "r"}, presets());
    }

    @Test
    public void shortLineOrSectionKeepsTheStoredIds() throws Exception {
        write("x1::x2::x3::x4::x5::x6::x7@m1::m2::m3::m4::m5::m6::m7@1@0@1@1@1\n");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> myPref.getPref("Check_R0_N1_RN2_NR3", "").equals("1"));

        // Both lists are too short here, and none of the stored ids or flags change.
        write("y1::y2@n1\n");
        resumeAndJoinReader(home);
        assertArrayEquals(new String[] {"x1", "x7", "x6", "m1", "m2", "m7", "1", "0", "1", "1"}, stored());

        // An empty first section keeps the stored first-list ids, while the second list and the
        // flags still replace theirs.
        write("@n1::n2::n3::n4::n5::n6::n7@0@1@0@3@0\n");
        home.pause().resume();
        waitUntil(() -> myPref.getPref("Check_R0_N1_RN2_NR3", "").equals("3"));
        assertArrayEquals(new String[] {"x1", "x7", "x6", "n1", "n2", "n7", "0", "1", "0", "0"}, stored());
    }

    /**
     * Overwrites the whole file, so each write replaces the line rather than adding to it.
     */
    private static void write(String text) throws IOException {
        Files.write(CONFIG.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private String[] stored() {
        String[] keys = {"ADX_banner", "ADX_banner_splash", "ADX_rectangle_banner", "ADMOB_banner", "ADMOB_interstitial",
                "ADMOB_banner_splash", "decide", "INTER_APPOPEN", "Splash_Exit_Ads", "SPLASH_BANNER"};
        String[] values = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            values[i] = myPref.getPref(keys[i], "unset");
        }
        return values;
    }

    private String[] presets() {
        String[] values = new String[SCREENS.length];
        for (int i = 0; i < SCREENS.length; i++) {
            values[i] = myPref.getPref(SCREENS[i], "unset");
        }
        return values;
    }

    /** Resumes the screen again and waits for its background read, which leaves no value to wait for. */
    private static void resumeAndJoinReader(ActivityController<?> screen) throws InterruptedException {
        // Threads alive before the resume are excluded, so only new threads with Java's default
        // "Thread-" names are joined. Each is joined for at most ten seconds, and a join that
        // times out returns without failing.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        screen.pause().resume();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(10_000);
            }
        }
        idle();
    }
}
