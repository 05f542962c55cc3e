/*
 * Shows today's stock-alert questions for one store and vendor in a swipeable RecyclerView, loaded
 * from the project database through QuestionResponseHelper. When the list is empty, it counts
 * today's assigned questions and completed responses to pick the message shown instead.
 * onCreateView runs setup in a fixed order so that views, user ids, arguments and the database
 * helper exist before any query. Ticking a row saves it in the background with status "0". Swiping
 * a ticked row and confirming saves it with status "1" and reloads the list. Both saves report to
 * the TaskCommunicator so the host can refresh its counts.
 */
package com.jalrerix.fragments;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerix.adapters.SAResponseRecyclerViewAdapter;
import com.jalrerix.adapters.SwipeToDeleteCallback;
import com.jalrerix.controls.SAViewHolderDropdown;
import com.jalrerix.manager.TopNavBarManager;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class SAFragmentTask extends Fragment implements SAViewHolderDropdown.OnDClickListener, TopNavBarManager.TabCommunicator {
    private Context mCtx;
    private String projectId;
    private String mStorecode;
    private String userId;
    private String mVendorId;
    private TaskCommunicator taskCommunicator;
    private LinearLayoutManager layoutManager;
    private SAResponseRecyclerViewAdapter recyclerViewAdapter;
    private ArrayList<SMQuestion> lstQuestions=new ArrayList<>();
    private ArrayList<SMQuestion> lstVendors =new ArrayList<>();
    private RecyclerView rvResponseView;
    private String userName;
    private PlexiceDBHelper pdbh;
    private ProjectInfo projectInfo;
    private TextView txtQuestion;
    private LinearLayout llNoTask;
    private TextView txtNoTask;
    /**
     * These four messages are set only by initFlags, and only when the project's TYPE_ table
     * exists; otherwise they stay null.
     */
    private String timeOfTaskPublishment;
    private String msgTaskToBePublished;
    private String msgTaskCompleted;
    private String msgTaskNotPublished;

    public SAFragmentTask() { }

    /**
     * Unlike storecode and projectid, the listener and vendor id are kept in fields rather than in
     * the arguments Bundle, so they are present only on instances built through this constructor.
     */
    public SAFragmentTask(TaskCommunicator taskCommunicator, String mVendorId) {
        this.mVendorId = mVendorId;
        this.taskCommunicator = taskCommunicator;
    }

    /**
     * The Bundle keys "storecode" and "projectid" must match the keys that initValues reads back.
     */
    public static SAFragmentTask newInstance(String storecode, TaskCommunicator taskCommunicator, String mVendorId, String projectId) {
        Bundle args = new Bundle();
        args.putString("storecode", storecode);
        args.putString("projectid", projectId);

        SAFragmentTask fragment = new SAFragmentTask(taskCommunicator, mVendorId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_satask, container, false);

        // The order matters. Views must exist before loadData touches them, and getRealmObjects
        // sets the userId used in every query. initValues sets mCtx, pdbh and projectId before
        // initFlags reads them. setupRecyclerview needs mCtx for the item decoration and must
        // create the adapter before loadData calls it.
        initViews(view);
        getRealmObjects();
        initValues();
        initFlags();
        setupRecyclerview();
        loadData();
        return view;
    }

    private void initFlags() {
        // Each value falls back to the given default when gettypemasterstring has none. The
        // publish time defaults to "07:00:00".
        if (pdbh.tableExists("TYPE_" + projectId)) {
            timeOfTaskPublishment = pdbh.gettypemasterstring(projectId, "TimeOfTasksPublish", "07:00:00");
            // Joins today's date with the configured time, such as "<today> 07:00:00", so that it
            // parses with the yyyy-MM-dd HH:mm:ss pattern. If parsing fails, 0 is passed to the
            // formatter instead of a time.
            Date time = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate() + " " + timeOfTaskPublishment);
            msgTaskToBePublished = pdbh.gettypemasterstring(projectId, "MsgTaskToBePublished", "No tasks available yet, please log in after " + DateUtils.getDate(time == null ? 0 : time.getTime(), "hh:mm a") + " SA time!");
            msgTaskNotPublished = pdbh.gettypemasterstring(projectId, "MsgTaskNotPublished", "No tasks available for today!");
            msgTaskCompleted = pdbh.gettypemasterstring(projectId, "MsgTaskCompleted", "Thank you for completing the tasks!");
        }
    }

    private void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Reads the auth row with Id 1 and the first stored credentials. If either is missing,
            // the exception is swallowed and userId or userName stays null.
            AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            userId = Long.toString(authDetailModel.getUserId());
            UserCredentials userCredentials = realm.where(UserCredentials.class).findFirst();
            userName = userCredentials.getUsername();
        } catch (Exception exe) {
        } finally {
            // A Realm from getDefaultInstance has to be closed on every path, which is why the
            // close sits in finally.
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void setupRecyclerview() {
        // The adapter starts with the current list and sends row check events back to this
        // fragment's onChkClick.
        recyclerViewAdapter = new SAResponseRecyclerViewAdapter.Builder(getActivity())
                .setLstQuestions(lstQuestions)
                .setdClickListeneer(this)
                .create();
        layoutManager = new LinearLayoutManager(getContext());
        rvResponseView.setLayoutManager(layoutManager);
        rvResponseView.addItemDecoration(new ItemOffsetDecoration(mCtx, R.dimen.margin_half_standard));
        rvResponseView.setAdapter(recyclerViewAdapter);
        enableSwipeToDeleteAndUndo();
    }

    private void initValues() {
        mCtx = getActivity();
        // Keeps a helper that is already set; otherwise uses the shared helper held by AppData.
        pdbh = this.pdbh != null ? pdbh : AppData.getInstance().dbHelper;
        mStorecode = getArguments().getString("storecode");
        projectId = getArguments().getString("projectid");
    }

    public void loadData() {
        try {
            // Any exception is swallowed, so lstQuestions keeps whatever it held before, which is
            // the empty initial list on first load.
            lstQuestions = QuestionResponseHelper.getQAnswersForSa(pdbh, projectId, mStorecode, userId, mVendorId);
        } catch (Exception exe) { }
        if (lstQuestions.size() > 0) {
            rvResponseView.setVisibility(View.VISIBLE); llNoTask.setVisibility(View.GONE);
            recyclerViewAdapter.setLstQuestions(lstQuestions);
            recyclerViewAdapter.notifyDataSetChanged();
        } else { rvResponseView.setVisibility(View.GONE); llNoTask.setVisibility(View.VISIBLE);
            // Counts today's StockAlert01 questions for this store, vendor and user, with today
            // judged by fupdatedatetime in local time.
            String sqlStr = " select * from QUESTION_" + projectId + "  WHERE storecode=" + sqlLiteral(mStorecode) + " " +
                    " AND type = 'StockAlert01'" +
                    " AND vendorid =" + sqlLiteral(mVendorId) +
                    " AND Date(fupdatedatetime)= Date('now','localtime')" +
                    " AND fuseraccountid=" + sqlLiteral(userId);
            int iTaskSet = pdbh.getRecordCount(sqlStr);
            // Counts today's responses with status '1', which AsyncSave writes after a confirmed
            // swipe. attr6 holds the vendor id because both save tasks copy vendorid into it.
            sqlStr = " SELECT activitycode FROM SMResponse "
                    + " WHERE status='1'  AND storecode=" + sqlLiteral(mStorecode) + " AND attr6=" + sqlLiteral(mVendorId)
                    + " AND Date(responsedate)= Date('now','localtime')"
                    + " AND userid=" + sqlLiteral(userId) + " AND projectid=" + sqlLiteral(projectId);
            int iTaskDone = pdbh.getRecordCount(sqlStr);
            // With 3 set and 3 done, the completed message shows. With 0 set, the message depends
            // on the publish time. With 3 set and 1 done, neither branch runs and the text stays
            // unchanged.
            if (iTaskSet != 0 && iTaskDone == iTaskSet) {
                txtNoTask.setText(msgTaskCompleted);
            } else if (iTaskSet == 0) {
                Date time = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate() + " " + timeOfTaskPublishment); //FORMAT 07:00:00
                Date cTime = Calendar.getInstance().getTime();
                // If the publish time could not be parsed, time is null and the to-be-published
                // message is chosen.
                if (time != null && cTime.after(time)) {
                    txtNoTask.setText(msgTaskNotPublished);
                } else {
                    txtNoTask.setText(msgTaskToBePublished);
                }
            }
        }
    }

    /**
     * Quotes a value for inline SQL. sqlEscapeString wraps it in single quotes and doubles any
     * embedded quote, so O'Neil becomes 'O''Neil'. A null becomes the literal 'null' through
     * String.valueOf.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private void initViews(View view) {
        rvResponseView = view.findViewById(R.id.rv_responseview);
        txtQuestion = view.findViewById(R.id.txt_question);
        llNoTask = view.findViewById(R.id.llnotask);
        txtNoTask = view.findViewById(R.id.txt_notask);
    }



    @Override
    public void onClick(View view) {

    }

    @Override
    public void onChkClick(int position, String strRes, String qty, SMQuestion smQuestion) {
        // Called when a row is ticked. The response and quantity are saved in the background with
        // status "0", and each click replaces the stored task reference.
        asyncSaveOn = new AsyncSaveState(SAFragmentTask.this, smQuestion, strRes, qty);
        asyncSaveOn.execute();
    }

    /**
     * The host receives the saved question, or null after a swipe removal, together with the
     * vendor id, so it can recount tasks.
     */
    public interface TaskCommunicator {
        void refreshTaskCount(SMQuestion smQuestion, String mVendorId);
    }

    private AsyncSave asyncSave;
    private AsyncSaveState asyncSaveOn;

    /**
     * Requires lstQuestions to be non-empty because the summary copies project, store, task and
     * title fields from the first question. For 5 questions with 2 checked as 1, assigned becomes
     * 5 and completed becomes 2.
     */
    private void updateReferenceTabel() {
        String date = DateUtils.getCurrentDateTime();
        SMReferenceTable smReferenceTable = new SMReferenceTable();
        smReferenceTable.setProjectid(projectInfo.projectId);
        smReferenceTable.setUserId(userName);
        smReferenceTable.setStoreCode(lstQuestions.get(0).storecode);

        smReferenceTable.setResponseDate(date);
        smReferenceTable.task1 = lstQuestions.get(0).task1;
        smReferenceTable.task2 = lstQuestions.get(0).task2;
        smReferenceTable.task3 = lstQuestions.get(0).task3;
        smReferenceTable.task4 = lstQuestions.get(0).task4;
        smReferenceTable.task5 = lstQuestions.get(0).task5;
        smReferenceTable.setTaskId(lstQuestions.get(0).taskId);
        smReferenceTable.setTitle(lstQuestions.get(0).title);
        smReferenceTable.setAssigned(lstQuestions.size());
        smReferenceTable.setSynced(0);
        smReferenceTable.setTicket("null");
        int iCompleted=0;
        for (SMQuestion question : lstQuestions) {
            if (question.checked == 1) {
                iCompleted++;
            }
        }
        smReferenceTable.setCompleted(iCompleted);

        String whereClause = "userid= " + sqlLiteral(userName) + "  AND storecode=" + sqlLiteral(mStorecode) + " "
                    +" AND task1 = " + sqlLiteral(lstQuestions.get(0).task1) + " "
                    +" AND taskid = " + sqlLiteral(lstQuestions.get(0).taskId) + " "
                    +" AND title=" + sqlLiteral(lstQuestions.get(0).title)
                    +" AND Date(responsedate)= Date('now','localtime')";
        // Deleting today's row with the same user, store, task1, taskid and title before inserting
        // leaves one summary row per key per day.
        pdbh.deleteReferences(whereClause);
        pdbh.insertTaskCategoriesCompletionStatus(smReferenceTable);
    }

    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback mSwipeToDeleteCallback = new SwipeToDeleteCallback(getActivity()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The swiped question is read from the adapter's data at the row's layout
                // position.
                final int position = viewHolder.getLayoutPosition();
                final SMQuestion smQuestion = recyclerViewAdapter.getData().get(position);
                // Calling notifyDataSetChanged redraws the list, which brings the swiped row back
                // into place after a rejected swipe.
                if (TextUtils.isEmpty(smQuestion.actualResponse)) {
                    Toast.makeText(mCtx, "Select a response", Toast.LENGTH_SHORT).show();
                    recyclerViewAdapter.notifyDataSetChanged();
                    return;
                }
                // A row can be removed only after it has been ticked and saved, which is shown by
                // checked being non-zero.
                if (smQuestion.checked == 0) {
                    Toast.makeText(mCtx, "Save the response & try again! ", Toast.LENGTH_SHORT).show();
                    recyclerViewAdapter.notifyDataSetChanged();
                    return;
                }
                new AlertBottomSheetDialog.Builder(mCtx)
                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                        .setTitleText("Alert")
                        .setContentText("Are you sure you want to remove from the list?")
                        .setConfirmText("Yes")
                        .setCancelText("No")
                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                                alertBottomSheetDialog.dismiss();
                                // On confirmation, AsyncSave writes the response with status "1",
                                // the status that loadData counts as done.
                                asyncSave = new AsyncSave(SAFragmentTask.this, smQuestion);
                                asyncSave.execute();
                            }
                        }).setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                        alertBottomSheetDialog.dismiss();
                        // The items are copied out of the adapter before lstQuestions is cleared.
                        // If the adapter holds this same list, clearing first would lose the
                        // items. Rebinding then restores the swiped row.
                        ArrayList<SMQuestion> itemList = new ArrayList<>();
                        for (int i = 0; i < recyclerViewAdapter.getItemCount(); i++) {
                            itemList.add(recyclerViewAdapter.getItem(i));
                        }
                        lstQuestions.clear();
                        for (SMQuestion smQuestion : itemList) {
                            lstQuestions.add(smQuestion);
                        }
                        if (lstQuestions.size() > 0) {
                            rvResponseView.setVisibility(View.VISIBLE); llNoTask.setVisibility(View.GONE);
                            recyclerViewAdapter.setLstQuestions(lstQuestions);
                            recyclerViewAdapter.notifyDataSetChanged();
                        } else { rvResponseView.setVisibility(View.GONE); llNoTask.setVisibility(View.VISIBLE); }
                    }
                }).create().show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(),"AlertBottomSheetDialog");
            }
        };
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(mSwipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(rvResponseView);
    }

    /**
     * The fragment is held through a WeakReference. Note that pdbh, taskCommunicator, loadData and
     * getActivity are still reached through the enclosing instance.
     */
    class AsyncSave extends AsyncTask<Void, Void, Integer> {
        private final WeakReference<SAFragmentTask> mFrag;
        SMQuestion smQuestion;

        public AsyncSave(SAFragmentTask frag, SMQuestion sMQuestion) {
            this.mFrag = new WeakReference<>(frag);
            this.smQuestion = sMQuestion;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            SAFragmentTask frag = mFrag.get();
            ArrayList<SMQuestion> listQuestion = new ArrayList<>();
            // Vendor id, vendor name and type are copied into attr6 to attr8, and attr6 is what
            // loadData's completion count filters on.
            smQuestion.attr6 = smQuestion.vendorid;
            smQuestion.attr7 = smQuestion.vendorname;
            smQuestion.attr8 = smQuestion.type;
            smQuestion.status = "1";
            listQuestion.add(smQuestion);
            // The helper's result is narrowed to int, and any value above 0 counts as success in
            // onPostExecute.
            return (int) QuestionResponseHelper.insertOrUpdateResponse1(listQuestion, pdbh, frag.mCtx, frag.userId, frag.projectId, "");
        }

        @Override
        protected void onPostExecute(Integer success) {
            super.onPostExecute(success);

            SAFragmentTask frag = mFrag.get();

            // On success, the host is told to refresh counts with no question, and the list is
            // reloaded so the rows and the no-task message match the database.
            if (success > 0) {
                Toast.makeText(frag.mCtx.getApplicationContext(), "Record(s) saved successfully!", Toast.LENGTH_SHORT).show();
                taskCommunicator.refreshTaskCount(null, smQuestion.vendorid);
                loadData();
            } else {
                // On failure, the title and body come from pdbh.getMessage with the SATask keys,
                // falling back to "Not Saved!" and "Something is missing!".
                new AlertBottomSheetDialog.Builder(mCtx)
                        .setAlertType(AlertBottomSheetDialog.ERROR_TYPE)
                        .setTitleText(pdbh.getMessage("SATask", "msgTitleValidate", "Not Saved!", projectId))
                        .setContentText(pdbh.getMessage("SATask", "msgContentValidate", "Something is missing!", projectId))
                        .setConfirmText("OK")
                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                                alertBottomSheetDialog.dismiss();
                            }
                        }).setCancelText(null).setCancelClickListener(null).create().show(getActivity().getSupportFragmentManager(),"AlertBottomSheetDialog");
            }
        }
    }

    /**
     * Saves a ticked row with status "0", which loadData's completion count does not include.
     */
    class AsyncSaveState extends AsyncTask<Void, Void, Integer> {
        private final WeakReference<SAFragmentTask> mFrag;
        SMQuestion smQuestion;
        String response;
        String qty;

        public AsyncSaveState(SAFragmentTask frag, SMQuestion sMQuestion, String strRes, String qty) {
            this.mFrag = new WeakReference<>(frag);
            this.smQuestion = sMQuestion;
            this.response = strRes;
            this.qty = qty;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            SAFragmentTask frag = mFrag.get();
            // The quantity is applied only together with a non-empty response. Response "Yes" with
            // qty "" sets only actualResponse. Response "" with qty "4" changes neither field.
            if (!TextUtils.isEmpty(response)) {
                smQuestion.actualResponse = response;
                if (!TextUtils.isEmpty(qty)) {
                    smQuestion.attr1 = qty;
                }
            }
            ArrayList<SMQuestion> listQuestion = new ArrayList<>();
            smQuestion.attr6 = smQuestion.vendorid;
            smQuestion.attr7 = smQuestion.vendorname;
            smQuestion.attr8 = smQuestion.type;
            smQuestion.status = "0";
            listQuestion.add(smQuestion);
            return (int) QuestionResponseHelper.insertOrUpdateResponse1(listQuestion, pdbh, frag.mCtx, frag.userId, frag.projectId, "");
        }

        @Override
        protected void onPostExecute(Integer success) {
            super.onPostExecute(success);
            SAFragmentTask frag = mFrag.get();
            if (success > 0) {
                Toast.makeText(frag.mCtx.getApplicationContext(), "Response saved!", Toast.LENGTH_SHORT).show();
                // A null check guards this callback here, since taskCommunicator is set only
                // through the two-argument constructor.
                if (taskCommunicator != null) {
                    taskCommunicator.refreshTaskCount(smQuestion, smQuestion.vendorid);
                }
            }
        }
    }

    /**
     * Adds the same spacing on every side of each item.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        /**
         * Converts a dimension resource into whole pixels through getDimensionPixelSize.
         */
        public ItemOffsetDecoration(Context context, int itemOffsetId) {
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // With an offset of 8px, each item gets 8px on all four sides, so adjacent items end
            // up 16px apart.
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }

    public void startAnimation(){

    }

    /**
     * Required by TopNavBarManager.TabCommunicator; a tab change leaves this fragment's state as
     * it is.
     */
    @Override
    public void onTabChange() {

    }

    public interface UnderlayButtonClickListener {
        void onClick(int positionSelected);
    }
}
