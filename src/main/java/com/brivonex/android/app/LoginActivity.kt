/*
 * Acts as the entry screen that decides where a launched session goes. extractInfoFromIntent
 * copies push-notification extras into fields, then init uses those fields and the intent to pick
 * one route: a deeplink, a notification button action, push handling (sometimes delayed), or a
 * user-status fetch. fetchUserStatus shows a no-internet dialog, shows the login slides to a
 * signed-out user, or fetches the user and passes it to continueSession. continueSession starts
 * registration, the main screen or the trust flow, or shows a suspension dialog. Login fragments
 * call the public insert and start methods, and onUserLoggedIn joins the same continueSession
 * path.
 */
package com.brivonex.android.app

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.WindowManager

import androidx.fragment.app.Fragment

import butterknife.ButterKnife

import club.brarovex.access.CREDAccess
import club.brarovex.access.CREDAccessCallback
import club.brarovex.access.CREDAccessError
import club.brarovex.access.CREDAccessResponse

import com.android.volley.VolleyError
import com.facebook.accountkit.ui.AccountKitActivity
import com.facebook.accountkit.ui.AccountKitConfiguration
import com.facebook.accountkit.ui.LoginType
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.common.api.GoogleApiClient
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.utility.ReferralHandler
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.base.CredOneTimeCodeEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.ErrorHelper
import com.brivonex.android.io.http.rest.listeners.ModelListener
import com.brivonex.android.io.model.NotificationData
import com.brivonex.android.v2.app.commons.BaseActivity
import com.brivonex.android.v2.app.confirmation.ConfirmationDialog
import com.brivonex.android.v2.app.home.newmyprofile.MetaAPICallUtil
import com.brivonex.android.v2.app.login.LoginFragment
import com.brivonex.android.v2.app.mvploginflow.LoginBaseFragment
import com.brivonex.android.v2.app.mvploginflow.WebViewFragment
import com.brivonex.android.v2.app.mvploginflow.mobilelogin.MobileFragment
import com.brivonex.android.v2.app.newonboarding.NewRegistrationFlowActivity
import com.brivonex.android.v2.app.trustbuilder.TrustBuilder
import com.brivonex.android.v2.models.DialogDescriptor
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.FragmentTransactionHelper
import com.brivonex.android.v2.utils.LanguageChangeCallback
import com.brivonex.android.v2.utils.LaunchScreenHelper
import com.brivonex.android.v2.utils.LocaleManager
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.NotificationHelper
import com.brivonex.android.v4.NotificationListener
import com.brivonex.android.v4.TMMainActivity
import com.brivonex.android.v4.other.NoInternetDialog

/**
 * Besides its own screen logic, the activity serves as the callback target for the Play Services
 * client, language changes, the one-time-code access library, the no-internet dialog's retry and
 * notification actions.
 */
class LoginActivity : com.brivonex.android.v2.app.commons.BaseActivity(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LanguageChangeCallback, CREDAccessCallback, NoInternetDialog.NoInternetDialogListener, NotificationListener {
    /**
     * One helper is shared by launchPushActivity, firstButtonAction and secondButtonAction; all
     * three call notificationActions on it.
     */
    private val notificationHelper = NotificationHelper()
    /**
     * Set to this in onCreate; being lateinit, it must not be read before onCreate runs, and it is
     * passed to every notificationActions call.
     */
    private lateinit var listener: NotificationListener
    /**
     * True only when the launch intent carried the isPush extra or a push branch in init set it;
     * launchPushActivity and both button actions do nothing while it is false.
     */
    private var isPush: Boolean = false
    private var pushType: String? = null
    /**
     * Falls back to pushType when the extras give no event_status.
     */
    private var pushEventStatus: String? = null
    private var accountKitIntent: Intent? = null
    private var loginSource: String? = null
    /**
     * Refreshed from the back stack on each back press rather than tracked across calls.
     */
    private var fragmentCount: Int = 0
    private var firstBtnAction: String? = null
    private var secondBtnAction: String? = null
    /**
     * Parsed from the intent action, and only inside the isPush branch of extractInfoFromIntent,
     * so a non-null value implies isPush is true.
     */
    private var notificationClickType: NotificationData.NotificationClickType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.appLaunched()
        setContentView(R.layout.login_container)
        ButterKnife.bind(this)
        // Both fragments are created here only so that onBackPressed can compare class names
        // against them; they must exist before the first back press.
        fragmentWeb = WebViewFragment()
        fragment = MobileFragment()
        Logr.d(TAG, "onCreate: ")
        listener = this
        // The access client is initialised before any login fragment can start the one-time-code
        // flow that reports to onAuthSuccess or onAuthFailure.
        CREDAccess.init(getString(R.string.credAccessClientId))
        val w = window

        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        w.statusBarColor = resources.getColor(R.color.login_bg)


        // Order matters: init reads isPush, pushType and notificationClickType, which only this
        // call fills.
        extractInfoFromIntent(intent)
        init(app.appState.user.isUserLoggedIn)

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle;
        // the client is later read by hintPhoneNumber.
        mGoogleApiClient = GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build()
    }

    private fun init(isLogin: Boolean) {
        if (isLogin) {
            // A logged-in start stores the current id under USER_ID before any routing happens.
            LoginActivity.setUserId(Utility.getMyId(this), this)
        }
        // A Firebase token is fetched only when no persisted registration id is stored yet.
        if (!Utility.isSet(appInstance.sharedPrefManager.getString("REG_ID_PERSISTANT"))) {
            getRegId()
        }

        // The branches are tried in order and only the first match runs. An incomplete
        // registration wins over every push or deeplink case.
        if (BrivoNexApplication.getInstance().appState.user != null && BrivoNexApplication.getInstance().appState.user.isRegistrationIncomplete) {
            fetchUserStatus()
        } else if (isLogin && intent != null && Utility.handleDeepLinks(this, intent.dataString)) {
            //Handle deeplinks
            finish()
        } else if ((!isPush) && (Utility.isSet(SPHandler.getString(this, "IS_REGISTRATION_COMPLETE")))) {
            fetchUserStatus()
        } else if (intent != null && intent.data != null && intent.data!!.getQueryParameter("screen_name") != null) {
            Logr.d(TAG, "deeplink: " + intent.data)
            Logr.d(TAG, "screen_name: " + intent.data!!.getQueryParameter("screen_name"))
            isPush = true
            pushType = intent.data!!.getQueryParameter("screen_name")
            launchPushActivity()
        } else if (notificationClickType != null && notificationClickType === NotificationData.NotificationClickType.FIRST_BUTTON_ACTION) {
            Logr.d(TAG, "FIRST_BUTTON_ACTION: ")
            firstButtonAction()
        } else if (notificationClickType != null && notificationClickType === NotificationData.NotificationClickType.SECOND_BUTTON_ACTION) {
            Logr.d(TAG, "SECOND_BUTTON_ACTION: ")
            secondButtonAction()
        } else if (notificationClickType != null && notificationClickType === NotificationData.NotificationClickType.CONTENT_ACTION) {
            // A content click replaces pushType with the click_action extra. isPush is already
            // true here, as noted on notificationClickType.
            pushType = intent.getStringExtra("click_action")
            launchPushActivity()
        } else if (intent.getStringExtra("click_action") != null) {
            // Both the click_action and click-action extra spellings are accepted. Each waits 1000
            // ms on the main looper before launchPushActivity runs.
            Logr.d(TAG, "getIntent: " + intent.getStringExtra("click_action"))
            isPush = true
            pushType = intent.getStringExtra("click_action")
            Handler().postDelayed({ this@LoginActivity.launchPushActivity() }, 1000)
        } else if (intent.getStringExtra("click-action") != null) {
            isPush = true
            pushType = intent.getStringExtra("click-action")
            Handler().postDelayed({ this@LoginActivity.launchPushActivity() }, 1000)
        } else if (isPush) {
            launchPushActivity()
        } else {
            // Reached by a plain launch with no push data and no saved registration flag.
            fetchUserStatus()
        }

    }

    private fun extractInfoFromIntent(intent: Intent?) {
        if (intent != null && intent.extras != null) {
            // Called from push notification
            val extras = intent.extras!!
            if (extras.getBoolean("isPush")) {
                isPush = true
                pushType = extras.getString("push_type")
                pushEventStatus = extras.getString("event_status")

                firstBtnAction = intent.getStringExtra("firstBtnAction")
                secondBtnAction = intent.getStringExtra("secondBtnAction")

                if (!CollectionUtil.isEmptyValue(intent.action)) {
                    // Enum valueOf throws IllegalArgumentException when the action string is not
                    // exactly one of the NotificationClickType names.
                    notificationClickType = NotificationData.NotificationClickType.valueOf(intent.action!!)
                }


                if (pushEventStatus == null) {
                    pushEventStatus = pushType
                }

            } else {
                // isPush is reset explicitly so that a reused activity does not keep an earlier
                // push state.
                isPush = false
            }
        } else {
            isPush = false
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logr.d(TAG, "onActivityResult: ")
        when (requestCode) {
            // Request 1006 re-fetches the status. A logged-in user sees the login slides again first.
            1006 -> {
                if (app.appState.user.isUserLoggedIn) {
                    insertLoginSlideFragment()
                }
                // The fetch runs whether or not the slides were inserted; for a signed-out user it
                // inserts them itself.
                fetchUserStatus()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Logr.d(TAG, "onResume: ")
        // The referral check runs on every resume, not only the first one.
        ReferralHandler.checkAndLoadUrl(this, ReferralHandler.ACTION_POSITION.on_install)
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
        Logr.d(TAG, "onDestroy")

    }

    override fun onBackPressed() {
        // A count of 0 lets the platform handle back, which finishes the activity.
        fragmentCount = supportFragmentManager.backStackEntryCount
        // The bottom-sheet container is checked against MobileFragment by simple class name. A
        // null fragment there makes the comparison false, so the back stack is popped.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.rrBottomsheet)

        val firstFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragmentCount == 0) {//No fragment to show here
            super.onBackPressed()
        } else if (currentFragment?.javaClass?.simpleName.equals(fragment.javaClass.simpleName, ignoreCase = true)) {
            if (firstFragment != null) {
                if (firstFragment.javaClass.simpleName.equals(fragmentWeb.javaClass.simpleName, ignoreCase = true)) {
                    super.onBackPressed()
                }
            } else {
                // With nothing in the main container, the activity finishes even though entries
                // remain on the back stack.
                finish()
            }
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Logr.d(TAG, "onSaveInstanceState: ")
        outState.putBoolean("isPush", false)
    }

    /**
     * Retry is possible because onRetryClicked and getUserStatus both re-enter this method; the
     * dialog is not cancelable, so retry is the only way out.
     */
    private fun fetchUserStatus() {
        if (!appInstance.isInternetConnected) {
            // The dialog is not shown once finish has been called, because a fragment transaction
            // on a finishing activity can fail.
            if (!isFinishing) {
                val dialogFragment = NoInternetDialog.newInstance()
                dialogFragment.isCancelable = false
                dialogFragment.show(supportFragmentManager, "NoInternetDialog")
            }
        } else if (app.appState.user.isUserLoggedIn) {
            // The fetched user goes to continueSession, which may start another activity and
            // finish this one.
            User.fetchUserData(object : ModelListener<User> {
                override fun onResponse(user: User?) {
                    continueSession(user)
                }

                override fun onErrorResponse(error: VolleyError) {
                    val networkResponse = error.networkResponse
                    if (networkResponse != null) {
                        // A 401 means the session was rejected, so the user is logged out. Other
                        // HTTP errors show the server message, and so do errors with no network
                        // response, such as timeouts.
                        if (networkResponse.statusCode == 401) {
                            User.doLogoutActions()
                        } else {
                            inflateErrorToast(ErrorHelper.getMsg(error))
                        }
                    } else {
                        inflateErrorToast(ErrorHelper.getMsg(error))
                    }
                }
            })
        } else {
            // Signed-out users are not fetched; they get the login slides.
            insertLoginSlideFragment()
        }
    }

    fun  onUserLoggedIn(user: User?, loginSource: String?) {
        if (user != null) {
            // The analytics id is set only for a non-null user, but the assertion below still
            // throws NullPointerException when user is null.
            MoEAnalyticsHelper.setUniqueId(appInstance, user.userId)
        }
        // Kept so that startRegistrationProcess can forward it and persist it.
        this.loginSource = loginSource
        app.fetchFirebaseToken()
        val registrationIncomplete = user!!.isRegistrationIncomplete
        User.setUser(user)
        // This converges with the status-fetch path, so both fresh logins and resumed sessions are
        // routed the same way.
        continueSession(user)
    }

    private fun continueSession(user: User?) {
        User.setUser(user)

        // Checks run in this order. A user matching none of the four states leaves this screen as
        // it is, with nothing started or finished.
        if (user!!.isRegistrationIncomplete) {
            startRegistrationProcess()
        } else if (user.isRegistrationComplete) {
            // Meta data is requested before the main screen starts, and this activity finishes so
            // that back does not return to login.
            MetaAPICallUtil.callMetaAPI(applicationContext)
            startActivity(Intent(this, TMMainActivity::class.java))
            finish()
        } else if (user.isUserNotAuthenticated) {
            TrustBuilder.startTrustBuilder(this, false, true)
            finish()
        } else if (user.isUserSuspended) {
            showSuspensionDialog()
        }
    }

    private fun startRegistrationProcess() {
        if (BrivoNexApplication.getInstance().appState.user != null) {
            // A login source from this session is saved under LOGIN_SOURCE and used. Otherwise the
            // previously saved value is read back, for example after a restart with registration
            // still incomplete.
            if (!CollectionUtil.isEmptyValue(loginSource)) {
                appInstance.sharedPrefManager.saveString("LOGIN_SOURCE", loginSource)
                NewRegistrationFlowActivity.startRegistrationFlowActivity(applicationContext, loginSource)
            } else {
                val savedLoginSource = SPHandler.getString(this, "LOGIN_SOURCE")
                NewRegistrationFlowActivity.startRegistrationFlowActivity(applicationContext, savedLoginSource)
            }
        }
    }

    private fun showSuspensionDialog() {
        // The dialog is skipped on a destroyed activity, because the fragment manager can no
        // longer commit.
        if (!isDestroyed) {
            val dialogDescriptor = DialogDescriptor.Builder()
                    .setPositiveBtnText(getString(R.string.ok))
                    .setIsCancellable(false)
                    .setOneBtn(true)
                    .setPositiveBtnClickHandler({
                        // The dialog is not cancelable and has one button, so tapping OK and
                        // logging out is the only way to dismiss it.
                        User.logout(this@LoginActivity)
                    })
                    .setMessage(getString(R.string.profile_blocked))
                    .build()
            ConfirmationDialog.open(supportFragmentManager, dialogDescriptor)
        }
    }

    private fun insertLoginSlideFragment() {
        // The status bar turns blue only when the saved launch screen equals blue, ignoring case;
        // an empty or other value keeps the color set in onCreate.
        if (!CollectionUtil.isEmptyValue(LaunchScreenHelper(this).screenSaved) && LaunchScreenHelper(this).screenSaved.equals("blue", ignoreCase = true)) {
            showStatusBarColor(R.color.launch_screen_blue)
        }
        val newFragment = LoginBaseFragment()
        // Each insert adds a back-stack entry, which is what makes onBackPressed's count nonzero.
        FragmentTransactionHelper.replaceFragmentAddToBackstackGeneral(supportFragmentManager, newFragment, R.id.fragment_container_login, null, null)
    }

    fun insertForgotPswdFragment(email: String?) {
        FragmentTransactionHelper.replaceFragmentAddToBackstackGeneral(supportFragmentManager, LoginFragment.newForgotPswdInstance(email), R.id.fragment_container_login, null, null)
    }

    fun insertRegistrationHomeFragment() {
        FragmentTransactionHelper.replaceFragmentAddToBackstackGeneral(supportFragmentManager, LoginFragment.newEmailLoginInstance(), R.id.fragment_container_login, null, null)
    }

    /**
     * Opens the Account Kit phone login. Request code 1 reaches FacebookLoginPresenterImpl through
     * the fragments' onActivityResult.
     */
    fun startFbAccountKitLogin() {
        // The intent is kept in a field so that the permission result with request code 2 can
        // relaunch the same configuration.
        accountKitIntent = Intent(this, AccountKitActivity::class.java).putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE, AccountKitActivity.ResponseType.CODE).build())
        startActivityForResult(accountKitIntent, 1)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun showStatusBarColor(colorId: Int) {
        window.statusBarColor = resources.getColor(colorId)
    }


    @TargetApi(Build.VERSION_CODES.M)
    @SuppressLint("NewApi", "Override")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 2) {
            // A result for request 2 restarts the phone login with request code 1, whatever the
            // grant results are.
            startActivityForResult(this.accountKitIntent, 1)
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun getRegId() {
        // Check device for Play Services APK.
        if (checkPlayServices()) {
            // Only a device with usable Play Services requests the Firebase token.
            app.fetchFirebaseToken()
        }
    }

    private fun launchPushActivity() {
        // A signed-out user is logged out of the session instead of being sent to the push target.
        if (Utility.isUserLoggedIn()) {
            if (isPush && Utility.isSet(pushType)) {
                // The type comes from the pushType string; isActivityRunning is passed so that the
                // helper knows whether the main screen's task already exists.
                val notificationType = NotificationData.getNotificationTypeFromString(pushType)
                notificationHelper.notificationActions(this, intent, notificationType, isActivityRunning, isPush, listener)
                Logr.d(TAG, "launchPushActivity: $notificationType")
            }
        } else {
            Utility.logoutSession(this)
        }
    }

    fun firstButtonAction() {
        if (Utility.isUserLoggedIn()) {
            // Same pattern as launchPushActivity, but the action string is the first button's.
            if (isPush && Utility.isSet(firstBtnAction)) {
                val notificationType = NotificationData.getNotificationTypeFromString(firstBtnAction)
                notificationHelper.notificationActions(this, intent, notificationType, isActivityRunning, isPush, listener)
            }
        } else {
            Utility.logoutSession(this)
        }
    }

    fun secondButtonAction() {
        if (Utility.isUserLoggedIn()) {
            // Same pattern as firstButtonAction, using the second button's action string.
            if (isPush && Utility.isSet(secondBtnAction)) {
                val notificationType = NotificationData.getNotificationTypeFromString(secondBtnAction)

                notificationHelper.notificationActions(this, intent, notificationType, isActivityRunning, isPush, listener)
            }
        } else {
            Utility.logoutSession(this)
        }
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private fun checkPlayServices(): Boolean {
        // Any result other than SUCCESS returns false. A dialog is shown only for user-recoverable
        // errors, and failures while showing it are swallowed so the caller still gets false.
        val resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                try {
                    val dialog = GooglePlayServicesUtil
                            .getErrorDialog(resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST)
                    dialog?.show()
                } catch (ignored: WindowManager.BadTokenException) {
                } catch (ignored: ArrayIndexOutOfBoundsException) {
                }

            }
            return false
        }
        return true
    }

    private lateinit var fragmentWeb: Fragment

    private lateinit var fragment: Fragment


    //region Auto hint region

    private lateinit var mGoogleApiClient: GoogleApiClient

    /**
     * Connection callbacks are required by the client builder; no state changes on connect,
     * suspend or failure.
     */
    override fun onConnected(bundle: Bundle?) {

    }

    override fun onConnectionSuspended(i: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    /**
     * Reading this property has a side effect: it opens the phone-number hint picker with request
     * code 3. Any exception while launching is printed and otherwise ignored.
     */
    val hintPhoneNumber: Unit
        get() {
            val hintRequest = HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .build()
            val phoneHintIntent = Auth.CredentialsApi.getHintPickerIntent(
                    mGoogleApiClient, hintRequest)
            try {
                startIntentSenderForResult(phoneHintIntent.intentSender,
                        3, null, 0, 0, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    /**
     * True when any running task's base activity matches one of three fixed TMMainActivity
     * component strings (one per package name), compared ignoring case; one match is enough.
     */
    val isActivityRunning: Boolean
        get() {
            val activityManager = baseContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Integer.MAX_VALUE asks for every running task rather than a capped number.
            val tasks = activityManager.getRunningTasks(Integer.MAX_VALUE)

            var isActivityFound = false

            for (i in tasks.indices) {
                if ("ComponentInfo{com.brivonex.android.app.staging/com.brivonex.android.v4.TMMainActivity}".equals(tasks[i].baseActivity.toString(), ignoreCase = true) || "ComponentInfo{com.brivonex.android.app.dev/com.brivonex.android.v4.TMMainActivity}".equals(tasks[i].baseActivity.toString(), ignoreCase = true) || "ComponentInfo{com.brivonex.android.app/com.brivonex.android.v4.TMMainActivity}".equals(tasks[i].baseActivity.toString(), ignoreCase = true)) {
                    isActivityFound = true
                }
            }

            return isActivityFound
        }

    //endregion


    override fun onRetryClicked() {
        // Retry from the no-internet dialog re-runs the whole status fetch, which re-checks
        // connectivity first.
        fetchUserStatus()
    }

    // LanguageChangeCallback methods
    override fun onLanguageChanged(languageChanged: String, languageChangedSelected: String, isNewLogin: Boolean) {
        // Nothing happens when the chosen language already matches the stored preference, which
        // avoids a restart loop.
        if (languageChanged != LocaleManager.getLanguagePref(this)) {
            LocaleManager.setNewLocale(this, languageChanged)
            appInstance.sharedPrefManager.saveString("LANGUAGE_KEY", languageChangedSelected)
            if (isNewLogin) {
                // The confirmation toast is shown only during a new login, using the display name
                // mapped from the language code.
                ToastUtil.success(this, LocaleManager.getLanguageMap(this)[languageChanged])
            }
            val intent = intent
            // The same launch intent is reused with clear-task flags, so the restarted activity
            // sees the same push extras and deeplink data again.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            finish()
            startActivity(intent)
        }
    }

    //CredOneTimeCodeEvent
    override fun onAuthSuccess(credAccessResponse: CREDAccessResponse) {
        Log.e(TAG, "onAuthSuccess")
        // The one-time code is not used here; it is wrapped in an event and posted for whichever
        // listener handles it.
        val credOneTimeCodeEvent = CredOneTimeCodeEvent()
        credOneTimeCodeEvent.credOneTimeCode = credAccessResponse.code
        credOneTimeCodeEvent.setEventValues(true)
        credOneTimeCodeEvent.postEvent()
    }

    override fun onBackClicked() {
        finish()
    }

    override fun onAuthFailure(credAccessError: CREDAccessError) {
        Log.e(TAG, "Cred component1=" + credAccessError.errorString)
        // Failure shows a fixed message and records a verification failure tagged cred along with
        // the saved launch screen.
        ToastUtil.error(applicationContext, resources.getString(R.string.msg_credit_score_not_enough))
        Analytics.verificationFailed("cred", LaunchScreenHelper(this).screenSaved)
    }

    override fun getUserStatus() {
        // This callback override simply re-runs the status fetch.
        fetchUserStatus()
    }

    companion object {
        private const val TAG = "LoginActivity"

        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

        @JvmStatic
        fun launchLoginScreen(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // Clear-task and new-task flags make login the only activity in the task, so it can be
            // started from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        @JvmStatic
        fun setUserId(userId: String?, context: Context?) {
            // Empty or unset ids are not stored; a set id with a null context throws at the
            // non-null assertion.
            if (Utility.isSet(userId)) {
                SPHandler.setString(context!!, "USER_ID", userId)
            }
        }

        /**
         * A getter, so every read goes through the application singleton rather than a cached
         * copy.
         */
        val appInstance: BrivoNexApplication
            get() = BrivoNexApplication.getInstance()
    }


}
