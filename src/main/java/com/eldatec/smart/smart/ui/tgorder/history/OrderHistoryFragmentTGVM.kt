/*
 * ViewModel that builds an order history list for one user, store, business unit and ship-to from
 * two SQLite sources: sales submitted on the device in SMSales, and a per-project ORDERHISTORY
 * table filtered by the status, invoice and date LiveData selections. fetchAndSetDataToAdapter
 * runs both queries at once on IO threads and then passes the results to updateListToAdapter. That
 * method merges them, keeping history rows first and adding a sales row only when its ticket
 * number is not already present, then hands the list to the adapter and publishes the totals.
 * lstOrderStatus and the filter values are read when the query runs, so they must be set before
 * fetching.
 */
package com.eldatec.smart.smart.ui.tgorder.history

import android.app.Application
import android.database.DatabaseUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.smart.data.model.SMOrderHistory
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.ui.tgorder.history.orderlist.OrderHistoryListAdapter
import com.eldatec.smart.smart.utils.DateUtils
import com.eldatec.smart.smart.utils.toFixDecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class OrderHistoryFragmentTGVM(application: Application) : AndroidViewModel(application) {
    /**
     * Shared helper from the AppData singleton that runs every query in this class.
     */
    private var pdbh: PlexiceDBHelper = AppData.getInstance().dbHelper
    /**
     * Set by the caller; while it is null the merged list is dropped, but the totals are still
     * published.
     */
    var mOrderListAdapter: OrderHistoryListAdapter? = null
    /**
     * These four totals are written with setValue in updateListToAdapter, so that method must run
     * on the main thread.
     */
    var totalOrders: MutableLiveData<String> = MutableLiveData()
    var totalProducts: MutableLiveData<String> = MutableLiveData()
    var totalCases: MutableLiveData<String> = MutableLiveData()
    var totalSales: MutableLiveData<String> = MutableLiveData()
    var mCurrencySymbol: String? = null
    /**
     * Status values used to build the IN list when the order status filter is "All"; if it is
     * empty the clause becomes an empty list "()".
     */
    var lstOrderStatus = ArrayList<String>()
    var lstInvoiceStatus = ArrayList<String>()

    /**
     * Default "ALL" is compared with "All" ignoring case, so either spelling means no
     * single-status filter.
     */
    var selectedInvoiceStatus: MutableLiveData<String> = MutableLiveData("ALL")
    var selectedOrderStatus: MutableLiveData<String> = MutableLiveData("ALL")
    /**
     * Query-format dates passed to SQLite Date(); the date range is applied only when both start
     * and end are non-empty, while the display dates feed the UI.
     */
    var selectedStartDate: MutableLiveData<String> = MutableLiveData("")
    var selectedEndDate: MutableLiveData<String> = MutableLiveData("")
    var selectedStartDisplayDate: MutableLiveData<String> = MutableLiveData("")
    var selectedEndDisplayDate: MutableLiveData<String> = MutableLiveData("")

    suspend fun getTypeMasterList(
        projectid: String?,
        type: String?,
    ): List<String> {
        // Runs the type-master lookup on the IO dispatcher so the calling thread is not blocked.
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            pdbh.getTypemasterResponseOptions(
                type,
                projectid
            )
        }
    }

    suspend fun fetchAndSetDataToAdapter(
        projectId: String?,
        storeCode: String?,
        userId: String?,
        bu: String?,
        shipToId: String?,
        salesType: String?,
        showNoRecordsAvailable: (Boolean) -> Unit,
        showProgress: (Boolean) -> Unit,
    ) {
        // Both async blocks start before either await, so the two queries run concurrently; if one
        // throws, its await rethrows the error.
        val deferredDataFromSales = viewModelScope.async(Dispatchers.IO) {
            getAwaitingList(
                projectId, storeCode, userId, bu, shipToId, salesType
            )
        }
        val deferredDataFromHistory = viewModelScope.async(Dispatchers.IO) {
            getAwaitingListFromHistory(
                projectId, storeCode, userId, bu, shipToId,
            )
        }
        val awaitSalesData = deferredDataFromSales.await()
        val awaitHistoryData = deferredDataFromHistory.await()

        // Runs in the caller's context after both awaits, so fetchAndSetDataToAdapter must be
        // called from the main thread.
        updateListToAdapter(
            awaitSalesData,
            awaitHistoryData,
            showNoRecordsAvailable,
            showProgress
        )
    }

    fun getAwaitingList(
        projectId: String?,
        storeCode: String?,
        userId: String?,
        bu: String?,
        shipToId: String?,
        salesType: String?
    ): ArrayList<SMSalesMaster> {
        val lstOffLineSalesMaster = ArrayList<SMSalesMaster>()
        // Every key is required; if any is null no query runs and an empty list is returned.
        if (userId != null && projectId != null && storeCode != null && bu != null && shipToId != null && salesType != null) {
            // Only the four listed attr3 states count as orders, and group by ticketno collapses
            // the several rows of one ticket into a single row.
            val que =
                "SELECT userid,projectid,storecode,responsedate,ticketno,status,billdate,attr3,attr11,attr12,attr15,attr16,sync " +
                        "from SMSales " +
                        "WHERE userid=" + DatabaseUtils.sqlEscapeString(userId) + " AND projectid=" + DatabaseUtils.sqlEscapeString(projectId) + " " + "AND storecode=" + DatabaseUtils.sqlEscapeString(storeCode) + " " +
                        "AND attr3 in ('ORDER_SUBMITTED','ORDER_DEAL_SUBMITTED','ORDER_DRAFT_SUBMITTED','ORDER_DRAFT_CANCELLED') " +
                        "AND type=" + DatabaseUtils.sqlEscapeString(bu) + " AND attr1 =" + DatabaseUtils.sqlEscapeString(shipToId) + " AND salestype =" + DatabaseUtils.sqlEscapeString(salesType) + " group by ticketno order by responsedate"

            val list = pdbh.getSalesdata(que)
            lstOffLineSalesMaster.addAll(list)
        }
        return lstOffLineSalesMaster
    }

    fun getAwaitingListFromHistory(
        projectId: String?,
        storeCode: String?,
        userId: String?,
        bu: String?,
        shipToId: String?,
    ): ArrayList<SMOrderHistory> {
        val lstOfHistory = ArrayList<SMOrderHistory>()
        if (userId != null && projectId != null && storeCode != null && bu != null && shipToId != null) {
            // For example, lstOrderStatus of Submitted and Approved gives
            // "('Submitted','Approved')"; the trailing comma is cut off before the closing bracket
            // is added.
            val status: String =
                if (selectedOrderStatus.value.equals("All", true)) {
                    var lstStatus = "("
                    if (lstOrderStatus.isNotEmpty()) {
                        lstOrderStatus.forEach {
                            lstStatus = lstStatus + DatabaseUtils.sqlEscapeString(it) + ","
                        }
                        lstStatus = lstStatus.substring(0, lstStatus.length - 1)
                    }
                    "$lstStatus)"
                } else {
                    "(" + DatabaseUtils.sqlEscapeString(selectedOrderStatus.value.toString()) + ")"
                }
            // "All" becomes LIKE ('%'), which matches any non-null invoice status; otherwise a
            // value such as Paid becomes LIKE ('%Paid%'), a substring match that SQLite applies
            // case-insensitively for ASCII.
            val invoiceStatus: String = if (selectedInvoiceStatus.value.equals("All", true)) {
                "('%')"
            } else {
                "(" + DatabaseUtils.sqlEscapeString("%" + selectedInvoiceStatus.value + "%") + ")"
            }

            // The table name depends on projectId and cannot be escaped like a value, so it goes
            // through quoteIdentifier instead of sqlEscapeString.
            val que = "SELECT _id," +
                    "ticketno,projectid,storecode,transactiontype,type,family,shiptoid,billtoid,shiptoname,customerponumber,date,totalproducts," +
                    "totalcases,totalinclusive,orderstatus,invoicestatus,ordertimeline,approvalmessage,acknowledgementmessage,fuseraccountid," +
                    "fupdatedatetime " +
                    " FROM " + quoteIdentifier("ORDERHISTORY_$projectId") + " WHERE fuseraccountid=" + DatabaseUtils.sqlEscapeString(userId) + " AND storecode=" + DatabaseUtils.sqlEscapeString(storeCode) + " AND orderstatus in $status " +
                    "AND invoicestatus LIKE $invoiceStatus " +
                    "AND type=" + DatabaseUtils.sqlEscapeString(bu) + " AND shiptoid=" + DatabaseUtils.sqlEscapeString(shipToId) + " AND transactiontype='order'"
            // Date() normalises both sides, and BETWEEN includes both end dates.
            val que2: String = if (selectedStartDate.value.isNullOrEmpty().not() && selectedEndDate.value.isNullOrEmpty().not()) {
                " AND Date(date) between  Date(" + DatabaseUtils.sqlEscapeString(selectedStartDate.value.orEmpty()) + ") AND Date(" + DatabaseUtils.sqlEscapeString(selectedEndDate.value.orEmpty()) + ") "
            } else {
                ""
            }
            // Appended last because GROUP BY and ORDER BY must follow every WHERE condition,
            // including the optional date range.
            val que3 = " group by ticketno order by date"
            val queNew = que + que2 + que3

            val list = pdbh.getOrderHistorydata(queNew)
            lstOfHistory.addAll(list)
        }
        return lstOfHistory
    }

    /**
     * Wraps the name in double quotes and doubles any embedded quote, so ORDERHISTORY_a"b becomes
     * "ORDERHISTORY_a""b".
     */
    private fun quoteIdentifier(name: String): String =
        "\"" + name.replace("\"", "\"\"") + "\""

    /**
     * This method is used to combine result from sales and orderHistory table
     */
    fun updateListToAdapter(
        lstSales: ArrayList<SMSalesMaster>?,
        lstHistory: ArrayList<SMOrderHistory>?,
        showNoRecordsAvailable: (Boolean) -> Unit,
        showProgress: (Boolean) -> Unit,
    ) {
        // History rows go in first, so a ticket found in both sources keeps its history row.
        val finalList = arrayListOf<SMOrderHistory>()
        if (lstHistory != null && lstHistory.size > 0) {
            lstHistory.let {
                // History dates are parsed as yyyy-MM-dd, while sales bill dates below include the
                // time.
                it.forEach { smOrderHistory ->
                    smOrderHistory.displayDate = DateUtils.getFormatedDateIntoPatternOf(
                        DateUtils.parseDate("yyyy-MM-dd", smOrderHistory.date), "dd MMM yyyy"
                    )
                }
                finalList.addAll(it)
            }
        }

        Log.e("Alex", "After Sync data " + Gson().toJson(lstSales))

        lstSales?.forEach {
            // The ticket match is case-sensitive and uses a linear scan for each sales row.
            val find = finalList.find { findSmOrder ->
                (findSmOrder.ticketno.equals(it.ticketNo, false))
            }
            if (find == null) {
                val orderHistory = SMOrderHistory()
                orderHistory.projectid = it.projectId
                orderHistory.ticketno = it.ticketNo
                orderHistory.storecode = it.storecode
                orderHistory.transactiontype = "order"
                orderHistory.type = it.type
                orderHistory.family = it.family
                orderHistory.shiptoid = it.attr1
                orderHistory.billtoid = null
                orderHistory.shiptoname = null
                orderHistory.customerponumber = it.attr16
                orderHistory.displayDate = DateUtils.getFormatedDateIntoPatternOf(
                    DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", it.billdate), "dd MMM yyyy"
                )
                orderHistory.date = it.billdate
                orderHistory.totalproducts = it.attr11
                orderHistory.totalcases = it.attr12
                val x = it.attr15
                // A value such as "R125.50" only loses the R and keeps its text; "125.5" is
                // reformatted by toFixDecimalFormat; a non-numeric value without R throws
                // NumberFormatException.
                val strTotalIncl = if (x.contains("R")) {
                    x.replace("R", "")
                } else {
                    (toFixDecimalFormat(x.toDouble()))
                }

                orderHistory.totalinclusive = strTotalIncl
                // Local orders default to Submitted and become Cancelled only when attr3 contains
                // ORDER_DRAFT_CANCELLED.
                orderHistory.orderstatus = "Submitted"
                if (it.attr3 != null) {
                    if (it.attr3.contains("ORDER_DRAFT_CANCELLED"))
                        orderHistory.orderstatus = "Cancelled"
                }
                orderHistory.sync = it.sync
                orderHistory.invoicestatus = null
                orderHistory.ordertimeline = null
                orderHistory.approvalmessage = null
                orderHistory.acknowledgementmessage = null
                orderHistory.fuseraccountid = null
                orderHistory.fupdatedatetime = null
                finalList.add(orderHistory)
            }
        }

        // An empty merged list tells the caller to show the no-records state.
        showNoRecordsAvailable(finalList.size <= 0)

        showProgress(false)
        mOrderListAdapter?.setDataModelList(finalList)
        // Counts distinct ticket numbers, and the sums below treat a null field as zero.
        totalOrders.value = finalList.distinctBy { it.ticketno }.size.toString()
        // toInt throws if a stored count is not a plain integer string.
        totalCases.value = finalList.sumOf { it.totalcases?.toInt() ?: 0 }.toString()
        totalProducts.value = finalList.sumOf { it.totalproducts?.toInt() ?: 0 }.toString()
        // The R prefix is stripped again because history rows may still carry it; the result uses
        // Double's toString, for example "1250.0".
        totalSales.value =
            finalList.sumOf { it.totalinclusive?.replace("R", "")?.toDouble() ?: 0.0 }.toString()
    }


    /**
     * postValue can be called from any thread, but the new value reaches the LiveData later, so an
     * immediate read may still return the old date.
     */
    fun onToDateTextChange(date: String, displayDate: String) {
        selectedEndDate.postValue(date)
        selectedEndDisplayDate.postValue(displayDate)
    }

    fun onFromDateTextChange(date: String, displayDate: String) {
        selectedStartDate.postValue(date)
        selectedStartDisplayDate.postValue(displayDate)
    }

    /**
     * Both dates are parsed with the same dd MMM yyyy pattern used for displayDate in
     * updateListToAdapter.
     */
    fun validateDate(displayDate: String, text: String?): Boolean {

        val startdate = DateUtils.getParsedDateIntoPatternOf(displayDate, "dd MMM yyyy")
        val enddate = DateUtils.getParsedDateIntoPatternOf(text, "dd MMM yyyy")
        // true when text is not later than displayDate
        return (!startdate.before(enddate)) && (!enddate.after(startdate))
    }
}
