/*
 * Shows one tab of an order-entry stock list, loaded for the brand of selectedTab, and turns each
 * quantity change into a draft sales row. The view model supplies the list through LiveData, and
 * the observer hands it to the adapter. The adapter reports changes back to this fragment as
 * listener. addToCart builds an SMSalesMaster with JSON line details and passes it to the view
 * model, then calls updateValues after a successful insert; a quantity of zero or less deletes the
 * row instead. A deal bottom sheet keeps its working values in the view model and recomputes
 * derived prices on each edit before saving through addToCart. A scheme alert deletes offer rows
 * and re-adds the product.
 */
package com.eldatec.smart.smart.ui.tgorder.entry.orderlist

import android.database.DatabaseUtils
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.eldatec.smart.data.AppData
import com.eldatec.smart.databinding.DialogNewDealBinding
import com.eldatec.smart.databinding.OrderEntryListFragmentBinding
import com.eldatec.smart.smart.data.model.OrderDealData
import com.eldatec.smart.smart.data.model.OrderLineData
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.data.model.SMStockMaster
import com.eldatec.smart.smart.ui.order.ui.communicator.OfferClickListener
import com.eldatec.smart.smart.ui.tgorder.entry.communicator.DealClickListener
import com.eldatec.smart.smart.utils.DateUtils
import com.eldatec.smart.smart.utils.TextUtils
import com.eldatec.smart.smart.utils.toFixDecimalFormat
import com.eldatec.smart.smart.utils.toFixStringFormat
import com.eldatec.smart.smart.utils.toFixWrongFormat
import com.eldatec.smart.ui.baseform.BaseForm
import com.eldatec.smart.ui.style.StyleInitializer

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every context value comes in through the constructor. populateData and itemDelete return without
 * action when any of their required ids is null. updateValues receives each row whose insert
 * reports a count above zero.
 */
class OrderEntryListPagerFragment(
    private val mBaseForm: BaseForm?,
    private val mProjectId: String?,
    private val mStorecode: String?,
    private val mUserAccountId: String?,
    val selectedTab: SMStockMaster,
    private val mBlobToken: String?,
    private val mTicketNo: String?,
    private val updateValues: (SMSalesMaster) -> Unit,
    private val mCurrencySymbol: String?,
    private val mType: String?,
    private val mShipToId: String?,
    private val mActivityCode: String?,
    private val mSalesType: String?,

    private val mTask: String?, // Task Type
    private val mTaskId: String? // Task Id
) : Fragment(), OrderEntryListAdapter.OnQuantityChangeListener, DealClickListener,
    OfferClickListener {

    /**
     * Assigned in onCreateView, so every view access depends on that having run first.
     */
    private lateinit var binding: OrderEntryListFragmentBinding
    /**
     * Null until initAdapter runs in onViewCreated; callers reach it with safe calls, so calls
     * made earlier do nothing.
     */
    internal var myRecyclerViewAdapter: OrderEntryListAdapter? = null
    /**
     * Set in initFlags from the "DealMaxDays" type-master value, with "42" as the default.
     */
    private lateinit var days: String
    /**
     * Holds the deal working values (quantity, amount, derived prices, the stock row being edited)
     * shared by onDealClicked, the two edit callbacks and updateDealCalculations.
     */
    private val mViewModel: OrderEntryListPagerFragmentVM by viewModels()
    /**
     * A new sheet is built on every deal click and replaces the previous one, so btnCancel and
     * btnSave dismiss only the latest.
     */
    internal var bottomSheetDialog1: BottomSheetDialog? = null
    /**
     * Bound in onDealClicked and written by updateDealCalculations, so the quantity and price
     * callbacks must arrive only after a deal sheet has been opened.
     */
    private lateinit var mDealBindingDialog: DialogNewDealBinding
    /**
     * Cleared before filling in initFlags so that repeated calls don't append duplicate levels.
     */
    private val lstLevels: ArrayList<String> = ArrayList()
    /**
     * Read in onViewCreated before initAdapter, which passes it to the adapter at construction.
     */
    private var isOrderPromotionActive = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Resize mode lets the window shrink above the soft keyboard, so the quantity fields stay
        // visible while typing.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = OrderEntryListFragmentBinding.inflate(inflater, container, false)
        // Gives the data-bound layout a lifecycle, so bound LiveData values update the views.
        binding.lifecycleOwner = this
        // Runs after inflation because it colours llmain and recyclerView in the new binding.
        initializeTheme()
        return binding.root
    }

    /**
     * Callback contract taking a nullable SMSalesMaster; this fragment reports inserted rows
     * through the updateValues function parameter instead.
     */
    interface UpdateTotalValues {
        fun updateValues(sm: SMSalesMaster?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Compared case-insensitively with "Yes"; a missing setting falls back to "No", so the
        // module counts as inactive.
        isOrderPromotionActive = AppData.getInstance().dbHelper.gettypemasterstring(mProjectId, "isOrderPromotionModuleActive", "No").equals("Yes", true)
        // Progress is shown before loading; if populateData returns early on a null id, it stays
        // visible.
        showProgress(true)
        populateData()
        initAdapter()
        initFlags()
    }

    private fun initAdapter() {
        // This fragment is passed in three listener roles, so quantity, deal and offer events from
        // rows all come back here.
        myRecyclerViewAdapter = OrderEntryListAdapter(
            mBaseForm,
            requireContext(),
            mBlobToken,
            this,
            mCurrencySymbol,
            isOrderPromotionActive, false, false, this, this
        )
        binding.myAdapter = myRecyclerViewAdapter
    }

    private fun initFlags() {
        lstLevels.clear()
        lstLevels.addAll(AppData.getInstance().dbHelper.getTypemasterResponseOptions("TradeMarketingLevels", mProjectId))
        days = AppData.getInstance().dbHelper.gettypemasterstring(mProjectId, "DealMaxDays", "42")
    }

    /**
     * Passing false hides progress but makes both llNoRecords and llmain visible, so a call to
     * showNoRecordsAvailable must follow to pick one, as the observer does.
     */
    private fun showProgress(enable: Boolean) {
        binding.llprogress.visibility = if (enable) View.VISIBLE else View.GONE
        binding.llNoRecords.visibility = if (enable) View.GONE else View.VISIBLE
        binding.llmain.visibility = if (enable) View.GONE else View.VISIBLE
    }

    private fun showNoRecordsAvailable(enable: Boolean) {
        binding.llNoRecords.visibility = if (enable) View.VISIBLE else View.GONE
        binding.llmain.visibility = if (enable) View.GONE else View.VISIBLE
    }

    private fun initializeTheme() {
        // Style values are trimmed of characters up to space. Color.parseColor throws
        // IllegalArgumentException on a string it can't read.
        val bgcolor = StyleInitializer.getInstance(activity).styles["BackgroundColor"] as String?
        bgcolor?.trim { it <= ' ' }?.let {
            binding.llmain.setBackgroundColor(Color.parseColor(it))
            binding.recyclerView.setBackgroundColor(Color.parseColor(it))
        }
    }

    /**
     * Loads only when user, project, store and ticket are all present. Sales type, type and
     * ship-to may be null and are passed through.
     */
    private fun populateData() {
        if (mUserAccountId == null) {
            return
        }
        if (mProjectId == null) {
            return
        }
        if (mStorecode == null) {
            return
        }

        if (mTicketNo == null) {
            return
        }

        val mStockLD = mViewModel.getStockListData(
            mProjectId, mStorecode, mUserAccountId,
            selectedTab.brand, mTicketNo, mSalesType, mType, mShipToId
        )
        // Each call observes the LiveData returned by that call. The observer is tied to the view
        // lifecycle, so it stops when the view is destroyed.
        mStockLD.observe(viewLifecycleOwner) { list ->

            showProgress(false)
            // A null or empty list shows the no-records panel; otherwise the view model prepares
            // the list for the adapter.
            if (list != null && list.size > 0) {
                showNoRecordsAvailable(false)
                mViewModel.calculateDataToDisplay(myRecyclerViewAdapter, list)
            } else {
                showNoRecordsAvailable(true)
            }
        }
    }

    /**
     * An empty search applies an empty filter and then resetList, so the adapter goes back to its
     * full list.
     */
    fun setFilter(searchText: String) {
        if (!TextUtils.isEmpty(searchText)) {
            myRecyclerViewAdapter?.filter?.filter(searchText)
        } else {
            myRecyclerViewAdapter?.filter?.filter("")
            myRecyclerViewAdapter?.resetList()
        }
    }

    override fun notifyListItems(list: java.util.ArrayList<SMStockMaster>?) {
    }

    override fun addToCart(smStockMaster: SMStockMaster?) {
        // A null item is ignored. A quantity above zero writes a draft row, and zero or less
        // removes the item through itemDelete.
        smStockMaster?.let {
            if (it.qty > 0) {
                val smSalesMaster = SMSalesMaster()
                smSalesMaster.userId = mUserAccountId
                smSalesMaster.projectId = mProjectId
                smSalesMaster.storecode = mStorecode
                smSalesMaster.date = DateUtils.getCurrentDateTime() //current Date
                smSalesMaster.ticketNo = mTicketNo
                smSalesMaster.salesType = mSalesType

                smSalesMaster.basepackcode = it.getBasepackCode() //basepackCode
                smSalesMaster.pkd = it.getPkd()
                smSalesMaster.mrp = it.getMrp().toDouble()
                smSalesMaster.qty = it.getQty()
                smSalesMaster.status = 0
                smSalesMaster.sync = 0
                smSalesMaster.family = it.getFamily()
                smSalesMaster.type = it.getType()
                smSalesMaster.description = it.getDescription()
                smSalesMaster.billdate = DateUtils.getCurrentDateTime()
                smSalesMaster.attr1 = mShipToId
                // attr2 holds the line discount: with mrp 10, offer 8 and qty 3 it is (10 − 8) × 3
                // = 6.0 before toFixDecimalFormat. Without an offer price it is "0.0".
                smSalesMaster.attr2 =
                    if (it.getOffermrp().isNullOrEmpty()) "0.0" else {
                        val discount = (it.getMrp().toDouble() - it.getOffermrp().toDouble()) * it.getQty()
                        discount.toFixWrongFormat()
                        discount.toFixDecimalFormat()
                    }
                smSalesMaster.attr3 = "ORDER_DRAFT"
                // attr3 tags the row as "ORDER_DRAFT", and attr4 keeps the stock item's brand.
                smSalesMaster.attr4 = it.brand
                // Line item details in attr5
                val lineItem = Gson()
                val item = OrderLineData()
                // List value before discount and tax: with mrp 10 and qty 3 it is 30.0.
                val lineValueExcl = it.getMrp().toDouble() * it.getQty()
                lineValueExcl.toFixWrongFormat()
                item.lineValueExcl = lineValueExcl.toFixDecimalFormat()
                item.lineValueDiscount = smSalesMaster.attr2
                item.taxRate = it.taxValue
                // Uses the offer price when one exists: 8 × 3 = 24.0; otherwise mrp × qty.
                val lineValue =
                    if (!it.getOffermrp().isNullOrEmpty()) it.getOffermrp().toDouble() * it.getQty() else it.getMrp().toDouble() * it.getQty()
                item.taxValue =
                    if (!it.taxValue.isNullOrEmpty()) {
                        val tax = it.taxValue.toDouble() * lineValue
                        tax.toFixWrongFormat()
                        tax.toFixDecimalFormat()
                    } else "0.00"
                val lv = ("" + DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(lineValue))
                item.lineValueIncl = toFixStringFormat(lv.toDouble() + (item.taxValue?.toDouble() ?: 0.0))
                // With no offer price the offer price is 0.0, so the JSON then carries 0.0.
                val offerPrice =
                    if (!it.getOffermrp().isNullOrEmpty()) it.getOffermrp()?.toDouble() else 0.0
                val listPrice = it.getMrp().toDouble()
                listPrice.toFixWrongFormat()
                offerPrice?.toFixWrongFormat()
                item.listPrice = listPrice.toFixDecimalFormat()
                item.offerPrice = offerPrice?.toFixDecimalFormat()
                smSalesMaster.attr5 = lineItem.toJson(item)
                // attr6 and attr7 are copied from the stock item; onDealClicked sets them to the
                // deal amount and deal JSON, so a saved deal travels with this row.
                smSalesMaster.attr6 = it.getAttr6()
                smSalesMaster.attr7 = it.getAttr7()
                smSalesMaster.attr8 = it.getAttr8()
                smSalesMaster.attr9 = it.getAttr9()
                smSalesMaster.attr10 = it.getAttr10()
                smSalesMaster.attr11 = it.getAttr11()
                smSalesMaster.attr12 = it.getAttr12()
                smSalesMaster.attr13 = it.getAttr13()
                smSalesMaster.attr14 = it.getAttr14()
                smSalesMaster.attr15 = it.getAttr15()
                smSalesMaster.attr16 = it.getAttr16()
                smSalesMaster.attr17 = it.getAttr17()
                smSalesMaster.attr18 = it.getAttr18()
                // Task type and task id from the constructor go into attr19 and attr20.
                smSalesMaster.attr19 = mTask
                smSalesMaster.attr20 = mTaskId

                // updateValues runs only when the insert result is above zero, so a failed insert
                // leaves the caller's totals untouched.
                lifecycleScope.launch(Dispatchers.Main) {
                    val check = mViewModel.insertDataintoSalesMaster(smSalesMaster)
                    if (check > 0) {
                        updateValues.invoke(
                            smSalesMaster
                        )
                    }
                }
            } else {
                itemDelete(it)
            }
        }
    }

    override fun itemDelete(smStockMaster: SMStockMaster?) {
        // Returns without deleting on a null user, project, ticket or item. A null sales type also
        // skips the delete.
        if (mUserAccountId == null) {
            return
        }
        if (mProjectId == null) {
            return
        }
        if (mTicketNo == null) {
            return
        }
        if (smStockMaster == null) {
            return
        }
        mSalesType?.let {
            mViewModel.deletedatafromDB(
                smStockMaster,
                mProjectId,
                mUserAccountId,
                mTicketNo,
                it
            )
        }
    }

    /**
     * On "Yes" it deletes the matching SMSales rows, re-adds the product from the stock table with
     * the clicked quantity, reloads the list and clears product-offer rows. The dialog can't be
     * cancelled by touching outside or pressing back.
     */
    override fun showAlertForScheme(smStockMaster: SMStockMaster?) {
        smStockMaster?.let {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Alert!")
            builder.setMessage("Offer Already applied on this product. Do you want to delete offer.?")
                .setCancelable(false)
                .setPositiveButton(
                    "Yes"
                ) { dialog, id ->
                    // delete offer items.
                    var sql =
                        "storecode= " + sqlLiteral(it.storecode) + " AND projectid= " + sqlLiteral(mProjectId) + " " +
                                "AND userid= " + sqlLiteral(mUserAccountId) + " " +
                                "AND ticketno= " + sqlLiteral(mTicketNo) + " " +
                                "AND salestype= " + sqlLiteral(mSalesType) + " "

                    // Removes rows whose attr17 names this basepack or holds '0'.
                    sql = "$sql AND (attr17 = ${sqlLiteral(it.getBasepackCode())} OR attr17 ='0') "
                    AppData.getInstance().dbHelper.deleteDataWhere("SMSales", sql)

                    //qty and add again into DB
                    val sql2 =
                        "Select * from STOCK_$mProjectId  where storecode= " + sqlLiteral(it.storecode) + " AND projectid= " + sqlLiteral(mProjectId) + " " +
                                "AND fuseraccountid= " + sqlLiteral(mUserAccountId) + " AND basepackcode= ${sqlLiteral(it.getBasepackCode())} "
                    val smStockMaster =
                        AppData.getInstance().dbHelper.getStockdata(sql2)
                    // Only the first matching stock row is re-added. With no match, nothing is
                    // re-added and the list is not reloaded.
                    if (smStockMaster != null && smStockMaster.size > 0) {
                        smStockMaster[0].setQty(it.getQty())
                        addToCart(smStockMaster[0])
                        populateData()
                    }
                    // Offer products are removed only when attr18 reads "productofferapplied" in
                    // any case and the user, project and ticket are non-null.
                    if (it.getAttr18() != null && !TextUtils.isEmpty(it.getAttr18()) && it.getAttr18().equals("productofferapplied", true)) {
                        if (mUserAccountId != null && mProjectId != null && mTicketNo != null) {
                            mViewModel.deleteOfferProduct(
                                it.getBasepackCode(),
                                it.getStorecode(),
                                mProjectId,
                                mUserAccountId,
                                mTicketNo,
                                mSalesType
                            )
                        }
                    }
                    dialog.dismiss()
                }
                .setNegativeButton(
                    "No"
                ) { dialog, id -> dialog.dismiss() }
            val alert = builder.create()
            alert.show()
        }
    }

    /**
     * Kotlin's toString on null yields "null", so a null value becomes the quoted text 'null'
     * rather than SQL NULL.
     */
    private fun sqlLiteral(value: Any?): String =
        DatabaseUtils.sqlEscapeString(value.toString())

    override fun onOfferClicked(smStockMaster: SMStockMaster?, position: Int) {

    }

    override fun onDealClicked(smStockMaster: SMStockMaster?, position: Int) {

        // An item whose islisted is exactly "0" opens no sheet. A null item or null islisted
        // doesn't match "0", so the sheet still opens.
        if (smStockMaster?.islisted.equals("0", false)) {
            return
        }

        // Show dialog of different Deal Types
        mViewModel.parseLastDealData(smStockMaster)
        mViewModel.dealStockMaster = smStockMaster
        bottomSheetDialog1 = BottomSheetDialog(requireContext())
        mDealBindingDialog = DialogNewDealBinding.inflate(layoutInflater)
        bottomSheetDialog1?.setContentView(mDealBindingDialog.root)
        (mDealBindingDialog.root.parent as View).setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )

        mDealBindingDialog.tvDescription.text = smStockMaster?.description
        mDealBindingDialog.tvBrand.text = smStockMaster?.brand
        mDealBindingDialog.listener = this@OrderEntryListPagerFragment
        mDealBindingDialog.btnSave.setOnClickListener {
            // Saving needs isValidNewDeal. The derived prices are serialised into OrderDealData
            // JSON, which becomes attr7 through addToCart.
            if (mViewModel.isValidNewDeal()) {
                val dealDataJson = Gson()
                val dealObj = OrderDealData()
                dealObj.minPromoPriceExcl = mViewModel.minPromoPrice.toString()
                dealObj.dealvsMinPrice = mViewModel.dealVsMinPrice.toString()
                dealObj.dealSingleUnitPriceExcl = mViewModel.dealSingleUnitPrice.toString()
                dealObj.shrinkCyclePriceExcl = mViewModel.shrinkCyclePrice.toString()
                dealObj.dealShrinkPriceIncl = mViewModel.dealShrinkPrice.toString()
                val dealData = dealDataJson.toJson(dealObj)

                lifecycleScope.launch(Dispatchers.Main) {

                    // A saved deal quantity of zero or less makes addToCart delete the item
                    // instead of inserting it.
                    smStockMaster?.qty = mViewModel.dealQuantity
                    smStockMaster?.attr6 = mViewModel.dealAmount.toString()
                    smStockMaster?.attr7 = dealData
                    addToCart(smStockMaster)
                    myRecyclerViewAdapter?.notifyItemChanged(position)
                    Toast.makeText(requireActivity(), "Deal saved successfully...", Toast.LENGTH_SHORT).show()
                    bottomSheetDialog1?.dismiss()
                }

            } else {
                Toast.makeText(requireActivity(), "Fill the all details first!", Toast.LENGTH_SHORT).show()
            }
        }
        mDealBindingDialog.btnCancel.setOnClickListener { bottomSheetDialog1?.dismiss() }
        bottomSheetDialog1?.setCancelable(true)
        bottomSheetDialog1?.show()
        // Seeds the minimum promo price and the shrink-cycle price from the stock row. A blank
        // string gives 0.0, and a null leaves the earlier value in place.
        mViewModel.dealStockMaster?.minPromoPrice?.let {
            mViewModel.minPromoPrice = if (it.isNotBlank()) it.toDouble() else 0.0
        }

        mViewModel.dealStockMaster?.mrp?.let {
            mViewModel.shrinkCyclePrice = if (it.isNotBlank()) it.toDouble() else 0.0
        }

        // Set Values to UI
        mDealBindingDialog.etValueOrderQty.setText(mViewModel.dealQuantity.toString())
        mDealBindingDialog.etValueDspExcl.setText(mViewModel.dealAmount.toString())
        mDealBindingDialog.tvValueMpp.text = ("$mCurrencySymbol${mViewModel.minPromoPrice}")
        mDealBindingDialog.tvValueDvmp.text = ("${mViewModel.dealVsMinPrice}%")
        mDealBindingDialog.tvValueDsup.text = ("$mCurrencySymbol${mViewModel.dealSingleUnitPrice}")
        mDealBindingDialog.tvValueScp.text = ("$mCurrencySymbol${mViewModel.shrinkCyclePrice}")
        mDealBindingDialog.tvValueDspi.text = ("$mCurrencySymbol${mViewModel.dealShrinkPrice}")
    }

    /**
     * An empty field keeps the previous quantity. toInt throws NumberFormatException on text that
     * isn't an integer.
     */
    override fun onOrderQtyChange(etOrderQty: Editable?) {
        val orderQty = etOrderQty.toString()
        if (orderQty.isNotEmpty()) {
            mViewModel.dealQuantity = orderQty.toInt()
        }
        updateDealCalculations()
    }

    override fun onDealShrinkPriceExclChange(etDspExcl: Editable?) {
        val dealShrinkPriceExcl = etDspExcl.toString()
        if (dealShrinkPriceExcl.isNotEmpty()) {
            // An empty field, or one holding only part of a number such as ".", keeps the
            // previous b.
            dealShrinkPriceExcl.toDoubleOrNull()?.let { mViewModel.dealAmount = it }
        }
        updateDealCalculations()
    }

    private fun updateDealCalculations() {
        // Derived prices are computed only when both quantity and deal amount are positive;
        // otherwise the deal data is removed.
        if (mViewModel.dealQuantity > 0 && mViewModel.dealAmount > 0) {

            // Deal vs min price: how far the deal price is below the min promo price, in %
            if (mViewModel.minPromoPrice > 0) {
                mViewModel.dealVsMinPrice =
                    ((mViewModel.minPromoPrice - mViewModel.dealAmount) / mViewModel.minPromoPrice).times(100)
                val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                // Formatting with "#.##" and parsing back rounds to two decimals, using
                // DecimalFormat's default half-even rounding.
                mViewModel.dealVsMinPrice = decimalFormat.format(mViewModel.dealVsMinPrice).toDouble()
            } else {
                mViewModel.dealVsMinPrice = 0.0
            }

            // Deal single unit price
            mViewModel.packSize = mViewModel.dealStockMaster?.packsize?.toDouble() ?: 0.0
            if (mViewModel.packSize > 0 && mViewModel.dealAmount > 0) {
                val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                mViewModel.dealSingleUnitPrice = (mViewModel.dealAmount / mViewModel.packSize)
                mViewModel.dealSingleUnitPrice = decimalFormat.format(mViewModel.dealSingleUnitPrice).toDouble()
            } else {
                mViewModel.dealSingleUnitPrice = 0.0
            }

            // Deal shrink price including tax
            val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

            // A null or empty tax value counts as 0.0.
            mViewModel.taxValue = mViewModel.dealStockMaster?.taxValue?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
            if (mViewModel.taxValue > 0) {
                // With b = 24 and tax 0.15, g = 27.6. A zero tax leaves g equal to b.
                mViewModel.dealShrinkPrice = mViewModel.dealAmount * (1 + mViewModel.taxValue)
                mViewModel.dealShrinkPrice = decimalFormat.format(mViewModel.dealShrinkPrice).toDouble()
            } else {
                mViewModel.dealShrinkPrice = mViewModel.dealAmount
            }

        } else {
            mViewModel.removeDealData()

            // The min promo and shrink-cycle prices are reread from the stock row after
            // removeDealData, so their labels keep showing stock values.
            mViewModel.dealStockMaster?.minPromoPrice?.let {
                mViewModel.minPromoPrice = if (it.isNotBlank()) it.toDouble() else 0.0
            }

            mViewModel.dealStockMaster?.mrp?.let {
                mViewModel.shrinkCyclePrice = if (it.isNotBlank()) it.toDouble() else 0.0
            }
        }

        // The labels are refreshed on both paths, so they always match the view model after an
        // edit.
        mDealBindingDialog.tvValueMpp.text = ("$mCurrencySymbol${mViewModel.minPromoPrice}")
        mDealBindingDialog.tvValueDvmp.text = ("${mViewModel.dealVsMinPrice}%")
        mDealBindingDialog.tvValueDsup.text = ("$mCurrencySymbol${mViewModel.dealSingleUnitPrice}")
        mDealBindingDialog.tvValueScp.text = ("$mCurrencySymbol${mViewModel.shrinkCyclePrice}")
        mDealBindingDialog.tvValueDspi.text = ("$mCurrencySymbol${mViewModel.dealShrinkPrice}")
    }

    /**
     * Marks and scrolls to the first row whose barcode equals the product's, case-sensitive; with
     * no match nothing changes. A null product matches a row whose barcode is null.
     */
    fun showScannedProduct(product: SMStockMaster?) {
        val list = myRecyclerViewAdapter?.listData
        if (list != null) {
            for (i in 0 until list.size) {
                if (list[i].barcode.equals(product?.barcode, false)) {
                    list[i].isScanned = true
                    binding.recyclerView.scrollToPosition(i)
                    myRecyclerViewAdapter?.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    fun showLastAddedProduct(product: SMStockMaster?, lastAddedBasePack: String?) {
        // The update runs on the main looper 1500 ms later. It replaces the matching row with the
        // given product, marks it scanned and scrolls to it.
        Handler(Looper.getMainLooper()).postDelayed({
            val list = myRecyclerViewAdapter?.listData
            if (list != null) {
                for (i in 0 until list.size) {
                    if (list[i].basepackCode.equals(product?.basepackCode, false)) {
                        if (product != null) {
                            list[i] = product
                        }
                        list[i].isScanned = true
                        binding.recyclerView.scrollToPosition(i)
                        myRecyclerViewAdapter?.notifyItemChanged(i)
                        break
                    }
                }
                // Clears the scanned mark on the row of the previous basepack, matched
                // case-insensitively. If that basepack equals the new product's, the row just
                // marked ends up unmarked.
                if (!(lastAddedBasePack.isNullOrEmpty()) && lastAddedBasePack.isNotEmpty()) {
                    val lastAddedProduct = list.find { it.basepackCode.equals(lastAddedBasePack, true) }
                    lastAddedProduct?.isScanned = false
                    myRecyclerViewAdapter?.notifyItemChanged(list.indexOf(lastAddedProduct))
                }
            }
        }, 1500)
    }
}
