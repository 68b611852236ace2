/*
 * Shows a daily mystery match with its countdown, reveal animation and match action. On view
 * creation both profile layouts are hidden, observers and clicks are wired, then the
 * activity-scoped TmMainViewModel is asked for match info. The success observer keeps the payload
 * in profile and starts a CountDownTimer from the cta expiry. Ticks rewrite the timer text and
 * replay GIFs, and the finish either refetches or runs the reveal check, which uses a date in
 * shared preferences to show the profile at once or after a flip animation. The match button posts
 * a match request or opens a packages sheet, and onStop cancels the timer while onResume rebuilds
 * it.
 */
package com.brivonex.android.v4.mysterymatch

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.DialogRevealMysteryMatchBinding
import com.brivonex.android.io.model.MysteryCta
import com.brivonex.android.io.model.MysteryMatchActionRequest
import com.brivonex.android.io.model.MysteryMatchActionResponse
import com.brivonex.android.io.model.MysteryMatchPayload
import com.brivonex.android.io.model.MysteryMatchResponse
import com.brivonex.android.io.model.MysteryProfile
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.Utils
import com.brivonex.android.v4.chat.ui.SharedViewModel
import com.brivonex.android.v4.other.timeInHourMinSec
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.STATUS
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RevealMatchDialogFragment : Fragment() {

    /**
     * Assigned in onCreateView. The timer and GIF callbacks also write through it, and only onTick
     * checks that a view still exists.
     */
    lateinit var binding: DialogRevealMysteryMatchBinding
    /**
     * At most one timer runs, because startTimer cancels the previous one before building a new
     * one.
     */
    private var timer: CountDownTimer? = null

    /**
     * Each tick overwrites this with its own coroutine, so onStop can cancel only the most
     * recently launched tick.
     */
    var timerJob : Job? = null
    /**
     * Stays null until the first successful response. Until then, taps on the match button and
     * timer finishes do nothing.
     */
    var profile: MysteryMatchPayload? = null
    val viewModel: TmMainViewModel by activityViewModels()
    private val sharedVM: SharedViewModel by activityViewModels()
    private var source: String = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogRevealMysteryMatchBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or key yields an empty source, which is still sent in both
        // analytics events.
        source = arguments?.getString("source", "") ?: ""
        binding.tvTitle.text = HtmlCompat.fromHtml(getString(R.string.mystery_match), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Both layouts stay hidden until the first response decides which one to show.
        binding.layMODProfile.root.isVisible = false
        binding.layMODUpComingProfile.root.isVisible = false
        initObservers()
        initClicks()
        // The request goes out only after the observers and clicks are attached. Its result
        // arrives through mysteryMatchResponse, not as a return value.
        hitMysteryMatchApi()
    }

    private fun hitMysteryMatchApi() {
        // The result is delivered to the mysteryMatchResponse observer set up in initObservers.
        viewModel.getMysteryMatchInfo()
    }

    private fun initClicks() {
        binding.ibClose.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.layMODProfile.tvMatchNow.setOnClickListener {
            // The action needs both a profile and a cta. When can_match is true the profile's
            // user_id is posted as a string, otherwise click_action decides which package sheet
            // opens. The click event is tracked whenever a payload exists, even if nothing else
            // happens.
            profile?.let {
                profile?.cta?.let { cta ->
                    if (it.profile != null && cta != null) {
                        if (cta.can_match) {
                            viewModel.doMysteryMatch(
                                MysteryMatchActionRequest(
                                    it.profile.user_id.toString()
                                )
                            )
                        } else showPackage(cta.click_action)
                    }
                }
                Analytics.track(
                    "mystery_match_cta_clicked", mapOf(
                        "source" to source,
                        "status" to getEventStatus(it.profile, it.cta)
                    )
                )

            }
        }
    }

    private fun initObservers() {
        // Every status other than SUCCESS reaches the toast branch. A success with null data or a
        // null payload changes nothing and sends no event.
        viewModel.mysteryMatchResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val resource: MysteryMatchResponse? = it.data
                    resource?.let { res ->
                        res.payload?.let { payload ->
                            profile = payload
                            binding.profile = payload.profile
                            binding.subHeading = payload.mystery_match_subheading
                            // Both branches show the upcoming layout. The profile layout becomes
                            // visible only through setCountDownAnimation, and only when the stored
                            // reveal date is not in the past.
                            if (payload.profile != null) {
                                binding.layMODUpComingProfile.root.isVisible = true
                                binding.layMODProfile.root.isVisible = false
                                setCountDownAnimation(payload)
                            } else {
                                binding.layMODUpComingProfile.root.isVisible = true
                                binding.layMODProfile.root.isVisible = false

                            }
                            payload.cta?.let { cta->
                                binding.cta = cta
                                // The timer starts only when a cta exists. Its flag, true when a
                                // profile is present, decides which text each tick rewrites.
                                startTimer(cta, payload.profile != null)
                            }
                            Analytics.track(
                                "mystery_match_screen_viewed", mapOf(
                                    "source" to source,
                                    "status" to getEventStatus(payload.profile, payload.cta)
                                )
                            )
                        }
                    }
                }
                else -> {
                    ToastUtil.error(requireContext(), it.message)
                }
            }
        }
        // The new-match dialog is built only while binding.profile holds a profile, using that
        // profile's id, name and picture plus group_id converted to Int. The dialog cannot be
        // cancelled, and its callback closes this screen.
        viewModel.mysteryMatchActionResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val resource: MysteryMatchActionResponse? = it.data
                    resource?.let { res ->
                        res.payload?.let { payload ->
                            binding.profile?.let { it1 ->
                                val newMatchDialog = NewMatchDialogFragment.getInstance(
                                    "mystery_match_screen",
                                    it1.user_id, payload.group_id.toInt(), it1.fname,
                                    it1.profile_pic,
                                ) {
                                    findNavController().popBackStack()
                                }
                                newMatchDialog.setCancelable(false)
                                newMatchDialog.show(
                                    childFragmentManager,
                                    NewMatchDialogFragment::class.java.simpleName
                                )
                            }
                        }
                    }
                }
                else -> {
                    ToastUtil.error(requireContext(), it.message)
                }
            }
        }
        // Resetting the value to NO_ACTION keeps LiveData from redelivering ON_CLICK to a later
        // observer and causing another fetch.
        sharedVM.mysteryMatchApiSuccess.observe(viewLifecycleOwner) {
            if (it == STATUS.ON_CLICK) {
                hitMysteryMatchApi()
                sharedVM.mysteryMatchApiSuccess.value = STATUS.NO_ACTION
            }
        }
    }

    /**
     * A null profile gives "no_profile". A profile with a null cta or can_match true gives
     * "profile", and can_match false gives "non_paid".
     */
    private fun getEventStatus(
        profile: MysteryProfile?,
        cta: MysteryCta?
    ): String {
        return if (profile == null) "no_profile"
        else if (cta == null || cta.can_match) "profile"
        else "non_paid"
    }

    private fun startTimer(cta: MysteryCta, isMatchShowing: Boolean) {
        timer?.cancel()
        // left is measured once from cta_expired_at and is also read later by onFinish.
        val left = Utils.getTimeLeft(cta.cta_expired_at)
        // Android's CountDownTimer calls onFinish at once when started with left of zero or less,
        // so an expiry already in the past skips straight to onFinish.
        timer = object : CountDownTimer(left, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // onTick can still fire after the view is gone, and viewLifecycleOwner throws when
                // there is no view, so that tick is skipped.
                if (view != null) {
                    timerJob = viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            if (isMatchShowing)
                                binding.layMODProfile.tvExpiryTimer.text =
                                    HtmlCompat.fromHtml(
                                        String.format(
                                            getString(R.string.mod_expiry_timer),
                                            timeInHourMinSec(millisUntilFinished)
                                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                                    )
                            else binding.layMODUpComingProfile.tvNextMatchTimer.text =
                                timeInHourMinSec(millisUntilFinished)
                            profile?.let {
                                // The three-loop countdown GIF with a flip plays only on the tick
                                // whose remaining time falls in the second ending at 8000 ms. Every other tick with
                                // no match showing restarts the three-loop anime GIF without a
                                // flip.
                                if (millisUntilFinished in 7001L..8000L)
                                    playCountDownGif(it.mystery_match_Countdown_img, 1, true)
                                else if (!isMatchShowing)
                                    playCountDownGif(it.mystery_match_anime, 3, false)
                            }
                        }
                    }
                }
            }

            // When the timer ends, the countdown text is zeroed and the reveal check runs again,
            // or a new match is fetched when a next-match countdown with no profile has run out,
            // but only if a payload has been received.
            override fun onFinish() {
                profile?.let {
                    binding.layMODUpComingProfile.tvNextMatchTimer.text = "00:00:00"
                    // left is the length this timer was built with, not the time remaining. When
                    // the expiry was already past (left 0) no refetch happens, so a next-match
                    // countdown that never actually ran does not trigger a fetch.
                    if (it.profile == null) { if (left > 0) hitMysteryMatchApi() }
                    else setCountDownAnimation(it)
                }
            }

        }
        // Started here and also on every onResume once a payload exists.
        timer?.start()
    }

    /**
     * here we need to check date stored in shared preference is yesterday's date or today's date
     * if it's today's date, show the profile directly
     * else need to show animation and store current date in shared preference
     */

    fun setCountDownAnimation(
            payload: MysteryMatchPayload
    ) {
        // For example, on the first reveal of a day the stored date is missing or past. The timer
        // text is zeroed, the flip GIF plays once, and today's date is saved, so a second call
        // that day shows the profile layout directly.
        val animationDate =
                User.getAppInstance().sharedPrefManager.getString("MYSTERY_MATCH_REVEAL_DATE")
        /**
         * if the date stored in shared preference is not null and is not in past (If the date stored in shared preference is today's date)
         */
        if (animationDate != null && !Utils.isDateInPast(animationDate)) {
            binding.layMODUpComingProfile.root.isVisible = false
            binding.layMODProfile.root.isVisible = true
        } else {
            binding.layMODUpComingProfile.tvNextMatchTimer.text = "00:00:00"
            // The flip itself happens in onAnimationEnd after the single loop, and only if the
            // payload has a profile.
            playCountDownGif(payload.mystery_match_Countdown_img, 1, true)
            // The date is written as soon as the animation starts, so reopening the screen the
            // same day skips the animation even if it never finished.
            checkDateForAnimation()
        }
    }

    /**
     * if shared preference is not containing today's date then store current date in it
     */
    private fun checkDateForAnimation() {
        val storedDate =
                User.getAppInstance().sharedPrefManager.getString("MYSTERY_MATCH_REVEAL_DATE")
        val currentDate = Utils.getCurrentDate()
        // The preference is written only when it is missing or differs from today's date, so
        // repeated calls on one day do not rewrite it.
        if (storedDate == null || storedDate != currentDate)
            User.getAppInstance().sharedPrefManager.saveString(
                    "MYSTERY_MATCH_REVEAL_DATE",
                    currentDate
            )
    }

    /**
     * Only VIP is matched by a case-insensitive substring check, and the others need a
     * case-insensitive exact match. An action matching none of them leaves packageType empty, and
     * the packages sheet still opens.
     */
    private fun showPackage(action: String) {
        var packageType = ""
        if (action.contains(ProductPackages.VIP.packageName, true)) {
            packageType = "vip"
        } else if (action.equals(ProductPackages.SELECT_SCREEN.packageName, true)) {
            packageType = "select"
        } else if (action.equals(ProductPackages.SELECT_PLUS_SCREEN.packageName, true)) {
            packageType = "selectplus"
        } else if (action.equals(ProductPackages.SPARK_SCREEN.packageName, true)) {
            packageType = "spark"
        } else if (action.equals(ProductPackages.READ_RECEIPT_SCREEN.packageName, true)) {
            packageType = "read_receipt"
        } else if (action.equals(ProductPackages.CALL_CREDIT_SCREEN.packageName, true)) {
            packageType = "call_credits"
        }
        openPackage(
            "mystery_match",
            packageType, "mystery_match"
        )
    }

    /**
     * The sheet is shown in childFragmentManager, so it belongs to this fragment rather than to
     * the activity.
     */
    private fun openPackage(source: String, packageType: String, ctaSource: String) {
        val packagesFragment = PackagesFragment.newInstance(
            source,
            packageType,
            ctaSource
        )
        packagesFragment.show(childFragmentManager, "PackagesFragment")
    }


    override fun onResume() {
        super.onResume()
        // The first resume comes before any response, so profile is null and nothing starts. Later
        // resumes rebuild the timer from the expiry, so time spent stopped is counted.
        profile?.let { p -> p.cta?.let { startTimer(it, p.profile != null) } }

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Timers are cancelled here, not in onPause, so they keep ticking while the screen is
        // paused but still visible.
        timerJob?.cancel()
        timer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun playCountDownGif(url: String?, count: Int, doFlip: Boolean) {
        // The GIF loads into the upcoming layout's animation view. Each listener returns false so
        // Glide still sets the result into that view, and a failed load leaves the view as it is.
        Glide.with(this).asGif().load(url).listener(object : RequestListener<GifDrawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: GifDrawable?,
                model: Any?,
                target: Target<GifDrawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // With the loop count set, the animation ends after count loops. Only then does
                // the end callback run.
                resource?.setLoopCount(count)
                resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        if (doFlip) {
                            // This reads the fragment's payload field, not a parameter. With no
                            // payload profile, or when doFlip is false, the animation view is
                            // hidden instead.
                            if (profile?.profile != null) binding.flipView.flipTheView()
                            else {
                                binding.layMODUpComingProfile.ivAnimaationView.isVisible = false
                            }
                        } else binding.layMODUpComingProfile.ivAnimaationView.isVisible = false
                    }
                });
                return false
            }
        }).into(binding.layMODUpComingProfile.ivAnimaationView)
    }

}
