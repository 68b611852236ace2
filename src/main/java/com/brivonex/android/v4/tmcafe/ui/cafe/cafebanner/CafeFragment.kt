/*
 * Shows the cafe home screen: it requests tab details, turns the returned payload into a flat list
 * of typed rows for a RecyclerView, and routes row clicks to calls, the eligibility flow or a
 * view-all screen. onViewCreated binds the layout and starts the request, and setUpObserver turns
 * each successful response into cafeListingData and a new adapter. Observers registered in
 * handleCafe later change waiting-list and member data and redraw only the cafe row, at the index
 * setUpAdapter stored in cafeAdapterPosition. Until a successful response arrives, cafeListingData
 * and adapter are null, so view-all navigation is skipped and redraw requests are dropped.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentCafeBinding
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.TMCafeAppliedStatus
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.adapter.CafeListingAdapter
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.CafeDataItem
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.Header
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.SectionUser
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.TabsPayload

class CafeFragment : CafeBaseFragment<FragmentCafeBinding>(R.layout.fragment_cafe), View.OnClickListener {
    lateinit var binding: FragmentCafeBinding
    /**
     * Payload of the latest successful tabs response. It stays null until then, so doCalling,
     * openPackage and navigateToViewAll get null min_credits and click_action before it loads.
     */
    private var cafeListingData: TabsPayload? = null
    /**
     * Checked against section.type without regard to case in setUpAdapter, but with case in the
     * header click branch.
     */
    private val typeCafe = "cafe"
    /**
     * Used only as the analytics category for cafe header clicks.
     */
    private val speedDate = "speed_date"

    /**
     * Null until the first successful response; the safe calls in handleCafe mean redraw requests
     * made earlier are dropped.
     */
    private var adapter: CafeListingAdapter? = null
    private var userConfigData: UserConfig? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Has to be assigned before bindData, which writes into the binding straight away.
        binding = FragmentCafeBinding.bind(view)
        userConfigData = userConfig
        bindData()
        // Cafe status and every observer in handleCafe are set up only when a user config exists;
        // with no config, hype clicks, entry status and stored members are not observed at all.
        userConfig?.let {
            cafeViewModel.setCafeStatus(it)
            handleCafe()
        }
        setUpObserver()
    }

    private fun bindData() {
        Analytics.track("cafe_screen_viewed")
        // Stays true until cafeTabsDetailObserver emits, which clears it for every status.
        binding.isLoading = true
        binding.cafeViewModel = cafeViewModel
        binding.mainVM = mainViewModel
        binding.listener = this
        binding.lifecycleOwner = viewLifecycleOwner
        // The result comes back through cafeTabsDetailObserver, which setUpObserver registers.
        cafeViewModel.getTabsDetail()
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, not just once when the view is created.
        binding.callCredits = mainViewModel.getCallCredits()
    }

    private fun handleCafe() {
        cafeViewModel.hypeViewClickedStatus.observe(viewLifecycleOwner, { status ->
            status?.let { clickedStatus ->
                if (clickedStatus == CafeViewModel.STATUS.ON_CLICK) {
                    tmHypeViewModel.getTMCafeEligibility()
                    openEligibilityFragment()
                    // Resetting to NO_ACTION stops a later delivery of the same ON_CLICK value
                    // from opening the eligibility flow again.
                    cafeViewModel.hypeViewClickedStatus.value = CafeViewModel.STATUS.NO_ACTION
                }
            }
        })
        // Entry status changes the waiting list in the view model, and then only the cafe row at
        // cafeAdapterPosition is redrawn.
        mainViewModel.tmCafeEntryStatus.observe(viewLifecycleOwner, { cafeEntryStatusResponse ->
            cafeEntryStatusResponse?.payload?.let { payloadCafeData ->
                cafeViewModel.updateWaitingList(
                    payloadCafeData,
                    payloadCafeData.entry_status
                )
                adapter?.notifyItemChanged(cafeViewModel.cafeAdapterPosition)
            }
        })
        // An empty stored list sets the no-user flag to true and clears cafeUsersItem. A non-empty
        // list sets the flag to false and stores the members mapped by updateCafeMemberList.
        mainViewModel.fetUsersListSavedItInDb().observe(viewLifecycleOwner, { sectionUserList ->
            cafeViewModel.noUserInClubVisibilityMLD.value = sectionUserList.isEmpty()
            cafeViewModel.cafeUsersItem.value =
                if (sectionUserList.isNotEmpty()) cafeViewModel.updateCafeMemberList(
                    sectionUserList
                ) else emptyList()
            adapter?.notifyItemChanged(cafeViewModel.cafeAdapterPosition)
        })
    }

    private fun setUpObserver() {
        cafeViewModel.cafeTabsDetailObserver.observe(viewLifecycleOwner, { response ->
            binding.isLoading = false
            when (response.status) {
                // A SUCCESS with null data leaves both the list and the adapter as they were.
                Resource.Status.SUCCESS -> {
                    val cafeList = response.data
                    cafeList?.let {
                        cafeListingData = it.payload
                        binding.model = cafeListingData
                        setUpAdapter()
                    }
                }
                // Other statuses do nothing here apart from clearing the loading flag above.
                Resource.Status.ERROR -> {
                    ToastUtil.message(
                        requireContext(),
                        response.message
                    )
                }
                else -> {
                }
            }
        })
        // Dispatches on the clicked model: SectionUser starts a call, Header opens the cafe or a
        // view-all screen, and any other model is ignored.
        cafeViewModel.cafeListItemClickObserver.observe(viewLifecycleOwner, { cafeItemModel ->
            cafeItemModel?.let {
                when (cafeItemModel.model) {
                    is SectionUser -> {
                        doCalling(
                            cafeItemModel.type,
                            cafeItemModel.model,
                            false,
                            cafeListingData?.min_credits,
                            cafeListingData?.click_action,
                            cafeItemModel.isCallButton
                        )

                    }
                    is Header -> {
                        // This is a case-sensitive match, so a header typed "CAFE" goes to
                        // view-all even though setUpAdapter treats that section as the cafe slot.
                        if (cafeItemModel.type == typeCafe) {
                            // The choice depends on the current applied status held by cafeStatusMLD:
                            // NOT_APPLIED opens the eligibility flow, and any other status goes to
                            // the member list.
                            cafeViewModel.cafeStatusMLD
                                .value?.let { status ->
                                    Analytics.track(
                                        "cafe_category_clicked",
                                        mapOf("category" to speedDate)
                                    )
                                    // If cafeStatusMLD has no value, nothing happens, not even the
                                    // analytics event.
                                    if (status.status == TMCafeAppliedStatus.NOT_APPLIED.status) {
                                        tmHypeViewModel.getTMCafeEligibility()
                                        openEligibilityFragment()
                                    } else
                                        navigateSafe(R.id.action_cafe_banner_to_AvailableMemberFragment)
                                }
                        } else {
                            Analytics.track(
                                "cafe_category_clicked",
                                mapOf("category" to cafeItemModel.type)
                            )
                            // Every non-cafe header uses its own type as the view-all category.
                            navigateToViewAll(cafeItemModel.type)
                        }
                    }
                }
            }

        })
        // "More" clicks use the same view-all path as non-cafe headers.
        cafeViewModel.cafeListMoreClickObserver.observe(viewLifecycleOwner, { category ->
            category?.let { navigateToViewAll(it) }
        })
    }

    /**
     * Nothing happens while cafeListingData is null; once loaded, the payload's click_action is
     * passed to the view-all screen with the category.
     */
    private fun navigateToViewAll(category: String) {
        val cafeData = cafeListingData
        cafeData?.let {
            Analytics.track("cafe_view_all_screen_clicked", mapOf("category" to category))
            navigateSafe(
                CafeFragmentDirections.actionTmCafeBannerToViewAllFragment(
                    category, cafeData.click_action
                )
            )
        }
    }

    /**
     * Flattens the sections into rows tagged 0 (title), 1 (users or headers) and 2 (cafe slot).
     * Example: sections [cafe with data, "trending" titled with users_list] give rows [slot 0,
     * title 1, users 2], and cafeAdapterPosition becomes 0.
     */
    private fun setUpAdapter() {
        binding.run {
            val cafeListData: ArrayList<CafeDataItem> = arrayListOf()
            cafeListingData?.sections?.let { sections ->
                sections.forEach { section ->
                    section.title?.let {
                        // Cafe sections get no title row, only their slot row.
                        if (!section.type.equals(
                                typeCafe,
                                ignoreCase = true
                            )
                        )
                            CafeDataItem(it, null, null, 0)
                                .let { cafeDataItem ->
                                    cafeListData.add(cafeDataItem)
                                }
                    }
                    section.data?.let { sectionData ->
                        if (section.type.equals(typeCafe, ignoreCase = true)) {
                            CafeDataItem(section.type, null, null, 2).let { cafeDataItem ->
                                cafeListData.add(cafeDataItem)
                                // The index of the row just added; handleCafe passes it to
                                // notifyItemChanged.
                                cafeViewModel?.cafeAdapterPosition = cafeListData.size - 1
                            }
                        } else {
                            // A section with both users_list and headers yields two rows. The
                            // users row is titled with section.action, and the headers row with
                            // section.type.
                            sectionData.users_list?.let {
                                CafeDataItem(
                                    title = section.action,
                                    headerList = null,
                                    sectionList = it,
                                    tagType = 1,
                                    headerTitle = section.title
                                ).let { cafeDataItem ->
                                    cafeListData.add(cafeDataItem)
                                }

                            }
                            sectionData.headers?.let {
                                CafeDataItem(
                                    title = section.type,
                                    tagType = 1,
                                    headerList = it,
                                    sectionList = sectionData.users_list,
                                    headerTitle = section.title
                                ).let { cafeDataItem ->
                                    cafeListData.add(cafeDataItem)
                                }

                            }
                        }
                    } ?: run {
                        // Any section without data becomes a slot row whatever its type, and
                        // cafeAdapterPosition moves to it, so the last such section is the one
                        // that wins.
                        CafeDataItem(section.type, null, null, 2).let { cafeDataItem ->
                            cafeListData.add(cafeDataItem)
                            cafeViewModel?.cafeAdapterPosition = cafeListData.size - 1
                        }
                    }
                }
            }
            val gson = Gson()
            // The whole row list is serialized and logged at error level every time it is built.
            val json = gson.toJson(cafeListData)
            Log.e("cafeList", json)
            // Each successful response replaces the layout manager and the adapter, so later
            // redraws go to the newest adapter.
            recyclerView.layoutManager = LinearLayoutManager(requireContext())

            cafeViewModel?.let {
                adapter = CafeListingAdapter(cafeListData, it)
                recyclerView.adapter = adapter
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                // Only the call-credit icon and its text are handled. Both open the package
                // screen, tagged as the cafe home screen.
                R.id.ivCallCredit, R.id.tvCallCredits -> {
                    openPackage("cafe_home_screen", cafeListingData?.click_action, null)
                }
            }
        }
    }
}
