/*
 * Shows the team breakdown of one scorecard and opens the category screen when a team row is
 * tapped. onViewCreated binds the scorecard, hands the project id to
 * SMFragmentScorecardTeamScreenVM and calls its setup steps in order, so the team query runs with
 * the resolved project and user. Two LiveData observers then react. One adjusts team statuses,
 * fills the adapter and draws the overall progress from the first row. The other turns ITEM_CLICK
 * into a fragment replacement in the shared container. Menus are cleared on creation and again on
 * each resume.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.databinding.SmFragmentScorecardTeamBinding;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;

import java.util.Objects;

public class SMFragmentScorecardTeamScreen extends Fragment {

    private BaseForm baseForm;
    /**
     * The scorecard whose teams are listed. It is null when the fragment comes from newInstance,
     * and then a null scorecard id goes to the query.
     */
    private final SMScorecard scorecard;
    private FrameLayout containerView;
    private static final String TAG = "ScorecardTeamScreen";

    private SmFragmentScorecardTeamBinding binding;
    private SMFragmentScorecardTeamScreenVM mViewModel;

    private String projectId;

    /**
     * The project id is copied only when it is non-empty; otherwise the view model resolves it
     * from AppData or the form.
     */
    public SMFragmentScorecardTeamScreen(BaseForm baseForm, FrameLayout container_layout, SMScorecard scorecard) {
        this.baseForm = baseForm;
        this.scorecard = scorecard;
        this.containerView = container_layout;
        if (baseForm != null
                && baseForm.projectInfo != null
                && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
    }

    public static SMFragmentScorecardTeamScreen newInstance(String title, BaseForm baseForm, FrameLayout containerView) {
        SMFragmentScorecardTeamScreen smFragmentScorecardTeamScreen = new SMFragmentScorecardTeamScreen(baseForm, containerView, null);
        Bundle args = new Bundle();
        args.putString("Page", title);
        smFragmentScorecardTeamScreen.setArguments(args);
        return smFragmentScorecardTeamScreen;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SmFragmentScorecardTeamBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setScorecard(scorecard);

        // Order matters here. projectId must be set before initValues, and getRealmObjects must
        // fill the user account id before initRV runs the query.
        mViewModel = ViewModelProviders.of(this).get(SMFragmentScorecardTeamScreenVM.class);
        mViewModel.projectId = projectId;
        mViewModel.initValues(baseForm, getActivity());
        mViewModel.getRealmObjects();

        mViewModel.initMenu(baseForm);
        mViewModel.initRV(binding, scorecard != null ? scorecard.scorecardid : null);

        // This runs after initValues, so this fixed title replaces the one initValues put on the
        // action bar.
        AppData.getInstance().mainActivity.toolbar.setTitle("Scorecard");

        initDataObserver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initDataObserver() {

        mViewModel.getLdScorecardList().observe(getViewLifecycleOwner(), arrScorecard -> {
            // An empty result leaves the adapter and progress bar as they were; only pending
            // bindings are flushed.
            if (arrScorecard.size() > 0) {

                for (SMScorecard smScorecard : arrScorecard) {
                    // A team still marked NOT STARTED is shown as STARTED once its category
                    // progress is above zero. For example, "NOT STARTED" with categoryprogress
                    // "25" becomes "STARTED". categoryprogress must hold integer text for
                    // parseInt.
                    if (TextUtils.isNotEmpty(smScorecard.teamstatus)
                            && smScorecard.teamstatus.equalsIgnoreCase("NOT STARTED")) {
                        if (TextUtils.isNotEmpty(smScorecard.categoryprogress)
                                && Integer.parseInt(smScorecard.categoryprogress) > 0) {
                            smScorecard.teamstatus = "STARTED";
                        }
                    }
                }

                mViewModel.mScorecardListAdapter.setMasterList(arrScorecard);

                // The overall progress bar is drawn from the first row only.
                setupOverallProgress(arrScorecard.get(0));
            }
            binding.executePendingBindings();
        });

        mViewModel.getLdAction().observe(getViewLifecycleOwner(), action -> {

            // Compared against the team view model's own code, 1001.
            if (action == SMFragmentScorecardTeamScreenVM.ITEM_CLICK) {

                if (mViewModel.clickedPosition >= 0) {
                    // item click
                    startScorecardForCategory(mViewModel.clickedScorecard);
                }

                // Resetting to -1 stops LiveData from redelivering the same click when the view is
                // re-created and the observer attaches again.
                mViewModel.clickedPosition = -1;
                mViewModel.clickedScorecard = null;
                mViewModel.mldAction.setValue(-1);

            }
        });
    }

    /**
     * Picks the bar colours from the status, ignoring case: STARTED gives orange, COMPLETED gives
     * green, and anything else uses the stroke colour for both parts. An empty progress is first
     * stored as "0". scorecardstatus must not be null here, because toUpperCase is called on it.
     */
    private void setupOverallProgress(SMScorecard scorecard) {

        if (TextUtils.isEmpty(scorecard.scorecardprogress)) {
            scorecard.scorecardprogress = "0";
        }

        switch (scorecard.scorecardstatus.toUpperCase()) {
            case "STARTED":
                binding.pbScorecard.setProgressColors(
                        ContextCompat.getColor(binding.getRoot().getContext(), R.color.CardStrokeColor),
                        ContextCompat.getColor(binding.getRoot().getContext(), R.color.Orange));
                break;
            case "COMPLETED":
                binding.pbScorecard.setProgressColors(
                        ContextCompat.getColor(binding.getRoot().getContext(), R.color.CardStrokeColor),
                        ContextCompat.getColor(binding.getRoot().getContext(), R.color.Green));
                break;
            default:
                binding.pbScorecard.setProgressColors(
                        ContextCompat.getColor(binding.getRoot().getContext(), R.color.CardStrokeColor),
                        ContextCompat.getColor(binding.getRoot().getContext(), R.color.CardStrokeColor));
                break;
        }


        // Because of the earlier default, this is the parsed text; "60" animates the bar from 0 to
        // 60.
        int iProgress1 = TextUtils.isEmpty(scorecard.scorecardprogress)
                ? 0
                : Integer.parseInt(scorecard.scorecardprogress);

        // Posted 500 ms later on the current thread's looper. The first argument to
        // animateProgress is also 500.
        new Handler().postDelayed(() -> binding.pbScorecard.animateProgress(500, 0, iProgress1), 500);

        binding.setScorecard(scorecard);
        binding.executePendingBindings();
    }

    public void startScorecardForCategory(SMScorecard scorecard) {

        // Replaces the content of the shared container with the category screen for the tapped
        // row. The transaction goes on the back stack as "CategoryScorecard", so Back returns
        // here. The activity's addedFragmentCount is raised before commit.
        SMFragmentScorecardCategoryScreen fragmentOrderConfirmations = new SMFragmentScorecardCategoryScreen(baseForm, containerView, scorecard);

        FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(containerView.getId(), fragmentOrderConfirmations);
        fragmentTransaction.addToBackStack("CategoryScorecard");

        ((PlexiceActivity) getActivity()).addedFragmentCount++;

        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Menus are cleared again on each resume, such as after returning from the category
        // screen.
        mViewModel.initMenu(baseForm);
    }

}
