/*
 * Zero-argument function returning a ViewModelStore. It calls ownerProducer again on each invoke
 * and reads that owner's viewModelStore at that moment, so the store is looked up only when
 * needed.
 */
package com.eldatec.smart.smart.ui.tgorder.entry

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.FunctionBase

public class OrderEntryViewModelStoreProducer public constructor(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStore>, FunctionBase<ViewModelStore> {
	override val arity: Int
		get() = 0
	override operator fun invoke(): ViewModelStore  = ownerProducer().viewModelStore
}
