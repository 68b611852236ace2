/*
 * A card view that shows a user's trust score with one verification icon per check, and a row of
 * five option views. Tapping the score frame shows or hides that row with slide and fade
 * animations. setData picks each icon and sets the score text. showTrustScoreIcon can swap the
 * score frame for a cred icon, based on the app's user config. isOptionVisible holds which way the
 * next tap goes, and setOptionVisible can preset it.
 */
package com.brivonex.android.v3.home.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.squareup.picasso.Picasso
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.LayoutTrustScoreBinding
import com.brivonex.android.io.model.TrustMeter
import com.brivonex.android.v3.UtilFunctions

class TrustScoreCard : FrameLayout {

    /**
     * True means the next tap shows the options and false means it hides them. The tap handler
     * flips it after acting, so the first tap shows them.
     */
    private var isOptionVisible = true
    private lateinit var binding: LayoutTrustScoreBinding
    /**
     * Holds the layout's score text size in pixels, so setData can restore it with a pixel unit
     * after a score of 100 shrinks it.
     */
    private var defaultTrustScoreTextSize = 0f

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        initView(context)
    }

    fun setOptionVisible(visible: Boolean) {
        isOptionVisible = visible
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_trust_score, this, true)
        // TextView.textSize returns pixels, which matches the COMPLEX_UNIT_PX restore in setData.
        defaultTrustScoreTextSize = binding.tvTrustScore.textSize
        binding.flTrustScore.setOnClickListener {
            Analytics.track("profile_trust_score_clicked")
            if (isOptionVisible) {
                setVisibleView()
            } else {
                setHideView()
            }
            // Flipped only after the show or hide call, so the call matches the state from before
            // the tap.
            isOptionVisible = !isOptionVisible
        }
    }

    /**
     * Used to set visible view on trust score
     */
    fun setVisibleView() {
        binding.trustScoreLayout.setBackgroundResource(R.drawable.bg_rounded_trust_score)
        // Elevation takes pixels, so 4dp is converted first. The hide path resets the background
        // but leaves this elevation as it is.
        binding.trustScoreLayout.elevation =
                UtilFunctions.convertDipToPx(context, 4).toFloat()
        showIn(binding.llMobile)
        showIn(binding.llLinkedin)
        showIn(binding.llIdCard)
        showIn(binding.llFb)
        showIn(binding.llSelfie)
    }

    /**
     * used to hide view of trust score
     */
    fun setHideView() {
        initAnimation(binding.llMobile)
        initAnimation(binding.llLinkedin)
        initAnimation(binding.llIdCard)
        initAnimation(binding.llFb)
        initAnimation(binding.llSelfie)
        showOut(binding.llMobile)
        showOut(binding.llLinkedin)
        showOut(binding.llIdCard)
        showOut(binding.llFb)
        showOut(binding.llSelfie)
        binding.trustScoreLayout.setBackgroundResource(R.color.transparent)
    }

    /**
     * used to show animation of view
     */
    fun showIn(v: View) {
        v.visibility = View.VISIBLE
        v.alpha = 0f
        // Each view starts one of its own heights below its resting place and rises while fading
        // in over 200 ms. A view with a height of 0 has not been laid out, so it only fades.
        v.translationY = v.height.toFloat()
        v.animate()
                .setDuration(200)
                .translationY(0f)
                .setListener(object : AnimatorListenerAdapter() {

                })
                .alpha(1f)
                .start()
    }

    /**
     * used to hide animation of view
     */
    fun showOut(v: View) {
        v.visibility = View.VISIBLE
        v.alpha = 1f
        v.translationY = 0f
        // Sliding down by the view's height while fading out takes 100 ms, half the show duration.
        v.animate()
                .setDuration(100)
                .translationY(v.height.toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The view becomes GONE only when the animation ends, so the fade stays
                        // visible. Once GONE, the view gives up its layout space.
                        v.visibility = View.GONE
                        super.onAnimationEnd(animation)
                    }
                })
                .alpha(0f)
                .start()
    }

    /**
     * used to init animation on visible view
     */
    fun initAnimation(v: View) {
        // Moves the view to the same hidden start state that showIn animates from: gone, shifted
        // down by its height, and fully transparent.
        v.visibility = View.GONE
        v.translationY = v.height.toFloat()
        v.alpha = 0f
    }

    /**
     * used to set data  to trust score
     */
    fun setData(trustMeter: TrustMeter) {
        // The email flag picks the image shown in the imgFb slot.
        if (trustMeter.emailVerified) {
            Picasso.get().load(R.drawable.other_verified_green).into(binding.imgFb)
        } else {
            Picasso.get().load(R.drawable.other_verified).into(binding.imgFb)
        }

        if (trustMeter.idVerified) {
            Picasso.get().load(R.drawable.vid).into(binding.imgIdCard)
        } else {
            Picasso.get().load(R.drawable.nvid).into(binding.imgIdCard)
        }

        if (trustMeter.linkedinVerified) {
            Picasso.get().load(R.drawable.vlnkd).into(binding.imgLinkedin)
        } else {
            Picasso.get().load(R.drawable.nvlnkd).into(binding.imgLinkedin)
        }

        if (trustMeter.mobileVerified) {
            Picasso.get().load(R.drawable.vmob).into(binding.imgMobile)
        } else {
            Picasso.get().load(R.drawable.nvmob).into(binding.imgMobile)
        }

        if (trustMeter.selfieVerified) {
            Picasso.get().load(R.drawable.vselfie).into(binding.imgSelfie)
        } else {
            Picasso.get().load(R.drawable.nvselfie).into(binding.imgSelfie)
        }
        // Only a score of exactly 100 has three digits, and its text is shrunk to 12sp to fit. The
        // size is set back to the layout's own size for other scores.
        if (trustMeter.trustScore == 100) {
            binding.tvTrustScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        } else {
            binding.tvTrustScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTrustScoreTextSize)
        }
        binding.tvTrustScore.text = trustMeter.trustScore.toString()
        // The plain trust icon is loaded on every call, whatever the score.
        Picasso.get().load(R.drawable.ts_without_text).into(binding.imgTrustIcon)

    }

    fun showTrustScoreIcon(isCredUser: Boolean) {
        Log.e("showTrustScoreIcon", "isCredUser=$isCredUser")
        val userConfig = BrivoNexApplication.getInstance().appState.userConfig
        // If the user config or its show_cred_data value is null, neither view's visibility is
        // changed.
        if (userConfig != null && userConfig.show_cred_data != null) {
            val showCredData = userConfig.show_cred_data
            // Only a cred user with show_cred_data true sees the cred icon instead of the score.
            // For example, isCredUser=true with show_cred_data=false still shows the score frame.
            if (isCredUser && showCredData) {
                binding.ivCredIcon.visibility = View.VISIBLE
                binding.flTrustScore.visibility = View.GONE
            } else {
                binding.ivCredIcon.visibility = View.GONE
                binding.flTrustScore.visibility = View.VISIBLE
            }
        }
    }

}
