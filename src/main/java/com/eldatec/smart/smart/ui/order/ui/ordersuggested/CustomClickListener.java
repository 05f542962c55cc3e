/*
 * Callback contract through which a list row reports delete, quantity step and add-to-cart taps on
 * an SMStockMaster item, along with its position.
 */
package com.eldatec.smart.smart.ui.order.ui.ordersuggested;

import android.view.View;

import com.eldatec.smart.smart.data.model.SMStockMaster;

public interface CustomClickListener {

    void onItemDelete(SMStockMaster s);

    void onplusClick(SMStockMaster smStockMaster, int position);

    void onminusClick(SMStockMaster smStockMaster, int position);

    void addtocart(SMStockMaster smStockMaster, int position, View view);
}
