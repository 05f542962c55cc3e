/*
 * Shows a project's KPI scores as a vertical list. onCreateView finds the RecyclerView, paints it
 * and the root with the style's background colour, then loads the items for key "KPISCORE_" plus
 * the project id through LeaderBoardHelper and hands them to ExpandableListAdapter. projectId
 * comes from the constructor or, when the fragment is rebuilt through the empty constructor, from
 * the "projectId" argument written by newInstance. startAnimation rebinds the rows once the
 * adapter exists.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.LeaderBoardHelper;
import com.eldatec.smart.smart.ui.adapters.ExpandableListAdapter;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.List;

public class FragmentKPIScore extends Fragment {

    private OnFragmentInteractionListener listener;

    private RecyclerView recyclerview;
    private Context mCtx;
    private PlexiceDBHelper pdbh;
    List<ExpandableListAdapter.Item> data = new ArrayList<>();
    private StyleInitializer styles;
    private BaseForm baseForm;
    private String projectId;
    private Screen scrn;

    public FragmentKPIScore() {
    }

    /**
     * Only projectId is also saved in the arguments by newInstance, so after the framework
     * rebuilds the fragment with the empty constructor, baseForm and scrn stay null.
     */
    public FragmentKPIScore(BaseForm baseForm, Screen scrn, String projectId) {
        this.baseForm = baseForm;
        this.projectId = projectId;
        this.scrn = scrn;
    }

    public static FragmentKPIScore newInstance(BaseForm grf, Screen f, String projectId) {
        FragmentKPIScore fragment = new FragmentKPIScore(grf, f, projectId);
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constructor value wins, and the argument is read only when the field is null, as
        // after a rebuild.
        if (projectId == null && getArguments() != null)
            projectId = getArguments().getString("projectId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_kpi_score, container, false);
        // initViews must run first, because styleScreen and initVals both use the recyclerview it
        // finds.
        initViews(view);
        styleScreen(view);
        initVals();
        return view;
    }

    private void initVals() {
        mCtx = getActivity();
        // An existing helper is kept, and otherwise the app-wide helper from AppData is used.
        this.pdbh = pdbh != null ? pdbh : AppData.getInstance().dbHelper;
        // String concatenation turns a null projectId into the key "KPISCORE_null", not an
        // exception.
        data = LeaderBoardHelper.getLstKpiscore(pdbh, "KPISCORE_" + projectId);
        ExpandableListAdapter adapter = new ExpandableListAdapter(data, getActivity());
        recyclerview.setAdapter(adapter);
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        // The style map must hold a "BackgroundColor" entry that Color.parseColor accepts, or view
        // creation fails.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        recyclerview.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    private void initViews(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        recyclerview.postInvalidate();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnFragmentInteractionListener {
    }

    public void startAnimation() {
        // The adapter is null before onCreateView, so a call made that early does nothing.
        if (recyclerview != null && recyclerview.getAdapter() != null)
            recyclerview.getAdapter().notifyDataSetChanged();
    }
}
