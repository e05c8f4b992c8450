/*
 * Displays category share rows, each with the category name, its percentage to one decimal and an
 * icon tinted in the category's colour. Binding only fills the three views; no click handler is
 * attached to a row here. The data list is read directly by position.
 */
package com.telvinix.splitbill.expense.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.databinding.PercentListBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.CategoryModel;

import java.util.ArrayList;

public class PercentListAdapter extends RecyclerView.Adapter<PercentListAdapter.MyViewHolder> {
    private final ArrayList<CategoryModel> dataSet;
    Context context;
    OnItemClickListener onItemClickListener;
    int mySelectedData;

    /**
     * Caches the three views taken from the binding so onBindViewHolder does not look them up on
     * each bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvPer, tvCatName;
        RelativeLayout relName;
        AppCompatImageView ivBg;

        public MyViewHolder(PercentListBinding itemView) {
            super(itemView.getRoot());
            this.ivBg = itemView.ivBg;
            this.tvPer = itemView.tvPer;
            this.tvCatName = itemView.tvCatName;
        }
    }

    public PercentListAdapter(Context context, ArrayList<CategoryModel> data) {
        this.dataSet = data;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PercentListBinding percentListBinding = PercentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(percentListBinding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        holder.tvCatName.setText(dataSet.get(listPosition).getCat_name());
        // Rounds to one decimal with the default locale, so 12.345 shows as 12.3, and in a locale
        // that uses a comma as decimal mark as 12,3; getPercent must return a floating value or
        // the format call throws.
        holder.tvPer.setText(String.format("%.01f", dataSet.get(listPosition).getPercent()));
        // setColorFilter with a colour int tints the icon in SRC_ATOP mode, giving each row its
        // category colour over the same image.
        holder.ivBg.setColorFilter(dataSet.get(listPosition).getC_colors());
    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
