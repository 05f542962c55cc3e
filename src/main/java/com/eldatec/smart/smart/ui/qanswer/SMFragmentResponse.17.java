package com.eldatec.smart.smart.ui.qanswer;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseTicketHelper;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.adapters.AlertItemAdapter;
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
import com.eldatec.smart.smart.ui.fragments.SMWebView;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.ui.interfaces.ValidateOtpTimeStampCallback;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import retrofit2.Response;

/**
 * Fragment for one tab of question responses. It implements the listener of each question control,
 * so the controls report back to it. AsyncSave and TriggerOTPTask read its private fields
 * directly.
 */
public class SMFragmentResponse extends Fragment implements
        View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener,
        ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener,
        AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener,
        ViewHolderBarcode.BarcodeButtonListener, SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener,
        ViewHolderNumeric.OnChangeListener, ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner,
        ViewHolderMultiDropdown.OnMDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener,
        ViewHolderSwitch.OnSwitchClickListener, ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener,
        ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener,SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener
{
    public double latitude = 0.0, longitude = 0.0;
    private PlexiceDBHelper pdbh;
    public SMResponseScreen smResponseScreen;
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    public ArrayList<SMQuestion> lstMultiPhotoQuestions = new ArrayList<>();
    private String storecode, taskId, mUserName, projectId, mUserAccountId;
    public String gps_type = "NO";
    private AutoCompleteTextView actvTicket;
    public List<SMQuestion> ticketingList = new ArrayList<>();
    public List<SMQuestion> ddTicketingList = new ArrayList<>();
    private boolean isCanonSalesModule = false;
    private boolean isValidatorControlIncluded = false;
    private static Context mCtx;
    private String selectedTask;
    private Setting settings;
    private String title = "";
    private String ticketNo = "null";
    private boolean isGapReasonAvail = false;
    private boolean isGapReasonToDisplay = false;
    private String screenType = "MULTITAB";
    private ArrayList<SMQuestion> list = new ArrayList<>();
    private boolean isHTMLPrinting = false;

    /**
     * Holds the fragment through a WeakReference so a pending task does not keep the fragment
     * reachable. The fields are read only when the task runs, so it picks up projectId and
     * ticketNo as they are at that moment.
     */
    public static class TriggerOTPTask extends AsyncTask<Void, Void, Response<JsonObject>> {

        WeakReference<SMFragmentResponse> reference;
        SMQuestion question;

        public TriggerOTPTask(SMFragmentResponse smFragmentResponse, SMQuestion question){
            reference = new WeakReference<>(smFragmentResponse);
            this.question = question;
        }

        @Override
        protected Response<JsonObject> doInBackground(Void... voids) {
            SMFragmentResponse smFragmentResponse = reference.get();
            return smFragmentResponse.triggerOTP(smFragmentResponse.projectId, question,isHashMobile,0,smFragmentResponse.ticketNo);
        }
    }

    /**
     * Static nested task. Its methods take the fragment as a parameter instead of holding it in a
     * field.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer>
    {
        private ArrayList<SMQuestion> lstMPQuestions = new ArrayList<>();

        /**
         * String.valueOf turns null into the text "null". sqlEscapeString then quotes the value
         * and doubles any embedded quote, e.g. O'Neil becomes 'O''Neil'. The default ticketNo of
         * "null" therefore matches the literal text 'null', not SQL NULL.
         */
        private static String sqlValue(String value) {
            return DatabaseUtils.sqlEscapeString(String.valueOf(value));
        }

        /**
         * The folder path and the name are joined with no separator added, so any separator must
         * already end the folder path. For example, "abc" becomes <folder>abc_TEMP.html.
         */
        public String createTempReportFileName(String userName) {
            String sFile;
            sFile = Define.getLocationOfDLPdfFolder() + userName + "_TEMP.html";
            return sFile;
        }

        /**
         * Decides where to go after a save, in this order: TAB05 printing, Canon sales, then a
         * stop if ticketing or validator controls are present, then single-tab or multi-tab
         * movement. After that it handles connect attendance and the score.
         */
        void tabNavigation(SMFragmentResponse smFragmentResponse) {
            boolean isAttendanceAvailForToday = false;
            // The first question supplies the keys for the whole tab. An empty list skips the
            // printing and Canon branches entirely.
            if (smFragmentResponse != null && smFragmentResponse.lstQuestions.size() > 0) {
                String storeCode = smFragmentResponse.lstQuestions.get(0).storecode;
                String task1 = smFragmentResponse.lstQuestions.get(0).task1;
                String task2 = smFragmentResponse.lstQuestions.get(0).task2;
                // Despite its name, task3 holds the question's title field, and the queries below
                // match it against the title column.
                String task3 = smFragmentResponse.lstQuestions.get(0).title;
                String task_id = smFragmentResponse.lstQuestions.get(0).taskId;
                //Feature: To check Printing_TAB05.
                if (QuestionResponseHelper.isQtypeAvailable("QUESTION_" + smFragmentResponse.projectId, " storecode = " + sqlValue(storeCode) + "  AND task1 = " + sqlValue(task1) + "  AND task2 = " + sqlValue(task2) + "  AND title = " + sqlValue(task3) + " " +
                        " AND UPPER(qtype) = UPPER('TAB05') ")) {
                    // Zeroing the height and width stops the ticket suggestion list from showing
                    // before this tab is left.
                    if (smFragmentResponse.actvTicket.getDropDownHeight() > 0) {
                        smFragmentResponse.actvTicket.setDropDownHeight(0);
                        smFragmentResponse.actvTicket.setDropDownWidth(0);
                    }
                    // In HTML mode nothing happens until the printing question is answered for the
                    // current ticket. The method returns either way.
                    if (smFragmentResponse.isHTMLPrinting) {
                        if (QuestionResponseHelper.isPrintingQuestionAnswered("QUESTION_" + smFragmentResponse.projectId,
                                " q.storecode = " + sqlValue(storeCode) +
                                        " AND q.task1 = " + sqlValue(task1) +
                                        " AND q.task2 = " + sqlValue(task2) +
                                        " AND q.title = " + sqlValue(task3) +
                                        " AND UPPER(q.qtype) = UPPER('TAB05') " +
                                        "AND r.ticketno = " + sqlValue(smFragmentResponse.ticketNo))) {
                            // Only MULTITAB and MULTITAB01 screens look for a validator. If
                            // several match, the last one wins. If none match, null is passed to
                            // the OTP task.
                            SMQuestion validatorquestion = null;
                            for (SMQuestion question : smFragmentResponse.lstQuestions) {
                                if ((smFragmentResponse.screenType.equalsIgnoreCase("MULTITAB") || smFragmentResponse.screenType.equalsIgnoreCase("MULTITAB01")) && question.responsetype.equalsIgnoreCase("validator")) {
                                    validatorquestion = question;
                                }
                            }
                            // The OTP request runs in the background. The web view opens without
                            // waiting for its result.
                            new TriggerOTPTask(smFragmentResponse, validatorquestion).execute();
                            String htmlFile = QuestionResponseHelper.getPrintingHTMLFile("QUESTION_" + smFragmentResponse.projectId,
                                    " storecode = " + sqlValue(storeCode) +
                                            " AND task1 = " + sqlValue(task1) +
                                            " AND task2 = " + sqlValue(task2) +
                                            " AND title = " + sqlValue(task3) + " " +
                                            " AND UPPER(qtype) = UPPER('INFO01') ");
                            navigateToSMWebView(smFragmentResponse, task3, htmlFile);
                        }
                    } else {
                        smFragmentResponse.startPrintingTemplate(storeCode, task1, task2, task3, smFragmentResponse.ticketNo);
                    }
                    // Every TAB05 path returns here, so the ticket checks, attendance and
                    // showScore are all skipped.
                    return;
                } else {
                    if (smFragmentResponse.isCanonSalesModule) {
                        if (smFragmentResponse.actvTicket.getDropDownHeight() > 0) {
                            smFragmentResponse.actvTicket.setDropDownHeight(0);
                            smFragmentResponse.actvTicket.setDropDownWidth(0);
                        }
                        smFragmentResponse.startCanonSalesModule(storeCode, task1, task2, task3, smFragmentResponse.ticketNo, task_id);
                        // Canon sales also returns early and skips attendance and the score.
                        return;
                    }
                }
            }
            if (smFragmentResponse == null) {
                return;
            }
            // Any ticketing question, dropdown ticketing question or validator control keeps the
            // user on this tab. Attendance and the score are skipped in that case too.
            if (smFragmentResponse.ticketingList.size() > 0) {
                return;
            }
            if (smFragmentResponse.ddTicketingList != null && smFragmentResponse.ddTicketingList.size() > 0) {
                return;
            }
            if (smFragmentResponse.isValidatorControlIncluded)
                return;
            // Both single-title branches behave the same way. Only their log text differs.
            if (smFragmentResponse.smResponseScreen.titles.size() == 1 && (PlexiceActivity) smFragmentResponse.getActivity() != null && ((PlexiceActivity) smFragmentResponse.getActivity()).addedFragmentCount > 0) {
                Log.d("SMFragmentResponse", "Tabnavigation 1");
                if (smFragmentResponse.isGapReasonAvail) {
                    smFragmentResponse.smResponseScreen.baseForm.smScreenManager.createGapActionScreen(smFragmentResponse.smResponseScreen.baseForm.layout);
                } else {
                    handleonBackClick(smFragmentResponse);
                }
            } else if (smFragmentResponse.smResponseScreen.titles.size() == 1) {
                Log.d("SMFragmentResponse", "Tabnavigation 2");
                if (smFragmentResponse.isGapReasonAvail) {
                    smFragmentResponse.smResponseScreen.baseForm.smScreenManager.createGapActionScreen(smFragmentResponse.smResponseScreen.baseForm.layout);
                } else {
                    handleonBackClick(smFragmentResponse);
                }
            } else if (!(QuestionResponseHelper.isCompletedMultitab(smFragmentResponse.mUserName, smFragmentResponse.lstQuestions.get(0).task1,
                    smFragmentResponse.lstQuestions.get(0).task2, smFragmentResponse.lstQuestions.get(0).task3,
                    smFragmentResponse.lstQuestions.get(0).taskId, smFragmentResponse.lstQuestions.get(0).storecode, smFragmentResponse.projectId))
                    && QuestionResponseHelper.getTitleForDependantTitle(smFragmentResponse.projectId, smFragmentResponse.lstQuestions.get(0).storecode,
                    smFragmentResponse.lstQuestions.get(0).taskId, smFragmentResponse.lstQuestions.get(0).title) != null) {
                Log.d("SMFragmentResponse", "Tabnavigation 4");
                // If the title is missing from the list, indexOf gives -1 and no move is made.
                int index = smFragmentResponse.smResponseScreen.titles.indexOf(smFragmentResponse.lstQuestions.get(0).title);
                if (index >= 0) {
                    String nextTitle;
                    // Steps forward and wraps to 0 after the last title. For example, with titles
                    // [A,B,C], current B and C returning 1, the index goes 2 and then 0, landing
                    // on A. At least one title must give a result other than 1, or this loop does
                    // not end.
                    do {
                        index++;
                        if (smFragmentResponse.smResponseScreen.titles.size() > index) {
                            nextTitle = smFragmentResponse.smResponseScreen.titles.get(index);
                        } else {
                            index = 0;
                            nextTitle = smFragmentResponse.smResponseScreen.titles.get(index);
                        }
                    } while (QuestionResponseHelper.checkDependencyForTitle(smFragmentResponse.projectId,
                            smFragmentResponse.lstQuestions.get(0).storecode, smFragmentResponse.lstQuestions.get(0).taskId, nextTitle) == 1);

                    if (smFragmentResponse.actvTicket.getDropDownHeight() > 0) {
                        smFragmentResponse.actvTicket.setDropDownHeight(0);
                        smFragmentResponse.actvTicket.setDropDownWidth(0);
                    }
                    smFragmentResponse.smResponseScreen.pager.setCurrentItem(index);
                }
            } else {
                Log.d("SMFragmentResponse", "Tabnavigation 3");
                if (smFragmentResponse.isGapReasonAvail) {
                    smFragmentResponse.smResponseScreen.baseForm.smScreenManager.createGapActionScreen(smFragmentResponse.smResponseScreen.baseForm.layout);
                } else {
                    // The setting defaults to "Yes" when it is not configured.
                    String val = smFragmentResponse.pdbh.gettypemasterstring(smFragmentResponse.projectId, "NonMandatoryQuestionBack", "Yes");
                    if (val.equalsIgnoreCase("Yes")) {
                        ArrayList<String> titles = smFragmentResponse.smResponseScreen.titles;
                        // Points at the title after the current one. If the current title is not
                        // found, -1 + 1 gives 0, the first tab. Past the end, nextTitle is "".
                        int index = smFragmentResponse.smResponseScreen.titles.indexOf(smFragmentResponse.lstQuestions.get(0).title) + 1;
                        String nextTitle = titles.size() > index ? titles.get(index) : "";
                        // If the next tab is already complete for this ticket, leave the screen
                        // rather than move to it.
                        if (QuestionResponseTicketHelper.isTitleCompleted(smFragmentResponse.pdbh, smFragmentResponse.projectId, smFragmentResponse.mUserAccountId,
                                smFragmentResponse.storecode, smFragmentResponse.taskId, nextTitle, smFragmentResponse.ticketNo)) {
                            handleonBackClick(smFragmentResponse);
                        } else {
                            if (smFragmentResponse.actvTicket.getDropDownHeight() > 0) {
                                smFragmentResponse.actvTicket.setDropDownHeight(0);
                                smFragmentResponse.actvTicket.setDropDownWidth(0);
                            }
                            // On the last tab there is no next page, so go back instead.
                            if (titles.size() > index) {
                                smFragmentResponse.smResponseScreen.pager.setCurrentItem(index);
                            } else
                                handleonBackClick(smFragmentResponse);
                        }
                    } else {
                        // With the setting at "No", navigation uses the same wrap-around search
                        // that skips dependent titles.
                        int index = smFragmentResponse.smResponseScreen.titles.indexOf(smFragmentResponse.lstQuestions.get(0).title);
                        if (index >= 0) {
                            String nextTitle;
                            do {
                                index++;
                                if (smFragmentResponse.smResponseScreen.titles.size() > index) {
                                    nextTitle = smFragmentResponse.smResponseScreen.titles.get(index);
                                } else {
                                    index = 0;
                                    nextTitle = smFragmentResponse.smResponseScreen.titles.get(index);
                                }
                            } while (QuestionResponseHelper.checkDependencyForTitle(smFragmentResponse.projectId,
                                    smFragmentResponse.lstQuestions.get(0).storecode, smFragmentResponse.lstQuestions.get(0).taskId, nextTitle) == 1);

                            if (smFragmentResponse.actvTicket.getDropDownHeight() > 0) {
                                smFragmentResponse.actvTicket.setDropDownHeight(0);
                                smFragmentResponse.actvTicket.setDropDownWidth(0);
                            }
                            smFragmentResponse.smResponseScreen.pager.setCurrentItem(index);
                        }
                    }
                }
            }
            if (smFragmentResponse.settings != null && smFragmentResponse.settings.getSettingValue() != null) {
                // Date('now','localtime') limits the match to today's date on the device.
                ArrayList<SMAttendanceModel> arrayList = AppData.getInstance().dbHelper.getAttendanceForHome("projectid=" + sqlValue(smFragmentResponse.settings.getSettingValue()) + " AND Date(responsedate) = Date('now','localtime')");
                // The flag becomes true when no attendance record exists for today, not when one
                // is available.
                if (arrayList == null || arrayList.size() == 0)
                    isAttendanceAvailForToday = true;
            }
            // Either the MyLocationCheckIn task or the lack of attendance is enough, but only when
            // the screen uses connect attendance.
            if ((!TextUtils.isEmpty(smFragmentResponse.selectedTask) && smFragmentResponse.selectedTask.equalsIgnoreCase("MyLocationCheckIn")
                    || isAttendanceAvailForToday) && smFragmentResponse.smResponseScreen.isConnectAttendance) {
                insertConnectAttendance(smFragmentResponse);
            }
            // Reached by every path that did not return earlier.
            smFragmentResponse.showScore();
        }

        /**
         * If POPUP questions exist for this store and task, show their summary first. Otherwise
         * pop the activity's back stack when fragments were added, or fall back to the base form's
         * back action.
         */
        private void handleonBackClick(SMFragmentResponse activity) {
            ArrayList<SMQuestion> lstQuestions = QuestionResponseHelper.getQuestions(activity.pdbh, activity.projectId,
                    " WHERE storecode = " + sqlValue(activity.lstQuestions.get(0).storecode) + "  AND task_id=" + sqlValue(activity.lstQuestions.get(0).taskId) + "  AND upper(qtype)=upper('POPUP') ");
            if (lstQuestions != null && lstQuestions.size() > 0)
                showPopupDataAlert(activity, lstQuestions);
            else if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.addedFragmentCount > 0) {
                AppData.getInstance().mainActivity.onBackPressed();
            } else {
                activity.smResponseScreen.baseForm.handleBackActionClick(true);
            }
        }

        /**
         * Copies in 1024-byte chunks. read returns -1 at end of stream, which ends the loop.
         */
        public static void copyFile(File sourcefile, File targetFile) throws IOException {
            FileInputStream ins = new FileInputStream(sourcefile);
            FileOutputStream out = new FileOutputStream(targetFile);
            byte[] buff = new byte[1024];
            int len;
            while ((len = ins.read(buff)) > 0) {
                out.write(buff, 0, len);
            }
            ins.close();
            out.close();
        }

        /**
         * The source is <folder> + lower-cased user + storecode + sFile + ".html". The copy gets
         * the temp name. For example, user "Ann", store "S1" and sFile "rep" give annS1rep.html
         * and annS1rep_TEMP.html.
         */
        private void navigateToSMWebView(SMFragmentResponse activity, String userName, String sFile){
            File srcFile = new File(Define.getLocationOfDLPdfFolder() + activity.mUserName.toLowerCase() + activity.storecode + sFile + ".html");
            File desFile = new File(createTempReportFileName(activity.mUserName.toLowerCase()+activity.storecode+sFile.replace(".html","")));

            // Any earlier temp copy is removed, so each print starts from a fresh file.
            if (desFile.exists()) {
                desFile.delete();
            }

            if (!desFile.exists()) {
                try {
                    desFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the temp file cannot be created, the viewer is not opened.
                    return;
                }
            }

            try {
                copyFile(srcFile, desFile);
            } catch (IOException e) {
                // A failed copy is only logged. The viewer still opens on whatever the temp file
                // holds.
                e.printStackTrace();
            }

            SMWebView htmlReportFragment = new SMWebView(activity.smResponseScreen.baseForm);
            Bundle args = new Bundle();
            args.putString("report_id", sFile);


            // URL is the local path of the temp copy, not of the source file.
            args.putString("URL", desFile.getPath());
            args.putString("TITLE", activity.title);
            args.putBoolean("isHTMLPrint", true);
            args.putString("storecode", activity.storecode);
            args.putString("projectId", activity.projectId);
            htmlReportFragment.setArguments(args);
            // The static mCtx must be a PlexiceActivity, or this cast throws.
            FragmentManager fragmentManager = ((PlexiceActivity) mCtx).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Replaces the base form's container, so the web view takes the place of the response
            // screen.
            fragmentTransaction.replace(activity.smResponseScreen.baseForm.layout.getId(), htmlReportFragment);
            fragmentTransaction.commit();
        }

        boolean fileCheck(String fileName) {
            File file = new File(fileName);
            return file.exists();
        }

        /**
         * Builds an attendance row with no photo. Storecode is filled with the user account id,
         * the same value used for userid and loginid.
         */
        private void insertConnectAttendance(SMFragmentResponse fragment) {
            SMAttendanceModel connectModel = new SMAttendanceModel();
            connectModel.setAttendance("Connect Attendance");
            connectModel.setProjectID(fragment.projectId);
            connectModel.setDate(DateUtils.getCurrentDate());
            connectModel.setStorecode(fragment.mUserAccountId);
            connectModel.setLatitude(Double.toString(fragment.latitude));
            connectModel.setLongitude(Double.toString(fragment.longitude));
            connectModel.setGpsType(fragment.gps_type);
            connectModel.setSync("0");
            connectModel.setSnapName("");
            connectModel.setSnapSync("1");
            connectModel.setName(fragment.mUserName);
            connectModel.setUserid(String.valueOf(fragment.mUserAccountId));
            connectModel.setLoginid(String.valueOf(fragment.mUserAccountId));
            connectModel.setResponsedate(DateUtils.getCurrentDateTime());
            fragment.pdbh.setAttendance(connectModel);
        }

        /**
         * Collects multi-photo questions that share an activitycode with a multiphoto question in
         * this tab but have a different qid. The list is cleared first, so repeated calls do not
         * pile up entries.
         */
        void addMpQuestion(SMFragmentResponse fragment) {
            lstMPQuestions.clear();
            for (SMQuestion Q : fragment.lstQuestions) {
                if (Q.responsetype.equalsIgnoreCase("multiphoto")) {
                    for (SMQuestion Q1 : fragment.lstMultiPhotoQuestions) {
                        if (Q.activitycode.equalsIgnoreCase(Q1.activitycode) &&
                                Q.qid != Q1.qid)
                        {
                            lstMPQuestions.add(Q1);
                        }
                    }
                }
            }
        }

        private void showPopupDataAlert(final SMFragmentResponse activity, ArrayList<SMQuestion> questionList) {
            // Clearing these flags keeps the gap-reason screen and the back-button alert from
            // appearing along with this popup.
            activity.smResponseScreen.isGapReasonToDisplay = false;
            activity.smResponseScreen.isShowBackButtonAlert = false;
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mCtx);
            bottomSheetDialog.setContentView(R.layout.dialog_eye_level_data);
            LinearLayout layout = bottomSheetDialog.findViewById(R.id.ll_background);
            ListView listView = bottomSheetDialog.findViewById(R.id.list_eye_level);
            TextView version = bottomSheetDialog.findViewById(R.id.tv_category);
            TextView name = bottomSheetDialog.findViewById(R.id.tv_name);
            final String title = activity.lstQuestions.get(0).task2;
            version.setText(title);
            Button btnConfirm = bottomSheetDialog.findViewById(R.id.btn_confirm);
            // The dialog is not cancelable, so this button is the only way out. It repeats the
            // back navigation of handleonBackClick.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                    if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.addedFragmentCount > 0) {
                        AppData.getInstance().mainActivity.onBackPressed();
                    } else {
                        activity.smResponseScreen.baseForm.handleBackActionClick(true);
                    }
                }
            });
            AlertItemAdapter itemAdapter;
            // The first POPUP question alone chooses between the EYE score and the generic score.
            if (questionList.get(0).responseoption != null &&
                    questionList.get(0).responseoption.equalsIgnoreCase("EYE")) {
                itemAdapter = new AlertItemAdapter(mCtx, activity.getEyePopUpScore(activity), 1);
            } else {
                itemAdapter = new AlertItemAdapter(mCtx, getOthersPopUpScore(activity), 1);
            }
            layout.setBackgroundColor(activity.getResources().getColor(R.color.cardview_light_background));
            listView.setAdapter(itemAdapter);
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.show();
        }

        /**
         * Each row is {title, response}, followed by a TOTAL row.
         */
        private ArrayList<String[]> getOthersPopUpScore(SMFragmentResponse activity) {
            ArrayList<SMQuestion> scoresForOthers = QuestionResponseHelper.getPopUpResponseScoreForOthers(
                    activity.pdbh, activity.mUserAccountId, activity.projectId, activity.lstQuestions.get(0).storecode, activity.lstQuestions.get(0).taskId,
                    activity.lstQuestions.get(0).task1, activity.lstQuestions.get(0).task2);
            // Despite the name, isYes counts "No" answers.
            int isYes = 0;
            ArrayList<String[]> list = new ArrayList<>();
            for (SMQuestion question : scoresForOthers) {
                String[] data = new String[2];
                data[0] = question.title;
                data[1] = question.response;
                if (question.response.equalsIgnoreCase("No"))
                    isYes++;
                list.add(data);
            }
            // Any single "No" makes TOTAL "No". For example, Yes, No, Yes gives TOTAL "No", and an
            // empty result gives TOTAL "Yes".
            if (isYes > 0)
                list.add(new String[]{"TOTAL", "No"});
            else
                list.add(new String[]{"TOTAL", "Yes"});
            return list;
        }
    }
}
