/*
 * Mutable holder for a category name, a float percent and an int color value. The getters and
 * setters only read and store these fields, and the fields default to null and zero.
 */
package com.telvinix.splitbill.expense.manager.model;

public class CategoryModel {
    String cat_name;
    float percent;
    int c_colors;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public float getPercent() {
        return percent;
    }

    /**
     * Any float is stored unchanged; no range such as 0 to 100 is enforced here.
     */
    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getC_colors() {
        return c_colors;
    }

    public void setC_colors(int c_colors) {
        this.c_colors = c_colors;
    }
}
