/*
 * Shows a chat paywall popup as a bottom sheet. newInstance packs the paywall, image URL, group
 * name and source into arguments. onCreateView inflates the binding, attaches the view model and
 * calls initialize, which reads those arguments back, fills the view model through setData and
 * wires the clicks. Arguments must be read before setData because imageUrl and groupName decide
 * the title, and setData must run before the expiry check because it sets time. Either hint area
 * opens the packages sheet, while the dismiss text only closes the popup.
 */
package com.brivonex.android.v4.chat.chatpaywallpopup.ui.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentChatPaywallPopupBottomSheetBinding
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.chat.chatpaywallpopup.ui.main.viewmodel.ChatPaywallPopupViewModel
import com.brivonex.android.v4.chat.util.DateTimeUtil
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.other.scrollBottomSheetToBottom
import com.brivonex.android.v4.packages.data.model.Paywall
import com.brivonex.android.v4.packages.data.model.PopupPayload
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment

class ChatPaywallPopupBottomSheetFragment : BottomSheetDialogFragment() {

    private val chatPaywallViewModel: ChatPaywallPopupViewModel by viewModels()

    private lateinit var binding: FragmentChatPaywallPopupBottomSheetBinding

    private var time: Long = 0
    private var paywall: Paywall? = null
    private var imageUrl: String = ""
    private var groupName: String = ""
    private var paywallSource: String = ""
    private var source: String = ""
    /**
     * Read from the application state when the fragment object is constructed, not when its view
     * is built.
     */
    private var userConfig = BrivoNexApplication.getInstance().appState.getUserConfig()

    companion object {
        fun newInstance(
            paywall: Paywall?,
            imageUrl: String? = "",
            groupName: String? = "",
            source: String? = ""
        ): ChatPaywallPopupBottomSheetFragment {
            // The keys written here must match the keys that initialize reads back.
            val fragment = ChatPaywallPopupBottomSheetFragment()
            val bundle = Bundle().apply {
                putParcelable("paywall", paywall)
                putString("image_url", imageUrl)
                putString("group_name", groupName)
                putString("source", source)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // Acts only once a view exists, scrolling the sheet to its bottom each time the fragment
        // starts.
        view?.let(::scrollBottomSheetToBottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the custom theme is in place before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatPaywallPopupBottomSheetBinding.inflate(inflater, container, false)
            .apply {
                // Gives the layout access to the view model fields that setData fills.
                viewModel = chatPaywallViewModel
            }
        initialize()
        return binding.root
    }

    private fun initialize() {
        paywall = arguments?.getParcelable("paywall")
        groupName = arguments?.getString("group_name", "") ?: ""
        imageUrl = arguments?.getString("image_url", "") ?: ""
        source = arguments?.getString("source", "") ?: ""

        // The passed paywall's popup payload takes priority. Without a paywall or a payload, the
        // soft chat paywall popup from the user config is used.
        val payload = paywall?.popupPayload
        if (payload != null) {
            setData(payload)
        } else {
            setData(userConfig.softChatPaywallPopup)
        }

        paywallSource = source
        paywall?.let {
            // The viewed event fires only when a paywall argument was passed.
            Analytics.track("paywall_inapp_viewed",
                mapOf("type" to it.paywall_type, "source" to paywallSource)
            )
        }

        // Relies on time having been set in setData. A value of 0 or less switches the header to
        // red and the icon to a warning.
        if (time <= 0){
            binding.viewHintTop.setBackgroundResource(R.drawable.rectangle_top_radius_12_red)
            binding.iconDisc.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.iconDisc.context,
                    R.drawable.icon_warning_white
                )
            )
        }

        binding.tvDontWant.setOnClickListener {
            // The type reported here comes from the user config's chatPaywall, not from the passed
            // paywall.
            Analytics.track("paywall_inapp_closed",
                mapOf("type" to userConfig?.chatPaywall?.paywall_type,
                    "source" to paywallSource)
            )
            dismiss()
        }

        binding.viewHintBottom.setOnClickListener {
           openPackages()
        }

        binding.viewHintTop.setOnClickListener {
            openPackages()
        }
    }

    private fun setData(payload: PopupPayload) {
        with(chatPaywallViewModel) {
            desc.value = payload.desc
            icon.value = payload.icon
            ctaText.value = payload.ctaText
            hintDontWant.value = payload.dismissText
            time = DateTimeUtil.getTimeDiffInSec(userConfig.chatPaywallTtl)
            // timer receives the Long value truncated to an Int.
            timer.value = time.toInt()
            title.value = payload.toolbarTitle
            subTitle.value = payload.toolbarSubtitle

            // When isSet holds for imageUrl or groupName, the chat wording replaces the toolbar
            // wording. With groupName Runners, a chatTitle of Join @name becomes Join Runners. The
            // icon becomes imageUrl even if only groupName passed the check.
            if (imageUrl.isSet() || groupName.isSet()){
                title.value = payload.chatTitle.replace("@name", groupName)
                subTitle.value = payload.chatSubtitle.replace("@name", groupName)
                icon.value = imageUrl
            }
        }
    }

    private fun openPackages(){
        Analytics.track("paywall_inapp_cta_clicked",
            mapOf("type" to userConfig?.chatPaywall?.paywall_type,
                "source" to paywallSource)
        )
        activity?.let {
            // Falls back to the SELECT package name and an empty title when no paywall was passed,
            // and time is passed as a string. Without an attached activity, nothing is shown and
            // the sheet stays open.
            PackagesFragment.newInstance(
                paywallSource,
                paywall?.action ?: ProductPackages.SELECT.packageName,
                groupName,
                imageUrl,
                paywall?.title ?: "",
                time.toString()
            ).show(it.supportFragmentManager, "PackagesFragment")
            dismiss()
        }
    }

}
