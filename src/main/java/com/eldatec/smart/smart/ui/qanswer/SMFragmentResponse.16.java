package com.eldatec.smart.smart.ui.qanswer;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseTicketHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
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
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.fragments.FragmentPreview;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.ui.interfaces.ValidateOtpTimeStampCallback;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for one response tab. It implements the listener of each control view holder and dialog
 * so it receives their callbacks directly.
 */
public class SMFragmentResponse extends Fragment implements View.OnClickListener,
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
        ViewHolderAudio.OnAudioListener,
        SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {
    boolean mColoringForTicketCompletion = false;
    public SMResponseScreen smResponseScreen;

    // region PUBLIC VARIABLES
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();

    public List<SMQuestion> ticketingList = new ArrayList<>();
    public List<SMQuestion> ddTicketingList = new ArrayList<>();

    public List<SMTicketMaster> ticketMasters = new ArrayList<>();


    private PlexiceDBHelper pdbh;
    private String projectId;
    private String taskId;
    private String storecode;
    /**
     * Static, so AsyncSave can reach it. Code here casts it to PlexiceActivity for the fragment
     * manager and passes it to SMSyncManager and NetworkUtil.
     */
    private static Context mCtx;
    public PlexiceButton btnSAVEBTN;
    private AutoCompleteTextView actvTicket;
    private boolean isValidatorControlIncluded = false;
    private String title = "";
    /**
     * The text "null" acts as "no ticket"; the sync filters test for it together with the empty
     * string.
     */
    private String ticketNo = "null";
    private String mUserAccountId;
    /**
     * Index into lstQuestions of the dropdown to refresh after a ticket save.
     */
    public int selQuestionPos = 0;
    private boolean isDDTicket = false;
    private boolean isChangeTitleCompletionColor = false;
    private boolean isMDDTicket = false;
    private boolean isTicketSaved = false;
    private boolean multiDrRefUpdate = false;
    private ArrayList<String> Data;
    private boolean isIsStockSave;
    private String lastIsStockDropDownItem;
    /**
     * Selects the post-save sync branch: MULTITAB, MULTITAB01 or MULTITAB02.
     */
    private String screenType = "MULTITAB";
    private boolean isTicketFirstTime = false;
    private CardView card;
    private RelativeLayout rlTicket, rlDropdown;
    private boolean isTicketViewHidden = false;
    private SMScorecard smScorecard = null;
    private ArrayList<SMQuestion> list = new ArrayList<>();
    private int mTicketIndex;
    // endregion

    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {

        /**
         * A weak reference, so a pending task does not keep the fragment reachable.
         */
        private final WeakReference<SMFragmentResponse> mFrag;
        private AlertBottomSheetDialog bottomSheetDialog;

        /**
         * Wraps the value in single quotes and doubles any quote inside it, so O'Neil becomes
         * 'O''Neil' and stays one SQL literal. String.valueOf turns null into the text null.
         */
        private static String quote(String value) {
            return "'" + String.valueOf(value).replace("'", "''") + "'";
        }

        /**
         * Runs after the save with the number of records saved. A count of 0 or less takes the
         * not-saved path at the end.
         */
        @Override
        protected void onPostExecute(Integer totalSaveCount) {
            super.onPostExecute(totalSaveCount);
            SMFragmentResponse currentFragment = mFrag.get();
            boolean isVerifyOTP = false;
            for (SMQuestion row : currentFragment.lstQuestions) {
                // responseoption is split on pipes with optional whitespace around them, and its
                // second field is compared, so "x | with_otp" gives ["x", "with_otp"]. The option
                // must contain at least one pipe.
                if (row.responsetype.equalsIgnoreCase("validator")
                        && row.responseoption.split("\\s*\\|\\s*")[1].equalsIgnoreCase("with_otp")) {
                    // Sync-time OTP verification is flagged only when an OTP was generated, has
                    // not been verified, and criteria is exactly SYNC_VERIFY_ONLY.
                    if (row.actualResponse.contains("OTP_GENERATED") && !row.actualResponse.contains("OTP_VERIFIED")) {
                        if (TextUtils.isNotEmpty(row.criteria) && row.criteria.equals("SYNC_VERIFY_ONLY")) {
                            isVerifyOTP = true;
                        }
                    }
                }
            }

            // Any exception here is ignored and post-save handling continues, including the one
            // get(0) throws on an empty question list.
            try {
                // Runs before the save count is checked, so it happens even when nothing was
                // saved.
                QuestionResponseHelper.deleteResponseWithoutTaskid(
                        currentFragment.pdbh,
                        currentFragment.mUserAccountId,
                        currentFragment.projectId,
                        currentFragment.storecode,
                        currentFragment.lstQuestions.get(0));
                // onPostExecute runs on the UI thread, so this pause holds it for 300 ms.
                Thread.sleep(300);
            } catch (Exception e) {
            }
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }

            currentFragment.isTicketFirstTime = false;

            // The success path needs a positive save count and at least one question.
            if (totalSaveCount > 0 && currentFragment.lstQuestions != null && currentFragment.lstQuestions.size() > 0) {

                if (currentFragment.isDDTicket) {
                    // Only the first question that has response options is counted, because the
                    // break below ends the outer loop after it. innerStoreCount is that question's
                    // option count.
                    int notSaveCount = 0;
                    int innerStoreCount = 0;
                    for (SMQuestion mlstQuestion : currentFragment.lstQuestions) {
                        if (mlstQuestion.lstResponseOptions != null && mlstQuestion.lstResponseOptions.size() > 0) {
                            innerStoreCount = mlstQuestion.lstResponseOptions.size();
                            for (String MrespOptions : mlstQuestion.lstResponseOptions) {
                                String[] OptionsDetails = MrespOptions.split("\\|");
                                // Builds one ticket id per option: activitycode A1, user U, store
                                // S and option "x|7" give "A1_U_S_7". Each option needs at least
                                // one pipe, or index 1 is out of bounds.
                                String mtaskid = mlstQuestion.activitycode + "_" + currentFragment.mUserAccountId + "_" + currentFragment.storecode + "_" + OptionsDetails[1];
                                Boolean isOptCompleted = QuestionResponseTicketHelper.isTitleCompleted(currentFragment.pdbh, currentFragment.projectId, currentFragment.mUserAccountId, mlstQuestion.storecode, mlstQuestion.taskId, mlstQuestion.title, mtaskid);
                                if (!isOptCompleted) {
                                    notSaveCount++;
                                }
                            }
                            break;
                        }
                    }
                    if (notSaveCount == 0) {
                        currentFragment.updateReferenceTableForDDTicket(true, notSaveCount, innerStoreCount);
                    } else {
                        if (currentFragment.multiDrRefUpdate)
                            currentFragment.updateReferenceTableForDDTicket(true, notSaveCount, innerStoreCount);
                        else
                            currentFragment.updateReferenceTableForDDTicket(true, notSaveCount, innerStoreCount);
                    }
                } else if (currentFragment.isMDDTicket) {
                    int notSaveCount = 0;
                    // For MDD tickets the reference table is updated only when every option of the
                    // first question with options is completed, or when multiDrRefUpdate is set.
                    // Otherwise it is left unchanged.
                    for (SMQuestion qBean : currentFragment.lstQuestions) {
                        if (qBean.lstResponseOptions != null && qBean.lstResponseOptions.size() > 0) {
                            for (String MrespOptions : qBean.lstResponseOptions) {
                                String[] OptionsDetails = MrespOptions.split("\\|");
                                String mtaskid = qBean.activitycode + "_" + currentFragment.mUserAccountId + "_" + currentFragment.storecode + "_" + OptionsDetails[1];
                                Boolean isOptCompleted = QuestionResponseTicketHelper.isTitleCompleted(currentFragment.pdbh, currentFragment.projectId, currentFragment.mUserAccountId, qBean.storecode, qBean.taskId, qBean.title, mtaskid);
                                if (!isOptCompleted) {
                                    notSaveCount++;
                                }
                            }
                            break;
                        }
                    }
                    if (notSaveCount == 0) {
                        currentFragment.updateReferenceTabel(true);
                    } else {
                        if (currentFragment.multiDrRefUpdate) {
                            currentFragment.updateReferenceTabel(true);
                        }
                    }

                } else {
                    currentFragment.updateReferenceTabel(true);
                }

                // An OTP validator still waiting for verification on sync
                if (isVerifyOTP) {
                    // Runs after the reference updates above whenever an OTP validator is still
                    // waiting for sync verification.
                    currentFragment.updateReferenceTableWithZeroCount();
                }

                if (currentFragment != null) {

                    // When ticket masters exist, the save moves to the next ticket index and is
                    // marked as a ticket save.
                    if (currentFragment.ticketMasters.size() > 0) {
                        currentFragment.smResponseScreen.isTicketAvailable = true;
                        currentFragment.mTicketIndex++;
                        currentFragment.isTicketSaved = true;

                        boolean isTabExists = false;
                        for (SMQuestion qBean : currentFragment.lstQuestions) {
                            // Only a Tab07 question enables the PDF summary preview. The flow is
                            // also gated on the PDFSummary type master (default "No") and on being
                            // connected.
                            if (qBean.qtype.equalsIgnoreCase("Tab07")) {
                                isTabExists = true;
                                break;
                            }
                        }

                        if (isTabExists) {
                            String ispdfsumm = currentFragment.pdbh.gettypemasterstring(currentFragment.projectId, "PDFSummary", "No");
                            if (ispdfsumm.equalsIgnoreCase("Yes")) {
                                if (NetworkUtil.getConnectivityStatus(mCtx) == NetworkUtil.TYPE_CONNECTED) {
                                    // The first question supplies the store code and task2 for
                                    // this sync.
                                    SMQuestion qBean = currentFragment.lstQuestions.iterator().next();
                                    //Sync data
                                    ArrayList<String> arylStoreCodes = new ArrayList<>();
                                    arylStoreCodes.add(qBean.storecode);

                                    String strSyncMasters[] = {"SMResponse"};

                                    // Selects only unsynced rows (sync '0' or null) with status
                                    // '1' for this store, project, task2 and user. The validator
                                    // sync below leaves out the status filter.
                                    String strWhere = "storecode like " + quote(qBean.storecode) + "  AND projectid = "
                                            + quote(currentFragment.projectId) + "  AND task2 = " + quote(qBean.task2)
                                            + "  AND userid = " + quote(currentFragment.mUserAccountId)
                                            + "  AND (sync='0' OR sync is null) AND status='1' ";

                                    // ticketNo defaults to the text "null", so the ticket filter
                                    // is added only for a real ticket number.
                                    if (currentFragment.ticketNo != null && !currentFragment.ticketNo.equalsIgnoreCase("") && !currentFragment.ticketNo.equalsIgnoreCase("null")) {
                                        strWhere = strWhere + " AND ticketno = " + quote(currentFragment.ticketNo) + " ";
                                    }
                                    boolean isSyncAvl = QuestionResponseHelper.isTableAvlForSync("SMResponse", strWhere);
                                    if (isSyncAvl) {
                                        SMSyncManager.getInstance(mCtx).taskId = qBean.taskId;
                                        SMSyncManager.getInstance(mCtx).initStoreMastersSyncing(currentFragment.projectId,
                                                arylStoreCodes, false, strSyncMasters,
                                                qBean.task2, SyncType.Normal);
                                    }

                                    //Show Preview
                                    String ticketNo = "";
                                    // Completion is checked against the last question's taskId and
                                    // title for each ticket master. ticketNo ends up as the last
                                    // completed ticket in list order. isTitleCompleted keeps only
                                    // the result for the last ticket master, so the preview opens
                                    // only when that one is completed.
                                    qBean = currentFragment.lstQuestions.get(currentFragment.lstQuestions.size() - 1);
                                    String lastQuesTitle = qBean.taskId;
                                    String lastTitle = qBean.title;
                                    boolean isTitleCompleted = false;
                                    for (int i = 0; i < currentFragment.ticketMasters.size(); i++) {
                                        SMTicketMaster busTicketMaster = currentFragment.ticketMasters.get(i);
                                        isTitleCompleted = QuestionResponseTicketHelper.isTitleCompleted(currentFragment.pdbh,
                                                currentFragment.projectId,
                                                currentFragment.mUserAccountId,
                                                busTicketMaster.storecode,
                                                lastQuesTitle,
                                                lastTitle,
                                                busTicketMaster.ticket);
                                        if (isTitleCompleted) {
                                            ticketNo = busTicketMaster.ticket;
                                        }
                                    }
                                    if (isTitleCompleted) {
                                        // Collapses the ticket dropdown before the preview dialog
                                        // opens.
                                        if (currentFragment.actvTicket.getDropDownHeight() > 0) {
                                            currentFragment.actvTicket.setDropDownHeight(0);
                                            currentFragment.actvTicket.setDropDownWidth(0);
                                        }
                                        FragmentManager fm = ((PlexiceActivity) mCtx).getSupportFragmentManager();
                                        FragmentPreview fp = FragmentPreview.
                                                newInstance(currentFragment.lstQuestions.get(0), currentFragment.pdbh,
                                                        currentFragment.projectId, ticketNo);
                                        fp.show(fm, "FragmentPreview");
                                    }

                                } else {
                                    Toast.makeText(currentFragment.getActivity(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                    }

                    // Tracks the adapter position of qBean; starting at -1 makes the first item 0.
                    int sqcount = -1;
                    for (SMQuestion qBean : currentFragment.lstQuestions) {
                        sqcount++;

                        if (currentFragment.screenType.equalsIgnoreCase("MULTITAB")) {

                            // In MULTITAB every validator row is refreshed in the adapter and its
                            // unsynced responses are synced. Unlike MULTITAB01, the loop continues
                            // past it.
                            if (qBean.responsetype.equalsIgnoreCase("validator")) {
                                currentFragment.getRV().getAdapter().notifyItemChanged(sqcount);
                                currentFragment.isValidatorControlIncluded = true;
                                ArrayList<String> arylStoreCodes = new ArrayList<>();
                                arylStoreCodes.add(qBean.storecode);

                                String strSyncMasters[] = {"SMResponse"};
                                String strWhere = "storecode like " + quote(qBean.storecode) + "  AND projectid = " + quote(currentFragment.projectId)
                                        + "  AND task2 = " + quote(qBean.task2) + "  AND userid = "
                                        + quote(currentFragment.mUserAccountId) + "  AND (sync='0' OR sync is null) ";

                                if (currentFragment.ticketNo != null && !currentFragment.ticketNo.equalsIgnoreCase("") && !currentFragment.ticketNo.equalsIgnoreCase("null")) {
                                    strWhere = strWhere + " AND ticketno = " + quote(currentFragment.ticketNo) + " ";
                                }
                                boolean isSyncAvl = QuestionResponseHelper.isTableAvlForSync("SMResponse", strWhere);
                                if (isSyncAvl) {
                                    SMSyncManager.getInstance(mCtx).taskId = qBean.taskId;
                                    SMSyncManager.getInstance(mCtx).initStoreMastersSyncing(currentFragment.projectId,
                                            arylStoreCodes, false, strSyncMasters,
                                            qBean.task2, SyncType.Normal);
                                }
                            }

                        } else if (currentFragment.screenType.equalsIgnoreCase("MULTITAB01")) {
                            // MULTITAB01 syncs once, using the first question; every branch ends
                            // with break, so the remaining questions are skipped.
                            if (NetworkUtil.getConnectivityStatus(mCtx) != NetworkUtil.TYPE_CONNECTING
                                    && NetworkUtil.getConnectivityStatus(mCtx) != NetworkUtil.TYPE_NOT_CONNECTED
                                    && NetworkUtil.getConnectivityStatus(mCtx) != NetworkUtil.TYPE_NO_STATUS) {
                                // Only TYPE_CONNECTED starts a sync. Any other status that passes
                                // the outer check still shows the no-connection toast.
                                if (NetworkUtil.getConnectivityStatus(mCtx) == NetworkUtil.TYPE_CONNECTED) {
                                    //Sync data
                                    ArrayList<String> arylStoreCodes = new ArrayList<>();
                                    arylStoreCodes.add(qBean.storecode);
                                    if (CallcycleHelper.isSmartSyncAvl(currentFragment.mUserAccountId, qBean.storecode, SMSyncManager.lstSyncMasters, " task2 = " + quote(qBean.task2) + " ")) {
                                        SMSyncManager.getInstance(mCtx).taskId = qBean.taskId;
                                        SMSyncManager.getInstance(mCtx).initStoreMastersSyncing(currentFragment.projectId, arylStoreCodes, false,
                                                SMSyncManager.lstSyncMasters, qBean.task2, SyncType.Normal);
                                    }
                                    break;
                                } else {
                                    Toast.makeText(currentFragment.getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                                    break;
                                }
                            } else {
                                Toast.makeText(currentFragment.getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                                break;
                            }

                        } else if (currentFragment.screenType.equalsIgnoreCase("MULTITAB02")) {
                            // MULTITAB02 calls stopService once for each question.
                            currentFragment.smResponseScreen.stopService();
                        }
                    }


                    if (currentFragment.isChangeTitleCompletionColor) {
                        // Finds the tab by the first question's title; indexOf gives -1 when the
                        // title is not in titles.
                        int warearea = currentFragment.smResponseScreen.titles.indexOf(currentFragment.lstQuestions.get(0).title);
                        SMResponseScreen.setTabColor(warearea, currentFragment.smResponseScreen.tabs, currentFragment);
                    }

                    // With dropdown tickets and the coloring flag set, the questions are rebuilt
                    // and the last dropdown item is reselected at selQuestionPos. Otherwise the
                    // screen moves to the next tab, except for MDD tickets.
                    if (currentFragment.ddTicketingList != null && currentFragment.ddTicketingList.size() > 0) {
                        if (currentFragment.mColoringForTicketCompletion) {
                            currentFragment.isIsStockSave = true;
                            currentFragment.prepareQuestions();
                            if (currentFragment.lastIsStockDropDownItem != null && currentFragment.Data != null && currentFragment.Data.size() > 0) {
                                currentFragment.refreshDropdownTicket(currentFragment.selQuestionPos,
                                        currentFragment.lastIsStockDropDownItem, currentFragment.lstQuestions.get(currentFragment.selQuestionPos).type);
                            }
                        } else if (!currentFragment.isMDDTicket) {
                            currentFragment.tabNavigation(currentFragment);
                        }
                    } else if (!currentFragment.isMDDTicket) {
                        currentFragment.tabNavigation(currentFragment);
                    }

                    if (currentFragment.lstQuestions.size() > 0) {
                        Toast.makeText(currentFragment.getActivity(),
                                currentFragment.pdbh.getMessage("Multitab", "MsgSuccess", "Record(s) saved successfully!", currentFragment.projectId),
                                Toast.LENGTH_SHORT).show();


                        // A NewStore response also registers the new store.
                        if (currentFragment.lstQuestions.get(0).storecode.equalsIgnoreCase("NewStore")) {
                            new AsyncAddNewStore(currentFragment).execute();
                        }


                    }
                }

                // With ticket questions, either the ticket dropdown card is shown and its mapping
                // rebuilt, or the ticket view stays hidden.
                if (currentFragment.ticketingList.size() > 0) {
                    if (!currentFragment.isTicketViewHidden) {
                        Log.d("SMFragmentResponse", "Visible dropdown");
                        currentFragment.card.setVisibility(View.VISIBLE);
                        currentFragment.rlTicket.setVisibility(View.GONE);
                        currentFragment.rlDropdown.setVisibility(View.VISIBLE);
                        currentFragment.setupTicketlistMapping();
                    } else {
                        currentFragment.rlDropdown.setVisibility(View.GONE);
                        currentFragment.prepareTicketHide();
                    }
                }

            } else {

                // Nothing was saved but there are questions, so required answers are missing and a
                // non-cancelable alert is shown. With no questions, the reference is marked and
                // the screen goes back.
                if (currentFragment.lstQuestions.size() > 0) {
                    AlertBottomSheetDialog bottomSheetDialog = new AlertBottomSheetDialog(
                            1,
                            "Alert!",
                            currentFragment.pdbh.getMessage("Multitab", "MsgNotSaved", "Please check", currentFragment.projectId) + ", " +
                                    currentFragment.pdbh.getMessage("Multitab", "MsgValidate", "there are few required" +
                                            " questions not answered yet!", currentFragment.projectId),
                            currentFragment.pdbh.getMessage("Multitab", "MsgOk", "OK", currentFragment.projectId),
                            bottomSheet -> {
                                bottomSheet.dismiss();
                            }, "", null);
                    bottomSheetDialog.setCancelable(false);
                    bottomSheetDialog.show(((PlexiceActivity) mCtx).getSupportFragmentManager(), "AlertBottomSheet");
                } else {
                    //Back Button
                    currentFragment.updateReferenceTableWithNoQuestions(true);
                    currentFragment.smResponseScreen.baseForm.handleBackActionClick(true);
                }
            }

            // The save button stays disabled when the scorecard status is "1". In every other case
            // it is re-enabled after the save finishes.
            if (currentFragment.smScorecard != null) {
                if (currentFragment.smScorecard.status.equalsIgnoreCase("1")) {
                    currentFragment.btnSAVEBTN.setEnabled(false);
                } else {
                    currentFragment.btnSAVEBTN.setEnabled(true);
                    currentFragment.btnSAVEBTN.setClickable(true);
                }
            } else {
                currentFragment.btnSAVEBTN.setEnabled(true);
                currentFragment.btnSAVEBTN.setClickable(true);
            }
            // Called on every path, whether or not anything was saved.
            currentFragment.checkOnlyOnce();
        }
    }

}
