package com.eldatec.smart.smart.ui.qanswer;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.google.gson.Gson;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMDependency;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.sync.GallerySaveWorker;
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
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SMFragmentResponse extends Fragment implements
        View.OnClickListener,
        OnRClickListener,
        ViewHolderThumbs.OnThumbsClickListener,
        ViewHolderDropdown.OnDClickListener,
        ViewHolderValidator.OnBClickListener,
        View.OnFocusChangeListener, AdapterView.OnItemSelectedListener,
        ViewHolderLabel.OnLocationforLabelListener,
        ViewHolderMultiple.OnMultipleClickListener,
        ViewHolderCheckbox.OnMultipleClickListener,
        ViewHolderBarcode.BarcodeButtonListener,
        SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener, ViewHolderNumeric.OnChangeListener, ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner, ViewHolderMultiDropdown.OnMDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener, ViewHolderSwitch.OnSwitchClickListener, ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener, ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener, SMVideoPlayerFragment.onMediaCompleteListener,
        ViewHolderMedia.MediaHolderListener {
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();

    public PlexiceButton btnSAVEBTN;
    private String storecode;
    private PlexiceDBHelper pdbh;
    private String projectId;
    private String selectedTask;
    private String title = "";
    public SMResponseScreen smResponseScreen;
    private String mUserAccountId;
    /**
     * This default is the text "null", not a null reference, and it is passed as the ticket number
     * to validation and calculation.
     */
    private String ticketNo = "null";
    private boolean isGapReasonToDisplay = false;
    private boolean isPageDependencyAvailable;
    private boolean isSOSButtonClick = true;
    private boolean isSOSButtonValidation = false;
    private static Context mCtx;
    private ArrayList<String> Data;
    private ArrayList<SMQuestion> list = new ArrayList<>();


    /**
     * Holds the fragment weakly so the task does not keep it alive. onPreExecute does nothing once
     * the fragment has been collected.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {
        private final WeakReference<SMFragmentResponse> mFrag;
        private boolean isValidToSave = false;
        private boolean isValidatePageToSave = false;
        private WorkManager workManager;
        private AlertBottomSheetDialog bottomSheetDialog;

        public AsyncSave(SMFragmentResponse smFragmentResponse) {
            mFrag = new WeakReference<SMFragmentResponse>(smFragmentResponse);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMFragmentResponse smFragmentResponse = mFrag.get();
            if (smFragmentResponse != null) {
                if (smFragmentResponse != null) {
                    smFragmentResponse.showScore();
                }

                // The button is disabled before validation starts so a second tap cannot begin
                // another save while this one runs.
                smFragmentResponse.btnSAVEBTN.setEnabled(false);
                smFragmentResponse.btnSAVEBTN.setClickable(false);

                // The dialog cannot be cancelled, so the user waits for the save to finish.
                bottomSheetDialog = new AlertBottomSheetDialog.Builder(smFragmentResponse.getContext())
                        .setAlertType(4)
                        .setCancelable(false)
                        .create();
                bottomSheetDialog.show(smFragmentResponse.getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                isValidToSave = ((ResponseRecyclerViewAdapter) smFragmentResponse.getRV().getAdapter()).isValidQuestions(smFragmentResponse.ticketNo);
                if (isValidToSave) {
                    // Page dependencies are otherwise checked only when every question is valid.
                    isValidatePageToSave = validateToPageDependency(smFragmentResponse);
                }
                // With SOS validation on, the page dependencies are checked even when question
                // validation failed, so their error messages are still set on the questions and
                // the SOS flag can be cleared.
                if (smFragmentResponse.isSOSButtonValidation) {
                    if (!isValidToSave) {
                        isValidatePageToSave = validateToPageDependency(smFragmentResponse);
                    }
                    // This check must come after the page-dependency pass, because that pass can
                    // clear isSOSButtonClick when a dependency fails.
                    if (!smFragmentResponse.isSOSButtonClick) {
                        isValidToSave = false;
                        Toast.makeText(mCtx, smFragmentResponse.pdbh.getMessage("Multitab", "MsgSOSValidation", "Press the plus button to continue.", smFragmentResponse.projectId), Toast.LENGTH_LONG).show();
                    }
                }
                // Saving needs both question validation and page dependencies to pass.
                if (isValidToSave && isValidatePageToSave) {
                    isValidToSave = true;
                } else {
                    isValidToSave = false;
                }
                //check gap reasons
                if (smFragmentResponse.isGapReasonToDisplay) {
                    ArrayList<SMQuestion> list = ((ResponseRecyclerViewAdapter) smFragmentResponse.getRV().getAdapter()).lstQuestions;
                    if (list != null) {
                        for (SMQuestion smQuestion : list) {
                            if (smQuestion.actionReasons.size() > 0 && smQuestion.isInputQtyForGapReason) {
                                if (smQuestion.attr6 == null || smQuestion.attr6.isEmpty()) {
                                    isValidToSave = false;
                                    break;
                                }
                            }
                        }
                    }
                }
                ((ResponseRecyclerViewAdapter) smFragmentResponse.getRV().getAdapter()).notifyValidateItems(true);
                smFragmentResponse.getRV().getAdapter().notifyDataSetChanged();
            }
        }

        /**
         * Needs the fragment to still be alive, because its context is read straight away. A null
         * or empty list enqueues nothing. The work runs only with a network connection.
         */
        public void saveWorkerImageGallery(List<String> imageList, String prefix, String suffix) {
            workManager = WorkManager.getInstance(mFrag.get().getContext());

            if (imageList != null && imageList.size() > 0) {
                // For example, prefix "IMG_" and suffix "7" give "IMG_7"; an empty suffix gives
                // just the prefix.
                String uniqueName = prefix + (TextUtils.isEmpty(suffix) ? "" : suffix);
                OneTimeWorkRequest msgRequest = new OneTimeWorkRequest.Builder(GallerySaveWorker.class)
                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .setInputData(new Data.Builder().putString("imageFilePathJson", new Gson().toJson(imageList)).build())
                        .build();
                // With REPLACE, a pending request under the same name is dropped in favour of this
                // one.
                workManager.beginUniqueWork("" + uniqueName, ExistingWorkPolicy.REPLACE, msgRequest).enqueue();
            }

        }

        public void saveWorkerImageGallerySingle(Bitmap bitmap, String prefix) {
            workManager = WorkManager.getInstance(mFrag.get().getContext());

        }

        /**
         * function to validate page dependency
         */
        private boolean validateToPageDependency(SMFragmentResponse smFragmentResponse) {
            boolean isValid = true;
            String projectId = smFragmentResponse.projectId;
            if (smFragmentResponse.isPageDependencyAvailable && smFragmentResponse.smResponseScreen.baseForm != null
                    && smFragmentResponse.smResponseScreen.baseForm.main_task != null && smFragmentResponse.smResponseScreen.baseForm.selectedTask != null
                    && smFragmentResponse.title != null && smFragmentResponse.mUserAccountId != null) {
                ArrayList<SMDependency> lstDependencies = new ArrayList<SMDependency>();

                // single quotes are doubled so the values stay SQL string literals
                lstDependencies = QuestionResponseHelper.getQDependency(smFragmentResponse.pdbh, "DEPENDENCY_" + projectId, "WHERE storecode='" + String.valueOf(smFragmentResponse.storecode).replace("'", "''") + "' "
                        + " AND task1='" + String.valueOf(smFragmentResponse.smResponseScreen.baseForm.main_task).replace("'", "''") + "' "
                        + " AND task1='" + String.valueOf(smFragmentResponse.smResponseScreen.baseForm.main_task).replace("'", "''") + "' "
                        + " AND task2='" + String.valueOf(smFragmentResponse.smResponseScreen.baseForm.selectedTask).replace("'", "''") + "' "
                        + " AND title='" + smFragmentResponse.title.replace("'", "''") + "'"
                        + " AND fuseraccountid='" + smFragmentResponse.mUserAccountId.replace("'", "''") + "'"
                        + " AND Upper(type)='PAGE'");

                // A failing dependency does not end the loop, so every failing dependency marks
                // its questions in one pass.
                for (SMDependency objDep : lstDependencies) {
                    String indepednetNode = objDep.condition;
                    boolean isSuccess = smFragmentResponse.pdbh.getResultCalculation("", projectId, "", objDep.storecode, indepednetNode,
                            smFragmentResponse.ticketNo, "", smFragmentResponse.lstQuestions, objDep.action);
                    for (SMQuestion smQIn : smFragmentResponse.lstQuestions) {
                        if (!isSuccess && objDep.activitycode.equalsIgnoreCase(smQIn.activitycode)) {
                            smQIn.errorMessage = objDep.description;
                            // isValid only ever moves from true to false, so one failing
                            // dependency is enough to block the save.
                            isValid = isSuccess;
                            // onPreExecute reads this flag right after this method returns.
                            if (smFragmentResponse.isSOSButtonValidation) {
                                smFragmentResponse.isSOSButtonClick = false;
                            }
                        }
                    }
                }
            } else {
                // This path returns true and sets the field itself, so no page rule blocks the
                // save.
                isValidatePageToSave = true;
            }
            return isValid;
        }
    }
}
