/*
 * Renders a split expense summary as a PDF as soon as the object is constructed: the init block
 * creates the document, writes a centred bold title followed by five label/value pairs, then
 * finishes the document. All writing goes through one TextProperties instance that is changed
 * between calls, so every setting stays in force until it is overwritten. The five values are
 * written exactly as passed, with no formatting or parsing.
 */
package com.telvinix.splitbill.expense.manager.pdf.composer

import android.content.Context
import android.graphics.Typeface
import android.text.Layout

import androidx.core.content.res.ResourcesCompat

import com.telvinix.splitbill.expense.manager.R
import com.telvinix.splitbill.expense.manager.pdf.CommonActions
import com.telvinix.splitbill.expense.manager.pdf.properties.TextProperties

/**
 * Writes a split expense summary into a PDF document.
 */

class SplitBillTextComposer(context:Context, amount:String, tipPercentage:String, totAmt:String, numOfPeople:String, perPersonAmt:String) : CommonActions(context)
{

    /**
     * The order is required: the document must exist before any text is written, and finishDoc
     * runs only after the last value, so all of the work happens inside the constructor.
     */
    init
    {
        createSimplyPdfDocument2() // This function creates the instance of SimplyPdfDocument class.
        splitBillTextComposer(amount, tipPercentage, totAmt, numOfPeople, perPersonAmt)
        finishDoc()
    }

    /**
     * Each field follows the same pattern: a black label, a 10-unit space, the gray value, then a
     * 20-unit space before the next label. Each write also moves the content height down by the
     * laid-out text height plus BOTTOM_SPACING, and starts a new page when the text would not fit
     * above the bottom margin.
     */
    private fun splitBillTextComposer(amount:String, tipPercentage:String, totAmt:String, numOfPeople:String, perPersonAmt:String)
    {

        // Setting the text properties. For ex: Text Color, Alignment, Typeface, Text Size.
        val properties  = TextProperties().apply {
            textColor   = "#000000" // Black Color
            alignment   = Layout.Alignment.ALIGN_CENTER // Center of page.
            typeface    = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize    = 20
        }
        // Writing the title in the above properties format.
        simplyPdfDocument.text.write("Split Expense", properties)

        simplyPdfDocument.insertEmptySpace(18)
        // Similar to above.
        properties.apply {
            // From here on, labels and values stay left-aligned at size 25 in the bundled bold
            // font, because only textColor changes for the rest of the method.
            alignment   = Layout.Alignment.ALIGN_NORMAL
            textColor   = "#000000"
            typeface    = ResourcesCompat.getFont(context,R.font.bold)
            textSize    = 25
            textColor   = "#000000"
        }
        simplyPdfDocument.text.write("Expense Amount",properties)

        simplyPdfDocument.insertEmptySpace(10)
        properties.textColor   = "#8B8B8B" // Gray Color
        simplyPdfDocument.text.write(amount,properties)
        simplyPdfDocument.insertEmptySpace(20)

        properties.textColor   = "#000000"
        simplyPdfDocument.text.write("Tip Percentage",properties)
        simplyPdfDocument.insertEmptySpace(10)
        properties.textColor   = "#8B8B8B" // Gray Color
        simplyPdfDocument.text.write(tipPercentage,properties)
        simplyPdfDocument.insertEmptySpace(20)

        properties.textColor   = "#000000"
        simplyPdfDocument.text.write("Expense Total Amount",properties)
        simplyPdfDocument.insertEmptySpace(10)
        properties.textColor   = "#8B8B8B" // Gray Color
        simplyPdfDocument.text.write(totAmt,properties)
        simplyPdfDocument.insertEmptySpace(20)

        properties.textColor   = "#000000"
        simplyPdfDocument.text.write("No. Of People",properties)
        simplyPdfDocument.insertEmptySpace(10)
        properties.textColor   = "#8B8B8B" // Gray Color
        simplyPdfDocument.text.write(numOfPeople,properties)
        simplyPdfDocument.insertEmptySpace(20)

        properties.textColor   = "#000000"
        simplyPdfDocument.text.write("Each Person Pays",properties)
        simplyPdfDocument.insertEmptySpace(10)
        properties.textColor   = "#8B8B8B" // Gray Color
        simplyPdfDocument.text.write(perPersonAmt,properties)
        simplyPdfDocument.insertEmptySpace(20)

    }
}
