/*
 * Shows the lines of one order for a store as an expandable list grouped by family, lets the user
 * edit quantity and cld per line, and writes changed lines back as sales records. onCreateView
 * reads the user account from Realm and sets the project, store and task ids. onResume then clears
 * the edit maps and rebuilds the list. The rows come either from SMSales rows already stored for
 * the ticket, where they are read-only, or from the per-project pending-order and stock tables,
 * where they are editable. Edits are held in two maps keyed by group and child position; the
 * adapter, the text watchers and the save step all share them. The next button saves and then
 * calls back on the main activity, and the add icon puts the summary fragment in the same
 * container.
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
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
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

public class SMFragmentOrderDetailsCSD extends Fragment {

    private BaseForm baseForm;
    private Screen scrn;
    private StyleInitializer style;
    private ViewGroup rootView;
    private PlexiceDBHelper pdbh;
    private String projectId;

    private Button btnnext;
    private TextView txtdate, txtOrderno;
    private String storecode, salesType, mUserAccountId, userId, taskId, responseDate, ticket;

    private ExpandableListView orderdeatils_list;

    public CustomExpandableListAdapter adapter;
    public List<SMSalesMaster> expandableListTitle;
    public HashMap<String, List<SMSalesMaster>> expandableListDetail;
    /**
     * Current quantity text per row, keyed "group:child" such as "1:3". The adapter and the
     * watchers read and write the same key.
     */
    public HashMap<String, String> qtyValue = new HashMap<String, String>();
    /**
     * Current cld text per row, keyed the same way as qtyValue.
     */
    public HashMap<String, String> cldValue = new HashMap<String, String>();
    public ArrayList<SMSalesMaster> lstSummary = new ArrayList<>();
    /**
     * Result of the ticket and billdate lookup. Whether it is empty decides which source
     * setupexpandablelist reads. It is only reassigned when ticket is non-null, so otherwise it
     * keeps its last value.
     */
    public ArrayList<SMSalesMaster> orderdeatils = new ArrayList<>();
    /**
     * True when the ticket already has SMSales rows. The adapter then disables both edit fields.
     */
    public boolean editorder = false;
    private String mUserName;
    private ImageView img_add;
    /**
     * Its id is the target that the summary fragment replaces into.
     */
    private final FrameLayout containerView;

    /**
     * The storecode given here is replaced in initVals by the value in baseForm.mpCont. projectId
     * is taken from the form only when it is non-empty; otherwise initVals resolves it.
     */
    public SMFragmentOrderDetailsCSD(BaseForm baseform, Screen scrn, FrameLayout containerViews, String storecode, String salestype, String userid, String ticket) {
        this.baseForm = baseform;
        this.scrn = scrn;
        if (this.baseForm != null && this.baseForm.projectInfo != null && !TextUtils.isEmpty(baseform.projectInfo.projectId)) {
            projectId = this.baseForm.projectInfo.projectId;
        }
        this.containerView = containerViews;
        this.storecode = storecode;
        this.salesType = salestype;
        this.userId = userid;
        this.ticket = ticket;
    }


    @Override

    public void onResume() {
        // Runs after onCreateView, so the views and the ids set in initVals exist here. The maps
        // are cleared before the rebuild because keys are positions, and old entries would
        // otherwise seed the new rows at those positions.
        super.onResume();
        try {
            qtyValue = new HashMap<String, String>();
            cldValue = new HashMap<String, String>();
            setupexpandablelist();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_order_deatils_csd,
                container, false);
        // Order matters: styleScreen colours views that initViews found. getRealmObjects and
        // initVals set the ids that the list queries in onResume rely on.
        initViews(rootView);
        getRealmObjects();
        initVals();
        styleScreen(rootView);
        // Pan mode moves the window so the focused edit field stays visible above the keyboard
        // without resizing the list.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // In ViewTask mode nothing can be saved. INVISIBLE keeps the button's space in the layout.
        if (baseForm.clickedBtn != null && baseForm.clickedBtn.equalsIgnoreCase("ViewTask")) {
            btnnext.setVisibility(View.INVISIBLE);
        }
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // updateorderdata returns the summed insert results. The screen goes back either
                // way, with a toast only when something was written.
                long g = updateorderdata();
                if (g > 0) {
                    Toast.makeText(getActivity(), "Data saved successfully!", Toast.LENGTH_SHORT).show();
                    AppData.getInstance().mainActivity.onBackPressed();
                } else {
                    AppData.getInstance().mainActivity.onBackPressed();
                }
            }
        });
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes mUserAccountId read from Realm, not the userId given to the constructor,
                // together with the date currently shown.
                SMFragmentOrderSummaryCSD smFragmentOrderSummaryCSD = new SMFragmentOrderSummaryCSD(baseForm, scrn, containerView, storecode, salesType, mUserAccountId, ticket, txtdate.getText().toString());
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The summary fragment takes over the same container, and the transaction is
                // committed without a back stack entry.
                transaction.replace(containerView.getId(), smFragmentOrderSummaryCSD);
                transaction.commit();
            }
        });
        return rootView;
    }

    private void initViews(ViewGroup rootView) {
        btnnext = (Button) rootView.findViewById(R.id.btnnext);
        txtdate = (TextView) rootView.findViewById(R.id.txtdate);
        txtOrderno = (TextView) rootView.findViewById(R.id.txtOrderno);
        orderdeatils_list = (ExpandableListView) rootView.findViewById(R.id.orderdeatils_list);
        img_add = (ImageView) rootView.findViewById(R.id.img_add);
    }

    /**
     * Reads the account id and user name from the Realm records with Id 1 inside a transaction. If
     * a record is missing, the exception is caught silently and any field not yet set stays null.
     * The instance is closed in finally on every path.
     */
    public void getRealmObjects() {
        Realm fUiRealm = null;
        try {
            fUiRealm = Realm.getDefaultInstance();
            fUiRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();

                }
            });
        } catch (Exception e) {
        } finally {
            if (fUiRealm != null) {
                fUiRealm.close();
            }
        }
    }

    /**
     * Resolves projectId in this order: the constructor value, then the app-wide
     * selectedProjectId, then the form's project, which is also stored app-wide.
     */
    private void initVals() {
        AppData.getInstance().mainActivity = (PlexiceActivity) getActivity();
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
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

        // Timestamp taken when the screen opens. updateorderdata uses it as the sale date for rows
        // with no date of their own.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date now = new Date();
        responseDate = sdfDate.format(now);
        // Overrides the constructor's store code with the one in the form's container map. taskId
        // and every later query use this value.
        storecode = baseForm.mpCont.get("Storecode");
        taskId = pdbh.getTaskId(storecode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
    }

    /**
     * Colours come from the style map. Color.parseColor throws IllegalArgumentException for text
     * that is not a colour string.
     */
    private void styleScreen(View rootView) {
        style = StyleInitializer.getInstance(getActivity());
        String style1 = style.getStyles().get("BackgroundColor").trim();
        rootView.setBackgroundColor(Color.parseColor(style1));
        String style2 = style.getStyles().get("PrimaryColor").trim();
        btnnext.setBackgroundColor(Color.parseColor(style2));
    }


    public void setupexpandablelist() {
        if (ticket != null) {
            txtOrderno.setText(ticket);
            // Every value goes through sqlLiteral, so each one is quoted and escaped. limit 1
            // means the loop below sets the date at most once.
            String qry = "select distinct ticketno, billdate from SMSales where storecode=" + sqlLiteral(storecode) + " and userid=" + sqlLiteral(userId) + " and ticketno=" + sqlLiteral(ticket) + " and projectid = " + sqlLiteral(projectId) + " limit 1";
            orderdeatils = pdbh.getSalesdata(qry);
            for (SMSalesMaster so : orderdeatils) {
                txtdate.setText(so.billdate);
            }
        }
        // A non-empty lookup means the ticket already has SMSales rows, so rows and family titles
        // come from there and the fields lock. Otherwise rows come from the pending-order table
        // joined with stock.
        if (orderdeatils.size() > 0) {
            lstSummary = pdbh.getSalesdata("select * from SMSales where storecode=" + sqlLiteral(storecode) + " and ticketno=" + sqlLiteral(txtOrderno.getText().toString().trim()) + " and userid=" + sqlLiteral(userId) + " and projectid = " + sqlLiteral(projectId) + " ");
            expandableListTitle = pdbh.getSalesdata("select distinct family from SMSales where storecode=" + sqlLiteral(storecode) + " and ticketno=" + sqlLiteral(txtOrderno.getText().toString().trim()) + " and userid=" + sqlLiteral(userId) + " and projectid = " + sqlLiteral(projectId) + " ");
            editorder = true;
        } else {
            try {
                // Table names are built from projectId by concatenation, so only column values are
                // escaped. The order number is read back from txtOrderno, which was set from
                // ticket above.
                String qry = "select a.*,b.type,b.family, b.pkd,b.mrp,b.description" +
                        " from " +
                        "PENDINGORDER_" + projectId + " a inner join STOCK_" + projectId + " b on a.fuseraccountid=b.fuseraccountid and a.storecode=b.storecode and a.basepackcode=b.basepackcode " +
                        "where a.storecode=" + sqlLiteral(storecode) + " and  a.ordernumber=" + sqlLiteral(txtOrderno.getText().toString().trim()) + " and a.fuseraccountid=" + sqlLiteral(userId);
                lstSummary = SalesHelper.getCSDPendingOrders_OrderDetails(pdbh, qry);
                for (SMSalesMaster so : lstSummary) {
                    // Each billdate is cut to its yyyy-MM-dd part, and the last row's value is the
                    // one left shown.
                    String date = parseTodaysDate(so.billdate);
                    txtdate.setText(date);
                }

                String qry1 = "select distinct b.type  from " +
                        "PENDINGORDER_" + projectId + "  a inner join STOCK_" + projectId + " b on a.fuseraccountid=b.fuseraccountid and a.storecode=b.storecode and a.basepackcode=b.basepackcode " +
                        "where a.storecode=" + sqlLiteral(storecode) + " and  a.ordernumber=" + sqlLiteral(txtOrderno.getText().toString().trim()) + " and a.fuseraccountid=" + sqlLiteral(userId);
                // Titles here come from distinct stock types. The adapter looks children up by
                // each title's family field, so that field must match a key built by the grouping
                // loop below.
                expandableListTitle = SalesHelper.getCSDPendingOrders_Tilete_OrderDetails(pdbh, qry1);
                editorder = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Group rows by family
        expandableListDetail = new HashMap<>();
        // Groups runs of equal family. Example for families A, A, B, A: rows 1 and 2 form A; at
        // row 3, A is stored and B starts; at row 4, B is stored and A's list is reused, giving A
        // = [1, 2, 4] and B = [3].
        ArrayList<SMSalesMaster> detail = new ArrayList<>();
        int count = 0;
        String temp = "";
        for (SMSalesMaster ca : lstSummary) {
            // temp starts empty, so the first row's family opens the first run.
            if (temp.length() <= 0) {
                temp = ca.family;
            }
            String family = ca.family;
            // The comparison ignores case, but map keys keep the case of the first row of each
            // run.
            if (family.equalsIgnoreCase(temp)) {
                detail.add(ca);
            } else {
                expandableListDetail.put(temp, detail);
                temp = ca.family;
                // Reuses the existing list when a family reappears after another, so non-adjacent
                // rows of one family end up in one group.
                detail = expandableListDetail.containsKey(temp) ? (ArrayList<SMSalesMaster>) expandableListDetail.get(temp) : new ArrayList<SMSalesMaster>();
                detail.add(ca);
            }
            count++;
            // The final run has no later family change, so it is stored when the last row is
            // reached. An empty lstSummary leaves the map empty.
            if (lstSummary.size() == count) {
                expandableListDetail.put(temp, detail);
            }
        }

        adapter = new CustomExpandableListAdapter(getActivity(), expandableListTitle, expandableListDetail);
        orderdeatils_list.setAdapter(adapter);
        // Expanding every group up front shows all rows without tapping the headers.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            orderdeatils_list.expandGroup(i);
        }

    }

    /**
     * Each title becomes a group row, and its children are the detail list stored under the
     * title's family. Child rows tie the quantity and cld edit fields to the fragment's maps,
     * while group rows show totals taken from lstSummary.
     */
    public class CustomExpandableListAdapter extends BaseExpandableListAdapter {


        private Context context;
        private List<SMSalesMaster> expandableListTitle;
        private HashMap<String, List<SMSalesMaster>> expandableListDetail;

        public CustomExpandableListAdapter(Context context, List<SMSalesMaster> expandableListTitle, HashMap<String, List<SMSalesMaster>> expandableListDetail) {
            this.context = context;
            this.expandableListTitle = expandableListTitle;
            this.expandableListDetail = expandableListDetail;
        }

        @Override
        public SMSalesMaster getChild(int listPosition, int expandedListPosition) {
            String title = expandableListTitle.get(listPosition).family;
            // The child is found through the title's family, not the group position, so both maps
            // must agree on family text.
            return this.expandableListDetail.get(title).get(expandedListPosition);
        }

        @Override
        public long getChildId(int listPosition, int expandedListPosition) {
            // Only the child position is used, so ids repeat across groups; hasStableIds returns
            // false to match.
            return expandedListPosition;
        }

        @Override
        public View getChildView(int listPosition, int expandedListPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            final SMSalesMaster expandedListTextt = getChild(listPosition, expandedListPosition);
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.list_exp_item_csd, null);
                // The background is set only on inflate, and recycled views keep it.
                String color = style.getStyles().get("SecondaryColor").trim();
                convertView.setBackgroundColor(Color.parseColor(color));
            }
            TextView expandedListTextView = (TextView) convertView.findViewById(R.id.col1);
            TextView col2 = (TextView) convertView.findViewById(R.id.col2);
            EditText qty = (EditText) convertView.findViewById(R.id.col3);
            EditText cld = (EditText) convertView.findViewById(R.id.col4);
            // The tag is updated before setText further down. A watcher already attached to a
            // recycled view therefore stores the new text under this row's key, not the previous
            // row's.
            qty.setTag(listPosition + ":" + expandedListPosition);
            qty.setFocusable(true);
            cld.setTag(listPosition + ":" + expandedListPosition);
            cld.setFocusable(true);
            expandedListTextView.setText(expandedListTextt.description);
            col2.setText(expandedListTextt.attr1);

            if (!editorder) {
                qty.setEnabled(true);
                cld.setEnabled(true);
            } else {
                qty.setEnabled(false);
                cld.setEnabled(false);
            }

            // Both maps are keyed by the row position held in the tag, so each row has its own
            // entry. A value is seeded from the row only the first time, and
            // later binds show the text the user typed.
            if (qtyValue.get(qty.getTag().toString()) == null)
                qtyValue.put(qty.getTag().toString(), String.valueOf(expandedListTextt.qty));
            qty.setText(qtyValue.get(qty.getTag().toString()));

            if (cldValue.get(cld.getTag().toString()) == null)
                cldValue.put(cld.getTag().toString(), String.valueOf(expandedListTextt.attr2));
            cld.setText(cldValue.get(cld.getTag().toString()));

            // The keyed tag marks that a watcher is attached, so a recycled view never gets a
            // second one. The watcher reads the position tag at each change, so it follows
            // whichever row is bound.
            if (qty.getTag(R.id.col3) == null) {
                qty.setTag(R.id.col3, Boolean.TRUE);
                qty.addTextChangedListener(new myEditTextWatcher(qty));
            }
            if (cld.getTag(R.id.col4) == null) {
                cld.setTag(R.id.col4, Boolean.TRUE);
                cld.addTextChangedListener(new myEditTextWatcher2(cld));
            }

            return convertView;
        }

        @Override
        public int getChildrenCount(int listPosition) {
            String title = expandableListTitle.get(listPosition).family;
            return this.expandableListDetail.get(title).size();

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
         * Totals come from the stored rows in lstSummary, not from the edit maps, so headers don't
         * change while the user types.
         */
        @Override
        public View getGroupView(final int listPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            SMSalesMaster listTitleText = getGroup(listPosition);
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.list_exp_group, null);
            }
            TextView listTitleTextView = (TextView) convertView.findViewById(R.id.col1);
            TextView sold = (TextView) convertView.findViewById(R.id.col2);
            TextView qtys = (TextView) convertView.findViewById(R.id.col3);

            listTitleTextView.setTypeface(null, Typeface.BOLD);
            listTitleTextView.setText(listTitleText.family);

            sold.setTypeface(null, Typeface.BOLD);
            qtys.setTypeface(null, Typeface.BOLD);
            int qty = 0;
            int cld = 0;
            for (SMSalesMaster s : lstSummary) {
                // cld sums attr2 values that are present, not "NULL" in any case, and above zero.
                // For attr2 "2", "NULL" and "3" in one family the header shows 5.
                if (s.attr2 != null)
                    if (!s.attr2.equalsIgnoreCase("") && !s.attr2.equalsIgnoreCase("NULL") && s.family.equalsIgnoreCase(listTitleText.family) && Integer.parseInt(s.attr2) > 0)
                        cld += Integer.parseInt(s.attr2);
            }

            // Only positive quantities of this family are added.
            for (SMSalesMaster s : lstSummary) {
                if (s.family.equalsIgnoreCase(listTitleText.family) && s.qty > 0)
                    qty += s.qty;
            }

            sold.setText(String.valueOf(cld));
            qtys.setText(String.valueOf(qty));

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
     * String.valueOf turns null into the text null, so a null argument becomes the SQL string
     * 'null', not NULL. sqlEscapeString wraps the value in single quotes and doubles inner ones,
     * so it's becomes 'it''s'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * SimpleDateFormat.parse reads the leading yyyy-MM-dd and ignores any time part after it.
     * Formatting it back leaves the date alone. Text that can't be parsed, or null, lands in the
     * catch and the method returns null.
     */
    public String parseTodaysDate(String tm) {
        String newstring = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = sdf.parse(tm);
            newstring = sdf.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newstring;

    }

    /**
     * Walks every group and child and builds a CSDOR sales record from the stored row plus the
     * edited text. A record is inserted only when it passes the change test. The return value is
     * the sum of the insert results.
     */
    private long updateorderdata() {
        long b = 0;
        for (int j = 0; j < adapter.getGroupCount(); j++) {
            for (int i = 0; i < adapter.getChildrenCount(j); i++) {
                // Binding a fresh view seeds the map entries of rows never scrolled into view.
                // Without it, temp and temp2 would be null for those rows.
                View v = adapter.getChildView(j, i, false, null, orderdeatils_list);
                EditText qty1 = (EditText) v.findViewById(R.id.col3);
                SMSalesMaster ca = adapter.getChild(j, i);
                String temp = qtyValue.get(j + ":" + i);
                String temp2 = cldValue.get(j + ":" + i);
                SMSalesMaster sm = new SMSalesMaster();
                sm.setUserId(userId);
                sm.setStorecode(storecode);
                // The row's own date is kept, and responseDate is used only when that date is null
                // or empty.
                if (ca.date != null && !ca.date.isEmpty())
                    sm.setDate(ca.date);
                else
                    sm.setDate(responseDate);
                sm.setTicketNo(txtOrderno.getText().toString().trim());
                sm.setSalesType("CSDOR");
                sm.setBasepackcode(ca.basepackcode);
                sm.setPkd(ca.pkd);
                sm.setMrp(ca.mrp);
                sm.setStatus(1);
                sm.setSync(0);
                sm.setFamily(ca.family);
                sm.setType(ca.type);
                sm.setDescription(ca.description);
                sm.setBilldate(txtdate.getText().toString());
                sm.setAttr1(ca.attr1);
                sm.setAttr19(baseForm.selectedTask);
                sm.setAttr20(taskId);
                // A row is saved when its quantity or cld text differs from the stored row,
                // quantity is non-empty, quantity is not "0" unless cld is non-empty, and cld is
                // not "0". With stored qty 5 and cld "2", entering 7 and "2" saves qty 7; 7 and
                // "0" saves nothing.
                if ((!temp.equalsIgnoreCase(String.valueOf(ca.qty)) || !temp2.equalsIgnoreCase(String.valueOf(ca.attr2))) && (!temp.isEmpty() && (!temp.equalsIgnoreCase("0") || !temp2.isEmpty()) && !temp2.equalsIgnoreCase("0"))) {
                    sm.setQty(Integer.parseInt(temp));
                    sm.setAttr2(temp2);
                    b += pdbh.insertSalesMaster(sm);
                }

            }
        }
        return b;

    }

    /**
     * Keeps cldValue in step with a cld field; only afterTextChanged does any work.
     */
    private class myEditTextWatcher2 implements TextWatcher {

        /**
         * The field this watcher was attached to. Its position tag is read on every change, so the
         * key follows view recycling.
         */
        EditText et2;

        public myEditTextWatcher2(View et) {
            this.et2 = (EditText) et;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // This records cld text under the row position so that the value survives view
            // recycling and is available when saving.
            cldValue.put(et2.getTag().toString(), editable.toString());
        }


    }

    /**
     * Keeps qtyValue in step with a quantity field; only afterTextChanged does any work.
     */
    private class myEditTextWatcher implements TextWatcher {

        /**
         * The field this watcher was attached to. Its position tag is read on every change, so the
         * key follows view recycling.
         */
        EditText et1;

        public myEditTextWatcher(View et) {
            this.et1 = (EditText) et;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // This records quantity text under the row position so that the value survives view
            // recycling and is available when saving.
            qtyValue.put(et1.getTag().toString(), editable.toString());
        }


    }
}
