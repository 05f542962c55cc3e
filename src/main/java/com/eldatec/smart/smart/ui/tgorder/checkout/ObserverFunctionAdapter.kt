/*
 * Wraps a one-argument function as a LiveData Observer. Each changed value goes straight to that
 * function, and the function is also reported as the adapter's delegate.
 */
package com.eldatec.smart.smart.ui.tgorder.checkout

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Equality and the hash both rest on the wrapped function. So two adapters around the same
     * function compare equal, and either one can be used to remove the other from a LiveData.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
