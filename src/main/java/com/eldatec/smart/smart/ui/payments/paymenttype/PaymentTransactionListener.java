/*
 * Callbacks for the payment type screen: next, OTP generation and OTP verification.
 */
package com.eldatec.smart.smart.ui.payments.paymenttype;

public interface PaymentTransactionListener {

    void onNextClick();

    void verifyOTP();

    void generateOTP();

}
