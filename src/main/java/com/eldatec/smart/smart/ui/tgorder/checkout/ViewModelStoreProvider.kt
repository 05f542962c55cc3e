package com.eldatec.smart.smart.ui.tgorder.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the ViewModelStore of the owner returned by ownerProducer.
internal class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    /**
     * The owner is looked up again on every call, never cached here.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
