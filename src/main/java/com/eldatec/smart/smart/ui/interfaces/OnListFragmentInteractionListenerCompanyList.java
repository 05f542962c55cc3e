/*
 * Callback for company list selections, separating long clicks from taps and giving the row
 * position, plus a state-restore hook.
 */
package com.eldatec.smart.smart.ui.interfaces;

import android.os.Bundle;

import com.eldatec.smart.smart.data.model.CompanyData;

public interface OnListFragmentInteractionListenerCompanyList {
    void onListFragmentInteractionCompany(CompanyData item, boolean isLongClick, int position);

    void onRestoreInstanceState(Bundle savedInstanceState);
}
