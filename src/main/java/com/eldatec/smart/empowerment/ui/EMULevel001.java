/*
 * Shows a per-category summary list for the store held in baseForm.selStoreCode and lets the user
 * drill into one category. onCreate reads the optional "task" argument, looks up the signed-in
 * user id in Realm, and builds the row list and its adapter. onCreateView then inflates the
 * layout, styles it, and either binds that adapter or shows an empty-state container, so onCreate
 * must have filled the list before the view is built. Tapping a row replaces the host layout with
 * EMULevel001_Drill1 for that row's third column and forwards the current task. Each onResume
 * rebuilds the shared baseForm menu and the toolbar title.
 */
package com.eldatec.smart.empowerment.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.adapters.EMUSummaryLIView001;
import com.eldatec.smart.empowerment.helpers.EMUStoreActivityHelper;
import com.eldatec.smart.empowerment.model.EMUDetails;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;

/**
 * Acts as the click listener for both footer buttons registered in initView; row clicks use their
 * own listeners created inside ListAdapter.
 */
public class EMULevel001 extends Fragment implements View.OnClickListener {

    private BaseForm baseForm;
    private ProjectInfo projectInfo;
    private Screen scrn;
    private Context aContext;
    private SMCallcycle _kData;
    private Toolbar toolbar;
    private Context mContext;
    private Button btnBack, btnNext;
    private PlexiceDBHelper db;
    private String TAG = EMULevel001.class.getSimpleName();
    /**
     * Rows returned by EMUStoreActivityHelper; each String[] is handed whole to a row view, and
     * its index 2 becomes the category of the next level.
     */
    private ArrayList<String[]> _lstEssSummaryData;
    private StyleInitializer styles;
    private TextView title1;
    private ListAdapter listAdapter;
    private ListView lvStores;
    /**
     * Filled in prepaireListData with the user id and store code, and with an empty task.
     */
    private EMUDetails kTempData = new EMUDetails();
    /**
     * Read once from the AuthDetailModel record with Id 1 and passed to the helpers as a string.
     */
    private long userId;
    private LinearLayout llContainer;
    private String title;
    private String color1;
    private String color2;
    /**
     * Task filter taken from the fragment arguments and possibly null; prepaireListData resets it
     * to null when it matches a ShowAllGaps option, which also changes what row clicks forward.
     */
    private String task;

    /**
     * Leaves every field unset; the lifecycle methods below read baseForm and projectInfo, which
     * only the two-argument constructor assigns.
     */
    public EMULevel001() {
    }

    @SuppressLint("ValidFragment")
    public EMULevel001(BaseForm baseForm, Screen scrn) {
        this.baseForm = baseForm;
        // Clears any task already selected on the shared form before this screen takes over.
        baseForm.selectedTask = null;
        this.projectInfo = baseForm.projectInfo;
        this.scrn = scrn;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before initVals because prepaireListData filters by task.
        getBundle();
        initVals();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_emu_report001, container, false);
        initView(v);
        styleScreen(v);
        // setAdapter relies on the list and adapter built during onCreate.
        setAdapter();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the drill-down, so this screen's menu
        // replaces the one the drill-down set.
        initMenu();

    }

    private void initMenu() {

        // Both menu collections are emptied first, so only command 1034 remains after a previous
        // screen added its own items.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();

        ((PlexiceActivity) getActivity()).toolbar.setTitle("PS-X Category Level");

        MenuObject.MenuObjectItem more = baseForm.addCommand(1034);
        more.setMenuIcon(R.drawable.menu_report);
        more.setVisible(true);

        // Without a main activity, the command is still registered on baseForm but is not pushed
        // to any visible menu.
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }


    public void initView(View view) {
        btnBack = view.findViewById(R.id.btn_back);
        btnNext = view.findViewById(R.id.btn_next);
        lvStores = view.findViewById(R.id.lstStores);
        llContainer = view.findViewById(R.id.llContainer);

        // btnNext is registered too, but onClick only acts on btn_back.
        btnNext.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    private void getBundle() {
        Bundle b = getArguments();
        if (b != null) {
            task = b.getString("task");
        }
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        // Trimmed because Color.parseColor rejects surrounding whitespace; a missing
        // BackgroundColor key or an unparseable value makes this call fail.
        String parseStyles = styles.getStyles().get("BackgroundColor").trim();
        view.setBackgroundColor(Color.parseColor(parseStyles));

        styles.applyStylestoButton(btnBack);
        styles.applyStylestoButton(btnNext);

    }

    public void setAdapter() {
        // A non-empty list shows the ListView and hides llContainer; an empty one does the
        // reverse, so llContainer serves as the empty-state view.
        if (_lstEssSummaryData.size() > 0) {
            lvStores.setVisibility(View.VISIBLE);
            llContainer.setVisibility(View.GONE);

            lvStores.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
        } else {
            lvStores.setVisibility(View.GONE);
            llContainer.setVisibility(View.VISIBLE);
        }


    }

    public void initVals() {
        aContext = getActivity().getApplicationContext();
        mContext = getActivity();
        // Keeps a helper that is already set; otherwise it takes the shared one from AppData.
        this.db = this.db == null ? AppData.getInstance().dbHelper : this.db;

        // Realm is opened only for the credential lookups and closed right after. userId is copied
        // into a primitive before close because Realm objects can no longer be read once their
        // instance is closed.
        Realm realm = Realm.getDefaultInstance();
        final RealmQuery<UserCredentials> credentialsRealmQuery = realm.where(UserCredentials.class)
                .equalTo("Id", 1);
        UserCredentials kuser = credentialsRealmQuery.findFirst();

        AuthDetailModel kUs = realm.where(AuthDetailModel.class)
                .equalTo("Id", 1).findFirst();
        userId = kUs.getUserId();
        realm.close();

        // Without projectInfo, no list or adapter is built.
        if (projectInfo != null) {
            prepaireListData();
        }

    }

    public void prepaireListData() {
        // Becomes true when the task matches any ShowAllGaps option for the project, ignoring
        // case; for example, task "abc" with options ["ABC"] sets it, and a null task never does.
        boolean isShowAll = false;
        ArrayList<String> templist = db.getTypemasterResponseOptions("ShowAllGaps", projectInfo.projectId);
        for (String aString : templist) {
            if (task != null && task.equalsIgnoreCase(aString)){
                isShowAll = true;
            }
        }
        // In the show-all case the helper gets a null task and the field itself is cleared, so
        // later row clicks also forward a null task.
        if(isShowAll){
            task = null;
            _lstEssSummaryData = EMUStoreActivityHelper.getEssCategoryListWithStat(projectInfo.projectId, db, String.valueOf(userId), baseForm.selStoreCode,null);

        }else {
            _lstEssSummaryData = EMUStoreActivityHelper.getEssCategoryListWithStat(projectInfo.projectId, db, String.valueOf(userId), baseForm.selStoreCode,task);
        }


        // The adapter wraps this same list object, so notifyDataSetChanged reflects later changes
        // made to it.
        listAdapter = new ListAdapter(getActivity(), _lstEssSummaryData);
        kTempData.userId = String.valueOf(userId);
        kTempData.storeCode = baseForm.selStoreCode;
        kTempData.task = "";


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Returns to the previous back-stack entry synchronously, before onClick returns.
                getFragmentManager().popBackStackImmediate();
        }

    }


    /**
     * Adapter over the String[] rows; every row click opens the next level for that row.
     */
    class ListAdapter extends BaseAdapter {

        private static final String TAG = "ESSSummaryListAdapter";

        private LayoutInflater inflater;
        private ArrayList<String[]> _s_Objects;

        public ListAdapter(Context aContext, ArrayList<String[]> objects) {
            _s_Objects = objects;
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final String[] data = getItem(position);
            if (data != null) {
                // A fresh EMUSummaryLIView001 is created on every call instead of reusing
                // convertView, so no state carries over from a recycled row.
                convertView = new EMUSummaryLIView001(getActivity(), data, position);
                getAnimIncr(position);

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // The drill-down needs the project's EMUDETAILS_<projectId> table; when
                        // that table is absent, the user is asked to reload data instead of
                        // navigating.
                        if (db.tableExists("EMUDETAILS_" + projectInfo.projectId)) {
                            // Stored on smScreenManager so the shared screen manager tracks the
                            // current screen; data[2] is the category the next level filters on.
                            baseForm.smScreenManager.fragment = new EMULevel001_Drill1(baseForm, baseForm.smScreenManager.scrn, data[2]);

                            Bundle b = new Bundle();
                            b.putString("task", task);
                            baseForm.smScreenManager.fragment.setArguments(b);
                            FragmentTransaction trans = baseForm.smScreenManager.manager.beginTransaction();
                            trans.replace(baseForm.layout.getId(), baseForm.smScreenManager.fragment);
                            // Added to the back stack so that back from the drill-down returns
                            // here, where onResume restores this menu; addedFragmentCount is
                            // incremented alongside each push.
                            trans.addToBackStack("MenuView");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                            trans.commit();

                        } else {
                            Toast.makeText(getActivity(), "Please Reload Data", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
            }
            return convertView;
        }

        // get the animation increment for stransaction . [current Position -4 ] = anim Increment
        public int getAnimIncr(int currentPostion) {
            // Maps a zero-based position to a value that cycles through 1 to 5. Positions 0 to 4
            // give 1 to 5, and from position 5 on, each block of five restarts at 1.
            int increment = 1;
            // In each group of five cases, the earlier cases fall through to the group's last
            // case, which assigns the same value before break. For example, position 7 switches on
            // 8, gives 7 - 4 = 3, and ends at case 10 with 3. Positions of 50 and above, or
            // negative ones, match no case and return 1.
            switch (currentPostion + 1) {

                case 1:
                    increment = 1;
                    break;
                case 2:
                    increment = 2;
                    break;
                case 3:
                    increment = 3;
                    break;
                case 4:
                    increment = 4;
                    break;
                case 5:
                    increment = 5;
                    break;

                case 6:
                    increment = currentPostion - 4;
                case 7:
                    increment = currentPostion - 4;
                case 8:
                    increment = currentPostion - 4;
                case 9:
                    increment = currentPostion - 4;
                case 10:
                    increment = currentPostion - 4;
                    break;

                case 11:
                    increment = currentPostion - 9;
                case 12:
                    increment = currentPostion - 9;
                case 13:
                    increment = currentPostion - 9;
                case 14:
                    increment = currentPostion - 9;
                case 15:
                    increment = currentPostion - 9;
                    break;

                case 16:
                    increment = currentPostion - 14;
                case 17:
                    increment = currentPostion - 14;
                case 18:
                    increment = currentPostion - 14;
                case 19:
                    increment = currentPostion - 14;
                case 20:
                    increment = currentPostion - 14;
                    break;

                case 21:
                    increment = currentPostion - 19;
                case 22:
                    increment = currentPostion - 19;
                case 23:
                    increment = currentPostion - 19;
                case 24:
                    increment = currentPostion - 19;
                case 25:
                    increment = currentPostion - 19;
                    break;

                case 26:
                    increment = currentPostion - 24;
                case 27:
                    increment = currentPostion - 24;
                case 28:
                    increment = currentPostion - 24;
                case 29:
                    increment = currentPostion - 24;
                case 30:
                    increment = currentPostion - 24;
                    break;

                case 31:
                    increment = currentPostion - 29;
                case 32:
                    increment = currentPostion - 29;
                case 33:
                    increment = currentPostion - 29;
                case 34:
                    increment = currentPostion - 29;
                case 35:
                    increment = currentPostion - 29;
                    break;

                case 36:
                    increment = currentPostion - 34;
                case 37:
                    increment = currentPostion - 34;
                case 38:
                    increment = currentPostion - 34;
                case 39:
                    increment = currentPostion - 34;
                case 40:
                    increment = currentPostion - 34;
                    break;

                case 41:
                    increment = currentPostion - 39;
                case 42:
                    increment = currentPostion - 39;
                case 43:
                    increment = currentPostion - 39;
                case 44:
                    increment = currentPostion - 39;
                case 45:
                    increment = currentPostion - 39;
                    break;

                case 46:
                    increment = currentPostion - 44;
                case 47:
                    increment = currentPostion - 44;
                case 48:
                    increment = currentPostion - 44;
                case 49:
                    increment = currentPostion - 44;
                case 50:
                    increment = currentPostion - 44;
                    break;
            }
            return increment;
        }

        @Override
        public int getCount() {
            // The count follows the list passed to the constructor.
            return _s_Objects.size();
        }

        @Override
        public String[] getItem(int position) {
            return _s_Objects.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, since rows carry no stable key.
            return position;
        }
    }


}
