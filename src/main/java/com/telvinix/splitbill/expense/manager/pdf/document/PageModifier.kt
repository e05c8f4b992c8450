package com.telvinix.splitbill.expense.manager.pdf.document

import com.telvinix.splitbill.expense.manager.pdf.SimplyPdfDocument

/**
 * Drawn on every page when it starts, before its content, in the order the modifiers were added.
 */
abstract class PageModifier {

    /**
     * Draws on [SimplyPdfDocument.currentPage] at [SimplyPdfDocument.pageContentHeight] and adds
     * the height it used.
     */
    abstract fun render(simplyPdfDocument: SimplyPdfDocument)
}
