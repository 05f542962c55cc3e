package com.eldatec.smart.smart.ui.screens;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.maps.model.LatLng;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.fragments.FragmentSLGrid;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.util.Utils;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment that handles the results of the photo, gallery and barcode screens started for the
 * questions in lstQuestions. It acts as the listener for many row controls and for the product
 * info dialog.
 */
public class SMSalesOrderSummaryScreen extends Fragment implements View.OnClickListener,
        OnRClickListener, ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener
        , ViewHolderValidator.OnBClickListener
        , View.OnFocusChangeListener, AdapterView.OnItemSelectedListener
        , ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener
        , ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener,
        ViewHolderDropdownInfo.OnDClickListener, SMDialogProductInfo.OnOkClickListener ,SMDialogProductInfo.OnChildFragmentInteractionListener{
    private static Context mCtx;
    private String projectId;
    /**
     * Defaults used until setImageSize() reads the selected question's range. Values are never
     * reset afterwards, so a question without a range keeps the sizes set by the last question
     * that had one.
     */
    private int imgWidth = 1024, imgHeight = 768, imgQuality = 50, imgThreshold = 1024, selQid;
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    private PlexiceDBHelper pdbh;
    public Location mLocation;
    private String Storeaddress;
    private boolean isImageWithoutCompression = false;
    private boolean isCustomCamera = false;
    private String scanString;
    private boolean barcodeFromIcon = false;
    private Uri imageUri;
    private boolean isBarcodeScanned = false;
    private File photo = null;
    private boolean isActualTimeforSnap;

    /**
     * Dispatches on request code. Every photo branch works on lstQuestions.get(selQid), so selQid
     * must still point at the question that started the capture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap mBitmap = null;
        ExifInterface exif;
        switch (requestCode) {
            // Decodes the image behind imageUri. A decode failure is only logged, and the method
            // then carries on with whatever mBitmap holds.
            case 104: {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri selectedImage = imageUri;
                        try {
                            BitmapFactory.Options bounds    =   new BitmapFactory.Options();
                            mBitmap = BitmapFactory.decodeStream(
                                    mCtx.getContentResolver().openInputStream(selectedImage), null, bounds);
                        }
                        catch (Exception e)
                        {
                            Log.i(getClass().getSimpleName(), e.getMessage() );
                        }
                        exif = new ExifInterface(photo.getAbsolutePath());
                        int exifOrient = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        Log.d("EXIF", "Exif: " + exifOrient);
                        Matrix matrix = new Matrix();
                        // EXIF orientation 6, 3 and 8 are the standard rotate-90, rotate-180 and
                        // rotate-270 tags. Any other value leaves the matrix as identity.
                        if (exifOrient == 6) {
                            matrix.postRotate(90);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        } else if (exifOrient == 3) {
                            matrix.postRotate(180);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        } else if (exifOrient == 8) {
                            matrix.postRotate(270);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        }
                        saveImageResponse(mBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;

            case 101: {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // If checkAutoTimeEabled() returns true, the captured photo is dropped:
                        // nothing is resized, stamped or saved.
                        if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                            return;
                        }
                        Uri selectedImage = imageUri;
                        // Must run before resizeImage, because it loads imgWidth, imgHeight and
                        // imgThreshold from the question's range.
                        setImageSize();
                        mCtx.getContentResolver().notifyChange(selectedImage, null);
                        ContentResolver cr = mCtx.getContentResolver();
                        Bitmap bitmap;
                        // Passing 0,0 makes resizeImage return the bitmap at full size.
                        if (isImageWithoutCompression) {
                            bitmap = resizeImage(MediaStore.Images.Media.getBitmap(cr, selectedImage), 0, 0);
                        } else {
                            bitmap = resizeImage(MediaStore.Images.Media.getBitmap(cr, selectedImage), imgWidth, imgHeight);
                        }
                        exif = new ExifInterface(photo.getAbsolutePath());

                        int exifOrient = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        Log.d("EXIF", "Exif: " + exifOrient);
                        Matrix matrix = new Matrix();
                        if (exifOrient == 6) {
                            matrix.postRotate(90);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        } else if (exifOrient == 3) {
                            matrix.postRotate(180);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        } else if (exifOrient == 8) {
                            matrix.postRotate(270);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        }
                        // A question gets a watermark when length is set and is not the text
                        // "null". Otherwise it gets one only when the project setting
                        // MultiTabPhotoStamp is "Yes".
                        if (lstQuestions.get(selQid).length != null && !lstQuestions.get(selQid).length.equalsIgnoreCase("") &&
                                !lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            bitmap = addWatermark(bitmap, null, lstQuestions.get(selQid));

                            // responseDate records the capture time only when isActualTimeforSnap
                            // is set. In every other case it is cleared to null.
                            if (isActualTimeforSnap) {
                                lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            } else {
                                lstQuestions.get(selQid).responseDate = null;
                            }
                        } else if (pdbh.gettypemasterstring(projectId, "MultiTabPhotoStamp", "No").equalsIgnoreCase("Yes")) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            bitmap = addWatermark(bitmap, null, lstQuestions.get(selQid));

                            if (isActualTimeforSnap) {

                                lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            } else {
                                lstQuestions.get(selQid).responseDate = null;
                            }

                        } else {
                            // Without a watermark the photo is still rotated to match EXIF, and no
                            // capture time is kept.
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            lstQuestions.get(selQid).responseDate = null;
                        }
                        saveImageResponse(bitmap);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }

                }
            }
            break;

            case 102: {
                if (resultCode == Activity.RESULT_OK) {
                    if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                        return;
                    }

                    setImageSize();

                    try {
                        // Resolves the picked content URI to a file path through the MediaStore
                        // DATA column. The EXIF data and the decoded image are both read from that
                        // path.
                        Uri selectedImage = data.getData();
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        Cursor c = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        String picturePath = c.getString(columnIndex);
                        c.close();

                        Uri imageUri = null;
                        imageUri = Uri.fromFile(new File(picturePath));
                        if (imageUri == null) {
                            break;
                        }
                        try {

                            //image size checking
                            float mSize = checkGalleryThreshold(imageUri);

                            // The comparison is strict: a size equal to imgThreshold is rejected.
                            // With the default threshold of 1024, a 1024 KB file is refused and a
                            // 1023 KB file is accepted.
                            if (imgThreshold > mSize) {
                                Bitmap thumbnail;
                                if (isImageWithoutCompression) {
                                    thumbnail = resizeImage(BitmapFactory.decodeFile(picturePath), 0, 0);
                                } else {
                                    thumbnail = resizeImage(BitmapFactory.decodeFile(picturePath), imgWidth, imgHeight);
                                }
                                exif = new ExifInterface(picturePath);
                                int exifOrient = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                                Log.d("EXIF", "Exif: " + exifOrient);
                                Matrix matrix = new Matrix();
                                if (exifOrient == 6) {
                                    matrix.postRotate(90);
                                    Log.d("EXIF", "Exif: " + exifOrient);
                                } else if (exifOrient == 3) {
                                    matrix.postRotate(180);
                                    Log.d("EXIF", "Exif: " + exifOrient);
                                } else if (exifOrient == 8) {
                                    matrix.postRotate(270);
                                    Log.d("EXIF", "Exif: " + exifOrient);
                                }
                                if (!TextUtils.isEmpty(lstQuestions.get(selQid).length) && !lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {
                                    thumbnail = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);
                                    thumbnail = addWatermark(thumbnail, null, lstQuestions.get(selQid));
                                }
                                thumbnail = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);
                                saveImageResponse(thumbnail);
                            } else {
                                Toast.makeText(getContext(), "Image size is " + mSize + " KB, please select photo within " + imgThreshold + " KB", Toast.LENGTH_LONG).show();
                            }
                        } catch (OutOfMemoryError ex) {
                            ex.printStackTrace();
                            Toast.makeText(getContext(), "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                        }


                    } catch (Exception e) {
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load image!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;

            case 103: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        int qid = data.getIntExtra("qid", 0);
                        // Joins the scan into "data|qid|type". For example, data "X1", qid 7 and
                        // type "T" give "X1|7|T".
                        scanString = data.getStringExtra("data").toString() + '|' + qid + '|' + data.getStringExtra("type");
                        if (barcodeFromIcon) {
                            scannedDialog(scanString);
                        }
                        // Refreshes the scanned row first and then the whole list.
                        getRV().getAdapter().notifyItemChanged(qid);
                        getRV().getAdapter().notifyDataSetChanged();
                    }
                }
            }
            break;
            case 105:
                if (resultCode == Activity.RESULT_OK) {
                    try {

                        if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                            return;
                        }

                        Uri selectedImage = imageUri;
                        setImageSize();
                        mCtx.getContentResolver().notifyChange(selectedImage, null);
                        ContentResolver cr = mCtx.getContentResolver();
                        Bitmap bitmap;
                        if (isImageWithoutCompression) {
                            bitmap = resizeImage(MediaStore.Images.Media.getBitmap(cr, selectedImage), 0, 0);
                        } else {
                            bitmap = resizeImage(MediaStore.Images.Media.getBitmap(cr, selectedImage), imgWidth, imgHeight);
                        }
                        exif = new ExifInterface(photo.getAbsolutePath());

                        int exifOrient = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        Log.d("EXIF", "Exif: " + exifOrient);
                        Matrix matrix = new Matrix();
                        if (exifOrient == 6) {
                            matrix.postRotate(90);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        } else if (exifOrient == 3) {
                            matrix.postRotate(180);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        } else if (exifOrient == 8) {
                            matrix.postRotate(270);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        }
                        if (lstQuestions.get(selQid).length != null && !lstQuestions.get(selQid).length.equalsIgnoreCase("") &&
                                !lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            bitmap = addWatermark(bitmap, null, lstQuestions.get(selQid));

                            if (isActualTimeforSnap) {
                                lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            } else {
                                lstQuestions.get(selQid).responseDate = null;
                            }
                        } else if (pdbh.gettypemasterstring(projectId, "MultiTabPhotoStamp", "No").equalsIgnoreCase("Yes")) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            bitmap = addWatermark(bitmap, null, lstQuestions.get(selQid));

                            if (isActualTimeforSnap) {
                                lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            } else {
                                lstQuestions.get(selQid).responseDate = null;
                            }
                        } else {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            lstQuestions.get(selQid).responseDate = null;
                        }
                        saveImageResponse(bitmap);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }
                } else if (resultCode == 1) {
                    isCustomCamera = false;
                    takePhoto("Camera");
                }
                break;
        }

        // Checked outside the switch. Only qid 400 is handled; any other qid returns without
        // action.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int qid = data.getIntExtra("qid", 0);
                // This local value shadows the scanString field, so the field is left unchanged.
                String scanString = data.getStringExtra("data");
                if (qid == 400) {
                    isBarcodeScanned = true;
                    AlertBottomSheetDialog mAlert = new AlertBottomSheetDialog(
                            2, "Alert !",
                            "Barcode Scanned : " + scanString,
                            getString(R.string.dialog_ok), new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog dialog) {
                            // Filters the grid by the scanned code, with the ":Barcode" suffix
                            // added.
                            FragmentSLGrid.sadapter.getFilter().filter(scanString.toString()+":Barcode");
                            isBarcodeScanned = false;
                            dialog.dismiss();
                        }
                    }, getString(R.string.gps_spoofing_retry), new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog dialog) {
                            // Retry starts the scanner again with the same qid and request code,
                            // so its result returns to this block.
                            Intent cc = new Intent(getActivity(), BarcodeActivity.class);
                            cc.putExtra("qid", 400);
                            startActivityForResult(cc, 1000);
                            dialog.dismiss();
                        }
                    });
                    // The dialog cannot be dismissed by tapping outside, so the user must choose
                    // either OK or retry.
                    mAlert.setCancelable(false);
                    mAlert.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                }
            }
        }
    }

    /**
     * Opens the product info dialog for a scanned value.
     */
    private void scannedDialog(String result) {
        SMQuestion qQuestion = null;
        // There is no break, so the last MultiDropdown question in the list is the one used. The
        // bundle below reads its fields, so at least one such question must exist.
        for (SMQuestion ques : lstQuestions) {

            if (ques.responsetype.equalsIgnoreCase("MultiDropdown")) {
                qQuestion = ques;
            }
        }

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Removes any dialog already shown under the "dialog" tag, so only one is open at a time.
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null)
            ft.remove(prev);
        ft.addToBackStack(null);

        final Bundle bundle = new Bundle();
        bundle.putString("scannedString", result);
        bundle.putStringArray("range", qQuestion.ranges);
        bundle.putString("storecode", qQuestion.storecode);
        bundle.putString("projectId", projectId);
        bundle.putString("activitycode", qQuestion.activitycode);
        // This fragment is passed as both the OK listener and the child interaction listener,
        // since it implements both interfaces.
        DialogFragment dialogFragment = SMDialogProductInfo.newInstance(this, this);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(ft, "dialog");
    }

    /**
     * Reads the selected question's range as "height:width:quality:threshold". For example,
     * "600:800:70:2048" gives imgHeight 600, imgWidth 800, imgQuality 70 and imgThreshold 2048. A
     * blank part keeps the current value. A range without ':' changes nothing. A non-numeric part
     * makes Integer.parseInt throw NumberFormatException.
     */
    private void setImageSize() {
        if (lstQuestions.get(selQid).range != null) {
            if (lstQuestions.get(selQid).range.contains(":")) {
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
            }
        }
    }

    /**
     * Scales the bitmap to fit the target box while keeping its aspect ratio. If either target
     * dimension is 0 or less, the same bitmap is returned unchanged.
     */
    private Bitmap resizeImage(Bitmap mBitmap, int imgWidth, int imgHeight) {

        if (imgHeight > 0 && imgWidth > 0) {
            float width = mBitmap.getWidth(), height = mBitmap.getHeight();
            float ratio = width / height;
            // A landscape target fixes the height and derives the width. For example, a 3000x4000
            // source (ratio 0.75) with a 1024x768 target becomes 576x768. Any other target fixes
            // the width and derives the height.
            if ((float) imgWidth / (float) imgHeight > 1) {
                width = (int) (imgHeight * ratio);
                height = imgHeight;
            } else {
                height = (int) (imgWidth / ratio);
                width = imgWidth;
            }
            return Bitmap.createScaledBitmap(mBitmap, (int) width, (int) height, true);
        } else {
            return mBitmap;
        }
    }
    
    /**
     * Builds the watermark text for a photo and draws it with BaseForm.mark.
     */
    private Bitmap addWatermark(Bitmap bitmap, PlexiceButton btn, SMQuestion question) {

        final Calendar c = Calendar.getInstance();
        // "kk" is the 1-24 hour, so midnight prints as 24.
        SimpleDateFormat timeFormat = new SimpleDateFormat("dd-MMM-yy kk:mm:ss");
        String timestamp = timeFormat.format(c.getTime());
        Boolean isImageTimeStamp = false;
        // Every caller in this class passes null for btn, so this block is not entered from here.
        if (btn != null && btn.isApplyWatermark()) {
            List<String> stampButtons = null;
            for (String str : stampButtons) {
                if (str.equalsIgnoreCase(btn.getContentDescription().toString())) {
                    isImageTimeStamp = true;
                    break;
                }
            }
        }
        String imgWaterMark = "";
        String length = question.length;
        String storeName = this.pdbh.getStoreName(this.projectId, question.storecode);
        String[] Latlong = this.pdbh.getLatLong(this.projectId, question.storecode);

        // Needs mLocation to be set; the device location is turned into an address for the
        // "storeaddress" format.
        LatLng m = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        Storeaddress = getAddress(mCtx, m.latitude, m.longitude);

        Boolean isImagelatlongTimestamp = false;
        if (this.pdbh.gettypemasterstring(this.projectId, "MultiTabPhotoStampLatLong", "No").equalsIgnoreCase("Yes")) {
            isImagelatlongTimestamp = true;
        }

        ArrayList<String> lstStampReason = this.pdbh.getTypeReasons(this.projectId, "MultiTabPhotoStampText");

        // Text sources in priority order: first the project's MultiTabPhotoStampText reasons, then
        // a '|'-separated length, then a single keyword. At most three items are used from either
        // list, and the timestamp is appended after them.
        if (lstStampReason.size() > 0) {
            for (int i = 0; i < lstStampReason.size() && i < 3; i++) {
                imgWaterMark = appendingText(lstStampReason.get(i), question, imgWaterMark);
            }
            imgWaterMark = imgWaterMark + timestamp;
        } else if (length.contains("|")) {
            String[] watermarkFormat = length.split("\\|");
            for (int i = 0; i < watermarkFormat.length && i < 3; i++) {
                imgWaterMark = appendingText(watermarkFormat[i], question, imgWaterMark);
            }
            imgWaterMark = imgWaterMark + timestamp;
        } else {
            // Any non-empty length starts from "storeName|timestamp". The keywords below are
            // matched case-insensitively and replace that text.
            if (!length.equalsIgnoreCase(""))
                imgWaterMark = storeName + "|" + timestamp;
            if (length.equalsIgnoreCase("date"))
                imgWaterMark = storeName + "|" + timestamp;
            if (length.equalsIgnoreCase("text"))
                imgWaterMark = storeName + "|" + question.title + "|" + timestamp;
            if (length.equalsIgnoreCase("taskid"))
                imgWaterMark = storeName + "|" + question.taskId + "|" + timestamp;
            if (length.equalsIgnoreCase("storename"))
                imgWaterMark = storeName + "|" + question.task1 + "|" + timestamp;
            if (length.equalsIgnoreCase("storecode"))
                imgWaterMark = question.storecode + "|" + question.title + "|" + timestamp;
            // The "location" and "storeaddress" formats carry no timestamp.
            if (length.equalsIgnoreCase("location"))
                imgWaterMark = question.storecode + "|" + question.latitude + "|" + question.longitude;
            if (length.equalsIgnoreCase("storeaddress"))
                imgWaterMark = question.storecode + "|" + Storeaddress;
        }

        // Store coordinates are added only when MultiTabPhotoStampLatLong is "Yes" and both values
        // are non-empty and not the text "null".
        if (isImagelatlongTimestamp && !(Latlong[0].equalsIgnoreCase("null")) && !(Latlong[1].equalsIgnoreCase("null")) && !(TextUtils.isEmpty(Latlong[0])) && !(TextUtils.isEmpty(Latlong[1]))) {
            imgWaterMark = imgWaterMark + "|" + Latlong[0] + "|" + Latlong[1];
        }
        // Text longer than 255 characters is cut to its first 254. For example, 300 characters
        // become 254.
        if (imgWaterMark.length() > 255) {
            imgWaterMark = imgWaterMark.substring(0, 254);
        }
        return BaseForm.mark(bitmap, imgWaterMark);
    }

}
