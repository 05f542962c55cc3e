/*
 * Shows the order summary for one store ticket and turns it into a placed order. populateData
 * fills OrderEntryListAdapter from the view model. updateCalculationLogic re-reads the stored
 * sales rows, sums the JSON line data in attr5 and shows the totals. On confirmation, placeOrder
 * writes each adapter line through addToCart, waits for the insert jobs collected in
 * pendingInserts, submits the ticket, records a response row and a reference row, and then leaves
 * the screen. initFlags must run before initAdapter, because the adapter is built with
 * isOrderPromotionActive.
 */
package com.eldatec.smart.smart.ui.tgorder.checkout.summary

import android.app.Dialog
import android.content.DialogInterface
import android.database.DatabaseUtils
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.databinding.OrderSummaryFragmentBinding
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper
import com.eldatec.smart.smart.data.model.OrderDealSummary
import com.eldatec.smart.smart.data.model.OrderLineData
import com.eldatec.smart.smart.data.model.SMQuestion
import com.eldatec.smart.smart.data.model.SMReferenceTable
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.data.model.SMStockMaster
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog
import com.eldatec.smart.smart.ui.order.pojo.OrderStock
import com.eldatec.smart.smart.ui.order.ui.communicator.OfferClickListener
import com.eldatec.smart.smart.ui.order.ui.order.orderlist.OrderViewPagerContract
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter
import com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM
import com.eldatec.smart.smart.ui.tgorder.entry.communicator.DealClickListener
import com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter
import com.eldatec.smart.smart.utils.DateUtils
import com.eldatec.smart.smart.utils.TextUtils
import com.eldatec.smart.smart.utils.getFormatedAmount
import com.eldatec.smart.smart.utils.toFixDecimalFormat
import com.eldatec.smart.smart.utils.toFixStringFormat
import com.eldatec.smart.ui.baseform.BaseForm
import com.eldatec.smart.ui.style.StyleInitializer

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The store code, project id, user account id, ticket number and sales type passed here are the
 * keys of every query, delete and insert in this class. updateDealDetailsButton is called after
 * each delete made through itemDelete.
 */
class OrderSummaryFragment(
    private val mBaseForm: BaseForm?,
    val mUserAccountId: String?,
    private val mBlobToken: String?,
    private val mUserName: String?,
    private val mDisplayName: String?,
    val mProjectId: String?,
    val mStorecode: String,
    private val mType: String?,
    private val mShipToId: String?,
    val mTicketNo: String,
    private var mActivityCode: String? = null,
    private var mCurrencySymbol: String? = null,
    var mSalesType: String?,
    private var mParentViewModel: OrderCheckoutFragmentVM,
    var mTask: String?,
    private var mTaskId: String?,
    private var updateDealDetailsButton: () -> Unit
) : Fragment(), OrderViewPagerContract.View,
    OrderEntryListAdapter.OnQuantityChangeListener,
    DealClickListener,
    OfferClickListener,
    MySchemesListAdapter.OnOfferItemClick,
    MySchemesListAdapter.OnDiscountOfferClick {

    private lateinit var binding: OrderSummaryFragmentBinding
    var myRecyclerViewAdapter: OrderEntryListAdapter? = null
    val mViewModel: OrderSummaryFragmentVM by viewModels()
    private var isOrderPromotionActive: Boolean = false
    private var dialog: Dialog? = null
    private var listner: DealClickListener? = null
    private var totalStockMaster: SMStockMaster? = null
    private var days: String? = null
    /**
     * Default pattern for amounts; initFlags replaces it with the project's OrderNumberFormat
     * setting, which uses the same default.
     */
    private var numberFormat = "##,##,##,###.##"
    /**
     * Filled by initFlags from the TradeMarketingLevels options of the project.
     */
    private var lstLevels = ArrayList<String>()
    private var pdbh: PlexiceDBHelper? = AppData.getInstance().dbHelper
    var taskId: String? = null
    /**
     * Holds the jobs launched by addToCart. They are added from an IO coroutine during placeOrder,
     * so the list is synchronized. placeOrder copies and clears it under the same lock, then joins
     * every job.
     */
    private val pendingInserts: MutableList<Job> = Collections.synchronizedList(ArrayList())

    /**
     * Hides the main activity's add-product layout again before the view goes away; initlistener
     * hides it as well.
     */
    override fun onDestroyView() {
        AppData.getInstance().mainActivity.layout_add_new_product.visibility = View.GONE
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Resize mode keeps the list usable while the keyboard is open for quantity entry.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = OrderSummaryFragmentBinding.inflate(inflater, container, false)
        binding.currency = mCurrencySymbol
        listner = this

        // Runs before onViewCreated, so the flags and the number format are ready when initAdapter
        // and the totals code read them.
        initFlags()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before populateData, because the observer hands the loaded rows
        // to myRecyclerViewAdapter.
        initStyles()
        initAdapter()
        populateData()
        updateCalculationLogic()

        initlistener()

    }

    private fun initAdapter() {
        // isOrderPromotionActive is passed as a value when the adapter is built, so later changes
        // to the field do not reach this adapter.
        myRecyclerViewAdapter = OrderEntryListAdapter(
            mBaseForm, requireContext(), mBlobToken, this, mCurrencySymbol,
            isOrderPromotionActive, true, false, this, this
        )

        binding.myAdapter = myRecyclerViewAdapter
    }

    /**
     * Reads the project settings, each with a fallback value: trade levels, DealMaxDays (default
     * "42"), the amount format and the promotion switch.
     */
    private fun initFlags() {
        lstLevels.clear()
        lstLevels.addAll(
            AppData.getInstance().dbHelper
                .getTypemasterResponseOptions("TradeMarketingLevels", mProjectId)
        )

        days = AppData.getInstance().dbHelper
            .gettypemasterstring(mProjectId, "DealMaxDays", "42")

        numberFormat = AppData.getInstance().dbHelper
            .gettypemasterstring(
                mProjectId, "OrderNumberFormat", "##,##,##,###.##"
            )

        // Any case of "Yes" turns promotions on. A missing setting falls back to "No", which
        // leaves them off.
        isOrderPromotionActive = AppData.getInstance().dbHelper.gettypemasterstring(
            mProjectId,
            "isOrderPromotionModuleActive",
            "No"
        ).equals("Yes", true)
    }


    private fun initStyles() {

        val styleInitializer = StyleInitializer.getInstance(requireActivity())

        // Requires a PrimaryColor entry in the style map; the trimmed text, for example "#1E88E5",
        // is parsed into the button colour.
        binding.btnPlaceOrder
            .setBackgroundColor(
                Color.parseColor(
                    styleInitializer.styles["PrimaryColor"]!!.trim { it <= ' ' }
                )
            )
    }

    override fun onLoad(orderStock: OrderStock) {
        Log.d("TAG", "VALUE RELOADED")
    }

    /**
     * Each call observes the stock list for this project, store, user, ticket and sales type. A
     * non-empty result is laid out in the adapter; null or empty data closes the screen through
     * onBackPressed.
     */
    private fun populateData() {
        mViewModel.getStockListData(
            mProjectId,
            mStorecode,
            mUserAccountId,
            mTicketNo,
            mSalesType
        ).observe(viewLifecycleOwner) { bindData ->
            if (bindData != null && bindData.isNotEmpty()) {
                mViewModel.calculateDataToDisplay(myRecyclerViewAdapter, bindData)
            } else {
                requireActivity().onBackPressed()
            }
        }
    }

    private fun initlistener() {
        // The apply-offer control is shown only when the promotion module is on.
        if (!isOrderPromotionActive) {
            binding.applyoffer.visibility = View.GONE
        }

        AppData.getInstance().mainActivity.layout_add_new_product.visibility = View.GONE

        // Before placing the order, the codes of lines marked mandatory are collected into
        // mandatoryorderCodes as SQL-quoted text separated by ", ". For example, codes A1 and B2
        // give 'A1', 'B2'.
        binding.btnPlaceOrder.setOnClickListener {

            val mDataList = myRecyclerViewAdapter?.list

            var mandatoryorderCodes: String? = ""

            if (mDataList != null) {
                for (i in mDataList.indices) {

                    val data = mDataList[i]

                    // A line counts as mandatory only when isMandatoryOrder is "1", compared
                    // without regard to case.
                    if (data.isMandatoryOrder != null && !TextUtils.isEmpty(data.isMandatoryOrder)
                        && data.isMandatoryOrder.equals("1", true)
                    ) {
                        val basepackcodes: String = data.basepackCode
                        if (TextUtils.isNotEmpty(mandatoryorderCodes)) {
                            mandatoryorderCodes += ", " + sqlQuote(basepackcodes)
                        } else {
                            mandatoryorderCodes = sqlQuote(basepackcodes)
                        }
                    }
                }


            }

            placeOrder()
        }
    }

    /**
     * On Yes, deletes the status '0' SMSales rows with attr15 'Bill Level' for this store,
     * project, user, ticket and sales type. It then hides the savings label and reloads the list.
     */
    private fun showAlertForSummaryOffer() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Alert!")
        builder.setMessage("Summary Offer already applied. Do you want to update offer.?").setCancelable(
            false
        ).setPositiveButton(
            "Yes"
        ) { dialog: DialogInterface, which: Int ->
            var whr = ""
            // Every value goes through sqlQuote, so quotes inside a value cannot end the string
            // literal.
            whr += "storecode= " + sqlQuote(mStorecode) + " AND " +
                    "projectid= " + sqlQuote(mProjectId) + " AND " +
                    "userid= " + sqlQuote(mUserAccountId) + " AND " +
                    "ticketno= " + sqlQuote(mTicketNo) + " AND " +
                    "salestype= " + sqlQuote(mSalesType) + " AND " +
                    "status = '0' "
            whr += "AND attr15 = 'Bill Level' "

            AppData.getInstance().dbHelper.deleteDataWhere("SMSales", whr)

            if (binding.savings.isVisible) {
                binding.savings.visibility = View.GONE
            }

            dialog.dismiss()

            populateData()
        }.setNegativeButton("No") { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }


    /**
     * Wraps the text in single quotes and doubles any quote inside it; for example O'Neil becomes
     * 'O''Neil'. A null value becomes the quoted text 'null', because toString on null gives
     * "null".
     */
    private fun sqlQuote(value: Any?): String = DatabaseUtils.sqlEscapeString(value.toString())

    /**
     * Asks for confirmation. On Yes, the whole save sequence runs in one IO coroutine: write
     * lines, wait for the inserts, submit the ticket, notify the user, write the response and
     * reference rows, then go back.
     */
    private fun placeOrder() {
        val alertBottomSheetDialog = AlertBottomSheetDialog.Builder(activity)
            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
            .setTitleText("Alert!")
            .setContentText("Do you want to confirm the order?")
            .setConfirmText("Yes")
            .setCancelText("No")
            .setConfirmClickListener { s: AlertBottomSheetDialog ->
                s.dismiss()

                lifecycleScope.launch(Dispatchers.IO) {
                    // addToCart runs for every adapter line. Lines with qty > 0 add an insert job
                    // to pendingInserts; the others go through itemDelete.
                    val async = async {
                        myRecyclerViewAdapter?.list?.forEach {
                            addToCart(it)
                        }
                    }

                    async.await()
                    // Takes a snapshot and clears the list under the lock, then joins the
                    // snapshot. This way submitTicketOnSales runs only after every sales row from
                    // this pass is stored.
                    synchronized(pendingInserts) {
                        pendingInserts.toList().also { pendingInserts.clear() }
                    }.joinAll()

                    mViewModel.submitTicketOnSales(
                        mStorecode,
                        mUserAccountId,
                        mProjectId,
                        mTicketNo,
                        mTask,
                        taskId
                    )

                    // The toast must be shown on the main thread.
                    withContext(this.coroutineContext + Dispatchers.Main) {
                        Toast.makeText(activity, "Order added successfully.", Toast.LENGTH_SHORT)
                            .show()
                    }

                    // Reads billQty, billValue and billOffer from the view model, so it depends on
                    // the totals that updateCalculationLogic has already pushed there.
                    insertResponseMasterValues()

                    updateReferenceTable()

                    // Navigation goes back to the main thread, and only after both table writes
                    // have finished.
                    withContext(Dispatchers.Main) {
                        requireActivity().onBackPressed()
                    }
                }
            }
            .setCancelClickListener { s: AlertBottomSheetDialog ->
                s.dismiss()
            }
            .create()

        alertBottomSheetDialog.show(
            requireActivity().supportFragmentManager,
            "AlertBottomSheetDialog"
        )
    }

    /**
     * Replaces the task's reference row for this user, store, task and taskId. It deletes rows
     * whose ticket is empty or the text 'null', inserts a completed row tied to mTicketNo, then
     * pops the ORDER entries from the back stack.
     */
    fun updateReferenceTable() {

        // This table is keyed by mUserName, matching referenceTable.userId below, not by the
        // account id used for the sales rows.
        var whr = "userid= " + sqlQuote(mUserName) + " "

        whr += " AND storecode = " + sqlQuote(mStorecode) + " "

        whr += " AND task1 = " + sqlQuote(mTask) + " "

        whr += " AND taskid = " + sqlQuote(taskId) + " "

        whr += " AND ( ticketno='' OR ticketno = 'null') "

        pdbh!!.deleteReferences(whr)

        val currentDateTime = DateUtils.getCurrentDateTime()

        val referenceTable = SMReferenceTable()
        referenceTable.projectid = mProjectId
        referenceTable.userId = mUserName
        referenceTable.storeCode = mStorecode
        referenceTable.responseDate = currentDateTime

        referenceTable.task1 = mTask
        referenceTable.task2 = mTask
        referenceTable.task3 = mTask
        referenceTable.taskId = taskId

        // The title is mTask when it matches mSalesType ignoring case, otherwise mSalesType. For
        // example, task "Order" with sales type "ORDER" gives "Order".
        if(mTask.equals(mSalesType, true)){
            referenceTable.title = mTask
        }else{
            referenceTable.title = mSalesType
        }

        referenceTable.ticket = mTicketNo
        // Stored as assigned and completed, with status "1" and the sync flag 0, so the row is
        // still to be uploaded.
        referenceTable.assigned = 1
        referenceTable.completed = 1
        referenceTable.setSynced(0)
        referenceTable.status = "1"
        referenceTable.chStatus = "0"
        referenceTable.thStatus = "0"

        pdbh!!.insertUpdateTaskCategoriesCompletionStatus(referenceTable)

        // The loop walks the back stack from the top. For each entry named ORDER (any case), it
        // calls popBackStack and lowers the main activity's addedFragmentCount by one. With [HOME,
        // ORDER, ORDER], two pops are queued and the count drops by 2.
        try {
            // Get the FragmentManager
            val fragmentManager = requireActivity().supportFragmentManager

            // Check if there are any fragments in the back stack
            if (fragmentManager.backStackEntryCount > 0) {
                // Loop through the back stack entries in reverse order and pop for each one named ORDER
                for (i in fragmentManager.backStackEntryCount - 1 downTo 0) {
                    fragmentManager.getBackStackEntryAt(i).name.equals("ORDER", true)
                    if (fragmentManager.getBackStackEntryAt(i).name.equals("ORDER", true)) {
                        // Pop the fragment from the back stack
                        fragmentManager.popBackStack()
                        AppData.getInstance().mainActivity.addedFragmentCount -= 1
                    }
                }
            }
        } catch (e: Exception) {
            // A failure while popping is only logged, so the reference row written above remains
            // in place.
            e.printStackTrace()
        }

    }

    /**
     * Writes one response row (qid 1, type "ORDER BOOKING") for this ticket. Its attr1 to attr3
     * hold the bill quantity, value and offer last calculated in the view model. The helper
     * decides between insert and update.
     */
    fun insertResponseMasterValues() {

        val resultList: ArrayList<SMQuestion> = ArrayList()

        val question = SMQuestion()
        question.fuseraccountid = mUserAccountId
        question.actualResponse = "ORDER BOOKING"
        question.responseDate = DateUtils.getCurrentDateTime()
        question.storecode = mStorecode
        question.qid = 1
        question.taskId = taskId
        question.task1 = mTask
        question.task2 = mTask
        question.activitycode = mActivityCode
        question.title = "ORDER SUMMARY"
        question.score = "0"
        question.ticketNo = mTicketNo
        question.status = "1"
        question.responsetype = "ORDER BOOKING"

        question.attr1 = mViewModel.billQty.toString()
        question.attr2 = mViewModel.billValue.toString()
        question.attr3 = mViewModel.billOffer.toString()

        resultList.add(question)

        QuestionResponseHelper.insertOrUpdateResponse(
            resultList, pdbh,
            requireContext(), mUserAccountId, mProjectId, mTicketNo, ""
        )
    }

    override fun notifyListItems(list: ArrayList<SMStockMaster>?) {}

    /**
     * For lines with a positive qty, this turns the stock line into a draft SMSales row with
     * pricing JSON and inserts it on lifecycleScope. A zero or negative qty removes the line and
     * its offer rows through itemDelete. A null argument does nothing.
     */
    override fun addToCart(smStockMaster: SMStockMaster?) {
        if (smStockMaster == null) return

        if (smStockMaster.qty > 0) {
            val smSalesMaster = SMSalesMaster()

            smSalesMaster.userId = mUserAccountId
            smSalesMaster.projectId = mProjectId
            smSalesMaster.storecode = mStorecode
            smSalesMaster.date = DateUtils.getCurrentDateTime()
            smSalesMaster.ticketNo = mTicketNo
            smSalesMaster.salesType = mSalesType
            smSalesMaster.basepackcode = smStockMaster.basepackCode
            smSalesMaster.pkd = smStockMaster.pkd
            smSalesMaster.mrp = smStockMaster.mrp.toDouble()
            smSalesMaster.qty = smStockMaster.qty
            smSalesMaster.status = 0
            smSalesMaster.sync = 0
            smSalesMaster.family = smStockMaster.family
            smSalesMaster.type = smStockMaster.type
            smSalesMaster.description = smStockMaster.description
            smSalesMaster.billdate = DateUtils.getCurrentDateTime()
            // attr1 holds the ship-to id.
            smSalesMaster.attr1 = mShipToId// shiptoid

            // attr2 is the line discount, (mrp - offermrp) * qty. For example, mrp 100, offermrp
            // 80 and qty 3 give 60; without an offer price it is "0.0".
            if (smStockMaster.offermrp.isNullOrEmpty()) {
                smSalesMaster.attr2 = "0.0"
            } else {
                smSalesMaster.attr2 = toFixDecimalFormat(
                    (smStockMaster.mrp.toDouble() - smStockMaster.offermrp.toDouble())
                            * smStockMaster.qty
                )
            }

            // Marks the row as a draft; status and sync stay 0 until the ticket is submitted.
            smSalesMaster.attr3 = "ORDER_DRAFT"
            smSalesMaster.attr4 = smStockMaster.brand

            val orderLine = Gson()

            // The line amounts are serialized into attr5. updateCalculationLogic parses them back
            // to build the totals.
            val dtoOrderLine = OrderLineData()
            // The value before discount is mrp * qty; with the numbers above, 100 * 3 = 300.
            dtoOrderLine.lineValueExcl = toFixDecimalFormat(
                (smStockMaster.mrp.toDouble() * smStockMaster.qty)
            )

            dtoOrderLine.lineValueDiscount = smSalesMaster.attr2
            dtoOrderLine.taxRate = smStockMaster.taxValue

            // The price charged is the offer price times qty when one exists, otherwise mrp times
            // qty; above, 80 * 3 = 240.
            val offerPrice: Double =
                if (smStockMaster.offermrp.isNullOrEmpty()) {
                    (smStockMaster.mrp.toDouble() * smStockMaster.qty)
                } else {
                    (smStockMaster.offermrp.toDouble() * smStockMaster.qty)
                }

            // taxValue is used as a multiplier on the charged price. For example, 0.18 * 240 gives
            // 43.20; an empty or null rate gives "0.00".
            val finalTaxValue =
                if (smStockMaster.taxValue == null || smStockMaster.taxValue.isEmpty()) {
                    "0.00"
                } else {
                    (toFixDecimalFormat(smStockMaster.taxValue.toDouble() * offerPrice))
                }

            dtoOrderLine.taxValue = finalTaxValue

            val formatter = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
            val finalTotalWithoutTax = formatter.format(offerPrice).toDouble()

            // The value including tax is the rounded charged price plus the tax; above, 240 +
            // 43.20 = 283.20.
            dtoOrderLine.lineValueIncl = toFixStringFormat(
                finalTotalWithoutTax + (if (dtoOrderLine.taxValue != null)
                    dtoOrderLine.taxValue!!.toDouble()
                else 0.0)
            )

            // This holds the unit offer price, with 0.0 standing for "no offer"; it ends up in the
            // JSON field offerPrice.
            val offerPriceWithTax: Double? =
                if (smStockMaster.offermrp.isNullOrEmpty()) {
                    0.0
                } else {
                    smStockMaster.offermrp?.toDouble()
                }

            dtoOrderLine.listPrice = toFixDecimalFormat(
                smStockMaster.mrp.toDouble()
            )
            dtoOrderLine.offerPrice =
                if (offerPriceWithTax == null) null else toFixDecimalFormat(
                    offerPriceWithTax
                )

            smSalesMaster.attr5 = orderLine.toJson(dtoOrderLine)

            // attr6 to attr18 are copied from the stock line. itemDelete and showAlertForScheme
            // rely on attr16, attr17 and attr18 to find offer lines.
            smSalesMaster.attr6 = smStockMaster.attr6
            smSalesMaster.attr7 = smStockMaster.attr7
            smSalesMaster.attr8 = smStockMaster.attr8
            smSalesMaster.attr9 = smStockMaster.attr9
            smSalesMaster.attr10 = smStockMaster.attr10

            smSalesMaster.attr11 = smStockMaster.attr11
            smSalesMaster.attr12 = smStockMaster.attr12
            smSalesMaster.attr13 = smStockMaster.attr13
            smSalesMaster.attr14 = smStockMaster.attr14
            smSalesMaster.attr15 = smStockMaster.attr15

            smSalesMaster.attr16 = smStockMaster.attr16
            smSalesMaster.attr17 = smStockMaster.attr17
            smSalesMaster.attr18 = smStockMaster.attr18
            // attr19 and attr20 take the constructor's task and task id, not the taskId field used
            // for the reference rows.
            smSalesMaster.attr19 = mTask
            smSalesMaster.attr20 = mTaskId

            // The job runs on lifecycleScope's default dispatcher and is recorded so that
            // placeOrder can wait for it. A positive insert result recalculates the totals.
            pendingInserts += lifecycleScope.launch {
                val response = mViewModel.insertDataintoSalesMaster(smSalesMaster)

                if (response > 0) {
                    updateCalculationLogic()
                }
            }

        } else {
            itemDelete(smStockMaster)
        }

    }

    /**
     * Observes the stored sales rows for this ticket. It posts the first row's attr12 to the
     * parent view model, sums the attr5 line JSON into totals, updates the labels, and writes the
     * totals back through updateSalesAttributes.
     */
    private fun updateCalculationLogic() {
        mViewModel.getPurchaseData(
            mProjectId,
            mStorecode,
            mUserAccountId,
            mTicketNo,
            mSalesType
        )
            .observe(viewLifecycleOwner) { purchaseValue ->

                purchaseValue.firstOrNull()?.let { purchaseVal ->
                    mParentViewModel.updateOrderSummary.postValue(purchaseVal.attr12)
                }

                if (purchaseValue.isNotEmpty()) {
                    // The line count includes every row, even rows without attr5 that add nothing
                    // to the sums.
                    val listSize = purchaseValue.size

                    var totalDiscount = 0.0
                    var totalActulMrp = 0.0
                    var totalDiscountPrice = 0.0
                    var totalTaxValue = 0.0
                    var totalQty = 0

                    for (purchase in purchaseValue) {
                        if (purchase.attr5 != null) {
                            val lineData = Gson()
                                .fromJson<OrderLineData?>(purchase.attr5, OrderLineData::class.java)

                            totalDiscount +=
                                (lineData?.lineValueDiscount?.toDouble() ?: 0.0)
                            totalDiscountPrice +=
                                (lineData?.lineValueIncl?.toDouble() ?: 0.0)
                            totalActulMrp +=
                                (lineData?.lineValueExcl?.toDouble() ?: 0.0)
                            totalTaxValue +=
                                (lineData?.taxValue?.toDouble() ?: 0.0)

                            totalQty += purchase.qty

                        }
                    }

                    // The savings percent is discount over pre-discount value; 60 / 300 * 100 =
                    // 20.0. With no priced rows, 0 / 0 gives NaN, and NaN > 0.0 is false, so the
                    // label stays hidden.
                    val savingPer = totalDiscount / totalActulMrp * 100

                    val savingPersentage = toFixDecimalFormat(savingPer)

                    val savingAmount =
                        getFormatedAmount(totalDiscount, numberFormat)

                    // The shown bill value is the pre-discount value minus the discount, before
                    // tax: 300 - 60 = 240. totalAmount keeps the tax-inclusive sum, 283.20.
                    val totalMrpPrice =
                        getFormatedAmount(
                            (totalActulMrp - totalDiscount),
                            numberFormat
                        )

                    val subtotal = toFixDecimalFormat(totalActulMrp)
                    val totalAmount = toFixDecimalFormat(totalDiscountPrice)

                    totalStockMaster?.totalmrp = totalAmount

                    // The savings label appears only when the percent is positive, for example
                    // "Savings offer applied (20.00%) : 60".
                    if (savingPer > 0.0) {
                        binding.savings.visibility = View.VISIBLE

                        binding.savings.text =
                            "Savings offer applied ($savingPersentage%) : $savingAmount"
                    } else {
                        binding.savings.visibility = View.GONE
                    }
                    binding.totalLines = listSize.toString()
                    binding.totalDiscount = savingAmount
                    binding.totalQty = totalQty.toString()
                    binding.billValue = totalMrpPrice

                    // The totals are passed as text together with the ticket keys, so the view
                    // model can store them for this ticket.
                    mViewModel.updateSalesAttributes(
                        totalDiscount.toString(),
                        listSize.toString(),
                        totalQty.toString(),
                        subtotal,
                        totalTaxValue.toString(),
                        totalAmount,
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
     * First deletes the adapter's offer lines (attr16 "fromoffer") tied to the removed product, or
     * with attr17 "0", scanning from the end. It then deletes the product row on IO, and only
     * after that reloads the list and totals and refreshes the deal button.
     */
    override fun itemDelete(smStockMaster: SMStockMaster?) {
        myRecyclerViewAdapter?.list?.let { stocks ->
            for (i in stocks.indices.reversed()) {
                val stock = stocks[i]
                if (stock.attr16 != null && !TextUtils.isEmpty(stock.attr16)
                    && stock.attr16.equals("fromoffer", true)
                ) {
                    if (stock.attr17 != null && !TextUtils.isEmpty(stock.attr17)) {
                        // A null smStockMaster makes the first comparison false, so only lines
                        // with attr17 "0" match.
                        if (stock.attr17.equals(smStockMaster?.basepackCode, true)
                            || stock.attr17.equals("0", true)
                        ) {
                            mViewModel.deletedatafromDB(
                                stock,
                                mProjectId,
                                mUserAccountId,
                                mTicketNo,
                                " AND attr16 = 'fromoffer' ",
                                mSalesType
                            )
                        }
                    }
                }
            }
        }


        // Awaiting the IO delete before populateData and updateCalculationLogic makes the reload
        // see the removed row.
        lifecycleScope.launch(Dispatchers.Main) {

            val async = lifecycleScope.async(Dispatchers.IO) {

                mViewModel.deletedatafromDB(
                    smStockMaster,
                    mProjectId,
                    mUserAccountId,
                    mTicketNo,
                    "",
                    mSalesType
                )
            }

            async.await()

            populateData()

            updateCalculationLogic()

            updateDealDetailsButton()
        }

    }

    override fun onOrderQtyChange(editable: Editable?) {}

    /**
     * Removes an applied offer after confirmation. It deletes the product's SMSales rows and those
     * with attr17 '0', reloads the product from the stock table, and re-adds it with the user's
     * quantity. Product-level offers marked "productofferapplied" are also removed.
     */
    override fun showAlertForScheme(stockMaster: SMStockMaster?) {


        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Alert!")
        builder.setMessage("Offer Already applied on this product. Do you want to delete offer.?").setCancelable(
            false
        ).setPositiveButton(
            "Yes"
        ) { dialog: DialogInterface, which: Int ->

            if (stockMaster != null) {

                var whr = ""
                whr += "storecode= " + sqlQuote(stockMaster.storecode) + " AND "
                whr += "projectid= " + sqlQuote(mProjectId) + " AND "
                whr += "userid= " + sqlQuote(mUserAccountId) + " AND "
                whr += "ticketno= " + sqlQuote(mTicketNo) + " AND "
                whr += "salestype= " + sqlQuote(mSalesType) + " "
                whr += " AND (attr17 = " + sqlQuote(stockMaster.basepackCode)
                whr += " OR attr17 ='0') "

                AppData.getInstance().dbHelper.deleteDataWhere("SMSales", whr)

                // The table name is "STOCK_" followed by the project id, for example STOCK_12. The
                // product is matched by store, project, user and basepack code.
                val getStockData = AppData.getInstance().dbHelper.getStockdata(
                    "Select * from STOCK_" + mProjectId + "  where " +
                            "storecode= " + sqlQuote(stockMaster.storecode) + " AND " +
                            "projectid= " + sqlQuote(mProjectId) + " AND " +
                            "fuseraccountid= " + sqlQuote(mUserAccountId) + " AND " +
                            "basepackcode= " + sqlQuote(stockMaster.basepackCode) + " "
                )

                // Only the first match is reused. Its qty is overwritten with the displayed
                // quantity, so addToCart writes a plain line with no offer markers.
                if (getStockData != null && getStockData.size > 0) {
                    getStockData[0].qty = stockMaster.qty
                    addToCart(getStockData[0])
                }

                if (stockMaster.attr18 != null && !TextUtils.isEmpty(stockMaster.attr18)
                    && stockMaster.attr18.equals("productofferapplied", true)) {

                    mViewModel.deleteOfferProduct(
                        stockMaster.basepackCode, stockMaster.storecode, mProjectId, mUserAccountId,
                        mTicketNo
                    )
                }
            }

            // The list reloads on Yes even when stockMaster is null.
            populateData()

            dialog.dismiss()
        }.setNegativeButton("No") { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * When the offer dialog is open and reports changed values, the list and totals are reloaded
     * and the dialog is closed. Otherwise a toast explains why nothing was applied, based on
     * whether the status was "Apply".
     */
    override fun offerDialogDismiss(position: Int, valuesUpdated: Boolean, status: String) {
        if (dialog != null) {
            if (dialog!!.isShowing && valuesUpdated) {
                populateData()
                updateCalculationLogic()
                dialog!!.dismiss()
                return
            }
        }
        if(status.equals("Apply", true)){
            Toast.makeText(requireActivity(), "Enter quantity for offers", Toast.LENGTH_SHORT).show()
        } else{
            Toast.makeText(requireActivity(), "This scheme not applicable", Toast.LENGTH_SHORT).show()

        }

    }

    override fun onOfferClicked(smStockMaster: SMStockMaster?, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onDealClicked(smStockMaster: SMStockMaster?, position: Int) {}

    fun onDealSubmit(data: OrderDealSummary) {}

    fun onDealToSubmit(data: OrderDealSummary) {}

    override fun onDealShrinkPriceExclChange(editable: Editable?) {}

    override fun applyDiscountOffer(discount: Double) {
        Toast.makeText(activity, "Discount Applied ", Toast.LENGTH_SHORT).show()
    }

}
