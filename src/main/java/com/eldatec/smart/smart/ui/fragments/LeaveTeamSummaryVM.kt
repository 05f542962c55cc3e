/*
 * Loads one user's leave summary rows for the current local day from a per-project table through
 * LeaveTeamSummaryHelper, and exposes them as LiveData. The project id and user account id are
 * held in the view model and must be set, usually through setData, before fetchData runs, because
 * both are built into the SQL text. getLdLstData runs the query again on each call and posts the
 * result. getLeaveTitles builds the three column titles that the list adapter receives.
 */
package com.eldatec.smart.smart.ui.fragments

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eldatec.smart.R
import com.eldatec.smart.data.AppData
import com.eldatec.smart.smart.data.helpers.LeaveTeamSummaryHelper
import com.eldatec.smart.smart.data.model.SMLeaveTeamSummary
import com.eldatec.smart.smart.utils.LanguageUtils

class LeaveTeamSummaryVM : ViewModel() {

    private var mUserAccountId: String? = null
    private var projectId: String? = null

    private val mldLstData = MutableLiveData<List<SMLeaveTeamSummary>>()

    fun getProjectId(): String? = projectId

    fun setProjectId(projectId: String?) {
        this.projectId = projectId
    }

    fun getMUserAccountId(): String? = mUserAccountId

    fun setMUserAccountId(mUserAccountId: String?) {
        this.mUserAccountId = mUserAccountId
    }

    /**
     * Stores both ids and runs the query right away. The returned list is not kept, so observers
     * only get rows through getLdLstData.
     */
    fun setData(projectid: String?, userid: String?) {
        projectId = projectid
        mUserAccountId = userid
        fetchData()
    }

    fun fetchData(): List<SMLeaveTeamSummary> {
        // Single quotes are doubled so the user id stays inside its SQL string literal
        val safeUserAccountId = mUserAccountId?.replace("'", "''")
        // The table name is the project id appended to LEAVESUMMARY_, so project "12" reads
        // LEAVESUMMARY_12. Only rows whose fupdatedatetime falls on today's local date match,
        // using SQLite Date('now','localtime').
        return LeaveTeamSummaryHelper.getData(AppData.getInstance().dbHelper, " select * from LEAVESUMMARY_" + projectId + " WHERE Date(fupdatedatetime)=Date('now','localtime') " +
                " AND fuseraccountid='" + safeUserAccountId + "'")
    }

    fun getLdLstData(): LiveData<List<SMLeaveTeamSummary>> {
        // The query runs on the calling thread. postValue then hands the list to observers later
        // on the main thread, so it reaches them after this method has returned.
        mldLstData.postValue(fetchData())
        return mldLstData
    }

    fun getLeaveTitles(context: Context): Bundle {
        LanguageUtils.initLanguage(context)
        val bundle = Bundle()
        val dbHelper = AppData.getInstance().dbHelper
        // Each title is looked up under the "Leave" group with a key and the project id, with the
        // localized string resource passed as the third argument. The Bundle keys are what
        // TeamSummaryAdapter receives.
        bundle.putString("totalTitle", dbHelper.getMessage("Leave", "total", context.resources.getString(R.string.total), projectId))
        bundle.putString("usedTitle", dbHelper.getMessage("Leave", "used", context.resources.getString(R.string.availed), projectId))
        bundle.putString("balanceTitle", dbHelper.getMessage("Leave", "balance", context.resources.getString(R.string.balance), projectId))
        return bundle
    }
}
