/*
 * Shows a full-height bottom sheet in which the user types a city name and picks one from the
 * search results. Typing triggers a request through the activity-scoped AstroViewModel. Results
 * come back through its LiveData and fill a RecyclerView adapter, which reports taps to this
 * fragment as the LocationListener. A tap writes the choice back into the same shared view model
 * and closes the sheet. The sheet also closes when the view model signals a cancel click.
 */
package com.brivonex.android.v4.astro.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.activityViewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.CitySearchBottomsheetFragmentBinding
import com.brivonex.android.app.utility.UiUtils
import com.brivonex.android.v2.app.newonboarding.adapter.AllCitiesAdapter
import com.brivonex.android.v2.app.newonboarding.interfaces.LocationListener
import com.brivonex.android.v2.app.newonboarding.model.CityV2Response
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.astro.viewmodel.AstroViewModel
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.showKeyboard

import io.sentry.Sentry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CitySearchFragment : BottomSheetDialogFragment(), LocationListener {

    private lateinit var binding: CitySearchBottomsheetFragmentBinding
    private val TAG: String = "CitySearchFragment"

    private var allCityAdapter: AllCitiesAdapter? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs each time the dialog is shown, so the height and expanded state are applied to the
        // live sheet container.
        dialog.setOnShowListener { dialogInterface ->
            setupFullHeight(dialogInterface as BottomSheetDialog)
        }
        return dialog
    }

    /**
     * Sets the sheet's height to the computed window height and forces it expanded, so it opens at
     * full size instead of peeking. The container lookup uses the non-null assertion, so a missing
     * container throws.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!! as FrameLayout
        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
        val layoutParams: ViewGroup.LayoutParams? = bottomSheet.layoutParams

        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Activity-scoped, so the host activity and this sheet share one instance, and selections made
     * here outlive the dismissed fragment.
     */
    private val viewModel: AstroViewModel by activityViewModels()

    companion object {
        fun newInstance(): CitySearchFragment {
            return CitySearchFragment()
        }
    }

    /**
     * Returns the display height minus 100 pixels; a 2000 px screen gives a 1900 px sheet.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val height = resources.displayMetrics.heightPixels
        val slightlySmallerHeight = height - 100
        return slightlySmallerHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CitySearchBottomsheetFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Applies the bindings at once, so the layout reflects the view model before the first
        // request fires.
        binding.executePendingBindings()

        initData()
        editableSearchField()
        setUpObservers()

        return binding.root
    }

    private fun initData() {
        openKeyboardWithDelay(binding.editTextSearch)
        // An empty query is sent straight away, so the list fills before the user types anything.
        setRequestData("")
    }

    private fun editableSearchField() {
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                try {
                    // The trimmed text decides whether anything was typed, while the raw length
                    // decides whether it is too short. "ab" or "a " shows the three-character
                    // notice and sends no request. "ab " has a raw length of 3, so it searches for
                    // "ab". Three spaces trim to nothing and search with "".
                    if (s.toString().trim { it <= ' ' }.length > 0 && s.length < 3) {
                        viewModel.showStartingViewNotice(getString(R.string.type_atleast_three_characters))
                    } else if (s.length == 0) {
                        setRequestData(s.toString().trim())
                    } else {
                        setRequestData(s.toString().trim())
                    }
                } catch (e: Exception) {
                    // Any exception from the search path is reported to Sentry and swallowed, so
                    // typing never crashes the sheet.
                    Sentry.captureException(e)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Clears any error shown on the field as soon as the user edits it.
                binding.editTextSearch.error = null

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                //do nothing
            }
        })
    }

    /**
     * Sends nothing when there is no current user. Users whose data is flagged is_nri search with
     * the country "india"; all others pass an empty country.
     */
    fun setRequestData(searchText: String) {
        val user = BrivoNexApplication.getInstance().getUser_2()
        if (user != null) {
            val userData = user.userData
            if (userData != null && userData.is_nri) {
                viewModel.callSearchCitiesAPI(searchText, "india")
            } else if (!user.nriFlow && (userData != null && !userData.is_nri)) {
                viewModel.callSearchCitiesAPI(searchText, "")

            } else {
                viewModel.callSearchCitiesAPI(searchText, "")
            }
        }

    }

    private fun setUpObservers() {
        // Both observers are tied to the view lifecycle, so they stop when the sheet's view is
        // destroyed.
        viewModel.searchCityV2ResponseMLD.observe(viewLifecycleOwner) { response ->
            onCityResponse(response)
        }
        viewModel.cancelAllCityClickStatus.observe(viewLifecycleOwner) { status ->
            onCancelAllCityClick(status)
        }
    }


    private fun onCityResponse(response: Resource<*>) {
        when (response.status) {
            Resource.Status.SUCCESS -> {
                // The Resource data is untyped, so it is cast here; a successful response with
                // null data leaves the list unchanged.
                val res: CityV2Response? = response.data as CityV2Response?
                if (res != null) {
                    setAdapterData(res)
                }
            }

            Resource.Status.ERROR -> {
                activity?.let {
                    ToastUtil.error(
                        it,
                        response.message
                    )
                }
            }

            else -> {}

        }
    }

    private fun onCancelAllCityClick(status: AstroViewModel.STATUS?) {
        when (status) {
            AstroViewModel.STATUS.ON_CLICK -> {
                // The flag is reset before dismissing because the activity-scoped LiveData keeps
                // its value. Without the reset, the next sheet to observe it would receive
                // ON_CLICK again and close immediately.
                viewModel.cancelAllCityClickStatus.value = AstroViewModel.STATUS.NO_ACTION
                UiUtils.hideKeyBoard(requireContext())
                dismiss()
            }

            else -> {}
        }
    }


    private fun setAdapterData(searchCityResponse: CityV2Response) {
        // A new adapter is built on every non-empty response. A null or empty list instead shows
        // the "no results" notice.
        if (searchCityResponse.getAll() != null && searchCityResponse.getAll().isNotEmpty()) {
            allCityAdapter = AllCitiesAdapter(activity, searchCityResponse.getAll())
            binding.recyclerview.adapter = allCityAdapter
            allCityAdapter!!.setOnItemSelected(this)
            viewModel.hideNotice()
        } else {
            val errorMsg = getString(R.string.sorry_we_dont_have_this)
            viewModel.showNullViewNotice(errorMsg)
        }
    }

    override fun onTopCitiesClick(position: Int, name: String?, isEnabled: Boolean?) {
        TODO("Not yet implemented")
    }

    override fun onCityListItemClick(
        position: Int, cityName: String?, countryName: String?, isRedirect: Boolean?, updatedFrom: String?,
    ) {
        // Hides the keyboard, stores the selection in the shared view model, sets cityListRefresh
        // so its observers reload, and then closes the sheet.
        UiUtils.hideKeyBoard(requireContext())
        viewModel.setCityName(countryName.toString())
        viewModel.setCityId(position)
        viewModel.cityListRefresh.value = true
        this.dismiss()
    }

    /**
     * Waits one second off the main thread, then shows the keyboard and focuses the field on the
     * main thread. The activity?.run check skips this if the fragment has been detached by then.
     */
    fun openKeyboardWithDelay(v: View) {
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            CoroutineScope(Dispatchers.Main).launch {
                activity?.run {
                    v.showKeyboard()
                    v.requestFocus()
                }
            }
        }
    }

}
