/*
 * Shows the summary of one order ticket: the lines already chosen for a store, their totals with
 * any percentage savings, and the actions to change offers, delete lines, add products or confirm
 * the order. `onActivityCreated` reads feature flags and the signed-in user from Realm, then
 * builds the list adapter and starts the totals observers; adapter callbacks (`itemDelete`,
 * `onOfferClicked`, `showAlertForScheme`, `offerDialogDismiss`) come back into this class, edit
 * the sales table and reload. Confirming writes every list line as a sales row, submits the
 * ticket, stores a response record, marks the task complete in the reference table, pops the
 * pushed order screens and may start an immediate upload. The shared `dialog`, `totalStockMaster`,
 * `pdbh` and `taskId` fields carry state between these steps.
 */
package com.eldatec.smart.smart.ui.order.ui.ordersummary;

import android.app.Dialog;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.OffersListBinding;
import com.eldatec.smart.databinding.OrderSummaryFragmentNewBinding;
import com.eldatec.smart.databinding.PromotionListBinding;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMOrderSchemeMaster;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.sync.SalesUploadWorker;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.order.pojo.OrderStock;
import com.eldatec.smart.smart.ui.order.ui.communicator.OfferClickListener;
import com.eldatec.smart.smart.ui.order.ui.order.OrderFragment;
import com.eldatec.smart.smart.ui.order.ui.order.orderlist.OrderViewPagerContract;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as the listener for the list adapter, the offer dialogs and the scheme adapter at once, so
 * every callback from those adapters lands on this single instance and reads the store, project,
 * user and ticket fields set in the constructor.
 */
public class OrderSummaryFragmentNew extends Fragment implements OrderViewPagerContract.View, MyViewPagerItemsListAdapter.OnQuantityChangeListener, OfferClickListener, MySchemesListAdapter.OnOfferItemClick, MySchemesListAdapter.OnDiscountOfferClick {
    private OrderSummaryVM mViewModel;
    private OrderSummaryFragmentNewBinding binding;
    private MyViewPagerItemsListAdapter myRecyclerViewAdapter;
    /**
     * Holds the most recently opened offer dialog; `offerDialogDismiss` and the close buttons act
     * on whatever instance is stored here at that moment.
     */
    private Dialog dialog;
    /**
     * Filled by the totals observers with the summed quantity and discounted total; the bill-level
     * offer dialog reads its quantity and total from here.
     */
    private SMStockMaster totalStockMaster;
    private String projectid;
    private String storecode;
    /**
     * Account id passed in by the caller and used for the sales rows and view-model queries, as
     * distinct from `mUserAccountId`, which comes from Realm.
     */
    private String useraccountid;
    /**
     * Starts as the constructor argument and is replaced by the token read in `getRealmObjects`
     * when that read succeeds, before the adapter is built with it.
     */
    private String mBlobToken;
    private String ticketno;
    private String mActivityCode;
    private boolean textChange;
    /**
     * Set to this fragment in `onCreateView` and handed to each new adapter as its listener.
     */
    private OfferClickListener listner;
    private BaseForm baseForm;
    /**
     * Assigned in `initCurrency`; the reference-table update and the response insert read it
     * later, so they rely on `initCurrency` having run first.
     */
    private PlexiceDBHelper pdbh;
    private String taskId;
    /**
     * Selects the unsynced-order queries and shows the add-product button; `itemDelete` clears it,
     * so later reloads use the normal queries.
     */
    private boolean isUnSyncOrder = false;
    /**
     * Read once from the type master in `onActivityCreated`; it decides between the scheme dialog
     * and the plain offer list, and whether the apply-offer button is shown.
     */
    private boolean isOrderPromotionActive;
    /**
     * Both flags are read from the type master and are independent, so `callImmediateSync` may
     * start both upload paths for the same order.
     */
    private boolean isImmediateSyncUsingAPI = false, isImmediateSync = false;
    /**
     * Filled from the Realm auth and credential rows; the response insert and the sync filter use
     * the account id, and the reference table uses the user name.
     */
    private String mUserAccountId, mUserName;

    /**
     * Leaves `isUnSyncOrder` false, so this form always loads the normal order queries.
     */
    public OrderSummaryFragmentNew(BaseForm baseForm, String projectid, String storecode, String useraccountid, String ticketno, String mBlobToken, String mActivityCode) {
        this.baseForm = baseForm;
        this.projectid = projectid;
        this.storecode = storecode;
        this.useraccountid = useraccountid;
        this.mBlobToken = mBlobToken;
        this.ticketno = ticketno;
        this.mActivityCode = mActivityCode;
    }

    /**
     * Same as the first constructor, but the caller chooses whether the unsynced-order queries and
     * the add-product button are used.
     */
    public OrderSummaryFragmentNew(BaseForm baseForm, String projectid, String storecode, String useraccountid, String ticketno, String mBlobToken, String mActivityCode, boolean isUnSyncOrder) {
        this.baseForm = baseForm;
        this.projectid = projectid;
        this.storecode = storecode;
        this.useraccountid = useraccountid;
        this.mBlobToken = mBlobToken;
        this.ticketno = ticketno;
        this.mActivityCode = mActivityCode;
        this.isUnSyncOrder = isUnSyncOrder;
    }

    public OrderSummaryFragmentNew(BaseForm baseForm, String projectid, String storecode, String useraccountid, String ticketno, String mBlobToken, String mActivityCode, boolean isUnSyncOrder, boolean textChange) {
        this.baseForm = baseForm;
        this.projectid = projectid;
        this.storecode = storecode;
        this.useraccountid = useraccountid;
        this.mBlobToken = mBlobToken;
        this.ticketno = ticketno;
        this.mActivityCode = mActivityCode;
        this.isUnSyncOrder = isUnSyncOrder;
        this.textChange = textChange;
    }

    @Override
    public void onDestroyView() {
        // `initlistener` may have shown the activity-level add-product button, so it is hidden
        // again whenever this view goes away.
        AppData.getInstance().mainActivity.layout_add_new_product.setVisibility(View.GONE);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is created here and used by every later step; `initializeTheme` needs it to
        // colour the root layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.order_summary_fragment_new, container, false);
        initializeTheme();
        // Keeps a reference to this fragment as the adapter listener, which `populateData` passes
        // to each adapter it creates.
        listner = this;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The call order matters: the Realm read must set `mBlobToken` before `populateData`
        // builds the adapter. `initCurrency` must set `pdbh` and `taskId` before the order can be
        // placed. The list adapter must exist before the totals observer asks it for the item
        // count.
        mViewModel = ViewModelProviders.of(this).get(OrderSummaryVM.class);
        // Each flag is true only when the stored setting equals "Yes" ignoring case; a missing
        // setting falls back to "No", which turns the feature off.
        isOrderPromotionActive = AppData.getInstance().dbHelper.gettypemasterstring(projectid, "isOrderPromotionModuleActive", "No").equalsIgnoreCase("Yes");
        isImmediateSyncUsingAPI = AppData.getInstance().dbHelper.gettypemasterstring(projectid, "isImmediateSyncUsingAPI", "No").equalsIgnoreCase("Yes");
        isImmediateSync = AppData.getInstance().dbHelper.gettypemasterstring(projectid, "isImmediateSync", "No").equalsIgnoreCase("Yes");
        getRealmObjects();
        initStyles();
        populateData();
        initCurrency();
        updateCalculationLogic();
        initlistener();
    }

    private void initStyles() {
        StyleInitializer init = StyleInitializer.getInstance(getActivity());
        // A missing "PrimaryColor" entry or a colour string that `Color.parseColor` rejects throws
        // here and stops the screen setup.
        String PrimaryColor = init.getStyles().get("PrimaryColor").trim();
        binding.btnPlaceOrder.setBackgroundColor(Color.parseColor(PrimaryColor));
    }

    private void initCurrency() {
        pdbh = AppData.getInstance().dbHelper;
        // The currency symbol goes into the binding for the layout's price fields; the four bottom
        // labels come from the message table, keyed by screen and message id.
        String currencyType = mViewModel.getCurrencySymbol(getActivity(), baseForm.projectInfo.projectId);
        binding.setCurrency(currencyType);
        binding.tvLabel1.setText(pdbh.getMessage("OrderSummary", "MsgBottomlabel1", "LPD", projectid));
        binding.tvLabel2.setText(pdbh.getMessage("OrderSummary", "MsgBottomlabel2", "Total Discount", projectid));
        binding.tvLabel3.setText(pdbh.getMessage("OrderSummary", "MsgBottomlabel3", "Bill Qty(Ltr)", projectid));
        binding.tvLabel4.setText(pdbh.getMessage("OrderSummary", "MsgBottomlabel4", "Bill value", projectid));
        // The task id is found from the selected store, task and button container value; the sales
        // submission, the response record, the reference row and the sync manager all use it.
        taskId = pdbh.getTaskId(baseForm.selStoreCode,
                baseForm.selectedTask,
                baseForm.buttonForClick.containerValue,
                projectid);

    }

    /**
     * Reads the auth and credential rows whose Id is 1 and copies the user id, user name and blob
     * token into fields. Any exception, such as a missing row, is swallowed and leaves those
     * fields unchanged. The realm is closed in `finally` whenever it was opened.
     */
    public void getRealmObjects() {

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // The reads run inside `executeTransaction`; the lambda only copies values into fields
            // and writes nothing back to Realm.
            realm.executeTransaction(realm1 -> {
                AuthDetailModel authDetailModel = realm1.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                mUserAccountId = String.valueOf(authDetailModel.getUserId());

                UserCredentials user = realm1.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                mUserName = user.getUsername();

                mBlobToken = authDetailModel.getBlobStorageToken();
            });
        } catch (Exception ignore) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void onLoad(OrderStock stock) {
        // Only logs; a reload from the pager contract does not refresh this screen.
        Log.d("TAG", "VALUE RELOADED");
    }


    private void initializeTheme() {
        StyleInitializer init = StyleInitializer.getInstance(getActivity());
        String BackgroundColor = init.getStyles().get("BackgroundColor").trim();
        binding.llmain.setBackgroundColor(Color.parseColor(BackgroundColor));
        // The toolbar title is set only when the activity reference is present.
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.toolbar.setTitle("ORDER SUMMARY");
        }
    }

    /**
     * Each call builds a new adapter and adds a new observer on a fresh LiveData, so reloading
     * after an edit replaces the adapter bound to the list.
     */
    private void populateData() {
        String currencyType = mViewModel.getCurrencySymbol(getActivity(), projectid);
        if (isUnSyncOrder) {
            myRecyclerViewAdapter = new MyViewPagerItemsListAdapter(baseForm, getActivity(), mBlobToken, new ArrayList<>(), this, currencyType, isOrderPromotionActive, true, isUnSyncOrder, false, true);
            // The unsynced branch observes with the view's lifecycle owner, so its observer is
            // removed when the view is destroyed.
            mViewModel.getStockListDataUnsync(projectid, storecode, useraccountid, ticketno).observe(getViewLifecycleOwner(), stockMasters -> {

                // A null or empty result still binds an adapter with an empty list, so the list
                // clears instead of keeping stale rows; listeners are attached only when there are
                // rows.
                if (stockMasters != null && stockMasters.size() > 0) {
                    myRecyclerViewAdapter.setListener(listner);
                    myRecyclerViewAdapter.setDataModelList(stockMasters);
                    binding.setMyAdapter(myRecyclerViewAdapter);
                } else {
                    myRecyclerViewAdapter.setDataModelList(new ArrayList<>());
                    binding.setMyAdapter(myRecyclerViewAdapter);
                }
            });
        } else {
            myRecyclerViewAdapter = new MyViewPagerItemsListAdapter(baseForm, getActivity(), mBlobToken, new ArrayList<>(), this, currencyType, isOrderPromotionActive, true, false);
            // This branch observes with the activity as owner, so the observer stays registered
            // for as long as the activity lives, across view recreation.
            mViewModel.getStockListData(projectid, storecode, useraccountid, ticketno).observe(getActivity(), stockMasters -> {
                if (stockMasters != null && stockMasters.size() > 0) {
                    myRecyclerViewAdapter.setListener(listner);
                    myRecyclerViewAdapter.setDataModelList(stockMasters);
                    binding.setMyAdapter(myRecyclerViewAdapter);
                } else {
                    myRecyclerViewAdapter.setDataModelList(new ArrayList<>());
                    binding.setMyAdapter(myRecyclerViewAdapter);
                }
            });
        }
    }

    private void initlistener() {
        // With the promotion module off, the bill-level offer button is hidden; the per-line offer
        // taps then use the simple list in `onOfferClicked`.
        if (!isOrderPromotionActive) {
            binding.applyoffer.setVisibility(View.GONE);
        }

        if (isUnSyncOrder) {
            AppData.getInstance().mainActivity.layout_add_new_product.setVisibility(View.VISIBLE);
        } else {
            AppData.getInstance().mainActivity.layout_add_new_product.setVisibility(View.GONE);
        }

        // Before opening the scheme list, the click checks whether a bill-level offer already
        // exists. It looks for a line whose attr15 is "Bill Level" or for a stored discount
        // percentage. Either one sends the user to the replace prompt instead of opening the list.
        binding.applyoffer.setOnClickListener(v -> {

            boolean isTradeDiscount = false;
            for (SMStockMaster smStockMaster : myRecyclerViewAdapter.getList()) {
                if (smStockMaster.getAttr15() != null && smStockMaster.getAttr15().equalsIgnoreCase("Bill Level")) {
                    isTradeDiscount = true;
                    break;
                }
            }

            String discountPercentage = mViewModel.getDiscountPercentage(baseForm.projectInfo.projectId, baseForm.selStoreCode, useraccountid, ticketno);
            // For example, lines with no "Bill Level" marker and a discount percentage of "5"
            // still go to the replace prompt, because the percentage alone counts as an applied
            // offer.
            if (isTradeDiscount || (discountPercentage != null && !TextUtils.isEmpty(discountPercentage))) {
                showAlertForSummaryOffer();
                return;
            }

            // A new dialog is stored in the shared field on every click, so a later dismiss
            // callback acts on this one.
            dialog = new Dialog(getContext(), R.style.CustomDesign);
            PromotionListBinding binding1 = PromotionListBinding.inflate(LayoutInflater.from(getContext()));

            // Passing null for the basepack asks the view model for the order-level schemes
            // instead of the schemes for one product.
            mViewModel.getOrderSchemeMaster(projectid, storecode, useraccountid, null).observe(getActivity(), new Observer<ArrayList<SMOrderSchemeMaster>>() {
                @Override
                public void onChanged(ArrayList<SMOrderSchemeMaster> smOrderSchemeMasters) {
                    if (smOrderSchemeMasters != null && smOrderSchemeMasters.size() > 0) {
                        // Maps each scheme id to the stock rows named in its free-product JSON.
                        // `getValue()` reads the LiveData's current value directly instead of
                        // observing it.
                        HashMap<String, ArrayList<SMStockMaster>> hashMap = new HashMap<>();
                        for (SMOrderSchemeMaster master : smOrderSchemeMasters) {
                            if (master.getFreeproduct() != null && !TextUtils.isEmpty(master.getFreeproduct())) {
                                try {
                                    // A scheme whose free-product text is not valid JSON is logged
                                    // and gets no map entry; an empty JSON array also adds no
                                    // entry.
                                    JSONArray productList = new JSONArray(master.getFreeproduct());
                                    if (productList.length() > 0) {
                                        ArrayList<SMStockMaster> smStockMasters = mViewModel.getItemProductList(projectid, storecode, useraccountid, productList, ticketno, master.getSchemeid(), null).getValue();
                                        hashMap.put(master.getSchemeid(), smStockMasters);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        MySchemesListAdapter adapter;
                        if (hashMap != null) {
                            // The adapter receives the map only when at least one scheme has free
                            // products; otherwise it receives null for that argument.
                            if (hashMap.size() > 0) {
                                adapter = new MySchemesListAdapter(projectid, storecode, useraccountid, ticketno, smOrderSchemeMasters, null, hashMap, OrderSummaryFragmentNew.this, -1);
                                binding1.rvOffers.setAdapter(adapter);
                                // The bill-level dialog takes its quantity and total from the
                                // latest totals snapshot. The per-line dialog in `onOfferClicked`
                                // takes them from the view model instead.
                                adapter.setTotalQty(totalStockMaster.getQty());
                                adapter.setTotalMrp(totalStockMaster.getTotalmrp());
                                adapter.onDiscountOfferClick(OrderSummaryFragmentNew.this);
                                dialog.setContentView(binding1.getRoot());
                                dialog.show();
                            } else {
                                adapter = new MySchemesListAdapter(projectid, storecode, useraccountid, ticketno, smOrderSchemeMasters, null, null, OrderSummaryFragmentNew.this, -1);
                                binding1.rvOffers.setAdapter(adapter);
                                adapter.setTotalQty(totalStockMaster.getQty());
                                adapter.setTotalMrp(totalStockMaster.getTotalmrp());
                                adapter.onDiscountOfferClick(OrderSummaryFragmentNew.this);
                                dialog.setContentView(binding1.getRoot());
                                dialog.show();
                            }
                        }

                    } else {
                        // A null or empty scheme list still opens the dialog, with that list
                        // passed through to the adapter.
                        MySchemesListAdapter adapter;
                        adapter = new MySchemesListAdapter(projectid, storecode, useraccountid, ticketno, smOrderSchemeMasters, null, null, OrderSummaryFragmentNew.this, -1);
                        binding1.rvOffers.setAdapter(adapter);
                        adapter.setTotalQty(totalStockMaster.getQty());
                        adapter.setTotalMrp(totalStockMaster.getTotalmrp());
                        adapter.onDiscountOfferClick(OrderSummaryFragmentNew.this);
                        dialog.setContentView(binding1.getRoot());
                        dialog.show();
                    }
                }
            });


            // The close button acts on the shared `dialog` field, which here is the dialog created
            // by this click.
            binding1.close.setOnClickListener(v1 -> {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
        });

        binding.btnPlaceOrder.setOnClickListener(v -> {

            // Collects the basepack codes of lines flagged mandatory with "1", each one quoted by
            // `sqlLiteral` and joined with ", ". For example, codes A1 and B2 give `'A1', 'B2'`;
            // with no flagged lines the text stays empty.
            String must_sell_basepacklist = "";

            for (SMStockMaster stockMaster : myRecyclerViewAdapter.getList()) {
                if (stockMaster.getIsMandatoryOrder() != null && !TextUtils.isEmpty(stockMaster.getIsMandatoryOrder()) && stockMaster.getIsMandatoryOrder().equalsIgnoreCase("1")) {
                    String basepackCode = stockMaster.getBasepackCode();
                    if (TextUtils.isNotEmpty(must_sell_basepacklist)) {
                        must_sell_basepacklist = must_sell_basepacklist + ", " + sqlLiteral(basepackCode);
                    } else {
                        must_sell_basepacklist = sqlLiteral(basepackCode);
                    }
                }
            }

            // When the view model reports must-sell products for the dealer beyond the listed
            // codes, a warning is shown first. "Yes" goes on to the normal confirmation, and "No"
            // leaves the screen without placing the order.
            if (
                    mViewModel.isMustSellSKUAvailable(storecode,
                            useraccountid, projectid, must_sell_basepacklist)
            ) {

                new AlertBottomSheetDialog.Builder(getActivity())
                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                        .setTitleText("Alert!")
                        .setContentText("There are must sell SKU's for the dealer which is not part of this order , do you still want to confirm the order?")
                        .setConfirmText("Yes")
                        .setCancelText("No")
                        .setConfirmClickListener(pdialog -> {
                            pdialog.dismiss();

                            // Opens the second confirmation; nothing is written until the user
                            // also confirms there.
                            placeOrder();
                        })
                        .setCancelClickListener(pDialog -> {
                            pDialog.dismiss();
                            getActivity().onBackPressed();
                        })
                        .create().show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            } else {
                placeOrder();
            }

        });

        // Opens the product-picking screen for this ticket in add mode and replaces the form
        // container. The transaction is pushed as an "ORDER" back-stack entry and counted in
        // `addedFragmentCount`, which `updateReferenceTable` later counts down as it pops those
        // entries.
        AppData.getInstance().mainActivity.layout_add_new_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseForm.smScreenManager.fragment = new OrderFragment(baseForm, baseForm.smScreenManager.scrn, true, ticketno);
                FragmentTransaction fragmentTransaction = baseForm.smScreenManager.manager.beginTransaction();
                if (baseForm.smScreenManager.fragment.isAdded()) {
                    fragmentTransaction.show(baseForm.smScreenManager.fragment);
                } else {
                    fragmentTransaction.replace(baseForm.layout.getId(), baseForm.smScreenManager.fragment);
                    fragmentTransaction.addToBackStack("ORDER");
                    AppData.getInstance().mainActivity.addedFragmentCount++;
                }
                // `updateCalculationLogic` reads this flag to pick its status filter, and
                // `placeOrder` clears it after the order is confirmed.
                AppData.getInstance().mainActivity.isAddButtonClicked = true;
                fragmentTransaction.commit();
            }
        });


    }

    /**
     * On "Yes", deletes this ticket's unsubmitted sales rows (status '0') of the order sales type
     * whose attr15 is "Bill Level". It then hides the savings line and reloads the list; "No"
     * changes nothing.
     */
    private void showAlertForSummaryOffer() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Alert!");
        builder.setMessage("Summary Offer already applied. Do you want to update offer.?").setCancelable(false).setPositiveButton("Yes", (dialogInterface, id) -> {
            // Each value is quoted with `sqlLiteral`, so quotes inside codes or ticket numbers
            // cannot break the WHERE clause.
            String condition = "storecode= " + sqlLiteral(storecode) + " AND projectid= " + sqlLiteral(baseForm.projectInfo.projectId) + " AND userid= " + sqlLiteral(useraccountid) + " " +
                    "AND ticketno= " + sqlLiteral(ticketno) + " AND salestype= 'ORDERTAB002' AND status = '0' ";
            condition += "AND attr15 = 'Bill Level' ";
            AppData.getInstance().dbHelper.deleteDataWhere("SMSales", condition);
            if (binding.savings.getVisibility() == View.VISIBLE) {
                binding.savings.setVisibility(View.GONE);
            }

            dialogInterface.dismiss();

            populateData();
        }).setNegativeButton("No", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Nothing is saved until the user confirms. After "Yes" the steps run in this order: every
     * list line is written as a sales row, the ticket is submitted, the response and reference
     * records are stored, the uploads may start, and the screen goes back.
     */
    private void placeOrder() {
        new AlertBottomSheetDialog.Builder(getActivity())
                .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                .setTitleText("Alert!")
                .setContentText("Do you want to confirm the order?")
                .setConfirmText("Yes")
                .setCancelText("No")
                .setConfirmClickListener(pdialog -> {
                    pdialog.dismiss();
                    // Writes every line currently in the adapter, whether or not it changed; each
                    // successful insert also starts a totals refresh observer through `addToCart`.
                    for (SMStockMaster smStockMaster : myRecyclerViewAdapter.getList()) {
                        addToCart(smStockMaster);
                    }
                    // The ticket is submitted after all lines are written, so the submission sees
                    // the complete set of sales rows.
                    mViewModel.submitTicketOnSales(storecode, useraccountid, projectid, ticketno, baseForm.selectedTask, taskId);

                    Toast.makeText(getActivity(), "Order added successfully.", Toast.LENGTH_SHORT).show();
                    insertResponseMasterValues();
                    updateReferenceTable();
                    callImmediateSync();

                    // Clears the add-product mode flag so the next summary load uses the status
                    // '1' filter.
                    AppData.getInstance().mainActivity.isAddButtonClicked = false;
                    getActivity().onBackPressed();
                })
                .setCancelClickListener(pDialog -> pDialog.dismiss())
                .create().show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
    }

    /**
     * Replaces the task-completion reference row for this store, task and task id. It first
     * deletes rows whose ticket is empty or the text 'null', then inserts a completed, unsynced
     * row carrying this ticket. It finishes by popping the "ORDER" back-stack entries.
     */
    private void updateReferenceTable() {
        String parentStorecode = baseForm.mpCont.get("Storecode");

        // The user column is matched against the user name from Realm, not the account id; the
        // inserted row uses the same name, so the delete and the insert refer to the same rows.
        String whereClause = "userid= " + sqlLiteral(mUserName) + "  AND " +
                "storecode = " + sqlLiteral(baseForm.selStoreCode) + "  AND " +
                "task1 = " + sqlLiteral(baseForm.selectedTask) + "  AND " +
                "taskid = " + sqlLiteral(taskId) + "  AND " +
                "( ticketno='' OR ticketno = 'null') ";
        pdbh.deleteReferences(whereClause);

        String strDate1 = DateUtils.getCurrentDateTime();
        SMReferenceTable table = new SMReferenceTable();
        table.setProjectid(projectid);
        table.setUserId(mUserName);
        table.setStoreCode(storecode);
        table.setResponseDate(strDate1);
        table.setTask1(baseForm.selectedTask);
        table.setTask2(baseForm.selectedTask);
        table.setTask3(baseForm.selectedTask);
        table.setTaskId(taskId);

        // Either branch stores text equal to "ORDERTAB002" ignoring case, so the title always
        // names the order sales type.
        if (baseForm.selectedTask.equalsIgnoreCase("ORDERTAB002"))
            table.setTitle(baseForm.selectedTask);
        else
            table.setTitle("ORDERTAB002");

        table.setTicket(ticketno);
        // Marked as assigned and completed but not yet synced, with status "1".
        table.setAssigned(1);
        table.setCompleted(1);
        table.setSynced(0);
        table.setStatus("1");
        table.setChStatus("0");
        table.setThStatus("0");

        pdbh.insertUpdateTaskCategoriesCompletionStatus(table);


        //popup order fragment from back stack
        try {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                int len = fm.getBackStackEntryCount() - 1;
                // Walks the back stack from the top and queues one `popBackStack()` for each entry
                // named "ORDER". Each queued call removes the current top entry, and the counter
                // drops once per match. Any exception, including a null entry name, is caught and
                // logged.
                for (int i = len; i >= 0; i--) {
                    String str = fm.getBackStackEntryAt(i).getName().toString();
                    if (fm.getBackStackEntryAt(i).getName().equalsIgnoreCase("ORDER")) {
                        fm.popBackStack();
                        AppData.getInstance().mainActivity.addedFragmentCount--;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores a single response (question id 1) marking the visit as an order booking. It carries
     * the bill quantity, bill value and bill offer from the view model in attr1 to attr3, and is
     * saved under the Realm account id.
     */
    private void insertResponseMasterValues() {
        ArrayList<SMQuestion> questionArrayList = new ArrayList<>();
        SMQuestion question = new SMQuestion();
        question.fuseraccountid = (useraccountid);
        question.actualResponse = ("ORDER BOOKING");
        question.responseDate = DateUtils.getCurrentDateTime();
        question.storecode = (storecode);
        question.qid = (1);
        question.taskId = (taskId);
        question.task1 = (baseForm.selectedTask);
        question.task2 = (baseForm.selectedTask);
        question.activitycode = mActivityCode;
        question.title = ("ORDER SUMMARY");
        question.score = ("0");
        question.ticketNo = ticketno;
        question.status = ("1");
        question.responsetype = ("ORDER BOOKING");
        question.attr1 = String.valueOf(mViewModel.getBillQty());
        question.attr2 = mViewModel.getBillValue();
        question.attr3 = String.valueOf(mViewModel.getBillOffer());
        questionArrayList.add(question);
        QuestionResponseHelper.insertOrUpdateResponse(questionArrayList, pdbh, getActivity(), mUserAccountId, projectid, ticketno, "");
    }

    /**
     * Turns one list line into a sales row of the order sales type with status and sync set to 0.
     * It derives the litre quantity, the line value and the scaled attr3 on the way. Non-numeric
     * mrp, pack size, offer price or tax text throws `NumberFormatException`.
     */
    @Override
    public void addToCart(SMStockMaster smStockMaster) {
        SMSalesMaster salesMaster = new SMSalesMaster();
        salesMaster.setUserId(useraccountid);
        salesMaster.setProjectId(projectid);
        salesMaster.setStorecode(storecode);
        salesMaster.setDate(DateUtils.getCurrentDateTime());
        salesMaster.setTicketNo(ticketno);
        salesMaster.setSalesType("ORDERTAB002");
        salesMaster.setBasepackcode(smStockMaster.getBasepackCode());
        salesMaster.setPkd(smStockMaster.getPkd());
        salesMaster.setMrp(Double.parseDouble(smStockMaster.getMrp()));
        salesMaster.setQty(smStockMaster.getQty());
        salesMaster.setStatus(0);
        salesMaster.setSync(0);
        salesMaster.setFamily(smStockMaster.getFamily());
        salesMaster.setType(smStockMaster.getType());
        salesMaster.setDescription(smStockMaster.getDescription());
        salesMaster.setBilldate(DateUtils.getCurrentDateTime());
        // attr1 is quantity times pack size when a pack size is given. For example, 3 units of
        // pack size 0.5 give "1.5"; with no pack size it is the plain quantity.
        if (!TextUtils.isEmpty(smStockMaster.getPacksize())) {
            salesMaster.setAttr1(String.valueOf(smStockMaster.getQty() * Double.parseDouble(smStockMaster.getPacksize())));
        } else {
            salesMaster.setAttr1(String.valueOf(smStockMaster.getQty()));
        }

        /*SET OFFER MRP VALUE**/
        if (!TextUtils.isEmpty(smStockMaster.getOffermrp()) && !smStockMaster.getOffermrp().equalsIgnoreCase("NULL")) {
            Double discountAmt = (Double.parseDouble(smStockMaster.getMrp()) - Double.parseDouble(smStockMaster.getOffermrp())) / Double.parseDouble(smStockMaster.getTaxValue());
            Double newMrpValue = Double.parseDouble(String.valueOf((Double.parseDouble(smStockMaster.getMrp()) - discountAmt))) * smStockMaster.getQty();

            // Rounds to two decimals by formatting with US symbols, so the decimal separator is
            // always a dot that `Double.valueOf` can parse back. `%.2f` then pads to two digits,
            // so 50.5 is stored as "50.50".
            Double value = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(newMrpValue));
            salesMaster.setAttr2(String.format(Locale.US, "%.2f", value));
        } else {
            // Without an offer price the value is quantity times mrp; for example, 4 × 25.5 is
            // stored as "102.00".
            Double mrp = smStockMaster.getQty() * Double.parseDouble(smStockMaster.getMrp());
            Double value = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(mrp));
            salesMaster.setAttr2(String.format(Locale.US, "%.2f", value));
        }

        // attr3 is scaled by the quantity when present; for example, "2.5" with quantity 4 gives
        // "10.0". Otherwise it stays unset.
        if (!TextUtils.isEmpty(smStockMaster.getAttr3()) && !smStockMaster.getAttr3().equalsIgnoreCase("NULL")) {
            salesMaster.setAttr3(String.valueOf(Double.parseDouble(smStockMaster.getAttr3()) * smStockMaster.getQty()));
        }

        // attr12 to attr18 are copied unchanged, so the offer markers this class tests later
        // (attr15 "Bill Level", attr16 "fromoffer", attr17 the parent basepack, attr18
        // "productofferapplied") stay on the saved row.
        salesMaster.setAttr12(smStockMaster.getAttr12());
        salesMaster.setAttr13(smStockMaster.getAttr13());
        salesMaster.setAttr14(smStockMaster.getAttr14());
        salesMaster.setAttr15(smStockMaster.getAttr15());
        salesMaster.setAttr16(smStockMaster.getAttr16());
        salesMaster.setAttr17(smStockMaster.getAttr17());
        salesMaster.setAttr18(smStockMaster.getAttr18());
        // Totals are refreshed only when the insert returns a positive result.
        if (mViewModel.insertDataintoSalesMaster(salesMaster) > 0) {
            updateCalculationLogicAfterSave();
        }
    }

    /**
     * Recomputes the bottom totals after a save and observes with the view's lifecycle owner. Each
     * call adds another observer, and each emission rewrites the bound totals.
     */
    private void updateCalculationLogicAfterSave() {
        mViewModel.getPurchaseData(baseForm.projectInfo.projectId, baseForm.selStoreCode, useraccountid, ticketno).observe(getViewLifecycleOwner(), stockMaster -> {
            if (stockMaster != null) {

                String discount = mViewModel.getDiscountPercentage(baseForm.projectInfo.projectId, baseForm.selStoreCode, useraccountid, ticketno);
                totalStockMaster = stockMaster;
                if (stockMaster.getTotalmrp() != null && !TextUtils.isEmpty(stockMaster.getTotalmrp())) {
                    Double pgmrpValue = Double.parseDouble(stockMaster.getTotalmrp());
                    // A stored discount percentage is applied to the summed total. For example, a
                    // total of 1000 with discount "5" shows savings of 50.0 and binds "950.00" as
                    // the total.
                    if (discount != null && !TextUtils.isEmpty(discount)) {
                        binding.savings.setVisibility(View.VISIBLE);
                        Double discountAmount = pgmrpValue * Double.parseDouble(discount) / 100.0;
                        binding.savings.setText("Savings offer applied (" + discount + "%) : " + discountAmount);
                        pgmrpValue = pgmrpValue - discountAmount;
                    } else {
                        binding.savings.setVisibility(View.GONE);
                    }
                    String totalMRP = String.format("%.2f", pgmrpValue);
                    totalStockMaster.setTotalmrp(totalMRP);
                }
                // attr1 is set to "0" when empty, so the bound quantity field never shows blank.
                if (!TextUtils.isNotEmpty(totalStockMaster.getAttr1())) {
                    totalStockMaster.setAttr1("0");
                }
                binding.setStock(totalStockMaster);
                binding.setTotalLines(myRecyclerViewAdapter.getItemCount());
            } else {
                SMStockMaster smStockMaster = new SMStockMaster();
                if (!TextUtils.isNotEmpty(smStockMaster.getAttr1())) {
                    smStockMaster.setAttr1("0");
                }
                binding.setStock(smStockMaster);
                binding.setTotalLines(0);
            }
        });
    }

    /**
     * Computes the same totals as `updateCalculationLogicAfterSave`, choosing the unsynced or
     * normal purchase query by `isUnSyncOrder`. Both branches observe with the activity as owner.
     */
    private void updateCalculationLogic() {
        if (isUnSyncOrder) {

            String qry = "";
            // The extra clause text passed to the unsynced query depends on whether the
            // add-product button was used. With the button used it names status '0' as well as
            // status '1'; otherwise it names status '1' only.
            if (AppData.getInstance().mainActivity.isAddButtonClicked) {
                qry = " AND status = '0' OR status = '1' ";
            } else {
                qry = " AND status = '1' ";
            }

            mViewModel.getPurchaseDataUnsync(baseForm.projectInfo.projectId, baseForm.selStoreCode, useraccountid, ticketno, qry).observe(getActivity(), stockMaster -> {
                if (stockMaster != null) {

                    String discount = mViewModel.getDiscountPercentage(baseForm.projectInfo.projectId, baseForm.selStoreCode, useraccountid, ticketno);
                    totalStockMaster = stockMaster;
                    if (stockMaster.getTotalmrp() != null && !TextUtils.isEmpty(stockMaster.getTotalmrp())) {
                        Double pgmrpValue = Double.parseDouble(stockMaster.getTotalmrp());
                        // The same percentage step as after a save: the savings line is shown with
                        // the discount amount, and the total is reduced by it before being bound
                        // with two decimals.
                        if (discount != null && !TextUtils.isEmpty(discount)) {
                            binding.savings.setVisibility(View.VISIBLE);
                            Double discountAmount = pgmrpValue * Double.parseDouble(discount) / 100.0;
                            binding.savings.setText("Savings offer applied (" + discount + "%) : " + discountAmount);
                            pgmrpValue = pgmrpValue - discountAmount;
                        } else {
                            binding.savings.setVisibility(View.GONE);
                        }
                        String totalMRP = String.format("%.2f", pgmrpValue);
                        totalStockMaster.setTotalmrp(totalMRP);
                    }
                    if (!TextUtils.isNotEmpty(totalStockMaster.getAttr1())) {
                        totalStockMaster.setAttr1("0");
                    }
                    binding.setStock(totalStockMaster);
                    // The line count comes from the adapter, so it reflects whatever list
                    // `populateData` last bound.
                    binding.setTotalLines(myRecyclerViewAdapter.getItemCount());
                } else {
                    SMStockMaster smStockMaster = new SMStockMaster();
                    if (!TextUtils.isNotEmpty(smStockMaster.getAttr1())) {
                        smStockMaster.setAttr1("0");
                    }
                    binding.setStock(smStockMaster);
                    binding.setTotalLines(0);
                }
            });
        } else {
            mViewModel.getPurchaseData(baseForm.projectInfo.projectId, baseForm.selStoreCode, useraccountid, ticketno).observe(getActivity(), stockMaster -> {
                if (stockMaster != null) {

                    // The normal query takes the same discount path; a null or empty percentage
                    // hides the savings line and leaves the summed total as it is.
                    String discount = mViewModel.getDiscountPercentage(baseForm.projectInfo.projectId, baseForm.selStoreCode, useraccountid, ticketno);
                    totalStockMaster = stockMaster;
                    if (stockMaster.getTotalmrp() != null && !TextUtils.isEmpty(stockMaster.getTotalmrp())) {
                        Double pgmrpValue = Double.parseDouble(stockMaster.getTotalmrp());
                        if (discount != null && !TextUtils.isEmpty(discount)) {
                            binding.savings.setVisibility(View.VISIBLE);
                            Double discountAmount = pgmrpValue * Double.parseDouble(discount) / 100.0;
                            binding.savings.setText("Savings offer applied (" + discount + "%) : " + discountAmount);
                            pgmrpValue = pgmrpValue - discountAmount;
                        } else {
                            binding.savings.setVisibility(View.GONE);
                        }
                        String totalMRP = String.format("%.2f", pgmrpValue);
                        totalStockMaster.setTotalmrp(totalMRP);
                    }
                    if (!TextUtils.isNotEmpty(totalStockMaster.getAttr1())) {
                        totalStockMaster.setAttr1("0");
                    }
                    binding.setStock(totalStockMaster);
                    binding.setTotalLines(myRecyclerViewAdapter.getItemCount());
                } else {
                    SMStockMaster smStockMaster = new SMStockMaster();
                    if (!TextUtils.isNotEmpty(smStockMaster.getAttr1())) {
                        smStockMaster.setAttr1("0");
                    }
                    binding.setStock(smStockMaster);
                    binding.setTotalLines(0);

                }
            });
        }
    }

    /**
     * Iterates the adapter list from the end and deletes the offer rows tied to the removed
     * product. These are rows with attr16 "fromoffer" whose attr17 equals the product's basepack
     * or is "0". The product's own row is deleted next.
     */
    @Override
    public void itemDelete(SMStockMaster smStockMaster) {

        for (int i = myRecyclerViewAdapter.getList().size() - 1; i >= 0; i--) {
            SMStockMaster schemeMaster = myRecyclerViewAdapter.getList().get(i);
            if (schemeMaster.getAttr16() != null && !TextUtils.isEmpty(schemeMaster.getAttr16()) && schemeMaster.getAttr16().equalsIgnoreCase("fromoffer") &&
                    schemeMaster.getAttr17() != null && !TextUtils.isEmpty(schemeMaster.getAttr17()) && (schemeMaster.getAttr17().equalsIgnoreCase(smStockMaster.getBasepackCode()) || schemeMaster.getAttr17().equalsIgnoreCase("0"))) {
                // The extra clause limits this delete to offer rows, so the product row sharing
                // the basepack is not removed by this call.
                mViewModel.deletedatafromDB(schemeMaster, projectid, useraccountid, ticketno, " AND attr16 = 'fromoffer' ");
            }
        }

        mViewModel.deletedatafromDB(smStockMaster, projectid, useraccountid, ticketno, "");
        // After a delete, the screen switches to the normal queries for the rest of its life.
        if (isUnSyncOrder) {
            isUnSyncOrder = false;
        }

        // Both the list and the totals reload, because the deletes changed the sales table they
        // are read from.
        populateData();
        updateCalculationLogic();

    }

    /**
     * On "Yes", removes the offer from one product. It deletes this ticket's rows of the order
     * sales type whose attr17 is the product's basepack or '0', then re-adds the product from
     * stock at its current quantity. For a product offer it also deletes the offer product, then
     * reloads the list.
     */
    @Override
    public void showAlertForScheme(SMStockMaster smStockMaster) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Alert!");
        builder.setMessage("Offer Already applied on this product. Do you want to delete offer.?").setCancelable(false).setPositiveButton("Yes", (dialogInterface, id) -> {

            // This delete does not filter on status, so both saved and unsubmitted offer rows for
            // the ticket go.
            String condition = "storecode= " + sqlLiteral(smStockMaster.storecode) + " AND projectid= " + sqlLiteral(baseForm.projectInfo.projectId) + " AND userid= " + sqlLiteral(useraccountid) + " AND ticketno= " + sqlLiteral(ticketno) + " AND salestype= 'ORDERTAB002' ";
            condition += " AND (attr17 = " + sqlLiteral(smStockMaster.getBasepackCode()) + " OR attr17 ='0') ";
            AppData.getInstance().dbHelper.deleteDataWhere("SMSales", condition);

            // The stock table name is built from the project id, while the values are quoted; only
            // the first matching stock row is re-added.
            ArrayList<SMStockMaster> smStockMasters = AppData.getInstance().dbHelper.getStockdata("Select * from STOCK_" + baseForm.projectInfo.projectId + "  where storecode= " + sqlLiteral(smStockMaster.storecode) + " AND projectid= " + sqlLiteral(baseForm.projectInfo.projectId) + " AND fuseraccountid= " + sqlLiteral(useraccountid) + " AND basepackcode= " + sqlLiteral(smStockMaster.getBasepackCode()) + " ");
            if (smStockMasters != null && smStockMasters.size() > 0) {
                // The re-added row takes the quantity shown on the clicked line, not the quantity
                // stored in stock, so the order keeps the amount the user entered.
                smStockMasters.get(0).setQty(smStockMaster.getQty());
                addToCart(smStockMasters.get(0));
            }

            // The extra offer-product delete runs only when the line's attr18 is
            // "productofferapplied".
            if (smStockMaster.getAttr18() != null && !TextUtils.isEmpty(smStockMaster.getAttr18()) && smStockMaster.getAttr18().equalsIgnoreCase("productofferapplied")) {
                mViewModel.deleteOfferProduct(smStockMaster.getBasepackCode(), smStockMaster.getStorecode(), baseForm.projectInfo.projectId, useraccountid, ticketno);
            }

            populateData();
            dialogInterface.dismiss();
        }).setNegativeButton("No", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void notifyListItems(ArrayList<SMStockMaster> smStockMasterArrayList) {

    }

    /**
     * When the dialog is showing and the scheme adapter asks to close, the list and totals reload
     * before the dialog closes. In every other case, including an open dialog without a close
     * request, a toast is shown: "Apply" asks for a quantity, anything else says the scheme does
     * not apply.
     */
    @Override
    public void offerDialogDismiss(int s, boolean isDismiss, String whichOne) {
        if (dialog != null && dialog.isShowing() && isDismiss) {
            populateData();
            updateCalculationLogic();
            dialog.dismiss();
        } else {
            if (whichOne != null && whichOne.equalsIgnoreCase("Apply")) {
                Toast.makeText(requireActivity(), "Enter quantity for offers", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(requireActivity(), "This scheme not applicable", Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void applyDiscountOffer(double discountValue) {
        Toast.makeText(getActivity(), "Discount Applied ", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOfferClicked(SMStockMaster smStockMaster, int pos) {
        dialog = new Dialog(getContext(), R.style.CustomDesign);
        if (isOrderPromotionActive) {
            dialog = new Dialog(getContext(), R.style.CustomDesign);
            PromotionListBinding binding1 = PromotionListBinding.inflate(LayoutInflater.from(getContext()));

            mViewModel.getOrderSchemeMaster(projectid, storecode, useraccountid, smStockMaster.getBasepackCode()).observe(getActivity(), new Observer<ArrayList<SMOrderSchemeMaster>>() {
                @Override
                public void onChanged(ArrayList<SMOrderSchemeMaster> smOrderSchemeMasters) {
                    if (smOrderSchemeMasters != null && smOrderSchemeMasters.size() > 0) {
                        HashMap<String, ArrayList<SMStockMaster>> hashMap = new HashMap<>();
                        for (SMOrderSchemeMaster master : smOrderSchemeMasters) {
                            if (master.getFreeproduct() != null && !TextUtils.isEmpty(master.getFreeproduct())) {
                                try {
                                    JSONArray productList = new JSONArray(master.getFreeproduct());
                                    if (productList.length() > 0) {
                                        // The clicked basepack is passed through so the
                                        // free-product lookup is scoped to this product's schemes.
                                        ArrayList<SMStockMaster> smStockMasters = mViewModel.getItemProductList(projectid, storecode, useraccountid, productList, ticketno, master.getSchemeid(), smStockMaster.getBasepackCode()).getValue();
                                        hashMap.put(master.getSchemeid(), smStockMasters);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        MySchemesListAdapter adapter;
                        if (hashMap != null) {
                            if (hashMap.size() > 0) {
                                // The clicked line is handed to the scheme adapter, which ties any
                                // applied offer to this product instead of to the whole bill.
                                adapter = new MySchemesListAdapter(projectid, storecode, useraccountid, ticketno, smOrderSchemeMasters, smStockMaster, hashMap, OrderSummaryFragmentNew.this, -1);
                                binding1.rvOffers.setAdapter(adapter);
                                adapter.setTotalQty(mViewModel.getBillQty());
                                adapter.setTotalMrp(mViewModel.getBillValue());
                                adapter.onDiscountOfferClick(OrderSummaryFragmentNew.this);
                                dialog.setContentView(binding1.getRoot());
                                dialog.show();
                            } else {
                                adapter = new MySchemesListAdapter(projectid, storecode, useraccountid, ticketno, smOrderSchemeMasters, smStockMaster, null, OrderSummaryFragmentNew.this, -1);
                                binding1.rvOffers.setAdapter(adapter);
                                adapter.setTotalQty(mViewModel.getBillQty());
                                adapter.setTotalMrp(mViewModel.getBillValue());
                                adapter.onDiscountOfferClick(OrderSummaryFragmentNew.this);
                                dialog.setContentView(binding1.getRoot());
                                dialog.show();
                            }
                        }

                    } else {
                        MySchemesListAdapter adapter;
                        adapter = new MySchemesListAdapter(projectid, storecode, useraccountid, ticketno, smOrderSchemeMasters, smStockMaster, null, OrderSummaryFragmentNew.this, -1);
                        binding1.rvOffers.setAdapter(adapter);
                        adapter.setTotalQty(mViewModel.getBillQty());
                        adapter.setTotalMrp(mViewModel.getBillValue());
                        adapter.onDiscountOfferClick(OrderSummaryFragmentNew.this);
                        dialog.setContentView(binding1.getRoot());
                        dialog.show();
                    }
                }
            });


            // The close button dismisses the shared dialog field, which at this point holds the
            // dialog built in this method.
            binding1.close.setOnClickListener(v1 -> {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
        } else {
            OffersListBinding binding = OffersListBinding.inflate(LayoutInflater.from(getContext()));
            binding.circle.setCircleBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_btn_bg_color));
            MyViewPagerItemsListAdapter.OfferListAdapter adapter = new MyViewPagerItemsListAdapter.OfferListAdapter();
            if (smStockMaster != null && smStockMaster.getOffersList() != null) {
                adapter.setList(smStockMaster.getOffersList());
            }
            binding.rvOffers.setAdapter(adapter);
            dialog.setContentView(binding.getRoot());
            dialog.show();
        }
    }

    /**
     * `String.valueOf` turns null into the text "null" before escaping, so a null value becomes
     * the literal 'null' rather than SQL NULL. Embedded quotes are doubled, so O'Neil becomes
     * 'O''Neil'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Connecting, not connected and no-status all count as offline. In those cases a snackbar
     * shows the connectivity text and false is returned; any other status returns true.
     */
    boolean checkNetwork() {
        int status = NetworkUtil.getNetworkState(getActivity()).getStatus();
        if (status == NetworkUtil.TYPE_CONNECTING || status == NetworkUtil.TYPE_NOT_CONNECTED || status == NetworkUtil.TYPE_NO_STATUS) {
            Snackbar.make(getView(), NetworkUtil.getConnectivityStatusString(getActivity()), Snackbar.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Runs two independent upload paths, each gated by its own type-master flag and a network
     * check. When offline, the user sees both the snackbar from `checkNetwork` and a toast for
     * each enabled path.
     */
    private void callImmediateSync() {
        if (isImmediateSync) {
            if (checkNetwork()) {
                ArrayList<String> storecodes = new ArrayList<>();
                storecodes.add(storecode);
                String[] tables = new String[]{"SMSales"};
                // The sync manager starts only if the sales table holds rows for this store,
                // project, Realm account and ticket with status '1' whose sync is '0' or null.
                boolean isTableAvailable = QuestionResponseHelper.isTableAvlForSync("SMSales", "storecode like " + sqlLiteral(storecode) + " " +
                        " AND projectid = " + sqlLiteral(projectid) + " " +
                        " AND userid = " + sqlLiteral(mUserAccountId) + " " +
                        " AND ticketno = " + sqlLiteral(ticketno) + " " +
                        " AND (sync='0' OR sync is null) AND status='1' ");
                if (isTableAvailable) {
                    // The task id is set on the shared sync manager before syncing starts, so the
                    // completion is recorded against this order's task.
                    SMSyncManager.getInstance(getContext()).taskId = taskId;
                    SMSyncManager.getInstance(getContext()).initStoreMastersSyncing(projectid, storecodes, false, tables, baseForm.selectedTask, SyncType.Normal);
                }
            } else {
                Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        }

        if (isImmediateSyncUsingAPI) {
            if (checkNetwork()) {
                // Enqueues a worker under the unique name "OrderBatchSyncWork" with
                // `APPEND_OR_REPLACE`. A pending chain gets this upload appended after it, while a
                // failed or cancelled chain is replaced. The request is tagged with the ticket and
                // waits for a connected network before running.
                WorkManager.getInstance(requireActivity().getApplication()).beginUniqueWork("OrderBatchSyncWork", ExistingWorkPolicy.APPEND_OR_REPLACE,
                        new OneTimeWorkRequest.Builder(SalesUploadWorker.class)
                                .addTag(ticketno)
                                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                                .setInputData(new Data.Builder()
                                        .putString("ProjectID", projectid)
                                        .putString("StoreCode", storecode)
                                        .putString("UserAccountId", mUserAccountId)
                                        .putString("TicketNo", ticketno)
                                        .putString("SalesType", "ORDERTAB002")
                                        .build()).build()).enqueue();
            } else {
                Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
