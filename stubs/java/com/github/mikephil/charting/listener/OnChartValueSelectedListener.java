// Replacement for the pie-chart library's OnChartValueSelectedListener (the library is not
// served here): what PieChart calls when a tap selects a slice or nothing.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Told of taps on a chart.
 */
public interface OnChartValueSelectedListener {

    /**
     * A tap landed on the slice of entry e.
     */
    void onValueSelected(Entry e, Highlight h);

    /**
     * A tap landed outside every slice.
     */
    void onNothingSelected();
}
