package com.eldatec.smart.smart.ui.screens;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.activity.CustomCamera3;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.dialogs.progress.CatLoadingView;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.BottomMenuObject;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class SMSalesOrderSummaryScreen extends Fragment implements View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener,
        ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener,
        AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener,
        ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener
        , ViewHolderDropdownInfo.OnDClickListener,SMDialogProductInfo.OnOkClickListener,SMDialogProductInfo.OnChildFragmentInteractionListener{


    /**
     * Static, so these are shared by every instance. col1 and col2 name the field (family or type)
     * that selOption1 and selOption2 fill on save.
     */
    public static String col1;
    public static String col2;
    public static String selOption1;
    public static String selOption2;
    private static Context mCtx;
    private boolean isFromControl = false;
    String salesStoreCode = null;
    String storeCode = "";
    public GeoLocations locations;
    private ArrayList<GeoLocations> locationsList;
    private BottomMenuObject bottomMenuObject;
    String ticketNo;
    String taskId = "";
    String spnOption = "";
    private PlexiceDBHelper pdbh;
    private String mUserAccountId;
    private int network_delayNew = 0;
    private int last_delayNew = 0;
    private String projectId;
    private String selTask = "";
    private boolean isSalesQuestion = false;


    private boolean isUserOpening = false;
    private boolean barcodeFromIcon = false;
    private boolean isSalesForOpeningStock = false;

    BaseForm baseForm;


    private File photo = null;
    private boolean isCustomCamera;
    private Uri imageUri;
    private boolean isCamera;
    private CatLoadingView mView;
    public long saveOrderDetailsGrid(ArrayList<SMSalesMaster> salesMasterArrayList, ArrayList<SMQuestion> sqList, boolean isEmptySave) {
        long lr = 0;
        // A non-empty save under option RE or OP is refused before any row is written. It returns
        // 0 without the "enter values" toast. spnOption must be non-null here.
        if (isEmptySave == false) {
            if (spnOption.equalsIgnoreCase("RE") || spnOption.equalsIgnoreCase("OP")) {
                Toast.makeText(getActivity().getBaseContext(), "PKD cannot be same!", Toast.LENGTH_SHORT).show();
                return 0;
            }
        }
        // An empty list returns 0 with no toast.
        if (salesMasterArrayList.size() > 0) {
            lr = 0;
            for (SMSalesMaster sm : salesMasterArrayList) {
                sm.projectId = projectId;
                sm.userId = mUserAccountId;
                sm.storecode = this.salesStoreCode;
                sm.ticketNo = this.ticketNo;
                // Option CCS is stored as sales type SL; every other option is stored as it is.
                if (this.spnOption.equalsIgnoreCase("CCS"))
                    sm.salesType = "SL";
                else
                    sm.salesType = this.spnOption;
                sm.attr19 = this.selTask;
                sm.attr20 = this.taskId;
                sm.attr17 = sm.basepackcode;
                sm.attr18 = sm.description;
                sm.date = DateUtils.getCurrentDateTime();
                if (col1 != null && col1.trim().equalsIgnoreCase("family") && !isSalesQuestion) {
                    sm.family = selOption1;
                } else if (col1 != null && col1.trim().equalsIgnoreCase("type") && !isSalesQuestion) {
                    sm.type = selOption1;
                }
                // copy the answered question responses into the matching attr fields
                for (int i = 0; i <= lstQuestions.size() - 1; i++){
                    // Null, empty or literal "null" answers are skipped, leaving the attr value
                    // already on the row. Criteria match ignores case, and only attr1 to attr8 are
                    // copied. A later question with the same criteria overwrites an earlier one.
                    if(lstQuestions.get(i).actualResponse!=null && lstQuestions.get(i).actualResponse.length()>0 && !lstQuestions.get(i).actualResponse.equalsIgnoreCase("null")) {

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr1"))
                            sm.attr1 = lstQuestions.get(i).actualResponse;

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr2"))
                            sm.attr2 = lstQuestions.get(i).actualResponse;

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr3"))
                            sm.attr3 = lstQuestions.get(i).actualResponse;

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr4"))
                            sm.attr4 = lstQuestions.get(i).actualResponse;

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr5"))
                            sm.attr5 = lstQuestions.get(i).actualResponse;

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr6"))
                            sm.attr6 = lstQuestions.get(i).actualResponse;

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr7"))
                            sm.attr7 = lstQuestions.get(i).actualResponse;

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr8"))
                            sm.attr8 = lstQuestions.get(i).actualResponse;

                    }
                }
                // col2 is applied after col1, so when both name the same field, selOption2 wins.
                // Both are skipped for sales questions.
                if (col2 != null && col2.trim().equalsIgnoreCase("family") && !isSalesQuestion) {
                    sm.family = selOption2;
                } else if (col2 != null && col2.trim().equalsIgnoreCase("type") && !isSalesQuestion) {
                    sm.type = selOption2;
                }


                // billdate is the part of date before the first space. If the value has no space,
                // the whole string is kept.
                String[] SampeDate=sm.date.split(" ");
                sm.billdate=SampeDate[0];
                sm.pkd =  sm.getPkd();
                Log.d("salesmaster", spnOption);
                // lr sums the per-row results; its sign decides which toast is shown below.
                lr += pdbh.insertOrUpdateOrderGrid(sm);
                Log.d("salesmaster", String.valueOf(lr));
                // The stock lookup and the seeded row use storeCode, while the order rows above
                // are stamped with salesStoreCode; these are separate fields.
                boolean isPKDAvailinStock = pdbh.isPKDAvailinStock(sm.pkd, projectId,storeCode,sm.getBasepackcode());
                if (!isPKDAvailinStock) {
                    // If no stock row has this PKD, a row is added to the project's stock table
                    // with every counter at zero. For example, projectId "12" writes to STOCK_12.
                    String mainTable = "STOCK_" + projectId;
                    String[] args = new String[]{storeCode, sm.basepackcode};
                    ContentValues cv=new ContentValues();
                    cv.put("storecode", storeCode);
                    cv.put("description", sm.description);
                    cv.put("type", sm.type);
                    cv.put("islisted", 0);
                    cv.put("mandatory",1);
                    cv.put("receipts", 0);
                    cv.put("sales", 0);
                    cv.put("salesreturn", 0);
                    cv.put("stockreturn", 0);
                    cv.put("sac", 0);
                    cv.put("basepackcode", sm.basepackcode);
                    cv.put("family", sm.family);
                    cv.put("openingstock", 0);
                    cv.put("mrp", 0);
                    cv.put("pkd", sm.pkd);
                    cv.put("packet", 1);
                    cv.put("maxpacket", 1);
                    cv.put("sr", 1);
                    cv.put("maxsr", 1);
                    AppData.getInstance().dbHelper.insert(mainTable,  cv);
                }
            }
            if(lr>0) {
                Toast.makeText(getContext(), "Record(s) saved!", Toast.LENGTH_SHORT).show();
                // After a saved opening-stock entry not opened by the user, the task switches to
                // OrderOP and onResume is called directly to rebuild the screen.
                if (isSalesForOpeningStock && !isUserOpening) {
                    baseForm.selectedTask = "OrderOP";
                    onResume();
                }
            }
            else if(lr==0)
                Toast.makeText(getContext(), "Please enter values before save!", Toast.LENGTH_SHORT).show();
        }
        return lr;
    }

    @Override
    public GeoLocations getLocationForLabel(boolean showLoadingProgress, boolean isFromSaveTemplate, boolean isFromControl, String delayNewTimer_LastActiTaskCode) {
        // parameter has the form "networkDelay:lastDelay"
        if (delayNewTimer_LastActiTaskCode.contains(":")) {
            // The -1 limit keeps trailing empty parts, so "5:" splits into ["5", ""] and index 1
            // exists. An empty part leaves that delay unchanged. A non-numeric part throws
            // NumberFormatException. For example, "30:10" sets 30 and 10.
            String[] parChk = delayNewTimer_LastActiTaskCode.split("\\:", -1);
            String parTmp1 = parChk[0];
            if (parTmp1 != null && !parTmp1.equalsIgnoreCase(""))
                network_delayNew = Integer.parseInt(parChk[0]);
            String parTmp2 = parChk[1];
            if (parTmp2 != null && !parTmp2.equalsIgnoreCase(""))
                last_delayNew = Integer.parseInt(parChk[1]);
        }

        checkGps();

        // The flag is sticky: a true argument sets it, and a later false argument never clears it.
        if (isFromControl) {
            this.isFromControl = isFromControl;
        }

        // In the save-template path a request is made here, and the block below can make a second
        // one in the same call if locations is still null.
        if (isFromSaveTemplate && this.isFromControl) {
            if (showLoadingProgress) {
                showLoadingLocation();
            }
            try {
                gpsLocationService();
            } catch (Exception e) {
                hideLoadingLocation();
                e.printStackTrace();
            }

        }


        if (this.isFromControl) {
            if (locationsList == null || locationsList.isEmpty()) {
                if (showLoadingProgress) {
                    showLoadingLocation();
                }
                try {
                    gpsLocationService();
                } catch (Exception e) {
                    hideLoadingLocation();
                    e.printStackTrace();
                }
            } else {
                if (locations == null) {
                    if (showLoadingProgress) {
                        showLoadingLocation();
                    }
                    try {
                        gpsLocationService();
                    } catch (Exception e) {
                        hideLoadingLocation();
                        e.printStackTrace();
                    }

                }
            }
        }
        // Returns whatever locations holds at this moment, which may be null.
        return locations;
    }

    @Override
    public void onBClick(int currentPosition, String vtag, ImageView ivRow) {

        // actualResponse must be non-null. A response containing OTP_VERIFIED closes the screen
        // through a back press.
        if (lstQuestions.get(currentPosition).actualResponse.contains("OTP_VERIFIED")) {
            Toast.makeText(mCtx, "Ticket order submitted successfully!", Toast.LENGTH_LONG).show();
            AppData.getInstance().mainActivity.onBackPressed();
        }
    }

    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();

    @Override
    public void onOkClick(String dialogId, String actiCode, String textReason, String shopInput, String skuInput) {
        String markAsString = "";
        // Stored as "reason:shop:sku". For example, "Damaged", "S1" and "P9" give "Damaged:S1:P9".
        markAsString = textReason + ":" + shopInput + ":" + skuInput;

        for (SMQuestion sm : lstQuestions) {
            // Only the first question with this activity code is updated; activitycode must be
            // non-null.
            if(sm.activitycode.equalsIgnoreCase(actiCode)){
                sm.actualResponse = markAsString;
                getRV().getAdapter().notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void barcodeImageClick() {
        startScanning();
    }

    public void startScanning() {
        // Marks the scan as started from the icon; request code 103 identifies the barcode result.
        barcodeFromIcon = true;

        Intent i = new Intent(mCtx, BarcodeActivity.class);
        startActivityForResult(i, 103);

    }

    public void showDialog() {
        mView.setClickCancelAble(false);
        mView.show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "");
    }

    public String getImageName() {
        Calendar c = Calendar.getInstance();
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        String formattedDate = df.format(c.getTime());
        Random rand = new Random();
        // n is 0 to 9998 and is appended without padding, so the name length varies. For example,
        // user "u1" with n = 7 gives "u1_" + 14 timestamp digits + "7". Two calls in the same
        // second can produce the same name.
        int n = rand.nextInt(9999);
        return mUserAccountId + "_" + formattedDate + n;
    }

    private void initBottomMenu() {
        bottomMenuObject = new BottomMenuObject();
        bottomMenuObject.clear();
        setBottomMenuForActivity();
    }

    public void setBottomMenuForActivity() {
        setBottomMenuForActivity(false);
    }

    public void setBottomMenuForActivity(boolean reCreate) {
        // With reCreate, a fresh menu object replaces the old one before the listeners are
        // attached.
        if (reCreate)
            initBottomMenu();
        if (AppData.getInstance().mainActivity != null)
            if (bottomMenuObject != null && bottomMenuObject.menuList != null && bottomMenuObject.menuList.size() > 0) {
                for (int i = 0; i < bottomMenuObject.menuList.size(); i++) {
                    // Popup items are skipped. The navigation listener is set again for each other
                    // item, and the host must be a PlexiceActivity.
                    if (!bottomMenuObject.menuList.get(i).isPopupMenu()) {
                        ((PlexiceActivity) getActivity()).bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavigationSelected);
                        bottomMenuObject.menuList.get(i).setMenuObjectItemDelegate(bottomMenuClickListener);
                    }
                }
            }
    }

    /**
     * Request codes are 102 for gallery, 104 for OcrCamera, 105 for the custom camera and 101 for
     * the system camera. An unknown operation does nothing.
     */
    public void takePhoto(String whichOperation) {
        if (whichOperation.equalsIgnoreCase("Gallery")) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 102);
        } else if (whichOperation.equalsIgnoreCase("OcrCamera")) {
            if (isCamera) {
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                String defaultCameraPackage = pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No");
                // The system camera is pinned to one package only when the type master value
                // isUseDefaultCamera is "Yes".
                if (defaultCameraPackage.equalsIgnoreCase("Yes")) {
                    takePhotoIntent.setPackage(PlexiceActivity.defaultCameraPackage);
                }
                // If no app resolves, for example when the pinned package is absent, nothing
                // launches and no message is shown.
                if (takePhotoIntent.resolveActivity(mCtx.getPackageManager()) != null) {
                    // Every capture targets the same Pic.jpg, so a new photo overwrites the
                    // previous one.
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(mCtx,
                            mCtx.getApplicationContext().getPackageName() + ".provider",
                            photo);
                    // Each app that can handle the intent gets read and write access to the
                    // FileProvider URI, so it can write the picture there.
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager()
                            .queryIntentActivities(takePhotoIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    takePhotoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(takePhotoIntent, 104);

                }
            } else {
                Toast.makeText(getActivity(), "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        } else if (whichOperation.equalsIgnoreCase("Camera")) {
            if (isCamera) {
                if (isCustomCamera) {
                    // The in-app camera activity is launched without a resolveActivity check.
                    Intent takePhotoIntent = new Intent(mCtx, CustomCamera3.class);
                    takePhotoIntent.putExtra( "projectid",projectId);
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(mCtx,
                            mCtx.getApplicationContext().getPackageName() + ".provider",
                            photo);
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager()
                            .queryIntentActivities(takePhotoIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    takePhotoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(takePhotoIntent, 105);
                } else {
                    Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    String defaultCameraPackage = pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No");
                    if (defaultCameraPackage.equalsIgnoreCase("Yes")) {
                        takePhotoIntent.setPackage(PlexiceActivity.defaultCameraPackage);
                    }
                    if (takePhotoIntent.resolveActivity(mCtx.getPackageManager()) != null) {
                        photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                        imageUri = FileProvider.getUriForFile(mCtx,
                                mCtx.getApplicationContext().getPackageName() + ".provider",
                                photo);
                        List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager()
                                .queryIntentActivities(takePhotoIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            mCtx.getApplicationContext().grantUriPermission(packageName, imageUri,
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        takePhotoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(takePhotoIntent, 101);

                    }
                }
            } else {
                Toast.makeText(getActivity(), "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
