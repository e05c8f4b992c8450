/*
 * Checks the PDF viewer against a real two-page group PDF made through the app's save flow, and
 * against absent, missing and unreadable files. The page test walks the ViewPager's created page
 * views and reads their number labels. It then swipes to the second page and double-taps a page
 * image to see it become horizontally scrollable.
 */
package com.telvinix.splitbill.expense.manager.pdf.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.pdf.PdfExportTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class PDFViewerActivityTest extends AppTestBase {

    @Test
    public void showsPagesOnePerSwipeZoomable() {
        PDFViewerActivity viewer = start(PDFViewerActivity.class, PdfExportTest.groupPdf(PdfExportTest.LONG_DESC));

        ViewPager pager = viewer.findViewById(R.id.viewPagerPdfViewer);
        // The long description makes the group PDF two pages, and the adapter holds one item per
        // page.
        assertEquals(2, pager.getAdapter().getCount());
        List<String> numbers = new ArrayList<>();
        // The pager keeps the page next to the current one already created, so the labels of both
        // pages are in its view tree before any swipe.
        collectPageNumbers(pager, numbers);
        assertTrue(numbers.toString(), numbers.contains("1 OF 2") && numbers.contains("2 OF 2"));
        // Each page's own label shows its number, also while the next page is created ahead.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View shown = pager.getChildAt(i);
            // The visible label must equal the page's own two number fields joined by " OF ": "2"
            // and "2" give "2 OF 2".
            assertEquals(text(shown, R.id.textViewPdfViewerPageNumber),
                    text(shown, R.id.tv_page_one) + " OF " + text(shown, R.id.tv_page_two));
        }
        pager.setCurrentItem(1);
        // Lets the page change settle before the current item is read.
        idle();
        assertEquals(1, pager.getCurrentItem());

        // The first child view is read after the swipe, and its image is the one the zoom checks
        // run against.
        View page = pager.getChildAt(0).findViewById(R.id.imageViewItemPdfViewer);
        // Unzoomed, the image cannot scroll right; after the double tap it is enlarged and can.
        assertFalse(page.canScrollHorizontally(1));
        doubleTap(page);
        assertTrue(page.canScrollHorizontally(1));
    }

    @Test
    public void closesWithoutAFile() throws IOException {
        // An intent with no file extra makes the viewer finish during start.
        assertTrue(start(PDFViewerActivity.class).isFinishing());
        File missing = new File(RuntimeEnvironment.getApplication().getFilesDir(), "none.pdf");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFViewerActivity.class)
                .putExtra(PDFViewerActivity.PDF_FILE_URI, Uri.fromFile(missing));
        assertTrue(start(PDFViewerActivity.class, intent).isFinishing());

        // A damaged file after a good one shows neither, and says so.
        start(PDFViewerActivity.class, PdfExportTest.groupPdf(PdfExportTest.LONG_DESC));
        File damaged = new File(RuntimeEnvironment.getApplication().getFilesDir(), "damaged.pdf");
        Files.write(damaged.toPath(), "not a pdf".getBytes(StandardCharsets.UTF_8));
        intent.putExtra(PDFViewerActivity.PDF_FILE_URI, Uri.fromFile(damaged));
        // The damaged file makes the viewer finish and show a toast with this exact text.
        assertTrue(start(PDFViewerActivity.class, intent).isFinishing());
        assertEquals("This PDF could not be opened", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Walks the view tree depth-first and adds the text of each view with the page-number id, in
     * tree order; other leaves are skipped.
     */
    private static void collectPageNumbers(View view, List<String> numbers) {
        if (view.getId() == R.id.textViewPdfViewerPageNumber) {
            numbers.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPageNumbers(((ViewGroup) view).getChildAt(i), numbers);
            }
        }
    }

    private static void doubleTap(View view) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // All events share one down time and are 50 ms apart at the view's centre, so the two
            // taps fall well inside the platform's double-tap timeout.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50, actions[i], x, y, 0));
        }
        // Runs the queued work so the zoom from the gesture applies before the caller checks
        // scrolling.
        idle();
    }
}
