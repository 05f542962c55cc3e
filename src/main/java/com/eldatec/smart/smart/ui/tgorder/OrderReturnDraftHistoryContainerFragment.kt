/*
 * Shows a return-order screen for one store: two spinners, a DRAFT / RETURN HISTORY pager, and a
 * button that opens a new return form. onCreateView reads the current user from Realm and shows a
 * progress state, and onViewCreated loads the currency, the business units and the ship-to list
 * asynchronously through the view model. The chosen business unit and ship-to are kept in the view
 * model, and every pager rebuild passes them into freshly created page fragments. The pager is
 * also rebuilt on cancel and when an EventBus sync-complete event arrives, so the fragment stays
 * registered on EventBus between onCreateView and onDestroyView.
 */
package com.eldatec.smart.smart.ui.tgorder

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.eldatec.smart.data.AppData
import com.eldatec.smart.databinding.OrderReturnDraftHistoryFragmentBinding
import com.eldatec.smart.entity.Screen
import com.eldatec.smart.smart.data.model.GenericDownloadEvent
import com.eldatec.smart.smart.data.model.SMStockMaster
import com.eldatec.smart.smart.ui.order.ui.order.OrderContract
import com.eldatec.smart.smart.ui.screens.SMOrderReturnsScreen
import com.eldatec.smart.smart.ui.tgorder.draft.OrderReturnDraftFragment
import com.eldatec.smart.smart.ui.tgorder.history.OrderReturnHistoryFragment
import com.eldatec.smart.smart.utils.TextUtils
import com.eldatec.smart.sync.models.AuthDetailModel
import com.eldatec.smart.sync.models.SyncStatusType
import com.eldatec.smart.sync.models.UserCredentials
import com.eldatec.smart.ui.baseform.BaseForm
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderReturnDraftHistoryContainerFragment(private val mBaseForm: BaseForm?, private val screen: Screen) : Fragment(), OrderContract.CancelListener {
    private lateinit var binding: OrderReturnDraftHistoryFragmentBinding
    private val mViewModel: OrderReturnDraftHistoryContainerFragmentVM by viewModels()
    /**
     * Read once, when the fragment is constructed, so later changes to the form's store or project
     * are not picked up.
     */
    private var mProjectId: String? = mBaseForm?.projectInfo?.projectId
    private var mStoreCode: String? = mBaseForm?.selStoreCode
    private var mUserAccountId: String? = null
    private var mUserName: String? = null
    private var mUserDisplayName: String? = null
    private var mBlobToken: String? = null
    private var adapterDropdown1: ArrayAdapter<String>? = null
    private var adapterDropdown2: ArrayAdapter<String>? = null
    private var adapterPager: OrderPagerAdapter? = null
    private var lstST: ArrayList<SMStockMaster>? = null
    /**
     * Fixed sales type passed to both pages and used as the prefix of new order ids.
     */
    private var mSalesType = "RTN"
    private var mCurrencySymbol: String? = null
    private var mActivityCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Registration here is paired with the unregister in onDestroyView, so a recreated view
        // registers again only after the old one has unregistered.
        AppData.getInstance().mainActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        EventBus.getDefault().register(this)
        binding = OrderReturnDraftHistoryFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = this
        initTheme()
        initRealmObjects()
        initMenus()
        // Starts with the spinner and pager hidden behind the progress layout, until initDropdown
        // finishes loading.
        showProgress(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCurrency()
        initToolbar()
        initDropdown()
        initListener()
        initActivityCode()
    }

    private fun initActivityCode() {
        // Nothing is loaded if any id is missing, and mActivityCode then stays null.
        val userAccountId = mUserAccountId ?: return
        val projectId = mProjectId ?: return
        val storeCode = mStoreCode ?: return
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            val questionVM = mViewModel.getQuestionObject(projectId, userAccountId, storeCode)
            mActivityCode = questionVM?.activitycode
        }
    }

    /**
     * Hiding progress makes both the empty layout and the pager visible, so it must be followed by
     * showNoRecordsAvailable, which picks one of them.
     */
    private fun showProgress(b: Boolean) {
        binding.llprogress.visibility = if (b) View.VISIBLE else View.GONE
        binding.llNoRecords.visibility = if (b) View.GONE else View.VISIBLE
        binding.viewpager.visibility = if (b) View.GONE else View.VISIBLE
    }

    private fun showNoRecordsAvailable(b: Boolean) {
        binding.llNoRecords.visibility = if (b) View.VISIBLE else View.GONE
        binding.viewpager.visibility = if (b) View.GONE else View.VISIBLE
    }

    private fun initListener() {
        binding.btnAddNewOrder.setOnClickListener {
            // Both checks must hold to block the button: the first entry must be selected and its
            // label must be the placeholder text, so a real category at position 0 is allowed.
            if (binding.spnBusinessUnit.selectedItemPosition == 0 && binding.spnBusinessUnit.selectedItem.toString().equals("SELECT CATEGORY", ignoreCase = true)) {
                Toast.makeText(requireContext().applicationContext, "Please select category first!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val curDate = Date()
            // The id is sales type, account id, year, two-digit month, day of month without
            // padding, then time as HHmmss. For example, account 42 on day 7 of month 03 at
            // 09:15:05 gives RTN_42_<year>037_091505.
            val orderId = mSalesType + "_"+mUserAccountId + "_" + Calendar.getInstance()
                .get(Calendar.YEAR) + SimpleDateFormat("MM").format(curDate).uppercase() + curDate.date + "_" + SimpleDateFormat("HHmmss").format(curDate)
            // Without a store code the click does nothing and shows no message.
            if (mStoreCode != null) {
                val formOrder = SMOrderReturnsScreen(mBaseForm, mViewModel.selectedBusinessUnit, mViewModel.selectedShipToID, orderId, "ReturnTab")
                if (mBaseForm != null) {
                    val fm: FragmentManager? = mBaseForm.smScreenManager.manager
                    val fragmentTransaction = fm?.beginTransaction()
                    fragmentTransaction?.replace(mBaseForm.layout.id, formOrder)
                    fragmentTransaction?.addToBackStack("SMOrderReturnsScreen")
                    // The main activity's counter is raised before the commit, whether or not the
                    // FragmentManager was found.
                    AppData.getInstance().mainActivity.addedFragmentCount += 1
                    fragmentTransaction?.commit()
                }
            }
        }

        // onViewCreated calls initDropdown before initListener, so these listeners replace the
        // ones set in initDropdown and are the ones in effect.
        binding.spnBusinessUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mViewModel.selectedBusinessUnit = binding.spnBusinessUnit.selectedItem as String
                // Reloads the ship-to list for the new unit. Setting the new adapter can fire the
                // ship-to listener, which rebuilds the pager again.
                initSecondDropdown()
                initViewPager()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.spnShipTo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val objStock = lstST?.get(binding.spnShipTo.selectedItemPosition)
                // Built in the same "(id)name" form as the spinner labels, so initDropdown and
                // initSecondDropdown can find it again with indexOf.
                mViewModel.selectedShipToIDName = "(${objStock?.shipToId})${objStock?.shipToName}"
                // If no stock row is found, the id becomes the text "null".
                mViewModel.selectedShipToID = objStock?.shipToId.toString()
                initViewPager()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun initCurrency() {
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            mCurrencySymbol = mViewModel.getCurrencySymbol(requireContext(), mProjectId)
            binding.currency = mCurrencySymbol
        }
    }

    private fun initMenus() {
        if (mBaseForm?.mainMenu != null && mBaseForm?.menuObject != null) {
            mBaseForm?.mainMenu?.clear()
            mBaseForm?.menuObject?.clear()
        }
    }

    /**
     * Reads the signed-in user from the records stored under Id 1.
     */
    private fun initRealmObjects() {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            realm.executeTransaction { realm1 ->
                val currentUserModel = realm1.where(AuthDetailModel::class.java)
                    .equalTo("Id", 1L).findFirst() as AuthDetailModel?
                mUserAccountId = currentUserModel?.userId.toString()
                mUserDisplayName = currentUserModel?.displayName
                mBlobToken = currentUserModel?.blobStorageToken
                val currentUser = realm1.where(UserCredentials::class.java).equalTo(
                    "Id",
                    1L
                ).findFirst()
                // A missing credentials row throws here. The exception is caught, so the fields
                // set above keep their values and mUserName stays null.
                mUserName = currentUser!!.username
            }
        } catch (e: Exception) {
            // The user details stay unset when they cannot be read
        } finally {
            // Closed in finally so the Realm instance is released even when reading fails.
            realm?.close()
        }
    }

    private fun initToolbar() {
        val toolbar: Toolbar = AppData.getInstance().mainActivity.toolbar
        toolbar.title = mBaseForm?.selectedTask
    }

    /**
     * Builds a new adapter every time, so the pages are recreated with the current unit and
     * ship-to selections instead of being refreshed in place.
     */
    private fun initViewPager() {
        val titles = ArrayList<String>()
        titles.add("DRAFT")
        titles.add("RETURN HISTORY")
        adapterPager = OrderPagerAdapter(childFragmentManager, titles)
        binding.viewpager.adapter = adapterPager
        binding.tabs.setupWithViewPager(binding.viewpager)
        // A limit of 3 is more than the two pages, so both pages stay alive while the user
        // switches tabs.
        binding.viewpager.offscreenPageLimit = 3
        val tabCount = binding.tabs.tabCount
        for (i in 0 until tabCount) {
            // The first child of the TabLayout is the strip that holds the tab views, and each tab
            // gets a 50-pixel right margin.
            val vgTab = (binding.tabs.getChildAt(0) as ViewGroup).getChildAt(i)
            val marginParams = vgTab.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.setMargins(0, 0, 50, 0)
            vgTab.requestLayout()
        }
    }

    inner class OrderPagerAdapter(fm: FragmentManager, titles: ArrayList<String>) :
        FragmentStatePagerAdapter(fm) {

        private var titles: ArrayList<String> = ArrayList()

        init {
            this.titles = titles
        }

        /**
         * getCount returns 2 for the two titles, so only positions 0 and 1 are requested, and the
         * else branch repeats the history page.
         */
        override fun getItem(i: Int): Fragment {
            return when (i) {
                0 -> {
                    OrderReturnDraftFragment(mBaseForm, mUserAccountId,  mCurrencySymbol,
                        mViewModel.selectedBusinessUnit, mViewModel.selectedShipToID, mSalesType, mProjectId, mStoreCode)
                }
                1 -> {
                    OrderReturnHistoryFragment(mBaseForm, mUserAccountId, mCurrencySymbol,
                        mViewModel.selectedBusinessUnit, mViewModel.selectedShipToID, mSalesType, mProjectId, mStoreCode)
                }
                else -> {
                    OrderReturnHistoryFragment(mBaseForm, mUserAccountId, mCurrencySymbol,
                        mViewModel.selectedBusinessUnit, mViewModel.selectedShipToID, mSalesType, mProjectId, mStoreCode)
                }
            }
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    /**
     * Without a base form nothing is loaded, so the progress layout stays visible.
     */
    private fun initDropdown() {
        if (mBaseForm != null) {
            lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                val lstCategory1 =
                    mViewModel.getTypeFromStock(mProjectId, mStoreCode, mUserAccountId)
                // Copies into a new list so a null result becomes an empty spinner.
                val lstCategory = ArrayList(lstCategory1 ?: ArrayList())
                adapterDropdown1 = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    lstCategory
                )
                binding.spnBusinessUnit.adapter = adapterDropdown1
                // The view model outlives the view, so a selection made before the view was
                // recreated is restored here.
                if (mViewModel.selectedBusinessUnit != null && mViewModel.selectedBusinessUnit!!.isNotBlank()) {
                    binding.spnBusinessUnit.setSelection(lstCategory.indexOf(mViewModel.selectedBusinessUnit!!))
                }
                // The ship-to list depends on the unit shown in the spinner after the restore. If
                // the unit list is empty, null is passed.
                lstST = mViewModel.getShipToFromStock(mProjectId, mStoreCode, mUserAccountId, binding.spnBusinessUnit.selectedItem as String?)
                val lstSkUs1 = ArrayList<String>()
                lstST?.let {
                    for (objskus in it) {
                        lstSkUs1.add("(${objskus.shipToId})${objskus.shipToName}")
                    }
                }
                adapterDropdown2 = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, lstSkUs1)
                binding.spnShipTo.adapter = adapterDropdown2
                if (mViewModel.selectedShipToIDName != null && mViewModel.selectedShipToIDName!!.isNotBlank()) {
                    binding.spnShipTo.setSelection(lstSkUs1.indexOf(mViewModel.selectedShipToIDName!!))
                }
                showProgress(false)
                // With no categories, the empty layout replaces the pager.
                showNoRecordsAvailable(lstCategory.isEmpty())
            }
        }

        binding.spnBusinessUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mViewModel.selectedBusinessUnit = binding.spnBusinessUnit.selectedItem as String
                initViewPager()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.spnShipTo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val objStock = lstST?.get(binding.spnShipTo.selectedItemPosition)
                mViewModel.selectedShipToIDName = "(${objStock?.shipToId})${objStock?.shipToName}"
                mViewModel.selectedShipToID = objStock?.shipToId.toString()
                initViewPager()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun initTheme() {
    }

    /**
     * Called when an order is cancelled. Rebuilding the adapter gives both pages fresh data.
     */
    override fun onCancel() {
        initViewPager()
        adapterPager?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        if(AppData.getInstance().mainActivity!=null)
        {
            // Hides the main activity's add-product layout when this screen's view goes away.
            AppData.getInstance().mainActivity.layout_add_new_product.visibility = View.GONE
        }
        // Unregistering before super stops any further sync events from reaching a view that is
        // being destroyed.
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, because initViewPager changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun GenericDownloadEvent(mess: GenericDownloadEvent?) {
        if (mess != null) {
            // Only a completed sync of the call cycle, order history or question masters rebuilds
            // the pager. Any other status or master name is ignored.
            if (mess.status === SyncStatusType.Complete) {
                if (!TextUtils.isEmpty(mess.masterName) && (mess.masterName.equals("CALLCYCLE", ignoreCase = true)
                        || mess.masterName.equals("ORDERHISTORY", ignoreCase = true) || mess.masterName.equals("QUESTION", ignoreCase = true))
                ) {
                    initViewPager()
                }

            }
        }
    }

    /**
     * Differs from initDropdown: it filters by the unit stored in the view model, which the unit
     * listener has just set, and it does not change the progress or empty layouts.
     */
    private fun initSecondDropdown() {
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            lstST = mViewModel.getShipToFromStock(mProjectId, mStoreCode, mUserAccountId, mViewModel.selectedBusinessUnit)
            val lstSkUs = ArrayList<String>()
            lstST?.let {
                for (objskus in it) {
                    lstSkUs.add("(${objskus.shipToId})${objskus.shipToName}")
                }
            }

            adapterDropdown2 = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                lstSkUs
            )
            binding.spnShipTo.adapter = adapterDropdown2

            if (mViewModel.selectedShipToIDName != null && mViewModel.selectedShipToIDName!!.isNotBlank()) {
                binding.spnShipTo.setSelection(lstSkUs.indexOf(mViewModel.selectedShipToIDName!!))
            }

        }
    }
}
