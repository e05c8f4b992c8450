/*
 * RecyclerView adapter that shows each MemberModel's name and number and sends the member id to
 * the listener's onDeleteClick when the remove icon is tapped.
 */
package com.telvinix.splitbill.expense.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.databinding.MemberListBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.MemberModel;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.CustomViewHolder> {

    private List<MemberModel> modelList;
    Context context;

    OnItemClickListener onItemClickListener;

    public MemberAdapter(Context context, List<MemberModel> modelList, OnItemClickListener onItemClickListener) {
        this.modelList = modelList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MemberListBinding binding = MemberListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CustomViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        final MemberModel model = getItem(position);

        holder.binding.tvName.setText(model.getMember_name());
        holder.binding.tvNum.setText(model.getMember_number());

        // The listener is reset on each bind with the model at this position, so a recycled holder
        // removes the right member; the list is not changed here, so the caller must update it and
        // notify the adapter.
        holder.binding.ivRemove.setOnClickListener(v -> onItemClickListener.onDeleteClick(model.getMember_id()));
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the caller's list, which is held by reference, so additions
        // appear after a notify call.
        return modelList.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public MemberModel getItem(int position) {
        return modelList.get(position);
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        private final MemberListBinding binding;

        public CustomViewHolder(MemberListBinding memberListBinding) {
            super(memberListBinding.getRoot());
            binding = memberListBinding;
        }
    }
}
