/*
 * Shows a full-height bottom sheet where the user edits a company name and picks an income range,
 * then saves both to the server. On creation it reads the cached user and the launch arguments,
 * prefills the text field and the grid selection, and wires its listeners. The income grid calls
 * back through onIncome and a text watcher follows company edits; both update the shared fields
 * salary, company and work_status and restyle the save button. Tapping save checks those fields
 * and calls callIncomeAPI, whose Retrofit callback closes the sheet or leaves the screen. The
 * values of source and stateSuggestion also decide what the back and close taps do.
 */
package com.brivonex.android.v2.app.home.newmyprofile.designation

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.base.BackDImLayoutEvent
import com.brivonex.android.base.UpdateSelector
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.v2.app.home.newmyprofile.ExitTopBottomAnimation
import com.brivonex.android.v2.app.home.newmyprofile.NewMyProfileActivity
import com.brivonex.android.v2.app.home.newmyprofile.ResponseSuccess
import com.brivonex.android.v2.app.home.newmyprofile.hashtags.EditHashTagsFragment
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerViewAdapterIncome
import com.brivonex.android.v2.app.newonboarding.interfaces.IncomeListener
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.IncomeList
import com.brivonex.android.v2.models.MetaModel
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.ToastUtil

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditIncomeFragment : BottomSheetDialogFragment(), IncomeListener, View.OnClickListener {
    var TAG = "professionDetail_Screen"
    lateinit var recyclerViewAdapterIncome: RecyclerViewAdapterIncome
    private var incomeList = ArrayList<IncomeList>()
    var metamodel = MetaModel()
    var company = ""
    /**
     * Holds the key of the chosen income range, or the user's stored income_value when prefilled;
     * an empty string means nothing is chosen yet, and the save tap rejects that.
     */
    var salary = ""
    /**
     * Filled from the argument keyed "professionDetail_Screen"; everywhere below it is compared
     * with that same literal to detect the sponsored edit flow.
     */
    var stateSuggestion = ""
    var work_status = ""
    var source = ""
    var income_value = ""
    var userData = UserData()
    var newRegistrationModelRequest = NewRegistrationModelRequest()
    var user: User? = null
    val handler = Handler()
    /**
     * Makes the company edit analytics event in beforeTextChanged fire at most once for each
     * fragment instance.
     */
    var eventFireOnce: Boolean = true
    private var apiCallUpdate: Call<ResponseSuccess>? = null

    lateinit var recycler_income: RecyclerView
    lateinit var btnNext: AppCompatButton
    lateinit var rrReload: RelativeLayout
    var companyList: ArrayList<String>? = null
    lateinit var etCompanyName: AppCompatEditText
    lateinit var tvTitleText: TextView

    lateinit var ivBack: ImageView
    lateinit var ivCross: ImageView


    /**
     * Sizes the sheet from the show listener, because the bottom sheet container view only exists
     * once the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            setupFullHeight(d)
        }
        return dialog
    }

    /**
     * Stretches the sheet's container to nearly the window height and opens it fully expanded, so
     * it does not stop at the peek height.
     */
    private fun setupFullHeight(dialog: BottomSheetDialog) {
        // Looks up the frame that BottomSheetDialog wraps around the content;
        // BottomSheetBehavior.from requires a view that carries that behavior.
        val bottomSheet = dialog.findViewById<View>(com.karumi.dexter.R.id.design_bottom_sheet) as FrameLayout
        val behavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from<FrameLayout>(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight: Int = getWindowHeight()
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The sheet is made 100 pixels shorter than the display; for example, a 2400-pixel-high
        // display gives a 2300-pixel sheet.
        return displayMetrics.heightPixels - 100
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogDimTheme
    }


    /**
     * Order matters: initView must run first because every other step uses the lateinit views.
     * editableIncomeField runs last, so the setText prefill in initDataFromAPI does not trigger
     * the watcher, fire analytics or reset the button's look.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_edit_income, container, false)
        // Every later step dereferences this user with !!, so the app state must already hold a
        // logged-in user when the sheet opens.
        user = BrivoNexApplication.getInstance().appState.user

        initView(view)
        initClickListner()
        initDataFromBundle()
        initDataFromAPI()
        initDataPopulate()
        editableIncomeField()
        return view
    }

    private fun dimBackLayout() {
        val event = BackDImLayoutEvent()
        event.setDimlyout(true)
        event.setEventValues(true)
        event.postEvent()
    }

    /**
     * Posts the dim event as soon as the fragment attaches, before its view is built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        dimBackLayout()
    }


    /**
     * Prefills from the cached user, not from a network call. If there is neither a company nor an
     * income, only the disabled look is set. Otherwise the first company fills the field and
     * income_value becomes salary, so the user can save again without touching anything.
     */
    private fun initDataFromAPI() {
        if (CollectionUtil.isEmpty(user!!.userData.companyName) && CollectionUtil.isEmptyValue(user!!.userData.income)) {
            btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
        } else {
            if (!CollectionUtil.isEmpty(user!!.userData.companyName)) {
                etCompanyName.setText(user!!.userData.companyName.get(0))
                company = user!!.userData.companyName.get(0)
            }
            if (!CollectionUtil.isEmptyValue(user!!.userData.income_value)) {
                salary = user!!.userData.income_value
            }
            btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
        }
    }


    /**
     * Picks one of two presentations: a non-blank source shows a cross icon on ivBack and hides
     * ivCross. A sponsored argument also sets a large title from the "title" argument and shows
     * ivBack only when "is_cancellable" is true. With neither argument, the layout's default icons
     * stay.
     */
    private fun initDataFromBundle() {
        val bundle = arguments
        if (bundle != null) {
            source = bundle.getString("source", "")
            source = bundle.getString("source", "")
            stateSuggestion = bundle.getString("professionDetail_Screen", "")
            if (source.isNotBlank()) {
                Analytics.profileWorkViewed(source)
                ivBack.setImageDrawable(resources.getDrawable(R.drawable.ic_cross_edit))
                ivCross.setVisibility(View.GONE)
            } else if (!CollectionUtil.isEmptyValue(stateSuggestion)) {
                Analytics.profileWorkViewed("sponsored_edit_profile")
                tvTitleText.textSize = 35f
                tvTitleText.setText(bundle.getString("title", ""))
                ivBack.setImageDrawable(resources.getDrawable(R.drawable.ic_cross_edit))
                ivCross.setVisibility(View.GONE)
                if (bundle.getBoolean("is_cancellable", false)) {
                    ivBack.setVisibility(View.VISIBLE)
                } else {
                    ivBack.setVisibility(View.GONE)
                }
            }
        }
    }

    private fun initClickListner() {
        btnNext.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        ivCross.setOnClickListener(this)
    }

    /**
     * Builds a four-column grid of income ranges from the metamodel cached in preferences. The !!
     * calls mean that model and its incomeLists must already be stored.
     */
    private fun initDataPopulate() {
        metamodel = PrefObjectsUtil.getMetaodel(requireContext(), "metamodel")!!
        incomeList.addAll(metamodel.incomeLists!!)
        recyclerViewAdapterIncome = RecyclerViewAdapterIncome(activity, incomeList)
        recycler_income.layoutManager = GridLayoutManager(activity, 4)
        recycler_income.adapter = recyclerViewAdapterIncome
        recyclerViewAdapterIncome.setOnItemSelected(this)

        // Marks the user's saved range as selected by sending it to the adapter as an
        // UpdateSelector event.
        if (!CollectionUtil.isEmptyValue(user!!.userData.income) && !CollectionUtil.isEmptyValue(
                user!!.userData.income_value
            )
        ) {
            income_value = user!!.userData.income_value
            val selector = UpdateSelector()
            selector.setElementName(income_value)
            recyclerViewAdapterIncome.onEvent(selector)
        }
    }

    /**
     * The button always stays clickable, and only its background changes here. The real check
     * happens in the btnNext branch of onClick.
     */
    private fun editableIncomeField() {
        etCompanyName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Each keystroke first clears the field error and shows the disabled look;
                // afterTextChanged restores the enabled look when the text allows it.
                etCompanyName.setError(null)
                btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                btnNext.setClickable(true)
                if (source.isNotBlank() && eventFireOnce) {
                    eventFireOnce = false
                    Analytics.profileWorkEditClicked(source, "company")
                }
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            // Unlike the once-only event above, these analytics calls fire on every change to the
            // text.
            override fun afterTextChanged(editable: Editable) {
                try {
                    if (stateSuggestion == "professionDetail_Screen")
                        Analytics.profileWorkEditClicked(
                            "sponsored_edit_profile",
                            "company"
                        )

                    if (source.isNotBlank())
                        Analytics.profileWorkEditClicked(
                            source,
                            "company"
                        )

                    // The enabled look needs more than one character and a chosen income. With one
                    // character and no income, the button keeps the disabled look set in
                    // beforeTextChanged.
                    if (editable.length < 1) {
                        btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                        btnNext.setClickable(true)
                    } else if (editable.length == 0) {
                        btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                        btnNext.setClickable(true)
                    } else if (editable.length > 1 && salary.length != 0) {
                        btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
                        btnNext.setClickable(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    private fun initView(view: View) {
        btnNext = view.findViewById(R.id.btnNext)
        tvTitleText = view.findViewById(R.id.tvTitleText)
        rrReload = view.findViewById(R.id.rrReload)
        etCompanyName = view.findViewById(R.id.etCompany)
        recycler_income = view.findViewById(R.id.recycler_income)
        ivBack = view.findViewById(R.id.ivBack)
        ivCross = view.findViewById(R.id.ivCross)
        companyList = ArrayList()
    }


    /**
     * While the request runs, the button is swapped for the reload view, so it cannot be tapped a
     * second time.
     */
    fun showLoading() {
        rrReload.setVisibility(View.VISIBLE)
        btnNext.setVisibility(View.GONE)
    }

    fun hideLoading() {
        rrReload.setVisibility(View.GONE)
        btnNext.setVisibility(View.VISIBLE)
    }

    /**
     * Called by the income adapter when a range is tapped. It stores the range key, rereads the
     * trimmed company text to restyle the button, and derives work_status: the key "0" gives "No",
     * and any other key gives "Yes".
     */
    override fun onIncome(incomeList: IncomeList) {
        salary = incomeList.key
        company = etCompanyName.getText().toString().trim()
        if (company.length == 0 || salary.length == 0) {
            btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
            btnNext.setClickable(true)
        } else {
            btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
            btnNext.setClickable(true)
        }
        Log.e("income", salary)
        if (salary.equals("0")) {
            work_status = "No"
            Log.e("work_status", "No")
        } else {
            work_status = "Yes"
            Log.e("work_status", "Yes")
        }

        if (source.isNotBlank()) Analytics.profileWorkEditClicked(source, "income")

    }

    /**
     * Replaces this sheet in fragment_container with EditDesignationFragment, passing on source
     * and a flag that asks it to show its edit sheet.
     */
    private fun callPrevFragment() {
        val bundle = Bundle()
        if (source.isNotBlank()) bundle.putString("source", source)
        bundle.putString("showEditDesignationSheet", "showEditDesignationSheet")
        val editSectionDialog: Fragment = EditDesignationFragment()
        editSectionDialog.setArguments(bundle)
        if (activity != null) {
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, editSectionDialog)
                .commit()
        }
    }


    /**
     * After a save, the "tm_cafe" flow pops the navigation back stack to TMCafeEligibilityFragment
     * and keeps that destination. Every other flow restarts the profile activity and finishes the
     * current one. The isAdded checks skip navigation when the callback arrives after the fragment
     * has been detached.
     */
    private fun refreshMyProfile() {
        if (source == "tm_cafe") {
            Analytics.profileWorkSaved("tm_cafe", "income")
            if (!isAdded) return
            findNavController()
                .popBackStack(R.id.TMCafeEligibilityFragment, false)
            return
        }
        if (!isAdded || activity == null) {
            return
        }
        val mActivity = activity!!
        NewMyProfileActivity.startMyProfileActivity(
            mActivity,
            mActivity.resources.getString(R.string.my_profile),
            false,
            false
        )
        mActivity.finish()
    }

    /**
     * Sends the company, as a one-item list, and the income key to updateUserdata. The loader
     * stays visible until the callback calls hideLoading.
     */
    private fun callIncomeAPI(income: String, workStatus: String) {
        showLoading()
        // companyList is created once in initView and is never cleared, so this add appends to the
        // same list on each call.
        companyList!!.add(company)
        val service = ApiClient.authenticatedClient.create(
            WebAPIService::class.java
        )
        userData.company = companyList!!
        userData.income = income
        newRegistrationModelRequest.user_data = userData
        Log.e(TAG, "userReq" + newRegistrationModelRequest.toJson())
        apiCallUpdate = service.updateUserdata(newRegistrationModelRequest)
        // Every outcome leaves this sheet. Success and error responses both dismiss the sponsored
        // sheet or refresh the profile, and an error also shows the server's message.
        apiCallUpdate!!.enqueue(object : Callback<ResponseSuccess> {
            override fun onResponse(
                call: Call<ResponseSuccess>,
                response: Response<ResponseSuccess>
            ) {
                if (response.isSuccessful) {
                    hideLoading()
                    if (source.isNotBlank()) {
                        Analytics.profileWorkSaved(source, "company")
                        Analytics.profileWorkSaved(source, "income")
                    }
                    if (stateSuggestion == "professionDetail_Screen") {
                        Analytics.profileWorkSaved("sponsored_edit_profile", "company")
                        Analytics.profileWorkSaved(
                            "sponsored_edit_profile",
                            "income"
                        )
                        dismiss()
                    } else refreshMyProfile()

                } else {
                    hideLoading()
                    if (stateSuggestion == "professionDetail_Screen") dismiss()
                    else refreshMyProfile()
                    // Parses the error body into a message for the toast.
                    ToastUtil.error(activity, ApiErrorUtil.errorMsg(response.errorBody()!!.string()))
                }
            }

            // On a network failure, the sponsored flow runs an exit animation toward
            // EditHashTagsFragment when the activity and view still exist. Other flows refresh the
            // profile as on success.
            override fun onFailure(call: Call<ResponseSuccess>, t: Throwable) {
                ToastUtil.error(activity, t.message)
                if (stateSuggestion == "professionDetail_Screen") {
                    val currentActivity = activity
                    val currentView = this@EditIncomeFragment.view
                    if (currentActivity != null && currentView != null) ExitTopBottomAnimation.exitAnimation(
                        true,
                        currentActivity,
                        currentActivity.supportFragmentManager,
                        currentView,
                        EditHashTagsFragment()
                    )
                } else refreshMyProfile()
                Logr.e(TAG, "failure  " + t.message)
                hideLoading()
            }
        })
    }

    /**
     * In the "tm_cafe" flow, both back and close just navigate up, without analytics or animation.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                if (source == "tm_cafe") {
                    findNavController().navigateUp()
                    return
                }
                // With a source, back slides the sheet out and finishes the activity. In the
                // sponsored flow it only dismisses the sheet, and otherwise it returns to the
                // designation editor.
                if (source.isNotBlank()) {
                    Analytics.profileWorkBackButtonClicked(source)
                    animateOut()
                    if (activity != null) activity!!.finish()
                } else if (stateSuggestion == "professionDetail_Screen") dismiss()
                else callPrevFragment()
            }

            R.id.ivCross -> {
                if (source == "tm_cafe") {
                    findNavController().navigateUp()
                    return
                }
                // The sponsored sheet only dismisses. Other flows slide out and finish the host
                // activity.
                if (stateSuggestion == "professionDetail_Screen") dismiss()
                else {
                    if (source.isNotBlank()) Analytics.profileWorkBackButtonClicked(source)
                    animateOut()
                    if (activity != null) activity!!.finish()
                }
            }

            // Checks run in order: a trimmed company name shorter than 2 characters is rejected
            // first, then a missing income range. Only then is the request sent.
            R.id.btnNext -> {
                company = etCompanyName.getText().toString().trim()
                if (company.length < 2) {
                    Toast.makeText(
                        activity,
                        resources.getString(R.string.company_name_should_be),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (salary.length == 0) {
                    Toast.makeText(
                        activity,
                        resources.getString(R.string.please_select_income_range),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
                    btnNext.setClickable(true)
                    callIncomeAPI(salary, work_status)
                }
            }
        }
    }

    /**
     * Uses requireView, so it can only be called while the fragment has a view. The removal runs
     * in onAnimationEnd, so the fragment is removed only after the 700 ms slide has finished.
     */
    fun animateOut() {
        // The view slides down by the display height, just past the bottom of the screen.
        val animation1 = TranslateAnimation(
            0f,
            0f,
            0f,
            height.toFloat()
        )
        animation1.duration = 700
        animation1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (activity != null) {
                    activity!!.supportFragmentManager.beginTransaction()
                        .remove(this@EditIncomeFragment).commit()
                }
            }
        })
        this.requireView().startAnimation(animation1)
    }


    /**
     * Read again from the current resources on each access, so it follows configuration changes.
     * requireContext throws if the fragment is not attached.
     */
    val height: Int
        get() = requireContext().resources.displayMetrics.heightPixels

    val density: Float
        get() = requireContext().resources.displayMetrics.density
}
