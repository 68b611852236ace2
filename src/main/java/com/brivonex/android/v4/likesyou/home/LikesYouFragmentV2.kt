/*
 * Drives the "likes you" screen, which lists people who liked the user and offers filters, swipe
 * actions, upgrade prompts and a notification-permission prompt. Nearly all state lives in the
 * activity-scoped LikesYouViewModel: onCreateView binds the layout and registers LiveData
 * observers, and the view model's response, list and count values flow through them into the
 * adapters and header text. Click handlers write "event" values such as ctaClickAction,
 * openProductPage or removeFilterClickStatus into the view model, and the matching observer acts
 * on each one and then resets it so it is not handled again. Viewers who are not on a Select Plus
 * or VIP plan see only a preview, and their taps and scrolls lead to the purchase or claim flow.
 */
package com.brivonex.android.v4.likesyou.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.CircleTransformation
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.activities.TMSelectActivity
import com.brivonex.android.app.databinding.LikesYouFragmentV2Binding
import com.brivonex.android.app.utility.AlertsHandler
import com.brivonex.android.v2.app.trustbuilder.TrustBuilder
import com.brivonex.android.v2.models.NotificationEnablePopup
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.NotificationEnableHelper
import com.brivonex.android.v4.TMMainActivity
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.WebViewActivity
import com.brivonex.android.v4.chat.util.getNavigationResult
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.likesyou.api.LikesMeUser
import com.brivonex.android.v4.likesyou.filter.adapters.ItemsSelectionFilterAdapter
import com.brivonex.android.v4.likesyou.model.filter.LikesMeResponseV2
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.CtaAction
import com.brivonex.android.v4.other.addScrollListener
import com.brivonex.android.v4.other.handleRecyclerViewItemSwipe
import com.brivonex.android.v4.other.hide
import com.brivonex.android.v4.other.isLastItemDisplaying
import com.brivonex.android.v4.other.setDrawable
import com.brivonex.android.v4.other.show
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import com.brivonex.android.v4.packages.utils.OnPackageInvokeListner

class LikesYouFragmentV2 : Fragment(), OnPackageInvokeListner {
    /**
     * Assigned in onCreateView, so any method that touches binding must run only after the view
     * has been created.
     */
    lateinit var binding: LikesYouFragmentV2Binding
    /**
     * Scoped to the activity and shared with other screens: this fragment writes noLikesStatus and
     * chatOptionSelected here to hand actions to the main screen.
     */
    private val mainViewModel: TmMainViewModel by activityViewModels()
    /**
     * Scoped to the activity, so its values outlive this fragment's view; this is why one-shot
     * status fields are reset after each use.
     */
    internal val likesYouViewModel: LikesYouViewModel by activityViewModels()
    /**
     * Launched by NotificationEnableHelper from the banner prompt; only a granted result is
     * tracked, and a denial is ignored.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            Analytics.track("remote_notification_permission", mapOf("status" to "yes"))
        }
    }

    /**
     * Used by openTrustScoreScreen; the likes list is reloaded whenever the trust screen returns,
     * whatever its result code is.
     */
    private var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            likesYouViewModel.callLikesYouApi()
        }

    /**
     * Lazy because the click callback and isValidForLikesYou read the activity-scoped view model,
     * which must not be touched before the fragment is attached.
     */
    private val adapter by lazy {
        LikesYouAdapterV2(selectedProfile = fun(user: LikesMeUser?, position: Int) {
            // Preview viewers cannot open a profile: a tap goes to the banner's upsell action if
            // one is set, and it is tracked either way while a response is loaded.
            if (likesYouViewModel.isNonSelectPlusOrVipUser()) {
                val likesMeResponseV2 = likesYouViewModel.likesYouResponse.value
                likesMeResponseV2?.let {
                    if (it.payload.bottomBanner?.cta_action.isSet()) {
                        handleNonPaidClickAction(it, Constants.PRODUCT_PACKAGE_SOURCE.LIKES_YOU_UNLOCK_PROFILE)
                    }
                    Analytics.track("likes_you_preview_profile_clicked")
                }
            } else {
                user?.let {
                    // A user with a null uuid is ignored, because the profile screen needs the
                    // uuid to load the person, and it returns the same key through the "uuid"
                    // navigation result handled in onViewCreated.
                    it.uuid?.let { uuid ->
                        val bundle = Bundle()
                        bundle.putString(
                            "source",
                            "likes_you_screen"
                        )
                        bundle.putInt(
                            "position", position
                        )
                        bundle.putString(
                            "uuid",
                            uuid
                        )
                        navigateSafe(
                            R.id.action_fragment_likes_you_profile,
                            bundle
                        )
                    }
                }
            }
        }, isValidForLikesYou = likesYouViewModel.isValidForLikesYou)
    }

    private val filterRecyclerViewAdapter by lazy {
        // The callback receives the full list of filter options after a change, with each option's
        // enable flag marking whether that filter is selected.
        ItemsSelectionFilterAdapter(likesYouViewModel.isValidForLikesYou, {
            if (likesYouViewModel.isNonSelectPlusOrVipUser()) {
                val likesMeResponseV2 = likesYouViewModel.likesYouResponse.value
                if (likesMeResponseV2 != null) {
                    if (likesMeResponseV2.payload.bottomBanner?.cta_action.isSet()) {
                        // A claimable plan gets only a hint toast; any other banner action records
                        // the header filter as the source and hands the action to the
                        // ctaClickAction observer.
                        if (likesMeResponseV2.payload.bottomBanner?.cta_action == CtaAction.CLAIM_SELECT_PLUS.action) {
                            showclaimMessage()
                        } else {
                            likesYouViewModel.openProductPageSource.value = Constants.PRODUCT_PACKAGE_SOURCE.LIKES_YOU_HEADER_FILTER
                            likesYouViewModel.ctaClickAction.value = likesMeResponseV2.payload.bottomBanner?.cta_action
                        }
                    }
                }
                Analytics.track("likes_you_preview_header_filter_clicked")
            } else {
                // Paid viewers: the badge count equals the number of enabled options (for example,
                // 2 of 5 enabled gives 2), and the no-likes view is hidden while the filtered
                // request runs.
                it.filter { filterOption -> filterOption.enable }
                    .let { enabledFilters ->
                        likesYouViewModel.selectedFilterCount.value =
                            enabledFilters.size
                    }
                likesYouViewModel.resetValuesAndApplyFilter(it)
                likesYouViewModel.showNoLikesYouView.value = false
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LikesYouFragmentV2Binding.inflate(inflater, container, false)
        binding.likesYouViewModel = likesYouViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.adapter = adapter
        binding.rvListFilterFragment.adapter = filterRecyclerViewAdapter
        // Registers the loader observer, so it must run after binding is set and
        // viewLifecycleOwner exists.
        showLoading()
        // Fills the expiry header from the cached user config: a lifetime plan shows an "active /
        // lifetime" pair, and any other plan shows the days left formatted into expire_in_days. If
        // there is no subscription, the fields are left unchanged.
        BrivoNexApplication.getInstance().appState.userConfig?.let {
            it.likesYouSubscription?.let { likesYouSubscription ->
                if (likesYouSubscription.isLifetime) {
                    likesYouViewModel.likesYouExpiryText.value =
                        getString(R.string.active_caps)
                    likesYouViewModel.likesYouExpiryHeader.value =
                        getString(R.string.lifetime_plan_caps)
                } else {
                    likesYouViewModel.likesYouExpiryHeader.value =
                        getString(R.string.expires_in_likes_you)
                    likesYouViewModel.likesYouExpiryText.value = String.format(
                        getString(R.string.expire_in_days),
                        BrivoNexApplication.getInstance().appState.userConfig?.likesYouSubscription?.daysLeft
                    )
                }
            }
        }
        // Handles taps on the header's remove-filter icon; the status is set back to NO_ACTION in
        // both branches so that the same tap is not replayed when the observer is attached again.
        likesYouViewModel.removeFilterClickStatus.observe(viewLifecycleOwner) { status ->
            if (status == LikesYouViewModel.STATUS.ON_CLICK) {
                if (likesYouViewModel.isNonSelectPlusOrVipUser()) {
                    val likesMeResponseV2 = likesYouViewModel.likesYouResponse.value
                    if (likesMeResponseV2 != null) {
                        handleNonPaidClickAction(likesMeResponseV2, Constants.PRODUCT_PACKAGE_SOURCE.LIKES_YOU_HEADER_FILTER)
                    }
                    likesYouViewModel.removeFilterClickStatus.value = LikesYouViewModel.STATUS.NO_ACTION
                } else {
                    removeFilters("header_remove_icon")
                    likesYouViewModel.removeFilterClickStatus.value = LikesYouViewModel.STATUS.NO_ACTION
                }
            }
        }
        // Each new API response updates every part of the screen that depends on it: the
        // empty-state views, the package banner, the filter chips and their count, the like total
        // and the MatchMaker prompt.
        likesYouViewModel.likesYouResponse.observe(viewLifecycleOwner) {
            likesYouViewModel.showNoLikesYouView.value = null != it.payload.noProfileScreen
            it.payload.noProfileScreen?.let { noProfileScreen ->
                likesYouViewModel.setUpAppliedFilterNoLikesView(
                    noProfileScreen
                )
            }
            // With a package and no users, the no-likes view takes its content from the package;
            // otherwise the package is bound for the layout to show.
            it.payload.packageSubscription?.let { packageSubscription ->
                if (it.payload.users?.isEmpty() == true) {
                    likesYouViewModel.setUpNoLikesView(
                        packageSubscription
                    )
                } else {
                    binding.packageSubscription = packageSubscription
                }
            }
            val filterList = it.payload.filters
            filterRecyclerViewAdapter.submitList(filterList)
            binding.rvListFilterFragment.smoothScrollToPosition(0)
            // The count is left unchanged when the response has no filter list at all.
            filterList?.filter { it.enable }
                ?.let { filterOption ->
                    likesYouViewModel.selectedFilterCount.value =
                        filterOption.size
                }
            likesYouViewModel.showFiltersOptions.value =
                filterList != null && filterList.isNotEmpty()
            // Tracks header-filter visibility separately for preview viewers and for paid viewers;
            // other viewers send no event.
            if (likesYouViewModel.showFiltersOptions.value == true && likesYouViewModel.isNonSelectPlusOrVipUser()) {
                Analytics.track("likes_you_preview_header_filter_visible")
            } else if (likesYouViewModel.showFiltersOptions.value == true && likesYouViewModel.isValidForLikesYou) {
                Analytics.track("likes_you_header_filter_visible")
            }
            likesYouViewModel.numberOfLikes.value = it.payload.totalLikesCount
            if (it.payload.configPromptSeeRecommendations != null) {
                binding.llMatchMakerView.root.visibility = View.VISIBLE
                // The listener reads the URL from the response captured at this moment, so it uses
                // the latest response that carried a prompt. The view is never hidden again by
                // this observer.
                binding.llMatchMakerView.tvBtnShowProfiles.setOnClickListener { _ ->
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", it.payload.configPromptSeeRecommendations?.web_url)
                    intent.putExtra("title", "MatchMaker")
                    startActivity(intent)
                }
            }
        }
        // Builds the header title from the like count. As an example, with maxDisplayCount at 99:
        // 0 gives the plain title, 1 gives "1", 42 gives "42" and 150 gives "99+". A null count
        // leaves the title as it is.
        likesYouViewModel.numberOfLikes.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it == 0)
                    likesYouViewModel.likesYouHeaderTitle.value =
                        getString(R.string.likes_you)
                else if (it == 1)
                    likesYouViewModel.likesYouHeaderTitle.value =
                        getString(R.string.likes_you_count, "1")
                else if (it <= likesYouViewModel.maxDisplayCount)
                    likesYouViewModel.likesYouHeaderTitle.value = getString(
                        R.string.likes_you_count, "" + it
                    )
                else likesYouViewModel.likesYouHeaderTitle.value =
                    getString(
                        R.string.likes_you_count,
                        likesYouViewModel.maxDisplayCount.toString() + "+"
                    )
            }
        }
        likesYouViewModel.likesYouProfileList.observe(viewLifecycleOwner) {
            // Reads the current value rather than the emitted one and treats null as empty, so a
            // null list shows the no-likes view.
            val likeProfileList = likesYouViewModel.likesYouProfileList.value ?: mutableListOf()
            if (likeProfileList.isEmpty()) {
                likesYouViewModel.showNoLikesYouView.value = true
                binding.buyLikesYouButton.hide()
            } else if (likesYouViewModel.isNonSelectPlusOrVipUser()) {
                // For preview viewers, a list of more than eight profiles is cut to its first six
                // (12 shows 6), while a list of seven or eight is shown whole. The copy into an
                // ArrayList detaches the adapter from the view model's list.
                if (likeProfileList.size > 8) {
                    val filteredList =
                        likeProfileList.subList(0, 6)
                    adapter.submitItems(ArrayList(filteredList))
                } else {
                    adapter.submitItems(likeProfileList)
                }
                likesYouViewModel.showUnlockButton.value = likesYouViewModel.isNonSelectPlusOrVipUser()
            } else {
                adapter.submitItems(likeProfileList)
            }
            binding.showLikeRecyclerView = likeProfileList.isNotEmpty()
        }

        // Swipe gestures are attached only for viewers with full access, so preview viewers can
        // scroll but cannot act on items.
        handleRecyclerViewScroll()
        if (likesYouViewModel.isValidForLikesYou) {
            handleRecyclerViewItemSwipe()
        }
        // Central dispatcher for the banner and empty-state call-to-action strings. An action that
        // matches none of the known values is dropped, and every action is cleared afterwards.
        likesYouViewModel.ctaClickAction.observe(viewLifecycleOwner) {
            if (it.isSet()) {
                if (CtaAction.SELECT_PLUS.action == it) {
                    likesYouViewModel.openProductPage.value = true
                    Analytics.track("likes_you_preview_cta_clicked")
                } else if (CtaAction.REMOVE_FILTERS.action == it) {
                    removeFilters("remaining_likes_CTA")
                } else if (CtaAction.CLAIM_SELECT_PLUS.action == it) {
                    likesYouViewModel.postClaimSelectPlus()
                } else if (CtaAction.HOME.action == it) {
                    // Passes the "go home" request to the shared main view model, which this
                    // fragment cannot navigate by itself.
                    mainViewModel.noLikesStatus.value = TmMainViewModel.STATUS.ON_CLICK
                } else if (CtaAction.TRUST_SCORE.action == it) {
                    openTrustScoreScreen()
                }
                likesYouViewModel.ctaClickAction.value = ""
            }
        }

        // openPackages attaches the source observer only once per view; the flag is reset so the
        // purchase page does not reopen when the observer is attached again.
        likesYouViewModel.openProductPage.observe(viewLifecycleOwner) { isOpenProductPage ->
            if (isOpenProductPage) {
                openPackages()
                likesYouViewModel.openProductPage.value = false
            }
        }
        // The expiry banner plays its animation once on entry for full-access viewers, and again
        // on each tap through expiryClickStatus.
        if (likesYouViewModel.isValidForLikesYou) {
            val animation: Animation = animateExpiryText()
            binding.expiryLayout.startAnimation(animation)
        }
        likesYouViewModel.expiryClickStatus.observe(viewLifecycleOwner) {
            if (it == LikesYouViewModel.STATUS.ON_CLICK) {
                val expiryAnimation = animateExpiryText()
                binding.expiryLayout.startAnimation(expiryAnimation)
                likesYouViewModel.expiryClickStatus.value = LikesYouViewModel.STATUS.NO_ACTION
            }
        }
        // After a claim, the returned user (null if the response has no data) replaces the cached
        // app user. That user then goes to the quiz or to a restart, and the value is cleared so
        // the claim is handled once.
        likesYouViewModel.claimSelectPlusMLD.observe(viewLifecycleOwner) {
            it?.let {
                BrivoNexApplication.getInstance().appState.user = it.data?.user
                it.data?.user?.let { user ->
                    checkAndAskForSelectQuiz(user)
                }
                likesYouViewModel.claimSelectPlusMLD.value = null
            }
        }
        return binding.root
    }

    /**
     * Chooses the lifetime animation for lifetime plans and the day-countdown animation otherwise,
     * and also when no subscription config is cached.
     */
    private fun animateExpiryText(): Animation {

        BrivoNexApplication.getInstance().appState.userConfig?.let {
            it.likesYouSubscription?.let { likesYouSubscription ->
                if (likesYouSubscription.isLifetime) {
                    return AnimationUtils.loadAnimation(
                        context,
                        R.anim.lifetime_anim
                    )
                } else {
                    return AnimationUtils.loadAnimation(
                        context,
                        R.anim.expiry_day_anim
                    )
                }
            }
        }
        return AnimationUtils.loadAnimation(
            context,
            R.anim.expiry_day_anim
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Receives the uuid that the profile screen sends back after acting on a person, and
        // removes that person from the list here. Only the first match is removed, and an unknown
        // uuid changes nothing.
        getNavigationResult("uuid") { uuid ->
            likesYouViewModel.likesYouResponse.value?.payload?.users?.let {
                val list = it.filter {
                    it.uuid == uuid
                }
                if (!list.isNullOrEmpty()) {
                    likesYouViewModel.updateLikeCount()
                    likesYouViewModel.removeLikedUsersItemFromList(list.first())
                    handleFilterVisibilityAfterSwiping()
                    val likeProfileList = likesYouViewModel.likesYouProfileList.value
                    // When the last visible profile is removed, the next batch is fetched so that
                    // the screen does not sit empty.
                    if (likeProfileList?.isEmpty() == true) {
                        likesYouViewModel.callLikesYouApi()
                    }
                }
            }
        }
    }

    private fun showLoading() {
        // Sets up the loader with empty data before it is first shown; after that, its visibility
        // follows showLoading alone.
        binding.missTmLoaderView.setData("", false)
        likesYouViewModel.showLoading.observe(viewLifecycleOwner) {
            if (it) {
                binding.missTmLoaderView.show()
            } else {
                binding.missTmLoaderView.hide()
            }
        }
    }

    private fun removeFilters(source: String) {
        likesYouViewModel.likesYouResponse.value?.payload?.filters?.let {
            // Does something only when at least one filter is enabled. It resets the filter chip
            // to its plain icon with no text, then reapplies an empty selection to reload the
            // unfiltered likes.
            if (!it.none { it.enable }) {
                binding.tvFilter.setDrawable(
                    R.drawable.ic_likes_you_filter, 0, 0, 0
                )
                binding.tvFilter.text = ""
                likesYouViewModel.resetValuesAndApplyFilter(mutableListOf())
                Analytics.track(
                    "likes_you_filter_remove_clicked",
                    mapOf("source" to source)
                )
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun handleRecyclerViewItemSwipe() {
        // The first callback sends false to swipeToRecyclerView and the second sends true. Only
        // the true path shows the tap-to-chat snackbar for the swiped person. Both run only when
        // the list is null or not empty.
        binding.recyclerView.handleRecyclerViewItemSwipe({ item ->
            likesYouViewModel.likesYouProfileList.value.let {
                if (it?.isEmpty() != true) {
                    likesYouViewModel.swipeToRecyclerView(false, item)
                    handleFilterVisibilityAfterSwiping()
                }
            }
        }, { item ->
            likesYouViewModel.likesYouProfileList.value.let {
                if (it?.isEmpty() != true) {
                    // The item is looked up by adapter position before swipeToRecyclerView runs,
                    // so that the snackbar can still show that person's name and photo after the
                    // item is removed.
                    likesYouViewModel.likesYouProfileList.value?.get(item)
                        ?.let { user ->
                            likesYouViewModel.swipeToRecyclerView(true, item)
                            pushCustomMatchSnackbar(
                                user,
                                user.photo
                            )
                            handleFilterVisibilityAfterSwiping()
                        }
                }
            }
        })
    }

    private fun handleRecyclerViewScroll() {
        // At the end of the list, preview viewers with more than four profiles get the upsell (for
        // example, 5 does and 4 does not). Everyone else loads the next page from the current
        // response. Nothing happens until a response has loaded.
        binding.recyclerView.addScrollListener { view ->
            likesYouViewModel.likesYouResponse.value?.let {
                if (likesYouViewModel.isNonSelectPlusOrVipUser() && view.isLastItemDisplaying()) {
                    (likesYouViewModel.likesYouProfileList.value ?: mutableListOf()).let { likesList ->
                        if (likesList.size > 4) {
                            handleNonPaidClickAction(it, Constants.PRODUCT_PACKAGE_SOURCE.LIKES_YOU_SCROLL)
                            Analytics.track("likes_you_preview_scrolled")
                        }
                    }
                } else if (view.isLastItemDisplaying()) {
                    likesYouViewModel.callNextLikeApi(it)
                }
            }
        }
    }

    private fun openPackages() {
        // openPackages runs every time openProductPage turns true, but the source observer must be
        // added only once per view lifecycle, so the owner it was registered with is remembered
        // here.
        if (openPackagesObserverOwner === viewLifecycleOwner) return
        openPackagesObserverOwner = viewLifecycleOwner
        // LiveData delivers its current value to a new observer, so the source set just before
        // openProductPage (as in handleNonPaidClickAction) is still handled the first time.
        likesYouViewModel.openProductPageSource.observe(viewLifecycleOwner) { source ->
            if (source.isSet()) {
                // Both the package subscription and the bottom banner are checked, so either one
                // can open the packages sheet or start a claim for the same source.
                likesYouViewModel.likesYouResponse.value?.payload?.packageSubscription?.let {
                    it.cta_action?.let {
                        if (it == CtaAction.SELECT_PLUS.action && activity != null) {
                            invokePackageView(source, "selectplus")
                        }
                        if (it == CtaAction.CLAIM_SELECT_PLUS.action) {
                            likesYouViewModel.postClaimSelectPlus()
                        }
                    }
                }
                likesYouViewModel.showBottomBanner.value?.cta_action?.let {
                    if (it == CtaAction.SELECT_PLUS.action && activity != null) {
                        invokePackageView(source, "selectplus")
                    }
                    if (it == CtaAction.CLAIM_SELECT_PLUS.action) {
                        likesYouViewModel.postClaimSelectPlus()
                    }
                }
                likesYouViewModel.openProductPageSource.value = ""
            }
        }
    }

    /**
     * Holds the view lifecycle that currently observes openProductPageSource; a new view after
     * recreation has a different owner, so registration happens again.
     */
    private var openPackagesObserverOwner: LifecycleOwner? = null

    /**
     * Shows the packages sheet as a dialog on the activity's fragment manager. If the fragment is
     * detached and has no activity, nothing is shown.
     */
    override fun invokePackageView(source: String, type: String) {
        activity?.let {
            PackagesFragment.newInstance(source, type, "").show(it.supportFragmentManager, "PackagesFragment")
        }
    }

    /**
     * Sends a preview viewer's tap to the banner's action: SELECT_PLUS opens the packages sheet
     * with the given source, CLAIM_SELECT_PLUS shows the claim hint, and anything else (null
     * included) goes through ctaClickAction.
     */
    internal fun handleNonPaidClickAction(likesMeResponseV2: LikesMeResponseV2, source: String) {
        if (likesMeResponseV2.payload.bottomBanner?.cta_action == CtaAction.SELECT_PLUS.action) {
            likesYouViewModel.openProductPageSource.value = source
            likesYouViewModel.openProductPage.value = true
        } else if (likesMeResponseV2.payload.bottomBanner?.cta_action == CtaAction.CLAIM_SELECT_PLUS.action) {
            showclaimMessage()
        } else {
            likesYouViewModel.ctaClickAction.value =
                likesMeResponseV2.payload.bottomBanner?.cta_action
        }
    }

    private fun checkAndAskForSelectQuiz(user: User) {
        // The quiz opens only when quizPlayed is exactly false. A null select or a null flag falls
        // through to a restart, which is skipped if the activity is already destroyed.
        if (user.select?.quizPlayed == false) {
            openSelectQuiz()
        } else if (!requireActivity().isDestroyed) {
            restartApp()
        }
    }

    private fun openSelectQuiz() {
        val intent = Intent(requireActivity(), TMSelectActivity::class.java)
        val bundle = Bundle()
        bundle.putString("source", "select_purchase")
        bundle.putBoolean("start_quiz", true)
        intent.putExtras(bundle)
        // REORDER_TO_FRONT brings an existing quiz activity forward instead of stacking a second
        // copy.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        requireActivity().startActivity(intent)
    }

    private fun restartApp() {
        val intent = Intent(requireActivity(), TMMainActivity::class.java)
        // The three flags clear the whole task and start a fresh main activity, so every screen
        // reloads with the claimed plan.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        requireActivity().startActivity(intent)
        ToastUtil.error(
            requireActivity(),
            BrivoNexApplication.getInstance().getString(R.string.service_has_been_credited)
        )
    }

    fun openTrustScoreScreen() {
        // Launched through resultLauncher so that the likes list is reloaded when the trust screen
        // closes.
        resultLauncher.launch(Intent(requireActivity(), TrustBuilder::class.java).apply {
            putExtra("isActivityForResult", true)
            putExtra("screen_name", "likes_you")
        })
    }

    fun showclaimMessage() {
        Toast.makeText(
            requireContext(), "Click on below button to claim Select Plus", Toast.LENGTH_SHORT
        ).show()
    }

    private fun pushCustomMatchSnackbar(user: LikesMeUser?, photo: String?) {
        // The snackbar is created as indefinite only to set it up; the duration is later set to
        // 3000 ms, so it closes itself after three seconds.
        val snackbar = Snackbar.make(
            AlertsHandler.getRootView(requireActivity()), "",
            Snackbar.LENGTH_INDEFINITE
        )
        val customSnackView = requireActivity().layoutInflater.inflate(
            R.layout.likes_you_custom_notification, null
        )
        // Both views must exist in likes_you_custom_notification; the non-null assertion throws if
        // the layout lacks either one.
        val snackTV = customSnackView.findViewById<TextView>(R.id.text)!!
        snackTV.text = "Tap to chat with " + user?.fname
        val snackImg = customSnackView.findViewById<ImageView>(R.id.image)
        Picasso.get().load(photo).transform(CircleTransformation()).into(snackImg)
        val layout =
            customSnackView.findViewById<RelativeLayout>(R.id.layout)!!
        val snackbarView = snackbar.view as Snackbar.SnackbarLayout
        val params = snackbarView.layoutParams as FrameLayout.LayoutParams
        // Moves the snackbar to the top of the root view with a 20-pixel top margin, and puts the
        // custom view in front of the default content.
        params.gravity = Gravity.TOP
        params.setMargins(0, 20, 0, 0)
        snackbarView.layoutParams = params
        snackbarView.addView(customSnackView, 0)
        layout.setOnClickListener {
            snackbar.dismiss()  //Tap to chat feature
            // A tap asks the main screen, through the shared view model, to open the chat option.
            mainViewModel.chatOptionSelected.value = true
        }
        snackbar.duration = 3000
        snackbar.show()
    }

    /**
     * Hides the filter bar after a removal once no filter is enabled and the like count falls
     * below min_profile_to_show_filters (for example, a count of 3 against a minimum of 5). A null
     * minimum is read as 0, and the filters in the cached response are cleared as well.
     */
    fun handleFilterVisibilityAfterSwiping() {
        val filters = likesYouViewModel.likesYouResponse.value?.payload?.filters
        val enableFilters = filters?.filter { it.enable }
        if (enableFilters?.isEmpty() == true) {
            (likesYouViewModel.numberOfLikes.value)?.let { totalLikesCount ->
                if (totalLikesCount < (BrivoNexApplication.getInstance().appState.userConfig.total_likes_count_v2.min_profile_to_show_filters ?: 0)) {
                    likesYouViewModel.likesYouResponse.value?.payload?.filters =
                        ArrayList()
                    likesYouViewModel.showFiltersOptions.value = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a permission the user grants in system settings hides the
        // prompts on return.
        checkNotificationStatus()
    }

    private fun checkNotificationStatus() {
        val popupResponse: NotificationEnablePopup =
            BrivoNexApplication.getInstance().getAppState()
                .getUserConfig().notificationEnablePopup
        val notificationEnableHelper = NotificationEnableHelper
        val areNotificationsEnabled = notificationEnableHelper.areNotificationsEnabled(
            binding.subscriptionEnableStripLayout.context
        )
        Log.e("checkNotificationStatus", areNotificationsEnabled.toString())
        if (!areNotificationsEnabled) {
            // After the banner has been shown once on this screen, later visits show only the
            // compact strip, whatever popup type the config asks for.
            if (notificationEnableHelper.getBannerShownOnLikesYou(requireContext())
                    .toString() == "true"
            )
                notificationEnableHelper.performOperationsOnStripLayout(
                    binding.subscriptionEnableStripLayout, popupResponse, "likes_you"
                )
            else if (popupResponse.enable && popupResponse.popup_name == com.brivonex.android.v4.other.NotificationEnablePopup.STRIP.popup) {
                notificationEnableHelper.performOperationsOnStripLayout(
                    binding.subscriptionEnableStripLayout,
                    popupResponse, "likes_you"
                )
            } else if (popupResponse.enable && popupResponse.popup_name == com.brivonex.android.v4.other.NotificationEnablePopup.BANNER.popup) {
                // The banner uses the permission launcher, so the user can grant notifications in
                // place; the shown flag is saved straight after.
                notificationEnableHelper.performOperationsOnBannerLayout(
                    requestPermissionLauncher,
                    binding.subscriptionEnableBannerLayout,
                    binding.notificationEnableBannerBackground,
                    getString(R.string.never_miss_a_message_again_likes),
                    "https://cdn.example/static-assets/images/admin/Frame(1).png",
                    getString(R.string.allow_notifications_to_be_notified_when_you_receive_a_like),
                    getString(R.string.likes_you_source)
                )
                notificationEnableHelper.bannerShownOnLikesYou(requireContext())
            }
        } else {
            // With notifications on, the strip, the banner and the banner's background are all
            // hidden.
            binding.subscriptionEnableStripLayout.visibility = View.GONE
            binding.subscriptionEnableBannerLayout.visibility = View.GONE
            binding.notificationEnableBannerBackground.visibility = View.GONE
        }
    }
}
