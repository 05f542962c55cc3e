package com.eldatec.smart.smart.ui.screens;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.custom.customcalendarview.HorizontalExpandableCalendar;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.SyncType;

import io.realm.Realm;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SMNewCallcycleScreen extends Fragment implements HorizontalExpandableCalendar.HorizontalExpCalListener,
        SearchView.OnQueryTextListener,
        CompoundButton.OnCheckedChangeListener, OnMapReadyCallback, View.OnClickListener, TextWatcher {

    private LinearLayout btnAddCallcycle;
    BottomSheetDialog mBottomSheetDialog;
    private SwitchCompat switchCompat;
    private PlexiceDBHelper pdbh;
    private String mUserName;
    private String mUserAccountId;
    private ArrayList<SMCallcycle> lstMerchandiserCallCycle = new ArrayList<>();
    private String storecode;
    private String todaysCallcycleData;
    private View viewBlack;

    /**
     * Empty means no order status filter is chosen.
     */
    private String orderStatusSelected = "";

    private boolean isInMapview = false;
    /**
     * Stores picked for adding; cleared whenever a download round finishes so no stale choice
     * stays selected.
     */
    final ArrayList<String> lstSelStores = new ArrayList<>();
    private int selectedCount = 0;
    private String projectId;

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any inner quote; String.valueOf
     * turns a null into the text null, so a null store code is matched as the literal 'null'.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }


    /**
     * Inner, non static task: it reads the fragment's fields directly and calls getActivity and
     * loadDataMerchandiser from onPostExecute on the main thread.
     */
    private class AsyncAddToCallCyle extends AsyncTask<Void, Void, Boolean> {

        private String storeName;
        private boolean isAlreadyExist = false;
        private boolean updatedCalltype = false;

        public AsyncAddToCallCyle() {

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Beat data for the project, when present, supplies the call order, route and beat
            // written to every selected store.
            Bundle callcycleDataForMerchandiserBeat = CallcycleHelper.getCallcycleDataForMerchandiserBeat(projectId);

            Date dte = Calendar.getInstance().getTime();
            final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            // Stored call dates use this form, the zero padded date followed by a fixed midnight
            // time.
            String date11 = sdf.format(dte) + " 12:00:00 AM";


            // same date without leading zeros in month and day
            String[] dateSplit = date11.split("/");
            String month = dateSplit[0];
            String day = dateSplit[1];
            String year = dateSplit[2];
            if (month.length() == 2 && month.charAt(0) == '0') {
                month = String.valueOf(month.charAt(1));
            }
            if (day.length() == 2 && day.charAt(0) == '0') {
                day = String.valueOf(day.charAt(1));
            }
            String currentDate = month + "/" + day + "/" + year;

            // Tells whether the table already keeps today's date in the unpadded form.
            boolean isDateMatch = CallcycleHelper.getCountonDate(pdbh, "CALLCYCLE_" + projectId, currentDate);

            // Always assigned on both branches below before the loop uses it.
            int orderNo;
            if (callcycleDataForMerchandiserBeat != null) {
                orderNo = callcycleDataForMerchandiserBeat.getInt("call_type_order", 1);
                // The unpadded form is used only when rows with that exact call_date already
                // exist; otherwise date11 stays zero padded, so new rows match whichever form the
                // table already holds.
                if (isDateMatch) {
                    date11 = currentDate;
                }
            } else {
                if (!TextUtils.isEmpty(todaysCallcycleData) && todaysCallcycleData.contains("|")) {
                    String[] arrMblBase = todaysCallcycleData.split("\\|");
                    // todaysCallcycleData must be exactly "date|route|beat"; split drops trailing
                    // empty parts, so "date|route|" gives two parts and clears the date.
                    if (arrMblBase.length == 3) {
                        date11 = arrMblBase[0];
                        callcycleDataForMerchandiserBeat = new Bundle();
                        callcycleDataForMerchandiserBeat.putString("route", arrMblBase[1]);
                        callcycleDataForMerchandiserBeat.putString("beat", arrMblBase[2]);

                    } else {
                        date11 = "";
                    }
                } else {
                    date11 = "";
                }
                orderNo = 1;
            }

            for (SMCallcycle smCallcycle : lstMerchandiserCallCycle) {
                if (smCallcycle.isChecked) {
                    // storeName collects every checked store, including ones that turn out to
                    // exist already, so both messages list all selected names joined by commas.
                    storeName = TextUtils.isNotEmpty(storeName) ? storeName + "," + smCallcycle.getStorename() : "" + smCallcycle.getStorename();
                    // Rows typed PENDING, NEXT DAY or MERCHANDISER BEAT do not count as already in
                    // today's cycle; with an empty date11 this compares call_date with an empty
                    // string.
                    boolean isCallCycleAvail = CallcycleHelper.isStoreAvailableBeat(projectId, " Where storecode = " + quote(smCallcycle.storecode) + " "
                            + "and call_type<>'PENDING' COLLATE NOCASE " + "and  call_type<>'NEXT DAY' " +
                            "and  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE " +
                            "and call_date = " + quote(date11)
                    );
                    if (!isCallCycleAvail) {

                        // check if column for from_search is added. if not then add now...
                        boolean isAvailColumn = pdbh.checkColumn("CALLCYCLE_" + projectId, "from_search");
                        if (!isAvailColumn) {
                            pdbh.execSQL("ALTER TABLE  " + "CALLCYCLE_" + projectId + " ADD from_search text");
                        }

                        ContentValues cv = new ContentValues();
                        cv.put("call_type", "TODAY");
                        cv.put("from_search", "1");
                        // orderNo is 1 unless the beat bundle stores its own value; a stored 0
                        // leaves call_type_order unchanged on the row.
                        if (orderNo != 0) {
                            cv.put("call_type_order", orderNo);
                        }

                        // An empty date11 means neither the beat data nor todaysCallcycleData gave
                        // a date, so the current date from DateUtils is written instead.
                        if (!TextUtils.isEmpty(date11)) {
                            cv.put("call_date", date11);
                        } else {
                            cv.put("call_date", DateUtils.getCurrentDateSlash());
                        }

                        if (callcycleDataForMerchandiserBeat != null) {
                            cv.put("route", callcycleDataForMerchandiserBeat.getString("route"));
                            cv.put("beat", callcycleDataForMerchandiserBeat.getString("beat"));
                        }

                        // updatedCalltype holds only the result of the last update made, so a
                        // failure on an earlier store is overwritten by a later success.
                        updatedCalltype = pdbh.updateVals("CALLCYCLE_" + projectId, cv, "_id=" + smCallcycle._id);
                    } else {
                        isAlreadyExist = true;
                    }
                }
            }
            return isAlreadyExist;
        }


        @Override
        protected void onPostExecute(Boolean isAlreadyExist) {
            super.onPostExecute(isAlreadyExist);
            // If any checked store already exists, this message wins and the lists are not
            // reloaded, even when other checked stores were updated in the same pass.
            if (isAlreadyExist) {
                Toast.makeText(getActivity(), storeName + " already exist in Today's Callcycle !", Toast.LENGTH_SHORT).show();
            } else if (updatedCalltype) {
                Toast.makeText(getActivity(), storeName + " added to Today's Callcycle !", Toast.LENGTH_SHORT).show();
                // The lists are reloaded before the sheet is dismissed so they show the new TODAY
                // rows.
                loadDataMerchandiser();
                initValues();
                getTodaysCallcycle();
                mBottomSheetDialog.dismiss();
                viewBlack.performClick();
            } else {
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Static with a WeakReference so a pending task does not keep the fragment alive; both
     * doInBackground and onPostExecute do nothing once it has been collected.
     */
    public static class AsyncStoreLevelDownloadingData extends AsyncTask<Void, Void, Void> {
        private WeakReference<SMNewCallcycleScreen> mFrag;
        private Context mActivity;
        private String projectId;
        private GenericDownloadEvent event;

        public AsyncStoreLevelDownloadingData(SMNewCallcycleScreen mFrag, Context mActivity, String projectId, GenericDownloadEvent event) {
            this.mFrag = new WeakReference<>(mFrag);
            this.mActivity = mActivity;
            this.projectId = projectId;
            this.event = event;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SMNewCallcycleScreen homeActivityFrag = mFrag.get();
            if (homeActivityFrag != null) {
                SMSyncManager instance = SMSyncManager.getInstance(mActivity);
                // lstDownloadMasters works as a queue: the finished head is removed and only the
                // next single entry is started, so the screen is refreshed only once the queue is
                // drained.
                if (instance.lstDownloadMasters.size() > 0) {
                    instance.lstDownloadMasters.remove(0);
                    if (instance.lstDownloadMasters.size() > 0) {
                        ArrayList<String> tempstring = new ArrayList<>();
                        tempstring.add(instance.lstDownloadMasters.get(0));

                        // The next download runs on its own and is expected to finish through this
                        // task again, which removes it from the queue in turn.
                        instance.initStoreMastersDownloading(projectId, tempstring, true, null);

                    } else {
                        // In map view only the selection is cleared and today's cycle reloaded;
                        // the switch and the add button are left as they are.
                        if (homeActivityFrag.isInMapview) {
                            homeActivityFrag.lstSelStores.clear();
                            homeActivityFrag.getTodaysCallcycle();
                        } else {
                            homeActivityFrag.lstSelStores.clear();
                            homeActivityFrag.selectedCount = 0;
                            if (homeActivityFrag.switchCompat.isChecked()) {
                                homeActivityFrag.getPendingCallcycle();
                                homeActivityFrag.btnAddCallcycle.setVisibility(View.VISIBLE);
                            } else {
                                homeActivityFrag.getTodaysCallcycle();
                                homeActivityFrag.btnAddCallcycle.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // check for listview/ mapview
                    if (homeActivityFrag.isInMapview) {
                        homeActivityFrag.lstSelStores.clear();
                        homeActivityFrag.getTodaysCallcycle();
                    } else {
                        homeActivityFrag.lstSelStores.clear();
                        homeActivityFrag.selectedCount = 0;
                        // With the switch on, pending call cycles are shown and the add button is
                        // visible; otherwise the add button is hidden.
                        if(homeActivityFrag.switchCompat.isChecked())
                        {
                            homeActivityFrag.getPendingCallcycle();
                            homeActivityFrag.btnAddCallcycle.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            // Only this path applies orderStatusSelected; an empty value means no
                            // status filter, so today's cycle is shown unfiltered.
                            if (TextUtils.isEmpty(homeActivityFrag.orderStatusSelected)) {
                                homeActivityFrag.getTodaysCallcycle();
                            } else {
                                homeActivityFrag.getFilterCallcycle();
                            }
                            homeActivityFrag.btnAddCallcycle.setVisibility(View.GONE);
                        }


                    }
                }
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            SMNewCallcycleScreen homeActivityFrag = mFrag.get();
            if (homeActivityFrag != null) {

                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectId)) {
                    boolean isSuccess = AppData.getInstance().dbHelper.isReferenceRecAvail(event.getStoreCode(), String.valueOf(projectId));

                    // Reference rows are inserted only when none exist yet and the mandatory
                    // master for this store has already been downloaded, so running this again
                    // does not add them twice.
                    if (!isSuccess) {
                        boolean isMandatoryDataPresentOrNot = QuestionResponseHelper.isMandatoryMasterDownloaded(String.valueOf(projectId), " WHERE storecode= " + quote(event.getStoreCode()) + " limit 1");
                        if (isMandatoryDataPresentOrNot) {
                            CallcycleHelper.insertTaskCategoriesInReferenceTable(event.getStoreCode(), String.valueOf(projectId), homeActivityFrag.mUserAccountId, homeActivityFrag.mUserName);
                        }
                    }
                }

                // CHECK IF THERE ARE PHOTOs. IF yes then get the data for blob and delete old.
                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectId) && AppData.getInstance().dbHelper.getDistinctPhotoPid(event.getStoreCode(), String.valueOf(projectId)).size() > 0) {
                    String where = "projectid=" + quote(projectId) + "  AND storecode=" + quote(event.getStoreCode()) + " ";
                    // Existing SMPhoto rows for this project and store are deleted before the blob
                    // is read again; if getPhotoFromBlob throws, the error is only printed and the
                    // deleted rows stay gone.
                    AppData.getInstance().dbHelper.deleteDataWhere("SMPhoto", where);
                    try {
                        SMSyncManager.getInstance(mActivity).getPhotoFromBlob(event.getStoreCode(), String.valueOf(projectId), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Store level inserts are requested only when the store table exists and already
                // has a record for this store.
                if (AppData.getInstance().dbHelper.tableExists("STORECV_" + projectId)) {
                    boolean isAvailable = AppData.getInstance().dbHelper.isStoreRecAvail(event.getStoreCode(), String.valueOf(projectId));
                    if (isAvailable) {
                        try {
                            SMSyncManager.getInstance(mActivity).getHtmlForInserts(event.getStoreCode(), String.valueOf(projectId), 0, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectId)) {
                    try {
                        SMSyncManager.getInstance(mActivity).getHtmlForInserts(event.getStoreCode(), String.valueOf(projectId), 1, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            return null;
        }
    }

    /**
     * Runs the per store setup for every offline call cycle and then for the event's own store;
     * the full normal sync starts afterwards only if the fragment still exists.
     */
    public static class AsyncUserLevelDownloadingData extends AsyncTask<Void, Void, Void> {
        private WeakReference<SMNewCallcycleScreen> mFrag;
        private Context mActivity;
        private GenericDownloadEvent event;
        public AsyncUserLevelDownloadingData(SMNewCallcycleScreen mFrag, Context mActivity, GenericDownloadEvent event) {
            this.mFrag = new WeakReference<>(mFrag);
            this.mActivity = mActivity;
            this.event = event;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SMNewCallcycleScreen homeActivityFrag = mFrag.get();
            if (homeActivityFrag != null) {
                SMSyncManager instance = SMSyncManager.getInstance(mActivity);
                // Started only from here, after all offline stores have been processed.
                instance.startSMAllSync(SyncType.Normal);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            SMNewCallcycleScreen homeActivityFrag = mFrag.get();

            if (homeActivityFrag != null) {
                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) {
                    try {
                        ArrayList<String> columns = new ArrayList<>();
                        columns.add("offline");
                        columns.add("from_newstore");
                        columns.add("visitorder");
                        columns.add("storetype");
                        // Adding the columns is attempted before the offline call cycles are read;
                        // a failure is printed and the reload continues.
                        AppData.getInstance().dbHelper.addNewColumns("CALLCYCLE_" + String.valueOf(event.getProjectId()), columns);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ArrayList<SMCallcycle> lstCyls = CallcycleHelper.getOfflineCallcycles(AppData.getInstance().dbHelper,
                            "CALLCYCLE_" + event.getProjectId(), "");
                    // Masters are deleted before being inserted again so reloading the same
                    // offline store does not leave duplicate rows.
                    for (SMCallcycle cycles : lstCyls) {
                        QuestionResponseHelper.deleteMastersOnOfflineRelaod(String.valueOf(event.getProjectId()), cycles.storecode);
                        QuestionResponseHelper.insertOfflineMasteres(String.valueOf(event.getProjectId()), cycles.storecode);
                    }

                    for (SMCallcycle smCallcycle : lstCyls) {

                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) {
                            boolean isSuccess = AppData.getInstance().dbHelper.isReferenceRecAvail(smCallcycle.storecode, String.valueOf(event.getProjectId()));

                            if (!isSuccess) {
                                boolean isMandatoryDataPresentOrNot = QuestionResponseHelper.isMandatoryMasterDownloaded(String.valueOf(event.getProjectId()), " WHERE storecode= " + quote(smCallcycle.storecode) + " limit 1");
                                if (isMandatoryDataPresentOrNot) {
                                    CallcycleHelper.insertTaskCategoriesInReferenceTable(smCallcycle.storecode, String.valueOf(event.getProjectId()), homeActivityFrag.mUserAccountId, homeActivityFrag.mUserName);
                                }
                            }
                        }
                        // AttendanceFaceApi is Yes: download the flag based attendance photo when FaceApiPhotoName is set, else the plain attendance photo
                        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes") && AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName") != null && !AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName").equalsIgnoreCase("")) {
                            try {
                                SMSyncManager.getInstance(mActivity).getAttendancePhotoFlagBasedFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (AppData.getInstance().dbHelper.tableExists("TYPE_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
                            try {
                                SMSyncManager.getInstance(mActivity).getAttendancePhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // AttendanceFaceApi is Yes and FaceApiPhotoName is set: also download the other attendance photos
                        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes") && AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName") != null && !AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName").equalsIgnoreCase("")) {
                            try {
                                SMSyncManager.getInstance(mActivity).getOtherAttendancePhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // CHECK IF THERE ARE PHOTOs. IF yes then get the data for blob and delete old.
                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.getDistinctPhotoPid(smCallcycle.storecode, String.valueOf(event.getProjectId())).size() > 0) {
                            String where = "projectid=" + quote(event.getProjectId()) + "  AND storecode=" + quote(smCallcycle.storecode) + " ";
                            AppData.getInstance().dbHelper.deleteDataWhere("SMPhoto", where);
                            try {
                                SMSyncManager.getInstance(mActivity).getPhotoFromBlob(smCallcycle.storecode, String.valueOf(event.getProjectId()), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (AppData.getInstance().dbHelper.tableExists("STORECV_" + String.valueOf(event.getProjectId()))) {
                            boolean isAvailable = AppData.getInstance().dbHelper.isStoreRecAvail(smCallcycle.storecode, String.valueOf(event.getProjectId()));
                            if (isAvailable) {
                                try {
                                    SMSyncManager.getInstance(mActivity).getHtmlForInserts(smCallcycle.storecode, String.valueOf(event.getProjectId()), 0, "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) {
                            try {
                                SMSyncManager.getInstance(mActivity).getHtmlForInserts(smCallcycle.storecode, String.valueOf(event.getProjectId()), 1, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // mark the QUESTION data list of this store as downloaded
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            // The meta row is written only when none exists for this project,
                            // store and QUESTION list; its PSD key joins them, e.g. project 12 and
                            // store S1 give "12-S1-QUESTION".
                            if (realm.where(SMDataListMetaDetail.class).equalTo("ProjectId", String.valueOf(event.getProjectId())).equalTo("DatalistName", "QUESTION").equalTo("Storecode",smCallcycle.storecode).count() <= 0) {
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        SMDataListMetaDetail dataListMetaDetail = new SMDataListMetaDetail(0, "");
                                        dataListMetaDetail.setDatalistName("QUESTION");
                                        dataListMetaDetail.setPSD(String.valueOf(event.getProjectId()) + "-" + smCallcycle.storecode + "-QUESTION");
                                        dataListMetaDetail.setStorecode(smCallcycle.storecode);
                                        dataListMetaDetail.setProjectId(String.valueOf(event.getProjectId()));
                                        dataListMetaDetail.setLastInsertDate(DateUtils.getCurrentDate());
                                        dataListMetaDetail.setComplete(true);
                                        realm.copyToRealmOrUpdate(dataListMetaDetail);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // failures are ignored here
                        } finally {
                            if (realm != null)
                                realm.close();
                        }


                    }
                }

                // The event's own store gets the same reference table step after the loop, whether
                // or not it was among the offline call cycles.
                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) {
                    boolean isSuccess = AppData.getInstance().dbHelper.isReferenceRecAvail(event.getStoreCode(), String.valueOf(event.getProjectId()));

                    if (!isSuccess) {
                        boolean isMandatoryDataPresentOrNot = QuestionResponseHelper.isMandatoryMasterDownloaded(String.valueOf(event.getProjectId()), " WHERE storecode= " + quote(event.getStoreCode()) + " limit 1");
                        if (isMandatoryDataPresentOrNot) {
                            CallcycleHelper.insertTaskCategoriesInReferenceTable(event.getStoreCode(), String.valueOf(event.getProjectId()), homeActivityFrag.mUserAccountId, homeActivityFrag.mUserName);
                        }
                    }
                }

                // AttendanceFaceApi is Yes: download the attendance photo
                if (AppData.getInstance().dbHelper.tableExists("TYPE_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
                    try {
                        SMSyncManager.getInstance(mActivity).getAttendancePhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }
}
