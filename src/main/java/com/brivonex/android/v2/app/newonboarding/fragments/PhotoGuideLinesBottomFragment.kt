/*
 * Shows a bottom sheet with an auto-advancing pager of photo guideline images and lets the user
 * pick a photo from the gallery or camera, or start a Facebook login. onCreateView binds the
 * views, reads a MetaModel from preferences and calls setupAdapter, which starts a timer that
 * advances the pager every three seconds. Picker results come back through onActivityResult, are
 * compressed in a coroutine by compressImage, and uploadImageFromUri then passes the file to the
 * fileToUpload callback or posts a PickImageEvent before dismissing. The timer runnable and the
 * page listener share currentPage, and onDestroyView cancels the timer.
 */
package com.brivonex.android.v2.app.newonboarding.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.facebook.login.LoginManager
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.analytics.Property
import com.brivonex.android.app.R
import com.brivonex.android.app.json.Constants
import com.brivonex.android.base.PickImageEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.v2.app.newonboarding.adapter.PhotoGuidelinesVIewPagerAdapter
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.MetaModel
import com.brivonex.android.v2.models.Photo_guidelines
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.BitmapUtils
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

/**
 * source sets the analytics label and picks the delivery route; fileToUpload is only invoked when
 * source equals "suggestion_screen".
 */
class PhotoGuideLinesBottomFragment(
    private val source: String? = null,
    private val fileToUpload: ((Uri) -> Unit)? = null
) : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var indicator: TabLayout
    lateinit var mPager: ViewPager
    /**
     * Index of the next page the timer will show, not the page now visible; the timer runnable and
     * the page listener both write it.
     */
    private var currentPage = 0
    private var autoSwipeTimer: Timer? = null
    /**
     * Set from ImagesArray's size in setupAdapter and used as the wrap-around bound for
     * currentPage.
     */
    private var NUM_PAGES = 0
    private var ImagesArray = ArrayList<Photo_guidelines>()
    lateinit var photoGuidelinesVIewPagerAdapter: PhotoGuidelinesVIewPagerAdapter
    private var metamodel = MetaModel()
    lateinit var importFromFacebookLayout: RelativeLayout
    lateinit var addFromGalleryLayout: RelativeLayout
    lateinit var takeFromCameraLayout: RelativeLayout
    private val PICK_FROM_FACEBOOK = 100
    lateinit var content: LinearLayout

    lateinit var import_gallery_text: TextView
    lateinit var import_camera_text: TextView
    lateinit var import_gallery_icon: ImageView
    lateinit var import_webcam_icon: ImageView
    /**
     * Sets which page the next timer tick shows; it does not move the pager itself.
     */
    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme getter returns the value from getTheme below, so the dialog uses the dim
        // bottom-sheet style.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = inflater.inflate(
            R.layout.fragment_photo_guide_lines_bottom,
            container, false
        )
        // A null or blank source falls back to the same "onbording" label the picker analytics
        // use.
        if (source.isNullOrBlank()) {
            Analytics.photoUploadPopupViewed("onbording")
        } else {
            Analytics.photoUploadPopupViewed(source)
        }
        Property.SourceForCropPreview = "onbording"

        mPager = layout.findViewById(R.id.pager)
        indicator = layout.findViewById(R.id.indicator)
        importFromFacebookLayout = layout.findViewById(R.id.import_from_facebook_layout)
        addFromGalleryLayout = layout.findViewById(R.id.add_from_gallery_layout)
        takeFromCameraLayout = layout.findViewById(R.id.take_from_camera_layout)
        import_gallery_text = layout.findViewById(R.id.import_gallery_text)
        import_camera_text = layout.findViewById(R.id.import_camera_text)
        import_gallery_icon = layout.findViewById(R.id.import_gallery_icon)
        import_webcam_icon = layout.findViewById(R.id.import_webcam_icon)
        content = layout.findViewById(R.id.content)
        // Must run before setupAdapter, which force-unwraps the model and casts photo_guidelines
        // to ArrayList, so a null or differently typed list throws here.
        metamodel = PrefObjectsUtil.getMetaodel(requireContext(), "metamodel")

        setupAdapter(metamodel)

        import_gallery_text.setOnClickListener(this)
        import_camera_text.setOnClickListener(this)
        import_webcam_icon.setOnClickListener(this)
        import_gallery_icon.setOnClickListener(this)
        addFromGalleryLayout.setOnClickListener(this)
        takeFromCameraLayout.setOnClickListener(this)

        importFromFacebookLayout.setOnClickListener {
            LoginManager.getInstance()
                .logInWithReadPermissions(this, Constants.FACEBOOK_READ_PERMISSIONS)
        }

        return layout
    }

    private fun setupAdapter(meta: MetaModel?) {
        ImagesArray.addAll(meta!!.photo_guidelines as ArrayList<Photo_guidelines>)
        Log.e("ImagesArray", ImagesArray.size.toString())
        photoGuidelinesVIewPagerAdapter =
            PhotoGuidelinesVIewPagerAdapter(ImagesArray, getActivity())
        mPager.adapter = photoGuidelinesVIewPagerAdapter
        val density = resources.displayMetrics.density
        NUM_PAGES = ImagesArray.size
        indicator.setupWithViewPager(mPager)

        // Auto start of viewpager
        val handler = Handler()
        // Post-increment shows the old index and stores the next one; with NUM_PAGES = 3 the ticks
        // show 0, 1, 2, then currentPage reaches 3, resets to 0 and the cycle repeats.
        val update = Runnable {
            if (currentPage == NUM_PAGES) {
                currentPage = 0
            }
            mPager.setCurrentItem(currentPage++, true)
        }
        val swipeTimer = Timer()
        autoSwipeTimer = swipeTimer
        // First tick after 3000 ms, then every 3000 ms; the task only posts to the handler because
        // Timer runs on its own background thread.
        swipeTimer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, 3000, 3000)

        // Pager listener over indicator
        mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // For example, a user swipe to page 2 of 3 sets currentPage to 3, so the next tick
            // wraps back to page 0.
            override fun onPageSelected(position: Int) {
                // Stores the index after every selected position, including user swipes, as the
                // next page the timer shows.
                currentPage = position + 1
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun takeFromGallery() {
        Analytics.photoUploadClicked("gallery", "onbording")
        // Gallery and camera pickers share one request code and the same square crop and 1024 size
        // limit, so onActivityResult handles both the same way.
        ImagePicker.with(this).compress(1024).galleryOnly().cropSquare()
            .start(ImagePickerRequestCode)
    }

    private fun takeFromCamera() {
        Analytics.photoUploadClicked("camera", "onbording")
        ImagePicker.with(this).compress(1024).cameraOnly().cropSquare()
            .start(ImagePickerRequestCode)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Results with other request codes skip this block and go straight to super.
        if (requestCode == ImagePickerRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing intent or URI gives null, which compressImage ignores without showing
                // any message.
                val uri = data?.data
                compressImage(uri)
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                ToastUtil.error(requireContext(), ImagePicker.getError(data))
            } else {
                ToastUtil.error(
                    requireContext(),
                    resources.getString(R.string.task_cancelled)
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /*
    * compress the image file
    * before uploading to server*/
    private fun compressImage(imageUri: Uri?) {
        if (imageUri != null) {
            // Treats the URI's path as a local file path.
            imageUri.path?.let { path ->
                viewLifecycleOwner.lifecycleScope.launch {
                    val selectedImage = File(path)
                    val reducedFile =
                        BitmapUtils.getCompressedImageFile(selectedImage, requireContext())
                    if (reducedFile != null) {
                        uploadImageFromUri(Uri.fromFile(reducedFile))
                    }
                }
            }
        }
    }

    /**
     * Shows the wait dialog, hands off the URI, then dismisses and hides the dialog in the same
     * call, so the dialog does not stay up while an upload runs.
     */
    fun uploadImageFromUri(mImageCaptureUri: Uri?) {
        Helper.showAlertDialog(getActivity(), resources.getString(R.string.please_wait))
        Logr.d("PhotoGuideLinesBottomFragment", mImageCaptureUri?.toString())
        if (source == "suggestion_screen") {
            if (mImageCaptureUri != null) {
                // On the suggestion route a null URI skips the callback, but the sheet is still
                // dismissed below.
                fileToUpload?.invoke(mImageCaptureUri)
            }
        } else {
            // Every other source, including null, goes through a PickImageEvent with eventValues
            // set to true, even when the URI is null.
            val pickImageEvent = PickImageEvent()
            pickImageEvent.uri = mImageCaptureUri
            pickImageEvent.eventValues = true
            pickImageEvent.postEvent()
        }

        dismiss()
        Helper.hideAlertDialog()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogDimTheme
    }

    override fun onDestroyView() {
        // Stops ticks from posting to a pager whose view is gone; setting it to null keeps a
        // second destroy from cancelling the same timer again.
        autoSwipeTimer?.cancel()
        autoSwipeTimer = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Matched in onActivityResult to pick out results from both the gallery and camera
         * pickers.
         */
        private const val ImagePickerRequestCode = 101
    }

    /**
     * Six views map to two actions, three each for gallery and camera; clicks from any other id
     * are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.import_camera_text -> {
                takeFromCamera()
            }
            R.id.import_gallery_text -> {
                takeFromGallery()
            }
            R.id.import_gallery_icon -> {
                takeFromGallery()
            }
            R.id.import_webcam_icon -> {
                takeFromCamera()
            }
            R.id.add_from_gallery_layout -> {
                takeFromGallery()
            }
            R.id.take_from_camera_layout -> {
                takeFromCamera()
            }
        }
    }
}
