/*
 * Supplies data-binding adapters that turn layout attributes into view changes: images,
 * visibility, HTML, highlighted or sized text, status badges, score text, progress rings, layout
 * width and countdowns. Two file-level timers hold the select-product header and footer
 * countdowns, so a rebind cancels the old timer before starting a new one; other views get
 * untracked timers. Adapters with nullable values skip work on null, except bindTimeText, which
 * clears the text.
 */
package com.brivonex.android.v4.other

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.brivonex.android.app.R
import com.brivonex.android.app.baseui.BaseCountDownTimer
import com.brivonex.android.v2.utils.Utils
import com.brivonex.android.v4.chat.util.DateTimeUtil
import com.brivonex.android.v4.genericpopup.model.Style
import com.vaibhavlakhera.circularprogressview.CircularProgressView
import java.text.DecimalFormat

/**
 * Kept across binds so a new footer countdown can cancel the running one; every view with the
 * footer id shares it.
 */
private var countDownTimerSelectProductPageFooter: CountDownTimer? = null
/**
 * Same role for the header id, kept apart so the header and footer timers do not cancel each
 * other.
 */
private var countDownTimerSelectProductPageHeader: CountDownTimer? = null

/**
 * With requireAll = false, a layout may set either attribute alone; a null URL leaves the current
 * image in place.
 */
@BindingAdapter(value = ["setImageFromURL", "isSquare"], requireAll = false)
fun setImageFromURL(imageView: ImageView, image: String?, isSquare: Boolean?) {
    image?.let {
        imageView.loadImage(it)
    }
}

/**
 * Overload for drawable resource ids under the same attribute; data binding chooses it by the
 * bound value's type.
 */
@BindingAdapter("setImageFromURL")
fun setImageFromURL(imageView: ImageView, image: Int?) {
    image?.let {
        imageView.setImageResource(it)
    }
}

@BindingAdapter("setImagePackageDrawable")
fun setImagePackageDrawable(imageView: ImageView, productPackage: String?) {
    productPackage?.let {
        // Names are compared ignoring case; a name matching none of the three packages leaves the
        // image untouched. Icon URLs come from the stored user preference and can be null.
        when {
            it.equals(ProductPackages.SELECT.packageName, true) -> {
                imageView.loadImage(userPreference().productIcon?.getSelect_icon())
            }

            it.equals(ProductPackages.SPARK.packageName, true) -> {
                imageView.loadImage(userPreference().productIcon?.getSpark())
            }

            it.equals(ProductPackages.SELECT_PLUS.packageName, true) -> imageView.loadImage(
                userPreference().productIcon?.getSelectplus_icon()
            )
        }
    }
}

@BindingAdapter("setIsVisible")
fun setIsVisible(view: View, isVisible: Boolean) {
    view.setVisibility(isVisible)
}


/**
 * Renders the bound string as HTML on every bind; no condition is checked.
 */
@BindingAdapter("updateTextIfTrue")
fun updateTextIfTrue(textView: TextView, htmlText: String) {
    textView.htmlText(htmlText)
}


@BindingAdapter("textTimer")
fun textTimer(textView: TextView, timer: Int?) {
    timer?.let {
        // Only a positive second count starts a timer; a null or zero value leaves the view's
        // current text.
        if (it > 0) {
            // Seconds become milliseconds, e.g. 90 becomes 90000L.
            val time = (timer * 1000).toLong()
            when (textView.id) {
                R.id.tv_timer_select_product_page_footer -> {
                    // Cancelling before restarting keeps one footer timer running per rebind; the
                    // old reference is still passed to the helper.
                    countDownTimerSelectProductPageFooter?.cancel()
                    countDownTimerSelectProductPageFooter = BaseCountDownTimer.startCountDownTimer(
                        countDownTimerSelectProductPageFooter,
                        time,
                        textView,
                        ""
                    )
                }

                R.id.tv_timer_select_product_page_header -> {
                    countDownTimerSelectProductPageHeader?.cancel()
                    countDownTimerSelectProductPageHeader = BaseCountDownTimer.startCountDownTimer(
                        countDownTimerSelectProductPageHeader,
                        time,
                        textView,
                        ""
                    )
                }

                else -> {
                    // Timers for other views are not stored, so nothing here can cancel them, and
                    // a rebind starts another timer beside the old one.
                    BaseCountDownTimer.startCountDownTimer(null, time, textView, "")
                }
            }
        }
    }

}


@SuppressLint("SimpleDateFormat")
@BindingAdapter("bindTimeText")
fun bindTimeText(textView: TextView, time: String?) {
    // A null time clears the text rather than keeping the old value.
    textView.text = time?.let { DateTimeUtil.getDisplayRelativeTimeOrDate(it) }
}

@BindingAdapter("setMicIcon")
fun setMicIcon(imageView: AppCompatImageView, isMuteIcon: Boolean) {
    if (isMuteIcon) imageView.setImageResource(R.drawable.ic_calling_unmute)
    else imageView.setImageResource(R.drawable.ic_mic_muted)
}

@BindingAdapter("setVideoIcon")
fun setVideoIcon(imageView: AppCompatImageView, isVideoOn: Boolean) {
    if (isVideoOn) imageView.setImageResource(R.drawable.ic_video_unmuted)
    else imageView.setImageResource(R.drawable.ic_video_muted)
}

@BindingAdapter("setTextStyle")
fun setTextStyle(appCompatTextView: AppCompatTextView, style: Style?) {
    style?.let { item ->
        try {
            item.fontColor?.let {
                // Only values starting with # are parsed; empty or other values keep the current
                // colour.
                if (it != "" && it.startsWith("#")) {
                    appCompatTextView.setTextColor(Color.parseColor(it))
                }
            }
            if (item.isUnderline) {
                appCompatTextView.setBackground(R.drawable.grey_dashed_underline)
            }
            setGenericPopupStyle(appCompatTextView, item)
        } catch (e: Exception) {
            // Styling failures are ignored and the view keeps its default look
        }
    }
}

@BindingAdapter("setPoints")
fun setPoints(appCompatTextView: AppCompatTextView, value: Double, max: Int, isZero: Boolean) {
    // When isZero is set, a question mark replaces the score.
    if (isZero) {
        appCompatTextView.text = "?"
    } else {
        // The pattern keeps at most one decimal and drops a trailing zero: 7.0 with max 10 shows
        // 7/10, and 7.36 shows 7.4/10.
        val decimalFormat = DecimalFormat("0.#")
        appCompatTextView.text = decimalFormat.format(value) + "/" + max

    }
}

@BindingAdapter("setProgressValue")
fun setProgressValue(
    circularProgressView: CircularProgressView,
    value: Double,
    max: Int,
    isZero: Boolean
) {
    if (isZero) {
        circularProgressView.setProgress(0, false)
    } else {
        // The value becomes a percentage of max, truncated: 7.5 of 10 gives 75, and 6.66 of 10
        // gives 66.
        val v = (value / max * 100).toInt()
        circularProgressView.setProgress(v, true)
    }
}

@BindingAdapter("setLayoutWidth")
fun setLayoutWidth(layout: View, width: Float) {
    val param = layout.layoutParams
    // Width is truncated to whole pixels, e.g. 120.9f becomes 120; assigning layoutParams back
    // makes the view lay out again.
    param.width = width.toInt()
    layout.layoutParams = param
}

@BindingAdapter("setTextHighlight")
fun setTextHighlight(view: AppCompatTextView, fullText: String, highlightText: String?) {
    highlightText?.let {
        // Only the first occurrence is coloured; if the highlight is absent, the view's text is
        // not replaced at all.
        val startIndex = fullText.indexOf(it)
        if (startIndex != -1) {
            val spannableString = SpannableString(fullText)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#18A652"))
            spannableString.setSpan(
                colorSpan, startIndex, startIndex + it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = spannableString
        }
    }
}

@BindingAdapter("setStatus")
fun setStatus(view: TextView, status: String) {
    // The capitalised text is shown, but the raw status picks the colours, so matching against the
    // constants is case-sensitive; an unmatched status keeps the previous background and colour.
    val capitalizedStatus = Utils.capitalizeFirstLetter(status)
    view.text = capitalizedStatus
    when {
        status == Constants.Status.ST_SUCCESS -> {
            view.background =
                ContextCompat.getDrawable(view.context, R.drawable.bg_status_success)
            view.setTextColor(Color.parseColor("#18A652"))
        }

        status == Constants.Status.ST_PENDING || status == Constants.Status.ST_PROCESSING -> {
            view.background =
                ContextCompat.getDrawable(view.context, R.drawable.bg_status_pending)
            view.setTextColor(Color.parseColor("#97651A"))
        }

        status == Constants.Status.ST_FAILED || status == Constants.Status.ST_REJECTED -> {
            view.background =
                ContextCompat.getDrawable(view.context, R.drawable.bg_status_failed)
            view.setTextColor(Color.parseColor("#F8111B"))
        }
    }
}

@BindingAdapter("makeTextBold")
fun makeTextBold(view: TextView, originalText: String) {
    // Splits on newlines when any exist, otherwise on spaces: "Save 20%" gives top "Save" and
    // bottom "20%". Only the first two pieces are used.
    val lines = if (originalText.contains("\n")) {
        originalText.split("\n")
    } else {
        originalText.split(" ")
    }
    // A single piece, with no separator, leaves the view's text unchanged.
    if (lines.size > 1) {
        val topLine = lines[0]
        val bottomLine = lines[1]
        val topTextSize = view.context.resources.getDimensionPixelSize(R.dimen._9sdp)
        val bottomTextSize = view.context.resources.getDimensionPixelSize(R.dimen._12sdp)
        val topSpannableString = SpannableString(topLine)
        topSpannableString.setSpan(
            AbsoluteSizeSpan(topTextSize),
            0,
            topLine.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val bottomSpannableString = SpannableString(bottomLine)
        bottomSpannableString.setSpan(
            AbsoluteSizeSpan(bottomTextSize),
            0,
            bottomLine.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Only the bottom line is bold, and it gets the larger size; the top line keeps normal
        // weight at the smaller size.
        bottomSpannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            bottomSpannableString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        view.text = SpannableStringBuilder().append(topSpannableString).append("\n")
            .append(bottomSpannableString)
    }
}

@BindingAdapter("capitalizeFirstLetter")
fun capitalizeFirstLetter(view: TextView, text: String?) {
    text?.let {
        view.text = Utils.capitalizeFirstLetter(it)
    }
}
