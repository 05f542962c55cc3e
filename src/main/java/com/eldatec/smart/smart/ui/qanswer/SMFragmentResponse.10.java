package com.eldatec.smart.smart.ui.qanswer;

import static android.app.Activity.RESULT_OK;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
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
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.util.Utils;
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Question-and-answer screen that handles every answer control's callbacks and the results of
 * camera, gallery and barcode activities. Photo results are rotated from EXIF, may be stamped, and
 * are stored through saveImageResponse.
 */
public class SMFragmentResponse extends Fragment
        implements
        View.OnClickListener,
        OnRClickListener,
        ViewHolderThumbs.OnThumbsClickListener,
        ViewHolderDropdown.OnDClickListener,
        ViewHolderValidator.OnBClickListener,
        View.OnFocusChangeListener,
        AdapterView.OnItemSelectedListener,
        ViewHolderLabel.OnLocationforLabelListener,
        ViewHolderMultiple.OnMultipleClickListener,
        ViewHolderCheckbox.OnMultipleClickListener,
        ViewHolderBarcode.BarcodeButtonListener,
        SMDialogMultiPhoto.SaveMultiPhotoListener,
        ViewHolderRating.OnRatingListener,
        ViewHolderNumeric.OnChangeListener,
        ViewHolderMultiSelect.OnMultiSelectClickListener,
        ResponseRecyclerViewAdapter.OnButtonClickListner,
        ViewHolderMultiDropdown.OnMDClickListener,SMDialogProductInfo.OnOkClickListener,
        SMDialogProductInfo.OnChildFragmentInteractionListener, ViewHolderSwitch.OnSwitchClickListener,
        ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener ,
        ViewHolderDropdownInfo.OnDClickListener,ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener,
        SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {

    /**
     * Cleared when the custom camera returns result code 1, before falling back to the standard
     * camera.
     */
    private boolean isCustomCamera = false;

    private String projectId;
    /**
     * Static, so every instance shares the last value. The result handlers use it for the content
     * resolver and toasts.
     */
    private static Context mCtx;
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    private Uri imageUri;
    /**
     * Index into lstQuestions of the question awaiting a photo. It must still be valid when the
     * activity result arrives.
     */
    private int selQid;
    private File photo = null;

    private String scanString;

    private PlexiceDBHelper pdbh;

    /**
     * Default target size for the resize. The threshold is compared with gallery file sizes in KB.
     */
    private int imgWidth = 1024;
    private int imgHeight = 768;
    private int imgThreshold = 1024;
    private boolean isImageWithoutCompression = false;
    private boolean isActualTimeforSnap;
    /**
     * Set when a scan starts from the barcode icon, so the result opens the product-info dialog.
     */
    private boolean barcodeFromIcon = false;

    /**
     * Silences the lint check that getColumnIndex may return -1, used in the gallery branch.
     */
    @SuppressLint("Range")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 101 and 105 read the captured file from imageUri and photo. 102 reads the picked image
        // from the intent. 103 reads barcode extras. 104 decodes imageUri at full size with no
        // resize or stamp.
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    try {

                        // When mainActivity reports true from checkAutoTimeEabled, the capture is
                        // dropped with no save and no message.
                        if (AppData.getInstance().mainActivity!=null ){
                            if (AppData.getInstance().mainActivity.checkAutoTimeEabled()){
                                return;
                            }
                        }

                        Uri selectedImage = imageUri;
                        // Must run before the resize below, which reads imgWidth, imgHeight and
                        // isImageWithoutCompression.
                        setImageSize();

                        mCtx.getContentResolver().notifyChange(selectedImage, null);

                        ContentResolver cr = mCtx.getContentResolver();
                        Bitmap bitmap;

                        if (isImageWithoutCompression) {

                            Log.e("Rehan", "without compression");

                            bitmap = resizeImage(MediaStore.
                                    Images.Media.getBitmap(cr, selectedImage), 0, 0);
                        } else {
                            // If resizing to the target size throws, the bitmap is fetched again
                            // and resized with 0, 0. An OutOfMemoryError is not an Exception, so
                            // it bypasses this retry.
                            try {
                                bitmap = resizeImage(MediaStore.
                                        Images.Media.getBitmap(cr, selectedImage), imgWidth, imgHeight);

                            } catch (Exception e) {
                                bitmap = resizeImage(MediaStore.
                                        Images.Media.getBitmap(cr, selectedImage), 0, 0);
                            }
                            Log.e("Rehan", "with compression");
                        }

                        // Orientation is read from the file behind photo, not from imageUri. Both
                        // must refer to the same capture or the rotation applies to the wrong
                        // image.
                        ExifInterface ei = new ExifInterface(photo.getAbsolutePath());

                        int orientation = ei.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);

                        Log.d("EXIF", "Exif: " + orientation);

                        Matrix mtx = new Matrix();

                        // EXIF orientation 6, 3 and 8 mean the image must be turned 90, 180 and
                        // 270 degrees to stand upright. Any other value, including undefined and
                        // the mirrored codes, leaves the matrix as identity.
                        if (orientation == 6) {
                            mtx.postRotate(90);
                            Log.d("EXIF", "Exif: " + orientation);
                        } else if (orientation == 3) {
                            mtx.postRotate(180);
                            Log.d("EXIF", "Exif: " + orientation);
                        } else if (orientation == 8) {
                            mtx.postRotate(270);
                            Log.d("EXIF", "Exif: " + orientation);
                        }


                        // Stamping applies when the selected question's length is set and isn't
                        // the literal text "null". Otherwise the project type-master
                        // "MultiTabPhotoStamp" must read "Yes", with "No" assumed when unset.
                        // Rotation happens before addWatermark so the stamp lands on the upright
                        // image.
                        if (lstQuestions.get(selQid).length != null&&
                                !lstQuestions.get(selQid).length.equalsIgnoreCase("")&&!lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {

                            Bitmap tempBitmap;

                            tempBitmap = bitmap;
                            tempBitmap = Bitmap.createBitmap(tempBitmap,
                                    0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), mtx, true);

                            bitmap = addWatermark(
                                    tempBitmap,
                                    null,
                                    lstQuestions.get(selQid));

                            // With isActualTimeforSnap, the response is dated at the moment of
                            // capture and flagged. Otherwise any earlier date is cleared. The flag
                            // on the question is only ever set here, never reset.
                            if (isActualTimeforSnap) {
                                lstQuestions.get(selQid).responseDate =
                                        DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            }else {
                                lstQuestions.get(selQid).responseDate = null;
                            }
                        }  else if(pdbh.gettypemasterstring(projectId,"MultiTabPhotoStamp","No").equalsIgnoreCase("Yes")){

                            Bitmap tempBitmap;

                            tempBitmap = bitmap;
                            tempBitmap = Bitmap.createBitmap(tempBitmap,
                                    0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), mtx, true);

                            bitmap = addWatermark(
                                    tempBitmap,
                                    null,
                                    lstQuestions.get(selQid));

                            if (isActualTimeforSnap) {
                                lstQuestions.get(selQid).responseDate =
                                        DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            }else {
                                lstQuestions.get(selQid).responseDate = null;
                            }

                        } else {
                            // Unstamped photos are still rotated, and their response date is
                            // always cleared.
                            bitmap = Bitmap.createBitmap(bitmap,
                                    0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
                            lstQuestions.get(selQid).responseDate = null;
                        }

                        saveImageResponse(bitmap);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {

                    if (AppData.getInstance().mainActivity!=null ){
                        if (AppData.getInstance().mainActivity.checkAutoTimeEabled()){
                            return;
                        }
                    }

                    setImageSize();

                    try {

                        // The picked content URI is turned into a file path through the MediaStore
                        // DATA column. A null or empty cursor, or a missing column, throws and
                        // ends in the "Failed to load image!" toast below.
                        Uri selectedImageUri = intent.getData();

                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // Get the cursor
                        Cursor cursor = getActivity().getContentResolver().
                                query(selectedImageUri, filePathColumn, null, null, null);

                        // Move to first row
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

                        String imgDecodableString = cursor.getString(columnIndex);

                        cursor.close();

                        Uri selectedImage = Uri.fromFile(new File(imgDecodableString));

                        if (selectedImage != null) {
                            try {
                                // The size must be strictly below imgThreshold, and the message
                                // reports both in KB. With the default 1024, a 1024 KB file is
                                // refused and a 1023.5 KB file is accepted.
                                float file_size = checkGalleryThreshold(selectedImage);
                                if (imgThreshold > file_size) {
                                    Bitmap bitmap;

                                    if (isImageWithoutCompression) {
                                        Log.e("Rehan", "without compress true");

                                        bitmap =  resizeImage(BitmapFactory.decodeFile(imgDecodableString), 0, 0);

                                    } else {
                                        Log.e("Rehan", "without compress false");
                                        bitmap = resizeImage(BitmapFactory.decodeFile(imgDecodableString), imgWidth, imgHeight);
                                    }

                                    ExifInterface ei = new ExifInterface(imgDecodableString);
                                    int orientation = ei.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION,
                                            android.media.ExifInterface.ORIENTATION_UNDEFINED);

                                    Log.d("EXIF", "Exif: " + orientation);

                                    Matrix mtx = new Matrix();
                                    if (orientation == 6) {
                                        mtx.postRotate(90);
                                        Log.d("EXIF", "Exif: " + orientation);
                                    } else if (orientation == 3) {
                                        mtx.postRotate(180);
                                        Log.d("EXIF", "Exif: " + orientation);
                                    } else if (orientation == 8) {
                                        mtx.postRotate(270);
                                        Log.d("EXIF", "Exif: " + orientation);
                                    }

                                    // Gallery photos are stamped only on the question's length.
                                    // They ignore "MultiTabPhotoStamp" and leave responseDate
                                    // untouched.
                                    if (!TextUtils.isEmpty(lstQuestions.get(selQid).length) &&
                                            !lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {

                                        Bitmap tempBitmap;

                                        tempBitmap = bitmap;
                                        tempBitmap = Bitmap.createBitmap(tempBitmap,
                                                0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), mtx, true);
                                        bitmap = addWatermark(
                                                tempBitmap,
                                                null,
                                                lstQuestions.get(selQid));

                                    }
                                    bitmap = Bitmap.createBitmap(bitmap,
                                            0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);

                                    saveImageResponse(bitmap);
                                } else {
                                    Toast.makeText(getContext(), "Image size is " + file_size + " KB, please select photo within " + imgThreshold + " KB", Toast.LENGTH_LONG).show();
                                }
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                Toast.makeText(getContext(), "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    } catch (Exception e) {

                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load image!", Toast.LENGTH_SHORT).show();

                    }

                }
                break;
            case 103:
                if (resultCode == RESULT_OK && intent != null) {
                    // qid falls back to 0 when absent. The scan is kept as "data|qid|type", so
                    // data "ABC", qid 4 and type "QR" give "ABC|4|QR".
                    int id = intent.getIntExtra("qid", 0);
                    scanString = intent.getStringExtra("data").toString() + "|"
                            + id + "|" + intent.getStringExtra("type");

                    // The product-info dialog opens only for scans started from the icon. Other
                    // scans just refresh the list.
                    if (barcodeFromIcon) {
                        scannedDialog(scanString);
                    }
                    // qid is used directly as the adapter position. The full refresh after it
                    // rebinds every row anyway.
                    getRV().getAdapter().notifyItemChanged(id);
                    getRV().getAdapter().notifyDataSetChanged();

                }
                break;
            case 104:
                if (resultCode == RESULT_OK) {
                    try {
                        Uri selectedImage = imageUri;
                        Bitmap bitmap=null;
                        try {
                            // Default options decode at the original resolution, with no sampling.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            InputStream asset = mCtx.getContentResolver().openInputStream(selectedImage);
                            bitmap = BitmapFactory.decodeStream(asset,
                                    null,options);

                        } catch (Exception e) {
                            Log.i(this.getClass().getSimpleName(), e.getMessage());
                        }

                        ExifInterface ei = new ExifInterface(photo.getAbsolutePath());

                        int orientation = ei.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);

                        Log.d("EXIF", "Exif: " + orientation);

                        Matrix mtx = new Matrix();

                        if (orientation == 6) {
                            mtx.postRotate(90);
                            Log.d("EXIF", "Exif: " + orientation);
                        } else if (orientation == 3) {
                            mtx.postRotate(180);
                            Log.d("EXIF", "Exif: " + orientation);
                        } else if (orientation == 8) {
                            mtx.postRotate(270);
                            Log.d("EXIF", "Exif: " + orientation);
                        }

                        saveImageResponse(bitmap);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case 105:
                if (resultCode == RESULT_OK) {
                    try {

                        if (AppData.getInstance().mainActivity!=null ){
                            if (AppData.getInstance().mainActivity.checkAutoTimeEabled()){
                                return;
                            }
                        }

                        Uri selectedImage = imageUri;
                        setImageSize();

                        mCtx.getContentResolver().notifyChange(selectedImage, null);

                        ContentResolver cr = mCtx.getContentResolver();
                        Bitmap bitmap;

                        if (isImageWithoutCompression) {
                            bitmap = resizeImage(MediaStore.
                                    Images.Media.getBitmap(cr, selectedImage), 0, 0);
                        } else {
                            // Unlike request 101, there is no retry with 0, 0 here. A resize
                            // failure goes straight to the catch below.
                            bitmap = resizeImage(MediaStore.
                                    Images.Media.getBitmap(cr, selectedImage), imgWidth, imgHeight);
                        }

                        ExifInterface ei = new ExifInterface(photo.getAbsolutePath());

                        int orientation = ei.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);

                        Log.d("EXIF", "Exif: " + orientation);

                        Matrix mtx = new Matrix();

                        if (orientation == 6) {
                            mtx.postRotate(90);
                            Log.d("EXIF", "Exif: " + orientation);
                        } else if (orientation == 3) {
                            mtx.postRotate(180);
                            Log.d("EXIF", "Exif: " + orientation);
                        } else if (orientation == 8) {
                            mtx.postRotate(270);
                            Log.d("EXIF", "Exif: " + orientation);
                        }


                        if (lstQuestions.get(selQid).length != null&& !lstQuestions.get(selQid).length.equalsIgnoreCase("") &&
                                !lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {

                            Bitmap tempBitmap;

                            tempBitmap = bitmap;
                            tempBitmap = Bitmap.createBitmap(tempBitmap,
                                    0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), mtx, true);

                            bitmap = addWatermark(
                                    tempBitmap,
                                    null,
                                    lstQuestions.get(selQid));

                            if (isActualTimeforSnap) {
                                lstQuestions.get(selQid).responseDate =
                                        DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            }else {
                                lstQuestions.get(selQid).responseDate = null;
                            }
                        } else if(pdbh.gettypemasterstring(projectId,"MultiTabPhotoStamp","No").equalsIgnoreCase("Yes")){

                            Bitmap tempBitmap;

                            tempBitmap = bitmap;
                            tempBitmap = Bitmap.createBitmap(tempBitmap,
                                    0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), mtx, true);

                            bitmap = addWatermark(
                                    tempBitmap,
                                    null,
                                    lstQuestions.get(selQid));

                            if (isActualTimeforSnap) {
                                lstQuestions.get(selQid).responseDate =
                                        DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            }else {
                                lstQuestions.get(selQid).responseDate = null;
                            }

                        }else {
                            bitmap = Bitmap.createBitmap(bitmap,
                                    0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
                            lstQuestions.get(selQid).responseDate = null;
                        }

                        saveImageResponse(bitmap);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }

                } else if (resultCode == 1) {
                    // Custom camera unavailable: fall back to the standard camera
                    isCustomCamera = false;
                    takePhoto("Camera");

                }
                break;
            default:
                break;
        }

    }


    /**
     * Opens the product-info dialog for a scanned string, using the ranges, store code and
     * activity code of a MultiDropdown question.
     */
    private void scannedDialog(String s) {


        SMQuestion question = null;
        // The last MultiDropdown question in the list wins. Every question needs a non-null
        // responsetype, and if none match, question stays null and building the arguments throws.
        for (SMQuestion smQuestion : lstQuestions) {
            if (smQuestion.responsetype.equalsIgnoreCase("MultiDropdown")) {
                question = smQuestion;

            }
        }

        // An existing "dialog" fragment is removed in the same transaction, so only one such
        // dialog is ever shown.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Back-stacked so that Back dismisses the dialog and undoes the removal of the earlier
        // one.
        ft.addToBackStack(null);

        // Create and show the dialog.
        Bundle arguments = new Bundle();
        arguments.putString("scannedString", s);
        arguments.putStringArray("range", question.ranges);
        arguments.putString("storecode", question.storecode);
        arguments.putString("projectId", projectId);
        arguments.putString("activitycode", question.activitycode);


        // This fragment serves as both the OK listener and the child-interaction listener.
        DialogFragment oidFragment = SMDialogProductInfo.newInstance(this, this);
        oidFragment.setArguments(arguments);

        // show() commits the transaction built above.
        oidFragment.show(ft, "dialog");



    }


}
