/*
 * A two-argument callback that passes a date and its display text unchanged to the fragment's
 * onClickStartDate.
 */
package com.eldatec.smart.smart.ui.tgorder.checkout

internal class StartDateCallback(private val receiver: OrderCheckoutFragment) : Function2<String, String, Unit> {
    override fun invoke(date: String, displayDate: String) {
        receiver.onClickStartDate(date, displayDate)
    }
}
