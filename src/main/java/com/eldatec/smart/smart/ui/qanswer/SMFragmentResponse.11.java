package com.eldatec.smart.smart.ui.qanswer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.activity.CustomCamera3;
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
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.ui.interfaces.ValidateOtpTimeStampCallback;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.video.SMVideoPlayerFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Fragment that shows the question list of one response screen. It is the callback target for
 * every view-holder type, captures photos for image questions and stamps them with store, time and
 * location text.
 */
public class SMFragmentResponse extends Fragment implements View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener, SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener,  ViewHolderNumeric.OnChangeListener, ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner, ViewHolderMultiDropdown.OnMDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener, ViewHolderSwitch.OnSwitchClickListener, ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener, ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener, SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {

    private String Storeaddress;

    private RecyclerView recyclerView;
    /**
     * Compressed JPEG bytes of single-image and OCR questions, keyed by the question's qid rather
     * than its list position.
     */
    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    /**
     * Compressed JPEG bytes of multiphoto entries, keyed by the qid of the entry in list, not of
     * the parent question.
     */
    public SparseArray<byte[]> bmpMPArray = new SparseArray<>();
    /**
     * Defaults used until setImageSize finds a value in the question's range. Once set, a value
     * carries over to later questions that do not override it.
     */
    private int imgWidth=1024;
    private int imgHeight=768;
    private int imgQuality=50;
    private int imgThreshold=1024;
    private String capturedTextFlag ="0";
    private PlexiceDBHelper pdbh;
    public GeoCoding geoCoding;
    public GmsGps mGmsLocation;
    public Location mLocation;
    private String mUserAccountId;
    private String projectId;
    private Uri imageUri;
    private int selMultiPhotoQid;
    private int selQid;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public String gps_type = "NO";
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    private ArrayList<SMQuestion> list = new ArrayList<>();
    private boolean isCustomCamera=false;
    private File photo = null;

    private static Context mCtx;
    private WeakReference<BottomSheetDialog> mWeakRefBottomSheetDialogImage=null;
    private WeakReference<BottomSheetDialog> mWeakRefBottomSheetDialogMultiPhotoImage=null;
    private LinearLayout llPlButton;
    public PlexiceButton btnSAVEBTN;
    private boolean isCamera=true;
    
    public SMResponseScreen smResponseScreen;

    /**
     * Stores a captured bitmap on the selected question. selQid is used both as the index into
     * lstQuestions and as the adapter position, so the two must line up. For multiphoto,
     * selMultiPhotoQid must index list.
     */
    void saveImageResponse(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        String tmpImageName = getImageName();
        // GmsGps wins when present. geoCoding is read only when there is no GmsGps. With neither,
        // the previous coordinates stay, which start as 0.0, 0.0 and "NO".
        if(mGmsLocation == null && geoCoding != null){
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        }else if (mGmsLocation != null){

            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }
        if(lstQuestions.get(selQid).responsetype.equalsIgnoreCase("multiphoto")){
            bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, bos);
            byte[] b = bos.toByteArray();
            // The response value is "snap|" plus the bare name. Only imageName carries the ".jpg"
            // suffix.
            list.get(selMultiPhotoQid).actualResponse = "snap|" + tmpImageName;
            list.get(selMultiPhotoQid).latitude = String.valueOf(latitude);
            list.get(selMultiPhotoQid).longitude = String.valueOf(longitude);
            list.get(selMultiPhotoQid).gpsType = String.valueOf(gps_type);
            list.get(selMultiPhotoQid).imageName = tmpImageName + ".jpg";
            list.get(selMultiPhotoQid).b = b;
            bmpMPArray.put(list.get(selMultiPhotoQid).qid, b);
        }else if(lstQuestions.get(selQid).responsetype.equalsIgnoreCase("ocr")){
            // OCR images are always compressed at quality 100, ignoring imgQuality. No
            // actualResponse is written for them.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] b = bos.toByteArray();
            bmpArray.put(lstQuestions.get(selQid).qid, b);
            lstQuestions.get(selQid).latitude = String.valueOf(latitude);
            lstQuestions.get(selQid).longitude = String.valueOf(longitude);
            lstQuestions.get(selQid).gpsType = String.valueOf(gps_type);
            lstQuestions.get(selQid).imageName = tmpImageName + ".jpg";
            recyclerView.getAdapter().notifyItemChanged(selQid);
        }else{
            bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, bos);
            byte[] b = bos.toByteArray();
            bmpArray.put(lstQuestions.get(selQid).qid, b);
            lstQuestions.get(selQid).actualResponse = "snap|"+tmpImageName;
            lstQuestions.get(selQid).latitude = String.valueOf(latitude);
            lstQuestions.get(selQid).longitude = String.valueOf(longitude);
            lstQuestions.get(selQid).gpsType = String.valueOf(gps_type);
            lstQuestions.get(selQid).imageName = tmpImageName + ".jpg";
            recyclerView.getAdapter().notifyItemChanged(selQid);
        }

        // A showing sheet is dismissed and rebuilt so it shows the new capture. A multiphoto
        // question opens its dialog even when none was showing.
        if(mWeakRefBottomSheetDialogImage!=null && mWeakRefBottomSheetDialogImage.get()!=null && mWeakRefBottomSheetDialogImage.get().isShowing()) {
            mWeakRefBottomSheetDialogImage.get().dismiss();
            showImageCapturedBottomSheetDialog(selQid);
        }else if(mWeakRefBottomSheetDialogMultiPhotoImage!=null && mWeakRefBottomSheetDialogMultiPhotoImage.get()!=null && mWeakRefBottomSheetDialogMultiPhotoImage.get().isShowing()) {
            mWeakRefBottomSheetDialogMultiPhotoImage.get().dismiss();
            showMultiPhotoDialog(selQid);
        }else if(lstQuestions.get(selQid).responsetype.equalsIgnoreCase("multiphoto")){
            showMultiPhotoDialog(selQid);
        }
    }

    // range format: height:width:quality:threshold:capturedTextFlag
    private void setImageSize() {
        // A range without ":" is ignored entirely. A lone "800" does not set the height.
        if (lstQuestions.get(selQid).range != null && lstQuestions.get(selQid).range.contains(":")) {
            // String.split drops trailing empty parts. "800:600::" gives length 2, so quality and
            // threshold keep their earlier values. An entry that is not an integer throws
            // NumberFormatException.
            if (lstQuestions.get(selQid).range.split("\\:").length > 0 && lstQuestions.get(selQid).range.split("\\:")[0] != null && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[0].trim())) {
                imgHeight = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[0]);
            }

            if (lstQuestions.get(selQid).range.split("\\:").length > 1 && lstQuestions.get(selQid).range.split("\\:")[1] != null && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[1].trim())) {
                imgWidth = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[1]);
            }

            if (lstQuestions.get(selQid).range.split("\\:").length > 2 && lstQuestions.get(selQid).range.split("\\:")[2] != null && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[2].trim())) {
                imgQuality = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[2]);
            }

            if (lstQuestions.get(selQid).range.split("\\:").length > 3 && lstQuestions.get(selQid).range.split("\\:")[3] != null && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[3].trim())) {
                imgThreshold = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[3]);
            }

            if (lstQuestions.get(selQid).range.split("\\:").length > 4 && lstQuestions.get(selQid).range.split("\\:")[4] != null && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[4].trim())) {
                capturedTextFlag = lstQuestions.get(selQid).range.split("\\:")[4];
            }
        }
    }

    /**
     * Builds the stamp text and draws it with BaseForm.mark. Precedence: the
     * MultiTabPhotoStampText list from the database, then a "|"-separated key list in
     * question.length, then a single keyword in question.length.
     */
    private Bitmap addWatermark(Bitmap src, PlexiceButton button, SMQuestion question){
        String timestamp;
        String text;
        Calendar calen = Calendar.getInstance();
        String date = new SimpleDateFormat("dd-MMM-yy kk:mm:ss").format(calen.getTime());

        if(button != null && button.isApplyWatermark()) {
            ((List) null).iterator();
            throw null;
        }

        // length is a String here and carries the stamp layout, not a size.
        String dateText = question.length;
        String titileValue = pdbh.getStoreName(projectId, question.storecode);
        String latlongkeys[] = pdbh.getLatLong(projectId, question.storecode);

        // Storeaddress is refreshed only when a location is known. Otherwise the earlier value is
        // used, and string concatenation prints a null as "null".
        if(mLocation !=null){
            LatLng latLng= new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
            Storeaddress= getAddress(mCtx,latLng.latitude, latLng.longitude);
        }

        Boolean MultiTabPhotoStampLatLong = pdbh.gettypemasterstring(projectId, "MultiTabPhotoStampLatLong", "No").equalsIgnoreCase("Yes");
        ArrayList<String> textList = pdbh.getTypeReasons(projectId, "MultiTabPhotoStampText");

        if(textList.size() > 0){
            String displayText = "";
            // At most the first three keys are used. Each one adds a trailing "|", so the date
            // follows directly.
            for (int i = 0; i < textList.size() && i<3; i++ ){
                String string = textList.get(i);
                displayText = appendingText(string, question, displayText);
            }
            text=displayText+date;
        }else if(dateText.contains("|")){
            String displayText = "";
            String[] splitText= dateText.split("\\|");
            for (int i = 0; i < splitText.length && i<3; i++ ){
                String string = splitText[i];
                displayText = appendingText(string, question, displayText);
            }
            text=displayText+date;
        }else {
            // An empty spec gives no text. Any other keyword not matched below falls back to store
            // name, "|", date.
            if (dateText.equalsIgnoreCase("")) {
                text = "";
            } else {
                text = titileValue + "|" + date;
            }

            if (dateText.equalsIgnoreCase("date")) {
                text = titileValue + "|" + date;
            } else if (dateText.equalsIgnoreCase("text")) {
                text = titileValue + "|" + question.title + "|" + date;
            } else if (dateText.equalsIgnoreCase("taskid")) {
                text = titileValue + "|" + question.taskId + "|" + date;
            } else if (dateText.equalsIgnoreCase("storename")) {
                text = titileValue + "|" + question.task1 + "|" + date;
            } else if (dateText.equalsIgnoreCase("storecode")) {
                text = question.storecode + "|" + question.title + "|" + date;
            } else if (dateText.equalsIgnoreCase("location")) {
                // This variant carries no date.
                text = question.storecode + "|" + question.latitude + "|" + question.longitude;
            } else if (dateText.equalsIgnoreCase("storeaddress")) {
                text = question.storecode + "|" + Storeaddress;
            }
        }
        // getLatLong must return at least two entries. The suffix is added only when the setting
        // is "Yes" and both values are non-empty and not the literal "null".
        if(MultiTabPhotoStampLatLong && !latlongkeys[0].equalsIgnoreCase("null") && !latlongkeys[1].equalsIgnoreCase("null") && !TextUtils.isEmpty(latlongkeys[0]) && !TextUtils.isEmpty(latlongkeys[1])){
            timestamp = "|"+latlongkeys[0]+"|"+latlongkeys[1];
            text=text + timestamp;
        }
        // Text longer than 255 characters is cut to its first 254.
        if(text.length()>255){
           text =  text.substring(0,254);
        }
        return BaseForm.mark(src, text);
    }

    // Appends the value named by the key; an unknown key drops the text collected so far.
    private String appendingText(String string, SMQuestion question, String displayText) {
        String titileValue;
        if(string.equalsIgnoreCase("storecode")){
            titileValue = question.storecode;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("title")){
            titileValue = question.title;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("task_id")){
            titileValue = question.taskId;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("task1")){
            titileValue = question.task1;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("type")){
            titileValue = question.type;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("task2")){
            titileValue = question.task2;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("task3")){
            titileValue = question.task3;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("activitycode")){
            titileValue = question.activitycode;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("basepackcode")){
            titileValue = question.basepackcode;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("question")){
            titileValue = question.question;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("responseoption")){
            titileValue = question.responseoption;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("qtype")){
            titileValue = question.qtype;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("description")){
            titileValue = question.description;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("default_response")){
            titileValue = question.defaultResponse;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("response")){
            titileValue = question.actualResponse;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("latitude")){
            titileValue = String.valueOf(latitude);
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("longitude")){
            titileValue = String.valueOf(longitude);
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("storename")){
            titileValue = pdbh.getStoreName(projectId, question.storecode);
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("storeaddress")){
            titileValue = Storeaddress;
            displayText = displayText + titileValue;
        }else {
            displayText = "";
        }

        displayText = displayText + "|";
        return displayText;
    }

    /**
     * Name is account id, "_", a 14-digit timestamp, then a random 0..9998 with no separator. The
     * random part is 1 to 4 digits long. Locale.ENGLISH keeps the digits ASCII whatever the device
     * language.
     */
    public String getImageName(){
        Calendar calen = Calendar.getInstance();
        String date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(calen.getTime());
        Random ram = new Random();
        int levelNumber = ram.nextInt(9999);
        return mUserAccountId + "_" + date + levelNumber;
    }

    /**
     * Keeps the source aspect ratio and takes only one side from the target. A landscape-shaped
     * target keeps its height; otherwise the width is kept. Example: a 4000x3000 source into
     * 1024x768 gives 1024x768, and a 3000x4000 source gives 576x768. A zero or negative side
     * returns the bitmap unscaled.
     */
    private Bitmap resizeImage(Bitmap bitmap, int width, int height) {

        if(height > 0 && width>0) {
            float ratio = (float) bitmap.getWidth() / bitmap.getHeight();

            if ((float) width / height > 1) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }

    /**
     * Request codes: 102 gallery, 104 OCR camera, 105 custom camera, 101 system camera. The result
     * handler tells captures apart by these. An unrecognised scrType does nothing.
     */
    public void takePhoto(String scrType) {
        if (scrType.equalsIgnoreCase("Gallery")) {
        	startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 102);
        }else if(scrType.equalsIgnoreCase("OcrCamera")) {

            if(isCamera){
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // When the setting is "Yes", the intent is pinned to one camera package. If that
                // package cannot handle it, resolveActivity returns null and nothing is launched
                // or shown.
                if(pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")){
                    takePictureIntent.setPackage(PlexiceActivity.defaultCameraPackage);
                }
                if (takePictureIntent.resolveActivity(mCtx.getPackageManager()) != null) {
                    // Every capture writes to the same fixed "Pic.jpg" and replaces the previous
                    // one. Its bytes must be read before the next capture starts.
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(
                            mCtx,
                            mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                    // The file is shared through FileProvider. Each activity that can take the
                    // intent gets read and write grants so the chosen camera can write the output.
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(takePictureIntent,  104);
                }
            }else{
                Toast.makeText(getActivity(),"Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        }
        else if (scrType.equalsIgnoreCase("Camera")) {


            if(isCamera){
                // Unlike the system camera path, this launch is not guarded by resolveActivity.
                if(isCustomCamera){
                    Intent intent = new Intent(mCtx, CustomCamera3.class);
                    intent.putExtra("projectid", projectId);
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(
                            mCtx,
                            mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, 105);
                }else{
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if(pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")){
                        takePictureIntent.setPackage(PlexiceActivity.defaultCameraPackage);
                    }
                    if (takePictureIntent.resolveActivity(mCtx.getPackageManager()) != null) {
                        photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                        imageUri = FileProvider.getUriForFile(
                                mCtx,
                                mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                        List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(takePictureIntent, 101);
                    }
                }
            }else{
                Toast.makeText(getActivity(),"Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * createTempFile needs a prefix of at least three characters, and "Pic" is exactly three. It
     * adds a unique part, so these files do not overwrite "Pic.jpg".
     */
    public File createImageFile() throws IOException {
        String imageFileName = "Pic";
        File image = File.createTempFile(imageFileName, ".jpg", new File(Define.getLocationOfImageFolder()));
        return image;
    }

    private void initSaveButton() {
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // The button height is measured for the label at 22dp, wrapped to the screen width, so a
        // long translated label gets a taller button.
        int height = getHeight(mCtx, pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), 22, displayMetrics.widthPixels);
        btnSAVEBTN = new PlexiceButton(mCtx, pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), height);
        btnSAVEBTN.origDescrip = pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId);
        btnSAVEBTN.type = "SaveBtn";
        // pageNumber is set only when the screen has scrn. Otherwise the button keeps its default.
        if(smResponseScreen.scrn != null) {
            btnSAVEBTN.pageNumber = smResponseScreen.scrn.pageNumber;
        }
        btnSAVEBTN.setOnClickListener(this);
        llPlButton.addView(btnSAVEBTN);
        // The toolbar title changes only when a "toolbar" message exists. The second lookup's
        // "Questions" default is therefore never shown.
        if (!TextUtils.isEmpty(pdbh.getMessage("Multitab", "toolbar", "", projectId))) {
            AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("Multitab", "toolbar", "Questions", projectId).toUpperCase());
        }
    }



    /**
     * Returns the pixel height a TextView needs for text at textSize dp. AT_MOST lets the text
     * wrap within deviceWidth, and UNSPECIFIED lets the height grow freely.
     */
    public static int getHeight(Context context, String text, int textSize, int deviceWidth) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();
    }
}
