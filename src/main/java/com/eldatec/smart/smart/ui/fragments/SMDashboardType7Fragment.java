/*
 * Shows a three-column grid of dashboard tiles and turns a tap on a tile into a module choice on
 * the hosting BaseForm. onCreateView binds the RecyclerView, colours the root view and reads the
 * user's id and name from Realm. onViewCreated then picks the database helper and project id,
 * loads the Type7 rows in numeric sort order and hands them to ProgressDataAdapter. Each tile
 * takes its label and card colours from tag strings decoded by getValues, and its icon from a
 * drawable or a file. A tap sets fields on the BaseForm, may tag the card with an id, and forwards
 * the card to the form's click listener.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
import java.util.ArrayList;
import java.util.List;

public class SMDashboardType7Fragment extends Fragment {
    /**
     * Database helper shared through AppData; set lazily in initValues and also used by tile taps
     * to look up the type master.
     */
    private PlexiceDBHelper db;
    private Context mCtx;
    private BaseForm baseForm;
    /**
     * Project whose APPDASHBOARD_ table is read; it may be null or empty until initValues resolves
     * it from AppData or the form.
     */
    private String projectId;
    private Screen scr;
    /**
     * The grid's RecyclerView; assigned in initViews before initValues fills it.
     */
    private RecyclerView rv_type4;
    private StyleInitializer styles;
    /**
     * Filled by getRealmObjects from the AuthDetailModel record with Id 1.
     */
    private String mUserAccountId;
    /**
     * Filled by getRealmObjects from the UserCredentials record with Id 1.
     */
    private String mUserName;

    /**
     * The bundle carries nothing, so the form, screen and project id live only in fields. A
     * fragment rebuilt through the empty constructor starts with them null, and initValues then
     * falls back to the shared selected project.
     */
    public static SMDashboardType7Fragment newInstance (BaseForm baseForm, Screen scr, String projectId){Bundle bundle = new Bundle();
        SMDashboardType7Fragment fr= new SMDashboardType7Fragment(baseForm, scr, projectId);

        fr.setArguments(bundle);
        return fr;
    }

    public SMDashboardType7Fragment() {
        // Required empty public constructor
    }
    /**
     * Stores the three values as given; a null or empty projectId is resolved later in initValues.
     */
    public SMDashboardType7Fragment(BaseForm baseForm, Screen scr, String projectId) {
        this.baseForm = baseForm;
        this.projectId = projectId;
        this.scr = scr;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_smdashboard_type7, container, false);

        // mCtx must be set here, before onViewCreated, because initValues uses it when it has to
        // build a new database helper.
        mCtx = getActivity();
        initViews(view);
        styleScreen(view);
        // Runs on every view creation; its results are kept only in the two user fields.
        getRealmObjects();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so rv_type4 and mCtx are already set when the grid is filled.
        initValues();
    }

    private void initValues() {
        // Prefers the fragment's own helper, then the shared one. If either the local or the
        // shared helper is still null, a new one is built from the application context, and both
        // then point to it so later screens reuse it.
        db = db == null ? AppData.getInstance().dbHelper : db;
        if (db == null || AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
            db = AppData.getInstance().dbHelper;
        }
        // resolve the project id if it was not given
        if (TextUtils.isEmpty(projectId)) {
            // Lookup order is the id given at construction, then AppData.selectedProjectId, then
            // the form's project info; the last is written back to AppData so other screens see
            // the same project.
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    projectId = baseForm.projectInfo.projectId;
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        // If no id was found, the name becomes "APPDASHBOARD_null" for a null id or
        // "APPDASHBOARD_" for an empty one.
        String dashboardTable = "APPDASHBOARD_" + projectId;
        // The cast makes sortorder compare as a number, so "10" sorts after "9" rather than
        // between "1" and "2".
        String where = " WHERE sectiontype='Type7'  ORDER BY CAST(sortorder as Integer)";
        List<AppDashboard> grid = AppDashboardHelper.getDashboardData(db, dashboardTable, where);

        // With no rows the RecyclerView gets no adapter and stays empty.
        if (grid != null && !grid.isEmpty()) {
            ProgressDataAdapter adapter = new ProgressDataAdapter();
            rv_type4.setAdapter(adapter);
            // Three columns with 10 px gaps between tiles and none on the outer edges; the split
            // per column is worked out in GridSpacingItemDecoration.
            rv_type4.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
            // setList calls notifyDataSetChanged, so filling the list after attaching the adapter
            // still redraws the grid.
            adapter.setList(grid);
        }
    }

    private void initViews(View view) {
        rv_type4 = view.findViewById(R.id.rv_type7);
    }
    /**
     * Reads the single AuthDetailModel and UserCredentials rows with Id 1 inside a Realm
     * transaction, keeping the user id as a string and the user name.
     */
    public void getRealmObjects()
    {
        Realm realm = null;
        try
        {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // findFirst returns null when no row has Id 1; the resulting exception ends up
                    // in the empty catch, leaving this and the following field unchanged.
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        }
        catch (Exception e)
        {

        }
        finally {

            // realm stays null only if getDefaultInstance threw, in which case there is nothing to
            // close.
            if (realm == null)
                return;

            // Closing here releases the instance obtained above whether or not the transaction
            // succeeded.
            realm.close();
        }
    }
    /**
     * Turns AppDashboard rows into tiles built from item_dashboard_type7. Being an inner class, it
     * can reach the fragment's form, database helper and getValues.
     */
    private class ProgressDataAdapter extends RecyclerView.Adapter<ProgressDataAdapter.MyViewHolder> {

        /**
         * Starts empty so getItemCount works before setList is called.
         */
        List<AppDashboard> list = new ArrayList<>();

        public void setList(List<AppDashboard> list) {
            // Keeps the caller's list reference rather than a copy, and redraws every item.
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_type7, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.bindViews(list.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list passed to setList counts as no items.
            return list == null ? 0 : list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            AppCompatTextView txt_icon_label;
            AppCompatImageView iv_icon;
            MaterialCardView ll_main;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                txt_icon_label = itemView.findViewById(R.id.txt_label);
                iv_icon = itemView.findViewById(R.id.iv_icon);
                // ll_main is the card view cv_main; it receives the background colour and the tap
                // listener.
                ll_main = itemView.findViewById(R.id.cv_main);
            }


            /**
             * Text colour, icon visibility, card colour and listener are set on each call, since
             * holders are reused for other rows and would otherwise keep the previous row's
             * values.
             */
            void bindViews(AppDashboard appDashboard) {

                txt_icon_label.setText(appDashboard.label);

                if(!TextUtils.isEmpty(appDashboard.labelcolor)){
                    // Decodes the "lbltxt" entry of the label colour tag; for example
                    // "lblbg:#FFFFFF|lbltxt:#333333" gives "#333333".
                    String labelcolor = getValues(appDashboard.labelcolor, "lbltxt");
                    // Color.parseColor throws IllegalArgumentException on text it cannot parse, so
                    // the decoded value must be a colour string.
                    txt_icon_label.setTextColor(Color.parseColor(labelcolor));
                }else{
                    txt_icon_label.setTextColor(Color.parseColor("#000000"));
                }

                // Reset first because a recycled holder may have been made invisible by an earlier
                // row.
                iv_icon.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(appDashboard.icons)){
                    if(appDashboard.iconType.equalsIgnoreCase("asset")){
                        // Looks the icon name up among the app's drawables; getIdentifier returns
                        // 0 when no drawable has that name.
                        int resourceId = getContext().getResources().getIdentifier(appDashboard.icons, "drawable", getContext().getPackageName());
                        iv_icon.setImageResource(resourceId);
                    }else if(appDashboard.iconType.equalsIgnoreCase("blob")){
                        // The icon name is appended directly to the standard photo directory path
                        // to form the file.
                        Uri imgUri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos() + appDashboard.icons));
                        iv_icon.setImageURI(imgUri);
                    }else{
                        // Any other icon type hides the icon while keeping its space in the
                        // layout.
                        iv_icon.setVisibility(View.INVISIBLE);
                    }
                }else{
                    // Rows without an icon fall back to the ic_joint_call drawable.
                    int resourceId = itemView.getContext().getResources().getIdentifier("ic_joint_call", "drawable", itemView.getContext().getPackageName());
                    iv_icon.setImageResource(resourceId);
                }

                if(!TextUtils.isEmpty(appDashboard.bannercolor)){
                    // A single pair uses the text after the first ':' with spaces removed, whatever
                    // the key. For example "bannerbg: #FF0000" gives "#FF0000". A plain colour is
                    // used as is, and a multi-pair tag is read through getValues.
                    String banner = appDashboard.bannercolor.replaceAll(" ", "");
                    String bgcolor = banner.contains("|") ? getValues(banner, "bannerbg") : banner.substring(banner.indexOf(':') + 1);
                    ll_main.setCardBackgroundColor(Color.parseColor(bgcolor));
                }else{
                    // No banner colour gives a white card.
                    ll_main.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                }

                // A new listener replaces the previous one on each bind, so a tap acts on the row
                // currently shown in this card.
                ll_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Taps do nothing without a form or a target activity.
                        if(baseForm != null && !TextUtils.isEmpty(appDashboard.targetactivity)){
                            // selectedName defaults to the trimmed label; the grid and polls cases
                            // below overwrite it with the target activity text.
                            baseForm.selectedName = appDashboard.label.trim();
                            baseForm.isIconShowing = true;
                            // Matching ignores case. An unlisted target leaves selectedModule as
                            // it was, yet the tap is still forwarded below.
                            switch (appDashboard.targetactivity.toLowerCase()) {
                                case "appscorecard":
                                    baseForm.selectedModule = "MenuUserScorecard";
                                    break;
                                case "menudirecttask":
                                    // When the type master text has a '|', the trimmed field after
                                    // the first '|' becomes the card's tag, so "Visit | 17" gives
                                    // "17". Otherwise the tag is set to an empty string.
                                    String typeMaster = db.gettypemasterFromValue(projectId, appDashboard.label.trim());
                                    if(typeMaster.trim().contains("|")){
                                        String ID = typeMaster.split("\\|", -1)[1].trim();
                                        ll_main.setTag(ID);
                                    }else
                                        ll_main.setTag("");
                                    baseForm.selectedModule = "MenuDirectTask";
                                    break;
                                case "appleaderboard":
                                    baseForm.selectedModule = "MenuLeaderBoard";
                                    break;
                                case "appdocument":
                                    baseForm.selectedModule = "MenuDocumentManagement";
                                    break;
                                case "applibrary":
                                    baseForm.selectedModule = "MenuLibrary";
                                    break;
                                case "menupromoterstatus":
                                    baseForm.selectedModule = "MenuPromoterStatus";
                                    break;
                                case "appusergrid":
                                    baseForm.selectedModule = "MenuGrid";
                                    // Grid and polls tiles pass the label as the task and the raw
                                    // target activity as the name.
                                    baseForm.selectedTask = appDashboard.label;
                                    baseForm.selectedName = appDashboard.targetactivity;
                                    break;
                                case "apppollssurveys":
                                    baseForm.selectedModule = "MenuPollsSurveys";
                                    baseForm.selectedTask = appDashboard.label;
                                    baseForm.selectedName = appDashboard.targetactivity;
                                    break;
                                case "appusertask":
                                    baseForm.selectedModule = "MenuUserTask";
                                    break;
                                case "appquiztimer":
                                    baseForm.selectedModule = "MenuQuizTimer";
                                    break;
                                case "appvisitor":
                                    baseForm.selectedModule = "MenuVisitor";
                                    break;
                                case "menucallplanner":
                                    baseForm.selectedModule = "MenuCallPlanner";
                                    break;
                                case "menuapplogs":
                                    baseForm.selectedModule = "MenuAppLogs";
                                    break;
                                case "menudirecttasklist":
                                    // Same type master lookup and tag rule as the direct task
                                    // case.
                                    String typeMasterList = db.gettypemasterFromValue(projectId, appDashboard.label.trim());
                                    if(typeMasterList.trim().contains("|")){
                                        String ID = typeMasterList.split("\\|", -1)[1].trim();
                                        ll_main.setTag(ID);
                                    }else
                                        ll_main.setTag("");
                                    baseForm.selectedModule = "MenuDirectTaskList";
                                    break;
                                case "appsyncstatus":
                                    baseForm.selectedModule = "MenuSyncStatus";
                                    break;
                                case "appreports":
                                    baseForm.selectedModule = "MenuUserReports";
                                    break;
                                default:
                                    break;
                            }

                            // Called only after the fields and tag are set, so they are in place
                            // when the form's listener runs with the card as the clicked view.
                            baseForm.formBuilder.btnClickListener.onClick(ll_main);

                        }

                    }
                });
            }
        }
    }
    /**
     * Gives each item left and right offsets that share the gap between neighbours according to
     * its column, and top or bottom offsets according to its row. All values are pixels and use
     * integer division.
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
            // The adapter position decides the column, so the pattern follows item order.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With 3 columns and spacing 10, columns 0, 1, 2 get left 10, 7, 4 and right 3, 6,
                // 10. The outer edges get the full gap and each neighbour pair sums to 10 (3+7,
                // 6+4).
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top gap; every row gets a bottom gap, so rows end up
                // spacing apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // With the 3 columns and spacing 10 used here, columns 0, 1, 2 get left 0, 3, 6
                // and right 7, 4, 0. The outer edges get nothing and each gap between neighbours
                // is 10 (7+3, 4+6).
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Rows after the first get a top gap, so rows are spacing apart with nothing above
                // the grid.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
    /**
     * The later call wins, so the root view ends up pale gray whatever the style says.
     */
    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        String bgColor = styles.getStyles().get("BackgroundColor");
        // BackgroundColor must be present and parseable, because it is trimmed and parsed here
        // before the override.
        view.setBackgroundColor(Color.parseColor(bgColor.trim()));
        //Set background to pale gray
        int colorId = ContextCompat.getColor(getContext(), R.color.pale_gray);
        view.setBackgroundColor(colorId);

    }

    /**
     * Returns the colour stored under the key value in a tag such as
     * "cellbg:#EEEEEE|lbltxt:#222222", or a default for that key when it is absent. Only the nine
     * keys in the switches are recognised; any other key gives "".
     */
    private String getValues(String tag, String value) {

        String returnValues = "";
        // In the '|' form, spaces are removed and each segment is checked in turn. A matching
        // segment always overwrites returnValues, so the last match wins over any default written
        // by earlier segments.
        if (tag.contains("|")) {
            String tmp_tag = tag.replaceAll(" ", "");
            String[] value_string = tmp_tag.split("\\|");

            for (String s : value_string) {
                if (s.contains(":")) {
                    // The text between the first and second ':' is the colour, so "cellbg:#EEEEEE"
                    // gives "#EEEEEE".
                    String[] str_split = s.replaceAll(" ", "").split("\\:");
                    String title = str_split[0];

                    // The match is case-insensitive, and the switch compares the requested key,
                    // so any case of the key stores a value.
                    if (title.equalsIgnoreCase(value)) {
                        switch (value) {
                            case "bannerbg":
                                returnValues = str_split[1];
                                break;
                            case "progressfc":
                                returnValues = str_split[1];
                                break;
                            case "progressufc":
                                returnValues = str_split[1];
                                break;
                            case "cellbg":
                                returnValues = str_split[1];
                                break;
                            case "lblfc":
                                returnValues = str_split[1];
                                break;
                            case "lblbg":
                                returnValues = str_split[1];
                                break;
                            case "lbltxt":
                                returnValues = str_split[1];
                                break;
                            case "barchartfc":
                                returnValues = str_split[1];
                                break;
                            case "valtxt":
                                returnValues = str_split[1];
                                break;
                        }
                    } else if (TextUtils.isEmpty(returnValues)) {
                        switch (value) {
                            case "bannerbg":
                                returnValues = "#FFFFFF";
                                break;
                            case "progressfc":
                                returnValues = "#000000";
                                break;
                            case "progressufc":
                                returnValues = "#FFFFFF";
                                break;
                            case "cellbg":
                                returnValues = "#FFFFFF";
                                break;
                            case "lblfc":
                                returnValues = "#0c8f46";
                                break;
                            case "lblbg":
                                returnValues = "#FFFFFF";
                                break;
                            case "lbltxt":
                                returnValues = "#000000";
                                break;
                            case "barchartfc":
                                returnValues = "#000000";
                                break;
                            case "valtxt":
                                returnValues = "#000000";
                                break;
                        }
                    }

                } else if (TextUtils.isEmpty(returnValues)) {
                    // A segment without ':' writes the default only while no colour is found yet.
                    switch (value) {
                        case "bannerbg":
                            returnValues = "#FFFFFF";
                            break;
                        case "progressfc":
                            returnValues = "#000000";
                            break;
                        case "progressufc":
                            returnValues = "#FFFFFF";
                            break;
                        case "cellbg":
                            returnValues = "#FFFFFF";
                            break;
                        case "lblfc":
                            returnValues = "#FFFFFF";
                            break;
                        case "lblbg":
                            returnValues = "#FFFFFF";
                            break;
                        case "lbltxt":
                            returnValues = "#000000";
                            break;
                        case "barchartfc":
                            returnValues = "#000000";
                            break;
                        case "valtxt":
                            returnValues = "#000000";
                            break;
                    }
                }
            }
        } else {
            // Spaces are not removed in this single-pair form, so "lbltxt : #000" does not match
            // "lbltxt" and falls to the default.
            if (tag.contains(":")) {
                String[] str_split = tag.split("\\:");
                String title = str_split[0];
                if (title.equalsIgnoreCase(value)) {
                    switch (value) {
                        case "bannerbg":
                            returnValues = str_split[1];
                            break;
                        case "progressfc":
                            returnValues = str_split[1];
                            break;
                        case "progressufc":
                            returnValues = str_split[1];
                            break;
                        case "cellbg":
                            returnValues = str_split[1];
                            break;
                        case "lblfc":
                            returnValues = str_split[1];
                            break;
                        case "lblbg":
                            returnValues = str_split[1];
                            break;
                        case "lbltxt":
                            returnValues = str_split[1];
                            break;
                        case "barchartfc":
                            returnValues = str_split[1];
                            break;
                        case "valtxt":
                            returnValues = str_split[1];
                            break;
                    }
                } else {
                    // Recursing with "" skips both branches with separators and lands in the plain
                    // default switch, so "cellbg:#111" asked for "lbltxt" gives "#000000".
                    returnValues = getValues("", value);
                }
            } else {
                // A tag with neither '|' nor ':' yields the key's default, not the tag text
                // itself.
                switch (value) {
                    case "bannerbg":
                        returnValues = "#FFFFFF";
                        break;
                    case "progressfc":
                        returnValues = "#000000";
                        break;
                    case "progressufc":
                        returnValues = "#FFFFFF";
                        break;
                    case "cellbg":
                        returnValues = "#FFFFFF";
                        break;
                    case "lblfc":
                        returnValues = "#FFFFFF";
                        break;
                    case "lblbg":
                        returnValues = "#FFFFFF";
                        break;
                    case "lbltxt":
                        returnValues = "#000000";
                        break;
                    case "barchartfc":
                        returnValues = "#000000";
                        break;
                    case "valtxt":
                        returnValues = "#000000";
                        break;
                }
            }
        }

        // Stays "" for a key outside the nine listed, which Color.parseColor would reject.
        return returnValues;
    }
}
