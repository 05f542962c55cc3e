/*
 * Holds shared constants: integer result codes in the 1000s, request codes in the 2000s, string
 * keys for extras, and the SMS_SENT and SMS_DELIVERED names. The STR_EXTRA values are var, so any
 * code can reassign them.
 */
package com.eldatec.smart.util

class StaticConfig {

    companion object {
        const val RESULT_MOBILE_VERIFIED = 1000
        const val RESULT_EMAIL_VERIFIED = 1001
        const val RESULT_BIOMETRIC_VERIFIED = 1002
        const val RESULT_PIN_VERIFIED = 1003
        var STR_EXTRA_USERNAME = "username"
        var STR_EXTRA_EMAIL = "email"
        var STR_EXTRA_MOBILE = "mobile"
        var STR_EXTRA_PASSWORD = "password"
        var STR_EXTRA_ACTION = "action"
        const val REQUEST_CODE_LOGIN = 2000
        const val REQUEST_CODE_REGISTER = 2001
        const val REQUEST_CODE_VERIFY = 2002
        const val REQUEST_CODE_GOOGLE_SIGN_IN = 2003

        public const val SMS_SENT = "SMS_SENT"
        public const val SMS_DELIVERED = "SMS_DELIVERED"
    }

}
