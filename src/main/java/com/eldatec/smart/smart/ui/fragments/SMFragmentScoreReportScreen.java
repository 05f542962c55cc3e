/*
 * Lists the score report types stored for the current project and, when one is tapped, replaces
 * the shared container with a SMFragmentScoreReportTable set up for the matching score type.
 * onViewCreated binds the RecyclerView, resolves the database helper and project id, and clears
 * the form menus. Only after that does it load the option strings and build the adapter, so the
 * load depends on initValues having run. The fragment hands itself to the adapter as the tap
 * listener, and the tapped id string decides which score type constant goes into the next
 * fragment's arguments. State is shared through the AppData singleton and the BaseForm supplied by
 * the caller.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.ui.adapters.SMScoreReportRecyclerViewAdapter;
import com.eldatec.smart.smart.ui.interfaces.OnListFragmentInteractionListenerScoreReports;
import com.eldatec.smart.smart.utils.SMConst;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;

import java.util.ArrayList;

public class SMFragmentScoreReportScreen extends Fragment implements OnListFragmentInteractionListenerScoreReports {

    /**
     * Bound in initViews to the ScoreList view of the inflated layout; it gets its adapter in
     * setupRecyclerView.
     */
    RecyclerView rvScoreReport;
    /**
     * Copied from baseForm in the constructor when non-empty, otherwise filled by initValues from
     * AppData or baseForm; it stays null when neither source has an id.
     */
    private String projectId;

    SMScoreReportRecyclerViewAdapter adapterScoreReports;
    private BaseForm baseForm;
    private ArrayList<String> scoreReportList;
    /**
     * Set to this fragment in initValues and handed to the adapter, so row taps come back through
     * OnListFragmentInteractionListenerScoreReports.
     */
    private OnListFragmentInteractionListenerScoreReports mListener;
    private PlexiceDBHelper pdbh;
    private PlexiceActivity context;
    /**
     * Its view id is the target of every replace in startScoreReportTable, so it must be non-null
     * before a row is tapped; it is also passed on to the table fragment.
     */
    FrameLayout containerView = null;

    public SMFragmentScoreReportScreen() {
        // Required empty public constructor
    }

    /**
     * projectId is copied only when baseForm, its projectInfo and a non-empty projectId all exist;
     * otherwise initValues resolves it later.
     */
    public SMFragmentScoreReportScreen(BaseForm baseForm, FrameLayout containerView) {

        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null &&
                !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.containerView = containerView;
    }



    /**
     * Builds the fragment through the two-argument constructor and stores page in the arguments
     * under the key Page.
     */
    public static SMFragmentScoreReportScreen newInstance(String page, BaseForm baseForm, FrameLayout containerView) {
        SMFragmentScoreReportScreen fragment = new SMFragmentScoreReportScreen(baseForm, containerView);
        Bundle args = new Bundle();
        args.putString("Page",page);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_smfragment_score_report_screen, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Order matters: initValues sets pdbh, projectId and AppData.mainActivity, and initMenu
        // and prepareStoreReportData read them afterwards.
        initViews(view);
        initValues();
        initMenu();

        prepareStoreReportData();
        setupRecyclerView();


    }

    private void setupRecyclerView() {

        // A new adapter is built on the freshly loaded list every time the view is created, with
        // mListener so taps call back into this fragment.
        adapterScoreReports = new SMScoreReportRecyclerViewAdapter(scoreReportList, mListener);
        rvScoreReport.setAdapter(adapterScoreReports);
        adapterScoreReports.notifyDataSetChanged();

    }

    private void prepareStoreReportData() {

        // Reads the option strings stored under the type ScoreReport for projectId; each string is
        // one entry handed to the adapter.
        scoreReportList = pdbh.getTypemasterResponseOptions("ScoreReport",projectId);

    }

    private void initMenu() {


        // baseForm is used here without a null check, so this screen needs a non-null BaseForm;
        // both menus are emptied before the empty menuObject is pushed to the activity.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();

        // initValues has just set mainActivity from getActivity, so the empty menu is applied and
        // the bottom menu removed.
        if(AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }


    }

    private void initValues() {

        pdbh = AppData.getInstance().dbHelper;
        context = ((PlexiceActivity)getActivity());

        // The action bar shows the form's selected name when it has one, otherwise the score
        // reports menu label.
        if (baseForm != null && baseForm.selectedName != null){
            ((PlexiceActivity)getActivity()).getSupportActionBar().setTitle(baseForm.selectedName);
        }else{
            ((PlexiceActivity)getActivity()).getSupportActionBar().setTitle(getActivity().getResources().getString(R.string.menu_score_reports));
        }

        if (baseForm != null) {
            baseForm.selectedTask = getActivity().getResources().getString(R.string.menu_score_reports);
        }

        mListener = this;
        // Publishes the host activity globally; initMenu reads it right after this method returns.
        AppData.getInstance().mainActivity = (PlexiceActivity) getActivity();

        // Fallback when the constructor found no id: AppData.selectedProjectId is preferred. Only
        // if that is empty is baseForm's id used, and it is also written back to AppData. For
        // example, with no global id and a form id of P1, both projectId and
        // AppData.selectedProjectId become P1.
        if(TextUtils.isEmpty(projectId)){

            if(TextUtils.isEmpty(AppData.getInstance().selectedProjectId)){

                if(baseForm != null && baseForm.projectInfo != null
                        && baseForm.projectInfo.projectId != null){

                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;

                }

            }else{
                // have a project id from globals
                projectId = AppData.getInstance().selectedProjectId;
            }

        }


    }

    private void initViews(View view) {
        rvScoreReport = (RecyclerView) view.findViewById(R.id.ScoreList);
    }

    /**
     * Called by the adapter on a row tap; id picks the score type and displayValue becomes the
     * next screen's header.
     */
    @Override
    public void OnListFragmentInteractionListenerScoreReports(String id, String displayValue) {
        startScoreReportTable(id,displayValue);
    }

    /**
     * Builds a table fragment that shares baseForm, the container and the host activity, with
     * header and project in its arguments. It then chooses the score type by a case-insensitive
     * match on id; an id matching no branch opens nothing.
     */
    private void startScoreReportTable(String id, String displayValue) {
        // Creating a fragment transaction
        Fragment toFragment = new SMFragmentScoreReportTable(baseForm,containerView,context);
        Bundle bundle = new Bundle();
        bundle.putString("header", displayValue);
        bundle.putString("project",projectId);

        // Each branch sets the score type, then replaces the container's content and pushes it on
        // the back stack under ScoreReportTable so Back returns to this list; the activity's
        // addedFragmentCount goes up by one for each push.
        if (id.equalsIgnoreCase("Task")){

            bundle.putInt(SMConst.BUNDLE_SCORETYPE, SMConst.SCORE_TASK);
            toFragment.setArguments(bundle);

            FragmentManager fragmentManager = ((PlexiceActivity)getActivity()).getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(SMFragmentScoreReportScreen.this.containerView.getId(), toFragment);
            ft.addToBackStack("ScoreReportTable");
            ((PlexiceActivity) getActivity()).addedFragmentCount++;
            ft.commit();

        }else if (id.equalsIgnoreCase("TaskStore")) {

            bundle.putInt(SMConst.BUNDLE_SCORETYPE, SMConst.SCORE_STORETASK);
            toFragment.setArguments(bundle);

            FragmentManager fragmentManager = ((PlexiceActivity)getActivity()).getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(SMFragmentScoreReportScreen.this.containerView.getId(), toFragment);
            ft.addToBackStack("ScoreReportTable");
            ((PlexiceActivity) getActivity()).addedFragmentCount++;
            ft.commit();


        }else if (id.equalsIgnoreCase("Category")) {

            bundle.putInt(SMConst.BUNDLE_SCORETYPE, SMConst.SCORE_CATEGORY);
            toFragment.setArguments(bundle);

            FragmentManager fragmentManager = ((PlexiceActivity)getActivity()).getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(SMFragmentScoreReportScreen.this.containerView.getId(), toFragment);
            ft.addToBackStack("ScoreReportTable");
            ((PlexiceActivity) getActivity()).addedFragmentCount++;
            ft.commit();

        }else if (id.equalsIgnoreCase("CategoryStore")) {

            bundle.putInt(SMConst.BUNDLE_SCORETYPE, SMConst.SCORE_STORECATEGORY);
            toFragment.setArguments(bundle);

            FragmentManager fragmentManager = ((PlexiceActivity)getActivity()).getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(SMFragmentScoreReportScreen.this.containerView.getId(), toFragment);
            ft.addToBackStack("ScoreReportTable");
            ((PlexiceActivity) getActivity()).addedFragmentCount++;
            ft.commit();

        }else if (id.equalsIgnoreCase("BottomScoreChart")){

            // BottomScoreChart gets the same SCORE_STORETASK type as TaskStore, so both open the
            // same table and only the header text can differ.
            bundle.putInt(SMConst.BUNDLE_SCORETYPE, SMConst.SCORE_STORETASK);
            toFragment.setArguments(bundle);

            FragmentManager fragmentManager = ((PlexiceActivity)getActivity()).getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(SMFragmentScoreReportScreen.this.containerView.getId(), toFragment);
            ft.addToBackStack("ScoreReportTable");
            ((PlexiceActivity) getActivity()).addedFragmentCount++;
            ft.commit();

        }
        else if (id.equalsIgnoreCase("EyeLevelScore")){

            // This type makes the table attach its eye-level adapter and prepend an eye-level
            // header row.
            bundle.putInt(SMConst.BUNDLE_SCORETYPE, SMConst.SCORE_EYELEVEL);
            toFragment.setArguments(bundle);

            FragmentManager fragmentManager = ((PlexiceActivity)getActivity()).getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(SMFragmentScoreReportScreen.this.containerView.getId(), toFragment);
            ft.addToBackStack("ScoreReportTable");
            ((PlexiceActivity) getActivity()).addedFragmentCount++;
            ft.commit();

        }
        else if (id.equalsIgnoreCase("CCS Reports")){

            // The id must match CCS Reports including the space; the table then preselects the
            // first call-cycle store.
            bundle.putInt(SMConst.BUNDLE_SCORETYPE, SMConst.SCORE_CCS);
            toFragment.setArguments(bundle);

            FragmentManager fragmentManager = ((PlexiceActivity)getActivity()).getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(SMFragmentScoreReportScreen.this.containerView.getId(), toFragment);
            ft.addToBackStack("ScoreReportTable");
            ((PlexiceActivity) getActivity()).addedFragmentCount++;
            ft.commit();

        }

    }
}
