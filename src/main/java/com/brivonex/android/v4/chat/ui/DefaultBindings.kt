/*
 * Data binding adapters that let layouts turn bound values into view state: images, text,
 * visibility, backgrounds and badges. Image adapters fall back to a bundled drawable at once when
 * the URL is null or empty. Otherwise they hand an asynchronous request to Coil or Glide, so the
 * picture reaches the view later. The other adapters map strings, booleans or numbers onto
 * resources. Most leave the view untouched when no case matches. None of them keep state of their
 * own; the only shared objects are the Coil singleton loader, Glide and the application's
 * gifDecoder loader.
 */
package com.brivonex.android.v4.chat.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.baseui.BaseCountDownTimer
import com.brivonex.android.io.model.Package
import com.brivonex.android.v4.chat.util.dp
import com.brivonex.android.v4.other.setBackground
import com.brivonex.android.v4.other.ProductActivationStatus
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.other.TMCafeUserStatus

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

/**
 * Both attributes must be set in the layout for data binding to choose this adapter, because
 * requireAll defaults to true. The load goes through Coil, not Glide.
 */
@BindingAdapter(value = ["bind:imageUrlWithGlide", "bind:roundedCorners"])
fun bindImageWithGlide(imageView: ImageView, url: String?, circular: Boolean) {
    // A null or empty URL sets the person icon directly and starts no request.
    if (url == null || url == "") {
        imageView.setImageResource(R.drawable.ic_baseline_person_24)
    } else {
        // Coil.imageLoader returns the app-wide singleton loader, so every adapter using it shares
        // one memory cache and request queue.
        val loader = coil.Coil.imageLoader(imageView.context)

        val request = ImageRequest.Builder(imageView.context)
            .data(url.toUri())
            .target(imageView)
            .apply {
                placeholder(R.drawable.ic_baseline_person_24)
                if (circular) {
                    // RoundedCornersTransformation takes top-left, top-right, bottom-left and
                    // bottom-right radii in pixels. So circular = true rounds only the two top
                    // corners by 25 px and leaves the bottom square.
                    transformations(RoundedCornersTransformation(25f,25f,0f,0f))
                }
                // Crossfade duration is in milliseconds; the same 300 ms is used by every Coil
                // adapter in this file.
                crossfade(300)
                error(R.drawable.ic_baseline_person_24)
            }
            .build()

        // enqueue returns at once; Coil sets the placeholder now and the loaded image or error
        // drawable on the ImageView target when the request finishes.
        loader.enqueue(request)
    }
}

/**
 * Carousel images get the carousel default drawable for empty, loading and failed cases, and are
 * always cropped to a circle.
 */
@BindingAdapter("bind:imageUrlCarousal")
fun bindCircularImageCarousalWithGlide(imageView: ImageView, url: String?) {
    if (url == null || url == "") {
        imageView.setImageResource(R.drawable.default_carousal_packages)
    } else {
        val loader = coil.Coil.imageLoader(imageView.context)

        // The raw String is passed as data here, while several other adapters convert it with
        // toUri first; Coil accepts both forms.
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .apply {
                placeholder(R.drawable.default_carousal_packages)
                transformations(CircleCropTransformation())
                crossfade(300)
                error(R.drawable.default_carousal_packages)
            }
            .build()

        loader.enqueue(request)
    }
}

/**
 * With requireAll = false, data binding calls this even when skipCrop is absent and passes false
 * for it. The Kotlin default value is therefore not what supplies the false.
 */
@BindingAdapter(value = ["bind:imageUrlCircular", "bind:skipCrop"], requireAll = false)
fun bindCircularImageWithGlide(imageView: ImageView, url: String?, skipCrop: Boolean = false) {
    if (url == null || url == "") {
        imageView.setImageResource(R.drawable.ic_baseline_person_24)
    } else {
        val loader = coil.Coil.imageLoader(imageView.context)

        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .apply {
                placeholder(R.drawable.ic_baseline_person_24)
                // skipCrop = true shows the image at its own shape, with no circle crop.
                if (!skipCrop)
                    transformations(CircleCropTransformation())
                crossfade(300)
                error(R.drawable.ic_baseline_person_24)
            }
            .build()

        loader.enqueue(request)
    }
}

// Circular and blurred, for a photo the user may not see yet (the likes-you row in chats).
@BindingAdapter("bind:imageUrlCircularBlur")
fun bindCircularBlurrImage(imageView: ImageView, url: String?) {
    // BlurTransformation(25, 3) blurs with radius 25 after downsampling by 3. MultiTransformation
    // runs the blur first and then the circle crop.
    if (url.isNullOrEmpty()) imageView.setImageResource(R.drawable.ic_baseline_person_24)
    else Glide.with(imageView).load(url).apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.MultiTransformation(
        jp.wasabeef.glide.transformations.BlurTransformation(25, 3), jp.wasabeef.glide.transformations.CropCircleTransformation())))
        .into(imageView)
}

/**
 * Placeholder and error drawables are optional; each one that is null falls back to the person
 * icon.
 */
@BindingAdapter(value = ["bind:imageProfileCircular", "bind:placeholderImage", "bind:errorImage"], requireAll = false)
fun bindImageWithCoil(imageView: ImageView, url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?) {
    if (url == null || url.isEmpty()) {
        imageView.setImageResource(R.drawable.ic_baseline_person_24)
    } else {
        // The check is a case-sensitive substring test on the whole URL. So "a.gif?s=1" goes to
        // the gif loader while "a.GIF" goes to the default loader.
        if (url.contains(".gif")) {
            val instance = BrivoNexApplication.getInstance()
            // Uses the ImageLoader the application instance exposes as gifDecoder instead of the
            // Coil singleton; the request options are otherwise the same as the other branch.
            val loader: ImageLoader = instance.gifDecoder

            val request = ImageRequest.Builder(imageView.context)
                .data(url.toUri())
                .target(imageView)
                .apply {
                    placeholder(placeholderDrawable ?: ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.ic_baseline_person_24
                    ))
                    error(errorDrawable ?: ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.ic_baseline_person_24
                    ))
                    crossfade(300)

                }
                .build()
            loader.enqueue(request)
        } else {
            val loader = coil.Coil.imageLoader(imageView.context)

            val request = ImageRequest.Builder(imageView.context)
                .data(url.toUri())
                .target(imageView)
                .apply {
                    placeholder(placeholderDrawable ?: ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.ic_baseline_person_24
                    ))
                    error(errorDrawable ?: ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.ic_baseline_person_24
                    ))
                    crossfade(300)
                }
                .build()

            loader.enqueue(request)
        }


    }
}

/**
 * Same flow as bindImageWithCoil. The one difference is that an empty URL shows shape_gray_card;
 * loading and failure still fall back to the person icon.
 */
@BindingAdapter(value = ["bind:imageProfileCard", "bind:placeholderImage", "bind:errorImage"], requireAll = false)
fun bindImageWithCoilCard(imageView: ImageView, url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?) {
    if (url == null || url.isEmpty()) {
        imageView.setImageResource(R.drawable.shape_gray_card)
    } else {
        if (url.contains(".gif")) {
            val instance = BrivoNexApplication.getInstance()
            val loader: ImageLoader = instance.gifDecoder

            val request = ImageRequest.Builder(imageView.context)
                .data(url.toUri())
                .target(imageView)
                .apply {
                    placeholder(placeholderDrawable ?: ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.ic_baseline_person_24
                    ))
                    error(errorDrawable ?: ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.ic_baseline_person_24
                    ))
                    crossfade(300)

                }
                .build()
            loader.enqueue(request)
        } else {
            val loader = coil.Coil.imageLoader(imageView.context)

            val request = ImageRequest.Builder(imageView.context)
                .data(url.toUri())
                .target(imageView)
                .apply {
                    placeholder(placeholderDrawable ?: ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.ic_baseline_person_24
                    ))
                    error(errorDrawable ?: ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.ic_baseline_person_24
                    ))
                    crossfade(300)
                }
                .build()

            loader.enqueue(request)
        }


    }
}

/**
 * Both attributes are required. gender is compared exactly with "F", so "f" or any other value
 * gets the male drawables.
 */
@BindingAdapter(value = ["bind:imageProfileCircularStrings", "bind:gender"])
fun bindProfileImage(imageView: ImageView, url: String?, gender: String) {
    if (url == null || url == "") {
        if (gender == "F") {

            // This branch runs only for an empty URL, and the request still goes out with null
            // data or an empty Uri. Coil then fails it and shows the error drawable, dummy_female.
            val loader = coil.Coil.imageLoader(imageView.context)

            val request = ImageRequest.Builder(imageView.context)
                .data(url?.toUri())
                .target(imageView)
                .apply {
                    placeholder(R.drawable.dummy_female)
                    transformations(CircleCropTransformation())
                    crossfade(300)
                    error(R.drawable.dummy_female)
                }
                .build()

            loader.enqueue(request)

        } else {

            val loader = coil.Coil.imageLoader(imageView.context)

            val request = ImageRequest.Builder(imageView.context)
                .data(url?.toUri())
                .target(imageView)
                .apply {
                    placeholder(R.drawable.dummy_male)
                    transformations(CircleCropTransformation())
                    crossfade(300)
                    error(R.drawable.dummy_male)
                }
                .build()

            loader.enqueue(request)
        }
    } else {

        // A real URL is loaded with a circle crop but no placeholder or error drawable.
        val loader = coil.Coil.imageLoader(imageView.context)

        val request = ImageRequest.Builder(imageView.context)
            .data(url.toUri())
            .target(imageView)
            .apply {
                transformations(CircleCropTransformation())
                crossfade(300)
            }
            .build()

        loader.enqueue(request)

    }
}

/**
 * A null URL starts no request and leaves whatever the view last showed; an empty string is still
 * requested.
 */
@BindingAdapter("bind:imageUrlNoThumb")
fun bindImageUrlNoThumbnail(imageView: AppCompatImageView, url: String?) {
    url?.let { url ->
        val loader = Coil.imageLoader(imageView.context)

        val request = ImageRequest.Builder(imageView.context)
            .data(url.toUri())
            .target(imageView)
            .apply {
                crossfade(300)
                transformations(CircleCropTransformation())
            }
            .build()
        loader.enqueue(request)
    }
}

/**
 * Circle crop with a white border of dp(2) drawn by the transformation itself. The bold variant
 * below differs only in using dp(6).
 */
@BindingAdapter("bind:imageUrlBorderWithGlide")
fun bindCircularImageBorderWithGlide(imageView: ImageView, url: String?) {
    if (url == null || url == "") {
        imageView.setImageResource(R.drawable.ic_baseline_person_24)
    } else {
        Glide.with(imageView)
            .load(url)
            .apply(
                RequestOptions.bitmapTransform(
                    CropCircleWithBorderTransformation(
                        dp(2),
                        ContextCompat.getColor(imageView.context, R.color.white)
                    )
                )
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }
}

/**
 * Both attributes are required. An empty URL shows the generic person icon, not a gendered one.
 * gender only picks the circular placeholder and error drawables used while loading a real URL,
 * each with a dp(4) white border and no crossfade.
 */
@BindingAdapter(value = ["bind:imageUrlCircularBorderGlide", "bind:imageGenderLoadGlide"])
fun bindCircularImageWithBorder(imageView: ImageView, url: String?, gender: String) {
    if (url == null || url == "") {
        imageView.setImageResource(R.drawable.ic_baseline_person_24)
    } else {
        if (gender == "F") {
            Glide.with(imageView)
                .load(url)
                .placeholder(R.drawable.dummy_female_circular)
                .error(R.drawable.dummy_female_circular)
                .apply(
                    RequestOptions.bitmapTransform(
                        CropCircleWithBorderTransformation(
                            dp(4),
                            ContextCompat.getColor(imageView.context, R.color.white)
                        )
                    )
                )
                .into(imageView)
        } else {
            Glide.with(imageView)
                .load(url)
                .placeholder(R.drawable.dummy_male_circular)
                .error(R.drawable.dummy_male_circular)
                .apply(
                    RequestOptions.bitmapTransform(
                        CropCircleWithBorderTransformation(
                            dp(4),
                            ContextCompat.getColor(imageView.context, R.color.white)
                        )
                    )
                )
                .into(imageView)
        }

    }
}

@BindingAdapter("bind:imageUrlBorderBoldWithGlide")
fun bindCircularImageBorderWithBoldGlide(imageView: ImageView, url: String?) {
    if (url == null || url == "") {
        imageView.setImageResource(R.drawable.ic_baseline_person_24)
    } else {
        Glide.with(imageView)
            .load(url)
            .apply(
                RequestOptions.bitmapTransform(
                    CropCircleWithBorderTransformation(
                        dp(6),
                        ContextCompat.getColor(imageView.context, R.color.white)
                    )
                )
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }
}

/**
 * A null URL hides the view with GONE. Any non-null URL, even "", starts a Glide load that makes
 * the view VISIBLE again on success or failure. An empty string fails and shows the person icon.
 */
@BindingAdapter("bind:imageUrlWithGlide")
fun bindImageUrlWithGlide(imageView: ImageView, url: String?) {
    url?.let {
        Glide.with(imageView)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.ic_baseline_person_24)
                    // Returning true stops Glide from handling the failure on the target, so the
                    // icon set above stays in place.
                    return true
                }

                // Returning false lets Glide go on to set the drawable on the target and run the
                // crossfade.
                override fun onResourceReady(
                    drawable: Drawable?,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    imageView.visibility = View.VISIBLE
                    return false
                }
            })
            .into(imageView)

    } ?: run {
        imageView.visibility = View.GONE
    }
}

/**
 * Only true removes the item animator; false leaves whatever animator the RecyclerView already
 * has.
 */
@BindingAdapter("bind:disableRecyclerViewAnimation")
fun bindDisableRecyclerViewItemAnimator(recyclerView: RecyclerView, shouldDisable: Boolean) {
    if (shouldDisable)
    recyclerView.itemAnimator = null
}

/**
 * ImageView.setColorFilter(int) tints with PorterDuff SRC_ATOP, so every opaque pixel takes the
 * given colour.
 */
@BindingAdapter("bind:imageTint")
fun ImageView.setImageTint(color: Int) {
    this.setColorFilter(color)
}

/**
 * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a small set of colour names. Anything else,
 * such as "ff0000" without "#", throws and lands in the blue fallback.
 */
@BindingAdapter("bind:layoutBg")
fun bindLayoutBg(view: View, colorInHex: String) {
    try {
        view.setBackgroundColor(Color.parseColor(colorInHex))
    } catch (e: Exception) {
        view.setBackgroundColor(Color.BLUE)
    }
}

@BindingAdapter("bind:strikeThroughText")
fun bindStrikethroughText(view: AppCompatTextView, packageModel: Package) {
    // The text is currency, a space, then oldPrice. For example "INR" and 499 give "INR 499", and
    // the span covers indexes 0 to 7, the whole string.
    val discountText = SpannableString(packageModel.currency + " " + packageModel.oldPrice)
    discountText.setSpan(
        StrikethroughSpan(),
        0,
        (packageModel.currency + " " + packageModel.oldPrice).length,
        0
    )
    view.text = discountText
}

/**
 * All matching ignores case and uses substring tests. The first branch excludes strings that also
 * contain the SELECT_PLUS name, so those reach the SELECT_PLUS badge unless they also contain the
 * SPARK name, which is tested earlier. A type matching nothing leaves the image unchanged.
 */
@BindingAdapter("bind:packageType")
fun bindPackageTYpe(view: AppCompatImageView, type: String) {
    Log.e("bind_package_type", type)
    if (type.contains(ProductPackages.SELECT.packageName, true) &&
        !type.contains(ProductPackages.SELECT_PLUS.packageName, true)
    ) {
        view.setImageResource(R.drawable.ic_select_badge)
    } else if (type.contains(ProductPackages.SPARK.packageName, true)
    ) {
        view.setImageResource(R.drawable.ic_spark_badge)
    } else if (type.contains(ProductPackages.SELECT_PLUS.packageName, true)
    ) {
        view.setImageResource(R.drawable.ic_select_plus_badge)
    } else if (type.contains(ProductPackages.VIP.packageName, true)
    ) {
        view.setImageResource(R.drawable.ic_vip_badge)
    } else if (type.contains(ProductPackages.READ_RECEIPT_SCREEN.packageName, true)) {
        view.setImageResource(R.drawable.ic_read_receipt_badge)
    } else if (type.contains(ProductPackages.CALL_CREDIT.packageName, true)) {
        view.setImageResource(R.drawable.ic_call_credit_product)
    }
}

/**
 * endTime is in seconds and is multiplied to milliseconds, so 90 becomes 90000. Zero or negative
 * starts no timer.
 */
@BindingAdapter("bind:discountTimer")
fun bindDiscount(selectDiscountTimer: AppCompatTextView, endTime: Int) {
    if (endTime > 0) {
        BaseCountDownTimer.startCountDownTimer(null, endTime * 1000, selectDiscountTimer, "OFFER ENDS IN")
    }
}

/**
 * Matching is exact and case-sensitive; any other code leaves the current image. Indonesian is
 * matched as "in", the code older Java Locale returns for it.
 */
@BindingAdapter("bind:selectedLanguage")
fun bindLanguageImage(imageView: ImageView, locale: String) {
    when (locale) {
        "ta" -> imageView.setImageResource(R.drawable.ic_tamil)
        "te" -> imageView.setImageResource(R.drawable.ic_telugu)
        "hi" -> imageView.setImageResource(R.drawable.ic_hindi)
        "in" -> imageView.setImageResource(R.drawable.ic_bahasa)
        "kn" -> imageView.setImageResource(R.drawable.ic_kannada)
        "gu" -> imageView.setImageResource(R.drawable.ic_gujarati)
        "bn" -> imageView.setImageResource(R.drawable.ic_bengali)
        "mr" -> imageView.setImageResource(R.drawable.ic_marathi)
        "en" -> imageView.setImageResource(R.drawable.ic_english)
        "pa" -> imageView.setImageResource(R.drawable.ic_punjabi)
        "or" -> imageView.setImageResource(R.drawable.ic_oriya)
        "ml" -> imageView.setImageResource(R.drawable.ic_malayalam)
    }
}

/**
 * Uses the same locale codes as bindLanguageImage with a resource-id setBackground extension;
 * unknown codes keep the existing background.
 */
@BindingAdapter("bind:language_bg")
fun bindLanguageBackground(view: FrameLayout, locale: String) {
    when (locale) {
        "ta" -> view.setBackground(R.drawable.ic_tamil_circle_bg)
        "te" -> view.setBackground(R.drawable.ic_telugu_circle_bg)
        "hi" -> view.setBackground(R.drawable.ic_hindi_circle_bg)
        "in" -> view.setBackground(R.drawable.ic_bahasa_circle_bg)
        "kn" -> view.setBackground(R.drawable.ic_kannada_circle_bg)
        "gu" -> view.setBackground(R.drawable.ic_gujarati_circle_bg)
        "bn" -> view.setBackground(R.drawable.ic_bengali_circle_bg)
        "mr" -> view.setBackground(R.drawable.ic_marathi_circle_bg)
        "en" -> view.setBackground(R.drawable.ic_english_circle_bg)
        "pa" -> view.setBackground(R.drawable.ic_punjabi_circle_bg)
        "or" -> view.setBackground(R.drawable.ic_oriya_circle_bg)
        "ml" -> view.setBackground(R.drawable.ic_malayalam_circle_bg)
    }
}

@BindingAdapter("bind:carousel_title")
fun bindCarouselTitle(view: TextView, title: String) {
    // For "Don't let X Go", splitting on spaces gives ["Don't", "let", "X", "Go"]. Index 2, "X",
    // is wrapped in a pink font tag. The text is rebuilt as "Don't let <name> Go", so only that
    // single third word from the original title is kept.
    if (title.contains("Don't let")) {
        var name = title.split(" ")[2]
        name = "<font color='#ff0072'>${name}</font>"

        var htmlAsSpanned = Html.fromHtml("Don't let $name Go")
        view.text = htmlAsSpanned
    } else {
        view.text = title
    }


}


/**
 * With requireAll = false, a missing hidePromocode arrives as false. The net rule is visible only
 * when enabled is true and shouldHide is false; the VISIBLE set first is then overwritten by the
 * inner branch.
 */
@BindingAdapter(value = ["bind:promocodeEnabled", "bind:hidePromocode"], requireAll = false)
fun bindEnablePromocode(view: TextView, enabled: Boolean, shouldHide: Boolean) {
    if (enabled) {
        view.visibility = View.VISIBLE
        if (shouldHide) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE

        }
    } else {
        view.visibility = View.GONE
    }

}

@BindingAdapter("bind:methodBg")
fun bindMethodBg(view: FrameLayout, name: String) {
    // Exact, case-sensitive match: only "UPI" gets the gray 8dp bordered square, and everything
    // else gets the grey outline.
    if (name == "UPI") {
        view.setBackground(R.drawable.square_radius_8dp_border_gray)
    } else {
        view.setBackground(R.drawable.shape_grey_outline)
    }
}

@BindingAdapter("bind:credpayLayout")
fun bindCredpayLayout(view: ConstraintLayout, transparent: Boolean) {
    if (transparent) {
        view.setBackground(R.drawable.square_8dp_transparent_white_bg)
    } else {
        view.setBackground(R.drawable.shape_grey_outline)
    }
}


/**
 * Exact comparison against package names. Null or any unknown value, such as a suffixed name,
 * falls to "Select".
 */
@BindingAdapter(value = ["bind:productRawValue"])
fun bindProductTextFromRaw(textView: TextView, productRaw: String?) {
    if (productRaw == ProductPackages.SELECT.packageName) {
        textView.text = "Select"
    } else if (productRaw == ProductPackages.SELECT_PLUS.packageName) {
        textView.text = "Select Plus"
    } else if (productRaw == ProductPackages.VIP.packageName) {
        textView.text = "VIP"
    } else {
        textView.text = "Select"
    }
}


@BindingAdapter(value = ["bind:buyNowTextPackages"])
fun bindBuyNowTextPackages(textView: TextView, packageType: String) {
    val context = textView.context

    // Each branch accepts the exact package name or a value whose part before the first "_" equals
    // it. Because "read_receipt" itself contains "_", its prefix test sees only "read", so only
    // the exact string matches there. No match leaves the text unchanged.
    if (packageType == ProductPackages.SELECT.packageName || packageType.split("_")
            .first() == ProductPackages.SELECT.packageName
    ) {
        textView.text = context.getString(R.string.buy_select)
    } else if (packageType == ProductPackages.SELECT_PLUS.packageName || packageType.split("_")
            .first() == ProductPackages.SELECT_PLUS.packageName
    ) {
        textView.text = context.getString(R.string.buy_select_plus)
    } else if (packageType == ProductPackages.SPARK.packageName || packageType.split("_")
            .first() == ProductPackages.SPARK.packageName
    ) {
        textView.text = context.getString(R.string.buy_spark)
    } else if (packageType == ProductPackages.VIP.packageName || packageType.split("_")
            .first() == ProductPackages.VIP.packageName
    ) {
        textView.text = context.getString(R.string.buy_vip)
    } else if (packageType == "read_receipt" || packageType.split("_")
            .first() == "read_receipt"
    ) {
        textView.text = context.getString(R.string.buy_read_receipt)
    }
}

/**
 * Mirrors bindProductTextFromRaw with string resources. Null or unknown values show the Select
 * description.
 */
@BindingAdapter(value = ["bind:productDescription"])
fun bindProductDescFromRaw(textView: TextView, productRaw: String?) {
    val context = textView.context
    if (productRaw == ProductPackages.SELECT.packageName) {
        textView.text = context.getString(R.string.select_Desc)
    } else if (productRaw == ProductPackages.SELECT_PLUS.packageName) {
        textView.text = context.getString(R.string.selectplus_desc)
    } else if (productRaw == ProductPackages.VIP.packageName) {
        textView.text = context.getString(R.string.vip_desc)
    } else {
        textView.text = context.getString(R.string.select_Desc)
    }
}

@BindingAdapter(value = ["bind:buttonBackground"])
fun bindButtonActivationBackground(button: AppCompatButton, productState: String?) {
    // Only DEACTIVATED changes the background; any other state, including null, leaves the
    // button's current background as it is.
    if (productState == ProductActivationStatus.DEACTIVATED.type) {
        button.setBackgroundResource(R.drawable.bg_gray_8_radius_rectangle)
    }
}

@BindingAdapter(value = ["bind:cafe_user_status"])
fun setOnlineStatus(view: ImageView, status: String) {
    val param = view.layoutParams
    // Case-insensitive compare; every status other than the online one, not just an on-call
    // status, shows the on-call icon.
    if (status.equals(TMCafeUserStatus.ONLINE.status, true)) {
        view.setImageResource(R.drawable.cafe_ic_available)
    } else {
        view.setImageResource(R.drawable.cafe_ic_on_call)
    }
    view.requestLayout()
}

/**
 * Visible only for the coming-soon status, compared ignoring case; every other value hides the
 * view with GONE.
 */
@BindingAdapter(value = ["bind:cafe_user_coming_soon_status"])
fun setComingSoonStatus(view: TextView, status: String) {
    if (status.equals(TMCafeUserStatus.COMING_SOON.status, true)) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter(value = ["bind:count"])
fun setCallCredit(view: AppCompatTextView, count: Int) {
    // Zero or negative counts show the plus string resource instead of a number.
    if (count > 0) {
        view.text = count.toString()
    } else {
        view.text = view.context.getString(R.string.plus)
    }
}

@BindingAdapter(value = ["bind:verify_status"])
fun setVerifyStatus(view: TextView, verify: Boolean) {
    if (verify) {
        // Puts the verified icon in the end (right) slot at its intrinsic size; a 0 resource id
        // means no drawable for that side.
        view.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_verified_user,
            0
        )
    } else {
        // Passing 0 for all four sides removes every compound drawable, including any set in the
        // layout.
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}
