/*
 * Shows one row per SMSubMapping in a RecyclerView, inflating row_other_attendance for each one
 * and keeping its employee-name label, attendance and reassign spinners, and reassign container in
 * the holder.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMSubMapping;

import java.util.List;

public class OtherAttendanceAdapter extends RecyclerView.Adapter<OtherAttendanceAdapter.ViewHolder>

{
    List<SMSubMapping> list;
    public OtherAttendanceAdapter(List<SMSubMapping> list)
    {
        this.list=list;

    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_other_attendance, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {

    }

    @Override
    public int getItemCount()
    {
        // A null list is treated as empty, giving zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once, when the row is inflated, so later use of the holder needs no
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView empName;
        Spinner spAttendance;
        Spinner spReassign;
        LinearLayout llReassign;
        public ViewHolder(View v)
        {
            super(v);
            empName=(TextView)v.findViewById(R.id.roa_tv_empname);
            spAttendance=(Spinner) v.findViewById(R.id.roa_sp_attendance);
            spReassign=(Spinner) v.findViewById(R.id.roa_sp_reassign);
            llReassign=(LinearLayout) v.findViewById(R.id.roa_ll_reassign);
        }
    }
}
