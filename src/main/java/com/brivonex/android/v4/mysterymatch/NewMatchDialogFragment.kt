/*
 * Shows a full-screen match screen for another user and lets the current user send that user a
 * first message, either typed by hand or through ice-breaker suggestions. The host calls
 * getInstance, which stores the user data in arguments and keeps the callback on the instance.
 * onViewCreated reads those arguments, fills names and avatars, starts a timed collide animation,
 * then registers observers and click handlers. Sending goes through the suggestions view model:
 * its success streams post ON_CLICK to the activity-scoped shared view model and dismiss, while
 * the failure stream only restores the send button. Opening the compose panel hides the match
 * panel and shrinks the container, and the second close button reverses this.
 */
package com.brivonex.android.v4.mysterymatch

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.CircleTransformation
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.NewMatchScreensBinding
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.hideKeyboard
import com.brivonex.android.v3.home.api.APIService
import com.brivonex.android.v3.home.suggestions.data.repository.SuggestionsRepository
import com.brivonex.android.v3.home.suggestions.ui.viewmodel.NewSuggestionViewModelFactory
import com.brivonex.android.v3.home.suggestions.ui.viewmodel.NewSuggestionsViewModel
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.ui.SharedViewModel
import com.brivonex.android.v4.chat.util.observeOnce
import com.brivonex.android.v4.other.STATUS
import java.util.Timer
import java.util.TimerTask

/**
 * Bottom-sheet dialog whose callback runs after the cross or keep-browsing buttons dismiss it;
 * dismissals that follow a message send do not call it.
 */
class NewMatchDialogFragment(private val callback: () -> Unit) : BaseBottomSheetFullScreenDialogFragment() {
    // The system recreates the dialog through this one, without the host's callback; onViewCreated
    // then closes it.
    constructor() : this({})

    companion object {
        // A lambda cannot go into a Bundle, so the callback is held only by this instance, while
        // every display value goes into arguments.
        fun getInstance(
            source: String,
            userId: Long,
            groupId: Int,
            userName: String,
            profileImage: String?,
            callback: () -> Unit
        ): NewMatchDialogFragment {
            val fragment = NewMatchDialogFragment(callback)
            // These keys must match the ones read in onViewCreated; profileImage may be null, and
            // a null or empty value leads to a placeholder avatar.
            fragment.arguments = Bundle().apply {
                putString("source", source)
                putLong("userId", userId)
                putInt("groupId", groupId)
                putString("userName", userName)
                putString("profileImage", profileImage)
            }
            return fragment
        }
    }

    private lateinit var binding: NewMatchScreensBinding
    /**
     * Picks which analytics event keepBrowsingEvent sends; it starts as false.
     */
    private var crossFlag = false
    /**
     * Filled from the "userId" argument and later turned into the Int recipient id when a message
     * is sent.
     */
    private var otherUserID: Long = 0
    private var otherUserImage: String? = null
    private val sharedVM: SharedViewModel by activityViewModels()
    /**
     * Stays -1 until arguments are read; it is passed to Message.createNewMessage and to the
     * ice-breaker adapter.
     */
    private var groupId = -1
    private var otherUserName = ""
    private var source = ""
    /**
     * Built lazily on first access, which happens in initObserver; the factory wraps a repository
     * around a service created from the authenticated API client.
     */
    private val viewModel: NewSuggestionsViewModel by viewModels {
        val service = ApiClient.authenticatedClient
            .create(APIService::class.java)
        val repository = SuggestionsRepository(service)
        NewSuggestionViewModelFactory(repository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot set to false because the dialog attaches the returned root
        // itself.
        binding = NewMatchScreensBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before arguments are read and before observers and listeners are set, so a
        // restored instance shows nothing and simply closes.
        if (savedInstanceState != null) return dismiss()
        // With no arguments, names, images and the animation are skipped, but observers and click
        // handlers below are still registered.
        arguments?.let { bundle ->
            source = bundle.getString("source", "")
            otherUserID = bundle.getLong("userId")
            otherUserName = bundle.getString("userName", "")
            otherUserImage = bundle.getString("profileImage", null)
            groupId = bundle.getInt("groupId", -1)

            Analytics.track(
                "instant_match_viewed", mapOf(
                    "source" to source
                )
            )

            val isMale =
                Utility.isGenderMale()
            // For a male user the own name label is blue and the other user's is red; for anyone
            // else the two backgrounds are swapped.
            if (isMale) {
                binding.tvmyProfileName.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_ins_match_blue)
                binding.tvotherProfileName.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_ins_match_red)
            } else {
                binding.tvotherProfileName.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_ins_match_blue)
                binding.tvmyProfileName.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_ins_match_red)
            }
            binding.tvmyProfileName.text = User.getUser().firstName
            binding.tvotherProfileName.text = otherUserName

            // Avatars are requested at once, while the animation only starts through timers 400
            // and 500 ms later.
            setMutualMatchImages(otherUserImage)
            setAnimationView(otherUserImage)
        }
        initObserver()
        initClickable()
    }

    private fun initClickable() {
        binding.run {
            // Dismisses and then runs the host callback; unlike keep browsing, no analytics event
            // is sent.
            crossButton.setOnClickListener {
                (dismiss())
                callback()
            }
            keepBrowsing.setOnClickListener {
                Analytics.track(
                    "instant_match_keep_browsing", mapOf(
                        "source" to "mystery_match_screen"
                    )
                )
                (dismiss())
                callback()
            }
            // Sends whatever text is in writeMsg, even empty text; the outcome comes back through
            // the observers set in initObserver.
            sendButton.setOnClickListener {
                Analytics.track(
                    "instant_match_say_something_message_sent", mapOf(
                        "source" to "mystery_match_screen"
                    )
                )
                callMatchMessageApi(binding.writeMsg.text.toString(), otherUserID.toString())
            }
            writeYourOwnQues.setOnClickListener {
                Analytics.track(
                    "instant_match_say_something_clicked", mapOf(
                        "source" to "mystery_match_screen"
                    )
                )
                showWriteMessageView(otherUserName)
            }
            // Returns to the match panel without dismissing; the event is logged before the view
            // is reset.
            crossButtonTwo.setOnClickListener {
                keepBrowsingEvent()
                hideWriteMessageView()
            }
        }
    }

    fun hideWriteMessageView() {
        // density converts dp to pixels; with density 2.0 the height becomes 800 px, the side
        // margins 56 px and the top and bottom margins 16 px.
        val scale = resources.displayMetrics.density
        // Restores the 400 dp height used by the match panel; showWriteMessageView shrinks it to
        // 300 dp.
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            (400 * scale).toInt() /*Height in pixels*/
        )
        layoutParams.setMargins(
            (28 * scale).toInt(),
            (8 * scale).toInt(),
            (28 * scale).toInt(),
            (8 * scale).toInt()
        )
        binding.mainLayout.layoutParams = layoutParams
        binding.matchLayout.visibility = View.VISIBLE
        binding.writeMsgLayout.visibility = View.GONE
        binding.matchImageLayout.visibility = View.GONE

        // Clears the draft so the next opening of the compose panel starts empty, then hides the
        // keyboard from the crossButton view.
        binding.writeMsg.setText("")
        binding.crossButton.hideKeyboard()
    }

    fun showWriteMessageView(firstNameSuggestion: String) {
        val topAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.scale_top_anim)
        // The panel swap runs in onAnimationStart, so the compose panel replaces the match panel
        // as soon as the scale animation starts rather than when it ends.
        topAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                Logr.d("NewSuggestionsFragment", "onAnimationStart: ")
                binding.matchLayout.visibility = View.GONE
                binding.writeMsgLayout.visibility = View.VISIBLE
                binding.matchImageLayout.visibility = View.VISIBLE

                // Avatars are loaded again on each opening because the compose panel uses its own
                // image views.
                setProfileImageOnEditMessage(otherUserImage)
                binding.writeMsg.setHint("Hi $firstNameSuggestion...")
                binding.writeMsg.requestFocus()

                // requestFocus alone does not open the soft keyboard, so it is asked for
                // explicitly with SHOW_IMPLICIT.
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.writeMsg, InputMethodManager.SHOW_IMPLICIT)

                val scale = resources.displayMetrics.density
                // 300 dp instead of the match panel's 400; with density 3.0 the height becomes 900
                // px.
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    (300 * scale).toInt() /*Height in pixels*/
                )
                layoutParams.setMargins(
                    (28 * scale).toInt(),
                    (8 * scale).toInt(),
                    (28 * scale).toInt(),
                    (8 * scale).toInt()
                )
                binding.mainLayout.layoutParams = layoutParams
            }

            // The end and repeat callbacks only log; all layout work is done at start.
            override fun onAnimationEnd(animation: Animation?) {
                Logr.d("NewSuggestionsFragment", "onAnimationEnd: ")
            }

            override fun onAnimationRepeat(animation: Animation?) {
                Logr.d("NewSuggestionsFragment", "onAnimationRepeat: ")
            }

        })
        binding.matchLayout.startAnimation(topAnimation)
    }

    private fun initObserver() {
        // observeOnce handles only the first emission; data that is not a List is ignored, and
        // list elements are cast to IceBreaker without being checked.
        viewModel.iceBreakerData.observeOnce(viewLifecycleOwner) {
            if (it.data is List<*>) {
                setUpIceBreakers(it.data as List<IceBreaker>, groupId)
            }
        }
        // Any emission, even null, posts ON_CLICK and dismisses; the toast and loader reset only
        // happen for a non-null message.
        viewModel.sendMessageObserver.observe(viewLifecycleOwner) { message ->
            message?.let {
                ToastUtil.message(requireContext(), "Message sent successfully")
                hideDirectMsgLoader()
            }
            sharedVM.mysteryMatchApiSuccess.postValue(STATUS.ON_CLICK)
            dismiss()
        }

        // Observed with the fragment itself as owner; whether success is true or false, the dialog
        // closes, and a false result only restores the send button, with no toast.
        viewModel.sendMsgLiveData.observe(this) {
            it?.let { sendMsgResponse ->
                Logr.d("SuggestionPresenter", "Sent Msg Response Success: ")
                if (sendMsgResponse.success) {
                    ToastUtil.message(requireContext(), "Message sent successfully")
                    hideDirectMsgLoader()
                } else {
                    hideDirectMsgLoader()
                }
            }
            sharedVM.mysteryMatchApiSuccess.postValue(STATUS.ON_CLICK)
            dismiss()
        }

        // The only send outcome that keeps the dialog open: it shows the error and brings back the
        // send button so the user can retry; null emissions are ignored.
        viewModel.sendMsgFailedLiveData.observe(this) {
            it?.let {
                Logr.d("SuggestionPresenter", "Sent Msg Response Fail: ")
                ToastUtil.error(requireContext(), it)
                hideDirectMsgLoader()
            }
        }
    }

    //-------------------------------Set Ice Breaker data to Ui----------------------------------------//
    private fun setUpIceBreakers(iceBreaker: List<IceBreaker>, groupId: Int) {
        // The adapter receives the source, the group id and the view model; items scroll
        // horizontally.
        val adapter = MatchQuestionAdapter(source, groupId, viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        adapter.submitList(iceBreaker)
    }


//---------------------------------------Initialize view With data----------------------------------//

    private fun setAnimationView(imageUrlSuggestion: String?) {
        // TimerTask runs on a background thread, so view work is posted through runOnUiThread, and
        // the activity check skips it once the fragment is detached.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                if (activity != null) {
                    activity!!.runOnUiThread {
                        // Slides the other profile in from 800 px to the right and the own profile
                        // from 800 px to the left, both ending at their layout positions.
                        animationBeforeCollide(
                            binding.rrOtherProfile,
                            800f,
                            0f,
                            0f,
                            0f
                        )
                        animationBeforeCollide(binding.rrMyProfile, -800f, 0f, 0f, 0f)
                        // The profile layout becomes visible at the same moment the slide starts,
                        // so the profiles appear already moving.
                        binding.profileLayout.visibility = View.VISIBLE
                    }
                }
            }
        }, 400)
        // Fires at 500 ms, 100 ms after the first timer, which matches the 100 ms length of the
        // entry slide, so the second stage starts once the profiles are in place.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                if (activity != null) {
                    activity!!.runOnUiThread {
                        Logr.d("NewSuggestionsFragment", "schedule run: ")
                        binding.matchLottieAnimation.visibility = View.VISIBLE
                        binding.matchLottieAnimation.playAnimation()
                        // Pushes the profiles apart, the other one 110 px right and the own one
                        // 110 px left, while the Lottie animation plays.
                        animationAfterCollide(
                            binding.rrOtherProfile,
                            0f,
                            110f,
                            0f,
                            0f
                        )
                        animationAfterCollide(
                            binding.rrMyProfile,
                            0f,
                            -110f,
                            0f,
                            0f
                        )
                    }
                }
            }
        }, 500)
    }

    private fun setMutualMatchImages(imageUrlSuggestion: String?) {
        // The own avatar comes from the stored thumbnail URL; if that is empty, a placeholder
        // chosen by the current user's gender is used.
        val imageUrlMe = SPHandler.getString(requireContext(), "USER_PROFILE_THUMB")
        val isMale = Utility.isGenderMale()
        if (!CollectionUtil.isEmptyValue(imageUrlMe)) {
            Picasso.get()
                .load(imageUrlMe)
                .transform(CircleTransformation())
                .into(binding.myProfileImage)
        } else {
            if (isMale) {
                Picasso.get().load(R.drawable.dummy_male).transform(CircleTransformation())
                    .into(binding.myProfileImage)
            } else {
                Picasso.get().load(R.drawable.dummy_female).transform(CircleTransformation())
                    .into(binding.myProfileImage)

            }
        }
        // The other user's fallback placeholder is also chosen by the current user's gender, not
        // by the other user's.
        if (!CollectionUtil.isEmptyValue(imageUrlSuggestion)) {
            Picasso.get()
                .load(imageUrlSuggestion)
                .transform(CircleTransformation())
                .into(binding.otherProfileImage)
        } else {
            if (isMale) {
                Picasso.get().load(R.drawable.dummy_male).transform(CircleTransformation())
                    .into(binding.otherProfileImage)
            } else {
                Picasso.get().load(R.drawable.dummy_female).transform(CircleTransformation())
                    .into(binding.otherProfileImage)
            }
        }
    }

    /**
     * Uses the same rules as setMutualMatchImages, but fills the compose panel's myImage and
     * otherImage views.
     */
    fun setProfileImageOnEditMessage(imageUrlSuggestion: String?) {
        val imageUrlMe = SPHandler.getString(requireContext(), "USER_PROFILE_THUMB")
        val isMale = Utility.isGenderMale()
        if (!CollectionUtil.isEmptyValue(imageUrlMe)) {
            Picasso.get()
                .load(imageUrlMe)
                .transform(CircleTransformation())
                .into(binding.myImage)
        } else {
            if (isMale) {
                Picasso.get().load(R.drawable.dummy_male).transform(CircleTransformation())
                    .into(binding.myImage)
            } else {
                Picasso.get().load(R.drawable.dummy_female).transform(CircleTransformation())
                    .into(binding.myImage)

            }
        }
        if (!CollectionUtil.isEmptyValue(imageUrlSuggestion)) {
            Picasso.get()
                .load(imageUrlSuggestion)
                .transform(CircleTransformation())
                .into(binding.otherImage)
        } else {
            if (isMale) {
                Picasso.get().load(R.drawable.dummy_male).transform(CircleTransformation())
                    .into(binding.otherImage)
            } else {
                Picasso.get().load(R.drawable.dummy_female).transform(CircleTransformation())
                    .into(binding.otherImage)
            }
        }
    }

    /**
     * The 100 ms entry slide; fillAfter keeps each view at the end offset after the animation
     * finishes.
     */
    private fun animationBeforeCollide(
        view: View,
        fromXDelta: Float,
        toXDelta: Float,
        fromYDelta: Float,
        toYDelta: Float
    ) {
        val animation: Animation =
            TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta) // Apply transformations
        animation.duration = 100 // in ms
        animation.fillAfter = true // use in UI(otherwise image disappear)
        view.startAnimation(animation)
    }

    /**
     * A 500 ms slide plus a shake: an ObjectAnimator moves translationX through 0, 10, -10, 5, -5
     * and back to 0 px in 10 ms, running at the same time as the slide.
     */
    private fun animationAfterCollide(
        view: View,
        fromXDelta: Float,
        toXDelta: Float,
        fromYDelta: Float,
        toYDelta: Float
    ) {
        val animation: Animation =
            TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta) // Apply transformations
        animation.duration = 500 // in ms
        animation.fillAfter = true // use in UI(otherwise image disappear)
        view.startAnimation(animation)
        ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            10f,
            -10f,
            5f,
            -5f,
            0f
        )
            .setDuration(10)
            .start()
    }

    //----------------Handle cross button click---------------------------//

    private fun keepBrowsingEvent() {
        // When true it sends instant_match_keep_browsing with the stored source; when false it
        // sends spark_keep_browsing with no properties.
        if (crossFlag) {
            Analytics.track(
                "instant_match_keep_browsing", mapOf(
                    "source" to source
                )
            )
        } else {
            Analytics.track("spark_keep_browsing")
        }
    }


    //---------------On click on send Msg-----------------//
    private fun callMatchMessageApi(message: String, otherId: String) {
        // The analytics flag records whether the text was non-empty, but the message is sent in
        // either case.
        if (!CollectionUtil.isEmptyValue(message)) {
            Analytics.instantMatchMessageSent(
                "true", "mystery_match_screen"
            )
        } else {
            Analytics.instantMatchMessageSent("false", "mystery_match_screen")
        }
        // The loader replaces the send button until one of the observers calls
        // hideDirectMsgLoader.
        showDirectMsgLoader()

        // otherId was built from a Long, and toInt throws NumberFormatException if the value does
        // not fit in an Int; the message type is "TEXT".
        val newMessage: Message = Message.createNewMessage(groupId, otherId.toInt(), message, "TEXT")
        viewModel.sendMsg(newMessage)
    }

    private fun showDirectMsgLoader() {
        binding.loader.visibility = View.VISIBLE
        // tickMark is hidden both here and in hideDirectMsgLoader, so this flow never shows it.
        binding.tickMark.visibility = View.GONE
        binding.sendButton.visibility = View.GONE
    }

    private fun hideDirectMsgLoader() {
        binding.loader.visibility = View.GONE
        binding.tickMark.visibility = View.GONE
        binding.sendButton.visibility = View.VISIBLE
    }

}
