package com.eldatec.smart.smart.ui.tgorder.checkout

/**
 * Passes both strings to onClickStartDate unchanged and in the same order.
 */
internal class StartDateCallback(private val receiver: OrderCheckoutFragment) : Function2<String, String, Unit> {
    override fun invoke(p0: String, p1: String) {
        receiver.onClickStartDate(p0, p1)
    }
}
