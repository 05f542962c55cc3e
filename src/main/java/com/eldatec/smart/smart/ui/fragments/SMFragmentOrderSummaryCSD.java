/*
 * Shows the lines of one sales order for a store, grouped by family in an expandable list, and
 * lets the user edit a quantity and a second value on each line, then saves the changed lines as
 * new sales records. The constructor keeps the order context and onCreateView inflates the views,
 * reads the user id from Realm, resolves project and task ids, applies colours and wires the Next
 * button. onResume clears the edit maps and calls setupList, which queries SMSales and builds the
 * adapter. The adapter fills qtyValue and cldValue from each row it draws, text watchers keep them
 * current, and updateorderdata compares them with the loaded rows to decide what to insert.
 * onCreateView has to run before setupList, because the views, pdbh and style it uses are set
 * there.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SMFragmentOrderSummaryCSD extends Fragment {
    private Button btnseback;
    public List<SMSalesMaster> expandableListTitle;
    public HashMap<String, List<SMSalesMaster>> expandableListDetail;
    /**
     * Edited quantity text per line, keyed by the line's description, so lines that share a
     * description also share one entry.
     */
    public HashMap<String,String> qtyValue = new HashMap<>();
    /**
     * Edited text for each line's attr2 value, keyed by description in the same way as qtyValue.
     */
    public HashMap<String,String> cldValue = new HashMap<>();
    private PlexiceDBHelper pdbh;
    /**
     * Every SMSales row of the shown ticket, sorted by family; setupList groups them from this
     * list and the group headers total them.
     */
    public ArrayList<SMSalesMaster> lstSummary = new ArrayList<>();
    public ArrayList<SMSalesMaster> savedSummary = new ArrayList<>();
    private ViewGroup rootView;
    private BaseForm baseForm;
    private Screen scrn;
    private Button btnnext;
    private TextView txtOrder,txtOrderdate;
    private String projectId, storecode,taskId,salesType,mUserAccountId,orderno,order_date,responseDate;
    private StyleInitializer style;
    private ExpandableListView ordersummery_list;
    private LinearLayout layout_no_summary;
    private FrameLayout containerView;
    private String mUserName;

    /**
     * projectId is copied only when baseForm holds a non-empty one; otherwise initVals resolves it
     * later. mUserAccountId and storecode are replaced later in onCreateView.
     */
    public SMFragmentOrderSummaryCSD(BaseForm baseForm, Screen scrn,FrameLayout containerView,String storecode, String salesType, String mUserAccountId, String orderno, String order_date) {
        this.baseForm = baseForm;
        this.scrn = scrn;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)){
            projectId = baseForm.projectInfo.projectId;
        }
        this.containerView = containerView;
        this.storecode=storecode;
        this.salesType=salesType;
        this.mUserAccountId=mUserAccountId;
        this.orderno=orderno;
        this.order_date=order_date;
    }

    @Override
    public void onResume() {
        try {
            // New maps mean rows drawn after this point take their values from the database again,
            // so edits from an earlier visit are dropped.
            qtyValue = new HashMap<>();
            cldValue = new HashMap<>();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs after onCreateView, so the views, pdbh and the ids that the queries use are already
        // set.
        setupList();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_order_summary_csd, container, false);
        // Views must be found before initVals and styleScreen use btnnext, and before setupList
        // fills the list in onResume.
        initViews(rootView);
        // Replaces the account id passed to the constructor with the one stored in Realm; the
        // queries and inserts use this value.
        getRealmObjects();
        initVals();
        styleScreen(rootView);
        // In ViewTask mode the order is shown read-only, so the save button is hidden; setupList
        // applies the same check again because it otherwise makes the button visible.
        if(baseForm.clickedBtn!=null && baseForm.clickedBtn.equalsIgnoreCase("ViewTask")){
            btnnext.setVisibility(View.INVISIBLE);
        }
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches leave the screen; the toast appears only when the summed insert
                // results are above zero.
                if(updateorderdata()>0){
                    Toast.makeText(getActivity(), "Data saved successfully!",Toast.LENGTH_SHORT).show();
                    AppData.getInstance().mainActivity.onBackPressed();
                }else{
                    AppData.getInstance().mainActivity.onBackPressed();
                }
            }
        });
        return rootView;
    }

    private void initViews(ViewGroup rootView) {
        btnnext            = rootView.findViewById(R.id.btnnext);
        btnseback          = rootView.findViewById(R.id.btnseback);
        txtOrder           = rootView.findViewById(R.id.txtOrder);
        txtOrderdate       = rootView.findViewById(R.id.txtOrderdate);
        ordersummery_list  = (ExpandableListView) rootView.findViewById(R.id.ordersummery_list);
        layout_no_summary       = rootView.findViewById(R.id.layout_no_summary);

    }

    private void initVals() {
        AppData.getInstance().mainActivity = (PlexiceActivity) getActivity();

        // Keeps an existing helper and otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        // Project id comes from the constructor first, then from the global selection, and last
        // from baseForm, which is also stored as the global selection.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            }else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        responseDate = sdf.format(new Date());

        // The store code is taken from the form's values map here, replacing the value given to
        // the constructor.
        storecode        = baseForm.mpCont.get("Storecode");

        taskId = pdbh.getTaskId(storecode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
    }

    private void styleScreen(View rootView){
        style = StyleInitializer.getInstance(getActivity());
        // Style values are colour strings; they are trimmed before Color.parseColor reads them.
        // The adapter later reads the style field set here for row backgrounds.
        rootView.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
        btnnext.setBackgroundColor(Color.parseColor(style.getStyles().get("PrimaryColor").trim()));
    }

    /**
     * Walks every child row the adapter holds and inserts a new SMSales record for each line whose
     * edited values differ from the loaded ones; returns the sum of the insertSalesMaster results.
     */
    private long updateorderdata() {
        long i=0;
        for(int m=0;m<adapter.getGroupCount();m++){
            for(int n=0;n<adapter.getChildrenCount(m);n++){
                SMSalesMaster temp=adapter.getChild(m,n);
                String qty      = qtyValue.get(temp.description);
                String cld      = cldValue.get(temp.description);
                SMSalesMaster salesMaster = new SMSalesMaster();
                salesMaster.setUserId(mUserAccountId);
                salesMaster.setStorecode(storecode);
                salesMaster.setProjectId(projectId);
                salesMaster.setDate(temp.date);
                // The ticket number is read from the header text that setupList filled, so every
                // saved line belongs to the displayed order.
                salesMaster.setTicketNo(txtOrder.getText().toString());
                salesMaster.setSalesType("CSDOR");
                salesMaster.setBasepackcode(temp.basepackcode);
                salesMaster.setPkd(temp.pkd);
                salesMaster.setMrp(temp.mrp);
                salesMaster.setStatus(1);
                salesMaster.setSync(0);
                salesMaster.setFamily(temp.family);
                salesMaster.setType(temp.type);
                salesMaster.setDescription(temp.description);
                salesMaster.setBilldate(temp.billdate);
                salesMaster.setAttr1(temp.attr1);
                salesMaster.setAttr19(baseForm.selectedTask);
                salesMaster.setAttr20(taskId);

                // Rows never rendered have no edited values and are left unchanged
                if(qty == null || cld == null || (qty.equalsIgnoreCase(temp.qty+"") && cld.equalsIgnoreCase(temp.attr2 == null ? "" : temp.attr2))){

                }else if(qty.isEmpty()||(qty.equalsIgnoreCase("0")&& cld.isEmpty())||cld.equalsIgnoreCase("0")){

                }else {
                    salesMaster.setQty(Integer.parseInt(qty));
                    salesMaster.setAttr2(cld);
                    long p=pdbh.insertSalesMaster(salesMaster);
                    i=i+p;
                }
            }
        }
        return i;
    }

    /**
     * Chooses which ticket to show, loads its rows, and rebuilds the grouped adapter, or shows the
     * empty layout when the ticket has no rows.
     */
    public void setupList() {
        if(orderno!= null&& order_date!=null){
            txtOrder.setText(orderno);
            txtOrderdate.setText(order_date);
        }else {
            // With no order given, the first status 0 ticket of this store, user, project and
            // sales type is used; if there is none the header stays as it was.
            savedSummary = pdbh.getSalesdata("select ticketno,billdate from SMSales where storecode=" + sqlLiteral(storecode) + " and userid=" + sqlLiteral(mUserAccountId) + " and projectid = " + sqlLiteral(projectId) + " and salestype=" + sqlLiteral(salesType) + " and status=0 limit 1");
            for (SMSalesMaster order : savedSummary) {
                txtOrder.setText(order.ticketNo);
                txtOrderdate.setText(order.billdate);
            }
        }

        // Sorting by family makes each family one contiguous run, which the grouping loop below
        // depends on.
        lstSummary = pdbh.getSalesdata("select * from SMSales where storecode=" + sqlLiteral(storecode) + " and ticketno=" + sqlLiteral(txtOrder.getText().toString().trim()) + " and userid=" + sqlLiteral(mUserAccountId) + " and projectid = " + sqlLiteral(projectId) + " order by family");
        if (lstSummary.size() <= 0) {
            ordersummery_list.setVisibility(View.GONE);
            layout_no_summary.setVisibility(View.VISIBLE);
            // With nothing to save the button is removed from the layout, whatever the ViewTask
            // mode.
            btnnext.setVisibility(View.GONE);
        } else {
            ordersummery_list.setVisibility(View.VISIBLE);
            layout_no_summary.setVisibility(View.GONE);
            if(baseForm.clickedBtn!=null && baseForm.clickedBtn.equalsIgnoreCase("ViewTask")){
                btnnext.setVisibility(View.INVISIBLE);
            }else {
                btnnext.setVisibility(View.VISIBLE);
            }
            // Group titles come from a separate distinct-family query; the adapter finds each
            // group's children by the title's family, so these must match the map keys built
            // below.
            expandableListTitle = pdbh.getSalesdata("select distinct family from SMSales where storecode=" + sqlLiteral(storecode) + " and ticketno=" + sqlLiteral(txtOrder.getText().toString().trim()) + " and userid=" + sqlLiteral(mUserAccountId) + " and projectid = " + sqlLiteral(projectId));
            expandableListDetail = new HashMap<>();
            ArrayList<SMSalesMaster> childlist = new ArrayList<SMSalesMaster>();
            String prev = "";
            int count = 0;
            // Builds one list for each run of equal families. For families A, A, B the A list is
            // stored when B appears, and the B list is stored when count reaches the list size on
            // the last row.
            for (SMSalesMaster item : lstSummary) {
                if (prev.length() <= 0) {
                    prev = item.family;
                }
                if (item.family.equalsIgnoreCase(prev)) {
                    childlist.add(item);
                } else {
                    expandableListDetail.put(prev, childlist);
                    prev = item.family;
                    childlist = new ArrayList<SMSalesMaster>();
                    childlist.add(item);
                }
                count++;
                if (lstSummary.size() == count) {
                    expandableListDetail.put(prev, childlist);
                }
            }
            adapter = new CustomExpandableListAdapter(getActivity(), expandableListTitle, expandableListDetail);
            ordersummery_list.setAdapter(adapter);
            // Every group starts expanded so each line and its edit fields show at once.
            for (int p = 0; p < adapter.getGroupCount(); p++) {
                ordersummery_list.expandGroup(p);
            }
        }
    }

    /**
     * String.valueOf turns null into the text "null", and sqlEscapeString wraps the value in
     * single quotes and doubles any quote inside, so O'Neil becomes 'O''Neil'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public CustomExpandableListAdapter adapter;
    /**
     * Serves the family groups and their lines to the expandable list; it shares the fragment's
     * edit maps, style and lstSummary.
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
        public SMSalesMaster getChild(int listPosition, int expandedListPosition) {
            // Looks up the group's family in the detail map and returns the line at that position.
            return this.expandableListDetail.get(this.expandableListTitle.get(listPosition).family)
                    .get(expandedListPosition);
        }

        @Override
        public long getChildId(int listPosition, int expandedListPosition) {
            // Ids are only positions within a group, which is why hasStableIds returns false.
            return expandedListPosition;
        }

        @Override
        public View getChildView(int listPosition, int expandedListPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            final SMSalesMaster expandedListDto = getChild(listPosition, expandedListPosition);
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.list_exp_item_csd, null);
                // The background is set only when a view is first inflated; recycled views keep
                // the colour they already have.
                convertView.setBackgroundColor(Color.parseColor(style.getStyles().get("SecondaryColor").trim()));
            }

            TextView col1 = (TextView) convertView.findViewById(R.id.col1);
            TextView col2 = (TextView) convertView.findViewById(R.id.col2);
            EditText col3 = (EditText) convertView.findViewById(R.id.col3);
            EditText col4 = (EditText) convertView.findViewById(R.id.col4);

            col1.setText(expandedListDto.description);
            col2.setText(expandedListDto.attr1);
            // Both edit fields are tagged with the description so the watchers know which map
            // entry to update.
            col3.setTag(expandedListDto.description);
            col4.setTag(expandedListDto.description);
            // The database value seeds the map only the first time a line is drawn; later draws
            // show the edited text kept in the map.
            if(qtyValue.get(col3.getTag().toString())==null)
                qtyValue.put(col3.getTag().toString(), String.valueOf(expandedListDto.qty));
            // setText also fires any watchers already on a recycled field, and they write the same
            // text back under the current tag.
            col3.setText(qtyValue.get(col3.getTag().toString()));
            if(cldValue.get(col4.getTag().toString())==null)
                cldValue.put(col4.getTag().toString(), expandedListDto.attr2 == null ? "" : expandedListDto.attr2);
            col4.setText(cldValue.get(col4.getTag().toString()));
            // Each call adds another watcher to the field; each watcher reads the tag when the
            // text changes, so it writes to the line the view shows at that moment.
            col3.addTextChangedListener(new myEditTextWatcher(col3));
            col4.addTextChangedListener(new myEditTextWatcher2(col4));
            return convertView;
        }

        @Override
        public int getChildrenCount(int listPosition) {
            return this.expandableListDetail.get(this.expandableListTitle.get(listPosition).family)
                    .size();
        }

        @Override
        public SMSalesMaster getGroup(int listPosition) {
            return this.expandableListTitle.get(listPosition);
        }

        @Override
        public int getGroupCount() {
            return this.expandableListTitle.size();
        }

        @Override
        public long getGroupId(int listPosition) {
            return listPosition;
        }

        /**
         * Draws the family header with totals taken from the loaded lstSummary rows, so edits in
         * the fields do not change these numbers until the list is reloaded.
         */
        @Override
        public View getGroupView(int listPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            final SMSalesMaster grpTitle = getGroup(listPosition);
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.list_exp_group, null);
            }

            TextView col1 = (TextView) convertView.findViewById(R.id.col1);
            TextView col2 = (TextView) convertView.findViewById(R.id.col2);
            TextView col3 = (TextView) convertView.findViewById(R.id.col3);
            col1.setTypeface(null, Typeface.BOLD);

            col1.setText(grpTitle.family);
            col2.setTypeface(null, Typeface.BOLD);
            col3.setTypeface(null, Typeface.BOLD);

            int qty = 0,cld =0;
            for (SMSalesMaster temp:lstSummary){
                // Only all-digit attr2 values above zero are added; values "3", "x", null and "2"
                // in one family give 5.
                if(temp.attr2!=null&&temp.attr2.matches("\\d+")){
                    if(temp.family.equalsIgnoreCase(grpTitle.family)&& Integer.parseInt(temp.attr2) >0)
                        cld=cld+Integer.parseInt(temp.attr2);
                }

            }
            for (SMSalesMaster temp:lstSummary){
                // Quantities of zero or less are left out of the family total.
                if(temp.family.equalsIgnoreCase(grpTitle.family) && temp.qty >0){
                    qty = qty + temp.qty;
                }
            }
            col2.setText(cld+"");
            col3.setText(qty+"");
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int listPosition, int expandedListPosition) {
            return true;
        }
    }

    /**
     * Copies each change of a quantity field into qtyValue under the field's current tag.
     */
    private class myEditTextWatcher implements TextWatcher {
        EditText et1;

        public myEditTextWatcher(View view) {
            this.et1 = (EditText) view;
        }

        @Override
        public void afterTextChanged(Editable e) {
            qtyValue.put(et1.getTag().toString(), e.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }


    /**
     * Copies each change of the second edit field into cldValue under the field's current tag.
     */
    private class myEditTextWatcher2 implements TextWatcher {
        EditText et2;

        public myEditTextWatcher2(View view) {
            this.et2 = (EditText) view;
        }

        @Override
        public void afterTextChanged(Editable e) {
            cldValue.put(et2.getTag().toString(), e.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }


    /**
     * Reads the user id and user name from the Realm records whose Id is 1 inside one transaction,
     * and closes the Realm whether the reads succeed or not.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    // This overwrites the account id passed to the constructor, and the SMSales
                    // queries and inserts use it.
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials user = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName =  user.getUsername();
                }
            });
        } catch (Exception e) {
            // lookup failures are ignored; the realm is closed below
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
