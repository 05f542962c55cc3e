package com.eldatec.smart.smart.ui.order.orderreturns.draft.orderlist

import com.eldatec.smart.smart.data.model.SMSalesMaster

/**
 * Row button callbacks of the return lists; the row's draft is handed over as it is.
 */
interface OrderReturnDraftButtonListener {
    fun onEditClickListener(smSalesMaster: SMSalesMaster)
    fun onDeleteClickListener(smSalesMaster: SMSalesMaster)
}
