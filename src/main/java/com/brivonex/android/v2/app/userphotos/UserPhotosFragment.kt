/*
 * Shows a grid of PhotoData and an action panel for one chosen slot, relaying taps to
 * UserPhotosPresenter and taking its results back through the UserPhotosView methods. The
 * presenter passes photos and guidelines to showUserPhotoList, which keeps copies that the bus
 * handler and the upload path later read by slot index. A PhotoActionEvent records the slot
 * position and chooses which actions the panel shows. A gallery or camera pick comes back through
 * onActivityResult under request code 101, is compressed on the view lifecycle scope, and goes to
 * the presenter with the stored position, photo id and source. When the slot is empty, a
 * guidelines carousel starts auto-sliding after 3000 ms.
 */
package com.brivonex.android.v2.app.userphotos

import android.app.Activity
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
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.json.Constants
import com.brivonex.android.app.listener.ConfirmDialogInterface
import com.brivonex.android.app.utility.AlertsHandler
import com.brivonex.android.base.BaseEvent
import com.brivonex.android.base.HideVisibleEvent
import com.brivonex.android.base.PhotoActionEvent
import com.brivonex.android.base.PhotoCountEvent
import com.brivonex.android.base.UserPhotoListEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.model.Guidelines
import com.brivonex.android.io.model.PhotoData
import com.brivonex.android.v2.app.commons.FacebookManager
import com.brivonex.android.v2.utils.AutoSlideRunnable
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.WrapContentViewPager
import com.brivonex.android.v4.BitmapUtils

import java.io.File
import java.util.ArrayList
import java.util.Timer

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Views are bound in onCreateView and the presenter is created in onActivityCreated, so click and
 * action callbacks depend on both having run; EventBus delivery runs from onCreateView until
 * onDestroyView.
 */
class UserPhotosFragment : Fragment(), UserPhotosView, FacebookManager.FbManagerListener {
    @BindView(R.id.add_from_gallery_layout)
    lateinit var addFromGalleryLayout: RelativeLayout
    @BindView(R.id.take_from_camera_layout)
    lateinit var takeFromCameraLayout: RelativeLayout
    @BindView(R.id.import_from_facebook_layout)
    lateinit var importFromFacebookLayout: RelativeLayout
    @BindView(R.id.make_profile_pic_layout)
    lateinit var makeProfilePicLayout: RelativeLayout
    @BindView(R.id.add_rejection_reason)
    lateinit var addRejectionReason: RelativeLayout
    @BindView(R.id.add_carousel_guidelines)
    lateinit var addCarouselGuidelines: RelativeLayout
    @BindView(R.id.photo_uploading_guidelines)
    lateinit var photoUploadingGuidelines: TextView
    @BindView(R.id.guidelines_viewpager)
    lateinit var viewPager: WrapContentViewPager
    @BindView(R.id.indicator)
    lateinit var indicator: TabLayout
    @BindView(R.id.text_tv)
    lateinit var textTv: TextView
    @BindView(R.id.reject_reason)
    lateinit var rejectReason: TextView
    @BindView(R.id.reject_reason_icon)
    lateinit var rejectReasonIcon: ImageView

    private lateinit var gridLayoutManager: GridLayoutManager
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.loader)
    lateinit var loader: ProgressBar
    @BindView(R.id.photo_guidelines)
    lateinit var photoGuidelines: LinearLayout
    @BindView(R.id.remove_pic_layout)
    lateinit var removePicLayout: RelativeLayout
    @BindView(R.id.show_photo_slider)
    lateinit var showPhotoSlider: RelativeLayout
    @BindView(R.id.scrollView)
    lateinit var scrollView: NestedScrollView
    @BindView(R.id.content)
    lateinit var content: RelativeLayout
    @BindView(R.id.choose_or_take_pic)
    lateinit var chooseOrTakePic: TextView
    @BindView(R.id.heading)
    lateinit var heading: TextView
    @BindView(R.id.imageViewCropper)
    lateinit var imageViewCropper: ImageView

    /**
     * Built in onActivityCreated; onViewClicked and makeProfilePic dereference it with !!, so they
     * assume onActivityCreated has already run.
     */
    private var userPhotosPresenter: UserPhotosPresenter? = null
    private var userPhotosAdapter: UserPhotosAdapter? = null
    private var guidelinesCarouselAdapter: GuidelinesCarouselAdapter?= null
    private lateinit var unbinder: Unbinder
    private var mTimer: Timer? = null
    private var mCurrentPage = 0
    private var handler: Handler?= null
    private var runnable: AutoSlideRunnable?= null
    /**
     * Replaced only when the presenter sends a non-empty list, so an empty response keeps the
     * earlier copy, or null if none came yet; the carousel adapter receives whatever is held here.
     */
    private var guidelinesList: ArrayList<Guidelines>? = null
    /**
     * Slot index last chosen, written by PhotoActionEvent and every action method; it must still
     * hold that slot when the picker returns, because uploadImageFromPath reads it then.
     */
    private var position: Int = 0
    /**
     * Kept under the same non-empty rule as guidelinesList; onEvent and uploadImageFromPath index
     * it by position.
     */
    private var photoDataList: ArrayList<PhotoData>? = null
    /**
     * Stays empty unless the host is UserPhotosActivity with a non-null source; it is passed on to
     * analytics and to every upload.
     */
    var source: String = ""
        private set
    /**
     * Created once in showPhotoGuidelinesCarousel and reused on later calls; it keeps mCurrentPage
     * in step with the selected page.
     */
    private var mOnPageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        Logr.d("UserPhotosFragment", "onCreateView: ")
        Log.e("userPHoto","inActivity")

        val view = inflater.inflate(R.layout.user_photos_fragment, container, false)
        // Binding has to come before any use of the @BindView fields, such as the Facebook layout
        // hidden below.
        unbinder = ButterKnife.bind(this, view)

        if (activity is UserPhotosActivity) {
            (activity as UserPhotosActivity).source?.let {
                source = it
            }
        }

        // A blank source counts as none, so for example " " sends my_gallery_viewed without a
        // source property.
        val eventSource = if (source.isNotBlank()) source else null
        if (eventSource != null) {
            Analytics.track("my_gallery_viewed", mapOf("source" to eventSource))
        } else {
            Analytics.track("my_gallery_viewed")
        }

        // Paired with unregister in onDestroyView; the subscriber methods write to bound views, so
        // they receive events only while the view exists.
        EventBus.getDefault().register(this)
        // Hidden at start, and every branch of the PhotoActionEvent handler also sets it to GONE.
        importFromFacebookLayout.visibility = View.GONE
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        userPhotosPresenter = UserPhotosPresenter(this, context as AppCompatActivity)
    }

    override fun onResume() {
        super.onResume()
        Logr.d("UserPhotosFragment", "onResume: ")
        // isNewFlow lives in the companion, so the value set by the last newInstance call applies
        // to this resume; when false, both texts keep whatever they already show.
        if (isNewFlow) {
                chooseOrTakePic.text = getString(R.string.new_flow_photo_heading)
                textTv.text = getString(R.string.new_flow_photo_subheading)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes pending slide callbacks while paused; sliding resumes only when
        // showPhotoGuidelinesCarousel runs again, not on resume.
        removeAutoSlider()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        Logr.d("UserPhotosFragment", "onDestroyView: ")
    }

    /**
     * The loader and the content swap visibility, so only one of them shows at a time; hideLoading
     * reverses both.
     */
    override fun showLoading() {
        loader.visibility = View.VISIBLE
        loader.indeterminateDrawable.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                android.graphics.PorterDuff.Mode.SRC_IN)
        content.visibility = View.GONE
    }

    override fun hideLoading() {
        loader.visibility = View.GONE
        content.visibility = View.VISIBLE
    }

    override fun showError(error: String) {
        ToastUtil.error(context, error)
    }

    /**
     * Reports whether the fragment is attached to an activity.
     */
    override fun isActive(): Boolean {
        return isAdded
    }

    override fun showUserPhotoList(photoData: ArrayList<PhotoData>, guidelines: ArrayList<Guidelines>) {

        // Copies are taken only for non-empty input, so a later empty list does not clear the data
        // used by onEvent and uploads.
        if (!CollectionUtil.isEmpty(guidelines))
        {
            guidelinesList = ArrayList()
            guidelinesList!!.addAll(guidelines)
        }
        if (!CollectionUtil.isEmpty(photoData))
        {
            photoDataList = ArrayList()
            photoDataList!!.addAll(photoData)
        }

        // The adapter receives the list passed in, not the copy kept in photoDataList.
        userPhotosAdapter = UserPhotosAdapter(requireActivity(), photoData)
        // Three columns, vertical scrolling, not reversed.
        gridLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = gridLayoutManager

        recyclerView.adapter = userPhotosAdapter

        // A PhotoCountEvent is posted only when photos exist; an empty list posts nothing.
        if (!CollectionUtil.isEmpty(photoData)) {
            Logr.d("UserPhotosFragment", "showUserPhotoList: " + photoData.size)
            val photoCountEvent = PhotoCountEvent()
            photoCountEvent.setEventValues(photoData.size)
            photoCountEvent.postEvent()

            // With isFromNotification set, the first photo whose status matches "rejected" in any
            // letter case has its reason shown, and the loop returns; for example, with statuses
            // [approved, REJECTED, rejected], only index 1 is shown.
            for (i in photoData.indices) {
                if (photoData[i].status.equals("rejected", ignoreCase = true) && isFromNotification) {
                    val rejectedReason = photoData[i].rejectReason
                    val rejectReasonImage = photoData[i].rejectReasonIcon
                    showRejectionDialog(rejectedReason, rejectReasonImage)
                    return
                }
            }
        }
    }

    @OnClick(R.id.add_from_gallery_layout, R.id.take_from_camera_layout, R.id.import_from_facebook_layout, R.id.make_profile_pic_layout, R.id.choose_or_take_pic, R.id.remove_pic_layout, R.id.heading, R.id.imageViewCropper)
    fun onViewClicked(v: View) {
        // Every bound view shares this handler; the presenter receives the view and the current
        // slot and decides which action to run.
        userPhotosPresenter!!.onClick(v, position)
    }

    /**
     * Swaps the scroll view for the guidelines panel and posts HideVisibleEvent with visible
     * false; hidePhotoGuideLines undoes each step with true.
     */
    override fun showPhotoGuideLines() {
        Analytics.photoUploadPopupViewed("grid")
        photoGuidelines.visibility = View.VISIBLE
        scrollView.visibility = View.GONE
        hideVisibleViewEvent(false)
        photoUploadingGuidelines.visibility = View.GONE
        hideVisibleViewEvent(false)
    }

    override fun hidePhotoGuideLines() {
        photoGuidelines.visibility = View.GONE
        scrollView.visibility = View.VISIBLE
        hideVisibleViewEvent(true)
        photoUploadingGuidelines.visibility = View.VISIBLE
        hideVisibleViewEvent(true)
    }

    /**
     * The slot is stored before login starts, so later callbacks can still refer to it.
     */
    override fun uploadFromFb(position: Int) {
        this.position = position
        showPhotoSlider.visibility = View.GONE
        LoginManager.getInstance().logInWithReadPermissions(this, Constants.FACEBOOK_READ_PERMISSIONS)
        photoUploadingGuidelines.visibility = View.VISIBLE
        hideVisibleViewEvent(true)
    }

    /**
     * Request code 101 is the one onActivityResult checks; compress(1024) caps the result at about
     * 1024 KB, and cropSquare forces a 1:1 crop.
     */
    override fun uploadFromGallery(position: Int) {
        this.position = position
        showPhotoSlider.visibility = View.GONE
        photoUploadingGuidelines.visibility = View.VISIBLE
        hideVisibleViewEvent(true)
        ImagePicker.with(this)
            .compress(1024)
            .galleryOnly()
            .cropSquare()
            .start(101)
    }

    /**
     * Same picker chain and request code as the gallery path, limited to the camera.
     */
    override fun uploadFromCamera(position: Int) {
        this.position = position
        showPhotoSlider.visibility = View.GONE
        photoUploadingGuidelines.visibility = View.VISIBLE
        hideVisibleViewEvent(true)
        ImagePicker.with(this)
            .compress(1024)
            .cameraOnly()
            .cropSquare()
            .start(101)
    }

    /**
     * The slot is recorded before the presenter call, so the stored position matches the photo
     * being promoted.
     */
    override fun makeProfilePic(position: Int) {
        this.position = position
        showPhotoSlider.visibility = View.GONE
        userPhotosPresenter!!.makeProfilePicCall(position)
        photoUploadingGuidelines.visibility = View.VISIBLE
        hideVisibleViewEvent(true)
    }

    /**
     * Deletion waits for the confirm dialog; the position given here is captured by that dialog's
     * positive action.
     */
    override fun deletePic(position: Int) {
        this.position = position
        showPhotoSlider.visibility = View.GONE
        showPopUp(position)
        photoUploadingGuidelines.visibility = View.VISIBLE
        hideVisibleViewEvent(true)
    }

    override fun hidePhotoUploadPopup() {
        showPhotoSlider.visibility = View.GONE
        photoUploadingGuidelines.visibility = View.VISIBLE
        hideVisibleViewEvent(true)
    }

    /**
     * Handles only events that eventSuccessData accepts, and chooses one of three panel layouts:
     * empty slot (gallery, camera, guidelines carousel), rejected photo (gallery, camera,
     * rejection reason), or accepted photo (make profile pic, remove).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PhotoActionEvent) {
        if (BaseEvent.eventSuccessData(event)) {
            position = event.position
            showPhotoSlider.visibility = View.VISIBLE
            photoUploadingGuidelines.visibility = View.GONE
            hideVisibleViewEvent(false)
            val isPhotoAvailable = event.isPhotoAvailable
            val isPhotoRejected = event.isPhotoRejected
            if (isPhotoAvailable) {
                if (isPhotoRejected) {
                    addCarouselGuidelines.visibility = View.GONE
                    importFromFacebookLayout.visibility = View.GONE
                    addFromGalleryLayout.visibility = View.VISIBLE
                    takeFromCameraLayout.visibility = View.VISIBLE
                    makeProfilePicLayout.visibility = View.GONE
                    removePicLayout.visibility = View.GONE
                    addRejectionReason.visibility = View.VISIBLE
                    // Reads the stored list at the event's position, so showUserPhotoList must
                    // already have received a non-empty list that reaches this slot.
                    val reason = photoDataList!![position].rejectReason
                    val rejectReasonImage = photoDataList!![position].rejectReasonIcon
                    showRejectionDialog(reason, rejectReasonImage)
                } else {
                    addCarouselGuidelines.visibility = View.GONE
                    importFromFacebookLayout.visibility = View.GONE
                    addFromGalleryLayout.visibility = View.GONE
                    takeFromCameraLayout.visibility = View.GONE
                    makeProfilePicLayout.visibility = View.VISIBLE
                    removePicLayout.visibility = View.VISIBLE
                    addRejectionReason.visibility = View.GONE
                }
            } else {
                addCarouselGuidelines.visibility = View.VISIBLE
                importFromFacebookLayout.visibility = View.GONE
                addFromGalleryLayout.visibility = View.VISIBLE
                takeFromCameraLayout.visibility = View.VISIBLE
                makeProfilePicLayout.visibility = View.GONE
                removePicLayout.visibility = View.GONE
                addRejectionReason.visibility = View.GONE
                showPhotoGuidelinesCarousel()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(ignoreEvent: UserPhotoListEvent) {
        Logr.d("UserPhotosFragment", "UserPhotoListEvent: ")
        if (BaseEvent.eventSuccessData(ignoreEvent)) {
            throw NullPointerException()
        }
    }

    /**
     * Gallery and camera picks share code 101. RESULT_OK passes the returned URI on,
     * ImagePicker.RESULT_ERROR shows the picker's error, and any other result, cancel included,
     * shows "Task Cancelled". Other request codes go straight to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 101) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val selectedImage: Uri? = data?.data
                    compressImage(selectedImage)
                }
                ImagePicker.RESULT_ERROR -> {
                    ToastUtil.error(
                        requireContext(),
                        ImagePicker.getError(data)
                    )
                }
                else -> {
                    ToastUtil.error(requireContext(), "Task Cancelled")
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun compressImage(selectedImage: Uri?) {
        // Needs a URI that has a path; that path is then opened as a local File.
        if (selectedImage != null && selectedImage.path != null){
            // The coroutine is tied to the view lifecycle and is cancelled when the view is
            // destroyed; if compression returns null, nothing is uploaded.
            viewLifecycleOwner.lifecycleScope.launch {
                val file = BitmapUtils.getCompressedImageFile(File(selectedImage.path), requireContext())
                if (file != null)
                    uploadImageFromPath(filePath = file.path)
            }
        }
    }

    override fun onSuccess(token: String) {

    }

    override fun onCancel() {

    }

    /**
     * The exception message is dereferenced with !!, so this callback expects one to be present.
     */
    override fun onError(exception: FacebookException) {
        showError(exception.message!!)
    }

    /**
     * Yes calls deletePhotoCall with the captured slot and No does nothing; in both cases the
     * dialog is the only step left before deletion.
     */
    private fun showPopUp(position :Int) {
        AlertsHandler.showConfirmDialog(activity,
                R.string.delete_pic, R.string.yes,
                R.string.no, object : ConfirmDialogInterface {
            override fun onPositiveButtonSelected() {
                userPhotosPresenter?.deletePhotoCall(position)
            }

            override fun onNegativeButtonSelected() {}
        })
    }

    /**
     * Posts a HideVisibleEvent that carries the requested visibility, so other subscribers can
     * show or hide their views along with this panel.
     */
    private fun hideVisibleViewEvent(isVisible: Boolean) {
        val hideVisibleEvent = HideVisibleEvent()
        hideVisibleEvent.setVisible(isVisible)
        hideVisibleEvent.setEventValues(true)
        hideVisibleEvent.postEvent()

        mTimer?.let { timer ->
            mOnPageChangeListener?.let {
                mOnPageChangeListener = null
            }
            mCurrentPage = 0
            timer.cancel()
        }
    }

    /**
     * The reason text is set at once, while Picasso loads the icon asynchronously into its view.
     */
    private fun showRejectionDialog(rejectedreason: String, rejectedImageUrl: String) {
        rejectReason.text = rejectedreason
        Picasso.get().load(rejectedImageUrl)
            .into(rejectReasonIcon)
    }

    private fun showPhotoGuidelinesCarousel() {
        // Rebuilt on every call from the current guidelinesList, which may be null when no
        // guidelines have arrived.
        guidelinesCarouselAdapter = GuidelinesCarouselAdapter(context, guidelinesList)
        // A page limit equal to the list size keeps every guideline page alive. Without stored
        // guidelines the current limit is left as it is.
        guidelinesList?.let { viewPager.offscreenPageLimit = it.size }
        viewPager.adapter = guidelinesCarouselAdapter
        indicator.setupWithViewPager(viewPager, true)

        if (mOnPageChangeListener == null) {
            mOnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mCurrentPage = position
                    Logr.d("UserPhotosFragment", "onPageSelected: $position")
                }
            }
        }

        // The page change listener and the indicator are attached to the pager on each call.
        viewPager.addOnPageChangeListener(mOnPageChangeListener!!)

        indicator.setupWithViewPager(viewPager, true)

        // Auto-sliding starts only when guidelines exist; with none, the pager shows without a
        // timer.
        if (!CollectionUtil.isEmpty(guidelinesList)) {
            startAutoSlider()
        }
    }

    private fun startAutoSlider() {
        // Pending callbacks from any earlier handler are removed first, so the old runnable stops
        // before a new one is scheduled.
        removeAutoSlider()
        handler = Handler()
        // The handler is created on the calling thread, here the main thread, and the first slide
        // is posted 3000 ms later.
        runnable = AutoSlideRunnable(handler!!, viewPager, 3000L)
        if (runnable != null) {
            handler!!.postDelayed(runnable!!, 3000L)
        }
    }

    private fun removeAutoSlider() {
        if (handler != null && runnable != null) {
            if (handler != null) {
                handler!!.removeCallbacks(runnable!!)
            }
        }
    }

    /**
     * Uses the stored position as the target slot. photoId stays 0 when no list is kept or the
     * slot is beyond it; for example, with 3 photos and position 5 the id sent is 0.
     */
    fun uploadImageFromPath(filePath: String) {
        Logr.d("UserPhotosFragment", filePath)
        val file = File(filePath)
        var photoId = 0
        photoDataList?.let {
            if (!it.isEmpty()) {
                if (position < it.size)
                    photoId = it[position].photoId
            }
        }
        userPhotosPresenter?.imageFileUpload(file, position, photoId, source)
    }

    companion object {
        /**
         * Companion fields are shared by all instances and stay set until written again; they are
         * not saved in the fragment's arguments.
         */
        private var isFromNotification: Boolean = false
        private var isNewFlow = false

        fun setNewFlow(newFlow: Boolean) {
            isNewFlow = newFlow
        }

        fun setFromNotification(fromNotification: Boolean) {
            isFromNotification = fromNotification
        }

        @JvmStatic
        fun newInstance(isNewFlow: Boolean, isFromNotification: Boolean): UserPhotosFragment {
            val fragment = UserPhotosFragment()
            setNewFlow(isNewFlow)
            setFromNotification(isFromNotification)
            return fragment
        }
    }


}
