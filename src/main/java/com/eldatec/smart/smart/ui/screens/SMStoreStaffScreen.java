/*
 * Shows the staff enrolled at one store as a searchable list and opens the enrollment form for a
 * new staff member or for an active one. onCreateView reads the current user from Realm first. It
 * then resolves the store code, task and project from the BaseForm, or uses the user's own account
 * id as the store code, and loads rows from SQLite through StaffHelper. The inner adapter keeps
 * the list being shown and a snapshot of the full list, and the search box drives its filter.
 * Tapping Add or an active row replaces the shared container with SMEnrollNewStaff and pushes it
 * on the back stack.
 */
package com.eldatec.smart.smart.ui.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.StaffHelper;
import com.eldatec.smart.smart.data.model.SMStaffMaster;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SMStoreStaffScreen extends Fragment implements View.OnClickListener {

    private static final String TAG = "SMStoreStaffScreen";
    /**
     * Its id is the target of every fragment replacement made from this screen; only the
     * three-argument constructor sets it.
     */
    FrameLayout containerView = null;
    private Context mCtx;
    private PlexiceDBHelper pdbh;
    String srnTitle;
    public Utilities utilities;
    private StaffAdapter staffAdapter;
    /**
     * Filled by initValues and replaced by the list StaffHelper returns; its size decides whether
     * an adapter is built and whether search runs.
     */
    private ArrayList<SMStaffMaster> staffMasters = new ArrayList<>();
    private RecyclerView rvStaff;
    private AppCompatButton btnAddNewStaff;
    private StyleInitializer styles;
    private String mUserName;
    /**
     * User id from the Realm auth record, as text; used as the fallback store code and as the user
     * filter in the staff query.
     */
    private String mUserAccountId;
    private String selStoreCode;
    private String selTask;
    private String taskId;
    private String selCategory;
    private BaseForm baseForm;
    private Screen screen;
    private String projectId;
    private AppCompatEditText etSearch;

    /**
     * Used when the framework re-creates the fragment; baseForm, screen and containerView stay
     * null on this path.
     */
    public SMStoreStaffScreen() {
        // Required empty public constructor
    }

    /**
     * Copies the project id only when the BaseForm carries a non-empty one; otherwise initValues
     * resolves it later.
     */
    @SuppressLint("ValidFragment")
    public SMStoreStaffScreen(BaseForm baseForm, Screen screen, FrameLayout containerView) {
        this.baseForm = baseForm;
        this.screen = screen;
        this.containerView = containerView;
        if (baseForm != null) {
            if (baseForm.projectInfo != null) {
                if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                    projectId = baseForm.projectInfo.projectId;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_smstore_staff_screen, container, false);
        // Kept as the context handed to the adapter.
        mCtx = getActivity();

        initViews(view);
        // Must run before initValues, which compares the store code with mUserAccountId and puts
        // both ids into the query.
        getRealmObjects();
        initValues();
        // Runs after initValues so the adapter may already exist when the first text change
        // arrives.
        initListeners();
        styleScreen(view);
        // Needs pdbh, which initValues assigns, so it cannot move above that call.
        initLanguage();
        initMenu();
        return view;
    }

    private void initViews(View view) {

        etSearch = view.findViewById(R.id.etSearch);
        rvStaff = view.findViewById(R.id.rvStaff);
        btnAddNewStaff = view.findViewById(R.id.btnAddNewStaff);
    }

    /**
     * Reads the record with Id 1 from AuthDetailModel and UserCredentials in one transaction and
     * copies the user id and username into fields. Any exception inside is caught and ignored,
     * leaving the fields as they were. The finally block closes the Realm instance in every case.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    final AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    //Setting UserAccount ID
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    //Setting UserName
                    final UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception ex) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initValues() {
        // Keeps an existing helper, otherwise takes the shared one held by AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // A task context applies when the BaseForm holds a store code other than the user's own
        // account id; any other case shows the user's own staff list with a fixed task id and the
        // title "Store Staff".
        if (baseForm != null && baseForm.selStoreCode != null && !baseForm.selStoreCode.equalsIgnoreCase(mUserAccountId)) {
            selStoreCode = baseForm.selStoreCode;
            // The title comes from the "Task2" entry of mpCont and falls back to the selected task
            // name when that entry is empty.
            srnTitle = baseForm.mpCont.get("Task2");
            selTask = baseForm.selectedTask;
            selCategory = baseForm.mpCont.get("Task1");
            if (TextUtils.isEmpty(srnTitle)) {
                srnTitle = selTask;
            }
            // The task id is looked up from the store, task, clicked container value and project.
            // selTask is then replaced by the first category name, so that lookup must return at
            // least one row.
            taskId = pdbh.getTaskId(selStoreCode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
            selTask = pdbh.getCategoryName(selStoreCode, projectId, baseForm.selectedTask).get(0);
            AppData.getInstance().mainActivity.toolbar.setTitle(srnTitle);
        } else {
            selStoreCode = mUserAccountId;
            taskId = "SR0002";
            AppData.getInstance().mainActivity.toolbar.setTitle("Store Staff");
        }
        // Project id is resolved in this order: the constructor value, then
        // AppData.selectedProjectId, then baseForm.projectInfo. The last one is also written back
        // to AppData so later screens see it.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {

                if (baseForm != null) {
                    if (baseForm.projectInfo != null) {
                        if (baseForm.projectInfo.projectId != null) {
                            AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                            projectId = baseForm.projectInfo.projectId;
                        }
                    }
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        utilities = new Utilities(getActivity());
        // Staff master data lives in one table per project, for example STAFFMASTER_P1 when the
        // project id is P1. If that table is missing, no rows are loaded and no adapter is set.
        if (pdbh.tableExists("STAFFMASTER_" + projectId)) {
            // Unions two sets for this store and user. The first is the master rows whose
            // storecode|enrollmentid pair has no ENROLLMENTDETAILS response. The second is those
            // responses, with attr6 to attr10 mapped to enrollmentid, staffname, gender, status
            // and enroll_date. For example, a master row S1/E5 is dropped when a response for S1
            // has attr6 = E5, and the response row is listed instead. The '|' separator keeps the
            // pair "S1","2E" distinct from "S12","E". Results are sorted by name, ignoring case.
            String query = "select distinct * from ( select distinct storecode,enrollmentid,staffname,gender,status,enroll_date,attr1,attr2,attr3,attr4,attr5 from STAFFMASTER_" + projectId + " " +
                    "where storecode = '" + selStoreCode + "' and fuseraccountid = '" + mUserAccountId + "' and  storecode||'|'||enrollmentid not in " +
                    "(select storecode||'|'||attr6 from SMResponse where response = 'ENROLLMENTDETAILS' and projectid = '" + projectId + "' and storecode = '" + selStoreCode + "' and userid = '" + mUserAccountId + "' )\n" +
                    "union\n" +
                    "select distinct storecode, attr6 as enrollmentid,attr7 as staffname,attr8 as gender,attr9 as status, attr10 as enroll_date,attr1,attr2,attr3,attr4,attr5" +
                    " from SMResponse where response = 'ENROLLMENTDETAILS' and projectid = '" + projectId + "' and storecode = '" + selStoreCode + "' and userid = '" + mUserAccountId + "' group by attr6 ) order by staffname collate nocase asc";

            // Clears the old list object and then replaces the reference with the list StaffHelper
            // returns.
            staffMasters.clear();
            staffMasters = StaffHelper.getData(pdbh, query);
            // With zero rows staffAdapter stays null, which is why the search watcher checks the
            // list size first.
            if (staffMasters.size() > 0) {
                setupAdapter(staffMasters);
            }
        }

    }

    /**
     * Sets up a vertical list with a divider that matches the layout orientation. The adapter
     * receives this fragment so row taps can reach baseForm and containerView.
     */
    private void setupAdapter(ArrayList<SMStaffMaster> alstData) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvStaff.setLayoutManager(layoutManager);
        rvStaff.addItemDecoration(new DividerItemDecoration(rvStaff.getContext(), layoutManager.getOrientation()));

        staffAdapter = new StaffAdapter(mCtx, alstData, this);
        rvStaff.setAdapter(staffAdapter);
    }

    private void initListeners() {
        btnAddNewStaff.setOnClickListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only when staffMasters was non-empty, so this check keeps
                // getFilter from running on a null adapter.
                if (staffMasters.size() > 0) {
                    staffAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddNewStaff:
                // The STAFFTYPE value of STAFFTYPE_NEW opens the form empty. The transaction uses
                // the fragment manager held by baseForm's screen manager and goes on the back
                // stack, so Back returns to this list.
                SMEnrollNewStaff fragment = new SMEnrollNewStaff(baseForm, containerView);
                Bundle bundle = new Bundle();
                bundle.putString("STAFFTYPE", "STAFFTYPE_NEW");
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = baseForm.smScreenManager.manager;
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(containerView.getId(), fragment);
                fragmentTransaction.addToBackStack("Enroll New Staff");
                (AppData.getInstance().mainActivity).addedFragmentCount++;
                fragmentTransaction.commit();
                break;
        }
    }


    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        // The style map must hold a colour string under "BackgroundColor". It is trimmed before
        // Color.parseColor, which throws on text it cannot parse.
        rvStaff.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));

    }

    private void initLanguage() {
        // Localized label read from the message table for this screen and key, with "Add" as the
        // default.
        String MsgAdd = pdbh.getMessage("StoreStaffScreen", "MsgAdd", "Add", projectId);
        btnAddNewStaff.setText(MsgAdd);
    }

    /**
     * Empties both menu collections, hands the empty menu object to the activity and hides the
     * bottom menu; nothing happens without a BaseForm.
     */
    private void initMenu() {
        if (baseForm != null) {
            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                AppData.getInstance().mainActivity.removeBottomMenu();
            }
        }
    }

    /**
     * dataList is the list being shown. dataListAllItems is a snapshot of the full list, taken on
     * the first filter call and searched by every later one.
     */
    private class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.ViewHolder> implements Filterable {

        Context context;
        NewFilter mfilter;
        private ArrayList<SMStaffMaster> dataList;
        private List<SMStaffMaster> dataListAllItems;
        private SMStoreStaffScreen smStoreStaffScreen;


        public StaffAdapter(Context context, ArrayList<SMStaffMaster> alst, SMStoreStaffScreen smStoreStaffScreen) {
            this.context = context;
            this.dataList = alst;
            this.smStoreStaffScreen = smStoreStaffScreen;
            mfilter = new NewFilter(StaffAdapter.this);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_staff, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {

            // Each row shows the name and enrollment id; a status of "1" appears as Active in
            // green, and any other value as Cancelled in red.
            viewHolder.tvStaffName.setText(dataList.get(position).staffname);
            viewHolder.tvEnrollmentId.setText(dataList.get(position).enrollmentid);

            if (dataList.get(position).status.equalsIgnoreCase("1")) {
                viewHolder.tvStatus.setText("Active");
                viewHolder.tvStatus.setBackgroundResource(R.drawable.rounded_rectangle_green);
            } else {
                viewHolder.tvStatus.setText("Cancelled");
                viewHolder.tvStatus.setBackgroundResource(R.drawable.rounded_rectangle_red);
            }

            viewHolder.main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only active rows open the form, in existing-staff mode, with the tapped row
                    // passed as the Parcelable "STAFF". Taps on cancelled rows do nothing.
                    if (dataList.get(position).status.equalsIgnoreCase("1")) {
                        SMEnrollNewStaff fragment = new SMEnrollNewStaff(smStoreStaffScreen.baseForm, smStoreStaffScreen.containerView);
                        Bundle bundle = new Bundle();
                        bundle.putString("STAFFTYPE", "STAFFTYPE_EXISTING");
                        bundle.putParcelable("STAFF", dataList.get(position));
                        fragment.setArguments(bundle);
                        FragmentManager fragmentManager = smStoreStaffScreen.baseForm.smScreenManager.manager;
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(smStoreStaffScreen.containerView.getId(), fragment);
                        fragmentTransaction.addToBackStack("Enroll New Staff");
                        (AppData.getInstance().mainActivity).addedFragmentCount++;
                        fragmentTransaction.commit();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the filtered list, so the list size shrinks and grows with the search text.
            return dataList.size();
        }

        @Override
        public Filter getFilter()
        {
            return mfilter;
        }

        public class NewFilter extends Filter
        {
            public StaffAdapter mAdapter;
            public NewFilter(StaffAdapter mAdapter) {
                super();
                this.mAdapter = mAdapter;
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (dataListAllItems == null)
                {
                    dataListAllItems = new ArrayList<SMStaffMaster>(dataList); // saves the original data in dataListAllItems
                }

                if (constraint == null || constraint.length() == 0) {

                    // The snapshot itself is returned, not a copy; the cast in publishResults
                    // works because the snapshot was built as an ArrayList.
                    results.values = dataListAllItems;
                    results.count = dataListAllItems.size();
                }
                else
                {
                    String filterString = constraint.toString().toLowerCase();

                    final List<SMStaffMaster> list = dataListAllItems;

                    final ArrayList<SMStaffMaster> nlist = new ArrayList<SMStaffMaster>();

                    for (SMStaffMaster smStaffMaster : list) {

                        if (smStaffMaster.staffname.toLowerCase().contains(filterString)
                                || smStaffMaster.enrollmentid.toLowerCase().contains(filterString))
                        {
                            nlist.add(smStaffMaster);
                        }
                    }

                    results.values = nlist;
                    results.count = nlist.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps the shown list for the filter result and redraws every row.
                dataList  = (ArrayList<SMStaffMaster>) results.values;
                notifyDataSetChanged();
            }
        }

        /**
         * Holds the three text views and the row layout that receives taps.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView tvStaffName, tvEnrollmentId, tvStatus;
            LinearLayout main_layout;

            public ViewHolder(View view) {
                super(view);
                tvStaffName = view.findViewById(R.id.tvStaffName);
                tvEnrollmentId = view.findViewById(R.id.tvEnrollmentId);
                tvStatus = view.findViewById(R.id.tvStatus);
                main_layout = view.findViewById(R.id.main_layout);
            }
        }
    }

}
