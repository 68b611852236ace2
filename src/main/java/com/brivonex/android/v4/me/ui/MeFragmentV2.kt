/*
 * Shows the user's "Me" screen and routes its clicks. The same response is rendered into two
 * layouts: the base binding and the included newUIInclude, with showNewProductView choosing which
 * one is visible. onViewCreated binds the view, asks the view model for data through hitMeInfoApi
 * and attaches observers. initObserver turns Success, Loading and Error results into views,
 * adapters and view-model fields. Click events reach the fragment as view-model LiveData values;
 * the fragment acts on ON_CLICK and then resets them to NO_ACTION. Profile and photo screens are
 * started through resultLauncher, and the data is reloaded when they return.
 */
package com.brivonex.android.v4.me.ui

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentMeProductBinding
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.v2.app.home.helpers.RedirectionHelper
import com.brivonex.android.v2.app.home.newmyprofile.NewMyProfileActivity
import com.brivonex.android.v2.app.notification.NotifyCenterActivity
import com.brivonex.android.v2.app.userphotos.UserPhotosActivity
import com.brivonex.android.v4.NotificationEnableHelper
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.util.DateTimeUtil
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.me.model.ChatPaywall
import com.brivonex.android.v4.me.model.MeMenuItem
import com.brivonex.android.v4.me.model.MeResponse
import com.brivonex.android.v4.me.model.MeSubscription
import com.brivonex.android.v4.me.model.ToolbarButton
import com.brivonex.android.v4.me.ui.adapter.MeBottomItemsListAdapter
import com.brivonex.android.v4.me.ui.adapter.MeProductComparisonAdapter
import com.brivonex.android.v4.me.viewModel.MeProductViewModel
import com.brivonex.android.v4.other.loadImage
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.other.ResultWrapper
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback
import com.brivonex.android.v4.other.setBackground
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import com.brivonex.android.v4.packages.ui.main.view.SubscriptionUpgradeDialogFragment

/**
 * The Fragment constructor inflates R.layout.fragment_me_product, and onViewCreated attaches the
 * generated binding to that inflated view.
 */
class MeFragmentV2 : Fragment(R.layout.fragment_me_product) {

    /**
     * Assigned in onViewCreated. Every observer and click listener that reads it is registered
     * there or later, so it is set before they run.
     */
    lateinit var binding: FragmentMeProductBinding

    /**
     * Holds the latest successful MeResponse and is replaced on each Success emission.
     */
    private var meResponse: MeResponse? = null

    /**
     * Scoped to this fragment through viewModels(), so its LiveData state lasts as long as the
     * fragment and not the activity. The layout binding reads it directly.
     */
    val viewModel: MeProductViewModel by viewModels()

    /**
     * Shared with the host activity through activityViewModels(). Here it is used only to receive
     * updateMeSection reload requests.
     */
    private val tmMainVM: TmMainViewModel by activityViewModels()
    /**
     * One list object reused across responses. Its itemsList is replaced and handed to
     * binding.toolbarBtnList on each Success that carries toolbar buttons.
     */
    private val toolBarIconsList = RecyclerBindingList<ToolbarButton>()
    /**
     * Defaults to the SELECT package name. setChatPaywallView overwrites it with the configured
     * paywall action. The paywall click lambdas read this property when the click happens, not
     * when the listener is set.
     */
    var action = ProductPackages.SELECT.packageName
    /**
     * Created lazily the first time onViewCreated gives it to the product comparison RecyclerView.
     */
    private val meProductComparisonAdapter by lazy {
        MeProductComparisonAdapter()
    }

    /**
     * One adapter instance serves both bottom-menu RecyclerViews, so both show the same submitted
     * list. A click on a MeMenuItem is passed to the item's own handle with this fragment; clicks
     * on any other model type are ignored.
     */
    private val adapter by lazy {
        MeBottomItemsListAdapter(object : RecyclerCallback {
            override fun onItemClickModel(model: Any?) {
                when (model) {
                    is MeMenuItem -> {
                        model.handle(this@MeFragmentV2)
                    }
                }
            }
        })
    }

    private val TAG = "MeFragmentV2"

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * registerForActivityResult must be called before the fragment reaches CREATED, which is why
     * it runs in the initializer and not in onViewCreated. The callback ignores the result code
     * and always reloads the Me data.
     */
    init {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                viewModel.getMeProductsAndInfo()
            }
    }

    /**
     * Each toolbar click is tracked first. For "web_page" the event name is the click_action and
     * item_name is sent as "value"; otherwise item_name itself is the event name. Any click_action
     * other than the two handled below is only tracked.
     */
    private val toolbarItemClick = object : RecyclerCallback {
        override fun onItemClickModel(model: Any?) {
            if (model is ToolbarButton) {
                if (model.click_action.equals("web_page")) {
                    viewModel.trackClickEvent(
                        model.click_action, map = HashMap<String, String>().apply {
                            this["value"] = model.item_name
                        })
                } else {
                    viewModel.trackClickEvent(model.item_name)
                }
                // Read before the dispatch even though only the notifications branch uses it.
                val areNotificationsEnabled =
                    NotificationEnableHelper.areNotificationsEnabled(
                        binding.btnBuy.context
                    )
                when (model.click_action) {
                    "me_notifications_clicked" -> {
                        // When notifications are off, the user is sent to the system notification
                        // settings instead of the notification center.
                        if (!areNotificationsEnabled) {
                            NotificationEnableHelper.openAppNotificationSettings(
                                binding.btnBuy.context
                            )
                        } else {
                            NotifyCenterActivity.open(activity)
                        }
                    }
                    "web_page" -> navigateSafe(
                        MeFragmentV2Directions.actionProfileToActionWebview(
                            model.additional_data?.toString() ?: "",
                            model.item_name,
                            true,
                            false,
                            false,
                            true
                        )
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the light-status-bar flag and makes the status bar translucent. onDestroyView
        // undoes both.
        setStatusBarUiTheme(activity, false)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        binding = FragmentMeProductBinding.bind(view)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Applies the viewModel binding at once, so bound views show view-model state before the
        // first response arrives.
        binding.executePendingBindings()

        binding.rvBottomMenu.adapter = adapter
        binding.newUIInclude.rvBottomMenu.adapter = adapter
        binding.newUIInclude.rvProductComparison.adapter = meProductComparisonAdapter

        // The user-config experiment flag picks the new or the legacy layout. It must be set
        // before any Success arrives, because the product-icon code dereferences this value with
        // !!.
        var newUI =
            BrivoNexApplication.getInstance().appState.userConfig.newExperimentMePage
        viewModel.showNewProductView.value = newUI
        // The request is made before the observer is attached. This does not lose a result,
        // because LiveData delivers its latest value to a newly active observer.
        hitMeInfoApi()
        initObserver()
        // The ON_CLICK value is reset to NO_ACTION after acting. A later re-observe, such as one
        // after the view is recreated, then replays only NO_ACTION and does not open the screen
        // again.
        viewModel.notificationClickStatus.observe(viewLifecycleOwner, {
            if (it == MeProductViewModel.STATUS.ON_CLICK) {
                NotifyCenterActivity.open(activity)
                viewModel.notificationClickStatus.postValue(MeProductViewModel.STATUS.NO_ACTION)
            }
        })
        viewModel.changePhotoClickStatus.observe(viewLifecycleOwner, {
            if (it == MeProductViewModel.STATUS.ON_CLICK) {
                launchUploadProfileImageActivity()
                viewModel.changePhotoClickStatus.postValue(MeProductViewModel.STATUS.NO_ACTION)
            }
        })
        viewModel.editProfileClickStatus.observe(viewLifecycleOwner, {
            if (it == MeProductViewModel.STATUS.ON_CLICK) {
                launchEditProfileActivity()
                viewModel.editProfileClickStatus.postValue(MeProductViewModel.STATUS.NO_ACTION)
            }
        })
        // Every emission is tracked. A ctaText of exactly "Active" opens the upgrade dialog.
        // Otherwise, if a trial is available, the click is redirected through clickAction with
        // source "me_page". In all other cases the packages sheet opens for the product type.
        viewModel.productComparisonButtonClicked.observe(viewLifecycleOwner, {
            viewModel.trackBtnClickEvent(it.type, it.ctaText)
            if (it.ctaText == "Active") {
                activity?.let {
                    SubscriptionUpgradeDialogFragment.newInstance()
                        .show(it.supportFragmentManager, "SubscriptionUpgradeDialogFragment")
                }
            } else if (it.isTrailAvailable) {
                val redirectionHelper =
                    RedirectionHelper(activity, it.clickAction, false, "me_page", "")
                redirectionHelper.redirect()
            } else {
                openPackages(it.type)
            }
        })
        // Replays the expiry animation when the expiry badge is tapped. The status is reset with
        // setValue, so the reset is immediate.
        viewModel.expiryClickStatus.observe(viewLifecycleOwner, {
            if (it == MeProductViewModel.STATUS.ON_CLICK) {
                binding.newUIInclude.expiryLayout.startAnimation(animateExpiryText())
                viewModel.expiryClickStatus.value = MeProductViewModel.STATUS.NO_ACTION
            }
        })
    }


    private fun initObserver() {
        // Null emissions are skipped. Each ResultWrapper state updates the shimmer and content of
        // both layouts.
        viewModel.getMeProductInfoMLD.observe(viewLifecycleOwner) {
            if (it != null)
                when (it) {
                    is ResultWrapper.Success -> {
                        // The Success payload is cast to MeResponse, so it must hold one or a
                        // ClassCastException is thrown.
                        meResponse = it.value as MeResponse
                        binding.newUIInclude.loadingShimmerNew.stopShimmer()
                        binding.newUIInclude.loadingShimmerNew.visibility = View.GONE
                        binding.meResponse = it.value as MeResponse
                        // The paywall views are configured only when the payload has a
                        // chatPaywall; otherwise they keep whatever state they had.
                        val chatPaywall = (it.value as MeResponse).payload.chatPaywall
                        if (chatPaywall != null) {
                            setChatPaywallView(chatPaywall)
                        }
                        adapter.submitList(it.value.payload.menu)
                        // Both progress bars are set to the same completion percentage, with
                        // animation turned on.
                        binding.profileCompletionPercentageProgressbar.setProgress(
                            it.value.payload.profile_details.profile_completion_percentage, true
                        )
                        binding.newUIInclude.profileCompletionPercentageProgressbar.setProgress(
                            it.value.payload.profile_details.profile_completion_percentage, true
                        )
                        val toolbarButtons = it.value.payload.toolbar_buttons
                        // A null toolbar list leaves the previously bound toolbar buttons in
                        // place.
                        toolbarButtons?.let { iconList ->
                            toolBarIconsList.itemsList = iconList
                            binding.toolbarBtnList = toolBarIconsList
                            binding.itemClickListener = toolbarItemClick
                        }
                        // SPARK is compared ignoring case. For every other product that is not
                        // expired, the icon view is shown only in the legacy view and the
                        // product's icon is loaded. If several products qualify, the last one in
                        // the list sets the final icon.
                        val verticalProducts = it.value.payload.products?.verticalProducts
                        verticalProducts?.forEach {
                            if (!it.product_name.equals(
                                    ProductPackages.SPARK.packageName,
                                    true
                                )
                            ) {
                                if (!it.product_expired) {
                                    binding.ivProductType.visibility =
                                        if (viewModel.showNewProductView.value!!) View.GONE else View.VISIBLE
                                    binding.ivProductType.loadImage(it.product_icon)
                                }
                            }
                        }
                        val verticalProductsComparison =
                            it.value.payload.products?.verticalProductsComparison
                        // The comparison list is replaced only when comparison data exists;
                        // otherwise the adapter keeps its previous features.
                        if (verticalProductsComparison?.data != null)
                            meProductComparisonAdapter.assignList(verticalProductsComparison.data.features)
                        val currentOfferData =
                            it.value.payload.products?.verticalProductsComparison?.currentOffer
                        // Color.parseColor accepts forms such as "#RRGGBB" and throws
                        // IllegalArgumentException for any other string, so both colors must be in
                        // a valid form.
                        if (currentOfferData != null) {
                            viewModel.showCurrentOfferView.value = true
                            binding.newUIInclude.tvCurrentOffer.setTextColor(
                                Color.parseColor(
                                    currentOfferData.textColor
                                )
                            )
                            binding.newUIInclude.currentOfferView.backgroundTintList =
                                ColorStateList.valueOf(
                                    Color.parseColor(
                                        currentOfferData.backgroundColor
                                    )
                                )
                        } else
                            viewModel.showCurrentOfferView.value = false
                        // With a subscription present, the expiry layout is shown, animated and
                        // styled. Without one, showExpiryLayout is left unchanged.
                        val meSubscription =
                            it.value.payload.products?.verticalProductsComparison?.meSubscription
                        meSubscription?.let {
                            viewModel.showExpiryLayout.value = true
                            binding.newUIInclude.expiryLayout.startAnimation(animateExpiryText())
                            handleBadgeLayout(meSubscription)
                        }
                        initRecyclerViewListener()
                    }
                    is ResultWrapper.Loading -> {
                        // The progress flag starts or stops the shimmer in both layouts together.
                        if (it.progress) {
                            binding.newUIInclude.loadingShimmerNew.startShimmer()
                            binding.loadingShimmer.startShimmer()
                        } else {
                            binding.newUIInclude.loadingShimmerNew.stopShimmer()
                            binding.loadingShimmer.stopShimmer()
                        }
                    }
                    is ResultWrapper.Error -> {
                        // On error, loading stops and a toast is shown. Content from any earlier
                        // Success stays on screen.
                        binding.newUIInclude.loadingShimmerNew.stopShimmer()
                        binding.loadingShimmer.stopShimmer()
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.SERVER_ERROR_SMALL),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
        }
        // Other screens set this flag to true to request a reload. Writing false consumes the
        // request; the observer then sees false and does nothing.
        tmMainVM.updateMeSection.observe(
            viewLifecycleOwner
        ) { refresh ->
            Log.e("updateMeSection", "updateMeSection")
            if (refresh) {
                hitMeInfoApi()
                tmMainVM.updateMeSection.value = false
            }
        }
    }

    private fun hitMeInfoApi() {
        viewModel.getMeProductsAndInfo()
    }

    /**
     * The badge drawable is chosen by an exact, case-sensitive match on the type, and unmatched
     * types keep their current background. A lifetime plan is checked before an expired one, so
     * lifetime wins. Example: daysLeft 1 gives "1 DAY" and 5 gives "5 DAYS"; 0 also gives "0 DAY",
     * because only values above 1 are plural.
     */
    private fun handleBadgeLayout(meSubscription: MeSubscription) {
        if (meSubscription.type.equals(ProductPackages.SELECT.packageName))
            binding.newUIInclude.expiryIcon.setBackground(R.drawable.ic_select_expiry_badge)
        else if (meSubscription.type.equals(ProductPackages.SELECT_PLUS.packageName))
            binding.newUIInclude.expiryIcon.setBackground(R.drawable.ic_selectplus_expiry_badge)
        else if (meSubscription.type.equals(ProductPackages.VIP.packageName))
            binding.newUIInclude.expiryIcon.setBackground(R.drawable.ic_vip_expiry_badge)

        // SELECT_PLUS is shown as "SELECT+"; every other type is shown as its raw string.
        val title = if (meSubscription.type.equals(
                ProductPackages.SELECT_PLUS.packageName
            )
        ) "SELECT+" else meSubscription.type
        // The comparison with true treats a null isLifetime as false.
        if (meSubscription.isLifetime == true) {
            viewModel.meExpiryHeader.value =
                "$title ${getString(R.string.plan)}"
            viewModel.meExpiryDays.value = "ACTIVE"
            binding.newUIInclude.expiryLayout.setBackground(R.drawable.me_expiry_blue_bg_drawable)
        } else if (meSubscription.isExpired) {
            viewModel.meExpiryHeader.value =
                "$title ${getString(R.string.plan)}"
            viewModel.meExpiryDays.value = getString(R.string.expired)
            binding.newUIInclude.expiryLayout.setBackground(R.drawable.me_expiry_pink_bg_drawable)
        } else {
            val daysText = if (meSubscription.daysLeft > 1) "DAYS" else "DAY"
            viewModel.meExpiryHeader.value = "EXPIRES IN"
            viewModel.meExpiryDays.value =
                "${meSubscription.daysLeft} $daysText"
            binding.newUIInclude.expiryLayout.setBackground(R.drawable.me_expiry_blue_bg_drawable)
        }
    }

    /**
     * Loads a new Animation instance for each call.
     */
    private fun animateExpiryText(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.me_expiry_anim)
    }

    /**
     * Launched through resultLauncher, so returning from the profile screen reloads the Me data.
     */
    private fun launchEditProfileActivity() {
        resultLauncher.launch(
            Intent(requireContext(), NewMyProfileActivity::class.java).putExtra(
                "title",
                this.resources.getString(R.string.my_profile)
            ).putExtra("isRegistration", false).putExtra(
                "uploadMalePhoto",
                false
            )
        )
    }

    /**
     * Also launched through resultLauncher, so the data reloads after the photo screen closes.
     */
    private fun launchUploadProfileImageActivity() {
        resultLauncher.launch(
            Intent(requireContext(), UserPhotosActivity::class.java).putExtra(
                "from_stream_audition",
                false
            ).putExtra(
                "newFlow",
                true
            ).putExtra(
                "fromNotification",
                false
            )
        )
    }

    /**
     * Restores the light status bar and removes the translucent flag added in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        setStatusBarUiTheme(activity, true)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /**
     * Runs only on API 23 and above, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists. When true it
     * ORs the flag in, for dark status-bar icons; when false it masks the flag out. All other
     * systemUiVisibility bits are kept.
     */
    private fun setStatusBarUiTheme(activity: Activity?, isLightStatusBar: Boolean) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null) {
            val window: Window? = activity.window
            if (window != null) {
                val decorView: View? = window.decorView
                if (decorView != null) {
                    decorView.systemUiVisibility =
                        if (isLightStatusBar) decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }

    }

    /**
     * Fills the soft or hard chat-paywall card in both layouts from the time left until
     * chatPaywall.ttl. Every time it runs, it sets click listeners that open the packages sheet
     * with the chosen source, text and seconds.
     */
    private fun setChatPaywallView(chatPaywall: ChatPaywall) {
        val clientConfig = BrivoNexApplication.getInstance().appState.userConfig
        var showText = ""
        // Only the "popup" experiment turns the paywall view on. Nothing here sets it back to
        // false.
        if (clientConfig.chatPaywallExperiment == "popup") {
            viewModel.showChatPaywallView.value = true
        }
        val secDiff = DateTimeUtil.getTimeDiffInSec(chatPaywall.ttl)
        // The configured chatPaywallAfter is stored under "DAYS_AFTER_PAYWALL", once with the
        // context of each layout's buy button.
        clientConfig.chatPaywall?.let {
            SPHandler.setInt(
                binding.btnBuy.context,
                "DAYS_AFTER_PAYWALL",
                it.chatPaywallAfter
            )
            SPHandler.setInt(
                binding.newUIInclude.btnBuy.context,
                "DAYS_AFTER_PAYWALL",
                it.chatPaywallAfter
            )
        }

        val progressPercentFromTime =
            DateTimeUtil.getProgressPercentFromTime(
                secDiff,
                binding.btnBuy.context
            )
        val progressPercentFromTimeNewExp =
            DateTimeUtil.getProgressPercentFromTime(
                secDiff,
                binding.newUIInclude.btnBuy.context
            )
        // The progress bars change only for a positive percentage; otherwise they keep their
        // previous progress.
        if (progressPercentFromTime > 0)
            binding.daysProgress.setProgress(progressPercentFromTime, false)
        if (progressPercentFromTimeNewExp > 0)
            binding.newUIInclude.daysProgress.setProgress(progressPercentFromTime, false)
        // Starts as the soft source and becomes the hard one only in the final branch. It is sent
        // to the packages sheet as the source.
        var source = "soft_chat_paywall_me"

        // The soft texts are set first; the final branch replaces them with the hard texts.
        binding.tvChatPaywallTitle.text = chatPaywall.titleSoft
        binding.newUIInclude.tvChatPaywallTitle.text = chatPaywall.titleSoft

        binding.tvChatPaywallSubtitle.text = chatPaywall.subtitleSoft
        binding.newUIInclude.tvChatPaywallSubtitle.text = chatPaywall.subtitleSoft

        // With at least 86400 seconds left, the day count is shown. The label is "Day" only when
        // the helper returns exactly 1; for example, a return of 3 gives "Days" and showText "3
        // Days Left".
        if (secDiff >= 24 * 60 * 60) {
            val daysLeft = DateTimeUtil.getDiffInDaysFromSecs(secDiff)
            binding.tvExpiresDays.text = DateTimeUtil.getDiffInDaysFromSecs(secDiff).toString()
            binding.newUIInclude.tvExpiresDays.text =
                DateTimeUtil.getDiffInDaysFromSecs(secDiff).toString()
            if (daysLeft == 1) {
                binding.tvDays.text = "Day"
                binding.newUIInclude.tvDays.text = "Day"
                showText = DateTimeUtil.getDiffInDaysFromSecs(secDiff).toString() + " Day Left"
            } else {
                binding.tvDays.text = "Days"
                binding.newUIInclude.tvDays.text = "Days"
                showText = DateTimeUtil.getDiffInDaysFromSecs(secDiff).toString() + " Days Left"
            }

        } else if (secDiff >= 60 * 60) {
            binding.tvExpiresDays.text = DateTimeUtil.getDiffInHoursFromSecs(secDiff).toString()
            binding.newUIInclude.tvExpiresDays.text =
                DateTimeUtil.getDiffInHoursFromSecs(secDiff).toString()
            binding.tvDays.text = "Hours"
            binding.newUIInclude.tvDays.text = "Hours"
        } else if (secDiff in 1..59) {
            binding.tvExpiresDays.text = secDiff.toString()
            binding.newUIInclude.tvExpiresDays.text = secDiff.toString()
            binding.tvDays.text = "Secs"
            binding.newUIInclude.tvDays.text = "Secs"
        } else {
            // Paywall time is over: switch to the hard paywall texts
            binding.tvChatPaywallTitle.text = chatPaywall.titleHard
            binding.newUIInclude.tvChatPaywallTitle.text = chatPaywall.titleHard
            binding.tvChatPaywallSubtitle.text = chatPaywall.subtitleHard
            binding.newUIInclude.tvChatPaywallSubtitle.text = chatPaywall.subtitleHard
            // The red outline and the expired icon appear only when the popup experiment has
            // turned the paywall view on.
            if (viewModel.showChatPaywallView.value == true) {
                binding.viewOutsideRed.visibility = View.VISIBLE
                binding.newUIInclude.viewOutsideRed.visibility = View.VISIBLE
                binding.expiredChatIcon.visibility = View.VISIBLE
                binding.newUIInclude.expiredChatIcon.visibility = View.VISIBLE
            }

            // Every secDiff not matched by the branches above reaches this point. The sheet is
            // then opened as a hard paywall labelled with the expired string.
            source = "hard_chat_paywall_me"
            showText = getString(R.string.expired)
        }

        // When the config has a paywall, its action replaces the action property. Tapping the
        // timer in either layout only tracks the paywall type.
        clientConfig.chatPaywall?.let { paywall ->
            action = paywall.action
            binding.daysProgress.setOnClickListener {
                Analytics.track(
                    "paywall_me_page_timer_clicked",
                    mapOf("type" to paywall.paywall_type)
                )
            }
            binding.newUIInclude.daysProgress.setOnClickListener {
                Analytics.track(
                    "paywall_me_page_timer_clicked",
                    mapOf("type" to paywall.paywall_type)
                )
            }
        }

        // All four click targets open the same sheet. source, showText and secDiff are captured
        // from this call, while action is read from the property at click time. A later Success
        // replaces these listeners.
        binding.viewChatPaywall.setOnClickListener {
            openChatPaywallPackages(source, action, showText, secDiff.toString())
        }
        binding.btnBuy.setOnClickListener {
            openChatPaywallPackages(source, action, showText, secDiff.toString())
        }

        binding.newUIInclude.viewChatPaywall.setOnClickListener {
            openChatPaywallPackages(source, action, showText, secDiff.toString())
        }

        binding.newUIInclude.btnBuy.setOnClickListener {
            openChatPaywallPackages(source, action, showText, secDiff.toString())
        }
    }


    /**
     * Shows PackagesFragment on the activity's fragment manager with a fixed tag. Nothing happens
     * when the fragment has no activity.
     */
    private fun openChatPaywallPackages(
        source: String,
        action: String,
        showText: String,
        dateDiff: String
    ) {
        activity?.let {
            PackagesFragment.newInstance(source, action, showText, dateDiff)
                .show(it.supportFragmentManager, "PackagesFragment")
        }
    }

    /**
     * Opens the packages sheet with source "me_page" and the chosen product type. Nothing happens
     * without an activity.
     */
    private fun openPackages(type: String) {
        activity?.let {
            PackagesFragment.newInstance("me_page", type)
                .show(it.supportFragmentManager, "PackagesFragment")
        }
    }

    private fun initRecyclerViewListener() {
        binding.newUIInclude.rvProductComparison.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {}
        )
    }
}
