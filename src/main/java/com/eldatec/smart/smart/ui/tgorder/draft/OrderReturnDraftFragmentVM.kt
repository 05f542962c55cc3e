/*
 * Loads draft sales tickets from the SMSales table for one user, project, store, bu, ship-to and
 * sales type, and publishes them through one shared LiveData. Queries run on the IO dispatcher, so
 * callers get the LiveData at once and the rows arrive later. Deleting a draft removes its rows
 * and then reloads the list, so observers of that same LiveData see the change. Every filter value
 * is SQL-escaped through quote before it goes into the query text.
 */
package com.eldatec.smart.smart.ui.tgorder.draft

import android.app.Application
import android.database.DatabaseUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.smart.data.model.SMSalesMaster

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderReturnDraftFragmentVM(application: Application) : AndroidViewModel(application) {

    private var pdbh:PlexiceDBHelper=AppData.getInstance().dbHelper

    private val liveData = MutableLiveData<List<SMSalesMaster>>()

    fun getLiveData(): MutableLiveData<List<SMSalesMaster>> = liveData

    /**
     * sqlEscapeString wraps the value in single quotes and doubles any embedded quote, so O'Neil
     * becomes 'O''Neil'. A null value turns into the text "null" through toString, so it is quoted
     * as the string 'null', not SQL NULL.
     */
    private fun quote(value: String?): String = DatabaseUtils.sqlEscapeString(value.toString())

    fun getDraftOrderList(
        projectId: String?,
        storeCode: String?,
        userId: String?,
        bu: String?,
        shipToId: String?,
        salesType: String?
    ): LiveData<List<SMSalesMaster>> {

        // The method returns liveData before this coroutine finishes, so results reach callers
        // only through observers.
        viewModelScope.launch(Dispatchers.IO) {
        var listOrder: ArrayList<SMSalesMaster>? = ArrayList()

        // salesType is not part of this check. If any of the five checked keys is null, an empty
        // list is still posted, which clears the shown list.
        if (userId != null && projectId != null && storeCode != null && bu != null && shipToId != null) {
            // Only rows with status '0' or '2' are read, and grouping by ticketno yields one row
            // per ticket, ordered by responsedate.
            listOrder!!.addAll(
                pdbh.getSalesdata("SELECT userid,projectid,storecode,responsedate,ticketno,status,billdate,attr11,attr12,attr15\n" +
                        "                                             from SMSales\n" +
                        "                                             WHERE userid=${quote(userId)} \n" +
                        "                                             AND projectid=${quote(projectId)} \n" +
                        "                                             AND storecode=${quote(storeCode)} \n" +
                        "                                             AND status IN ('0','2') \n" +
                        "                                             AND type=${quote(bu)} \n" +
                        "                                             AND attr9=${quote(shipToId)} \n" +
                        "                                             AND salestype =${quote(salesType)} \n" +
                        "                                             group by ticketno order by responsedate ")
            );
        }
            // postValue is needed here because this runs off the main thread.
            liveData.postValue(listOrder)
        }

        return liveData
    }

    fun deleteDraftOrder(
        projectId: String?,
        storeCode: String?,
        userId: String?,
        bu: String?,
        shipToId: String?,
        salesType: String?,
        ticketNo: String?
    ){
        viewModelScope.launch(Dispatchers.IO) {
            // Also requires ticketNo, so the delete only touches rows of that single ticket under
            // the same filters as the list query.
            if (userId != null && projectId != null && storeCode != null && bu != null && shipToId != null && ticketNo != null) {
                pdbh.deleteDataWhere(
                    "SMSales",
                    "userid=${quote(userId)} AND projectid=${quote(projectId)} AND storecode=${quote(storeCode)} AND status IN ('0','2') AND type=${quote(bu)} " +
                            "AND attr9=${quote(shipToId)} AND salestype =${quote(salesType)} AND ticketno =${quote(ticketNo)} "
                )

                // Starts a new load that posts a fresh list to the same LiveData, so the deleted
                // ticket disappears from observers.
                getDraftOrderList(projectId, storeCode, userId, bu, shipToId, salesType)
            }
        }
    }

    fun getDraftForMessage(projectId :String?): String{
        // Runs on the caller's thread, unlike the list and delete methods, and reads the
        // "MsgForDraft" setting for the project.
        val palnvaluue:String = pdbh.gettypemasterstringValue(projectId, "MsgForDraft");
        return palnvaluue
    }
}
