/*
 * Renders a group expense summary as a PDF during construction: init creates the document, writes
 * a centred bold group-name heading and five label/value pairs, then finishes it. One
 * TextProperties instance is reused and changed between writes, so each setting carries into the
 * later ones. Unlike the split summary, labels and values keep the bold default typeface at size
 * 20, since only alignment and color are changed after the heading.
 */
package com.telvinix.splitbill.expense.manager.pdf.composer

import android.content.Context
import android.graphics.Typeface
import android.text.Layout

import com.telvinix.splitbill.expense.manager.pdf.CommonActions
import com.telvinix.splitbill.expense.manager.pdf.properties.TextProperties

/**
 * Writes a group expense summary into a PDF document.
 */

class TestTextComposer(context:Context, grpName:String, name:String, desc:String, totAmt:String, size:Int, pay:String) : CommonActions(context)
{

    /**
     * Document creation must come before the writes and finishDoc must follow them, and all of it
     * runs inside the constructor.
     */
    init
    {
        createSimplyPdfDocument() // This function creates the instance of SimplyPdfDocument class.
        testTextComposer(grpName, name, desc, totAmt, size, pay)
        finishDoc()
    }

    private fun testTextComposer(grpName:String, name:String, desc:String, totAmt:String, size:Int, pay:String)
    {

        // Setting the text properties. For ex: Text Color, Alignment, Typeface, Text Size.
        val properties  = TextProperties().apply {
            textColor   = "#000000" // Black Color
            alignment   = Layout.Alignment.ALIGN_CENTER // Center of page.
            typeface    = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize    = 20
        }

        // The heading is preceded by an 18-unit space, and its text is "Group Name: " joined
        // directly to grpName, with no separator beyond the colon and space.
        simplyPdfDocument.insertEmptySpace(18)
        simplyPdfDocument.text.write("Group Name: "+grpName, properties)
        simplyPdfDocument.insertEmptySpace(18)

        properties.apply {
            alignment   = Layout.Alignment.ALIGN_NORMAL
            textColor   = "#000000"
        }

        simplyPdfDocument.text.write("Expense Name",properties)
        simplyPdfDocument.insertEmptySpace(10)

        properties.textColor   = "#8B8B8B" // Gray Color
        simplyPdfDocument.text.write(name,properties)
        simplyPdfDocument.insertEmptySpace(20)

        properties.textColor   = "#000000"
        simplyPdfDocument.text.write("Expense Desc",properties)
        simplyPdfDocument.insertEmptySpace(10)
        properties.textColor   = "#8B8B8B" // Gray Color
        simplyPdfDocument.text.write(desc,properties)
        simplyPdfDocument.insertEmptySpace(20)

        properties.textColor   = "#000000"
        simplyPdfDocument.text.write("Expense Total Amount",properties)
        simplyPdfDocument.insertEmptySpace(10)
        properties.textColor   = "#8B8B8B" // Gray Color
        simplyPdfDocument.text.write(totAmt,properties)
        simplyPdfDocument.insertEmptySpace(20)

        properties.textColor   = "#000000"
        simplyPdfDocument.text.write("Total Member",properties)
        simplyPdfDocument.insertEmptySpace(10)
        properties.textColor   = "#8B8B8B" // Gray Color
        // size is the only Int parameter and is turned into its decimal text here, so for example
        // 4 prints as "4".
        simplyPdfDocument.text.write(size.toString(),properties)
        simplyPdfDocument.insertEmptySpace(20)

        properties.textColor   = "#000000"
        simplyPdfDocument.text.write("Each Person Has to Pay",properties)
        simplyPdfDocument.insertEmptySpace(10)
        properties.textColor   = "#8B8B8B" // Gray Color
        simplyPdfDocument.text.write(pay,properties)
        simplyPdfDocument.insertEmptySpace(20)

    }
}
