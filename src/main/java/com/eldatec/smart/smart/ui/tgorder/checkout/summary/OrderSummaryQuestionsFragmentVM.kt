/*
 * Holds display strings as LiveData and reads order data from the local database helper.
 * getTypeMasterList suspends and returns option values. getPurchaseData instead returns a LiveData
 * that is filled later from a background coroutine. Both build SQL by concatenation and pass text
 * arguments through escapeSql first.
 */
package com.eldatec.smart.smart.ui.tgorder.checkout.summary

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.smart.data.model.SMStockMaster
import com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderSummaryQuestionsFragmentVM(application: Application) :
    AndroidViewModel(application) {

    /**
     * Taken from the AppData singleton once, when the ViewModel is constructed.
     */
    val pdbh: PlexiceDBHelper = AppData.getInstance().dbHelper


    val businessUnit = MutableLiveData<String>()
    val customer = MutableLiveData<String>()
    val totalDiscount = MutableLiveData<String>()
    val totalProducts = MutableLiveData<String>()
    val totalCases = MutableLiveData<String>()
    val totalVat = MutableLiveData<String>()
    val totalExclMrp = MutableLiveData<String>()
    val totalInclMrp = MutableLiveData<String>()
    var mParentViewModel: OrderCheckoutFragmentVM? = null

    // Doubles single quotes so a value can't break out of its SQL string literal
    private fun escapeSql(value: String): String = value.replace("'", "''")

     suspend fun getTypeMasterList(
        projectid: String?,
        type: String?,
        mBusinessUntiId: String?
     ): List<String> {

        // The table name is TYPE_ followed by projectid. A null type or unit id is concatenated as
        // the text null. Example: projectid P1, type T and unit 5 give table TYPE_P1, typ='T' and
        // val like '5|%', so only values prefixed "5|" match.
        var sql =
            "select val from TYPE_" + projectid + "  where typ='" + type?.let { escapeSql(it) } + "'" +
                    " and val like '" + mBusinessUntiId?.let { escapeSql(it) } + "|%' order by CAST(sort_order AS INTEGER)"

         // Runs the helper's query on Dispatchers.IO so the database read stays off the caller's
         // thread. The caller suspends until the list is returned.
         return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
             pdbh.getTypemasterResponseOptions(sql)
         }


    }


    fun getPurchaseData(
        projectid: String?,
        storecode: String?,
        useraccountid: String?,
        ticketno: String?,
        mSalesType: String?
    ): MutableLiveData<ArrayList<SMStockMaster>> {


        // A new LiveData is made on each call. It keeps no value until the query below finds rows.
        val list = MutableLiveData<ArrayList<SMStockMaster>>()
        viewModelScope.launch(Dispatchers.IO) {
            // If any argument is null, no query runs and the returned LiveData never receives a
            // value.
            if (useraccountid != null) {
                if (projectid != null && storecode != null) {
                    if (ticketno != null && mSalesType != null) {
                        val getStockList = pdbh.getStockdata(
                            " Select attr10,attr11,attr12,attr13,attr14,attr15 from SMSales \n" +
                                    "                                            Where storecode = '" +
                                    escapeSql(storecode) + "' \n" +
                                    "                                            AND userid = '" +
                                    escapeSql(useraccountid) + "'\n" +
                                    "                                            AND projectid = '" +
                                    escapeSql(projectid) + "' \n" +
                                    "                                            AND ticketno = '" +
                                    escapeSql(ticketno) + "'\n" +
                                    "                                            AND salestype='" +
                                    escapeSql(mSalesType) + "'"
                        )
                        // A null or empty result posts nothing, so observers see the same as a
                        // query still pending.
                        if (getStockList != null) {
                            if (getStockList.size > 0) {
                                // postValue is used because this runs on an IO thread.
                                list.postValue(getStockList)
                            }

                        }

                    }

                }
            }
        }
        return list
    }

}
