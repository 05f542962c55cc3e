/*
 * Callbacks reporting which tab, left, top or right, was clicked for a stock item.
 */
package com.eldatec.smart.smart.ui.interfaces;

import com.eldatec.smart.smart.data.model.SMStockMaster;

public interface ProductSurveySelectionCommunicator {

    void onLeftTabClick(SMStockMaster stock);
    void onTopTabClick(SMStockMaster stock);
    void onRightTabClick(SMStockMaster stock);
}
