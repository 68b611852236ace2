/*
 * A bottom sheet asks the user for a star rating and, for low ratings, a written feedback text,
 * and hands both to RatingUsViewModel for posting. Screen switches, closing and toasts run through
 * LiveData fields on the view model. Each observer acts only on a true flag or a non-null pair,
 * then posts null, so a later observer does not act on the same value again. Ratings above 3 post
 * at once and may open a review flow. Ratings of 3 or less swap the star view for the feedback
 * view, whose submit button posts the rating with its text.
 */
package com.brivonex.android.v4.ratingus.ui.main.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentRatingUsBinding
import com.brivonex.android.app.utility.ActivityHandler
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.hideKeyboard
import com.brivonex.android.v4.other.appreview.InAppRatingHelper
import com.brivonex.android.v4.ratingus.ui.main.viewmodel.RatingUsViewModel
import java.util.Objects

class RatingUsFragment : BottomSheetDialogFragment() {
    private lateinit var viewDataBinding: FragmentRatingUsBinding

    private val ratingUsViewModel: RatingUsViewModel by viewModels()

    /**
     * These stay empty until initialize reads the fragment arguments, and setUpViews copies title
     * and source into the view model from there.
     */
    private var title = ""
    private var source = ""
    private var action = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            // Back closes the sheet from the star view, otherwise returns to the star view
            override fun onBackPressed() {
                // A null flag fails this check, so Back then shows the star view instead of
                // closing the sheet.
                if (ratingUsViewModel.isStarViewVisible == true) {
                    ratingUsViewModel.closeFragmentData.postValue(true)
                } else {
                    ratingUsViewModel.showStarViewData.postValue(true)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewDataBinding = FragmentRatingUsBinding.inflate(inflater, container, false).apply {
            viewModel = ratingUsViewModel
        }

        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        initialize()
        return viewDataBinding.root
    }

    private fun initialize() {
        arguments?.let {
            // Bundle.getString returns the default when the key is absent or holds null. For
            // example, newInstance(null, "home", null) gives the rate_us_sub_message title and an
            // empty action, which opens the Play Store.
            title = it.getString("title", getString(R.string.rate_us_sub_message))
            source = it.getString("source", "setting")
            action = it.getString("action", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet opens on the star view, so Back closes it until the feedback view has been
        // shown.
        ratingUsViewModel.isStarViewVisible = true

        setUpViews()
        setUpObservers()

        viewDataBinding.ivCross.setOnClickListener {
            ratingUsViewModel.closeFragmentData.postValue(true)
        }

        viewDataBinding.btnSubmit.setOnClickListener {
            // Rating and source were already set by the rating bar listener, so only the text is
            // added here before posting.
            ratingUsViewModel.ratingFeedback = viewDataBinding.etFeedback.text.toString().trim()
            ratingUsViewModel.postFeedbackResponse()
        }
    }

    private fun setUpObservers() {
        ratingUsViewModel.toastData.observe(viewLifecycleOwner) {
            it?.let {
                // Any first value other than "success" shows an error toast. Both branches hide
                // the keyboard and dismiss the sheet.
                if (it.first == "success") {
                    ToastUtil.success(viewDataBinding.ivCross.context, it.second)
                    viewDataBinding.rrEdittext.hideKeyboard()
                    this.dismiss()
                    ratingUsViewModel.toastData.postValue(null)
                } else {
                    ToastUtil.error(viewDataBinding.ivCross.context, it.second)
                    viewDataBinding.rrEdittext.hideKeyboard()
                    this.dismiss()
                    ratingUsViewModel.toastData.postValue(null)
                }
            }
        }
        // Posted by Back from the feedback view; it hides the keyboard and slides the star layout
        // back in.
        ratingUsViewModel.showStarViewData.observe(viewLifecycleOwner) {
            it?.let {
                if (it == true) {
                    ratingUsViewModel.isStarViewVisible = true
                    viewDataBinding.rrEdittext.hideKeyboard()
                    viewDataBinding.rrStaLayout.visibility = View.VISIBLE
                    viewDataBinding.rrWritingLayout.visibility = View.GONE
                    val leftToRight = AnimationUtils.loadAnimation(activity, R.anim.slide_to_left)
                    viewDataBinding.rrStaLayout.startAnimation(leftToRight)

                    ratingUsViewModel.showStarViewData.postValue(null)
                }
            }
        }

        // Posted by a low rating; it marks the star view hidden so that Back returns to the stars.
        ratingUsViewModel.showEditFeedbackViewData.observe(viewLifecycleOwner) {
            it?.let {
                if (it == true) {
                    ratingUsViewModel.isStarViewVisible = false
                    viewDataBinding.rrStaLayout.visibility = View.GONE
                    viewDataBinding.rrWritingLayout.visibility = View.VISIBLE
                    val leftToRight = AnimationUtils.loadAnimation(activity, R.anim.slide_to_left)
                    viewDataBinding.rrWritingLayout.startAnimation(leftToRight)
                    openKeyboards(viewDataBinding.etFeedback)
                    ratingUsViewModel.showEditFeedbackViewData.postValue(null)
                }
            }
        }
        ratingUsViewModel.closeFragmentData.observe(viewLifecycleOwner) {
            it?.let {
                if (it == true) {
                    viewDataBinding.rrEdittext.hideKeyboard()
                    this.dismiss()
                    ratingUsViewModel.closeFragmentData.postValue(null)
                }
            }
        }
    }

    private fun setUpViews() {
        // Writes the argument title into the view model, which the layout reads through the
        // binding.
        ratingUsViewModel.title.value = title

        viewDataBinding.ratingStars.setOnRatingBarChangeListener { _, rating, _ ->
            ratingUsViewModel.rating = rating
            ratingUsViewModel.source = source
            // The rating is a float, so 3.5 or 4.0 counts as high and 3.0 goes to the feedback
            // view.
            if (ratingUsViewModel.rating!! > 3) {
                openRatingBasedOnAction()
                // A high rating is posted at once with no feedback text and no submit step.
                ratingUsViewModel.postFeedbackResponse()
                viewDataBinding.rrEdittext.hideKeyboard()
            } else {
                ratingUsViewModel.showEditFeedbackViewData.postValue(true)
            }
        }
    }

    // Any action other than in-app or no rating opens the Play Store listing
    private fun openRatingBasedOnAction() {
        when (action) {
            "internal_rating" -> {
                // "internal_rating" starts the in-app review only while the fragment is still
                // attached to an activity.
                activity?.let { InAppRatingHelper.initialize(it) }
            }
            "no_rating" -> {
            }
            else -> {
                ActivityHandler.launchPlayStoreBrivonex(activity)
            }
        }
    }

    fun openKeyboards(v: View) {
        if (activity != null) {
            val imm: InputMethodManager =
                Objects.requireNonNull(
                    activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE),
                ) as InputMethodManager
            // Toggles the soft keyboard open before moving focus to the given field.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            v.requestFocus()
        }
    }

    /**
     * onCreateDialog passes this theme to its Dialog, so the sheet uses the dim style.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogDimTheme
    }

    companion object {
        fun newInstance(
            title: String?,
            source: String,
            action: String?,
        ): RatingUsFragment {
            val args =
                Bundle().apply {
                    putString("title", title)
                    putString("source", source)
                    putString("action", action)
                }
            // The keys set here are the ones initialize reads back when the view is created.
            return RatingUsFragment().apply { arguments = args }
        }
    }
}
