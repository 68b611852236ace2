package com.brivonex.android.v4.me.model

import com.brivonex.android.v4.me.ui.MeFragmentV2

/** A row of the Me page menu that knows which screen its tap opens. */
interface MeMenuItem {
    fun handle(fragment: MeFragmentV2)
}
