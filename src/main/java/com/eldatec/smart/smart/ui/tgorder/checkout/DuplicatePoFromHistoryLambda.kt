/*
 * Asks the view model for an order history record matching the fragment's project, store code,
 * user account and current customer PO number; the result may be null.
 */
package com.eldatec.smart.smart.ui.tgorder.checkout

import com.eldatec.smart.smart.data.model.SMOrderHistory

internal class DuplicatePoFromHistoryLambda(private val fragment: OrderCheckoutFragment) {
    operator fun invoke(): SMOrderHistory? =
        fragment.mViewModel.getDuplicatePOFromHistory(
            fragment.mProjectId,
            fragment.mStorecode,
            fragment.mUserAccountId,
            fragment.mViewModel.customerPONo.value
        )
}
