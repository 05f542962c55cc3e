/*
 * Declares the callbacks a deal list uses to report a tapped stock item and edits to order
 * quantity and price.
 */
package com.eldatec.smart.smart.ui.tgorder.entry.communicator

import android.text.Editable
import com.eldatec.smart.smart.data.model.SMStockMaster

interface DealClickListener {

    fun onDealClicked(smStockMaster:SMStockMaster?, position: Int)
    fun onOrderQtyChange(editable: Editable?)
    fun onDealShrinkPriceExclChange(editable: Editable?)

}
