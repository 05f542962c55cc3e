/*
 * A two-argument callback that passes a date and its display text unchanged to the fragment's
 * onClickEndDate.
 */
package com.eldatec.smart.smart.ui.tgorder.checkout

internal class EndDateCallback(private val receiver: OrderCheckoutFragment) : Function2<String, String, Unit> {
    override fun invoke(date: String, displayDate: String) {
        receiver.onClickEndDate(date, displayDate)
    }
}
