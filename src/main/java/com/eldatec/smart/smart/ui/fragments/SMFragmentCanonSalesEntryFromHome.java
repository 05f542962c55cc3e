/*
 * Runs a sales-entry screen in a Fragment: the user picks an EAN from local stock, types or scans
 * one serial per row, takes a product photo, and saves. onCreateView loads the user id, project
 * id, EAN list and type-master settings before any listener is attached. Each serial is kept in
 * listofSrNo, keyed by its adapter row position. Saving runs local checks, then a server validator
 * on a background task, then inserts one SMSales row per serial and one photo response under the
 * shared ticketno, and then navigates back.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.screens.FullPhotoActivity;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the keyboard Done action on the EAN field. onActivityResult receives both camera results
 * and barcode-scan results.
 */
public class SMFragmentCanonSalesEntryFromHome extends Fragment implements TextView.OnEditorActionListener {
    private static final java.lang.String TAG = "SMFragmentCanonSalesEntryFromHome";
    /**
     * Static and set in onCreateView. Click listeners, takePhoto and onActivityResult use it as
     * the Context for intents, the content resolver and the FileProvider.
     */
    private static Context mCtx;
    private View view;
    private Button btnSave;
    /**
     * Serial input mode for each row. The SalesScanType setting in loadData replaces this default.
     * onBindViewHolder reads it to choose numeric input or the letter-and-digit filter.
     */
    private String isScanType = "CSP";
    /**
     * Maximum serial length for the CSP input mode. loadData overwrites it from the SerialLimit
     * setting, which must be an integer string.
     */
    private int serialLimit = 37;
    /**
     * Maps each adapter row position to the serial typed or scanned for that row. A row appears
     * here only after its text has changed or a scan has filled it. eanDataChecking clears the map
     * when a new product loads.
     */
    private HashMap<Integer, String> listofSrNo = new HashMap<>();
    private PlexiceDBHelper pdbh;
    private ArrayList<String> listEan = new ArrayList<>();
    /**
     * Stock rows for the loaded EAN, sorted by islisted. Row 0 supplies the name, price and the
     * sale fields written in createSalesPojoForSync.
     */
    private ArrayList<SMStockMaster> selectedProduct = new ArrayList<>();
    private ArrayList<String> items, itemsTypes;
    private ArrayList<SMSalesMaster> listSales = new ArrayList<>();
    /**
     * ticketno is set once per fragment instance. It keys the sales rows, the photo name and the
     * validator call.
     */
    private String storecode, ticketno, taskId;
    /**
     * EAN whose product is currently shown. The Save button compares the field text with this
     * value to decide between loading the product and validating the serials.
     */
    private String loadedEan;
    private String salestype = "CANSLVAL";
    private int lastSelectedPostion = 0;
    FrameLayout containerView = null;
    private Button btnBack;
    private String mUserAccountId;
    private String mUserName;
    private String projectId;
    private TextView tvProductName;
    private TextView tvProductPrice;
    private TextView tvProductSrNo;
    private AutoCompleteTextView etEan;
    private LinearLayout llLayout;
    private CardView cvProduct;
    private CardView cvProductImage;
    private LinearLayout llContainer;
    private RecyclerProductList recyclerProductList;
    private RecyclerView rvProducts;
    /**
     * srNumberCount is the number of serial rows the current product expects. It bounds the blank
     * check and the loop in createSalesPojoForSync.
     */
    private int srNoCountNonEdited, srNumberCount;
    private Button btnScan;
    private LinearLayout llProgressBar;
    private RelativeLayout rlContainer;
    private StyleInitializer styles;
    public BaseForm baseForm;
    /*------photo*/
    private LinearLayout llLocation;
    public TextView txtLat;
    public TextView txtLong;
    private LinearLayout llLocationDaviation;
    public TextView txtDaviation;
    public TextView txtError;
    public TextView txtInfo;
    private Button btnView;
    public ImageView img;
    public TextView txtChar;
    /**
     * Set false in onCreateView when the type master has IsCameraRestricted set to Yes. takePhoto
     * then only shows a toast.
     */
    private boolean isCamera = true;
    public final int TAKE_PICTURE = 101;
    /**
     * The capture target file and its FileProvider uri. onActivityResult reads the image from the
     * uri and the EXIF data from the file path.
     */
    private File photo = null;
    private Uri imageUri;
    /**
     * Target box for resizeImage and the JPEG quality used by setImage. imgThreshold is not read
     * by this class.
     */
    private int imgWidth = 1024, imgHeight = 768, imgQuality = 80,
            imgThreshold = 1024;
    /**
     * JPEG bytes of the last captured photo. isImageCaptured requires it to be non-empty, and
     * createQuestionPojoForSnap stores it in the photo response.
     */
    byte[] bitmap;
    String title = "";
    private SMQuestion qm;

    /**
     * Takes projectId from the form only when it is non-empty; otherwise initVals fills it later.
     * The ticket number is salestype followed by the current date-time string, so every new
     * instance gets a new ticket.
     */
    public SMFragmentCanonSalesEntryFromHome(BaseForm baseForm, FrameLayout containerView, String storecode) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
        this.containerView = containerView;
        this.storecode = storecode;
        this.ticketno = salestype + DateUtils.getCurrentDateTimeInsert();
    }

    /**
     * The setup order matters. Views must exist before styling, and getRealmObjects must set
     * mUserAccountId and may rewrite storecode before loadData builds its queries. initVals must
     * set projectId before any STOCK_ or TYPE_ table name is built.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_canon_sales_entry_from_home, container, false);
        // With ADJUST_PAN the window shifts instead of resizing, which keeps the serial rows in
        // place while the keyboard is open.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mCtx = getActivity();
        initViews(view);
        styleScreen(this.view);
        getRealmObjects();
        initVals();
        initMenu();
        // Uses the app-wide helper unless one was already assigned.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // Without the project stock table, or without its ean column, loadData and the listeners
        // are skipped, so Save, Scan and the photo view do nothing.
        if (!pdbh.tableExists("STOCK_" + projectId) || !pdbh.colummExists("STOCK_" + projectId, "ean")) {
            Toast.makeText(getActivity(), "Please check masters", Toast.LENGTH_SHORT).show();
        } else {

            loadData();
            initListners();
            setupAutoCompleteAdapter();
        }
        if (pdbh.tableExists("TYPE_" + projectId))
            isCamera = !pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes");
        return view;
    }

    /**
     * Clears the form's menus and passes the now-empty menu to the main activity, so no menu or
     * bottom bar from the previous screen stays on this one.
     */
    private void initMenu() {
        if (baseForm != null) {
            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                AppData.getInstance().mainActivity.removeBottomMenu();
            }
        }
    }

    /**
     * Builds the autocomplete source from two places: EANs in stock for this store, and EANs
     * (attr2) already saved in active sales of this sales type. UNION removes duplicates across
     * the two.
     */
    private void loadData() {
        String sql = "Select distinct ean from STOCK_" + projectId + " where storecode= '" + storecode + "' " +
                " Union " +
                " Select distinct attr2 AS ean from SMSales where storecode= '" + storecode + "' " +
                " AND ticketno like 'CANSLVAL%' " +
                " AND salestype like 'CANSLVAL' " +
                " AND status= '1' ";
        // Both tables must exist, or the UNION query would fail. When either is missing, listEan
        // stays empty.
        if (pdbh.tableExists("STOCK_" + projectId) && pdbh.tableExists("SMSales"))
            listEan = pdbh.getStockDataValues(sql);
        if (pdbh.tableExists("TYPE_" + projectId)) {
            isScanType = pdbh.gettypemasterstring(projectId, "SalesScanType", "CSP");
            serialLimit = Integer.parseInt(pdbh.gettypemasterstring(projectId, "SerialLimit", "37"));
        }
        if (pdbh.tableExists("SMSales")) {
            // Looks for rows already saved under this instance's ticket number, one per entry
            // (grouped by attr5). The Back button is shown only when at least one exists.
            String slsql = "Select * from SMSales " +
                    "where salestype = '" + salestype + "' " +
                    " AND storecode = '" + storecode + "' " +
                    " AND userid = '" + mUserAccountId + "' " +
                    " AND projectid = '" + projectId + "' " +
                    " AND ticketno = '" + ticketno + "' " +
                    " group by attr5";
            listSales = pdbh.getSalesdata(slsql);
        }
        if (listSales != null && listSales.size() > 0) {
            btnBack.setVisibility(View.VISIBLE);
        } else {
            btnBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title comes from the message table, with Serial Entry as the fallback.
        AppData.getInstance().mainActivity.toolbar.setTitle(
                pdbh.getMessage("SalesEntry", "toolbar", "Serial Entry", projectId)
        );
    }

    /**
     * Only binds views. Listeners other than the EAN Done action are attached in initListners,
     * after the stock check passes.
     */
    private void initViews(View view) {
        btnBack = view.findViewById(R.id.btn_back);
        btnSave = view.findViewById(R.id.btn_next);
        btnScan = view.findViewById(R.id.btnScan);
        llProgressBar = view.findViewById(R.id.llprogressbar);
        rlContainer = view.findViewById(R.id.rllayout);
        rvProducts = view.findViewById(R.id.rv_products);
        etEan = view.findViewById(R.id.etean);
        cvProduct = view.findViewById(R.id.cv_products);
        tvProductName = view.findViewById(R.id.productname);
        tvProductPrice = view.findViewById(R.id.productprice);
        tvProductSrNo = view.findViewById(R.id.tv1);
        llLayout = view.findViewById(R.id.lllayout);
        cvProductImage = view.findViewById(R.id.cv_products_photo);
        llContainer = view.findViewById(R.id.ll_container);
        /*--photo*/
        llLocation = view.findViewById(R.id.ll_location);
        llLocationDaviation = view.findViewById(R.id.ll_location_daviation);
        txtChar = view.findViewById(R.id.txt_photo);
        img = view.findViewById(R.id.img_photo);
        txtLat = view.findViewById(R.id.txt_location_lat);
        txtLong = view.findViewById(R.id.txt_location_long);
        txtDaviation = view.findViewById(R.id.txt_daviation);
        btnView = view.findViewById(R.id.btnView);
        txtError = view.findViewById(R.id.txt_error);
        txtInfo = view.findViewById(R.id.txt_photo_info);
        etEan.setOnEditorActionListener(this);
    }

    /**
     * Reads BackgroundColor, PrimaryColor and TertiaryColor from the style map. Each must be a
     * color string that Color.parseColor accepts.
     */
    private void styleScreen(View view) {
        //Styles
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        //PrimaryButton
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(4);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable colorDrawableEnable = new ColorDrawable(Color.parseColor("#C6C6C6"));
        // A StateListDrawable uses the first state that matches, so pressed is listed first and
        // wins over enabled. The disabled grey applies only when the button is not enabled.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, colorDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, gd);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, colorDrawableEnable);
        btnBack.setBackground(stateListDrawable);
        // A drawable keeps its own state, so one instance cannot serve two buttons.
        // newDrawable().mutate() gives Save its own copy with the same states.
        btnSave.setBackground(stateListDrawable.getConstantState().newDrawable().mutate());

        // The empty state set is the fallback. Disabled text is grey, pressed text uses the
        // primary color, and all other states use the tertiary color.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_enabled}, // disabled
                new int[] {android.R.attr.state_pressed},  // pressed
                new int[] {}
        };

        int[] colors = new int[] {
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList myList = new ColorStateList(states, colors);
        btnBack.setTextColor(myList);
        btnSave.setTextColor(myList);
    }

    /**
     * Reads the user id and user name from the Realm records with Id 1. If anything throws, the
     * exception is ignored and the fields stay null.
     */
    public void getRealmObjects() {

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetail = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetail.getUserId());
                    UserCredentials mUserCred = realm.where(UserCredentials.class).equalTo("Id",
                            1).findFirst();
                    mUserName = mUserCred.getUsername();
                }
            });
        } catch (Exception e) {
        } finally {
            // Closing in finally releases the Realm instance even when the lookup throws.
            if (realm != null)
                realm.close();
        }
        // A store code containing NEWSTORE_ is replaced by the user account id, so every later
        // query and saved row uses that id as the store.
        if (storecode.contains("NEWSTORE_")) {
            storecode = mUserAccountId;
        }
    }

    /**
     * Fallback order for the project id: the value from the constructor, then the app-wide
     * selected id, then the form's project id. The last choice is also stored as the app-wide
     * selection.
     */
    private void initVals() {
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
    }

    /**
     * Save has three outcomes. An empty EAN resets the screen to zero rows. An EAN that differs
     * from loadedEan loads that product first, so a second press is needed to validate. A matching
     * EAN runs validateSerials.
     */
    private void initListners() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etEan == null || etEan.getText().toString().length() <= 0) {
                    items = new ArrayList<>();
                    items.add("Enter Sr No.");
                    etEan.setError("Please enter EAN Number");

                    tvProductName.setText("");
                    tvProductPrice.setText("");
                    cvProduct.setVisibility(View.GONE);
                    tvProductSrNo.setVisibility(View.GONE);
                    cvProductImage.setVisibility(View.GONE);
                    setupAdapter(0, items);
                } else if (!etEan.getText().toString().equals(loadedEan)) {
                    // Loading a new EAN clears listofSrNo, so serials typed for an earlier product
                    // are not carried over.
                    eanDataChecking(etEan.getText().toString());
                } else {
                    validateSerials(etEan.getText().toString());
                }
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });

        // The tag holds the image name that setImage wrote (ticketno plus .jpg). The full-screen
        // viewer receives it as ImageName.
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent thumbnail = new Intent(mCtx, FullPhotoActivity.class);
                thumbnail.putExtra("ImageName", String.valueOf(v.getTag()));
                thumbnail.putExtra("isImageName", true);
                startActivity(thumbnail);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppData.getInstance().mainActivity.onBackPressed();
            }
        });

        // Request code 103 with qid 400 marks an EAN scan. Row scans use the row position as qid,
        // and onActivityResult tells the two apart by that value.
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BarcodeActivity.class);
                intent.putExtra("qid", 400);
                startActivityForResult(intent, 103);
            }
        });

        // The root view must hold focus to receive key events. Back presses are sent to the main
        // activity's back handling and consumed.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        AppData.getInstance().mainActivity.onBackPressed();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * The capture intent writes the full image to a fixed file, Pic.jpg, which each capture
     * overwrites. If no camera app resolves the intent, nothing happens.
     */
    private void takePhoto() {
        if (isCamera) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (pdbh.tableExists("TYPE_" + projectId)) {
                // When isUseDefaultCamera is Yes, the intent is limited to the package in
                // PlexiceActivity.defaultCameraPackage.
                if (pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")) {
                    intent.setPackage(PlexiceActivity.defaultCameraPackage);
                }
            }
            if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
                photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                // The FileProvider authority is the application package name plus .provider, and
                // it must match the provider declared for the app.
                imageUri = FileProvider.getUriForFile(mCtx, mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                // Each camera activity that can handle the intent is given read and write access
                // to the uri, because the camera app writes into this app's file.
                List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // With EXTRA_OUTPUT the camera saves the full-size image to the uri instead of
                // returning a thumbnail. onActivityResult then reads it from imageUri.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, TAKE_PICTURE);
            }
        } else {
            Toast.makeText(getActivity(), "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps the aspect ratio. For a target wider than tall it fixes the height, otherwise the
     * width. Example with a 1024x768 target: a 4000x3000 photo becomes 1024x768, and a 3000x4000
     * photo becomes 576x768. A zero or negative target returns the bitmap unchanged.
     */
    private Bitmap resizeImage(Bitmap bitmap, int screenWidth, int screenHeight) {
        if (screenHeight > 0 && screenWidth > 0) {
            float aspectRatio = bitmap.getWidth() / (float) bitmap.getHeight();
            if (((float) screenWidth / (float) screenHeight) > 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (aspectRatio * screenHeight), screenHeight, true);
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, (int) (screenWidth / aspectRatio), true);
            }
        }
        return bitmap;
    }

    /**
     * For a non-null image, shows it, enables the view button and stores JPEG bytes at imgQuality
     * for saving. For null, it shows the camera icon and hides the view button, but leaves earlier
     * bytes in the bitmap field.
     */
    private void setImage(Bitmap image) {
        if (image != null) {
            img.setScaleType(ImageView.ScaleType.FIT_START);
            img.setAdjustViewBounds(true);
            img.setImageBitmap(image);
            btnView.setVisibility(View.VISIBLE);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, imgQuality, stream);
            byte[] byte_arr = stream.toByteArray();
            // The name matches imageName in createQuestionPojoForSnap, so the viewer and the saved
            // response refer to the same file name.
            btnView.setTag(ticketno + ".jpg");
            bitmap = byte_arr;
        } else {
            btnView.setVisibility(View.GONE);
            img.setScaleType(ImageView.ScaleType.FIT_START);
            img.setAdjustViewBounds(true);
            img.setImageResource(R.drawable.ic_camera);
        }
    }

    /**
     * Suggestions appear after one character. Picking one loads that product at once.
     */
    private void setupAutoCompleteAdapter() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, listEan);
        etEan.setThreshold(1);
        etEan.setAdapter(adapter);
        etEan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                eanDataChecking(etEan.getText().toString());
            }

        });
        // When the field loses focus, any text not in listEan is cleared. Only EANs from loadData
        // can stay in the field.
        etEan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String etEanVal = etEan.getText().toString();
                    if (!listEan.contains(etEanVal)) {
                        etEan.setText("");
                    }
                }
            }
        });
    }

    /**
     * Looks up stock rows for this store and EAN, then builds the serial row labels. Example:
     * barcode A|B|C gives three rows labeled A, B and C. A barcode without a bar gives one row
     * labeled with the barcode. A null barcode gives one row labeled Enter Sr No.
     */
    private void eanDataChecking(String eanvalue) {
        // sqlText quotes and escapes the EAN, while projectId and storecode are placed in the SQL
        // text as they are.
        String SQL = "select * from STOCK_" + projectId + " where storecode = '" + storecode + "' AND ean = " + sqlText(eanvalue) + " ORDER BY islisted  ";
        if (pdbh.tableExists("STOCK_" + projectId))
            selectedProduct = pdbh.getStockdata(SQL);
        if (selectedProduct != null && selectedProduct.size() > 0) {
            cvProduct.setVisibility(View.VISIBLE);
            cvProductImage.setVisibility(View.VISIBLE);
            tvProductSrNo.setVisibility(View.VISIBLE);
            // listofSrNo is keyed by row position, so it must be emptied before the rows of a new
            // product reuse those positions.
            if (listofSrNo != null) {
                listofSrNo.clear();
            }
            loadedEan = eanvalue;
            tvProductName.setText(selectedProduct.get(0).description);
            // The price text is the currencySymbol setting, a space, then the MRP. Example: with
            // symbol Rs and MRP 100 it reads Rs 100. Without the type table it starts with a
            // space.
            String mrp = "";
            if (pdbh.tableExists("TYPE_" + projectId))
                mrp = pdbh.gettypemasterstring(projectId, "currencySymbol", "");
            mrp += " " + selectedProduct.get(0).getMrp();
            tvProductPrice.setText(mrp);
            try {
                // The barcode field holds the row labels separated by a bar.
                if (selectedProduct.get(0).getBarcode() != null && selectedProduct.get(0).getBarcode().contains("|")) {
                    String[] ssrno = selectedProduct.get(0).getBarcode().split("\\|");
                    srNoCountNonEdited = 0;
                    items = new ArrayList<String>();
                    itemsTypes = new ArrayList<String>();
                    items.addAll(Arrays.asList(ssrno));
                    // Adds one type entry per stock row, based on how many bar-separated pieces
                    // its stockreturn value has: one piece gives Body, two give Body|Lens1, three
                    // give Body|Lens1|Lens2. Split drops trailing empty pieces, so A| counts as
                    // one. Four or more pieces, or an empty value, add nothing.
                    for (SMStockMaster smStockMaster : selectedProduct) {
                        if (smStockMaster.getStockreturn() != null && smStockMaster.getStockreturn().length() > 0 && smStockMaster.getStockreturn().contains("|")) {
                            String[] ssrnotype = smStockMaster.getStockreturn().split("\\|");
                            if (ssrnotype.length == 1) {
                                itemsTypes.add("Body");
                            } else if (ssrnotype.length == 2) {
                                itemsTypes.add("Body|Lens1");
                            } else if (ssrnotype.length == 3) {
                                itemsTypes.add("Body|Lens1|Lens2");
                            }
                        } else if (smStockMaster.getStockreturn() != null && smStockMaster.getStockreturn().length() > 0) {
                            itemsTypes.add("Body");
                        }
                    }
                    srNumberCount = items.size();
                    setupAdapter(items.size(), items);
                } else if (selectedProduct.get(0).getBarcode() != null) {
                    // Same as the bar branch, but the whole barcode becomes a single row label.
                    srNoCountNonEdited = 0;
                    items = new ArrayList<String>();
                    itemsTypes = new ArrayList<String>();
                    items.add(selectedProduct.get(0).getBarcode());
                    for (SMStockMaster smStockMaster : selectedProduct) {
                        if (smStockMaster.getStockreturn() != null && smStockMaster.getStockreturn().length() > 0 && smStockMaster.getStockreturn().contains("|")) {
                            String[] ssrnotype = smStockMaster.getStockreturn().split("\\|");
                            if (ssrnotype.length == 1) {
                                itemsTypes.add("Body");
                            } else if (ssrnotype.length == 2) {
                                itemsTypes.add("Body|Lens1");
                            } else if (ssrnotype.length == 3) {
                                itemsTypes.add("Body|Lens1|Lens2");
                            }
                        } else if (smStockMaster.getStockreturn() != null && smStockMaster.getStockreturn().length() > 0) {
                            itemsTypes.add("Body");
                        }
                    }
                    srNumberCount = items.size();
                    setupAdapter(items.size(), items);
                } else {
                    // With no barcode there is one unlabeled row. Its label, Enter Sr No., is what
                    // createSalesPojoForSync would store in attr4.
                    srNumberCount = 1;
                    items = new ArrayList<String>();
                    items.add("Enter Sr No.");
                    setupAdapter(srNumberCount, items);
                }
            } catch (NumberFormatException e) {
                // On NumberFormatException the screen falls back to one unlabeled row, like the
                // null-barcode case.
                e.printStackTrace();
                srNumberCount = 1;
                items = new ArrayList<String>();
                items.add("Enter Sr No.");
                setupAdapter(srNumberCount, items);
            }
        } else {
            // No stock row found: the product card is hidden and zero rows are shown. loadedEan
            // keeps its previous value, so the next Save loads again instead of validating.
            items = new ArrayList<String>();
            items.add("Enter Sr No.");
            tvProductName.setText("");
            tvProductPrice.setText("");
            cvProduct.setVisibility(View.GONE);
            cvProductImage.setVisibility(View.GONE);
            tvProductSrNo.setVisibility(View.GONE);
            setupAdapter(0, items);
            etEan.setError("Enter Valid EAN");
        }
    }

    /**
     * Checks run from cheapest to most costly: the EAN in stock, blank serials, repeats within the
     * entry, serials that are themselves EANs, serials already saved, then the photo. The server
     * call starts only when every local check passes, and each failure shows its own toast.
     */
    private void validateSerials(String eanNumber) {

        if (!isValidEan(eanNumber)) {
            return;
        }
        if (isAllBlankSerialFound()) {
            Toast.makeText(getActivity(), "Serial cannot be blank", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isDuplicateSerial()) {
            Toast.makeText(getActivity(), "Serial cannot be duplicate", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isEANinSerial()) {
            Toast.makeText(getActivity(), "You can't put ean no as serial, please enter unique serial!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isSerialAvaialbleinDB()) {
            Toast.makeText(getActivity(), "Serial cannot be duplicate", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isImageCaptured()) {
            Toast.makeText(getActivity(), "Please Capture Product Image", Toast.LENGTH_SHORT).show();
            return;
        }
        new validateSerialsOnServer().execute();
    }

    /**
     * Unlike eanDataChecking, this query has no store filter, so an EAN stocked in any store
     * passes. On failure it resets the screen to zero rows.
     */
    private boolean isValidEan(String eanNumber) {
        String sql = "select distinct ean from STOCK_" + projectId + " where ean = " + sqlText(eanNumber) + " ";
        ArrayList<String> eanlist = new ArrayList<String>();
        if (pdbh.tableExists("STOCK_" + projectId)) {
            eanlist = pdbh.getStockDataValues(sql);
        }
        if (eanlist == null || eanlist.size() <= 0) {
            ArrayList<String> blankItems = new ArrayList<>();
            blankItems.add("Enter Sr No.");
            tvProductName.setText("");
            tvProductPrice.setText("");
            cvProduct.setVisibility(View.GONE);
            cvProductImage.setVisibility(View.GONE);
            tvProductSrNo.setVisibility(View.GONE);
            setupAdapter(0, blankItems);
            etEan.setError("Enter valid EAN Number");
            return false;
        }
        return true;
    }

    /**
     * A row missing from the map was never touched, so it counts as blank. Example: three rows
     * with text entered in two gives map size 2, below 3, so the result is true. A row typed and
     * then emptied is also blank.
     */
    private boolean isAllBlankSerialFound() {
        if (srNumberCount <= listofSrNo.size()) {
            for (Integer key : listofSrNo.keySet()) {
                if (listofSrNo.get(key) == null || listofSrNo.get(key).length() <= 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Compares every non-empty serial with every other entry, ignoring case. Example: ABC in row 0
     * and abc in row 1 count as a repeat.
     */
    private boolean isDuplicateSerial() {
        for (Integer keyOUt : listofSrNo.keySet()) {
            if (listofSrNo.get(keyOUt) != null && listofSrNo.get(keyOUt).length() > 0) {
                for (Integer keyIn : listofSrNo.keySet()) {
                    if (keyOUt != keyIn && listofSrNo.get(keyIn).equalsIgnoreCase(listofSrNo.get(keyOUt))) {
                        return true;
                    }
                }
            }

        }
        return false;
    }


    /**
     * Rejects the entry if any serial matches an EAN in the stock table whose islisted is 2 or 3.
     * The store is not filtered.
     */
    private boolean isEANinSerial() {
        for (Integer keyOUt : listofSrNo.keySet()) {
            String serial = listofSrNo.get(keyOUt);
            if (serial != null && serial.length() > 0) {
                String checkEANInSNo = "select distinct ean from STOCK_" + projectId + " where ean = " + sqlText(serial) + " AND (islisted ='2' OR islisted ='3')";
                ArrayList<String> eanlist = new ArrayList<String>();
                if (pdbh.tableExists("STOCK_" + projectId)) {
                    eanlist = pdbh.getStockDataValues(checkEANInSNo);
                }
                if (eanlist != null && eanlist.size() > 0) {
                    return true;
                }
            }

        }
        return false;
    }


    private boolean isSameSerialAsStockManagement() {
        int mapSize = listofSrNo.size();
        String query = "select distinct attr3 from SMSales where salestype = 'CANST' AND attr3 in (";
        int i = 0;
        for (Integer keyOUt : listofSrNo.keySet()) {
            query += " " + sqlText(listofSrNo.get(keyOUt)) + " ";
            if (++i < mapSize) {
                query += " , ";
            }
        }
        query += ")  AND storecode= '" + storecode + "'  AND userid= '" + mUserAccountId + "' " +
                " AND projectid= '" + projectId + "'  AND attr2= " + sqlText(etEan.getText().toString()) + "  AND status= '1' ";
        ArrayList<SMSalesMaster> listSales = new ArrayList<SMSalesMaster>();
        if (pdbh.tableExists("SMSales")) {
            listSales = pdbh.getSalesdata(query);
        }
        if (listSales != null && listSales.size() > 0) {
            return true;
        }
        return false;
    }

    private void isSerialAvaialbleinSalesDB(String serial) {
        String ean = sqlText(etEan.getText().toString());
        String q = "Select *, (  select count(distinct attr5) from  (" +
                "  select attr5 from SMSales where Date(responsedate)=Date('now','localtime')  AND salestype<>'CANSL'  AND attr2 = " + ean + " " +
                " AND storecode= '" + storecode + "' " +
                " AND userid= '" + mUserAccountId + "' " +
                " AND projectid= '" + projectId + "' " +
                " Group by attr3,attr4,attr5 " +
                " )  where Date(responsedate)=Date('now','localtime')  AND attr2 = " + ean + " " +
                " AND storecode= '" + storecode + "' " +
                " AND userid= '" + mUserAccountId + "' " +
                " AND projectid= '" + projectId + "' " +
                " ) as attr10 " +
                " from  ( " +
                " select * from SMSales where Date(responsedate)=Date('now','localtime')  AND attr2 = " + ean + " " +
                " AND storecode= '" + storecode + "' " +
                " AND userid= '" + mUserAccountId + "' " +
                " AND projectid= '" + projectId + "' " +
                " Group by attr3,attr4,attr5 " +
                " ) " +
                " where salestype<>'CANSL'  AND  Date(responsedate)=Date('now','localtime')  AND attr2 = " + ean + " " +
                " AND storecode= '" + storecode + "' " +
                " AND userid= '" + mUserAccountId + "' " +
                " AND projectid= '" + projectId + "' ORDER BY _id";
        ArrayList<SMSalesMaster> listSalesDetail = new ArrayList<SMSalesMaster>();
        if (pdbh.tableExists("SMSales")) {
            listSalesDetail = pdbh.getSalesdata(q);
        }
        if (listSalesDetail != null && listSalesDetail.size() > 0) {
            if (listSalesDetail.get(0).attr10 != null) {
                Integer.parseInt(listSalesDetail.get(0).attr10);
            } else {
                itemsTypes = new ArrayList<String>();
            }
            srNumberCount = listSalesDetail.size();
            for (int index = 0; index < listSalesDetail.size(); index++) {
                items.add(listSalesDetail.get(index).attr3);
                itemsTypes.add(listSalesDetail.get(index).attr4);
            }
        }
    }

    private boolean isImageCaptured() {
        if (bitmap != null && bitmap.length > 0) {
            return true;
        }
        return false;
    }

    /**
     * Checks whether the entered serials already exist in this sales type for the same store,
     * user, EAN and project. getSalesdataForCanon decides the result from the per-entry sums.
     */
    private boolean isSerialAvaialbleinDB() {
        String query;
        int j = 0;

        // one summed flag column per entered serial
        String cNames = "";
        // Example with two serials: the SELECT list becomes SUM(column1) as column1, SUM(column2)
        // as column2, so each saved entry reports which of the entered serials it contains.
        if (listofSrNo != null && listofSrNo.size() > 0) {
            int mapSize = listofSrNo.size();
            for (Integer keyOUt : listofSrNo.keySet()) {
                j = j + 1;
                cNames += " SUM (column" + j + ") as column" + j;
                if (j < mapSize) {
                    cNames += " , ";
                }
            }
        }
        // The inner union, grouped by attr5, folds all rows of one earlier entry into one result
        // row. Rows of one entry share attr5, as createSalesPojoForSync sets it.
        query = "Select attr5, " + cNames + " FROM (";
        String ean = sqlText(etEan.getText().toString());

        // Serials are read by keys 0 upward because listofSrNo is keyed by adapter row position.
        // Row counts of one, two and three are written out; larger counts are built in a loop.
        if (listofSrNo != null && listofSrNo.size() > 0 && listofSrNo.size() == 1) {
            // Each union branch matches one serial and sets 1 only in its own column. After the
            // outer SUM, a saved entry holding both X and Y shows column1=1 and column2=1.
            query += " Select distinct attr3, attr5, 1 as column1" +
                    " FROM SMSales a " +
                    " WHERE " +
                    " (salestype = '" + salestype + "')  AND attr3 = " + sqlText(listofSrNo.get(0)) + " " +
                    " AND storecode= '" + storecode + "'  AND userid= '" + mUserAccountId + "'  AND attr2 = " + ean + "  AND projectid= '" + projectId + "'" +
                    " ";
        } else if (listofSrNo != null && listofSrNo.size() > 0 && listofSrNo.size() == 2) {
            query += " Select distinct attr3, attr5, 1 as column1, 0 AS column2 " +
                    " FROM SMSales a " +
                    " WHERE " +
                    " (salestype = '" + salestype + "' ) " +
                    " AND attr3 = " + sqlText(listofSrNo.get(0)) + " " +
                    " AND storecode= '" + storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND attr2 = " + ean + " " +
                    " AND projectid= '" + projectId + "' " +

                    " UNION " +
                    " Select distinct attr3, attr5, 0 as column1, 1 AS column2 " +
                    " FROM SMSales a " +
                    " WHERE " +
                    " (salestype = '" + salestype + "' ) " +
                    " AND attr3 = " + sqlText(listofSrNo.get(1)) + " " +
                    " AND storecode= '" + storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND attr2 = " + ean + " " +
                    " AND projectid= '" + projectId + "' ";
        } else if (listofSrNo != null && listofSrNo.size() > 0 && listofSrNo.size() == 3) {
            query += " Select distinct attr3, attr5, 1 as column1, 0 AS column2, 0 AS column3" +
                    " FROM SMSales a " +
                    " WHERE " +
                    " (salestype = '" + salestype + "' ) " +
                    " AND attr3 = " + sqlText(listofSrNo.get(0)) + " " +
                    " AND storecode= '" + storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND attr2 = " + ean + " " +
                    " AND projectid= '" + projectId + "' " +

                    " UNION " +
                    " Select distinct attr3, attr5, 0 as column1 , 1 AS column2, 0 AS column3 " +
                    " FROM SMSales a " +
                    " WHERE " +
                    " (salestype = '" + salestype + "' ) " +
                    " AND attr3 = " + sqlText(listofSrNo.get(1)) + " " +
                    " AND storecode= '" + storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND attr2 = " + ean + " " +
                    " AND projectid= '" + projectId + "' " +

                    " UNION " +
                    " Select distinct attr3, attr5, 0 as column1, 0 AS column2, 1 AS column3 " +
                    " FROM SMSales a " +
                    " WHERE " +
                    " (salestype = '" + salestype + "' ) " +
                    " AND attr3 = " + sqlText(listofSrNo.get(2)) + " " +
                    " AND storecode= '" + storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND attr2 = " + ean + " " +
                    " AND projectid= '" + projectId + "' ";
        } else if (listofSrNo != null && listofSrNo.size() > 3) {
            // For more than three serials the unfinished query text and the values go to the
            // parameterized overload, and its result is returned directly without the closing
            // group by.
            return pdbh.getSalesdataForCanon(query, "salestype = ?", listofSrNo, salestype, storecode, mUserAccountId, etEan.getText().toString(), projectId);
        }

        // Closes the inner union and sums the flag columns for each saved entry.
        query += ") group by attr5 ";
        if (pdbh.tableExists("SMSales")) {
            return pdbh.getSalesdataForCanon(query);

        }
        // Without an SMSales table no serial can exist yet, so the check reports false and saving
        // may go on.
        return false;
    }

    /**
     * Builds one sales row per serial row, each with quantity 1. attr3 holds the serial typed at
     * that position, attr4 the row label, and attr5 the entry timestamp. The timestamp is taken
     * once before the loop, so all rows of one entry share the same attr5 value. A decimal MRP
     * such as 199.50 keeps its decimal part.
     */
    private ArrayList<SMSalesMaster> createSalesPojoForSync() {
        ArrayList<SMSalesMaster> smSalesMasterArrayList = new ArrayList<>();
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        // The index is both the row position used as the key into listofSrNo and the index into
        // the row labels in items, so the two stay paired per row.
        for (int index = 0; index < srNumberCount; index++) {
            SMSalesMaster data = new SMSalesMaster();
            data.setUserId(mUserAccountId);
            data.setProjectId(projectId);
            data.setStorecode(storecode);
            data.setDate(date);
            data.setTicketNo(ticketno);
            data.setSalesType(salestype);
            // Every product field comes from the first stock row, even when the EAN matched
            // several rows.
            data.setBasepackcode(selectedProduct.get(0).getBasepackCode());
            data.setPkd(selectedProduct.get(0).getPkd());
            data.setMrp(Double.parseDouble(selectedProduct.get(0).getMrp()));
            data.setQty(1);
            data.setStatus(1);
            data.setSync(0);
            data.setFamily(selectedProduct.get(0).getFamily());
            data.setType(selectedProduct.get(0).getType());
            data.setDescription(selectedProduct.get(0).getDescription());
            data.setBilldate(date);
            // attr1 stores the MOP value and attr2 the EAN text as typed.
            data.setAttr1(selectedProduct.get(0).getMOP());
            data.setAttr2(etEan.getText().toString());
            data.setAttr3(listofSrNo.get(index));
            data.setAttr4(items.get(index));
            data.setAttr5(date);
            smSalesMasterArrayList.add(data);
        }
        return smSalesMasterArrayList;
    }

    /**
     * Builds the single photo response saved with the sales rows. Its image name and ticket match
     * the ticket used for this entry.
     */
    private ArrayList<SMQuestion> createQuestionPojoForSnap() {
        ArrayList<SMQuestion> questionsArrayList = new ArrayList<>();
        SMQuestion data = new SMQuestion();
        data.fuseraccountid = mUserAccountId;
        // The store code here is the user account id, not the storecode field.
        data.storecode = mUserAccountId;
        data.task1 = "SerialEntry";
        data.task2 = "SerialEntry";
        data.task3 = "SerialEntry";
        data.task4 = "SerialEntry";
        data.task5 = "SerialEntry";
        data.taskId = "SR0001";
        data.title = "SerialEntry";
        data.ticketNo = ticketno;
        data.activitycode = "SR0001";
        data.qid = 1001;
        data.imageName = ticketno + ".jpg";
        // The JPEG bytes from setImage. validateSerials only reaches saving when these bytes are
        // non-empty.
        data.b = bitmap;
        data.latitude = "0";
        data.longitude = "0";
        data.gpsType = "";
        data.responsetype = "Photo";
        questionsArrayList.add(data);
        return questionsArrayList;
    }

    /**
     * Creates a new adapter on every call, which drops the old rows. The count parameter hides the
     * srNumberCount field and does not change it. The list must hold at least as many labels as
     * the count; a count of 0 with one label shows no rows.
     */
    private void setupAdapter(int srNumberCount, ArrayList<String> allSrNo) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvProducts.setLayoutManager(layoutManager);

        recyclerProductList = new RecyclerProductList(srNumberCount, allSrNo);
        rvProducts.setAdapter(recyclerProductList);
        rvProducts.setNestedScrollingEnabled(false);
    }

    /**
     * Handles two request codes: TAKE_PICTURE for the camera, and 103 for barcode scans of either
     * the EAN or one serial row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The captured image is read from the uri given in takePhoto, not from the
                        // returned intent, which can be null when EXTRA_OUTPUT is used.
                        Uri selectedImage = imageUri;
                        mCtx.getContentResolver().notifyChange(selectedImage, null);
                        ContentResolver cr = mCtx.getContentResolver();
                        Bitmap bitmap;
                        bitmap = MediaStore.Images.Media.getBitmap(cr, selectedImage);
                        // Resize here
                        bitmap = resizeImage(bitmap, imgWidth, imgHeight);
                        // Rotation comes from the file's EXIF tag. Values 6, 3 and 8 rotate by 90,
                        // 180 and 270 degrees; any other value leaves the bitmap unchanged.
                        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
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
                        // Resizing happens before rotation, so a 4000x3000 frame tagged 6 becomes
                        // 1024x768 and is then turned to 768x1024.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                bitmap.getHeight(), matrix, true);
                        setImage(bitmap);
                    } catch (Exception e) {
                        // Any failure in decoding, EXIF reading or rotation is logged, sent as an
                        // analytics event, and reported with a toast. The bitmap field keeps its
                        // earlier bytes.
                        e.printStackTrace();
                        HashMap<String, String> props = new HashMap<String, String>();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, props);
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 103:
                if (resultCode == Activity.RESULT_OK) {
                    if (intent != null) {
                        int qid = intent.getIntExtra("qid", 0);
                        String result = intent.getStringExtra("data");
                        // qid 400 means the Scan button was used for the EAN, so the result fills
                        // the EAN field and loads the product. Any other qid is a row position:
                        // the serial is stored under it and only that row is rebound.
                        if (qid != 400) {
                            listofSrNo.put(qid, result);
                            recyclerProductList.notifyItemChanged(qid);
                        } else {
                            etEan.setText(result);
                            eanDataChecking(result);
                        }
                    }
                }
        }
    }

    /**
     * Only the Done action on the EAN field is consumed. Other actions and fields return false so
     * the default handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (v.getId() == R.id.etean) {

                // Failure to hide the keyboard is ignored, because loading the EAN does not depend
                // on it.
                try {
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etEan.getWindowToken(), 0);
                } catch (Exception e) {

                }
                // passing the value of the EditText into the EAN check
                String eanStr = "" + etEan.getText();
                eanDataChecking(eanStr);
                // Clearing focus triggers the focus listener, which empties the field when the
                // text is not in listEan. The lookup above runs before that happens.
                v.clearFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the server check off the UI thread. onPreExecute and onPostExecute run on the UI
     * thread, so they read the EAN field and switch the progress view.
     */
    private class validateSerialsOnServer extends AsyncTask<Void, Void, Boolean> {

        /**
         * Payload sent as keyValue, in the form EAN:<ean>|label:serial|label:serial.
         */
        String serials = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The EAN prefix always ends with a bar, and doInBackground appends the row parts
            // after it.
            serials = "EAN:" + etEan.getText().toString() + "|";

            showProgressDialog();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Joins the entries in the map's key order. The label is matched to the visit count i,
            // not to the key itself. Example: EAN 123, labels A and B, serials s1 and s2 give
            // EAN:123|A:s1|B:s2.
            int mapSize = listofSrNo.size();
            int i = -1;
            for (Integer keyOUt : listofSrNo.keySet()) {
                i++;
                if (items != null && items.get(i) != null) {
                    serials += items.get(i) + ":" + listofSrNo.get(keyOUt);
                } else {
                    serials += listofSrNo.get(keyOUt);
                }
                // A bar goes between parts but not after the last one.
                if (i != mapSize - 1) {
                    serials += "|";
                }


            }
            // With no connection the call is skipped. The toast goes through runOnUiThread because
            // this method runs on a worker thread.
            if (NetworkUtil.getConnectivityStatus(getActivity()) == NetworkUtil.TYPE_CONNECTED) {
                return validateSerial(projectId, serials, ticketno);
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                }
            });


            return false;
        }

        @Override
        protected void onPostExecute(Boolean response) {
            super.onPostExecute(response);
            hideProgressDialog();
            // Only after the server accepts are the rows and the photo response built and handed
            // to insertData, so nothing is saved locally when validation fails.
            if (response) {
                ArrayList<SMSalesMaster> gg = createSalesPojoForSync();
                ArrayList<SMQuestion> gg2 = createQuestionPojoForSnap();
                new insertData(gg, gg2).execute();
            }
        }
    }

    /**
     * Sends the serials to the validator endpoint and returns true only for HTTP 200 with a status
     * field equal to 1. Any exception, such as a status that is not a number, returns false.
     */
    private boolean validateSerial(String projectId, String serials, String ticketNo) {
        Realm realm = Realm.getDefaultInstance();

        // The token and URL come from the AuthDetailModel record with Id 1, and the project record
        // is looked up by the numeric project id.
        AuthDetailModel authDetail = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        String apiUrl = authDetail.getApiUrl();
        String jwtToken = authDetail.getToken();
        ProjectMetaDetailModel project = realm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.valueOf(projectId)).findFirst();

        JsonObject inputBody = new JsonObject();
        inputBody.addProperty("projectId", projectId);
        inputBody.addProperty("keyName", "only_validator");
        inputBody.addProperty("keyValue", serials);
        inputBody.addProperty("isHashMobile", "");
        // Live or Staging is chosen from the project's isLiveVersion flag.
        inputBody.addProperty("projectType", project.isLiveVersion() ? "Live" : "Staging");
        inputBody.addProperty("storeCode", storecode);
        inputBody.addProperty("activityCode", "");
        inputBody.addProperty("ticketNumber", ticketNo);
        inputBody.addProperty("taskId", "");
        inputBody.addProperty("qId", "");
        inputBody.addProperty("description", "");
        inputBody.addProperty("audit", "");
        inputBody.addProperty("score", "");
        inputBody.addProperty("regenotp", "");


        // Realm is closed before the network call. The values needed after this point were already
        // copied into strings and the JSON body.
        realm.close();
        try {

            Log.d("SYNC", "KK API Call smupdated " + apiUrl + "datalist-sync/Validator");
            NetworkUtil.initClient(getActivity().getApplicationContext());
            Call<JsonObject> call = AppData.getInstance().apiInterface.postGetValidator(inputBody, "Bearer " + jwtToken);
            Log.d("SYNC", "KK API Call smupdated " + call.request().url());
            // execute runs the call synchronously, so this method must not run on the main thread.
            Response<JsonObject> response = call.execute();
            if (response != null && response.code() == 200) {
                JsonObject jsonObject = response.body();
                if (jsonObject.has("status")) {
                    String status = jsonObject.get("status").getAsString();
                    // The server's statusMessage is shown whether or not the status means success.
                    if (jsonObject.has("statusMessage")) {
                        String statusMessage = jsonObject.get("statusMessage").getAsString();
                        getActivity().runOnUiThread(() -> {
                            Toast.makeText(getActivity(), statusMessage, Toast.LENGTH_SHORT).show();
                        });
                    }

                    if (!status.isEmpty() && Integer.valueOf(status) == 1) {
                        return true;
                    }
                }

            }
            return false;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Adapter for the serial rows. The row count is passed separately from the label list, and the
     * label list must have at least that many entries.
     */
    private class RecyclerProductList extends RecyclerView.Adapter<RecyclerProductList.ViewHolder> {
        /**
         * Row count, which can differ from the label list size, for example zero rows while the
         * list holds one label.
         */
        int itemscount;
        /**
         * Hides the fragment's items field inside this adapter.
         */
        ArrayList<String> items;

        public RecyclerProductList(int items, ArrayList<String> items1) {
            this.itemscount = items;
            this.items = items1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_canon_product, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Binds a row's label, keyboard action, scan button, input rules and saved text. Each row
         * then writes its own position in listofSrNo.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

            holder.tvSr.setText(items.get(position));

            // The last row gets Done and the others get Next, so the keyboard moves down the list
            // and closes on the last row.
            if (itemscount - 1 == position) {
                holder.edtSrno.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                holder.edtSrno.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            // The position is sent as qid, and onActivityResult uses it to store the scanned
            // serial in this row.
            holder.ivBarcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), BarcodeActivity.class);
                    intent.putExtra("qid", position);
                    startActivityForResult(intent, 103);
                }
            });

            // ICP gives a numeric keyboard. CSP limits length to serialLimit and allows only
            // letters and digits. Other scan types add no restriction.
            if (isScanType.equalsIgnoreCase("ICP")) {
                holder.edtSrno.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (isScanType.equalsIgnoreCase("CSP")) {
                InputFilter filter = new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // If any character in the inserted text is not a letter or digit, the
                        // whole insert is dropped. Example: pasting AB-12 inserts nothing.
                        for (int i = start; i < end; i++) {
                            if (!Character.isLetterOrDigit(source.charAt(i))) {
                                return "";
                            }
                        }
                        // Returning null keeps the input as entered.
                        return null;
                    }
                };
                holder.edtSrno.setFilters(new InputFilter[]{new InputFilter.LengthFilter(serialLimit), filter});
            }
            // A recycled holder still has the watcher for its old position. It is removed before
            // setText so that restoring this row's text is not written under the old position.
            if (holder.watcher != null) {
                holder.edtSrno.removeTextChangedListener(holder.watcher);
            }
            // Restores the stored serial for this position, or clears text left from the previous
            // use of the holder.
            if (listofSrNo != null && listofSrNo.containsKey(position)) {
                holder.edtSrno.setText(listofSrNo.get(position));
            } else {
                holder.edtSrno.setText("");
            }

            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Stores the full text on every change, so the map always holds the latest
                    // value for each row that has been touched.
                    listofSrNo.put(position, holder.edtSrno.getText().toString());

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            holder.edtSrno.addTextChangedListener(holder.watcher);
        }

        /**
         * Returns the count given to the constructor, not the label list size.
         */
        @Override
        public int getItemCount() {
            return itemscount;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvSr;
            EditText edtSrno;
            ImageView ivBarcode;
            TextWatcher watcher;
            RadioButton rbProduct;
            TextView txtbody;
            TextView txtlens1;
            TextView txtlens2;

            /**
             * Only the label, the serial field and the scan icon are bound.
             */
            public ViewHolder(@NonNull final View itemView) {
                super(itemView);
                tvSr = itemView.findViewById(R.id.tvsrno);
                edtSrno = itemView.findViewById(R.id.edtSrno);
                ivBarcode = itemView.findViewById(R.id.ivbarcode);
            }
        }
    }

    /**
     * Saves the validated entry in the background and goes back when it succeeds.
     */
    private class insertData extends AsyncTask<Void, Void, Boolean> {
        private ArrayList<SMSalesMaster> saveItems;
        private ArrayList<SMQuestion> questions;

        public insertData(ArrayList<SMSalesMaster> gg, ArrayList<SMQuestion> questions) {
            this.saveItems = gg;
            this.questions = questions;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            long lg = 0;
            // Adds the form's selected task and the taskId field to each row before inserting it.
            for (int i = 0; i < saveItems.size(); i++) {
                saveItems.get(i).attr19 = baseForm.selectedTask;
                saveItems.get(i).attr20 = taskId;
                // Inserts are counted by adding the returned values together. The loop does not
                // stop when one insert fails.
                lg = lg + pdbh.insertSalesMasterCanon(saveItems.get(i));
            }
            // The photo response is saved after the sales rows, under the same ticket.
            QuestionResponseHelper.insertOrUpdateSnap(questions, questions,
                    pdbh,
                    mCtx,
                    mUserAccountId,
                    projectId,
                    ticketno,
                    "");

            // Success depends only on the summed sales inserts. The result of the photo save is
            // not part of it.
            return lg > 0 ? true : false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // On success the screen closes through the main activity's back handling. On failure
            // it stays open so the user can try again.
            if (aBoolean) {
                AppData.getInstance().mainActivity.onBackPressed();
            } else {
                Toast.makeText(getActivity(), "Error While saving Data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The progress bar replaces the whole form while the server check runs, which also keeps Save
     * from being pressed again.
     */
    private void showProgressDialog() {
        llProgressBar.setVisibility(View.VISIBLE);
        rlContainer.setVisibility(View.GONE);
    }

    private void hideProgressDialog() {
        llProgressBar.setVisibility(View.GONE);
        rlContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Wraps the value in single quotes and doubles any quotes inside it, so O'Neil becomes
     * 'O''Neil'. A null value becomes the quoted text null.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
