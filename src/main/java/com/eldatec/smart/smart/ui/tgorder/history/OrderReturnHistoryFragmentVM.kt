/*
 * Builds the list of return orders for one store and ship-to, with summary totals, by merging two
 * local database sources. fetchAndSetDataToAdapter runs getAwaitingList and
 * getAwaitingListFromHistory in parallel on the IO dispatcher. getAwaitingList reads submitted
 * return rows from SMSales and adds counts, sums and a JSON serial summary to each.
 * getAwaitingListFromHistory reads return rows from the project's ORDERHISTORY table.
 * updateListToAdapter then turns the sales rows into SMOrderHistory records, drops any whose
 * ticket is already in history, sends the merged list to the adapter and publishes the totals
 * through LiveData. The start and end date LiveData, set by the date-change callbacks, filter both
 * queries when both are non-empty.
 */
package com.eldatec.smart.smart.ui.tgorder.history

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.smart.data.model.ReturnDetails
import com.eldatec.smart.smart.data.model.ReturnHistorySerials
import com.eldatec.smart.smart.data.model.ReturnOrderTimeLine
import com.eldatec.smart.smart.data.model.SMOrderHistory
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.ui.tgorder.history.orderlist.OrderReturnHistoryListAdapter
import com.eldatec.smart.smart.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class OrderReturnHistoryFragmentVM(application: Application) : AndroidViewModel(application) {

    /**
     * Taken from the AppData singleton when the ViewModel is built; every query in this class goes
     * through it.
     */
    private var pdbh: PlexiceDBHelper = AppData.getInstance().dbHelper
    /**
     * Assigned from outside; while it is null, updateListToAdapter still computes the totals but
     * has no list to update.
     */
    var mOrderReturnListAdapter : OrderReturnHistoryListAdapter? = null

    /**
     * These totals are strings recomputed on every updateListToAdapter call, so they describe the
     * latest merged list.
     */
    var totalOrders = MutableLiveData<String>()
    var totalProducts = MutableLiveData<String>()
    var totalCases = MutableLiveData<String>()
    var totalSales = MutableLiveData<String>()

    var lstDeliveryStatus = arrayListOf<String>()
    var lstOrderStatus = arrayListOf<String>()

    var selectedOrderStatus : String? = null
    var selectedDeliveryStatus : String? = null

    /**
     * The date values are spliced into SQLite Date('...') calls in both queries, and the filter
     * applies only when both start and end are non-empty. The Display variants hold the text for
     * the screen.
     */
    var selectedStartDate = MutableLiveData<String>("")
    var selectedEndDate = MutableLiveData<String>("")
    var selectedStartDisplayDate = MutableLiveData<String>("")
    var selectedEndDisplayDate = MutableLiveData<String>("")

    /**
     * Moves the blocking typemaster lookup to the IO dispatcher; the caller suspends until the
     * options list comes back.
     */
    suspend fun getTypeMasterList(projectid : String?, type : String?): List<String> {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            pdbh.getTypemasterResponseOptions(type, projectid)
        }
    }

    suspend fun fetchAndSetDataToAdapter(
        projectId: String?,
        storeCode: String?,
        userId: String?,
        bu: String?,
        shipToId: String?,
        orderStatus: String?,
        salesType : String?,
        showNoRecordsAvailable: (Boolean) -> Unit,
        showProgress: (Boolean) -> Unit
    ) {
        // Both queries start at once on viewModelScope with Dispatchers.IO, so they run in
        // parallel. If a query fails, await rethrows its exception, updateListToAdapter is never
        // reached and the progress callback is not reset.
        val ordersData = viewModelScope.async(Dispatchers.IO) {
            getAwaitingList(projectId, storeCode, userId, bu, shipToId,salesType)
        }
        val historyData = viewModelScope.async(Dispatchers.IO) {
            getAwaitingListFromHistory(
                projectId,
                storeCode,
                userId,
                bu,
                shipToId,
                orderStatus
            )
        }
        val lstSales: ArrayList<SMSalesMaster>? = ordersData.await()
        val lstHistory: ArrayList<SMOrderHistory>? = historyData.await()
        // Runs after both awaits resume on the caller's dispatcher. Because it sets
        // LiveData.value, that dispatcher must be the main thread.
        updateListToAdapter(lstSales, lstHistory, showNoRecordsAvailable, showProgress)
    }

    fun getAwaitingList(
        projectId: String?,
        storeCode: String?,
        userId: String?,
        bu: String?,
        shipToId: String?,
        salesType: String?
    ): ArrayList<SMSalesMaster> {
        val salesdata = ArrayList<SMSalesMaster>()
        // If any filter argument is null, all queries are skipped and an empty list is returned.
        if (userId != null && projectId != null && storeCode != null && bu != null && shipToId != null && salesType != null) {
            var query =
                "SELECT userid,projectid,storecode,responsedate,sync,ticketno,status,billdate,attr9" +
                        " from SMSales WHERE userid='" + userId + "' AND projectid='" + projectId + "'" +
                        " AND storecode='" + storeCode + "' AND status='1' AND type='" + bu + "'" +
                        " AND attr9 ='" + shipToId + "' AND salestype ='" + salesType + "'"

            if (!selectedStartDate.value.isNullOrEmpty() && !selectedEndDate.value.isNullOrEmpty()) {
                query += " AND Date(billdate) between  Date('" + selectedStartDate.value + "') AND Date('" + selectedEndDate.value + "') "
            }
            // Grouping by ticketno yields one header row per return ticket, ordered by
            // responsedate.
            query += " group by ticketno order by responsedate"
            salesdata.addAll(pdbh.getSalesdata(query))
            if (salesdata.isNotEmpty()) {
                // For each ticket, three more queries read only RTN rows whose responsedate is
                // today's local date. A ticket whose lines are from another day therefore keeps
                // totals of 0, sync 1 and an empty serial list.
                for (index in salesdata.indices) {
                    Log.e("Arlo ", " sync data "+salesdata[index])
                    val countQuery = " SELECT basepackcode FROM SMSales  WHERE storecode='" + storeCode + "' AND ticketno = '" + salesdata[index].ticketNo + "' " +
                            "AND salestype = 'RTN'  AND status IN ('1') AND attr9 = '" + shipToId + "'" +
                            " AND type = '" + bu + "' AND Date(responsedate)= Date('now','localtime') AND userid='" + userId + "' AND projectid='" + projectId + "'"
                    // Number of matching line rows; it is later shown as totalproducts through
                    // attr16.
                    val recordCount: Int = pdbh.getRecordCount(countQuery)

                    val skuQuery = " SELECT distinct attr10 FROM SMSales  WHERE storecode='" + storeCode + "' AND ticketno = '" + salesdata[index].ticketNo + "' " +
                            "AND salestype = 'RTN'  AND status IN ('1') AND attr9 = '" + shipToId + "' AND type = '" + bu + "'" +
                            " AND Date(responsedate)= Date('now','localtime') AND userid='" + userId + "' AND projectid='" + projectId + "'"
                    val uniSkuCount : Int = pdbh.getRecordCount(skuQuery)

                    val sumCasesQuery =
                        " SELECT * FROM SMSales  WHERE storecode='" + storeCode + "' AND ticketno = '" + salesdata[index].ticketNo + "' " +
                                "AND salestype = 'RTN'  AND status IN ('1') AND attr9 = '" + shipToId + "' AND type = '" + bu + "'" +
                                " AND Date(responsedate)= Date('now','localtime') AND userid='" + userId + "' AND projectid='" + projectId + "'"
                    val details =  pdbh.getSalesdata(sumCasesQuery)
                    // Keeps one representative row per attr12 value (the first seen). For each,
                    // the count is the number of rows whose attr10 and attr12 both match it,
                    // ignoring case. Example: rows (A,X), (A,X), (B,Y) give serials (A,"2",X) and
                    // (B,"1",Y).
                    val distinctTerritoryList = details.distinctBy { it.attr12 }
                    val serials: MutableList<ReturnHistorySerials> = mutableListOf()
                    distinctTerritoryList.forEach { location ->
                        // Count all rows sharing this attr10/attr12 pair
                        val distinctErrType = details.filter {
                            it.attr10.equals(location.attr10, ignoreCase = true) &&
                                    it.attr12.equals(location.attr12, ignoreCase = true)
                        }.size

                        val serial = ReturnHistorySerials(location.attr10,distinctErrType.toString(), location.attr12)
                        serials.add(serial)
                    }
                    val returnDtls = ReturnDetails(serials, arrayListOf())
                    // The serial summary travels to updateListToAdapter as JSON inside the barcode
                    // field, with an empty timeline that is filled in there.
                    val json = Gson().toJson(returnDtls)
                    var totalSumCases = 0
                    var totalSumPrice = 0.0
                    var status = 1

                    // Cases add up qty and price adds up qty*mrp; status ends as the sync value of
                    // the last detail row. Example: qty 2 at mrp 10.5 plus qty 1 at mrp 4 gives 3
                    // cases and 25.0, stored as "25.00" in the default locale.
                    for (i in details) {
                        totalSumCases += i.qty
                        totalSumPrice += (i.qty * i.mrp)
                        Log.e("Arlo sync", " sync data "+i.sync)
                        status = i.sync
                    }
                    Log.e("Arlo sync", " sync after "+status)
                    // attr16, attr17 and attr18 carry the row count, case total and formatted
                    // price into the history record built in updateListToAdapter.
                    salesdata[index].sync = status
                    salesdata[index].attr16 = recordCount.toString()
                    salesdata[index].attr17 = totalSumCases.toString()
                    salesdata[index].attr18 = String.format("%.2f", totalSumPrice)
                    salesdata[index].barcode = json
                }
            }
        }
        return salesdata
    }

    fun getAwaitingListFromHistory(
        projectId: String?,
        storeCode: String?,
        userId: String?,
        bu: String?,
        shipToId: String?,
        orderStatus: String?
    ): ArrayList<SMOrderHistory> {
        val lstReturnOrderHistory = arrayListOf<SMOrderHistory>()
        if (userId != null && projectId != null && storeCode != null && bu != null && shipToId != null) {
            // The table name is ORDERHISTORY_ followed by projectId, so each project reads its own
            // table. orderStatus is concatenated straight after IN, so it must already be a
            // parenthesised SQL list such as ('a','b').
            var query =
                "SELECT _id,ticketno,projectid,storecode,transactiontype,type,family,shiptoid,billtoid,shiptoname," +
                        "customerponumber,date,totalproducts,totalcases,totalinclusive,orderstatus,invoicestatus," +
                        "ordertimeline,approvalmessage,acknowledgementmessage,fuseraccountid,fupdatedatetime " +
                        " FROM ORDERHISTORY_" + projectId + " WHERE fuseraccountid='" + userId + "' AND storecode='" + storeCode + "'" +
                        " AND orderstatus in " + orderStatus + " AND type='" + bu + "' AND shiptoid='" + shipToId + "'"
            if (!selectedStartDate.value.isNullOrEmpty() && !selectedEndDate.value.isNullOrEmpty()) {
                query += " AND Date(date) between  Date('" + selectedStartDate.value + "') AND Date('" + selectedEndDate.value + "') "
            }
            // Restricts the result to return transactions, one row per ticket, ordered by date.
            query += " AND transactiontype='return' group by ticketno order by date"

            lstReturnOrderHistory.addAll(pdbh.getOrderReturnHistorydata(query))
        }
        return lstReturnOrderHistory
    }

    fun updateListToAdapter(
        lstSales: ArrayList<SMSalesMaster>?,
        lstHistory: ArrayList<SMOrderHistory>?,
        showNoRecordsAvailable: (Boolean) -> Unit,
        showProgress: (Boolean) -> Unit
    ) {
        val salesDataList: ArrayList<SMOrderHistory> = ArrayList<SMOrderHistory>()
        // History rows go in first, so when a ticket exists in both sources the history version is
        // the one kept below.
        if (lstHistory != null) {
            if (lstHistory.size > 0) {
                lstHistory.forEach {
                    // Converts the stored yyyy-MM-dd date into the dd MMM yyyy form that the list
                    // shows.
                    it.displayDate = DateUtils.getFormatedDateIntoPatternOf(
                        DateUtils.parseDate("yyyy-MM-dd", it.date),
                        "dd MMM yyyy"
                    )
                }
                salesDataList.addAll(lstHistory)
            }
        }
        lstSales?.forEach {
            val formatedDate = DateUtils.getFormatedDateIntoPatternOf(DateUtils.parseDate("yyyy-MM-dd", it.billdate), "dd MMM yyyy")
            val saleBarcodeList: ReturnDetails
            var orderTimeLine : String? = null
            try {
                // Rebuilds the ReturnDetails JSON made in getAwaitingList, adds one Submitted
                // entry dated from billdate and serialises the result again as the ticket's
                // timeline. Any exception here is swallowed and leaves orderTimeLine null.
                saleBarcodeList = Gson().fromJson(it.barcode, ReturnDetails::class.java)
                val formattedDate = DateUtils.getFormattedDate(it.billdate, "yyyy-MM-dd", "dd MMM yyyy")
                val orderTime = ReturnOrderTimeLine(
                    "Submitted",
                    formattedDate
                )
                saleBarcodeList.returnTimeLine = arrayListOf(orderTime)
                orderTimeLine = Gson().toJson(saleBarcodeList)
            }catch(e:Exception){}
            // The lookup also sees sales rows already added, so only the first row for each ticket
            // number is kept.
            if(salesDataList.find{ history -> history.ticketno.equals(it.ticketNo) } == null) {
                val orderHistory = SMOrderHistory()
                orderHistory.projectid = it.projectId
                orderHistory.ticketno = it.ticketNo
                orderHistory.storecode = it.storecode
                orderHistory.transactiontype = "return"
                orderHistory.type = it.type
                orderHistory.family = it.family
                orderHistory.shiptoid = it.attr9
                orderHistory.billtoid = null
                orderHistory.shiptoname = null
                orderHistory.customerponumber = null
                orderHistory.date = it.billdate
                orderHistory.displayDate = formatedDate
                orderHistory.totalproducts = it.attr16
                orderHistory.totalcases = it.attr17
                orderHistory.totalinclusive = it.attr18
                orderHistory.sync = it.sync
                // Records built from sales rows are always labelled Submitted, matching the
                // timeline entry created above.
                orderHistory.orderstatus = "Submitted"
                orderHistory.invoicestatus = null
                orderHistory.ordertimeline = orderTimeLine
                orderHistory.approvalmessage = null
                orderHistory.acknowledgementmessage = null
                orderHistory.fuseraccountid = null
                orderHistory.fupdatedatetime = null
                salesDataList.add(orderHistory)
            }
        }

        // The empty-state and progress callbacks run before the adapter is updated; an empty
        // merged list shows the no-records state.
        showNoRecordsAvailable(salesDataList.size <= 0)
        showProgress(false)
        mOrderReturnListAdapter?.setDataModelList(salesDataList)

        // totalOrders counts distinct ticket numbers, and the other totals parse each record's
        // strings, treating null as 0. A non-numeric value throws NumberFormatException out of
        // this method. Every R is removed from totalinclusive first, so "R25.00" adds 25.0.
        totalOrders.value = salesDataList.distinctBy { it.ticketno }.size.toString()
        var sumCase = 0
        var sumProduct = 0
        var sumSales = 0.0
        salesDataList.forEach {
            sumCase += it.totalcases?.toInt() ?: 0
            sumProduct += it.totalproducts?.toInt() ?: 0
            sumSales += it.totalinclusive?.replace("R", "")?.toDouble() ?: 0.0
        }
        totalCases.value = sumCase.toString()
        totalProducts.value = sumProduct.toString()
        totalSales.value = sumSales.toString()
    }

    fun onFromDateTextChange(date: String, displayDate: String) {
        // postValue applies the change on the main thread later, so a query built straight after
        // this call may still read the previous date.
        this.selectedStartDate.postValue(date)
        this.selectedStartDisplayDate.postValue(displayDate)
    }

    fun onToDateTextChange(date: String, displayDate: String) {
        // Same as onFromDateTextChange, for the end of the range.
        this.selectedEndDate.postValue(date)
        this.selectedEndDisplayDate.postValue(displayDate)
    }

    //todo: change the method name
    // passed pattern is hardcoded, WARNING: Change the format at both places
    fun validateDate(displayDate: String, text: String?): Boolean {
        // Both strings are parsed with the dd MMM yyyy display pattern, not the format used in the
        // queries.
        val fromDateParse = DateUtils.getParsedDateIntoPatternOf(displayDate, "dd MMM yyyy")
        val toDatePtt = DateUtils.getParsedDateIntoPatternOf(text, "dd MMM yyyy")
        // The two conditions are the same test, so the result is true only when the from date is
        // equal to or after the to date. Example: 10 Jan against 05 Jan gives true; 05 Jan against
        // 10 Jan gives false.
        return !(fromDateParse.before(toDatePtt) || toDatePtt.after(fromDateParse))
    }
}
