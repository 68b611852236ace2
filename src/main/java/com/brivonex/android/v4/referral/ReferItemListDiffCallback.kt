/*
 * Diff callback that pairs referral rows by title and rebinds a paired row only when equals
 * reports a change, so titles must be distinct within one list.
 */
package com.brivonex.android.v4.referral

import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.referral.model.ReferralEligibility

class ReferItemListDiffCallback : DiffUtil.ItemCallback<ReferralEligibility>() {
    override fun areItemsTheSame(oldItem: ReferralEligibility, newItem: ReferralEligibility) = oldItem.title == newItem.title
    override fun areContentsTheSame(oldItem: ReferralEligibility, newItem: ReferralEligibility) = oldItem == newItem
}
