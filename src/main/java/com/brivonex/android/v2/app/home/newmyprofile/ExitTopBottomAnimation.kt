/*
 * Plays a slide-down TranslateAnimation on a fragment's view and changes the fragment back stack
 * only after the animation finishes. exitAnimation either pops one back-stack entry or removes the
 * given fragment. popFragments pops every entry present when the animation ends. Both use the same
 * 700 ms motion, with a distance built from getHeight and getDensity, and both attach the listener
 * before starting the animation.
 */
package com.brivonex.android.v2.app.home.newmyprofile

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/*
Slide-down exit animations that remove or pop fragments when finished
 */
object ExitTopBottomAnimation {
    fun exitAnimation(
        isPopUpType: Boolean,
        context: Context,
        fragmentManager: FragmentManager,
        view: View,
        fragment: Fragment
    ) {
        // The view moves only on the Y axis, from 0 down by heightPixels times density. For
        // example, 1920 px at density 3.0 gives 5760 px, so the view travels past the bottom edge.
        val translateAnimation = TranslateAnimation(
            0f,
            0f,
            0f,
            getHeight(context) * getDensity(context)
        )

        translateAnimation.duration = 700

        view.apply {
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // True pops whatever entry is on top of the back stack. False removes exactly
                    // the passed fragment in its own transaction, whatever the stack holds.
                    if (isPopUpType) {
                        fragmentManager.popBackStack()
                    } else {
                        fragmentManager.beginTransaction().remove(fragment).commit()
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            startAnimation(translateAnimation)
        }
    }

    fun getDensity(context: Context): Float {
        val displayMetrics = context.resources.displayMetrics
        return displayMetrics.density
    }

    fun getHeight(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        return displayMetrics.heightPixels
    }

    fun popFragments(
        context: Context,
        fragmentManager: FragmentManager,
        view: View,
        fragment: Fragment
    ) {
        val translateAnimation = TranslateAnimation(
            0f,
            0f,
            0f,
            getHeight(context) * getDensity(context)
        )

        translateAnimation.duration = 700

        view.apply {
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The range end is read once, and popBackStack only queues a pop, so one pop
                    // is queued per entry. For example, three entries give three pops, which
                    // empties the stack.
                    for (i in 0 until fragmentManager.backStackEntryCount) {
                        fragmentManager.popBackStack()
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            startAnimation(translateAnimation)
        }
    }

}
