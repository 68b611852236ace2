/*
 * Builds a support mail with a subject and body and hands it to whichever mail app the user picks;
 * each public method only fills in the text.
 */
package com.brivonex.android.v2.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brivonex.android.io.model.Package

/** Opens the user's mail app with a prefilled message to support. */
object EmailHelper {
    private const val SUPPORT_EMAIL = "support@dating-app.example"

    private fun open(context: Context?, subject: String, body: String) {
        if (context == null) return
        // ACTION_SENDTO with a mailto URI limits the choice to apps that send mail.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$SUPPORT_EMAIL"))
            .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body)
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the
            // application, start the chooser.
            context.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // With no mail app installed, the toast shows the support address so the user can
            // write by hand.
            ToastUtil.error(context, SUPPORT_EMAIL)
        }
    }

    @JvmStatic
    fun openEmailForPaymentFailure(context: Context?, status: String?, paymentGateway: String?, uuid: String?,
                                   product: Package?, paymentMode: String?) {
        // Nulls print as "null": status "failed" gives the subject "Payment failed", and a null
        // product gives "Package: null null null null".
        open(context, "Payment $status",
            "User id: $uuid\nStatus: $status\nGateway: $paymentGateway\nMode: $paymentMode\n" +
                "Package: ${product?.packageId} ${product?.sku} ${product?.price} ${product?.currency}\n")
    }

    @JvmStatic
    fun openEmailFromBlockUser(context: Context?, reason: String?, uuid: String?) {
        open(context, "Account blocked: $reason", "User id: $uuid\n")
    }

    @JvmStatic
    fun openEmailFromFaq(context: Context?) {
        open(context, "Help", "")
    }
}
