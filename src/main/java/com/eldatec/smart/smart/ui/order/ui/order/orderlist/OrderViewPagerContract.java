/*
 * Pairs a view callback and a presenter callback, each of which receives an OrderStock to load.
 */
package com.eldatec.smart.smart.ui.order.ui.order.orderlist;

import com.eldatec.smart.smart.ui.order.pojo.OrderStock;

public interface OrderViewPagerContract {
    interface View {

        void onLoad(OrderStock orderStock);
    }

    interface Presenter {

        void onLoadData(OrderStock orderStock);
    }
}
