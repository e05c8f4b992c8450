package com.telvinix.splitbill.expense.manager.model;

/**
 * One expense category for the pickers and chart lists; image, lightColor and darkColor are
 * resource ids (drawable, color, color), not color values.
 */
public class DataModel {
    private final String name;
    private final int image;
    /**
     * This is the only field with a setter. The others are fixed at construction. As a float it
     * cannot hold every whole number above 16,777,216.
     */
    private float tot_amount;
    private final int lightColor;
    private final int darkColor;

    public DataModel(String name, int image, float tot_amount, int lightColor, int darkColor) {
        this.name = name;
        this.image = image;
        this.tot_amount = tot_amount;
        this.lightColor = lightColor;
        this.darkColor = darkColor;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public float getTot_amount() {
        return tot_amount;
    }

    public void setTot_amount(float tot_amount) {
        this.tot_amount = tot_amount;
    }

    public int getLightColor() {
        return lightColor;
    }

    public int getDarkColor() {
        return darkColor;
    }
}
