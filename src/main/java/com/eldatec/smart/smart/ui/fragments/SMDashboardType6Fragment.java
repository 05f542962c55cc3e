/*
 * Shows a grid of dashboard shortcuts for the current project and turns a tap on one into a module
 * choice on the shared BaseForm. onCreateView binds the RecyclerView, applies the background and
 * reads the signed-in user's id and name from Realm; onViewCreated then picks the project id,
 * loads the Type6 MiniIconGrid rows from that project's dashboard table and hands them to the
 * inner adapter. The adapter keeps the full row list and a filtered list: rows whose val is "0"
 * stay hidden until a synthetic "Show more" tile switches the filter off. A tap on any other tile
 * writes selectedModule, selectedName and related fields on baseForm and passes the row view to
 * the form builder's click listener.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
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

/**
 * The BaseForm, Screen and project id live only in fields, not in the argument Bundle.
 */
public class SMDashboardType6Fragment extends Fragment {

    /**
     * Grid of dashboard tiles; it is bound in onCreateView and must be set before initValues runs
     * in onViewCreated.
     */
    private RecyclerView rv_type4;
    private StyleInitializer styles;
    private BaseForm baseForm;
    /**
     * Set by setShowMore when any loaded row has val "0"; nothing shown here resets it to false.
     */
    private boolean isShowMoreButton = false;
    /**
     * Shared database helper, also used by tile clicks to look up type master values.
     */
    private PlexiceDBHelper db;
    private Context mCtx;
    private String mUserAccountId, mUserName, projectId;
    private Screen scr;

    /**
     * The Bundle is left empty, so the three values exist only as fields of this instance.
     */
    public static SMDashboardType6Fragment newInstance(BaseForm baseForm, Screen scr, String projectId) {
        Bundle args = new Bundle();
        SMDashboardType6Fragment fragment = new SMDashboardType6Fragment(baseForm, scr, projectId);
        fragment.setArguments(args);
        return fragment;
    }

    public SMDashboardType6Fragment(BaseForm baseForm, Screen scr, String projectId) {
        this.baseForm = baseForm;
        this.projectId = projectId;
        this.scr = scr;
    }

    /**
     * A fragment built through this constructor has null baseForm, scr and projectId, so
     * initValues must fall back to AppData for the project id.
     */
    public SMDashboardType6Fragment() {
    }

    /**
     * Inflation, view binding and the Realm read all happen before the view is returned; the list
     * is filled later in onViewCreated, after rv_type4 exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smdashboard_type6, container, false);
        mCtx = getActivity();
        initViews(view);
        styleScreen(view);

        getRealmObjects();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initValues();
    }

    /**
     * Loads and shows the tiles; it runs only after onCreateView, since it needs mCtx and
     * rv_type4.
     */
    private void initValues() {
        //Init DB
        db = this.db != null ? this.db : AppData.getInstance().dbHelper;
        // A new helper is also built when the shared AppData helper is null, even if this fragment
        // already holds one, so both end up pointing at the same fresh helper.
        if (db == null || AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
            db = AppData.getInstance().dbHelper;
        }

        // Project id fallback order: the field, then AppData.selectedProjectId, then
        // baseForm.projectInfo.projectId, which is also copied into AppData; if all are empty no
        // tiles load.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null) {
                    if (baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                        AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                        projectId = baseForm.projectInfo.projectId;
                    }
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        if (TextUtils.isNotEmpty(projectId)) {
            // Rows come from the per-project table "APPDASHBOARD_" + projectId, sorted by
            // sortorder as a number, so "10" follows "9" rather than "1".
            List<AppDashboard> AppDashboard = AppDashboardHelper.getDashboardData(db, "APPDASHBOARD_" + projectId,
                    " WHERE sectiontype='Type6'  AND controltype='MiniIconGrid' ORDER BY CAST(sortorder as Integer)");

            // Synthetic toggle tile: val "2" lets it pass the "1" filter, attr1 "1" marks the
            // collapsed state and target "more" makes its click toggle the filter instead of
            // opening a module.
            AppDashboard dashboard = new AppDashboard();
            dashboard.setVal("2");
            dashboard.setAttr1("1");
            dashboard.setIcons("ic_more");
            dashboard.setIconType("asset");
            dashboard.bannercolor = "";
            dashboard.setLabel("Show more");
            dashboard.setControlType("MiniIconGrid");
            dashboard.setTargetactivity("more");

            if (AppDashboard != null && !AppDashboard.isEmpty()) {
                ProgressDataAdapter adapter = new ProgressDataAdapter();
                setShowMore(AppDashboard);
                // The adapter is attached before the rows are handed over; setList runs last so it
                // sees the toggle tile if one is appended.
                rv_type4.setAdapter(adapter);
                // More than four rows: the layout manager is left as it is, and the toggle tile is
                // added only when some row has val "0". Four or fewer: one column per row, e.g. 3
                // rows give a 3-column grid.
                if (AppDashboard.size() > 4) {
                    if (isShowMoreButton) {
                        AppDashboard.add(dashboard);
                    }
                } else {
                    rv_type4.setLayoutManager(new GridLayoutManager(getContext(), AppDashboard.size()));
                }
                adapter.setList(AppDashboard);
            }
        }
    }

    /**
     * Scans every row; one row with val "0" is enough to need the toggle tile.
     */
    private void setShowMore(List<AppDashboard> appDashboards) {
        for (AppDashboard dashboard : appDashboards) {
            if (dashboard.getVal().equalsIgnoreCase("0")) {
                isShowMoreButton = true;
            }
        }
    }

    private void initViews(View view) {
        rv_type4 = (RecyclerView) view.findViewById(R.id.rv_type4);
    }


    /**
     * Holds two lists: listbk is the full set given to setList, list is what is shown. Each filter
     * pass builds list from listbk, so filtering never loses rows.
     */
    private class ProgressDataAdapter extends RecyclerView.Adapter<ProgressDataAdapter.MyViewHolder> implements Filterable {
        /**
         * Starts empty so getItemCount is 0 before setList is called.
         */
        List<AppDashboard> list = new ArrayList<>();
        List<AppDashboard> listbk = new ArrayList<>();


        /**
         * Both fields take the same list, then filter "1" collapses the grid. Filtering runs off
         * the UI thread and publishResults swaps list in later, so the full list may show briefly
         * first.
         */
        public void setList(List<AppDashboard> plist) {
            list = plist;
            listbk = plist;
            getFilter().filter("1");
        }

        @NonNull
        @Override
        public ProgressDataAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_type6, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ProgressDataAdapter.MyViewHolder holder, int position) {
            holder.bindViews(list.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list gives 0 tiles.
            return list == null ? 0 : list.size();
        }

        @Override
        public Filter getFilter() {
            // A new Filter is built on every call; each reads listbk at the time it runs.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults filterResults = new FilterResults();
                    // A row is kept when its val, lower-cased, contains the query or contains "2".
                    // With query "1" and vals "1", "0", "2", the rows "1" and "2" stay and "0" is
                    // hidden. An empty query keeps every row.
                    List<AppDashboard> filterList = listbk;
                    List<AppDashboard> newlist = new ArrayList<>();

                    if (filterList != null && filterList.size() > 0) {
                        if (!TextUtils.isEmpty(charSequence)) {
                            for (AppDashboard e : filterList) {
                                if (e.val.toLowerCase().contains(charSequence.toString().toLowerCase()) || e.val.toLowerCase().contains("2")) {
                                    newlist.add(e);
                                }
                            }
                        } else {
                            newlist.addAll(filterList);
                        }
                    }

                    filterResults.values = newlist;
                    filterResults.count = newlist.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Replaces only the shown list; listbk keeps the full set for the next pass.
                    list = (List) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        /**
         * Binds one dashboard row to a label, an icon image and a coloured action button.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            AppCompatTextView txt_icon_label;
            AppCompatImageView iv_icon;
            ConstraintLayout ll_main;
            FloatingActionButton iv_icon1;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                txt_icon_label = (AppCompatTextView) itemView.findViewById(R.id.txt_icon_label);
                iv_icon = (AppCompatImageView) itemView.findViewById(R.id.iv_icon);
                ll_main = (ConstraintLayout) itemView.findViewById(R.id.ll_main);
                iv_icon1 = (FloatingActionButton) itemView.findViewById(R.id.iv_icon1);
            }


            /**
             * Every view is set on each bind because holders are reused; the icon is made visible
             * first so a tile hidden by an earlier bind can show again.
             */
            void bindViews(final AppDashboard appDashboard) {
                txt_icon_label.setText(appDashboard.getLabel());
                String strresourcename = "";
                iv_icon.setVisibility(View.VISIBLE);
                // "asset" looks up a drawable by the icons name, "blob" loads a file with that
                // name from the standard photos folder, and any other type or an empty name hides
                // the icon with INVISIBLE, which keeps its space in the layout.
                if (!TextUtils.isEmpty(appDashboard.icons)) {
                    if (appDashboard.iconType.equalsIgnoreCase("asset")) {
                        int id2 = getContext().getResources().getIdentifier(appDashboard.icons, "drawable", getContext().getPackageName());
                        iv_icon.setImageResource(id2);
                    } else if (appDashboard.iconType.equalsIgnoreCase("blob")) {
                        Uri imageUri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos() + appDashboard.icons));
                        iv_icon.setImageURI(imageUri);
                    } else {
                        iv_icon.setVisibility(View.INVISIBLE);
                    }
                } else {
                    iv_icon.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(appDashboard.bannercolor)) {
                    // bannercolor is read as "name:color" with spaces removed, and the part after
                    // the first colon of its first pair is parsed. For example, "bg : #FF0000|"
                    // gives "#FF0000"; a plain colour is used as is.
                    strresourcename = appDashboard.bannercolor.replaceAll(" ", "").split("\\|")[0];
                    strresourcename = strresourcename.substring(strresourcename.indexOf(':') + 1);
                    iv_icon1.setBackgroundColor(Color.parseColor(strresourcename));
                } else {
                    // Tiles with no banner colour get a white button.
                    iv_icon1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }

                // The listener captures this row, so the toggle state lives on the AppDashboard
                // object itself and survives rebinding.
                ll_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle tile flips attr1: from "1" it sets "show less" and an empty
                        // filter that shows all rows; from "0" it sets "show more" and filter "1"
                        // that hides val "0" rows again.
                        if (appDashboard.targetactivity.equalsIgnoreCase("more")) {
                            if (appDashboard.getAttr1().equalsIgnoreCase("1")) {
                                appDashboard.setLabel("show less");
                                appDashboard.setAttr1("0");
                                getFilter().filter("");
                            } else {
                                appDashboard.setLabel("show more");
                                appDashboard.setAttr1("1");
                                getFilter().filter("1");
                            }
                        } else {


                            // Tiles with no baseForm or no target do nothing when tapped.
                            if (baseForm != null && !TextUtils.isEmpty(appDashboard.getTargetactivity())) {
                                baseForm.selectedName = appDashboard.label.trim();
                                baseForm.isIconShowing = true;

                                // The lower-cased target picks the module name; an unmatched
                                // target leaves selectedModule as it was and the click is still
                                // forwarded below with that value.
                                switch (appDashboard.getTargetactivity().toLowerCase()) {
                                    case "appvisitor":
                                        baseForm.selectedModule = "MenuVisitor";
                                        break;

                                    case "appleaderboard":
                                        baseForm.selectedModule = "MenuLeaderBoard";
                                        break;

                                    case "menuapplogs":
                                        baseForm.selectedModule = "MenuAppLogs";
                                        break;

                                    case "appscorecard":
                                        baseForm.selectedModule = "MenuUserScorecard";
                                        break;
                                    case "applibrary":
                                        baseForm.selectedModule = "MenuLibrary";
                                        break;

                                    // Grid and poll tiles also pass the label as selectedTask and
                                    // overwrite the selectedName set above with the target name.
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

                                    case "appusertask":
                                        baseForm.selectedModule = "MenuUserTask";
                                        break;

                                    case "appquiztimer":
                                        baseForm.selectedModule = "MenuQuizTimer";
                                        break;

                                    case "appreports":
                                        baseForm.selectedModule = "MenuUserReports";
                                        break;

                                    // The type master value for this project and label is split on
                                    // "|", and the trimmed second field goes in the row's tag for
                                    // the click listener, e.g. "A | B | C" gives "B"; a value with
                                    // no "|" gives an empty tag.
                                    case "menudirecttasklist":
                                        String tmmassage = db.gettypemasterFromValue(projectId, appDashboard.label.trim());
                                        if (tmmassage.trim().contains("|")) {
                                            tmmassage = tmmassage.split("\\|", -1)[1].trim();
                                            ll_main.setTag(tmmassage);
                                        } else {
                                            ll_main.setTag("");
                                        }
                                        baseForm.selectedModule = "MenuDirectTaskList";
                                        break;

                                    // Same tag lookup as the task list case, for the single task
                                    // module.
                                    case "menudirecttask":
                                        String tmmassage1 = db.gettypemasterFromValue(projectId, appDashboard.label.trim());
                                        if (tmmassage1.trim().contains("|")) {
                                            tmmassage1 = tmmassage1.split("\\|", -1)[1].trim();
                                            ll_main.setTag(tmmassage1);
                                        } else {
                                            ll_main.setTag("");
                                        }
                                        baseForm.selectedModule = "MenuDirectTask";
                                        break;

                                    case "appdocument":
                                        baseForm.selectedModule = "MenuDocumentManagement";
                                        break;

                                    case "appsyncstatus":
                                        baseForm.selectedModule = "MenuSyncStatus";
                                        break;

                                    case "menupromoterstatus":
                                        baseForm.selectedModule = "MenuPromoterStatus";
                                        break;
                                    case "menucallplanner":
                                        baseForm.selectedModule = "MenuCallPlanner";
                                        break;

                                    default:
                                        break;
                                }

                                // The row view is passed so the listener can read the tag set
                                // above.
                                if (baseForm != null && baseForm.formBuilder != null && baseForm.formBuilder.btnClickListener != null) {
                                    baseForm.formBuilder.btnClickListener.onClick(ll_main);
                                }
                            }
                        }
                    }
                });
                // The action button repeats the row's click, so both start the same action.
                iv_icon1.setOnClickListener(view -> {

                    ll_main.performClick();

                });
            }
        }


    }

    /**
     * Reads the records with Id 1 from AuthDetailModel and UserCredentials inside a transaction
     * and keeps the user id as text and the username. If either record is missing or any step
     * throws, the exception is dropped and the fields keep their old values.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });

        } catch (Exception e) {

        } finally {
            // The Realm instance is closed on every path, including after an exception.
            if (realm != null) {
                realm.close();
            }

        }
    }

    /**
     * The style map must hold a parsable "BackgroundColor", since it is parsed before being
     * replaced.
     */
    private void styleScreen(View view) {

        // Parent Layout back ground color
        styles = StyleInitializer.getInstance(getActivity());
        Map<String, String> mapStyles = styles.getStyles();
        view.setBackgroundColor(Color.parseColor(mapStyles.get("BackgroundColor").trim()));

        // This second call replaces the styled colour, so the shown background is always
        // pale_gray.
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pale_gray));

    }
}
