/*
 * Shows personal expense records as labelled text rows, each with a share icon and a delete icon.
 * Share builds a multi-line message from the same four fields shown on screen and passes it with a
 * title to MyData.shareData. Delete leaves the list untouched and only hands the record's id to
 * the listener's onDeleteClick, so the host must remove the record and refresh the adapter. The
 * adapter keeps the caller's list reference, so the host's changes show after a notify call.
 */
package com.telvinix.splitbill.expense.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.MyData;
import com.telvinix.splitbill.expense.manager.databinding.PersonalExpenseLayoutBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.PersonalExpModel;

import java.util.List;

public class PersonalExpAdapter extends RecyclerView.Adapter<PersonalExpAdapter.CustomViewHolder> {

    private List<PersonalExpModel> modelList;
    Context context;
    OnItemClickListener onItemClickListener;

    public PersonalExpAdapter(Context context, List<PersonalExpModel> modelList, OnItemClickListener onItemClickListener) {
        this.modelList = modelList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        PersonalExpenseLayoutBinding personalExpenseLayoutBinding = PersonalExpenseLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CustomViewHolder(personalExpenseLayoutBinding);
    }


    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int i) {
        // The record is captured by both click lambdas, so share and delete act on the record
        // bound here rather than on a position looked up later.
        final PersonalExpModel model = getItem(i);

        // String concatenation turns a null field into the text null rather than throwing.
        customViewHolder.binding.tvName.setText("Expense Name: " + model.getPer_exp_category());
        customViewHolder.binding.tvDesc.setText("Expense Description: " + model.getPer_exp_desc());
        customViewHolder.binding.tvExpAmt.setText("Total Amount: " + model.getPer_exp_amt());
        customViewHolder.binding.tvType.setText("Expense Type: " + model.getPer_exp_type());


        customViewHolder.binding.ivShare.setOnClickListener(view -> {

            // The shared text repeats the on-screen labels, one field per line, so the message
            // matches the row.
            MyData.shareData(context, "Save Expense", "Expense Name: " + model.getPer_exp_category()
                    + "\nExpense Description: " + model.getPer_exp_desc() + "\nTotal Amount: " + model.getPer_exp_amt()
                    + "\nExpense Type: " + model.getPer_exp_type());
        });

        customViewHolder.binding.ivDelete.setOnClickListener(view -> {

            // Deletion is by stored id, not by list position, so it stays correct even if the list
            // has shifted.
            onItemClickListener.onDeleteClick(model.getPer_id());
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public PersonalExpModel getItem(int position) {
        return modelList.get(position);
    }


    /**
     * Keeps the whole binding so bind code can reach any view in the row layout.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        private final PersonalExpenseLayoutBinding binding;

        public CustomViewHolder(PersonalExpenseLayoutBinding groupExpenseListBinding) {
            super(groupExpenseListBinding.getRoot());
            this.binding = groupExpenseListBinding;
        }
    }
}
