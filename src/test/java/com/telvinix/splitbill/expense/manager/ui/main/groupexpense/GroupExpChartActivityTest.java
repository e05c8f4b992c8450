package com.telvinix.splitbill.expense.manager.ui.main.groupexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.StartApp;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.database.TipNSplitDatabase;
import com.telvinix.splitbill.expense.manager.model.ExpenseModel;
import com.telvinix.splitbill.expense.manager.model.GroupExpenseModel;
import com.telvinix.splitbill.expense.manager.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

public class GroupExpChartActivityTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Groups Trip (Food 300 + 100, Travelling 500) and Home (Rent 1000, Grocery 250). */
    private GroupExpChartActivity openChart() {
        TipNSplitDatabase db = TipNSplitDatabase.getInstance(app);
        for (String name : new String[]{"Trip", "Home"}) {
            GroupExpenseModel group = new GroupExpenseModel();
            group.setGroup_name(name);
            group.setCreated_date("01/01/2024");
            db.groupExpenseDao().insertGroupExpense(group);
        }
        addExpense(db, 1, "Food", "300");
        addExpense(db, 1, "Travelling", "500");
        addExpense(db, 1, "Food", "100");
        addExpense(db, 2, "Rent", "1000");
        addExpense(db, 2, "Grocery", "250");
        MainActivity home = start(MainActivity.class);
        GroupExpenseActivity menu = start(GroupExpenseActivity.class, tap(home.findViewById(R.id.sv_grp_exp)));
        return start(GroupExpChartActivity.class, tap(menu.findViewById(R.id.rel_grp_exp_chart)));
    }

    private static void addExpense(TipNSplitDatabase db, int group, String category, String amount) {
        ExpenseModel expense = new ExpenseModel();
        expense.setGroup_id(group);
        expense.setExp_category(category);
        expense.setExp_amt(amount);
        expense.setExp_desc(category);
        db.splitExpenseDao().insertExp(expense);
    }

    @Test
    public void showsAllGroupsByCategoryAndSwitchesToOneGroup() throws Exception {
        GroupExpChartActivity chart = openChart();
        StartApp.saveScreen(chart, new File("target/group-exp-chart.png"));
        RecyclerView chips = chart.findViewById(R.id.rv_list);
        assertEquals("All Data", text(chips, 0, R.id.tv_name));
        assertEquals("Trip", text(chips, 1, R.id.tv_name));
        assertEquals("Home", text(chips, 2, R.id.tv_name));

        // slices in the SQL's category order from 3 o'clock: Food 400, Grocery 250, Rent 1000, Travelling 500 of 2150
        PieChart pie = chart.findViewById(R.id.chart1);
        assertEquals(colour(R.color.food_dark_color), colourAt(pie, 30));
        assertEquals(colour(R.color.grocery_dark_color), colourAt(pie, 88));
        assertEquals(colour(R.color.rent_dark_color), colourAt(pie, 190));
        assertEquals(colour(R.color.travelling_dark_color), colourAt(pie, 320));
        assertEquals("Group\nExpense\nChart", ReflectionHelpers.getField(pie, "centerText").toString());

        RecyclerView percents = chart.findViewById(R.id.rv_cat_list);
        assertEquals(4, percents.getAdapter().getItemCount());
        assertEquals("Rent", text(percents, 0, R.id.tv_cat_name));
        assertEquals("46.5", text(percents, 0, R.id.tv_per));
        assertEquals("Grocery", text(percents, 3, R.id.tv_cat_name));
        assertEquals("11.6", text(percents, 3, R.id.tv_per));

        RecyclerView totals = chart.findViewById(R.id.rv_category_list);
        assertEquals(19, totals.getAdapter().getItemCount());
        assertEquals("Rent", text(totals, 0, R.id.textViewName));
        assertEquals("₹ 1000/ ₹ 2150.0", text(totals, 0, R.id.tv_total_amt));
        ProgressBar bar = totals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rounded_progress_bar);
        assertEquals(2150, bar.getMax());
        assertEquals(1000, bar.getProgress());

        tap(chips.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(colour(R.color.food_dark_color), colourAt(pie, 80));
        assertEquals(colour(R.color.travelling_dark_color), colourAt(pie, 260));
        assertEquals(2, percents.getAdapter().getItemCount());
        assertEquals("Travelling", text(percents, 0, R.id.tv_cat_name));
        assertEquals("55.6", text(percents, 0, R.id.tv_per));
        assertEquals("₹ 500/ ₹ 900.0", text(totals, 0, R.id.tv_total_amt));
        TextView chosen = chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        TextView other = chips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals(colour(R.color.white), chosen.getCurrentTextColor());
        assertEquals(colour(R.color.txt_color), other.getCurrentTextColor());
        StartApp.saveScreen(chart, new File("target/group-exp-chart-trip.png"));
    }

    @Test
    public void tappingASliceReachesOnValueSelected() {
        GroupExpChartActivity chart = openChart();
        PieChart pie = chart.findViewById(R.id.chart1);
        assertSame(chart, ReflectionHelpers.getField(pie, "listener"));
        Entry[] selected = new Entry[1];
        pie.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                selected[0] = e;
            }

            @Override
            public void onNothingSelected() {
            }
        });
        tapAt(pie, 190, 0.8f);
        assertEquals(1000f, selected[0].getY(), 0.01f);
    }

    private int colour(int res) {
        return ContextCompat.getColor(app, res);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Point of the pie at the angle (degrees clockwise from 3 o'clock) and fraction of its radius. */
    private static float[] point(PieChart pie, double angle, float fraction) {
        float density = pie.getResources().getDisplayMetrics().density;
        float left = 5 * density, top = 10 * density;
        float right = pie.getWidth() - 5 * density, bottom = pie.getHeight() - 5 * density;
        float radius = Math.min(right - left, bottom - top) / 2f * fraction;
        return new float[]{(left + right) / 2f + radius * (float) Math.cos(Math.toRadians(angle)),
                (top + bottom) / 2f + radius * (float) Math.sin(Math.toRadians(angle))};
    }

    private static int colourAt(PieChart pie, double angle) {
        Bitmap bitmap = Bitmap.createBitmap(pie.getWidth(), pie.getHeight(), Bitmap.Config.ARGB_8888);
        pie.draw(new Canvas(bitmap));
        float[] p = point(pie, angle, 0.8f);
        return bitmap.getPixel((int) p[0], (int) p[1]);
    }

    private static void tapAt(PieChart pie, double angle, float fraction) {
        float[] p = point(pie, angle, fraction);
        long now = SystemClock.uptimeMillis();
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, p[0], p[1], 0));
    }

}
