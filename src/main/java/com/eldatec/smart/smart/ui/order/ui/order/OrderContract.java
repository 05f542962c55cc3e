/*
 * Groups the order screen's presenter, view and cancel callbacks; the presenter takes an
 * OrderStock to load and the view has a matching onLoad.
 */
package com.eldatec.smart.smart.ui.order.ui.order;

import com.eldatec.smart.smart.ui.order.pojo.OrderStock;

public interface OrderContract {

    interface Presenter {
        void onLoadData(OrderStock order);
    }

    interface View {
        void onLoad(OrderStock order);
    }

    interface CancelListener {
        void onCancel();
    }
}
