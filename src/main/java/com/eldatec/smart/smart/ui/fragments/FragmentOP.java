/*
 * Shows a summary of sales items in one of two modes picked by the "OPListType" argument: "1"
 * gives an expandable list grouped by family, and any other value gives a flat RecyclerView. Both
 * modes read lstSummary, and the expandable mode also reads expandableListTitle, as they stand
 * when onCreateView runs; nothing in this class adds items to them. onCreateView sets things up in
 * a fixed order: look up the views, resolve the project id, apply colours from StyleInitializer,
 * then attach the listener. When the sales-question setting is on, the add button first checks the
 * mandatory questions on the SMSalesOrderSummaryScreen that baseForm's screen manager holds; if
 * they pass, it opens the order details. _btnAddEdit is static, so every instance shares it.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.screens.SMSalesOrderSummaryScreen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentOP extends Fragment implements View.OnClickListener {

    private static final String TAG = "FragmentOP";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Static, so the last view that was created overwrites it for every instance; onDestroyView
     * clears it only when it still points at this fragment's own button.
     */
    public static ImageButton _btnAddEdit;
    private RecyclerView _rv;
    /**
     * "1" selects the expandable list. onCreate replaces this default only when an arguments
     * bundle is present.
     */
    private String listType = "1";

    private ExpandableListView _expandableListView;

    private TextView _txtTypeHeader;

    private StyleInitializer styles;
    private BaseForm baseForm;


    // Data Members
    public List<SMSalesMaster> expandableListTitle;
    /**
     * Maps a family to its items; setupExpandableListView rebuilds it from lstSummary each time it
     * runs.
     */
    public HashMap<String, List<SMSalesMaster>> expandableListDetail;

    private RecyclerView.LayoutManager mLayoutManager;

    private RVAdapter rvAdapter;
    private PlexiceDBHelper pdbh;

    private String typeHeader = "";
    public int cp_count = 0;
    /**
     * The single source for both list modes; the RecyclerView adapter holds this same list object,
     * not a copy.
     */
    public ArrayList<SMSalesMaster> lstSummary = new ArrayList<>();
    String projectId = "";
    /**
     * When true, the add button validates mandatory questions before it opens the order details.
     */
    private boolean isSalesQuestion = false;


    /**
     * With this constructor baseForm stays null, so onClick does nothing and initVals cannot fall
     * back to baseForm's project info.
     */
    public FragmentOP() {
    }

    public FragmentOP(BaseForm baseForm) {
        this.baseForm = baseForm;
    }

    @Override
    public void onDestroyView() {
        // Another instance may have replaced the static button since then; checking identity keeps
        // this teardown from nulling a newer fragment's button.
        View rootView = getView();
        if (rootView != null && _btnAddEdit != null && _btnAddEdit == rootView.findViewById(R.id.btn_add_edit)) {
            _btnAddEdit = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listType = getArguments().getString("OPListType");
            typeHeader = getArguments().getString("type_header");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_opening_order, container, false);
        // initViews must come first because the later steps use _btnAddEdit and the lists;
        // styleScreen must come before applyStylestoButton because it sets styles.
        initViews(rootView);
        initVals();
        styleScreen(rootView);
        applyStylestoButton();
        initListeners();

        if (listType.equalsIgnoreCase("1")) {
            setupExpandableListView();
        } else {
            setupRecyclerView();
        }

        // Header is every word of the type header except the last one, joined without spaces
        String header = "";
        // Example: "Sales Order Form" splits into three words, the first two join as "SalesOrder",
        // and the header reads "SALESORDER SUMMARY"; a one-word header leaves header empty, giving
        // " SUMMARY".
        if (!typeHeader.equalsIgnoreCase("") && !typeHeader.equalsIgnoreCase("null") && !typeHeader.equalsIgnoreCase(null)) {
            String[] split = typeHeader.split(" ");
            for (int i = 0; i < split.length - 1; i++) {
                header += split[i];
            }
            _txtTypeHeader.setText(header.toUpperCase() + " SUMMARY");
        } else
            _txtTypeHeader.setText("SUMMARY");
        return rootView;
    }

    private void initVals() {


        // Keeps a helper that is already set, otherwise uses the app-wide one.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        // Resolution order is this field, then AppData's selected project, then baseForm's project
        // info, which is also written back to AppData; if none is available projectId stays "".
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
        // The type-master lookup defaults to "No", so only a stored "Yes" (any case) turns
        // validation on.
        isSalesQuestion = pdbh.gettypemasterstring(projectId, "SalesQuestion", "No").equalsIgnoreCase("Yes");

    }

    /**
     * The style value must be a colour string that Color.parseColor accepts, such as "#RRGGBB", or
     * parsing throws.
     */
    private void styleScreen(View rootView) {
        styles = StyleInitializer.getInstance(getActivity());
        String backgroundColor = styles.getStyles().get("BackgroundColor");
        rootView.setBackgroundColor(Color.parseColor(backgroundColor.trim()));
    }

    /**
     * Builds the button background from the style colours: pressed uses the tertiary colour,
     * enabled uses the primary colour with rounded corners, and disabled uses light grey.
     */
    private void applyStylestoButton() {
        String buttonRadius = "4";
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        // GradientDrawable takes the radius in pixels, so this is 4 px whatever the screen
        // density.
        shape.setCornerRadius(Float.parseFloat(buttonRadius));

        ColorDrawable shape2 = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable shape3 = new ColorDrawable(Color.parseColor("#C6C6C6"));

        // A StateListDrawable uses the first state that matches; a pressed button is also enabled,
        // so the pressed entry must come before the enabled one.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape2);
        states.addState(new int[]{android.R.attr.state_enabled}, shape);
        states.addState(new int[]{-android.R.attr.state_enabled}, shape3);
        // Icon tint takes the opposite colours to the background (primary when pressed, tertiary
        // otherwise) so the icon stands out; the empty state set is last because it matches every
        // state.
        ColorStateList color = new ColorStateList(
                new int[][]{

                        new int[]{-android.R.attr.state_enabled},//disabled
                        new int[]{android.R.attr.state_pressed},  //pressed
                        new int[]{}  //default
                },
                new int[]{
                        Color.parseColor("#A2A2A2"),
                        Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                        Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
                }
        );
        _btnAddEdit.setBackground(states);
        _btnAddEdit.setImageTintList(color);

    }


    private void initViews(View rootView) {

        _txtTypeHeader = (TextView) rootView.findViewById(R.id.typeHeader);
        _btnAddEdit = (ImageButton) rootView.findViewById(R.id.btn_add_edit) ;

        _rv = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        _rv.setHasFixedSize(true);

        _expandableListView = (ExpandableListView) rootView.findViewById(R.id.expandableListView);
    }

    public void initListeners() {
        _btnAddEdit.setOnClickListener(this);
    }

    /**
     * Shows the expandable list and hides the RecyclerView, then builds expandableListDetail from
     * runs of consecutive items that share a family.
     */
    private void setupExpandableListView() {
        _rv.setVisibility(View.GONE);
        _expandableListView.setVisibility(View.VISIBLE);

        String category = "";
        List<SMSalesMaster> lstTemp = new ArrayList<>();
        int counter = 0;
        expandableListDetail = new HashMap<>();

        // Group consecutive items of the summary by family
        for (SMSalesMaster obj : lstSummary) {

            if (category.length() <= 0) {
                category = obj.family;
            }

            // Only neighbouring items join a group; for families A, A, B, A the trace stores
            // A=[1,2], then B=[3], then A=[4], which replaces the first A run. Correct groups
            // therefore need lstSummary ordered by family.
            if (obj.family.equalsIgnoreCase(category)) {
                lstTemp.add(obj);
            } else {
                expandableListDetail.put(category, lstTemp);
                category = obj.family;
                lstTemp = new ArrayList<>();
                lstTemp.add(obj);
            }
            // The last run has no later family change to store it, so it is stored once counter
            // reaches the list size; an empty lstSummary leaves the map empty.
            counter++;
            if (lstSummary.size() == counter) {
                expandableListDetail.put(category, lstTemp);
            }
        }
        _expandableListView.setAdapter(new CustomExpandableListAdapter(getActivity(), expandableListTitle, expandableListDetail));
    }


    /**
     * Flat mode: shows the RecyclerView over lstSummary and hides the expandable list.
     */
    private void setupRecyclerView() {
        _rv.setVisibility(View.VISIBLE);
        _expandableListView.setVisibility(View.GONE);

        mLayoutManager = new LinearLayoutManager(getActivity());
        _rv.setLayoutManager(mLayoutManager);
        rvAdapter = new RVAdapter(lstSummary);
        _rv.setAdapter(rvAdapter);
        rvAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_edit:
                // Without baseForm there is no screen manager to reach, so the click is ignored.
                if (baseForm == null) {
                    break;
                }
                // The screen manager's current fragment must be a SMSalesOrderSummaryScreen, or
                // this cast throws ClassCastException.
                SMSalesOrderSummaryScreen fragment = (SMSalesOrderSummaryScreen) baseForm.smScreenManager.fragment;
                if (fragment != null) {

                    if (isSalesQuestion) {
                        boolean isValidaton = true;

                        // The loop visits every question rather than stopping at the first
                        // failure, so each failing mandatory item gets its errorMessage set.
                        for (SMQuestion item : fragment.lstQuestions) {

                            // Mandatory means "1". A Signature needs snapData; any other response
                            // type needs a non-empty actualResponse.
                            if (item.mandatory.equalsIgnoreCase("1")) {
                                if (item.responsetype.equalsIgnoreCase("Signature")) {
                                    if (item.snapData == null) {
                                        isValidaton = false;
                                        item.errorMessage = "Compulsory field!";
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(item.actualResponse) && !item.actualResponse.equalsIgnoreCase("")) {

                                    } else {
                                        isValidaton = false;
                                        item.errorMessage = "Compulsory field!";
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(item.actualResponse) && !item.actualResponse.equalsIgnoreCase("")) {
                                }
                            }

                        }

                        // Both dialog buttons only dismiss it, and the order details are not
                        // opened; setCancelable(false) stops back or outside taps from closing it.
                        if (!isValidaton) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle("Alert !");
                            builder.setMessage("Please enter all mandatory data before Add!")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    })
                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.setCancelable(false);
                            alert.show();

                        } else {
                            // Every mandatory question has an answer, so the order details open.
                            fragment.createOrderDetailsFragment();
                        }

                    } else {
                        fragment.createOrderDetailsFragment();
                    }


                }
                break;
        }
    }

    /**
     * Groups come from expandableListTitle, and each group's children are looked up in
     * expandableListDetail by that group's family.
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
            // Child position indexes the family's list in expandableListDetail, not lstSummary.
            return this.expandableListDetail.get(this.expandableListTitle.get(listPosition).family).get(expandedListPosition);
        }

        @Override
        public long getChildId(int listPosition, int expandedListPosition) {
            // Ids are plain positions, which is why hasStableIds returns false.
            return expandedListPosition;
        }

        @Override
        public View getChildView(int listPosition, final int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final SMSalesMaster expandedListObj = getChild(listPosition, expandedListPosition);
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.list_exp_item, null);
            }
            TextView col1 = (TextView) convertView.findViewById(R.id.col1);
            TextView col2 = (TextView) convertView.findViewById(R.id.col2);
            TextView col3 = (TextView) convertView.findViewById(R.id.col3);
            // Example: description "Cola" and pkd "12" show as "Cola (12)".
            col1.setText(expandedListObj.description + " (" + expandedListObj.pkd + ")");

            // Each child row counts as one item in col2, and in col3 shows "1" only when qty is
            // above zero; these match the group's total and counted figures.
            col2.setText("1");

            col3.setText(expandedListObj.qty <= 0 ? "0" : "1");
            return convertView;
        }

        @Override
        public int getChildrenCount(int listPosition) {
            return this.expandableListDetail.get(this.expandableListTitle.get(listPosition).family).size();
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

        @Override
        public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            SMSalesMaster listTitleObj = getGroup(listPosition);

            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.list_exp_group, null);
            }

            TextView col1 = (TextView) convertView.findViewById(R.id.col1);
            TextView col2 = (TextView) convertView.findViewById(R.id.col2);
            TextView col3 = (TextView) convertView.findViewById(R.id.col3);

            col1.setTypeface(null, Typeface.BOLD);
            col1.setText(listTitleObj.family);

            col2.setTypeface(null, Typeface.BOLD);
            // The group's total comes from the title object itself, not from its children.
            col2.setText(String.valueOf(listTitleObj.total));

            int counter = 0;

            // Count the items of this family that have a positive quantity
            for (SMSalesMaster obj : lstSummary) {
                // The count scans all of lstSummary each time a group view is drawn and matches
                // family ignoring case, so it includes items whose run a later run replaced in the
                // map. Example: qty 5, 0, 2 in one family shows 2.
                if (obj.family.equalsIgnoreCase(listTitleObj.family)) {
                    if (obj.qty > 0) {
                        counter++;
                    }
                }
            }

            col3.setTypeface(null, Typeface.BOLD);
            col3.setText(String.valueOf(counter));

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are positions, so they change whenever the data changes.
            return false;
        }

        @Override
        public boolean isChildSelectable(int listPosition, int expandedListPosition) {
            return true;
        }
    }


    /**
     * Flat-list adapter: each row shows family and type, and the other two columns are blanked.
     */
    private class RVAdapter extends RecyclerView.Adapter<RVAdapter.MyViewHolder> {

        private List<SMSalesMaster> lstSales;

        public RVAdapter(List<SMSalesMaster> lstSales) {
            this.lstSales = lstSales;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_op, parent, false);

            MyViewHolder MyViewHolder = new MyViewHolder(itemView);

            return MyViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            SMSalesMaster obj = getItem(position);

            holder._txt1.setText(obj.family);
            holder._txt2.setText(obj.type);
            // Rows are recycled, so setting these to empty clears any text left from earlier binds
            // or the layout.
            holder._txt3.setText("");
            holder._txt4.setText("");

        }

        public SMSalesMaster getItem(int position) {
            return lstSales.get(position);
        }

        @Override
        public int getItemCount() {
            return lstSales.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView _txt1, _txt2, _txt3, _txt4;

            public MyViewHolder(View itemView) {
                super(itemView);

                // Maps the row_op views in order: txt_cat shows family, txt1 shows type, and txt2
                // and txt3 are blanked.
                _txt1 = (TextView) itemView.findViewById(R.id.txt_cat);
                _txt2 = (TextView) itemView.findViewById(R.id.txt1);
                _txt3 = (TextView) itemView.findViewById(R.id.txt2);
                _txt4 = (TextView) itemView.findViewById(R.id.txt3);

            }
        }
    }
}
