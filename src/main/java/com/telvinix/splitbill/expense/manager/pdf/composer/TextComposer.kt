package com.telvinix.splitbill.expense.manager.pdf.composer

import android.text.StaticLayout
import com.telvinix.splitbill.expense.manager.pdf.SimplyPdfDocument
import com.telvinix.splitbill.expense.manager.pdf.properties.TextProperties

/**
 * Default bullet point indentation
 */
internal const val BULLET_SPACING = 10

/**
 * Default bottom spacing
 */
internal const val BOTTOM_SPACING = 5

/**
 * Writes text down the pages of a document, within the usable page width.
 */
class TextComposer(simplyPdfDocument: SimplyPdfDocument) : UnitComposer(simplyPdfDocument) {

    /**
     * Lays [text] out with [properties] and draws it at the current content height, on a new
     * page when it does not fit above the bottom margin, then leaves [BOTTOM_SPACING] below it.
     */
    fun write(text: String, properties: TextProperties) {
        val layout = StaticLayout.Builder
            .obtain(text, 0, text.length, properties.textPaint(), simplyPdfDocument.usablePageWidth)
            .setAlignment(properties.alignment)
            .build()
        if (!simplyPdfDocument.fitsOnPage(layout.height)) {
            simplyPdfDocument.newPage()
        }
        val canvas = simplyPdfDocument.currentPage.canvas
        canvas.save()
        canvas.translate(simplyPdfDocument.startMargin, simplyPdfDocument.pageContentHeight)
        layout.draw(canvas)
        canvas.restore()
        simplyPdfDocument.addContentHeight(layout.height + BOTTOM_SPACING)
    }
}
