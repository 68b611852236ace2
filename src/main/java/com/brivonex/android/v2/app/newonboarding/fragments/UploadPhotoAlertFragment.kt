/*
 * Shows a bottom-sheet prompt asking the user to add a photo, filled from a Notice passed to the
 * constructor or, when none is given, from one read from preferences under the key "notice".
 * onCreateView binds the views, picks the notice, fills the image and texts, then attaches the
 * click listener. Both buttons log the source to Analytics, falling back to "add_photo_screen"
 * when it is null or blank. The add button either runs the supplied callback or posts an
 * UploadPhotoWarningEvent. The skip button tells the hosting registration activity to continue.
 */
package com.brivonex.android.v2.app.newonboarding.fragments

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.base.UploadPhotoWarningEvent
import com.brivonex.android.v2.app.newonboarding.RegistrationFemaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.RegistrationMaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.model.Notice
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil

/**
 * The constructor arguments set two things: a non-null noticeObj selects the title/subtitle_1 text
 * mapping, and a non-empty source selects the callback over the event.
 */
class UploadPhotoAlertFragment(
    private val noticeObj: Notice? = null,
    private val source: String? = null,
    private val addPhotoButtonClicked: (() -> (Unit))? = null
) :
    BottomSheetDialogFragment(), View.OnClickListener {
    private val TAG = "UploadPhotoAlert"

    private var TAG_Gender = "gender"
    lateinit var imageIcon: ImageView
    lateinit var tvName: TextView
    lateinit var tvWarningText: TextView
    lateinit var tvSubTitle2: TextView
    lateinit var btnAddPhoto: AppCompatButton
    lateinit var tvSkipForNow: TextView
    /**
     * Starts as an empty Notice and is replaced in onCreateView, by noticeObj or the stored
     * notice, before any view is filled.
     */
    private var notice: Notice? = Notice()
    private var gender: String = ""

    /**
     * onCreateDialog passes this style to the BottomSheetDialog it builds, so the sheet uses it.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogDimTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_upload_photo_alert, container, false)
        if (source.isNullOrBlank()) {
            Analytics.photoPopupViewed("add_photo_screen");
        } else {
            Analytics.photoPopupViewed(source);
        }
        // initView must run first, because the later steps read the lateinit views and touching
        // them before assignment throws UninitializedPropertyAccessException.
        initView(view)
        if (noticeObj == null) {
            initNotice()
        } else {
            notice = noticeObj
        }
        initNoticeView()
        initClickListners()
        return view
    }

    private fun initNoticeView() {
        // When the notice is null this whole block is skipped, and the layout's own image and
        // texts stay.
        notice?.let { notice ->
            Glide.with(requireActivity())
                .load(notice.imageUrl)
                .centerCrop()
                .into(imageIcon)

            if (noticeObj != null) {
                tvName.text = notice.title
                tvWarningText.text = notice.subtitle_1
                btnAddPhoto.text = notice.button
                tvSkipForNow.text = notice.cancellableButtonText

                // The second subtitle is only made visible when it is non-blank; otherwise its
                // visibility stays as the layout sets it.
                val subTitle2 = noticeObj.subtitle_2
                if (!subTitle2.isNullOrBlank()) {
                    tvSubTitle2.visibility = View.VISIBLE
                    tvSubTitle2.text = subTitle2
                }
            } else {
                // A stored notice maps its fields differently: header fills the name line and
                // title fills the warning text.
                tvName.text = notice.header
                tvWarningText.text = notice.title
                btnAddPhoto.text = notice.button
                tvSkipForNow.text = notice.cancellableButtonText
            }
        }
    }

    private fun initNotice() {
        val notice = PrefObjectsUtil.getNotice(requireContext(), "notice")
        this.notice = notice
        Log.e(TAG, "notice=" + notice.toJson())
    }

    private fun initClickListners() {
        btnAddPhoto.setOnClickListener(this)
        tvSkipForNow.setOnClickListener(this)
    }

    private fun initView(view: View) {
        imageIcon = view.findViewById(R.id.ivIcon)
        tvName = view.findViewById(R.id.tvName)
        tvWarningText = view.findViewById(R.id.tvWarningText)
        btnAddPhoto = view.findViewById(R.id.btnAddPhoto)
        tvSkipForNow = view.findViewById(R.id.tvSkipForNow)
        tvSubTitle2 = view.findViewById(R.id.tvSubTitle2)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnAddPhoto -> {

                if (source.isNullOrBlank()) {
                    Analytics.photoPopupCtaClicked("add_photo_screen");
                } else {
                    Analytics.photoPopupCtaClicked(source);
                }

                // Without a source, the upload request is broadcast as an event instead of the callback
                if (!source.isNullOrEmpty()) {
                    addPhotoButtonClicked?.let {
                        it()
                    }
                } else {
                    dismiss()
                    val uploadPhotoEvent = UploadPhotoWarningEvent();
                    uploadPhotoEvent.setUploadPhoto(true);
                    uploadPhotoEvent.setEventValues(true);
                    uploadPhotoEvent.postEvent();
                }
                dismiss()
            }
            R.id.tvSkipForNow -> {
                if (source.isNullOrBlank()) {
                    Analytics.photoPopupCtaClicked("add_photo_screen");
                } else {
                    Analytics.photoPopupCtaClicked(source);
                }
                dismiss()
                // The call target follows the actual hosting activity type.
                val host = activity
                // Any other host type gets no call, so the sheet just closes.
                if (host is RegistrationMaleFlowActivity) {
                    host.onHashtagsFilledAndUserUpdated()
                } else if (host is RegistrationFemaleFlowActivity) {
                    host.onHashtagsFilledAndUserUpdated()
                }

            }
        }
    }
}
