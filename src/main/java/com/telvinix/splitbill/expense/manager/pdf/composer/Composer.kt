package com.telvinix.splitbill.expense.manager.pdf.composer

import com.telvinix.splitbill.expense.manager.pdf.SimplyPdfDocument

/**
 * Default spacing
 */
internal const val DEFAULT_SPACING = 5

/**
 * Base class for classes like [TextComposer], [GroupComposer] and [UnitComposer]
 */
abstract class Composer(val simplyPdfDocument: SimplyPdfDocument) {

    /**
     * Possible element alignment
     */
    enum class Alignment {START, CENTER, END}

}
