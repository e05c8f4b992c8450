/*
 * Mutable holder for a float total plus three strings: a type and two category fields. It only
 * stores values; no summing or checks happen inside it.
 */
package com.telvinix.splitbill.expense.manager.model;

public class CategoryTotalModel {
    /**
     * A float keeps about seven significant digits, so a total of 12345678.9 reads back as
     * 12345679.0.
     */
    float amount_total;
    String per_exp_category;
    String type;
    String exp_category;

    public float getAmount_total() {
        return amount_total;
    }

    public void setAmount_total(float amount_total) {
        this.amount_total = amount_total;
    }

    public String getPer_exp_category() {
        return per_exp_category;
    }

    public void setPer_exp_category(String per_exp_category) {
        this.per_exp_category = per_exp_category;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExp_category() {
        return exp_category;
    }

    public void setExp_category(String exp_category) {
        this.exp_category = exp_category;
    }
}
