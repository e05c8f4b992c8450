package com.telvinix.splitbill.expense.manager.pdf;

import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.expense;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.group;
import static com.telvinix.splitbill.expense.manager.ui.main.SplitBillActivityTest.calculate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.pdf.utils.PDFUtil;
import com.telvinix.splitbill.expense.manager.pdf.view.PDFViewerActivity;
import com.telvinix.splitbill.expense.manager.ui.main.CalcSplitExpActivity;
import com.telvinix.splitbill.expense.manager.ui.main.SplitBillActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

/**
 * Each test writes a real PDF through the screens, then checks the folder it landed in and its
 * page count. The helpers are public so other tests can reach the viewer the same way.
 */
public class PdfExportTest extends AppTestBase {

    /** A description long enough to push the later pairs of a group PDF onto a second page. */
    public static final String LONG_DESC = new String(new char[40]).replace("\0", "Dinner with the whole team ");

    /** Split-bill screen: types the bill, Calculate, "Generate PDF"; returns the viewer it opened. */
    public static Intent splitBillPdf() {
        SplitBillActivity screen = start(SplitBillActivity.class);
        calculate(screen, "200", "10", "4");
        // The tap starts no screen at once; the viewer only comes after the PDF is written in the
        // background.
        assertNull(tap(screen.findViewById(R.id.btn_generate_pdf)));
        return waitForViewer();
    }

    /** A group of two members with one 300 expense, split and saved; returns the viewer it opened. */
    public static Intent groupPdf(String description) {
        int groupId = group("Trip", "Ann", "Bob");
        expense(groupId, "Food", description, "300");
        // ExpId 1 expects this expense to be the first row of the expense table.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalcSplitExpActivity.class)
                .putExtra("GroupId", groupId).putExtra("ExpId", 1);
        CalcSplitExpActivity screen = start(CalcSplitExpActivity.class, intent);
        // The expense loads in the background; Calculate must wait until its amount shows.
        waitUntil(() -> !text(screen, R.id.tv_exp_amt).isEmpty());
        tap(screen.findViewById(R.id.btn_calc));
        assertNull(tap(screen.findViewById(R.id.btn_save)));
        return waitForViewer();
    }

    /** Waits for the PDF being written off the main thread and returns the viewer it opened. */
    public static Intent waitForViewer() {
        // A one-slot array lets the lambda hand out the intent it polled.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(PDFViewerActivity.class.getName(), started[0].getComponent().getClassName());
        // A PDF made next gets a later millisecond as its name.
        ShadowSystemClock.advanceBy(Duration.ofMillis(5));
        return started[0];
    }

    /** The PDF file the viewer intent names. */
    public static File pdfOf(Intent viewer) {
        Uri uri = viewer.getParcelableExtra(PDFViewerActivity.PDF_FILE_URI);
        return new File(uri.getPath());
    }

    /**
     * Paths are compared canonically, so a symlinked or relative storage path still matches. The
     * name must be digits only, the millisecond it was written at.
     */
    private static void assertIn(String folder, File pdf) throws Exception {
        File history = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Split Bill"), "History");
        assertEquals(new File(history, folder).getCanonicalFile(), pdf.getParentFile().getCanonicalFile());
        assertTrue(pdf.getName().matches("\\d+\\.pdf"));
    }

    @Test
    public void splitBillPdfOpensInTheViewer() throws Exception {
        File pdf = pdfOf(splitBillPdf());
        assertIn("PDF_FILE", pdf);
        // The split-bill PDF fits on one page.
        assertEquals(1, PDFUtil.pdfToBitmap(pdf).size());
    }

    @Test
    public void groupSplitPdfOpensInTheViewer() throws Exception {
        File pdf = pdfOf(groupPdf(LONG_DESC));
        assertIn("PDF", pdf);
        // LONG_DESC is 40 copies of a 27-character phrase, 1080 characters, enough to push this
        // PDF onto a second page.
        assertEquals(2, PDFUtil.pdfToBitmap(pdf).size());
    }
}
