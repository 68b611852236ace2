/*
 * Shows the profiles that liked the user as a two-column grid, pages in more of them on scroll,
 * and otherwise shows an empty "no likes" state. Texts, buttons and expiry badges switch by tier:
 * an active likes-you subscription, a non-null `select` in the user config, or neither. The
 * fragment is handed to a LikesYouPresenter as its LikesYouView in onCreateView, and its overrides
 * toggle loading, list, empty screen, headers and expiry. Paging goes through LikesMeModel, using
 * the adapter's perPage, offset, total, lastUserId and next as the cursor. Tier and config live in
 * companion fields shared by every instance, and EventBus registration spans onCreateView to
 * onDestroyView.
 */
package com.brivonex.android.v2.app.home.likesyou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.squareup.picasso.Picasso
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.LikesMeViewBinding
import com.brivonex.android.base.BaseEvent
import com.brivonex.android.base.MarkActionLikesYou
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ModelListener
import com.brivonex.android.io.model.LikesMeModel
import com.brivonex.android.io.model.LikesYouConfig
import com.brivonex.android.io.model.LikesYouSubscription
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.other.setBackground
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import com.brivonex.android.v4.packages.utils.OnPackageInvokeListner
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passes itself to the adapter through setOnItemSelected, so openProfile and invokePackageView are
 * reached from adapter items as well as from this class.
 */
class LikesYouFragment : Fragment(), LikesYouView, OnPackageInvokeListner {
    /**
     * These fields are static, so every instance shares them and they outlive a single fragment;
     * newInstance writes them before the fragment is attached, not through an arguments bundle.
     */
    companion object {
        /**
         * Refreshed from the user config's totalLikesCount in newInstance and onCreateView, and
         * overwritten by refreshHeaderCount.
         */
        private var headerLikesYouCount = 0
        @JvmField
        var isValidForLikesYou = false
        private var fromSideMenu = false
        /**
         * Holds three sub-configs (noLikesConfig, likesYouConfig, selectPlusConfig), one per tier;
         * showNoLikesScreen reloads it from app state before reading it.
         */
        private var selectPlusFlags: LikesYouConfig? = null

        fun setSelectPlusFlags(selectPlusFlags: LikesYouConfig?) {
            this.selectPlusFlags = selectPlusFlags
        }

        fun setHeaderLikesYouCount(headerLikesYouCount: Int) {
            this.headerLikesYouCount = headerLikesYouCount
        }

        fun setFromSideMenu(boolean: Boolean) {
            this.fromSideMenu = boolean
        }

        /**
         * Must be called before the fragment's view is created, because onCreateView reads the
         * tier from the same static fields that this sets.
         */
        @JvmStatic
        fun newInstance(isValid: Boolean, fromSideMenu: Boolean): LikesYouFragment {
            val fragment = LikesYouFragment()
            isValidForLikesYou = isValid
            setFromSideMenu(fromSideMenu)
            // When userConfig is still null, the flags and count keep their previous static
            // values.
            if (BrivoNexApplication.getInstance().appState.userConfig != null) {
                val userConfig = BrivoNexApplication.getInstance().appState.userConfig
                setSelectPlusFlags(userConfig.likesYouConfig)
                headerLikesYouCount = userConfig.totalLikesCount
            }
            return fragment
        }
    }

    private lateinit var binding: LikesMeViewBinding
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Created only by showLikesMeList with a non-empty list. The scroll listener, loadMoreProfiles
     * and loadProfiles dereference it with !!, so they need that call to have happened first.
     */
    var incomingSparkAdapter: LikesYouAdapter? = null
        private set
    private var likesYouPresenter: LikesYouPresenter? = null
    /**
     * Kept so that the next showLikesMeList can detach the old helper before attaching a new one
     * for the new adapter.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * Set on the first scroll-state change and never cleared here; showExpiresAt stops replaying
     * the badge animation after that.
     */
    private var scroll = false
    /**
     * onScrolled fires repeatedly while the last item stays visible, so this guard keeps
     * loadProfiles to one request in flight.
     */
    private var isLoadingMore = false
    private val viewModel: TmMainViewModel by activityViewModels()
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Acts only once the final adapter item is fully on screen.
            if (isLastTimeDisplaying(recyclerView)) {
                if (isValidForLikesYou) {
                    binding.progressBar.progressBar.visibility = View.VISIBLE
                    loadMoreProfiles()
                } else {
                    // With more than 4 items, for example the six-profile preview, reaching the
                    // end opens the packages sheet. The tag lookup on childFragmentManager matches
                    // where openPackagesOnScroll shows it, which stops a second sheet from
                    // stacking on each scroll event.
                    if (incomingSparkAdapter!!.itemCount > 4 && childFragmentManager.findFragmentByTag("PackagesFragment") == null) {
                        openPackagesOnScroll()
                    }
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Any scroll-state change, even a drag that moves nothing, counts as scrolled.
            scroll = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logr.d("LikesYouFragment", "onCreateView: ")
        // Inflates with the fragment's own layoutInflater and no parent, so the container argument
        // is not used.
        binding = LikesMeViewBinding.inflate(layoutInflater)
        // Registers for MarkActionLikesYou; onDestroyView unregisters, so a view recreated later
        // registers again.
        EventBus.getDefault().register(this)
        val userConfig = BrivoNexApplication.getInstance().appState.userConfig
        // Reads userConfig without a null check, so the config must already be loaded when the
        // view is created.
        headerLikesYouCount = userConfig.totalLikesCount

        // Subscribed means a subscription whose expiredAt is non-empty and whose daysLeft is above
        // zero. If a subscription exists but daysLeft is 0 or less, the flag is not cleared and
        // keeps the value set by newInstance or an earlier instance.
        if (userConfig.likesYouSubscription != null && !CollectionUtil.isEmptyValue(userConfig.likesYouSubscription.expiredAt)) {
            val extendDays = userConfig.likesYouSubscription.daysLeft

            // Example: daysLeft "3" gives 3 > 0, so the user counts as subscribed; "0" leaves the
            // flag unchanged.
            if (extendDays.toInt() > 0) {
                isValidForLikesYou = true
            }
        } else {
            isValidForLikesYou = false
        }

        // The presenter receives the flag's value at this moment; later changes to the static
        // field do not reach it through this argument.
        likesYouPresenter = LikesYouPresenter(this, context as AppCompatActivity, isValidForLikesYou)
        binding.missTmLoaderView.setData("", false);
        // Picks the click action from the block matching the tier: noLikesConfig when subscribed,
        // likesYouConfig when `select` is set, otherwise selectPlusConfig, or "" if that block is
        // missing.
        binding.noLikesView.noLikesButton.setOnClickListener { v ->
            if (userConfig != null && userConfig.likesYouConfig != null) {
                var clickAction: String? = ""
                val likesYouConfig = userConfig.likesYouConfig
                clickAction =
                    if (isValidForLikesYou) {
                        likesYouConfig.noLikesConfig.clickAction
                    } else if (BrivoNexApplication.getInstance().appState.userConfig.select != null) {
                        likesYouConfig.likesYouConfig.clickAction
                    } else {
                        if (likesYouConfig.selectPlusConfig != null) {
                            likesYouConfig.selectPlusConfig.clickAction
                        } else {
                            ""
                        }
                    }

                // The click can arrive after the fragment is detached, so the activity is checked
                // before showing a dialog on its supportFragmentManager.
                val context = activity
                if (context != null) {
                    // Example: unsubscribed, no `select`, selectPlusConfig.clickAction
                    // "select_plus" opens PackagesFragment with type "selectplus". Actions other
                    // than the three listed do nothing.
                    if (clickAction == "select_plus") {
                        Analytics.track("likes_you_preview_cta_clicked")
                        PackagesFragment.newInstance("likesyou_withoutlikeCTA", "selectplus", "")
                            .show(context.supportFragmentManager, "PackagesFragment")
                    } else if (clickAction == "likes_you") {
                        Analytics.track("likes_you_preview_cta_clicked")
                        PackagesFragment.newInstance("likesyou_withoutlikeCTA", "likes_you", "")
                            .show(context.supportFragmentManager, "PackagesFragment")
                    } else if (clickAction == "home") {
                        // "home" opens no sheet here; it posts ON_CLICK to the activity-scoped
                        // view model for the activity to act on.
                        viewModel.noLikesStatus.setValue(TmMainViewModel.STATUS.ON_CLICK)
                        Analytics.track("likes_you_preview_cta_clicked")
                    }
                }
            }
        }

        // Tapping the header badge refreshes its days text and lifetime styling and replays the
        // entry animation. The check here requires only a non-empty expiredAt, not daysLeft > 0.
        binding.expiryLayout.setOnClickListener { v ->
            if (userConfig.likesYouSubscription != null && !CollectionUtil.isEmptyValue(userConfig.likesYouSubscription.expiredAt)) {
                binding.expiryLayout.visibility = View.VISIBLE

                binding.expiresAtTt.text =
                    String.format(resources.getString(R.string.expire_in_days), userConfig.likesYouSubscription.daysLeft)


                manipulateExpiryView(userConfig.likesYouSubscription.isLifetime)
                val startAnimation: Animation =
                    AnimationUtils.loadAnimation(context, R.anim.expiry_day_anim)
                binding.expiryLayout.startAnimation(startAnimation)
            }
        }

        // Same replay for the badge inside the empty screen, which is styled by
        // manipulateEVNoLikes rather than manipulateExpiryView.
        binding.noLikesView.expiryLayoutNoLikes.setOnClickListener { v ->

            if (userConfig.likesYouSubscription != null && !CollectionUtil.isEmptyValue(userConfig.likesYouSubscription.expiredAt)) {
                binding.noLikesView.expiryLayoutNoLikes.visibility = View.VISIBLE

                binding.noLikesView.expiresAtTtNoLikes.text =
                    String.format(resources.getString(R.string.expire_in_days), userConfig.likesYouSubscription.daysLeft)


                manipulateEVNoLikes(userConfig.likesYouSubscription)
                val startAnimation: Animation =
                    AnimationUtils.loadAnimation(context, R.anim.expiry_day_anim)
                binding.noLikesView.expiryLayoutNoLikes.startAnimation(startAnimation)
            }
        }


        // Same tier-to-action choice as the no-likes button, but the source sent to
        // PackagesFragment is "likesyou_withlikeCTA", and the activity is checked only for the two
        // package actions.
        binding.buyLikesYouButton.setOnClickListener { v ->
            if (userConfig != null && userConfig.likesYouConfig != null) {
                var clickAction: String? = ""
                val likesYouConfig = userConfig.likesYouConfig
                clickAction =
                    if (isValidForLikesYou) {
                        likesYouConfig.noLikesConfig.clickAction
                    } else if (BrivoNexApplication.getInstance().appState.userConfig.select != null) {
                        likesYouConfig.likesYouConfig.clickAction
                    } else {
                        if (likesYouConfig.selectPlusConfig != null) {
                            likesYouConfig.selectPlusConfig.clickAction
                        } else {
                            ""
                        }
                    }

                if (clickAction == "select_plus") {
                    Analytics.track("likes_you_preview_cta_clicked")
                    val context = activity
                    if (context != null) {
                        PackagesFragment.newInstance("likesyou_withlikeCTA", "selectplus", "")
                            .show(context.supportFragmentManager, "PackagesFragment")
                    }
                } else if (clickAction == "likes_you") {
                    Analytics.track("likes_you_preview_cta_clicked")
                    val context = activity
                    if (context != null) {
                        PackagesFragment.newInstance("likesyou_withlikeCTA", "likes_you", "")
                            .show(context.supportFragmentManager, "PackagesFragment")
                    }
                } else if (clickAction == "home") {
                    viewModel.noLikesStatus.setValue(TmMainViewModel.STATUS.ON_CLICK)
                    Analytics.track("likes_you_preview_cta_clicked")
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register in onCreateView, so events stop once the view is gone, even though
        // the adapter reference remains.
        EventBus.getDefault().unregister(this)
    }

    override fun showLoading() {
        // The loader and the content swap visibility, so exactly one of them shows.
        binding.missTmLoaderView.visibility = View.VISIBLE
        binding.content.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.missTmLoaderView.visibility = View.GONE
        binding.content.visibility = View.VISIBLE
    }

    override fun showError(error: String) {
        ToastUtil.error(context, error)
    }

    /**
     * Rebuilds the adapter, layout manager and touch helper on every call instead of appending;
     * paging appends through loadProfiles.
     */
    override fun showLikesMeList(
        list: ArrayList<SuggestionProfile>,
        perPage: Int,
        offset: Int,
        total: Int,
        next: Boolean,
        lastUserId: Int,
        likesYouCount: Int
    ) {
        var list = list
        // Without a subscription only the first six profiles are shown as a preview
        if (!isValidForLikesYou && list.size > 6) list = ArrayList(list.subList(0, 6))
        // A short list of 0–2 profiles shows the quote when subscribed. For an empty list,
        // showNoLikesScreen then hides the quote again.
        if (list.size <= 2 && isValidForLikesYou) showSpecialQoute()
        if (list.size == 0) {
            showNoLikesScreen()
        } else {
            // The adapter stores the paging cursor (perPage, offset, total, next, lastUserId) that
            // loadProfiles later reads back from it.
            incomingSparkAdapter = LikesYouAdapter(
                activity,
                context,
                list,
                perPage,
                offset,
                total,
                isValidForLikesYou,
                next,
                lastUserId,
                this, viewModel
            )
            gridLayoutManager = GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.layoutManager = gridLayoutManager
            binding.recyclerView.adapter = incomingSparkAdapter
            // setOnScrollListener replaces any earlier listener, so repeated calls do not stack
            // scroll handlers.
            binding.recyclerView.setOnScrollListener(onScrollListener)
            incomingSparkAdapter?.setOnItemSelected(this)
            incomingSparkAdapter?.notifyDataSetChanged()

            val callback = ItemTouchHelperCallback(incomingSparkAdapter)
            // Detaches the previous helper first, so only one swipe handler stays on the
            // RecyclerView after a rebuild.
            mItemTouchHelper?.attachToRecyclerView(null)
            mItemTouchHelper = ItemTouchHelper(callback)
            mItemTouchHelper!!.attachToRecyclerView(binding.recyclerView)
            // Published to the shared view model; showExpiresAt reads this value for the count
            // label.
            viewModel.likesYouCount.setValue(likesYouCount)
        }
    }

    /**
     * Returns false for an empty adapter or NO_POSITION. Example: with 6 items it is true only
     * when findLastCompletelyVisibleItemPosition returns 5. It casts to GridLayoutManager, which
     * showLikesMeList installs.
     */
    fun isLastTimeDisplaying(recyclerView: RecyclerView): Boolean {
        if (recyclerView.adapter!!.itemCount != 0) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager?
            val lastVisibleItemPosition =
                layoutManager!!.findLastCompletelyVisibleItemPosition()
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.adapter!!.itemCount - 1) return true
        }
        return false
    }

    override fun isActive(): Boolean {
        // Counts as active while the fragment is added to its host.
        return isAdded
    }

    fun loadMoreProfiles() {
        // Uses the adapter's next flag from the last response; without more pages it hides the
        // spinner that the scroll listener turned on.
        if (incomingSparkAdapter!!.next) {
            loadProfiles()
        } else {
            binding.progressBar.progressBar.visibility = View.GONE
            // An adapter emptied by removals with no further pages falls back to the empty screen.
            if (incomingSparkAdapter!!.itemCount == 0) {
                showNoLikesScreen()
            }
        }
    }


    /**
     * Hides every list widget and the buy button, shows the empty layout, then fills its texts
     * from the config block for the user's tier.
     */
    override fun showNoLikesScreen() {
        Analytics.likesYouPreviewViewed("0",null)
        hideLoading()
        binding.likesCount.visibility = View.GONE
        binding.emptyScreenQuote.visibility = View.GONE
        binding.buyLikesYouButton.visibility = View.GONE
        binding.headingLikesYouView.visibility = View.GONE
        binding.subHeadingLikesYouView.visibility = View.GONE
        binding.gradientView.visibility = View.GONE
        binding.progressBar.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.noLikesView.root.visibility = View.VISIBLE
        binding.noLikesView.noLikesLayout.visibility = View.VISIBLE
        binding.noLikesView.noLikesHeading.visibility = View.VISIBLE
        binding.noLikesView.noLikesText.visibility = View.VISIBLE
        binding.noLikesView.noLikesButton.visibility = View.VISIBLE
        binding.noLikesView.noLikesImage.visibility = View.VISIBLE
        // Reloaded on each call, so later changes to the app-state config show up here even if
        // setSelectPlusFlags was not called.
        selectPlusFlags =
            BrivoNexApplication.getInstance().appState.userConfig.likesYouConfig
        if (isValidForLikesYou) {
            val userConfig = BrivoNexApplication.getInstance().appState.userConfig
            if (userConfig.likesYouSubscription != null && !CollectionUtil.isEmptyValue(userConfig.likesYouSubscription.expiredAt)) {
                binding.noLikesView.expiryLayoutNoLikes.visibility = View.VISIBLE

                binding.noLikesView.expiresAtTtNoLikes.text =
                    String.format(resources.getString(R.string.expire_in_days), userConfig.likesYouSubscription.daysLeft)


                manipulateExpiryView(userConfig.likesYouSubscription.isLifetime)
                val startAnimation: Animation =
                    AnimationUtils.loadAnimation(context, R.anim.expiry_day_anim)
                binding.noLikesView.expiryLayoutNoLikes.startAnimation(startAnimation)
            }
            if (selectPlusFlags != null) {
                binding.noLikesView.noLikesHeading.text = selectPlusFlags!!.noLikesConfig.title
                binding.noLikesView.noLikesText.text =
                    selectPlusFlags!!.noLikesConfig.message
                binding.noLikesView.noLikesButton.text =
                    selectPlusFlags!!.noLikesConfig.button
                Picasso.get().load(selectPlusFlags!!.noLikesConfig.image)
                    .into(binding.noLikesView.noLikesImage)
            }
            // Runs even when no dated subscription was found; a null subscription leaves the badge
            // untouched.
            manipulateEVNoLikes(userConfig.likesYouSubscription)
        } else if (BrivoNexApplication.getInstance().appState.userConfig.select != null) {
            binding.expiryLayout.visibility = View.GONE
            binding.noLikesView.expiryLayoutNoLikes.visibility = View.GONE

            if (selectPlusFlags != null) {
                binding.noLikesView.noLikesHeading.text =
                    selectPlusFlags!!.likesYouConfig.title
                binding.noLikesView.noLikesText.text =
                    selectPlusFlags!!.likesYouConfig.message
                binding.noLikesView.noLikesButton.text =
                    selectPlusFlags!!.likesYouConfig.button
                Picasso.get().load(selectPlusFlags!!.likesYouConfig.image)
                    .into(binding.noLikesView.noLikesImage)
            }
            manipulateEVNoLikes(BrivoNexApplication.getInstance().appState.userConfig.likesYouSubscription)
        } else {
            binding.expiryLayout.visibility = View.GONE
            binding.noLikesView.expiryLayoutNoLikes.visibility = View.GONE
            if (selectPlusFlags != null) {
                binding.noLikesView.noLikesHeading.text =
                    selectPlusFlags!!.selectPlusConfig.title
                binding.noLikesView.noLikesText.text =
                    selectPlusFlags!!.selectPlusConfig.message
                binding.noLikesView.noLikesButton.text =
                    selectPlusFlags!!.selectPlusConfig.button
                Picasso.get().load(selectPlusFlags!!.selectPlusConfig.image)
                    .into(binding.noLikesView.noLikesImage)
            }
        }
    }

    override fun showBuyNowButton() {
        // When subscribed, the button text comes from selectPlusFlags.noLikesConfig, so the static
        // config must be set; both other tiers show the same unlock_now string.
        binding.buyLikesYouButton.visibility = View.VISIBLE
        if (isValidForLikesYou) binding.buyLikesYouButton.text =
            selectPlusFlags!!.noLikesConfig.button else if (BrivoNexApplication.getInstance().appState.userConfig.select != null) binding.buyLikesYouButton.text =
            resources.getString(R.string.unlock_now) else binding.buyLikesYouButton.text =
            resources.getString(R.string.unlock_now)
    }

    /**
     * Appends the next page using the adapter's current cursor. The guard flag is cleared in both
     * callbacks, so a failed request does not block later scrolls.
     */
    fun loadProfiles() {
        if (isLoadingMore) return
        isLoadingMore = true
        binding.progressBar.progressBar.visibility = View.VISIBLE
        LikesMeModel.asModel(object : ModelListener<LikesMeModel?> {
            override fun onResponse(model: LikesMeModel?) {
                isLoadingMore = false
                binding.progressBar.progressBar.visibility = View.GONE
                // A null model changes nothing. An empty page shows the no-likes screen only when
                // the adapter holds no items; otherwise the adapter's next flag stays as it was.
                if (model != null) {
                    if (!model.users.isEmpty()) {
                        // next and lastUserId are updated before appending, so the following
                        // loadMoreProfiles call sees the new cursor.
                        if (incomingSparkAdapter != null) incomingSparkAdapter!!.next = model.next
                        if (incomingSparkAdapter != null) incomingSparkAdapter!!.lastUserId = model.lastUserId
                        if (incomingSparkAdapter != null) incomingSparkAdapter!!.addMoreProfiles(
                            model.users,
                            model.perPage,
                            model.offset,
                            model.total,
                            model.next,
                            model.lastUserId
                        )
                    } else if (incomingSparkAdapter != null && incomingSparkAdapter!!.itemCount == 0) {
                        showNoLikesScreen()
                    }
                }
            }

            override fun onErrorResponse(error: VolleyError) {
                isLoadingMore = false
                binding.progressBar.progressBar.visibility = View.GONE
            }
        },
            incomingSparkAdapter!!.perPage, incomingSparkAdapter!!.offset,
            incomingSparkAdapter!!.total, isValidForLikesYou, incomingSparkAdapter!!.lastUserId
        )
    }

    /**
     * Chooses the sheet type by tier like the CTA buttons, but any action other than
     * "select_plus", including "home" or "", opens the likes_you packages.
     */
    override fun openPackagesOnScroll() {
        val userConfig = BrivoNexApplication.getInstance().appState.userConfig
        if (userConfig != null) {
            var clickAction: String? = ""
            val likesYouConfig = userConfig.likesYouConfig
            if (likesYouConfig != null) {
                clickAction =
                    if (isValidForLikesYou) {
                        likesYouConfig.noLikesConfig.clickAction
                    } else if (BrivoNexApplication.getInstance().appState.userConfig.select != null) {
                        likesYouConfig.likesYouConfig.clickAction
                    } else {
                        if (likesYouConfig.selectPlusConfig != null) {
                            likesYouConfig.selectPlusConfig.clickAction
                        } else {
                            ""
                        }
                    }

                if (clickAction == "select_plus") {
                    Analytics.track("likes_you_preview_scrolled")
                    if (activity != null) {
                        // Shown on childFragmentManager under the tag that the scroll listener
                        // looks up, which is what blocks repeat openings while it is showing.
                        PackagesFragment.newInstance("likesyou_scroll", "selectplus", "")
                            .show(
                                childFragmentManager,
                                "PackagesFragment"
                            )
                    }
                } else {
                    Analytics.track("likes_you_preview_scrolled")
                    if (activity != null) {
                        PackagesFragment.newInstance("likesyou_scroll", "likes_you", "")
                            .show(
                                childFragmentManager,
                                "PackagesFragment"
                            )
                    }
                }
            }
        }
    }

    /**
     * Uses the same non-empty-expiredAt test as onCreateView but not daysLeft. It hides the main
     * heading and shows the likes count in its place.
     */
    override fun showExpiresAt() {
        val userConfig = BrivoNexApplication.getInstance().appState.userConfig
        if (userConfig != null) {
            if (userConfig.likesYouSubscription != null && !CollectionUtil.isEmptyValue(userConfig.likesYouSubscription.expiredAt)) {
                binding.headingLikesYouView.visibility = View.GONE
                var likescount = viewModel.likesYouCount.value
                if (likescount != null) {
                    // Example: a count of 1 gives " 1 " plus the singular like string, 5 uses the
                    // plural string, and 0 hides the label. A null value or a negative count
                    // leaves the label unchanged.
                    if (likescount == 1) {
                        binding.likesCount.visibility = View.VISIBLE
                        binding.likesCount.text =
                            " " + likescount + " " + resources.getString(R.string.like)
                    } else if (likescount > 1) {
                        binding.likesCount.visibility = View.VISIBLE
                        binding.likesCount.text =
                            " " + likescount + " " + resources.getString(R.string.likes)
                    } else if (likescount == 0) {
                        binding.likesCount.visibility = View.GONE
                    }
                }

                binding.expiryLayout.visibility = View.VISIBLE
                binding.expiresAtTt.text =
                    String.format(resources.getString(R.string.expire_in_days), userConfig.likesYouSubscription.daysLeft)
                manipulateExpiryView(userConfig.likesYouSubscription.isLifetime)
                // The entry animation plays only until the user first scrolls, so refreshes after
                // scrolling do not replay it.
                if (!scroll) {
                    val startAnimation: Animation =
                        AnimationUtils.loadAnimation(context, R.anim.expiry_day_anim)
                    binding.expiryLayout.startAnimation(startAnimation)
                }
            }
        }
    }

    override fun hideBuyNowButton() {
        binding.buyLikesYouButton.visibility = View.GONE
    }

    /**
     * Subscribers see no headings. Both other tiers show the same subheading and choose the
     * heading by totalLikesCount: 1 gives the singular text, above 1 the plural, and 0 leaves the
     * heading text as it was.
     */
    override fun manageHeaders() {
        val userConfig = BrivoNexApplication.getInstance().appState.userConfig
        if (isValidForLikesYou) {
            binding.subHeadingLikesYouView.visibility = View.GONE
            binding.headingLikesYouView.visibility = View.GONE
        } else if (userConfig.select != null) {
            binding.subHeadingLikesYouView.visibility = View.VISIBLE
            binding.headingLikesYouView.visibility = View.VISIBLE
            binding.subHeadingLikesYouView.text =
                resources.getString(R.string.unlock_profiles_to_match_with_them)
            if (userConfig.totalLikesCount.toInt() == 1) {
                binding.headingLikesYouView.text =
                    resources.getString(R.string.you_got_a_like)
            } else if (userConfig.totalLikesCount.toInt() > 1) {
                binding.headingLikesYouView.text =
                    resources.getString(R.string.you_got_likes)
            }
        } else {
            binding.subHeadingLikesYouView.visibility = View.VISIBLE
            binding.headingLikesYouView.visibility = View.VISIBLE
            binding.subHeadingLikesYouView.text =
                resources.getString(R.string.unlock_profiles_to_match_with_them)
            if (userConfig.totalLikesCount.toInt() == 1) {
                binding.headingLikesYouView.text =
                    resources.getString(R.string.you_got_a_like)
            } else if (userConfig.totalLikesCount.toInt() > 1) {
                binding.headingLikesYouView.text =
                    resources.getString(R.string.you_got_likes)
            }
        }
    }

    override fun hideExpiry() {
        // Hides the header badge, then sets the heading from totalLikesCount.
        binding.expiryLayout.visibility = View.GONE
        val userConfig = BrivoNexApplication.getInstance().appState.userConfig
        // With more than one like only the text changes and visibility stays as it was; the else
        // branch forces both headings visible, and a count of 0 leaves the heading text unchanged.
        if (userConfig.totalLikesCount > 1) {
            binding.headingLikesYouView.text =
                resources.getString(R.string.you_have_got_likes)
        } else {
            binding.subHeadingLikesYouView.visibility = View.VISIBLE
            binding.headingLikesYouView.visibility = View.VISIBLE
            binding.subHeadingLikesYouView.text =
                resources.getString(R.string.unlock_profiles_to_match_with_them)
            if (userConfig.totalLikesCount.toInt() == 1) {
                binding.headingLikesYouView.text =
                    resources.getString(R.string.you_have_got_a_like)
            }
            if (userConfig.totalLikesCount.toInt() > 1) {
                binding.headingLikesYouView.text =
                    resources.getString(R.string.you_have_got_likes)
            }
        }
    }

    override fun refreshHeaderCount(headerLikesYouCount: Int) {
        // Writes the static count shared by every instance, not a per-fragment value.
        LikesYouFragment.headerLikesYouCount = headerLikesYouCount
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MarkActionLikesYou) {
        // Removes the profile at the event's position only for successful events; before any
        // adapter exists the event is ignored.
        if (BaseEvent.eventSuccessData(event)) {
            val position = event.position
            incomingSparkAdapter?.removeProfile(position)
            Logr.d("LikesYouFragment", "MarkAction Update Event data at position $position")
        }
    }

    /**
     * A missing config hides the quote. A config with an empty quote leaves the quote's visibility
     * unchanged.
     */
    fun showSpecialQoute() {
        val userConfig = BrivoNexApplication.getInstance().appState.userConfig
        if (userConfig != null) {
            if (!CollectionUtil.isEmptyValue(userConfig.quoteText)) {
                binding.emptyScreenQuote.visibility = View.VISIBLE
                binding.emptyScreenQuote.text = userConfig.quoteText
            }
        } else {
            binding.emptyScreenQuote.visibility = View.GONE
        }
    }

    /**
     * Passes the profile, its uuid, the source tag and the adapter position in the bundle. The
     * NavController comes from the tapped view, so that view must be inside this navigation graph.
     */
    override fun openProfile(suggestionProfile: SuggestionProfile, adapterPosition: Int, view: View) {
        if (activity != null) {
            val bundle = Bundle()
            bundle.putParcelable("likesYou", suggestionProfile)
            bundle.putString("uuid", suggestionProfile.uuid)
            bundle.putString("source", "likes_you_screen")
            bundle.putInt("position", adapterPosition)
            Navigation.findNavController(view)
                .navigate(R.id.action_fragment_likes_you_profile, bundle)
        }
    }

    /**
     * Shown on the activity's supportFragmentManager rather than childFragmentManager, so the
     * scroll listener's tag check does not see this sheet.
     */
    override fun invokePackageView(source: String, type: String) {
        val context = activity
        if (context != null) {
            PackagesFragment.newInstance(source, type, "")
                .show(context.supportFragmentManager, "PackagesFragment")
        }
    }

    /**
     * Lifetime plans get a lifetime background, white clock icon and lifetime label instead of the
     * days text; dated plans show the countdown icon and days text.
     */
    private fun manipulateExpiryView(isLifePlan: Boolean) {
        if (isLifePlan) {
            binding.expiryLayout.setBackground(R.drawable.bg_expiry_life_plan)
            binding.clockIcon.setImageResource(R.drawable.ic_clock_timer_white)
            binding.layLifePlan.visibility = View.VISIBLE
            binding.expiresAtTt.visibility = View.GONE
        } else {
            binding.expiryLayout.setBackground(R.drawable.bg_expiry_plan_black)
            binding.clockIcon.setImageResource(R.drawable.time_countdown)
            binding.expiresAtTt.visibility = View.VISIBLE
            binding.layLifePlan.visibility = View.GONE
        }
    }

    /**
     * Mirrors manipulateExpiryView for the empty-screen badge; a null subscription leaves its
     * styling as it was.
     */
    private fun manipulateEVNoLikes(subscription: LikesYouSubscription?) {
        subscription?.let {
            if (it.isLifetime) {
                binding.noLikesView.expiryLayoutNoLikes.setBackground(R.drawable.bg_expiry_life_plan)
                binding.noLikesView.clockIcon.setImageResource(R.drawable.ic_clock_timer_white)
                binding.noLikesView.layLifePlan.visibility = View.VISIBLE
                binding.noLikesView.expiresAtTtNoLikes.visibility = View.GONE
            } else {
                binding.noLikesView.expiryLayoutNoLikes.setBackground(R.drawable.bg_expiry_plan_black)
                binding.noLikesView.clockIcon.setImageResource(R.drawable.time_countdown)
                binding.noLikesView.expiresAtTtNoLikes.visibility = View.VISIBLE
                binding.noLikesView.layLifePlan.visibility = View.GONE
            }
        }
    }
}
