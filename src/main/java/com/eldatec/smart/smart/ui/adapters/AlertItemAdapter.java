package com.eldatec.smart.smart.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatec.smart.R;

import java.util.ArrayList;

/**
 * Two-column rows for the score popups: each entry is a String[] whose item 0 is the label and
 * whose item at valueIndex is the value, for example {"Total Score 80", "Yes"} with valueIndex 1.
 */
public class AlertItemAdapter extends BaseAdapter {

    private ArrayList<String[]> objects;
    private final String tag = "AlertItemAdapter";
    private LayoutInflater inflater;
    private Context mcontext;
    private int valueIndex;

    /**
     * The context must be an Activity, because its layout inflater is taken through a cast.
     */
    public AlertItemAdapter(Context context, ArrayList<String[]> objects, int valueIndex) {
        this.mcontext = context;
        this.objects = objects;
        this.valueIndex = valueIndex;
        inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.alertlist_2cols, parent, false);
            holder = new ViewHolder();
            holder.txt1 = (TextView) view.findViewById(R.id.txt1);
            holder.txt2 = (TextView) view.findViewById(R.id.txt2);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String[] row = objects.get(position);
        holder.txt1.setText(row.length > 0 ? row[0] : "");
        // A row shorter than valueIndex shows an empty value instead of failing.
        holder.txt2.setText(row.length > valueIndex ? row[valueIndex] : "");
        return view;
    }

    private static class ViewHolder {
        protected TextView txt1;
        protected TextView txt2;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public String[] getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
