/*
 * Runs the product-ordering screen for one store, user and ticket number. Stock data reaches it
 * through OrderViewModel as observed lists: a tabbed pager of product groups, a category dropdown
 * that filters those tabs, and a search list that replaces the pager while a query is typed.
 * addToCart turns a chosen stock row into an SMSales row under the current ticket, and every
 * change re-runs updateCalculationLogic to refresh the bottom totals and the cart badge. The cart
 * and history icons in the main activity toolbar open the order main, summary or history screens.
 * Offer and scheme dialogs share the dialog field, which offerDialogDismiss closes.
 */
package com.eldatec.smart.smart.ui.order.ui.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.OffersListBinding;
import com.eldatec.smart.databinding.OrderFragmentBinding;
import com.eldatec.smart.databinding.PromotionListBinding;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMOrderSchemeMaster;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.order.pojo.OrderStock;
import com.eldatec.smart.smart.ui.order.ui.communicator.OfferClickListener;
import com.eldatec.smart.smart.ui.order.ui.order.orderlist.OrderViewPagerFragment;
import com.eldatec.smart.smart.ui.order.ui.orderhistory.OrderHistoryFragment;
import com.eldatec.smart.smart.ui.order.ui.ordermain.OrderMainFragment;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;
import com.eldatec.smart.smart.ui.order.ui.ordersummary.OrderSummaryFragmentNew;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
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

public class OrderFragment extends Fragment implements OrderContract.View, OrderViewPagerFragment.UpdateTotalValues,
        SearchView.OnQueryTextListener, MyViewPagerItemsListAdapter.OnQuantityChangeListener, OfferClickListener,
        MySchemesListAdapter.OnOfferItemClick {

    /**
     * Created in onActivityCreated, so any method that queries stock or sales data must run after
     * that callback.
     */
    private OrderViewModel mViewModel;
    private OrderFragmentBinding binding;

    /**
     * ticketno keys every sales row this screen writes, reads and deletes; initTicketNo only
     * resolves it when the constructor left it empty.
     */
    private String currencySymbol, ticketno;
    private StyleInitializer styles;
    /**
     * Adapter behind the search results list; it stays null until the first non-empty stock list
     * arrives in initSearchSpinner.
     */
    private MyViewPagerItemsListAdapter mysearchviewAdapter;

    /**
     * Category names for the dropdown; the spinner listener reads the selected entry from here.
     */
    private ArrayAdapter<String> adapter;
    private OrderPagerAdapter orderPagerAdapter;
    private String mUserAccountId, mUserDisplayName, mblobToken, mActivityCode;
    /**
     * Holds the latest totals row bound to the bottom bar; updateCalculationLogic reformats its
     * fields before binding them.
     */
    private SMStockMaster totalStockMaster;
    /**
     * Progress sheet shown while menus load or the cart is opened; one field is reused, so each
     * show replaces the reference to the previous sheet.
     */
    private AlertBottomSheetDialog bottomSheetDialog;
    /**
     * Last quantity count from the purchase totals; a cart click only navigates when this is above
     * zero.
     */
    private int mCartCount = 0;
    private TextView tvActionCartCount;
    private ImageView imgCart;
    private ImageView imgHistory;

    private BaseForm baseForm;
    private Screen screen;
    /**
     * Chooses which lookup initTicketNo uses to find the last ticket: the unsynced one or the
     * regular one.
     */
    private boolean isUnsyncOrder = false;
    /**
     * Offer dialog shared between onOfferClicked, which fills and shows it, and
     * offerDialogDismiss, which closes it.
     */
    private Dialog dialog;
    /**
     * Set in onCreateView from the project type master; it selects the promotion scheme list or
     * the plain offers list in onOfferClicked.
     */
    private boolean isOrderPromotionActive;

    /**
     * A non-empty ticketno passed here is kept as is, so the screen continues that ticket instead
     * of looking one up.
     */
    public OrderFragment(BaseForm baseForm, Screen screen, boolean isUnsyncOrder, String ticketno) {
        this.baseForm = baseForm;
        this.screen = screen;
        this.isUnsyncOrder = isUnsyncOrder;
        this.ticketno = ticketno;
    }

    public OrderFragment(BaseForm baseForm, Screen screen) {
        this.baseForm = baseForm;
        this.screen = screen;
    }

    /**
     * Leaves baseForm, screen and ticketno unset; most methods below read baseForm.projectInfo and
     * baseForm.selStoreCode.
     */
    public OrderFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for options-menu callbacks; onCreateOptionsMenu only defers to the superclass.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The steps below run in this order because later ones depend on earlier results: the
        // theme needs the binding, and getRealmObjects fills mUserAccountId and mblobToken, which
        // are used from onActivityCreated on.
        binding = DataBindingUtil.inflate(inflater, R.layout.order_fragment, container, false);
        initTheme();
        getRealmObjects();
        initBindingViews();
        // The flag is on only when the stored value equals "Yes", ignoring case; a missing value
        // falls back to "No", which turns it off.
        isOrderPromotionActive = AppData.getInstance().dbHelper.gettypemasterstring(baseForm.projectInfo.projectId,
                "isOrderPromotionModuleActive", "No").equalsIgnoreCase("Yes");

        AppData.getInstance().mainActivity.removeBottomMenu();

        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order of these calls matters: initTicketNo needs the view model and the user id, and
        // updateCalculationLogic, initViewPager and initSearchSpinner all filter by the resulting
        // ticketno.
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        initCurrency();
        initTicketNo();
        initToolbar();
        initdropdown();
        initMenus();
        updateCalculationLogic();
        initViewPager();
        setupSpinnerSelection();
        initSearchSpinner();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the toolbar cart and history entries on each resume, because other screens
        // reached through them clear or replace the shared menu state.
        initMenus();
    }

    /**
     * Binds the currency symbol for the layout and loads the three bottom-bar captions through
     * getMessage; the English strings are defaults.
     */
    private void initCurrency() {
        currencySymbol = mViewModel.getCurrencySymbol(getActivity(), baseForm.projectInfo.projectId);
        binding.setCurrency(currencySymbol);
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
        binding.lblBillQty.setText(dbHelper.getMessage("OrderEntry", "MsgBottomlabel1", "Bill Ltr", baseForm.projectInfo.projectId));
        binding.lblTotalDiscount.setText(dbHelper.getMessage("OrderEntry", "MsgBottomlabel2", "Total Discount", baseForm.projectInfo.projectId));
        binding.lblBillValue.setText( dbHelper.getMessage("OrderEntry", "MsgBottomlabel3", "Bill Value", baseForm.projectInfo.projectId));
    }

    /**
     * Also records the activity code of the question object for the store, or null when there is
     * none. That code is later passed to the summary and main order screens.
     */
    private void initTicketNo() {
        SMQuestion questionObject = mViewModel.getQuestionObject(baseForm.projectInfo.projectId, mUserAccountId, baseForm.selStoreCode);
        mActivityCode = questionObject != null ? questionObject.activitycode : null;
        // Fallback order: a stored last ticket first, then a new id built from the question's
        // range prefix, the user id and the current date-time. With range "R1" and user "42" the
        // id becomes "R142_" followed by the date-time string.
        if (TextUtils.isEmpty(ticketno)) {
            String ticno = "";
            if (isUnsyncOrder) {
                ticno = mViewModel.getLastTicketNoUnsync(baseForm.selStoreCode, mUserAccountId);
            } else {
                ticno = mViewModel.getLastTicketNo(baseForm.selStoreCode, mUserAccountId);
            }

            if (!TextUtils.isEmpty(ticno)) {
                ticketno = ticno;
            } else {
                if (questionObject != null && !TextUtils.isEmpty(questionObject.range)) {
                    ticketno = questionObject.range + mUserAccountId + "_" + DateUtils.getCurrentDateTimeString();
                } else {
                    ticketno = mUserAccountId + "_" + DateUtils.getCurrentDateTimeString();
                }
            }
        }
    }

    /**
     * Choosing a category rebuilds the pager with only that category's groups.
     */
    private void setupSpinnerSelection() {
        binding.spnSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds Strings, so toString only returns the category name itself.
                String option = adapter.getItem(position).toString();
                initViewPagerWithFilter(option);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Trims the category before querying, so padding in stored category names does not change the
     * match.
     */
    private void initViewPagerWithFilter(String category) {
        mViewModel.getStockTitleDataCategory(baseForm.projectInfo.projectId, baseForm.selStoreCode, mUserAccountId, category.trim()).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMStockMaster>>() {
            @Override
            public void onChanged(ArrayList<SMStockMaster> smStockMasterArrayList) {
                // An empty or null result keeps whatever pager adapter is already in place, so the
                // tabs do not go blank.
                if (smStockMasterArrayList != null && smStockMasterArrayList.size() > 0) {
                    orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), smStockMasterArrayList);
                    binding.viewpager.setAdapter(orderPagerAdapter);
                    binding.tabLayout.setupWithViewPager(binding.viewpager);
                }
            }
        });
    }


    /**
     * Runs only when the base form has both menu containers; it clears them and then wires the
     * activity's cart and history icons to this fragment.
     */
    private void initMenus() {

        if (baseForm.mainMenu != null && baseForm.menuObject != null) {
            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();

            if (AppData.getInstance().mainActivity != null) {

                // Non-cancelable progress sheet. The updateCalculationLogic call at the end of
                // this method dismisses it right after registering its observer, not when the data
                // arrives.
                bottomSheetDialog = new AlertBottomSheetDialog.Builder(getContext())
                        .setAlertType(AlertBottomSheetDialog.PROGRESS_TYPE)
                        .setCancelable(false)
                        .create();

                bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

                AppData.getInstance().mainActivity.layout_cart.setVisibility(View.VISIBLE);
                imgCart = AppData.getInstance().mainActivity.layout_cart.findViewById(R.id.iv_cart);
                imgCart.setColorFilter(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()), PorterDuff.Mode.SRC_IN);
                tvActionCartCount = AppData.getInstance().mainActivity.layout_cart.findViewById(R.id.tv_cart_count);
                // Starts at zero until the purchase totals observer calls updateCartCount.
                tvActionCartCount.setText("0");

                AppData.getInstance().mainActivity.layout_cart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mCartCount comes from the last purchase totals, so an empty ticket shows
                        // a toast instead of navigating.
                        if (mCartCount > 0) {
                            Log.e("Tamsin", " button click");
                            bottomSheetDialog = new AlertBottomSheetDialog.Builder(getContext())
                                    .setAlertType(AlertBottomSheetDialog.PROGRESS_TYPE)
                                    .setCancelable(true)
                                    .create();

                            bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

                            // Loads the stock grouped by product. An empty result leads to the
                            // order summary; a non-empty one leads to the main order screen, each
                            // pushed onto the back stack.
                            mViewModel.getStockTitleDataProductGrouping(baseForm.projectInfo.projectId,
                                    baseForm.selStoreCode, mUserAccountId).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMStockMaster>>() {
                                @Override
                                public void onChanged(ArrayList<SMStockMaster> smStockMasterArrayList) {
                                    Log.e("Tamsin", " check data found");
                                    try {
                                        // Dismissing can throw if the sheet is no longer attached,
                                        // which is why the call is wrapped and the exception
                                        // ignored.
                                        if (bottomSheetDialog != null) {
                                            bottomSheetDialog.dismiss();
                                        }
                                    } catch (Exception e) {

                                    }

                                    // Reads as (non-null and empty) or null, so both an empty list
                                    // and a null list take the summary branch.
                                    if (smStockMasterArrayList != null && smStockMasterArrayList.size() == 0 || smStockMasterArrayList == null) {
                                        OrderSummaryFragmentNew orderSummaryFragmentNew = new OrderSummaryFragmentNew(baseForm,
                                                baseForm.projectInfo.projectId, baseForm.selStoreCode, mUserAccountId, ticketno, mblobToken,
                                                mActivityCode);

                                        FragmentTransaction ft = baseForm.smScreenManager.manager.beginTransaction();
                                        ft.replace(baseForm.layout.getId(), orderSummaryFragmentNew);
                                        ft.addToBackStack("OrderSummary");
                                        // The activity's fragment counter goes up once for each
                                        // screen pushed here; the history branch below does the
                                        // same.
                                        AppData.getInstance().mainActivity.addedFragmentCount++;
                                        ft.commit();
                                    } else {
                                        OrderMainFragment orderMainFragment = new OrderMainFragment(baseForm, baseForm.smScreenManager.scrn,
                                                ticketno, mActivityCode, isUnsyncOrder);

                                        FragmentTransaction ft = baseForm.smScreenManager.manager.beginTransaction();
                                        ft.replace(baseForm.layout.getId(), orderMainFragment);
                                        ft.addToBackStack("ORDER");
                                        AppData.getInstance().mainActivity.addedFragmentCount++;
                                        ft.commit();
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(getActivity(), "Please add product(s).", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                AppData.getInstance().mainActivity.layout_history.setVisibility(View.VISIBLE);
                imgHistory = AppData.getInstance().mainActivity.layout_history.findViewById(R.id.iv_history);
                imgHistory.setColorFilter(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()), PorterDuff.Mode.SRC_IN);

                AppData.getInstance().mainActivity.layout_history.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens order history, passing false as the third constructor argument.
                        OrderHistoryFragment orderHistoryFragment = new OrderHistoryFragment(baseForm, baseForm.smScreenManager.scrn, false);

                        FragmentTransaction ft = baseForm.smScreenManager.manager.beginTransaction();
                        ft.replace(baseForm.layout.getId(), orderHistoryFragment);
                        ft.addToBackStack("ORDER");
                        AppData.getInstance().mainActivity.addedFragmentCount++;
                        ft.commit();


                    }
                });


            }
            // Refreshes the totals and cart badge after the badge was reset to "0"; any exception
            // is swallowed so menu setup still completes.
            try {
                updateCalculationLogic();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The query hint is HTML-styled text; the fragment handles query changes itself through
     * onQueryTextChange.
     */
    private void initBindingViews() {
        binding.search.setQueryHint(Html.fromHtml("<font size = 1 , color = #0d0b0b>Search</font>"));
        binding.search.setFocusable(false);
        binding.search.setOnQueryTextListener(this);
    }


    @Override
    public void onDestroyView() {
        // Hides the toolbar cart and history entries that initMenus made visible, so they do not
        // stay on screens that do not own them.
        AppData.getInstance().mainActivity.layout_cart.setVisibility(View.GONE);
        AppData.getInstance().mainActivity.layout_history.setVisibility(View.GONE);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Colors come from the shared style map by key; Color.parseColor throws
     * IllegalArgumentException if a stored value is not a valid color string.
     */
    private void initTheme() {
        styles = StyleInitializer.getInstance(getActivity());
        binding.llmain.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        binding.llsearch.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        binding.llamount.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
    }

    /**
     * Reads the auth row with Id 1 to get the user id, display name and blob token. If the row is
     * absent, the null dereference is caught and all three fields stay null. The finally block
     * always closes the Realm instance.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel model = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(model.getUserId());
                    mUserDisplayName = model.getDisplayName();
                    mblobToken = model.getBlobStorageToken();
                }
            });
        } catch (Exception e) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initToolbar() {
        // Uses the selected task name as the title when there is one, and "ORDER" otherwise.
        if (baseForm != null && !TextUtils.isEmpty(baseForm.selectedTask)) {
            AppData.getInstance().mainActivity.toolbar.setTitle(baseForm.selectedTask);
        } else {
            AppData.getInstance().mainActivity.toolbar.setTitle("ORDER");

        }
    }


    /**
     * Fills the category dropdown with categories found in this store's stock for the user.
     */
    private void initdropdown() {
        if (baseForm != null) {
            ArrayList<String> catgoryList = new ArrayList<>();
            catgoryList = mViewModel.getCategoryFromStock(baseForm.projectInfo.projectId,
                    baseForm.selStoreCode, mUserAccountId);

            adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, catgoryList);
            binding.spnSearch.setAdapter(adapter);

        }
    }

    /**
     * Builds one tab per stock group for the whole store without a category filter; setFilter also
     * calls it to restore the pager after a search is cleared.
     */
    private void initViewPager() {
        if (baseForm != null) {
            mViewModel.getStockTitleData(baseForm.projectInfo.projectId, baseForm.selStoreCode, mUserAccountId).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMStockMaster>>() {
                @Override
                public void onChanged(ArrayList<SMStockMaster> smStockMasterArrayList) {
                    if (smStockMasterArrayList != null && smStockMasterArrayList.size() > 0) {
                        orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), smStockMasterArrayList);
                        binding.viewpager.setAdapter(orderPagerAdapter);
                        binding.tabLayout.setupWithViewPager(binding.viewpager);
                    }
                }
            });
        }
    }


    /**
     * Loads the full stock list for the current ticket and builds the search adapter over it, with
     * this fragment as both quantity callback and offer listener.
     */
    private void initSearchSpinner() {
        if (baseForm != null) {
            mViewModel.getStockListData(baseForm.projectInfo.projectId, baseForm.selStoreCode, mUserAccountId, null, ticketno).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMStockMaster>>() {
                @Override
                public void onChanged(ArrayList<SMStockMaster> smStockMasterArrayList) {
                    if (smStockMasterArrayList != null && smStockMasterArrayList.size() > 0) {
                        // Reads the promotion flag again rather than using isOrderPromotionActive,
                        // with the same "Yes"/"No" rule.
                        boolean orderPromotion = AppData.getInstance().dbHelper.gettypemasterstring(baseForm.projectInfo.projectId,
                                "isOrderPromotionModuleActive", "No").equalsIgnoreCase("Yes");
                        mysearchviewAdapter = new MyViewPagerItemsListAdapter(baseForm, getActivity(), mblobToken, smStockMasterArrayList, OrderFragment.this,
                                currencySymbol, orderPromotion, false, false);


                        mysearchviewAdapter.setSearchList(smStockMasterArrayList);
                        mysearchviewAdapter.setDataModelList(smStockMasterArrayList);
                        mysearchviewAdapter.setListener(OrderFragment.this);
                        mysearchviewAdapter.setDataModelList(smStockMasterArrayList);
                        binding.setMyAdapter(mysearchviewAdapter);
                    }
                }
            });
        }
    }


    @Override
    public void notifyListItems(ArrayList<SMStockMaster> smStockMasterArrayList) {
        if (smStockMasterArrayList != null && smStockMasterArrayList.size() > 0) {
            mysearchviewAdapter.setDataModelList(smStockMasterArrayList);
            binding.setMyAdapter(mysearchviewAdapter);
        }
    }

    /**
     * Each call registers another observer on the purchase totals for this ticket. Every emission
     * rebinds the bottom bar and the cart badge.
     */
    private void updateCalculationLogic() {


        mViewModel.getPurchaseData(baseForm.projectInfo.projectId, baseForm.selStoreCode, mUserAccountId, ticketno).observe(getViewLifecycleOwner(), new Observer<SMStockMaster>() {
            @Override
            public void onChanged(SMStockMaster smStockMaster) {
                Log.e("Tamsin", " check stock master " + new Gson().toJson(smStockMaster));
                if (smStockMaster != null) {
                    totalStockMaster = smStockMaster;
                    // Rounds the total MRP to two decimals for display, for example "123.456"
                    // becomes "123.46". String.format here uses the device's default locale, while
                    // addToCart pins Locale.US.
                    if (totalStockMaster.getTotalmrp() != null && !TextUtils.isEmpty(totalStockMaster.getTotalmrp())) {
                        double total_mrp = Double.parseDouble(totalStockMaster.getTotalmrp());
                        String formattedValue = String.format("%.2f", total_mrp);
                        totalStockMaster.setTotalmrp(formattedValue);
                        Log.e("Tamsin", " totalstock " + formattedValue);
                    }
                    // A null value or the literal text "null" in attr1 is shown as "0", so the
                    // bill quantity label never displays "null".
                    if (totalStockMaster.getAttr1() == null || (totalStockMaster.getAttr1() != null && totalStockMaster.getAttr1().equalsIgnoreCase("null"))) {
                        totalStockMaster.setAttr1("0");
                    }
                    binding.setStock(totalStockMaster);
                    Log.e("Tamsin", " count " + smStockMaster.getCountQty());
                    // countQty is stored as text; Integer.parseInt throws if it is not a whole
                    // number, and a null count resets the badge to zero.
                    if (smStockMaster.getCountQty() != null) {
                        updateCartCount(Integer.parseInt(smStockMaster.getCountQty()));
                    } else {
                        updateCartCount(0);
                    }
                }

            }
        });

        // Closes any progress sheet that initMenus or a cart click left open. Dismiss can throw
        // when the sheet is not attached, so failures are ignored.
        try {
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
        } catch (Exception e) {

        }

    }

    /**
     * update function for add to cart item
     */
    private void updateCartCount(int count) {
        // Stored before the view check, so the cart click guard stays correct even when the badge
        // view is not bound.
        mCartCount = count;
        Log.e("Tamsin", " qty " + count);
        if (tvActionCartCount != null) {
            Log.e("Tamsin", " tvcount " + count);

            // The badge caps its text: 999 shows "999", while 1000 or more shows "999+".
            if (count >= 1000) {
                tvActionCartCount.setText("999+");
            } else {
                tvActionCartCount.setText(String.valueOf(count));
            }
        }
    }


    @Override
    public void onLoad(OrderStock orderStock) {

    }


    @Override
    public void updateValues(SMSalesMaster smSalesMaster) {
        updateCalculationLogic();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // A non-empty query swaps the pager and category dropdown for the search list. Clearing
        // the query restores them and selects the first category.
        if (newText != null && !TextUtils.isEmpty(newText)) {
            binding.rlviewpager.setVisibility(View.GONE);
            binding.spnSearch.setVisibility(View.GONE);
            binding.llsearchlist.setVisibility(View.VISIBLE);
        } else {
            binding.rlviewpager.setVisibility(View.VISIBLE);
            binding.spnSearch.setVisibility(View.VISIBLE);
            binding.llsearchlist.setVisibility(View.GONE);
            binding.spnSearch.setSelection(0);
        }
        setFilter(newText);
        return false;
    }

    public void setFilter(String newText) {
        // Clearing the text resets the adapter's filter and reloads both the search list and the
        // unfiltered pager.
        if (mysearchviewAdapter != null && !TextUtils.isEmpty(newText)) {
            mysearchviewAdapter.getFilter().filter(newText);
        } else {
            // Show viewpager section
            if (mysearchviewAdapter != null) {
                mysearchviewAdapter.getFilter().filter("");
            }
            initSearchSpinner();
            initViewPager();
        }
    }


    /**
     * Creates one page per stock group, titled by its brand. Each page is built fresh with the
     * shared ticket and this fragment as its callback, so page edits land on the same ticket.
     */
    public class OrderPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<SMStockMaster> stockMasters;

        public OrderPagerAdapter(FragmentManager fm, ArrayList<SMStockMaster> stockMasters) {
            super(fm);
            this.stockMasters = stockMasters;
        }

        @Override
        public Fragment getItem(int position) {
            return new OrderViewPagerFragment(baseForm, baseForm.projectInfo.projectId, baseForm.selStoreCode,
                    mUserAccountId, stockMasters.get(position), mblobToken, ticketno, OrderFragment.this,isUnsyncOrder);
        }

        @Override
        public int getCount() {
            return stockMasters.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stockMasters.get(position).getBrand();
        }
    }


    @Override
    public void addToCart(SMStockMaster smStockMaster) {


        SMSalesMaster salesMaster = new SMSalesMaster();
        salesMaster.setUserId(mUserAccountId);
        salesMaster.setProjectId(baseForm.projectInfo.projectId);
        salesMaster.setStorecode(baseForm.selStoreCode);
        salesMaster.setDate(DateUtils.getCurrentDateTime());
        salesMaster.setTicketNo(ticketno);
        // This sales type is the same literal that showAlertForScheme uses in its delete filter;
        // both must match for those deletes to reach rows written here.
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
        // attr1 holds quantity times pack size, for example 3 units of pack size "0.5" give "1.5".
        // With no pack size it is just the quantity.
        if (!TextUtils.isEmpty(smStockMaster.getPacksize())) {
            double attr1 = smStockMaster.getQty() * Double.parseDouble(smStockMaster.getPacksize());
            salesMaster.setAttr1(String.valueOf(attr1));
        } else {
            salesMaster.setAttr1(String.valueOf(smStockMaster.getQty()));
        }

        // Without an offer price, attr2 is quantity times MRP rounded to two places, for example 3
        // at "12.50" gives "37.50". Locale.US keeps the decimal point a dot, so Double.valueOf can
        // parse the formatted text back.
        if (TextUtils.isEmpty(smStockMaster.getOffermrp()) || smStockMaster.getOffermrp().equalsIgnoreCase("NULL")) {
            double total = smStockMaster.getQty() * Double.parseDouble(smStockMaster.getMrp());
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            Double d = Double.valueOf(df.format(total));
            double d1 = d.doubleValue();
            salesMaster.setAttr2(String.format(Locale.US, "%.2f", d));
        } else {
            // With an offer, the MRP-to-offer gap is divided by the tax value and subtracted from
            // MRP before multiplying by quantity. For example, MRP 100, offer 90 and tax 1.18 give
            // 10/1.18 ≈ 8.4746, so the unit price is ≈ 91.5254 and 2 units give "183.05".
            double offer_mrp = (Double.parseDouble(smStockMaster.getMrp()) - Double.parseDouble(smStockMaster.getOffermrp())) / Double.parseDouble(smStockMaster.getTaxValue());
            double inclutax_mrp = Double.parseDouble(String.valueOf(Double.parseDouble(smStockMaster.getMrp()) - offer_mrp));

            double total = inclutax_mrp * smStockMaster.getQty();
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            Double d = Double.valueOf(df.format(total));
            double d1 = d.doubleValue();

            salesMaster.setAttr2(String.format(Locale.US, "%.2f", d));
        }
        // attr3 is a per-unit value times quantity, written only when present and not the text
        // "NULL".
        if (!TextUtils.isEmpty(smStockMaster.getAttr3()) && !smStockMaster.getAttr3().equalsIgnoreCase("NULL")) {
            double cqlt = Double.parseDouble(smStockMaster.getAttr3()) * smStockMaster.getQty();
            salesMaster.setAttr3(String.valueOf(cqlt));
        }

        salesMaster.setAttr12(smStockMaster.getAttr12());
        salesMaster.setAttr13(smStockMaster.getAttr13());
        // Tags the row as a must-sell or normal item, depending on the view model check for this
        // basepack, store, project and user; attr15 is "No" either way.
        if (mViewModel.isProductMustSellSKUOnly(smStockMaster.getBasepackCode(), baseForm.selStoreCode,
                baseForm.projectInfo.projectId, mUserAccountId)) {
            salesMaster.setAttr14("MUST SELL");
            salesMaster.setAttr15("No");
        } else {
            salesMaster.setAttr14("NORMAL SKU");
            salesMaster.setAttr15("No");
        }
        salesMaster.setAttr16(smStockMaster.getAttr16());
        salesMaster.setAttr17(smStockMaster.getAttr17());
        salesMaster.setAttr18(smStockMaster.getAttr18());
        long res = mViewModel.insertDataintoSalesMaster(salesMaster);

        if (res > 0) {
            updateCalculationLogic();
        }
    }

    @Override
    public void itemDelete(SMStockMaster smStockMaster) {
        mViewModel.deletedatafromDB(smStockMaster, baseForm.projectInfo.projectId, mUserAccountId, ticketno);
    }


    @Override
    public void showAlertForScheme(SMStockMaster stockMaster) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Alert!");
        builder.setMessage("Offer Already applied on this product. Do you want to delete offer.?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Each value passes through sqlLiteral, so quotes inside store codes, ids
                        // or tickets cannot break out of the WHERE clause.
                        String deleteQueryWhere = "storecode= " + sqlLiteral(stockMaster.storecode) + " AND projectid= " + sqlLiteral(baseForm.projectInfo.projectId) + " " +
                                "AND userid= " + sqlLiteral(mUserAccountId) + " AND ticketno= " + sqlLiteral(ticketno) + " AND salestype= 'ORDERTAB002' ";

                        deleteQueryWhere += " AND (attr17 = " + sqlLiteral(stockMaster.getBasepackCode()) + " OR attr17 ='0') ";
                        AppData.getInstance().dbHelper.deleteDataWhere("SMSales", deleteQueryWhere);


                        // Reloads the product's plain stock row from the project's stock table, so
                        // addToCart computes prices from base data rather than the offer-adjusted
                        // row.
                        String query = "Select * from STOCK_" + baseForm.projectInfo.projectId + "  " +
                                "where storecode= " + sqlLiteral(stockMaster.storecode) + " AND projectid= " + sqlLiteral(baseForm.projectInfo.projectId) + " AND fuseraccountid= " + sqlLiteral(mUserAccountId) + " AND basepackcode= " + sqlLiteral(stockMaster.getBasepackCode()) + " ";

                        ArrayList<SMStockMaster> stockmasterArr = AppData.getInstance().dbHelper.getStockdata(query);


                        if (stockmasterArr != null && stockmasterArr.size() > 0) {
                            // The reloaded row keeps the quantity the user had entered before the
                            // offer is removed.
                            stockmasterArr.get(0).setQty(stockMaster.getQty());
                            OrderFragment.this.addToCart(stockmasterArr.get(0));
                        }
                        if (stockMaster.getAttr18() != null && !TextUtils.isEmpty(stockMaster.getAttr18()) &&
                                stockMaster.getAttr18().equalsIgnoreCase("productofferapplied")) {
                            mViewModel.deleteOfferProduct(stockMaster.getBasepackCode(),
                                    stockMaster.getStorecode(), baseForm.projectInfo.projectId, mUserAccountId, ticketno);
                        }

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * DatabaseUtils.sqlEscapeString wraps the text in single quotes and doubles any embedded
     * quote. A null value becomes the quoted text 'null' through String.valueOf.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public void onOfferClicked(SMStockMaster smStockMaster, int position) {
        dialog = new Dialog(getContext(), R.style.CustomDesign);
        if (isOrderPromotionActive) {
            // This local binding shadows the fragment's own binding field inside this branch.
            PromotionListBinding binding = PromotionListBinding.inflate(LayoutInflater.from(getContext()));
            mViewModel.getOrderSchemeMaster(baseForm.projectInfo.projectId, baseForm.selStoreCode, mUserAccountId, smStockMaster.getBasepackCode())
                    .observe(getViewLifecycleOwner(), new Observer<ArrayList<SMOrderSchemeMaster>>() {
                        @Override
                        public void onChanged(ArrayList<SMOrderSchemeMaster> smProductSchemes) {
                            if (smProductSchemes != null && smProductSchemes.size() > 0) {


                                // The free product field is a JSON array of product codes. When it
                                // has entries, their stock rows are loaded and passed to the
                                // adapter as a map; in every other case the adapter gets null.
                                if (smStockMaster.getFreeproduct() != null && !TextUtils.isEmpty(smStockMaster.getFreeproduct())) {
                                    try {
                                        JSONArray jsonProductCode = new JSONArray(smStockMaster.getFreeproduct());

                                        if (jsonProductCode.length() > 0) {
                                            mViewModel.getItemProductList(baseForm.projectInfo.projectId,
                                                            baseForm.selStoreCode, mUserAccountId, jsonProductCode, ticketno,
                                                            smStockMaster.getSchemeid(), smStockMaster.getBasepackCode())
                                                    .observe(getViewLifecycleOwner(),
                                                            new Observer<HashMap<String, ArrayList<SMStockMaster>>>() {
                                                                @Override
                                                                public void onChanged(HashMap<String, ArrayList<SMStockMaster>> freeBasePackHashMap) {
                                                                    Log.d("Tag", "Getting value of Hashmap");
                                                                    if (freeBasePackHashMap != null && freeBasePackHashMap.size() > 0) {
                                                                        MySchemesListAdapter adapter = new MySchemesListAdapter(baseForm.projectInfo.projectId,
                                                                                baseForm.selStoreCode, mUserAccountId, ticketno,
                                                                                smProductSchemes, smStockMaster, freeBasePackHashMap, OrderFragment.this, position);
                                                                        binding.rvOffers.setAdapter(adapter);
                                                                        dialog.setContentView(binding.getRoot());
                                                                        dialog.show();
                                                                    } else {
                                                                        MySchemesListAdapter adapter = new MySchemesListAdapter(baseForm.projectInfo.projectId,
                                                                                baseForm.selStoreCode, mUserAccountId, ticketno,
                                                                                smProductSchemes, smStockMaster, null, OrderFragment.this, position);
                                                                        binding.rvOffers.setAdapter(adapter);
                                                                        dialog.setContentView(binding.getRoot());
                                                                        dialog.show();
                                                                    }
                                                                }
                                                            });

                                        } else {
                                            MySchemesListAdapter adapter = new MySchemesListAdapter(baseForm.projectInfo.projectId,
                                                    baseForm.selStoreCode, mUserAccountId, ticketno,
                                                    smProductSchemes, smStockMaster, null, OrderFragment.this, position);
                                            binding.rvOffers.setAdapter(adapter);
                                            dialog.setContentView(binding.getRoot());
                                            dialog.show();
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    MySchemesListAdapter adapter = new MySchemesListAdapter(baseForm.projectInfo.projectId,
                                            baseForm.selStoreCode, mUserAccountId, ticketno,
                                            smProductSchemes, smStockMaster, null, OrderFragment.this, position);
                                    binding.rvOffers.setAdapter(adapter);
                                    dialog.setContentView(binding.getRoot());
                                    dialog.show();
                                }
                            }
                        }
                    });
            // Close only dismisses the dialog when it is showing, so tapping close on a dialog
            // still waiting for data does nothing.
            binding.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

        } else {
            // Without promotions, the dialog just lists the offers attached to the stock row; a
            // row with no offers list gets an empty adapter.
            OffersListBinding binding = OffersListBinding.inflate(LayoutInflater.from(getContext()));
            binding.circle.setCircleBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_btn_bg_color));
            MyViewPagerItemsListAdapter.OfferListAdapter offerListAdapter = new MyViewPagerItemsListAdapter.OfferListAdapter();
            if (smStockMaster != null && smStockMaster.getOffersList() != null) {
                offerListAdapter.setList(smStockMaster.getOffersList());
            }
            binding.rvOffers.setAdapter(offerListAdapter);
            dialog.setContentView(binding.getRoot());
            dialog.show();
        }
    }

    @Override
    public void offerDialogDismiss(int position, boolean isValidOffer, String type) {
        if (dialog != null && dialog.isShowing() && isValidOffer) {
            initSearchSpinner();
            dialog.dismiss();
        } else if (type != null && type.equalsIgnoreCase("Apply")) {
            Toast.makeText(requireActivity(), "Enter quantity for offers", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(requireActivity(), "This scheme not applicable", Toast.LENGTH_SHORT).show();
        }
    }

}
