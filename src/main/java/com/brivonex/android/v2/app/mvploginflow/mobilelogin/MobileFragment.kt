/*
 * Runs the phone-number step of a login flow: the user enters a number, MobileFragmentPresenter
 * checks it and requests a code, and the fragment switches to an OTP panel with a 30-second resend
 * countdown. The presenter is built with this fragment. Public methods such as showOtpView,
 * onInvalidMobile, showProgress and getlocale are not called within this fragment, so they are the
 * entry points driven from outside. Codes reach the OTP panel from the SMS broadcast receiver or
 * from typing, and a complete code goes to verifyOTP. Moves to other steps are EventBus posts, and
 * incoming events prefill the number, clear errors or hand on a one-time code.
 */
package com.brivonex.android.v2.app.mvploginflow.mobilelogin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import club.brarovex.access.CREDAccess
import club.brarovex.access.CREDAccessRequest

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.hbb20.CountryCodePicker
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.listener.OtpReceivedInterface
import com.brivonex.android.app.receivers.SmsBroadcastReceiver
import com.brivonex.android.base.ClearEditTextError
import com.brivonex.android.base.CredOneTimeCodeEvent
import com.brivonex.android.base.MobileNoEvent
import com.brivonex.android.base.NextFragmentEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.v2.app.mvploginflow.LoginBaseFragment
import com.brivonex.android.v2.app.mvploginflow.emaillogin.EmailFragment
import com.brivonex.android.v2.app.mvploginflow.moreoptions.MoreOptionsFragment
import com.brivonex.android.v2.app.newonboarding.utils.CollectionUtil
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.LocationResponse
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.LaunchScreenHelper

import `in`.aabhasjindal.otptextview.OTPListener
import `in`.aabhasjindal.otptextview.OtpTextView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MobileFragment : Fragment(), View.OnClickListener, OtpReceivedInterface {

    /**
     * Null until initClickListners creates and registers it; onDestroyView unregisters it, so the
     * two calls must stay paired per view.
     */
    private var mSmsBroadcastReceiver: SmsBroadcastReceiver? = null

    private var TAG = "MobileFragment"
    lateinit var tvCountryCode: CountryCodePicker
    lateinit var etMobileNUmber: AppCompatEditText
    lateinit var btnontinueMobile: AppCompatButton
    lateinit var otp_view: OtpTextView
    lateinit var btn_submitOtp: AppCompatButton
    lateinit var relativeErrorText: RelativeLayout
    lateinit var llResend: LinearLayout
    lateinit var tvMoreOptions: TextView
    lateinit var signinWithEmail: TextView
    lateinit var tvResendNow: TextView
    lateinit var llChangeMobile: LinearLayout
    lateinit var tvChangeMobileNumber: TextView
    lateinit var rrBottomsheetOTP: RelativeLayout
    lateinit var rrMainOptions: RelativeLayout
    lateinit var tvInfo: TextView
    lateinit var tvResendIn: TextView
    lateinit var rrReload: RelativeLayout
    lateinit var rrReload2: RelativeLayout
    private var countDownTimer: CountDownTimer? = null
    /**
     * Created in onCreateView before any listener is attached, which is what lets every listener
     * call it with !! without a null check.
     */
    var mobileFragmentPresenter: MobileFragmentPresenter? = null
        private set
    /**
     * The number last taken from the field on submit; the resend click and OTP verification reuse
     * this stored value instead of rereading the field, so edits after submitting are not sent
     * until Continue is pressed again.
     */
    var mobileNumber = ""
    /**
     * Kept in step with the picker by initView, getlocale and the picker click, but the submit
     * paths read tvCountryCode.selectedCountryCode directly through a local of the same name.
     */
    private var countryCode = "91"
    /**
     * ISO country code sent to checkMobileValidation; empty until getlocale runs or the picker is
     * clicked.
     */
    var locale = ""
        private set
    val MOBILE_LOGIN = "mobile"
    private val TAG_TRURCALLER_PACKAGE = "com.truecaller"
    private val CRED_LOGIN = "cred"
    var loginSource = ""
    private val nextFragmentEvent = NextFragmentEvent()
    lateinit var btnCredLogin: AppCompatImageButton
    lateinit var llCredLogin: LinearLayout
    lateinit var tvjoinWithCred: TextView
    /**
     * True until the first touch-up on the number field; while true the touch listener consumes
     * touches so the field does not react before the hint is shown.
     */
    var invokeGetHint = true
        private set
    private var isFirstLaunch=true

    private var truecallerFound = true
    private var truecallerInvoked = true
    private val statusAuthentic = "authentic"

    private var isCREDAppPresent = true
    private val TAG_CRED_PACKAGE = "com.dreamplug.androidapp"

    /**
     * Ticks elapsed in the current countdown; the visible value is 30 minus this, and it is reset
     * to 0 on every start, cancel and finish.
     */
    var counter = 0
    /**
     * False for a first request and true for a resend; showOtpView reads it to decide whether the
     * panels still need switching.
     */
    var retry: Boolean = false
        private set
    lateinit var lottieLoader: LottieAnimationView
    private lateinit var launchScreenHelper: LaunchScreenHelper
    lateinit var progressBarTruecaller: ProgressBar

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Order matters here: initView must bind the views before the presenter, the location call or
     * any listener touches them, and EventBus registration here is undone in onDestroyView, so
     * subscriptions live exactly as long as the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mobile, container, false)
        EventBus.getDefault().register(this)
        launchScreenHelper = LaunchScreenHelper(context)
        LaunchScreenHelper.verificationViewed(launchScreenHelper.screenSaved)
        Analytics.track("mobile_login_viewed")
        mobileFragmentPresenter = MobileFragmentPresenter(this, requireActivity())
        initView(view)
        mobileFragmentPresenter!!.callLocationAPI(requireContext())
        initClickListners()
        invokeTruecallerOrHint()
        inVokeActionDoneMobile()
        truecallerFound = false
        editableFieldMobileNumber()
        initOtpView()
        return view
    }

    private fun invokeTruecallerOrHint() {

        // On ACTION_DOWN while the flag is set the listener returns true and swallows the touch;
        // on the following ACTION_UP invokeFallbackMobileCase clears the flag first, so that up
        // event and all later touches return false and reach the field normally.
        etMobileNUmber.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (MotionEvent.ACTION_UP == event.action) {
                    if (invokeGetHint) {
                        invokeFallbackMobileCase()
                    }
                }
                return invokeGetHint
            }
        })
    }




    /**
     * Besides the click wiring, this registers the SMS receiver on the hosting context for
     * SMS_RETRIEVED_ACTION with this fragment as its OTP listener; calling it twice would register
     * a second receiver while onDestroyView unregisters only the last one.
     */
    private fun initClickListners() {
        btnontinueMobile.setOnClickListener(this)
        tvResendNow.setOnClickListener(this)
        llChangeMobile.setOnClickListener(this)
        tvMoreOptions.setOnClickListener(this)
        signinWithEmail.setOnClickListener(this)
        relativeErrorText.setOnClickListener(this)
        tvCountryCode.setOnClickListener(this)
        etMobileNUmber.setOnClickListener(this)
        llCredLogin.setOnClickListener(this)
        mSmsBroadcastReceiver = SmsBroadcastReceiver()
        mSmsBroadcastReceiver!!.setOnOtpListeners(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        requireContext().registerReceiver(mSmsBroadcastReceiver, intentFilter)
    }


     fun inVokeActionDoneMobile() {
        etMobileNUmber.imeOptions = EditorInfo.IME_ACTION_DONE
        etMobileNUmber.setOnEditorActionListener { v, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {
                retry = false
                mobileNumber = etMobileNUmber.text.toString().trim()
                loginSource = MOBILE_LOGIN
                // Shadows the countryCode field, so submitting from the keyboard sends the
                // picker's current code without updating the field.
                val countryCode = tvCountryCode.selectedCountryCode
                mobileFragmentPresenter!!.checkMobileValidation(mobileNumber, countryCode, locale, retry)
                hidekeyboard()
            }
            false
        }
    }

    /**
     * Sets the country from the location response when it has location_data with a non-empty
     * country_name, using country_code, for example "IN" selects India and countryCode becomes
     * "91"; otherwise, if still attached, it takes the device configuration's country and turns on
     * area-code detection. Only the first branch writes User.LOCALE, and when the response is
     * unusable and the fragment is detached nothing changes.
     */
    fun getlocale(locationResponse: LocationResponse?) {
        if (locationResponse != null && locationResponse.location_data != null
            && !CollectionUtil.isEmptyValue(locationResponse.location_data!!.country_name)) {
            tvCountryCode.setCountryForNameCode(locationResponse.location_data!!.country_code)
            locale = locationResponse.location_data!!.country_code
            countryCode = tvCountryCode.selectedCountryCode
            User.COUNTRY_CODE = tvCountryCode.selectedCountryCode
            User.LOCALE = locale
            Log.e(TAG, "CountryCode=$countryCode${User.COUNTRY_CODE}")
            Log.e(TAG, "DeviceLocale : $locale${User.LOCALE}")
        } else if (activity != null) {
            locale = activity!!.resources.configuration.locale.country
            tvCountryCode.setDetectCountryWithAreaCode(true)
            countryCode = tvCountryCode.selectedCountryCode
            User.COUNTRY_CODE = tvCountryCode.selectedCountryCode
            Log.e(TAG, "CountryCode=$countryCode${User.COUNTRY_CODE}")
            Log.e(TAG, "DeviceLocale : $locale")
        }
    }

    /**
     * Binds every view and gives User.COUNTRY_CODE a value from the picker straight away, so it is
     * set even before a location result arrives; the number panel is shown with a slide-in
     * animation.
     */
    private fun initView(view: View) {
        tvCountryCode = view.findViewById(R.id.tvCOuntryCode)
        llChangeMobile = view.findViewById(R.id.llChangeMobile)
        etMobileNUmber = view.findViewById(R.id.etMobileNUmber)
        relativeErrorText = view.findViewById(R.id.relativeErrorText)
        tvMoreOptions = view.findViewById(R.id.tvMoreOptions)
        signinWithEmail = view.findViewById(R.id.signinWithEmail)
        btnontinueMobile = view.findViewById(R.id.btnontinueMobile)
        tvChangeMobileNumber = view.findViewById(R.id.tvChangeMobileNumber)
        otp_view = view.findViewById(R.id.otp_view)
        tvResendIn = view.findViewById(R.id.tvResendIn)
        llResend = view.findViewById(R.id.llResend)
        tvResendNow = view.findViewById(R.id.tvResendNow)
        btn_submitOtp = view.findViewById(R.id.btn_submitOtp)
        rrBottomsheetOTP = view.findViewById(R.id.rrBottomsheetOTP)
        rrMainOptions = view.findViewById(R.id.rrMainOptions)
        tvInfo = view.findViewById(R.id.tvInfo)
        rrReload = view.findViewById(R.id.rrReload)
        rrReload2 = view.findViewById(R.id.rrReload2)
        llCredLogin = view.findViewById(R.id.llCredLogin)
        tvjoinWithCred = view.findViewById(R.id.tvjoinWithCred)
        btnCredLogin = view.findViewById(R.id.btnCredLogin)
        lottieLoader = view.findViewById(R.id.lottieLoader)
        progressBarTruecaller = view.findViewById(R.id.progress_bar_truecaller)
        tvCountryCode.setDetectCountryWithAreaCode(true)
        countryCode = tvCountryCode.selectedCountryCode
        User.COUNTRY_CODE = tvCountryCode.selectedCountryCode
        Log.e(TAG, "CountryCode=$countryCode${User.COUNTRY_CODE}")
        lottieLoader = view.findViewById(R.id.lottieLoader)
        rrMainOptions.setVisibility(View.VISIBLE)
        val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_to_right)
        rrMainOptions.startAnimation(animation)
    }

   private fun initOtpView() {

        // When every OTP box is filled the code is verified with the picker's country code and the
        // stored mobileNumber, not the text currently in the number field.
        otp_view.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
            }

            override fun onOTPComplete(otp: String) {
                hidekeyboard()
                val countryCode = tvCountryCode.selectedCountryCode
                mobileFragmentPresenter!!.verifyOTP(countryCode, mobileNumber, otp, requireActivity())
                btn_submitOtp.background = resources.getDrawable(R.drawable.roundedcornersbutton)
                btn_submitOtp.isClickable = true
                hidekeyboard()
            }
        })
    }


    /**
     * Uses the fragment root view's window token; only the activity is checked, so the view must
     * still exist when this runs.
     */
    fun hidekeyboard() {
        if (activity != null) {
            val inputMethodManager = activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
        }
    }

    /**
     * Returns from the OTP panel to number entry; the countdown is not cancelled here, unlike the
     * countdown's own click handler on tvChangeMobileNumber.
     */
    fun showMobileView() {
        rrMainOptions.setVisibility(View.VISIBLE)
        val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_to_right)
        rrMainOptions.startAnimation(animation)
        rrBottomsheetOTP.visibility = View.GONE
    }

    /**
     * On a resend (retry true) the panels are already swapped, so only the message, keyboard and
     * countdown are refreshed; the panel swap and slide animation run only for a first request.
     */
    fun showOtpView() {

        tvChangeMobileNumber.text = getString(R.string.we_have_sent_otp) + " " + mobileNumber
        openKeyboards(otp_view)
        showCountdown()

        //check not show for resend otp
        if (!retry) {
            rrMainOptions.visibility = View.GONE
            rrBottomsheetOTP.visibility = View.VISIBLE
            val mAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_to_left)
            rrBottomsheetOTP.startAnimation(mAnimation)
        }
    }

    fun onInvalidMobile(message: String?) {

        // Shows a fixed string resource; the message argument is not used.
        etMobileNUmber.error = resources.getString(R.string.incorrect_mobile_number)
        etMobileNUmber.requestFocus()
    }

    /**
     * The banner stays visible until Continue or Resend sets it back to INVISIBLE, and tapping it
     * moves to the email step through onClick.
     */
    fun onApiErrorMsg(message: String?) {
        relativeErrorText.visibility = View.VISIBLE
        tvInfo.text = message
    }

    /**
     * Swaps the countdown row for the resend link; called when the countdown finishes, and
     * hideResendNow reverses it when a countdown starts.
     */
    fun showresendNow() {
        tvResendNow.visibility = View.VISIBLE
        llResend.visibility = View.GONE
    }

     fun hideResendNow() {
        tvResendNow.visibility = View.GONE
        llResend.visibility = View.VISIBLE
    }

    /**
     * userObj must be non-null, as the first line dereferences it with !!; the user is stored
     * through User.setUser and its screenList is saved to preferences under
     * PrefObjectsUtil.screenListTAG.
     */
    fun showContentAfterVerification(userObj: User?) {
        Log.e(TAG, "Nri Flow = " + userObj!!.nriFlow)
        User.setUser(userObj)
        PrefObjectsUtil.setPreferenceObject(requireActivity().applicationContext, userObj.screenList, PrefObjectsUtil.screenListTAG)
        Log.e(TAG, userObj.toJson().toString())
        Log.e(TAG, userObj.status.toString())
    }

    /**
     * Reuses the single nextFragmentEvent, overwriting its fragment and flag before each post, so
     * every navigation call builds a fresh target fragment.
     */
    fun moveToMoreoptionsFrag() {
        hidekeyboard()
        nextFragmentEvent.fragment = MoreOptionsFragment()
        nextFragmentEvent.eventValues = true
        nextFragmentEvent.postEvent()
    }

    fun moveToEmailFrag() {
        hidekeyboard()
        nextFragmentEvent.fragment = EmailFragment()
        nextFragmentEvent.eventValues = true
        nextFragmentEvent.postEvent()
    }

    /**
     * showSoftInput is posted to the view's queue so it runs after requestFocus has been
     * processed.
     */
    fun openKeyboards(view: View) {
        if (activity != null) {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            view.requestFocus()
            view.post { imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }
        }
    }

    /**
     * Covers both panels at once: the loaders replace both the Continue and the Submit buttons,
     * whichever panel is showing.
     */
    fun showProgress() {
        rrReload.visibility = View.VISIBLE
        rrReload2.visibility = View.VISIBLE
        btnontinueMobile.visibility = View.GONE
        btn_submitOtp.visibility = View.GONE
    }

    fun hideProgress() {
        rrReload.visibility = View.GONE
        rrReload2.visibility = View.GONE
        btnontinueMobile.visibility = View.VISIBLE
        btn_submitOtp.visibility = View.VISIBLE
    }

   /**
    * beforeTextChanged clears any error and gives the button its disabled look on every edit, and
    * afterTextChanged then decides its final state from the new length. Only the code-91 path ever
    * sets isClickable false; in the other disabled-looking cases taps still reach onClick.
    */
   fun editableFieldMobileNumber() {

        etMobileNUmber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                etMobileNUmber.error = null
                btnontinueMobile.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                btnontinueMobile.isClickable = true
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                try {
                    val value = s.toString().trim { it <= ' ' }
                    // Length is measured on the untrimmed text, while emptiness is checked on the
                    // trimmed value.
                    if (value.isNotEmpty() && s.length < 7) {
                        if (activity != null) {
                            btnontinueMobile.background = ContextCompat.getDrawable(activity!!, R.drawable.btnroundeddisabled)
                            btnontinueMobile.isClickable = true
                        }
                    } else if (s.length == 0) {
                        if (activity != null) {
                            btnontinueMobile.background = ContextCompat.getDrawable(activity!!, R.drawable.btnroundeddisabled)
                            btnontinueMobile.isClickable = true
                        }
                    } else if (s.length > 6) {
                        // Auto-submit: with code 91 the tenth character triggers the same
                        // submission as Continue, so typing "9876543210" sends it without a tap; a
                        // number set by onEvent through setText passes here too.
                        if (tvCountryCode.selectedCountryCode.equals("91", true) && s.length == 10) {

                            if (activity != null) {
                                btnontinueMobile.background = ContextCompat.getDrawable(activity!!, R.drawable.roundedcornersbutton)
                                btnontinueMobile.isClickable = true
                            }
                            hidekeyboard()
                            Analytics.track("mobile_continue_login_autosubmitted")
                            retry = false
                            mobileNumber = etMobileNUmber.text.toString().trim()
                            loginSource = MOBILE_LOGIN
                            val countryCode = tvCountryCode.selectedCountryCode
                            mobileFragmentPresenter!!.checkMobileValidation(mobileNumber, countryCode, locale, retry)

                        } else {
                            if (activity != null) {
                                // Code 91 with 7 to 9 or more than 10 characters lands in this
                                // branch, which disables the button; any other country code with 7
                                // or more characters enables it.
                                if (tvCountryCode.selectedCountryCode.equals("91", true)) {
                                    btnontinueMobile.background = ContextCompat.getDrawable(activity!!, R.drawable.btnroundeddisabled)
                                    btnontinueMobile.isClickable = false
                                } else if (tvCountryCode.selectedCountryCode.equals("91", true) && s.length > 10) {
                                    btnontinueMobile.background = ContextCompat.getDrawable(activity!!, R.drawable.btnroundeddisabled)
                                    btnontinueMobile.isClickable = false
                                } else {
                                    btnontinueMobile.background = ContextCompat.getDrawable(activity!!, R.drawable.roundedcornersbutton)
                                    btnontinueMobile.isClickable = true
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Cancels any running timer first so a resend does not leave two countdowns updating the same
     * label.
     */
    fun showCountdown() {
        hideResendNow()
        countDownTimer?.cancel()
        counter = 0
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(l: Long) {
                // counter starts at 0, so the first tick shows "30"; one-digit values are
                // zero-padded, so 5 shows as "05".
                var tx = Integer.toString(30 - counter)
                if (tx.length < 2) {
                    tx = "0$tx"
                }
                tvResendIn.text = tx
                counter++
                tvChangeMobileNumber.setOnClickListener {
                    this.cancel()
                    counter = 0
                    otp_view.setOTP("")
                    showMobileView()
                }
            }

            // Resets the counter and swaps in the resend link.
            override fun onFinish() {
                this.cancel()
                counter = 0
                showresendNow()
            }
        }
        countDownTimer?.start()

    }


    /**
     * Continue and Resend both go through checkMobileValidation and differ only in retry and in
     * the source of the number: Continue rereads the field and sets loginSource, while Resend
     * reuses the stored mobileNumber.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnontinueMobile -> {
                Analytics.track("mobile_continue_login_clicked")
                retry = false
                mobileNumber = etMobileNUmber.text.toString().trim()
                relativeErrorText.visibility = View.INVISIBLE
                loginSource = MOBILE_LOGIN
                val countryCode = tvCountryCode.selectedCountryCode
                mobileFragmentPresenter!!.checkMobileValidation(mobileNumber, countryCode, locale, retry)
            }
            R.id.tvResendNow -> {
                Analytics.track("mobile_login_resend_otp_clicked")
                retry = true
                relativeErrorText.visibility = View.INVISIBLE
                val countryCode = tvCountryCode.selectedCountryCode
                mobileFragmentPresenter!!.checkMobileValidation(mobileNumber, countryCode, locale, retry)
            }
            R.id.llChangeMobile -> showMobileView()
            R.id.tvMoreOptions -> moveToMoreoptionsFrag()
            R.id.signinWithEmail -> moveToEmailView()
            R.id.relativeErrorText -> moveToEmailFrag()
            // Copies the picker's current selection into countryCode, User.COUNTRY_CODE and
            // locale, using the two-letter name code as the locale.
            R.id.tvCOuntryCode -> {
                countryCode = tvCountryCode.selectedCountryCode
                User.COUNTRY_CODE = tvCountryCode.selectedCountryCode
                locale = tvCountryCode.selectedCountryNameCode
                Log.e(TAG, "CountryCode=$countryCode${User.COUNTRY_CODE}")
                Log.e(TAG, "selectedCountryNameCode=$locale")
            }
            // The request is built from the current time in milliseconds, as a string.
            R.id.llCredLogin -> CREDAccess.authorize(requireActivity(),
                CREDAccessRequest(System.currentTimeMillis().toString()))
        }
    }


    /**
     * Fills the OTP boxes with the code retrieved from SMS; the receiver reaches this method
     * because initClickListners set this fragment as its listener.
     */
    override fun onOtpReceived(otp: String?) {
        Logr.d(TAG, "onOtpReceived")
        otp_view.setOTP(otp)
        Analytics.track("mobile_login_otp_auto_filled")
    }

    override fun onOtpTimeout() {

    }

    /**
     * Undoes what onCreateView and initClickListners set up; cancelling the timer stops onTick and
     * onFinish from touching views after they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireContext().unregisterReceiver(mSmsBroadcastReceiver)
        EventBus.getDefault().unregister(this)
        countDownTimer?.cancel()
    }

    /**
     * setText runs the TextWatcher, so a prefilled 10-digit number under code 91 is submitted at
     * once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(mobileNoEvent: MobileNoEvent) {
        mobileNumber = mobileNoEvent.mobileNo
        Logr.d(TAG, "onEvent: $mobileNumber")
        etMobileNUmber.setText(mobileNumber)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearEvent(clearEditTextError: ClearEditTextError) {
        // Clears the field error only when the event's clear flag is true.
        if (clearEditTextError.clear) {
            etMobileNUmber.error = null
        }

    }

    /**
     * The code from "Join with CRED" on this step goes on to the more-options step, which signs in
     * with CRED: that step is shown at once, and the code is posted again for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun credOneTimeCodeEvent(event: CredOneTimeCodeEvent) {
        (parentFragment as LoginBaseFragment).beginFragment(MoreOptionsFragment())
        // Runs the transaction begun by beginFragment right away instead of later on the main
        // loop, so the switch has taken effect before the event is posted again.
        parentFragmentManager.executePendingTransactions()
        event.postEvent()
    }

    /**
     * Same steps as moveToEmailFrag; this one is reached from signinWithEmail, the other from the
     * error banner.
     */
    fun moveToEmailView() {
        hidekeyboard()
        nextFragmentEvent.fragment = EmailFragment()
        nextFragmentEvent.eventValues = true
        nextFragmentEvent.postEvent()
    }

    /**
     * The loader takes the country picker's place in the layout until hideLottieLoader swaps them
     * back.
     */
    fun showLottieLoader() {
        tvCountryCode.visibility=View.GONE
        lottieLoader.visibility=View.VISIBLE
    }
    fun hideLottieLoader() {
        tvCountryCode.visibility=View.VISIBLE
        lottieLoader.visibility=View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The flag is cleared before asking the presenter for a number hint, so the hint is requested
     * at most once per fragment instance, even if that request fails.
     */
    private fun invokeFallbackMobileCase() {
        invokeGetHint = false
        mobileFragmentPresenter!!.showHintMobileNumber()
    }






}
