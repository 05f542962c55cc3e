/*
 * Shows today's listed stock items for one store as a list in which each item is switched to
 * available, which needs a photo, or not available, which needs a remark from a configured list,
 * and then saves the result. onCreateView runs a fixed chain: find views, read the user from
 * Realm, load project settings, load the DemoValidate question, query stock joined with today's
 * saved sales rows, then attach the adapter and the save listener. A tap on a row's camera icon
 * records clickedPosition and starts a capture into a shared file. onActivityResult resizes,
 * rotates and optionally watermarks the photo, then keeps the JPEG bytes in bmpMap under the row's
 * basepack code. Save runs isValid, which fills validate for the adapter's error labels, then
 * AsyncInsertData writes image files, sales rows, snapshot responses and a completion row off the
 * main thread.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.activity.CustomCamera3;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class SMFragmentDemoValidation extends Fragment {
    /**
     * Spinner entries shared by every row's adapter; initVals always puts the "Select" placeholder
     * at index 0, and choosing it clears a row's remark.
     */
    private ArrayList<String> remarkOptions = new ArrayList<>();
    /**
     * Rows in display order; adapter positions, validate keys and clickedPosition all index into
     * this list, so it must not be reordered while a photo is pending.
     */
    private ArrayList<SMStockMaster> listStocks;
    private PlexiceDBHelper pdbh;
    private String taskId;
    private Button btnSave;
    private String mUserAccountId,mUserName;
    private TextView tvStorecode, tvStorename;
    private RecyclerView rvList;

    /**
     * Row positions that isValid flagged as incomplete; it is cleared before each save attempt and
     * read by onBindViewHolder to show or hide each row's error text.
     */
    private SparseArray<Boolean> validate = new SparseArray<>();

    /**
     * Compressed JPEG bytes per basepack code, seeded with today's saved snapshots in initList,
     * replaced by each new photo and dropped when a row is switched off. Rows with the same
     * basepack code share one entry.
     */
    private HashMap<String, byte[]> bmpMap = new HashMap<>();

    private String storename = "";
    private String storecode = "";

    private static final String TAG = "SMFragmentDemoValidation";

    /**
     * Both flags come from type master settings in initVals; isCamera false makes takePhoto show a
     * toast instead of opening a camera, and isCustomCamera picks CustomCamera3 over the system
     * capture intent.
     */
    private boolean isCamera = true;
    private boolean isCustomCamera = false;

    public BaseForm baseForm;
    /**
     * Row whose camera icon was tapped last; saveImageResponse writes the returned photo into this
     * row, so it must be set before takePhoto runs.
     */
    private int clickedPosition;

    /**
     * Question row loaded by getQuestionObject; initList, setImageSize, addWatermark,
     * getSavingList and updateReferenceTabel all dereference it.
     */
    private SMQuestion qm;

    private StockListAdapter stockListAdapter;

    private String projectId;

    private String task1, task2;

    /**
     * Read by addWatermark for the coordinates passed to the geocoder; this class only reads it
     * and never assigns it.
     */
    public Location mLocation;

    /**
     * projectId is taken from the form here only when it is non-empty; otherwise initVals resolves
     * it later from the global selection.
     */
    public SMFragmentDemoValidation(BaseForm baseForm, String storecode, String task1, String task2) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            projectId = baseForm.projectInfo.projectId;
        this.storecode = storecode;
        this.task1 = task1;
        this.task2 = task2;
    }

    private StyleInitializer styles;

    /**
     * imageUri is the content URI handed to the camera and read back in onActivityResult; the size
     * fields stay 0 until setImageSize fills them for each capture.
     */
    private Uri imageUri;
    private int imgHeight, imgWidth, imgQuality, imgThreshold;

    /***
     * if this value is 'Yes' then it will save photo in local device
     ***/
    private boolean saveImageInGallery;

    /**
     * The order of the setup calls matters: initVals writes to the text views found by initViews,
     * initList needs mUserAccountId from getRealmObjects and qm from getQuestionObject, and
     * styleScreen styles btnSave, which initViews looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_smfragment_demo_validation, container, false);

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        initViews(view);
        getRealmObjects();
        initVals();
        getQuestionObject();
        initList();
        initListener();
        styleScreen(view);
        // When a main activity is registered and the form carries a menu object, that menu
        // replaces the current one and the bottom menu is removed while this screen is shown.
        if(AppData.getInstance().mainActivity!=null){
            if(baseForm.menuObject != null){
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                AppData.getInstance().mainActivity.removeBottomMenu();
            }
        }
        return view;
    }

    private void initViews(View view) {
        rvList = view.findViewById(R.id.rv);
        btnSave = view.findViewById(R.id.btnsave);

        tvStorecode = view.findViewById(R.id.tvstorecode);
        tvStorename = view.findViewById(R.id.tvstorename);
    }

    /**
     * projectId is resolved in order: the constructor's value, then the global selectedProjectId,
     * then the form's project id, which is also written back as the global selection. Every type
     * master flag read here defaults to "No" and counts as set only when it equals "Yes" ignoring
     * case.
     */
    private void initVals() {
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        // The store name comes from the call cycle table whose name is built from the project id.
        storename = CallcycleHelper.getStoreName(storecode,"CALLCYCLE_"+projectId);
        saveImageInGallery = pdbh.gettypemasterstring(projectId, "saveImageInGallery", "No").equalsIgnoreCase("Yes");
        tvStorecode.setText(storecode);
        tvStorename.setText(storename);
        if (pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes")) {
            isCamera = false;
        } else
            isCamera = true;

        // Clearing first keeps the options from doubling when the view is created again on the
        // same fragment instance.
        remarkOptions.clear();
        remarkOptions.add("Select");
        remarkOptions.addAll(pdbh.getTypemasterResponseOptions("DemoValidationRemarks", projectId));
        isCustomCamera = (pdbh.gettypemasterstring(projectId, "CustomCamera", "No").equalsIgnoreCase("Yes"));
    }

    /**
     * Inside one transaction it reads the auth detail and credentials rows whose Id is 1, taking
     * the user id for queries and file names and the user name for the completion row. Any
     * exception, including a missing row, is swallowed, and both fields keep their previous
     * values, which are null on first use.
     */
    public void getRealmObjects() {
        Realm backgroundThreadRealm = null;
        try {
            backgroundThreadRealm = Realm.getDefaultInstance();
            backgroundThreadRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModelDB =
                            realm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModelDB.getUserId());

                    UserCredentials userCredentials =
                            realm.where(UserCredentials.class).equalTo("Id",1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {
        } finally {
            // Closing in finally releases the Realm instance even when the transaction threw.
            if (backgroundThreadRealm != null) {
                backgroundThreadRealm.close();
            }
        }
    }

    /**
     * taskId is looked up from the form's store, task and clicked button container, then the first
     * question of type DemoValidate (compared in upper case) for that task, store and task1/task2
     * pair becomes qm.
     */
    private void getQuestionObject() {
        taskId = pdbh.getTaskId(baseForm.selStoreCode, baseForm.selectedTask,
                baseForm.buttonForClick.containerValue, projectId);
        String query = "Select * From QUESTION_" + projectId + "  " +
                "Where task_id = '" + taskId + "'" +
                "  and storecode = '" + storecode + "'" +
                "  and task1 = '" + task1 + "'" +
                " and task2 = '" + task2 + "'" +
                " and Upper(type) = Upper('" + "DemoValidate"+ "')" +
                " Limit 1";
        qm = QuestionResponseHelper.getQuestionMaster(pdbh, query);
    }

    /**
     * Snapshots are limited to today's local date and to this question's title, project, task,
     * user and store; the rest of the class looks photos up by basepack code.
     */
    private void initList() {
        String constraint = " AND task1 = '" + qm.task1 + "' " +
                " AND userid = '" + mUserAccountId + "' " +
                " AND storecode = '" + qm.storecode + "' " +
                " AND taskid = '" + qm.taskId + "' ";
        String bitmapQuery = " WHERE title='" + qm.title + "' " +
                " AND Date(responsedate)=Date('now','localtime')" +
                " AND projectid='" + projectId + "'" + constraint;
        bmpMap = QuestionResponseHelper.getQSnapsInMap(pdbh, bitmapQuery);

        // The inner stock query keeps today's listed items for this user and store, one row per
        // basepack code and pkd pair. The left join brings in today's saved sales rows, so attr1
        // (availability), attr2 (photo file name) and attr3 (remark) return for items saved
        // earlier, and stay null for items never saved.
        String sql = "Select b.*,a.attr1,a.attr2,a.attr3 from " +
                "  (  SELECT * From  STOCK_" + projectId + "" +
                " WHERE fuseraccountid = '" + mUserAccountId + "' " +
                " AND storecode = '" + storecode + "' " +
                " AND Date(fupdatedatetime)=date('now','localtime') " +
                " AND isListed = '1'" +
                " GROUP BY basepackcode,pkd " +
                " ORDER BY description " +
                " )b left join " +
                " (  SELECT * From SMSales " +
                " WHERE userid = '" + mUserAccountId + "' " +
                " AND projectid='" + projectId + "' " +
                " AND storecode = '" + storecode + "' " +
                " AND Date(responsedate)=date('now','localtime') " +
                " ORDER BY description " +
                " )a " +
                " ON a.basepackcode=b.basepackcode " +
                " AND a.pkd=b.pkd " +
                " ORDER BY a.description";

        listStocks = pdbh.getStockdata(sql);

        // Restores the switch state from a saved attr1 of "true"; anything else, including null,
        // starts the row as not available.
        for (int i = 0; i < listStocks.size(); i++) {
            if (listStocks.get(i).getAttr1() != null && listStocks.get(i).getAttr1().equalsIgnoreCase("true")) {
                listStocks.get(i).isChecked = true;
            } else {
                listStocks.get(i).isChecked = false;
            }
        }

        setupAdapter();
    }

    private void initListener() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags from the previous attempt are cleared so rows fixed since then lose their
                // error label.
                validate.clear();
                if (isValid())
                    new AsyncInsertData(SMFragmentDemoValidation.this).execute();
            }
        });
    }

    /**
     * Colours come from the style map's BackgroundColor, PrimaryColor and TertiaryColor keys,
     * which must parse as colours. The button background uses the tertiary colour when pressed, a
     * rounded primary shape when enabled and a fixed grey when disabled.
     */
    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        GradientDrawable primarydrawable = new GradientDrawable();
        primarydrawable.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        primarydrawable.setCornerRadius(4f);
        ColorDrawable second = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable third = new ColorDrawable(Color.parseColor("#C6C6C6"));
        // Set the Background Colours for the button
        StateListDrawable states = new StateListDrawable();

        // A StateListDrawable uses the first state that matches, so pressed has to come before
        // enabled; in the other order an enabled button would never show its pressed colour.
        states.addState(new int[]{android.R.attr.state_pressed}, second);

        states.addState(new int[]{android.R.attr.state_enabled}, primarydrawable);
        states.addState(new int[]{-android.R.attr.state_enabled}, third);

        btnSave.setBackground(states);

        // The empty state array matches everything, so it must stay last; the text is grey when
        // disabled, primary when pressed and tertiary otherwise.
        int[][] buttonColourState = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };

        int[] buttonTextColorArray = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };
        ColorStateList buttonState = new ColorStateList(buttonColourState, buttonTextColorArray);

        btnSave.setTextColor(buttonState);
    }

    /**
     * Rules per row: a mandatory ("1") row that is available needs a photo name in attr2 and bytes
     * in bmpMap; a row that is not available, mandatory or not, needs a remark in attr3, where the
     * text "null" counts as empty; an optional available row always passes. Example: A mandatory
     * and on with a photo passes, B mandatory and off with the remark "Closed" passes, C optional
     * and off with no remark is flagged, so invalid is 1 and it returns false.
     */
    private boolean isValid() {
        int invalid = 0;
        for (int i = 0; i < listStocks.size(); i++) {
            SMStockMaster stock = listStocks.get(i);
            if (stock.getMandatory().equalsIgnoreCase("1")) {
                if (!stock.isChecked &&
                        (listStocks.get(i).attr1 == null ||
                                !listStocks.get(i).attr1.equalsIgnoreCase("true"))
                ) {
                    if (TextUtils.isEmpty(stock.attr3) || stock.attr3.equalsIgnoreCase("null"))
                        showErrorToPosition(i);
                    else
                        continue;
                } else {
                    // A mandatory available row with neither a name nor bytes is counted twice,
                    // here and at the shared increment below; only whether invalid is above zero
                    // matters.
                    if (stock.attr2 == null || (stock.attr2 != null && stock.attr2.length() <= 0)) {
                        showErrorToPosition(i);
                        invalid++;
                    }
                    if (!bmpMap.containsKey(listStocks.get(i).basepackCode)) {
                        showErrorToPosition(i);
                    } else
                        continue;
                }
            } else if (!stock.isChecked && (TextUtils.isEmpty(stock.attr3) || stock.attr3.equalsIgnoreCase("null")))
                showErrorToPosition(i);
            else
                continue;

            invalid++;
        }
        // Rebinding every row is what makes the error labels appear, since onBindViewHolder reads
        // validate.
        if (invalid > 0) {
            stockListAdapter.notifyDataSetChanged();
            return false;
        }
        return true;
    }

    private void showErrorToPosition(int i) {
        validate.put(i, true);
    }

    /**
     * Builds one sales row per stock item, all stamped with the same date time and the fixed
     * ticket number and sales type "DemoValidate". attr1 stores the switch as "true" or "false",
     * attr2 the photo file name and attr3 the remark, while attr18 to attr20 copy the description,
     * the question's task1 and its task id. getMrp must parse as a double.
     */
    private ArrayList<SMSalesMaster> getSavingList() {
        ArrayList<SMSalesMaster> salesMasters = new ArrayList<>();
        String datetime = DateUtils.getCurrentDateTime();
        for (int i = 0; i < listStocks.size(); i++) {
            SMStockMaster stock = listStocks.get(i);

            SMSalesMaster salesMaster = new SMSalesMaster();
            salesMaster.setProjectId(projectId);
            salesMaster.setUserId(mUserAccountId);
            salesMaster.setStorecode(storecode);
            salesMaster.setDate(datetime);
            salesMaster.setTicketNo("DemoValidate");
            salesMaster.setSalesType("DemoValidate");
            salesMaster.setSr(stock.getSr());
            salesMaster.setMaxSr(stock.getMaxsr());
            salesMaster.setBasepackcode(stock.getBasepackCode());
            salesMaster.setPkd(stock.getPkd());
            salesMaster.setFamily(stock.getFamily());
            salesMaster.setType(stock.getType());
            salesMaster.setDescription(stock.getDescription());
            salesMaster.setMrp(Double.parseDouble(stock.getMrp()));
            salesMaster.setQty(stock.getQty());
            salesMaster.setStatus(1);
            salesMaster.setBilldate(datetime);
            salesMaster.setAttr1(stock.isChecked ? "true" : "false");
            salesMaster.setAttr2(stock.attr2);
            salesMaster.setAttr3(stock.attr3);
            salesMaster.setAttr18(stock.getDescription());
            salesMaster.setAttr19(qm.task1);
            salesMaster.setAttr20(qm.taskId);

            salesMasters.add(salesMaster);
        }

        return salesMasters;
    }

    private void setupAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        stockListAdapter = new StockListAdapter();
        rvList.setAdapter(stockListAdapter);
    }

    /**
     * Distinct request codes let onActivityResult tell the system camera result from the custom
     * camera result.
     */
    public final static int TAKE_PICTURE = 101;
    public final static int SELECT_PICTURE = 102;
    public final static int TAKE_CUSTOM_PICTURE = 103;

    /**
     * Every capture targets the same file in the image folder, so each new photo overwrites the
     * last; onActivityResult reads the EXIF orientation from it.
     */
    private File photo = null;

    /**
     * "Gallery" opens the image picker, and "Camera" opens the custom or the system camera when
     * cameras are allowed. The FileProvider authority is the package name plus ".provider" and
     * must match the app's declared provider. Read and write access to the URI is granted to every
     * activity that resolves the intent, so the camera app can write the full-size image there.
     */
    public void takePhoto(String strSource, int position) {
        if (strSource.equalsIgnoreCase("Gallery")) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, SELECT_PICTURE);

        } else if (strSource.equalsIgnoreCase("Camera")) {
            if (isCamera) {
                if (isCustomCamera) {
                    Intent intent = new Intent(getActivity(), CustomCamera3.class);
                    intent.putExtra("projectid", projectId);
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");

                    imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", photo);
                    List<ResolveInfo> resInfoList = getActivity().getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        getActivity().getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, TAKE_CUSTOM_PICTURE);

                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With isUseDefaultCamera set, the intent is pinned to one camera package; if
                    // that package cannot handle it, resolveActivity returns null and nothing is
                    // launched.
                    if (pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")) {
                        intent.setPackage(PlexiceActivity.defaultCameraPackage);
                    }
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");

                        imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", photo);
                        List<ResolveInfo> resInfoList = getActivity().getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            getActivity().getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, TAKE_PICTURE);
                    }

                }
            } else {
                Toast.makeText(getActivity(), "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Both request codes run the same steps: leave early when the main activity's auto-time check
     * returns true, so the photo is dropped; set the target size; decode the image from imageUri;
     * scale it; rotate it by EXIF; watermark it when qm.length names a format or
     * MultiTabPhotoStamp is "Yes"; then store it for clickedPosition.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PICTURE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    if(AppData.getInstance().mainActivity != null)
                        if (AppData.getInstance().mainActivity.checkAutoTimeEabled())
                            return;

                    Uri selectedImage = imageUri;

                    // setImageSize must run before resizeImage because it fills imgWidth and
                    // imgHeight for this question; scaling happens before rotation, so the target
                    // box applies to the unrotated image.
                    setImageSize();
                    getActivity().getContentResolver().notifyChange(selectedImage, null);
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                    bitmap = resizeImage(bitmap, imgWidth, imgHeight);
                    // EXIF orientation 6, 3 and 8 mean the image must be turned 90, 180 and 270
                    // degrees clockwise; 0 (missing) or any other value leaves the matrix as
                    // identity, and createBitmap then only copies.
                    int orientation = new ExifInterface(photo.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                    Log.d("EXIF", "Exif: " + orientation);
                    Matrix matrix = new Matrix();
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
                    Bitmap bitmapNew = null;
                    if (qm.length != null && !qm.length.equalsIgnoreCase("") && !qm.length.equalsIgnoreCase("null")) {
                        Log.d(TAG, "Height " + imgHeight + "Width " + imgWidth + "Compression " + imgQuality + "matrix " + matrix);
                        bitmapNew = addWatermark(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), null, qm);
                    } else {
                        if (pdbh.gettypemasterstring(projectId, "MultiTabPhotoStamp", "No").equalsIgnoreCase("Yes")) {
                            bitmapNew = addWatermark(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), null, qm);
                        } else {
                            bitmapNew = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        }
                    }

                    saveImageResponse(bitmapNew);
                } catch (Exception e) {
                    // Any failure, such as an unreadable URI, a bad range value or a failed
                    // watermark, reports an analytics event and shows a toast; nothing is stored,
                    // so the row keeps its previous photo.
                    e.printStackTrace();
                    HashMap<String, String> metaData = new HashMap<>();
                    Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, metaData);
                    Toast.makeText(getActivity().getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == TAKE_CUSTOM_PICTURE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    if(AppData.getInstance().mainActivity != null)
                        if (AppData.getInstance().mainActivity.checkAutoTimeEabled())
                            return;

                    Uri selectedImage = imageUri;

                    // Same processing as the system camera branch; only the request code differs.
                    setImageSize();
                    getActivity().getContentResolver().notifyChange(selectedImage, null);
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                    bitmap = resizeImage(bitmap, imgWidth, imgHeight);
                    int orientation = new ExifInterface(photo.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                    Log.d("EXIF", "Exif: " + orientation);
                    Matrix matrix = new Matrix();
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
                    Bitmap bitmapNew = null;
                    if (qm.length != null && !qm.length.equalsIgnoreCase("") && !qm.length.equalsIgnoreCase("null")) {
                        Log.d(TAG, "Height " + imgHeight + "Width " + imgWidth + "Compression " + imgQuality + "matrix " + matrix);
                        bitmapNew = addWatermark(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), null, qm);
                    } else {
                        if (pdbh.gettypemasterstring(projectId, "MultiTabPhotoStamp", "No").equalsIgnoreCase("Yes")) {
                            bitmapNew = addWatermark(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), null, qm);
                        } else {
                            bitmapNew = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        }
                    }

                    saveImageResponse(bitmapNew);
                } catch (Exception e) {
                    e.printStackTrace();
                    HashMap<String, String> metaData = new HashMap<>();
                    Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, metaData);
                    Toast.makeText(getActivity().getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The photo is compressed at imgQuality into memory only; the row gets a new file name in
     * attr2 and the bytes go into bmpMap under its basepack code, while the file itself is written
     * later by AsyncInsertData. A gallery copy is optional, and a failure there is ignored.
     */
    private void saveImageResponse(Bitmap bitmapNew) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmapNew.compress(Bitmap.CompressFormat.JPEG, imgQuality, baos);
        byte[] b = baos.toByteArray();
        String imageName = getImageName();
        listStocks.get(clickedPosition).attr2 = imageName+".jpg";
        bmpMap.put(listStocks.get(clickedPosition).basepackCode, b);
        stockListAdapter.notifyItemChanged(clickedPosition);

        try {
            if (saveImageInGallery) {
                FileUtils.addPhotoToExternalPictures(getActivity(), bitmapNew, imageName, imgQuality);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * The name is the user id, an underscore, a 14-digit timestamp to the second, and a random
     * number from 0 to 9998 with no padding or separator, so a user "42" gets "42_" plus the
     * timestamp plus, for example, "317".
     */
    public String getImageName() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        String time = format.format(cal.getTime());
        Random rand = new Random();
        int next = rand.nextInt(9999);
        return mUserAccountId + "_" + time+next;
    }


    /**
     * qm.range holds "height:width:quality:threshold"; each non-blank field is parsed, so
     * "1024:768:70" sets height 1024, width 768 and quality 70 and leaves the threshold unchanged.
     * Blank or absent fields keep their earlier values, which are 0 on first use, and a range
     * without a colon uses 1024, 768 and quality 70.
     */
    private void setImageSize() {
        if (qm.range != null && qm.range.contains(":")) {
            if (qm.range.split("\\:").length > 0 &&
                    qm.range.split("\\:")[0] != null &&
                    !TextUtils.isEmpty(qm.range.split("\\:")[0].trim())) {
                imgHeight = Integer.parseInt(qm.range.split("\\:")[0]);
            }
            if (qm.range.split("\\:").length > 1 &&
                    qm.range.split("\\:")[1] != null &&
                    !TextUtils.isEmpty(qm.range.split("\\:")[1].trim())) {
                imgWidth = Integer.parseInt(qm.range.split("\\:")[1]);
            }
            if (qm.range.split("\\:").length > 2 &&
                    qm.range.split("\\:")[2] != null &&
                    !TextUtils.isEmpty(qm.range.split("\\:")[2].trim())) {
                imgQuality = Integer.parseInt(qm.range.split("\\:")[2]);
            }
            if (qm.range.split("\\:").length > 3 &&
                    qm.range.split("\\:")[3] != null &&
                    !TextUtils.isEmpty(qm.range.split("\\:")[3].trim())) {
                imgThreshold = Integer.parseInt(qm.range.split("\\:")[3]);
            }
        } else {
            imgHeight = 1024;
            imgWidth = 768;
            imgQuality = 70;
        }
    }

    /**
     * Only one target side is kept, and the other follows the source aspect ratio. With the
     * defaults the call passes width 768 and height 1024, a portrait box, so the width stays 768;
     * a 4000x3000 source has ratio 1.333, giving height 576 and a 768x576 result. When the target
     * width exceeds its height, the height stays and the width is derived. A zero side returns the
     * image unchanged.
     */
    private Bitmap resizeImage(Bitmap image, int imgWidth, int imgHeight) {
        if (imgHeight > 0 && imgWidth > 0) {
            float bitmapRatio = (float) image.getWidth() / (float) image.getHeight();
            if ((float) imgWidth / imgHeight > 1) {
                imgWidth = (int) (imgHeight * bitmapRatio);
            } else {
                imgHeight = (int) (imgWidth / bitmapRatio);
            }
            image = Bitmap.createScaledBitmap(image, imgWidth, imgHeight, true);
        }
        return image;
    }

    /**
     * The text is chosen in priority order: the project's MultiTabPhotoStampText options, then a
     * "|" separated list in qm.length, each limited to its first three entries joined by
     * appendingText and followed by the time; otherwise a single keyword picks a fixed layout. The
     * address is looked up again on every call and stored in Storeaddress for appendingText.
     */
    private Bitmap addWatermark(Bitmap src, PlexiceButton btnObject, SMQuestion smQuestion) {

        String watermark = "";
        Calendar cal = Calendar.getInstance();
        // "kk" is the hour from 1 to 24, so midnight prints as 24.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yy kk:mm:ss");
        String fulltime = df.format(cal.getTime());
        LatLng location = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        Storeaddress = getAddress(getContext(), location.latitude, location.longitude);

        // No response options are available for a button watermark here
        if (btnObject != null && btnObject.isApplyWatermark()) {
            List<String> responseOptions = null;
            for (String responseOption : responseOptions) {
            }
        }

        String wattype = smQuestion.length;
        String storeName = pdbh.getStoreName(projectId, smQuestion.storecode);

        ArrayList<String> options = pdbh.getTypeReasons(projectId, "MultiTabPhotoStampText");

        // Example: options "storecode" and "title" give storecode + "|" + title + "|" + time.
        if (options.size() > 0) {
            String wtype = "";
            for (int i = 0; i < options.size() && i < 3; i++) {
                String watermarkvalue = options.get(i);
                String mixString = appendingText(watermarkvalue, smQuestion, wtype);
                wtype = mixString;
            }
            watermark = wtype + fulltime;
        } else if (wattype.contains("|")) {
            String[] values = wattype.split("\\|");
            String wtype = "";
            for (int i = 0; i < values.length && i < 3; i++) {
                String watermarkvalue = values[i];
                String mixString = appendingText(watermarkvalue, smQuestion, wtype);
                wtype = mixString;
            }

            watermark = wtype + fulltime;
        } else {
            // Any non-empty keyword starts as store name and time, and a later matching keyword
            // overrides it; "storeaddress" gives store code and address with no time, and an empty
            // keyword leaves the text empty.
            if (!wattype.equalsIgnoreCase(""))
                watermark = storeName + "|" + fulltime;
            if (wattype.equalsIgnoreCase("date"))
                watermark = storeName + "|" + fulltime;
            if (wattype.equalsIgnoreCase("text"))
                watermark = storeName + "|" + smQuestion.title + "|" + fulltime;
            if (wattype.equalsIgnoreCase("taskid"))
                watermark = storeName + "|" + smQuestion.taskId + "|" + fulltime;
            if (wattype.equalsIgnoreCase("storename"))
                watermark = storeName + "|" + smQuestion.task1 + "|" + fulltime;
            if (wattype.equalsIgnoreCase("storecode"))
                watermark = smQuestion.storecode + "|" + smQuestion.title + "|" + fulltime;
            if (wattype.equalsIgnoreCase("storeaddress"))
                watermark = smQuestion.storecode + "|" + Storeaddress;
        }

        // Text longer than 255 characters is cut to its first 254.
        watermark = watermark.length() > 255 ? watermark.substring(0, 254) : watermark;
        return BaseForm.mark(src, watermark);
    }
    /**
     * Maps one keyword, ignoring case, to a question field, the store name or the last geocoded
     * address, appends it to the text built so far and always ends the result with "|".
     */
    private String appendingText(String watermarkvalue, SMQuestion smQuestion, String text){

        String wtype = "";
        if (watermarkvalue.equalsIgnoreCase("storecode"))
            wtype = text + smQuestion.storecode;
        if (watermarkvalue.equalsIgnoreCase("title"))
            wtype = text + smQuestion.title;
        if (watermarkvalue.equalsIgnoreCase("task_id"))
            wtype = text + smQuestion.taskId;
        if (watermarkvalue.equalsIgnoreCase("task1"))
            wtype = text + smQuestion.task1;
        if (watermarkvalue.equalsIgnoreCase("type"))
            wtype = text + smQuestion.type;
        if (watermarkvalue.equalsIgnoreCase("task2"))
            wtype = text + smQuestion.task2;
        if (watermarkvalue.equalsIgnoreCase("task3"))
            wtype = text + smQuestion.task3;
        if (watermarkvalue.equalsIgnoreCase("activitycode"))
            wtype = text + smQuestion.activitycode;
        if (watermarkvalue.equalsIgnoreCase("basepackcode"))
            wtype = text + smQuestion.basepackcode;
        if (watermarkvalue.equalsIgnoreCase("question"))
            wtype = text + smQuestion.question;
        if (watermarkvalue.equalsIgnoreCase("responseoption"))
            wtype = text + smQuestion.responseoption;
        if (watermarkvalue.equalsIgnoreCase("qtype"))
            wtype = text + smQuestion.qtype;
        if (watermarkvalue.equalsIgnoreCase("description"))
            wtype = text + smQuestion.description;
        if (watermarkvalue.equalsIgnoreCase("default_response"))
            wtype = text + smQuestion.defaultResponse;
        if (watermarkvalue.equalsIgnoreCase("response"))
            wtype = text + smQuestion.actualResponse;
        if (watermarkvalue.equalsIgnoreCase("latitude"))
            wtype = text + smQuestion.latitude;
        if (watermarkvalue.equalsIgnoreCase("longitude"))
            wtype = text + smQuestion.longitude;
        if (watermarkvalue.equalsIgnoreCase("storename"))
            wtype = text + pdbh.getStoreName(projectId, smQuestion.storecode);
        if (watermarkvalue.equalsIgnoreCase("storeaddress"))
            wtype = text + Storeaddress;

        return wtype + "|";
    }

    /**
     * Records this question as assigned and completed but not yet synced, for the question's store
     * and task levels and the resolved taskId; the user column gets mUserName, not the account id
     * used elsewhere.
     */
    private void updateReferenceTabel() {
        String datetime = DateUtils.getCurrentDateTime();
        SMReferenceTable referenceTable = new SMReferenceTable();
        referenceTable.setProjectid(projectId);
        referenceTable.setUserId(mUserName);
        referenceTable.setStoreCode(qm.storecode);
        referenceTable.setResponseDate(datetime);
        referenceTable.task1 = qm.task1;
        referenceTable.task2 = qm.task2;
        referenceTable.task3 = qm.task3;
        referenceTable.task4 = qm.task4;
        referenceTable.task5 = qm.task5;
        referenceTable.setTaskId(taskId);
        referenceTable.setTitle(qm.title);
        referenceTable.setAssigned(1);
        referenceTable.setCompleted(1);
        referenceTable.setSynced(0);
        pdbh.insertTaskCategoriesCompletionStatus(referenceTable);
    }

    /**
     * Last address found by addWatermark's geocoder lookup; appendingText reads it.
     */
    private String Storeaddress;

    private static String getAddress(Context context, double latitude, double longitude) {
        StringBuilder result = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);

                String locality = address.getLocality();
                String line0 = address.getAddressLine(0);
                try {
                    if (line0.length() > 0 && !line0.equalsIgnoreCase("nill") && !line0.equalsIgnoreCase("null")) {
                        address.getAddressLine(2).length();
                    }
                } catch (Exception ex) {
                }
                String code = address.getCountryCode();
                String zipcode = address.getPostalCode();
                if (!TextUtils.isEmpty(locality) && !locality.equalsIgnoreCase("null")) {
                    result.append(locality + " ");
                } else {
                    result.append(" ");
                }
                if (!TextUtils.isEmpty(line0) && !line0.equalsIgnoreCase("null")) {
                    result.append(line0 + " ");
                } else {
                    result.append(" ");
                }
                if (!TextUtils.isEmpty(code) && !code.equalsIgnoreCase("null")) {
                    result.append(code + " ");
                } else {
                    result.append(" ");
                }
                if (!TextUtils.isEmpty(zipcode) && !zipcode.equalsIgnoreCase("null")) {
                    result.append(zipcode + " ");
                } else {
                    result.append(" ");
                }
            }
        } catch (IOException e) {
        }

        return result.toString();
    }

    /**
     * Binds each stock row to a switch for availability, a camera icon or photo for available
     * rows, and a remark spinner for unavailable ones, writing every change straight back to the
     * SMStockMaster objects in listStocks.
     */
    private class StockListAdapter extends RecyclerView.Adapter<StockListAdapter.ViewHolder> {


        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivImage;
            Spinner spnRemark;
            Switch switchCase;
            TextView tvItem;
            LinearLayout ll1;
            TextView txtAvailed, txtError;

            public ViewHolder(View view) {
                super(view);

                ivImage = view.findViewById(R.id.camera);
                spnRemark = view.findViewById(R.id.remark);
                switchCase = view.findViewById(R.id.switchcase);
                tvItem = view.findViewById(R.id.tv);
                ll1 = view.findViewById(R.id.ll1);
                txtAvailed = view.findViewById(R.id.txtavailed);
                txtError = view.findViewById(R.id.txt_error);
            }
        }

        @Override
        public StockListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_demo_validate, parent, false);
            return new StockListAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final StockListAdapter.ViewHolder holder, final int position) {
            final SMStockMaster stock = getItem(position);
            if (stock != null) {
                clearAllViews(holder);
                holder.spnRemark.setTag(position);
                holder.tvItem.setText(stock.description);
                holder.switchCase.setTag(stock.basepackCode);

                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_textview_new, remarkOptions);
                spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_textview);
                holder.spnRemark.setAdapter(spinnerArrayAdapter);

                // Switching on marks attr1 "true", clears the remark and shows the camera icon.
                // Switching off marks attr1 "false", restores the saved remark in the spinner,
                // drops the photo bytes and rebinds the row. attr2 keeps its name, but at save a
                // name with no bytes causes its file to be deleted and the name cleared.
                holder.switchCase.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (buttonView.getTag().equals(stock.basepackCode)) {
                            stock.isChecked = isChecked;
                            if (isChecked) {
                                stock.isChecked = true;
                                holder.ivImage.setVisibility(View.VISIBLE);
                                com.eldatec.smart.smart.charts.utils.Utils.convertDpToPixel(5);
                                holder.ivImage.setPadding(25, 25, 25, 25);
                                holder.ivImage.setBackground(getResources().getDrawable(R.drawable.ic_shape_circle_primary));
                                holder.spnRemark.setVisibility(View.GONE);
                                holder.txtAvailed.setText("AVAILABLE");
                                holder.txtAvailed.setTextColor(Color.parseColor("#7ED321"));
                                stock.attr1 = "true";
                                stock.attr3 = "";
                            } else {
                                stock.isChecked = false;
                                holder.ivImage.setVisibility(View.GONE);
                                holder.spnRemark.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(stock.attr3) && !stock.attr3.equalsIgnoreCase("null")) {
                                    int pos = -1, i = -1;
                                    // The selection is the last option that equals the remark
                                    // ignoring case, or -1 when none matches.
                                    for (String option : remarkOptions) {
                                        i++;
                                        if (option.equalsIgnoreCase(stock.attr3))
                                            pos = i;
                                    }
                                    holder.spnRemark.setSelection(pos);
                                } else {
                                    holder.spnRemark.setSelection(0);
                                }
                                holder.txtAvailed.setText("NOT-AVAILABLE");
                                stock.attr1 = "false";
                                holder.txtAvailed.setTextColor(getActivity().getResources().getColor(R.color.button_grey));
                                if (bmpMap.size() > 0 && bmpMap.containsKey(stock.basepackCode)) {
                                    bmpMap.remove(stock.basepackCode);
                                    stockListAdapter.notifyItemChanged(position);
                                }
                            }
                        }
                    }
                });
                holder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickedPosition = position;
                        takePhoto("Camera",position);
                    }
                });
                // The listener is attached above, so setChecked(true) here fires it, which also
                // clears attr3; setChecked(false) does not fire because clearAllViews already
                // unchecked the switch.
                if (!stock.isChecked &&
                        (stock.attr1 == null || !stock.attr1.equalsIgnoreCase("true"))) {
                    holder.ivImage.setVisibility(View.GONE);
                    holder.spnRemark.setVisibility(View.VISIBLE);
                    holder.txtAvailed.setText("NOT-AVAILABLE");
                    if (!TextUtils.isEmpty(stock.attr3) && !stock.attr3.equalsIgnoreCase("null")) {
                        int pos = -1, i = -1;
                        for (String option : remarkOptions) {
                            i++;
                            if (option.equalsIgnoreCase(stock.attr3))
                                pos = i;
                        }
                        holder.spnRemark.setSelection(pos);
                    } else {
                        holder.spnRemark.setSelection(0);
                    }
                    holder.txtAvailed.setTextColor(getActivity().getResources().getColor(R.color.button_grey));
                    holder.switchCase.setChecked(false);
                    stock.attr1 = "false";
                } else {
                    holder.ivImage.setVisibility(View.VISIBLE);
                    com.eldatec.smart.smart.charts.utils.Utils.convertDpToPixel(5);
                    holder.ivImage.setPadding(25, 25, 25, 25);
                    holder.ivImage.setBackground(getResources().getDrawable(R.drawable.ic_shape_circle_primary));
                    holder.spnRemark.setVisibility(View.GONE);
                    holder.txtAvailed.setText("AVAILABLE");
                    holder.txtAvailed.setTextColor(Color.parseColor("#7ED321"));
                    holder.switchCase.setChecked(true);
                    stock.attr1 = "true";
                }

                // Runs after the availability branch, so for available rows the remark cleared by
                // the listener resets the hidden spinner to "Select".
                if (stock.attr3 != null && stock.attr3.length() > 0 &&
                        !stock.attr3.equalsIgnoreCase("null")) {
                    int pos = -1, i = -1;
                    for (String option : remarkOptions) {
                        i++;
                        if (option.equalsIgnoreCase(stock.attr3))
                            pos = i;
                    }
                    holder.spnRemark.setSelection(pos);
                } else {
                    holder.spnRemark.setSelection(0);
                }

                // Picking "Select" clears the remark, and any other option stores its text, but
                // only while the spinner's position tag still equals the position this listener
                // was bound with.
                holder.spnRemark.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        if (holder.spnRemark.getSelectedItem().toString().length() > 0 &&
                                !holder.spnRemark.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                            if (Integer.parseInt(holder.spnRemark.getTag().toString()) == position) {
                                stock.attr3 = holder.spnRemark.getSelectedItem().toString();
                            }

                        } else if (holder.spnRemark.getSelectedItem().toString().length() > 0 &&
                                holder.spnRemark.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                            if (Integer.parseInt(holder.spnRemark.getTag().toString()) == position)
                                stock.attr3 = "";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Stored bytes are decoded off the main thread; without them the row shows the
                // camera vector on the circle background.
                if (bmpMap.size() > 0 && bmpMap.containsKey(stock.basepackCode)) {
                    ImageBitmapWorkerTask task = new ImageBitmapWorkerTask(holder.ivImage);
                    task.execute(bmpMap.get(stock.basepackCode));
                } else {
                    holder.ivImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_vector));
                    com.eldatec.smart.smart.charts.utils.Utils.convertDpToPixel(5);
                    holder.ivImage.setPadding(25, 25, 25, 25);
                    holder.ivImage.setBackground(getResources().getDrawable(R.drawable.ic_shape_circle_primary));
                }
                // A row shows its error text only when validate holds true for its position;
                // otherwise the text is hidden.
                if (validate.size() > 0) {
                    if (validate.indexOfKey(position) >= 0) {
                        if (validate.get(position))
                            holder.txtError.setVisibility(View.VISIBLE);
                        else
                            holder.txtError.setVisibility(View.GONE);
                    } else {
                        holder.txtError.setVisibility(View.GONE);
                    }
                } else {
                    holder.txtError.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Detaching the listener before setChecked(false) keeps the reset from firing the previous
         * row's listener.
         */
        private void clearAllViews(ViewHolder holder) {
            holder.switchCase.setOnCheckedChangeListener(null);
            holder.switchCase.setChecked(false);
            holder.ivImage.setImageDrawable(null);
            holder.ivImage.setImageBitmap(null);
            holder.ivImage.setPadding(0, 0, 0, 0);
            holder.spnRemark.setSelection(0);
            holder.tvItem.setText("");
            holder.txtAvailed.setText("");
        }

        @Override
        public int getItemCount() {
            return listStocks.size();

        }

        public SMStockMaster getItem(int index) {
            if (listStocks.get(index) != null)
                return listStocks.get(index);
            else
                return null;
        }
    }

    /**
     * Static with a weak reference so the running save does not keep the fragment alive; if the
     * fragment is gone, doInBackground returns false and onPostExecute shows nothing.
     */
    private static class AsyncInsertData extends AsyncTask<Void, Boolean, Boolean> {
        WeakReference<SMFragmentDemoValidation> wRef;

        AsyncInsertData(SMFragmentDemoValidation fragmentDemoValidation) {
            wRef = new WeakReference<>(fragmentDemoValidation);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            if (wRef.get() != null) {
                SMFragmentDemoValidation fragmentDemoValidation = wRef.get();
                ArrayList<SMSalesMaster> savingList = fragmentDemoValidation.getSavingList();
                long salesSavedCount = 0;
                for (SMSalesMaster salesMaster : savingList) {
                    if (!TextUtils.isEmpty(salesMaster.attr2)) {
                        byte[] imgByte = fragmentDemoValidation.bmpMap.get(salesMaster.basepackcode);

                        if (imgByte == null) {
                            new File(Define.getLocationOfImageFolder(), salesMaster.attr2).delete();
                            salesMaster.attr2 = "";
                        } else {
                            File newFile = new File(Define.getLocationOfImageFolder(), salesMaster.attr2);
                            if (!newFile.exists()) {
                                try {
                                    newFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            FileUtils.saveByteToFile(imgByte, newFile);
                        }
                    }
                    salesSavedCount = salesSavedCount + fragmentDemoValidation.pdbh.insertSalesMaster(salesMaster);
                }

                // The save counts as successful when the sales inserts plus the snapshot insert or
                // update come to more than zero; only then is the completion row written.
                if (salesSavedCount +
                        QuestionResponseHelper.insertOrUpdateSnapDemoValidation(savingList,
                                fragmentDemoValidation.bmpMap,
                                fragmentDemoValidation.qm,
                                fragmentDemoValidation.pdbh,
                                fragmentDemoValidation.getActivity(),
                                fragmentDemoValidation.mUserAccountId,
                                fragmentDemoValidation.projectId,
                                "") > 0) {
                    fragmentDemoValidation.updateReferenceTabel();

                    return true;
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (wRef.get() != null) {
                SMFragmentDemoValidation fragmentDemoValidation = wRef.get();
                if (result) {
                    Toast.makeText(fragmentDemoValidation.getActivity(), "Data saved", Toast.LENGTH_SHORT).show();
                    // On success the screen is closed with a back press; otherwise it stays open
                    // so the user can retry.
                    fragmentDemoValidation.getActivity().onBackPressed();
                } else
                    Toast.makeText(fragmentDemoValidation.getActivity(), "Error while saving data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Non-static so that onPostExecute can reach getActivity for the failure toast; the weak
     * reference lets a recycled or detached ImageView be collected while decoding runs.
     */
    private class ImageBitmapWorkerTask extends AsyncTask<byte[], Void, Bitmap> {
        private final WeakReference<ImageView> imageViewReference;
        private byte[] data = null;
        private boolean decodeFailed = false;

        public ImageBitmapWorkerTask(ImageView imageView) {
            // Use a WeakReference to ensure the ImageView can be garbage collected
            imageViewReference = new WeakReference<>(imageView);
        }

        // Decode image in background.
        @Override
        protected Bitmap doInBackground(byte[]... params) {
            // An OutOfMemoryError while decoding is caught, flagged and followed by a GC request;
            // the task then returns null.
            data = params[0];
            Bitmap bitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();
                decodeFailed = true;
                System.gc();
            }
            return bitmap;
        }

        // Once complete, see if ImageView is still around and set bitmap.
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The toast appears only if decoding ran out of memory and the fragment still has an
            // activity.
            if (decodeFailed && getActivity() != null)
                Toast.makeText(getActivity(), "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
            // Only a decoded bitmap replaces the icon; the circle background and padding are
            // removed so the photo fills the view.
            if (imageViewReference != null && bitmap != null) {
                final ImageView imageView = imageViewReference.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                    imageView.setBackground(null);
                    imageView.setPadding(0, 0, 0, 0);
                }
            }
        }
    }
}
