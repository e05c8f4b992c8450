package com.telvinix.splitbill.expense.manager.model;

/**
 * One saved PDF file in the history list; size and date are already formatted for display.
 */
public class CustomModel {
    private String name;
    private String path;
    /**
     * Size and date are display text. Comparing or sorting them orders them as strings, not as
     * numbers or dates.
     */
    private String size;
    private String date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
