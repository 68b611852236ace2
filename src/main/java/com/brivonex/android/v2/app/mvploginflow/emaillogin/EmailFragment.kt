/*
 * Runs the email step of a login flow. It reads an email from the field, hands it with a country
 * code and locale to EmailFragmentPresenter, and then swaps to an OTP panel with a 30-second
 * resend countdown. A completed OTP is passed back to the presenter for verification. The
 * presenter gets this fragment in its constructor, and the public show, hide and error methods
 * only change views. State shared across these steps is email, countryCode, locale, retry and
 * counter. EventBus registration in onCreateView is paired with unregistration in onDestroyView.
 */
package com.brivonex.android.v2.app.mvploginflow.emaillogin

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment

import com.brivonex.android.app.R
import com.brivonex.android.base.ClearEditTextError
import com.brivonex.android.base.NextFragmentEvent
import com.brivonex.android.v2.app.mvploginflow.mobilelogin.MobileFragment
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

/**
 * One onClick handles the Continue, Resend, Change and Cancel views by comparing the clicked
 * view's id.
 */
class EmailFragment : Fragment(), View.OnClickListener {

    private val statusAuthentic = "authentic"
    private var launchScreenHelper: LaunchScreenHelper? = null

    /**
     * Set only when Continue or the keyboard Done action is used, so Resend and OTP verification
     * reuse the last stored value rather than the field's current text.
     */
    var email = ""
        private set
    /**
     * Holds "91" until getlocale runs, and both branches there replace it with User.COUNTRY_CODE.
     */
    var countryCode = "91"
        private set

    var emailFragmentPresenter: EmailFragmentPresenter? = null
        private set

    /**
     * Stays empty until getlocale runs, and that value is what checkEmailValidation receives if
     * the user submits sooner.
     */
    private var locale = ""
    private val EMAIL_LOGIN = "email"
    private var loginSource = ""

    /**
     * False for a first send and true for a resend; showOtpView only switches panels when it is
     * false.
     */
    private var retry = false
    /**
     * One instance is reused for every post from moveToMobileFrag.
     */
    private val nextFragmentEvent = NextFragmentEvent()

    lateinit var etEmail: AppCompatEditText
    lateinit var tvCancel: TextView
    lateinit var tvInfo: TextView
    lateinit var tvResendIn: TextView
    lateinit var tvResendNow: TextView
    lateinit var tvChangeEmail: TextView
    lateinit var btnEmailContinue: AppCompatButton
    lateinit var rrEmail: RelativeLayout
    lateinit var llChangeMobile: LinearLayout
    lateinit var rrBottomsheetOTP: RelativeLayout
    lateinit var otp_view: OtpTextView
    lateinit var btn_submitOtp: AppCompatButton
    lateinit var relativeErrorText: RelativeLayout
    lateinit var rrReload: RelativeLayout
    lateinit var rrReload2: RelativeLayout
    lateinit var llResend: LinearLayout
    /**
     * Counts the ticks of the running countdown, and is reset to 0 when the timer finishes or the
     * user goes back to the email view.
     */
    var counter = 0
    /**
     * Kept so the countdown can be cancelled from onClick and onDestroyView.
     */
    private var countDownTimer: CountDownTimer? = null
    private var TAG = "EmailFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order matters: the presenter must exist before callLocationAPI and before any
        // listener that dereferences it with !!, and initView must fill the lateinit views before
        // the keyboard, editor and OTP setup touch them.
        val view = inflater.inflate(R.layout.fragment_email, container, false)
        // Unregistered in onDestroyView, so each created view holds exactly one registration.
        EventBus.getDefault().register(this)
        launchScreenHelper = LaunchScreenHelper(context)
        LaunchScreenHelper.verificationViewed(launchScreenHelper!!.screenSaved)
        emailFragmentPresenter = EmailFragmentPresenter(this@EmailFragment, requireActivity())
        initView(view)
        // Until getlocale receives a result, locale and countryCode keep their defaults.
        emailFragmentPresenter!!.callLocationAPI(requireContext())
        initClickListners()
        openKeyboards(etEmail)
        inVokeActionDoneEmail()
        editableFieldEmailId()
        initOtpView()
        return view
    }

    /**
     * If the response has a non-empty country name, locale becomes the response's country code;
     * otherwise it falls back to the device configuration's country. A null response, or null
     * location_data, takes the device branch.
     */
    fun getlocale(location: LocationResponse?) {
        if (location?.location_data != null && !CollectionUtil.isEmptyValue(location.location_data.getCountry_name())) {
            locale = location.location_data.getCountry_code()
            countryCode = User.COUNTRY_CODE
            Log.e(TAG, "CountryCode=$countryCode${User.COUNTRY_CODE}")
            Log.e(TAG, "DeviceLocale : $locale")
        } else {
            locale = resources.configuration.locale.country
            countryCode = User.COUNTRY_CODE
            Log.e(TAG, "CountryCode=$countryCode${User.COUNTRY_CODE}")
            Log.e(TAG, "DeviceLocale : $locale")
        }

    }

    fun inVokeActionDoneEmail() {
        etEmail.imeOptions = EditorInfo.IME_ACTION_DONE
        etEmail.setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, event ->
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {
                    // Reached on an Enter key-down event or on the Done action. && binds tighter than
                    // ||, so the null check guards only the key-code test.
                    email = etEmail.text.toString().trim { it <= ' ' }
                    loginSource = EMAIL_LOGIN
                    // Unlike the Continue button, this path neither resets retry nor hides the
                    // error text, so it sends whatever retry value was last set.
                    emailFragmentPresenter!!.checkEmailValidation(
                        email,
                        countryCode,
                        locale,
                        retry,
                        requireActivity()
                    )
                    hidekeyboard()
                }
                // Returning false in every case leaves the event to the default editor handling as
                // well.
                false
            })
    }

    private fun initView(view: View) {
        rrEmail = view.findViewById(R.id.rrEmail)
        llChangeMobile = view.findViewById(R.id.llChangeMobile)
        rrBottomsheetOTP = view.findViewById(R.id.rrBottomsheetOTP)
        etEmail = view.findViewById(R.id.etEmail)
        tvCancel = view.findViewById(R.id.tvEmailCancel)
        btnEmailContinue = view.findViewById(R.id.btnEmailContinue)
        tvChangeEmail = view.findViewById(R.id.tvChangeMobileNumber)
        otp_view = view.findViewById(R.id.otp_view)
        tvResendIn = view.findViewById(R.id.tvResendIn)
        llResend = view.findViewById(R.id.llResend)
        tvResendNow = view.findViewById(R.id.tvResendNow)
        btn_submitOtp = view.findViewById(R.id.btn_submitOtp)
        relativeErrorText = view.findViewById(R.id.relativeErrorText)
        tvInfo = view.findViewById(R.id.tvInfo)
        rrReload = view.findViewById(R.id.rrReload)
        rrReload2 = view.findViewById(R.id.rrReload2)
        // showOtpView later overwrites this text with the "OTP sent" message plus the email.
        tvChangeEmail.text = resources.getString(R.string.change_email)
        val leftToRight: Animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_right)
        rrEmail.startAnimation(leftToRight)
    }

    private fun initClickListners() {
        btnEmailContinue.setOnClickListener(this)
        tvResendNow.setOnClickListener(this)
        llChangeMobile.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }

    fun hidekeyboard(){
        val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // requireView throws if the fragment has no view, so this may only run while the view
        // exists.
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    fun showEmailView() {
        rrEmail.visibility = View.VISIBLE
        val leftToRight: Animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_right)
        rrEmail.startAnimation(leftToRight)
        rrBottomsheetOTP.visibility = View.GONE
    }

    fun openKeyboards(v:View){
        val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is asked to show for the focused view, so it stays open if it is already
        // showing.
        v.requestFocus()
        // Posting defers the request until the view has had a chance to attach and take focus.
        v.post { imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT) }
    }

    /**
     * Both action buttons are swapped for the two reload views; hideprogress reverses every one of
     * these changes.
     */
    fun showProgress() {
        btnEmailContinue.visibility = View.GONE
        btn_submitOtp.visibility = View.GONE
        rrReload.visibility = View.VISIBLE
        rrReload2.visibility = View.VISIBLE
    }

    fun hideprogress() {
        btnEmailContinue.visibility = View.VISIBLE
        btn_submitOtp.visibility = View.VISIBLE
        rrReload.visibility = View.GONE
        rrReload2.visibility = View.GONE
    }

    /**
     * On a resend (retry true) the OTP panel is already showing, so only the text, keyboard and
     * countdown are refreshed.
     */
    fun showOtpView() {
        tvChangeEmail.text = getString(R.string.we_have_sent_otp) + " " + email
        openKeyboards(otp_view)
        showCountdown()
        if (!retry) {
            rrEmail.visibility = View.GONE
            rrBottomsheetOTP.visibility = View.VISIBLE
            val rightToLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_left)
            rrBottomsheetOTP.startAnimation(rightToLeft)
        }
    }

    /**
     * The message argument is not used; the field always shows the fixed incorrect_email string.
     */
    fun onInvalidMobile(message: String?) {
        etEmail.error = resources.getString(R.string.incorrect_email)
        etEmail.requestFocus()
    }

    /**
     * The error row stays visible until the next Continue or Resend click makes it invisible.
     */
    fun onApiError(message: String?) {
        relativeErrorText.visibility = View.VISIBLE
        tvInfo.text = message
    }

    fun showresendNow() {
        tvResendNow.visibility = View.VISIBLE
        llResend.visibility = View.GONE
    }

    fun hideResendNow() {
        tvResendNow.visibility = View.GONE
        llResend.visibility = View.VISIBLE
    }

    /**
     * The keyboard is hidden first so it does not stay open over the MobileFragment carried by the
     * posted event.
     */
    fun moveToMobileFrag(){
        hidekeyboard()
        nextFragmentEvent.setFragment(MobileFragment())
        nextFragmentEvent.setEventValues(true)
        nextFragmentEvent.postEvent()
    }

    fun showContentAfterVerification(user: User?) {
        // user must not be null: User.setUser receives it first, and then the !! below throws for
        // null, before its screenList is stored in preferences.
        User.setUser(user)
        PrefObjectsUtil.setPreferenceObject(
            requireActivity().applicationContext,
            user!!.screenList,
            PrefObjectsUtil.getScreenListTAG()
        )
        Log.e(
            TAG, user.toJson().toString()
        )
        Log.e(TAG, user.status.toString())
    }

    /**
     * The timer runs for 30000 ms with 1000 ms ticks, and the resend link is hidden until onFinish
     * shows it.
     */
    fun showCountdown() {
        hideResendNow()
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // seconds left until resend is allowed
                var minute = Integer.valueOf(counter.toString()) - 30
                val number = (minute * -1).toString() + ""
                var ans: String
                ans = if (number.length < 2) {
                    "0$number"
                } else {
                    number
                }
                tvResendIn.text = ans
                counter++
                tvChangeEmail.setOnClickListener{
                    // Clicking the change text stops the countdown, resets counter, clears the
                    // entered OTP and returns to the email panel. This listener is set again on
                    // every tick.
                    cancel()
                    counter = 0
                    otp_view.setOTP("")
                    showEmailView()
                }
            }

            override fun onFinish() {
                // counter is reset so that the next showCountdown starts again from 30.
                cancel()
                counter = 0
                showresendNow()
            }
        }.start()
    }

    /**
     * Every branch sets the button clickable, so only its drawable tracks the length. For example,
     * 11 characters give the rounded style, while 5 or 0 give the disabled style.
     */
    fun editableFieldEmailId() {
        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Each edit clears any error shown on the field and first resets the button to the
                // disabled drawable.
                etEmail.error = null
                btnEmailContinue.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                btnEmailContinue.isClickable = true
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                try {
                    val string = s.toString()
                    // Exactly 10 characters matches no branch, so the disabled drawable set in
                    // beforeTextChanged remains.
                    if (string.trim { it <= ' ' }.length > 0 && s.length < 10) {
                        btnEmailContinue.background =
                            resources.getDrawable(R.drawable.btnroundeddisabled)
                        btnEmailContinue.isClickable = true
                    } else if (s.length == 0) {
                        btnEmailContinue.background =
                            resources.getDrawable(R.drawable.btnroundeddisabled)
                        btnEmailContinue.isClickable = true
                    } else if (s.length > 10) {
                        btnEmailContinue.background = resources.getDrawable(R.drawable.roundedcornersbutton)
                        btnEmailContinue.isClickable = true
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initOtpView() {
        otp_view.otpListener = object : OTPListener {
            override fun onInteractionListener() {}
            // Verification uses the email stored by the last Continue or Done, not the field's
            // current text.
            override fun onOTPComplete(otp: String) {
                emailFragmentPresenter!!.callVerifyEmailOtpAPI(
                    countryCode,
                    email,
                    otp,
                    requireActivity()
                )
                btn_submitOtp.background =
                    resources.getDrawable(R.drawable.roundedcornersbutton)
                btn_submitOtp.isClickable = true
                hidekeyboard()
            }

        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        val id: Int? = v?.id
        if(id == R.id.btnEmailContinue) {
            // A fresh send: retry false makes showOtpView switch from the email panel to the OTP
            // panel.
            retry = false
            relativeErrorText.visibility = View.INVISIBLE
            email = etEmail.text.toString().trim({ it <= ' ' })
            loginSource = EMAIL_LOGIN
            emailFragmentPresenter!!.checkEmailValidation(
                email,
                countryCode,
                locale,
                retry,
                requireActivity()
            )
        }else if(id == R.id.tvResendNow){
            // Resend does not re-read the field; it sends the stored email with retry true.
            retry = true
            relativeErrorText.visibility = View.INVISIBLE
            emailFragmentPresenter!!.checkEmailValidation(
                email,
                countryCode,
                locale,
                retry,
                requireActivity()
            )
        }else if(id == R.id.llChangeMobile){
            // Cancelling and zeroing counter lets a later countdown start cleanly at 30.
            countDownTimer?.cancel()
            counter = 0
            showEmailView()
        }else if(id == R.id.tvEmailCancel){
            moveToMobileFrag()
        }
    }

    /**
     * Delivered on the main thread because the handler writes to the EditText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearEvent(clearEditTextError: ClearEditTextError) {
        val clear = clearEditTextError.clear
        if (clear) {
            etEmail.error = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops ticks from writing to views after they are destroyed, and unregistering
        // matches the register call in onCreateView.
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }
}
