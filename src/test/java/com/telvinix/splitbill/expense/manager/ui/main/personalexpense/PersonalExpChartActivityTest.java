package com.telvinix.splitbill.expense.manager.ui.main.personalexpense;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.StartApp;
import com.telvinix.splitbill.expense.manager.MyData;
import com.telvinix.splitbill.expense.manager.MySharedPreference;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;
import com.telvinix.splitbill.expense.manager.model.PersonalExpModel;
import com.telvinix.splitbill.expense.manager.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

public class PersonalExpChartActivityTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void filtersByTypeAndSavesTheChoice() throws Exception {
        TipNSplitDatabase db = TipNSplitDatabase.getInstance(app);
        addExpense(db, "Personal", "Food", 100);
        addExpense(db, "Personal", "Shopping", 300);
        addExpense(db, "Group", "Food", 50);
        addExpense(db, "Group", "Cafe", 150);
        MainActivity home = start(MainActivity.class);
        PersonalExpenseActivity menu = start(PersonalExpenseActivity.class, tap(home.findViewById(R.id.sv_prsnl_exp)));
        PersonalExpChartActivity chart = start(PersonalExpChartActivity.class, tap(menu.findViewById(R.id.rel_prsnl_exp_chart)));
        StartApp.saveScreen(chart, new File("target/personal-exp-chart.png"));

        RecyclerView chips = chart.findViewById(R.id.rv_list);
        assertEquals("Both Data", text(chips, 0, R.id.tv_name));
        assertEquals("Personal", text(chips, 1, R.id.tv_name));
        assertEquals("Group", text(chips, 2, R.id.tv_name));
        // both types, slices from 3 o'clock: Cafe 150, Food 150, Shopping 300 of 600
        PieChart pie = chart.findViewById(R.id.chart1);
        assertEquals(colour(R.color.cafe_dark_color), colourAt(pie, 45));
        assertEquals(colour(R.color.food_dark_color), colourAt(pie, 135));
        assertEquals(colour(R.color.shopping_dark_color), colourAt(pie, 270));
        assertEquals("Personal\nExpense\nChart", ReflectionHelpers.getField(pie, "centerText").toString());
        RecyclerView percents = chart.findViewById(R.id.rv_cat_list);
        assertEquals("Shopping", text(percents, 0, R.id.tv_cat_name));
        assertEquals("50.0", text(percents, 0, R.id.tv_per));
        RecyclerView totals = chart.findViewById(R.id.rv_category_list);
        assertEquals("Shopping", text(totals, 0, R.id.textViewName));
        assertEquals("₹ 300/ ₹ 600.0", text(totals, 0, R.id.tv_total_amt));

        // Group only: Cafe 150, Food 50 of 200
        tap(chips.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("Group", app.getSharedPreferences(MyData.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(MyData.SELECT_TYPE, null));
        assertEquals(colour(R.color.cafe_dark_color), colourAt(pie, 200));
        assertEquals(colour(R.color.food_dark_color), colourAt(pie, 315));
        assertEquals(2, percents.getAdapter().getItemCount());
        assertEquals("Cafe", text(percents, 0, R.id.tv_cat_name));
        assertEquals("75.0", text(percents, 0, R.id.tv_per));
        assertEquals("₹ 150/ ₹ 200.0", text(totals, 0, R.id.tv_total_amt));
        TextView chosen = chips.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name);
        assertEquals(colour(R.color.white), chosen.getCurrentTextColor());
        StartApp.saveScreen(chart, new File("target/personal-exp-chart-group.png"));
    }

    private static void addExpense(TipNSplitDatabase db, String type, String category, float amount) {
        PersonalExpModel expense = new PersonalExpModel();
        expense.setPer_exp_type(type);
        expense.setPer_exp_category(category);
        expense.setPer_exp_amt(amount);
        expense.setPer_exp_desc(category);
        db.personalExpDao().insertMember(expense);
    }

    private int colour(int res) {
        return ContextCompat.getColor(app, res);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Colour of the ring at the angle (degrees clockwise from 3 o'clock), 80% out from the centre. */
    private static int colourAt(PieChart pie, double angle) {
        Bitmap bitmap = Bitmap.createBitmap(pie.getWidth(), pie.getHeight(), Bitmap.Config.ARGB_8888);
        pie.draw(new Canvas(bitmap));
        float density = pie.getResources().getDisplayMetrics().density;
        float left = 5 * density, top = 10 * density;
        float right = pie.getWidth() - 5 * density, bottom = pie.getHeight() - 5 * density;
        float radius = Math.min(right - left, bottom - top) / 2f * 0.8f;
        return bitmap.getPixel((int) ((left + right) / 2f + radius * Math.cos(Math.toRadians(angle))),
                (int) ((top + bottom) / 2f + radius * Math.sin(Math.toRadians(angle))));
    }

}
