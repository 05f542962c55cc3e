/*
 * Lists the reports of the current project, downloads HTML copies of the json and powerbi reports,
 * and opens a chosen report in a list screen or a web view. The path runs from onViewCreated to
 * getRealmObjects, which loads the saved login, then to initValues, which settles projectId and
 * builds the adapter. From there getReport reads the project's report table and getHTMLReport
 * starts one asynchronous download per report. The list, the adapter and the static loading dialog
 * are shared by these steps and by the download callbacks. A completed REPORT or CALLCYCLE event
 * on EventBus repeats the load, and the two menu listeners pass their item ids on to the delegate,
 * the sync manager or the main activity.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMReport;
import com.eldatec.smart.smart.ui.adapters.SMReportRecyclerViewAdapter;
import com.eldatec.smart.smart.ui.interfaces.OnListFragmentInteractionListener;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.menu.BottomMenuObject;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the row-click listener itself, so initValues hands this fragment to the adapter as
 * the handler for taps on reports.
 */
public class SMFragmentReport extends Fragment implements OnListFragmentInteractionListener {

    private static final String TAG = "SMFragmentReport";
    /**
     * The adapter holds this same list object. getReport clears and refills it in place, and the
     * download callbacks look up entries by position, so the field must never be reassigned.
     */
    ArrayList<SMReport> listReport = new ArrayList<>();
    RecyclerView rvReport;
    View view;
    SMReportRecyclerViewAdapter adapterReport = null;
    FrameLayout containerView = null;
    BaseForm baseForm = null;
    private PlexiceDBHelper pdbh = null;
    /**
     * Static, so one dialog is shared by every instance. showLoading dismisses any dialog still
     * held here before it creates a new one.
     */
    public static PopupLoadingbar loadingView = null;
    /**
     * Filled by getRealmObjects. They stay null if that lookup throws, because the exception is
     * swallowed there.
     */
    private String mApiUrl, mToken, mUserAccountId, mUserName;
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate;
    /**
     * Taken from the constructor or resolved in initValues. It also names the table, since
     * getReport reads "REPORT_" + projectId.
     */
    private String projectId;
    private OnListFragmentInteractionListener mListener;
    /**
     * Handles the item ids as follows: 101 starts a sync through the delegate, 102 refreshes the
     * REPORT master, and 100 logs out. Any other id only shows a short toast.
     */
    private BottomMenuObject.BottomMenuObjectItemDelegate bottomMenuClickListener = new BottomMenuObject.BottomMenuObjectItemDelegate() {
        @Override
        public void chooseMenu(BottomMenuObject.BottomMenuObjectItem menuObjectItem) {
            if (menuObjectItem.getMenuID() == 101) {
                if (delegate != null) {
                    delegate.syncHandler();
                }
            } else if (menuObjectItem.getMenuID() == 102) {
                // The one-element list limits refreshMasters to the REPORT master of this project.
                ArrayList<String> maeking = new ArrayList<>();
                maeking.add("REPORT");
                SMSyncManager.getInstance(getContext()).refreshMasters(projectId, true, maeking);
            } else if (menuObjectItem.getMenuID() == 100) {
                if (delegate != null) {
                    delegate.logout();
                }
            } else {
                Toast.makeText(SMFragmentReport.this.getContext(), "No Click Assigned Yet", Toast.LENGTH_SHORT).show();
            }
        }
    };
    private BottomMenuObject bottomMenuObject;
    /**
     * Handles the activity's bottom navigation, with 103 opening help under key "R1" and 107
     * returning to the main menu. Ids that match no case do nothing. It always returns true, which
     * Android treats as showing the item as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavigationSelected = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case 100: //Logout
                    if (delegate != null) {
                        delegate.logout();
                    }
                    break;
                case 101: //sync
                    if (delegate != null) {
                        delegate.syncHandler();
                    }
                    break;
                case 102:
                    ArrayList<String> maeking = new ArrayList<>();
                    maeking.add("REPORT");
                    SMSyncManager.getInstance(getContext()).refreshMasters(projectId, true, maeking);
                    break;
                case 103:
                    AppData.getInstance().mainActivity.showHelpMenu("R1");
                    break;
                case 107: //home
                    AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                    break;
            }
            return true;
        }
    };
    Context context;

    /**
     * projectId is set only when baseForm carries a non-empty project id; otherwise initValues
     * resolves it later. If Android recreates the fragment through the empty constructor, baseForm
     * and containerView stay null, so initValues and onResume skip their work.
     */
    public SMFragmentReport(BaseForm obj, FrameLayout containerView, ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate) {
        this.containerView = containerView;
        baseForm = obj;
        this.delegate = delegate;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }

    public SMFragmentReport() {

    }

    @Override
    public void onDestroy() {
        // Undoes the selectedTask value that initValues stored on the shared BaseForm.
        if (baseForm != null) {
            baseForm.selectedTask = null;
        }
        super.onDestroy();
    }

    /**
     * Builds the fragment with an empty argument bundle and no BaseForm, so it runs the
     * null-baseForm paths.
     */
    public static SMFragmentReport newInstance(int columnCount) {
        SMFragmentReport fragment = new SMFragmentReport();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Must stay paired with the unregister in onDestroyView, because EventBus throws if the
        // same subscriber registers twice.
        EventBus.getDefault().register(SMFragmentReport.this);
        // initValues wires up the list only when this inflated root is itself a RecyclerView.
        view = inflater.inflate(R.layout.sm_fragment_report_list, container, false);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(SMFragmentReport.this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The credentials must load first, because getReport and getHTMLReport build file names
        // and request headers from mUserName, mUserAccountId and mToken.
        getRealmObjects();
        initValues(view);
        initMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so the action menu is set up again when the user returns here
        // from the back stack.
        initMenu();

        if (baseForm == null)
            return;
        // Reads the project setting LandscapeReport, which defaults to "No". A value of "Yes"
        // locks the screen to portrait; startWebReport later switches back to full sensor
        // rotation.
        String force_portraitReport = AppData.getInstance().dbHelper.gettypemasterstring(baseForm.projectInfo.projectId, "LandscapeReport", "No");
        if (force_portraitReport.equalsIgnoreCase("Yes"))
            ((PlexiceActivity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Reads the AuthDetailModel and UserCredentials records with Id 1 inside a transaction. A
     * missing record raises a NullPointerException that the empty catch absorbs, and the finally
     * block always closes the Realm.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authData = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authData.getUserId());
                    mApiUrl = String.valueOf(authData.getApiUrl());
                    mToken = String.valueOf(authData.getToken());
                    UserCredentials credentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = credentials.getUsername();
                }
            });
        } catch (Exception e) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Sets the action bar title, marks the BaseForm task, resolves projectId and starts the report
     * load. The event handler calls it again, so every reload creates a new adapter over the same
     * shared list.
     */
    void initValues(View view) {
        context = (PlexiceActivity) getActivity();
        if (baseForm != null && baseForm.selectedName != null) {
            ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(baseForm.selectedName);
        } else {
            ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(getActivity().getResources().getString(R.string.menu_report));
        }
        if (baseForm != null) {
            baseForm.selectedTask = getActivity().getResources().getString(R.string.menu_report);

            // projectId is chosen in this order: the constructor value, then AppData's
            // selectedProjectId, then the BaseForm project id. The last case also writes that id
            // back into AppData.
            if (TextUtils.isEmpty(projectId)) {
                if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {

                    if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                        AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                        projectId = baseForm.projectInfo.projectId;
                    }
                } else {
                    projectId = AppData.getInstance().selectedProjectId;
                }
            }
            if (view instanceof RecyclerView) {
                mListener = this;
                rvReport = (RecyclerView) view;
                adapterReport = new SMReportRecyclerViewAdapter(listReport, mListener);
                rvReport.setAdapter(adapterReport);
                getReport();
            }
        }
    }

    /**
     * Clears both menus and adds command 1014 only when the current page is the start page. It
     * then pushes the menu to the main activity and removes the bottom menu.
     */
    private void initMenu() {
        if (baseForm != null && baseForm.mainMenu != null && baseForm.menuObject != null) {
            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();

            if (baseForm.startScreenPgNumber == baseForm.naviPgNumber) {
                baseForm.addCommand(1014);
            }

            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                AppData.getInstance().mainActivity.removeBottomMenu();
            }
        }
    }

    /**
     * For projectId "P7" this reads table REPORT_P7. A missing table shows a snackbar and leaves
     * the list as it was.
     */
    void getReport() {
        pdbh = AppData.getInstance().dbHelper;
        String tableName = "REPORT_" + projectId;
        if (!pdbh.tableExists(tableName)) {
            Snackbar.make(rvReport, "Reports not downloaded!", Snackbar.LENGTH_SHORT).show();
            return;
        }
        listReport.clear();
        boolean isstorecodefound = false;
        // Only rows whose storecode is the text 'null' or empty are loaded, with duplicates
        // removed across name, type, id and filter. Without a storecode column the list stays
        // empty and the missing-storecode message is shown.
        if (pdbh.colummExists(tableName, "storecode")) {
            isstorecodefound = true;
            listReport.addAll(pdbh.getReports(" distinct rpt_name, rpt_type, rpt_id, filter_name ", tableName, "storecode in ('null','')"));
        }
        if (listReport != null && listReport.size() > 0) {
            // The dialog opens before the downloads start, and hideLoading closes it either at the
            // end of getHTMLReport or from the callback for the last position.
            showLoading();
            getHTMLReport();
        } else {
            if (!isstorecodefound) {
                Snackbar.make(rvReport, "Storecode missing in reports !", Snackbar.LENGTH_SHORT).show();
            } else {
                Snackbar.make(rvReport, "Reports not found!", Snackbar.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Checks only that the file exists; it does not check its size or content.
     */
    boolean fileCheck(String filePath) {
        File file = new File(filePath);
        if (file.exists())
            return true;
        else
            return false;

    }

    @Override
    public void onListFragmentInteraction(final SMReport objReport) {
        // Types 1Col1F and 2Col1F open SMFragmentListReport in the container, with the type
        // trimmed and compared case-insensitively. Every other type needs the downloaded HTML file
        // and opens it in the web view.
        if (objReport.getType().trim().equalsIgnoreCase("1Col1F") || objReport.getType().trim().equalsIgnoreCase("2Col1F")) {
            SMFragmentListReport userReportListFragment = new SMFragmentListReport(baseForm, objReport);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(containerView.getId(), userReportListFragment);
            ft.addToBackStack("UserReport");
            // The main activity's count of added fragments goes up together with each back-stack
            // entry.
            AppData.getInstance().mainActivity.addedFragmentCount++;
            ft.commit();
        } else if (!fileCheck(createReportFileName(mUserName, mUserAccountId, objReport))) {
            Snackbar.make(rvReport, "SMReport file not found", Snackbar.LENGTH_SHORT).show();
        } else {
            startWebReport(objReport, createReportFileName(mUserName, mUserAccountId, objReport));
        }

    }

    /**
     * Each report's path is set to its expected local file even when no download happens, so an
     * older file is reused. When the network is down, checkNetwork runs again on every pass. With
     * three reports where the last is "json" and the network is up, the dialog stays open for the
     * callback at position 2; if the last is "1Col1F", the dialog closes here while earlier
     * downloads may still be running.
     */
    public void getHTMLReport() {
        boolean isdownloadtried = false;
        for (int i = 0; i < listReport.size(); i++) {
            if (checkNetwork()) {
                downloadHTMLReport(listReport.get(i), mUserName, mUserAccountId, i);
                // Only a download started for the last position closes the dialog from its callback.
                isdownloadtried = i == listReport.size() - 1
                        && (listReport.get(i).getType().equalsIgnoreCase("json") || listReport.get(i).getType().equalsIgnoreCase("powerbi"));
            }
            String mobileReportName = createReportFileName(mUserName, mUserAccountId, listReport.get(i));
            listReport.get(i).setPath(mobileReportName);
        }
        if (!isdownloadtried) {
            hideLoading();
            adapterReport.notifyDataSetChanged();
        }
    }

    boolean checkNetwork() {
        // Connecting, not connected and no status all count as offline. Each of them also hides
        // the dialog and shows the status text in a snackbar.
        int status = NetworkUtil.getNetworkState(context).getStatus();
        if (status == NetworkUtil.TYPE_CONNECTING || status == NetworkUtil.TYPE_NOT_CONNECTED || status == NetworkUtil.TYPE_NO_STATUS) {
            hideLoading();
            Snackbar.make(rvReport, NetworkUtil.getConnectivityStatusString(context), Snackbar.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public String createReportFileName(String mUserName, String mUserAccountId, SMReport objReport) {
        // The parts are joined with no separator; for example, user "user", account "42" and
        // report "R9" give folder + "user42R9.html".
        return Define.getLocationOfDLPdfFolder() + mUserName + mUserAccountId + objReport.getId() + ".html";
    }

    public String createTempReportFileName(String mUserName, String mUserAccountId, SMReport objReport) {
        // Same name with a _TEMP suffix, used by startWebReport for a per-user working copy.
        return Define.getLocationOfDLPdfFolder() + mUserName + mUserAccountId + objReport.getId() + "_TEMP.html";
    }

    /**
     * Returns without a callback for reports that are not json or powerbi, which is why
     * getHTMLReport counts only those types as a download still pending.
     */
    void downloadHTMLReport(SMReport objReport, String rid, String userAccountId, final int pos) {
        if (objReport == null)
            return;
        if (!objReport.getType().equalsIgnoreCase("json") && !objReport.getType().equalsIgnoreCase("powerbi"))
            return;
        setLoadingTitle("Downloading " + objReport.getName() + " " + "report..");
        final String fileName = createReportFileName(mUserName, userAccountId, objReport);
        NetworkUtil.initClient(context.getApplicationContext());
        // Sends the token as a Bearer header with the report id, the project id, the format "html"
        // and the account id passed twice.
        final Call<ResponseBody> res = AppData.getInstance().apiInterface
                .getSMUpdatedHtml("Bearer " + mToken, objReport.getId(), baseForm.projectInfo.projectId, "", "html", userAccountId, userAccountId, "");
        Log.d("SYNC", "KK API Call smupdated " + res.request().url());
        // Retrofit on Android runs these callbacks on the main thread, so they can update the
        // dialog and adapter directly.
        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null) {
                    // Only a complete 200 response replaces any earlier file at that
                    // path. Write errors are only printed.
                    if (response.code() == 200) {
                        // The body goes to a .part file first and is renamed afterwards, so the
                        // final path never holds a partly written report.
                        File partFile = new File(fileName + ".part");
                        try {
                            BufferedSink sink = Okio.buffer(Okio.sink(partFile));

                            try {
                                sink.writeAll(response.body().source());
                            } finally {
                                sink.close();
                                response.body().close();
                            }
                            // A failed rename is thrown into the catch below, which deletes the
                            // partial file.
                            if (!partFile.renameTo(new File(fileName))) {
                                throw new IOException("Rename failed for " + fileName);
                            }

                            // report downloaded
                            setLoadingTitle("Successfully downloaded " + objReport.getTitle() + " report");
                            listReport.get(pos).setPath(fileName);

                        } catch (Exception e) {
                            e.printStackTrace();
                            partFile.delete();
                        }
                    }

                }
                // Every callback reaches this check, including non-200 replies, but only the
                // callback for the last position closes the dialog and refreshes the list.
                if (listReport.size() == pos + 1) {
                    hideLoading();
                    adapterReport.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failed requests close the dialog on the same last-position rule as successful
                // ones.
                if (listReport.size() == pos + 1) {
                    hideLoading();
                    adapterReport.notifyDataSetChanged();
                }
            }
        });

    }

    private void startWebReport(SMReport objReport, String path) {

        // When the project setting isUserLevelInAppReportingEnable is "Yes", the first open copies
        // the HTML to the _TEMP file but still shows the original. Later opens show the copy. A
        // failed copy is only printed, and the original path is used.
        String isForceDownlaodEnable = pdbh.gettypemasterstring(projectId, "isUserLevelInAppReportingEnable", "No");
        try {
            if (isForceDownlaodEnable.equalsIgnoreCase("Yes")) {
                if (!fileCheck(createTempReportFileName(mUserName, mUserAccountId, objReport)))
                    copyFile(new File(path), new File(createTempReportFileName(mUserName, mUserAccountId, objReport)));
                else
                    path = createTempReportFileName(mUserName, mUserAccountId, objReport);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Create new fragment and transaction
        ((PlexiceActivity) getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        Fragment newFragment = new SMWebView();
        Bundle bundle = new Bundle();
        bundle.putString("report_id", objReport.getId());
        bundle.putString("URL", path);

        // The ChromeClient argument is added only when the project setting Chrome_Client is "Yes";
        // otherwise the argument is left out.
        String Chrome_Client = pdbh.gettypemasterstring(projectId, "Chrome_Client", "No");
        if (Chrome_Client.equalsIgnoreCase("Yes")) {
            bundle.putBoolean("ChromeClient", true);
        }
        bundle.putString("TITLE", objReport.getName());
        // The storecode argument carries the user account id.
        bundle.putString("storecode", mUserAccountId);
        bundle.putString("projectId", baseForm.projectInfo.projectId);
        newFragment.setArguments(bundle);
        FragmentTransaction transaction = ((PlexiceActivity) getActivity()).getSupportFragmentManager().beginTransaction();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack
        transaction.replace(containerView.getId(), newFragment);
        transaction.addToBackStack("SMWebView");
        ((PlexiceActivity) getActivity()).addedFragmentCount++;
        // Commit the transaction
        transaction.commit();
    }


    /**
     * Copies in 1024-byte chunks until read reports the end of the stream, creating or overwriting
     * dst.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileInputStream in = new FileInputStream(src);
        FileOutputStream out = new FileOutputStream(dst);

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
    }

    /**
     * Always shows a new dialog tied to the current activity, replacing any one still held in the
     * static field.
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

    /**
     * With no dialog present, the null dereference is caught and ignored, so the repeated calls
     * from checkNetwork and the callbacks have no further effect.
     */
    public void hideLoading() {
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception ee) {
        }
    }

    /**
     * Does nothing when no dialog is showing.
     */
    public void setLoadingTitle(String title) {
        if (loadingView != null) {
            loadingView.setTitle(title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(GenericDownloadEvent genericEvent) {
        Log.d(TAG, "KK GenericDownloadEvent()... " + genericEvent.getProjectId() + "|" + genericEvent.getMasterName() + "|" + genericEvent.getStoreCode() + " | " + genericEvent.getStatus());
        // Reacts only to a Complete status for the REPORT or CALLCYCLE master, with the name
        // trimmed and compared case-insensitively. It then reruns initValues, which reloads the
        // table and downloads again.
        if (genericEvent != null && genericEvent.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(genericEvent.getMasterName())
                && (genericEvent.getMasterName().trim().equalsIgnoreCase("REPORT") || genericEvent.getMasterName().trim().equalsIgnoreCase("CALLCYCLE"))) {
            initValues(view);
            adapterReport.notifyDataSetChanged();
        }
    }

    /**
     * for bottom menu
     */
    private void initBottomMenu() {
        // Chooses between the two icon sets for every item.
        boolean isCastrolSet = AppData.getInstance().mainActivity.isCastrolIconSet;
        bottomMenuObject = new BottomMenuObject();
        bottomMenuObject.clear();
        BottomMenuObject.BottomMenuObjectItem bottomMenuObjectHelp;

        // Builds home 107, sync 101, refresh 102 and help 103 at positions 1, 3, 4 and 5, all
        // sharing bottomMenuClickListener.
        BottomMenuObject.BottomMenuObjectItem bottomMenuObjectHome = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.home),
                this.bottomMenuClickListener, 107, isCastrolSet ? R.drawable.ic_menu_home_set2 : R.drawable.ic_menu_home, 1, false);

        bottomMenuObject.addMenuItem(bottomMenuObjectHome);
        BottomMenuObject.BottomMenuObjectItem bottomMenuObjectSync = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.sync),
                this.bottomMenuClickListener, 101, isCastrolSet ? R.drawable.ic_menu_sync_set2 : R.drawable.ic_menu_sync, 3, false);

        bottomMenuObject.addMenuItem(bottomMenuObjectSync);

        BottomMenuObject.BottomMenuObjectItem bottomMenuObjectRefresh = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.refresh),
                this.bottomMenuClickListener, 102, isCastrolSet ? R.drawable.ic_menu_refresh_set2 : R.drawable.ic_menu_refresh, 4, false);

        bottomMenuObject.addMenuItem(bottomMenuObjectRefresh);

        bottomMenuObjectHelp = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.help),
                this.bottomMenuClickListener, 103, isCastrolSet ? R.drawable.ic_menu_help_set2 : R.drawable.ic_menu_help, 5, false);

        bottomMenuObject.addMenuItem(bottomMenuObjectHelp);
        setBottomMenuForActivity();
    }

    public void setBottomMenuForActivity() {
        setBottomMenuForActivity(false);
    }

    /**
     * Only a true flag builds the menu. Without it, bottomMenuObject stays null until
     * initBottomMenu has run once, and the method does nothing.
     */
    public void setBottomMenuForActivity(boolean needsForceSetup) {
        if (needsForceSetup) {
            this.initBottomMenu();
        }
        if (AppData.getInstance().mainActivity != null && this.bottomMenuObject != null && this.bottomMenuObject.menuList != null && this.bottomMenuObject.menuList.size() > 0) {
            for (int i = 0; i < this.bottomMenuObject.menuList.size(); i++) {
                // For each item that is not a popup, it sets the same navigation listener on the
                // activity again and attaches the click delegate to that item.
                if (!this.bottomMenuObject.menuList.get(i).isPopupMenu()) {
                    ((PlexiceActivity) getActivity()).bottomNavigationView.setOnNavigationItemSelectedListener(this.bottomNavigationSelected);
                    this.bottomMenuObject.menuList.get(i).setMenuObjectItemDelegate(this.bottomMenuClickListener);
                }
            }
        }

    }
}
