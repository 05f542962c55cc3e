/*
 * Shows one row per distinct question recorded for the store currently selected on the BaseForm,
 * with its image, question text and a count capped at "10+". Tapping a row swaps in an
 * EMUGalleryAll fragment filtered to that question. onCreateView finds the RecyclerView, applies
 * the themed background, takes the shared database helper from AppData, and then queries and binds
 * the rows. All context comes from the BaseForm passed at construction: the project, the selected
 * store, the module title and the screen manager used for navigation.
 */
package com.eldatec.smart.empowerment.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.helpers.EMUStoreActivityHelper;
import com.eldatec.smart.empowerment.model.EMUStoreActivityMaster;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;

public class EMUGalleryGroup extends Fragment{
    private static final String TAG = "EMUGalleryGroup";
    private ViewGroup fragmentView;
    private StyleInitializer styles;
    private RecyclerView rvGroups;

    /**
     * Starts empty and is replaced by the helper's result; an adapter is attached only when the
     * result holds at least one row.
     */
    private ArrayList<EMUStoreActivityMaster> lstMenus = new ArrayList<>();
    private PlexiceDBHelper db;
    private BaseForm baseForm;
    private ProjectInfo projectInfo;
    private Screen scrn;

    /**
     * Sets no fields, yet every lifecycle method below reads baseForm, which only the two-argument
     * constructor assigns.
     */
    public EMUGalleryGroup(){

    }

    /**
     * Creating this fragment clears baseForm.selectedTask, so any task chosen before the screen
     * opens is dropped.
     */
    public EMUGalleryGroup(BaseForm baseForm, Screen scrn){
        this.baseForm = baseForm;
        baseForm.selectedTask = null;
        projectInfo = baseForm.projectInfo;
        this.scrn = scrn;
    }

    public static EMUGalleryGroup newInstance(BaseForm baseform, Screen scrn){
        EMUGalleryGroup fragment = new EMUGalleryGroup(baseform,scrn);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        fragmentView = (ViewGroup) inflater.inflate(R.layout.fragment_emugallery_group, container, false);
        // Views are looked up first because setupAdapter, reached through prepaireListData, writes
        // to rvGroups.
        initViews(fragmentView);
        styleScreen(fragmentView);

        // db must be set before prepaireListData passes it to the helper.
        initVals();
        prepaireListData();

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reapplied on every resume, so it comes back when this fragment returns from
        // the back stack; a null module name leaves the action bar title as it is, and the cast
        // requires a PlexiceActivity host.
        String title = baseForm.selectedModule;
        if (title != null) {
            PlexiceActivity a = (PlexiceActivity) getActivity();
            a.getSupportActionBar().setTitle(title);
        }
    }

    private void initViews(View fragmentView){
        rvGroups = (RecyclerView) fragmentView.findViewById(R.id.lstGroups);
    }

    private void styleScreen(View fragmentView){
        styles = StyleInitializer.getInstance(getActivity());
        // The style value is trimmed because Color.parseColor throws IllegalArgumentException on
        // text it cannot parse; a missing "BackgroundColor" key gives null and fails at trim().
        fragmentView.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    private void initVals(){
        // An existing helper is kept, so repeated calls only fill the field the first time.
        if (db == null) {
            db = AppData.getInstance().dbHelper;
        }
    }

    public void prepaireListData() {

        // The table name carries the project id, e.g. project 7 queries EMUSTOREACTIVITY_7; if
        // that table does not exist, nothing is queried and no adapter is set.
        if (AppData.getInstance().dbHelper.tableExists("EMUSTOREACTIVITY_"+projectInfo.projectId)){
            // Single quotes are doubled so the value stays inside the SQL literal
            String storeCode = String.valueOf(baseForm.selStoreCode).replace("'", "''");
            // The clause is passed to the helper as a raw suffix: it keeps only the current
            // store's rows, and "group by question" collapses them to one row per question.
            lstMenus = EMUStoreActivityHelper.getStoreGroupList(db, projectInfo.projectId," Where storecode = '"+storeCode+"' group by question");
            setupAdapter();
        }
    }

    private void setupAdapter() {

        // A null or empty result leaves the RecyclerView with no layout manager or adapter, so the
        // list shows nothing.
        if (lstMenus!=null && lstMenus.size()>0) {
            GroupListAdapter groupsAdapter = new GroupListAdapter(getActivity(), lstMenus);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rvGroups.setLayoutManager(mLayoutManager);
            rvGroups.setItemAnimator(new DefaultItemAnimator());
            rvGroups.setAdapter(groupsAdapter);
        }


    }

    /**
     * Binds rows from the list it is given, holding that same reference rather than a copy.
     */
    private class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.MyViewHolder> {

        private static final String TAG = "StoreStatusAdapter";
        private ArrayList<EMUStoreActivityMaster> mDataSet;

        public GroupListAdapter(Context context, ArrayList<EMUStoreActivityMaster> storeList) {

            mDataSet = storeList;
        }

        @Override
        public int getItemCount() {
            return mDataSet.size();
        }

        @Override
        public GroupListAdapter.MyViewHolder onCreateViewHolder(ViewGroup list, int viewType) {
            View view = LayoutInflater.from(list.getContext()).inflate(R.layout.list_item_gallery_group, list, false);
            return new GroupListAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GroupListAdapter.MyViewHolder holder, final int position) {

            final EMUStoreActivityMaster master = mDataSet.get(position);
            // Loads the row's image into the SimpleDraweeView from the stored actual-image value.
            holder.ivImage.setImageURI(master.getActualimage());
            holder.tvTitle.setText(master.getQuestion());

            // Counts above ten collapse to a label, e.g. 12 shows "10+" while 10 still shows "10".
            if (master.getCount()>10)
                holder.tvCount.setText("10+");
            else
                holder.tvCount.setText(String.valueOf(master.getCount()));

            // The click builds an extra condition that EMUGalleryAll appends to its own query; a
            // question It's becomes question = 'It''s'.
            holder.llContainer.setOnClickListener(view -> {
                // Single quotes are doubled so the value stays inside the SQL literal
                String question = String.valueOf(master.getQuestion()).replace("'", "''");
                String extrawhr = " AND question = '"+question+"' ";
                // Storing the new fragment on the screen manager marks it as current; it then
                // replaces whatever occupies baseForm.layout.
                baseForm.smScreenManager.fragment = new EMUGalleryAll(baseForm, baseForm.smScreenManager.scrn,extrawhr);
                FragmentTransaction transaction = baseForm.smScreenManager.manager.beginTransaction();
                transaction.replace(baseForm.layout.getId(), baseForm.smScreenManager.fragment);
                // Adding to the back stack lets Back return to this group list, and the main
                // activity's addedFragmentCount is raised before commit to count the pushed
                // fragment.
                transaction.addToBackStack("groupitems");
                ++AppData.getInstance().mainActivity.addedFragmentCount;
                transaction.commit();
            });
        }

        /**
         * Caches the image, title, count and container views once per inflated row, so rebinding
         * does not repeat the lookups.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private SimpleDraweeView ivImage;
            private TextView tvTitle;
            private TextView tvCount;
            private LinearLayout llContainer;

            public MyViewHolder(View view) {
                super(view);
                ivImage = (SimpleDraweeView) view.findViewById(R.id.ivImage);
                tvTitle = (TextView) view.findViewById(R.id.tvtitle);
                tvCount = (TextView) view.findViewById(R.id.tvcount);
                llContainer = (LinearLayout) view.findViewById(R.id.llcontainer);

            }
        }
    }


}
