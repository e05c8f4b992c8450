/*
 * Shows the members chosen for a split, each with name, number and a remove icon. Removing works
 * directly on the list given at construction, so the caller's member list shrinks too, and the
 * adapter notifies the RecyclerView itself without any host callback.
 */
package com.telvinix.splitbill.expense.manager.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.databinding.SplitExpMbrListBinding;
import com.telvinix.splitbill.expense.manager.model.MemberModel;

import java.util.List;

public class SplitExpMbrAdapter extends RecyclerView.Adapter<SplitExpMbrAdapter.CustomViewHolder> {

    private List<MemberModel> modelList;
    Context context;

    public SplitExpMbrAdapter(Context context, List<MemberModel> modelList) {
        this.modelList = modelList;
        this.context = context;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        SplitExpMbrListBinding memberListBinding = SplitExpMbrListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CustomViewHolder(memberListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int i) {
        // Only used to fill the text; the remove handler looks up the position again at click
        // time.
        final MemberModel model = getItem(i);

        customViewHolder.binding.tvName.setText(model.getMember_name());
        customViewHolder.binding.tvNum.setText(model.getMember_number());

        customViewHolder.binding.ivRemove.setOnClickListener(view -> {
            // The live position is read at click time instead of using i, because earlier removals
            // shift rows after they were bound.
            int position = customViewHolder.getAdapterPosition();
            // A second tap while the row is being removed has no position left.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Log.d("position:", "on Click onBindViewHolder");
            // For example, removing index 0 of 3 leaves 2 members; notifyItemRemoved animates the
            // row out and the range notice rebinds the rows that moved up.
            modelList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, modelList.size());
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public MemberModel getItem(int position) {
        return modelList.get(position);
    }


    /**
     * Keeps the binding so bind code can set the text views and the remove icon's handler.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        private final SplitExpMbrListBinding binding;

        public CustomViewHolder(SplitExpMbrListBinding memberListBinding) {
            super(memberListBinding.getRoot());
            this.binding = memberListBinding;
        }
    }
}
