/*
 * Single callback the payment confirmation screen fires on confirm.
 */
package com.eldatec.smart.smart.ui.payments.paymentconfirm;

public interface PaymentConfirmListener {

    void onConfirmClick();
}
