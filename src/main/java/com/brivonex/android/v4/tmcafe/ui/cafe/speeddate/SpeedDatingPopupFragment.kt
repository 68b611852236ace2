/*
 * Runs the speed-date search popup: it starts a search, rotates subtitles and profile pictures
 * while waiting, and hands a found match to the video call screen. The source from the arguments
 * goes to SpeedDateViewModel, whose popup config drives two loops: subtitle scrolling on the
 * main-looper handler and a coroutine that cycles pictures. A reconnect flag on TmMainViewModel
 * starts the search timer and the view model's handler. A STARTED response is passed through
 * TmMainViewModel to observeData, which plays a tone for the prepare time and then navigates to
 * the call. The timer, handler callbacks and picture job are stopped in onDestroyView.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.speeddate

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import com.moengage.core.internal.utils.CoreUtils
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentSpeedDatePopupBinding
import com.brivonex.android.v4.BaseFragment
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.ui.bindCircularImageWithGlide
import com.brivonex.android.v4.chat.util.observeOnce
import com.brivonex.android.v4.chat.util.setNavigationResult
import com.brivonex.android.v4.other.CallerTuneType
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.ExoplayerCallerTuneListener
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.SpeedDatePopupListener
import com.brivonex.android.v4.other.SpeedDateQualifiedStatus
import com.brivonex.android.v4.other.SpeedDateStatus
import com.brivonex.android.v4.other.VideoCallSource
import com.brivonex.android.v4.tmcafe.model.SpeedDateStatusPopup
import com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model.SpeedDateModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpeedDatingPopupFragment : BaseFragment<FragmentSpeedDatePopupBinding>(),
    SpeedDatePopupListener {

    /**
     * Search countdown built in setData; when it finishes it shows the no-date popup, and it is
     * cancelled before each replacement and in onDestroyView.
     */
    private var videoCallTimer: CountDownTimer? = null
    /**
     * Stays null when the host activity does not implement the listener, so the tone calls in
     * observeData are skipped through the safe calls.
     */
    var exoplayerListener: ExoplayerCallerTuneListener? = null
    private var adapter: SpeedDateSubtitleTextAdapter? = null
    private var currentPosition = 0
    val mainViewModel: TmMainViewModel by activityViewModels()
    val speedDateViewModel: SpeedDateViewModel by viewModels()

    /**
     * Main-looper handler that carries only the subtitle scroll steps, so
     * removeCallbacksAndMessages(null) can clear the whole chain at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The running picture-cycling coroutine, kept so a new list or onDestroyView can cancel it.
     */
    private var profilePicJob: Job? = null

    override fun getLayoutParams(): Int {
        return R.layout.fragment_speed_date_popup
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            exoplayerListener = context as ExoplayerCallerTuneListener
        } catch (e: ClassCastException) {
            // Nothing here, the activity did not implement the ExoplayerCallerTuneListener listener.
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentProperties(
            transparentBackground = true,
            registerBackPresso = true
        ) {

        }
        arguments?.let {
            val dataArgs = SpeedDatingPopupFragmentArgs.fromBundle(it)
            speedDateViewModel.speedDateSource(dataArgs.source)
        }

        // Each popup emission restarts both animations with the same switch delay, so pictures and
        // subtitles change at a matching pace.
        speedDateViewModel.speedDatePopup.observe(viewLifecycleOwner) {
            it?.let { popup ->
                handlerProfilePicChanges(popup.subtitle_switch_delay.toLong())
                speedDateSubtitleChangesWithDelay(
                    popup.subtitle_switch_delay.toLong(),
                    popup
                )
            }
        }


        // Clearing the stop signal and setting the reconnect flag to true makes the observer below
        // fire as soon as it is registered, since LiveData delivers its current value, which
        // starts the first search.
        mainViewModel.cutOrStopSpeedDateMLD.value = null
        mainViewModel.isSocketReconnectedForSpeedDate.value = true

        Analytics.track(
            "speed_date_search_screen_viewed",
            mapOf("status" to mainViewModel.userConfigData.value?.speedDate?.status)
        )
        mainViewModel.isSocketReconnectedForSpeedDate.observe(viewLifecycleOwner) {
            // Once the no-date popup has been shown, later reconnects do not restart the search.
            if (it && !speedDateViewModel.isNoDateFoundVisible) {
                // Resetting the flag first means the search starts again only when something sets
                // it back to true.
                mainViewModel.isSocketReconnectedForSpeedDate.value = false
                setData()
                speedDateViewModel.speedDateHandler()
            }
        }
        speedDateViewModel.closeSpeedDatePopup.observe(viewLifecycleOwner) {
            if (it) {
                navigateUp()
                // Resetting to false keeps the stored true from closing the screen again when the
                // observer is re-registered.
                speedDateViewModel.closeSpeedDatePopup.value = false
            }
        }
        speedDateViewModel.cancelSearchingSpeedDateMLD.observe(viewLifecycleOwner) {
            if (it && isAdded) {
                openSpeedDateClosePopup(SpeedDateClosePopup.SpeedDatePopupStatus.CLOSE)
                Analytics.track("stop_speed_date_search_poup_viewed")
                speedDateViewModel.cancelSearchingSpeedDateMLD.value = false
            }

        }
        speedDateViewModel.processSpeedDateMLD.observe(viewLifecycleOwner) {
            if (it != null) {
                // A STARTED payload is copied to the shared view model, where observeData picks it
                // up and starts the match flow.
                if (it.status == Resource.Status.SUCCESS && it.data?.payload?.status == SpeedDateStatus.STARTED.action) {
                    mainViewModel.processSpeedDateMLD.value = it.data
                }
                if (it.status == Resource.Status.SUCCESS && it.data?.payload?.status == SpeedDateStatus.QUOTA_EXCEEDED.action) {
                    // On QUOTA_EXCEEDED the toast, exit and status update happen only if the cafe
                    // config supplies the quota message.
                    mainViewModel.cafeConfig.value?.cafe_strings?.speed_date_quota_exceeded?.let { message ->
                        CoreUtils.showToast(requireContext(), message)
                        findNavController().navigateUp()
                        mainViewModel.userConfigData.value?.speedDate?.status =
                            (it.data as SpeedDateModel).payload.status
                    }
                } else if (it.status == Resource.Status.ERROR) {
                    CoreUtils.showToast(requireContext(), it.message)
                }
            }
        }
        speedDateViewModel.resetSpeedDateMLD.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.status == Resource.Status.ERROR) {
                    CoreUtils.showToast(requireContext(), it.message)
                }
            }
        }
        binding?.run {
            this.viewModel = speedDateViewModel
            this.lifecycleOwner = viewLifecycleOwner
        }


        observeData()
    }

    private fun speedDateSubtitleChangesWithDelay(
        delayMillis: Long,
        speedDatePopup: SpeedDateStatusPopup
    ) {
        val data = ArrayList<String>()
        // The subtitle list is repeated 50 times so the scroll can run a long while before
        // wrapping; for example 4 subtitles give 200 entries.
        val itemsToExpand = 50
        val originalList = speedDatePopup.subtitles
        if (originalList != null) {
            for (i in 0 until itemsToExpand) {
                data.addAll(originalList)
            }
        }

        // Stays null when the popup has no subtitles, so the list below gets no adapter.
        adapter =
            speedDatePopup.subtitles?.let {
                SpeedDateSubtitleTextAdapter(data) { }
            }
        val snapHelper = LinearSnapHelper()
        // attachToRecyclerView throws if a fling listener is already set, so the snap helper is
        // attached only on the first popup emission.
        if (binding?.rvSpeedDateDescription?.onFlingListener == null) {
            snapHelper.attachToRecyclerView(binding?.rvSpeedDateDescription)
        }
        // Clears any earlier scroll chain so a new popup emission does not run two chains at once.
        handler.removeCallbacksAndMessages(null)
        updateItemAtPosition(data, this, delayMillis, currentPosition)
        binding?.rvSpeedDateDescription?.adapter = adapter
    }

    // Scrolls the subtitles to the next position and schedules the following step
    private fun updateItemAtPosition(
        listOfItem: MutableList<String>,
        fragment : SpeedDatingPopupFragment,
        delayMillis: Long,
        position: Int
    ) {
        if (position < listOfItem.size ) {
            listOfItem[position] =
                listOfItem[position]
            // The two nested posts make each step wait twice the delay; with a 2000 ms switch
            // delay, each scroll happens 4000 ms after the previous one.
            fragment.handler.postDelayed({
                fragment.handler.postDelayed({
                    // Move to the next item after the delay
                    val nextPosition =
                        (position + 1) % (listOfItem.size)
                    if (nextPosition == 0) {
                        fragment.binding?.rvSpeedDateDescription?.scrollToPosition(
                            0
                        )
                    } else {
                        fragment.binding?.rvSpeedDateDescription?.smoothScrollToPosition(
                            nextPosition
                        )
                    }
                    // Calls itself to keep the loop going; it ends only when the handler's
                    // callbacks are removed.
                    updateItemAtPosition(
                        listOfItem,
                        fragment ,
                        delayMillis,
                        nextPosition
                    )
                }, delayMillis)
            }, delayMillis)
        }
    }

    private fun handlerProfilePicChanges(delayMillis: Long) {
        // Get the list using the same delay as speedDateSubtitleChangesWithDelay
        val mldListOfActivePeople = mainViewModel.fetUsersListSavedItInDb()
        mldListOfActivePeople.observeOnce(viewLifecycleOwner) { listOfActivePeople ->
            if (listOfActivePeople.isNotEmpty()) {
                // Each pass adds the list to itself, doubling it, so 10 passes give 1024 times the
                // original; 3 pictures become 3072 entries before null pictures are filtered out.
                val listOfItems = listOfActivePeople.map { it.profile_pic }.toMutableList()
                val numberOfItemsToDuplicate = 10
                for (i in 0 until numberOfItemsToDuplicate) {
                    listOfItems.addAll(listOfItems)
                }
                iterateListWithDelay(listOfItems.filterNotNull(), delayMillis)
            } else {
                // With no saved users, the popup's own image_url is shown, or an empty string if
                // that is missing too.
                speedDateViewModel.speedDatePersonProfile.postValue(
                    speedDateViewModel.speedDatePopup.value?.image_url
                        ?: ""
                )
            }
        }

    }

    private fun openSpeedDateClosePopup(
        status: SpeedDateClosePopup.SpeedDatePopupStatus,
        cancellable: Boolean = true
    ) {
        // Both blocks are posted to the main looper in order, so an open close-popup is dismissed
        // before the new one is added.
        Handler(Looper.getMainLooper()).post {
            (childFragmentManager.findFragmentByTag(SpeedDateClosePopup::class.java.name) as? SpeedDateClosePopup)?.let {
                if (it.isVisible) {
                    it.dismissAllowingStateLoss()
                }
            }
        }

        val speedDateClosePopup =
            SpeedDateClosePopup.newInstance(status)
        speedDateClosePopup.setPopupClickActionListener(this)
        // The no-date case passes false so the user cannot dismiss that popup without choosing an
        // action.
        speedDateClosePopup.isCancelable = cancellable

        Handler(Looper.getMainLooper()).post {
            childFragmentManager.beginTransaction()
                .add(speedDateClosePopup, SpeedDateClosePopup::class.java.name)
                .commitAllowingStateLoss()

        }
    }


    private fun setData() {
        // Each emission of userConfigData builds and starts a new timer in place of the running one.
        mainViewModel.userConfigData.removeObservers(viewLifecycleOwner)
        mainViewModel.userConfigData.observe(viewLifecycleOwner) {
            speedDateViewModel.userConfig?.speedDate?.search_timer?.let { searchTimer ->
                val searchTimerInMillis = searchTimer.toLong() * 1000
                videoCallTimer?.cancel()
                videoCallTimer = object : CountDownTimer(searchTimerInMillis, 1000) {

                    override fun onFinish() {
                        // Skips the popup and analytics if the fragment is no longer attached when
                        // the countdown ends.
                        if(isAdded) {
                            speedDateViewModel.isNoDateFoundVisible = true
                            Analytics.track(
                                "speed_date_failed",
                                mapOf("source" to "search_time_lapsed")
                            )
                            openSpeedDateClosePopup(
                                SpeedDateClosePopup.SpeedDatePopupStatus.NO_DATE_FOUND,
                                false
                            )
                            Analytics.track("speed_date_not_found_poup_viewed")
                        }
                    }

                    override fun onTick(p0: Long) {
                        // This is intentional.
                    }
                }
                videoCallTimer?.start()
            }
        }
    }

    fun navigateUp() {
        // Sets the result for the previous destination before popping back to it.
        setNavigationResult(
            Constants.NavResultObject.CLOSE_SPEED_DATE_POPUP,
            Constants.NavResultValue.TRUE
        )
        Navigation.findNavController(
            requireView()
        ).popBackStack()
    }

    private fun observeData() {
        mainViewModel.run {
            processSpeedDateMLD.observe(viewLifecycleOwner) {
                it?.payload?.let { payload ->
                    mainViewModel.tmCafeCallNotificationAcceptResponse.value = null
                    binding?.ivProfilePic?.let { bindCircularImageWithGlide(it, payload.user_detail?.profilePic) }
                    // Shown as "first name, city" from the matched user's details.
                    speedDateViewModel.otherPersonInfo.value =
                        payload.user_detail?.fname + ", " + payload.user_detail?.userData?.city
                    // Hides the close button so the search can no longer be cancelled once a match
                    // is found.
                    binding?.ivClose?.visibility = View.GONE
                    // The tone plays for prepare_timer seconds, for example 5 gives 5000 ms, or
                    // not at all when it is missing, then stops before navigating.
                    CoroutineScope(Dispatchers.Main).launch {
                        Analytics.track("speed_date_found_screen_viewed")
                        exoplayerListener?.initializePlayer(CallerTuneType.SPEED_DATE_TONE)
                        delay(((payload.prepare_timer?: 0) * 1000))
                        exoplayerListener?.releasePlayer()
                        // Navigates only if the popup is still visible after the wait, passing the
                        // call details and a shared-element transition on the profile picture.
                        if (isVisible) {
                            val data = bundleOf(
                                "token" to payload.token,
                                "roomName" to payload.room_name,
                                "timer" to payload.timer.toString(),
                                "isMicEnabled" to true,
                                "callFrom" to VideoCallSource.SPEED_DATE.action,
                                "isVideoEnabled" to false,
                                "callId" to payload.call_id,
                                "profileDetail" to payload.user_detail!!
                            )

                            val extras = FragmentNavigatorExtras(
                                binding!!.ivProfilePic to "transitionName1")
                            findNavController().navigate(R.id.action_speedDate_TMVideoCallFragment, data, null , extras)
                        }
                    }
                    // Runs before the launched block, since Dispatchers.Main dispatches it later;
                    // clearing the value keeps a re-registered observer from replaying the match,
                    // and the null emission is ignored by the payload check.
                    mainViewModel.processSpeedDateMLD.value = null
                }
            }
        }

    }

    override fun onDestroyView() {
        // Leaving the screen while QUALIFIED changes the stored status to
        // QUALIFIED_BUT_ON_CTA_CLICKED.
        if (speedDateViewModel.userConfig?.speedDate?.status == SpeedDateQualifiedStatus.QUALIFIED.action) {
            speedDateViewModel.userConfig?.speedDate?.status = SpeedDateQualifiedStatus.QUALIFIED_BUT_ON_CTA_CLICKED.action
        }
        // The timer, scroll chain and picture job are stopped before the binding is cleared, since
        // each of them touches the binding or fragment state.
        videoCallTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        profilePicJob?.cancel()
        super.onDestroyView()
        binding = null
    }

    override fun onCloseSpeedDatePopup(close: Boolean) {
        // Only a confirmed close stops the search through the view model and leaves the screen.
        if (close) {
            speedDateViewModel.postStopSpeedDate()
            findNavController().navigateUp()
        }
    }

    override fun onNoDateFound() {
        // Stops the search and leaves the screen for the no-date case.
        speedDateViewModel.postStopSpeedDate()
        findNavController().navigateUp()
    }

    override fun onPause() {
        super.onPause()
        // The screen is kept awake only while this fragment is resumed; the flag is cleared again
        // on pause.
        activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    // Coroutine function to iterate over the list with a delay
    fun iterateListWithDelay(listItems: List<String>, delayMillis: Long) {
        // This loop runs until the list is used up; it is cancelled when the view is destroyed.
        profilePicJob?.cancel()
        // Runs on a GlobalScope background dispatcher and shows each picture for delayMillis; 3072
        // entries at 2000 ms would last about 102 minutes unless cancelled.
        profilePicJob = GlobalScope.launch {
            for (item in listItems) {
                // Process the item here
                fetchItem(item)
                delay(delayMillis) // Delay before processing the next item
            }
        }
    }

    // Shows the given profile picture in the search screen
    fun fetchItem(item: String) {
        // postValue hands the value to the main thread, which this background coroutine needs,
        // because setValue must be called on the main thread.
        speedDateViewModel.speedDatePersonProfile.postValue(item)
        println("Processing item: $item")
    }
}
