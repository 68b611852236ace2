/*
 * Switches the instant-match overlay from the match view to the write-message view as soon as an
 * animation starts. The start callback hides the match layout and shows the message and image
 * layouts. It has the fragment fill the two mutual-match images, personalises the hint with the
 * first name, focuses the field and asks for the soft keyboard. It then resizes the main layout in
 * density-scaled pixels. The end and repeat callbacks only log.
 */
package com.brivonex.android.v3.home.suggestions.ui

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import com.brivonex.android.app.databinding.NewSuggestionsFragmentBinding
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.model.SuggestionProfile

class NewSuggestionsFragmentWriteMessageAnimationListener(
    private val binding: NewSuggestionsFragmentBinding,
    private val fragment: NewSuggestionsFragment,
    private val profile: SuggestionProfile,
    private val firstName: String

) : Animation.AnimationListener {


    override fun onAnimationStart(animation: Animation) {
        Logr.d(TAG, "onAnimationStart: ")

        binding.newInstantMatchLayout.matchLayout.visibility  = View.GONE
        binding.newInstantMatchLayout.writeMsgLayout.visibility  = View.VISIBLE
        binding.newInstantMatchLayout.matchImageLayout.visibility  = View.VISIBLE
        val myImage = binding.newInstantMatchLayout.myImage
        val otherImage = binding.newInstantMatchLayout.otherImage
        fragment.setMutualMatchImages(profile, myImage, otherImage)
        binding.newInstantMatchLayout.writeMsg.hint =
            "Hi $firstName..."
        binding.newInstantMatchLayout.writeMsg.requestFocus()
        // Needs the fragment to be attached; activity!! throws if it is null.
        val inputMethodManager = fragment.activity!!.getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager

        // SHOW_IMPLICIT is a hint flag, so the system may decline to show the keyboard.
        inputMethodManager.showSoftInput(binding.newInstantMatchLayout.writeMsg, InputMethodManager.SHOW_IMPLICIT)

        // Converts dp to px: with density 2.0 the height below is 600 px, the side margins are 56
        // px and the vertical margins are 16 px.
        val scale = fragment.resources.displayMetrics.density



        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (300 * scale).toInt()
        )
        params.setMargins(
            (28 * scale).toInt(),
            (8 * scale).toInt(),
            (28 * scale).toInt(),
            (8 * scale).toInt()
        ) // left, top, right, bottom
        binding.newInstantMatchLayout.mainLayout.layoutParams = params

    }

    override fun onAnimationEnd(animation: Animation) {
        Logr.d(TAG, "onAnimationEnd: ")
    }

    override fun onAnimationRepeat(animation: Animation) {
        Logr.d(TAG, "onAnimationRepeat: ")
    }

    companion object {
        private val TAG: String? = "NewSuggestionsFragment"
    }


}
