/*
 * Runs a caller-supplied SQL query through PlexiceDBHelper and turns each returned row into an
 * SMDirectory, closing the cursor before returning the list.
 */
package com.eldatec.smart.smart.data.helpers

import android.util.Log

import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.smart.data.model.SMDirectory

object DirectoryHelper {

    fun getData(pdbh: PlexiceDBHelper, sql: String): ArrayList<SMDirectory> {
        var callPlanList: ArrayList<SMDirectory> = ArrayList()
        Log.d("SQL", "getData : $sql")

        val cursorCP = pdbh.selectQuery(sql)
        // With zero rows the loop is skipped, so the method returns an empty list.
        if (cursorCP.count > 0) {
            cursorCP.moveToFirst()
            while (!cursorCP.isAfterLast) {
                callPlanList.add(SMDirectory(cursorCP))
                cursorCP.moveToNext()
            }
        }

        cursorCP?.close()
        return callPlanList
    }

    const val TAG = "StaffHelper"
}
