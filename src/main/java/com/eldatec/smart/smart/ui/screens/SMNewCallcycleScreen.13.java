package com.eldatec.smart.smart.ui.screens;

import android.content.ContentValues;
import android.content.res.ColorStateList;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.R;
import com.eldatec.smart.custom.customcalendarview.HorizontalExpandableCalendar;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SMNewCallcycleScreen extends Fragment implements HorizontalExpandableCalendar.HorizontalExpCalListener,
        SearchView.OnQueryTextListener, CompoundButton.OnCheckedChangeListener, OnMapReadyCallback,
        View.OnClickListener, TextWatcher {
    public Fragment fragment = null;
    private String projectId;
    private PlexiceDBHelper pdbh;
    private View viewBlack;
    BottomSheetDialog mBottomSheetDialog;
    private String todaysCallcycleData;
    private String storecode;
    String filterString = "";
    String columnMap = "";

    /**
     * Static adapter that reaches the fragment only through a WeakReference, so it holds no strong
     * link to the screen.
     */
    private static class AdapterSearchCallCycle extends RecyclerView.Adapter<AdapterSearchCallCycle.MyViewHolder> {
        private ArrayList<SMCallcycle> lstCallCycle = new ArrayList<>();
        private WeakReference<SMNewCallcycleScreen> reference;

        public AdapterSearchCallCycle(SMNewCallcycleScreen fragment) {
            reference = new WeakReference<>(fragment);
        }

        public ArrayList<SMCallcycle> getLstCallCycle() {
            return lstCallCycle;
        }

        public void setLstCallCycle(ArrayList<SMCallcycle> lstCallCycle) {
            this.lstCallCycle = lstCallCycle;
            notifyDataSetChanged();
        }

        public void selectAllStores(ArrayList<SMCallcycle> lstCallCycle) {
            this.lstCallCycle = lstCallCycle;
            notifyDataSetChanged();
        }

        @Override
        public AdapterSearchCallCycle.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_check_new, parent, false);
            return new AdapterSearchCallCycle.MyViewHolder(itemView);
        }

        @Override
        public void onViewRecycled(AdapterSearchCallCycle.MyViewHolder holder) {
            // Clears this row's listener before the holder is reused. Otherwise setChecked during
            // the next bind would fire it and write into the previous item.
            holder.chk.setOnCheckedChangeListener(null);
            super.onViewRecycled(holder);
        }

        @Override
        public void onBindViewHolder(AdapterSearchCallCycle.MyViewHolder holder, int position) {
            SMNewCallcycleScreen fragment = reference.get();
            final SMCallcycle smCallcycle = lstCallCycle.get(position);
            holder.lbl_head.setText(smCallcycle.getStorename() + " - " + smCallcycle.getStorecode());
            holder.chk.setTag(smCallcycle);
            holder.chk.setId(position);
            holder.chk.setChecked(smCallcycle.isChecked());
            if (smCallcycle.isChecked) {
                holder.chk.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
            } else {
                holder.chk.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
            }
            holder.chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        holder.chk.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
                    } else {
                        holder.chk.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
                    }
                    lstCallCycle.get(buttonView.getId()).setChecked(isChecked);
                }
            });
        }

        @Override
        public int getItemCount() {
            return lstCallCycle.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView lbl_head;
            CheckBox chk;

            public MyViewHolder(View view) {
                super(view);
                lbl_head = view.findViewById(R.id.lbl_head);
                chk = view.findViewById(R.id.cb_check);
            }
        }

    }

    /**
     * Inner adapter over pending call cycle rows. Checking a row writes straight into its
     * SMCallcycle.
     */
    class AdapterPendingCallCycle extends RecyclerView.Adapter<AdapterPendingCallCycle.MyViewHolder> {

        ArrayList<SMCallcycle> lisPendingCallCycle;

        public AdapterPendingCallCycle(ArrayList<SMCallcycle> listStoreHistory) {
            this.lisPendingCallCycle = listStoreHistory;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_pending_cc_callcycle, parent, false);
            return new AdapterPendingCallCycle.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final SMCallcycle smCallcycle = lisPendingCallCycle.get(position);
            holder.tvStoreName.setText(smCallcycle.getStorename());
            holder.tvRoute.setText(smCallcycle.getRoute());

            // The listener is cleared before setChecked so binding never runs a listener left over
            // from another row.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(smCallcycle.isChecked);

            if (smCallcycle.isChecked) {
                // Disabled rows keep the tint they already had. Only enabled rows get the checked
                // or unchecked colour.
                if (!smCallcycle.isDisableInPending()) {
                    holder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
                }
            } else {
                if (!smCallcycle.isDisableInPending()) {
                    holder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
                }
            }
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        holder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
                    } else {
                        holder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
                    }
                    smCallcycle.setChecked(b);
                }
            });
            // Rows flagged disableInPending show their stored checked state but cannot be toggled.
            holder.checkBox.setEnabled(!smCallcycle.isDisableInPending());
        }

        @Override
        public int getItemCount() {
            return lisPendingCallCycle.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;
            public TextView tvStoreName;
            public TextView tvRoute;

            public MyViewHolder(View view) {
                super(view);
                checkBox = view.findViewById(R.id.ipc_checkbox);
                tvStoreName = view.findViewById(R.id.ipc_storename);
                tvRoute = view.findViewById(R.id.ipc_route);
            }

        }
    }

    /**
     * Inner adapter for merchandiser beat stores. Each row can be checked or moved into today's
     * call cycle, and the list is filterable by a mapped column.
     */
    private class AdapterMerchandiserBeatCallCycle extends RecyclerView.Adapter<AdapterMerchandiserBeatCallCycle.MyViewHolder> implements Filterable {

        private ArrayList<SMCallcycle> lstCallCycle = new ArrayList<>();
        private WeakReference<SMNewCallcycleScreen> reference;

        public AdapterMerchandiserBeatCallCycle(SMNewCallcycleScreen fragment) {
            reference = new WeakReference<>(fragment);
        }

        public ArrayList<SMCallcycle> getLstCallCycle() {
            return lstCallCycle;
        }

        public void setLstCallCycle(ArrayList<SMCallcycle> lstCallCycle) {
            this.lstCallCycle = lstCallCycle;
            // The visible list and the filter source become the same list. Filtering later
            // replaces only the visible list, so the full set stays available in lstCallCycleBK.
            lstCallCycleBK = lstCallCycle;
            notifyDataSetChanged();
        }

        private ArrayList<SMCallcycle> lstCallCycleBK = new ArrayList<>();

        /**
         * Only the visible list is replaced; the filter source from setLstCallCycle is kept.
         */
        public void selectAllStores(ArrayList<SMCallcycle> lstCallCycle) {
            this.lstCallCycle = lstCallCycle;
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandiser_beat_callcycle, parent, false);
            return new AdapterMerchandiserBeatCallCycle.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            SMNewCallcycleScreen fragment = reference.get();
            final SMCallcycle smCallcycle = lstCallCycle.get(position);
            holder.tvStoreName.setText(smCallcycle.getStorename());
            holder.tvRoute.setText(smCallcycle.getRoute());
            holder.chk.setOnCheckedChangeListener(null);
            holder.chk.setChecked(smCallcycle.isChecked);
            if (smCallcycle.isChecked) {
                holder.chk.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
            } else {
                holder.chk.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
            }
            holder.chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        buttonView.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
                    } else {
                        buttonView.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
                    }
                    smCallcycle.setChecked(isChecked);
                }
            });

            holder.imgAddToTodayCC.setVisibility(View.VISIBLE);
            holder.imgAddToTodayCC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Confirmation dialog. YES moves this store into today's call cycle unless
                        // it is already there on today's date.
                        final AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(3, "Alert !", "Are you sure you want to add " + smCallcycle.getStorename() + " to Today's Callcycle ?", "YES", new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog dialog) {
                                Bundle storeExceptionBundle = CallcycleHelper.getCallcycleDataForMerchandiserBeat(fragment.projectId);

                                boolean isExist = false;
                                boolean isAddedInTodayCC = false;

                                Date currentTime = Calendar.getInstance().getTime();

                                SimpleDateFormat curFormater = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                                // Today's date in padded form plus a fixed midnight suffix, e.g.
                                // "03/07/2024 12:00:00 AM". This is the call_date value written
                                // when no other form applies.
                                String dateObj = curFormater.format(currentTime) + " 12:00:00 AM";

                                // The year part still carries the time suffix, so "03/07/2024
                                // 12:00:00 AM" splits into "03", "07" and "2024 12:00:00 AM", and
                                // the rebuilt whereColDate keeps " 12:00:00 AM".
                                String[] splitDate = dateObj.split("/");
                                String month = splitDate[0];
                                String date = splitDate[1];
                                String year = splitDate[2];

                                // Same date without leading zeros on month and day
                                if (month.length() == 2 && month.charAt(0) == '0') {
                                    month = String.valueOf(month.charAt(1));
                                }
                                if (date.length() == 2 && date.charAt(0) == '0') {
                                    date = String.valueOf(date.charAt(1));
                                }
                                String whereColDate = month + "/" + date + "/" + year;

                                // Checks whether the call cycle table already has rows on today's
                                // unpadded date.
                                boolean isTodaysCallcycle = CallcycleHelper.getCountonDate(pdbh, "CALLCYCLE_" + projectId, whereColDate);

                                // storeExceptionBundle, when present, supplies route, beat and
                                // call_type_order for the updated row.
                                int order = 1;
                                if (storeExceptionBundle != null) {
                                    order = storeExceptionBundle.getInt("call_type_order", 1);
                                    if (isTodaysCallcycle) {
                                        dateObj = whereColDate;
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(fragment.todaysCallcycleData) && fragment.todaysCallcycleData.contains("|")) {
                                        String keyArray[] = fragment.todaysCallcycleData.split("\\|");
                                        if (keyArray.length == 3) {
                                            storeExceptionBundle = new Bundle();
                                            storeExceptionBundle.putString("route", keyArray[1]);
                                            storeExceptionBundle.putString("beat", keyArray[2]);
                                        } else {
                                            dateObj = "";
                                        }
                                    } else {
                                        dateObj = "";
                                    }
                                }

                                // sqlEscapeString quotes both values. Rows already typed PENDING,
                                // NEXT DAY or MERCHANDISER BEAT do not count as an existing visit.
                                // COLLATE NOCASE applies only to the comparison it follows. When
                                // dateObj is empty, this compares call_date with ''.
                                String selection = " Where storecode = " + DatabaseUtils.sqlEscapeString(String.valueOf(smCallcycle.storecode)) + " " + "and call_type<>'PENDING' COLLATE NOCASE and  call_type<>'NEXT DAY' and  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE and call_date = " + DatabaseUtils.sqlEscapeString(dateObj);

                                isExist = CallcycleHelper.isStoreAvailableBeat(fragment.projectId, selection);

                                if (!isExist) {
                                    // The update below always writes from_search, so the column is
                                    // added on first use. Without it the update would target a
                                    // missing column.
                                    boolean isColExist = fragment.pdbh.checkColumn("CALLCYCLE_" + fragment.projectId, "from_search");

                                    if (!isColExist) {
                                        fragment.pdbh.execSQL("ALTER TABLE  " + "CALLCYCLE_" + fragment.projectId + " ADD from_search text");
                                    }
                                    ContentValues cv = new ContentValues();
                                    cv.put("call_type", "TODAY");
                                    cv.put("from_search", "1");

                                    // An order of 0 leaves call_type_order unchanged on the row.
                                    // The default is 1 when no bundle supplies one.
                                    if (order != 0) {
                                        cv.put("call_type_order", order);
                                    }
                                    if (!TextUtils.isEmpty(dateObj)) {
                                        cv.put("call_date", dateObj);
                                    } else {
                                        cv.put("call_date", DateUtils.getCurrentDateSlash());
                                    }

                                    if (storeExceptionBundle != null) {
                                        cv.put("route", storeExceptionBundle.getString("route"));
                                        cv.put("beat", storeExceptionBundle.getString("beat"));
                                    }

                                    // The store's existing row is retyped as TODAY by _id rather
                                    // than inserted as a copy, so it leaves the merchandiser beat
                                    // list.
                                    isAddedInTodayCC = fragment.pdbh.updateVals("CALLCYCLE_" + fragment.projectId, cv, "_id=" + smCallcycle._id);
                                }

                                // Three outcomes: already present, moved, or the update reported
                                // failure.
                                if (isExist) {
                                    Toast.makeText(fragment.getActivity(), smCallcycle.getStorename() + " already exist in Today's Callcycle !", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (isAddedInTodayCC) {
                                        Toast.makeText(fragment.getActivity(), smCallcycle.getStorename() + " added to Today's Callcycle !", Toast.LENGTH_SHORT).show();
                                        // Data is reloaded and the sheet dismissed before today's
                                        // list is fetched, so the fetch sees the updated row.
                                        fragment.loadDataMerchandiser();
                                        fragment.initValues();
                                        fragment.mBottomSheetDialog.dismiss();
                                        fragment.getTodaysCallcycle();
                                    } else {
                                        Toast.makeText(fragment.getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                dialog.dismiss();
                                // Both YES and NO end with the same click on viewBlack.
                                fragment.viewBlack.performClick();
                            }
                        }, "NO", new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog dialog) {
                                dialog.dismiss();
                                fragment.viewBlack.performClick();
                            }
                        });
                        // The dialog cannot be dismissed by back or outside touch, so one of the
                        // two buttons always runs.
                        alertBottomSheetDialog.setCancelable(false);
                        // getActivity() is the enclosing fragment's, since this adapter is an
                        // inner class.
                        alertBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return lstCallCycle.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvStoreName, tvRoute;
            LinearLayout llMain;
            ImageView imgAddToTodayCC;
            CheckBox chk;

            public MyViewHolder(View view) {
                super(view);
                tvStoreName = view.findViewById(R.id.inc_storename);
                tvRoute = view.findViewById(R.id.inc_route);
                llMain = view.findViewById(R.id.main_ll);
                imgAddToTodayCC = view.findViewById(R.id.imgAddToTodayCC);
                chk = view.findViewById(R.id.chk);
            }
        }

        @Override
        public Filter getFilter() {
            SMNewCallcycleScreen fragment = reference.get();
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    ArrayList<SMCallcycle> filteredList = new ArrayList<>();
                    if (TextUtils.isNotEmpty(constraint)) {
                        for (SMCallcycle column : lstCallCycleBK) {
                            String filterCol = fragment.getCallCycleForColumn(fragment.columnMap, column);
                            // A row matches when its mapped column is empty or equals the query
                            // ignoring case. This is a whole-value match, not a substring search.
                            if (filterCol.equalsIgnoreCase("") || filterCol.toLowerCase().equalsIgnoreCase(constraint.toString().toLowerCase())) {
                                filteredList.add(column);
                            }
                        }
                    } else {
                        // An empty query restores the full source list itself, not a copy.
                        filteredList = lstCallCycleBK;
                    }

                    FilterResults results = new FilterResults();
                    results.values = filteredList;
                    results.count = filteredList.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // columnMap and filterString are cleared after every run. Set columnMap again
                    // before each filter call, because performFiltering reads it.
                    fragment.filterString = "";
                    fragment.columnMap = "";
                    if (results != null) {
                        lstCallCycle = (ArrayList<SMCallcycle>) results.values;
                        notifyDataSetChanged();
                    }
                }
            };
        }
    }
}
