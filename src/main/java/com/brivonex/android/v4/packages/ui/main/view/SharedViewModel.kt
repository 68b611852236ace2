/*
 * Holds a single-shot status event for a discount vanish click, shared by the screens that use
 * this view model.
 */
package com.brivonex.android.v4.packages.ui.main.view

import com.brivonex.android.v3.home.suggestions.data.SingleLiveEvent
import com.brivonex.android.v4.chat.ui.DefaultViewModel
import com.brivonex.android.v4.other.STATUS

class SharedViewModel : DefaultViewModel() {
    val discountVanishClickStatus = SingleLiveEvent<STATUS>()
}
