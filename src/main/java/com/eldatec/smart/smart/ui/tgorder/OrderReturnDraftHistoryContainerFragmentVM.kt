/*
 * A view model that runs the draft history screen's database lookups off the main thread and hands
 * results back to the calling coroutine. Each suspend method runs its query on Dispatchers.IO
 * under the view model's own job, so clearing the view model cancels queries still running. All
 * queries go through the shared database helper taken from AppData when the view model is built.
 */
package com.eldatec.smart.smart.ui.tgorder

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.eldatec.smart.R
import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper
import com.eldatec.smart.smart.data.model.SMQuestion
import com.eldatec.smart.smart.data.model.SMStockMaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderReturnDraftHistoryContainerFragmentVM(application: Application) : AndroidViewModel(application) {
    var pdbh: PlexiceDBHelper
    /**
     * Selections kept on the view model; the query methods below take their values as parameters
     * and do not read these fields.
     */
    var selectedBusinessUnit: String? = null
    var selectedShipToID: String? = null
    var selectedShipToIDName: String? = null

    init {
        pdbh = AppData.getInstance().dbHelper
    }

    suspend fun getTypeFromStock(projectid: String?, storecode: String?, useraccountid: String?): List<String?>?{
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO){
            pdbh.getTypeFromStock(projectid, storecode, useraccountid)
        }
    }

    /**
     * Lists the distinct ship-to rows for one store, user and business unit, one row per shiptoid
     * and sorted by name.
     */
    suspend fun getShipToFromStock(
        projectid: String?,
        storecode: String?,
        useraccountid: String?,
        selectedBusinessUnit: String?
    ): ArrayList<SMStockMaster>? {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Quote characters in values are doubled so they stay inside the SQL literals
            pdbh.getStockdata(
                "SELECT shiptoid,billtoid,shiptoname  FROM STOCK_" + projectid + "  WHERE storecode='" + storecode?.replace("'", "''") + "'  " +
                        "AND fuseraccountid='" + useraccountid?.replace("'", "''") + "'  AND type='" + selectedBusinessUnit?.replace("'", "''") + "'  GROUP BY shiptoid ORDER BY shiptoname")
        }
    }

    suspend fun getCurrencySymbol(context: Context, projectid: String?): String {
        return withContext(viewModelScope.coroutineContext+ Dispatchers.IO) {
            pdbh.gettypemasterstring(
                projectid,
                "CountryCurrency",
                context.resources.getString(R.string.rupee)
            )
        }
    }

    suspend fun getQuestionObject(projectId:String, mUserAccountId:String, storecode:String):SMQuestion? {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {

            // Quote characters in values are doubled so they stay inside the SQL literals
            val mWhereCondition =
                "AND UPPER(type) = UPPER('ReturnTab')  and UPPER(responsetype) <> 'MULTIPLE'  and storecode = '" + storecode.replace("'", "''") + "' "
            // Limits answers to today's responses, by local time, from this project and user.
            val aQAC: String =
                " Date(responsedate)=Date('now','localtime')  AND projectid='" + projectId.replace("'", "''") + "' " +
                        "AND userid='" + mUserAccountId.replace("'", "''") + "' "

            // Keeps ReturnTab questions for the store whose response type is not MULTIPLE, leaving
            // out POPUP and HTAB question types and QUIZ.
            val smQuestionList: ArrayList<SMQuestion?>? = QuestionResponseHelper.getQAnswers(
                pdbh, projectId,
                " WHERE UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ' " + mWhereCondition,
                " WHERE " + aQAC,
                false, ""
            )

            // Only the first matching question is returned; a null or empty list gives null.
            if (smQuestionList != null && smQuestionList!!.size > 0) {
                smQuestionList!![0]
            } else {
                null
            }
        }
    }
}
