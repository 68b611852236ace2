/*
 * Runs the chat screen for one conversation. It binds the layout to a ChatViewModel built for the
 * groupId argument and to the activity-wide TmMainViewModel, then connects the emoji/sticker
 * popup, GIF and image pickers, typing events, the message list, ice breakers, quizzes, read
 * receipts, audio calls and unmatching. ViewModel LiveData flows into observers that update the
 * binding, navigate or open dialogs, and user actions flow back as ViewModel calls. The isShowing
 * flag, mirrored into updateButtonStatus, tracks the popup, and callConfigModel holds the call
 * settings that the call button, mute toggle and unmatch dialog read.
 */
package com.brivonex.android.v4.chat.ui.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.themes.GridType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.github.dhaval2404.imagepicker.ImagePicker
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentChatBinding
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.io.model.UnMatchReason
import com.brivonex.android.v2.app.newonboarding.model.Notice
import com.brivonex.android.v2.data.SharedPrefManager
import com.brivonex.android.v2.utils.hideKeyboard
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.NotificationEnableHelper
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.data.EventObserver
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.data.db.entity.User
import com.brivonex.android.v4.chat.data.model.ReadReceiptMode
import com.brivonex.android.v4.chat.data.model.call.config.AvCallConfig
import com.brivonex.android.v4.chat.data.model.call.config.CallConfigPayload
import com.brivonex.android.v4.chat.data.model.call.start.StartCallResponse
import com.brivonex.android.v4.chat.datingcoach.BottomSheetPopup
import com.brivonex.android.v4.chat.ui.unmatch.UnMatchDialog
import com.brivonex.android.v4.chat.ui.unmatch.UnMatchDialogFragment
import com.brivonex.android.v4.chat.ui.unmatch.UnMatchDialogInterface
import com.brivonex.android.v4.chat.ui.unmatch.UnMatchInterface
import com.brivonex.android.v4.chat.util.CacheResource
import com.brivonex.android.v4.chat.util.EqualSpacingItemDecoration
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.chat.util.UI
import com.brivonex.android.v4.chat.util.dp
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.chat.util.showSnackBar
import com.brivonex.android.v4.other.CommonBottomPopupListener
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.PermissionBottomSheet
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.VideoCallSource
import com.brivonex.android.v4.other.audioPermissionsOnceDenied
import com.brivonex.android.v4.other.hide
import com.brivonex.android.v4.other.isPermissionGiven
import com.brivonex.android.v4.other.openSettingsScreen
import com.brivonex.android.v4.other.show
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import com.brivonex.android.v4.tmcafe.TMCafeConstants
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the image-select, unmatch, unmatch-dialog and bottom-popup callback interfaces, so
 * those dialogs report straight back to this fragment; onCreateView passes this instance to each
 * of them.
 */
class ChatFragment : Fragment(), ImageSelectInterface, UnMatchInterface, UnMatchDialogInterface,
    CommonBottomPopupListener {

    /**
     * Each use converts groupId with toInt(), and receiverId is compared with the MissTM user id
     * to decide whether the screen is in MissTM mode.
     */
    private val safeArgs: ChatFragmentArgs by navArgs()

    private lateinit var viewDataBinding: FragmentChatBinding
    /**
     * These interface fields are all set to this in onCreateView, before the dialogs that need
     * them are built; reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var imageInterface: ImageSelectInterface
    private lateinit var imageSelectDialog: ImageSelectDialog
    private lateinit var unMatchInterface: UnMatchInterface
    private lateinit var unMatchDialogInterface: UnMatchDialogInterface

    /**
     * Scoped to this fragment, with the factory given the chat's groupId, so each chat screen gets
     * its own ViewModel; it is first touched in onCreateView when it is put on the binding.
     */
    private val chatViewModel: ChatViewModel by viewModels {
        ChatViewModelFactory(safeArgs.groupId.toInt())
    }
    /**
     * Shared with the host activity; this screen reads the socket, call credits, chat config,
     * profile details and spark count from it.
     */
    private val tmMainViewModel: TmMainViewModel by activityViewModels()

    private lateinit var unMatchDialog: UnMatchDialog
    /**
     * Stays null until callConfigObserver gets a SUCCESS carrying a payload; until then calls are
     * not started and no call-button analytics are sent.
     */
    private var callConfigModel: CallConfigPayload? = null
    /**
     * True only while the emoji/sticker popup was opened with the addEmoticon button; each handler
     * that closes the popup sets it back to false and pushes the value to updateButtonStatus.
     */
    private var isShowing: Boolean = false
    /**
     * Waterfall grid, light theme and three sticker columns; the GIF button copies these settings
     * each time it opens the dialog, adding the current content type.
     */
    private var settings = GPHSettings(
        GridType.waterfall,
        GPHTheme.Light,
        stickerColumnCount = 3
    )
    /**
     * Remembers the tab the user last used in the GIF dialog, updated on dismiss and on selection,
     * so the next dialog opens on that tab.
     */
    var contentType: GPHContentType = GPHContentType.gif
    private lateinit var listAdapter: MessagesListAdapter

    /**
     * Set in onCreateView; when true, neither the chat config nor the call config is requested.
     */
    private var isMissTM: Boolean = false

    /**
     * Lazy because the adapter needs chatViewModel; it is first built in setupListAdapter.
     */
    private val iceBreakerAdapter: IceBreakerAdapter by lazy { IceBreakerAdapter(chatViewModel) }
    private var loading = true
    private var otherUserProfile: SuggestionProfile? = null
    private val visibleThreshold = 10

    /**
     * Order matters here: the binding and its viewModel first, then the interface fields and
     * dialogs that depend on them, then observers and click listeners, and last the call-config
     * requests, after initCallObservers has registered the observer that receives their response.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setupListAdapter later reads viewModel back from the binding and throws if it is null,
        // so it has to be set here.
        viewDataBinding = FragmentChatBinding.inflate(inflater, container, false).apply {
            this.viewModel = chatViewModel
        }
        // Binding the layout to the view lifecycle lets LiveData expressions in the XML update,
        // and stop when the view is destroyed.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding.mainVM = tmMainViewModel

        // Needed for onOptionsItemSelected to be called with the home item.
        setHasOptionsMenu(true)
        imageInterface = this
        unMatchInterface = this
        unMatchDialogInterface = this

        // Both dialogs are built once per view and reused; onUnMatchSelected checks isAdded on
        // unMatchDialog before showing it again.
        imageSelectDialog = ImageSelectDialog(imageInterface)
        unMatchDialog = UnMatchDialog(unMatchDialogInterface, chatViewModel)

        // MissTM mode applies either when the ViewModel reports source "BOT" or when the receiver
        // id equals the MissTM user id constant.
        isMissTM = chatViewModel.source == "BOT" ||
                safeArgs.receiverId.toInt() == Constants.MissTM.MISS_TM_USER_ID

        viewDataBinding.isMissTm = isMissTM

        // Set before the sticker observer below calls UI.loadView, which builds the popup pager.
        UI.mSingleEmojiView = true

        // BUY, BUY_MESSAGE and ACTIVATED_STRIP open the read-receipt product page, while
        // ACTIVATE_MESSAGE and ACTIVATE make the button unclickable and start activation; any
        // other value is ignored.
        chatViewModel.readReceiptMode.observe(viewLifecycleOwner, {
            when (it) {
                ReadReceiptMode.BUY -> {
                    openProductPage(Constants.ReadReceiptConstants.READ_RECEIPT, "read_receipt")
                    Analytics.track(
                        "read_receipts_clicked",
                        mapOf("type" to "buy", "source" to "strip")
                    )
                }
                ReadReceiptMode.BUY_MESSAGE -> {
                    openProductPage(Constants.ReadReceiptConstants.READ_RECEIPT, "read_receipt")
                    Analytics.track(
                        "read_receipts_clicked",
                        mapOf("type" to "activated", "source" to "message")
                    )
                }
                ReadReceiptMode.ACTIVATED_STRIP -> {
                    // Makes the button clickable again before the product page opens, the only
                    // branch here that does so.
                    chatViewModel.isReadReceiptButtonClickable.value = true
                    Analytics.track(
                        "read_receipts_clicked",
                        mapOf("type" to "activate", "source" to "message")
                    )
                    openProductPage(Constants.ReadReceiptConstants.READ_RECEIPT, "read_receipt")
                }
                ReadReceiptMode.ACTIVATE_MESSAGE -> {
                    // The button stays unclickable while activation is running, so a second tap
                    // cannot send another request; only code that sets
                    // isReadReceiptButtonClickable to true re-enables it.
                    chatViewModel.isReadReceiptButtonClickable.value = false
                    Analytics.track(
                        "read_receipts_clicked",
                        mapOf("type" to "activate", "source" to "message")
                    )
                    activateReadReceipt()
                }
                ReadReceiptMode.ACTIVATE -> {
                    chatViewModel.isReadReceiptButtonClickable.value = false
                    Analytics.track(
                        "read_receipts_clicked",
                        mapOf("type" to "activate", "source" to "strip")
                    )
                    activateReadReceipt()
                }
                else -> {
                }
            }
        })

        // Runs only when the response has a payload. It stores remaining_sparks as text under
        // RIGID_FIELD_SPARK_COUNTER and in sparkCountData, lowers the local credit counters and
        // refreshes messages; for example, remaining_sparks 4 is saved as "4". showReadReceipt is
        // cleared first and set back to true only when success is true, so a failed response
        // leaves it false.
        chatViewModel.readReceiptEnableResponse.observe(viewLifecycleOwner, { response ->
            response?.payload?.let { payload ->
                val remainingSparks = payload.remaining_sparks
                Analytics.track("read_receipts_activated")
                SPHandler.setString(
                    requireContext(),
                    "RIGID_FIELD_SPARK_COUNTER",
                    remainingSparks.toString()
                )
                chatViewModel.showReadReceipt.value = false
                chatViewModel.refreshMessages()
                tmMainViewModel.sparkCountData.value = remainingSparks
                // Runs whenever a payload arrives, before success is checked.
                calculateReceiptCredits()
                if (response.success) {
                    view?.showSnackBar(getString(R.string.string_section_read_receipt_activated_text))
                    viewDataBinding.viewModel?.showReadReceipt?.value = true
                    viewDataBinding.viewModel?.setReadReceiptObject(true)
                }
            }
        })

        // Copies the flag onto the button directly, because the branches above change it outside
        // the layout binding.
        chatViewModel.isReadReceiptButtonClickable.observe(viewLifecycleOwner, {
            viewDataBinding.btnReadReceipt.isClickable = it
        })

        // Each emitted list rebuilds the popup pager and installs it again on the layout; the cast
        // requires the emitted list to be an ArrayList.
        chatViewModel.stickerListV2.observe(viewLifecycleOwner, { list ->
            // A custom sticker page is shown only when stickers are available
            UI.mCustomView = list.isNotEmpty()
            val pager = UI.loadView(
                viewDataBinding.messageInput.context,
                viewDataBinding.messageInput,
                chatViewModel,
                list as ArrayList
            )
            viewDataBinding.layout.initPopupView(pager)
        })

        // When the finger lifts from the input, the popup is marked closed, and if it was visible
        // it is swapped for the keyboard. Returning false lets the EditText still handle the touch
        // for focus and cursor placement.
        viewDataBinding.messageInput.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                isShowing = false
                chatViewModel.updateButtonStatus.value = isShowing

                if (viewDataBinding.layout.isShowing) {
                    viewDataBinding.layout.openKeyboard()
                }
            }
            false
        }

        // Toggles between the popup and the keyboard. Setting updateButtonStatus to true here
        // triggers the emoji analytics event in the observer below.
        viewDataBinding.addEmoticon.setOnClickListener {

            if (isShowing) {
                isShowing = false
                viewDataBinding.layout.openKeyboard()
            } else {
                isShowing = true
                viewDataBinding.layout.show()
            }
            chatViewModel.updateButtonStatus.value = isShowing
        }

        // The first tap only closes an open popup; a tap with no popup hides the keyboard and
        // leaves the screen.
        viewDataBinding.toolbarChat.ivBack.setOnClickListener {
            if (viewDataBinding.layout.isShowing) {
                isShowing = false
                chatViewModel.updateButtonStatus.value = isShowing
                viewDataBinding.layout.dismiss()
            } else {
                it.hideKeyboard()
                findNavController().popBackStack()
            }
        }

        // Only true values are tracked, so closing the popup does not log an event.
        chatViewModel.updateButtonStatus.observe(viewLifecycleOwner, {
            if (it == true) {
                Analytics.track(
                    "conversation_emoji_clicked",
                    chatViewModel.addEventMatchTypeProperty()
                )
            }
        })

        // Clears the popup or the keyboard before showing the picker dialog, so the dialog is not
        // covered.
        viewDataBinding.takePicture.setOnClickListener {
            if (viewDataBinding.layout.isShowing) {
                isShowing = false
                chatViewModel.updateButtonStatus.value = isShowing
                viewDataBinding.layout.dismiss()
            } else {
                viewDataBinding.layout.hideKeyboard()
            }
            imageSelectDialog.show(childFragmentManager, ImageSelectDialog::class.java.name)
        }

        // The activity null check stops navigation when the fragment is no longer attached.
        viewDataBinding.toolbarChat.imageContentLayout.setOnClickListener {
            if (activity != null) {
                navigateSafe(
                    ChatFragmentDirections.actionNavigationChatToProfile(
                        "",
                        chatViewModel.uuid, true, true, true
                    )
                )
                Analytics.track(
                    "conversation_profile_clicked",
                    chatViewModel.addEventMatchTypeProperty()
                )
            }
        }

        // showAttribution is set on the shared settings object each time, and the dialog gets a
        // copy that starts on the last used content type, plus a new selection listener.
        viewDataBinding.ivGif.setOnClickListener {

            activity?.let {

                settings.showAttribution = true
                val dialog = GiphyDialogFragment.newInstance(settings.copy(selectedContentType = contentType))
                dialog.gifSelectionListener = getGifSelectionListener()
                dialog.show(it.supportFragmentManager, "gifs_dialog")
            }
        }

        // The callback is tied to this fragment's view lifecycle and mirrors the toolbar back button:
        // it closes the popup first, then pops the back stack.
        val callback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (viewDataBinding.layout.isShowing) {
                isShowing = false
                chatViewModel.updateButtonStatus.value = isShowing
                viewDataBinding.layout.dismiss()
            } else {
                viewDataBinding.layout.hideKeyboard()
                findNavController().popBackStack()
            }
        }
        // Wires the toolbar call button to doCalling.
        initClickable()

        // Checked once, 1000 ms after the view is created. The scroll listener that hides and
        // shows the read-receipt button is attached only if showReadReceipt is already true then;
        // if it turns true later, nothing here attaches it.
        Handler(Looper.getMainLooper()!!).postDelayed({

            if (chatViewModel.showReadReceipt.value == true) {
                viewDataBinding.messagesRecyclerView.hideShowScrollListener(
                    viewDataBinding,
                    chatViewModel
                )
            }
        }, 1000)

        // Registered before getCallConfig below, so this view's observers receive the call-config
        // response.
        initCallObservers()

        Log.e("userSource", "chatViewModel.source : "+chatViewModel.source)

        // In MissTM mode callConfigModel stays null, so the call button only runs the credit
        // check: with credits, startCalling does nothing, and without credits the credit package
        // opens.
        if (!isMissTM) {
            tmMainViewModel.chatConfig()
            chatViewModel.getCallConfig(safeArgs.groupId.toInt(), safeArgs.receiverId.toInt())

        }

        Log.e(
            "userGender",
            "userGender : " + BrivoNexApplication.getInstance().appState.user.gender
        )
        return viewDataBinding.root
    }

    /**
     * Microphone is the only permission requested for calls.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO,
    )
    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * before the fragment is created. For each result: a grant clears audioPermissionsOnceDenied.
     * A denial while a rationale may still be shown asks again at once. A denial with no
     * rationale, meaning the system will no longer prompt, sets the flag, so the next popup offers
     * the settings screen.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { map ->
            for (entry in map) {
                val permissionName = entry.key
                val permissionGranted: Boolean = entry.value
                if (permissionGranted) {
                    audioPermissionsOnceDenied = false
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(), permissionName
                        )
                    ) {
                        // Launches the same request again through permissionHandler.
                        permissionHandler()
                    } else {
                        audioPermissionsOnceDenied = true
                    }
                }
            }
        }

    fun permissionHandler() {
        requestPermissionLauncher.launch(REQUIRED_PERMISSIONS)
    }

    /**
     * Chooses the permanently-denied notice or the ask notice from audioPermissionsOnceDenied. The
     * primary button opens app settings or asks for the permission to match; the secondary button
     * does nothing.
     */
    private fun handlePermissionPopup() {
        val permissionPopupObj: Notice = if (audioPermissionsOnceDenied) {
            with(TMCafeConstants) { requireContext().getPermanentlyDenyMicrophonePermissionNoticeObj() }
        } else {
            with(TMCafeConstants) { requireContext().askPermissionForMicrophoneNoticeObj() }
        }
        PermissionBottomSheet(
            permissionPopupObj, R.drawable.img_mic_permission,
            {
                if (audioPermissionsOnceDenied) {
                    requireContext().openSettingsScreen()
                } else {
                    permissionHandler()
                }
            }, {}
        ).show(requireActivity().supportFragmentManager, PermissionBottomSheet::class.java.name)
    }

    private fun initClickable() {
        viewDataBinding.toolbarChat.ivCall.setOnClickListener {
            doCalling("SOURCE_CHAT_TOOLBAR")
        }
    }

    /**
     * Sends call-button analytics only once the call config is loaded, with status, credit count,
     * a source of "toolbar" or "message" and the match-type properties; for example,
     * "SOURCE_CHAT_MESSAGE" becomes "message". After that, more than zero credits tries to start a
     * call and zero or fewer opens the credit package.
     */
    private fun doCalling(source: String) {
        val callConfigModel = callConfigModel
        if (callConfigModel != null) {
            val sourceStr = if (source == "SOURCE_CHAT_TOOLBAR") "toolbar" else "message"
            val properties = HashMap<String, String>()
            properties["status"] = callConfigModel.status
            properties["count"] = tmMainViewModel.getCallCredits().toString()
            properties["source"] = sourceStr
            properties.putAll(chatViewModel.addEventMatchTypeProperty())
            Analytics.track(
                "conversation_call_button_clicked",
                properties
            )
        }
        if (tmMainViewModel.getCallCredits() > 0) {
            startCalling()
        } else {
            openCallCreditPackage(source)
        }
    }

    /**
     * Does nothing unless the config is loaded, its status is "active" in any letter case or the
     * chat is a dating-coach chat, and matchUser has loaded. Without microphone permission it only
     * shows the permission popup, so the user must tap call again after granting it.
     */
    private fun startCalling() {
        if (callConfigModel != null && (callConfigModel!!.status.equals("active", true) || chatViewModel.isDatingCoach())) {
            if (chatViewModel.matchUser.value != null) {
                if (!isPermissionGiven(requireActivity(), Manifest.permission.RECORD_AUDIO)) {
                    handlePermissionPopup()
                } else {
                    // Disabled so repeated taps cannot start several calls; startCallObserver
                    // enables it again after any response.
                    viewDataBinding.toolbarChat.ivCall.isEnabled = false
                    chatViewModel.startCall(
                        safeArgs.groupId.toInt(), (chatViewModel.matchUser.value as User).user_id
                    )
                }
            }
        }
    }

    /**
     * On SUCCESS with a payload it stores the config, binds it and sets callMuteStatus. It then
     * shows the call tooltip once per chat: the saved set of group ids is read; an unseen group is
     * added, saved and the tooltip shown, and a seen group hides it. For example, groupId 42 with
     * saved {7} saves {7, 42} and shows the tooltip, and the next visit hides it.
     */
    private var callConfigObserver = Observer<Resource<*>> {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                val data = (it.data as AvCallConfig?)
                val callConfigPayload = data?.payload
                if (data != null && callConfigPayload != null) {
                    // For dating-coach chats the tooltip text comes from the chatConfig value
                    // present at this moment; if that response has not arrived yet, both strings
                    // become empty.
                    if (chatViewModel.isDatingCoach()) {
                        val title =
                            tmMainViewModel.chatConfig.value?.data?.payload?.coach_data?.tooltip?.title
                        callConfigPayload.title = title ?: ""

                        val subTitle =
                            tmMainViewModel.chatConfig.value?.data?.payload?.coach_data?.tooltip?.subtitle
                        callConfigPayload.subtitle = subTitle ?: ""
                    }
                    callConfigModel = callConfigPayload
                    viewDataBinding.callConfigModel = callConfigModel
                    chatViewModel.callMuteStatus.value =
                        callConfigPayload.isCallingActive || chatViewModel.isDatingCoach()

                    // This inner data is the saved set of group ids and hides the response data
                    // declared above.
                    val data =
                        SharedPrefManager.newInstance().chatConfigData

                    if (data != null) {
                        if (!data.contains(safeArgs.groupId.toInt())) {
                            data.add(safeArgs.groupId.toInt())
                            saveChatConfigLocally(data)
                        } else {
                            viewDataBinding.toolTipChatCall.root.hide()
                        }
                    } else {
                        val dataSet = HashSet<Int>()
                        dataSet.add(safeArgs.groupId.toInt())
                        saveChatConfigLocally(dataSet)
                    }

                } else {
                    // A response with no data or no payload hides the call tooltip.
                    viewDataBinding.toolTipChatCall.root.hide()
                }
            }

            Resource.Status.ERROR -> {
                ToastUtil.error(requireContext(), it.message)
            }
            else -> {
            }
        }
    }

    /**
     * Remembers the last mute response handled, so the observer can tell a new response from one
     * it has already processed.
     */
    private var handledMuteResponse: Resource<*>? = null

    private var callConfigMuteObserver =
        Observer<Resource<*>> {
            // Checks identity, so the same Resource object delivered again, such as the last value
            // replayed when the view re-observes, does not flip is_muted a second time.
            if (it === handledMuteResponse) return@Observer
            handledMuteResponse = it
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // The local is_muted is flipped rather than read from the response, and status
                    // follows it: muted becomes "inactive" and unmuted becomes "active", each with
                    // a toast naming the match by first name.
                    callConfigModel?.run {

                        is_muted = !is_muted
                        if (is_muted) {
                            this.status = "inactive"
                            Analytics.track(
                                "chat_call_status_changed",
                                mapOf("page" to getString(R.string.mute)) + chatViewModel.addEventMatchTypeProperty()
                            )
                            ToastUtil.error(
                                requireContext(),
                                String.format(
                                    getString(R.string.success_call_mute),
                                    chatViewModel.matchUser.value?.fName
                                )
                            )
                        } else {
                            this.status = "active"
                            Analytics.track(
                                "chat_call_status_changed",
                                mapOf("page" to getString(R.string.unmute)) + chatViewModel.addEventMatchTypeProperty()
                            )
                            ToastUtil.error(
                                requireContext(),
                                String.format(
                                    getString(R.string.success_call_unmute),
                                    chatViewModel.matchUser.value?.fName
                                )
                            )
                        }

                        // The mute status shown is true when calling is active or the chat is a
                        // dating-coach chat, and false otherwise.
                        chatViewModel.callMuteStatus.value =
                            if (this.isCallingActive || chatViewModel.isDatingCoach()) {
                                true
                            } else {
                                false
                            }
                    }
                }
                Resource.Status.ERROR -> {
                    ToastUtil.error(requireContext(), it.message)
                }
                else -> {
                }
            }
        }

    private var otherUserProfileObserver =
        Observer<SuggestionProfile?> { suggestionProfile ->
            otherUserProfile = suggestionProfile
        }
    /**
     * On SUCCESS it opens the video call screen only when the payload, its call_id and matchUser
     * are all present. Otherwise a "credits_exhausted" message opens the session-limit popup with
     * this fragment as listener, any other message is shown as a toast, and both cases log
     * call_start_failed with the reason.
     */
    private var startCallObserver = Observer<Resource<*>> {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                val data = (it.data as StartCallResponse?)
                if (data != null) {
                    val payload = data.payload
                    val userDetail = payload?.call_id
                    val callingData = chatViewModel.matchUser.value
                    if (payload != null && userDetail != null && callingData != null) {
                        // callFrom tells the call screen whether this is a dating-coach call or a
                        // normal chat call.
                        val source: String = if (chatViewModel.isDatingCoach()) {
                            VideoCallSource.DATING_COACH.action
                        } else {
                            VideoCallSource.CHAT_AV.action
                        }
                        navigateSafe(
                            R.id.action_chat_to_video_call_fragment,
                            bundleOf(
                                "callingTimer" to payload.timer,
                                "callId" to userDetail,
                                "username" to callingData.fName,
                                "userProfilePic" to callingData.profileImageUrl,
                                "userProfilePic" to callingData.profileImageUrl,
                                "response" to null,
                                "profileDetail" to chatViewModel.convertUserToSuggestion(callingData),
                                "isAvChatCall" to true,
                                "source" to payload.source,
                                "callFrom" to source,
                            )
                        )
                    } else {
                        // An exact string comparison; any other wording falls through to the
                        // toast.
                        if (data.message == "credits_exhausted") {
                            val popup =
                                BottomSheetPopup.newInstance(BottomSheetPopup.PopupStatus.SESSION_LIMIT_EXCEEDS)
                            popup.setPopupClickActionListener(this)
                            popup.show(childFragmentManager, BottomSheetPopup.Companion.javaClass.name)
                        } else {
                            ToastUtil.error(requireContext(), data.message)
                        }

                        Analytics.track(
                            "call_start_failed",
                            mapOf(
                                "reason" to data.message
                            ) + chatViewModel.addEventMatchTypeProperty()
                        )
                    }
                }
            }
            Resource.Status.ERROR -> {
                ToastUtil.error(requireContext(), it.message)
                Analytics.track(
                    "call_start_failed",
                    mapOf(
                        "reason" to it.message
                    ) + chatViewModel.addEventMatchTypeProperty()
                )
            }
            else -> {
            }
        }
        // Runs after every emission, whatever its status, and undoes the disabling done in
        // startCalling.
        viewDataBinding.toolbarChat.ivCall.isEnabled = true
    }

    /**
     * All four observers are tied to the view lifecycle, so they stop when the view is destroyed
     * and are added again with a new view.
     */
    private fun initCallObservers() {
        tmMainViewModel.userProfileDetailMLD.observe(
            viewLifecycleOwner,
            otherUserProfileObserver
        )
        chatViewModel.callConfigResponse.observe(
            viewLifecycleOwner,
            callConfigObserver
        )
        chatViewModel.muteCallerResponse.observe(
            viewLifecycleOwner,
            callConfigMuteObserver
        )
        chatViewModel.startCallResponse.observe(
            viewLifecycleOwner,
            startCallObserver
        )
    }


    /**
     * The set is saved as a JSON string, and the tooltip is positioned and shown straight after,
     * so the call tooltip appears only when a new group id was just recorded.
     */
    private fun saveChatConfigLocally(data: HashSet<Int>) {
        SharedPrefManager.newInstance().saveChatConfigData(JSONParser.toJSONString(data))
        setToolTipPosition()
    }

    /**
     * measure(0, 0) passes UNSPECIFIED measure specs, so each view reports its wanted size in
     * pixels even before layout has run; the paddings below are built from these sizes, with raw
     * pixel offsets added.
     */
    private fun setToolTipPosition() {

        viewDataBinding.cvRoot.measure(0, 0)
        viewDataBinding.toolbarChat.ivMore.measure(0, 0)
        viewDataBinding.toolbarChat.games.measure(0, 0)
        viewDataBinding.toolbarChat.toolbarParent.measure(0, 0)
        viewDataBinding.toolbarChat.ivCall.measure(0, 0)
        viewDataBinding.toolbarChat.ivBack.measure(0, 0)
        viewDataBinding.toolbarChat.matchUserName.measure(0, 0)
        viewDataBinding.toolbarChat.imageCardView.measure(0, 0)


        val padding = viewDataBinding.toolbarChat.ivBack.measuredWidth


        Log.e("setToolTipPosition",chatViewModel.source)

        // The mystery-match tooltip is used only when the source is "MYSTERY_MATCH" and the config
        // has tooltip data; any other case falls back to the call tooltip.
        if (chatViewModel.source == "MYSTERY_MATCH" && callConfigModel?.mystery_match_tooltip != null) {

            viewDataBinding.mysteryMatchTooltip = callConfigModel?.mystery_match_tooltip

            // The tooltip is squeezed between the avatar area and the right-hand icons. For
            // example, a 48 px back button plus a 40 px avatar gives a left padding of 88 px, and
            // the top sits 10 px below the toolbar.
            val left = (viewDataBinding.toolbarChat.ivBack.measuredWidth + viewDataBinding.toolbarChat.imageCardView.measuredWidth)
            val right = (viewDataBinding.toolbarChat.ivMore.measuredWidth + viewDataBinding.toolbarChat.games.measuredWidth + viewDataBinding.toolbarChat.ivCall.measuredWidth)
            val view =  viewDataBinding.toolTipMysteryMatch.parent

            view.setPadding(left,
                viewDataBinding.toolbarChat.toolbarParent.measuredHeight + 10, //top
                right,
                0) //bottom

            // Moves the arrow right by the width of the name plus 50 px, so it points at the name.
            viewDataBinding.toolTipMysteryMatch.ivArrow.setPadding(
                viewDataBinding.toolbarChat.matchUserName.measuredWidth + 50, 0, 0, 0)

            viewDataBinding.toolTipMysteryMatch.root.show()

            viewDataBinding.toolTipMysteryMatch.root.setOnClickListener {
                viewDataBinding.toolTipMysteryMatch.root.hide()
            }

            // Hides the tooltip after 5000 ms. Because it is launched in the view lifecycle scope,
            // the job is cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(5000)
                viewDataBinding.toolTipMysteryMatch.root.hide()
            }

        } else {
            // Places the call tooltip under the toolbar, starting 10 px before the back button's
            // width and stopping short of the more button on the right.
            viewDataBinding.toolTipChatCall.parent.setPadding(
                padding - 10,
                viewDataBinding.toolbarChat.toolbarParent.measuredHeight - 10, //top
                viewDataBinding.toolbarChat.ivMore.measuredWidth,
                0
            ) //bottom
            // Right padding puts the arrow above the call icon. For example, games 40 px plus more
            // 48 px, minus 10, gives 78 px; dating-coach chats use the more button's width minus
            // 55 instead.
            viewDataBinding.toolTipChatCall.ivArrow.setPadding(
                0,
                0,
                viewDataBinding.toolbarChat.games.measuredWidth + viewDataBinding.toolbarChat.ivMore.measuredWidth - 10,
                0
            )

            if (chatViewModel.isDatingCoach()) {
                viewDataBinding.toolTipChatCall.ivArrow.setPadding(
                    0,
                    0,
                    viewDataBinding.toolbarChat.ivMore.measuredWidth - 55,
                    0
                )
            }

            // A tap on the tooltip's container hides that container.
            viewDataBinding.toolTipChatCall.parent.setOnClickListener {
                it.hide()
            }
            viewDataBinding.toolTipChatCall.root.show()

            viewLifecycleOwner.lifecycleScope.launch {
                delay(5000)
                viewDataBinding.toolTipChatCall.root.hide()
            }

        }
    }


    /**
     * Turns the call source into "chat_toolbar" or "chat_message" and passes that string as both
     * page and source.
     */
    private fun openCallCreditPackage(source: String) {
        val sourceStr = if (source == "SOURCE_CHAT_TOOLBAR") "chat_toolbar" else "chat_message"
        openPackage(sourceStr, "call_credits", sourceStr)
    }

    /**
     * Passes page as the source too, so the read-receipt flows report the same value for both.
     */
    private fun openProductPage(page: String, type: String) {
        PackagesFragment.newInstance(page, type, page).show(
            requireActivity().supportFragmentManager,
            "PackagesFragment"
        )
    }

    private fun openPackage(page: String, type: String, source: String) {
        PackagesFragment.newInstance(page, type, source).show(
            requireActivity().supportFragmentManager,
            "PackagesFragment"
        )
    }
    /**
     * Holds the most recently shown unmatch options dialog; each open replaces it.
     */
    private var unMatchDialogFragment: UnMatchDialogFragment? = null

    /**
     * Changes the app-wide read-receipt counters after an activation. For example, total 3 and
     * used 0 become total 2 and used 1.
     */
    private fun calculateReceiptCredits() {

        BrivoNexApplication.getInstance().appState.userConfig.readReceiptCredits.total_credits =
            BrivoNexApplication.getInstance().appState.userConfig.readReceiptCredits.total_credits - 1
        BrivoNexApplication.getInstance().appState.userConfig.readReceiptCredits.credit_used =
            BrivoNexApplication.getInstance().appState.userConfig.readReceiptCredits.credit_used + 1
    }

    /**
     * Needs matchUser to be loaded, otherwise nothing is sent. It sends the chat id, this user's
     * id and the match's id, and the outcome arrives through readReceiptEnableResponse.
     */
    private fun activateReadReceipt() {
        (chatViewModel.matchUser.value)?.run {

            val myId = chatViewModel.userID
            Log.e("userIDS", "myID : " + myId.toString() + " -- other UID -- " + this.user_id)

            chatViewModel.activateReadReceipt(
                safeArgs.groupId.toInt(),
                myId,
                this.user_id
            )

        }
    }

    /**
     * A new listener is made for each dialog; both callbacks save the chosen content type for the
     * next opening.
     */
    private fun getGifSelectionListener() = object : GiphyDialogFragment.GifSelectionListener {
        override fun onDismissed(selectedContentType: GPHContentType) {
            contentType = selectedContentType
        }

        override fun onGifSelected(
            media: Media,
            searchTerm: String?,
            selectedContentType: GPHContentType
        ) {

            // Only the original rendition is sent, with a mediaId query parameter holding media.id
            // appended to its URL. If there is no original URL nothing is sent, though the content
            // type is still saved.
            media.images.original?.gifUrl?.let {
                val gifUrl = Uri.parse(it)
                    .buildUpon()
                    .appendQueryParameter("mediaId", media.id)
                    .build()
                chatViewModel.sendGifMessage(gifUrl.toString())

            }
            contentType = selectedContentType
        }

        override fun didSearchTerm(term: String) {
        }
    }

    /**
     * Gives the chat ViewModel the shared socket before observers start. The adapter is set up
     * before setupObservers because onNewMessageList casts the RecyclerView adapter to
     * MessagesListAdapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        chatViewModel.socket = tmMainViewModel.socket
        setupListAdapter()
        setupObservers()
        setupTypingListener()
    }

    /**
     * afterTextChanged fires on every change to the text, typed or set from code, and each one
     * emits a typing event.
     */
    private fun setupTypingListener() {
        viewDataBinding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                chatViewModel.emitTyping()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

        })
    }

    /**
     * The home (up) item leaves the chat the same way the toolbar back button does.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Needs the binding's viewModel, which onCreateView sets, and throws otherwise. The message
     * adapter also gets the current user's id and the view lifecycle owner, and the ice-breaker
     * list gets 7 dp spacing.
     */
    private fun setupListAdapter() {
        val viewModel = viewDataBinding.viewModel
        if (viewModel != null) {
            listAdapter = MessagesListAdapter(viewModel, viewModel.userID, viewLifecycleOwner)
            viewDataBinding.messagesRecyclerView.adapter = listAdapter
            viewDataBinding.rvIceBreakers.adapter = iceBreakerAdapter
            viewDataBinding.rvIceBreakers.addItemDecoration(EqualSpacingItemDecoration(7.dp(), 0))
        } else {
            throw Exception("The viewmodel is not initialized")
        }
    }

    /**
     * Quiz, message, unmatch and quiz-answer/question navigation come through EventObserver
     * wrappers; the other observers react to plain LiveData values.
     */
    private fun setupObservers() {
        chatViewModel.selectQuizzes.observe(viewLifecycleOwner, EventObserver {
            navigateToQuizzes()
        })
        chatViewModel.selectedMessage.observe(viewLifecycleOwner, EventObserver {
            navigateToMessage(it)
        })
        chatViewModel.selectMore.observe(viewLifecycleOwner, EventObserver {
            navigateToUnMatchDialog()
        })

        // A value for which isSet() is true starts a call from the message source; _aVCallBack is
        // then set to an empty string.
        chatViewModel.doAVCallBack.observe(viewLifecycleOwner, {
            if (it.isSet()) {
                doCalling("SOURCE_CHAT_MESSAGE")
                chatViewModel._aVCallBack.value = ""
            }
        })

        chatViewModel.messageList.observe(viewLifecycleOwner) {
            onNewMessageList(it)
        }

        // Null data is ignored, and the adapter keeps its current list.
        chatViewModel.iceBreakerData.observe(viewLifecycleOwner) {
            val newList = it?.data

            if (newList != null) {
                iceBreakerAdapter.assignList(newList)
            }
        }

        // Success shows the server message and leaves the chat; failure shows a generic toast.
        chatViewModel.unMatchResponseData.observe(viewLifecycleOwner, {
            if (it.success) {
                ToastUtil.message(requireContext(), it.message)
                findNavController().popBackStack()
            } else {
                Toast.makeText(
                    viewDataBinding.ivIceBreaker.context,
                    "Something went wrong.",
                    Toast.LENGTH_LONG
                ).show()
            }
        })
        // Each emission schedules a reset to null after 3000 ms on a new Handler. Setting null
        // fires this observer again, which schedules one more reset.
        chatViewModel.typing.observe(viewLifecycleOwner, {
            Handler().postDelayed({
                chatViewModel.typing.value = null
            }, 3000)
        })

        // Each non-null nudge quiz is sent as a quiz message.
        chatViewModel.nudgeQuiz.observe(viewLifecycleOwner, {
            if (it != null) {
                it.toString()
                chatViewModel.sendQuizMessage(it)
            }
        })

        // Once the match id is known, quiz data is fetched for it and the toolbar is given the
        // chat source.
        chatViewModel.matchIdData.observe(viewLifecycleOwner, {
            chatViewModel.getQuizData(it)
            viewDataBinding.toolbarChat.source = chatViewModel.source
        })

        chatViewModel.openQuizAnswers.observe(viewLifecycleOwner, EventObserver {
            navigateToQuizAnswer(it)
        })

        chatViewModel.openQuizQuestions.observe(viewLifecycleOwner, EventObserver {
            navigateToQuizQuestions(it)
        })

    }

    /**
     * The adapter diffs the new list in the background, and the callback scrolls to position 0
     * once it is applied. Index 0 is used as the latest message and the last index as the oldest;
     * when the latest was sent by the match it is marked seen. For example, a 3-item list whose
     * first sender_id equals matchId calls saveAndEmitSeen on that item. Null data does nothing.
     */
    private fun onNewMessageList(list: CacheResource<List<Message>>) {
        list.data?.let {
            (viewDataBinding.messagesRecyclerView.adapter as MessagesListAdapter).submitList(
                it
            ) {
                viewDataBinding.messagesRecyclerView.scrollToPosition(0)
            }

            if (it.isNotEmpty()) {
                val latestMessage = it[0]
                val oldestMessage = it[it.size - 1]
                "Latest Msg- $latestMessage, Oldest Msg- $oldestMessage"

                if (latestMessage.sender_id == chatViewModel.matchId) {
                    chatViewModel.saveAndEmitSeen(latestMessage)
                }
            }
        }
    }

    /**
     * Only IMAGE and GIF messages open the full-image screen, with their type and URL; any other
     * content type is ignored.
     */
    private fun navigateToMessage(message: Message) {
        when (message.contentType) {
            "IMAGE",
            "GIF" -> {
                navigateSafe(
                    R.id.action_navigation_chat_to_fullImageFragment,
                    bundleOf(
                        "bundle_type" to message.contentType,
                        "bundle_uri" to message.contentUrl
                    )
                )
            }
        }
    }

    /**
     * The argument is the option label picked in ImageSelectDialog. The label equal to
     * profile_edit_camera_roll opens the camera picker and profile_edit_photo_library opens the
     * gallery; anything else only logs the click.
     */
    override fun imageSelectValue(date: String) {

        Analytics.track(
            "conversation_gallery_clicked",
            chatViewModel.addEventMatchTypeProperty()
        )
        if (date == getString(R.string.profile_edit_camera_roll)) {
            pickFromCamera()
        } else if (date == getString(R.string.profile_edit_photo_library)) {
            pickFromGallery()
        }
    }

    /**
     * Gallery-only picker; unlike the camera path, it also logs a gallery-opened event.
     */
    private fun pickFromGallery() {
        Analytics.track(
            "conversation_gallery_opened",
            chatViewModel.addEventMatchTypeProperty()
        )
        ImagePicker.with(this)
            .galleryOnly()
            .compress(1024)         //Final image size will be less than 1 MB(Optional)
            .maxResultSize(
                1080,
                1080
            )  //Final image resolution will be less than 1080 x 1080(Optional)
            .start()
    }

    private fun pickFromCamera() {
        ImagePicker.with(this)
            .cameraOnly()
            .compress(1024)         //Final image size will be less than 1 MB(Optional)
            .maxResultSize(
                1080,
                1080
            )  //Final image resolution will be less than 1080 x 1080(Optional)
            .start()
    }


    /**
     * requestCode is not checked, so every result delivered to this fragment is handled as an
     * image pick. RESULT_OK sends the image, RESULT_ERROR shows the picker's error, and any other
     * code shows a cancel toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                val uri: Uri? = data?.data
                // The URI's path string, not the URI itself, goes to sendImageMessage; a null path
                // sends nothing.
                uri?.path?.let { chatViewModel.sendImageMessage(it) }
            }
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(activity, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(activity, "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Closes the popup, or hides the keyboard, before navigating, as the other handlers do, then
     * passes both user ids to the quizzes screen.
     */
    private fun navigateToQuizzes() {

        if (viewDataBinding.layout.isShowing) {
            isShowing = false
            chatViewModel.updateButtonStatus.value = isShowing
            viewDataBinding.layout.dismiss()
        } else {
            viewDataBinding.layout.hideKeyboard()
        }

        navigateSafe(
            R.id.action_navigation_chat_to_QuizzesFragment,
            bundleOf(
                "bundle_user_id" to chatViewModel.userID,
                "bundle_match_id" to chatViewModel.matchId
            )
        )
    }

    /**
     * callConfigModel is passed as it is, so the dialog may receive null if the call config has
     * not loaded.
     */
    private fun navigateToUnMatchDialog() {

        if (viewDataBinding.layout.isShowing) {
            isShowing = false
            chatViewModel.updateButtonStatus.value = isShowing
            viewDataBinding.layout.dismiss()
        } else {
            viewDataBinding.layout.hideKeyboard()
        }
        unMatchDialogFragment =
            UnMatchDialogFragment.getInstance(unMatchInterface, callConfigModel)
        unMatchDialogFragment?.show(
            childFragmentManager,
            UnMatchDialogFragment::class.java.name
        )

    }


    /**
     * Asks for the opposite of the current is_muted. The local value changes only when
     * callConfigMuteObserver gets SUCCESS, so a failed request leaves it as it was.
     */
    override fun onCallMuteSelected() {
        val callConfigModelTemp = callConfigModel
        if (callConfigModelTemp != null) {
            (chatViewModel.matchUser.value)?.run {
                chatViewModel.doMuteCaller(
                    safeArgs.groupId.toInt(),
                    this.user_id,
                    !callConfigModelTemp.is_muted
                )
            }
        }
    }

    override fun onUnMatchSelected() {
        // The isAdded check stops the same dialog instance being shown twice on quick taps.
        if (!unMatchDialog.isAdded) {
            Analytics.track(
                "conversation_unmatch_clicked",
                chatViewModel.addEventMatchTypeProperty()
            )
            unMatchDialog.show(
                childFragmentManager,
                UnMatchDialog::class.java.name
            )
        }
    }

    /**
     * Sends the chosen reason, its report flag and the free-text description; the result comes
     * back through unMatchResponseData.
     */
    override fun onSubmitSelected(
        selectedUnMatchReason: UnMatchReason,
        reasonDescription: String
    ) {
        chatViewModel.unMatchUser(
            chatViewModel.matchId,
            selectedUnMatchReason.isReport,
            selectedUnMatchReason.reason,
            reasonDescription
        )

    }

    private fun navigateToQuizAnswer(quiz: Quiz) {
        val bundle = bundleOf()
        bundle.putParcelable("bundle_quiz", quiz)
        bundle.putInt("bundle_user_id", chatViewModel.userID)
        bundle.putInt("bundle_match_id", chatViewModel.matchId)
        bundle.putString("coming_from", "chatView")
        navigateSafe(
            R.id.action_navigation_chat_to_QuizAnswerFragment,
            bundle
        )
    }

    /**
     * Same bundle as the answer screen plus the chat's group id.
     */
    private fun navigateToQuizQuestions(quiz: Quiz) {
        val bundle = bundleOf()
        bundle.putParcelable("bundle_quiz", quiz)
        bundle.putInt("bundle_user_id", chatViewModel.userID)
        bundle.putInt("bundle_match_id", chatViewModel.matchId)
        bundle.putInt("bundle_chat_id", safeArgs.groupId.toInt())
        bundle.putString("coming_from", "chatView")
        navigateSafe(
            R.id.action_navigation_chat_to_QuizQuestionFragment,
            bundle
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so messages missed while the screen was paused or in the
        // background are requested again.
        chatViewModel.emitForMissedMessages()
        checkNotificationStatus()
    }

    /**
     * Disabled notifications show the strip only when the user config enables the popup, and
     * otherwise leave the strip's visibility as it was; enabled notifications hide it.
     */
    private fun checkNotificationStatus() {
        val notificationEnablePopup =
            BrivoNexApplication.getInstance().appState.userConfig.notificationEnablePopup

        val status = NotificationEnableHelper.areNotificationsEnabled(viewDataBinding.viewNotificationsStrip.context)
        Log.e("checkNotificationStatus",status.toString())
        if (!status)
        {
            if (notificationEnablePopup.enable) {
                NotificationEnableHelper.performOperationsOnStripLayout(
                    viewDataBinding.viewNotificationsStrip,
                    notificationEnablePopup,
                    "chat_screen"
                )
            }
        } else {
            viewDataBinding.viewNotificationsStrip.visibility = View.GONE
        }

    }

    /**
     * dy is an integer compared with 0.9, so any downward scroll of 1 px or more calls slideUp,
     * any upward scroll of 1 px or more calls slideDown, and dy 0 does neither. Each call adds
     * another listener.
     */
    fun RecyclerView.hideShowScrollListener(viewDataBinding: FragmentChatBinding, chatViewModel: ChatViewModel, height: Double = 0.9) {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fades the read receipt button out or back in depending on the scroll direction
                if (dy > height) {
                    viewDataBinding.btnReadReceipt.slideUp(chatViewModel)
                } else if (dy < -height) {
                    viewDataBinding.btnReadReceipt.slideDown(chatViewModel)
                }
            }
        })
    }

    fun View.slideUp(chatViewModel: ChatViewModel) {

        // Both flags must be exactly false, so a null value blocks the animation. Setting
        // readReceiptFirstTimeScrolled stops further down-scrolls from running it again until
        // slideDown clears the flag.
        if (chatViewModel.ivCloseReadReceiptClicked.value == false
            && chatViewModel.readReceiptFirstTimeScrolled.value == false
        ) {

            chatViewModel.readReceiptFirstTimeScrolled.value = true
            // Moves the button 25 px up and fades it out over 200 ms; the animation starts on its
            // own without a start() call.
            this.animate()
                .translationY(-25.0f)
                .alpha(0.0f)
                .setDuration(200)
        }


    }

    fun View.slideDown(chatViewModel: ChatViewModel) {

        // Brings the button back to full opacity 15 px below its rest position, unless the user
        // closed it. Clearing readReceiptFirstTimeScrolled lets the next downward scroll hide it
        // again.
        if (chatViewModel.ivCloseReadReceiptClicked.value == false) {
            this.animate()
                .translationY(15.0f)
                .alphaBy(0.5f)
                .alpha(1.0f)
                .setDuration(200)

            if (chatViewModel.readReceiptFirstTimeScrolled.value == true) {
                chatViewModel.readReceiptFirstTimeScrolled.value = false
            }
        }

    }

    override fun onPrimaryButtonClicked(status: BottomSheetPopup.PopupStatus?, packageName: String?) {
        // Only the dating-coach-non-paid and session-limit popups with a package name lead
        // anywhere. The name is upper-cased and checked in order: containing the VIP package name
        // gives "vip", then exact matches give select, selectplus, spark, read_receipt or
        // call_credits, and anything else gives an empty type.
        if ((status?.action == BottomSheetPopup.PopupStatus.DATING_COACH_NON_PAID_USER.action || status?.action == BottomSheetPopup.PopupStatus.SESSION_LIMIT_EXCEEDS.action) && packageName != null) {
            val packageNameUpper = packageName.uppercase(Locale.ROOT)
            val packageTypeAttr: String = when {
                packageNameUpper.contains(ProductPackages.VIP.packageName, true) -> "vip"
                packageNameUpper.equals(
                    ProductPackages.SELECT_SCREEN.packageName,
                    ignoreCase = true
                ) -> "select"
                packageNameUpper.equals(
                    ProductPackages.SELECT_PLUS_SCREEN.packageName,
                    ignoreCase = true
                ) || packageNameUpper.equals(
                    ProductPackages.SELECT_PLUS_SCREEN.name,
                    ignoreCase = true
                ) -> "selectplus"
                packageNameUpper.equals(
                    ProductPackages.SPARK_SCREEN.packageName,
                    ignoreCase = true
                ) -> "spark"
                packageNameUpper.equals(
                    ProductPackages.READ_RECEIPT_SCREEN.packageName,
                    ignoreCase = true
                ) -> "read_receipt"
                packageNameUpper.equals(
                    ProductPackages.CALL_CREDIT_SCREEN.packageName,
                    ignoreCase = true
                ) -> "call_credits"
                else -> ""
            }

            // The popup that was shown picks the page name, and the source is "dating_coach" in
            // both cases.
            if (status?.action == BottomSheetPopup.PopupStatus.SESSION_LIMIT_EXCEEDS.action) {
                openPackage("dating_coach_credit_exhaust_popup", packageTypeAttr, "dating_coach")
            } else if (status?.action == BottomSheetPopup.PopupStatus.DATING_COACH_NON_PAID_USER.action) {
                openPackage("dating_coach_popup", packageTypeAttr, "dating_coach")
            }
        }
    }

    /**
     * No action is taken on cancel or on the secondary button.
     */
    override fun onCancelSelected() {
    }

    override fun onSecondaryButtonClicked(status: BottomSheetPopup.PopupStatus?) {
    }

    companion object
}
