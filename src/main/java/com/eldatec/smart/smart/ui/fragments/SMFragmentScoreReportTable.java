/*
 * Shows one score table chosen by the score type in its arguments, with optional store and task
 * spinners that filter the rows. onCreateView runs fixed steps in order: it binds views and hides
 * both filter rows, reads the user id and name from Realm, resets selections and loads call cycles
 * and tasks for the project. It then reads the score type, colours the background, shows the
 * filters the type needs, loads data once, and finally attaches the table adapter and the spinner
 * adapters. Eye-level and CCS types fill lstEyeScore with a header row first, while every other
 * type fills lstScore. A spinner selection stores the chosen store or task and reloads through
 * getParameters.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.EyeLevelScore;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.ScoreData;
import com.eldatec.smart.smart.ui.adapters.ScoreCCSTableAdapter;
import com.eldatec.smart.smart.ui.adapters.ScoreEyeTableAdapter;
import com.eldatec.smart.smart.ui.adapters.ScoreTableAdapter;
import com.eldatec.smart.smart.utils.SMConst;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

public class SMFragmentScoreReportTable extends Fragment {

    /**
     * Argument keys read in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private String header;
    private StyleInitializer style;
    private PlexiceDBHelper pdbh;
    private String mUserName;
    private String mUserAccountId;
    private Context context;
    /**
     * Set from the BUNDLE_SCORETYPE argument in getBundle; Bundle.getInt yields 0 when the key is
     * absent, and working treats 0 like the store-task layout.
     */
    private int scoreType;
    private String projectId;

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private ArrayAdapter<String> tAdapter;
    private ArrayAdapter<SMCallcycle> sAdapter;
    private ScoreTableAdapter mAdapter;
    private ScoreCCSTableAdapter mCCSAdapter;
    private ScoreEyeTableAdapter mEyeAdapter;

    public SMFragmentScoreReportTable() {
        // Required empty public constructor
    }

    BaseForm baseForm=null;
    private FrameLayout containerView;

    /**
     * Uses the same project id rule as the list screen; the context given here is replaced by the
     * host activity in initValues.
     */
    public SMFragmentScoreReportTable( BaseForm baseForm,FrameLayout containerView, Context context) {

        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null &&
                !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }

        this.containerView = containerView;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_score_report_table, container, false);
        initViews(v);
        getRealmObjects();
        initValues();
        // getBundle must come after initValues, which resets scoreType to 0; working and
        // setSpinner then read the real type.
        getBundle();

        styleScreen(v);

        // working loads data before setSpinner creates the table adapter, so at this point
        // getParameters only fills the lists, and the new adapter is then built on them.
        working();
        setSpinner();
        return v;
    }

    private void getBundle() {

        // Requires arguments; the list screen sets BUNDLE_SCORETYPE in each branch before opening
        // this fragment.
        scoreType = getArguments().getInt(SMConst.BUNDLE_SCORETYPE);

    }

    private void working() {

        // on scoreType determine which data to show

        switch (scoreType){

            // 0 - no score type given
            case 0:
                // Hiding a filter row also clears its selection, so after each case only the
                // visible filters can carry a value; both start null from initValues.
                toggleStore(true);
                toggleTask(false);
                break;

            // 1 - bottom leaderboard
            case SMConst.SCORE_STORETASK:
                toggleStore(true);
                toggleTask(false);
                break;

            // 2 - task leaderboard
            case SMConst.SCORE_TASK:
                // This view shows no filters, so scores are loaded with a null store and a null
                // task.
                toggleStore(false);
                toggleTask(false);
                break;

            // 3 - category store leaderboard
            case SMConst.SCORE_STORECATEGORY:
                // Both filters show here; the store spinner listener then reloads the task list
                // for the chosen store.
                toggleStore(true);
                toggleTask(true);
                break;

            // 4 - category leaderboard
            case SMConst.SCORE_CATEGORY:
                toggleStore(false);
                toggleTask(true);
                break;

            // 5 - eye level score leaderboard
            case SMConst.SCORE_EYELEVEL:
                toggleStore(true);
                toggleTask(false);
                // Also hides the score header row and clears selectedEyeScore.
                toggleEyeScore(false);
                break;
            // 6 - ccs Report
            case SMConst.SCORE_CCS:
                toggleStore(true);
                toggleTask(false);
                toggleEyeScore(false);
                // Preselects the store code of the first call-cycle entry, so lstCallcycle must be
                // loaded and hold at least one entry at this point.
                this.selectedStore = lstCallcycle.get(0).getStorecode().toString();
        }

        // get parameter
        getParameters(selectedStore,selectedTask,scoreType);

    }

    /**
     * Current filter values: null means no filter, and an empty string is used when a store has no
     * tasks.
     */
    private String selectedTask;
    private String selectedStore;
    private String selectedEyeScore;


    /**
     * lstScore is replaced on each load for standard types, while lstEyeScore is cleared and
     * refilled in place for the eye-level and CCS types, whose adapters are both built on it.
     */
    private ArrayList<ScoreData> lstScore;
    private ArrayList<String> lstTask;
    private ArrayList<SMCallcycle> lstCallcycle;
    private ArrayList<EyeLevelScore> lstEyeScore;

    // on change get parameter
    private void getParameters(String selectedStore, String selectedTask, int scoreType) {


        // Picks the data source by scoreType with the same tests as setSpinner, so the filled list
        // matches the attached adapter.
        if( scoreType == SMConst.SCORE_EYELEVEL) {
                // Row 0 is a header built from an EyeLevelScore whose fields hold column titles;
                // if the helper returns 3 rows, the list holds 4 entries with the header first.
                EyeLevelScore eyeLevelScore= new EyeLevelScore();
                eyeLevelScore.task = "TASK";
                eyeLevelScore.eyeLevel = "EYE-LEVEL";
                eyeLevelScore.total = "TOTAL";
                eyeLevelScore.perfect = "PERFECT";
            lstEyeScore.clear();
            lstEyeScore.add(eyeLevelScore);
            lstEyeScore.addAll(QuestionResponseHelper.getEyeLevelScore(pdbh, mUserAccountId, projectId,
                    selectedTask, selectedStore));
                // Null on the first load from working, because setSpinner creates the adapter
                // afterwards directly on this list.
                if(mEyeAdapter!=null) {
                    mEyeAdapter.addAll(lstEyeScore);
                    mEyeAdapter.notifyDataSetChanged();
                }
        }else if( scoreType == SMConst.SCORE_CCS) {
            // CCS reuses the same holder type with its own column titles and a query that takes no
            // task filter.
            EyeLevelScore eyeLevelScore= new EyeLevelScore();
            eyeLevelScore.task = "DATE";
            eyeLevelScore.eyeLevel = "CONTACT";
            eyeLevelScore.total = "CONVERSION";
            eyeLevelScore.perfect = "SALES";
            lstEyeScore.clear();
            lstEyeScore.add(eyeLevelScore);
            lstEyeScore.addAll(QuestionResponseHelper.getEyeLevelScore1(pdbh, mUserAccountId, projectId,
                    selectedStore));
            if(mCCSAdapter!=null) {
                mCCSAdapter.addAll(lstEyeScore);
                mCCSAdapter.notifyDataSetChanged();
            }
        }
        else {
            // Other types query by store, task and score type, passing nulls through for hidden
            // filters.
            lstScore = QuestionResponseHelper.getScoreList(pdbh, mUserAccountId, projectId,
                    selectedStore, selectedTask,scoreType);
            if (mAdapter != null) {
                mAdapter.addAll(lstScore);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /** Apply styling to the screen*/
    private void styleScreen(View v){

        style = StyleInitializer.getInstance(getActivity());
        // The style's BackgroundColor entry must be a colour string that Color.parseColor accepts,
        // such as #RRGGBB, or the call throws.
        v.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));

    }

    public void getRealmObjects() {

        Realm realm = null;
        try{
            // Reads the account row and the credentials row stored with Id 1 inside one
            // transaction.
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction(){
                @Override
                public void execute(Realm realm) {


                    AuthDetailModel result = realm.where(AuthDetailModel.class)
                            .equalTo("Id",1)
                            .findFirst();
                    // If either row is missing, findFirst returns null and the dereference throws
                    // into the catch below; a missing credentials row still leaves mUserAccountId
                    // set.
                    mUserAccountId = String.valueOf(result.getUserId());

                    UserCredentials userResult = realm.where(UserCredentials.class)
                            .equalTo("Id",1)
                            .findFirst();

                    mUserName =  userResult.getUsername();



                }
            });



        }catch (Exception e){
            // user details stay unset when they cannot be read
        }finally {
            // Closes the instance on every path, including after a caught failure.
            if(realm!=null){
                realm.close();
            }
        }




    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private void initValues(){
        // scoreType is reset here but overwritten by getBundle right after.
        scoreType = 0;
        selectedStore = null;
        selectedTask = null;

        pdbh = AppData.getInstance().dbHelper;
        // Replaces the context given to the constructor with the host activity.
        context = ((PlexiceActivity)getActivity());

        // Same project id fallback as the list screen: the AppData id first, then baseForm's id,
        // which is also written back to AppData.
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

        ((PlexiceActivity)getActivity()).getSupportActionBar().setTitle(getArguments().getString("header"));

        lstScore = new ArrayList<>();
        lstEyeScore = new ArrayList<>();

        // Call cycles and tasks are loaded only when there is a project id; without one both lists
        // stay null.
        if(TextUtils.isNotEmpty(projectId)) {
            lstCallcycle = pdbh.getCallCycleData("all", projectId);
            lstTask = QuestionResponseHelper.getTaskList(pdbh, null, mUserAccountId, projectId);
        }
        // Needs initViews to have bound recyclerView first.
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

    }

    private Spinner spnStore,spnTask;
    private LinearLayout llStore,llTask, llScoreHeader;

    private void initViews(View v){
        recyclerView = (RecyclerView) v.findViewById(R.id.rv_scoretableview);
        spnStore = (Spinner) v.findViewById(R.id.spn_store);
        spnTask = (Spinner) v.findViewById(R.id.spn_task);
        llStore = (LinearLayout) v.findViewById(R.id.ll_store);
        llTask = (LinearLayout) v.findViewById(R.id.ll_task);
        llScoreHeader = (LinearLayout) v.findViewById(R.id.ll_score_header);

        // Both filter rows start hidden with their selections null; working then shows the rows
        // the score type needs.
        toggleStore(false);
        toggleTask(false);
    }

    private void toggleStore(boolean b){

        // Hiding clears selectedStore; showing keeps the current value.
        llStore.setVisibility(b==true?View.VISIBLE:View.GONE);
        if(!b) {
            selectedStore = null;

        }
    }

    private void toggleTask(boolean b){

        llTask.setVisibility(b==true?View.VISIBLE:View.GONE);
        if(!b) {
            selectedTask = null;

        }
    }

    private void toggleEyeScore(boolean b){

        llScoreHeader.setVisibility(b==true?View.VISIBLE:View.GONE);
        if(!b) {
            selectedEyeScore = null;

        }
    }


    private void setSpinner() {

        // The adapter is chosen by the same scoreType tests as getParameters, so it wraps the list
        // that getParameters fills.
        if(SMConst.SCORE_EYELEVEL == scoreType) {
            mEyeAdapter = new ScoreEyeTableAdapter(context, lstEyeScore);
            recyclerView.setAdapter(mEyeAdapter);
        }
        else if( SMConst.SCORE_CCS== scoreType)
        {
            mCCSAdapter = new ScoreCCSTableAdapter(context, lstEyeScore);
            recyclerView.setAdapter(mCCSAdapter);
        }else {
            mAdapter = new ScoreTableAdapter(context, lstScore);
            recyclerView.setAdapter(mAdapter);
        }

        ///// STORE
        sAdapter = new ArrayAdapter<SMCallcycle>(context, R.layout.spinner_textview, lstCallcycle);
        // The store spinner is built on lstCallcycle, so its positions match the indexes the
        // listener reads.
        sAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spnStore.setAdapter(sAdapter);

        ///// TASK
        tAdapter = new ArrayAdapter<String>(context, R.layout.spinner_textview, lstTask);
        tAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spnTask.setAdapter(tAdapter);

        // A spinner may report its first item once laid out, so this listener can run without a
        // tap and reload the data.
        spnStore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedStore = lstCallcycle.get(position).getStorecode();

                Log.d("SMFragmentScoreReport","Store Selected : " + selectedStore + "|" + (spnTask.getVisibility() == View.VISIBLE) + "|" + scoreType);
                // Refresh Tasks
                if((scoreType==SMConst.SCORE_CATEGORY || scoreType == SMConst.SCORE_STORECATEGORY) && spnTask.getVisibility()==View.VISIBLE) {
                    // For category types with the task row showing, the task list is reloaded for
                    // the new store and the adapter refilled. Other types simply reload with the
                    // new store.
                    lstTask = QuestionResponseHelper.getTaskList(pdbh, selectedStore, mUserAccountId, projectId);
                    tAdapter.clear();
                    // ArrayAdapter.addAll exists only from API 11, so older devices add the items
                    // one at a time.
                    if (Utilities.getSDKVersion() >= 11){
                        tAdapter.addAll(lstTask);
                    }else{
                        for (String t:lstTask) {
                            tAdapter.add(t);
                        }
                    }
                    tAdapter.notifyDataSetChanged();

                    // With tasks A and B, A is selected and becomes selectedTask; with no tasks,
                    // selectedTask becomes an empty string.
                    if(lstTask.size() > 0) {
                        spnTask.setSelection(0);
                        selectedTask = spnTask.getSelectedItem().toString();
                    }else{
                        selectedTask = "";
                    }

                    getParameters(selectedStore,selectedTask,scoreType);
                }else{
                    // Refresh
                    getParameters(selectedStore,selectedTask,scoreType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnTask.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // lstTask holds the list last loaded into tAdapter, so position indexes it
                // directly.
                selectedTask = lstTask.get(position);
                getParameters(selectedStore,selectedTask,scoreType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
