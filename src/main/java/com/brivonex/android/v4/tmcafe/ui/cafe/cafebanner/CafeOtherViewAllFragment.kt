/*
 * Shows every user of one cafe category, picked by the clickAction argument, and lets the user
 * start a call from the list. onViewCreated binds the layout, then bindData logs a view event,
 * wires the binding variables, requests the tab data and attaches the observers. The tab-data
 * observer fills the title, subtitle, minimum credit and user list. The click observer passes a
 * tapped SectionUser and the stored minCredit to the inherited doCalling. onResume reloads the
 * call-credit balance every time the screen returns to the front.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentCafeOtherViewAllBinding
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.SectionUser

class CafeOtherViewAllFragment :
    CafeBaseFragment<FragmentCafeOtherViewAllBinding>(R.layout.fragment_cafe_other_view_all),
    View.OnClickListener {

    /**
     * Delegated through navArgs, so the first access parses the Bundle. A missing or null argument
     * throws there.
     */
    private val safeArgs: CafeOtherViewAllFragmentArgs by navArgs()

    private val userList = RecyclerBindingList<SectionUser>()
    private var selectedUser: SectionUser? = null
    /**
     * Only records the last clicked SectionUser and ignores any other model type. The call itself
     * is started from cafeListItemClickObserver.
     */
    private val itemClick = object : RecyclerCallback {
        override fun onItemClickModel(model: Any?) {
            if (model is SectionUser) selectedUser = model
        }
    }
    /**
     * Stays 0 until a successful tab response arrives. A tap before that passes 0 to doCalling.
     */
    private var minCredit: Long = 0

    lateinit var binding: FragmentCafeOtherViewAllBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCafeOtherViewAllBinding.bind(view)
        bindData()
    }

    private fun bindData() {
        Analytics.track(
            "cafe_view_all_screen_viewed", mapOf(
                "category" to safeArgs.clickAction,
            )
        )
        // Without a lifecycle owner, LiveData used inside the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listener = this
        binding.mainVM = mainViewModel
        binding.cafeVM = cafeViewModel
        binding.itemClick = itemClick
        // The request is sent before the observers attach. Because LiveData gives a new observer
        // its latest value, an early result is not lost.
        cafeViewModel.getSingleTabData(safeArgs.clickAction)
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        // The balance is reread here, not in onViewCreated, so a change made while the screen was
        // paused is shown on return.
        binding.callCredits = mainViewModel.getCallCredits()
    }

    private fun initObserver() = with(cafeViewModel) {
        tabDetailDataObserver.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // A success with a null payload leaves the screen unchanged.
                    it.data?.payload?.let { item ->
                        binding.title = item.title
                        binding.subTitle = item.sub_title
                        item.min_credits.let {
                            minCredit = it
                        }
                        // A null users_list keeps the previous list instead of clearing it.
                        item.users_list?.let { list ->
                            userList.itemsList = list
                            binding.list = userList
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    ToastUtil.message(requireContext(), it.message)
                }
                else -> {}
            }
        }
        // Null events are ignored. The true argument and it.isCallButton go to doCalling with the
        // category and product action from the arguments.
        cafeListItemClickObserver.observe(viewLifecycleOwner) { itemClick ->
            itemClick?.let {
                val model = it.model
                if (model is SectionUser) {
                    doCalling(
                        safeArgs.clickAction, model, true,
                        minCredit, safeArgs.productAction, it.isCallButton
                    )
                }
            }
        }
    }

    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.ibBack -> {
                    findNavController().popBackStack()
                }
                // The credit icon and its text both open the package screen. The source is
                // clickAction plus "_screen", so "music" becomes "music_screen".
                R.id.ivCallCredit, R.id.tvCallCredits -> {
                    openPackage(
                        safeArgs.clickAction + "_screen", safeArgs.productAction,
                        null
                    )
                }
            }
        }
    }
}
