/*
 * Shows a bottom sheet where the user gives a thumbs up or thumbs down. `newInstance` packs the
 * texts, source and action into the arguments. `onCreateView` unpacks them in `initialize` and
 * subscribes to the view model's toast data. `onViewCreated` then pushes the title and subtitle
 * into the view model and wires the two buttons. A click posts a rating through the view model and
 * restyles the buttons; a like also opens a rating flow chosen by `action`. Each toast result
 * closes the sheet.
 */
package com.brivonex.android.v4.thumsupscreen.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentThumpsUpGenericScreenBinding
import com.brivonex.android.app.utility.ActivityHandler
import com.brivonex.android.app.utility.UiUtils
import com.brivonex.android.io.model.RatingModel
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.other.scrollBottomSheetToBottom
import com.brivonex.android.v4.other.appreview.InAppRatingHelper
import com.brivonex.android.v4.thumsupscreen.main.viewmodel.ThumpsUpGenericScreenViewModel

class ThumpsUpGenericScreen : BottomSheetDialogFragment() {
    /**
     * Scoped to this fragment, so the view model lives only as long as this sheet.
     */
    private val thumpsUpViewModel : ThumpsUpGenericScreenViewModel by viewModels()
    private lateinit var binding: FragmentThumpsUpGenericScreenBinding
    /**
     * These fields stay empty when no arguments bundle was set, because `initialize` then skips
     * every assignment.
     */
    private var title:String = ""
    private var subTitle:String = ""
    private var source:String = ""
    private var action:String =""

    override fun onStart() {
        super.onStart()
        // `view` is null when `onCreateView` produced nothing, so the scroll is skipped in that
        // case.
        view?.let { scrollBottomSheetToBottom(it) }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThumpsUpGenericScreenBinding.inflate(inflater, container, false)
        binding.viewModel = thumpsUpViewModel
        // Lets the data-bound layout observe the view model's LiveData only while the view is
        // alive.
        binding.lifecycleOwner = viewLifecycleOwner
        // Must run before `onViewCreated`, which copies `title` and `subTitle` into the view
        // model.
        initialize()
        setUpObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        thumpsUpViewModel.title.value = title
        thumpsUpViewModel.subTitle.value = subTitle
        binding.viewDisLikeButton.setOnClickListener {
            // A dislike is sent as 1 and a like as 5, each with an empty text and the caller's
            // source.
            val rating = RatingModel(1, "", source)
            thumpsUpViewModel.postRatingRequest(rating)
            dislikeButtonActivate()
        }
        binding.viewLikeButton.setOnClickListener {
            val rating = RatingModel(5, "", source)
            thumpsUpViewModel.postRatingRequest(rating)
            likeButtonActivate()
            // Only a like leads on to a store or in-app rating; a dislike just posts and restyles.
            openRatingBasedOnAction()
        }
    }

    private fun likeButtonActivate() {
        // `activity` is null once the fragment is detached, which would leave the background null.
        binding.viewLikeButton.background = activity?.getDrawable(R.drawable.circle_36_radius_blue_border_light_blue_bg)
        binding.viewDisLikeButton.background = activity?.getDrawable(R.drawable.circle_36_radius_gray_border_no_bg)
        binding.ivImageLike.setImageDrawable(activity?.getDrawable(R.drawable.ic_like_activated))
        binding.ivImageDisLike.setImageDrawable(activity?.getDrawable(R.drawable.ic_dislike_unactivated))
    }
    private fun dislikeButtonActivate() {
        binding.viewLikeButton.background = activity?.getDrawable(R.drawable.circle_36_radius_gray_border_no_bg)
        binding.viewDisLikeButton.background = activity?.getDrawable(R.drawable.circle_36_radius_red_border_light_red_bg)
        binding.ivImageLike.setImageDrawable(activity?.getDrawable(R.drawable.ic_like_unactivated))
        binding.ivImageDisLike.setImageDrawable(activity?.getDrawable(R.drawable.ic_dislike_activated))
    }
    private fun initialize(){
        arguments?.let {bundle->
            title = bundle.getString("TITLE", getString(R.string.rate_us_sub_message))
            subTitle = bundle.getString("SUBTITLE", getString(R. string.rate_us_sub_message))
            source = bundle.getString("SOURCE", "")
            // A missing or null action becomes "" here, which lands in the fallback branch of
            // `openRatingBasedOnAction`.
            action = bundle.getString("ACTION", "")
        }
    }
    private fun openRatingBasedOnAction() {
        // Unknown actions fall back to the Play Store listing
        when(action) {
            "internal_rating" -> activity?.let { InAppRatingHelper.initialize(it) }
            "external_rating" -> ActivityHandler.launchPlayStoreBrivonex(activity)
            "no_rating" -> Unit
            else-> ActivityHandler.launchPlayStoreBrivonex(activity)
        }
    }

    private fun setUpObservers(){
        thumpsUpViewModel.toastData.observe(viewLifecycleOwner, { toastInfoPair ->
            toastInfoPair?.let {
                // Any first value other than "success" is shown as an error toast. Either way the
                // sheet hides via `UiUtils.forceHide` and then dismisses.
                if(toastInfoPair.first == "success") {
                    ToastUtil.success(binding.viewLikeButton.context, toastInfoPair.second)
                    UiUtils.forceHide(activity)
                    dismiss()
                }
                else {
                    ToastUtil.error(binding.viewLikeButton.context, toastInfoPair.second)
                    UiUtils.forceHide(activity)
                    dismiss()
                }
            }
        })
    }


    companion object{
        /**
         * Only `source` is non-null; null title, subtitle or action are stored as null and
         * resolved to defaults in `initialize`.
         */
        fun newInstance(title: String?, subTitle: String?, source: String, action:String?): ThumpsUpGenericScreen {
            val thumpsUpGenericScreen = ThumpsUpGenericScreen()
            val bundle = Bundle()
            bundle.putString("SOURCE", source)
            bundle.putString("TITLE", title)
            bundle.putString("SUBTITLE", subTitle)
            bundle.putString("ACTION", action)
            thumpsUpGenericScreen.arguments = bundle
            return thumpsUpGenericScreen
        }
    }
}
