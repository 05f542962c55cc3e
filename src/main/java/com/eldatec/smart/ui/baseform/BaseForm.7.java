package com.eldatec.smart.ui.baseform;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.engine.EngineRuleAction;
import com.eldatec.smart.entity.ContainerData;
import com.eldatec.smart.entity.EngineRuleObject;
import com.eldatec.smart.entity.FlowSequence;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.flow.FlaggingHelper;
import com.eldatec.smart.flow.FlowEngineHelper;
import com.eldatec.smart.flow.ImageFolderHelper;
import com.eldatec.smart.flow.models.GoWithTheFlow;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationService.LocationManagerService;
import com.eldatec.smart.project.TimeBasedProjectHelper;
import com.eldatec.smart.scorecard.helpers.ScoreCardHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.Alias;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceLabel;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/***
 * This class is used for create screen dynamically
 *
 */
public class BaseForm extends FrameLayout implements LocationListener {
    public boolean NextOnce = false;
    public int NextParentSequence = 0;
    public PlexiceActivity mainActivity;
    public Context mContext;
    public FormBuilder formBuilder;
    private boolean clear;
    private boolean StoreSignOffComplete = false;
    private String mUserAccountId, mUserName;

    public boolean overRideSignOff;

    public PlexiceButton buttonForClick;

    public PlexiceButton currentButton;
    public FormDataHelper formDataHelper;

    public List<Alias> alias;

    public int statusCreate = -1;

    public int SequenceNo = 0;

    public ProjectInfo projectInfo;

    public int ParentSequence = 0;

    public static PlexiceContainer startScreen;

    public static PlexiceContainer nextScreen;

    public List<EngineRuleObject> rules;

    public EngineRuleAction engineRuleAction;

    private Location mLocation = null;

    public GmsGps mGmsLocation;

    private ProgressDialog pdialog;

    private TimerTask task;

    public boolean signatureSaved;

    public boolean RanOnce = false;

    public boolean signOffCaptured;

    public boolean goingBack;

    public int naviPgNumber;

    public boolean done;

    public int pageNumber;

    public List<PlexiceContainer> screenList;

    public boolean pgContainsDL;

    private List<String> listOfScreens;

    public void cleanupFormToGoToMainMenu(){
        // Teardown errors are caught, so the main form is still shown even if a step fails.
        try {
            for (int i = 0; i < screenList.size(); i++) {
                screenList.get(i).clear();
            }

            removeScreens();

            GoWithTheFlow.getCurrentFlow().clear();
            SequenceNo = 0;
            TimeBasedProjectHelper.stopTimeBasedProject(Integer.parseInt(projectInfo.projectId),mContext);
            ScoreCardHelper.hideScoreCardInfoLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainActivity.showMainForm(false);
        mainActivity.setTitle("");
        mainActivity.getSupportActionBar().setTitle("");

        //reset signoff
        signOffCaptured = false;

        ImageFolderHelper.deleteUnusedImages();
        // Failed quiz answers are deleted only when a retry is pending. The account details are
        // loaded first if they are not yet known.
        if( getBaseForm().quizCompleted && getBaseForm().quizAgain) {
            if (TextUtils.isEmpty(mUserAccountId)) {
                getRealmObjects();
            }
            QuestionResponseHelper.deleteFailedQuestionAndResponses(projectInfo.projectId, true,mUserAccountId,mUserName,false);
            getBaseForm().quizCompleted = false;
            getBaseForm().quizAgain = true;
        }
    }

    private void handleProjectActionClick() {
        String message = mContext.getResources().getString(R.string.menu_navigate_projects_check);

        // Not cancelable, so the user has to answer. "Yes" leaves the project through the
        // activity's cleanup.
        AlertDialog.Builder builder = new AlertDialog.Builder(AppData.getInstance().mainActivity);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(mContext.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mainActivity.cleanupFormToGoToMainMenu();
                    }
                })
                .setNegativeButton(mContext.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    public void handleBackActionClick(boolean isBackIconClick) {
        AppData.getInstance().mainActivity.showLoading();
        int whichPageNeedToCreate = 0;
        pgContainsDL = false;
        goingBack = true;

        String whichPgShouldBeRemoved;
        // Removes the first entry whose sequence is one below SequenceNo (0 when SequenceNo is 0).
        // The loop breaks right after the removal, because going on with the for-each after
        // changing the list would throw ConcurrentModificationException.
        if (GoWithTheFlow.getCurrentFlow().size() > 0) {
            for (FlowSequence containerData : GoWithTheFlow.getCurrentFlow()) {
                int tempPageNumber = SequenceNo;
                if (tempPageNumber > 0)
                    tempPageNumber = tempPageNumber - 1;

                if (containerData.getSequence() == tempPageNumber) {
                    GoWithTheFlow.getCurrentFlow().remove(containerData);
                    break;
                }
            }
            // Decremented whenever the flow is non-empty, even if no entry matched.
            SequenceNo = SequenceNo - 1;
        }

        if (isSelectedTaskFromMenu()) {
            //a task picked from the menu always goes back to page 1
            whichPgShouldBeRemoved = "1";
        } else if (listOfScreens.size() > 0) {
            whichPgShouldBeRemoved = listOfScreens.get(listOfScreens.size() - 1);
        } else {

            whichPgShouldBeRemoved = "";
        }

        // Marks this screen creation as backward navigation, as opposed to 1 for forward.
        this.statusCreate = 0;

        ImageFolderHelper.deleteUnusedImages();
        ScoreCardHelper.hideScoreCardInfoLayout();
        AppData.getInstance().mainActivity.formForProject.formBuilder.scrn.isTabbed();

        // An empty page string fails to parse, and the exception is caught, so page 0 is created.
        try {
            whichPageNeedToCreate = new Integer(whichPgShouldBeRemoved);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        createScreen(whichPageNeedToCreate, isBackIconClick);


    }

    private void startNextActionAfterCreateScreenForBack() {
        nextScreen=engineRuleAction.containerAction(screenList.get(0),rules, alias);
        startScreen=nextScreen;
        // The sequence numbers are shifted down around flagItemDone so that it flags against the
        // previous step, then shifted back up. With SequenceNo 5, flagging sees SequenceNo 4 and
        // ParentSequence 3, and afterwards ParentSequence is left at 4.
        int subtractSequence=2;
        ParentSequence=SequenceNo-subtractSequence;
        SequenceNo=SequenceNo-1;
        FlaggingHelper.flagItemDone(nextScreen,mContext,getBaseForm());
        SequenceNo=SequenceNo+1;
        ParentSequence=ParentSequence+1;
        // Pops the page just left from the history.
        if(listOfScreens.size() >0) {
            listOfScreens.remove(listOfScreens.size() - 1);
        }

        overRideSignOff=false;

        EnableSignOff();

        StoreSignOffComplete=false;
        signOffCaptured=false;
    }

    /**
     * By default, the target screen is created as well.
     */
    public void navigateFromButtonClick() {
        navigateFromButtonClick(true);
    }

    public void navigateFromButtonClick(boolean createScreen) {

        Log.d("BaseForm", "listOfScreens pre >>>> " + listOfScreens);
        Log.d("BaseForm", "navigateFromButtonClick naviPgNumber pre >>>> " + naviPgNumber);
        Log.d("BaseForm", "navigateFromButtonClick SequenceNo pre >>>> " + SequenceNo);
        Log.d("BaseForm", "navigateFromButtonClick pageNumber pre >>>> " + pageNumber);

        // The history holds at most 10 pages. At 10, the oldest is dropped and the current page is
        // appended, so the size stays at 10 and the block below is skipped.
        if (listOfScreens.size() == 10) {
            listOfScreens.remove(0);
            listOfScreens.add(naviPgNumber + "");
        }

        // Below the cap, an empty history is seeded with the current page. A page is then appended
        // only when it differs from the last entry, so repeated clicks on one page store it once.
        if (listOfScreens.size() < 10) {
            if (listOfScreens.size() == 0) listOfScreens.add(naviPgNumber + "");
            if (listOfScreens.size() > 0) {
                String pgNumber = new Integer(naviPgNumber).toString();
                if (!listOfScreens.get(listOfScreens.size() - 1).equals(pgNumber)) {
                    listOfScreens.add(pgNumber);
                }
            }
        }

        // Keeps only the entries before the first occurrence of the target page. If the target is
        // not in the history, the list is left as is.
        if (clear) {
            int ind = listOfScreens.indexOf(new Integer(buttonForClick.navigation).toString());
            if (ind != -1) {
                listOfScreens = new ArrayList<>(listOfScreens.subList(0, ind));
            }

        }


        // A single entry means the flow is back at its root, so numbering restarts at 1.
        if (listOfScreens.size() == 1) {

            SequenceNo = 1;
        }


        if (buttonForClick.type.toUpperCase().equals("StoreCVStart".toUpperCase()) || buttonForClick.type.toUpperCase().equals("StoreCVEnd".toUpperCase())) {
            FlowSequence flowSequence = new FlowSequence();
            flowSequence.addContainers(new ContainerData(buttonForClick.containerName, buttonForClick.containerValue));
            flowSequence.setParentSequence(ParentSequence);
            flowSequence.setSequence(SequenceNo);
            flowSequence.setPageNo(pageNumber);
            GoWithTheFlow.getCurrentFlow().add(flowSequence);
        } else if (buttonForClick.type.toUpperCase().equals("Task".toUpperCase())) {
            FlowSequence flowSequence = new FlowSequence();
            flowSequence.addContainers(new ContainerData(buttonForClick.containerName, buttonForClick.containerValue));
            flowSequence.setParentSequence(ParentSequence);
            flowSequence.setSequence(SequenceNo);
            flowSequence.setPageNo(pageNumber);
            GoWithTheFlow.getCurrentFlow().add(flowSequence);
        } else if (buttonForClick.type.toUpperCase().equals("DirectTask".toUpperCase()) || buttonForClick.type.toUpperCase().equals("DirectTask2".toUpperCase())) {
            FlowSequence flowSequence = new FlowSequence();
            flowSequence.addContainers(new ContainerData(buttonForClick.containerName, buttonForClick.containerValue));
            flowSequence.setParentSequence(ParentSequence);
            flowSequence.setSequence(SequenceNo);
            flowSequence.setPageNo(pageNumber);
            GoWithTheFlow.getCurrentFlow().add(flowSequence);
        } else if (!(buttonForClick.type.toUpperCase().equals("SaveBtn".toUpperCase()) || buttonForClick.type.toUpperCase().equals("sigBtn".toUpperCase()))) {
            FlowSequence flowSequence = formDataHelper.extractContainerNamesAndValues(SequenceNo, ParentSequence, buttonForClick, startScreen);
            if (!flowSequence.getContainers().isEmpty()) {
                GoWithTheFlow.getCurrentFlow().add(flowSequence);
            } else {
                FlowSequence flowSequenceDummy = new FlowSequence();
                flowSequenceDummy.addContainers(new ContainerData("CN_Dummy_" + SequenceNo, SequenceNo + ""));
                flowSequenceDummy.setParentSequence(ParentSequence);
                flowSequenceDummy.setSequence(SequenceNo);
                flowSequenceDummy.setPageNo(pageNumber);
                GoWithTheFlow.getCurrentFlow().add(flowSequenceDummy);
            }

        }

        Log.d("BaseForm", "listOfScreens post >>>> " + listOfScreens);
        Log.d("BaseForm", "navigateFromButtonClick naviPgNumber post >>>> " + naviPgNumber);
        Log.d("BaseForm", "navigateFromButtonClick SequenceNo post >>>> " + SequenceNo);
        Log.d("BaseForm", "navigateFromButtonClick pageNumber post >>>> " + pageNumber);

        // Marks this screen creation as forward navigation.
        statusCreate = 1;
        currentButton = buttonForClick;

        //create the target screen only when asked to
        if (createScreen) {
            AppData.getInstance().mainActivity.showLoading();
            createScreen(buttonForClick.navigation, false);
        }

    }

    public void captureGPS(final Context mContext, final PlexiceButton btn) {
        // The setting is in seconds, for example "5" gives 5000 ms. A non-numeric value throws
        // NumberFormatException before any dialog is shown.
        int delay = Integer.parseInt(btn.LocationCaptureTimeInSeconds) * 1000; // delay in milliseconds

        // Dismisses a progress dialog left from an earlier capture, so that only one is shown.
        if (pdialog != null && pdialog.isShowing()) {
            pdialog.dismiss();
        }

        pdialog = ProgressDialog.show(mContext, "", "Please wait till geocode gets captured!");
        // The handler is bound to the calling thread. The timer task runs on the Timer's own
        // thread, so the work in writeToFile is posted back through this handler.
        final Handler handler = new Handler();
        task = new TimerTask() {

            @Override
            public void run() {
                pdialog.show();

                mGmsLocation = new GmsGps(mContext, 100, 5L, 1L);
                if (mGmsLocation != null) {
                    mLocation = mGmsLocation.getLocation();
                }

                if (mLocation != null) {
                    if (pdialog != null && pdialog.isShowing()) {
                        pdialog.dismiss();
                    }


                    task.cancel();

                    handler.post(new Runnable() {

                        @Override
                        public void run() {

                            if (mGmsLocation != null) {
                                FormDataHelper.plexGeoExplicit = mLocation.getLatitude() + ", " + mLocation.getLongitude();

                                writeToFile();
                            } else {
                                if (pdialog != null && pdialog.isShowing()) {
                                    pdialog.dismiss();
                                }
                                showGPSAlert();
                            }
                        }
                    });

                } else {
                    if (pdialog != null && pdialog.isShowing()) {
                        pdialog.dismiss();
                    }
                    showGPSAlert();
                }

            }

        };

        Timer timer = new Timer();

        // A one-shot run after the delay. A failed fix is not retried, and the GPS alert is shown
        // instead.
        timer.schedule(task, delay);


    }

    private void writeToFile() {

        final BaseForm baseForm = this;

        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                try {
                    TimeBasedProjectHelper.setTimeBasedProjectCompleted(baseForm);
                    AppData.getInstance().mainActivity.hideLoading();
                    done = false;
                    // Set before navigateFromButtonClick so that it cuts the screen history back
                    // to just before the target page.
                    clear = true;
                    if (FlowEngineHelper.checkContainersOnSaveScreen(GoWithTheFlow.getCurrentFlow(), baseForm, AppData.getInstance().dbHelper)) {
                        if (buttonForClick.type.toUpperCase().equals("SaveBtn".toUpperCase()) && !buttonForClick.getText().toString().toLowerCase().contains("next")) {
                            FlaggingHelper.saveSequenceToDB(false, "", "", baseForm);
                            // The titles must match these strings apart from letter case,
                            // including the double space.
                            if ("sign off viewer".equalsIgnoreCase(mainActivity.getTitle().toString()) || "sign off  register".equalsIgnoreCase(mainActivity.getTitle().toString())) {
                                signatureSaved = true;
                            }
                        }
                    }

                    // Finds the index of the first flow entry whose page number equals the
                    // button's navigation target; the flow is then cut to the entries before it.
                    // For example, entries on pages 1, 2, 3, 2 with a target of 2 give x = 1, so
                    // only the page 1 entry is kept. With no match, x equals the size and nothing
                    // is dropped.
                    int x = 0;
                    for (FlowSequence flowSequence : GoWithTheFlow.getCurrentFlow()) {
                        if (!(flowSequence.getPageNo() != buttonForClick.navigation)) {
                            break;
                        }
                        x++;
                    }

                    GoWithTheFlow.setCurrentFlow(new ArrayList<FlowSequence>(GoWithTheFlow.getCurrentFlow().subList(0, x)));

                    if (buttonForClick.type.toUpperCase().equalsIgnoreCase("SaveBtn".toUpperCase()) && !buttonForClick.getText().toString().toLowerCase().contains("next")) {
                        // For a plain save, the sequence restarts at the number of entries kept,
                        // so the next entry continues directly after the truncated flow.
                        SequenceNo = x;
                    }
                    navigateFromButtonClick();
                } catch (Exception ex) {
                    // Re-enables the button so that the user can try again after a failed save.
                    buttonForClick.setClickable(true);
                    FormDataHelper.setError(ex, "WriteToFile");
                }
                return false;
            }
        });

        // The file write runs off the calling thread while holding the formDataHelper lock. The
        // empty message then sends the flow handling back to the handler, which is bound to the
        // thread that called writeToFile.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (formDataHelper) {
                    formDataHelper.writeToFile(projectInfo.projectId);
                }
                Message m = handler.obtainMessage();
                handler.sendMessage(m);
            }
        });
        AppData.getInstance().mainActivity.showLoading();
        t.start();
    }

    private void showGPSAlert() {

        final PlexiceActivity mainActivity = AppData.getInstance().mainActivity;
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mainActivity);

        alertDialog.setCancelable(false);
        alertDialog.setTitle(mContext.getResources().getString(R.string.gps_mandatory_title));

        String msg = "&#8226;Check your internet connectivity<br/>"
                + "&#8226;Set the location mode with high accuracy<br/>"
                + "&#8226;Find your location on Google maps";

        alertDialog.setMessage(Html.fromHtml(msg));

        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Posted to the UI thread because this can be reached from the timer thread.
        mainActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                alertDialog.show();
            }
        });
    }

    public boolean isLocationEnabled() {
        final PlexiceActivity mainActivity = AppData.getInstance().mainActivity;
        //check user profile setting for location tracking on save.
        Realm mRealm = Realm.getDefaultInstance();
        // copyFromRealm detaches the setting so that its value can be read after the Realm is
        // closed. The GpsTrackingOnSaveBatch setting must exist.
        String locActive = mRealm.copyFromRealm(mRealm.where(Setting.class).equalTo("SettingName", "GpsTrackingOnSaveBatch").findFirst()).getSettingValue();
        mRealm.close();
        // The check applies only when tracking on save is switched on with "1". Any other value
        // passes.
        if (locActive.equals("1")) {
            final PlexiceActivity act = AppData.getInstance().mainActivity;
            LocationManagerService locationSvc = act.locationSvc;
            locationSvc.recheckProviders();
            // Blocks only when both network and GPS providers are off, and returns false while the
            // settings prompt is shown.
            if (!locationSvc.getIsNetworkEnabled() && !locationSvc.getIsGPSEnabled()) {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mainActivity);

                alertDialog.setCancelable(false);
                alertDialog.setTitle(mContext.getResources().getString(R.string.gps_location_services));
                alertDialog.setMessage(mContext
                        .getResources()
                        .getString(R.string.gps_required));

                alertDialog.setPositiveButton(mContext.getResources().getString(R.string.gps_settings), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                        // Required because the settings screen is started from the application
                        // context rather than an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        dialog.dismiss();
                        mainActivity.getApplication().startActivity(intent);
                    }
                });


                mainActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        alertDialog.show();
                    }
                });
                return false;
            }
        }
        return true;
    }

    public void startActionFromCreateScreenByNext() {
        goingBack = false;

        // Both branches set the parent to the current sequence. A negative ParentSequence is left
        // unchanged.
        if (ParentSequence > 0) {
            ParentSequence = SequenceNo;
        } else if (ParentSequence == 0) {

            ParentSequence = SequenceNo;
        }

        SequenceNo = SequenceNo + 1;
        // A save button labelled "next" records a flow entry at the current sequence before
        // advancing. The parent of that entry is fixed by the first of a run of such saves, and
        // any other button ends the run.
        if (currentButton.type.toUpperCase().equals("SaveBtn".toUpperCase()) && currentButton.getText().toString().toLowerCase().contains("next")) {
            SequenceNo = SequenceNo - 1;
            FlowSequence flowSequence = new FlowSequence();
            flowSequence.setSequence(SequenceNo);
            flowSequence.setPageNo(pageNumber);
            if (!NextOnce) {
                NextParentSequence = ParentSequence;
                NextOnce = true;
            }
            flowSequence.setParentSequence(NextParentSequence);
            GoWithTheFlow.getCurrentFlow().add(flowSequence);
            SequenceNo = SequenceNo + 1;
        } else {
            NextOnce = false;
            NextParentSequence = 0;
        }

        if (screenList.size() > 0) {
            nextScreen = screenList.get(0);
        }

        //flagging immediate screen with save button
        if ("savebtn".equalsIgnoreCase(currentButton.type) && !currentButton.getText().toString().toLowerCase().contains("next")) {
            FlaggingHelper.flagParentAllComponentsDone(this);
        }
        // Same down-and-up shift as on back navigation, so that flagItemDone works on the step
        // just completed.
        SequenceNo = SequenceNo - 1;
        ParentSequence = ParentSequence - 1;
        FlaggingHelper.flagItemDone(nextScreen, mContext, getBaseForm());
        SequenceNo = SequenceNo + 1;
        ParentSequence = ParentSequence + 1;

        // The last flow entry is held out while the sequence is saved and then put back, so the
        // saved sequence excludes it. This needs at least one entry in the flow.
        if (signatureSaved && RanOnce) {
            FlowSequence flwSeqHolder = GoWithTheFlow.getCurrentFlow().get(GoWithTheFlow.getCurrentFlow().size() - 1);
            GoWithTheFlow.getCurrentFlow().remove(GoWithTheFlow.getCurrentFlow().size() - 1);
            FlaggingHelper.saveSequenceToDB(false, "", "", this);
            GoWithTheFlow.getCurrentFlow().add(flwSeqHolder);
            signatureSaved = false;
        }

        EnableSignOff();

        startScreen = nextScreen;

    }

    public PlexiceLabel doLabelText(String labelText) {
        return formBuilder.doLabelText(labelText);
    }

    /**
     * Returns true only when the label is non-empty and starts with "*". Null or empty labels give
     * false.
     */
    public boolean checkStars(String labelText) {
        boolean retVal = true;
        if (labelText == null || labelText.length() <= 0) {
            retVal = false;
            return retVal;
        }

        String annotation = labelText.substring(0, 1);
        if (annotation.equals("*")) {
            retVal = true;
        } else {
            retVal = false;
        }
        return retVal;
    }

    /**
     * Scans the children from index first onward and sets the hide flag on the first MenuBtn only.
     */
    public void disableMenuB(Panel panel, int first, boolean bol) {

        for (int i = first; i < panel.getChildCount(); i++) {
            View child = panel.getChildAt(i);

            if (child instanceof PlexiceButton) {
                PlexiceButton btn = (PlexiceButton) child;
                if (btn.type.equals("MenuBtn")) {
                    if (bol) {
                        btn.setHideMenuB(true);
                    } else {
                        btn.setHideMenuB(false);
                    }
                    break;
                }
            }
        }
    }

}
