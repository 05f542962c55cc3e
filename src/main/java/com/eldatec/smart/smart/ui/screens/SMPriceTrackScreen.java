/*
 * Builds a price-tracking screen as a fragment: the user picks a category, then a brand, and gets
 * one row per priced stock product of the current store. Each row is paired with its saved SMSales
 * record and a count of saved photos. onCreateView reads the user ids from Realm, loads project
 * settings through pdbh and starts background tasks that fill the category list; picking a
 * category loads brands, and picking a brand loads products and rebuilds the rows. Checking a row
 * puts its index in mSelectedPositions, which the save task reads, and with the PTautosave setting
 * on, a brand change saves before the new products are fetched. Index i ties mProducts,
 * mSavedProducts, mSavedPhotos and the row views together, and a row's camera link or edit button
 * opens a photo fragment on the back stack.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.views.DefaultSelectionSpinner;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Listens to its own submit button, both spinners and the activity's back stack; all these
 * handlers run on the main thread, while the nested AsyncTasks do the database reads and writes.
 */
public class SMPriceTrackScreen extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, FragmentManager.OnBackStackChangedListener {

    /**
     * Looked up in initvals from store, selected task and container value; it scopes photo counts,
     * saved records and the reference row.
     */
    public String taskId;
    /**
     * Questions for the selected task, built in prepareQuestions and passed as they are to every
     * photo fragment this screen opens.
     */
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    public static int toastCounter;
    /**
     * Distinct family and type pairs of this user's saved PTP sales at the store; CustomAdapter
     * highlights matching dropdown entries, and a successful save reloads the list.
     */
    public ArrayList<SMSalesMaster> lstResponseOptions;
    /**
     * Second source of dropdown highlighting for CustomAdapter, matched against entry text
     * ignoring case and reloaded after a successful save.
     */
    public ArrayList<String> lstResponseOptionsType;
    /**
     * Blocking Loading dialog, shown only when a category is picked in the PriceTrack002 flow and
     * dismissed by FetchBrandsTask.
     */
    private ProgressDialog pd;
    private View rootView;
    private FrameLayout containerView;
    private Context mContext;
    private Button mBtnSubmit;
    private StyleInitializer styles;
    private CustomAdapter adapterCategory;
    private CustomAdapter adapterBrand;
    private Spinner mSpinnerCategory;
    private DefaultSelectionSpinner mSpinnerBrand;
    private BaseForm baseForm;
    private ArrayList<String> mCategories;
    private ArrayList<String> mBrands;
    private ArrayAdapter mCategoriesAdapter;
    private ArrayAdapter mBrandsAdapter;
    private String mCategory;
    private String mBrand;
    /**
     * Parallel to mSavedProducts and mSavedPhotos: index i in all three is the same product and
     * the same row in mProductsListLayout.
     */
    private ArrayList<SMStockMaster> mProducts;
    /**
     * Saved SMSales record per product, found by basepack code; the row editors and the save task
     * change these objects in place.
     */
    private ArrayList<SMSalesMaster> mSavedProducts;
    /**
     * Saved photo count per product, shown as count/mNoOfPhotos, e.g. 1/3.
     */
    private ArrayList<Integer> mSavedPhotos;
    private LinearLayout mProductsListLayout;
    private ProgressBar mProgressBar;
    private String mUserName;
    private String mUserAccountId;
    /**
     * Photos required per product from the PricePhoto setting, default 1;
     * FetchPhotosAndPromoValuesTask reads it again.
     */
    private int mNoOfPhotos;
    /**
     * Options from the PricePromo setting; null until FetchPhotosAndPromoValuesTask has run, and
     * its first entry counts as no promo chosen when a row's status is judged.
     */
    private String[] mPromoValues;
    private Screen screen;
    private String projectId;
    private PlexiceDBHelper pdbh;
    /**
     * True until the first brand selection event; while true, FetchBrandsTask does not select the
     * first brand by itself.
     */
    private boolean mIsFirstTime;
    private boolean isOldPriceTrack = false;
    private boolean isOldPriceTrackView = false;
    private boolean mPosition = false;
    /**
     * False only while an autosave started by a brand change runs; the save's onPostExecute then
     * starts the pending products fetch and sets it back to true.
     */
    private boolean isSubmit = false;
    private boolean isAutoSave = false;
    /**
     * Checked by the brand handler, which ignores new brand selections while this fetch is marked
     * running.
     */
    private FetchProductsTask mFetchProductsTask;
    private SaveProductsDataTask mSaveProductsTask;
    /**
     * Row indices the user has checked; the save task and the post-save view updates walk only
     * these, and as a set it keeps one entry when the same row is checked twice.
     */
    private HashSet<Integer> mSelectedPositions;
    private String storecode = "";
    private String storename = "";
    public String activitycode;
    /**
     * Type values for the store and task; only the first entry is read, to choose the
     * PriceTrack002 category flow and to pass on to photo fragments.
     */
    private ArrayList<String> type = new ArrayList<>();

    /**
     * Takes the project id from baseForm only when it is non-empty; otherwise initvals fills it
     * from AppData or baseForm later.
     */
    public SMPriceTrackScreen(FrameLayout containerView, BaseForm baseForm, Screen screen, String activitycode) {
        this.containerView = containerView;
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null) {
            if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                projectId = baseForm.projectInfo.projectId;
            }
        }
        this.screen = screen;
        this.activitycode = activitycode;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_price_track, viewGroup, false);
        // Reset for each new view, so the first brand selection after creation is not followed by
        // an automatic reselect.
        mIsFirstTime = true;
        // The order matters: views must exist before the button is styled, styles must load before
        // applyStylestoButton, the user ids from getRealmObjects feed the queries in initvals and
        // prepareQuestions, and initvals creates pdbh and the lists the adapters wrap.
        initViews(rootView);
        styleScreen(rootView);
        getRealmObjects();
        applyStylestoButton();
        initvals();
        prepareQuestions();
        initListeners();
        setUPSpinner();
        // Adapters are attached after initvals has started FetchCategoriesTask, which is enough
        // because its onPostExecute, which notifies adapterCategory, runs on the main thread only
        // after onCreateView returns.
        setadapters();
        // Every push or pop of a photo fragment triggers onBackStackChanged; onDestroyView removes
        // this listener again.
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);
        return rootView;
    }

    @Override
    public void onBackStackChanged() {
        // Returning from a photo fragment pops the back stack, so the photo counts of all rows are
        // refreshed from the database.
        startResultAfterPhotoSave();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so a destroyed view receives no more
        // back-stack callbacks.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroyView();
    }

    private void initViews(View rootView) {
        mBtnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);
        mSpinnerCategory = (Spinner) rootView.findViewById(R.id.spnCategory);
        mSpinnerBrand = (DefaultSelectionSpinner) rootView.findViewById(R.id.spnBrand);
        mProgressBar = (ProgressBar) rootView.findViewById(android.R.id.progress);
        mProductsListLayout = (LinearLayout) rootView.findViewById(R.id.list_products);
    }

    private void initvals() {
        mContext = getActivity();
        // pdbh is taken from AppData only when not set yet, so a helper from an earlier call is
        // kept.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // Project id fallback: AppData's selected project when set, otherwise baseForm's project
        // id, which is then also written back to AppData.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null) {
                    if (baseForm.projectInfo.projectId != null) {
                        AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                        projectId = baseForm.projectInfo.projectId;
                    }
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        mProducts = new ArrayList<>();
        mSavedPhotos = new ArrayList<>();
        mSavedProducts = new ArrayList<>();
        mSelectedPositions = new HashSet<>();
        // Each flag is on only when the stored value equals Yes, ignoring case; No is passed as
        // the fallback value.
        isOldPriceTrack = pdbh.gettypemasterstring(projectId, "isOldPriceTrack", "No").equalsIgnoreCase("Yes");
        isOldPriceTrackView = pdbh.gettypemasterstring(projectId, "isOldPriceTrackView", "No").equalsIgnoreCase("Yes");
        isAutoSave = pdbh.gettypemasterstring(projectId, "PTautosave", "No").equalsIgnoreCase("Yes");
        // A non-numeric PricePhoto value makes parseInt throw here.
        mNoOfPhotos = Integer.parseInt(pdbh.gettypemasterstring(projectId, "PricePhoto", "1"));
        // storecode stays empty unless baseForm's container map has a Storecode key.
        if (baseForm != null && baseForm.mpCont != null && baseForm.mpCont.containsKey("Storecode"))
            storecode = baseForm.mpCont.get("Storecode");
        // With a main task set and a container value other than task1, the main task is passed as
        // the third lookup argument; otherwise the selected task is passed twice.
        if (baseForm.main_task != null && baseForm.main_task.length()>0  && !baseForm.buttonForClick.containerValue.equalsIgnoreCase("task1"))
            taskId = pdbh.getTaskId(storecode, baseForm.selectedTask,baseForm.main_task, baseForm.buttonForClick.containerValue, projectId);
        else
           taskId = pdbh.getTaskId(storecode, baseForm.selectedTask, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
        type = pdbh.getType(storecode, projectId, baseForm.selectedTask);
        // The store name comes from the call-cycle table named CALLCYCLE_ plus the project id,
        // e.g. CALLCYCLE_P7 for project P7.
        storename = CallcycleHelper.getStoreName(storecode, "CALLCYCLE_" + projectId);
        mCategories = new ArrayList<>();
        mBrands = new ArrayList<>();
        // Every value is quoted through sqlLiteral; mUserAccountId is already set here because
        // getRealmObjects runs before this method.
        lstResponseOptions = pdbh.getSalesdata("select distinct family,type from SMSales where storecode=" + sqlLiteral(storecode) + " and projectid = " + sqlLiteral(projectId) + " and userid = " + sqlLiteral(mUserAccountId) + " and salestype = 'PTP'");
        lstResponseOptionsType = pdbh.getSalesdataforType(projectId, storecode, mUserAccountId);

        AppData.getInstance().mainActivity.toolbar.setTitle(baseForm.selectedTask);
        // Both tasks use AsyncTask's default serial executor, so promo values are loaded before
        // the categories query starts and before any products fetch queued later.
        new FetchPhotosAndPromoValuesTask(this).execute();
        new FetchCategoriesTask(this).execute();
        // No rows exist yet, so this only starts a photo count over an empty product list.
        startResultAfterPhotoSave();
    }

    private void styleScreen(View rootView) {
        // Style values loaded here are read by both applyStylestoButton methods.
        styles = StyleInitializer.getInstance(getActivity());

        rootView.setBackgroundColor(getResources().getColor(R.color.colorBackgroundGrey));
    }

    /**
     * Reads the account id and user name from the Realm records with Id 1 inside one transaction.
     * Any exception, such as a missing record, is swallowed and leaves both fields as they were;
     * the finally block closes the Realm instance either way.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel userInfoModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();

                    // Kept as a string because every query quotes it through sqlLiteral.
                    mUserAccountId = String.valueOf(userInfoModel.getUserId());
                    UserCredentials userPasswordsModel = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();

                    mUserName = userPasswordsModel.getUsername();
                }
            });
        } catch (Exception ex) {
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    private void applyStylestoButton() {
        // A StateListDrawable uses the first state set that matches, so the pressed entry must
        // come before the enabled one or a pressed, enabled button would keep its normal
        // background.
        GradientDrawable sdSaveBackgroundNormal = new GradientDrawable();  // view normal
        // Color.parseColor throws on a malformed value; trim first drops surrounding spaces from
        // the style value.
        sdSaveBackgroundNormal.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        sdSaveBackgroundNormal.setCornerRadius(4);

        ColorDrawable sdSaveBackgroundHover = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable sdSaveBackgroundEnabled = new ColorDrawable(Color.parseColor("#C6C6C6"));

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, sdSaveBackgroundHover);
        states.addState(new int[]{android.R.attr.state_enabled}, sdSaveBackgroundNormal);
        states.addState(new int[]{-android.R.attr.state_enabled}, sdSaveBackgroundEnabled);


        mBtnSubmit.setBackground(states);

        // ColorStateList also takes the first match: disabled wins, then pressed, and the empty
        // set matches every remaining state, so it must stay last.
        final int[][] states1 = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed},  // pressed
                new int[]{}                               // enabled
        };

        final int[] colors = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };

        final ColorStateList myList = new ColorStateList(states1, colors);

        mBtnSubmit.setTextColor(myList);
    }

    /**
     * Builds one AND filter from every key of baseForm.mpCont, with the key as a bare column name
     * and its value quoted. For mpCont {Storecode=S1} the filter is AND Storecode='S1'; the
     * question query adds exclusions for POPUP and HTAB types, and the answer query adds project
     * and user.
     */
    private void prepareQuestions() {
        String filter = "";

        Iterator it = baseForm.mpCont.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            filter += " AND " + key + "=" + sqlLiteral(baseForm.mpCont.get(key));
        }
        String userFilter = filter + " AND projectid=" + sqlLiteral(projectId) + " AND userid=" + sqlLiteral(mUserAccountId) + " ";

        lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId,
                " WHERE task1 =" + sqlLiteral(baseForm.selectedTask) + " AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' " + filter,
                " WHERE task1 =" + sqlLiteral(baseForm.selectedTask) + " " + userFilter, false, "");
    }

    /**
     * Wraps the value in single quotes and doubles inner quotes, so it's becomes 'it''s'.
     * String.valueOf turns null into the text null, so a null value is matched as the literal
     * string 'null'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private void initListeners() {
        mBtnSubmit.setOnClickListener(this);
    }

    private void setUPSpinner() {
        mSpinnerCategory.setOnItemSelectedListener(this);
        mSpinnerBrand.setOnItemSelectedListener(this);
    }

    private void setadapters() {
        // mContext must be the hosting activity, cast to PlexiceActivity, because CustomAdapter
        // takes its layout inflater from it.
        adapterCategory = new CustomAdapter((PlexiceActivity) mContext, android.R.layout.simple_spinner_item, android.R.id.text1, mCategories);
        mSpinnerCategory.setAdapter(adapterCategory);
        adapterBrand = new CustomAdapter((PlexiceActivity) mContext, android.R.layout.simple_spinner_item, android.R.id.text1, mBrands);
        mSpinnerBrand.setAdapter(adapterBrand);
    }

    /**
     * Redraws counts from the current mSavedPhotos at once, then reloads them in the background
     * and redraws again when that task ends.
     */
    private void startResultAfterPhotoSave() {
        updatePhotoCount();
        new FetchSavedPhotosTask(this).execute();
    }

    /**
     * Rebuilds every row from mProducts, mSavedProducts and mSavedPhotos at matching indices, so
     * all three must be the same size first. isOldPriceTrackView picks the row layout: the old one
     * has inline PSP, Buy-x/y, remarks and promo editors plus a camera link, the other only a
     * title, camera count and edit button. Listeners write edits straight into the row's
     * SMSalesMaster, and checking a row records its index in mSelectedPositions.
     */
    private void generateProductsList() {
        // Old rows are dropped and the parent ScrollView goes back to the top; the cast needs the
        // list's parent to be a ScrollView.
        mProductsListLayout.removeAllViews();
        ((ScrollView) mProductsListLayout.getParent()).scrollTo(0, 0);

        // Declared outside the loop; the views of the layout not in use stay null, e.g. btnEdit in
        // the old layout and txtCameraclick in the other.
        Button btnEdit = null;
        TextView txtCamera = null, txtCameraclick = null, txtPspLabel = null, txtBuyXLabel = null, txtPsp = null, txtBuyX = null;
        EditText edtPsp = null, edtBuyX = null, edtRemarks = null, spn_promovalues = null;
        for (int i = 0; i < mProducts.size(); i++) {
            View listProductView;
            TextView view_indicator;
            CheckedTextView mTxtProduct;
            if (isOldPriceTrackView) {
                listProductView = LayoutInflater.from(mContext).inflate(R.layout.item_list_price_track, mProductsListLayout, false);
                txtPsp = listProductView.findViewById(R.id.txtPsp);
                txtBuyX = listProductView.findViewById(R.id.txtBuyX);
                txtCamera = listProductView.findViewById(R.id.txtCamera);
                txtCameraclick = listProductView.findViewById(R.id.txtCameraclick);
                txtPspLabel = listProductView.findViewById(R.id.txtPspLabel);
                txtBuyXLabel = listProductView.findViewById(R.id.txtBuyXLabel);
                view_indicator = listProductView.findViewById(R.id.view_indicator);
                mTxtProduct = listProductView.findViewById(R.id.title);

                edtPsp = listProductView.findViewById(R.id.edtPsp);
                edtBuyX = listProductView.findViewById(R.id.edtBuyX);
                edtRemarks = listProductView.findViewById(R.id.edtRemarks);
                spn_promovalues = listProductView.findViewById(R.id.spnPromo);
                spn_promovalues.setTextColor(getResources().getColor(R.color.black_color));
            } else {
                listProductView = LayoutInflater.from(mContext).inflate(R.layout.item_list_price_track2, mProductsListLayout, false);
                txtCamera = listProductView.findViewById(R.id.txtCamera);
                mTxtProduct = listProductView.findViewById(R.id.title);
                btnEdit = listProductView.findViewById(R.id.btnEdit);
                view_indicator = listProductView.findViewById(R.id.view_indicator);
                applyStylestoButton(btnEdit);
            }
            // Final locals let the listeners below reach this row's product and saved record after
            // the loop has moved on.
            final SMStockMaster product = mProducts.get(i);
            final SMSalesMaster sale = mSavedProducts.get(i);

            if (sale != null) {
                if (mSavedProducts.size() > 0) {

                    mTxtProduct.setTag(i);
                    view_indicator.setTag(i);
                    final CheckedTextView finalMTxtProduct = mTxtProduct;
                    final int position = i;
                    // Each tap flips the check mark and keeps mSelectedPositions in step with it;
                    // only checked rows are saved.
                    mTxtProduct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalMTxtProduct.toggle();
                            if (finalMTxtProduct.isChecked()) {
                                mSelectedPositions.add(position);
                            } else {
                                mSelectedPositions.remove(position);
                            }
                        }
                    });

                    if (!isOldPriceTrackView) {
                        // The tag packs basepack code and description with a bar, e.g. BP12|Soap
                        // 100g; the click handlers split it back into two parts.
                        btnEdit.setTag(product.getBasepackCode() + "|" + product.getDescription());
                    }
                    // the camera link only exists in the old row layout
                    if (txtCameraclick != null) {
                        txtCameraclick.setTag(product.getBasepackCode() + "|" + product.getDescription());
                        final int productPosition = i;
                        txtCameraclick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String buttonTag = (String) v.getTag();
                                String basepackcode = "";
                                String productname = "";
                                if (buttonTag != null && buttonTag.length() > 0) {
                                    // When the description itself holds a bar, only the text
                                    // between the first and second bars reaches productname.
                                    String arrayTag[] = buttonTag.split("\\|");
                                    basepackcode = arrayTag[0];
                                    productname = arrayTag[1];
                                }
                                // isOldPriceTrack picks the photo fragment: the older one gets the
                                // ids and the row position, the LRU one also gets the row's
                                // current values and the promo list.
                                if (isOldPriceTrack) {
                                    SMPriceTrackPhotoFragment fragment = new SMPriceTrackPhotoFragment(containerView, baseForm, screen, lstQuestions);

                                    Bundle bundle = new Bundle();
                                    bundle.putString("EmployeeId", mUserAccountId);
                                    bundle.putString("storecode", storecode);
                                    bundle.putString("storename", storename);
                                    bundle.putString("taskid", taskId);
                                    bundle.putString("task", baseForm.selectedTask);
                                    bundle.putInt("photoCount", mNoOfPhotos);
                                    bundle.putString("activitycode", activitycode);

                                    bundle.putString("Basepackcode", basepackcode);
                                    bundle.putString("productName", productname);
                                    // The row index is passed as a string under the key position.
                                    bundle.putString("position", String.valueOf(productPosition));
                                    fragment.setArguments(bundle);

                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    // Added on top instead of replacing, so this screen and its
                                    // rows stay; popping the back stack brings it back and fires
                                    // onBackStackChanged.
                                    transaction.add(containerView.getId(), fragment);
                                    transaction.addToBackStack("PriceTrackPhoto");
                                    AppData.getInstance().mainActivity.addedFragmentCount++;
                                    transaction.commit();
                                } else {
                                    Calendar mCal = Calendar.getInstance();
                                    int month = mCal.get(Calendar.MONTH) + 1; // Note: zero based!
                                    String m = (month < 10) ? "0" + month : Integer.toString(month);
                                    // Month is zero-padded but day is not: for user 42 on day 5 of
                                    // month 3 the ticket starts PTP42/5_03/ and ends with the
                                    // four-digit year.
                                    String ticket = "PTP" + mUserAccountId + "/" + mCal.get(Calendar.DAY_OF_MONTH) + "_" + m + "/" + mCal.get(Calendar.YEAR);

                                    SMPriceTrackPhotoFragmentLRU fragment = new SMPriceTrackPhotoFragmentLRU(containerView, baseForm, screen, lstQuestions);

                                    Bundle bundle = new Bundle();
                                    bundle.putInt("photoCount", mNoOfPhotos);
                                    bundle.putString("EmployeeId", mUserAccountId);
                                    bundle.putString("storecode", storecode);
                                    bundle.putString("storename", storename);
                                    bundle.putString("taskid", taskId);
                                    bundle.putString("task", baseForm.selectedTask);
                                    bundle.putString("category", mCategory);
                                    bundle.putString("activitycode", activitycode);

                                    bundle.putString("Basepackcode", basepackcode);
                                    bundle.putString("productName", productname);
                                    bundle.putString("type", type.get(0));

                                    bundle.putStringArray("promovalues", mPromoValues);

                                    // The bundle mixes the saved record (attr1 to attr4) with
                                    // product defaults (attr8 to attr10, price1 and price2), so
                                    // the fragment gets both the entered and the default values.
                                    bundle.putString("pspAttr2", sale.getAttr2());
                                    bundle.putString("pspAttr8", product.getAttr8());
                                    bundle.putString("buyx", sale.getAttr3());
                                    bundle.putString("remarksAttr4", sale.getAttr4());
                                    bundle.putString("remarksAttr9", product.getAttr9());
                                    bundle.putString("spn_promovaluesAttr1", sale.getAttr1());
                                    bundle.putString("spn_promovaluesAttr10", product.getAttr10());
                                    bundle.putString("pspPrice1", product.getPrice1());
                                    bundle.putString("buyxPrice1", product.getPrice2());
                                    bundle.putString("title", baseForm.selectedTask);
                                    bundle.putString("ticket", ticket);

                                    bundle.putString("position", String.valueOf(productPosition));

                                    fragment.setArguments(bundle);

                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    transaction.add(containerView.getId(), fragment);
                                    transaction.addToBackStack("PriceTrackPhotoLRU");
                                    AppData.getInstance().mainActivity.addedFragmentCount++;
                                    transaction.commit();
                                }
                            }
                        });
                    }

                    if (!isOldPriceTrackView) {
                        final int buttonPosition = i;
                        // Same hand-off as the LRU branch of the camera link, used by the edit
                        // button of the non-old layout.
                        btnEdit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String buttonTag = (String) v.getTag();
                                String basepackcode = "";
                                String productname = "";
                                if (buttonTag != null && buttonTag.length() > 0) {
                                    String arrayTag[] = buttonTag.split("\\|");
                                    basepackcode = arrayTag[0];
                                    productname = arrayTag[1];
                                }
                                Calendar mCal = Calendar.getInstance();
                                int month = mCal.get(Calendar.MONTH) + 1; // Note: zero based!
                                String m = (month < 10) ? "0" + month : Integer.toString(month);
                                String ticket = "PTP" + mUserAccountId + "/" + mCal.get(Calendar.DAY_OF_MONTH) + "_" + m + "/" + mCal.get(Calendar.YEAR);

                                SMPriceTrackPhotoFragmentLRU fragment = new SMPriceTrackPhotoFragmentLRU(containerView, baseForm, screen, lstQuestions);

                                Bundle bundle = new Bundle();
                                bundle.putInt("photoCount", mNoOfPhotos);
                                bundle.putString("EmployeeId", mUserAccountId);
                                bundle.putString("storecode", storecode);
                                bundle.putString("storename", storename);
                                bundle.putString("taskid", taskId);
                                bundle.putString("task", baseForm.selectedTask);
                                bundle.putString("category", mCategory);
                                bundle.putString("activitycode", activitycode);

                                bundle.putString("Basepackcode", basepackcode);
                                bundle.putString("productName", productname);
                                bundle.putString("type", type.get(0));

                                bundle.putStringArray("promovalues", mPromoValues);

                                bundle.putString("pspAttr2", sale.getAttr2());
                                bundle.putString("pspAttr8", product.getAttr8());
                                bundle.putString("buyx", sale.getAttr3());
                                bundle.putString("remarksAttr4", sale.getAttr4());
                                bundle.putString("remarksAttr9", product.getAttr9());
                                bundle.putString("spn_promovaluesAttr1", sale.getAttr1());
                                bundle.putString("spn_promovaluesAttr10", product.getAttr10());
                                bundle.putString("pspPrice1", product.getPrice1());
                                bundle.putString("buyxPrice1", product.getPrice2());
                                bundle.putString("title", baseForm.selectedTask);
                                bundle.putString("ticket", ticket);


                                bundle.putString("position", String.valueOf(buttonPosition));

                                fragment.setArguments(bundle);

                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.add(containerView.getId(), fragment);
                                transaction.addToBackStack("PriceTrackPhotoLRU");
                                AppData.getInstance().mainActivity.addedFragmentCount++;
                                transaction.commit();
                            }
                        });
                    }

                    mTxtProduct.setText(product.getDescription());
                    // Photo count shown as saved/required, e.g. 2/3 when two of three photos
                    // exist.
                    txtCamera.setText(String.valueOf(mSavedPhotos.get(i)) + "/" + mNoOfPhotos);
                    if (isOldPriceTrackView) {
                        // Labels come from the message table, with PSP and Buy-x/y as defaults.
                        txtPspLabel.setText(pdbh.getMessage("PriceTracking", "txtPspLabel", "PSP", projectId));
                        txtBuyXLabel.setText(pdbh.getMessage("PriceTracking", "txtBuyXLabel", "Buy-x/y", projectId));
                        txtPsp.setText(product.getPrice1());
                        txtBuyX.setText(product.getPrice2());

                        // A row starts checked when a promo other than the first option is saved,
                        // or when any of PSP, Buy-x/y or remarks is saved; setChecked(false) then
                        // performClick makes the toggle listener check it and add its index.
                        if ((!TextUtils.isEmpty(sale.getAttr1()) && !mPromoValues[0].equalsIgnoreCase(sale.getAttr1())) || (!TextUtils.isEmpty(sale.getAttr2()) || !TextUtils.isEmpty(sale.getAttr3()) || !TextUtils.isEmpty(sale.getAttr4()))) {
                            mTxtProduct.setChecked(false);
                            mTxtProduct.performClick();
                        }

                        // Editors show the saved values, falling back to product attr8 for PSP and
                        // attr9 for remarks; they are filled before the watchers are added, so
                        // these setText calls do not write back into sale.
                        edtPsp.setText(TextUtils.isEmpty(sale.getAttr2()) ?product.getAttr8():sale.getAttr2());
                        edtBuyX.setText(sale.getAttr3());
                        edtRemarks.setText(TextUtils.isEmpty(sale.getAttr4()) ? product.getAttr9() : sale.getAttr4());
                        // When no promo was saved, the first promo value is shown, or product
                        // attr10 when that value is empty.
                        spn_promovalues.setText(TextUtils.isEmpty(sale.getAttr1()) ? TextUtils.isEmpty(mPromoValues[0]) ? product.getAttr10() : mPromoValues[0] : sale.getAttr1());

                        // Text turns green when the shown value differs from the product's price
                        // label and black when it matches.
                        edtPsp.setTextColor(edtPsp.getText().toString().equals(txtPsp.getText().toString()) ? Color.BLACK : getResources().getColor(R.color.indicator_green));
                        edtBuyX.setTextColor(edtBuyX.getText().toString().equals(txtBuyX.getText().toString()) ? Color.BLACK : getResources().getColor(R.color.indicator_green));

                        final int promoPosition = i;
                        // The promo field works as a picker: every touch is consumed, so the field
                        // takes no typing, and lifting the finger opens a list of mPromoValues.
                        spn_promovalues.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent motionEvent) {
                                int action = motionEvent.getActionMasked();
                                switch (action) {
                                    case MotionEvent.ACTION_UP:

                                        final EditText spinnerPromoValues = (EditText) v;

                                        AlertDialog levelDialog;
                                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);

                                        builder.setItems(mPromoValues, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int level) {
                                                spinnerPromoValues.setText(mPromoValues[level]);
                                                spinnerPromoValues.setTextColor(getResources().getColor(R.color.black_color));
                                                // The chosen option goes into attr1 of the row's
                                                // saved record at once; it reaches the database only
                                                // when the row is saved.
                                                mSavedProducts.get(promoPosition).setAttr1(mPromoValues[level]);
                                                dialog.dismiss();
                                            }
                                        });
                                        levelDialog = builder.create();
                                        // requestFeature must run before show, which is why it
                                        // sits between create and show.
                                        levelDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                                        levelDialog.show();
                                        break;
                                }
                                return true;
                            }
                        });

                        final EditText finalMEdtPsp = edtPsp;
                        // Each change stores the trimmed PSP in attr2; the color compares it with
                        // price1 ignoring case, black when equal and green otherwise, or black
                        // when price1 is null.
                        edtPsp.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int before, int i2) {
                                String psp = charSequence.toString().trim();
                                sale.setAttr2(psp);
                                if (product.getPrice1() != null)
                                    finalMEdtPsp.setTextColor(psp.equalsIgnoreCase(product.getPrice1().trim()) ? Color.BLACK : Color.GREEN);
                                else
                                    finalMEdtPsp.setTextColor(Color.BLACK);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });

                        final EditText finalMEdtBuyx = edtBuyX;
                        // Same as the PSP watcher, but the text goes to attr3 and is compared with
                        // price2.
                        edtBuyX.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int before, int i2) {
                                String buyX = charSequence.toString().trim();
                                sale.setAttr3(buyX);
                                if (product.getPrice2() != null)
                                    finalMEdtBuyx.setTextColor(buyX.equalsIgnoreCase(product.getPrice2().trim()) ? Color.BLACK : Color.GREEN);
                                else
                                    finalMEdtBuyx.setTextColor(Color.BLACK);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });

                        // Remarks go to attr4 with no color check.
                        edtRemarks.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int before, int i2) {
                                String remarks = charSequence.toString().trim();
                                sale.setAttr4(remarks);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });

                        // Same test as above, so such rows show Completed; for status 1 the row is
                        // unchecked and clicked again, which leaves it checked, and the set keeps
                        // a single index.
                        if ((!TextUtils.isEmpty(sale.getAttr1()) && !(mPromoValues[0].equalsIgnoreCase(sale.getAttr1()))) || (!TextUtils.isEmpty(sale.getAttr2()) || !TextUtils.isEmpty(sale.getAttr3()) || !TextUtils.isEmpty(sale.getAttr4()))) {
                            if (sale.getStatus() == 1) {
                                mTxtProduct.setChecked(false);
                                mTxtProduct.performClick();
                            }
                            view_indicator.setText("Completed");
                            view_indicator.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.green1));
                        } else {
                            view_indicator.setText("Not started");
                            view_indicator.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.title_grey));
                        }
                    } else {

                        // In the non-old layout a row is Not started only when no promo or the
                        // first option is saved and PSP, Buy-x/y and remarks are all empty;
                        // otherwise it shows Completed and, with status 1, starts checked.
                        if ((TextUtils.isEmpty(sale.getAttr1()) || mPromoValues[0].equalsIgnoreCase(sale.getAttr1())) && (TextUtils.isEmpty(sale.getAttr2()) && TextUtils.isEmpty(sale.getAttr3()) && TextUtils.isEmpty(sale.getAttr4()))) {
                            view_indicator.setText("Not started");
                            view_indicator.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.title_grey));
                        } else {
                            if (sale.getStatus() == 1) {
                                mTxtProduct.setChecked(false);
                                mTxtProduct.performClick();
                            }
                            view_indicator.setText("Completed");
                            view_indicator.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.green1));
                        }
                    }
                    // Rows are added only for products that have a saved record object.
                    mProductsListLayout.addView(listProductView);
                }
            }
        }
    }

    /**
     * Same state drawables and text colors as the submit-button version, applied to a row's edit
     * button; new drawables are built on each call.
     */
    private void applyStylestoButton(Button button) {

        GradientDrawable sdSaveBackgroundNormal = new GradientDrawable();  // view normal
        sdSaveBackgroundNormal.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        sdSaveBackgroundNormal.setCornerRadius(4);

        ColorDrawable sdSaveBackgroundHover = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable sdSaveBackgroundEnabled = new ColorDrawable(Color.parseColor("#C6C6C6"));

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, sdSaveBackgroundHover);
        states.addState(new int[]{android.R.attr.state_enabled}, sdSaveBackgroundNormal);
        states.addState(new int[]{-android.R.attr.state_enabled}, sdSaveBackgroundEnabled);

        button.setBackground(states);
        final int[][] states1 = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed},  // pressed
                new int[]{}                               // enabled
        };

        final int[] colors = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };

        final ColorStateList myList = new ColorStateList(states1, colors);

        button.setTextColor(myList);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btnSubmit:
                // isSubmit set to true means the save's onPostExecute will not start a products
                // fetch afterwards.
                isSubmit = true;
                toastCounter = 1;
                new SaveProductsDataTask(this).execute();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.spnCategory:
                // In the PriceTrack002 flow the brand spinner is hidden and a blocking dialog
                // stays up until FetchBrandsTask ends; with autosave the rows are only hidden, not
                // removed, so the save started by the next brand selection can still find them by
                // index.
                mCategory = adapterCategory.getItem(i);
                if (type.get(0).equalsIgnoreCase("PriceTrack002")) {
                    mSpinnerBrand.setVisibility(View.GONE);
                    {
                        pd = new ProgressDialog(getActivity());
                        pd.setMessage("Loading...");
                        pd.setCancelable(false);
                        pd.show();
                    }
                    new FetchBrandsTask(this).execute();
                    if (isAutoSave) {
                        mProductsListLayout.setVisibility(View.GONE);
                    } else
                        mProductsListLayout.removeAllViews();
                } else {
                    new FetchBrandsTask(this).execute();
                }
                break;
            case R.id.spnBrand:
                if (mIsFirstTime)
                    mIsFirstTime = false;

                // Any brand selection is ignored while a products fetch is still marked running.
                mBrand = adapterBrand.getItem(i);
                if (mFetchProductsTask != null && mFetchProductsTask.mIsRunning)
                    return;
                // Autosave first saves the checked rows of the old brand; execute() runs
                // onPreExecute at once, so mSaveRunning is already true, the check below is
                // skipped, and the save's onPostExecute runs the fetch created here.
                if (isAutoSave) {
                    mSaveProductsTask = new SaveProductsDataTask(this);
                    mSaveProductsTask.execute();

                    isSubmit = false;
                    mFetchProductsTask = new FetchProductsTask(this);
                }

                // Without autosave, or when no save is running, the products of the new brand are
                // fetched at once.
                if (mSaveProductsTask == null || !mSaveProductsTask.mSaveRunning) {
                    mFetchProductsTask = new FetchProductsTask(this);
                    mFetchProductsTask.execute();
                    mPosition = false;
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 also refreshes photo counts; other codes only copy values. In both
        // branches the ptpPosition extra must hold a number, and the row at that index takes the
        // returned promo, PSP, Buy-x/y, remarks and the two prices as attr1 to attr6, and its
        // indicator shows Completed.
        if (1 == requestCode) {
            updatePhotoCount();
            if (data != null) {
                data.getData();

                int ptpPosition = Integer.parseInt(data.getStringExtra("ptpPosition"));
                for (int i = 0; i < mProductsListLayout.getChildCount(); i++) {
                    if (ptpPosition == i) {
                        String promovalues = data.getStringExtra("spn_promovaluesAttr1");
                        String pspAttr2 = data.getStringExtra("pspAttr2");
                        String buyx = data.getStringExtra("buyx");
                        String remarksAttr4 = data.getStringExtra("remarksAttr4");
                        String pspPrice1 = data.getStringExtra("pspPrice1");
                        String buyxPrice1 = data.getStringExtra("buyxPrice1");
                        mSavedProducts.get(ptpPosition).setAttr1(promovalues);
                        mSavedProducts.get(ptpPosition).setAttr2(pspAttr2);
                        mSavedProducts.get(ptpPosition).setAttr3(buyx);
                        mSavedProducts.get(ptpPosition).setAttr4(remarksAttr4);
                        mSavedProducts.get(ptpPosition).setAttr5(pspPrice1);
                        mSavedProducts.get(ptpPosition).setAttr6(buyxPrice1);

                        TextView view_indicator = mProductsListLayout.getChildAt(i).findViewById(R.id.view_indicator);
                        view_indicator.setText("Completed");
                        view_indicator.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.green1));
                    }

                }

            }
            // Reloads the counts of all products in the background and redraws them when done.
            new FetchSavedPhotosTask(this).execute();
        } else {
            if (data != null) {
                data.getData();

                int ptpPosition = Integer.parseInt(data.getStringExtra("ptpPosition"));
                for (int i = 0; i < mProductsListLayout.getChildCount(); i++) {
                    if (ptpPosition == i) {
                        String promovalues = data.getStringExtra("spn_promovaluesAttr1");
                        String pspAttr2 = data.getStringExtra("pspAttr2");
                        String buyx = data.getStringExtra("buyx");
                        String remarksAttr4 = data.getStringExtra("remarksAttr4");
                        String pspPrice1 = data.getStringExtra("pspPrice1");
                        String buyxPrice1 = data.getStringExtra("buyxPrice1");
                        mSavedProducts.get(ptpPosition).setAttr1(promovalues);
                        mSavedProducts.get(ptpPosition).setAttr2(pspAttr2);
                        mSavedProducts.get(ptpPosition).setAttr3(buyx);
                        mSavedProducts.get(ptpPosition).setAttr4(remarksAttr4);
                        mSavedProducts.get(ptpPosition).setAttr5(pspPrice1);
                        mSavedProducts.get(ptpPosition).setAttr6(buyxPrice1);

                        TextView view_indicator = mProductsListLayout.getChildAt(i).findViewById(R.id.view_indicator);
                        view_indicator.setText("Completed");
                        view_indicator.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.green1));
                    }

                }

            }
        }
    }

    /**
     * After a save, shows each checked row's stored PSP and Buy-x/y, which the save may have
     * filled from product defaults, e.g. price1 when PSP was empty; setText fires the row's
     * watchers, which store the same trimmed text back.
     */
    private void updatePspAndBuyXY() {
        for (int position : mSelectedPositions) {

            View view = mProductsListLayout.getChildAt(position);

            TextView edtPsp = view.findViewById(R.id.edtPsp);
            TextView edtBuyX = view.findViewById(R.id.edtBuyX);

            edtPsp.setText(mSavedProducts.get(position).getAttr2());
            edtBuyX.setText(mSavedProducts.get(position).getAttr3());
        }

    }

    /**
     * Reads entry i of mSavedPhotos for child i, so the list needs at least as many entries as
     * there are rows.
     */
    private void updatePhotoCount() {
        for (int i = 0; i < mProductsListLayout.getChildCount(); i++) {
            TextView txtCamera = mProductsListLayout.getChildAt(i).findViewById(R.id.txtCamera);
            txtCamera.setText(String.valueOf(mSavedPhotos.get(i)) + "/" + mNoOfPhotos);
        }

    }

    /**
     * Runs after a save for checked positions only: the old layout sets the indicator from the
     * check mark, the other layout colors the title's parent, and only a checked row's indicator
     * is colored too.
     */
    private void updateBackground() {

        for (int position : mSelectedPositions) {

            CheckedTextView mTxtProduct = mProductsListLayout.getChildAt(position).findViewById(R.id.title);
            TextView view_indicator = mProductsListLayout.getChildAt(position).findViewById(R.id.view_indicator);

            if (isOldPriceTrackView) {
                if (mTxtProduct.isChecked()) {
                    view_indicator.setText("Completed");
                    view_indicator.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.green1));
                } else {
                    view_indicator.setText("Not started");
                    view_indicator.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.title_grey));
                }
            } else {
                if (mTxtProduct.isChecked()) {
                    ((LinearLayout) mTxtProduct.getParent()).setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbg));
                    view_indicator.setBackgroundColor(getResources().getColor(R.color.indicator_green));
                } else {
                    ((LinearLayout) mTxtProduct.getParent()).setBackgroundColor(getResources().getColor(R.color.light_gray));
                }
            }
        }
    }

    /**
     * Spinner adapter for categories and brands that highlights dropdown entries already present
     * in saved PTP data.
     */
    class CustomAdapter extends ArrayAdapter<String> {

        private final Activity context;
        private final LayoutInflater flater;

        public CustomAdapter(Activity context, int resource, int textViewResourceId, List<String> objects) {
            super(context, resource, textViewResourceId, objects);
            flater = context.getLayoutInflater();
            this.context = context;
        }

        @Override
        public View getDropDownView(final int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                view = flater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            } else {
                view = convertView;
            }

            String item = getItem(position);

            TextView text = (TextView) view.findViewById(android.R.id.text1);
            text.setText(item);
            // Reset to white first, because a reused view may still carry the highlight of another
            // entry.
            text.setBackgroundColor(context.getResources().getColor(R.color.white));
            // A case-insensitive match against a saved family, or against lstResponseOptionsType,
            // turns the entry green; only dropdown rows are highlighted, as getView is not
            // overridden.
            if (lstResponseOptions != null) {
                for (SMSalesMaster o : lstResponseOptions) {
                    if (o.family.equalsIgnoreCase(item))
                        text.setBackgroundColor(context.getResources().getColor(R.color.indicator_green));
                }
            }

            if (lstResponseOptionsType != null) {
                for (String o : lstResponseOptionsType) {
                    if (o.equalsIgnoreCase(item))
                        text.setBackgroundColor(context.getResources().getColor(R.color.indicator_green));
                }
            }

            return view;
        }
    }

    /**
     * Holds the screen through a WeakReference, and each step does nothing once the screen is
     * gone.
     */
    private static class FetchPhotosAndPromoValuesTask extends AsyncTask<Void, Void, Void> {

        private WeakReference<SMPriceTrackScreen> mActivityReference;

        public FetchPhotosAndPromoValuesTask(SMPriceTrackScreen activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMPriceTrackScreen activity = mActivityReference.get();
            if (activity != null)
                activity.mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            SMPriceTrackScreen activity = mActivityReference.get();
            if (activity != null) {
                ArrayList<String> check;
                // Reloads the photo requirement, then copies the PricePromo list into an array for
                // AlertDialog.setItems and the photo fragment bundle.
                activity.mNoOfPhotos = Integer.parseInt(activity.pdbh.gettypemasterstring(activity.projectId, "PricePhoto", "1"));
                check = activity.pdbh.getTypeMasterArray(activity.projectId, "PricePromo", false);
                activity.mPromoValues = new String[check.size()];
                for (int i = 0; i < check.size(); i++) {
                    activity.mPromoValues[i] = check.get(i);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            SMPriceTrackScreen activity = mActivityReference.get();
            if (activity != null) {
                activity.mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    private static class FetchCategoriesTask extends AsyncTask<Void, Void, Void> {

        private WeakReference<SMPriceTrackScreen> mActivityReference;

        public FetchCategoriesTask(SMPriceTrackScreen activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMPriceTrackScreen activity = mActivityReference.get();
            if (activity != null) {
                activity.mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            SMPriceTrackScreen activity = mActivityReference.get();
            if (activity != null) {
                if (activity.mCategories != null)
                    activity.mCategories.clear();
                // The category column is the PTdropdown1 setting, or type when it is empty, and
                // group by lists each value once: with PTdropdown1 set to category, project P1 and
                // store S1 the query is select category from STOCK_P1 where storecode = 'S1' AND
                // isprice = '1' group by category.
                String selectcol = activity.pdbh.gettypemasterstring(activity.projectId, "PTdropdown1", "");
                String query = "";
                if (!selectcol.equalsIgnoreCase(""))
                    query += "select " + selectcol + " from STOCK_" + activity.projectId + " where storecode = " + sqlLiteral(activity.storecode) + "  AND isprice = '1' group by " + selectcol;
                else
                    query += "select type from STOCK_" + activity.projectId + " where storecode = " + sqlLiteral(activity.storecode) + "  AND isprice = '1' group by type";
                activity.mCategories.addAll(activity.pdbh.getStockData(query));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            SMPriceTrackScreen activity = mActivityReference.get();
            if (activity != null) {
                activity.mProgressBar.setVisibility(View.GONE);
                // An empty result only shows a toast and the spinner stays empty.
                if (activity.mCategories.size() == 0) {
                    Toast.makeText(activity.mContext.getApplicationContext(), "No categories available.", Toast.LENGTH_LONG).show();
                } else {
                    activity.adapterCategory.notifyDataSetChanged();
                }
            }
        }
    }

    private static class FetchBrandsTask extends AsyncTask<Void, Void, Void> {

        private WeakReference<SMPriceTrackScreen> mActivityReference;
        /**
         * Filled off the main thread and copied into mBrands only in onPostExecute, so the
         * adapter's list changes on the main thread.
         */
        private final ArrayList<String> mFetchedBrands = new ArrayList<>();

        public FetchBrandsTask(SMPriceTrackScreen activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMPriceTrackScreen activity = mActivityReference.get();
            if (activity != null) {
                activity.mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            SMPriceTrackScreen activity = mActivityReference.get();
            if (activity != null) {
                String query = "";
                // PTdropdown1 defaults to type here, so the filter column matches the column the
                // categories came from.
                String selectcol = activity.pdbh.gettypemasterstring(activity.projectId, "PTdropdown1", "type");
                String selectbrand = activity.pdbh.gettypemasterstring(activity.projectId, "PTdropdown2", "");

                // Brands are grouped by the PTdropdown2 column, or by family when it is not set.
                // They are filtered by the category column PTdropdown1, or by type when it is not set.
                if (!selectbrand.equalsIgnoreCase(""))
                    query += "select " + selectbrand + " from STOCK_" + activity.projectId + " where storecode = " + sqlLiteral(activity.storecode) + " AND isprice = '1' AND " + selectcol + " = " + sqlLiteral(activity.mCategory) + "  group by " + selectbrand;
                else
                    query += "select family from STOCK_" + activity.projectId + " where storecode = " + sqlLiteral(activity.storecode) + " AND isprice = '1' AND " + selectcol + " = " + sqlLiteral(activity.mCategory) + "  group by family";
                mFetchedBrands.addAll(activity.pdbh.getStockData(query));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            final SMPriceTrackScreen activity = mActivityReference.get();
            if (activity != null) {
                activity.mProgressBar.setVisibility(View.GONE);
                if (activity.pd != null && activity.pd.isShowing())
                    activity.pd.dismiss();
                // The brand list is replaced, not appended to, so brands of the previous category
                // disappear.
                activity.mBrands.clear();
                activity.mBrands.addAll(mFetchedBrands);
                activity.adapterBrand.notifyDataSetChanged();
                if (activity.mBrands.size() == 0) {
                    Toast.makeText(activity.mContext.getApplicationContext(), "No brands available.", Toast.LENGTH_LONG).show();
                } else {

                    // After 300 ms the first brand is selected unless no brand selection event has
                    // happened yet; if setSelection throws, it retries every 200 ms.
                    final Runnable r = new Runnable() {
                        public void run() {
                            if (!activity.mIsFirstTime) {
                                try {
                                    activity.mSpinnerBrand.setSelection(0);
                                } catch (Exception ex) {
                                    activity.mSpinnerBrand.postDelayed(this, 200);
                                }
                            }
                        }
                    };

                    activity.mSpinnerBrand.postDelayed(r, 300);
                }

            }
        }
    }

    private class FetchProductsTask extends AsyncTask<Void, Void, Void> {

        private WeakReference<SMPriceTrackScreen> mActivityReference;
        private boolean mIsRunning;
        private final ArrayList<Integer> mCounts = new ArrayList<>();

        public FetchProductsTask(SMPriceTrackScreen activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMPriceTrackScreen activity = mActivityReference.get();
            if (activity != null) {
                activity.mProgressBar.setVisibility(View.VISIBLE);
            }
            // Set on the main thread inside execute(), so the brand handler sees it at once.
            mIsRunning = true;
        }

        @Override
        protected Void doInBackground(Void... params) {

            // The parallel lists are refilled in one pass, and the photo counts replace
            // mSavedPhotos in onPostExecute, so their indices stay aligned.
            SMPriceTrackScreen mActivity = mActivityReference.get();
            if (mActivity != null) {
                mActivity.mProducts.clear();
                mActivity.mSavedProducts.clear();
                String query = "";
                String selectcol = mActivity.pdbh.gettypemasterstring(mActivity.projectId, "PTdropdown1", "");
                String selectbrand = mActivity.pdbh.gettypemasterstring(mActivity.projectId, "PTdropdown2", "");
                // The configured columns are used only when both PTdropdown1 and PTdropdown2 are
                // set; otherwise the filter falls back to type and family, e.g. AND type = 'C1'
                // AND family = 'B1'.
                if (!selectcol.equalsIgnoreCase("") && !selectbrand.equalsIgnoreCase(""))
                    query = "select * from STOCK_" + mActivity.projectId + " where storecode = " + sqlLiteral(mActivity.storecode) + " AND isprice = '1' AND " + selectcol + " = " + sqlLiteral(mActivity.mCategory) + " AND " + selectbrand + " = " + sqlLiteral(mActivity.mBrand) + " ";
                else
                    query = "select * from STOCK_" + mActivity.projectId + " where storecode = " + sqlLiteral(mActivity.storecode) + " AND isprice = '1' AND type = " + sqlLiteral(mActivity.mCategory) + " AND family = " + sqlLiteral(mActivity.mBrand) + " ";
                mActivity.mProducts.addAll(mActivity.pdbh.getStockdata(query));

                SMStockMaster product;
                String queryselect;
                for (int i = 0; i < mActivity.mProducts.size(); i++) {
                    product = mActivity.mProducts.get(i);

                    // One SMSales lookup and one photo count per product in product order, so
                    // index i lines up across mProducts, mSavedProducts and mCounts.
                    queryselect = "select * from SMSales where userid = " + sqlLiteral(mActivity.mUserAccountId) + " AND storecode = " + sqlLiteral(product.getStorecode()) + " AND projectid = " + sqlLiteral(mActivity.projectId) + " AND basepackcode = " + sqlLiteral(product.getBasepackCode()) + " ";
                    mActivity.mSavedProducts.add(mActivity.pdbh.getSalesdataObject(queryselect));
                    mCounts.add(mActivity.pdbh.getSavedSnapRecordCount(mActivity.mUserAccountId, mActivity.storecode, mActivity.taskId, product.getBasepackCode()));
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            final SMPriceTrackScreen mActivity = mActivityReference.get();
            if (mActivity != null) {

                mActivity.mProductsListLayout.setVisibility(View.VISIBLE);
                mActivity.mSavedPhotos.clear();
                // Photo counts are swapped in before the rows are built, because
                // generateProductsList reads them by index.
                mActivity.mSavedPhotos.addAll(mCounts);
                // With no products the old rows are removed and the fetch is marked finished at
                // once.
                if (mActivity.mProducts.size() == 0) {
                    // Selection is cleared in both cases, because old indices would point at rows
                    // of the previous brand.
                    mActivity.mSelectedPositions.clear();
                    mActivity.mProductsListLayout.removeAllViews();
                    Toast.makeText(mActivity.mContext.getApplicationContext(), "No products available.", Toast.LENGTH_LONG).show();
                    mActivity.mProgressBar.setVisibility(View.GONE);
                    mIsRunning = false;
                } else {
                    mActivity.mSelectedPositions.clear();
                    mActivity.generateProductsList();
                    // mIsRunning stays true for 200 ms after the rows are built, so brand
                    // selections in that span are still ignored.
                    mActivity.mProductsListLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.mProgressBar.setVisibility(View.GONE);
                            mIsRunning = false;
                        }
                    }, 200);
                }
            }
        }
    }

    private static class SaveProductsDataTask extends AsyncTask<Void, Void, Integer> {

        private WeakReference<SMPriceTrackScreen> mActivityReference;
        private boolean mSaveRunning;

        public SaveProductsDataTask(SMPriceTrackScreen activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMPriceTrackScreen activity = mActivityReference.get();
            if (activity != null) {
                activity.mProgressBar.setVisibility(View.VISIBLE);
            }
            // Set inside execute() on the main thread; the brand handler relies on seeing it true
            // right after execute returns.
            mSaveRunning = true;
        }

        /**
         * Returns 0 when nothing is selected, -1 on a failed insert, otherwise the last insert result.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            // Each selected row's saved record is completed from product and screen state and
            // written; rows are visited in the set's iteration order, not row order.
            SMPriceTrackScreen activity = mActivityReference.get();
            int result = 0;
            if (activity != null) {

                if (activity.mSelectedPositions.size() == 0) {
                    return 0;
                }
                // One calendar reading for the whole batch, so every row saved here gets the same
                // ticket.
                Calendar mCal = Calendar.getInstance();

                for (int position : activity.mSelectedPositions) {
                    SMStockMaster product = activity.mProducts.get(position);
                    SMSalesMaster sale = activity.mSavedProducts.get(position);
                    sale.setUserId(activity.mUserAccountId);
                    sale.setStorecode(activity.storecode);
                    sale.setProjectId(activity.projectId);
                    sale.setDate(DateUtils.getCurrentDateTime());

                    int month = mCal.get(Calendar.MONTH) + 1; // Note: zero based!
                    String m = (month < 10) ? "0" + month : Integer.toString(month);
                    sale.setTicketNo("PTP" + activity.mUserAccountId + "/" + mCal.get(Calendar.DAY_OF_MONTH) + "_" + m + "/" + mCal.get(Calendar.YEAR));
                    sale.setSalesType("PTP");
                    sale.setSr(product.getSr());
                    sale.setMaxSr(product.getMaxsr());
                    sale.setBasepackcode(product.getBasepackCode());
                    sale.setDescription(product.getDescription());
                    sale.setType(product.getType());
                    sale.setFamily(product.getFamily());
                    sale.setPkd(product.getPkd());
                    // MRP must be a number string; a decimal keeps its decimal part. An empty or
                    // null value makes parseDouble throw.
                    sale.setMrp(Double.parseDouble(product.getMrp()));
                    sale.setQty(0);
                    sale.setBilldate(DateUtils.getCurrentDate());
                    // Empty PSP falls back to product attr8, then price1; empty remarks take attr9
                    // when that is set; empty Buy-x/y takes price2; attr5 and attr6 always take
                    // price1 and price2, with empty text for null.
                    if (TextUtils.isEmpty(sale.getAttr2())) {
                        if (TextUtils.isEmpty(product.getAttr8()))
                            sale.setAttr2(product.getPrice1());
                        else
                            sale.setAttr2(product.getAttr8());

                    }
                    if (TextUtils.isEmpty(sale.getAttr4())) {
                        if (!TextUtils.isEmpty(product.getAttr9()))
                            sale.setAttr4(product.getAttr9());
                    }
                    if (TextUtils.isEmpty(sale.getAttr3()))
                        sale.setAttr3(product.getPrice2());
                    sale.setAttr5(product.getPrice1() != null ? product.getPrice1() : "");
                    sale.setAttr6(product.getPrice2() != null ? product.getPrice2() : "");
                    sale.setAttr19(activity.baseForm.selectedTask);
                    sale.setAttr20(activity.taskId);
                    // Status 1 is what generateProductsList reads to pre-check a row with entries
                    // when the list is rebuilt.
                    sale.setStatus(1);
                    sale.setSync(0);

                    // The long result is cast to int; a -1 stops the loop and leaves the remaining
                    // selected rows unsaved.
                    result = (int) activity.pdbh.insertOrUpdateSalesMaster(sale);
                    activity.mSavedProducts.set(position, sale);
                    // The snap status is updated only when the response-master update returns more
                    // than zero.
                    long updateStatus = activity.pdbh.updateResponseMasterSaveStatus(activity.storecode, activity.projectId, activity.mUserAccountId, activity.taskId, product.getBasepackCode(), 1);
                    if (updateStatus > 0) {
                        activity.pdbh.updateSnapStatus(activity.mUserAccountId, activity.projectId, activity.storecode, activity.taskId, product.getBasepackCode(), 1);
                    }
                    if (-1 == result)
                        break;
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(Integer arg0) {
            super.onPostExecute(arg0);
            SMPriceTrackScreen activity = mActivityReference.get();
            if (activity != null) {
                activity.mProgressBar.setVisibility(View.GONE);
                // Views are refreshed whatever the result, before the message is chosen.
                if (activity.isOldPriceTrackView) {
                    activity.updatePspAndBuyXY();
                }
                activity.updateBackground();
                // Only a result of exactly 1 takes the success branch; -1 and any other non-zero
                // value show the error message.
                switch (arg0) {
                    case 0:
                        Toast.makeText(activity.mContext.getApplicationContext(), activity.pdbh.getMessage("PriceTracking", "MsgInfoProducts", "Please select products to save.", activity.projectId), Toast.LENGTH_LONG).show();
                        break;

                    case 1:
                        Toast.makeText(activity.mContext.getApplicationContext(), activity.pdbh.getMessage("PriceTracking", "MsgDataSave", "Data saved successfully.", activity.projectId), Toast.LENGTH_LONG).show();
                        updateRefernceTable(activity);
                        // Reloaded so the dropdown highlighting includes the family and type just
                        // saved.
                        activity.lstResponseOptions = activity.pdbh.getSalesdata("select distinct family,type from SMSales where storecode=" + sqlLiteral(activity.storecode) + " and projectid = " + sqlLiteral(activity.projectId) + " and userid = " + sqlLiteral(activity.mUserAccountId) + " and salestype = 'PTP'");
                        activity.lstResponseOptionsType = activity.pdbh.getSalesdataforType(activity.projectId, activity.storecode, activity.mUserAccountId);
                        break;

                    default:
                        Toast.makeText(activity.mContext.getApplicationContext(), activity.pdbh.getMessage("PriceTracking", "MsgErrorSave", "There was some error saving the data.", activity.projectId), Toast.LENGTH_LONG).show();
                }
                mSaveRunning = false;
                // For an autosave, runs the fetch the brand handler created but did not start,
                // then sets isSubmit back to true so a later save does not fetch again.
                if (!activity.isSubmit && activity.isAutoSave) {
                    activity.mFetchProductsTask.execute();
                    activity.isSubmit = true;
                }
            }
        }

        /**
         * Deletes this user's reference rows for the store, task and task id that have no ticket,
         * matching an empty ticketno or the text null; the user is matched by mUserName, not the
         * account id. A new completed reference row is inserted only when no PTP sale of the
         * project still has status 0.
         */
        private void updateRefernceTable(SMPriceTrackScreen activity) {

            String storecode = activity.baseForm.mpCont.get("Storecode");

            String query = "userid= " + sqlLiteral(activity.mUserName) + "  AND storecode = " + sqlLiteral(storecode) + "  AND task1 = " + sqlLiteral(activity.baseForm.selectedTask) + "  AND taskid = " + sqlLiteral(activity.taskId) + "  AND ( ticketno='' OR ticketno = 'null') ";
            activity.pdbh.deleteReferences(query);

            ArrayList<SMSalesMaster> check = activity.pdbh.getSalesdata("Select ticketno,date from SMSales where status=0 and projectid = "+sqlLiteral(activity.projectId)+" and salestype='PTP' limit 1");
            if(check.size()<=0) {
                String datetime = DateUtils.getCurrentDateTime();
                SMReferenceTable smReferenceTable = new SMReferenceTable();
                smReferenceTable.setProjectid(activity.projectId);
                smReferenceTable.setUserId(activity.mUserName);
                smReferenceTable.setStoreCode(storecode);
                smReferenceTable.setResponseDate(datetime);
                smReferenceTable.setTask1(activity.baseForm.selectedTask);
                smReferenceTable.setTaskId(activity.taskId);
                smReferenceTable.setTitle("PTP");
                Calendar mCal = Calendar.getInstance();
                int month = mCal.get(Calendar.MONTH) + 1; // Note: zero based!
                String m = (month < 10) ? "0" + month : Integer.toString(month);
                // Same ticket format as the saved records: PTP, account id, day, zero-padded month
                // and year.
                smReferenceTable.setTicket("PTP" + activity.mUserAccountId + "/" + mCal.get(Calendar.DAY_OF_MONTH) + "_" + m + "/" + mCal.get(Calendar.YEAR));
                smReferenceTable.setAssigned(1);
                smReferenceTable.setCompleted(1);
                smReferenceTable.setSynced(0);
                smReferenceTable.setStatus("1");
                activity.pdbh.insertTaskCategoriesCompletionStatus(smReferenceTable);
            }
        }

    }

    private class FetchSavedPhotosTask extends AsyncTask<Void, Void, Void> {

        private WeakReference<SMPriceTrackScreen> mActivityReference;
        private final ArrayList<Integer> mCounts = new ArrayList<>();

        public FetchSavedPhotosTask(SMPriceTrackScreen activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMPriceTrackScreen activity = mActivityReference.get();
            if (activity != null) {
                activity.mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            SMPriceTrackScreen activity = mActivityReference.get();
            if (activity != null) {
                // One count per product in list order, keyed by user, store, task id and basepack
                // code.
                for (SMStockMaster product : activity.mProducts) {
                    mCounts.add(activity.pdbh.getSavedSnapRecordCount(activity.mUserAccountId, activity.storecode, activity.taskId, product.getBasepackCode()));
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            SMPriceTrackScreen activity = mActivityReference.get();
            if (activity != null) {
                activity.mProgressBar.setVisibility(View.GONE);
                // Counts replace mSavedPhotos only when their number still matches mProducts,
                // which a products fetch may have refilled meanwhile; otherwise the old counts are
                // redrawn.
                if (mCounts.size() == activity.mProducts.size()) {
                    activity.mSavedPhotos.clear();
                    activity.mSavedPhotos.addAll(mCounts);
                }
                activity.updatePhotoCount();
            }
        }
    }
}
