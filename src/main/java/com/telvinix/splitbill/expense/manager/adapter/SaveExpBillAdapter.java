/*
 * Shows saved split expense records with name, description, total amount and the amount each
 * person pays, plus share and delete icons. Share builds a four-line message with the same labels
 * as the row and passes it to MyData.shareData. Delete does not change the list; it sends the
 * record's save id to the host through onDeleteClick, and the host must remove the record and
 * refresh. All values come from the list reference passed in at construction.
 */
package com.telvinix.splitbill.expense.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.MyData;
import com.telvinix.splitbill.expense.manager.databinding.SaveExpBillBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.SaveExpBillModel;

import java.util.List;

public class SaveExpBillAdapter extends RecyclerView.Adapter<SaveExpBillAdapter.CustomViewHolder> {

    private List<SaveExpBillModel> saveBillModelList;
    Context context;
    OnItemClickListener onItemClickListener;

    public SaveExpBillAdapter(Context context, List<SaveExpBillModel> saveBillModelList, OnItemClickListener onItemClickListener) {
        this.saveBillModelList = saveBillModelList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        SaveExpBillBinding saveBillListBinding = SaveExpBillBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CustomViewHolder(saveBillListBinding);
    }


    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int i) {
        // The record is captured by the click lambdas, so share and delete use the fields of the
        // row as bound.
        final SaveExpBillModel model = getItem(i);

        customViewHolder.saveBillListBinding.tvCatName.setText("Expense Name: " + model.getCat_name());
        customViewHolder.saveBillListBinding.tvCatDesc.setText("Expense Description: " + model.getCat_desc());
        customViewHolder.saveBillListBinding.tvTotAmt.setText("Total Amount: " + model.getTot_exp_amt());
        // The per-person figure is read from the record as stored; no division happens in this
        // adapter.
        customViewHolder.saveBillListBinding.tvSplitData.setText("Each Person Pay: " + model.getEach_per_amt());

        customViewHolder.saveBillListBinding.ivShare.setOnClickListener(view -> {
            // Each field goes on its own line, in the same order and with the same labels as the
            // row, so the shared text mirrors the screen.
            MyData.shareData(context, "Save Expense", "Expense Name: " + model.getCat_name()
                    + "\nExpense Description: " + model.getCat_desc() + "\nTotal Amount: " + model.getTot_exp_amt()
                    + "\nEach Person Pay: " + model.getEach_per_amt());
        });

        customViewHolder.saveBillListBinding.ivDelete.setOnClickListener(view -> {

            // Deletion is keyed on the saved id rather than the adapter position, so a shifted
            // list still deletes the right record.
            onItemClickListener.onDeleteClick(model.getSave_id());
        });
    }

    @Override
    public int getItemCount() {
        return saveBillModelList.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public SaveExpBillModel getItem(int position) {
        return saveBillModelList.get(position);
    }


    /**
     * Holds the whole binding so all four text views and both icons are reachable when binding.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        private final SaveExpBillBinding saveBillListBinding;

        public CustomViewHolder(SaveExpBillBinding saveBillListBinding) {
            super(saveBillListBinding.getRoot());
            this.saveBillListBinding = saveBillListBinding;
        }
    }
}
