/*
 * Shows a full-screen dialog where the user picks an ID type from a spinner and then submits it,
 * either by uploading an image of it or through the Yoti SDK button. The spinner choice sets
 * keyName, which is sent with every upload, passed to every analytics call and saved to shared
 * preferences. Gallery picks come back through ImagePicker and camera shots through a FileProvider
 * URI, both in onActivityResult, and each result goes straight to uploadPhotoIdManuallyOnServer.
 * That method's Retrofit callback posts a PhotoIdUploadEvent on success and closes the dialog on
 * every outcome. Yoti results arrive as YotiEvent on the EventBus, which is registered only
 * between onStart and onStop.
 */
package com.brivonex.android.v2.app.trustbuilder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.Compress;
import com.brivonex.android.app.utility.PermissionsHelper;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.yoti.YotiHelper;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.PhotoIdUploadEvent;
import com.brivonex.android.base.YotiEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.listeners.ApiClient;
import com.brivonex.android.io.http.rest.listeners.WebAPIService;
import com.brivonex.android.io.model.BaseResponse;
import com.brivonex.android.io.model.CommanResponse;
import com.brivonex.android.io.model.IdType;
import com.brivonex.android.io.model.TrustBuilderModel;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v2.utils.Utils;
import com.yoti.mobile.android.sdk.YotiSDKButton;
import com.yoti.mobile.android.sdk.exceptions.YotiSDKException;
import com.yoti.mobile.android.sdk.model.Scenario;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Dialog for choosing a photo ID type and then either uploading a picture of it (gallery or
 * camera) or starting the Yoti flow. Every upload result, and every Yoti result that arrives while
 * its progress dialog is showing, closes the dialog.
 */
public class PhotoIdDialog extends DialogFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Request code for the camera intent that this fragment starts itself, so onActivityResult
     * here receives its result.
     */
    private static final int PICK_FROM_CAMERA = 1001;
    /**
     * Code 102 is passed when asking for the camera's permissions and 103 when asking for the
     * gallery's; onPermissionGranted maps 102 to openCamera and 103 to openGalleryView, so the two
     * places must stay paired.
     */
    private static final int PERMISSION_REQUEST_FOR_GALLERY = 102;
    private static final int PERMISSION_REQUEST_FOR_CAMERA = 103;
    /**
     * Public and non-final; onActivityResult compares the incoming request code against it to
     * recognise an ImagePicker result.
     */
    public static int PICK_FROM_GALLERY_OR_CAMERA = 101;
    ArrayAdapter<String> dataAdapter;
    public ArrayList<String> spinnerArrayList;
    public ArrayList<IdType> idTypeArrayList;
    Unbinder unbinder;
    /**
     * Last file picked or captured; the upload button resends it and does nothing while it is
     * null.
     */
    File photoIdFile;
    @BindView(butterknife.R.id.icon)
    ImageView icon;
    @BindView(R.id.photoid_spinner)
    Spinner photoidSpinner;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.upload_photoid)
    Button uploadPhotoid;
    @BindView(R.id.yoti_button)
    YotiSDKButton yotiSDKButton;
    @BindView(R.id.no_thanks)
    TextView noThanks;
    @BindView(R.id.show_photo_slider_layout)
    View showPhotoSliderLayout;
    @BindView(R.id.add_from_gallery_layout)
    View addFromGalleryLayout;
    @BindView(R.id.take_from_camera_layout)
    View takeFromCameraLayout;
    /**
     * Set only by the three-argument constructor, and used for permission checks, ImagePicker and
     * some toasts; it stays null after the no-argument constructor.
     */
    Activity mActivity;
    TrustBuilderModel trustBuilder;
    private int PICK_FROM_GALLERY = 1000;
    /**
     * Value of the selected IdType; null until onItemSelected first runs.
     */
    String keyName;
    /**
     * Spinner position reapplied in onResume so the last choice survives the dialog being paused.
     */
    int itemPos = 0;
    /**
     * Absolute path of the file the camera app writes into; getBitmap reads it after the camera
     * returns.
     */
    private String mCurrentPhotoPath = null;
    /**
     * Shown while a Yoti scenario runs; whether it is showing decides if onEvent acts on a result.
     */
    private ProgressDialog progressYoti;
    private Scenario yotiScenario;
    /**
     * Always replaced by the return value of UiUtils show/hide, so the two helpers own its
     * lifecycle.
     */
    private ProgressDialog mProgressDialog;
    private String screenName = "";


    /**
     * Leaves mActivity and trustBuilder null and screenName empty, so setSpinnerData builds no
     * adapter.
     */
    public PhotoIdDialog() {
    }

    @SuppressLint("ValidFragment")
    public PhotoIdDialog(final Activity aActivity, TrustBuilderModel trustBuilder, String screenName) {
        this.mActivity = aActivity;
        this.trustBuilder = trustBuilder;
        this.screenName = screenName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.doc_verification_dialog, container,
                false);
        // Binding must come before initView, which registers listeners on and fills the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        initView();

        if (isDialog()) {
            // Remove the dialog title bar
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            // Make transparent background and remove default corners of dialog
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isDialog()) {
            // Apply dialog bounds
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        // Registered here and unregistered in onStop, so YotiEvents posted while the dialog is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the default 0 this selects the "select_id" placeholder, which keeps upload
        // disabled.
        photoidSpinner.setSelection(itemPos);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does not save any state and does not call super.
     *
     * @param outState Bundle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Unbinding nulls every bound view field, so any later callback that touches them after
        // this point would hit null.
        unbinder.unbind();

    }

    private void initView() {
        yotiScenario = YotiHelper.initializeYoti();
        registerClickListeners();
        setSpinnerData();
    }

    private void setSpinnerData() {
        // With no model or no ID types, no adapter is set and idTypeArrayList stays null.
        if (null != trustBuilder && !CollectionUtil.isEmpty(trustBuilder.idType)) {
            // The placeholder at index 0 has value "select_id", which showSpinnerData treats as
            // "nothing chosen" and disables upload for.
            IdType idType = new IdType();
            idType.value = "select_id";
            idType.label = getResources().getString(R.string.select_photo_id);

            idTypeArrayList = new ArrayList<IdType>();
            idTypeArrayList.add(0, idType);
            idTypeArrayList.addAll(trustBuilder.idType);

            spinnerArrayList = new ArrayList<String>();
            // Labels are copied in the same order, so spinner position i maps to
            // idTypeArrayList.get(i); for server types [passport, pan_card] the spinner shows
            // placeholder, passport, pan_card at positions 0, 1, 2.
            for (int i = 0; i < idTypeArrayList.size(); i++) {
                spinnerArrayList.add(idTypeArrayList.get(i).label);
            }
            dataAdapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_item, spinnerArrayList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            photoidSpinner.setAdapter(dataAdapter);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Logr.d("PhotoIdDialog", "onItemSelected: " + photoidSpinner.getSelectedItem().toString());
        itemPos = position;
        // Relies on the spinner and idTypeArrayList being parallel lists built in setSpinnerData.
        keyName = idTypeArrayList.get(position).value;
        showSpinnerData(keyName);
        // Saved on every selection, including the placeholder value "select_id".
        User.getAppInstance().getSharedPrefManager().saveString("PHOTO_ID_VALUE", keyName);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Image-upload types show and enable the upload button and show the picker layout; the two
     * Yoti types show the Yoti button and hide the upload button, leaving the picker layout as it
     * was; "select_id" shows but disables upload and hides the picker layout; an unknown key
     * changes nothing.
     */
    private void showSpinnerData(String spinnerKey) {
        switch (spinnerKey) {
            case "driving_license":
                yotiSDKButton.setVisibility(View.GONE);
                uploadPhotoid.setVisibility(View.VISIBLE);
                showPhotoSliderLayout.setVisibility(View.VISIBLE);
                uploadPhotoid.setEnabled(true);
                break;
            case "passport":
                yotiSDKButton.setVisibility(View.GONE);
                uploadPhotoid.setVisibility(View.VISIBLE);
                showPhotoSliderLayout.setVisibility(View.VISIBLE);
                uploadPhotoid.setEnabled(true);
                break;
            case "passport_yoti":
                yotiSDKButton.setVisibility(View.VISIBLE);
                uploadPhotoid.setVisibility(View.GONE);
                break;
            case "aadhar_card_yoti":
                yotiSDKButton.setVisibility(View.VISIBLE);
                uploadPhotoid.setVisibility(View.GONE);
                break;
            case "aadhar_card":
                yotiSDKButton.setVisibility(View.GONE);
                uploadPhotoid.setVisibility(View.VISIBLE);
                showPhotoSliderLayout.setVisibility(View.VISIBLE);
                uploadPhotoid.setEnabled(true);
                break;
            case "voter_id":
                yotiSDKButton.setVisibility(View.GONE);
                uploadPhotoid.setVisibility(View.VISIBLE);
                showPhotoSliderLayout.setVisibility(View.VISIBLE);
                uploadPhotoid.setEnabled(true);
                break;
            case "pan_card":
                yotiSDKButton.setVisibility(View.GONE);
                uploadPhotoid.setVisibility(View.VISIBLE);
                showPhotoSliderLayout.setVisibility(View.VISIBLE);
                uploadPhotoid.setEnabled(true);
                break;
            case "select_id":
                yotiSDKButton.setVisibility(View.GONE);
                uploadPhotoid.setVisibility(View.VISIBLE);
                showPhotoSliderLayout.setVisibility(View.GONE);
                uploadPhotoid.setEnabled(false);


            default:
                break;
        }
    }

    /**
     * Every clickable view routes to onClick in this class, and the spinner routes to
     * onItemSelected.
     */
    private void registerClickListeners() {

        noThanks.setOnClickListener(this);
        yotiSDKButton.setOnClickListener(this);
        uploadPhotoid.setOnClickListener(this);
        addFromGalleryLayout.setOnClickListener(this);
        takeFromCameraLayout.setOnClickListener(this);
        photoidSpinner.setOnItemSelectedListener(this);
        showPhotoSliderLayout.setOnClickListener(this);
        yotiSetScenarioListener();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.yoti_button: {
                yotiSDKButton.performClick();
                break;
            }
            case R.id.upload_photoid: {
                // Uploads normally start as soon as a picture arrives, so this resends the last
                // picked or captured file.
                if (null != photoIdFile) {
                    uploadPhotoIdManuallyOnServer(photoIdFile);
                    if (!CollectionUtil.isEmptyValue(screenName)) {
                        Analytics.photoIdSubmitted(keyName, screenName);
                    } else {
                        Analytics.photoIdSubmitted(keyName);
                    }
                }
                break;
            }
            case R.id.no_thanks: {
                dismiss();
                break;
            }

            case R.id.add_from_gallery_layout: {
                // The picker layout is hidden before the permission request, so it is already gone
                // when the gallery or the system permission prompt appears.
                showPhotoSliderLayout.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // When permission is already held the gallery opens at once; otherwise opening
                    // waits for onPermissionGranted with code 103.
                    if (PermissionsHelper.checkAndAskForPermission(mActivity,
                            new String[]{ Manifest.permission.READ_MEDIA_IMAGES}, PERMISSION_REQUEST_FOR_CAMERA))
                    {
                        openGalleryView();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if ( PermissionsHelper.checkAndAskForPermission(getActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE, PERMISSION_REQUEST_FOR_CAMERA)) {
                        openGalleryView();
                    }
                }
                break;
            }

            case R.id.take_from_camera_layout: {
                showPhotoSliderLayout.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and above camera plus READ_MEDIA_IMAGES are requested; on 23 to 32
                    // camera plus both storage permissions; a granted request opens the camera at
                    // once, otherwise onPermissionGranted with code 102 does.
                    if (PermissionsHelper.checkAndAskForPermission(mActivity,
                            new String[]{ Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}, PERMISSION_REQUEST_FOR_GALLERY))
                    {
                        openCamera();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionsHelper.checkAndAskForPermission(mActivity,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    , Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_FOR_GALLERY)) {
                        openCamera();
                    }
                }
                break;
            }
        }
    }

    private void openGalleryView() {
        // Started from the activity with PICK_FROM_GALLERY_OR_CAMERA; the square-cropped,
        // compressed image comes back as a URI handled in onActivityResult.
        ImagePicker.Companion.with(mActivity)
                .compress(1024)         //Final image size will be less than 1 MB
                .galleryOnly()
                .cropSquare()
                .start(PICK_FROM_GALLERY_OR_CAMERA);
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        ComponentName cn = takePictureIntent.resolveActivity(this.getActivity().getPackageManager());

        // When no installed app handles ACTION_IMAGE_CAPTURE the click does nothing.
        if (null != cn) {
            File photoFile = Utils.createImageFile();

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Saved before launch because the camera writes into this file and returns only a
                // result code, leaving getBitmap to find the image by this path.
                mCurrentPhotoPath = photoFile.getAbsolutePath();

                // The authority string must match the FileProvider declared in the app manifest,
                // or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this.getActivity(), "com.brivonex.android.app.provider",
                        photoFile);
                // Grants the resolved camera package read and write access to the URI so it can
                // write the photo into the app's file.
                getActivity().grantUriPermission(cn.getPackageName(),
                        photoURI,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Using the fragment's startActivityForResult delivers PICK_FROM_CAMERA to this
                // fragment's onActivityResult.
                startActivityForResult(takePictureIntent, PICK_FROM_CAMERA);

            }
        }
    }


    private void yotiSetScenarioListener() {
        yotiSDKButton.setOnYotiButtonClickListener(new YotiSDKButton.OnYotiButtonClickListener() {
            @Override
            public void onStartScenario() {
                // Ignores repeat starts while a scenario is already in progress, so no second
                // dialog or duplicate analytics event is produced.
                if (null != progressYoti && progressYoti.isShowing()) return;
                progressYoti = new ProgressDialog(getActivity());
                progressYoti.setMessage(getResources().getString(R.string.processing_your_request));
                progressYoti.setIndeterminate(true);
                // If the user cancels this dialog, isShowing becomes false and onEvent ignores the
                // later Yoti result, leaving this dialog open.
                progressYoti.setCancelable(true);
                progressYoti.show();

                if (!CollectionUtil.isEmptyValue(screenName)) {
                    Analytics.photoIdSubmitted(keyName, screenName);
                } else {
                    Analytics.photoIdSubmitted(keyName);
                }

            }

            @Override
            public void onStartScenarioError(YotiSDKException cause) {
                if (null != progressYoti && progressYoti.isShowing()) {
                    // Errors starting the scenario only close the progress dialog and toast; the
                    // photo ID dialog stays open for another try.
                    progressYoti.dismiss();
                }
                Toast.makeText(getActivity(), getResources().getString(R.string.SERVER_ERROR_SMALL), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YotiEvent event) {

        Logr.d("PhotoIdDialog", "onEvent: " + event.getData().toString());
        // Events that fail BaseEvent.eventSuccessData are ignored before the message is read.
        if (!BaseEvent.eventSuccessData(event)) return;

        String message = event.getMessage();
        Logr.d("PhotoIdDialog", "onYotiCallBackReceived: " + message);
        // Only the message "success", in any case, counts as success; any other message is handled
        // as a failure.
        if ("success".equalsIgnoreCase(message)) {
            // The dialog closes only while the Yoti progress dialog is still showing.
            if (null != progressYoti && progressYoti.isShowing()) {
                progressYoti.dismiss();
                dismiss();
            }
        } else {
            if (null != progressYoti && progressYoti.isShowing()) {
                // A failure is only recorded in analytics when the Yoti progress dialog was still
                // showing.
                if (!CollectionUtil.isEmptyValue(screenName)) {
                    Analytics.photoIdFailed(keyName, screenName);
                } else {
                    Analytics.photoIdFailed(keyName);
                }
                progressYoti.dismiss();
                dismiss();
            }
        }
    }


    /**
     * Disables the upload button and shows a blocking loader, then sends the file as multipart
     * part "id_proof" together with keyName; every callback path hides the loader and dismisses
     * the dialog.
     */
    private void uploadPhotoIdManuallyOnServer(File mFileTemp) {
        uploadPhotoid.setEnabled(false);
        showLoaders();
        WebAPIService apiService =
                ApiClient.getAuthenticatedClient().create(WebAPIService.class);
        // Used only to parse the error body into a CommanResponse.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), mFileTemp);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("id_proof", mFileTemp.getName(), requestBody);
        Logr.d("PhotoIdDialog", "uploadPhotoIdManuallyOnServer: " + mFileTemp + "key " + keyName);
        Log.e("PhotoUploadReal", "uploadPhotoIdManuallyOnServer: " + mFileTemp + " -- key "+keyName);

        // keyName is sent as read when the upload starts, so choosing another type afterwards does
        // not affect this request.
        Call<BaseResponse> uploadManualCall = apiService.postUserPhotoId(body, keyName);
        uploadManualCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Only exactly 200 counts as success; any other code goes to the error branch,
                // which reads the server's message from the error body.
                if (response.code() == 200) {
                    hideLoaders();

                    ToastUtil.message(User.getAppInstance(), response.body().getMessage());
                    Logr.d("PhotoIdDialog", "onResponse" + response.body().getMessage());
                    Log.e("PhotoUploadReal", "onResponse" + response.body().getMessage());


                    // Other screens learn of the successful upload through this event;
                    // dismissAllowingStateLoss is used because the callback can arrive after the
                    // host has saved its state.
                    PhotoIdUploadEvent photoIdUploadEvent = new PhotoIdUploadEvent();
                    photoIdUploadEvent.setUploadSuccess(true);
                    photoIdUploadEvent.setEventValues(Boolean.TRUE);
                    photoIdUploadEvent.postEvent();
                    dismissAllowingStateLoss();
                } else {
                    // If reading or parsing the error body throws, the catch still hides the
                    // loader and closes the dialog, but no error toast or failure analytics is
                    // sent.
                    try {
                        hideLoaders();
                        CommanResponse signupResponse = gson.fromJson(response.errorBody().string(), CommanResponse.class);
                        Logr.d("PhotoIdDialog", "onResponse error: " + signupResponse.getMessage());
                        Log.e("PhotoUploadReal", "onResponse error: " + signupResponse.getMessage());
                        ToastUtil.error(User.getAppInstance(), signupResponse.getMessage());
                        if (!CollectionUtil.isEmptyValue(screenName)) {
                            Analytics.photoIdFailed(keyName, screenName);
                        } else {
                            Analytics.photoIdFailed(keyName);
                        }
                        dismissAllowingStateLoss();
                    } catch (Exception e) {
                        Logr.d("PhotoIdDialog", "onFailure: " + e.toString());
                        Log.e("PhotoUploadReal", "onFailure: " + e.toString());
                        e.printStackTrace();
                        hideLoaders();
                        dismissAllowingStateLoss();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Logr.d("PhotoIdDialog", "onFailure: " + t.getMessage());
                new StringBuilder().append("onFailure: ").append(t.getMessage());
                hideLoaders();
                ToastUtil.message(User.getAppInstance(), t.getMessage());
                if (!CollectionUtil.isEmptyValue(screenName)) {
                    Analytics.photoIdFailed(keyName, screenName);
                } else {
                    Analytics.photoIdFailed(keyName);
                }
                dismissAllowingStateLoss();
            }
        });

    }

    private void showLoaders() {
        // Passes the application instance with false, and keeps the returned dialog so hideLoaders
        // can close the same one.
        mProgressDialog = UiUtils.showProgressBar(User.getAppInstance(), mProgressDialog, false);
    }

    private void hideLoaders() {
        mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Logr.d("PhotoIdDialog", "onActivityResult: ");
        Log.e("PhotoUploadReal", "onActivityResult: ");

        //for gallery
        if (null != data) {
            // Gallery results are read only when data is non-null; camera results are checked
            // separately below.
            if (requestCode == PICK_FROM_GALLERY && resultCode == Activity.RESULT_OK) {

            } else if (requestCode == PICK_FROM_GALLERY_OR_CAMERA && resultCode == Activity.RESULT_OK) {
                // The URI's path is used directly as a filesystem path for the upload.
                Uri uri = data.getData();
                if (uri != null) {

                    // Skips the upload when the fragment is no longer attached to an activity.
                    if (getActivity() != null) {
                        photoIdFile = new File(uri.getPath());
                        Log.e("PhotoUploadReal", "File Data : " + photoIdFile.exists()
                                + "File Path : " + photoIdFile.getAbsolutePath()
                                + "isvalid : " + photoIdFile.isFile() + "Length : " + photoIdFile.length());
                        uploadPhotoIdManuallyOnServer(photoIdFile);
                        if (!CollectionUtil.isEmptyValue(screenName)) {
                            Analytics.photoIdSubmitted(keyName, screenName);
                        } else {
                            Analytics.photoIdSubmitted(keyName);
                        }
                    }

                } else {
                    // A gallery result without a URI only shows a retry message.
                    ToastUtil.message(mActivity, getResources().getString(R.string.something_went_wrong_try_again_later));
                }
            }
        }

        // Checked outside the null-data block because a camera given EXTRA_OUTPUT may return no
        // data intent.
        if (requestCode == PICK_FROM_CAMERA && resultCode == Activity.RESULT_OK) {
            Logr.d("PhotoIdDialog", "CAMERA_PHOTO_REQUEST_CODE: ");
            getBitmap();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the full camera image from mCurrentPhotoPath, has Compress.createFile write a
     * smaller file from it, and uploads that file; does nothing when no camera path was recorded.
     */
    private void getBitmap() {
        if (!CollectionUtil.isEmptyValue(mCurrentPhotoPath)) {
            Logr.d("PhotoIdDialog", "getBitmap: " + mCurrentPhotoPath);
            // decodeFile returns null when the file cannot be decoded, and that null is passed on
            // to Compress.createFile.
            Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath);
            try {
                File mFileToUpload = Compress.createFile(bitmap);
                // photoIdFile is overwritten even when compression returns null, which makes the
                // upload button a no-op until another pick.
                photoIdFile = mFileToUpload;

                if (mFileToUpload != null) {
                    Logr.d("PhotoIdDialog", "photoIdFile: " + mFileToUpload);
                    uploadPhotoIdManuallyOnServer(photoIdFile);
                    if (!CollectionUtil.isEmptyValue(screenName)) {
                        Analytics.photoIdSubmitted(keyName, screenName);
                    } else {
                        Analytics.photoIdSubmitted(keyName);
                    }
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Finishes an action deferred for a permission prompt: code 102 opens the camera and 103 opens
     * the gallery; other codes are ignored.
     */
    public void onPermissionGranted(int requestCode) {
        Logr.d("PhotoIdDialog", "onPermissionGranted: ");
        switch (requestCode) {
            case PERMISSION_REQUEST_FOR_GALLERY:
                openCamera();
                break;
            case PERMISSION_REQUEST_FOR_CAMERA:
                openGalleryView();
                break;
        }
    }

    /**
     * Shows the default permission message through PermissionsHelper; it needs mActivity, so it
     * relies on the three-argument constructor.
     */
    public void onPermissionRejected() {
        PermissionsHelper.handlePermissionDenied(mActivity,
                R.string.default_permission_message);
    }

    /**
     * Always true, so onCreateView and onStart always apply the untitled, transparent, full-screen
     * window setup.
     */
    public boolean isDialog() {
        return true;
    }


}
