/*
 * Shows a notice with its image in a full-screen dialog that has an add-photo button and a skip
 * option. newInstance puts the notice and source into the arguments and keeps the click callback
 * on the instance. onCreateView inflates the binding and reads those arguments, and onViewCreated
 * wires the add-photo button. The button either calls the callback or posts an upload-photo event
 * and closes the dialog. onStart stretches the window to fill the screen.
 */
package com.brivonex.android.v4.photouploadation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.AskPhotoUploadFullScreenBinding
import com.brivonex.android.base.UploadPhotoWarningEvent
import com.brivonex.android.v2.app.newonboarding.model.Notice

class AskPhotoUploadFullScreen : DialogFragment() {

    private lateinit var binding: AskPhotoUploadFullScreenBinding
    private var popup: Notice? = null
    private var source: String = ""
    private lateinit var btnClickEventHandled: () -> Unit

    companion object {
        fun newInstance(data: Notice?, source: String, btnClickEventHandled: () -> Unit)
                : AskPhotoUploadFullScreen {
            val args = Bundle()
            args.putParcelable("notice", data)
            args.putString("source", source)
            val fragment = AskPhotoUploadFullScreen()
            fragment.arguments = args
            // The callback is set on the instance, not in the arguments, so a fragment the system
            // recreates has it uninitialized; the click handler checks isInitialized for that
            // case.
            fragment.btnClickEventHandled = btnClickEventHandled

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.ask_photo_upload_full_screen, container, false
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog?.window?.requestFeature(STYLE_NO_TITLE)
        initBundles()
        return binding.root
    }

    private fun initBundles() {
        arguments?.let{
            popup = it.getParcelable("notice")
            // A missing source becomes an empty string, which sends the add-photo click down the
            // event path.
            source = it.getString("source", "")
        }

        binding.popup = popup
        popup?.let{ popup->
            val requestCreator = Glide.with(binding.image.context)
                .load(popup.imageUrl)
                .centerCrop()
            requestCreator.into(binding.image)
        }
        // Skip only closes the dialog, with no event and no callback.
        binding.tvSkipForNow.setOnClickListener{ dismiss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnAddPhoto.setOnClickListener{
            // The button does nothing unless the action is "photo". With a source and a callback,
            // only the callback runs and the dialog stays open.
            if(popup?.action == "photo") {
                if (source.isNotEmpty() && ::btnClickEventHandled.isInitialized) {
                    btnClickEventHandled()
                } else {
                    val eventNew = UploadPhotoWarningEvent()
                    eventNew.setUploadPhoto(true)
                    eventNew.setEventValues(true)
                    eventNew.postEvent()
                    dismiss()
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Sets the size in onStart, once the dialog window exists, so the dialog fills the
            // screen.
            dialog!!.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
