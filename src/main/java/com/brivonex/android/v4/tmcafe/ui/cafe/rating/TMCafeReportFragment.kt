/*
 * Shows a list of report reasons for another user and sends the chosen one as a report. The
 * reasons come from the app's user config and are passed into the adapter. Tapping a row stores
 * the reason and can show an editable description field. When the view model's onReportClicked
 * LiveData turns to ON_CLICK, the fragment builds a TMCafeReportReq and posts it, tracks
 * analytics, may end an audio/video call, and then navigates up. The source string from the
 * navigation args drives a set of predicates, and those predicates pick the request type and
 * analytics event names for viewing, submitting and closing the screen.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.rating

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentTMCafeReportBinding
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.chat.util.showSnackBar
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.VideoCallSource
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel
import com.brivonex.android.v4.tmcafe.model.CafeReportReason
import com.brivonex.android.v4.tmcafe.model.TMCafeReportReq
import com.brivonex.android.v4.tmcafe.ui.adapter.TMCafeReportOptionsRecyclerViewAdapter
import java.util.Locale

class TMCafeReportFragment : Fragment(R.layout.fragment_t_m_cafe_report) {

    /**
     * Holds the last reason tapped in the list. It stays null until a row is tapped, and while it
     * is null the ON_CLICK handler submits nothing.
     */
    private var reportReason: CafeReportReason? = null
    private val viewModel: TMHypeViewModel by viewModels()
    val tmCafeViewModel: TmMainViewModel by activityViewModels()
    /**
     * Read once when the fragment is constructed; any link in the chain can be null, and that null
     * is then passed to submitList.
     */
    private val cafeReportReasons = BrivoNexApplication.getInstance()?.appState?.userConfig?.cafeReportReasons

    /**
     * Copied from the nav args. When true, submitting from the call feedback screen does not end
     * the call.
     */
    private var isFromRateCall = false
    private var callId: String? = null

    /**
     * Row-tap callback: it stores the reason, flags the selection in the view model, and shows the
     * editable description only when isEditable is true, treating null as false.
     */
    private val adapter =
            TMCafeReportOptionsRecyclerViewAdapter { reason ->
                reportReason = reason
                viewModel.onReportClickedStatus.value = true
                binding.showEditableOptions = reportReason?.isEditable ?: false
            }

    lateinit var binding: FragmentTMCafeReportBinding

    /**
     * Assigned only when the userId argument is non-null, so the source predicates must not run
     * before then; onDestroyView checks isInitialized for this reason.
     */
    lateinit var reportSourceScreen: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTMCafeReportBinding.bind(view)

        (arguments?.let { TMCafeReportFragmentArgs.fromBundle(it) })?.let { args ->
            val cafeUserId = args.userId?.toInt()
            // A null userId skips all of the setup below, which leaves reportSourceScreen unset
            // and no observers attached.
            cafeUserId?.let {
                reportSourceScreen = args.source
                callId = args.callId
                isFromRateCall = args.isFromRateCall
                binding.cafeViewModel = viewModel
                // Lets the layout's binding expressions observe the view model's LiveData.
                binding.lifecycleOwner = this
                binding.rvReportReason.adapter = adapter.apply { submitList(cafeReportReasons) }

                screenViewedEvent()
                // Only ON_CLICK triggers a submission. The handler sets the value back to
                // NO_ACTION afterwards, so a value re-delivered to a later observer does not send
                // the report twice.
                viewModel.onReportClicked.observe(viewLifecycleOwner){
                    when (it) {
                        TMHypeViewModel.STATUS.ON_CLICK -> {
                            // Sends only when a reason is selected and its reason text is
                            // non-null; the description is read from etReportReason even if that
                            // field is hidden.
                            reportReason?.let { reason ->
                                if (reason.reason != null) {
                                    // The type is chosen by source in this order: chat AV gives
                                    // CHAT_REPORT, then either speed-date source gives
                                    // SPEED_DATE_REPORT, then dating coach gives DATING_COACH, and
                                    // anything else gives CAFE_REPORT. For example, the like/hide
                                    // speed-date source produces SPEED_DATE_REPORT.
                                    viewModel.postTMCafeReport(
                                        TMCafeReportReq(
                                            user_id = cafeUserId,
                                            reason = reportReason?.reason ?: "",
                                            reason_description = binding.etReportReason.text.toString(),
                                            report = reportReason?.isReport ?: 0,
                                            type = if (isAudioVideoSource()) Constants.Bundle.CHAT_REPORT else{
                                                if(isReportFromCallingScreenSpeedDateSource() || isReportFromLikeHideScreenSpeedDateSource())
                                                    Constants.Bundle.SPEED_DATE_REPORT
                                                else{
                                                    if(isFromDatingCoachScreen())
                                                        Constants.Source.DATING_COACH
                                                    else Constants.Bundle.CAFE_REPORT
                                                }
                                            }
                                        )
                                    )

                                    if(isReportFromCallingScreenSpeedDateSource() || isReportFromLikeHideScreenSpeedDateSource()) {
                                        Analytics.track(
                                            "speed_date_report_submitted",
                                            (speedDateEventsParams()+addEventMatchTypeProperty())
                                        )
                                    }

                                    // The speed-date and chat-call checks are separate ifs, not
                                    // else branches, so one source that matched both sets would
                                    // track both events.
                                    if(isFromDatingCoachScreen() || isFromAVCallFeedbackScreen() || isAudioVideoSource() || isSourceCafeMatch()) {
                                        Analytics.track(
                                            "chat_call_report_submitted",
                                            (speedDateEventsParams()+addEventMatchTypeProperty())
                                        )
                                    }
                                    // Ends the call for the chat AV source, the dating coach
                                    // source, or the feedback screen when not reached via a rate
                                    // call. If callId is null, endAvCall does nothing, but
                                    // reportUserChatCall is still posted.
                                    if ((isFromAVCallFeedbackScreen() && !isFromRateCall) || isAudioVideoSource() || isFromDatingCoachScreen()){
                                        endAvCall()
                                        tmCafeViewModel.reportUserChatCall.postValue(true)
                                    }
                                    view.showSnackBar(getString(R.string.string_section_report_thank_you_for_report))
                                    findNavController().navigateUp()
                                    viewModel.onReportClicked.value = TMHypeViewModel.STATUS.NO_ACTION
                                }
                            }
                        }
                        else -> {}
                    }

                }
                binding.ivBack.setOnClickListener {
                    findNavController().navigateUp()
                }
                // observerAVCallEnd may return null, in which case nothing is observed. Only
                // SUCCESS is handled: it navigates up and posts reportUserChatCall, and every
                // other status is ignored.
                tmCafeViewModel.observerAVCallEnd()?.observe(viewLifecycleOwner){response->
                    Log.e("AV_SOCKET", "in EndCall Report : ${JSONParser.toJSONString(response)}")
                    when (response.status) {
                        Resource.Status.SUCCESS -> {
                            findNavController().navigateUp()
                            tmCafeViewModel.reportUserChatCall.postValue(true)
                        }
                        else -> {
                        }
                    }
                }
            }
        }

    }

    private fun screenViewedEvent() {
        reportSourceScreen
        when{
            // The chat-call group is checked first, so it wins over the speed-date group if a
            // source matched both. Any other source, including the plain cafe one, tracks an event
            // with no properties.
            isAudioVideoSource() || isFromAVCallFeedbackScreen() || isFromDatingCoachScreen() || isSourceCafeMatch() ->{
                Analytics.track(
                    "chat_call_report_screen_viewed",
                    (speedDateEventsParams()+addEventMatchTypeProperty())
                )
            }
            isReportFromCallingScreenSpeedDateSource() || isReportFromLikeHideScreenSpeedDateSource() ->{
                Analytics.track(
                    "speed_date_report_screen_viewed",
                    (speedDateEventsParams()+addEventMatchTypeProperty())
                )
            }
            else -> Analytics.track("cafe_report_screen_viewed")
        }
    }

    /**
     * Does nothing unless the nav args supplied a callId.
     */
    private fun endAvCall(){
        callId?.let {
            tmCafeViewModel.endAVCall(it, true)
        }
    }

    override fun onDestroyView() {
        // Without this guard, the predicates below would read reportSourceScreen while it is
        // uninitialized when the userId argument was null.
        if (!::reportSourceScreen.isInitialized) {
            super.onDestroyView()
            return
        }
        when{
            isAudioVideoSource() || isFromAVCallFeedbackScreen() || isFromDatingCoachScreen() || isSourceCafeMatch() ->{
                // The chat-call close event uses the raw source, lowercased with the default
                // locale, instead of speedDateEventsParams.
                reportSourceScreen.lowercase(Locale.getDefault()).let {
                    Analytics.track(
                        "chat_call_report_screen_closed", mapOf(
                                "source" to it) + addEventMatchTypeProperty()
                    )
                }
            }
            isReportFromCallingScreenSpeedDateSource() ||  isReportFromLikeHideScreenSpeedDateSource() ->{
                Analytics.track(
                    "speed_date_report_screen_closed",
                    (speedDateEventsParams())
                )
            }
            else -> {
                Analytics.track("cafe_report_screen_closed")
            }
        }
        super.onDestroyView()
    }

    /**
     * These all compare exactly except the dating coach check, which ignores case.
     */
    private fun isAudioVideoSource() = reportSourceScreen == VideoCallSource.CHAT_AV.action
    private fun isSourceCafeMatch() = reportSourceScreen == Constants.Source.CAFE_MATCH
    private fun isFromAVCallFeedbackScreen() = reportSourceScreen == "call_feedback_screen"
    private fun isFromDatingCoachScreen() = reportSourceScreen.equals(Constants.Source.DATING_COACH, true)
    private fun isReportFromCallingScreenSpeedDateSource() = reportSourceScreen == Constants.Source.REPORT_SCREEN_FROM_SPEED_DATE_SCREEN_CAFE
    private fun isReportFromLikeHideScreenSpeedDateSource() = reportSourceScreen == Constants.Source.REPORT_SCREEN_FROM_LIKE_HIDE_SCREEN_CAFE

    /**
     * Supplies the "source" analytics property. The call feedback source alone matches none of
     * these and gets an empty map, so its events carry only match_type.
     */
    fun speedDateEventsParams(): MutableMap<String, String> {
        return when {
            isReportFromCallingScreenSpeedDateSource() -> mutableMapOf("source" to "speed_date_on_call_screen")
            isReportFromLikeHideScreenSpeedDateSource() -> mutableMapOf("source" to "speed_date_feedback_screen")
            isAudioVideoSource() || isSourceCafeMatch() -> mutableMapOf("source" to "user")
            isFromDatingCoachScreen() -> mutableMapOf("source" to Constants.Source.DATING_COACH)
            else -> mutableMapOf()
        }
    }

    /**
     * Dating coach gives DATING_COACH as the match_type and every other source gives "user".
     * Callers add this map with +, so it overrides any same key in the left map.
     */
    fun addEventMatchTypeProperty(): Map<String, String> {
        return if(isFromDatingCoachScreen()) mapOf(
                "match_type" to Constants.Source.DATING_COACH
        ) else mapOf(
            "match_type" to "user"
        )
    }
}
