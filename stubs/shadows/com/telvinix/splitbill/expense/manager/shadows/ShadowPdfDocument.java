// Host stand-in (Robolectric shadow) for android.graphics.pdf.PdfDocument, whose native PDF
// writer does not run under Robolectric ("document is closed!"). Each page's Canvas draws into an
// ARGB Bitmap of the page size; writeTo writes a PDF 1.4 file holding each finished page as one
// Flate-compressed RGB image filling the page. ShadowPdfRenderer reads such files back.
package com.telvinix.splitbill.expense.manager.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.Deflater;

/**
 * PdfDocument drawn into Bitmaps and written as an image-only PDF.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private PdfDocument.Page currentPage;
    private Bitmap currentBitmap;

    /**
     * Replaces the constructor, which would create the native document.
     */
    @Implementation
    protected void __constructor__() {
    }

    /**
     * A page whose Canvas draws into a white Bitmap of the page size, translated and clipped to
     * the page's content rect as the real document does.
     */
    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        // There is no check for a closed document or an unfinished page, so the open page is
        // dropped. The framework's startPage throws IllegalStateException instead.
        Bitmap bitmap = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(),
                Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        Rect content = pageInfo.getContentRect();
        canvas.translate(content.left, content.top);
        canvas.clipRect(0, 0, content.width(), content.height());
        currentPage = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        currentBitmap = bitmap;
        return currentPage;
    }

    /**
     * Keeps the page's Bitmap for writeTo.
     */
    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        if (page != currentPage) {
            throw new IllegalStateException("invalid page");
        }
        pages.add(page.getInfo());
        bitmaps.add(currentBitmap);
        currentPage = null;
        currentBitmap = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return Collections.unmodifiableList(pages);
    }

    /**
     * Writes catalog, page tree, then per page its page object, content stream and image, and an
     * xref table giving each object's byte offset.
     */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // Neither a closed document nor an unfinished page is checked, and only finished pages are
        // written. The framework throws IllegalStateException for both.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");

        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(3 + i * 3).append(" 0 R ");
        }
        offsets.add(pdf.size());
        write(pdf, "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");
        offsets.add(pdf.size());
        write(pdf, "2 0 obj\n<< /Type /Pages /Kids [ " + kids + "] /Count " + pages.size()
                + " >>\nendobj\n");

        for (int i = 0; i < pages.size(); i++) {
            int pageObj = 3 + i * 3;
            int width = pages.get(i).getPageWidth();
            int height = pages.get(i).getPageHeight();
            Bitmap bitmap = bitmaps.get(i);

            offsets.add(pdf.size());
            write(pdf, pageObj + " 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width
                    + " " + height + "] /Resources << /XObject << /Im0 " + (pageObj + 2)
                    + " 0 R >> >> /Contents " + (pageObj + 1) + " 0 R >>\nendobj\n");

            byte[] content = ("q\n" + width + " 0 0 " + height + " 0 0 cm\n/Im0 Do\nQ\n")
                    .getBytes(StandardCharsets.ISO_8859_1);
            offsets.add(pdf.size());
            write(pdf, (pageObj + 1) + " 0 obj\n<< /Length " + content.length + " >>\nstream\n");
            pdf.write(content);
            write(pdf, "endstream\nendobj\n");

            byte[] image = deflate(rgb(bitmap));
            offsets.add(pdf.size());
            write(pdf, (pageObj + 2) + " 0 obj\n<< /Type /XObject /Subtype /Image /Width "
                    + bitmap.getWidth() + " /Height " + bitmap.getHeight()
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length "
                    + image.length + " >>\nstream\n");
            pdf.write(image);
            write(pdf, "\nendstream\nendobj\n");
        }

        int xref = pdf.size();
        StringBuilder table = new StringBuilder();
        table.append("xref\n0 ").append(offsets.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(offsets.size() + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(pdf, table.toString());
        pdf.writeTo(out);
    }

    @Implementation
    protected void close() {
        pages.clear();
        bitmaps.clear();
        currentPage = null;
        currentBitmap = null;
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    /**
     * The Bitmap's pixels as RGB bytes, top row first, translucent pixels laid over white.
     */
    private static byte[] rgb(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgb = new byte[pixels.length * 3];
        for (int i = 0; i < pixels.length; i++) {
            int alpha = Color.alpha(pixels[i]);
            int white = 255 * (255 - alpha);
            rgb[i * 3] = (byte) ((Color.red(pixels[i]) * alpha + white) / 255);
            rgb[i * 3 + 1] = (byte) ((Color.green(pixels[i]) * alpha + white) / 255);
            rgb[i * 3 + 2] = (byte) ((Color.blue(pixels[i]) * alpha + white) / 255);
        }
        return rgb;
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            int count = deflater.deflate(buffer);
            out.write(buffer, 0, count);
        }
        deflater.end();
        return out.toByteArray();
    }
}
