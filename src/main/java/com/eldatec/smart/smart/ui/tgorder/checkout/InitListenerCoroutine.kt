/*
 * Decides what happens before an order is confirmed. It first looks for a sales record with the
 * same customer PO, and only if that record has no bill date does it look in order history. Both
 * lookups run on the IO dispatcher, one after the other, and a date found by either one is passed
 * to checkDateValidation.
 */
package com.eldatec.smart.smart.ui.tgorder.checkout

import com.eldatec.smart.smart.utils.TextUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class InitListenerCoroutine(private val fragment: OrderCheckoutFragment) {
    suspend fun run(scope: CoroutineScope) {
        // async followed straight by await runs the query off the caller's thread, and the caller
        // suspends until the query returns.
        val smSalesMaster = scope.async(Dispatchers.IO) {
            DuplicatePoFromSalesLambda(fragment)()
        }.await()

        // For example, if the sales record has a bill date, the history query is never run.
        if (TextUtils.isNotEmpty(smSalesMaster?.billdate)) {
            fragment.checkDateValidation(smSalesMaster?.billdate)
        } else {
            val smOrderHistory = scope.async(Dispatchers.IO) {
                DuplicatePoFromHistoryLambda(fragment)()
            }.await()

            if (TextUtils.isNotEmpty(smOrderHistory?.date)) {
                fragment.checkDateValidation(smOrderHistory?.date)
            } else {
                // This is reached only when neither lookup produces a date.
                fragment.showSubmitConfirmationDialog("Do you want to confirm the order?")
            }
        }
    }
}
