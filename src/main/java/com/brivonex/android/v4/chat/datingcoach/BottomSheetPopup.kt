/*
 * Shows a bottom-sheet dialog whose title, subtitle, image and button labels come from the
 * activity-shared chat config, picked by the PopupStatus passed to newInstance. The status travels
 * in the fragment arguments and is read back in onCreateView. Once the config reports SUCCESS,
 * setUpBinding copies the matching coach_data block into the binding through setUI. Each button
 * logs an analytics event for the status, calls the optional listener and dismisses the sheet. The
 * listener is held only in a field, so a recreated instance has none until the caller sets it
 * again.
 */
package com.brivonex.android.v4.chat.datingcoach

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.DatingCoachPopupBinding
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.other.CommonBottomPopupListener
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.loadImageGIF
import com.brivonex.android.v4.other.scrollBottomSheetToBottom
import com.brivonex.android.v4.other.setBackground

class BottomSheetPopup: BottomSheetDialogFragment() {

    companion object {
        /**
         * Stores the status as a Serializable under the key that onCreateView reads back, so the
         * popup type survives recreation of the fragment.
         */
        fun newInstance(status: PopupStatus): BottomSheetPopup {
            val fragment = BottomSheetPopup()
            val args = Bundle()
            args.putSerializable("BottomSheetPopup", status)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: TmMainViewModel by activityViewModels()
    private var popupType: PopupStatus? = null
    /**
     * Starts as "" and is replaced by the config's click_action, which may be null; the
     * primary-button listener receives whatever value it holds when clicked.
     */
    private var clickAction: String? = ""
    /**
     * Inflated once on first access, which happens in onCreateView, and then kept for the
     * fragment's lifetime.
     */
    private val binding: DatingCoachPopupBinding by lazy {
        DatingCoachPopupBinding.inflate(layoutInflater)
    }
    private var popupClickActionListener : CommonBottomPopupListener? = null

    fun setPopupClickActionListener(popupClickActionListener: CommonBottomPopupListener?) {
        this.popupClickActionListener = popupClickActionListener
    }

    /**
     * The click handlers and the config lookup compare these action strings, not the enum
     * constants themselves.
     */
    enum class PopupStatus(val action: String) {
        SESSION_LIMIT_EXCEEDS("SPEED_DATE_SESSION_LIMIT_EXCEEDS"),
        DATING_COACH_NON_PAID_USER("DATING_COACH_NON_PAID_USER")
    }

    override fun onStart() {
        super.onStart()
        // The view is null if none was created; otherwise the sheet is scrolled fully into view
        // once the dialog is shown.
        view?.let { scrollBottomSheetToBottom(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because the dialog theme has to be set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before observing, so data-binding updates follow the view's lifecycle rather than
        // the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // A missing or wrong-typed argument yields null. Then no branch matches anywhere: no
        // content is set, no events are tracked, and the listeners receive null.
        popupType = arguments?.getSerializable("BottomSheetPopup") as? PopupStatus
        setUpBinding()
        binding.ivHeader.loadImageGIF("")

        binding.primaryBtn.setOnClickListener {
            when {
                popupType?.action == PopupStatus.DATING_COACH_NON_PAID_USER.action -> Analytics.track("unlock_dating_coach_cta_clicked")
                popupType?.action == PopupStatus.SESSION_LIMIT_EXCEEDS.action -> Analytics.track("credit_exhaust_cta_clicked")
            }
            popupClickActionListener?.onPrimaryButtonClicked(popupType, clickAction)
            // The state-loss variant dismisses without throwing even if the host state has already
            // been saved.
            dismissAllowingStateLoss()
        }
        binding.skipBtn.setOnClickListener {
            when {
                popupType?.action == PopupStatus.DATING_COACH_NON_PAID_USER.action -> Analytics.track("unlock_dating_coach_closed")
                popupType?.action == PopupStatus.SESSION_LIMIT_EXCEEDS.action -> Analytics.track("credit_exhaust_dismiss_clicked")
            }
            popupClickActionListener?.onSecondaryButtonClicked(popupType)
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    private fun setUpBinding() {
        // The LiveData is scoped to the activity and fires on every update, so each SUCCESS
        // emission rebinds the text and repeats the "viewed" event. Non-SUCCESS states are ignored
        // and leave the current content as it is.
        viewModel.chatConfig.observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) {
                // Without a config payload there is nothing to show
                it.data?.payload?.let { responseData ->
                    when {
                        popupType?.action == PopupStatus.DATING_COACH_NON_PAID_USER.action -> {
                            // popupData may be null; every text then falls back to "" and
                            // clickAction becomes null.
                            responseData.coach_data?.floating_popup_data.let { popupData ->
                                setUI(
                                    title = popupData?.title ?: "",
                                    subtitle = popupData?.subtitle ?: "",
                                    imageUrl = popupData?.image_url ?: "",
                                    primaryBtnTitle = popupData?.cta_title ?: "",
                                    secondaryTitle = popupData?.dismiss_button ?: ""
                                )
                                Analytics.track("unlock_dating_coach_popup_viewed")
                                // The non-paid popup clears the image container's background,
                                // while the session-limit popup gives it a white-bordered circle.
                                binding.circularImageContainer.setBackground(null)
                                clickAction = popupData?.click_action
                            }
                        }

                        popupType?.action == PopupStatus.SESSION_LIMIT_EXCEEDS.action -> {
                            responseData.coach_data?.credits_exhaust_popup_data.let { popupData ->
                                setUI(
                                    title = popupData?.title ?: "",
                                    subtitle = popupData?.subtitle ?: "",
                                    imageUrl = popupData?.image_url ?: "",
                                    primaryBtnTitle = popupData?.cta_title ?: "",
                                    secondaryTitle = popupData?.dismiss_button ?: ""
                                )
                                binding.circularImageContainer.setBackground(R.drawable.circle_with_white_border)
                                Analytics.track("credit_exhaust_popup_viewed")
                                clickAction = popupData?.click_action
                            }
                        }
                    }
                }?: run { dismiss() }
            }
        }
    }

    /**
     * Only assigns binding variables; the layout's expressions render them when bindings next
     * execute.
     */
    fun setUI(title: String, subtitle: String, imageUrl: String, primaryBtnTitle: String, secondaryTitle: String) {
        binding.title = title
        binding.subTitle = subtitle
        binding.url = imageUrl
        binding.primaryBtnTitle = primaryBtnTitle
        binding.secondaryTitle = secondaryTitle
        binding.secondaryTitle = secondaryTitle
    }

}
