/*
 * Declares the view and presenter callbacks of the order screen; both carry an OrderStock value.
 */
package com.eldatec.smart.smart.ui.order.ui.ordermain;

import com.eldatec.smart.smart.ui.order.pojo.OrderStock;

public interface OrderMainContract {
    interface View{
        void onLoad(OrderStock orderStock);
    }
    interface Presenter{
        void onLoadData(OrderStock orderStock);
    }
}
