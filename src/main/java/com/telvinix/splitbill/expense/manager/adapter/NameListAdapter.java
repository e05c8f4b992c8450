/*
 * Shows a list of name strings as tappable rows in a RecyclerView and keeps exactly one row
 * highlighted. A tap reports the row's position to the OnItemClickListener, stores it as the
 * selected index and redraws every row so the old highlight clears and the new one appears. The
 * activity string picks the style set: "Group" uses one pair of drawables, any other value uses
 * the other pair, with white text on the selected row either way.
 */
package com.telvinix.splitbill.expense.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.databinding.NameListBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;

import java.util.ArrayList;

public class NameListAdapter extends RecyclerView.Adapter<NameListAdapter.MyViewHolder> {
    private final ArrayList<String> dataSet;
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted row, shared by the click handler and the binding code; it starts at
     * 0, so the first row shows as selected before any tap.
     */
    int mySelectedData;
    String activity;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        RelativeLayout relName;

        public MyViewHolder(NameListBinding itemView) {
            super(itemView.getRoot());
            this.tvName = itemView.tvName;
            this.relName = itemView.relName;
        }
    }

    public NameListAdapter(Context context, ArrayList<String> data, OnItemClickListener onItemClickListener, String activity) {
        this.dataSet = data;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.activity = activity;
        mySelectedData = 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NameListBinding nameListBinding = NameListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(nameListBinding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        holder.tvName.setText(dataSet.get(listPosition));
        // The lambda reads onItemClickListener through the adapter at click time, so a listener
        // set later by setOnItemClickListener applies to rows already on screen.
        holder.relName.setOnClickListener(view -> {
            onItemClickListener.onItemClick(listPosition, view);
            mySelectedData = listPosition;
            // A full refresh is needed because the previously selected row must also be rebound to
            // drop its highlight, not only the tapped one.
            notifyDataSetChanged();
        });
        // activity must be non-null, since equals is called on it.
        if (activity.equals("Group")) {
            // Both branches set background and text colour because recycled holders keep the look
            // of the row they last showed.
            if (listPosition == mySelectedData) {
                holder.relName.setBackgroundResource(R.drawable.selected_bg);
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.relName.setBackgroundResource(R.drawable.name_stroke_bg);
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.txt_color));
            }
        } else {
            if (listPosition == mySelectedData) {
                holder.relName.setBackgroundResource(R.drawable.selected_bg_prsnl);
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.relName.setBackgroundResource(R.drawable.name_stroke_prsnl_bg);
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.txt_color));
            }
        }
    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    /**
     * Replaces the callback used by every row's click handler from the next tap on.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
