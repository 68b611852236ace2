/*
 * Shows a full-height bottom sheet about a like or skip limit and handles its single button.
 * newInstance puts a like message and a skip message into the fragment arguments. onCreateView
 * inflates the layout, fills it through setData and registers for EventBus events. setData logs a
 * view event and sets the texts from the like message when it has a title, otherwise from the skip
 * message. onEvent turns elapsed time into a countdown. onDestroyView cancels the countdown and
 * unregisters, pairing with the registration in onCreateView.
 */
package com.brivonex.android.v3.home.suggestions.ui

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import com.brivonex.android.app.R
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask
import com.brivonex.android.app.baseui.BaseCountDownTimer
import com.brivonex.android.app.databinding.LayoutLikeLimitExhaustViewBinding
import com.brivonex.android.app.utility.ActivityHandler
import com.brivonex.android.base.BaseEvent
import com.brivonex.android.base.UpdateTimeEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.model.LikeLimitMessage
import com.brivonex.android.io.model.SkipLimitMessage
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v4.TmMainViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectMatchEndBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutLikeLimitExhaustViewBinding
    private val TAG = "SelectMatchEndDialog"
    /**
     * These keys must equal the string literals used in newInstance, because the companion object
     * cannot read these instance properties.
     */
    private val ARGUMENT_LIKE = "argument_like"
    private val ARGUMENT_HIDE = "argument_hide"
    private var likeLimitMessage: LikeLimitMessage? = null
    private var skipLimitMessage: SkipLimitMessage? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Remaining seconds as a decimal string, set in onEvent from the message ttl minus the elapsed
     * value in the event.
     */
    private var timer: String? = null
    /**
     * Scoped to the host activity, so setting chatOptionSelected here is seen by the activity and
     * its other fragments that share this view model.
     */
    private val tmMainViewModel: TmMainViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before setData, which writes into the views of binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_like_limit_exhaust_view, container, false)
        val bundle = arguments
        setData(bundle)
        // Registered here so that onDestroyView can unregister it; onEvent therefore only runs
        // while binding holds a live view.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The design_bottom_sheet container can be looked up only once the dialog is shown, so the
        // sizing is done in the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheetContainer: FrameLayout =
                    bottomSheetDialog.findViewById<View>(com.brivonex.android.app.R.id.design_bottom_sheet) as FrameLayout
            // Using the full screen height in pixels as the peek height means even the collapsed
            // state reveals the whole sheet; the next lines also open it expanded.
            val peekHeight = Resources.getSystem().displayMetrics.heightPixels
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(sheetContainer)
            behavior.peekHeight = peekHeight
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a running countdown so it does not keep updating tvTimer after the view is gone.
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    private fun setData(bundle: Bundle?) {
        if (bundle != null) {
            if (bundle.containsKey(ARGUMENT_LIKE)) {
                likeLimitMessage = bundle.getParcelable<LikeLimitMessage>(ARGUMENT_LIKE) as LikeLimitMessage
            }
            if (bundle.containsKey(ARGUMENT_HIDE)) {
                skipLimitMessage = bundle.getParcelable<SkipLimitMessage>(ARGUMENT_HIDE) as SkipLimitMessage
            }

            // The like message wins when it has a non-empty title; the skip message fills the
            // texts only otherwise. If neither has a title, the texts keep their layout values,
            // but the click listener below is still attached.
            if (likeLimitMessage != null && !CollectionUtil.isEmptyValue(likeLimitMessage!!.title)) {
                // Names match case-insensitively, so "BUY_SELECT_HOOK" also logs
                // buySelectHookViewed under "Product Payments".
                if (!CollectionUtil.isEmptyValue(likeLimitMessage!!.name) && likeLimitMessage!!.name.equals("buy_select_hook",ignoreCase = true)) {
                    TrackEventToFbAsyncTask.trackEvent("buySelectHookViewed",null,"Product Payments")
                } else if(!CollectionUtil.isEmptyValue(likeLimitMessage!!.name) && likeLimitMessage!!.name.equals("renew_select_hook",ignoreCase = true)) {
                    TrackEventToFbAsyncTask.trackEvent("renewSelectHookViewed",null,"Product Payments")
                } else if(!CollectionUtil.isEmptyValue(likeLimitMessage!!.name) && likeLimitMessage!!.name.equals("select_limit_exhausted",ignoreCase = true)) {
                    TrackEventToFbAsyncTask.trackEvent("selectLimitExhaustedSparkHookViewed",null,"Product Payments")
                } else if(!CollectionUtil.isEmptyValue(likeLimitMessage!!.name) && likeLimitMessage!!.name.equals("no_new_profiles",ignoreCase = true)) {
                    TrackEventToFbAsyncTask.trackEvent("noProfilesViewed",null,"Product Payments")
                } else if(!CollectionUtil.isEmptyValue(likeLimitMessage!!.name) && likeLimitMessage!!.name.equals("spark_hook",ignoreCase = true)) {
                } else if(!CollectionUtil.isEmptyValue(likeLimitMessage!!.action) && likeLimitMessage!!.action.contains("http")) {

                }

                binding.tvHeadingText.text = likeLimitMessage!!.header
                binding.tvSubheadingText.text = likeLimitMessage!!.title
                // Fixed text, set whatever the message contains.
                binding.tvMsgText.text = "MatchMaker will soon share more profiles"
                binding.tvContentText.text = likeLimitMessage!!.message

                // The image is loaded only when url contains "http"; otherwise imgSpeedLimit keeps
                // whatever the layout sets.
                if(!CollectionUtil.isEmptyValue(likeLimitMessage!!.url) && likeLimitMessage!!.url.contains("http")) {
                    Picasso.get().load(likeLimitMessage!!.url).into(binding.imgSpeedLimit)
                }

                binding.tvBtnGotIt.text = likeLimitMessage!!.button
            }else if(skipLimitMessage !=null && !CollectionUtil.isEmptyValue(skipLimitMessage!!.title)){
                // Same name-to-event mapping as for the like message, applied to the skip message.
                if(!CollectionUtil.isEmptyValue(skipLimitMessage!!.name) && (skipLimitMessage as SkipLimitMessage).name.equals("buy_select_hook",ignoreCase = true)) {
                    TrackEventToFbAsyncTask.trackEvent("buySelectHookViewed",null,"Product Payments")
                } else if(!CollectionUtil.isEmptyValue(skipLimitMessage!!.name) && skipLimitMessage!!.name.equals("renew_select_hook",ignoreCase = true)) {
                    TrackEventToFbAsyncTask.trackEvent("renewSelectHookViewed",null,"Product Payments")
                } else if(!CollectionUtil.isEmptyValue(skipLimitMessage!!.name) && skipLimitMessage!!.name.equals("select_limit_exhausted",ignoreCase = true)) {
                    TrackEventToFbAsyncTask.trackEvent("selectLimitExhaustedSparkHookViewed",null,"Product Payments")
                } else if(!CollectionUtil.isEmptyValue(skipLimitMessage!!.name) && skipLimitMessage!!.name.equals("no_new_profiles",ignoreCase = true)) {
                    TrackEventToFbAsyncTask.trackEvent("noProfilesViewed",null,"Product Payments")
                } else if(!CollectionUtil.isEmptyValue(skipLimitMessage!!.name) && skipLimitMessage!!.name.equals("spark_hook",ignoreCase = true)) {
                } else if(!CollectionUtil.isEmptyValue(skipLimitMessage!!.action) && skipLimitMessage!!.action.contains("http")) {

                }


                binding.tvSubheadingText.text = skipLimitMessage!!.title
                binding.tvHeadingText.text = skipLimitMessage!!.header
                binding.tvContentText.text = skipLimitMessage!!.message
                binding.tvMsgText.text = "MatchMaker will soon share more profiles"
                if(!CollectionUtil.isEmptyValue(skipLimitMessage!!.url) && skipLimitMessage!!.url.contains("http")) {
                    Picasso.get().load(skipLimitMessage!!.url).into(binding.imgSpeedLimit)
                }
                binding.tvBtnGotIt.text = skipLimitMessage!!.button
            }
            // The message whose action runs is chosen apart from the one that filled the texts.
            // For example, a like message with a title but an empty action, plus a skip message
            // whose action is "prefrences_screen", shows the like texts but opens the preferences
            // screen.
            binding.tvBtnGotIt.setOnClickListener {
                if (likeLimitMessage != null && !CollectionUtil.isEmptyValue(likeLimitMessage!!.action)) {
                    if (!CollectionUtil.isEmptyValue(likeLimitMessage!!.action) && likeLimitMessage!!.action.equals("prefrences_screen",ignoreCase = true)) {
                        ActivityHandler.startEditPartnerPreferencesActivity(requireActivity())
                    }
                    else if(!CollectionUtil.isEmptyValue(likeLimitMessage!!.action) && likeLimitMessage!!.action.equals("instaspark_screen",ignoreCase = true)) {
                        // Sends the choice to the host activity through the shared view model
                        // instead of starting a screen here.
                        tmMainViewModel.chatOptionSelected.value = true
                    }
                    else if(!CollectionUtil.isEmptyValue(likeLimitMessage!!.action) && likeLimitMessage!!.action.contains("http")) {
                        val uri = Uri.parse(likeLimitMessage!!.action)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    }
                } else if (skipLimitMessage != null && !CollectionUtil.isEmptyValue(skipLimitMessage!!.action)) {
                    if (!CollectionUtil.isEmptyValue(skipLimitMessage!!.action) && skipLimitMessage!!.action.equals("prefrences_screen",ignoreCase = true)) {
                        // Same action mapping as the like branch, applied to the skip message's
                        // action.
                        ActivityHandler.startEditPartnerPreferencesActivity(requireActivity())
                    } else if(!CollectionUtil.isEmptyValue(skipLimitMessage!!.action) && skipLimitMessage!!.action.equals("instaspark_screen",ignoreCase = true)) {
                        tmMainViewModel.chatOptionSelected.value = true
                    }else if(!CollectionUtil.isEmptyValue(skipLimitMessage!!.action) && skipLimitMessage!!.action.contains("http")){
                        val uri = Uri.parse(skipLimitMessage!!.action)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    }
                }
                // The sheet closes after every tap, even when no action matched.
                dismiss()
            }
        }
    }

    /**
     * MAIN thread mode lets the handler write to tvTimer directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateTimeEvent) {
        // Events that do not pass eventSuccessData are ignored.
        if (BaseEvent.eventSuccessData(event)) {
            if (likeLimitMessage != null && !CollectionUtil.isEmptyValue(likeLimitMessage!!.ttl)) {
                // The ttl is read as seconds, and event.data is subtracted from it. For example,
                // ttl "3600" with data 600 gives "3000". Integer.parseInt throws
                // NumberFormatException if ttl is not a plain integer.
                timer =
                    (Integer.parseInt(likeLimitMessage!!.ttl) - (event.data as Int)).toString()
            } else if (skipLimitMessage != null && !CollectionUtil.isEmptyValue(skipLimitMessage!!.ttl)) {
                timer =
                    (Integer.parseInt(skipLimitMessage!!.ttl) - (event.data as Int)).toString()
            }
            Logr.d(TAG, "UpdateTimeEvent " + (event.data as Int))
            Logr.d(TAG, "onEvent: $timer")
            // The countdown starts only for a positive remainder. If neither message has a ttl,
            // timer keeps its previous value, which is null on the first event.
            if (!CollectionUtil.isEmptyValue(timer) && Integer.parseInt(timer!!) > 0) {
                // The current timer is passed in and the returned one is stored, so onDestroyView
                // can cancel it. The remainder is converted to milliseconds: 3000 seconds gives
                // 3,000,000 ms.
                countDownTimer = BaseCountDownTimer.startCountDownTimer(countDownTimer, (timer!!.toInt() * 1000).toLong(), binding.tvTimer, "")
            }
        }
    }

    companion object {
        /**
         * Both messages are stored even if only one is meant to be shown; setData then picks the
         * one to display by its title.
         */
        fun newInstance(
            likeLimitMessage: LikeLimitMessage,
            skipLimitMessage: SkipLimitMessage,
        ): SelectMatchEndBottomSheet {
            val selectMatchEndBottomSheet = SelectMatchEndBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable("argument_like", likeLimitMessage)
            bundle.putParcelable("argument_hide", skipLimitMessage)
            selectMatchEndBottomSheet.arguments = bundle
            return selectMatchEndBottomSheet
        }
    }
}
