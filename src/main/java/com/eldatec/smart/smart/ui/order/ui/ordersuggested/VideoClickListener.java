/*
 * Callback for playing the video of a stock item at a given list position.
 */
package com.eldatec.smart.smart.ui.order.ui.ordersuggested;

import com.eldatec.smart.smart.data.model.SMStockMaster;

public interface VideoClickListener {
     void playVideo(SMStockMaster stockMaster, int position);
}
