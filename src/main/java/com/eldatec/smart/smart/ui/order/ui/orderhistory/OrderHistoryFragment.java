/*
 * Shows a store's order history as three tabs (unsynced, today's and previous orders), with a
 * searchable stock list and a running purchase total for the current ticket. onCreateView inflates
 * the layout and reads the signed-in user's id, display name and blob token from Realm.
 * onActivityCreated then fetches the currency, picks the ticket number, and starts the total
 * observer, the tab pager and the stock list, in that order, because each later step reads the
 * user id and ticket number set earlier. Callbacks from the tabs and list adapter (totals changed,
 * cancel, add to cart, delete, offer prompt) write through the shared OrderViewModel and then
 * refresh the total.
 */
package com.eldatec.smart.smart.ui.order.ui.orderhistory;

import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.databinding.OrderHistoryFragmentBinding;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.pojo.OrderStock;
import com.eldatec.smart.smart.ui.order.ui.order.OrderContract;
import com.eldatec.smart.smart.ui.order.ui.order.OrderViewModel;
import com.eldatec.smart.smart.ui.order.ui.order.orderlist.OrderViewPagerFragment;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class OrderHistoryFragment extends Fragment implements OrderContract.View, OrderViewPagerFragment.UpdateTotalValues, MyViewPagerItemsListAdapter.OnQuantityChangeListener, OrderContract.CancelListener {

    private BaseForm baseForm;
    private Screen screen;
    /**
     * Never read here; only handed on unchanged to each tab fragment.
     */
    private boolean txtChange;

    private OrderHistoryFragmentBinding binding;
    private OrderViewModel mViewModel;
    /**
     * Set by getRealmObjects; it stays null if that read fails.
     */
    private String mUserAccountId;
    private String mUserDisplayName;
    private OrderPagerAdapter orderPagerAdapter;
    private String mActivityCode;
    /**
     * Chosen once in initTicketNo; scopes every total query, insert and delete here, and is passed
     * to each tab.
     */
    private String ticketno;

    private String mblobToken;
    private MyViewPagerItemsListAdapter mysearchviewAdapter;
    private SMStockMaster totalStockMaster;
    private String currencySymbol;

    public OrderHistoryFragment(BaseForm baseForm, Screen screen, boolean txtChange) {
        this.baseForm = baseForm;
        this.screen = screen;
        this.txtChange = txtChange;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the host never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.order_history_fragment, container, false);
        initTheme();
        // Must run before onActivityCreated, whose steps read mUserAccountId.
        getRealmObjects();
        initMenus();
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the model lives as long as the fragment does.
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // Currency comes before initSearchSpinner, which hands currencySymbol to the list adapter.
        initCurrency();
        // Ticket number and activity code must exist before the observers and tab fragments that
        // are created next.
        initTicketNo();
        initToolbar();
        updateCalculationLogic();
        initViewPager();
        initSearchSpinner();
    }

    private void initCurrency() {
        currencySymbol = mViewModel.getCurrencySymbol(getActivity(), baseForm.projectInfo.projectId);
        binding.setCurrency(currencySymbol);
    }

    private void initTicketNo() {
        // Finds the question record for this project, user and store; its activitycode and range
        // feed the choices below.
        SMQuestion smQuestion = mViewModel.getQuestionObject(
                baseForm.projectInfo.projectId, mUserAccountId, baseForm.selStoreCode);
        String lastticketNo = mViewModel.getLastTicketNo(baseForm.selStoreCode, mUserAccountId);
        // Stays null when no question record exists.
        mActivityCode = smQuestion != null ? smQuestion.activitycode : null;
        // Reuses the last ticket when one exists. Otherwise it builds range + user id + "_" +
        // current date-time, for example range "R" and user "42" give "R42_" followed by the
        // timestamp. With no range, the range prefix is left off.
        if (!TextUtils.isEmpty(lastticketNo)) {
            ticketno = lastticketNo;
        } else {
            if (smQuestion != null && !TextUtils.isEmpty(smQuestion.range)) {
                ticketno = smQuestion.range + mUserAccountId + "_" + DateUtils.getCurrentDateTimeString();
            } else {
                ticketno = mUserAccountId + "_" + DateUtils.getCurrentDateTimeString();
            }
        }
    }

    private void initMenus() {
        // Clears both only when both exist; otherwise neither is touched.
        if (baseForm.mainMenu != null && baseForm.menuObject != null) {
            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Hides the main activity's cart and history bars once this screen's view goes away.
        AppData.getInstance().mainActivity.layout_cart.setVisibility(View.GONE);
        AppData.getInstance().mainActivity.layout_history.setVisibility(View.GONE);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void initTheme() {
        StyleInitializer instance = StyleInitializer.getInstance(getActivity());
        final String bgcolor = instance.getStyles().get("BackgroundColor");
        // Color.parseColor throws IllegalArgumentException for a string it can't parse; trim drops
        // surrounding whitespace first.
        binding.llmain.setBackgroundColor(Color.parseColor(bgcolor.trim()));
    }

    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Reads the auth record whose Id is 1. Any exception inside, such as a missing
                    // record, is caught below, leaving the three fields as they were.
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    mUserDisplayName = authDetailModel.getDisplayName();
                    mblobToken = authDetailModel.getBlobStorageToken();
                }
            });

        } catch (Exception e) {
            // user details stay unset when they cannot be read
        } finally {
            // Closed in finally so the Realm instance is released even when the read throws.
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initToolbar() {
        AppData.getInstance().mainActivity.toolbar.setTitle("ORDER HISTORY");
    }

    private void initViewPager() {

        // The list size sets the tab count through getCount, so these three titles give three
        // tabs.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("UNSYNC ORDER");
        titles.add("TODAYS ORDER");
        titles.add("PREVIOUS ORDER");

        orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), titles);
        binding.viewpager.setAdapter(orderPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        // A limit of 3 keeps every one of the three tab fragments alive while the user switches
        // tabs.
        binding.viewpager.setOffscreenPageLimit(3);
    }

    private void initSearchSpinner() {
        if (baseForm != null) {
            // Loads stock for this store, user and ticket with a null filter argument.
            mViewModel.getStockListData(baseForm.projectInfo.projectId, baseForm.selStoreCode, mUserAccountId
                    , null, ticketno)
                    .observe(getViewLifecycleOwner(), new Observer<ArrayList<SMStockMaster>>() {
                        @Override
                        public void onChanged(ArrayList<SMStockMaster> smStockMasters) {
                            // A null or empty list leaves any earlier adapter bound. Each
                            // non-empty emission builds a fresh adapter.
                            if (smStockMasters != null && smStockMasters.size() > 0) {
                                // The promotion flag comes from the type master and counts as off
                                // unless the stored value is "Yes" (any case); a missing value
                                // defaults to "No".
                                boolean isOrderPromotionModuleActive = AppData.getInstance().dbHelper.gettypemasterstring(baseForm.projectInfo.projectId, "isOrderPromotionModuleActive", "No").equalsIgnoreCase("Yes");
                                mysearchviewAdapter = new MyViewPagerItemsListAdapter(baseForm, getActivity(), mblobToken, smStockMasters, OrderHistoryFragment.this, currencySymbol,
                                        isOrderPromotionModuleActive, false, false);
                                mysearchviewAdapter.setSearchList(smStockMasters);
                                mysearchviewAdapter.setDataModelList(smStockMasters);
                                binding.setMyAdapter(mysearchviewAdapter);
                            }
                        }
                    });
        }
    }

    @Override
    public void notifyListItems(ArrayList<SMStockMaster> smStockMasters) {
        // Replaces the adapter's data and rebinds it so the layout sees the new list; null or
        // empty input is ignored.
        if (smStockMasters != null && smStockMasters.size() > 0) {
            mysearchviewAdapter.setDataModelList(smStockMasters);
            binding.setMyAdapter(mysearchviewAdapter);
        }
    }

    public class OrderPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<String> titles;

        public OrderPagerAdapter(@NonNull FragmentManager fm, ArrayList<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 is the unsynced tab and gets onCancel as its callback. Positions 1 and 2
            // differ only in the first boolean; any other position builds the same fragment as 2.
            switch (position) {
                case 0:
                    return new UnsyncOrderFragment(baseForm, baseForm.smScreenManager.scrn, ticketno, mActivityCode, true, OrderHistoryFragment.this::onCancel, txtChange);
                case 1:
                    return new OrderHistoryTabsFragment(baseForm, baseForm.smScreenManager.scrn, ticketno, mActivityCode, true, true, txtChange);
                case 2:
                    return new OrderHistoryTabsFragment(baseForm, baseForm.smScreenManager.scrn, ticketno, mActivityCode, false, true, txtChange);
                default:
                    return new OrderHistoryTabsFragment(baseForm, baseForm.smScreenManager.scrn, ticketno, mActivityCode, false, true, txtChange);
            }
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    private void updateCalculationLogic() {

        // Each call adds another observer on the LiveData returned by getPurchaseData; it is
        // called on start, from updateValues and after each successful insert.
        mViewModel.getPurchaseData(baseForm.projectInfo.projectId, baseForm.selStoreCode,
                mUserAccountId, ticketno).observe(getViewLifecycleOwner(), new Observer<SMStockMaster>() {
            @Override
            public void onChanged(SMStockMaster smStockMaster) {
                if (smStockMaster != null) {
                    totalStockMaster = smStockMaster;
                    // Rewrites the total to two decimals, so "1234.5" becomes "1234.50".
                    // Double.parseDouble throws NumberFormatException for non-numeric text.
                    if (smStockMaster.getTotalmrp() != null && !TextUtils.isEmpty(smStockMaster.getTotalmrp())) {
                        String purchaseAmt = String.format("%.2f", Double.parseDouble(smStockMaster.getTotalmrp()));

                        totalStockMaster.setTotalmrp(purchaseAmt);
                    }
                    binding.setStock(totalStockMaster);
                }
            }
        });
    }

    @Override
    public void updateValues(SMSalesMaster smSalesMaster) {
        // The passed sales row is not used; the total is simply fetched again.
        updateCalculationLogic();
    }

    @Override
    public void onCancel() {
        // Builds a new pager adapter so every tab is recreated with fresh data after a cancel.
        initViewPager();
        orderPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoad(OrderStock orderStock) {

    }

    @Override
    public void addToCart(SMStockMaster smStockMaster) {
        // Turns a stock item into an order line of sales type ORDERTAB002 under the current
        // ticket, with status and sync both 0.
        SMSalesMaster smSalesMaster = new SMSalesMaster();
        smSalesMaster.setUserId(mUserAccountId);
        smSalesMaster.setProjectId(baseForm.projectInfo.projectId);
        smSalesMaster.setStorecode(baseForm.selStoreCode);
        smSalesMaster.setDate(DateUtils.getCurrentDateTime());
        smSalesMaster.setTicketNo(ticketno);
        smSalesMaster.setSalesType("ORDERTAB002");
        smSalesMaster.setBasepackcode(smStockMaster.getBasepackCode());
        smSalesMaster.setPkd(smStockMaster.getPkd());
        smSalesMaster.setMrp(Double.parseDouble(smStockMaster.getMrp()));
        smSalesMaster.setQty(smStockMaster.getQty());
        smSalesMaster.setStatus(0);
        smSalesMaster.setSync(0);
        smSalesMaster.setFamily(smStockMaster.getFamily());
        smSalesMaster.setType(smStockMaster.getType());
        smSalesMaster.setDescription(smStockMaster.getDescription());
        smSalesMaster.setBilldate(DateUtils.getCurrentDateTime());


        // attr1 holds quantity times pack size, for example qty 3 × pack size 0.5 gives "1.5";
        // with no pack size it is just the quantity as text.
        if (!TextUtils.isEmpty(smStockMaster.getPacksize())) {
            double attr1 = smStockMaster.getQty() * Double.parseDouble(smStockMaster.getPacksize());
            smSalesMaster.setAttr1(String.valueOf(attr1));
        } else {
            smSalesMaster.setAttr1(String.valueOf(smStockMaster.getQty()));
        }

        // With an offer price, the saving is (mrp − offermrp) / taxValue and the unit price is mrp
        // minus that saving. For mrp 100, offer 90 and tax 1.18, the saving is about 8.4746 and
        // the unit price 91.5254, so qty 2 gives 183.0508, stored as "183.05".
        if (!TextUtils.isEmpty(smStockMaster.getOffermrp()) && !smStockMaster.getOffermrp().equalsIgnoreCase("NULL")) {
            double savingData = (Double.parseDouble(smStockMaster.getMrp()) - Double.parseDouble(smStockMaster.getOffermrp()))
                    / Double.parseDouble(smStockMaster.getTaxValue());

            double total = (Double.parseDouble(smStockMaster.getMrp()) - savingData);

            double finalTotal = total * smStockMaster.getQty();
            // "#.##" rounds to at most two decimals (half-even by default). Locale.US keeps "." as
            // the separator, so Double.valueOf can parse the result back.
            DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            Double doubleTotal = Double.valueOf(format.format(finalTotal));

            smSalesMaster.setAttr2(String.format(Locale.US, "%.2f", doubleTotal));

        } else {
            // Without an offer the line total is qty × mrp, for example 2 × 100 stored as
            // "200.00".
            double finalTotal = smStockMaster.getQty() * Double.parseDouble(smStockMaster.getMrp());
            DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            Double doubleTotal = Double.valueOf(format.format(finalTotal));

            smSalesMaster.setAttr2(String.format(Locale.US, "%.2f", doubleTotal));
        }

        // attr3 becomes the per-unit discount times quantity, for example 5 × 2 gives "10.0"; a
        // blank or "NULL" value leaves attr3 unset.
        if (!TextUtils.isEmpty(smStockMaster.getAttr3()) && !smStockMaster.getAttr3().equalsIgnoreCase("NULL")) {
            double lineDiscount = Double.parseDouble(smStockMaster.getAttr3()) * smStockMaster.getQty();
            smSalesMaster.setAttr3(String.valueOf(lineDiscount));
        }

        smSalesMaster.setAttr12(smStockMaster.getAttr12());
        smSalesMaster.setAttr13(smStockMaster.getAttr13());
        smSalesMaster.setAttr14(smStockMaster.getAttr14());
        smSalesMaster.setAttr15(smStockMaster.getAttr15());
        smSalesMaster.setAttr16(smStockMaster.getAttr16());
        smSalesMaster.setAttr17(smStockMaster.getAttr17());
        smSalesMaster.setAttr18(smStockMaster.getAttr18());

        long insertCount = mViewModel.insertDataintoSalesMaster(smSalesMaster);
        // The total is refreshed only when the view model reports at least one inserted row.
        if (insertCount > 0) {
            updateCalculationLogic();
        }
    }

    @Override
    public void itemDelete(SMStockMaster masterReplace) {
        // Removes the item's order lines for this project, user and ticket through the view model.
        mViewModel.deletedatafromDB(masterReplace, baseForm.projectInfo.projectId, mUserAccountId, ticketno);
    }

    @Override
    public void showAlertForScheme(SMStockMaster smStockMaster) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        // Setting Dialog Title
        alertDialog.setTitle("Alert!");
        // Setting Dialog Message
        alertDialog.setMessage("Offer Already applied on this product. Do you want to delete offer.?")
                .setCancelable(false)

                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        // "Yes" deletes this ticket's ORDERTAB002 rows for the store, project and
                        // user whose attr17 is this base pack or '0', which clears both the offer
                        // rows and the rows linked to them.
                        String whereClause = "storecode= " + sqlLiteral(smStockMaster.storecode) + " AND projectid= " + sqlLiteral(baseForm.projectInfo.projectId) + " AND userid= " + sqlLiteral(mUserAccountId) +
                                " AND ticketno= " + sqlLiteral(ticketno) + " AND salestype= 'ORDERTAB002' ";
                        whereClause = whereClause + " AND (attr17 = " + sqlLiteral(smStockMaster.getBasepackCode()) + " OR attr17 ='0') ";
                        AppData.getInstance().dbHelper.deleteDataWhere("SMSales", whereClause);

                        // Reloads the plain stock row for the base pack from the project's STOCK_
                        // table; the project id is joined into the table name as is.
                        ArrayList<SMStockMaster> smStockMasterC = AppData.getInstance().dbHelper.getStockdata(
                                "Select * from STOCK_" + baseForm.projectInfo.projectId + "  where storecode= " + sqlLiteral(smStockMaster.storecode) +
                                        " AND projectid= " + sqlLiteral(baseForm.projectInfo.projectId) + " AND fuseraccountid= " + sqlLiteral(mUserAccountId) +
                                        " AND basepackcode= " + sqlLiteral(smStockMaster.getBasepackCode()) + " ");
                        // The reloaded row takes the user's quantity and is added back through
                        // addToCart, so the product stays in the order at its plain price.
                        if (smStockMasterC != null && smStockMasterC.size() > 0) {
                            smStockMasterC.get(0).setQty(smStockMaster.getQty());
                            addToCart(smStockMasterC.get(0));
                        }

                        // The extra offer-product cleanup runs only when attr18 marks the item as
                        // "productofferapplied".
                        if (smStockMaster.getAttr18() != null && !TextUtils.isEmpty(smStockMaster.getAttr18())
                                && smStockMaster.getAttr18().equalsIgnoreCase("productofferapplied")) {
                                mViewModel.deleteOfferProduct(smStockMaster.getBasepackCode(), smStockMaster.getStorecode(), baseForm.projectInfo.projectId, mUserAccountId, ticketno);
                        }
                        dialog.dismiss();
                    }

                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog1 = alertDialog.create();

        // Showing Alert Message
        alertDialog1.show();
    }

    /**
     * String.valueOf turns null into the text "null", which is then quoted like any other value.
     * sqlEscapeString wraps the value in single quotes and doubles any inner quote, so O'Neil
     * becomes 'O''Neil'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
