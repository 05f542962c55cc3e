package com.eldatec.smart.smart.ui.qanswer;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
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
import com.eldatec.smart.smart.ui.fragments.SMFragmentCanonSalesEntry;
import com.eldatec.smart.smart.ui.fragments.SMFragmentPrintingTemplate;
import com.eldatec.smart.smart.ui.fragments.SMFragmentSalesCart;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.ui.interfaces.ValidateOtpTimeStampCallback;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SMFragmentResponse extends Fragment implements View.OnClickListener, OnRClickListener,
        ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener,
        ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener,
        ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener,
        ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener,
        SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener, ViewHolderNumeric.OnChangeListener,
        ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner,
        ViewHolderMultiDropdown.OnMDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener,
        ViewHolderSwitch.OnSwitchClickListener, ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener,
        ViewHolderDropdownInfo.OnDClickListener, ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener,
        SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {

    private PlexiceDBHelper pdbh;
    public SMResponseScreen smResponseScreen;

    private String projectId;
    private String storecode;
    private String mUserName;
    private AutoCompleteTextView actvTicket;
    private String selectedTask;
    private static Context mCtx;
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    private String title = "";
    private String taskId;
    /**
     * The text "null" (any case), like an empty string, means no ticket. Every ticket check below
     * tests for both.
     */
    private String ticketNo = "null";
    private boolean isGapReasonToDisplay = false;
    private int countHideForNoGap = 0;
    ArrayList<String> listCompletedTickets = new ArrayList<>();

    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {

        /**
         * The task holds the fragment weakly, so a running save does not keep a finished fragment
         * in memory.
         */
        private final WeakReference<SMFragmentResponse> mFrag;

        /**
         * String.valueOf turns a null value into the text null, so a null field matches rows
         * stored with the 'null' ticket sentinel. sqlEscapeString wraps the value in single quotes
         * and doubles any quote inside it.
         */
        private static String sqlLiteral(String value) {
            return DatabaseUtils.sqlEscapeString(String.valueOf(value));
        }

        private ArrayList<String []> getEyePopUpScore(SMFragmentResponse smFragmentResponse){


            ArrayList<SMQuestion> popupResponseList = QuestionResponseHelper.getPopUpResponseScoreForEye(smFragmentResponse.pdbh,
                    smFragmentResponse.projectId, smFragmentResponse.lstQuestions.get(0).storecode,
                    smFragmentResponse.lstQuestions.get(0).taskId, smFragmentResponse.lstQuestions.get(0).task1,
                    smFragmentResponse.lstQuestions.get(0).task2);

            ArrayList<String[]> stringArrayList = new ArrayList<>();

            double[] actual = new double[popupResponseList.size()];
            double[] total = new double[popupResponseList.size()];
            double[] target = new double[popupResponseList.size()];
            String[] expre = new String[popupResponseList.size()];

            int count =0;

            for (SMQuestion smQuestion : popupResponseList){

                String response = smQuestion.response;
                // A response is stored as actual$total. For example, 3$5 gives actual 3 and total
                // 5. A part that is missing or not numeric becomes 0.
                String[] splitRes = response.split("\\$");
                String criteria = smQuestion.criteria;
                String[] splitCri = criteria.split(":");

                try {
                    actual[count] = Double.parseDouble(splitRes[0]);
                }catch (Exception e){
                    actual[count] = 0;
                }

                try {
                    total[count] = Double.parseDouble(splitRes[1]);
                }catch (Exception e){
                    total[count] = 0;
                }

                try {
                    // The target is the second colon-separated field of the criteria. For example,
                    // x:80 gives 80. Without a colon it is 0.
                    target[count] = Double.parseDouble(splitCri[1]);
                }catch (Exception e){
                    target[count] = 0;
                }

                try {
                    expre[count] = smQuestion.expr;
                }catch (Exception e){
                    expre[count] = "==";
                }

                count++;

            }

            double eyePerVal = 0;
            double totalPerVal = 0;
            boolean isEyePerfect = false;
            boolean isTotalPerfect = false;

            try {
                // The eye score uses only the first row. For example, 3$5 gives 60. An empty list,
                // or a null expression making the switch throw, is caught and leaves the score at
                // 0 and "No".
                eyePerVal = (actual[0] / total[0] * 100);
                isEyePerfect = isPerfectScore(eyePerVal, expre[0], target[0]);
            }catch (Exception e){
                eyePerVal = 0;
            }
            // The result always has two rows, eye then total, each holding a label with the
            // rounded score and Yes or No.
            stringArrayList.add(new String []{"Eye Level Score "+ Math.round(eyePerVal), (isEyePerfect ? "Yes" : "No")});

            try {
                // The total score pools the first two rows. For example, 3$5 and 4$10 give 7/15,
                // which rounds to 47. With fewer than two rows, reading expre[1] throws, so the
                // total reports 0 and "No".
                if (popupResponseList.size() >=2 ) {
                    totalPerVal = ((actual[0] + actual[1]) / (total[0] + total[1]) * 100);
                }
                isTotalPerfect = isPerfectScore(totalPerVal, expre[1], target[1]);
            }catch (Exception e){
                totalPerVal = 0;
            }
            stringArrayList.add(new String []{"Total Score " +Math.round(totalPerVal),( !isTotalPerfect ? "No" : "Yes")});

            return stringArrayList;
        }

        /**
         * This compares the score against the target with the stored operator. An operator that
         * isn't listed returns false, and "==" is an exact double comparison.
         */
        private boolean isPerfectScore (double actual, String expr, double target){

            switch (expr){

                case "<" :
                    return actual < target;

                case ">" :
                    return actual > target;

                case "==" :
                    return actual == target;

                case ">=" :
                    return actual >= target;

                case "<=" :
                    return actual <= target;

            }

            return false;

        }

        private void updateReferenceTabel(boolean isProjectCompleted) {

            SMFragmentResponse smFragmentResponse = mFrag.get();

            // This returns before any get(0), so an empty question list writes nothing.
            if (smFragmentResponse.lstQuestions.size() <= 0) return;

            // Only visible questions that aren't of type Info count as assigned. For example, 5
            // questions with 1 hidden and 1 Info give 3.
            int assigneddd = 0;
            for (SMQuestion q : smFragmentResponse.lstQuestions) {
                if (!q.isHide) {
                    if (!q.qtype.equalsIgnoreCase("Info")) {
                        assigneddd++;
                    }
                }
            }

            String dt = DateUtils.getCurrentDateTime();

            SMReferenceTable referenceTable = new SMReferenceTable();
            referenceTable.setProjectid(smFragmentResponse.projectId);
            referenceTable.setUserId(smFragmentResponse.mUserName);
            referenceTable.setStoreCode(smFragmentResponse.lstQuestions.get(0).storecode);
            referenceTable.setResponseDate(dt);

            referenceTable.task1 = smFragmentResponse.lstQuestions.get(0).task1;
            referenceTable.task2 = smFragmentResponse.lstQuestions.get(0).task2;
            referenceTable.task3 = smFragmentResponse.lstQuestions.get(0).task3;
            referenceTable.task4 = smFragmentResponse.lstQuestions.get(0).task4;
            referenceTable.task5 = smFragmentResponse.lstQuestions.get(0).task5;
            Log.e("Alex ","udate refrence table "+smFragmentResponse.lstQuestions.get(0).taskId);
            referenceTable.setTaskId(smFragmentResponse.lstQuestions.get(0).taskId);
            referenceTable.setTitle(smFragmentResponse.lstQuestions.get(0).title);

            if (!TextUtils.isEmpty(smFragmentResponse.ticketNo)
                    && !smFragmentResponse.ticketNo.equalsIgnoreCase("null")) {
                referenceTable.setAssigned(assigneddd);
            } else {
                // When gap reasons are shown, questions hidden for no gap are counted on top of
                // the visible ones.
                if (smFragmentResponse.isGapReasonToDisplay) {
                    referenceTable.setAssigned(smFragmentResponse.countHideForNoGap + assigneddd);
                } else {
                    referenceTable.setAssigned(assigneddd);
                }

            }

            referenceTable.setSynced(0);

            // A real ticket overrides the counts set above. Assigned and completed both become 1,
            // and the row is tied to that ticket number.
            if (!TextUtils.isEmpty(smFragmentResponse.ticketNo)
                    && !smFragmentResponse.ticketNo.equalsIgnoreCase("null")) {
                referenceTable.setAssigned(1);
                referenceTable.setTicket(smFragmentResponse.ticketNo);
                referenceTable.setCompleted(1);

                // The old rows are deleted before the insert, so each ticket keeps one row for
                // this task. The delete also takes rows saved earlier with a blank or 'null'
                // ticket, which the ticketed row now replaces.
                String whereClause = "userid= " + sqlLiteral(smFragmentResponse.mUserName)
                        + " AND storecode = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).storecode)
                        + " AND task1 = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).task1)
                        + " AND taskid = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).taskId)
                        + " AND title=" + sqlLiteral(smFragmentResponse.title)
                        + " AND ( ticketno='' OR ticketno = 'null' OR ticketno=" + sqlLiteral(smFragmentResponse.ticketNo) + ")";
                smFragmentResponse.pdbh.deleteReferences(whereClause);

                smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatus(referenceTable);

            } else {
                // Without a ticket, nothing is written unless the project is completed. This path
                // never deletes first.
                if (isProjectCompleted) {
                    referenceTable.setTicket("null");
                    if (smFragmentResponse.isGapReasonToDisplay) {
                        referenceTable.setCompleted(assigneddd + smFragmentResponse.countHideForNoGap);
                    } else {
                        referenceTable.setCompleted(assigneddd);
                    }

                    smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatus(referenceTable);

                }
            }
        }

        /**
         * This mirrors updateReferenceTabel but always records completed as 0, and it always
         * inserts, even without a ticket.
         */
        private void updateReferenceTableWithZeroCount() {

            SMFragmentResponse smFragmentResponse = mFrag.get();

            if (smFragmentResponse.lstQuestions.size() <= 0) return;

            int assigneddd = 0;
            for (SMQuestion q : smFragmentResponse.lstQuestions) {
                if (!q.isHide) {
                    if (!q.qtype.equalsIgnoreCase("Info")) {
                        assigneddd++;
                    }
                }
            }

            String dt = DateUtils.getCurrentDateTime();

            SMReferenceTable referenceTable = new SMReferenceTable();
            referenceTable.setProjectid(smFragmentResponse.projectId);
            referenceTable.setUserId(smFragmentResponse.mUserName);
            referenceTable.setStoreCode(smFragmentResponse.lstQuestions.get(0).storecode);
            referenceTable.setResponseDate(dt);

            referenceTable.task1 = smFragmentResponse.lstQuestions.get(0).task1;
            referenceTable.task2 = smFragmentResponse.lstQuestions.get(0).task2;
            referenceTable.task3 = smFragmentResponse.lstQuestions.get(0).task3;
            referenceTable.task4 = smFragmentResponse.lstQuestions.get(0).task4;
            referenceTable.task5 = smFragmentResponse.lstQuestions.get(0).task5;
            Log.e("Alex ","udate refrence table "+smFragmentResponse.lstQuestions.get(0).taskId);
            referenceTable.setTaskId(smFragmentResponse.lstQuestions.get(0).taskId);
            referenceTable.setTitle(smFragmentResponse.lstQuestions.get(0).title);

            if (!TextUtils.isEmpty(smFragmentResponse.ticketNo)
                    && !smFragmentResponse.ticketNo.equalsIgnoreCase("null")) {
                referenceTable.setAssigned(assigneddd);
            } else {
                if (smFragmentResponse.isGapReasonToDisplay) {
                    referenceTable.setAssigned(assigneddd + smFragmentResponse.countHideForNoGap);
                } else {
                    referenceTable.setAssigned(assigneddd);
                }

            }

            referenceTable.setSynced(0);

            if (!TextUtils.isEmpty(smFragmentResponse.ticketNo)
                    && !smFragmentResponse.ticketNo.equalsIgnoreCase("null")) {
                referenceTable.setAssigned(1);
                referenceTable.setTicket(smFragmentResponse.ticketNo);
                referenceTable.setCompleted(0);

                // The delete-then-insert here works as in updateReferenceTabel, so a zero-count
                // row replaces any earlier row for the same ticket.
                String whereClause = "userid= " + sqlLiteral(smFragmentResponse.mUserName)
                        + " AND storecode = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).storecode)
                        + " AND task1 = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).task1)
                        + " AND taskid = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).taskId)
                        + " AND title=" + sqlLiteral(smFragmentResponse.title)
                        + " AND ( ticketno='' OR ticketno = 'null' OR ticketno=" + sqlLiteral(smFragmentResponse.ticketNo) + ")";
                smFragmentResponse.pdbh.deleteReferences(whereClause);

                smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatus(referenceTable);

            } else {

                    referenceTable.setTicket("null");
                    if (smFragmentResponse.isGapReasonToDisplay) {
                        referenceTable.setCompleted(0);
                    } else {
                        referenceTable.setCompleted(0);
                    }

                    smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatus(referenceTable);


            }
        }

        private void updateReferenceTableForDDTicket(boolean isProjectCompleted, int questionCompletedCount, int assignedCount) {

            SMFragmentResponse smFragmentResponse = mFrag.get();

            if (smFragmentResponse.lstQuestions.size() <= 0) return;
            Boolean isDdMultitab = false;

            int assigneddd = 0;
            for (SMQuestion q : smFragmentResponse.lstQuestions) {
                if (!q.isHide) {
                    if (!q.qtype.equalsIgnoreCase("Info")) {
                        assigneddd++;
                    }
                }
                if (q.type.equalsIgnoreCase("DD_Multitab")) {
                    isDdMultitab = true;
                }
            }

            String dt = DateUtils.getCurrentDateTime();

            SMReferenceTable referenceTable = new SMReferenceTable();
            referenceTable.setProjectid(smFragmentResponse.projectId);
            referenceTable.setUserId(smFragmentResponse.mUserName);
            referenceTable.setStoreCode(smFragmentResponse.lstQuestions.get(0).storecode);
            referenceTable.setResponseDate(dt);

            referenceTable.task1 = smFragmentResponse.lstQuestions.get(0).task1;
            referenceTable.task2 = smFragmentResponse.lstQuestions.get(0).task2;
            referenceTable.task3 = smFragmentResponse.lstQuestions.get(0).task3;
            referenceTable.task4 = smFragmentResponse.lstQuestions.get(0).task4;
            referenceTable.task5 = smFragmentResponse.lstQuestions.get(0).task5;
            Log.e("Alex ","updateReferenceTableForDDTicket "+smFragmentResponse.lstQuestions.get(0).taskId);
            referenceTable.setTaskId(smFragmentResponse.lstQuestions.get(0).taskId);
            referenceTable.setTitle(smFragmentResponse.lstQuestions.get(0).title);

            // If any question has type DD_Multitab, the whole save is treated as one unit:
            // assigned and completed are both 1, whatever the counts passed in.
            if (isDdMultitab) {
                referenceTable.setAssigned(1);
            } else {
                referenceTable.setAssigned(assignedCount);
            }

            if (isDdMultitab) {
                referenceTable.setCompleted(1);
            } else {
                // The stored completed value is assignedCount minus questionCompletedCount. For
                // example, 10 assigned and 4 passed in gives 6.
                referenceTable.setCompleted(assignedCount - questionCompletedCount);
            }

            referenceTable.setSynced(0);

            if (isDdMultitab) {

                referenceTable.setTicket(smFragmentResponse.ticketNo);
                // This delete matches only the exact current ticket. Rows with a blank or 'null'
                // ticket are left alone.
                String whereClause = "userid= " + sqlLiteral(smFragmentResponse.mUserName)
                        + " AND storecode = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).storecode)
                        + " AND task1 = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).task1)
                        + " AND taskid = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).taskId)
                        + " AND title=" + sqlLiteral(smFragmentResponse.title)
                        + " AND ticketno=" + sqlLiteral(smFragmentResponse.ticketNo);
                smFragmentResponse.pdbh.deleteReferences(whereClause);

                // The replacement row is written only when the first question has an actual
                // response. An empty response leaves the ticket's row deleted and not re-added.
                if (!TextUtils.isEmpty(smFragmentResponse.lstQuestions.get(0).actualResponse)) {

                    smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatusForDDMultitb(referenceTable,
                            smFragmentResponse.lstQuestions.get(0).actualResponse);
                }

            } else {
                // A non-multitab save writes only for a real ticket. The delete below has no
                // ticket filter, so it clears every ticket's row for this user, store, task and
                // title.
                if (!TextUtils.isEmpty(smFragmentResponse.ticketNo)
                        && !smFragmentResponse.ticketNo.equalsIgnoreCase("null")) {

                    referenceTable.setTicket(smFragmentResponse.ticketNo);
                    String whereClause = "userid= " + sqlLiteral(smFragmentResponse.mUserName)
                            + " AND storecode = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).storecode)
                            + " AND task1 = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).task1)
                            + " AND taskid = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).taskId)
                            + " AND title=" + sqlLiteral(smFragmentResponse.title);
                    smFragmentResponse.pdbh.deleteReferences(whereClause);

                    smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatus(referenceTable);

                }
            }
        }

        /**
         * This builds the row from the fragment fields and the base form, not from lstQuestions,
         * so it works when the question list is empty. The row is stored as already synced.
         */
        private void updateReferenceTableWithNoQuestions(boolean addGapResaon) {

            SMFragmentResponse smFragmentResponse = mFrag.get();

            String dt = DateUtils.getCurrentDateTime();

            SMReferenceTable referenceTable = new SMReferenceTable();
            referenceTable.setProjectid(smFragmentResponse.projectId);
            referenceTable.setUserId(smFragmentResponse.mUserName);
            referenceTable.setStoreCode(smFragmentResponse.storecode);
            referenceTable.setResponseDate(dt);

            referenceTable.task1 = smFragmentResponse.smResponseScreen.baseForm.main_task;
            referenceTable.task2 = smFragmentResponse.smResponseScreen.baseForm.selectedTask;

            referenceTable.task3 = "";
            referenceTable.task4 = "";
            referenceTable.task5 = "";
            Log.e("Alex ", " taskid "+smFragmentResponse.taskId);
            referenceTable.setTaskId(smFragmentResponse.taskId);
            referenceTable.setTitle(smFragmentResponse.title);

            referenceTable.setAssigned(1);

            referenceTable.setCompleted(1);

            referenceTable.setSynced(1);

            if (!TextUtils.isEmpty(smFragmentResponse.ticketNo)
                    && !smFragmentResponse.ticketNo.equalsIgnoreCase("null")) {
                referenceTable.setAssigned(1);
                referenceTable.setTicket(smFragmentResponse.ticketNo);
                referenceTable.setCompleted(1);

                // This delete matches only rows with a blank or 'null' ticket. Rows for other real
                // tickets survive.
                String whereClause = "userid= " + sqlLiteral(smFragmentResponse.mUserName)
                        + " AND storecode = " + sqlLiteral(smFragmentResponse.storecode)
                        + " AND task1 = " + sqlLiteral(smFragmentResponse.smResponseScreen.baseForm.main_task)
                        + " AND taskid = " + sqlLiteral(smFragmentResponse.smResponseScreen.baseForm.selectedTask)
                        + " AND title=" + sqlLiteral(smFragmentResponse.title) + " AND ( ticketno='' OR ticketno = 'null') ";
                smFragmentResponse.pdbh.deleteReferences(whereClause);

                smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatus(referenceTable);

            } else {
                // Without a ticket, a row is inserted only when addGapResaon is set. With gap
                // reasons shown, the hidden-for-no-gap count becomes the completed value.
                if (addGapResaon) {
                    referenceTable.setTicket("null");
                    if (smFragmentResponse.isGapReasonToDisplay) {
                        referenceTable.setCompleted(smFragmentResponse.countHideForNoGap);
                    } else {
                        referenceTable.setCompleted(1);
                    }

                    smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatus(referenceTable);

                }
            }
        }

        /**
         * Locale.ENGLISH keeps the digits ASCII on any device locale. The output is 24-hour, such
         * as yyyy-MM-dd HH:mm:ss.
         */
        public String getCurrentDateTime() {
            SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            return form.format(new Date());
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        private void startPrintingTemplate(String questionid, String responseId, String skuid,
                                           String gapReasonTAB, String LINK) {
            SMFragmentResponse smFragmentResponse = mFrag.get();

            // A zero height and width hide the ticket suggestion list, so it does not stay open
            // over the template.
            if (smFragmentResponse.actvTicket.getDropDownHeight() > 0) {
                smFragmentResponse.actvTicket.setDropDownHeight(0);
                smFragmentResponse.actvTicket.setDropDownWidth(0);
            }

            SMFragmentPrintingTemplate fragmentPrintingTemplate =
                    new SMFragmentPrintingTemplate(smFragmentResponse.smResponseScreen.baseForm, questionid,
                            responseId, skuid, gapReasonTAB, LINK);
            FragmentManager fragmentManager = ((PlexiceActivity) mCtx).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The template is added on top with a back-stack entry, so back returns to this
            // screen. addedFragmentCount is raised before the commit to track the extra fragment.
            fragmentTransaction.add(smFragmentResponse.smResponseScreen.baseForm.layout.getId(), fragmentPrintingTemplate);
            fragmentTransaction.addToBackStack("SMFragmentPrintingTemplate");
            ((PlexiceActivity) mCtx).addedFragmentCount++;
            fragmentTransaction.commit();

        }


        private void startCanonSalesModule(String questionid, String responseId, String taskLabel,
                                           String gapResonDefault, String ticketNo, String responseDate) {

            SMFragmentResponse smFragmentResponse = mFrag.get();
            // Tickets already completed open the sales cart. All others open sales entry.
            if (smFragmentResponse.listCompletedTickets.contains(ticketNo)) {
                SMFragmentSalesCart smFragmentSalesCart = new SMFragmentSalesCart(smFragmentResponse.smResponseScreen.baseForm, questionid, responseId,
                        taskLabel, gapResonDefault, ticketNo, responseDate);
                FragmentManager fragmentManager = ((PlexiceActivity) mCtx).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // A replace with no back-stack entry means back does not return to this screen.
                fragmentTransaction.replace(smFragmentResponse.smResponseScreen.baseForm.layout.getId(), smFragmentSalesCart);
                fragmentTransaction.commit();
            } else {
                Log.e("Alex", "Line No: 5502 happs");
                SMFragmentCanonSalesEntry fragment = new SMFragmentCanonSalesEntry(
                        smFragmentResponse.smResponseScreen.baseForm, questionid, responseId, taskLabel,
                        gapResonDefault, ticketNo, responseDate);
                FragmentManager fragmentManager = ((PlexiceActivity) mCtx).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(smFragmentResponse.smResponseScreen.baseForm.layout.getId(), fragment);
                fragmentTransaction.commit();
            }
        }

    }

}
