/*
 * Shows a project's NEXT DAY call-cycle rows from the CALLCYCLE_<projectID> table, one date at a
 * time, and lets the user move a row into today's call cycle. loadData reads the distinct dates
 * and two settings from TYPE_<projectID>, and setSpiiner fills the date spinner with those dates.
 * Choosing a date loads that date's rows through CallcycleHelper and rebuilds the list adapter.
 * Each row's add icon asks for confirmation and then rewrites that row as a TODAY call unless the
 * same store already has a today entry. After a successful move the fragment reloads itself and
 * asks its parent SMCallcycleScreen to refresh. The project id comes from the fragment arguments,
 * and loadData sets the database helper and parent screen, which the row handlers need.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.ui.screens.SMCallcycleScreen;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;

public class SMFragmentNextDayCallcycle extends Fragment {
    private Screen scrn;
    private StyleInitializer styles;
    private String projectID;
    private TextView tvroute, tvstorename;
    RecyclerView rvNextDayCallCycle;
    LinearLayout llTitle;
    private AdapterNextDayCallCycle adapterNextDayCallCycle;
    /**
     * Rows for the selected date; after a selection it is the same list object the current adapter
     * holds, so clearing it in loadData also empties what is shown.
     */
    private ArrayList<SMCallcycle> lisNextDayCallCycle = new ArrayList<>();
    AppCompatSpinner spSelectDate;
    /**
     * Dates for the spinner; the selection listener reads this field, so it must stay in step with
     * the list the spinner adapter was built from.
     */
    ArrayList<String> listDate = new ArrayList<>();
    private PlexiceDBHelper pdbh;
    private SMCallcycleScreen smCallcycleScreen;
    /**
     * True only when the TYPE table setting addNxtCCToTodayCC equals Yes, ignoring case; it
     * controls both the icon's visibility and whether a click opens the dialog.
     */
    private boolean isAddNxtCCToTodayCC = false;
    private PlexiceObject plexiceObject;
    /**
     * Fallback for today's call data when CallcycleHelper has none, expected as three
     * pipe-separated parts: date, route and beat.
     */
    private String todaysCallcycleData;

    public LanguageUtils languageUtils;

    /**
     * The project id travels in the arguments bundle under the key "projecID", which onCreateView
     * reads back with the same spelling. The screen is passed through the constructor instead.
     */
    public static SMFragmentNextDayCallcycle newInstance(String projectID, BaseForm baseForm, Screen screen, String custName) {
        SMFragmentNextDayCallcycle fragment = new SMFragmentNextDayCallcycle(baseForm, screen, custName);
        Bundle args = new Bundle();
        args.putString("projecID", projectID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the screen is kept here. Android recreates fragments with the no-argument constructor,
     * so after recreation only the arguments bundle survives and scrn is null.
     */
    public SMFragmentNextDayCallcycle(BaseForm baseForm, Screen screen, String custName) {
        this.scrn = screen;
    }

    public SMFragmentNextDayCallcycle() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smfragment_next_day_callcycle, container, false);
        projectID = getArguments().getString("projecID");
        // initViews has to come before styleScreen and loadData, since they use llTitle and
        // spSelectDate.
        initViews(view);
        styleScreen(view);
        // loadData must run before the language and label calls below because it is where pdbh is
        // first assigned, and both of those calls use pdbh.
        loadData();

        languageUtils = new LanguageUtils(getContext());
        languageUtils.setLanguage(projectID, "Callcycle", pdbh);

        tvroute.setText(pdbh.getMessage("Callcycle", "tvroute", "Route", projectID));
        tvstorename.setText(pdbh.getMessage("Callcycle", "tvstorename", "Store Name", projectID));
        return view;
    }

    private void initViews(View view) {
        rvNextDayCallCycle = view.findViewById(R.id.rv_nextday_callcycle);
        llTitle = view.findViewById(R.id.ll_title);
        spSelectDate = (AppCompatSpinner) view.findViewById(R.id.sp_selectdate);
        tvroute = view.findViewById(R.id.tv_route);
        tvstorename = view.findViewById(R.id.tv_storename);
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        // Both style keys must be present and hold a string Color.parseColor accepts, such as
        // #RRGGBB; otherwise view creation throws.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        llTitle.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
    }

    /**
     * Reloads the dates and settings and rebuilds the spinner. It runs on view creation and again
     * after a row is moved to today.
     */
    public void loadData() {
        // The helper is fetched from AppData only once and then reused on later reloads.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        listDate.clear();
        lisNextDayCallCycle.clear();
        // The adapter exists only after a first date was selected; notifying it here clears the
        // shown rows before the reload.
        if (adapterNextDayCallCycle != null) {
            adapterNextDayCallCycle.notifyDataSetChanged();
        }
        // The parent fragment must be an SMCallcycleScreen, or this cast throws; the confirm
        // handler later calls initValues on it.
        smCallcycleScreen = (SMCallcycleScreen) getParentFragment();
        if (pdbh.tableExists("CALLCYCLE_" + projectID)) {

            // If the table is missing, listDate stays the empty list cleared above, so the spinner
            // has no entries and no rows are loaded.
            listDate = CallcycleHelper.getNextDayANDPendingCallCycleDistinctDate("CALLCYCLE_" + projectID, "NEXT DAY");

        }
        // When the TYPE table is absent, both settings keep their earlier values: false and null
        // on the first load.
        if (pdbh.tableExists("TYPE_" + projectID)) {
            isAddNxtCCToTodayCC = pdbh.gettypemasterstring(projectID, "addNxtCCToTodayCC", "No").equalsIgnoreCase("Yes");
            todaysCallcycleData = pdbh.gettypemasterstring(projectID, "TodaysCallcycleDefaultData", "");
        }
        setSpiiner();

    }


    /**
     * Builds a fresh adapter over the current listDate on each call. A spinner reports its initial
     * selection once it has items, so the first date's rows load without any user action.
     */
    public void setSpiiner() {
        ArrayAdapter dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, listDate);
        dataAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spSelectDate.setAdapter(dataAdapter);
        spSelectDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes listDate, the same list the spinner adapter shows.
                String strdate = listDate.get(position);
                lisNextDayCallCycle = CallcycleHelper.getNextDayANDPendingCallCycle("CALLCYCLE_" + projectID, strdate, "NEXT DAY");
                setupRecyclerView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Replaces the layout manager and adapter on every date change instead of updating the
     * existing adapter.
     */
    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvNextDayCallCycle.setLayoutManager(layoutManager);
        adapterNextDayCallCycle = new AdapterNextDayCallCycle(lisNextDayCallCycle);
        rvNextDayCallCycle.setAdapter(adapterNextDayCallCycle);
        adapterNextDayCallCycle.notifyDataSetChanged();
    }

    /**
     * Shows one date's rows, reading the fragment's isAddNxtCCToTodayCC, projectID, pdbh and
     * smCallcycleScreen when a row is clicked.
     */
    class AdapterNextDayCallCycle extends RecyclerView.Adapter<AdapterNextDayCallCycle.MyViewHolder> {
        ArrayList<SMCallcycle> lisNextDayCallCycle;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvStoreName;
            TextView tvRoute;
            LinearLayout llMain;
            ImageView imgAddToTodayCC;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvStoreName = itemView.findViewById(R.id.inc_storename);
                tvRoute = itemView.findViewById(R.id.inc_route);
                llMain = itemView.findViewById(R.id.main_ll);
                imgAddToTodayCC = itemView.findViewById(R.id.imgAddToTodayCC);
            }

        }

        /**
         * Keeps a reference to the given list rather than a copy.
         */
        public AdapterNextDayCallCycle(ArrayList<SMCallcycle> lisCallCycle) {
            this.lisNextDayCallCycle = lisCallCycle;
        }

        @Override
        public AdapterNextDayCallCycle.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_nextday_callcycle, parent, false);
            return new AdapterNextDayCallCycle.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            SMCallcycle smCallcycle = lisNextDayCallCycle.get(position);
            holder.tvStoreName.setText(smCallcycle.getStorename());
            holder.tvRoute.setText(smCallcycle.getRoute());

            // Both branches set visibility because recycled holders keep the state of the row they
            // showed before.
            if (isAddNxtCCToTodayCC) {
                holder.imgAddToTodayCC.setVisibility(View.VISIBLE);
            } else {
                holder.imgAddToTodayCC.setVisibility(View.GONE);
            }
            // The listener is set again on every bind, so it always captures the row currently
            // bound to this holder.
            holder.imgAddToTodayCC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The try covers only building and showing the dialog; the confirm handler
                    // runs later, outside it.
                    try {
                        if (isAddNxtCCToTodayCC) {
                            SMAlertDialog sDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
                            sDialog.setTitleText("Alert !")
                                    .setContentText("Are you sure you want to add " + smCallcycle.getStorename() + " to Today's Callcycle ?")
                                    .setConfirmText("Yes").setCancelText("No")
                                    .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                                        @Override
                                        public void onClick(SMAlertDialog sAlertDialog) {
                                            boolean isRowEffected = false;
                                            boolean itemAddedSuccessFullClick = false;

                                            // Defaults apply when no call data exists: order 1 and
                                            // an empty date, which is replaced by the current date
                                            // below.
                                            int callTypeOrder = 1;
                                            String callDate = "";
                                            boolean isFromSearchColumnExist = false;

                                            //Get call order, date, routes and beats
                                            Bundle bundle = CallcycleHelper.getCallcycleData(projectID);
                                            // A bundle from CallcycleHelper is also read later for
                                            // its route and beat keys.
                                            if (bundle != null) {
                                                callTypeOrder = bundle.getInt("call_type_order", 1);
                                                callDate = bundle.getString("call_date");
                                            } else {
                                                if (!TextUtils.isEmpty(todaysCallcycleData)) {
                                                    if (todaysCallcycleData.contains("|")) {
                                                        // The pipe is escaped because split takes a regex.
                                                        // For example, "X|R1|B2" gives date X, route R1 and
                                                        // beat B2. "X|R1" and "X|R1|" give two parts, since
                                                        // split drops trailing empties, so they are ignored
                                                        // and the bundle stays null.
                                                        String[] strCallCycleData = todaysCallcycleData.split("\\|");
                                                        if (strCallCycleData.length == 3) {
                                                            callDate = strCallCycleData[0];
                                                            bundle = new Bundle();
                                                            bundle.putString("route", strCallCycleData[1]);
                                                            bundle.putString("beat", strCallCycleData[2]);
                                                        }
                                                    }
                                                }
                                            }

                                            // escape quotes so the store code cannot break the SQL clause
                                            String storeCode = smCallcycle.storecode == null ? null : smCallcycle.storecode.replace("'", "''");
                                            // A store counts as already in today's call cycle when
                                            // a row with the same storecode has a call_type other
                                            // than PENDING or NEXT DAY, compared without case, and
                                            // was updated on today's local date. A null storecode
                                            // becomes the literal text null in this clause.
                                            String strColumnExistOrNot = " Where storecode = '" + storeCode
                                                    + "' and call_type<>'PENDING' COLLATE NOCASE and  call_type<>'NEXT DAY' COLLATE NOCASE and date(fupdatedatetime)=date('now','localtime')";
                                            if (!CallcycleHelper.isStoreAvailable(projectID, strColumnExistOrNot)) {
                                                // The from_search column is added when missing so
                                                // the update below can write it.
                                                isFromSearchColumnExist = pdbh.checkColumn("CALLCYCLE_" + projectID, "from_search");
                                                if (!isFromSearchColumnExist) {
                                                    pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectID + " ADD from_search text");
                                                }
                                                ContentValues values = new ContentValues();
                                                values.put("call_type", "TODAY");
                                                values.put("from_search", "1");
                                                // A zero order from the helper's bundle leaves the
                                                // row's existing call_type_order unchanged.
                                                if (callTypeOrder != 0)
                                                    values.put("call_type_order", callTypeOrder);

                                                if (!TextUtils.isEmpty(callDate)) {
                                                    values.put("call_date", callDate);
                                                } else {
                                                    values.put("call_date", DateUtils.getCurrentDateSlash());
                                                }

                                                if (bundle != null) {
                                                    values.put("route", bundle.getString("route"));
                                                    values.put("beat", bundle.getString("beat"));
                                                }

                                                // Rewrites the clicked row in place by its _id. The
                                                // boolean result decides between the success and
                                                // failure messages below.
                                                isRowEffected = pdbh.updateVals("CALLCYCLE_" + projectID, values, "_id=" + smCallcycle._id);
                                                itemAddedSuccessFullClick = true;
                                            }



                                            // There are three outcomes: the store already had a
                                            // today entry, the update succeeded, or the update
                                            // reported no change.
                                            if (!itemAddedSuccessFullClick) {
                                                Toast.makeText(getActivity(), smCallcycle.getStorename() + " already exist in Today's Callcycle !", Toast.LENGTH_SHORT).show();
                                            } else if (isRowEffected) {
                                                Toast.makeText(getActivity(), smCallcycle.getStorename() + " added to Today's Callcycle !", Toast.LENGTH_SHORT).show();
                                                // Reloading rebuilds the spinner and list from the
                                                // table, and initValues(false) asks the parent
                                                // screen to refresh its own view of today's call
                                                // cycle.
                                                loadData();
                                                smCallcycleScreen.initValues(false);
                                            } else {
                                                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                                            }
                                            sAlertDialog.dismiss();
                                        }
                                    })
                                    .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                                        @Override
                                        public void onClick(SMAlertDialog sAlertDialog) {
                                            sAlertDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return lisNextDayCallCycle.size();
        }
    }

}
