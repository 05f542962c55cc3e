/*
 * Builds a leader-board screen whose tabs are chosen from project configuration and shown through
 * a bottom navigation bar over a view pager. onCreateView finds the pager, paints the background
 * from the shared style map, reads the signed-in user's id, display name and username from Realm,
 * then initVals resolves the project id, reads the tab list and design settings, and hands one
 * NavigationPage per known tab key to BottomNavBarManager. setupAdapter then configures the pager
 * that manager exposes, and initMenu empties the host activity's menu on creation and on every
 * resume. The call order matters: user details must be loaded before initVals may copy the account
 * id into storeCode, and the manager must exist before setupAdapter runs.
 */
package com.eldatec.smart.smart.ui.screens;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.managers.BottomNavBarManager;
import com.eldatec.smart.smart.data.model.NavigationPage;
import com.eldatec.smart.smart.ui.fragments.FragmentEarning;
import com.eldatec.smart.smart.ui.fragments.FragmentEarningNew;
import com.eldatec.smart.smart.ui.fragments.FragmentKPIScore;
import com.eldatec.smart.smart.ui.fragments.FragmentKPIScoreNew;
import com.eldatec.smart.smart.ui.fragments.FragmentLeader;
import com.eldatec.smart.smart.ui.fragments.FragmentLeaderboardMyReward;
import com.eldatec.smart.smart.ui.fragments.FragmentLeaderboardNew;
import com.eldatec.smart.smart.ui.fragments.FragmentStock;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SMFragmentLeaderScreen extends Fragment {

    private View rootView;
    private Button _btnBack;
    private Utilities utilities;
    private RelativeLayout _rlContainer;
    private String mUserAccountId;
    private String mUserName;
    private String mUserDisplayName;
    private String taskId;
    private ViewPager vp;
    private String projectId;
    private StyleInitializer styles;
    private PlexiceDBHelper pdbh;
    private BottomNavBarManager bottomNavBarManager;
    BaseForm baseForm;
    private Screen scrn;
    /**
     * Picks between the older and newer fragment classes for the LEADER, KPI and EARNING tabs; the
     * REWARD tab uses the same fragment either way.
     */
    private boolean leaderBoardwithOldDesign;
    /**
     * Set only when the TYPE_ table for the project exists, so it can remain null; it feeds the
     * store filter in changeFragments.
     */
    private String storeCode;

    /**
     * Leaves baseForm, scrn and projectId unset.
     */
    public SMFragmentLeaderScreen() {
    }


    /**
     * projectId is copied only when non-empty, so an empty value here makes initVals fall back to
     * the app-wide selected project.
     */
    public SMFragmentLeaderScreen(BaseForm bf, Screen scrn) {
        baseForm = bf;
        if (bf != null && bf.projectInfo != null && !TextUtils.isEmpty(bf.projectInfo.projectId))
            projectId = bf.projectInfo.projectId;
        this.scrn = scrn;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_board, container, false);
        initViews();
        styleScreen(rootView);
        // Must run before initVals, which may use mUserAccountId as the store code.
        getRealmObjects();

        initVals();
        initMenu();
        setupAdapter();
        return rootView;
    }

    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // executeTransaction runs the block synchronously on this thread, so the fields are
            // filled by the time it returns.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Both lookups read the row with Id 1; if a row is missing, findFirst yields
                    // null, the getter call throws, and the catch below leaves the remaining
                    // fields unset.
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class)
                            .equalTo("Id",1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    mUserDisplayName = authDetailModel.getDisplayName();

                    UserCredentials userCreds = realm.where(UserCredentials.class)
                            .equalTo("Id", 1).findFirst();
                    mUserName = userCreds.getUsername();
                }
            });
        } catch (Exception e) {
            // user details stay unset when they cannot be read
        } finally {
            // Closing in finally releases the Realm instance even when the lookup throws.
            if (realm != null) {
                realm.close(); // Close the Realm instance
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the emptied menu every time the fragment comes back to the foreground, not
        // only on first creation.
        initMenu();
    }

    private void initViews() {
        vp = rootView.findViewById(R.id.mainviewpager);
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        // The colour string is trimmed because Color.parseColor rejects surrounding whitespace;
        // the same colour is applied to both the root view and the pager.
        final int c_background = Color.parseColor(styles.getStyles().get("BackgroundColor").trim());
        view.setBackgroundColor(c_background);
        vp.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));

    }

    private void initVals() {
        AppData.getInstance().mainActivity.toolbar.setTitle("Leader Board");
        // Keeps a helper that is already set and otherwise takes the shared one from AppData.
        pdbh = pdbh != null ? pdbh : AppData.getInstance().dbHelper;

        // Precedence is the constructor's project id, then AppData.selectedProjectId, then
        // baseForm.projectInfo.projectId, which is also written back as the selected project; for
        // example, an empty constructor value with "P7" selected gives projectId "P7".
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null)
                    AppData.getInstance().selectedProjectId = projectId = baseForm.projectInfo.projectId;
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        String leaderboardwitholdDesign = pdbh.gettypemasterstring(projectId, "leaderboardwitholdDesign", "Yes");
        // The match ignores case, so "yes" or "YES" also select the older designs.
        leaderBoardwithOldDesign = leaderboardwitholdDesign.equalsIgnoreCase("Yes");
        if (pdbh.tableExists("TYPE_" + projectId)) {
            String setting = "StockMasterUser";
            String stockMasterUser = pdbh.gettypemasterstring(projectId, setting, "No");
            // A "Yes" setting uses the user account id as the store code; any other value takes
            // "Storecode" from baseForm.mpCont.
            if (stockMasterUser.equalsIgnoreCase("Yes")) {
                storeCode = mUserAccountId;
            } else {
                storeCode = baseForm.mpCont.get("Storecode");
            }
        }
        utilities = new Utilities(getContext());
        baseForm.selectedTask = getString(R.string.menu_leader_board);
        List<NavigationPage> mData = new ArrayList<>();
        ArrayList<String> listReasonBreach = new ArrayList<>();
        List<String> listReasonBreach1 = new ArrayList<>();
        List<String> listReasonBreach2 = new ArrayList<>();
        if (pdbh.tableExists("TYPE_" + projectId)) {
            listReasonBreach = pdbh.getTypeReasons(projectId, "LeaderBoardTabs");
        }
        // With no configured tabs the method returns early, so bottomNavBarManager stays null and
        // setupAdapter skips all pager setup.
        if (listReasonBreach.size() <= 0) {
            Toast.makeText(getActivity().getApplicationContext(), "Tabs not found!", Toast.LENGTH_SHORT).show();
            return;
        }
        // each entry is "TABKEY | Tab title"
        for (String reason : listReasonBreach) {
            if (reason.contains("|")) {
                // The pattern swallows spaces around the pipe and the -1 limit keeps trailing
                // empty parts, so "KPI | Scores" gives key "KPI" and title "Scores", while "KPI|"
                // gives an empty title; entries without a pipe are dropped.
                String[] reasonStack = reason.split("\\s*\\|\\s*", -1);
                listReasonBreach1.add(reasonStack[0]);
                listReasonBreach2.add(reasonStack[1]);
            }
        }
        // Tabs appear in configuration order; keys are matched case-sensitively and unknown keys
        // add no page, so mData can hold fewer pages than configured entries.
        for (int i = 0; i < listReasonBreach1.size(); i++) {
            switch (listReasonBreach1.get(i)) {
                case "LEADER":
                    if (leaderBoardwithOldDesign) {
                        mData.add(new NavigationPage(listReasonBreach2.get(i),
                                ContextCompat.getDrawable(getActivity(),
                                        R.drawable.ic_leaderboard_off),
                                ContextCompat.getDrawable(getActivity(),
                                        R.drawable.ic_leaderboard_on),
                                FragmentLeader.newInstance(baseForm, scrn, projectId)));
                    } else {
                        mData.add(new NavigationPage(listReasonBreach2.get(i),
                                ContextCompat.getDrawable(getActivity(),
                                        R.drawable.ic_leaderboard_off),
                                ContextCompat.getDrawable(getActivity(),
                                        R.drawable.ic_leaderboard_on),
                                FragmentLeaderboardNew.newInstance(baseForm, scrn, projectId)));
                    }
                    break;
                case "KPI":
                    if (leaderBoardwithOldDesign) {

                        mData.add(new NavigationPage(listReasonBreach2.get(i),
                                ContextCompat.getDrawable(getActivity(),
                                        R.drawable.ic_kpi_scorecard_off),
                                ContextCompat.getDrawable(getActivity(),
                                        R.drawable.ic_kpi_scorecard_on),
                                FragmentKPIScore.newInstance(baseForm, scrn, projectId)));
                    } else {
                        mData.add(new NavigationPage(listReasonBreach2.get(i),
                                ContextCompat.getDrawable(getActivity(),
                                        R.drawable.ic_kpi_scorecard_off),
                                ContextCompat.getDrawable(getActivity(),
                                        R.drawable.ic_kpi_scorecard_on),
                                FragmentKPIScoreNew.newInstance(baseForm, scrn, projectId)));
                    }
                    break;
                // Each page pairs an inactive and an active icon with the fragment it shows.
                case "REWARD":
                    mData.add(new NavigationPage(listReasonBreach2.get(i),
                            ContextCompat.getDrawable(getActivity(),
                                    R.drawable.ic_my_rewards_gray),
                            ContextCompat.getDrawable(getActivity(),
                                    R.drawable.ic_my_rewards),
                            FragmentLeaderboardMyReward.newInstance(baseForm, scrn, projectId)));
                    break;
                case "EARNING":
                    if (leaderBoardwithOldDesign) {

                        mData.add(new NavigationPage(listReasonBreach2.get(i),
                                ContextCompat.getDrawable(getActivity(),
                                        R.drawable.ic_earnings_gray),
                                ContextCompat.getDrawable(getActivity(),
                                        R.drawable.ic_earnings_select),
                                FragmentEarning.newInstance(baseForm, scrn, projectId)));
                    } else {
                        mData.add(new NavigationPage(listReasonBreach2.get(i),
                                ContextCompat.getDrawable(getActivity(),
                                        R.drawable.ic_earnings_gray),
                                ContextCompat.getDrawable(getActivity(),
                                        R.drawable.ic_earnings_select),
                                FragmentEarningNew.newInstance(baseForm, scrn, projectId)));
                    }
                    break;
            }
        }
        // The manager takes the page list and the inflated root view, and it owns the view pager
        // that setupAdapter later configures.
        bottomNavBarManager = new BottomNavBarManager.Builder()
                .with(getActivity(), this)
                .addTabs(mData)
                .setView(rootView)
                .create();
    }

    private void initMenu() {
        // Both menu lists are cleared and the empty menuObject is pushed to the activity, which
        // also drops its bottom menu; the activity calls are skipped when no main activity is
        // registered.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    private void setupAdapter() {
        if (bottomNavBarManager != null && bottomNavBarManager.getViewPager() != null) {
            bottomNavBarManager.getViewPager().refreshDrawableState();
            // A limit of 3 keeps up to three pages on each side alive, so with at most four tab
            // kinds every page stays in memory while switching; the pager then starts on the first
            // tab.
            bottomNavBarManager.getViewPager().setOffscreenPageLimit(3);
            bottomNavBarManager.getViewPager().setCurrentItem(0);
        }
    }

    /**
     * Loads STOCK_ rows for the project that match the given type and the resolved store code, and
     * swaps a FragmentStock holding them into the activity's container.
     */
    private void changeFragments(String type) {
        FragmentStock ss = new FragmentStock(baseForm);
        // Single quotes are doubled so each value stays inside its SQL string literal, for example
        // "Men's" becomes "Men''s".
        String safeType = type == null ? null : type.replace("'", "''");
        String safeStoreCode = storeCode == null ? null : storeCode.replace("'", "''");
        String Sql = "select * from STOCK_" + projectId + " where type = '" + safeType + "' AND storecode = '" + safeStoreCode + "'";

        // The rows are assigned before the transaction so the stock fragment already has its data
        // when it builds its view; commit schedules the replacement rather than running it
        // immediately.
        ss.lstSummary = pdbh.getStockdata(Sql);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, ss);
        transaction.commit();
    }

    /**
     * No view-level resources are held here; the Realm instance is already closed inside
     * getRealmObjects.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
