/*
 * Shows the opening-stock progress of the current project as an expandable list. Rows are grouped
 * by type, and each family row compares AG (assortment base packs) with CP (base packs that have a
 * matching SMSales row), colored by how the two counts relate. onCreateView reads the user from
 * Realm, resolves the project id, store code and ticket, then builds the list if the project's
 * assortment table exists. onResume recomputes whether saving is allowed and whether editing is
 * enabled. The buttons open the opening-entry fragment in add or edit mode, or the sign-off
 * fragment, passing the shared ticket, storecode and mUserAccountId fields as arguments.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.model.SMAssortmentStatus;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The click handlers replace the fragment inside containerView and build child fragments from
 * baseForm and scrn, and only the three-argument constructor sets those fields.
 */
public class SMOpeningStockScreen extends Fragment implements View.OnClickListener {

    private View rootView;
    private StyleInitializer styles;
    private Button btnSave;
    private RelativeLayout btn_edit_os, btn_enter_os;
    private TextView txt_ag, txt_cg;
    private ExpandableListView lvExp;
    /**
     * Both values come from DateUtils in initVals; date is appended to the txt_view1 label.
     */
    private String time, date;
    private String mUserAccountId, mUserName;
    /**
     * storecode comes from the first call-cycle row of the first route, and ticket from the
     * database helper; both are copied into every child fragment's arguments.
     */
    private String storecode, ticket;
    private TextView txt_ticket, txt_view1;
    private ArrayList<SMCallcycle> smCallcycle;
    /**
     * Filled by SalesHelper.checkAssortment in onResume; only element 0 is read, as the overall AG
     * and CP totals.
     */
    private ArrayList<SMAssortmentStatus> agcp = new ArrayList<>();
    private PlexiceDBHelper pdbh;
    public CustomExpandableListAdapter adapter;
    /**
     * Maps each type to its family rows, in the order those rows appear in lstSummary.
     */
    public HashMap<String, List<SMSalesMaster>> expandableListDetail;
    /**
     * Holds one entry per distinct type in query order; the adapter uses its index as the group
     * position and its type as the key into expandableListDetail.
     */
    public List<SMSalesMaster> expandableListTitle;
    public ArrayList<SMSalesMaster> lstSummary = new ArrayList<>();
    CheckBox chkSubmit;
    ProjectInfo projectInfo;
    /**
     * Set on every onResume from decideSubmitStatus; the Save button opens sign-off only while it
     * is true.
     */
    boolean toSaveOrNotToSave;
    private FrameLayout containerView;
    private String projectId;
    BaseForm baseForm;
    private Screen scrn;

    public SMOpeningStockScreen() {
    }

    /**
     * Takes projectId from baseForm only when it is non-empty; otherwise initVals resolves it
     * later from AppData or baseForm.
     */
    public SMOpeningStockScreen(FrameLayout containerView, BaseForm baseForm, Screen scrn) {
        this.containerView = containerView;
        this.baseForm = baseForm;
        this.scrn = scrn;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater feedbackInflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = feedbackInflater.inflate(R.layout.fragment_opening_stock, container, false);
        initView(rootView);
        getRealmObjects();
        styleScreen(rootView);
        initMenu();
        initVals();
        if (pdbh.tableExists("ASSORTMENTMASTER_" + projectId)) {
            setUpExpandableList();
        } else {
            Toast.makeText(getActivity(), "Assortment not available", Toast.LENGTH_SHORT).show();
        }

        return rootView;
    }


    /**
     * Registers this fragment as the listener for all three buttons; onClick tells them apart by
     * view id.
     */
    public void initView(View view) {
        lvExp = view.findViewById(R.id.lvExp);
        txt_ag = view.findViewById(R.id.txt_ag);
        txt_cg = view.findViewById(R.id.txt_cg);
        btn_enter_os = view.findViewById(R.id.btn_enter_os);
        btn_edit_os = view.findViewById(R.id.btn_edit_os);
        txt_ticket = view.findViewById(R.id.txt_ticket);
        txt_view1 = view.findViewById(R.id.txt_view1);
        chkSubmit = view.findViewById(R.id.chk_submit);
        btnSave = view.findViewById(R.id.btnSave);

        btn_enter_os.setOnClickListener(this);
        btn_edit_os.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    /**
     * Reads the Id 1 row of AuthDetailModel and of UserCredentials inside a Realm transaction and
     * stores the user id (as a string) and the username in fields. The finally block closes the
     * Realm instance whether or not the reads succeed.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetail = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetail.getUserId());
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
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

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor("#f1f2f2"));
    }

    /**
     * Clears baseForm's menu lists and pushes the now-empty menu to the main activity, also
     * removing its bottom menu; it does nothing when no baseForm was given.
     */
    private void initMenu() {
        if (baseForm == null) {
            return;
        }
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    /**
     * The project id is resolved in this order: the constructor value, then
     * AppData.selectedProjectId, then baseForm's project id, which in that case also becomes the
     * app-wide selection.
     */
    public void initVals() {
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.toolbar.setTitle("Opening");
        }

        // Keeps an existing helper and only falls back to the shared AppData helper when none is
        // set; onResume uses the same rule.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        time = DateUtils.getCurrentDateTime();
        date = DateUtils.getCurrentDate();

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

        //Get Storecode from CallCycle Table
        ArrayList<SMCallcycle> routearr = CallcycleHelper.getCallCycleRoute(projectId);
        // Takes the first route and then the first call cycle row's store, when there are any.
        if (!routearr.isEmpty()) {
            smCallcycle = CallcycleHelper.getCallCycleDatafor(projectId, routearr.get(0).route, mUserName, mUserAccountId, false, false);
            if (!smCallcycle.isEmpty()) {
                storecode = smCallcycle.get(0).storecode;
            }
        }

        //get ticket number OS
        String months = pdbh.gettypemasterstring(projectId, "year", "");
        // Three type-master values, looked up under the keys year, moc and mocfromdate, feed the
        // ticket lookup together with the "OS" prefix.
        String monthofcommitment = pdbh.gettypemasterstring(projectId, "moc", "");
        String monthofcomm = pdbh.gettypemasterstring(projectId, "mocfromdate", "");
        ticket = pdbh.getTicketNumberOS("OS", months, monthofcommitment, projectId, monthofcomm);
        txt_ticket.setText(ticket);
        // Appends the date to whatever text the layout gave the label. The view is inflated fresh
        // in each onCreateView, so the date is added once per view.
        txt_view1.setText(txt_view1.getText().toString() + date);

    }

    @Override
    public void onClick(View v) {
        SMFragmentOpeningEntry smFragmentOpeningEntry;
        FragmentTransaction transaction;

        switch (v.getId()) {
            case R.id.btn_enter_os:
                smFragmentOpeningEntry = new SMFragmentOpeningEntry(containerView, baseForm, scrn);
                Bundle bundle = new Bundle();
                bundle.putString("Ticket", ticket);
                bundle.putBoolean("isAddOS", true);
                bundle.putString("storecode", storecode);
                bundle.putString("userid", mUserAccountId);
                smFragmentOpeningEntry.setArguments(bundle);
                transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(containerView.getId(), smFragmentOpeningEntry);
                transaction.addToBackStack("OpeningEntry");
                AppData.getInstance().mainActivity.addedFragmentCount++;
                transaction.commit();

                break;
            case R.id.btn_edit_os:
                smFragmentOpeningEntry = new SMFragmentOpeningEntry(containerView, baseForm, scrn);
                bundle = new Bundle();
                bundle.putString("Ticket", ticket);
                bundle.putBoolean("isAddOS", false);
                bundle.putString("storecode", storecode);
                bundle.putString("userid", mUserAccountId);
                smFragmentOpeningEntry.setArguments(bundle);
                transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(containerView.getId(), smFragmentOpeningEntry);
                transaction.addToBackStack("OpeningEntry");
                AppData.getInstance().mainActivity.addedFragmentCount++;
                transaction.commit();
                break;

            // Save opens sign-off only when submitting is allowed and the checkbox is ticked; in
            // every other case it just re-enables the enter and edit buttons.
            case R.id.btnSave:
                if (toSaveOrNotToSave) {
                    if (chkSubmit.isChecked()) {
                        SMFragmentOpeningSignOff smFragmentOpeningSignOff = new SMFragmentOpeningSignOff(containerView, baseForm, scrn);
                        bundle = new Bundle();
                        bundle.putString("Ticket", ticket);
                        bundle.putString("storecode", storecode);
                        bundle.putString("userid", mUserAccountId);
                        smFragmentOpeningSignOff.setArguments(bundle);
                        transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(containerView.getId(), smFragmentOpeningSignOff);
                        transaction.addToBackStack("OpeningSignoff");
                        AppData.getInstance().mainActivity.addedFragmentCount++;
                        transaction.commit();
                    } else {
                        btn_enter_os.setEnabled(true);
                        btn_edit_os.setEnabled(true);
                    }
                } else {
                    btn_enter_os.setEnabled(true);
                    btn_edit_os.setEnabled(true);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        if (pdbh.tableExists("ASSORTMENTMASTER_" + projectId)) {
            toSaveOrNotToSave = decideSubmitStatus();
            checkDataSubmittedAlready();
        } else {
            Toast.makeText(getActivity(), "Assortment not available!", Toast.LENGTH_SHORT).show();
        }

        super.onResume();
    }

    /**
     * Only the exact string "False" disables the checkbox and the Save button. Because equals is
     * case-sensitive, any other value, including "false", enables them and returns true.
     */
    public boolean decideSubmitStatus() {
        String submitStatus = SalesHelper.getSubmitStatus(pdbh, projectId, storecode, mUserAccountId);
        if (submitStatus.equals("False")) {
            chkSubmit.setEnabled(false);
            btnSave.setEnabled(false);
            btnSave.setBackgroundResource(R.drawable.shape_disable);
            return false;
        } else {
            chkSubmit.setEnabled(true);
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.shape_pink);
            return true;
        }
    }

    /**
     * The ag and cp totals are compared as text with equalsIgnoreCase, so "10" and "10" count as
     * equal. When they differ, edit is always enabled. When they match, edit is enabled only if
     * the first string from getSalesForSync is longer than three characters.
     */
    private void checkDataSubmittedAlready() {
        agcp = SalesHelper.checkAssortment(pdbh, projectId, mUserAccountId);
        txt_ag.setText(agcp.get(0).ag);
        txt_cg.setText(agcp.get(0).cp);

        if (agcp.get(0).ag.equalsIgnoreCase(agcp.get(0).cp)) {
            String[] syncDataArray = SalesHelper.getSalesForSync(pdbh, Integer.parseInt(projectId), mUserName, mUserAccountId, storecode);
            String salesMaster = syncDataArray[0];
            if (salesMaster.length() > 3) {
                btn_edit_os.setBackgroundResource(R.drawable.shape_black);
                btn_edit_os.setEnabled(true);
            } else {
                btn_edit_os.setBackgroundResource(R.drawable.shape_disable);
                btn_edit_os.setEnabled(false);
            }
        } else {
            btn_edit_os.setBackgroundResource(R.drawable.shape_black);
            btn_edit_os.setEnabled(true);
        }
    }

    //Expandable list methods
    public void setUpExpandableList() {
        expandableListTitle = SalesHelper.getOpeingDataforBA_Type(pdbh, "SELECT Distinct type" +
                " FROM ( SELECT type,family,SUM(AG) As AG , SUM(CP) AS CP From ( " +
                "SELECT type,family,Count (Distinct  basepackcode) As AG, 0 As CP  " +
                "From ASSORTMENTMASTER_" + projectId + " " +
                "Where assortmentflag='YES' AND fuseraccountid = '" + mUserAccountId + "' Group By type,family Union SELECT a.type As type,a.family As family , 0 As AG,  " +
                " COUNT(Distinct b.basepackcode) As CP From ASSORTMENTMASTER_" + projectId + " a  " +
                "LEFT OUTER JOIN SMSales b  " +
                "ON  a.storecode=b.storecode AND a.basepackcode=b.basepackcode" +
                " WHERE projectid = '" + projectId + "' AND userid = '" + mUserAccountId + "' GROUP BY  a.type,a.family  )a GROUP BY type,family )a Where AG>0");

        lstSummary = SalesHelper.getOpeingDataforBA(pdbh, "\n" +
                " SELECT Distinct type,family, AG, CP" +
                " FROM ( SELECT type,family,SUM(AG) As AG , SUM(CP) AS CP From ( " +
                "SELECT type,family,Count (Distinct  basepackcode) As AG, 0 As CP  " +
                "From ASSORTMENTMASTER_" + projectId + " \n" +
                "                Where assortmentflag='YES' AND fuseraccountid = '" + mUserAccountId + "' Group By type,family Union SELECT a.type As type,a.family As family , 0 As AG,  " +
                " COUNT(Distinct b.basepackcode) As CP From ASSORTMENTMASTER_" + projectId + " a  " +
                "LEFT OUTER JOIN SMSales b \n" +
                "                ON  a.storecode=b.storecode AND a.basepackcode=b.basepackcode" +
                " WHERE projectid = '" + projectId + "' AND userid = '" + mUserAccountId + "' GROUP BY  a.type,a.family  )a GROUP BY type,family )a Where AG>0;\n" +
                "\t\t\t");

        // Splits lstSummary into runs of equal type, compared case-insensitively, and puts each
        // finished run into the map when the type changes; the last run is put when pos reaches
        // the list size. For example, types A, A, B give A→[r1, r2] and B→[r3]. Rows of one type
        // must be adjacent, because a type that reappears after another replaces its earlier
        // group. An empty list leaves the map empty.
        expandableListDetail = new HashMap<>();
        List<SMSalesMaster> group = new ArrayList<>();
        String gType = "";

        int pos = 0;
        for (SMSalesMaster s : lstSummary) {
            if (gType.length() <= 0) {
                gType = s.type;
            }
            if (s.type.equalsIgnoreCase(gType)) {
                group.add(s);
            } else {
                expandableListDetail.put(gType, group);
                gType = s.type;
                group = new ArrayList<>();
                group.add(s);
            }
            pos++;
            if (lstSummary.size() == pos) {
                expandableListDetail.put(gType, group);
            }
        }

        adapter = new CustomExpandableListAdapter(getActivity(), expandableListTitle, expandableListDetail);
        lvExp.setAdapter(adapter);

        // Expands every group so all family rows are visible without tapping.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            lvExp.expandGroup(i);
        }

    }

    /**
     * Groups come from the title list, and children are found by looking up the group's type in
     * the detail map. getChild and getChildrenCount therefore need every title type to have a map
     * entry.
     */
    public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

        private Context context;
        private List<SMSalesMaster> expandableListTitle;
        private HashMap<String, List<SMSalesMaster>> expandableListDetail;

        public CustomExpandableListAdapter(Context context, List<SMSalesMaster> expandableListTitle,
                                           HashMap<String, List<SMSalesMaster>> expandableListDetail) {
            this.context = context;
            this.expandableListTitle = expandableListTitle;
            this.expandableListDetail = expandableListDetail;
        }

        @Override
        public SMSalesMaster getChild(int groupPosition, int expandedListPosition) {
            String group = expandableListTitle.get(groupPosition).type;
            return expandableListDetail.get(group).get(expandedListPosition);
        }

        @Override
        public long getChildId(int groupPosition, int expandedListPosition) {
            // Ids are just positions, which matches hasStableIds returning false.
            return expandedListPosition;
        }

        @Override
        public View getChildView(int groupPosition, final int expandedListPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            SMSalesMaster expandedListChild = getChild(groupPosition, expandedListPosition);
            // Inflates a row only when the list offers no recycled view; a recycled view is
            // re-bound below.
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.list_open_item, null);
            }

            TextView col1 = (TextView) convertView
                    .findViewById(R.id.col1);
            TextView col2 = (TextView) convertView
                    .findViewById(R.id.col2);
            TextView col3 = (TextView) convertView
                    .findViewById(R.id.col3);

            LinearLayout layout = (LinearLayout) convertView
                    .findViewById(R.id.layout);

            // attr1 and attr2 are parsed as integers, and the first matching rule sets all three
            // columns' color. Equal counts give #208EED, CP 0 gives #ff0000, CP below AG gives
            // #FF8C00, and CP above AG gives #b8e3f2. For example, AG 5 and CP 3 is orange-coded
            // #FF8C00, while AG 5 and CP 0 hits the CP 0 rule first. The four rules cover every
            // pair of integers, so a recycled row never keeps an old color.
            col1.setText(expandedListChild.family);
            col2.setText(expandedListChild.attr1);//AG
            col3.setText(expandedListChild.attr2);//CP

            //ff0000 red
            //FF8C00 orange
            //b8e3f2 light blue

            if (Integer.parseInt(expandedListChild.attr1) == Integer.parseInt(expandedListChild.attr2)) {
                col1.setTextColor(Color.parseColor("#208EED"));
                col2.setTextColor(Color.parseColor("#208EED"));
                col3.setTextColor(Color.parseColor("#208EED"));
            } else if (Integer.parseInt(expandedListChild.attr2) == 0) {
                col1.setTextColor(Color.parseColor("#ff0000"));
                col2.setTextColor(Color.parseColor("#ff0000"));
                col3.setTextColor(Color.parseColor("#ff0000"));
            } else if (Integer.parseInt(expandedListChild.attr2) < Integer.parseInt(expandedListChild.attr1)) {
                col1.setTextColor(Color.parseColor("#FF8C00"));
                col2.setTextColor(Color.parseColor("#FF8C00"));
                col3.setTextColor(Color.parseColor("#FF8C00"));
            } else if (Integer.parseInt(expandedListChild.attr2) > Integer.parseInt(expandedListChild.attr1)) {
                col1.setTextColor(Color.parseColor("#b8e3f2"));
                col2.setTextColor(Color.parseColor("#b8e3f2"));
                col3.setTextColor(Color.parseColor("#b8e3f2"));
            }
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            String group = expandableListTitle.get(groupPosition).type;
            return expandableListDetail.get(group).size();
        }

        @Override
        public SMSalesMaster getGroup(int groupPosition) {
            return expandableListTitle.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return expandableListTitle.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {

            // A group header shows only the type of the title entry at that position.
            SMSalesMaster group = getGroup(groupPosition);
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.list_exp_group, null);
            }
            TextView col1 = (TextView) convertView
                    .findViewById(R.id.col1);
            col1.setText(group.type);
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows report themselves as selectable, although no child click listener is set
            // in this class.
            return true;
        }
    }
}
