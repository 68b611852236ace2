/*
 * Runs the verification screen where a user raises a trust score by linking Facebook and LinkedIn,
 * adding a profile photo and a photo ID (or using the Yoti SDK), verifying a phone by OTP, Account
 * Kit or a polled call, and collecting endorsements. fetchTrustBuilderData loads cached and then
 * fresh server data, and processTrustBuilderData renders each section from it into tbData. Each
 * success path updates tbData, adds that channel's score once, clears the cached responses and
 * redraws the score. The upload kind lives in static fields so it survives recreation, and
 * onResume refetches unless a result, upload, OTP entry or call poll is pending.
 */
package com.brivonex.android.app.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.SkinManager;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.hbb20.CountryCodePicker;
import com.koushikdutta.ion.future.ResponseFuture;
import com.linkedin.platform.LISessionManager;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.ErrorActivity;
import com.brivonex.android.app.GetOkHttpRequestParams;
import com.brivonex.android.app.ProfileNew;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.CustomSpinnerArrayAdapter;
import com.brivonex.android.app.adapter.FacebookLoginCallback;
import com.brivonex.android.app.adapter.ImportLinkedInAdapterNative;
import com.brivonex.android.app.adapter.ImportLinkedInAdapterOauth2;
import com.brivonex.android.app.asynctasks.PhotoUploader;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.bus.YotiServerCallBackEvent;
import com.brivonex.android.app.json.Constants.HttpRequestType;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.AlertDialogInterface;
import com.brivonex.android.app.listener.CachedDataInterface;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.ConnectFBviaTrustBuilderCallbackInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.GetFileCallback;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.listener.OnImportFromLinkedin;
import com.brivonex.android.app.listener.TapToRetryListener;
import com.brivonex.android.app.modal.EndorserModal;
import com.brivonex.android.app.modal.PhotoIdType;
import com.brivonex.android.app.modal.TrustBuilderData;
import com.brivonex.android.app.sqlite.CachingDBHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.CachedDataHandler;
import com.brivonex.android.app.utility.CountryUtils;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.GooGlUrlShortner;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TapToRetryHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.yoti.YotiHelper;
import com.yoti.mobile.android.sdk.YotiSDKButton;
import com.yoti.mobile.android.sdk.exceptions.YotiSDKException;
import com.yoti.mobile.android.sdk.model.Scenario;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

public class TrustBuilderNative extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, TextView.OnEditorActionListener {

    /**
     * Intent extra key for a deep-linked photo ID type; onCreate and onNewIntent copy its value
     * into both deepLinkPhotoIdType and yotiDeepLink.
     */
    public static String PHOTO_ID_TYPE = "photo_id_type";
    /**
     * Static so the chosen upload kind survives activity recreation and reaches the photo uploader
     * callbacks; it is written when the upload slider opens and is also saved to and restored from
     * the instance state bundle.
     */
    private static DOC_UPLOAD_TYPE docUploadType;
    /**
     * Photo ID type chosen in the spinner (the selected item's toString), or null while the
     * placeholder at position 0 is selected; it is sent with each upload and quoted in the review
     * message.
     */
    private static String photoIdTypeKey;
    /**
     * True while Yoti is enabled and passport is the chosen ID type; makeVerifyIdVisible then
     * swaps the plain verify button for the Yoti button. onDestroy resets it because, being
     * static, it would otherwise carry into the next instance.
     */
    private static boolean showYotiButton;
    private String TAG = "TrustBuilder";
    @BindView(R.id.header_fb)
    View header_fb;
    @BindView(R.id.message_fb)
    View message_fb;
    @BindView(R.id.verify_fb)
    View verify_fb;
    @BindView(R.id.error_fb)
    View error_fb;
    @BindView(R.id.error_fb_header)
    View error_fb_header;
    @BindView(R.id.header_text_fb_connections)
    View header_text_fb_connections;
    @BindView(R.id.add_pic_imageview_endorsement)
    ImageView add_pic_imageview_endorsement;
    @BindView(R.id.header_text_fb_other)
    TextView header_text_fb_other;
    @BindView(R.id.fb_icon)
    ImageView fb_icon;
    @BindView(R.id.add_pic_imageview)
    ImageView addOwnProfilePic;
    @BindView(R.id.trust_icon_endorsement)
    ImageView endorsement_icon;
    @BindView(R.id.name_endorsement)
    TextView name_endorsement;
    @BindView(R.id.age_endorsement)
    TextView age_endorsement;
    @BindView(R.id.city_endorsement)
    TextView city_endorsement;
    @BindView(R.id.cpp_code)
    CountryCodePicker ccpCode;
    @BindView(R.id.trust_message_fb_notice)
    View trust_message_fb_notice;
    @BindView(R.id.continue_trust_view)
    Button continue_trust_view;
    @BindView(R.id.li_icon)
    ImageView li_icon;
    @BindView(R.id.photoid_icon)
    ImageView photoid_icon;
    @BindView(R.id.profile_pic_id)
    View profile_pic_id;
    @BindView(R.id.profile_pic_endorsement)
    View profile_pic_endorsement;
    @BindView(R.id.phone_icon)
    ImageView phone_icon;
    @BindView(R.id.verticalLine)
    View verticalLine;
    @BindView(R.id.header_text_id_other)
    TextView header_text_id_other;
    @BindView(R.id.header_text_li_other)
    TextView header_text_li_other;
    @BindView(R.id.header_text_ph_other)
    TextView header_text_ph_other;
    @BindView(R.id.header_text_en_other)
    TextView header_text_en_other;
    @BindView(R.id.header_text_id_name)
    TextView header_text_id_name;
    @BindView(R.id.header_text_fb_connections_layout)
    View header_text_fb_connections_unused_placeholder;
    @BindView(R.id.content_fb)
    View content_fb;
    @BindView(R.id.mPublisherAdView)
    PublisherAdView mPublisherAdView;
    @BindView(R.id.webview_include)
    View mWebviewIncludeView;
    /**
     * aActivity and aContext both point at this activity; they are set in onCreate so the
     * anonymous callbacks can hand it to helpers.
     */
    private Activity aActivity;
    private Context aContext;
    private ProgressDialog mProgressDialog;
    private String mCurrentPhotoPath = null;
    private PhotoUploader photoUploader = null;
    private boolean isRegistration = false;
    private boolean isActivityForResult = false;
    /**
     * Starts empty so button and score checks before the first load have an object to query;
     * processTrustBuilderData replaces it with a server-built instance, and the set*Verified
     * methods then change it locally.
     */
    private TrustBuilderData tbData = new TrustBuilderData();
    private View content_li, content_id_layout, content_ph_layout,
            content_en, error_li_header, error_li,
            error_ph_header, error_ph,
            error_id_header, error_id, success_id, id_upload_bar,
            id_upload_bar_endorsement;
    private CallbackManager callbackManager;
    private View message_id, message_li, header_li,
            header_ph,
            header_id;
    private View main_view, crop_view;
    private View customProgressBar;
    private ConnectFBviaTrustBuilderCallbackInterface connectFBviaTrustBuilderCallbackInterface;
    private Spinner photoIdTypeSpinner;
    private View trust_photoid_password_buttons, trust_photoid_buttons,
            trust_verify_photoid_mismatch,
            trust_photoid_missmatch_buttons, header_text_ph_name,
            import_webcam_icon, import_gallery_icon,
            show_photo_slider_layout,
            header_text_id_connections, header_text_ph_connections, sending_view,
            timer_icon, endorsers_container,
            trust_msg_endorsement_error_en,
            trust_msg_endorsement_success_en, endorsement_header_error_en_tv,
            header_en, header_text_li_connections, otp_view, verify_en, verify_id, phone_verifying;
    private EditText trust_photoid_password_edittext;
    private Button verify_ph, call_button;
    private TextView endorsement_profile_pic_success_en, trust_msg_endorsement_normal_en,
            trust_score_value_material_design,
            otp_timer, import_camera_text, import_gallery_text,
            endorsement_header_text_en_name, header_text_li_name, incorrect_otp_text_view,
            native_tb_header_min_trust_score, native_tb_header_sub_text;
    private LinearLayout endorsers_container_sub;
    private PhotoUploader.UPLOAD_TYPE uploadType;
    private View upload_bar;
    private EditText phone_no_text;
    /**
     * True while the photo option slider is shown; back presses and repeated upload taps close the
     * slider instead of reopening it.
     */
    private boolean isPhotoOptionShowing = false;
    private boolean isPush = false;
    private boolean isFromActivityResult = false;
    private String facebookRightAwayText = "",
            picSmallError = "";
    private EditText otpEditText;
    /**
     * Length of the OTP text after the previous edit, recorded in afterTextChanged so
     * onTextChanged can tell a freshly typed fourth digit from a pasted or restored code.
     */
    private int previousLength;
    /**
     * seconds and minutes hold the call-me countdown; stopTimer puts them back to 59 and 9.
     */
    private int seconds = 59;
    /**
     * isCallMeEnabled makes verify_ph start the call flow instead of the Account Kit confirmation;
     * isOtpViewVisible and isCallVerificationInProgress both stop onResume from refetching, and
     * the OTP flag also lets back close that view.
     */
    private boolean isCallMeEnabled,
            isOtpViewVisible, isCallVerificationInProgress;
    private int minutes = 9;
    private Timer callMeEnableTimer = null;
    private boolean fbReimport;
    /**
     * Guards the LinkedIn button against repeated taps: cleared when an import starts and set
     * again by every LinkedIn callback.
     */
    private boolean enableLinkedIn = true;
    private CachedDataInterface cachedDataInterface;
    private TapToRetryHandler tapToRetryHandler;
    private GetFileCallback onFileComplete;
    private String loadingMessage;
    private ImportLinkedInAdapterOauth2 importLinkedInAdapterOauth2 = null;
    private ImportLinkedInAdapterNative importLinkedInAdapterNative = null;
    /**
     * Deep-link photo ID type still waiting to be acted on; handleTrustBuilderDeepLink sets it to
     * null once it is handled, so later data refreshes do not repeat the action.
     */
    private String deepLinkPhotoIdType;
    private YotiSDKButton yotiSDKButton;
    private Intent accountKitIntent = null;
    private LinearLayout informationView;
    private Scenario yotiScenario;
    private View ivYotiBanner;
    private boolean isInformationViewVisible;
    private boolean isOpenedYotiFromDeepLink;
    /**
     * Source label kept for analytics after deepLinkPhotoIdType is consumed; getYotiEventType maps
     * it to an event name, and a banner tap overwrites it with "yoti_banner".
     */
    private String yotiDeepLink;
    private ProgressDialog progressYoti;
    /**
     * Upload request checked in onResume and launchDocUploaderSlider; an upload counts as running
     * only while this is non-null, not cancelled and not done.
     */
    private ResponseFuture<String> docUploadRequest;
    private FacebookLoginCallback facebookLoginCallBack;
    private String tbEventActivity;
    /**
     * Main-looper handler that schedules phone-call polling; onDestroy empties its queue and nulls
     * it, which also stops the poll loop from posting again.
     */
    private Handler pollHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts this screen with the push and registration flags as extras. A NullPointerException
     * thrown by startActivity is caught and nothing else happens, so the caller gets no signal
     * that the screen did not open.
     */
    public static void startTrustBuilder(Context c, Boolean isPush, Boolean isRegistration) {
        Intent intent = new Intent(c, TrustBuilderNative.class);
        intent.putExtra("isPush", isPush);
        intent.putExtra("isRegistration", isRegistration);
        try {
            c.startActivity(intent);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Saves the upload state needed after recreation; docUploadType is stored by its enum name and
     * read back with valueOf in onCreate, and null values are left out so the restore sees them as
     * unset.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
        outState.putBoolean("isRegistration", isRegistration);
        if (docUploadType != null) {
            outState.putString("docUploadType", docUploadType.toString());
        }
        if (photoIdTypeKey != null) {
            outState.putString("photoIdTypeKey", photoIdTypeKey);
        }

    }

    /**
     * Accepts exactly four characters, each between '0' and '9'. For example "0427" passes, while
     * "427", "42a7" and "04271" fail. Non-ASCII digits also fail because the check compares char
     * codes directly.
     */
    private boolean validateOTP(CharSequence s) {
        if (s.length() != 4) {
            return false;
        } else {
            for (int i = 0; i < 4; i++) {
                if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Builds the screen in a fixed order: inflate and bind views, read intent extras, wire SDK
     * callbacks, listeners and watchers, build the retry handler, restore saved state, then create
     * the photo uploader. No data is fetched here; the first fetch comes from onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If inflating the large layout runs out of memory, the activity finishes at once instead
        // of continuing with unbound views.
        try {
            setContentView(R.layout.activity_trustbuilder_new);
        } catch (OutOfMemoryError e) {
            finish();
            return;
        }
        // Must follow setContentView, since ButterKnife looks up the annotated view ids in the
        // inflated layout.
        ButterKnife.bind(this);
        // Appended to an empty string; this text is later added to ID and endorsement messages
        // while Facebook is not yet verified.
        facebookRightAwayText += getResources().getString(R.string.connect_with_fb);
        // Kept so showIdError can recognise this exact message and leave the add-photo button
        // visible for it.
        picSmallError = getResources().getString(R.string.please_upload_bigger_photo);
        aContext = this;
        aActivity = this;

        // Missing extras keep all flags false. Any non-null photo ID type marks the session as
        // opened from a deep link, which changes how Yoti clicks are tracked.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            isActivityForResult = b.getBoolean("isActivityForResult", false);
            isRegistration = b.getBoolean("isRegistration", false);
            isPush = b.getBoolean("isPush", false);
            deepLinkPhotoIdType = b.getString(PHOTO_ID_TYPE);
            yotiDeepLink = deepLinkPhotoIdType;
            if (deepLinkPhotoIdType != null) {
                isOpenedYotiFromDeepLink = true;
            }
        }

        // Analytics category used by every event on this screen, split by whether this is the
        // registration flow.
        tbEventActivity = isRegistration ? "trustbuilder_register" : "trustbuilder";
        String title = "";
        if (isRegistration) {
            title = getResources().getString(R.string.trustbuilder_register);
            // Registration shows this text on the first loader only, because fetchTrustBuilderData
            // clears loadingMessage after using it.
            loadingMessage = "Almost done! Get ready to verify yourself.";
        } else {
            loadingMessage = null;
            title = getResources().getString(R.string.trustbuilder);
        }
        // Runs against the empty TrustBuilderData, so the continue button reflects its default
        // state until real data arrives.
        showTrustBuilderContinueButton();

        // Only onBackClicked does anything; the other action-bar hooks are empty, so those events
        // are ignored on this screen.
        OnActionBarClickedInterface actionBarClickedInterface = new OnActionBarClickedInterface() {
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

            @Override
            public void onLocationClicked() {

            }

            @Override
            public void onCuratedDealsClicked() {

            }

            @Override
            public void onTitleClicked() {

            }

            @Override
            public void onTitleLongClicked() {

            }

            @Override
            public void onUserProfileClicked() {

            }

            @Override
            public void onLikedByYouClicked() {

            }

            @Override
            public void onConversationsClicked() {

            }
        };
        new ActionBarHandler(TrustBuilderNative.this, title, null,
                actionBarClickedInterface, false, false, false);

        // Receives the server outcome of linking Facebook. Every path hides the progress dialog;
        // success clears the cached responses so the next fetch cannot show the pre-link state,
        // and a mismatch shows the name or age difference with a reimport button.
        connectFBviaTrustBuilderCallbackInterface = new ConnectFBviaTrustBuilderCallbackInterface() {

            @Override
            public void onSuccess(String fb_id, String connectionsAtSuccess, boolean isProfilePicNotUploaded) {
                clearCachedData();
                setFbVerified(connectionsAtSuccess, isProfilePicNotUploaded);
                drawTrustScore();
                hideLoaders();
            }

            @Override
            public void onFail(String msg) {
                hideLoaders();
                TrustBuilderNative.this.showFbError(msg);
            }

            @Override
            public void onFail(int msgId) {
                hideLoaders();
                TrustBuilderNative.this.showFbError(msgId);
            }

            @Override
            public void onMismatch(String reason, JSONObject diff, boolean isProfilePicNotUploaded) {
                hideLoaders();
                TrustBuilderNative.this.onMismatchFacebook(reason, diff, isProfilePicNotUploaded);
            }
        };

        // Shared by the OAuth2 and native LinkedIn adapters. Each callback sets enableLinkedIn
        // back to true so the button works again, and resets isFromActivityResult, which
        // linkedInVerifyButtonClicked set to keep onResume from refetching while the import is
        // open.
        OnImportFromLinkedin linkedInCallback = new OnImportFromLinkedin() {
            @Override
            public void onSuccessfullVerification(String connections,
                                                  String profilePictureURL,
                                                  String publicProfileUrl) {
                enableLinkedIn = true;
                hideLoaders();
                isFromActivityResult = false;
                clearCachedData();
                // A public profile URL in the result is treated as a profile photo being present,
                // which unlocks the endorsement and photo ID controls.
                if (Utility.isSet(publicProfileUrl)) {
                    profilePhotoSuccess();
                }
                setLiVerified(profilePictureURL);
                drawTrustScore();
            }

            @Override
            public void onFailure(String status, String reason) {
                enableLinkedIn = true;
                hideLoaders();
                isFromActivityResult = false;
                BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, "linkedin_failed",
                        0, status + (reason != null ? ("--" + reason) : ""), null);
            }

            @Override
            public void onCancel(String status) {
                enableLinkedIn = true;
                hideLoaders();
                isFromActivityResult = false;
                BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, "linkedin_cancel",
                        0, status, null);
            }

            @Override
            public void onProgress(String status) {
                enableLinkedIn = true;
                isFromActivityResult = false;
                hideLoaders();
                mProgressDialog = UiUtils.showProgressBar(aContext, mProgressDialog,
                        R.string.authantication_in_progress);
            }

            // Runs the shared failure tracking first, then puts the reason into the LinkedIn error
            // area.
            @Override
            public void onLiFailure(String status, String reason) {
                this.onFailure(status, reason);
                showLiError(reason);
            }

            @Override
            public void onLiNetworkError(String status, Exception e) {
                // Tracked with the fixed reason "Network Error" before the network alert is shown.
                onFailure(status, "Network Error");
                AlertsHandler.showNetworkError(aActivity, e);

            }

        };

        // The callback manager must exist before FacebookLoginCallback is built with it, and
        // onActivityResult forwards every result to it.
        callbackManager = CallbackManager.Factory.create();
        FacebookLoginCallback.FacebookLoginCallbackInterface fbLoginInterface = new FacebookLoginCallback.FacebookLoginCallbackInterface() {

            @Override
            public void onRetry() {
                mProgressDialog = UiUtils.showProgressBar(aContext, mProgressDialog);
            }

            // Passes the new access token and the current fbReimport flag to the server link call;
            // the outcome arrives at connectFBviaTrustBuilderCallbackInterface.
            @Override
            public void onLogin(final String accessToken, boolean isNewUser, boolean isSilent) {
                Utility.connectFBviaTrustBuilder(accessToken, connectFBviaTrustBuilderCallbackInterface,
                        "trustbuilder", fbReimport, tbEventActivity, aContext, isSilent);
            }

            @Override
            public void onFail() {
                hideLoaders();
            }
        };
        facebookLoginCallBack = new FacebookLoginCallback(this, callbackManager,
                fbLoginInterface, true, false, tbEventActivity);


        main_view = findViewById(R.id.main_view);
        crop_view = findViewById(R.id.crop_view);
        // Both LinkedIn adapters report to the same callback; the OAuth2 one draws into the
        // included web view, which onBackPressed can hide.
        importLinkedInAdapterOauth2 = new ImportLinkedInAdapterOauth2(aContext, linkedInCallback,
                mWebviewIncludeView);
        importLinkedInAdapterNative = new ImportLinkedInAdapterNative(aContext, linkedInCallback);

        incorrect_otp_text_view = (TextView) findViewById(R.id.incorrect_otp_text_view);
        add_pic_imageview_endorsement.setOnClickListener(this);
        call_button = (Button) findViewById(R.id.call_button);
        call_button.setOnClickListener(this);
        header_text_ph_name = findViewById(R.id.header_text_ph_name);
        otp_view = findViewById(R.id.otp_view);
        otp_view.setOnClickListener(this);
        sending_view = findViewById(R.id.sending_view);
        sending_view.setOnClickListener(this);
        otpEditText = (EditText) findViewById(R.id.input_otp);
        header_li = findViewById(R.id.header_li);
        content_li = findViewById(R.id.content_li);
        View verify_li = findViewById(R.id.verify_li);
        message_li = findViewById(R.id.message_li);
        error_li = findViewById(R.id.error_li);
        error_li_header = findViewById(R.id.error_li_header);
        header_text_li_connections = findViewById(R.id.header_text_li_connections);
        informationView = (LinearLayout) findViewById(R.id.informationview);
        native_tb_header_min_trust_score = (TextView) findViewById(R.id.native_tb_header_min_trust_score);
        native_tb_header_sub_text = (TextView) findViewById(R.id.native_tb_header_sub_text);
        informationView.setOnClickListener(this);
        ImageView why_verify_icon = (ImageView) findViewById(R.id.why_verify_icon);
        ivYotiBanner = findViewById(R.id.iv_yoti_banner);
        why_verify_icon.setOnClickListener(this);
        TextView close_info = (TextView) informationView.findViewById(R.id.close_info);
        close_info.setOnClickListener(this);

        header_id = findViewById(R.id.header_id);
        header_text_li_name = (TextView) findViewById(R.id.header_text_li_name);
        content_id_layout = findViewById(R.id.content_id);
        verify_id = findViewById(R.id.verify_id);
        message_id = findViewById(R.id.message_id);
        error_id = findViewById(R.id.error_id);
        error_id_header = findViewById(R.id.error_id_header);
        success_id = findViewById(R.id.success_id);
        photoIdTypeSpinner = (Spinner) findViewById(R.id.photoid_type);
        header_text_id_connections = findViewById(R.id.header_text_id_connections);
        trust_photoid_buttons = findViewById(R.id.trust_photoid_buttons);
        trust_photoid_password_buttons = findViewById(R.id.trust_photoid_password_buttons);
        trust_photoid_missmatch_buttons = findViewById(R.id.trust_photoid_mismatch_buttons);
        trust_photoid_password_edittext = (EditText) findViewById(R.id.trust_photoid_password_edittext);
        View trust_photoid_submit = findViewById(R.id.trust_photoid_password_submit_button);

        trust_verify_photoid_mismatch = findViewById(R.id.trust_verify_photoid_mismatch);
        endorsement_profile_pic_success_en = (TextView) findViewById(R.id.endorsement_profile_pic_success_en);

        trust_score_value_material_design = (TextView) findViewById(R.id.trust_score_value_material_design);

        timer_icon = findViewById(R.id.timer_icon);
        otp_timer = (TextView) findViewById(R.id.otp_timer);

        header_ph = findViewById(R.id.header_ph);
        content_ph_layout = findViewById(R.id.content_ph);
        verify_ph = (Button) findViewById(R.id.verify_ph);
        error_ph = findViewById(R.id.error_ph);
        error_ph_header = findViewById(R.id.error_ph_header);
        header_text_ph_connections = findViewById(R.id.header_text_ph_connections);
        phone_no_text = (EditText) findViewById(R.id.the_phone_no);
        yotiSDKButton = (YotiSDKButton) findViewById(R.id.yoti_btn);
        customProgressBar = findViewById(R.id.customProgressBar);

        // The banner records "yoti_banner" as the source before opening the passport option, so
        // getYotiEventType reports banner-driven events.
        ivYotiBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yotiDeepLink = "yoti_banner";
                selectPassportOption(true);
            }
        });
        // verify_ph starts with no click listener and the disabled look; the phone watcher below
        // enables it once the number is valid.
        enableSpinnerUploadButton(verify_ph, false);

        TextWatcher textWatcherPhone = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke: a valid number hides the keyboard and enables
                // verify_ph, and any other text removes its listener again.
                if (Utility.isValidPhoneNo(s.toString())) {
                    hideKeyboard();
                    enableSpinnerUploadButton(verify_ph, true);
                } else {
                    enableSpinnerUploadButton(verify_ph, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        phone_no_text.addTextChangedListener(textWatcherPhone);

        TextWatcher textWatchOTP = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Because previousLength is the length before this edit, typing "123" then "4"
                // sends the code once, while pasting "1234" into an empty field leaves
                // previousLength at 0 and sends nothing.
                if (s.length() == 4 && validateOTP(s)) {
                    // only submit when the last digit was just typed
                    if (previousLength == 3) {
                        sendOTP();
                    }
                } else if (s.length() > 4) {
                    // More than four characters are cut to the first four, e.g. "12345" becomes
                    // "1234", and the user is told the code is invalid; the setText call runs this
                    // watcher again for the shortened text.
                    s = s.subSequence(0, 4);
                    otpEditText.setText(s);
                    hideKeyboard();
                    AlertsHandler.showMessage(aActivity, R.string.invalid_otp);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recorded after each change so the next onTextChanged sees the length from before
                // that edit.
                previousLength = s.length();
            }
        };
        otpEditText.addTextChangedListener(textWatchOTP);

        phone_verifying = findViewById(R.id.phone_verifying);
        show_photo_slider_layout = findViewById(R.id.show_photo_slider_layout);
        View import_camera_icon = findViewById(R.id.import_camera_icon);
        View import_icon = findViewById(R.id.import_icon);
        import_webcam_icon = findViewById(R.id.import_webcam_icon);
        import_gallery_icon = findViewById(R.id.import_gallery_icon);
        import_camera_text = (TextView) findViewById(R.id.import_camera_text);
        import_gallery_text = (TextView) findViewById(R.id.import_gallery_text);
        endorsement_header_text_en_name = (TextView) findViewById(R.id.endorsement_header_text_en_name);
        header_en = findViewById(R.id.header_en);
        content_en = findViewById(R.id.content_en);
        trust_msg_endorsement_normal_en = (TextView) findViewById(R.id.trust_msg_endorsement_normal_en);
        trust_msg_endorsement_error_en = findViewById(R.id.trust_msg_endorsement_error_en);
        endorsement_header_error_en_tv = findViewById(R.id.endorsement_header_error_en_tv);
        trust_msg_endorsement_success_en = findViewById(R.id.trust_msg_endorsement_success_en);
        verify_en = findViewById(R.id.uploadbttn);
        View share_icon = findViewById(R.id.share_icon);
        endorsers_container = findViewById(R.id.endorsers_container);
        endorsers_container_sub = (LinearLayout) findViewById(R.id.endorsers_container_sub);
        id_upload_bar = findViewById(R.id.id_upload_bar);
        id_upload_bar_endorsement = findViewById(R.id.id_upload_bar_endorsement);
        // The spinner is filled from the country's photo ID types before tbData is loaded, so
        // createPhotoIdTypeSpinner picks its item layout from the empty data.
        createPhotoIdTypeSpinner(PhotoIdType.getPhotoIdType(CountryUtils.getPhotoIdTypesJson(aContext)));

        // Section headers and action buttons all route to this activity's onClick, which switches
        // on the view id.
        header_fb.setOnClickListener(this);
        verify_fb.setOnClickListener(this);

        header_li.setOnClickListener(this);
        verify_li.setOnClickListener(this);

        header_id.setOnClickListener(this);
        verify_id.setOnClickListener(this);
        trust_photoid_submit.setOnClickListener(this);
        trust_verify_photoid_mismatch.setOnClickListener(this);

        header_ph.setOnClickListener(this);
        verify_ph.setOnClickListener(this);

        verify_en.setOnClickListener(this);
        share_icon.setOnClickListener(this);

        trust_photoid_password_edittext.setOnEditorActionListener(this);

        show_photo_slider_layout.setVisibility(View.GONE);
        show_photo_slider_layout.setOnClickListener(this);
        import_camera_icon.setOnClickListener(this);
        import_icon.setOnClickListener(this);
        photoIdTypeSpinner.setOnItemSelectedListener(this);

        addOwnProfilePic.setOnClickListener(this);
        // The endorsement card shows the name, age and city stored in shared preferences, not
        // values from the server.
        name_endorsement.setText(SPHandler.getString(aContext, "USER_NAME"));
        age_endorsement.setText(SPHandler.getString(aContext, "USER_AGE"));
        city_endorsement.setText(SPHandler.getString(aContext, "USER_CITY"));
        id_upload_bar.setOnClickListener(this);
        id_upload_bar_endorsement.setOnClickListener(this);

        // Receives both the cached and the network response for the trust builder URL; each
        // success re-renders from the "data" object and then retries any pending deep link, which
        // needs tbData to know which features are enabled.
        cachedDataInterface = new CachedDataInterface() {

            @Override
            public void onSuccess(JSONObject response) {

                tapToRetryHandler.onSuccessFull();
                TrustBuilderNative.this.processTrustBuilderData(response.optJSONObject("data"));
                handleTrustBuilderDeepLink();

            }

            @Override
            public void onError(Exception e) {
                tapToRetryHandler.onNetWorkFailed(e);
            }
        };

        // Wraps the whole content view with a retry screen; a tap after a network failure runs
        // fetchTrustBuilderData again.
        tapToRetryHandler = new TapToRetryHandler(this, findViewById(android.R.id.content),
                new TapToRetryListener() {
                    @Override
                    public void reInitialize() {
                        fetchTrustBuilderData();
                    }
                }, null);

        // Restore runs after the setup above, so it only refills fields; docUploadType and
        // photoIdTypeKey are static and may already hold these values within the same process.
        if (savedInstanceState != null) {
            if (Utility.isSet(savedInstanceState.getString("docUploadType"))) {
                docUploadType = DOC_UPLOAD_TYPE.valueOf(savedInstanceState.getString("docUploadType"));
            }
            photoIdTypeKey = savedInstanceState.getString("photoIdTypeKey");
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
            isRegistration = savedInstanceState.getBoolean("isRegistration", false);
        }

        // Called once a picked file has been resolved; a null file stops with an upload error,
        // otherwise the bar and upload kind are chosen from docUploadType before the file upload
        // starts.
        onFileComplete = new GetFileCallback() {

            @Override
            public void onGetFileComplete(File file, Uri imageUri, HttpRequestType type) {
                if (file == null) {
                    AlertsHandler.showMessage(aActivity, R.string.photo_upload_error);
                    return;
                }
                getUploadBarAndType();
                photoUploader.startPhotoUploadFile(file, type, upload_bar, tbEventActivity, uploadType,
                        photoIdTypeKey, null);
            }
        };

        // Bridges PhotoUploader to this screen: picker results come back either as a URL, uploaded
        // directly, or as a Uri, which is first resolved to a file through FilesHandler and
        // onFileComplete.
        PhotoUploader.PhotoUploaderRequestInterface photouploaderinterface = new PhotoUploader.PhotoUploaderRequestInterface() {

            @Override
            public void onSuccess(String result) {
                hideLoaders();
                processDocResponse();
            }

            @Override
            public void onFail(String msg) {
                // onFail hides the loaders through onComplete before showing the server message.
                onComplete();
                AlertsHandler.showMessage(aActivity, msg);
            }

            @Override
            public void onComplete() {
                hideLoaders();
            }

            @Override
            public void onActivityResultSuccess(HttpRequestType type, String mImageaUrl) {
                getUploadBarAndType();
                photoUploader.startPhotoUpload(mImageaUrl, type, upload_bar, tbEventActivity, uploadType,
                        photoIdTypeKey);
            }

            @Override
            public void onActivityResultSuccessFile(HttpRequestType type, Uri mImageUri, String mImageaUrl) {
                FilesHandler.getFile(aActivity, mImageUri, mImageaUrl, onFileComplete, type);
            }
        };

        // Created last because it needs main_view, crop_view and the callback built above;
        // onActivityResult and onRequestPermissionsResult forward to it.
        photoUploader = new PhotoUploader(aActivity, photouploaderinterface, main_view, crop_view);
    }

    /**
     * Reads the extras of a new launch into the same fields as onCreate, then tries the deep link
     * at once against the tbData already loaded. Absent extras leave the old flags unchanged.
     */
    @Override
    protected void onNewIntent(Intent intentTest) {
        super.onNewIntent(intentTest);
        Bundle b = intentTest.getExtras();
        if (b != null) {
            isActivityForResult = b.getBoolean("isActivityForResult", false);
            isRegistration = b.getBoolean("isRegistration", false);
            isPush = b.getBoolean("isPush", false);
            deepLinkPhotoIdType = b.getString(PHOTO_ID_TYPE);
            yotiDeepLink = deepLinkPhotoIdType;
            if (deepLinkPhotoIdType != null) {
                isOpenedYotiFromDeepLink = true;
            }
        }
        handleTrustBuilderDeepLink();

    }

    /**
     * Acts on a deep-linked photo ID request once data is loaded. It stops if photo ID is
     * disabled, sets up the Yoti scenario once when Yoti is enabled, then handles two values:
     * "passport" clicks the Yoti button and "show_yoti" opens the passport option. Other values
     * stay pending for the next call.
     */
    private void handleTrustBuilderDeepLink() {
        if (tbData == null || !tbData.isPhotoIdEnabled()) {
            return;
        }

        // yotiScenario stays non-null after the first setup, so later refreshes do not initialise
        // Yoti or attach the listener again.
        if (tbData.isYotiEnabled() && yotiScenario == null) {
            yotiScenario = YotiHelper.initializeYoti();
            yotiSetScenarioListener();
        }

        if (deepLinkPhotoIdType == null) {
            return;
        }

        // A verified ID consumes the deep link with a message instead of opening verification
        // again.
        if (tbData.getIsPhotoIdVerified()) {
            deepLinkPhotoIdType = null;
            Toast.makeText(this, "Photo Id already verified", Toast.LENGTH_LONG).show();
            return;
        }

        if (tbData.isYotiEnabled()) {
            if ("passport".equalsIgnoreCase(deepLinkPhotoIdType)) {
                deepLinkPhotoIdType = null;
                BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, "yoti_verification", 0, "opened using deeplink", null);
                // Posted to the button's queue so the click runs after the current layout pass
                // rather than inside this data callback.
                yotiSDKButton.post(new Runnable() {
                    @Override
                    public void run() {
                        yotiSDKButton.performClick();
                    }
                });
            } else if ("show_yoti".equalsIgnoreCase(deepLinkPhotoIdType)) {
                deepLinkPhotoIdType = null;
                selectPassportOption(false);
                BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, "new_yoti_verification", 0, "opened using deeplink", null);
            }
        }
    }

    /**
     * Opens the photo ID section with the spinner at position 1. It needs a profile picture and an
     * unverified ID; otherwise it only shows a toast. The selection change reaches onItemSelected,
     * which sets photoIdTypeKey and may swap in the Yoti button.
     */
    private void selectPassportOption(boolean fromYotiBanner) {
        if (tbData == null || !tbData.getIsAnyprofilePic()) {
            Toast.makeText(aContext, "Please upload a picture to continue this operation.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tbData.getIsPhotoIdVerified()) {
            deepLinkPhotoIdType = null;
            Toast.makeText(this, "Photo Id already verified", Toast.LENGTH_LONG).show();
            return;
        }
        // toggleView would close a section that is already open, so it is called only when the
        // section is hidden.
        if (content_id_layout.getVisibility() != View.VISIBLE) {
            toggleView(content_id_layout);
        }
        photoIdTypeSpinner.setSelection(1);
        if (fromYotiBanner) {
            BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, getYotiEventType(), 0, "opened using yoti_banner", null);
        }
    }

    /**
     * Dismisses any progress dialog, resets the static Yoti flag and empties the poll handler's
     * queue; once pollHandler is null, a poll response still in flight cannot schedule another
     * request.
     */
    @Override
    protected void onDestroy() {
        hideLoaders();
        showYotiButton = false;
        if (pollHandler != null) {
            pollHandler.removeCallbacksAndMessages(null);
            pollHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Maps the static docUploadType to the progress bar and PhotoUploader type for the upload
     * about to start, and opens the matching section. Photo uploads lock the spinner so the type
     * cannot change mid-upload. ENDORSEMENT falls to default and leaves upload_bar and uploadType
     * as they were.
     */
    private void getUploadBarAndType() {
        if (docUploadType == null) {
            AlertsHandler.showMessage(aActivity, R.string.photo_upload_error);
            return;
        }
        switch (docUploadType) {
            case PROFILE_PIC:
                upload_bar = id_upload_bar;
                uploadType = PhotoUploader.UPLOAD_TYPE.PICTURE;
                toggleView(content_id_layout, true);
                photoIdTypeSpinner.setEnabled(false);
                break;
            case PHOTO_ID:
                upload_bar = id_upload_bar;
                uploadType = PhotoUploader.UPLOAD_TYPE.PHOTO_ID;
                toggleView(content_id_layout, true);
                photoIdTypeSpinner.setEnabled(false);
                break;
            case PROFILE_PIC_ENDORSEMENT:
                upload_bar = id_upload_bar_endorsement;
                uploadType = PhotoUploader.UPLOAD_TYPE.PICTURE;
                toggleView(content_en, true);
                enableSpinnerUploadButton(verify_en, false);
                verify_en.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    /**
     * Enables continue only when tbData reports the user as verified; called again after each
     * state change.
     */
    private void showTrustBuilderContinueButton() {
        continue_trust_view.setEnabled(tbData.isVerified());
    }

    /**
     * Loads the data in two steps: any cached response for the URL is shown first through
     * cachedDataInterface, then a network GET runs that sends the stored hash for this URL and
     * user with the request params. Both results go to the same interface.
     */
    private void fetchTrustBuilderData() {
        // Delayed 100 ms so the keyboard is hidden after the view that raised it has settled.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                hideKeyboard();
            }
        }, 100);
        // loadingMessage is used once and cleared, so only the first load in the registration flow
        // shows the custom text.
        tapToRetryHandler.showLoaderWithCustomText(loadingMessage);
        loadingMessage = null;
        // The flag tells CachedDataHandler whether cached data is already on screen when the
        // network result arrives.
        boolean is_showing_cached = CachedDataHandler.showDataFromDb(aContext, ConstantsUrls.get_trust_builder_api_url(),
                cachedDataInterface);


        CachedDataHandler cachedDataHandler = new CachedDataHandler(
                ConstantsUrls.get_trust_builder_api_url(), cachedDataInterface, this,
                tbEventActivity, "page_load", null, is_showing_cached);

        Map<String, String> params = GetOkHttpRequestParams.getHttpRequestParams(HttpRequestType.TRUST_BUILDER);
        params.put("hash",  CachingDBHandler.getHashValue(aContext, ConstantsUrls.get_trust_builder_api_url(),
                Utility.getMyId(aContext)));
        cachedDataHandler.httpGet(this, ConstantsUrls.get_trust_builder_api_url(), params);
    }

    /**
     * Deletes the cached trust builder and profile responses for this user, so the next fetch and
     * the profile screen cannot show state from before a verification.
     */
    public void clearCachedData() {
        CachingDBHandler.deleteURL(aContext, ConstantsUrls.get_trust_builder_api_url(),
                Utility.getMyId(aContext));
        CachingDBHandler.deleteURL(aContext, ConstantsUrls.get_my_profile_url(),
                Utility.getMyId(aContext));
    }

    /**
     * Rebuilds tbData from the server's "data" object and renders each section in turn: header
     * percentages, Facebook, LinkedIn, profile picture and photo ID, phone, endorsements, then the
     * continue button, score and Yoti banner. Within a channel a disabled feature wins over
     * verified, and verified wins over error or pending states.
     */
    private void processTrustBuilderData(JSONObject object) {

        tbData = new TrustBuilderData(object);

        // Each header's percent label shows the score that channel adds, not what the user has
        // earned.
        setHeaderPercent(header_fb, tbData.getScoreFb());
        setHeaderPercent(header_li, tbData.getScoreLi());
        setHeaderPercent(header_id, tbData.getScoreId());
        setHeaderPercent(header_ph, tbData.getScorePh());
        setHeaderPercent(header_en, tbData.getScoreEn());

        // fb
        if (!tbData.isFbEnabled()) {
            setFbDisabled();
        } else if (tbData.getIsFbVerified()) {
            // The flag passed means "no profile picture", so it is the negation of
            // getIsAnyprofilePic.
            setFbVerified(tbData.getFbConnection(), !tbData.getIsAnyprofilePic());
        } else if (tbData.getFbDiff() != null) {
            // A diff object without verification means the last Facebook import failed on name or
            // age.
            onMismatchFacebook(tbData.getFbMismatch(), tbData.getFbDiff(), !tbData.getIsAnyprofilePic());
        }

        // linkedIn
        if (!tbData.isLinkedInEnabled()) {
            setLiDisabled();
        } else if (tbData.getIsLinkedInVerified()) {
            setLiVerified(tbData.getLiConnections());
        }

        // trust photo
        showPhotoIdButton(tbData.getIsAnyprofilePic());

        if (tbData.getIsAnyprofilePic()) {
            profilePhotoSuccess();
        } else {
            // With no ID status yet, the section shows its default message and hides the error and
            // success lines.
            if (!Utility.isSet(tbData.getIdStatus())) {
                error_id.setVisibility(View.GONE);
                success_id.setVisibility(View.GONE);
                message_id.setVisibility(View.VISIBLE);
            }
            trust_msg_endorsement_error_en.setVisibility(View.GONE);
            endorsement_profile_pic_success_en.setVisibility(View.GONE);
            trust_msg_endorsement_success_en.setVisibility(View.GONE);
            trust_msg_endorsement_normal_en.setVisibility(View.GONE);

        }

        if (!tbData.isPhotoIdEnabled()) {
            setIdDisabled();
        } else if (tbData.getIsPhotoIdVerified()) {
            setIdVerified();
        } else if (tbData.getIdStatus() != null) {

            // The moderation template has "idType" replaced by the proof type, so with proof type
            // "passport" that word appears wherever the template held "idType".
            if (tbData.getIdStatus().equalsIgnoreCase("under_moderation")) {
                String idmessage = tbData.getId_messages().optString("moderation")
                        .replaceAll("idType", tbData.getIsProofType());
                if (!tbData.getIsFbVerified()) {
                    idmessage += facebookRightAwayText;
                }
                showIdSuccess(idmessage);
            } else if (tbData.getIdStatus().equalsIgnoreCase("rejected")) {
                // The rejection reason picks the recovery UI: a password prompt, a fresh upload
                // for unclear or Yoti-mismatched IDs, or a mismatch panel with a confirm button
                // for name or age differences. Other reasons leave the section as it is.
                String reason = tbData.getIsRejectReason();
                if (reason.equalsIgnoreCase("password_required")) {
                    showIdError(tbData.getId_messages().optString("pwd_reqired"));
                    showIdPassword();
                } else if (reason.equalsIgnoreCase("not_clear")) {
                    showIdError(tbData.getId_messages().optString("not_clear"));
                    showPhotoIdButton(true);
                } else if (tbData.isYotiEnabled() && reason.equalsIgnoreCase("yoti_mismatch")) {
                    showIdError(tbData.getId_messages().optString("yoti_mismatch"));
                    showPhotoIdButton(true);
                } else if (reason.equalsIgnoreCase("name_mismatch")
                        || reason.equalsIgnoreCase("age_mismatch")
                        || reason.equalsIgnoreCase("name_age_mismatch")) {
                    onMismatchPhotoId(reason, tbData.getId_diff_data());
                }
            } else if (tbData.getIdStatus().equalsIgnoreCase("fail")) {
                // A failed status removes the upload buttons, leaving only the error message.
                showIdError("Contact Brivonex customer Care.");
                trust_photoid_buttons.setVisibility(View.GONE);
            }
        }

        // trust phone
        if (!tbData.isPhoneEnabled()) {
            setPhDisabled();
        } else if (tbData.getIsPhoneVerified()) {
            setPhVerified(tbData.getPhoneNo(), tbData.getNoOftrials());
        } else if (tbData.getNoOftrials() >= 3) {
            // Three or more attempts lock the phone section in its rejected state, e.g. 3 trials
            // shows the rejection message and hides the input.
            setPhRejected(tbData.getPhoneNo(), tbData.getNoOftrials());
        }

        // trust endorsements
        if (!tbData.isEndorsementEnabled()) {
            setEnDisabled();
        } else if (tbData.getIsEndorsementVerified()) {
            setEnVerified();
        }

        // check if endorsers there
        else if (tbData.getEndorsers() != null && tbData.getEndorsers().size() > 0) {
            // Endorsers are listed even before endorsement counts as verified.
            showEndorsers();
        }

        else {
            // With no endorsers the header becomes clickable, and the request button depends on a
            // profile picture: without one the add-photo prompt shows and the button stays
            // disabled.
            header_en.setOnClickListener(this);

            // check for profile pic
            if (tbData.getIsAnyprofilePic()) {
                profilePhotoSuccess();

            } else {
                trust_msg_endorsement_error_en.setVisibility(View.GONE);
                endorsement_profile_pic_success_en.setVisibility(View.GONE);
                trust_msg_endorsement_success_en.setVisibility(View.GONE);
                trust_msg_endorsement_normal_en.setVisibility(View.GONE);
                profile_pic_endorsement.setVisibility(View.VISIBLE);

                enableSpinnerUploadButton(verify_en, false);

            }
        }

        showTrustBuilderContinueButton();
        drawTrustScore();

        // The Yoti banner is offered only while Yoti is enabled and the ID is still unverified.
        if (tbData.isYotiEnabled() && !tbData.getIsPhotoIdVerified()) {
            ivYotiBanner.setVisibility(View.VISIBLE);
        } else {
            ivYotiBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the score circle and caption from tbData. A score of 0 uses the plain ring, any other
     * the green one. Unverified users get the orange warning, plus the server subtext when
     * Utility.isMale is false; otherwise 100 is excellent, 75 to 99 good, 30 to 74 decent and
     * below 30 the last text. For example 74 shows decent and 75 good.
     */
    private void drawTrustScore() {
        if (tbData != null) {
            int trustScore = tbData.getTrustScore();
            if (tbData.getTrustScore() == 0) {
                UiUtils.setBackground(aContext, trust_score_value_material_design,
                        R.drawable.circle_stroke_trust_score);
            } else {
                UiUtils.setBackground(aContext, trust_score_value_material_design,
                        R.drawable.circle_stroke_trust_score_green);
            }
            trust_score_value_material_design.setText(trustScore + "%");
            native_tb_header_min_trust_score.setTextColor(getResources().getColor(R.color.trust_blue));
            if (!tbData.isVerified()) {
                native_tb_header_min_trust_score.setText(R.string.trust_score_not_authenticated);
                native_tb_header_min_trust_score.setTextColor(getResources().getColor(R.color.tm_orange));
                if (!Utility.isMale(aContext)) {
                    native_tb_header_sub_text.setVisibility(View.VISIBLE);
                    native_tb_header_sub_text.setText(tbData.getFemaleNonAuthenticSubtext());
                }
            } else if (trustScore == 100) {
                native_tb_header_sub_text.setVisibility(View.GONE);
                native_tb_header_min_trust_score.setTextColor(getResources().getColor(R.color.black));
                native_tb_header_min_trust_score.setText(R.string.trust_score_excellent);
            } else if (trustScore >= 75) {
                native_tb_header_sub_text.setVisibility(View.GONE);
                native_tb_header_min_trust_score.setTextColor(getResources().getColor(R.color.black));
                native_tb_header_min_trust_score.setText(R.string.trust_score_good);
            } else if (trustScore >= 30) {
                native_tb_header_sub_text.setVisibility(View.GONE);
                native_tb_header_min_trust_score.setTextColor(getResources().getColor(R.color.black));
                native_tb_header_min_trust_score.setText(R.string.trust_score_decent);
            } else {
                native_tb_header_sub_text.setVisibility(View.GONE);
                native_tb_header_min_trust_score.setTextColor(getResources().getColor(R.color.black));
                native_tb_header_min_trust_score.setText(2131690690);
            }
        }
    }


    /**
     * Leaves the screen. When started for a result it returns RESULT_OK with an isVerified extra,
     * false if tbData is null; otherwise it may open matches for push launches and the own profile
     * for registration before finishing. Registration launched for a result is tracked as a skip.
     */
    @OnClick(R.id.continue_trust_view)
    public void finishTrustBuilder() {
        if (isActivityForResult) {
            if (isRegistration) {
                BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, "skip", 0, null, null);
            }
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isVerified", tbData != null && tbData.isVerified());
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            if (isPush) {
                ActivityHandler.startMatchesActivity(aContext);
            }
            if (isRegistration) {
                ProfileNew.startProfileActivity(aContext, ConstantsUrls.get_my_profile_url(),
                        false, true, true);
            }
            finish();
        }

    }

    /**
     * Sets isFromActivityResult first so the onResume that follows does not refetch, then lets the
     * LinkedIn session manager and Facebook callback manager see every result before the request
     * code switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        isFromActivityResult = true;
        LISessionManager.getInstance(getApplicationContext())
                .onActivityResult(this, requestCode, resultCode, data);

        callbackManager.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 1 is the Account Kit launch in onAccountKitLogin.
            case 1:
                // account kit login result
                AccountKitLoginResult loginResult = AccountKit.loginResultWithIntent(data);
                String toastMessage = null;
                // A cancelled or absent result leaves toastMessage null; an error opens
                // ErrorActivity with the error, and an authorization code is sent to verifyCode.
                if (loginResult != null && !loginResult.wasCancelled()) {
                    if (loginResult.getError() != null) {
                        toastMessage = loginResult.getError().getErrorType().getMessage();
                        final Intent intent = new Intent(this, ErrorActivity.class);
                        intent.putExtra("HELLO_TOKEN_ACTIVITY_ERROR_EXTRA",
                                loginResult.getError());
                        startActivity(intent);
                    } else {
                        final String authorizationCode = loginResult.getAuthorizationCode();
                        final long tokenRefreshIntervalInSeconds =
                                loginResult.getTokenRefreshIntervalInSeconds();
                        if (authorizationCode != null) {
                            verifyCode(authorizationCode);
                            toastMessage = "Please wait...";
                        } else {
                            toastMessage = "Unknown response type";
                        }
                    }
                }
                // The toast is built even without a message and is shown only when the message is
                // set.
                final Toast toast = Toast.makeText(this, toastMessage, Toast.LENGTH_LONG);
                if (Utility.isSet(toastMessage)) {
                    toast.show();
                } else {
                    toast.cancel();
                }
                break;
            // These codes are handed to PhotoUploader, whose callbacks above then start the
            // upload.
            case 1101:
            case 1100:
            case 1102:
            case 1103:
                photoUploader.onActivityResult(requestCode, resultCode, data);
                break;
            // After request code 1010 the endorsement message is refreshed, with the Facebook
            // prompt while Facebook is unverified, and the request confirmation is shown.
            case 1010:
                if (!tbData.getIsFbVerified()) {
                    trust_msg_endorsement_normal_en.setText(tbData.getEnMessage()
                            + facebookRightAwayText);
                }
                AlertsHandler.showMessage(aActivity, tbData.getEnRequestMessage(), false);
                endorsement_profile_pic_success_en.setVisibility(View.GONE);

                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the Account Kit authorization code to the OTP endpoint with action "accountKitVerify".
     * On 200 the server's phone state is fetched through getPhoneNo; 403 shows the server error
     * and resets the phone input so a number can be entered again; any other code shows the
     * generic failure message.
     */
    private void verifyCode(String code) {

        CustomOkHttpResponseHandler handler = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                int code = response.optInt("responseCode");
                switch (code) {
                    case 200:
                        getPhoneNo();
                        break;
                    case 403:
                        AlertsHandler.showAlertDialog(aActivity, response.optString("error", "An error occured."), null);
                        content_ph_layout.setVisibility(View.GONE);
                        phone_no_text.setText("");
                        phone_no_text.setVisibility(View.VISIBLE);
                        verify_ph.setVisibility(View.VISIBLE);
                        phone_verifying.setVisibility(View.GONE);
                        break;
                    default:
                        onRequestFailure(null);
                        break;
                }
                TmLogger.d("TM-Dev1", "Response" +response.toString());
            }

            @Override
            public void onRequestFailure(Exception exception) {
                if (exception != null) {
                    exception.printStackTrace();
                    TmLogger.d("TM-Dev2", "Exception "+exception.getMessage());
                }
                AlertsHandler.showMessage(aActivity, R.string.errmsg_server_error1);
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "accountKitVerify");
        params.put("code", code);
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_otp_url(), params, handler);
    }


    /**
     * Posts to the OTP endpoint with no params and reads a TrustBuilderData from "data". A
     * verified phone is rendered with zero trials and the score redrawn; an unverified one shows
     * the rejection message. A 200 without "data" does nothing.
     */
    private void getPhoneNo() {
        CustomOkHttpResponseHandler handler = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                int code = response.optInt("responseCode");
                switch (code) {
                    case 200:

                        if (response.optJSONObject("data") != null) {
                            TrustBuilderData trustBuilderData = new TrustBuilderData(response.optJSONObject("data"));
                            if (trustBuilderData.getIsPhoneVerified()) {
                                setPhVerified(trustBuilderData.getPhoneNo(), 0);
                                drawTrustScore();
                                BrivoNexTrackEvent.trackEvent(aContext,tbEventActivity, "otp_number_verify_success", 0, null, null);

                            }else {
                                AlertsHandler.showAlertDialog(aActivity, trustBuilderData.getRejected_message(), null);
                            }
                        }

                        break;
                    case 403:
                        content_ph_layout.setVisibility(View.GONE);
                        AlertsHandler.showAlertDialog(aActivity, response.optString("error", "An error occured."), null);
                        phone_no_text.setText("");
                        phone_no_text.setVisibility(View.VISIBLE);
                        verify_ph.setVisibility(View.VISIBLE);
                        phone_verifying.setVisibility(View.GONE);
                        break;
                    default:
                        onRequestFailure(null);
                        break;
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
                if (exception != null) {
                    exception.printStackTrace();
                    TmLogger.d("TM-Dev3", "Exception "+exception.getMessage());
                }
                AlertsHandler.showMessage(aActivity, R.string.errmsg_server_error1);
            }
        };
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_otp_url(), handler);
    }

    /**
     * Back closes the top-most overlay first, in this order: photo slider, crop view, OTP view,
     * information view, LinkedIn web view. Only when none is open does it leave, by minimising the
     * app during registration or through finishTrustBuilder otherwise.
     */
    @Override
    public void onBackPressed() {
        if (isPhotoOptionShowing) {
            launchDocUploaderSlider(docUploadType, false, true);
        } else if (crop_view.getVisibility() == View.VISIBLE) {
            crop_view.setVisibility(View.GONE);
            main_view.setVisibility(View.VISIBLE);
        } else if (isOtpViewVisible) {
            otp_view.setVisibility(View.GONE);
            isOtpViewVisible = false;
            stopTimer();
        } else if (isInformationViewVisible) {
            informationView.setVisibility(View.GONE);
            isInformationViewVisible = false;
        } else if (importLinkedInAdapterOauth2 != null && importLinkedInAdapterOauth2.isWebViewVisible()) {
            importLinkedInAdapterOauth2.hide();
        } else {
            if (isRegistration) {
                Utility.minimizeApp(this);
            } else {
                finishTrustBuilder();
            }
        }

    }

    /**
     * Refetches on resume except right after an activity result, during an upload, while the OTP
     * view is open, or while a phone call is being polled, as processTrustBuilderData would redraw
     * those sections. The flag is then cleared so the next resume fetches.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showTrustBuilderContinueButton();
        boolean isUploadInProgress = (docUploadRequest != null && !docUploadRequest.isCancelled()
                && !docUploadRequest.isDone());

        if (!isFromActivityResult && !isUploadInProgress && !isOtpViewVisible
                && !isCallVerificationInProgress) {
            fetchTrustBuilderData();
        }
        isFromActivityResult = false;
    }

    /**
     * The information view is treated as closed after a pause, so onStart hides it when the screen
     * comes back.
     */
    @Override
    protected void onPause() {
        isInformationViewVisible = false;
        super.onPause();
    }

    /**
     * Registers for bus events only while started, so Yoti server callbacks reach
     * onYotiCallBackReceived only in that window; onStop unregisters.
     */
    @Override
    public void onStart() {
        super.onStart();
        BusProvider.getInstance().register(this);
        if (isInformationViewVisible) {
            informationView.setVisibility(View.VISIBLE);
        } else {
            informationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Does nothing when no timer exists; otherwise cancels it, resets the countdown to 9:59 and
     * hides the timer views.
     */
    private void stopTimer() {
        if (callMeEnableTimer != null) {
            callMeEnableTimer.cancel();
            callMeEnableTimer = null;
            minutes = 9;
            seconds = 59;
            otp_timer.setVisibility(View.GONE);
            timer_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the typed OTP against the number in the phone field with action "checkOTP". A 200
     * with is_otp_matched verifies the phone locally with zero trials, closes the OTP view and
     * clears the cache; a 200 without a match keeps the OTP view open with an error. 403 stops the
     * timer, sets the disabled call-me label, enables call_button and shows the server error.
     */
    private void sendOTP() {
        showLoaders();
        CustomOkHttpResponseHandler httpResponseHandler = new CustomOkHttpResponseHandler(aContext,
                tbEventActivity, "otp_number_send") {
            @Override
            public void onRequestSuccess(JSONObject response) {
                hideLoaders();
                int code = response.optInt("responseCode");
                switch (code) {
                    case 200:
                        hideLoaders();
                        boolean is_otp_matched = response.optBoolean("is_otp_matched");
                        if (is_otp_matched) {
                            clearCachedData();
                            otp_view.setVisibility(View.GONE);
                            stopTimer();
                            isOtpViewVisible = false;
                            setPhVerified(phone_no_text.getText().toString(), 0);
                            hideKeyboard();
                            drawTrustScore();
                            BrivoNexTrackEvent.trackEvent(aContext,tbEventActivity, "otp_number_verify_success", 0, null, null);
                        } else {
                            incorrect_otp_text_view.setVisibility(View.VISIBLE);
                            incorrect_otp_text_view.setText(getResources().getString(R.string.otp_incorrect));
                            hideKeyboard();
                            otp_view.setVisibility(View.VISIBLE);
                            isOtpViewVisible = true;
                            BrivoNexTrackEvent.trackEvent(aContext,tbEventActivity, "otp_number_verify_incorrect", 0, null, null);
                        }
                        break;

                    case 403:
                        hideLoaders();
                        setCallMeEnabled(false);
                        hideKeyboard();
                        stopTimer();
                        BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, "otp_number_verify_403", 0, response.optString("error"), null);
                        enableSpinnerUploadButton(call_button, true);
                        incorrect_otp_text_view.setVisibility(View.VISIBLE);
                        incorrect_otp_text_view.setText(response.optString("error"));
                        break;

                    // Other codes only hide the loaders, which already happened at the top of
                    // onRequestSuccess.
                    default:
                        break;
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
                hideLoaders();
                AlertsHandler.showMessage(aActivity, R.string.errmsg_server_error1);
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", "checkOTP");
        params.put("number", phone_no_text.getText().toString());
        params.put("otp", otpEditText.getText().toString());
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_otp_url(), params, httpResponseHandler);
    }

    /**
     * Changes only the state and label of verify_ph; onClick reads isCallMeEnabled to choose
     * between the call flow and the Account Kit confirmation.
     */
    private void setCallMeEnabled(boolean isCallMeEnabled) {
        this.isCallMeEnabled = isCallMeEnabled;
        if (this.isCallMeEnabled) {
            verify_ph.setText(R.string.tb_call_me);
        } else {
            verify_ph.setText(R.string.tb_call_me_disabled);
        }
    }

    /**
     * Central click handler for every view registered with this activity, switching on the view
     * id. Buttons disabled through enableSpinnerUploadButton have no listener, so they never reach
     * here.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // The slider is hidden without animation, then the action depends on the stored
            // docUploadType: the camera for photos and IDs, or sharing through other apps for
            // endorsements.
            case R.id.import_camera_icon:
                launchDocUploaderSlider(docUploadType, false, false);
                switch (docUploadType) {
                    case PROFILE_PIC://NOPMD
                        photoUploader.takeFromCamera(PhotoUploader.UPLOAD_TYPE.PICTURE);
                        break;
                    case PROFILE_PIC_ENDORSEMENT:
                        photoUploader.takeFromCamera(PhotoUploader.UPLOAD_TYPE.PICTURE);
                        break;
                    case ENDORSEMENT:
                        shareEndorsementUrlViaIntent(false);
                        break;
                    case PHOTO_ID:
                        photoUploader.takeFromCamera(PhotoUploader.UPLOAD_TYPE.PHOTO_ID);
                        break;
                    default:
                        break;
                }

                break;
            // The second slider option: gallery for photos, the system file picker for photo IDs,
            // or a Facebook share for endorsements.
            case R.id.import_icon:
                launchDocUploaderSlider(docUploadType, false, false);
                switch (docUploadType) {
                    case PROFILE_PIC://NOPMD
                        photoUploader.fetchFromGallery(PhotoUploader.UPLOAD_TYPE.PICTURE);
                        break;
                    case PROFILE_PIC_ENDORSEMENT:
                        photoUploader.fetchFromGallery(PhotoUploader.UPLOAD_TYPE.PICTURE);
                        break;
                    case PHOTO_ID:
                        photoUploader.fetchFileFromSystem(PhotoUploader.UPLOAD_TYPE.PHOTO_ID);
                        break;
                    case ENDORSEMENT:
                        shareEndorsementUrlViaIntent(true);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.close_info:
                informationView.setVisibility(View.GONE);
                isInformationViewVisible = false;
                break;
            case R.id.why_verify_icon:
                informationView.setVisibility(View.VISIBLE);
                isInformationViewVisible = true;
                BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, "why_verify_clicked", 0, null, null);
                break;

            case R.id.show_photo_slider_layout:
                launchDocUploaderSlider(docUploadType, false, true);
                break;

            // Verified sections stay closed; tapping their header does nothing.
            case R.id.header_fb:
                if (!tbData.getIsFbVerified()) {
                    toggleView(content_fb);
                }
                break;
            // Re-applies the profile photo state before opening, so the endorsement section shows
            // the request button when a picture exists.
            case R.id.header_en:
                if (tbData.getIsAnyprofilePic()) {
                    profilePhotoSuccess();
                }
                if (!tbData.getIsEndorsementVerified()) {
                    toggleView(content_en);
                }
                break;
            // Closes the OTP view and its timer, then starts the call-based verification with the
            // typed number.
            case R.id.call_button:
                otp_view.setVisibility(View.GONE);
                stopTimer();
                isOtpViewVisible = false;
                startPhoneVerification();
                hideKeyboard();
                break;
            // These overlays have listeners only so their clicks are consumed here and do not
            // reach the views underneath.
            case R.id.otp_view:
            case R.id.sending_view:
                break;
            case R.id.header_li:
                if (!tbData.getIsLinkedInVerified()) {
                    toggleView(content_li);
                }
                break;

            // enableLinkedIn blocks repeated taps until a LinkedIn callback resets it.
            case R.id.verify_li:
                if (enableLinkedIn) {
                    enableLinkedIn = false;
                    linkedInVerifyButtonClicked();
                }

                break;

            case R.id.share_icon:
            case R.id.uploadbttn:
                BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, "endorsement_click", 0, null, null);
                // If the package named here is installed, a slider offers a Facebook share or
                // other apps; otherwise the share sheet opens directly.
                if (ActivityHandler.appInstalledOrNot(aContext, "com.facebook.orca")) {
                    launchDocUploaderSlider(DOC_UPLOAD_TYPE.ENDORSEMENT, true, true);
                } else {
                    shareEndorsementUrlViaIntent(false);
                }
                break;

            case R.id.verify_fb:
                // Logs out first so login starts a fresh session. A "reimport" tag, set after a
                // Facebook mismatch, sends the reimport flag with the token; a null tag clears it.
                facebookLoginCallBack.logout();

                if (view.getTag() == null) {
                    fbReimport = false;
                } else if (((String) view.getTag()).equalsIgnoreCase("reimport")) {
                    fbReimport = true;
                }

                facebookLoginCallBack.login();
                BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, "fb_click", 0, null, null);
                showLoaders();
                break;

            case R.id.add_pic_imageview_endorsement:
                upload(DOC_UPLOAD_TYPE.PROFILE_PIC_ENDORSEMENT);
                break;
            case R.id.add_pic_imageview:
                upload(DOC_UPLOAD_TYPE.PROFILE_PIC);
                break;
            // Same toggle as upload(): a second tap while the slider is open closes it.
            case R.id.verify_id:
                if (isPhotoOptionShowing) {
                    launchDocUploaderSlider(DOC_UPLOAD_TYPE.PHOTO_ID, false, true);
                } else {
                    BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, "id_click", 0, null, null);
                    launchDocUploaderSlider(DOC_UPLOAD_TYPE.PHOTO_ID, true, true);
                }

                break;
            case R.id.verify_ph:
                BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, "phone_click", 0, null, null);

                // Without call-me mode, a valid number leads to a confirmation and then the
                // Account Kit phone login; an invalid number does nothing here.
                if (isCallMeEnabled) {
                    startPhoneVerification();
                    hideKeyboard();
                } else {
                    if (Utility.isValidPhoneNo(phone_no_text.getText().toString())) {
                        AlertsHandler.showConfirmDialog(aActivity, getResources().getString(R.string.send_confirm_otp) +
                                " +91-" + phone_no_text.getText().toString() + " ?", R.string.edit, R.string.ok,
                                new ConfirmDialogInterface() {
                                    @Override
                                    public void onPositiveButtonSelected() {
                                        onAccountKitLogin();
                                    }

                                    @Override
                                    public void onNegativeButtonSelected() {

                                    }
                                }, false);
                    }
                }
                break;
            case R.id.trust_photoid_password_submit_button:
                sendPhotoIdPassword();
                break;
            // The mismatch reason that onMismatchPhotoId stored on this button's tag is sent to
            // confirm the ID despite the difference.
            case R.id.trust_verify_photoid_mismatch:
                sendPhotoIsMismatchSync((String) view.getTag());
                break;
            case R.id.header_ph:
                if (!tbData.getIsPhoneVerified()) {
                    toggleView(content_ph_layout);
                }
                break;
            case R.id.header_id:
                if (tbData.getIsAnyprofilePic()) {
                    profilePhotoSuccess();
                }
                if (!tbData.getIsPhotoIdVerified()) {
                    toggleView(content_id_layout);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Starts Account Kit phone login in code mode, pre-filled with the picker's country code and
     * the typed number. Request code 1 is matched in onActivityResult, where the returned code
     * goes to verifyCode.
     */
    private void onAccountKitLogin() {
        accountKitIntent = new Intent(this, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.CODE);
        configurationBuilder.setUIManager(new SkinManager(
                SkinManager.Skin.CONTEMPORARY,
                getResources().getColor(R.color.tm_color),
                R.drawable.ak_tm_background,
                SkinManager.Tint.WHITE,
                0.55));
        configurationBuilder.setInitialPhoneNumber(new PhoneNumber(ccpCode.getSelectedCountryCodeWithPlus(), phone_no_text.getText().toString()));
        AccountKitConfiguration configuration = configurationBuilder.build();

        accountKitIntent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                configuration);
        startActivityForResult(accountKitIntent, 1);

    }

    /**
     * Applies the state of having a profile picture: marks it in tbData, shows the endorsement
     * message and an enabled request button, and hides the add-photo prompt. Photo ID buttons are
     * shown if the ID status is set and is neither under moderation nor failed; otherwise, for an
     * unverified ID, they are hidden.
     */
    private void profilePhotoSuccess() {
        profile_pic_endorsement.setVisibility(View.GONE);
        if (!tbData.getIsEndorsementVerified()) {
            trust_msg_endorsement_normal_en.setVisibility(View.VISIBLE);
            trust_msg_endorsement_normal_en.setText(tbData.getEnMessage());
        } else {
            trust_msg_endorsement_success_en.setVisibility(View.VISIBLE);
            ((TextView) trust_msg_endorsement_success_en).setText(tbData.getEnSuccessMessage());
        }
        // Set locally so later checks treat the picture as present until the next fetch replaces
        // tbData.
        tbData.setIsAnyprofilePic(true);
        verify_en.setVisibility(View.VISIBLE);
        verify_en.setEnabled(true);
        enableSpinnerUploadButton(verify_en, true);
        trust_photoid_buttons.setVisibility(View.VISIBLE);
        addOwnProfilePic.setVisibility(View.GONE);
        verticalLine.setVisibility(View.GONE);
        if (tbData.getIdStatus() != null && !tbData.getIdStatus().equalsIgnoreCase("under_moderation")
                && !tbData.getIdStatus().equalsIgnoreCase("fail")) {
            showPhotoIdButton(true);
        } else if (!tbData.getIsPhotoIdVerified()) {
            trust_photoid_buttons.setVisibility(View.GONE);
            verify_id.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the flow as an activity result so onResume does not reload while the LinkedIn screen
     * is open, then starts the OAuth2 import.
     */
    private void linkedInVerifyButtonClicked() {
        BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, "linkedin_popup", 0, null, null);
        isFromActivityResult = true;
        importLinkedInAdapterOauth2.importFromLinkedIn();
    }

    /**
     * Toggles the upload slider for the given kind: the first tap opens it and is tracked, a tap
     * while it is open closes it.
     */
    private void upload(DOC_UPLOAD_TYPE uploadFor) {
        if (isPhotoOptionShowing) {
            launchDocUploaderSlider(uploadFor, false, true);
        } else {
            BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, "uploadpic_click", 0, null, null);
            launchDocUploaderSlider(uploadFor, true, true);
        }
    }

    /**
     * Shortens the endorsement link from tbData, then shares the subject and text with the
     * returned URL appended. forceFacebook picks the Facebook intent over the general share sheet.
     */
    private void shareEndorsementUrlViaIntent(final boolean forceFacebook) {
        final String subject = getString(R.string.endorsement_mail_subject);
        final String text = getString(R.string.endorsement_text_message) + " ";
        GooGlUrlShortner.GooGlUrlShortnerInterface gooGlUrlShortnerInterface = new GooGlUrlShortner.GooGlUrlShortnerInterface() {

            @Override
            public void onComplete(String longUrl) {
                if (forceFacebook) {
                    ActivityHandler.createTextIntentForFacebook(aActivity, text + longUrl, true);
                } else {
                    ActivityHandler.createTextIntent(aActivity, text + longUrl, subject, true);
                }
            }
        };
        new GooGlUrlShortner(aContext, gooGlUrlShortnerInterface, tbData.getEnLink());
    }

    /**
     * Stores the profile picture flag, builds the mismatch message and turns the verify button
     * into reimport. With server templates, tmAge, fbAge, tmName and fbName are filled from the
     * diff keys TMage, fbAge, TMname and fbName, e.g. "tmAge vs fbAge" with TMage 28 and fbAge 30
     * gives "28 vs 30". Other reasons or missing templates show the raw reason.
     */
    private void onMismatchFacebook(String mismatchReason, JSONObject diffData, boolean isProfilePicNotUploaded) {
        tbData.setIsAnyprofilePic(!isProfilePicNotUploaded);
        String reason = mismatchReason;
        if (tbData.getFb_messages() != null) {
            if (mismatchReason.equalsIgnoreCase("Name and Age mismatch")) {
                reason = tbData.getFb_messages().optString("name_age_mismatch")
                        .replace("tmAge", diffData.optString("TMage"))
                        .replace("fbAge", diffData.optString("fbAge"))
                        .replace("tmName", diffData.optString("TMname"))
                        .replace("fbName", diffData.optString("fbName"));
            }
            if (mismatchReason.equalsIgnoreCase("Age mismatch")) {
                reason = tbData.getFb_messages().optString("age_mismatch")
                        .replace("tmAge", diffData.optString("TMage"))
                        .replace("fbAge", diffData.optString("fbAge"));
            }
            if (mismatchReason.equalsIgnoreCase("Name mismatch")) {
                reason = tbData.getFb_messages().optString("name_mismatch")
                        .replace("tmName", diffData.optString("TMname"))
                        .replace("fbName", diffData.optString("fbName"));
            }
        }
        showFbError(reason);
        ((TextView) verify_fb).setText(R.string.reimport);
        // The tag makes the next verify_fb click send fbReimport as true.
        verify_fb.setTag("reimport");
    }

    private void showFbError(int msgId) {
        showFbError(getResources().getString(msgId));
    }

    /**
     * Replaces the default Facebook message with the error text and shows the error header.
     */
    private void showFbError(String msg) {
        message_fb.setVisibility(View.GONE);
        ((TextView) error_fb).setText(msg);
        error_fb_header.setVisibility(View.VISIBLE);
        error_fb.setVisibility(View.VISIBLE);
    }

    /**
     * Marks Facebook as not available, with the not-verified label shown in the header.
     */
    private void setFbDisabled() {
        setDisabled(header_fb, content_fb);
        header_text_fb_other.setText(R.string.trust_not_verified);
        header_text_fb_other.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the Facebook score only on the first change to verified, so repeated calls do not count
     * it twice: 40 plus a Facebook score of 20 becomes 60 and stays 60. Connections and the
     * picture flag are refreshed on every call.
     */
    private void setFbVerified(String connections, boolean isProfilePicNotUploaded) {
        if (!tbData.getIsFbVerified()) {
            tbData.setIsFbVerified(true);
            tbData.setTrustScore(tbData.getTrustScore() + tbData.getScoreFb());
        }
        tbData.setIsAnyprofilePic(!isProfilePicNotUploaded);
        tbData.setFbConnection(connections);
        header_text_fb_connections.setVisibility(View.VISIBLE);
        ((TextView) header_text_fb_connections).setText(connections + " " + getResources().getString(R.string.common_friends));

        setVerified(header_fb, content_fb);

        error_fb_header.setVisibility(View.GONE);
        showTrustBuilderContinueButton();
    }

    private void showLiError(String msg) {
        hideLoaders();
        message_li.setVisibility(View.GONE);
        ((TextView) error_li).setText(msg);
        error_li.setVisibility(View.VISIBLE);
        error_li_header.setVisibility(View.VISIBLE);
    }

    private void setLiDisabled() {
        setDisabled(header_li, content_li);
        header_text_li_other.setText(R.string.trust_not_verified);
        header_text_li_other.setVisibility(View.VISIBLE);
    }

    /**
     * Same once-only scoring as setFbVerified, using the LinkedIn score.
     */
    private void setLiVerified(String connections) {
        if (!tbData.getIsLinkedInVerified()) {
            tbData.setIsLinkedInVerified(true);
            tbData.setTrustScore(tbData.getTrustScore() + tbData.getScoreLi());
        }
        tbData.setLiConnections(connections);
        ((TextView) header_text_li_connections).setText(connections);
        header_text_li_connections.setVisibility(View.VISIBLE);
        setVerified(header_li, content_li);
        error_li_header.setVisibility(View.GONE);
        showTrustBuilderContinueButton();
    }

    /**
     * Builds the ID mismatch message like onMismatchFacebook but fills the fbAge and fbName
     * placeholders from IDage and IDname. The raw reason goes on the confirm button's tag for
     * sendPhotoIsMismatchSync, and the mismatch buttons replace the password ones.
     */
    private void onMismatchPhotoId(String mismatchReason, JSONObject diffData) {
        String reason = mismatchReason;
        if (tbData.getId_messages() != null) {
            if (mismatchReason.equalsIgnoreCase("name_age_mismatch")) {
                reason = tbData.getId_messages().optString("name_age_mismatch")
                        .replace("tmAge", diffData.optString("TMage"))
                        .replace("fbAge", diffData.optString("IDage"))
                        .replace("tmName", diffData.optString("TMname"))
                        .replace("fbName", diffData.optString("IDname"));
            }
            if (mismatchReason.equalsIgnoreCase("age_mismatch")) {
                reason = tbData.getId_messages().optString("age_mismatch")
                        .replace("tmAge", diffData.optString("TMage"))
                        .replace("fbAge", diffData.optString("IDage"));
            }
            if (mismatchReason.equalsIgnoreCase("name_mismatch")) {
                reason = tbData.getId_messages().optString("name_mismatch")
                        .replace("tmName", diffData.optString("TMname"))
                        .replace("fbName", diffData.optString("IDname"));
            }
        }
        showIdError(reason);
        trust_verify_photoid_mismatch.setTag(mismatchReason);
        trust_photoid_password_buttons.setVisibility(View.GONE);
        trust_photoid_missmatch_buttons.setVisibility(View.VISIBLE);
        showPhotoIdButton(true);
    }

    /**
     * Shows an ID error and hides the success line, default message and both button rows. Any
     * message other than the small-photo text also hides the add-photo prompt.
     */
    private void showIdError(String msg) {
        success_id.setVisibility(View.GONE);
        message_id.setVisibility(View.GONE);
        ((TextView) error_id).setText(msg);
        error_id.setVisibility(View.VISIBLE);
        error_id_header.setVisibility(View.VISIBLE);
        trust_photoid_password_buttons.setVisibility(View.GONE);
        trust_photoid_missmatch_buttons.setVisibility(View.GONE);
        if (!msg.equalsIgnoreCase(picSmallError)) {
            addOwnProfilePic.setVisibility(View.GONE);
            verticalLine.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the password row for a protected ID and disables verify_id, leaving the password
     * submit as the active action.
     */
    private void showIdPassword() {
        trust_photoid_password_buttons.setVisibility(View.VISIBLE);
        trust_photoid_missmatch_buttons.setVisibility(View.GONE);
        showPhotoIdButton(true);
        enableSpinnerUploadButton(verify_id, false);
    }

    /**
     * Shows a success or pending message and hides every ID action, leaving nothing to tap in this
     * section until the next fetch.
     */
    private void showIdSuccess(String msg) {
        message_id.setVisibility(View.GONE);
        error_id.setVisibility(View.GONE);
        error_id_header.setVisibility(View.GONE);
        ((TextView) success_id).setText(msg);
        success_id.setVisibility(View.VISIBLE);
        addOwnProfilePic.setVisibility(View.GONE);
        verticalLine.setVisibility(View.GONE);
        trust_photoid_password_buttons.setVisibility(View.GONE);
        trust_photoid_missmatch_buttons.setVisibility(View.GONE);
        trust_photoid_buttons.setVisibility(View.GONE);
        verify_id.setVisibility(View.GONE);
    }

    private void setIdDisabled() {
        setDisabled(header_id, content_id_layout);
        header_text_id_other.setText(R.string.trust_not_verified);
        header_text_id_other.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the ID score once on the first change to verified, labels the header with the proof
     * type and closes the section.
     */
    private void setIdVerified() {
        if (!tbData.getIsPhotoIdVerified()) {
            tbData.setIsPhotoIdVerified(true);
            tbData.setTrustScore(tbData.getTrustScore() + tbData.getScoreId());
        }
        error_id_header.setVisibility(View.GONE);
        header_text_id_connections.setVisibility(View.VISIBLE);
        ((TextView) header_text_id_connections).setText(tbData.getIsProofType());
        setVerified(header_id, content_id_layout);
        showTrustBuilderContinueButton();
    }

    /**
     * Shows the ID button row with the spinner styled by whether a profile picture exists: without
     * one the add-photo prompt appears and the spinner is disabled; with one it is enabled. The
     * first child is null before the spinner is laid out, and then the styling and
     * makeVerifyIdVisible are skipped.
     */
    private void showPhotoIdButton(boolean isAnyProfilePhoto) {
        trust_photoid_buttons.setVisibility(View.VISIBLE);
        if (!isAnyProfilePhoto) {
            addOwnProfilePic.setVisibility(View.VISIBLE);
            verticalLine.setVisibility(View.VISIBLE);
            photoIdTypeSpinner.setVisibility(View.VISIBLE);
            photoIdTypeSpinner.setEnabled(false);
            if (photoIdTypeSpinner.getChildAt(0) != null) {
                ((TextView) photoIdTypeSpinner.getChildAt(0)).setTextColor(getResources()
                        .getColor(R.color.tb_refresh));
                UiUtils.setBackground(aContext, photoIdTypeSpinner.getChildAt(0),
                        R.drawable.spinner_tachometer);
                makeVerifyIdVisible();
            }
        } else {
            addOwnProfilePic.setVisibility(View.GONE);
            verticalLine.setVisibility(View.GONE);
            photoIdTypeSpinner.setVisibility(View.VISIBLE);
            photoIdTypeSpinner.setEnabled(true);
            if (photoIdTypeSpinner.getChildAt(0) != null) {
                ((TextView) photoIdTypeSpinner.getChildAt(0)).setTextColor(getResources()
                        .getColor(2131099789));
                UiUtils.setBackground(aContext, photoIdTypeSpinner.getChildAt(0),
                        R.drawable.spinner_enable);
                makeVerifyIdVisible();
            }

        }
    }

    /**
     * Shows either verify_id or the Yoti button, not both: Yoti is used only when enabled in
     * tbData and passport is the selected type.
     */
    private void makeVerifyIdVisible() {
        if (tbData != null && tbData.isYotiEnabled() && showYotiButton) {
            verify_id.setVisibility(View.GONE);
            yotiSDKButton.setVisibility(View.VISIBLE);
        } else {
            verify_id.setVisibility(View.VISIBLE);
            yotiSDKButton.setVisibility(View.GONE);
        }
    }

    /**
     * The item layout depends on the profile picture flag at call time, so the grey layout applies
     * while tbData is still empty.
     */
    private void createPhotoIdTypeSpinner(PhotoIdType[] photoDocType) {
        int layout = (tbData != null && tbData.getIsAnyprofilePic()) ? R.layout.custom_spinner_item_new : R.layout.custom_spinner_item_gray;
        CustomSpinnerArrayAdapter adapter = new CustomSpinnerArrayAdapter(this, layout, photoDocType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (photoIdTypeSpinner != null) {
            photoIdTypeSpinner.setAdapter((adapter));
        }
    }

    /**
     * Posts the mismatch reason to accept the ID anyway; only responseCode 200 counts, after which
     * the cache is cleared, the ID is marked verified and the score redrawn.
     */
    private void sendPhotoIsMismatchSync(String tag) {
        CustomOkHttpResponseHandler httpResponseHandler = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                if (response.optInt("responseCode") != 200) {
                    onRequestFailure(null);
                    return;
                }
                clearCachedData();
                setIdVerified();
                drawTrustScore();
            }

            @Override
            public void onRequestFailure(Exception exception) {
                AlertsHandler.showMessage(aActivity, R.string.errmsg_server_error1);

            }
        };
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_trust_builder_api_url(), GetOkHttpRequestParams
                .getHttpRequestParams(HttpRequestType.VERIFY_PHOTOID_MISMATCH_SYNC, tag), httpResponseHandler);

    }

    /**
     * Sends the trimmed ID password; empty input is ignored. On 200 a success message is shown,
     * with the Facebook prompt added while Facebook is unverified.
     */
    private void sendPhotoIdPassword() {
        String password = trust_photoid_password_edittext.getText().toString().trim();
        if (password.length() == 0) {
            return;
        }
        CustomOkHttpResponseHandler httpResponseHandler = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                if (response.optInt("responseCode") != 200) {
                    onRequestFailure(null);
                    return;
                }
                String msg = getResources().getString(R.string.trust_photoid_password_success);
                if (!tbData.getIsFbVerified()) {
                    msg += facebookRightAwayText;
                }
                showIdSuccess(msg);
            }

            @Override
            public void onRequestFailure(Exception exception) {
                AlertsHandler.showMessage(aActivity, R.string.errmsg_server_error1);

            }
        };
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_trust_builder_api_url(), GetOkHttpRequestParams
                .getHttpRequestParams(HttpRequestType.VERIFY_PHOTOID_PASSWORD, password), httpResponseHandler);

    }

    private void setPhDisabled() {
        setDisabled(header_ph, content_ph_layout);
        header_text_ph_other.setText(R.string.trust_not_verified);
        header_text_ph_other.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the phone score only on the first change to verified, stores number and trials, and
     * shows the number with the fixed "+91-" prefix.
     */
    private void setPhVerified(String phoneNo, int noOftrials) {
        if (!tbData.getIsPhoneVerified()) {
            tbData.setIsPhoneVerified(true);
            tbData.setTrustScore(tbData.getTrustScore() + tbData.getScorePh());
        }
        tbData.setPhoneNo(phoneNo);
        tbData.setNoOftrials(noOftrials);
        ((TextView) header_text_ph_connections).setText("+91-" + phoneNo);
        header_text_ph_connections.setVisibility(View.VISIBLE);
        setVerified(header_ph, content_ph_layout);
        error_ph_header.setVisibility(View.GONE);
        showTrustBuilderContinueButton();
    }

    /**
     * Rejected state after too many trials: marks the phone unverified, stores number and trials
     * and shows the server's rejection message.
     */
    private void setPhRejected(String phoneNo, int noOftrials) {
        tbData.setIsPhoneVerified(false);
        tbData.setPhoneNo(phoneNo);
        tbData.setNoOftrials(noOftrials);
        showPhError(tbData.getRejected_message());
        // These must follow showPhError, which makes verify_ph visible again.
        phone_no_text.setVisibility(View.GONE);
        verify_ph.setVisibility(View.GONE);
        phone_verifying.setVisibility(View.GONE);
    }

    private void showPhError(int msgId) {
        showPhError(getResources().getString(msgId));
    }

    /**
     * Shows a phone error and puts verify_ph back in place of the progress view, so another
     * attempt can be made.
     */
    private void showPhError(String msg) {
        ((TextView) error_ph).setText(msg);
        error_ph.setVisibility(View.VISIBLE);
        error_ph_header.setVisibility(View.VISIBLE);
        verify_ph.setVisibility(View.VISIBLE);
        phone_verifying.setVisibility(View.GONE);
    }

    /**
     * Empty input does nothing beyond clearing the old error; an invalid number shows an error and
     * a valid one starts the call request.
     */
    private void startPhoneVerification() {
        String phone_no = phone_no_text.getText().toString().trim();
        error_ph.setVisibility(View.GONE);
        if (phone_no.length() == 0) {
            return;
        }
        if (!Utility.isValidPhoneNo(phone_no)) {
            showPhError(R.string.invalid_phone);
        } else {
            sendPhoneRequestToServer(phone_no);
        }
    }

    /**
     * Disables the number field and shows progress while the server places the call. On 200
     * polling starts with the request time kept for tracking; 403 and failures re-enable the field
     * and show an error.
     */
    private void sendPhoneRequestToServer(final String phone_no) {
        verify_ph.setVisibility(View.GONE);
        phone_verifying.setVisibility(View.VISIBLE);
        phone_no_text.setEnabled(false);
        final long trkStartTime = new Date().getTime();
        CustomOkHttpResponseHandler httpResponseHandler = new CustomOkHttpResponseHandler(aContext,
                tbEventActivity, "phone_call_number_send") {
            @Override
            public void onRequestSuccess(JSONObject responseArray) {
                int code = responseArray.optInt("responseCode");
                switch (code) {
                    case 200:
                        pollForPhoneVerification(trkStartTime);
                        break;
                    case 403:
                        phone_no_text.setEnabled(true);
                        showPhError(responseArray.optString("error", "An error occured"));
                        break;
                    default:
                        onRequestFailure(null);
                        phone_no_text.setEnabled(true);
                        break;
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
                phone_no_text.setEnabled(true);
                showPhError(R.string.errmsg_server_error1);
            }
        };
        // Set before the request so a resume during the call does not reload data over the
        // progress view.
        isCallVerificationInProgress = true;
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_trust_builder_api_url(), GetOkHttpRequestParams
                .getHttpRequestParams(HttpRequestType.VERIFY_PHONE, phone_no),
                httpResponseHandler);

    }

    /**
     * Asks the server for the call status. 200 and 403 both go to processPollForPhoneResponse,
     * which decides whether to poll again; other codes and failures end the flow and re-enable the
     * input.
     */
    private void pollForPhoneVerification(final long trkStartTime) {
        CustomOkHttpResponseHandler httpResponseHandler = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject responseArray) {
                int code = responseArray.optInt("responseCode");
                switch (code) {
                    case 200:
                        processPollForPhoneResponse(responseArray, trkStartTime);
                        break;
                    case 403:
                        phone_no_text.setEnabled(true);
                        processPollForPhoneResponse(responseArray, trkStartTime);
                        break;
                    default:
                        isCallVerificationInProgress = false;
                        onRequestFailure(null);
                        phone_no_text.setEnabled(true);
                        break;
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
                isCallVerificationInProgress = false;
                phone_no_text.setEnabled(true);
                showPhError(R.string.errmsg_server_error1);
            }
        };
        isCallVerificationInProgress = true;
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_trust_builder_api_url(), GetOkHttpRequestParams
                .getHttpRequestParams(HttpRequestType.POLL_PHONE), httpResponseHandler);

    }

    /**
     * Final statuses end the flow: "notpick" and "rejected" show the server error, with three or
     * more trials locking the section, and "active" verifies the phone and clears the cache. Each
     * final status is tracked with the time since trkStartTime, e.g. a result 12.5 seconds after
     * the request is tracked as 12500.
     */
    private void processPollForPhoneResponse(JSONObject responseArray, final long trkStartTime) {
        String error = null;
        int number_Of_trial = responseArray.optInt("number_of_trials", 0);
        String status = responseArray.optString("status");
        String user_number = responseArray.optString("user_number");
        // "under_moderation" means the result is still pending. The poll handler is bound to the
        // main looper, and the next poll runs 5 seconds later.
        // This repeats until a final status arrives or the screen is destroyed.
        if (status.equalsIgnoreCase("under_moderation")) {
            // still pending, poll again after a delay
            TrustBuilderNative.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Null after onDestroy, so no further poll is scheduled.
                    if (pollHandler == null) {
                        return;
                    }
                    pollHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            pollForPhoneVerification(trkStartTime);
                        }
                    }, 5000);
                }
            });
        } else if (status.equalsIgnoreCase("notpick")) {
            error = status;
            phone_no_text.setEnabled(true);
            isCallVerificationInProgress = false;
            showPhError(responseArray.optString("error"));
        } else if (status.equalsIgnoreCase("rejected")) {
            error = status;
            phone_no_text.setEnabled(true);
            isCallVerificationInProgress = false;
            // Three or more trials lock the section; fewer only show the error so another call can
            // be requested.
            if (number_Of_trial >= 3) {
                clearCachedData();
                setPhRejected(user_number, number_Of_trial);
            } else {
                showPhError(responseArray.optString("error"));
            }

        } else if (status.equalsIgnoreCase("active")) {
            error = "success";
            phone_no_text.setEnabled(true);
            isCallVerificationInProgress = false;
            setPhVerified(user_number, number_Of_trial);
            drawTrustScore();
            clearCachedData();

        }
        // tracking
        if (error != null) {
            long time = TimeUtils.getSystemTimeInMiliSeconds() - trkStartTime;
            BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, "phone_server_call", time, error, null);
        }
    }

    /**
     * Shows the success text only once endorsers reach the threshold; with a threshold of 3, two
     * endorsers still see the normal request message. The request button is hidden either way.
     */
    private void showEnSuccess(String msg) {
        if (tbData.getEndorsers().size() < tbData.getEnThresholdCount()) {
            trust_msg_endorsement_normal_en.setVisibility(View.VISIBLE);
            trust_msg_endorsement_normal_en.setText(tbData.getEnMessage());
        } else {
            ((TextView) trust_msg_endorsement_success_en).setText(msg);
            trust_msg_endorsement_success_en.setVisibility(View.VISIBLE);
        }
        trust_msg_endorsement_error_en.setVisibility(View.GONE);
        endorsement_header_error_en_tv.setVisibility(View.GONE);
        verify_en.setVisibility(View.GONE);
    }

    private void setEnDisabled() {
        setDisabled(header_en, null);
        header_text_en_other.setText(R.string.trust_not_verified);
        header_text_en_other.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the endorsement score once, then lists endorsers and labels the header with the count:
     * 1 gives "1 Reference", 3 gives "3 References".
     */
    private void setEnVerified() {
        endorsement_header_error_en_tv.setVisibility(View.GONE);
        if (!tbData.getIsEndorsementVerified()) {
            tbData.setIsEndorsementVerified(true);
            tbData.setTrustScore(tbData.getTrustScore() + tbData.getScoreEn());
        }
        showTrustBuilderContinueButton();
        showEnSuccess(tbData.getEnSuccessMessage());
        showEndorsers();
        setVerified(header_en, null);
        endorsement_header_text_en_name.setText(tbData.getEndorsers().size() + " Reference"
                + ((tbData.getEndorsers().size() > 1) ? "s" : ""));
    }

    /**
     * Clears the list before inflating one row per endorser, so calling it again replaces rows
     * instead of duplicating them. Rows are inflated against endorsers_container for layout params
     * but added to the inner container.
     */
    private void showEndorsers() {
        content_en.setVisibility(View.VISIBLE);
        endorsers_container.setVisibility(View.VISIBLE);
        endorsers_container_sub.removeAllViews();
        verify_en.setVisibility(View.GONE);
        if (tbData.getIsEndorsementVerified()) {
            trust_msg_endorsement_normal_en.setVisibility(View.GONE);
        } else {
            trust_msg_endorsement_normal_en.setVisibility(View.VISIBLE);
            trust_msg_endorsement_normal_en.setText(tbData.getEnMessage());
        }

        for (EndorserModal endorser : tbData.getEndorsers()) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vi = inflater.inflate(R.layout.list_item_endorser, (ViewGroup) endorsers_container, false);

            Picasso.get().load(endorser.getPicUrl()).transform(new CircleTransformation())
                    .fit().into((ImageView) vi.findViewById(R.id.image));
            ((TextView) vi.findViewById(R.id.name)).setText(endorser.getFname());
            endorsers_container_sub.addView(vi);
        }
    }

    /**
     * UiUtils returns the dialog reference to keep, so the field is reassigned on every show and
     * hide.
     */
    private void hideLoaders() {
        mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
    }

    private void showLoaders() {
        mProgressDialog = UiUtils.showProgressBar(aContext, mProgressDialog, false);
    }

    /**
     * Any attached view's window token works for this; verify_ph is used on every call.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(verify_ph.getWindowToken(), 0);
    }

    /**
     * Each header holds a TextView tagged "percent_item"; a score of 20 shows "20%".
     */
    private void setHeaderPercent(View header, int percent) {
        ((TextView) header.findViewWithTag("percent_item")).setText(percent + "%");
    }

    /**
     * A null content, as for endorsements, only restyles the header and removes its click
     * listener.
     */
    private void setDisabled(View header, View content) {
        UiUtils.setBackground(aContext, header, R.drawable.trust_status_drawable_bg);
        header.setOnClickListener(null);
        if (content != null) {
            content.setVisibility(View.GONE);
        }
    }

    /**
     * Styles a header as verified and closes its content; the identity comparison picks the white
     * icon and text for that channel.
     */
    private void setVerified(View header, View content) {
        if (content != null) {
            content.setVisibility(View.GONE);
        }
        UiUtils.setBackground(aContext, header, R.drawable.trust_status_drawable);
        ((TextView) header.findViewWithTag("percent_item")).setTextColor(aContext
                .getResources()
                .getColor(R.color.white));

        if (header == header_fb) {
            fb_icon.setImageResource(R.drawable.icn_fb_new);
            ((TextView) header_text_fb_connections).setTextColor(getResources().getColor(R.color.white));
        } else if (header == header_li) {
            li_icon.setImageResource(R.drawable.li_white_icon);
            header_text_li_name.setVisibility(View.GONE);
            ((TextView) header_text_li_connections).setTextColor(getResources().getColor(R.color.white));
        } else if (header == header_ph) {
            phone_icon.setImageResource(R.drawable.ph_white_icon);
            header_text_ph_name.setVisibility(View.GONE);
            ((TextView) header_text_ph_connections).setTextColor(getResources().getColor(R.color.white));
        } else if (header == header_id) {
            photoid_icon.setImageResource(R.drawable.photoid_white_icon);
            header_text_id_name.setVisibility(View.GONE);
            ((TextView) header_text_id_connections).setTextColor(getResources().getColor(R.color.white));
        } else if (header == header_en) {
            endorsement_icon.setImageResource(R.drawable.en_white_icon);
            endorsement_header_text_en_name.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Flips the container's visibility through the two-argument form, so other sections close
     * first.
     */
    private void toggleView(View container) {
        if (container.getVisibility() == View.VISIBLE) {
            toggleView(container, false);
        } else {
            toggleView(container, true);
        }
    }

    /**
     * Accordion behaviour: every section is closed and the keyboard hidden before the chosen one
     * is shown or hidden.
     */
    private void toggleView(View container, boolean visible) {
        hideAllViews();
        hideKeyboard();
        if (visible) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * The endorsement content stays open when endorsers exist, since it then holds the endorser
     * list.
     */
    private void hideAllViews() {
        content_fb.setVisibility(View.GONE);
        content_li.setVisibility(View.GONE);
        content_ph_layout.setVisibility(View.GONE);
        content_id_layout.setVisibility(View.GONE);
        if (tbData == null || tbData.getEndorsers() == null || tbData.getEndorsers().size() == 0) {
            content_en.setVisibility(View.GONE);
        }

    }

    /**
     * Opens or closes the bottom option slider. Opening during a running upload shows an
     * in-progress message and closes it instead. Opening otherwise stores the kind in the static
     * docUploadType, which later clicks and upload callbacks read, and labels the two options:
     * camera and local device for photos, Facebook and other apps for endorsements.
     */
    private void launchDocUploaderSlider(DOC_UPLOAD_TYPE docUploadType, boolean showPhotoOption, boolean animate) {

        // Set before any check, so it is also false after the recursive close call below.
        isPhotoOptionShowing = showPhotoOption;
        boolean isUploadInProgress = (docUploadRequest != null && !docUploadRequest.isCancelled()
                && !docUploadRequest.isDone());

        if (showPhotoOption) {
            if (isUploadInProgress) {
                switch (docUploadType) {//NOPMD
                    case PROFILE_PIC:
                    case PHOTO_ID:
                    case PROFILE_PIC_ENDORSEMENT:
                        AlertsHandler.showMessage(aActivity, R.string.photo_upload_in_progress);
                        break;
                    case ENDORSEMENT:
                        AlertsHandler.showMessage(aActivity, R.string.messages_upload_in_progress);
                        break;
                    default:
                        break;
                }
                launchDocUploaderSlider(docUploadType, false, false);
            } else {
                TrustBuilderNative.docUploadType = docUploadType;
                switch (docUploadType) {//NOPMD
                    case PROFILE_PIC:
                    case PHOTO_ID:
                    case PROFILE_PIC_ENDORSEMENT:
                        import_gallery_icon.setVisibility(View.VISIBLE);
                        import_webcam_icon.setVisibility(View.VISIBLE);
                        import_camera_text.setText(R.string.take_photo);
                        import_gallery_text.setText(R.string.take_from_local_device);
                        break;
                    case ENDORSEMENT:
                        import_gallery_icon.setVisibility(View.GONE);
                        import_webcam_icon.setVisibility(View.GONE);
                        import_gallery_text.setText(R.string.facebook_share_message);
                        import_camera_text.setText(R.string.other_apps);
                        break;
                    default:
                        break;
                }

                show_photo_slider_layout.setVisibility(View.VISIBLE);
                if (animate) {
                    Animation slideUpIntoView = AnimationUtils.loadAnimation(this,
                            R.anim.slider_to_open_up);
                    show_photo_slider_layout.startAnimation(slideUpIntoView);

                }
            }

        } else {
            show_photo_slider_layout.setVisibility(View.GONE);
            if (animate) {
                Animation slideDownOut = AnimationUtils.loadAnimation(this,
                        R.anim.slider_to_hide_down);
                show_photo_slider_layout.startAnimation(slideDownOut);
            }
        }
    }

    /**
     * Updates the UI after a successful upload of the stored kind. A profile photo shows the
     * success text and unlocks the dependent controls; a photo ID quotes the chosen type, e.g.
     * "Cool! Give us 48 hours to review your passport."; an endorsement photo shows its server
     * message.
     */
    private void processDocResponse() {
        switch (docUploadType) {//NOPMD
            case PROFILE_PIC:
                showIdSuccess("Great! Photo uploaded successfully.");
                profilePhotoSuccess();
                break;
            case PHOTO_ID:
                String msg = "Cool! Give us 48 hours to review your " + photoIdTypeKey + ".";
                if (!tbData.getIsFbVerified()) {
                    msg += facebookRightAwayText;
                }
                // Keeping the local status in step lets later profilePhotoSuccess calls hide the
                // upload buttons until the next fetch.
                tbData.setIdStatus("under_moderation");
                showIdSuccess(msg);
                break;
            case PROFILE_PIC_ENDORSEMENT:
                endorsement_profile_pic_success_en.setVisibility(View.VISIBLE);
                endorsement_profile_pic_success_en.setText(tbData.getEnProfilePicMessage());
                profilePhotoSuccess();
                break;
            default:
                break;
        }

    }

    /**
     * Position 0 is the placeholder: it clears photoIdTypeKey, disables verify_id and hides the
     * Yoti button. Any other position stores the item text as the type, sets showYotiButton for
     * passport when Yoti is enabled and enables verify_id.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View arg1,
                               int position, long arg3) {
        hideKeyboard();
        if (parent.getId() == R.id.photoid_type) {
            if (position > 0) {
                if (parent != null && parent.getChildAt(0) != null) {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources()
                            .getColor(R.color.black));
                    UiUtils.setBackground(aContext, parent.getChildAt(0),
                            R.drawable.spinner_enable);
                }
                photoIdTypeKey = photoIdTypeSpinner.getSelectedItem().toString();
                if (tbData != null && tbData.isYotiEnabled() && "passport".equalsIgnoreCase(photoIdTypeKey)) {
                    showYotiButton = true;
                } else {
                    showYotiButton = false;
                }
                makeVerifyIdVisible();
                enableSpinnerUploadButton(verify_id, true);
            } else {
                showYotiButton = false;
                verify_id.setVisibility(View.VISIBLE);
                yotiSDKButton.setVisibility(View.GONE);
                photoIdTypeKey = null;
                enableSpinnerUploadButton(verify_id, false);
                if (parent != null && parent.getChildAt(0) != null) {
                    TextView v = ((TextView) parent.getChildAt(0));
                    if (photoIdTypeSpinner.isEnabled()) {
                        v.setTextColor(getResources()
                                .getColor(2131099789));
                        UiUtils.setBackground(aContext, v,
                                R.drawable.spinner_enable);
                    } else {
                        v.setTextColor(getResources()
                                .getColor(2131099851));
                        UiUtils.setBackground(aContext, v,
                                R.drawable.spinner_tachometer);
                    }
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Disabled buttons lose their click listener rather than being set disabled, so onClick never
     * sees them; enabling re-attaches this activity. It ends with makeVerifyIdVisible whatever
     * view was passed.
     */
    private void enableSpinnerUploadButton(View v, boolean set) {
        v.setOnClickListener(null);
        if (set) {
            v.setOnClickListener(this);
            UiUtils.setBackground(aContext, v, R.drawable.background_button_solid_color_normal);
            ((TextView) v).setTextColor(aContext.getResources()
                    .getColor(R.color.white));

        } else {
            UiUtils.setBackground(aContext, v, R.drawable.trust_status_drawable_bg);
            ((TextView) v).setTextColor(aContext.getResources()
                    .getColor(R.color.black));
        }
        makeVerifyIdVisible();

    }

    /**
     * Hides the keyboard on Enter, Next or Go but returns false so the editor's default handling
     * still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                || (actionId == EditorInfo.IME_ACTION_NEXT)
                || (actionId == EditorInfo.IME_ACTION_GO)) {
            hideKeyboard();
        }
        return false;
    }

    /**
     * Both codes are answered by forwarding to PhotoUploader, after creating the image cache
     * folder on success. 103 needs its first result granted; 104 also needs the second when
     * present, e.g. [granted] or [granted, granted] pass while [granted, denied] is rejected.
     * Empty results are ignored.
     */
    @SuppressLint({"Override", "NewApi"})
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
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
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        (grantResults.length == 1 || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    FilesHandler.createImageCacheFolder();
                    photoUploader.onPermissionGranted(requestCode);
                } else {
                    photoUploader.onPermissionRejected();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Handles Yoti button starts: a progress dialog stays up until onYotiCallBackReceived
     * dismisses it, and a start while it is showing is ignored. The source, deep link or organic,
     * is tracked, and organic starts also fire a separate GET.
     */
    private void yotiSetScenarioListener() {
        yotiSDKButton.setOnYotiScenarioListener(new YotiSDKButton.OnYotiButtonClickListener() {
            @Override
            public void onStartScenario() {
                if (progressYoti != null) {
                    if (progressYoti.isShowing())
                        return;
                }
                progressYoti = new ProgressDialog(TrustBuilderNative.this);

                progressYoti.setMessage("Processing your request...");
                progressYoti.setIndeterminate(true);
                progressYoti.setCancelable(true);
                // Before Lollipop the indeterminate drawable is tinted by hand with the primary
                // color.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    Drawable drawable = new ProgressBar(TrustBuilderNative.this).getIndeterminateDrawable().mutate();
                    drawable.setColorFilter(ContextCompat.getColor(TrustBuilderNative.this, R.color.primary), PorterDuff.Mode.SRC_IN);
                    progressYoti.setIndeterminateDrawable(drawable);
                }
                progressYoti.show();
                if (isOpenedYotiFromDeepLink) {
                    HashMap<String, String> eventInfo = new HashMap<>();
                    eventInfo.put("source", "deepLink");
                    BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, getYotiEventType(), 0, "clicked to verify", eventInfo);

                } else {
                    sendOrganicYotiOpenEventToYotiServer();
                    HashMap<String, String> eventInfo = new HashMap<>();
                    eventInfo.put("source", "organic");
                    BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, getYotiEventType(), 0, "clicked to verify", eventInfo);
                }
            }

            @Override
            public void onStartScenarioError(YotiSDKException e) {
                yotiSDKButton.setVisibility(View.VISIBLE);
                Toast.makeText(TrustBuilderNative.this, "Error occurred. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fires a GET to a fixed tracking URL; both response handlers are empty, so the outcome is not
     * used.
     */
    private void sendOrganicYotiOpenEventToYotiServer() {
        OkHttpHandler.httpGet(this, "https://app.adjust.com/ADJUST_TRACKER_TOKEN?campaign=BrivoNex_Organics",
                new CustomOkHttpResponseHandler(aContext, "trustbuilder",
                "Yoti_Open_Event") {
            @Override
            public void onRequestSuccess(JSONObject response) {

            }

            @Override
            public void onRequestFailure(Exception exception) {

            }
        });
    }

    /**
     * Bus event with the Yoti server result, ignored unless Yoti is enabled. Success refetches
     * data to show the new ID state; any other status is shown as an alert with the raw status
     * text.
     */
    @Subscribe
    public void onYotiCallBackReceived(YotiServerCallBackEvent yotiServerCallBackEvent) {
        if (tbData != null && tbData.isYotiEnabled()) {
            String validationStatus = yotiServerCallBackEvent.getStatus();
            if ("success".equalsIgnoreCase(validationStatus)) {
                if (progressYoti != null && progressYoti.isShowing()) {
                    progressYoti.dismiss();
                }
                BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, getYotiEventType(), 0, "success", null);
                fetchTrustBuilderData();
            } else {
                if (progressYoti != null && progressYoti.isShowing()) {
                    progressYoti.dismiss();
                }
                BrivoNexTrackEvent.trackEvent(aContext, tbEventActivity, getYotiEventType(), 0, validationStatus, null);
                AlertsHandler.showAlertDialog(aActivity, validationStatus, new AlertDialogInterface() {
                    @Override
                    public void onButtonSelected() {

                    }
                });
            }
        }
    }

    /**
     * Chooses the analytics event name from yotiDeepLink: "show_yoti" gives
     * "new_yoti_verification", "yoti_banner" gives "yoti_banner", and anything else, including
     * "passport" or null, gives "yoti_verification".
     */
    private String getYotiEventType() {
        String event = "yoti_verification";
        if ("show_yoti".equals(yotiDeepLink)) {
            event = "new_yoti_verification";
        } else if ("yoti_banner".equals(yotiDeepLink)) {
            event = "yoti_banner";
        }
        return event;
    }

    /**
     * Kinds of slider use; ENDORSEMENT only selects the share options and never reaches a photo
     * upload.
     */
    private enum DOC_UPLOAD_TYPE {
        PROFILE_PIC, PHOTO_ID, ENDORSEMENT, PROFILE_PIC_ENDORSEMENT
    }

}
