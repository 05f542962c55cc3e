package com.eldatec.smart.smart.ui.qanswer;
import android.graphics.Color;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseTicketHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMGapAction;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMScorecard;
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
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SMFragmentResponse extends Fragment implements View.OnClickListener,
        OnRClickListener, ViewHolderThumbs.OnThumbsClickListener,
        ViewHolderDropdown.OnDClickListener,
        ViewHolderValidator.OnBClickListener,
        View.OnFocusChangeListener,
        AdapterView.OnItemSelectedListener,
        ViewHolderLabel.OnLocationforLabelListener,
        ViewHolderMultiple.OnMultipleClickListener,ViewHolderCheckbox.OnMultipleClickListener,
        ViewHolderBarcode.BarcodeButtonListener, SMDialogMultiPhoto.SaveMultiPhotoListener,
        ViewHolderRating.OnRatingListener,
        ViewHolderNumeric.OnChangeListener,
        ViewHolderMultiSelect.OnMultiSelectClickListener,
        ResponseRecyclerViewAdapter.OnButtonClickListner,
        ViewHolderMultiDropdown.OnMDClickListener
        ,SMDialogProductInfo.OnOkClickListener,SMDialogProductInfo.OnChildFragmentInteractionListener, ViewHolderSwitch.OnSwitchClickListener,
        ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener, ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener, SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {

    public SMResponseScreen smResponseScreen;

    private String mUserAccountId;
    private String projectId;
    private PlexiceDBHelper pdbh;
    private StyleInitializer style;
    private CardView card;
    private RelativeLayout rlQuestion;
    private TextView txtQuestion;
    public PlexiceButton btnSAVEBTN;
    private boolean isActualTimeforSnap;

    private String scanString;
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    public ArrayList<SMQuestion> lstMultiPhotoQuestions = new ArrayList<>();
    ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();
    private ArrayList<SMCallcycle> callcycleInfo = new ArrayList<>();
    ArrayList<SMQuestion> lstQuestionsOrigin = new ArrayList<>();
    public List<SMQuestion> ddTicketingList =new ArrayList<>();
    public List<SMQuestion> MddTicketingList =new ArrayList<>();
    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    private String storecode, title = "", ticketNo = "null";
    private boolean isDDTicket = false,isGapReasonAvail = false ,isGapReasonToDisplay = false,isMDDTicket=false;
    public SparseArray<byte[]> bmpMPArray = new SparseArray<>();
    public ArrayList<SMQuestion> lstMPQuestionsSnap = new ArrayList<>();
    private boolean endMandatoryOnly = false;
    private int countHideForNoGap = 0;
    private boolean isNewStoreQuiz = false;
    private boolean isStoreCompletionTimer = false;
    private TextView txtTicket;
    private boolean isTicketViewHidden = false;
    private SMScorecard smScorecard=null;
    private boolean isDefaultResponseOnTicket = false;
    private ArrayList<String> Data;

    /// Data for Audio :
    private ArrayList<SMQuestion> list = new ArrayList<>();
    private SMQuestion audioQuestion;
    public SparseArray<byte[]> audioArray         = new SparseArray<>();
    public ArrayList<SMQuestion>    lstAudioQuestionsSnap = new ArrayList<>();

    /**
     * Loads the questions, saved answers, snaps, multiphoto and audio data for this title and
     * fills the screen. The ticket number must be settled before the ticket filter is added to
     * ticketwhereClause, and the list must be final before the adapter is set.
     */
    private void prepareQuestions() {
        String columWhereClause = "";
        if (smResponseScreen.baseForm != null) {
            for (String key : smResponseScreen.baseForm.mpCont.keySet()) {
                columWhereClause += " AND " + key + "='" + escapeSql(smResponseScreen.baseForm.mpCont.get(key)) + "'";
            }
            if (TextUtils.isNotEmpty(smResponseScreen.baseForm.teamUserID)) {
                ticketNo = smResponseScreen.baseForm.teamUserID;
                // The loop above has already built columWhereClause, so this Storecode entry only
                // affects later loads.
                smResponseScreen.baseForm.mpCont.put("Storecode","SCORECARD");
            }

        }

            // Holds the column filters plus today's local date, project and user. The ticket
            // filter is added once a ticket number is known.
            String ticketwhereClause = columWhereClause + " AND Date(responsedate)=Date('now','localtime')  AND projectid='" + escapeSql(projectId) + "' AND userid='" + escapeSql(mUserAccountId) + "' ";
        if (isNewStoreQuiz) {
            ticketNo = "NEWSTORE_" + mUserAccountId + DateUtils.getCurrentDateTimeInsert();
        }

        // The literal text "null" counts as no ticket, like null or empty. It is the starting
        // value of ticketNo.
        if (ticketNo == null || ticketNo.equalsIgnoreCase("null") || TextUtils.isEmpty(ticketNo)) {
            ticketNo = QuestionResponseHelper.multiDropdownTicket(pdbh,
                    smResponseScreen.baseForm != null ? smResponseScreen.baseForm.projectInfo.projectId : projectId, columWhereClause, ticketwhereClause);
        }

        // The ticket filter is only added for a real ticket; otherwise rows with any ticket number
        // match.
        if (ticketNo != null && !ticketNo.equalsIgnoreCase("null") && !TextUtils.isEmpty(ticketNo))
        {
            ticketwhereClause += " AND ticketno = '" + escapeSql(ticketNo) + "'" ;
        }

        String sqlTitle = escapeSql(title);
        String sqlProjectId = escapeSql(projectId);

        lstQuestions = QuestionResponseHelper
                .getQAnswers(pdbh, projectId,
                        " WHERE title ='" + sqlTitle + "' AND UPPER(qtype) <> 'INFO01' AND UPPER(qtype) <>  'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ' "
                                + columWhereClause, " WHERE title ='" + sqlTitle + "' " +ticketwhereClause,isDefaultResponseOnTicket,ticketNo);
        lstQuestionsSnap = QuestionResponseHelper
                .getQAnswersSnap(pdbh, projectId,
                        " WHERE title='" + sqlTitle + "' "
                                + columWhereClause, " WHERE title ='" + sqlTitle + "' " +ticketwhereClause);
        lstMPQuestionsSnap = QuestionResponseHelper
                .getMPQAnswersSnap(pdbh, projectId,
                        " WHERE title='" + sqlTitle +
                                "' AND UPPER(responsetype)='" + "multiphoto".toUpperCase() + "'"
                                + columWhereClause, " WHERE title ='" + sqlTitle + "' " +ticketwhereClause);

        lstMultiPhotoQuestions = QuestionResponseHelper.getMPQAnswers(pdbh, projectId,
                " WHERE title ='" + sqlTitle + "' AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(responsetype)='" + "multiphoto".toUpperCase() + "' "
                        + columWhereClause, " WHERE title ='" + sqlTitle + "' " +ticketwhereClause);

        // Set Additional Data for Audio :
        lstAudioQuestionsSnap = QuestionResponseHelper
                .getMPQAnswersSnap(pdbh, projectId,
                        " WHERE title='" + sqlTitle +
                                "' AND UPPER(responsetype)='" + "audio".toUpperCase() + "'"
                                + columWhereClause, " WHERE title ='" + sqlTitle + "' " +ticketwhereClause);

        callcycleInfo = CallcycleHelper.getCallCycleDataforStoreSelected(projectId,
                "storecode = '" + escapeSql(storecode) + "'");

        bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE title='" + sqlTitle +
                "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + sqlProjectId + "'"
                + ticketwhereClause);
        // Multiphoto snaps are limited to the ticket only when one exists. Audio snaps below are
        // never limited by ticket.
        if (ticketNo != null && !ticketNo.equalsIgnoreCase("null") && !TextUtils.isEmpty(ticketNo)) {
            bmpMPArray = QuestionResponseHelper.getMPQSnaps(pdbh, " WHERE title='" + sqlTitle +
                            "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + sqlProjectId + "'"
                            + columWhereClause + " AND ticketno = '" + (TextUtils.isNotEmpty(ticketNo) ? escapeSql(ticketNo) : "''") + "'",
                    " WHERE title ='" + sqlTitle + "' " + columWhereClause, projectId);
        }
        else
        {
            bmpMPArray = QuestionResponseHelper.getMPQSnaps(pdbh, " WHERE title='" + sqlTitle +
                            "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + sqlProjectId + "'"
                            + columWhereClause,
                    " WHERE title ='" + sqlTitle + "' " +columWhereClause, projectId);
        }

        // set Audio Data :
        audioArray = QuestionResponseHelper.getAudioQSnaps(pdbh, " WHERE title='" + sqlTitle +
                "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + sqlProjectId + "'"
                + columWhereClause, " WHERE title ='" + sqlTitle + "' " +columWhereClause, projectId);


        // The option text must equal this string, ignoring case. Matching questions switch to a
        // generated stock ticket.
        ddTicketingList=QuestionResponseHelper.getQuestions(pdbh, smResponseScreen.baseForm != null ? smResponseScreen.baseForm.projectInfo.projectId : projectId," WHERE title='" + sqlTitle +
                "'  AND (upper(responseoption)=upper('isStock|ticket'))" + columWhereClause);

        MddTicketingList=QuestionResponseHelper.getQuestions(pdbh, smResponseScreen.baseForm != null ? smResponseScreen.baseForm.projectInfo.projectId : projectId," WHERE title='" + sqlTitle +
                "'  AND (upper(responseoption)=upper('isStock|isStock|isStock:ticket'))" + columWhereClause);
        // Single-dropdown ticketing wins; the multi-dropdown branch only runs when no
        // single-dropdown ticket question exists.
        if(ddTicketingList.size() > 0)
        {
            isDDTicket = true;
            ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId,pdbh,mUserAccountId,storecode,lstQuestions.get(0));
            if(ticketNo != null && !ticketNo.equalsIgnoreCase("null") && !TextUtils.isEmpty(ticketNo))
            {
                ticketwhereClause += " AND ticketno = '" + escapeSql(ticketNo) + "'" ;
                // Snaps are reloaded because the ticket number changed after the first load.
                bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE title='" + sqlTitle +
                        "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + sqlProjectId + "'"
                        + ticketwhereClause);

            }
        }else if(MddTicketingList.size() > 0)
        {
            isMDDTicket = true;
            ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId,pdbh,mUserAccountId,storecode,lstQuestions.get(0));
            if(ticketNo != null && !ticketNo.equalsIgnoreCase("null") && !TextUtils.isEmpty(ticketNo))
            {
                ticketwhereClause += " AND ticketno = '" + escapeSql(ticketNo) + "'" ;
                bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE title='" + sqlTitle +
                        "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + sqlProjectId + "'"
                        + ticketwhereClause);

            }
        }


        //Display Gap Reason IF Score Is Zero Or Null

        if(isGapReasonToDisplay)
        {
            // i counts every question so it indexes lstQuestions; pos counts only visible non-Info
            // questions.
            int i=0;
            int pos = 0;
            ArrayList<Integer> arrHiddenQuestions = new ArrayList<>();

            if (lstQuestions != null)
            {
                for (SMQuestion question : lstQuestions)
                {
                    // The option list is rebuilt from the gap reasons. Questions without gap
                    // reasons end with an empty option list.
                    question.responseoption = "";
                    if (!question.isHide && !question.qtype.equalsIgnoreCase("Info"))
                    {
                        pos +=1;
                    }
                    // Score is compared as text: "0" or the literal "null" means no score.
                    if (question.actionReasons.size() > 0 && (question.score.equalsIgnoreCase("0") || question.score.equalsIgnoreCase("null"))) {
                        question.responsetype = "dropdown";
                        // Only the first gap reason decides whether a quantity is asked for.
                        if(question.actionReasons.get(0).realmGet$gapQty() != null && question.actionReasons.get(0).realmGet$gapQty().equalsIgnoreCase("1"))
                        {
                            question.isInputQtyForGapReason = true;
                        }
                        for (SMGapAction obj : question.actionReasons) {
                            // Each reason is followed by a colon, so reasons A and B give "A:B:".
                            question.responseoption += obj.realmGet$reason() +":";
                        }


                        // Swaps values: attr1 and attr4 get the saved response, and actualResponse
                        // gets the old attr1.
                        String tempData = question.attr1;
                        question.attr1 = question.actualResponse;
                        question.attr4 = question.actualResponse;
                        question.actualResponse = tempData;
                        question.isHideForNoGap = false;
                        Log.d("SMFragmentResponse", "Gap Reason 1 | " + question.attr1 + " | " + tempData + " | " + question.actualResponse);

                    }
                    else
                    {
                        question.isHideForNoGap = true;
                        arrHiddenQuestions.add(i);
                    }
                    i+=1;
                }
            }
            countHideForNoGap = arrHiddenQuestions.size();
            // The clone is shallow and is taken before hidden questions are removed. It keeps them
            // and shares the same SMQuestion objects.
            lstQuestionsOrigin = (ArrayList<SMQuestion>) lstQuestions.clone();
            // Removes from the highest index down so earlier indexes stay valid. With hidden [1,
            // 3], index 3 goes first, then 1.
            for (int j = arrHiddenQuestions.size() - 1; j >= 0; j--) {
                int k = arrHiddenQuestions.get(j);
                // k is a primitive int, so this removes by position; an Integer here would remove
                // by object.
                lstQuestions.remove(k);
            }
            if(lstQuestions != null && lstQuestions.size() > 0)
            {
                // Only runs when at least one gap question is left; pos counts visible non-Info
                // questions before removal.
                updateReferenceTableToMakeNonCompleted(pos);
            }
        }else
        {
            lstQuestionsOrigin = (ArrayList<SMQuestion>) lstQuestions.clone();
        }

        if (lstQuestions.size() > 0) {
            SMQuestion first = lstQuestions.get(0);
            if (!TextUtils.isEmpty(first.question)) {
                card.setVisibility(View.VISIBLE);
                rlQuestion.setVisibility(View.VISIBLE);
                txtQuestion.setText(first.question);
            } else {
                rlQuestion.setVisibility(View.GONE);
                card.setVisibility(View.GONE);
            }
        }

        // The break below stops at the first question with gap reasons. Later questions then skip
        // the snap-time and ticket-option steps in this loop.
        if(lstQuestions.size() > 0)
        {
            isGapReasonAvail = false;
            for (SMQuestion q : lstQuestions) {
                if (isActualTimeforSnap) {
                    if (!TextUtils.isEmpty(q.response))
                        q.isActualTimeforSnap = true;
                }

                if (isDDTicket) {
                    if (q.responseoption != null) {
                        if (q.responseoption.toLowerCase().contains("isstock") && q.responseoption.toLowerCase().contains("ticket")) {
                            if (Data != null) {
                                if (Data.size() > 0) {
                                    // Only replaces the options when Data holds at least one
                                    // entry.
                                    q.lstResponseOptions = Data;
                                }
                            }
                        }
                    }
                }
                if(!TextUtils.isEmpty(q.question)&& q.actionReasons.size() > 0)
                {
                    if(!isGapReasonAvail)
                    {
                        isGapReasonAvail = true;
                        break;
                    }
                }
            }

            if(isGapReasonToDisplay)
            {
                // In gap-reason mode the flag is always false, whatever the loop found.
                isGapReasonAvail = false;
            }
        }

        if (isStoreCompletionTimer)
        {
            if(lstQuestions != null && lstQuestions.size() > 0)
            {
                // Each question sets the Save button again, so the last question checked decides
                // its state. A startTime question already saved today stops the loop with Save
                // disabled.
                for (SMQuestion question : lstQuestions)
                {
                    if(question.qpid.equalsIgnoreCase("startTime"))
                    {
                        String whereClause = "storecode= '" + escapeSql(storecode) + "' " +
                                "AND projectid= '" + escapeSql(projectId) + "' " +
                                "AND userid= '" + escapeSql(mUserAccountId) + "' " +
                                "AND task1= '" + escapeSql(question.task1) + "' " +
                                "AND task2= '" + escapeSql(question.task2) + "' " +
                                "AND title= '" + escapeSql(question.title) + "' " +
                                "AND taskid= '" + escapeSql(String.valueOf(question.taskId)) + "' AND ";
                        whereClause += " Date(responsedate) = Date('now', 'localtime') ";
                        if (pdbh.checkResponse("SMResponse", " where " + whereClause)) {
                            btnSAVEBTN.setEnabled(false);

                            //Resoponse already saved
                            break;
                        } else {
                            // No response saved for this question
                            if(smScorecard != null && smScorecard.status.equalsIgnoreCase("1"))
                            {
                                btnSAVEBTN.setEnabled(false);
                            }else
                            {
                                btnSAVEBTN.setEnabled(true);
                            }

                        }
                    }else
                    {
                        // Save is disabled once any endTime question for this store and user has a
                        // response today.
                        String whereClause = "storecode= '" + escapeSql(storecode) + "' " +
                                "AND projectid= '" + escapeSql(projectId) + "' " +
                                "AND userid= '" + escapeSql(mUserAccountId) + "' " +
                                "AND  Date(responsedate) = Date('now', 'localtime') " +
                                "AND taskid in (select task_id from QUESTION_" +
                                projectId + " where storecode = '" + escapeSql(storecode) + "' " +
                                "AND fuseraccountid = '" + escapeSql(mUserAccountId) + "' " +
                                "AND qpid = 'endTime')";
                        if (pdbh.checkResponse("SMResponse", " where " + whereClause)) {
                            //Resoponse already saved
                            btnSAVEBTN.setEnabled(false);
                        } else {
                            // No response saved for this question
                            if(smScorecard != null && smScorecard.status.equalsIgnoreCase("1"))
                            {
                                btnSAVEBTN.setEnabled(false);
                            }else
                            {
                                btnSAVEBTN.setEnabled(true);
                            }
                        }
                    }

                }
            }

        }

        // Only the first banner or audiohidden question is handled. The break right after the
        // removal avoids a ConcurrentModificationException from the loop.
        for(SMQuestion question : lstQuestions)
        {
            if (question.qtype.equalsIgnoreCase("Info") && question.responsetype.equalsIgnoreCase("banner")) {
                smResponseScreen.showHeader(question.pid);
                lstQuestions.remove(question);
                // PrimaryColor must be a colour string that Color.parseColor accepts, or it throws
                // IllegalArgumentException.
                txtQuestion.setTextColor(Color.parseColor(style.getStyles().get("PrimaryColor").trim()));
                break;
            } else if (question.qtype.equalsIgnoreCase("Info") && question.responsetype.equalsIgnoreCase("audiohidden")) {
                audioQuestion = question;
                lstQuestions.remove(question);
                break;
            }
        }

        // Defaults are filled before sorting. checkOnlyOnce runs after sortList because it looks
        // at the first question in qid order.
        checkInitialDependency();
        setActuaResponseForSingleFromDefaultResponse();
        sortList();

        setAdapter(lstQuestions);
        showScore();
        checkOnlyOnce();
        checkEndMandatoryOnlyFlag();

    }

    /**
     * Turns a value into text for a single-quoted SQL literal by doubling each quote, so "O'Brien"
     * becomes 'O''Brien'. A null value becomes the four letters null, not SQL NULL.
     */
    private static String escapeSql(String value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Sets endMandatoryOnly when any question has qpid MandatoryEndOnly. An empty list leaves the
     * flag unchanged.
     */
    private void checkEndMandatoryOnlyFlag()
    {
        if(lstQuestions.size() > 0 )
        {
            endMandatoryOnly = false;
            for(SMQuestion question : lstQuestions)
            {
                if(!TextUtils.isEmpty(question.qpid))
                {
                    if(question.qpid.equalsIgnoreCase("MandatoryEndOnly"))
                    {
                        endMandatoryOnly = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * With the ticket view hidden, a new ticket is made and everything is reloaded.
     * prepareQuestions keeps a ticketNo that is already set, unless it is a new store quiz or a
     * stock ticket question replaces it.
     */
    private void prepareTicketHide()
    {
        if(isTicketViewHidden)
        {
            {
                ticketNo = geneateUniqueTicket();
                txtTicket.setText("Ticket : " +ticketNo);
                scanString = "" ;
                for(SMQuestion question : lstQuestions)
                {
                    // These are the questions from before the reload; prepareQuestions replaces
                    // lstQuestions.
                    question.ticketNo = ticketNo;
                }
                prepareQuestions();
                getLocationForLabel(true,true,false,"");
            }
        }
    }
    /**
     * Sorts by qid as a number, so "9" comes before "10". A qid that is not an integer throws
     * NumberFormatException.
     */
    private void sortList()
    {
        Collections.sort(lstQuestions, new Comparator<SMQuestion>() {
            @Override
            public int compare(SMQuestion o1, SMQuestion o2) {
                Integer q1 = Integer.valueOf(o1.qid);
                Integer q2 = Integer.valueOf(o2.qid);
                return q1.compareTo(q2);
            }
        });
    }

    /**
     * For an onlyonce form, Save is disabled when today's response for the first question's task
     * exists, or when it has a default response. A scorecard with status "1" also disables it.
     */
    private void checkOnlyOnce()
    {
        if(lstQuestions != null && lstQuestions.size() > 0 && lstQuestions.get(0).qtype.equalsIgnoreCase("onlyonce")){

            String whereClause = "storecode= '" + escapeSql(storecode) + "' " +
                    "AND projectid= '" + escapeSql(projectId) + "' " +
                    "AND userid= '" + escapeSql(mUserAccountId) + "' " +
                    "AND task1= '" + escapeSql(lstQuestions.get(0).task1) + "' " +
                    "AND task2= '" + escapeSql(lstQuestions.get(0).task2) + "' " +
                    "AND title= '" + escapeSql(lstQuestions.get(0).title) + "' " +
                    "AND taskid= '" + escapeSql(String.valueOf(lstQuestions.get(0).taskId)) + "' AND ";
            // The ticket is added to the filter whenever it is non-empty, including the literal
            // text "null".
            if(ticketNo != null && ticketNo.length() > 0) {whereClause += "ticketno= '" + escapeSql(ticketNo) + "' AND "; }
            whereClause +=" Date(responsedate) = Date('now', 'localtime') " ;
            if (AppData.getInstance().dbHelper.checkResponse("SMResponse", " where " + whereClause) || (lstQuestions.get(0).defaultResponse != null && lstQuestions.get(0).defaultResponse.length() > 0)) {
                //Resoponse already saved
                btnSAVEBTN.setEnabled(false);
            } else {
                // No response saved for this question
                if(smScorecard != null && smScorecard.status.equalsIgnoreCase("1"))
                {
                    btnSAVEBTN.setEnabled(false);
                }else
                {
                    btnSAVEBTN.setEnabled(true);
                }
            }
        }

    }

    /**
     * A single-choice question with no answer takes its default response. The literal text "null"
     * counts as empty on both sides, and existing answers are never overwritten.
     */
    void setActuaResponseForSingleFromDefaultResponse()
    {
        for(SMQuestion question: lstQuestions)
        {
            if(!TextUtils.isEmpty(question.responsetype) && !question.responsetype.equalsIgnoreCase("null"))
            {
                if(question.responsetype.equalsIgnoreCase("single"))
                {
                    if(TextUtils.isEmpty(question.actualResponse) || question.actualResponse.equalsIgnoreCase("null"))
                    {
                        if(!TextUtils.isEmpty(question.defaultResponse) && !question.defaultResponse.equalsIgnoreCase("null"))
                        {
                            question.actualResponse = question.defaultResponse;
                        }
                    }
                }
            }
        }

    }

}
