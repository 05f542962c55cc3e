/*
 * Adapts a Kotlin function to a LiveData Observer by passing each changed value to it. Equality
 * and hashCode go by the wrapped function, so two adapters around the same function compare equal.
 */
package com.eldatec.smart.smart.ui.tgorder.entry

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OrderEntryObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
	override fun getFunctionDelegate(): Function<*> =
		function
	override fun onChanged(value: Any?) {
		function.invoke(value)
	}
	override fun equals(other: Any?): Boolean {
		return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
	}
	override fun hashCode(): Int {
		return functionDelegate.hashCode()
	}
}
