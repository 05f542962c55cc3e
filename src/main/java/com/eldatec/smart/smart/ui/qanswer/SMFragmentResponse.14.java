package com.eldatec.smart.smart.ui.qanswer;
import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import androidx.fragment.app.Fragment;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.GapActionHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseTicketHelper;
import com.eldatec.smart.smart.data.helpers.ScorecardHelper;
import com.eldatec.smart.smart.data.helpers.StoreCVHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMGapAction;
import com.eldatec.smart.smart.data.model.SMGapActionTable;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.data.model.SMStoreCV;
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
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.io.File;
import java.lang.ref.WeakReference;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SMFragmentResponse extends Fragment implements
        View.OnClickListener,
        OnRClickListener,
        ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener
        , ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener,
        ViewHolderBarcode.BarcodeButtonListener, SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener,
        ViewHolderNumeric.OnChangeListener, ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner,
        ViewHolderMultiDropdown.OnMDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener,
        ViewHolderSwitch.OnSwitchClickListener, ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener
        , ValidateOtpTimeStampCallback , ViewHolderAudio.OnAudioListener, SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {
    private static Context mCtx;

    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();
    ArrayList<SMQuestion> lstQuestionsOrigin = new ArrayList<>();
    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    private String mUserAccountId;
    private String taskId;
    private String projectId;
    private boolean isCanonSalesModule = false;
    private String storename;
    private String storecode;
    private String title = "";

    private String ticketNo = "null";
    private boolean isGapReasonAvail = false;
    private boolean isGapReasonToDisplay = false;
    public SparseArray<byte[]> bmpMPArray = new SparseArray<>();
    private boolean isSaveImageGallery = false;
    private boolean isStoreCompletionTimer = false;
    private boolean isNewStoreDeleteOnRefresh = false;
    private String screenType = "MULTITAB";
    private PlexiceDBHelper pdbh;
    private String startReason, endReason;
    public double latitude = 0.0;
    public double longitude = 0.0;
    private SMScorecard smScorecard = null;
    private ArrayList<SMQuestion> list = new ArrayList<>();

    public boolean firstResponseTime = false;
    public boolean storeTimeFromQuestions = false;
    public SparseArray<byte[]> audioArray = new SparseArray<byte[]>();
    public ArrayList<SMQuestion> lstAudioQuestionsSnap = new ArrayList<>();

    /**
     * Holds the fragment weakly so a save still running after the fragment is gone does not keep
     * it in memory. If the fragment has been collected, nothing is saved.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {
        private final WeakReference<SMFragmentResponse> mFrag;
        private boolean isValidToSave = false;
        private ArrayList<SMQuestion> lstMPQuestions = new ArrayList<>();

        AsyncSave(SMFragmentResponse context) {
            mFrag = new WeakReference<>(context);
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            Integer rows = 0;
            boolean isTicketQuestion = false;
            int snapRows = 0;
            SMQuestion smTicketNoQuestion = null;
            SMFragmentResponse frag = mFrag.get();
            if (frag != null) {
                // isValidToSave starts false. Unless it is set before execution, the task saves
                // nothing, yet still publishes progress and returns 0.
                if (isValidToSave) {
                    // Ticket display is treated as off unless the type master says "Yes".
                    if (frag.pdbh.gettypemasterstring(frag.projectId, "TicketDisplay", "No").equalsIgnoreCase("Yes")) {
                        ArrayList<String> arrTicket = frag.pdbh.getTypeReasons(frag.projectId, "TicketDisplayActivityCode");
                        for (String ticket : arrTicket) {
                            for (SMQuestion sq : frag.lstQuestions) {
                                if (ticket.contains("|")) {
                                    String arrSquest[] = ticket.split("\\|");
                                    for (int i = 0; i < arrSquest.length; i++) {
                                        if (sq.activitycode.equalsIgnoreCase(arrSquest[i])) {
                                            // The first question matching any code in a
                                            // pipe-separated entry becomes the ticket question.
                                            // Each later match appends "|" and its response onto
                                            // that same question's actualResponse.
                                            if (smTicketNoQuestion == null) {
                                                smTicketNoQuestion = sq;
                                            } else {
                                                smTicketNoQuestion.actualResponse = smTicketNoQuestion.actualResponse + "|" + sq.actualResponse;
                                            }
                                        }
                                    }
                                } else {
                                    // For a single-code entry, a later matching question replaces
                                    // an earlier one, so the last match wins.
                                    if (sq.activitycode.equalsIgnoreCase(ticket)) {
                                        smTicketNoQuestion = sq;
                                    }
                                }
                            }
                        }
                        // Set whenever ticket display is on, even if no question matched. The
                        // insert below also needs a non-null question with a non-empty response.
                        isTicketQuestion = true;
                    }
                    try {
                        addMpQuestion(frag);
                        ArrayList<SMQuestion> lstSaveQuestions = new ArrayList<>();
                        lstSaveQuestions.addAll(frag.lstQuestions);
                        lstSaveQuestions.addAll(lstMPQuestions);

                        // Hidden questions are saved with response, score and attrs cleared and
                        // hstatus 1. Questions hidden only for no gap keep their response and lose
                        // just attr1 and attr2.
                        for (SMQuestion sq : frag.lstQuestionsOrigin) {
                            if (sq.isHide) {
                                sq.actualResponse = "";
                                sq.score = "0";
                                sq.hstatus = "1";
                                sq.attr1 = "";
                                sq.attr2 = "";
                                lstSaveQuestions.add(sq);
                            } else if (sq.isHideForNoGap) {
                                sq.attr1 = "";
                                sq.attr2 = "";
                                lstSaveQuestions.add(sq);
                            }
                        }

                        ArrayList<SMGapActionTable> gapActionList = new ArrayList<>();
                        SMQuestion smStartTimeQuestion = null, smEndTimeQuestion = null;
                        ArrayList<String> lstSalesQid = new ArrayList<>();
                        for (final SMQuestion sq : lstSaveQuestions) {
                            // Every question starts at status 1. The gap and OTP steps below may
                            // change it to 2 or 0.
                            sq.status = "1";
                            if (frag.storeTimeFromQuestions) {
                                if (sq.qpid.equalsIgnoreCase("startTime")) {
                                    smStartTimeQuestion = sq;
                                    if (frag.isStoreCompletionTimer)
                                        AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                String targetStr = CallcycleHelper.getStoreTargetTimer(sq.storecode, "CALLCYCLE_" + frag.projectId);
                                                // The timer starts only for a positive target in
                                                // whole minutes. A target of 15 becomes 900000 ms.
                                                if (targetStr != null && !TextUtils.isEmpty(targetStr) && Integer.valueOf(targetStr) > 0) {
                                                    AppData.getInstance().mainActivity.startStoreTimer(TimeUnit.MINUTES.toMillis(Integer.valueOf(targetStr)), sq.storecode);
                                                }
                                            }
                                        });

                                } else if (sq.qpid.equalsIgnoreCase("endTime")) {
                                    smEndTimeQuestion = sq;
                                    if (frag.isStoreCompletionTimer)
                                        AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppData.getInstance().mainActivity.stopStoreTimer();
                                            }
                                        });

                                }
                            }
                            if (frag.isGapReasonToDisplay || frag.isGapReasonAvail) {
                                // For dropdowns the chosen value moves into attr1 as the gap
                                // reason. The response shown falls back to attr4, or to the old
                                // attr1 when attr4 is empty.
                                if (frag.isGapReasonToDisplay && !frag.isGapReasonAvail && sq.responsetype.equals("dropdown")) {
                                    String val = sq.actualResponse;
                                    String previousAttr1 = sq.attr1;
                                    sq.attr1 = val;
                                    sq.actualResponse = TextUtils.isNotEmpty(sq.attr4) ? sq.attr4 : previousAttr1;
                                    if (TextUtils.isEmpty(sq.actualResponse))
                                        sq.actualResponse = sq.attr4;
                                    sq.score = "0";
                                    sq.status = "1";
                                    SMGapActionTable gap = new SMGapActionTable();
                                    // If several actions share the chosen reason, the last one
                                    // wins. If none matches, the gap row is still added with no
                                    // action or reason set.
                                    for (SMGapAction gapAction : sq.actionReasons) {
                                        if (gapAction.realmGet$reason().equalsIgnoreCase(sq.attr1)) {
                                            gap.prescriptiveaction = gapAction.realmGet$action();
                                            gap.reason = gapAction.realmGet$reason();
                                        }
                                    }
                                    gap.userAccountId = frag.mUserAccountId;
                                    gap.projectid = frag.projectId;
                                    gap.storecode = sq.storecode;
                                    gap.basepackcode = sq.basepackcode;
                                    gap.description = sq.description;
                                    gap.category = sq.task2;
                                    gap.activitycode = sq.activitycode;
                                    gap.responsedate = DateUtils.getCurrentDate();
                                    gap.storename = frag.storename;
                                    gapActionList.add(gap);
                                } else if (frag.isGapReasonAvail && (sq.score.equalsIgnoreCase("0") || sq.score.equalsIgnoreCase("null")) && TextUtils.isNotEmpty(sq.audit) && sq.audit.equalsIgnoreCase("yes")) {
                                    sq.status = "2";
                                    sq.score = "0";
                                } else if (frag.isGapReasonAvail && (sq.score.equalsIgnoreCase("0") || sq.score.equalsIgnoreCase("null")) && TextUtils.isNotEmpty(sq.audit) &&
                                        sq.audit.toLowerCase().contains("immediate")) {
                                    sq.status = "1";
                                    sq.score = "0";
                                } else {
                                    // Every other question under gap handling has its attr1
                                    // cleared, so only gap dropdowns keep a reason there.
                                    sq.status = "1";
                                    sq.attr1 = "";
                                }
                            }
                            // The first-response stamp is written only once. A question that
                            // already has attr10 keeps its earlier time.
                            if (frag.firstResponseTime && TextUtils.isEmpty(sq.attr10)) {
                                sq.attr10 = DateUtils.getCurrentDateTime();
                            }
                            if (sq.qtype.equalsIgnoreCase("SalesTab03")) {
                                // This flag is set on the fragment and is never cleared here, so
                                // it stays true for later saves from the same fragment.
                                frag.isCanonSalesModule = true;
                                lstSalesQid.add(String.valueOf(sq.qid));
                            }
                        }

                        // An empty save list throws here. The outer catch logs it, nothing is
                        // written and the task returns 0. The first question's storecode alone
                        // decides whether this save registers a new store.
                        if (lstSaveQuestions.get(0).storecode.equalsIgnoreCase("NewStore")) {
                            SMCallcycle smCallCycle = new SMCallcycle();
                            smCallCycle.storecode = frag.ticketNo;
                            for (SMQuestion smq : lstSaveQuestions) {
                                // When responseoption contains a pipe, only the part after the
                                // first pipe is compared with "Storename".
                                if (smq.responseoption.contains("|")) {
                                    if (smq.responseoption.split("\\|")[1].equalsIgnoreCase("Storename")) {
                                        smCallCycle.storename = smq.actualResponse;
                                    }
                                } else if (smq.responseoption.equalsIgnoreCase("Storename")) {
                                    smCallCycle.storename = smq.actualResponse;
                                } else if (smq.responseoption.contains("Storetype")) {
                                    smCallCycle.storeType = smq.actualResponse;
                                }
                            }
                            smCallCycle.callType = "TODAY";
                            smCallCycle.setCallTypeOrder("10");
                            smCallCycle.route = frag.pdbh.getMessage("NewStore", "msgRouteNewStore", "New Store", frag.projectId);
                            smCallCycle.beat = "1";
                            smCallCycle.latitude = String.valueOf(frag.latitude);
                            smCallCycle.longitude = String.valueOf(frag.longitude);

                            Date currentDate = Calendar.getInstance().getTime();
                            String strCuttentDate = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(currentDate) + " 12:00:00 AM";
                            // The split keeps the time inside the last part, so year holds "yyyy
                            // 12:00:00 AM". The unpadded form therefore still ends with the
                            // midnight suffix.
                            String[] arrayDate = strCuttentDate.split("/");
                            String month = arrayDate[0];
                            String day = arrayDate[1];
                            String year = arrayDate[2];
                            // Leading zeros are stripped so month 03 and day 07 become "3/7/...".
                            // This form is used only when the call cycle table already has rows in
                            // it; otherwise the zero-padded string is stored.
                            if (month.length() == 2 && month.charAt(0) == '0') {
                                month = String.valueOf(month.charAt(1));
                            }
                            if (day.length() == 2 && day.charAt(0) == '0') {
                                day = String.valueOf(day.charAt(1));
                            }
                            String newCurrentDate = month + "/" + day + "/" + year;
                            if (CallcycleHelper.getCountonDate(frag.pdbh, "CALLCYCLE_" + frag.projectId, newCurrentDate)) {
                                smCallCycle.callDate = newCurrentDate;
                            } else {
                                smCallCycle.callDate = strCuttentDate;
                            }

                            // Stores flagged for deletion on refresh are not marked offline or as
                            // coming from the new-store form.
                            if (!frag.isNewStoreDeleteOnRefresh) {
                                smCallCycle.offline = "1";
                                smCallCycle.from_newstore = "1";
                            }
                            CallcycleHelper.insertUpdateCallcycle(smCallCycle, "CALLCYCLE_" + frag.projectId, frag.mUserAccountId);

                            //StoreCV
                            SMStoreCV smStoreCV = new SMStoreCV();
                            // The new store's code is the ticket number, which is the text "null"
                            // until one is assigned.
                            smStoreCV.storecode = frag.ticketNo;
                            smStoreCV.rpt_type = "1Col";
                            smStoreCV.title_order = "1";
                            smStoreCV.title = "StoreCV";
                            smStoreCV.sort_order = "1";
                            smStoreCV.attr = "Store code";
                            smStoreCV.val = smCallCycle.storecode;
                            StoreCVHelper.insertUpdateStorecv(smStoreCV, "STORECV_" + frag.projectId, frag.mUserAccountId);


                            SMStoreCV smStoreCV1 = new SMStoreCV();
                            smStoreCV1.storecode = frag.ticketNo;
                            smStoreCV1.rpt_type = "1Col";
                            smStoreCV1.title_order = "1";
                            smStoreCV1.title = "StoreCV";
                            smStoreCV1.sort_order = "1";
                            smStoreCV1.attr = "Store name";
                            smStoreCV1.val = smCallCycle.storename;
                            StoreCVHelper.insertUpdateStorecv(smStoreCV1, "STORECV_" + frag.projectId, frag.mUserAccountId);
                        }
                        if (isTicketQuestion && smTicketNoQuestion != null
                                && (smTicketNoQuestion.actualResponse != null
                                && !smTicketNoQuestion.actualResponse.equalsIgnoreCase(""))) {
                            QuestionResponseTicketHelper.insertTicketforResponse(smTicketNoQuestion, frag.pdbh, frag.projectId, frag.mUserAccountId, frag.ticketNo);

                        }
                        // Question ids 5 and 9 give " AND qid in (5,9) ". Outside the sales module
                        // the string stays empty.
                        String salesQids = "";
                        if (frag.isCanonSalesModule) {
                            if (lstSalesQid != null && lstSalesQid.size() > 0) {
                                for (int i = 0; i < lstSalesQid.size(); i++) {
                                    if (i == 0) {
                                        salesQids = salesQids + lstSalesQid.get(i);
                                    } else {
                                        salesQids = salesQids + "," + lstSalesQid.get(i);
                                    }
                                }
                                if (salesQids != null && salesQids.length() > 0)
                                    salesQids = " AND qid in (" + salesQids + ") ";
                            }


                        }
                        // Snapshot rows are written only while photo, multiphoto or audio bytes
                        // are held. Image files are written to disk only after at least one
                        // snapshot row was stored.
                        if (frag.bmpArray.size() > 0 || frag.bmpMPArray.size() > 0 || frag.audioArray.size() > 0) {
                            snapRows = (int) QuestionResponseHelper.insertOrUpdateSnap(lstSaveQuestions, frag.lstQuestionsSnap, frag.lstAudioQuestionsSnap, frag.pdbh, frag.getActivity(), frag.mUserAccountId, frag.projectId, frag.ticketNo, salesQids);
                            rows = snapRows;
                            if (snapRows > 0 && lstSaveQuestions != null && lstSaveQuestions.size() > 0) {
                                for (SMQuestion _q : lstSaveQuestions) {
                                    if ((_q.responsetype.equalsIgnoreCase("photo") || _q.responsetype.equalsIgnoreCase("multiphoto")) && TextUtils.isNotEmpty(_q.imageName) && _q.b != null) {
                                        final File filePath = new File(Define.getLocationOfImageFolder(), _q.imageName);
                                        FileUtils.saveByteToFile(_q.b, filePath);
                                    }
                                }
                            }
                        }
                        double mainScore = 0;
                        if (frag.smScorecard != null) {
                            for (SMQuestion question : lstSaveQuestions) {
                                if (TextUtils.isNotEmpty(question.score)) {
                                    // Every non-empty score must parse as a number. A literal
                                    // "null" score throws, and the outer catch ends the save
                                    // before any response is written.
                                    mainScore = mainScore + Double.parseDouble(question.score);
                                }
                            }
                        }
                        int index = 0;
                        for (SMQuestion question : lstSaveQuestions) {
                            if (question.responsetype.equalsIgnoreCase("validator")) {
                                // Spaces around each pipe are dropped, so "otp | with_otp" yields
                                // "with_otp". A responseoption with no pipe throws at strVal[1]
                                // and the whole save is abandoned by the outer catch.
                                String[] strVal = question.responseoption.split("\\s*\\|\\s*");
                                String validationSubType = strVal[1];
                                if (validationSubType.equalsIgnoreCase("with_otp")) {
                                    // A generated but unverified OTP stays at status 0 only when
                                    // criteria is exactly "SYNC_VERIFY_ONLY". Every other with_otp
                                    // validator is marked 1.
                                    if (question.actualResponse.contains("OTP_GENERATED") && !question.actualResponse.contains("OTP_VERIFIED") &&
                                            TextUtils.isNotEmpty(question.criteria) && question.criteria.equals("SYNC_VERIFY_ONLY")) {
                                        question.status = "0";
                                        // get(index) is the same object as question, because index
                                        // advances once per element in step with the loop.
                                        lstSaveQuestions.get(index).status = "0";
                                    } else {
                                        question.status = "1";
                                        lstSaveQuestions.get(index).status = "1";
                                    }
                                }
                            }
                            index = index + 1;
                        }

                        // rows is replaced by the response count. The rejection rows, scorecard
                        // update and gallery step depend on this value, not on the snapshot count.
                        rows = (int) QuestionResponseHelper.insertOrUpdateResponse(lstSaveQuestions, frag.pdbh, frag.getActivity(), frag.mUserAccountId, frag.projectId, frag.ticketNo, salesQids);


                        // remove responses stored without a task id
                        try {
                            // Runs after the insert and uses the first saved question to decide
                            // which task-less rows are removed.
                            QuestionResponseHelper.deleteResponseWithoutTaskid(frag.pdbh, frag.mUserAccountId, frag.projectId, frag.storecode, lstSaveQuestions.get(0));
                            for (SMGapActionTable gapAction : gapActionList) {
                                GapActionHelper.insertOrUpdate(mCtx, "SMGapAction", gapAction, frag.pdbh);
                            }
                            if (rows > 0) {
                                Date d = new Date();
                                if (frag.storeTimeFromQuestions) {
                                    if (smStartTimeQuestion != null) {
                                        // single quotes are doubled so the values stay inside their SQL literals
                                        if (!frag.pdbh.isRecordAvailable("SELECT _id FROM SMRejection WHERE projectid='" + String.valueOf(frag.projectId).replace("'", "''") + "' AND userid=" +
                                                "'" + String.valueOf(frag.mUserAccountId).replace("'", "''") + "'  AND storecode='" + String.valueOf(frag.storecode).replace("'", "''") + "' " +
                                                " AND reason='" + String.valueOf(frag.startReason).replace("'", "''") + "' " +
                                                " AND date(responsedate)=date('now','localtime') AND type='" + frag.screenType.toUpperCase().replace("'", "''") + "' ")) {
                                            // A start reason is recorded at most once per project,
                                            // user, store, reason, screen type and local day.
                                            frag.pdbh.insertRejectedCallCycle(frag.projectId, frag.mUserAccountId, smStartTimeQuestion.storecode, frag.startReason, "" + new Timestamp(d.getTime()),
                                                    "" + smStartTimeQuestion.latitude, "" + smStartTimeQuestion.longitude, "0", smStartTimeQuestion.gpsType, frag.screenType.toUpperCase());
                                        }
                                    }
                                    if (smEndTimeQuestion != null) {
                                        // The end reason is inserted on every save that has an
                                        // end-time question, with no duplicate check.
                                        frag.pdbh.insertRejectedCallCycle(frag.projectId, frag.mUserAccountId, smEndTimeQuestion.storecode, frag.endReason, "" + new Timestamp(d.getTime()),
                                                "" + smEndTimeQuestion.latitude, "" + smEndTimeQuestion.longitude, "0", smEndTimeQuestion.gpsType, frag.screenType.toUpperCase());
                                    }
                                }


                                // The scorecard is updated only when the SCORECARD table for this
                                // project exists. Progress is refreshed only if that write
                                // affected a row.
                                if (frag.smScorecard != null && AppData.getInstance().dbHelper.tableExists("SCORECARD_" + frag.projectId)) {
                                    // update subcategory score
                                    frag.smScorecard.subcategorystatus = "COMPLETED";
                                    // Rounds with the default locale and half-up. A total of 7
                                    // with weightage 0.5 gives 3.5, stored as "4".
                                    frag.smScorecard.subcategoryscore = String.format("%.0f", (mainScore * Double.parseDouble(frag.smScorecard.subcategoryweightage)));
                                    long l = ScorecardHelper.insertOrUpdateSMScorecard(frag.pdbh, frag.projectId, frag.mUserAccountId, frag.smScorecard);
                                    if (l > 0) {
                                        ScorecardHelper.updateScorecardScoreStatusProgress(frag.pdbh, frag.projectId, frag.mUserAccountId, frag.smScorecard);
                                    }
                                }
                            }
                            if (frag.isSaveImageGallery) {
                                ArrayList<String> imagePaths = new ArrayList<>();
                                for (SMQuestion _q : lstSaveQuestions) {

                                    if ((_q.responsetype.equalsIgnoreCase("photo") || _q.responsetype.equalsIgnoreCase("multiphoto")) && TextUtils.isNotEmpty(_q.imageName) && _q.b != null) {
                                        final File filePath = new File(Define.getLocationOfImageFolder(), _q.imageName);
                                        try {

                                            imagePaths.add(filePath.getAbsolutePath());
                                        } catch (Exception e) {

                                        }
                                    }
                                }
                                try {
                                    // The gallery entry takes the task id and title of the first
                                    // saved question. Failures here are ignored and do not affect
                                    // the rows already saved.
                                    saveWorkerImageGallery(imagePaths, lstSaveQuestions.get(0).taskId, lstSaveQuestions.get(0).title);
                                } catch (Exception e) {

                                }
                            }

                            Thread.sleep(300);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }


            // Progress is published on every path, including when nothing was saved and rows is 0.
            publishProgress(1);
            return rows;
        }
    }
}
