/*
 * Mutable record for a personal expense: a long time value, a float amount, strings for category,
 * description and type, and two int ids. Only per_id is private. The others are package-private
 * and can be reached from this package without the accessors.
 */
package com.telvinix.splitbill.expense.manager.model;

public class PersonalExpModel {
    long per_dt;
    /**
     * Unlike ExpenseModel's string amount, this one is a float, so it needs no parsing but keeps
     * only about seven significant digits.
     */
    float per_exp_amt;
    String per_exp_category;
    String per_exp_desc;
    String per_exp_type;
    /**
     * exp_id and per_id are two separate int fields, and each setter changes only its own field.
     */
    int exp_id;
    private int per_id;

    public int getPer_id() {
        return per_id;
    }

    public void setPer_id(int per_id) {
        this.per_id = per_id;
    }

    public String getPer_exp_category() {
        return per_exp_category;
    }

    public void setPer_exp_category(String per_exp_category) {
        this.per_exp_category = per_exp_category;
    }

    public String getPer_exp_desc() {
        return per_exp_desc;
    }

    public void setPer_exp_desc(String per_exp_desc) {
        this.per_exp_desc = per_exp_desc;
    }

    public float getPer_exp_amt() {
        return per_exp_amt;
    }

    public void setPer_exp_amt(float per_exp_amt) {
        this.per_exp_amt = per_exp_amt;
    }

    public String getPer_exp_type() {
        return per_exp_type;
    }

    public void setPer_exp_type(String per_exp_type) {
        this.per_exp_type = per_exp_type;
    }

    public long getPer_dt() {
        return per_dt;
    }

    public void setPer_dt(long per_dt) {
        this.per_dt = per_dt;
    }

    public int getExp_id() {
        return exp_id;
    }

    public void setExp_id(int exp_id) {
        this.exp_id = exp_id;
    }
}
