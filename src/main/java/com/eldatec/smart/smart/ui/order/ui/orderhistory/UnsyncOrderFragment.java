/*
 * Shows today's unsynced orders for the selected store as swipeable tabs, with one
 * OrderInvoiceFragment page per SMStockMaster record, and opens an order summary when the layout
 * calls onNextClick. Setup runs in the same order as the history tabs: onCreateView inflates,
 * themes and reads the user id and blob token from the Realm auth record, then onActivityCreated
 * clears menus, gets the view model, titles the toolbar and builds the pager. A query is made only
 * when isTodaysOrder is true; otherwise the pager gets no adapter. The cancel listener given to
 * the constructor is handed unchanged to every page.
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
import com.eldatec.smart.databinding.UnsyncOrderFragmentBinding;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.pojo.OrderStock;
import com.eldatec.smart.smart.ui.order.ui.order.OrderContract;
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
public class UnsyncOrderFragment extends Fragment implements OrderMainContract.View, OnNextClick {
    private OrderMainViewModel mViewModel;
    private BaseForm baseForm;
    private Screen screen;
    private String mUserAccountId, mUserDisplayName, mblobToken;
    private UnsyncOrderFragmentBinding binding;
    private String ticketNo, mActivityCode;
    private boolean isTodaysOrder;
    private OrderContract.CancelListener cancelListener;
    private boolean txtChange = false;

    /**
     * cancelListener is not called here; it is only kept so each page can receive it.
     */
    public UnsyncOrderFragment(BaseForm baseForm, Screen screen, String ticketNo, String mActivityCode, boolean isTodaysOrder, OrderContract.CancelListener cancelListener, boolean txtChange) {
        this.baseForm = baseForm;
        this.screen = screen;
        this.ticketNo = ticketNo;
        this.mActivityCode = mActivityCode;
        this.isTodaysOrder = isTodaysOrder;
        this.cancelListener = cancelListener;
        this.txtChange = txtChange;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.unsync_order_fragment, container, false);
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
        // Both menu holders must exist before anything is cleared; the empty menu is then pushed
        // to the main activity and its bottom menu removed.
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
        // Trimming lets a style value with stray spaces, such as "#FFFFFF ", parse instead of
        // throwing IllegalArgumentException.
        binding.llmain.setBackgroundColor(Color.parseColor(styleInitializer.getStyles().get("BackgroundColor").trim()));
        binding.setItemClickListener(this);
    }

    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    // Only the auth record with Id 1 is read, and its values are copied out before
                    // the Realm closes in finally.
                    AuthDetailModel authDetailModel = r.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();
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
        // A one-element array is used because the anonymous observer can't assign to a local
        // variable, but it can write into an array element that the enclosing method declared
        // final.
        final int[] size = {0};
        if (baseForm != null) {
            if (isTodaysOrder) {
                mViewModel.getTodaysUnsyncInvoiceData(baseForm.projectInfo.projectId, baseForm.selStoreCode, mUserAccountId).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMStockMaster>>() {
                    @Override
                    public void onChanged(ArrayList<SMStockMaster> smStockMasters) {
                        // Each non-empty emission replaces the adapter. Setting the offscreen
                        // limit to the record count keeps every page created; with 3 records, 3
                        // pages are kept on each side, so no page is destroyed while swiping.
                        if (smStockMasters != null && smStockMasters.size() > 0) {
                            size[0] = smStockMasters.size();
                            OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), smStockMasters);
                            binding.viewpager.setAdapter(orderPagerAdapter);
                            binding.viewpager.setOffscreenPageLimit(smStockMasters.size());
                            binding.tabLayout.setupWithViewPager(binding.viewpager);
                        }
                    }
                });

            }
        }
        binding.viewpager.setOffscreenPageLimit(size[0]);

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
        // The summary replaces the BaseForm's container content and is put on the back stack as
        // "OrderSummary". addedFragmentCount is raised before commit to match.
        FragmentTransaction fragmentTransaction = baseForm.smScreenManager.manager.beginTransaction();
        fragmentTransaction.replace(baseForm.layout.getId(), orderSummaryFragmentNew);
        fragmentTransaction.addToBackStack("OrderSummary");
        AppData.getInstance().mainActivity.addedFragmentCount++;
        fragmentTransaction.commit();
    }

    /**
     * Pages are built on getChildFragmentManager, so they belong to this fragment and are
     * recreated through getItem from saved state.
     */
    public class OrderPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<SMStockMaster> stockMasters;

        public OrderPagerAdapter(FragmentManager fm, ArrayList<SMStockMaster> stockMasters) {
            super(fm);
            this.stockMasters = stockMasters;
        }

        @Override
        public Fragment getItem(int position) {
            // Unlike the history tabs, every page gets true for both the flag before mActivityCode
            // and hideAddBtn, together with this screen's cancel listener.
            return new OrderInvoiceFragment(baseForm, baseForm.projectInfo.projectId, baseForm.selStoreCode, mUserAccountId,
                    stockMasters.get(position), mblobToken, ticketNo, isTodaysOrder, true, mActivityCode, cancelListener, true, txtChange);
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
