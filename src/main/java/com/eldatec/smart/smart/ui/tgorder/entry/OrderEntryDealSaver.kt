/*
 * Records the chosen deal on a SKU and adds it to the cart. The deal quantity, price and list are
 * written first so that addToCart sees them. The row at position is then redrawn, a confirmation
 * toast is shown and the deal bottom sheet is closed.
 */
package com.eldatec.smart.smart.ui.tgorder.entry

import android.widget.Toast
import com.eldatec.smart.smart.data.model.SMStockMaster

internal fun OrderEntryFragment.saveDeal(skuMaster: SMStockMaster?,deallist:String,position:Int) {
    skuMaster?.qty = mViewModel.dealQty
    skuMaster?.attr6 = mViewModel.dealPrice.toString()
    skuMaster?.attr7 = deallist
    addToCart(skuMaster)
    this.mSearchviewAdapter?.notifyItemChanged(position)
    Toast.makeText(requireActivity(), "Deal saved successfully...", Toast.LENGTH_SHORT).show()
    bottomSheetDialog1?.dismiss()
}
