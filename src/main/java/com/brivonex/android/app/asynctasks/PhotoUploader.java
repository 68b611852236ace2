/*
 * Lets the user pick an image from the camera, the cropper activity, the system file chooser or a
 * remote URL, shows an in-app square crop screen when needed, and uploads the chosen file as a
 * multipart POST. The take and fetch methods store the upload type, ask for permissions and launch
 * activities. The host activity must forward its results to onActivityResult and its permission
 * grants to onPermissionGranted. Those set the shared fields mCurrentPhotoPath, imageUri and
 * httpRequestType and route through makeBitmap, CreateBitmapAsyncTask and cropImage to the save
 * button. The caller then passes the returned path to startPhotoUpload, whose response reaches the
 * PhotoUploaderRequestInterface through onUploadComplete and photoRequestUploadResponse.
 */
package com.brivonex.android.app.asynctasks;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.crashlytics.android.Crashlytics;
import com.cropper.CropImage;
import com.cropper.CropImageView;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.future.ResponseFuture;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.GetHttpRequestParams;
import com.brivonex.android.app.R;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.GetFileCallback;
import com.brivonex.android.app.sqlite.MatchesDbHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.Compress;
import com.brivonex.android.app.utility.CountingFileRequestBody;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.PermissionsHelper;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.Utility;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps state for each selection across asynchronous activity results, bitmap decoding and network
 * callbacks. Each new pick overwrites uploadType and the other fields below, so a second pick
 * started before the first result arrives replaces the first pick's state.
 */
public class PhotoUploader implements View.OnClickListener {
    private final PhotoUploaderRequestInterface callback;
    private final Activity aActivity;
    private final View main_layout;
    private final View crop_layout;
    private final Button saveCrop;
    private final View image_loading_progressbar;
    private final ImageView cropperImageView;
    private final CropImageView cropImageView;
    /**
     * When true, a successful upload hands the whole response JSON to onSuccess; when false, only
     * its "data" array is passed, or null if there is none.
     */
    public boolean isUserPhotos;
    private int loadCount = 0;
    private ResponseFuture<String> photoUploadRequest = null;
    /**
     * Content URI of the current image. cropImage loads from it when no decoded bitmap is
     * available, and onClick replaces it with the FileProvider URI of the cropped output.
     */
    private Uri imageUri;
    /**
     * Local path of the image being worked on. The camera flow sets it before launching so the
     * 1100 result can find the file, and cropImage returns it uncropped as a fallback.
     */
    private String mCurrentPhotoPath = null;
    private UPLOAD_TYPE uploadType = UPLOAD_TYPE.PICTURE;
    /**
     * Records whether the image came from the camera or the gallery. It is echoed back to the
     * callback and chooses the tracking action names in the upload methods.
     */
    private Constants.HttpRequestType httpRequestType;
    /**
     * When non-empty, a PICTURE upload is sent as an edit of this photo instead of an add. Only
     * fetchImageFromUrl sets it, and both the camera and gallery entry points clear it.
     */
    private String photoId;
    /**
     * Set when startPhotoUploadFile begins and cleared at the end of onUploadComplete; read
     * through isInProgress().
     */
    private boolean isInProgress = false;
    /**
     * The enqueued OkHttp call. onUploadComplete reports a cancel instead of a result when this is
     * null or canceled.
     */
    private Call mUploadCall;


    /**
     * crop_layout must contain the four views with these IDs. If save_crop is missing,
     * findViewById returns null and setOnClickListener throws a NullPointerException.
     */
    public PhotoUploader(Activity aActivity, PhotoUploaderRequestInterface callback, View main_layout, View crop_layout) {

        this.aActivity = aActivity;
        this.callback = callback;
        this.main_layout = main_layout;
        this.crop_layout = crop_layout;

        saveCrop = (Button) crop_layout.findViewById(R.id.save_crop);
        image_loading_progressbar = crop_layout.findViewById(R.id.image_loading_progressbar);
        cropperImageView = (ImageView) crop_layout.findViewById(R.id.cropperImageView);
        cropImageView = (CropImageView) crop_layout.findViewById(R.id.cropImageView);

        // Routes save button taps to onClick in this class.
        saveCrop.setOnClickListener(this);

    }

    public void setUserPhotos(boolean isUserPhotos) {
        this.isUserPhotos = isUserPhotos;
    }

    /**
     * Always calls onComplete first, then exactly one of onSuccess or onFail. The tracking event
     * records which branch was taken.
     */
    public void photoRequestUploadResponse(Activity aActivity, boolean isSuccess, String responseString, PhotoUploaderRequestInterface callback) {
        callback.onComplete();
        // The body is parsed only when the transport succeeded and the string is set and is a
        // valid JSON object; anything else becomes a generic failure.
        if (isSuccess && Utility.isSet(responseString) && Utility.isValidJsonObject(responseString)) {
            try {
                JSONObject json = new JSONObject(responseString);
                // Uses the responseCode field in the body, not the HTTP status. A missing field
                // makes getInt throw JSONException, which falls to the generic failure below.
                switch (json.getInt("responseCode")) {
                    case 200:
                        // For example, {"responseCode":200,"data":[...]} yields the full JSON
                        // string when isUserPhotos is set, or just the array string "[...]" when
                        // it is not.
                        if (isUserPhotos) {
                            callback.onSuccess(json.toString());
                        } else {
                            if (json.optJSONArray("data") != null) {
                                callback.onSuccess(json.optJSONArray("data").toString());
                            } else {
                                callback.onSuccess(null);
                            }
                        }
                        BrivoNexTrackEvent.trackEvent(aActivity, "Image Upload", "Success", 0, "success", null);
                        break;
                    case 403:
                        // A 403 shows the server's "error" text when present and falls back to the
                        // slow-response message otherwise.
                        callback.onFail(json.optString("error", aActivity.getResources().getString(R.string.slow_server_response)));
                        BrivoNexTrackEvent.trackEvent(aActivity, "Image Upload", "Fail", 0, "403", null);
                        break;
                    default:
                        callback.onFail(aActivity.getResources().getString(R.string.slow_server_response));
                        BrivoNexTrackEvent.trackEvent(aActivity, "Image Upload", "Fail", 0, "not 403, 200", null);
                }
            } catch (JSONException e) {
                callback.onFail(aActivity.getResources().getString(R.string.slow_server_response));
                BrivoNexTrackEvent.trackEvent(aActivity, "Image Upload", "Fail", 0, "JSONException", null);
            }
        } else {
            callback.onFail(aActivity.getResources().getString(R.string.slow_server_response));
            BrivoNexTrackEvent.trackEvent(aActivity, "Image Upload", "Fail", 0, "isSuccess && Utility.isSet(response) && Utility.isValidJsonObject(response)", null);
        }
    }

    public boolean isInProgress() {
        return isInProgress;
    }

    /**
     * Needs camera and storage permission under request code 104. When the helper returns true the
     * camera starts now; otherwise the host must pass the grant to onPermissionGranted(104) to
     * launch it.
     */
    public void takeFromCamera(UPLOAD_TYPE uploadType) {
        this.uploadType = uploadType;
        this.photoId = null;
        String[] list = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionsHelper.checkAndAskForPermission(aActivity, list, 104))
            launchCamera();
    }

    /**
     * Does nothing and reports nothing to the callback when no app handles ACTION_IMAGE_CAPTURE or
     * the target file cannot be created.
     */
    private void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        ComponentName cameraActivity = takePictureIntent.resolveActivity(aActivity.getPackageManager());
        if (cameraActivity != null) {
            // Create the File where the photo should go
            File photoFile = null;
            photoFile = createImageFile();

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Saved before launching because the 1100 branch of onActivityResult reads it to
                // find the captured photo.
                mCurrentPhotoPath = photoFile.getAbsolutePath();
                // The authority string must match the FileProvider declared in the app manifest,
                // or getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(aActivity,
                        "com.brivonex.android.app.provider",
                        photoFile);
                // The camera app gets read and write access to this URI, because it writes the
                // photo into our file through the URI.
                aActivity.grantUriPermission(cameraActivity.getPackageName(), photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 1100 is matched in onActivityResult.
                aActivity.startActivityForResult(takePictureIntent, 1100);
            }
        }
    }

    public void fetchFromGallery(UPLOAD_TYPE uploadType) {
        fetchFromGallery(uploadType, false);
    }

    /**
     * Uses permission request code 103, which onPermissionGranted maps back to launchGallery.
     */
    public void fetchFromGallery(UPLOAD_TYPE uploadType, boolean fetchMultiple) {
        this.uploadType = uploadType;
        this.photoId = null;
        if (PermissionsHelper.checkAndAskForPermission(aActivity, Manifest.permission.READ_EXTERNAL_STORAGE, 103)) {
            launchGallery(fetchMultiple);
        }
    }

    private void launchGallery(boolean fetchMultiple) {
        // The cropper result must be at least 200 by 200 with a fixed square ratio, and it returns
        // under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(200, 200).setMinCropResultSize(200, 200).setFixAspectRatio(true).start(aActivity);
    }

    /**
     * With no progress reference id, the upload uses a plain file body.
     */
    public void startPhotoUpload(String filepath, Constants.HttpRequestType httpRequestType, View uploadProgressBar, String trkActivityName, UPLOAD_TYPE uploadType, String proofType) {
        startPhotoUpload(filepath, httpRequestType, uploadProgressBar, trkActivityName, uploadType, proofType, null);
    }


    public void startPhotoUpload(String filepath, Constants.HttpRequestType httpRequestType, View uploadProgressBar, String trkActivityName, UPLOAD_TYPE uploadType, String proofType, String progressReferenceId) {
        // A null path is reported at once as a failure, so the caller gets onComplete and then
        // onFail, and isInProgress is not changed.
        if (filepath == null) {
            photoRequestUploadResponse(aActivity, false, null, callback);
            return;
        }
        startPhotoUploadFile(new File(filepath), httpRequestType, uploadProgressBar, trkActivityName, uploadType, proofType, progressReferenceId);
    }

    /**
     * Builds the multipart form for the current upload type and enqueues it on a fresh OkHttp
     * client. Both success and failure funnel into onUploadComplete with the captured start time
     * and progress view.
     */
    public void startPhotoUploadFile(final File imgFile,
                                     final Constants.HttpRequestType httpRequestType,
                                     final View uploadProgressBar,
                                     final String trkActivityName, UPLOAD_TYPE uploadType, String proofType, String progressReferenceId) {
        this.uploadType = uploadType;

        if (uploadProgressBar != null) {
            uploadProgressBar.setVisibility(View.VISIBLE);
        }
        // Start timestamp in milliseconds, used to compute the upload duration that is sent with
        // the tracking event.
        final long trkStartTime = new Date().getTime();
        isInProgress = true;
        try {
            String url;
            String trkAction = null;
            Log.d("OKHTTP_MULTIPART_UPLOAD", "File::" + imgFile + " : " + imgFile.exists());
            MultipartBody.Builder requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // PICTURE posts to the photos URL as an add, or as edit_photo with photo_id when
            // photoId is set. PHOTO_ID posts to the trust builder URL with type 1, fileSubmit and
            // an optional proofType.
            switch (this.uploadType) {
                case PICTURE:
                    url = ConstantsUrls.get_photos_url();
                    if (Utility.isSet(photoId)) {
                        requestBody.addFormDataPart("action", "edit_photo");
                        requestBody.addFormDataPart("photo_id", photoId);
                    } else {
                        requestBody.addFormDataPart("action", "add_from_computer_without_file_reader_api");
                    }
                    break;
                case PHOTO_ID:
                    url = ConstantsUrls.get_trust_builder_api_url();
                    if (proofType != null) {
                        requestBody.addFormDataPart("proofType", proofType);
                    }
                    requestBody.addFormDataPart("type", "1");
                    requestBody.addFormDataPart("fileSubmit", "submit");
                    break;
                default:
                    return;
            }

            // With a reference id, the file is wrapped in CountingFileRequestBody; otherwise it is
            // sent as a plain OkHttp file body. Both declare image/jpg whatever the file really
            // is.
            if (Utility.isSet(progressReferenceId)) {
                requestBody.addFormDataPart("file", imgFile.getName(), new CountingFileRequestBody(aActivity, imgFile, "image/jpg", progressReferenceId));
            } else {
                requestBody.addFormDataPart("file", imgFile.getName(), RequestBody.create(MediaType.parse("image/jpg"), imgFile));
            }

            // Only the gallery and camera request types get a tracking action; other types send
            // null.
            if (httpRequestType == Constants.HttpRequestType.UPLOAD_PIC_GALLERY) {
                trkAction = "add_from_computer_process";
            } else if (httpRequestType == Constants.HttpRequestType.UPLOAD_PIC_CAMERA) {
                trkAction = "take_from_camera_process";
            }

            BrivoNexTrackEvent.trackEvent(aActivity, trkActivityName, trkAction, 0, "In Progress", null);

            RequestBody requestBody1 = requestBody.build();

            Headers headers = Headers.of(GetHttpRequestParams.getHeaders(aActivity));

            Request httpRequest = new Request.Builder()
                    .url(url)
                    .headers(headers)
                    .post(requestBody1)
                    .build();

            // A new client is built for each upload with the NORMAL timeout used for all three
            // timeout values.
            OkHttpClient httpClient = OkHttpHandler.getOkHttpBuilder(OkHttpHandler.NET_TIMEOUT.NORMAL.value(), OkHttpHandler.NET_TIMEOUT.NORMAL.value(), OkHttpHandler.NET_TIMEOUT.NORMAL.value(), false).build();

            // Kept in the field so that onUploadComplete can tell a canceled call apart from a
            // finished one.
            mUploadCall = httpClient.newCall(httpRequest);

            CustomOkHttpResponseHandler httpResponseHandler = new CustomOkHttpResponseHandler(aActivity) {
                @Override
                public void onRequestSuccess(JSONObject response) {
                    // A null JSON response is passed on as a null string and then fails the checks
                    // in photoRequestUploadResponse.
                    String strResponse = response != null ? response.toString() : null;
                    onUploadComplete(null, strResponse, httpRequestType, uploadProgressBar, trkStartTime, trkActivityName);
                }

                @Override
                public void onRequestFailure(Exception exception) {
                    Log.e("OKHTTP_MULTIPART_UPLOAD", "Request Failure Exception: " + (exception.getLocalizedMessage()));
                    onUploadComplete(exception, null, httpRequestType, uploadProgressBar, trkStartTime, trkActivityName);
                }
            };
            // enqueue returns at once, and the result arrives later through the handler.
            mUploadCall.enqueue(httpResponseHandler);
        } catch (Exception e) {
            Log.e("OKHTTP_MULTIPART_UPLOAD", "Other Exception: " + (e.getLocalizedMessage()));
            onUploadComplete(e, null, httpRequestType, uploadProgressBar, trkStartTime, trkActivityName);
        }

    }


    /**
     * Hides the progress view and branches on the call state. When no call exists or it was
     * canceled, a cancel is tracked and the callback gets only onComplete, with no onSuccess or
     * onFail.
     */
    private void onUploadComplete(Exception e, String responseString, final Constants.HttpRequestType httpRequestType, View uploadProgressBar, long trkStartTime, String trkActivityName) {
        if (uploadProgressBar != null) {
            uploadProgressBar.setVisibility(View.GONE);
        }
        String trkAction = null;
        if (mUploadCall != null && !mUploadCall.isCanceled()) {
            // The matches cache is cleared after every finished upload, whether it succeeded or
            // failed, before the outcome is reported.
            MatchesDbHandler.clearMatchesCache(aActivity);

            if (e != null) {
                photoRequestUploadResponse(aActivity, false, null, callback);
            } else {
                // Elapsed upload time in milliseconds, sent as the value of the tracking event.
                long trkEndTime = TimeUtils.getSystemTimeInMiliSeconds() - trkStartTime;
                if (httpRequestType == Constants.HttpRequestType.UPLOAD_PIC_GALLERY) {
                    trkAction = "add_from_computer_upload";
                } else if (httpRequestType == Constants.HttpRequestType.UPLOAD_PIC_CAMERA) {
                    trkAction = "take_from_camera_upload";
                }

                BrivoNexTrackEvent.trackEvent(aActivity, trkActivityName, trkAction, trkEndTime, null, null);
                photoRequestUploadResponse(aActivity, true, responseString, callback);
            }

        } else {

            if (httpRequestType == Constants.HttpRequestType.UPLOAD_PIC_GALLERY) {
                trkAction = "add_from_computer_cancel";
            } else if (httpRequestType == Constants.HttpRequestType.UPLOAD_PIC_CAMERA) {
                trkAction = "take_from_camera_cancel";
            }

            BrivoNexTrackEvent.trackEvent(aActivity, trkActivityName, trkAction, 0, null, null);
            callback.onComplete();
        }
        // Reset on every path, including the cancel path, so isInProgress() reports false after
        // any completion.
        isInProgress = false;
    }

    /**
     * Opens the system content picker for images and, on KitKat and later, for PDF and Word
     * documents too. The result arrives under 1103. Unlike the camera and gallery entry points,
     * this does not clear photoId.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void fetchFileFromSystem(UPLOAD_TYPE upload_type) {
        this.uploadType = upload_type;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] mimeTypes = new String[]{"image/*", "application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }

        try {
            aActivity.startActivityForResult(intent, 1103);
        } catch (ActivityNotFoundException ex) {
            // When no app can handle ACTION_GET_CONTENT, the user sees a message instead of a
            // crash.
            AlertsHandler.showMessage(aActivity, R.string.error_no_file_manager_found);
        }
    }


    /**
     * Returns null when the picture directory does not exist or the temp file cannot be created,
     * and launchCamera then skips the launch. createTempFile adds a unique middle part between the
     * prefix and ".jpg".
     */
    private File createImageFile() {
        // Create an image file name
        File storageDir = Utility.getPictureDirectory();
        if (storageDir.exists()) {
            try {
                return File.createTempFile(Utility.getTempFileName(), ".jpg", storageDir);
            } catch (IOException e) {
                return null;
            }
        } else
            return null;
    }

    /**
     * Downloads a remote image into the crop screen for re-editing an existing photo. Setting
     * photoId makes the later PICTURE upload an edit_photo request.
     */
    public void fetchImageFromUrl(final String imageUrl, final UPLOAD_TYPE uploadType, final String photoId) {
        this.photoId = photoId;
        this.uploadType = uploadType;
        // Clears stale selection state. If the download fails, cropImage finds neither a URI nor a
        // path and calls onFail instead of returning an earlier file.
        mCurrentPhotoPath = null;
        imageUri = null;
        httpRequestType = Constants.HttpRequestType.UPLOAD_PIC_CAMERA;
        main_layout.setVisibility(View.GONE);
        crop_layout.setVisibility(View.VISIBLE);
        showImageLoader(true);
        // false tells the task to treat its argument as a URL rather than a local path.
        new CreateBitmapAsyncTask(false).execute(imageUrl);
    }

    @Override
    public void onClick(View view) {
        // Only the save_crop button is handled here.
        switch (view.getId()) {
            case R.id.save_crop:
                Bitmap croppped_image = null;
                try {
                    // A RuntimeException from the cropper is logged and treated as no crop result.
                    croppped_image = cropImageView.getCroppedImage();
                } catch (RuntimeException e) {
                    Crashlytics.logException(e);
                }
                // Without a cropped bitmap, the original mCurrentPhotoPath is returned uncropped.
                // For URL-fetched images that path is null.
                if (croppped_image == null) {
                    main_layout.setVisibility(View.VISIBLE);
                    crop_layout.setVisibility(View.GONE);
                    callback.onActivityResultSuccess(httpRequestType, mCurrentPhotoPath);
                    return;
                }
                int imgWidth = croppped_image.getWidth();
                int imgHeight = croppped_image.getHeight();
                // For example, a 180x240 crop fails because its width is under 200; the alert
                // shows and the crop screen stays open for another try.
                if (imgWidth < 200 || imgHeight < 200) {
                    AlertsHandler.showMessage(aActivity, aActivity.getResources().getString(R.string.dimension_error));
                    break;
                }

                try {
                    // The cropped bitmap is written to a new file, and its path, not the
                    // original's, goes to the callback.
                    File croppedFile = Compress.createFile(croppped_image);

                    String file_path = croppedFile.getAbsolutePath();

                    imageUri = FileProvider.getUriForFile(aActivity,
                            "com.brivonex.android.app.provider",
                            croppedFile);

                    // The bitmap is recycled once it is saved, since only the file path is passed
                    // on.
                    croppped_image.recycle();
                    main_layout.setVisibility(View.VISIBLE);
                    crop_layout.setVisibility(View.GONE);
                    callback.onActivityResultSuccess(httpRequestType, file_path);

                } catch (OutOfMemoryError e) {
                    Crashlytics.logException(e);
                    callback.onActivityResultSuccess(httpRequestType, mCurrentPhotoPath);
                } catch (Throwable e) {
                    Crashlytics.logException(e);
                    callback.onFail(aActivity.getResources().getString(R.string.failedToLoad));
                }
                break;
        }
    }

    /**
     * With a local path, both image views stay hidden while the file is decoded off the main
     * thread; true marks the argument as a local file. Without a path, cropImage tries imageUri or
     * reports failure.
     */
    private void makeBitmap() {

        if (Utility.isSet(mCurrentPhotoPath)) {
            main_layout.setVisibility(View.GONE);
            crop_layout.setVisibility(View.VISIBLE);
            showImageLoader(true);
            cropImageView.setVisibility(View.INVISIBLE);
            cropperImageView.setVisibility(View.INVISIBLE);
            new CreateBitmapAsyncTask(true).execute(mCurrentPhotoPath);
        } else {
            cropImage(null, null);
        }
    }

    /**
     * The save button is disabled while the image loads, so a crop cannot be taken from an empty
     * view. The spinner is tinted with the text_hint color.
     */
    private void showImageLoader(boolean show) {
        if (show) {
            image_loading_progressbar.setVisibility(View.VISIBLE);
            saveCrop.setEnabled(false);
            ((ProgressBar) image_loading_progressbar).getIndeterminateDrawable()
                    .setColorFilter(aActivity.getResources().getColor(R.color.text_hint), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            image_loading_progressbar.setVisibility(View.GONE);
            saveCrop.setEnabled(true);
        }
    }

    /**
     * Picks a source in order: a decoded bitmap with its file, then imageUri, then an uncropped
     * fallback. Any error while showing the image restores the main layout and reports
     * failedToLoad.
     */
    private void cropImage(Bitmap bMap, File photoFile) {
        loadCount = 0;
        final FutureCallback<ImageView> loadCallback = new FutureCallback<ImageView>() {

            @Override
            public void onCompleted(Exception e, ImageView result) {
                loadCount++;
                showImageLoader(false);
            }
        };

        if (photoFile != null && bMap != null) {
            main_layout.setVisibility(View.GONE);
            crop_layout.setVisibility(View.VISIBLE);
            showImageLoader(true);
            try {
                cropImageView.setImageBitmap(bMap);
                // The preview view is filled from the saved file by Ion, and the loader is hidden
                // when Ion finishes, whether or not it succeeded.
                Ion.with(aActivity).load(photoFile).intoImageView(cropperImageView).setCallback(loadCallback);
                cropImageView.setVisibility(View.VISIBLE);
                // The square ratio here matches the 200x200 minimum checked in onClick.
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(1, 1);
                cropperImageView.setVisibility(View.VISIBLE);
            } catch (Throwable e) {
                Crashlytics.logException(e);
                main_layout.setVisibility(View.VISIBLE);
                crop_layout.setVisibility(View.GONE);
                callback.onFail(aActivity.getResources().getString(R.string.failedToLoad));
            }
        } else if (imageUri != null) {
            main_layout.setVisibility(View.GONE);
            crop_layout.setVisibility(View.VISIBLE);
            showImageLoader(true);
            try {
                cropImageView.setImageUriAsync(imageUri);
                // Picasso loads the same URI into the preview. Both its success and error
                // callbacks re-enable saving.
                Picasso.get().load(imageUri).into(cropperImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        showImageLoader(false);
                    }

                    @Override
                    public void onError(Exception e) {
                        showImageLoader(false);
                    }
                });
                cropImageView.setVisibility(View.VISIBLE);
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(1, 1);
                cropperImageView.setVisibility(View.VISIBLE);
            } catch (Throwable e) {
                Crashlytics.logException(e);
                main_layout.setVisibility(View.VISIBLE);
                crop_layout.setVisibility(View.GONE);
                callback.onFail(aActivity.getResources().getString(R.string.failedToLoad));
            }
        } else {
            // With nothing to display but a known path, cropping is skipped and the path goes
            // straight to the callback.
            if (mCurrentPhotoPath != null) {
                main_layout.setVisibility(View.VISIBLE);
                crop_layout.setVisibility(View.GONE);
                callback.onActivityResultSuccess(httpRequestType, mCurrentPhotoPath);

            } else {
                main_layout.setVisibility(View.VISIBLE);
                crop_layout.setVisibility(View.GONE);
                callback.onFail(aActivity.getResources().getString(R.string.failedToLoad));
            }
        }
    }

    /**
     * The host must forward every activity result here. Unknown request codes are ignored, and
     * results other than RESULT_OK end silently with no callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent actData) {
        // Used when a picked item resolves to a remote location: FilesHandler.getFile fetches it
        // to a local file, which then goes through makeBitmap like a local pick. A null file
        // reports failedToLoad.
        GetFileCallback getFileCallback = new GetFileCallback() {
            @Override
            public void onGetFileComplete(File file, Uri contentUri, Constants.HttpRequestType httpRequestType) {
                if (file == null) {
                    callback.onFail(aActivity.getResources().getString(R.string.failedToLoad));
                } else {
                    PhotoUploader.this.httpRequestType = httpRequestType;
                    mCurrentPhotoPath = file.getPath();
                    imageUri = contentUri;
                    makeBitmap();
                }
            }
        };
        switch (requestCode) {
            case 1100:
                // Camera result: PICTURE uploads go through the crop screen, while PHOTO_ID
                // uploads return the raw captured path without cropping.
                if (resultCode == Activity.RESULT_OK) {
                    if (mCurrentPhotoPath == null) {
                        callback.onFail(aActivity.getResources().getString(R.string.failedToTakeImage));
                    } else {
                        httpRequestType = Constants.HttpRequestType.UPLOAD_PIC_CAMERA;
                        imageUri = null;
                        if (uploadType == UPLOAD_TYPE.PICTURE) {
                            makeBitmap();
                        } else {
                            callback.onActivityResultSuccess(httpRequestType, mCurrentPhotoPath);
                        }
                    }
                }
                break;
            case 1101:
                // Only content and file schemes are accepted. A path starting with "http" is
                // fetched through getFile with the current request type; any other path is marked
                // as a gallery pick and cropped.
                if (resultCode == Activity.RESULT_OK) {
                    if (actData != null && actData.getScheme() != null &&
                            (actData.getScheme().equalsIgnoreCase("content") || actData.getScheme().equalsIgnoreCase("file"))) {
                        Uri actDataUri = actData.getData();
                        String path = FilesHandler.getPath(aActivity, actDataUri, actData.getScheme());
                        if (path != null && path.startsWith("http")) {
                            FilesHandler.getFile(aActivity, actDataUri, actData.getScheme(), getFileCallback, httpRequestType);
                        } else {
                            httpRequestType = Constants.HttpRequestType.UPLOAD_PIC_GALLERY;
                            mCurrentPhotoPath = path;
                            imageUri = actDataUri;
                            makeBitmap();
                        }
                    } else {
                        callback.onFail(aActivity.getResources().getString(2131690400));
                    }
                }
                break;
            case 1103:
                // File picker result: a file URI is checked by its last path segment and a content
                // URI by the resolver's MIME type. Valid items go to onActivityResultSuccessFile
                // with no cropping, using the current httpRequestType.
                if (resultCode == Activity.RESULT_OK && actData != null) {

                    Uri actDataUri = actData.getData();
                    if (actData.getScheme() != null && actDataUri != null && actDataUri.getLastPathSegment() != null) {
                        if (actData.getScheme().equalsIgnoreCase("file") && !isValidFileUploadExtenion(actDataUri.getLastPathSegment())) {
                            AlertsHandler.showMessage(aActivity, R.string.not_valid_file);
                        } else if (actData.getScheme().equalsIgnoreCase("content") && !isValidFileUploadExtenion(aActivity.getContentResolver().getType(actDataUri))) {
                            AlertsHandler.showMessage(aActivity, R.string.not_valid_file);
                        } else {
                            callback.onActivityResultSuccessFile(httpRequestType, actDataUri, actData.getScheme());
                        }
                    } else {
                        AlertsHandler.showMessage(aActivity, R.string.failedToLoad);
                    }

                }
                break;
            case 1102:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = actData.getData();
                    if (actData.getScheme() == null || uri == null || uri.getLastPathSegment() == null) {
                        callback.onFail(aActivity.getResources().getString(R.string.failedToLoad));
                    } else {
                        // Only file URIs are checked for an image extension here. Content URIs
                        // pass straight to getFile, which is always tagged as a gallery upload.
                        if ((actData.getScheme().equalsIgnoreCase("file")) &&
                                !uri.getLastPathSegment().endsWith("jpg") && !uri.getLastPathSegment().endsWith("jpeg")
                                && !uri.getLastPathSegment().endsWith("gif") && !uri.getLastPathSegment().endsWith("png")
                                ) {
                            AlertsHandler.showMessage(aActivity, R.string.not_valid_file);
                        } else {
                            FilesHandler.getFile(aActivity, uri, actData.getScheme(), getFileCallback, Constants.HttpRequestType.UPLOAD_PIC_GALLERY);
                        }
                    }
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // The cropper activity already cropped the image, so a local result skips the
                // in-app crop screen and returns its path directly. A remote path instead goes
                // through getFile and makeBitmap.
                if (resultCode == Activity.RESULT_OK) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(actData);
                    Uri contentUri = result.getUri();
                    String path = contentUri.getPath();
                    if (path != null && path.startsWith("http")) {
                        FilesHandler.getFile(aActivity, contentUri, actData.getScheme(), getFileCallback, httpRequestType);
                    } else {
                        httpRequestType = Constants.HttpRequestType.UPLOAD_PIC_GALLERY;
                        mCurrentPhotoPath = path;
                        imageUri = contentUri;
                        callback.onActivityResultSuccess(httpRequestType, mCurrentPhotoPath);
                    }
                }
                break;
        }

    }

    /**
     * Suffix match that works for both file names and MIME types. It is case-sensitive:
     * "photo.jpg" passes but "SCAN.PDF" fails.
     */
    private boolean isValidFileUploadExtenion(String type) {
        return type != null && (type.endsWith("pdf") || type.endsWith("doc") || type.endsWith("docx") ||
                type.endsWith("msword") || type.endsWith("wordprocessingml.document") ||
                type.endsWith("jpg") || type.endsWith("jpeg") || type.endsWith("png") || type.endsWith("gif"));
    }

    /**
     * The host must call this with the same codes used when asking: 104 starts the camera and 103
     * the single-image gallery. Any other code is ignored.
     */
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case 104:
                launchCamera();
                break;
            case 103:
                launchGallery(false);
                break;
        }
    }

    public void onPermissionRejected() {
        PermissionsHelper.handlePermissionDenied(aActivity, R.string.allow_photo_permission);
    }


    /**
     * PICTURE targets the photos endpoint and crops camera shots in the app; PHOTO_ID targets the
     * trust builder endpoint and returns camera shots uncropped.
     */
    public enum UPLOAD_TYPE {PICTURE, PHOTO_ID}

    /**
     * After a pick, the uploader calls onActivityResultSuccess or onActivityResultSuccessFile.
     * After an upload, onComplete comes before onSuccess or onFail, and a canceled upload gives
     * only onComplete.
     */
    public interface PhotoUploaderRequestInterface {
        void onSuccess(String responseString);

        void onActivityResultSuccess(Constants.HttpRequestType httpRequestType, String file_path);

        void onActivityResultSuccessFile(Constants.HttpRequestType httpRequestType, Uri actDataUri, String scheme);

        void onFail(String string);

        void onComplete();
    }

    /**
     * Decodes the image with Picasso's blocking get() inside doInBackground, saves a copy with
     * Compress.createFile, and hands both the bitmap and the file to cropImage on the main thread.
     */
    private class CreateBitmapAsyncTask extends AsyncTask<String, Void, File> {
        /**
         * Held in a field so onPostExecute can pass the decoded bitmap along with the returned
         * file.
         */
        Bitmap bmap = null;
        private boolean isLocalFile = false;

        public CreateBitmapAsyncTask(boolean isLocalFile) {
            this.isLocalFile = isLocalFile;
        }

        @Override
        protected File doInBackground(String... strings) {
            // Missing input returns null, which sends cropImage to its URI or path fallback.
            if (strings == null || strings[0] == null) {
                return null;
            }

            File photoFile = null;

            try {
                // RGB_565 uses 2 bytes per pixel instead of 4, so a 4000x3000 photo needs about 24
                // MB instead of 48 MB.
                if (isLocalFile)
                    bmap = Picasso.get().load(new File(strings[0])).config(Bitmap.Config.RGB_565).get();
                else
                    bmap = Picasso.get().load(strings[0]).config(Bitmap.Config.RGB_565).get();

                photoFile = Compress.createFile(bmap);

            } catch (IOException e) {
                Crashlytics.logException(e);
            } catch (OutOfMemoryError e) {
                Crashlytics.logException(e);
            } catch (Throwable t) {
                Crashlytics.logException(t);
            }
            return photoFile;
        }

        /**
         * Runs on the main thread, so cropImage can change the views safely.
         */
        @Override
        protected void onPostExecute(File photoFile) {
            cropImage(bmap, photoFile);
        }
    }
}
