/*
 * Shows incoming video-call notifications as a stacked list in which later rows overlap the ones
 * above them. Each row is bound from the response payload, and the caller name and subtitle depend
 * on whether the call came through chat. Cut, accept and row taps are forwarded to the accept,
 * reject and showProfileDetail callbacks with the bound response. The margins, padding and
 * elevation are picked from the adapter position given at bind time.
 */
package com.brivonex.android.v4.tmcafe.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.CafeCallCustomUserNotificationBinding
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.util.getPx
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse

class NotificationVideoCallRecyclerViewAdapter(
    private val viewModel: TmMainViewModel,
    private val accept: (item: TMCafeCallStartSocketResponse) -> Unit,
    private val reject: (item: TMCafeCallStartSocketResponse) -> Unit,
    private val showProfileDetail: (item: TMCafeCallStartSocketResponse) -> Unit
) :
    ListAdapter<TMCafeCallStartSocketResponse, NotificationVideoCallRecyclerViewAdapter.ViewHolder>(
        TMCafeCallStartSocketResponseDiffCallback()
    ) {
    /**
     * The position goes along with the item because bind uses it to choose the overlap styling.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, accept, reject, showProfileDetail)
    }

    class ViewHolder private constructor(
        private val binding: CafeCallCustomUserNotificationBinding,
        private val accept: (item: TMCafeCallStartSocketResponse) -> Unit,
        private val reject: (item: TMCafeCallStartSocketResponse) -> Unit,
        private val showProfileDetail: (item: TMCafeCallStartSocketResponse) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            callStartResponse: TMCafeCallStartSocketResponse,
            viewModel: TmMainViewModel,
            position: Int
        ) {
            val payloadData = callStartResponse.payload
            Log.e("SocketService", "In Notif Adapter : ${payloadData?.call_id}")
            binding.profile = payloadData?.host_profile
            binding.isCallFromChat = payloadData?.call_route_chat
            // Flushes the profile and chat-route variables to the views now rather than on the
            // next frame, before the text fields are set by hand.
            binding.executePendingBindings()
            binding.callerName.text = getCallerName(callStartResponse, viewModel)
            binding.description.text = getCallSubTitle(callStartResponse, viewModel)
            binding.icCallCut.setOnClickListener {
                reject(callStartResponse)
            }

            binding.ivCallAccept.setOnClickListener {
                accept(callStartResponse)
            }

            binding.root.setOnClickListener {
                showProfileDetail(callStartResponse)
            }

            /**
             * Overlapping logic here. Any cases apart from stated will be default
             * The latest call overlap at top
             * The older call overlaps at the bottom of the latest call
             */
            val rootViewParams: ViewGroup.MarginLayoutParams =
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams)
            // Position 0 and positions 3 and above get side margins from getPx(10) and elevation
            // 6. Position 1 gets a negative top margin from getPx(60) so it slides under the row
            // above, with elevation 3 and getPx(20) side padding. Position 2 gets the same
            // negative margin, elevation 0 and the wider getPx(30) padding, so each deeper row
            // sits lower and looks narrower.
            when (position) {
                1 -> {
                    rootViewParams.setMargins(0, -getPx(60), 0, 0)
                    ViewCompat.setElevation(binding.notificationParent, 3F)
                    binding.notificationParent.setPadding(getPx(20), 0, getPx(20), 0)
                }
                2 -> {
                    rootViewParams.setMargins(0, -getPx(60), 0, 0)
                    ViewCompat.setElevation(binding.notificationParent, 0F)
                    binding.notificationParent.setPadding(getPx(30), 0, getPx(30), 0)
                }
                else -> {
                    rootViewParams.setMargins(getPx(10), 0, getPx(10), 0)
                    ViewCompat.setElevation(binding.notificationParent, 6F)
                }
            }
            // The margins worked out on the root's layout params are applied to the root.
            binding.root.layoutParams = rootViewParams
        }

        /**
         * A chat-routed call shows the host's first name. Any other call shows the cafe config's
         * date popup title, or an empty string when the config, its strings or the title are
         * missing.
         */
        private fun getCallerName(
            response: TMCafeCallStartSocketResponse?,
            model: TmMainViewModel
        ): String {
            return if (response?.payload?.call_route_chat == true) {
                // Once call_route_chat is true, response and payload are known to be non-null, so
                // no safe calls are needed here.
                response.payload.host_profile.fname
            } else {
                val cafeConfig = model.cafeConfig.value
                cafeConfig?.cafe_strings?.date_popup_title?.let {
                    return it
                }
                ""
            }
        }

        /**
         * This follows the same branching as getCallerName. Chat calls use the incoming_call
         * string resource, and other calls use the config's date popup subtitle or an empty
         * string.
         */
        private fun getCallSubTitle(
            response: TMCafeCallStartSocketResponse?,
            model: TmMainViewModel
        ): String {
            return if (response?.payload?.call_route_chat == true) {
                binding.root.context.getString(R.string.incoming_call)
            } else {
                val cafeConfig = model.cafeConfig.value
                cafeConfig?.cafe_strings?.date_popup_subtitle?.let {
                    return it
                }
                ""
            }
        }

        companion object {
            /**
             * The callbacks are captured once per holder here, and bind connects them to whichever
             * response the holder is currently showing.
             */
            fun from(
                parent: ViewGroup,
                accept: (item: TMCafeCallStartSocketResponse) -> Unit,
                reject: (item: TMCafeCallStartSocketResponse) -> Unit,
                showProfileDetail: (item: TMCafeCallStartSocketResponse) -> Unit
            ): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    CafeCallCustomUserNotificationBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding, accept, reject, showProfileDetail)
            }
        }
    }
}
