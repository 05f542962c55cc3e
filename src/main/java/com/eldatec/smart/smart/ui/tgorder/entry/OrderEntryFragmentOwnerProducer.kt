/*
 * Zero-argument function that returns the fragment it was built with, for use wherever a Function0
 * producing a Fragment is expected.
 */
package com.eldatec.smart.smart.ui.tgorder.entry

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.FunctionBase

public class OrderEntryFragmentOwnerProducer public constructor(private val fragment: Fragment) : Function0<Fragment>, FunctionBase<Fragment> {
	override val arity: Int
		get() = 0
	override operator fun invoke(): Fragment  = fragment
}
