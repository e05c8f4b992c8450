package com.telvinix.splitbill.expense.manager.model;

/**
 * One expense group (a row of tbl_group_expense); created_date is text as the caller formats it,
 * and a group_id of 0 means a new row that SQLite numbers on insert.
 */
public class GroupExpenseModel {
    /**
     * This defaults to 0, so a model given no id counts as a new row.
     */
    private int group_id;
    private String group_name;
    /**
     * Ordering by this follows the text as formatted, not the actual date.
     */
    private String created_date;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }
}
