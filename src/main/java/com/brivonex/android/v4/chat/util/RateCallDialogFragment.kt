/*
 * Shows a bottom sheet that asks for feedback on a call, built from the popup payload passed in
 * its arguments. The payload's icons fill a list. Tapping one leaves only that icon selected,
 * reports it to the callback and to analytics, then closes the sheet after one second once the
 * screen is resumed. The report link sends its own event, passes the other user's id and source to
 * the callback, and closes at once. Create it through getInstance, because onViewCreated reads the
 * payload only from arguments.
 */
package com.brivonex.android.v4.chat.util

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.DialogRateAvCallingBinding
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.data.UserActionCallback
import com.brivonex.android.v4.genericpopup.model.ActionIcon
import com.brivonex.android.v4.genericpopup.model.PopUpResponseData
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback
import com.brivonex.android.v4.other.scrollBottomSheetToBottom
import kotlinx.coroutines.delay

class RateCallDialogFragment(private val callback: UserActionCallback?) :
    BottomSheetDialogFragment() {
    /**
     * The system recreates fragments through this no-argument constructor, so callback is null
     * then and clickActionCallback falls back to the host activity.
     */
    constructor() : this(null)

    // Recreated by the system, it reports to the activity that showed it.
    val clickActionCallback get() = callback ?: activity as? UserActionCallback

    /**
     * Set in onCreateView; any use before the view exists throws, as the property is lateinit.
     */
    private lateinit var binding: DialogRateAvCallingBinding
    private val actionList = RecyclerBindingList<ActionIcon>()
    /**
     * popStyle, source and otherUserId are filled in onViewCreated and stay null when no payload
     * arrives, so the report click then passes nulls.
     */
    private var popStyle: PopUpResponseData? = null
    private var source: String? = null
    private var otherUserId: String? = null
    private val viewModel: TmMainViewModel by activityViewModels()

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the dismiss listener is set again each time the sheet comes
        // back.
        view?.let { scrollBottomSheetToBottom(it) }
        dialog?.setOnDismissListener {
            Log.e("navigateAVFlow", "dialog dismissed")
            clickActionCallback?.onDialogDismissed()
        }
    }

    companion object {
        fun getInstance(
            data: PopUpResponseData?,
            callback: UserActionCallback?
        ): RateCallDialogFragment {
            // The payload goes into arguments and survives recreation, but the callback lives only
            // in this instance.
            return RateCallDialogFragment(callback).apply {
                Log.e("navigateAVFlow", "getInstance")
                arguments = Bundle().apply {
                    putParcelable(
                        Constants.Bundle.GENERIC_POPUP_RESPONSE,
                        data
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("navigateAVFlow", "onCreate")
        // setStyle has to run in onCreate, before the dialog is built, or the theme is not
        // applied.
        val styId: Int = R.style.CustomBottomSheetDialogTheme
        setStyle(STYLE_NORMAL, styId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRateAvCallingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("navigateAVFlow", "onViewCreated")

        arguments?.let {
            popStyle = it.getParcelable(Constants.Bundle.GENERIC_POPUP_RESPONSE)
        }
        // With no payload, no view event is tracked and no icons or click callback are bound, but
        // the report link still works.
        popStyle?.genericPopupPayload?.let {
            // A missing source becomes an empty string, which addEventMatchTypeProperty maps to
            // "user".
            val source = it.payload?.source ?: ""
            Analytics.track(
                "chat_call_feedback_screen_viewed",
                addEventMatchTypeProperty(source)
            )
            otherUserId = it.payload?.suggestion_id
            this.source = it.payload?.source
            binding.popStyle = it

            it.feature_rating?.let { data ->
                data.data?.let { actions ->
                    actionList.itemsList = actions
                    // If feature_rating or its data is null, the list stays empty and no click
                    // callback is bound.
                    binding.iconList = actionList
                    binding.clickCallback = object : RecyclerCallback {
                        override fun onItemClickModel(model: Any?) {
                            if (model is ActionIcon) {
                                // Only the tapped icon stays selected
                                val index = actionList.itemsList.indexOf(model)
                                // With four icons and the third tapped, index is 2 and the flags
                                // become false, false, true, false.
                                actionList.itemsList.forEachIndexed { ind: Int, t: ActionIcon ->
                                    actionList.itemsList[ind].isSelected = index == ind
                                }
                                // Both the bound list and the RecyclerView adapter are notified,
                                // so the new selection is redrawn.
                                actionList.notifyChange()
                                binding.rvFeedback.adapter?.notifyDataSetChanged()
                                clickActionCallback?.onUserClickEvent(model)
                                sendEvent(model.api_value)
                            }
                            // Waits while the screen is paused, so the sheet is not removed
                            // after its state is saved.
                            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                                delay(1000)
                                dismiss()
                            }
                        }

                    }
                }

            }
        }

        binding.tvReport.setOnClickListener {
            sendEvent("report")
            clickActionCallback?.onReportClicked(otherUserId, source)
            dismiss()
        }


    }

    /**
     * Adds the action to the match type map, e.g. "report" with a dating coach source gives
     * action=report and match_type set to the dating coach constant; nothing is sent without a
     * payload.
     */
    private fun sendEvent(action: String){
        popStyle?.genericPopupPayload?.let {
            val source = it.payload?.source ?: ""
            Analytics.track(
                "chat_call_feedback_screen_action_clicked",
                mapOf("action" to action) + addEventMatchTypeProperty(source)
            )
        }
    }

    fun addEventMatchTypeProperty(userType : String) : Map<String, String> {
        // The comparison ignores case; any other value, empty included, gives match_type "user".
        return if(userType.equals(
                Constants.Source.DATING_COACH,
                true
            )
        ) mapOf(
            "match_type" to Constants.Source.DATING_COACH
        ) else mapOf(
            "match_type" to "user"
        )
    }
}
