// Replacement for the pie-chart library's Highlight (the library is not served here): which
// slice a tap selected, as handed to OnChartValueSelectedListener.
package com.github.mikephil.charting.highlight;

/**
 * A selected slice: x is its index in the data set, y its value.
 */
public class Highlight {
    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
