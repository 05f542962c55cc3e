/*
 * Shows one dashboard section of type "Type3": two summary tiles, a header label and a grid of
 * icon items, all read from the per-project table "APPDASHBOARD_" plus the project id.
 * onCreateView inflates the layout, binds the views, sets the background and reads the user id and
 * name from Realm. Then onViewCreated calls initValues, which resolves the shared database helper
 * and the project id from AppData and runs three queries. It fills each area from the rows, or
 * hides the area when there are none. Colours come from attribute strings of "key:#colour" pairs
 * joined by "|", parsed by getValues here and by a separate parser in the grid's view holder.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.AppDashboardHelper;
import com.eldatec.smart.smart.data.model.AppDashboard;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SMDashboardType3Fragment extends Fragment {

    private MaterialCardView card_main;
    private ConstraintLayout cl_tile1, cl_tile2, inmonthsales3, cl_main;
    private RecyclerView rv_leaderboard;
    /**
     * Set from getActivity() in onCreateView; initValues uses its application context when it has
     * to create the database helper.
     */
    private Context mCtx;
    private PlexiceDBHelper db;
    /**
     * Filled by getRealmObjects from the Realm rows with Id 1; they keep their old values, null on
     * first load, if that lookup throws.
     */
    private String mUserName, mUserAccountId;
    private AppCompatImageView iv_icon1, iv_icon2;
    private AppCompatTextView txt_value1, txt_value2, txt_label1, txt_label2, tvSalesHeader;
    private StyleInitializer styles;
    private LinearLayout ll_one;
    /**
     * May arrive empty or null; initValues then fills it from AppData.selectedProjectId or from
     * baseForm's project info before it builds the table name.
     */
    private String projectId;
    private BaseForm baseForm;


    /**
     * Holds the arguments in fields only, not in the arguments Bundle, so they survive only as
     * long as this instance does.
     */
    public SMDashboardType3Fragment(BaseForm baseForm, Screen scrn, String projectId) {
        this.projectId = projectId;
        this.baseForm = baseForm;
        this.scrn = scrn;
    }

    public static SMDashboardType3Fragment newInstance(BaseForm baseForm, Screen scrn, String projectId) {
        Bundle args = new Bundle();
        SMDashboardType3Fragment fragment = new SMDashboardType3Fragment(baseForm, scrn, projectId);
        // The Bundle is empty, so a fragment the framework rebuilds from its arguments gets none
        // of baseForm, scrn or projectId back.
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Used when the framework recreates the fragment; every field is then null, and initValues
     * relies on AppData for the project id and database helper.
     */
    public SMDashboardType3Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smdashboard_type3, container, false);
        mCtx = getActivity();
        // initViews must run before styleScreen and initValues, because both of those write into
        // the view fields it assigns.
        initViews(view);
        styleScreen(view);
        getRealmObjects();
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the inflated view, so every view field found by
        // initViews is ready to be filled.
        initValues();
    }

    private void initViews(View view) {
        card_main = view.findViewById(R.id.card_main);
        cl_main = view.findViewById(R.id.cl_main);
        cl_tile1 = view.findViewById(R.id.cl_tile1);
        cl_tile2 = view.findViewById(R.id.cl_tile2);
        inmonthsales3 = view.findViewById(R.id.inmonthsales3);
        rv_leaderboard = view.findViewById(R.id.rv_leaderboard);
        iv_icon1 = view.findViewById(R.id.iv_icon1);
        iv_icon2 = view.findViewById(R.id.iv_icon2);
        tvSalesHeader = view.findViewById(R.id.tvSalesHeader);
        txt_value1 = view.findViewById(R.id.txt_value1);
        txt_value2 = view.findViewById(R.id.txt_value2);
        txt_label1 = view.findViewById(R.id.txt_label1);
        txt_label2 = view.findViewById(R.id.txt_label2);
        ll_one = view.findViewById(R.id.ll_one);

    }

    /**
     * Reads the user id and username from the Realm rows whose Id is 1 inside one transaction. Any
     * exception, such as a null result from findFirst when a row is absent, is caught silently and
     * leaves mUserAccountId and mUserName unchanged.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel model = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    // String.valueOf turns the numeric user id into text; for example, an id of 42
                    // gives "42".
                    mUserAccountId = String.valueOf(model.getUserId());
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {
        } finally {
            // Closing in finally releases the Realm instance opened by getDefaultInstance whether
            // the transaction succeeded or threw.
            if (realm != null) realm.close();
        }
    }

    /**
     * Set only by the three-argument constructor; it stays null when the no-argument constructor
     * is used.
     */
    private Screen scrn;

    /**
     * Parses the style entry "BackgroundColor" after trimming it, then applies it to the root
     * view. Color.parseColor throws for text it cannot read, so the entry must be a valid colour
     * string.
     */
    private void styleScreen(View v) {
        styles = StyleInitializer.getInstance(getActivity());
        String bcolor = styles.getStyles().get("BackgroundColor");
        int bc = Color.parseColor(bcolor.trim());
        v.setBackgroundColor(bc);
        // This second call replaces the colour set just above, so the view ends with the pale_gray
        // resource colour.
        v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pale_gray));
    }

    private void initValues() {

        // Reuses the helper shared through AppData. If neither this field nor AppData has one, it
        // creates a helper from the application context and stores it in AppData, so later callers
        // share the same instance.
        if (db == null)
            db = AppData.getInstance().dbHelper;
        if (db == null || AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
            db = AppData.getInstance().dbHelper;
        }
        // The project id is resolved only when none was passed in. AppData's selected id is
        // preferred. Failing that, baseForm's project id is used and also written back to AppData.
        // If every source is empty, projectId keeps its value, and a null becomes the text "null"
        // in the table name below.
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

        // All three queries read the same table and differ only in controltype. CAST(sortorder as
        // Integer) sorts numerically, so "2" comes before "10", where text ordering would put "10"
        // first.
        List<AppDashboard> listLabel = AppDashboardHelper.getDashboardData(db, "APPDASHBOARD_" + projectId, " WHERE sectiontype='Type3' AND controltype='Label'  ORDER BY CAST(sortorder as Integer)");
        List<AppDashboard> listTiles = AppDashboardHelper.getDashboardData(db, "APPDASHBOARD_" + projectId, " WHERE sectiontype='Type3' AND controltype='Tiles'  ORDER BY CAST(sortorder as Integer)");
        List<AppDashboard> listIcon = AppDashboardHelper.getDashboardData(db, "APPDASHBOARD_" + projectId, " WHERE sectiontype='Type3' AND controltype='IconLabel'  ORDER BY CAST(sortorder as Integer)");

        // Only the first two tile rows are shown. The second slot is filled whenever there are
        // at least two rows; otherwise it is hidden.
        if (listTiles != null && listTiles.size() >= 1) {
            if (listTiles.size() >= 1) {
                if (!TextUtils.isEmpty(listTiles.get(0).icons)) {
                    if (listTiles.get(0).iconType.equalsIgnoreCase("asset")) {
                        // getIdentifier looks up a drawable by its resource name and returns 0
                        // when no drawable has that name.
                        int imgId = getContext().getResources().getIdentifier(listTiles.get(0).icons, "drawable", getContext().getPackageName());
                        iv_icon1.setImageResource(imgId);
                    } else if (listTiles.get(0).iconType.equalsIgnoreCase("blob")) {
                        // The icon name is appended directly to the photo folder path; no
                        // separator is added between them.
                        Uri imgUri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos() + listTiles.get(0).icons));
                        iv_icon1.setImageURI(imgUri);
                    } else {
                        // An iconType other than "asset" or "blob" (compared ignoring case) hides
                        // the icon but still shows the tile's text.
                        iv_icon1.setVisibility(View.GONE);
                    }
                } else {
                    iv_icon1.setVisibility(View.GONE);
                }
                // Example: labelcolor "lbltxt:#FF0000" has no pipe, so getValues returns
                // "#FF0000"; a labelcolor such as "cellbg:#EEEEEE" has no lbltxt key and yields
                // the default "#000000".
                txt_label1.setTextColor(Color.parseColor(getValues(listTiles.get(0).labelcolor, "lbltxt")));
                txt_value1.setTextColor(Color.parseColor(getValues(listTiles.get(0).valuecolor, "valtxt")));
                txt_label1.setText(listTiles.get(0).label);
                txt_value1.setText(listTiles.get(0).val);
                // The tile background comes from the row's bannercolor under the cellbg key, and
                // white is used when that key is absent.
                cl_tile1.setBackgroundColor(Color.parseColor(getValues(listTiles.get(0).bannercolor, "cellbg")));
            } else {
                cl_tile1.setVisibility(View.GONE);
            }
            if (listTiles.size() >= 2) {
                if (!TextUtils.isEmpty(listTiles.get(1).icons)) {
                    if (listTiles.get(1).iconType.equalsIgnoreCase("asset")) {
                        int imgId = getContext().getResources().getIdentifier(listTiles.get(1).icons, "drawable", getContext().getPackageName());
                        iv_icon2.setImageResource(imgId);
                    } else if (listTiles.get(1).iconType.equalsIgnoreCase("blob")) {
                        Uri imgUri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos() + listTiles.get(1).icons));
                        iv_icon2.setImageURI(imgUri);
                    } else {
                        iv_icon2.setVisibility(View.GONE);
                    }
                } else {
                    iv_icon2.setVisibility(View.GONE);
                }
                txt_label2.setTextColor(Color.parseColor(getValues(listTiles.get(1).labelcolor, "lbltxt")));
                txt_value2.setTextColor(Color.parseColor(getValues(listTiles.get(1).valuecolor, "valtxt")));
                txt_label2.setText(listTiles.get(1).label);
                txt_value2.setText(listTiles.get(1).val);
                cl_tile2.setBackgroundColor(Color.parseColor(getValues(listTiles.get(1).bannercolor, "cellbg")));
            } else {
                cl_tile2.setVisibility(View.GONE);
            }
        } else {
            cl_tile1.setVisibility(View.GONE);
            cl_tile2.setVisibility(View.GONE);
        }
        if (listLabel != null && !listLabel.isEmpty()) {
            // Only the first Label row is used; its labelcolor provides both the background (lblbg
            // key) and the text colour (lbltxt key).
            tvSalesHeader.setText(listLabel.get(0).label);
            tvSalesHeader.setBackgroundColor(Color.parseColor(getValues(listLabel.get(0).labelcolor, "lblbg")));
            tvSalesHeader.setTextColor(Color.parseColor(getValues(listLabel.get(0).labelcolor, "lbltxt")));
            tvSalesHeader.setText(listLabel.get(0).label);
        } else {
            ll_one.setVisibility(View.GONE);
        }

        if (listIcon != null && !listIcon.isEmpty()) {
            // Example: a labelcolor of "lbltxt:#000000|lblbg:#EEEEEE" has no lblfc key. The first
            // segment fills the pipe-form default "#0c8f46", and the second segment leaves it in
            // place, so the background becomes "#0c8f46".
            inmonthsales3.setBackgroundColor(Color.parseColor(getValues(listIcon.get(0).labelcolor, "lblfc")));
            Type3GridViewAdapter adapter = new Type3GridViewAdapter(this);
            // Four columns with 4-pixel gaps between cells and none at the outer edges; the
            // offsets are worked out in GridSpacingItemDecoration.
            rv_leaderboard.addItemDecoration(new GridSpacingItemDecoration(4, 4, false));
            rv_leaderboard.setAdapter(adapter);
            // setList replaces the adapter's list with listIcon and calls notifyDataSetChanged, so
            // the grid binds one cell per IconLabel row in sortorder.
            adapter.setList(listIcon);
        } else {
            rv_leaderboard.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the colour for one key (type) from an attribute string, or a default for that key.
     * Example with the pipe form: "lblbg:#EEEEEE|lbltxt:#333333" asked for "lbltxt". The first
     * segment does not match while color is empty, so color becomes "#000000". The second segment
     * matches and overwrites it with "#333333", which is returned.
     */
    private String getValues(String itemAttribute, String type) {
        String color = "#000000";
        boolean isPipePresent = itemAttribute.contains("|");
        // In the pipe form, color starts empty and every segment is examined. A matching key
        // overwrites color. A non-matching key fills in the default only while color is still
        // empty. A segment without a colon also fills in the default only while color is still empty.
        if (isPipePresent) {
            color = "";
            // Empty strings left at the end by String.split are dropped, so "lbltxt:#333333|"
            // gives a single segment.
            String[] splitColor = itemAttribute.split("\\|");
            for (String s : splitColor) {
                if (s.contains(":")) {
                    // Removing spaces lets "lbl txt : #FF0000" be read as key "lbltxt" with value
                    // "#FF0000".
                    String[] invalues = s.replaceAll(" ", "").split("\\:");
                    // The key is compared ignoring case, and so is the switch below, so
                    // "LBLTXT:#000000" sets the colour too.
                    if (invalues[0].equalsIgnoreCase(type)) {
                        switch (invalues[0].toLowerCase()) {
                            case "lblfc":
                                color = invalues[1];
                                break;
                            case "cellbg":
                                color = invalues[1];
                                break;
                            case "bannerbg":
                                color = invalues[1];
                                break;
                            case "progressufc":
                                color = invalues[1];
                                break;
                            case "progressfc":
                                color = invalues[1];
                                break;
                            case "lblbg":
                                color = invalues[1];
                                break;
                            case "lbltxt":
                                color = invalues[1];
                                break;
                            case "valtxt":
                                color = invalues[1];
                                break;
                            case "barchartfc":
                                color = invalues[1];
                                break;
                            default:
                                break;
                        }
                    } else if (TextUtils.isEmpty(color)) {
                        switch (type) {
                            case "lblfc":
                                color = "#0c8f46";
                                break;
                            case "cellbg":
                            case "bannerbg":
                            case "progressufc":
                                color = "#FFFFFF";
                                break;
                            case "progressfc":
                            case "barchartfc":
                            case "lbltxt":
                            case "valtxt":
                                color = "#000000";
                                break;
                            case "lblbg":
                                color = "#FFFFFF";
                                break;
                            default:
                                break;
                        }
                    }
                } else if (TextUtils.isEmpty(color)) {
                    switch (type) {
                        case "lblfc":
                        case "cellbg":
                        case "bannerbg":
                        case "progressufc":
                            color = "#FFFFFF";
                            break;
                        case "progressfc":
                        case "barchartfc":
                        case "lbltxt":
                        case "valtxt":
                            color = "#000000";
                            break;
                        case "lblbg":
                            color = "#FFFFFF";
                            break;
                        default:
                            break;
                    }
                }
            }
        } else if (itemAttribute.contains(":")) {
            // Unlike the pipe form, spaces are kept and the switch compares the key
            // case-sensitively. So "LBLTXT:#FF0000" passes the equalsIgnoreCase test, matches no
            // case, and falls through to the default below.
            String[] values = itemAttribute.split("\\:");
            if (values[0].equalsIgnoreCase(type)) {
                switch (values[0]) {
                    case "lblfc":
                        return values[1];
                    case "cellbg":
                        return values[1];
                    case "bannerbg":
                        return values[1];
                    case "progressufc":
                        return values[1];
                    case "progressfc":
                        return values[1];
                    case "lblbg":
                        return values[1];
                    case "lbltxt":
                        return values[1];
                    case "valtxt":
                        return values[1];
                    case "barchartfc":
                        return values[1];
                    default:
                        break;
                }
            }
            // Calling again with an empty string reaches the final branch. For example,
            // "cellbg:#123456" asked for "lbltxt" returns "#000000".
            color = getValues("", type);
        } else {
            // Defaults for a string with neither "|" nor ":". An unknown type gives an empty
            // string rather than a colour.
            switch (type) {
                case "lblfc":
                case "cellbg":
                case "bannerbg":
                case "progressufc":
                case "lblbg":
                    color = "#FFFFFF";
                    break;
                case "progressfc":
                case "barchartfc":
                case "lbltxt":
                case "valtxt":
                    color = "#000000";
                    break;
                default:
                    color = "";
                    break;
            }
        }
        return color;
    }

    /**
     * Splits a fixed spacing across the columns of a grid, so every cell gets the same total
     * horizontal offset and every gap between neighbours equals spacing.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Column index within its row; for example, with spanCount 4, position 6 is column 2
            // of the second row.
            int column = position % spanCount;
            if (includeEdge) {
                // With edges included and spacing 4 over 4 columns, column 0 gets left 4 and right
                // 1, and column 3 gets left 1 and right 4. Each neighbouring pair adds up to 4,
                // and only the first row gets a top margin.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges, spacing 4 over 4 columns gives column 0 left 0 and right 3,
                // column 1 left 1 and right 2, and column 3 left 3 and right 0. Each inner gap is
                // 3+1=4 and the outer edges get nothing. Rows after the first get a top gap.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }


    /**
     * Binds each AppDashboard row to one grid cell, laid out by item_dashboard_type3.
     */
    private static class Type3GridViewAdapter extends RecyclerView.Adapter<Type3GridViewAdapter.MyViewHolder> {

        List<AppDashboard> list = new ArrayList<>();
        /**
         * A WeakReference does not keep the fragment from being garbage-collected; get() returns
         * null once it has been collected, or always when the no-argument constructor was used.
         */
        WeakReference<SMDashboardType3Fragment> reference;

    public Type3GridViewAdapter() {
    }

        public Type3GridViewAdapter(SMDashboardType3Fragment reference) {
        this.reference = new WeakReference<>(reference);
    }

        /**
         * Stores the given list reference and redraws every item; a null list shows an empty grid
         * because getItemCount returns 0.
         */
        public void setList(List<AppDashboard> list) {
        this.list = list;
        notifyDataSetChanged();
    }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_type3, parent, false);
            return new MyViewHolder(item);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.bindViews(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView txt_header, txt_footer;
            AppCompatImageView iv_icon_type3;
            /**
             * Colours parsed from the row's attribute strings; a holder reused for another row
             * starts from what its previous bind left here.
             */
            String labelBgColor = "#FFFFFF", labelTextColor = "#000000", valueTextColor = "#000000", bannerColor = "#FFFFFF";

            public MyViewHolder(@NonNull View item) {
                super(item);
                txt_header = item.findViewById(R.id.txt_header);
                txt_footer = item.findViewById(R.id.txt_footer);
                iv_icon_type3 = item.findViewById(R.id.iv_icon_type3);
            }

            /**
             * Shows the row's val in the header and its label in the footer. The header colours
             * must be parsed from labelcolor before they are applied, and the footer colour from
             * valuecolor afterwards. Example: labelcolor "lblbg:#EEEEEE|lbltxt:#333333" and
             * valuecolor "valtxt:#0000FF" give a #EEEEEE header with #333333 text and #0000FF
             * footer text.
             */
            public void bindViews(AppDashboard appDashboard) {

                SMDashboardType3Fragment reference = Type3GridViewAdapter.this.reference.get();


                getValues(appDashboard.labelcolor);
                txt_header.setBackgroundColor(Color.parseColor(labelBgColor));
                txt_header.setTextColor(Color.parseColor(labelTextColor));
                txt_header.setText(appDashboard.val);

                // A valuecolor with no colon resets all four fields to their defaults, but the
                // header colours have already been applied above, so only the footer is affected.
                getValues(appDashboard.valuecolor);
                txt_footer.setTextColor(Color.parseColor(valueTextColor));
                txt_footer.setText(appDashboard.label);

                if (!TextUtils.isEmpty(appDashboard.icons)) {
                    // Made visible first because this holder may have been hidden when it was
                    // bound to an earlier row without an icon.
                    iv_icon_type3.setVisibility(View.VISIBLE);
                    if (appDashboard.iconType.equalsIgnoreCase("asset")) {
                        int imgId = itemView.getContext().getResources().getIdentifier(appDashboard.icons, "drawable", itemView.getContext().getPackageName());
                        iv_icon_type3.setImageResource(imgId);
                    } else if (appDashboard.iconType.equalsIgnoreCase("blob")) {
                        Uri imgUri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos() + appDashboard.icons));
                        iv_icon_type3.setImageURI(imgUri);
                    } else {
                        // INVISIBLE rather than GONE keeps the icon's space, so cells with and
                        // without icons keep the same layout.
                        iv_icon_type3.setVisibility(View.INVISIBLE);
                    }
                } else {
                    iv_icon_type3.setVisibility(View.INVISIBLE);
                }
            }

            /**
             * Writes the holder's color fields from one attribute string. Unlike the fragment's
             * getValues, keys here match case-sensitively and spaces are kept. A key absent from
             * the string leaves its field as an earlier bind of this recycled holder set it, or
             * its default on a first bind. lblfc and lblbg both write labelBgColor, and the later segment
             * wins.
             */
            private void getValues(String itemAttribute) {
                boolean isPipePresent = itemAttribute.contains("|");
                if (isPipePresent) {
                    String[] splitColor = itemAttribute.split("\\|");

                    for (String s : splitColor) {
                        // Keys that are read but not stored here (cellbg, barchartfc, progressufc,
                        // progressfc) and unknown keys leave all fields unchanged.
                        if (s.contains(":")) {
                            String[] invalues = s.split("\\:");
                            switch (invalues[0]) {
                                case "lblfc":
                                    labelBgColor = invalues[1];
                                    break;
                                case "cellbg":
                                case "barchartfc":
                                    break;
                                case "bannerbg":
                                    bannerColor = invalues[1];
                                    break;
                                case "progressufc":
                                    break;
                                case "progressfc":
                                    break;
                                case "lblbg":
                                    labelBgColor = invalues[1];
                                    break;
                                case "lbltxt":
                                    labelTextColor = invalues[1];
                                    break;
                                case "valtxt":
                                    valueTextColor = invalues[1];
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // A segment without a colon resets all four fields, undoing earlier
                            // segments: "lbltxt:#333333|x" ends with labelTextColor "#000000".
                            bannerColor = "#FFFFFF";
                            labelBgColor = "#FFFFFF";
                            labelTextColor = "#000000";
                            valueTextColor = "#000000";
                        }
                    }
                } else if (itemAttribute.contains(":")) {
                    // A single pair sets at most one field; for example, "valtxt:#0000FF" changes
                    // only valueTextColor.
                    String[] values = itemAttribute.split("\\:");
                    switch (values[0]) {
                        case "lblfc":
                            labelBgColor = values[1];
                            break;
                        case "cellbg":
                        case "barchartfc":
                        case "progressufc":
                        case "progressfc":
                            break;
                        case "bannerbg":
                            bannerColor = values[1];
                            break;
                        case "lblbg":
                            labelBgColor = values[1];
                            break;
                        case "lbltxt":
                            labelTextColor = values[1];
                            break;
                        case "valtxt":
                            valueTextColor = values[1];
                            break;
                        default:
                            break;
                    }
                } else {
                    // A string with neither "|" nor ":", including the empty string, restores all
                    // four defaults.
                    bannerColor = "#FFFFFF";
                    labelBgColor = "#FFFFFF";
                    labelTextColor = "#000000";
                    valueTextColor = "#000000";

                }

            }

        }
    }


}
