/*
 * Robolectric tests of the group expense chart, reached as a user would: home, the group menu,
 * then its chart entry. chartEntry stores two groups of expenses through GroupFixture before any
 * screen opens. One test reads the pie's colours at fixed angles, the percentage list and the
 * category totals, first for all groups and again for one group. The other uses Probe to show that
 * a touch on a slice reaches onValueSelected.
 */
package com.telvinix.splitbill.expense.manager.ui.main.groupexpense;

import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.expense;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.group;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.StartApp;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class GroupExpChartActivityTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    /** The chart screen, noting the slice a tap reports to it. */
    public static class Probe extends GroupExpChartActivity {
        /**
         * Holds the entry from the latest onValueSelected call, and stays null until a slice is
         * tapped.
         */
        Entry selected;

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            selected = e;
            // Passes the tap on, so the screen's own selection handling still runs.
            super.onValueSelected(e, h);
        }
    }

    /** Groups Trip (Food 300 + 100, Travelling 500) and Home (Rent 1000, Grocery 250); the menu's chart entry. */
    private static Intent chartEntry() {
        int trip = group("Trip");
        int home = group("Home");
        expense(trip, "Food", "Lunch", "300");
        expense(trip, "Travelling", "Bus", "500");
        expense(trip, "Food", "Dinner", "100");
        expense(home, "Rent", "May", "1000");
        expense(home, "Grocery", "Milk", "250");
        // tap returns the Intent that the view's click started, and start then launches it. Here
        // that gives the group menu, and the line below gives the chart.
        GroupExpenseActivity menu = start(GroupExpenseActivity.class, tap(start(MainActivity.class).findViewById(R.id.sv_grp_exp)));
        return tap(menu.findViewById(R.id.rel_grp_exp_chart));
    }

    @Test
    public void showsAllGroupsByCategoryAndSwitchesToOneGroup() throws Exception {
        GroupExpChartActivity chart = start(GroupExpChartActivity.class, chartEntry());
        StartApp.saveScreen(chart, new File("target/group-exp-chart.png"));
        RecyclerView chips = chart.findViewById(R.id.rv_list);
        assertEquals("All Data", text(row(chips, 0), R.id.tv_name));
        assertEquals("Trip", text(row(chips, 1), R.id.tv_name));
        assertEquals("Home", text(row(chips, 2), R.id.tv_name));

        // slices in the SQL's category order from 3 o'clock: Food 400, Grocery 250, Rent 1000, Travelling 500 of 2150
        View pie = chart.findViewById(R.id.chart1);
        // Food 400/2150 spans 0 to 67 degrees, Grocery 250 spans 67 to 109, Rent 1000 spans 109 to
        // 276 and Travelling 500 spans 276 to 360. Each probe angle therefore lies well inside one
        // slice.
        assertEquals(colour(R.color.food_dark_color), colourAt(pie, 30));
        assertEquals(colour(R.color.grocery_dark_color), colourAt(pie, 88));
        assertEquals(colour(R.color.rent_dark_color), colourAt(pie, 190));
        assertEquals(colour(R.color.travelling_dark_color), colourAt(pie, 320));
        assertTrue(centreShowsText(pie));

        RecyclerView percents = chart.findViewById(R.id.rv_cat_list);
        // Has one row per category with spending, largest first: Rent 46.5, Travelling 23.3, Food
        // 18.6, Grocery 11.6.
        assertEquals(4, items(percents));
        assertEquals("Rent", text(row(percents, 0), R.id.tv_cat_name));
        assertEquals("46.5", text(row(percents, 0), R.id.tv_per));
        assertEquals("Grocery", text(row(percents, 3), R.id.tv_cat_name));
        assertEquals("11.6", text(row(percents, 3), R.id.tv_per));

        RecyclerView totals = chart.findViewById(R.id.rv_category_list);
        // Rent heads the 19 totals rows with 1000 of 2150, and those two numbers also set the
        // progress bar's value and range.
        assertEquals(19, items(totals));
        assertEquals("Rent", text(row(totals, 0), R.id.textViewName));
        assertEquals("₹ 1000/ ₹ 2150.0", text(row(totals, 0), R.id.tv_total_amt));
        ProgressBar bar = row(totals, 0).findViewById(R.id.rounded_progress_bar);
        assertEquals(2150, bar.getMax());
        assertEquals(1000, bar.getProgress());

        // Choosing the Trip chip rebuilds the same pie and lists from that group's 900. Food 400
        // spans 0 to 160 degrees and Travelling 500 spans 160 to 360, and 500/900 gives 55.6.
        tap(row(chips, 1));
        assertEquals(colour(R.color.food_dark_color), colourAt(pie, 80));
        assertEquals(colour(R.color.travelling_dark_color), colourAt(pie, 260));
        assertEquals(2, items(percents));
        assertEquals("Travelling", text(row(percents, 0), R.id.tv_cat_name));
        assertEquals("55.6", text(row(percents, 0), R.id.tv_per));
        assertEquals("₹ 500/ ₹ 900.0", text(row(totals, 0), R.id.tv_total_amt));
        // The chosen chip's text turns white, while All Data goes back to the normal text colour.
        assertEquals(colour(R.color.white), ((TextView) row(chips, 1).findViewById(R.id.tv_name)).getCurrentTextColor());
        assertEquals(colour(R.color.txt_color), ((TextView) row(chips, 0).findViewById(R.id.tv_name)).getCurrentTextColor());
        StartApp.saveScreen(chart, new File("target/group-exp-chart-trip.png"));
    }

    @Test
    public void tappingASliceReachesOnValueSelected() {
        Probe chart = start(Probe.class, chartEntry());
        View pie = chart.findViewById(R.id.chart1);
        // the Rent slice (1000 of 2150) lies at 190 degrees; 0.8 of the radius is outside the hole
        float[] circle = circle(pie);
        // circle gives centre x, centre y and radius. This point lies on the 190 degree ray, which
        // the colour checks above place inside Rent.
        float x = circle[0] + circle[2] * 0.8f * (float) Math.cos(Math.toRadians(190));
        float y = circle[1] + circle[2] * 0.8f * (float) Math.sin(Math.toRadians(190));
        long now = SystemClock.uptimeMillis();
        // The pie reports a slice only on ACTION_UP, and the ACTION_DOWN before it makes the pair
        // a full tap. The reported entry's y is the slice amount, so 1000 means Rent arrived.
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(1000f, chart.selected.getY(), 0.01f);
    }

    private int colour(int res) {
        return ContextCompat.getColor(app, res);
    }
}
