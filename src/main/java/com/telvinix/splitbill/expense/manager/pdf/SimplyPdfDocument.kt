package com.telvinix.splitbill.expense.manager.pdf

import android.graphics.pdf.PdfDocument
import com.telvinix.splitbill.expense.manager.pdf.composer.TextComposer
import com.telvinix.splitbill.expense.manager.pdf.document.DocumentInfo
import com.telvinix.splitbill.expense.manager.pdf.document.PageModifier
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

/**
 * A PDF being written page by page over [PdfDocument]. Content goes down the page from the top
 * margin; [pageContentHeight] is where the next content starts. Sizes are in PDF points
 * (1/72 inch).
 */
class SimplyPdfDocument internal constructor(
    private val file: File,
    documentInfo: DocumentInfo,
    firstPageBackgroundColor: Int?,
    private val pageModifiers: List<PageModifier>
) {

    private val pdfDocument = PdfDocument()

    private val pageWidth: Int
    private val pageHeight: Int
    private val topMargin: Int
    private val bottomMargin: Int

    val startMargin: Float
    val endMargin: Float

    /**
     * Page width between the start and end margins.
     */
    val usablePageWidth: Int

    /**
     * Height already taken on the current page, margins included.
     */
    var pageContentHeight = 0f
        private set

    /**
     * This is set by the first startPage in init, so it is set once the constructor returns.
     */
    lateinit var currentPage: PdfDocument.Page
        private set

    /**
     * Writes text on the pages of this document.
     */
    val text = TextComposer(this)

    init {
        val mediaSize = when (documentInfo.orientation) {
            DocumentInfo.Orientation.PORTRAIT -> documentInfo.paperSize.asPortrait()
        }
        // Mils (1/1000 inch) to points: A4 is 595 x 842.
        pageWidth = (mediaSize.widthMils * 72 / 1000f).roundToInt()
        pageHeight = (mediaSize.heightMils * 72 / 1000f).roundToInt()
        val margin = documentInfo.margin
        startMargin = margin.start.toFloat()
        endMargin = margin.end.toFloat()
        topMargin = margin.top
        bottomMargin = margin.bottom
        // For example, A4 with 36-point start and end margins gives 595 − 72 = 523. The result is
        // negative if the margins exceed the width.
        usablePageWidth = pageWidth - margin.start - margin.end

        // The page must exist before anything draws on it. The background is drawn before the
        // modifiers so it does not cover a header.
        startPage(1)
        if (firstPageBackgroundColor != null) {
            currentPage.canvas.drawColor(firstPageBackgroundColor)
        }
        runPageModifiers()
    }

    private fun startPage(pageNumber: Int) {
        val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create()
        currentPage = pdfDocument.startPage(pageInfo)
        // Each page starts its content at the top margin. Modifiers then move it down by what they
        // draw.
        pageContentHeight = topMargin.toFloat()
    }

    private fun runPageModifiers() {
        for (pageModifier in pageModifiers) {
            pageModifier.render(this)
        }
    }

    /**
     * This does no page check. Callers test fitsOnPage first, or content runs past the bottom
     * margin.
     */
    fun addContentHeight(height: Int) {
        pageContentHeight += height
    }

    /**
     * Leaves [height] points blank, or starts a new page when that passes the bottom margin.
     */
    fun insertEmptySpace(height: Int) {
        // At a page break the gap is dropped, so the new page starts at the top margin plus
        // whatever the modifiers drew.
        if (!fitsOnPage(height)) {
            newPage()
        } else {
            addContentHeight(height)
        }
    }

    /**
     * Whether [height] more points stay above the bottom margin of the current page.
     */
    internal fun fitsOnPage(height: Int): Boolean =
        pageContentHeight + height <= pageHeight - bottomMargin

    /**
     * Finishes the current page and starts the next one, with the page modifiers run on it.
     */
    internal fun newPage() {
        // The page number is read before finishPage, since the page may not be used after it is
        // finished.
        val pageNumber = currentPage.info.pageNumber
        pdfDocument.finishPage(currentPage)
        startPage(pageNumber + 1)
        runPageModifiers()
    }

    /**
     * Finishes the last page and writes the document to its file; false when writing failed.
     */
    fun finish(): Boolean {
        // The last page must be finished before writeTo. After finish nothing more can be added.
        pdfDocument.finishPage(currentPage)
        return try {
            // An existing file at this path is overwritten.
            FileOutputStream(file).use { pdfDocument.writeTo(it) }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } finally {
            // The document is closed even when writing fails, so finish cannot be retried on the
            // same object.
            pdfDocument.close()
        }
    }
}
