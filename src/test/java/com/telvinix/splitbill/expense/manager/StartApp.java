/*
 * Runs the app's launch path under Robolectric as a single test. It finds the launcher activity
 * through the package manager, brings it to resumed, prints every visible non-empty text, and
 * writes a 1080 by 1920 PNG of the window.
 */
package com.telvinix.splitbill.expense.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the app as Android does (the manifest's application, then its
 * MAIN/LAUNCHER activity brought to resumed), prints the texts on screen and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent gives only a class name, so the class is loaded by name and checked to
        // be an Activity before it is built.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the work posted during startup, so the printed texts and the picture show the
        // settled screen.
        ShadowLooper.idleMainLooper();
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getSimpleName()
                + " and " + launcher.getSimpleName() + "; on screen:");
        printTexts(activity.getWindow().getDecorView());
        File png = new File("target/start-screen.png");
        saveScreen(activity, png);
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    static void printTexts(View view) {
        // Returning here also skips every child of a hidden view, because the walk stops on that
        // branch.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Lays the window out at a phone's size and draws it into a PNG file. */
    public static void saveScreen(Activity activity, File png) throws Exception {
        // The window is measured and laid out here at phone size so the draw below has sizes to
        // use; for example, a full-width bar gets 1080 px.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the parent folder if it is missing, so the output stream can open the file.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
