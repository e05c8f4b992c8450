// Host stand-in (Robolectric shadow) for android.graphics.pdf.PdfRenderer.Page, whose real
// constructor and render need the PDF engine that does not run under Robolectric. ShadowPdfRenderer
// gives each page its size and the page image read from the file; render draws that image
// (inflated from its Flate stream) scaled into the destination, or white when there is none.
package com.telvinix.splitbill.expense.manager.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * One page of a ShadowPdfRenderer.
 */
@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
    private int width;
    private int height;
    private byte[] image;
    private int imageWidth;
    private int imageHeight;

    /**
     * Replaces the constructor, which would ask the PDF engine for the page.
     */
    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
    }

    void setUp(int width, int height, byte[] image, int imageWidth, int imageHeight) {
        this.width = width;
        this.height = height;
        this.image = image;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    /**
     * Paints the page white, then its image over the whole page, into destination through
     * transform; with no transform the page is stretched over destClip (the whole Bitmap when
     * null), as the real renderer does.
     */
    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        // renderMode and the Bitmap's config are ignored here. The real render throws
        // IllegalArgumentException for a config other than ARGB_8888 or an invalid mode.
        Rect clip = destClip != null ? destClip
                : new Rect(0, 0, destination.getWidth(), destination.getHeight());
        Matrix matrix = transform;
        if (matrix == null) {
            matrix = new Matrix();
            matrix.postScale((float) clip.width() / width, (float) clip.height() / height);
            matrix.postTranslate(clip.left, clip.top);
        }
        Canvas canvas = new Canvas(destination);
        canvas.clipRect(clip);
        canvas.concat(matrix);
        RectF pageRect = new RectF(0, 0, width, height);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(pageRect, paint);
        Bitmap picture = decode();
        if (picture != null) {
            canvas.drawBitmap(picture, null, pageRect, paint);
        }
    }

    /**
     * The page image as a Bitmap, or null when the page has none or its data is short or broken.
     */
    private Bitmap decode() {
        if (image == null || imageWidth <= 0 || imageHeight <= 0) {
            return null;
        }
        Inflater inflater = new Inflater();
        inflater.setInput(image);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, count);
            }
        } catch (DataFormatException e) {
            return null;
        } finally {
            inflater.end();
        }
        byte[] rgb = out.toByteArray();
        if (rgb.length < imageWidth * imageHeight * 3) {
            return null;
        }
        int[] pixels = new int[imageWidth * imageHeight];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb(rgb[i * 3] & 0xff, rgb[i * 3 + 1] & 0xff, rgb[i * 3 + 2] & 0xff);
        }
        return Bitmap.createBitmap(pixels, imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
    }

    @Implementation
    protected void close() {
        // The real close throws IllegalStateException on a second call; this one does not.
        image = null;
    }
}
