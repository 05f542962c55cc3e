/*
 * Hosts the store info screen: it reads the signed-in user's id, display name and username from
 * Realm and the store, project and vendor ids from its arguments, then at once shows the task list
 * in the frmactivitylayout container. setScreens swaps that container's content for the task list,
 * or for an activity list with an empty task name and the calendar and sharing flags off.
 */
package com.jalrerix.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalrerix.interfaces.InfoTaskCommunicator;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;

import io.realm.Realm;

public class SAFragmentInfo extends Fragment implements InfoTaskCommunicator {

    private String mStorecode, projectId, userName, userId, userDisplayName, mVendorId;
    private FrameLayout frmActivityLayout;
    private PlexiceDBHelper pdbh;
    private ProjectInfo projectInfo;
    private InfoTaskCommunicator communicator;

    /**
     * Parameter order is store, vendor, project; the arguments are stored by key, so the order
     * only matters to callers.
     */
    public static SAFragmentInfo newInstance(String storecode, String vendorId, String projectId) {
        Bundle args = new Bundle();
        args.putString("storecode", storecode);
        args.putString("projectid", projectId);
        args.putString("vendorid", vendorId);
        SAFragmentInfo fragment = new SAFragmentInfo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sainfo, container, false);
        // The order matters: getRealmObjects must fill the user fields before initVals calls
        // setScreens, which passes them to the task list.
        initView(view);
        getRealmObjects();
        initVals();
        return view;
    }

    /**
     * Reads the AuthDetailModel with Id 1 and the first UserCredentials. Any exception, such as a
     * missing record, is swallowed and leaves the remaining user fields null. The Realm instance
     * is closed in finally either way.
     */
    private void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            userId = Long.toString(authDetailModel.getUserId());
            userDisplayName = authDetailModel.getDisplayName();

            UserCredentials credentials = realm.where(UserCredentials.class).findFirst();
            userName = credentials.getUsername();
        } catch (Exception ex) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initView(View view) {
        frmActivityLayout = (FrameLayout) view.findViewById(R.id.frmactivitylayout);
    }

    private void initVals() {
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // Read with get and a cast rather than getString; a non-String value under this key would
        // throw ClassCastException.
        mStorecode = (String) getArguments().get("storecode");
        projectId = getArguments().getString("projectid");
        mVendorId = getArguments().getString("vendorid");
        communicator = this;
        setScreens("TASKLIST");
    }

    @Override
    public void setScreens(String screenTag) {
        // Replaces the content of frmactivitylayout through the activity's fragment manager,
        // matching the tag case-insensitively.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Fragment mFragment = null;

        switch (screenTag.toUpperCase()) {

            case "TASKLIST":
                mFragment = SAInfoTaskList.newInstance(mStorecode, userName, userId, projectId, mVendorId);
                break;
            case "ACTIVITYLIST":
                // The activity list opens with an empty task name and both the calendar and
                // sharing flags off.
                mFragment = SAActivityList.newInstance("", false,
                        false, mStorecode, userName, userId, projectId, mVendorId);

        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frmactivitylayout, mFragment);
        transaction.commit();
    }

    public void startAnimation() {
    }
}
