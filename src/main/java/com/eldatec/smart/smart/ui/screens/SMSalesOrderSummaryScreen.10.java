package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.dialogs.progress.CatLoadingView;
import com.eldatec.smart.smart.ui.fragments.FragmentOP;
import com.eldatec.smart.smart.ui.fragments.FragmentRE;
import com.eldatec.smart.smart.ui.fragments.FragmentSL;
import com.eldatec.smart.smart.ui.fragments.FragmentSLR;
import com.eldatec.smart.smart.ui.fragments.FragmentSTR;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

// Sales order summary screen. AsyncSave persists questions, responses and stock updates
// in the background and then reports the result.
public class SMSalesOrderSummaryScreen extends Fragment implements View.OnClickListener, OnRClickListener,
        ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener,
        ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener,
        AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener,
        ViewHolderMultiple.OnMultipleClickListener,
        ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener,
        ViewHolderDropdownInfo.OnDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener {
    private CatLoadingView mView;
    private PlexiceDBHelper pdbh;
    private static Context mCtx;
    private Button btnRefresh;
    String ticketNo;
    String salesStoreCode = null;
    String storeCode = "";
    private String mUserName; // current logged in username
    private String mUserAccountId;
    String taskId = "";
    String spnOption = "";
    String originalOption = "";
    private AsyncSave asyncSave;
    public SparseArray<byte[]> bmpArray = new SparseArray<byte[]>();
    private String selTask = "";
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<SMQuestion>();
    private ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<SMQuestion>();
    private boolean isTypeCCS = false;
    private boolean isUserOpening = false;
    private boolean isUserClosing = false;
    BaseForm baseForm;
    private String projectId;
    Screen screen;

    /**
     * Runs the save off the UI thread. It holds the screen only weakly, so a pending task does not
     * keep the fragment alive. The result is the last row count written.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {
        private final WeakReference<SMSalesOrderSummaryScreen> mFrag;
        private PlexiceDBHelper pdbh;
        private boolean isValidToSave = false;
        private AlertBottomSheetDialog bottomSheetDialog;

        public AsyncSave(SMSalesOrderSummaryScreen mFrag) {
            this.mFrag = new WeakReference<>(mFrag);
            // The field is still null at this point, so this always takes the shared helper from
            // AppData.
            pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        }

        @Override
        protected Integer doInBackground(Void... param) {
            int res = 0;
            SMSalesOrderSummaryScreen frag = mFrag.get();
            if (frag != null) {
                try {
                    // isValidToSave is set in onPreExecute on the UI thread before this runs. If
                    // the list had no adapter it stays false, nothing is written, and the result
                    // stays 0.
                    if (isValidToSave) {

                        // The snapshot is saved only when at least one image was captured. Image
                        // files are written only if that insert reported a positive count.
                        if (frag.bmpArray.size() > 0) {
                            res = (int) QuestionResponseHelper.insertOrUpdateSnap(frag.lstQuestions, frag.lstQuestionsSnap, frag.pdbh, frag.getActivity(), frag.mUserAccountId, frag.projectId, frag.ticketNo, "");
                            if (res > 0) {
                                for (SMQuestion question : frag.lstQuestions) {
                                    if (TextUtils.isNotEmpty(question.imageName)) {
                                        // A question with an image name but no bytes gets no file.
                                        if (question.b != null) {
                                            File destinationFile = new File(Define.getLocationOfImageFolder(), question.imageName);
                                            FileUtils.saveByteToFile(question.b, destinationFile);
                                        }
                                    }
                                }
                            }
                        }

                        // Hidden questions are saved with their response cleared.
                        ArrayList<SMQuestion> listToSave = new ArrayList<>();
                        listToSave.addAll(frag.lstQuestions);
                        for (SMQuestion q : frag.lstQuestions) {
                            if (q.isHide) {
                                q.actualResponse = "";
                                listToSave.add(q);
                            }
                        }
                        // Every saved question is marked with status "1".
                        for(SMQuestion q : listToSave){
                            q.status = "1";
                        }
                        // This overwrites the snapshot count, so onPostExecute judges success only
                        // by the response insert.
                        res = (int) QuestionResponseHelper.insertOrUpdateResponse(listToSave, frag.pdbh, frag.getActivity(), frag.mUserAccountId, frag.projectId, frag.ticketNo, "");

                        Log.d("SMFragmentResponse", "job insert count " + res);

                        String optionName = frag.spnOption;

                        // Stock is updated unless the option is listed as restricted
                        boolean flag =   true;
                        // Matching ignores case. An empty list means stock is always updated.
                        List<String> lstRestrictStockUpdate = pdbh.getTypemasterResponseOptions("RestrictStockUpdate", frag.projectId);
                        for (String optionNamePojo : lstRestrictStockUpdate) {
                            if (optionNamePojo.equalsIgnoreCase(optionName)) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag)
                            pdbh.updateStockMaster(frag.mUserAccountId, frag.storeCode, frag.ticketNo, optionName, frag.projectId, frag.salesStoreCode);
                    }
                } catch (Exception e) {
                    // Errors are only logged. The result keeps whatever count was last assigned
                    // before the failure.
                    e.printStackTrace();
                }
            }
            publishProgress(1);
            return res;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMSalesOrderSummaryScreen frag = (SMSalesOrderSummaryScreen) mFrag.get();
            if (frag != null) {
                bottomSheetDialog = new AlertBottomSheetDialog.Builder(frag.getContext()).setAlertType(4)
                        .setCancelable(false).create();
                bottomSheetDialog.show(frag.getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

                ResponseRecyclerViewAdapter lastAdapter = (ResponseRecyclerViewAdapter) frag.getRV().getAdapter();
                if (lastAdapter != null) {
                    // The validation outcome decides whether doInBackground writes anything. The
                    // adapter is then told to show validation state and is redrawn.
                    isValidToSave = lastAdapter.isValidQuestions(frag.ticketNo);//saved ticket no
                    lastAdapter.notifyValidateItems(true);
                    frag.getRV().getAdapter().notifyDataSetChanged();
                }
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            SMSalesOrderSummaryScreen frag = mFrag.get();
            // frag is used without a null check here, unlike in the other callbacks.
            frag.mView.dismiss();

            if (bottomSheetDialog != null) bottomSheetDialog.dismiss();
            // A CCS screen needs at least one written row to count as success. Other screens also
            // accept 0.
            if ((frag.isTypeCCS && result > 0) || (!frag.isTypeCCS && result >= 0)) {
                // This runs before spnOption is remapped below, so the reference row's title takes
                // the option value from before the remap.
                updateReferenceTable(frag);

                // The option is picked from a tag in originalOption. For an opening user, "(OP)"
                // is treated as "SL". If no tag matches, spnOption is left unchanged.
                if (frag.originalOption.contains("(SL)")) {
                    frag.spnOption = "SL";
                    FragmentSL._btnAddEdit.setVisibility(View.GONE);
                } else if (frag.originalOption.contains("(OP)")) {
                    if (frag.isUserOpening) {
                        frag.spnOption = "SL";
                        FragmentSL._btnAddEdit.setVisibility(View.GONE);
                    } else {
                        frag.spnOption = "OP";
                        FragmentOP._btnAddEdit.setVisibility(View.GONE);
                    }
                } else if (frag.originalOption.contains("(RE)")) {
                    frag.spnOption = "RE";
                    FragmentRE._btnAddEdit.setVisibility(View.GONE);
                } else if (frag.originalOption.contains("(SLR)")) {
                    frag.spnOption = "SLR";
                    FragmentSLR._btnAddEdit.setVisibility(View.GONE);
                } else if (frag.originalOption.contains("(STR)")) {
                    frag.spnOption = "STR";
                    FragmentSTR._btnAddEdit.setVisibility(View.GONE);
                }


                // If any validator question still holds OTP_GENERATED, the user is asked to enter
                // the OTP and the refresh button is hidden. The success toast and leaving the
                // screen are skipped.
                for (SMQuestion question : frag.lstQuestions) {
                    if (question.responsetype.equalsIgnoreCase("validator")) {
                        if (question.actualResponse.contains("OTP_GENERATED")) {
                            new AlertBottomSheetDialog.Builder(mCtx).setAlertType(3).setTitleText("Alert !").setContentText("OTP Generated. Please enter OTP and click on Validate!").setConfirmText("OK").
                                    setCancelText(null).setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            }).setCancelClickListener(null).create().show(frag.getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                            frag.btnRefresh.setVisibility(View.GONE);
                            return;
                        }
                    }
                }


                Toast.makeText(mCtx, "Ticket order submitted successfully!", Toast.LENGTH_LONG).show();

                // On success the screen is left through the main activity's back handling.
                AppData.getInstance().mainActivity.onBackPressed();


            } else {
                Toast.makeText(mCtx, "Submission failed!!!", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        public void updateReferenceTable(SMSalesOrderSummaryScreen frag) {

            // Opening and closing users are keyed by their account id instead of the form's store
            // code.
            String storecode = (frag.isUserOpening || frag.isUserClosing) ? frag.mUserAccountId : (frag.baseForm.mpCont.get("Storecode"));

            // This removes only the pending rows for this user, store and task whose ticket number
            // is empty or the text "null". The fresh row is inserted below.
            String whereClause = "userid= '" + frag.mUserName + "'  " + "AND storecode = '" + storecode + "'  "
                    + "AND task1 = '" + frag.selTask + "'  "
                    + "AND taskid = '" + frag.taskId + "'  "
                    + "AND ( ticketno='' OR ticketno = 'null') ";
            pdbh.deleteReferences(whereClause);
            String strCurrentDateTime = DateUtils.getCurrentDateTime();
            SMReferenceTable objTaskStatus = new SMReferenceTable();
            objTaskStatus.setProjectid(frag.projectId);
            objTaskStatus.setUserId(frag.mUserName);
            objTaskStatus.setStoreCode(storecode);
            objTaskStatus.setResponseDate(strCurrentDateTime);
            objTaskStatus.setTask1(frag.selTask);
            objTaskStatus.setTaskId(frag.taskId);
            objTaskStatus.setTitle(frag.spnOption);

            objTaskStatus.setTicket(frag.ticketNo);

            // CCS records one unit per question, so 12 questions give 12 assigned and 12
            // completed. Every other option records 1 of 1.
            if (frag.spnOption.equalsIgnoreCase("CCS")) {
                objTaskStatus.setAssigned(frag.lstQuestions.size());
                objTaskStatus.setCompleted(frag.lstQuestions.size());
            } else {
                objTaskStatus.setAssigned(1);
                objTaskStatus.setCompleted(1);
            }

            // The new row starts unsynced, with status "1" and both sub-statuses "0".
            objTaskStatus.setSynced(0);
            objTaskStatus.setStatus("1");
            objTaskStatus.setThStatus("0");
            objTaskStatus.setChStatus("0");
            pdbh.insertUpdateTaskCategoriesCompletionStatus(objTaskStatus);
        }
    }

    /**
     * Starts a save only while the context is still reachable. The loading view shown here is
     * dismissed in onPostExecute.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private final WeakReference<Context> mActivity;
        SMSalesOrderSummaryScreen sm;

        public SaveClickListener(Context mActivity, SMSalesOrderSummaryScreen sm) {
            this.mActivity = new WeakReference<>(mActivity);
            this.sm = sm;
        }

        @Override
        public void onClick(View view) {
            Context activity = mActivity.get();
            if (activity != null) {
                sm.showDialog();
                sm.mView.setText("PLEASE WAIT...");
                // A new task is created on every click, because an AsyncTask instance can be
                // executed only once.
                sm.asyncSave = new AsyncSave(sm);
                sm.asyncSave.execute();
            }
        }
    }
}
