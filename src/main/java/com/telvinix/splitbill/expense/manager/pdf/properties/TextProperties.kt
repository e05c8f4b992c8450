package com.telvinix.splitbill.expense.manager.pdf.properties

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.TextPaint

/**
 * How text is written: size in PDF points, colour as "#RRGGBB", alignment within the width it is
 * laid out in, and typeface (null for the default).
 */
class TextProperties {

    var textSize = 12

    var textColor = "#000000"

    var alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL

    var typeface: Typeface? = null

    /**
     * A paint with these properties, as they are at the time of the call.
     */
    internal fun textPaint(): TextPaint {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = textSize.toFloat()
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read, so
        // a bad textColor fails here, when a paint is built, and not when it is set.
        paint.color = Color.parseColor(textColor)
        paint.typeface = typeface
        return paint
    }
}
