/*
 * Tests the personal expense chart. Four expenses are stored first, two of type Personal and two
 * of type Group, then the chart is opened from home through the personal menu. The pie, percentage
 * list and totals are checked for both types together, and again after the Group chip is tapped.
 */
package com.telvinix.splitbill.expense.manager.ui.main.personalexpense;

import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.personal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.StartApp;
import com.telvinix.splitbill.expense.manager.MyData;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class PersonalExpChartActivityTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void filtersByTypeAndSavesTheChoice() throws Exception {
        personal("Food", "Lunch", 100, "Personal");
        personal("Shopping", "Shoes", 300, "Personal");
        personal("Food", "Dinner", 50, "Group");
        personal("Cafe", "Tea", 150, "Group");
        MainActivity home = start(MainActivity.class);
        PersonalExpenseActivity menu = start(PersonalExpenseActivity.class, tap(home.findViewById(R.id.sv_prsnl_exp)));
        PersonalExpChartActivity chart = start(PersonalExpChartActivity.class, tap(menu.findViewById(R.id.rel_prsnl_exp_chart)));
        StartApp.saveScreen(chart, new File("target/personal-exp-chart.png"));

        RecyclerView chips = chart.findViewById(R.id.rv_list);
        assertEquals("Both Data", text(row(chips, 0), R.id.tv_name));
        assertEquals("Personal", text(row(chips, 1), R.id.tv_name));
        assertEquals("Group", text(row(chips, 2), R.id.tv_name));
        // both types, slices from 3 o'clock: Cafe 150, Food 150, Shopping 300 of 600
        View pie = chart.findViewById(R.id.chart1);
        // Food adds 100 and 50 to make 150. The slices are Cafe 0 to 90 degrees, Food 90 to 180
        // and Shopping 180 to 360, with each probe angle at a slice's middle.
        assertEquals(colour(R.color.cafe_dark_color), colourAt(pie, 45));
        assertEquals(colour(R.color.food_dark_color), colourAt(pie, 135));
        assertEquals(colour(R.color.shopping_dark_color), colourAt(pie, 270));
        assertTrue(centreShowsText(pie));
        RecyclerView percents = chart.findViewById(R.id.rv_cat_list);
        assertEquals("Shopping", text(row(percents, 0), R.id.tv_cat_name));
        // Shopping's 300 of 600 is 50.0, so it leads the percentage list, which runs largest
        // first.
        assertEquals("50.0", text(row(percents, 0), R.id.tv_per));
        RecyclerView totals = chart.findViewById(R.id.rv_category_list);
        assertEquals("Shopping", text(row(totals, 0), R.id.textViewName));
        assertEquals("₹ 300/ ₹ 600.0", text(row(totals, 0), R.id.tv_total_amt));

        // Group only: Cafe 150, Food 50 of 200
        tap(row(chips, 2));
        // Tapping the chip writes its label under MyData.SELECT_TYPE in the app's shared
        // preferences.
        assertEquals("Group", app.getSharedPreferences(MyData.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(MyData.SELECT_TYPE, null));
        // Only Group rows count now. Of the 200 total, Cafe 150 spans 0 to 270 degrees and Food 50
        // spans 270 to 360, and 150/200 gives 75.0.
        assertEquals(colour(R.color.cafe_dark_color), colourAt(pie, 200));
        assertEquals(colour(R.color.food_dark_color), colourAt(pie, 315));
        assertEquals(2, items(percents));
        assertEquals("Cafe", text(row(percents, 0), R.id.tv_cat_name));
        assertEquals("75.0", text(row(percents, 0), R.id.tv_per));
        assertEquals("₹ 150/ ₹ 200.0", text(row(totals, 0), R.id.tv_total_amt));
        // The tapped chip's label turns white to mark it as chosen.
        assertEquals(colour(R.color.white), ((TextView) row(chips, 2).findViewById(R.id.tv_name)).getCurrentTextColor());
        StartApp.saveScreen(chart, new File("target/personal-exp-chart-group.png"));
    }

    private int colour(int res) {
        return ContextCompat.getColor(app, res);
    }
}
