/*
 * Callbacks from the pending-payment list: a next action, a per-invoice action, and an invoice
 * checkbox toggle.
 */
package com.eldatec.smart.smart.ui.payments.pending;

import android.widget.CompoundButton;

import com.eldatec.smart.smart.data.model.SMInvoiceMaster;

public interface PendingNextClickListener {

    void onNextClick();

    void onNextClick(SMInvoiceMaster smInvoiceMaster);

    void onCheckedChange(CompoundButton cb, boolean isChecked, SMInvoiceMaster smInvoiceMaster);

}
