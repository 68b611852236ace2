/*
 * A home-screen card view that shows a compatibility image and title for a suggested profile and,
 * when tapped, acts on that profile's click action. Each constructor inflates the layout into the
 * binding, and setData hands the profile's catVisibility to showData, which chooses the title text
 * and installs a debounced click listener. A tap that gets through calls redirect, which logs the
 * action to Analytics and then navigates to the quiz destination with match details, shows the
 * packages screen, or starts TMSelectActivity. The timestamp of the last tap is the only state
 * kept between taps.
 */
package com.brivonex.android.v3.home.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.activities.TMSelectActivity
import com.brivonex.android.app.databinding.LayoutJoinYourCompatibleViewBinding
import com.brivonex.android.io.model.CatVisibility
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment

class CompatibleViewCard : ConstraintLayout {

    /**
     * Assigned in initView, which every constructor calls, so it is ready before setData or any
     * other method reads it.
     */
    lateinit var binding: LayoutJoinYourCompatibleViewBinding
    /**
     * Uptime in milliseconds of the most recent tap, handled or ignored; starting at 0 lets the
     * first tap through because elapsedRealtime counts from boot.
     */
    private var mLastClickTime: Long = 0
    /**
     * Set by setData; reading it before setData has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageName: String

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this card and the
        // returned binding holds its views.
        binding = DataBindingUtil.inflate(mInflater, R.layout.layout_join_your_compatible_view, this, true)
    }

    fun setData(activity: FragmentActivity, suggestionProfile: SuggestionProfile, screenName: String) {
        pageName = screenName
        binding.apply {
            // When the profile has no catVisibility, no image, title or click listener is set and
            // the card is left as it was.
            suggestionProfile.catVisibility?.let { showData(activity, it, suggestionProfile) }
        }
    }

    fun quizPlayed(imgUrl: String?, title: String?) {
        binding.apply {
            setImgUrl(imgUrl)
            // Uses the compatibility_text_fallback string when isSet() reports the title as not
            // set; otherwise the given title is shown unchanged.
            setTitle(if (!title.isSet()) context.getString(R.string.compatibility_text_fallback) else title)
        }
    }

    fun quizNotPlayed(imgUrl: String?, title: String?) {
        binding.apply {
            setImgUrl(imgUrl)
            // Image handling is the same as in quizPlayed, but the fallback title comes from the
            // join_select_to_see_compatibility string.
            setTitle(if (!title.isSet()) context.getString(R.string.join_select_to_see_compatibility) else title)
        }
    }

    fun showData(activity: FragmentActivity, catVisibility: CatVisibility, suggestionProfile: SuggestionProfile) {
        // Only these three actions change the image and title; any other value leaves them
        // untouched, yet the listener below is still installed and redirect then only sends the
        // analytics event.
        when (catVisibility?.click_action) {
            "show_compatibility" -> {
                quizPlayed(catVisibility.compatibility_image, catVisibility.title)
            }
            "product", "show_quiz" -> {
                quizNotPlayed(catVisibility.compatibility_image, catVisibility.title)
            }
        }
        // Ignore repeated taps within one second
        binding.rlCompatibleView.setOnClickListener(View.OnClickListener() {
            // Example: after a handled tap at 5000 ms, taps at 5600 and 6500 are both ignored, the
            // second because 6500 - 5600 = 900.
            if (SystemClock.elapsedRealtime() - mLastClickTime >= 1000) {
                redirect(activity, catVisibility, suggestionProfile)
            }
            // Updated on every tap, even ignored ones, so tapping steadily faster than once a
            // second is never handled.
            mLastClickTime = SystemClock.elapsedRealtime()
        })
    }

    fun redirect(activity: FragmentActivity, catVisibility: CatVisibility, suggestionProfile: SuggestionProfile) {
        // The event is sent before the action is checked, so unknown actions are logged too.
        Analytics.compatibilityCtaClicked(catVisibility.click_action)
        when (catVisibility?.click_action) {
            "show_compatibility" -> {
                // Navigation happens only when both the suggested profile and the current user
                // have at least one photo; otherwise the tap ends after the analytics event.
                suggestionProfile.photos?.let { photoList ->
                    if (photoList != null && photoList.isNotEmpty()) {
                        BrivoNexApplication.getInstance().appState.user.photos?.let { userPhotoList ->
                            if (userPhotoList != null && userPhotoList.isNotEmpty()) {
                                try {
                                    Log.e("CompatibilityCheck", "in it")
                                    // findNavController searches this view's hierarchy for a
                                    // NavController and throws IllegalStateException if none is
                                    // found; the catch below logs that instead of crashing.
                                    this.findNavController().navigate(
                                        R.id.action_select_quiz_fragment,
                                        Bundle().apply {
                                            putString(
                                                "match_name",
                                                suggestionProfile.fname
                                            )

                                            putString(
                                                "match_id",
                                                suggestionProfile.userId
                                            )

                                            // The first photo of the profile and, below, of the
                                            // current user are sent; the emptiness checks above
                                            // make index 0 valid.
                                            putString(
                                                "match_url",
                                                suggestionProfile.photos.get(0)
                                            )

                                            putString(
                                                "user_url",
                                                BrivoNexApplication.getInstance().appState.user.photos.get(
                                                    0
                                                )
                                            )

                                            // The key comes from a string resource, so the
                                            // receiving screen must read it with the same
                                            // resource.
                                            putString(
                                                context.getString(R.string.key_uuid),
                                                suggestionProfile.uuid
                                            )
                                            putString(
                                                "signature",
                                                suggestionProfile.compatibilitySignature
                                            )

                                            // is_match_select is left out when select is null, so
                                            // the receiver gets its default for a missing key.
                                            suggestionProfile.select?.let {
                                                putBoolean(
                                                    "is_match_select",
                                                    it.isTmSelect
                                                )
                                            }
                                        }
                                    )
                                } catch (e: Exception) {
                                    Log.e("CompatibilityCheck", "Navigation to quiz failed", e)
                                }
                            }
                        }
                    }
                }
            }
            "product" -> {
                // Shown through the activity's supportFragmentManager under the tag
                // PackagesFragment, with fixed arguments.
                PackagesFragment.newInstance("CAT", "select", "")
                    .show(activity.supportFragmentManager, "PackagesFragment")
            }
            "show_quiz" -> {
                val intent = Intent(activity, TMSelectActivity::class.java)
                val mBundle = Bundle()
                mBundle.putString("source", "select_purchase")
                mBundle.putBoolean("start_quiz", true)
                intent.putExtras(mBundle)
                // REORDER_TO_FRONT brings an existing TMSelectActivity in the task to the front
                // instead of creating another instance.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                activity.startActivity(intent)
            }
        }
    }
}
