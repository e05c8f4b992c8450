/*
 * Tests the PDF history screen against real files written by PdfExportTest's export helpers. Each
 * test first writes its PDFs, then opens the screen through the entry that leads to it: the home
 * history entry for split-bill PDFs, or the group menu's PDF entry for group PDFs. It then checks
 * the listed rows, the viewer Intent, sharing through a content Uri, and single and bulk deletion
 * confirmed through the pdf_del_dialog. Rows are read with row, and every delete goes through
 * confirm, which requires the dialog to close.
 */
package com.telvinix.splitbill.expense.manager.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.pdf.PdfExportTest;
import com.telvinix.splitbill.expense.manager.pdf.view.PDFViewerActivity;
import com.telvinix.splitbill.expense.manager.ui.main.groupexpense.GroupExpenseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class PdfHistoryActivityTest extends AppTestBase {

    /** A PDF made on the split-bill screen. */
    private static File splitBillPdf() {
        // deletesOneThenAll calls this three times and expects three listed files that each exist
        // separately, so every call must produce a new file.
        return PdfExportTest.pdfOf(PdfExportTest.splitBillPdf());
    }

    /**
     * Starts the history screen with the Intent the entry's tap produced, so the screen receives
     * the same extras it would get from the real entry.
     */
    private static PdfHistoryActivity open(View entry) {
        return start(PdfHistoryActivity.class, tap(entry));
    }

    private static View row(PdfHistoryActivity history, int position) {
        return row(history.<RecyclerView>findViewById(R.id.rv_pdf_history), position);
    }

    @Test
    public void listsEachFolderOrTheEmptyState() {
        File pdf = splitBillPdf();
        PdfHistoryActivity history = open(start(MainActivity.class).findViewById(R.id.sv_history));
        RecyclerView list = history.findViewById(R.id.rv_pdf_history);
        // One item, because only the single split-bill PDF above was written before the screen
        // opened.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(history, 0);
        assertEquals(pdf.getName(), text(row, R.id.tv_pdf));
        // The expected size comes from the screen's own fileSize formatter applied to the file
        // length, so the test doesn't fix a size format of its own.
        assertEquals(PdfHistoryActivity.fileSize(pdf.length()), text(row, R.id.tv_pdf_size));
        // The created date depends on the file's time, so only its presence is checked.
        assertFalse(text(row, R.id.tv_created_date).isEmpty());
        assertEquals(View.VISIBLE, history.findViewById(R.id.iv_delete_all).getVisibility());

        // The group PDFs live in their own folder, still empty.
        PdfHistoryActivity groupPdfs = open(start(GroupExpenseActivity.class).findViewById(R.id.rel_grp_exp_pdf));
        // Empty state: the animation shows, while the list and the delete-all button are both
        // hidden.
        assertEquals(View.VISIBLE, groupPdfs.findViewById(R.id.animation_view).getVisibility());
        assertEquals(View.GONE, groupPdfs.findViewById(R.id.rv_pdf_history).getVisibility());
        assertEquals(View.GONE, groupPdfs.findViewById(R.id.iv_delete_all).getVisibility());
    }

    @Test
    public void rowOpensTheViewer() {
        // groupPdf("Dinner") writes the only group PDF, so it sits at position 0 of the list
        // opened from the group menu.
        File pdf = PdfExportTest.pdfOf(PdfExportTest.groupPdf("Dinner"));
        PdfHistoryActivity history = open(start(GroupExpenseActivity.class).findViewById(R.id.rel_grp_exp_pdf));
        Intent viewer = tap(row(history, 0));
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives a file Uri of the same file under PDFViewerActivity.PDF_FILE_URI.
        assertEquals(Uri.fromFile(pdf), viewer.getParcelableExtra(PDFViewerActivity.PDF_FILE_URI));
    }

    @Test
    public void sharesThroughTheFileProvider() throws Exception {
        File pdf = splitBillPdf();
        PdfHistoryActivity history = open(start(MainActivity.class).findViewById(R.id.sv_history));
        Intent chooser = tap(row(history, 0).findViewById(R.id.iv_share));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must be a content Uri rather than a file Uri. Reading it back through
        // the content resolver must give exactly the bytes of the file on disk.
        assertEquals("content", stream.getScheme());
        try (InputStream in = history.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(pdf.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void deletesOneThenAll() {
        File first = splitBillPdf();
        File second = splitBillPdf();
        File third = splitBillPdf();
        PdfHistoryActivity history = open(start(MainActivity.class).findViewById(R.id.sv_history));
        RecyclerView list = history.findViewById(R.id.rv_pdf_history);
        assertEquals(3, list.getAdapter().getItemCount());

        // The name is read before deleting, because afterwards row 0 shows a different file. The
        // test doesn't assume which of the three files is listed first.
        String name = text(row(history, 0), R.id.tv_pdf);
        tap(row(history, 0).findViewById(R.id.iv_delete));
        confirm();
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
        // The deleted file is looked up in first's folder, since all three split-bill PDFs are
        // written to the same folder.
        assertFalse(new File(first.getParentFile(), name).exists());

        tap(history.findViewById(R.id.iv_delete_all));
        confirm();
        // The expected toast text begins with a space, exactly as the screen shows it.
        assertEquals(" All pdf deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(first.exists() || second.exists() || third.exists());
        // With every file gone, the screen switches to the empty-state animation.
        assertEquals(View.VISIBLE, history.findViewById(R.id.animation_view).getVisibility());
    }

    /** Taps "Delete" in the open pdf_del_dialog. */
    private static void confirm() {
        // The latest dialog is the confirmation opened by the caller's preceding tap; it must be
        // showing now and closed after rl_done.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.rl_done));
        assertFalse(dialog.isShowing());
    }
}
