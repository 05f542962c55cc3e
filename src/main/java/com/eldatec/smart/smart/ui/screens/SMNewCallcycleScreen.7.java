package com.eldatec.smart.smart.ui.screens;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.R;
import com.eldatec.smart.custom.customcalendarview.HorizontalExpandableCalendar;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.ui.baseform.BaseForm;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class SMNewCallcycleScreen extends Fragment implements HorizontalExpandableCalendar.HorizontalExpCalListener,
        SearchView.OnQueryTextListener, CompoundButton.OnCheckedChangeListener,
        OnMapReadyCallback, View.OnClickListener, TextWatcher {

    private String mUserName;
    private String mUserAccountId;
    private Context mContext;
    private PlexiceDBHelper pdbh;
    private ArrayList<SMCallcycle> lstMerchandiserCallCycle = new ArrayList<>();
    public HashMap<String, SMCallcycle> _objectMap = new HashMap<>();
    BottomSheetDialog mMapBottomSheet, mBottomSheetDialog;
    public double latitude = 0.0;
    public double longitude = 0.0;
    double dist = 0.0;
    private boolean isShowTimeDifference = false;
    private boolean isAttendanceFaceApi = false, isGeoFencingRequiredAttendance = false, isSelfAttendanceGeofence = false;
    private boolean isAttendanceInsideGeofence = false, isStoreAttendanceStatus = false;
    private SMCallcycle bottomCallcycle = null;
    private String storecode;
    private boolean isCamera = true;
    public BaseForm baseForm;
    private String projectId;

    private AdapterMerchandiserBeatCallCycle adapterMerchandiserBeatCallCycle;




    /**
     * Builds and shows the store bottom sheet for one call cycle entry. The sheet is shown even
     * when callCycle is null; it then keeps the layout's default texts and has no click handlers.
     */
    private void showBottomSheet(SMCallcycle callCycle) {
        mMapBottomSheet = new BottomSheetDialog(getActivity());
        View view = getLayoutInflater().inflate(R.layout.bottomsheetcallcycle, null);
        mMapBottomSheet.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout mainLL = view.findViewById(R.id.mainLL);
        AppCompatImageView ivStoreDirection = view.findViewById(R.id.iv_store_direction);
        TextView tvStoreName = view.findViewById(R.id.tv_store_name),
                tvInTime = view.findViewById(R.id.tv_in_time),
                tvOutTime = view.findViewById(R.id.tv_out_time),
                tvTimeRemaining = view.findViewById(R.id.tv_time_remaining),
                tvStatus = view.findViewById(R.id.tv_store_status);
        AppCompatImageView ivTime = view.findViewById(R.id.ivTime);
        AppCompatImageView ivReload = view.findViewById(R.id.iv_reload);
        AppCompatImageView  imgSync = view.findViewById(R.id.imgSync);
        AppCompatTextView tv_sync_status = view.findViewById(R.id.tv_sync_status);
        View vv = view.findViewById(R.id.vvOut);

        SMCallcycle callcycle = callCycle;
        if (callcycle != null) {
            // Entries in _objectMap are keyed by store code. Any failed dependency flag forces
            // colorNum to 0, which changes the passed object itself. That routes the main click to
            // the explanatory toast instead of the attendance flow.
            SMCallcycle thisCall = _objectMap.get(callcycle.storecode);
            if (thisCall != null) {
                // The check order here matches the toast order in the colorNum 0 branch below, so
                // the first failing flag is the one reported.
                if (!thisCall.isCounteractionOk) {
                    callcycle.setColorNum(0);
                } else if (!thisCall.isHDependencyOk) {
                    callcycle.setColorNum(0);
                } else if (!thisCall.isTaskDependencyOk) {
                    callcycle.setColorNum(0);
                } else if (!thisCall.isCategoryDependencyOk) {
                    callcycle.setColorNum(0);
                }
            }
            // Captured once when the sheet is built. The click handler uses this value even if the
            // entry's colorNum changes while the sheet is open.
            final int colorNum = callcycle.colorNum;
            // Colors ==========
            switch (colorNum) {
                case 3: //Completed
                    tvStatus.setText(getResources().getString(R.string.completed));
                    tvStatus.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.completed));
                    imgSync.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.synced));
                    tv_sync_status.setText(getResources().getString(R.string.synced));
                    break;
                case 2: //Loaded
                    tvStatus.setText(getResources().getString(R.string.loaded));
                    tvStatus.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.rejected));
                    break;
                case 1: //Started
                    tvStatus.setText(getResources().getString(R.string.started));
                    tvStatus.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.started));
                    break;
                case 0: //notloaded
                default:
                    tvStatus.setText(getResources().getString(R.string.not_loaded));
                    tvStatus.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.notloaded));
                    break;
            }
            // Every branch here sets both the sync icon tint and the text, so this switch decides
            // the final sync display for all colorNum values.
            switch (callcycle.datastatus) {
                case 0: //notsynced
                    imgSync.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.notsynced));
                    tv_sync_status.setText(getResources().getString(R.string.not_synced));
                    break;
                case 1: //synced
                    imgSync.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.synced));
                    tv_sync_status.setText(getResources().getString(R.string.synced));
                    break;
                default: //notsynced
                    imgSync.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.notsynced));
                    tv_sync_status.setText(getResources().getString(R.string.not_synced));
                    break;
            }
            // =================

            if (callcycle.colorcode != null && !TextUtils.isEmpty(callcycle.colorcode)) {
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                shape.setColor(Color.parseColor(callcycle.colorcode));
            }

            tvStoreName.setText(callcycle.getStorename());
            final String msgStart = pdbh.getMessage("StoreStatus", "MsgStart", "Start", projectId);
            final String msgEnd = pdbh.getMessage("StoreStatus", "MsgEnd", "End", projectId);

            // A non-empty reason that matches neither the project's start message nor its end
            // message marks the store as rejected. It overrides the status set by the colorNum
            // switch, and both time fields show the rejected time.
            if (callcycle.reason != null && callcycle.reason.length() > 0 &&
                    !callcycle.reason.equalsIgnoreCase(msgStart) &&
                    !callcycle.reason.equalsIgnoreCase(msgEnd)) {
                tvStatus.setText(getResources().getString(R.string.rejected));
                tvStatus.setBackgroundTintList(ContextCompat.
                        getColorStateList(getActivity(), R.color.rejected));
                String rejectedTime = pdbh.getRejectedTime(projectId, callcycle.storecode);
                ivTime.setVisibility(View.GONE);
                tvTimeRemaining.setVisibility(View.GONE);
                vv.setVisibility(View.GONE);
                tvInTime.setVisibility(View.VISIBLE);
                tvOutTime.setVisibility(View.VISIBLE);
                tvInTime.setText(rejectedTime);
                tvOutTime.setText(rejectedTime);

            } else {
                tvInTime.setVisibility(View.VISIBLE);
                tvOutTime.setVisibility(View.VISIBLE);
                // inTime and outTime must be non-null here. An empty value leaves the layout's
                // default text in place.
                if (callcycle.inTime.length() > 0) {
                    tvInTime.setText(callcycle.inTime);
                }
                if (callcycle.outTime.length() > 0) {
                    tvOutTime.setText(callcycle.outTime);
                }
                if (isShowTimeDifference) {
                    ivTime.setVisibility(View.VISIBLE);
                    tvTimeRemaining.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(callcycle.timeDifference))
                        tvTimeRemaining.setText(callcycle.timeDifference);
                } else {
                    ivTime.setVisibility(View.GONE);
                    tvTimeRemaining.setVisibility(View.GONE);
                    vv.setVisibility(View.GONE);
                }
            }
            // The tag carries the call cycle to the form builder's click listener, which receives
            // mainLL as its view.
            mainLL.setTag(callcycle);

            ivStoreDirection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(callCycle.latitude) &&
                            !TextUtils.isEmpty(callCycle.longitude)) {
                        // Builds a driving destination of the form "lat,lng", for example
                        // daddr=12.9,77.6.
                        String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr="
                                + callCycle.latitude + "," + callCycle.longitude);

                        Intent gmmIntentUri = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(uri));
                        // First tries the Maps app explicitly. If it is absent or disabled, any
                        // handler of the same URI is tried. If there is none, a toast is shown.
                        gmmIntentUri.setClassName("com.google.android.apps.maps",
                                "com.google.android.maps.MapsActivity");
                        try {
                            startActivity(gmmIntentUri);
                        } catch (ActivityNotFoundException ex) {
                            try {
                                Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(uri));
                                startActivity(unrestrictedIntent);
                            } catch (ActivityNotFoundException innerEx) {
                                Toast.makeText(mContext.getApplicationContext(),
                                        "Please Install/Enable google map application",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    } else
                        Toast.makeText(getActivity(),
                                "Latitude/Longitude not available for this store!",
                                Toast.LENGTH_SHORT).show();
                }
            });
            ivReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the sync starts, and the entry is kept in
                    // bottomCallcycle.
                    mMapBottomSheet.dismiss();
                    bottomCallcycle = callCycle;
                    // An entry with offline "1" reloads through offline downloading without an
                    // internet check. Other entries reload only when checkInternet passes;
                    // otherwise the click does nothing more.
                    if (callCycle != null
                            && !TextUtils.isEmpty(callCycle.offline)
                            && callCycle.offline.equalsIgnoreCase("1")) {
                        SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                        // Both queues are cleared so that only this store's download is set up by
                        // the call below.
                        syncManager.lstDownloadMasters.clear();
                        syncManager.lstUploadMasters.clear();
                        syncManager.UpdateSyncStatus(SyncStatusType.Initialising,
                                mContext.getString(R.string.sync_initializing));
                        ArrayList<String> lstStores = new ArrayList<>();
                        lstStores.add(callCycle.storecode);
                        syncManager.initOfflineDownloading(projectId,
                                mUserAccountId, mUserName, lstStores, true, null);
                    } else if (checkInternet()) {
                        ArrayList<String> lstStores = new ArrayList<>();
                        SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                        syncManager.lstDownloadMasters.clear();
                        syncManager.lstUploadMasters.clear();
                        syncManager.UpdateSyncStatus(SyncStatusType.Initialising,
                                mContext.getString(R.string.sync_initializing));
                        // Stored masters for this store are deleted before the download starts, so
                        // the reload replaces them instead of mixing old and new.
                        QuestionResponseHelper.deleteMastersOnRelaod(projectId, callCycle.storecode);
                        lstStores.add(callCycle.storecode);
                        syncManager.initStoreMastersDownloading(projectId, lstStores, true, null);
                    }
                }
            });
            mainLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // colorNum 0 covers both not loaded and a failed dependency. Only a nonzero
                    // value enters the attendance checks.
                    if (colorNum != 0) {
                        mMapBottomSheet.dismiss();
                        SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                        syncManager.lstDownloadMasters.clear();

                        // With face attendance on, no attendance recorded today opens the
                        // attendance screen for this store and stops there. Once attendance is
                        // recorded, the geofence flags decide whether the form opens directly.
                        if (isAttendanceFaceApi) {
                            boolean isAttendance = pdbh.checkTodayAttendanceFaceApi(DateUtils.
                                    getCurrentDate(),mUserAccountId,isCamera,projectId);
                            if (!isAttendance) {
                                CallcycleHelper.startAttendanceActivity(requireActivity(), projectId,
                                        "Yes",callCycle.getStorecode());
                                Toast.makeText(getActivity(), "Face attendance is enabled",
                                        Toast.LENGTH_LONG).show();
                                return;
                            } else {
                                if (isSelfAttendanceGeofence) {
                                    if (isGeoFencingRequiredAttendance) {

                                        // If the store has no coordinates here, no branch runs and
                                        // the click has no further effect.
                                        if (callCycle.getLatitude() != null &&
                                                callCycle.getLongitude() != null &&
                                                callCycle.getLatitude().length() > 0 &&
                                                callCycle.getLongitude().length() > 0) {

                                            // checkGeofence is called before dist is passed on, so
                                            // this call order must stay.
                                            checkGeofence(callCycle.getLatitude(), callCycle.getLongitude());
                                            showAlertGeofencing(dist, v);
                                            return;
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), "Face attendance is enabled, " +
                                                "Please enable geofence flag", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                } else {
                                    // Hands the click on with mainLL as the view, whose tag holds
                                    // this call cycle.
                                    baseForm.formBuilder.btnClickListener.onClick(v);
                                    return;
                                }
                            }
                        } else {
                            if (isSelfAttendanceGeofence) {
                                if (isGeoFencingRequiredAttendance) {

                                    if (callCycle.getLatitude() != null &&
                                            callCycle.getLongitude() != null &&
                                            callCycle.getLatitude().length() > 0 &&
                                            callCycle.getLongitude().length() > 0) {

                                        // When attendance must be inside the geofence, the form
                                        // opens directly only if attendance is already recorded
                                        // today. Otherwise the geofence alert is shown first.
                                        if (isAttendanceInsideGeofence) {
                                            boolean isAttendance = pdbh.checkTodayAttendanceFaceApi(DateUtils.
                                                    getCurrentDate(),mUserAccountId,isCamera,projectId);
                                            if (!isAttendance) {
                                                checkGeofence(callCycle.getLatitude(), callCycle.getLongitude());
                                                showAlertGeofencing(dist, v);
                                                return;
                                            } else {
                                                baseForm.formBuilder.btnClickListener.onClick(v);
                                                return;
                                            }
                                        } else {
                                            checkGeofence(callCycle.getLatitude(), callCycle.getLongitude());
                                            showAlertGeofencing(dist, v);
                                            return;
                                        }
                                    } else {
                                        if (isAttendanceFaceApi) {
                                            boolean isAttendance = pdbh.checkTodayAttendanceFaceApi(DateUtils.
                                                    getCurrentDate(),mUserAccountId,isCamera,projectId);
                                            if (!isAttendance) {
                                                CallcycleHelper.startAttendanceActivity(requireActivity(), projectId,
                                                        "Yes",callCycle.getStorecode());
                                                Toast.makeText(getActivity(), "Face attendance is enabled",
                                                        Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                        }
                                    }
                                } else if (isAttendanceFaceApi) {
                                    boolean isAttendance = pdbh.checkTodayAttendanceFaceApi(DateUtils.
                                            getCurrentDate(),mUserAccountId,isCamera,projectId);
                                    if (!isAttendance) {
                                        CallcycleHelper.startAttendanceActivity(requireActivity(), projectId,
                                                "Yes",callCycle.getStorecode());
                                        Toast.makeText(getActivity(), "Face attendance is enabled",
                                                Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "Face attendance is enabled, " +
                                            "Please enable geofence flag", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } else if (isStoreAttendanceStatus) {
                                boolean isAttendance = pdbh.checkTodayAttendanceFaceApi(DateUtils.
                                        getCurrentDate(),mUserAccountId,false,projectId);
                                if (!isAttendance) {
                                    CallcycleHelper.startAttendanceActivity(requireActivity(), projectId,
                                            "Yes",callCycle.getStorecode());
                                    return;
                                } else {
                                    baseForm.formBuilder.btnClickListener.onClick(v);
                                    return;
                                }
                            } else {
                                baseForm.formBuilder.btnClickListener.onClick(v);
                                return;
                            }
                        }
                    } else {
                        // thisCall is the map entry found when the sheet was built. If it is null,
                        // the click does nothing. If all flags pass, the entry still had colorNum
                        // 0, so a reload is suggested.
                        SMCallcycle callcycle = thisCall;
                        if (callcycle != null) {
                            if (!callcycle.isCounteractionOk) {
                                Toast.makeText(getActivity(), "Counteraction not mapped properly! ",
                                        Toast.LENGTH_LONG).show();

                            } else if (!callcycle.isHDependencyOk) {
                                Toast.makeText(getActivity(), "HDependency not mapped properly! ",
                                        Toast.LENGTH_LONG).show();

                            } else if (!callcycle.isTaskDependencyOk) {
                                Toast.makeText(getActivity(), "Task Dependency not mapped properly! ",
                                        Toast.LENGTH_LONG).show();

                            } else if (!callcycle.isCategoryDependencyOk) {
                                Toast.makeText(getActivity(), "Category Dependency not mapped properly! ",
                                        Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(getActivity(), "Please Reload task and try again",
                                        Toast.LENGTH_LONG).show();
                            }
                            return;
                        }
                    }
                }
            });
        }
        mMapBottomSheet.show();
    }


    /**
     * Shows the beat call cycle list as a fully expanded sheet that fills the screen height.
     */
    private void showBeatBottomSheet(){
        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_beat_callcycle,
                null);
        mBottomSheetDialog.setContentView(view);
        // The container id is looked up only after setContentView. BottomSheetBehavior.from throws
        // if the view has no bottom sheet behavior.
        FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomSheet.setLayoutParams(layoutParams);
        // A peek height equal to the screen height keeps a partial drag from collapsing the sheet
        // to a small strip.
        behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);


        RecyclerView rv_nextday_callcycle = view.findViewById(R.id.rv_nextday_callcycle);
        Button bt_addtocallcycle = view.findViewById(R.id.bt_addtocallcycle);
        AppCompatImageView bt_back = view.findViewById(R.id.bt_back_beat);
        CheckBox cb_select_all = view.findViewById(R.id.cb_select_all);
        ImageButton cb_close_selection = view.findViewById(R.id.ib_close_selection);
        cb_select_all.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));

        // The close, add and select-all controls are all handled by this fragment's onClick.
        cb_close_selection.setOnClickListener(this);
        bt_addtocallcycle.setOnClickListener(this);
        cb_select_all.setOnClickListener(this);

        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        rv_nextday_callcycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterMerchandiserBeatCallCycle = new AdapterMerchandiserBeatCallCycle(this);
        // The adapter receives lstMerchandiserCallCycle, and notifyDataSetChanged refreshes it
        // after it is attached.
        adapterMerchandiserBeatCallCycle.setLstCallCycle(lstMerchandiserCallCycle);
        rv_nextday_callcycle.setAdapter(adapterMerchandiserBeatCallCycle);
        adapterMerchandiserBeatCallCycle.notifyDataSetChanged();

        mBottomSheetDialog.show();

    }
}
