/*
 * Callback for library detail selections, with a hook for restoring state from a saved Bundle.
 */
package com.eldatec.smart.smart.ui.interfaces;

import android.os.Bundle;

import com.eldatec.smart.smart.data.model.SMLibrary;

public interface OnListFragmentInteractionListenerLibDet {
    void onListFragmentInteractionLibDet(SMLibrary item);

    void onRestoreInstanceState(Bundle savedInstanceState);
}
