package com.eldatec.smart.smart.ui.screens;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.custom.customcalendarview.HorizontalExpandableCalendar;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.utils.TextUtils;
import java.util.ArrayList;
import java.util.HashMap;

public class SMNewCallcycleScreen extends Fragment implements HorizontalExpandableCalendar.HorizontalExpCalListener, SearchView.OnQueryTextListener , CompoundButton.OnCheckedChangeListener, OnMapReadyCallback, View.OnClickListener, TextWatcher {



    public ArrayList<SMCallcycle> lstCallcycle = new ArrayList<>();

    BottomSheetDialog mPendingCCBottomSheet;
    BottomSheetDialog msearchBottomSheet;
    private String selectedFormatDate, selectedOtherDate;

    private AdapterPendingCallCycle adapterPendingCallCycle;
    RecyclerView recyclerView;
    private String storecode;
    AppCompatCheckBox checkBoxAll;
    EditText searchViewCC;
    private AdapterMerchandiserBeatCallCycle adapterMerchandiserBeatCallCycle;


    /**
     * Forces the sheet open fully instead of leaving it at the peek height. OK, the select-all
     * box, back and add-to-call-cycle all go to this fragment's onClick.
     */
    private void showCallcycleSearchBottomSheet() {
        msearchBottomSheet = new BottomSheetDialog(getActivity(), R.style.BottomSheetStyle);
        View v = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_search_callcycle, null);

        msearchBottomSheet.setContentView(v);
        // design_bottom_sheet is the material library's container inside BottomSheetDialog. It
        // exists only after setContentView.
        FrameLayout bottomSheet = msearchBottomSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.setBackgroundResource(R.drawable.shape_pager_border_bottom_sheet);

        searchViewCC = v.findViewById(R.id.searchViewcc);
        recyclerView = v.findViewById(R.id.rvStoreList);
        checkBoxAll = v.findViewById(R.id.chkAll);
        Button btnAddToCallCycle = v.findViewById(R.id.bt_addtocallcyclesrc);

        AppCompatImageView btnBack = v.findViewById(R.id.bt_back);


        Button btnOk = v.findViewById(R.id.okBtn);

        checkBoxAll.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));

        btnOk.setOnClickListener(this);
        checkBoxAll.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnAddToCallCycle.setOnClickListener(this);
        msearchBottomSheet.show();
    }


    ArrayList<String> strings = new ArrayList<>();
    private boolean isOrderStatusFilter = false;
    private String orderStatusSelected = "";
    BottomSheetDialog mOrderStatusBottomSheet;

    /**
     * The spinner is only made visible and filled when strings has entries.
     */
    private void showOrderStatusBottomSheet() {
        mOrderStatusBottomSheet = new BottomSheetDialog(getActivity());
        View v = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_order_callcycle, null);

        mOrderStatusBottomSheet.setContentView(v);
        FrameLayout bottomSheet = mOrderStatusBottomSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.setBackgroundResource(R.drawable.shape_pager_border_bottom_sheet);

        final Spinner spnFilter = v.findViewById(R.id.spn_filter);

        Button btApply = v.findViewById(R.id.bt_apply);
        btApply.setOnClickListener(this);

        if (!strings.isEmpty()) {
            spnFilter.setVisibility(View.VISIBLE);
            spnFilter.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, strings));
        }

        spnFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Any selection turns the order-status filter on. Choosing "ALL" (any case) stores
                // an empty status instead of the text "ALL".
                isOrderStatusFilter = true;
                if (spnFilter.getItemAtPosition(position).toString().equalsIgnoreCase("ALL")) {
                    orderStatusSelected = "";
                } else {
                    orderStatusSelected = spnFilter.getItemAtPosition(position).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mOrderStatusBottomSheet.show();
    }

    /**
     * Builds the second date form from selectedFormatDate, which must contain at least three
     * "/"-separated parts. Fewer parts throw ArrayIndexOutOfBoundsException.
     */
    private void showPendingCCBottomSheet() {
        final String[] s = selectedFormatDate.split("/");
        final String MM = s[0], DD = s[1], YYYY = s[2];
        // Strip a leading zero from the first two date parts
        String dd = MM, mm = DD;
        if (MM.length() == 2) {
            char cDD = MM.charAt(0);
            if (cDD == '0') {
                dd = String.valueOf(MM.charAt(1));
            } else
                dd = MM;
        }
        if (DD.length() == 2) {
            char cDD = DD.charAt(0);
            if (cDD == '0') {
                mm = String.valueOf(DD.charAt(1));
            } else
                mm = DD;
        }

        selectedOtherDate = dd+"/"+mm+"/"+YYYY;
         // The padded and unpadded forms are both passed to the helper, so the query gets both
         // spellings of the same day.
         listPendingCallCycle = CallcycleHelper.getPendingCallCycleDate(projectId, selectedFormatDate,selectedOtherDate);

        mPendingCCBottomSheet = new BottomSheetDialog(getActivity());
        View v = getLayoutInflater().inflate(R.layout.dialog_pending_callcycle, null);
        mPendingCCBottomSheet.setContentView(v);
        FrameLayout bottomSheet = mPendingCCBottomSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.setBackgroundResource(R.drawable.shape_pager_border_bottom_sheet);

        RecyclerView rvPending = v.findViewById(R.id.rv_pending_callcycle);
        Button btnAddtoCC = v.findViewById(R.id.bt_addtocallcyclecc);
        btnAddtoCC.setOnClickListener(this);

        // The adapter is attached even when the list is empty or null. The sheet is only shown
        // when there is at least one pending entry; otherwise a toast is shown and the dialog is
        // never displayed.
        rvPending.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterPendingCallCycle = new AdapterPendingCallCycle(listPendingCallCycle);
        rvPending.setAdapter(adapterPendingCallCycle);
        adapterPendingCallCycle.notifyDataSetChanged();

        if(listPendingCallCycle != null && listPendingCallCycle.size() > 0) {
            mPendingCCBottomSheet.show();
        }else{
            Toast.makeText(getActivity(),"No Pending Callcycle available for selected date!",Toast.LENGTH_SHORT).show();
        }
    }

    private Context mContext;
    private String mUserAccountId;
    private String mUserName;

    private AnimatorSet mSetRightOut;
    private AnimatorSet mSetLeftIn;
    private boolean mIsBackVisible = false;
    private String projectId;
    private AppCompatImageView btnCloseCheck;
    private CheckBox chkSelectAll;

    private TodayCallcycleAdapter todayCallcycleAdapter;
    private CoordinatorLayout cardBack;
    private RelativeLayout cardFront;
    private LinearLayout switchLayout;
    private SwitchCompat switchCompat;

    private AppCompatImageView iv_multireload;
    /**
     * The cap on how many rows select-all may tick.
     */
    int multiReloadCount = 5;
    private ArrayList<SMCallcycle> listPendingCallCycle = new ArrayList<>();

    /**
     * mIsBackVisible records which face is showing and flips on every call, so the two branches
     * alternate.
     */
    public void changeViewtoList(View v) {
        if (!mIsBackVisible) {
            mSetRightOut.setTarget(cardFront);
            mSetRightOut.setTarget(switchCompat);
            mSetRightOut.setTarget(switchLayout);
            mSetLeftIn.setTarget(cardBack);
            mSetRightOut.start();
            mSetLeftIn.start();
            mIsBackVisible = true;
        } else {
            mSetRightOut.setTarget(cardBack);
            mSetLeftIn.setTarget(cardFront);
            mSetLeftIn.setTarget(switchCompat);
            mSetLeftIn.setTarget(switchLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
            mIsBackVisible = false;
        }
    }

    /**
     * An empty query resets the adapter filter. queryText keeps the last non-empty query.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!TextUtils.isEmpty(charSequence)) {
            todayCallcycleAdapter.getFilter().filter(charSequence);
            this.queryText = String.valueOf(charSequence);
        } else {
            todayCallcycleAdapter.getFilter().filter("");
        }
    }

    String  filterString = "", columnMap ="";

    /**
     * Keys whose value is "ALL" (any case) are skipped. Key i of columnMap pairs with value i of
     * filterString, in HashMap iteration order. For example, {city=X, beat=ALL} adds "city" and
     * "X". Both strings are fields and are appended to on each call, not rebuilt. A null value
     * throws NullPointerException.
     */
    public void filterStoreList(HashMap<String, String> mapStoreFilter) {

        for (String s : mapStoreFilter.keySet()) {
            if (!mapStoreFilter.get(s).equalsIgnoreCase("ALL")) {
                columnMap = TextUtils.isNotEmpty(columnMap) ? columnMap + "|" + s : s;
                filterString = (TextUtils.isNotEmpty(filterString) ? filterString + "|" : "") + mapStoreFilter.get(s);
            }
        }
        Log.d("filterStoreList", filterString + "  " + columnMap);
        adapterMerchandiserBeatCallCycle.getFilter().filter(filterString);

    }


    /**
     * Builds a "|"-joined row key whose positions line up with the values in filterString. For
     * example, columnMap "city|beat" gives "<city>|<beat>". An empty columnMap gives "".
     */
    public String getCallCycleForColumn(String columnMap, SMCallcycle smCallcycle) {
        String stringData = "";
        if (TextUtils.isNotEmpty(columnMap)) {
            String cols[] = columnMap.split("\\|");
            for (int i = 0; i < cols.length; i++) {
                // Columns named "All" (any case) write nothing, not even a separator.
                if (!cols[i].equalsIgnoreCase("All")) {
                    // The separator depends on the column's position, not on whether anything was
                    // written before it. So if the first column is "All", the result starts with
                    // "|". An unrecognised column name still adds its separator but no value.
                    if (i != 0) {
                        stringData = stringData + "|";
                    }
                    // Null fields are added as the text "null" by string concatenation.
                    if (cols[i].equalsIgnoreCase("_id"))
                        stringData = stringData + smCallcycle._id;
                    if (cols[i].equalsIgnoreCase("storecode"))
                        stringData = stringData + smCallcycle.storecode;
                    if (cols[i].equalsIgnoreCase("channel"))
                        stringData = stringData + smCallcycle.channel;
                    if (cols[i].equalsIgnoreCase("userid"))
                        stringData = stringData + smCallcycle.userid;
                    if (cols[i].equalsIgnoreCase("username"))
                        stringData = stringData + smCallcycle.username;
                    if (cols[i].equalsIgnoreCase("color_code"))
                        stringData = stringData + smCallcycle.colorcode;
                    if (cols[i].equalsIgnoreCase("perfect"))
                        stringData = stringData + smCallcycle.perfect;
                    if (cols[i].equalsIgnoreCase("latitude"))
                        stringData = stringData + smCallcycle.latitude;
                    if (cols[i].equalsIgnoreCase("longitude"))
                        stringData = stringData + smCallcycle.longitude;
                    if (cols[i].equalsIgnoreCase("region"))
                        stringData = stringData + smCallcycle.region;
                    if (cols[i].equalsIgnoreCase("state"))
                        stringData = stringData + smCallcycle.state;
                    if (cols[i].equalsIgnoreCase("city"))
                        stringData = stringData + smCallcycle.city;
                    if (cols[i].equalsIgnoreCase("enrollment"))
                        stringData = stringData + smCallcycle.enrollment;
                    if (cols[i].equalsIgnoreCase("route"))
                        stringData = stringData + smCallcycle.route;
                    if (cols[i].equalsIgnoreCase("beat"))
                        stringData = stringData + smCallcycle.beat;
                    if (cols[i].equalsIgnoreCase("packet"))
                        stringData = stringData + smCallcycle.packet;
                    if (cols[i].equalsIgnoreCase("maxpacket"))
                        stringData = stringData + smCallcycle.maxPacket;
                    if (cols[i].equalsIgnoreCase("storename"))
                        stringData = stringData + smCallcycle.storename;
                    if (cols[i].equalsIgnoreCase("kyc_status"))
                        stringData = stringData + smCallcycle.kyc_status;
                    if (cols[i].equalsIgnoreCase("lastorder_status"))
                        stringData = stringData + smCallcycle.lastorder_status;
                    if (cols[i].equalsIgnoreCase("kyc_colorcode"))
                        stringData = stringData + smCallcycle.kyc_colorcode;
                    if (cols[i].equalsIgnoreCase("lastorder_colorcode"))
                        stringData = stringData + smCallcycle.lastorder_colorcode;
                    if (cols[i].equalsIgnoreCase("store_address"))
                        stringData = stringData + smCallcycle.store_address;
                    if (cols[i].equalsIgnoreCase("call_type"))
                        stringData = stringData + smCallcycle.callType;
                    if (cols[i].equalsIgnoreCase("call_date"))
                        stringData = stringData + smCallcycle.callDate;
                    if (cols[i].equalsIgnoreCase("call_type_order"))
                        stringData = stringData + smCallcycle.getCallTypeOrder();
                    if (cols[i].equalsIgnoreCase("area"))
                        stringData = stringData + smCallcycle.area;
                    if (cols[i].equalsIgnoreCase("muserid"))
                        stringData = stringData + smCallcycle.muserid;


                } else {
                    stringData = stringData + "";
                }
            }
        }
        return stringData;
    }

    private boolean showingCB = false;
    /**
     * Store codes currently ticked. Select-all rebuilds it, and the close button empties it.
     */
    final ArrayList<String> lstSelStores = new ArrayList<>();

    private String queryText = "";

    /**
     * Runs only once until the close button resets showingCB. Only rows with colorNum 0 get a
     * checkbox.
     */
    public void showCB(String colorCode) {
        if (!showingCB) {
            createSelectAllLayout();
            showingCB = true;
            if (todayCallcycleAdapter != null && todayCallcycleAdapter.getData().size() > 0) {
                for (SMCallcycle smCallcycle : todayCallcycleAdapter.getData()) {
                    if (smCallcycle.colorNum == 0) {
                        smCallcycle.showCBInTodayCallCycle = true;
                    }
                }
            }
            if (todayCallcycleAdapter != null) {
                todayCallcycleAdapter.notifyDataSetChanged();
            }
        }
    }

    private int selectedCount = 0;


    /**
     * The bar lives on the activity, so it is inflated and added to the toolbar only once per
     * activity. Later calls return before chkSelectAll, btnCloseCheck and iv_multireload are
     * looked up or wired. plexiceContext must be a PlexiceActivity, or the casts throw
     * ClassCastException.
     */
    private void createSelectAllLayout() {

        if (((PlexiceActivity) plexiceContext).ll != null) {
            return;
        }
        ((PlexiceActivity) plexiceContext).ll = new LinearLayout(plexiceContext);
        ((PlexiceActivity) plexiceContext).ll = (LinearLayout) ((PlexiceActivity) plexiceContext).getLayoutInflater().inflate(R.layout.layout_multi_check, ((PlexiceActivity) plexiceContext).ll, false);
        ((PlexiceActivity) plexiceContext).toolbar.addView(((PlexiceActivity) plexiceContext).ll);
        ((PlexiceActivity) plexiceContext).getSupportActionBar().setDisplayShowHomeEnabled(false);
        ((PlexiceActivity) plexiceContext).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        chkSelectAll = ((PlexiceActivity) plexiceContext).ll.findViewById(R.id.selectAll);
        btnCloseCheck = ((PlexiceActivity) plexiceContext).ll.findViewById(R.id.btnCloseCross);
        iv_multireload = ((PlexiceActivity) plexiceContext).ll.findViewById(R.id.iv_multireload);
        iv_multireload.setOnClickListener(this);
        // Toggling select-all always rebuilds lstSelStores from scratch.
        chkSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (todayCallcycleAdapter.getData() != null) {
                    lstSelStores.clear();
                    int count = 0;
                    // Checking first clears every tick in lstCallcycle, so the cap below counts
                    // only the new selection.
                    if (isChecked) {
                        for (SMCallcycle smCallcycle : lstCallcycle) {
                            smCallcycle.setChecked(false);
                        }
                        if (todayCallcycleAdapter != null) {
                            todayCallcycleAdapter.notifyDataSetChanged();
                        }
                    }
                    for (SMCallcycle callcycle : todayCallcycleAdapter.getData()) {
                        // At most multiReloadCount rows are ticked, taken in adapter order. Only
                        // rows with colorNum 0 are ticked and counted; other rows are passed over
                        // without using up the cap.
                        if (count < multiReloadCount) {
                            if (isChecked) {
                                if (callcycle.colorNum == 0) {
                                    count++;
                                    selectedCount = count;
                                    callcycle.setChecked(isChecked);
                                    lstSelStores.add(callcycle.getStorecode());
                                }

                            } else {
                                count--;
                                selectedCount = count;
                                callcycle.setChecked(isChecked);
                                if (lstSelStores != null && lstSelStores.size() > 0) {
                                    lstSelStores.remove(callcycle.getStorecode());
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (todayCallcycleAdapter != null) {
                    todayCallcycleAdapter.notifyDataSetChanged();
                }
            }
        });

        // Closing hides the search, drops the checkbox mode and clears every tick and selected
        // store code. This lets showCB enable the mode again.
        btnCloseCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PlexiceActivity) plexiceContext).hideSearch();

                if (lstCallcycle != null) {
                    showingCB = false;
                    for (SMCallcycle smCallcycle : lstCallcycle) {
                        smCallcycle.setChecked(false);
                        lstSelStores.remove(smCallcycle.storecode);
                        smCallcycle.setShowCBInTodayCallCycle(false);
                    }

                }
                lstSelStores.clear();
                if (todayCallcycleAdapter != null) {
                    todayCallcycleAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    Context plexiceContext;

    /**
     * Returns true as soon as any selected store has smart sync available or an updated reference.
     * An empty list returns false.
     */
    boolean checkStoreSyncAvl(ArrayList<String> lstSelStores) {
        for (String string : lstSelStores) {
            if (CallcycleHelper.isSmartSyncAvl(mUserAccountId, string, SMSyncManager.lstSyncMasters, "")) {
                return true;
            }
            if (CallcycleHelper.isReferenceUpdated(mUserName, string, "")) {
                return true;
            }
        }
        return false;
    }


    /**
     * The add runs on an AsyncTask, so the UI thread is not blocked.
     */
    private void addToCallCycle() {
        AsyncAddToCallCyle asyncAddToCallCyle = new AsyncAddToCallCyle();
        asyncAddToCallCyle.execute();

    }

    /**
     * "Connecting" and "no status" count as offline, just like "not connected". In those cases an
     * alert is shown and false is returned, so callers should stop.
     */
    private boolean checkInternet() {
        int status = NetworkUtil.getNetworkState(mContext).getStatus();
        if (status == NetworkUtil.TYPE_CONNECTING || status == NetworkUtil.TYPE_NOT_CONNECTED || status == NetworkUtil.TYPE_NO_STATUS) {
            AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(3, "Alert !", "" + getActivity().getApplicationContext().getString(R.string.no_internet), "Ok", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog dialog) {
                    dialog.dismiss();
                }
            }, "", null);
            alertBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");

            return false;
        }
        return true;
    }
}
