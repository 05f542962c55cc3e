/*
 * Shows the signed-in user's orders for the selected store as swipeable tabs, with one
 * OrderInvoiceFragment page per SMStockMaster record, and opens an order summary when the layout
 * calls onNextClick. onCreateView inflates the layout, applies the themed background and copies
 * the user id, display name and blob token out of the Realm auth record. onActivityCreated then
 * clears the host menus, gets the view model, sets the toolbar title and builds the pager. That
 * order matters because the view model queries and every page use mUserAccountId, which
 * getRealmObjects fills first. Today's orders come from one query; older orders need the project's
 * invoice master table, and without it the screen closes itself.
 */
package com.eldatec.smart.smart.ui.order.ui.orderhistory;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.databinding.OrderHistoryMainFragmentBinding;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.pojo.OrderStock;
import com.eldatec.smart.smart.ui.order.ui.ordermain.OnNextClick;
import com.eldatec.smart.smart.ui.order.ui.ordermain.OrderMainContract;
import com.eldatec.smart.smart.ui.order.ui.ordermain.OrderMainViewModel;
import com.eldatec.smart.smart.ui.order.ui.ordersummary.OrderSummaryFragmentNew;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Serves as OrderMainContract.View with an empty onLoad, and as OnNextClick so the bound layout's
 * click reaches onNextClick.
 */
public class OrderHistoryTabsFragment extends Fragment implements OrderMainContract.View, OnNextClick {
    private OrderMainViewModel mViewModel;
    private BaseForm baseForm;
    private Screen screen;
    private String mUserAccountId, mUserDisplayName, mblobToken;
    private OrderHistoryMainFragmentBinding binding;
    private String ticketNo, mActivityCode;
    private boolean isTodaysOrder;
    private boolean hideAddBtn = false;
    private boolean txtChange = false;

    /**
     * All state arrives through the constructor rather than fragment arguments. hideAddBtn only
     * takes effect for today's orders, because the older-order pager always passes true.
     */
    public OrderHistoryTabsFragment(BaseForm baseForm, Screen screen, String ticketNo, String mActivityCode, boolean isTodaysOrder, boolean hideAddBtn, boolean txtChange) {
        this.baseForm = baseForm;
        this.screen = screen;
        this.ticketNo = ticketNo;
        this.mActivityCode = mActivityCode;
        this.isTodaysOrder = isTodaysOrder;
        this.hideAddBtn = hideAddBtn;
        this.txtChange = txtChange;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.order_history_main_fragment, container, false);
        // Bound LiveData follows the activity's lifecycle rather than this fragment's view
        // lifecycle.
        binding.setLifecycleOwner(getActivity());
        initTheme();
        getRealmObjects();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initMenu();
        mViewModel = ViewModelProviders.of(this).get(OrderMainViewModel.class);
        initToolbar();
        initViewPager();
    }

    private void initMenu() {
        // Both menu holders must exist before anything is cleared. The empty menu object is then
        // pushed to the main activity and its bottom menu is removed, so this screen shows no menu
        // items.
        if (baseForm.mainMenu != null && baseForm.menuObject != null) {
            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                AppData.getInstance().mainActivity.removeBottomMenu();
            }
        }
    }

    private void initTheme() {
        StyleInitializer styleInitializer = StyleInitializer.getInstance(getActivity());
        // The style value is trimmed before parsing because Color.parseColor throws
        // IllegalArgumentException on a string with trailing spaces, such as "#FFFFFF ".
        binding.llmain.setBackgroundColor(Color.parseColor(styleInitializer.getStyles().get("BackgroundColor").trim()));
        // Registering this fragment as the layout's click listener is the only path shown to
        // onNextClick.
        binding.setItemClickListener(this);
    }

    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    // Reads the one auth record stored under Id 1. Its values are copied into
                    // plain strings inside the transaction because the Realm is closed in finally,
                    // and managed objects can't be read after that.
                    AuthDetailModel authDetailModel = r.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();
                    // The numeric user id is turned into text, so 42 becomes "42", the form passed
                    // to the view model and to every page.
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    mUserDisplayName = authDetailModel.getDisplayName();
                    mblobToken = authDetailModel.getBlobStorageToken();
                }
            });
        } catch (Exception e) {
            // Missing auth details leave the user fields unset
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initToolbar() {
        AppData.getInstance().mainActivity.toolbar.setTitle("ORDER SUMMARY");
    }

    private void initViewPager() {
        if (baseForm != null) {
            // Observers use getViewLifecycleOwner, so they stop delivering when the view is
            // destroyed even though the binding's owner is the activity.
            if (isTodaysOrder) {
                mViewModel.getTodaysInvoiceData(baseForm.projectInfo.projectId, baseForm.selStoreCode, mUserAccountId).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMStockMaster>>() {
                    @Override
                    public void onChanged(ArrayList<SMStockMaster> smStockMasters) {
                        // A null or empty result leaves the pager without an adapter, so no tabs
                        // appear. Each later non-empty emission builds a new adapter and relinks
                        // the tab layout to it.
                        if (smStockMasters != null && smStockMasters.size() > 0) {
                            OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), smStockMasters, hideAddBtn);
                            binding.viewpager.setAdapter(orderPagerAdapter);
                            binding.tabLayout.setupWithViewPager(binding.viewpager);
                        }
                    }
                });
            } else {
                // The query only runs if the per-project table exists; for projectId 7 the check
                // is on INVOICEMASTER_7.
                if (AppData.getInstance().dbHelper.tableExists("INVOICEMASTER_" + baseForm.projectInfo.projectId)) {
                    mViewModel.getInvoiceData(baseForm.projectInfo.projectId, baseForm.selStoreCode, mUserAccountId).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMStockMaster>>() {
                        @Override
                        public void onChanged(ArrayList<SMStockMaster> smStockMasters) {
                            if (smStockMasters != null && smStockMasters.size() > 0) {
                                // Older orders always pass true, hiding the add button whatever
                                // flag the constructor received.
                                OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), smStockMasters, true);
                                binding.viewpager.setAdapter(orderPagerAdapter);
                                binding.tabLayout.setupWithViewPager(binding.viewpager);
                            }
                        }
                    });
                } else {
                    // Without the table the screen backs out through the host activity, and uses
                    // the shared main activity when this fragment is detached.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    } else {
                        AppData.getInstance().mainActivity.onBackPressed();
                    }
                }
            }

        }

    }

    @Override
    public void onLoad(final OrderStock currentstock) {

    }

    @Override
    public void onNextClick() {
        // The user id and blob token come from getRealmObjects, so they are null here if the auth
        // record could not be read.
        OrderSummaryFragmentNew orderSummaryFragmentNew = new OrderSummaryFragmentNew(baseForm, baseForm.projectInfo.projectId, baseForm.selStoreCode, mUserAccountId,
                ticketNo, mblobToken, mActivityCode);
        // The summary replaces the content of the BaseForm's container through its screen
        // manager's fragment manager. The back stack entry "OrderSummary" lets back return here,
        // and addedFragmentCount is raised before commit to keep the main activity's count in
        // step.
        FragmentTransaction fragmentTransaction = baseForm.smScreenManager.manager.beginTransaction();
        fragmentTransaction.replace(baseForm.layout.getId(), orderSummaryFragmentNew);
        fragmentTransaction.addToBackStack("OrderSummary");
        AppData.getInstance().mainActivity.addedFragmentCount++;
        fragmentTransaction.commit();
    }

    /**
     * The adapter is built on getChildFragmentManager so its pages belong to this fragment.
     * FragmentStatePagerAdapter keeps only saved state for pages far from the current one and
     * recreates them through getItem.
     */
    public class OrderPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<SMStockMaster> stockMasters;
        /**
         * This field shadows the outer hideAddBtn; getItem reads this copy, which is why the
         * older-order pager can force true.
         */
        private boolean hideAddBtn = false;

        public OrderPagerAdapter(FragmentManager fm, ArrayList<SMStockMaster> stockMasters, boolean hideAddBtn) {
            super(fm);
            this.stockMasters = stockMasters;
            this.hideAddBtn = hideAddBtn;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the outer fragment's shared user data plus its own record, false
            // where UnsyncOrderFragment passes true, and a null cancel listener.
            return new OrderInvoiceFragment(baseForm, baseForm.projectInfo.projectId, baseForm.selStoreCode, mUserAccountId,
                    stockMasters.get(position), mblobToken, ticketNo, isTodaysOrder, false, mActivityCode, null, hideAddBtn, txtChange);
        }

        @Override
        public int getCount() {
            return stockMasters.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are 1-based: position 0 shows "OBJECT 1".
            return "OBJECT " + (position + 1);
        }
    }

}
