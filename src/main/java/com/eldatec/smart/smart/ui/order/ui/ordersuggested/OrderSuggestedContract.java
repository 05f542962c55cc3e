/*
 * Declares the view and presenter callbacks that pass an OrderStock between the two layers.
 */
package com.eldatec.smart.smart.ui.order.ui.ordersuggested;

import com.eldatec.smart.smart.ui.order.pojo.OrderStock;

public interface OrderSuggestedContract {

    public interface View {
        void onLoad(OrderStock data);

    }

    public interface Presenter {
        void onLoadData(OrderStock data);

    }
}
