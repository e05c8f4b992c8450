package com.telvinix.splitbill.expense.manager.pdf.document

import android.print.PrintAttributes

/**
 * Page settings of a document, set through [com.telvinix.splitbill.expense.manager.pdf.SimplyPdf.Builder].
 */
class DocumentInfo {

    /**
     * A4 is used when the builder is given no size.
     */
    var paperSize: PrintAttributes.MediaSize = PrintAttributes.MediaSize.ISO_A4

    /**
     * The margins default to zero, so content can reach the page edges.
     */
    var margin = Margin(0, 0, 0, 0)

    /**
     * Recorded with the settings; pages are drawn in colour.
     */
    var colorMode = ColorMode.COLOR

    var orientation = Orientation.PORTRAIT

    enum class ColorMode { COLOR }

    /**
     * Each value needs a branch in the when of SimplyPdfDocument's init, which must cover them
     * all.
     */
    enum class Orientation { PORTRAIT }
}
