// Replacement for the pie-chart library's Description (the library is not served here): the
// chart's description text; the replacement PieChart does not draw it, the setters store values.
package com.github.mikephil.charting.components;

/**
 * A chart's description label.
 */
public class Description {
    private boolean enabled = true;
    private String text = "";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setText(String text) {
        this.text = text;
    }
}
