/*
 * Shows each Project from a Realm result set as a card and decides what happens when a card is
 * tapped. On each bind the card is first reset to default styling. It is then filled from the
 * project: name, description, icon, time-based and staging markers, download percentage, and a
 * status label. The label comes from the download status and the time-based lock reported by
 * checkTimeBased. Complete and Error cards get a click listener that checks today's attendance
 * against the project's rules and then shows a warning, hands over to dayClosure or posts a
 * ProjectSelectedEvent. dayClosure compares the current time with the project's in and out times
 * and either shows a lock toast or posts the event on the EventBus.
 */
package com.eldatec.smart.project;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.ItemProjectBinding;
import com.eldatec.smart.project.lookup.TimeBasedProjectStatus;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.SyncManager;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.SyncStatusType;

import io.realm.Realm;
import io.realm.RealmBasedRecyclerViewAdapter;
import io.realm.RealmResults;
import io.realm.RealmViewHolder;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows come from realmResults, held by the Realm base adapter, and each bind reads its Project
 * from there by position.
 */
public class ProjectsRecyclerViewAdapter extends RealmBasedRecyclerViewAdapter<Project, ProjectsRecyclerViewAdapter.ViewHolder> {
    /**
     * Context given at construction; used for colors, drawables, strings, toasts and the alert
     * builder.
     */
    private Context mContext;

    /**
     * automaticUpdate, animateResults and animateExtra are passed unchanged to the Realm base
     * adapter, which owns the result set and its updates.
     */
    public ProjectsRecyclerViewAdapter(
            Context context,
            RealmResults<Project> projects,
            boolean automaticUpdate,
            boolean animateResults,
            String animateExtra) {
        super(context, projects, automaticUpdate, animateResults, animateExtra);
        mContext = context;
    }

    /**
     * Holds the card's views, looked up once when the holder is created so that each bind only
     * sets values.
     */
    public class ViewHolder extends RealmViewHolder {
        public TextView projectName;
        public TextView projectDesc;
        public ImageView projectIcon;
        public LinearLayout projectStatus;
        public TextView projectStatusText;
        public ImageView projectStatusIcon;
        public TextView projectPercentage;
        public LinearLayout projectTimed;
        public LinearLayout projectStagingVersion;
        public CardView CardContainer;
        /**
         * Kept for the views reached through it in onBindRealmViewHolder (ivDirection,
         * vwProjectStatus and projectIcon); under view binding's naming, binding.projectIcon is
         * the same project_icon view as the field above.
         */
        public final ItemProjectBinding binding;

        public ViewHolder(CardView container, ItemProjectBinding binding) {
            super(container);
            this.CardContainer = container;
            this.binding = binding;
            // Views are found under the card passed in, which is the root of the inflated item
            // layout.
            this.projectName = (TextView) container.findViewById(R.id.text_project_name);
            this.projectDesc = (TextView) container.findViewById(R.id.text_project_description);
            this.projectIcon = (ImageView) container.findViewById(R.id.project_icon);
            this.projectStatusIcon = (ImageView) container.findViewById(R.id.project_status_icon);
            this.projectStatusText = (TextView) container.findViewById(R.id.project_status_text);
            this.projectStatus = (LinearLayout) container.findViewById(R.id.project_status);
            this.projectTimed = (LinearLayout) container.findViewById(R.id.project_time_based_status);
            this.projectStagingVersion = (LinearLayout) container.findViewById(R.id.project_staging_version_status);
            this.projectPercentage = (TextView) container.findViewById(R.id.project_percentage);
        }
    }

    @Override
    public ViewHolder onCreateRealmViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent so layout params apply, but not attached (false), because
        // RecyclerView attaches item views itself; cardProjects, the card root, becomes the
        // holder's item view.
        ItemProjectBinding binding = ItemProjectBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);
        return new ViewHolder(binding.cardProjects, binding);
    }

    @Override
    public void onBindRealmViewHolder(final ViewHolder holder, int position) {
        // The project at this adapter position; every field below is read from it, and the click
        // listeners keep this same object.
        final Project project = realmResults.get(position);
        holder.projectName.setText(project.getName());
        holder.projectDesc.setText(project.getDescription());
        // The icon is set only for a non-empty name; otherwise the layout's placeholder is put back
        // so a recycled holder does not keep the icon it showed before.
        if (!StringUtil.isNullorEmpty(project.getIcon())) {
            // The icon name is turned into a drawable resource by SetIconForButton, so it must
            // contain a dot.
            holder.projectIcon.setImageDrawable(SetIconForButton(holder.CardContainer, project.getIcon()));
        } else {
            holder.projectIcon.setImageResource(R.drawable.resgen_image_placeholder);
        }
        // The time-based marker and the staging marker below are set to VISIBLE or GONE on every
        // bind, never only shown, so a reused holder cannot keep a marker from an earlier project.
        if(project.isTimeBased()){
            holder.projectTimed.setVisibility(View.VISIBLE);
        }else{
            holder.projectTimed.setVisibility(View.GONE);

        }
        // A project that is not the live version shows the staging marker.
        if(!project.isLiveVersion()){
            holder.projectStagingVersion.setVisibility(View.VISIBLE);
        }else{
            holder.projectStagingVersion.setVisibility(View.GONE);
        }
        // Progress shows only while sync is not cancelled and both row counts are non-zero; the
        // check on the total also keeps the division below from dividing by zero.
        if(SyncManager.mSyncCancelled == false && project.getTotalDLRowCount() !=0 && project.getDLRowsProcessed()!=0){
            // Multiplying before dividing keeps whole percents: 37 of 200 rows gives 3700 / 200 =
            // 18, shown as "18%".
            int percentage = project.getDLRowsProcessed() * 100/project.getTotalDLRowCount();
            // A finished count (100) hides the label instead of showing "100%".
            if(percentage!=100){
                holder.projectPercentage.setText(percentage+"%");
                holder.projectPercentage.setVisibility(View.VISIBLE);
            }
            else{
                holder.projectPercentage.setVisibility(View.GONE);
            }



        }else{
            holder.projectPercentage.setVisibility(View.GONE);
        }

        // Holders are reused, so every bind first restores the blue accents and clears the click
        // listener. Without this, a card recycled from a ready project would keep green styling
        // and a listener for a project it no longer shows. Only the Complete branch below puts the
        // green back.
        holder.binding.ivDirection.setImageResource(R.drawable.ic_project_blue);
        holder.binding.vwProjectStatus.setBackgroundColor(Color.parseColor("#00aeef"));
        holder.binding.projectIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#00aeef")));
        holder.CardContainer.setOnClickListener(null);

        // Runs after the reset above, so the grey background and non-clickable state it may set
        // are not overwritten by the defaults; its result can also force the locked display below.
        boolean timeBasedStatus = checkTimeBased(holder,project);
        // With no download status, none of the status label, icon or text is set on this bind.
        if (project != null && project.getDownloadStatus() != null) {
            // Ready only when the download is Complete and no time-based lock applies; a Complete
            // project that checkTimeBased reports as stopped, completed or timed out falls to the
            // last branch and shows as locked.
            if (project.getDownloadStatus().equals(SyncStatusType.Complete) && !timeBasedStatus) {
                // Success color, label, check icon and the ready string, followed by green accents
                // that replace the blue defaults.
                int color = ContextCompat.getColor(mContext, R.color.colorSuccess);
                holder.projectStatus
                        .setBackground(
                                ContextCompat.getDrawable(mContext, R.drawable.status_label_success)
                        );

                holder.projectStatusIcon.setImageDrawable(
                        applyTint(ContextCompat.getDrawable(mContext, R.drawable.ic_done_black_48dp), color)
                );
                holder.projectStatusText.setTextColor(color);
                holder.projectStatusText.setText(mContext.getResources().getString(R.string.project_status_ready));

                holder.binding.ivDirection.setImageResource(R.drawable.ic_project_green);
                holder.binding.vwProjectStatus.setBackgroundColor(Color.parseColor("#7ED321"));
                holder.binding.projectIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#7ED321")));
                // White background replaces the grey that other states and checkTimeBased give the
                // card.
                holder.CardContainer.setCardBackgroundColor(Color.parseColor("#ffffff"));
                // A tap picks one of three outcomes: a warning that returns to the main menu, the
                // time check in dayClosure, or posting a ProjectSelectedEvent directly. Which one
                // runs depends on whether the SMAttendance table and the project's own TYPE_<id>
                // table exist.
                holder.CardContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
                        // For a project with id 42 this checks the table TYPE_42; when it exists
                        // the project opens through dayClosure instead of posting the selection
                        // directly.
                        boolean projectTabaleExists = dbHelper.tableExists("TYPE_" + String.valueOf(project.getId()));
                        // Attendance rules apply only when the SMAttendance table exists; without
                        // it the tap goes to the last two branches of this listener.
                        if (dbHelper.tableExists("SMAttendance")) {
                            boolean isExceptionalLeave = false;
                            // The signed-in user is read from the AuthDetailModel row with Id 1.
                            Realm realm = Realm.getDefaultInstance();
                            AuthDetailModel authUser = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                            // The user id is copied into a String before realm.close(), because a
                            // managed Realm object cannot be read once its Realm instance is
                            // closed.
                            String userId = Long.toString(authUser.getUserId());
                            realm.close();
                            String date = DateUtils.getCurrentDate();
                            String projectId = String.valueOf(project.getId());
                            // Today's attendance entry for this user and project; it is matched
                            // against the exceptional reasons below and quoted in the warning
                            // text.
                            String attendanceMade = dbHelper.getAttendanceMarked(date, userId, false, projectId);
                            if (projectTabaleExists) {
                                // Exceptional reasons are read only when the project table exists;
                                // otherwise isExceptionalLeave stays false.
                                ArrayList<String> exceptionalLeaves = dbHelper.getTypeReasons(String.valueOf(project.getId()), "AttendanceExceptionalReason");
                                if (exceptionalLeaves.size() > 0) {
                                    for (String leave : exceptionalLeaves) {
                                        // Matching ignores letter case, and the loop continues
                                        // after a hit; a null attendanceMade matches nothing,
                                        // since equalsIgnoreCase returns false for null.
                                        if (leave.equalsIgnoreCase(attendanceMade)) {
                                            isExceptionalLeave = true;
                                        }
                                    }
                                }
                            }
                            // An exceptional leave skips the snap check and the warning, so the
                            // project opens, through dayClosure when its table exists.
                            if (isExceptionalLeave) {
                                if (projectTabaleExists)
                                    dayClosure(dbHelper, project);
                                else {
                                    TextView textView = view.findViewById(R.id.text_project_name);
                                    EventBus.getDefault().post(new ProjectSelectedEvent(
                                            textView.getText().toString(), project.getDownloadStatus(), project.getId()
                                    ));
                                }
                            } else {
                                String projectID = String.valueOf(project.getId());
                                boolean check;
                                // The warning is considered only when the project table exists,
                                // some attendance was marked and the type master has a TYPE_<id>
                                // entry; && stops at the first false, so the type-master lookups
                                // run only after the earlier checks pass.
                                if (projectTabaleExists && !TextUtils.isEmpty(attendanceMade) && (TextUtils.isNotEmpty(projectID) && (dbHelper.isValueAvailableInTypeMaster("TYPE_" + projectID)))) {
                                    // check is true when the marked attendance does not require a
                                    // snap, and that is the case that blocks opening.
                                    check = !dbHelper.isSnapRequireForAttendance(attendanceMade, "TYPE_" + projectID);
                                } else {
                                    check = false;
                                }
                                // When check is true the project is not opened: the warning names
                                // the marked attendance, and its confirm button leads back to the
                                // main menu.
                                if (check) {
                                    new AlertBottomSheetDialog.Builder(mContext)
                                            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                                            .setTitleText("Alert!")
                                            .setContentText("You have marked " + attendanceMade + " as attendance")
                                            .setConfirmText("OK")
                                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                                @Override
                                                public void onClick(AlertBottomSheetDialog alertBottomSheetDialogs) {
                                                    alertBottomSheetDialogs.dismiss();
                                                    // Dismissing alone would leave the user on the
                                                    // project list; this call sends them back to the
                                                    // main menu.
                                                    AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                                                }
                                            }).setCancelText(null).create()
                                            .show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
                                } else {
                                    // No warning needed: open through the time check when the
                                    // project table exists, otherwise post the selection directly.
                                    if (projectTabaleExists)
                                        dayClosure(dbHelper, project);
                                    else {
                                        // The event takes its name from the tapped card's
                                        // text_project_name view, which this bind filled from
                                        // project.getName().
                                        TextView textView = view.findViewById(R.id.text_project_name);
                                        EventBus.getDefault().post(new ProjectSelectedEvent(
                                                textView.getText().toString(), project.getDownloadStatus(), project.getId()
                                        ));
                                    }
                                }
                            }
                        } else if (projectTabaleExists)
                            dayClosure(dbHelper, project);
                        else {
                            // Same direct selection as above, used when there is no SMAttendance
                            // table and no project table.
                            TextView textView = view.findViewById(R.id.text_project_name);
                            EventBus.getDefault().post(new ProjectSelectedEvent(
                                    textView.getText().toString(), project.getDownloadStatus(), project.getId()
                            ));
                        }
                    }
                });
            } else if (!timeBasedStatus && !project.getDownloadStatus().equals(SyncStatusType.InProgress)) {
                // A cancelled project gets the busy style and a grey card but no listener, so the
                // null listener set above stays and a tap does nothing.
                if (project.getDownloadStatus().equals(SyncStatusType.Cancelled)) {
                    int color = ContextCompat.getColor(mContext, R.color.colorBusy);
                    holder.projectStatus.setBackground(
                            ContextCompat.getDrawable(mContext, R.drawable.status_label_busy)
                    );

                    holder.projectStatusIcon.setImageDrawable(
                            applyTint(ContextCompat.getDrawable(mContext, android.R.drawable.stat_notify_error), color)
                    );
                    holder.projectStatusText.setTextColor(color);
                    holder.projectStatusText.setText(mContext.getResources().getString(R.string.project_status_cancelled));
                    holder.CardContainer.setCardBackgroundColor(Color.parseColor("#dddddd"));
                } else if (project.getDownloadStatus().equals(SyncStatusType.Error)) {
                    int color = ContextCompat.getColor(mContext, R.color.colorError);
                    holder.projectStatus
                            .setBackground(
                                    ContextCompat.getDrawable(mContext, R.drawable.status_label_error)
                            );

                    holder.projectStatusIcon.setImageDrawable(
                            applyTint(ContextCompat.getDrawable(mContext, android.R.drawable.stat_notify_error), color)
                    );
                    holder.projectStatusText.setTextColor(color);
                    holder.projectStatusText.setText(mContext.getResources().getString(R.string.project_status_error));
                    holder.CardContainer.setCardBackgroundColor(Color.parseColor("#dddddd"));
                    // The decision path matches the Complete card's listener: attendance checks
                    // when SMAttendance exists, then a warning, dayClosure or a direct
                    // ProjectSelectedEvent.
                    holder.CardContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
                            boolean projectTabaleExists = dbHelper.tableExists("TYPE_" + String.valueOf(project.getId()));
                            if (dbHelper.tableExists("SMAttendance")) {
                                boolean isExceptionalLeave = false;
                                Realm realm = Realm.getDefaultInstance();
                                AuthDetailModel authUser = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                                String userId = Long.toString(authUser.getUserId());
                                realm.close();
                                String date = DateUtils.getCurrentDate();
                                String projectId = String.valueOf(project.getId());
                                String attendanceMade = dbHelper.getAttendanceMarked(date, userId, false, projectId);
                                if (projectTabaleExists) {
                                    ArrayList<String> exceptionalLeaves = dbHelper.getTypeReasons(String.valueOf(project.getId()), "AttendanceExceptionalReason");
                                    // With no exceptional reasons the loop does not run and
                                    // isExceptionalLeave stays false.
                                    for (String leave : exceptionalLeaves) {
                                        if (leave.equalsIgnoreCase(attendanceMade)) {
                                            isExceptionalLeave = true;
                                        }
                                    }
                                }
                                if (isExceptionalLeave) {
                                    if (projectTabaleExists)
                                        dayClosure(dbHelper, project);
                                    else {
                                        TextView textView = view.findViewById(R.id.text_project_name);
                                        EventBus.getDefault().post(new ProjectSelectedEvent(
                                                textView.getText().toString(), project.getDownloadStatus(), project.getId()
                                        ));
                                    }
                                } else {
                                    String projectID = String.valueOf(project.getId());
                                    boolean check;
                                    if (projectTabaleExists && !TextUtils.isEmpty(attendanceMade) && (TextUtils.isNotEmpty(projectID) && (dbHelper.isValueAvailableInTypeMaster("TYPE_" + projectID)))) {
                                        check = !dbHelper.isSnapRequireForAttendance(attendanceMade, "TYPE_" + projectID);
                                    } else {
                                        check = false;
                                    }
                                    if (check) {
                                        new AlertBottomSheetDialog.Builder(mContext)
                                                .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                                                .setTitleText("Alert!")
                                                .setContentText("You have marked " + attendanceMade + " as attendance")
                                                .setConfirmText("OK")
                                                .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                                    @Override
                                                    public void onClick(AlertBottomSheetDialog alertBottomSheetDialogs) {
                                                        alertBottomSheetDialogs.dismiss();
                                                        AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                                                    }
                                                }).setCancelText(null).create()
                                                .show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
                                    } else {
                                        if (projectTabaleExists)
                                            dayClosure(dbHelper, project);
                                        else {
                                            TextView textView = (TextView) view.findViewById(R.id.text_project_name);
                                            EventBus.getDefault().post(new ProjectSelectedEvent(
                                                    textView.getText().toString(), project.getDownloadStatus(), project.getId()
                                            ));
                                        }
                                    }
                                }
                            } else if (projectTabaleExists)
                                dayClosure(dbHelper, project);
                            else {
                                TextView textView = (TextView) view.findViewById(R.id.text_project_name);
                                EventBus.getDefault().post(new ProjectSelectedEvent(
                                        textView.getText().toString(), project.getDownloadStatus(), project.getId()
                                ));
                            }
                        }
                    });
                }
            } else {
                // Shared by in-progress downloads and time-based locks: both get the busy color
                // and a grey card, and differ only in icon and text.
                int color = ContextCompat.getColor(mContext, R.color.colorBusy);
                holder.projectStatus
                        .setBackground(
                                ContextCompat.getDrawable(mContext, R.drawable.status_label_busy)
                        );

                // A lock shows the lock icon and the locked string; an in-progress download
                // without a lock shows the sync icon and the updating string.
                int drawable = timeBasedStatus
                        ? android.R.drawable.ic_lock_idle_lock
                        : android.R.drawable.stat_notify_sync;

                holder.projectStatusIcon.setImageDrawable(
                        applyTint(ContextCompat.getDrawable(mContext, drawable), color)
                );
                holder.projectStatusText.setTextColor(color);

                int statusText = timeBasedStatus ? R.string.project_status_locked : R.string.project_status_updating;
                holder.projectStatusText.setText(mContext.getResources().getString(statusText));
                holder.CardContainer.setCardBackgroundColor(Color.parseColor("#dddddd"));
            }
        }
    }

    /**
     * Decides whether a selected project may open now. When day closure is enabled, the current
     * time is checked against the project's InTime and OutTime; outside that window a toast shows
     * the lock and nothing opens, inside it a ProjectSelectedEvent is posted. With day closure
     * off, the event is posted at once.
     */
    private void dayClosure(PlexiceDBHelper dbHelper, Project project) {
        boolean enableDayClosure = false;
        // "No" is passed as the default, and only a value equal to "Yes" in any letter case turns
        // day closure on.
        String dayClosureEnabled = dbHelper.gettypemasterstring(String.valueOf(project.getId()), "DayClosureEnabled", "No");
        if (dayClosureEnabled.equalsIgnoreCase("Yes")) {
            enableDayClosure = true;
        }
        if (enableDayClosure) {
            boolean isTimemandatory = false;
            // DayClosureWithoutTime set to "Yes" makes isreplace true. The lock toasts then use
            // the plain "The Application is locked" instead of adding "after" or "till" with a
            // time.
            String withoutTime = dbHelper.gettypemasterstring(String.valueOf(project.getId()), "DayClosureWithoutTime", "No");
            if (withoutTime.equalsIgnoreCase("Yes")) {
                isTimemandatory = true;

            }
            Boolean isreplace = isTimemandatory;
            // The user id is read and copied before the Realm is closed, as in the click
            // listeners; it filters the day-closed lookup below.
            Realm realm = Realm.getDefaultInstance();
            AuthDetailModel authUser = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            String userId = Long.toString(authUser.getUserId());
            realm.close();
            // 07:00:00 and 20:00:00 are passed as the in and out defaults for the type master
            // lookup.
            String specifyinTime = "07:00:00";
            String stringInTime = dbHelper.gettypemasterstring(String.valueOf(project.getId()), "InTime", specifyinTime);

            String specifyoutTime = "20:00:00";
            String stringoutTime = dbHelper.gettypemasterstring(String.valueOf(project.getId()), "OutTime", specifyoutTime);

            // Both times must be non-empty; if either is empty, the warning at the end lets the
            // user continue or go back.
            if (!TextUtils.isEmpty(stringInTime) && !TextUtils.isEmpty(stringoutTime) && !(stringInTime.equalsIgnoreCase("")) && !(stringoutTime.equalsIgnoreCase(""))) {
                String currentTime = DateUtils.getCurrentTime();
                // The current time goes through the same parser as InTime and OutTime, so all
                // three Dates are built the same way.
                Date currentDate = DateUtils.parseTimekkmmss(currentTime);
                Date inTime = DateUtils.parseTimekkmmss(stringInTime);
                Date outTime = DateUtils.parseTimekkmmss(stringoutTime);
                // Outside the working window: past the out time
                if (outTime.before(currentDate) && !inTime.after(currentDate)) {
                    // When SMRejection exists, the last 'Close off Day' time for this user and
                    // project picks the message: earlier than now gives MsgTimeLogoutReject,
                    // otherwise MsgTimeLogout.
                    if (dbHelper.tableExists("SMRejection")) {

                        // The filter is built by string concatenation with userId as both
                        // storecode and userid: user 7 in project 42 gives storecode='7' AND
                        // userid='7' AND reason='Close off Day' AND projectid='42'.
                        String s = dbHelper.lastDayClosedTime("" + project.getId(), " Where storecode='" + userId + "'  AND userid='" + userId + "'  AND reason='Close off Day'  AND projectid='" + project.getId() + "'");
                        Date rejectedTime = DateUtils.parseTimekkmmss(s);

                        if (rejectedTime.before(currentDate)) {
                            Toast.makeText(mContext, dbHelper.getMessage("Project", "MsgTimeLogoutReject", "The Application is locked", String.valueOf(project.getId())), Toast.LENGTH_LONG).show();
                        } else {
                            // isreplace picks the message without a time; otherwise the text
                            // passed with MsgTimeLogout ends with the out time after "locked
                            // after".
                            if (isreplace) {
                                Toast.makeText(mContext, dbHelper.getMessage("Project", "MsgTimeLogout", "The Application is locked", String.valueOf(project.getId())), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(mContext, dbHelper.getMessage("Project", "MsgTimeLogout", "The Application is locked after " + DateUtils.getTimeinHHSS(outTime), String.valueOf(project.getId())), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        if (isreplace) {
                            Toast.makeText(mContext, dbHelper.getMessage("Project", "MsgTimeLogout", "The Application is locked", String.valueOf(project.getId())), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, dbHelper.getMessage("Project", "MsgTimeLogout", "The Application is locked after " + DateUtils.getTimeinHHSS(outTime), String.valueOf(project.getId())), Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (!stringInTime.equalsIgnoreCase("") && inTime.after(currentDate)) {
                    // Before the in time: with InTime 07:00:00 and the current time 06:30:00 this
                    // branch runs, and the toasts end with the in time after "locked till". The
                    // SMRejection handling matches the past-out-time branch.
                    if (dbHelper.tableExists("SMRejection")) {

                        String s = dbHelper.lastDayClosedTime("" + project.getId(), " Where storecode='" + userId + "'  AND userid='" + userId + "'  AND reason='Close off Day'  AND projectid='" + project.getId() + "'");
                        Date rejectedTime = DateUtils.parseTimekkmmss(s);

                        if (rejectedTime.before(currentDate)) {
                            Toast.makeText(mContext, dbHelper.getMessage("Project", "MsgTimeLogoutReject", "The Application is locked", String.valueOf(project.getId())), Toast.LENGTH_LONG).show();
                        } else {
                            if (isreplace) {
                                Toast.makeText(mContext, dbHelper.getMessage("Project", "MsgTimeLogout", "The Application is locked", String.valueOf(project.getId())), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(mContext, dbHelper.getMessage("Project", "MsgTimeLogout", "The Application is locked till " + DateUtils.getTimeinHHSS(inTime), String.valueOf(project.getId())), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        if (isreplace) {
                            Toast.makeText(mContext, dbHelper.getMessage("Project", "MsgTimeLogout", "The Application is locked", String.valueOf(project.getId())), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, dbHelper.getMessage("Project", "MsgTimeLogout", "The Application is locked till " + DateUtils.getTimeinHHSS(inTime), String.valueOf(project.getId())), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // Inside the window: with InTime 07:00:00, OutTime 20:00:00 and the current
                    // time 12:00:00, neither branch above matches, so the selection is posted.
                    // Here the name comes from project.getName(), not from a view.
                    EventBus.getDefault().post(new ProjectSelectedEvent(
                            project.getName(), project.getDownloadStatus(), project.getId()
                    ));
                }
            } else {
                // Missing times do not block the user: OK posts the selection and closes the
                // sheet, Cancel returns to the main menu.
                new AlertBottomSheetDialog.Builder(mContext)
                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                        .setTitleText("Alert!")
                        .setContentText("Day Closure is enabled but time is not set!!!")
                        .setConfirmText("OK")
                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                                // The selection is posted before the sheet is dismissed.
                                EventBus.getDefault().post(new ProjectSelectedEvent(
                                        project.getName(), project.getDownloadStatus(), project.getId()
                                ));
                                alertBottomSheetDialog.dismiss();
                            }
                        }).setCancelText("Cancel")
                        .setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                                // Cancel leaves the project unopened and returns to the main menu.
                                AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                                alertBottomSheetDialog.dismiss();
                            }
                        })
                        .create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");

            }
        } else
            EventBus.getDefault().post(new ProjectSelectedEvent(
                    project.getName(), project.getDownloadStatus(), project.getId()
            ));
    }

    /**
     * Returns true when the time-based status is stopped early, completed successfully or timed
     * out; in those cases the card is also greyed and made non-clickable. Any other status returns
     * false and leaves the card unchanged. The holder and project must both be non-null.
     */
    private boolean checkTimeBased(ViewHolder holder, Project project) {
        // The status is looked up by project id; the returned value is compared by identity
        // against the three ending states.
        TimeBasedProjectStatus projectStatus = TimeBasedProjectHelper.getTimeBasedProjectStatus(project.getId(), mContext);
        boolean isProjectStopped = projectStatus == TimeBasedProjectStatus.project_was_stopped_early;
        boolean isProjectCompleted = projectStatus == TimeBasedProjectStatus.project_completed_successfully;
        boolean isProjectTimedOut = projectStatus == TimeBasedProjectStatus.project_timed_out;

        if (isProjectStopped || isProjectCompleted || isProjectTimedOut) {
            holder.CardContainer.setCardBackgroundColor(Color.parseColor("#dddddd"));
            holder.CardContainer.setClickable(false);
            return true;
        }
        return false;
    }

    /**
     * Turns an icon file name into a drawable resource and loads it. The name must contain a dot:
     * "truck.png" becomes "truck" and is looked up as drawable/truck.
     */
    private Drawable SetIconForButton(View v, String iconName) {
        // Only the text before the first dot is kept, so "a.b.png" becomes "a".
        iconName = iconName.substring(0, iconName.indexOf("."));
        String data = "drawable/" + iconName;
        // The id is resolved in the main activity's package through the card's Resources, then the
        // drawable is loaded with the adapter's context.
        int id = v.getResources().getIdentifier(data, null, AppData.getInstance().mainActivity.getPackageName());
        return ContextCompat.getDrawable(mContext, id);
    }

    /**
     * Paints every pixel in the given color while keeping the source alpha. The RGB rows have zero
     * weights and take their value from the last column as a constant, and the alpha row copies A
     * unchanged.
     */
    private Drawable applyTint(Drawable drawable, int color) {
        // Integer division gives each channel as 0 to 255: for red 0x4C and green 0xAF, 0x4C0000 /
        // 0xFFFF = 76 and 0xAF00 / 0xFF = 175. Masking drops the alpha byte first, so a color with
        // alpha set, a negative int, still gives positive values.
        float r = (color & 0xFF0000) / 0xFFFF;
        float g = (color & 0xFF00) / 0xFF;
        float b = color & 0xFF;
        // The last column is a constant added to each output channel on the 0 to 255 scale, which
        // is why r, g and b are full channel values and not fractions.
        float matrix[] = {
//              R     G     B     A
                0,    0,    0,    0,    r,
                0,    0,    0,    0,    g,
                0,    0,    0,    0,    b,
                0,    0,    0,    1,    0
        };
        // The drawable passed in gets the filter and is returned as it is, so callers use the
        // result directly as the status icon.
        drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
        return drawable;
    }
}
