/*
 * Runs the onboarding step where the user picks the city they live in and, when the flow calls for
 * it, submits registration. On view creation the fragment subscribes to EventBus and asks the
 * server for the caller's location; the country found there, or "india" as a fallback, is used to
 * fetch popular cities, which are shown in a three-column grid. A city chosen from that grid
 * (onTopCitiesClick) or from the search sheet (the UpdateCityLiveReg event) is written into the
 * stored user data as stay_city, and Next is enabled. Moving on either opens the NRI question,
 * posts the registration request, or asks the host activity to go to its next screen. Gender,
 * screenList, citynamee and canConsiderNri carry state between these paths.
 */
package com.brivonex.android.v2.app.newonboarding.fragments

import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.base.FireFemaleRegistrationEvent
import com.brivonex.android.base.UpdateCityLiveReg
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.JSONParser
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.io.model.CommanResponse
import com.brivonex.android.v2.app.newonboarding.RegistrationFemaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.RegistrationMaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.adapter.PopularCitiesAdapter
import com.brivonex.android.v2.app.newonboarding.interfaces.LocationListener
import com.brivonex.android.v2.app.newonboarding.model.CityV2PopularCities
import com.brivonex.android.v2.app.newonboarding.model.CityV2Request
import com.brivonex.android.v2.app.newonboarding.model.CityV2Response
import com.brivonex.android.v2.app.newonboarding.model.Notice
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.LocationResponse
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.ScreenList
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.Utils
import com.brivonex.android.v4.blockuser.ui.BlockUserAppealFragment
import com.brivonex.android.v4.other.FragmentHelper
import com.brivonex.android.v4.other.sentryUserData

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * PopularCitiesAdapter reports taps back through LocationListener. The host activity must be
 * RegistrationMaleFlowActivity or RegistrationFemaleFlowActivity, because the navigation calls
 * cast to one of them and would throw ClassCastException for any other host.
 */
class WhatsYourLocationFragment : Fragment(),
    LocationListener {

    /**
     * Holds the latest popular-cities request; each callPopularCitiesAPI call replaces it.
     */
    private var apiCall: Call<CityV2Response>? = null

    lateinit var etCity: EditText
    lateinit var btnNext: AppCompatButton
    val TAG = "location_screen"
    lateinit var recyclerview: RecyclerView
    lateinit var ivBack: ImageView
    lateinit var hashTagList: ArrayList<Int>
    private var TAG_SCREEN = "ScreenList"
    lateinit var cityList: ArrayList<CityV2PopularCities>
    lateinit var filteredCityList: ArrayList<CityV2PopularCities>
    lateinit var popularCItyAdapter: PopularCitiesAdapter

    /**
     * Only the search-sheet event fills cityname. Both selection paths fill citynamee, and
     * citynamee is what the Next handler checks.
     */
    private var cityname: String = ""
    private var gender: String = ""
    /**
     * Comes from the most recent selection and decides, together with the user's nriFlow, whether
     * the NRI question is shown.
     */
    private var canConsiderNri: Boolean = false
    private var fname: String = ""

    private var citynamee: String = ""
    /**
     * Replaced in onCreateView by the copy stored under TAG_SCREEN. The skip label and the
     * registration-or-next decision in callNextFragment both read it.
     */
    private var screenList = ScreenList()

    private var userData: UserData = UserData()

    private var apiCallLocation: Call<LocationResponse>? = null

    private var apiCallRegistation: Call<User>? = null
    private var newRegistrationModelRequest: NewRegistrationModelRequest =
        NewRegistrationModelRequest()
    var notice: Notice = Notice()

    /**
     * Compared with the stored gender; any other stored value, including the "novalue" default,
     * takes the female branches.
     */
    private var male = "Male"

    /**
     * callLocationAPI fills countryName before the city list is fetched; search_text is passed
     * through as it stands.
     */
    val cityV2Request = CityV2Request()

    private var locationResponse = LocationResponse()


    /**
     * Handles a city chosen in the search bottom sheet. It runs on the main thread and needs the
     * views bound in onCreateView, which is also where this subscription starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(updateCityLiveReg: UpdateCityLiveReg) {
        cityname = updateCityLiveReg.cityname
        citynamee = updateCityLiveReg.cityname
        canConsiderNri = updateCityLiveReg.canConsiderNri
        etCity.setText(cityname)

        val cityid = updateCityLiveReg.cityid

        Log.e("cityEvent", "$cityname $cityid")
        // Both names now point to one list instance. The adapter is rebuilt and the grid switches
        // to a three-span staggered layout, replacing the GridLayoutManager set when the list was
        // loaded.
        cityList = filteredCityList
        popularCItyAdapter = PopularCitiesAdapter(activity, cityList)
        recyclerview.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        recyclerview.adapter = popularCItyAdapter
        popularCItyAdapter.notifyDataSetChanged()
        popularCItyAdapter.setOnItemSelected(this)
        hashTagList = ArrayList()
        btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
        btnNext.isClickable = true

        Log.e("cityEvent", "$cityname $cityid")

        Log.e("gender_location", gender)
        // append city to sent object
        userData = PrefObjectsUtil.getUserDataModel(requireContext(), PrefObjectsUtil.userDataTAG)
        userData.stay_city = cityid
        PrefObjectsUtil.setUserDataModel(
            requireContext(),
            userData,
            PrefObjectsUtil.userDataTAG
        )
        // When the sender sets fireRegistration, the flow moves on at once, without a Next tap.
        if (updateCityLiveReg.fireRegistration) {
            callNextFragment()
        }
    }

    /**
     * Unregistering here pairs with the register call in onCreateView, so events are delivered
     * only while a view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val rootView =
            inflater.inflate(R.layout.fragment_whats_your_location, container, false)
        EventBus.getDefault().register(this)
        // The request is asynchronous and its callback is delivered on the main thread, so the
        // views bound below are set before the response is handled.
        callLocationAPI()
        btnNext = rootView.findViewById(R.id.btnNext)
        recyclerview = rootView.findViewById(R.id.recycylerviewcity)
        etCity = rootView.findViewById(R.id.etCity)
        ivBack = rootView.findViewById(R.id.ivBack)


        cityList = ArrayList()
        filteredCityList = ArrayList()

        // When the view is first created no city has been chosen, so Next starts out showing the
        // disabled style.
        if (cityname.isEmpty()) {
            btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
            btnNext.isClickable = false
        }



        // Reads the gender saved earlier in the flow. It drives the back, skip and next branches
        // below.
        gender = PreferenceManager.getDefaultSharedPreferences(activity).getString(
            "gender",
            "novalue"
        ).toString()
        Log.e("location", gender)
        val tvSkip = rootView.findViewById<TextView>(R.id.tvSkip)

        ivBack.setOnClickListener {
            Analytics.track("location_list_viewed")
            if (gender == "Male") {
                (activity as RegistrationMaleFlowActivity).navigateToBack()
            } else {
                (activity as RegistrationFemaleFlowActivity).navigateToBack()
            }
        }
        // The stored object is cast to ScreenList, and the cast throws if it holds anything else.
        screenList = (PrefObjectsUtil.getPreferenceObjectJson(
            requireContext(),
            TAG_SCREEN
        )) as ScreenList
        // Skip is hidden when the gender-specific helper reports that this screen (TAG) is
        // required.
        if (gender == "Male") {
            if (PrefObjectsUtil.getRequiredScreenMale(requireContext(), TAG, screenList)) {
                tvSkip.visibility = View.INVISIBLE
            }

        } else {
            if (PrefObjectsUtil.getRequiredScreenFemale(requireContext(), TAG, screenList)) {
                tvSkip.visibility = View.INVISIBLE
            }
        }
        // Opens the full city search. Its result comes back through the UpdateCityLiveReg event
        // handled in onEvent, not through a return value.
        etCity.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("AllCitySearchBottomSheet", "LiveIn")
            pushFragment("LiveIn", AllCitySearchBottomSheet(), bundle)
        }


        btnNext.setOnClickListener {

            // With no city chosen, the button falls back to the disabled style and the failure is
            // logged with the "select your city" message.
            if (citynamee.isEmpty()) {
                btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                btnNext.isClickable = false

                Analytics.locationNextClickFailed(resources.getString(R.string.please_select_your_city))

            } else {
                // If the app state has no user, the tap does nothing.
                val user: User? =
                    BrivoNexApplication.getInstance().appState.getUser()
                if (user != null) {
                    // The NRI question is shown only when both the chosen city allows it and the
                    // user's nriFlow is set; otherwise the normal next step runs.
                    if (canConsiderNri && user.nriFlow) {
                        val bundle = Bundle()
                        pushFragment("nriFLow", AreYouNriFragment(), bundle)

                    } else {
                        callNextFragment()
                    }
                }
            }
        }

        return rootView
    }


    /**
     * Finds the caller's country and then loads popular cities for it. An HTTP error or a network
     * failure falls back to "india". A successful response with a null body loads no cities at
     * all.
     */
    fun callLocationAPI() {
        apiCallLocation =
            ApiClient.generalClient.create(WebAPIService::class.java).getCurrentLocation()
        apiCallLocation!!.enqueue(object : Callback<LocationResponse> {
            override fun onResponse(
                call: Call<LocationResponse>,
                response: Response<LocationResponse>
            ) {
                if (response.isSuccessful) {
                    val locationResponse = response.body()
                    if (locationResponse != null) {
                        // Sets the shared User.CURRENT_COUNTRY. If location_data or country_name
                        // is null, a null country is stored and sent on.
                        User.CURRENT_COUNTRY = locationResponse.location_data?.country_name
                        cityV2Request.countryName = locationResponse.location_data?.country_name
                        callPopularCitiesAPI(cityV2Request)
                        // Saves the server's "cred" login option into preferences, but only while
                        // the fragment still has an activity.
                        activity?.let { SPHandler.setBool(it, "cred", locationResponse.login_options?.cred) }

                    }
                } else {
                    cityV2Request.countryName = "india"
                    callPopularCitiesAPI(cityV2Request)
                }
            }

            override fun onFailure(call: Call<LocationResponse>, t: Throwable) {
                cityV2Request.countryName = "india"
                callPopularCitiesAPI(cityV2Request)
            }
        })

    }

    /**
     * Loads the popular cities for the given country and binds them to the grid, with this
     * fragment as the tap listener.
     */
    private fun callPopularCitiesAPI(cityV2Request: CityV2Request) {
        apiCall =
            ApiClient.generalClient.create(WebAPIService::class.java).getnewCities(
                cityV2Request.countryName,
                cityV2Request.search_text
            )
        apiCall!!.enqueue(object : Callback<CityV2Response> {
            override fun onResponse(
                call: Call<CityV2Response>,
                response: Response<CityV2Response>
            ) {
                when {
                    // Drops the response once the fragment is detached or its activity is
                    // destroyed, since the code below touches views and resources.
                    activity == null || activity!!.isDestroyed || !isAdded -> return
                    response.isSuccessful -> {
                        Helper.hideAlertDialog()
                        // Assumes a successful response has a body whose popularCities is an
                        // ArrayList; a null body throws here.
                        filteredCityList =
                            response.body()!!.popularCities as ArrayList<CityV2PopularCities>
                        cityList = filteredCityList
                        popularCItyAdapter = PopularCitiesAdapter(activity, cityList)
                        recyclerview.layoutManager =
                            GridLayoutManager(activity, 3)
                        recyclerview.adapter = popularCItyAdapter
                        popularCItyAdapter.setOnItemSelected(this@WhatsYourLocationFragment)
                        Analytics.track("location_list_viewed")
                    }
                    else -> {
                        Helper.hideAlertDialog()
                        // An error response with no body only hides the dialog, with no message
                        // shown.
                        if (response.errorBody() == null)
                            return@onResponse
                        // the error body can only be read once
                        val errorString = response.errorBody()!!.string()
                        ToastUtil.error(
                            activity,
                            ApiErrorUtil.errorMsg(errorString)
                        )
                        Analytics.locationNextClickFailed(
                            errorString
                        )
                    }
                }
            }

            // Network or parsing failure: shows and logs the throwable's message, unless the
            // fragment is already gone.
            override fun onFailure(call: Call<CityV2Response>, t: Throwable) {
                when {
                    activity == null || activity!!.isDestroyed || !isAdded -> return
                    else -> Helper.hideAlertDialog()
                }
                ToastUtil.error(
                    activity,
                    t.message
                )
                Logr.e("Location", "failure  "+t.message)
                Analytics.locationNextClickFailed(t.message.toString())
            }

        })
    }

    /**
     * Sends the saved registration model with the stored user data attached and shows a blocking
     * dialog until the call ends. Success moves the flow forward. A 403 may open the block-appeal
     * screen; any other error shows a toast.
     */
    private fun callApiRegistation() {
        hashTagList = ArrayList()

        newRegistrationModelRequest = PrefObjectsUtil.getRegistrationModel(
            ivBack.context,
            PrefObjectsUtil.registrationTAG
        )
        userData = PrefObjectsUtil.getUserDataModel(ivBack.context, PrefObjectsUtil.userDataTAG)
        // Hashtags are always sent as the empty list created above.
        userData.hashtags = hashTagList
        newRegistrationModelRequest.user_data = userData
        Helper.showAlertDialog(activity, "")
        apiCallRegistation = ApiClient.authenticatedClient.create(WebAPIService::class.java)
            .hitRegisration(newRegistrationModelRequest)
        apiCallRegistation!!.enqueue(object : Callback<User> {
            override fun onResponse(
                call: Call<User>,
                response: Response<User>
            ) {

                when {
                    activity == null || activity!!.isDestroyed || !isAdded -> return
                    response.isSuccessful -> {
                        Helper.hideAlertDialog()
                        // The user is stored before postRegistrationFragment and the analytics
                        // call, which read it back from the app state.
                        User.setUser(response.body())
                        Log.e(TAG, "notice")

                        notice = response.body()!!.notice
                        PrefObjectsUtil.setNoticeObj(requireContext(), notice, "notice")

                        postRegistrationFragment()
                        sentryUserData(response.body() as User)
                        Analytics.registrationCompleted(
                            BrivoNexApplication.getInstance().appState.getUser().gender,
                            BrivoNexApplication.getInstance().appState.getUser().isFbConnected
                        )
                    }
                    else -> {
                        Analytics.registrationFailed()
                        Helper.hideAlertDialog()
                        if (response.errorBody() == null)
                            return@onResponse

                        val errorBody = response.errorBody()
                        // The 403 body is parsed as a CommanResponse. When it marks an underage or
                        // married block, the appeal screen replaces this one; otherwise its
                        // message is shown.
                        if (response.code() == 403) {
                            val errorResponse =
                                JSONParser.fromJSON(
                                    errorBody!!.string(),
                                    CommanResponse::class.java
                                )
                            if (Utils.isBlockUnderAgeMarried(errorResponse)) {
                                FragmentHelper.pushBlockUserFragment(
                                    this@WhatsYourLocationFragment,
                                    BlockUserAppealFragment(),
                                    errorResponse,
                                    "onboarding_screen",
                                    "BlockUserAppealFragment"
                                )
                            } else {
                                ToastUtil.error(activity, errorResponse.message)
                            }
                        } else {
                            ToastUtil.error(
                                activity,
                                ApiErrorUtil.errorMsg(errorBody!!.string())
                            )
                        }
                    }
                }
            }

            override fun onFailure(call: Call<User>, t: Throwable) {
                when {
                    activity == null || activity!!.isDestroyed || !isAdded -> return
                    else -> {
                        Analytics.registrationFailed()
                        Helper.hideAlertDialog()
                    }
                }
                ToastUtil.error(activity, t.message)
            }

        })
    }

    /**
     * Grid-tap path. It does the same stay_city save as onEvent, then moves on at once instead of
     * waiting for Next. For example, tapping a city with canConsiderNri true while user.nriFlow is
     * false goes straight to callNextFragment.
     */
    override fun onTopCitiesClick(city_id: Int, cityname: String?, canConsiderNri: Boolean) {
        this.canConsiderNri = canConsiderNri
        Logr.d("location", gender)
        userData = PrefObjectsUtil.getUserDataModel(requireContext(), PrefObjectsUtil.userDataTAG)
        userData.stay_city = city_id
        PrefObjectsUtil.setUserDataModel(
            requireContext(),
            userData,
            PrefObjectsUtil.userDataTAG
        )

        Log.e("location", "$cityname $city_id")
        citynamee = cityname.toString()
        etCity.setText(cityname)
        btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
        btnNext.isClickable = true
        val user: User? = BrivoNexApplication.getInstance().appState.getUser()
        if (user != null) {
            if (canConsiderNri && user.nriFlow) {
                val bundle = Bundle()
                pushFragment("nriFLow", AreYouNriFragment(), bundle)
            } else {
                callNextFragment()
            }
        }

    }

    override fun onCityListItemClick(
        city_id: Int,
        cityname: String?,
        statename: String?,
        canConsider: Boolean,
        countryName: String
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Elapsed-realtime time of the last callNextFragment call that got through, used to ignore
     * repeats within one second.
     */
    private var mLastClickTime: Long = 0

    /**
     * The analytics event is sent even when the call is ignored. For example, a call at 5000 ms
     * passes and sets mLastClickTime to about 5000; a call at 5600 returns early because 600 <
     * 1000; a call at 6100 passes.
     */
    fun callNextFragment() {
        Analytics.locationNextClicked()
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        // The gender-specific helper decides from screenList whether this step posts registration
        // or simply hands off to the activity's next screen.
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

        mLastClickTime = SystemClock.elapsedRealtime()
    }

    /**
     * Registration-success path. It advances the host activity matching the stored gender.
     */
    fun postRegistrationFragment() {
        if (gender == male) {
            (activity as RegistrationMaleFlowActivity).navigateToNext()
        } else {
            (activity as RegistrationFemaleFlowActivity).navigateToNext()
        }


    }

    /**
     * Replaces fragment_container and adds the change to the back stack, so Back returns to this
     * screen. commitAllowingStateLoss lets the commit go through even after the activity's state
     * has been saved.
     */
    private fun pushFragment(tag: String, fragment: Fragment, bundle: Bundle?) {
        val ft = requireFragmentManager().beginTransaction()
        ft.setCustomAnimations(R.anim.slide_up_anim, R.anim.slide_out_anim)
        fragment.arguments = bundle
        ft.replace(R.id.fragment_container, fragment, tag)
        ft.addToBackStack(null)
        ft.commitAllowingStateLoss()
    }

    /**
     * Another screen can trigger registration directly. This path skips the gender check and the
     * one-second guard in callNextFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFireRegistrationevent(event: FireFemaleRegistrationEvent) {
        if (event.fireRegistration)
            callApiRegistation()
    }

}
