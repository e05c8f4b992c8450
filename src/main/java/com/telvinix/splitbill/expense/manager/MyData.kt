/*
 * Holds the app's expense categories as four parallel arrays in the same order, 19 entries each:
 * display name, icon drawable, dark color resource and light color resource. getColorPallete reads
 * those arrays by index to build a resolved color model for every category, so the arrays have to
 * stay in step. The remaining members are standalone helpers with no shared state: sharing text or
 * a file through the system chooser, hiding the soft keyboard, and three string constants.
 */
package com.telvinix.splitbill.expense.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.telvinix.splitbill.expense.manager.model.ColorShadeModel
import java.io.File

object MyData {
    /**
     * Builds one ColorShadeModel per category from the light color, the dark color and the name,
     * in that order. ContextCompat.getColor turns the resource IDs into ARGB ints for the given
     * context's theme. The nineteen add calls below match the nineteen entries in each array.
     * Because the arrays are public vars, assigning a shorter array to any of them makes this
     * method throw ArrayIndexOutOfBoundsException, and a longer one leaves the extra entries out.
     * Each call returns a new list.
     */
    @JvmStatic fun getColorPallete(context: Context): ArrayList<ColorShadeModel>
    {
        val colorShadeList = ArrayList<ColorShadeModel>()
        // One entry per category; the current list size is the index of the next category
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))
        colorShadeList.add(ColorShadeModel(ContextCompat.getColor(context, colorLightArray.get(colorShadeList.size)), ContextCompat.getColor(context, colorArray.get(colorShadeList.size)), nameArray.get(colorShadeList.size)))

        return colorShadeList
    }

    /**
     * Sends plain text through the system share chooser. The toast branch runs only when both
     * strings are blank after trimming, so one blank field is still shared: subject "  " with body
     * "" shows the toast, while subject "Trip" with body "" opens the chooser.
     */
    @JvmStatic fun shareData(context: Context, subject: String, shareBody: String)
    {
        if(shareBody.trim().isEmpty() && subject.trim().isEmpty())
        {
            Toast.makeText(context,"No Data available",Toast.LENGTH_SHORT).show()
        }
        else
        {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            // Wrapping the intent in createChooser shows the picker every time, so a remembered
            // default app is not used silently.
            context.startActivity(Intent.createChooser(sharingIntent, "Share Data.."))
        }
    }

    /**
     * Shares a single file through the chooser, and shows a toast instead when the path is blank.
     * The file is sent as a FileProvider content URI rather than a raw path. The authority string
     * must match a provider declared for this app whose configured paths include the file;
     * otherwise getUriForFile throws IllegalArgumentException.
     */
    @JvmStatic fun shareData(context: Context,path: String)
    {
        if(!path.trim().isEmpty())
        {
            // absolutePath resolves a relative path against the process working directory before
            // the File is rebuilt from it.
            val filePath = File(path).absolutePath
            val sharingIntent = Intent(Intent.ACTION_SEND)
            // The wildcard MIME type lets receiving apps appear in the chooser whatever the file's
            // format.
            sharingIntent.type = "*/*"
            sharingIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context, "com.telvinix.splitbill.expense.manager.provider", File(filePath))
            )
            context.startActivity(Intent.createChooser(sharingIntent, "Share"))
        }
        else
        {
            Toast.makeText(context,"No File available",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Category display names. Index i here is the same category as index i in drawableArray,
     * colorArray and colorLightArray, so any entry added, removed or reordered must be changed in
     * all four arrays.
     */
    @JvmField var nameArray = arrayOf<String>(
        "Food",
        "Travelling",
        "Ticket",
        "Grocery",
        "Shopping",
        "Medical",
        "Rent",
        "Cafe",
        "Bank",
        "Restaurant",
        "Sports",
        "Insurance",
        "Beauty Salon",
        "Dating",
        "Work",
        "School",
        "Entertainment",
        "Miscellaneous",
        "Other",
    )

    /**
     * Icon drawable resource for each category, in nameArray order.
     */
    @JvmField var drawableArray = arrayOf<Int>(
        R.drawable.food,
        R.drawable.travelling,
        R.drawable.ticket,
        R.drawable.grocery,
        R.drawable.shopping,
        R.drawable.medical,
        R.drawable.rent,
        R.drawable.cafe,
        R.drawable.bank,
        R.drawable.restaurant,
        R.drawable.sports,
        R.drawable.insurance,
        R.drawable.beauty_salon,
        R.drawable.dating,
        R.drawable.work,
        R.drawable.school,
        R.drawable.entertainment,
        R.drawable.miscellaneous,
        R.drawable.other,
    )

    /**
     * Dark color resource IDs in nameArray order, passed as the second ColorShadeModel argument.
     * These are resource IDs, not color values, and only become ARGB ints through
     * ContextCompat.getColor.
     */
    @JvmField var colorArray = arrayOf<Int>(
        R.color.food_dark_color,
        R.color.travelling_dark_color,
        R.color.ticket_dark_color,
        R.color.grocery_dark_color,
        R.color.shopping_dark_color,
        R.color.medical_dark_color,
        R.color.rent_dark_color,
        R.color.cafe_dark_color,
        R.color.bank_dark_color,
        R.color.restaurant_dark_color,
        R.color.sports_dark_color,
        R.color.insurance_dark_color,
        R.color.beauty_salon_dark_color,
        R.color.dating_dark_color,
        R.color.work_dark_color,
        R.color.school_dark_color,
        R.color.entertainment_dark_color,
        R.color.miscellaneous_dark_color,
        R.color.other_dark_color,
    )

    /**
     * Light color resource IDs in nameArray order, passed as the first ColorShadeModel argument.
     */
    @JvmField var colorLightArray = arrayOf<Int>(
        R.color.food_light_color,
        R.color.travelling_light_color,
        R.color.ticket_light_color,
        R.color.grocery_light_color,
        R.color.shopping_light_color,
        R.color.medical_light_color,
        R.color.rent_light_color,
        R.color.cafe_light_color,
        R.color.bank_light_color,
        R.color.restaurant_light_color,
        R.color.sports_light_color,
        R.color.insurance_light_color,
        R.color.beauty_salon_light_color,
        R.color.dating_light_color,
        R.color.work_light_color,
        R.color.school_light_color,
        R.color.entertainment_light_color,
        R.color.miscellaneous_light_color,
        R.color.other_light_color,
    )

    /**
     * Hides the soft keyboard using the window token of the activity's focused view. If no view
     * has focus, the call does nothing.
     */
    @JvmStatic fun closeKeyBoard(activity: Activity)
    {
        val view = activity.currentFocus
        if (view != null)
        {
            val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Plain mutable strings exposed to Java as static fields; nothing in this object reads them.
     */
    @JvmField var SHARED_PREFERENCES_NAME = "com.telvinix.splitbill.expense.manager"
    @JvmField var SELECT_TYPE = "select_category_type"
    @JvmField var SPINNER_POSITION = "spinner_position"

}
