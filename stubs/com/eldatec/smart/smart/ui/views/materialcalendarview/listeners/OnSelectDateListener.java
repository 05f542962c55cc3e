/*
 * Stand-in for the date picker of the Material-Calendar-View library that the app copied under its
 * own package; it is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.ui.views.materialcalendarview.listeners;

import java.util.Calendar;
import java.util.List;

public interface OnSelectDateListener {

    /**
     * The days picked when the dialog's OK button was pressed, in date order.
     */
    void onSelect(List<Calendar> calendar);
}
