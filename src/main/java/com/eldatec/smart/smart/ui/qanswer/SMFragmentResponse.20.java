package com.eldatec.smart.smart.ui.qanswer;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.DialogCapturedPhotoBinding;
import com.eldatec.smart.network.NetworkUtil;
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
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.ui.interfaces.ValidateOtpTimeStampCallback;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.storage.AzureStorageProvider;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.util.Utils;
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that holds the question list for one response and acts as the listener for each control
 * type, photo dialog and OTP time-stamp check it hosts.
 */
public class SMFragmentResponse extends Fragment
        implements View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener,
        ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener,
        AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener,
        ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener,
        SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener,
        ViewHolderNumeric.OnChangeListener,
        ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner,
        ViewHolderMultiDropdown.OnMDClickListener,
        SMDialogProductInfo.OnOkClickListener,
        SMDialogProductInfo.OnChildFragmentInteractionListener, ViewHolderSwitch.OnSwitchClickListener,
        ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener, ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener, SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {

    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    private static Context mCtx;
    private String ticketNo = "null";

    private PlexiceDBHelper pdbh;

    private String scanString;
    private int imgWidth = 1024;
    private int imgHeight = 768;

    private int selQid;

    private String mUserAccountId;
    private Uri imageUri;
    private File photo = null;

    private RelativeLayout rlTicket;
    private TextView txtTicket;
    private RelativeLayout rlDropdown;
    private boolean isActualTimeforSnap;

    private String projectId;

    ValidateOtpTimeStampCallback validateOtpTimeStampCallback;
    public String otpTimeStampErrorMsg = "New contact can be created only after completion of 10 minutes of previous contact saved.";

    /**
     * Decides whether a new ticket may be opened. doInBackground returns 1 to allow it, 0 to block
     * it with otpTimeStampErrorMsg, and 2 when the decision is handed to checkServerTimeStamp and
     * arrives later through validateOtpTimeStampCallback.
     */
    public static class AsyncCreateTicket extends AsyncTask<Void, Integer, Integer> {

        private final WeakReference<SMFragmentResponse> mFrag;

        public AsyncCreateTicket(SMFragmentResponse context) {
            mFrag = new WeakReference<>(context);
        }

        // Doubles single quotes so a value can sit inside a quoted SQL literal.
        private static String escapeSql(String value) {
            // A null value becomes the text "null", so it compares against that string rather than
            // SQL NULL.
            return String.valueOf(value).replace("'", "''");
        }

        @Override
        protected Integer doInBackground(Void... arg0) {
            // Stays 0 (blocked) on a ParseException, on a timeStampSource that is neither BLOB nor
            // API, and when the local time stamp is still inside the window.
            Integer result = 0;
            SMFragmentResponse frag;
            frag = mFrag.get();
            Date currentDate;
            try {
                // Minute precision: seconds are dropped on both sides, so every difference below
                // is in whole minutes.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                String activitycode = "";
                String timeStampSource = "BLOB";
                String otpTimeStamp = "";
                // Only validator questions whose option splits on "|" with "with_otp" as the
                // second part and whose basepackcode is "Yes" take part. If several match, the
                // last one sets activitycode and the source.
                for (SMQuestion smq : frag.lstQuestions) {
                    if (smq.responsetype.equalsIgnoreCase("validator") && !TextUtils.isEmpty(smq.responseoption)) {
                        String sArray[] = smq.responseoption.split("\\s*\\|\\s*");
                        if (sArray.length >= 2) {
                            if (sArray[1].equalsIgnoreCase("with_otp")) {
                                if (!TextUtils.isEmpty(smq.basepackcode) && smq.basepackcode.equalsIgnoreCase("Yes")) {
                                    activitycode = smq.activitycode;
                                    if (!TextUtils.isEmpty(smq.expr)) {
                                        // expr overrides the default source; the value is matched
                                        // case-insensitively against BLOB and API.
                                        timeStampSource = smq.expr;
                                    }
                                }

                            }
                        }
                    }
                }

                currentDate = sdf.parse(DateUtils.getCurrentDateTimeMinutes());

                if (frag.pdbh.tableExists("SMOTPTimeStamp")) {
                    // The local table acts as a cache. An empty value here sends the check
                    // straight to the remote source.
                    otpTimeStamp = frag.pdbh.getOtpTimeStamp(frag.projectId, frag.mUserAccountId, activitycode);
                }
                // Keep in step with the 10 minutes named in otpTimeStampErrorMsg.
                long validTimeDifference = 10L;

                if (TextUtils.isEmpty(otpTimeStamp)) {
                    if (timeStampSource.equalsIgnoreCase("BLOB")) {
                        result = checkBlobTimeStamp(frag.getActivity(), frag.projectId, activitycode, frag.mUserAccountId, validTimeDifference, currentDate, sdf, frag.pdbh);
                    } else if (timeStampSource.equalsIgnoreCase("API")) {
                        checkServerTimeStamp(mCtx, frag.projectId, activitycode, frag.mUserAccountId, validTimeDifference, currentDate, sdf, frag.pdbh, frag.validateOtpTimeStampCallback);
                        // No result is known yet. 2 is neither branch in onPostExecute, so the
                        // dialog stays up until the callback answers.
                        result = 2;
                    }
                } else {
                    // A cached stamp inside the window blocks at once. Only a stale one is
                    // rechecked remotely, since the remote value may be newer.
                    Date thirdDate = sdf.parse(otpTimeStamp);
                    long diffTime = currentDate.getTime() - thirdDate.getTime();
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(diffTime);
                    // Strictly greater: a stamp at 10:00 still blocks at 10:10 and allows at
                    // 10:11. A stamp ahead of the device clock gives a negative difference and
                    // blocks.
                    if (minutes > validTimeDifference) {
                        if (timeStampSource.equalsIgnoreCase("BLOB")) {
                            result = checkBlobTimeStamp(frag.getActivity(), frag.projectId, activitycode, frag.mUserAccountId, validTimeDifference, currentDate, sdf, frag.pdbh);
                        } else if (timeStampSource.equalsIgnoreCase("API")) {
                            checkServerTimeStamp(mCtx, frag.projectId, activitycode, frag.mUserAccountId, validTimeDifference, currentDate, sdf, frag.pdbh, frag.validateOtpTimeStampCallback);
                            result = 2;
                        }
                    }
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMFragmentResponse frag;
            frag = mFrag.get();
            frag.showDialog();
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            SMFragmentResponse frag;
            frag = mFrag.get();
            // Questions get the ticket number before prepareQuestions runs, and scanString is
            // cleared so no earlier scan carries over to the new ticket.
            if (result == 1) {
                frag.hideDialog();
                frag.ticketNo = frag.geneateUniqueTicket();
                frag.rlTicket.setVisibility(View.VISIBLE);
                frag.rlDropdown.setVisibility(View.GONE);
                frag.txtTicket.setText("Ticket : " + frag.ticketNo);
                frag.scanString = "";
                for (SMQuestion smQuestion : frag.lstQuestions) {
                    smQuestion.ticketNo = frag.ticketNo;
                }
                frag.prepareQuestions();
                frag.getLocationForLabel(true, true, false, "");
            } else if (result == 0) {
                frag.hideDialog();
                AlertBottomSheetDialog bottomSheetDialog = new AlertBottomSheetDialog(1, "Alert !", frag.otpTimeStampErrorMsg, "Ok", new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                        alertBottomSheetDialog.dismiss();
                    }
                }, "", null);
                bottomSheetDialog.show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
            }
        }

        /**
         * Asks the server for the last sync time of this activity. It reports through the
         * callback: 1 allowed, 0 too soon or network failure, 3 non-200 reply or parse error.
         */
        public void checkServerTimeStamp(Context context, String projectId, String activitycode, String accountID, final long validTimeDifference, final Date currentDate, final SimpleDateFormat sdf, PlexiceDBHelper pdbh, final ValidateOtpTimeStampCallback validateOtpTimeStampCallback) {
            try {
                Authenticator.getAuthDetail(context, (message, token) -> {
                    if (token != null) {
                        JsonObject postParam = new JsonObject();
                        postParam.addProperty("activitycode", activitycode);
                        postParam.addProperty("projectid", projectId);
                        postParam.addProperty("timestamp", "");
                        NetworkUtil.initClient(mCtx);
                        Call<JsonObject> callback = AppData.getInstance().apiInterface.postvalidateTimeStamp(postParam, "Bearer " + token.getToken());
                        Log.d("SYNC", "KK API Call smupdated " + callback.request().url());

                        callback.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                try {
                                    // HTTP status and the body's own statusCode must both be 200
                                    // before the content is read.
                                    if (response.code() == HttpURLConnection.HTTP_OK) {
                                        JsonObject result = response.body();
                                        String otpTimeStamp;
                                        if (Objects.requireNonNull(result).has("statusCode") && result.get("statusCode").getAsInt() == HttpURLConnection.HTTP_OK) {
                                            if (Objects.requireNonNull(result).has("content")) {
                                                JsonArray content = result.getAsJsonArray("content");
                                                if (content != null) {
                                                    JsonObject resultContent = content.get(0).getAsJsonObject();
                                                    String MaxSyncDt = resultContent.get("MaxSyncDate").getAsString();
                                                    // No previous sync on the server means a contact may
                                                    // be created.
                                                    if (TextUtils.isEmpty(MaxSyncDt)) {
                                                        validateOtpTimeStampCallback.onResponse(1);
                                                    } else {
                                                        SimpleDateFormat dateFormatOne = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                                                        Date secondDate = dateFormatOne.parse(MaxSyncDt);
                                                        // Round-trips through sdf so the server value
                                                        // "T09:45:30" is stored and compared as "09:45", the
                                                        // same form read back from the cache.
                                                        otpTimeStamp = sdf.format(secondDate);
                                                        Date thirdDate = sdf.parse(otpTimeStamp);
                                                        if (pdbh.tableExists("SMOTPTimeStamp")) {

                                                            Utilities utilites = new Utilities(mCtx);
                                                            ContentValues cvValues = utilites.generateContentValues("projectid!@#" + projectId,
                                                                    "userid!@#" + accountID,
                                                                    "activitycode!@#" + activitycode,
                                                                    "otptimestamp!@#" + otpTimeStamp);
                                                            // Keys the cached stamp by project, user and
                                                            // activity, so insertOrUpdate keeps one row per
                                                            // combination.
                                                            String wc = "projectid='" + escapeSql(projectId) + "'  AND userid='" + escapeSql(accountID) + "' AND activitycode='" + escapeSql(activitycode) + "'";
                                                            pdbh.insertOrUpdate("SMOTPTimeStamp", cvValues, wc);
                                                        }
                                                        long diffTime = currentDate.getTime() - thirdDate.getTime();
                                                        long minutes = TimeUnit.MILLISECONDS.toMinutes(diffTime);
                                                        // Same strict greater-than rule as the local check.
                                                        if (minutes > validTimeDifference) {
                                                            validateOtpTimeStampCallback.onResponse(1);
                                                        } else {
                                                            validateOtpTimeStampCallback.onResponse(0);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Non-200 HTTP replies are reported as 3, not 0.
                                        validateOtpTimeStampCallback.onResponse(3);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    validateOtpTimeStampCallback.onResponse(3);
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                // A failed request blocks, exactly as a stamp inside the window
                                // does.
                                validateOtpTimeStampCallback.onResponse(0);
                            }
                        });
                    }
                });
            } catch (Exception exception) {
                exception.printStackTrace();
                validateOtpTimeStampCallback.onResponse(3);
            }
        }

        /**
         * Reads the last stamp from storage, caches it locally and returns 1 if it is more than
         * validTimeDifference minutes old, else 0.
         */
        public int checkBlobTimeStamp(Context context, String projectId, String activitycode, String accountID, final long validTimeDifference, final Date currentDate, final SimpleDateFormat sdf, PlexiceDBHelper pdbh) {
            int result;
            long minutes;
            try {
                AzureStorageProvider azureStorageProvider = new AzureStorageProvider();
                String otpTimeStamp = azureStorageProvider.getTimestamp(projectId, accountID, activitycode);
                // No stamp stored means no earlier contact, so creation is allowed without
                // touching the cache.
                if (TextUtils.isEmpty(otpTimeStamp)) {
                    return 1;
                } else {
                    // The stored stamp must already be in sdf's "yyyy-MM-dd HH:mm" form. Any parse
                    // or storage exception lands in the catch and blocks with 0.
                    Date thirdDate = sdf.parse(otpTimeStamp);
                    if (pdbh.tableExists("SMOTPTimeStamp")) {
                        Utilities utilites = new Utilities(context);
                        ContentValues cvValues = utilites.generateContentValues("projectid!@#" + projectId,
                                "userid!@#" + accountID,
                                "activitycode!@#" + activitycode,
                                "otptimestamp!@#" + otpTimeStamp);
                        String wc = "projectid='" + escapeSql(projectId) + "'  AND userid='" + escapeSql(accountID) + "' AND activitycode='" + escapeSql(activitycode) + "'";
                        // Written before the comparison, so the next run can decide from the local
                        // table without a remote call.
                        pdbh.insertOrUpdate("SMOTPTimeStamp", cvValues, wc);
                    }
                    long diffTime = currentDate.getTime() - thirdDate.getTime();
                    minutes = TimeUnit.MILLISECONDS.toMinutes(diffTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
            if (minutes > validTimeDifference) {
                result = 1;
            } else {
                result = 0;
            }
            return result;
        }
    }

    static int isHashMobile = 0;

    /**
     * Runs triggerOTP for one question off the main thread, using the fragment's current projectId
     * and ticketNo.
     */
    public static class TriggerOTPTask extends AsyncTask<Void, Void, Response<JsonObject>> {

        WeakReference<SMFragmentResponse> reference;
        SMQuestion question;

        public TriggerOTPTask(SMFragmentResponse context, SMQuestion question) {
            reference = new WeakReference<>(context);
            this.question = question;
        }

        @Override
        protected Response<JsonObject> doInBackground(Void... voids) {
            SMFragmentResponse frag = reference.get();
            return frag.triggerOTP(frag.projectId, question, isHashMobile, 0, frag.ticketNo);
        }
    }

    /**
     * Decodes the image at imageUri, scales it to imgWidth x imgHeight (1024 x 768 unless
     * changed), then rotates, optionally watermarks and saves it.
     */
    public class ResizeImageAsync extends AsyncTask<Void, Void, Bitmap> {

        int width;
        int height;
        ContentResolver cr;

        public ResizeImageAsync(int width, int height, ContentResolver cr) {
            this.height = height;
            this.width = width;
            this.cr = cr;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            Bitmap result = null;
            try {
                Bitmap startBitmap = MediaStore.Images.Media.getBitmap(cr, imageUri);
                result = resizeImage(startBitmap, imgWidth, imgHeight);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgessDialog();
        }

        @Override
        protected void onPostExecute(Bitmap resizeBitmap) {
            super.onPostExecute(resizeBitmap);
            hideProgressDialog();
            try {
                // Orientation is read from the photo file, not from imageUri, so photo must be the
                // file of the same capture. A missing tag reads as 0 and leaves the image
                // unrotated.
                ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Log.d("EXIF", "Exif: " + orientation);
                Matrix matrix = new Matrix();
                // EXIF values 6, 3 and 8 mean the camera was turned 90, 180 and 270 degrees. Other
                // values, including mirrored ones, are left as taken.
                if (orientation == 6) {
                    matrix.postRotate(90);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                    Log.d("EXIF", "Exif: " + orientation);
                }
                Bitmap bitmap;

                // A question with a length set gets a watermark. The text "null" counts as unset,
                // like an empty value.
                if (lstQuestions.get(selQid).length != null && !lstQuestions.get(selQid).length.equalsIgnoreCase("") && !lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {
                    Bitmap rotatedBitmap = Bitmap.createBitmap(resizeBitmap, 0, 0, resizeBitmap.getWidth(), resizeBitmap.getHeight(), matrix, true);
                    bitmap = addWatermark(rotatedBitmap, null, lstQuestions.get(selQid));
                    // responseDate is kept only for watermarked photos taken with
                    // isActualTimeforSnap on. In every other path it is cleared to null.
                    if (isActualTimeforSnap) {
                        lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                        lstQuestions.get(selQid).isActualTimeforSnap = true;
                    } else {
                        lstQuestions.get(selQid).responseDate = null;
                    }
                } else {
                    // Without a length, the project setting MultiTabPhotoStamp decides, and an
                    // absent setting reads as "No".
                    if (pdbh.gettypemasterstring(projectId, "MultiTabPhotoStamp", "No").equalsIgnoreCase("Yes")) {
                        Bitmap rotatedBitmap = Bitmap.createBitmap(resizeBitmap, 0, 0, resizeBitmap.getWidth(), resizeBitmap.getHeight(), matrix, true);
                        bitmap = addWatermark(rotatedBitmap, null, lstQuestions.get(selQid));
                        if (isActualTimeforSnap) {
                            lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                            lstQuestions.get(selQid).isActualTimeforSnap = true;
                        } else {
                            lstQuestions.get(selQid).responseDate = null;
                        }
                    } else {
                        bitmap = Bitmap.createBitmap(resizeBitmap, 0, 0, resizeBitmap.getWidth(), resizeBitmap.getHeight(), matrix, true);
                        lstQuestions.get(selQid).responseDate = null;
                    }
                }

                // Reached only if every step succeeded. On any exception the photo is not saved,
                // and the user gets a toast instead.
                saveImageResponse(bitmap);
            } catch (Exception ex) {
                ex.printStackTrace();
                HashMap<String, String> map = new HashMap<String, String>();
                Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, map);
                Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Decodes captured JPEG bytes for the preview dialog. The binding is held weakly, so a
     * dismissed dialog is not kept alive by this task.
     */
    private class ImageBitmapWorkerTask extends AsyncTask<byte[], Void, Bitmap> {
        private final WeakReference<DialogCapturedPhotoBinding> imageViewReference;
        private byte[] data = null;

        public ImageBitmapWorkerTask(DialogCapturedPhotoBinding imageView) {
            imageViewReference = new WeakReference<>(imageView);
        }

        @Override
        protected Bitmap doInBackground(byte[]... args) {
            data = args[0];
            Bitmap bitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                // Decodes at full size with default options, which is why running out of memory is
                // caught here.
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                Toast.makeText(mCtx, "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                System.gc();
            }
            // Null after an out-of-memory error. onPostExecute then leaves the preview unchanged.
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                final DialogCapturedPhotoBinding alertBinding = imageViewReference.get();
                if (alertBinding != null) {
                    alertBinding.ivCaptured.setImageBitmap(bitmap);
                }
            }
        }
    }
}
