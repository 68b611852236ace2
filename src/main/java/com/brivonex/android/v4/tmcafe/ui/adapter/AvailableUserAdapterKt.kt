/*
 * Lets a layout bind a member list and a TmMainViewModel to a RecyclerView. On each bind, a new
 * AvailableUserAdapter is built whose tap handler reads the cafe status from the view model. A
 * trial-expired status shows a popup, a non-paid status opens the product page, and any other
 * status logs analytics and navigates to the member's profile. The list is then submitted, the
 * previous scroll position is restored, and the adapter is attached. The view's context must be an
 * AppCompatActivity and its layout manager a GridLayoutManager, otherwise the casts throw
 * ClassCastException.
 */
@file:JvmName("AvailableUserAdapterKt")
package com.brivonex.android.v4.tmcafe.ui.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.genericpopup.ui.variants.GenericPopupBottomSheet
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.openProductPage
import com.brivonex.android.v4.other.TMCafeAppliedStatus
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse
import com.brivonex.android.v4.tmcafe.ui.cafe.userlist.TMCafeAvailableUsersFragmentDirections

@BindingAdapter("setAvailableUsers", "bindTmMainViewModel", requireAll = true)
fun bindAvailableUser(
    recyclerView: RecyclerView,
    data: List<TMCafeMemberResponse>?,
    tmMainViewModel: TmMainViewModel
) {
    // A null list leaves the current adapter and its rows unchanged.
    if (data == null) return

    // The status checks below run when a row is tapped, not at bind time, so they see the latest
    // userConfigData.
    val adapter = AvailableUserAdapter { mClickedData ->
        when {
            // The trial-expired check comes first, so it wins over the non-paid check.
            tmMainViewModel.userConfigData.value?.tmCafeConfig?.status == TMCafeAppliedStatus.TRAIL_EXPIRED.status -> {

                (recyclerView.context as AppCompatActivity).apply {
                    val fragmentManager = supportFragmentManager
                    // If cafe_popup is null, the tap ends at the return label without showing
                    // anything.
                    GenericPopupBottomSheet
                        .newInstance(
                            "tm_cafe",
                            tmMainViewModel.userConfigData.value?.tmCafeConfig?.cafe_popup ?: return@AvailableUserAdapter
                        ).show(fragmentManager, "")
                }

            }

            tmMainViewModel.userConfigData.value?.tmCafeConfig?.status == TMCafeAppliedStatus.NON_PAID.status -> {

                (recyclerView.context as AppCompatActivity).apply {
                    // If unlock_click_action is null, the tap ends without opening a page.
                    this.openProductPage(
                        tmMainViewModel.userConfigData.value?.tmCafeConfig?.unlock_click_action
                            ?: return@AvailableUserAdapter,
                        "cafe_profile",
                        "cafe_profile"
                    )
                }

            }
            else -> {


                // This event is logged before navigation and cafe_profile_viewed after it, and
                // both carry the tapped member's user_status.
                Analytics.track(
                    "cafe_profile_clicked",
                    mapOf(
                        "status" to mClickedData.user_status,
                    )
                )

                (recyclerView.context as AppCompatActivity).findNavController(R.id.nav_host_fragment)
                    .navigate(
                        TMCafeAvailableUsersFragmentDirections.actionTmCafeToSuggestionProfile(
                            source = Constants.Source.TM_CAFE,
                            uuid = mClickedData.uuid.toString(),
                            response = TMCafeCallStartSocketResponse(null, null, null),
                            userStatus = mClickedData.user_status,
                        )
                    )

                Analytics.track(
                    "cafe_profile_viewed", mapOf(
                        "status" to mClickedData.user_status,
                        "source" to "cafe_home_page"
                    )
                )

            }
        }
    }

    // The first visible position is read while the old adapter is still attached. It is
    // NO_POSITION when nothing is shown, such as on the first bind.
    val mLayoutManager = recyclerView.layoutManager as GridLayoutManager
    val position =
        mLayoutManager.findFirstVisibleItemPosition()
    adapter.submitList(data)

    // keep the scroll position when the list is bound again
    if (position != RecyclerView.NO_POSITION) {
        // For example, if item 12 was at the top before the rebind, the grid scrolls back to item
        // 12 once the new adapter is laid out.
        mLayoutManager.scrollToPosition(position)
    }

    // Setting the new adapter replaces the previous one and its rows.
    recyclerView.adapter = adapter
}
