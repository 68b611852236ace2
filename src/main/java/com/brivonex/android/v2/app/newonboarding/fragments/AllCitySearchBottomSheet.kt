/*
 * Shows a searchable city list for registration and profile-edit flows and hands the picked city
 * back to the host screens. The string argument stored in bundleResult selects the mode. The mode
 * sets the title and hint, the country sent with each query, and what happens when a row is
 * tapped. Each text change writes cityV2Request.search_text and sends a new Retrofit request that
 * cancels the previous one; onResume reloads the list with an empty search. A tapped row comes
 * back through LocationListener.onCityListItemClick, which posts an event, may save user data to
 * preferences, and then navigates or closes the screen.
 */
package com.brivonex.android.v2.app.newonboarding.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.utility.UiUtils
import com.brivonex.android.base.FireFemaleRegistrationEvent
import com.brivonex.android.base.UpdateCityFromEdit
import com.brivonex.android.base.UpdateCityFromReg
import com.brivonex.android.base.UpdateCityLiveReg
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.v2.app.home.newmyprofile.ExitTopBottomAnimation
import com.brivonex.android.v2.app.newonboarding.RegistrationFemaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.RegistrationMaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.adapter.AllCitiesAdapter
import com.brivonex.android.v2.app.newonboarding.interfaces.LocationListener
import com.brivonex.android.v2.app.newonboarding.model.CityV2AllCities
import com.brivonex.android.v2.app.newonboarding.model.CityV2Request
import com.brivonex.android.v2.app.newonboarding.model.CityV2Response
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.CollectionUtil
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.ScreenList
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.hideKeyboard

import retrofit2.Call
import retrofit2.Response

/**
 * Implements LocationListener so that each new AllCitiesAdapter can report taps back here through
 * setOnItemSelected(this).
 */
class AllCitySearchBottomSheet : Fragment(), LocationListener {

    lateinit var ivCross: ImageView

    lateinit var recyclerview: RecyclerView
    lateinit var tvNotice: TextView
    lateinit var etSearch: AppCompatEditText
    lateinit var tvtitle: TextView;

    lateinit var allCityAdapter: AllCitiesAdapter

    val TAG = "AllCitySearchBottomShet"

    /**
     * Both lists are set only by a non-empty response and point to the same list object, so
     * reading either before the first results arrive throws UninitializedPropertyAccessException.
     */
    lateinit var cityList: ArrayList<CityV2AllCities>;
    lateinit var filteredCityList: ArrayList<CityV2AllCities>;

    /**
     * Holds the request in flight so the next search can cancel it; a cancelled call reaches
     * onFailure with isCanceled set and is ignored there.
     */
    private var apiCall: Call<CityV2Response>? = null

    /**
     * The four mode strings are compared with bundleResult; the "Live" pair picks the current city
     * and the "from" pair picks the home city, each in a registration or an edit variant.
     */
    var STATE_LIVE_REG: String = "LiveIn" // reg == registration, will be used to set city from reg
        private set
    private var STATE_FROM_REG: String = "fromLive"
    private var STATE_LIVE_EDIT: String = "LiveInEdit" // edit == Edit, will be used to set city from Edit
    private var STATE_FROM_EDIT: String = "fromLiveEdit"

    private var BUNDLE_TAG: String = "AllCitySearchBottomSheet"

    /**
     * Empty when the fragment has no arguments or no value under BUNDLE_TAG; no mode branch
     * matches then, so queries fall through to the final else.
     */
    var bundleResult = ""
        private set
    private var TAG_SCREEN = "ScreenList"

    private var userData: UserData = UserData()
    /**
     * Stays a default ScreenList unless preferences hold one; it is passed to getApiCallFemale in
     * the female home-city path.
     */
    private var screenList: ScreenList = ScreenList()

    /**
     * One request object is shared by all searches; search_text is overwritten on every query,
     * while countryName is read here but not assigned in this class.
     */
    val cityV2Request = CityV2Request()

    /**
     * Read from default shared preferences with "novalue" as the fallback; only the exact value
     * "Female" takes the female branch on selection.
     */
    private var gender: String = ""
    /**
     * True until the first request in the LIVE_REG, LIVE_EDIT or FROM_REG modes, which lets that
     * first query use a stored country instead of request.countryName; onResume never sets it
     * back.
     */
    private var onResumeFlag = true

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_all_city_search_bottom_sheet, container, false)
        // The unchecked cast assumes the stored object under "ScreenList" is a ScreenList.
        PrefObjectsUtil.getPreferenceObjectJson(requireContext(), TAG_SCREEN)?.let {
            screenList= it as ScreenList
        }

        // initView must run first because initBundle and the text watcher use the lateinit views
        // that it binds.
        initView(view)
        initBundle()
        editableSearchField()
        return view
    }

    /**
     * Any non-empty text shorter than three characters shows a hint and sends nothing; clearing
     * the field reloads the full list; three or more characters send a filtered query.
     */
    fun editableSearchField() {

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                Log.e(TAG,"afterTextChanged")

                try {
                    val value = s.toString().trim { it <= ' ' }
                    // The trimmed value decides emptiness but the untrimmed length decides the
                    // limit: "ab" shows the hint, while "  a" (length 3) searches for "a" and "
                    // " searches for an empty string.
                    if (value.length > 0 && s.length < 3) {
                        Log.e(TAG, "less than three")
                        showStartingviewNotice()
                        return
                    }
                    // Reached only when the field is fully cleared, which brings back the
                    // unfiltered list.
                    if (s.isEmpty()) {
                        hideNotice()
                        cityV2Request.search_text = s.toString().trim();
                        initCallAllCities(cityV2Request);
                        return
                    }
                    hideNotice()
                    Log.e(TAG, "length=" + s.length)
                    cityV2Request.search_text = s.toString().trim();
                    initCallAllCities(cityV2Request);
                    return
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Clears any error marker on the field before each edit.
                etSearch.setError(null)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Log.e(TAG, "onTextChanged")


            }
        })
        // Search runs as the user types, so the IME search key only hides the keyboard; returning
        // true consumes the action.
        etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideKeyboard()
                return@OnEditorActionListener true
            }
            false
        })

    }

    /**
     * Cancels the previous call, picks the country argument from bundleResult and onResumeFlag,
     * then enqueues; a non-empty result replaces the adapter, and an empty or failed result shows
     * a notice or a toast.
     */
    private fun initCallAllCities(request: CityV2Request) {

        // Cancelling first stops a slower response from an older query from replacing the results
        // of a newer one.
        apiCall?.cancel()
        val retrofit = ApiClient.generalClient
        val api = retrofit.create(WebAPIService::class.java)

        // In LIVE_REG mode only the first query uses User.CURRENT_COUNTRY; later queries use
        // request.countryName.
        if (onResumeFlag && bundleResult == STATE_LIVE_REG) {
            Log.e(TAG, "apicall=" + onResumeFlag + User.CURRENT_COUNTRY)
            apiCall = api.getnewCities(User.CURRENT_COUNTRY, request.search_text)
            onResumeFlag = false
        } else if (onResumeFlag && bundleResult == STATE_LIVE_EDIT) {
            Log.e(TAG, "apicall=" + onResumeFlag + User.CURRENT_COUNTRY)
            // For the first edit query, the profile's stay country is used when userData exists,
            // and the global current country is used otherwise.
            apiCall = if (BrivoNexApplication.getInstance().user_2.userData != null)
                api.getnewCities(BrivoNexApplication.getInstance().user_2.userData.stay_country_name, request.search_text)
            else
                api.getnewCities(User.CURRENT_COUNTRY, request.search_text)
            onResumeFlag = false
        } else if (onResumeFlag && bundleResult == STATE_FROM_REG) {
            Log.e(TAG, "apicall=" + onResumeFlag + "india")
            apiCall = api.getnewCities("india", request.search_text)
            onResumeFlag = false
        } else if (bundleResult == STATE_FROM_REG) {
            Log.e(TAG, "apicall=" + STATE_FROM_REG)
            apiCall = api.getnewCities("india", request.search_text)
        } else if (bundleResult == STATE_LIVE_REG && !BrivoNexApplication.getInstance().user_2.nriFlow) {
            Log.e(TAG, "apicall=" + STATE_LIVE_REG + "nri false")
            apiCall = api.getnewCities(request.countryName, request.search_text)

        } else if (bundleResult == STATE_LIVE_REG && BrivoNexApplication.getInstance().user_2.nriFlow) {
            Log.e(TAG, "apicall=" + STATE_LIVE_REG + "nri true")
            apiCall = api.getnewCities(request.countryName, request.search_text)

        } else if (bundleResult == STATE_FROM_EDIT) {
            Log.e(TAG, "apicall=" + STATE_FROM_EDIT)

            // FROM_EDIT picks the country from the profile: NRI users get "india", non-NRI users
            // outside nriFlow get an empty string, and everyone else gets request.countryName.
            if (BrivoNexApplication.getInstance().user_2 != null && BrivoNexApplication.getInstance().user_2.userData != null && BrivoNexApplication.getInstance().user_2.userData.is_nri) {
                apiCall = api.getnewCities("india", request.search_text)
            } else if (BrivoNexApplication.getInstance().user_2 != null && BrivoNexApplication.getInstance().user_2.userData != null && !BrivoNexApplication.getInstance().user_2.userData.is_nri && !BrivoNexApplication.getInstance().user_2.nriFlow) {
                apiCall = api.getnewCities("", request.search_text)
            } else {
                apiCall = api.getnewCities(request.countryName, request.search_text)

            }


        } else {
            apiCall = api.getnewCities(request.countryName, request.search_text)
        }

        apiCall?.enqueue(object : retrofit2.Callback<CityV2Response> {
            override fun onResponse(call: Call<CityV2Response>, response: Response<CityV2Response>) {
                // The view may be gone by the time the response arrives; returning early keeps
                // requireActivity and the views from being touched after detach.
                if (activity == null || requireActivity().isDestroyed || !isAdded) {
                    return
                }
                if (response.isSuccessful) {

                    Helper.hideAlertDialog()
                    if (!CollectionUtil.isEmpty(response.body()!!.all)) {
                        filteredCityList = response.body()!!.all as ArrayList<CityV2AllCities>

                        cityList= filteredCityList

                        // A new adapter and layout manager are installed on every response instead
                        // of updating the old adapter, so the listener has to be set again each
                        // time.
                        allCityAdapter = activity?.let { AllCitiesAdapter(it, cityList) }!!
                        recyclerview.layoutManager = LinearLayoutManager(activity)
                        recyclerview.adapter = allCityAdapter
                        allCityAdapter.notifyDataSetChanged()
                        allCityAdapter.setOnItemSelected(this@AllCitySearchBottomSheet)
                    } else {
                        // An empty result swaps the list for the "not available" notice.
                        showNullviewNotice()
                    }

                } else {
                    Helper.hideAlertDialog()
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        // The body can only be read once
                        val errorMessage = errorBody.string()
                        ToastUtil.error(requireActivity(), ApiErrorUtil.errorMsg(errorMessage))
                        // Only the two registration modes report failures to analytics; the edit
                        // modes show just the toast.
                        if (bundleResult == STATE_LIVE_REG) {
                            Analytics.locationNextClickFailed(errorMessage)
                        } else if (bundleResult == STATE_FROM_REG) {
                            Analytics.locationFromNextClickFailed(errorMessage)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CityV2Response>, t: Throwable) {
                // Cancelled calls were replaced by a newer search, so they return without a toast
                // or analytics.
                if (call.isCanceled || activity == null || requireActivity().isDestroyed || !isAdded) {
                    return
                }
                Helper.hideAlertDialog()
                ToastUtil.error(activity, t.message)
                Logr.e("Location", "failure  " + t.message)
                if (bundleResult == STATE_LIVE_REG) {
                    Analytics.locationNextClickFailed(t.message.toString())
                } else if (bundleResult == STATE_FROM_REG) {
                    Analytics.locationFromNextClickFailed(t.message.toString())
                }
            }
        })
    }

    /**
     * Unknown or missing modes leave the title and hint as set in the layout.
     */
    private fun initBundle() {

        this.arguments?.let {
            bundleResult = it.getString(BUNDLE_TAG, "")
            Log.e(TAG, bundleResult)

            if (bundleResult == STATE_LIVE_REG || bundleResult == STATE_LIVE_EDIT) {
                tvtitle.text = getString(R.string.current_City_title)
                etSearch.hint = getString(R.string.find_your_current_location)

            } else if (bundleResult == STATE_FROM_REG || bundleResult == STATE_FROM_EDIT) {
                tvtitle.text = getString(R.string.from_City_title)
                etSearch.hint = getString(R.string.from_City_hint)

            }
        }
    }

    private fun initView(view: View) {
        ivCross = view.findViewById(R.id.ivBack)
        recyclerview = view.findViewById(R.id.cityListrecycler)
        etSearch = view.findViewById(R.id.editText_search)
        tvNotice = view.findViewById(R.id.tvNotice)
        tvtitle = view.findViewById(R.id.tvtitle)
        // Asks for the keyboard after a delay so the view is attached before focus is requested.
        openKeyboards(etSearch)
        // Edit modes leave with exitAnimation and registration modes with popFragments; both calls
        // get a new AllCitySearchBottomSheet instance, not this one.
        ivCross.setOnClickListener {
            if (bundleResult == STATE_LIVE_EDIT || bundleResult == STATE_FROM_EDIT) {
                ExitTopBottomAnimation.exitAnimation(
                    true,
                    requireContext(),
                    requireFragmentManager(),
                    requireView(),
                    AllCitySearchBottomSheet()
                )
                UiUtils.hideKeyBoard(requireContext())
            } else {
                ExitTopBottomAnimation.popFragments(requireContext(), requireFragmentManager(), requireView(), AllCitySearchBottomSheet())
                UiUtils.hideKeyBoard(requireContext())
            }
        }

        gender = PreferenceManager.getDefaultSharedPreferences(
            activity
        ).getString(
            "gender", "novalue"
        ).toString()

        // onResume runs right after creation and calls hideNotice, so this hint is replaced almost
        // at once by the full list.
        showStartingviewNotice()
    }

    /**
     * The three notice helpers always give tvNotice and the list opposite visibility, so only one
     * of them is on screen at a time.
     */
    fun showNullviewNotice() {
        tvNotice.setText(R.string.sorry_we_dont_have_this)
        tvNotice.setVisibility(View.VISIBLE)
        recyclerview.setVisibility(View.GONE)
    }

    fun showStartingviewNotice() {
        tvNotice.setText(R.string.type_atleast_three_characters)
        tvNotice.setVisibility(View.VISIBLE)
        recyclerview.setVisibility(View.GONE)
    }

    fun hideNotice() {
        tvNotice.setVisibility(View.GONE)
        recyclerview.setVisibility(View.VISIBLE)
    }

    /**
     * Replaces the content of fragment_container and adds it to the back stack;
     * commitAllowingStateLoss does not throw after state is saved, but the change can then be
     * lost.
     */
    private fun pushFragment(tag: String, fragment: Fragment, bundle: Bundle) {
        val ft: FragmentTransaction = requireFragmentManager().beginTransaction()
        fragment.arguments = bundle
        ft.replace(R.id.fragment_container, fragment, tag)
        ft.addToBackStack(null)
        ft.commitAllowingStateLoss()
    }

    override fun onTopCitiesClick(position: Int, city_name: String?, is_nri_int_lbl_store: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onCityListItemClick(
            city_id: Int,
            city_name: String?,
            cityData: String?,
            is_nri_int_lbl: Boolean,
            countryName: String
    ) {

        UiUtils.hideKeyBoard(requireContext())

        if (bundleResult == STATE_LIVE_REG) {
            // Sets the global current country so that a later instance's first LIVE_REG query
            // searches in the chosen city's country.
            User.CURRENT_COUNTRY = countryName
            Log.e(TAG, "$city_name $city_id ")
            val user = BrivoNexApplication.getInstance().appState.user
            if (user != null) {
                // An NRI-eligible city in the NRI flow stays in the flow: it saves the stay city,
                // posts the event with fireRegistration false, and opens AreYouNriFragment. Any
                // other city posts with fireRegistration true and closes the sheet.
                if (user.nriFlow && is_nri_int_lbl) {

                    // Reloads the stored model before changing one field so that the other stored
                    // fields are kept when it is written back.
                    userData = PrefObjectsUtil.getUserDataModel(requireContext(), PrefObjectsUtil.userDataTAG)
                    userData.setStay_city(city_id)

                    PrefObjectsUtil.setUserDataModel(requireContext(), userData, PrefObjectsUtil.userDataTAG)

                    UpdateCityLiveReg().apply {
                        this.cityname = city_name
                        this.cityid = city_id
                        this.canConsiderNri = is_nri_int_lbl
                        this.fireRegistration = false
                        this.eventValues = true
                    }.postEvent()
                    Analytics.locationNextClicked()
                    pushFragment("nriFLow", AreYouNriFragment(), Bundle())

                } else {
                    UpdateCityLiveReg().apply {
                        this.cityname = city_name
                        this.cityid = city_id
                        this.canConsiderNri = is_nri_int_lbl
                        this.fireRegistration = true
                        this.eventValues = true
                    }.postEvent()
                    UiUtils.hideKeyBoard(requireContext())

                    ExitTopBottomAnimation.exitAnimation(true, requireContext(), requireFragmentManager(), requireView(), AllCitySearchBottomSheet())
                }
            }
        } else if (bundleResult == STATE_FROM_REG) {

            Log.e(TAG, "STATE_FROM_REG")
            val user = BrivoNexApplication.getInstance().appState.user
            if (user != null) {
                // In the NRI case only the event is posted; there is no save, navigation or
                // closing here.
                if (user.nriFlow && is_nri_int_lbl) {
                    UpdateCityFromReg().apply {
                        this.cityname = city_name
                        this.cityid = city_id
                        this.eventValues = true
                    }.postEvent()

                } else {
                    userData = PrefObjectsUtil.getUserDataModel(requireContext(), PrefObjectsUtil.userDataTAG)
                    userData.setHomeCity(city_id)

                    PrefObjectsUtil.setUserDataModel(requireContext(), userData, PrefObjectsUtil.userDataTAG)

                    // After saving the home city, the female flow checks getApiCallFemale for
                    // "location_screen" and either posts a registration event or moves to the next
                    // step. Any other gender value, including "novalue", casts the host to
                    // RegistrationMaleFlowActivity.
                    if (gender=="Female"){

                         if (PrefObjectsUtil.getApiCallFemale(requireContext(),"location_screen",screenList)){
                             FireFemaleRegistrationEvent().apply {
                                 this.fireRegistration = true
                                 this.eventValues=true
                             }.postEvent()

                         }else{
                             val activity= activity as RegistrationFemaleFlowActivity
                             activity.navigateToNext()
                         }

                    }
                    else{
                        val activity= activity as RegistrationMaleFlowActivity
                        activity.navigateToNext()
                    }

                    // Closes the sheet after the host activity has been told to move on.
                    ExitTopBottomAnimation.popFragments(requireContext(), requireFragmentManager(), requireView(), AllCitySearchBottomSheet())

                }
            }
        } else if (bundleResult == STATE_LIVE_EDIT) {

            Log.e(TAG, "STATE_LIVE_EDIT")
            // Both edit modes post the same UpdateCityFromEdit event and write nothing to
            // preferences.
            UpdateCityFromEdit().apply {
                this.cityname = city_name
                this.cityid = city_id
                this.eventValues = true
            }.postEvent()

            ExitTopBottomAnimation.exitAnimation(true, requireContext(), requireFragmentManager(), requireView(), AllCitySearchBottomSheet())

        } else if (bundleResult == STATE_FROM_EDIT) {
            Log.e(TAG, "STATE_FROM_EDIT")
            UpdateCityFromEdit().apply {
                this.cityname = city_name
                this.cityid = city_id
                this.eventValues = true
            }.postEvent()
            ExitTopBottomAnimation.exitAnimation(true, requireContext(), requireFragmentManager(), requireView(), AllCitySearchBottomSheet())
        }
    }


    /**
     * Waits 1000 ms on a Handler bound to the calling thread's looper, then forces the soft
     * keyboard and focuses the view; if the fragment is detached by then, nothing happens.
     */
    fun openKeyboards(v: View) {
        Handler().postDelayed({
            activity?.let {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                v.requestFocus()
            }
        }, 1000)
    }

    /**
     * Every resume reloads the full list with an empty search_text but leaves the field's text as
     * it is, so on return the list can show all cities while earlier text is still in the field.
     */
    override fun onResume() {
        super.onResume()
        hideNotice()
        cityV2Request.search_text = "";
        initCallAllCities(cityV2Request);

    }

}
