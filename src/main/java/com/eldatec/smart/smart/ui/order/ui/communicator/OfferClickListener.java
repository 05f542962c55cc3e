/*
 * Callback fired when an offer is clicked for a stock item, with a size.
 */
package com.eldatec.smart.smart.ui.order.ui.communicator;

import com.eldatec.smart.smart.data.model.SMStockMaster;

public interface OfferClickListener {
    void onOfferClicked(SMStockMaster stock, int size);
}
