package com.eldatec.smart.smart.ui.tgorder.checkout

/**
 * Passes both strings to onClickEndDate unchanged and in the same order.
 */
internal class EndDateCallback(private val receiver: OrderCheckoutFragment) : Function2<String, String, Unit> {
    override fun invoke(p0: String, p1: String) {
        receiver.onClickEndDate(p0, p1)
    }
}
