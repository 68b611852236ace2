/*
 * Shows the cafe's available-users screen and routes the user from it to the speed date, date
 * request, opt-out and about screens. Almost all behaviour comes from LiveData observers
 * registered in onViewCreated on two view models: the activity-scoped TmMainViewModel, which other
 * screens share, and the fragment-scoped CafeUserLiseViewModel. Each one-shot event is consumed by
 * writing false or NO_ACTION back to its LiveData after it is handled. The RECORD_AUDIO permission
 * handler is built in onAttach, so it exists before any observer calls handlePermission. Depending
 * on callClubMemeber, the screen either asks the socket for club members or enters the club once,
 * and the users list read from the database drives the empty state, the loaders and analytics.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.userlist

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.moengage.core.internal.utils.CoreUtils
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentTMCafeAvailableUsersBinding
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.util.DateTimeUtil
import com.brivonex.android.v4.chat.util.getNavigationResult
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.chat.util.observeOnce
import com.brivonex.android.v4.genericpopup.ui.variants.GenericPopupBottomSheet
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.hide
import com.brivonex.android.v4.other.isPermissionGiven
import com.brivonex.android.v4.other.loadGIF
import com.brivonex.android.v4.other.openProductPage
import com.brivonex.android.v4.other.setStatusBarColor
import com.brivonex.android.v4.other.SpeedDateQualifiedStatus
import com.brivonex.android.v4.other.TMCafeAppliedStatus
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import com.brivonex.android.v4.tmcafe.model.CafeConfigApiResponse
import com.brivonex.android.v4.tmcafe.permission.AppPermissionHandler

class TMCafeAvailableUsersFragment :
    Fragment(R.layout.fragment_t_m_cafe_available_users) {

    lateinit var binding: FragmentTMCafeAvailableUsersBinding
    /**
     * Activity-scoped, so its flags (isSpeedDatePopupShown, isTMCafeEnterClubCalledOnce, the
     * clicked statuses) outlive this fragment's view and are shared with other fragments of the
     * same activity.
     */
    val viewModel: TmMainViewModel by activityViewModels()
    /**
     * Assigned in onAttach; every use is in observers or helpers that run after the view exists,
     * so it is always set by then.
     */
    lateinit var permission: AppPermissionHandler
    /**
     * Scoped to this fragment instance, so its event flags survive view recreation but not the
     * fragment's removal.
     */
    private val userListViewModel: CafeUserLiseViewModel by viewModels()
    private val LOG_TAG = "CAFE_TAG"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both callbacks lead back into handleSpeedDate, so the speed-date flow resumes through
        // the view model whether the permission was just granted or already held.
        permission = AppPermissionHandler(
            requireActivity(),
            this,
            requireContext(),
            AppPermissionHandler.PermissionType.RECORD_AUDIO,
            onPermissionGranted = {
                userListViewModel.handleSpeedDate()
            },
            onPermissionAlreadyGranted = {
                userListViewModel.handleSpeedDate()
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view that the constructor's layout already inflated instead of inflating a
        // second one.
        binding = FragmentTMCafeAvailableUsersBinding.bind(view)
        activity?.apply {
            setStatusBarColor(R.color.white)
        }
        binding.viewModel = viewModel
        initUI()
        binding.cafeInfo.setOnClickListener {
            openAboutCafeFragment()
        }
        binding.ibBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // Only a config whose cafe_carousel is non-empty leads on to the opt-out observer in
        // handleOptOutCafe.
        viewModel.cafeConfig.observe(viewLifecycleOwner) {
            openCafeOptOutFragment(it)
        }
        userListViewModel.openProductPageForSpeedDate.observe(viewLifecycleOwner, Observer {
            if (it){
                val packagesFragment = PackagesFragment.newInstance(
                    "speed_dating",
                    userListViewModel.packageNameForSpeedDate(),
                    "speed_dating"
                )
                packagesFragment.show(childFragmentManager, "PackagesFragment")
                // Reset after showing the sheet, so a fresh observer on a recreated view does not
                // show it again.
                userListViewModel.openProductPageForSpeedDate.value = false
            }
        })
        userListViewModel.openSpeedDateFragment.observe(viewLifecycleOwner, Observer {
            if (it){
                // With audio permission already held, navigate straight to speed date; otherwise
                // ask for it and let the permission callbacks restart the flow.
                if (isPermissionGiven(requireActivity(), Manifest.permission.RECORD_AUDIO)) {
                    navigateSafe(
                        TMCafeAvailableUsersFragmentDirections.actionTmCafeToSpeedDate(
                            Constants.Source.SPEED_DATE_SEARCH_SCREEN
                        ))
                }else{
                    permission.handlePermission()
                }
                userListViewModel.openSpeedDateFragment.value = false
            }
        })
        userListViewModel.quotaExceedsError.observe(viewLifecycleOwner, Observer {
            if (it) {
                // The toast only appears when the config carries the message, but the flag is
                // reset either way.
                viewModel.cafeConfig.value?.cafe_strings?.speed_date_quota_exceeded?.let {
                    CoreUtils.showToast(requireContext(), it)
                }
                userListViewModel.quotaExceedsError.value = false
            }
        })
        viewModel.userConfigData.observe(viewLifecycleOwner, Observer {
            viewModel.isSpeedDatePopupShown
        })
        userListViewModel.disableSpeedDateButton.observe(
            viewLifecycleOwner,
            Observer { disableSpeeButton ->
                if (disableSpeeButton){
                    binding.tvSpeedDate.hide()
                    // Clears the shared CTA flag as well, so anything bound to showSpeedDateCTA
                    // agrees with the hidden button.
                    viewModel.showSpeedDateCTA.value = false
                    userListViewModel.disableSpeedDateButton.value = false
                }
            })
        userListViewModel.config
        // When callClubMemeber is true the club members are fetched directly; otherwise the else
        // branch enters the club once, guarded by a shared flag.
        if (userListViewModel.callClubMemeber) {
            viewModel.socket?.getClubMembers()
            BrivoNexApplication.getInstance().appState.userConfig?.let { userConfig ->
                userConfig.speedDate.status?.let {
                    // The CTA shows for any status other than DISABLED's action string; a null
                    // status leaves the current value untouched.
                    viewModel.showSpeedDateCTA.value =
                        !it.equals(SpeedDateQualifiedStatus.DISABLED.action)
                }
            }
            // The trial popup is handled here only while no entry payload has arrived and the user
            // config status equals TRAIL_EXPIRED; once a payload is present, the tmCafeEntryStatus
            // observer handles popups.
            if (viewModel.tmCafeEntryStatus.value?.payload == null) {
                if (viewModel.userConfigData.value?.tmCafeConfig?.status == TMCafeAppliedStatus.TRAIL_EXPIRED.status) {
                    BrivoNexApplication.getInstance().appState.userConfig?.let {
                        handleSpeedDatingAndTrialPopup()
                    }
                }
            }
        } else {
            // Setting the flag to true re-triggers this same observer, which then takes the else
            // branch and checks the trial popup; because the flag is activity-scoped, enterClub
            // goes out once per activity view model.
            viewModel.isTMCafeEnterClubCalledOnce.observe(viewLifecycleOwner) {
                if (!it && !userListViewModel.callClubMemeber) {
                    viewModel.socket?.enterClub() // call only Once
                    viewModel.isTMCafeEnterClubCalledOnce.value = true
                } else {

                    if (viewModel.tmCafeEntryStatus.value?.payload == null) {
                        if (viewModel.userConfigData.value?.tmCafeConfig?.status == TMCafeAppliedStatus.TRAIL_EXPIRED.status) {
                            BrivoNexApplication.getInstance().appState.userConfig?.let {
                                handleSpeedDatingAndTrialPopup()
                            }
                        }
                    }
                }
            }
        }

        viewModel.fetUsersListSavedItInDb().observe(viewLifecycleOwner) { availableUserList ->
            availableUserList?.apply {
                // False whenever no entry payload has arrived yet.
                val isInClub =
                    viewModel.tmCafeEntryStatus.value?.payload?.is_user_in_club == true

                // Example: in the club with an empty list gives true; not in the club,
                // callClubMemeber false and an empty list gives false, so the waiting state stays
                // in view instead.
                binding.showNoUserInClub =
                    (
                            isInClub
                                    || userListViewModel.callClubMemeber)
                            && availableUserList.isEmpty()
                val list = if (availableUserList.isNotEmpty()) {
                    binding.lottieAnimation?.hide()
                    binding.loadingImage.hide()
                    // Latest first, ordered by the date-time DateTimeUtil derives from each entry.
                    availableUserList.sortedByDescending { DateTimeUtil.dateTimeStrToLocalDateTimeForCafe(it) }
                } else {
                    // With callClubMemeber an empty list is a real answer, so the loaders are
                    // hidden; in the other case they stay visible while the club entry is pending.
                    if (userListViewModel.callClubMemeber) {
                        binding.showNoUserInClub = availableUserList.isEmpty()
                        binding.lottieAnimation?.hide()
                        binding.loadingImage.hide()
                    } else {
                        if (availableUserList.isNotEmpty()) {
                            binding.lottieAnimation?.hide()
                            binding.loadingImage.hide()
                        }
                    }
                    emptyList()
                }
                binding.availableUser = list
                // Fires on every emission of the list, with status "live" or "empty".
                Analytics.track("cafe_viewed", mapOf("status" to if (availableUserList.isNotEmpty()) "live" else "empty"))

            }
        }

        viewModel.dateRequestClickedStatus.observe(viewLifecycleOwner) { status ->
            if (status == TmMainViewModel.STATUS.ON_CLICK) {
                // Checked in order: non-paid opens the product page, trial-expired shows the cafe
                // popup, and any other status opens date requests.
                if (userListViewModel.isStatusNonPaid) {
                    //open  product page
                    userListViewModel.config?.tmCafeConfig?.unlock_click_action?.apply {
                        requireActivity().openProductPage(
                            this,
                            "date_request",
                            "date_request"
                        )
                    }
                }else if (userListViewModel.isStatusTrialExpired) {
                    //  trail expired
                    userListViewModel.config?.tmCafeConfig?.cafe_popup?.apply {
                        val genericPopupBottomSheet =
                            GenericPopupBottomSheet.newInstance("tm_cafe", this)
                        genericPopupBottomSheet.show(childFragmentManager, "")
                    }
                } else {
                    openDateRequestScreen()
                }
                // postValue applies on the main thread later, after this observer has returned.
                viewModel.dateRequestClickedStatus.postValue(TmMainViewModel.STATUS.NO_ACTION)
            }
        }
        viewModel.speedDateClickedStatus.observe(viewLifecycleOwner) { status ->
            if (status == TmMainViewModel.STATUS.ON_CLICK) {
                // With a null speed date status nothing is tracked, handleSpeedDate is not called
                // and the click status stays ON_CLICK.
                viewModel.userConfigData.value?.speedDate?.status?.apply {
                    Analytics.track(
                        "speed_date_button_clicked",
                        mapOf("status" to this)
                    )
                    userListViewModel.handleSpeedDate()
                    viewModel.speedDateClickedStatus.postValue(TmMainViewModel.STATUS.NO_ACTION)
                }

            }
        }


        // A null payload is ignored; the users-in-club binding only changes when a payload
        // arrives.
        viewModel.tmCafeEntryStatus.observe(viewLifecycleOwner) { it ->
            it?.payload?.let { payload ->
                binding.isUserInClub =
                    (payload.is_user_in_club) == true

                if (payload.is_user_in_club == false) {
                    payload.entry_status?.apply {
                        val waitingCount = this.toInt()?.let {
                            Analytics.track("cafe_viewed", mapOf("status" to "waiting"))
                            it
                        } ?: 0
                        binding.waitingCount = waitingCount?.toString()

                    }
                } else {
                    // The activity-scoped flag makes this popup run at most once per activity view
                    // model, even when the entry status emits again; it is only set once the user
                    // is in the club.
                    if (!viewModel.isSpeedDatePopupShown) {
                        viewModel.isSpeedDatePopupShown = true
                        userListViewModel.config?.speedDate?.let { speedConfig ->
                            //open pop up
                            handleSpeedDatingAndTrialPopup()
                            speedConfig.status?.let {
                                viewModel.showSpeedDateCTA.value =
                                    !it.equals(SpeedDateQualifiedStatus.DISABLED.action)
                            }
                        }

                    }
                }

            }
        }

        // Lets the layout's LiveData bindings follow this fragment's view lifecycle.
        // executePendingBindings applies the values now rather than on the next frame.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
        // The opt-out screen reports back through this key; a TRUE result closes this screen too.
        getNavigationResult(Constants.NavResultObject.IS_OPT_OUT_FROM_CAFE) {
            if (it == Constants.NavResultValue.TRUE)
                findNavController().navigateUp()
        }
    }

    private fun openDateRequestScreen() {
        // Asks the shared view model for the date requests before navigating, so the fetch is
        // started by the time the destination opens.
        viewModel.getTMCafeDateRequest()
        navigateSafe(
            TMCafeAvailableUsersFragmentDirections.actionTmCafeToDateRequests()
        )
    }


    private fun openCafeOptOutFragment(cafeConfig: CafeConfigApiResponse) {
        // Sets up the opt-out observer rather than navigating directly.
        if (cafeConfig.cafe_carousel.isNotEmpty()) {
            handleOptOutCafe()
        }
    }

    private fun openAboutCafeFragment() {
        // Reads the current config once per click; a null config or an empty carousel means no
        // navigation.
        viewModel.cafeConfig.observeOnce(viewLifecycleOwner) {
            it?.run {
                if (!cafe_carousel.isNullOrEmpty()) {
                    navigateSafe(R.id.aboutCafe)
                }
            }
        }
    }

    private fun initUI() {
        // Loads the hourglass animation into the waiting image once, when the view is created.
        binding.ivWaitingGlassGif.loadGIF(R.raw.hourglass)
    }

    private fun cafeTrialHandling() {
        // For trial status the popup is cleared after its first showing, so later calls find it
        // null and skip; for trial-expired it stays and shows on every call.
        if (userListViewModel.isStatusTrialExpired || userListViewModel.isStatusTrial) {
            userListViewModel.config?.tmCafeConfig?.cafe_popup?.apply {
                val genericPopupBottomSheet =
                    GenericPopupBottomSheet.newInstance("tm_cafe", this)
                genericPopupBottomSheet.show(childFragmentManager, "")
                if (userListViewModel.isStatusTrial)
                    userListViewModel.config?.tmCafeConfig?.cafe_popup = null
            }
        }
    }

    private fun handleOptOutCafe() {
        // Navigates each time the flag turns true and resets it to false, so every request
        // produces one navigation.
        viewModel.showOptOutBottomSheet.observe(viewLifecycleOwner) {
            if (it) {
                navigateSafe(R.id.cafeOptOutFragment)
                viewModel.showOptOutBottomSheet.value = false
            }
        }
    }

    private fun handleSpeedDatingAndTrialPopup() {
        // speed date first when qualified, otherwise the cafe trial popup
            if (userListViewModel.isSpeedDateQualifiedStatus) {
                // A qualified user goes through the permission handler, whose callbacks then call
                // handleSpeedDate; anyone else gets the cafe trial handling.
                permission.handlePermission()
            } else {
                cafeTrialHandling()
            }

    }

}
