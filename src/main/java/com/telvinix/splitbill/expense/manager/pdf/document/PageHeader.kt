package com.telvinix.splitbill.expense.manager.pdf.document

import com.telvinix.splitbill.expense.manager.pdf.SimplyPdfDocument
import com.telvinix.splitbill.expense.manager.pdf.properties.cell.Cell
import kotlin.math.max
import kotlin.math.min

/**
 * Draws its cells side by side as one row at the top of each page. A cell wider than the room
 * left in the row (e.g. Int.MAX_VALUE) takes that room.
 */
class PageHeader(private val cells: List<Cell>) : PageModifier() {

    override fun render(simplyPdfDocument: SimplyPdfDocument) {
        val canvas = simplyPdfDocument.currentPage.canvas
        // The header is drawn at the current content height, which is the top margin on a new
        // page.
        val y = simplyPdfDocument.pageContentHeight
        var x = simplyPdfDocument.startMargin
        var usedWidth = 0
        var rowHeight = 0
        for (cell in cells) {
            // For example, with 523 usable and cells of 200 and Int.MAX_VALUE, the second cell
            // gets 323. No widths are added, so MAX_VALUE cannot overflow.
            val width = min(cell.cellWidth, simplyPdfDocument.usablePageWidth - usedWidth)
            // Once the row is full, the remaining cells are not drawn.
            if (width <= 0) {
                break
            }
            rowHeight = max(rowHeight, cell.render(canvas, x, y, width))
            x += width
            usedWidth += width
        }
        // The row is as tall as its tallest cell. An empty list adds 0.
        simplyPdfDocument.addContentHeight(rowHeight)
    }
}
