/*
 * Backs a draft-order screen. It loads the draft orders for one user, project, store, business
 * type and ship-to from two local tables, merges them into one list for the adapter, and runs the
 * delete, cancel, edit and submit actions. Loading runs two IO queries in parallel, turns
 * order-history rows into SMSalesMaster entries, and reports empty-state and progress through
 * callbacks from the caller. The hosting screen must assign supportFM, the lateinit callbacks and
 * the m-prefixed ids before any action handler runs, because the handlers read them directly.
 * Submit and cancel share one duplicate customer-PO check: the sales table is tried first, then
 * order history, and the date of a match decides which duplicate dialog is shown.
 */
package com.eldatec.smart.smart.ui.tgorder.draft

import android.app.Application
import android.content.ContentValues
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.smart.data.model.SMOrderHistory
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog
import com.eldatec.smart.smart.ui.tgorder.draft.orderlist.OrderDraftListAdapter
import com.eldatec.smart.smart.utils.DateUtils
import com.eldatec.smart.smart.utils.TextUtils

import java.util.Calendar

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the merged draft list in its adapter and exposes UI-bound handlers. Every database call
 * goes through pdbh.
 */
class OrderDraftFragmentVM(application: Application) : AndroidViewModel(application) {
    /**
     * Created once in init. Each load replaces its whole contents through setDataModelList rather
     * than appending.
     */
    var mOrderDraftListAdapter: OrderDraftListAdapter

    init {
        mOrderDraftListAdapter = OrderDraftListAdapter()
    }

    /**
     * Read by the cancel and submit duplicate checks. fetchAndSetDataToAdapter ignores these and
     * takes its filters as parameters.
     */
    var mUserAccountId: String? = null
    var mProjectId: String? = null
    var mStorecode: String? = null
    var mSalesType: String? = null
    /**
     * Reading any lateinit member before the screen assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var supportFM: FragmentManager
    lateinit var onClickEditDraftItem: ((SMSalesMaster) -> Unit)
    lateinit var populateData: (() -> Unit)
    lateinit var showSubmitConfirmationDialog: ((String, SMSalesMaster) -> Unit)
    lateinit var showCancelConfirmationDialog: ((String, SMSalesMaster) -> Unit)
    lateinit var showDuplicatePONOFiveDaysDialog: (() -> Unit)
    lateinit var showDuplicatePONOThirtyDaysDialog: ((SMSalesMaster) -> Unit)

    /**
     * Taken from the AppData singleton once, when the view model is built.
     */
    internal var pdbh: PlexiceDBHelper = AppData.getInstance().dbHelper
    /**
     * Updated on every text change through onCallPONoTextChange. Its current value, not the PO
     * stored on the draft, is the one checked for duplicates.
     */
    val customerPONo = MutableLiveData<String>()
    /**
     * Both queries start before either is awaited, so the wait is roughly that of the slower one.
     * updateListToAdapter then runs in the caller's coroutine context, so the adapter and the
     * callbacks are touched on whatever dispatcher the caller uses. bu filters the sales type
     * column and the history type column.
     */
    suspend fun fetchAndSetDataToAdapter(
        projectId: String?,
        storeCode: String?,
        userId: String?,
        bu: String?,
        shipToId: String?,
        orderStatus: String?,
        salesType: String?,
        showNoRecordsAvailable: (Boolean) -> Unit,
        showProgress: (Boolean) -> Unit,
        checkForDraftEmpty: (Boolean) -> Unit,
        handler: CoroutineExceptionHandler
    ) {
        // async on viewModelScope ties both queries to the view model's lifetime rather than to
        // the caller's coroutine.
        val resultSales = viewModelScope.async(Dispatchers.IO + handler) {
            getDraftOrderListFromSales(
                projectId, storeCode, userId, bu, shipToId, salesType
            )
        }
        val resultOrderHistory = viewModelScope.async(Dispatchers.IO + handler) {
            getDraftOrderListFromHistory(
                projectId, storeCode, userId, bu, shipToId, orderStatus
            )
        }
        val lstSales = resultSales.await()
        val lstHistory = resultOrderHistory.await()
        updateListToAdapter(lstSales, lstHistory, showNoRecordsAvailable, showProgress, checkForDraftEmpty)
    }

    /**
     * Returns the helper's string stored under the key "MsgForDraft" for the current mProjectId.
     */
    fun getDraftForMessage(): String {
        return pdbh.gettypemasterstringValue(mProjectId, "MsgForDraft")
    }

    /**
     * Returns an empty list when any filter is null. Otherwise it returns SMSales rows whose attr3
     * is ORDER_DRAFT or ORDER_DRAFT_CREATED, one row per ticketno because of the group by, oldest
     * responsedate first.
     */
    private fun getDraftOrderListFromSales(
        projectid: String?,
        storecode: String?,
        useraccountid: String?,
        type: String?,
        shiptoid: String?,
        salestype: String?
    ): ArrayList<SMSalesMaster> {
        val listOrders = arrayListOf<SMSalesMaster>()
        if (useraccountid != null && projectid != null && storecode != null && type != null && shiptoid != null && salestype != null) {
            val lstOrders = pdbh.getSalesdata(
                "SELECT userid,projectid,type,storecode,responsedate,ticketno,salestype,status,billdate,attr1,attr3,attr11,attr12,attr15,attr17,attr19,attr20\n" +
                        "                                             from SMSales\n" +
                        "                                             WHERE userid='${sqlLiteral(useraccountid)}' \n" +
                        "                                             AND projectid='${sqlLiteral(projectid)}' \n" +
                        "                                             AND storecode='${sqlLiteral(storecode)}' \n" +
                        "                                             AND attr3 in ('ORDER_DRAFT','ORDER_DRAFT_CREATED') \n" +
                        "                                             AND type='${sqlLiteral(type)}' \n" +
                        "                                             AND attr1 ='${sqlLiteral(shiptoid)}' \n" +
                        "                                             AND salestype ='${sqlLiteral(salestype)}' \n" +
                        "                                             group by ticketno order by responsedate "
            )
            listOrders.addAll(lstOrders)
        }
        return listOrders
    }

    /**
     * Reads the per-project table ORDERHISTORY_<projectId>. orderStatus goes in unquoted after
     * "in", so the caller must pass a complete SQL list such as ('A','B') in upper case, since the
     * column is compared through upper(). Tickets that already have an SMSales row with a
     * non-empty attr3 are left out, which keeps them from showing twice. orderStatus is the only
     * argument not null-checked.
     */
    fun getDraftOrderListFromHistory(
        projectId: String?,
        storeCode: String?,
        userId: String?,
        bu: String?,
        shipToId: String?,
        orderStatus: String?
    ): ArrayList<SMOrderHistory> {
        val listOrders = arrayListOf<SMOrderHistory>()
        if (userId != null && projectId != null && storeCode != null && bu != null && shipToId != null) {
            val lstOrders = pdbh.getOrderHistorydata(
                "SELECT _id,ticketno,projectid,storecode,transactiontype,type,family,shiptoid,billtoid,shiptoname,\n" +
                        "                                        customerponumber,date,totalproducts,totalcases,totalinclusive,orderstatus,invoicestatus,\n" +
                        "                                        ordertimeline,approvalmessage,acknowledgementmessage,fuseraccountid,fupdatedatetime \n" +
                        "                                         FROM ORDERHISTORY_$projectId\n" +
                        "                                         WHERE fuseraccountid='${sqlLiteral(userId)}'\n" +
                        "                                         AND storecode='${sqlLiteral(storeCode)}'\n" +
                        "                                         AND upper(orderstatus) in $orderStatus\n" +
                        "                                         AND type='${sqlLiteral(bu)}'\n" +
                        "                                         AND ticketno not in (select ticketno from SMSales where ifnull(attr3,'')<>'') \n" +
                        "                                         AND shiptoid='${sqlLiteral(shipToId)}'\n" +
                        "                                         AND transactiontype='order'\n" +
                        "                                         group by ticketno order by date"
            )
            listOrders.addAll(lstOrders)
        }
        return listOrders
    }

    /**
     * Builds one list: sales rows first, in query order, then history rows whose ticket is not
     * already present. It then sets the empty-draft flag, hides progress, sets the no-records
     * state and hands the list to the adapter.
     */
    private fun updateListToAdapter(
        lstSales: ArrayList<SMSalesMaster>?,
        lstHistory: ArrayList<SMOrderHistory>?,
        showNoRecords: (Boolean) -> Unit,
        showProgress: (Boolean) -> Unit,
        checkForDraftEmpty: (Boolean) -> Unit
    ) {
        val listData = arrayListOf<SMSalesMaster>()
        if (lstSales != null && lstSales.size > 0) {
            // Each billdate is expected as "yyyy-MM-dd HH:mm:ss" and is shown as "dd MMM yyyy".
            // checkEyeball records which table the entry came from.
            lstSales.forEach { sm ->
                val formattedDate = DateUtils.getFormatedDateIntoPatternOf(
                    DateUtils.parseDate(
                        "yyyy-MM-dd HH:mm:ss",
                        sm.billdate
                    ), "dd MMM yyyy"
                )
                sm.displayDate = formattedDate
                sm.checkEyeball = "sales"
            }
            listData.addAll(lstSales)
        }

        // A history row is skipped when any sales entry has the same ticketNo. The String equals
        // used here is exact and case-sensitive, so the sales version of a ticket always wins.
        if (lstHistory != null) {
            for (oh in lstHistory) {
                var isFound = false
                for (sm in listData) {
                    if (sm.ticketNo.equals(oh.ticketno)) {
                        isFound = true
                        break
                    }
                }
                if (!isFound) {
                    // Copies the history fields into the sales model. attr3 is forced to
                    // ORDER_DRAFT_CREATED, so every history-derived entry counts as a created
                    // order in the empty check below. attr17 becomes "Deal Tracked" only when
                    // orderstatus equals DealDraft, ignoring case; otherwise it is empty.
                    val sm = SMSalesMaster().apply {
                        projectId = oh.projectid
                        userId = oh.fuseraccountid
                        storecode = oh.storecode
                        date = oh.date
                        ticketNo = oh.ticketno
                        type = oh.type
                        checkEyeball = "history"
                        family = oh.family
                        billdate = oh.date
                        displayDate = DateUtils.getFormatedDateIntoPatternOf(
                            DateUtils.parseDate(
                                "yyyy-MM-dd HH:mm:ss", oh.date
                            ), "dd MMM yyyy"
                        )
                        attr1 = oh.shiptoid
                        attr3 = "ORDER_DRAFT_CREATED"
                        attr11 = oh.totalproducts
                        attr12 = oh.totalcases
                        attr15 = oh.totalinclusive
                        attr16 = oh.customerponumber
                        attr17 = if (oh.orderstatus != null && oh.orderstatus
                                .equals("DealDraft", ignoreCase = true)
                        ) "Deal Tracked" else ""
                    }
                    listData.add(sm)
                }
            }
        }

        // The draft counts as empty when created orders exist but no ORDER_DRAFT entries
        var isOrderDraftFound = false
        // isOrderDraftFound records an ORDER_DRAFT_CREATED entry and isOrderCreatedFound an
        // ORDER_DRAFT entry. Traced: only created entries gives true; created and ORDER_DRAFT
        // entries gives false; only ORDER_DRAFT entries takes the else branch with size > 0,
        // giving false; an empty list gives true.
        var isOrderCreatedFound = false
        for (sm in listData) {
            if (sm.attr3.equals("ORDER_DRAFT_CREATED")) {
                isOrderDraftFound = true
                break
            }
        }
        if (isOrderDraftFound) {
            for (sm in listData) {
                if (sm.attr3.equals("ORDER_DRAFT")) {
                    isOrderCreatedFound = true
                    break
                }
            }
            if (!isOrderCreatedFound) {
                checkForDraftEmpty(true)
            } else {
                checkForDraftEmpty(false)
            }
        } else {
            checkForDraftEmpty(listData.size <= 0)
        }

        // The callbacks fire before the adapter is updated, so they see the state of this load,
        // not the rendered list.
        showProgress(false)
        showNoRecords(listData.size <= 0)
        mOrderDraftListAdapter.setDataModelList(listData)
    }

    /**
     * Asks for confirmation first. On Yes, every SMSales row for this ticket, store, project, user
     * and sales type is deleted on IO, and populateData then reloads the list on Main. The sheet
     * closes right after the delete is launched, without waiting for it to finish.
     */
    fun onDeleteClick(v: View, sm: SMSalesMaster) {
        AlertBottomSheetDialog.Builder(v.context)
            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
            .setTitleText("Alert!")
            .setContentText("Are you sure you want to delete the draft order?").setConfirmText("Yes")
            .setCancelText("No").setConfirmClickListener { sDialog: AlertBottomSheetDialog ->
                this.viewModelScope.launch(Dispatchers.IO) {
                    // Every key goes through sqlLiteral, so a null field turns into the text
                    // "null" in the clause.
                    val whereclause = ("storecode= '" + sqlLiteral(sm.storecode)
                            + "' AND projectid= '" + sqlLiteral(sm.projectId)
                            + "' AND userid= '" + sqlLiteral(sm.userId)
                            + "' AND ticketno= '" + sqlLiteral(sm.ticketNo)
                            + "' AND salestype= '" + sqlLiteral(sm.salesType) + "' ")
                    pdbh.deleteDataWhere("SMSales", whereclause)
                    withContext(Dispatchers.Main) {
                        populateData()
                    }
                }
                sDialog.dismiss()
            }.setCancelClickListener { sDialog: AlertBottomSheetDialog ->
                sDialog.dismiss()
            }.create().show(supportFM, "AlertBottomSheetDialog")
    }

    /**
     * Before offering to cancel, it looks for another order with the typed customer PO. If
     * customerPONo is null, both lookups return null and the cancel confirmation is shown straight
     * away.
     */
    fun onCancelDraft(v: View, sm: SMSalesMaster) {
        viewModelScope.launch(context = Dispatchers.Main) {
            val listDuplicateSales = async(context = Dispatchers.IO) {
                getDuplicatePOFromSales(mProjectId,mStorecode,mUserAccountId,customerPONo.value,mSalesType);
            }
            // A null result skips this block. A match whose billdate is empty also falls through
            // to the history lookup instead of ending the check.
            listDuplicateSales.await()?.apply {//sales await
                if(TextUtils.isNotEmpty(this.billdate)){
                    checkDateValidation(this.billdate,sm)
                    return@launch
                }
            }
            // The history lookup starts only after the sales lookup finds no dated match, so the
            // two run one after the other, not in parallel.
            val listDuplicateHistory = async(context = Dispatchers.IO) {
                getDuplicatePOFromHistory(mProjectId,mStorecode,mUserAccountId,customerPONo.value);
            }
            listDuplicateHistory.await()?.apply {//history await
                if(TextUtils.isNotEmpty(this.date)){
                    checkDateValidation(this.date,sm)
                    return@launch
                }
            }

            // Reached only when neither table produced a dated match.
            showCancelConfirmationDialog("Do you want to cancel the order?",sm)
        }
    }

    /**
     * Passes the item to the screen's callback unchanged.
     */
    fun onEditClick(v: View, sm: SMSalesMaster) {
        onClickEditDraftItem(sm)
    }

    fun onCallPONoTextChange(v: Editable) {
        customerPONo.value = (v.toString())
    }

    /**
     * Runs the same two-stage duplicate check as onCancelDraft, but only when a PO has been typed.
     * An empty PO shows a short toast and starts no coroutine.
     */
    fun onSubmitClick(v: View, sm: SMSalesMaster) {
        if(TextUtils.isNotEmpty(customerPONo.value)) {
            viewModelScope.launch(context = Dispatchers.Main) {
                val listDuplicateSales = async(context = Dispatchers.IO) {
                    getDuplicatePOFromSales(mProjectId, mStorecode, mUserAccountId, customerPONo.value, mSalesType);
                }
                listDuplicateSales.await()?.apply {//sales await
                    if (TextUtils.isNotEmpty(this.billdate)) {
                        checkDateValidation(this.billdate, sm)
                        return@launch
                    }
                }
                val listDuplicateHistory = async(context = Dispatchers.IO) {
                    getDuplicatePOFromHistory(mProjectId, mStorecode, mUserAccountId, customerPONo.value);
                }
                listDuplicateHistory.await()?.apply {//history await
                    if (TextUtils.isNotEmpty(this.date)) {
                        checkDateValidation(this.date, sm)
                        return@launch
                    }
                }

                showSubmitConfirmationDialog("Do you want to confirm the order?",sm)
            }
        }else{
            Toast.makeText(v.context.applicationContext,"Enter customer po number first!",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns the first history row with this exact PO and transactiontype 'order', or null when
     * any argument is null or nothing matches. Only the PO is quoted inline here; the other values
     * go through sqlLiteral.
     */
    fun getDuplicatePOFromHistory(
        projectid: String?, storecode: String?, useraccountid: String?, customerPONo: String?
    ): SMOrderHistory? {
        var sm: SMOrderHistory? = null
        if (useraccountid != null && projectid != null && storecode != null && customerPONo != null) {
            val lstOrders = pdbh.getOrderHistorydata(
                "SELECT customerponumber,date\n" +
                        "                                     FROM ORDERHISTORY_$projectid\n" +
                        "                                     WHERE fuseraccountid='${sqlLiteral(useraccountid)}'\n" +
                        "                                     AND storecode='${sqlLiteral(storecode)}'\n" +
                        "                                     AND customerponumber = '${customerPONo.replace("'", "''")}'\n" +
                        "                                     AND transactiontype='order' limit 1"
            )
            if (lstOrders != null && !lstOrders.isEmpty()) {
                sm = lstOrders[0]
            }
        }
        return sm
    }

    /**
     * Checks SMSales, whose attr16 column holds the PO, for the first row with the given store,
     * user, project and sales type. It returns null on a null argument or no match. The match may
     * be a row of any ticket.
     */
    internal fun getDuplicatePOFromSales(
        projectid: String?,
        storecode: String?,
        useraccountid: String?,
        customerPONo: String?,
        mSalesType:String?
    ): SMSalesMaster? {
        var sm: SMSalesMaster? = null
        if (useraccountid != null && projectid != null && storecode != null && customerPONo != null&& mSalesType != null) {
            val lstOrders = pdbh.getSalesdata(
                        " Select attr16,billdate from SMSales \n" +
                        "                                            Where storecode = '${sqlLiteral(storecode)}' \n" +
                        "                                            AND userid = '${sqlLiteral(useraccountid)}'\n" +
                        "                                            AND projectid = '${sqlLiteral(projectid)}' \n" +
                        "                                            AND attr16 = '${customerPONo.replace("'", "''")}'\n" +
                        "                                            AND salestype='${sqlLiteral(mSalesType)}' limit 1"
            )
            if (lstOrders != null && lstOrders.size > 0) {
                sm = lstOrders[0]
            }
        }
        return sm
    }

    /**
     * Parses the match's date as "yyyy-MM-dd", which gives midnight, and compares it with the
     * current time minus five days. If now is day D at 10:00, the cutoff is D-5 at 10:00: a match
     * on D-4 is after the cutoff and shows the five-day dialog, while one on D-5 is before it and
     * shows the thirty-day dialog with the draft.
     */
    private fun checkDateValidation(date: String?, sm: SMSalesMaster) {
        val billDate = DateUtils.getParsedDateIntoPatternOf(date, "yyyy-MM-dd")
        val calFiveDaysBehind = Calendar.getInstance()
        calFiveDaysBehind.add(Calendar.DAY_OF_MONTH, -5)
        if (billDate.after(calFiveDaysBehind.time)) {
            showDuplicatePONOFiveDaysDialog()
        } else {
            showDuplicatePONOThirtyDaysDialog(sm)
        }
    }

    /**
     * Returns the helper's insert result as a Long. Adding viewModelScope's context makes the
     * block a child of the view model's job, so it is cancelled when the view model is cleared.
     */
    suspend fun insertDataintoSalesMaster(sales: SMSalesMaster): Long {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            pdbh.insertSalesMasterForOrder(sales)
        }
    }

    /**
     * Updates every SMSales line of the draft that matches these seven keys, copying attr16 and
     * attr3 from sm. It also sets status to "1" and sync to "0".
     */
    suspend fun updateOrderData(sm:SMSalesMaster) {
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            val st_where_to_update_data = ("userid='" + sqlLiteral(sm.userId) +
                    "' AND projectid='" + sqlLiteral(sm.projectId) +
                    "' AND storecode='" + sqlLiteral(sm.storecode) +
                    "' AND type='" + sqlLiteral(sm.type) +
                    "' AND attr1 ='" + sqlLiteral(sm.attr1) +
                    "' AND ticketno='" + sqlLiteral(sm.ticketNo) +
                    "' AND salestype='" + sqlLiteral(sm.salesType) + "'")

            val contentValues = ContentValues().also {
                it.put("attr16", sm.attr16)
                it.put("attr3", sm.attr3)
                it.put("status", "1")
                it.put("sync", "0")
            }
            // Logs the full set of values at error level on every update.
            Log.e("OrderDraftVM","sm value "+contentValues.toString())
            this@OrderDraftFragmentVM.pdbh.updateSalesMaster(contentValues, st_where_to_update_data)
        }
    }

    /**
     * Deletion is fire-and-forget on IO. No reload follows, so the caller must refresh the list
     * itself.
     */
    fun deleteFromOrderHistory(oh:SMOrderHistory){
        viewModelScope.launch (Dispatchers.IO){
            pdbh.deleteOrderFromHistory(oh)
        }
    }

    /**
     * Runs on the calling thread and queries once per row, so it should not be called on Main. It
     * renumbers a ticket's lines in the order the id query returns them: with three rows, sr
     * becomes 1, 2 and 3, and maxsr becomes 3 on each.
     */
    fun updateSrMaxSr(storecode:String?, useraccountid:String?, projectid:String?, ticketno:String?, salesType:String?){
        val listDuplicateHistoryupdate =
            pdbh.getStockdata(" Select _id from SMSales \n" +
                    "                                            Where storecode = '${sqlLiteral(storecode)}' \n" +
                    "                                            AND userid = '${sqlLiteral(useraccountid)}'\n" +
                    "                                            AND projectid = '${sqlLiteral(projectid)}' \n" +
                    "                                            AND ticketno = '${sqlLiteral(ticketno)}'\n" +
                    "                                            AND salestype='${sqlLiteral(salesType)}'"
            )

        for (i in 0 until listDuplicateHistoryupdate.size){
            val upMaxSr = ContentValues()
            upMaxSr.put("sr", i + 1)
            upMaxSr.put("maxsr", listDuplicateHistoryupdate.size)
            // The _id condition narrows each update to exactly one row. The other keys repeat the
            // filter of the id query above.
            pdbh.updateSalesMaster(upMaxSr, "storecode = '${sqlLiteral(storecode)}' \n" +
                    "                                            AND userid = '${sqlLiteral(useraccountid)}'\n" +
                    "                                            AND projectid = '${sqlLiteral(projectid)}' \n" +
                    "                                            AND ticketno = '${sqlLiteral(ticketno)}'\n" +
                    "                                            AND _id = '" + sqlLiteral(listDuplicateHistoryupdate[i].id) + "'\n" +
                    "                                            AND salestype='${sqlLiteral(salesType)}'")
        }
    }

    /**
     * Doubles single quotes, so it's becomes it''s inside a quoted SQL literal. Any value is first
     * passed through toString, so a null turns into the text "null" rather than an SQL NULL.
     */
    private fun sqlLiteral(value: Any?): String {
        return value.toString().replace("'", "''")
    }
}
