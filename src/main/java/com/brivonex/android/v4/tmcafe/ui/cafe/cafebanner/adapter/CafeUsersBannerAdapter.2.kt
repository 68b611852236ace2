package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeFragmentDirections

/**
 * Shows the member list in a horizontal grid. A null list returns early, leaving the recycler
 * view's layout manager and adapter as they were.
 */
fun bindAvailableUser(recyclerView: RecyclerView, list: List<TMCafeMemberResponse>?) {
    val adapter = list?.let {
        CafeUsersBannerAdapter { clickedItem ->
            val analyticsProperties = mapOf("status" to clickedItem.user_status)
            Analytics.track("cafe_profile_clicked", analyticsProperties)

            // A user_id of -1 opens the full member list instead of one profile. Both branches
            // need the context to be an AppCompatActivity, or the cast throws.
            if (clickedItem.user_id == -1L) {
                (recyclerView.context as AppCompatActivity).findNavController(
                    R.id.nav_host_fragment
                ).navigate(R.id.action_cafe_banner_to_AvailableMemberFragment)

            } else {
                (recyclerView.context as AppCompatActivity).findNavController(
                    R.id.nav_host_fragment
                )
                    .navigate(
                        CafeFragmentDirections.actionTmCafeBannerToSuggestionProfile(
                            Constants.Source.TM_CAFE,
                            clickedItem.uuid.toString(),
                            TMCafeCallStartSocketResponse(null, null, null),
                            clickedItem.user_status,
                            from_inbox = true
                        )
                    )
            }

            // Tracked in both branches, after the navigate call.
            Analytics.track(
                "cafe_profile_viewed", mapOf(
                    "status" to clickedItem.user_status,
                    "source" to "cafe_home_page"
                )
            )
        }
    } ?: return

    // In a horizontal grid the span count is the number of rows. For example, 6 items give 2 rows
    // of 3 columns, and 4 items give 1 row.
    val layoutManager = GridLayoutManager(recyclerView.context, 1, RecyclerView.HORIZONTAL, false)
    val spanCount = when {
        list.isNullOrEmpty() -> 1 // Min span count
        list.size > 4 -> 2 // Max span count
        else -> 1 // Default to 1 when 4 or fewer items are available
    }
    recyclerView.apply {
        this.layoutManager = layoutManager
    }

    layoutManager.apply {
        this.spanCount = spanCount
    }

    val firstVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
    adapter.apply {
        submitList(list)
    }
    // NO_POSITION means no position was found, so no scroll is made.
    if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
        val scrollToPosition = firstVisibleItemPosition
        layoutManager.scrollToPosition(scrollToPosition)
    }

    recyclerView.adapter = adapter
}
