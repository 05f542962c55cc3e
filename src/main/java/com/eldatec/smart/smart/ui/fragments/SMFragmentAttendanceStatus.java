/*
 * Shows today's attendance records for the signed-in user and, when the project turns it on, a
 * second list of per-store attendance rows with their reasons. onCreateView runs a fixed chain:
 * bind the views, style them, read the user from Realm, then build the lists in initVals, then
 * attach the back listener. initVals settles the project id first, then reads four yes/no project
 * settings through initFlags, and only then fills the two row containers from the database helper.
 * Rows are tinted by their sync value, and Back clears the selected task before handing navigation
 * to the main activity.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.data.model.SMRejectionMaster;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

public class SMFragmentAttendanceStatus extends Fragment {
    private Screen scrn;
    private View rootView;
    private PlexiceDBHelper pdbh;
    private Context mCtx;
    private Button back;
    private StyleInitializer styles;
    private LinearLayout dateLayout;
    private LinearLayout llStatContainer;
    private ScrollView scrollView2;
    private LinearLayout llStoreStatContainer;

    private Context aCtx;
    private LinearLayout attLayout;
    private LinearLayout attStoreLayout;
    private TextView txtDate;
    private TextView titleAtt;
    private TextView titleStoreAtt;

    private String mUserAccountId;
    private String mUserDisplayName;
    private String mUserName;
    private boolean isStoreAttendanceStatus = false;
    private boolean isSyncStatusDate = false;
    private boolean isSyncStatusDateTime = false;
    /**
     * Both lists start empty and are replaced by the helper's results in initVals, but only when
     * the SMAttendance table exists.
     */
    private ArrayList<SMAttendanceModel> lstAtt = new ArrayList<>();
    private ArrayList<SMRejectionMaster> lstStoreAtt = new ArrayList<>();
    private LayoutInflater inflater;
    private LayoutInflater storeInflater;
    BaseForm baseForm;
    private String projectId;
    /**
     * Starts true, but initFlags always overwrites it from the AttendanceSyncDateTime setting
     * before any row's date is formatted.
     */
    private boolean isTimeAdded = true;

    FrameLayout containerView;
    private String storeCode;

    /**
     * With this constructor baseForm, scrn and containerView stay null, so initVals and back skip
     * their baseForm steps and the project id can only come from AppData.
     */
    public SMFragmentAttendanceStatus() {
    }

    public SMFragmentAttendanceStatus(BaseForm baseForm, Screen scrn, FrameLayout containerView, String storeco) {
        this.baseForm = baseForm;
        this.scrn = scrn;
        // projectId is kept only when non-empty; otherwise it stays null and initVals resolves it
        // later.
        if (null != baseForm && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            this.projectId = baseForm.projectInfo.projectId;
        this.containerView = containerView;
        this.storeCode = storeco;
    }

    @Override
    public View onCreateView(LayoutInflater inflater1, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater1.inflate(R.layout.status_attendance, container, false);
        mCtx = getActivity();

        // The order matters: styleScreen and initListeners use the back button bound here, and
        // initVals needs mUserAccountId from getRealmObjects for its queries.
        initViews(rootView);
        styleScreen(rootView);
        getRealmObjects();
        initVals();
        initListeners();
        return rootView;
    }

    private void initListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    private void styleScreen(View rootView) {
        styles = StyleInitializer.getInstance(getActivity());
        rootView.setBackgroundColor(getResources().getColor(R.color.colorBackgroundGrey));
        back.setTextColor(Color.WHITE);
    }

    /**
     * Reads the single record with Id 1 from AuthDetailModel and UserCredentials inside a
     * transaction; if either is missing the resulting exception is swallowed and any user fields
     * not yet assigned keep their earlier values, null on first use.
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
                    mUserDisplayName = authDetailModel.getDisplayName();
                    UserCredentials usercredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = usercredentials.getUsername();
                }
            });
        } catch (Exception e) {
            return;
        } finally {
            if (null != realm)
                realm.close();
        }
    }

    private void initVals() {
        // Keeps a helper that is already set, for example when the view is recreated, and
        // otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // This literal title is only a placeholder; it is replaced with the stored message further
        // down, once projectId is known.
        AppData.getInstance().mainActivity.toolbar.setTitle("Attendance Status");
        if (baseForm != null)
            baseForm.selectedTask = "AttendanceStatus";
        // Precedence: the constructor's projectId, then AppData.selectedProjectId, then baseForm's
        // project, which is also written back into AppData so later screens share it.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null &&
                        baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        // The flags must be read after projectId is settled, because every setting is looked up
        // per project.
        initFlags();
        AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("AttendanceStatus", "toolbar", "Attendance Status", projectId));
        if (isSyncStatusDate) {
            dateLayout.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
            String currentDate = DateUtils.getCurrentDateSlash();
            txtDate.setText(currentDate);
        }
        // If both date settings are on, this block runs second, so the date-time text replaces the
        // plain date.
        if (isSyncStatusDateTime) {
            dateLayout.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
            String currentDate = DateUtils.getCurrentDateTimeWordFormat();
            txtDate.setText(currentDate);
        }
        if (isStoreAttendanceStatus) {
            attLayout.setVisibility(View.VISIBLE);
            titleAtt.setVisibility(View.VISIBLE);
            attStoreLayout.setVisibility(View.VISIBLE);
            titleStoreAtt.setVisibility(View.VISIBLE);
        }
        // Without the table nothing is listed, and both containers stay empty.
        if (AppData.getInstance().dbHelper.tableExists("SMAttendance")) {
            lstAtt = pdbh.getTodaysAttendance(mUserAccountId, projectId);
            lstStoreAtt = pdbh.getTodaysStoreAttendanceUser(mUserAccountId, projectId);

            // Both inflaters come from the same system service; they are kept apart only for the
            // two row types.
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            storeInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (SMAttendanceModel att : lstAtt) {
                // Records with a null name or null attendance are skipped and produce no row.
                if (att.getName() != null && att.getAttendance() != null) {
                    View anotherView_Child = inflater.inflate(R.layout.two_col_row, llStatContainer, false);

                    TextView tvName = (TextView) anotherView_Child.findViewById(R.id.tvName);
                    TextView tvValue = (TextView) anotherView_Child.findViewById(R.id.tvValue);
                    TextView tvDate = (TextView) anotherView_Child.findViewById(R.id.tvDate);
                    // Store mode shows the full stored name; otherwise only the part before the
                    // first pipe is shown.
                    if (isStoreAttendanceStatus) {
                        tvName.setText(att.getName().toString());
                    } else {
                        String empname;
                        String attName = att.getName();

                        try {
                            // Show only the part of the name before the first '|'
                            empname = att.getName().contains("|") ? attName.split("\\|")[0] : attName;
                            // Example: "Name|123" shows "Name"; "|123" gives an empty first part,
                            // so the full string is shown; "|" splits to an empty array, so
                            // indexing throws and the catch shows the account id.
                            if (!TextUtils.isEmpty(empname)) {
                                tvName.setText(empname);
                            } else {
                                tvName.setText(att.getName().toString());
                            }
                        } catch (Exception ex) {
                            tvName.setText(mUserAccountId);
                        }
                    }

                    tvValue.setText(att.getAttendance().toString());
                    // The ternary is just the negation of isTimeAdded, so the helper gets false
                    // when the time setting is on.
                    tvDate.setText(DateUtils.getFormatedDateFromString(att.getDate(), isTimeAdded ? false : true));
                    // A sync value of "0" means the record is not yet synced and gets the red tab;
                    // any other value gets the green one.
                    if (att.getSync().equalsIgnoreCase("0")) {
                        tvValue.setBackground(getResources().getDrawable(R.drawable.rounded_corner_light_grey_tab_noborder_red));
                    } else {
                        tvValue.setBackground(getResources().getDrawable(R.drawable.rounded_corner_light_grey_tab_noborder_green));
                    }
                    llStatContainer.addView((LinearLayout) anotherView_Child);
                }
            }
            if (isStoreAttendanceStatus) {
                // The store scroll view is made visible inside the loop, so it appears only when
                // at least one store row exists.
                for (SMRejectionMaster stats : lstStoreAtt) {
                    scrollView2.setVisibility(View.VISIBLE);
                    View sview = storeInflater.inflate(R.layout.four_col_row, llStoreStatContainer, false);
                    TextView tvName = (TextView) sview.findViewById(R.id.tvName1);
                    TextView tvLoc = (TextView) sview.findViewById(R.id.tvValue1);
                    // The store name is looked up in the database once per row, from the row's
                    // store code.
                    tvName.setText(pdbh.getStoreName(projectId, stats.storeCode));
                    tvLoc.setText(stats.reason);

                    // Only "0" and "1" change the text colour; any other sync value keeps the
                    // layout's default colour.
                    if (stats.sync.equalsIgnoreCase("0")) {
                        tvLoc.setTextColor(Color.RED);
                    } else if (stats.sync.equalsIgnoreCase("1")) {
                        tvLoc.setTextColor(Color.GREEN);
                    }
                    llStoreStatContainer.addView((LinearLayout) sview);
                }
            }
        }
    }

    /**
     * Resets the task marker before leaving so the form no longer treats attendance status as the
     * active task.
     */
    private void back() {
        if (baseForm != null)
            baseForm.selectedTask = "unknown";
        AppData.getInstance().mainActivity.onBackPressed();
    }

    /**
     * Each of the four settings is read with a default of "No"; only a case-insensitive "Yes" sets
     * its flag, so a missing setting turns the feature off. pdbh and projectId must already be
     * set.
     */
    private void initFlags() {
        String isStoreAttendanceStatus = pdbh.gettypemasterstring(projectId, "StoreAttendanceStatus", "No");
        if (isStoreAttendanceStatus.equalsIgnoreCase("Yes")) {
            this.isStoreAttendanceStatus = true;
        } else {
            this.isStoreAttendanceStatus = false;
        }
        String syncStatusDateTime = pdbh.gettypemasterstring(projectId, "SyncStatusDateTime", "No");
        if (syncStatusDateTime.equalsIgnoreCase("Yes")) {
            this.isSyncStatusDateTime = true;
        } else {
            this.isSyncStatusDateTime = false;
        }

        String syncStatusDate = pdbh.gettypemasterstring(projectId, "SyncStatusDate", "No");
        if (syncStatusDate.equalsIgnoreCase("Yes")) {
            this.isSyncStatusDate = true;
        } else {
            this.isSyncStatusDate = false;
        }

        String checkTimeAdded = pdbh.gettypemasterstring(projectId, "AttendanceSyncDateTime", "No");
        if (checkTimeAdded.equalsIgnoreCase("Yes")) {
            this.isTimeAdded = true;
        } else {
            this.isTimeAdded = false;
        }
    }

    /**
     * Must run before styleScreen and initListeners, which dereference the back button bound at
     * the end here.
     */
    public void initViews(View v) {
        llStatContainer = (LinearLayout) v.findViewById(R.id.llStatContainer);
        llStoreStatContainer = (LinearLayout) v.findViewById(R.id.llStoreStatContainer);
        scrollView2 = (ScrollView) v.findViewById(R.id.scrollView2);
        dateLayout = (LinearLayout) v.findViewById(R.id.dateLayout);
        attLayout = (LinearLayout) v.findViewById(R.id.attLayout);
        attStoreLayout = (LinearLayout) v.findViewById(R.id.attStoreLayout);
        txtDate = (TextView) v.findViewById(R.id.titlestoreattendancedate);
        titleAtt = (TextView) v.findViewById(R.id.titleAtt);
        titleStoreAtt = (TextView) v.findViewById(R.id.titleStoreAtt);
        back = (Button) v.findViewById(R.id.back);
    }
}
