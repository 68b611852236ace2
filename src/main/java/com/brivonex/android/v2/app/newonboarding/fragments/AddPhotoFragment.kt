/*
 * Onboarding screen where the user adds a photo. The photo is uploaded as soon as it arrives and,
 * on success, the app moves to the photo grid. onCreateView reads the stored gender to choose
 * placeholders and analytics names. It also hides Skip when the screen is required and registers
 * with EventBus; onDestroyView unregisters. A picked image arrives as a PickImageEvent, which sets
 * imageUri, shows a preview and calls imageFileUpload. The other two events reopen the guidelines
 * bottom sheet, and showLoader and hideLoader swap the Next button for a spinner while a request
 * runs.
 */
package com.brivonex.android.v2.app.newonboarding.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.base.InvokePhotoGuideLinesEvent
import com.brivonex.android.base.PickImageEvent
import com.brivonex.android.base.UploadPhotoWarningEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.io.model.UploadPhotoResponse
import com.brivonex.android.v2.app.newonboarding.RegistrationFemaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.CollectionUtil
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.app.userphotos.UserPhotosActivity
import com.brivonex.android.v2.models.ScreenList
import com.brivonex.android.v2.utils.ToastUtil
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddPhotoFragment : Fragment() {

    /**
     * Besides logging, TAG is the screen key passed to getRequiredScreenMale and
     * getRequiredScreenFemale, so renaming it changes which required-screen entry is looked up.
     */
    val TAG = "photo_screen"

    private val TAG_SCREEN = "ScreenList"

    /**
     * Time of the last tap on ivUploadImage, from SystemClock.elapsedRealtime in milliseconds;
     * starting at 0 lets the first tap through once the device has been up over a second.
     */
    private var mLastClickTime: Long = 0
    /**
     * Set by imageFileUpload from imageType and sent to the server as the profile flag.
     */
    private var isProfilePic: Boolean = false

    lateinit var btnNext: AppCompatButton

    lateinit var rrLoaderNext: RelativeLayout

    /**
     * Uri.EMPTY means no photo has been picked yet; the Next handler checks for it, and only
     * onEvent replaces it.
     */
    private var imageUri: Uri = Uri.EMPTY

    /**
     * Only the exact values "Male" and "Female" are compared; any other value, including the
     * "novalue" default, gets the female layout, but not the female analytics events.
     */
    var gender = ""
        private set

    private var screenList = ScreenList()

    lateinit var tvsubTitle: TextView

    lateinit var ivBack: ImageView

    lateinit var ivUploadImage: ImageView

    lateinit var tvPhotoGuidelines: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_add_photo_female, container, false)

        // Registering here and unregistering in onDestroyView ties subscription to the view's
        // life, so each new view registers once.
        EventBus.getDefault().register(this)
        // The string template turns a null preference result into the text "null" rather than
        // leaving it null.
        gender = "${PreferenceManager.getDefaultSharedPreferences(activity).getString("gender", "novalue")}"
        Log.e(TAG, "gender=$gender")
        btnNext = view.findViewById(R.id.btnNext)
        ivBack = view.findViewById(R.id.ivBack)
        tvPhotoGuidelines = view.findViewById(R.id.tvPhotoGuidelines)
        ivUploadImage = view.findViewById(R.id.ivUploadImage)
        rrLoaderNext = view.findViewById(R.id.rrLoaderNext)
        tvsubTitle = view.findViewById(R.id.tvsubTitle)
        val tvSkip = view.findViewById<TextView>(R.id.tvSkip)

        // Returns true only for a back-key press, consuming that event; every other key is left
        // unhandled.
        view.setOnKeyListener { v, keyCode, event -> event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK }

        Logr.d("AddPhotoFragment", "onCreateView")
        Logr.d("isFbConnected", BrivoNexApplication.getInstance().appState.user.isFbConnected.toString())
        Logr.d("photos", BrivoNexApplication.getInstance().appState.user.profilePic)

        if (gender == "Male") {
            tvsubTitle.visibility = View.INVISIBLE
            ivUploadImage.setImageDrawable(resources.getDrawable(R.drawable.profile_image_male_ob))
        }
        // The `as` cast throws if the stored object is null or not a ScreenList.
        screenList = PrefObjectsUtil.getPreferenceObjectJson(requireContext(), TAG_SCREEN) as ScreenList
        if (gender == "Male") {
            // When the helper reports this screen as required, Skip is hidden, so the user can
            // only go on with Next.
            val status = PrefObjectsUtil.getRequiredScreenMale(requireContext(), TAG, screenList)
            if (status) {
                tvSkip.visibility = View.INVISIBLE
            }
        } else {
            val status = PrefObjectsUtil.getRequiredScreenFemale(requireContext(), TAG, screenList)
            if (status) {
                tvSkip.visibility = View.INVISIBLE
            }
        }

        // A Facebook-connected user with a stored picture URL sees it preloaded, but imageUri
        // stays empty, so Next still asks for an upload.
        if (BrivoNexApplication.getInstance().appState.user.isFbConnected() && !CollectionUtil.isEmptyValue(
                BrivoNexApplication.getInstance().appState.user.profilePic
            )
        ) {
            if (gender == "Male") {
                Picasso.get().load(BrivoNexApplication.getInstance().appState.user.profilePic)
                    .placeholder(R.drawable.profile_image_male_ob)
                    .into(ivUploadImage)
            } else {
                Picasso.get().load(BrivoNexApplication.getInstance().appState.user.profilePic)
                    .placeholder(R.drawable.profile_female)
                    .into(ivUploadImage)
            }
        }

        tvSkip.setOnClickListener {
            Analytics.track("photo_upload_skip_button_clicked")
            val ft = requireFragmentManager().beginTransaction()
            val dialogFragment = UploadPhotoAlertFragment()
            dialogFragment.show(ft, "UploadPhotoAlertFragment")
            dialogFragment.isCancelable = true
            dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogDimTheme)
        }

        btnNext.setOnClickListener {
            Analytics.track("photo_upload_next_clicked")
            // Next advances only after a PickImageEvent has set imageUri; otherwise it shows an
            // error toast.
            if (imageUri == Uri.EMPTY) {
                ToastUtil.error(activity, resources.getString(R.string.please_upload_photo_to_continue))
            } else {
                if (activity != null) {
                    (activity as RegistrationFemaleFlowActivity).onHashtagsFilledAndUserUpdated()
                }
            }
        }

        ivBack.setOnClickListener {
            Analytics.track("photo_upload_back_button_clicked")
            (activity as RegistrationFemaleFlowActivity).navigateToBack()
        }

        tvPhotoGuidelines.setOnClickListener {
            val ft = requireFragmentManager().beginTransaction()
            val dialogFragment = PhotoGuideLinesBottomFragment()
            dialogFragment.show(ft, "PhotoGuideLinesBottomFragment")
            dialogFragment.isCancelable = true
            dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogDimTheme)
        }

        // Ignores taps that come within a second of the previous one
        ivUploadImage.setOnClickListener {
            // Example: a tap at 5000 ms opens the sheet and a tap at 5600 ms is ignored. The
            // ignored tap still moves the timestamp, so a tap at 6400 ms is also ignored, being
            // only 800 ms later, and a tap at 6700 ms opens it.
            if (SystemClock.elapsedRealtime() - mLastClickTime >= 1000) {
                openBottomSheet()
            }
            mLastClickTime = SystemClock.elapsedRealtime()
        }

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // No fragment state is saved
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    /**
     * imageType 0 marks the photo as the profile picture. A non-zero photoId sends it through
     * uploadPhotoWhenReject for that photo, while 0 uploads a new one. The loader is shown first
     * and hidden in each callback branch.
     */
    fun imageFileUpload(file: File, imageType: Int, photoId: Int) {
        showLoader()
        isProfilePic = if (imageType == 0) true else false

        val apiService = ApiClient.authenticatedClient.create(WebAPIService::class.java)

        // The whole file is sent as one multipart part named "file" with the file's own name.
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val fileToUpload = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val call: Call<UploadPhotoResponse<*>>

        if (photoId != 0)
            call = apiService.uploadPhotoWhenReject(fileToUpload, isProfilePic, photoId)
        else
            call = apiService.uploadUserPhoto(fileToUpload, isProfilePic)

        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread,
        // where the view updates below need to run.
        call.enqueue(object : Callback<UploadPhotoResponse<*>> {
            override fun onResponse(call: Call<UploadPhotoResponse<*>>, response: Response<UploadPhotoResponse<*>>) {
                if (response.isSuccessful) {
                    hideLoader()
                    Analytics.track("photo_upload_next_clicked")
                    Analytics.photoUploadSucess("onbording")
                    Log.e(TAG, "upload Ended")
                    if (gender == "Female")
                        Analytics.track("add_female_photo_next_clicked")

                    // openGrid finishes the activity, but finish does not detach this fragment at
                    // once, so the toast below can still find the activity.
                    openGrid()
                    if (activity != null) {
                        Helper.showToast(activity, activity!!.resources.getString(R.string.upload_success))
                    }
                } else {
                    hideLoader()
                    // The error body can only be read once
                    val errorMessage = ApiErrorUtil.errorMsg(response.errorBody()!!.string())
                    Analytics.photoUploadFailed("onbording", errorMessage)
                    if (gender == "Female")
                        Analytics.track("add_female_photo_next_failed")

                    Helper.hideAlertDialog()
                    if (activity != null) {
                        ToastUtil.error(activity, errorMessage)
                    }
                }
            }

            override fun onFailure(call: Call<UploadPhotoResponse<*>>, t: Throwable) {

                // The loader is hidden only while the fragment is attached; otherwise the failure
                // is just logged.
                if (activity != null) {
                    hideLoader()
                    Helper.showToast(activity, getString(R.string.oops_something_went_wrong))
                }
                Logr.d(TAG, "onFailure: " + t.message)

            }
        })
    }

    /**
     * Starts UserPhotosActivity with request code 1002 and then finishes the host activity, so the
     * grid replaces this onboarding screen.
     */
    fun openGrid() {

        val i = Intent(BrivoNexApplication.getInstance(), UserPhotosActivity::class.java)
        i.putExtra("from_stream_audition", true)
        i.putExtra("newFlow", 1)
        i.putExtra("fromNotification", 1)
        activity?.startActivityForResult(i, 1002)
        activity?.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(pictureEvent: PickImageEvent) {
        // The `!!` throws if the event carries no uri.
        imageUri = pictureEvent.uri!!
        Analytics.track("photo_upload_clicked")
        Picasso.get().load(imageUri).into(ivUploadImage)
        btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
        // Nothing in this class sets isClickable back to true, so a successful or failed upload
        // leaves Next unclickable.
        btnNext.isClickable = false
        // The File is built from the URI's path; imageType 1 sends the profile flag as false, and
        // photoId 0 uploads a new photo.
        imageFileUpload(File(imageUri.path), 1, 0)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCancel(uploadPhotoWarningEvent: UploadPhotoWarningEvent) {
        // Only a true flag reopens the sheet; a false flag does nothing here.
        if (uploadPhotoWarningEvent.isUploadPhoto) {
            openBottomSheet()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPhoto(invokePhotoGuideLinesEvent: InvokePhotoGuideLinesEvent) {

        val isUploadPhoto = invokePhotoGuideLinesEvent.invokePhoto
        if (isUploadPhoto) {
            // The sheet opens 1.5 seconds later; openBottomSheet checks isAdded when the delay
            // ends, so nothing opens if the fragment has left by then.
            Handler(Looper.getMainLooper()).postDelayed(
                { openBottomSheet() }, 1500
            )
        }
    }

    fun openBottomSheet() {
        // Guards both the delayed call and the tap handler against a detached fragment.
        if (activity != null && isAdded) {
            val photoGuideLinesBottomFragment = PhotoGuideLinesBottomFragment()

            // This sheet goes through childFragmentManager, while the Skip and guidelines taps
            // show theirs through requireFragmentManager.
            val fm = childFragmentManager
            val transaction = fm.beginTransaction()
            transaction.add(photoGuideLinesBottomFragment, PhotoGuideLinesBottomFragment::class.java.name)
            // commitAllowingStateLoss still adds the sheet after state was saved. The commit runs
            // later, so the cancelable flag and style set just after are in place before the
            // dialog is built.
            transaction.commitAllowingStateLoss()
            photoGuideLinesBottomFragment.isCancelable = true
            photoGuideLinesBottomFragment.setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.BottomSheetDialogTheme
            )
        }
    }

    fun showLoader() {
        // Hiding Next during the upload blocks a second tap from starting another request.
        btnNext.visibility = View.GONE
        rrLoaderNext.visibility = View.VISIBLE
    }

    fun hideLoader() {
        btnNext.visibility = View.VISIBLE
        rrLoaderNext.visibility = View.GONE
    }
}
