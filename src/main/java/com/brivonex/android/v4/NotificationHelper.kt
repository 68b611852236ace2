/*
 * Turns a tapped notification's type into navigation. notificationActions maps each
 * NotificationData.NotificationType to a destination key for TMMainActivity.startActivity, or to
 * ActivityHandler for ACTIVITY, and then finishes the calling activity. Some types forward the
 * incoming intent's extras, build their own Bundle, or read a query parameter from the intent's
 * data Uri. CHAT_SCREEN works out its deep link on an IO coroutine from app state and the group
 * repository, then launches on the main thread. Types with no branch fall through to
 * NotificationListener.getUserStatus and leave the activity open.
 */
package com.brivonex.android.v4

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.utility.ActivityHandler
import com.brivonex.android.io.model.NotificationData
import com.brivonex.android.v2.utils.launchTop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationHelper {

    /**
     * The context is both the launcher and the activity that gets finished. isPush is read only by
     * the INSTASPARK branch, and listener only by the fallback branch.
     */
    fun notificationActions(context: Activity, intent: Intent, type: NotificationData.NotificationType, flag: Boolean, isPush: Boolean, listener: NotificationListener) {

        when (type) {
            // MESSAGE and MATCH open the same "match" destination and differ only in the analytics
            // event they record.
            NotificationData.NotificationType.MESSAGE -> {
                Analytics.track("message_received_clicked")
                TMMainActivity.startActivity(context, true, "match")
                context.finish()
            }

            NotificationData.NotificationType.MATCH -> {
                Analytics.track("match_received_clicked")
                TMMainActivity.startActivity(context, true, "match")
                context.finish()
            }

            NotificationData.NotificationType.TRUST -> {
                TMMainActivity.startActivity(context, true, "trust")
                context.finish()
            }

            NotificationData.NotificationType.ACTIVITY -> {
                // The class_name string extra is handed to
                // ActivityHandler.startActivityFromString. With no extras at all, this branch does
                // nothing and the activity stays open.
                val bundle = intent.extras
                if (bundle != null) {
                    ActivityHandler.startActivityFromString(context, true,
                            bundle.getString("class_name"), false)
                    context.finish()
                }
            }

            NotificationData.NotificationType.INSTASPARK -> {
                // isPush comes from the caller, while isDeepLink and comingFrom are fixed values
                // for this route.
                val bundle = Bundle()
                bundle.putBoolean("isPush", isPush)
                bundle.putBoolean("isDeepLink", false)
                bundle.putString("comingFrom", "menu")
                TMMainActivity.startActivity(context, true, "instaspark", bundle)
                context.finish()
            }

            NotificationData.NotificationType.WEB -> {
                // The web_url string itself is passed as the destination argument. The extras must
                // contain it, because the !! assertion throws a NullPointerException when
                // getString returns null. With no extras, nothing is launched and the activity is
                // not finished.
                val webUrl = intent.extras
                if (webUrl != null) {
                    val url = webUrl.getString("web_url")
                    TMMainActivity.startActivity(context, true, url!!)
                    context.finish()
                }
            }
            // BUY_SPARKS, SPARK and SPARK_SCREEN all open "spark". Only BUY_SPARKS also writes an
            // error-level log line under the tag paymentStatus.
            NotificationData.NotificationType.BUY_SPARKS -> {
                Log.e("paymentStatus","notif buy spark")
                TMMainActivity.startActivity(context, true, "spark")
                context.finish()
            }
            NotificationData.NotificationType.SPARK -> {
                TMMainActivity.startActivity(context, true, "spark")
                context.finish()
            }
            NotificationData.NotificationType.SPARK_SCREEN -> {
                TMMainActivity.startActivity(context, true, "spark")
                context.finish()
            }
            // BUY_SELECT, SELECT and SELECT_SCREEN all map to the same "select" key.
            NotificationData.NotificationType.BUY_SELECT -> {
                TMMainActivity.startActivity(context, true, "select")
                context.finish()
            }
            NotificationData.NotificationType.SELECT -> {
                TMMainActivity.startActivity(context, true, "select")
                context.finish()
            }
            NotificationData.NotificationType.BUY_VIP -> {
                TMMainActivity.startActivity(context, true, "vip")
                context.finish()
            }
            NotificationData.NotificationType.BUY_READ_RECEIPT -> {
                TMMainActivity.startActivity(context, true, "read_receipt")
                context.finish()
            }
            NotificationData.NotificationType.BUY_CALL_CREDITS -> {
                TMMainActivity.startActivity(context, true, "call_credits")
                context.finish()
            }
            // This type opens "conversation_list", not the "read_receipt" key used by
            // BUY_READ_RECEIPT.
            NotificationData.NotificationType.READ_RECEIPT_SCREEN -> {
                TMMainActivity.startActivity(context, true, "conversation_list")
                context.finish()
            }
            NotificationData.NotificationType.SELECT_SCREEN -> {
                TMMainActivity.startActivity(context, true, "select")
                context.finish()
            }
            NotificationData.NotificationType.BUY_NITRO -> {
                TMMainActivity.startActivity(context, true, "buy_nitro")
                context.finish()
            }
            NotificationData.NotificationType.BUY_BOOST -> {
                TMMainActivity.startActivity(context, true, "buy_boost")
                context.finish()
            }
            NotificationData.NotificationType.CONVERSATION_LIST -> {
                // The same event is tracked and the activity is finished in both cases. The only
                // difference is whether the incoming extras are passed along as the bundle.
                val bundle = intent.extras
                if (bundle != null) {
                    Analytics.track("spark_received_clicked")
                    TMMainActivity.startActivity(context, true, "conversation_list", bundle)
                    context.finish()
                } else {
                    Analytics.track("spark_received_clicked")
                    TMMainActivity.startActivity(context, true, "conversation_list")
                    context.finish()
                }
            }
            // SELECTPLUS and SELECT_PLUS_SCREEN share the "selectplus" key.
            NotificationData.NotificationType.SELECTPLUS -> {
                TMMainActivity.startActivity(context, true, "selectplus")
                context.finish()
            }
            NotificationData.NotificationType.SELECT_PLUS_SCREEN -> {
                TMMainActivity.startActivity(context, true, "selectplus")
                context.finish()
            }
            // LIKES_YOU and LIKES_YOU_PAGE use different keys, and only LIKES_YOU_PAGE records an
            // analytics event.
            NotificationData.NotificationType.LIKES_YOU -> {
                TMMainActivity.startActivity(context, true, "likes_you")
                context.finish()
            }
            NotificationData.NotificationType.LIKES_YOU_PAGE -> {
                Analytics.track("like_received_clicked")
                TMMainActivity.startActivity(context, true, "likes_you_page")
                context.finish()
            }
            NotificationData.NotificationType.MY_PROFILE -> {
                TMMainActivity.startActivity(context, true, "my_profile")
                context.finish()
            }
            NotificationData.NotificationType.PHOTO -> {
                TMMainActivity.startActivity(context, true, "photo")
                context.finish()
            }
            NotificationData.NotificationType.PREFERENCE_SCREEN -> {
                TMMainActivity.startActivity(context, true, "prefrences_screen")
                context.finish()
            }
            NotificationData.NotificationType.TRUST_SCORE -> {
                TMMainActivity.startActivity(context, true, "trust_score")
                context.finish()
            }
            NotificationData.NotificationType.SELECT_TRIAL -> {
                TMMainActivity.startActivity(context, true, "select_trial")
                context.finish()
            }
            NotificationData.NotificationType.INSTA_SPARK_SCREEN -> {
                TMMainActivity.startActivity(context, true, "instaspark_screen")
                context.finish()
            }

            NotificationData.NotificationType.REFERRAL_SCREEN_V2 -> {

                // code stays null when the intent has no data Uri or the Uri lacks a code
                // parameter. A null value is still stored under "code". For example, a data Uri
                // ending in "?code=AB12" yields "AB12".
                val referralBundle = Bundle()
                var code: String? = null
                if (intent.data != null) {
                    code = intent.data!!.getQueryParameter("code")
                }
                referralBundle.putString("code", code)
                TMMainActivity.startActivity(context, true, "referral_screen", referralBundle)
                context.finish()
            }

            NotificationData.NotificationType.ADDITIONAL_INFO_SCREEN -> {
                TMMainActivity.startActivity(context, true, "additional_info_screen")
                context.finish()
            }
            NotificationData.NotificationType.ME_SCREEN -> {
                TMMainActivity.startActivity(context, true, "me_screen")
                context.finish()
            }
            NotificationData.NotificationType.SELFIE_VERIFICATION_SCREEN -> {
                TMMainActivity.startActivity(context, true, "selfie_verification_screen")
                context.finish()
            }
            NotificationData.NotificationType.NOTIFICATION_CENTER_SCREEN -> {
                TMMainActivity.startActivity(context, true, "notification_center_screen")
                context.finish()
            }
            NotificationData.NotificationType.CALL_STARTED -> {
                // The whole incoming extras Bundle is forwarded under an upper-case key. A call
                // notification without extras launches nothing and leaves the activity open.
                val bundleCallStarted = intent.extras
                if (bundleCallStarted != null) {
                    TMMainActivity.startActivity(context, true, "CALL_STARTED", bundleCallStarted)
                    context.finish()
                }
            }

            NotificationData.NotificationType.CHAT_CALL_STARTED -> {
                val bundleCallStarted = intent.extras
                if (bundleCallStarted != null) {
                    TMMainActivity.startActivity(context, true, "CHAT_CALL_STARTED", bundleCallStarted)
                    context.finish()
                }
            }

            // These profile-field types share one branch and use the type's own toString() value
            // as the destination key, so each field gets a distinct key without a separate case.
            NotificationData.NotificationType.MY_PROFILE_COMPANY,
            NotificationData.NotificationType.MY_PROFILE_DESIGNATION,
            NotificationData.NotificationType.MY_PROFILE_INSTITUTE,
            NotificationData.NotificationType.MY_PROFILE_EDUCATION,
            NotificationData.NotificationType.MY_PROFILE_BIO,
            NotificationData.NotificationType.MY_PROFILE_HEIGHT,
            NotificationData.NotificationType.MY_PROFILE_LIVES_IN_LOCATION,
            NotificationData.NotificationType.MY_PROFILE_FROM_LOCATION,
            NotificationData.NotificationType.MY_PROFILE_HASHTAGS,
            NotificationData.NotificationType.MY_PROFILE_EMAIL -> {
                TMMainActivity.startActivity(context, true, type.toString())
                context.finish()
            }
            NotificationData.NotificationType.MYSTERY_MATCH -> {
                TMMainActivity.startActivity(context, true, "mystery_match")
                context.finish()
            }
            NotificationData.NotificationType.HYPE_SCREEN,
            NotificationData.NotificationType.ELIGIBILITY_SCREEN,
            NotificationData.NotificationType.CAFE_SCREEN,
            NotificationData.NotificationType.DATE_REQUEST_SCREEN,
            NotificationData.NotificationType.WAITLIST_SCREEN,
            NotificationData.NotificationType.ENTER_CAFE,
            NotificationData.NotificationType.UNLOCKED_SCREEN -> {
                // The incoming extras only gate the launch. The Bundle that is forwarded is a new,
                // empty one, so none of the incoming values reach the destination.
                val bundleMysteryMatch = intent.extras
                if (bundleMysteryMatch != null) {
                    val args = Bundle()
                    TMMainActivity.startActivity(context, true, type.toString(), args)
                    context.finish()
                }
            }

            NotificationData.NotificationType.CHAT_SCREEN -> {
                val bundleChatScreen = intent.extras
                if (bundleChatScreen != null) {
                    // Resolve the deep link off the main thread, then launch it on the main thread
                    CoroutineScope(Dispatchers.IO).launch {
                        // uri stays null unless a rule below sets it. In that case the target
                        // intent is launched without data.
                        var uri: Uri? = null
                        val targetIntent = Intent(context, TMMainActivity::class.java)
                        // A non-null chatPaywall takes precedence and sends the user to the chats
                        // list, whatever group_id says.
                        if (BrivoNexApplication.getInstance().appState.userConfig.chatPaywall != null) {
                            uri = Uri.parse("brivonex://chatslist")
                        } else {
                            // The "" default and toIntOrNull turn a missing or non-numeric id into
                            // null, which skips the repository lookup. For example, "42" gives 42,
                            // while "" or "abc" gives null.
                            val groupId = bundleChatScreen.getString("group_id","")?.toIntOrNull()
                            val groupInfo = if (groupId != null) BrivoNexApplication.getInstance().appContainer.groupInfoRepo.getGroup(groupId) else null
                            if(groupInfo !=null){
                                uri = Uri.parse("brivonex://chat?groupId=${bundleChatScreen.getString("group_id")}")
                            }

                        }

                        // Setting the intent data, launching, and finishing run on the main thread
                        // after the IO work. As a result, this activity finishes only after the
                        // coroutine completes, not when notificationActions returns.
                        withContext(Dispatchers.Main){
                            if(uri !=null){
                                targetIntent.data = uri
                            }
                            targetIntent.launchTop(context)
                            context.finish()
                        }

                    }

                }
            }
            NotificationData.NotificationType.COACH_CALL -> {
                TMMainActivity.startActivity(context, true, "dating_coach_call")
                context.finish()
            }

            else -> {
                // Only unmatched types reach this branch. It neither launches anything nor
                // finishes the activity, leaving what happens next to the listener.
                listener.getUserStatus()
            }
        }
    }
}
