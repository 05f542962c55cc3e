/*
 * Runs the order entry screen, where stock appears as one tab per brand, a search list filters
 * across all stock, a barcode scan jumps to a product, and a bottom sheet records a deal price.
 * When a quantity changes, addToCart builds an SMSalesMaster draft row with its line pricing as
 * JSON and inserts it through the view model. Each insert that succeeds runs
 * updateCalculationLogic, which sums the stored rows into the footer totals and the cart badge,
 * then writes the totals back. mViewModel holds the state that the callbacks share, such as the
 * last added product and the deal figures. The view binding must exist before the init steps, and
 * observers are tied to the view lifecycle, so setup is split between onCreateView and
 * onViewCreated.
 */
package com.eldatec.smart.smart.ui.tgorder.entry

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.DatabaseUtils
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.eldatec.smart.R
import com.eldatec.smart.data.AppData
import com.eldatec.smart.databinding.DialogNewDealBinding
import com.eldatec.smart.databinding.OrderEntryFragmentBinding
import com.eldatec.smart.smart.data.model.OrderDealData
import com.eldatec.smart.smart.data.model.OrderLineData
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.data.model.SMStockMaster
import com.eldatec.smart.smart.ui.activity.BarcodeActivity
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog
import com.eldatec.smart.smart.ui.order.pojo.OrderStock
import com.eldatec.smart.smart.ui.order.ui.communicator.OfferClickListener
import com.eldatec.smart.smart.ui.order.ui.order.OrderContract
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter
import com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragment
import com.eldatec.smart.smart.ui.tgorder.entry.communicator.DealClickListener
import com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter
import com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListPagerFragment
import com.eldatec.smart.smart.utils.DateUtils
import com.eldatec.smart.smart.utils.TextUtils
import com.eldatec.smart.smart.utils.getFormatedAmount
import com.eldatec.smart.smart.utils.toFixDecimalFormat
import com.eldatec.smart.smart.utils.toFixStringFormat
import com.eldatec.smart.ui.baseform.BaseForm
import com.eldatec.smart.ui.style.StyleInitializer

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes every piece of screen context through its constructor. The same values are forwarded
 * unchanged to each pager page and to the checkout screen, so a new field must be threaded through
 * both of those constructors as well.
 */
class OrderEntryFragment(
    private val mBaseForm: BaseForm?,
    private val mUserAccountId: String?,
    private val mBlobToken: String?,
    private val mUserName: String?,
    private val mDisplayName: String?,
    private val mProjectId: String?,
    private val mStorecode: String,
    private val mType: String?,
    private val mShipToId: String?,
    private val mTicketNo: String,
    private var mActivityCode: String?,
    private var mCurrencySymbol: String?,
    private val mSalesType: String?,
    private val mTask:String?,
    private val mTaskId:String?,
    private val selectedShipToName: String?,
) : Fragment(),
    OrderContract.View,
    OrderEntryListPagerFragment.UpdateTotalValues,
    SearchView.OnQueryTextListener,
    OrderEntryListAdapter.OnQuantityChangeListener,
    DealClickListener,
    OfferClickListener,
    MySchemesListAdapter.OnOfferItemClick {

    private lateinit var binding: OrderEntryFragmentBinding
    /**
     * Deal bottom sheet, rebuilt on every onDealClicked and dismissed on save or cancel.
     */
    var bottomSheetDialog1: BottomSheetDialog? = null
    /**
     * Set only in onDealClicked, and read by updateDealCalculations, so the deal edit callbacks
     * assume a deal sheet has already been opened.
     */
    private lateinit var mDealBindingDialog: DialogNewDealBinding
    /**
     * Adapter for the search list; onActivityResult also reads its searchList to match a scanned
     * barcode.
     */
    var mSearchviewAdapter: OrderEntryListAdapter? = null
    private var orderPagerAdapter: OrderPagerAdapter? = null
    /**
     * View model scoped to this fragment; it keeps the deal inputs and results and the last added
     * record between callbacks.
     */
    internal val mViewModel: OrderEntryFragmentVM by viewModels()
    private var imgCart: ImageView? = null
    /**
     * Total billed quantity from the last recalculation; it decides whether the cart opens
     * checkout and whether the keyboard is reopened.
     */
    private var mCartCount = 0
    private var styles: StyleInitializer? = null
    /**
     * Request code matched in onActivityResult to recognise the barcode scanner's result.
     */
    private val SCAN_CODE = 1023
    private var dialog: Dialog? = null
    /**
     * Project flag read in initFlags and handed to the list adapter; false unless the setting says
     * "Yes".
     */
    private var isOrderPromotionActive = false
    private var tvActionCartCount: TextView? = null
    /**
     * Pattern used to format the footer amounts; initFlags replaces it with the project's
     * OrderNumberFormat setting, and this same pattern is the default.
     */
    private var numberFormat = "##,##,##,###.##"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Lets the screen rotate with the sensor, and makes the window resize for the keyboard so
        // the search list stays visible while typing.
        AppData.getInstance().mainActivity.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        requireActivity().window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // The binding is inflated before the init calls below because each of them writes to
        // binding.
        binding = OrderEntryFragmentBinding.inflate(inflater, container, false)
        initTheme()
        initMenus()
        initBindingViews()
        initFlags()
        AppData.getInstance().mainActivity.removeBottomMenu()
        // Shows the spinner and hides the pager until the brand list arrives in
        // initViewPagerWithFilter.
        showProgress(true)
        context?.let { hideKeyBoard(it) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        context?.let { hideKeyBoard(it) }
    }

    private fun initFlags() {
        // The comparison ignores case, so "yes" or "YES" also enables promotions; a missing
        // setting falls back to "No".
        isOrderPromotionActive = AppData.getInstance().dbHelper
            .gettypemasterstring(
                mProjectId,
                "isOrderPromotionModuleActive",
                "No"
            ).equals(
                "Yes",
                true
            )

        numberFormat = AppData.getInstance().dbHelper
            .gettypemasterstring(
                mProjectId,
                "OrderNumberFormat",
                "##,##,##,###.##"
            )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because every LiveData observer below uses
        // viewLifecycleOwner, which needs the view to exist.
        initToolbar()
        // Totals are loaded first so the footer and cart badge reflect rows already saved under
        // this ticket.
        updateCalculationLogic()
        initSearchSpinner()
        initAdapter()
        initListener()
        initViewPagerWithFilter(mType)
        context?.let { hideKeyBoard(it) }
    }

    private fun initAdapter() {
        // This fragment is passed as three of the listeners (quantity change, deal click and offer
        // click), so list events come back to the overrides below.
        mSearchviewAdapter =
            OrderEntryListAdapter(
                mBaseForm,
                requireContext(),
                mBlobToken,
                this,
                mCurrencySymbol,
                isOrderPromotionActive,
                false,
                false,
                this,
                this
            )
        binding.myAdapter = mSearchviewAdapter
    }

    private fun initListener() {
        binding.btnBarcode.setOnClickListener {
            startScanning()
        }
    }

    /**
     * true shows only the spinner; false hides it and shows both the no-records panel and the
     * pager, and showNoRecordsAvailable then picks one of the two.
     */
    private fun showProgress(status: Boolean) {
        binding.llprogress.visibility = if (status) View.VISIBLE else View.GONE
        binding.llNoRecords.visibility = if (status) View.GONE else View.VISIBLE
        binding.viewpager.visibility = if (status) View.GONE else View.VISIBLE
    }

    /**
     * Switches between the no-records panel and the pager; the two are never shown together.
     */
    private fun showNoRecordsAvailable(status: Boolean) {
        binding.llNoRecords.visibility = if (status) View.VISIBLE else View.GONE
        binding.viewpager.visibility = if (status) View.GONE else View.VISIBLE
    }

    /**
     * Works only when the form has both menu collections. It clears them, shows the host's cart
     * icon in place of the add-new-product action, and resets the badge and count to zero.
     */
    private fun initMenus() {
        val baseForm = mBaseForm
        if (baseForm != null && baseForm.mainMenu != null && baseForm.menuObject != null) {
            baseForm.mainMenu.clear()
            baseForm.menuObject.clear()
            val mainActivity = AppData.getInstance().mainActivity
            mainActivity?.let { mainActivity ->
                mainActivity.layout_cart.visibility = View.VISIBLE
                mainActivity.layout_add_new_product.visibility = View.GONE

                imgCart = mainActivity.layout_cart.findViewById<ImageView>(R.id.iv_cart)
                if (imgCart != null) {
                    // Tints the cart icon with the theme's PrimaryColor.
                    imgCart?.setColorFilter(
                        Color.parseColor(styles?.styles?.get("PrimaryColor")),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                tvActionCartCount = mainActivity.layout_cart.findViewById(R.id.tv_cart_count)
                if (tvActionCartCount != null) tvActionCartCount?.text = "0"
                mCartCount = 0


                // Checkout opens only when mCartCount is positive, and mCartCount is the billed
                // quantity from the last recalculation; otherwise a toast asks for products.
                mainActivity.layout_cart.setOnClickListener {
                    if (mCartCount > 0) {
                        val orderCheckoutFragment = OrderCheckoutFragment(
                            mBaseForm,
                            mUserAccountId,
                            mBlobToken,
                            mUserName,
                            mDisplayName,
                            mProjectId,
                            mStorecode,
                            mType,
                            mShipToId,
                            mTicketNo,
                            mActivityCode,
                            mCurrencySymbol,
                            mSalesType,
                            mTask,
                            mTaskId,
                            mViewModel?.mBusinessUnitId,
                            mViewModel?.mBillToId,selectedShipToName
                        )
                        // Replaces the form's content with checkout under back stack name
                        // "TGOrderCheckout", and raises the host's added fragment count before the
                        // commit.
                        baseForm.smScreenManager.manager.beginTransaction()
                            .replace(baseForm.layout.id, orderCheckoutFragment)
                            .addToBackStack("TGOrderCheckout")
                            .also { mainActivity.addedFragmentCount += 1 }
                            .commit()
                    } else {
                        Toast.makeText(activity, "Please add product(s).", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }


    private fun initBindingViews() {
        binding.currency = mCurrencySymbol
        binding.lifecycleOwner = this

        binding.searchView.queryHint = "Search"
        // Each change in the search text goes to onQueryTextChange below.
        binding.searchView.setOnQueryTextListener(this)
    }

    override fun onDestroyView() {
        // Hides the host's cart, history and add-new-product actions so they do not stay visible
        // on the next screen.
        AppData.getInstance().mainActivity.layout_cart.visibility = View.GONE
        AppData.getInstance().mainActivity.layout_history.visibility = View.GONE
        AppData.getInstance().mainActivity.layout_add_new_product.visibility = View.GONE
        context?.let { hideKeyBoard(it) }
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        context?.let { hideKeyBoard(it) }
    }

    private fun initTheme() {
        styles =
            StyleInitializer.getInstance(requireContext())
        // The search and amount bars are coloured only when the style map has a PrimaryColor;
        // otherwise their layout colours stay.
        if (styles != null && styles?.styles != null && styles?.styles?.get("PrimaryColor") != null) {
            binding.llsearch.setBackgroundColor(
                Color.parseColor(styles?.styles?.get("PrimaryColor"))
            )
            binding.llamount.setBackgroundColor(
                Color.parseColor(styles?.styles?.get("PrimaryColor"))
            )
        }
        val db = AppData.getInstance().dbHelper

        // Footer labels come from the project's message table, and the English text is used when
        // no message is found.
        binding.lblBillQty.text =
            db.getMessage("OrderEntry", "MsgBillQty", "Bill Qty", mProjectId)
        binding.lblTotalDiscount.text =
            db.getMessage("OrderEntry", "MsgTotalDiscount", "Total Discount", mProjectId)
        binding.lblBillValue.text =
            db.getMessage("OrderEntry", "MsgBillValue", "Bill Value", mProjectId)
    }

    private fun initToolbar() {
        AppData.getInstance().mainActivity.toolbar.setTitle("ORDER ENTRY")
    }

    /**
     * Each SMStockMaster in the emitted list becomes one tab, titled by its brand; an empty or
     * null list shows the no-records panel instead.
     */
    private fun initViewPagerWithFilter(type: String?) {
        mViewModel.getStockTitleDataCategory(
            mProjectId,
            mStorecode,
            mUserAccountId,
            type,
            mShipToId,
        ).observe(viewLifecycleOwner) { list ->
            showProgress(false)
            if (!list.isNullOrEmpty()) {
                showNoRecordsAvailable(false)
                // A new adapter is built on every emission, using childFragmentManager because the
                // pages are nested inside this fragment.
                orderPagerAdapter = OrderPagerAdapter(childFragmentManager, list)
                binding.viewpager.adapter = orderPagerAdapter

                val tabLayout = binding.tabLayout
                tabLayout.setupWithViewPager(binding.viewpager)
            } else showNoRecordsAvailable(true)
        }
    }

    private fun initSearchSpinner() {
        // Loads the stock for the search list only when every nullable id is set; mType must also
        // be non-null. The fourth argument is passed as null.
        if (mBaseForm != null && mUserAccountId != null && mProjectId != null && mStorecode != null && mTicketNo != null && mType?.trim() != null && mSalesType != null) {
            mViewModel.getStockListData(
                mProjectId,
                mStorecode,
                mUserAccountId,
                null,
                mType,
                mShipToId,
                mTicketNo,
                mSalesType
            )
                .observe(viewLifecycleOwner) { items ->
                    if (items != null && items.isNotEmpty())
                        // The adapter is read at the moment the observer fires, and an empty or
                        // null result leaves the list as it was.
                        mViewModel.calculateDataToDisplay(mSearchviewAdapter, items)
                }
        }
    }

    /**
     * Rebinds the adapter and replaces its rows; an empty list keeps the rows already shown.
     */
    override fun notifyListItems(list: ArrayList<SMStockMaster>?) {
        binding.myAdapter = mSearchviewAdapter
        if (!list.isNullOrEmpty()) {
            mSearchviewAdapter?.setDataModelList(list)
        }
    }

    /**
     * Sums the saved rows of this ticket. Worked example: two rows with attr5 lineValueExcl 200
     * and 100, lineValueDiscount 20 and 0, qty 2 and 1 give billQty 3, discount 20 and bill value
     * 280. Rows without attr5 add nothing, not even their qty, but they still count in size.
     */
    private fun updateCalculationLogic() {
        mViewModel
            .getPurchaseData(mProjectId, mStorecode, mUserAccountId, mTicketNo, mSalesType)
            .observe(viewLifecycleOwner) { list ->
                if (!list.isNullOrEmpty()) {
                    val data = list
                    val size = data.size
                    var billQty = 0
                    var billValue = 0.0
                    var totalDiscount = 0.0
                    var totalTaxAmount = 0.0
                    var billValueExcl = 0.0
                    data.forEach {
                        if (it.attr5 != null) {
                            val data = Gson().fromJson(it.attr5, OrderLineData::class.java)
                            totalDiscount += data?.lineValueDiscount?.toDouble() ?: 0.0
                            billValue += data?.lineValueIncl?.toDouble() ?: 0.0
                            billValueExcl += data?.lineValueExcl?.toDouble() ?: 0.0
                            totalTaxAmount += data?.taxValue?.toDouble() ?: 0.0

                            billQty += it.qty
                        }
                    }



                    // The displayed bill value is the exclusive value minus the discount; the
                    // inclusive total goes only to updateSalesAttributes.
                    val discount = getFormatedAmount(
                        totalDiscount,
                        numberFormat
                    )

                    val billAmount = getFormatedAmount(
                        billValueExcl - totalDiscount,
                        numberFormat
                    )

                    binding.billDiscount = discount
                    binding.billQty = billQty.toString()
                    binding.billValue = billAmount
                    binding.executePendingBindings()
                    // Refreshes the cart badge and mCartCount from the same quantity shown in the
                    // footer.
                    updateCartCount(billQty)
                    // Writes the totals back through the view model. The count sent is the number
                    // of rows, and both values are formatted with toFixDecimalFormat.
                    mViewModel.updateSalesAttributes(
                        totalDiscount.toString(),
                        size.toString(),
                        billQty.toString(),
                        toFixDecimalFormat(billValueExcl),
                        totalTaxAmount.toString(),
                        toFixDecimalFormat(billValue),
                        mUserAccountId,
                        mProjectId,
                        mStorecode,
                        mType,
                        mShipToId,
                        mTicketNo,
                        mSalesType
                    )
                }
            }
    }

    /**
     * The keyboard is reopened only when the quantity has grown, search text is present and
     * isButtonClicked is set, and the flag is cleared so this happens once. The badge caps at
     * "999+", so 1000 shows "999+" and 999 shows "999".
     */
    private fun updateCartCount(billQty: Int) {
        if (mCartCount != billQty && billQty > mCartCount) {
            if (binding.searchView.query.isNotEmpty() && isButtonClicked) {
                isButtonClicked = false
                showSoftKeyboard(binding.searchView)
            }
        }
        mCartCount = billQty
        if (billQty >= 1000) tvActionCartCount?.text = "999+"
        else tvActionCartCount?.text = billQty.toString()
    }

    /**
     * Callback from the pager pages; it reloads the totals whatever row is passed.
     */
    override fun updateValues(sm: SMSalesMaster?) {
        updateCalculationLogic()
    }


    companion object {
        /**
         * Kept in the companion, so it is shared by every instance; updateCartCount reads it and
         * clears it.
         */
        var isButtonClicked: Boolean = false
    }

    //////////////// Start SearchView ///////////////
    fun showSoftKeyboard(view: View) {
        // Shows the keyboard, then empties the query and focuses the search field so the next
        // product can be typed at once.
        context?.let { showKeyboard(it) }
        Log.e("Jordan ", "Keyboard Opens")
        binding.searchView.setQuery("", false)
        binding.searchView.requestFocus()
        binding.searchView.requestFocusFromTouch()
    }

    fun showKeyboard(context: Context) {
        try {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Forces the keyboard open; any failure in the input service is swallowed.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        } catch (e: Exception) {
        }
    }

    fun hideKeyBoard(context: Context) {
        try {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard through the activity's window token, so it works whichever view
            // has focus; any failure is swallowed.
            imm.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false leaves submit handling to the SearchView itself.
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Any text swaps the tabbed pager for the flat search list, and empty text swaps them
        // back.
        if (!TextUtils.isEmpty(newText)) {
            binding.viewpager.visibility = View.GONE
            binding.llsearchlist.visibility = View.VISIBLE
        } else {
            binding.viewpager.visibility = View.VISIBLE
            binding.llsearchlist.visibility = View.GONE
        }

        setFilter(newText)
        return false
    }

    private fun setFilter(newText: String) {
        // With text, the adapter filters its rows. With empty text, it clears the filter, reloads
        // the stock list and scrolls the pager to the product added last, if any.
        if (mSearchviewAdapter != null && !TextUtils.isEmpty(newText)) mSearchviewAdapter?.filter?.filter(
            newText
        )
        else {
            mSearchviewAdapter?.filter?.filter("")
            initSearchSpinner()
            mViewModel.lastAddedRecord?.let {
                showLastAddedProduct(it)
            }
        }
    }
    //////////////// End SearchView ///////////////

    override fun onLoad(orderStock: OrderStock) {

    }

    override fun addToCart(smStockMaster: SMStockMaster?) {

        // Keeps the previous record's basepack before replacing it, because showLastAddedProduct
        // passes both values to the page.
        mViewModel.lastAddedBasePack = mViewModel.lastAddedRecord?.basepackCode
        mViewModel.lastAddedRecord = smStockMaster

        if (smStockMaster != null) {
            // A positive quantity saves a draft row; zero or a negative quantity removes the
            // product through itemDelete.
            if (smStockMaster.qty > 0) {
                val sm = SMSalesMaster()
                sm.userId = mUserAccountId
                sm.projectId = mProjectId
                sm.storecode = mStorecode
                sm.date = DateUtils.getCurrentDateTime()
                sm.ticketNo = mTicketNo
                sm.salesType = mSalesType
                sm.basepackcode = smStockMaster.basepackCode
                sm.pkd = smStockMaster.pkd
                sm.mrp = smStockMaster.mrp.toDouble()
                sm.qty = smStockMaster.qty
                sm.status = 0
                sm.sync = 0
                sm.family = smStockMaster.family
                sm.type = smStockMaster.type
                sm.description = smStockMaster.description
                sm.billdate = DateUtils.getCurrentDateTime()
                sm.attr1 = mShipToId
                val offerpriceSelectedOrFirst = smStockMaster.offermrp
                // Discount per line is (mrp minus offer price) times qty, for example (100 − 90) ×
                // 2 = 20; without an offer price it is "0.0".
                if (offerpriceSelectedOrFirst.isNullOrEmpty()) {
                    sm.attr2 = "0.0"
                } else {
                    sm.attr2 =
                        toFixDecimalFormat(
                            (smStockMaster.mrp.toDouble() - offerpriceSelectedOrFirst.toDouble()) * smStockMaster.qty
                        )
                }

                sm.attr3 = "ORDER_DRAFT"
                sm.attr4 = smStockMaster.brand

                val gson = Gson()

                val orderLineData = OrderLineData()

                // Exclusive line value uses the list price, for example 100 × 2 = 200, so the
                // discount is taken off in updateCalculationLogic.
                orderLineData.lineValueExcl = (
                    toFixDecimalFormat(smStockMaster.mrp.toDouble() * smStockMaster.qty)
                )
                orderLineData.lineValueDiscount = sm.attr2
                orderLineData.taxRate = smStockMaster.taxValue

                // Calculate Tax Value
                var amount = 0.0
                // Tax and the inclusive value use the offer price when there is one. Example:
                // offer 90, qty 2 and taxValue 0.18 give 180, then tax 0.18 × 180 = 32.4 and an
                // inclusive value of 212.4; taxValue is used as a fraction, not as a percent.
                if (!offerpriceSelectedOrFirst.isNullOrEmpty()) {
                    amount = offerpriceSelectedOrFirst.toDouble()
                } else {
                    amount = smStockMaster.mrp.toDouble()
                }

                val valueExcl = (amount * smStockMaster.qty)
                val taxDecimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                var taxValue = "0.00"
                if (smStockMaster.taxValue.isNullOrEmpty().not()) {
                    taxValue =
                        toFixDecimalFormat((smStockMaster.taxValue.toDouble() * valueExcl))
                }

                orderLineData.taxValue = taxValue

                orderLineData.lineValueIncl = (toFixStringFormat(taxDecimalFormat.format(valueExcl).toDouble().plus(
                    orderLineData.taxValue?.toDouble() ?: 0.0
                )))


                val offerPrice = if (!offerpriceSelectedOrFirst.isNullOrEmpty()) {
                    offerpriceSelectedOrFirst.toDouble()
                } else {
                    0.0
                }
                orderLineData.listPrice = (
                    toFixDecimalFormat(smStockMaster.mrp.toDouble())
                )
                orderLineData.offerPrice = toFixDecimalFormat(offerPrice)

                // The JSON built here is the attr5 that updateCalculationLogic parses back into
                // OrderLineData.
                sm.attr5 = gson.toJson(orderLineData)
                sm.attr6 = smStockMaster.attr6
                sm.attr7 = smStockMaster.attr7
                sm.attr8 = smStockMaster.attr8
                sm.attr9 = smStockMaster.attr9
                sm.attr10 = smStockMaster.attr10
                sm.attr11 = smStockMaster.attr11
                sm.attr12 = smStockMaster.attr12
                sm.attr13 = smStockMaster.attr13
                sm.attr14 = smStockMaster.attr14
                sm.attr15 = smStockMaster.attr15
                sm.attr16 = smStockMaster.attr16
                sm.attr17 = smStockMaster.attr17
                sm.attr18 = smStockMaster.attr18
                // The task name and id go into attr19 and attr20, after attr6 to attr18 are copied
                // from the stock row.
                sm.attr19 = mTask
                sm.attr20 = mTaskId

                // Runs on the main dispatcher; the totals are reloaded only when the insert
                // returns a positive result.
                lifecycleScope.launch(Dispatchers.Main) {
                    val result = mViewModel.insertDataintoSalesMaster(sm)
                    if (result > 0) {
                        updateCalculationLogic()
                    }
                }
            } else itemDelete(smStockMaster)
        }
    }

    override fun itemDelete(smStockMaster: SMStockMaster?) {
        // Does nothing unless every id and the product are non-null.
        if (mUserAccountId != null && mProjectId != null && mTicketNo != null && mSalesType != null && smStockMaster != null)
            mViewModel.deletedatafromDB(smStockMaster, mProjectId, mUserAccountId, mTicketNo, mSalesType)
    }

    /**
     * Yes removes the stored sales rows for this store, project, user, ticket and sales type whose
     * attr17 is this basepack or '0'. It then reloads the product's stock row and re-adds it with
     * the same qty through addToCart. When attr18 is set, it also deletes the offer product.
     */
    override fun showAlertForScheme(smStockMaster: SMStockMaster?) {
        smStockMaster?.let {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Alert!")
            builder.setMessage("Offer Already applied on this product. Do you want to delete offer.?")
                .setCancelable(false)
                .setPositiveButton("Yes") { dialog, id ->
                    var whereCondition =
                        "storecode= ${sqlLiteral(smStockMaster.storecode)} AND projectid= ${sqlLiteral(mProjectId)} AND userid= ${sqlLiteral(mUserAccountId)} AND ticketno= ${sqlLiteral(mTicketNo)} AND salestype= ${sqlLiteral(mSalesType)} "
                    // All values are passed through sqlLiteral, and the table name through
                    // sqlIdentifier.
                    whereCondition += " AND (attr17 = ${sqlLiteral(smStockMaster.basepackCode)} OR attr17 ='0') "
                    AppData.getInstance().dbHelper.deleteDataWhere(
                        "SMSales",
                        whereCondition
                    )

                    val query =
                        "Select * from ${sqlIdentifier("STOCK_$mProjectId")}  where storecode= ${sqlLiteral(smStockMaster.storecode)} AND projectid= ${sqlLiteral(mProjectId)} AND fuseraccountid= ${sqlLiteral(mUserAccountId)} AND basepackcode= ${sqlLiteral(smStockMaster.basepackCode)} "
                    val list: List<SMStockMaster>? =
                        AppData.getInstance().dbHelper.getStockdata(query)
                    if (list != null && list.isNotEmpty()) {
                        list[0].qty = smStockMaster.qty
                        addToCart(list[0])
                    }
                    /** delete offer product from scheme products **/
                    if (!smStockMaster.attr18.isNullOrEmpty()) {
                        if (mUserAccountId != null && mProjectId != null && mTicketNo != null && mSalesType != null) {
                            mViewModel.deleteOfferProduct(
                                smStockMaster.basepackCode,
                                smStockMaster.storecode,
                                mProjectId,
                                mUserAccountId,
                                mTicketNo,
                                mSalesType
                            )
                        }
                    }
                    dialog.dismiss()
                }
                .setNegativeButton("No") { dialog, id -> dialog.dismiss() }
            val alert = builder.create()
            alert.show()
        }
    }

    /**
     * Quotes any value as an SQL string literal. A null becomes the text 'null', not SQL NULL,
     * because Kotlin's toString on null gives "null".
     */
    private fun sqlLiteral(value: Any?): String =
        DatabaseUtils.sqlEscapeString(value.toString())

    /**
     * Wraps the name in double quotes and doubles any inner quote, for example STOCK_P1 becomes
     * "STOCK_P1" and a"b becomes "a""b".
     */
    private fun sqlIdentifier(name: String): String =
        "\"" + name.replace("\"", "\"\"") + "\""

    override fun onOfferClicked(smStockMaster: SMStockMaster?, position: Int) {

    }

    override fun onDealClicked(smStockMaster: SMStockMaster?, position: Int) {
        // Products whose islisted is "0" do not open the deal sheet.
        if(smStockMaster?.islisted == "0"){
            return
        }
        // Loads any saved deal into the view model before the sheet is built, so the fields below
        // start from it.
        mViewModel.parseLastDealData(smStockMaster)
        mViewModel.dealStockMaster = smStockMaster
        bottomSheetDialog1 = BottomSheetDialog(requireContext())
        mDealBindingDialog = DialogNewDealBinding.inflate(layoutInflater)
        bottomSheetDialog1?.setContentView(mDealBindingDialog.root)
        // Makes the sheet container transparent so only the layout's own background shows.
        val parent = mDealBindingDialog.root.parent as View
        parent.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), android.R.color.transparent
            )
        )
        mDealBindingDialog.tvDescription.text = smStockMaster?.description
        mDealBindingDialog.tvBrand.text = smStockMaster?.brand
        mDealBindingDialog.listener = this
        mDealBindingDialog.btnSave.setOnClickListener {
            // Saves only when the view model reports a valid deal. The five computed prices are
            // serialised to JSON, and the sheet closes after saveDeal returns.
            if (mViewModel.isValidNewDeal) {
                val gson = Gson()
                val orderDealData = OrderDealData()
                orderDealData.minPromoPriceExcl = mViewModel.minPromoPrice.toString()
                orderDealData.dealvsMinPrice = mViewModel.dealVsMinPrice.toString()
                orderDealData.dealSingleUnitPriceExcl = mViewModel.dealSingleUnitPrice.toString()
                orderDealData.shrinkCyclePriceExcl = mViewModel.shrinkCyclePrice.toString()
                orderDealData.dealShrinkPriceIncl = mViewModel.dealShrinkPrice.toString()

                val dealData = gson.toJson(orderDealData)
                lifecycleScope.launch(Dispatchers.Main) {
                    saveDeal(smStockMaster, dealData, position)
                    bottomSheetDialog1?.dismiss()
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    "Fill the all details first!",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        mDealBindingDialog.btnCancel.setOnClickListener { bottomSheetDialog1?.dismiss() }
        bottomSheetDialog1?.setCancelable(true)
        bottomSheetDialog1?.show()
        // Seeds the minimum promo price from the stock row: a blank value gives 0.0, and a null
        // value keeps the one already held.
        mViewModel.dealStockMaster?.let {
            it.minPromoPrice?.let { minPromoPrice ->
                mViewModel.minPromoPrice = if (minPromoPrice.isNotBlank()) {
                    minPromoPrice.toDouble()
                }else{
                    0.0
                }
            }
        }
        // Shrink cycle price is taken from mrp under the same blank and null rules.
        mViewModel.dealStockMaster?.let {
            it.mrp?.let { mrp ->
                mViewModel.shrinkCyclePrice = if (mrp.isNotBlank()) {
                    mrp.toDouble()
                }else{
                    0.0
                }
            }
        }
        // Fills the inputs and result labels from the view model, so a deal loaded by
        // parseLastDealData is shown as saved.
        mDealBindingDialog.etValueOrderQty.setText(mViewModel.dealQty.toString())
        mDealBindingDialog.etValueDspExcl.setText(mViewModel.dealPrice.toString())
        mDealBindingDialog.tvValueMpp.text = "${mCurrencySymbol}${mViewModel.minPromoPrice}"
        mDealBindingDialog.tvValueDvmp.text = "${mViewModel.dealVsMinPrice}%"
        mDealBindingDialog.tvValueDsup.text = "${mCurrencySymbol}${mViewModel.dealSingleUnitPrice}"
        mDealBindingDialog.tvValueScp.text = "${mCurrencySymbol}${mViewModel.shrinkCyclePrice}"
        mDealBindingDialog.tvValueDspi.text = "${mCurrencySymbol}${mViewModel.dealShrinkPrice}"
    }

    override fun onOrderQtyChange(editable: Editable?) {
        val orderQty = editable.toString()
        // Empty text keeps the previous quantity instead of resetting it.
        if (orderQty.isNotEmpty()) mViewModel.dealQty = orderQty.toInt()
        updateDealCalculations()
    }

    override fun onDealShrinkPriceExclChange(editable: Editable?) {
        val dealShrinkPriceExcl = editable.toString()
        // Empty text, or only part of a number such as ".", keeps the last price.
        dealShrinkPriceExcl.toDoubleOrNull()?.let { mViewModel.dealPrice = it }
        updateDealCalculations()
    }

    private fun updateDealCalculations() {
        // Computes the results only when quantity and price are both positive; otherwise the deal
        // data is cleared and the reference prices are reseeded.
        if (mViewModel.dealQty > 0 && mViewModel.dealPrice > 0) {
            /** calculation for Deal vs Min Promo Price
             * DvMP % = (Min Promo Price- Deal Shrink Price Excl )/Min Promo Price*100
             * **/

            if (mViewModel.minPromoPrice > 0) {
                // Example: min promo 100 and deal price 90 give (100 − 90) / 100 × 100 = 10.0%; a
                // zero min promo gives 0.0 rather than dividing by zero.
                mViewModel.dealVsMinPrice = (mViewModel.minPromoPrice - mViewModel.dealPrice).div(
                    mViewModel.minPromoPrice
                ) * 100
                val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                mViewModel.dealVsMinPrice = df.format(mViewModel.dealVsMinPrice).toDouble()
            } else mViewModel.dealVsMinPrice = 0.0

            /** calculation for Deal Single Unit Price Excl
             * DSUPE = Deal Shrink Price Excl / Pack Size
             * **/

            mViewModel.packSize = mViewModel.dealStockMaster?.packsize?.toDouble() ?: 0.0
            // Example: deal price 90 with pack size 6 gives 15.0, and 100 with pack size 3 gives
            // 33.33 after rounding; a missing pack size gives 0.0.
            if (mViewModel.packSize > 0) {
                val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                mViewModel.dealSingleUnitPrice = mViewModel.dealPrice / mViewModel.packSize
                mViewModel.dealSingleUnitPrice = df.format(mViewModel.dealSingleUnitPrice).toDouble()
            } else mViewModel.dealSingleUnitPrice = 0.0


            /** calculation for Deal Shrink Price Incl
             * DSPI =  Deal Shrink Price Excl * (1 + Tax Rate)
             * **/

            val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
            // An empty or missing tax value counts as zero.
            mViewModel.taxValue =
                mViewModel.dealStockMaster?.taxValue?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
            if (mViewModel.taxValue > 0) {
                // e.g. 90 with tax 0.18 gives 106.2; a zero tax rate leaves the excl price.
                mViewModel.dealShrinkPrice = mViewModel.dealPrice * (1 + (mViewModel.taxValue))
                mViewModel.dealShrinkPrice = df.format(mViewModel.dealShrinkPrice).toDouble()
            } else mViewModel.dealShrinkPrice = mViewModel.dealPrice
        }else{
            // Clears the stored deal results, then restores min promo and shrink cycle prices from
            // the stock row so the labels still show them.
            mViewModel.removeDealData()
            mViewModel.dealStockMaster?.let {
                it.minPromoPrice?.let { minPromoPrice ->
                    mViewModel.minPromoPrice = if (minPromoPrice.isNotBlank()) {
                        minPromoPrice.toDouble()
                    }else{
                        0.0
                    }
                }
            }
            mViewModel.dealStockMaster?.let {
                it.mrp?.let { mrp ->
                    mViewModel.shrinkCyclePrice = if (mrp.isNotBlank()) {
                        mrp.toDouble()
                    }else{
                        0.0
                    }
                }
            }
        }
        // Labels are refreshed in both branches, so clearing the quantity or price also clears the
        // results shown.
        mDealBindingDialog.tvValueMpp.text = "${mCurrencySymbol}${mViewModel.minPromoPrice}"
        mDealBindingDialog.tvValueDvmp.text = "${mViewModel.dealVsMinPrice}%"
        mDealBindingDialog.tvValueDsup.text = "${mCurrencySymbol}${mViewModel.dealSingleUnitPrice}"
        mDealBindingDialog.tvValueScp.text = "${mCurrencySymbol}${mViewModel.shrinkCyclePrice}"
        mDealBindingDialog.tvValueDspi.text = "${mCurrencySymbol}${mViewModel.dealShrinkPrice}"
    }

    override fun offerDialogDismiss(position: Int, valuesUpdated: Boolean, str: String?) {
        // When values were updated and the offer dialog is showing, the stock list is reloaded and
        // the dialog closed. Otherwise a toast explains the reason, chosen by whether str is
        // "Apply" in any case.
        if (dialog != null && dialog?.isShowing!! && valuesUpdated) {
            initSearchSpinner()
            dialog?.dismiss()
        } else {
            if (str != null && str.equals("Apply", true)) {
                Toast.makeText(requireActivity(), "Enter quantity for offers", Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(requireActivity(), "This scheme not applicable", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    fun startScanning() {
        // The result comes back to onActivityResult under SCAN_CODE.
        startActivityForResult(
            Intent(requireContext(), BarcodeActivity::class.java),
            SCAN_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SCAN_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // A missing extra becomes the text "null", because Kotlin's toString on null
                    // gives "null".
                    val result = data.getStringExtra("data").toString()
                    val type = data.getStringExtra("Type").toString()

                    // Takes the first search item whose barcode contains the scanned text, so a
                    // partial match also counts.
                    val categoryFound =
                        mSearchviewAdapter?.searchList?.firstOrNull { it.barcode.contains(result) }
                    orderPagerAdapter?.let { orderPagerAdapter ->
                        orderPagerAdapter.stockMasters.let { stockMastersList ->
                            for (i in 0 until stockMastersList.size) {
                                val stockMaster = stockMastersList[i]
                                // Finds the tab whose brand matches the product's brand, ignoring
                                // case; if no product was found, no tab matches and the toast
                                // below is shown.
                                if (stockMaster.brand.equals(categoryFound?.brand, true)) {
                                    binding.viewpager.currentItem = i
                                    val scannedProduct = categoryFound
                                    AlertBottomSheetDialog(
                                        2,
                                        "",
                                        result,
                                        "OK",
                                        {
                                            it.dismiss()

                                            // After OK, every page is checked, and a page shows
                                            // the product only when its tab's brand matches
                                            // exactly, with case.
                                            for (fragment in childFragmentManager.fragments) {
                                                if (fragment is OrderEntryListPagerFragment) {
                                                    if (fragment.selectedTab.brand.equals(
                                                            stockMaster.brand,
                                                            false
                                                        )
                                                    ) {
                                                        fragment.showScannedProduct(scannedProduct)
                                                    }
                                                }
                                            }
                                        },
                                        "",
                                        null
                                    ).apply {
                                        this.isCancelable = false
                                        show(
                                            requireActivity().supportFragmentManager,
                                            "Barcode"
                                        )
                                    }
                                    // Returns after the first matching tab, so the not-found toast
                                    // is skipped.
                                    return
                                }
                            }
                        }
                    }
                    Toast.makeText(
                        requireContext().applicationContext,
                        "Scanned product not found in list!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    fun showLastAddedProduct(lastAddedRecord: SMStockMaster) {
        // Switches to the tab of the last added product's brand, ignoring case, and asks that page
        // to show it along with the previous basepack.
        orderPagerAdapter?.let { orderPagerAdapter ->
            orderPagerAdapter.stockMasters.let { stockMastersList ->
                for (i in 0 until stockMastersList.size) {
                    val stockMaster = stockMastersList[i]
                    if (stockMaster.brand.equals(lastAddedRecord.brand, true)) {
                        binding.viewpager.currentItem = i
                        for (fragment in childFragmentManager.fragments) {
                            if (fragment is OrderEntryListPagerFragment) {
                                if (fragment.selectedTab.brand.equals(stockMaster.brand, false)) {
                                    fragment.showLastAddedProduct(lastAddedRecord, mViewModel.lastAddedBasePack)
                                    // Both fields are cleared after a page handles them, so the
                                    // product is shown only once.
                                    mViewModel.lastAddedRecord = null
                                    mViewModel.lastAddedBasePack = null
                                }
                            }
                        }
                        // Stops at the first tab with a matching brand.
                        break
                    }
                }
            }
        }
    }

    fun onBackPressed() {
        // Asks for confirmation before leaving; Yes hands over to the host's back handling, and No
        // only closes the sheet.
        AlertBottomSheetDialog(
            3,
            "Alert!",
            "Are you sure, you want return to Order booking screen?",
            "Yes",
            {
                it.dismiss()
                AppData.getInstance().mainActivity.onBackButtonClick()
            },
            "No",
            {
                it.dismiss()
            }
        ).apply {
            this.isCancelable = false
            show(
                this@OrderEntryFragment.requireActivity().supportFragmentManager,
                "BackPress"
            )
        }
    }

    /**
     * One page per brand row. stockMasters is kept public so the scan and last-added lookups can
     * find a tab's index by brand.
     */
    inner class OrderPagerAdapter(
        fm: FragmentManager,
        val stockMasters: ArrayList<SMStockMaster>
    ) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int = stockMasters.size

        override fun getPageTitle(position: Int): CharSequence? = stockMasters[position].brand

        /**
         * Holds the page created last by getItem, which is not necessarily the page on screen.
         */
        var currentFragment: OrderEntryListPagerFragment? = null

        override fun getItem(i: Int): Fragment {
            val stockMaster = stockMasters[i]

            // Each page gets updateValues as its callback, so quantity changes on a page reload
            // the totals here.
            val getItemCallback: (SMSalesMaster?) -> Unit = this@OrderEntryFragment::updateValues

            return OrderEntryListPagerFragment(
                mBaseForm,
                mProjectId,
                mStorecode,
                mUserAccountId,
                stockMaster,
                mBlobToken,
                mTicketNo,
                getItemCallback,
                mCurrencySymbol,
                mType,
                mShipToId,
                mActivityCode,
                mSalesType,
                mTask,
                mTaskId
            ).apply {
                currentFragment = this

            }
        }
    }

}
