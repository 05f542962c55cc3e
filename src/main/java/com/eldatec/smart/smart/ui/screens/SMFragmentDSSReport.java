/*
 * Shows a daily sales summary and lets the user close off the day. When the view is created, the
 * user id and name are read from Realm and the project id is resolved. A JSON summary of loaded,
 * sold and left quantities per type is then built from the database helper, the host menus are
 * cleared, and a FragmentDSS showing the same details is placed in the container. The back button
 * asks for confirmation, then records a "Close off Day" entry carrying that JSON and may start a
 * sync. It also stores a menu flag that keeps the button disabled on later visits.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.ui.fragments.FragmentDSS;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMFragmentDSSReport extends Fragment {

    BaseForm baseForm;
    private Context mCtx;
    private View rootView;
    private StyleInitializer styles;
    private Button _btnBack;
    private String dssReportJson;
    private String projectId;
    private PlexiceDBHelper pdbh;
    private String mUserName;
    private RelativeLayout _rlContainer;
    private String mUserAccountId;
    private String storeCode;
    private Utilities utilities;
    private ArrayList<String> arrOrderType;
    private Screen scrn;
    private Spinner _spnOrderType;
    private String taskId;

    public SMFragmentDSSReport() {
    }

    /**
     * projectId is taken here only when the host form carries a non-empty one; otherwise initVals
     * resolves it later.
     */
    public SMFragmentDSSReport(BaseForm activity, Screen scrn) {
        this.baseForm = activity;
        this.scrn = scrn;
        if (activity != null && activity.projectInfo != null && !TextUtils.isEmpty(activity.projectInfo.projectId)) {
            this.projectId = activity.projectInfo.projectId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order of these calls matters. _btnBack must be found before it is styled or wired,
        // and the Realm lookup must fill mUserAccountId before initVals and generateDssReport
        // query with it. generateDssReport also uses pdbh, which is only assigned in initVals.
        rootView = inflater.inflate(R.layout.fragment_dss_main, container, false);
        this.initViews();
        this.styleScreen(rootView);
        getRealmObjects();
        this.applyStylestoButton();
        this.initVals();
        dssReportJson = generateDssReport();
        this.initMenu();
        this.setupAdapter();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the host menus again on every return to this screen, not only on first creation.
        this.initMenu();
    }

    private void initViews() {
        _rlContainer = (RelativeLayout) rootView.findViewById(R.id.container);

        _btnBack = (Button) rootView.findViewById(R.id.btn_back);
    }

    private void styleScreen(View rootView) {
        styles = StyleInitializer.getInstance(getActivity());

        // Style values are trimmed because Color.parseColor rejects text with surrounding
        // whitespace.
        rootView.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    private void applyStylestoButton() {
        // handles click states
        GradientDrawable clickState = new GradientDrawable();
        clickState.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        clickState.setCornerRadius(4f);
        ColorDrawable clickedState = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable disabledState = new ColorDrawable(Color.parseColor("#C6C6C6"));
        // StateListDrawable uses the first state that matches, so pressed is listed before
        // enabled. A pressed enabled button therefore shows the tertiary colour rather than the
        // primary one.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, clickedState);
        states.addState(new int[]{android.R.attr.state_enabled}, clickState);
        states.addState(new int[]{-android.R.attr.state_enabled}, disabledState);

        _btnBack.setBackground(states);

        // The empty state set matches anything, so it must come last. The text colours are the
        // reverse of the background: primary text on the tertiary pressed background, and tertiary
        // text on the primary normal background.
        int[][] textstate = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };

        int textcolors[] = new int[]{Color.parseColor("#A2A2A2"), Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())};

        ColorStateList textcolor = new ColorStateList(textstate, textcolors);
        _btnBack.setTextColor(textcolor);
    }

    public void getRealmObjects() {
        // Both lookups read the record with Id 1. If either is absent, the exception is caught and
        // the fields keep their previous values, which are null on the first call. The finally
        // block closes the instance whether or not the lookup succeeded.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials user = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = user.getUsername();
                }
            });
        } catch (Exception ex) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initVals() {
        mCtx = getActivity();
        utilities = new Utilities(mCtx);
        AppData.getInstance().mainActivity.toolbar.setTitle("DSS Report");
        // Keeps a helper that is already set and otherwise falls back to the shared one from
        // AppData.
        this.pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
        // projectId is resolved in order: the constructor value, then the globally selected
        // project, then the form's project. The form's project is also written back as the global
        // selection.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    this.projectId = baseForm.projectInfo.projectId;
                }
            } else {
                this.projectId = AppData.getInstance().selectedProjectId;
            }
        }
        // storeCode is simply the user account id.
        storeCode = mUserAccountId;
        arrOrderType = pdbh.getFamily(mUserAccountId, projectId);

        utilities = new Utilities(getContext());
        if (baseForm != null)
            baseForm.selectedTask = "DSS Report";

        // The flag checked here is the one written after a confirmed close-off, so the day cannot
        // be closed twice for the same project and user.
        if (pdbh.checkMenu(projectId, mUserAccountId, "MenuDayClosure", "1"))
            _btnBack.setEnabled(false);

        _btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close-off requires connectivity; without it only a toast is shown and nothing is
                // recorded.
                if (utilities.isInternetAvailable()) {
                    new SMAlertDialog(mCtx, SMAlertDialog.WARNING_TYPE)
                            .setTitleText(pdbh.getMessage("Multitab", "MsgAlert", "Alert!", projectId))
                            .setContentText(pdbh.getMessage("Multitab", "MsgSure", "Are you sure that you want to close the day?", projectId))
                            .setConfirmText(pdbh.getMessage("Multitab", "MsgOk", "OK", projectId))
                            .setCancelText(pdbh.getMessage("Multitab", "MsgCancel", "CANCEL", projectId))
                            .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(SMAlertDialog sweetAlertDialog) {
                                    Date date = new Date();

                                    // The account id is passed twice. The timestamp uses
                                    // Timestamp.toString, for example "2000-01-31 09:05:00.0".
                                    // dssReportJson was built when the view was created, so it
                                    // reflects the data at that moment, and it becomes the text
                                    // "null" if generation returned null.
                                    pdbh.insertRejectedCallCycle(projectId, mUserAccountId, mUserAccountId, "Close off Day", "" + new Timestamp(date.getTime()), "", "", "0", "", "" + dssReportJson);
                                    // A full sync starts only when the helper reports one
                                    // available for "ALL". The close-off entry is stored
                                    // beforehand either way.
                                    if (CallcycleHelper.isSmartSyncAvl(mUserAccountId, "ALL", SMSyncManager.lstSyncMasters, "")) {
                                        SMSyncManager.getInstance(mCtx).startSMAllSync(SyncType.Normal);
                                    }

                                    // Persists the flag that initVals checks, so the button stays
                                    // disabled when the screen is reopened.
                                    pdbh.insertIntoMenuReference(projectId, mUserAccountId, "MenuDayClosure", "1");
                                    _btnBack.setEnabled(false);
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(SMAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    Toast.makeText(mCtx, "Please check your internet connectivity before close off day", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initMenu() {
        if (baseForm == null)
            return;
        // Both menu collections are emptied, and the now-empty menuObject is pushed to the main
        // activity, which also drops its bottom menu.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();

        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    private void setupAdapter() {
        changeFragments();
    }

    private void changeFragments() {
        // The child receives its own fresh query of the details rather than the list used for the
        // JSON. It is placed into this fragment's container through the activity's fragment
        // manager.
        FragmentDSS fragment = new FragmentDSS(baseForm);
        fragment.lstSummary = pdbh.getDssDetails(mUserAccountId, projectId);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    /**
     * Builds the report from a separate query of the same details. For rows (sac 10, qty 4) and
     * (sac 5, qty 5), the items get lo 10/5, sold 4/5 and li 6/0. The totals are lo 15, sold 9 and
     * li 6.
     */
    public String generateDssReport() {
        ArrayList<SMSalesMaster> lstSummary = pdbh.getDssDetails(mUserAccountId, projectId);
        List<Map<String, String>> lstItems = new ArrayList<Map<String, String>>();

        Map<String, Object> dssReport = new HashMap<String, Object>();

        long sacQty = 0;
        long totQty = 0;
        long liQty = 0;


        // An empty or null list leaves "data" empty and all three totals at 0.
        if (lstSummary != null && lstSummary.size() > 0) {
            for (SMSalesMaster summary : lstSummary) {
                Map<String, String> mapItem = new HashMap<String, String>();
                mapItem.put("item", summary.type);
                mapItem.put("lo", "" + summary.sac);
                mapItem.put("sold", "" + summary.qty);
                // li per row is loaded minus sold, and it goes negative when more was sold than
                // loaded.
                mapItem.put("li", "" + String.valueOf(summary.sac - summary.qty));
                // UnSync is always 0 for each row and is not included in the total entry.
                mapItem.put("UnSync", "" + 0);
                sacQty = sacQty + summary.sac;
                totQty = totQty + summary.qty;
                // liQty is recomputed from the running sums on each pass, so after the loop it
                // equals sacQty minus totQty.
                liQty = sacQty - totQty;
                lstItems.add(mapItem);
            }
        }
        try {
            dssReport.put("data", lstItems);

            // total calculation and its add
            Map<String, String> mapItem = new HashMap<String, String>();
            mapItem.put("item", "Total");
            mapItem.put("lo", "" + String.valueOf(sacQty));
            mapItem.put("sold", "" + String.valueOf(totQty));
            mapItem.put("li", "" + String.valueOf(liQty));
            dssReport.put("total", mapItem);

            // Gson produces an object with a "data" array of row maps and a "total" map. HashMap
            // gives no fixed key order within each map.
            return new Gson().toJson(dssReport);
        } catch (Exception ex) {
        }

        // Reached only when building or serialising the report throws.
        return null;
    }
}
