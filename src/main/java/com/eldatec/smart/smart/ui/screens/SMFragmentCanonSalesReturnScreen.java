/*
 * Lets a user record product returns for a store. The user picks a date within a configured
 * window, and the screen loads serialised stock rows for that day that have not already been
 * returned, grouping them by EAN in a spinner. For one EAN the user ticks serials, captures up to
 * a configured number of photos and adds a remark. On confirmation, one sales row per ticked
 * serial and one photo response per image are built under a single ticket number and inserted on a
 * background task. The task then updates the task-completion reference table, syncs when online
 * and navigates back. The fields stockMasters, images and the serial adapter's selectedItems carry
 * state between the spinner, the adapters and the submit path.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SMFragmentCanonSalesReturnScreen extends Fragment implements View.OnClickListener {
    private static final String TAG = SMFragmentCanonSalesReturnScreen.class.getSimpleName();

    /**
     * The hosting activity, set in onCreateView; used for toasts and the package manager, and cast
     * to AppCompatActivity when the date picker is shown.
     */
    private Context mCtx;
    /**
     * Id of the Realm AuthDetailModel row with Id 1, kept as a string; it is also used as the
     * store code when no store was chosen upstream.
     */
    private String mUserAccountId;
    /**
     * Username from the Realm credentials row; updateReferenceTable writes it as the reference
     * row's user id and filters on it.
     */
    private String mUserName;
    private String projectId;

    private RelativeLayout rlSelectDate, rlEans;
    private LinearLayout llImages, llButtons;

    private AppCompatTextView tvDate, tvUploadImages;
    private AppCompatSpinner spnEans;

    private RecyclerView rvSerials, rvProductImages;
    private CardView cvAddImage;
    RecyclerSerialList recyclerSerialList;
    RecyclerImageListItem recyclerImageList;

    private AppCompatButton btnReset;
    private AppCompatButton btnSubmit;

    /**
     * Rows loaded by populateData for the selected date; the spinner listener filters them by EAN
     * each time a selection is made.
     */
    private ArrayList<SMStockMaster> stockMasters = new ArrayList<>();
    /**
     * Day offset as a string, parsed by Integer.parseInt in selectDate to set the earliest
     * selectable date; initFlags defaults it to "-30".
     */
    private String dateRange;
    /**
     * Maximum photo count as a string; onClick parses it before each capture (initFlags default
     * "5").
     */
    private String imageRange;
    private String selStoreCode;
    private String selTask;
    private String selCategory;
    private String taskId;
    private String activityCode;

    /**
     * Project-level flag from initFlags, which checkCameraIsRestrictedForStore then overwrites
     * with the store-level value.
     */
    private boolean isCamera = true;
    /**
     * The same list object is handed to each RecyclerImageListItem, so deletions made in the
     * adapter shrink this list and free a slot under the capture limit.
     */
    private ArrayList<Bitmap> images = new ArrayList<>();
    /**
     * Request code that onActivityResult matches before treating a result as a captured photo.
     */
    public static final int TAKE_PICTURE = 101;
    /**
     * imageUri and photo point to one fixed file, Pic.jpg, that every capture overwrites; it is
     * read back in onActivityResult.
     */
    private Uri imageUri;
    private File photo = null;
    /**
     * Target bounding box for resizeImage and the JPEG quality used whenever a bitmap is
     * compressed for saving or preview.
     */
    private int imgWidth = 1024, imgHeight = 768, imgQuality = 80;
    private int imgThreshold = 1024;

    /**
     * Written into every sales row; populateData's exclusion subquery filters on the same value,
     * so returned serials disappear from later lookups.
     */
    private String salestype = "SLRETURN";
    private LinearLayout llRemark;
    private AppCompatEditText etRemark;
    /**
     * Leading part of every ticket number built in returnProduct.
     */
    private String ticketNoPrefix = "CANSRVAL_";

    private PlexiceDBHelper pdbh;
    public Utilities utilities;
    private Intent intentSave;

    private BaseForm baseForm;
    private Screen screen;

    private StyleInitializer styles;
    String srnTitle;

    /**
     * Table names passed to the smart-sync availability check and to the sync manager after a
     * successful save.
     */
    public static String[] lstSyncMasters = {"SMSales", "SMSnap"};

    /**
     * The framework needs this to re-create the fragment; it leaves baseForm, screen and projectId
     * null.
     */
    public SMFragmentCanonSalesReturnScreen() {
        // Required empty public constructor
    }

    /**
     * projectId is taken from the form here only when it is non-empty; initValues falls back to
     * the app-wide selection otherwise.
     */
    public SMFragmentCanonSalesReturnScreen(BaseForm baseForm, Screen s) {
        this.baseForm = baseForm;
        this.screen = s;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_smfragment_canon_sales_return_screen, container, false);
        // Pans the window instead of resizing it when the keyboard opens for the remark field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mCtx = getActivity();
        initViews(v);
        getRealmObjects();
        initValues();
        initFlags();
        checkCameraIsRestrictedForStore();
        initListeners();
        styleScreen(v);
        initLanguage();
        initMenu();
        return v;
    }

    private void initViews(View v) {
        rlSelectDate = v.findViewById(R.id.rlSelectDate);
        rlEans = v.findViewById(R.id.rlEans);
        llImages = v.findViewById(R.id.llImages);
        llButtons = v.findViewById(R.id.llButtons);
        tvDate = v.findViewById(R.id.tvDate);
        tvUploadImages = v.findViewById(R.id.tvUploadImages);
        spnEans = v.findViewById(R.id.spnEans);
        rvSerials = v.findViewById(R.id.rvSerials);
        rvProductImages = v.findViewById(R.id.rvProductImages);
        cvAddImage = v.findViewById(R.id.cvAddImage);
        btnReset = v.findViewById(R.id.btnReset);
        btnSubmit = v.findViewById(R.id.btnSubmit);
        llRemark = v.findViewById(R.id.llRemark);
        etRemark = v.findViewById(R.id.etRemark);
    }

    /**
     * Reads project settings from the TYPE_<projectId> table. When that table is absent, none of
     * the three fields is assigned here.
     */
    private void initFlags() {
        String tablename = "TYPE_" + this.projectId;

        if (pdbh.tableExists(tablename)) {
            dateRange = pdbh.gettypemasterstring(projectId, "SalesReturnDateRange", "-30");
            imageRange = pdbh.gettypemasterstring(projectId, "SalesReturnImageRange", "5");
            String cameraRestricted = pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No");
            // Any value other than "Yes", ignoring case, leaves the camera enabled.
            isCamera = !cameraRestricted.equalsIgnoreCase("Yes");
        }
    }

    /**
     * Reads the user id and username in one Realm transaction. Any exception, including a missing
     * row, is swallowed and leaves the fields as they were. The finally block closes the instance
     * obtained from getDefaultInstance.
     */
    public void getRealmObjects() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<AuthDetailModel> realmQuery = realm.where(AuthDetailModel.class);
                    realmQuery.equalTo("Id", 1);
                    AuthDetailModel mAuthDetailModel = realmQuery.findFirst();
                    mUserAccountId = String.valueOf(mAuthDetailModel.getUserId());

                    mUserName = realm.where(UserCredentials.class)
                            .equalTo("Id", 1)
                            .findFirst()
                            .getUsername();
                }
            });

        } catch (Exception e) {
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
    }

    /**
     * Chooses between two modes. Store mode applies when the form carries a store code different
     * from the user id; task, category and activity codes are then looked up for that store.
     * Otherwise standalone mode uses the user id as the store code and fixed codes and titles.
     */
    private void initValues() {
        // Keeps a helper already set and otherwise takes the shared one from AppData.
        pdbh = pdbh != null ? pdbh : AppData.getInstance().dbHelper;

        if (baseForm != null && baseForm.selStoreCode != null && !baseForm.selStoreCode.equalsIgnoreCase(mUserAccountId)) {
            selStoreCode = baseForm.selStoreCode;
            // The toolbar title comes from the form's "Task2" container value and falls back to
            // the selected task when that is empty.
            srnTitle = baseForm.mpCont.get("Task2");
            selTask = baseForm.selectedTask;
            selCategory = baseForm.mpCont.get("Task1");
            if (TextUtils.isEmpty(srnTitle)) {
                srnTitle = selTask;
            }
            taskId = pdbh.getTaskId(selStoreCode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
            List<String> vals = pdbh.getCategoryName(selStoreCode, projectId, baseForm.selectedTask);
            // selTask is replaced by the first category name returned, so the lookup must yield at
            // least one entry.
            selTask = vals.get(0);
            activityCode = pdbh.getActivityCode(selStoreCode, projectId, selTask);

            AppData.getInstance().mainActivity.toolbar.setTitle(srnTitle);
        } else {
            selCategory = "SalesReturn";
            selTask = "SalesReturn";
            activityCode = "SR0002";
            selStoreCode = mUserAccountId;
            taskId = "SR0002";
            AppData.getInstance().mainActivity.toolbar.setTitle("Sales Return");
        }

        // When projectId is still empty, the app-wide selected project is used. Failing that, the
        // form's project id is used and copied into AppData.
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
        utilities = new Utilities(getActivity());
        // Overwrites the shared form's selected task after its original value was read above.
        baseForm.selectedTask = "SalesReturn";
    }

    /**
     * Clears the form's menus and, when the main activity exists, pushes the empty menu to it and
     * removes its bottom menu.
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

    private void initListeners() {
        rlSelectDate.setOnClickListener(this);
        cvAddImage.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        spnEans.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder prompt that populateData puts first, so only later
                // positions are real EANs.
                if (position > 0) {
                    ArrayList<SMStockMaster> data = new ArrayList<>();
                    for (SMStockMaster stockMaster : stockMasters) {
                        // Matches each loaded row's EAN against the spinner text, ignoring case;
                        // getEAN must not return null here.
                        if ((stockMaster.getEAN()).equalsIgnoreCase(spnEans.getSelectedItem().toString())) {
                            data.add(stockMaster);
                        }
                    }

                    if (data.size() > 0) {
                        rvSerials.setVisibility(View.VISIBLE);
                        llImages.setVisibility(View.VISIBLE);
                        llRemark.setVisibility(View.VISIBLE);
                        llButtons.setVisibility(View.VISIBLE);
                        // Photos are cleared whenever the EAN changes, so captured images always
                        // belong to the EAN being returned; a fresh adapter shows the empty list.
                        if (recyclerImageList != null) {
                            images.clear();

                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            rvProductImages.setLayoutManager(layoutManager);
                            recyclerImageList = new RecyclerImageListItem(images);
                            rvProductImages.setAdapter(recyclerImageList);
                        }

                        // A new serial adapter is built each time, which discards any ticks made
                        // for the previous EAN.
                        setupAdapter(data.size(), data);
                    }
                } else {
                    // Choosing the placeholder hides the serial, image, remark and button sections
                    // and drops the captured photos.
                    rvSerials.setVisibility(View.GONE);
                    llImages.setVisibility(View.GONE);
                    llRemark.setVisibility(View.GONE);
                    llButtons.setVisibility(View.GONE);

                    if (recyclerImageList != null) {
                        images.clear();

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        rvProductImages.setLayoutManager(layoutManager);
                        recyclerImageList = new RecyclerImageListItem(images);
                        rvProductImages.setAdapter(recyclerImageList);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Routes clicks from the date row, the add-image card and the two buttons.
        switch (v.getId()) {
            case R.id.rlSelectDate:
                selectDate();
                break;

            case R.id.cvAddImage:
                // The limit is checked before capture. With imageRange "5", taps succeed while 0
                // to 4 images exist, and the sixth tap shows the toast.
                if (images.size() < Integer.parseInt(imageRange)) {
                    takePhoto("Camera");
                } else {
                    Toast.makeText(mCtx, "Maximum image limit reached ", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btnReset:
                reset();
                break;

            case R.id.btnSubmit:
                // Submit checks in order that a date was chosen, that an EAN other than the
                // placeholder is selected, that at least one serial is ticked and that at least
                // one image exists. The first failure toasts and stops. The first two checks
                // compare against the placeholder resource strings.
                if (!tvDate.getText().toString().equalsIgnoreCase(getResources().getString(R.string.select_date))) {
                    if (!spnEans.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select_ean))) {
                        if (recyclerSerialList != null && recyclerSerialList.selectedItems.size() > 0) {
                            // The image adapter's items list is the same object as images, so this
                            // counts current photos after any deletions.
                            if (recyclerImageList != null && recyclerImageList.items.size() > 0) {
                                returnProduct();
                            } else {
                                Toast.makeText(mCtx, "Please Capture atleast one image", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mCtx, "Please select atleast one serial", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mCtx, "Please select EAN number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mCtx, "Please select date", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * The style map must contain a "BackgroundColor" value that Color.parseColor accepts once
     * trimmed.
     */
    private void styleScreen(View v) {
        styles = StyleInitializer.getInstance(getActivity());

        v.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));

        rvSerials.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        rvProductImages.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    /**
     * Button and label texts come from per-project messages, with the given English strings as
     * defaults.
     */
    private void initLanguage() {
        String msgReset = pdbh.getMessage("SalesReturnScreen", "MsgReset", "Reset", projectId);
        String msgSubmit = pdbh.getMessage("SalesReturnScreen", "MsgSubmit", "Submit", projectId);
        String msgUploadImage = pdbh.getMessage("SalesReturnScreen", "MsgUploadImage", "Upload Images", projectId);

        btnReset.setText(msgReset);
        btnSubmit.setText(msgSubmit);
        tvUploadImages.setText(msgUploadImage);
    }

    /**
     * The earliest selectable day is today plus dateRange days and the latest is yesterday. With
     * "-30" the picker spans from 30 days ago to one day ago. Any exception here, such as an
     * unparsable range, is swallowed and no picker appears.
     */
    private void selectDate() {
        try {
            Calendar calendar = Calendar.getInstance();
            Calendar calendarToday = Calendar.getInstance();
            calendar.add(Calendar.DATE, Integer.parseInt(dateRange));
            calendarToday.add(Calendar.DATE, Integer.parseInt("-1"));

            // The callback feeds the picker's date string into setSelectedDate, which shows it and
            // loads the matching stock.
            DialogFragment newFragment = new DatePickerFragment(mCtx.getApplicationContext(), calendar, calendarToday, new OnDateSelection() {
                @Override
                public void onDateSelected(String date) {
                    setSelectedDate(date, tvDate);
                }
            });

            // Requires the host activity to be an AppCompatActivity for its support fragment
            // manager.
            newFragment.show(((AppCompatActivity) mCtx).getSupportFragmentManager(), "DatePicker");
        } catch (Exception ex) {
        }
    }

    /**
     * Accepts "dd-MMM-yyyy" first and falls back to "MM-dd-yyyy", the shape the picker emits. For
     * example, "3-7-yyyy" fails the first pattern, parses as 7 March under the second and is
     * redisplayed as "07-Mar-yyyy". If both parses fail, the raw text is shown and passed on.
     */
    public void setSelectedDate(String date, AppCompatTextView tv) {
        Calendar calendar = Calendar.getInstance();
        Date tempDate = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            tempDate = simpleDateFormat.parse(date);
            calendar.setTime(tempDate);
        } catch (ParseException e) {
            e.printStackTrace();
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
                tempDate = simpleDateFormat.parse(date);
                calendar.setTime(tempDate);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
        if (tempDate != null) {
            try {
                date = (DateFormat.format("dd-MMM-yyyy", tempDate)).toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // With a null view, neither the label nor the stock data is updated.
        if (tv != null) {
            tv.setText(date);
            populateData(date);
        }
    }

    /**
     * The shown date is converted to yyyy-MM-dd so it can prefix-match the pkd column;
     * "07-Mar-yyyy" becomes "yyyy-03-07%" in the LIKE clause. Nothing changes unless both the
     * project stock table and SMSales exist. A parse failure is only printed.
     */
    private void populateData(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        try {
            Date selectedDate = simpleDateFormat.parse(date);
            if (selectedDate != null) {
                String sqldate = (DateFormat.format("yyyy-MM-dd", selectedDate)).toString();

                if (pdbh != null) {
                    if (pdbh.tableExists("STOCK_" + projectId)) {
                        if (pdbh.tableExists("SMSales")) {
                            stockMasters.clear();
                            // Selects this store's rows with islisted = 4 for that day. It drops
                            // any row whose ean|stockreturn pair already appears as attr2|attr3 in
                            // a return row for this store, user and project, the same pair
                            // createSalesPojoForSync writes.
                            String query = "select distinct * from " + "STOCK_" + projectId +
                                    " where storecode = '" + selStoreCode + "' and islisted = 4 and pkd like '" + sqldate + "%' " +
                                    " and ean||'|'||stockreturn not in ( select attr2||'|'||attr3 from SMSales where storecode = '" + selStoreCode + "' and userid = '" + mUserAccountId + "' and projectid = '" + projectId + "' and salestype = '" + salestype + "')";
                            // The field is replaced rather than refilled; the spinner listener
                            // reads the field when a selection happens, so it sees the new rows.
                            stockMasters = pdbh.getStockdata(query);

                            if (stockMasters.size() > 0) {
                                // The placeholder goes first, followed by each distinct EAN in
                                // query order.
                                List<String> eans = new ArrayList<>();
                                eans.add(getResources().getString(R.string.select_ean));
                                for (SMStockMaster stockMaster : stockMasters) {
                                    if (!eans.contains(stockMaster.getEAN())) {
                                        eans.add(stockMaster.getEAN());
                                    }
                                }

                                if (eans.size() > 0) {
                                    rlEans.setVisibility(View.VISIBLE);

                                    ArrayAdapter<String> aa = new ArrayAdapter<String>(mCtx, android.R.layout.simple_spinner_item, eans);
                                    aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spnEans.setAdapter(aa);
                                } else {
                                    rlEans.setVisibility(View.GONE);
                                    rvSerials.setVisibility(View.GONE);
                                    llImages.setVisibility(View.GONE);
                                    llRemark.setVisibility(View.GONE);
                                    llButtons.setVisibility(View.GONE);
                                    Toast.makeText(mCtx, "No Sales Available!!!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                rlEans.setVisibility(View.GONE);
                                rvSerials.setVisibility(View.GONE);
                                llImages.setVisibility(View.GONE);
                                llRemark.setVisibility(View.GONE);
                                llButtons.setVisibility(View.GONE);
                                Toast.makeText(mCtx, "No Sales Available!!!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * count is the list size, so the adapter shows every row; the selection list of the new
     * adapter starts empty.
     */
    private void setupAdapter(int count, ArrayList<SMStockMaster> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvSerials.setLayoutManager(layoutManager);
        recyclerSerialList = new RecyclerSerialList(count, list);
        recyclerSerialList.selectedItems.clear();
        rvSerials.setAdapter(recyclerSerialList);
    }

    /**
     * When the call-cycle table has an iscamera column, the per-store helper result replaces the
     * project flag; otherwise the camera is enabled regardless of initFlags.
     */
    private void checkCameraIsRestrictedForStore() {
        if (pdbh.checkColumn("CALLCYCLE_" + projectId, "iscamera")) {
            isCamera = CallcycleHelper.isCameraRestricted(projectId, selStoreCode);
        } else {
            isCamera = true;
        }
    }

    /**
     * Only the "Camera" source is handled. When the camera is disabled, a toast replaces the
     * capture.
     */
    public void takePhoto(String str) {
        if (str.equalsIgnoreCase("Camera")) {
            if (isCamera) {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // A project setting of "Yes" pins the intent to the default camera package, so
                // only that app can take the picture.
                if (this.pdbh.gettypemasterstring(this.projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")) {
                    captureIntent.setPackage(PlexiceActivity.defaultCameraPackage);
                }

                // If no app can handle the intent, the tap does nothing.
                if (captureIntent.resolveActivity(mCtx.getPackageManager()) != null) {
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(mCtx, mCtx.getApplicationContext().getPackageName() + ".provider", photo);

                    // Grants read and write access on the FileProvider URI to every matching
                    // camera activity so it can write the picture into the app's file.
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // setFlags replaces any existing flags with the read grant alone.
                    captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(captureIntent, TAKE_PICTURE);
                }
            } else {
                Toast.makeText(getActivity(), "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            try {
                Uri selectedImage = imageUri;
                mCtx.getContentResolver().notifyChange(selectedImage, null);

                // The full-size image is decoded first and then scaled into the 1024x768 box.
                Bitmap bm = MediaStore.Images.Media.getBitmap(mCtx.getContentResolver(), selectedImage);
                bm = resizeImage(bm, imgWidth, imgHeight);

                // Orientation is read from the file on disk, because the decoded bitmap carries no
                // EXIF data.
                ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                Log.d("EXIF", "Exif: " + orientation);

                // Only the three plain rotations are applied; every other orientation value,
                // including mirrored ones, leaves the identity matrix.
                Matrix matrix = new Matrix();
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270);
                    Log.d("EXIF", "Exif: " + orientation);
                }

                bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

                setImage(bm);

            } catch (Exception e) {
                e.printStackTrace();
                Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Scales to the target height or width while keeping the source aspect ratio. For a 1024x768
     * target the target ratio exceeds 1, so height is fixed at 768 and width is 768 times the
     * source ratio. A 4000x3000 photo becomes 1024x768, and a 3000x4000 one becomes 576x768.
     * Non-positive targets return the bitmap unchanged.
     */
    private Bitmap resizeImage(Bitmap bitmap, int mWidth, int mHeight) {
        if ((mHeight > 0) && (mWidth > 0)) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float ratio = ((float) width / (float) height);
            Bitmap mBitmap = null;
            if (((float) mWidth / (float) mHeight) > 1) {
                // The int cast truncates, so a ratio of 1.5 gives a width of exactly 1152, while a
                // ratio of 1.777... gives 1365.
                width = (int) (mHeight * ratio);
                height = mHeight;
            } else {
                height = (int) (mWidth / ratio);
                width = mWidth;
            }

            mBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            return mBitmap;
        }

        return bitmap;
    }

    /**
     * Appends the bitmap and rebuilds the horizontal image adapter over the shared list so the new
     * thumbnail appears.
     */
    private void setImage(Bitmap bitmap) {
        if (bitmap != null) {
            images.add(bitmap);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvProductImages.setLayoutManager(layoutManager);
            recyclerImageList = new RecyclerImageListItem(images);
            rvProductImages.setAdapter(recyclerImageList);
        }
    }

    /**
     * Builds one sales row per ticked serial, with quantity 1, status 1 and sync 0. The timestamp
     * is taken per row, so rows built across a second boundary can differ. The attr fields carry
     * store code, EAN, serial, barcode, save time and remark.
     */
    private ArrayList<SMSalesMaster> createSalesPojoForSync(String ticketNo, ArrayList<SMStockMaster> saveItems, String remark) {
        ArrayList<SMSalesMaster> list = new ArrayList<>();

        for (SMStockMaster smStockMaster : saveItems) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String date1 = sdf1.format(new Date());

            SMSalesMaster smSalesMaster = new SMSalesMaster();
            smSalesMaster.setUserId(mUserAccountId);
            smSalesMaster.setProjectId(projectId);
            smSalesMaster.setStorecode(selStoreCode);
            smSalesMaster.setDate(date1);
            smSalesMaster.setTicketNo(ticketNo);
            smSalesMaster.setSalesType(salestype);
            smSalesMaster.setBasepackcode(smStockMaster.getBasepackCode());
            smSalesMaster.setPkd(smStockMaster.getPkd());
            // mrp must be a number string; a decimal keeps its decimal part.
            smSalesMaster.setMrp(Double.parseDouble(smStockMaster.getMrp()));
            smSalesMaster.setQty(1);
            smSalesMaster.setStatus(1);
            smSalesMaster.setSync(0);
            smSalesMaster.setFamily(smStockMaster.getFamily());
            smSalesMaster.setType(smStockMaster.getType());
            smSalesMaster.setDescription(smStockMaster.getDescription());
            smSalesMaster.setBilldate(date1);
            smSalesMaster.setAttr1(selStoreCode); //StoreCode
            smSalesMaster.setAttr2(smStockMaster.getEAN()); //EAN
            smSalesMaster.setAttr3(smStockMaster.getStockreturn()); //SerialNo
            smSalesMaster.setAttr4(smStockMaster.getBarcode());
            smSalesMaster.setAttr5(date1); //SaveDate
            smSalesMaster.setAttr6(remark); //Remark

            list.add(smSalesMaster);
        }

        return list;
    }

    /**
     * Compresses each bitmap to JPEG at imgQuality. The bytes are stored on a photo response tied
     * to the ticket and are also written to the image folder under a file name derived from the
     * ticket number. The category fills all five task levels and the title.
     */
    private ArrayList<SMQuestion> createQuestionPojoForSnap(String ticketNo, ArrayList<Bitmap> bitmaps) {
        ArrayList<SMQuestion> list = new ArrayList<>();

        for (Bitmap bitmap : bitmaps) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, bos);
            byte[] bArray = bos.toByteArray();

            SMQuestion question = new SMQuestion();

            question.fuseraccountid = mUserAccountId;
            question.storecode = mUserAccountId;
            question.task1 = selCategory;
            question.task2 = selCategory;
            question.task3 = selCategory;
            question.task4 = selCategory;
            question.task5 = selCategory;
            question.taskId = taskId;
            question.title = selCategory;
            question.ticketNo = ticketNo;
            question.activitycode = activityCode;

            question.qid = 1002;
            question.imageName = ticketNo + ".jpg";
            question.b = bArray;

            File file = new File(Define.getLocationOfImageFolder(), ticketNo + ".jpg");
            FileUtils.saveByteToFile(bArray, file);

            // No location is captured, so latitude and longitude are the string "0" and the GPS
            // type is empty.
            question.latitude = "0";
            question.longitude = "0";
            question.gpsType = "";
            question.responsetype = "Photo";

            list.add(question);
        }

        return list;
    }

    /**
     * Asks for confirmation before saving. On "Yes" it builds a ticket number from the prefix,
     * user id, store code and current date-time, then creates rows from the current ticks, remark
     * and images. It then runs insertData off the main thread, and "No" only closes the dialog.
     */
    public void returnProduct() {
        SMAlertDialog pDialog;
        String message = "Do you want to return this product?";

        pDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }

        pDialog.setTitleText("").setContentText(message)
                .setConfirmText("Yes")
                .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(SMAlertDialog sAlert) {
                        sAlert.dismiss();

                        String ticketNo = ticketNoPrefix + mUserAccountId + selStoreCode + DateUtils.getCurrentDateTimeInsert();
                        // The remark is trimmed before being stored in attr6 of every row.
                        ArrayList<SMSalesMaster> saveItems = createSalesPojoForSync(ticketNo, recyclerSerialList.selectedItems, etRemark.getText().toString().trim());
                        ArrayList<SMQuestion> questions = createQuestionPojoForSnap(ticketNo, recyclerImageList.items);

                        new insertData(ticketNo, saveItems, questions).execute();

                    }
                })
                .setCancelText("No")
                .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(SMAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Returns the screen to its initial state: date placeholder text, hidden sections, no photos
     * and an empty remark. A new date selection reloads the stock rows.
     */
    private void reset() {
        tvDate.setText(getResources().getString(R.string.select_date));
        rlEans.setVisibility(View.GONE);
        rvSerials.setVisibility(View.GONE);
        llImages.setVisibility(View.GONE);
        llRemark.setVisibility(View.GONE);
        llButtons.setVisibility(View.GONE);
        images.clear();
        etRemark.setText("");
    }

    /**
     * Shows captured photos as thumbnails. Its list is the fragment's images list, so removals
     * here are visible to the capture limit and to submit.
     */
    private class RecyclerImageListItem extends RecyclerView.Adapter<RecyclerImageListItem.ViewHolder> {
        ArrayList<Bitmap> items;

        public RecyclerImageListItem(ArrayList<Bitmap> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerImageListItem.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View mView = inflater.inflate(R.layout.list_item_sales_return_product_image, parent, false);
            return new RecyclerImageListItem.ViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerImageListItem.ViewHolder holder, final int position) {
            holder.ivProduct.setImageBitmap(items.get(position));

            holder.ivProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Writes the tapped bitmap to the shared Pic.jpg file and passes only its file
                    // name, with isImageName set to true, to the full-photo screen.
                    Bitmap mBitmap = items.get(position);

                    Intent fullImageIntent = new Intent(mCtx, FullPhotoActivity.class);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, bos);
                    byte[] bArray = bos.toByteArray();

                    File file = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    FileUtils.saveByteToFile(bArray, file);
                    fullImageIntent.putExtra("ImageName", file.getName());
                    fullImageIntent.putExtra("isImageName", true);
                    startActivity(fullImageIntent);
                }
            });

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing from items also removes from the fragment's images list, since both
                    // fields refer to the same object.
                    items.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, items.size());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            AppCompatImageView ivProduct;
            AppCompatImageView ivDelete;

            public ViewHolder(@NonNull View v) {
                super(v);
                ivProduct = v.findViewById(R.id.ivProduct);
                ivDelete = v.findViewById(R.id.ivDelete);
            }
        }

        /**
         * Replaces the contents in place, so the shared list reference stays the same.
         */
        public void updateList(ArrayList<Bitmap> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the picked date as month-day-year without zero padding.
     */
    public interface OnDateSelection {
        void onDateSelected(String selectedDate);
    }

    /**
     * Date picker whose bounds and callback arrive through the constructor; onDateSet re-checks
     * the bounds before calling back.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        Context context;
        Calendar mindate, maxdate;
        OnDateSelection dateSelection;

        public DatePickerFragment(@NonNull Context _context, Calendar min, Calendar max, OnDateSelection onDateSelection) {
            this.context = _context;
            this.mindate = min;
            this.maxdate = max;
            this.dateSelection = onDateSelection;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                    this, year, month, day);

            // Bounds are passed in milliseconds; the picker greys out days outside them.
            datePickerDialog.getDatePicker().setMaxDate(maxdate.getTime().getTime());
            datePickerDialog.getDatePicker().setMinDate(mindate.getTime().getTime());

            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based, hence the +1. Nothing is padded, so 7 March gives
            // "3-7-" plus the year, which setSelectedDate's "MM-dd-yyyy" fallback parses.
            String date = Integer.toString(month + 1) + "-" + Integer.toString(day) + "-" + Integer.toString(year);

            Log.d(TAG, "selected date: " + date);

            Date cdate = maxdate.getTime();
            Date mdate = mindate.getTime();

            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);

            if (mindate != null) {

                Log.d(TAG, "mindate: " + sdf.format(mdate));
                Log.d(TAG, "curdate: " + sdf.format(cdate));

                // The date is passed on when the upper bound is after the lower bound or both fall
                // on the same day; otherwise a toast shows the allowed range. With dateRange
                // "-30", yesterday is after the lower bound, so every pick is accepted. With "0",
                // the lower bound is today, which lies after yesterday, so the toast appears.
                if (maxdate.after(mindate) || sdf.format(mdate).equals(sdf.format(cdate))) {
                    dateSelection.onDateSelected(date);
                } else {
                    try {
                        // If DateFormat formatting throws, the same message is shown using the
                        // MM-dd-yyyy formatter instead.
                        Toast.makeText(context.getApplicationContext(), "Please select date between " + DateFormat.format("dd MMM yyyy", mdate) + " and " + DateFormat.format("dd MMM yyyy", cdate), Toast.LENGTH_LONG).show();
                    } catch (Exception ex) {
                        Toast.makeText(context.getApplicationContext(), "Please select date between " + sdf.format(mdate) + " and " + sdf.format(cdate), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * One row per stock item for the chosen EAN, each with a checkbox and a nested list of label
     * and serial pairs. Ticked rows collect in selectedItems, which returnProduct reads.
     */
    private class RecyclerSerialList extends RecyclerView.Adapter<RecyclerSerialList.ViewHolder> {
        int itemscount;
        ArrayList<SMStockMaster> items;

        private ArrayList<SMStockMaster> selectedItems = new ArrayList<>();

        public RecyclerSerialList(int count, ArrayList<SMStockMaster> _items) {
            this.itemscount = count;
            this.items = _items;
        }

        @NonNull
        @Override
        public RecyclerSerialList.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View mView = inflater.inflate(R.layout.list_item_canon_stock_transfer_serials, parent, false);
            return new RecyclerSerialList.ViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerSerialList.ViewHolder holder, final int position) {
            // Holders are never recycled, so each row's checkbox state and listener stay with that
            // row instead of moving to another item when scrolling.
            holder.setIsRecyclable(false);

            // Insertion order is kept because the nested adapter reads keys and values by
            // position; a repeated label keeps its last value.
            LinkedHashMap<String, String> map = new LinkedHashMap();

            // Builds label-to-value pairs. The barcode holds labels and stockreturn holds values,
            // both '|'-separated and paired by index, so "Body|Lens" with "S1|S2" gives Body: S1
            // and Lens: S2. A '|' barcode with a plain value pairs the whole strings, and a plain
            // barcode pairs with the value. With no barcode, the label is "Body". Empty labels or
            // values are skipped.
            if (items.get(position).getBarcode() != null && items.get(position).getBarcode().length() > 0 && items.get(position).getBarcode().contains("|")) {
                if (items.get(position).getStockreturn() != null && items.get(position).getStockreturn().length() > 0 && items.get(position).getStockreturn().contains("|")) {
                    String[] key = items.get(position).getBarcode().split("\\|");
                    String[] values = items.get(position).getStockreturn().split("\\|");
                    for (int i = 0; i < key.length; i++) {
                        if (!TextUtils.isEmpty(key[i]) && !TextUtils.isEmpty(values[i])) {
                            map.put(key[i], values[i]);
                        }
                    }
                } else if (items.get(position).getStockreturn() != null && items.get(position).getStockreturn().length() > 0) {
                    map.put(items.get(position).getBarcode(), items.get(position).getStockreturn());
                }
            } else if (items.get(position).getBarcode() != null && items.get(position).getBarcode().length() > 0) {
                if (!TextUtils.isEmpty(items.get(position).getStockreturn())) {
                    map.put(items.get(position).getBarcode(), items.get(position).getStockreturn());
                }
            } else {
                if (!TextUtils.isEmpty(items.get(position).getStockreturn())) {
                    map.put("Body", items.get(position).getStockreturn());
                }
            }

            RecyclerSerialListItem recyclerSerialListItem = new RecyclerSerialListItem(map.size(), map);
            holder.rvSerialItems.setAdapter(recyclerSerialListItem);

            // Ticking adds this row's stock item to the selection and unticking removes the first
            // equal entry.
            holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        selectedItems.add(items.get(position));
                    } else {
                        selectedItems.remove(items.get(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns the count given at construction, which setupAdapter sets to the list size.
            return itemscount;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            AppCompatCheckBox cbCheck;
            RecyclerView rvSerialItems;

            public ViewHolder(@NonNull View v) {
                super(v);
                cbCheck = v.findViewById(R.id.cb_check);
                rvSerialItems = v.findViewById(R.id.rv_serialitems);
            }
        }
    }

    /**
     * Shows one "label : value" line per map entry for a single stock row.
     */
    private class RecyclerSerialListItem extends RecyclerView.Adapter<RecyclerSerialListItem.ViewHolder> {
        int itemscount;
        LinkedHashMap<String, String> items;

        public RecyclerSerialListItem(int itemscount, LinkedHashMap<String, String> items) {
            this.itemscount = itemscount;
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerSerialListItem.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View mView = inflater.inflate(R.layout.list_item_canon_stock_transfer_serials_items, parent, false);
            return new RecyclerSerialListItem.ViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerSerialListItem.ViewHolder holder, int position) {
            // keySet and values are turned into arrays on each bind. They line up by index because
            // both follow the LinkedHashMap's insertion order.
            holder.tvSerialTitle.setText(String.format("%s : ", Objects.requireNonNull(items.keySet().toArray())[position]));
            holder.tvSerialValue.setText(String.valueOf(items.values().toArray()[position]));
        }

        @Override
        public int getItemCount() {
            return itemscount;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView tvSerialTitle, tvSerialValue;

            public ViewHolder(@NonNull View v) {
                super(v);
                tvSerialTitle = v.findViewById(R.id.tv_serial_title);
                tvSerialValue = v.findViewById(R.id.tv_serial_value);
            }
        }
    }

    /**
     * Inserts the sales rows and photo responses off the main thread. Afterwards, on the main
     * thread, it records completion, syncs when possible and leaves the screen.
     */
    private class insertData extends AsyncTask<Void, Void, Boolean> {

        private ArrayList<SMSalesMaster> saveItems;
        private ArrayList<SMQuestion> questions;
        private String ticketno;

        public insertData(String ticketNo, ArrayList<SMSalesMaster> saveItems, ArrayList<SMQuestion> questions) {
            this.ticketno = ticketNo;
            this.saveItems = saveItems;
            this.questions = questions;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Sums the values returned by each sales insert; any positive total counts as sales
            // saved.
            long inserted = 0;
            for (int i = 0; i < saveItems.size(); i++) {
                // Category and task id are stamped on every row just before insertion.
                saveItems.get(i).attr19 = selCategory;
                saveItems.get(i).attr20 = taskId;
                inserted = inserted + pdbh.insertSalesMasterCanon(saveItems.get(i));
            }

            // The snap helper receives the question list as both of its list arguments; its return
            // value is cast to int and must be positive for success.
            int count = (int) QuestionResponseHelper.insertOrUpdateSnap(questions, questions, pdbh, mCtx, mUserAccountId, projectId, ticketno, "");

            // Success needs both a positive sales total and a positive snap count; otherwise the
            // user sees a save error and stays on the screen.
            if (inserted > 0 && count > 0) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // A reference row with synced 0 is written only in store mode, where the store differs
            // from the user id. When online, sync starts for this store if smart sync is
            // available, and a reference row with synced 1 is written in either mode. Offline only
            // shows a toast. The screen closes on every successful save.
            if (aBoolean) {
                if (!selStoreCode.equalsIgnoreCase(mUserAccountId)) {
                    updateReferenceTable(ticketno, 0);
                }

                if (utilities.isInternetAvailable()) {
                    // perform sync if available
                    ArrayList<String> stores = new ArrayList<>();
                    stores.add(selStoreCode);
                    if (CallcycleHelper.isSmartSyncAvl(mUserAccountId, selStoreCode, lstSyncMasters, selTask)) {
                        // The task id is set on the sync manager before syncing starts so the sync
                        // uses it.
                        SMSyncManager.getInstance(mCtx).taskId = taskId;
                        SMSyncManager.getInstance(getActivity()).initStoreMastersSyncing(projectId, stores, false, lstSyncMasters, selTask, SyncType.Normal);
                    }

                    updateReferenceTable(ticketno, 1);
                } else {
                    Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                }

                AppData.getInstance().mainActivity.onBackPressed();
            } else {
                Toast.makeText(getActivity(), "Error While saving Data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Records this ticket as assigned and completed for the store, category and task. It first
     * deletes rows for the same user, store, category, task id and title whose ticket is empty or
     * the text 'null', then inserts or updates this record with the given synced flag.
     */
    private void updateReferenceTable(String ticketNo, int synced) {
        String datetime = DateUtils.getCurrentDateTime();

        SMReferenceTable smReferenceTable = new SMReferenceTable();
        smReferenceTable.setProjectid(projectId);
        // The username, not the account id, is stored as user id, matching the userid filter in
        // the delete clause below.
        smReferenceTable.setUserId(mUserName);
        smReferenceTable.setStoreCode(selStoreCode);
        smReferenceTable.setResponseDate(datetime);
        smReferenceTable.setTicket(ticketNo);
        smReferenceTable.task1 = selCategory;
        smReferenceTable.task2 = selCategory;
        smReferenceTable.task3 = selCategory;
        smReferenceTable.task4 = "";
        smReferenceTable.task5 = "";
        smReferenceTable.setTaskId(taskId);
        smReferenceTable.setTitle(selCategory);
        smReferenceTable.setAssigned(1);
        smReferenceTable.setCompleted(1);
        smReferenceTable.setSynced(synced);

        String where = "userid= '" + mUserName + "' " +
                " AND storecode = '" + selStoreCode + "' " +
                " AND task1 = '" + selCategory + "' " +
                " AND taskid = '" + taskId + "' " +
                " AND title='" + selCategory + "'" +
                " AND ( ticketno='' OR ticketno = 'null')";

        pdbh.deleteReferences(where);
        pdbh.insertUpdateTaskCategoriesCompletionStatus(smReferenceTable);
    }
}
