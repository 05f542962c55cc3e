/*
 * Shows the scorecard list and opens a scorecard's detail screen when an entry is clicked.
 * onViewCreated gives the fragment-scoped ViewModel the project id, runs its setup, builds the
 * list and attaches two observers. The list observer marks entries as started when they show
 * category progress, then passes them to the adapter. The action observer opens the category
 * screen for the signed-in user's own entry and the team screen for any other, replacing the
 * container's fragment and adding the change to the back stack.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.databinding.SmFragmentScorecardListBinding;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;

import java.util.Objects;

public class SMFragmentScorecardScreen extends Fragment {
    private static final String TAG = "ScorecardScreen";
    private SMFragmentScorecardScreenVM mViewModel;
    private SmFragmentScorecardListBinding binding;

    private BaseForm baseForm;
    private FrameLayout containerView;
    private String projectId;

    /**
     * projectId is taken from baseForm only when it is non-empty; otherwise it stays null.
     */
    public SMFragmentScorecardScreen(BaseForm baseForm, FrameLayout fragmentContainer) {
        this.baseForm = baseForm;
        this.containerView = fragmentContainer;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }

    /**
     * Stores the title in the arguments under the key "Page".
     */
    public static SMFragmentScorecardScreen newInstance(String title, BaseForm baseForm, FrameLayout fragmentContainer) {
        SMFragmentScorecardScreen fragment = new SMFragmentScorecardScreen(baseForm, fragmentContainer);
        Bundle args = new Bundle();
        args.putString("Page", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SmFragmentScorecardListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewModel = ViewModelProviders.of(this).get(SMFragmentScorecardScreenVM.class);
        // projectId is set before the setup calls, which run in this order: values, signed-in
        // user, menu, then the list.
        mViewModel.projectId = projectId;

        mViewModel.initValues(baseForm, getActivity());
        mViewModel.getRealmObjects();
        mViewModel.initMenu(baseForm);

        mViewModel.initRV(binding);

        AppData.getInstance().mainActivity.toolbar.setTitle("Scorecard");

        initDataObserver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initDataObserver() {
        mViewModel.getLdScorecardList().observe(getViewLifecycleOwner(),
                list -> {
                    // An empty list leaves the adapter unchanged, but pending bindings still run.
                    if (list.size() > 0) {
                        for (SMScorecard sc : list) {
                            // Example: status "NOT STARTED" with categoryprogress "3" becomes
                            // "STARTED" with progress "2". A categoryprogress that is not numeric
                            // makes parseInt throw.
                            if (TextUtils.isNotEmpty(sc.scorecardstatus) && sc.scorecardstatus.equalsIgnoreCase("NOT STARTED") &&
                                    TextUtils.isNotEmpty(sc.categoryprogress) && Integer.parseInt(sc.categoryprogress) > 0) {
                                sc.scorecardstatus = "STARTED";
                                sc.scorecardprogress = "2";
                            }
                        }

                        mViewModel.mScorecardListAdapter.setMasterList(list);
                    }
                    binding.executePendingBindings();
                });

        mViewModel.getLdAction().observe(getViewLifecycleOwner(), action -> {
            // On ITEM_CLICK, an entry whose teamuserid matches the signed-in user opens the
            // category screen; any other entry opens the team screen. The state is reset
            // afterwards so a replayed value does not reopen a screen.
            if (action == SMFragmentScorecardScreenVM.ITEM_CLICK) {
                if (mViewModel.clickedPosition >= 0) {
                    if(mViewModel.clickedScorecard.teamuserid.equalsIgnoreCase(mViewModel.mUserAccountId)) {
                        startScorecardForCategory(mViewModel.clickedScorecard);
                    } else {
                        startScorecardForTeam(mViewModel.clickedScorecard);
                    }
                }

                mViewModel.clickedPosition = -1;
                mViewModel.clickedScorecard = null;
                mViewModel.mldAction.setValue(-1);
            }
        });
    }

    /**
     * Replaces the container's fragment, adds the change to the back stack under "TeamScorecard"
     * and increments the activity's fragment counter before committing.
     */
    public void startScorecardForTeam(SMScorecard clickedScorecard) {
        Fragment frag = new SMFragmentScorecardTeamScreen(baseForm, containerView, clickedScorecard);
        FragmentTransaction ft = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        ft.replace(containerView.getId(), frag);
        ft.addToBackStack("TeamScorecard");
        ((PlexiceActivity) getActivity()).addedFragmentCount++;
        ft.commit();
    }

    /**
     * Same as the team screen, but opens the category screen under "CategoryScorecard".
     */
    public void startScorecardForCategory(SMScorecard clickedScorecard) {
        Fragment frag = new SMFragmentScorecardCategoryScreen(baseForm, containerView, clickedScorecard);
        FragmentTransaction ft = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        ft.replace(containerView.getId(), frag);
        ft.addToBackStack("CategoryScorecard");
        ((PlexiceActivity) getActivity()).addedFragmentCount++;
        ft.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Menu setup runs again each time the fragment resumes, including when the user returns
        // from a detail screen.
        mViewModel.initMenu(baseForm);
    }
}
