package com.telvinix.splitbill.expense.manager.pdf.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

public class PDFUtil {

    /**
     * Pixels per PDF point of the page bitmaps, so a page stays sharp when zoomed.
     */
    private static final int PAGE_SCALE = 2;

    /**
     * Renders every page of the PDF file, in order, to a bitmap on a white background.
     */
    public static LinkedList<Bitmap> pdfToBitmap(File pdfFile) throws IOException {
        LinkedList<Bitmap> bitmaps = new LinkedList<>();
        // The renderer and the descriptor are closed even when a page fails. An IOException then
        // leaves the method with no list.
        try (ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fileDescriptor)) {
            int pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                // Each page is closed before the next one is opened, because PdfRenderer allows
                // only one open page at a time.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // At PAGE_SCALE 2, a 595 x 842 point page gives a 1190 x 1684 pixel bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * PAGE_SCALE, page.getHeight() * PAGE_SCALE, Bitmap.Config.ARGB_8888);
                    // render draws over the bitmap's existing pixels, so without this fill, areas
                    // the page does not paint would stay transparent.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    bitmaps.add(bitmap);
                }
            }
        }
        return bitmaps;
    }
}
