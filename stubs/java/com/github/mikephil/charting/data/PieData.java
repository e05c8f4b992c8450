// Replacement for the pie-chart library's PieData (the library is not served here): holds the
// one data set a PieChart draws; the value-text setters only store their value.
package com.github.mikephil.charting.data;

/**
 * The data of a pie chart: one data set.
 */
public class PieData {
    private final PieDataSet dataSet;
    private float valueTextSize;
    private int valueTextColor;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }
}
