/*
 * Lists saved bill calculations, each showing its stored text and date, with a share icon and a
 * delete icon. Share sends the stored text as it is under the title "Calculation Expense Data".
 * Delete only passes the entry's id to the host through onDeleteClick, leaving the database
 * removal and the list refresh to the host. Rows are read from the list reference given at
 * construction.
 */
package com.telvinix.splitbill.expense.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.MyData;
import com.telvinix.splitbill.expense.manager.databinding.SaveBillListBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.SaveBillModel;

import java.util.List;

public class SaveBillHistoryAdapter extends RecyclerView.Adapter<SaveBillHistoryAdapter.CustomViewHolder> {

    private List<SaveBillModel> saveBillModelList;
    Context context;
    OnItemClickListener onItemClickListener;

    public SaveBillHistoryAdapter(Context context, List<SaveBillModel> saveBillModelList, OnItemClickListener onItemClickListener) {
        this.saveBillModelList = saveBillModelList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        SaveBillListBinding saveBillListBinding = SaveBillListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CustomViewHolder(saveBillListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int i) {
        // Captured by both click lambdas, so the buttons act on the record bound to this holder.
        final SaveBillModel model = getItem(i);

        // The content is already formatted text, so it is shown without any labels added here.
        customViewHolder.saveBillListBinding.tvContent.setText(model.getBill_data());
        customViewHolder.saveBillListBinding.tvDate.setText(model.getBill_date());

        customViewHolder.saveBillListBinding.ivShare.setOnClickListener(view -> {
            MyData.shareData(context, "Calculation Expense Data", model.getBill_data());
        });

        // Nothing is removed from saveBillModelList here; the row stays until the host updates the
        // list and notifies the adapter.
        customViewHolder.saveBillListBinding.ivDelete.setOnClickListener(view -> {

            onItemClickListener.onDeleteClick(model.getId());
        });
    }

    @Override
    public int getItemCount() {
        return saveBillModelList.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public SaveBillModel getItem(int position) {
        return saveBillModelList.get(position);
    }


    /**
     * Keeps the full binding so onBindViewHolder can reach the text views and both icons.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        private final SaveBillListBinding saveBillListBinding;

        public CustomViewHolder(SaveBillListBinding saveBillListBinding) {
            super(saveBillListBinding.getRoot());
            this.saveBillListBinding = saveBillListBinding;
        }
    }
}
