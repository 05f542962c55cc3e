/*
 * Callbacks from an order summary list row for plus and minus taps, text edits and offer taps,
 * each passing the row's sales record and position.
 */
package com.eldatec.smart.smart.ui.order.ui.ordersummary;

import android.text.Editable;

import com.eldatec.smart.smart.data.model.SMSalesMaster;

public interface OrderItemClick {
    void onPlusClick(String itemid,SMSalesMaster smSalesMaster,int pos);
    void onMinusClick(String itemid,SMSalesMaster smSalesMaster,int pos);
    void onTextChange(SMSalesMaster smSalesMaster,int pos, Editable editable);
    void onOfferClicked(SMSalesMaster smSalesMaster,int pos);
}
