/*
 * RecyclerView adapter that shows one row per DataModel with its name, icon, and a progress bar of
 * its total amount against a shared subtotal. Colors come from each model's light and dark color
 * resource ids: light tints the background image and the bar's track, dark tints the filled part.
 * The subtotal is fixed at construction. The list is held by reference, so changes to it appear
 * only after the caller notifies the adapter.
 */
package com.telvinix.splitbill.expense.manager.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.databinding.TotcategoryBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.CategoryTotalModel;
import com.telvinix.splitbill.expense.manager.model.DataModel;

import java.util.ArrayList;
import java.util.List;

public class ChartCategoryListAdapter extends RecyclerView.Adapter<ChartCategoryListAdapter.MyViewHolder> {

    private final ArrayList<DataModel> dataSet;
    /**
     * The same denominator is used for every row's bar and label.
     */
    float subTotal;
    List<CategoryTotalModel> categoryTotalModelList = new ArrayList<>();
    Context context;
    OnItemClickListener onItemClickListener;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewName, tvTotalAmt;
        ImageView imageViewIcon;
        CardView card_view;
        ProgressBar roundedProgressBar;
        AppCompatImageView relIvBg;

        public MyViewHolder(TotcategoryBinding itemView) {
            super(itemView.getRoot());

            this.textViewName = itemView.textViewName;
            this.imageViewIcon = itemView.imageView;
            this.card_view = itemView.cardView;
            this.roundedProgressBar = itemView.roundedProgressBar;
            this.tvTotalAmt = itemView.tvTotalAmt;
            this.relIvBg = itemView.relIvBg;
        }
    }

    public ChartCategoryListAdapter(Context context, ArrayList<DataModel> data, float subTotal) {
        this.dataSet = data;
        this.subTotal = subTotal;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TotcategoryBinding binding = TotcategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        TextView textViewName = holder.textViewName;
        ImageView imageView = holder.imageViewIcon;
        ProgressBar rpb = holder.roundedProgressBar;
        TextView tvTotAmt = holder.tvTotalAmt;
        AppCompatImageView relIvBg = holder.relIvBg;

        textViewName.setText(dataSet.get(listPosition).getName());
        imageView.setImageResource(dataSet.get(listPosition).getImage());
        // The max is floored while each row's progress is cast toward zero, e.g. subtotal 1250.75
        // gives max 1250 and amount 300.6 gives progress 300; an amount above the max shows a full
        // bar.
        rpb.setMax((int) Math.floor(subTotal));
        rpb.setProgress((int) dataSet.get(listPosition).getTot_amount());

        // Shows the amount as an integer but the subtotal as a float string, e.g. amount 300.6 and
        // subtotal 1250.0 give "₹ 300/ ₹ 1250.0".
        tvTotAmt.setText("₹ " + (int) dataSet.get(listPosition).getTot_amount() + "/ ₹ " + subTotal);
        relIvBg.setColorFilter(ContextCompat.getColor(context, dataSet.get(listPosition).getLightColor()));

        // Colors are resolved through ContextCompat, so both ids must be color resources; an id
        // that is not one throws Resources.NotFoundException.
        rpb.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, dataSet.get(listPosition).getDarkColor())));
        rpb.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, dataSet.get(listPosition).getLightColor())));

        Log.e("colorData:", "--> " + dataSet.get(listPosition).getLightColor());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
