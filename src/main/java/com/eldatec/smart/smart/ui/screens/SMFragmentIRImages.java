/*
 * Shows the image-recognition photos captured for one store task as a grid, and lets the user open
 * the camera for a cell, delete a photo, discard the session or send the photos for processing.
 * After the views are styled, the project, store, task and activity ids are resolved from baseForm
 * and AppData, and the user identity is read from Realm. AsyncLoadData then loads today's response
 * rows, and the first answer's attr10 JSON becomes irResponsesOriginal. refreshAdapter expands
 * that list into a full row-by-column grid with placeholders. Deleting a photo saves attr10 again
 * with status '0'. Processing saves status '1', rewrites the reference row and enqueues an upload
 * worker followed by a process worker. Most actions read mQAnswers.get(0).
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.IRResponse;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.sync.IRImageUploadWorker;
import com.eldatec.smart.smart.sync.IRProcessWorker;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.progress.CatLoadingView;
import com.eldatec.smart.smart.ui.views.FixedGridLayoutManager;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements OnClickListener so that the adapter can send photo, view and delete clicks from grid
 * cells to the same onClick as the back and process buttons, which tells them apart by view id.
 */
public class SMFragmentIRImages extends Fragment implements View.OnClickListener {
    /**
     * Filled by AsyncLoadData. Only the element at index 0 is read or written by the click
     * handlers and background tasks, and its attr10 field carries the serialized image list.
     */
    private ArrayList<SMQuestion> mQAnswers = new ArrayList();
    private StyleInitializer styles;
    private Button _btnProcess;
    private RecyclerView _rvDetails;
    private AdapterImages mAdapterImages;
    private BaseForm baseForm;
    private View rootView;

    private static final String TAG = "SMFragmentIRImages";
    /**
     * Static, so the popup is shared across instances; showLoading dismisses any previous popup
     * before it creates a new one, and hideLoading resets this to null.
     */
    public static PopupLoadingbar loadingView;
    private Context mActivityContext;
    /**
     * Set in initVals; mTaskId is also the unique name of the upload/process work chain, and
     * mActivityCode is overwritten from the loaded answer in AsyncLoadData.
     */
    private String mStoreCode, mUserAccountId, mStoreName, mUserDisplayName, mTaskId, mActivityCode;
    private PlexiceDBHelper pdbh;
    /**
     * Display list for the adapter: one entry per grid cell, including placeholders. It is rebuilt
     * from irResponsesOriginal on every refreshAdapter call.
     */
    private ArrayList<IRResponse> irResponses = new ArrayList<>();
    /**
     * Holds only the entries parsed from attr10; this list, not the grid, is serialized back on
     * delete and checked before processing.
     */
    private ArrayList<IRResponse> irResponsesOriginal = new ArrayList<>();
    /**
     * mContainerName and mStorageProvider are derived in getRealmObjects and are passed only as
     * worker input data.
     */
    private String mReportId,mContainerName, mStorageProvider;
    /**
     * Either reused from the first answer's response or generated on each process click; it is
     * sent to both workers.
     */
    private String mProcessId;
    private Button _btnBack;
    private WorkManager workManager;
    private String mProjectId;
    private CatLoadingView mView;

    /**
     * The framework re-creates fragments through the no-argument constructor; an instance built
     * this way has no baseForm, so initVals falls back to AppData for the project id.
     */
    public SMFragmentIRImages() {
    }

    /**
     * Takes the project id from baseForm when it is non-empty; otherwise initVals resolves it
     * later.
     */
    public SMFragmentIRImages(BaseForm baseForm, Screen screen) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            mProjectId = baseForm.projectInfo.projectId;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Forces landscape before the layout is inflated.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        rootView = inflater.inflate(R.layout.fragment_image_recognition_images, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews must run before the styling calls that use the buttons, and
        // initAdapter must run before loadData, because loadData's onPostExecute calls
        // refreshAdapter, which needs mAdapterImages and the ids set in initVals.
        initViews();
        styleScreen(rootView);
        applyStylestoButton();
        getRealmObjects();
        initVals();
        initLanguage();
        initAdapter();
        loadData();
    }

    private void initLanguage() {
        LanguageUtils.initLanguage(getActivity());
    }

    /**
     * Quotes and escapes a value for SQLite, e.g. O'Brien becomes 'O''Brien'. String.valueOf turns
     * a null into the text "null", so a null id is matched as the literal 'null' rather than as
     * SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private void initViews() {
        _rvDetails = (RecyclerView) rootView.findViewById(R.id.rv_detail);

        _btnProcess = (Button) rootView.findViewById(R.id.btn_process);
        _btnBack =(Button) rootView.findViewById(R.id.btn_back);
        // Created here so that showDialog and setDialogTitle always have an instance to work with.
        mView = new CatLoadingView();
        _btnProcess.setOnClickListener(this);
        _btnBack.setOnClickListener(this);
    }

    private void styleScreen(View rootView) {
        styles = StyleInitializer.getInstance(getActivity());
        // Each color comes from the shared style map by key; trim() tolerates stray spaces, and a
        // value that Color.parseColor cannot read throws.
        rootView.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        _rvDetails.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));

        styles.applyStylestoButton(_btnProcess);
        // This plain background is replaced by the state list in applyStylestoButton, which
        // onViewCreated calls right after.
        _btnProcess.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
    }
    private void applyStylestoButton() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        shape.setCornerRadius(4);
        ColorDrawable pr = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable disabled = new ColorDrawable(Color.parseColor("#C6C6C6"));
        // A StateListDrawable uses the first state that matches in the order added, so a pressed
        // enabled button shows the tertiary color rather than the primary shape.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pr);
        states.addState(new int[]{android.R.attr.state_enabled}, shape);
        states.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        _btnProcess.setBackground(states);
        // ColorStateList also picks the first match: disabled gives grey text, pressed gives
        // primary, and the empty set matches everything else, so it must stay last.
        int[][] states2 = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{}
        };
        int[] colors2 = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };
        ColorStateList colorstate2 = new ColorStateList(states2, colors2);
        _btnProcess.setTextColor(colorstate2);
    }

    private void initVals() {
        this.mActivityContext = getActivity();
        ((PlexiceActivity) getActivity()).getSupportActionBar().show();
        // The toolbar title is set only when the main activity reference exists.
        if(AppData.getInstance().mainActivity != null){
            AppData.getInstance().mainActivity.toolbar.setTitle("Image Gallery");
        }


        // Keeps a helper that was already set, and otherwise uses the app-wide database helper.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;


        // Project id resolution order: the constructor value, then AppData.selectedProjectId, then
        // baseForm's id, which is also written back to AppData.
        if (TextUtils.isEmpty(mProjectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    mProjectId = baseForm.projectInfo.projectId;
                }
            } else {
                mProjectId = AppData.getInstance().selectedProjectId;
            }
        }

        // Store and task ids are resolved only when the container map has "Storecode"; otherwise
        // they stay null and reach the load query as the literal 'null'.
        if (baseForm != null && baseForm.mpCont != null && baseForm.mpCont.containsKey("Storecode")) {
            this.mStoreCode = baseForm.mpCont.get("Storecode");
            this.mStoreName = CallcycleHelper.getStoreName(mStoreCode, "CALLCYCLE_" + mProjectId);

            // When a main task is set and the clicked container is not "task1", main_task is
            // passed as the parent; otherwise selectedTask is passed in both positions. The two
            // branches call different activity lookups.
            if(baseForm.main_task!=null && baseForm.main_task.length()>0  && !baseForm.buttonForClick.containerValue.equalsIgnoreCase("task1")) {
                mTaskId = pdbh.getTaskId(mStoreCode, baseForm.selectedTask, baseForm.main_task, baseForm.buttonForClick.containerValue, mProjectId);
                mActivityCode = pdbh.getActivityId(mStoreCode, baseForm.selectedTask, baseForm.main_task, baseForm.buttonForClick.containerValue, mProjectId);

            }
            else{
                mTaskId = pdbh.getTaskId(mStoreCode, baseForm.selectedTask,baseForm.selectedTask, baseForm.buttonForClick.containerValue, mProjectId);
                mActivityCode = pdbh.getActivityCode(mStoreCode, baseForm.selectedTask, baseForm.selectedTask, baseForm.buttonForClick.containerValue, mProjectId);
            }
        }

        // Set while this screen is shown; each programmatic exit in this class clears it again
        // just before calling onBackPressed.
        AppData.getInstance().mainActivity.disableBackButtonPressed = true;

        // Uses the application context, so work enqueued here is not tied to this fragment's
        // lifetime.
        workManager = WorkManager.getInstance(requireActivity().getApplication());
    }

    private void initAdapter() {
        mAdapterImages = new AdapterImages(this);
        _rvDetails.setAdapter(mAdapterImages);
    }

    /**
     * Example: saved cells (1,1), (1,3) and (2,2) give verticalMax 2 and horizontalMax 3, and six
     * cells in row order: 1.1 saved, 1.2 placeholder, 1.3 saved, 2.1 placeholder, 2.2 saved, 2.3
     * placeholder. Index text that Integer.parseInt cannot read throws NumberFormatException.
     */
    private void refreshAdapter() {
        int verticalMax = 0, horizontalMax = 0;
        irResponses.clear();

        for (IRResponse obj : irResponsesOriginal) {
            if (!TextUtils.isEmpty(obj.getVerticalIndex()) && Integer.parseInt(obj.getVerticalIndex()) > verticalMax) {
                verticalMax = Integer.parseInt(obj.getVerticalIndex());
            }

            if (!TextUtils.isEmpty(obj.getHorizontalIndex()) && Integer.parseInt(obj.getHorizontalIndex()) > horizontalMax) {
                horizontalMax = Integer.parseInt(obj.getHorizontalIndex());
            }
        }

        // Fill the grid, adding placeholders for positions without a captured image
        for (int i = 1; i <= verticalMax; i++) {
            for (int j = 1; j <= horizontalMax; j++) {
                boolean isExists = false;

                for (IRResponse obj : irResponsesOriginal) {
                    // Matching is by text, so an index stored as "01" raises the maximum through
                    // parseInt but never equals "1". That cell gets a placeholder. With duplicate
                    // positions, the break keeps only the first entry.
                    if (obj.getVerticalIndex().equalsIgnoreCase(i + "") && obj.getHorizontalIndex().equalsIgnoreCase(j + "")) {
                        isExists = true;
                        irResponses.add(obj);
                        break;
                    }
                }

                // Placeholders exist only in irResponses and are never saved. Their empty image id
                // makes the adapter show the default image and hide the delete button.
                if (!isExists) {
                    IRResponse irResponse = new IRResponse();
                    irResponse.setVerticalIndex(i + "");
                    irResponse.setHorizontalIndex(j + "");
                    irResponse.setImageid("");
                    irResponse.setSize("");
                    irResponse.setHeight("");
                    irResponse.setWidth("");
                    irResponses.add(irResponse);
                }
            }
        }

        FixedGridLayoutManager layoutManager = new FixedGridLayoutManager();
        // One column per horizontal position; an empty list produces no cells and falls back to
        // five columns.
        if(horizontalMax > 0){
            layoutManager.setTotalColumnCount(horizontalMax);
        }else{
            layoutManager.setTotalColumnCount(5);
        }
        _rvDetails.setLayoutManager(layoutManager);
        // setData stores this same list object, so the clear() at the start of the next refresh
        // also empties the adapter's data, and notifyDataSetChanged must follow each rebuild.
        mAdapterImages.setData(irResponses);
        mAdapterImages.notifyDataSetChanged();
    }

    /**
     * Reads the records with Id 1 inside a transaction. Any exception, including a missing record,
     * is swallowed and leaves the fields null. The instance is closed in finally even when opening
     * or reading fails.
     */
    public void getRealmObjects() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    final AuthDetailModel authCheckInActivityModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authCheckInActivityModel.getUserId());
                    mUserDisplayName = authCheckInActivityModel.getDisplayName();

                    final UserCredentials authUserModel = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = authUserModel.getUsername();

                    // Example: database name "Plexice_Demo-01" becomes "plexice_demo-01", then
                    // "demo-01", then "demo01" once every character outside A-Z, a-z and 0-9 is
                    // removed.
                    mContainerName = String.valueOf(authCheckInActivityModel.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");
                    final Setting settingStorageProvider = realm.where(Setting.class)
                            .equalTo("SettingName", "StorageProvider")
                            .findFirst();
                    // Falls back to "Azure" when no StorageProvider setting row exists.
                    mStorageProvider = (settingStorageProvider != null) ? settingStorageProvider.getSettingValue() : "Azure";
                }
            });
        } catch (Exception e) {

        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
    }

    /**
     * The login username is written as the userid of the reference row, while the response delete
     * and the workers use mUserAccountId.
     */
    private String mUserName;

    /**
     * Dismisses any popup that is showing before it creates and shows a new one, so at most one
     * popup is held in the static field.
     */
    public void showLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
            loadingView = new PopupLoadingbar(getActivity());

        } else {
            loadingView = new PopupLoadingbar(getActivity());
        }
        loadingView.ShowDialog();
    }

    public void showDialog() {
        if (mView != null) {
            mView.setClickCancelAble(false);
            mView.setText("PLEASE WAIT, PROCESSING IMAGES DATA...");
            mView.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    public void setDialogTitle(String title) {
        if (mView != null) {
            mView.setText(title);
        }
    }

    /**
     * The catch absorbs the exception thrown when no popup exists, so hideLoading can be called at
     * any time.
     */
    public void hideLoading() {
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception e) {
        }
    }

    public void setLoadingTitle(String title) {
        if (loadingView != null) {
            loadingView.setTitle(title);
        }
    }

    /**
     * A network that is still connecting counts as offline: the popup is hidden, a snackbar shows
     * the status text, and false is returned.
     */
    boolean checkNetwork() {
        int status = NetworkUtil.getNetworkState(getActivity()).getStatus();
        if (status == NetworkUtil.TYPE_CONNECTING ||
                status == NetworkUtil.TYPE_NOT_CONNECTED ||
                status == NetworkUtil.TYPE_NO_STATUS) {
            hideLoading();
            Snackbar.make(rootView, NetworkUtil.getConnectivityStatusString(getActivity()), Snackbar.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        // Grid cells share the ids iv1, btn_view and btn_delete, so the view's tag tells which
        // cell was clicked.
        switch (v.getId()) {
            case R.id.btn_back:

                // Confirming drops today's unsynced responses (status '0') for this user that
                // match the first answer. Task2 to task5 are added to the filter only when set.
                // The image files of every saved record are then deleted, only when rows were deleted.
                // The screen is left only when at least one row was deleted.
                new AlertBottomSheetDialog.Builder(mActivityContext)
                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                        .setTitleText("")
                        .setContentText("Are you sure you want go back?")
                        .setConfirmText("Yes")
                        .setCancelText("No")
                        .setConfirmClickListener(dialog -> {
                            String whereClause = "projectid="+sqlLiteral(mProjectId)+"  AND storecode="+sqlLiteral(mQAnswers.get(0).storecode)+"  AND title="+sqlLiteral(mQAnswers.get(0).title)+"  AND task1="+sqlLiteral(mQAnswers.get(0).task1)+"  AND taskid="+sqlLiteral(TextUtils.isEmpty(mQAnswers.get(0).taskId)?"":mQAnswers.get(0).taskId)+"  AND Date(responsedate)=Date('now','localtime')  AND userid="+sqlLiteral(mUserAccountId)+"  AND status='0' ";

                            if(!TextUtils.isEmpty(mQAnswers.get(0).task2)){
                                whereClause+= " AND task2="+sqlLiteral(TextUtils.isEmpty(mQAnswers.get(0).task2)?"":mQAnswers.get(0).task2)+" ";
                            }

                            if(!TextUtils.isEmpty(mQAnswers.get(0).task3)){
                                whereClause+= " AND task3="+sqlLiteral(TextUtils.isEmpty(mQAnswers.get(0).task3)?"":mQAnswers.get(0).task3)+" ";
                            }

                            if(!TextUtils.isEmpty(mQAnswers.get(0).task4)){
                                whereClause+= " AND task4="+sqlLiteral(TextUtils.isEmpty(mQAnswers.get(0).task4)?"":mQAnswers.get(0).task4)+" ";
                            }

                            if(!TextUtils.isEmpty(mQAnswers.get(0).task5)){
                                whereClause+= " AND task5="+sqlLiteral(TextUtils.isEmpty(mQAnswers.get(0).task5)?"":mQAnswers.get(0).task5)+" ";
                            }

                            Log.d(TAG, "deleteDataWhere Response SQL:"+whereClause);
                            // The returned row count decides what happens next: when it is zero,
                            // no files are removed and the dialog stays open.
                            int count = pdbh.deleteDataWhere("SMResponse", whereClause);
                            if(count>0){
                                for (IRResponse obj: irResponsesOriginal) {
                                    if(TextUtils.isNotEmpty(obj.getImageid())){
                                        FileUtils.deleteImageFromStorage(obj.getImageid());
                                    }
                                }
                                // Clears the flag before the programmatic back press, as the exits
                                // in AsyncLoadData and AsyncSaveStatusData also do.
                                AppData.getInstance().mainActivity.disableBackButtonPressed = false;
                                dialog.dismiss();
                                AppData.getInstance().mainActivity.onBackPressed();
                            }
                        })
                        .setCancelClickListener(null)
                        .setCancelable(false)
                        .create().show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");


                break;
            case R.id.iv1:
            case R.id.btn_view:
                // The adapter sets the tag as "horizontal.vertical"; e.g. "3.2" gives hIndex 3 and
                // vIndex 2, and a tag without a dot leaves both at "0".
                String imageIndex = v.getTag().toString();
                String vIndex = "0", hIndex = "0";
                if (!TextUtils.isEmpty(imageIndex) && imageIndex.contains(".")) {
                    String items[] = imageIndex.split("\\.");
                    hIndex = items[0];
                    vIndex = items[1];
                }
                // Uses the saved entry for this cell when there is one; otherwise a blank entry
                // carries only the position, so the camera screen knows which cell it fills.
                IRResponse irResponse = getIRResponseData(hIndex, vIndex);
                if(irResponse == null){
                    irResponse = new IRResponse();
                    irResponse.setVerticalIndex(vIndex);
                    irResponse.setHorizontalIndex(hIndex);
                    irResponse.setImageid("");
                    irResponse.setSize("");
                    irResponse.setHeight("");
                    irResponse.setWidth("");
                }
                baseForm.smScreenManager.createIRCamera2Screen(baseForm.layout, irResponse);

                break;
            case R.id.btn_delete:
                // The delete button's tag is the image id, not the position. deleteIRResponseData
                // blanks the first entry with that id, ignoring case, and removes its file, and
                // the entry stays in the list as an empty cell.
                imageIndex = v.getTag().toString();
                deleteIRResponseData(imageIndex);

                // The grid is redrawn at once, while AsyncDeleteData saves the changed list into
                // attr10 in the background.
                refreshAdapter();
                AsyncDeleteData asyncDeleteData = new AsyncDeleteData(this);
                asyncDeleteData.execute();
                break;
            case R.id.btn_process:
                // Only saved entries are checked, so placeholder cells do not block processing;
                // the list must be non-empty and every saved entry must have an image id.
                int emptyImages = 0;
                for (IRResponse irResponse1:irResponsesOriginal) {
                    if(TextUtils.isEmpty(irResponse1.getImageid())){
                        emptyImages++;
                    }
                }
                if (irResponsesOriginal.size() <= 0 || emptyImages>0) {
                    Toast.makeText(mActivityContext, "No Pictures Available !!!", Toast.LENGTH_SHORT).show();
                } else {
                    if (checkNetwork()) {
                        // The stored response is reused as the process id unless it is empty or
                        // the "IR Captured" marker that AsyncDeleteData writes. Otherwise the
                        // account id is joined to the current milliseconds, e.g. account 42 at
                        // 1234567890123 ms gives "421234567890123".
                        String response = mQAnswers.get(0).response;
                        if (TextUtils.isNotEmpty(response) && !response.equalsIgnoreCase("IR Captured")) {
                            mProcessId = mQAnswers.get(0).response;
                        } else {
                            mProcessId = mUserAccountId + Calendar.getInstance().getTimeInMillis();
                        }

                        // Runs asynchronously and leaves the screen when it finishes; the work
                        // below is enqueued without waiting for it.
                        updateSuccessStatus();

                        // Upload the images first, then request processing
                        workManager = WorkManager.getInstance(requireActivity().getApplication());
                        // REPLACE under the task id cancels any unfinished chain for the same task
                        // and starts this one. Both requests wait for a connected network, and the
                        // process request runs only after the upload request succeeds. Both get
                        // the same input keys.
                        WorkContinuation continuation = workManager.beginUniqueWork(
                                mTaskId, ExistingWorkPolicy.REPLACE, new OneTimeWorkRequest.Builder(IRImageUploadWorker.class)
                                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                                        .setInputData(new Data.Builder().putString("ProjectID", mProjectId).putString("ProcessID", mProcessId)
                                                .putString("StoreCode", mStoreCode)
                                                .putString("UserAccountId", mUserAccountId)
                                                .putString("ActivityCode", mActivityCode)
                                                .putString("TaskID", mTaskId)
                                                .putString("Title", mQAnswers.get(0).title)
                                                .putString("Task1", mQAnswers.get(0).task1)
                                                .putString("Task2", mQAnswers.get(0).task2)
                                                .putString("BlobContainerName", mContainerName)
                                                .putString("BlobStorageProvider", mStorageProvider).build()).build())
                                .then(new OneTimeWorkRequest.Builder(IRProcessWorker.class)
                                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                                        .setInputData(new Data.Builder().putString("ProjectID", mProjectId).putString("ProcessID", mProcessId)
                                                .putString("StoreCode", mStoreCode)
                                                .putString("UserAccountId", mUserAccountId)
                                                .putString("Title", mQAnswers.get(0).title)
                                                .putString("Task1", mQAnswers.get(0).task1)
                                                .putString("Task2", mQAnswers.get(0).task2)
                                                .putString("ActivityCode", mActivityCode)
                                                .putString("TaskID", mTaskId)
                                                .putString("BlobContainerName", mContainerName)
                                                .putString("BlobStorageProvider", mStorageProvider).build()).build());

                        // Nothing is scheduled until enqueue is called.
                        continuation.enqueue();

                    } else {
                        Toast.makeText(mActivityContext, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decodes the file to a Bitmap and re-encodes it as PNG, which is lossless, so the quality
     * value 100 has no effect. A missing file is only logged by the first catch.
     */
    public byte[] extractBytes(File file) throws IOException {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Bitmap bm;
        try {
            bm = BitmapFactory.decodeStream(fis);
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Returns the first saved entry whose indices match both values as text, ignoring case, or
     * null when none does.
     */
    private IRResponse getIRResponseData(String hIndex, String vIndex) {
        for(IRResponse irResponse: irResponsesOriginal){
            if(irResponse.getHorizontalIndex().equalsIgnoreCase(hIndex) && irResponse.getVerticalIndex().equalsIgnoreCase(vIndex)){
                return irResponse;
            }
        }
        return null;
    }
    /**
     * x advances in step with the loop, so get(x) is the element being visited. The method returns
     * true after the first match, so at most one entry and one file are affected.
     */
    private boolean deleteIRResponseData(String imageId) {
        int x = 0;
        for(IRResponse irResponse: irResponsesOriginal){
            if(!TextUtils.isEmpty(irResponse.getImageid()) && irResponse.getImageid().equalsIgnoreCase(imageId)){
                irResponsesOriginal.get(x).setImageid("");
                FileUtils.deleteImageFromStorage(imageId);
                return true;
            }x++;
        }
        return false;
    }
    /**
     * Glide loads and the error toast go through the weak reference and are skipped once the
     * fragment is gone; clicks go to the fragment through onClickListener.
     */
    private static class AdapterImages extends RecyclerView.Adapter<AdapterImages.ViewHolder> {
        private final WeakReference<SMFragmentIRImages> mWeekRef;
        private ArrayList<IRResponse> lstData = new ArrayList<>();
        private View.OnClickListener onClickListener;

        private AdapterImages(SMFragmentIRImages cls) {
            mWeekRef = new WeakReference<>(cls);
            onClickListener = cls;
        }

        /**
         * Keeps a reference to the caller's list rather than a copy, so changes to that list are
         * visible to the adapter.
         */
        private void setData(ArrayList<IRResponse> lstData) {
            this.lstData = lstData;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_image_recognition_images_list_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            IRResponse irResponse = lstData.get(position);
            holder.photo.setOnClickListener(onClickListener);
            holder.btnView.setOnClickListener(onClickListener);
            holder.btnDelete.setOnClickListener(onClickListener);
            // The label reads "vertical.horizontal", while both click tags read
            // "horizontal.vertical", the order onClick splits them in.
            holder.txtNumber.setText(irResponse.getVerticalIndex() + "." + irResponse.getHorizontalIndex());
            holder.btnView.setTag(irResponse.getHorizontalIndex() + "." + irResponse.getVerticalIndex());
            // Placeholders have an empty image id, and their delete button is hidden below.
            holder.btnDelete.setTag(irResponse.getImageid());
            holder.photo.setTag(irResponse.getHorizontalIndex() + "." + irResponse.getVerticalIndex());
            // Check for empty image, show no image placeholder
            try {
                // Visibility is changed only while the fragment is still referenced, and with it
                // the placeholder image or the stored file.
                if (TextUtils.isEmpty(irResponse.getImageid())) {
                    if (mWeekRef.get() != null) {
                        Glide.with(mWeekRef.get()).load(R.drawable.images).into(holder.photo);
                        holder.btnDelete.setVisibility(View.GONE);
                    }
                } else {
                    if (mWeekRef.get() != null) {
                        Glide.with(mWeekRef.get())
                                .load(Uri.fromFile(new File(Define.getLocationOfImageFolder(), irResponse.getImageid())))
                                .into(holder.photo);
                        holder.btnDelete.setVisibility(View.VISIBLE);
                    }
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                if (mWeekRef.get() != null) {
                    Toast.makeText(mWeekRef.get().mActivityContext.getApplicationContext(), "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                }
                System.gc();
            }
        }

        @Override
        public int getItemCount() {
            return lstData.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView photo;
            Button btnView, btnDelete;
            TextView txtNumber, txtView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                photo = (ImageView) itemView.findViewById(R.id.iv1);
                btnView = (Button) itemView.findViewById(R.id.btn_view);
                btnDelete = (Button) itemView.findViewById(R.id.btn_delete);
                txtNumber = (TextView) itemView.findViewById(R.id.txt_number);
                txtView = (TextView) itemView.findViewById(R.id.tv_view);
            }
        }
    }


    private void loadData() {
        AsyncLoadData asyncLoadData = new AsyncLoadData(this);
        asyncLoadData.execute();
    }

    /**
     * Runs the query off the main thread, then updates the fragment in onPostExecute on the main
     * thread. Both steps do nothing once the fragment has been collected.
     */
    private static class AsyncLoadData extends AsyncTask {
        private final WeakReference<SMFragmentIRImages> mWeekRef;

        private AsyncLoadData(SMFragmentIRImages cls) {
            mWeekRef = new WeakReference<>(cls);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            SMFragmentIRImages cls = mWeekRef.get();
            if (cls == null) {
                return null;
            }
            // Cleared first so that a reload does not duplicate answers.
            cls.mQAnswers.clear();
            // Passes three SQL fragments: a question filter, a response filter for today's local
            // date, and a join condition on unsynced status '0' that groups by task and activity
            // and orders by qid as an integer.
            ArrayList<SMQuestion> qAnswers = QuestionResponseHelper.getQAnswers(cls.pdbh, cls.mProjectId,
                    " WHERE storecode=" + sqlLiteral(cls.mStoreCode) + " AND task_id=" + sqlLiteral(cls.mTaskId) + " AND activitycode="+sqlLiteral(cls.mActivityCode),
                    " WHERE storecode=" + sqlLiteral(cls.mStoreCode) + " AND projectid=" + sqlLiteral(cls.mProjectId) + " AND taskid=" + sqlLiteral(cls.mTaskId) + " AND activitycode="+sqlLiteral(cls.mActivityCode)+" AND Date(responsedate)=Date('now','localtime')",
                    "on a.storecode=b.storecode  AND status='0' AND a.task1=b.task1 " +
                            " AND a.task2=b.task2  And a.task_id=b.taskid  AND a.activitycode=b.activitycode  group by a.task1,a.task2,a.activitycode Order by cast(a.qid as integer)");
            cls.mQAnswers.addAll(qAnswers);
            return null;
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            SMFragmentIRImages cls = mWeekRef.get();
            if (cls == null) {
                return;
            }
            if (cls.mQAnswers.size() > 0) {
                cls.irResponses.clear();
                cls.irResponsesOriginal.clear();
                try {
                    Type templeteType = new TypeToken<List<IRResponse>>() {
                    }.getType();
                    // Every backslash in attr10 is replaced by a double quote before parsing, e.g.
                    // {\k\:\v\} becomes {"k":"v"}.
                    cls.irResponsesOriginal.addAll(new Gson().fromJson(cls.mQAnswers.get(0).attr10.replace("\\", "\""), templeteType));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();

                    // After a syntax error the same text is parsed once more; a second failure is
                    // only logged and leaves irResponsesOriginal empty.
                    Type templeteType = new TypeToken<ArrayList<IRResponse>>() {
                    }.getType();
                    try {
                        cls.irResponsesOriginal.add(new Gson().fromJson(cls.mQAnswers.get(0).attr10.replace("\\", "\""), templeteType));
                    } catch (JsonSyntaxException retryEx) {
                        retryEx.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The activity code from the loaded answer replaces the value from initVals and is
                // the one sent to the workers.
                cls.mActivityCode = cls.mQAnswers.get(0).activitycode;
                cls.refreshAdapter();
            } else {
                // With no matching answer there is nothing to show, so the screen is left at once.
                AppData.getInstance().mainActivity.disableBackButtonPressed = false;
                AppData.getInstance().mainActivity.onBackPressed();
            }
        }
    }


    private void updateSuccessStatus() {
        AsyncSaveStatusData asyncSaveData = new AsyncSaveStatusData(this);
        asyncSaveData.execute();
    }

    /**
     * Marks the first answer as processed with status "1" and saves it. The reference row is
     * rewritten only when the save reports at least one row, and the screen is then left.
     */
    private static class AsyncSaveStatusData extends AsyncTask {
        private final WeakReference<SMFragmentIRImages> mWeekRef;

        private AsyncSaveStatusData(SMFragmentIRImages cls) {
            mWeekRef = new WeakReference<>(cls);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            SMFragmentIRImages cls = mWeekRef.get();
            if (cls == null) {
                return null;
            }
            // Once status is "1", the back-button delete and the load join, which both match
            // status '0', no longer select these rows.
            cls.mQAnswers.get(0).status = "1";
            long count = QuestionResponseHelper.insertOrUpdateResponse(cls.mQAnswers, cls.pdbh, cls.getActivity(),
                    cls.mUserAccountId, cls.mProjectId, "", "");
            if (count > 0) {
                cls.updateReferenceTable();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            SMFragmentIRImages cls = mWeekRef.get();
            if (cls == null) {
                return;
            } else{
                AppData.getInstance().mainActivity.disableBackButtonPressed = false;
                AppData.getInstance().mainActivity.onBackPressed();
            }
        }
    }

    /**
     * Runs on the AsyncTask thread. It builds a reference row marked assigned, completed and
     * unsynced for the first answer's task, and it does nothing when no answers are loaded.
     */
    private void updateReferenceTable() {
        if (mQAnswers.size() <= 0) {
            return;
        }
        String _date = DateUtils.getCurrentDateTime();
        SMReferenceTable refObj = new SMReferenceTable();
        refObj.setProjectid(mProjectId);
        refObj.setUserId(mUserName);
        refObj.setStoreCode(mQAnswers.get(0).storecode);
        refObj.setResponseDate(_date);
        refObj.task1 = mQAnswers.get(0).task1;
        refObj.task2 = mQAnswers.get(0).task2;
        refObj.task3 = mQAnswers.get(0).task3;
        refObj.task4 = mQAnswers.get(0).task4;
        refObj.task5 = mQAnswers.get(0).task5;
        refObj.setTaskId(mQAnswers.get(0).taskId);
        refObj.setTitle(mQAnswers.get(0).title);
        refObj.setChStatus("0");
        refObj.setThStatus("0");
        refObj.setAssigned(1);
        refObj.setCompleted(1);
        refObj.setSynced(0);

        // Matching rows with an empty or 'null' ticket number are deleted before the insert, so
        // repeated processing leaves one such row for this user, store and task.
        String whereQuery = "userid= " + sqlLiteral(mUserName) + "  AND storecode = " + sqlLiteral(mStoreCode) + "  AND task1 = " + sqlLiteral(mQAnswers.get(0).task1)
                + "  AND taskid = " + sqlLiteral(mQAnswers.get(0).taskId) + "  AND title=" + sqlLiteral(mQAnswers.get(0).title) + " AND ( ticketno='' OR ticketno = 'null') ";
        pdbh.deleteReferences(whereQuery);

        pdbh.insertTaskCategoriesCompletionStatus(refObj);

    }

    /**
     * Saves the current saved-image list into attr10 with status "0", so the deleted photo stays
     * removed when the screen is reloaded.
     */
    private static class AsyncDeleteData extends AsyncTask {
        private final WeakReference<SMFragmentIRImages> mWeekRef;

        private AsyncDeleteData(SMFragmentIRImages cls) {
            mWeekRef = new WeakReference<>(cls);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            SMFragmentIRImages cls = mWeekRef.get();
            if (cls == null) {
                return null;
            }
            if (cls.mQAnswers.size() > 0) {
                // An empty response is set to the "IR Captured" marker and copied to
                // actualResponse; the process click treats this marker as "no process id yet".
                cls.mQAnswers.get(0).response = TextUtils.isEmpty(cls.mQAnswers.get(0).response) ? "IR Captured" : cls.mQAnswers.get(0).response;
                cls.mQAnswers.get(0).actualResponse = cls.mQAnswers.get(0).response;
                cls.mQAnswers.get(0).attr10 = new Gson().toJson(cls.irResponsesOriginal);
            }
            // Status is set outside the size check.
            cls.mQAnswers.get(0).status = "0";
            QuestionResponseHelper.insertOrUpdateResponse(cls.mQAnswers, cls.pdbh, cls.getActivity(),
                    cls.mUserAccountId, cls.mProjectId, "", "");
            return null;
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
        }
    }

}
