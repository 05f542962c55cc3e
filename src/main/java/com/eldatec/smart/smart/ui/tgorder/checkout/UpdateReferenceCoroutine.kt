/*
 * Records the task response and then updates the reference table, in that order. It uses the
 * fragment's user, store, task, ticket and project fields. It needs the fragment to be attached,
 * because requireContext and requireActivity throw when it is not.
 */
package com.eldatec.smart.smart.ui.tgorder.checkout

internal class UpdateReferenceCoroutine(private val fragment: OrderCheckoutFragment) {
    fun run() {
        fragment.mViewModel.insertResponseMasterValues(
            fragment.mUserAccountId,
            fragment.mStorecode,
            fragment.mTaskId,
            fragment.mTask,
            fragment.mActivityCode,
            fragment.mTicketNo,
            fragment.requireContext(),
            fragment.mProjectId
        )

        fragment.mViewModel.updateReferenceTable(
            fragment.mUserName,
            fragment.mProjectId,
            fragment.mStorecode,
            fragment.mTask,
            fragment.mTaskId,
            fragment.mSalesType,
            fragment.mTicketNo,
            fragment.requireActivity().supportFragmentManager
        )
    }
}
