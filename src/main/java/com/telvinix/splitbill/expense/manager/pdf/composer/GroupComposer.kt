package com.telvinix.splitbill.expense.manager.pdf.composer

import com.telvinix.splitbill.expense.manager.pdf.SimplyPdfDocument

/**
 * Base class for group composers
 */
abstract class GroupComposer(simplyPdfDocument: SimplyPdfDocument) : Composer(simplyPdfDocument) {

    /**
     * Resolve cell width for given row width percent. It is recommended to set width in increments of 10
     * to ensure proper column fitting
     *
     */
    fun resolveCellWidth(widthPercent: Int): Int {
        // The asked share of usablePageWidth: 25 gives a quarter, 40 two fifths.
        return simplyPdfDocument.usablePageWidth * widthPercent / 100
    }

}
