/*
 * Waits the given number of milliseconds, then on the main thread dismisses the like-hide dialog
 * and hides the icon, the spark count and the send-spark view.
 */
package com.brivonex.android.v3.home.suggestions.ui

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivonex.android.v4.other.hide
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun SuggestionProfileFragment.hideLikeHideIconAfterDelay(
    delayTime: Int,
    likeHideIconDialog: Ref.ObjectRef<Dialog?>,
    likeHideIcon: Ref.ObjectRef<ImageView>,
    sparkCountTv: Ref.ObjectRef<TextView>
) {
    // Suspends without blocking; if the caller's coroutine is cancelled during the wait, nothing
    // is hidden.
    delay(delayTime.toLong())
    withContext(Dispatchers.Main) {
        // The Ref holders are read only after the delay, so values swapped into them meanwhile are
        // the ones acted on.
        dismissLikeHideIconDialog(likeHideIconDialog.element)
        likeHideIcon.element.visibility = View.GONE
        sparkCountTv.element.visibility = View.GONE
        binding.sendSpark.hide()
    }
}
