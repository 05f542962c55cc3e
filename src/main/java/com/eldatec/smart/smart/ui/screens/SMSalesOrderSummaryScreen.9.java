package com.eldatec.smart.smart.ui.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Order summary fragment. Most listener callbacks are empty. Location is kept in latitude,
 * longitude and gps_type, which stay 0.0, 0.0 and "NO" until a fix arrives.
 */
public class SMSalesOrderSummaryScreen extends Fragment implements View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener, ViewHolderDropdownInfo.OnDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener {
    public String gps_type = "NO";
    public double latitude = 0.0;
    public double longitude = 0.0;
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    public boolean isGmsStarted = false;
    /**
     * Keyed by question qid. Each value holds the JPEG bytes of that question's photo.
     */
    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    Screen screen;
    private RecyclerView response_recycler_view;
    public boolean isGpsStarted;
    public GmsGps mGmsLocation;
    public Location mLocation;
    public GeoLocations locations;
    public GeoCoding geoCoding;
    private ArrayList<GeoLocations> locationsList;
    private ProgressDialog progressDialog;
    private String Storeaddress;
    private File photo = null;
    private int selQid;
    /**
     * JPEG quality from 0 to 100, used for every image except OCR.
     */
    private int imgQuality = 50;

    void saveImageResponse(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        String imageName = getImageName();
        // Without a GmsGps client, the last fix from GeoCoding is used. With one, a fresh reading
        // is taken. A null reading leaves the previous coordinates in place.
        if (mGmsLocation == null && geoCoding != null) {
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        } else if (mGmsLocation != null) {
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }
        if (lstQuestions.get(selQid).responsetype.equalsIgnoreCase("multiphoto")) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, byteArrayOutputStream);
            byte[] myByteArray = byteArrayOutputStream.toByteArray();
            SMDialogMultiPhoto MultiFragment = (SMDialogMultiPhoto) getActivity().getSupportFragmentManager().findFragmentByTag("SMDialogMultiPhoto");
            // Multiphoto answers go into the open dialog's row at selMultiPhotoQid, not into
            // lstQuestions. The bytes are keyed by that row's qid.
            MultiFragment.list.get(selMultiPhotoQid).actualResponse = "snap|" + imageName;
            MultiFragment.list.get(selMultiPhotoQid).latitude = String.valueOf(latitude);
            MultiFragment.list.get(selMultiPhotoQid).longitude = String.valueOf(longitude);
            MultiFragment.list.get(selMultiPhotoQid).gpsType = String.valueOf(gps_type);
            MultiFragment.list.get(selMultiPhotoQid).imageName = imageName + ".jpg";
            MultiFragment.list.get(selMultiPhotoQid).b = myByteArray;
            bmpArray.put(MultiFragment.list.get(selMultiPhotoQid).qid, myByteArray);
            MultiFragment.refreshList(bmpArray);
        } else if (lstQuestions.get(selQid).responsetype.equalsIgnoreCase("ocr")) {
            // OCR images are compressed at quality 100. Other photos use imgQuality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] myByteArray = byteArrayOutputStream.toByteArray();
            bmpArray.put(lstQuestions.get(selQid).qid, myByteArray);
            lstQuestions.get(selQid).latitude = String.valueOf(latitude);
            lstQuestions.get(selQid).longitude = String.valueOf(longitude);
            lstQuestions.get(selQid).gpsType = String.valueOf(gps_type);
            lstQuestions.get(selQid).imageName = imageName + ".jpg";
            // selQid is both the lstQuestions index and the adapter position that gets refreshed.
            response_recycler_view.getAdapter().notifyItemChanged(selQid);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, byteArrayOutputStream);
            byte[] myByteArray = byteArrayOutputStream.toByteArray();
            // bmpArray holds one JPEG per qid, so a retake replaces the earlier image for the same
            // question.
            bmpArray.put(lstQuestions.get(selQid).qid, myByteArray);
            lstQuestions.get(selQid).actualResponse = "snap|" + imageName;
            lstQuestions.get(selQid).latitude = String.valueOf(latitude);
            lstQuestions.get(selQid).longitude = String.valueOf(longitude);
            lstQuestions.get(selQid).gpsType = String.valueOf(gps_type);
            lstQuestions.get(selQid).imageName = imageName + ".jpg";
            response_recycler_view.getAdapter().notifyItemChanged(selQid);
        }

        try {
            // The gallery copy is best effort. Any failure here is swallowed after the answer has
            // already been recorded above.
            String saveImageInGalleryString = pdbh.gettypemasterstring(projectId, "saveImageInGallery", "No");
            if (saveImageInGalleryString.equalsIgnoreCase("Yes")) {
                String[] paths = new String[1];
                File dir = new File(Define.APP_DATA_LOCATION + Define.IMAGE_PHOTO_LIBRARY);
                dir.mkdirs();
                File file = new File(dir, imageName + ".jpg");
                FileOutputStream fOut;
                try {
                    fOut = new FileOutputStream(file);
                    // The bitmap is compressed again for the file, separately from the bytes
                    // stored in bmpArray.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, fOut);
                    fOut.flush();
                    fOut.close();
                    paths[0] = file.getAbsolutePath();
                    Utilities.refreshGallery(mCtx, paths);
                } catch (Exception e) {
                    // This rethrow is caught by the outer handler, so a failed file write ends the
                    // gallery step silently.
                    throw new IOException();
                }
            }
        } catch (Exception ex) {
        }
    }

    public Float checkGalleryThreshold(Uri selectedImage) {
        String strMyImagePath = selectedImage.getPath();
        long length = new File(strMyImagePath).length();
        // Integer division by 1000 gives whole kilobytes, truncated. For example, 2,500,999 bytes
        // gives 2500.0.
        length = length / 1000;
        return ((float) length);
    }

    private int gps_period = 20;
    private int network_delay = 60;
    private int network_delayNew = 0;
    private int last_delay = 120;
    private int last_delayNew = 0;

    public void checkGps() {
        boolean exisitngProject = pdbh.tableExists("TYPE_" + projectId);

        boolean isGpsDisable = false;
        // The isGpsDisableAlert setting is read only when this project's TYPE_ table exists.
        // Otherwise the alert flag stays false.
        if (exisitngProject) {
            String onGPSServiceDisabled = pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No");
            if (onGPSServiceDisabled.equalsIgnoreCase("Yes"))
                isGpsDisable = true;
        }

        LocationHelper.checkLocationService(getActivity(), isGpsDisable);
        // This stays true until finishGpsTask clears it.
        SMResponseScreen.hasStartedChecking = true;
        LocationManager locationManager = (LocationManager) mCtx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // "1" requires the GPS provider; otherwise any provider will do
        boolean isDialogED = true;
        String strGpsTrackingOnSaveBatch = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        if (!TextUtils.isEmpty(strGpsTrackingOnSaveBatch)) {
            if (strGpsTrackingOnSaveBatch.equals("1")) {
                if (!gpsEnabled) {
                    isDialogED = false;
                }
            } else {
                if (!gpsEnabled && !gmsEnabled) {
                    isDialogED = false;
                }
            }
        } else {
            if (!gpsEnabled && !gmsEnabled) {
                isDialogED = false;
            }
        }

        int playServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mCtx.getApplicationContext());
        // When Play Services is available, the fused client is used and the disabled-location
        // dialog below is not shown.
        if (playServices == ConnectionResult.SUCCESS) {
            checkLocationWithGps();
        } else {
            if (!isDialogED) {
                LocationHelper.showLocationDisabledDialog(getActivity());
            }
            isGpsAndCellular = gpsEnabled && gmsEnabled;
            // isGpsStarted keeps GeoCoding from being started twice.
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }

    private void gpsLocationService() {
        // These values replace the field defaults of 20, 60 and 120 before GeoCoding is built.
        gps_period = 1;
        network_delay = 10;
        last_delay = 30;
        // If either override is positive, both delays come from the overrides, so a zero in the
        // other one replaces its default.
        if (network_delayNew > 0 || last_delayNew > 0) {
            network_delay = network_delayNew;
            last_delay = last_delayNew;
        }
        locationsList = new ArrayList<>();
        locations = new GeoLocations();
        geoCoding = new GeoCoding(mCtx, gps_period, last_delay, network_delay);
        geoCoding.setmContext(mCtx);
        geoCoding.getLocation();
        geoListener();
    }

    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations locs, boolean isGpsFix) {
                // A fix with either coordinate equal to 0 is treated as no fix and is not
                // recorded.
                if (locs.getLatitude() != 0 && locs.getLongitude() != 0) {
                    locations = locs;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }
                // The loading dialog is dismissed on every callback, including rejected ones.
                hideLoadingLocation();
                int size = locationsList.size();

                // Stop GPS updates once enough GPS fixes have been collected
                if (size > 5) {
                    if (gps_type.contains("GPS")) {
                        geoCoding.cleanupGPS();
                    }
                }
            }
        });
    }

    public void checkLocationWithGps() {
        // This runs once. Later calls return without creating another client or timers.
        if (isGpsStarted) {
            return;
        }
        mGmsLocation = new GmsGps(mCtx.getApplicationContext(), LocationRequest.PRIORITY_HIGH_ACCURACY, 5, 1);
        mLocation = mGmsLocation.getLocation();
        setLocation(mLocation);

        // This polls every 1000 ms, starting at once, and stops itself at the first non-null
        // location. It runs on a Timer thread, not the main thread.
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                mLocation = mGmsLocation.getLocation();
                setLocation(mLocation);

                if (mLocation != null) {
                    cancel();
                }
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 0, 1000);

        final TimerTask fav = new TimerTask() {
            @Override
            public void run() {
                try {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (task != null) {
                        finishGpsTask();
                        task.cancel();
                    }
                } catch (Exception ex) {
                }
            }
        };
        // This runs once, 60 ms after scheduling. It takes a final reading, clears
        // hasStartedChecking and cancels the polling task.
        new Timer().schedule(fav, 60);
        isGpsStarted = true;
        isGmsStarted = true;
        onStart();
    }

    public void finishGpsTask() {
        SMResponseScreen.hasStartedChecking = false;
    }

    public void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Locale.ENGLISH keeps upper-casing independent of the device language. Provider "gps"
            // with accuracy 12.5 gives "GPS|12.5".
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
        }
    }

    private void hideLoadingLocation() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // The adapter is not notified while the list is computing a layout, because RecyclerView
        // rejects changes during layout.
        if (!getRV().isComputingLayout() && getRV().getAdapter() != null) {
            getRV().getAdapter().notifyDataSetChanged();
        }
    }

    private void showLoadingLocation() {
        // Only one dialog is ever shown. It cannot be cancelled by the user, so only
        // hideLoadingLocation closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mCtx);
            progressDialog.setMessage(getResources().getString(R.string.checking_location_params));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Builds "city addressline country postalcode", each followed by a space. A missing or literal
     * "null" part adds a single space instead. For example, city "A", line "B", no country and
     * postal "C" give "A B  C ". A geocoder IOException gives "".
     */
    private static String getAddress(Context ctx, double latitude, double longitude) {
        StringBuilder result = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                String city = address.getLocality();
                String addressline = address.getAddressLine(0);
                try {
                    if (addressline.length() > 0 && !addressline.equalsIgnoreCase("nill") && !addressline.equalsIgnoreCase("null")) {
                        address.getAddressLine(2).length();
                    }
                } catch (Exception ex) {
                }
                String country = address.getCountryCode();
                String postalCode = address.getPostalCode();

                if (!TextUtils.isEmpty(city) && !city.equalsIgnoreCase("null")) {
                    result.append(city + " ");
                } else {
                    result.append(" ");
                }
                if (!TextUtils.isEmpty(addressline) && !addressline.equalsIgnoreCase("null")) {
                    result.append(addressline + " ");
                } else {
                    result.append(" ");
                }
                if (!TextUtils.isEmpty(country) && !country.equalsIgnoreCase("null")) {
                    result.append(country + " ");
                } else {
                    result.append(" ");
                }
                if (!TextUtils.isEmpty(postalCode) && !postalCode.equalsIgnoreCase("null")) {
                    result.append(postalCode + " ");
                } else {
                    result.append(" ");
                }
            }
        } catch (IOException ignored) {
        }
        return result.toString();
    }

    private PlexiceDBHelper pdbh;
    private static Context mCtx;
    private int selMultiPhotoQid;
    private String projectId;

    /**
     * Appends delimiter plus the field named by appendWith, compared without regard to case. The
     * result always ends with "|". With delimiter "-" and title "X", "title" gives "-X|". An
     * unknown key gives just "|", and a null field is appended as "null".
     */
    private String appendingText(String appendWith, SMQuestion question, String delimiter) {
        String text = "";
        if (appendWith.equalsIgnoreCase("storecode"))
            text += delimiter + question.storecode;
        if (appendWith.equalsIgnoreCase("title"))
            text += delimiter + question.title;
        if (appendWith.equalsIgnoreCase("task_id"))
            text += delimiter + question.taskId;
        if (appendWith.equalsIgnoreCase("task1"))
            text += delimiter + question.task1;
        if (appendWith.equalsIgnoreCase("type"))
            text += delimiter + question.type;
        if (appendWith.equalsIgnoreCase("task2"))
            text += delimiter + question.task2;
        if (appendWith.equalsIgnoreCase("task3"))
            text += delimiter + question.task3;
        if (appendWith.equalsIgnoreCase("activitycode"))
            text += delimiter + question.activitycode;
        if (appendWith.equalsIgnoreCase("basepackcode"))
            text += delimiter + question.basepackcode;
        if (appendWith.equalsIgnoreCase("question"))
            text += delimiter + question.question;
        if (appendWith.equalsIgnoreCase("responseoption"))
            text += delimiter + question.responseoption;
        if (appendWith.equalsIgnoreCase("qtype"))
            text += delimiter + question.qtype;
        if (appendWith.equalsIgnoreCase("description"))
            text += delimiter + question.description;
        if (appendWith.equalsIgnoreCase("default_response"))
            text += delimiter + question.defaultResponse;
        if (appendWith.equalsIgnoreCase("response"))
            text += delimiter + question.actualResponse;
        // These use the screen's current coordinates, not values stored on the question.
        if (appendWith.equalsIgnoreCase("latitude"))
            text += delimiter + latitude;
        if (appendWith.equalsIgnoreCase("longitude"))
            text += delimiter + longitude;
        if (appendWith.equalsIgnoreCase("storename"))
            text += delimiter + pdbh.getStoreName(projectId, question.storecode);
        if (appendWith.equalsIgnoreCase("storeaddress"))
            text += delimiter + Storeaddress;
        return text + "|";
    }


    @Override
    public void onRClick(int radioId, String position, RadioButton radioB, String value) {
    }

    @Override
    public void onThumbsClick(int thumbsId, String position, RadioButton radioB, String value) {
    }

    @Override
    public void onDClick(int ddId, String position, Spinner spinner) {
    }

    @Override
    public void onRefreshItem(int ddId, String position) {
    }

    @Override
    public void onRefreshItemDD(int ddId, String position, Spinner spin, String value) {
    }

    @Override
    public void onRefreshItemBB(int ddId, String position, Button btn) {
    }

    @Override
    public void onRefreshMultiple(int ddId, String position) {
    }

    @Override
    public void onButtonClick(int bId) {
    }

    @Override
    public void onTextChangeForCounterAction(int editQid, String qid, TextView count) {
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }

    private void callEditOrderDetails() {
    }

    public static void editOrderDetails() {
    }

    @Override
    public String getBarcodeString() {
        return null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
