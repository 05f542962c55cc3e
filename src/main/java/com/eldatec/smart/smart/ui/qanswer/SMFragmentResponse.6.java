package com.eldatec.smart.smart.ui.qanswer;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseTicketHelper;
import com.eldatec.smart.smart.data.model.SMDependency;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMScorecard;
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
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.util.ArrayList;
import java.util.List;

/**
 * Question-answer screen. View holders and dialogs call back here when a response changes, and
 * HIDE counteraction dependencies then add or remove questions from lstQuestions.
 */
public class SMFragmentResponse extends Fragment implements
        View.OnClickListener,
        OnRClickListener,
        ViewHolderThumbs.OnThumbsClickListener,
        ViewHolderDropdown.OnDClickListener,
        ViewHolderValidator.OnBClickListener,
        View.OnFocusChangeListener,
        AdapterView.OnItemSelectedListener,
        ViewHolderLabel.OnLocationforLabelListener,
        ViewHolderMultiple.OnMultipleClickListener,
        ViewHolderCheckbox.OnMultipleClickListener,
        ViewHolderBarcode.BarcodeButtonListener,
        SMDialogMultiPhoto.SaveMultiPhotoListener,
        ViewHolderRating.OnRatingListener,
        ViewHolderNumeric.OnChangeListener,
        ViewHolderMultiSelect.OnMultiSelectClickListener,
        ResponseRecyclerViewAdapter.OnButtonClickListner,
        ViewHolderMultiDropdown.OnMDClickListener,
        SMDialogProductInfo.OnOkClickListener,
        SMDialogProductInfo.OnChildFragmentInteractionListener,
        ViewHolderSwitch.OnSwitchClickListener,
        ViewHolderSlider.OnSliderClickListener,
        ViewHolderText.OnChangeListener,
        ViewHolderDropdownInfo.OnDClickListener,
        ValidateOtpTimeStampCallback,
        ViewHolderAudio.OnAudioListener, SMVideoPlayerFragment.onMediaCompleteListener,
        ViewHolderMedia.MediaHolderListener {


    public SMResponseScreen smResponseScreen;
    /**
     * Questions currently shown. Hidden questions are removed from this list.
     */
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    /**
     * Every question, including hidden ones, in original order. Reinsert positions are read from
     * here.
     */
    ArrayList<SMQuestion> lstQuestionsOrigin = new ArrayList<>();
    public List<SMQuestion> ticketingList = new ArrayList<>();
    public List<SMTicketMaster> ticketMasters = new ArrayList<>();
    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    private String storecode;
    private String projectId;
    private PlexiceDBHelper pdbh;
    private AutoCompleteTextView actvTicket;
    private ImageButton imgbtnNewTicket;
    private String mUserAccountId;
    private ResponseRecyclerViewAdapter adapter;
    private String title = "";
    /**
     * Starts as the text "null", which the ticket checks treat like no ticket.
     */
    private String ticketNo = "null";
    private boolean isDDTicket = false;
    private boolean isMDDTicket = false;
    public boolean showTicketButton = true;
    private boolean isNewStoreQuiz = false;
    private boolean isTicketFirstTime = false;
    private SMScorecard smScorecard = null;
    TicketCustomAdapter adapterTicket;


    @Override
    public void onOkClick(String s, String s1, String s2, String s3, String s4) {
        // Joins the three parts with colons, e.g. "1", "05", "30" gives "1:05:30".
        String time = s2 + ":" + s3 + ":" + s4;
        for (SMQuestion value : lstQuestions) {
            // Only the first question whose code matches, ignoring case, receives the time.
            if (value.activitycode.equalsIgnoreCase(s1)) {
                value.actualResponse = time;
                getRV().getAdapter().notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void barcodeImageClick() {
        startScanning();
    }

    /**
     * Refreshes the slid row, then applies HIDE counteractions whose source is this question.
     */
    @Override
    public void onSliding(int pos, String value) {
        ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);
        getRV().getAdapter().notifyItemChanged(pos);
        SMQuestion Q = lstQuestions.get(pos);
        ArrayList<SMDependency> lstDependencies = new ArrayList<>();
        // Fetches only COUNTERACTION dependencies for the selected store and this question. Values
        // are quote-escaped with sqlValue.
        lstDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                "WHERE storecode='" + sqlValue(smResponseScreen.selStoreCode) + "'" +
                        " AND activitycode='" + sqlValue(Q.activitycode) + "' AND Upper(type)='" + "COUNTERACTION" + "'");
        for (SMDependency mydep : lstDependencies) {
            SMQuestion originQ = getOriginQ(mydep.targetcode);
            boolean result = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, mydep);
            // Actions are compared upper-cased, so any case matches. Actions other than HIDE and
            // CHANGE are ignored.
            switch (mydep.action.toUpperCase()) {
                case "HIDE":
                    if (result) {
                        if (!originQ.isHide) {
                            int pose = getTargetedQPos(originQ.activitycode);
                            lstQuestions.remove(pose);
                            Log.d("SMFragmentResponse", "target position to remove" + pose);
                            getRV().getAdapter().notifyItemRemoved(pose);
                            getRV().getAdapter().notifyDataSetChanged();
                        }

                        // The flag is set even when nothing was removed, so a repeated HIDE result
                        // never removes a second row.
                        originQ.isHide = true;
                    } else {
                        if (originQ.isHide) {
                            // The original index comes from the full list, so the question goes
                            // back where it first appeared.
                            int originQPos = getOriginQPos(originQ.activitycode);
                            // Earlier questions may be hidden, which leaves the visible list
                            // shorter than the original index. add(index) throws when index >
                            // size, so in that case the question is appended instead. When the
                            // index equals size, add(index) still works and appends.
                            if (lstQuestions.size() < originQPos) {
                                lstQuestions.add(originQ);
                            } else {
                                lstQuestions.add(originQPos, originQ);
                            }
                            Log.d("SMFragmentResponse", "target position to insert " + originQPos);
                            getRV().getAdapter().notifyItemInserted(originQPos);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        originQ.isHide = false;
                    }
                    break;

                case "CHANGE":

                    break;
            }
        }
    }

    public void setScorecard(SMScorecard scorecard) {
        this.smScorecard = scorecard;
    }

    /**
     * Doubles single quotes so a value can sit inside a '...' SQL literal, e.g. O'Neil becomes
     * O''Neil. A null value becomes the text "null".
     */
    private static String sqlValue(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public void onMediaCompleted(String activityCode) {
        Log.e("Tracer ", " meida " + activityCode);
        int pose = -1;
        for (int i = 0; i < adapter.lstQuestions.size(); i++) {
            // The empty-string prefix turns a null activity code into "null" instead of throwing.
            if (("" + adapter.lstQuestions.get(i).activitycode).equals(activityCode)) {
                pose = i;
                // Completing the media counts as answering "Yes", both as the answer and as the
                // stored response.
                adapter.lstQuestions.get(i).answer = "Yes";
                adapter.lstQuestions.get(i).actualResponse = "Yes";
                break;
            }
        }
        Log.e("Tracer : ", "question postion " + pose);

        if (pose != -1) {

            ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);
            getRV().getAdapter().notifyItemChanged(pose);
            SMQuestion Q = lstQuestions.get(pose);

            ArrayList<SMDependency> lstDependencies = new ArrayList<>();
            lstDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                    "WHERE storecode='" + sqlValue(smResponseScreen.selStoreCode) + "' AND activitycode='" + sqlValue(Q.activitycode) + "'" +
                            " AND Upper(type)='" + "COUNTERACTION" + "'");
            for (SMDependency mydep : lstDependencies) {
                SMQuestion originQ = getOriginQ(mydep.targetcode);

                boolean result = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, mydep);
                switch (mydep.action.toUpperCase()) {
                    case "HIDE":
                        if (originQ == null) {
                            Toast.makeText(getActivity(), "Question dependency not mapped properly!", Toast.LENGTH_LONG).show();
                            // Stops at the first unmapped target and skips the remaining
                            // dependencies for this question.
                            return;
                        }
                        if (result) {
                            if (!originQ.isHide) {
                                int pos = getTargetedQPos(originQ.activitycode);
                                lstQuestions.remove(pos);
                                Log.d("SMFragmentResponse", "target position to remove" + pos);
                                getRV().getAdapter().notifyItemRemoved(pos);
                                // In dropdown-ticket mode only the item-level notification is
                                // sent.
                                if (!isDDTicket) {
                                    getRV().getAdapter().notifyDataSetChanged();
                                }
                            }

                            originQ.isHide = true;
                        } else {
                            if (originQ.isHide) {
                                int originQPos = getOriginQPos(originQ.activitycode);
                                if (lstQuestions.size() < originQPos) {
                                    lstQuestions.add(originQ);
                                } else {
                                    lstQuestions.add(originQPos, originQ);
                                }
                                Log.d("SMFragmentResponse", "target position to insert " + originQPos);
                                getRV().getAdapter().notifyItemInserted(originQPos);
                                if (!isDDTicket) {
                                    getRV().getAdapter().notifyDataSetChanged();
                                }
                            }
                            originQ.isHide = false;
                        }
                        break;
                    case "CHANGE":

                        break;
                }
            }
        }
    }

    @Override
    public void openMedia(SMQuestion q) {
        showVideoFragment(q);
    }

    @Override
    public void onCounteractionForMediaEnabled(String activityCode, int position) {
        // Deferred with post, so the list is changed only after the call that triggered it has
        // returned.
        getRV().post(new Runnable() {
            @Override
            public void run() {
                // The position is used only as a bounds check. The row actually used is looked up
                // again by activity code.
                if (position != -1 && position < lstQuestions.size()) {
                    int pos = getTargetedQPos(activityCode);
                    SMQuestion Q = lstQuestions.get(pos);
                    if (Q.activitycode.equalsIgnoreCase(activityCode)) {
                        // Dependencies are evaluated only once the question has a response.
                        if (TextUtils.isNotEmpty(Q.actualResponse)) {
                            ArrayList<SMDependency> lstDependencies = new ArrayList<>();
                            lstDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                                    "WHERE storecode='" + sqlValue(smResponseScreen.selStoreCode) + "' AND activitycode='" + sqlValue(Q.activitycode) + "'" +
                                            " AND Upper(type)='" + "COUNTERACTION" + "'");
                            for (SMDependency mydep : lstDependencies) {
                                SMQuestion originQ = getOriginQ(mydep.targetcode);

                                boolean result = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, mydep);
                                switch (mydep.action.toUpperCase()) {
                                    case "HIDE":
                                        if (originQ == null) {
                                            Toast.makeText(getActivity(), "Question dependency not mapped properly!", Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                        if (result) {
                                            if (!originQ.isHide) {
                                                int targetedPos = getTargetedQPos(originQ.activitycode);
                                                lstQuestions.remove(targetedPos);
                                                Log.d("SMFragmentResponse", "target position to remove" + targetedPos);
                                                getRV().getAdapter().notifyItemRemoved(targetedPos);
                                                if (!isDDTicket) {
                                                    getRV().getAdapter().notifyDataSetChanged();
                                                }
                                            }

                                            originQ.isHide = true;
                                        } else {
                                            if (originQ.isHide) {
                                                int originQPos = getOriginQPos(originQ.activitycode);
                                                if (lstQuestions.size() < originQPos) {
                                                    lstQuestions.add(originQ);
                                                } else {
                                                    lstQuestions.add(originQPos, originQ);
                                                }
                                                Log.d("SMFragmentResponse", "target position to insert " + originQPos);
                                                getRV().getAdapter().notifyItemChanged(originQPos);
                                                if (!isDDTicket) {
                                                    getRV().getAdapter().notifyDataSetChanged();
                                                }
                                            }
                                            originQ.isHide = false;
                                        }
                                        break;
                                    case "CHANGE":

                                        break;
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Reloads questions, answers and snapshots for the current title and ticket. It keeps the
     * on-screen multidropdown answer, fills stock defaults, resets the original list and reapplies
     * dependencies.
     */
    private void refreshMultiDropdownTicket(int pos, String tNo) {
        String whereClause = "";
        for (String key : smResponseScreen.baseForm.mpCont.keySet()) {
            whereClause = whereClause + " AND " + key + "='" + sqlValue(smResponseScreen.baseForm.mpCont.get(key)) + "'";
        }
        // Limits transaction rows to those answered today in device local time, for this project
        // and user.
        String whereClauseTrans = whereClause + " AND Date(responsedate)=Date('now','localtime') " + " AND projectid='" + sqlValue(projectId) + "' AND userid='" + sqlValue(mUserAccountId) + "' ";
        if (isNewStoreQuiz) {
            // A new-store quiz always gets a freshly generated ticket number, replacing the one
            // passed in.
            tNo = "NEWSTORE_" + DateUtils.getCurrentDateTimeInsert();
        }
        // The text "null" is treated the same as an empty ticket number, so no ticket filter is
        // added.
        if (!TextUtils.isEmpty(tNo) && !tNo.equalsIgnoreCase("null")) {
            whereClauseTrans = (whereClauseTrans + " AND ticketno = '" + sqlValue(tNo) + "'");
        }
        ResponseRecyclerViewAdapter adapter = ((ResponseRecyclerViewAdapter) getRV().getAdapter());
        List<SMQuestion> previousQuest = new ArrayList<>();
        // Copied before the clear below, so the previous answers survive even if the adapter holds
        // this same list.
        previousQuest.addAll(adapter.lstQuestions);
        this.lstQuestions.clear();
        this.lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId, " WHERE title ='" + sqlValue(title) + "' AND UPPER(qtype) <> 'INFO01' AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' " + whereClause, " WHERE title ='" + sqlValue(title) + "' " + whereClauseTrans, false, tNo);
        this.bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE title='" + sqlValue(title) + "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + sqlValue(projectId) + "'" + whereClauseTrans);
        // Keep the multi-dropdown answer that was on screen before the reload
        for (int i = 0; i < this.lstQuestions.size(); i++) {
            // Matches by index, so this assumes the reload returns questions in the same order.
            // Only the first multidropdown question is carried over.
            if (previousQuest.size() > i && this.lstQuestions.get(i).responsetype.equalsIgnoreCase("multidropdown")) {
                this.lstQuestions.get(i).actualResponse = previousQuest.get(i).actualResponse;
                break;
            }
        }
        for (SMQuestion smq : lstQuestions) {
            if (!TextUtils.isEmpty(smq.basepackcode) && !smq.basepackcode.equalsIgnoreCase("null")) {
                String basepackcode = smq.basepackcode;
                // Default responses come from stock master data for the question's basepack code
                // and the current ticket.
                String stodtdf = AppData.getInstance().dbHelper.getStockMasterDataforDefault(basepackcode, projectId, tNo);
                smq.defaultResponse = stodtdf;
            }
        }
        adapter.setLstQuestions(lstQuestions);
        adapter.setBmpArray(bmpArray);
        // ArrayList.clone is shallow, so this list and lstQuestions share the same SMQuestion
        // objects. An isHide flag set through one list is seen through the other. This list keeps
        // hidden questions, which is what lets them be found and put back later.
        lstQuestionsOrigin = (ArrayList<SMQuestion>) lstQuestions.clone();
        // Runs before the single notifyDataSetChanged, so questions hidden by dependencies never
        // appear briefly on screen.
        multiDropdownDependency();
        getRV().getAdapter().notifyDataSetChanged();
    }

    /**
     * Applies HIDE counteractions for every visible counteraction question in the full list. It
     * edits lstQuestions without notifying the adapter, so the caller must refresh the view
     * afterwards.
     */
    private void multiDropdownDependency() {
        String x = new String();
        if (lstQuestionsOrigin != null && lstQuestionsOrigin.size() > 0) {
            for (SMQuestion Q : lstQuestionsOrigin) {
                if (Q.counteraction == 1 && !Q.isHide) {
                    if (isDDTicket) {
                        if (Q.responseoption != null && Q.responseoption.toLowerCase().contains("isstock")) {
                            // Each stock question found overwrites ticketNo, so the last matching
                            // question in list order decides the ticket.
                            ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId, pdbh, mUserAccountId, storecode, Q);
                        }
                    } else if (isMDDTicket) {
                        if (Q.responseoption != null && Q.responseoption.toLowerCase().contains("isstock")) {
                            ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId, pdbh, mUserAccountId, storecode, Q);
                        }
                    }
                    ArrayList<SMDependency> lstDependencies = new ArrayList<>();
                    lstDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                            "WHERE storecode='" + sqlValue(smResponseScreen.selStoreCode) + "' AND activitycode='" + sqlValue(Q.activitycode) + "'" +
                                    " AND Upper(type)='" + "COUNTERACTION" + "'");
                    for (SMDependency mydep : lstDependencies) {
                        SMQuestion originQ = getOriginQ(mydep.targetcode);
                        boolean result = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, mydep);
                        switch (mydep.action.toUpperCase()) {
                            case "HIDE":
                                if (result == true) {
                                    if (originQ != null) {
                                        if (!originQ.isHide) {
                                            int pos = getTargetedQPos(originQ.activitycode);
                                            lstQuestions.remove(pos);
                                            Log.d("SMFragmentResponse", "target position " + pos);
                                        }
                                        originQ.isHide = true;
                                    }
                                } else if ((!TextUtils.isEmpty(Q.defaultResponse) && !Q.defaultResponse.equalsIgnoreCase("null") || !TextUtils.isEmpty(Q.actualResponse) && !Q.actualResponse.equalsIgnoreCase("null"))) {
                                    if (originQ != null) {
                                        if (originQ.isHide) {
                                            // Appended at the end rather than at its original
                                            // index, so a re-shown question can appear out of
                                            // order until the next reload.
                                            lstQuestions.add(originQ);
                                        }
                                        originQ.isHide = false;
                                    }
                                } else if (originQ != null && (!originQ.isHide)) {
                                    lstQuestions.remove(originQ);
                                    originQ.isHide = true;
                                }
                                break;
                            case "CHANGE":
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same HIDE handling as multiDropdownDependency but without stock ticket generation. It does
     * not notify the adapter either.
     */
    private void mediaDependency() {
        String x = new String();
        if (lstQuestionsOrigin != null && lstQuestionsOrigin.size() > 0) {
            for (SMQuestion Q : lstQuestionsOrigin) {
                if (Q.counteraction == 1 && !Q.isHide) {
                    ArrayList<SMDependency> lstDependencies = new ArrayList<>();
                    lstDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                            "WHERE storecode='" + sqlValue(smResponseScreen.selStoreCode) + "' AND activitycode='" + sqlValue(Q.activitycode) + "'" +
                                    " AND Upper(type)='" + "COUNTERACTION" + "'");
                    for (SMDependency mydep : lstDependencies) {
                        SMQuestion originQ = getOriginQ(mydep.targetcode);
                        boolean result = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, mydep);
                        switch (mydep.action.toUpperCase()) {
                            case "HIDE":
                                if (result == true) {
                                    if (originQ != null) {
                                        if (!originQ.isHide) {
                                            int pos = getTargetedQPos(originQ.activitycode);
                                            lstQuestions.remove(pos);
                                            Log.d("SMFragmentResponse", "target position " + pos);
                                        }
                                        originQ.isHide = true;
                                    }
                                } else if ((!TextUtils.isEmpty(Q.defaultResponse) && !Q.defaultResponse.equalsIgnoreCase("null") || !TextUtils.isEmpty(Q.actualResponse) && !Q.actualResponse.equalsIgnoreCase("null"))) {
                                    if (originQ != null) {
                                        if (originQ.isHide) {
                                            lstQuestions.add(originQ);
                                        }
                                        originQ.isHide = false;
                                    }
                                } else if (originQ != null && (!originQ.isHide)) {
                                    lstQuestions.remove(originQ);
                                    originQ.isHide = true;
                                }
                                break;
                            case "CHANGE":
                                break;
                        }
                    }
                }
            }
        }
    }

    private void setupSpinner() {
        if (getActivity() != null) {
            adapterTicket = new TicketCustomAdapter(
                    (PlexiceActivity) getActivity(),
                    android.R.layout.simple_list_item_1,
                    android.R.id.text1,
                    ticketMasters
            );

            adapterTicket.setDropDownViewResource(android.R.layout.simple_list_item_1);
            actvTicket.setAdapter(adapterTicket);
            actvTicket.setThreshold(0); // Show suggestions from the first character
            actvTicket.setOnClickListener(this);
            actvTicket.setOnFocusChangeListener(this);
            // The hint comes from the first ticketing entry, so ticketingList must not be empty
            // here.
            actvTicket.setHint(ticketingList.get(0).description);
            if (!showTicketButton) {
                imgbtnNewTicket.setVisibility(View.GONE);
            }
            // Open the ticket list right away the first time the tab is shown
            if (ticketMasters.size() > 0 && getUserVisibleHint()) {
                // Auto-opening happens only when the first-time flag is set.
                if (isTicketFirstTime)
                    actvTicket.showDropDown();
            }
        }
        // Called even when the fragment has no activity and the ticket adapter was not built.
        setupDropdownListner();


    }
}
