package com.telvinix.splitbill.expense.manager.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.databinding.CardsLayoutBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnItemClickListener;
import com.telvinix.splitbill.expense.manager.model.DataModel;

import java.util.List;

/**
 * Category picker grid: one card per category with its icon and name, on the category's light
 * colour. Rows keep the order of the list given, so a tapped position is also the category index.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.MyViewHolder> {

    private final List<DataModel> dataSet;
    /**
     * This may stay null, and taps are ignored until it is set.
     */
    OnItemClickListener onItemClickListener;

    public CategoryListAdapter(List<DataModel> data) {
        // The list is held, not copied. Changes made to it show only after a notify call.
        this.dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardsLayoutBinding binding = CardsLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int listPosition) {
        DataModel model = dataSet.get(listPosition);
        holder.binding.textViewName.setText(model.getName());
        holder.binding.imageView.setImageResource(model.getImage());
        // getLightColor is a colour resource id, so it is resolved against the row's context
        // before use.
        holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), model.getLightColor()));

        // The position is read at tap time, so it is right even if rows moved since binding.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // The position is NO_POSITION while the row is being removed or laid out, and the tap
            // is dropped then.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final CardsLayoutBinding binding;

        public MyViewHolder(CardsLayoutBinding cardsLayoutBinding) {
            super(cardsLayoutBinding.getRoot());
            binding = cardsLayoutBinding;
        }
    }
}
