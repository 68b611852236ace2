/*
 * Builds the navigation action from the appeal screen to the appeal submit screen as NavDirections
 * without arguments, reached only through the companion.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.rating

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivonex.android.app.R

class TMCafeAppealFragmentDirections private constructor() {
    companion object {
        fun appealFragmentToAppealSubmitFragment(): NavDirections = ActionOnlyNavDirections(R.id.appealFragment_to_appealSubmitFragment)
    }
}
