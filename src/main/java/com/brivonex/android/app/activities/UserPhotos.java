/*
 * Manages a six-slot media screen, where slot 0 is the profile picture and slots 1 to 5 hold
 * further photos or videos, and returns the item count to its caller. onCreate binds the views,
 * builds the callbacks and requests the photo list. Replies for the list, deletes, profile changes
 * and video posts reach processPhotoResponse, directly or through photoUploaderRequestInterface,
 * which rebuilds completePhotosList and photosLen and redraws through displayAllPhotos. A tile tap
 * records the slot and opens an option slider whose choices start deletes, picture uploads through
 * PhotoUploader, or the video path. Videos go through capture or pick, trim, optional
 * MediaComposer transcoding, an S3 transfer and a server post, sharing one progress bar.
 */
package com.brivonex.android.app.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.crashlytics.android.Crashlytics;
import com.cropper.CropImage;
import com.facebook.CallbackManager;
import com.google.common.base.Preconditions;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.GetOkHttpRequestParams;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.FacebookLoginCallback;
import com.brivonex.android.app.adapter.FacebookLoginCallback.FacebookLoginCallbackInterface;
import com.brivonex.android.app.asynctasks.PhotoUploader;
import com.brivonex.android.app.asynctasks.PhotoUploader.PhotoUploaderRequestInterface;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.bus.ImageUploadedProgress;
import com.brivonex.android.app.facebookalbum.FacebookAlbumActivity;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.Constants.HttpRequestType;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.json.PhotoResponseParser;
import com.brivonex.android.app.listener.CachedDataInterface;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.ConnectFBviaTrustBuilderCallbackInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.GetFileCallback;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.listener.TapToRetryListener;
import com.brivonex.android.app.modal.Photos;
import com.brivonex.android.app.sqlite.CachingDBHandler;
import com.brivonex.android.app.utility.AESUtils;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.CachedDataHandler;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.ImageCacheHelper;
import com.brivonex.android.app.utility.MimeUtils;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.PermissionsHelper;
import com.brivonex.android.app.utility.PhotoSliderHandler;
import com.brivonex.android.app.utility.PhotoSliderHandler.SliderMode;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TapToRetryHandler;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.utility.VideoUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.m4m.AudioFormat;
import org.m4m.IProgressListener;
import org.m4m.MediaComposer;
import org.m4m.MediaFile;
import org.m4m.android.AndroidMediaObjectFactory;
import org.m4m.android.AudioFormatAndroid;
import org.m4m.android.MediaExtractorPlugin;
import org.m4m.android.VideoFormatAndroid;
import org.m4m.domain.MediaFormat;
import org.m4m.effects.RotateEffect;

public class UserPhotos extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so it outlives a single instance; onCreate clears it through uninitialize. When
     * non-null it is entry 0 of completePhotosList and counts toward photosLen, and
     * setLastClickedPosition shifts slot numbers down by one when it is null.
     */
    public static Photos profilePhoto;
    /**
     * Index i of this array and the four parallel arrays below belongs to secondary slot i + 1;
     * the profile slot uses the separately bound profile_pic_* views instead.
     */
    private final ImageView[] user_pic = new ImageView[5];
    private final ImageView[] video_cam_icon = new ImageView[5];
    private final TextView[] user_pic_under_moderation = new TextView[5];
    private final View[] user_pic_upload = new View[5];
    private final RelativeLayout[] user_pic_layout_detail = new RelativeLayout[5];
    private final RelativeLayout[] user_pic_add_more = new RelativeLayout[5];
    @BindView(R.id.user_pic_plus_button_profile)
    ImageView user_pic_plus_button_profile;
    @BindView(R.id.user_pic_plus_button_1)
    ImageView user_pic_plus_button_1;
    @BindView(R.id.user_pic_plus_button_2)
    ImageView user_pic_plus_button_2;
    @BindView(R.id.user_pic_plus_button_3)
    ImageView user_pic_plus_button_3;
    @BindView(R.id.user_pic_plus_button_4)
    ImageView user_pic_plus_button_4;
    @BindView(R.id.user_pic_plus_button_5)
    ImageView user_pic_plus_button_5;
    @BindView(R.id.continue_button)
    Button continue_button;
    @BindView(R.id.secondary_photo_layout_container)
    LinearLayout secondary_photo_layout_container;
    @BindView(R.id.photo_guidelines_container)
    View photoGuidelinesContainer;
    @BindView(R.id.main_layout)
    LinearLayout main_layout;
    @BindView(R.id.crop_layout)
    RelativeLayout crop_layout;
    @BindView(R.id.profile_pic_upload)
    View profile_pic_upload;
    @BindView(R.id.profile_pic_logo)
    ImageView profile_pic_logo;
    @BindView(R.id.profile_pic_id)
    ImageView profile_pic_id;
    @BindView(R.id.user_pic_add_more_profile)
    RelativeLayout user_pic_add_more_profile;
    @BindView(R.id.profile_pic_under_moderation_id)
    TextView profile_pic_under_moderation_id;
    @BindView(R.id.profile_pic_layout_detail)
    RelativeLayout profile_pic_layout_detail;
    @BindView(R.id.import_from_facebook_layout)
    View import_from_facebook_layout;
    @BindView(R.id.delete_photo_layout)
    View delete_photo_layout;
    @BindView(R.id.set_profile_pic_layout)
    View set_profile_pic_layout;
    @BindView(R.id.edit_pic_layout)
    View edit_pic_layout;
    @BindView(R.id.show_photo_slider_layout)
    RelativeLayout show_photo_slider_layout;
    @BindView(R.id.add_from_gallery_layout)
    View add_from_gallery_layout;
    @BindView(R.id.take_from_camera_layout)
    View take_from_camera_layout;
    @BindView(R.id.slidingBackground)
    View slidingBackground;
    @BindView(R.id.delete_video_layout)
    View delete_video_layout;
    @BindView(R.id.preview_video_layout)
    View preview_video_layout;
    @BindView(R.id.shoot_video_layout)
    View shoot_video_layout;
    /**
     * Upload overlay chosen by issueRequest for the picture upload being started; it keeps its
     * previous value when no branch there picks a new one.
     */
    private View cur_pic_upload;
    /**
     * Views of the slot a video upload targets, set in startVideoUpload and used by
     * makeVideoPostCall and onVideoUploadFailed to hide the overlay or reset the tile to empty.
     */
    private View currentAddMoreView;
    private View uploadView;
    private ImageView currentUserPic;
    private ProgressBar currentProgressBar;
    private Activity aActivity;
    private Context aContext;

    // for fb connect
    private CallbackManager callbackManager;
    private ConnectFBviaTrustBuilderCallbackInterface connectFBviaTrustBuilderCallbackInterface;
    private FacebookLoginCallback facebookLoginCallBack;
    private PhotoSliderHandler mPhotoSliderHandler;
    private ProgressDialog mProgressDialog = null;
    /**
     * Number of items shown: 1 for a profile photo plus the size of photosList; a value of 0
     * selects the other continue button label in displayAllPhotos.
     */
    private int photosLen = 0;
    /**
     * Profile photo, if any, followed by photosList; lastClickedImage and uploadAtPos index into
     * this list.
     */
    private ArrayList<Photos> completePhotosList = null;
    /**
     * Secondary photos from the "data" array followed by the entries built from "videos"; only the
     * first five are drawn.
     */
    private ArrayList<Photos> photosList = null;
    private Boolean isPhotoUploadSliderShowing = false;
    private Boolean isPhotoGuideLinesVisible = false;
    private PhotoUploader photoUploader = null;
    /**
     * Set by a listing request so that photoUploaderRequestInterface.onSuccess keeps the cache for
     * that reply; reset after each successful reply.
     */
    private boolean isDisplayPicsCall = false;
    private CachedDataInterface cachedDataInterface;
    private TapToRetryHandler tapToRetryHandler;
    private PhotoUploaderRequestInterface photoUploaderRequestInterface;
    /**
     * Index into completePhotosList of the tapped tile, or -1 for an empty tile, as computed by
     * setLastClickedPosition.
     */
    private int lastClickedImage = -1;
    /**
     * Target of an explicit replace-upload; -1 lets issueRequest pick the next free slot. Cleared
     * by every click through onClick.
     */
    private int uploadAtPos = -1;
    private boolean isVideoFromCamera;
    /**
     * True while a video is transcoding, transferring or awaiting the server reply; blocks tile
     * taps and makes back and continue ask before leaving.
     */
    private boolean isVideoUploading;
    /**
     * True when the last tapped tile was slot 0; gallery videos are refused for it and it is
     * passed to fetchFromGallery.
     */
    private boolean isProfilePictureClicked;
    private boolean isMuted;
    private boolean isFromPiNudge = false;
    private boolean isFromStreamAudition = false;
    private boolean launchVideoUploadSlider;

    /**
     * Index into the secondary view arrays for the tapped tile, one less than its slot number, so
     * the profile tile gives -1.
     */
    private int currentPosition;
    private HashMap<Integer, Integer> mUserPicLayoutToPositionMap;
    private HashMap<Integer, ProgressBar> mIdToProgressbarMap;
    /**
     * Rotation sent to the server with the video and used by the rotate effect; onMediaDone sets
     * it to 0 once the effect has been applied.
     */
    private int orientationDegree = 0;

    /**
     * Set by displayAllPhotos when any drawn video is still encoding; the scheduled flag and
     * runnable keep at most one delayed listing poll queued on mHandler.
     */
    private boolean isVideoPending = false;
    private boolean isVideoPendingRequestScheduled = false;
    private Handler mHandler;
    private Runnable videoPendingRequestRunnable = null;

    // Amazon
    private TransferUtility transferUtility = null;
    private CognitoCachingCredentialsProvider credentialsProvider;

    /**
     * Analytics values for the current video upload; they are saved and restored with the instance
     * state so events after recreation still carry them.
     */
    private long mStartVideoUploadTime = 0;
    private long videotimeInMillisec = 0;
    private int videoSizeBeforeCompression = 0;
    private int videoSizeAfterCompression = 0;
    private String cameraUsed = null;
    private String videoSource = null;
    // Video settings, updated from the server response
    private boolean video_upload_enabled = true;
    private boolean video_compression_enabled = true;
    private boolean rotateVideoOnApp = false;
    private boolean keepOriginalAudioDuringAudio = true;

    /**
     * Progress only moves forward, except that 0 resets it: with mPercentage at 20 after
     * transcoding, a transfer callback of 20 is ignored while 57 is drawn. startVideoUpload calls
     * updateProgress(0) to restart. currentProgressBar must already be set by a tile tap, onResume
     * or restored state.
     */
    private void updateProgress(int percentage) {
        if (percentage == 0 || mPercentage < percentage) {
            mPercentage = percentage;
            Log.d("UserPhotos", "progress change " + percentage);
            currentProgressBar.setProgress(percentage);
        }
    }

    /**
     * Builds the screen in a fixed order: layout, view arrays and maps, callbacks and helpers, the
     * first listing request, and finally the restored state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If inflating the layout runs out of memory, the activity requests garbage collection
            // and closes itself instead of continuing with unbound views.
            setContentView(2131427668);
        } catch (OutOfMemoryError error) {
            System.gc();
            finish();
            return;
        }
        getWindow().setBackgroundDrawable(null);
        // Binding must follow setContentView so the @BindView fields find their views; the
        // findViewById calls below depend on the same layout.
        ButterKnife.bind(this);

        aContext = UserPhotos.this;
        aActivity = UserPhotos.this;
        mIdToProgressbarMap = new HashMap<>();

        // Clears the static profilePhoto and the list before any reply arrives, so nothing is
        // drawn from an earlier instance's data.
        uninitialize();
        user_pic_under_moderation[0] = (TextView) aActivity.findViewById(
                R.id.profile_pic_under_moderation_1);
        user_pic_under_moderation[1] = (TextView) aActivity.findViewById(
                R.id.profile_pic_under_moderation_2);
        user_pic_under_moderation[2] = (TextView) aActivity.findViewById(
                R.id.profile_pic_under_moderation_3);
        user_pic_under_moderation[3] = (TextView) aActivity.findViewById(
                R.id.profile_pic_under_moderation_4);
        user_pic_under_moderation[4] = (TextView) aActivity.findViewById(
                R.id.profile_pic_under_moderation_5);
        user_pic_add_more[0] = (RelativeLayout) aActivity.findViewById(
                R.id.user_pic_add_more_1);
        user_pic_add_more[1] = (RelativeLayout) aActivity.findViewById(
                R.id.user_pic_add_more_2);
        user_pic_add_more[2] = (RelativeLayout) aActivity.findViewById(
                R.id.user_pic_add_more_3);
        user_pic_add_more[3] = (RelativeLayout) aActivity.findViewById(
                R.id.user_pic_add_more_4);
        user_pic_add_more[4] = (RelativeLayout) aActivity.findViewById(
                R.id.user_pic_add_more_5);

        // Every tile starts with its add overlay visible; displayAllPhotos hides the overlay for
        // each slot it fills.
        user_pic_add_more_profile.setVisibility(View.VISIBLE);
        for (RelativeLayout r : user_pic_add_more) {
            r.setVisibility(View.VISIBLE);
        }
        user_pic_layout_detail[0] = (RelativeLayout) aActivity.findViewById(
                R.id.user_pic_layout_detail_1);
        user_pic_layout_detail[1] = (RelativeLayout) aActivity.findViewById(
                R.id.user_pic_layout_detail_2);
        user_pic_layout_detail[2] = (RelativeLayout) aActivity.findViewById(
                R.id.user_pic_layout_detail_3);
        user_pic_layout_detail[3] = (RelativeLayout) aActivity.findViewById(
                R.id.user_pic_layout_detail_4);
        user_pic_layout_detail[4] = (RelativeLayout) aActivity.findViewById(
                R.id.user_pic_layout_detail_5);

        // Keys are tile layout ids, values the slot numbers 0 to 5; onPicClicked uses the value as
        // the progress-bar key and, minus one, as the index into the secondary view arrays.
        mUserPicLayoutToPositionMap = new HashMap<>();
        mUserPicLayoutToPositionMap.put(R.id.profile_pic_layout_detail, 0);
        mUserPicLayoutToPositionMap.put(R.id.user_pic_layout_detail_1, 1);
        mUserPicLayoutToPositionMap.put(R.id.user_pic_layout_detail_2, 2);
        mUserPicLayoutToPositionMap.put(R.id.user_pic_layout_detail_3, 3);
        mUserPicLayoutToPositionMap.put(R.id.user_pic_layout_detail_4, 4);
        mUserPicLayoutToPositionMap.put(R.id.user_pic_layout_detail_5, 5);

        show_photo_slider_layout.setVisibility(View.GONE);
        mPhotoSliderHandler = new PhotoSliderHandler(aActivity, show_photo_slider_layout,
                slidingBackground);

        user_pic[0] = (ImageView) aActivity.findViewById(R.id.user_pic_1);
        user_pic[1] = (ImageView) aActivity.findViewById(R.id.user_pic_2);
        user_pic[2] = (ImageView) aActivity.findViewById(R.id.user_pic_3);
        user_pic[3] = (ImageView) aActivity.findViewById(R.id.user_pic_4);
        user_pic[4] = (ImageView) aActivity.findViewById(R.id.user_pic_5);

        video_cam_icon[0] = (ImageView) aActivity.findViewById(R.id.video_cam_icon_id_1);
        video_cam_icon[1] = (ImageView) aActivity.findViewById(R.id.video_cam_icon_id_2);
        video_cam_icon[2] = (ImageView) aActivity.findViewById(R.id.video_cam_icon_id_3);
        video_cam_icon[3] = (ImageView) aActivity.findViewById(R.id.video_cam_icon_id_4);
        video_cam_icon[4] = (ImageView) aActivity.findViewById(R.id.video_cam_icon_id_5);

        user_pic_upload[0] = aActivity.findViewById(R.id.user_pic_upload_1);
        user_pic_upload[1] = aActivity.findViewById(R.id.user_pic_upload_2);
        user_pic_upload[2] = aActivity.findViewById(R.id.user_pic_upload_3);
        user_pic_upload[3] = aActivity.findViewById(R.id.user_pic_upload_4);
        user_pic_upload[4] = aActivity.findViewById(R.id.user_pic_upload_5);

        // Progress bars are found by tag inside each upload overlay and keyed by slot number, the
        // same numbering used for progressBarIndex in saved state and for upload progress events.
        mIdToProgressbarMap.put(0,
                (ProgressBar) profile_pic_upload.findViewWithTag("cur_pic_upload_progress_bar"));
        mIdToProgressbarMap.put(1,
                (ProgressBar) user_pic_upload[0].findViewWithTag("cur_pic_upload_progress_bar"));
        mIdToProgressbarMap.put(2,
                (ProgressBar) user_pic_upload[1].findViewWithTag("cur_pic_upload_progress_bar"));
        mIdToProgressbarMap.put(3,
                (ProgressBar) user_pic_upload[2].findViewWithTag("cur_pic_upload_progress_bar"));
        mIdToProgressbarMap.put(4,
                (ProgressBar) user_pic_upload[3].findViewWithTag("cur_pic_upload_progress_bar"));
        mIdToProgressbarMap.put(5,
                (ProgressBar) user_pic_upload[4].findViewWithTag("cur_pic_upload_progress_bar"));

        Picasso.get().load(2131233394).into(profile_pic_logo);

        Picasso.get().load(2131230815).into(user_pic_plus_button_profile);
        Picasso.get().load(2131230815).into(user_pic_plus_button_1);
        Picasso.get().load(2131230815).into(user_pic_plus_button_2);
        Picasso.get().load(2131230815).into(user_pic_plus_button_3);
        Picasso.get().load(2131230815).into(user_pic_plus_button_4);
        Picasso.get().load(2131230815).into(user_pic_plus_button_5);

        // Only onBackClicked does anything; it routes the action bar back arrow through
        // onBackPressed so the same layered dismissal applies.
        OnActionBarClickedInterface actionBarClickedInterface = new OnActionBarClickedInterface() {

            @Override
            public void onLocationClicked() {
            }

            @Override
            public void onCuratedDealsClicked() {
            }

            @Override
            public void onConversationsClicked() {
            }

            @Override
            public void onUserProfileClicked() {
            }

            @Override
            public void onTitleLongClicked() {
            }

            @Override
            public void onTitleClicked() {
            }

            @Override
            public void onLikedByYouClicked() {
            }

            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void onSearchViewOpened() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        };

        ActionBarHandler mActionbar = new ActionBarHandler(UserPhotos.this,
                getResources().getString(2131690242),
                null, actionBarClickedInterface, false,
                false, false);

        // launchVideoUploadSlider copies from_stream_audition so onResume opens the video-only
        // slider once; without extras both flags stay false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isFromStreamAudition = extras.getBoolean("from_stream_audition");
            launchVideoUploadSlider = isFromStreamAudition;
            isFromPiNudge = extras.getBoolean("from_pi_nudge");
        }

        mActionbar.toggleBackButton(true);
        // Called after a Facebook token is linked via Utility.connectFBviaTrustBuilder; success
        // opens FacebookAlbumActivity with request code 5, whose "response" extra is parsed in
        // onActivityResult. Every branch first dismisses the progress dialog shown in onLogin.
        connectFBviaTrustBuilderCallbackInterface = new ConnectFBviaTrustBuilderCallbackInterface() {

            @Override
            public void onSuccess(String accessToken,
                                  String feedType,
                                  boolean b) {
                hideLoaders();
                Intent intent = new Intent(aActivity, FacebookAlbumActivity.class);
                intent.putExtra("ACCESS_TOKEN", accessToken);
                intent.putExtra("photo", "photo");
                startActivityForResult(intent, 5);
            }

            @Override
            public void onFail(String status) {
                hideLoaders();
                AlertsHandler.showMessage(aActivity, status);
            }

            @Override
            public void onFail(int id) {
                hideLoaders();
                AlertsHandler.showMessage(aActivity, id);
            }

            @Override
            public void onMismatch(String errorText, JSONObject data,
                                   boolean b) {
                hideLoaders();
                AlertsHandler.showMessage(aActivity, errorText);
            }

        };
        photoGuidelinesContainer.setOnClickListener(this);
        continue_button.setOnClickListener(this);
        profile_pic_upload.setOnClickListener(this);

        for (View view : user_pic_upload) {
            view.setOnClickListener(this);
        }

        View photoHelpIcon = aActivity.findViewById(R.id.photoHelpIcon);
        photoHelpIcon.setOnClickListener(this);

        // Tap-to-retry re-issues the blocking listing request after a failure reported through
        // onNetWorkFailed.
        tapToRetryHandler = new TapToRetryHandler(
                UserPhotos.this,
                aActivity.findViewById(android.R.id.content),
                new TapToRetryListener() {

                    @Override
                    public void reInitialize() {
                        issueRequest(HttpRequestType.DISPLAY_PICS, "", false);
                    }
                }, null);

        // Results of PhotoUploader work arrive here; onActivityResultSuccess turns a finished pick
        // or capture into an upload through issueRequest.
        photoUploaderRequestInterface = new PhotoUploaderRequestInterface() {

            @Override
            public void onSuccess(String response) {
                // A listing reply keeps the cache, while any other successful reply, such as a
                // finished upload, drops the cached photo and profile data before the new list is
                // drawn.
                if (!isDisplayPicsCall) {
                    deleteCache();
                }
                isDisplayPicsCall = false;
                try {
                    processPhotoResponse(new JSONObject(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String err_msg) {
                // onComplete already redraws from the last parsed lists, so the tiles are rebuilt
                // before the error is shown.
                onComplete();
                AlertsHandler.showMessage(aActivity, err_msg);
                displayAllPhotos();
            }

            @Override
            public void onComplete() {
                hideLoaders();
                displayAllPhotos();
            }

            @Override
            public void onActivityResultSuccessFile(HttpRequestType requestType,
                                                    Uri selectedImage,
                                                    String position) {
            }

            @Override
            public void onActivityResultSuccess(HttpRequestType requestType,
                                                String position) {
                issueRequest(requestType, position, false);
            }
        };
        photoUploader = new PhotoUploader(aActivity,
                photoUploaderRequestInterface, main_layout, crop_layout);
        photoUploader.setUserPhotos(true);

        // Receives cached or fresh listing data from CachedDataHandler and hands it, with a
        // success flag, to photoUploader.photoRequestUploadResponse together with
        // photoUploaderRequestInterface; an error passes a null response.
        cachedDataInterface = new CachedDataInterface() {

            @Override
            public void onSuccess(JSONObject response) {
                tapToRetryHandler.onSuccessFull();
                photoUploader.photoRequestUploadResponse(aActivity, true,
                        response.toString(), photoUploaderRequestInterface);
            }

            @Override
            public void onError(Exception e) {
                tapToRetryHandler.onNetWorkFailed(e);
                photoUploader.photoRequestUploadResponse(aActivity, false, null,
                        photoUploaderRequestInterface);
            }
        };

        // The first listing request goes out before the Facebook callback and the saved state are
        // set up; the restored fields are read later by user actions.
        issueRequest(HttpRequestType.DISPLAY_PICS, "", false);

        // callbackManager is given every onActivityResult so the Facebook SDK can complete its
        // login flow.
        callbackManager = CallbackManager.Factory.create();
        FacebookLoginCallbackInterface facebookLoginCallbackInterface = new FacebookLoginCallbackInterface() {
            @Override
            public void onLogin(String accessToken,
                                boolean isFreshSignIn, boolean isConnectFromPromotion) {
                showLoaders();
                Utility.connectFBviaTrustBuilder(accessToken,
                        connectFBviaTrustBuilderCallbackInterface, "photoRegister",
                        false, "photo", aContext, isConnectFromPromotion);

            }

            @Override
            public void onFail() {
                hideLoaders();

            }

            @Override
            public void onRetry() {
                mProgressDialog = UiUtils.showProgressBar(
                        aContext, mProgressDialog);
            }
        };
        facebookLoginCallBack = new FacebookLoginCallback(this, callbackManager,
                facebookLoginCallbackInterface, true,
                true, "photo");
        // Restores the tapped slot and video analytics after recreation; uploadAtPos takes
        // lastClickedImage so a pending edit permission result still targets the same photo. Video
        // settings keep their current values when keys are absent.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("lastClickedPosition")) {
                lastClickedImage = savedInstanceState.getInt("lastClickedPosition");
                uploadAtPos = lastClickedImage;
            }
            if (savedInstanceState.containsKey("isProfilePicClicked")) {
                isProfilePictureClicked = savedInstanceState.getBoolean("isProfilePicClicked");
            }

            if (savedInstanceState.containsKey("progressBarIndex")) {
                currentProgressBar = mIdToProgressbarMap.get(savedInstanceState.getInt("progressBarIndex"));
            }

            mStartVideoUploadTime = savedInstanceState.getLong("mStartVideoUploadTime", 0);
            videotimeInMillisec = savedInstanceState.getLong("videotimeInMillisec", 0);
            videoSizeBeforeCompression = savedInstanceState.getInt("videoSizeBeforeCompression", 0);
            videoSizeAfterCompression = savedInstanceState.getInt("videoSizeAfterCompression", 0);
            cameraUsed = savedInstanceState.getString("cameraUsed", null);
            videoSource = savedInstanceState.getString("videoSource", null);
            video_upload_enabled = savedInstanceState.getBoolean("video_upload_enabled", video_upload_enabled);
            video_compression_enabled = savedInstanceState.getBoolean("video_compression_enabled", video_compression_enabled);
            rotateVideoOnApp = savedInstanceState.getBoolean("rotateVideoOnApp", rotateVideoOnApp);
            keepOriginalAudioDuringAudio = savedInstanceState.getBoolean("keepOriginalAudioDuringAudio", keepOriginalAudioDuringAudio);
        }

        // Records persistently that this screen has been opened at least once.
        SPHandler.setBool(aActivity, "IS_PHOTOS_LAUNCHED_ONCE_PERSISTANT", true);
    }

    @Override
    protected void onResume() {
        // A stream-audition launch preselects the last secondary slot (progress bar key 5, view
        // index 4) and shows the video-only slider; the flag is cleared so later resumes do not
        // open it again.
        if (launchVideoUploadSlider) {
            launchVideoUploadSlider = false;
            currentProgressBar = mIdToProgressbarMap.get(5);
            currentPosition = 4;
            mPhotoSliderHandler.showSlider(SliderMode.only_video_option, true,
                    false);
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // On each focus change the profile tile's height is set to its measured width, making it
        // square, and the secondary row's height to the width of one secondary tile, so that row
        // is as tall as a tile is wide.
        ViewGroup.LayoutParams profilePicLayoutParams = profile_pic_layout_detail
                .getLayoutParams();
        ViewGroup.LayoutParams secondaryPhotoLayoutParams = secondary_photo_layout_container
                .getLayoutParams();
        profilePicLayoutParams.height = profile_pic_layout_detail.getMeasuredWidth();
        profile_pic_layout_detail.setLayoutParams(profilePicLayoutParams);
        secondaryPhotoLayoutParams.height = user_pic_layout_detail[2].getMeasuredWidth();
        secondary_photo_layout_container.setLayoutParams(secondaryPhotoLayoutParams);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // progressBarIndex is saved as currentPosition + 1, the slot number used as key in
        // mIdToProgressbarMap: a tap on slot 3 gives currentPosition 2 and saves 3. Nothing is
        // saved when no bar was chosen.
        outState.putInt("lastClickedPosition", lastClickedImage);
        outState.putBoolean("isProfilePicClicked", isProfilePictureClicked);
        if (currentProgressBar != null) {
            outState.putInt("progressBarIndex", currentPosition + 1);
        }

        outState.putLong("mStartVideoUploadTime", mStartVideoUploadTime);
        outState.putLong("videotimeInMillisec", videotimeInMillisec);
        outState.putInt("videoSizeBeforeCompression", videoSizeBeforeCompression);
        outState.putInt("videoSizeAfterCompression", videoSizeAfterCompression);
        if (Utility.isSet(cameraUsed)) {
            outState.putString("cameraUsed", cameraUsed);
        }
        if (Utility.isSet(videoSource)) {
            outState.putString("videoSource", videoSource);
        }
        outState.putBoolean("video_upload_enabled", video_upload_enabled);
        outState.putBoolean("video_compression_enabled", video_compression_enabled);
        outState.putBoolean("rotateVideoOnApp", rotateVideoOnApp);
        outState.putBoolean("keepOriginalAudioDuringAudio", keepOriginalAudioDuringAudio);

        super.onSaveInstanceState(outState);
    }

    /**
     * Resets the shared state before this instance loads its own list.
     */
    private void uninitialize() {

        profilePhoto = null;
        completePhotosList = null;
    }

    // ------------------ Methods for getting photos in the first place

    private void issueRequest(HttpRequestType requestType,
                              String position,
                              boolean nonBlocking) {
        // Listing path: marks the call as a listing, may first deliver cached data through
        // showDataFromDb, then sends a GET whose hash parameter comes from the cached entry for
        // this URL and user.
        if (requestType == HttpRequestType.DISPLAY_PICS) {

            // Background polls pass nonBlocking so the full-screen loader is not shown.
            if (!nonBlocking)
                tapToRetryHandler.showLoader();
            isDisplayPicsCall = true;

            String url = ConstantsUrls.get_photos_url();

            boolean getDataFromDb = CachedDataHandler
                    .showDataFromDb(aContext, url, cachedDataInterface);
            CachedDataHandler cachedDataHandler = new CachedDataHandler(url,
                    cachedDataInterface, this, "photo", "page_load", null,
                    getDataFromDb
            );
            Map<String, String> params = GetOkHttpRequestParams.getHttpRequestParams(requestType);
            params.put("hash", CachingDBHandler.getHashValue(aContext, url, Utility.getMyId(aContext)));
            cachedDataHandler.httpGet(this, url, params);
        } else if (requestType == HttpRequestType.UPLOAD_PIC_GALLERY
                || requestType == HttpRequestType.UPLOAD_PIC_CAMERA) {

            // Only one picture upload runs at a time; a request while one is running is dropped.
            if (photoUploader.isInProgress())
                return;

            // j is the slot number sent as upload position, 0 for profile and 1 to 5 for secondary
            // slots, the numbering mIdToProgressbarMap uses. An explicit uploadAtPos replaces that
            // slot, first clearing its tile.
            int j = 0;
            if (uploadAtPos != -1) {
                j = uploadAtPos;
                if (uploadAtPos == 0) {
                    clearSingleImageView(profile_pic_id, -1);
                    cur_pic_upload = profile_pic_upload;
                } else {
                    clearSingleImageView(user_pic[uploadAtPos - 1],
                            uploadAtPos - 1);
                    cur_pic_upload = user_pic_upload[uploadAtPos - 1];
                }
            } else {
                int i = -1;
                // Without a target the next free slot is chosen: slot 0 when there is no profile
                // photo or no item, otherwise slot photosLen. A profile photo plus two others
                // gives photosLen 3, so i is 3 and the overlay is user_pic_upload[2], the third
                // secondary tile.
                if (profilePhoto == null || photosLen == 0) {
                    cur_pic_upload = profile_pic_upload;
                    i = 0;
                } else if (photosLen <= 5) {
                    i = photosLen;
                    cur_pic_upload = user_pic_upload[photosLen - 1];
                }
                // When no overlay has ever been chosen the profile overlay is used and j stays 0;
                // otherwise j takes i.
                if (cur_pic_upload == null)
                    cur_pic_upload = profile_pic_upload;
                else
                    j = i;
            }

            photoUploader.startPhotoUpload(position, requestType,
                    cur_pic_upload, "photo", PhotoUploader.UPLOAD_TYPE.PICTURE, null, String.valueOf(j));
        }
    }

    /**
     * Receives upload progress on the bus while registered between onStart and onStop; the event's
     * message id is parsed as a slot number to pick the bar, and numbers without a bar are
     * ignored.
     */
    @Subscribe
    public void onImageProgressEventReceived(ImageUploadedProgress event) {
        if (event == null) {
            return;
        }
        if (Utility.isSet(event.getmMesageId())) {
            ProgressBar progressBar = mIdToProgressbarMap.get(Integer.parseInt(event.getmMesageId()));
            if (progressBar != null) {
                progressBar.setProgress(event.getmProgress());

            }
        }
    }

    /**
     * Sends a delete or set-as-profile POST for one photo id; on success the cached photo and
     * profile replies are dropped before the returned list is parsed and drawn.
     */
    private void issueRequestForDeleteOrProFilePic(final String photoId,
                                                   final HttpRequestType requestType) {

        mProgressDialog = UiUtils.showProgressBar(
                aContext, mProgressDialog);
        CustomOkHttpResponseHandler okHttpResponseHandler = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject responseString) {
                deleteCache();
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                processPhotoResponse(responseString);
            }

            @Override
            public void onRequestFailure(Exception exception) {
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                AlertsHandler.showMessage(aActivity, 2131689474);
            }
        };
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_photos_url(),
                GetOkHttpRequestParams.getHttpRequestParams(requestType, photoId), okHttpResponseHandler);
    }

    /**
     * Deletes a video by id; the analytics report the duration in milliseconds, so a 12-second
     * video logs 12000.
     */
    private void makeVideoDeleteCall(Photos photo) {
        mProgressDialog = UiUtils.showProgressBar(
                aContext, mProgressDialog);
        Map<String, String> logEventInfo = new HashMap<>();
        logEventInfo.put("video_length_ms", String.valueOf(photo.getDuration() * 1000));
        logEventInfo.put("muted", String.valueOf(photo.isMuted()));
        logEventInfo.put("video_id", String.valueOf(photo.getVideo_id()));
        logEventInfo.put("photos_count", getUploadedPhotosCount());
        CustomOkHttpResponseHandler okHttpResponseHandler = new CustomOkHttpResponseHandler(aContext, "photo",
                "delete_video", logEventInfo) {
            @Override
            public void onRequestSuccess(JSONObject responseString) {
                deleteCache();
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                processPhotoResponse(responseString);
            }

            @Override
            public void onRequestFailure(Exception exception) {
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                AlertsHandler.showMessage(aActivity, 2131689474);
            }
        };

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "delete");
        params.put("old_video_id", photo.getVideo_id());

        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_post_video_url(), params, okHttpResponseHandler);
    }

    /**
     * Removes this user's cached replies for the photo listing and own-profile URLs, so the next
     * load of either fetches fresh data after a change.
     */
    private void deleteCache() {
        CachingDBHandler.deleteURL(aContext, ConstantsUrls.get_photos_url(), Utility.getMyId(aContext));
        CachingDBHandler.deleteURL(aContext, ConstantsUrls.get_my_profile_url(), Utility.getMyId(aContext));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any click through this listener clears uploadAtPos, so a following upload picks the next
        // free slot instead of replacing one.
        uploadAtPos = -1;
        if (isVideoUploading || photoUploader != null && photoUploader.isInProgress()) {
            SliderMode mode = SliderMode.none;
        }

        switch (id) {
            case R.id.profile_pic_upload:
                break;
            case R.id.continue_button:
                // During a video transfer, leaving needs confirmation: the negative button cancels
                // all S3 transfers and continues, the positive button keeps the user here.
                if (isVideoUploading) {
                    ConfirmDialogInterface dialogInterface = new ConfirmDialogInterface() {
                        @Override
                        public void onPositiveButtonSelected() {
                        }

                        @Override
                        public void onNegativeButtonSelected() {
                            if (transferUtility != null) {
                                transferUtility.cancelAllWithType(TransferType.ANY);
                            }
                            continueUserPhotos();
                        }
                    };
                    AlertsHandler.showConfirmDialog(aContext, 2131690417,
                            2131689767, 2131689593, dialogInterface);
                } else {
                    continueUserPhotos();
                }
                break;

            case R.id.photo_guidelines_container:
                hidePhotoGuideLines();
                break;
            case R.id.photoHelpIcon:
                showPhotoGuideLines();
                break;

            default:
                break;
        }
    }

    /**
     * Finishes with the item count, carrying the pi-nudge flag from the launch extras.
     */
    private void continueUserPhotos() {
        Map<String, String> logEventInfo = new HashMap<>();
        if (photosLen == 0) {
            logEventInfo.put("continue_type", "skip");
        } else {
            logEventInfo.put("continue_type", "continue");
        }
        finishUserPhotos(isFromPiNudge);
    }

    /**
     * Converts a slot number to an index into completePhotosList. Without a profile photo the list
     * starts at slot 1, so the number drops by one; an index at or past photosLen means an empty
     * tile. Example: no profile photo, photosLen 2, slot 3 gives 2, which becomes -1, while slot 1
     * gives 0.
     */
    private int setLastClickedPosition(int lastClickedPosition) {
        isProfilePictureClicked = lastClickedPosition == 0;
        if (profilePhoto == null) {
            lastClickedPosition--;
        }

        if (photosLen <= lastClickedPosition) {
            lastClickedPosition = -1;
        }
        lastClickedImage = lastClickedPosition;

        return lastClickedPosition;
    }

    @OnClick({R.id.profile_pic_layout_detail,
            R.id.user_pic_layout_detail_1,
            R.id.user_pic_layout_detail_2,
            R.id.user_pic_layout_detail_3,
            R.id.user_pic_layout_detail_4,
            R.id.user_pic_layout_detail_5})
    public void onPicClicked(View v) {
        // Taps are refused while a picture or video upload runs; otherwise the slot is recorded, a
        // slider mode is picked from what the slot holds and the slider is shown.
        if (isVideoUploading || photoUploader != null
                && photoUploader.isInProgress()) {
            AlertsHandler.showMessage(this, 2131689603, false);
            return;
        }

        SliderMode mode = SliderMode.none;
        boolean isProfilePic = false;
        Integer id = v.getId();

        // The layout id gives the slot number; currentPosition is one less, so slot 3 yields 2,
        // the index into user_pic, user_pic_upload and user_pic_add_more used by startVideoUpload.
        currentProgressBar = mIdToProgressbarMap.get(mUserPicLayoutToPositionMap.get(id));
        currentPosition = Preconditions.checkNotNull(mUserPicLayoutToPositionMap.get(id)) - 1;
        int lastClickedPosition = setLastClickedPosition(mUserPicLayoutToPositionMap.get(id));

        switch (id) {
            case R.id.profile_pic_layout_detail:
                if (profilePhoto == null) {
                    mode = SliderMode.profile_add_clicked;
                } else {
                    mode = SliderMode.profile_clicked;
                }
                break;

            case R.id.user_pic_layout_detail_1:
            case R.id.user_pic_layout_detail_2:
            case R.id.user_pic_layout_detail_3:
            case R.id.user_pic_layout_detail_4:
            case R.id.user_pic_layout_detail_5:
                mode = SliderMode.other_add_clicked;
                // An empty tile, index -1 or past the list, keeps other_add_clicked.
                if (lastClickedPosition >= 0 && completePhotosList != null && completePhotosList.size() > 0 && completePhotosList.size() > lastClickedPosition) {
                    Photos photo = completePhotosList.get(lastClickedPosition);
                    if (photo != null) {
                        if (photo.isVideo()) {
                            // Videos still encoding cannot be opened; the user is asked to wait
                            // and no slider is shown.
                            if (Utility.stringCompare("pending", photo.getEncodingStatus())) {
                                AlertsHandler.showMessage(aActivity, "Please wait while the video is being processed");
                                return;
                            }
                            Map<String, String> logEventInfo = new HashMap<>();
                            logEventInfo.put("video_length_ms", String.valueOf(photo.getDuration() * 1000));
                            logEventInfo.put("muted", String.valueOf(photo.isMuted()));
                            logEventInfo.put("video_id", String.valueOf(photo.getVideo_id()));
                            logEventInfo.put("videos_count", getUploadedVideosCount());
                            BrivoNexTrackEvent.trackEvent(aContext, "video", "video_clicked", 0, null, logEventInfo);
                            mode = SliderMode.other_video_clicked;
                        } else if (photo.getStatus().equalsIgnoreCase("Rejected")) {
                            mode = SliderMode.rejected_photo_clicked;
                        } else {
                            // Only photos the server marks with can_profile pass isProfilePic to
                            // the slider.
                            isProfilePic = photo.getCan_profile();
                            mode = SliderMode.other_picture_clicked;
                        }
                    }
                }
                break;
            default:
                mode = SliderMode.none;
                break;
        }
        // With video uploads disabled by the server, an empty secondary tile gets the same mode as
        // an empty profile tile.
        if (!video_upload_enabled && mode == SliderMode.other_add_clicked) {
            mode = SliderMode.profile_add_clicked;
        }
        mPhotoSliderHandler.showSlider(mode, true, isProfilePic);
    }

    private String getUploadedPhotosCount() {
        return completePhotosList != null ? String.valueOf(completePhotosList.size()) : "0";
    }

    /**
     * Counts the video entries in completePhotosList as a string for analytics; "0" when no list
     * is loaded.
     */
    private String getUploadedVideosCount() {
        ArrayList<Photos> videoPhotos = new ArrayList<>();
        if (completePhotosList != null) {
            for (Photos photo : completePhotosList) {
                if (photo.isVideo()) {
                    videoPhotos.add(photo);
                }
            }
        }
        return String.valueOf(videoPhotos.size());
    }

    /**
     * Handles slider options for the tile recorded by onPicClicked; with lastClickedImage at -1,
     * delete, set-profile and edit do nothing. The slider is then hidden via hideSlider, whose
     * flag is false for the two video-source options.
     */
    @OnClick({R.id.delete_photo_layout,
            R.id.delete_video_layout,
            R.id.set_profile_pic_layout,
            R.id.edit_pic_layout,
            R.id.preview_video_layout,
            R.id.take_from_camera_layout,
            R.id.add_from_gallery_layout,
            R.id.shoot_video_layout,
            R.id.import_from_facebook_layout,
            R.id.add_from_gallery_from_layout})
    public void onSliderOptionClicked(View v) {
        boolean hideSlider = true;
        Photos photo;
        Map<String, String> logEventInfo;
        int id = v.getId();
        switch (id) {
            case R.id.delete_photo_layout:
                if (lastClickedImage != -1) {

                    showPopUp(
                            completePhotosList.get(lastClickedImage).getPhotoID(),
                            HttpRequestType.PHOTO_DELETE
                    );
                }
                break;

            case R.id.delete_video_layout:
                photo = null;
                if (lastClickedImage >= 0) {
                    photo = completePhotosList.get(lastClickedImage);
                }
                if (photo != null) {
                    makeVideoDeleteCall(photo);
                }

                break;

            case R.id.set_profile_pic_layout:
                if (lastClickedImage != -1) {

                    // The confirmation is offered only when the photo allows it; otherwise an
                    // alert is shown and no request is made.
                    if (completePhotosList.get(lastClickedImage).getCan_profile()) {
                        showPopUp(
                                completePhotosList.get(lastClickedImage).getPhotoID(),
                                HttpRequestType.PHOTO_PROFILE_SET
                        );
                    } else {
                        AlertsHandler.showAlertDialog(aActivity, 2131689599);
                        break;
                    }
                }

                break;

            case R.id.edit_pic_layout:
                String photoName = null;
                String photoID = null;
                // Editing re-uploads into the same position: uploadAtPos becomes the tapped
                // photo's list index, which issueRequest later treats as the slot to clear and
                // replace.
                uploadAtPos = lastClickedImage;
                if (lastClickedImage != -1) {
                    boolean hasPermission = true;
                    if (completePhotosList.get(lastClickedImage).getName() != null) {
                        photoName = completePhotosList.get(lastClickedImage).getName();
                        photoID = completePhotosList.get(lastClickedImage).getPhotoID();

                        // Needs storage read permission under request code 1; if it has to be
                        // asked, onRequestPermissionsResult case 1 repeats the fetch using
                        // uploadAtPos.
                        hasPermission = PermissionsHelper.checkAndAskForPermission(aActivity, Manifest.permission.READ_EXTERNAL_STORAGE,
                                1);
                        if (hasPermission)
                            photoUploader.fetchImageFromUrl(photoName, PhotoUploader.UPLOAD_TYPE.PICTURE, photoID);
                    } else {
                        AlertsHandler.showAlertDialog(aActivity, 2131689599);
                    }
                }
                break;

            case R.id.preview_video_layout:
                logEventInfo = new HashMap<>();
                photo = null;
                if (lastClickedImage >= 0) {
                    photo = completePhotosList.get(lastClickedImage);
                }
                if (photo != null) {
                    logEventInfo.put("video_length_ms", String.valueOf(photo.getDuration() * 1000));
                    logEventInfo.put("muted", String.valueOf(photo.isMuted()));
                    logEventInfo.put("video_id", String.valueOf(photo.getVideo_id()));
                    logEventInfo.put("videos_count", getUploadedVideosCount());
                    BrivoNexTrackEvent.trackEvent(aContext, "photo", "preview_video_clicked", 0, null, logEventInfo);
                    ActivityHandler.startPlayVideoActivity(aContext, photo);
                }
                break;

            // Capture and gallery pick share permission request 106 for camera, storage write and
            // audio; isVideoFromCamera tells the permission callback which of the two to start
            // once all are granted.
            case R.id.shoot_video_layout:
                isVideoFromCamera = true;
                hideSlider = false;
                if (!isVideoUploading) {
                    logEventInfo = new HashMap<>();
                    logEventInfo.put("videos_count", getUploadedVideosCount());
                    BrivoNexTrackEvent.trackEvent(aContext, "video", "video_create", 0, null, logEventInfo);
                    if (PermissionsHelper.checkAndAskForPermission(aActivity, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 106)) {
                        ActivityHandler.startVideoCaptureActivityForResult(aActivity, 2);
                    }
                } else {
                    AlertsHandler.showMessage(aActivity,
                            2131689602);
                }
                break;

            case R.id.add_from_gallery_from_layout:
                isVideoFromCamera = false;
                hideSlider = false;
                if (!isVideoUploading) {
                    logEventInfo = new HashMap<>();
                    logEventInfo.put("videos_count", getUploadedVideosCount());
                    BrivoNexTrackEvent.trackEvent(aContext, "video", "video_add", 0, null, logEventInfo);
                    if (PermissionsHelper.checkAndAskForPermission(aActivity, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 106)) {
                        ActivityHandler.pickVideoGalleryActivityForResult(aActivity, 4);
                    }
                } else {
                    AlertsHandler.showMessage(aActivity,
                            2131689602);
                }
                break;

            case R.id.add_from_gallery_layout:
                BrivoNexTrackEvent.trackEvent(aContext, "photo", "add_from_computer_clicked", 0, null, null);
                photoUploader.fetchFromGallery(PhotoUploader.UPLOAD_TYPE.PICTURE, isProfilePictureClicked);
                break;
            case R.id.import_from_facebook_layout:
                BrivoNexTrackEvent.trackEvent(aContext, "photo", "fb_click", 0, null, null);
                facebookLoginCallBack.login();
                break;
            case R.id.take_from_camera_layout:
                if (!isVideoUploading) {
                    BrivoNexTrackEvent.trackEvent(aContext, "photo", "take_from_camera_clicked", 0, null, null);
                    photoUploader.takeFromCamera(PhotoUploader.UPLOAD_TYPE.PICTURE);
                } else {
                    AlertsHandler.showMessage(aActivity, 2131689602);

                }
                break;

            default:
                break;
        }
        mPhotoSliderHandler.hideSlider(hideSlider);
    }

    private void showPhotoGuideLines() {
        photoGuidelinesContainer.setVisibility(View.VISIBLE);
        isPhotoGuideLinesVisible = true;
    }

    private void hidePhotoGuideLines() {
        photoGuidelinesContainer.setVisibility(View.GONE);
        isPhotoGuideLinesVisible = false;
    }

    /**
     * Returns photosLen to the caller with RESULT_OK, adding from_pi_nudge only when requested,
     * and closes the screen.
     */
    private void finishUserPhotos(boolean isFromPiNudge) {
        Intent intent = new Intent();
        intent.putExtra("photosLen", photosLen);
        if (isFromPiNudge)
            intent.putExtra("from_pi_nudge", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // The Facebook callback manager sees every result before the request-code switch.
        callbackManager.onActivityResult(requestCode, resultCode, resultData);
        switch (requestCode) {
            // Codes 1 and 5 return a "response" JSON string that replaces the photo list; 5 comes
            // from FacebookAlbumActivity. Unparseable JSON is ignored.
            case 1:
            case 5:
                if (resultData != null) {
                    if (resultData.getExtras() != null && resultData.getExtras().getString("response") != null) {
                        String responseString = resultData.getExtras().getString("response");

                        try {
                            JSONObject response = new JSONObject(responseString);
                            processPhotoResponse(response);
                        } catch (JSONException e) {
                        }
                    }
                }
                break;

            // Code 4 is the gallery video pick. It checks, in order, that the file is a video with
            // uploads enabled, that the profile tile was not tapped, that the extension is
            // supported and that the duration fits, before copying the file.
            case 4:
                if (resultCode == Activity.RESULT_OK && resultData != null) {
                    Uri filename = resultData.getData();
                    if (resultData.getScheme() != null && filename != null) {
                        String mime = MimeUtils.getMimeFromUri(filename, aActivity);
                        if (Utility.isSet(mime)) {
                            if (!video_upload_enabled || !mime.contains("video")) {
                                AlertsHandler.showMessage(aActivity, 2131689999, false);
                            } else {
                                final String fileExtension = FilesHandler.getFileExtension(aContext, filename);
                                if (isProfilePictureClicked) {
                                    AlertsHandler.showMessage(aActivity, 2131690183, false);
                                    return;
                                }
                                if (Utility.isSet(fileExtension) && !VideoUtils.isVideoFormatSupported(fileExtension)) {
                                    AlertsHandler.showMessage(aActivity, String.format(getString(2131689998), fileExtension), false);
                                    return;
                                }
                                videotimeInMillisec = VideoUtils.getVideoDurationMs(aContext, filename);
                                if (videotimeInMillisec != -1) {
                                    // This check uses whole seconds: 4999 ms becomes 4 and is
                                    // rejected as too short, while 300900 ms becomes 300 and
                                    // passes, to be rejected later by the millisecond check on the
                                    // copied file. A duration of -1 skips this check.
                                    int duration = Long.valueOf(videotimeInMillisec / 1000).intValue();
                                    if (duration < 5) {
                                        AlertsHandler.showMessage(aActivity, aActivity.getString(2131690739), false);
                                        return;
                                    }
                                    if (duration > 300) {
                                        AlertsHandler.showMessage(aActivity, aActivity.getString(2131690737), false);
                                        return;
                                    }
                                }
                                // Runs once FilesHandler.getFile has produced a local file;
                                // extension and duration are checked again on it, the file is
                                // deleted when too short or too long, and its rotation goes to the
                                // trim screen with source "gallery".
                                GetFileCallback fileCallback = new GetFileCallback() {
                                    @Override
                                    public void onGetFileComplete(File sourceFile,
                                                                  Uri selectedVideoUri,
                                                                  HttpRequestType requestType) {
                                        UserPhotos.this.hideLoaders();
                                        if (sourceFile == null) {
                                            photoUploaderRequestInterface.onFail(aActivity.getString(2131690742));
                                            return;
                                        } else {
                                            // Text after the last dot, so "clip.mov" gives "mov";
                                            // a name without a dot yields the whole name.
                                            String extension = sourceFile.getName().substring(sourceFile.getName().lastIndexOf(".") + 1);
                                            if (Utility.isSet(extension) && !VideoUtils.isVideoFormatSupported(extension)) {
                                                AlertsHandler.showMessage(aActivity, String.format(getString(2131689998), extension), false);
                                                return;
                                            }
                                            videotimeInMillisec = VideoUtils.getVideoDurationMs(aContext, Uri.fromFile(sourceFile));
                                            if (videotimeInMillisec < 5000L) {
                                                FilesHandler.deleteFileOrDirectory(sourceFile.getPath());
                                                AlertsHandler.showMessage(aActivity, aActivity.getString(2131690739), false);
                                                return;
                                            } else if (videotimeInMillisec > 300000L) {
                                                FilesHandler.deleteFileOrDirectory(sourceFile.getPath());
                                                AlertsHandler.showMessage(aActivity, aActivity.getString(2131690737), false);
                                                return;
                                            }
                                            orientationDegree = VideoUtils.getRotation(sourceFile.getPath());
                                            videoSource = "gallery";
                                            cameraUsed = null;
                                            ActivityHandler.startTrimActivity(aActivity, sourceFile.getPath(),
                                                    orientationDegree, "gallery", null);
                                        }
                                    }
                                };
                                showLoaders();
                                FilesHandler.getFile(aActivity, filename, resultData.getScheme(), fileCallback, HttpRequestType.UPLOAD_PIC_GALLERY);
                            }
                        }

                    }
                }

                break;

            // Crop results and codes 1100 and 1102 belong to photoUploader's own flows and are
            // forwarded unchanged.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                photoUploader.onActivityResult(requestCode, resultCode, resultData);
                break;
            case 1100:
                photoUploader.onActivityResult(requestCode, resultCode, resultData);
                break;
            case 1102:
                photoUploader.onActivityResult(requestCode, resultCode, resultData);
                break;
            // Code 2 is the video capture; its extras carry either an error or the file path,
            // duration, camera and rotation, and a non-empty path moves on to trimming with source
            // "camera".
            case 2:
                if (resultData != null && resultData.getExtras() != null) {
                    if (resultData.getExtras().containsKey("error")) {
                        AlertsHandler.showMessage(aActivity, resultData.getExtras().getString("error"), false);
                    } else {
                        String videoFilePath = resultData.getExtras().getString("filepath");
                        videotimeInMillisec = resultData.getExtras().getInt("video_time_ms");
                        videoSource = "camera";
                        cameraUsed = resultData.getExtras().getString("camera");
                        int rotate = resultData.getExtras().getInt("rotate", 0);
                        if (Utility.isSet(videoFilePath)) {
                            ActivityHandler.startTrimActivity(aActivity, videoFilePath, rotate, "camera", cameraUsed);
                        }
                    }
                }
                break;
            // Code 1101 is forwarded to photoUploader only when the chosen file's MIME type is an
            // image.
            case 1101:
                if (resultCode == Activity.RESULT_OK && resultData != null) {
                    Uri videoUri = resultData.getData();
                    if (resultData.getScheme() != null && videoUri != null) {
                        String mime = MimeUtils.getMimeFromUri(videoUri, aActivity);
                        if (Utility.isSet(mime)) {
                            if (mime.contains("image")) {
                                photoUploader.onActivityResult(requestCode, resultCode, resultData);
                            } else {
                                AlertsHandler.showMessage(aActivity, 2131689999, false);
                            }
                        }
                    }
                }
                break;
            // A successful trim whose file is 50 KB or smaller counts as failed; otherwise the
            // mute flag and rotation from the trim step are stored and the upload pipeline starts
            // with the trimmed path.
            case 1303:
                if (resultCode == RESULT_OK) {
                    String trimStatus = resultData.getExtras().getString("trim_status");
                    if (Utility.stringCompare(trimStatus, "success")) {
                        String trimmedVideoPath = resultData.getExtras().getString("path");
                        if ((FilesHandler.getFileSizeInKb(trimmedVideoPath)) <= 50) {
                            AlertsHandler.showMessage(aActivity, 2131690742);
                        } else {
                            isMuted = resultData.getExtras().getBoolean("isMuted");
                            orientationDegree = resultData.getExtras().getInt("rotate", 0);
                            startVideoUpload(trimmedVideoPath);
                        }
                    } else if (Utility.stringCompare(trimStatus, "error")) {
                        AlertsHandler.showMessage(aActivity, 2131690742);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Empties one tile before a picture is uploaded into it; pos -1 means the profile tile,
     * otherwise pos indexes the secondary arrays for slot pos + 1.
     */
    private void clearSingleImageView(ImageView imageView, int pos) {

        imageView.setImageResource(android.R.color.transparent);
        if (pos != -1) {
            TextView textView = user_pic_under_moderation[pos];
            UiUtils.removeAlpha(textView);
            textView.setVisibility(View.GONE);
            user_pic_add_more[pos].setVisibility(View.VISIBLE);

        } else {
            UiUtils.removeAlpha(profile_pic_under_moderation_id);
            profile_pic_under_moderation_id.setVisibility(View.GONE);
            user_pic_add_more_profile.setVisibility(View.VISIBLE);
            profile_pic_logo.setVisibility(View.GONE);

        }
    }

    /**
     * Resets every tile to empty with its add overlay shown and moderation labels and video icons
     * hidden; displayAllPhotos calls it first so no stale tile remains when the list shrinks.
     */
    private void clearPhotoViews() {
        profile_pic_id.setImageResource(android.R.color.transparent);
        for (ImageView view : user_pic) {
            view.setImageResource(android.R.color.transparent);
        }
        UiUtils.removeAlpha(profile_pic_under_moderation_id);
        profile_pic_under_moderation_id.setVisibility(View.GONE);

        for (TextView view : user_pic_under_moderation) {
            UiUtils.removeAlpha(view);
            view.setVisibility(View.GONE);
        }

        user_pic_add_more_profile.setVisibility(View.VISIBLE);
        for (RelativeLayout view : user_pic_add_more) {
            view.setVisibility(View.VISIBLE);
        }

        for (ImageView view : video_cam_icon) {
            view.setVisibility(View.GONE);
        }
        profile_pic_logo.setVisibility(View.GONE);
    }

    // Asks for confirmation before deleting a photo or setting it as the profile picture
    private void showPopUp(final String photoID,
                           final HttpRequestType requestType) {
        // Only the positive button sends the request; the message shown depends on whether it is a
        // delete or a profile change.
        ConfirmDialogInterface confirmDialogInterface = new ConfirmDialogInterface() {

            @Override
            public void onPositiveButtonSelected() {
                issueRequestForDeleteOrProFilePic(photoID,
                        requestType);

            }

            @Override
            public void onNegativeButtonSelected() {
            }
        };

        int message = requestType == HttpRequestType.PHOTO_DELETE ? 2131689837
                : 2131690433;

        AlertsHandler.showConfirmDialog(this, message, 2131690784, 2131690282, confirmDialogInterface);

    }

    /**
     * Parses a photos reply: stores video settings, builds photosList from photos and videos, then
     * rebuilds completePhotosList and photosLen and redraws.
     */
    private void processPhotoResponse(final JSONObject response) {

        // The video hash and the storage settings under video_params go to shared preferences,
        // where uploadToS3 reads them; empty values leave the stored ones.
        String videohash = response.optString("video_hash");
        if (Utility.isSet(videohash)) {
            SPHandler.setString(aContext, "VIDEO_KEY_VIDEOHASH", videohash);
        }

        JSONObject videoParams = response.optJSONObject("video_params");
        if (videoParams != null) {
            video_upload_enabled = videoParams.optBoolean("video_upload_enabled", video_upload_enabled);
            video_compression_enabled = videoParams.optBoolean("video_compression_enabled",
                    video_compression_enabled);
            rotateVideoOnApp = videoParams.optBoolean("rotate_video_on_app", rotateVideoOnApp);
            keepOriginalAudioDuringAudio = videoParams.optBoolean("keep_original_audio_during_transcode",
                    keepOriginalAudioDuringAudio);

            String videoBucketName = videoParams.optString("bucket");
            if (Utility.isSet(videoBucketName)) {
                SPHandler.setString(aContext, "VIDEO_KEY_AWSVIDEOBUCKET", videoBucketName);
            }
            String videoBucketFolder = videoParams.optString("prefix");
            if (Utility.isSet(videoBucketFolder)) {
                SPHandler.setString(aContext, "VIDEO_KEY_AWSVIDEOFOLDER", videoBucketFolder);
            }
            String awsVideoPoolId = videoParams.optString("poolid");
            if (Utility.isSet(awsVideoPoolId)) {
                SPHandler.setString(aContext, "VIDEO_KEY_AWSVIDEOPOOLID", awsVideoPoolId);
            }
        }
        // Entries from "data" are photos, so each is marked as not a video before the "videos"
        // entries are appended.
        photosList = PhotoResponseParser.parsePhotoResponse(response.optJSONArray("data").toString(), aContext);
        for (int i = 0; photosList != null && i < photosList.size(); i++) {
            photosList.get(i).setVideo(false);
        }
        JSONArray videosData = response.optJSONArray("videos");
        if (videosData != null && videosData.length() > 0) {
            for (int i = 0; i < videosData.length(); i++) {
                try {
                    JSONObject jsonObject = videosData.getJSONObject(i);
                    Photos photo = new Photos();
                    photo.setVideo(true);
                    // A video thumbnail is either a URL from the reply or, without one, a disk
                    // path built from the video file name.
                    if (Utility.isSet(jsonObject.optString("thumbnail"))) {
                        photo.setThumbnailOnDisk(false);
                        photo.setThumbnail(jsonObject.optString("thumbnail"));
                    } else {
                        String fileName = jsonObject.optString("filename");
                        if (Utility.isSet(fileName)) {
                            // Drops the last four characters, a dot and a three-letter extension:
                            // "abc.mp4" becomes "abc" and the path ends in
                            // "/images_assets/abc_bmapLocation.jpg".
                            String formattedFileName = fileName.substring(0, fileName.length() - 4);
                            photo.setThumbnail(Constants.disk_path + "/images_assets/" + formattedFileName + "_bmapLocation.jpg");
                            photo.setThumbnailOnDisk(true);
                        }
                    }
                    // The thumbnail doubles as the name because displayAllPhotos draws tiles from
                    // getName; videos count as approved, never as the profile photo, and the video
                    // id also serves as photo id.
                    photo.setName(photo.getThumbnail());
                    photo.setAdmin_approved(true);
                    photo.setIsProfile(false);
                    photo.setMuted(jsonObject.optBoolean("mute"));
                    photo.setDuration(jsonObject.optInt("duration"));
                    photo.setPhotoID(jsonObject.optString("video_id"));
                    photo.setVideo_id(jsonObject.optString("video_id"));
                    photo.setStatus(jsonObject.optString("status"));
                    photo.setEncodedUrl(jsonObject.optString("EncodedURL"));
                    photo.setEncodingStatus(jsonObject.optString("encoding_status"));
                    if (photosList == null) {
                        photosList = new ArrayList<>();
                    }
                    photosList.add(photo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Profile photo first, then photosList: a profile photo, three photos and one video give
        // photosLen 5.
        completePhotosList = new ArrayList<>();
        photosLen = 0;
        if (profilePhoto != null) {
            photosLen = 1;
            completePhotosList.add(profilePhoto);
        }

        if (photosList != null) {

            for (Photos photo : photosList) {
                completePhotosList.add(photo);
            }
            photosLen += photosList.size();
        }
        displayAllPhotos();
    }

    private void displayAllPhotos() {

        // Starts from a fully cleared grid, then fills the profile tile and the first five list
        // entries.
        clearPhotoViews();

        if (profilePhoto != null) {
            ImageCacheHelper.with(aContext).loadWithKey(profilePhoto.getName(), Utility.getMyId(aContext))
                    .into(profile_pic_id);
            user_pic_add_more_profile.setVisibility(View.GONE);
            profile_pic_logo.setVisibility(View.VISIBLE);
            if (profilePhoto.getStatus() != null) {
                if (!profilePhoto.getAdmin_approved()) {
                    profile_pic_under_moderation_id.setVisibility(View.VISIBLE);
                    profile_pic_under_moderation_id.setText(2131690706);
                } else if (profilePhoto.getStatus().equalsIgnoreCase("Rejected")) {
                    profile_pic_under_moderation_id.setVisibility(View.VISIBLE);
                    profile_pic_under_moderation_id.setText(2131690385);
                }

            }
        }
        isVideoPending = false;
        // Each filled tile is drawn one of three ways: a placeholder drawable chosen by
        // Utility.isMale for a video still encoding, a remote image through ImageCacheHelper keyed
        // with the user id, or a local file through Picasso when the thumbnail is on disk.
        if (photosList != null) {
            int len = photosList.size();
            for (int i = 0; i < 5; i++) {
                if (i < len) {
                    if (photosList.get(i).isVideo() &&
                            Utility.stringCompare("pending", photosList.get(i).getEncodingStatus())) {
                        Picasso.get()
                                .load(Utility.isMale(aContext) ? 2131231083
                                        : 2131231081).into(user_pic[i]);

                    } else if (!(photosList.get(i).isThumbnailOnDisk())) {
                        ImageCacheHelper.with(aContext).loadWithKey(photosList.get(i).getName(), Utility.getMyId(aContext)).into(user_pic[i]);
                    } else {
                        File file = new File(photosList.get(i).getName());
                        Picasso.get().load(file).into(user_pic[i]);

                    }

                    user_pic_add_more[i].setVisibility(View.GONE);
                    // Badges need a non-null status; not approved is checked before rejected, and
                    // rejected before a pending video, and only the pending case sets
                    // isVideoPending.
                    if (photosList.get(i).getStatus() != null) {
                        if (!photosList.get(i).getAdmin_approved()) {
                            user_pic_under_moderation[i].setVisibility(View.VISIBLE);
                            user_pic_under_moderation[i].setText(2131690706);
                        } else if (photosList.get(i).getStatus().equalsIgnoreCase("Rejected")) {
                            user_pic_under_moderation[i].setVisibility(View.VISIBLE);
                            user_pic_under_moderation[i].setText(2131690385);
                        } else if (photosList.get(i).isVideo() &&
                                Utility.stringCompare("pending", photosList.get(i).getEncodingStatus())) {
                            user_pic_under_moderation[i].setVisibility(View.VISIBLE);
                            user_pic_under_moderation[i].setText(2131690743);
                            isVideoPending = true;
                        }
                    }
                    video_cam_icon[i].setVisibility(photosList.get(i).isVideo() ? View.VISIBLE : View.GONE);
                } else {
                    video_cam_icon[i].setVisibility(View.GONE);
                }
            }
        }

        // The continue button label depends on whether any item exists.
        if (photosLen > 0) {
            continue_button.setText(2131689766);
        } else {
            continue_button.setText(2131690604);
        }
        hideLoaders();

        // Poll again while a video is still being encoded
        if (isVideoPending) {
            // At most one poll is queued: it runs 2 seconds later, clears the scheduled flag and
            // reissues the listing without the loader, and the next redraw queues another while a
            // video is still pending.
            if (!isVideoPendingRequestScheduled) {
                isVideoPendingRequestScheduled = true;
                if (mHandler == null) {
                    mHandler = new Handler();
                }

                if (videoPendingRequestRunnable != null) {
                    mHandler.removeCallbacks(videoPendingRequestRunnable);
                    videoPendingRequestRunnable = null;
                }
                videoPendingRequestRunnable = new Runnable() {
                    @Override
                    public void run() {
                        videoPendingRequestRunnable = null;
                        isVideoPendingRequestScheduled = false;
                        issueRequest(HttpRequestType.DISPLAY_PICS, "", true);
                    }
                };
                mHandler.postDelayed(videoPendingRequestRunnable, 2000L);
            }

        }
        // Six entries fill every tile, profile plus five, so an open slider is closed and a
        // message shown.
        if (completePhotosList != null
                && completePhotosList.size() >= 6
                && mPhotoSliderHandler.isVisible()) {
            mPhotoSliderHandler.hideSlider(false);
            AlertsHandler.showMessage(this, 2131690336);
        }

    }

    @Override
    protected void onDestroy() {
        // Removes a queued poll so it cannot send a request after the activity is destroyed.
        if (mHandler != null && videoPendingRequestRunnable != null) {
            mHandler.removeCallbacks(videoPendingRequestRunnable);
        }
        super.onDestroy();
    }

    private void hideLoaders() {
        mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);

    }

    private void showLoaders() {
        mProgressDialog = UiUtils.showProgressBar(aContext, mProgressDialog);
    }

    @Override
    public void onBackPressed() {
        // Back closes layers in order: slider, guidelines overlay, crop view; then it asks before
        // leaving during a video transfer, cancelling all transfers on the negative button, or
        // finishes with the current count.
        if (mPhotoSliderHandler.isVisible()) {
            mPhotoSliderHandler.hideSlider(true);
        } else if (isPhotoGuideLinesVisible) {
            hidePhotoGuideLines();
        } else if (crop_layout.getVisibility() == View.VISIBLE) {
            crop_layout.setVisibility(View.GONE);
            main_layout.setVisibility(View.VISIBLE);
        } else if (isVideoUploading) {
            ConfirmDialogInterface dialogInterface = new ConfirmDialogInterface() {
                @Override
                public void onPositiveButtonSelected() {
                }

                @Override
                public void onNegativeButtonSelected() {
                    if (transferUtility != null) {
                        transferUtility.cancelAllWithType(TransferType.ANY);
                    }
                    finishUserPhotos(false);
                }
            };
            AlertsHandler.showConfirmDialog(aContext, 2131690416,
                    2131689767, 2131689593, dialogInterface);
        } else {
            finishUserPhotos(false);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The bus registration spans onStart to onStop, so progress events arrive only while the
        // activity is started.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    @SuppressLint({"Override", "NewApi"})
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        // Empty results, as from a cancelled request, are ignored. Codes 103 and 104 create the
        // image cache folder and report the outcome to photoUploader; 104 accepts one granted
        // result or two.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 103:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    FilesHandler.createImageCacheFolder();
                    photoUploader.onPermissionGranted(requestCode);
                } else {
                    photoUploader.onPermissionRejected();
                }
                break;
            case 104:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && (grantResults.length == 1 || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    FilesHandler.createImageCacheFolder();
                    photoUploader.onPermissionGranted(requestCode);
                } else {
                    photoUploader.onPermissionRejected();
                }
                break;
            // Every requested permission must be granted before the capture or gallery pick chosen
            // earlier is started; otherwise the denial handler runs.
            case 106:
                if (grantResults != null) {
                    boolean hasGranted = true;
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            hasGranted = false;
                            break;
                        }
                    }
                    if (hasGranted) {
                        if (isVideoFromCamera) {
                            ActivityHandler.startVideoCaptureActivityForResult(aActivity, 2);
                        } else {
                            ActivityHandler.pickVideoGalleryActivityForResult(aActivity, 4);
                        }
                    } else {
                        PermissionsHelper.handlePermissionDenied(aActivity, 2131689824);
                    }
                }
                break;
            // Resumes an edit by reading the photo at uploadAtPos, set by onSliderOptionClicked
            // before asking.
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    FilesHandler.createImageCacheFolder();
                    String photoName = completePhotosList.get(uploadAtPos).getName();
                    String photoID = completePhotosList.get(uploadAtPos).getPhotoID();

                    photoUploader.fetchImageFromUrl(photoName, PhotoUploader.UPLOAD_TYPE.PICTURE, photoID);
                } else {
                    photoUploader.onPermissionRejected();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    //Video compression related
    public IProgressListener transcodingProgressListener;
    protected AudioFormat audioFormat = null;

    /**
     * Lazily creates one listener shared by each MediaComposer built in getMediaComposer; its
     * callbacks set state and use runOnUiThread before touching views, files or the next upload
     * step.
     */
    public IProgressListener getTranscodingProgressListener() {
        if (transcodingProgressListener == null) {
            transcodingProgressListener = new IProgressListener() {
                @Override
                public void onMediaStart() {
                    isTranscodingInProgress = true;
                    isVideoUploading = true;
                }

                @Override
                public void onMediaProgress(final float progress) {
                    isTranscodingInProgress = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Transcoding fills the first 20% of the progress bar
                            int percentage = (int) (progress * 20);
                            // Progress 0.5 draws 10%, and completion draws 20%.
                            updateProgress(percentage);
                        }
                    });
                }

                @Override
                public void onMediaDone() {
                    Log.d("UserPhotos", "Transcoding done");
                    // Once the rotate effect has been applied in transcoding, the server is sent
                    // rotation 0 so the video is not rotated twice.
                    if (rotateVideoOnApp) {
                        orientationDegree = 0;
                    }

                    isTranscodingInProgress = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Detaches the source, deletes the trimmed original, measures the
                            // compressed output and uploads it as compressed; the composer is
                            // dropped so the next transcode builds a new one.
                            if (mediaFile != null) {
                                getMediaComposer().removeSourceFile(mediaFile);
                            }
                            deleteFiles(true, false, false);

                            if (Utility.isSet(outFileDestination)) {
                                videoSizeAfterCompression = FilesHandler.getFileSizeInKb(outFileDestination);
                                uploadToS3(outFileDestination, true);
                            }
                            mediaComposer = null;
                        }
                    });
                }

                @Override
                public void onMediaPause() {
                    TmLogger.d("UserPhotos", "Transcoding pause");
                }

                @Override
                public void onMediaStop() {
                    TmLogger.d("UserPhotos", "Transcoding stop");
                }

                @Override
                public void onError(Exception exception) {
                    TmLogger.e("UserPhotos", "Transcoding error : " + exception.toString());
                    Crashlytics.logException(exception);

                    // Errors arriving when no transcoding is marked as running are only logged, so
                    // the fallback upload runs at most once per transcode.
                    if (!isTranscodingInProgress) {
                        return;
                    }

                    isTranscodingInProgress = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mediaFile != null) {
                                getMediaComposer().removeSourceFile(mediaFile);
                            }
                            // The partial compressed output is deleted and the source file is
                            // uploaded uncompressed instead.
                            deleteFiles(false, true, false);

                            // Fall back to uploading the original file
                            if (Utility.isSet(sourceFilePath)) {
                                uploadToS3(sourceFilePath, false);
                            }
                            mediaComposer = null;
                        }
                    });
                }
            };
        }

        return transcodingProgressListener;
    }

    /**
     * Reads the source's tracks and sets the composer's target formats for the first audio and
     * first video track; returns true only when both were set, so a video without audio, too small
     * or unreadable makes transcode upload the original.
     */
    private boolean configureAudioVideoEncoder(String sourcePath) {
        boolean isAudio = false;
        boolean isVideo = false;
        MediaExtractorPlugin mp = new MediaExtractorPlugin();

        try {
            mp.setDataSource(sourcePath);
            for (int trackIndex = 0; trackIndex < mp.getTrackCount(); trackIndex++) {
                MediaFormat format = Preconditions.checkNotNull(mp.getTrackFormat(trackIndex));
                String mime = format.getMimeType();
                if (!isAudio && Utility.isSet(mime) && mime.startsWith("audio")) {
                    AudioFormatAndroid audioFormatTarget = new AudioFormatAndroid("audio/mp4a-latm", 44100, 1);
                    audioFormatTarget.setAudioBitrateInBytes(96 * 1024);
                    audioFormatTarget.setAudioProfile(MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                    // Keeping original audio reuses the input format, filling in 96 × 1024 = 98304
                    // when the source reports no bitrate; otherwise the fixed AAC target built
                    // above is used.
                    if (keepOriginalAudioDuringAudio) {
                        AudioFormatAndroid audioFormatInput = (AudioFormatAndroid) format;
                        int bitRate = 0;

                        try {
                            bitRate = audioFormatInput.getInteger("bitrate");
                        } catch (RuntimeException e) {
                            //do nothing
                        }
                        if (bitRate == 0) {
                            audioFormatInput.setInteger("bitrate", 96 * 1024);
                        }
                        getMediaComposer().setTargetAudioFormat(audioFormatInput);
                    } else {
                        getMediaComposer().setTargetAudioFormat(audioFormatTarget);
                    }
                    isAudio = true;
                }

                if (!isVideo && Utility.isSet(mime) && mime.startsWith("video")) {
                    VideoUtils.VideoDimension dimension = VideoUtils.getVideoDimensions(sourcePath);
                    // Video tracks under 240 in either dimension are not configured, which makes
                    // the method return false; larger ones keep their size and are re-encoded as
                    // AVC with the fixed bitrate, 30 frames per second and a key-frame interval of
                    // 1.
                    if (dimension.mWidth >= 240 && dimension.mHeight >= 240) {
                        VideoFormatAndroid videoFormatTarget = new VideoFormatAndroid("video/avc", dimension.mWidth, dimension.mHeight);
                        videoFormatTarget.setVideoBitRateInKBytes(40000);
                        videoFormatTarget.setVideoFrameRate(30);
                        videoFormatTarget.setVideoIFrameInterval(1);
                        getMediaComposer().setTargetVideoFormat(videoFormatTarget);
                        isVideo = true;
                    } else {
                        TmLogger.e("UserPhotos", "Video lower than min dimension,240 : " + dimension.mWidth + "x" + dimension.mHeight);
                    }
                }
            }
        } catch (IOException ex) {
            Crashlytics.logException(ex);
        } finally {
            // The extractor is released even when reading the source fails.
            mp.release();
        }

        return isAudio && isVideo;
    }

    /**
     * Creates the factory and composer together on first use after each reset; transcode relies on
     * this so androidMediaObjectFactory exists when the rotate effect is built.
     */
    public MediaComposer getMediaComposer() {
        if (mediaComposer == null) {
            androidMediaObjectFactory = new AndroidMediaObjectFactory(getApplicationContext());
            mediaComposer = new MediaComposer(androidMediaObjectFactory, getTranscodingProgressListener());
        }

        return mediaComposer;
    }

    private AndroidMediaObjectFactory androidMediaObjectFactory = null;
    private MediaComposer mediaComposer = null;
    private MediaFile mediaFile = null;
    /**
     * Paths of the pipeline's three files: compressed output, trimmed source and the renamed file
     * handed to S3; deleteFiles nulls each after deleting it.
     */
    private String outFileDestination;
    private String sourceFilePath;
    private String uploadedFilePath;
    /**
     * Guards the transcoding callbacks; set by transcode and onMediaStart, cleared on done or
     * error.
     */
    private boolean isTranscodingInProgress = false;
    /**
     * Highest percentage drawn for the current video; updateProgress(0) resets it.
     */
    private int mPercentage = 0;


    /**
     * Tells the server about the S3 object by its final name, with mute, rotation and square-crop
     * flags. A 200 reply hides the overlay, drops the cache, logs success and redraws; 403 logs
     * failure and resets the tile; other codes only clear the upload flag. Each outcome deletes
     * the remaining local files.
     */
    private void makeVideoPostCall(final String filename, final boolean isCompressed) {
        Map<String, String> eventInfo = new HashMap<>();
        eventInfo.put("filename", filename);
        eventInfo.put("isCompressed", String.valueOf(isCompressed));
        eventInfo.put("is_audition", String.valueOf(isFromStreamAudition));
        CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(aContext, "photo",
                "post_video_server_call", eventInfo) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                isVideoUploading = false;
                final int responseCode = response.optInt("responseCode");
                if (responseCode == 200) {
                    isVideoUploading = false;
                    uploadView.setVisibility(View.GONE);
                    deleteCache();
                    onVideoUploadSuccess(isCompressed, response.optString("presetUsed"),
                            response.optString("isTrimmingUsed"), response.optString("video_id"));
                    processPhotoResponse(response);
                } else if (responseCode == 403) {
                    onVideoUploadFailed(null, isCompressed, response.optString("error_code"),
                            response.optString("error"));
                    currentUserPic.setVisibility(View.GONE);
                    uploadView.setVisibility(View.GONE);
                    currentAddMoreView.setVisibility(View.VISIBLE);
                }
                deleteFiles(true, true, true);
            }

            @Override
            public void onRequestFailure(Exception exception) {
                deleteFiles(true, true, true);
                isVideoUploading = false;
                onVideoUploadFailed(null, isCompressed, exception.toString(),
                        getResources().getString(Utility.getNetworkErrorStringResid(aContext, exception)));
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "new");
        params.put("filename", filename);
        params.put("ismuted", isMuted + "");
        params.put("rotate", String.valueOf(orientationDegree));
        params.put("crop_square", "true");
        params.put("is_audition", String.valueOf(isFromStreamAudition));
        isVideoUploading = true;
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_post_video_url(), params, responseHandler);
    }

    /**
     * Each flag selects one tracked file; its path is nulled after deletion, so a second call for
     * it does nothing.
     */
    private void deleteFiles(boolean isSource, boolean isOutput, boolean isUploaded) {
        if (isSource && Utility.isSet(sourceFilePath)) {
            FilesHandler.deleteFileOrDirectory(sourceFilePath);
            sourceFilePath = null;
        }

        if (isOutput && Utility.isSet(outFileDestination)) {
            FilesHandler.deleteFileOrDirectory(outFileDestination);
            outFileDestination = null;
        }
        if (isUploaded && Utility.isSet(uploadedFilePath)) {
            FilesHandler.deleteFileOrDirectory(uploadedFilePath);
            uploadedFilePath = null;
        }
    }

    /**
     * Entry to the upload pipeline after trimming: binds the target tile from currentPosition,
     * records the source path, resets progress, sizes and start time, then transcodes on API 18
     * and above when compression is enabled, else uploads the file as is.
     */
    private void startVideoUpload(final String filePath) {
        currentUserPic = user_pic[currentPosition];
        uploadView = user_pic_upload[currentPosition];
        currentAddMoreView = user_pic_add_more[currentPosition];
        uploadView.setVisibility(View.VISIBLE);

        final File file = new File(filePath);
        this.sourceFilePath = filePath;
        updateProgress(0);
        videoSizeBeforeCompression = FilesHandler.getFileSizeInKb(file);
        videoSizeAfterCompression = 0;
        mStartVideoUploadTime = Calendar.getInstance().getTimeInMillis();
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) && video_compression_enabled) {
            startCompression(filePath);
        } else {
            uploadToS3(filePath, false);
        }
    }

    private String startCompression(String videoPath) {
        // "/videos/clip.mp4" gives base name "clip" and extension ".mp4", so the output is
        // "clip_compressed.mp4" in the video directory; the done callback uploads this path from
        // outFileDestination.
        String outFileName = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.lastIndexOf("."));
        String outFileExtension = videoPath.substring(videoPath.lastIndexOf("."));

        outFileDestination = FilesHandler.getFilePath(FilesHandler.getVideoDirectoryPath(true),
                outFileName + "_compressed" + outFileExtension);
        transcode(videoPath, outFileDestination);

        return outFileDestination;
    }

    /**
     * If adding the source fails, mediaFile stays null but encoder setup still runs; a failed
     * setup discards the composer and uploads the source uncompressed. Otherwise the optional
     * rotate effect is added and start begins work reported to the transcoding listener.
     */
    protected void transcode(String sourcePath, String destPath) {
        try {
            mediaFile = getMediaComposer().addSourceFile(sourcePath);
            getMediaComposer().setTargetFile(destPath);
        } catch (IOException e) {
            mediaFile = null;
            Crashlytics.logException(e);
        }

        if (!configureAudioVideoEncoder(sourcePath)) {
            if (mediaFile != null) {
                getMediaComposer().removeSourceFile(mediaFile);
            }
            mediaComposer = null;
            mediaFile = null;
            uploadToS3(sourcePath, false);
            return;
        }

        if (rotateVideoOnApp) {
            getMediaComposer().addVideoEffect(new RotateEffect(orientationDegree,
                    androidMediaObjectFactory.getEglUtil()));
        }

        isTranscodingInProgress = true;
        isVideoUploading = true;

        getMediaComposer().start();
    }

    /**
     * Needs the file path plus the hash, pool id, bucket and folder saved by processPhotoResponse;
     * any missing value fails the upload at once with a message listing which were set.
     */
    private void uploadToS3(final String filePath, final boolean isCompressed) {
        String videoHash = SPHandler.getString(aContext, "VIDEO_KEY_VIDEOHASH");
        String awsVideoPoolId = SPHandler.getString(aContext, "VIDEO_KEY_AWSVIDEOPOOLID");
        String awsVideoBucketName = SPHandler.getString(aContext, "VIDEO_KEY_AWSVIDEOBUCKET");
        String awsVideoBucketFolder = SPHandler.getString(aContext, "VIDEO_KEY_AWSVIDEOFOLDER");

        if (!Utility.isSet(filePath) || !Utility.isSet(awsVideoPoolId) || !Utility.isSet(videoHash) ||
                !Utility.isSet(awsVideoBucketName) || !Utility.isSet(awsVideoBucketFolder)) {
            onVideoUploadFailed(filePath, isCompressed, "Value not set " + filePath + "," + Utility.isSet(awsVideoPoolId) + "," +
                    Utility.isSet(videoHash) + "," + awsVideoBucketName + "," + awsVideoBucketFolder, null);
            return;
        }

        // The pool id is stored encrypted; the key is the reversed video hash
        awsVideoPoolId = AESUtils.decrypt(awsVideoPoolId, new StringBuilder(videoHash).reverse().toString());
        // Cognito credentials for the pool feed an S3 client with one-minute connection and socket
        // timeouts.
        credentialsProvider = new CognitoCachingCredentialsProvider(getApplicationContext(),
                awsVideoPoolId, VideoUtils.AWS_REGION_DEFAULT);
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(1 * 60000);
        configuration.setSocketTimeout(1 * 60000);
        AmazonS3Client s3Client = new AmazonS3Client(credentialsProvider, configuration);

        File file = new File(filePath);
        String initialName = file.getName();
        // The object name joins hash, user id, current time in milliseconds and original name,
        // like hash_42_T_clip.mp4; the file is renamed to match and tracked as uploadedFilePath.
        final String finalName = videoHash + "_" + Utility.getMyId(aContext) + "_" + System.currentTimeMillis() + "_" + initialName;
        FilesHandler.renameFile(filePath, finalName);
        file = new File(file.getParentFile(), finalName);
        uploadedFilePath = file.getPath();

        // One TransferUtility is kept per activity, so cancelAllWithType in the back and continue
        // dialogs reaches this transfer.
        if (transferUtility == null) {
            transferUtility = new TransferUtility(s3Client, aContext);
        }

        // No separator is added between the folder prefix and the file name when forming the S3
        // key.
        TransferObserver uploadReq = transferUtility.upload(awsVideoBucketName, awsVideoBucketFolder + file.getName(), file);
        uploadReq.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                Log.d("UserPhotos", "statechange : " + state.toString());
                // The uploading flag is true only in IN_PROGRESS; completion triggers the server
                // post, which sets it again until the reply.
                isVideoUploading = (state == TransferState.IN_PROGRESS);
                switch (state) {
                    case COMPLETED:
                        makeVideoPostCall(finalName, isCompressed);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Upload fills the progress bar from 20% to 95%
                double percentage = bytesCurrent;
                double div = bytesTotal;
                percentage /= div;
                percentage *= 75;
                percentage += 20;
                // 5 of 10 MB sent gives 0.5 × 75 + 20 = 57.5, drawn as 57; a full transfer reaches
                // 95, and updateProgress ignores values below what is already drawn.
                updateProgress((int) (percentage));
            }

            @Override
            public void onError(int id, Exception ex) {
                Crashlytics.logException(ex);
                String userErrorMessage = null;
                // An SSL cause gets a message about the phone's clock; other errors show the
                // default failure text.
                if (ex.getCause() instanceof SSLException) {
                    userErrorMessage = "Upload failed. Please check your phone's date and time.";
                }
                onVideoUploadFailed(filePath, isCompressed, ex.toString(), userErrorMessage);
            }
        });
    }

    /**
     * Logs the time since mStartVideoUploadTime and the server's details, with the shared upload
     * info, as a success event.
     */
    private void onVideoUploadSuccess(boolean isCompressed, String presetUsed,
                                      String trimmingUsed, String videoId) {
        long timeTaken = Calendar.getInstance().getTimeInMillis() - mStartVideoUploadTime;
        TmLogger.d("UserPhotos", "videoUploadSuccess");
        TmLogger.d("UserPhotos", "Time Taken : " + timeTaken);
        TmLogger.d("UserPhotos", "isCompressed : " + isCompressed);
        TmLogger.d("UserPhotos", "presetUsed : " + presetUsed);
        TmLogger.d("UserPhotos", "trimmingUsed : " + trimmingUsed);
        TmLogger.d("UserPhotos", "videoId : " + videoId);
        Map<String, String> eventInfo = getEventInfoVideoUpload();
        eventInfo.put("video_id", videoId);
        eventInfo.put("isCompressed", String.valueOf(isCompressed));
        eventInfo.put("presetUsed", presetUsed);
        eventInfo.put("trimmingUsed", trimmingUsed);
        BrivoNexTrackEvent.trackEvent(aContext, "photo", "video_upload", timeTaken, "success", eventInfo);
    }

    /**
     * Collects the shared analytics for one upload; camera is included only for camera-sourced
     * videos.
     */
    private Map<String, String> getEventInfoVideoUpload() {
        Map<String, String> eventInfo = new HashMap<>();
        eventInfo.put("photos_count", getUploadedPhotosCount());
        eventInfo.put("video_position", String.valueOf(currentPosition));
        eventInfo.put("video_size_before_compression", String.valueOf(videoSizeBeforeCompression));
        eventInfo.put("video_size_after_compression", String.valueOf(videoSizeAfterCompression));
        eventInfo.put("muted", String.valueOf(isMuted));
        eventInfo.put("source", videoSource);
        eventInfo.put("device_name", Utility.getDeviceName());
        if (Utility.isSet(cameraUsed) && Utility.stringCompare(videoSource, "camera")) {
            eventInfo.put("camera", cameraUsed);
        }
        eventInfo.put("video_length_ms", String.valueOf(videotimeInMillisec));
        return eventInfo;
    }

    /**
     * Common failure handler: deletes the given file and each tracked file, hides the overlay,
     * clears the uploading flag, shows the user message or a default one, and logs a fail event
     * with the elapsed time.
     */
    private void onVideoUploadFailed(String filePath, boolean isCompressed, String errorMessage, String userMessage) {
        long timeTaken = Calendar.getInstance().getTimeInMillis() - mStartVideoUploadTime;
        if (Utility.isSet(errorMessage)) {
            TmLogger.e("UserPhotos", "errorMessage : " + errorMessage);
        }
        if (Utility.isSet(filePath)) {
            FilesHandler.deleteFileOrDirectory(filePath);
        }
        deleteFiles(true, true, true);
        uploadView.setVisibility(View.GONE);
        isVideoUploading = false;
        if (Utility.isSet(userMessage)) {
            AlertsHandler.showMessage(aActivity, userMessage);
        } else {
            AlertsHandler.showMessage(aActivity, 2131690745);
        }
        TmLogger.e("UserPhotos", "Time Taken : " + timeTaken);
        TmLogger.e("UserPhotos", "isCompressed : " + isCompressed);
        Map<String, String> eventInfo = getEventInfoVideoUpload();
        eventInfo.put("isCompressed", String.valueOf(isCompressed));
        eventInfo.put("error_message", errorMessage);
        eventInfo.put("error_message_user_displayed", userMessage);
        BrivoNexTrackEvent.trackEvent(aContext, "photo", "video_upload", timeTaken, "fail", eventInfo);
    }
}
