/*
 * Collects a company name from a text field and an income range from a grid of choices during
 * onboarding. Both values go into the user data model that PrefObjectsUtil stores. The screen then
 * either moves the host registration activity forward or submits the whole registration. The
 * gender preference read in onCreateView decides which activity type the host is cast to and which
 * screen-list rules apply. Picking an income calls onIncome, which sets salary, and tapping Next
 * checks both values before callFragment runs.
 */
package com.brivonex.android.v2.app.newonboarding.fragments

import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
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
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerViewAdapterIncome
import com.brivonex.android.v2.app.newonboarding.interfaces.IncomeListener
import com.brivonex.android.v2.app.newonboarding.model.Notice
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.IncomeList
import com.brivonex.android.v2.models.MetaModel
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.ScreenList
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.Utils
import com.brivonex.android.v4.blockuser.ui.BlockUserAppealFragment
import com.brivonex.android.v4.other.FragmentHelper
import com.brivonex.android.v4.other.sentryUserData

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IncomeAtWorkFragment : Fragment(), IncomeListener {

    /**
     * Key this screen is looked up by in the screen list; it is passed to the required-screen and
     * api-call checks.
     */
    val TAG = "professionDetail_Screen"
    private val TAG_SCREEN = "ScreenList"
    /**
     * Loaded from preferences under TAG_SCREEN in onCreateView and reused by callFragment to
     * decide whether this step submits registration.
     */
    private var screenList = ScreenList()
    /**
     * elapsedRealtime of the last completed callFragment pass, used for the one-second repeat-tap
     * guard.
     */
    private var mLastClickTime: Long = 0
    lateinit var btnNext: AppCompatButton
    lateinit var hashTagList: ArrayList<Int>
    private val incomeList = ArrayList<IncomeList>()
    private var company: String = ""
    /**
     * Key of the chosen income item; it stays empty until onIncome runs, and Next refuses to go on
     * while it is empty.
     */
    var salary = ""
        private set
    private var metamodel = MetaModel()
    private var userData = UserData()
    lateinit var ivBack: ImageView
    private var gender = ""
    private var male = "Male"
    lateinit var recycler_income: RecyclerView
    lateinit var etCompanyName: AppCompatEditText
    var notice = Notice()
    private var newRegistrationModelRequest = NewRegistrationModelRequest()
    lateinit var recyclerViewAdapterIncome: RecyclerViewAdapterIncome
    /**
     * Kept so onDestroyView can cancel the request if the view goes away before a response
     * arrives.
     */
    private var apiCallRegistation: Call<User>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_designation_at_work, container, false)
        // String.valueOf turns a null from getString into the text "null", so gender is never
        // null; any value other than "Male" takes the female branches everywhere below.
        gender = java.lang.String.valueOf(
                PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("gender", "novalue")
        )

        val tvSkip = view.findViewById(R.id.tvSkip) as TextView
        btnNext = view.findViewById<View>(R.id.btnNext) as AppCompatButton
        etCompanyName = view.findViewById<View>(R.id.etCompany) as AppCompatEditText
        recycler_income= view.findViewById<View>(R.id.recycler_income) as RecyclerView
        // Both branches load the same screen list; they differ only in which rule decides whether
        // the skip link is hidden for this TAG.
        if (gender == male) {
            screenList = PrefObjectsUtil.getPreferenceObjectJson(
                    requireContext(),
                    TAG_SCREEN
            ) as ScreenList
            if (PrefObjectsUtil.getRequiredScreenMale(requireContext(), TAG, screenList)) {
                tvSkip.visibility = View.INVISIBLE
            }
        } else {
            screenList = PrefObjectsUtil.getPreferenceObjectJson(
                    requireContext(),
                    TAG_SCREEN
            ) as ScreenList
            if (PrefObjectsUtil.getRequiredScreenFemale(requireContext(), TAG, screenList)) {
                tvSkip.visibility = View.INVISIBLE
            }
        }

        etCompanyName.setImeOptions(EditorInfo.IME_ACTION_DONE)
        // Installed after btnNext and etCompanyName are bound, because the watcher uses both on
        // every edit.
        editableField()
        ivBack = view.findViewById<View>(R.id.ivBack) as ImageView
        ivBack.setOnClickListener {
            Analytics.track("company_name_income_back_button_clicked")
            if (gender == male) {
                (activity as RegistrationMaleFlowActivity?)!!.navigateToBack()
            } else {
                (activity as RegistrationFemaleFlowActivity?)!!.navigateToBack()
            }
        }
        metamodel =
            PrefObjectsUtil.getMetaodel(requireContext(), "metamodel")
        // Clearing first keeps a recreated view from adding the meta model's income choices a
        // second time.
        incomeList.clear()
        incomeList.addAll(metamodel.incomeLists)

        recyclerViewAdapterIncome= RecyclerViewAdapterIncome(activity,incomeList)
        // Income choices are laid out four per row.
        val mLayoutManagerservice = GridLayoutManager(activity, 4)
        recycler_income.setLayoutManager(mLayoutManagerservice)
        recycler_income.setAdapter(recyclerViewAdapterIncome)
        // Selections from the grid come back to this fragment through onIncome.
        recyclerViewAdapterIncome.setOnItemSelected(this)
        // company and salary are fragment fields, not view state, so values set before the view
        // was recreated decide the first look of the button; on a first visit both are empty and
        // the disabled drawable is shown.
        if (company.isNotEmpty() && salary.isNotEmpty()){
            btnNext.setBackground(resources.getDrawable(R.drawable.roundedcornersbutton))
            btnNext.setClickable(true)
        }
        else {
            btnNext.setBackground(resources.getDrawable(R.drawable.btnroundeddisabled))
            btnNext.setClickable(true)
        }
        btnNext.setOnClickListener {
            Analytics.track("company_name_income_next_clicked")
            // Checks run in order: the trimmed company must have at least two characters, then an
            // income must be chosen. Each failure shows a toast and reports the message to
            // analytics without moving on. For example, "  A " trims to "A", which has length 1,
            // so the company toast appears.
            company = etCompanyName.getText().toString().trim()
            if (company.length < 2) {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.company_name_should_be),
                    Toast.LENGTH_SHORT
                ).show()
                Analytics.companyNameIncomeNextClickFailed(resources.getString(R.string.company_name_should_be))
            }
            else {
                if (salary.length == 0) {
                    Toast.makeText(
                        activity,
                        resources.getString(R.string.please_select_income_range),
                        Toast.LENGTH_SHORT
                    ).show()
                    Analytics.companyNameIncomeNextClickFailed(
                        resources.getString(
                            R.string.please_select_income_range
                        )
                    )
                } else {
                    btnNext.setBackground(resources.getDrawable(R.drawable.roundedcornersbutton))
                    btnNext.setClickable(true)
                    // Re-reads the stored user data before setting company_name so income,
                    // work_status and earlier steps' fields are kept, then writes it back.
                    userData = PrefObjectsUtil.getUserDataModel(requireContext(), PrefObjectsUtil.userDataTAG)
                    userData.company_name = company
                    PrefObjectsUtil.setUserDataModel(requireContext(), userData, PrefObjectsUtil.userDataTAG)
                    Log.e("Company", company)
                    callFragment()
                }
            }
        }
        return view
    }

    fun callFragment(){
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        // The screen-list rule for this TAG decides whether this step submits registration;
        // otherwise the host activity simply advances.
        if (gender == male) {
            if (PrefObjectsUtil.getapiMaleCall(requireContext(), TAG, screenList)) {
                callApiRegistation()
            } else {
                (activity as RegistrationMaleFlowActivity?)!!.navigateToNext()

            }
        } else {
            if (PrefObjectsUtil.getApiCallFemale(requireContext(), TAG, screenList)) {
                callApiRegistation()
            } else {
                (activity as RegistrationFemaleFlowActivity?)!!.navigateToNext()
            }
        }
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    fun editableField() {
        etCompanyName.addTextChangedListener(object : TextWatcher {
            // Runs before every edit, clearing any field error and showing the disabled look until
            // afterTextChanged decides otherwise.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                etCompanyName.setError(null)
                btnNext.setBackground(resources.getDrawable(R.drawable.btnroundeddisabled))
                btnNext.setClickable(true)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                try {
                    if (s.length < 1) {
                        btnNext.setBackground(
                            resources.getDrawable(
                                R.drawable.btnroundeddisabled
                            )
                        )
                        btnNext.setClickable(true)
                    } else if (s.length == 0) {
                        btnNext.setBackground(
                            resources.getDrawable(
                                R.drawable.btnroundeddisabled
                            )
                        )
                        btnNext.setClickable(true)
                    } else {
                        // Restores the enabled look only for more than one character with an
                        // income chosen, matching the length check in Next. For example, "Ab" with
                        // an income selected turns it on, while "A" leaves it disabled.
                        if (s.length > 1 && salary.isNotEmpty()) {
                            btnNext.setBackground(resources.getDrawable(R.drawable.roundedcornersbutton))
                            btnNext.setClickable(true)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onIncome(list: IncomeList?) {
        salary = list!!.key
        // Company is read fresh from the field so the button look reflects the current text, not
        // the value saved at the last Next tap.
        company = etCompanyName.getText().toString().trim()
        if (company.isNotEmpty() && salary.isNotEmpty()){
            btnNext.setBackground(resources.getDrawable(R.drawable.roundedcornersbutton))
            btnNext.setClickable(true)
        }
        else {
            btnNext.setBackground(resources.getDrawable(R.drawable.btnroundeddisabled))
            btnNext.setClickable(true)
        }
        userData = PrefObjectsUtil.getUserDataModel(requireContext(), PrefObjectsUtil.userDataTAG)
        Log.e("income", salary)
        // Key "0" is stored as work_status "No" and any other key as "Yes"; in both cases income
        // is saved as the key itself and the model is written back at once.
        if (salary.equals("0")) {
            userData.work_status = "No"
            userData.income = salary
            PrefObjectsUtil.setUserDataModel(requireContext(), userData, PrefObjectsUtil.userDataTAG)
            Log.e("work_status","No")
        } else {
            userData.work_status = "Yes"
            userData.income = salary
            PrefObjectsUtil.setUserDataModel(requireContext(), userData, PrefObjectsUtil.userDataTAG)
            Log.e("work_status","Yes")
        }
    }

    // Registration API call
    private fun callApiRegistation() {
        // Hashtags are reset to an empty list on each call. The latest stored user data is then
        // attached to the stored registration request before sending.
        hashTagList = ArrayList<Int>()
        newRegistrationModelRequest = PrefObjectsUtil.getRegistrationModel(
            requireContext(),
            PrefObjectsUtil.registrationTAG
        )
        userData = PrefObjectsUtil.getUserDataModel(requireContext(), PrefObjectsUtil.userDataTAG)
        userData.hashtags = hashTagList
        newRegistrationModelRequest.user_data = userData
        Logr.e("registrationModelUser", userData.date_of_birth + " " + userData.stay_city+ " "+userData.height + " "+userData.hashtags)
        Logr.e("registrationModelUser", newRegistrationModelRequest.fname+ " " +newRegistrationModelRequest.gender+" "+userData)
        // Progress dialog shown for the request; every branch of the callback below hides it.
        Helper.showAlertDialog(activity, "")

        apiCallRegistation = ApiClient.authenticatedClient.create(WebAPIService::class.java).hitRegisration(newRegistrationModelRequest)
        apiCallRegistation!!.enqueue(object : Callback<User> {

            override fun onResponse(
                call: Call<User>,
                response: Response<User>
            ) {
                // On success the user is stored, the response's notice is saved to preferences and
                // the host advances. The completion event is then tracked with the app-state
                // user's gender and isFbConnected flag.
                if (response.isSuccessful) {
                    Helper.hideAlertDialog()
                    User.setUser(response.body())
                    sentryUserData(response.body()!!)
                    Log.e(TAG,"notice")
                    notice = response.body()!!.notice
                    PrefObjectsUtil.setNoticeObj(requireContext(), notice, "notice")
                    postRegistrationFragment()
                    Analytics.registrationCompleted(
                        BrivoNexApplication.getInstance()
                            .getAppState().user.gender,
                        BrivoNexApplication.getInstance()
                            .getAppState().user.isFbConnected
                    )

                } else {
                    Analytics.registrationFailed()
                    Helper.hideAlertDialog()
                    response.errorBody()?.run {
                        val fragment: Fragment = this@IncomeAtWorkFragment
                        // A 403 body is parsed as a CommanResponse. If
                        // Utils.isBlockUnderAgeMarried accepts it, the block appeal screen is
                        // pushed; otherwise its message is shown. Other error codes show the
                        // message ApiErrorUtil extracts from the body.
                        if(response.code() == 403){
                            val commanResponse = JSONParser.fromJSON(string(), CommanResponse::class.java)
                            if(Utils.isBlockUnderAgeMarried(commanResponse)){
                                FragmentHelper.pushBlockUserFragment(fragment, BlockUserAppealFragment(), commanResponse, "onboarding_screen", "BlockUserAppealFragment")
                            } else ToastUtil.error(fragment.activity, commanResponse.message)
                        }else ToastUtil.error(fragment.activity, ApiErrorUtil.errorMsg(string()))
                    }
                }
            }

            override fun onFailure(call: Call<User>, throwable: Throwable) {
                // A cancelled call comes from onDestroyView, so only the dialog is hidden, with no
                // toast or failure event while the view is gone.
                if (call.isCanceled) {
                    Helper.hideAlertDialog()
                    return
                }
                Analytics.registrationFailed()
                ToastUtil.error(activity, throwable.message)
                Helper.hideAlertDialog()
            }
        })
    }

    /**
     * Advance used after a successful registration, with the same gender-based host cast as the
     * non-submitting path in callFragment.
     */
    fun postRegistrationFragment() {
        if (gender == male){
            (activity as RegistrationMaleFlowActivity?)!!.navigateToNext()
        }else{
            (activity as RegistrationFemaleFlowActivity?)!!.navigateToNext()
        }
    }

    override fun onDestroyView() {
        // Cancelling here makes the pending callback arrive in onFailure with isCanceled set, so
        // it skips toasts and analytics for a view that no longer exists.
        apiCallRegistation?.cancel()
        super.onDestroyView()
    }

}
