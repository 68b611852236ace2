/*
 * A card view for the home screen that displays a compatibility image and title for a suggested
 * profile and turns a tap into an action chosen by the profile's click action. The constructors
 * inflate the layout into the binding; setData records the screen name and, when the profile has
 * catVisibility, passes it to showData. showData picks the fallback or given title and installs a
 * one-second debounced listener, and a tap that passes calls redirect. redirect sends an Analytics
 * event and then opens the quiz destination through navigation, shows the packages screen, or
 * starts TMSelectActivity with quiz extras.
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
import com.brivonex.android.app.databinding.LayoutNewJoinYourCompatibleViewBinding
import com.brivonex.android.io.model.CatVisibility
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment

class CompatibleViewCardNew : ConstraintLayout {

    /**
     * Filled in by initView from every constructor before any other method can use it.
     */
    lateinit var binding: LayoutNewJoinYourCompatibleViewBinding
    /**
     * Holds the uptime of the last tap, whether or not it was handled; the initial 0 lets the
     * first tap pass since elapsedRealtime counts from boot.
     */
    private var mLastClickTime: Long = 0
    /**
     * Only set by setData; accessing it earlier throws UninitializedPropertyAccessException.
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
        // Inflated with attachToRoot true, so the layout is added as a child of this card and the
        // binding refers to its views.
        binding =
            DataBindingUtil.inflate(
                mInflater,
                R.layout.layout_new_join_your_compatible_view,
                this,
                true
            )
    }

    fun setData(
        activity: FragmentActivity,
        suggestionProfile: SuggestionProfile,
        screenName: String,
        isFromSmile: Boolean
    ) {
        pageName = screenName
        binding.apply {
            // A profile without catVisibility gets no image, title or click listener here.
            suggestionProfile.catVisibility?.let { showData(activity, it, suggestionProfile) }
        }
    }

    fun quizPlayed(imgUrl: String?, title: String?) {
        binding.apply {
            setImgUrl(imgUrl)
            // When isSet() says the title is not set, the compatibility_text_fallback string is
            // shown instead.
            setTitle(if (!title.isSet()) context.getString(R.string.compatibility_text_fallback) else title)
        }
    }

    fun quizNotPlayed(imgUrl: String?, title: String?) {
        binding.apply {
            setImgUrl(imgUrl)
            // Same as quizPlayed except that the fallback title is the
            // join_select_to_see_compatibility string.
            setTitle(if (!title.isSet()) context.getString(R.string.join_select_to_see_compatibility) else title)
        }
    }

    fun showData(
        activity: FragmentActivity,
        catVisibility: CatVisibility,
        suggestionProfile: SuggestionProfile
    ) {
        // Any action other than these three leaves image and title as they were, but the click
        // listener is still set and redirect will only send the analytics event.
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
            // Example: a tap is handled at 8000 ms; taps at 8400 and 9300 are both dropped, the
            // second because 9300 - 8400 = 900 is under 1000.
            if (SystemClock.elapsedRealtime() - mLastClickTime >= 1000) {
                redirect(activity, catVisibility, suggestionProfile)
            }
            // Set on ignored taps as well, so a tap stream with gaps under one second is never
            // handled.
            mLastClickTime = SystemClock.elapsedRealtime()
        })
    }

    fun redirect(
        activity: FragmentActivity,
        catVisibility: CatVisibility,
        suggestionProfile: SuggestionProfile
    ) {
        // Sent before the action is matched, so it is logged even for actions the branch below
        // does not handle.
        Analytics.compatibilityCtaClicked(catVisibility.click_action)
        when (catVisibility?.click_action) {
            "show_compatibility" -> {
                // The quiz is opened only when the suggested profile and the current user each
                // have a non-empty photo list; otherwise nothing follows the analytics event.
                suggestionProfile.photos?.let { photoList ->
                    if (photoList != null && photoList.isNotEmpty()) {
                        BrivoNexApplication.getInstance().appState.user.photos?.let { userPhotoList ->
                            if (userPhotoList != null && userPhotoList.isNotEmpty()) {
                                try {
                                    Log.e("CompatibilityCheck", "in it")
                                    // If no NavController is attached to this view's hierarchy,
                                    // findNavController throws IllegalStateException, which the
                                    // catch logs.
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

                                            // Index 0 of both photo lists is safe here because of
                                            // the emptiness checks above.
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

                                            // The uuid key is taken from a string resource, so the
                                            // destination has to look it up with that same
                                            // resource.
                                            putString(
                                                context.getString(R.string.key_uuid),
                                                suggestionProfile.uuid
                                            )
                                            putString(
                                                "signature",
                                                suggestionProfile.compatibilitySignature
                                            )

                                            // When select is null the is_match_select entry is not
                                            // added and the destination sees its default for that
                                            // key.
                                            suggestionProfile.select?.let {
                                                putBoolean(
                                                    "is_match_select",
                                                    it.isTmSelect
                                                )
                                            }
                                        }
                                    )
                                } catch (e: Exception) {
                                    Log.e("CompatibilityCheck", "navigation failed", e)
                                }
                            }
                        }
                    }
                }
            }
            "product" -> {
                // Shown through the activity's supportFragmentManager with the tag
                // PackagesFragment and fixed arguments.
                PackagesFragment.newInstance("CAT", "select", "")
                    .show(activity.supportFragmentManager, "PackagesFragment")
            }
            "show_quiz" -> {
                val intent = Intent(activity, TMSelectActivity::class.java)
                val mBundle = Bundle()
                mBundle.putString("source", "select_purchase")
                mBundle.putBoolean("start_quiz", true)
                intent.putExtras(mBundle)
                // With REORDER_TO_FRONT an existing TMSelectActivity in the task is moved to the
                // front rather than a new one being created, and it receives the source and
                // start_quiz extras.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                activity.startActivity(intent)
            }
        }
    }
}
