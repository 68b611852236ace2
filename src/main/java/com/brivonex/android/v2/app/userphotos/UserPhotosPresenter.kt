/*
 * Drives the user photo grid screen: once built, it loads the user's photos and guidelines and
 * passes them to the view, turns taps into view actions, and runs the profile-picture, delete and
 * upload requests. photoDataList is the shared state, and makeProfilePicCall and deletePhotoCall
 * read a photo id from it by index. Each callback checks that the view is still active before
 * updating the UI, and the post and upload callbacks also check that the activity has not been
 * destroyed. After a successful profile change or delete, the view first shows the list the server
 * returned, and then start reloads the list.
 */
package com.brivonex.android.v2.app.userphotos

import android.app.Activity
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.VolleyError
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.ErrorHelper
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.ModelListener
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.io.model.DeletePhoto
import com.brivonex.android.io.model.MakeProfilePicture
import com.brivonex.android.io.model.PhotoData
import com.brivonex.android.io.model.UploadPhotoResponse
import com.brivonex.android.io.model.UserPhotoModel
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.ToastUtil

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserPhotosPresenter(fragment: UserPhotosFragment, mActivity: AppCompatActivity) {
    /**
     * The fragment itself serves as the view; only this class can reassign it.
     */
    var view: UserPhotosView = fragment
        private set
    /**
     * Null until start creates it; start and a successful upload both replace it, so calls that
     * index into it rely on one of them having run.
     */
    private var photoDataList: ArrayList<PhotoData>? = null
    private var isProfilePic: Boolean = false
    /**
     * Held weakly so pending network callbacks do not keep the activity reachable; callbacks call
     * get() and check isDestroyed before using it.
     */
    private val mActivity = WeakReference<Activity>(mActivity)

    /**
     * Loading begins during construction, so the view must already be able to show a loading
     * state.
     */
    init {
        start()
    }

    private fun start() {
        Logr.d(TAG, "start: ")
        // A fresh list on every call means a reload after a delete or profile change does not
        // append to stale entries.
        photoDataList = ArrayList()
        view.showLoading()
        UserPhotoModel.asModel(object : ModelListener<UserPhotoModel> {
            override fun onResponse(model: UserPhotoModel?) {
                if (view.isActive) {
                    view.hideLoading()
                    Logr.d(TAG, "onResponse: " + model?.toJson())
                    // An empty or missing server list still reaches the view as an empty list,
                    // along with whatever guidelines came back.
                    if (!CollectionUtil.isEmpty(model?.photoData)) {
                        photoDataList!!.addAll(model?.photoData!!)
                        view.showUserPhotoList(photoDataList, model.guidelines)
                    } else {
                        view.showUserPhotoList(photoDataList, model?.guidelines)
                    }
                }
            }

            override fun onErrorResponse(error: VolleyError) {
                if (view.isActive) {
                    view.hideLoading()
                    view.showError(ErrorHelper.getMsg(error))
                }
            }
        })
    }

    /**
     * Maps the tapped child view's id to a view action for the grid item at position; gallery and
     * camera taps also log an analytics event with the source "grid", and unknown ids do nothing.
     */
    fun onClick(v: View, position: Int) {
        when (v.id) {
            R.id.add_from_gallery_layout -> {
                Analytics.photoUploadClicked("gallery", "grid")
                view.uploadFromGallery(position)
            }
            R.id.import_from_facebook_layout -> view.uploadFromFb(position)
            R.id.make_profile_pic_layout -> view.makeProfilePic(position)
            R.id.photo_guidelines -> view.hidePhotoGuideLines()
            R.id.photo_uploading_guidelines -> view.showPhotoGuideLines()
            R.id.remove_pic_layout -> view.deletePic(position)
            R.id.show_photo_slider -> view.hidePhotoUploadPopup()
            R.id.take_from_camera_layout -> {
                Analytics.photoUploadClicked("camera", "grid")
                view.uploadFromCamera(position)
            }
        }
    }

    fun makeProfilePicCall(index: Int) {
        view.showLoading()
        Logr.d(TAG, "makeProfilePicCall: $index")
        // The index must be within photoDataList, or the lookup throws IndexOutOfBoundsException.
        Logr.d(TAG, "photoId: " + photoDataList!![index].photoId)
        val profilePic = MakeProfilePicture()
        profilePic.photoId = photoDataList!![index].photoId
        profilePic.postModel(object : ModelListener<MakeProfilePicture> {
            override fun onResponse(response: MakeProfilePicture?) {
                if (mActivity.get()?.isDestroyed == false && view.isActive) {
                    view.hideLoading()
                    // Shows the server's returned list at once; start then shows loading again and
                    // redraws the grid from a fresh fetch.
                    view.showUserPhotoList(response?.photoData, response?.guidelines)
                    start()
                    ToastUtil.showCustomToast(mActivity.get()!!.resources.getString(R.string.set_as_profile_picture), mActivity.get())
                }
            }

            override fun onErrorResponse(error: VolleyError) {
                if (mActivity.get()?.isDestroyed == false && view.isActive) {
                    view.hideLoading()
                    view.showError(ErrorHelper.getMsg(error))
                }
            }
        })
    }

    fun deletePhotoCall(adapterPosition: Int) {
        view.showLoading()
        Logr.d(TAG, "deletePhotoCall: ")
        val deletePhoto = DeletePhoto()
        // The adapter position is used directly as an index into photoDataList, so the grid order
        // must match the list order.
        deletePhoto.photoId = photoDataList!![adapterPosition].photoId
        deletePhoto.postModel(object : ModelListener<DeletePhoto> {
            override fun onResponse(deletePhoto: DeletePhoto?) {
                if (mActivity.get()?.isDestroyed == false && view.isActive) {
                    view.hideLoading()
                    view.showUserPhotoList(deletePhoto?.photoData, deletePhoto?.guidelines)
                    start()
                    ToastUtil.showCustomToast(mActivity.get()!!.resources.getString(R.string.photo_deleted_successfully), mActivity.get())
                }
            }

            override fun onErrorResponse(error: VolleyError) {
                if (mActivity.get()?.isDestroyed == false && view.isActive) {
                    view.hideLoading()
                    view.showError(ErrorHelper.getMsg(error))
                }
            }
        })
    }

    fun imageFileUpload(file: File, position: Int, photoId: Int, source: String) {
        // Position 0 is the profile-picture slot, so an upload there sends true; for example, an
        // upload at position 3 sends false.
        isProfilePic = 0 == position
        view.showLoading()
        val serviceRequest = ApiClient.authenticatedClient
                .create<WebAPIService>(WebAPIService::class.java)
        // Sends the raw file as a form part named "file", using the file's own name.
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val photoRequestBody = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // A nonzero photoId selects the endpoint that replaces that photo, while 0 selects a plain
        // new upload.
        val call: Call<UploadPhotoResponse<*>> = if (photoId != 0)
            serviceRequest.uploadPhotoWhenReject(photoRequestBody, isProfilePic, photoId)
        else
            serviceRequest.uploadUserPhoto(photoRequestBody, isProfilePic)
        call.enqueue(object : Callback<UploadPhotoResponse<*>> {
            override fun onResponse(call: Call<UploadPhotoResponse<*>>, response: Response<UploadPhotoResponse<*>>) {
                if (mActivity.get()?.isDestroyed == false && view.isActive) {
                    if (response.isSuccessful) {
                        // A null or blank source is logged as "grid".
                        if (!source.isNullOrBlank()) Analytics.photoUploadSucess(source) else Analytics.photoUploadSucess("grid")
                        view.hideLoading()
                        photoDataList = ArrayList()
                        val body = response.body()!!
                        // The server's list becomes the new local state, so later index-based
                        // calls use the post-upload order.
                        photoDataList = body.photoData
                        Logr.d(TAG, "UploadPhotoResponse: " + photoDataList?.size)
                        view.showUserPhotoList(photoDataList, body.guidelines)
                        // The long toast appears only when the response carries a
                        // lastImageMessage.
                        if (!CollectionUtil.isEmptyValue(body.lastImageMessage)) {
                            ToastUtil.showCustomToastLong(body.lastImageMessage, mActivity.get())
                        }
                    } else {
                        // The error body is read only for analytics; the user sees
                        // response.message(), which is the HTTP status text.
                        response.errorBody()?.let { error ->
                            if (!source.isNullOrBlank()) Analytics.photoUploadFailed(source, ApiErrorUtil.errorMsg(error.string())) else Analytics.photoUploadFailed("grid", ApiErrorUtil.errorMsg(error.string()))
                        }
                        view.hideLoading()
                        Logr.d(TAG, "onResponse: " + response.message())
                        view.showError(response.message())
                    }
                }
            }

            // Retrofit calls this when the request could not complete, such as on a network error,
            // and the throwable's message is shown as the error.
            override fun onFailure(call: Call<UploadPhotoResponse<*>>, t: Throwable) {
                if (mActivity.get()?.isDestroyed == false && view.isActive) {
                    Logr.d(TAG, "onFailure: " + t.message)
                    view.hideLoading()
                    view.showError(t.message)
                }
            }
        })
    }

    companion object {
        private const val TAG = "UserPhotosPresenter"
    }
}
