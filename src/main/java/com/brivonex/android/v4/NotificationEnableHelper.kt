/*
 * Checks whether the app may post notifications and, when it may not, shows a strip or a banner
 * that prompts the user to open the system notification settings, logging show and click events
 * through Analytics. Both layout methods first make their views visible and fill them, then hide
 * them if notifications are already enabled; their click handlers route through
 * openAppNotificationSettings. Separately, it keeps a launch counter in the "launch_prefs"
 * preferences and uses SPHandler to store string flags recording whether the likes-you and chat
 * banners were shown.
 */
package com.brivonex.android.v4

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.v2.models.NotificationEnablePopup
import de.hdodenhof.circleimageview.CircleImageView

object NotificationEnableHelper {

    /**
     * NotificationManagerCompat makes the check work across API levels, and the result is for the
     * whole app rather than for a single channel.
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        return notificationManager.areNotificationsEnabled()
    }

    fun openAppNotificationSettings(context: Context) {
        val settingsIntent = Intent()
        settingsIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        // Settings screens before O read the "app_package" and "app_uid" extras, while O and later
        // read EXTRA_APP_PACKAGE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // For Android 7.x and below
            settingsIntent.putExtra("app_package", context.packageName)
            settingsIntent.putExtra("app_uid", context.applicationInfo.uid)
        } else {
            // For Android 8.0 and above
            settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
        context.startActivity(settingsIntent)
    }

    // shows the notification strip unless notifications are already enabled
    fun performOperationsOnStripLayout(
        viewNotificationsStrip: View,
        notificationEnablePopup: NotificationEnablePopup,
        source: String,
    ) {
        viewNotificationsStrip.visibility = View.VISIBLE
        Analytics.track(
            "notification_popup_show",
            mapOf("type" to "strip", "source" to source)
        )
        val tvTitle = viewNotificationsStrip.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvTitleBold =
            viewNotificationsStrip.findViewById<AppCompatTextView>(R.id.tvTitleBold)
        // The title uses "||" to separate a regular part from a bold part, so "Never miss||a
        // match" gives "Never miss" and "a match". Without "||", both views show the whole title;
        // with several separators, only the first and last pieces appear.
        val splitTitle = notificationEnablePopup.popup_title.split("||")
        tvTitle.text = splitTitle.first()
        tvTitleBold.text = splitTitle.last()

        // The check runs on every call, so calling this again after the user returns from settings
        // hides the strip once notifications are on.
        if (areNotificationsEnabled(viewNotificationsStrip.context)) {
            viewNotificationsStrip.visibility = View.GONE
        } else {
            viewNotificationsStrip.visibility = View.VISIBLE
        }

        // Tapping opens settings but leaves the strip visible; it is hidden only by a later call
        // to this method.
        viewNotificationsStrip.setOnClickListener {
            openAppNotificationSettings(viewNotificationsStrip.context)
            Analytics.track(
                "notification_popup_allow_clicked",
                mapOf("type" to "strip", "source" to source)
            )
        }
    }


    // shows the notification banner unless notifications are already enabled
    fun performOperationsOnBannerLayout(
        requestPermissionLauncher: ActivityResultLauncher<String>,
        subscriptionEnableBannerLayout: View,
        notificationEnableBannerBackground: FrameLayout,
        title: String?,
        profilePic: String,
        desc: String,
        source: String,
    ) {
        subscriptionEnableBannerLayout.visibility = View.VISIBLE
        notificationEnableBannerBackground.visibility = View.VISIBLE

        Analytics.track(
            "notification_popup_show",
            mapOf("type" to "banner", "source" to source)
        )
        val ivImageIcon =
            subscriptionEnableBannerLayout.findViewById<CircleImageView>(R.id.ivImageIcon)
        val tvTitle =
            subscriptionEnableBannerLayout.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvDesc =
            subscriptionEnableBannerLayout.findViewById<AppCompatTextView>(R.id.tvDesc)
        val btnAllow =
            subscriptionEnableBannerLayout.findViewById<AppCompatButton>(R.id.btnAllow)

        // title is nullable, and setting null on the TextView shows empty text.
        tvTitle.text = title
        tvDesc.text = desc
        btnAllow.text = "Allow"

        // Glide loads profilePic into the circular icon asynchronously and shows the placeholder
        // until it arrives.
        Glide.with(subscriptionEnableBannerLayout.context).load(profilePic)
            .placeholder(R.drawable.profile_placeholder).into(ivImageIcon)

        if (areNotificationsEnabled(subscriptionEnableBannerLayout.context)) {
            subscriptionEnableBannerLayout.visibility = View.GONE
            notificationEnableBannerBackground.visibility = View.GONE
        } else {
            subscriptionEnableBannerLayout.visibility = View.VISIBLE
            notificationEnableBannerBackground.visibility = View.VISIBLE
        }

        btnAllow.setOnClickListener {
            Analytics.track(
                "notification_popup_allow_clicked",
                mapOf("type" to "banner", "source" to source)
            )

            // Unlike the strip, the banner and its background are hidden as soon as settings are
            // launched.
            openAppNotificationSettings(btnAllow.context)
            subscriptionEnableBannerLayout.visibility = View.GONE
            notificationEnableBannerBackground.visibility = View.GONE
        }
    }

    // increments the launch count stored in shared prefs and returns the new value
    fun getAndIncrementLaunchCount(context: Context): Int {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("launch_prefs", Context.MODE_PRIVATE)
        // A missing key reads as 0, so the first call returns 1 and the second returns 2.
        var count: Int = sharedPreferences.getInt("launch_count", 0)

        // Increment the count
        count++

        // Save the new count to shared preferences
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putInt("launch_count", count)
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value, so an immediate next call reads it.
        editor.apply()

        return count
    }

    fun deleteLaunchCounts(context: Context) {
        val sharedPreferences = context.getSharedPreferences("launch_prefs", Context.MODE_PRIVATE)
        // Clears every key in "launch_prefs", not only launch_count, so the next
        // getAndIncrementLaunchCount returns 1.
        sharedPreferences?.edit()?.clear()?.apply()
    }

    // marks the likes-you banner as shown
    fun bannerShownOnLikesYou(context: Context) {
        // The flag is stored as the string "true" rather than as a boolean, and
        // getBannerShownOnLikesYou reads it back as a String.
        SPHandler.setString(
            context,
            "likes_you_banner",
            "true"
        )
    }

    fun getBannerShownOnLikesYou(context: Context): String? =
        SPHandler.getString(
            context,
            "likes_you_banner",
        )

    /**
     * Follows the same pattern as the likes-you flag under the "chat_banner" key, and
     * getBannerShownOnChat reads it back.
     */
    fun bannerShownOnChat(context: Context) {
        SPHandler.setString(
            context,
            "chat_banner",
            "true"
        )
    }

    fun getBannerShownOnChat(context: Context): String? =
        SPHandler.getString(
            context,
            "chat_banner",
        )


}
