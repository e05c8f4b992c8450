package com.telvinix.splitbill.expense.manager.contactlist;

/**
 * One phone contact in the picker, with whether its check box is ticked.
 */
public class SelectUser {
    private String name;
    private String phone;
    /**
     * This starts unticked. Only the adapter's check box changes it.
     */
    private boolean checkedBox;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean getCheckedBox() {
        return checkedBox;
    }

    public void setCheckedBox(boolean checkedBox) {
        this.checkedBox = checkedBox;
    }
}
