/*
 * Shows the alternative login choices and starts each sign-in route from them. Google sign-in runs
 * in a chain: onAttach builds the client, a btnGoogle click launches the sign-in intent, and
 * onActivityResult passes the result to handleSignInResult, which gives the ID token to the
 * presenter. A btnCred click calls CREDAccess.authorize, and a later CredOneTimeCodeEvent on
 * EventBus sends its code to the presenter. The mobile and email entries post a NextFragmentEvent.
 * Every button and loader is shown or hidden by region, based on the value from
 * Utility.getCountryCode.
 */
package com.brivonex.android.v2.app.mvploginflow.moreoptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import club.brarovex.access.CREDAccess
import club.brarovex.access.CREDAccessRequest

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.hbb20.CountryCodePicker
import com.brivonex.android.app.R
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.base.CredOneTimeCodeEvent
import com.brivonex.android.base.NextFragmentEvent
import com.brivonex.android.v2.app.mvploginflow.emaillogin.EmailFragment
import com.brivonex.android.v2.app.mvploginflow.mobilelogin.MobileFragment
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.LaunchScreenHelper
import com.brivonex.android.v2.utils.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnClickListener itself, so one onClick sends every button to its action by view id.
 */
class MoreOptionsFragment : Fragment(), View.OnClickListener {

    private val TAG = "MoreOptionsFragment"

    lateinit var btnTruecaller: AppCompatButton
    /**
     * Only setTrueCallerVisibility reads this; initView sets it to false before that call.
     */
    private var truecallerFound: Boolean = false
    private val TAG_TRURCALLER_PACKAGE = "com.truecaller"
    private val TAG_CRED_PACKAGE = "com.dreamplug.androidapp"
    private val statusAuthentic = "authentic"
    private val FACEBOOK_LOGIN = "facebook"
    private val TRUECALLER_LOGIN = "truecaller"
    private val CRED_LOGIN = "cred"
    /**
     * Created in onCreateView; later calls reach it through !!, so they expect that method to have
     * run.
     */
    private var moreOptionsPresenter: MoreOptionsPresenter? = null
    private var loginSource: String = ""
    lateinit var rrBottomsheetMoreOptions: RelativeLayout
    lateinit var loaderTruecaller : RelativeLayout


    /**
     * One event object is shared by both moves: each move replaces its fragment and flag before
     * posting.
     */
    private var nextFragmentEvent = NextFragmentEvent()
    private var locale: String = ""

    //Google Variables
    lateinit var btnGoogle: AppCompatButton

    @SuppressWarnings("unused")
    private val TAG_GOOGLE = "IdTokenActivity"
    /**
     * Request code given to startActivityForResult in getIdToken; onActivityResult handles only
     * results that carry it.
     */
    private val RC_GET_TOKEN = 9002
    private var serverClientId: String = ""
    private var mGoogleSignInClient: GoogleSignInClient? = null

    //Cred Variables
    lateinit var btnCred: AppCompatButton


    //Layout
    lateinit var  constraintLayout: ConstraintLayout
    lateinit var tvSigninWithMobile : TextView
    lateinit var signinWithEmail : TextView
    lateinit var rrBlankSpace : TextView

    lateinit var loaderGoogle : RelativeLayout
    lateinit var loaderCred : RelativeLayout
    lateinit var loaderFacebook : RelativeLayout


    lateinit var tvCountryCode : CountryCodePicker


    /**
     * Called from onAttach, so the Google client exists before any click can reach getIdToken.
     */
    private fun validateServerClientID() {
        serverClientId = getString(R.string.server_client_id)

        // The trim predicate strips leading and trailing characters up to the space character
        // before the suffix check. A mismatch is only logged, and the client is still built with
        // that ID.
        if (!serverClientId.trim { it <= ' ' }
                .endsWith(".apps.googleusercontent.com")) {
            val valueError =
                    "Invalid server client ID in " +
                            "strings.xml, must end with " +
                            ".apps.googleusercontent.com"
            Log.e(TAG, valueError)
        }

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId)
                .requestEmail()
                .build()
        // Stays null if there is no host activity at this point.
        mGoogleSignInClient = activity?.let { GoogleSignIn.getClient(it, gso) }

        // Signs out any account the client has cached, so each new attempt starts from the sign-in
        // intent rather than an earlier session.
        signOut()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_more_options, container, false)
        // Paired with unregister in onDestroyView, so credOneTimeCodeEvent is called only while
        // this view exists and requireContext is valid.
        EventBus.getDefault().register(this)
        moreOptionsPresenter = MoreOptionsPresenter(this, requireActivity())
        Log.e(TAG, "Build variant=false")
        LaunchScreenHelper.verificationViewed(LaunchScreenHelper(context).screenSaved)
        initView(view)
        // Runs after initView because the listeners are set on views that initView assigns.
        initOnCLickListners()
        return view
    }

    private fun initOnCLickListners() {
        btnTruecaller.setOnClickListener(this)
        btnGoogle.setOnClickListener(this)
        btnCred.setOnClickListener(this)

        tvSigninWithMobile.setOnClickListener(this)
        signinWithEmail.setOnClickListener(this)
    }

    private var credOptionVisible : Boolean = true

    private fun initView(view: View) {
        rrBlankSpace  = view.findViewById(R.id.rrBlankSpace)

        //initialize Button
        btnTruecaller = view.findViewById(R.id.btnTruecaller)
        btnCred = view.findViewById(R.id.btnCred)
        btnGoogle = view.findViewById(R.id.btnGoogle)

        tvSigninWithMobile = view.findViewById(R.id.tvSigninWithMobile)
        signinWithEmail = view.findViewById(R.id.signinWithEmail)


        //relativeLayout Root Layout
        rrBottomsheetMoreOptions = view.findViewById(R.id.rrBottomsheetMoreOptions)

        //relativeLayout Loader Layout
        loaderFacebook = view.findViewById(R.id.rrFacebook)
        loaderGoogle = view.findViewById(R.id.rrGoogle)
        loaderCred = view.findViewById(R.id.rrCred)
        loaderTruecaller = view.findViewById(R.id.rrTruecaller)

        constraintLayout = view.findViewById(R.id.constraint_layout)
        // Plays a slide animation on the bottom-sheet root each time the view is created.
        val slide = AnimationUtils.loadAnimation(activity, R.anim.slide_to_left)
        rrBottomsheetMoreOptions.startAnimation(slide)

        // Built from the application context and never added to this layout.
        tvCountryCode = CountryCodePicker(requireActivity().getApplicationContext())
        tvCountryCode.setDetectCountryWithAreaCode(true)


        truecallerFound = false

        setTrueCallerVisibility()



        activity?.let {

            // With no stored "cred" preference the default is false, so btnCred and loaderCred
            // start out GONE.
            credOptionVisible =  SPHandler.getBool(it, "cred", false)

            if(credOptionVisible){
                // INVISIBLE keeps the loader's layout space while the button is shown, and
                // showCredProgress later swaps the two.
                loaderCred.visibility = View.INVISIBLE
                btnCred.visibility = View.VISIBLE
            } else {
                loaderCred.visibility = View.GONE
                btnCred.visibility = View.GONE
            }
        }

        // Runs after the "cred" preference check above and sets btnCred again for every region; it
        // is shown only in India, and only when that preference is on.
        setLoginOptionsVisibility()


    }
    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (view?.id) {
            R.id.btnTruecaller -> {
                loginSource = TRUECALLER_LOGIN
            }
            R.id.tvSigninWithMobile -> {
                moveToMobileView()
            }
            R.id.signinWithEmail ->{
                moveToEmailView()
            }
            R.id.btnGoogle -> {
                getIdToken()
            }
            R.id.btnCred -> {
                // The request is keyed by the current time in milliseconds, written as a decimal
                // string.
                CREDAccess.authorize(
                        requireActivity(), CREDAccessRequest(
                        System.currentTimeMillis().toString()
                )
                )
            }
        }
    }


    /**
     * Uses requireView, so it throws if called before onCreateView or after onDestroyView.
     */
    fun hidekeyboard() {
        val inputMethodManager = requireActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * The !! throws on a null user. Otherwise it stores the user through User.setUser and saves
     * the user's screenList to preferences under PrefObjectsUtil.screenListTAG.
     */
    fun showContentAfterVerification(user: User?) {
        Log.e(TAG, "Nri Flow = ${user!!.nriFlow}")
        User.setUser(user)

        PrefObjectsUtil.setPreferenceObject(
            requireActivity().applicationContext,
            user.screenList,
            PrefObjectsUtil.screenListTAG
        )
        Log.e(TAG, user.toJson().toString())
        Log.e(TAG, user.status.toString())
    }

    /**
     * Sets the fragment and the flag first, because postEvent sends whatever the shared event
     * holds at that moment.
     */
    fun moveToEmailView(){
        hidekeyboard()
        nextFragmentEvent.setFragment(EmailFragment())
        nextFragmentEvent.setEventValues(true)
        nextFragmentEvent.postEvent()
    }

    fun moveToMobileView(){
        hidekeyboard()
        nextFragmentEvent.setFragment(MobileFragment())
        nextFragmentEvent.setEventValues(true)
        nextFragmentEvent.postEvent()
    }

    /**
     * Swaps btnGoogle for its loader; hideProgress reverses this.
     */
    fun showGoogleProgress(){
        loaderGoogle.visibility = View.VISIBLE
        btnGoogle.visibility = View.INVISIBLE
    }

    fun showCredProgress(){
        loaderCred.visibility = View.VISIBLE
        btnCred.visibility = View.INVISIBLE
    }

    /**
     * Restores the buttons after a request. setLoginOptionsVisibility makes loaderGoogle INVISIBLE
     * in each of its four branches, and it resets btnCred and loaderCred by region and the "cred"
     * preference.
     */
    fun hideProgress(){
        setTrueCallerVisibility()

        btnGoogle.visibility = View.VISIBLE

        setLoginOptionsVisibility()
    }


    fun onEmptyToken(msg: String){
        ToastUtil.error(activity, msg)

    }


    /**
     * Results with any other request code are passed only to super and logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(TAG, "requestCode"+ requestCode+ data.toString())
        Log.e(TAG, "resultCode"+ resultCode+ data.toString())
        if (requestCode == RC_GET_TOKEN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        validateServerClientID()
    }

    /**
     * The client is built in onAttach; the !! throws if it stayed null there.
     */
    private fun getIdToken() {

        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_GET_TOKEN)
    }

    /**
     * getResult throws ApiException when sign-in failed; the catch then shows the error toast
     * through updateUI(null). A successful account with a null idToken makes no presenter call,
     * and updateUI then shows nothing.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            if (completedTask.isComplete) {
                val account = completedTask.getResult(ApiException::class.java)
                val idToken = account.idToken
                Log.e(TAG, "token present=" + (idToken != null))
                if (idToken != null) {
                    moreOptionsPresenter!!.callGoogleAPI(idToken,requireContext())
                }
                updateUI(account)
            }
        } catch (e: ApiException) {
            Log.e(TAG, "handleSignInResult:error", e)
            updateUI(null)
        }

    }

    /**
     * Shows the error toast only for a null account and only while attached to an activity; a
     * non-null account leaves the UI unchanged.
     */
    private fun updateUI(account: GoogleSignInAccount?) {
        if (account == null) {
            if (activity != null) {
                ToastUtil.error(activity, getString(R.string.errorLoggingIn))
            }
        }

    }

    /**
     * The completion listener is empty; it is attached to the activity so it is dropped when that
     * activity stops.
     */
    private fun signOut() {
        if (activity != null) {
            mGoogleSignInClient!!.signOut()
                    .addOnCompleteListener(activity!!) { }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun credOneTimeCodeEvent(event: CredOneTimeCodeEvent) {
        if (event.credOneTimeCode != null && event.credOneTimeCode!!.isNotEmpty())
            moreOptionsPresenter!!.callCredAPI(
                    event.credOneTimeCode!!,
                    "IN",
                    User.COUNTRY_CODE,
                    requireContext()
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun setTrueCallerVisibility(){
        // Utility.getCountryCode is compared, ignoring case, with both ISO country codes and time
        // zone IDs. So "in", "Asia/Kolkata" and "Asia/Calcutta" all take the India branch, which
        // shows btnTruecaller only when truecallerFound is true.
        if(("IN".equals(Utility.getCountryCode(context), ignoreCase = true)) || (("Asia/Kolkata".equals(Utility.getCountryCode(context), ignoreCase = true)) || ("Asia/Calcutta".equals(Utility.getCountryCode(context), ignoreCase = true)))){
            if (truecallerFound) {
                btnTruecaller.visibility = View.VISIBLE

            } else {
                btnTruecaller.visibility = View.GONE

            }
        }else if("AE".equals(Utility.getCountryCode(context), ignoreCase = true) || "ID".equals(Utility.getCountryCode(context), ignoreCase = true) || ("Asia/Dubai".equals(Utility.getCountryCode(context), ignoreCase = true)) || ("Asia/Jakarta".equals(Utility.getCountryCode(context), ignoreCase = true))){
            btnTruecaller.visibility = View.GONE
        }else{
            if (truecallerFound) {
                btnTruecaller.visibility = View.VISIBLE
            } else {
                btnTruecaller.visibility = View.GONE
            }
        }
    }

    /**
     * Resets the visibility of every login option for the detected region. It also runs from
     * hideProgress, so any branch must leave loaderGoogle hidden.
     */
    private fun setLoginOptionsVisibility(){
        // The AE and ID branches set the same values: only Google and the mobile entry stay, and
        // rrBlankSpace is INVISIBLE so it still holds its space.
        if("AE".equals(Utility.getCountryCode(context), ignoreCase = true) || (("Asia/Dubai".equals(Utility.getCountryCode(context), ignoreCase = true)))){
            loaderTruecaller.visibility = View.INVISIBLE
            btnTruecaller.visibility = View.GONE
            loaderCred.visibility = View.GONE
            btnCred.visibility = View.GONE
            signinWithEmail.visibility = View.GONE
            rrBlankSpace.visibility = View.INVISIBLE
            loaderGoogle.visibility = View.INVISIBLE
        }else if("ID".equals(Utility.getCountryCode(context), ignoreCase = true) || (("Asia/Jakarta".equals(Utility.getCountryCode(context), ignoreCase = true)))){
            loaderTruecaller.visibility = View.INVISIBLE
            btnTruecaller.visibility = View.GONE
            loaderCred.visibility = View.GONE
            btnCred.visibility = View.GONE
            signinWithEmail.visibility = View.GONE
            rrBlankSpace.visibility = View.INVISIBLE
            loaderGoogle.visibility = View.INVISIBLE
        }else if("IN".equals(Utility.getCountryCode(context), ignoreCase = true) || (("Asia/Kolkata".equals(Utility.getCountryCode(context), ignoreCase = true)) || ("Asia/Calcutta".equals(Utility.getCountryCode(context), ignoreCase = true)))){
            loaderTruecaller.visibility = View.INVISIBLE
            btnTruecaller.visibility = View.GONE
            // For India, btnCred follows the "cred" preference read in initView: loader INVISIBLE
            // with button VISIBLE when true, both GONE when false.
            loaderCred.visibility = if (credOptionVisible) View.INVISIBLE else View.GONE
            btnCred.visibility = if (credOptionVisible) View.VISIBLE else View.GONE
            signinWithEmail.visibility = View.VISIBLE
            rrBlankSpace.visibility = View.VISIBLE
            loaderGoogle.visibility = View.INVISIBLE
        }else{
            // For any other region, btnGoogle gets fresh full-width layout params, and
            // constraintLayout is placed below btnGoogle.
            val paramsTr = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // setMargins takes pixels: 70 on the left and right and 30 on top. These do not scale
            // with screen density.
            paramsTr.setMargins(70,30,70,0)
            btnGoogle.layoutParams = paramsTr

            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(70,30,70,0)
            params.addRule(RelativeLayout.BELOW, R.id.btnGoogle)
            constraintLayout.layoutParams = params

            loaderTruecaller.visibility = View.INVISIBLE
            btnTruecaller.visibility = View.GONE
            loaderCred.visibility = View.GONE
            btnCred.visibility = View.GONE
            signinWithEmail.visibility = View.GONE
            // Here rrBlankSpace is GONE, not INVISIBLE as in the other branches, so it takes no
            // space.
            rrBlankSpace.visibility = View.GONE
            loaderGoogle.visibility = View.INVISIBLE
        }
    }


}
