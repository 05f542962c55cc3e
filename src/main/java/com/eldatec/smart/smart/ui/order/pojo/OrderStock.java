package com.eldatec.smart.smart.ui.order.pojo;

/**
 * Last-purchase figures handed from the order view models to the order screens.
 */
public class OrderStock {
    private int qty;

    public void setQty(int qty) {
        this.qty = qty;
    }
}
