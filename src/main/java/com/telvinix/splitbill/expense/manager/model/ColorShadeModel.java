/*
 * Bundles two int colors with a category name. The constructor sets all three, but the fields are
 * public and non-final, so any holder can change them later.
 */
package com.telvinix.splitbill.expense.manager.model;

public class ColorShadeModel {
    public int cardColor;
    public int chartColor;
    public String catName;

    public ColorShadeModel(int cardColor, int chartColor, String catName) {
        this.cardColor = cardColor;
        this.chartColor = chartColor;
        this.catName = catName;
    }
}
