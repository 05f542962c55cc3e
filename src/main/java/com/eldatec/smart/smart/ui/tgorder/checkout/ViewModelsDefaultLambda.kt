package com.eldatec.smart.smart.ui.tgorder.checkout

import androidx.fragment.app.Fragment

/**
 * Returns the fragment it was built with each time it is invoked.
 */
class ViewModelsDefaultLambda(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment =
        fragment
}
