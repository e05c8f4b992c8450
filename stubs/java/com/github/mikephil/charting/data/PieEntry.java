// Replacement for the pie-chart library's PieEntry (the library is not served here): one slice's
// value and label.
package com.github.mikephil.charting.data;

/**
 * One slice of a pie: its value (the slice is sized by its share of all values) and label.
 */
public class PieEntry extends Entry {
    /**
     * There is no getLabel here, unlike the library's PieEntry.
     */
    private final String label;

    public PieEntry(float value, String label) {
        super(value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }
}
