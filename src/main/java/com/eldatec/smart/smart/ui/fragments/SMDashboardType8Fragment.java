/*
 * Shows the dashboard rows whose sectiontype is Type8 as tappable tiles in a RecyclerView and
 * hands each tap back to the hosting BaseForm. onCreateView inflates the layout, finds the list,
 * paints the background and loads the signed-in user's id and name from Realm. onViewCreated then
 * resolves the database helper and project id, queries that project's APPDASHBOARD table and feeds
 * the rows to ProgressDataAdapter. Each tile takes its label colour, icon and card colour from its
 * row, with colour specs parsed by getValues. A tap writes the target module, name and sometimes
 * task into shared BaseForm fields, then calls the form builder's button listener with the card
 * view, whose tag can carry a data type for direct-task targets.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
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
import java.util.Map;

public class SMDashboardType8Fragment extends Fragment {

    /**
     * Host form that each tap writes its selection fields into and whose formBuilder listener
     * receives the click; while it is null, taps do nothing.
     */
    private BaseForm baseForm;
    /**
     * Suffix of the dashboard table name, and the project key for the type lookup on direct-task
     * taps; initValues fills it when it arrives empty.
     */
    private String projectId;
    private Screen scr;
    private Context mCtx;
    /**
     * Database helper shared through AppData; initValues settles it before the query, and the
     * click handler reuses it for type lookups.
     */
    private PlexiceDBHelper db;
    /**
     * The tile list found by the rv_type8 id; it only gets an adapter when at least one Type8 row
     * exists.
     */
    private RecyclerView rv_type4;
    private StyleInitializer styles;

    public static SMDashboardType8Fragment newInstance(BaseForm baseForm, Screen scr, String projectId) {
        Bundle args = new Bundle();
        SMDashboardType8Fragment fragment = new SMDashboardType8Fragment(baseForm, scr, projectId);
        // The Bundle stays empty, so baseForm, scr and projectId live only in fields set by the
        // constructor. A fragment the framework rebuilds through the empty constructor starts with
        // all three null, and initValues must then get the project id from AppData.
        fragment.setArguments(args);
        return fragment;
    }

    public SMDashboardType8Fragment(BaseForm baseForm, Screen scr, String projectId) {
        this.baseForm = baseForm;
        this.projectId = projectId;
        this.scr = scr;
    }


    /**
     * Lets the framework recreate the fragment; every field then starts unset.
     */
    public SMDashboardType8Fragment() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mCtx is set here and read later by initValues, and rv_type4 must be found before
        // onViewCreated attaches the adapter, so these steps have to run in onCreateView ahead of
        // initValues.
        View view = inflater.inflate(R.layout.fragment_smdashboard_type8, container, false);
        mCtx = getActivity();

        initViews(view);
        styleScreen(view);
        getRealmObjects();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so rv_type4 and mCtx are already set when the query results are
        // bound.
        initValues();
    }

    private void initValues() {
        // Prefers a helper this fragment already holds, then the one shared in AppData.
        db = db != null ? db : AppData.getInstance().dbHelper;

        // If either reference is missing, a new helper is built on the application context and
        // stored in AppData. This means a held helper is replaced whenever AppData has lost its
        // own.
        if (db == null || AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
            db = AppData.getInstance().dbHelper;
        }

        // Project id order: the value passed in, then AppData.selectedProjectId, then the
        // BaseForm's project info, which is also written back to AppData. A projectId still null
        // after this is concatenated into the table name as "APPDASHBOARD_null".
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

        // Only Type8 rows are read, ordered by sortorder cast to an integer, so "10" sorts after
        // "2" rather than before it as text would.
        List<AppDashboard> type8List = AppDashboardHelper.getDashboardData(db,
                "APPDASHBOARD_"+projectId,
                " WHERE sectiontype='Type8' " +

                        " ORDER BY CAST(sortorder as Integer)");


        // A null or empty result returns before any decoration or adapter is set, leaving the list
        // blank.
        if (type8List == null || type8List.isEmpty()) {
            return;
        }


        ProgressDataAdapter dashAdapter = new ProgressDataAdapter();
        // Spaces each tile by the dp10 dimension on every side; see ItemOffsetDecoration for how
        // neighbouring offsets add up.
        rv_type4.addItemDecoration(new ItemOffsetDecoration(getContext(), R.dimen.dp10));
        rv_type4.setAdapter(dashAdapter);
        dashAdapter.setList(type8List);

    }


    private void initViews(View view) {
        rv_type4 = view.findViewById(R.id.rv_type8);
    }

    /**
     * Reads the row with Id 1 from AuthDetailModel and from UserCredentials inside one Realm
     * transaction, storing the user id as text and the username in fields. Any exception is caught
     * and leaves the fields as they were, including a NullPointerException when findFirst finds no
     * row and returns null. The finally block closes the Realm whether or not the read succeeded.
     */
    public void getRealmObjects() {
        Realm mRealm = null;

        try {
            mRealm = Realm.getDefaultInstance();

            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    AuthDetailModel auth = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    // The numeric id is kept as text, e.g. 42 becomes "42".
                    mUserAccountId = String.valueOf(auth.getUserId());
                    UserCredentials credentials=realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName=credentials.getUsername();

                }
            });
        } catch (Exception e) {
            // user details stay unset when they cannot be read
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(this.getActivity());
        Map<String, String> stylesmap = styles.getStyles();
        // The style map must hold a BackgroundColor entry that Color.parseColor accepts, or this
        // line throws before the view is returned.
        view.setBackgroundColor(Color.parseColor(stylesmap.get("BackgroundColor").trim()));
        // Applied after the style-map colour, so this resource colour is the background that
        // remains.
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pale_gray));

    }


    // Reads the colour for a key from a "key:colour|key:colour" spec, falling back to per-key defaults.
    private String getValues(String _string, String key) {
        // Each branch below reassigns color, so the result always comes from one of them and this
        // initial value is never returned.
        String color = "#000000";

        // Multi-pair spec: pairs are separated by "|" and split into name and colour on ":".
        if (_string.contains("|")) {
            String[] _strings = _string.split("\\|");

            // An empty color means nothing is found yet; defaults below only fill it while it is
            // still empty.
            color = "";
            for (String _strin : _strings) {
                if (_strin.contains(":")) {
                    // Spaces are removed before splitting, so "lbltxt : #222222" reads as name
                    // "lbltxt" and value "#222222".
                    String[] interalString = _strin.replaceAll(" ", "").split("\\:");
                    // Names match the key ignoring case. A later matching pair overwrites an
                    // earlier value, while a default never overwrites a found one. Example:
                    // "bannerbg:#111111|lbltxt:#222222" with key "lbltxt": the first pair sets the
                    // default "#000000", then the second pair replaces it with "#222222".
                    if (interalString[0].equalsIgnoreCase(key)) {
                        switch (interalString[0].toLowerCase()) {
                            case "bannerbg":
                                color = interalString[1];
                                break;
                            case "cellbg":
                                color = interalString[1];
                                break;
                            case "lblbg":
                                color = interalString[1];
                                break;
                            case "lblfc":
                                color = interalString[1];
                                break;
                            case "barchartfc":
                                color = interalString[1];
                                break;
                            case "progressufc":
                                color = interalString[1];
                                break;
                            case "progressfc":
                                color = interalString[1];
                                break;
                            case "lbltxt":
                                color = interalString[1];
                                break;
                            case "valtxt":
                                color = interalString[1];
                                break;
                        }

                    } else if (TextUtils.isEmpty(color)) {
                        // A pair naming another key fills the default, and the key is compared
                        // here case-sensitively. Example: key "lblfc" with
                        // "cellbg:#AAAAAA|lbltxt:#BBBBBB" stops at "#0c8f46" from the first pair,
                        // because the second pair finds color already set.
                        switch (key) {
                            case "bannerbg":
                                color = "#FFFFFF";
                                break;
                            case "cellbg":
                                color = "#FFFFFF";
                                break;
                            case "lblbg":
                                color = "#FFFFFF";
                                break;
                            case "lblfc":
                                color = "#0c8f46";
                                break;
                            case "progressufc":
                                color = "#FFFFFF";
                                break;
                            case "progressfc":
                                color = "#000000";
                                break;
                            case "barchartfc":
                                color = "#000000";
                                break;
                            case "lbltxt":
                                color = "#000000";
                                break;
                            case "valtxt":
                                color = "#000000";
                                break;
                        }
                    }
                } else if (TextUtils.isEmpty(color)) {
                    // A part with no ":" also fills the default, but here lblfc defaults to
                    // "#FFFFFF" rather than the "#0c8f46" used for a pair that names another key.
                    switch (key) {
                        case "bannerbg":
                            color = "#FFFFFF";
                            break;
                        case "cellbg":
                            color = "#FFFFFF";
                            break;
                        case "lblbg":
                            color = "#FFFFFF";
                            break;
                        case "lblfc":
                            color = "#FFFFFF";
                            break;
                        case "progressufc":
                            color = "#FFFFFF";
                            break;
                        case "progressfc":
                            color = "#000000";
                            break;
                        case "barchartfc":
                            color = "#000000";
                            break;
                        case "lbltxt":
                            color = "#000000";
                            break;
                        case "valtxt":
                            color = "#000000";
                            break;
                    }
                }
            }

        } else {
            // Single pair with no "|": its value is returned only when its name matches the key,
            // ignoring case.
            if (_string.contains(":")) {
                String[] interalString = _string.replaceAll(" ", "").split("\\:");
                // A single pair that names a different key falls back to black.
                color = "";

                if (interalString[0].equalsIgnoreCase(key)) {
                    switch (interalString[0].toLowerCase()) {
                        case "bannerbg":
                            color = interalString[1];
                            break;
                        case "cellbg":
                            color = interalString[1];
                            break;
                        case "lblbg":
                            color = interalString[1];
                            break;
                        case "lblfc":
                            color = interalString[1];
                            break;
                        case "barchartfc":
                            color = interalString[1];
                            break;
                        case "progressufc":
                            color = interalString[1];
                            break;
                        case "progressfc":
                            color = interalString[1];
                            break;
                        case "lbltxt":
                            color = interalString[1];
                            break;
                        case "valtxt":
                            color = interalString[1];
                            break;
                    }

                }
                if (TextUtils.isEmpty(color)) {
                    color = "#000000";
                }

            } else {


                // A string with neither "|" nor ":" is not read as a colour. A plain "#FF0000"
                // returns the key's default instead, and a key outside these names returns "".
                switch (key) {
                    case "bannerbg":
                        color = "#FFFFFF";
                        break;
                    case "cellbg":
                        color = "#FFFFFF";
                        break;
                    case "lblbg":
                        color = "#FFFFFF";
                        break;
                    case "lblfc":
                        color = "#FFFFFF";
                        break;
                    case "progressufc":
                        color = "#FFFFFF";
                        break;
                    case "progressfc":
                        color = "#000000";
                        break;
                    case "barchartfc":
                        color = "#000000";
                        break;
                    case "lbltxt":
                        color = "#000000";
                        break;
                    case "valtxt":
                        color = "#000000";
                        break;
                    default:
                        color = "";
                        break;
                }
            }
        }

        return color;
    }

    /**
     * Binds one tile layout per dashboard row. Its list and the BaseForm and db it uses come from
     * the enclosing fragment.
     */
    private class ProgressDataAdapter extends RecyclerView.Adapter<ProgressDataAdapter.MyViewHolder> {

        List<AppDashboard> list = new ArrayList<>();

        public void setList(List<AppDashboard> list) {
            // Keeps the caller's list rather than a copy, and redraws every tile on each call.
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_type8, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            holder.bindViews(list.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero tiles.
            return list == null ? 0 : list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            AppCompatTextView txt_icon_label;
            AppCompatImageView iv_icon;
            MaterialCardView ll_main;

            /**
             * Looks up the label, icon and card views once per holder so that each rebind only
             * updates them.
             */
            public MyViewHolder(View itemView) {
                super(itemView);

                txt_icon_label = itemView.findViewById(R.id.txt_label);
                iv_icon = itemView.findViewById(R.id.iv_icon);
                ll_main = itemView.findViewById(R.id.cv_main);
            }

            void bindViews(final AppDashboard appDashboard) {

                txt_icon_label.setText(appDashboard.label);

                // labelcolor goes whole to getValues with key lbltxt, so it must be a key:colour
                // spec. A bare "#FF0000" has no ":" and yields "#000000".
                if (!TextUtils.isEmpty(appDashboard.labelcolor)) {
                    String color = getValues(appDashboard.labelcolor, "lbltxt");
                    txt_icon_label.setTextColor(Color.parseColor(color));
                } else {
                    txt_icon_label.setTextColor(Color.parseColor("#000000"));
                }


                // Holders are recycled and an earlier bind may have hidden the icon, so visibility
                // is reset before every bind.
                iv_icon.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(appDashboard.icons)) {
                    // getIdentifier looks up a drawable by the name in icons and returns 0 when no
                    // drawable has that name.
                    if (appDashboard.iconType.equalsIgnoreCase("asset")) {
                        @SuppressLint("DiscouragedApi") int imageResourceId = getContext().getResources().getIdentifier(
                                appDashboard.icons, "drawable", getContext().getPackageName());
                        iv_icon.setImageResource(imageResourceId);
                    } else if (appDashboard.iconType.equalsIgnoreCase("blob")) {
                        // icons is appended straight to the photo location string with no
                        // separator added, and the file is loaded from that path.
                        Uri imageUri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos() + appDashboard.icons));
                        iv_icon.setImageURI(imageUri);
                    } else
                        iv_icon.setVisibility(View.INVISIBLE);
                } else {
                    // Rows with no icon name show the ic_joint_call drawable.
                    @SuppressLint("DiscouragedApi") int imageResourceId = itemView.getContext().getResources().getIdentifier(
                            "ic_joint_call", "drawable", itemView.getContext().getPackageName());
                    iv_icon.setImageResource(imageResourceId);
                }

                if (!TextUtils.isEmpty(appDashboard.bannercolor)) {
                    // A single pair uses the part after the first colon, e.g. "bannerbg : #FF0000"
                    // becomes "#FF0000". A plain colour is used as is, and a multi-pair tag is read
                    // through getValues.
                    String banner_color = appDashboard.bannercolor.replaceAll(" ", "");
                    banner_color = banner_color.contains("|") ? getValues(banner_color, "bannerbg") : banner_color.substring(banner_color.indexOf(':') + 1);
                    ll_main.setCardBackgroundColor(Color.parseColor(banner_color));
                } else {
                    ll_main.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                }

                // A new listener is set on every bind, capturing this row's appDashboard, so a
                // recycled card never fires for the row it showed before.
                ll_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tiles without a targetactivity, or without baseForm, do nothing when tapped.
                        if (TextUtils.isEmpty(appDashboard.targetactivity) || baseForm == null)
                            return;
                        // Defaults to the trimmed label; the usergrid and pollssurveys cases
                        // overwrite it with targetactivity and put the untrimmed label in
                        // selectedTask.
                        baseForm.selectedName = appDashboard.label.trim();
                        baseForm.isIconShowing = true;
                        // Matching uses the lowercased targetactivity. A value not listed sets no
                        // module, so selectedModule keeps whatever an earlier tap left there, yet
                        // the listener below still fires.
                        switch (appDashboard.targetactivity.toLowerCase()) {
                            case "appleaderboard":
                                baseForm.selectedModule = "MenuLeaderBoard";
                                break;
                            case "appusergrid":
                                baseForm.selectedModule = "MenuGrid";
                                baseForm.selectedTask = appDashboard.label;
                                baseForm.selectedName = appDashboard.targetactivity;
                                break;
                            case "apppollssurveys":
                                baseForm.selectedModule = "MenuPollsSurveys";
                                baseForm.selectedTask = appDashboard.label;
                                baseForm.selectedName = appDashboard.targetactivity;
                                break;
                            case "applibrary":
                                baseForm.selectedModule = "MenuLibrary";
                                break;
                            case "menudirecttask":
                                // The label is looked up as a type for this project, and the
                                // second "|" field becomes the card's tag. Example: "X | Visit"
                                // splits into "X " and " Visit" and tags the card "Visit". The
                                // limit -1 keeps trailing empty fields, so "X|" tags it with "",
                                // and a result with no "|" also gives "".
                                String type = db.gettypemasterFromValue(projectId, appDashboard.label.trim());
                                if (type.trim().contains("|")) {
                                    String[] splittype = type.split("\\|", -1);
                                    String datatype = splittype[1].trim();
                                    ll_main.setTag(datatype);
                                } else {
                                    ll_main.setTag("");
                                }
                                baseForm.selectedModule = "MenuDirectTask";
                                break;
                            case "appreports":
                                baseForm.selectedModule = "MenuUserReports";
                                break;
                            case "appvisitor":
                                baseForm.selectedModule = "MenuVisitor";
                                break;
                            case "appsyncstatus":
                                baseForm.selectedModule = "MenuSyncStatus";
                                break;
                            case "appdocument":
                                baseForm.selectedModule = "MenuDocumentManagement";
                                break;
                            case "appquiztimer":
                                baseForm.selectedModule = "MenuQuizTimer";
                                break;
                            case "appusertask":
                                baseForm.selectedModule = "MenuUserTask";
                                break;
                            case "appscorecard":
                                baseForm.selectedModule = "MenuUserScorecard";
                                break;
                            case "menuapplogs":
                                baseForm.selectedModule = "MenuAppLogs";
                                break;
                            case "menudirecttasklist":
                                // Same type lookup and tagging as the menudirecttask case, but it
                                // selects the list module.
                                String typeDirecttask = db.gettypemasterFromValue(projectId, appDashboard.label.trim());
                                if (typeDirecttask.trim().contains("|")) {
                                    String[] splittypeDirecttask = typeDirecttask.split("\\|", -1);
                                    String datatypeDirecttask = splittypeDirecttask[1].trim();
                                    ll_main.setTag(datatypeDirecttask);
                                } else {
                                    ll_main.setTag("");
                                }
                                baseForm.selectedModule = "MenuDirectTaskList";
                                break;

                            case "menucallplanner":
                                baseForm.selectedModule = "MenuCallPlanner";
                                break;

                            case "menupromoterstatus":
                                baseForm.selectedModule = "MenuPromoterStatus";
                                break;
                        }
                        // The card, carrying any tag set above, is the view passed to the form
                        // builder's listener, which receives it after the BaseForm fields have
                        // been written.
                        baseForm.formBuilder.btnClickListener.onClick(ll_main);
                    }
                });
            }
        }
    }

    /**
     * Adds the same fixed offset around each item of the tile list.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        /**
         * The offset is in pixels.
         */
        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            // getDimensionPixelSize turns the dimension resource into whole pixels before it is
            // stored.
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Example: an offset of 10 px puts 10 px on all four sides of each tile, so two
            // neighbouring tiles sit 20 px apart and the outer tiles sit 10 px from the list edge.
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }

    /**
     * Filled by getRealmObjects from the Id 1 Realm rows; they stay null when that read fails.
     */
    private String mUserName, mUserAccountId;
}
