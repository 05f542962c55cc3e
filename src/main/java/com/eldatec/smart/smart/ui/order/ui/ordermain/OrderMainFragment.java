/*
 * Shows the order screen. onCreateView reads the signed-in user's id, display name and blob token
 * from Realm and applies theme colours. onActivityCreated then asks the view model to load stock
 * groups on a background thread. When the list arrives, the fragment builds one tab per group,
 * each hosting an OrderSuggestedFragment. The Next button, ignored while loading, replaces the
 * host layout with OrderSummaryFragmentNew on the back stack. Order matters: getRealmObjects runs
 * in onCreateView, before onActivityCreated starts the fetch, so mUserAccountId is set before the
 * queries use it.
 */
package com.eldatec.smart.smart.ui.order.ui.ordermain;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.databinding.OrderMainFragmentBinding;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.order.pojo.OrderStock;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.OrderSuggestedFragment;
import com.eldatec.smart.smart.ui.order.ui.ordersummary.OrderSummaryFragmentNew;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class OrderMainFragment extends Fragment implements OrderMainContract.View, OnNextClick {

    private OrderMainViewModel mViewModel;
    private OrderMainFragmentBinding binding;
    private BaseForm baseForm;
    private Screen screen;
    private String ticketNo,mActivityCode;
    private String mUserAccountId,mUserDisplayName,mblobToken;
    /**
     * enableNext starts true, becomes false while stock data loads and true again once the
     * observer fires; the Next click listener checks it.
     */
    private boolean isUnsync, enableNext=true;
    private AlertBottomSheetDialog bottomSheetDialog;

    /**
     * Only onNextClick assigns this field; fetchStockData builds its adapter in a local variable
     * of the same name.
     */
    private OrderPagerAdapter orderPagerAdapter;



    /**
     * ticketNo and isUnsync are passed on to both the summary fragment and every tab fragment;
     * mActivityCode goes only to the summary fragment.
     */
    public OrderMainFragment(BaseForm baseForm, Screen screen, String ticketNo, String mActivityCode, boolean isUnsync) {
        this.baseForm = baseForm;
        this.screen = screen;
        this.ticketNo = ticketNo;
        this.mActivityCode = mActivityCode;
        this.isUnsync = isUnsync;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The progress row is shown from here until the stock-data observer hides it.
        binding = DataBindingUtil.inflate(inflater, R.layout.order_main_fragment, container, false);
        binding.lnProgress.setVisibility(View.VISIBLE);
        binding.setLifecycleOwner(getActivity());
        initTheme();
        // Must run before onActivityCreated calls fetchStockData, because the stock query and the
        // tab fragments use mUserAccountId and mblobToken.
        getRealmObjects();
        binding.btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped while enableNext is false, which fetchStockData sets
                // alongside disabling the button.
                if (enableNext){
                    onNextClick();
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initMenu();
        bottomSheetDialog = new AlertBottomSheetDialog.Builder(getContext()).setAlertType(AlertBottomSheetDialog.PROGRESS_TYPE).setCancelable(false).create();
        // Scoped to this fragment, so the same view model, with its executor and stockData, is
        // reused when the view is rebuilt after returning from the summary.
        mViewModel = ViewModelProviders.of(this).get(OrderMainViewModel.class);
        initToolbar();
        binding.lnProgress.setVisibility(View.VISIBLE);

        // Runs each time the view is created, so the tabs are reloaded after popping back from the
        // summary screen.
        initViewPager();
    }

    /**
     * Clears the shared main menu and menu objects only when both are non-null, then hands the now
     * empty menu object to the main activity and removes its bottom menu.
     */
    private void initMenu() {
        if (baseForm.mainMenu != null && baseForm.menuObject!=null) {
            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();

            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                AppData.getInstance().mainActivity.removeBottomMenu();
            }
        }
    }

    /**
     * Reads colour strings from the StyleInitializer styles map; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private void initTheme() {
        StyleInitializer si = StyleInitializer.getInstance(getActivity());
        binding.llmain.setBackgroundColor(Color.parseColor(si.getStyles().get("BackgroundColor").trim()));
        binding.tvbillvalue.setTextColor(Color.parseColor(si.getStyles().get("PrimaryColor")));
        binding.tvavgqty.setTextColor(Color.parseColor(si.getStyles().get("PrimaryColor")));
        binding.btnnext.setBackgroundColor(Color.parseColor(si.getStyles().get("PrimaryColor")));
        // The layout binding also receives this fragment as its item click listener, typed as
        // OnNextClick.
        binding.setItemClickListener(this);
    }
    /**
     * Opens the default Realm and, inside a transaction, reads the AuthDetailModel with Id 1 into
     * three fields, converting the user id with String.valueOf. Any exception is swallowed,
     * including the NullPointerException that a missing record causes, so the fields keep their
     * earlier values (initially null). The finally block always closes the Realm.
     */
    public void getRealmObjects() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getDefaultInstance();

            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel mAuthDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(mAuthDetailModel.getUserId());
                    mUserDisplayName = mAuthDetailModel.getDisplayName();
                    mblobToken = mAuthDetailModel.getBlobStorageToken();
                }
            });
        } catch (Exception ignore) {
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
    }

    /**
     * Uses the form's selected task as the toolbar title, falling back to "ORDER" when the form is
     * null or the task is empty.
     */
    private void initToolbar() {
        if (baseForm!=null&&!TextUtils.isEmpty(baseForm.selectedTask))
            AppData.getInstance().mainActivity.toolbar.setTitle(baseForm.selectedTask);
        else
            AppData.getInstance().mainActivity.toolbar.setTitle("ORDER");

    }

    /**
     * Runs on the main thread inside the stock-data observer. It loads today's OrderAll response
     * and parses its JSON into LastPurchase entries. The first entry fills the bill title and
     * value; every later entry overwrites the second pair, because count only advances in the
     * first branch. For example, [{"title":"Avg bill","value":"500"},{"title":"Avg
     * qty","value":"12"}] sets tvbillvalue to 500 and tvavgqty to 12; with a third entry, the
     * third would win.
     */
    private void  initLastPurchase(){
        SMQuestion smQuestion = mViewModel.getQuestionObject(baseForm.projectInfo.projectId,mUserAccountId,baseForm.selStoreCode);
        if (smQuestion!=null){
            List<OrderMainViewModel.LastPurchase> lastPurchaseList = mViewModel.parseResponseData(smQuestion.responseoption);
            if (lastPurchaseList!=null){
                int count = 0;
                for (OrderMainViewModel.LastPurchase lastPurchase:lastPurchaseList){
                    if (count==0) {
                        binding.tvavgbill.setText(lastPurchase.getTitle());
                        binding.tvbillvalue.setText(lastPurchase.getValue());
                        count++;
                    }else {
                        binding.tvavg.setText(lastPurchase.getTitle());
                        binding.tvavgqty.setText(lastPurchase.getValue());
                    }
                }
            }
        }
    }

    /**
     * Observes stockData before triggering the load. The observer is tied to the view lifecycle,
     * so it is removed when the view is destroyed. Each call adds one more observer for the new
     * view.
     */
    public void fetchStockData() {
        // Show progress bar and disable "Next" button initially
        binding.lnProgress.setVisibility(View.VISIBLE);
        binding.btnnext.setEnabled(false);
        enableNext = false;
        // Observe the stock data
        mViewModel.getStockData().observe(getViewLifecycleOwner(), stockMasters -> {
            // Progress is hidden and Next re-enabled on every delivery, including an empty list.
            binding.lnProgress.setVisibility(View.GONE);
            binding.btnnext.setEnabled(true);
            enableNext = true;// Enable "Next" button

            // On a null or empty list the pager keeps whatever adapter it had and only a log line
            // is written.
            if (stockMasters != null && !stockMasters.isEmpty()) {
                // Data available
                initLastPurchase();

                // Set up PagerAdapter
                ArrayList<SMStockMaster> smStockMasterArrayList = new ArrayList<>(stockMasters);
                // Each group in the list becomes one page, in list order.
                OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), smStockMasterArrayList);
                binding.viewpager.setAdapter(orderPagerAdapter);
                // Keeps one page on each side of the current page alive.
                binding.viewpager.setOffscreenPageLimit(1);
                // Tab labels come from OrderPagerAdapter.getPageTitle.
                binding.tabLayout.setupWithViewPager(binding.viewpager);
            } else {
                // Handle empty or null data
                Log.d("StockData", "No data available to display.");
            }
        });

        // Trigger data fetching in ViewModel
        mViewModel.fetchStockTitleData(baseForm,mUserAccountId);
    }
    private void initViewPager(){
        fetchStockData();
    }

    @Override
    public void onLoad(OrderStock result) {
    }

    @Override
    public void onNextClick() {
        // Uses the form's screen manager, not this fragment's child manager, so the summary
        // replaces this whole fragment inside baseForm.layout.
        FragmentTransaction mFragmentTransaction;
        OrderSummaryFragmentNew orderSummaryFragmentNew = new OrderSummaryFragmentNew(baseForm,baseForm.projectInfo.projectId,baseForm.selStoreCode,mUserAccountId,ticketNo, mblobToken,mActivityCode,isUnsync);

        FragmentManager fragmentManager = baseForm.smScreenManager.manager;
        mFragmentTransaction = fragmentManager.beginTransaction();
        mFragmentTransaction.replace(baseForm.layout.getId(), orderSummaryFragmentNew);
        mFragmentTransaction.addToBackStack("OrderSummary");
        // Counts the added fragment in the main activity's counter, matching the back-stack entry
        // added above.
        AppData.getInstance().mainActivity.addedFragmentCount++;
        // An empty adapter gives a count of 0, which removes the tab fragments from the child
        // manager before the transaction commits.
        orderPagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), new ArrayList<>());
        binding.viewpager.setAdapter(orderPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        mFragmentTransaction.commit();
    }

    /**
     * Inner, not static, because each page reads the fragment's form, user id, blob token, ticket
     * number and unsync flag. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is
     * resumed; FragmentStatePagerAdapter saves and destroys pages that leave the offscreen range.
     */
    public class OrderPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<SMStockMaster> stockMasters;

        public OrderPagerAdapter(@NonNull FragmentManager fm, ArrayList<SMStockMaster> stockMasters) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.stockMasters = stockMasters;

        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Creates a new OrderSuggestedFragment for the stock group at this position; the
            // adapter calls this when the page is needed.
            return new OrderSuggestedFragment(baseForm,baseForm.projectInfo.projectId,baseForm.selStoreCode,mUserAccountId,stockMasters.get(position),mblobToken,ticketNo,isUnsync);
        }

        @Override
        public int getCount() {
            // The page count follows the list size, so an empty list shows no tabs.
            return stockMasters.size();
        }




        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are 1-based: position 0 gives "OBJECT 1".
            return  ("OBJECT "+(position+1));
        }
    }


}
