/*
 * Shows the stock list for one brand tab of an order ticket and turns the user's quantity and
 * offer actions into sales records. The view model is created in onActivityCreated, which then
 * reads the promotion flag and calls populateData. populateData observes one of two stock queries,
 * chosen by isUnSyncOrder, and builds a new list adapter for each non-empty result. The adapter
 * calls back into addToCart, itemDelete and onOfferClicked; addToCart builds an SMSalesMaster with
 * computed totals, inserts it and reports it through UpdateTotalValues. Offer dialogs are kept in
 * the shared dialog field so that offerDialogDismiss can close the one onOfferClicked opened.
 */
package com.eldatec.smart.smart.ui.order.ui.order.orderlist;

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
import com.eldatec.smart.databinding.OrderListFragmentBinding;
import com.eldatec.smart.databinding.PromotionListBinding;
import com.eldatec.smart.smart.data.model.SMOrderSchemeMaster;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.pojo.OrderStock;
import com.eldatec.smart.smart.ui.order.ui.communicator.OfferClickListener;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;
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

public class OrderViewPagerFragment extends Fragment implements OrderViewPagerContract.View, MyViewPagerItemsListAdapter.OnQuantityChangeListener, OfferClickListener, MySchemesListAdapter.OnOfferItemClick {
    /**
     * Obtained in onActivityCreated; every data call below goes through it, so none of them may
     * run before that callback.
     */
    private OrderViewPagerViewModel mViewModel;
    private BaseForm baseForm;
    /**
     * Project, store and user keys, together with ticketno, scope every stock query, sales insert
     * and delete made here.
     */
    private String projectid;
    private String storecode;
    private String useraccountid;
    /**
     * The brand tab this fragment lists; only its brand is read, as the filter for the stock
     * query.
     */
    private SMStockMaster selectedTab;
    private String mBlobToken;
    /**
     * Assigned only when a load returns a non-empty list, and replaced by a new adapter on each
     * such load; setFilter reads it directly.
     */
    private MyViewPagerItemsListAdapter myRecyclerViewAdapter;
    private OrderListFragmentBinding binding;
    private String ticketno;
    /**
     * Set to this fragment in onCreateView and handed to each adapter as its offer listener.
     */
    private OfferClickListener listner;
    /**
     * Holds the dialog most recently built by onOfferClicked, so offerDialogDismiss and the close
     * button act on that instance.
     */
    private Dialog dialog;
    /**
     * True only when the project's isOrderPromotionModuleActive value equals Yes, ignoring case;
     * it picks the scheme dialog or the plain offer list and is passed to each adapter.
     */
    private boolean isOrderPromotionActive;
    /**
     * Told of each sales record that addToCart inserts successfully.
     */
    private UpdateTotalValues mListener;
    /**
     * When true, stock is read with the unsync query instead of the normal one.
     */
    private boolean isUnSyncOrder;

    public OrderViewPagerFragment(BaseForm baseForm, String projectId, String storecode, String userId, SMStockMaster selectedTab, String mBlobToken, String ticketNo, UpdateTotalValues mListener, boolean isUnSyncOrder) {
        this.baseForm = baseForm;
        this.projectid = projectId;
        this.storecode = storecode;
        this.useraccountid = userId;
        this.selectedTab = selectedTab;
        this.mBlobToken = mBlobToken;
        this.ticketno = ticketNo;
        this.mListener = mListener;
        this.isUnSyncOrder = isUnSyncOrder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding must exist before initializeTheme, which colours its root layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.order_list_fragment, container, false);
        initializeTheme();
        listner = this;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(OrderViewPagerViewModel.class);
        // Read before populateData so the adapter is built with the current flag; a missing entry
        // falls back to No.
        isOrderPromotionActive = AppData.getInstance().dbHelper.gettypemasterstring(projectid, "isOrderPromotionModuleActive", "No").equalsIgnoreCase("Yes");
        populateData();
    }


    /**
     * Only logs; the list is refreshed through populateData, not through this callback.
     */
    @Override
    public void onLoad(OrderStock orderStock) {

        Log.d("TAG", "VALUE RELOADED");
    }

    private void initializeTheme() {
        StyleInitializer styleInitializer = StyleInitializer.getInstance(getActivity());
        HashMap<String, String> styleValue = styleInitializer.getStyles();
        // The BackgroundColor style is trimmed first because Color.parseColor rejects text with
        // surrounding whitespace.
        binding.llmain.setBackgroundColor(Color.parseColor(styleValue.get("BackgroundColor").trim()));
    }

    private void populateData() {
        // Fetched once per call and captured by the observers below, so every adapter built from
        // this call shows the same symbol.
        String currencySymbol = mViewModel.getCurrencySymbol(getActivity(), projectid);
        if (isUnSyncOrder) {
            // Each call registers a new observer tied to the view lifecycle; a null or empty
            // result leaves the previous adapter in place.
            mViewModel.getStockListDataUnsync(projectid, storecode, useraccountid, selectedTab.getBrand(), ticketno).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMStockMaster>>() {
                @Override
                public void onChanged(ArrayList<SMStockMaster> smStockMasters) {
                    if (smStockMasters != null && smStockMasters.size() > 0) {
                        // The adapter gets this fragment as its item callback and listner, the
                        // same object, as its offer listener; both trailing flags are false in
                        // either branch.
                        myRecyclerViewAdapter = new MyViewPagerItemsListAdapter(baseForm, getActivity(), mBlobToken, smStockMasters, OrderViewPagerFragment.this, currencySymbol, isOrderPromotionActive, false, false);
                        myRecyclerViewAdapter.setListener(listner);
                        myRecyclerViewAdapter.setDataModelList(smStockMasters);
                        binding.setMyAdapter(myRecyclerViewAdapter);

                    }
                }
            });
        } else {
            mViewModel.getStockListData(projectid, storecode, useraccountid, selectedTab.getBrand(), ticketno).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMStockMaster>>() {
                @Override
                public void onChanged(ArrayList<SMStockMaster> smStockMasters) {
                    if (smStockMasters != null && smStockMasters.size() > 0) {
                        myRecyclerViewAdapter = new MyViewPagerItemsListAdapter(baseForm, getActivity(), mBlobToken, smStockMasters, OrderViewPagerFragment.this, currencySymbol, isOrderPromotionActive, false, false);
                        myRecyclerViewAdapter.setListener(listner);
                        myRecyclerViewAdapter.setDataModelList(smStockMasters);
                        binding.setMyAdapter(myRecyclerViewAdapter);

                    }
                }
            });
        }
    }


    /**
     * A non-empty search narrows the list through the adapter's filter; an empty one clears the
     * filter and asks the adapter to restore its full list. The adapter must already have been
     * built by a non-empty load.
     */
    public void setFilter(String searchString) {
        if (!TextUtils.isEmpty(searchString)) {
            myRecyclerViewAdapter.getFilter().filter(searchString);
        } else {
            myRecyclerViewAdapter.getFilter().filter("");
            myRecyclerViewAdapter.resetList();
        }

    }

    @Override
    public void addToCart(SMStockMaster stockMaster) {
        SMSalesMaster salesMaster = new SMSalesMaster();
        salesMaster.setUserId(useraccountid);
        salesMaster.setProjectId(projectid);
        salesMaster.setStorecode(storecode);
        salesMaster.setDate(DateUtils.getCurrentDateTime());
        salesMaster.setTicketNo(ticketno);
        salesMaster.setSalesType("ORDERTAB002");
        salesMaster.setBasepackcode(stockMaster.getBasepackCode());
        salesMaster.setPkd(stockMaster.getPkd());
        // The MRP must parse as a number, since Double.parseDouble throws NumberFormatException
        // otherwise.
        salesMaster.setMrp(Double.parseDouble(stockMaster.getMrp()));
        salesMaster.setQty(stockMaster.getQty());
        salesMaster.setStatus(0);
        salesMaster.setSync(0);
        salesMaster.setFamily(stockMaster.getFamily());
        salesMaster.setType(stockMaster.getType());
        salesMaster.setDescription(stockMaster.getDescription());
        salesMaster.setBilldate(DateUtils.getCurrentDateTime());
        //Order qty with pack size
        if (!TextUtils.isEmpty(stockMaster.getPacksize())) {
            // For example, quantity 3 with pack size 12 stores 36.0; without a pack size the bare
            // quantity is stored.
            salesMaster.setAttr1(String.valueOf(stockMaster.getQty() * Double.parseDouble(stockMaster.getPacksize())));
        } else {
            salesMaster.setAttr1(String.valueOf(stockMaster.getQty()));
        }
        //Total Mrp Value
        if (!TextUtils.isEmpty(stockMaster.getOffermrp()) && !stockMaster.getOffermrp().equalsIgnoreCase("NULL")) {
            // Offer path, traced with MRP 110, offer MRP 100, tax value 1.1 and quantity 2: (110 -
            // 100) / 1.1 = 9.0909, then 2 × (110 - 9.0909) = 201.818, stored as 201.82.
            double value = Double.parseDouble(stockMaster.getMrp());
            value = value - Double.parseDouble(stockMaster.getOffermrp());
            value = value / Double.parseDouble(stockMaster.getTaxValue());
            value = Double.parseDouble(String.valueOf(stockMaster.getQty() * (Double.parseDouble(stockMaster.getMrp()) - value)));
            // US symbols keep a dot as the decimal separator so Double.valueOf can parse the text;
            // #.## rounds to at most two places using DecimalFormat's default half-even mode, and
            // %.2f then pads the value to exactly two places.
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            double tot = Double.valueOf(df.format(value));
            salesMaster.setAttr2(String.format(Locale.US, "%.2f", tot));
        } else {
            // Without an offer the total is quantity times MRP; for example, 3 × 50 is stored as
            // 150.00.
            double value = Double.parseDouble(stockMaster.getMrp());
            value = (stockMaster.getQty() * value);
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            double tot = Double.valueOf(df.format(value));
            salesMaster.setAttr2(String.format(Locale.US, "%.2f", tot));
        }
        // The literal text NULL is treated like an empty value; otherwise attr3 becomes the
        // per-unit value times the quantity, and it stays unset when absent.
        if (!TextUtils.isEmpty(stockMaster.getAttr3()) && !stockMaster.getAttr3().equalsIgnoreCase("NULL")) {
            double weightvalue = Double.parseDouble(stockMaster.getAttr3());
            weightvalue = stockMaster.getQty() * weightvalue;
            salesMaster.setAttr3(String.valueOf(weightvalue));
        }
        salesMaster.setAttr12(stockMaster.getAttr12());
        salesMaster.setAttr13(stockMaster.getAttr13());
        // The must-sell check takes store and project from baseForm rather than from this
        // fragment's own fields; attr15 is No in either case.
        if (mViewModel.isProductMustSellSKUOnly(stockMaster.getBasepackCode(), baseForm.selStoreCode, baseForm.projectInfo.projectId, useraccountid)) {
            salesMaster.setAttr14("MUST SELL");
            salesMaster.setAttr15("No");
        } else {
            salesMaster.setAttr14("NORMAL SKU");
            salesMaster.setAttr15("No");
        }
        salesMaster.setAttr16(stockMaster.getAttr16());
        salesMaster.setAttr17(stockMaster.getAttr17());
        salesMaster.setAttr18(stockMaster.getAttr18());
        // The listener is called only when the insert returns a positive value, so a failed insert
        // leaves the totals unchanged.
        long inserted = mViewModel.insertDataintoSalesMaster(salesMaster);
        if (inserted > 0) {
            mListener.updateValues(salesMaster);
        }
    }

    @Override
    public void itemDelete(SMStockMaster stockMaster) {
        // Removal is handed entirely to the view model, scoped by project, user and ticket.
        mViewModel.deletedatafromDB(stockMaster, projectid, useraccountid, ticketno);
    }

    @Override
    public void notifyListItems(ArrayList<SMStockMaster> smStockMasters) {

    }

    @Override
    public void showAlertForScheme(SMStockMaster stockMaster) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
        builder1.setTitle("Alert!");
        builder1.setMessage("Offer Already applied on this product. Do you want to delete offer.?");
        // Because the prompt is not cancelable, it closes only through one of its two buttons.
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Each value is quoted and escaped by sqlLiteral before it is joined into
                        // the SQL text.
                        String whereclause = "storecode= " + sqlLiteral(stockMaster.storecode) + " AND projectid= " + sqlLiteral(baseForm.projectInfo.projectId) + " AND userid= " + sqlLiteral(useraccountid) + " AND ticketno= " + sqlLiteral(ticketno) + " AND salestype= 'ORDERTAB002' ";
                        // Removes this ticket's rows whose attr17 equals the product's basepack
                        // code, and also those whose attr17 is 0.
                        String whereclause1 = whereclause + " AND (attr17 = " + sqlLiteral(stockMaster.getBasepackCode()) + " OR attr17 ='0') ";
                        AppData.getInstance().dbHelper.deleteDataWhere("SMSales", whereclause1);
                        // The product is read again from the project's STOCK_ table so addToCart
                        // receives its plain stock values; the quantity already ordered is copied
                        // onto the first match before it is added again.
                        String stockquery = "Select * from STOCK_" + baseForm.projectInfo.projectId + "  where storecode= " + sqlLiteral(stockMaster.storecode) + " AND projectid= " + sqlLiteral(baseForm.projectInfo.projectId) + " " + "AND fuseraccountid= " + sqlLiteral(useraccountid) + " AND basepackcode= " + sqlLiteral(stockMaster.getBasepackCode()) + " ";
                        ArrayList<SMStockMaster> stockMasters = AppData.getInstance().dbHelper.getStockdata(stockquery);
                        if (stockMasters != null && stockMasters.size() > 0) {
                            stockMasters.get(0).setQty(stockMaster.getQty());
                            addToCart(stockMasters.get(0));
                            // The line is added again and the list reloaded only when a stock row
                            // is found; with none, the deleted rows are not replaced.
                            populateData();
                        }
                        // The extra offer-product removal runs only when attr18 equals
                        // productofferapplied, ignoring case.
                        if (stockMaster.getAttr18() != null && !TextUtils.isEmpty(stockMaster.getAttr18()) && stockMaster.getAttr18().equalsIgnoreCase("productofferapplied")) {
                            mViewModel.deleteOfferProduct(stockMaster.getBasepackCode(), stockMaster.getStorecode(), baseForm.projectInfo.projectId, useraccountid, ticketno);
                        }
                        // Here dialog is the DialogInterface parameter of onClick, which shadows
                        // the fragment's dialog field.
                        dialog.dismiss();
                    }
                });

        builder1.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

    @Override
    public void offerDialogDismiss(int messageType, boolean isSelected, String actionType) {
        if (dialog != null && dialog.isShowing() && isSelected) {
            populateData();
            dialog.dismiss();
        } else {
            if (actionType != null && actionType.equalsIgnoreCase("Apply"))
                Toast.makeText(requireActivity(), "Enter quantity for offers", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(requireActivity(), "This scheme not applicable", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOfferClicked(SMStockMaster stockMaster, int position) {
        // A new dialog replaces the field on every click, so later dismiss calls act on this one.
        dialog = new Dialog(getContext(), R.style.CustomDesign);
        if (isOrderPromotionActive) {
            // This local binding shadows the fragment's binding field within this branch.
            PromotionListBinding binding = PromotionListBinding.inflate(LayoutInflater.from(getContext()));
            // Nothing is shown unless the scheme query returns at least one scheme.
            mViewModel.getOrderSchemeMaster(projectid, storecode, useraccountid, stockMaster.getBasepackCode()).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMOrderSchemeMaster>>() {
                @Override
                public void onChanged(ArrayList<SMOrderSchemeMaster> smProductSchemes) {
                    if (smProductSchemes != null && smProductSchemes.size() > 0) {
                        if (stockMaster.getFreeproduct() != null && !TextUtils.isEmpty(stockMaster.getFreeproduct())) {
                            try {
                                // Free products are stored as a JSON array string; a parse failure
                                // is printed and no dialog is shown.
                                JSONArray freeproduct = new JSONArray(stockMaster.getFreeproduct());
                                if (freeproduct.length() > 0) {
                                    // A second query resolves the free products for this scheme
                                    // and basepack; an empty or null map reaches the adapter as
                                    // null.
                                    mViewModel.getItemProductList(projectid, storecode, useraccountid, freeproduct, ticketno, stockMaster.getSchemeid(), stockMaster.getBasepackCode()).observe(getViewLifecycleOwner(), new Observer<HashMap<String, ArrayList<SMStockMaster>>>() {
                                        @Override
                                        public void onChanged(HashMap<String, ArrayList<SMStockMaster>> freeProducts) {
                                            Log.d("Tag", "Getting value of Hashmap");
                                            if (freeProducts != null && freeProducts.size() > 0) {
                                                // The adapter receives this fragment as its
                                                // item-click callback, together with the clicked row
                                                // position.
                                                MySchemesListAdapter myOfferListAdapter = new MySchemesListAdapter(projectid, storecode, useraccountid, ticketno, smProductSchemes, stockMaster, freeProducts, OrderViewPagerFragment.this, position);
                                                binding.rvOffers.setAdapter(myOfferListAdapter);
                                                dialog.setContentView(binding.getRoot());
                                                dialog.show();
                                            } else {
                                                MySchemesListAdapter myOfferListAdapter = new MySchemesListAdapter(projectid, storecode, useraccountid, ticketno, smProductSchemes, stockMaster, null, OrderViewPagerFragment.this, position);
                                                binding.rvOffers.setAdapter(myOfferListAdapter);
                                                dialog.setContentView(binding.getRoot());
                                                dialog.show();
                                            }
                                        }
                                    });
                                } else {
                                    MySchemesListAdapter myOfferListAdapter = new MySchemesListAdapter(projectid, storecode, useraccountid, ticketno, smProductSchemes, stockMaster, null, OrderViewPagerFragment.this, position);
                                    binding.rvOffers.setAdapter(myOfferListAdapter);
                                    dialog.setContentView(binding.getRoot());
                                    dialog.show();
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            MySchemesListAdapter myOfferListAdapter = new MySchemesListAdapter(projectid, storecode, useraccountid, ticketno, smProductSchemes, stockMaster, null, OrderViewPagerFragment.this, position);
                            binding.rvOffers.setAdapter(myOfferListAdapter);
                            dialog.setContentView(binding.getRoot());
                            dialog.show();
                        }

                    }
                }
            });
            // The close button is wired straight away, although the dialog content is set only
            // after the queries return.
            binding.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            // Without the promotion module the dialog lists the offers carried on the stock item;
            // it is shown at once, and is empty if the item has none.
            OffersListBinding binding = OffersListBinding.inflate(LayoutInflater.from(getContext()));
            binding.circle.setCircleBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_btn_bg_color));
            MyViewPagerItemsListAdapter.OfferListAdapter offerListAdapter = new MyViewPagerItemsListAdapter.OfferListAdapter();
            if (stockMaster != null && stockMaster.getOffersList() != null) {
                offerListAdapter.setList(stockMaster.getOffersList());
            }
            binding.rvOffers.setAdapter(offerListAdapter);
            dialog.setContentView(binding.getRoot());
            dialog.show();
        }
    }

    /**
     * Wraps the text in single quotes and doubles any quote inside it; a null value becomes the
     * quoted text null because of String.valueOf.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Implemented by the host that keeps the running totals; it receives each sales record that
     * addToCart inserts.
     */
    public interface UpdateTotalValues {
        void updateValues(SMSalesMaster stock);
    }
}
