package com.brivonex.android.v4.chat.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView

/**
 * dp to pixels with the system display density, truncated: at density 2.75, 12.px gives 33.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

@JvmName("pxExtension")
fun Int.getPx(): Int = px

@JvmName("getPxOf")
fun getPx(dp: Int): Int = dp.px

/**
 * Puts the message text on the clipboard.
 */
fun copyMessage(context: Context, message: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("message", message))
}

/**
 * Shows the text with its web addresses as links that open in the in-app web view (ChatURLSpan).
 */
fun setTextWithUrl(textView: TextView, text: String) {
    val spannable = SpannableString(text)
    if (Linkify.addLinks(spannable, Linkify.WEB_URLS)) {
        for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            spannable.setSpan(ChatURLSpan(span.url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
    textView.text = spannable
}

fun dp(value: Int): Int = value.dp()
