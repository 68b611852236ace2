/*
 * Shows the onboarding step where the user picks a height on a vertical scale, saves it into the
 * stored user data, and moves the registration flow forward. onCreateView binds the views and
 * reads the gender from default shared preferences. The gender picks the host activity and the
 * male or female screen-list rules that later steps use. Scrolling the scale sets heightInches and
 * enables the button. Next checks the range and calls callFragment, which either navigates or,
 * when the screen list says so, posts the full registration request.
 */
package com.brivonex.android.v2.app.newonboarding.fragments

import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.JSONParser
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.io.model.CommanResponse
import com.brivonex.android.v2.app.newonboarding.RegistrationFemaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.RegistrationMaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.model.Notice
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.app.newonboarding.utils.VerticalScaleScrollView
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.ScreenList
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.Utils
import com.brivonex.android.v4.blockuser.ui.BlockUserAppealFragment
import com.brivonex.android.v4.other.FragmentHelper
import com.brivonex.android.v4.other.sentryUserData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WhatsYourHeightFragment: Fragment() {

    /**
     * Only the exact value "Male" selects the male branch; anything else, including the "novalue"
     * default, takes the female branch everywhere in this class.
     */
    private var gender: String = ""
    /**
     * Passed as the screen key to every PrefObjectsUtil screen-list lookup, and also used as a log
     * tag.
     */
    val TAG = "height_screen"
    private val TAG_SCREEN = "ScreenList"
    /**
     * Stays a default instance unless a saved screen list is found in onCreateView; callFragment
     * passes it as is to the API-call checks.
     */
    private var screenList: ScreenList = ScreenList()

    private val male = "Male"

    private var userData: UserData = UserData()

    var notice: Notice = Notice()
    lateinit var mainVerticalSeekBarFt: VerticalScaleScrollView
    lateinit var tvheightFt: TextView
    lateinit var tvheightInch: TextView
    lateinit var btnSubmit: AppCompatButton
    lateinit var ivBack: ImageView
    /**
     * Total height in inches from the scale; it stays 0 until the first scroll, so it fails the 48
     * to 96 check.
     */
    private var heightInches: Int = 0
    private var newRegistrationModelRequest = NewRegistrationModelRequest()
    /**
     * Kept so that starting a new registration cancels one still pending.
     */
    private var apiCallRegistation: Call<User>? = null
    lateinit var hashTagList: ArrayList<Int>

    /**
     * Time of the last handled next tap, on the elapsedRealtime clock, used to debounce
     * callFragment.
     */
    private var mLastClickTime: Long = 0


    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.fragment_whats_your_height, container, false)

        tvheightFt = rootView.findViewById(R.id.tvheightFt)
        tvheightInch = rootView.findViewById(R.id.tvheightinch)
        btnSubmit = rootView.findViewById(R.id.btnNext)
        mainVerticalSeekBarFt = rootView.findViewById(R.id.my_scale)
        ivBack = rootView.findViewById(R.id.ivBack)
        val tvSkip: TextView = rootView.findViewById(R.id.tvSkip)

        

        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        gender = preferences.getString("gender", "novalue").toString()

        if(gender == male){
            val `object` = PrefObjectsUtil.getPreferenceObjectJson(requireContext(), TAG_SCREEN)
            if(`object` != null) {
                screenList = `object` as ScreenList
                // A screen marked required for this key hides the skip link; INVISIBLE keeps its
                // space in the layout.
                if (PrefObjectsUtil.getRequiredScreenMale(requireContext(), TAG, screenList)) {
                    tvSkip.visibility = View.INVISIBLE
                }
            }
        }

        else {

            val `object` = PrefObjectsUtil.getPreferenceObjectJson(requireContext(), TAG_SCREEN)
            if(`object` != null) {
                screenList = `object` as ScreenList
                if (PrefObjectsUtil.getRequiredScreenFemale(requireContext(), TAG, screenList)) {
                    tvSkip.visibility = View.INVISIBLE
                }
            }
        }

        // While either label still reads its placeholder text, the button gets the disabled
        // drawable.
        if(tvheightFt.text.toString() == "ft" || tvheightInch.text.toString() == "inch"){
            btnSubmit.background = resources.getDrawable(R.drawable.btnroundeddisabled)
            btnSubmit.isClickable = false
        }

        ivBack.setOnClickListener {
            Analytics.track("height_back_button_clicked")
            if(gender == male)
            {
                (activity as RegistrationMaleFlowActivity).navigateToBack()
            }
            else {
                (activity as RegistrationFemaleFlowActivity).navigateToBack()
            }
        }

        // Example: y = 70 gives 70 / 12 = 5 ft and 70 % 12 = 10 inch, and heightInches becomes 70.
        mainVerticalSeekBarFt.setOnScrollListener { y ->
            val heightFeetInt=(y / 12).toInt();
            val heightInchInt=(y % 12).toInt();
            heightInches = y.toInt()
            tvheightFt.text = heightFeetInt.toString()
            tvheightInch.text = heightInchInt.toString()

            // Any scroll enables the button; no range check happens until next is tapped.
            btnSubmit.background = resources.getDrawable(R.drawable.roundedcornersbutton)
            btnSubmit.isClickable = true
        }

        btnSubmit.setOnClickListener {
            Analytics.track("height_next_clicked")
            // Repeats the placeholder check, so tapping before any scroll shows the enter-height
            // toast instead of saving.
            if(tvheightFt.text.toString() != "ft" && tvheightInch.text.toString() != "inch") {
                // Accepts 48 to 96 inches inclusive, which is 4 ft 0 in to 8 ft 0 in; for example,
                // 47 or 97 shows the correct-height toast.
                if(heightInches >= 48 && heightInches <= 96){
                    // Reloads the saved user data before setting height, so fields stored by
                    // earlier steps are written back unchanged.
                    userData = PrefObjectsUtil.getUserDataModel(requireContext(), PrefObjectsUtil.getUserDataTAG())
                    userData.height = heightInches
                    PrefObjectsUtil.setUserDataModel(requireContext(), userData, PrefObjectsUtil.getUserDataTAG())

                    callFragment()

                }
                else{
                    Helper.showToast(btnSubmit.context, btnSubmit.context.resources.getString(R.string.enter_correct_height))
                }
            }else{
                Helper.showToast(btnSubmit.context, btnSubmit.context.resources.getString(R.string.plese_enter_height))
            }
        }

        return rootView
    }

    fun callFragment(){
        // A call within 1000 ms of the last handled one returns at once; the timestamp is only
        // updated after a call gets past this check.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        if(gender == male) {
            // The screen list decides whether this step submits the registration or simply moves
            // to the next screen.
            if(PrefObjectsUtil.getapiMaleCall(requireContext(), TAG, screenList)) {
                callApiRegistation()
            }
            else {
                (activity as RegistrationMaleFlowActivity).navigateToNext()
            }
        }
        else {
            if(PrefObjectsUtil.getApiCallFemale(requireContext(), TAG, screenList)) {
                callApiRegistation()
            }
            else {
                (activity as RegistrationFemaleFlowActivity).navigateToNext()
            }
        }
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    /**
     * Only the visible transition reaches the scale; becoming hidden leaves it unchanged.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mainVerticalSeekBarFt.setVisibleToUser(true)
        }

    }

    private fun callApiRegistation() {    // for all the case of registration

        // The request always carries an empty hashtag list, replacing any hashtags saved earlier.
        hashTagList = ArrayList()

        // Builds the request from the saved registration model with the freshly loaded user data
        // attached as user_data.
        newRegistrationModelRequest = PrefObjectsUtil.getRegistrationModel(requireContext(), PrefObjectsUtil.getRegistrationTAG())

        userData = PrefObjectsUtil.getUserDataModel(requireContext(), PrefObjectsUtil.getUserDataTAG())
        userData.hashtags = hashTagList

        newRegistrationModelRequest.user_data = userData

        val dob = userData.date_of_birth
        val cy = userData.stay_city
        val heightReq = userData.height
        val hashtags = userData.hashtags

        Log.e("registrationModelUser", "$dob $cy $heightReq $hashtags" )
        Log.e("registrationModelUser" , "${newRegistrationModelRequest.fname} ${newRegistrationModelRequest.gender} ${userData}")

        // Cancelling the old call makes Retrofit report it through that call's onFailure.
        if (apiCallRegistation != null) {
            apiCallRegistation!!.cancel()
        }

        // Every branch of both callbacks below hides this progress dialog again.
        Helper.showAlertDialog(activity, "")

        val webAPIService = ApiClient.authenticatedClient.create(WebAPIService::class.java)
        apiCallRegistation = webAPIService.hitRegisration(newRegistrationModelRequest)


        apiCallRegistation!!.enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) {
                // Once the fragment is detached, requireActivity and the navigation casts would
                // fail, so only the dialog is dismissed.
                if (!isAdded) {
                    Helper.hideAlertDialog()
                    return
                }
                if (response.isSuccessful) {
                    Helper.hideAlertDialog()
                    User.setUser(response.body())
                    Log.e(TAG, "notice")
                    // The notice from the response is saved under the "notice" key before
                    // navigating.
                    notice = response.body()!!.notice
                    PrefObjectsUtil.setNoticeObj(requireActivity(), notice, "notice")
                    postRegistrationFragment()

                    sentryUserData(response.body()!!)

                    // The analytics values come from the application state user, not directly from
                    // the response.
                    val user = BrivoNexApplication.getInstance().appState.user
                    Analytics.registrationCompleted(user.gender, user.isFbConnected)
                }
                else {
                    Analytics.registrationFailed()
                    Helper.hideAlertDialog()
                    val error = response.errorBody()
                    if (error != null) {

                        // A 403 body is parsed as CommanResponse; a block case opens the appeal
                        // screen, and any other 403 shows the server message.
                        if (response.code() == 403) {
                            val response = JSONParser.fromJSON(
                                error.string(),
                                CommanResponse::class.java
                            )
                            if (Utils.isBlockUnderAgeMarried(response)) {
                                FragmentHelper.pushBlockUserFragment(
                                    this@WhatsYourHeightFragment, BlockUserAppealFragment(),
                                    response, "onboarding_screen", "BlockUserAppealFragment"
                                )
                            } else {
                                ToastUtil.error(activity, response.message)
                            }
                        } else {
                            // For non-403 codes, ApiErrorUtil turns the raw error body into the
                            // toast text; with no error body, nothing is shown.
                            ToastUtil.error(activity, ApiErrorUtil.errorMsg(error.string()))
                        }
                    }
                }
            }

            // Called for network errors and for calls cancelled by a newer registration, so both
            // record a failure and show a toast.
            override fun onFailure(call: Call<User>, t: Throwable) {
                Analytics.registrationFailed()
                ToastUtil.error(activity, t.message);
                Helper.hideAlertDialog()
            }
        })
    }

    /**
     * Moves to the next step in the host activity that matches the gender; the cast fails if the
     * host is the other flow's activity.
     */
    fun postRegistrationFragment() {
        if(gender == male ) {
            (activity as RegistrationMaleFlowActivity).navigateToNext()
        }
        else {
            (activity as RegistrationFemaleFlowActivity).navigateToNext()
        }
    }

}
