// Host stand-in (Robolectric shadow) for android.graphics.pdf.PdfRenderer, whose PDF engine does
// not run under Robolectric (NoSuchMethodError). It reads the file: the page count is the number
// of /Type /Page objects, each page's size its /MediaBox, and a page's picture the Flate-compressed
// RGB image its /XObject resources name, as ShadowPdfDocument writes them. Pages come from
// openPage; ShadowPdfRendererPage renders them.
package com.telvinix.splitbill.expense.manager.shadows;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * PdfRenderer over the objects of a PDF file found by scanning its text.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b");
    private static final Pattern LENGTH = Pattern.compile("/Length\\s+(\\d+)(\\s+\\d+\\s+R)?");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private static final Pattern PARENT = Pattern.compile("/Parent\\s+(\\d+)\\s+\\d+\\s+R");
    private static final Pattern RESOURCES = Pattern.compile("/Resources\\s+(\\d+)\\s+\\d+\\s+R");
    private static final Pattern XOBJECT = Pattern.compile(
            "/XObject\\s*<<\\s*/[^\\s/>]+\\s+(\\d+)\\s+\\d+\\s+R");
    private static final Pattern WIDTH = Pattern.compile("/Width\\s+(\\d+)");
    private static final Pattern HEIGHT = Pattern.compile("/Height\\s+(\\d+)");

    @RealObject
    private PdfRenderer realRenderer;
    private ParcelFileDescriptor input;
    private final Map<Integer, String> dictionaries = new LinkedHashMap<>();
    private final Map<Integer, byte[]> streams = new LinkedHashMap<>();
    private final List<String> pages = new ArrayList<>();

    /**
     * Reads the whole file and collects its objects and pages; the renderer owns input and closes
     * it in close().
     */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        in.getChannel().position(0);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, count);
        }
        byte[] data = bytes.toByteArray();
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        readObjects(data, text);
        for (String dictionary : dictionaries.values()) {
            if (PAGE.matcher(dictionary).find()) {
                pages.add(dictionary);
            }
        }
    }

    /**
     * Splits the file into "N 0 obj ... endobj" objects, keeping each one's dictionary text and,
     * for stream objects, the stream's bytes (skipped by /Length, so binary data is not scanned).
     */
    private void readObjects(byte[] data, String text) {
        Matcher header = OBJECT.matcher(text);
        int position = 0;
        while (header.find(position)) {
            int number = Integer.parseInt(header.group(1));
            int bodyStart = header.end();
            int end = text.indexOf("endobj", bodyStart);
            if (end < 0) {
                return;
            }
            int stream = text.indexOf("stream", bodyStart);
            if (stream >= 0 && stream < end) {
                String dictionary = text.substring(bodyStart, stream);
                int dataStart = stream + "stream".length();
                if (text.startsWith("\r\n", dataStart)) {
                    dataStart += 2;
                } else if (text.startsWith("\n", dataStart)) {
                    dataStart += 1;
                }
                Matcher length = LENGTH.matcher(dictionary);
                int dataEnd;
                if (length.find() && length.group(2) == null) {
                    dataEnd = Math.min(data.length, dataStart + Integer.parseInt(length.group(1)));
                } else {
                    dataEnd = text.indexOf("endstream", dataStart);
                    if (dataEnd < 0) {
                        return;
                    }
                }
                streams.put(number, Arrays.copyOfRange(data, dataStart, dataEnd));
                dictionaries.put(number, dictionary);
                end = text.indexOf("endobj", dataEnd);
                if (end < 0) {
                    return;
                }
            } else {
                dictionaries.put(number, text.substring(bodyStart, end));
            }
            position = end + "endobj".length();
        }
    }

    @Implementation
    protected int getPageCount() {
        // The real getPageCount throws IllegalStateException once the renderer is closed; this
        // stub still returns the count.
        return pages.size();
    }

    /**
     * A Page carrying the index's size (its own /MediaBox or its parents', US Letter when none) and
     * image, when the page names one this stand-in can decode.
     */
    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Only the index is checked here. The real openPage also throws IllegalStateException when
        // the renderer is closed or another page is still open.
        if (index < 0 || index >= pages.size()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        String page = pages.get(index);
        float[] box = {0, 0, 612, 792};
        String dictionary = page;
        while (dictionary != null) {
            Matcher mediaBox = MEDIA_BOX.matcher(dictionary);
            if (mediaBox.find()) {
                for (int i = 0; i < 4; i++) {
                    box[i] = Float.parseFloat(mediaBox.group(i + 1));
                }
                break;
            }
            Matcher parent = PARENT.matcher(dictionary);
            dictionary = parent.find() ? dictionaries.get(Integer.parseInt(parent.group(1))) : null;
        }

        String resources = page;
        Matcher reference = RESOURCES.matcher(page);
        if (reference.find() && dictionaries.containsKey(Integer.parseInt(reference.group(1)))) {
            resources = dictionaries.get(Integer.parseInt(reference.group(1)));
        }
        byte[] image = null;
        int imageWidth = 0;
        int imageHeight = 0;
        Matcher xObject = XOBJECT.matcher(resources);
        if (xObject.find()) {
            int number = Integer.parseInt(xObject.group(1));
            String imageDictionary = dictionaries.get(number);
            if (imageDictionary != null && streams.containsKey(number)
                    && imageDictionary.matches("(?s).*/Subtype\\s*/Image.*")
                    && imageDictionary.matches("(?s).*/ColorSpace\\s*/DeviceRGB.*")
                    && imageDictionary.matches("(?s).*/BitsPerComponent\\s+8\\b.*")
                    && imageDictionary.matches("(?s).*/Filter\\s*/FlateDecode.*")) {
                Matcher width = WIDTH.matcher(imageDictionary);
                Matcher height = HEIGHT.matcher(imageDictionary);
                if (width.find() && height.find()) {
                    image = streams.get(number);
                    imageWidth = Integer.parseInt(width.group(1));
                    imageHeight = Integer.parseInt(height.group(1));
                }
            }
        }

        PdfRenderer.Page result = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer),
                ClassParameter.from(int.class, index));
        ShadowPdfRendererPage shadowPage = Shadow.extract(result);
        shadowPage.setUp((int) (box[2] - box[0]), (int) (box[3] - box[1]), image, imageWidth,
                imageHeight);
        return result;
    }

    /**
     * Closes the file the renderer was given.
     */
    @Implementation
    protected void close() {
        // The real close throws IllegalStateException when called twice or while a page is open;
        // this stub only closes the descriptor.
        try {
            input.close();
        } catch (IOException ignored) {
            // Closing quietly, as the real renderer does.
        }
    }
}
