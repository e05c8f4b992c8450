package com.telvinix.splitbill.expense.manager.pdf

import android.content.Context
import android.print.PrintAttributes
import com.telvinix.splitbill.expense.manager.pdf.document.DocumentInfo
import com.telvinix.splitbill.expense.manager.pdf.document.Margin
import com.telvinix.splitbill.expense.manager.pdf.document.PageModifier
import java.io.File

/**
 * Entry point of the PDF writer: `SimplyPdf.with(context, file)` gives a [Builder] whose settings
 * [Builder.build] turns into a [SimplyPdfDocument] that writes to that file.
 */
object SimplyPdf {

    /**
     * The context is taken as callers pass it; [android.graphics.pdf.PdfDocument] needs none.
     */
    @Suppress("UNUSED_PARAMETER")
    fun with(context: Context, file: File): Builder = Builder(file)

    /**
     * The constructor is internal, so builders come only from SimplyPdf.with.
     */
    class Builder internal constructor(private val file: File) {

        // Settings not given keep DocumentInfo's defaults: A4, zero margins, portrait, colour.
        private val documentInfo = DocumentInfo()
        private var firstPageBackgroundColor: Int? = null
        // Modifiers run on each page in the order added, so the one added first draws first, at
        // the top margin.
        private val pageModifiers = ArrayList<PageModifier>()

        /**
         * Colour filling the first page before anything is drawn on it.
         */
        fun firstPageBackgroundColor(color: Int): Builder {
            // This applies to the first page only. Later pages start blank.
            firstPageBackgroundColor = color
            return this
        }

        fun colorMode(colorMode: DocumentInfo.ColorMode): Builder {
            documentInfo.colorMode = colorMode
            return this
        }

        fun paperSize(paperSize: PrintAttributes.MediaSize): Builder {
            documentInfo.paperSize = paperSize
            return this
        }

        fun margin(margin: Margin): Builder {
            documentInfo.margin = margin
            return this
        }

        fun paperOrientation(orientation: DocumentInfo.Orientation): Builder {
            documentInfo.orientation = orientation
            return this
        }

        /**
         * Adds a modifier run on every new page, after the ones added before it.
         */
        fun pageModifier(pageModifier: PageModifier): Builder {
            pageModifiers.add(pageModifier)
            return this
        }

        /**
         * Creates the document with its first page started and the page modifiers run on it.
         */
        fun build(): SimplyPdfDocument =
            SimplyPdfDocument(file, documentInfo, firstPageBackgroundColor, pageModifiers)
    }
}
