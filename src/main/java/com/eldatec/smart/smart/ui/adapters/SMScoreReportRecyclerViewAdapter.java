/*
 * Shows score reports from strings of the form "name|url", one per row, and passes both parts to
 * the listener when a row is tapped. The row text is the part after the bar, not the name. Each
 * entry is split again on every bind.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.interfaces.OnListFragmentInteractionListenerScoreReports;

import java.util.ArrayList;

public class SMScoreReportRecyclerViewAdapter extends RecyclerView.Adapter<SMScoreReportRecyclerViewAdapter.ViewHolder> {

    private final OnListFragmentInteractionListenerScoreReports mListener;
    private ArrayList<String> storeReportList;

    /**
     * The list is a raw ArrayList, but the field holds strings, so any element that is not a
     * String fails when a row is bound.
     */
    public SMScoreReportRecyclerViewAdapter(ArrayList storeReportList, OnListFragmentInteractionListenerScoreReports listener) {
        this.storeReportList = storeReportList;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sm_fragment_score_report_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String data = storeReportList.get(position);
        // Each entry must contain a bar with text after it: "A|B" gives name "A" and shown text
        // "B", while "A" or "A|" leaves one part (split drops trailing empty strings), and reading
        // temp[1] then throws.
        String[] temp = data.split("\\|");
        final String reportName = temp[0];
        final String reportUrl = temp[1];
        holder.tvName.setText(reportUrl);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.OnListFragmentInteractionListenerScoreReports(reportName, reportUrl);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeReportList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final TextView tvName;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvName = (TextView) view.findViewById(R.id.score_report_tv_name);
        }
    }
}
