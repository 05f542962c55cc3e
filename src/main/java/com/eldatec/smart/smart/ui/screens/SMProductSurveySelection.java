/*
 * Lets the user pick products for a survey from today's stock rows, in three linked lists:
 * distinct types on top, distinct families of the chosen type on the left, and distinct products
 * (basepack code plus description) on the right. onCreateView sets up views, user ids, project and
 * task values, query flags, listeners, adapters, styling and labels, and only then starts the
 * background load, because the load's completion reads all of them. Taps from the adapters come
 * back through the communicator methods. These update check flags on the shared SMStockMaster
 * rows, rebuild the lists and copy the checked products into baseForm. Next then hands the codes,
 * in the order they were ticked, to the survey module.
 */
package com.eldatec.smart.smart.ui.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.adapters.ProductSurveySelectionRVLeftAdapter;
import com.eldatec.smart.smart.ui.adapters.ProductSurveySelectionRVRightAdapter;
import com.eldatec.smart.smart.ui.adapters.ProductSurveySelectionRVTopAdapter;
import com.eldatec.smart.smart.ui.dialogs.progress.CatLoadingView;
import com.eldatec.smart.smart.ui.interfaces.ProductSurveySelectionCommunicator;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Rows in lstTop, lstLeft, lstRight and the selection lists are the same objects as in lstStock,
 * so a flag set through one list is seen in all of them.
 */
@SuppressWarnings("All")
public class SMProductSurveySelection extends Fragment implements
        View.OnClickListener,
        ProductSurveySelectionCommunicator {
    private String TAG = SMProductSurveySelection.class.getSimpleName();
    private StyleInitializer styles;
    /**
     * Holds every row returned by the load query; each refresh method returns at once while it is
     * empty.
     */
    public ArrayList<SMStockMaster> lstStock = new ArrayList<>();
    public ArrayList<SMStockMaster> lstTop = new ArrayList<>();
    public ArrayList<SMStockMaster> lstLeft = new ArrayList<>();
    public ArrayList<SMStockMaster> lstRight = new ArrayList<>();
    /**
     * Basepack codes of checked rows, in lstStock order; setSelectedOrder later replaces
     * baseForm's copy with the tick order from insertionMap.
     */
    public ArrayList<String> lstSelectedProducts = new ArrayList<>();
    public ArrayList<SMStockMaster> lstFilteredProducts = new ArrayList<>();

    private String selStoreCode, selTask, selCategory, taskId;
    private PlexiceDBHelper pdbh;
    private String projectId;

    private Button btnBack;
    private RecyclerView rvTop;
    private RecyclerView rvLeft;
    private RecyclerView rvRight;
    private CardView clLeft;
    private EditText edtSearch;
    private Button btnNext;

    private BaseForm baseForm;
    private Screen screen;

    private FragmentManager manager;

    private Context mCtx;
    private String msgBtnNext;

    private ProductSurveySelectionRVLeftAdapter mLeftAdapter;
    private ProductSurveySelectionRVRightAdapter mRightAdapter;
    private ProductSurveySelectionRVTopAdapter mTopAdapter;
    private CatLoadingView mView;

    /**
     * Next key to use in insertionMap; it is incremented after each put, so keys grow in tick
     * order.
     */
    private int selectedCount;
    /**
     * Raw SQL fragments read from the type master and pasted into the GROUP BY and ORDER BY
     * clauses of the load query.
     */
    private String groupBy, orderBy;
    // Basepack codes keyed by the order in which they were selected
    private HashMap<Integer, String> insertionMap = new HashMap<>();

    /**
     * Filled by getRealmObjects; mUserAccountId filters the stock query, so it must be read before
     * loadDataList runs.
     */
    private String mUserAccountId, mUserName;

    public SMProductSurveySelection(){
        // Required empty public constructor
    }

    /**
     * projectId is taken only when non-empty; otherwise initValues resolves it later from AppData
     * or baseForm.
     */
    @SuppressLint("ValidFragment")
    public SMProductSurveySelection(BaseForm baseForm, Screen screen) {
        this.baseForm = baseForm;
        this.screen = screen;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The init calls below must keep this order: initFlags and initLanguage use pdbh and
        // projectId set in initValues, and the adapters must exist before the load finishes.
        View view = inflater.inflate(R.layout.fragment_sm_product_survey_selection, container, false);
        mCtx = getActivity();
        initViews(view);
        getRealmObjects();
        initValues();
        initFlags();
        initListeners();
        initRecyclerAdapter();
        styleScreen(view);
        initLanguage();
        // Started last because onPostExecute calls the refresh methods, which use the adapters,
        // msgBtnNext and the loading dialog.
        loadDataList();
        return view;
    }

    private void initFlags() {
        // By default rows are grouped by basepackcode and pkd and sorted by type, family and
        // description, so the first row seen for each type or family is the first in that sort.
        groupBy = pdbh.gettypemasterstring(projectId, "SurveySearchGroupBy", "basepackcode,pkd");
        orderBy = pdbh.gettypemasterstring(projectId, "SurveySearchOrderBy", "type,family,description");
    }
    private void initLanguage() {
        // msgBtnNext keeps the bare label; the refresh and tap methods append the selected count
        // to it, e.g. "Next (3)".
        msgBtnNext = pdbh.getMessage(SMProductSurveySelection.class.getSimpleName(), "MsgNext", "Next", projectId);
        btnNext.setText(msgBtnNext);
    }
    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        // Style values must be colour strings that Color.parseColor accepts, such as "#RRGGBB";
        // they are trimmed first because parseColor rejects surrounding spaces.
        String bg_color = styles.getStyles().get("BackgroundColor");
        bg_color = bg_color.trim();
        view.setBackgroundColor(Color.parseColor(bg_color));
        rvLeft.setBackgroundColor(Color.parseColor(bg_color));
        rvTop.setBackgroundColor(Color.parseColor(bg_color));
        rvRight.setBackgroundColor(Color.parseColor(bg_color));

        GradientDrawable primaryDrawable = new GradientDrawable();
        primaryDrawable.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        primaryDrawable.setCornerRadius(4);

        ColorDrawable secondaryDrawable = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));

        ColorDrawable disabledDrawable = new ColorDrawable(Color.parseColor("#C6C6C6"));

        // StateListDrawable uses the first state set that matches, so pressed is listed before
        // enabled; a pressed, enabled button shows the tertiary colour.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, secondaryDrawable);
        states.addState(new int[]{android.R.attr.state_enabled}, primaryDrawable);
        states.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);

        // Holds the same states as the back button's drawable but is its own instance, so each
        // button tracks its own pressed and enabled state.
        StateListDrawable buttonState = new StateListDrawable();
        buttonState.addState(new int[]{android.R.attr.state_pressed}, secondaryDrawable);
        buttonState.addState(new int[]{android.R.attr.state_enabled}, primaryDrawable);
        buttonState.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);

        btnBack.setBackground(states);
        btnNext.setBackground(buttonState);

        // ColorStateList also takes the first match; the empty set matches any state, so it must
        // stay last or it would hide the disabled and pressed entries.
        final int[][] states2 = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed},   // pressed
                new int[]{},   // default
        };

        // Matched to states2 by index: disabled gives grey, pressed gives the primary colour,
        // anything else gives the tertiary colour.
        final int[] colors2 = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };


        ColorStateList states1 = new ColorStateList(states2, colors2);
        btnBack.setTextColor(states1);
        btnNext.setTextColor(states1);

    }
    private void initValues() {
        if (pdbh == null) {
            pdbh = AppData.getInstance().dbHelper;
        }
        // Task2 from the container map becomes the screen title; if it is empty, the selected task
        // name is used instead.
        String categoryName = baseForm.mpCont.get("Task2");
        selCategory = baseForm.mpCont.get("Task1");
        selTask = baseForm.selectedTask;
        selStoreCode = baseForm.selStoreCode;

        if (TextUtils.isEmpty(categoryName)) {
            categoryName = selTask;
        }

        // projectId is resolved in this order: the constructor value, then AppData's selected
        // project, then baseForm's project, which is also stored back into AppData.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    this.projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        // Looked up with the task name as it was on entry, before selectedTask is overwritten at
        // the end of this method.
        taskId = pdbh.getTaskId(selStoreCode, baseForm.selectedTask,
                baseForm.buttonForClick.containerValue, projectId);

        // get(0) needs the category lookup to return at least one name; an empty list throws
        // IndexOutOfBoundsException here.
        List<String> name = pdbh.getCategoryName(selStoreCode, projectId, baseForm.selectedTask);
        this.selTask = name.get(0);

        // categoryName is null only when Task2 was empty and selectedTask was also null, in which
        // case the title falls back to "OSA".
        if (categoryName == null) {
            baseForm.setScreenDes("OSA");
        } else {
            baseForm.setScreenDes(categoryName);
        }
        // Clears the menu and rebuilds it for this screen.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        baseForm.setMenuForActivity();

        // The hosting activity must be a PlexiceActivity; any other activity would throw
        // ClassCastException here.
        manager = ((PlexiceActivity) mCtx).getSupportFragmentManager();
        // Set after the lookups above, which need the incoming task value; the back button resets
        // it to "unknown".
        baseForm.selectedTask = "StockTrack";
    }


    private void loadDataList() {
        // The stock query runs off the UI thread; the three lists are filled on the main thread in
        // onPostExecute.
        new AsyncLoadData(SMProductSurveySelection.this).execute();
    }

    /**
     * Static, and holds the fragment only through a WeakReference, so a pending load does not keep
     * a destroyed fragment in memory; each callback does nothing once the reference is cleared.
     */
    static class AsyncLoadData extends AsyncTask {

        private final WeakReference<SMProductSurveySelection> mFrag;

        private AsyncLoadData(SMProductSurveySelection frag) {
            mFrag = new WeakReference<>(frag);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            SMProductSurveySelection frag = mFrag.get();
            if (frag == null) {
                return null;
            }

            ArrayList<SMStockMaster> stockList;
            // lstStock is cleared and refilled on the background thread; the UI lists are rebuilt
            // from it only after this method returns.
            frag.lstStock.clear();
            stockList = new ArrayList<>();
            try {
                String userAccountId = frag.selStoreCode;
                // New stores are stored under the user's account id
                userAccountId = frag.selStoreCode.startsWith("NEWSTORE") ? frag.mUserAccountId : userAccountId;
                // Selects this user's rows for the store that were updated today in local time,
                // from a table named after the project; for projectId "P1" the table is STOCK_P1.
                String query = "  SELECT * From  STOCK_"+frag.projectId
                        + "   WHERE fuseraccountid = '"+frag.mUserAccountId
                        + "'   AND storecode='"+userAccountId+"'"
                        + "  AND Date(fupdatedatetime)=date('now','localtime') "
                        + "  GROUP BY "+ frag.groupBy+"  ORDER BY "+frag.orderBy;


                stockList = frag.pdbh.getStockdata(query);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Also guards a null result from getStockdata.
            if (stockList != null && stockList.size() > 0) {
                frag.lstStock.addAll(stockList);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            SMProductSurveySelection frag = mFrag.get();
            if (frag != null) {
                // The refresh methods rebuild a list only when it is empty, so all three are
                // cleared before the first refresh.
                frag.lstTop.clear();
                frag.lstLeft.clear();
                frag.lstRight.clear();

                ArrayList<SMStockMaster> lstDataTemp = new ArrayList<>();

                // Rows that already hold a survey response are added to
                // baseForm.lstFilteredProducts; contains skips rows already there, using
                // SMStockMaster.equals.
                for (SMStockMaster data :frag.lstStock) {
                    if (data != null) {
                        if (TextUtils.isNotEmpty(data.getProductSurveyResponse())){
                            if (!frag.baseForm.lstFilteredProducts.contains(data)){
                                frag.baseForm.lstFilteredProducts.add(data);
                            }
                        }
                    }
                }

                if (frag.baseForm.lstFilteredProducts.size()>0) {

                    // Snapshot of the answered rows, used after the refreshes to replay their tab
                    // clicks.
                    lstDataTemp.addAll(frag.baseForm.lstFilteredProducts);

                    // For each answered row, every stock row with the same type, family or product
                    // key gets that row's matching flags: rows that have a response get the
                    // inverse of each flag, rows without one get a plain copy.
                    for (SMStockMaster parent : frag.baseForm.lstFilteredProducts) {
                        for (SMStockMaster child : frag.lstStock) {
                            if (TextUtils.isNotEmpty(child.getProductSurveyResponse())) {
                                if (parent.type.equalsIgnoreCase(child.type)) {
                                    child.isCheckedFilter1 = !parent.isCheckedFilter1;
                                    child.isTopTabClicked = !parent.isTopTabClicked;
                                }
                                if (parent.family.equalsIgnoreCase(child.family)) {
                                    child.isCheckedFilter2 = !parent.isCheckedFilter2;
                                    child.isLeftTabClicked = !parent.isLeftTabClicked;
                                }
                                if (parent.basepackCode.equalsIgnoreCase(child.basepackCode) &&
                                        parent.description.equalsIgnoreCase(child.description)) {
                                    child.isCheckedFilter3 = !parent.isCheckedFilter3;
                                }
                            } else {
                                if (parent.type.equalsIgnoreCase(child.type)) {
                                    child.isCheckedFilter1 = parent.isCheckedFilter1;
                                    child.isTopTabClicked = parent.isTopTabClicked;
                                }
                                if (parent.family.equalsIgnoreCase(child.family)) {
                                    child.isCheckedFilter2 = parent.isCheckedFilter2;
                                    child.isLeftTabClicked = parent.isLeftTabClicked;
                                }
                                if (parent.basepackCode.equalsIgnoreCase(child.basepackCode) &&
                                        parent.description.equalsIgnoreCase(child.description)) {
                                    child.isCheckedFilter3 = parent.isCheckedFilter3;
                                }
                            }
                        }
                    }
                }

                // All three lists are empty at this point, so each call takes its rebuild branch
                // and never reads the null list argument.
                frag.refreshTopList(null);
                frag.refreshLeftList(null, null, false);
                frag.refreshRightList(null, null, false, false);

                // Replays the first top-tab click and then the first left-tab click found among
                // the answered rows, so the lists reopen on that type and family.
                if (lstDataTemp.size()>0){
                    for (SMStockMaster data:lstDataTemp) {
                        if (data.isTopTabClicked) {
                            frag.onTopTabClick(data);
                            break;
                        }
                    }
                    for (SMStockMaster data:lstDataTemp) {
                        if (data.isLeftTabClicked) {
                            frag.onLeftTabClick(data);
                            break;
                        }
                    }

                }

                // Closes the dialog opened in onPreExecute; this happens even when no rows were
                // loaded.
                frag.mView.dismiss();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMProductSurveySelection frag = mFrag.get();
            if (frag != null) {
                // Runs on the main thread before doInBackground, so the progress dialog is shown
                // before the query starts.
                frag.showDialog();
            }
        }
    }

    private void initListeners() {
        btnNext.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters the right list; refreshRightList applies the current text
                // again after it rebuilds the list.
                mRightAdapter.getFilter().filter(s);
            }
        });
        // Returning false means the left card accepts no drag events.
        clLeft.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {

                return false;
            }
        });
    }

    private void initRecyclerAdapter() {
        // The adapters receive this fragment as their communicator, so taps on rows call
        // onTopTabClick, onLeftTabClick and onRightTabClick.
        styles = StyleInitializer.getInstance(getActivity());
        String primaryColor = styles.getStyles().get("PrimaryColor");
        primaryColor = primaryColor.trim();
        mLeftAdapter = new ProductSurveySelectionRVLeftAdapter(this, primaryColor);
        mRightAdapter = new ProductSurveySelectionRVRightAdapter(this, primaryColor);
        mTopAdapter = new ProductSurveySelectionRVTopAdapter(this, primaryColor);

        rvLeft.setItemAnimator(new DefaultItemAnimator());
        rvLeft.setAdapter(mLeftAdapter);

        rvRight.setItemAnimator(new DefaultItemAnimator());
        rvRight.setAdapter(mRightAdapter);

        rvTop.setItemAnimator(new DefaultItemAnimator());
        rvTop.setAdapter(mTopAdapter);
    }

    /**
     * Works in two modes. With lstTop empty it builds one row per type (case-insensitive, first
     * row wins), e.g. types A, a, B give [A, B]. Otherwise it redraws each top row whose type
     * appears in lst, so lst must not be null in that mode.
     */
    private void refreshTopList(ArrayList<SMStockMaster> lst) {
        if (lstStock.size()<=0) {
            return;
        }
        int pos = 0;
        boolean containFlag;
        if (lstTop.size() > 0) {
            for (SMStockMaster singleTop : lstTop) {
                containFlag = false;
                for (SMStockMaster data : lst) {
                    if (data.type.equalsIgnoreCase(singleTop.type)) {
                        containFlag = true;
                        break;
                    }
                }
                if (containFlag) {
                    mTopAdapter.notifyItemChanged(pos);
                }
                pos++;
            }
        } else {
            for (SMStockMaster data : lstStock) {
                containFlag = false;
                for (SMStockMaster topData : lstTop) {
                    if (topData.type.equalsIgnoreCase(data.type)) {
                        containFlag = true;
                        break;
                    }
                }
                if (!containFlag) {
                    lstTop.add(data);
                }
            }
            mTopAdapter.setLstData(lstTop);
        }
    }

    /**
     * Same two modes as refreshTopList, grouped by family. isClear forces a rebuild, and a
     * non-null singleLstLeft limits the rebuild to rows of its type.
     */
    private void refreshLeftList(SMStockMaster singleLstLeft, ArrayList<SMStockMaster> lst, boolean isClear) {
        // Made visible before the empty-stock check, so the card shows even when there is no data.
        clLeft.setVisibility(View.VISIBLE);
        if (lstStock.size()<=0) {
            return;
        }

        if (isClear) {
            lstLeft.clear();
        }
        if (lstLeft.size() > 0) {
            int pos = 0;
            boolean containFlag;
            for (SMStockMaster singleLeft : lstLeft) {
                containFlag = false;
                for (SMStockMaster data : lst) {
                    if (data.family.equalsIgnoreCase(singleLeft.family)) {
                        containFlag = true;
                        break;
                    }
                }
                if (containFlag) {
                    mLeftAdapter.notifyItemChanged(pos);
                }
                pos++;
            }
        } else {
            // Example: for type T and rows (T,F1), (T,F1), (T,F2), (U,F1), the list becomes
            // [(T,F1), (T,F2)].
            for (SMStockMaster data : lstStock) {
                if (singleLstLeft == null || (singleLstLeft != null &&
                        singleLstLeft.type.equalsIgnoreCase(data.type))) {
                    boolean containFlag = false;
                    for (SMStockMaster leftData : lstLeft) {
                        if (leftData.family.equalsIgnoreCase(data.family)) {
                            containFlag = true;
                            break;
                        }
                    }
                    if (!containFlag) {
                        lstLeft.add(data);
                    }
                }
            }
            mLeftAdapter.setLstData(lstLeft);
        }
    }

    /**
     * Either clear flag forces a rebuild. During a rebuild a null anchor keeps every row;
     * isClearRight keeps rows matching the anchor's type and family; isClearAll keeps rows
     * matching its type. Duplicates are dropped by description plus basepack code.
     */
    private void refreshRightList(SMStockMaster singleLstLeft, ArrayList<SMStockMaster> lst, boolean isClearRight, boolean isClearAll) {
        if (lstStock.size()<=0) {
            return;
        }
        if (isClearRight || isClearAll) {
            lstRight.clear();
        }

        if (lstRight.size() > 0) {
            int pos = 0;
            boolean containFlag;
            for (SMStockMaster singleRight : lstRight) {
                containFlag = false;
                for (SMStockMaster data : lst) {
                    if (data.description.equalsIgnoreCase(singleRight.description) &&
                            data.basepackCode.equalsIgnoreCase(singleRight.basepackCode)) {
                        containFlag = true;
                        break;
                    }
                }
                if (containFlag) {
                    mRightAdapter.notifyItemChanged(pos);
                }
                pos++;
            }
        } else {
            // The selection lists are rebuilt from all of lstStock, because the checks below sit
            // outside the filter and run for every row, shown or not.
            lstSelectedProducts.clear();
            lstFilteredProducts.clear();
            for (SMStockMaster data : lstStock) {
                if (singleLstLeft == null || (singleLstLeft != null &&
                        ((isClearRight && singleLstLeft.type.equalsIgnoreCase(data.type) && singleLstLeft.family.equalsIgnoreCase(data.family))
                                || (isClearAll && singleLstLeft.type.equalsIgnoreCase(data.type))))) {
                    boolean containFlag = false;
                    for (SMStockMaster leftData : lstRight) {
                        if (data.description.equalsIgnoreCase(leftData.description) &&
                                data.basepackCode.equalsIgnoreCase(leftData.basepackCode)) {
                            containFlag = true;
                            break;
                        }
                    }
                    if (!containFlag) {
                        lstRight.add(data);
                    }

                }
                // A checked code not yet in insertionMap is added under the current counter; for
                // an unchecked row, only the entry under the current counter value is removed.
                if (data.isCheckedFilter3){
                    if (!insertionMap.containsValue(data.basepackCode)){
                        insertionMap.put(selectedCount, data.basepackCode);
                        selectedCount++;
                    }
                }else {
                    if (insertionMap.containsKey(selectedCount)) {
                        insertionMap.remove(selectedCount);
                    }
                }
                if (data.isCheckedFilter3){
                    lstSelectedProducts.add(data.basepackCode);
                    lstFilteredProducts.add(data);
                }
            }
            // Replaces baseForm's selection with the lists just built, then shows the count on
            // Next, e.g. two checked rows give "Next (2)".
            mRightAdapter.setLstData(lstRight);
            baseForm.lstSelectedProducts.clear();
            baseForm.lstFilteredProducts.clear();
            baseForm.lstSelectedProducts.addAll(lstSelectedProducts);
            baseForm.lstFilteredProducts.addAll(lstFilteredProducts);
            btnNext.setText(msgBtnNext + " (" + lstSelectedProducts.size() + ")");
        }
        // Applies any search text again, so the rows just shown respect the filter the user typed.
        Editable editable = edtSearch.getText();
        if (editable != null && !TextUtils.isEmpty(editable.toString())) {
            mRightAdapter.getFilter().filter(editable.toString());
        }

    }

    private void initViews(View view) {
        rvTop = view.findViewById(R.id.rv_top);
        rvRight = view.findViewById(R.id.rv_right);
        rvLeft = view.findViewById(R.id.rv_left);
        edtSearch = view.findViewById(R.id.edt_search);
        btnNext = view.findViewById(R.id.btn_next);
        btnBack = view.findViewById(R.id.btn_back);
        clLeft = view.findViewById(R.id.cl_left);
        // One dialog instance is created here; showDialog reuses it for each load.
        mView = new CatLoadingView();
    }


    /**
     * Reads the user id and user name from the Realm records with Id 1 inside a transaction. Any
     * exception is caught and ignored, leaving both fields null, and the Realm is always closed in
     * finally.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {

                AuthDetailModel userAccountdetail = realm1.where(AuthDetailModel.class)
                        .equalTo("Id", 1)
                        .findFirst();

                // findFirst returns null when no record matches, so getUserId would throw here;
                // the catch below absorbs that.
                mUserAccountId = String.valueOf(userAccountdetail.getUserId());
                UserCredentials credentials = realm1.where(UserCredentials.class)
                        .equalTo("Id", 1)
                        .findFirst();
                mUserName = credentials.getUsername();

            });
        }catch (Exception e){
        }finally {
            if(realm!=null) {
                realm.close();
            }
        }
    }

    /**
     * The dialog cannot be cancelled by tapping; it needs the fragment to be attached, since it
     * uses getActivity's fragment manager.
     */
    public void showDialog() {
        if (mView != null) {
            mView.setClickCancelAble(false);
            mView.setText("PLEASE WAIT...");
            mView.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                if (getActivity() != null) {
                    if (baseForm != null) {
                        // Resets the task before going back; if the fragment has no activity, the
                        // back press goes to AppData's main activity instead.
                        baseForm.selectedTask="unknown";
                    }
                    getActivity().onBackPressed();
                }else {
                    if (AppData.getInstance().mainActivity != null) {
                        if (baseForm != null) {
                            baseForm.selectedTask="unknown";
                        }
                        AppData.getInstance().mainActivity.onBackPressed();
                    }
                }
                break;
            case R.id.btn_next:
                // Needs at least one checked product. setSelectedOrder reorders baseForm's code
                // list by tick order before the survey module starts.
                if (lstSelectedProducts.size() > 0) {
                    setSelectedOrder();
                    baseForm.smScreenManager.startSurveyModule(baseForm.layout,
                            "SURVEY01");
                } else {
                    Toast.makeText(mCtx.getApplicationContext(), "Select item first!", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Copying into a TreeMap sorts the keys in ascending order, so codes come out in tick order;
     * for example {2:C, 0:A, 1:B} gives [A, B, C]. Gaps left by removed keys do not matter.
     */
    private void setSelectedOrder() {
        baseForm.lstSelectedProducts.clear();
        for (Integer key : new TreeMap<>(insertionMap).keySet()) {
            baseForm.lstSelectedProducts.add(insertionMap.get(key));
        }
    }

    /**
     * Marks every row of the tapped type as top-clicked and clears the mark on other rows,
     * collecting both sets so only those top rows are redrawn. It then rebuilds the left list for
     * that type and the right list for the whole type.
     */
    @Override
    public void onTopTabClick(SMStockMaster singleLstTop) {
        ArrayList<SMStockMaster> lstTemp = new ArrayList<>();
        for (SMStockMaster data : lstStock) {
            if (singleLstTop.type.equalsIgnoreCase(data.type)) {
                lstTemp.add(data);
                data.isTopTabClicked = true;
            } else {
                if (data.isTopTabClicked) {
                    data.isTopTabClicked = false;
                    lstTemp.add(data);
                }
            }
            // Left-tab marks are cleared on every row, because a new type cancels any chosen
            // family.
            data.isLeftTabClicked = false;
        }
        refreshTopList(lstTemp);
        refreshLeftList(singleLstTop, null, true);
        refreshRightList(singleLstTop, null, false, true);
    }

    /**
     * Marks rows matching the tapped type and family as left-clicked and unmarks others, redraws
     * the changed left rows, then rebuilds the right list for that type and family.
     */
    @Override
    public void onLeftTabClick(SMStockMaster singleLstLeft) {
        ArrayList<SMStockMaster> lstTemp = new ArrayList<>();
        for (SMStockMaster data : lstStock) {
            if (singleLstLeft.type.equalsIgnoreCase(data.type) && singleLstLeft.family.equalsIgnoreCase(data.family)) {
                lstTemp.add(data);
                data.isLeftTabClicked = true;
            } else {
                if (data.isLeftTabClicked) {
                    data.isLeftTabClicked = false;
                    lstTemp.add(data);
                }
            }
        }
        // lstLeft is not empty here, so this call only redraws the rows in lstTemp.
        refreshLeftList(null, lstTemp, false);
        refreshRightList(singleLstLeft, null, true, false);
    }

    /**
     * Copies the tapped product's checked state onto every stock row with the same type, family,
     * description and basepack code, and rebuilds the selection lists over all stock. It then
     * updates insertionMap, pushes the selection to baseForm, redraws the changed rows and
     * refreshes the parent checkboxes.
     */
    @Override
    public void onRightTabClick(SMStockMaster singleLstRight) {
        ArrayList<SMStockMaster> lstTemp = new ArrayList<>();
        lstSelectedProducts.clear();
        lstFilteredProducts.clear();
        for (SMStockMaster data : lstStock) {
            if (singleLstRight.type.equalsIgnoreCase(data.type) && singleLstRight.family.equalsIgnoreCase(data.family) &&
                    singleLstRight.description.equalsIgnoreCase(data.description) && singleLstRight.basepackCode.equalsIgnoreCase(data.basepackCode)) {
                data.isCheckedFilter3 = singleLstRight.isCheckedFilter3;
                lstTemp.add(data);
            }
            if (data.isCheckedFilter3){
                lstSelectedProducts.add(data.basepackCode);
                lstFilteredProducts.add(data);
            }
        }


        // Ticking appends under the counter; e.g. ticking A then B gives {0:A, 1:B} with
        // selectedCount 2.
        if (singleLstRight.isCheckedFilter3){
            insertionMap.put(selectedCount, singleLstRight.basepackCode);
            selectedCount++;
        }else {
            //For remove from map
            if (insertionMap.containsKey(selectedCount)) {
                insertionMap.remove(selectedCount);
                selectedCount--;
            }

            //For remove by values
            if (insertionMap.containsValue(singleLstRight.basepackCode)) {

                // Finds the first key whose code matches, ignoring case, and removes that entry;
                // e.g. unticking B in {0:A, 1:B, 2:C} leaves {0:A, 2:C}, so the order becomes A,
                // C.
                int foundKey = 0;
                boolean isKeyFound = false;
                for (int key : insertionMap.keySet()) {
                    if (Objects.requireNonNull(insertionMap.get(key)).equalsIgnoreCase(singleLstRight.basepackCode)) {
                        isKeyFound = true;
                        foundKey = key;
                        break;
                    }
                }
                if (isKeyFound) {
                    insertionMap.remove(foundKey);
                }

            }

        }

        baseForm.lstSelectedProducts.clear();
        baseForm.lstFilteredProducts.clear();
        baseForm.lstSelectedProducts.addAll(lstSelectedProducts);
        baseForm.lstFilteredProducts.addAll(lstFilteredProducts);
        btnNext.setText(msgBtnNext + " (" + lstSelectedProducts.size() + ")");

        // lstRight is still filled here, so this only redraws the rows collected in lstTemp.
        refreshRightList(null, lstTemp, false, false);
        // Must run after the stock flags are updated, since it derives the type and family
        // checkboxes from them.
        refreshParentTabs(singleLstRight);
    }

    /**
     * Sets the type checkbox when any row of the tapped type is checked.
     * isAllTypeAndFamilyItemsSelected becomes true as soon as one checked row shares both the type
     * and the family. Both values are written to the stock rows and then to the matching top and
     * left entries, which are redrawn.
     */
    private void refreshParentTabs(SMStockMaster singleLstRight) {
        boolean isAllTypeAndFamilyItemsSelected = false, isAnyItemOfSameTypeSelected = false;
        int pos;

        for (SMStockMaster data : lstStock) {
            if (data.type.equalsIgnoreCase(singleLstRight.type) && data.family.equalsIgnoreCase(singleLstRight.family) &&
                    data.isCheckedFilter3) {
                isAllTypeAndFamilyItemsSelected = true;
                break;
            }
        }
        for (SMStockMaster data : lstStock) {
            if (data.type.equalsIgnoreCase(singleLstRight.type) &&
                    data.isCheckedFilter3) {
                isAnyItemOfSameTypeSelected = true;
                break;
            }
        }

        for (SMStockMaster data : lstStock) {
            if (data.type.equalsIgnoreCase(singleLstRight.type)) {
                data.isCheckedFilter1 = isAnyItemOfSameTypeSelected;
                if (data.family.equalsIgnoreCase(singleLstRight.family)) {
                    data.isCheckedFilter2 = isAllTypeAndFamilyItemsSelected;
                }
            }
        }

        pos = 0;
        // lstTop holds one row per type and lstLeft one per type and family, so each loop stops at
        // the first match and redraws that position.
        for (SMStockMaster data : lstTop) {
            if (data.type.equalsIgnoreCase(singleLstRight.type)) {
                data.isCheckedFilter1 = isAnyItemOfSameTypeSelected;
                mTopAdapter.notifyItemChanged(pos);
                break;
            }
            pos++;
        }
        pos = 0;
        for (SMStockMaster data : lstLeft) {
            if (data.type.equalsIgnoreCase(singleLstRight.type) && data.family.equalsIgnoreCase(singleLstRight.family)) {
                data.isCheckedFilter2 = isAllTypeAndFamilyItemsSelected;
                mLeftAdapter.notifyItemChanged(pos);
                break;
            }
            pos++;
        }

    }


    /**
     * Only calls the superclass; the fragment keeps no resources of its own to release on stop.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

}
