/*
 * Shows the stocked items and totals for one product group of an order, for a store and ticket,
 * and lets the user add rows to the cart, reopen the order for editing or delete an unsynced
 * order. onCreateView inflates the binding, then sets colours, visibility and click handlers.
 * onActivityCreated creates the view model and then loads the currency, the item list and the
 * group totals, in that order. Each list load builds a MyViewPagerItemsListAdapter that calls back
 * into addToCart, itemDelete and notifyListItems. Each of these writes through the view model and
 * then re-runs updateCalculationLogic, so the totals bar follows every cart change.
 */
package com.eldatec.smart.smart.ui.order.ui.orderhistory;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.databinding.OrderInvoiceFragmentBinding;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.order.pojo.OrderStock;
import com.eldatec.smart.smart.ui.order.ui.order.OrderContract;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.OrderSuggestedContract;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.OrderSuggestedViewModel;
import com.eldatec.smart.smart.ui.order.ui.ordersummary.OrderSummaryFragmentNew;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements the view contract and the adapter's quantity listener, so rows in the adapter built
 * by populateData can insert, delete or recount sales through this fragment.
 */
public class OrderInvoiceFragment extends Fragment implements OrderSuggestedContract.View, MyViewPagerItemsListAdapter.OnQuantityChangeListener {

    /**
     * Assigned only in onActivityCreated, so every method and click handler that uses it relies on
     * running after that callback.
     */
    private OrderSuggestedViewModel mViewModel;
    private OrderInvoiceFragmentBinding binding;
    private BaseForm baseForm;
    private MyViewPagerItemsListAdapter myRecyclerViewAdapter;
    /**
     * populateData and addToCart read project and store from these fields. initCurrency,
     * updateCalculationLogic and the dialog handlers read them from baseForm instead.
     */
    private String storecode, useraccountid, mBlobToken, projectid, ticketno;
    /**
     * Its product grouping keys every query and insert in this fragment, and its title view type
     * drives the header's add-all link or date.
     */
    private SMStockMaster selectedTab;
    /**
     * isUnsyncOrder decides whether the edit and cancel buttons show. isTodayOrder picks the
     * today's-order queries over the invoice queries for both the list and the totals.
     */
    private boolean isUnsyncOrder, isTodayOrder;
    /**
     * Replaced with a newly built dialog on every edit or cancel click.
     */
    private AlertBottomSheetDialog bottomSheetDialog;
    private String activityCode;
    private OrderContract.CancelListener cancelListener;
    /**
     * Neither flag is read here. Both are only passed on to the adapter constructors.
     */
    private boolean hideAddBtn,txtChange;

    /**
     * With this constructor every field keeps its default of null or false, so baseForm and
     * selectedTab are then null.
     */
    public OrderInvoiceFragment() {
    }

    /**
     * The values are kept only in fields, not in the fragment's arguments Bundle.
     */
    public OrderInvoiceFragment(BaseForm baseForm, String projectid, String storecode, String useraccountid, SMStockMaster selectedTab,
                                String mBlobToken, String ticketno, boolean isTodayOrder,boolean isUnsyncOrder,String activityCode, OrderContract.CancelListener
                                        cancelListener, boolean hideAddBtn, boolean txtChange) {
        this.baseForm = baseForm;
        this.projectid = projectid;
        this.storecode = storecode;
        this.useraccountid = useraccountid;
        this.selectedTab = selectedTab;
        this.mBlobToken = mBlobToken;
        this.ticketno = ticketno;
        this.isTodayOrder = isTodayOrder;
        this.isUnsyncOrder = isUnsyncOrder;
        this.activityCode = activityCode;
        this.cancelListener = cancelListener;
        this.hideAddBtn = hideAddBtn;
        this.txtChange = txtChange;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding has to exist before the three setup calls below, because each of them
        // reaches views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.order_invoice_fragment, container, false);
        initializeTheme();
        enableOrDisableControls();
        initializeClickListener();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment and must be created before the three loads
        // below, which all call it.
        mViewModel = ViewModelProviders.of(this).get(OrderSuggestedViewModel.class);
        initCurrency();
        // populateData and updateCalculationLogic both observe with the view lifecycle owner, so
        // their updates stop when the view is destroyed.
        populateData();
        updateCalculationLogic();
    }

    @Override
    public void onLoad(OrderStock orderStock) {
        // Only logs. No data is reloaded here.
        Log.d("TAG", "VALUE RELOADED");
    }

    private void initCurrency() {
        // The currency is bound only when baseForm is present, using baseForm's project id rather
        // than the projectid field.
        if (baseForm != null) {
            String currencySymbol = mViewModel.getCurrencySymbol(getActivity(), baseForm.projectInfo.projectId);
            binding.setCurrency(currencySymbol);
        }
    }

    private void initializeTheme() {
        StyleInitializer styleInitializer = StyleInitializer.getInstance(getActivity());
        binding.llmain.setBackgroundColor(Color.parseColor("#9FAFE7EE"));
        // The totals strip takes the "PrimaryColor" entry from the shared style map, trimmed
        // before parsing. A missing key or a malformed colour string would throw here.
        binding.llamount.setBackgroundColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        // The title stays as the layout default when no group was passed in.
        if(selectedTab != null){
            binding.tvtitle.setText(selectedTab.getProduct_grouping());
        }
        binding.btnEditOrder.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.btnCancelOrder.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    //this method called to handle button visibility
    private void enableOrDisableControls(){
        // The edit and cancel buttons are visible only for unsynced orders.
        if(isUnsyncOrder){
            binding.btnLayout.setVisibility(View.VISIBLE);
        }else{
            binding.btnLayout.setVisibility(View.GONE);
        }
        // A title view type equal to "addtoall", in any letter case, shows the add-all link and
        // hides the date and calendar icon.
        if(selectedTab!= null && !TextUtils.isEmpty(selectedTab.getTitleviewtype()) && selectedTab.getTitleviewtype().equalsIgnoreCase("addtoall")){
            binding.tvaddall.setVisibility(View.VISIBLE);
            binding.tvdate.setVisibility(View.GONE);
            binding.ivcalender.setVisibility(View.GONE);
        }else{

            // Any other non-empty type shows the date and calendar icon. The text it shows depends
            // on which date shape the type matches.
            if(selectedTab!= null && !TextUtils.isEmpty(selectedTab.getTitleviewtype())) {
                binding.tvdate.setVisibility(View.VISIBLE);
                binding.ivcalender.setVisibility(View.VISIBLE);


                // This matches four digits, dash, two digits, dash, two digits, one space, then
                // hours, minutes and seconds as two digits each. The raw text set first is then
                // replaced by the reformatted date. If parsing fails, reformatDate returns null
                // and that null is set instead.
                if (!TextUtils.isEmpty(selectedTab.getTitleviewtype()) && selectedTab.getTitleviewtype().matches("([0-9]{4})-([0-9]{2})-([0-9]{2})([' ']{1})([0-9]{2}):([0-9]{2}):([0-9]{2})")) {
                    binding.tvdate.setText(selectedTab.getTitleviewtype());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String date = reformatDate(sdf, selectedTab.getTitleviewtype());
                    binding.tvdate.setText(date);
                }else if (!TextUtils.isEmpty(selectedTab.getTitleviewtype()) && selectedTab.getTitleviewtype().matches("([0-9]{4})-([0-9]{2})-([0-9]{2})")) {
                    binding.tvdate.setText(selectedTab.getTitleviewtype());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String dates = reformatDate(sdf, selectedTab.getTitleviewtype());
                    binding.tvdate.setText(dates);
                }  else {
                    // Values that match neither date shape are shown unchanged.
                    binding.tvdate.setText(selectedTab.getTitleviewtype());
                }
            }


            else {
                // With no group or an empty type, the add-all link, date and calendar icon are all
                // hidden.
                binding.tvaddall.setVisibility(View.GONE);
            binding.tvdate.setVisibility(View.GONE);
            binding.ivcalender.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Parses the text with the caller's format and formats the result as day, abbreviated month
     * name and four-digit year in the default locale. On a ParseException it prints the stack
     * trace and returns null.
     */
    public String reformatDate(SimpleDateFormat originalFormat, String date) {
        // Create a new String and date format that we want to transform the date object into.
        SimpleDateFormat target = new SimpleDateFormat("dd-MMM-yyyy");
        // parse the date string into Date object
        String inputText = null;


        try {
        inputText = target.format(originalFormat.parse(date));
    } catch (ParseException e) {
        e.printStackTrace();
    }

        return inputText;
    }

    /**
     * Loads the aggregate row for the current group and binds it as the totals model. Any
     * non-empty total MRP is first rewritten to two decimals, so "120.5" becomes "120.50". The
     * separator comes from the default locale because String.format is called without one.
     */
    private void updateCalculationLogic() {
        if (isTodayOrder) {
            mViewModel.getPurchaseData(baseForm.projectInfo.projectId, baseForm.selStoreCode, useraccountid, selectedTab.getProduct_grouping())
                    .observe(getViewLifecycleOwner(), new Observer<SMStockMaster>() {
                        @Override
                        public void onChanged(SMStockMaster smStockMaster) {
                            if (smStockMaster != null) {
                                if (smStockMaster.getTotalmrp() != null && !TextUtils.isEmpty(smStockMaster.getTotalmrp())) {
                                    // A non-numeric total throws NumberFormatException here, and
                                    // the stock is then not bound.
                                    Double txtTotalMrp = Double.parseDouble(smStockMaster.getTotalmrp());
                                    smStockMaster.setTotalmrp(String.format("%.2f", txtTotalMrp));
                                }

                                binding.setStock(smStockMaster);
                            }
                        }
                    });
        } else {
            // With no baseForm the invoice totals are not queried and the binding keeps whatever
            // stock it already had.
            if(baseForm != null) {
                mViewModel.getPurchaseInvoiceData(baseForm.projectInfo.projectId, baseForm.selStoreCode, useraccountid, selectedTab.getProduct_grouping())
                        .observe(getViewLifecycleOwner(), new Observer<SMStockMaster>() {
                            @Override
                            public void onChanged(SMStockMaster smStockMaster) {
                                if (smStockMaster != null) {
                                    if (smStockMaster.getTotalmrp() != null && !TextUtils.isEmpty(smStockMaster.getTotalmrp())) {
                                        Double txtTotalMrp = Double.parseDouble(smStockMaster.getTotalmrp());
                                        smStockMaster.setTotalmrp(String.format("%.2f", txtTotalMrp));
                                    }

                                    binding.setStock(smStockMaster);
                                }
                            }
                        });
            }
        }
    }

    private void initializeClickListener() {
        // Does nothing until populateData has built an adapter. Each row with a quantity above
        // zero is inserted as a sale, and the adapter then recomputes that row's total. Each
        // insert also refreshes the totals through addToCart.
        binding.tvaddall.setOnClickListener(v -> {
            if (myRecyclerViewAdapter != null) {
                ArrayList<SMStockMaster> listData = myRecyclerViewAdapter.getListData();
                if (listData != null && listData.size() > 0) {
                    for(SMStockMaster stockMaster: listData){
                        if(stockMaster.getQty() > 0){
                            addToCart(stockMaster);
                            myRecyclerViewAdapter.calculateTotalMrp(stockMaster);
                        }
                    }
                }
            }
        });

        binding.btnEditOrder.setOnClickListener(v -> {
            // Looks for an unsubmitted cart of the same sales type that addToCart writes. If one
            // exists, the user must choose between discarding it to edit this order or leaving the
            // screen.
            if(mViewModel.isDraftOrderAvailable("ORDERTAB002",baseForm.projectInfo.projectId, useraccountid, baseForm.selStoreCode)){
                new AlertBottomSheetDialog.Builder(getActivity())
                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                        .setTitleText("Alert!")
                        .setContentText("Unsubmitted order available in cart! Do you still want to edit unsync order?")
                        .setConfirmText("Yes")
                        .setCancelText("No")
                        .setConfirmClickListener(sDialog -> {
                            // Status-zero sales of this type are deleted before the summary opens,
                            // so the summary starts without the old draft.
                            mViewModel.deleteSaleswithStatusZero("ORDERTAB002", baseForm.selStoreCode, baseForm.projectInfo.projectId, useraccountid);
                            sDialog.dismiss();
                            // Opens the order summary for this group. The fragment replaces the
                            // content of baseForm's layout container and goes on the back stack
                            // under "OrderSummary". The shared fragment counter is raised before
                            // the commit.
                            OrderSummaryFragmentNew osfn = new OrderSummaryFragmentNew(baseForm,baseForm.projectInfo.projectId, baseForm.selStoreCode, useraccountid, selectedTab.getProduct_grouping(),mBlobToken, activityCode, isUnsyncOrder,true);
                            FragmentTransaction transaction = baseForm.smScreenManager.manager
                                    .beginTransaction();
                            transaction.replace(baseForm.layout.getId(), osfn);
                            transaction.addToBackStack("OrderSummary");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                            transaction.commit();
                        })
                        .setCancelClickListener(sDialog -> {
                            sDialog.dismiss();
                            // Declining closes the dialog and also leaves this screen through the
                            // activity's back handling.
                            getActivity().onBackPressed();
                        }).create().show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            }else{
                // With no pending draft, a plain confirmation is shown, and confirming opens the
                // summary in the same way as the branch above.
                bottomSheetDialog = new AlertBottomSheetDialog.Builder(getContext())
                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                        .setTitleText("Editing data!!!")
                        .setContentText("Are you sure, you want to edit the data?")
                        .setConfirmText("Yes")
                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog sDialog) {
                                sDialog.dismiss();
                                OrderSummaryFragmentNew osfn = new OrderSummaryFragmentNew(baseForm, baseForm.projectInfo.projectId, baseForm.selStoreCode, useraccountid, selectedTab.getProduct_grouping(), mBlobToken, activityCode, isUnsyncOrder, true);
                                FragmentTransaction transaction = baseForm.smScreenManager.manager
                                        .beginTransaction();
                                transaction.replace(baseForm.layout.getId(), osfn);
                                transaction.addToBackStack("OrderSummary");
                                AppData.getInstance().mainActivity.addedFragmentCount++;
                                transaction.commit();
                            }
                        })
                        .setCancelText("No")
                        .setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog sDialog) {
                                sDialog.dismiss();
                            }
                        }).setCancelable(false)
                        .create();

                if (!bottomSheetDialog.isVisible()) {
                    bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                }
            }
        });

        binding.btnCancelOrder.setOnClickListener(v -> {
            // Confirming deletes the group's unsynced sales, then clears the title, hides the
            // buttons, link, date and icon, and re-runs both loads. Finally it tells
            // cancelListener, when one was supplied.
            bottomSheetDialog = new AlertBottomSheetDialog.Builder(getContext())
                    .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                    .setTitleText("Deleting data!!!")
                    .setContentText("Are you sure, you want to delete the data?")
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog sDialog) {
                            mViewModel.deleteSalesDataUnsync(baseForm.selStoreCode, baseForm.projectInfo.projectId, useraccountid, selectedTab.getProduct_grouping());
                            binding.tvtitle.setText("");
                            // In invoice mode an empty reload builds no new adapter, so the
                            // adapter already bound is kept.
                            populateData();
                            binding.btnLayout.setVisibility(View.GONE);
                            binding.tvaddall.setVisibility(View.GONE);
                            binding.tvdate.setVisibility(View.GONE);
                            binding.ivcalender.setVisibility(View.GONE);
                            updateCalculationLogic();
                            sDialog.dismiss();
                            if (cancelListener != null) {
                                cancelListener.onCancel();
                            }
                        }
                    })
                    .setCancelText("No")
                    .setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog sDialog) {
                            sDialog.dismiss();
                        }
                    }).setCancelable(false)
                    .create();

            if (!bottomSheetDialog.isVisible()) {
                bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            }
        });
    }

    /**
     * Binds the item list for the group and ticket. The promotion flag is read from the type
     * master with a "No" default, and only "Yes" in any case enables it. The currency symbol is
     * looked up once with the projectid field and captured by the observers.
     */
    private void populateData() {
        String currencySymbol = mViewModel.getCurrencySymbol(getActivity(), projectid);
        if (isTodayOrder) {
            // In today's mode selectedTab is read with no null check.
            mViewModel.getTodaysInvoiceDataByOrder(projectid, storecode, useraccountid, selectedTab.getProduct_grouping(), ticketno).observe(getViewLifecycleOwner(),
                    new Observer<ArrayList<SMStockMaster>>() {
                        @Override
                        public void onChanged(ArrayList<SMStockMaster> smSalesMasters) {
                            if (smSalesMasters != null && smSalesMasters.size() > 0) {
                                boolean isPromotionEnabled = AppData.getInstance().dbHelper.gettypemasterstring(baseForm.projectInfo.projectId, "isOrderPromotionModuleActive", "No").equalsIgnoreCase("Yes");
                                // A non-empty list gets the longer adapter constructor, which also
                                // receives isUnsyncOrder and txtChange.
                                myRecyclerViewAdapter = new MyViewPagerItemsListAdapter(baseForm,getActivity(), mBlobToken, smSalesMasters, OrderInvoiceFragment.this, currencySymbol, isPromotionEnabled, false, isUnsyncOrder, hideAddBtn, txtChange);
                                myRecyclerViewAdapter.setDataModelList(smSalesMasters);
                                binding.setMyAdapter(myRecyclerViewAdapter);
                            }else{
                                boolean isPromotionEnabled = AppData.getInstance().dbHelper.gettypemasterstring(baseForm.projectInfo.projectId, "isOrderPromotionModuleActive", "No").equalsIgnoreCase("Yes");
                                // An empty or null result still gets an adapter, built with the
                                // shorter constructor without isUnsyncOrder or txtChange, so the
                                // previous rows are replaced.
                                myRecyclerViewAdapter = new MyViewPagerItemsListAdapter(baseForm,getActivity(), mBlobToken, smSalesMasters, OrderInvoiceFragment.this, currencySymbol, isPromotionEnabled, false, hideAddBtn);
                                myRecyclerViewAdapter.setDataModelList(smSalesMasters);
                                binding.setMyAdapter(myRecyclerViewAdapter);
                            }
                        }
                    });
        } else {
            // In invoice mode nothing loads without a group, and only non-empty results replace
            // the adapter.
            if(selectedTab != null) {
                mViewModel.getInvoiceDataByOrder(projectid, storecode, useraccountid, selectedTab.getProduct_grouping(), ticketno).observe(getViewLifecycleOwner(),
                        new Observer<ArrayList<SMStockMaster>>() {
                            @Override
                            public void onChanged(ArrayList<SMStockMaster> smSalesMasters) {
                                if (smSalesMasters != null && smSalesMasters.size() > 0) {
                                    boolean isPromotionEnabled = AppData.getInstance().dbHelper.gettypemasterstring(baseForm.projectInfo.projectId, "isOrderPromotionModuleActive", "No").equalsIgnoreCase("Yes");
                                    myRecyclerViewAdapter = new MyViewPagerItemsListAdapter(baseForm,getActivity(), mBlobToken, smSalesMasters, OrderInvoiceFragment.this, currencySymbol, isPromotionEnabled, false, isUnsyncOrder, hideAddBtn, txtChange);
                                    myRecyclerViewAdapter.setDataModelList(smSalesMasters);
                                    binding.setMyAdapter(myRecyclerViewAdapter);
                                }
                            }
                });
            }
        }
    }

    @Override
    public void addToCart(SMStockMaster salesData) {
        SMSalesMaster salesMaster = new SMSalesMaster();
        salesMaster.setUserId(useraccountid);
        salesMaster.setProjectId(projectid);
        salesMaster.setStorecode(storecode);
        salesMaster.setDate(DateUtils.getCurrentDateTime());
        salesMaster.setTicketNo(ticketno);
        salesMaster.setSalesType("ORDERTAB002");
        salesMaster.setBasepackcode(salesData.getBasepackCode());
        salesMaster.setPkd(salesData.getPkd());
        // A non-numeric MRP throws NumberFormatException here, before anything is inserted.
        salesMaster.setMrp(Double.parseDouble(salesData.getMrp()));
        salesMaster.setQty(salesData.getQty());
        salesMaster.setStatus(0);
        salesMaster.setSync(0);
        salesMaster.setFamily(salesData.getFamily());
        salesMaster.setType(salesData.getType());
        salesMaster.setDescription(salesData.getDescription());
        salesMaster.setBilldate(DateUtils.getCurrentDateTime());
        if (!TextUtils.isEmpty(salesData.getPacksize())) {
            salesMaster.setAttr1(String.valueOf(salesData.getQty() * Double.parseDouble(salesData.getPacksize())));
        } else {
            salesMaster.setAttr1(String.valueOf(salesData.getQty()));
        }
        // The literal string "NULL" for the offer MRP counts as no offer.
        if (!TextUtils.isEmpty(salesData.getOffermrp()) && !salesData.getOffermrp().equalsIgnoreCase("NULL")) {
            // The unit price is MRP minus (MRP minus offer MRP) divided by the tax value. For
            // example, MRP 100, offer 82, tax 1.18 and quantity 2 give 18 / 1.18 = 15.2542, a unit
            // price of 84.7458 and a total of 169.4915, which is stored as "169.49".
            double temp1 = (Double.parseDouble(salesData.getMrp()) - Double.parseDouble(salesData.getOffermrp())) / Double.parseDouble(salesData.getTaxValue());
            double temp2 = Double.parseDouble(String.valueOf(Double.parseDouble(salesData.getMrp()) - temp1));
            double temp3 = (temp2) * salesData.getQty();
            // US symbols keep '.' as the separator, so Double.valueOf can parse the "#.##" output,
            // and the US-locale "%.2f" then pads it to exactly two decimals.
            Double txtOfferMrp = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(temp3));
            txtOfferMrp.doubleValue();
            salesMaster.setAttr2(String.format(Locale.US, "%.2f", txtOfferMrp));
        } else {
            // With no offer, the total is quantity times MRP. Quantity 2 at MRP "45.5" gives 91.0,
            // which "#.##" renders as "91" and the final format stores as "91.00".
            double temp4 = salesData.getQty() * Double.parseDouble(salesData.getMrp());
            Double txtTotalMRP = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(temp4));
            txtTotalMRP.doubleValue();
            salesMaster.setAttr2(String.format(Locale.US, "%.2f", txtTotalMRP));
        }

            // attr3 is left unset when the row's attr3 is empty or the literal "NULL".
            if (!TextUtils.isEmpty(salesData.getAttr3()) && !salesData.getAttr3().equalsIgnoreCase("NULL")) {
                salesMaster.setAttr3(String.valueOf(Double.parseDouble(salesData.getAttr3()) * salesData.getQty()));
            }

        salesMaster.setAttr10(salesData.getCategory());
        salesMaster.setAttr11(salesData.getBrand());
        salesMaster.setAttr12(salesData.getUrl());
        salesMaster.setAttr13(salesData.getOffermrp());
        salesMaster.setAttr14(salesData.getIsMandatoryOrder());
        if (!TextUtils.isEmpty(salesData.getPacksize())) {
            salesMaster.setAttr15(salesData.getPacksize());
        } else {
            salesMaster.setAttr15("1");
        }
        // The totals are refreshed only when the insert returns a positive value.
        long update = mViewModel.insertDataintoSalesMaster(salesMaster);
        if(update > 0) {
            updateCalculationLogic();
        }
    }

    @Override
    public void itemDelete(SMStockMaster salesData) {
        mViewModel.deletedatafromDB(salesData, projectid, useraccountid, ticketno);
        updateCalculationLogic();
    }

    @Override
    public void notifyListItems(ArrayList<SMStockMaster> smStockMasterArrayList) {
        updateCalculationLogic();
    }

    @Override
    public void showAlertForScheme(SMStockMaster smStockMaster) {
    }


}
