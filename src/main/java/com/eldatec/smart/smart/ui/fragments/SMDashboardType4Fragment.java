/*
 * Shows a grid of dashboard shortcut tiles for one project and turns a tap on a tile into a module
 * selection on the hosting form. onCreateView finds the RecyclerView, styles the background and
 * reads the user record from Realm. It then resolves the database helper and project id and loads
 * the rows whose sectiontype is Type6 into ProgressDataAdapter. Each bound tile writes a module
 * name into baseForm.selectedModule and then passes its own container view to
 * baseForm.formBuilder.btnClickListener. The database helper and the selected project id are
 * shared with other screens through the AppData singleton.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.AppDashboardHelper;
import com.eldatec.smart.smart.data.model.AppDashboard;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SMDashboardType4Fragment extends Fragment {

    private RecyclerView rv_type4;
    private BaseForm baseForm;
    private StyleInitializer styles;
    private Context mCtx;
    private String projectId, mUserName, mUserAccountId;
    private Screen scr;
    private PlexiceDBHelper db;

    /**
     * Builds the fragment through the three-argument constructor and attaches an empty Bundle, so
     * the form, screen and project id live only in fields and not in the arguments.
     */
    public static SMDashboardType4Fragment newInstance(BaseForm baseForm, Screen scr, String projectId) {
        Bundle args = new Bundle();
        SMDashboardType4Fragment fragment = new SMDashboardType4Fragment(baseForm, scr, projectId);
        fragment.setArguments(args);
        return fragment;
    }

    public SMDashboardType4Fragment(BaseForm baseForm, Screen scr, String projectId) {
        this.baseForm = baseForm;
        this.projectId = projectId;
        this.scr = scr;
    }

    /**
     * When the framework recreates the fragment through this constructor, baseForm, scr and
     * projectId stay null. initValues then takes the project from AppData, and tile taps do
     * nothing because baseForm is null.
     */
    public SMDashboardType4Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smdashboard_type4, container, false);
        mCtx = getActivity();
        // initViews must run before initValues, because initValues sets the adapter on rv_type4.
        initViews(view);
        styleScreen(view);
        getRealmObjects();
        initValues();
        return view;
    }

    private void initValues() {
        // Keeps a helper that is already assigned, otherwise uses the shared AppData.dbHelper. If
        // either is still null, a new helper is built on the application context and stored back
        // in AppData, so this fragment and later screens use the same instance.
        db = db == null ? AppData.getInstance().dbHelper : db;
        if (db == null || AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
            db = AppData.getInstance().dbHelper;
        }
        // The project id is taken from the constructor argument first, then from
        // AppData.selectedProjectId, then from baseForm.projectInfo.projectId, which is also
        // written into AppData. If all of them are empty, projectId keeps its empty or null value.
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
        // Reads the project-specific APPDASHBOARD table for rows with sectiontype Type6. The CAST
        // makes sortorder sort as a number, so "10" comes after "9" instead of after "1".
        List<AppDashboard> appDashboardData = AppDashboardHelper.getDashboardData(db, "APPDASHBOARD_" + projectId, " WHERE sectiontype='Type6'  ORDER BY CAST(sortorder as Integer)");
        // For a null or empty result no adapter is attached, and the grid stays blank.
        if (appDashboardData != null && !appDashboardData.isEmpty()) {
            ProgressDataAdapter progressDataAdapter = new ProgressDataAdapter();
            rv_type4.setAdapter(progressDataAdapter);
            progressDataAdapter.setList(appDashboardData);
        }

    }

    private void initViews(View view) {
        rv_type4 = view.findViewById(R.id.rv_type4);
    }

    /**
     * Loads the account id and user name from the Realm records with Id 1 inside a transaction. If
     * AuthDetailModel is missing, the null dereference is caught and both fields stay unset. If
     * only UserCredentials is missing, the account id is already set and mUserName stays unset.
     * The finally block closes the instance whether or not the lookup failed.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials user = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = user.getUsername();

                }
            });
        } catch (Exception exc) {
            // User details are optional here; failures are ignored
        } finally {
            if (realm != null) realm.close();
        }
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        String color1 = styles.getStyles().get("BackgroundColor");
        // The parsed BackgroundColor is applied first, and the next line replaces it with the
        // pale_gray resource, so pale_gray is the colour the view shows.
        view.setBackgroundColor(Color.parseColor(color1.trim()));
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pale_gray));
    }

    /**
     * setList swaps in the given list by reference and redraws every row, and getItemCount reports
     * 0 for a null list.
     */
    private class ProgressDataAdapter extends RecyclerView.Adapter<ProgressDataAdapter.MyViewHolder> {
        List<AppDashboard> list = new ArrayList<>();

        public void setList(List<AppDashboard> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_type4, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.bindViews(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView txt_icon_label;
            AppCompatImageView iv_icon;
            LinearLayout ll_main;


            public MyViewHolder(View itemView) {
                super(itemView);

                txt_icon_label = (AppCompatTextView) itemView.findViewById(R.id.txt_icon_label);
                iv_icon = (AppCompatImageView) itemView.findViewById(R.id.iv_icon);
                ll_main = (LinearLayout) itemView.findViewById(R.id.ll_main);

            }

            /**
             * The icon is a drawable looked up by the name in appDashboard.icons. An empty name
             * falls back to the grid_menu_callcycle drawable.
             */
            void bindViews(AppDashboard appDashboard) {
                txt_icon_label.setText(appDashboard.label);
                int drawableResourceId = 0;
                if (!TextUtils.isEmpty(appDashboard.icons)) {
                    drawableResourceId = itemView.getContext().getResources().getIdentifier(appDashboard.icons, "drawable", itemView.getContext().getPackageName());
                    iv_icon.setImageResource(drawableResourceId);
                } else {
                    drawableResourceId = itemView.getContext().getResources().getIdentifier("grid_menu_callcycle", "drawable", itemView.getContext().getPackageName());
                    iv_icon.setImageResource(drawableResourceId);
                }
                // The listener is set again on each bind, so a recycled holder acts on the row it
                // is currently showing.
                ll_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Maps targetactivity to a module name, and the match is case-sensitive,
                        // so "AppScorecard" matches no case. A value that is not listed leaves
                        // selectedModule as it was, but the shared listener below is still called.
                        if (baseForm != null && !TextUtils.isEmpty(appDashboard.targetactivity)) {
                            switch (appDashboard.targetactivity) {

                                case "appscorecard":
                                    baseForm.selectedModule = "MenuUserScorecard";
                                    break;

                                case "appusertask":
                                    baseForm.selectedModule = "MenuUserTask";
                                    break;

                                case "MenuPromoterStatus":
                                    baseForm.selectedModule = "MenuPromoterStatus";
                                    break;

                                case "applibrary":
                                    baseForm.selectedModule = "MenuLibrary";
                                    break;

                                case "appleaderboard":
                                    baseForm.selectedModule = "MenuLeaderBoard";
                                    break;

                                case "appquiztimer":
                                    baseForm.selectedModule = "MenuQuizTimer";
                                    break;
                                case "MenuCallPlanner":
                                    baseForm.selectedModule = "MenuCallPlanner";
                                    break;

                                case "MenuDirectTaskList":
                                    // Looks up a typemaster value for the project and the trimmed
                                    // tile label. When the value holds "|", the trimmed text after
                                    // the first "|" becomes ll_main's tag, so the key travels with
                                    // the view handed to the listener. For "Tasks | T01" the tag
                                    // is "T01". Because split uses -1, trailing empty strings are
                                    // kept, so "Tasks|" gives "".
                                    String dbKey="";
                                    String getDBTable = db.gettypemasterFromValue(projectId, appDashboard.label.trim());
                                    if (getDBTable.trim().contains("|")) {
                                        String[] arrayValues = getDBTable.split("\\|", -1);
                                        dbKey = arrayValues[1].trim();
                                        ll_main.setTag(dbKey);
                                    } else {
                                        ll_main.setTag("");
                                    }
                                    baseForm.selectedModule = "MenuDirectTaskList";
                                    break;

                                case "appdocument":
                                    baseForm.selectedModule = "MenuDocumentManagement";
                                    break;

                                case "appvisitor":
                                    baseForm.selectedModule = "MenuVisitor";
                                    break;

                                case "appsyncstatus":
                                    baseForm.selectedModule = "MenuSyncStatus";
                                    break;

                                case "appreports":
                                    baseForm.selectedModule = "MenuUserReports";
                                    break;

                                case "MenuAppLogs":
                                    baseForm.selectedModule = "MenuAppLogs";
                                    break;

                                case "MenuDirectTask":
                                    // Uses the same tag lookup as MenuDirectTaskList, then selects
                                    // MenuDirectTask.
                                    String dbKey1="";
                                    String getDBTable1 = db.gettypemasterFromValue(projectId, appDashboard.label.trim());
                                    if (getDBTable1.trim().contains("|")) {
                                        String[] arrayValues = getDBTable1.split("\\|", -1);
                                        dbKey1 = arrayValues[1].trim();
                                        ll_main.setTag(dbKey1);
                                    } else {
                                        ll_main.setTag("");
                                    }
                                    baseForm.selectedModule = "MenuDirectTask";
                                    break;
                            }
                            // Runs after selectedModule and any tag are set, and passes ll_main as
                            // the clicked view.
                            baseForm.formBuilder.btnClickListener.onClick(ll_main);
                        }
                    }
                });

            }
        }
    }
}
