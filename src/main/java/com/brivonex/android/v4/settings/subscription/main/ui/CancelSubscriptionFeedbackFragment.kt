/*
 * Shows a cancel-subscription reason screen: the view model's feedback options are fetched on
 * every start and drawn as one radio button per distinct reason text. Checking a reason stores its
 * label, shows the free-text field only for "Other", and can open an offer dialog once per reason.
 * The cancel button either saves the typed reason first or cancels directly. The save result's
 * observer then starts cancellation, and the cancellation result's observer relaunches the main
 * activity in a new task.
 */
package com.brivonex.android.v4.settings.subscription.main.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentCancelSubscriptionFeedbackBinding
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.TMMainActivity
import com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionFeedbackPayload
import com.brivonex.android.v4.settings.subscription.data.model.FeedbackItem
import com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionFeedbackViewModel

class CancelSubscriptionFeedbackFragment: Fragment() {
    companion object {

    }

    private lateinit var binding: FragmentCancelSubscriptionFeedbackBinding
    private var radioButton: RadioButton? = null

    private val viewModel: CancelSubscriptionFeedbackViewModel by viewModels()

    /**
     * Reasons whose offer popup has already been shown. Only membership is checked, so repeated
     * adds of the same text do no harm.
     */
    private val arrayOfClickedFeedbacks = mutableListOf<String>()

    /**
     * Label of the last checked reason. It stays empty until a radio button is checked, and the
     * direct-cancel path refuses to run while it is empty.
     */
    private var buttonText = ""

    /**
     * Read once, when the fragment instance is built, and then reused in every analytics event.
     */
    private val product = BrivoNexApplication.getInstance().appState.userConfig.userSubscriptionData.packageType
    override fun onStart() {
        super.onStart()
        // Runs on each start, so returning to the screen fetches the data again and rebuilds the
        // radio list through the observer.
        viewModel.getFeedbackData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentCancelSubscriptionFeedbackBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Resizing the window for the keyboard lets the scroll view bring the feedback field into
        // view.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        radioButton = RadioButton(context)

        // Observers are set up for every new view, including ones restored from saved state
        setUpObservers()

        val prop = mapOf("type" to product)
        Analytics.track(
            "subscription_cancel_reason_screen_viewed",
            prop
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpClickListeners()
    }

    private fun setUpClickListeners(){
        binding.ivBack.setOnClickListener {
            val prop = mapOf(
                "type" to product
            )
            Analytics.track(
                "subscription_cancel_reason_screen_closed",
                prop
            )
            findNavController().popBackStack()
        }

        // Gaining focus scrolls the content so the field is not left under the keyboard.
        binding.etFeedback.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                scrollScrollViewToTop()
            }
        }

        binding.btnCancelSubscription.setOnClickListener {
            //check if edit text is visible then only send save feedback api call
            if (binding.etFeedback.isVisible){
                val feedbackData = binding.etFeedback.text.toString().trim()

                // Length is checked after trimming. For example, "  abc " becomes "abc" with
                // length 3 and is rejected.
                if (feedbackData.length < 5){
                    binding.etFeedback.error =getString(R.string.please_enter_a_reason)
                    binding.etFeedback.requestFocus()
                } else {
                    // Swaps the button for the wait indicator to block repeat taps. The
                    // cancellation observer swaps them back.
                    binding.btnCancelPleaseWait.visibility = View.VISIBLE
                    binding.btnCancelSubscription.visibility = View.GONE
                    viewModel.saveFeedback(feedbackData)
                }
            } else {
                if (buttonText.isNotEmpty()) {
                    binding.btnCancelPleaseWait.visibility = View.VISIBLE
                    binding.btnCancelSubscription.visibility = View.GONE
                    viewModel.cancelSubscription()
                }
                else {
                    ToastUtil.error(activity,getString(R.string.please_enter_a_reason))
                }
            }
            // Tracked after every tap, including taps rejected above, with whatever label is
            // currently selected.
            val prop = mapOf(
                "type" to product,
                "reason" to buttonText
            )
            Analytics.track(
                "subscription_cancel_reason_screen_cancel_subscription_clicked",
                prop
            )
        }
    }

    private fun scrollScrollViewToTop(){
        // The scroll is posted with a delay so it runs after pending layout work. FOCUS_DOWN moves
        // to the bottom of the content.
        binding.scrollView.postDelayed({
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }, 100)
    }

    private fun setupViewFeedbacks(feedbackData: CancelSubscriptionFeedbackPayload){
        // INVISIBLE rather than GONE keeps the field's space reserved, so the layout does not jump
        // when "Other" is picked.
        binding.etFeedback.visibility = View.INVISIBLE
        // Clears buttons from any earlier fetch so that a refetch does not duplicate them.
        binding.radioGroup.removeAllViews()

        binding.tvTitle.text = feedbackData.title

        // 1. Group into a map (LinkedHashMap preserves order)
        val mapOfFeedbacks: Map<String, MutableList<FeedbackItem>> =
            feedbackData.feedbacks.fold(linkedMapOf()) { acc, feedback ->
                acc.apply {
                    // Items sharing a feedbackText fall into one group. For example, two "Too
                    // expensive" items give a single button.
                    getOrPut(feedback.feedbackText) { mutableListOf() }.add(feedback)
                }
            }

        // 2. Add radio button for each feedback group
        mapOfFeedbacks.forEach { (text, items) ->
            val radioButton = RadioButton(binding.radioGroup.context).apply {
                // Each button needs a unique id so the RadioGroup can keep only one of them
                // checked.
                id = View.generateViewId()
                layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                this.text = text
                setTextColor(ContextCompat.getColor(binding.radioGroup.context, R.color.subscription_cancel_text_color))
                // getDimension returns pixels, so dividing by scaledDensity turns the value back
                // into sp. For example, 26 px at scale 2.0 gives 13 sp.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, resources.getDimension(R.dimen._13ssp) / resources.displayMetrics.scaledDensity)
                typeface = ResourcesCompat.getFont(binding.radioGroup.context, R.font.circular_std)
                // The checked state is listed first so it matches before the catch-all unchecked
                // state.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_checked),   // Checked color
                    intArrayOf(-android.R.attr.state_checked)   // Unchecked color
                )
                val colors = intArrayOf(
                    ContextCompat.getColor(binding.radioGroup.context, R.color.tm_brand_primary),   // Checked color
                    ContextCompat.getColor(binding.radioGroup.context, R.color.tm_gray_gray2)   // Unchecked color
                )
                val colorStateList = ColorStateList(states, colors)
                buttonTintList = colorStateList
                setPadding(resources.getDimensionPixelSize(R.dimen._4sdp),resources.getDimensionPixelSize(R.dimen._8sdp),resources.getDimensionPixelSize(R.dimen._4sdp),resources.getDimensionPixelSize(R.dimen._8sdp),)
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        buttonText = text.toString()
                        // Only an exact, case-sensitive label of "Other" reveals the free-text
                        // field.
                        val isOtherSelected = text == "Other"
                        if (isOtherSelected){
                            binding.etFeedback.visibility = View.VISIBLE
                        } else {
                            binding.etFeedback.visibility = View.INVISIBLE
                        }
                        performActionsBasedOnItemSelected(text.toString(),feedbackData)
                    }
                }
            }
            binding.radioGroup.addView(radioButton)
        }
    }


    private fun performActionsBasedOnItemSelected(text : String,feedbackData: CancelSubscriptionFeedbackPayload) {
        //show the offer popup if the selected feedback has popup data
        val clickedFeedbackForPopData = feedbackData.feedbacks.find { it.feedbackText == text }
        clickedFeedbackForPopData?.popupData?.let {
            activity?.let { activity ->
                if (!arrayOfClickedFeedbacks.contains(text)){
                    // Show dialog only once per feedback
                    CancelSubscriptionFragmentOfferReward.newInstance(it).show(
                        activity.supportFragmentManager,
                        "CancelSubscriptionOfferReward"
                    )
                }
                // Recorded after the dialog is shown, so choosing the same reason again later
                // shows nothing.
                arrayOfClickedFeedbacks.add(text)
            }
        }
    }

    private fun setUpObservers(){
        // Null emissions are ignored here and in the observers below.
        viewModel.subscriptionCancelFeedbackData.observe(viewLifecycleOwner){
            it?.let {
                setupViewFeedbacks(it)
            }
        }

        // A saved feedback result starts cancellation, so the free-text path always runs the save
        // and then the cancel.
        viewModel.saveSubscriptionCancelFeedbackData.observe(viewLifecycleOwner){
            it?.let {
                viewModel.cancelSubscription()
            }
        }

        viewModel.subscriptionCancelData.observe(viewLifecycleOwner){
            it?.let {
                // Restores the button before the relaunch.
                binding.btnCancelPleaseWait.visibility = View.GONE
                binding.btnCancelSubscription.visibility = View.VISIBLE
                restartApp()
            }
        }
    }

    private fun restartApp(trueltMsg: String = "") {
        val mStartActivity = Intent(activity, TMMainActivity::class.java)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // NEW_TASK together with CLEAR_TASK removes the current task's activities, so the main
        // activity starts alone.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // requireActivity throws if the fragment is no longer attached when the result arrives.
        this.requireActivity().startActivity(mStartActivity);
    }

}
