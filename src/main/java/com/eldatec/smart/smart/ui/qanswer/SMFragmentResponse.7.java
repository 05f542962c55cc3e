package com.eldatec.smart.smart.ui.qanswer;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseTicketHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMDependency;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMTicketMaster;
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
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SMFragmentResponse extends Fragment implements View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener, SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener, ViewHolderNumeric.OnChangeListener, ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner, ViewHolderMultiDropdown.OnMDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener,ViewHolderSwitch.OnSwitchClickListener, ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener, ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener,SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {

    private RecyclerView recyclerView;

    public SMResponseScreen smResponseScreen;

    public PlexiceButton btnSAVEBTN;

    private String mUserAccountId;

    private String mUserName;

    public ArrayList<SMQuestion> lstQuestions = new ArrayList<SMQuestion>();

    private PlexiceDBHelper pdbh;

    private String projectId;

    private String storecode;

    ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();
    /**
     * checkInitialDependency walks lstQuestionsOrigin, hidden questions included, and adds them to
     * or removes them from lstQuestions.
     */
    ArrayList<SMQuestion> lstQuestionsOrigin = new ArrayList<>();

    private ResponseRecyclerViewAdapter adapter;

    private ArrayList<SMCallcycle> callcycleInfo = new ArrayList<>();

    public List<SMTicketMaster> ticketMasters = new ArrayList<>();
    TicketCustomAdapter adapterTicket;

    private boolean isTypeTicketDisplay;

    public SparseArray<byte[]> bmpArray = new SparseArray<>();

    /**
     * Starts as the text "null", not a null reference.
     */
    private String ticketNo = "null";

    private boolean isDDTicket = false;
    private boolean isGapReasonAvail = false;
    private boolean isGapReasonToDisplay = false;

    private boolean isMDDTicket = false;

    public boolean showTicketButton = true;
    private boolean isControlDisabled = false;
    private boolean isCameraControlDisabled = false;
    private boolean isSOSButtonValidation = false;
    private boolean isSOSValidationByPass = false;

    private boolean isEditableField = true;
    private boolean isScoreCriteriaShown = false;

    private ImageButton imgbtnNewTicket;
    private ImageButton imgbtnCancelTicket;
    private AutoCompleteTextView  actvTicket;
    private boolean isTicketFirstTime = false;

    private ArrayList<SMQuestion> list = new ArrayList<>();

    public SparseArray<byte[]> audioArray = new SparseArray<>();
    public ArrayList<SMQuestion> lstAudioQuestionsSnap = new ArrayList<>();

    private void setupDropdownListner() {

        if (ticketMasters.size() > 0 && getUserVisibleHint()) {
            if (showTicketButton) {
                // On the first setup while visible, the last ticket in ticketMasters is
                // preselected. The item is read from the dropdown adapter at that index, so the
                // adapter must list tickets in the same order as ticketMasters.
                if (ticketMasters != null && ticketMasters.size() > 0 && !isTicketFirstTime) {
                    actvTicket.setText(actvTicket.getAdapter().getItem(ticketMasters.size() - 1).toString());
                    // setText filters the dropdown by the new text, and filtering with null brings
                    // the full ticket list back.
                    adapterTicket.getFilter().filter(null);
                    // In ticket-display mode, the preselection does not change ticketNo.
                    if (!isTypeTicketDisplay) {
                        ticketNo = actvTicket.getText().toString().trim();
                    }
                    actvTicket.dismissDropDown();
                    prepareQuestions();
                }
            }
        }
        actvTicket.setOnItemClickListener((parent, view, position, id) -> {
            // The field's error is cleared only when the new-ticket button is hidden.
            if (!showTicketButton) {
                actvTicket.setError(null);
            }
            Object obj = parent.getItemAtPosition(position);
            if (obj instanceof SMTicketMaster) {
                ticketNo = ((SMTicketMaster) obj).ticket;
                prepareQuestions();
            }
        });

        actvTicket.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getActivity().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Flag 1 is InputMethodManager.HIDE_IMPLICIT_ONLY, so the keyboard is closed
                    // only if the user did not open it explicitly.
                    imm.hideSoftInputFromWindow(((AutoCompleteTextView) view).getApplicationWindowToken(), 1);
                }
            }
        });

        actvTicket.setOnItemSelectedListener(this);
        imgbtnNewTicket.setOnClickListener(this);
        imgbtnCancelTicket.setOnClickListener(this);

    }

    private String geneateUniqueTicket() {
        // Requires lstQuestions to be non-empty. The pattern ddMMyyyykkmmss gives 14 digits with
        // the hour in 1 to 24. Two calls in the same second for the same account and store produce
        // the same ticket. With account "U12" and store "S3" the result is "U12S3_" followed by
        // those 14 digits.
        return mUserAccountId + lstQuestions.get(0).storecode + "_" + DateUtils.getCurrentCustomFormatted("ddMMyyyykkmmss");
    }

    private void checkInitialDependency() {
        String condition = new String();
        if (lstQuestionsOrigin != null && lstQuestionsOrigin.size() > 0) {
            for (SMQuestion question : lstQuestionsOrigin) {
                // Only counteraction questions that are not hidden drive dependencies. The
                // hDependency and ticket handling below runs for every question in the origin
                // list.
                if (question.counteraction == 1) {
                    if (!question.isHide) {
                        if (isDDTicket) {
                            if (question.responseoption != null && question.responseoption.toLowerCase().contains("isstock")) {
                                // The stock ticket replaces ticketNo before this question's
                                // dependencies are evaluated, because the lookups below take
                                // ticketNo.
                                ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId, pdbh, mUserAccountId, storecode, question);
                            }
                        } else if (isMDDTicket) {
                            if (question.responseoption != null && question.responseoption.toLowerCase().contains("isstock")) {
                                ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId, pdbh, mUserAccountId, storecode, question);
                            }
                        }
                        ArrayList<SMDependency> listDependency = new ArrayList<>();
                        // Counteraction dependencies of this question in the selected store
                        StringBuilder whereclause = new StringBuilder();
                        // Store and activity codes are quoted and escaped with sqlEscapeString
                        // because they are concatenated into the WHERE clause.
                        whereclause.append("WHERE storecode=" + DatabaseUtils.sqlEscapeString(String.valueOf(smResponseScreen.selStoreCode))
                                + " AND activitycode=" + DatabaseUtils.sqlEscapeString(String.valueOf(question.activitycode))
                                + " AND Upper(type)='COUNTERACTION'");
                        listDependency = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, whereclause.toString());
                        boolean isValid = true;
                        for (SMDependency dep : listDependency) {
                            SMQuestion targetQuestion = getOriginQ(dep.targetcode);
                            // A "Calculate" description takes this branch with any action, but
                            // only CHANGE is handled below, so other actions with it do nothing.
                            // All other dependencies go through validateCondition instead.
                            if ((dep.action.equalsIgnoreCase("CHANGE") && dep.description.equalsIgnoreCase("Calculate1")) || dep.description.equalsIgnoreCase("Calculate")) {
                                switch (dep.action.toUpperCase()) {
                                    case "CHANGE":
                                        HashMap<String, String> propertiesC = new HashMap<>();
                                        propertiesC = pdbh.getNewPropertyForCounteraction(question.actualResponse, projectId, question.activitycode, question.storecode, dep.targetcode, ticketNo, question.defaultResponse,
                                                question.task1, true);
                                        if (propertiesC != null && propertiesC.size() > 0) {
                                            if (propertiesC.get("Description").equalsIgnoreCase("Calculate1") || propertiesC.get("Description").equalsIgnoreCase("Calculate")) {
                                                String conditionC = propertiesC.get("Condition").toString();
                                                String sum = pdbh.getResultChange(question.actualResponse, projectId, targetQuestion.activitycode, targetQuestion.storecode, conditionC, ticketNo, targetQuestion.defaultResponse, lstQuestions, propertiesC.get("Description"));
                                                if (sum != null) {
                                                    int targetPos = getTargetedQPos(targetQuestion.activitycode);
                                                    // The sum is written to both the origin entry and
                                                    // the displayed entry found by activity code, so the
                                                    // two lists agree.
                                                    targetQuestion.responseoption = sum;
                                                    lstQuestions.get(targetPos).responseoption = sum;
                                                }
                                            }
                                        }
                                        break;
                                }
                            } else {
                                isValid = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, dep);

                                switch (dep.action.toUpperCase()) {
                                    case "HIDE":
                                        if (isValid) {
                                            if (targetQuestion != null) {
                                                // isHide tracks whether the question is currently in
                                                // lstQuestions. Checking it first keeps an already
                                                // hidden target from being removed a second time.
                                                if (!targetQuestion.isHide) {
                                                    int pos = getTargetedQPos(targetQuestion.activitycode);
                                                    if (lstQuestions.size() > 0) {
                                                        // This removes by index, whereas the branch below
                                                        // removes by object.
                                                        lstQuestions.remove(pos);
                                                    }
                                                    Log.d("SMFragmentResponse","target position "+ pos);
                                                }
                                                targetQuestion.isHide = true;
                                            }
                                        } else {
                                            // Because && binds tighter than ||, this reads as
                                            // (default response set and not the text "null") or
                                            // (actual response set and not the text "null"). If
                                            // the source question has either response, a hidden
                                            // target is shown again. Otherwise the target is
                                            // hidden.
                                            if (((!TextUtils.isEmpty(question.defaultResponse)) && (!question.defaultResponse.equalsIgnoreCase("null"))) || (!TextUtils.isEmpty(question.actualResponse)) && (!question.actualResponse.equalsIgnoreCase("null"))) {
                                                if (targetQuestion != null) {
                                                    if (targetQuestion.isHide) {
                                                        // A question shown again is appended to the end of
                                                        // lstQuestions, not put back at its former position.
                                                        lstQuestions.add(targetQuestion);
                                                    }
                                                    targetQuestion.isHide = false;
                                                }
                                            } else {
                                                if (targetQuestion != null && !targetQuestion.isHide) {
                                                    if (lstQuestions.size() > 0) {
                                                        lstQuestions.remove(targetQuestion);
                                                    }
                                                    targetQuestion.isHide = true;
                                                }
                                            }
                                        }
                                        break;

                                    case "CHANGE":
                                        if (isValid) {
                                            HashMap<String, String> properties = new HashMap<>();
                                            properties = pdbh.getNewPropertyForCounteraction(question.actualResponse, projectId, question.activitycode, question.storecode, dep.targetcode, ticketNo, question.defaultResponse,
                                                    question.task1, false);
                                            // The target's responseoption picks the query.
                                            // "isstock" and "isoption" use getDataFromQuery, and
                                            // "isChange" uses getDataFromQueryChange with the
                                            // target description. These compare the whole value,
                                            // unlike the contains("isstock") test above.
                                            if (targetQuestion.responseoption != null && targetQuestion.responseoption.equalsIgnoreCase("isstock")) {
                                                String conditionRange = properties.get("Range").toString();
                                                ArrayList<String> recordCC = new ArrayList<>();
                                                // A DD_Multitab question falls back to its default
                                                // response while no actual response has been
                                                // entered.
                                                if (!TextUtils.isEmpty(question.type) && question.type.equalsIgnoreCase("DD_Multitab") ){
                                                    if (TextUtils.isEmpty(question.actualResponse)){
                                                        recordCC = pdbh.getDataFromQuery(question.defaultResponse, projectId, targetQuestion.activitycode, targetQuestion.storecode, conditionRange, ticketNo, targetQuestion.defaultResponse, question.task1);
                                                    } else {
                                                        recordCC = pdbh.getDataFromQuery(question.actualResponse, projectId, targetQuestion.activitycode, targetQuestion.storecode, conditionRange, ticketNo, targetQuestion.defaultResponse, question.task1);
                                                    }
                                                } else{
                                                    recordCC = pdbh.getDataFromQuery(question.actualResponse, projectId, targetQuestion.activitycode, targetQuestion.storecode, conditionRange, ticketNo, targetQuestion.defaultResponse, question.task1);
                                                }
                                                if (recordCC != null) {
                                                    int targetPos = getTargetedQPos(targetQuestion.activitycode);
                                                    targetQuestion.lstResponseOptions = recordCC;
                                                    lstQuestions.get(targetPos).lstResponseOptions = recordCC;
                                                }
                                            } else if (targetQuestion.responseoption != null && targetQuestion.responseoption.equalsIgnoreCase("isoption")) {
                                                String conditionRange = properties.get("Range").toString();
                                                ArrayList<String> recordCC = new ArrayList<>();
                                                recordCC = pdbh.getDataFromQuery(question.actualResponse, projectId, targetQuestion.activitycode, targetQuestion.storecode, conditionRange, ticketNo, targetQuestion.defaultResponse, question.task1);

                                                if (recordCC != null) {
                                                    int targetPos = getTargetedQPos(targetQuestion.activitycode);
                                                    targetQuestion.lstResponseOptions = recordCC;
                                                    lstQuestions.get(targetPos).lstResponseOptions = recordCC;
                                                }
                                            } else if (targetQuestion.responseoption != null && targetQuestion.responseoption.equalsIgnoreCase("isChange")) {
                                                String conditionRange = properties.get("Range").toString();
                                                ArrayList<String> recordCC = new ArrayList<>();
                                                recordCC = pdbh.getDataFromQueryChange(question.actualResponse, projectId, targetQuestion.activitycode, targetQuestion.storecode, conditionRange, ticketNo, targetQuestion.description, question.task1);
                                                if (recordCC != null) {
                                                    int targetPos = getTargetedQPos(targetQuestion.activitycode);
                                                    targetQuestion.lstResponseOptions = recordCC;
                                                    lstQuestions.get(targetPos).lstResponseOptions = recordCC;
                                                }
                                            }
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
                if (question.hDependency == 1) {
                    String hCondition = pdbh.getDependencyCondition(question.storecode, question.activitycode, "HDependency", projectId);
                    if (!hCondition.equalsIgnoreCase("")) {
                        // The text inside the square brackets is the activity code whose stored
                        // response is shown with this question.
                        String c_ActivityCode = Utilities.performRegEx(hCondition, "\\[(.*?)\\]");
                        Log.d("SMFragmentResponse", "hCondition : " + hCondition +
                                " c_ActivityCode : " + c_ActivityCode);

                        // If the regex result equals the whole condition, no bracketed activity
                        // code was found and the question is left unchanged.
                        if (!c_ActivityCode.equalsIgnoreCase(hCondition)) {
                            if (pdbh.validateTaskDependency(question.actualResponse, question.storecode, projectId, hCondition, ticketNo, question.defaultResponse, question.task1)) {
                                // The description is appended to, not replaced, so each run of
                                // this method adds another " Response : " suffix.
                                question.description += " Response : " + pdbh.getDependencyFromResponse(question.storecode, projectId, c_ActivityCode, ticketNo, mUserAccountId);
                                question.isHide = true;
                                int targetPos = getTargetedQPos(question.activitycode);
                                if (lstQuestions.size() > 0) {
                                    lstQuestions.remove(targetPos);
                                }
                            } else {
                                String tempdescrip = pdbh.getDependencyFromResponse(question.storecode, projectId, c_ActivityCode, ticketNo, mUserAccountId);
                                // An empty or null dependency response hides the question just as
                                // a passed condition does.
                                if (tempdescrip == null || tempdescrip.length() == 0) {
                                    question.description += " Response : " + tempdescrip;
                                    question.isHide = true;
                                    int targetPos = getTargetedQPos(question.activitycode);
                                    if (lstQuestions.size() > 0) {
                                        lstQuestions.remove(targetPos);
                                    }
                                } else {
                                    question.description += " Response : " + tempdescrip;
                                    question.isHide = false;
                                    // Skips the ticket derivation below, so a visible hDependency
                                    // question never sets ticketNo.
                                    continue;
                                }
                            }
                        }
                    }
                }
                // The ticket number is activitycode_account_store_response. For example, activity
                // code "Q7", account "U12", store "S3" and response "Yes" give "Q7_U12_S3_Yes".
                // The loop runs in list order, so the last matching question sets the final value,
                // and questions processed later use the number set here in their database lookups.
                if (isDDTicket && question.responseoption != null && question.responseoption.toLowerCase().contains("ticket")){
                    if (!TextUtils.isEmpty(question.type) && question.type.equalsIgnoreCase("DD_Multitab")){
                        if (TextUtils.isEmpty(question.actualResponse)){
                            ticketNo = question.activitycode
                                    + "_" + mUserAccountId + "_"
                                    + storecode + "_" + question.defaultResponse;
                        }else {
                            ticketNo = question.activitycode
                                    + "_" + mUserAccountId + "_"
                                    + storecode + "_" + question.actualResponse;
                        }
                    }else {
                        ticketNo = question.activitycode
                                + "_" + mUserAccountId + "_"
                                + storecode + "_" + question.actualResponse;
                    }
                }else if (isMDDTicket && question.responseoption != null && question.responseoption.toLowerCase().contains("ticket")){
                    ticketNo = question.activitycode
                            + "_" + mUserAccountId + "_"
                            + storecode + "_" + question.actualResponse;
                }
            }
        }
    }

    private void setAdapter(ArrayList<SMQuestion> lstQ) {
        (adapter = new ResponseRecyclerViewAdapter.Builder(getActivity()).setLstQuestions(lstQ)
                .setBmpArray(bmpArray)
                .setLstQuestionsSnap(lstQuestionsSnap)
                .setCallCycleInfo(callcycleInfo)
                .setBtnSAVEBTN(btnSAVEBTN)
                .setProjectId(projectId)
                .setUserAccountId(mUserAccountId)
                .setUserName(mUserName)
                .setSalesQuestion(false)
                .setTicketNo(ticketNo)
                .setOnClickListener(this)
                .setOnRClickListener(this)
                .setOnMultiSelectClickListener(this)
                .setOnRClickListener(this)
                .setOnDClickListener(this)
                .setOnDInfoClickListener(this)
                .setOnMDClickListener(this)
                .setOnBClickListener(this)
                .setOnLocationforLabelListener(this)
                .setOnMultipleClickListener(this)
                .setOnMultipleCheckClickListener(this)
                .setBarcodeButtonListener(this)
                .setOnRatingListener(this)
                .setSaveMultiPhotoListener(this)
                .setTicketMasterList(ticketMasters)
                .setOnThumbsClickListener(this)
                .setOnSwitchClickListener(this)
                .setOnChangeListener(this)
                .setOnNumberChangeListener(this)
                .setOnButtonSOSClickListener(this)
                .setOnSliderListener(this)
                .setOnAudioListener(this)
                .setOnMediaListener(this)
                .setAudioQuestionsSnap(lstAudioQuestionsSnap)
                .setAudioArray(audioArray)
                .create())
                .setFragmentName(SMFragmentResponse.this);
        recyclerView.setAdapter(adapter);
        adapter.setTypeTicketDisplay(isTypeTicketDisplay);
        // Camera control is re-enabled on every rebuild. It is disabled again only when control
        // disabling is on and ticketNo matches an existing ticket, compared case-insensitively.
        isCameraControlDisabled = false;
        if (ticketMasters.size() > 0 && isControlDisabled) {
            if (!TextUtils.isEmpty(ticketNo)) {
                for (SMTicketMaster master : ticketMasters
                ) {
                    if (ticketNo.equalsIgnoreCase(master.ticket)) {
                        adapter.setControlDisabled(true);
                        isCameraControlDisabled = true;
                        break;
                    }
                }
            }
        }
        // These flags are set after the adapter is attached and before notifyDataSetChanged, so
        // rows bind with the current settings.
        adapter.setEditableField(isEditableField);
        adapter.setResponseCriteriaShown(isScoreCriteriaShown);
        adapter.notifyValidationSOSButton(isSOSButtonValidation);
        adapter.setSosValidationByPass(isSOSValidationByPass);
        adapter.setGapReasonToDisplay(isGapReasonToDisplay);
        adapter.setGapReasonAvail(isGapReasonAvail);
        adapter.notifyDataSetChanged();
    }
}
