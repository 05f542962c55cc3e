/*
 * Lists reports by name, one row per SMReport, and passes the tapped report to the listener. Rows
 * whose path is null or empty get a gray background and the others white. The click listener is
 * attached for every row regardless of path.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMReport;
import com.eldatec.smart.smart.ui.interfaces.OnListFragmentInteractionListener;

import java.util.List;

public class SMReportRecyclerViewAdapter extends RecyclerView.Adapter<SMReportRecyclerViewAdapter.ViewHolder> {

    private final List<SMReport> list;
    private final OnListFragmentInteractionListener mListener;

    public SMReportRecyclerViewAdapter(List<SMReport> items, OnListFragmentInteractionListener listener) {
        list = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sm_fragment_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SMReport report = list.get(position);
        holder.tvName.setText(report.getName());
        // Background must be set on both branches, because recycled rows keep the color from their
        // previous bind.
        if (report.getPath() != null && !report.getPath().isEmpty()) {
            holder.mView.setBackgroundColor(Color.WHITE);
        } else {
            holder.mView.setBackgroundColor(Color.GRAY);
        }
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing.
                if (null != mListener) {
                    mListener.onListFragmentInteraction(report);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final TextView tvName;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvName = (TextView) view.findViewById(R.id.report_tv_name);
        }
    }
}
