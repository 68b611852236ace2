/*
 * Receives the reason and description submitted from UnMatchDialog.
 */
package com.brivonex.android.v4.chat.ui.unmatch

import com.brivonex.android.io.model.UnMatchReason

interface UnMatchDialogInterface {
    fun onSubmitSelected(unMatchReason: UnMatchReason, reasonDescription: String)
}
