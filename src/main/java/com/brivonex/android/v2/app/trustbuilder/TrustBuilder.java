/*
 * Runs the trust score screen: a circular score and one row per verification method (email and
 * other options, LinkedIn, phone, photo ID, selfie, CREDAccess), filled from a server model that
 * getTrustBuilderData loads. Tapping a row either toasts that it is already verified or starts
 * that method's flow, which may push a fragment, add a dialog, open the LinkedIn page in an
 * embedded web view, launch the camera or hand off to an SDK. Results come back through
 * onActivityResult, SDK and FacebookManager callbacks, permission results or EventBus events, and
 * most successful paths reload the model so the rows and score are redrawn. The loaded model in
 * trustBuilder and the launch extras read in onCreate are the state these paths share.
 */
package com.brivonex.android.v2.app.trustbuilder;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import club.brarovex.access.CREDAccess;
import club.brarovex.access.CREDAccessCallback;
import club.brarovex.access.CREDAccessError;
import club.brarovex.access.CREDAccessRequest;
import club.brarovex.access.CREDAccessResponse;

import com.android.volley.VolleyError;
import com.facebook.FacebookException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.analytics.BrivoNexEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.adapter.ImportLinkedInAdapterOauth2;
import com.brivonex.android.app.listener.OnImportFromLinkedin;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.PermissionsHelper;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.CallUserAPIEvent;
import com.brivonex.android.base.CredVerifyEvent;
import com.brivonex.android.base.LinkedInTSCallbackEvent;
import com.brivonex.android.base.PhoneVerifyEvent;
import com.brivonex.android.base.PhotoIdUploadEvent;
import com.brivonex.android.base.YotiEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ApiClient;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.http.rest.listeners.WebAPIService;
import com.brivonex.android.io.model.BaseResponse;
import com.brivonex.android.io.model.CommanResponse;
import com.brivonex.android.io.model.FacebookVerify;
import com.brivonex.android.io.model.LinkedInVerify;
import com.brivonex.android.io.model.TrustBuilderModel;
import com.brivonex.android.io.model.TrustMeter;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.app.commons.FacebookManager;
import com.brivonex.android.v2.app.home.newmyprofile.CallVerifyTrustBuilderApiUtil;
import com.brivonex.android.v2.app.home.newmyprofile.NewMyProfileActivity;
import com.brivonex.android.v2.app.login.LoginFragment;
import com.brivonex.android.v2.app.trustbuilder.otheroptions.OtherOptionFragment;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.FragmentTransactionHelper;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v2.utils.Utils;
import com.brivonex.android.v3.selfieverification.fragments.ResponseVerification;
import com.brivonex.android.v3.selfieverification.fragments.StepOneVerification;
import com.brivonex.android.v4.TMMainActivity;
import com.vaibhavlakhera.circularprogressview.CircularProgressView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the row click listener, the Google API client callbacks that enableAutoManage needs,
 * the FacebookManager login listener and the CREDAccess result callback, so every flow reports
 * back into this same activity instance.
 */
public class TrustBuilder extends BaseActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, FacebookManager.FbManagerListener, CREDAccessCallback {
    private static final String TAG = "TrustBuilder";
    /**
     * Result extra key; onBackPressed puts it as true in the result when the screen was opened
     * with isActivityForResult set.
     */
    public static String EDIT_TRUST_BUILDER = "edit_trust_builder";
    @BindView(R.id.toolbarLayout)
    Toolbar toolbar;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.action_bar_back)
    ImageView actionBarBack;
    @BindView(R.id.fragment_container)
    FrameLayout fragment_container;
    @BindView(R.id.circularProgressView)
    CircularProgressView circularProgressView;
    @BindView(R.id.progress_percent)
    TextView progressPercent;
    @BindView(R.id.fb_layout)
    RelativeLayout fbLayout;
    @BindView(R.id.lkdn_layout)
    RelativeLayout lkdnLayout;
    @BindView(R.id.phoneno_layout)
    RelativeLayout phonenoLayout;
    @BindView(R.id.photo_layout)
    RelativeLayout photoLayout;
    @BindView(R.id.fb_name)
    TextView fbName;
    @BindView(R.id.lkdn_name)
    TextView lkdnName;
    @BindView(R.id.ph_name)
    TextView phName;
    @BindView(R.id.photo_name)
    TextView photoName;
    @BindView(R.id.fb_percent)
    TextView fbPercent;
    @BindView(R.id.lkdn_percent)
    TextView lkdnPercent;
    @BindView(R.id.ph_percent)
    TextView phPercent;
    @BindView(R.id.photo_percent)
    TextView photoPercent;
    @BindView(R.id.webview_include_view)
    View mWebviewIncludeView;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.fb_verify_icon)
    ImageView fbVerifyIcon;
    @BindView(R.id.lkdn_verify_icon)
    ImageView lkdnVerifyIcon;
    @BindView(R.id.ph_verify_icon)
    ImageView phVerifyIcon;
    @BindView(R.id.photo_verify_icon)
    ImageView photoVerifyIcon;
    @BindView(R.id.photo_text_container)
    View photoGuidelinesContainer;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @BindView(R.id.selfie_name)
    TextView selfieName;

    @BindView(R.id.selfie_percent)
    TextView selfiePercent;
    @BindView(R.id.selfie_layout)
    RelativeLayout selfieLayout;
    @BindView(R.id.selfie_verify_icon)
    ImageView selfieVerifyIcon;

    @BindView(R.id.selfie_info)
    View selfieInfo;

    @BindView(R.id.fb_underline)
    View fbUnderline;
    @BindView(R.id.lkdn_underline)
    View lkdnUnderline;
    @BindView(R.id.ph_underline)
    View phUnderline;
    @BindView(R.id.photo_underline)
    View photoUnderline;

    @BindView(R.id.cred_layout)
    RelativeLayout cred_layout;
    @BindView(R.id.cred_verify_icon)
    ImageView cred_verify_icon;
    @BindView(R.id.llOrLayout)
    LinearLayout llOrLayout;

    /**
     * Display name of the "facebook" config section, saved so setFbData can put it back on the row
     * later; it stays empty if the config has no such section.
     */
    String fbDisplay = "";
    /**
     * Value of the "source" extra, or empty; "tm_cafe" and "referral_screen" change the back
     * behavior, and the value is reported as the analytics source.
     */
    String sourceScreen = "";
    /**
     * Replaced each time the photo-ID dialog is opened; permission results 102 and 103 and the
     * photo-pick activity result are forwarded to whichever instance is stored here.
     */
    PhotoIdDialog photoIdDialog;
    GoogleApiClient mGoogleApiClient;
    @BindView(R.id.title)
    TextView title;
    private ProgressDialog mProgressDialog;
    private FacebookManager facebookManager;
    private ImportLinkedInAdapterOauth2 importLinkedInAdapterOauth2 = null;
    /**
     * Read from the "isActivityForResult" extra, which neither starter sets, so it is false unless
     * a caller adds it; when true, onBackPressed returns a result instead of opening another
     * screen.
     */
    private boolean isActivityForResult = false;
    private boolean isPush = false;
    private boolean isRegistration = false;
    /**
     * Compared case-insensitively against "selfie_verification_screen", "photo_id_screen",
     * "phone_no_screen" and "linkedin_screen" in redirectFromNotification; any other value opens
     * nothing.
     */
    private String packageType;
    /**
     * Last model from getTrustBuilderData; null until the first successful load, so the click
     * handlers test it before reading verified flags and, for every row but selfie, treat a
     * missing model as not verified.
     */
    TrustBuilderModel trustBuilder;
    /**
     * Passed to the phone fragment, the photo-ID dialog and several analytics calls as the
     * originating screen name.
     */
    private String screenName;

    /**
     * Starts the screen with only the push and registration flags; packageType and screen_name are
     * absent, so getIntentData reads them as empty and no notification redirect happens.
     */
    public static void startTrustBuilder(Context aContext, Boolean isPush, Boolean isRegistration) {
        final Intent intent = new Intent(aContext, TrustBuilder.class);
        intent.putExtra("isPush", isPush);
        intent.putExtra("isRegistration", isRegistration);
        aContext.startActivity(intent);
    }

    /**
     * Adds packageType, which makes the first successful load jump straight into one verification
     * flow, and the screen name used for analytics.
     */
    public static void startTrustBuilder(Context aContext, Boolean isPush, Boolean isRegistration, String packageType, String screenName) {
        final Intent intent = new Intent(aContext, TrustBuilder.class);
        intent.putExtra("isPush", isPush);
        intent.putExtra("isRegistration", isRegistration);
        intent.putExtra("packageType", packageType);
        intent.putExtra("screen_name", screenName);
        aContext.startActivity(intent);
    }

    /**
     * Order matters: views are bound before any is touched, EventBus is registered before a load
     * can start flows that answer with events, extras are read before getTrustBuilderData because
     * its response uses packageType, and the LinkedIn adapter exists before a redirect can call
     * sendLinkedInVerifyRequest.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logr.d("TrustBuilder", "onCreate");

        setContentView(R.layout.trust_builder_layout);
        ButterKnife.bind(this);
        Utility.disableScreenShot(this);
        EventBus.getDefault().register(this);
        showCredLayout();
        // Blue toolbar with white title and arrow is the default look; the phone flow switches it
        // to white, and no code in this class switches it back.
        toolbar.setBackgroundColor(getResources().getColor(R.color.launch_screen_blue));
        actionBarTitle.setTextColor(getResources().getColor(R.color.white));
        actionBarBack.setColorFilter(getResources().getColor(R.color.white));
        getIntentData();
        initGoogleApiClient();
        registerClickListeners();
        initLinkedInAdapter();
        getTrustBuilderData();

    }

    private void showCredLayout() {
        // The CREDAccess row and its "or" divider are hidden only when the config flag is
        // explicitly false; a null flag leaves both visible.
        if (BrivoNexApplication.getInstance().getAppState().getUserConfig().show_cred_data != null && !BrivoNexApplication.getInstance().getAppState().getUserConfig().show_cred_data) {
            cred_layout.setVisibility(View.GONE);
            llOrLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        Logr.d("TrustBuilder", "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logr.d("TrustBuilder", "onStop");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logr.d("TrustBuilder", "onResume");
        // Title and back arrow are reapplied on every resume; the toolbar colors are not.
        actionBarTitle.setText(getResources().getString(R.string.header_trust_normal));
        actionBarBack.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logr.d("TrustBuilder", "onDestroy");
        // Pairs with the register call in onCreate; events posted after destroy no longer reach
        // this instance.
        EventBus.getDefault().unregister(this);
    }

    private void getIntentData() {
        // With no extras every field keeps its initial value; the string reads default to empty,
        // so the later equals and isEmpty checks on them do not meet null from a missing key.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isActivityForResult = bundle.getBoolean("isActivityForResult", false);
            isRegistration = bundle.getBoolean("isRegistration");
            isPush = bundle.getBoolean("isPush");
            sourceScreen = bundle.getString("source", "");
            packageType = bundle.getString("packageType", "");
            screenName = bundle.getString("screen_name", "");
        }
    }

    private void initGoogleApiClient() {
        // enableAutoManage connects and disconnects the client along with this activity's
        // lifecycle; in this class the client is only used to build the phone number hint picker.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();
    }

    private void registerClickListeners() {
        // All rows share onClick, which dispatches on the view id.
        actionBarBack.setOnClickListener(this);
        fbLayout.setOnClickListener(this);
        lkdnLayout.setOnClickListener(this);
        phonenoLayout.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        selfieLayout.setOnClickListener(this);
        selfieInfo.setOnClickListener(this);
        photoGuidelinesContainer.setOnClickListener(this);
        cred_layout.setOnClickListener(this);
    }

    private void initLinkedInAdapter() {
        // Every adapter outcome except the two error callbacks only hides the progress dialog;
        // this class runs the server verification itself when a LinkedInTSCallbackEvent arrives.
        final OnImportFromLinkedin listener2 = new OnImportFromLinkedin() {
            @Override
            public void onSuccessfullVerification(String source, String connections, String profile_pic) {
                hideLoaders();
            }

            @Override
            public void onCancel(String source) {
                hideLoaders();
            }

            @Override
            public void onFailure(String source, String errorMessage) {
                hideLoaders();
            }

            @Override
            public void onProgress(String source) {
                hideLoaders();
            }

            @Override
            public void onLiFailure(String source, String errorMessage) {
                // The source string itself becomes the error toast text.
                showError(source);
            }

            @Override
            public void onLiNetworkError(String source, Exception errorMessage) {
                AlertsHandler.showNetworkError(TrustBuilder.this, errorMessage);
            }
        };
        importLinkedInAdapterOauth2 = new ImportLinkedInAdapterOauth2(TrustBuilder.this,
                listener2, mWebviewIncludeView);
    }

    /**
     * Each verification row follows one pattern: if the loaded model says the method is verified,
     * a toast says so; otherwise analytics is tracked and the flow starts. The selfie row also
     * depends on the user having pictures and on the API level.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back:
                // From "tm_cafe" the caller gets RESULT_OK with the original launch intent; any
                // other source posts a CallUserAPIEvent before closing.
                if (sourceScreen.equals("tm_cafe")) {
                    setResult(RESULT_OK, getIntent());
                    finish();
                } else {
                    CallUserAPIEvent event = new CallUserAPIEvent();
                    // The assignment inside the argument sets callUserAPI on the event and passes
                    // that same true to setEventValues.
                    event.setEventValues(event.callUserAPI = true);
                    event.postEvent();
                    finish();
                }
                break;
            case R.id.cred_layout:
                if (trustBuilder != null && trustBuilder.trustMeter.getCredVerified()) {
                    ToastUtil.showCustomToast(getResources().getString(R.string.cred_already_verified), TrustBuilder.this);
                } else {
                    Analytics.trustScoreCredClicked("cred");
                    // The request id is the current time in milliseconds as a string; the outcome
                    // arrives through the CREDAccessCallback methods onAuthSuccess and
                    // onAuthFailure.
                    CREDAccess.INSTANCE.authorize(this, new CREDAccessRequest(System.currentTimeMillis() + "", true));
                }
                break;
            case R.id.fb_layout:
                // This row is gated by the email-verified flag and opens OtherOptionFragment in
                // fragment_container, passing sourceScreen under the key
                // verifyEmailByTrustBuilder, with the transaction on the back stack.
                if (trustBuilder != null && trustBuilder.trustMeter.getEmailVerified()) {
                    ToastUtil.showCustomToast(getResources().getString(R.string.others_already_verified),
                            TrustBuilder.this);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("verifyEmailByTrustBuilder", sourceScreen);
                    Analytics.track("trust_score_other_clicked", sourceMapForEvents());
                    final FragmentManager fragmentManager = getSupportFragmentManager();
                    final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Fragment mFragment = new OtherOptionFragment();
                    mFragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.fragment_container, mFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                break;
            case R.id.lkdn_layout:
                if (trustBuilder != null && trustBuilder.trustMeter.getLinkedinVerified()) {
                    ToastUtil.showCustomToast(getResources().getString(R.string.linkedin_already_verified),
                            TrustBuilder.this);
                } else {
                    // First of two LinkedIn steps: fetch the authorization URL here; the code and
                    // state that come back later are verified in callLinkedInVerificationToken.
                    sendLinkedInVerifyRequest();
                    Analytics.track("trust_score_linkedin_clicked", sourceMapForEvents());
                }
                break;
            case R.id.phoneno_layout:
                if (trustBuilder != null && trustBuilder.trustMeter.getMobileVerified()) {
                    ToastUtil.showCustomToast(getResources().getString(R.string.mobileno_already_verified),
                            TrustBuilder.this);
                } else {
                    // The phone fragment goes into frame_layout rather than fragment_container,
                    // the system hint picker is launched on top of it, and the toolbar is then
                    // restyled white with dark title and icon.
                    FragmentTransactionHelper.replaceFragmentAddToBackstack(getSupportFragmentManager(), LoginFragment.newPhoneVerificationInstance(screenName), R.id.frame_layout, "TrustBuilder", "TrustBuilder");
                    getHintPhoneNumber();
                    Analytics.track("trust_score_mobile_clicked", sourceMapForEvents());

                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    actionBarTitle.setTextColor(getResources().getColor(R.color.text_item_color));
                    actionBarBack.setColorFilter(getResources().getColor(R.color.toolbarIconColor));
                }
                break;
            case R.id.photo_layout:
                if (trustBuilder != null && trustBuilder.trustMeter.getIdVerified()) {
                    ToastUtil.showCustomToast(getResources().getString(R.string.photoid_already_verified),
                            TrustBuilder.this);
                } else {
                    Analytics.track("trust_score_photo_id_clicked", sourceMapForEvents());
                    // A new dialog is built per tap and stored in photoIdDialog so permission and
                    // activity results can reach it; commitAllowingStateLoss lets the add go
                    // through even after state has been saved.
                    photoIdDialog = new PhotoIdDialog(this, trustBuilder, screenName);
                    getFragmentManager().beginTransaction()
                            .add(photoIdDialog, "PhotoIdDialog")
                            .commitAllowingStateLoss();
                }
                break;
            case R.id.photo_text_container:
                hidePhotoGuideLines();
                break;
            case R.id.selfie_info:
                showPhotoGuideLines();
                Analytics.track("trust_score_selfie_guideline_clicked");
                break;
            case R.id.selfie_layout:
                // Without any profile picture the user is asked to upload one and the rest is
                // skipped; with no model loaded nothing is shown, because the dialog message comes
                // from trustBuilder.
                if (!BrivoNexApplication.getInstance().getAppState().getUser().hasPictures) {
                    if (trustBuilder != null) {
                        showUploadPhotoDialog();
                    }
                    return;
                } else if (trustBuilder != null && trustBuilder.trustMeter.getSelfieStatus().equalsIgnoreCase("approved")) {
                    ToastUtil.showCustomToast(getResources().getString(R.string.selfie_already_verified),
                            TrustBuilder.this);
                } else if (trustBuilder != null && trustBuilder.trustMeter.getSelfieStatus().equalsIgnoreCase("pending")) {
                    ToastUtil.showCustomToast(getResources().getString(R.string.verification_under_process),
                            TrustBuilder.this);
                } else {
                    // The flow opens only on API 23 and above with a verificationEngine present;
                    // otherwise the tap does nothing. No engine selfie status opens
                    // StepOneVerification with the engine texts, an existing one opens
                    // ResponseVerification with its image, status and message.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (trustBuilder != null && trustBuilder.verificationEngine != null) {
                            if (trustBuilder.verificationEngine.getSelfieStatus() == null) {
                                // Marks the selfie screens as opened from here; onBackPressed then
                                // uses default back handling so the pushed fragment is popped.
                                BrivoNexEvent.BrivoNexScreenNames.selfieSource = "trust_score_screen";
                                Bundle bundle = new Bundle();
                                bundle.putString("state", "TrustBuilder");
                                bundle.putString("heading", trustBuilder.verificationEngine.getHeading());
                                bundle.putString("description", trustBuilder.verificationEngine.getDescription());
                                bundle.putString("subHeading", trustBuilder.verificationEngine.getSubHeading());
                                pushFragment(new StepOneVerification(), bundle);
                            } else {
                                BrivoNexEvent.BrivoNexScreenNames.selfieSource = "trust_score_screen";
                                Bundle bundle = new Bundle();
                                bundle.putString("image", trustBuilder.verificationEngine.getSelfieStatus().getSelfieImage());
                                bundle.putString("status", trustBuilder.verificationEngine.getSelfieStatus().getStatus());
                                bundle.putString("message", trustBuilder.verificationEngine.getSelfieStatus().getMessage());
                                pushFragment(new ResponseVerification(), bundle);
                            }
                        }
                    }
                }
                break;
        }
    }

    private void showPhotoGuideLines() {
        photoGuidelinesContainer.setVisibility(View.VISIBLE);
    }

    private void hidePhotoGuideLines() {
        photoGuidelinesContainer.setVisibility(View.GONE);
    }

    /**
     * Builds the system phone-number hint picker from the Google API client and starts it with
     * request code 3; a SendIntentException is only printed.
     */
    private void getHintPhoneNumber() {
        HintRequest hintRequest =
                new HintRequest.Builder().setPhoneNumberIdentifierSupported(true)
                        .build();

        PendingIntent intent =
                Auth.CredentialsApi.getHintPickerIntent(
                        mGoogleApiClient, hintRequest);
        try {
            startIntentSenderForResult(intent.getIntentSender(), 3, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides fragment_container; no code in this class makes it visible again, pushFragment
     * included.
     */
    public void hideFragmentLauncer() {
        fragment_container.setVisibility(View.GONE);
    }

    /**
     * Replaces whatever is in fragment_container with a slide animation and adds it to the back
     * stack so back pops it. commitAllowingStateLoss matters because this also runs from a network
     * response, which can arrive after the activity has saved its state.
     */
    private void pushFragment(Fragment mFragment, Bundle bundle) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_up_anim,
                R.anim.slide_out_anim);
        mFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fragment_container, mFragment, "");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Called again after every successful verification. packageType is cleared after the first
     * redirectFromNotification, so later reloads do not open the same flow again.
     */
    private void getTrustBuilderData() {
        // The progress dialog covers the request, and both callbacks hide it before anything else.
        showLoaders();
        TrustBuilderModel.asModel(new ModelListener<TrustBuilderModel>() {
            @Override
            public void onResponse(TrustBuilderModel model) {
                hideLoaders();
                // A null model only hides the loader; the screen keeps its current values and no
                // error is shown.
                if (model != null) {
                    Logr.d(TAG, "getTrustBuilderData: " + model.toJson());
                    Logr.d(TAG, model.toJson());
                    trustBuilder = model;
                    // Items must be set before the meter data: setTrustBuilderItems fills
                    // fbDisplay and the row names, which the meter setters then overwrite for
                    // verified rows.
                    setTrustBuilderItems(model);
                    setTrustBuilderData(model.trustMeter);
                    // Runs after trustBuilder is assigned, so the photo-ID dialog or selfie screen
                    // it opens gets the fresh model.
                    redirectFromNotification(packageType, trustBuilder);
                    packageType = "";
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoaders();
                showError(ErrorHelper.getMsg(error));
                Logr.d(TAG, "onErrorResponse: " + ErrorHelper.getMsg(error));
            }
        });

    }

    /**
     * A CREDAccess verification overrides the rest: the score is forced to 100 and each row setter
     * gets isCredVerified so it skips its own mark. Example: a meter score of 45 with cred
     * verified shows 100% in green; without it, 45% in green.
     */
    private void setTrustBuilderData(TrustMeter trustMeter) {
        if (trustMeter.getCredVerified()) {
            setTrustScore(100);
        } else {
            setTrustScore(trustMeter.getTrustScore());
        }
        setFbData(trustMeter.getEmailVerified(), trustMeter.getCredVerified());
        setLinkdinData(trustMeter.getLinkedinVerified(),
                getString(R.string.verified), trustMeter.getCredVerified());
        setPhoneData(trustMeter.getMobileNumber(), trustMeter.getCredVerified());
        setPhotoIdData(trustMeter.getPhotoIdStatus(), trustMeter.getCredVerified());
        setSelfieData(trustMeter.getSelfieStatus(), trustMeter.getCredVerified());
        setCredData(trustMeter.getCredVerified());
    }

    /**
     * Only ever sets the tick; a false flag leaves the icon as the layout defines it.
     */
    private void setCredData(boolean isCredVerified) {
        if (isCredVerified) {
            cred_verify_icon.setImageDrawable(ContextCompat.getDrawable(TrustBuilder.this,
                    R.drawable.verify_tick));
            cred_verify_icon.setColorFilter(getResources().getColor(R.color.green_item_color));
        }
    }

    /**
     * Each config entry is matched by section; its row gets the display name and the score text,
     * and enable decides whether the row and its underline show. Sections not listed in the switch
     * are skipped, and each section must be non-null because a string switch throws on null.
     */
    private void setTrustBuilderItems(TrustBuilderModel trustBuilderModel) {

        if (!CollectionUtil.isEmpty(trustBuilderModel.trustscoreConfig)) {

            for (int i = 0; i < trustBuilderModel.trustscoreConfig.size(); i++) {
                switch (trustBuilderModel.trustscoreConfig.get(i).section) {
                    case "facebook":
                        fbDisplay = trustBuilderModel.trustscoreConfig.get(i).displayName;
                        fbName.setText(trustBuilderModel.trustscoreConfig.get(i).displayName);
                        // The score gets a percent sign appended, so 20 is shown as "20%".
                        fbPercent.setText(trustBuilderModel.trustscoreConfig.get(i).score + "%");
                        if (trustBuilderModel.trustscoreConfig.get(i).enable) {
                            fbLayout.setVisibility(View.VISIBLE);
                        } else {
                            fbLayout.setVisibility(View.GONE);
                            fbUnderline.setVisibility(View.GONE);
                        }
                        break;
                    case "linkedIn":
                        lkdnName.setText(trustBuilderModel.trustscoreConfig.get(i).displayName);
                        lkdnPercent.setText(trustBuilderModel.trustscoreConfig.get(i).score + "%");
                        if (trustBuilderModel.trustscoreConfig.get(i).enable) {
                            lkdnLayout.setVisibility(View.VISIBLE);
                        } else {
                            lkdnLayout.setVisibility(View.GONE);
                            lkdnUnderline.setVisibility(View.GONE);
                        }
                        break;
                    case "document":
                        photoName.setText(trustBuilderModel.trustscoreConfig.get(i).displayName);
                        photoPercent.setText(trustBuilderModel.trustscoreConfig.get(i).score + "%");
                        if (trustBuilderModel.trustscoreConfig.get(i).enable) {
                            photoLayout.setVisibility(View.VISIBLE);
                        } else {
                            photoLayout.setVisibility(View.GONE);
                            photoUnderline.setVisibility(View.GONE);
                        }
                        break;
                    case "phone":
                        phName.setText(trustBuilderModel.trustscoreConfig.get(i).displayName);
                        phPercent.setText(trustBuilderModel.trustscoreConfig.get(i).score + "%");
                        if (trustBuilderModel.trustscoreConfig.get(i).enable) {
                            phonenoLayout.setVisibility(View.VISIBLE);
                        } else {
                            phonenoLayout.setVisibility(View.GONE);
                            phUnderline.setVisibility(View.GONE);
                        }
                        break;
                    case "selfie":
                        selfieName.setText(trustBuilderModel.trustscoreConfig.get(i).displayName);
                        selfiePercent.setText(trustBuilderModel.trustscoreConfig.get(i).score + "%");
                        if (trustBuilderModel.trustscoreConfig.get(i).enable) {
                            selfieLayout.setVisibility(View.VISIBLE);
                            selfieInfo.setVisibility(View.VISIBLE);
                        } else {
                            selfieLayout.setVisibility(View.GONE);
                            // Disabling the selfie section hides photoUnderline together with the
                            // selfie row and its info icon.
                            photoUnderline.setVisibility(View.GONE);
                            selfieInfo.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }

    }

    /**
     * Shows the score as text and animates the ring to it; 30 or below is drawn pink and anything
     * above green, so 30 is pink and 31 green.
     */
    private void setTrustScore(int trustScore) {
        progressPercent.setText(String.valueOf(trustScore) + "%");
        circularProgressView.setProgress(trustScore, true);
        if (trustScore <= 30) {
            circularProgressView.setProgressColor(getResources().getColor(R.color.pink));
        } else {
            circularProgressView.setProgressColor(getResources().getColor(R.color.green_item_color));
        }
    }

    /**
     * Only an email-verified user without CREDAccess changes the row: the name is set back to
     * fbDisplay and a green tick is shown. A false flag leaves any tick shown by an earlier call
     * in place.
     */
    private void setFbData(boolean isEmailVerified, boolean isCredVerified) {
        if (isEmailVerified && !isCredVerified) {
            fbName.setText(fbDisplay);
            fbVerifyIcon.setVisibility(View.VISIBLE);
            fbVerifyIcon.setImageDrawable(ContextCompat.getDrawable(TrustBuilder.this,
                    R.drawable.verify_tick));
            fbVerifyIcon.setColorFilter(getResources().getColor(R.color.green_item_color));
        }
    }

    /**
     * The row name is replaced by verifiedOthers, which every caller in this class passes as the
     * verified string.
     */
    private void setLinkdinData(boolean isLiVerified, String verifiedOthers, boolean isCredVerified) {
        if ((isLiVerified) && !isCredVerified) {
            lkdnName.setText(verifiedOthers);
            lkdnVerifyIcon.setVisibility(View.VISIBLE);
            lkdnVerifyIcon.setImageDrawable(ContextCompat.getDrawable(TrustBuilder.this,
                    R.drawable.verify_tick));
            lkdnVerifyIcon.setColorFilter(getResources().getColor(R.color.green_item_color));
        }
    }

    /**
     * A non-empty mobile number counts as verified and becomes the row title next to a green tick.
     */
    private void setPhoneData(String mobile_number, boolean isCredVerified) {
        if (!CollectionUtil.isEmptyValue(mobile_number) && !isCredVerified) {
            phName.setText(mobile_number);
            phVerifyIcon.setVisibility(View.VISIBLE);
            phVerifyIcon.setImageDrawable(ContextCompat.getDrawable(TrustBuilder.this,
                    R.drawable.verify_tick));
            phVerifyIcon.setColorFilter(getResources().getColor(R.color.green_item_color));
        }
    }

    /**
     * Status strings match exactly and case-sensitively; the literal "default" makes the icon
     * invisible but keeps its space, any other value leaves the icon as it was, and a null status
     * throws from the switch. Analytics fire even when CREDAccess is verified, but only when a
     * PHOTO_ID_VALUE string is stored; a non-empty sourceScreen is then reported instead of it.
     */
    private void setPhotoIdData(String photo_id_verified, boolean isCredVerified) {
        switch (photo_id_verified) {
            case "pending":
                if (!isCredVerified) {
                    photoVerifyIcon.setImageDrawable(ContextCompat.getDrawable(TrustBuilder.this, R.drawable.trust_pending));
                    photoVerifyIcon.setColorFilter(getResources().getColor(R.color.tm_select_yellow));
                    photoVerifyIcon.setVisibility(View.VISIBLE);
                }
                if (!CollectionUtil.isEmptyValue(SPHandler.getString(TrustBuilder.this, "PHOTO_ID_VALUE"))) {
                    if (sourceScreen.isEmpty()) {
                        Analytics.photoIdPending(SPHandler.getString(TrustBuilder.this, "PHOTO_ID_VALUE"), screenName);
                    } else {
                        Analytics.photoIdPending(sourceScreen, screenName);
                    }
                }
                break;
            case "rejected":
                if (!isCredVerified) {
                    photoVerifyIcon.setImageDrawable(ContextCompat.getDrawable(TrustBuilder.this, R.drawable.trust_not_verified));
                    photoVerifyIcon.setColorFilter(getResources().getColor(R.color.pink_text));
                    photoVerifyIcon.setVisibility(View.VISIBLE);
                }
                if (!CollectionUtil.isEmptyValue(SPHandler.getString(TrustBuilder.this, "PHOTO_ID_VALUE"))) {
                    if (sourceScreen.isEmpty()) {
                        Analytics.photoIdFailed(SPHandler.getString(TrustBuilder.this, "PHOTO_ID_VALUE"));
                    } else {
                        Analytics.photoIdFailed(sourceScreen);
                    }
                }
                break;
            case "approved":
                if (!isCredVerified) {
                    photoVerifyIcon.setImageDrawable(ContextCompat.getDrawable(TrustBuilder.this, R.drawable.verify_tick));
                    photoVerifyIcon.setColorFilter(getResources().getColor(R.color.green_item_color));
                    photoVerifyIcon.setVisibility(View.VISIBLE);
                }
                if (!CollectionUtil.isEmptyValue(SPHandler.getString(TrustBuilder.this, "PHOTO_ID_VALUE"))) {
                    if (sourceScreen.isEmpty()) {
                        Analytics.photoIdVerified(SPHandler.getString(TrustBuilder.this, "PHOTO_ID_VALUE"), screenName);
                    } else {
                        Analytics.photoIdVerified(sourceScreen, screenName);
                    }
                }
                break;
            case "default":
                photoVerifyIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same icon mapping as setPhotoIdData, but the analytics call runs for every pending, rejected
     * or approved status with only the screen name. Since each verification reloads the model,
     * these events repeat on every reload.
     */
    private void setSelfieData(String selfie_verified, boolean isCredVerified) {
        switch (selfie_verified) {
            case "pending":
                if (!isCredVerified) {
                    selfieVerifyIcon.setImageDrawable(ContextCompat.getDrawable(TrustBuilder.this, R.drawable.trust_pending));
                    selfieVerifyIcon.setColorFilter(getResources().getColor(R.color.tm_select_yellow));
                    selfieVerifyIcon.setVisibility(View.VISIBLE);
                }
                Analytics.trustScoreSelfiePending(screenName);
                break;
            case "rejected":
                if (!isCredVerified) {
                    selfieVerifyIcon.setImageDrawable(ContextCompat.getDrawable(TrustBuilder.this, R.drawable.trust_not_verified));
                    selfieVerifyIcon.setColorFilter(getResources().getColor(R.color.pink_text));
                    selfieVerifyIcon.setVisibility(View.VISIBLE);
                }
                Analytics.trustScoreSelfieFailed(screenName);
                break;
            case "approved":
                if (!isCredVerified) {
                    selfieVerifyIcon.setImageDrawable(ContextCompat.getDrawable(TrustBuilder.this, R.drawable.verify_tick));
                    selfieVerifyIcon.setColorFilter(getResources().getColor(R.color.green_item_color));
                    selfieVerifyIcon.setVisibility(View.VISIBLE);
                }
                Analytics.trustScoreSelfieVerified(screenName);
                break;
            case "default":
                selfieVerifyIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The response carries the authorization URL in likedinUrl, which is handed to the adapter's
     * web view; a failure only shows the server message.
     */
    private void sendLinkedInVerifyRequest() {
        showLoaders();
        LinkedInVerify.authUrl(new ModelListener<LinkedInVerify>() {
            @Override
            public void onResponse(LinkedInVerify model) {
                hideLoaders();
                Logr.d(TAG, model.toJson());
                importLinkedInAdapterOauth2.openLinkedInWebView(model.likedinUrl);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoaders();
                showError(ErrorHelper.getMsg(error));
            }
        });
    }

    /**
     * Continues the LinkedIn flow: verification runs only when the event asks for it and both the
     * code and state tokens are non-empty, otherwise a generic unable-to-verify error is shown.
     * Events that fail eventSuccessData are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LinkedInTSCallbackEvent linkedInTSCallbackEvent) {
        if (BaseEvent.eventSuccessData(linkedInTSCallbackEvent)) {
            Logr.d(TAG, "LinkedInTSCallbackEvent received " + linkedInTSCallbackEvent.isShouldVerifyToken());
            if (linkedInTSCallbackEvent.isShouldVerifyToken()
                    && !CollectionUtil.isEmptyValue(linkedInTSCallbackEvent.getCodeToken()) && !CollectionUtil.isEmptyValue(linkedInTSCallbackEvent.getStateToken())) {
                Logr.d(TAG, "LinkedInTSCallbackEvent calling verification");
                callLinkedInVerificationToken(linkedInTSCallbackEvent.getCodeToken(), linkedInTSCallbackEvent.getStateToken());
            } else {
                showError(getResources().getString(R.string.uh_oh_unable_to_verify));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneVerifyEvent phoneVerifyEvent) {
        if (BaseEvent.eventSuccessData(phoneVerifyEvent)) {

            String mobile_number = phoneVerifyEvent.getMobileNumber();
            int trustScore = phoneVerifyEvent.getTrustScore();
            TrustMeter trustMeter = phoneVerifyEvent.getTrustMeter();

            // trustBuilder stays null until the first successful load. The event's trustMeter
            // must be non-null.
            if (trustBuilder != null) {
                trustBuilder.trustMeter.setMobileVerified(true);
            }
            // The score comes straight from the event, so unlike setTrustBuilderData it is not
            // forced to 100 for a CREDAccess-verified user.
            setTrustScore(trustScore);
            setPhoneData(mobile_number, trustMeter.getCredVerified());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YotiEvent mYotiEvent) {

        // getData is called before the success check, so every YotiEvent reaching here must carry
        // data.
        Logr.d(TAG, "onEvent: " + mYotiEvent.getData().toString());

        if (BaseEvent.eventSuccessData(mYotiEvent)) {
            String mMessage = mYotiEvent.getMessage();
            Logr.d(TAG, "onYotiCallBackReceived: " + mMessage);
            // Only a "success" message, in any letter case, toasts and reloads the model; other
            // messages are logged and nothing else happens.
            if ("success".equalsIgnoreCase(mMessage)) {
                ToastUtil.success(this, getResources().getString(R.string.verified));
                getTrustBuilderData();
                Analytics.track("trust_score_yoti_verified");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoIdUploadEvent mPhotoIdEvent) {
        Logr.d(TAG, "onEvent: " + mPhotoIdEvent.getData().toString());
        // A successful upload refreshes both the stored user and the trust model; the two requests
        // are independent, so their responses can arrive in either order.
        if (BaseEvent.eventSuccessData(mPhotoIdEvent)) {
            if (mPhotoIdEvent.isUploadSuccess()) {
                userApiCall();
                getTrustBuilderData();
            }
        }
    }

    /**
     * Sends the code and state tokens to the server. Success needs a non-null model whose user is
     * LinkedIn-verified; that user replaces the app's stored user, the row is marked at once and a
     * full reload follows. Any other reply counts as a failure and is reported to analytics.
     */
    private void callLinkedInVerificationToken(String codeToken, String stateToken) {
        showLoaders();
        LinkedInVerify linkedInVerify = new LinkedInVerify();
        linkedInVerify.state = stateToken;
        linkedInVerify.code = codeToken;
        linkedInVerify.verifyToken(new ModelListener<LinkedInVerify>() {
            @Override
            public void onResponse(LinkedInVerify model) {
                hideLoaders();
                if (model != null && model.user.trustMeter.getLinkedinVerified()) {
                    Logr.d(TAG, "Received after verification " + model.user.trustMeter.getLinkedinVerified());
                    BrivoNexApplication.getInstance().getAppState().setUser(model.user);
                    setLinkdinData(model.user.trustMeter.getLinkedinVerified(), getString(R.string.verified), model.user.trustMeter.getCredVerified());
                    ToastUtil.success(TrustBuilder.this, getResources().getString(R.string.verified));
                    getTrustBuilderData();
                    Analytics.trustScoreLinkedinVerified(sourceScreen, screenName);

                } else {
                    showError(getResources().getString(R.string.something_went_wrong_try_again_later));
                    Analytics.trustScoreLinkedinFailed(sourceScreen, screenName);

                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoaders();
                showError(ErrorHelper.getMsg(error));
                Analytics.trustScoreLinkedinFailed(sourceScreen, screenName);

            }
        });
    }

    /**
     * UiUtils hands back the dialog reference from both show and hide, and it is stored each time
     * so later calls work on the same instance.
     */
    private void showLoaders() {
        mProgressDialog = UiUtils.showProgressBar(this, mProgressDialog, false);
    }

    private void hideLoaders() {
        mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
    }

    private void showError(String errMsg) {
        ToastUtil.error(this, errMsg);
    }

    /**
     * The three connection callbacks are empty; this activity does not react to the client's
     * connection state.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Empty or null results return before the switch, so in that case even unknown codes skip
     * super. Codes 102 and 104 need the first grant and, when two permissions were asked, the
     * second; 103 checks only the first and creates the image cache folder before delegating. 102
     * and 103 go to photoIdDialog, 104 to this activity's own handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        Logr.d(TAG, "onRequestPermissionsResult: ");
        if (null == grantResults || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 102:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (grantResults.length == 1
                        || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    photoIdDialog.onPermissionGranted(requestCode);
                } else {
                    photoIdDialog.onPermissionRejected();
                }
                break;
            case 103:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    FilesHandler.createImageCacheFolder();
                    photoIdDialog.onPermissionGranted(requestCode);
                } else {
                    photoIdDialog.onPermissionRejected();
                }
                break;
            case 104:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (grantResults.length == 1
                        || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    onPermissionGranted(requestCode);
                } else {
                    onPermissionRejected();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    /**
     * The three extras are front-camera hints that the receiving camera app may or may not honor;
     * the picture comes back through onActivityResult as request code 1100.
     */
    private void openFrontCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT);

        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);

        startActivityForResult(intent, 1100);
        Analytics.track("trust_score_selfie_clicked");
    }

    /**
     * Every result first goes to FacebookManager, created here on first use so login results reach
     * onSuccess, onCancel or onError. Results without extras stop there. Code 1100 uploads the
     * camera picture, the photo-ID code goes to the dialog, and any other code reads photosLength.
     * super runs last in all cases.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logr.d(TAG, "onActivityResult: ");
        if (facebookManager == null) {
            setupFacebookCallback();
        }
        facebookManager.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getExtras() != null) {
            if (requestCode == 1100) {
                if (resultCode == RESULT_OK && data.getExtras().get("data") != null) {
                    // With no output URI the camera returns a small Bitmap under "data"; Utils
                    // turns it into a Uri and then a file path, and that file is uploaded.
                    Bitmap img = (Bitmap) data.getExtras().get("data");
                    Uri tempUri = Utils.getImageUri(this, img);
                    File finalFile = new File(Utils.getRealPathFromURI(tempUri, this));
                    Logr.d(TAG, "file: " + finalFile);
                    callSelfieVerificationApi(finalFile);

                }
            } else {
                if (requestCode == PhotoIdDialog.PICK_FROM_GALLERY_OR_CAMERA) {
                    if (photoIdDialog != null) {
                        photoIdDialog.onActivityResult(requestCode, resultCode, data);
                    }
                } else {
                    // getInt returns 0 when photosLength is absent, so any such result carrying
                    // extras refreshes the user unless a negative count is stored.
                    int nPhotos = data.getExtras().getInt("photosLength");
                    if (nPhotos >= 0) {
                        userApiCall();
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Refreshes the stored user with no loader shown; only a failure is visible, as an error
     * toast.
     */
    private void userApiCall() {
        User.fetchUserData(new ModelListener<User>() {
            @Override
            public void onResponse(User userData) {
                Logr.d(TAG, "userApiCall: ");
                User.setUser(userData);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                showError(ErrorHelper.getMsg(error));
            }
        });
    }


    /**
     * Builds a non-cancelable dialog whose message is trustBuilder.selfieMessage, so the model
     * must be loaded. Upload starts the photos screen for a result, which returns through
     * onActivityResult; Cancel just dismisses.
     */
    private void showUploadPhotoDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.selfie_upload_dialog, null);
        TextView title = (TextView) view.findViewById(R.id.message);
        title.setText(trustBuilder.selfieMessage);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.upload), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ActivityHandler.startPhotosForResult(TrustBuilder.this, false, false, false);
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }


    /**
     * Uploads the file as the multipart part "file" through the authenticated client; Retrofit on
     * Android delivers these callbacks on the main thread, so the UI calls inside run directly.
     */
    private void callSelfieVerificationApi(File file) {
        showLoaders();
        WebAPIService service = ApiClient.getAuthenticatedClient().create(WebAPIService.class);
        final Gson gson = new GsonBuilder().setPrettyPrinting().create();
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Call<BaseResponse> responseCall = service.postFile(body);
        responseCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                // Only HTTP 200 counts as success: it shows the server message and reloads both
                // the trust model and the user. Any other code parses the error body as
                // CommanResponse JSON and toasts its message; if reading or parsing throws, the
                // loader is still hidden.
                if (response.code() == 200) {
                    hideLoaders();
                    ToastUtil.message(TrustBuilder.this, response.body().getMessage());
                    Logr.d(TAG, "onResponse" + response.body().getMessage());
                    getTrustBuilderData();
                    userApiCall();
                } else {
                    try {
                        hideLoaders();
                        String jsonString = response.errorBody().string();
                        CommanResponse commanResponse = gson.fromJson(jsonString, CommanResponse.class);
                        Log.e("loginError", "" + commanResponse.getMessage());
                        showError(commanResponse.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideLoaders();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network or conversion failures show the throwable's message as a plain toast.
                hideLoaders();
                ToastUtil.message(TrustBuilder.this, t.getMessage());
            }
        });
    }

    /**
     * Back is resolved in order: the two known source screens return RESULT_OK with the launch
     * intent; a selfieSource of "trust_score_screen" runs default back handling, which pops a
     * pushed fragment first; otherwise a waiting caller gets EDIT_TRUST_BUILDER, or the main or
     * profile screen is started before closing.
     */
    @Override
    public void onBackPressed() {
        if (sourceScreen.equals("tm_cafe")) {
            setResult(RESULT_OK, getIntent());
            finish();
        } else if (sourceScreen.equals("referral_screen")) {
            setResult(RESULT_OK, getIntent());
            finish();
        } else if (BrivoNexEvent.BrivoNexScreenNames.selfieSource.equalsIgnoreCase("trust_score_screen")) {
            super.onBackPressed();
        } else {

            if (isActivityForResult) {
                Intent result = new Intent();
                result.putExtra(EDIT_TRUST_BUILDER, true);
                setResult(RESULT_OK, result);
                this.finish();
            } else {
                // Both flags can be true, in which case both screens are started before this one
                // finishes.
                if (isPush) {
                    startActivity(new Intent(this, TMMainActivity.class));
                }
                if (isRegistration) {
                    NewMyProfileActivity.startMyProfileActivity(this, getResources().getString(R.string.my_profile), false, false);
                }
                this.finish();
            }
        }
    }


    /**
     * FacebookManager calls this with the login result, which is sent to the server as the access
     * token; a non-null reply toasts, replaces the stored user and reloads the model, while a null
     * reply only hides the loader.
     */
    @Override
    public void onSuccess(String loginResult) {
        showLoaders();
        FacebookVerify fbVerifyModel = new FacebookVerify();
        fbVerifyModel.accessToken = loginResult;
        Logr.d(TAG, "onLogin");
        fbVerifyModel.postModel(new ModelListener<FacebookVerify>() {
            @Override
            public void onResponse(FacebookVerify model) {
                hideLoaders();
                if (model != null) {
                    Logr.d(TAG, "onLogin onResponse: " + model.toJson());
                    ToastUtil.success(TrustBuilder.this, getResources().getString(R.string.verified));
                    BrivoNexApplication.getInstance().getAppState().setUser(model.user);
                    getTrustBuilderData();
                    Analytics.track("trust_score_fb_verified");
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoaders();
                showError(ErrorHelper.getMsg(error));
                Logr.d(TAG, "onLogin onErrorResponse: " + ErrorHelper.getMsg(error));
                Analytics.track("trust_score_fb_failed");
            }
        });
    }

    @Override
    public void onCancel() {
        hideLoaders();

    }

    @Override
    public void onError(FacebookException exception) {
        hideLoaders();
        showError(exception.getMessage());
    }

    /**
     * This activity is the listener and "trust_score" is the source label; the null and false
     * arguments are passed through as given.
     */
    private void setupFacebookCallback() {
        facebookManager = FacebookManager.newInstance(this, null,
                false, this, "trust_score");
    }

    /**
     * Only code 104 opens the front camera; other codes are ignored here.
     */
    public void onPermissionGranted(int requestCode) {
        Logr.d(TAG, "onPermissionGranted: ");

        if (requestCode == 104) {
            openFrontCamera();
        }
    }

    /**
     * Shows the denied-permission handling from PermissionsHelper with the default message text.
     */
    public void onPermissionRejected() {
        PermissionsHelper.handlePermissionDenied(this, R.string.default_permission_message);
    }

    /**
     * The SDK's authorization code is passed on for server verification with the "edit_profile"
     * label; this screen reloads only when a CredVerifyEvent flagged for the trust builder
     * arrives.
     */
    @Override
    public void onAuthSuccess(@NotNull CREDAccessResponse credAccessResponse) {
        Log.e(TAG, "onAuthSuccess");
        CallVerifyTrustBuilderApiUtil.INSTANCE.verifyCred(this, credAccessResponse.getCode(), "edit_profile", true);
    }

    /**
     * Every SDK failure is shown as the not-enough-credit-score message, whatever the error holds,
     * and reported to analytics.
     */
    @Override
    public void onAuthFailure(@NotNull CREDAccessError credAccessError) {
        ToastUtil.error(getApplicationContext(), getResources().getString(R.string.msg_credit_score_not_enough));
        Analytics.trustScoreCredFailed("edit_profile");

    }

    /**
     * Only successful events flagged for the trust builder reload the model and refresh the user;
     * all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CredVerifyEvent credVerifyEvent) {
        if (BaseEvent.eventSuccessData(credVerifyEvent) && credVerifyEvent.isTrustBuilder()) {
            getTrustBuilderData();
            userApiCall();
        }
    }

    /**
     * Opens the same flows as the matching onClick branches, but checks no verified flags first
     * and tracks no analytics. An empty or missing packageType opens nothing, and the selfie
     * branch also needs a verificationEngine.
     */
    private void redirectFromNotification(String packageType, TrustBuilderModel trustBuilderModel) {
        if (!CollectionUtil.isEmptyValue(packageType)) {
            if ("selfie_verification_screen".equalsIgnoreCase(packageType)) {
                if (trustBuilderModel != null && trustBuilderModel.verificationEngine != null) {
                    if (trustBuilderModel.verificationEngine.getSelfieStatus() == null) {
                        BrivoNexEvent.BrivoNexScreenNames.selfieSource = "trust_score_screen";
                        Bundle bundle = new Bundle();
                        bundle.putString("state", "TrustBuilder");
                        bundle.putString("heading", trustBuilderModel.verificationEngine.getHeading());
                        bundle.putString("description", trustBuilderModel.verificationEngine.getDescription());
                        bundle.putString("subHeading", trustBuilderModel.verificationEngine.getSubHeading());
                        pushFragment(new StepOneVerification(), bundle);
                    } else {
                        BrivoNexEvent.BrivoNexScreenNames.selfieSource = "trust_score_screen";
                        Bundle bundle = new Bundle();
                        bundle.putString("image", trustBuilderModel.verificationEngine.getSelfieStatus().getSelfieImage());
                        bundle.putString("status", trustBuilderModel.verificationEngine.getSelfieStatus().getStatus());
                        bundle.putString("message", trustBuilderModel.verificationEngine.getSelfieStatus().getMessage());
                        pushFragment(new ResponseVerification(), bundle);
                    }
                }

            } else if ("photo_id_screen".equalsIgnoreCase(packageType)) {
                photoIdDialog = new PhotoIdDialog(this, trustBuilderModel, screenName);
                getFragmentManager().beginTransaction()
                        .add(photoIdDialog, "PhotoIdDialog")
                        .commitAllowingStateLoss();
            } else if ("phone_no_screen".equalsIgnoreCase(packageType)) {
                FragmentTransactionHelper.replaceFragmentAddToBackstack(getSupportFragmentManager(), LoginFragment.newPhoneVerificationInstance(screenName), R.id.frame_layout, "TrustBuilder", "TrustBuilder");
                getHintPhoneNumber();
                toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                actionBarTitle.setTextColor(getResources().getColor(R.color.text_item_color));
                actionBarBack.setColorFilter(getResources().getColor(R.color.toolbarIconColor));
            } else if ("linkedin_screen".equalsIgnoreCase(packageType)) {
                sendLinkedInVerifyRequest();
            }
        }
    }

    /**
     * Builds the analytics property map; a sourceScreen of "tm_cafe" gives {source=tm_cafe}, and
     * an empty source is still sent as an empty value.
     */
    public Map<String, String> sourceMapForEvents() {
        Map<String, String> map = new HashMap<>();
        map.put("source", sourceScreen);
        return map;
    }
}
