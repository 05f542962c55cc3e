/*
 * Finishes a saved order. It shows a short toast, then starts a Normal store-master sync of the
 * SMSales table for the current project and store. After that it steps back twice through the
 * activity.
 */
package com.eldatec.smart.smart.ui.tgorder.checkout

import android.widget.Toast

import com.eldatec.smart.smart.data.managers.SMSyncManager
import com.eldatec.smart.sync.models.SyncType

import java.util.ArrayList

internal class PerformSubmitionSaveCoroutine(private val fragment: OrderCheckoutFragment) {
    fun run() {
        Toast.makeText(fragment.activity, "Order saved successfully.", Toast.LENGTH_SHORT).show()
        // The list holds one entry, so the sync covers only the current store.
        val storeCodeList = ArrayList<String>()
        storeCodeList.add(fragment.mStorecode)
        SMSyncManager.getInstance(fragment.requireActivity()).initStoreMastersSyncing(fragment.mProjectId, storeCodeList, false,
            arrayOf("SMSales"), null, SyncType.Normal)

        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        fragment.requireActivity().onBackPressed()
        fragment.requireActivity().onBackPressed()
    }
}
