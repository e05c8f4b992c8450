/*
 * Mutable record for one split member: an amount, a name and a number as strings, plus group_id,
 * save_id and its own id. Only split_mbr_id is private. group_id and save_id have the same names
 * and int type as the fields in SaveExpBillModel, and nothing here checks that they match an
 * existing bill.
 */
package com.telvinix.splitbill.expense.manager.model;

public class SplitMemberModel {
   /**
    * The amount is held as text, so it must be parsed before any sum across members.
    */
   String split_amount;
   String split_mbr__name;
   String split_mbr__number;
   int group_id;
   int save_id;
   private int split_mbr_id;

    public int getSplit_mbr_id() {
        return split_mbr_id;
    }

    public void setSplit_mbr_id(int split_mbr_id) {
        this.split_mbr_id = split_mbr_id;
    }

    public String getSplit_mbr__name() {
        return split_mbr__name;
    }

    public void setSplit_mbr__name(String split_mbr__name) {
        this.split_mbr__name = split_mbr__name;
    }

    public String getSplit_mbr__number() {
        return split_mbr__number;
    }

    public void setSplit_mbr__number(String split_mbr__number) {
        this.split_mbr__number = split_mbr__number;
    }

    public String getSplit_amount() {
        return split_amount;
    }

    public void setSplit_amount(String split_amount) {
        this.split_amount = split_amount;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getSave_id() {
        return save_id;
    }

    public void setSave_id(int save_id) {
        this.save_id = save_id;
    }
}
