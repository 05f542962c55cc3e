/*
 * Shows the current user's visitors for the active project in a list, or sends the user straight
 * to the visitor entry form when nothing can be listed. onCreateView reads the user from Realm,
 * loads the in-time and out-time settings and counts earlier visitors. If there are none and the
 * in-time setting is empty or "0", it swaps in a blank SMVisitorScreen. onResume rebuilds the list
 * on each resume, sets the toolbar title and clears the menu. Tapping a row opens SMVisitorScreen
 * with that visitor's details on the back stack.
 */
package com.eldatec.smart.smart.ui.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMVisitMaster;
import com.eldatec.smart.smart.ui.adapters.SMVisitorListAdapter;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class SMVisitorDetailScreen extends Fragment {


    /**
     * Members/Elements
     */
    Fragment frag1 = null;
    BaseForm baseForm;
    private View rootView;
    private ListView lstVisitors;
    private FloatingActionButton fab;
    private Context mCtx;
    private Context aCtx;
    private StyleInitializer styles;
    private SMVisitorListAdapter visitorListItemAdapter;
    private ArrayList<SMVisitMaster> lstEmployees = new ArrayList<>();
    private PlexiceDBHelper pdbh;
    private String storeName;
    private String storeCode;
    /**
     * True when the database counts at least one visitor for this project, user and visit type; it
     * stays false if the project id is empty.
     */
    private boolean isOldEntry;
    /**
     * Read from the type master with a default of "0"; only inTime is checked here, to decide
     * whether to skip straight to the entry form.
     */
    private String inTime;
    private String outTime;
    private String iconDisplayName;
    private String mUserName;
    private String mUserAccountId;
    private String projectId;
    private String mUserDisplayName;
    /**
     * Passed on unchanged to every SMVisitorScreen this fragment opens.
     */
    private Screen scrn;
    FrameLayout containerView;

    /**
     * Constructor
     * @param baseForm
     * @param scrn
     * @param containerView
     */
    @SuppressLint("ValidFragment")
    public SMVisitorDetailScreen(BaseForm baseForm, Screen scrn, FrameLayout containerView) {
        // Takes the project id from the BaseForm only when it is non-empty; otherwise initVals
        // resolves it.
        this.baseForm = baseForm;
        if (baseForm != null) {
            if (baseForm.projectInfo != null) {
                if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                    projectId = baseForm.projectInfo.projectId;
                }
            }
        }
        this.scrn = scrn;
        this.containerView = containerView;
    }

    /**
     * Used when the framework re-creates the fragment; baseForm, scrn and containerView stay null
     * on this path.
     */
    public SMVisitorDetailScreen() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reuses the helper set in onCreateView, otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        initListView();
        initLanguage();
        // Replaces the string-resource title set in initVals with a localized message, defaulting
        // to "Visitor List".
        AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("VisitorList", "toolbar", "Visitor List", projectId));
        initMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        rootView = inflater.inflate(R.layout.visitor, container, false);
        mCtx = getActivity();


        //Initialising Views
        initViews();

        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // Must precede initVals, whose visitor count filters by mUserAccountId.
        getRealmObjects();
        // Runs before initVals, so it only sees the constructor's project id; with none, inTime
        // stays null, which the check below treats as empty.
        initFlags();
        initVals();
        styleScreen(rootView);
        initMenu();
        initLanguage();

        // With no earlier visitors and an in-time setting that is null, empty or "0", the blank
        // entry form replaces this screen without a back-stack entry.
        if (!isOldEntry) {
            if (inTime == null || inTime.length() <= 0 || inTime.equalsIgnoreCase("0")) {
                SMVisitorScreen visitorScreen = new SMVisitorScreen(baseForm, scrn, "", "", "", "", false, containerView);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(containerView.getId(), visitorScreen);
                fragmentTransaction.commit();
            }
        }

        return rootView;
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());


    }

    private void initLanguage() {
        LanguageUtils.initLanguage(getActivity());
    }


    /**
     * Initialising the views
     */
    private void initViews() {
        lstVisitors = (ListView) rootView.findViewById(R.id.lst_visitors);
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
    }

    /**
     * Both settings are read only when a project id is already known.
     */
    private void initFlags() {
        if (!TextUtils.isEmpty(projectId)) {
            inTime = pdbh.gettypemasterstring(projectId, "visitorInTime", "0");
            outTime = pdbh.gettypemasterstring(projectId, "visitorOutTime", "0");
        }
    }

    /**
     * Setting RealmObject
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    final AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    //Setting UserAccount ID
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    //Setting UserDisply Name
                    mUserDisplayName = authDetailModel.getDisplayName();
                    //Setting UserName
                    final UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception ex) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Initialising the values
     */
    private void initVals() {


        AppData.getInstance().mainActivity.toolbar.setTitle(getActivity().getResources().getString(R.string.menu_visitor));
        // Visit type comes from a static field on SMVisitorScreen, so every instance reads the
        // same current value.
        iconDisplayName = SMVisitorScreen.visit_type;

        // Same fallback order as the staff screen: the constructor value, then
        // AppData.selectedProjectId, then baseForm.projectInfo, which is also stored back in
        // AppData.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {

                if (baseForm != null) {
                    if (baseForm.projectInfo != null) {
                        if (baseForm.projectInfo.projectId != null) {
                            AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                            projectId = baseForm.projectInfo.projectId;
                        }
                    }
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        if (!TextUtils.isEmpty(projectId)) {
            isOldEntry = pdbh.getVistorsCount(projectId, mUserAccountId, iconDisplayName) > 0 ? true : false;
        }

        if (baseForm != null) {
            // Marks the current task as "Visitor" on the shared BaseForm.
            baseForm.selectedTask = "Visitor";
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New visitor entry is delegated to baseForm's screen manager with the form's
                // layout.
                baseForm.smScreenManager.createVisitorScreen(baseForm.layout);
            }
        });
    }

    /**
     * Clears the menu and removes the bottom menu.
     */
    private void initMenu() {
        // Runs only when both menu collections exist; unlike the staff screen it does not pass the
        // menu object back to the activity.
        if (baseForm != null) {
            if (baseForm.mainMenu != null && baseForm.menuObject != null) {
                baseForm.mainMenu.clear();
                baseForm.menuObject.clear();
                if (AppData.getInstance().mainActivity != null) {
                    AppData.getInstance().mainActivity.removeBottomMenu();
                }
            }
        }
    }

    /**
     * To setup the ListView with data
     */
    private void initListView() {

        // Rebuilds the list from the database for this project, user and visit type. An empty
        // result replaces this screen with a blank entry form without a back-stack entry, so
        // resuming with no visitors leaves the list.
        if (!TextUtils.isEmpty(projectId)) {
            lstEmployees = pdbh.getDistinctVistitorsNew(projectId, mUserAccountId, iconDisplayName);

            if (lstEmployees.size() > 0) {
                visitorListItemAdapter = new SMVisitorListAdapter(mCtx, lstEmployees, projectId);
                lstVisitors.setAdapter(visitorListItemAdapter);
                visitorListItemAdapter.notifyDataSetChanged();

                initMenu();

                lstVisitors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                        // Opens the form in existing-visitor mode with the tapped row's id, store
                        // code, name and organization. This uses the activity's support fragment
                        // manager rather than the BaseForm's.
                        SMVisitorScreen visitorScreen = new SMVisitorScreen(baseForm, scrn, lstEmployees.get(position).getEmployee_id(), lstEmployees.get(position).getStorecode(), lstEmployees.get(position).getEmployee_name(), lstEmployees.get(position).getOrganization(), true, containerView);
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(containerView.getId(), visitorScreen);
                        fragmentTransaction.addToBackStack("VisitorDetail");
                        ((PlexiceActivity) getActivity()).addedFragmentCount++;
                        fragmentTransaction.commit();
                    }
                });

            } else {
                SMVisitorScreen visitorScreen = new SMVisitorScreen(baseForm, scrn, "", "", "", "", false, containerView);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(containerView.getId(), visitorScreen);
                fragmentTransaction.commit();
            }
        }
    }
}
