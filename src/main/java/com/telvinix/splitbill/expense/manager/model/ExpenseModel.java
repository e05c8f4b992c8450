/*
 * Mutable record for one expense: group id, a long time value, and category, amount and
 * description as strings, plus an id. Only exp_id is private; the other fields are
 * package-private, so classes in this package can read or write them without the accessors.
 */
package com.telvinix.splitbill.expense.manager.model;

public class ExpenseModel {
    int group_id;
    long exp_dt;
    String exp_category;
    /**
     * The amount is text, so a caller has to parse it before doing arithmetic and has to deal with
     * text that is not a number.
     */
    String exp_amt;
    String exp_desc;
    private int exp_id;

    public int getExp_id() {
        return exp_id;
    }

    public void setExp_id(int exp_id) {
        this.exp_id = exp_id;
    }

    public String getExp_category() {
        return exp_category;
    }

    public void setExp_category(String exp_category) {
        this.exp_category = exp_category;
    }

    public String getExp_amt() {
        return exp_amt;
    }

    public void setExp_amt(String exp_amt) {
        this.exp_amt = exp_amt;
    }

    public String getExp_desc() {
        return exp_desc;
    }

    public void setExp_desc(String exp_desc) {
        this.exp_desc = exp_desc;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public long getExp_dt() {
        return exp_dt;
    }

    public void setExp_dt(long exp_dt) {
        this.exp_dt = exp_dt;
    }
}
