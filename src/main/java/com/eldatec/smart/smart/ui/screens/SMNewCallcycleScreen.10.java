package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.eldatec.smart.R;
import com.eldatec.smart.custom.customcalendarview.HorizontalExpandableCalendar;
import com.eldatec.smart.custom.customcalendarview.others.Config;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import java.util.ArrayList;

public class SMNewCallcycleScreen  extends Fragment implements HorizontalExpandableCalendar.HorizontalExpCalListener, SearchView.OnQueryTextListener, CompoundButton.OnCheckedChangeListener, OnMapReadyCallback, View.OnClickListener, TextWatcher {

    private String mUserAccountId;
    private RecyclerView.LayoutManager mLayoutManager;
    private Context mContext;
    private PlexiceDBHelper pdbh;
    private boolean isAttendanceInsideGeofence = false;
    private String projectId;
    private boolean isOrderStatusFilter = false;
    public BaseForm baseForm;
    public double latitude = 0;
    public double longitude = 0;
    private boolean geoFenced = true;
    public String gps_type = "NO";
    public String route = "";
    double storeLat = 0;
    double storeLong = 0;
    double dist = 0;
    private boolean isMasterLocationGiven = false;
    private boolean isCurrentLocationFound = false;
    private boolean isGeoFenceBypass = false;
    private boolean isCamera = true;
    private String storecode;


    /**
     * Conditions are checked in a fixed order: missing master location, then missing current
     * location, then outside the fence, then inside it. Only the inside branch goes on to the form
     * button click, directly or after the attendance check.
     */
    private void showAlertGeofencing(double distance, View view) {
        String msg;
        if (!isMasterLocationGiven) {
            if (isGeoFenceBypass) {
                msg = pdbh.getMessage("StoreStatus", "MsgGFGeoCodeNAConfirm", "Master geo code not available!, \ndo you want to continue?", projectId);
                showConfirmatonAlertForGeofencingFailed(msg);
            } else {
                msg = pdbh.getMessage("StoreStatus", "MsgMasterGeoFenceAlert1", "Master geo code not available!", projectId);
                showAlertGeofencingFailed(msg);
            }
            // Marked as outside the fence so that a missing location never counts as a pass.
            geoFenced = false;

        }else if(!isCurrentLocationFound) {
            if (isGeoFenceBypass) {
                msg = pdbh.getMessage("StoreStatus", "MsgGFCurrentGeoCodeNAConfirm", "Location geo code not captured, due to poor network connectivity, \ndo you want to continue?", projectId);
                showConfirmatonAlertForGeofencingFailed(msg);
            } else {
                msg = pdbh.getMessage("StoreStatus", "MsgGeoFenceAlert", "Location geo code not captured, due to poor network connectivity.", projectId);
                showAlertGeofencingFailed(msg);
            }
            geoFenced = false;

        } else {
            // When geoFenced is false but distance is 0 or less, no branch matches, so no dialog
            // is shown and the form does not continue.
            if (!geoFenced && distance > 0) {
                if (isGeoFenceBypass) {
                    msg = pdbh.getMessage("StoreStatus", "MsgGeoFenceConfirmation", "You are not in the store geo fence area, you " +
                            "are " + String.valueOf(Math.round(distance)) + " meters away, \ndo you " +
                            "want to continue?", projectId);
                    showConfirmatonAlertForGeofencingFailed(msg);
                } else if (!geoFenced && distance > 0) {
                    msg = pdbh.getMessage("StoreStatus", "MsgGeoFence", "You are not in the store geo fence area, you " +
                            "are " + String.valueOf(Math.round(distance)) + " meters away", projectId);
                    showAlertGeofencingFailed(msg);
                }
            } else if (geoFenced) {
                // When attendance must be marked inside the geofence and none is recorded today
                // for this user, the attendance screen opens instead of the form button click.
                if (isAttendanceInsideGeofence) {
                    boolean status = pdbh.checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, isCamera, projectId);
                    if (!status) {
                        CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "No", "");
                    } else {
                        baseForm.formBuilder.btnClickListener.onClick(view);

                    }
                } else {
                    baseForm.formBuilder.btnClickListener.onClick(view);
                }
            }
        }
    }


    /**
     * Any failure to show the dialog, such as a fragment with no activity, is printed and
     * otherwise ignored.
     */
    private void showAlertGeofencingFailed(String msg) {
        try {
            AlertBottomSheetDialog alertDialog = new AlertBottomSheetDialog.Builder(mContext)
                    .setAlertType(3)
                    .setTitleText("Alert!")
                    .setContentText(msg)
                    .setConfirmText("OK")
                    .setConfirmClickListener(dialog -> dialog.dismiss())
                    .create();
            alertDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Both buttons write a STORE_GEOFENCE_LOG row, so the user's choice is kept whichever way they
     * answer. Only "Yes" opens the attendance screen.
     */
    private void showConfirmatonAlertForGeofencingFailed(String msg) {
        try {
            AlertBottomSheetDialog alertDialog = new AlertBottomSheetDialog.Builder(mContext)
                    .setAlertType(3)
                    .setTitleText("Alert !")
                    .setContentText(msg)
                    .setConfirmText("Yes")
                    .setCancelText("No")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "No", "");
                        // The detail fields are joined with "|" in this order: current lat,
                        // current long, gps type, distance, store lat, store long, message,
                        // answer. For example "12.5|77.6|GPS|140.0|12.49|77.59|<msg>|YES".
                        pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode,
                                latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + msg + "|" + "YES", DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "STORE_GEOFENCE_LOG");
                    })
                    .setCancelClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode,
                                latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + msg + "|" + "NO", DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "STORE_GEOFENCE_LOG");
                    })
                    .create();
            alertDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onChangeViewPager(Config.ViewPagerType viewPagerType) {

    }


    /**
     * _objectbk holds the full list used as the filter source. _object is what is shown, and
     * filtering replaces it with a new list.
     */
    class TodayCallcycleAdapter extends RecyclerView.Adapter<TodayCallcycleAdapter.MyViewHolder> implements Filterable, CompoundButton.OnCheckedChangeListener {
        private static final String TAG = "TodayCallcycleAdapter";

        MyViewHolder vh;
        FragmentManager fm;
        RecyclerView.LayoutManager mLayoutManager;

        public ArrayList<SMCallcycle> getData() {
            return this._object;
        }

        private ArrayList<SMCallcycle> _object = new ArrayList<>();
        private ArrayList<SMCallcycle> _objectbk = new ArrayList<>();

        private Context mContext;


        /**
         * Both fields start as the same list object, so changes to the passed list show in both
         * until a filter result replaces _object.
         */
        public TodayCallcycleAdapter(Context context, ArrayList<SMCallcycle> object, FragmentManager fm, RecyclerView.LayoutManager mlayoutManager) {
            mContext = context;
            this._object = object;
            _objectbk = object;
            this.fm = fm;
            this.mLayoutManager = mlayoutManager;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    // The constraint must not be null. Matching is case-insensitive because both
                    // sides are lowercased.
                    String charString = constraint.toString().toLowerCase();
                    ArrayList<SMCallcycle> filter_msg = new ArrayList<>();
                    if (!TextUtils.isEmpty(charString)) {
                        // A "/" in the query means a call date is searched
                        if (charString.contains("/")) {
                            // Dates must match the whole stored callDate string, not just part of
                            // it.
                            for (SMCallcycle u : _objectbk) {
                                if (!TextUtils.isEmpty(u.callDate)) {
                                    if (u.callDate.toLowerCase().equalsIgnoreCase(charString)) {
                                        filter_msg.add(u);
                                    }
                                }
                            }
                        } else {
                            // The order status flag applies to one filter pass only, because it is
                            // cleared below after every pass.
                            if (isOrderStatusFilter) {
                                for (SMCallcycle u : _objectbk) {
                                    if (!TextUtils.isEmpty(u.lastorder_status)) {
                                        if (u.lastorder_status.toLowerCase().contains(charString)) {
                                            filter_msg.add(u);
                                        }
                                    }
                                }
                            } else {
                                for (SMCallcycle u : _objectbk) {
                                    if (!TextUtils.isEmpty(u.storename)) {
                                        if (u.storename.toLowerCase().contains(charString)) {
                                            filter_msg.add(u);
                                        }
                                    }
                                    // A store whose name and route both contain the query is added
                                    // twice.
                                    if (!TextUtils.isEmpty(u.route)) {
                                        if (u.route.toLowerCase().contains(charString)) {
                                            filter_msg.add(u);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // An empty query shows the full list again, as the same list object as the
                        // backup.
                        filter_msg = _objectbk;
                    }
                    // performFiltering runs on a worker thread, so this reset can happen after the
                    // UI has already set the flag for the next search.
                    isOrderStatusFilter = false;
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filter_msg;
                    filterResults.count = filter_msg.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // publishResults runs on the UI thread, so the shown list is swapped there
                    // before notifying.
                    _object = (ArrayList<SMCallcycle>) results.values;
                    notifyDataSetChanged();
                }
            };
        }

        public SMCallcycle getItem(int position) {
            // Null is returned only for an empty list. An out-of-range position on a non-empty
            // list still throws.
            if (_object.size() > 0)
                return _object.get(position);
            else
                return null;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes from the item's color number, but onCreateViewHolder inflates
            // the same layout for every type.
            return _object.get(position).getColorNum();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
            MyViewHolder vh;
            View v;

            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_call_cycle_portrait, parent, false);
            vh = new MyViewHolder(v);
            return vh;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (compoundButton.getId() == R.id.chk1) {
                int index = Integer.parseInt(compoundButton.getTag().toString());
            }
        }

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
