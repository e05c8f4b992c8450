package com.telvinix.splitbill.expense.manager.pdf.properties.cell

import android.graphics.Canvas

/**
 * One cell of a row, [cellWidth] points wide.
 */
abstract class Cell(val cellWidth: Int) {

    /**
     * Width the content takes within the cell.
     */
    abstract val contentWidth: Int

    /**
     * Draws the content with its top left at ([x], [y]) within [width] points and returns the
     * height it took.
     */
    abstract fun render(canvas: Canvas, x: Float, y: Float, width: Int): Int
}
