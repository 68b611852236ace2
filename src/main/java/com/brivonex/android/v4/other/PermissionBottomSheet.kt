/*
 * Shows a bottom sheet that fills its image, header, text and two buttons from a Notice, then runs
 * one of two callbacks supplied by the host. The callbacks live only in constructor fields and are
 * not saved, so an instance rebuilt from saved state has none and closes itself at once. Either
 * button runs its callback before dismissing. Dismissing allows state loss, so a click still
 * closes the sheet after the host's state has been saved.
 */
package com.brivonex.android.v4.other

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentUploadPhotoAlertBinding
import com.brivonex.android.v2.app.newonboarding.model.Notice

class PermissionBottomSheet(
    val notice: Notice,
    private val imageDrawable: Int,
    private val onPositiveClicked: () -> Unit,
    private val onNegativeClicked: () -> Unit
) : BottomSheetDialogFragment() {
    // The system re-creates the sheet through this one, without the host's notice and callbacks;
    // onViewCreated then closes it.
    constructor() : this(Notice(), 0, {}, {})

    lateinit var binding: FragmentUploadPhotoAlertBinding

    /**
     * Passes theme, which getTheme fixes to the dim style, so the sheet always uses that style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is set here before onViewCreated reads it. The view is not attached to
        // container; the fragment attaches it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_upload_photo_alert, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return dismiss()
        // A nonzero drawable resource takes precedence. A value of 0 means no resource, so the
        // notice's image URL is loaded instead.
        if (imageDrawable != 0) {
            Glide.with(this).load(imageDrawable).centerCrop().into(binding.ivIcon)
        } else {
            Glide.with(this).load(notice.imageUrl).centerCrop().into(binding.ivIcon)
        }
        binding.tvName.text = notice.header
        binding.tvWarningText.text = notice.title
        binding.btnAddPhoto.text = notice.button
        binding.tvSkipForNow.text = notice.cancellableButtonText

        binding.btnAddPhoto.setOnClickListener {
            onPositiveClicked.invoke()
            dismissAllowingStateLoss()
        }

        binding.tvSkipForNow.setOnClickListener {
            onNegativeClicked.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogDimTheme
    }
}
