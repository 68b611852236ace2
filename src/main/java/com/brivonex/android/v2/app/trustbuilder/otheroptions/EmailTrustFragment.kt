/*
 * Lets the user verify an email address with a one-time code in two steps. Submitting the email
 * field sends a send-code request, and completing the code entry sends a verify request; both are
 * asynchronous Retrofit calls on the authenticated client. A successful send reveals the code
 * section and starts a 30-second countdown, after which a resend link replaces it. A successful
 * verify stores the email and then chooses its next screen from the `state` argument. The stages
 * share the `email`, `retry`, `timerFirst` and `mCountDownTimer` fields, and every view must be
 * bound before any listener touches it.
 */
package com.brivonex.android.v2.app.trustbuilder.otheroptions

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.v2.app.home.newmyprofile.NewMyProfileActivity
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.trustbuilder.TrustBuilder
import com.brivonex.android.v2.app.trustbuilder.model.SendOtpRequest
import com.brivonex.android.v2.app.trustbuilder.model.SendOtpResponse
import com.brivonex.android.v2.app.trustbuilder.model.VerifyOtpResponse
import com.brivonex.android.v2.app.trustbuilder.model.VerifyOtprequest
import com.brivonex.android.v2.data.SharedPrefManager
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.Utils

import `in`.aabhasjindal.otptextview.OTPListener
import `in`.aabhasjindal.otptextview.OtpTextView

import kotlin.text.Regex

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmailTrustFragment : Fragment(), View.OnClickListener {
    val TAG = "EmailTrustFragment"
    /**
     * Holds the email captured when a send was last requested. Verification uses this value, not
     * the live field text, so later edits only count after a new send.
     */
    var email = ""
        private set
    lateinit var etEmail: AppCompatEditText
    lateinit var btnGetOtp: AppCompatButton
    private var apiCallSendOtp: Call<SendOtpResponse>? = null
    private var apiCallVerifyOtp: Call<VerifyOtpResponse>? = null
    lateinit var rrReload2: RelativeLayout
    lateinit var rrTickSent: RelativeLayout
    lateinit var rrSendOTP: RelativeLayout
    lateinit var ivBack: ImageView
    lateinit var btnContinue: AppCompatButton
    /**
     * Set to true only for a resend from the "resend now" link; a resend leaves the Get OTP
     * button's look and clickability untouched.
     */
    private var retry = false
    lateinit var otpView: OtpTextView
    /**
     * Passed into callVerifyOTP alongside the email and code.
     */
    val countryCode: String = "91"
    var counter = 0
    /**
     * Lateinit and only assigned in showCountdown, so any read before the first countdown throws;
     * timerFirst guards every cancel call.
     */
    lateinit var mCountDownTimer: CountDownTimer
    lateinit var tvResendNow: TextView
    lateinit var llResend: LinearLayout
    lateinit var tvResendIn: TextView
    /**
     * Stays true until showCountdown first runs, which marks when mCountDownTimer is safe to
     * touch.
     */
    var timerFirst = true
        private set
    lateinit var rrLoading: RelativeLayout
    /**
     * Comes from the fragment arguments under the key BundleTag. It equals BundleTag, equals
     * "referral_screen" or holds something else, and that choice decides how back and a verified
     * result behave.
     */
    var state = ""
        private set
    /**
     * Serves both as the argument key and as the value that marks the slide-out, go-to-profile
     * mode.
     */
    val BundleTag = "verifyEmailByTrustBuilder"
    private val handler = Handler()

    private val emailPattern = Regex(
        "^([A-Za-z0-9]{1}[A-Za-z0-9._-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6})"
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_email_trust, container, false)
        // Runs first because each later step reads lateinit views that are only bound here.
        initView(view)
        initClickListners()
        initDataFromBundle()
        editableField()
        inVokeActionDoneEmail()
        initOtpView()
        return view
    }

    override fun onDestroyView() {
        // Stops the countdown so that no further ticks write into views of a destroyed layout.
        if (!timerFirst)
            mCountDownTimer.cancel()
        super.onDestroyView()
    }

    private fun initDataFromBundle() {
        // With no arguments, state stays empty and the plain path below is taken.
        arguments?.let {
            state = it.getString(BundleTag, "")
        }
        if (state == BundleTag) {
            // In this mode the keyboard opens 700 ms later, the same length as the slide-out
            // animation, and the back icon becomes a cross.
            handler.postDelayed({ openKeyboards(etEmail) },700)

            ivBack.setImageDrawable(resources.getDrawable(R.drawable.ic_cross_edit))
        } else {
            openKeyboards(etEmail)
        }
    }

    private fun initOtpView() {
        otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
            }

            // The OTP view calls this once every digit is entered. It verifies the code against
            // the stored email and the fixed country code.
            override fun onOTPComplete(otp: String) {
                hidekeyboard()
              callVerifyOTP(countryCode, email, otp)
                btnContinue.background = resources.getDrawable(R.drawable.roundedcornersbutton)
                btnContinue.isClickable = true
                hidekeyboard()
            }
        })
    }

    private fun initClickListners() {
        btnGetOtp.setOnClickListener(this)
        tvResendNow.setOnClickListener(this)
        ivBack.setOnClickListener(this)
    }

    fun inVokeActionDoneEmail() {
        // With a null event, only an action id equal to IME_ACTION_DONE starts a send.
        etEmail.imeOptions = EditorInfo.IME_ACTION_DONE
        // The second lambda parameter carries the IME action id. The send runs for a hardware
        // Enter key-down event or the Done action.
        etEmail.setOnEditorActionListener(OnEditorActionListener { v, keyCode, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN ||
                keyCode == EditorInfo.IME_ACTION_DONE
            ) {
                email = etEmail.getText().toString().trim()
                retry = false
                callSendOtpAPI(email, retry)
                hidekeyboard()
            }
            // Returns false so the event is not consumed and the editor's default handling still
            // happens.
            false
        })
    }

    private fun initView(view: View) {
        etEmail = view.findViewById(R.id.etEmail)
        btnGetOtp = view.findViewById(R.id.btnGetOtp)
        rrLoading = view.findViewById(R.id.rrLoading)
        rrReload2 = view.findViewById(R.id.rrReload2)
        rrTickSent = view.findViewById(R.id.rrTick)
        rrSendOTP = view.findViewById(R.id.rrSendOTP)
        btnContinue = view.findViewById(R.id.btnContinue)
        otpView = view.findViewById(R.id.otp_view)
        // Binds the lateinit views used by every other method; it must run before any listener or
        // data setup.
        otpView = view.findViewById(R.id.otp_view)
        llResend = view.findViewById(R.id.llResend)
        tvResendNow = view.findViewById(R.id.tvResendNow)
        tvResendIn = view.findViewById(R.id.tvResendIn)
        ivBack = view.findViewById(R.id.ivBack)
    }

    fun hidekeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView()?.getWindowToken(), 0)
    }

    /**
     * The delayed call from initDataFromBundle can run after the fragment has detached, so this
     * checks isAdded and activity first, because requireActivity would throw then.
     */
    fun openKeyboards(v: View) {
        if (isAdded &&activity != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            v.requestFocus()
        }
    }

    fun showCountdown() {
        counter = 0
        timerFirst = false
        // Ticks once a second for 30 seconds and replaces any earlier timer object.
        mCountDownTimer = object : CountDownTimer((30 * 1000).toLong(), 1000) {
            override fun onTick(milliseconds_left: Long) {
                // Shows 30 minus the ticks so far: counter 0 shows 30, then 29, and so on.
                // onFinish resets the counter and brings back the resend link.
                tvResendIn.setText(((counter.toString().toInt() - 30) * -1).toString())
                counter++
            }

            override fun onFinish() {
                cancel()
                counter = 0
                showResendNow()
            }
        }.start()
    }

    /**
     * Sets the same visibilities as showTimerNow: the resend link is hidden and the countdown row
     * shown.
     */
    private fun hideResendNow() {
        tvResendNow.setVisibility(View.GONE)
        llResend.setVisibility(View.VISIBLE)
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the spinner takes its place without
     * the layout shifting.
     */
    private fun showSendProgress() {
        btnGetOtp.setVisibility(View.INVISIBLE)
        rrLoading.setVisibility(View.VISIBLE)
    }

    private fun showverifyProgress() {
        rrReload2.setVisibility(View.VISIBLE)
        btnContinue.setVisibility(View.GONE)
    }
    private fun hideverifyProgress() {
        rrReload2.setVisibility(View.GONE)
        btnContinue.setVisibility(View.VISIBLE)
    }

    private fun hideSendProgress() {
        btnGetOtp.setVisibility(View.VISIBLE)
        rrLoading.setVisibility(View.INVISIBLE)
    }

    private fun showResendNow() {
        tvResendNow.setVisibility(View.VISIBLE)
        llResend.setVisibility(View.GONE)
    }

    private fun showTimerNow() {
        tvResendNow.setVisibility(View.GONE)
        llResend.setVisibility(View.VISIBLE)
    }

    override fun onClick(view: View?) {
        when (view?.getId()) {
            // Get OTP and the resend link differ only in the retry flag they pass.
            R.id.btnGetOtp -> {
                email = etEmail.getText().toString().trim()
                retry = false
                callSendOtpAPI(email, retry)
            }
            R.id.tvResendNow -> {
                email = etEmail.getText().toString().trim()
                retry = true
                callSendOtpAPI(email, retry)
            }
        R.id.ivBack -> {
            // In BundleTag mode the fragment slides down and removes itself. Otherwise it is
            // replaced by OtherOptionFragment on the back stack, so pressing back returns here.
            if (state == BundleTag) {
                hidekeyboard()
                animateOut()
            } else {
                val fragment = OtherOptionFragment()
                val fragmentManager = parentFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.fragment_container, fragment)
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
                hidekeyboard()
            }
        }
        }
    }

    fun editableField() {
        etEmail.addTextChangedListener(object : TextWatcher {

            // Every edit first sets the disabled look; afterTextChanged then decides the final
            // background.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                btnGetOtp.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                btnGetOtp.isClickable = true
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                try {
                    val str = s.toString().trim { it <= ' ' }

                    // Text of one or two characters, such as "ab", keeps the disabled look, while
                    // "abc" reaches the pink background below.
                    if (str.length > 0 && s.length < 3) {
                        btnGetOtp.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                        btnGetOtp.isClickable = true
                        return
                    }
                    if (s.length == 0) {
                        btnGetOtp.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                        btnGetOtp.isClickable = true
                        return
                    }

                    btnGetOtp.background = resources.getDrawable(R.drawable.bg_btn_pink)
                    btnGetOtp.isClickable = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun callSendOtpAPI(email: String, retry: Boolean) {
        // Utils.isInvalidEmail guards the send, while callVerifyOTP checks emailPattern instead.
        if (email.length == 0 || Utils.isInvalidEmail(email)) {
            etEmail.setError("Invalid Email")
            etEmail.requestFocus()
        } else {
            // The previous sent-tick is hidden while a new request is in flight, so a stale tick
            // is never shown next to a spinner.
            rrTickSent.visibility = View.GONE
            showSendProgress()

            apiCallSendOtp = ApiClient.authenticatedClient.create(WebAPIService::class.java)
                .hitTrustBuilderEmail(SendOtpRequest(email))

            apiCallSendOtp!!.enqueue(object : Callback<SendOtpResponse> {
                override fun onResponse(
                    call: Call<SendOtpResponse>,
                    response: Response<SendOtpResponse>
                ) {
                    // A successful HTTP status always hides the spinner. The code section, tick
                    // and countdown only appear when the body's success flag is true; a false flag
                    // shows nothing further.
                    if (response.isSuccessful) {
                        hideSendProgress()
                        if (response.body()!!.success) {
                            rrSendOTP.visibility = View.VISIBLE
                            rrTickSent.visibility = View.VISIBLE
                            // On a first send the Get OTP button is disabled, and the user is left
                            // with the countdown and resend link for further sends.
                            if (!retry) {
                                btnGetOtp.background =
                                    activity?.let { ContextCompat.getDrawable(it, R.drawable.btnroundeddisabled) }
                                btnGetOtp.isClickable = false
                            }
                            otpView.requestFocus()
                            hideResendNow()
                            showTimerNow()
                            // Cancelling any running timer before starting a new one keeps two
                            // countdowns from writing to the same text at once.
                            if (!timerFirst)
                                mCountDownTimer.cancel()
                            showCountdown()
                        }
                    } else {
                        hideSendProgress()
                        // A non-success status shows a toast with the message ApiErrorUtil
                        // extracts from the error body, and only while the fragment still has an
                        // activity.
                        activity?.let {
                            response.errorBody()?.let { it1 ->
                                ToastUtil.error(
                                    it,
                                    ApiErrorUtil.errorMsg(it1.string())
                                )
                            }
                        }
                    }
                }

                // Called for network or conversion failures, where no HTTP response exists; it
                // shows the throwable's message as a toast.
                override fun onFailure(call: Call<SendOtpResponse>, t: Throwable) {
                    hideSendProgress()
                    Log.e("callMobileOtpAPI", "Failure  " + t.message)
                    activity?.let { ToastUtil.error(it, "Failure  " + t.message) }
                }
            })
        }
    }


    private fun callVerifyOTP(countryCode: String, email: String, otp: String) {
        if (email.length == 0 || !emailPattern.containsMatchIn(email)) {
            etEmail.setError("Invalid Email")
        } else {
            showverifyProgress()

            apiCallVerifyOtp =  ApiClient.authenticatedClient.create(WebAPIService::class.java)
                .hitTrustBuilderEmailVerify(VerifyOtprequest(email,otp))
            apiCallVerifyOtp!!.enqueue(object : Callback<VerifyOtpResponse> {
                override fun onResponse(
                    call: Call<VerifyOtpResponse>,
                    response: Response<VerifyOtpResponse>
                ) {
                    // The response can arrive after the fragment is detached, and the code below
                    // needs resources and the activity, so it returns early then.
                    if (!isAdded) return
                    if (response.isSuccessful) {
                        hideverifyProgress()
                        if (response.body()!!.success) {
                            Analytics.trustScoreOthersVerified("email")
                            ToastUtil.success(activity, "Verified")
                            Logr.d(TAG, response.body()!!.toJson())
                            btnContinue.background = resources.getDrawable(R.drawable.roundedcornersbutton)
                            btnContinue.isClickable = true
                            // The verified email is stored in SharedPrefManager under the key TAG,
                            // which is "EmailTrustFragment".
                            SharedPrefManager.newInstance().saveString(TAG, email)
                            // Routing after success: BundleTag mode opens My Profile,
                            // "referral_screen" just finishes the host activity, and any other
                            // state restarts TrustBuilder and then finishes.
                            if(state == BundleTag) {
                                refreshMyProfile()
                            } else {
                                if (state.equals("referral_screen")) {
                                    hidekeyboard()
                                    activity?.finish()
                                } else {
                                    TrustBuilder.startTrustBuilder(activity, true, false)
                                    activity!!.finish()
                                    hidekeyboard()
                                }
                            }
                        }
                    } else {
                        // On a rejected code the Continue button returns to the disabled look and
                        // the server's error text is shown.
                        hideverifyProgress()
                        btnContinue.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                        btnContinue.isClickable = true
                        ToastUtil.error(
                            activity,
                                ApiErrorUtil.errorMsg(response.errorBody()!!.string()))
                    }
                }

                // This failure path, unlike onResponse, does not check isAdded before touching
                // views.
                override fun onFailure(call: Call<VerifyOtpResponse>, t: Throwable) {
                    hideverifyProgress()
                    Log.e("callMobileOtpAPI", "Failure  " + t.message)
                    ToastUtil.error(activity, "Failure  " + t.message)
                }
            })
        }
    }
    /**
     * Opens My Profile with the my_profile title string and two false flags, then finishes the
     * current activity so back does not return to it.
     */
    private fun refreshMyProfile() {
        NewMyProfileActivity.startMyProfileActivity(
            activity,
                requireActivity().resources.getString(R.string.my_profile), false, false
        )
        requireActivity().finish()
    }
    fun animateOut() {
        // Slides the whole view down by screen height in pixels times density; for example 2000 px
        // at density 2.0 moves it 4000 px, well past the bottom edge.
        val slideOut: Animation = TranslateAnimation(
            0f, 0f, 0.toFloat(),
            height*density
        )
        slideOut.duration = 700
        slideOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // The fragment is only removed once the 700 ms slide finishes, so the animation
                // stays visible until then.
                requireFragmentManager().beginTransaction().remove(this@EmailTrustFragment).commit()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        requireView().startAnimation(slideOut)
    }
    /**
     * Read fresh from the display metrics on every access, so it needs an attached context.
     */
    val density: Float
        get() {

            val displayMetrics = requireContext().resources.displayMetrics
            return displayMetrics.density
        }
    val height: Int
        get() {

            val displayMetrics = requireContext().resources.displayMetrics
            return displayMetrics.heightPixels
        }
}
