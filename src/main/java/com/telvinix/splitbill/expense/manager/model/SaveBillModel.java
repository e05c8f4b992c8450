package com.telvinix.splitbill.expense.manager.model;

/**
 * One saved quick split (a row of tbl_save_bill); bill_data is the text shown and shared, and an
 * id of 0 means a new row that SQLite numbers on insert.
 */
public class SaveBillModel {
    /**
     * The id stays 0 until the row is inserted. Updating or deleting the row needs the id SQLite
     * gave it.
     */
    private int id;
    private String bill_data;
    private String bill_date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBill_data() {
        return bill_data;
    }

    public void setBill_data(String bill_data) {
        this.bill_data = bill_data;
    }

    public String getBill_date() {
        return bill_date;
    }

    public void setBill_date(String bill_date) {
        this.bill_date = bill_date;
    }
}
