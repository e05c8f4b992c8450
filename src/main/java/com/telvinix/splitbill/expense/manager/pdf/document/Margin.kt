package com.telvinix.splitbill.expense.manager.pdf.document

/**
 * Page margins in PDF points, in the order of View.setPaddingRelative: start, top, end, bottom.
 */
class Margin(val start: Int, val top: Int, val end: Int, val bottom: Int)
