/*
 * Callback reporting a chosen SMLibrary item from a list to its host.
 */
package com.eldatec.smart.smart.ui.interfaces;

import com.eldatec.smart.smart.data.model.SMLibrary;

public interface OnListFragmentInteractionListenerLib {
    void onListFragmentInteractionLib(SMLibrary item);
}
