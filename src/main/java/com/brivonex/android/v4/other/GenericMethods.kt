/*
 * Gathers top-level helpers and extension functions used across screens: error toasts, image
 * loading through Glide and a Coil loader, view visibility and text styling, back-key and keyboard
 * handling, connectivity and permission checks, status bar and wake-lock tweaks, and
 * crash-reporting user data. Most helpers reach app-wide state through
 * BrivoNexApplication.getInstance(), so they assume the application object already exists. The
 * audio-permission flag lives in SharedPrefManager and is reachable both through the get/set
 * functions and through the audioPermissionsOnceDenied property that wraps them.
 */
package com.brivonex.android.v4.other

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v2.data.SharedPrefManager
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.genericpopup.model.Style

import io.sentry.Sentry

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows a toast for this error on the main thread and returns the launched Job so callers can
 * cancel it; it returns null, with no toast, when the throwable has no message or the application
 * context is unavailable.
 */
fun Throwable.handleServerError(serviceName: String): Job? {

    return message?.let { message ->
        BrivoNexApplication.getInstance()?.applicationContext?.let { context ->
            CoroutineScope(Dispatchers.Main).launch {
                // The connectivity check runs first, so an offline device always sees the
                // no-network text instead of the server's message.
                if (!isConnectionOn()) {
                    ToastUtil.message(
                        context, BrivoNexApplication.getInstance().getString(
                            R.string.no_network_connection
                        )
                    )
                    return@launch
                }
                // Falls back to the generic text when message.isSet() is false.
                if (message.isSet()) ToastUtil.message(context, message) else
                    ToastUtil.message(
                        context,
                        context.getString(R.string.oops_something_went_wrong)
                    )
            }
        }
    }
}

fun ImageView.loadGIF(integer: Int?) {
    // If the application's Coil loader is null, the call does nothing; Coil treats an Int as a
    // drawable resource id.
    BrivoNexApplication.getInstance().gifDecoder?.enqueue(
        ImageRequest.Builder(context)
            .data(integer)
            .target(this)
            .build()
    )

}

fun ImageView.loadImage(url: String?, placeholder: Int? = null, withThumbNail: Boolean =  false) {
    val requestBuilder = Glide.with(context)
        .load(url)

    // thumbnail(0.1f) first shows a copy at a tenth of the full size while the full image loads.
    if (withThumbNail)
        requestBuilder.thumbnail(0.1f)

    if (placeholder != null)
        requestBuilder.placeholder(placeholder)


    requestBuilder.into(this)
}

fun ImageView.loadImageGIF(url: String?) {
    // Despite the name, this is a plain Glide load cropped to a circle.
    Glide.with(context)
        .load(url)
        .circleCrop()
        .into(this)
}


fun getGifDecoder(context: Context): ImageLoader {
    return ImageLoader.Builder(context)
        .components {
            // From API 28 the platform ImageDecoder handles animated images; older versions fall
            // back to Coil's own GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
}


fun View.hide() {
    visibility = View.GONE
}


fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * false maps to GONE, not INVISIBLE, so the view also gives up its layout space.
 */
fun View.setVisibility(visible: Boolean) {
    if (visible)
        visibility = View.VISIBLE
    else
        visibility = View.GONE
}

fun View.setBackground(integer: Int) {
    background = ContextCompat.getDrawable(context, integer)
}

fun NestedScrollView.scrollToView(destinationView: View) =
    post {
        smoothScrollTo(0, destinationView.bottom)
    }

//View (Text Related)
fun TextView.setTextProperty(
    backgroundResId: Int?, textColorResId: Int?,
    startDrawableId: Int = 0, topDrawableId: Int = 0, endDrawableId: Int = 0, bottomDrawableId: Int = 0
) {
    // A null resource id skips that property and leaves the current value in place.
    backgroundResId?.let { setBackground(it) }
    textColorResId?.let { textColor(it) }
    textColorResId?.let { textColor(it) }
    setDrawable(startDrawableId, topDrawableId, endDrawableId, bottomDrawableId)
}

fun TextView.setDrawable(
    startDrawableId: Int = 0, topDrawableId: Int = 0, endDrawableId: Int = 0, bottomDrawableId: Int = 0
) {
    // An id of 0 means no drawable on that side, so the defaults clear all four.
    setCompoundDrawablesWithIntrinsicBounds(startDrawableId, topDrawableId, endDrawableId, bottomDrawableId)
}

fun TextView.textColor(color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

//Context
fun Context.getColorFromId(colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

//HTML
fun TextView.htmlText(htmlText: String) {
    // From API 24 the legacy mode flag is passed; older versions only have the single-argument
    // fromHtml.
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
        htmlText,
        Html.FROM_HTML_MODE_LEGACY
    ) else Html.fromHtml(htmlText)
}

//Activity
fun Activity.setStatusBarColor(color: Int) {
    window?.let { it.statusBarColor =  getColorFromId(color) }
}

//Fragments
fun Fragment.registerBackPressListenerInFragment(isKeyPressed: () -> Unit) {
    // The fragment's view must exist and hold focus to receive key events, so this only works
    // after the view is created.
    view?.isFocusableInTouchMode = true
    view?.requestFocus()
    view?.setOnKeyListener { _, i, event ->
        if (i == KeyEvent.KEYCODE_BACK) {
            // Back is consumed on both down and up, but the callback only runs on ACTION_UP, so
            // one press fires it once; other keys return false and pass through.
            if (event.action == KeyEvent.ACTION_UP) isKeyPressed.invoke()
            return@setOnKeyListener true
        } else return@setOnKeyListener false
    }
}

fun Fragment.unregisterBackPressListenerInFragment() {
    view?.setOnKeyListener(null)
}

//Keyboards
fun View.showKeyboard() {
    // runCatching swallows any failure, including the cast throwing when context is null.
    kotlin.runCatching {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            toggleSoftInputFromWindow(this@showKeyboard.windowToken, InputMethodManager.SHOW_FORCED, 0)
        }
    }
}

//checks
fun isConnectionOn(): Boolean {
    var result = false
    val cm = BrivoNexApplication.getInstance()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Only Wi-Fi and cellular count as connected; any other transport, or no active network,
    // yields false. Before API 23 the older NetworkInfo type is checked instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        cm.getNetworkCapabilities(cm.activeNetwork)?.run {
            result = when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        }
    } else {
        cm.activeNetworkInfo?.run {
            result = when (this.type) {
                ConnectivityManager.TYPE_WIFI -> true
                ConnectivityManager.TYPE_MOBILE -> true
                else -> false
            }
        }
    }
    return result
}

fun isPermissionGiven(activity: FragmentActivity, permission: String): Boolean {
    return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(activity, permission)
}

/**
 * Unlike getAppState, this does not guard against a null application instance.
 */
fun userPreference(): User = BrivoNexApplication.getInstance().appState.user

//permission
fun getAudioPermissionsOnceDenied(): Boolean {
    return SharedPrefManager.newInstance()
        .getBoolean(Constants.PermissionFirstTimeDenied.AUDIO_RECORD_PERMISSION_NEVER_ASK)
}

fun setAudioPermissionsOnceDenied(granted: Boolean) {
    SharedPrefManager.newInstance().saveBoolean(
        Constants.PermissionFirstTimeDenied.AUDIO_RECORD_PERMISSION_NEVER_ASK,
        granted
    )
}

fun getAppState() = BrivoNexApplication.getInstance()?.appState

fun Context.openSettingsScreen() {
    // Open Setting Screen
    val intent =
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + packageName)
        )
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    // NEW_TASK lets the settings screen open from a non-Activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun setGenericPopupStyle(view: View, style: Style) {
    val gradientDrawable = GradientDrawable()
    style.backgroundColor?.let {
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // an unparseable string.
        gradientDrawable.setColor(Color.parseColor(it))
    }
    if (style.radius.isSet()) {
        // Radius is applied only when isSet() holds, and a null radius becomes 0f.
        gradientDrawable.cornerRadius = style.radius?.toFloat() ?: 0f
    }
    view.background = gradientDrawable
}

fun scrollBottomSheetToBottom(view: View) {
    (view.parent as View).apply {
        BottomSheetBehavior.from(this)
            .state = BottomSheetBehavior.STATE_EXPANDED
    }
}

fun isPermissionGiven(permissions: Array<String>): Boolean {
    var flag = true
    // Every permission is checked and ANDed, so one denial gives false; an empty array gives true.
    permissions.forEach {
        flag = flag and (ContextCompat.checkSelfPermission(
            BrivoNexApplication.getInstance().applicationContext,
            it
        ) == PackageManager.PERMISSION_GRANTED)
    }
    return flag
}

fun Activity.shouldAskRotationalPermission(permission: String) =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

fun timeInHourMinSec(duration: Long): String {
    // Each field subtracts the larger units already counted, e.g. 3725000 ms gives hours 1,
    // minutes 62 - 60 = 2, seconds 3725 - 3720 = 5, so "01:02:05"; hours are not capped at 24.
    return String.format("%02d:%02d:%02d",
        TimeUnit.MILLISECONDS.toHours(duration),
        TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
        TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
    )
}


fun setStatusBarUiTheme(activity: Activity?, darkTheme: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        activity?.window?.decorView?.apply {
            // true sets the light-status-bar flag, which draws dark icons; false clears only that
            // bit and keeps the other flags.
            systemUiVisibility = if (darkTheme)
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

fun setupWakeLock(context: Context) {
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    if (!powerManager.isInteractive) { // if screen is not already on, turn it on (get wake_lock)
        // ACQUIRE_CAUSES_WAKEUP turns the screen on, and ON_AFTER_RELEASE keeps it lit a little
        // after the lock ends.
        val wl = powerManager.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or
                    PowerManager.ACQUIRE_CAUSES_WAKEUP or
                    PowerManager.ON_AFTER_RELEASE, "WakelockTag:"
        )
        // Both locks time out by themselves after 10000 ms, ten seconds.
        wl.acquire(10000)
        val wl_cpu = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakelockTag:")
        wl_cpu.acquire(10000)
    }
}


fun sentryUserData(user: User) {
    val sentryUser = io.sentry.protocol.User()
    sentryUser.id = user.userId
    sentryUser.email = user.email
    sentryUser.username = user.name
    // Later Sentry events carry this id, email and name until another user is set.
    Sentry.setUser(sentryUser)
}

/** Whether the user denied the microphone permission for good (kept in prefs), so the next prompt sends them to settings. */
var audioPermissionsOnceDenied: Boolean
    /**
     * The explicit JVM names avoid clashing with the existing getAudioPermissionsOnceDenied and
     * setAudioPermissionsOnceDenied functions, which have the same JVM signatures.
     */
    @JvmName("audioPermissionsOnceDeniedValue") get() = getAudioPermissionsOnceDenied()
    @JvmName("audioPermissionsOnceDeniedUpdate") set(value) = setAudioPermissionsOnceDenied(value)

fun String.printLog() {
    // Logs at debug level under the fixed tag "TMLog".
    android.util.Log.d("TMLog", this)
}
