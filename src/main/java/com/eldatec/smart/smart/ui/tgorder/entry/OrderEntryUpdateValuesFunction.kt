/*
 * One-argument function that forwards a possibly null SMSalesMaster to the fragment's
 * updateValues, so the update can be passed wherever a function value is expected.
 */
package com.eldatec.smart.smart.ui.tgorder.entry

import com.eldatec.smart.smart.data.model.SMSalesMaster
import kotlin.jvm.internal.FunctionBase

internal class OrderEntryUpdateValuesFunction(private val receiver: OrderEntryFragment) : Function1<SMSalesMaster?, Unit>, FunctionBase<Unit> {
	override val arity: Int
		get() = 1
	override fun invoke(salesMaster: SMSalesMaster?) {
		receiver.updateValues(salesMaster)
	}
}
