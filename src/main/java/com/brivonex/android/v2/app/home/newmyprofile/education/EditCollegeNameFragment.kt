/*
 * Shows an editable college-name field and saves it to the signed-in user's profile through an
 * authenticated REST update. onCreateView reads the cached user, binds the views, pre-fills the
 * field, attaches a text watcher, reads the arguments and wires the clicks. Saving checks the
 * length and then runs callEditCollege, which sends a NewRegistrationModelRequest holding the
 * name. When the call returns, a "tm_cafe" source pops back to TMCafeEligibilityFragment; any
 * other source reopens the profile screen and finishes this activity. The source string from the
 * arguments drives analytics, navigation and the callbacks alike.
 */
package com.brivonex.android.v2.app.home.newmyprofile.education

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.base.BackDImLayoutEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.v2.app.home.newmyprofile.NewMyProfileActivity
import com.brivonex.android.v2.app.home.newmyprofile.ResponseSuccess
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.showKeyboard
import com.brivonex.android.v2.utils.ToastUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditCollegeNameFragment : Fragment(), View.OnClickListener {

    val TAG = "EditCollegeNameFragment"

    lateinit var ivBack: ImageView
    lateinit var ivCross: ImageView
    lateinit var etName: EditText
    lateinit var btnSave: AppCompatButton
    lateinit var rrReload: RelativeLayout

    /**
     * Set from the "showEditCollegeFlowSheet" argument. "collegeName" means the screen was opened
     * on its own, so back closes the activity instead of going to EditEducationFragment.
     */
    var state: String = ""
    var name: String = ""
    /**
     * Each save appends to this list and nothing clears it, so every name saved in this instance
     * is sent again.
     */
    var instituteList: ArrayList<String> = ArrayList()
    var user: User? = null
    var userData = UserData()
    var newRegistrationModelRequest = NewRegistrationModelRequest()
    private var apiCallUpdate: Call<ResponseSuccess>? = null
    val handler = Handler()
    /**
     * Makes the edit-clicked analytics event fire on the first text change only.
     */
    var eventFireOnce: Boolean = true
    var source: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order matters: initView must fill the lateinit views before anything touches them.
        // The name is pre-filled before the watcher is attached, so the pre-fill does not count as
        // an edit. initDataFromBundle runs after the watcher, which is fine because no text
        // changes until the user types.
        val root = inflater.inflate(R.layout.fragment_edit_college_name, container, false)
        user = BrivoNexApplication.getInstance().appState.user
        initView(root)
        initNameFromAPI()
        editableIncomeField()
        initDataFromBundle()
        initClickListners()
        return root
    }

    private fun initNameFromAPI() {
        // user!! throws if the app state holds no user. Only the first institute entry is shown.
        // With no entries the button only looks disabled; the length check in onClick still does
        // the gating.
        if (!CollectionUtil.isEmpty(user!!.userData.instituteDetails)) {
            name = user!!.userData.instituteDetails.get(0)
            etName.setText(name)
        } else {
            btnSave.background = resources.getDrawable(R.drawable.btnroundeddisabled)

        }
    }

    private fun initClickListners() {
        btnSave.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        ivCross.setOnClickListener(this)
    }

    private fun initView(root: View?) {
        etName = root!!.findViewById(R.id.etName)
        btnSave = root.findViewById(R.id.btnNext)
        ivBack = root.findViewById(R.id.ivBack)
        ivCross = root.findViewById(R.id.ivCross)
        rrReload = root.findViewById(R.id.rrReload)

        // Shows the keyboard and focuses the field 700 ms later on the main thread.
        handler.postDelayed(Runnable {
            etName.showKeyboard()
            etName.requestFocus()
        }, 700)
    }

    private fun initDataFromBundle() {
        var bundleData = arguments
        if (bundleData != null) {
            // Both keys default to "", so missing arguments leave state and source empty.
            state = bundleData!!.getString("showEditCollegeFlowSheet","")
            source = bundleData!!.getString("source", "")
            // When opened directly, the back icon becomes a cross and the separate cross is
            // hidden, so one control closes the screen.
            if (state.equals("collegeName")) {
                ivBack.setImageDrawable(resources.getDrawable(R.drawable.ic_cross_edit))
                ivCross.visibility = View.GONE
            }
            source = bundleData!!.getString("source", "")
            if (!source.isNullOrBlank()) {
                Analytics.profileEducationViewed(source)
            }
        }

    }

    /**
     * Swaps the save button for the reload indicator, so save can't be tapped again while the
     * request is in flight.
     */
    fun showLoading() {
        rrReload.visibility = View.VISIBLE
        btnSave.visibility = View.GONE
    }

    fun hideLoading() {
        rrReload.visibility = View.GONE
        btnSave.visibility = View.VISIBLE
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ivCross -> {

                // With inclusive set to false, TMCafeEligibilityFragment stays on the stack and is
                // shown again.
                if(source.equals("tm_cafe")){
                    findNavController().popBackStack(R.id.TMCafeEligibilityFragment, false)
                }else{
                    hidekeyboard()
                    animateOut()
                    getActivity()?.finish()
                }

            }

            R.id.btnNext -> {
                name = etName.getText().toString().trim()
                // The trimmed text needs at least 3 characters: "  ab " trims to "ab" (2) and is
                // rejected, while "abc" is saved.
                if (name.isEmpty() || name.length < 3) {
                    etName.setError(resources.getString(R.string.enter_valid_college_name))
                    etName.requestFocus()
                } else {
                    callEditCollege(name)
                }
            }

            R.id.ivBack -> {
                hidekeyboard()

                if(source.equals("tm_cafe")){
                    findNavController().popBackStack(R.id.TMCafeEligibilityFragment, false)
                }else{
                    // Opened directly means leave the activity; opened from the education flow
                    // means go back to EditEducationFragment.
                    if (state.equals("collegeName")) {

                        if (!source.isNullOrBlank()) {
                            Analytics.profileEducationBackClicked(source)
                        }

                        animateOut()
                        getActivity()?.finish()
                    } else {
                        callPrevFragment()
                    }
                }
            }
        }
    }

    private fun hidekeyboard() {
        if (activity != null) {
            val inputManager =
                activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // requireView() throws if the view is already destroyed, so this needs a live view
            // even when an activity exists.
            inputManager.hideSoftInputFromWindow(requireView().windowToken, 0)
        }
    }

    private fun callPrevFragment() {

        var bundle = Bundle()
        // Passes "education" under this key to the education fragment and forwards the source so
        // its analytics keep the same origin.
        bundle.putString("showEditEducationFlowSheet", "education")
        if (!source.isNullOrBlank()) {
            Analytics.profileEducationEditClicked(source,"college_name")
            bundle.putString("source", source)
        }
        var eduFrag = EditEducationFragment()
        eduFrag.arguments = bundle
        // replace is committed without addToBackStack, so system back won't return to this
        // fragment.
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, eduFrag)?.commit()
    }

    private fun refreshMyProfile() {
        if (activity != null) {
            // Reopens the profile screen with the "my profile" title, then finishes the current
            // activity so the updated data is shown.
            NewMyProfileActivity.startMyProfileActivity(
                activity,
                activity?.resources?.getString(R.string.my_profile)!!, false,false
            )
            activity?.finish()
        }
    }

    private fun callEditCollege(name: String) {
        showLoading()
        instituteList.add(name)

        // Builds the service from the authenticated client, so the request carries the user's
        // credentials.
        var webAPIService: WebAPIService = ApiClient.authenticatedClient.create(WebAPIService::class.java)

        userData.setInstitute_details(instituteList)
        newRegistrationModelRequest.user_data = userData

        // Logs the whole request JSON at error level.
        Log.e(TAG,"userReq"+newRegistrationModelRequest.toJson())

        apiCallUpdate = webAPIService.updateUserdata(newRegistrationModelRequest)
        apiCallUpdate!!.enqueue(object : Callback<ResponseSuccess> {
            override fun onResponse(call: Call<ResponseSuccess>, response: Response<ResponseSuccess>) {
                // The callback can arrive after the fragment is detached or its view destroyed.
                // Returning early keeps findNavController and requireView from failing.
                if (!isAdded || view == null) return
                if (response.isSuccessful) {
                    // Success and error take the same navigation. Only success logs the saved
                    // analytics event, and only error shows a toast.
                    if(source.equals("tm_cafe")){
                        findNavController().popBackStack(R.id.TMCafeEligibilityFragment, false)
                    }else{
                        hideLoading()
                        refreshMyProfile()
                        hidekeyboard()
                        if (!source.isNullOrBlank()) {
                            Analytics.profileEducationSaved(source,"college_name")
                        }
                    }
                } else {
                    if(source.equals("tm_cafe")){
                        findNavController().popBackStack(R.id.TMCafeEligibilityFragment, false)
                    }else{
                        hideLoading()
                        refreshMyProfile()
                        hidekeyboard()
                    }
                    // The toast text is parsed from the raw error body and shown after navigation
                    // has started.
                    ToastUtil.error(activity, ApiErrorUtil.errorMsg(response.errorBody()!!.string()))
                }
            }

            override fun onFailure(call: Call<ResponseSuccess>, t: Throwable) {
                if (!isAdded || view == null) return
                // A network failure shows the throwable's message first and then navigates the
                // same way as a response.
                ToastUtil.error(activity, t.message)
                if(source.equals("tm_cafe")){
                    findNavController().popBackStack(R.id.TMCafeEligibilityFragment, false)
                }else {
                    refreshMyProfile()
                    Logr.e(TAG, "failure  " + t.message)
                    hideLoading()
                }
            }
        })


    }

    /**
     * beforeTextChanged clears any error and resets the button to the disabled drawable on every
     * edit. afterTextChanged then picks the look by length: 0–1 characters stays disabled, exactly
     * 2 keeps the reset look, and 3 or more shows the enabled drawable. For example, typing "ab"
     * looks disabled and "abc" looks enabled, matching the 3-character check in onClick.
     * isClickable is always true.
     */
    private fun editableIncomeField() {
        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                etName.error = null
                btnSave.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                btnSave.isClickable = true
                if (!source.isNullOrBlank() && eventFireOnce) {
                    eventFireOnce = false
                    Analytics.profileEducationEditClicked(source,"college_name")
                }

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                try {
                    if (editable.length < 2) {
                        btnSave.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                        btnSave.isClickable = true
                    } else if (editable.isEmpty()) {

                        btnSave.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                        btnSave.isClickable = true
                    } else if (editable.length > 2) {
                        btnSave.background = resources.getDrawable(R.drawable.roundedcornersbutton)
                        btnSave.isClickable = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    fun animateOut() {


        // Slides the view down by heightPixels times density. On a 2000 px screen with density 3.0
        // that is 6000 px, far below the screen.
        val animate = TranslateAnimation(
            0f,                 // fromXDelta
            0f,
            0f,                 // fromYDelta
            height * getDensity()
        ) // toYDelta

        // Removes this fragment once the 700 ms slide ends. Callers finish the activity right
        // after starting it.
        animate.duration = 700
        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                if (activity != null) {
                    activity!!.supportFragmentManager.beginTransaction().remove(this@EditCollegeNameFragment)
                        .commit()
                }

            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        requireView().startAnimation(animate)

    }

    /**
     * Returns 0 when detached, which together with height makes the slide distance 0.
     */
    fun getDensity(): Float {
        return if (activity != null) activity!!.resources.displayMetrics.density else 0f
    }

    val height: Int
        get() = if (activity != null) activity!!.resources.displayMetrics.heightPixels else 0

    /**
     * Posts an event with dimlyout and eventValues set to true every time the fragment attaches.
     */
    private fun dimBackLayout() {
        val dimReq = BackDImLayoutEvent()
        dimReq.dimlyout = true
        dimReq.eventValues = true
        dimReq.postEvent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dimBackLayout()
    }

}
