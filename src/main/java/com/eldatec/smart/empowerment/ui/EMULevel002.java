/*
 * Shows one store's summary rows from the current project as a list, with header values computed
 * from two of those rows. The constructor takes the shared BaseForm, from which the project and
 * the selected store code are read. onCreate runs initVals, which loads the user id from Realm
 * and, through prepaireListData, queries the rows and builds the adapter. onCreateView then
 * inflates the layout, fills the header from the same rows, styles the screen and attaches the
 * adapter, so the data must already be loaded by then. Tapping Next or any row opens EMULevel001
 * when the project's detail table exists, and otherwise shows a reload toast.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.adapters.EMUSummaryLIView002;
import com.eldatec.smart.empowerment.helpers.EMUStoreActivityHelper;
import com.eldatec.smart.empowerment.model.EMUSummary;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Fragment for the second summary level; it shares BaseForm state (menus, screen manager, selected
 * store) with the screens it opens.
 */
public class EMULevel002 extends Fragment implements View.OnClickListener {
    private ListView lvStores;
    private ListAdapter listAdapter;
    private TextView score;
    private String title;
    private PlexiceDBHelper db;
    private Button btnNext, btnBack;
    private long userId;
    private String storeCode, color1, color2;
    private TextView pscore, assets, pxscore, title1;
    private LinearLayout layout;

    private String TAG = "ESSReportActivity";
    /**
     * After prepaireListData, both lists point to the same query result, which the adapter also
     * holds.
     */
    private ArrayList<EMUSummary> _lstEssSummaryData = new ArrayList<>();
    private ArrayList<EMUSummary> temp_lstEssSummaryData = new ArrayList<>();
    private ProjectInfo projectInfo;
    private Toolbar toolbar;
    private Context mContext, aContext;
    /**
     * Whole-number percentages parsed from the "3P Score" and "Asset Compliance" rows; each stays
     * 0 when its row or value is absent.
     */
    private int pscore1, assets1;
    private BaseForm baseForm;
    private Screen scrn;
    private StyleInitializer styles;

    /**
     * Clears baseForm.selectedTask on construction and copies the project from baseForm, so the
     * query and the table check use that project.
     */
    public EMULevel002(BaseForm baseForm, Screen scrn) {
        this.baseForm = baseForm;
        baseForm.selectedTask = null;
        this.projectInfo = baseForm.projectInfo;
        this.scrn = scrn;
    }

    public EMULevel002() {
    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVals loads the rows and creates listAdapter here, before onCreateView calls initView
        // and setAdapter, which both read that data.
        getBundle();
        initVals();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_emu_report002, container, false);
        initView(view);
        styleScreen(view);
        setAdapter();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the detail screen sets this screen's title and
        // menu again.
        initMenu();
    }

    private void initMenu() {

        // Both menu collections are cleared first, so command 1034 is the only item added by this
        // screen.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        ((PlexiceActivity) getActivity()).toolbar.setTitle("PS-X Summary");
        MenuObject.MenuObjectItem item = baseForm.addCommand(1034);
        item.setMenuIcon(R.drawable.menu_report);
        item.setVisible(true);
        // The menu is pushed to the main activity only when AppData holds one.
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        String str = styles.getStyles().get("BackgroundColor");
        // Trimmed because Color.parseColor throws IllegalArgumentException on text it cannot
        // parse, including surrounding spaces.
        String trim = str.trim();
        view.setBackgroundColor(Color.parseColor(trim));

        styles.applyStylestoButton(btnBack);
        styles.applyStylestoButton(btnNext);
    }

    public void initView(View view) {
        btnBack = (Button) view.findViewById(R.id.btn_back);
        btnNext = (Button) view.findViewById(R.id.btn_next);

        layout = (LinearLayout) view.findViewById(R.id.layout);
        lvStores = (ListView) view.findViewById(R.id.lstStores);
        pscore = (TextView) view.findViewById(R.id.pscore);
        assets = (TextView) view.findViewById(R.id.assets);
        pxscore = (TextView) view.findViewById(R.id.pxscore);
        score = (TextView) view.findViewById(R.id.score);

        btnNext.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        // Any parse failure, such as "85.5%" reaching Integer.parseInt, is caught and printed, and
        // pxscore is then left without text.
        try {

            if (temp_lstEssSummaryData.size() > 0) {
                for (int i = 0; i < temp_lstEssSummaryData.size(); i++) {

                    // The layout is set to GONE whether or not rows exist.
                    layout.setVisibility(View.GONE);

                    // Rows are matched by task name, ignoring case; with several matches, the last
                    // one wins.
                    if (temp_lstEssSummaryData.get(i).task.equalsIgnoreCase("3P Score")) {
                        if (temp_lstEssSummaryData.get(i).perAch != null) {
                            score.setText("" + temp_lstEssSummaryData.get(i).perAch);
                            pscore.setText("" + temp_lstEssSummaryData.get(i).perAch);
                            // Percent signs are stripped before parsing, so "85%" becomes 85.
                            pscore1 = Integer.parseInt(temp_lstEssSummaryData.get(i).perAch.replaceAll("\\%", ""));
                        }

                    }
                    //Asset Compliance

                    if (temp_lstEssSummaryData.get(i).task.equalsIgnoreCase("Asset Compliance")) {

                        if (temp_lstEssSummaryData.get(i).perAch != null) {

                            assets.setText("" + temp_lstEssSummaryData.get(i).perAch);
                            assets1 = Integer.parseInt(temp_lstEssSummaryData.get(i).perAch.replaceAll("\\%", ""));
                        }
                    }

                }
                // Integer math truncates: 80 and 90 give 7200 / 100 = 72, shown as "72%"; 85 and
                // 77 give 6545 / 100 = 65.
                int pxscr = pscore1 * assets1 / 100;
                pxscore.setText("" + pxscr + "%");

            } else {
                layout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAdapter() {

        // listAdapter is the one built in prepaireListData; notifyDataSetChanged makes the list
        // redraw from its current rows.
        lvStores.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    private void getBundle() {

        Bundle bundle = getArguments();


    }

    public void initVals() {
        aContext = getActivity().getApplicationContext();
        mContext = getActivity();
        if (db == null)
            db = AppData.getInstance().dbHelper;
        // A Realm instance is opened and closed within this method; the user id comes from the
        // AuthDetailModel record with Id 1.
        Realm realm = Realm.getDefaultInstance();
        UserCredentials credentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
        AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        userId = authDetailModel.getUserId();
        realm.close();
        prepaireListData();
    }

    public void prepaireListData() {
        if (projectInfo != null) {
            // Single quotes in the store code are doubled, so O'Neil becomes 'O''Neil' in the
            // WHERE clause; rows come back ordered by _id.
            _lstEssSummaryData = EMUStoreActivityHelper.getEMUSummaryData(db, projectInfo.projectId, " WHERE storecode = '" + String.valueOf(baseForm.selStoreCode).replace("'", "''") + "' order by _id");
            // The non-short-circuit & evaluates both sides. In either branch, temp ends up as the
            // same list object as _lstEssSummaryData; clear() empties only the previous list.
            if (temp_lstEssSummaryData != null & temp_lstEssSummaryData.size() > 0) {
                temp_lstEssSummaryData.clear();
                temp_lstEssSummaryData = _lstEssSummaryData;
            } else {
                temp_lstEssSummaryData = _lstEssSummaryData;
            }
            // The adapter holds the same list the header reads, so both show the same rows.
            listAdapter = new ListAdapter(getActivity(), _lstEssSummaryData);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            getActivity().onBackPressed();

        } else if (id == R.id.btn_next) {

            // The detail screen is opened only if the per-project table exists; for project 12 the
            // table name is EMUDETAILS_12.
            if (db.tableExists("EMUDETAILS_" + projectInfo.projectId)) {
                // The new fragment is stored in the shared screen manager, which also supplies the
                // fragment manager used for the transaction.
                baseForm.smScreenManager.fragment = new EMULevel001(baseForm, baseForm.smScreenManager.scrn);
                Bundle bundle = new Bundle();
                // Next passes an empty task, while a row tap passes that row's task.
                bundle.putString("task", "");
                baseForm.smScreenManager.fragment.setArguments(bundle);
                FragmentTransaction transaction = baseForm.smScreenManager.manager.beginTransaction();
                transaction.replace(baseForm.layout.getId(), baseForm.smScreenManager.fragment);
                // Adding to the back stack under "MenuView" means back navigation returns to this
                // fragment, and onResume then rebuilds its menu.
                transaction.addToBackStack("MenuView");
                if (AppData.getInstance().mainActivity != null)
                    AppData.getInstance().mainActivity.addedFragmentCount++;
                transaction.commit();
            } else {
                Toast.makeText(getActivity(), "Please Reload Data", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Adapter over the fragment's summary rows; it uses the fragment's activity, db, projectInfo
     * and baseForm directly.
     */
    class ListAdapter extends BaseAdapter {
        private static final String TAG = "ESSSummaryListAdapter";
        private ArrayList<EMUSummary> _s_Objects;
        private LayoutInflater inflater = null;

        public ListAdapter(Context context, ArrayList<EMUSummary> objects) {
            _s_Objects = objects;
            // The inflater is taken from the fragment's activity, not from the context argument.
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // One list row per summary record, in query order.
            return _s_Objects.size();
        }

        @Override
        public EMUSummary getItem(int position) {
            return _s_Objects.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the position, so ids change if the list is reloaded in a different
            // order.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;
            final EMUSummary data = getItem(position);
            if (data != null) {
                // A new row view is built on each call, so convertView is not reused; a null item
                // returns convertView unchanged.
                v = new EMUSummaryLIView002(getActivity(), data, position);
                getAnimIncr(position);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (db.tableExists("EMUDETAILS_" + projectInfo.projectId)) {
                            baseForm.smScreenManager.fragment = new EMULevel001(baseForm, baseForm.smScreenManager.scrn);
                            Bundle bundle = new Bundle();
                            // A null task is sent as an empty string, the same value the Next
                            // button sends.
                            if (data.task != null) {
                                bundle.putString("task", data.task);
                            } else {
                                bundle.putString("task", "");
                            }
                            baseForm.smScreenManager.fragment.setArguments(bundle);
                            FragmentTransaction transaction = baseForm.smScreenManager.manager.beginTransaction();
                            transaction.replace(baseForm.layout.getId(), baseForm.smScreenManager.fragment);
                            transaction.addToBackStack("MenuView");
                            // The back-stack counter is incremented here without the null check
                            // used in onClick.
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                            transaction.commit();

                        } else {
                            Toast.makeText(getActivity(), "Please Reload Data", Toast.LENGTH_SHORT).show();
                        }
                    }


                });
            }
            return v;

        }

        // Position of the item within its group of five (1..5); 1 for negative positions or beyond 50 items.
        public int getAnimIncr(int position) {
            int pos = 1;
            if (position >= 0) {
                // Works on position + 1: position 7 hits case 8 and returns 7 - 4 = 3; position 50
                // matches no case and returns the default 1.
                switch (position + 1) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        pos = position + 1;
                        break;

                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        pos = position - 4;
                        break;

                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        pos = position - 9;
                        break;

                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                        pos = position - 14;
                        break;

                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                        pos = position - 19;
                        break;

                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                        pos = position - 24;
                        break;

                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                        pos = position - 29;
                        break;

                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                        pos = position - 34;
                        break;

                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                        pos = position - 39;
                        break;

                    case 46:
                    case 47:
                    case 48:
                    case 49:
                    case 50:
                        pos = position - 44;
                        break;

                }
            }
            return pos;
        }
    }
}
