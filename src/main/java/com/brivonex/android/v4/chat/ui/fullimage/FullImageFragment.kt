/*
 * Shows a message image in a full-screen dialog that the ivBack button dismisses. The bundle_uri
 * and bundle_type arguments build the view model, and the bound layout reads that view model's
 * fullImage LiveData. If the uri carries a mediaId query parameter, that id is also passed to
 * gifView at the downsizedLarge rendition. onCreateDialog removes the title and turns off
 * cancelling. onStart then stretches the window to fill the screen and gives it a translucent
 * black background.
 */
package com.brivonex.android.v4.chat.ui.fullimage

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.giphy.sdk.core.models.enums.RenditionType
import com.brivonex.android.app.databinding.FragmentFullImageBinding

class FullImageFragment : DialogFragment() {

    companion object

    private lateinit var viewDataBinding: FragmentFullImageBinding
    /**
     * Built lazily on first access, which is the read in onCreateView; if either argument is
     * missing, the !! throws.
     */
    private val fullImageViewModel: FullImageViewModel by viewModels {
        FullImageViewModelFactory(
            requireArguments().getString("bundle_uri")!!,
            requireArguments().getString("bundle_type")!!
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewDataBinding = FragmentFullImageBinding.inflate(inflater, container, false)
        viewDataBinding.run {
            viewModel = fullImageViewModel
        }
        // Without a lifecycle owner, the layout would not follow later changes to the fullImage
        // LiveData.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        viewDataBinding.ivBack.setOnClickListener {
            dismiss()
        }

        // Example: a uri ending in ?mediaId=abc makes gifView load id abc; without that parameter,
        // gifView is left unset.
        val mediaId = Uri.parse(fullImageViewModel.fullImage.value?.uri).getQueryParameter("mediaId")
        mediaId?.let {
            viewDataBinding.gifView.setMediaWithId(mediaId, RenditionType.downsizedLarge)
        }

        return viewDataBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after the dialog and its window exist, so the !! holds here; this background
        // replaces the transparent one set in onCreateDialog.
        dialog!!.window!!.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            attributes = attributes.apply {
                gravity = Gravity.TOP
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            ColorDrawable(Color.BLACK).apply {
                // Alpha runs from 0 to 255, so 100 gives black at about 39% opacity.
                alpha = 100
                setBackgroundDrawable(this)
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCancelable(false)
        // Touches outside the window do not dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

}
