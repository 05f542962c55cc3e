/*
 * Shows one product-grouping tab of an order screen as a list of stock items, and writes sales
 * rows of type ORDERTAB002 through the view model in addToCart. After the activity is created, it
 * reads two project flags and loads the list from one of three view-model queries. Each non-empty
 * result is wrapped in a MyViewPagerItemsListAdapter that calls back into this fragment for cart,
 * delete and offer actions. When the promotion module is on, an offer tap either asks to delete
 * existing offer rows or opens a dialog of schemes and free products; otherwise it shows the
 * item's plain offer list. The shared dialog field holds the latest offer dialog, so
 * offerDialogDismiss can close it and reload the list after a scheme is applied or removed.
 */
package com.eldatec.smart.smart.ui.order.ui.ordersuggested;

import android.app.Dialog;
import android.content.DialogInterface;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.databinding.OffersListBinding;
import com.eldatec.smart.databinding.OrderSuggestedFragmentBinding;
import com.eldatec.smart.databinding.PromotionListBinding;
import com.eldatec.smart.smart.data.model.SMOrderSchemeMaster;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.pojo.OrderStock;
import com.eldatec.smart.smart.ui.order.ui.communicator.OfferClickListener;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Serves as view contract, quantity-change listener, offer-click listener and scheme-item listener
 * at once, so the adapters it creates route every row action back to the methods below.
 */
public class OrderSuggestedFragment extends Fragment implements OrderSuggestedContract.View, MyViewPagerItemsListAdapter.OnQuantityChangeListener, OfferClickListener, MySchemesListAdapter.OnOfferItemClick {

    private OrderSuggestedFragmentBinding binding;
    private OrderSuggestedViewModel mViewModel;
    private MyViewPagerItemsListAdapter myRecyclerViewAdapter;
    /**
     * Latest Dialog created by onOfferClicked; offerDialogDismiss and the close button dismiss
     * whichever instance this holds, so a newer tap replaces the reference to an older one.
     */
    private Dialog dialog;
    /**
     * Read from the type master in onActivityCreated; decides in onOfferClicked whether the scheme
     * flow or the plain offer list is used.
     */
    private boolean isOrderPromotionActive;
    /**
     * When set, and isUnsync is not, populateData loads the list through the must-sell query
     * instead of the default one.
     */
    private boolean isMustSellSKURemoved = false;
    private BaseForm baseForm;
    private String projectid, storecode, useraccountid,mBlobToken, ticketno;
    /**
     * Set to this fragment in onCreateView and handed to each new list adapter as its offer-click
     * listener.
     */
    private OfferClickListener listener;
    /**
     * Takes precedence over isMustSellSKURemoved when populateData picks its data source.
     */
    private boolean isUnsync;
    /**
     * Tab being shown; its product grouping filters every stock query, and its title fields style
     * the header.
     */
    private SMStockMaster selectedTab;

    /**
     * Only stores the context values that every query and sales row below uses; nothing is read
     * from them until the view and activity are created.
     */
    public OrderSuggestedFragment(BaseForm baseForm, String projectid, String storecode, String useraccountid, SMStockMaster selectedTab, String mBlobToken, String ticketno, boolean isUnsync) {
        this.baseForm = baseForm;
        this.projectid = projectid;
        this.storecode = storecode;
        this.useraccountid = useraccountid;
        this.selectedTab = selectedTab;
        this.mBlobToken = mBlobToken;
        this.ticketno = ticketno;
        this.isUnsync = isUnsync;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Views are styled and the add-all listener is attached before the view model exists, so
        // none of these steps may touch mViewModel; data is loaded later in onActivityCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.order_suggested_fragment, container, false);
        initializeTheme();
        enableOrDisableControls();
        initializeClickListener();
        listener = this;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, and both flags must be read before
        // populateData, which branches on isMustSellSKURemoved.
        mViewModel = ViewModelProviders.of(this).get(OrderSuggestedViewModel.class);
        // Only a type master value equal to Yes, ignoring case, turns a flag on.
        isOrderPromotionActive =  AppData.getInstance().dbHelper.gettypemasterstring(projectid,
                "isOrderPromotionModuleActive", "No").equalsIgnoreCase("Yes");
        isMustSellSKURemoved = AppData.getInstance().dbHelper.gettypemasterstring(projectid,
                "isOrderMustSellSKURemoved", "No").equalsIgnoreCase("Yes");
        populateData();
    }

    @Override
    public void onLoad(OrderStock orderStock) {
        Log.d("TAG","VALUE RELOADED");
    }


    private void initializeTheme() {
        StyleInitializer styles = StyleInitializer.getInstance(getActivity());
        // The style map must hold a BackgroundColor entry in a form Color.parseColor accepts,
        // since parseColor throws on a value it cannot read.
        binding.llmain.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        // Unlike enableOrDisableControls, this dereferences selectedTab without a check, so the
        // tab must be non-null when the view is created.
        binding.tvtitle.setText(selectedTab.getProduct_grouping());
    }

    private void enableOrDisableControls() {
        // The header uses the tab's title colour when one is set and falls back to red otherwise;
        // a non-empty value must still be a colour string Color.parseColor accepts.
        if (selectedTab != null && !TextUtils.isEmpty(selectedTab.getTitle_color()))
            binding.llTitle.setBackgroundColor(Color.parseColor(selectedTab.getTitle_color()));
        else
            binding.llTitle.setBackgroundColor(Color.parseColor("#FF0000"));

        // A titleviewtype of addtoall, in any case, shows the add-all button; any other non-empty
        // value is shown as text in tvdate; with no value only tvaddall is hidden, and tvdate
        // keeps its layout visibility.
        if (selectedTab != null && !TextUtils.isEmpty(selectedTab.getTitleviewtype()) && selectedTab.getTitleviewtype().equalsIgnoreCase("addtoall")) {
            binding.tvaddall.setVisibility(View.VISIBLE);
        } else if (selectedTab != null && !TextUtils.isEmpty(selectedTab.getTitleviewtype())) {
            binding.tvdate.setVisibility(View.VISIBLE);
            binding.tvdate.setText(selectedTab.getTitleviewtype());
        } else {
            binding.tvaddall.setVisibility(View.GONE);
        }
    }

    private void initializeClickListener() {
        // Add-all writes a sales row for each listed item whose quantity is above zero and
        // refreshes that item's total; items at zero are skipped, and nothing happens before an
        // adapter exists.
        binding.tvaddall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myRecyclerViewAdapter != null) {
                    ArrayList<SMStockMaster> productlist = myRecyclerViewAdapter.getListData();
                    if (productlist != null && productlist.size() > 0) {
                        for (SMStockMaster products : productlist) {
                            if (products.getQty() > 0) {
                                addToCart(products);
                                myRecyclerViewAdapter.calculateTotalMrp(products);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Picks one of three view-model queries: isUnsync first, then must-sell, then the default, all
     * filtered by the tab's product grouping and ticket number. Each observer is tied to the view
     * lifecycle and, on a non-empty result, builds a fresh adapter and binds it; an empty or null
     * result leaves the current adapter and its list on screen.
     */
    private void populateData() {
        String currencySymbol = mViewModel.getCurrencySymbol(getActivity(), projectid);
        if (isUnsync){
            mViewModel.getStockListDataUnsync(projectid, storecode, useraccountid, selectedTab.getProduct_grouping(), ticketno).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMStockMaster>>() {
                @Override
                public void onChanged(ArrayList<SMStockMaster> arrayList) {
                    if (arrayList != null && arrayList.size() > 0) {
                        // The promotion flag is read again here using the project id held by
                        // baseForm rather than the projectid field, and is passed into the
                        // adapter.
                        boolean isOrderPromotionActive =  AppData.getInstance().dbHelper.gettypemasterstring(baseForm.projectInfo.projectId,
                                "isOrderPromotionModuleActive", "No").equalsIgnoreCase("Yes");
                        myRecyclerViewAdapter = new MyViewPagerItemsListAdapter(baseForm, getActivity(), mBlobToken, arrayList,
                                OrderSuggestedFragment.this, currencySymbol, isOrderPromotionActive, false, false);
                          myRecyclerViewAdapter.setListener(listener);
                        myRecyclerViewAdapter.setDataModelList(arrayList);
                        binding.setMyAdapter(myRecyclerViewAdapter);
                    }
                }
            });
        }
       else if (isMustSellSKURemoved) {
            // Same adapter setup as the isUnsync branch, differing only in the view-model query
            // that supplies the rows.
            mViewModel.getStockListDataForMustSellSKU(projectid, storecode, useraccountid, selectedTab.getProduct_grouping(), ticketno).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMStockMaster>>() {
                @Override
                public void onChanged(ArrayList<SMStockMaster> arrayList) {
                    if (arrayList != null && arrayList.size() > 0) {
                        boolean isOrderPromotionActive =  AppData.getInstance().dbHelper.gettypemasterstring(baseForm.projectInfo.projectId,
                                "isOrderPromotionModuleActive", "No").equalsIgnoreCase("Yes");
                        myRecyclerViewAdapter = new MyViewPagerItemsListAdapter(baseForm, getActivity(), mBlobToken, arrayList,
                                OrderSuggestedFragment.this, currencySymbol, isOrderPromotionActive, false, false);
                          myRecyclerViewAdapter.setListener(listener);
                        myRecyclerViewAdapter.setDataModelList(arrayList);
                        binding.setMyAdapter(myRecyclerViewAdapter);
                    }
                }
            });
        } else {
            // Default source when neither isUnsync nor the must-sell flag is on.
            mViewModel.getStockListData(projectid, storecode, useraccountid, selectedTab.getProduct_grouping(), ticketno).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMStockMaster>>() {
                @Override
                public void onChanged(ArrayList<SMStockMaster> arrayList) {
                    if (arrayList != null && arrayList.size() > 0) {
                        boolean isOrderPromotionActive =  AppData.getInstance().dbHelper.gettypemasterstring(baseForm.projectInfo.projectId,
                                "isOrderPromotionModuleActive", "No").equalsIgnoreCase("Yes");
                        myRecyclerViewAdapter = new MyViewPagerItemsListAdapter(baseForm, getActivity(), mBlobToken, arrayList,
                                OrderSuggestedFragment.this, currencySymbol, isOrderPromotionActive, false, false);
                          myRecyclerViewAdapter.setListener(listener);
                        myRecyclerViewAdapter.setDataModelList(arrayList);
                        binding.setMyAdapter(myRecyclerViewAdapter);
                    }
                }
            });
        }

    }

    @Override
    public void onOfferClicked(SMStockMaster smStockMaster, int poistion) {
        dialog = new Dialog(getContext(), R.style.CustomDesign);
        if (isOrderPromotionActive) {
            // An attr18 of offerapplied, ignoring case, means the row itself carries an applied
            // offer; on Yes the row is deleted and the list reloaded, and No only closes the
            // alert.
            if (smStockMaster.getAttr18() != null && !TextUtils.isEmpty(smStockMaster.getAttr18()) && smStockMaster.getAttr18().equalsIgnoreCase("offerapplied")) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle("Alert!");
                alert.setMessage("Offer Already applied on product. You need to delete this product before update. Do you want to delete.?").setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                mViewModel.deletedatafromDB(smStockMaster, projectid, useraccountid, ticketno);
                                populateData();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            } else {
                // Looks for offer rows by basepack, store, project, user and ticket. On Yes, those
                // rows are deleted, the list is reloaded, and this method is called again with the
                // same product and position, so the checks run against the updated data.
                if (mViewModel.checkOfferApplied(smStockMaster.getBasepackCode(), smStockMaster.getStorecode(), baseForm.projectInfo.projectId, useraccountid, ticketno)) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                    alert.setTitle("Alert!");
                    alert.setMessage("Offer Already applied on this product. You need to delete previous applied offers before update. Do you want to delete.?").setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    mViewModel.deleteOfferProduct(smStockMaster.getBasepackCode(),
                                            smStockMaster.getStorecode(), baseForm.projectInfo.projectId, useraccountid, ticketno);
                                    populateData();
                                    dialog.dismiss();
                                    onOfferClicked(smStockMaster, poistion);
                                }
                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                } else {
                    // The scheme dialog is shown only when the scheme query returns at least one
                    // row; an empty or null result opens nothing.
                    PromotionListBinding promotionListBinding = PromotionListBinding.inflate
                            (LayoutInflater.from(getContext()));
                    mViewModel.getOrderSchemeMaster(projectid, storecode, useraccountid, smStockMaster.getBasepackCode()).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMOrderSchemeMaster>>() {
                        @Override
                        public void onChanged(ArrayList<SMOrderSchemeMaster> listOfProductScheme) {
                            if (listOfProductScheme != null && listOfProductScheme.size() > 0) {
                                // freeproduct is parsed as a JSON array. A non-empty array drives
                                // a second query for free-product items, while an empty or missing
                                // value builds the scheme adapter with no free-product map.
                                if (smStockMaster.getFreeproduct() != null && !TextUtils.isEmpty(smStockMaster.getFreeproduct())) {
                                    try {
                                        JSONArray jsonObject = new JSONArray(smStockMaster.getFreeproduct());
                                        if (jsonObject.length() > 0) {
                                            mViewModel.getItemProductList(projectid, storecode, useraccountid, jsonObject, ticketno, smStockMaster.getSchemeid(), smStockMaster.getBasepackCode()).observe(getViewLifecycleOwner(), new Observer<HashMap<String, ArrayList<SMStockMaster>>>() {
                                                @Override
                                                public void onChanged(HashMap<String, ArrayList<SMStockMaster>> hashMapfreeProducts) {
                                                    // A null or empty map is passed on as null, so the
                                                    // adapter gets the same input as when no free
                                                    // products are defined.
                                                    if (hashMapfreeProducts != null && hashMapfreeProducts.size() > 0) {
                                                        MySchemesListAdapter mySchemesListAdapter = new MySchemesListAdapter(projectid, storecode, useraccountid, ticketno,
                                                                listOfProductScheme, smStockMaster, hashMapfreeProducts, OrderSuggestedFragment.this, poistion);
                                                        promotionListBinding.rvOffers.setAdapter(mySchemesListAdapter);
                                                        dialog.setContentView(promotionListBinding.getRoot());
                                                        dialog.show();
                                                    } else {
                                                        MySchemesListAdapter mySchemesListAdapter = new MySchemesListAdapter(projectid, storecode, useraccountid, ticketno,
                                                                listOfProductScheme, smStockMaster, null, OrderSuggestedFragment.this, poistion);
                                                        promotionListBinding.rvOffers.setAdapter(mySchemesListAdapter);
                                                        dialog.setContentView(promotionListBinding.getRoot());
                                                        dialog.show();
                                                    }
                                                }
                                            });
                                        } else {
                                            MySchemesListAdapter mySchemesListAdapter = new MySchemesListAdapter(projectid, storecode, useraccountid, ticketno,
                                                    listOfProductScheme, smStockMaster, null, OrderSuggestedFragment.this, poistion);
                                            promotionListBinding.rvOffers.setAdapter(mySchemesListAdapter);
                                            dialog.setContentView(promotionListBinding.getRoot());
                                            dialog.show();
                                        }

                                    } catch (JSONException e) {
                                        // A freeproduct string that is not a valid JSON array is
                                        // only logged, so no dialog appears for that tap.
                                        e.printStackTrace();
                                    }
                                } else {
                                    MySchemesListAdapter free212ProductRecycclerAdapter = new MySchemesListAdapter(projectid, storecode, useraccountid, ticketno,
                                            listOfProductScheme, smStockMaster, null, OrderSuggestedFragment.this, poistion);
                                    promotionListBinding.rvOffers.setAdapter(free212ProductRecycclerAdapter);
                                    dialog.setContentView(promotionListBinding.getRoot());
                                    dialog.show();
                                }
                            }
                        }
                    });

                    // The close button dismisses whichever dialog the field holds at the moment it
                    // is tapped.
                    promotionListBinding.close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dialog != null && dialog.isShowing())
                                dialog.dismiss();
                        }
                    });
                }
            }
        } else {
            // This local binding shadows the fragment's binding field and only fills the offers
            // dialog; the list stays empty when the item or its offers list is null.
            OffersListBinding binding = OffersListBinding.inflate(LayoutInflater.from(getContext()));
            binding.circle.setCircleBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_btn_bg_color));
            MyViewPagerItemsListAdapter.OfferListAdapter adapter = new MyViewPagerItemsListAdapter.OfferListAdapter();
            binding.rvOffers.setAdapter(adapter);
            if (smStockMaster != null && smStockMaster.getOffersList() != null) {
                adapter.setList(smStockMaster.getOffersList());
            }
            dialog.setContentView(binding.getRoot());
            dialog.show();
        }
    }

    @Override
    public void addToCart(SMStockMaster smStockMaster) {
        SMSalesMaster sales = new SMSalesMaster();
        sales.setUserId(useraccountid);
        sales.setProjectId(projectid);
        sales.setStorecode(storecode);
        sales.setDate(DateUtils.getCurrentDateTime());
        sales.setTicketNo(ticketno);
        sales.setSalesType("ORDERTAB002");
        sales.setBasepackcode(smStockMaster.getBasepackCode());
        sales.setPkd(smStockMaster.getPkd());
        sales.setMrp(Double.parseDouble(smStockMaster.getMrp()));
        sales.setQty(smStockMaster.getQty());
        sales.setStatus(0);
        sales.setSync(0);
        sales.setFamily(smStockMaster.getFamily());
        sales.setType(smStockMaster.getType());
        sales.setDescription(smStockMaster.getDescription());
        sales.setBilldate(DateUtils.getCurrentDateTime());


        // attr1 holds total units: quantity times pack size when a pack size is given, so qty 3
        // with packsize 12 gives 36.0; otherwise it holds the bare quantity.
        if (!TextUtils.isEmpty(smStockMaster.getPacksize())) {
            double totalunits = Double.parseDouble(smStockMaster.getPacksize());
            sales.setAttr1(String.valueOf(smStockMaster.getQty() * totalunits));
        } else
            sales.setAttr1(String.valueOf(smStockMaster.getQty()));

        // With an offer price, attr2 is (mrp minus (mrp minus offermrp) divided by taxValue) times
        // quantity. Example: mrp 100, offermrp 10, taxValue 1.18 and qty 2 give 90 / 1.18 =
        // 76.2712, then 100 - 76.2712 = 23.7288, times 2 = 47.4576, stored as 47.46. An offermrp
        // of NULL in any case counts as absent.
        if (!TextUtils.isEmpty(smStockMaster.getOffermrp()) && !smStockMaster.getOffermrp().equalsIgnoreCase("NULL")) {
            double unitPriceBeforeTax = (Double.parseDouble(smStockMaster.getMrp()) - Double.parseDouble(smStockMaster.getOffermrp()))
                    / Double.parseDouble(smStockMaster.getTaxValue());
            double totalPriceBeforeTax = Double.parseDouble(String.valueOf(Double.parseDouble(smStockMaster.getMrp()) - unitPriceBeforeTax))
                    * smStockMaster.getQty();

// Round to 2 decimal places
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            // DecimalFormat rounds half-even to at most two places, and the US symbols keep a dot
            // separator so Double.valueOf can parse the text back; the final format pads the value
            // to exactly two decimals.
            Double totalPriceBeforeTaxRounded = Double.valueOf(df.format(totalPriceBeforeTax));

            sales.setAttr2(String.format(Locale.US, "%.2f", totalPriceBeforeTaxRounded));
        } else {
            // Without an offer price, attr2 is quantity times mrp, so qty 3 at 45.5 gives 136.5,
            // stored as 136.50.
            double unitPriceBeforeTax = smStockMaster.getQty() * Double.parseDouble(smStockMaster.getMrp());

// Round to 2 decimal places
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            Double totalPriceBeforeTaxRounded = Double.valueOf(df.format(unitPriceBeforeTax));

            sales.setAttr2(String.format(Locale.US, "%.2f", totalPriceBeforeTaxRounded));
        }
        // attr3 is scaled by quantity when the item has a value there; otherwise the sales row's
        // attr3 is left unset.
        if (!TextUtils.isEmpty(smStockMaster.getAttr3()) && !smStockMaster.getAttr3().equalsIgnoreCase("NULL")) {
            sales.setAttr3(String.valueOf(Double.parseDouble(smStockMaster.getAttr3()) * smStockMaster.getQty()));
        }
        sales.setAttr12(smStockMaster.getAttr12());
        sales.setAttr13(smStockMaster.getAttr13());
        // The must-sell lookup uses baseForm's selected store code rather than the storecode
        // field. It labels the row MUST SELL with attr15 Yes, or NORMAL SKU with No.
        if(mViewModel.isProductMustSellSKUOnly(smStockMaster.getBasepackCode(),baseForm.selStoreCode,baseForm.projectInfo.projectId,useraccountid)){
            sales.setAttr14("MUST SELL");
            sales.setAttr15("Yes");
        }else {
            sales.setAttr14("NORMAL SKU");
            sales.setAttr15("No");
        }
        sales.setAttr16(smStockMaster.getAttr16());
        sales.setAttr17(smStockMaster.getAttr17());
        sales.setAttr18(smStockMaster.getAttr18());
        mViewModel.insertDataintoSalesMaster(sales);
    }

    @Override
    public void notifyListItems(ArrayList<SMStockMaster> listForNotify) {

    }

    @Override
    public void itemDelete(SMStockMaster smStockMaster) {
        // Removes the item's sales rows through the view model; unlike the offer alerts, this does
        // not reload the list.
        mViewModel.deletedatafromDB(smStockMaster, projectid, useraccountid, ticketno);
    }

    @Override
    public void showAlertForScheme(SMStockMaster smStockMaster) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle("Alert!");
        alert.setMessage("Offer Already applied on this product. Do you want to delete offer.?").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // Every value is quoted through sqlEscapeString; the filter covers this
                        // store, project, user and ticket, and only ORDERTAB002 rows.
                        String sqlwhere = "storecode= " + DatabaseUtils.sqlEscapeString(String.valueOf(smStockMaster.storecode)) + " AND projectid= " +
                                DatabaseUtils.sqlEscapeString(String.valueOf(baseForm.projectInfo.projectId)) + " AND userid= " +
                                DatabaseUtils.sqlEscapeString(String.valueOf(useraccountid)) + " AND ticketno= " +
                                DatabaseUtils.sqlEscapeString(String.valueOf(ticketno)) + " AND salestype= 'ORDERTAB002' ";

                        // Deletes rows whose attr17 is this basepack or the string 0.
                        String query = sqlwhere + " AND (attr17" + " " + "= " + DatabaseUtils.sqlEscapeString(String.valueOf(smStockMaster.getBasepackCode())) + " OR attr17 " +
                                "='0') ";
                        AppData.getInstance().dbHelper.deleteDataWhere("SMSales", query);

                        // Reads the product's stock row from the per-project STOCK_ table. Only
                        // the first match is used; when none exists, nothing is re-added and the
                        // list is not reloaded.
                        String sql = "Select * from STOCK_" + baseForm.projectInfo.projectId + "  where storecode= " + DatabaseUtils.sqlEscapeString(String.valueOf(smStockMaster.storecode)) + " AND projectid= " +
                                DatabaseUtils.sqlEscapeString(String.valueOf(baseForm.projectInfo.projectId)) + " AND fuseraccountid= " +
                                DatabaseUtils.sqlEscapeString(String.valueOf(useraccountid)) + " AND basepackcode= " +
                                DatabaseUtils.sqlEscapeString(String.valueOf(smStockMaster.getBasepackCode())) + " ";
                        ArrayList<SMStockMaster> listofdata = AppData.getInstance().dbHelper.getStockdata(sql);
                        if (listofdata != null && listofdata.size() > 0) {
                            SMStockMaster productFreeProductItems = listofdata.get(0);
                            // The quantity comes from the item the alert was raised for, so the
                            // re-added plain row keeps the amount already entered.
                            productFreeProductItems.setQty(smStockMaster.getQty());
                            addToCart(productFreeProductItems);
                            populateData();
                        }
                        // An attr18 of productofferapplied also removes offer product rows for
                        // this basepack through the view model.
                        if (smStockMaster.getAttr18() != null && !TextUtils.isEmpty(smStockMaster.getAttr18()) && smStockMaster.getAttr18().equalsIgnoreCase("productofferapplied"))
                            mViewModel.deleteOfferProduct(smStockMaster.getBasepackCode(),
                                smStockMaster.getStorecode(), baseForm.projectInfo.projectId, useraccountid, ticketno);

                        // This dialog is the listener parameter, which shadows the field, so it
                        // closes the alert and not the offer dialog.
                        dialog.dismiss();

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    @Override
    public void offerDialogDismiss(int position, boolean appliedOrRemoved, String action) {
        if (dialog != null && dialog.isShowing() && appliedOrRemoved) {
            populateData();
            dialog.dismiss();
        } else if (action != null && action.equalsIgnoreCase("Apply")) {
            Toast.makeText(requireActivity(), "Enter quantity for offers", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(requireActivity(), "This scheme not applicable", Toast.LENGTH_SHORT).show();
        }
    }
}
