/*
 * Shows a two-choice gender picker during onboarding and hands off to a gender-specific
 * registration activity. onCreateView binds the lateinit views first, and every later step depends
 * on them. A choice can be preset from app.appState.user.gender or made by tapping one of the two
 * options. Either way the highlight methods recolor both options, set `select`, and store the
 * choice in the registration model and in default shared preferences. Next enqueues a gender POST,
 * immediately starts the male or female flow and finishes the host, so the network callbacks can
 * arrive after the fragment has gone.
 */
package com.brivonex.android.v2.app.newonboarding.fragments

import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.v2.app.commons.BaseFragment
import com.brivonex.android.v2.app.commons.BaseView
import com.brivonex.android.v2.app.mvploginflow.models.genderApi.GenderRequest
import com.brivonex.android.v2.app.mvploginflow.models.genderApi.GenderResponse
import com.brivonex.android.v2.app.newonboarding.NewRegistrationFlowActivity
import com.brivonex.android.v2.app.newonboarding.RegistrationFemaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.RegistrationMaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.ToastUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GenderFragment : BaseFragment() {
    lateinit var rrMale: RelativeLayout
    lateinit var rrfemale: RelativeLayout
    lateinit var btnNext: AppCompatButton
    val TAG = "Gender_Screen"
    lateinit var rrConfetti: RelativeLayout
    lateinit var rrConfettii: LottieAnimationView
    /**
     * Holds "" when nothing is chosen, otherwise "Male" or "Female". Next branches on it, and any
     * non-empty value other than "Male" takes the female path.
     */
    private var select = ""
    /**
     * A new instance per fragment. Each highlight sets its gender and writes the whole object
     * under the registration tag.
     */
    private var newRegistrationModelRequest = NewRegistrationModelRequest()
    private var userData = UserData()
    /**
     * Reassigned on every Next press, so it only refers to the most recent request.
     */
    private var apiCallGender: Call<GenderResponse>? = null
    lateinit var ivMale: ImageView
    lateinit var ivFeMale: ImageView
    lateinit var tviAmMale: TextView
    lateinit var tviAmFemle: TextView
    /**
     * Read from the host activity in onCreateView, then passed to the analytics calls and to the
     * next registration activity.
     */
    private var loginSource: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_gender, container, false)
        val mToastRoot: ViewGroup? = v.findViewById(R.id.toast_container)
        // Inflates the custom toast layout into the toast_container view. If that id is absent,
        // mToastRoot is null and the inflated layout stays unattached.
        inflater.inflate(R.layout.custom_toast_gender, mToastRoot)
        // analytics
        Analytics.track("gender_viewed")
        // The host must be a NewRegistrationFlowActivity or the cast throws. If the fragment has
        // no activity, the `!!` on the next line throws.
        val mainActivity = activity as NewRegistrationFlowActivity?
        loginSource = mainActivity!!.loginsource
        Analytics.registrationStarted(loginSource)
        //instantiate
        rrfemale = v.findViewById(R.id.radiofeMale)
        rrMale = v.findViewById(R.id.radioMale)
        btnNext = v.findViewById(R.id.btnNext)
        rrConfettii = v.findViewById(R.id.match_lottie_animation)
        rrConfetti = v.findViewById(R.id.rrConfetti)
        ivFeMale = v.findViewById(R.id.ivFeMale)
        ivMale = v.findViewById(R.id.ivMale)
        tviAmFemle = v.findViewById(R.id.tviAmFemle)
        tviAmMale = v.findViewById(R.id.tviAmMale)
        // Resets the stored user data to a blank date of birth each time the view is created.
        initalizzeuserData()
        rrConfetti.visibility = View.VISIBLE
        val animSlideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down)
        rrConfetti.startAnimation(animSlideDown)
        // The button starts with the disabled look and unclickable, until a gender is highlighted.
        btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
        btnNext.isClickable = false
        // Writes true under "flag" in the default preferences every time this view is created.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("flag", true).apply()
        Log.e(TAG, "gender= " + app.appState.user.gender)
        val gender = app.appState.user.gender
        // Only "M" and "F" preselect an option; any other stored value, null included, leaves
        // nothing chosen.
        if (gender == "M") {
            highLightMale()
            enableNextButton()
        } else if (gender == "F") {
            highLightFemale()
            enableNextButton()
        }
        rrMale.setOnClickListener {
            highLightMale()
            enableNextButton()
        }
        rrfemale.setOnClickListener {
            highLightFemale()
            enableNextButton()
        }
        // Setting a click listener makes the view clickable again. A press with nothing chosen
        // therefore still arrives here and reaches the empty-select toast.
        btnNext.setOnClickListener {
            if (select.isEmpty()) {
                Toast.makeText(getActivity(), getString(R.string.select_your_gender), Toast.LENGTH_SHORT).show()
            } else if (select == "Male") {
                // The request is only enqueued; the next activity starts without waiting, so a
                // server error can only surface as a toast while the fragment is still added.
                callGenderApi("M")
                callnextFragmentMale()
            } else {
                callGenderApi("F")
                callnextFragmentFemale()
            }
        }
        return v
    }

    /**
     * Mirrors highLightFemale with blue instead of pink. The model gets the code "M", while the
     * preferences get the word "Male".
     */
    private fun highLightMale() {
        select = "Male"
        newRegistrationModelRequest.setGender("M")
        PrefObjectsUtil.setRegistrationModel(requireContext(), newRegistrationModelRequest, PrefObjectsUtil.getRegistrationTAG())
        context?.let { ivMale.setColorFilter(ContextCompat.getColor(it, R.color.launch_screen_blue), android.graphics.PorterDuff.Mode.SRC_IN) }
        context?.let { ivFeMale.setColorFilter(ContextCompat.getColor(it, R.color.photo_grey), android.graphics.PorterDuff.Mode.SRC_IN) }
        tviAmMale.setTextColor(resources.getColor(R.color.launch_screen_blue))
        tviAmFemle.setTextColor(resources.getColor(R.color.photo_grey))
        rrMale.setBackgroundResource(R.drawable.genderselectermale)
        // Stores the word form ("Male"), not the one-letter code that goes to the model and the
        // API.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("gender", select).apply()
        rrfemale.setBackgroundResource(R.drawable.shapesquareforgender)
    }

    private fun highLightFemale() {
        select = "Female"
        newRegistrationModelRequest.setGender("F")
        PrefObjectsUtil.setRegistrationModel(requireContext(), newRegistrationModelRequest, PrefObjectsUtil.getRegistrationTAG())
        context?.let { ivMale.setColorFilter(ContextCompat.getColor(it, R.color.photo_grey), android.graphics.PorterDuff.Mode.SRC_IN) }
        context?.let { ivFeMale.setColorFilter(ContextCompat.getColor(it, R.color.launch_screen_pink), android.graphics.PorterDuff.Mode.SRC_IN) }
        tviAmMale.setTextColor(resources.getColor(R.color.photo_grey))
        tviAmFemle.setTextColor(resources.getColor(R.color.launch_screen_pink))
        rrMale.setBackgroundResource(R.drawable.shapesquareforgender)
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("gender", select).apply()
        rrfemale.setBackgroundResource(R.drawable.shapegenderselected)
    }

    /**
     * Restores the active background and clickability; calling it repeatedly has no further
     * effect.
     */
    private fun enableNextButton() {
        btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
        btnNext.isClickable = true
    }

    /**
     * Writes a fresh UserData whose date of birth is "" under the user data tag.
     */
    private fun initalizzeuserData() {
        userData.setDate_of_birth("")
        PrefObjectsUtil.setUserDataModel(requireContext(), userData, PrefObjectsUtil.getUserDataTAG())
    }

    override fun getBaseView(): BaseView? {
        TODO("Not yet implemented")
    }

    private fun callnextFragmentMale() {
        Analytics.registrationStartedMale(loginSource)
        // Forwards the Facebook connection flag and designation from app state, plus loginSource,
        // to the male flow.
        RegistrationMaleFlowActivity.startRegistrationFlowActivity(requireActivity(), app.appState.user.isFbConnected(), app.appState.user.fbDesignation, loginSource)
        // The host is finished so Back does not return here; the slide transition is set right
        // after finish so it applies to this exit.
        requireActivity().finish()
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        Analytics.track("gender_next_clicked")
    }

    /**
     * Female counterpart of callnextFragmentMale, with the female analytics event and activity.
     */
    private fun callnextFragmentFemale() {
        Analytics.registrationStartedFemale(loginSource)
        RegistrationFemaleFlowActivity.startRegistrationFlowActivity(requireActivity(), app.appState.user.isFbConnected(), app.appState.user.fbDesignation, loginSource)
        requireActivity().finish()
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        Analytics.track("gender_next_clicked")
    }

    /**
     * The parameter shadows the field `select` and carries the one-letter code "M" or "F" sent in
     * GenderRequest.
     */
    private fun callGenderApi(select: String) {
        val service = ApiClient.authenticatedClient.create(WebAPIService::class.java)

        val genderCallModel = GenderRequest(select)
        apiCallGender = service.postGenderData(genderCallModel)
        apiCallGender!!.enqueue(object : Callback<GenderResponse> {
            override fun onResponse(call: Call<GenderResponse>, response: Response<GenderResponse>) {
                // The host activity is finished right after enqueue, so a late response must not
                // touch getActivity on a detached fragment.
                if (isAdded) {
                    if (response.isSuccessful) {
                        // nothing to do on success
                    } else {
                        // The raw error body is read as a string and passed to
                        // ApiErrorUtil.errorMsg to build the toast text.
                        ToastUtil.error(getActivity(), ApiErrorUtil.errorMsg(response.errorBody()!!.string()))
                    }
                }
            }

            override fun onFailure(call: Call<GenderResponse>, t: Throwable) {
                if (isAdded) {
                    // The failure's message, which may be null, is shown directly as the error
                    // toast.
                    ToastUtil.error(getActivity(), t.message)
                }
            }
        })
    }

    /**
     * Only calls the base class; `select` is not put in the bundle, so after recreation a choice
     * comes back only through the stored user gender.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
