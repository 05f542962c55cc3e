/*
 * Shows a fixed menu of three store-information entries, each with an icon, for one store, user,
 * project and vendor taken from the arguments bundle. Tapping an entry records its position and
 * calls setScreens with ACTIVITYLIST on the fragment itself. setScreens then replaces the
 * frmactivitylayout container with an SAActivityList built from that entry's label and the same
 * identifiers. The TASKLIST key rebuilds this menu in place without a back-stack entry.
 */
package com.jalrerix.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerix.interfaces.InfoTaskCommunicator;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ProjectInfo;

import java.util.ArrayList;

public class SAInfoTaskList extends Fragment implements InfoTaskCommunicator {

    /**
     * Screen keys are matched in setScreens after the name is upper-cased, so they must stay all
     * upper case to match.
     */
    public static final String ACTIVITYLIST = "ACTIVITYLIST";
    public static final String TASKLIST = "TASKLIST";
    /**
     * Menu labels, shown as row text and passed to SAActivityList as the chosen entry.
     */
    public static final String OUT_OF_STOCK_LIST = "Out of stock list";
    public static final String LOW_STOCK_LEVEL_LIST = "Low stock level list";
    public static final String YOUR_STOCK_NOTES = "Your store notes";

    private RecyclerView rvTaskList;
    private String mStorecode, mVendorId;
    private String projectId;
    private String userName;
    private String userId;
    private PlexiceDBHelper pdbh;
    private ProjectInfo projectInfo;
    private InfoTaskCommunicator communicator;
    private ArrayList<String> infoTaskList = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Index into infoTaskList of the last tapped row. The click handler sets it before setScreens
     * reads it.
     */
    private int selectedTaskPosition = 0;
    /**
     * Runs parallel to infoTaskList, so icons[i] is drawn beside entry i. Both must keep the same
     * length and order.
     */
    private Drawable icons[];

    public SAInfoTaskList() {
        // Required empty public constructor
    }


    /**
     * All five identifiers travel in the arguments bundle, so the fragment needs no constructor
     * parameters.
     */
    public static SAInfoTaskList newInstance(String storecode, String userName, String userId, String projectId, String vendorid) {

        Bundle bundle = new Bundle();
        bundle.putString("storecode", storecode);
        bundle.putString("username", userName);
        bundle.putString("userid", userId);
        bundle.putString("projectid", projectId);
        bundle.putString("vendorid", vendorid);
        SAInfoTaskList fragment = new SAInfoTaskList();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sainfotask_list, container,
                false);
        initView(view);
        initValues();
        setupRecyclerView();
        return view;
    }

    private void initValues() {

        pdbh = pdbh != null ? pdbh : AppData.getInstance().dbHelper;
        mStorecode = getArguments().getString("storecode");
        userName = getArguments().getString("username");
        userId = getArguments().getString("userid");
        projectId = getArguments().getString("projectid");
        mVendorId = getArguments().getString("vendorid");

        // The fragment acts as its own communicator, so row taps go straight to setScreens below.
        communicator = this;

        icons = new Drawable[3];
        icons[0] = ContextCompat.getDrawable(getContext(), R.drawable.ic_out_of_stock);
        icons[1] = ContextCompat.getDrawable(getContext(), R.drawable.ic_low_stock);
        icons[2] = ContextCompat.getDrawable(getContext(), R.drawable.ic_store_notes);

        // Clearing first keeps the list at three entries when onCreateView runs again on the same
        // instance, for example when returning from the back stack.
        infoTaskList.clear();
        infoTaskList.add(OUT_OF_STOCK_LIST);
        infoTaskList.add(LOW_STOCK_LEVEL_LIST);
        infoTaskList.add(YOUR_STOCK_NOTES);
    }

    private void initView(View view) {

        rvTaskList = view.findViewById(R.id.rv_taskinfolist);

    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        rvTaskList.setLayoutManager(layoutManager);
        TaskListAdapter adapter = new TaskListAdapter();
        rvTaskList.addItemDecoration(new ItemOffsetDecoration(getContext(), R.dimen.mrg_5dp));
        rvTaskList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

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


    private class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.MyViewHolder> implements View.OnClickListener {


        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tile_sa_tasklist, viewGroup, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
            myViewHolder.txtTaskName.setText(infoTaskList.get(i) + "");
            // The row position is stored as a string tag and parsed back in onClick. For example,
            // tapping the second row gives tag "1" and opens the low stock level list.
            myViewHolder.llMainLayout.setTag(i + "");
            // Throws ArrayIndexOutOfBoundsException if infoTaskList ever holds more entries than
            // icons.
            myViewHolder.imgTaskIcon.setImageDrawable(icons[i]);
            // The one adapter instance handles clicks for every row.
            myViewHolder.llMainLayout.setOnClickListener(this);

        }

        @Override
        public int getItemCount() {
            return infoTaskList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView txtTaskName;
            LinearLayout llMainLayout;
            ImageView imgTaskIcon;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                imgTaskIcon = itemView.findViewById(R.id.img_task_icon);
                txtTaskName = itemView.findViewById(R.id.txt_task_title);
                llMainLayout = itemView.findViewById(R.id.ll_mainlayout);

            }
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.ll_mainlayout:


                    selectedTaskPosition = Integer.parseInt(v.getTag().toString());
                    communicator.setScreens(ACTIVITYLIST);

                    break;
                default:
                    break;
            }


        }
    }

    @Override
    public void setScreens(String screenName) {
        FragmentTransaction fragmentTxn = getActivity().getSupportFragmentManager().beginTransaction();
        switch (screenName.toUpperCase()) {

            // Adds the new screen to the back stack under the screen name and raises the
            // activity's addedFragmentCount to match.
            case ACTIVITYLIST:
                fragmentTxn.replace(R.id.frmactivitylayout, SAActivityList.newInstance(infoTaskList.get(selectedTaskPosition), false, false, mStorecode, userName, userId, projectId, mVendorId));
                fragmentTxn.addToBackStack(screenName);
                ((AppData.getInstance()).mainActivity).addedFragmentCount = ((AppData.getInstance()).mainActivity).addedFragmentCount + 1;
                break;
            // Replaces the container without a back-stack entry and without changing the fragment
            // count.
            case TASKLIST:
                fragmentTxn.replace(R.id.frmactivitylayout, SAInfoTaskList.newInstance(mStorecode, userName, userId, projectId, mVendorId));
                break;
            // An unknown screen name commits an empty transaction.
            default:
                break;
        }
        fragmentTxn.commit();

    }

}
