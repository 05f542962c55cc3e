/*
 * Shows a checkbox list of companies; each row displays the company name and a check mark taken
 * from the item's isChecked flag. The checkbox listener is set once per holder in its constructor
 * and, on each change, finds the item by the holder's layout position, notifies the host and then
 * writes the new state back to isChecked. The flag survives recycling because binding reads it
 * again.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.CompanyData;
import com.eldatec.smart.smart.ui.interfaces.OnListFragmentInteractionListenerCompanyList;

import java.util.ArrayList;
import java.util.List;

public class SMSurveyScreenAdapter02 extends RecyclerView.Adapter<SMSurveyScreenAdapter02.ViewHolder> {
    List<CompanyData> mydata1;
    private Context context;
    OnListFragmentInteractionListenerCompanyList mListener;

    public SMSurveyScreenAdapter02(Context con, OnListFragmentInteractionListenerCompanyList listener, ArrayList<CompanyData> mydata1) {
        context = con;
        this.mydata1 = mydata1;
        mListener = listener;
    }

    @Override
    public SMSurveyScreenAdapter02.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.outlet_list_02, parent, false);
        return new SMSurveyScreenAdapter02.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SMSurveyScreenAdapter02.ViewHolder holder, int position) {

        final CompanyData data = mydata1.get(position);
        holder.tv_Outlet_Name.setText(data.companyName);
        holder.cb_Outlet.setTag(data);
        // setChecked fires the holder's listener only when the state actually changes, so binding
        // a recycled row whose previous state differs also calls the host listener.
        if (data.isChecked == true) {
            holder.cb_Outlet.setChecked(true);
        } else {
            holder.cb_Outlet.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return mydata1.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox cb_Outlet;
        public ImageView iv_Outlet_Logo;
        public TextView tv_Outlet_Name;
        final View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            cb_Outlet = (CheckBox) view.findViewById(R.id.cb_outlet);
            iv_Outlet_Logo = (ImageView) view.findViewById(R.id.iv_outlet_logo);
            tv_Outlet_Name = (TextView) view.findViewById(R.id.tv_Outlet_name);
            // The listener lives in the holder and is not replaced on bind, so it must look up its
            // item by position each time rather than capture one item.
            cb_Outlet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CompanyData mydata = mydata1.get(getLayoutPosition());

                    // The host is called before isChecked is updated, so inside the callback the
                    // item still holds its old checked state.
                    mListener.onListFragmentInteractionCompany(mydata, isChecked, getLayoutPosition());
                    if (isChecked) {
                        mydata.isChecked = true;
                    } else {
                        mydata.isChecked = false;
                    }
                }
            });
        }

    }
}
