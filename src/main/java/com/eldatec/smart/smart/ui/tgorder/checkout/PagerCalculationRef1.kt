package com.eldatec.smart.smart.ui.tgorder.checkout

/**
 * Zero-argument function that calls the fragment's updateCalculationLogic each time it runs.
 */
internal class PagerCalculationRef1(private val receiver: OrderCheckoutFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.updateCalculationLogic()
    }
}
