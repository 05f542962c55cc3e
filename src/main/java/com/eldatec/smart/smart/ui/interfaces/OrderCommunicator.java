/*
 * Callbacks that let order screens report edits, pending edits, fragment readiness and page
 * changes.
 */
package com.eldatec.smart.smart.ui.interfaces;

import androidx.fragment.app.Fragment;

public interface OrderCommunicator {
    void OnOrderEdited(String docNo);

    void OnOrderPendingEdit(String docNo);

    void onFragmentReady(Fragment fragment);

    void onOrderPendingEditCompleted();

    void onPageSelected(String page);
}
