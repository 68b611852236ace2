/*
 * Reports a picked reason and its text; UnMatchDialog stores both.
 */
package com.brivonex.android.v4.chat.ui.unmatch

import com.brivonex.android.io.model.UnMatchReason

interface UnMatchItemInterface {
    fun onUnMatchItemClicked(unmatchReason: UnMatchReason, reasonDesc: String)
}
