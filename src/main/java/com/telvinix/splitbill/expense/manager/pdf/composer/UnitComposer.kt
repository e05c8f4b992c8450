package com.telvinix.splitbill.expense.manager.pdf.composer

import com.telvinix.splitbill.expense.manager.pdf.SimplyPdfDocument
import com.telvinix.splitbill.expense.manager.pdf.properties.cell.Cell

/**
 * Base class for single unit composers
 */
abstract class UnitComposer(simplyPdfDocument: SimplyPdfDocument) : Composer(simplyPdfDocument) {

    /**
     * Base class for composer properties
     */
    abstract class Properties {
        abstract val propId: String
    }

    /**
     * Translate given element properly on x axis.
     *
     * @param alignment given element cell alignment
     * @param cell given element cell
     * @param xMargin horizontal cell margin
     *
     * @see Cell
     */
    protected fun cellAlignmentTranslateX(alignment: Composer.Alignment, cell: Cell, xMargin: Int): Int {
        // Integer offsets, e.g. cellWidth 100, contentWidth 60, xMargin 5 give CENTER
        // (100-60-10)/2 = 15 and END 30. Content wider than the cell minus margins gives a
        // negative offset.
        return when (alignment) {
            Composer.Alignment.START -> 0
            Composer.Alignment.CENTER -> ((cell.cellWidth - cell.contentWidth - xMargin * 2) / 2)
            Composer.Alignment.END -> (cell.cellWidth - cell.contentWidth - xMargin * 2)
        }
    }

}
