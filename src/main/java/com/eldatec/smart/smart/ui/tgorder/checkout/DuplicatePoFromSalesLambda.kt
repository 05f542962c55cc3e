/*
 * Asks the view model for a sales master record matching the fragment's project, store, user
 * account, current customer PO number and sales type; the result may be null.
 */
package com.eldatec.smart.smart.ui.tgorder.checkout

import com.eldatec.smart.smart.data.model.SMSalesMaster

internal class DuplicatePoFromSalesLambda(private val fragment: OrderCheckoutFragment) {
    operator fun invoke(): SMSalesMaster? =
        fragment.mViewModel.getDuplicatePOFromSales(
            fragment.mProjectId,
            fragment.mStorecode,
            fragment.mUserAccountId,
            fragment.mViewModel.customerPONo.value,
            fragment.mSalesType
        )
}
