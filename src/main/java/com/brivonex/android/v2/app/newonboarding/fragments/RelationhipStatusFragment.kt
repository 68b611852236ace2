/*
 * Runs the relationship-status step of onboarding. The user picks one of seven statuses in a
 * two-column grid. The pick is saved as marital_status in the stored user data. Then either the
 * host flow activity moves to the next screen, or the whole registration request is posted first.
 * The gender saved in default shared preferences decides whether the host is cast to the male or
 * female flow activity and which PrefObjectsUtil rules apply. Tapping a grid item starts the same
 * path as Next, so the two entry points behave alike.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.JSONParser
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.io.model.CommanResponse
import com.brivonex.android.v2.app.newonboarding.RegistrationFemaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.RegistrationMaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerViewdapterRelationshipStatus
import com.brivonex.android.v2.app.newonboarding.interfaces.RelationshipListener
import com.brivonex.android.v2.app.newonboarding.model.Notice
import com.brivonex.android.v2.app.newonboarding.model.RelationshipModel
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.ScreenList
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.Utils
import com.brivonex.android.v4.blockuser.ui.BlockUserAppealFragment
import com.brivonex.android.v4.other.FragmentHelper
import com.brivonex.android.v4.other.sentryUserData

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RelationhipStatusFragment : Fragment(), RelationshipListener {

    lateinit var btnNext: AppCompatButton
    lateinit var ivBack: ImageView
    lateinit var recyclerViewRelationship: RecyclerView
    lateinit var adapterRelationship: RecyclerViewdapterRelationshipStatus
    /**
     * This string is both the log tag and the screen key that PrefObjectsUtil uses to decide
     * whether this screen is required and whether it triggers the API call.
     */
    private var TAG = "relationship_status_screen"
    /**
     * This is the preference key under which the ScreenList object is stored.
     */
    private var TAG_SCREEN = "ScreenList"
    private var screenList = ScreenList()
    /**
     * An empty string means nothing is selected yet, and the Next button stays disabled until an
     * item is tapped.
     */
    private var status = ""
    private var relationshipList = ArrayList<RelationshipModel>()
    private var userData = UserData()
    /**
     * Gender is compared only to "Male", so any other stored value, including the "novalue"
     * default, takes the female-flow path.
     */
    private var gender = ""
    private var male = "Male"
    var notice = Notice()
    /**
     * Holds the elapsedRealtime of the last accepted navigation attempt and backs the one-second
     * debounce in callnextFrgmanet.
     */
    private var mLastClickTime: Long = 0
    private var apiCallRegistation: Call<User>? = null
    private var newRegistrationModelRequest = NewRegistrationModelRequest()
    /**
     * Reset to an empty list at the start of every registration call and sent as the user's
     * hashtags.
     */
    lateinit var hashTagList: ArrayList<Int>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_relationhip_status, container, false)
        gender = PreferenceManager.getDefaultSharedPreferences(activity).getString(
            "gender",
            "novalue"
        ).toString()
        btnNext = view.findViewById(R.id.btnNext)
        ivBack = view.findViewById(R.id.ivBack)
        recyclerViewRelationship = view.findViewById(R.id.recyclerviewRelationship)
        val tvSkip = view.findViewById<TextView>(R.id.tvSkip)
        // Only the male branch loads the stored ScreenList, and it is cast directly, so a stored
        // object of another type throws here.
        if (gender == male) {
            screenList =
                PrefObjectsUtil.getPreferenceObjectJson(requireContext(), TAG_SCREEN) as ScreenList
            // When this screen is required, Skip is hidden with INVISIBLE, which keeps its layout
            // space.
            if (PrefObjectsUtil.getRequiredScreenMale(requireContext(), TAG, screenList)) {
                tvSkip.visibility = View.INVISIBLE
            }
        } else {
            if (PrefObjectsUtil.getRequiredScreenFemale(requireContext(), TAG, screenList)) {
                tvSkip.visibility = View.INVISIBLE
            }
        }


        // The list is cleared first because onCreateView can run again on the same fragment
        // instance, and the seven entries would otherwise be appended twice.
        relationshipList.clear()
        relationshipList.add(RelationshipModel("Single"))
        relationshipList.add(RelationshipModel("Married"))
        relationshipList.add(RelationshipModel("In a Relationship"))
        relationshipList.add(RelationshipModel("Divorced"))
        relationshipList.add(RelationshipModel("Engaged"))
        relationshipList.add(RelationshipModel("Separated"))
        relationshipList.add(RelationshipModel("Widow/er"))

        // The label strings double as the status values that are saved and sent.
        adapterRelationship = RecyclerViewdapterRelationshipStatus(activity, relationshipList)
        // With two columns, the seven statuses fill four rows, and the last row holds only
        // "Widow/er".
        recyclerViewRelationship.layoutManager = GridLayoutManager(activity, 2)
        recyclerViewRelationship.adapter = adapterRelationship
        // Item taps arrive in onItemClickRelationship.
        adapterRelationship.setOnItemSelected(this)

        ivBack.setOnClickListener {
            Analytics.track("relationship_back_button_clicked")
            if (gender == male) {
                (activity as RegistrationMaleFlowActivity).navigateToBack()
            } else {
                (activity as RegistrationFemaleFlowActivity).navigateToBack()
            }
        }
        btnNext.setOnClickListener {
            // Pressing Next with no selection disables the button again and shows a toast instead
            // of navigating.
            if (status == "") {
                btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                btnNext.isClickable = false
                ToastUtil.error(activity, resources.getString(R.string.please_select_your_relationship_status))
            } else {
                callnextFrgmanet()
            }
        }
        // Starts the button in the disabled look, because status is empty until an item is chosen.
        if (status == "") {
            btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
            btnNext.isClickable = false
        }
        return view
    }

    /**
     * Saves the status before the debounce check, so even a rapid repeat tap rewrites
     * marital_status but does not navigate or call the API twice.
     */
    fun callnextFrgmanet() {
        Analytics.track("relationship_status_next_clicked")
        Log.e(TAG, "$status")
        val context = requireContext()
        userData = PrefObjectsUtil.getUserDataModel(context, PrefObjectsUtil.getUserDataTAG())
        userData.marital_status = status
        PrefObjectsUtil.setUserDataModel(context, userData, PrefObjectsUtil.getUserDataTAG())

        // Ignore repeated clicks within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        // Depending on the screen flags, the step either registers the user, with navigation
        // following a successful response, or simply advances the flow.
        if (gender == male) {
            if (PrefObjectsUtil.getapiMaleCall(requireContext(), TAG, screenList)) {
                callApiRegistation()
            } else {
                (activity as RegistrationMaleFlowActivity).navigateToNext()
            }
        } else {
            if (PrefObjectsUtil.getApiCallFemale(requireContext(), TAG, screenList)) {
                callApiRegistation()
            } else {
                (activity as RegistrationFemaleFlowActivity).navigateToNext()
            }
        }
        // The timestamp is recorded after either branch starts, so the debounce covers both direct
        // navigation and the API call.
        mLastClickTime = SystemClock.elapsedRealtime()

    }

    /**
     * A tap selects the status, enables Next and proceeds immediately, so the user does not need
     * to press Next. A null model throws here.
     */
    override fun onItemClickRelationship(model: RelationshipModel?) {
        this.status = model!!.relationship_status
        btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
        btnNext.isClickable = true
        callnextFrgmanet()
    }


    /**
     * Rebuilds the request from the stored registration model and user data, which now includes
     * the marital_status written in callnextFrgmanet.
     */
    private fun callApiRegistation() {
        hashTagList = ArrayList()
        val context = requireContext()
        newRegistrationModelRequest =
            PrefObjectsUtil.getRegistrationModel(context, PrefObjectsUtil.getRegistrationTAG())
        userData = PrefObjectsUtil.getUserDataModel(context, PrefObjectsUtil.getUserDataTAG())
        userData.hashtags = hashTagList
        newRegistrationModelRequest.user_data = userData
        Logr.e(
            "registrationModelUser", "" + userData.date_of_birth + " " + userData.stay_city + " "
                    + userData.height + " " + userData.hashtags
        )
        Logr.e(
            "registrationModelUser",
            "" + newRegistrationModelRequest.fname + " " + newRegistrationModelRequest.gender + " " + userData
        )

        // A progress dialog is shown here, and every response and failure path below hides it.
        Helper.showAlertDialog(activity, "")

        apiCallRegistation = ApiClient.authenticatedClient.create(WebAPIService::class.java)
            .hitRegisration(newRegistrationModelRequest)
        // Runs asynchronously, and Retrofit delivers the callbacks on the Android main thread.
        apiCallRegistation!!.enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) {
                // If the fragment is no longer attached, only the dialog is dismissed. The calls
                // below, such as requireActivity, would throw without a host.
                if (!isAdded) {
                    Helper.hideAlertDialog()
                    return
                }
                if (response.isSuccessful) {

                    Helper.hideAlertDialog()
                    // The response body is taken as non-null and becomes the current user. Its
                    // notice is then saved under "notice" before moving on.
                    User.setUser(response.body())
                    sentryUserData(response.body() as User)
                    notice = response.body()!!.notice
                    PrefObjectsUtil.setNoticeObj(requireActivity(), notice, "notice")
                    // Advances the flow only after the user and notice are stored.
                    postRegistrationFragment()

                    Analytics.registrationCompleted(
                        BrivoNexApplication.getInstance().appState.user.gender,
                        BrivoNexApplication.getInstance().appState.user.isFbConnected
                    )

                } else {
                    Analytics.registrationFailed()
                    Helper.hideAlertDialog()

                    val errorBody: ResponseBody? = response.errorBody()

                    // A failed response without an error body shows no message, and the dialog has
                    // already been hidden.
                    if (errorBody != null) {
                        // A 403 body is parsed as CommanResponse. An under-age-married block opens
                        // the appeal screen, and any other 403 shows the server's message.
                        if (response.code() == 403) {
                            val commanResponse = JSONParser.fromJSON(errorBody.string(), CommanResponse::class.java)

                            if (Utils.isBlockUnderAgeMarried(commanResponse)) {
                                FragmentHelper.pushBlockUserFragment(
                                    this@RelationhipStatusFragment, BlockUserAppealFragment(), commanResponse,
                                    "onboarding_screen", "BlockUserAppealFragment")
                            } else {
                                ToastUtil.error(activity ,commanResponse.message)
                            }
                        } else {
                            // For other error codes, ApiErrorUtil extracts a message from the raw
                            // error body.
                            ToastUtil.error(activity ,ApiErrorUtil.errorMsg(errorBody.string()))
                        }
                    }
                }
            }

            // A network or conversion failure records the failed registration and shows the
            // exception message.
            override fun onFailure(call: Call<User>, t: Throwable) {
                Analytics.registrationFailed()
                ToastUtil.error(activity ,t.message)
                Helper.hideAlertDialog()
            }
        })
    }

    /**
     * Used after a successful registration and follows the same gender-based navigation as the
     * branch that skips the API.
     */
    fun postRegistrationFragment() {
        if (gender == male) {
            (activity as RegistrationMaleFlowActivity).navigateToNext()
        } else {
            (activity as RegistrationFemaleFlowActivity).navigateToNext()
        }
    }


}
