/*
 * Lays out and draws one string for a table row with Android's text layout, wrapping it to the
 * width passed in at draw time.
 */
package com.telvinix.splitbill.expense.manager.pdf.properties.cell

import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import com.telvinix.splitbill.expense.manager.pdf.properties.TextProperties
import kotlin.math.ceil
import kotlin.math.min

/**
 * A cell holding text written with the given properties.
 */
class TextCell(
    private val text: String,
    private val properties: TextProperties,
    width: Int
) : Cell(width) {

    /**
     * The text's unwrapped width is rounded up and capped at the cell width; for example, 57.2
     * points of text in a 50-point cell gives 50.
     */
    override val contentWidth: Int
        get() = min(cellWidth, ceil(Layout.getDesiredWidth(text, properties.textPaint())).toInt())

    override fun render(canvas: Canvas, x: Float, y: Float, width: Int): Int {
        val layout = StaticLayout.Builder
            .obtain(text, 0, text.length, properties.textPaint(), width)
            .setAlignment(properties.alignment)
            .build()
        // Restoring undoes the translate, so later drawing on the canvas keeps its own
        // coordinates.
        canvas.save()
        canvas.translate(x, y)
        layout.draw(canvas)
        canvas.restore()
        return layout.height
    }
}
