// Replacement for the pie-chart library's Entry (the library is not served here): one value of
// a data set, as handed to OnChartValueSelectedListener.
package com.github.mikephil.charting.data;

/**
 * One value of a data set.
 */
public class Entry {
    private final float y;

    /**
     * Takes only y here, while the library's Entry also holds an x.
     */
    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
