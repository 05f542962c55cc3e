/*
 * Callback for a "next" action; the order screen implements it to open the order summary.
 */
package com.eldatec.smart.smart.ui.order.ui.ordermain;

public interface OnNextClick {
    void onNextClick();
}
