/*
 * Shows today's listed stock items for one store and lets the user accept or reject the demo
 * through a bottom sheet, saving the answer against a question row read from the project's tables.
 * onCreateView runs a fixed sequence: it binds views, styles them, reads the user from Realm,
 * resolves the helper and project id, loads stock and the question, then wires the list and the
 * button. The user fields must be set before the SQL queries run, because both queries filter on
 * mUserAccountId. The dialog writes its choice into the fragment's response field and reads qm,
 * pdbh and the ids straight from the fragment. An accepted demo opens SMFragmentDemoValidation in
 * the same container, and a rejection with a reason is saved and the screen is popped.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SMFragmentDemoValidationList extends Fragment {

    private static final String TAG = "SMFragmentDemoValidationList";

    public BaseForm baseForm;
    private PlexiceDBHelper pdbh;
    private StyleInitializer styles;
    private Button btnNext;
    private RecyclerView rvList;

    private String projectId;
    private String storecode;
    private String task1;
    private String task2;

    /**
     * taskId is filled by getQuestionObject and reused by updateReferenceTabel; the user fields
     * come from Realm in getRealmObjects.
     */
    private String taskId, mUserAccountId, mUserName;
    /**
     * Question row for today's demo validation, found by getQuestionObject; the dialog writes the
     * chosen answer into its actualResponse before saving.
     */
    private SMQuestion qm;
    /**
     * Set by getQuestionObject when a synced, completed DemoValidate sale already exists for
     * today, and checked in onCreateView to block a second audit.
     */
    private boolean isResponseSynced = false;

    private ArrayList<SMStockMaster> listStocks;

    /**
     * Holds "Accept" or "Reject" from the dialog's radio buttons, or "Reject|reason" once a
     * rejection is saved; null means nothing has been chosen yet.
     */
    private String response;

    public SMFragmentDemoValidationList(BaseForm baseForm, String storecode, String task1, String task2) {
        this.baseForm = baseForm;
        // projectId is taken from the form only when it is non-empty; otherwise it stays null and
        // initVals resolves it later.
        if (baseForm != null && baseForm.projectInfo != null) {
            if (!TextUtils.isEmpty(baseForm.projectInfo.projectId))
                this.projectId = baseForm.projectInfo.projectId;
        }
        this.storecode = storecode;
        this.task1 = task1;
        this.task2 = task2;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smfragment_demo_validation_list, container, false);

        // Order matters: styleScreen needs btnNext from initViews; loadData and getQuestionObject
        // need pdbh and projectId from initVals and mUserAccountId from getRealmObjects;
        // setupAdapter needs listStocks from loadData.
        initViews(view);
        styleScreen(view);
        getRealmObjects();
        initVals();
        loadData();
        getQuestionObject();
        initListener();
        setupAdapter();

        // isResponseSynced has only just been set by getQuestionObject, so this check has to come
        // after it.
        if (isResponseSynced) {
            showCompletedDialog();
        }

        if (AppData.getInstance().mainActivity != null) {
            if (baseForm.menuObject != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                AppData.getInstance().mainActivity.removeBottomMenu();
            }

        }

        return view;
    }

    private void loadData() {
        // Selects today's listed rows for this store and user, where today is local time. The
        // table name is STOCK_ followed by the project id, so a projectId of "12" reads STOCK_12.
        // Date(...) in SQLite keeps only the date part, so rows updated earlier today match and
        // rows from yesterday do not.
        String sQuery = "select distinct * from STOCK_"
                + projectId
                + " where "
                + "storecode"
                + " = "
                + sqlValue(storecode)
                + " AND "
                + "islisted"
                + " = "
                + "'"
                + 1
                + "' "

                + " and Date(fupdatedatetime)=Date('now','localtime') "

                + " and "
                + "fuseraccountid"
                + " = "
                + sqlValue(mUserAccountId)
                + " "
        ;
        listStocks = pdbh.getStockdata(sQuery);
    }

    /**
     * Wraps the value in single quotes and doubles any quote inside it. String.valueOf turns null
     * into the text "null", so a missing value becomes the literal 'null' and matches no real id.
     */
    private static String sqlValue(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Reads the account id and username from the Realm rows whose Id is 1. Any exception,
     * including a missing row, is caught and ignored, and the fields keep their previous values.
     * The Realm instance is closed in finally whether or not the read worked.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel user = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(user.getUserId());

                    UserCredentials authUser = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = authUser.getUsername();

                }
            });
        } catch (Exception e) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty task2 is used as the toolbar title; otherwise the title comes from
        // pdbh.getMessage for this project.
        if (task2 != null && task2.length() > 0) {
            AppData.getInstance().mainActivity.toolbar.setTitle(task2);
        } else {
            AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("Demo Validate", "toolbar", "Demo Validation", projectId));
        }
    }

    private void initViews(View view) {
        btnNext = view.findViewById(R.id.btnnext);
        rvList = view.findViewById(R.id.rv);
    }

    private void initVals() {
        // Keeps an existing helper and otherwise takes the shared one from AppData.
        pdbh = pdbh != null ? pdbh : AppData.getInstance().dbHelper;

        // projectId is resolved in order: the value from the constructor, then the app-wide
        // selectedProjectId, then the form's projectInfo. In the last case the value is also
        // written back to AppData, so later screens see it. Unlike the constructor, this path
        // accepts an empty but non-null id.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null) {
                    if (baseForm.projectInfo.projectId != null) {
                        AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                        projectId = baseForm.projectInfo.projectId;
                    }
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
    }

    private void initListener() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
    }

    /**
     * The alert is shown only while the fragment in the form's container is still of this class.
     * Without this check, the alert could appear over a screen the user has already moved to.
     */
    private void showCompletedDialog() {
        if (getActivity().getSupportFragmentManager().findFragmentById(baseForm.layout.getId()) instanceof SMFragmentDemoValidationList) {
            AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE,
                    pdbh.getMessage("DemoValidate",
                            "demoTitle",
                            "Demo Audit Status",
                            projectId),
                    pdbh.getMessage("DemoValidate",
                            "message",
                            "Audit for this dealer has been done already.",
                            projectId),
                    pdbh.getMessage("DemoValidate",
                            "MsgOk",
                            "Ok",
                            projectId),
                    new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog dialog) {
                            dialog.dismiss();
                            // The alert cannot be cancelled, so OK is the only way out, and it
                            // leaves this screen.
                            getActivity().onBackPressed();
                        }
                    },
                    "",
                    null);
            dialog.setCancelable(false);
            dialog.show((getActivity()).getSupportFragmentManager(), "AlertBottomSheetDialog");
        }
    }

    private void getQuestionObject() {

        // The task id comes from the form's selected store, task and button container value, not
        // from this fragment's storecode field.
        taskId = pdbh.getTaskId(
                baseForm.selStoreCode,
                baseForm.selectedTask,
                baseForm.buttonForClick.containerValue, projectId);

        // Finds at most one of today's DemoValidate questions for this task, user, store, task1
        // and task2. The type check uses Upper on both sides, so it ignores case.
        String sQuery = "Select * From QUESTION_"
                + projectId
                + "  Where "
                + "task_id"
                + " = "
                + sqlValue(taskId)
                + " "
                + " and "
                + "fuseraccountid"
                + " = "
                + sqlValue(mUserAccountId)
                + " "
                + "and "
                + "storecode"
                + " = "
                + sqlValue(storecode)
                + " "

                + " and "
                + "task1"
                + " = "
                + sqlValue(task1)
                + " "

                + "and Date(fupdatedatetime)=Date('now','localtime')"

                + " and "
                + "task2"
                + " = "
                + sqlValue(task2)
                + " "

                + "and Upper(type) = "
                + "Upper('DemoValidate')"
                + " Limit 1";

        qm = QuestionResponseHelper.getQuestionMaster(pdbh, sQuery);

        // Only a WHERE clause is built here; checkResponse applies it to the SMSales table. A sale
        // counts only when status and sync are both '1' and the response date is today in local
        // time.
        String isSyncedQuery = " Where "
                + "projectid"
                + " = "
                + sqlValue(projectId)
                + " "

                + "and "
                + "userid"
                + " = "
                + sqlValue(mUserAccountId)
                + " "

                + "and "
                + "storecode"
                + " = "
                + sqlValue(storecode)
                + " "

                + " and "
                + "salestype"
                + " = "
                + "'"
                + "DemoValidate"
                + "' "

                + "and "
                + "status"
                + " = "
                + "'"
                + "1"
                + "' "

                + " and "
                + "sync"
                + " = "
                + "'"
                + "1"
                + "' "


                + " and Date(responsedate)=Date('now','localtime') Limit 1";

        isResponseSynced = pdbh.checkResponse("SMSales", isSyncedQuery);

    }

    /**
     * The sheet cannot be cancelled, so it closes only through Back or a successful Save.
     */
    public void showDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "BottomSheet");
    }

    /**
     * Accept/reject sheet that works on the fragment passed to it, which it holds through a
     * WeakReference.
     */
    public static class BottomSheetDialog extends BottomSheetDialogFragment {

        WeakReference<SMFragmentDemoValidationList> mActivity;

        /**
         * The fragment framework calls this no-argument constructor when it re-creates the dialog,
         * and it leaves mActivity unset.
         */
        public BottomSheetDialog() {
        }

        public BottomSheetDialog(SMFragmentDemoValidationList activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void setupDialog(Dialog dialog, int style) {
            super.setupDialog(dialog, style);
            View view = View.inflate(getContext(), R.layout.dialog_planogram, null);
            dialog.setContentView(view);
            ((View)view.getParent()).setBackgroundColor(0);

            SMFragmentDemoValidationList smActivity = mActivity.get();

            RadioButton rbAccept = dialog.findViewById(R.id.rbtn_accept);
            RadioButton rbReject = dialog.findViewById(R.id.rbtn_reject);
            EditText edtReason = dialog.findViewById(R.id.reject_reason);
            Button btnBack = dialog.findViewById(R.id.btnback);
            Button btnNext = dialog.findViewById(R.id.btnsave);

            // Each radio handler unchecks the other one itself, so only one choice is shown at a
            // time. The reason box is visible only while Reject is chosen.
            rbAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    smActivity.response = "Accept";
                    rbAccept.setChecked(true);
                    rbReject.setChecked(false);
                    edtReason.setVisibility(View.GONE);
                }
            });

            rbReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    smActivity.response = "Reject";
                    rbAccept.setChecked(false);
                    rbReject.setChecked(true);
                    edtReason.setVisibility(View.VISIBLE);
                }
            });

            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With Reject, a non-empty reason is required. It is appended after a pipe, so
                    // the reason "Damaged" is stored as "Reject|Damaged". The reference-table
                    // entry is written only when the save returns a positive value.
                    if (smActivity.response != null) {
                        if (smActivity.response.equalsIgnoreCase("Reject")) {
                            if (!TextUtils.isEmpty(edtReason.getText().toString())) {

                                smActivity.response = smActivity.response + "|" + edtReason.getText().toString();


                                smActivity.qm.actualResponse = smActivity.response;
                                long value = QuestionResponseHelper.insertOrUpdateResponse(smActivity.qm, smActivity.pdbh, smActivity.getActivity(), smActivity.mUserAccountId, smActivity.projectId, "");
                                if (value > 0) {
                                    smActivity.updateReferenceTabel();
                                }

                                dismiss();
                                // After a rejection the user goes back from the screen, while
                                // after an accept they move on to the validation screen.
                                getActivity().onBackPressed();

                            } else {
                                edtReason.setError("Enter Reason");
                            }
                        } else {
                            // The return value of the save is not checked on the accept path, and
                            // no reference-table entry is written here.
                            smActivity.qm.actualResponse = smActivity.response;
                            QuestionResponseHelper.insertOrUpdateResponse(smActivity.qm, smActivity.pdbh, smActivity.getActivity(), smActivity.mUserAccountId, smActivity.projectId, "");

                            dismiss();
                            smActivity.changeFragment();

                        }
                    } else {
                        Toast.makeText(getActivity(), "Please select planogram", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Replaces the content of the form's container without adding to the back stack, so pressing
     * back does not bring this list back. The form's selStoreCode is passed as the store code.
     */
    private void changeFragment() {
        Fragment frag = new SMFragmentDemoValidation(baseForm,
                baseForm.selStoreCode, task1, task2);
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(baseForm.layout.getId(), frag);
        transaction.commit();
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        // The style keys must be present and hold colours that Color.parseColor can read;
        // otherwise the call throws.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));

        GradientDrawable shapeDrawableOn = new GradientDrawable();
        shapeDrawableOn.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        shapeDrawableOn.setCornerRadius(4);

        ColorDrawable ColorPressed = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable ColorDisabled = new ColorDrawable(Color.parseColor("#C6C6C6"));

        // A StateListDrawable uses the first state that matches, so pressed is listed before
        // enabled. Because of this, a pressed, enabled button shows TertiaryColor and not the
        // primary shape.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, ColorPressed);
        states.addState(new int[]{android.R.attr.state_enabled}, shapeDrawableOn);
        states.addState(new int[]{-android.R.attr.state_enabled}, ColorDisabled);

        btnNext.setBackground(states);

        // A ColorStateList also uses the first match, and the empty state set matches everything.
        // So the text is grey when disabled, PrimaryColor when pressed and TertiaryColor
        // otherwise, which is the reverse of the background colours.
        int[][] states1 = new int[][]{
                new int[]{-android.R.attr.state_enabled}, //disabled
                new int[]{android.R.attr.state_pressed},
                new int[]{} //enabled
        };

        int[] colors1 = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList myColorList1 = new ColorStateList(states1, colors1);
        btnNext.setTextColor(myColorList1);
    }

    private void setupAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        // The adapter keeps the same list object that loadData returned; it does not copy it.
        StockListAdapter adapter = new StockListAdapter(listStocks);
        rvList.setAdapter(adapter);
    }

    private class StockListAdapter extends RecyclerView.Adapter<StockListAdapter.ViewHolder> {

        private ArrayList<SMStockMaster> list;

        public StockListAdapter(ArrayList<SMStockMaster> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_planogram, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SMStockMaster item = getItem(position);
            holder.tvCategory.setText(item.type);
            holder.tvModel.setText(item.description);

            // Only Camera and Printer, compared without regard to case, set an icon; other
            // categories leave the image as it is.
            if (item.getCategory().equalsIgnoreCase("Camera")) {
                holder.ivImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_ct_camera));
            } else if (item.getCategory().equalsIgnoreCase("Printer")) {
                holder.ivImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_printer_new));
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public SMStockMaster getItem(int position) {
            return list.get(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView ivImage;
            TextView tvCategory;
            TextView tvModel;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                ivImage = itemView.findViewById(R.id.image);
                tvCategory = itemView.findViewById(R.id.tvcategory);
                tvModel = itemView.findViewById(R.id.tvmodel);
            }
        }
    }

    /**
     * Records that the task is complete for this store and task, so other screens can read its
     * state. It is marked assigned and completed but not yet synced. The user field gets the
     * username, not the account id, and the store and task fields are copied from the saved
     * question.
     */
    private void updateReferenceTabel() {
        String date = DateUtils.getCurrentDateTime();

        SMReferenceTable referenceTable = new SMReferenceTable();

        referenceTable.setProjectid(projectId);
        referenceTable.setUserId(mUserName);
        referenceTable.setStoreCode(qm.storecode);

        referenceTable.setResponseDate(date);

        referenceTable.task1 = qm.task1;
        referenceTable.task2 = qm.task2;
        referenceTable.task3 = qm.task3;
        referenceTable.task4 = qm.task4;
        referenceTable.task5 = qm.task5;
        referenceTable.setTaskId(taskId);
        referenceTable.setTitle(qm.title);

        referenceTable.setAssigned(1);
        referenceTable.setCompleted(1);
        referenceTable.setSynced(0);

        pdbh.insertTaskCategoriesCompletionStatus(referenceTable);
    }
}
