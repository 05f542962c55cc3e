package com.eldatec.smart.smart.ui.qanswer;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonObject;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.smart.ui.controls.ViewHolderAudio;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMedia;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiSelect;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderNumeric;
import com.eldatec.smart.smart.ui.controls.ViewHolderRating;
import com.eldatec.smart.smart.ui.controls.ViewHolderSlider;
import com.eldatec.smart.smart.ui.controls.ViewHolderSwitch;
import com.eldatec.smart.smart.ui.controls.ViewHolderText;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.ui.interfaces.ValidateOtpTimeStampCallback;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.video.SMVideoPlayerFragment;
import com.eldatec.smart.video.VideoJson;

import io.realm.Realm;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class SMFragmentResponse extends Fragment implements
        View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener,
        View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener,
        ViewHolderBarcode.BarcodeButtonListener, SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener, ViewHolderNumeric.OnChangeListener, ViewHolderMultiSelect.OnMultiSelectClickListener
        , ResponseRecyclerViewAdapter.OnButtonClickListner, ViewHolderMultiDropdown.OnMDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener
        , ViewHolderSwitch.OnSwitchClickListener, ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener, ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener, SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {

    private PlexiceDBHelper pdbh;
    private static Context mCtx;
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    ArrayList<SMQuestion> lstQuestionsOrigin = new ArrayList<>();
    private RecyclerView recyclerView;
    private String scanString;
    private String ticketNo = "null";
    private RelativeLayout rlTicket, rlDropdown;
    private TextView txtTicket;
    private ArrayList<SMQuestion> list = new ArrayList<>();
    public SMResponseScreen smResponseScreen;
    public boolean isGmsStarted = false;
    public Location mLocation;
    public GeoCoding geoCoding;
    /**
     * 0.0 here means no location has been taken yet.
     */
    public double latitude = 0.0, longitude = 0.0;
    public String gps_type = "NO";
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    private int gps_period = 20;
    private int network_delay = 60;
    public boolean isGpsStarted;
    private int network_delayNew = 0;
    private int last_delay = 120;
    private int last_delayNew = 0;
    private ArrayList<GeoLocations> locationsList;
    public GeoLocations locations;
    public String otpTimeStampErrorMsg = "New contact can be created only after completion of 10 minutes of previous contact saved.";
    public String otpTimeStampFailureMsg = "New contact can be created only after completion of 10 minutes of previous contact saved.";
    // Recorded audio per question id
    public SparseArray<byte[]> audioArray = new SparseArray<>();

    /**
     * Returns the first case-insensitive match. With no match the result is lstQuestions.size(),
     * one past the last index.
     */
    private int getQansIndexForActivitycode(String activitycode) {
        int index = 0;
        for (SMQuestion item : lstQuestions) {
            if (item.activitycode.equalsIgnoreCase(activitycode))
                return index;
            index++;
        }
        return index;
    }

    /**
     * Counts the visible questions in lstQuestionsOrigin before pos. If there are none, the result
     * is pos - 1, so pos 0 gives -1. Otherwise it is the count plus one: pos 4 with two visible
     * earlier questions gives 3.
     */
    public int getAddItemPosition(int pos) {

        int lastVisiblePos = 0;
        int itemsmoved = 0;
        for (int x = pos - 1; x >= 0; x--) {
            SMQuestion qaTransit = lstQuestionsOrigin.get(x);
            if (qaTransit.isHide == false) {
                itemsmoved++;
            }
        }
        if (itemsmoved == 0) {
            lastVisiblePos = pos - 1;
        } else {
            lastVisiblePos = itemsmoved + 1;
        }
        return lastVisiblePos;
    }

    public SMQuestion getOriginQ(String activitycode) {
        for (SMQuestion searchQuestion : lstQuestionsOrigin) {
            if (searchQuestion.activitycode.equalsIgnoreCase(activitycode)) {
                return searchQuestion;
            }
        }
        return null;
    }

    /**
     * Counts the visible questions before the first match. With no match it counts every visible
     * question.
     */
    public int getOriginQPos(String activitycode) {

        int pos = 0;
        for (int x = 0; x < lstQuestionsOrigin.size(); x++) {
            SMQuestion qaTransit = lstQuestionsOrigin.get(x);
            if (!qaTransit.activitycode.equalsIgnoreCase(activitycode)) {
                if (!qaTransit.isHide)
                    pos++;
            } else {
                break;
            }
        }
        return pos;
    }

    /**
     * Returns the index of the first match. With no match it returns the last index, and 0 for an
     * empty list.
     */
    public int getTargetedQPos(String activitycode) {

        int pos = 0;
        for (int x = 0; x < lstQuestions.size(); x++) {
            SMQuestion qaTransit = lstQuestions.get(x);
            if (!qaTransit.activitycode.equalsIgnoreCase(activitycode)) {
                pos = x;
            } else {
                return x;
            }
        }
        return pos;
    }

    public RecyclerView getRV() {
        return recyclerView;
    }

    private String mUserName;
    private String projectId;
    private String storecode;

    /**
     * Copies task fields from the first question, so lstQuestions must not be empty. The row is
     * stored as unsynced and not completed, with the current ticketNo, which stays the text "null"
     * until a ticket is generated.
     */
    private void updateReferenceTableToMakeNonCompleted(int isAssigned) {
        String currentDateTime = DateUtils.getCurrentDateTime();
        SMReferenceTable smReferenceTable = new SMReferenceTable();
        smReferenceTable.setProjectid(projectId);
        smReferenceTable.setUserId(mUserName);
        smReferenceTable.setStoreCode(storecode);
        smReferenceTable.setResponseDate(currentDateTime);
        smReferenceTable.task1 = lstQuestions.get(0).task1;
        smReferenceTable.task2 = lstQuestions.get(0).task2;
        smReferenceTable.task3 = lstQuestions.get(0).task3;
        smReferenceTable.task4 = lstQuestions.get(0).task4;
        smReferenceTable.task5 = lstQuestions.get(0).task5;
        Log.e("Alex ", " taskid  q" + lstQuestions.get(0).taskId);
        smReferenceTable.setTaskId(lstQuestions.get(0).taskId);
        smReferenceTable.setTitle(lstQuestions.get(0).title);
        smReferenceTable.setTicket(ticketNo);
        smReferenceTable.setSynced(0);
        smReferenceTable.setCompleted(0);
        smReferenceTable.setAssigned(isAssigned);
        pdbh.insertTaskCategoriesCompletionStatus(smReferenceTable);
    }

    public void checkGps() {
        boolean isTrue = false;
        // The isGpsDisableAlert flag is read only when the TYPE_ table for the project exists, and
        // defaults to "No".
        if (pdbh.tableExists("TYPE_" + projectId)) {
            isTrue = pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes") ? true : false;
        }
        LocationHelper.checkLocationService(getActivity(), isTrue);
        SMResponseScreen.hasStartedChecking = true;
        final LocationManager manager = (LocationManager) mCtx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        String strGpsTrackingOnSaveBatch;
        strGpsTrackingOnSaveBatch = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        boolean showAlert = false;
        // A setting of exactly "1" demands the GPS provider itself. Otherwise either GPS or
        // network location is enough to avoid the alert.
        if (!TextUtils.isEmpty(strGpsTrackingOnSaveBatch) && strGpsTrackingOnSaveBatch.equals("1")) {
            if (!gpsEnabled) {
                showAlert = true;
            }
        } else {
            if (!gpsEnabled && !gmsEnabled) {
                showAlert = true;
            }
        }
        // When Play services are available the fused path is taken, and the disabled-location
        // alert decided above is never shown here.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mCtx.getApplicationContext()) == ConnectionResult.SUCCESS) {
            checkLocationWithGps();
        } else {
            if (showAlert) {
                LocationHelper.showLocationDisabledDialog(getActivity());
            }
            isGpsAndCellular = gpsEnabled && gmsEnabled;
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }

    private void gpsLocationService() {
            gps_period = 1;
            network_delay = 10;
            last_delay = 10;
        // If either override is positive, both replace the defaults. For example, network_delayNew
        // 30 with last_delayNew 0 gives network_delay 30 and last_delay 0. The field initialisers
        // 20, 60 and 120 never reach GeoCoding, because the assignments above always overwrite
        // them.
        if (network_delayNew > 0 || last_delayNew > 0) {
            network_delay = network_delayNew;
            last_delay = last_delayNew;
        }
        locationsList = new ArrayList<>();
        locations = new GeoLocations();
        // GeoCoding takes last_delay before network_delay, so keep this argument order when
        // editing.
        geoCoding = new GeoCoding(mCtx, gps_period, last_delay, network_delay);
        geoCoding.setmContext(mCtx);
        geoCoding.getLocation();
        geoListener();
    }

    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations paramRoombaLocation, boolean gpsStatus) {
                // Fixes with latitude or longitude exactly 0.0 are dropped, which means 0.0 in
                // these fields stands for "no fix yet". hideLoadingLocation still runs for a
                // dropped fix.
                if (paramRoombaLocation.getLatitude() != 0.0 && paramRoombaLocation.getLongitude() != 0.0) {
                    locations = paramRoombaLocation;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }
                hideLoadingLocation();
                // GPS cleanup happens only once more than five fixes have been accepted (the sixth
                // onward), and only while the last accepted provider name contains "GPS"
                // (case-sensitive).
                if (locationsList.size() > 5 && gps_type.contains("GPS")) {
                    geoCoding.cleanupGPS();
                }
            }
        });
    }

    public void checkLocationWithGps() {
        // The isGpsStarted guard keeps repeated calls from stacking extra timers and GmsGps
        // instances.
        if (!isGpsStarted) {
            mGmsLocation = new GmsGps(mCtx.getApplicationContext(), 100, 5, 1);
            Log.d(SMFragmentResponse.class.getSimpleName(), "checkGps :" + gps_type + "|" + latitude + "|" + longitude);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            // Polls every second starting immediately, and stops itself as soon as GmsGps returns
            // a non-null location.
            TimerTask taskA = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null)
                        this.cancel();
                }
            };
            Timer mTimer = new Timer();
            mTimer.schedule(taskA, 0, 1 * 1000);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (taskA != null) {
                            finishGpsTask();
                            taskA.cancel();
                        }
                    } catch (Exception e) {

                    }
                }
            };
            // Timer delays are in milliseconds, so this one-shot task runs about 60 ms after it is
            // scheduled. It then cancels the one-second poller and clears
            // SMResponseScreen.hasStartedChecking through finishGpsTask. Any exception inside it
            // is swallowed.
            new Timer().schedule(task, 1 * 60);
            isGpsStarted = true;
            isGmsStarted = true;
            onStart();
        }
    }

    public void finishGpsTask() {
        SMResponseScreen.hasStartedChecking = false;
    }

    public void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // The provider is upper-cased with Locale.ENGLISH so device locales with special case
            // rules don't change it. The result looks like "FUSED|12.5". A null location leaves
            // the previous coordinates and type in place.
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
            Log.d(SMFragmentResponse.class.getSimpleName(), "GMS LAT LONG :" + gps_type + "|" + latitude + "|" + longitude);
        }
    }

    public GmsGps mGmsLocation;

    /**
     * ******************************************************************************************************
     * I M P L E M E N T E D  O N   B A R C O D E   B U T T O N   L I S T E N E R   M E T H O D S
     * ******************************************************************************************************
     */


    @Override
    public String getBarcodeString() {
        return scanString;
    }


    // **** Helper methods ****

    private static String getAddress(Context ctx, double lat, double lng) {
        // Uses only the first geocoder result. Locality, first address line, country code and
        // postal code are each followed by a space, or replaced by a single space when empty or
        // the text "null". For example, "Pune", "", "IN", "411001" gives "Pune  IN 411001 ". No
        // result, or an IOException, gives an empty string.
        StringBuilder sb = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                String locality = address.getLocality();
                String area = address.getAddressLine(0);
                try {
                    if (area.length() > 0 && !area.equalsIgnoreCase("nill") && !area.equalsIgnoreCase("null")) {
                        address.getAddressLine(2).length();
                    }
                } catch (Exception e) {

                }
                String country = address.getCountryCode();
                String zipcode = address.getPostalCode();

                if (!TextUtils.isEmpty(locality) && !locality.equalsIgnoreCase("null"))
                    sb.append(locality + " ");
                else
                    sb.append(" ");

                if (!TextUtils.isEmpty(area) && !area.equalsIgnoreCase("null"))
                    sb.append(area + " ");
                else
                    sb.append(" ");

                if (!TextUtils.isEmpty(country) && !country.equalsIgnoreCase("null"))
                    sb.append(country + " ");
                else
                    sb.append(" ");

                if (!TextUtils.isEmpty(zipcode) && !zipcode.equalsIgnoreCase("null"))
                    sb.append(zipcode + " ");
                else
                    sb.append(" ");
            }
        } catch (IOException e) {
        }
        return sb.toString();
    }


    @Override
    public void onResponse(int code) {
        if(code == 1){
            hideDialog();
            ticketNo = geneateUniqueTicket();
            rlTicket.setVisibility(View.VISIBLE);
            rlDropdown.setVisibility(View.GONE);
            txtTicket.setText("Ticket : " + ticketNo);
            scanString = "";
            // Every question is stamped with the new ticket before prepareQuestions runs. Codes
            // other than 0, 1 and 3 do nothing.
            for (SMQuestion q : lstQuestions)
                q.ticketNo = ticketNo;
            prepareQuestions();
            getLocationForLabel(true,true,false,"");
        } else if (code == 0) {
            hideDialog();
            int iconId = 1;
            new AlertBottomSheetDialog(iconId, "Alert !", otpTimeStampErrorMsg, "Ok", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog dialog) {
                    dialog.dismiss();
                }

            }, "",null).show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
        } else if (code == 3){
            hideDialog();
            int iconId = 1;
            new AlertBottomSheetDialog(iconId, "Alert !", otpTimeStampFailureMsg, "Ok", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog dialog) {
                    dialog.dismiss();
                }

            }, "",null).show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
        }
    }

    public void onErrorStatus(String str) {
        // Posted to the UI thread because this can be called from a background thread, and dialogs
        // must be shown on the main thread.
        AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int iconId = 3;
                new AlertBottomSheetDialog(iconId, "Alert !", str, "Okay", new AlertBottomSheetDialog.OnClickListener() {

                    @Override
                    public void onClick(AlertBottomSheetDialog dialog) {
                        dialog.dismiss();
                    }

                }, "",null).show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
            }
        });
    }

    @Override
    public void isRecording(boolean isRecord, byte[] audioByte, SMQuestion question) {
        // Bytes are kept only once recording stops. A later recording for the same qid replaces
        // the earlier one.
        if (!isRecord) {
            audioArray.put(question.qid, audioByte);
        }
    }


    private Response<JsonObject> triggerOTP(String projectId, SMQuestion question, int isHashMobile, int regenotp, String ticketNumber) {
            String apiUrl, token;
            Realm realm = Realm.getDefaultInstance();
            // Credentials always come from the AuthDetailModel row with Id 1, and its token is
            // sent as a Bearer header.
            AuthDetailModel auth = realm.where(AuthDetailModel.class)
                    .equalTo("Id", 1).findFirst();
            apiUrl = auth.getApiUrl();
            token = auth.getToken();
            ProjectMetaDetailModel meta = realm.where(ProjectMetaDetailModel.class).
                    equalTo("Id", Integer.valueOf(projectId)).findFirst();
            String keyName = "";
            // responseoption needs at least two "|"-separated parts, or parts[1] throws. The
            // pattern also drops spaces around each bar. keyValue is the first part of
            // actualResponse, so "A12 | Yes" sends "A12".
            String[] parts = question.responseoption.split("\\s*\\|\\s*");
            keyName = parts[1];
            String keyVal = "";
            parts = question.actualResponse.split("\\s*\\|\\s*");
            keyVal = parts[0];

            JsonObject body = new JsonObject();
            body.addProperty("projectId", projectId);
            body.addProperty("keyName", "SL_Confirm");
            body.addProperty("keyValue", keyVal);
            body.addProperty("isHashMobile", isHashMobile);
            body.addProperty("projectType", meta.isLiveVersion() ? "Live" : "Staging");
            body.addProperty("storeCode", question.storecode);
            body.addProperty("activityCode", question.activitycode);
            body.addProperty("ticketNumber", ticketNumber);
            body.addProperty("taskId", question.taskId);
            body.addProperty("qId", question.qid);
            body.addProperty("description", question.description);
            body.addProperty("audit", question.audit);
            body.addProperty("score", question.score);
            body.addProperty("regenotp", regenotp);
            NetworkUtil.initClient(mCtx.getApplicationContext());
            Call<JsonObject> call = AppData.getInstance().apiInterface.postGetGenerateAndSendOTP(body, "Bearer " + token);
            Log.d("SYNC", "KK API Call smupdated " + call.request().url());
            // Every read from auth and meta happens above this close. Realm-managed objects can't
            // be read once their instance is closed, so any new field must be taken before this
            // line.
            realm.close();
            try {
                // call.execute() blocks the calling thread for the whole request, so triggerOTP
                // must run off the main thread, where Android rejects network I/O. An IOException
                // yields null, while an HTTP error status still comes back as a Response.
                Response<JsonObject> response = call.execute();
                return response;
            } catch (IOException e) {
                e.printStackTrace();
            }
        return null;
    }

    public void showVideoFragment(SMQuestion qa) {
        showAlertDialog(qa);

    }

    private void showAlertDialog(SMQuestion smQuestion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Select Language");

        VideoJson videoJson = new VideoJson();
        List<VideoJson> videoJsonList = videoJson.convertVideoJson(smQuestion.responseoption.toString());
        List<String> itemsList = new ArrayList<>();
        for (VideoJson item : videoJsonList)
            itemsList.add(item.getLanguage());
        // The first language is preselected.
        int checkedItem = 0;
        builder.setSingleChoiceItems(itemsList.toArray(new String[]{}), checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

                // Only the chosen position i is passed, together with the raw responseoption.
                SMVideoPlayerFragment dialog = SMVideoPlayerFragment.Companion.newInstance(smQuestion.responseoption, "" + smQuestion.activitycode, i);
                // mCtx must be a PlexiceActivity for this cast to succeed.
                FragmentTransaction transaction = ((PlexiceActivity) mCtx).getSupportFragmentManager().beginTransaction();


                transaction.add(smResponseScreen.baseForm.layout.getId(), dialog);
                // Adding to the back stack lets Back remove the player. addedFragmentCount is
                // raised before commit to track it.
                transaction.addToBackStack("SMVideoPlayerFragments");
                ((PlexiceActivity) mCtx).addedFragmentCount++;
                transaction.commit();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }
    @Override
    public void onMediaForceClose(String activityCode) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public void showDialog() {

    }

    public void hideDialog() {

    }

    @Override
    public void isPlaying(boolean play) {

    }

    @Override
    public void onButtonClick(int pos) {

    }

    /**
     * Holds the fragment only through a WeakReference so a running save doesn't keep a destroyed
     * fragment alive. mFrag.get() can return null.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {

        private final WeakReference<SMFragmentResponse> mFrag;
        private boolean isValidToSave = false;
        private boolean isValidatePageToSave = false;
        private WorkManager workManager;
        private ArrayList<SMQuestion> lstMPQuestions = new ArrayList<>();

        private ArrayList<SMQuestion> lstAudioQuestions = new ArrayList<>();
        private AlertBottomSheetDialog bottomSheetDialog;

        public AsyncSave(SMFragmentResponse frag) {
            mFrag = new WeakReference<>(frag);
        }
    }


}
