/*
 * Shows a grid of dashboard banner cards for one project, with optional counts of today's
 * completed and synced calls. onCreateView reads the account id and user name from Realm before
 * initValues, because initValues passes them to CallcycleHelper when it fetches today's call cycle
 * rows. initValues resolves the shared database helper and the project id, tallies the calls into
 * countCompleted and countSynced, then loads the Type5 rows into Type5GridViewAdapter. The static
 * adapter reaches the fragment through a WeakReference to read those counts and baseForm while
 * binding. A tap selects MenuCallCycle on the hosting form.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.AppDashboard;
import com.eldatec.smart.smart.data.model.SMCallcycle;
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

//This is a Type 5
public class SMDashboardType5Fragment extends Fragment {
    private static final String TAG = "SMMenuGridScreen";
    private BaseForm baseForm;
    private Screen scrn;
    private StyleInitializer styles;
    private Context mCtx;
    private PlexiceDBHelper db;
    private RecyclerView rvType5;
    private Type5GridViewAdapter adapter;
    private String projectId, mUserName, mUserAccountId;
    /**
     * Tallies taken from today's call cycle rows. They are kept across view recreation on the same
     * instance and are shown by tiles whose calcinput asks for them.
     */
    private int countCompleted = 0, countSynced = 0;


    /**
     * When the framework recreates the fragment through this constructor, baseForm and projectId
     * stay null, so the project comes from AppData and taps do nothing.
     */
    public SMDashboardType5Fragment() {
    }

    public SMDashboardType5Fragment(BaseForm baseForm, Screen scr, String projectId) {
        this.baseForm = baseForm;
        this.scrn = scr;
        this.projectId = projectId;
    }

    /**
     * The Bundle stays empty, so the form, screen and project id live only in fields.
     */
    public static SMDashboardType5Fragment newInstance(BaseForm baseForm, Screen scr, String projectId) {
        Bundle args = new Bundle();
        SMDashboardType5Fragment fragment = new SMDashboardType5Fragment(baseForm, scr, projectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smdashboard_type5, container, false);
        mCtx = getActivity();
        initViews(view);
        styleScreen(view);
        // getRealmObjects must come before initValues, which uses mUserName and mUserAccountId,
        // and initViews must come before it too, so that rvType5 exists when the adapter is set.
        getRealmObjects();
        initValues();
        return view;
    }

    private void initViews(View view) {
        rvType5 = view.findViewById(R.id.rv_type5);
    }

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
                    mUserName=user.getUsername();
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
        view.setBackgroundColor(Color.parseColor(color1.trim()));
        // pale_gray replaces the parsed BackgroundColor that was just applied.
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pale_gray));

    }

    private void initValues() {
        // Keeps a helper that is already assigned, otherwise uses AppData.dbHelper. If either is
        // null, a new helper is created and shared through AppData.
        db = db == null ? AppData.getInstance().dbHelper : db;
        if (db == null || AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
            db = AppData.getInstance().dbHelper;
        }
        // The project id comes from the constructor argument, then from AppData.selectedProjectId,
        // then from baseForm.projectInfo.projectId, which is also stored in AppData.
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
        // With no project, no table can be named, so the method returns without an adapter and the
        // grid stays empty.
        if (TextUtils.isEmpty(projectId)) {
            return;
        }

        // A null bundle means there is no route for today, and the counts stay 0.
        // Until the CALLCYCLE master has made its table there is none to read; a later
        // completion draws the sections again.
        Bundle bundle = db.tableExists("CALLCYCLE_" + projectId) ? CallcycleHelper.getRouteAndBeatForToday(projectId) : null;
        List<SMCallcycle> smCallcycleDetails = null;
        if (bundle != null) {
            smCallcycleDetails = CallcycleHelper.getCallCycleDatafor(projectId,
                    bundle.getString("route"), mUserName, mUserAccountId, false, false);
            // The counts are reset only when today's route yields rows. Otherwise they keep their
            // earlier values, which is 0 on a new instance.
            if (smCallcycleDetails != null && !smCallcycleDetails.isEmpty()) {
                countCompleted = 0;
                countSynced = 0;
                // A colorNum of 3 counts as synced and 1 as completed, and other values are not
                // counted. For colors 1, 3, 3, 2 this gives countSynced 2 and, after the addition
                // below, countCompleted 3.
                for (SMCallcycle smCallcycle : smCallcycleDetails) {
                    if (smCallcycle.colorNum == 3) countSynced++;
                    if (smCallcycle.colorNum == 1) countCompleted++;
                }

                // Synced calls are counted as completed too.

                if (countSynced > 0) {
                    countCompleted += countSynced;
                }
            }
        }

        // The adapter is created before it is known whether there are rows, and it is attached
        // only when the menu list is not empty.
        adapter = new Type5GridViewAdapter(this);
        List<AppDashboard> appDashboards = AppDashboardHelper.getDashboardMenus(db, "APPDASHBOARD_" + projectId, " WHERE sectiontype ='Type5' ORDER BY CAST (sortorder as Integer)");

        if (!appDashboards.isEmpty()) {
            rvType5.setAdapter(adapter);
            adapter.setList(appDashboards);
        }
    }

    /**
     * Reads the fragment through reference in bindViews, and only the one-argument constructor
     * sets reference.
     */
    private static class Type5GridViewAdapter extends RecyclerView.Adapter<Type5GridViewAdapter.MyViewHolder> {
        WeakReference<SMDashboardType5Fragment> reference;
        List<AppDashboard> list = new ArrayList<>();

        public Type5GridViewAdapter() {
        }

        public Type5GridViewAdapter(SMDashboardType5Fragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        public void setList(List<AppDashboard> list) {
            this.list = list;
            notifyDataSetChanged();
        }


        @NonNull
        @Override
        public Type5GridViewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_type5, parent, false);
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
            AppCompatTextView txtLabel, txtValues;
            ConstraintLayout rl_main;
            MaterialCardView cardView;
            AppCompatImageView iv_image;
            /**
             * Colour strings filled in by getValues. They belong to the holder and carry over
             * between binds, so a spec that leaves out a key keeps the value from the row this
             * holder showed before, or null on the first bind.
             */
            String labelBgColor, labelTextColor, valueTextColor, bannerColor;


            public MyViewHolder(View itemView) {
                super(itemView);
                txtLabel = (AppCompatTextView) itemView.findViewById(R.id.txt_label);
                txtValues = (AppCompatTextView) itemView.findViewById(R.id.txt_value);
                rl_main = (ConstraintLayout) itemView.findViewById(R.id.rl_main);
                cardView = (MaterialCardView) itemView.findViewById(R.id.card_banner);
                iv_image = (AppCompatImageView) itemView.findViewById(R.id.iv_image);

            }

            public void bindViews(AppDashboard appDashboard) {
                SMDashboardType5Fragment fragment = reference.get();
                // Each getValues call comes just before the colours it fills are read: the banner
                // first, then the label, then the value.
                getValues(appDashboard.bannercolor);
                cardView.setCardBackgroundColor(Color.parseColor(bannerColor));
                getValues(appDashboard.labelcolor);
                txtLabel.setBackgroundColor(Color.parseColor(labelBgColor));
                txtLabel.setTextColor(Color.parseColor(labelTextColor));
                txtLabel.setText(appDashboard.label);
                getValues(appDashboard.valuecolor);
                txtValues.setTextColor(Color.parseColor(valueTextColor));
                txtValues.setText(appDashboard.val);
                // A calcinput of "completedcall" or "syncedcall" replaces val with the matching
                // count, and any other value keeps val.
                if (!TextUtils.isEmpty(appDashboard.calcinput)) {
                    switch (appDashboard.calcinput) {
                        case "completedcall":
                            txtValues.setText(String.format("%d", fragment.countCompleted));
                            break;
                        case "syncedcall":
                            txtValues.setText(String.format("%d", fragment.countSynced));
                            break;
                    }
                }

                // Visibility is reset first because a recycled holder may have been made INVISIBLE
                // by an earlier row. INVISIBLE keeps the icon's space in the layout.
                iv_image.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(appDashboard.icons)) {
                    Uri uri;
                    // "asset" looks up a drawable by name, and "blob" loads the file named by
                    // icons from the folder given by Define.getLocationOfStandardPhotos(). Any
                    // other iconType hides the icon.
                    if (appDashboard.iconType.equalsIgnoreCase("asset")) {
                        int drawableResourceId = itemView.getContext().getResources().getIdentifier(appDashboard.icons, "drawable", itemView.getContext().getPackageName());
                        iv_image.setImageResource(drawableResourceId);
                    } else if (appDashboard.iconType.equalsIgnoreCase("blob")) {
                        uri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos() + appDashboard.icons));
                        iv_image.setImageURI(uri);
                    } else {
                        iv_image.setVisibility(View.INVISIBLE);
                    }
                } else {
                    iv_image.setVisibility(View.INVISIBLE);
                }
                rl_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any non-empty targetactivity opens MenuCallCycle when baseForm is set.
                        // The value itself is not inspected.
                        if (!TextUtils.isEmpty(appDashboard.targetactivity) && fragment.baseForm != null) {
                            fragment.baseForm.selectedModule = "MenuCallCycle";
                            fragment.baseForm.formBuilder.btnClickListener.onClick(rl_main);
                        }
                    }
                });

            }

            /**
             * Parses a colour spec of key:value segments joined by "|" into the holder's colour
             * fields. Only lblbg, lbltxt, bannerbg and valtxt are used, and other keys are
             * ignored. A segment with no ":" resets all four fields to white backgrounds and black
             * text, and later segments in the same spec can still override them. For
             * "lbltxt:#0000ff|lblbg:#00ff00", labelTextColor becomes #0000ff and labelBgColor
             * becomes #00ff00, while bannerColor and valueTextColor keep their values.
             */
            private void getValues(String get) {
                if (get.contains("|")) {
//                    "labelcolor":"lbltxt:#0000ff|lblbg:#00ff00",
//                            "valuecolor":"valtxt:#ff00ff",
//                            "bannercolor":"bannerbg:#00ff00",
                    String[] values = get.split("\\|");
                    for (String str : values) {
                        if (str.contains(":")) {
                            // Only the first two pieces are read, so the key is the text before
                            // the first ":" and the colour is the text up to any second ":".
                            String[] strings = str.split("\\:");
                            switch (strings[0]) {
                                case "lblbg":
                                    labelBgColor = strings[1];
                                    break;
                                case "lbltxt":
                                    labelTextColor = strings[1];
                                    break;
                                case "bannerbg":
                                    bannerColor = strings[1];
                                    break;
                                case "valtxt":
                                    valueTextColor = strings[1];
                                    break;
                            }
                        } else {
                            labelBgColor = bannerColor = "#FFFFFF";
                            labelTextColor = valueTextColor = "#000000";

                        }
                    }
                } else {
                    // A spec without "|" is handled as one segment, with the same keys and the
                    // same reset when it has no ":".
                    if (get.contains(":")) {
                        String[] strings = get.split("\\:");
                        switch (strings[0]) {
                            case "lblbg":
                                labelBgColor = strings[1];
                                break;
                            case "lbltxt":
                                labelTextColor = strings[1];
                                break;
                            case "bannerbg":
                                bannerColor = strings[1];
                                break;
                            case "valtxt":
                                valueTextColor = strings[1];
                                break;
                        }
                    } else {
                        labelBgColor = bannerColor = "#FFFFFF";
                        labelTextColor = valueTextColor = "#000000";

                    }
                }
            }
        }
    }
}
