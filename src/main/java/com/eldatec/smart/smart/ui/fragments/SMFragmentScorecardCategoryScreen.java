/*
 * Shows one scorecard's category groups with an overall progress header, opens the question screen
 * when a group is tapped, and gathers a device location for the view model. On view creation the
 * view model is given the project id, form and parent scorecard; LiveData observers then refresh
 * the header from the scorecard list and react to group clicks. Each resume re-runs the location
 * check, which starts one of two location sources: the Play services path polled by a Timer, or
 * the GeoCoding listener path. Both paths write latitude, longitude and provider into this
 * fragment and the view model, and the isGpsStarted flag keeps either from starting twice.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.databinding.SmFragmentScorecardCategoryGroupBinding;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SMFragmentScorecardCategoryScreen extends Fragment {

    private static final String TAG = "ScorecardCategoryScreen";
    public GeoCoding geoCoding;
    public Location mLocation;
    public GmsGps mGmsLocation;
    public boolean isGmsStarted = false;
    public GeoLocations locations;

    /**
     * Both stay 0 until a first accepted fix arrives, and the GeoCoding listener treats a 0
     * coordinate as no fix.
     */
    public double latitude = 0, longitude = 0;
    /**
     * Holds "NO" until a fix sets it to a provider name or a "PROVIDER|accuracy" string.
     */
    public String gps_type = "NO";
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    public boolean isGpsStarted;
    /**
     * The defaults on these delay fields are replaced in gpsLocationService; checkLocationWithGps
     * reads network_delay as seconds.
     */
    private int gps_period = 20; // Default Value
    private int network_delay = 60; // Default Value
    private Timer gpsTimer;
    /**
     * Override values for the two delays: if either is above 0, gpsLocationService copies both
     * over its own defaults.
     */
    private int network_delayNew = 0;
    private int last_delay = 120; // Default Value
    private int last_delayNew = 0;
    private ArrayList<GeoLocations> locationsList;
    private final SMScorecard scorecard;
    private SmFragmentScorecardCategoryGroupBinding binding;

    private String projectId;

    private SMFragmentScorecardCategoryScreenVM mViewModel;

    private StyleInitializer style;
    private FrameLayout containerView;

    private BaseForm baseForm;

    /**
     * projectId is kept only when the form and its projectInfo exist and the id is non-empty;
     * otherwise it stays null.
     */
    public SMFragmentScorecardCategoryScreen(final BaseForm baseForm, FrameLayout pageContentFragment, final SMScorecard scorecard) {
        this.baseForm = baseForm;
        this.scorecard = scorecard;
        this.containerView = pageContentFragment;
        if (baseForm != null && baseForm.projectInfo != null) {
            if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                projectId = baseForm.projectInfo.projectId;
            }
        }
    }

    /**
     * Passes a null scorecard, so the views built from this instance skip the list setup and list
     * observer and only react to click actions.
     */
    public static SMFragmentScorecardCategoryScreen newInstance(String pageId, final BaseForm baseForm, FrameLayout pageContentFragment) {
        SMFragmentScorecardCategoryScreen fragment = new SMFragmentScorecardCategoryScreen(baseForm, pageContentFragment, null);

        Bundle args = new Bundle();
        args.putString("Page", pageId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SmFragmentScorecardCategoryGroupBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // projectId is assigned before initValues runs, and the parent scorecard is set before
        // initRV, so both are in place when those calls use the view model.
        mViewModel = ViewModelProviders.of(this).get(SMFragmentScorecardCategoryScreenVM.class);

        mViewModel.projectId = projectId;
        mViewModel.initValues(baseForm, this.getActivity());
        mViewModel.getRealmObjects();
        mViewModel.initMenu(baseForm);
        if (scorecard != null) {
            mViewModel.setParentScorecard(scorecard);
            mViewModel.initRV(binding, scorecard.scorecardid, scorecard.teamuserid);
            mViewModel.setIsMerchandiser(scorecard.teamuserid);
        }
        AppData.getInstance().mainActivity.toolbar.setTitle("Scorecard");
        initDataObserver();
    }


    private void initDataObserver() {

        if (scorecard != null) {
            bindingVariables(scorecard);
            mViewModel.getLdScorecardList().observe(getViewLifecycleOwner(), list -> {
                mViewModel.addGroups(list);
                // Only a list whose first entry belongs to the same team user as the shown
                // scorecard refreshes the header and progress bar; other lists only add groups.
                if (list.size() > 0 && list.get(0).teamuserid.equalsIgnoreCase(scorecard.teamuserid)) {
                    bindingVariables(list.get(0));
                    setupOverallProgress(list.get(0));
                }

                binding.executePendingBindings();
            });
        }

        mViewModel.getLdAction().observe(getViewLifecycleOwner(), integer -> {
            // ITEM_SUBCATEGORY_CLICK is the action for a tapped group. LiveData hands its last
            // value to new observers, so position, scorecard and action are reset to -1, null and
            // -1. Otherwise coming back to this view would open the questions again.
            if (integer == SMFragmentScorecardCategoryScreenVM.ITEM_SUBCATEGORY_CLICK) {
                if (mViewModel.clickedPosition >= 0)
                    startScorecardQuestions(mViewModel.clickedScorecard);

                mViewModel.clickedPosition = -1;
                mViewModel.clickedScorecard = null;
                mViewModel.mldAction.setValue(-1);
            }
        });

    }


    /**
     * An empty status is set to "0" before the scorecard is handed on, matching what
     * bindingVariables does for the header.
     */
    private void startScorecardQuestions(SMScorecard grp) {
        if (TextUtils.isEmpty(grp.status))
            grp.status = "0";

        // The form's container map is cleared and refilled so only this group's scorecard,
        // category and subcategory title reach the response screen.
        baseForm.mpCont.clear();
        baseForm.selStoreCode = "SCORECARD";
        baseForm.buttonForClick = new PlexiceButton(getContext());
        baseForm.buttonForClick.setStoreCode("SCORECARD");
        baseForm.buttonForClick.type = "StoreCVStart";
        baseForm.buttonForClick.containerName = "task1";
        baseForm.buttonForClick.containerValue = "task1";
        baseForm.mpCont.put("task1", grp.scorecard);
        baseForm.mpCont.put("task2", grp.category);
        baseForm.mpCont.put("title", grp.subcategory);
        // A group with no team user falls back to the signed-in account id; onDestroy resets this
        // field to empty.
        baseForm.teamUserID = TextUtils.isEmpty(grp.teamuserid) ? mViewModel.mUserAccountId: grp.teamuserid ;
        SMResponseScreen fragmentScorecard = new SMResponseScreen(baseForm, null, false, false);
        fragmentScorecard.setScorecard(grp);

        // The response screen replaces the content of containerView and is put on the back stack,
        // so back returns here; the activity's fragment counter is raised before the commit.
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerView.getId(), fragmentScorecard);
        fragmentTransaction.addToBackStack("ScorecardQuestions");
        ((PlexiceActivity) getActivity()).addedFragmentCount++;
        fragmentTransaction.commit();

    }

    /**
     * Both branches bind the same progress, score and sign-off values and differ only in the
     * title.
     */
    private void bindingVariables(SMScorecard scorecard) {

        if (TextUtils.isEmpty(scorecard.status))
            scorecard.status = "0";

        binding.setVm(mViewModel);
        // The own account's card shows the scorecard name; a team member's card shows that
        // member's name instead.
        if(scorecard.teamuserid.equalsIgnoreCase(mViewModel.mUserAccountId)) {

            binding.setScorecardTitle(scorecard.scorecard);
            binding.setScorecardProgress(scorecard.teamprogress);
            binding.setScorecardScore(scorecard.teamscore);
            // Sign-off needs progress to be exactly the text "100" and status "0". Example:
            // progress "100" with an empty status gives status "0", so sign-off is enabled;
            // progress "99" or status "1" leaves it off.
            binding.setSignOffEnable(scorecard.teamprogress.equals("100") &&  scorecard.status.equalsIgnoreCase("0"));
        }
            else{

            binding.setScorecardTitle(scorecard.teamusername);
            binding.setScorecardProgress(scorecard.teamprogress);
            binding.setScorecardScore(scorecard.teamscore);
            binding.setSignOffEnable(scorecard.teamprogress.equals("100") && scorecard.status.equalsIgnoreCase("0"));
            }
        binding.executePendingBindings();

    }

    private void setupOverallProgress(SMScorecard scorecard) {
        String status = scorecard.teamstatus;
        String progress = scorecard.teamprogress;
        String displayProgress = "0";
        // An empty team progress is stored back as "0" so later code and bindings see a number.
        if (TextUtils.isEmpty(progress)) {
            scorecard.teamprogress = "0";
            progress = "0";
        }
        // A not-started team with category progress is shown as started
        if (status.equalsIgnoreCase("NOT STARTED") && TextUtils.isNotEmpty(scorecard.categoryprogress)
                && Integer.parseInt(scorecard.categoryprogress) > 0) {
            if (!TextUtils.isEmpty(progress)) {
                displayProgress = progress;
            }
            status = "STARTED";
        } else {
            displayProgress = progress;
        }
        Context context = binding.getRoot().getContext();
        // Example: "NOT STARTED" with category progress "30" and team progress "" becomes STARTED
        // with display "0", so the bar is orange and stays at 0. "COMPLETED" with "100" is green
        // and fills to 100. Any other status uses the stroke color for both colors.
        switch (status.toUpperCase()) {
            case "STARTED":
                binding.pbScorecard.setProgressColors(ContextCompat.getColor(context, R.color.CardStrokeColor),
                        ContextCompat.getColor(context, R.color.Orange));
                break;
            case "COMPLETED":
                binding.pbScorecard.setProgressColors(ContextCompat.getColor(context, R.color.CardStrokeColor),
                        ContextCompat.getColor(context, R.color.Green));
                break;
            default:
                binding.pbScorecard.setProgressColors(ContextCompat.getColor(context, R.color.CardStrokeColor),
                        ContextCompat.getColor(context, R.color.CardStrokeColor));
                break;
        }
        int progressValue = TextUtils.isEmpty(displayProgress) ? 0 : Integer.parseInt(displayProgress);
        // The Handler is created on the calling thread's looper, and the fill from 0 to the value
        // starts 500 ms later.
        new Handler().postDelayed(() -> binding.pbScorecard.animateProgress(500, 0, progressValue), 500L);
        binding.executePendingBindings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location polling timer if checkLocationWithGps created one, so its tasks do
        // not run after the fragment is gone.
        if (gpsTimer != null) {
            gpsTimer.cancel();
        }
        if (baseForm != null)
            baseForm.teamUserID = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.initMenu(baseForm);
        // Runs on every resume, but the isGpsStarted flag means a location source is only started
        // once per fragment instance.
        checkGps();
    }

    /**
     * Chooses between two location sources and decides whether to warn that location is off.
     */
    public void checkGps() {

        boolean gpsAlertOnOff = false;
        // The alert setting is read only when the project's type table exists; the default "No"
        // and any value other than "Yes" (ignoring case) keep it off.
        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)) {
            String strValue = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "isGpsDisableAlert", "No");
            gpsAlertOnOff = strValue.equalsIgnoreCase("Yes");

        }

        LocationHelper.checkLocationService(getActivity(), gpsAlertOnOff);

        LocationManager lm = (LocationManager) requireContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean show_dialog = false;

        // With GpsTrackingOnSaveBatch set to "1", only the GPS provider counts and a disabled GPS
        // raises the dialog; otherwise the dialog appears only when both GPS and network providers
        // are off.
        String settingValue = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        if (!TextUtils.isEmpty(settingValue) && settingValue.equals("1")) {
            if (!gpsEnabled) {
                show_dialog = true;
            }
        } else {
            if (!gpsEnabled && !gmsEnabled) {
                show_dialog = true;
            }
        }

        // When Play services is available, the dialog flag is computed but not shown on that path;
        // location comes from checkLocationWithGps.
        int playServiceStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext().getApplicationContext());
        if (playServiceStatus == ConnectionResult.SUCCESS) {
            checkLocationWithGps();
        } else {
            if (show_dialog)
                LocationHelper.showLocationDisabledDialog(getActivity());
            // On this path, isGpsAndCellular is true only when both providers are enabled.
            isGpsAndCellular = gpsEnabled && gmsEnabled;
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }

        }

    }

    /**
     * Starts the GeoCoding source with a period of 1 and delays of 10 unless overrides are set.
     */
    private void gpsLocationService() {
        gps_period = 1;

        network_delay = 10;
        last_delay = 10;

        // Both delays are replaced together. Example: network_delayNew 30 and last_delayNew 0 give
        // network_delay 30 and last_delay 0.
        if (network_delayNew > 0 || last_delayNew > 0) {
            network_delay = network_delayNew;
            last_delay = last_delayNew;
        }
        locationsList = new ArrayList<GeoLocations>();
        locations = new GeoLocations();
        geoCoding = new GeoCoding(requireContext(), gps_period, last_delay, network_delay);
        geoCoding.setmContext(requireContext());
        geoCoding.getLocation();


        geoListener();
    }

    /**
     * The listener runs for each best-location update reported by geoCoding.
     */
    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations location, boolean hasSignificantlyChangedLocation) {
                // A fix with latitude or longitude of exactly 0 is ignored, leaving the previous
                // values in place.
                if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                    locations = location;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }
                // From the sixth accepted fix onward, each update whose provider text contains
                // "GPS" calls cleanupGPS; the size check runs even when the current fix was
                // rejected.
                if (locationsList.size() > 5) {
                    if (gps_type.contains("GPS")) {
                        geoCoding.cleanupGPS();
                    }
                }
            }
        });
    }

    /**
     * Reads the location once right away, then polls every second on the Timer's own thread until
     * a non-null fix arrives.
     */
    public void checkLocationWithGps() {

        if (!isGpsStarted) {
            mGmsLocation = new GmsGps(requireContext().getApplicationContext(), 100, 5, 1);

            Log.d(TAG, "checkGps :" + gps_type + "|" + latitude + "|" + longitude);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            // The polling task cancels only itself once it gets a location, leaving the Timer
            // alive for the one-shot task.
            TimerTask task = new TimerTask() {
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null) {
                        this.cancel();
                    }
                }
            };
            gpsTimer = new Timer();
            // Polling starts at once (delay 0) with a 1000 ms period.
            gpsTimer.schedule(task, 0, 1000);

            TimerTask task1 = new TimerTask() {
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (task != null) {
                            task.cancel();
                            gpsTimer.cancel();
                        }
                    } catch (Exception e) {
                    }
                }
            };
            // This is a one-shot read after network_delay seconds. It takes the location once more
            // and cancels the polling task. Exceptions from the read are dropped.
            gpsTimer.schedule(task1, network_delay * 1000L);
            // Both flags are set right after scheduling, so later resumes do not create another
            // GmsGps or Timer.
            isGpsStarted = true;
            isGmsStarted = true;
        }
    }

    /**
     * A null location is ignored, so earlier coordinates stay in both the fragment and the view
     * model. Timer tasks call this off the main thread.
     */
    public void setLocation(Location location) {
        if (location != null) {
            mViewModel.mLatitude = String.valueOf(location.getLatitude());
            mViewModel.mLongitude = String.valueOf(location.getLongitude());
            // Provider names are upper-cased in English locale, so the result does not depend on
            // the device language. For example, "fused" with accuracy 12.5 gives "FUSED|12.5".
            mViewModel.mProvider = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
            Log.d(TAG, "GMS LAT LONG :" + gps_type + "|" + latitude + "|" + longitude);
        }
    }

}
