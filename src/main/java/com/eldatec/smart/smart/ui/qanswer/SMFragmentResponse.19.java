package com.eldatec.smart.smart.ui.qanswer;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseTicketHelper;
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
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.ui.interfaces.ValidateOtpTimeStampCallback;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows and answers one screen of questions. It receives callbacks from every control holder, and
 * SaveClickListener validates the ticket before saving.
 */
public class SMFragmentResponse extends Fragment implements View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener,
        View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener,
        ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener, SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener, ViewHolderNumeric.OnChangeListener, ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner, ViewHolderMultiDropdown.OnMDClickListener,
        SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener, ViewHolderSwitch.OnSwitchClickListener, ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener, ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener, SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {

    private static Context mCtx;
    private AutoCompleteTextView actvTicket;
    private AsyncSave asyncSave;
    private String mUserAccountId;
    private String mUserName;
    private PlexiceDBHelper pdbh;
    private String projectId;
    public SMResponseScreen smResponseScreen;
    private String storecode;
    private String taskId;
    boolean mColoringForTicketCompletion = false;
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    public List<SMQuestion> ticketingList = new ArrayList<>();
    public List<SMTicketMaster> ticketMasters = new ArrayList<>();
    private String title = "";
    /**
     * The literal text "null" means no ticket is chosen yet. The save check treats it the same as
     * an empty value.
     */
    private String ticketNo = "null";
    public boolean showTicketButton = true;
    private boolean endMandatoryOnly = false;
    private boolean isControlDisabled = false;
    ArrayList<String> listCompletedTickets = new ArrayList<>();
    private boolean isShowResponseUpdateAlert = false;
    private ArrayList<SMQuestion> list = new ArrayList<>();

    /**
     * Wraps the value for a single-quoted SQL literal by doubling each quote, so O'Neil becomes
     * O''Neil. String.valueOf turns null into the four-letter text null rather than throwing.
     */
    private static String escapeSqlText(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    public static class SaveClickListener implements View.OnClickListener {
        Context mCtx;
        WeakReference<SMFragmentResponse> mActivity;

        /**
         * ctx must be a PlexiceActivity, because alerts are shown through its support fragment
         * manager.
         */
        public SaveClickListener(Context ctx, SMFragmentResponse activity) {
            this.mCtx = ctx;
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View v) {

            // This is empty once the fragment has been collected, because the listener holds it
            // only weakly; then nothing is validated or saved.
            SMFragmentResponse activity = mActivity.get();
            // Disabled at once to block a second tap from starting a second save. Every early
            // return re-enables it, and so does answering No.
            v.setEnabled(false);
            v.setClickable(false);

            if (activity != null) {
                // Ticket rules apply only when some question needs a ticket.
                if (activity.ticketingList.size() > 0) {
                    if (TextUtils.isEmpty(activity.ticketNo) || (activity.ticketNo != null && activity.ticketNo.equalsIgnoreCase("null"))) {
                        // When showTicketButton is false, the ticket must be picked from the list.
                        // When it is true, it must be generated with the plus button.
                        if (!activity.showTicketButton) {
                            String msg = activity.pdbh.getMessage("Multitab", "MsgSelectTicket", activity.ticketingList.get(0).description, activity.projectId);
                            activity.actvTicket.setError(msg);
                            AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(1,
                                    msg,
                                    "", activity.pdbh.getMessage("Multitab", "MsgOk", "OK", activity.projectId), sDialog -> {
                                sDialog.dismiss();
                            }, "", null);
                            alertBottomSheetDialog.setCancelable(false);
                            alertBottomSheetDialog.show(((PlexiceActivity) mCtx).getSupportFragmentManager(), "AlertBottomSheet");
                            activity.actvTicket.setText("");
                            v.setEnabled(true);
                            v.setClickable(true);
                            return;
                        } else {
                            AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(1,
                                    activity.pdbh.getMessage("Multitab", "MsgMissing", "Missing Ticket!!!", activity.projectId),
                                    activity.pdbh.getMessage("Multitab", "MsgGenTicket", "Please generate ticket by clicking plus button!", activity.projectId),
                                    activity.pdbh.getMessage("Multitab", "MsgOk", "OK", activity.projectId), sDialog -> {
                                sDialog.dismiss();
                            }, "", null);
                            alertBottomSheetDialog.setCancelable(false);
                            alertBottomSheetDialog.show(((PlexiceActivity) mCtx).getSupportFragmentManager(), "AlertBottomSheet");

                            v.setEnabled(true);
                            v.setClickable(true);
                            return;
                        }
                    } else {
                        if (!activity.showTicketButton) {
                            boolean isIsTicketValid = false;
                            // The ticket counts only if the stored ticketNo matches a master and
                            // the box still shows that master's display text. This catches text
                            // edited after a selection. Both comparisons ignore case.
                            for (SMTicketMaster ticketMaster : activity.ticketMasters) {
                                if (ticketMaster.getTicket().equalsIgnoreCase(activity.ticketNo)) {
                                    if (ticketMaster.display.equalsIgnoreCase(activity.actvTicket.getText().toString())) {
                                        isIsTicketValid = true;
                                        break;
                                    }
                                }
                            }

                            if (!isIsTicketValid) {
                                String msg = activity.pdbh.getMessage("Multitab", "MsgInvalidTicket", "Invalid ticket!", activity.projectId);
                                activity.actvTicket.setError(msg);
                                AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(1,
                                        msg,
                                        "", activity.pdbh.getMessage("Multitab", "MsgOk", "OK", activity.projectId), sDialog -> {
                                    sDialog.dismiss();
                                }, "", null);
                                alertBottomSheetDialog.setCancelable(false);
                                alertBottomSheetDialog.show(((PlexiceActivity) mCtx).getSupportFragmentManager(), "AlertBottomSheet");
                                v.setEnabled(true);
                                v.setClickable(true);
                                return;
                            }
                        }

                    }
                }

                Boolean isAnyChange = false;

                // Changes are looked for only when this alert is enabled. Questions whose response
                // or actualResponse is null are skipped, and a case-only edit does not count as a
                // change.
                if (activity.isShowResponseUpdateAlert == true) {
                    for (SMQuestion currentQuestion : activity.lstQuestions) {
                        if (currentQuestion.response != null && currentQuestion.actualResponse != null && !currentQuestion.response.equalsIgnoreCase(currentQuestion.actualResponse)) {
                            isAnyChange = true;
                            break;
                        }
                    }
                }

                if (isAnyChange) {
                    AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(3,
                            "Alert!",
                            "Do you want to update data?",
                            "Yes", sDialog -> {
                        sDialog.dismiss();
                        // Detaches both handlers after the first Yes, so that choice is acted on
                        // once.
                        sDialog.setConfirmClickListener(null);
                        sDialog.setCancelClickListener(null);

                        activity.showDialog();
                        // With endMandatoryOnly set, saving waits until every other task for this
                        // store today is complete.
                        if (activity.endMandatoryOnly) {
                            if (checkCallCycleEnd(activity)) {
                                activity.asyncSave = new AsyncSave(activity);
                                activity.asyncSave.execute();
                            } else {
                                Toast.makeText(activity.getContext(), activity.pdbh.getMessage("SMFragmentResponse", "MsgComplete", "Please complete all mandatory questions before ending store!", activity.projectId), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            activity.asyncSave = new AsyncSave(activity);
                            activity.asyncSave.execute();
                        }

                    }, "No", sDialog -> {
                        sDialog.dismiss();
                        v.setEnabled(true);
                        v.setClickable(true);
                    });
                    alertBottomSheetDialog.setCancelable(false);
                    alertBottomSheetDialog.show(((PlexiceActivity) mCtx).getSupportFragmentManager(), "AlertBottomSheet");

                } else {
                    activity.showDialog();
                    if (activity.endMandatoryOnly) {
                        if (checkCallCycleEnd(activity)) {
                            activity.asyncSave = new AsyncSave(activity);
                            activity.asyncSave.execute();
                        } else {
                            Toast.makeText(activity.getContext(), activity.pdbh.getMessage("StoreStatus", "MsgComplete", "Please complete all mandatory questions before saving store!", activity.projectId), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        activity.asyncSave = new AsyncSave(activity);
                        activity.asyncSave.execute();
                    }
                }

            }
        }

        /**
         * Passes only when the completed count has caught up with the assigned count over today's
         * SMReference rows for this store and project. The current task and rows whose thstatus or
         * chstatus is not '0' are left out. Assigned 5 and completed 5 passes; assigned 5 and
         * completed 4 does not.
         */
        boolean checkCallCycleEnd(SMFragmentResponse activity) {
            int totalAssinedTasks = activity.pdbh.getSumOf("assigned", "SMReference",
                    "where storecode='" + escapeSqlText(activity.storecode) + "' and projectid='" + escapeSqlText(activity.projectId)
                            + "' and Date(responsedate) = Date('now','localtime') AND thstatus='0' AND chstatus='0' AND taskid <> '" + escapeSqlText(activity.taskId) + "'");
            int totalCompletedTasks = activity.pdbh.getSumOf("completed", "SMReference",
                    "where storecode='" + escapeSqlText(activity.storecode) + "' and projectid='" + escapeSqlText(activity.projectId)
                            + "' and Date(responsedate) = Date('now','localtime') AND thstatus='0' AND chstatus='0' AND taskid <> '" + escapeSqlText(activity.taskId) + "'");
            if (totalCompletedTasks >= totalAssinedTasks) {
                return true;
            } else
                return false;
        }
    }

    /**
     * Lists tickets by their display text and paints completed tickets green.
     */
    class TicketCustomAdapter extends ArrayAdapter<SMTicketMaster> {

        private final LayoutInflater flater;
        private final Activity context;

        public TicketCustomAdapter(Activity context, int resourceId, int textviewId, List<SMTicketMaster> list) {
            super(context, resourceId, textviewId, list);

            flater = context.getLayoutInflater();
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = flater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }
            SMTicketMaster item = getItem(position);
            TextView textview = (TextView) convertView.findViewById(android.R.id.text1);

            textview.setText(item.display);
            // A recycled convertView may still be green from another row, so the background is
            // reset before checking completion.
            textview.setBackgroundColor(context.getResources().getColor(R.color.transparent));

            boolean isCompletedTicket = false;
            for (String ticket : listCompletedTickets) {
                // The closed view is coloured only in pick-from-list mode, but the dropdown rows
                // below are coloured in either mode.
                if (!showTicketButton && mColoringForTicketCompletion && ticket.equalsIgnoreCase(item.ticket)) {
                    isCompletedTicket = true;
                    if (isCompletedTicket) {
                        textview.setBackgroundColor(context.getResources().getColor(R.color.indicator_green));
                    }
                }
            }

            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = flater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }
            SMTicketMaster item = getItem(position);
            TextView textview = (TextView) convertView.findViewById(android.R.id.text1);

            textview.setText(item.display);
            textview.setBackgroundColor(context.getResources().getColor(R.color.transparent));

            boolean isCompletedTicket = false;
            for (String ticket : listCompletedTickets) {
                if (mColoringForTicketCompletion && ticket.equalsIgnoreCase(item.ticket)) {
                    isCompletedTicket = true;
                    if (isCompletedTicket) {
                        textview.setBackgroundColor(context.getResources().getColor(R.color.indicator_green));
                    }
                }

            }
            return convertView;
        }


    }

    /**
     * Loads ticket masters and completed tickets off the UI thread and sets showTicketButton and
     * isControlDisabled. The spinner is built only after this finishes.
     */
    class AsyncGenerateTicket extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {
            for (SMQuestion question : ticketingList) {
                Log.d("SMFRAG", "AsyncGenerateTicket " + question.responseoption);

                // responseoption must not be null; it is lowercased before matching.
                if (question.responseoption.toLowerCase().contains("ticketmaster")) {
                    Log.e("TicketDebug", "check criteria " + question.criteria);
                    if (!TextUtils.isEmpty(question.criteria) && question.criteria.equalsIgnoreCase("TicketEditEnabled")) {
                        // Only TicketEditEnabled changes isControlDisabled here, and only to
                        // false.
                        isControlDisabled = false;
                    }
                    // A responseoption with a second '|' segment of IsTicket turns the plus button
                    // on. Any other second segment leaves showTicketButton as it was, and no '|'
                    // at all turns it off.
                    if (question.responseoption.contains("|")) {
                        if (question.responseoption.split("\\|")[1].equalsIgnoreCase("IsTicket")) {
                            showTicketButton = true;
                        }
                    } else {
                        showTicketButton = false;
                    }

                    // The table is per project, so project 12 reads TICKETMASTER_12. Nothing is
                    // loaded if that table is absent.
                    if (ticketMasters != null && pdbh.tableExists("TICKETMASTER_" + projectId)) {
                        Log.d("SMFRAG", "AsyncGenerateTicket " + question.responseoption);
                        // NEWSTORE questions look tickets up by fuseraccountid instead of
                        // storecode.
                        if (question.storecode.contains("NEWSTORE")) {
                            // The four filters match masters by name and type. With task1 A, task2
                            // B and title C they look for A (task1), B (task2), A|B (task1_task2)
                            // and A|B|C (task1_task2_title), all ignoring case.
                            ticketMasters = QuestionResponseTicketHelper.getTicketMasterData(pdbh, "TICKETMASTER_" + projectId,
                                    "Where storecode='" + escapeSqlText(question.fuseraccountid) + "' AND upper(name) = upper('" + escapeSqlText(question.task1) + "') And lower(type)=lower('task1')",
                                    " Where storecode='" + escapeSqlText(question.fuseraccountid) + "'  AND upper(name) = upper('" + escapeSqlText(question.task2) + "') And lower(type)=lower('task2')",
                                    " Where  storecode='" + escapeSqlText(question.fuseraccountid) + "'  AND upper(name) =upper('" + escapeSqlText(question.task1) + "|" + escapeSqlText(question.task2) + "') And lower(type)=lower('task1_task2')",
                                    " Where  storecode='" + escapeSqlText(question.fuseraccountid) + "'  AND upper(name) =upper('" + escapeSqlText(question.task1) + "|" + escapeSqlText(question.task2) + "|" + escapeSqlText(question.title) + "') And lower(type)=lower('task1_task2_title')",
                                    question, projectId, mUserAccountId, smResponseScreen.isTaskHavingMultipleTitleWithTicket);
                        } else {

                            ticketMasters = QuestionResponseTicketHelper.getTicketMasterData(pdbh, "TICKETMASTER_" + projectId,
                                    " Where storecode='" + escapeSqlText(question.storecode) + "' AND upper(name) = upper('" + escapeSqlText(question.task1) + "') And lower(type)=lower('task1')",
                                    " Where storecode='" + escapeSqlText(question.storecode) + "' AND upper(name) = upper('" + escapeSqlText(question.task2) + "') And lower(type)=lower('task2')",
                                    " Where storecode='" + escapeSqlText(question.storecode) + "' AND upper(name) =upper('" + escapeSqlText(question.task1) + "|" + escapeSqlText(question.task2) + "') And lower(type)=lower('task1_task2')",
                                    " Where storecode='" + escapeSqlText(question.storecode) + "' AND upper(name) =upper('" + escapeSqlText(question.task1) + "|" + escapeSqlText(question.task2) + "|" + escapeSqlText(question.title) + "') And lower(type)=lower('task1_task2_title')",
                                    question, projectId, mUserAccountId, smResponseScreen.isTaskHavingMultipleTitleWithTicket);
                        }
                        // Each ticket-master question replaces the completed-ticket list. It is
                        // not merged with earlier ones.
                        listCompletedTickets = QuestionResponseTicketHelper.getCompletedTickets(mUserName, question, projectId, pdbh);

                    }
                } else if (!question.responseoption.toLowerCase().contains("stockmaster")) {
                    showTicketButton = false;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread, so the spinner is filled from the loaded ticketMasters.
            setupSpinner();
        }
    }

}
