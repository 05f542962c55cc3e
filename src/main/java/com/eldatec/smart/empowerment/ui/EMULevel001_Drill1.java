/*
 * Shows the EMUDetails entries for one category of the store in baseForm.selStoreCode, one level
 * below EMULevel001. The category arrives through the constructor and the task filter through the
 * "task" argument. onCreate resolves the user id from Realm and builds the list and adapter before
 * onCreateView binds them. Rows whose task is one of the listed names open EMULevel002_Drill1 with
 * that row's task and category, while other rows get no click handler. onResume rebuilds the
 * shared menu and the toolbar title each time.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.adapters.EMUSummaryLIView001_drill1;
import com.eldatec.smart.empowerment.helpers.EMUStoreActivityHelper;
import com.eldatec.smart.empowerment.model.EMUDetails;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;

/**
 * Handles the footer buttons; only btn_back has an action.
 */
public class EMULevel001_Drill1 extends Fragment implements View.OnClickListener {

    private BaseForm baseForm;
    private ProjectInfo projectInfo;
    private Screen scrn;
    private Context aContext;
    private Context mContext;
    private Button btnBack, btnNext;
    private PlexiceDBHelper db;
    private StyleInitializer styles;
    private TextView title1;
    private ListAdapter listAdapter;
    private ListView lvStores;
    private long userId;
    private String title;
    private String color1;
    private String color2;
    private String task;
    /**
     * Category from the row tapped on the previous level, passed unchanged to the data query.
     */
    private String category;
    private String storeCode;
    /**
     * Detail entries for this store, category and task; each becomes a row and supplies the task
     * and category for the next level.
     */
    private ArrayList<EMUDetails> _lstEssSummaryData;

    /**
     * Sets the form, screen and category that the lifecycle methods below depend on, and clears
     * the form's selected task.
     */
    @SuppressLint("ValidFragment")
    public EMULevel001_Drill1(BaseForm baseForm, Screen scrn, String category) {
        this.baseForm = baseForm;
        baseForm.selectedTask = null;
        this.projectInfo = baseForm.projectInfo;
        this.scrn = scrn;
        this.category = category;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // task must be read before initVals, since prepaireListData passes it to the query.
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
        View v = inflater.inflate(R.layout.layout_emu_report001_drill1, container, false);
        initView(v);
        styleScreen(v);
        // Binds the adapter created in onCreate.
        setAdapter();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, including after returning from the next level, so this screen's
        // title and menu replace those of the screen that was on top.
        initMenu();

    }

    private void initMenu() {

        // Emptied first so that only command 1034 remains in the menu.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();

        ((PlexiceActivity) getActivity()).toolbar.setTitle("6P Category Level");

        MenuObject.MenuObjectItem more = baseForm.addCommand(1034);
        more.setMenuIcon(R.drawable.menu_report);
        more.setVisible(true);

        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }


    public void initView(View view) {
        btnBack = view.findViewById(R.id.btn_back);
        btnNext = view.findViewById(R.id.btn_next);
        lvStores = view.findViewById(R.id.lstStores);

        btnNext.setOnClickListener(this);
        // Only btn_back has an action in onClick, so clicks on btn_next are ignored.
        btnBack.setOnClickListener(this);
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        // Trimmed so that Color.parseColor receives the bare colour string.
        String parseStyles = styles.getStyles().get("BackgroundColor").trim();
        view.setBackgroundColor(Color.parseColor(parseStyles));

        styles.applyStylestoButton(btnBack);
        styles.applyStylestoButton(btnNext);

    }

    public void setAdapter() {

        // There is no empty-state branch here: an empty list simply shows an empty ListView.
        lvStores.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }
    /**
     * While this is false, tasks containing VISIBILITY get no click handler in getView.
     */
    boolean isShowVis = false;
    private void getBundle() {
        Bundle b = getArguments();
        if (b != null) {
            task = b.getString("task");
        }

    }

    public void initVals() {
        aContext = getActivity().getApplicationContext();
        mContext = getActivity();
        // Reuses a helper that is already set; otherwise it takes the shared one from AppData.
        this.db = this.db == null ? AppData.getInstance().dbHelper : this.db;

        // Realm is used only to read the user id. The value is copied before close because Realm
        // objects can no longer be read once their instance is closed.
        Realm realm = Realm.getDefaultInstance();
        final RealmQuery<UserCredentials> credentialsRealmQuery = realm.where(UserCredentials.class)
                .equalTo("Id", 1);
        UserCredentials kuser = credentialsRealmQuery.findFirst();

        AuthDetailModel kUs = realm.where(AuthDetailModel.class)
                .equalTo("Id", 1).findFirst();
        userId = kUs.getUserId();
        realm.close();
        // Runs whether or not the task argument was present; a null task is passed straight to the
        // helper.
        prepaireListData();
    }

    public void prepaireListData() {

        // Filters by project, by user id as a string, by the selected store, by the category from
        // the previous level and by the task from the arguments.
        _lstEssSummaryData = EMUStoreActivityHelper.getEMUDetailsTaskWise2(db, projectInfo.projectId, String.valueOf(userId), baseForm.selStoreCode,category,task);

        listAdapter = new ListAdapter(getActivity(), _lstEssSummaryData);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Goes through the activity's back handling instead of popping the fragment back
                // stack directly, as EMULevel001 does.
                getActivity().onBackPressed();
                break;
        }

    }


    /**
     * Adapter over EMUDetails entries; each call to getView creates a new row view rather than
     * reusing convertView.
     */
    class ListAdapter extends BaseAdapter {

        private static final String TAG = "ESSSummaryListAdapter";

        private LayoutInflater inflater;
        private ArrayList<EMUDetails> _s_Objects;

        public ListAdapter(Context aContext, ArrayList<EMUDetails> objects) {
            _s_Objects = objects;
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final EMUDetails data = getItem(position);
            if (data != null) {

                convertView = new EMUSummaryLIView001_drill1(getActivity(), data, position);
                getAnimIncr(position);

                // only these tasks open the next drill-down level
                if(data.task.equalsIgnoreCase("AVAILABILITY") || data.task.equalsIgnoreCase("PROMOTION") || data.task.equalsIgnoreCase("IMPLEMENTATION") || data.task.equalsIgnoreCase("PROPOSITION") || (isShowVis && data.task.contains("VISIBILITY"))){
                    // The listener is attached only when the condition above holds, so
                    // non-matching rows are not clickable through this adapter.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {

                            // Navigation requires the project's EMUDETAILS_<projectId> table;
                            // without it, a toast asks the user to reload data.
                            if (db.tableExists("EMUDETAILS_" + projectInfo.projectId)) {
                                // The next level gets the row's own task and category, and the
                                // bundle below repeats the task so that the fragment's arguments
                                // carry it too.
                                baseForm.smScreenManager.fragment = new EMULevel002_Drill1(baseForm, baseForm.smScreenManager.scrn,data.task,data.category);

                                Bundle b = new Bundle();
                                b.putString("task", data.task);
                                baseForm.smScreenManager.fragment.setArguments(b);
                                FragmentTransaction trans = baseForm.smScreenManager.manager.beginTransaction();
                                trans.replace(baseForm.layout.getId(), baseForm.smScreenManager.fragment);
                                // The back-stack entry lets the back button return here, and
                                // addedFragmentCount is incremented with each push.
                                trans.addToBackStack("MenuView");
                                AppData.getInstance().mainActivity.addedFragmentCount++;
                                trans.commit();

                            } else {
                                Toast.makeText(getActivity(), "Please Reload Data", Toast.LENGTH_SHORT).show();

                            }

                        }
                    });

                }

            }
            return convertView;
        }

        // get the animation increment for stransaction . [current Position -4 ] = anim Increment
        public int getAnimIncr(int currentPostion) {
            // Returns a value that cycles through 1 to 5 across positions 0 to 49, and 1 for any
            // other position.
            int increment = 1;

            // The earlier cases of each group of five fall through to the group's last case, which
            // assigns the same value; for example, position 12 switches on 13, gives 12 - 9 = 3,
            // and exits at case 15.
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
            // The count follows the list returned by the helper in prepaireListData.
            return _s_Objects.size();
        }

        @Override
        public EMUDetails getItem(int position) {
            return _s_Objects.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, since entries carry no stable key here.
            return position;
        }
    }


}
