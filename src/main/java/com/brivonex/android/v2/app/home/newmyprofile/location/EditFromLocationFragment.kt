/*
 * Lets the user choose a city in a full-height bottom sheet and saves it to their profile as
 * either the home city or the stay city, or as part of a suggestion flow. onCreateView registers
 * on EventBus, loads the current user and binds the views, then reads the arguments; these decide
 * which country's popular cities are requested and which saved city is shown first. A city comes
 * either from a tap in the 3-column grid (onTopCitiesClick) or from an UpdateCityFromEdit event,
 * and both set cityname and cityId. Next sends that id in an update request, and every outcome
 * leaves the screen. The EventBus registration made in onCreateView is undone in onDestroyView.
 */
package com.brivonex.android.v2.app.home.newmyprofile.location

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.base.UpdateCityFromEdit
import com.brivonex.android.base.UpdateSelector
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.v2.app.home.newmyprofile.ExitTopBottomAnimation
import com.brivonex.android.v2.app.home.newmyprofile.NewMyProfileActivity
import com.brivonex.android.v2.app.home.newmyprofile.ResponseSuccess
import com.brivonex.android.v2.app.home.newmyprofile.hashtags.EditHashTagsFragment
import com.brivonex.android.v2.app.newonboarding.adapter.PopularCitiesAdapter
import com.brivonex.android.v2.app.newonboarding.fragments.AllCitySearchBottomSheet
import com.brivonex.android.v2.app.newonboarding.interfaces.LocationListener
import com.brivonex.android.v2.app.newonboarding.model.CityV2PopularCities
import com.brivonex.android.v2.app.newonboarding.model.CityV2Request
import com.brivonex.android.v2.app.newonboarding.model.CityV2Response
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.CollectionUtil.isEmptyValue
import com.brivonex.android.v2.utils.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements LocationListener so the popular-cities adapter can report taps here, and
 * OnClickListener for the Next button, the city field and the back icon.
 */
class EditFromLocationFragment : BottomSheetDialogFragment(), LocationListener, View.OnClickListener {

    lateinit var recyclerview: RecyclerView
    /**
     * After the first successful load, cityList and filteredCityList refer to the same list
     * object, so a change made through one shows in the other.
     */
    lateinit var cityList: ArrayList<CityV2PopularCities>
    lateinit var filteredCityList: ArrayList<CityV2PopularCities>
    /**
     * Holds the most recent popular-cities request.
     */
    private var apiCall: retrofit2.Call<CityV2Response>? = null
    lateinit var popularCItyAdapter: PopularCitiesAdapter
    lateinit var btnNext: AppCompatButton
    lateinit var etCity: EditText
    var TAG: String = "EditFromLocationFragment"
    public var user: User? = null
    /**
     * Stays 0 until onTopCitiesClick or onEvent sets it. Filling the field from saved user data
     * sets cityname only and leaves this value unchanged.
     */
    var cityId: Int = 0
    private var apiCallUpdateCity: retrofit2.Call<ResponseSuccess>? = null
    lateinit var ivBack: ImageView
    lateinit var tvWhereLive: TextView
    var STATE_TAG: String = "LiveIn"
    /**
     * Argument key whose value becomes state.
     */
    var BUNDLE_TAG: String = "EditLocationSheet"
    /**
     * Next checks whether this is empty before it sends anything, and onTopCitiesClick, onEvent
     * and the saved user data all fill it.
     */
    var cityname: String = ""
    /**
     * "From" edits the home city, any other non-empty value edits the stay city, and an empty
     * value combined with a non-empty stateSuggestion means the suggestion flow.
     */
    var state = ""
    lateinit var rrReload: RelativeLayout
    /**
     * Read from the "location_screen" argument. It only has an effect when state is empty.
     */
    var stateSuggestion = ""

    override fun onCityListItemClick(
        cityId: Int, cityName: String?, stateName: String?,
        isNri: Boolean, countryName: String
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Adapter callback for a grid tap. It stores the id and name, shows the name in the field and
     * switches the Next button to its active drawable.
     */
    override fun onTopCitiesClick(
        cityId: Int,
        cityName: String?, isNri: Boolean
    ) {
        this.cityId = cityId
        Log.e("location", cityname.toString() + " " + cityId)
        cityname = cityName.toString()
        etCity.setText(cityname.toString())
        btnNext.background =
            resources.getDrawable(R.drawable.roundedcornersbutton)
        btnNext.isClickable = true

    }

    /**
     * Receives a city chosen in the search sheet. It runs on the main thread because it updates
     * views, and it rebuilds the adapter over the last loaded popular list using a staggered
     * 3-column layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(updateCityEvent: UpdateCityFromEdit) {
        hidekeyboard()
        cityname = updateCityEvent.cityname
        etCity.setText(cityname)
        cityId = updateCityEvent.cityid
        Log.e("cityEvent", cityname + " " + cityId)
        // Points the adapter back at the last loaded popular cities. If no response has arrived
        // yet, this is the empty list from initLists.
        cityList = filteredCityList
        popularCItyAdapter = PopularCitiesAdapter(activity, cityList)
        recyclerview.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        recyclerview.adapter = popularCItyAdapter
        popularCItyAdapter.notifyDataSetChanged()
        popularCItyAdapter.setOnItemSelected(this)
        btnNext.background =
            resources.getDrawable(R.drawable.roundedcornersbutton)
        btnNext.isClickable = true
        Log.e("cityEvent", cityname + " " + cityId)
    }

    /**
     * Created once per fragment and reused on every Next press. Because state does not change
     * within one instance, only one of its city fields is set.
     */
    var newRegistrationModelRequest: NewRegistrationModelRequest =
        NewRegistrationModelRequest()
    var userData = UserData()
    /**
     * The height is set in the show listener because the sheet's container view only exists once
     * the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    /**
     * Stretches the sheet to windowHeight and expands it, so it opens at full height instead of
     * its collapsed peek height.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(
            bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = windowHeight
        // If the sheet has no layout params yet, it keeps its own height and is only expanded.
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Takes the display height minus 100 px, so a 2340 px screen gives a 2240 px sheet. The cast
     * requires the fragment's context to be an Activity.
     */
    private val windowHeight:Int
    get() {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels - 100
    }
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogDimTheme
    }

    /**
     * Balances the register call in onCreateView, so each created view holds exactly one
     * subscription.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    /**
     * The order matters. The user must be loaded and the views bound before initBundles, because
     * initBundles dereferences user and sets the text of the lateinit views.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edit_location, container, false)
        EventBus.getDefault().register(this)
        user = BrivoNexApplication.getInstance().appState.getUser()
        initView(view)
        initClickListners()
        initLists()
        initBundles()
        return view
    }

    /**
     * Chooses one of three setups from the arguments. For example, with state "From" and is_nri
     * true, the popular cities of "india" are requested and the saved home city fills the field.
     */
    private fun initBundles() {
        if (arguments != null) {
            state = arguments!!.getString(BUNDLE_TAG, "")
            Log.e(TAG, state)
            stateSuggestion = arguments!!.getString("location_screen", "")
            if (!isEmptyValue(state)) {
                if (state == "From") {
                    tvWhereLive.text = getString(R.string.from_live)
                    // is_nri is compared with true, so both null and false take the else branch
                    // and use home_country_name.
                    if (user!!.userData.is_nri == true) {
                        cityV2Request.countryName = "india"
                        callPopularCitiesAPI(cityV2Request)
                    } else {
                        cityV2Request.countryName = user!!.userData.home_country_name
                        callPopularCitiesAPI(cityV2Request)
                    }
                    if (!isEmptyValue(user!!.userData.homeCityname)) {
                        cityname = user!!.userData.homeCityname
                        etCity.setText(user!!.userData.homeCityname)
                    }
                } else {
                    cityV2Request.countryName = user!!.userData.getStay_country_name()
                    callPopularCitiesAPI(cityV2Request)
                    if (!isEmptyValue(user!!.userData.city)) {
                        cityname = user!!.userData.city
                        etCity.setText(user!!.userData.city)
                    }
                }
            } else if (!isEmptyValue(stateSuggestion)) {
                tvWhereLive.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.f22))
                tvWhereLive.text = arguments!!.getString("title", "")
                ivBack.setImageDrawable(resources.getDrawable(R.drawable.ic_cross_edit))
                // If "is_cancellable" is missing, it defaults to false and the close icon is
                // hidden.
                if (arguments!!.getBoolean("is_cancellable", false)) {
                    ivBack.visibility = View.VISIBLE
                } else {
                    ivBack.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the loading row, writes the id into userData as either the stay city or the home city,
     * and sends the request. Success, an error response and a network failure all leave the
     * screen.
     */
    private fun callCityUpdateAPI(citid: Int) {
        showLoading()
        val client: WebAPIService = ApiClient.authenticatedClient.create(
            WebAPIService::class.java)
        // Any non-empty state other than "From" means the stay city is sent. "From" and an empty
        // state send the value as the home city.
        if (!isEmptyValue(state) && state != "From") {
            userData.setStay_city(citid)
        } else {
            userData.setHomeCity(citid)
        }
        newRegistrationModelRequest.setUser_data(userData)
        Log.e(TAG, "userReq" + newRegistrationModelRequest.toJson().toString())
        apiCallUpdateCity = client.updateUserdata(newRegistrationModelRequest)
        apiCallUpdateCity!!.enqueue(object : Callback<ResponseSuccess> {
            override fun onResponse(
                call: retrofit2.Call<ResponseSuccess>,
                response: Response<ResponseSuccess>
            ) {
                // Success and an error response navigate the same way. An error response also
                // shows a toast with the message parsed from the error body.
                if (response.isSuccessful) {
                    hideLoading()
                    // Only the suggestion flow (empty state, non-empty stateSuggestion) moves on
                    // to the hashtags screen. Every other case reopens the profile.
                    if (isEmptyValue(state) && !isEmptyValue(stateSuggestion)) {
                        ExitTopBottomAnimation.exitAnimation(true, requireContext(),
                            requireFragmentManager(), requireView(),
                            EditHashTagsFragment()
                        )
                    } else {
                        refreshMyProfile()
                    }

                } else {
                    hideLoading()
                    if (isEmptyValue(state) && !isEmptyValue(stateSuggestion)) {
                        ExitTopBottomAnimation.exitAnimation(true, requireContext(),
                            requireFragmentManager(), requireView(),
                            EditHashTagsFragment()
                        )
                    } else {
                        refreshMyProfile()
                    }
                    val error_message = ApiErrorUtil.errorMsg(response.errorBody()!!.string())
                    ToastUtil.error(activity, error_message)
                }
            }

            // A network failure shows the throwable's message and still navigates, exactly as the
            // response cases do.
            override fun onFailure(
                call: retrofit2.Call<ResponseSuccess>, throwable: Throwable
            ) {
                ToastUtil.error(activity, throwable.message)
                if (isEmptyValue(state) && !isEmptyValue(stateSuggestion)) {
                    ExitTopBottomAnimation.exitAnimation(true, requireContext(),
                        requireFragmentManager(), requireView(),
                        EditHashTagsFragment()
                    )
                } else {
                    refreshMyProfile()
                }
                Logr.e("Location", "failure  " + throwable.message)
                hideLoading()
            }
        })
    }

    /**
     * Starts the profile activity and then finishes the current one, so Back does not return to
     * this sheet's host. If the fragment is detached and has no activity, nothing happens.
     */
    private fun refreshMyProfile() {
        hidekeyboard()
        val context = activity
        if (context != null) {
            NewMyProfileActivity.startMyProfileActivity(
                context,
                context.resources.getString(R.string.my_profile),
                false,
                false
            )
            context.finish()
        }
    }

    private fun initClickListners() {
        btnNext.setOnClickListener(this)
        etCity.setOnClickListener(this)
        ivBack.setOnClickListener(this)
    }

    /**
     * Gives the lateinit lists an empty value, so onEvent can read filteredCityList before any
     * response has arrived.
     */
    private fun initLists() {
        cityList = ArrayList()
        filteredCityList = ArrayList()
    }

    private fun initView(view: View) {
        rrReload = view.findViewById<RelativeLayout>(R.id.rrReload)
        btnNext = view.findViewById<AppCompatButton>(R.id.btnNext)
        recyclerview = view.findViewById<RecyclerView>(R.id.recycylerviewcity)
        etCity = view.findViewById<EditText>(R.id.etCity)
        ivBack = view.findViewById<ImageView>(R.id.ivBack)
        tvWhereLive = view.findViewById<TextView>(R.id.tvWhereLive)
    }

    /**
     * Replaces the Next button with the reload row while a request is running. hideLoading
     * reverses this.
     */
    fun showLoading() {
        rrReload.visibility = View.VISIBLE
        btnNext.visibility = View.GONE
    }

    fun hideLoading() {
        rrReload.visibility = View.GONE
        btnNext.visibility = View.VISIBLE
    }

    /**
     * Shared request for the popular-cities call. initBundles sets countryName, and search_text is
     * never set anywhere in this class.
     */
    val cityV2Request: CityV2Request = CityV2Request()

    /**
     * Shows a blocking "please wait" dialog and loads the popular cities for the request's
     * country. On success it builds the grid and marks the user's saved city as selected, and
     * every path closes the dialog.
     */
    private fun callPopularCitiesAPI(citiRequest: CityV2Request?) {
        Helper.showAlertDialog(getActivity(), resources.getString(R.string.please_wait))
        val client =
            ApiClient.authenticatedClient.create(WebAPIService::class.java)
        apiCall = client.getnewCities(citiRequest!!.countryName, citiRequest.search_text)
        apiCall!!.enqueue(object : Callback<CityV2Response> {

            override fun onResponse(
                call: Call<CityV2Response>,
                response: Response<CityV2Response>
            ) {
                if (response.isSuccessful) {
                    // From here on, both list fields point at this single response list.
                    filteredCityList = response.body()!!.popularCities as ArrayList<CityV2PopularCities>
                    cityList = filteredCityList
                    popularCItyAdapter = PopularCitiesAdapter(activity, cityList)
                    recyclerview.layoutManager = GridLayoutManager(activity, 3)
                    recyclerview.adapter = popularCItyAdapter
                    popularCItyAdapter.setOnItemSelected(this@EditFromLocationFragment)
                    // Every state other than "From", including an empty one, preselects the stay
                    // city. "From" preselects the home city.
                    if (state != "From") {
                        if (!isEmptyValue(user!!.userData.city)) {
                            cityname = user!!.userData.city
                            etCity.setText(user!!.userData.city)
                            val updateSelector =
                                UpdateSelector()
                            updateSelector.elementName = cityname
                            // Calls the adapter's handler directly rather than posting on
                            // EventBus, so the cell whose name matches cityname is marked.
                            popularCItyAdapter.onEvent(updateSelector)
                        }
                    } else {
                        if (!isEmptyValue(user!!.userData.homeCityname)) {
                            cityname = user!!.userData.homeCityname
                            etCity.setText(user!!.userData.homeCityname)
                            val updateSelector =
                                UpdateSelector()
                            updateSelector.elementName = cityname
                            popularCItyAdapter.onEvent(updateSelector)
                        }
                    }

                    Helper.hideAlertDialog()
                } else {
                    Helper.hideAlertDialog()
                    val error_message = ApiErrorUtil.errorMsg(response.errorBody()!!.string())
                    ToastUtil.error(activity, error_message)
                }
            }

            override fun onFailure(
                call: Call<CityV2Response>,
                throwable: Throwable
            ) {
                ToastUtil.error(activity, throwable.message)
                Logr.e("Location", "failure  " + throwable.message)
                Helper.hideAlertDialog()
            }
        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnNext -> {
                // With no city chosen, the button is restyled with the disabled drawable and a
                // toast asks the user to select a city. No request is sent.
                if (cityname.length == 0) {
                    btnNext.background =
                        resources.getDrawable(R.drawable.btnroundeddisabled)
                    btnNext.isClickable = true
                    ToastUtil.error(activity, getString(R.string.select_city_))
                } else {
                    callCityUpdateAPI(cityId)
                }
            }
            R.id.etCity -> {
                val args = Bundle()
                // Only state "LiveIn" sends "LiveInEdit". Every other state, including "From" and
                // an empty one, sends "fromLiveEdit" to the search sheet.
                if (state == "LiveIn") {
                    args.putString("AllCitySearchBottomSheet", "LiveInEdit")
                } else {
                    args.putString("AllCitySearchBottomSheet", "fromLiveEdit")
                }
                pushFragment("fromLiveEdit", AllCitySearchBottomSheet(), args)
            }
            // Hides the keyboard first and then leaves through the shared exit animation, which is
            // handed a new instance of this fragment.
            R.id.ivBack -> {
                hidekeyboard()
                ExitTopBottomAnimation.popFragments(requireContext(), requireFragmentManager(),
                    requireView(), EditFromLocationFragment()
                )
            }
        }
    }

    /**
     * Adds the fragment on top of this one rather than replacing it, and puts the transaction on
     * the back stack so that Back removes only the added sheet.
     */
    private fun pushFragment(tag: String, fragment: Fragment, args: Bundle) {
        val transaction = requireFragmentManager().beginTransaction()
        fragment.arguments = args
        transaction.add(R.id.fragment_container, fragment, tag)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Does nothing when the fragment has no activity. When it does have one, it uses the view's
     * window token, which requires the view to exist.
     */
    fun hidekeyboard() {
        activity?.let {
            val activity: Activity = it
            val inputManager =
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                requireView().applicationWindowToken,
                0
            )
        }
    }
}
