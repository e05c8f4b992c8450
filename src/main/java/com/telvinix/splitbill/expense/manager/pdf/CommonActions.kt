/*
 * Base for classes that write a report to a PDF file and then open it in PDFViewerActivity. A
 * subclass first calls createSimplyPdfDocument or createSimplyPdfDocument2, which picks a
 * timestamped file under the app's History folder and sets up A4 portrait pages with a centered
 * title and a colored rule beneath it. Both the document and its path are stored in fields. The
 * subclass then adds its own content to simplyPdfDocument and calls finishDoc. finishDoc finishes
 * the document on a background thread and, only if that succeeds, passes the stored path to
 * onNextClicked on the main thread.
 */
package com.telvinix.splitbill.expense.manager.pdf

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.print.PrintAttributes
import android.text.Layout
import android.util.Log
import com.telvinix.splitbill.expense.manager.R
import com.telvinix.splitbill.expense.manager.pdf.document.DocumentInfo
import com.telvinix.splitbill.expense.manager.pdf.document.Margin
import com.telvinix.splitbill.expense.manager.pdf.document.PageHeader
import com.telvinix.splitbill.expense.manager.pdf.document.PageModifier
import com.telvinix.splitbill.expense.manager.pdf.properties.TextProperties
import com.telvinix.splitbill.expense.manager.pdf.properties.cell.Cell
import com.telvinix.splitbill.expense.manager.pdf.properties.cell.TextCell
import com.telvinix.splitbill.expense.manager.pdf.view.PDFViewerActivity
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CommonActions(
    protected val context: Context
) {

    /**
     * Path chosen by the most recent create call. It is null until one runs and is replaced by
     * each later call.
     */
    var storeFilepathName: File? = null

    // Draws a thin line under the page header
    protected inner class HeaderLinePageModifier : PageModifier() {
        /**
         * Draws a band one pixel high from startMargin to usablePageWidth plus endMargin, at the
         * current pageContentHeight, so it sits right under whatever has been laid out on the page
         * so far. It then adds that one pixel to the content height and calls
         * insertEmptySpace(25), so later content starts below the rule rather than on it.
         */
        override fun render(simplyPdfDocument: SimplyPdfDocument) {
            val rectF = RectF(
                simplyPdfDocument.startMargin, simplyPdfDocument.pageContentHeight,
                simplyPdfDocument.usablePageWidth + simplyPdfDocument.endMargin,
                simplyPdfDocument.pageContentHeight + 1
            )

            val page = simplyPdfDocument.currentPage
            val canvas = page.canvas
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.parseColor("#39C2AA")
            canvas.drawRect(rectF, paint)

            simplyPdfDocument.addContentHeight(rectF.height().toInt())
            simplyPdfDocument.insertEmptySpace(25)
        }
    }

    /**
     * Declared lateinit, so reading it before a create method has run throws
     * UninitializedPropertyAccessException; finishDoc depends on that earlier call.
     */
    protected lateinit var simplyPdfDocument: SimplyPdfDocument

    protected fun createSimplyPdfDocument() {

        // Output goes to <historyPath>/PDF and is named by the current time in milliseconds. For
        // example, 123 gives …/History/PDF/123.pdf, because java.io.File collapses the doubled
        // separator built below.
        val mediaStorageDir = File(historyPath(context).path + File.separator + "PDF")
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        }
        val timeStamp = System.currentTimeMillis()
        storeFilepathName = File(mediaStorageDir.path + File.separator + "/" + timeStamp + ".pdf")
        Log.d("pathh:","$storeFilepathName")
        val simplyPdfDocumentBuilder = SimplyPdf.with(context, storeFilepathName!!)
            .firstPageBackgroundColor(
                Color.parseColor("#FBFBFB")
            )
            .colorMode(DocumentInfo.ColorMode.COLOR)
            .paperSize(PrintAttributes.MediaSize.ISO_A4)
            .margin(Margin(0, 0, 0, 50))
            .paperOrientation(DocumentInfo.Orientation.PORTRAIT)



        // The header holds one centered, size-28, black title cell. It is given to the builder
        // before HeaderLinePageModifier, so the rule is registered after the title.
        val headerCellList: MutableList<Cell> = LinkedList()
        val textProperties = TextProperties()
        textProperties.textSize = 28
        textProperties.alignment = Layout.Alignment.ALIGN_CENTER
        textProperties.textColor = "#000000"
        headerCellList.add(
            TextCell(
                "Expense Bill",
                textProperties,
                Int.MAX_VALUE
            )
        )
        val header = PageHeader(
            headerCellList
        )
        // Assigning the built document replaces any document from an earlier create call, and this
        // code does not finish the earlier one.
        simplyPdfDocument = simplyPdfDocumentBuilder
            .pageModifier(header)
            .pageModifier(HeaderLinePageModifier())
            .build()


    }

    /**
     * Same setup as createSimplyPdfDocument, except that the file goes under
     * <historyPath>/PDF_FILE and the title reads "Split Expense Bill". Page settings changed in
     * one method need the same change in the other.
     */
    protected fun createSimplyPdfDocument2() {

        val mediaStorageDir = File(historyPath(context).path + File.separator + "PDF_FILE")
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        }
        val timeStamp = System.currentTimeMillis()
        storeFilepathName = File(mediaStorageDir.path + File.separator + "/" + timeStamp + ".pdf")
        Log.d("pathh:","$storeFilepathName")
        val simplyPdfDocumentBuilder = SimplyPdf.with(context, storeFilepathName!!)
            .firstPageBackgroundColor(
                Color.parseColor("#FBFBFB")
            )
            .colorMode(DocumentInfo.ColorMode.COLOR)
            .paperSize(PrintAttributes.MediaSize.ISO_A4)
            .margin(Margin(0, 0, 0, 50))
            .paperOrientation(DocumentInfo.Orientation.PORTRAIT)



        val headerCellList: MutableList<Cell> = LinkedList()
        val textProperties = TextProperties()
        textProperties.textSize = 28
        textProperties.alignment = Layout.Alignment.ALIGN_CENTER
        textProperties.textColor = "#000000"
        headerCellList.add(
            TextCell(
                "Split Expense Bill",
                textProperties,
                Int.MAX_VALUE
            )
        )
        val header = PageHeader(
            headerCellList
        )
        simplyPdfDocument = simplyPdfDocumentBuilder
            .pageModifier(header)
            .pageModifier(HeaderLinePageModifier())
            .build()


    }


    /**
     * finish() runs on Dispatchers.IO, keeping file writing off the main thread. The viewer is
     * started on Main only when finish() returns true; a false result shows nothing.
     * storeFilepathName is read only after finish completes, so a create call made in between
     * would open the newer path.
     */
    protected fun finishDoc() {
        CoroutineScope(Dispatchers.IO).launch {
            val isSuccess = simplyPdfDocument.finish()
            withContext(Dispatchers.Main) {
                if (isSuccess) {
                    onNextClicked(storeFilepathName, context)
                }
            }
        }
    }

    open fun historyPath(context: Context): File {
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! turns
        // that into a NullPointerException. Otherwise the result is <app-specific external
        // dir>/<app_name>/History, created if it is missing.
        var dir = context.getExternalFilesDir(context.getString(R.string.app_name))!!
        dir = File(dir.absolutePath + File.separator + "History")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    protected open fun onNextClicked(savedPDFFile: File?, context: Context) {
        val pdfFileUri = Uri.fromFile(savedPDFFile)

        val intent = Intent(context, PDFViewerActivity::class.java)
        intent.putExtra(PDFViewerActivity.PDF_FILE_URI, pdfFileUri)
        context.startActivity(intent)
    }
}
