/*
 * Static share helpers that start a call, an email, an SMS, a link or a WhatsApp chat from a View.
 * The View supplies both the Context and the Snackbar anchor. Most helpers first check that their
 * input string is non-empty. Where possible, a helper checks that some app can handle the intent
 * before starting it. Problems are reported with a Snackbar or logged.
 */
package com.eldatec.smart.smart.utils

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.telephony.SmsManager
import android.view.View
import androidx.annotation.Keep
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.JvmStatic

class ShareUtils{
    @SuppressLint("QueryPermissionsNeeded")
    companion object {
        @JvmStatic
        @Keep
        fun onCallClick(v: View, mMobileNumber: String) {
            // ACTION_CALL dials straight away instead of opening the dialer, which needs the
            // CALL_PHONE permission at runtime.
            if (mMobileNumber.isNotEmpty()) {
                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.data = Uri.parse("tel:$mMobileNumber")
                // resolveActivity returns null when no app handles the intent. Checking first
                // avoids starting an unhandled intent.
                if (callIntent.resolveActivity(v.context.packageManager) != null) {
                    v.context.startActivity(callIntent)
                } else {
                    Snackbar.make(v, "There is no calling app installed.", Snackbar.LENGTH_SHORT)
                        .show()
                }
            } else {
                Snackbar.make(v, "Mobile no is blank.", Snackbar.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        @Keep
        fun onEmailClick(v: View, email: String, mContent: String) {
            if (email.isNotEmpty()) {

                var TO = arrayOf(email)
                var CC = arrayOf("")

                var emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.type = "text/plain"
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO)
                emailIntent.putExtra(Intent.EXTRA_CC, CC)
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "EMAIL FROM SMART")
                emailIntent.putExtra(Intent.EXTRA_TEXT, mContent)

                // Both the null resolve result and an ActivityNotFoundException end in the same
                // Snackbar.
                try {
                    if (emailIntent.resolveActivity(v.context.packageManager) != null) {
                        // The chooser asks the user to pick a mail app each time instead of using
                        // a default.
                        v.context.startActivity(
                            Intent.createChooser(
                                emailIntent,
                                "Send mail..."
                            )
                        )
                    } else {
                        Snackbar.make(v, "There is no email client installed.", Snackbar.LENGTH_SHORT).show()
                    }
                } catch (ex: ActivityNotFoundException) {
                    Snackbar.make(v, "There is no email client installed.", Snackbar.LENGTH_SHORT).show()
                }

            } else {
                Snackbar.make(v, "Email id is blank.", Snackbar.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        @Keep
        fun onSmsClick(v: View, mMobileNumber: String, message: String) {
            if (mMobileNumber.isNotEmpty()) {
                try {
                    // Sends in the background with no messaging app shown, which needs the
                    // SEND_SMS permission.
                    val smsManager: SmsManager = SmsManager.getDefault()
                    // divideMessage splits long text into parts that each fit in one SMS, and they
                    // are sent as one multipart message.
                    val parts = smsManager.divideMessage(message)
                    smsManager.sendMultipartTextMessage(mMobileNumber, null, parts, null, null)
                    // No sent or delivery intents are passed, so this success message only means
                    // no exception was thrown while handing the message to the system.
                    Snackbar.make(v, "Message Sent successfully.", Snackbar.LENGTH_SHORT).show()
                } catch(e:Exception){
                    Snackbar.make(v, "Message sending failed.", Snackbar.LENGTH_SHORT).show()
                }
            } else {
                Snackbar.make(v, "Mobile no is blank.", Snackbar.LENGTH_SHORT).show()
            }
        }

        // A link whose scheme a WebView cannot load (tel:, mailto:, market:...) is handed to the
        // app that handles it; a missing app is only logged. Always true: the link is consumed.
        @JvmStatic
        fun openLinkInApp(v: View, url: String): Boolean {
            try {
                v.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        @JvmStatic
        @Keep
        fun onWhatsAppClick(v: View, mString: String, mMobileNumber:String) {
            // Only the message text is checked here. The number is put into the link as given.
            if (mString.isNotEmpty()) {
                // Creating new Intent
                try {

                    var intent: Intent = Intent(Intent.ACTION_VIEW)
                    // setPackage limits the intent to WhatsApp. If that app is absent,
                    // resolveActivity returns null and the store page opens instead.
                    intent.setPackage("com.whatsapp")
                    intent.data =
                        Uri.parse("http://api.whatsapp.com/send?phone=$mMobileNumber&text=${Uri.encode(mString)}")
                    if (intent.resolveActivity(v.context.packageManager) != null) {
                        v.context.startActivity(intent)
                    } else {
                        v.context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any error while building or starting the chat also falls back to the store
                    // page.
                    e.printStackTrace()
                    v.context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")
                        )
                    )
                }
            }else {
                Snackbar.make(v, "Mobile no is blank.", Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}
