/*
 * Shows a nearly full-height bottom sheet where the user picks a place of birth, either from a
 * list of popular cities or through a city search dialog, and then saves it. The sheet shares an
 * activity-scoped AstroViewModel. onCreateView reads the user and the arguments, requests popular
 * cities, seeds the city name and registers observers. Those observers react to API results and to
 * click-status flags. Each click flag is set back to NO_ACTION before it is handled, so a
 * re-delivered value does not fire twice. A successful save copies cityName into placeOfBirthText,
 * dismisses the sheet and, when a match id was passed, requests compatibility.
 */
package com.brivonex.android.v4.astro.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.karumi.dexter.R
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.EditLocationFragmentBinding
import com.brivonex.android.app.utility.UiUtils
import com.brivonex.android.v2.app.newonboarding.adapter.PopularCitiesAdapter
import com.brivonex.android.v2.app.newonboarding.interfaces.LocationListener
import com.brivonex.android.v2.app.newonboarding.model.CityV2PopularCities
import com.brivonex.android.v2.app.newonboarding.model.CityV2Response
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.astro.viewmodel.AstroViewModel
import com.brivonex.android.v4.other.Resource

class EditLocationFragment: BottomSheetDialogFragment(), LocationListener {

    private lateinit var binding: EditLocationFragmentBinding
    /**
     * Scoped to the hosting activity, so the LiveData values set here outlive this sheet and are
     * seen by other users of the same instance.
     */
    private val viewModel:AstroViewModel by activityViewModels()

    private val TAG = "EditLocationFragment"
    private var user:User? = null
    /**
     * The value the sheet opened with; cancel writes it back to placeOfBirthText.
     */
    private var placeOfBirth = ""
    private var cityName = ""
    private var cityId = 0
    private var mMatchId = ""
    /**
     * Set empty by initLists before the observers run; cityListRefresh rebuilds the adapter from
     * whatever list this currently holds.
     */
    private lateinit var cityList:ArrayList<CityV2PopularCities>
    /**
     * Assigned only in setAdapterData or the cityListRefresh observer; selectedCityHighlighted
     * needs it to be assigned first.
     */
    private lateinit var popularCityAdapter: PopularCitiesAdapter



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Height is applied on show because the design_bottom_sheet container is looked up from
        // the shown dialog.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    /**
     * Sets the container height and forces STATE_EXPANDED, so the sheet opens at full size instead
     * of peeking.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        // When there are no layout params, the height is left unchanged and the null is simply
        // assigned back.
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = resources.displayMetrics
        // For example, a 2400-pixel-tall display gives a sheet height of 2300.
        return displayMetrics.heightPixels - 100
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Binding gets the view model and the view lifecycle owner so layout expressions follow
        // the LiveData; executePendingBindings applies them at once.
        binding = EditLocationFragmentBinding.inflate(inflater, container, false)
        binding.apply {
            this.viewModel = this@EditLocationFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            executePendingBindings()
        }
        user = BrivoNexApplication.getInstance().appState.user
        // initLists must run before setUpObservers because the cityListRefresh observer reads
        // cityList.
        initLists()
        initBundles()
        setUpObservers()
        return binding.root
    }

    private fun initLists() {
        cityList = arrayListOf()
    }

    private fun initBundles() {
       // Missing keys fall back to empty strings.
       arguments?.apply {
           placeOfBirth = getString("AstroPlaceOfBirth","")
           mMatchId = getString("match_id","")
       }
        // With no user, nothing is requested and no city name is seeded.
        user?.apply {
            // Country priority: NRI users always get "india", then home country, then stay
            // country; if none is set, no request is made and the list stays empty.
            when{
                userData.is_nri ->{
                    viewModel.callPopularCitiesAPI("","india")
                }
                userData.home_country_name.isSet() ->{
                    viewModel.callPopularCitiesAPI("",userData.home_country_name)
                }
                userData.stay_country_name.isSet() ->{
                    viewModel.callPopularCitiesAPI("",userData.stay_country_name)
                }
            }
            when{
                placeOfBirth.isSet()->{
                    viewModel.setCityName(placeOfBirth)
                }
                userData.homeCityname.isSet() ->{
                    viewModel.setCityName(userData.homeCityname)
                }
                userData.city.isSet() ->{
                    viewModel.setCityName(userData.city)
                }
            }
        }

    }

    private fun setUpObservers() {
        // SUCCESS with data builds the list; ERROR shows a toast only while attached to an
        // activity; LOADING and any other status are ignored.
        viewModel.cityV2ResponseMLD.observe(viewLifecycleOwner) {
                when(it.status){
                    Resource.Status.SUCCESS ->{
                        val cityV2Response = it.data
                        cityV2Response?.let {
                            setAdapterData(cityV2Response)
                        }
                    }
                    Resource.Status.ERROR ->{
                        activity?.let { act ->
                            ToastUtil.error(act, it.message)
                        }
                    }
                    else ->{

                    }
                }
            }

        // Cancel discards any unsaved pick by restoring placeOfBirthText to the opening value.
        viewModel.cancelEditLocationClickStatus.observe(viewLifecycleOwner){
            if(it == AstroViewModel.STATUS.ON_CLICK){
                viewModel.cancelEditLocationClickStatus.value = AstroViewModel.STATUS.NO_ACTION
                UiUtils.hideKeyBoard(requireContext())
                viewModel.placeOfBirthText.value = placeOfBirth
                dismiss()
            }
        }

        viewModel.cityContainerClickStatus.observe(viewLifecycleOwner){
            if(it == AstroViewModel.STATUS.ON_CLICK){
                viewModel.cityContainerClickStatus.value = AstroViewModel.STATUS.NO_ACTION
                // Uses the child fragment manager, so the search dialog belongs to this sheet.
                CitySearchFragment.newInstance().show(childFragmentManager, CitySearchFragment::class.java.name)
            }
        }
        viewModel.saveLocationClickStatus.observe(viewLifecycleOwner){
            if(it == AstroViewModel.STATUS.ON_CLICK){
                viewModel.saveLocationClickStatus.value = AstroViewModel.STATUS.NO_ACTION
                // When no city id has been chosen, saving does nothing: no analytics event and no
                // API call.
                viewModel.cityId.value?.let {
                    Analytics.astroInfoChanged("place_of_birth")
                    viewModel.callCityUpdateAPI(it)
                }
            }
        }

        viewModel.responseSuccessMLD.observe(viewLifecycleOwner) {
            when(it.status){
                Resource.Status.SUCCESS ->{
                    val responseSuccess = it.data
                    responseSuccess?.let {
                        // Resetting to loading before dismissing means a later sheet observing
                        // this shared LiveData does not receive the old SUCCESS and close itself.
                        viewModel.responseSuccessMLD.value = Resource.loading()
                        viewModel.placeOfBirthText.value = viewModel.cityName.value
                        dismiss()
                        // Compatibility is refreshed only when a match id was supplied.
                        if(mMatchId.isSet()){
                            viewModel.getAstroCompatibilityCall(mMatchId)
                        }
                        // Signals other observers of the view model that the place of birth
                        // changed.
                        viewModel.isPOBUpdated.value = true
                    }
                }
                Resource.Status.ERROR ->{
                    activity?.let {act ->
                        ToastUtil.error(act, it.message)
                        // The error case also resets and dismisses, but only when an activity is
                        // attached; otherwise neither the toast nor the dismiss happens.
                        viewModel.responseSuccessMLD.value = Resource.loading()
                        dismiss()
                    }
                }
                else ->{}
            }
        }

        // Rebuilds the adapter from the current cityList without re-highlighting a city.
        viewModel.cityListRefresh.observe(viewLifecycleOwner){
            if(it){
                UiUtils.hideKeyBoard(requireContext())
                popularCityAdapter = PopularCitiesAdapter(activity, cityList)
                binding.recyclerview.adapter = popularCityAdapter
                popularCityAdapter.setOnItemSelected(this)
                viewModel.isClickable(true)
            }
        }
    }
    companion object {
        /**
         * Stores the arguments under the same keys that initBundles reads.
         */
        fun newInstance(placeOfBirth:String,mMatchId:String): EditLocationFragment {
            return EditLocationFragment().apply {
                arguments = Bundle().apply {
                    putString("AstroPlaceOfBirth",placeOfBirth)
                    putString("match_id",mMatchId)
                }
            }
        }
    }

    private fun setAdapterData(cityV2Response: CityV2Response) {
        // Replaces the list reference, so later refreshes use the response's list.
        cityList = cityV2Response.popularCities
        popularCityAdapter = PopularCitiesAdapter(activity, cityList)
        binding.recyclerview.adapter = popularCityAdapter
        popularCityAdapter.setOnItemSelected(this)

        // Highlight priority matches the city-name priority in initBundles.
        user?.let {
            when{
                placeOfBirth.isSet()->{
                    selectedCityHighlighted(placeOfBirth)
                }
                it.userData.homeCityname.isSet() ->{
                    selectedCityHighlighted(it.userData.homeCityname)
                }
                it.userData.city.isSet() ->{
                    selectedCityHighlighted(it.userData.city)
                }
            }
        }
}

    /**
     * Stores the pick both locally and in the view model and enables saving. Because of toString,
     * a null name becomes the text "null".
     */
    override fun onTopCitiesClick(i: Int, s: String?, isSubDivision: Boolean?) {
        cityName = s.toString()
        cityId = i
        viewModel.setCityName(cityName)
        viewModel.setCityId(cityId)
        viewModel.isClickable(true)
    }

    override fun onCityListItemClick(
        CityId: Int,
        CityName: String?,
        StateId: String?,
        IsSubDivision: Boolean?,
        Country: String?,
    ) {
            TODO("Not yet implemented")
    }

    /**
     * Marks the adapter row whose name matches; it requires popularCityAdapter to be assigned.
     */
    private fun selectedCityHighlighted(cityName:String){
        popularCityAdapter.selectedItem(cityName)
    }

    /**
     * Applies the app's dimmed bottom-sheet style in place of the default dialog theme.
     */
    override fun getTheme(): Int {
        return com.brivonex.android.app.R.style.BottomSheetDialogDimTheme
    }
}
