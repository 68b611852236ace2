/*
 * Navigation helpers for fragments. Both navigateSafe overloads navigate only when mayNavigate
 * confirms that the controller's current destination is the one stored on this fragment's view, so
 * a fragment whose destination is no longer current does not navigate. getNavigationResult and
 * setNavigationResult pass a String between back stack entries through SavedStateHandle. The
 * sender writes into the previous entry and the receiver observes its own current entry.
 */
package com.brivonex.android.v4.chat.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import com.brivonex.android.app.R

fun Fragment.navigateSafe(
        actionId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        navigatorExtras: Navigator.Extras? = null
) {
    if (mayNavigate()) findNavController().navigate(actionId, args, navOptions, navigatorExtras)
}

fun Fragment.navigateSafe(
        directions: NavDirections,
        navOptions: NavOptions? = null
) {
    if (mayNavigate()) findNavController().navigate(directions, navOptions)
}

fun Fragment.mayNavigate(): Boolean {
    val navController = findNavController()
    val currentDestination: Int? = navController.currentDestination?.id
    val tag: Any? = view?.getTag(R.id.nav_host_fragment)
    // On the first call the view has no tag, so the current destination is compared with itself
    // and then stored on the view. Later calls compare the stored id with the current destination,
    // and the two differ once navigation has moved on. With no view, the check passes and nothing
    // is stored.
    val destinationTag: Any? =
            if (view == null || tag == null) {
                currentDestination
            } else {
                tag
            }
    return (currentDestination == destinationTag).also {
        if (it) view?.setTag(R.id.nav_host_fragment, destinationTag)
    }
}

/**
 * Obtain the result of a Navigation action by specifying the Key
 */
fun Fragment.getNavigationResult(key: String, onNavigationResult: (String) -> Unit) {
    // Observes with viewLifecycleOwner, so this must be called only while the fragment's view
    // exists; null results are not forwarded.
    findNavController().currentBackStackEntry
            ?.savedStateHandle?.getLiveData<String>(key)
            ?.observe(viewLifecycleOwner, Observer { result ->
                if (result != null)
                    onNavigationResult(result)
            })
}

fun Fragment.setNavigationResult(result: String, key: String) {
    // Writes into the previous back stack entry, which becomes the current entry of the receiving
    // fragment once this one is popped. It does nothing when there is no previous entry.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}
