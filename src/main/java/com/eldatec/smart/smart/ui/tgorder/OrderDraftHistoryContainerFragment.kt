/*
 * Shows a store's orders through two spinners and a three-tab pager: a business-unit spinner, a
 * ship-to spinner, and pages for drafts, orders awaiting approval and order history. onCreateView
 * reads the user's identity from Realm, and onViewCreated loads the currency, toolbar title,
 * business-unit list, listeners and question data. Choosing a business unit loads its ship-to
 * list, and both spinners rebuild the pager so each page is created with the current selections
 * held in the ViewModel. The add button opens an OrderEntryFragment with a new ticket number, and
 * editing a draft opens one with the draft's ticket. Completed sync events rebuild the pager and
 * set a shared flag that the history tab consumes.
 */
package com.eldatec.smart.smart.ui.tgorder

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.eldatec.smart.R
import com.eldatec.smart.data.AppData
import com.eldatec.smart.databinding.OrderDraftHistoryFragmentBinding
import com.eldatec.smart.entity.Screen
import com.eldatec.smart.smart.data.model.GenericDownloadEvent
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.data.model.SMStockMaster
import com.eldatec.smart.smart.ui.order.ui.order.OrderContract
import com.eldatec.smart.smart.ui.tgorder.awaiting.OrderAwaitingApprovalFragment
import com.eldatec.smart.smart.ui.tgorder.draft.OrderDraftFragment
import com.eldatec.smart.smart.ui.tgorder.entry.OrderEntryFragment
import com.eldatec.smart.smart.ui.tgorder.history.OrderHistoryFragmentTG
import com.eldatec.smart.smart.utils.DateUtils
import com.eldatec.smart.smart.utils.TextUtils
import com.eldatec.smart.sync.models.AuthDetailModel
import com.eldatec.smart.sync.models.SyncStatusType
import com.eldatec.smart.sync.models.UserCredentials
import com.eldatec.smart.ui.baseform.BaseForm
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives the hosting form and screen through its constructor, and several fields below are
 * filled from mBaseForm when the instance is built. The draft, awaiting and history pages call
 * back into it, and it implements CancelListener so a cancel rebuilds the pager.
 */
class OrderDraftHistoryContainerFragment(
    private val mBaseForm: BaseForm?,
    private val screen: Screen
) : Fragment(), OrderContract.CancelListener {

    private var mCurrencySymbol: String? = null
    /**
     * Read once at construction, so later changes to the form's project or store are not picked
     * up.
     */
    private var mProjectId: String? = mBaseForm?.projectInfo?.projectId
    private var mStoreCode: String? = mBaseForm?.selStoreCode
    private var mUserAccountId: String? = null
    private var mBlobToken: String? = null
    private var mUserName: String? = null
    private var mUserDisplayName: String? = null
    private var adapterDropdown1: ArrayAdapter<String>? = null
    private var adapterDropdown2: ArrayAdapter<String>? = null
    private var adapterPager: OrderPagerAdapter? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Starts true and is updated by the draft page through checkForDraftEmpty. While it is false,
     * the add button refuses to start a new order.
     */
    private var isDraftEmpty = true
    private lateinit var binding: OrderDraftHistoryFragmentBinding
    /**
     * Scoped with viewModels(), so the selected business unit and ship-to outlive view recreation
     * and can be restored into the spinners.
     */
    private val mViewModel: OrderDraftHistoryContainerFragmentVM by viewModels()
    /**
     * Ship-to rows for the selected business unit. Index i matches spinner position i, because the
     * spinner labels are built from this list in the same order.
     */
    private var lstST: ArrayList<SMStockMaster>? = null
    private var mSalesType: String? = null
    private var mActivityCode: String? = null
    private var mTask: String? = mBaseForm?.selectedTask
    private var mTaskId: String? = null

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance. A completed sync sets
         * it, and selecting tab 2 clears it and posts to mldIsSubmittedDraft.
         */
        var isDraftSubmitted = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        AppData.getInstance().mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
        // Paired with unregister in onDestroyView, so each created view registers exactly once for
        // GenericDownloadEvent.
        EventBus.getDefault().register(this)
        binding = OrderDraftHistoryFragmentBinding.inflate(inflater)
        binding.setLifecycleOwner(this)
        initTheme()
        // Must run before initData, initDropdown and the click listener, because they all depend
        // on mUserAccountId and the other identity fields filled here.
        initRealmObjects()
        initMenus()
        showProgress(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCurrency()
        initToolbar()
        initDropdown()
        initListener()
        initData()
    }

    private fun initData() {
        // The question lookup runs only when user, project and store ids are all non-null.
        // Otherwise mActivityCode and mSalesType stay null.
        mUserAccountId?.let { uid ->
            mProjectId?.let {pid->
                mStoreCode?.let { sc ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        val question = mViewModel.getQuestionObject(pid, uid, sc)

                        mActivityCode = question?.activitycode
                        // `let` on a nullable range yields null when range is null, and
                        // isNullOrBlank then treats that like a blank value, so the fixed code
                        // below is used in both cases.
                        mSalesType = question?.range.let {
                            if (it.isNullOrBlank()){
                                "ORDERTAB003"
                            }else{
                                it
                            }
                        }
                    }
                }
            }
        }
        // Runs independently of the coroutine above. Any entry fragment or pager page created
        // before it finishes gets whatever mTaskId holds at that moment.
        lifecycleScope.launch {
            mBaseForm?.let {
                mTaskId = mViewModel.getTaskIdOfQuestion(
                    mStoreCode,
                    mTask,
                    it.buttonForClick.containerValue,
                    mProjectId
                )
            }
        }
    }

    private fun initTheme() {
    }

    private fun showProgress(b: Boolean) {
        // Progress and content are opposites: showProgress(true) hides the pager and no-records
        // views, and false shows them.
        binding.llprogress.visibility = if(b) View.VISIBLE else View.GONE
        binding.llNoRecords.visibility = if(!b) View.VISIBLE else View.GONE
        binding.tvNoRecords.visibility = if(!b) View.VISIBLE else View.GONE
        binding.viewpager.visibility = if(!b) View.VISIBLE else View.GONE
    }

    private fun showNoRecordsAvailable(b: Boolean) {
        // Called after showProgress(false). With b true the no-records views replace the pager,
        // and with b false only the pager is shown.
        binding.llprogress.visibility = View.GONE
        binding.tvNoRecords.visibility = if(b) View.VISIBLE else View.GONE
        binding.llNoRecords.visibility = if(b) View.VISIBLE else View.GONE
        binding.viewpager.visibility = if(!b) View.VISIBLE else View.GONE
    }
    private fun initListener() {
        binding.btnAddNewOrder.setOnClickListener {

            // The product check comes first, so an empty or not-yet-loaded ship-to list reports
            // missing products before any other condition is tested.
            if ((lstST?.size ?: 0) > 0) {
                    // Blocks a new order while the first spinner entry is still a "SELECT
                    // CATEGORY" placeholder, compared without regard to case.
                    if (binding.spnBusinessUnit.selectedItemPosition == 0 && binding.spnBusinessUnit.selectedItem.toString().equals("SELECT CATEGORY",true)){
                        Toast.makeText(requireContext().applicationContext,"Please select category first!",Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                if (isDraftEmpty) {
                    // Built from sales type, user id and the current time. For example, sales type
                    // "S" and user "42" give "S_42_" followed by the time string.
                    val ticketNo =
                        "${mSalesType}_${mUserAccountId}_${DateUtils.getCurrentDateTimeString()}"
                    mStoreCode?.let { storeCode ->
                        val fragment = OrderEntryFragment(
                            mBaseForm,
                            mUserAccountId,
                            mBlobToken,
                            mUserName,
                            mUserDisplayName,
                            mProjectId,
                            storeCode,
                            mViewModel.selectedBusinessUnit,
                            mViewModel.selectedShipToID,
                            ticketNo,
                            mActivityCode,
                            mCurrencySymbol,
                            mSalesType,
                            mTask,
                            mTaskId,
                            mViewModel.selectedShipToName
                        )
                        // The entry screen replaces the form's layout through the form's own
                        // fragment manager and is added to the back stack under "TGOrderEntry".
                        // The main activity's fragment counter is raised before the commit.
                        if (mBaseForm != null) {
                            val fm = mBaseForm.smScreenManager.manager
                            val ft = fm?.beginTransaction()
                            ft?.replace(mBaseForm.layout.id, fragment)
                            ft?.addToBackStack("TGOrderEntry")
                            AppData.getInstance().mainActivity.addedFragmentCount++
                            ft?.commit()
                        }
                    }
                } else {
                    Toast.makeText(
                        requireContext().applicationContext,
                        "Please edit last order first!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }else{
                Toast.makeText(
                    requireContext().applicationContext,
                    "Products not available, Refresh the store data!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.spnBusinessUnit.onItemSelectedListener = (object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Each business-unit choice reloads the ship-to spinner and rebuilds the pager, so
                // the pages show only orders for the new unit.
                mViewModel.selectedBusinessUnit = binding.spnBusinessUnit.selectedItem as String?
                initSecondDropdown()
                initViewPager()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        binding.spnShipTo.onItemSelectedListener = (object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The spinner position indexes lstST directly, which relies on the labels having
                // been built from lstST in order.
                val st = lstST?.get(binding.spnShipTo.selectedItemPosition)
                // Uses the same "(id)name" format as the spinner labels, so initSecondDropdown can
                // find the saved choice with indexOf after the view is recreated.
                mViewModel.selectedShipToIDName = "(${st?.shipToId})${st?.shipToName}"
                mViewModel.selectedShipToID = st?.shipToId.toString()
                mViewModel.selectedShipToName = st?.shipToName.toString()
                initViewPager()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    /**
     * Passed to the draft page as a function reference. That page reports whether it holds a
     * draft, which decides if a new order may be started.
     */
    fun checkForDraftEmpty(b: Boolean) {
        isDraftEmpty = b
    }

    private fun initCurrency() {
        lifecycleScope.launch(Dispatchers.Main) {
            mCurrencySymbol = mViewModel.getCurrencySymbol(requireContext(), mProjectId)

            // A symbol of "rs", in any letter case, is replaced with the rupee string resource
            // before it is bound to the layout.
            if (mCurrencySymbol.equals("rs", true)) {
                mCurrencySymbol = resources.getString(R.string.rupee)
            }
            binding.currency = mCurrencySymbol
        }
    }

    private fun initMenus() {
        // Clears the hosting form's main menu and menu object so items from a previous screen are
        // not shown here.
        if (mBaseForm?.mainMenu != null && mBaseForm?.menuObject != null) {
            mBaseForm!!.mainMenu.clear()
            mBaseForm!!.menuObject.clear()
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Hides the main activity's add-new-product layout when this view goes away.
        AppData.getInstance().mainActivity?.layout_add_new_product?.visibility = View.GONE
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, so initViewPager can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun GenericDownloadEvent(event: GenericDownloadEvent?) {

        if (event != null && event.status === SyncStatusType.Complete && !TextUtils.isEmpty(
                event.masterName
            )
        ) {
            // Only completed downloads of the CALLCYCLE, ORDERHISTORY or QUESTION masters rebuild
            // the pager. Other masters and incomplete statuses are ignored.
            if ((event.masterName.equals("CALLCYCLE", ignoreCase = true)
                        || event.masterName.equals("ORDERHISTORY", ignoreCase = true)
                        || event.masterName.equals("QUESTION", ignoreCase = true))
            ) {
                initViewPager()
                // Raised after the rebuild and consumed later, when the user selects the history
                // tab.
                isDraftSubmitted = true
            }
        }
    }

    private fun initRealmObjects() {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            // Both reads look up the row whose Id is 1. userId goes through toString(), so a
            // missing AuthDetailModel row yields the text "null" rather than a null value.
            realm.executeTransaction { realm ->
                val obj = realm.where(AuthDetailModel::class.java)
                    .equalTo("Id", 1L)
                    .findFirst()
                mUserAccountId = obj?.userId.toString()
                mUserDisplayName = obj?.displayName
                mBlobToken = obj?.blobStorageToken

                val obj1 = realm.where(UserCredentials::class.java)
                    .equalTo("Id", 1L)
                    .findFirst()
                // If no UserCredentials row exists, the exception is caught below. Fields assigned
                // earlier keep their values and mUserName stays null.
                mUserName = obj1!!.username
            }
        } catch (e: Exception) {
        } finally {
            // Closes the Realm instance in every case, including after a swallowed exception.
            realm?.close()
        }
    }

    private fun initToolbar() {
        if (mBaseForm != null) {
            // A non-empty selected task becomes the toolbar title. Otherwise the title falls back
            // to "ORDER".
            if (!TextUtils.isEmpty(mBaseForm!!.selectedTask)) {
                AppData.getInstance().mainActivity.toolbar.title = mBaseForm!!.selectedTask
                return
            }
        }
        AppData.getInstance().mainActivity.toolbar.title = "ORDER"
    }

    private fun initViewPager() {
        val list = ArrayList<String>()
        list.add("DRAFT")
        list.add("AWAITING APPROVAL")
        list.add("ORDER HISTORY")
        // A new adapter is created on every call, so each page is rebuilt with the current
        // business unit, ship-to and other fields when this runs.
        adapterPager = OrderPagerAdapter(childFragmentManager, list)
        binding.viewpager.adapter = adapterPager
        binding.tabs.setupWithViewPager(binding.viewpager)
        // Matches the three tabs, so every page stays alive while the user switches between them.
        binding.viewpager.offscreenPageLimit = 3 // num of tabs

        // right margin between tabs
        for (i in 0 until binding.tabs.tabCount) {
            // Treats the tab layout's first child as the container of the tab views. Child i gets
            // a 50-pixel right margin.
            val vg = binding.tabs.getChildAt(0) as ViewGroup
            val tab = vg.getChildAt(i)
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 50, 0)
            tab.requestLayout()
        }
        // initViewPager runs on every spinner selection, sync event and cancel. Removing the
        // earlier listener stops listeners from piling up on the same ViewPager.
        pageChangeListener?.let { binding.viewpager.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 2 is the history tab. The flag is cleared before onUpdateDraftSubmitted
                // runs, so one sync event causes at most one post.
                if (position == 2 && isDraftSubmitted) {
                    isDraftSubmitted = false
                    onUpdateDraftSubmitted()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        pageChangeListener = listener
        binding.viewpager.addOnPageChangeListener(listener)
    }

    private fun initSecondDropdown() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Loads the ship-to rows for the selected business unit. Each row becomes a label such
            // as "(7)North" for id 7 and name North.
            lstST = mViewModel.getShipToFromStock(
                mProjectId,
                mStoreCode,
                mUserAccountId,
                mViewModel.selectedBusinessUnit
            )
            val list = ArrayList<String>()
            lstST?.let {
                for (ts in it) {
                    list.add("(${ts.shipToId})${ts.shipToName}")
                }
            }
            adapterDropdown2 = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                list
            )
            binding.spnShipTo.adapter = adapterDropdown2

            // Restores an earlier ship-to choice kept in the ViewModel, for example after the view
            // is recreated.
            if (!mViewModel.selectedShipToIDName.isNullOrBlank()) {
                val pos = list.indexOf(mViewModel.selectedShipToIDName)
                binding.spnShipTo.setSelection(pos)
            }
        }
    }

    private fun initDropdown() {
        if (mBaseForm != null) {
            lifecycleScope.launch(Dispatchers.Main) {
                // A null result is treated as an empty list. The copy in list2 backs the spinner
                // adapter.
                var list = mViewModel.getTypeFromStock(mProjectId, mStoreCode, mUserAccountId)
                if (list == null) list = ArrayList<String>()
                val list2 = ArrayList<String>()
                list2.addAll(list)
                adapterDropdown1 =
                    ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, list2)
                binding.spnBusinessUnit.adapter = adapterDropdown1

                // Restores the earlier business-unit choice from the ViewModel when there is one.
                if (!mViewModel.selectedBusinessUnit.isNullOrBlank()) {
                    val pos = list2.indexOf(mViewModel.selectedBusinessUnit)
                    binding.spnBusinessUnit.setSelection(pos)
                }
                showProgress(false)
                // Ends the loading state and shows the no-records views instead of the pager only
                // when the business-unit list is empty.
                showNoRecordsAvailable(list.isEmpty())
            }
        }
    }

    /**
     * Rebuilds the pager with a new adapter, then notifies that adapter so its pages are
     * refreshed.
     */
    override fun onCancel() {
        initViewPager()
        adapterPager?.notifyDataSetChanged()
    }

    /**
     * Opens the entry screen for an existing draft, reusing the draft's ticket number instead of
     * building a new one. Every other argument matches the add-new path.
     */
    fun onClickEditDraftItem(sm: SMSalesMaster) {

        mStoreCode?.let { storeCode ->
            val ticketNo = sm.ticketNo
            val fragment = OrderEntryFragment(
                mBaseForm,
                mUserAccountId,
                mBlobToken,
                mUserName,
                mUserDisplayName,
                mProjectId,
                storeCode,
                mViewModel.selectedBusinessUnit,
                mViewModel.selectedShipToID,
                ticketNo,
                mActivityCode,
                mCurrencySymbol,
                mSalesType,
                mTask,
                mTaskId,
                mViewModel.selectedShipToName
            )
            if (mBaseForm != null) {
                val fm = mBaseForm.smScreenManager.manager
                val ft = fm?.beginTransaction()
                ft?.replace(mBaseForm.layout.id, fragment)
                ft?.addToBackStack("TGOrderEntry")
                AppData.getInstance().mainActivity.addedFragmentCount++
                ft?.commit()
            }
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In landscape, hides the progress view and the no-records text.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showProgress(false)
            binding.tvNoRecords.visibility = View.GONE
        }
    }


    fun onUpdateDraftSubmitted() {
        // Uses postValue, so it can be called off the main thread. The draft page calls it back,
        // and so does the history-tab selection once a sync event has set the flag.
        mViewModel.mldIsSubmittedDraft.postValue(true)

    }

    fun onUpdateAwaitingSubmitted() {
        mViewModel.mldIsSubmittedAwaiting.postValue(true)

    }

    /**
     * Inner class, so every page can read the outer fragment's current fields and ViewModel
     * selections when getItem creates it.
     */
    inner class OrderPagerAdapter(
        fm: FragmentManager,
        private val titles: ArrayList<String>
    ) : FragmentStatePagerAdapter(fm) {

        /**
         * Draft and awaiting pages get callbacks into the outer fragment. The awaiting and history
         * pages also receive the shared ViewModel.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> OrderDraftFragment(
                    mBaseForm,
                    mUserAccountId,
                    mCurrencySymbol,
                    mViewModel.selectedBusinessUnit,
                    mViewModel.selectedShipToID,
                    mSalesType,
                    mProjectId,
                    mStoreCode,
                    this@OrderDraftHistoryContainerFragment::onClickEditDraftItem,
                    this@OrderDraftHistoryContainerFragment::checkForDraftEmpty,
                    this@OrderDraftHistoryContainerFragment::onUpdateDraftSubmitted,
                    mTask,
                    mTaskId
                )

                1 -> OrderAwaitingApprovalFragment(
                    mBaseForm,
                    mUserAccountId,
                    mCurrencySymbol,
                    mViewModel.selectedBusinessUnit,
                    mViewModel.selectedShipToID,
                    mSalesType,
                    mProjectId,
                    mStoreCode,
                    this@OrderDraftHistoryContainerFragment::onUpdateAwaitingSubmitted,
                    mTask,
                    mTaskId,
                    mViewModel
                )

                2 -> OrderHistoryFragmentTG(
                    mBaseForm,
                    mUserAccountId,
                    mCurrencySymbol,
                    mViewModel.selectedBusinessUnit,
                    mViewModel.selectedShipToID,
                    mSalesType,
                    mProjectId,
                    mStoreCode,
                    mTask,
                    mTaskId,
                    mViewModel
                )

                else -> OrderHistoryFragmentTG(
                    mBaseForm,
                    mUserAccountId,
                    mCurrencySymbol,
                    mViewModel.selectedBusinessUnit,
                    mViewModel.selectedShipToID,
                    mSalesType,
                    mProjectId,
                    mStoreCode,
                    mTask,
                    mTaskId,
                    mViewModel
                )
            }
        }

        /**
         * The count comes from the titles list, which initViewPager always fills with three
         * entries.
         */
        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }
}
