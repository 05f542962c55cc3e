/*
 * Fills each row of a visitor list with a person's name and ID, check-in and check-out times, a
 * sync status icon with a matching colour strip, and a photo loaded from the image folder. getView
 * inflates the row layout only for a new row, caches its child views in a ViewHolder stored as the
 * view's tag, and rebinds every field on each call so a recycled row never keeps another entry's
 * values. The In and Out labels come from AppData's dbHelper for the given project. The row count
 * and the items come from the list passed to the constructor.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.model.SMVisitMaster;
import com.eldatec.smart.smart.utils.TextUtils;

import java.io.File;
import java.util.ArrayList;

public class SMVisitorListAdapter extends ArrayAdapter<SMVisitMaster> {
    private LayoutInflater inflater;
    /**
     * Backing list read by getCount and getItem; the same reference is also handed to the
     * ArrayAdapter superclass.
     */
    private ArrayList<SMVisitMaster> objects;
    private ArrayList<SMVisitMaster> realData;
    private Context context;
    private final String tag = "AlertItemAdapter";
    private String projectId;


    @Override
    public int getCount() {
        return objects.size();
    }


    @Override
    public SMVisitMaster getItem(int i) {

        return objects.get(i);
    }

    /**
     * The context must be an Activity, because its layout inflater is taken through a cast; any
     * other Context type throws ClassCastException here.
     */
    public SMVisitorListAdapter(Context context, ArrayList<SMVisitMaster> object, String projectId) {
        super(context, R.layout.visitorlistitem, object);
        this.objects = object;
        this.context = context;
        inflater = ((Activity) context).getLayoutInflater();
        this.projectId = projectId;

    }


    /**
     * Keeps the row's child views so that findViewById runs only when a row is first inflated, not
     * on every scroll.
     */
    private static class ViewHolder {
        public View txt_color;
        public ImageView ivStatus;
        public ImageView img_user;
        public LinearLayout llclick;
        protected TextView txtIn;
        protected TextView txtOut;
        protected TextView txtVisitor;
        protected TextView txtVisitorID;


    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        View vi = convertView;
        final ViewHolder holder;

        // A null convertView means a new row must be built; otherwise the holder saved in the tag
        // is reused.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.visitorlistitem, null);
            holder = new ViewHolder();

            holder.txt_color = vi.findViewById(R.id.txt_color);
            holder.txtVisitor = (TextView) vi.findViewById(R.id.txt_visitor);
            holder.txtVisitorID = (TextView) vi.findViewById(R.id.txt_visitorID);
            holder.txtIn = (TextView) vi.findViewById(R.id.txt_In);
            holder.txtOut = (TextView) vi.findViewById(R.id.txt_Out);
            holder.ivStatus = vi.findViewById(R.id.ivstatus);
            holder.img_user = vi.findViewById(R.id.img_user);
            holder.llclick = vi.findViewById(R.id.ll_click);
            vi.setTag(holder);
        } else
            holder = (ViewHolder) vi.getTag();
        final SMVisitMaster data = getItem(position);


        holder.txtVisitor.setText(data.getEmployee_name());
        holder.txtVisitorID.setText(data.getEmployee_id());

        // Sync counts as done when it holds anything other than "0", "null" or the empty string,
        // compared case-insensitively. For example, "1" gives the complete icon and green strip,
        // while null gives the syncing icon and red strip.
        if (data.getSync() != null && !data.getSync().equalsIgnoreCase("0") && !data.getSync().equalsIgnoreCase("null") && !data.getSync().equalsIgnoreCase("")) {
            holder.ivStatus.setImageResource(R.drawable.icon_syncing_complete);
            holder.txt_color.setBackgroundColor(context.getResources().getColor(R.color.green1));
        } else {
            holder.ivStatus.setImageResource(R.drawable.icon_syncing);
            holder.txt_color.setBackgroundColor(context.getResources().getColor(R.color.raw_red));
        }

        // inTime must contain a space followed by a time of at least five characters. The second
        // space-separated part is cut to its first five characters, so a value ending in "
        // 09:30:15" shows "In: 09:30". A value without a space makes time[1] throw.
        if (data.inTime != null && data.inTime.length() > 0) {
            String[] time = data.inTime.split(" ");
            String In = time[1].substring(0, 5);
            holder.txtIn.setText(AppData.getInstance().dbHelper.getMessage("Callcycle", "txtIn", "In", projectId) + ": " + In);

        } else
            holder.txtIn.setText(AppData.getInstance().dbHelper.getMessage("Callcycle", "txtIn", "In", projectId) + ": " );


        // Cleared first because a recycled row may still show the previous entry's photo, and the
        // branches below set a photo only when its file exists.
        holder.img_user.setImageDrawable(null);
        if (data.outTime != null && data.outTime.length() > 0) {
            String[] time1 = data.outTime.split(" ");
            String Out = time1[1].substring(0, 5);
            holder.txtOut.setText(AppData.getInstance().dbHelper.getMessage("Callcycle", "txtOut", "Out", projectId) + ": " + Out);

            // A recorded out time marks the row complete and green, whatever the sync check above
            // chose.
            holder.ivStatus.setImageResource(R.drawable.icon_syncing_complete);
            holder.txt_color.setBackgroundColor(context.getResources().getColor(R.color.green1));
            // With an out time the out photo is shown; otherwise the in photo is used. In both
            // cases the photo is set only if the named file exists in the image folder.
            if (TextUtils.isNotEmpty(data.outImageName)) {
                if(new File(Define.getLocationOfImageFolder(), data.outImageName).exists()){
                    holder.img_user.setImageURI(Uri.fromFile(new File(Define.getLocationOfImageFolder(), data.outImageName)));
                }
            }

        } else {
            holder.txtOut.setText(AppData.getInstance().dbHelper.getMessage("Callcycle", "txtOut", "Out", projectId)+": ");
            if (TextUtils.isNotEmpty(data.inImageName)) {
                if(new File(Define.getLocationOfImageFolder(), data.inImageName).exists()){
                    holder.img_user.setImageURI(Uri.fromFile(new File(Define.getLocationOfImageFolder(), data.inImageName)));
                }
            }

        }




        return vi;
    }



}
