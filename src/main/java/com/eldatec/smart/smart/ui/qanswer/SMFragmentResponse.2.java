package com.eldatec.smart.smart.ui.qanswer;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseTicketHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.smart.ui.controls.ViewHolderAudio;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMedia;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiSelect;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderNumeric;
import com.eldatec.smart.smart.ui.controls.ViewHolderRating;
import com.eldatec.smart.smart.ui.controls.ViewHolderSlider;
import com.eldatec.smart.smart.ui.controls.ViewHolderSwitch;
import com.eldatec.smart.smart.ui.controls.ViewHolderText;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.ui.interfaces.ValidateOtpTimeStampCallback;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.video.SMVideoPlayerFragment;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;

public class SMFragmentResponse extends Fragment implements View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener, SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener, ViewHolderNumeric.OnChangeListener, ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner, ViewHolderMultiDropdown.OnMDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener, ViewHolderSwitch.OnSwitchClickListener, ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener, ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener, SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {
    public boolean firstResponseTime = false;
    public boolean storeTimeFromQuestions = false;
    public SMResponseScreen smResponseScreen;
    public PlexiceButton btnSAVEBTN;
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    public List<SMQuestion> ticketingList = new ArrayList<>();
    /**
     * This is static and is only ever set to 1 here, so once any project turns it on, it stays 1
     * for later instances in the same process.
     */
    static int isHashMobile = 0;
    boolean mColoringForTicketCompletion = false;
    private String projectId;
    private String taskId;
    /**
     * ticketNo holds the literal text "null", not a Java null, when it is passed to the completion
     * check.
     */
    private String title = "", ticketNo = "null";
    private boolean isGapReasonToDisplay = false;
    private boolean isChangeTitleCompletionColor = false;
    private boolean isCustomCamera = false;
    private boolean isCamera = true;
    private boolean isImageWithoutCompression = false;
    private boolean isControlDisabled = false;
    private boolean isNewStoreQuiz = false;
    private boolean isSOSButtonValidation = false;
    private boolean isSOSValidationByPass = false;
    private boolean isSaveImageGallery = false;
    private boolean isEditableField = true;
    private boolean isShowResponseUpdateAlert = false;
    private boolean isScoreCriteriaShown = false;
    private boolean isStoreCompletionTimer = false;
    private boolean isNewStoreDeleteOnRefresh = false;
    private String screenType = "MULTITAB";
    private boolean isActualTimeforSnap;
    private PlexiceDBHelper pdbh;
    private boolean isTicketFirstTime = false;
    private LinearLayout llPlButton;
    private StyleInitializer style;
    private boolean isTypeTicketDisplay;
    private CardView card;
    private RelativeLayout rlDropdown;
    private String storecode;
    private String storename;
    private TextView txtScore;
    private String mUserAccountId;
    private String mUserDisplayName;
    private String mUserName;
    private Setting settings;
    private RecyclerView recyclerView;
    private String selectedTask;
    private boolean isTicketViewHidden = false;
    private boolean isDefaultResponseOnTicket = false;
    private String endReason;
    private String startReason;
    private boolean isPageDependencyAvailable;
    /**
     * Both messages start with the same text, and initFlags replaces them with the project's
     * configured messages.
     */
    public String otpTimeStampErrorMsg = "New contact can be created only after completion of 10 minutes of previous contact saved.";
    public String otpTimeStampFailureMsg = "New contact can be created only after completion of 10 minutes of previous contact saved.";
    ValidateOtpTimeStampCallback validateOtpTimeStampCallback;
    private boolean isHTMLPrinting = false;

    // Builds the score text (overall score, plus PS score for colored questions when enabled) and colors txtScore.
    private String toggleCriteriaColorPSScore(String[] columnNames, String[] types, String text) {
        long cnt = 0, total_cnt = 0, pstotal_cnt = 0, pstotal = 0;

        for (SMQuestion row : lstQuestions) {
            // A null audit is skipped before the checks below, because toLowerCase would throw on
            // it.
            if (row.audit == null)
                continue;
            // Only questions whose audit is "Yes", or contains "immediate" in any case, count
            // toward the totals. A score of exactly "1" marks a question as met, and a color other
            // than null or "0" also puts it into the PS totals.
            if (row.audit.equalsIgnoreCase("Yes") || row.audit.toLowerCase().contains("immediate")) {
                total_cnt++;
                if (row.color != null && !row.color.equalsIgnoreCase("0")) {
                    pstotal++;
                }
                if (row.score != null && row.score.equalsIgnoreCase("1")) {
                    cnt++;
                    if (row.color != null && !row.color.equalsIgnoreCase("0")) {
                        pstotal_cnt++;
                    }
                }
            }
        }
        String finalText;

        if (pdbh.gettypemasterstring(projectId, "isShowPSScore", "No").equalsIgnoreCase("Yes")) {
            // If no question counts toward the score, total_cnt is 0, so 0.0/0 gives NaN and
            // Math.round(NaN) gives 0, so the text reads "0/0=0%". For example, 3 met out of 4
            // counted gives "3/4=75%".
            finalText = text + " " + pdbh.gettypemasterstring(projectId, "OSValue", "OS") + " " + String.valueOf(cnt) + "/" + String.valueOf(total_cnt) + "=" + (Math.round(((double) cnt / total_cnt) * 100) + "%");
            // The PS line is added only when at least one counted question has a color, which
            // keeps that division off a zero denominator.
            if (pstotal > 0) {
                finalText = finalText + "\n" + pdbh.gettypemasterstring(projectId, "PSValue", "PS") + " " + String.valueOf(pstotal_cnt) + "/" + String.valueOf(pstotal) + "=" + (Math.round(((double) pstotal_cnt / pstotal) * 100) + "%");
            }
        } else {
            finalText = text + " " + String.valueOf(cnt) + "/" + String.valueOf(total_cnt) + "=" + (Math.round(((double) cnt / total_cnt) * 100) + "%");
        }


        // With no counted questions, 0 >= 0 holds, so an empty audit is shown in the "meet" color.
        if (cnt >= total_cnt) {
            txtScore.setText(finalText);
            txtScore.setTextColor(getResources().getColor(R.color.colorScoreMeet));
        } else {
            txtScore.setText(finalText);
            txtScore.setTextColor(getResources().getColor(R.color.colorScoreNormal));
        }

        return finalText;
    }

    private void prepareTicketView() {
        // The filter starts empty, so with no base form the query filters on title and ticket type
        // only.
        String filter = "";
        if (smResponseScreen.baseForm != null) {
            for (String hashKey : smResponseScreen.baseForm.mpCont.keySet()) {
                // Each container value has its single quotes doubled so it stays inside the SQL
                // string literal. The map keys are appended unquoted as column names.
                filter += " AND " + hashKey + "='" + String.valueOf(smResponseScreen.baseForm.mpCont.get(hashKey)).replace("'", "''") + "'";
            }
        }
        ticketingList = QuestionResponseHelper.getQuestions(pdbh, projectId, "WHERE title='" + String.valueOf(title).replace("'", "''") + "' AND upper(qtype)=upper('Ticket') " + filter);
        // With no ticket questions, the card and dropdown visibility are left unchanged. When the
        // view is hidden, only the dropdown is set to GONE and the card keeps its current
        // visibility.
        if (ticketingList.size() > 0) {
            Log.d("SMFragmentResponse", "Visible dropdown");
            if (!isTicketViewHidden) {
                card.setVisibility(View.VISIBLE);
                rlDropdown.setVisibility(View.VISIBLE);
                // The flag is set before the mapping runs, so the mapping sees this as the first
                // ticket setup.
                isTicketFirstTime = true;
                setupTicketlistMapping();
            } else {
                rlDropdown.setVisibility(View.GONE);
            }
        }
    }

    private void initListeners() {
        btnSAVEBTN.setOnClickListener(doubleClickListener);
    }

    private void styleScreen(View rootView) {
        style = StyleInitializer.getInstance(getActivity());
        style.applyStylestoButton(btnSAVEBTN);
        // The color string is trimmed because Color.parseColor throws IllegalArgumentException on
        // surrounding whitespace.
        llPlButton.setBackgroundColor(Color.parseColor(((String) style.getStyles().get("BackgroundColor")).trim()));
    }

    private void setupTabsColor() {
        if (lstQuestions != null) {
            if (lstQuestions.size() > 0) {
                // The tab is recolored only when the setting is on and the title is recorded as
                // completed for this store, task and ticket.
                if (isChangeTitleCompletionColor) {
                    if (QuestionResponseTicketHelper.isTitleCompleted(pdbh, projectId, mUserAccountId, storecode, taskId, title, ticketNo)) {
                        // indexOf returns -1 when the title is not among the parent's titles, and
                        // that index is passed on as is.
                        int index = ((SMResponseScreen) getParentFragment()).titles.indexOf(title);
                        SMResponseScreen.setTabColor(index, ((SMResponseScreen) getParentFragment()).tabs, SMFragmentResponse.this);

                    }
                }
            }
        }
    }

    public void getRealmObjects() {
        Realm realm = null;
        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // findFirst returns null when no row with Id 1 exists. The resulting exception
                    // is swallowed below, so the user fields and settings keep their previous
                    // values.
                    AuthDetailModel authRealm = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authRealm.getUserId());
                    mUserDisplayName = authRealm.getDisplayName();

                    UserCredentials userCredentials = (UserCredentials) realm.where(UserCredentials.class)
                            .equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();

                    // settings may be null when no ConnectProjectNo row exists.
                    settings = realm.where(Setting.class).equalTo("SettingName", "ConnectProjectNo").findFirst();
                }
            });
        } catch (Exception e) {
            // Errors are ignored; the realm is closed below.
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

    }

    private void initVal(View view) {
        title = getArguments().getString("title");
        isNewStoreQuiz = getArguments().getBoolean("isNewStoreQuiz");
        selectedTask = getArguments().getString("SelectedTask");
        screenType = getArguments().getString("screenType", "MULTITAB");
        smResponseScreen.isTicketAvailable = false;
        // An existing helper is kept, and AppData's helper is used only when none is set yet.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // The project id is resolved in this order: the field if already set, then AppData, then
        // the base form's project info. The last source is also written back to AppData so later
        // screens see it.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (smResponseScreen.baseForm != null && smResponseScreen.baseForm.projectInfo != null && smResponseScreen.baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = smResponseScreen.baseForm.projectInfo.projectId;
                    projectId = smResponseScreen.baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        if (smResponseScreen.baseForm != null && smResponseScreen.baseForm.mpCont != null && smResponseScreen.baseForm.mpCont.containsKey("Storecode")) {
            storecode = smResponseScreen.baseForm.mpCont.get("Storecode");
            storename = CallcycleHelper.getStoreName(storecode, "CALLCYCLE_" + projectId);
            // A non-empty main task is used as the parent task only when the container is not
            // "task1". For "task1", selectedTask fills both positions.
            if (smResponseScreen.baseForm.main_task != null && smResponseScreen.baseForm.main_task.length() > 0 && smResponseScreen.baseForm.buttonForClick.containerValue != null) {
                if (!smResponseScreen.baseForm.buttonForClick.containerValue.equalsIgnoreCase("task1"))
                    taskId = pdbh.getTaskId(storecode, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.main_task, smResponseScreen.baseForm.buttonForClick.containerValue, projectId);
                else
                    taskId = pdbh.getTaskId(storecode, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.buttonForClick.containerValue, projectId);
            } else {
                // Without a non-empty main task, selectedTask is passed in both task positions,
                // whichever container value is set.
                if (!smResponseScreen.baseForm.buttonForClick.containerValue.equalsIgnoreCase("task1"))
                    taskId = pdbh.getTaskId(storecode, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.buttonForClick.containerValue, projectId);
                else
                    taskId = pdbh.getTaskId(storecode, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.buttonForClick.containerValue, projectId);

            }
        }

        if (projectId != null) {
            String isHashMobileStr = pdbh.gettypemasterstring(projectId, "isHashMobile", "No");
            if (isHashMobileStr.equalsIgnoreCase("Yes")) {
                isHashMobile = 1;
            }
        }

        // The fragment registers itself as the OTP time stamp callback.
        validateOtpTimeStampCallback = SMFragmentResponse.this;
    }

    /**
     * This needs pdbh and projectId already set by initVal, and the parent fragment must be an
     * SMResponseScreen or the cast throws.
     */
    public void initFlags() {
        isCamera = pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes") ? false : true;
        isCustomCamera = pdbh.gettypemasterstring(projectId, "CustomCamera", "No").equalsIgnoreCase("Yes");
        isChangeTitleCompletionColor = pdbh.gettypemasterstring(projectId, "ChangeTitleColorOnCompletion", "No").equalsIgnoreCase("Yes");
        isGapReasonToDisplay = ((SMResponseScreen) getParentFragment()).isGapReasonToDisplay;
        isTypeTicketDisplay = pdbh.gettypemasterstring(projectId, "TicketDisplay", "No").equalsIgnoreCase("Yes");
        Log.d("SMFragmentResponse", "Gap Action isGapReasonToDisplay : " + isGapReasonToDisplay);
        mColoringForTicketCompletion = pdbh.gettypemasterstring(projectId, "ColoringForTicketCompletion", "No").equalsIgnoreCase("Yes");
        // Unlike the other flags, SOS button validation defaults to on when the setting is absent.
        isSOSButtonValidation = pdbh.gettypemasterstring(projectId, "SOSButtonValidation", "Yes").equalsIgnoreCase("Yes");
        // The field stays editable unless MultivalueFieldEnable is "Yes".
        isEditableField = !pdbh.gettypemasterstring(projectId, "MultivalueFieldEnable", "No").equalsIgnoreCase("Yes");

        firstResponseTime = pdbh.gettypemasterstring(projectId, "FirstResponseTime", "No").equalsIgnoreCase("Yes");
        storeTimeFromQuestions = pdbh.gettypemasterstring(projectId, "StoreTimeFromQuestions", "No").equalsIgnoreCase("Yes");
        isShowResponseUpdateAlert = pdbh.gettypemasterstring(projectId, "ResponseUpdateAlert", "No").equalsIgnoreCase("Yes");
        startReason = pdbh.getMessage("StoreStatus", "MsgStart", "Start", projectId);
        endReason = pdbh.getMessage("StoreStatus", "MsgEnd", "End", projectId);
        isScoreCriteriaShown = pdbh.gettypemasterstring(projectId, "isResponseCriteriaShown", "No").equalsIgnoreCase("Yes");
        isStoreCompletionTimer = pdbh.gettypemasterstring(projectId, "isStoreCompletionTimer", "No").equalsIgnoreCase("Yes");
        isNewStoreDeleteOnRefresh = pdbh.gettypemasterstring(projectId, "DeleteNewStoreOnRefresh", "No").equalsIgnoreCase("Yes");
        isImageWithoutCompression = pdbh.gettypemasterstring(projectId, "isImageWithoutCompression", "No").equalsIgnoreCase("Yes");
        isActualTimeforSnap = pdbh.gettypemasterstring(projectId, "isActualTimeForSnaps", "No").equalsIgnoreCase("Yes");
        isControlDisabled = pdbh.gettypemasterstring(projectId, "isControlDisabledForTicket", "No").equalsIgnoreCase("Yes");

        isTicketViewHidden = pdbh.gettypemasterstring(projectId, "isTicketViewHidden", "No").equalsIgnoreCase("Yes");
        isDefaultResponseOnTicket = pdbh.gettypemasterstring(projectId, "isDefaultResponseOnTicket", "No").equalsIgnoreCase("Yes");

        otpTimeStampErrorMsg = pdbh.getMessage("Multitab", "OtpTimeStampErrorMsg", "New contact can be created only after completion of 10 minutes of previous contact saved.", projectId);
        // The fallback for the failure message differs from this field's initial text, so after
        // this call the two messages can differ.
        otpTimeStampFailureMsg = pdbh.getMessage("Multitab", "OtpTimeStampFailureMsg", "Unable to connect. Please retry after some time!", projectId);

        isHTMLPrinting = pdbh.gettypemasterstring(projectId, "TaskHTMLPrinting", "No").equalsIgnoreCase("Yes");

        isSOSValidationByPass = pdbh.gettypemasterstring(projectId, "SOSValidationByPass", "No").equalsIgnoreCase("Yes");
        isSaveImageGallery = pdbh.gettypemasterstring(projectId, "saveImageInGallery", "No").equalsIgnoreCase("Yes");

    }

    private void checkForPageDependency() {
        if (smResponseScreen.baseForm != null) {
            // This local shadows the field and takes the base form's selected task. Without a base
            // form, the dependency flag keeps its earlier value.
            String selectedTask = smResponseScreen.baseForm.selectedTask;
            String mainTask = smResponseScreen.baseForm.main_task;
            isPageDependencyAvailable = QuestionResponseHelper.checkPageDependency(mUserAccountId, projectId, storecode, mainTask, selectedTask, title);
        }
    }

    private void checkCameraIsRestrictedForStore() {
        // The per-store flag is read only when the call cycle table has an iscamera column.
        // Otherwise the camera is allowed.
        if (pdbh.checkColumn("CALLCYCLE_" + projectId, "iscamera")) {
            // Both branches overwrite what initFlags derived from IsCameraRestricted, so whichever
            // of the two runs last decides the camera flag.
            isCamera = CallcycleHelper.isCameraRestricted(projectId, storecode);
        } else {
            isCamera = true;
        }
    }
}
