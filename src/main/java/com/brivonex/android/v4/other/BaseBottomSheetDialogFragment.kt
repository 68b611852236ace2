/*
 * Gives every bottom sheet subclass the DialogStyles theme by setting it in onCreate, before the
 * sheet's dialog is built.
 */
package com.brivonex.android.v4.other

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyles)
    }
}
