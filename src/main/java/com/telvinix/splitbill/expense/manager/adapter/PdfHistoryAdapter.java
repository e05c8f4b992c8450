/*
 * Lists saved PDF files with name, size and date, and lets the user open, share or delete each
 * one. Tapping a row turns the model's path into a file Uri and hands it to the host's onPDFClick
 * through onNext; the share icon passes the path to MyData.shareData. The delete icon opens a
 * confirmation dialog whose confirm button deletes the file from storage and, only when that
 * succeeds, removes the row from the list. The host context doubles as the click callback.
 */
package com.telvinix.splitbill.expense.manager.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.MyData;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.databinding.PdfDelDialogBinding;
import com.telvinix.splitbill.expense.manager.databinding.PdfListBinding;
import com.telvinix.splitbill.expense.manager.interfaces.OnPDFClick;
import com.telvinix.splitbill.expense.manager.model.CustomModel;

import java.io.File;
import java.util.ArrayList;

public class PdfHistoryAdapter extends RecyclerView.Adapter<PdfHistoryAdapter.MyViewHolder> {


    private final ArrayList<CustomModel> dataSet;
    Context context;
    OnPDFClick onItemClickListener;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvPdf, tvCreatedDate, tvPdfSize;
        AppCompatImageView ivDelete, ivShare;
        RelativeLayout cvItem;

        public MyViewHolder(PdfListBinding itemView) {
            super(itemView.getRoot());
            this.tvPdf = itemView.tvPdf;
            this.tvCreatedDate = itemView.tvCreatedDate;
            this.tvPdfSize = itemView.tvPdfSize;
            this.ivDelete = itemView.ivDelete;
            this.ivShare = itemView.ivShare;
            this.cvItem = itemView.cvItem;
        }
    }

    public PdfHistoryAdapter(Context context, ArrayList<CustomModel> data) {
        this.dataSet = data;
        this.context = context;
        // The context must implement OnPDFClick, otherwise this cast throws ClassCastException and
        // the adapter cannot be built.
        onItemClickListener = (OnPDFClick) context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PdfListBinding pdfListBinding = PdfListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new MyViewHolder(pdfListBinding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        holder.tvPdf.setText(dataSet.get(listPosition).getName());
        // listPosition is fixed at bind time, so the range notice after a deletion is what keeps
        // these captured positions in line with the shortened list.
        holder.cvItem.setOnClickListener(view -> {
            onNext(new File(dataSet.get(listPosition).getPath()), context);
        });
        holder.tvPdfSize.setText(dataSet.get(listPosition).getSize());
        holder.tvCreatedDate.setText(dataSet.get(listPosition).getDate());

        holder.ivDelete.setOnClickListener(view -> {
            PdfDelDialogBinding cancelDialogBinding = PdfDelDialogBinding.inflate(LayoutInflater.from(context));
            // A new dialog is built on every tap; with these two flags the back button closes it
            // but a touch outside does not.
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentDialog).create();
            dialog.setView(cancelDialogBinding.getRoot());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);

            cancelDialogBinding.tvTitle.setText("Delete PDF");
            cancelDialogBinding.tvMsg.setText("Are You Sure You Want To Delete These PDF Files??");
            cancelDialogBinding.rlCancel.setOnClickListener(view1 -> {
                dialog.dismiss();
            });

            // Confirm reads the path again from the list at listPosition, so it acts on whichever
            // record sits there when pressed.
            cancelDialogBinding.rlDone.setOnClickListener(view1 -> {
                String path = String.valueOf(dataSet.get(listPosition).getPath());
                File file = new File(path);
                Log.d("path", file + "");

                // If the file is already gone, no toast is shown, the row stays in the list and
                // the dialog simply closes.
                if (file.exists()) {
                    if (file.delete()) {
                        Toast.makeText(context, "File Deleted", Toast.LENGTH_SHORT).show();
                        // For example, deleting row 1 of 4 leaves 3 items; the old rows 2 and 3
                        // move to positions 1 and 2 and are rebound by the range notice below.
                        dataSet.remove(listPosition); // remove the item from list
                        notifyItemRemoved(listPosition); // notify the adapter about the removed item
                        // rebind the following rows so their click handlers use the shifted positions
                        notifyItemRangeChanged(listPosition, dataSet.size());
                    } else {
                        Toast.makeText(context, "Files Not Deleted", Toast.LENGTH_SHORT).show();
                    }
                }
                // The dialog closes after either outcome, including a failed delete.
                dialog.dismiss();
            });
            dialog.show();
        });

        // Shares the stored path of the row as bound, not a copy of the file contents.
        holder.ivShare.setOnClickListener(view -> {
            MyData.shareData(context, dataSet.get(listPosition).getPath());
        });
    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    /**
     * Builds a file-scheme Uri from the File and forwards it to the host, which decides how to
     * open it.
     */
    protected void onNext(File savedPDFFile, Context c) {
        Uri uri;
        uri = Uri.fromFile(savedPDFFile);
        onItemClickListener.onPDFClick(uri);
    }

}
