/*
 * Single callback that hands a clicked CTA's dialog items and suggestion profile to its
 * implementer.
 */
package com.brivonex.android.v3.home.interfaces

import com.brivonex.android.io.model.DialogItems
import com.brivonex.android.io.model.SuggestionProfile

interface BottomSheetClickInterface {
    fun onCtaClick(itemArray: Array<DialogItems>, sp: SuggestionProfile)
}
