/*
 * Mutable holder for a saved bill: category name and description, a total amount and a per-person
 * amount as strings, and two int ids. All fields are private and reachable only through the
 * accessors. The class does not derive one amount from the other.
 */
package com.telvinix.splitbill.expense.manager.model;

public class SaveExpBillModel {
    private String cat_name;
    private String cat_desc;
    /**
     * Kept apart from each_per_amt: setting the total to "300" leaves the per-person value as it
     * was, so callers have to update both.
     */
    private String tot_exp_amt;
    private String each_per_amt;
    private int group_id;
    private int save_id;

    public int getSave_id() {
        return save_id;
    }

    public void setSave_id(int save_id) {
        this.save_id = save_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_desc() {
        return cat_desc;
    }

    public void setCat_desc(String cat_desc) {
        this.cat_desc = cat_desc;
    }

    public String getTot_exp_amt() {
        return tot_exp_amt;
    }

    public void setTot_exp_amt(String tot_exp_amt) {
        this.tot_exp_amt = tot_exp_amt;
    }

    public String getEach_per_amt() {
        return each_per_amt;
    }

    public void setEach_per_amt(String each_per_amt) {
        this.each_per_amt = each_per_amt;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }
}
