/*
 * Callback passing a name and value pair from score report lists.
 */
package com.eldatec.smart.smart.ui.interfaces;

public interface OnListFragmentInteractionListenerScoreReports {
    void OnListFragmentInteractionListenerScoreReports(String name, String value);
}
