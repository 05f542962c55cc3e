/*
 * ViewModel for an order draft and history screen that runs stock, currency, question-answer and
 * task lookups on the IO dispatcher and hands each result back to a suspending caller. Every
 * lookup goes through the shared database helper held in plexiceDbHelper. The business-unit and
 * ship-to fields only hold values; nothing in this class reads them. Two LiveData pairs expose
 * submitted-draft and submitted-awaiting flags, both starting at false.
 */
package com.eldatec.smart.smart.ui.tgorder

import android.app.Application
import android.content.Context
import android.database.DatabaseUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.eldatec.smart.R
import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper
import com.eldatec.smart.smart.data.model.SMQuestion
import com.eldatec.smart.smart.data.model.SMStockMaster

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderDraftHistoryContainerFragmentVM(application: Application) : AndroidViewModel(application) {

    /**
     * Taken from the AppData singleton when the view model is built, and used by every lookup
     * below.
     */
    internal var plexiceDbHelper: PlexiceDBHelper = AppData.getInstance().dbHelper
    var selectedBusinessUnit: String? = null
    var selectedShipToIDName: String? = null
    var selectedShipToName: String? = null
    var selectedShipToID: String? = null

    /**
     * Callers write the flag through this mutable side, and observers read it through
     * ldIsSubmittedDraft.
     */
    var mldIsSubmittedDraft = MutableLiveData<Boolean>(false)
    var ldIsSubmittedDraft: LiveData<Boolean> = mldIsSubmittedDraft

    var mldIsSubmittedAwaiting = MutableLiveData<Boolean>(false)
    var ldIsSubmittedAwaiting: LiveData<Boolean> = mldIsSubmittedAwaiting

    suspend fun getTypeFromStock(projectid: String?, storecode: String?, useraccountid: String?): List<String> {
        // Adding viewModelScope's context makes the block a child of the view model's job, so
        // clearing the view model cancels the lookup. Dispatchers.IO keeps the database read off
        // the caller's thread.
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            plexiceDbHelper.getTypeFromStock(projectid, storecode, useraccountid)
        }
    }

    suspend fun getShipToFromStock(
        projectid: String?,
        storecode: String?,
        useraccountid: String?,
        selectedBusinessUnit: String?,
    ): ArrayList<SMStockMaster> {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            // The table name is STOCK_ followed by projectid, so a projectid of 12 reads STOCK_12.
            // The three filter values are quoted by sqlEscapeString. GROUP BY shiptoid gives one
            // row for each distinct ship-to, sorted by name.
            plexiceDbHelper.getStockdata("SELECT shiptoid,billtoid,shiptoname " +
                    " FROM STOCK_" +
                    projectid +
                    " " +
                    " WHERE storecode=" +
                    DatabaseUtils.sqlEscapeString(storecode) +
                    " " +
                    " AND fuseraccountid=" +
                    DatabaseUtils.sqlEscapeString(useraccountid) +
                    " " +
                    " AND type=" +
                    DatabaseUtils.sqlEscapeString(selectedBusinessUnit) +
                    " " +
                    " GROUP BY shiptoid ORDER BY shiptoname")
        }
    }

    suspend fun getCurrencySymbol(context: Context, projectid: String?): String {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Looks up the project's CountryCurrency entry, with the rupee string resource passed
            // as the helper's third argument.
            plexiceDbHelper.gettypemasterstring(projectid, "CountryCurrency",context.resources.getString(R.string.rupee)!!)
        }
    }

    // First non-multiple TGOrderAll answer given today for this store, project and user, or null.
    suspend fun getQuestionObject(projectId: String, mUserAccountId: String, storecode: String): SMQuestion?{
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO){
            val questionMaster: ArrayList<SMQuestion>?
            val whereCondition: String?
            val whereCondition1: String?
        whereCondition = " " +
                    "AND UPPER(type) = UPPER('TGOrderAll') " +
                    " and UPPER(responsetype) <> 'MULTIPLE' " +
                    " and storecode = " + DatabaseUtils.sqlEscapeString(storecode) + " "

                // Keeps only answers whose responsedate falls on today's local date in SQLite, for
                // this project and user.
                whereCondition1 = " Date(responsedate)=Date('now','localtime') " +
                    " AND projectid=" + DatabaseUtils.sqlEscapeString(projectId) +
                    " AND userid=" + DatabaseUtils.sqlEscapeString(mUserAccountId) + " "

                // The first clause excludes POPUP and HTAB question types and QUIZ types before
                // appending the TGOrderAll and store filters. The second clause restricts the
                // answer rows.
                questionMaster =
                    QuestionResponseHelper.getQAnswers(
                        plexiceDbHelper,
                        projectId,
                        " WHERE UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ'"+
                                whereCondition,
                        " WHERE " + whereCondition1,
                        false,
                        ""
                    )
                // Only the first answer is returned. A null or empty list gives null.
                if(!questionMaster.isNullOrEmpty() && questionMaster.size>0) {
                    return@withContext questionMaster[0]
                }else return@withContext null
            }
     }

    suspend fun getTaskIdOfQuestion(mStorecode: String?, mTask: String?, containerValue: String, mProjectId: String?):String{
        // Uses the same IO and cancellation pattern as the other lookups.
        return withContext(viewModelScope.coroutineContext+Dispatchers.IO){
            plexiceDbHelper.getTaskId(mStorecode, mTask, containerValue, mProjectId)
        }
    }
}
