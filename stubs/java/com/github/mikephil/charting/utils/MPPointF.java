// Replacement for the pie-chart library's MPPointF (the library is not served here): a plain
// x/y pair, used for the data set's icon offset.
package com.github.mikephil.charting.utils;

/**
 * A point in chart coordinates.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
