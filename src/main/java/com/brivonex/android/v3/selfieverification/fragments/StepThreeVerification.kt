/*
 * Shows a selfie whose URI arrives in the fragment arguments under "image", and lets the user
 * either upload it for verification or discard it and go back. Proceed resolves the URI to a File
 * and sends it as a multipart "file" part through the authenticated Retrofit client. A successful
 * result replaces this screen with ResponseVerification and passes it the image, status and
 * message. Any other result shows rrTakeSelfie and a toast. While a request is in flight,
 * showLoaders shows the loader box and disables both buttons, and every callback path calls
 * hideLoaders to re-enable them.
 */
package com.brivonex.android.v3.selfieverification.fragments

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.analytics.BrivoNexEvent
import com.brivonex.android.app.R
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.io.model.BaseResponse
import com.brivonex.android.io.model.CommanResponse
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.Utils

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StepThreeVerification : Fragment(), View.OnClickListener {
    private val TAG = "StepThreeFragment"
    /**
     * Only initDataFromBundle assigns this, and onClick and the success callback read it, so the
     * fragment must be given arguments that hold an "image" entry.
     */
    lateinit var imageUri: Uri
    lateinit var ivImageCaptured: ImageView
    lateinit var btnRetake: AppCompatButton
    lateinit var btnProceed: AppCompatButton
    lateinit var rrLoaderBox: RelativeLayout
    lateinit var lottieLoader: LottieAnimationView
    lateinit var rrTakeSelfie: ConstraintLayout


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_step_three, container, false)
        Analytics.selfiePreviewScreenView(BrivoNexEvent.BrivoNexScreenNames.selfieSource)
        // The views are bound first because initDataFromBundle loads into ivImageCaptured and
        // initClickListners needs both buttons.
        initView(view)
        initDataFromBundle()
        initClickListners()
        return view
    }

    private fun initClickListners() {
        btnProceed.setOnClickListener(this)
        btnRetake.setOnClickListener(this)
    }

    private fun initDataFromBundle() {
        arguments?.let {
            imageUri = Uri.parse(it.getString("image"))
            // Glide is tied to the hosting activity, and the preview is skipped when the fragment
            // has no activity.
            if (activity != null) {
                Glide.with(activity as FragmentActivity).load(imageUri).centerCrop().into(ivImageCaptured);
            }
        }
    }

    private fun initView(view: View) {
        ivImageCaptured = view.findViewById(R.id.ivImageCaptured)
        btnRetake = view.findViewById(R.id.btnRetake)
        btnProceed = view.findViewById(R.id.btnProceed)
        lottieLoader = view.findViewById(R.id.lottieLoader)
        rrLoaderBox = view.findViewById(R.id.rrLoaderBox)
        rrTakeSelfie = view.findViewById(R.id.rrTakeSelfie)
    }

    /**
     * Only the two button ids do anything, and a null view gives a null id that matches neither
     * branch.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            R.id.btnProceed -> {
                Analytics.selfiePreviewScreenProceedClicked(BrivoNexEvent.BrivoNexScreenNames.selfieSource)
                val file = File(Utils.getRealPathFromURI(imageUri, requireContext()))
                // Whole kilobytes by integer division, so a 2560-byte file logs "size:2".
                Logr.d(TAG, "size:" + Integer.parseInt((file.length() / 1024).toString()))

                callSelfieVerificationApi(file)
                Logr.d(TAG, "file: $file")
            }
            R.id.btnRetake -> {
                Analytics.selfiePreviewScreenBackButtonClicked(BrivoNexEvent.BrivoNexScreenNames.selfieSource)
                // Discard the captured selfie before going back to retake it
                val file = File(Utils.getRealPathFromURI(imageUri, requireContext()))
                Log.e(TAG, file.toString())
                // Deletion is tried only when the file exists, and its result is only logged; the
                // back navigation below runs either way.
                if (file.exists()) {
                    if (file.delete()) {
                        Log.e(TAG, "file Deleted :" + imageUri.path);
                    } else {
                        Log.e(TAG, "file not Deleted :" + imageUri.path);
                    }
                }
                requireActivity().onBackPressed()
            }
        }
    }

    private fun callSelfieVerificationApi(file: File) {
        // The buttons are disabled before the call starts so a second upload or a retake cannot
        // begin mid-request; each callback branch turns them back on through hideLoaders.
        showLoaders()
        Analytics.selfieProgressScreenView(BrivoNexEvent.BrivoNexScreenNames.selfieSource)
        val webAPIService: WebAPIService = ApiClient.authenticatedClient.create(WebAPIService::class.java)
        val gson = GsonBuilder().setPrettyPrinting().create()
        // The whole file becomes the request body, sent under the form field "file" with the
        // file's own name.
        val request = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        webAPIService.postFile(
            MultipartBody.Part.createFormData(
                "file", file.name,
                request
            )
        ).enqueue(object : Callback<BaseResponse<*>> {
            override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
                // Only status 200 reads the parsed body; every other code goes to the error-body
                // branch.
                if (response.code() == 200) {
                    hideLoaders()
                    val rObject = response.body()
                    if (rObject != null) {
                        // A 200 can still carry a failed result, so isSuccess decides between
                        // moving on and letting the user take a new selfie.
                        if (rObject.isSuccess) {
                            val bundle = Bundle()
                            // The same "image" key is reused so the next screen can read the URI
                            // the same way this one does.
                            bundle.putString("image", imageUri.toString())
                            bundle.putString("status", rObject.selfieStatus.status)
                            bundle.putString("message", rObject.selfieStatus.message)
                            beginFragment(ResponseVerification(), bundle)
                        } else {
                            rrTakeSelfie.visibility = View.VISIBLE
                            // The response can arrive after the fragment has been detached, so the
                            // toast is shown only while it is still added.
                            if (activity != null && isAdded) {
                                ToastUtil.message(activity, rObject.message)
                            }

                        }
                    }
                } else {
                    // The catch also covers an error body that is not valid JSON for
                    // CommanResponse, and it restores the same UI state as the normal error path.
                    try {
                        rrTakeSelfie.visibility = View.VISIBLE
                        hideLoaders()
                        val rObject = response.errorBody()
                        if (rObject != null) {
                            // The error body is read as a string once and parsed into
                            // CommanResponse, whose message is shown as an error toast.
                            showError(gson.fromJson(rObject.string(), CommanResponse::class.java).message)
                        }
                    } catch (ne: java.lang.Exception) {
                        ne.printStackTrace()
                        rrTakeSelfie.visibility = View.VISIBLE
                        hideLoaders()
                    }
                }
            }

            // Called when no HTTP response is received; the throwable's message is shown to the
            // user.
            override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
                rrTakeSelfie.visibility = View.VISIBLE
                hideLoaders()
                if (activity != null && isAdded) {
                    ToastUtil.message(requireContext(), t.message)
                }

            }
        })
    }

    /**
     * Reverses showLoaders.
     */
    private fun hideLoaders() {
        rrLoaderBox.visibility = View.GONE
        btnProceed.isClickable = true
        btnRetake.isClickable = true
    }

    private fun showError(message: String) {
        if (activity != null && isAdded) {
            ToastUtil.error(activity, message)
        }
    }

    private fun showLoaders() {
        rrLoaderBox.visibility = View.VISIBLE
        btnProceed.isClickable = false
        btnRetake.isClickable = false

    }

    /**
     * If the fragment has no activity, this returns without doing anything.
     * commitAllowingStateLoss does not throw when the callback fires after the activity's state
     * has been saved, and addToBackStack lets Back return to this preview.
     */
    fun beginFragment(fragment: Fragment, bundle: Bundle) {
        val activity = activity ?: return
        fragment.arguments = bundle
        activity.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
            .replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}
