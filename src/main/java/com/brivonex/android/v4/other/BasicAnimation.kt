/*
 * Adds a text-view extension that loads the bounce animation with the application context and
 * starts it at once; because it sits inside an object, callers need it in scope.
 */
package com.brivonex.android.v4.other

import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication

object BasicAnimation {

    fun AppCompatTextView.bounceAnimation() {
        val hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
            BrivoNexApplication.getInstance().getApplicationContext(),
            R.anim.bounce
        )
        startAnimation(hyperspaceJumpAnimation)
    }
}
