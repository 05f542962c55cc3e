package com.eldatec.smart.smart.ui.screens;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Filterable;
import android.widget.Toast;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.custom.customcalendarview.HorizontalExpandableCalendar;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.fragments.SMFragmentSyncListScreen;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.ui.baseform.BaseForm;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Screen listing the day's callcycle stores, with calendar, search, checkbox, map, click and text
 * listeners.
 */
public class SMNewCallcycleScreen extends Fragment implements HorizontalExpandableCalendar.HorizontalExpCalListener,
        SearchView.OnQueryTextListener, CompoundButton.OnCheckedChangeListener, OnMapReadyCallback,
        View.OnClickListener, TextWatcher {

    public BaseForm baseForm;
    private PlexiceDBHelper pdbh;
    private Screen scrn;
    private int selectedCount = 0;
    private String projectId;
    /**
     * Upper limit on stores that may be checked at once for multi-reload.
     */
    int multiReloadCount = 5;
    private boolean isCamera = true;
    private boolean isShowTimeDifference = false;
    private boolean isAttendanceFaceApi = false;
    private boolean isGeoFencingRequiredAttendance = false;
    private boolean isSelfAttendanceGeofence = false;
    private boolean isMenuSyncStatus = false;
    private boolean isStoreAttendanceStatus = false;
    private boolean isAttendanceInsideGeofence = false;
    private boolean isPendingToReload = true;
    private String mUserAccountId;
    private String mUserName;
    private Context mContext;
    private String storecode;
    private String selectedFormatDate;
    private Date todaysDate;
    public double latitude = 0.0;
    public double longitude = 0.0;
    double dist = 0.0;
    /**
     * Store entries keyed by store code. Their dependency flags decide whether a row counts as
     * loaded.
     */
    public HashMap<String, SMCallcycle> _objectMap = new HashMap<>();
    private boolean showingCB = false;
    /**
     * Store codes of checked rows. While it is non-empty, row taps do not start check-in.
     */
    final ArrayList<String> lstSelStores = new ArrayList<>();
    public Fragment fragment = null;
    public FragmentManager manager;

    // Lists today's callcycle stores and wires each row's reload, sync, check-in and direction actions.
    class TodayCallcycleAdapter extends RecyclerView.Adapter<TodayCallcycleAdapter.MyViewHolder> implements Filterable, CompoundButton.OnCheckedChangeListener {

        private ArrayList<SMCallcycle> _object;
        private Context mContext;

        /**
         * Binds status, sync state, times and checkbox, then attaches the reload, sync, check-in,
         * direction and sync-list actions for one store row.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            final SMCallcycle callCycle = getItem(position);

            // Long press switches the list to multi-reload checkboxes. Returning true consumes the
            // press, so the row click does not also fire.
            holder.llMain.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showCB("MultiReload");

                    return true;
                }
            });

            // Binding runs only for a real item at a valid position; otherwise the row keeps
            // whatever the holder last showed.
            if (callCycle != null && position >= 0 && position < _object.size()) {

                // Any failed dependency flag on the mapped entry forces the row to 0 (not loaded),
                // whatever colorNum it held. Rows whose store code is not in _objectMap keep their
                // own colorNum.
                SMCallcycle callcycle = _objectMap.get(callCycle.storecode);
                if (callcycle != null) {
                    if (!callcycle.isCounteractionOk) {
                        callCycle.setColorNum(0);// not loaded
                    } else if (!callcycle.isHDependencyOk) {
                        callCycle.setColorNum(0);// not loaded
                    } else if (!callcycle.isTaskDependencyOk) {
                        callCycle.setColorNum(0);// not loaded
                    } else if (!callcycle.isCategoryDependencyOk) {
                        callCycle.setColorNum(0);// not loaded
                    }
                }

                // The colour is captured once per bind. The row click reads this value, not the
                // item's current colorNum, so it does not see changes made after binding.
                final int color = callCycle.colorNum;
                int datastatus = callCycle.datastatus;
                // 1 and 3 both show completed. 2 is split by in/out time. 0 and any unlisted value
                // show not loaded.
                switch (color) {
                    case 0:
                        holder.tvStoreStatus.setText(R.string.not_loaded);
                        holder.tvStoreStatus.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.notloaded));

                        break;
                    case 1:
                        holder.tvStoreStatus.setText(R.string.completed);
                        holder.tvStoreStatus.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.completed));
                        break;
                    case 2:
                        // "--:--" counts as no time. The row is in progress only with a real
                        // in-time and no real out-time; otherwise a 2 shows as loaded.
                        if (!TextUtils.isEmpty(callCycle.inTime) && !callCycle.inTime.equalsIgnoreCase("--:--")
                                && (TextUtils.isEmpty(callCycle.outTime) || callCycle.outTime.equalsIgnoreCase("--:--"))) {
                            holder.tvStoreStatus.setText(R.string.inprogress);
                            holder.tvStoreStatus.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.started));
                        } else {
                            holder.tvStoreStatus.setText(R.string.loaded);
                            holder.tvStoreStatus.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.rejected));
                        }
                        break;
                    case 3:
                        holder.tvStoreStatus.setText(R.string.completed);
                        holder.tvStoreStatus.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.completed));
                        break;
                    default:
                        holder.tvStoreStatus.setText(R.string.not_loaded);
                        holder.tvStoreStatus.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.notloaded));
                }

                // Only 1 counts as synced; 0 and any other value show not synced.
                switch (datastatus) {
                    case 0:
                        holder.imgSync.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.notsynced));
                        holder.tv_sync_status.setText(R.string.not_synced);
                        break;
                    case 1:
                        holder.imgSync.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.synced));
                        holder.tv_sync_status.setText(R.string.synced);
                        break;
                    default:
                        holder.imgSync.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.notsynced));
                        holder.tv_sync_status.setText(R.string.not_synced);
                        break;
                }

                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for text it cannot read. Empty codes are skipped.
                if (callCycle.colorcode != null && !TextUtils.isEmpty(callCycle.colorcode)) {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.OVAL);
                    shape.setColor(Color.parseColor(callCycle.colorcode));// background color
                }
                holder.txtStore.setText(callCycle.getStorename());
                String MsgStart = "";
                String MsgEnd = "";
                String MsgResume = "";
                String base = "Start";
                String base1 = "End";
                String base2 = "Resume";
                MsgStart = pdbh.getMessage("StoreStatus", "MsgStart", base, projectId);
                MsgEnd = pdbh.getMessage("StoreStatus", "MsgEnd", base1, projectId);
                MsgResume = pdbh.getMessage("StoreStatus", "MsgResume", base2, projectId);
                String Message = pdbh.getRejectedReasonStore(callCycle.storecode, projectId);
                // A stored reason that equals, ignoring case, the start, end or resume message is
                // a status note, not a rejection. Only any other non-empty text marks the row
                // rejected.
                if (!TextUtils.isEmpty(Message)
                        && !Message.equalsIgnoreCase(MsgStart) && !Message.equalsIgnoreCase(MsgEnd) && !Message.equalsIgnoreCase(MsgResume)) {
                    // The rejected state overrides the colour status set above. Both time fields
                    // show the rejection time, and the time difference is hidden.
                    holder.tvStoreStatus.setText(R.string.rejected);
                    holder.tvStoreStatus.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.rejected));
                    String time = pdbh.getRejectedTime(projectId, callCycle.storecode);
                    holder.ivTime.setVisibility(View.GONE);
                    holder.txtDif.setVisibility(View.GONE);
                    holder.txtIn.setVisibility(View.VISIBLE);
                    holder.txtOut.setVisibility(View.VISIBLE);
                    holder.txtIn.setText(time);
                    holder.txtOut.setText(time);
                } else {
                    holder.txtIn.setVisibility(View.VISIBLE);
                    holder.txtOut.setVisibility(View.VISIBLE);
                    if (callCycle.inTime.length() > 0) {
                        holder.txtIn.setText(callCycle.inTime);
                    }
                    if (callCycle.outTime.length() > 0) {
                        holder.txtOut.setText(callCycle.outTime);
                    }
                    if (isShowTimeDifference) {
                        holder.ivTime.setVisibility(View.VISIBLE);
                        holder.txtDif.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(callCycle.timeDifference)) {
                            holder.txtDif.setText(callCycle.timeDifference);
                        }
                    } else {
                        holder.ivTime.setVisibility(View.GONE);
                        holder.txtDif.setVisibility(View.GONE);
                    }
                }

                // The listener is detached before resetting the box because this holder may be
                // recycled from another row. Otherwise setChecked(false) would fire that row's
                // listener, lower selectedCount and drop its store from lstSelStores. Every row is
                // bound unchecked.
                holder.chkStore.setOnCheckedChangeListener(null);
                //checked state
                holder.chkStore.setChecked(false);

                //set check change listener
                holder.chkStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The count moves first and is then tested against multiReloadCount. With
                        // the limit of 5 and five rows checked, a sixth check makes the count 6,
                        // which fails the test. The else branch takes it back to 5 and unchecks
                        // the box.
                        if (isChecked) {
                            selectedCount++;
                        } else if (!isChecked) {
                            selectedCount--;
                        }
                        if (selectedCount <= multiReloadCount) {
                            if (isChecked) {
                                callCycle.setChecked(isChecked);
                                lstSelStores.add(callCycle.getStorecode());
                            } else {
                                callCycle.setChecked(isChecked);
                                // This removes by value, so only the first matching store code
                                // goes.
                                if (lstSelStores != null && lstSelStores.size() > 0) {
                                    lstSelStores.remove(callCycle.getStorecode());
                                }
                                if (lstSelStores != null) {
                                    final int size = lstSelStores.size();
                                }
                            }
                        } else {
                            // This undoes the increment just made, so selectedCount never stays
                            // above multiReloadCount.
                            selectedCount--;
                            callCycle.setChecked(false);
                            // uncheck without counting the deselection a second time
                            holder.chkStore.setOnCheckedChangeListener(null);
                            holder.chkStore.setChecked(false);
                            // "this" is this same anonymous listener, so the row keeps its
                            // counting behaviour after the forced uncheck.
                            holder.chkStore.setOnCheckedChangeListener(this);
                            Toast.makeText(getActivity(), "You cannot select more than " + multiReloadCount + " stores", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                // The checkbox and the call-type icon share one slot. INVISIBLE keeps the row
                // layout fixed while they swap.
                if (callCycle.showCBInTodayCallCycle) {
                    holder.iv_call_cycle_type.setVisibility(View.INVISIBLE);
                    holder.chkStore.setVisibility(View.VISIBLE);
                } else {
                    holder.chkStore.setVisibility(View.INVISIBLE);
                    holder.iv_call_cycle_type.setVisibility(View.VISIBLE);
                }
                holder.llMain.setTag(callCycle);

                // StrDate is today in "MM/dd/yyyy" with " 12:00:00 AM" appended, built when the
                // row is bound. It must match the format of selectedFormatDate exactly (ignoring
                // case), or reload and check-in treat the selected date as not today.
                Date d = Calendar.getInstance().getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                String StrDate = sdf.format(d) + " 12:00:00 AM";


                holder.iv_reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is looked up at click time through the position captured at
                        // bind time.
                        SMCallcycle item = getItem(position);

                        // Reload is allowed only when the selected date is today. PENDING stores
                        // further need isPendingToReload.
                        if (selectedFormatDate.equalsIgnoreCase(StrDate)) {

                            if (item.callType.equalsIgnoreCase("PENDING")) {

                                if (isPendingToReload) {

                                    // Stores flagged offline "1" download through the offline
                                    // path, which carries the user account and name. All others
                                    // need a connection.
                                    if (item != null && !TextUtils.isEmpty(item.offline) && item.offline.equalsIgnoreCase("1")) {
                                        SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                                        // The download and upload master lists on the shared sync
                                        // manager are emptied before this single-store sync
                                        // starts.
                                        syncManager.lstDownloadMasters.clear();
                                        syncManager.lstUploadMasters.clear();
                                        syncManager.UpdateSyncStatus(SyncStatusType.Initialising, mContext.getString(R.string.sync_initializing));
                                        ArrayList<String> lstStores = new ArrayList<>();
                                        lstStores.add(callCycle.storecode);
                                        syncManager.initOfflineDownloading(projectId, mUserAccountId, mUserName, lstStores, true, null);
                                    } else {
                                        if (checkInternet()) {
                                            ArrayList<String> list = new ArrayList<>();
                                            SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                                            syncManager.lstDownloadMasters.clear();
                                            syncManager.lstUploadMasters.clear();
                                            syncManager.UpdateSyncStatus(SyncStatusType.Initialising, mContext.getString(R.string.sync_initializing));
                                            // Masters for the store are deleted only after the
                                            // connection check passes. The store keeps its masters
                                            // when there is no network.
                                            QuestionResponseHelper.deleteMastersOnRelaod(projectId, callCycle.storecode);
                                            list.add(callCycle.storecode);
                                            syncManager.initStoreMastersDownloading(projectId, list, true, null);
                                        }
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "Please add store to Today's callcycle and reload! ", Toast.LENGTH_LONG).show();
                                }
                            } else {

                                if (item != null && !TextUtils.isEmpty(item.offline) && item.offline.equalsIgnoreCase("1")) {
                                    SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                                    syncManager.lstDownloadMasters.clear();
                                    syncManager.lstUploadMasters.clear();
                                    syncManager.UpdateSyncStatus(SyncStatusType.Initialising, mContext.getString(R.string.sync_initializing));
                                    ArrayList<String> lstStores = new ArrayList<>();
                                    lstStores.add(callCycle.storecode);
                                    syncManager.initOfflineDownloading(projectId, mUserAccountId, mUserName, lstStores, true, null);
                                } else {
                                    if (checkInternet()) {
                                        ArrayList<String> list = new ArrayList<>();
                                        SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                                        syncManager.lstDownloadMasters.clear();
                                        syncManager.lstUploadMasters.clear();
                                        syncManager.UpdateSyncStatus(SyncStatusType.Initialising, mContext.getString(R.string.sync_initializing));
                                        QuestionResponseHelper.deleteMastersOnRelaod(projectId, callCycle.storecode);
                                        list.add(callCycle.storecode);
                                        syncManager.initStoreMastersDownloading(projectId, list, true, null);
                                    }
                                }
                            }

                        } else {
                            Toast.makeText(getActivity(), "Sorry, Reload not allowed for selected date! ", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                holder.imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (checkInternet()) {

                            String storeCode = getItem(position).storecode;
                            ArrayList<String> list = new ArrayList<>();
                            list.add(storeCode);


                            // The sync runs only when checkStoreSyncAvl reports data for this
                            // store.
                            boolean isSyncAvl = checkStoreSyncAvl(list);
                            if (isSyncAvl) {
                                SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                                syncManager.lstDownloadMasters.clear();
                                syncManager.lstUploadMasters.clear();
                                syncManager.initStoreMastersSyncing(projectId, list, true, SMSyncManager.lstSyncMasters, null, SyncType.Normal);
                            } else {
                                Toast.makeText(getActivity(), "Sync data not available!", Toast.LENGTH_SHORT).show();
                            }


                        }
                    }
                });

                // Tapping the status text does the same as tapping the sync icon.
                holder.tv_sync_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (checkInternet()) {

                            String storeCode = getItem(position).storecode;
                            ArrayList<String> list = new ArrayList<>();
                            list.add(storeCode);

                            boolean isSyncAvl = checkStoreSyncAvl(list);
                            if (isSyncAvl) {
                                SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                                syncManager.lstDownloadMasters.clear();
                                syncManager.lstUploadMasters.clear();
                                syncManager.initStoreMastersSyncing(projectId, list, true, SMSyncManager.lstSyncMasters, null, SyncType.Normal);
                            } else {
                                Toast.makeText(getActivity(), "Sync data not available!", Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });
                holder.llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SMCallcycle item = getItem(position);

                        // Row taps do nothing while any store is selected for multi-reload.
                        // Clearing all checks restores check-in.
                        if (lstSelStores == null || lstSelStores.size() == 0) {

                            // Check-in is allowed for today's date, or for a PENDING store on any
                            // date.
                            if (selectedFormatDate.equalsIgnoreCase(StrDate) || item.callType.equalsIgnoreCase("PENDING")) {
                                // A colour of 0 means dependencies or masters are missing. The
                                // else branch names the first failing flag.
                                if (color != 0) {
                                    SMSyncManager.getInstance(mContext).lstDownloadMasters.clear();

                                    // With face attendance on, the attendance screen opens first
                                    // until attendance is recorded for today. After that, geofence
                                    // checks run only when both geofence flags are set.
                                    if (isAttendanceFaceApi) {
                                        boolean attendanceActivityStatus = pdbh.
                                                checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, isCamera, projectId);
                                        if (!attendanceActivityStatus) {
                                            CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", callCycle.getStorecode());
                                            Toast.makeText(getActivity(), "Face attendance is enabled", Toast.LENGTH_LONG).show();
                                        } else {
                                            if (isSelfAttendanceGeofence) {
                                                if (isGeoFencingRequiredAttendance) {
                                                    // Coordinates must be non-null and non-empty.
                                                    // Otherwise the tap ends here without a message.
                                                    if (callCycle.getLatitude() != null && callCycle.getLongitude() != null) {
                                                        if (callCycle.getLatitude().length() > 0 && callCycle.getLongitude().length() > 0) {
                                                            // dist is read after checkGeofence has run with this
                                                            // store's coordinates.
                                                            checkGeofence(callCycle.getLatitude(), callCycle.getLongitude());
                                                            showAlertGeofencing(dist, v);
                                                        }
                                                    }
                                                } else {
                                                    Toast.makeText(getActivity(), "Face attendance is enabled, Please enable geofence flag", Toast.LENGTH_LONG).show();
                                                }
                                            } else {
                                                baseForm.formBuilder.btnClickListener.onClick(v);
                                            }
                                        }
                                    } else {
                                        if (isSelfAttendanceGeofence) {
                                            if (isGeoFencingRequiredAttendance) {
                                                if (callCycle.getLatitude() != null && callCycle.getLongitude() != null) {
                                                    if (callCycle.getLatitude().length() > 0 && callCycle.getLongitude().length() > 0) {
                                                        // Inside-geofence attendance skips the geofence
                                                        // alert once today's attendance exists and goes
                                                        // straight to the form.
                                                        if (isAttendanceInsideGeofence) {
                                                            boolean attendanceActivityStatus = pdbh.checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId,
                                                                    isCamera, projectId);
                                                            if (!attendanceActivityStatus) {
                                                                checkGeofence(callCycle.getLatitude(), callCycle.getLongitude());
                                                                showAlertGeofencing(dist, v);
                                                            } else
                                                                baseForm.formBuilder.btnClickListener.onClick(v);
                                                        } else {
                                                            checkGeofence(callCycle.getLatitude(), callCycle.getLongitude());
                                                            showAlertGeofencing(dist, v);
                                                        }
                                                    }
                                                } else {
                                                    // Without geofencing required, the face attendance
                                                    // screen opens only while today's attendance is
                                                    // missing. Otherwise the tap does nothing.
                                                    if (isAttendanceFaceApi) {
                                                        boolean attendanceActivityStatus = pdbh.
                                                                checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, isCamera, projectId);
                                                        if (!attendanceActivityStatus) {
                                                            CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", callCycle.getStorecode());
                                                            Toast.makeText(getActivity(), "Face attendance is enabled", Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (isAttendanceFaceApi) {
                                                    boolean attendanceActivityStatus = pdbh.
                                                            checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, isCamera, projectId);
                                                    if (!attendanceActivityStatus) {
                                                        CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", callCycle.getStorecode());
                                                        Toast.makeText(getActivity(), "Face attendance is enabled", Toast.LENGTH_LONG).show();
                                                    }
                                                } else {
                                                    Toast.makeText(getActivity(), "Face attendance is enabled, Please enable geofence flag", Toast.LENGTH_LONG).show();
                                                }
                                            }

                                        } else if (isStoreAttendanceStatus) {
                                            // Store attendance checks today's record with the
                                            // camera flag forced to false.
                                            boolean attendanceActivityStatus = pdbh.
                                                    checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, false, projectId);
                                            if (!attendanceActivityStatus) {
                                                CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", callCycle.getStorecode());
                                            } else {
                                                baseForm.formBuilder.btnClickListener.onClick(v);
                                            }
                                        } else {
                                            baseForm.formBuilder.btnClickListener.onClick(v);
                                        }
                                    }
                                } else {
                                    // Checked in the same order as the binding step, so the
                                    // message names the flag that caused "not loaded".
                                    if (callcycle != null) {
                                        if (!callcycle.isCounteractionOk) {
                                            Toast.makeText(getActivity(), "Counteraction not mapped properly! ", Toast.LENGTH_LONG).show();
                                        } else if (!callcycle.isHDependencyOk) {
                                            Toast.makeText(getActivity(), "HDependency not mapped properly! ", Toast.LENGTH_LONG).show();
                                        } else if (!callcycle.isTaskDependencyOk) {
                                            Toast.makeText(getActivity(), "Task Dependency not mapped properly! ", Toast.LENGTH_LONG).show();
                                        } else if (!callcycle.isCategoryDependencyOk) {
                                            Toast.makeText(getActivity(), "Category Dependency not mapped properly! ", Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(getActivity(), "Please Reload task and try again", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), "Please Reload task and try again", Toast.LENGTH_LONG).show();
                                    }

                                }
                            } else {
                                Toast.makeText(getActivity(), "Sorry, check-in allowed only for today! ", Toast.LENGTH_LONG).show();
                            }

                        }

                    }
                });
                holder.iv_store_direction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Maps component is tried first. If it is absent, a plain ACTION_VIEW
                        // lets any handler open the link, and only if that fails too does the
                        // message appear.
                        if (!TextUtils.isEmpty(callCycle.latitude) && !TextUtils.isEmpty(callCycle.longitude)) {
                            String uri = String.format(Locale.ENGLISH,
                                    "http://maps.google.com/maps?daddr=" + callCycle.latitude + "," + callCycle.longitude);
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(uri));
                            intent.setClassName("com.google.android.apps.maps",
                                    "com.google.android.maps.MapsActivity");

                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                try {
                                    intent = new Intent(android.content.Intent.ACTION_VIEW,
                                            Uri.parse(uri));
                                    startActivity(intent);
                                } catch (ActivityNotFoundException innerEx) {
                                    Toast.makeText(mContext.getApplicationContext(),
                                            "Please Install/Enable google map application", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "Latitude/Longitude not available for this store!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // The sync status icon is wired only when this menu flag is on; otherwise it is
                // hidden.
                if (isMenuSyncStatus) {
                    holder.iv_store_sync_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tableName = "QUESTION_" + projectId;
                            // The table name is "QUESTION_" plus the project id, e.g. project 12
                            // gives "QUESTION_12". Without that table the sync list cannot open.
                            if (AppData.getInstance().dbHelper.tableExists(tableName)) {
                                // Menus and checkbox mode are reset, and search is hidden, before
                                // this screen is replaced.
                                baseForm.mainMenu.clear();
                                baseForm.menuObject.clear();
                                showingCB = false;
                                ((PlexiceActivity) mContext).hideSearch();
                                String storeCode = callCycle.storecode;

                                manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                                fragment = new SMFragmentSyncListScreen(baseForm, scrn, baseForm.layout, storeCode);

                                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                                fragmentTransaction.replace(baseForm.layout.getId(), fragment);
                                fragmentTransaction.addToBackStack("Sync List");
                                ((PlexiceActivity) getActivity()).addedFragmentCount++;
                                fragmentTransaction.commit();
                            } else {
                                Toast.makeText(getActivity(), "Please Reload task and try again", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    holder.iv_store_sync_status.setVisibility(View.GONE);
                }
            }
        }
    }

}
