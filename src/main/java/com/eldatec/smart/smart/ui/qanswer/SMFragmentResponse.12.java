package com.eldatec.smart.smart.ui.qanswer;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseTicketHelper;
import com.eldatec.smart.smart.data.model.SMDependency;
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
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment that receives answer events from every response control, saves answers, and applies
 * COUNTERACTION dependencies by hiding, showing or repopulating target questions.
 */
public class SMFragmentResponse extends Fragment implements
        View.OnClickListener,
        ViewHolderRating.OnRatingListener,
        ViewHolderNumeric.OnChangeListener,
        ViewHolderBarcode.BarcodeButtonListener,
        SMDialogMultiPhoto.SaveMultiPhotoListener,
        ViewHolderDropdown.OnDClickListener,
        ViewHolderDropdownInfo.OnDClickListener,
        ViewHolderValidator.OnBClickListener,
        OnRClickListener, ViewHolderLabel.OnLocationforLabelListener,
        ViewHolderMultiple.OnMultipleClickListener,
        ViewHolderCheckbox.OnMultipleClickListener,
        ViewHolderMultiSelect.OnMultiSelectClickListener,
        SMDialogProductInfo.OnOkClickListener,
        ViewHolderThumbs.OnThumbsClickListener,
        SMDialogProductInfo.OnChildFragmentInteractionListener,
        ViewHolderSwitch.OnSwitchClickListener,
        ViewHolderSlider.OnSliderClickListener,
        ViewHolderText.OnChangeListener, ValidateOtpTimeStampCallback,
        View.OnFocusChangeListener,
        AdapterView.OnItemSelectedListener,
        ViewHolderAudio.OnAudioListener,
        ResponseRecyclerViewAdapter.OnButtonClickListner, ViewHolderMultiDropdown.OnMDClickListener, SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {
    private static Context mCtx;
    private AsyncSave asyncSave;
    private String mUserAccountId;
    private String mUserName;
    private PlexiceDBHelper pdbh;
    private String projectId;
    public SMResponseScreen smResponseScreen;
    private String storecode;
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    /**
     * Holds the literal text "null" until a ticket is chosen, and that text is what gets passed to
     * saves and lookups before then.
     */
    private String ticketNo = "null";
    private boolean isDDTicket = false;
    public boolean isRefreshingView = false;

    @Override
    public void onRClick(int position, String actualResponse, RadioButton rb, String labelQ20) {
        if (position != -1) {
            ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);

            getRV().getAdapter().notifyItemChanged(position);
            SMQuestion currentQuestion = lstQuestions.get(position);
            ArrayList<SMDependency> smDependencies = new ArrayList<>();
            smDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                    counteractionWhere(smResponseScreen.selStoreCode, currentQuestion.activitycode));
            for (SMDependency smDependency : smDependencies) {
                // The target is fetched with getOriginQ rather than from lstQuestions, because a
                // hidden target has been removed from the list and must still be found to put it
                // back.
                SMQuestion targetQuestion = getOriginQ(smDependency.targetcode);
                boolean isTrueCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, smDependency);
                switch (smDependency.action.toUpperCase()) {
                    case "CHANGE":
                        break;
                    case "HIDE":
                        // An unmapped HIDE target shows a message and stops the remaining
                        // dependencies of this answer from being processed.
                        if (targetQuestion == null) {
                            Toast.makeText(getActivity(), "Question dependency not mapped properly!", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (isTrueCondition) {
                            // isHide records whether the target is out of lstQuestions. Removal
                            // happens only when it is still shown, so a repeated true condition
                            // never removes a second item.
                            if (!targetQuestion.isHide) {
                                int pos = getTargetedQPos(targetQuestion.activitycode);
                                // The list is changed before the adapter is notified, as
                                // RecyclerView expects its data to already match the notification.
                                lstQuestions.remove(pos);
                                Log.d("SMFragmentResponse", "target position to remove" + pos);
                                getRV().getAdapter().notifyItemRemoved(pos);
                                // With drop-down tickets only the single-item removal is
                                // announced; otherwise the whole list is redrawn as well.
                                if (!isDDTicket) {
                                    getRV().getAdapter().notifyDataSetChanged();
                                }
                            }
                            targetQuestion.isHide = true;
                        } else {
                            if (targetQuestion.isHide) {
                                int oPos = getOriginQPos(targetQuestion.activitycode);
                                // When the original position lies past the end of the shortened
                                // list, the target is appended; when it equals the size,
                                // add(index) also appends.
                                if (lstQuestions.size() < oPos) {
                                    lstQuestions.add(targetQuestion);
                                } else {
                                    lstQuestions.add(oPos, targetQuestion);
                                }

                                Log.d("SMFragmentResponse", "target position to insert " + oPos);
                                getRV().getAdapter().notifyItemInserted(oPos);
                                if (!isDDTicket) {
                                    getRV().getAdapter().notifyDataSetChanged();
                                }

                            }
                            targetQuestion.isHide = false;
                        }
                        break;
                }
            }

        }
    }

    @Override
    public void onThumbsClick(int position, String actualResponse, RadioButton rb, String labelQ20) {
        ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);

        getRV().getAdapter().notifyItemChanged(position);
        SMQuestion currentQuestion = lstQuestions.get(position);
        ArrayList<SMDependency> smDependencies = new ArrayList<>();
        smDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                counteractionWhere(smResponseScreen.selStoreCode, currentQuestion.activitycode));
        for (SMDependency smDependency : smDependencies) {
            SMQuestion targetQuestion = getOriginQ(smDependency.targetcode);
            boolean isTrueCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, smDependency);
            switch (smDependency.action.toUpperCase()) {
                case "CHANGE":
                    break;
                case "HIDE":
                    if (isTrueCondition) {
                        if (!targetQuestion.isHide) {
                            int pos = getTargetedQPos(targetQuestion.activitycode);
                            lstQuestions.remove(pos);
                            Log.d("SMFragmentResponse", "target position to remove" + pos);
                            getRV().getAdapter().notifyItemRemoved(pos);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        targetQuestion.isHide = true;
                    } else {
                        if (targetQuestion.isHide) {
                            int oPos = getOriginQPos(targetQuestion.activitycode);
                            if (lstQuestions.size() < oPos) {
                                lstQuestions.add(targetQuestion);
                            } else {
                                lstQuestions.add(oPos, targetQuestion);
                            }

                            Log.d("SMFragmentResponse", "target position to insert " + oPos);
                            getRV().getAdapter().notifyItemInserted(oPos);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        targetQuestion.isHide = false;
                    }
                    break;
            }
        }

    }

    /**
     * Handles a drop-down selection: sets the ticket number when needed, saves the answer, then
     * applies CHANGE and HIDE dependencies.
     */
    @Override
    public void onDClick(int actualResponse, String path, Spinner spinner) {
        Log.e("Alden", "button save clicked");
        // actualResponse is used as the list index; values outside the list are ignored without
        // saving.
        if (actualResponse >= 0 && actualResponse < lstQuestions.size()) {
            SMQuestion currentQuestion = lstQuestions.get(actualResponse);
            if (isDDTicket) {
                // A stock question without "ticket" in its option string stores the selection and
                // gets a generated ticket; one with both words builds the ticket from its parts
                // below. The two tests exclude each other, so at most one runs.
                if (currentQuestion.responseoption != null && currentQuestion.responseoption.toLowerCase().contains("isstock") && !currentQuestion.responseoption.toLowerCase().contains("ticket")) {
                    currentQuestion.actualResponse = path;
                    ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId, pdbh, mUserAccountId, storecode, currentQuestion);
                }
                if (currentQuestion.responseoption != null && currentQuestion.responseoption.toLowerCase().contains("isstock") && currentQuestion.responseoption.toLowerCase().contains("ticket")) {
                    // Ticket number is activitycode, user account, store and selection joined by
                    // underscores, e.g. Q1, 42, S7 and 3 give "Q1_42_S7_3".
                    ticketNo = currentQuestion.activitycode + "_" + mUserAccountId + "_" + storecode + "_" + path;
                }
            }

            // This condition is always true, so the response is always saved before dependencies
            // are evaluated.
            if (asyncSave == null || asyncSave != null) {
                // ticketNo must already be set by the block above, because the saved response and
                // the later option lookups are keyed by it.
                QuestionResponseHelper.insertOrUpdateResponseonCounteraction(currentQuestion,
                        AppData.getInstance().dbHelper, mCtx, mUserAccountId, projectId, ticketNo);
                ArrayList<SMDependency> smDependencies = new ArrayList<>();
                smDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                        counteractionWhere(smResponseScreen.selStoreCode, currentQuestion.activitycode));
                for (SMDependency smDependency : smDependencies) {
                    SMQuestion targetQuestion = getOriginQ(smDependency.targetcode);
                    // Here an unmapped target is skipped and the remaining dependencies still run,
                    // unlike the click handlers that return with a message.
                    if (targetQuestion == null) {
                        continue;
                    }
                    boolean isTrueCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, smDependency);
                    switch (smDependency.action.toUpperCase()) {
                        case "CHANGE":

                            // The returned map is used only for its "Range" entry; an empty map
                            // leaves the target's options as they are.
                            HashMap<String, String> split = new HashMap<String, String>();
                            split = pdbh.getNewPropertyForCounteraction(path, projectId, currentQuestion.activitycode,
                                    currentQuestion.storecode, smDependency.targetcode, ticketNo, currentQuestion.defaultResponse, currentQuestion.task1, false);

                            if (split.size() > 0) {

                                // Branch order matters because the tests use contains: a target
                                // with both "isstock" and "ticket" would also match the plain
                                // "isstock" branch, so the ticket case must be checked first. When
                                // isDDTicket is false such a target falls through to the plain
                                // stock branch.
                                if (isDDTicket && targetQuestion.responseoption != null && targetQuestion.responseoption.toLowerCase().contains("isstock") && targetQuestion.responseoption.toLowerCase().contains("ticket")) {
                                    ArrayList<String> lstOptions = null;
                                    String range = split.get("Range").toString();
                                    lstOptions = pdbh.getDataFromQuery(path, projectId, targetQuestion.activitycode,
                                            targetQuestion.storecode, range, ticketNo, targetQuestion.defaultResponse, currentQuestion.task1);

                                    // The pipe is escaped because String.split takes a regex. A
                                    // range of "A|B" passes "B"; a range without a pipe passes
                                    // unchanged.
                                    ArrayList<String> finalData = pdbh.getStockResponseMasterData(projectId, lstOptions,
                                            targetQuestion.storecode, targetQuestion.activitycode
                                            , targetQuestion.range.contains("|") ? targetQuestion.range.split("\\|")[1] : targetQuestion.range,
                                            mUserName, mUserAccountId);

                                    if (finalData != null) {
                                        int pos = getTargetedQPos(targetQuestion.activitycode);
                                        // Both the looked-up target and the list entry get the new
                                        // options, so they agree whether or not they are the same
                                        // object.
                                        targetQuestion.lstResponseOptions = finalData;
                                        lstQuestions.get(pos).lstResponseOptions = finalData;
                                        getRV().getAdapter().notifyItemChanged(pos);
                                    }
                                } else if (targetQuestion.responseoption != null && targetQuestion.responseoption.toLowerCase().contains("isstock")) {
                                    ArrayList<String> lstOptions = null;
                                    String range = split.get("Range").toString();
                                    lstOptions = pdbh.getDataFromQuery(path, projectId, targetQuestion.activitycode,
                                            targetQuestion.storecode, range, ticketNo, targetQuestion.defaultResponse, currentQuestion.task1);
                                    if (lstOptions != null) {
                                        int pos = getTargetedQPos(targetQuestion.activitycode);
                                        targetQuestion.lstResponseOptions = lstOptions;
                                        lstQuestions.get(pos).lstResponseOptions = lstOptions;
                                        getRV().getAdapter().notifyItemChanged(pos);
                                    }
                                } else if (targetQuestion.responseoption != null && targetQuestion.responseoption.toLowerCase().contains("isoption")) {
                                    ArrayList<String> lstOptions = null;
                                    String range = split.get("Range").toString();
                                    lstOptions = pdbh.getDataFromQuery(path, projectId, targetQuestion.activitycode, targetQuestion.storecode, range, ticketNo, targetQuestion.defaultResponse, currentQuestion.task1);
                                    if (lstOptions != null) {
                                        int pos = getTargetedQPos(targetQuestion.activitycode);
                                        targetQuestion.lstResponseOptions = lstOptions;
                                        lstQuestions.get(pos).lstResponseOptions = lstOptions;
                                        getRV().getAdapter().notifyItemChanged(pos);
                                    }
                                } else if (targetQuestion.responseoption != null && targetQuestion.responseoption.equalsIgnoreCase("isChange")) {
                                    String range = split.get("Range").toString();
                                    ArrayList<String> lstOptions = pdbh.getDataFromQueryChange(path, projectId, targetQuestion.activitycode,
                                            targetQuestion.storecode, range, ticketNo, targetQuestion.description, currentQuestion.task1);
                                    if (lstOptions != null) {
                                        int pos = getTargetedQPos(targetQuestion.activitycode);
                                        targetQuestion.lstResponseOptions = lstOptions;
                                        lstQuestions.get(pos).lstResponseOptions = lstOptions;
                                        getRV().getAdapter().notifyItemChanged(pos);
                                    }
                                }
                            }

                            break;
                        case "HIDE":
                            if (isTrueCondition) {
                                if (!targetQuestion.isHide) {
                                    int pos = getTargetedQPos(targetQuestion.activitycode);
                                    lstQuestions.remove(pos);
                                    Log.d("SMFragmentResponse", "target position to remove" + pos);
                                    getRV().getAdapter().notifyItemRemoved(pos);
                                    getRV().getAdapter().notifyDataSetChanged();
                                }
                                targetQuestion.isHide = true;
                            } else {
                                if (targetQuestion.isHide) {
                                    int oPos = getOriginQPos(targetQuestion.activitycode);
                                    if (lstQuestions.size() < oPos) {
                                        lstQuestions.add(targetQuestion);
                                    } else {
                                        lstQuestions.add(oPos, targetQuestion);
                                    }

                                    Log.d("SMFragmentResponse", "target position to insert " + oPos);
                                    getRV().getAdapter().notifyItemInserted(oPos);
                                    getRV().getAdapter().notifyDataSetChanged();
                                }
                                targetQuestion.isHide = false;
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onBClick(int position, String actualResponse, ImageView ib) {
        ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);

        getRV().getAdapter().notifyItemChanged(position);
        SMQuestion currentQuestion = lstQuestions.get(position);
        ArrayList<SMDependency> smDependencies = new ArrayList<>();
        smDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                counteractionWhere(smResponseScreen.selStoreCode, currentQuestion.activitycode));
        for (SMDependency smDependency : smDependencies) {
            SMQuestion targetQuestion = getOriginQ(smDependency.targetcode);
            boolean isTrueCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, smDependency);
            switch (smDependency.action.toUpperCase()) {
                case "CHANGE":
                    break;
                case "HIDE":
                    if (isTrueCondition) {
                        if (!targetQuestion.isHide) {
                            int pos = getTargetedQPos(targetQuestion.activitycode);
                            lstQuestions.remove(pos);
                            Log.d("SMFragmentResponse", "target position to remove" + pos);
                            getRV().getAdapter().notifyItemRemoved(pos);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        targetQuestion.isHide = true;
                    } else {
                        if (targetQuestion.isHide) {
                            int oPos = getOriginQPos(targetQuestion.activitycode);
                            if (lstQuestions.size() < oPos) {
                                lstQuestions.add(targetQuestion);
                            } else {
                                lstQuestions.add(oPos, targetQuestion);
                            }

                            Log.d("SMFragmentResponse", "target position to insert " + oPos);
                            getRV().getAdapter().notifyItemInserted(oPos);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        targetQuestion.isHide = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void onRefreshItemDD(int position, String actualResponse, Spinner spinner, String data) {
        if (position != -1) {
            Log.e("Alden ", "drop resonse " + actualResponse);
            if (position < lstQuestions.size()) {
                lstQuestions.get(position).actualResponse = actualResponse;
                SMQuestion currentQuestion = lstQuestions.get(position);
                if (isDDTicket && currentQuestion.responseoption.toLowerCase().contains("ticket")) {
                    // The ticket number is rebuilt from the new selection before the refresh, so
                    // the refresh reads data for that ticket.
                    ticketNo = currentQuestion.activitycode + "_" + mUserAccountId + "_" + storecode + "_" + actualResponse;
                    ArrayList<String> options = null;
                    options = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(position).lstResponseOptions;

                    if (options != null) {
                        // Without a spinner the refresh always runs; with one it runs only when
                        // the selected option contains a pipe.
                        if (spinner == null) {
                            refreshDropdownTicket(position, actualResponse, data);
                        } else {
                            if (((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions
                                    .get(position).lstResponseOptions
                                    .get(spinner.getSelectedItemPosition()).contains("|")) {
                                refreshDropdownTicket(position, actualResponse, data);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds the WHERE clause that selects only COUNTERACTION dependencies for one store and
     * activity. Both values go through sqlEscapeString, which wraps them in single quotes and
     * doubles any embedded quote, so a code like O'Neil stays one literal. String.valueOf turns a
     * null code into the text 'null' instead of throwing.
     */
    private static String counteractionWhere(String storeCode, String activityCode) {
        return "WHERE storecode=" + DatabaseUtils.sqlEscapeString(String.valueOf(storeCode))
                + " AND activitycode=" + DatabaseUtils.sqlEscapeString(String.valueOf(activityCode))
                + " AND Upper(type)='COUNTERACTION'";
    }

    /**
     * One-shot listener: after the next layout pass it sets isRefreshingView and removes itself,
     * so it fires at most once per call. Nothing here sets the flag back to false.
     */
    private void isRecyclerviewRefreshingCompleted() {
        getRV().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        isRefreshingView = true;
                        getRV().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    @Override
    public void onMultiSelectClick(final int actualResponse, SMQuestion currentQuestion, String imagePath) {
        // Posted to the RecyclerView so the list is changed after the current event and layout
        // finish. The question is re-read from lstQuestions when the task runs.
        getRV().post(new Runnable() {
            @Override
            public void run() {
                if (actualResponse != -1) {
                    SMQuestion currentQuestion = lstQuestions.get(actualResponse);
                    ArrayList<SMDependency> smDependencies = new ArrayList<>();
                    smDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                            counteractionWhere(smResponseScreen.selStoreCode, currentQuestion.activitycode));
                    for (SMDependency smDependency : smDependencies) {
                        SMQuestion targetQuestion = getOriginQ(smDependency.targetcode);
                        boolean isTrueCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, smDependency);

                        switch (smDependency.action.toUpperCase()) {
                            case "CHANGE":
                                break;
                            case "HIDE":
                                if (targetQuestion == null) {
                                    Toast.makeText(getActivity(), "Question dependency not mapped properly!", Toast.LENGTH_LONG).show();
                                    // Leaves only the posted task, not the click handler.
                                    return;
                                }
                                if (isTrueCondition) {
                                    if (!targetQuestion.isHide) {
                                        int pos = getTargetedQPos(targetQuestion.activitycode);
                                        lstQuestions.remove(pos);
                                        Log.d("SMFragmentResponse", "target position to remove" + pos);
                                        getRV().getAdapter().notifyItemRemoved(pos);
                                        getRV().getAdapter().notifyDataSetChanged();
                                    }
                                    targetQuestion.isHide = true;
                                } else {
                                    if (targetQuestion.isHide) {
                                        int oPos = getOriginQPos(targetQuestion.activitycode);
                                        if (lstQuestions.size() < oPos) {
                                            lstQuestions.add(targetQuestion);
                                        } else {
                                            lstQuestions.add(oPos, targetQuestion);
                                        }
                                        Log.d("SMFragmentResponse", "target position to insert " + oPos);
                                        getRV().getAdapter().notifyItemInserted(oPos);
                                        getRV().getAdapter().notifyDataSetChanged();
                                    }
                                    targetQuestion.isHide = false;
                                }
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onSwitchClick(int position, String actualResponse, RadioButton rb, String labelQ20) {
        onThumbsClick(position, actualResponse, rb, labelQ20);
    }

    @Override
    public void onRefreshItem(final int position, final String actualResponse) {
        if (position != -1) {
            lstQuestions.get(position).actualResponse = actualResponse;
            getRV().getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public void onRefreshItemBB(int position, String actualResponse, Button ib) {
        if (position != -1) {
            lstQuestions.get(position).actualResponse = actualResponse;
            getRV().getAdapter().notifyItemChanged(position);
        }
    }
}
