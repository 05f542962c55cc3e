/*
 * Shows stock rows for the current store, filtered by a type chosen from a spinner. onCreateView
 * binds and styles the views, reads the user from Realm, resolves the project and store code,
 * clears the menus and fills the spinner with the store's families. Each selection queries the
 * project's STOCK table and replaces the container with a new FragmentStock holding the result.
 */
package com.eldatec.smart.smart.ui.screens;

import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.ui.fragments.FragmentStock;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Map;

public class SMFragmentStockReport extends Fragment {

    private PlexiceDBHelper pdbh;
    private View rootView;
    BaseForm baseForm;
    private Spinner _spnOrderType;
    private RelativeLayout _rlContainer;
    private Button _btnBack;
    private Screen scrn;
    private String projectId, storeCode, taskId;
    private Utilities utilities;
    private String mUserName = "", mUserAccountId;
    private ArrayList<String> arrOrderType;
    private StyleInitializer styles;

    public SMFragmentStockReport() {
    }

    /**
     * projectId is taken from baseForm here only when it is non-empty. Otherwise initVals fills it
     * in.
     */
    public SMFragmentStockReport(BaseForm baseForm, Screen scrn) {
        this.baseForm = baseForm;
        this.scrn = scrn;

        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getRealmObjects must run before initVals, which may use mUserAccountId as the store
        // code. initVals must run before setupAdapter, which needs arrOrderType.
        rootView = inflater.inflate(R.layout.fragment_stockreport, container, false);
        initViews();
        styleScreen(rootView);
        getRealmObjects();
        initVals();
        initMenu();
        setupAdapter();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menus are cleared again on resume, so coming back to this screen removes any menu
        // entries another screen set.
        initMenu();
    }

    private void initViews() {
        _spnOrderType = rootView.findViewById(R.id.spin_ordertype);
        _rlContainer = rootView.findViewById(R.id.container);
        _btnBack = rootView.findViewById(R.id.btn_back);
    }

    private void styleScreen(View rootView) {
        styles = StyleInitializer.getInstance(getActivity());
        Map<String, String> scrnStyles = styles.getStyles();
        // The style map must hold a BackgroundColor value that Color.parseColor accepts once
        // trimmed, such as "#FFFFFF".
        rootView.setBackgroundColor(Color.parseColor(scrnStyles.get("BackgroundColor").trim()));

    }

    /**
     * Reads the user id and name from the Realm records whose Id is 1. The instance is closed on
     * both paths, and the isClosed check means it is closed only once.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realmObj) {
                    AuthDetailModel model = realmObj.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(model.getUserId());
                    UserCredentials user = realmObj.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = user.getUsername();
                }
            });
        } catch (Exception e) {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    private void initVals() {
        AppData.getInstance().mainActivity.toolbar.setTitle(getActivity().getResources().getString(R.string.menu_stock_report));

        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        // Same fallback as before: the constructor value, then the app-wide selection, then
        // baseForm's project, which is also stored as the app-wide selection.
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

        // If the project setting StockMasterUser is "Yes" in any letter case, the user account id
        // is used as the store code. With the default "No", the store comes from baseForm.
        if (pdbh.gettypemasterstring(projectId, "StockMasterUser", "No").equalsIgnoreCase("Yes")) {
            storeCode = mUserAccountId;
        } else {
        storeCode = baseForm.mpCont.get("Storecode");
        }
        // The store's families fill the spinner. If this list is null, setupAdapter sets no
        // adapter and no listener.
        arrOrderType = pdbh.getFamily(storeCode, projectId);

        utilities = new Utilities(getContext());

        baseForm.selectedTask = getActivity().getResources().getString(R.string.menu_stock_report);
    }

    private void initMenu() {
        baseForm.mainMenu.clear();

        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);

            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    private void setupAdapter() {
        // Without order types, no selection can happen, so no stock fragment is ever shown.
        if (arrOrderType != null) {
            // Create an ArrayAdapter from the order types
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    R.layout.spinner_textview, arrOrderType);
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_textview);
            // Apply the adapter to the spinner
            _spnOrderType.setAdapter(adapter);
            _spnOrderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Each selection builds a new stock fragment, even when the same type is
                    // chosen again.
                    String value = _spnOrderType.getSelectedItem().toString();
                    changeFragments(value);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    private void changeFragments(String selectedOrderType) {
        FragmentStock fragment = new FragmentStock(baseForm);
        // The table name is STOCK_ followed by the project id, so project 12 reads STOCK_12. The
        // type and store code are quoted through sqlLiteral. The rows are set on the fragment
        // before it replaces the container.
        String sql = "select * from STOCK_" + projectId + " where type = " + sqlLiteral(selectedOrderType) + " AND storecode = " + sqlLiteral(storeCode);
        fragment.lstSummary = pdbh.getStockdata(sql);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    /**
     * Wraps the value in single quotes and doubles any inner quotes; a null becomes 'null' through
     * String.valueOf.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
