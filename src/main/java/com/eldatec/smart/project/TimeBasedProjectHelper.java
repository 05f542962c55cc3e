/*
 * Runs a countdown for a project with a time limit and saves each project's timed status in
 * private shared preferences, keyed by the project id. Starting shows the timer bar, saves
 * project_started and ticks once a second until an alert sends the user back to the main menu.
 * Completion is saved separately by setTimeBasedProjectCompleted, and the finish handler keeps it.
 * Stopping reads the saved status, writes one NOT_COMPLETE record through the project's form when
 * the run was cancelled or timed out, hides the bar and reports the outcome. The saved status also
 * decides how the project's menu button is styled.
 */
package com.eldatec.smart.project;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.FileData;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.project.lookup.TimeBasedProjectStatus;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.baseform.FormDataHelper;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.style.ComponentStyleMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TimeBasedProjectHelper
{
    private static final String PREFS_NAME = "TimeBasedProjectFile";
    /**
     * One timer is shared by all projects. Starting a new project cancels the running one, and
     * only stopTimeBasedProject sets it back to null; finishing does not.
     */
    private static CountDownTimer timer;

    /**
     * Hours, minutes and seconds, each padded to two digits.
     */
    private static final String FORMAT = "%02d:%02d:%02d";

    private static final String projectTimedOutMessage = "Time's Up! Unfortunately you did not complete the project! Better luck next time.";
    private static final String prematurelyClosedMessage = "Oops! You closed a time-based project, and that is not allowed";
    private static final String projectCompletedMessage = "Project completed successfully!";


    public static void startTimeBasedProject(ProjectInfo projectInfo, Context context)
    {

        showTimerLayout();

        // The time limit is in minutes. For example, 30 gives 1,800,000 ms, and the warning below
        // fires once at 180,000 ms (three minutes) left.
        long millis = projectInfo.getTimeLimit() * 60000L;
        long tenPercentTimeBeforeEnd = (long) (0.1 * millis);

        TextView timer_textview = (TextView) AppData.getInstance().mainActivity.findViewById(R.id.project_timer_time_left);

        // Cancel any earlier countdown so that only one timer updates the shared timer view.
        if (timer != null)
            timer.cancel();

        // Saved before the countdown starts, so a stop at any point finds at least
        // project_started.
        setTimeBasedProjectStatus(Integer.parseInt(projectInfo.projectId), TimeBasedProjectStatus.project_started, context);

        timer = new CountDownTimer(millis, 1000) {

            // Kept per timer so the near-end snack bar appears only once, although onTick keeps
            // running below the threshold.
            boolean timeEndWarningShown = false;

            public void onTick(long millisUntilFinished) {

                updateTimerTextView(timer_textview, millisUntilFinished);

                if (millisUntilFinished <= tenPercentTimeBeforeEnd && !timeEndWarningShown)
                {
                    displaySnackBar("Time is nearly up. Better hurry!");
                    timeEndWarningShown = true;
                }
            }

            public void onFinish()
            {
                timer_textview.setText("Time's up!");
                // A project completed before the time ran out keeps its completed status; any
                // other status becomes project_timed_out.
                TimeBasedProjectStatus projectStatus = getTimeBasedProjectStatus(Integer.parseInt(projectInfo.projectId), context);
                if (projectStatus != TimeBasedProjectStatus.project_completed_successfully)
                    setTimeBasedProjectStatus(Integer.parseInt(projectInfo.projectId), TimeBasedProjectStatus.project_timed_out, context);
                // The timer is not cleared here, so a later stopTimeBasedProject still finds it
                // and handles the timed-out result.
                setTimeBasedProjectAlertAndGoToProjectMenu(projectInfo.getProjectName(), "Time's up!");
            }
        }.start();
    }

    /**
     * The alert cannot be cancelled. The only way out is Ok, which cleans up the current form and
     * returns to the main menu.
     */
    private static void setTimeBasedProjectAlertAndGoToProjectMenu(String title, String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppData.getInstance().mainActivity);
        builder.setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public static void stopTimeBasedProject(int projectId, Context context)
    {
        // Acts only when a timer was started in this process; with no timer nothing is saved,
        // hidden or shown.
        if (timer != null)
        {
            timer.cancel();
            timer = null;

            TimeBasedProjectStatus projectStatus = getTimeBasedProjectStatus(projectId, context);

            String nFQuestion = "";
            String nFVarName = "";
            String nFVarValue = "";

            // A status still at project_started means the user left before finishing, so it is
            // saved as stopped early. Completed and timed-out statuses stay as saved.
            if (projectStatus == TimeBasedProjectStatus.project_started)
            {
                nFQuestion = "NOT_COMPLETE";
                nFVarName = "NOT_COMPLETE";
                nFVarValue = "User Cancelled";
                setTimeBasedProjectStatus(projectId, TimeBasedProjectStatus.project_was_stopped_early, context);
                projectStatus = TimeBasedProjectStatus.project_was_stopped_early;
            }
            else if (projectStatus == TimeBasedProjectStatus.project_timed_out)
            {
                nFQuestion = "NOT_COMPLETE";
                nFVarName = "NOT_COMPLETE";
                nFVarValue = "Timer Ran Out";
            }

            // Completed runs skip this step. The other two write one record with the placeholder
            // answers -1 and No, and the reason as both text and value.
            if (projectStatus == TimeBasedProjectStatus.project_timed_out || projectStatus == TimeBasedProjectStatus.project_was_stopped_early)
            {
                BaseForm baseForm = AppData.getInstance().mainActivity.formForProject;

                List<List<FileData>> fileDataByScreen = new ArrayList<>();
                List<FileData> fileDataList = new ArrayList<>();

                FileData fileData = new FileData(0);
                fileData.setfQuestion(nFQuestion);
                fileData.setfNumeric("-1");
                fileData.setfFloat("-1");
                fileData.setfChoice("No");
                fileData.setfText(nFVarValue);
                fileData.setfVarName(nFVarName);
                fileData.setfVarValue(nFVarValue);

                fileDataList.add(fileData);
                fileDataByScreen.add(fileDataList);

                List<FileData> tempfileDataList = new ArrayList<FileData>();

                for (FileData fileData1 : fileDataList)
                    tempfileDataList.add(fileData1);

                // A separate copy goes onto the static list shared across forms, while the form's
                // own screen list is replaced by the one-screen list.
                BaseForm.allScreenCompsAndContainers.add(tempfileDataList);
                baseForm.allScrnComp = fileDataByScreen;

                FormDataHelper formDataHelper = new FormDataHelper(baseForm);
                // Written under the form's project id after allScrnComp has been replaced with the
                // one-screen list.
                formDataHelper.writeToFile(baseForm.projectInfo.projectId);
            }

            hideTimerLayout();
            // Completed shows the success message; cancelled and timed-out runs show their failure
            // messages.
            showSnackBar(projectStatus);
        }
    }

    private static void showSnackBar(TimeBasedProjectStatus timeBasedProjectStatus)
    {
        displaySnackBar(getSnackBarMessage(timeBasedProjectStatus));
    }

    private static void displaySnackBar(String message)
    {
        Snackbar.make(AppData.getInstance().mainActivity.findViewById(R.id.drawer_layout), message, Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }

    /**
     * A status with no message, such as project_started, gives an empty string.
     */
    private static String getSnackBarMessage(TimeBasedProjectStatus timeBasedProjectStatus)
    {
        switch(timeBasedProjectStatus)
        {
            case project_timed_out:
                return projectTimedOutMessage;
            case project_was_stopped_early:
                return prematurelyClosedMessage;
            case project_completed_successfully:
                return projectCompletedMessage;
            default:
                return "";
        }
    }

    private static void showTimerLayout()
    {
        LinearLayout linearLayout = (LinearLayout) AppData.getInstance().mainActivity.findViewById(R.id.project_timer_layout);
        linearLayout.setVisibility(View.VISIBLE);
    }

    private static void hideTimerLayout()
    {
        LinearLayout linearLayout = (LinearLayout) AppData.getInstance().mainActivity.findViewById(R.id.project_timer_layout);
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * For example, 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds,
     * shown as 01:02:05. Hours are not wrapped, so 100 hours shows as 100.
     */
    private static void updateTimerTextView(TextView textView, long timeLeft)
    {
        textView.setText(String.format(FORMAT,
                TimeUnit.MILLISECONDS.toHours(timeLeft),
                TimeUnit.MILLISECONDS.toMinutes(timeLeft) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeLeft)),
                TimeUnit.MILLISECONDS.toSeconds(timeLeft) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeft))));
    }

    /**
     * Stores the status's int value under the project id as a string key. apply() writes to disk
     * asynchronously, but a read right after it in the same process already sees the new value.
     */
    public static void setTimeBasedProjectStatus(int projectId, TimeBasedProjectStatus status, Context context)
    {
        SharedPreferences 	settings ;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        editor = settings.edit();
        editor.putInt(String.valueOf(projectId), status.getValue());
        editor.apply();
    }

    /**
     * May be called for any form; projects that are not time-based are ignored.
     */
    public static void setTimeBasedProjectCompleted(BaseForm baseForm)
    {
        if (!baseForm.projectInfo.isTimeBased()) return;
        setTimeBasedProjectStatus(Integer.parseInt(baseForm.projectInfo.projectId), TimeBasedProjectStatus.project_completed_successfully, baseForm.mContext);
    }

    /**
     * A project with no saved entry reads as project_started. The stored int is used as an index
     * into values(), so each constant's value must equal its position in the enum.
     */
    public static TimeBasedProjectStatus getTimeBasedProjectStatus(int projectId, Context context)
    {
        SharedPreferences settings;
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int statusInt = settings.getInt(String.valueOf(projectId), TimeBasedProjectStatus.project_started.getValue());
        return TimeBasedProjectStatus.values()[statusInt];
    }

    /**
     * Parses the project's file from the projects folder only to check that the project is
     * time-based. Removing the key makes the next read return project_started.
     */
    public static void removeTimeBasedProjectStatusHistory(String projectFilename, Context context)
    {
        File projectFile = new File(Define.getLocationOfProjectsFolder(), projectFilename);
        ProjectInfoParser projectInfoParser = new ProjectInfoParser();
        ProjectInfo projectInfo = projectInfoParser.getProjectInfoOnly(projectFile.getPath());

        if (!projectInfo.isTimeBased()) return;

        SharedPreferences 	settings ;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        editor = settings.edit();
        editor.remove(String.valueOf(projectInfo.projectId));

        editor.apply();
    }

    public static void styleTimeBasedProjectButtonMenus(ProjectInfo projectInfo, PlexiceButton plexiceButton, Context context)
    {
        TimeBasedProjectStatus timeBasedProjectStatus = TimeBasedProjectHelper.getTimeBasedProjectStatus(Integer.parseInt(projectInfo.projectId), context);

        // button_started is true for project_was_stopped_early. Each of the three end states
        // disables the button. Stopped early and timed out get the error style, and completed gets
        // the success colour and the Complete flag. A project that is started or has no saved
        // status keeps its default style.
        boolean button_started = timeBasedProjectStatus == TimeBasedProjectStatus.project_was_stopped_early;
        boolean button_completed = timeBasedProjectStatus == TimeBasedProjectStatus.project_completed_successfully;
        boolean button_timedout = timeBasedProjectStatus == TimeBasedProjectStatus.project_timed_out;

        if (button_timedout || button_started || button_completed)
        {
            plexiceButton.setClickable(false);
        }
        if (button_started || button_timedout)
        {
            ComponentStyleMapper.StyleComponentInErrorMode(plexiceButton, context);
        }
        if (button_completed)
        {
            ComponentStyleMapper.StyleButtonWithSuccessColor(plexiceButton, context);
            plexiceButton.Complete = true;
        }
    }
}
