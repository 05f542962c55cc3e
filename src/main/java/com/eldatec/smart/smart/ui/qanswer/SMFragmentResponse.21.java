package com.eldatec.smart.smart.ui.qanswer;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import androidx.fragment.app.Fragment;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;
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
import com.eldatec.smart.video.SMVideoPlayerFragment;

import io.realm.Realm;
import java.lang.ref.WeakReference;

public class SMFragmentResponse extends Fragment implements View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener,
        ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener,
        ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener,
        ViewHolderBarcode.BarcodeButtonListener, SMDialogMultiPhoto.SaveMultiPhotoListener,
        ViewHolderRating.OnRatingListener, ViewHolderNumeric.OnChangeListener, ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner,
        ViewHolderMultiDropdown.OnMDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener,
        ViewHolderSwitch.OnSwitchClickListener, ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener, ValidateOtpTimeStampCallback,
        ViewHolderAudio.OnAudioListener, SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {

    private PlexiceDBHelper pdbh;
    /**
     * This defaults to the text "null", not a null reference, so the queries and keys below use
     * those four characters as the store code.
     */
    private String ticketNo = "null";
    private String projectId;

    private String mUserAccountId;
    private String mUserName;


    /**
     * Adds a new store for a question response: prepares the question data,
     * records the store in Realm, and marks the sync manager.
     */
    public static class AsyncAddNewStore extends AsyncTask<Void, Void, Void> {
        /**
         * Only a weak reference to the fragment is held, so a task still running does not keep a
         * closed screen in memory.
         */
        private final WeakReference<SMFragmentResponse> mFrag;
        private PlexiceDBHelper pdbh;


        public AsyncAddNewStore(SMFragmentResponse frag) {
            this.mFrag = new WeakReference<>(frag);
            pdbh = AppData.getInstance().dbHelper;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected void onPostExecute(Void Int) {
            super.onPostExecute(Int);


        }

        @Override
        protected Void doInBackground(Void... voids) {
            // If the fragment has already been collected, nothing is done and the sync flag stays
            // untouched.
            final SMFragmentResponse activity = mFrag.get();
            if (activity == null) return null;

            // Every step, including the sync flag, is skipped when no QUESTION table exists for
            // this project.
            if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + activity.projectId)) {
                pdbh.getMessage("NewStore", "msgRouteNewStore", "New Store", activity.projectId);
                // Masters are deleted before they are inserted again; reversing the order would
                // remove the rows just inserted.
                QuestionResponseHelper.deleteMastersOnOfflineRelaod(activity.projectId, activity.ticketNo);
                QuestionResponseHelper.insertOfflineMasteres(activity.projectId, activity.ticketNo);

                // Reference rows are added only once per ticket, and only when the mandatory
                // master already holds a row for this store code.
                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + activity.projectId) &&
                        !(AppData.getInstance().dbHelper.isReferenceRecAvail(activity.ticketNo, activity.projectId))) {
                    // sqlEscapeString quotes the ticket and doubles inner quotes, so ab'c becomes
                    // 'ab''c' inside the WHERE clause.
                    if (QuestionResponseHelper.isMandatoryMasterDownloaded(activity.projectId, " WHERE storecode= " + DatabaseUtils.sqlEscapeString(String.valueOf(activity.ticketNo)) + " limit 1")) {
                        CallcycleHelper.insertTaskCategoriesInReferenceTable(activity.ticketNo, activity.projectId, activity.mUserAccountId, activity.mUserName);


                    }
                }

                Realm realm = Realm.getDefaultInstance();
                try {
                    // The count check keeps repeated runs from writing a second QUESTION metadata
                    // row for the same project and store.
                    long count = realm.where(SMDataListMetaDetail.class)
                            .equalTo("ProjectId", activity.projectId)
                            .equalTo("DatalistName", "QUESTION")
                            .equalTo("Storecode", activity.ticketNo).count();

                    if (count <= 0) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                SMDataListMetaDetail sm = new SMDataListMetaDetail(0, "");
                                sm.setDatalistName("QUESTION");
                                // The key joins project, ticket and list name, so project 12 with
                                // ticket S7 gives 12-S7-QUESTION.
                                sm.setPSD(activity.projectId + "-"
                                        + activity.ticketNo + "-" + "QUESTION");
                                sm.setStorecode(activity.ticketNo);
                                sm.setProjectId(activity.projectId);
                                sm.setLastInsertDate(DateUtils.getCurrentDate());
                                sm.setComplete(true);
                                realm.copyToRealmOrUpdate(sm);

                            }
                        });
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    realm.close();
                }
                // The flag is set even when the Realm write above failed, because that exception
                // is swallowed.
                SMSyncManager.getInstance(activity.getActivity()).isAddingNewStore  = true  ;

            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

        }
    }

}
