/*
 * Loads the orders awaiting approval from two local database sources, merges them, and gives the
 * merged list to the list adapter. fetchAndSetDataToAdapter runs the SMSales query and the
 * order-history query at the same time on the IO dispatcher and waits for both.
 * updateListToAdapter then formats the dates and adds each sales ticket that has no history row as
 * a "Pending" entry. It also sets the no-records and progress callbacks before handing the list
 * over. Set addtoSalesMaster before onSubmitOrderClicked runs, and set mOrderListAdapter before
 * the data arrives; the insert and delete methods use the same database helper.
 */
package com.eldatec.smart.smart.ui.tgorder.awaiting

import android.app.Application
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.smart.data.model.SMOrderHistory
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.ui.tgorder.awaiting.orderlist.OrderAwaitingApprovalListAdapter
import com.eldatec.smart.smart.utils.DateUtils
import com.eldatec.smart.smart.utils.toFixDecimalFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderAwaitingApprovalFragmentVM(application: Application) :
    AndroidViewModel(application) {

    /**
     * Called by onSubmitOrderClicked. Because it is lateinit, calling it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var addtoSalesMaster: (SMOrderHistory) -> Unit
    private val pdbh: PlexiceDBHelper = AppData.getInstance().dbHelper
    /**
     * If this is still null when the data arrives, the callbacks still run but the merged list is
     * never delivered.
     */
    var mOrderListAdapter: OrderAwaitingApprovalListAdapter? = null
    var mCurrencySymbol: String? = null


    suspend fun fetchAndSetDataToAdapter(projectId: String?,
                                         storeCode: String?,
                                         userId: String?,
                                         bu: String?,
                                         shipToId: String?,
                                         orderStatus: String?,
                                         salesType: String?,
                                         showNoRecordsAvailable: (Boolean) -> Unit,
                                         showProgress: (Boolean) -> Unit) {

        // Both async blocks start before either await, so the two queries run in parallel. Because
        // they run in viewModelScope, they are cancelled along with the ViewModel.
        val deferred1 = viewModelScope.async(Dispatchers.IO) {
            getAwaitingList(
                    projectId,
                    storeCode,
                    userId,
                    bu,
                    shipToId,
                    salesType,
            )
        }

        val deferred2 = viewModelScope.async(Dispatchers.IO) {
            getAwaitingListFromHistory(
                    projectId,
                    storeCode,
                    userId,
                    bu,
                    shipToId,
                    orderStatus
            )
        }

        // The order of the awaits does not change the total wait, which is the time of the slower
        // query. After the awaits, updateListToAdapter runs in the caller's coroutine context, not
        // on the IO dispatcher.
        val lstSales = deferred1.await()
        val lstHistory = deferred2.await()
        updateListToAdapter(lstSales, lstHistory, showNoRecordsAvailable, showProgress)
    }


    /**
     * Returns an empty list without querying if any filter argument is null. Only rows with attr3
     * ORDER_DEAL_APPROVAL match, and grouping by ticketno yields one row per ticket, ordered by
     * responsedate.
     */
    fun getAwaitingList(
            projectId: String?,
            storeCode: String?,
            userId: String?,
            bu: String?,
            shipToId: String?,
            salesType: String?
    ): ArrayList<SMSalesMaster> {
        val lstFinal: ArrayList<SMSalesMaster> = ArrayList<SMSalesMaster>()
        if (userId != null && projectId != null && storeCode != null &&
                bu != null && shipToId != null && salesType != null) {

            // Every value is passed through escapeLiteral, so a store code O'Neil becomes the
            // literal 'O''Neil' and cannot end the quoted string early.
            val sQuery = "SELECT userid,projectid,storecode,responsedate,ticketno,status,billdate,type,family,attr1,attr11,attr12,attr15,attr16 \n" +
                    "                                             from SMSales \n" +
                    "                                             WHERE userid='${escapeLiteral(userId)}' \n" +
                    "                                             AND projectid='${escapeLiteral(projectId)}' \n" +
                    "                                             AND storecode='${escapeLiteral(storeCode)}' \n" +
                    "                                             AND attr3='ORDER_DEAL_APPROVAL' \n" +
                    "                                             AND type='${escapeLiteral(bu)}' \n" +
                    "                                             AND attr1 ='${escapeLiteral(shipToId)}' \n" +
                    "                                             AND salestype ='${escapeLiteral(salesType)}' \n" +
                    "                                             group by ticketno order by responsedate"


            lstFinal.addAll(pdbh.getSalesdata(sQuery))
        }
        return lstFinal
    }


    /**
     * orderStatus is not null-checked or escaped; it is pasted directly after "in", so the caller
     * must pass a ready parenthesised SQL list such as ('A','B'). projectId becomes part of the
     * table name ORDERHISTORY_<projectId>.
     */
    fun getAwaitingListFromHistory(
            projectId: String?,
            storeCode: String?,
            userId: String?,
            bu: String?,
            shipToId: String?, orderStatus: String?
    ): ArrayList<SMOrderHistory> {
        val lstFinal: ArrayList<SMOrderHistory> = ArrayList<SMOrderHistory>()
        if (userId != null && projectId != null && storeCode != null &&
                bu != null && shipToId != null) {
            // Tickets already in SMSales as submitted or awaiting approval are excluded here. That
            // keeps history rows from repeating tickets the sales query may already return.
            val sQuery = "SELECT _id,ticketno,projectid,storecode,transactiontype,type,family,shiptoid,billtoid,shiptoname,\n" +
                    "                                        customerponumber,date,totalproducts,totalcases,totalinclusive,orderstatus,invoicestatus,\n" +
                    "                                        ordertimeline,approvalmessage,acknowledgementmessage,fuseraccountid,fupdatedatetime \n" +
                    "                                         FROM ORDERHISTORY_${projectId}\n" +
                    "                                         WHERE fuseraccountid='${escapeLiteral(userId)}'\n" +
                    "                                         AND storecode='${escapeLiteral(storeCode)}'\n" +
                    "                                         AND orderstatus in $orderStatus\n" +
                    "                                         AND type='${escapeLiteral(bu)}'\n" +
                    "                                         AND shiptoid='${escapeLiteral(shipToId)}'\n" +
                    "                                         AND ticketno not in (select ticketno from SMSales where attr3 in ('ORDER_DEAL_SUBMITTED','ORDER_DEAL_APPROVAL'))\n" +
                    "                                         AND transactiontype='order'\n" +
                    "                                         group by ticketno order by date"
            lstFinal.addAll(pdbh.getOrderHistorydata(sQuery))
        }
        return lstFinal
    }


    /**
     * Doubles each single quote, which is how SQL escapes a quote inside a string literal.
     */
    private fun escapeLiteral(value: String): String = value.replace("'", "''")


    private fun updateListToAdapter(
            lstSales: java.util.ArrayList<SMSalesMaster>?,
            lstHistory: java.util.ArrayList<SMOrderHistory>?,
            showNoRecordsAvailable: (Boolean) -> Unit,
            showProgress: (Boolean) -> Unit,
    ) {
        val finalListAdapter = java.util.ArrayList<SMOrderHistory>()

        // History dates are parsed as date-only "yyyy-MM-dd" and shown as "dd MMM yyyy" before any
        // sales rows are added.
        if (lstHistory != null && lstHistory.size > 0) {
            for (orderHistory in lstHistory) {
                val datedt = DateUtils.parseDate("yyyy-MM-dd", orderHistory.date)
                val displayDate = DateUtils.getFormatedDateIntoPatternOf(datedt, "dd MMM yyyy")
                orderHistory.displayDate = displayDate
            }
            finalListAdapter.addAll(lstHistory)
        }

        // Sales entries without a matching history record are shown as pending orders
        if (lstSales != null) {
            for (sales in lstSales) {

                // This is a linear search, so the merge costs history size times sales size. Sales
                // rows are appended to the same list, so a ticket that already has a history row
                // is skipped, and a ticket repeated among the sales rows is added only once.
                val orderHistory = finalListAdapter.firstOrNull { it.ticketno == sales.ticketNo }
                if (orderHistory != null) {
                    continue
                } else {
                    val oh = SMOrderHistory()
                    oh.projectid = sales.projectId
                    oh.ticketno = sales.ticketNo
                    oh.storecode = sales.storecode
                    oh.transactiontype = "order"
                    oh.type = sales.type
                    oh.family = sales.family
                    oh.shiptoid = sales.attr1
                    oh.billtoid = null
                    oh.shiptoname = null
                    oh.customerponumber = sales.attr16
                    // Sales bill dates include a time of day, unlike history dates, so they use a
                    // different parse pattern. Both end up in the same display format.
                    val datedt = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", sales.billdate)
                    val displayDate = DateUtils.getFormatedDateIntoPatternOf(datedt, "dd MMM yyyy")
                    oh.displayDate = displayDate
                    oh.date = sales.billdate
                    oh.totalproducts = sales.attr11
                    oh.totalcases = sales.attr12
                    var totalinclusive = sales.attr15
                    totalinclusive = if (totalinclusive.contains("R")) {
                        totalinclusive.replace("R", "")
                    } else {
                        totalinclusive.toDouble().toFixDecimalFormat()
                    }
                    oh.totalinclusive = totalinclusive
                    // Entries built from sales rows are always marked "Pending", while history
                    // rows keep their stored orderstatus.
                    oh.orderstatus = "Pending"
                    oh.invoicestatus = null
                    oh.ordertimeline = null
                    oh.approvalmessage = null
                    oh.acknowledgementmessage = null
                    oh.fuseraccountid = sales.userId
                    oh.fupdatedatetime = null
                    finalListAdapter.add(oh)
                }
            }
        }

        // Passes true only when neither source produced a row. The progress indicator is hidden in
        // both cases.
        showNoRecordsAvailable.invoke(!(finalListAdapter.size > 0))
        showProgress.invoke(false)
        mOrderListAdapter?.setDataModelList(finalListAdapter)
    }

    /**
     * Forwards the tapped order to addtoSalesMaster; the View argument is not read.
     */
    fun onSubmitOrderClicked(V: View, oh: SMOrderHistory) {
        addtoSalesMaster.invoke(oh)
    }

    /**
     * Suspends the caller until the insert finishes on the IO dispatcher, and returns the Long
     * that insertSalesMasterForOrder gives back.
     */
    suspend fun insertDataintoSalesMaster(sales: SMSalesMaster): Long {
        return withContext(this.viewModelScope.coroutineContext + Dispatchers.IO) {
            pdbh.insertSalesMasterForOrder(sales)
        }
    }

    /**
     * The delete is launched and not awaited, so this returns before the row is removed. Anything
     * that needs the delete to be finished cannot rely on it having happened when this call
     * returns.
     */
    fun deleteFromOrderHistory(oh: SMOrderHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            pdbh.deleteOrderFromHistory(oh)
        }
    }
}
