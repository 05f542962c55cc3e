/*
 * Shows an expandable list of promoter statuses in which each status group has a Start/End button
 * and lists its recorded rows as children. The status titles come from the project's type master.
 * Start inserts a "<status>|Start" row through the DB helper, and End inserts a "<status>|end" row
 * on a background task and then asks SMSyncManager to sync unsynced SMRejection rows. Each row
 * carries the current time, the latest latitude, longitude and gps_type, and a shared counter
 * (maxCount). Those location fields are filled either by a GmsGps poller when Google Play Services
 * is available or by a GeoCoding listener otherwise. When the type master enables it, a store
 * spinner built from the call cycle selects which store's rows are loaded and saved. A
 * once-a-second clock label and an EventBus download-complete handler also refresh the screen.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.RejectionHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.PromoterStatusState;
import com.eldatec.smart.smart.data.model.SMRejectionMaster;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Spinner selections arrive through onItemSelected and reload the rows; onClick does nothing with
 * the clicked view.
 */
public class SMFragmentPromoterStatusScreen  extends Fragment implements View.OnClickListener,AdapterView.OnItemSelectedListener{
    private static final String TAG = "SMFragmentPromoterStatusScreen";
    BaseForm baseForm = null;
    FrameLayout containerView = null;
    private PlexiceDBHelper pdbh;
    private String projectId;
    Context mCtx,aCtx;
    private String mUserAccountId;
    private String mUserName;
    private LinearLayout llStorecode;
    private SMPromoterStatusAdapter adapterPromoterStatus;
    /**
     * Group titles in display order; the adapter also uses a title's index to look up
     * RejectionHelper.getPromoterStatusStates(), so both lists must line up.
     */
    private List<String> pStatusList = new ArrayList<>();
    /**
     * Rows loaded for the selected store (or the user when store codes are off);
     * RejectionHelper.setDataForPromoter groups them into mList.
     */
    private ArrayList<SMRejectionMaster> pDisplayListmain = new ArrayList<>();
    private TextView lblStorecode;
    private Spinner spStoreCode;





    public static PopupLoadingbar loadingView;
    private TextView lblTimeValue;
    /**
     * Parallel to arrResponseOptionToDisplay and to the spinner positions; index 0 holds the
     * "Select Store Code" placeholder.
     */
    private String[] arrResponseOptionToSave;
    private String[] arrResponseOptionToDisplay;
    private Spinner spPromoter;
    private ExpandableListView lvPromoterStatus;
    private StyleInitializer styles;
    private final Timer timer = new Timer();
    private TimerTask tTask;
    private CountDownTimer mTimer;
    private TextView lblStatus;
    /**
     * Maps each status title to its rows; an absent key means that group has no children.
     */
    HashMap<String,List<SMRejectionMaster>> mList = new HashMap<>();
    /**
     * Set by checkLocationWithGps; onStart and onStop use it to decide whether to connect or
     * disconnect mGmsLocation.
     */
    public boolean isGmsStarted = false;
    public boolean isGpsStarted;
    /**
     * Latitude, longitude and gps_type are written by setLocation or the GeoCoding listener and
     * read by save/saveEndTime at insert time; until a fix arrives they stay 0.0, 0.0 and "NO".
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public String gps_type = "NO";
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    /**
     * Counter stored with each row. Start increments it before inserting and End reuses it, so a
     * pair shares one value: with a loaded max of 3, Start saves 4 and the matching End also saves
     * 4.
     */
    private int maxCount=0;
    public boolean gmsEnabled=false;

    public GmsGps mGmsLocation;
    public Location mLocation;

    /**
     * Defaults only; gpsLocationService overwrites them with 1, 10 and 30 before building
     * GeoCoding.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    private int last_delay = 120;

    /**
     * checkGps sets this true and finishGpsTask clears it 60 s later; onStart calls checkGps only
     * while it is false.
     */
    private boolean hasStartedChecking = false;
    /**
     * Fallback labels, replaced in initVals by project messages under "PromoterStatus".
     */
    private String btnstart="Start", btnend="End", btnsync= "Sync";
    private ArrayList<String> storeDetailList = new ArrayList<>();
    /**
     * True when the type master value "enablePromotorStatusStorecode" is "Yes", ignoring case;
     * switches saving and loading from the user id to the selected store code.
     */
    private boolean isEnablePromotorStatusStoreCode = false;
    /**
     * Set when a Start is saved and cleared when an End is requested; while true, any Start tap
     * shows msgStoreStarted instead of saving.
     */
    private boolean isPromotorStatusStarted = false;
    private String msgStoreStarted = "Please end other option from store(s)!!!";
    private String msgStoreSelected = "Please select store!!!";


    /**
     * With this constructor baseForm and containerView stay null; initMenu and initVals check
     * baseForm for null before using it.
     */
    public SMFragmentPromoterStatusScreen(){

    }

    /**
     * projectId is taken only when the form carries a non-empty one; otherwise initVals resolves
     * it.
     */
    public SMFragmentPromoterStatusScreen(BaseForm bForm, FrameLayout containerView) {
        this.baseForm = bForm;
        if(this.baseForm!=null && this.baseForm.projectInfo!=null && !TextUtils.isEmpty(this.baseForm.projectInfo.projectId)){
            this.projectId = this.baseForm.projectInfo.projectId;
        }
        this.containerView = containerView;
    }
    /**
     * The page title goes into the arguments bundle under the key "Page".
     */
    public static SMFragmentPromoterStatusScreen newInstance(String pageTitle, BaseForm bForm, FrameLayout containerView) {
        SMFragmentPromoterStatusScreen smFragmentPromoterStatusScreen = new SMFragmentPromoterStatusScreen(bForm, containerView);
        Bundle dataObj = new Bundle();
        dataObj.putString("Page", pageTitle);
        smFragmentPromoterStatusScreen.setArguments(dataObj);
        return smFragmentPromoterStatusScreen;
    }



    @Override
    public void onStart() {
        Log.d(TAG, "onStart Called");
        super.onStart();

        // isConnected() returning 0 is the case in which onStart is asked for here; it is reached
        // only after checkLocationWithGps has created mGmsLocation.
        if (isGmsStarted) {
            if (mGmsLocation != null && mGmsLocation.isConnected()==0) {
                mGmsLocation.onStart();
            }
        }

        // Skipped while the 60 s GMS polling window from checkLocationWithGps is still open.
        if (!hasStartedChecking) checkGps();
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume Called");
        super.onResume();
        // Runs on every resume; the location start-up inside is guarded by isGpsStarted, so repeat
        // calls only recheck providers and the location-service prompt.
        checkGps();
        initMenu();
    }

    @Override
    public void onStop() {
        if (isGmsStarted) {
            // Disconnects only when isConnected() reports 1, mirroring the 0 check in onStart.
            if (mGmsLocation != null && mGmsLocation.isConnected()==1) {
                mGmsLocation.onStop();
            }
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; cancelling the clock stops onTick from
        // writing to a label whose view is gone.
        EventBus.getDefault().unregister(this);
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy Called");
        // geoCoding is created only on the fallback path without Play Services, so it can be null
        // here.
        if (geoCoding != null) {
            geoCoding.cleanupGPS();
        }
        super.onDestroy();
    }





    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // Registered per view so GenericDownloadEvent is delivered only while the list exists.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.sm_fragment_promoter_status, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views must be bound before initVals touches llStorecode and spStoreCode,
        // and getRealmObjects must set mUserAccountId before initVals loads rows.
        initViews(view);
        getRealmObjects();
        initVals();
        initMenu();
        startTimer();
        initListeners();
        styleScreen(view.findViewById(R.id.promoter_sceen));
    }

    /**
     * Only the background colour is applied; styles is fetched but not used further here.
     */
    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(getResources().getColor(R.color.colorBackgroundGrey));
    }

    /**
     * Clears the form's menus and hides the bottom menu; it runs both on view creation and on each
     * resume.
     */
    private void initMenu() {
        if(baseForm!=null) {
            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();
        }
        if(AppData.getInstance().mainActivity!=null) {
            if(baseForm!=null) AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    private void initListeners() {
        spStoreCode.setOnItemSelectedListener(this);
    }

    private void initVals() {
        // Both contexts are the host activity; the casts require it to be a PlexiceActivity.
        mCtx = (PlexiceActivity) getActivity();
        aCtx = getActivity();
        if(baseForm!=null) {
            ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(baseForm.selectedName);
        }else{
            ((PlexiceActivity) getActivity()).getSupportActionBar()
                    .setTitle(getActivity().getResources().getString(R.string.menu_promoter_status));
        }
        if(baseForm!=null) {
            baseForm.selectedTask = getActivity().getResources().getString(R.string.menu_promoter_status);
        }
        pdbh = AppData.getInstance().dbHelper;
        // projectId resolution order: constructor value, then AppData.selectedProjectId, then
        // baseForm's id, which is also written back to AppData.
        if(TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        // Each lookup falls back to the given default when the project has no message for the key.
        btnstart = pdbh.getMessage("PromoterStatus","MsgStart","Start", projectId);
        btnend = pdbh.getMessage("PromoterStatus","MsgEnd","End", projectId);
        btnsync = pdbh.getMessage("PromoterStatus","MsgSync","Sync", projectId);
        msgStoreSelected = pdbh.getMessage("PromoterStatus","MsgStoreSelected",msgStoreSelected, projectId);
        msgStoreStarted = pdbh.getMessage("PromoterStatus","MsgStoreStarted",msgStoreStarted, projectId);

        // Runs before any rejection rows are read or written on this screen.
        RejectionHelper.alterRejectionColumns(AppData.getInstance().dbHelper, projectId);


        // Without the TYPE_ table or with a projectId of "null", pStatusList stays empty, store
        // codes stay off and no adapter is set.
        if(pdbh!=null && pdbh.tableExists("TYPE_"+projectId) && projectId!=null && !projectId.equalsIgnoreCase("null")) {
            pStatusList = pdbh.getTypemasterResponseOptions("PromoterStatus", projectId);
            String promoter_status_storecode = "enablePromotorStatusStorecode";
            isEnablePromotorStatusStoreCode = pdbh.gettypemasterstring(projectId, promoter_status_storecode, "No").equalsIgnoreCase("Yes");
        }

        if(isEnablePromotorStatusStoreCode){
            llStorecode.setVisibility(View.VISIBLE);
            if(pdbh!=null && pdbh.tableExists("CALLCYCLE_"+projectId) && projectId!=null && !projectId.equalsIgnoreCase("null")) {
                // The placeholder takes index 0, so real stores start at 1; every selection check
                // compares the position with 0.
                storeDetailList.add("Select Store Code");
                // Reads storename and storecode from the call cycle, excluding rows whose
                // call_type is PENDING or NEXT DAY, case-insensitively.
                storeDetailList.addAll(CallcycleHelper.getValuesForColumnsfromCallCycle(AppData.getInstance().dbHelper,projectId,"storename","storecode"," where call_type<>'PENDING' COLLATE NOCASE and " +
                        " call_type<>'NEXT DAY' COLLATE NOCASE"));
                if(storeDetailList!=null && storeDetailList.size()>0) {
                    arrResponseOptionToDisplay = new String[(storeDetailList.size())];
                    arrResponseOptionToSave = new String[(storeDetailList.size())];
                    for (int i = 0; i < storeDetailList.size(); i++) {
                        // An entry "A|B" displays A and saves B; an entry without a pipe, such as
                        // the placeholder, is used for both.
                        if (storeDetailList.get(i).contains("|")) {
                            String pplr[] = storeDetailList.get(i).trim().split("\\|");
                            arrResponseOptionToSave[i] = pplr[1];
                            arrResponseOptionToDisplay[i] = pplr[0];
                        } else {
                            arrResponseOptionToSave[i] = storeDetailList.get(i);
                            arrResponseOptionToDisplay[i] = storeDetailList.get(i);
                        }
                    }
                    setupSpinner(aCtx,spStoreCode,arrResponseOptionToDisplay);
                }
            }
        }else {
            llStorecode.setVisibility(View.GONE);
        }




        LinearLayoutManager lm1 = new LinearLayoutManager(mCtx);
        lm1.setSmoothScrollbarEnabled(true);

        // Publishes this host as the app-wide main activity for other code that reads AppData.
        AppData.getInstance().mainActivity = (PlexiceActivity) getActivity();

        // The adapter and the first load happen only when at least one status title exists.
        if(pStatusList!=null && pStatusList.size()>0){
            setupAdapter();
            loadPromoterStatusData();
        }
    }

    private void setupAdapter(){
        adapterPromoterStatus = new SMPromoterStatusAdapter(getContext());
        lvPromoterStatus.setAdapter(adapterPromoterStatus);
        adapterPromoterStatus.setStatusList(pStatusList);
    }

    /**
     * With store codes off the spinner has no adapter, so it reports INVALID_POSITION (-1), which
     * passes the check below and loads rows keyed by the user id.
     */
    private void loadPromoterStatusData(){
        int position = spStoreCode.getSelectedItemPosition();

        // At the placeholder (0) nothing is fetched, and the previous pDisplayListmain is
        // regrouped as is.
        if(position != 0){

            maxCount = RejectionHelper.getMaxCount(pdbh,projectId);
            pDisplayListmain.clear();
            // In store mode the second key is the saved store code at the spinner position;
            // otherwise it is the user id again.
            pDisplayListmain = RejectionHelper.getRejectionMaster(pdbh,mUserAccountId, isEnablePromotorStatusStoreCode?arrResponseOptionToSave[position]:mUserAccountId,projectId);
        }
        // Groups rows under each status title so getChildrenCount and getChild can look them up by
        // title.
        mList = RejectionHelper.setDataForPromoter(pStatusList,pDisplayListmain);
        adapterPromoterStatus.setMainlist(mList);
        adapterPromoterStatus.notifyDataSetChanged();
    }

    private void setupSpinner(Context context,Spinner spinner,String[]options) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,
                options); //selected item will look like a spinner set from XML
        adapter.setDropDownViewResource(R.layout.dropdown_white);
        spinner.setAdapter(adapter);
    }

    private void startTimer() {
        // 1,000,000,000 ms is about 11.6 days, so the label effectively updates every second until
        // onDestroyView cancels it.
        mTimer = new CountDownTimer(1000000000, 1000) {
            public void onTick(long millisUntilFinished) {
                lblTimeValue.setText(DateUtils.getCurrentTime());
            }
            public void onFinish() {
            }
        };
        mTimer.start();
    }












    @Override
    public void onClick(View view) {
        view.getId();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Choosing the placeholder does not reload, so the list keeps showing the last store's
        // rows.
        if(spStoreCode.getSelectedItemPosition()!=0){
            loadPromoterStatusData();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Runs on the main thread. Only a Complete event for master "SMRejection" rebuilds the list,
     * which picks up new sync flags, but isPromoterSync is cleared for any event received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(GenericDownloadEvent event) {
        Log.d(TAG, "promoter status generic download event.");
        if (event != null && event.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(event.getMasterName()) ) {
            if(event.getMasterName().equalsIgnoreCase("SMRejection")){
                setupAdapter();
                loadPromoterStatusData();
            }
        }
        SMSyncManager.getInstance(aCtx).isPromoterSync = false;
    }

    /**
     * Returns false for connecting, not connected or no status, and dismisses the loading popup in
     * that case.
     */
    boolean checkNetwork() {
        int status = NetworkUtil.getNetworkState(mCtx).getStatus();
        if (status != NetworkUtil.TYPE_CONNECTING && status != NetworkUtil.TYPE_NOT_CONNECTED
                && status != NetworkUtil.TYPE_NO_STATUS) {
            return true;
        }
        hideLoading();
        return false;
    }

    /**
     * Any exception from dismiss, including a null loadingView, is swallowed, and the field is
     * then left as it was.
     */
    public void hideLoading() {
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception e) {
        }
    }













    /**
     * Groups are status titles from statusList and children are the SMRejectionMaster rows that
     * mainlist holds for each title.
     */
    public class SMPromoterStatusAdapter extends BaseExpandableListAdapter {
        Context context;
        HashMap<String,List<SMRejectionMaster>> mainlist;
        List<String> statusList;


        public SMPromoterStatusAdapter(Context context){
            this.context=context;
        }

        public void setStatusList(List<String> statusList) {
            this.statusList = statusList;
        }

        public void setMainlist(HashMap<String, List<SMRejectionMaster>> mainlist) {
            this.mainlist = mainlist;
        }

        @Override
        public int getGroupCount() {
            // Reports no groups until setStatusList has been called.
            return statusList == null ? 0 : statusList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Requires mainlist to be set; loadPromoterStatusData sets it right after
            // setupAdapter.
            if (mainlist.get(statusList.get(groupPosition)) != null) {
                return mainlist.get(statusList.get(groupPosition)).size();
            } else {
                return 0;
            }
        }

        @Override
        public String getGroup(int groupPosition) {
            return statusList.get(groupPosition);
        }

        @Override
        public SMRejectionMaster getChild(int groupPosition, int childPosition) {
            // Only called for positions below getChildrenCount, so the list exists whenever a
            // child is requested.
            return Objects.requireNonNull(mainlist.get(statusList.get(groupPosition))).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, which change whenever the lists are reloaded.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean b, View view, final ViewGroup parent) {
            String title = getGroup(groupPosition);
            // The state is fetched by group position, so the states list must have an entry for
            // every status title in the same order.
            final PromoterStatusState promoterStatusState = RejectionHelper.getPromoterStatusStates().get(groupPosition);

            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            // A new view is inflated on each call rather than reusing the recycled one, so each
            // group gets fresh click listeners bound to its own state.
            view  = inflater.inflate(R.layout.item_promoter_parent, null);
            final TextView tvStatus = (TextView) view.findViewById(R.id.tvStatus);
            final Button btnstartS = (Button) view.findViewById(R.id.btnStart);
            ImageView imgView = (ImageView) view.findViewById(R.id.list_item_genre_arrow);
            tvStatus.setText(null);
            btnstartS.setText(null);
            tvStatus.setText(title);
            // Keeping the button non-focusable lets taps on the rest of the group row still expand
            // and collapse it.
            btnstartS.setFocusable(false);

            //button implementation
            if(!promoterStatusState.isStarted()) {
                // Groups whose state is not started show Start.
                btnstartS.setText(btnstart);
                btnstartS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Start is refused with msgStoreStarted when the state reports
                        // isButtonEnabled or this screen already has a status running.
                        if(promoterStatusState.isButtonEnabled() || isPromotorStatusStarted){
                            Toast.makeText(aCtx,msgStoreStarted,Toast.LENGTH_SHORT).show();
                        }else {

                            if(isEnablePromotorStatusStoreCode){
                                int s_position = spStoreCode.getSelectedItemPosition();
                                if(s_position != 0) {
                                    // In store mode a store must be chosen first; the running flag
                                    // and the counter are updated before the row is saved.
                                    isPromotorStatusStarted = true;
                                    maxCount = maxCount+1;
                                    save(tvStatus.getText().toString());
                                }else{
                                    Toast.makeText(aCtx,msgStoreSelected,Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                // The counter is raised before save so the new Start row gets the
                                // next value.
                                ++maxCount;
                                save(tvStatus.getText().toString());
                                isPromotorStatusStarted = true;
                            }

                        }

                    }
                });
            }else{
                // Started groups show End, which inserts a closing row with the current maxCount.
                btnstartS.setText(btnend);
                btnstartS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /*when Button End Clicked , A end time will be generated which will be added to view to a particular child
                         * Under the Column Time end*/

                        if(isEnablePromotorStatusStoreCode){
                            // End needs a chosen store in store mode, just as Start does; the
                            // insert itself runs in AsyncEndPromoterData.
                            int s_position = spStoreCode.getSelectedItemPosition();
                            if(s_position != 0) {
                                isPromotorStatusStarted = false;
                                new AsyncEndPromoterData(tvStatus.getText().toString()).execute();
                            }else{
                                Toast.makeText(aCtx,msgStoreSelected,Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            isPromotorStatusStarted = false;
                            new AsyncEndPromoterData(tvStatus.getText().toString()).execute();
                        }


                    }
                });

            }



            return view;
        }

        @Override
        public void onGroupCollapsed(int groupPosition) {
            super.onGroupCollapsed(groupPosition);
        }

        @Override
        public void onGroupExpanded(int groupPosition) {
            super.onGroupExpanded(groupPosition);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {

            // Child views are recycled, so every field below is reset before it is filled.
            if(view==null)
            {
                LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_promoter_child, null);
            }
            final SMRejectionMaster rejectionMaster = getChild(groupPosition,childPosition);
            TextView etTimeStart = (TextView) view.findViewById(R.id.et_time_start);
            TextView etTimeEnd = (TextView) view.findViewById(R.id.et_time_end);
            ImageView ettSync = (ImageView) view.findViewById(R.id.et_sync);
            TextView tvTimeStart = (TextView) view.findViewById(R.id.tv_time_start);
            TextView tvEndStart = (TextView) view.findViewById(R.id.tv_end_start);
            TextView tvSync = (TextView) view.findViewById(R.id.tv_sync);
            LinearLayout llchild = (LinearLayout) view.findViewById(R.id.child_header);


            // The column header row with the Start/End/Sync labels appears only above the first
            // child of each group.
            if(childPosition == 0){
                llchild.setVisibility(View.VISIBLE);
                tvTimeStart.setText(btnstart);
                tvEndStart.setText(btnend);
                tvSync.setText(btnsync);
            }else{
                llchild.setVisibility(View.GONE);
            }

            // Clearing first stops a recycled view from showing another row's times or sync icon.
            etTimeStart.setText(null);
            etTimeEnd.setText(null);
            ettSync.setBackground(null);


            if(TextUtils.isNotEmpty(rejectionMaster.start)){
                // Stored as "yyyy-MM-dd HH:mm:ss" and shown as the time only, so "<date> 14:05:09"
                // displays as "14:05:09".
                String startTime = DateUtils.getDate(DateUtils.parseDate("yyyy-MM-dd HH:mm:ss",rejectionMaster.start.trim()).getTime(),"HH:mm:ss");
                etTimeStart.setText(startTime);
            }
            if(TextUtils.isNotEmpty(rejectionMaster.end)){
                // The end time is shown only when the row's counterStart and counterEnd match,
                // ignoring case, which ties the end to its own start.
                if (TextUtils.isNotEmpty(rejectionMaster.counterStart) && TextUtils.isNotEmpty(rejectionMaster.counterEnd) && rejectionMaster.counterStart.equalsIgnoreCase(rejectionMaster.counterEnd)) {
                    String endTime = DateUtils.getDate(DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", rejectionMaster.end.trim()).getTime(), "HH:mm:ss");
                    etTimeEnd.setText(endTime);
                }
            }
            // "1" shows a green circle and anything else shows red; sync must not be null here.
            if(rejectionMaster.sync.equalsIgnoreCase("1")){
                ettSync.setBackground(ContextCompat.getDrawable(ettSync.getContext(), R.drawable.ripple_circle_shape_green));
            }else{
                ettSync.setBackground(ContextCompat.getDrawable(ettSync.getContext(), R.drawable.ripple_circle_shape_red));
            }

            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children are display only and cannot be selected.
            return false;
        }
    }

    /**
     * Inserts a Start row with the current date-time, the latest coordinates, sync "0", gps_type,
     * the "PROMOTERSTATUS" tag and maxCount, then reloads the list so the new row shows.
     */
    private void save(String value) {
        if(isEnablePromotorStatusStoreCode){
            int s_position = spStoreCode.getSelectedItemPosition();
            String selectedSCode = spStoreCode.getSelectedItem().toString();
            // Uses the saved store code at the spinner position and falls back to the spinner's
            // display text if the arrays are not set.
            if(arrResponseOptionToSave!=null && arrResponseOptionToDisplay!=null && arrResponseOptionToDisplay.length >= s_position && arrResponseOptionToDisplay[s_position]!=null){
                selectedSCode = arrResponseOptionToSave[s_position];
            }
            pdbh.insertRejectionPromoter(projectId, mUserAccountId, selectedSCode, value+"|Start", ""+ DateUtils.getCurrentDateTime(),""+ latitude, ""+ longitude,"0", gps_type, "PROMOTERSTATUS", String.valueOf(maxCount));
        }else {
            // Without store codes the user id is saved in the store slot as well.
            pdbh.insertRejectionPromoter(projectId, mUserAccountId, mUserAccountId, value+"|Start", ""+ DateUtils.getCurrentDateTime(),""+ latitude, ""+ longitude,"0", gps_type, "PROMOTERSTATUS", String.valueOf(maxCount));
        }
        loadPromoterStatusData();
    }

    /**
     * Same insert as save but tagged "|end" and with no reload, since it runs on the background
     * thread; onPostExecute does the reload.
     */
    private void saveEndTime(String value) {
        if(isEnablePromotorStatusStoreCode){
            int s_position = spStoreCode.getSelectedItemPosition();
            String selectedSCode = spStoreCode.getSelectedItem().toString();
            if(arrResponseOptionToSave!=null && arrResponseOptionToDisplay!=null && arrResponseOptionToDisplay.length >= s_position && arrResponseOptionToDisplay[s_position]!=null){
                selectedSCode = arrResponseOptionToSave[s_position];
            }
            pdbh.insertRejectionPromoter(projectId, mUserAccountId, selectedSCode, value+"|end",""+ DateUtils.getCurrentDateTime(),""+ latitude, ""+ longitude,"0", gps_type, "PROMOTERSTATUS", String.valueOf(maxCount));
        }else {
            pdbh.insertRejectionPromoter(projectId, mUserAccountId, mUserAccountId, value+"|end",""+ DateUtils.getCurrentDateTime(),""+ latitude, ""+ longitude,"0", gps_type, "PROMOTERSTATUS", String.valueOf(maxCount));
        }
    }

    /**
     * The end row is inserted off the main thread. onPostExecute then runs on the main thread,
     * reloads the screen and starts a sync of unsynced SMRejection rows for this project and user.
     */
    private class AsyncEndPromoterData extends AsyncTask<Void, Void, Void> {

        /**
         * Status title of the group whose End was tapped; it becomes the "<status>|end" value.
         */
        String status;
        public AsyncEndPromoterData(String s){
            this.status = s;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Only the database insert runs off the main thread.
            saveEndTime(status);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The reload must happen here on the main thread because it updates the adapter.
            loadPromoterStatusData();
            String[] allRejectionMaster = new String[]{"SMRejection"};
            // Selects this project's and user's rows whose sync is '0' or null.
            String filterRejectionMaster = " projectid = '"+ projectId +"' " +
                    " AND userid = '"+ mUserAccountId +"' " +
                    " AND (sync='0' OR sync is null)";

            boolean isAvailable = QuestionResponseHelper.isTableAvlForSync(allRejectionMaster[0], filterRejectionMaster);
            if (isAvailable) {
                ArrayList<String> storeId = new ArrayList<>();
                // The store list holds the single id "%".
                storeId.add("%");
                // The flag is raised before syncing starts; GenericDownloadEvent clears it when a
                // download event arrives.
                SMSyncManager.getInstance(aCtx).isPromoterSync = true;
                SMSyncManager.getInstance(aCtx).initStoreMastersSyncing(projectId, storeId, false, allRejectionMaster, "", SyncType.Normal);
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Must run before initVals, which reads these views.
     */
    private void initViews(View view) {
        llStorecode          =  view.findViewById(R.id.ll_storecode);
        lblTimeValue         =  view.findViewById(R.id.lbl_time_value);
        lblStorecode         =  view.findViewById(R.id.lbl_store_code);
        spStoreCode          =  view.findViewById(R.id.sp_store_code);
        lvPromoterStatus     =  view.findViewById(R.id.lvpromoterstatus);
    }

    /**
     * Reads the user id and user name from the Realm records with Id 1. Any exception, such as a
     * missing record, is swallowed, which leaves mUserAccountId null. The instance is closed in
     * finally either way.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    RealmQuery<AuthDetailModel> query = realm.where(AuthDetailModel.class);
                    AuthDetailModel authDetailModel = query.equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        }catch (Exception e) {
        }finally {
            if(realm!=null)
                realm.close();
        }
    }

    /**
     * Prompts about the location service, reads which providers are on, and starts one location
     * source: GmsGps when Play Services is available, GeoCoding otherwise.
     */
    public void checkGps() {
        boolean gpsAndMobileNotEnabled = false;

        boolean isGpsDisableAlert = false;

        // The isGpsDisableAlert flag stays false unless the project's type master says "Yes".
        if (pdbh.tableExists("TYPE_" + projectId)) {
            String gpsMode = pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No");
            isGpsDisableAlert = gpsMode.equalsIgnoreCase("Yes");
        }

        LocationHelper.checkLocationService(getActivity(),isGpsDisableAlert);

        hasStartedChecking = true;
        LocationManager locationManager = (LocationManager) mCtx.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);

        //getting GPS status
        gpsEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        //getting Network status
        gmsEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // With GpsTrackingOnSaveBatch set to "1" only the GPS provider counts; otherwise either
        // GPS or network is enough to skip the disabled dialog.
        final String settingValue = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        if (!TextUtils.isEmpty(settingValue) && settingValue.equals("1")) {
            gpsAndMobileNotEnabled = !gpsEnabled;
        } else {
            gpsAndMobileNotEnabled = !gpsEnabled && !gmsEnabled;
        }

        final int googlePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mCtx.getApplicationContext());
        boolean isGooglePlayServicesAvailable = (googlePlayServicesAvailable == ConnectionResult.SUCCESS);
        // The disabled-provider dialog is shown only on the fallback path; the Play Services path
        // goes straight to GmsGps.
        if (isGooglePlayServicesAvailable) {
            checkLocationWithGps();
        } else {
            if (gpsAndMobileNotEnabled) {
                LocationHelper.showLocationDisabledDialog(getActivity());
            }
            isGpsAndCellular = gpsEnabled && gmsEnabled;
            // isGpsStarted keeps repeated checkGps calls from creating a second GeoCoding.
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }


    /**
     * Fallback source; it uses shorter timings than the field defaults.
     */
    private void gpsLocationService() {

        gps_period = 1;
        network_delay = 10;
        last_delay = 30;

        locationsList = new ArrayList<GeoLocations>();
        locations = new GeoLocations();

        geoCoding = new GeoCoding(mCtx, gps_period, last_delay, network_delay);
        geoCoding.setmContext(mCtx);
        geoCoding.getLocation(); // finds location

        geoListener();
    }

    public GeoLocations locations;
    private ArrayList<GeoLocations> locationsList;
    public GeoCoding geoCoding;

    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations location, boolean newBest) {

                // A fix with 0.0 latitude or longitude is ignored and the previous coordinates are
                // kept.
                if ((location.getLatitude() != 0.0) && (location.getLongitude() != 0.0)) {
                    locations = location;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }

                // Once more than five fixes have been kept (the sixth) and the provider name
                // contains "GPS", GeoCoding is stopped.
                if (locationsList.size() > 5 && gps_type.contains("GPS")) {
                    geoCoding.cleanupGPS();
                }
            }
        });
    }


    /**
     * Runs only once per fragment, guarded by isGpsStarted.
     */
    public void checkLocationWithGps() {
        if (!isGpsStarted) {
            mGmsLocation = new GmsGps(mCtx.getApplicationContext(), 100, 5L, 1L);
            // The first reading may be null; setLocation then leaves the previous values in place.
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);

            // polls every second until a location is available
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null) {
                        // Stops polling after the first non-null location.
                        cancel();
                    }
                }
            };
            // Polling runs on a Timer thread, so setLocation writes latitude, longitude and
            // gps_type from outside the main thread.
            new Timer().schedule(task, 0, 1000);

            // stops the polling task shortly afterwards
            TimerTask finishTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (task != null) {
                            finishGpsTask();
                            task.cancel();
                        }
                    } catch (Exception ignored) {

                    }
                }
            };
            // Fires once, 60 s after scheduling. It takes one more reading, clears
            // hasStartedChecking and cancels the polling task even if no fix has arrived yet.
            new Timer().schedule(finishTask, 60 * 1000);

            isGpsStarted = true;
            isGmsStarted = true;
            // Called directly so that, with isGmsStarted now true, mGmsLocation gets connected at
            // once instead of waiting for the next lifecycle start.
            onStart();
        }
    }

    /**
     * Reopens checkGps for the next onStart.
     */
    public void finishGpsTask() {
        hasStartedChecking = false;
    }

    /**
     * gps_type becomes the uppercased provider plus "|" and the accuracy, so provider "fused" with
     * accuracy 12.5 gives "FUSED|12.5"; a null location leaves every field unchanged.
     */
    public void setLocation(Location newLocation) {
        if (newLocation != null) {
            latitude = newLocation.getLatitude();
            longitude = newLocation.getLongitude();
            gps_type = newLocation.getProvider().toUpperCase(Locale.ENGLISH) + "|" + newLocation.getAccuracy();
            Log.d(TAG, "GMS LAT LONG :" + gps_type + "|" + latitude + "|" + longitude);

        }
    }
}
