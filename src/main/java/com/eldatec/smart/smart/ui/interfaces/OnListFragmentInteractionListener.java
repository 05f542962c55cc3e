/*
 * Callback a list uses to report a chosen SMReport to its host.
 */
package com.eldatec.smart.smart.ui.interfaces;

import com.eldatec.smart.smart.data.model.SMReport;

public interface OnListFragmentInteractionListener {
    void onListFragmentInteraction(SMReport item);
}
