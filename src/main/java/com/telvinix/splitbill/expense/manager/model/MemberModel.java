package com.telvinix.splitbill.expense.manager.model;

/**
 * One member of a group (a row of tbl_member); group_id must name an existing group, and a
 * member_id of 0 means a new row that SQLite numbers on insert.
 */
public class MemberModel {
    private int member_id;
    private String member_name;
    /**
     * The phone number as text, exactly as the contact holds it.
     */
    private String member_number;
    /**
     * This must match a group_id in tbl_group_expense. The default of 0 names no group, since
     * SQLite row ids start at 1.
     */
    private int group_id;

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_number() {
        return member_number;
    }

    public void setMember_number(String member_number) {
        this.member_number = member_number;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }
}
