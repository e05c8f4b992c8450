/*
 * RecyclerView adapter listing ExpenseModel rows with category, description and amount text.
 * Tapping a row's card opens CalcSplitExpActivity with that expense's id and group id as extras,
 * while the cancel icon passes the expense id to the listener's onDeleteClick. An Activity is
 * required instead of a plain Context because the click handler starts the activity and applies a
 * transition through AppConstants.
 */
package com.telvinix.splitbill.expense.manager.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.databinding.ExpenseLayoutBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.ExpenseModel;
import com.telvinix.splitbill.expense.manager.ui.main.CalcSplitExpActivity;
import com.telvinix.splitbill.expense.manager.utils.AppConstants;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralHelper;

import java.util.List;

public class ExpenseListAdapter extends RecyclerView.Adapter<ExpenseListAdapter.CustomViewHolder> {

    private List<ExpenseModel> modelList;
    Activity context;
    OnItemClickListener onItemClickListener;


    public ExpenseListAdapter(Activity context, List<ExpenseModel> modelList, OnItemClickListener onItemClickListener) {

        this.modelList = modelList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExpenseLayoutBinding binding = ExpenseLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CustomViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        final ExpenseModel groupExpenseModel = getItem(position);
        holder.binding.tvName.setText(groupExpenseModel.getExp_category());
        holder.binding.tvDesc.setText(groupExpenseModel.getExp_desc());
        holder.binding.tvExpAmt.setText(groupExpenseModel.getExp_amt());
        // The lambda captures this row's model, and the listener is replaced on each bind, so a
        // recycled holder never opens a stale expense.
        holder.binding.cardView.setOnClickListener(v -> {

            // Set on every card tap before the new activity starts, so code that reads this static
            // flag afterwards sees true.
            EUGeneralHelper.Show_Inter_Back = true;

            Intent intent = new Intent(context, CalcSplitExpActivity.class);
            // CalcSplitExpActivity has to read these same "ExpId" and "GroupId" keys to get the
            // ids.
            intent.putExtra("ExpId", groupExpenseModel.getExp_id());
            intent.putExtra("GroupId", groupExpenseModel.getGroup_id());
            context.startActivity(intent);
            // Called right after startActivity so that the transition applies to this launch.
            AppConstants.overridePendingTransitionEnter(context);
        });

        holder.binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is left to the listener; this adapter's list is not changed here, so
                // the caller must update it and notify the adapter.
                onItemClickListener.onDeleteClick(groupExpenseModel.getExp_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public ExpenseModel getItem(int position) {
        return modelList.get(position);
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        private final ExpenseLayoutBinding binding;

        public CustomViewHolder(ExpenseLayoutBinding groupExpenseListBinding) {
            super(groupExpenseListBinding.getRoot());
            binding = groupExpenseListBinding;
        }
    }
}
