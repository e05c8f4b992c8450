/*
 * RecyclerView adapter that lists GroupExpenseModel rows with name, created date and time, and
 * forwards taps on the card and on the delete icon to an OnItemClickListener along with the group
 * id.
 */
package com.telvinix.splitbill.expense.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.databinding.GroupExpenseListBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.GroupExpenseModel;

import java.util.List;

public class GroupExpenseAdapter extends RecyclerView.Adapter<GroupExpenseAdapter.CustomViewHolder> {

    private List<GroupExpenseModel> modelList;
    Context context;
    OnItemClickListener onItemClickListener;

    public GroupExpenseAdapter(Context context, List<GroupExpenseModel> modelList, OnItemClickListener onItemClickListener) {
        this.modelList = modelList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupExpenseListBinding binding = GroupExpenseListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CustomViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        final GroupExpenseModel model = getItem(position);

        holder.binding.tvContent.setText(model.getGroup_name());
        // The created date must contain a space: text before the first space goes to the date view
        // and text after it, up to any second space, to the time view; without a space, index 1
        // throws ArrayIndexOutOfBoundsException.
        final String[] dateAttrs = model.getCreated_date().split(" ");

        holder.binding.tvDate.setText(dateAttrs[0]);
        holder.binding.tvTime.setText(dateAttrs[1]);


        // Card taps pass both the group id and the clicked view, while delete passes only the id.
        holder.binding.contentCard.setOnClickListener(v -> onItemClickListener.onItemClick(model.getGroup_id(), v));

        holder.binding.ivDelete.setOnClickListener(v -> onItemClickListener.onDeleteClick(model.getGroup_id()));

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public GroupExpenseModel getItem(int position) {
        return modelList.get(position);
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        private final GroupExpenseListBinding binding;

        public CustomViewHolder(GroupExpenseListBinding groupExpenseListBinding) {
            super(groupExpenseListBinding.getRoot());
            binding = groupExpenseListBinding;
        }
    }
}
