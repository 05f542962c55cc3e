/*
 * Shows one row per batch with its id, response date and records value. setLstData copies the
 * given items into the adapter's own list, and each bind reads the item at its position from that
 * list.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMBatchDetails;

import java.util.ArrayList;

public class SMBatchListAdapter extends RecyclerView.Adapter<SMBatchListAdapter.BatchViewHolder> {
    private Context mContext;
    /**
     * This list is created once and only refilled, never reassigned, so it is never null.
     */
    private ArrayList<SMBatchDetails> lstData = new ArrayList<>();

    public SMBatchListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The items are copied, so later changes to the caller's list appear only after another call.
     * A null list makes addAll throw NullPointerException.
     */
    public void setLstData(ArrayList<SMBatchDetails> list) {
        lstData.clear();
        lstData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.li_batch, parent, false);
        return new BatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BatchViewHolder holder, int i) {
        holder.bind(getItem(i));
    }

    private SMBatchDetails getItem(int i) {
        // Because lstData is never null, this always returns the element, and an index out of
        // range throws.
        if (lstData != null)
            return lstData.get(i);
        else
            return null;
    }

    @Override
    public int getItemCount() {
        return lstData.size();
    }

    public class BatchViewHolder extends RecyclerView.ViewHolder {

        protected TextView txt1;
        protected TextView txt2;
        protected TextView txt3;


        public BatchViewHolder(View itemView) {
            super(itemView);
            txt1 = itemView.findViewById(R.id.txt_batchid);
            txt2 = itemView.findViewById(R.id.txt_responsedate);
            txt3 = itemView.findViewById(R.id.txt_batch_count);
        }

        /**
         * txt1 shows the batch id and txt2 the response date.
         */
        public void bind(SMBatchDetails smBatchDetails) {
            txt1.setText(smBatchDetails.batchId);
            txt2.setText(smBatchDetails.responseDate);
            // txt3 shows the batch's records value.
            txt3.setText(smBatchDetails.records);
        }
    }
}
