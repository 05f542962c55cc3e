/*
 * Shows summary rows for the store code held on the shared form, with Back and Next buttons. In
 * onCreate it takes the database helper and the logged-in user id from the Realm auth record, then
 * loads the store's summary rows for the project into a list adapter. That adapter builds an
 * EMUStoreStatusLIView for each row. Next opens EMULevel002 in the form's layout, but only when
 * the project's EMUSUMMARY table exists; Back hands over to the activity's back handling. On
 * resume the menu is rebuilt with a single report command.
 */
package com.eldatec.smart.empowerment.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.adapters.EMUStoreStatusLIView;
import com.eldatec.smart.empowerment.model.EMUSummary;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMStoreCV;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

public class EMUStoreStatus extends Fragment {

    private String TAG = "ESSStoreStatusActivity";


    private Context aContext, mContext;

    private ListView lvStores;

    private Button btnBack, btnNext;
    private StyleInitializer styles;

    private CharSequence tabTitle;
    private ViewGroup fragmentView;

    private SMCallcycle _essStoreData;
    private ArrayList<SMStoreCV> _lstStorecvData;

    private ESSStoreStatusAdapter ESSStoreStatusAdapter;

    private BaseForm baseForm;
    private ProjectInfo projectInfo;
    private Screen scrn;
    private String title;
    private long userId;
    private ArrayList<EMUSummary> lstSummaryData;
    private ArrayList<EMUSummary> lstReportData;

    private PlexiceDBHelper db;

    public EMUStoreStatus() {}

    /**
     * Keeps the shared form and its project info, which prepaireListData and the Next button need;
     * the form's selected task is reset.
     */
    public EMUStoreStatus(BaseForm bForm, Screen scrn, CharSequence itm) {
        baseForm = bForm;
        baseForm.selectedTask = null;
        projectInfo = baseForm.projectInfo;
        this.scrn = scrn;
        tabTitle = itm;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initVals runs here, before onCreateView, so the adapter exists when setAdapter installs
        // it.
        super.onCreate(savedInstanceState);
        getBundle();
        initVals();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_emu_store_status, container, false);
        initView(rootView);
        setAdapter();
        styleScreen(rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initMenu();
    }

    /**
     * The menu is cleared before command 1034 is added, so each resume leaves exactly one command
     * rather than adding duplicates.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        ((PlexiceActivity) getActivity()).toolbar.setTitle("Info");
        MenuObject.MenuObjectItem item = baseForm.addCommand(1034);
        item.setMenuIcon(R.drawable.menu_report);
        item.setVisible(true);
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    public void initView(View v) {
        btnBack = (Button) v.findViewById(R.id.btn_back);
        btnNext = (Button) v.findViewById(R.id.btn_next);
        lvStores = (ListView) v.findViewById(R.id.lstStores);

        btnNext.setOnClickListener(btnListener);
        btnBack.setOnClickListener(btnListener);
    }

    private View.OnClickListener btnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_next:
                    // The table name is the project id with a prefix, e.g. project "P1" checks
                    // "EMUSUMMARY_P1"; without it the user is asked to reload data.
                    if (db.tableExists("EMUSUMMARY_" + projectInfo.projectId)) {
                        // The new fragment is stored on the screen manager and replaces what is in
                        // the form's layout container. It goes on the back stack as "MenuView" and
                        // is counted in the main activity's addedFragmentCount.
                        baseForm.smScreenManager.fragment = new EMULevel002(baseForm, baseForm.smScreenManager.scrn);
                        FragmentTransaction ft = baseForm.smScreenManager.manager.beginTransaction();
                        ft.replace(baseForm.layout.getId(), baseForm.smScreenManager.fragment);
                        ft.addToBackStack("MenuView");
                        AppData.getInstance().mainActivity.addedFragmentCount++;
                        ft.commit();
                    } else {
                        Toast.makeText(getActivity(), "Please Reload Data", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.btn_back:
                    getActivity().onBackPressed();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Must run after initView, because it styles the two buttons found there.
     */
    private void styleScreen(View layout) {
        styles = StyleInitializer.getInstance(getActivity());
        int defaultColor = Color.parseColor(styles.getStyles().get("BackgroundColor").trim());
        layout.setBackgroundColor(defaultColor);
        styles.applyStylestoButton(btnBack);
        styles.applyStylestoButton(btnNext);
    }

    /**
     * Relies on initVals having built the adapter in onCreate; called before that, the adapter
     * field would be null.
     */
    public void setAdapter() {
        lvStores.setAdapter(ESSStoreStatusAdapter);
        ESSStoreStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Needs the fragment to be attached, since it reads the activity. The auth record with Id 1
     * must exist, or reading the user id fails. The id is copied into a long before Realm is
     * closed, so no Realm object is used after close.
     */
    public void initVals() {
        aContext = getActivity().getApplicationContext();
        mContext = getActivity();
        db = (this.db == null ) ? AppData.getInstance().dbHelper : this.db;
        Realm realmDB = Realm.getDefaultInstance();
        UserCredentials ucreds = realmDB.where(UserCredentials.class).equalTo("Id", 1).findFirst();
        AuthDetailModel authdetails = realmDB.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        userId = authdetails.getUserId();
        realmDB.close();

        prepaireListData();
        getLanguageMessages();
    }

    private void getBundle() {
        Bundle bundle = getArguments();
    }

    public void prepaireListData() {
        // Rows are fetched for the store code set on the form by the previous screen, with an
        // empty second argument and the current project id.
        _lstStorecvData = db.getSummaryDataForVariable(baseForm.selStoreCode, "", projectInfo.projectId);
        ESSStoreStatusAdapter = new ESSStoreStatusAdapter(getActivity(), _lstStorecvData);
    }

    private void getLanguageMessages() {
    }

    /**
     * Supplies one summary entry per list row; the given context is not kept.
     */
    class ESSStoreStatusAdapter extends BaseAdapter {
        private static final String TAG = "ESSStoreStatusAdapter";
        private ArrayList<SMStoreCV> _d_Objects;

        public ESSStoreStatusAdapter(Context context, ArrayList<SMStoreCV> d_Objects) {
            _d_Objects = d_Objects;
        }

        @Override
        public int getCount() {
            return _d_Objects.size();
        }

        @Override
        public SMStoreCV getItem(int location) {
            return _d_Objects.get(location);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int animIncr = 1;
            SMStoreCV mItem = getItem(position);

            if (mItem != null) {
                convertView = new EMUStoreStatusLIView(getActivity(), mItem, position);
                animIncr = getAnimIncr(position);
            }
            return convertView;
        }

        /**
         * Maps positions to a repeating 1..5 cycle: positions 0 to 4 give 1 to 5, 5 to 9 give 1 to
         * 5 again, and so on up to position 49. Example: position 7 hits case 8 and returns 7 - 4
         * = 3. Negative positions and positions above 49 return 1.
         */
        public int getAnimIncr(int pos) {
            if (pos >= 0) {
                switch ((pos + 1)) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        return pos + 1;
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        return pos - 4;
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        return pos - 9;
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                        return pos - 14;
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                        return pos - 19;
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                        return pos - 24;
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                        return pos - 29;
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                        return pos - 34;
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                        return pos - 39;
                    case 46:
                    case 47:
                    case 48:
                    case 49:
                    case 50:
                        return pos - 44;

                }
            }
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, so ids are not stable if the list changes.
            return position;
        }
    }
}
