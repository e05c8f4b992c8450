package com.telvinix.splitbill.expense.manager.contactlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.databinding.RowviewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists contacts with name, number, initial and a check box. The static arraylist holds every
 * contact (the same objects the check boxes tick), while the rows show only those that match the
 * last filter.
 */
public class SelectUserAdapter extends RecyclerView.Adapter<SelectUserAdapter.CustomViewHolder> {

    /**
     * The full contact list of the adapter made last; the done button reads the ticks from it.
     */
    public static ArrayList<SelectUser> arraylist = new ArrayList<>();
    /**
     * These are the rows shown now, a subset of arraylist holding the same objects.
     */
    private final List<SelectUser> data = new ArrayList<>();

    public SelectUserAdapter(Context context, List<SelectUser> selectUsers) {
        data.addAll(selectUsers);
        // The static is replaced rather than cleared. After a new adapter is made it holds the new
        // contacts, and an older adapter's ticks are no longer reachable through it.
        arraylist = new ArrayList<>();
        arraylist.addAll(selectUsers);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowviewBinding binding = RowviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CustomViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        final SelectUser selectUser = data.get(position);
        // A null name shows as empty text with no initial.
        String name = selectUser.getName() == null ? "" : selectUser.getName();

        holder.binding.name.setText(name);
        holder.binding.no.setText(selectUser.getPhone());
        // The initial is upper-cased with the device locale.
        holder.binding.tvFirstLetter.setText(name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault()));

        // The listener is cleared first so setting a recycled row's box does not tick another
        // contact.
        holder.binding.check.setOnCheckedChangeListener(null);
        holder.binding.check.setChecked(selectUser.getCheckedBox());
        holder.binding.check.setOnCheckedChangeListener((buttonView, isChecked) -> selectUser.setCheckedBox(isChecked));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Shows the contacts whose name or number contains the text, ignoring case; empty text shows
     * all. Ticks are kept, since the rows show the same objects as arraylist.
     */
    public void filter(String charText) {
        // The query and names are lower-cased so names match in any case. Numbers are compared as
        // stored, so "555 1" does not match "5551". For example, "jo" matches "JOHN" and
        // "Marjory".
        String query = charText.toLowerCase(Locale.getDefault());
        data.clear();
        for (SelectUser selectUser : arraylist) {
            String name = selectUser.getName() == null ? "" : selectUser.getName().toLowerCase(Locale.getDefault());
            String phone = selectUser.getPhone() == null ? "" : selectUser.getPhone();
            if (query.isEmpty() || name.contains(query) || phone.contains(query)) {
                data.add(selectUser);
            }
        }
        // The shown list is rebuilt from scratch, so the whole list must be refreshed.
        notifyDataSetChanged();
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        private final RowviewBinding binding;

        public CustomViewHolder(RowviewBinding rowviewBinding) {
            super(rowviewBinding.getRoot());
            binding = rowviewBinding;
        }
    }
}
