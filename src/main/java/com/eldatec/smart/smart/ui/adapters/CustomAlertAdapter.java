/*
 * Lists call-cycle stores in a ListView, each row with a checkbox, the store name as heading and
 * its code and route as body text. Checkbox state is read from and written back to the SMCallcycle
 * objects in the list passed in. The caller can therefore read the checked stores from that same
 * list afterwards.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMCallcycle;

import java.util.ArrayList;

public class CustomAlertAdapter extends BaseAdapter {
   private static final String TAG = "CustomAlertAdapter";
    private Context mContext;
    private ArrayList<SMCallcycle> objects;
    private ArrayList<SMCallcycle> realData;
    private LayoutInflater inflater;

    public CustomAlertAdapter(Context context, ArrayList<SMCallcycle> list) {
        this.mContext = context;
        this.objects = list;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public SMCallcycle getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public static class ViewHolder {
        CheckBox cb;
        TextView lblHead, lblBody;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh holder is only kept when a new row view is inflated; for a recycled view it is
        // replaced by the holder stored in that view's tag.
        ViewHolder holder = new ViewHolder();

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.layout_list_check, null);
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.lblHead = (TextView) convertView.findViewById(R.id.lbl_head);
            holder.lblBody = (TextView) convertView.findViewById(R.id.lbl_body);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.lblHead.setText(getItem(position).getStorename());
        // For example, a store with code "S12" on route "R3" shows "Code : S12 - Route : R3".
        holder.lblBody.setText("Code : " + getItem(position).getStorecode() + " - Route : " + getItem(position).getRoute());
        holder.cb.setTag(getItem(position));
        // The checkbox's view id is overwritten with the row position; the listener reads it back
        // with getId to find which item to update.
        holder.cb.setId(position);
        // Because setId has already run, if setChecked fires the listener left over from the
        // view's previous row, it writes this item's own value back to this item, so no other
        // store changes.
        holder.cb.setChecked(getItem(position).isChecked());
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes straight into the shared list item, so the caller sees the user's choice
                // without any extra callback.
                objects.get(buttonView.getId()).setChecked(isChecked);
            }
        });


        return convertView;

    }

}
