/*
 * Lists the vendors that have stock-alert work for one store, and opens a container screen for a
 * vendor when its card is tapped. onCreateView runs a fixed order: find the views, read the
 * signed-in user from Realm, resolve the database helper and store code, load the no-task
 * messages, then query the vendors and fill the list. When no vendors come back, the list is
 * hidden and a message is shown instead, chosen from today's question and response counts and the
 * publish time. The adapter holds the fragment weakly and passes the last bound vendor to the task
 * communicator.
 */
package com.jalrerix.fragments;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.jalrerix.SMSAContainerFragment;
import com.jalrerix.helper.SAHelper;
import com.jalrerix.manager.TopNavBarManager;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SAFragmentVendorList extends Fragment implements TopNavBarManager.TabCommunicator {

    private LinearLayout llNoTask;
    private TextView txtNoTask;
    private String projectId, mStorecode, userId, userName;
    private Context mCtx;
    private BaseForm baseForm;
    private VendotListAdapter vendotListAdapter;
    private SAFragmentTask.TaskCommunicator communicator;
    private Screen scrn;
    /**
     * Read from the project's type master in initFlags. They stay null if the project's TYPE_
     * table is missing, and timeOfTaskPublishment is used again in setupRecyclerview.
     */
    private String msgTaskToBePublished, msgTaskNotPublished, msgTaskCompleted, timeOfTaskPublishment;
    private RecyclerView rvVendorlist;
    private TextView txtQuestion;
    private PlexiceDBHelper pdbh;
    private ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    private ArrayList<SMQuestion> lstVendors = new ArrayList<>();
    private ProjectInfo projectInfo;
    private LinearLayoutManager layoutManager;

    public SAFragmentVendorList() {
    }

    public SAFragmentVendorList(BaseForm baseForm, Screen scrn, SAFragmentTask.TaskCommunicator communicator) {
        this.baseForm = baseForm;
        this.scrn = scrn;
        this.communicator = communicator;
        if (baseForm != null) {
            if (baseForm.projectInfo != null) {
                if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                    this.projectId = baseForm.projectInfo.projectId;
                }
            }
        }
    }

    /**
     * Only the store code goes into the arguments bundle. baseForm, scrn and communicator are kept
     * as plain fields set by the constructor.
     */
    public static SAFragmentVendorList newInstance(String storecode, BaseForm baseForm, Screen scrn, SAFragmentTask.TaskCommunicator communicator) {
        SAFragmentVendorList fragment = new SAFragmentVendorList(baseForm, scrn, communicator);
        Bundle bundle = new Bundle();
        bundle.putString("storecode", storecode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onTabChange() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sa_vendor_list, container,
                false);

        initViews(view);

        getRealmObjects();

        // Must run before initFlags and setupRecyclerview, which both use the pdbh and mStorecode
        // set here.
        initValues();

        initFlags();

        setupRecyclerview();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initFlags() {
        // Without the project's TYPE_ table no lookups are made, so the three messages and the
        // publish time keep their null values.
        if (!pdbh.tableExists("TYPE_" + projectId)) return;
        if (!pdbh.tableExists("TYPE_" + projectId)) return;
        this.timeOfTaskPublishment = pdbh.gettypemasterstring(this.projectId, "TimeOfTasksPublish", "07:00:00");
        // Joins today's date with the publish time into a full timestamp. For example, the default
        // 07:00:00 gives today at 7:00, shown in the fallback message as "07:00 AM". If parsing
        // fails, time 0 is formatted instead.
        Date parseDate = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate() + " " + this.timeOfTaskPublishment);
        this.msgTaskToBePublished = pdbh.gettypemasterstring(projectId, "MsgTaskToBePublished",
                "No tasks available yet, please log in after " + DateUtils.getDate(parseDate == null ? 0 : parseDate.getTime(), "hh:mm a") + " SA time!");
        this.msgTaskNotPublished = pdbh.gettypemasterstring(projectId, "MsgTaskNotPublished", "No tasks available for today!");
        this.msgTaskCompleted = pdbh.gettypemasterstring(projectId, "MsgTaskCompleted", "Well done, all tasks completed for this store !");
    }

    private void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Realm's findFirst returns null when no record matches, and the resulting exception
            // is swallowed below. If the auth record is missing, both values stay unset; if only
            // the credentials are missing, userId is set but userName is not.
            userId = Long.toString(realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst().getUserId());
            userName = realm.where(UserCredentials.class).findFirst().getUsername();
        } catch (Exception ex) {

        } finally {
            if (realm != null) realm.close();
        }
    }

    private void setupRecyclerview() {


        try {

            // If the helper throws, lstVendors keeps its earlier value, at first an empty list, so
            // control takes the no-task branch below.
            lstVendors = SAHelper.getListofVendors(pdbh, projectId, this.mStorecode,userId);


        } catch (Exception e) {
            e.printStackTrace();
        }
        rvVendorlist.addItemDecoration(new ItemOffsetDecoration(mCtx, R.dimen.mrg_5dp));
        vendotListAdapter = new VendotListAdapter(this);
        rvVendorlist.setAdapter(vendotListAdapter);


        if (!lstVendors.isEmpty())
            vendotListAdapter.setLstVendors(lstVendors);
        else {
            rvVendorlist.setVisibility(View.GONE);
            llNoTask.setVisibility(View.VISIBLE);
            // Counts today's StockAlert01 questions for this store whose fuseraccountid is this
            // user, using the local date of fupdatedatetime.
            int total = pdbh.getRecordCount(" select * from QUESTION_" + projectId + "  WHERE storecode=" + sqlLiteral(mStorecode) + " " +
                    " AND type = 'StockAlert01' AND Date(fupdatedatetime)= Date('now','localtime') AND fuseraccountid=" + sqlLiteral(userId));
            // Counts today's responses with status '1' for the same store, user and project.
            // Comparing this with the question count picks the message.
            int completed = pdbh.getRecordCount(" SELECT activitycode FROM SMResponse " +
                    " WHERE status='1' " +
                    " AND storecode=" + sqlLiteral(mStorecode) + " AND Date(responsedate)= Date('now','localtime') AND userid=" + sqlLiteral(userId) + " AND projectid=" + sqlLiteral(projectId));
            // For example, total 4 and completed 4 gives the completed message, and total 0 goes
            // on to the publish-time check. Total 4 with completed 2 matches neither branch, so
            // txtNoTask keeps its layout text.
            if (total != 0 && total == completed) {
                txtNoTask.setText(msgTaskCompleted);
            } else if (total == 0) {
                Date date = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate() + " " + timeOfTaskPublishment);

                // For example, with a publish time of 07:00:00, at 06:30 the "to be published"
                // message is shown, and at 08:00 the "none for today" message. A null date also
                // picks the "to be published" message.
                if (date != null && Calendar.getInstance().getTime().after(date)) {
                    txtNoTask.setText(msgTaskNotPublished);
                } else txtNoTask.setText(msgTaskToBePublished);
            }
        }
    }

    /**
     * Quotes the value as a SQL string literal and doubles any single quotes, so it can be joined
     * into the queries above. For example, O'Neil becomes 'O''Neil', and null becomes 'null'
     * through String.valueOf.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private void initValues() {
        mCtx = getActivity();
        pdbh = pdbh != null ? pdbh : AppData.getInstance().dbHelper;
        mStorecode = getArguments().getString("storecode");

        // An empty or missing storecode argument falls back to the store selected on baseForm.
        if (TextUtils.isEmpty(mStorecode))
            mStorecode = baseForm.selStoreCode;

    }

    private void onVendorItemClicked(String vendorId, String vendorName) {
        baseForm.smScreenManager.fragment = new SMSAContainerFragment(baseForm, scrn,vendorId,vendorName);
        FragmentTransaction transaction = baseForm.smScreenManager.manager.beginTransaction();
        transaction.replace(baseForm.layout.getId(), baseForm.smScreenManager.fragment);
        // A back-stack entry named STOREALERTCONTAINER lets back navigation return to this list,
        // and the activity's addedFragmentCount is raised to match before the commit.
        transaction.addToBackStack("STOREALERTCONTAINER");
        ((AppData.getInstance()).mainActivity).addedFragmentCount = ((AppData.getInstance()).mainActivity).addedFragmentCount + 1;
        transaction.commit();
    }

    private void initViews(View view) {
        rvVendorlist = view.findViewById(R.id.rv_vendorlist);
        txtQuestion = view.findViewById(R.id.txt_question);
        llNoTask = view.findViewById(R.id.llnotask);
        txtNoTask = view.findViewById(R.id.txt_notask);
    }

    /**
     * Puts the same offset on all four sides of every item, so neighbouring items are twice the
     * offset apart. For example, a 10 px offset gives 20 px between cards and 10 px at the list
     * edges.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }

    /**
     * Holds its fragment through a WeakReference, so the adapter on its own does not keep the
     * fragment reachable.
     */
    public static class VendotListAdapter extends RecyclerView.Adapter<VendotListAdapter.MyViewHolder> {

        private ArrayList<SMQuestion> lstVendors = new ArrayList<>();
        WeakReference<SAFragmentVendorList> reference;

        public VendotListAdapter(SAFragmentVendorList task) {
            reference = new WeakReference<>(task);
        }

        public void setLstVendors(ArrayList<SMQuestion> lstVendors) {
            this.lstVendors = lstVendors;
            notifyDataSetChanged();
        }


        @NonNull
        @Override
        public VendotListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sa_vendor_list, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull VendotListAdapter.MyViewHolder holder, int position) {
            holder.bindViews(lstVendors.get(position), position);

            // Fires every time the last row is bound, including after scrolling back to it. It
            // sends that vendor and an empty string to the fragment's task communicator.
            if (position == lstVendors.size() - 1) {
                {
                    this.reference.get().communicator.refreshTaskCount(lstVendors.get(position), "");
                }
            }
        }

        @Override
        public int getItemCount() {
            return lstVendors == null ? 0 : lstVendors.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            MaterialCardView cv_main_item;
            TextView textView1, textView2;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                cv_main_item = itemView.findViewById(R.id.cv_main_item);
                textView1 = itemView.findViewById(R.id.txt_serial);
                textView2 = itemView.findViewById(R.id.txt_vendor_name);
            }

            void bindViews(SMQuestion vendor, final int position) {
                android.graphics.drawable.Drawable drawable = textView1.getBackground();
                // Wrapping and mutating gives this row's background its own drawable state, so the
                // tint does not reach other views that share the same background resource.
                drawable = DrawableCompat.wrap(drawable).mutate();
                DrawableCompat.setTint(drawable, ContextCompat.getColor(itemView.getContext(), R.color.colortoptab));
                SAFragmentVendorList task = reference.get();

                // The serial badge shows TextUtils.getfirstLetter of the vendor name. The name
                // field shows an empty string when the name is empty.
                textView1.setText(TextUtils.getfirstLetter(vendor.vendorname));
                textView2.setText(TextUtils.isEmpty(vendor.vendorname) ? "" : vendor.vendorname);

                // A new listener is set on every bind and captures the vendor bound at that
                // moment, so recycled cards open the right vendor.
                cv_main_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        task.onVendorItemClicked(vendor.vendorid, vendor.vendorname);
                    }
                });
            }
        }
    }
}
