/*
 * Lets the user pick a designation in a full-height bottom sheet and saves it to the server as
 * soon as it is picked. On creation it reads the stored user and the arguments, prefills the field
 * and fills a two-column grid with the first ten designations from the cached metamodel. A grid
 * tap goes through onTopDesignation. A pick in the searchable full-list dialog comes back as a
 * DesignationUpdateEvent to onEvent. Both paths call callUpdateDesignationAPI, whose result either
 * dismisses the sheet ("designation_screen" state) or, through callNextFragment, refreshes the
 * profile and opens the income step. EventBus registration and the pending call are tied to the
 * view's lifetime.
 */
package com.brivonex.android.v2.app.home.newmyprofile.designation

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SearchView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.base.DesignationUpdateEvent
import com.brivonex.android.base.UpdateSelector
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.v2.app.home.newmyprofile.ResponseSuccess
import com.brivonex.android.v2.app.newonboarding.adapter.DesignationListAdapter
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerViewApapterDesignation
import com.brivonex.android.v2.app.newonboarding.interfaces.DesignationListener
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.app.newonboarding.utils.ProfileViewCallback
import com.brivonex.android.v2.models.Designations
import com.brivonex.android.v2.models.MetaModel
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v3.home.EditProfileInfoUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Response

class EditDesignationFragment : BottomSheetDialogFragment(), DesignationListener, View.OnClickListener {

    var TAG: String = "EditDesignationFragment"

    /**
     * Snapshot of the app-wide user taken in onCreateView; only its userData.designation is read,
     * to prefill the field.
     */
    var user: User? = null
    /**
     * Set in onAttach from the host context; callNextFragment uses it to ask the host to reload
     * the profile.
     */
    private lateinit var profileViewCallback: ProfileViewCallback
    var metamodel: MetaModel = MetaModel()
    /**
     * Current selection; an empty string means nothing is chosen and gates btnNext.
     */
    var designation: String = ""
    /**
     * Id sent to the server; stays 0 until a pick is made or the stored name is found in the
     * metamodel.
     */
    var designationId: Int = 0
    /**
     * Kept so onDestroyView can cancel a request still in flight.
     */
    private var apiCallUpdate: Call<ResponseSuccess>? = null
    var userData: UserData = UserData()
    /**
     * Holds the "designation_screen" argument; when it is non-empty the sheet is restyled, and
     * when it equals "designation_screen" a save dismisses the sheet instead of moving on.
     */
    var state: String = ""
    /**
     * Entry point label from the arguments; "tm_cafe" switches navigation to the nav controller
     * and picks different analytics labels.
     */
    var source: String = ""
    lateinit var recyclerViewDesignation: RecyclerView
    lateinit var etDesignation: EditText
    lateinit var adapter: RecyclerViewApapterDesignation
    lateinit var btnNext: AppCompatButton
    /**
     * After initDesignationList and onEvent this refers to the same list object as
     * designationList, not a copy.
     */
    private var designationFilterList = ArrayList<Designations>()
    private var designationList = ArrayList<Designations>()
    var newRegistrationModelRequest: NewRegistrationModelRequest = NewRegistrationModelRequest()
    lateinit var ivBack: ImageView
    lateinit var tvTitleText: TextView
    lateinit var rrReload: RelativeLayout
    lateinit var rrHead: RelativeLayout
    lateinit var llBody: LinearLayout
    /**
     * Attaching fails at once with ClassCastException unless the host context implements
     * ProfileViewCallback, so later calls to it need no null checks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProfileViewCallback) {
            profileViewCallback = context
        } else throw ClassCastException(
            context.toString() + "You must implement ProfileViewCallback"
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing waits for the show listener because the bottom sheet container view exists only
        // once the dialog is shown.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog

            setupFullHeight(d)
        }
        return dialog
    }

    /**
     * Forces the sheet container to near-window height and expands it, so it opens fully instead
     * of at the peek height.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.karumi.dexter.R.id.design_bottom_sheet) as FrameLayout?
        val behavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from<FrameLayout>(bottomSheet as FrameLayout)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Leaves a 100px gap at the top, e.g. a 2000px-tall display gives a 1900px sheet. The cast
        // requires the fragment's context to be an Activity.
        return displayMetrics.heightPixels - 100
    }


    /**
     * Receives the pick posted by DesignationDialogFragment on the main thread. It adopts the name
     * and id, rebuilds the grid over the top-ten list, enables btnNext and saves right away, so a
     * dialog pick needs no extra button press.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(designationData: DesignationUpdateEvent) {
        this.designation = designationData.designation
        this.designationId = designationData.designationId.toInt()
        etDesignation.setText(designation)
        Logr.d("designationEvent", designation)
        designationFilterList = designationList
        adapter = RecyclerViewApapterDesignation(activity, designationFilterList)
        adapter.setOnItemSelected(this)
        recyclerViewDesignation.layoutManager = GridLayoutManager(activity, 2)
        recyclerViewDesignation.adapter = adapter
        adapter.notifyDataSetChanged()
        btnNext.setBackground(getResources().getDrawable(R.drawable.roundedcornersbutton));
        btnNext.setClickable(true)
        callUpdateDesignationAPI(designationId)

    }

    /**
     * Cancelling here makes onFailure return early through its isCanceled check. Unregistering
     * pairs with the register in onCreateView, so events stop reaching a view that is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        apiCallUpdate?.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edit_designation, container, false)
        // Registered before the views exist, and lateinit views are touched in onEvent, so an
        // event posted before initView would fail; in practice events come only from the dialog
        // opened later.
        EventBus.getDefault().register(this)
        user = BrivoNexApplication.getInstance().appState.user
        // Order matters: views must be bound before any init step uses them. initButtonActive runs
        // after initCLickListners because setOnClickListener makes a view clickable again, and
        // this order leaves btnNext unclickable when no designation is set.
        initView(view)
        initDataFromBundle()
        initCLickListners()
        initDataFromAPI()
        initButtonActive()
        initDesignationList()
        return view
    }

    /**
     * Arguments drive analytics and styling. A "tm_cafe" source logs "tm_cafe" here and is skipped
     * by the later check. Any other non-blank source is logged under its own name. A non-empty
     * state also logs "sponsored_edit_profile" and switches to the enlarged-title, rounded,
     * cross-icon look.
     */
    private fun initDataFromBundle() {
        val bundle = arguments
        bundle?.let {
            state = it.getString("designation_screen", "")
            source = it.getString("source", "")
            if (source == "tm_cafe") {
                Analytics.profileWorkViewed("tm_cafe")
            }
            if (!CollectionUtil.isEmptyValue(state)) {
                Analytics.profileWorkViewed("sponsored_edit_profile")
                tvTitleText.setTextSize(35F)
                tvTitleText.setText(it.getString("title", ""))
                rrHead.setBackgroundColor(resources.getColor(R.color.transparent_whitee))
                llBody.setBackground(getResources().getDrawable(R.drawable.rounded_dialog))
                ivBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross_edit))
                // The close control is hidden unless the caller passes is_cancellable = true, so
                // the sponsored sheet can only be left by saving.
                if (it.getBoolean("is_cancellable", false)) {
                    ivBack.visibility = View.VISIBLE
                } else {
                    ivBack.visibility = View.GONE
                }
            }
            source = it.getString("source", "")
            if (!source.isNullOrBlank() && source != "tm_cafe") {
                Analytics.profileWorkViewed(source)
            }
        }
    }

    /**
     * Prefills only the name from the stored user; the matching id is looked up later in
     * initDesignationList. A missing user or empty name greys the button.
     */
    private fun initDataFromAPI() {
        if (user?.userData != null) {
            if (!CollectionUtil.isEmptyValue(user!!.userData.designation)) {
                etDesignation.setText(user!!.userData.designation)
                designation = user!!.userData.designation
            } else {
                btnNext.setBackgroundDrawable(resources.getDrawable(R.drawable.btnroundeddisabled))
            }
        } else {
            btnNext.setBackgroundDrawable(resources.getDrawable(R.drawable.btnroundeddisabled))
        }

    }

    private fun initCLickListners() {
        ivBack.setOnClickListener(this)
        btnNext.setOnClickListener(this)
        etDesignation.setOnClickListener(this)
    }

    private fun initButtonActive() {
        if (designation.length == 0) {
            btnNext.setBackground(resources.getDrawable(R.drawable.btnroundeddisabled))
            btnNext.isClickable = false
        }
    }

    private fun initDesignationList() {
        // Throws if no metamodel is cached. The loop below needs at least ten designations, since
        // indexing past the end throws.
        metamodel = PrefObjectsUtil.getMetaodel(requireContext(), "metamodel")!!
        // Only the first ten designations are shown as top suggestions
        for (i in 0..9) {
            designationList.add(metamodel.designations[i])
        }
        designationFilterList = designationList
        adapter = RecyclerViewApapterDesignation(activity, designationFilterList)
        adapter.setOnItemSelected(this)
        Analytics.track("designation_list_viewed")
        recyclerViewDesignation.layoutManager = GridLayoutManager(activity, 2)
        recyclerViewDesignation.adapter = adapter
        // Highlights the user's current designation in the grid and restores its id.
        if (user?.userData != null && !CollectionUtil.isEmptyValue(user!!.userData.designation)) {
            // Looks up the id by exact name match over all designations, not just the top ten; if
            // no name matches, designationId keeps its current value (0 on first load).
            designationId = metamodel.designations.firstOrNull { it.name == designation }?.id?.toInt() ?: designationId
            var updateEvent = UpdateSelector()
            updateEvent.elementName = designation
            adapter.onEvent(updateEvent)
        }

    }

    private fun initView(view: View) {
        btnNext = view.findViewById(R.id.btnNext)
        recyclerViewDesignation = view.findViewById(R.id.recycler_Designtaion)
        etDesignation = view.findViewById(R.id.etDesignation)
        ivBack = view.findViewById(R.id.ivBack)
        tvTitleText = view.findViewById(R.id.tvTitleText)
        rrReload = view.findViewById(R.id.rrReload)
        rrHead = view.findViewById(R.id.rrHead)
        llBody = view.findViewById(R.id.llBody)

    }

    /**
     * Hiding btnNext while the reload view shows keeps a second save from being started during a
     * request.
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
     * ivBack is shown only when is_cancellable is set in the sponsored state, but it is always
     * shown in the other flows.
     */
    override fun onClick(v: View?) {

        when (v?.id) {

            // The tm_cafe flow only pops the nav back stack and the sponsored sheet only dismisses,
            // both keeping the host activity. Other flows finish it after starting the slide-out.
            R.id.ivBack -> {
                if (source == "tm_cafe") {
                    findNavController().navigateUp()
                    return
                } else if (state == "designation_screen") {
                    Analytics.profileWorkBackButtonClicked("sponsored_edit_profile")
                    this.dismiss()
                } else {
                    if (!source.isNullOrBlank())
                        Analytics.profileWorkBackButtonClicked(source)
                    animateOut()
                    activity?.finish()
                }
            }
            R.id.btnNext -> {
                // Needs a non-empty name; the id sent may still be 0 when the stored name had no
                // metamodel match.
                if (designation.length == 0) {
                    ToastUtil.error(
                        activity,
                        resources.getString(R.string.please_select_your_designation)
                    )


                } else {
                    callUpdateDesignationAPI(this.designationId)
                }
            }
            R.id.etDesignation -> {
                // Any non-blank source is reported with the "tm_cafe" and "designation" labels,
                // not only the "tm_cafe" one.
                if (source.isBlank())
                    Analytics.profileWorkEditClicked(
                        "suggestions",
                        "sponsored_edit_profile"
                    )
                else
                    Analytics.profileWorkEditClicked("tm_cafe", "designation")
                showDesignationList()
            }

        }


    }

    /**
     * Shown on the activity's fragment manager rather than as a child, so the dialog is
     * independent of this sheet; the result travels back only through EventBus.
     */
    private fun showDesignationList() {
        if (activity != null) {
            val ft: FragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
            val designationFragment =
                DesignationDialogFragment.newInstance()
            designationFragment.show(ft, "dialog")
        }
    }

    /**
     * Full-screen searchable list of every cached designation. A pick is posted as a
     * DesignationUpdateEvent and the dialog closes; it never calls the outer fragment directly.
     */
    class DesignationDialogFragment : DialogFragment(), DesignationListener {

        companion object {

            fun newInstance(): DesignationDialogFragment {
                return DesignationDialogFragment()
            }
        }

        lateinit var listcity: RecyclerView
        var designationSel: String = ""
        var designationIdSel = 0
        var metamodel: MetaModel = MetaModel()
        lateinit var adapter: DesignationListAdapter
        lateinit var autoCompleteTextView: SearchView
        lateinit var designationList: ArrayList<Designations>
        lateinit var designationFilterList: ArrayList<Designations>
        lateinit var list: ArrayList<String>
        lateinit var ivclose: ImageView
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // initView must run first: it binds the views and empty lists that initList and
            // initSearch then replace or use.
            var view = inflater.inflate(R.layout.fragment_desigation_dialog, container, false)
            initView(view)
            initList()
            initSearch()
            ivclose.setOnClickListener {
                dialog!!.dismiss()
            }

            return view
        }


        private fun initSearch() {
            autoCompleteTextView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Each keystroke resets the filter source to the full list before filtering, so
                // deleting characters widens results again instead of narrowing an
                // already-narrowed list. Returning false leaves SearchView's default handling in
                // place.
                override fun onQueryTextChange(newText: String?): Boolean {
                    newText?.let {
                        Logr.d("querylistner", it)
                        designationFilterList = designationList
                        adapter.notifyDataSetChanged()
                        filter(it)
                    }
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }
            })
        }


        private fun initList() {
            metamodel = PrefObjectsUtil.getMetaodel(requireContext(), "metamodel")!!
            // The cast needs the metamodel's list to really be an ArrayList, otherwise it throws
            // ClassCastException.
            designationList = metamodel.designations as ArrayList<Designations>
            designationFilterList = designationList
            listcity.layoutManager = LinearLayoutManager(activity)
            adapter = DesignationListAdapter(activity, designationFilterList)
            listcity.adapter = adapter
            adapter.setOnItemSelected(this)
        }

        private fun initView(view: View) {
            list = arrayListOf()
            designationFilterList = arrayListOf<Designations>()
            designationList = arrayListOf<Designations>()
            autoCompleteTextView = view.findViewById(R.id.tvSearch)
            listcity = view.findViewById(R.id.recycler_vity)
            ivclose = view.findViewById(R.id.ivClose)
        }


        /**
         * Case-insensitive substring match, e.g. the query "ENG" becomes "eng" and keeps any name
         * containing it. When nothing matches, the adapter is left unchanged, so the last
         * non-empty result stays on screen.
         */
        fun filter(text: String) {
            var filteredList = arrayListOf<Designations>()
            for (item: Designations in designationFilterList) {
                if (item.name.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                }
            }

            if (!filteredList.isEmpty()) {
                adapter.filterList(filteredList)
                designationFilterList = filteredList;
                adapter.notifyDataSetChanged()
            }
        }

        override fun onTopDesignation(designationData: Designations?) {
            TODO("Not yet implemented")
        }

        /**
         * A null item throws at the !! check. eventValues is set to true on the posted event, and
         * the outer fragment's onEvent then saves the pick.
         */
        override fun onDesignationList(designationData: Designations?) {

            designationData!!.let {
                designationSel = it.name
                designationIdSel = it.id.toInt()
                Logr.d("Location", designationSel + designationIdSel)
                DesignationUpdateEvent().apply {
                    designation = designationSel
                    designationId = designationIdSel
                    eventValues = true
                }.postEvent()
            }
            dialog!!.dismiss()
        }

    }

    /**
     * Asks the host to reload the profile before leaving. The tm_cafe flow goes to the income
     * screen through the nav graph with a marker argument; other flows swap EditIncomeFragment
     * into the activity's fragment_container and forward a non-blank source.
     */
    private fun callNextFragment() {
        profileViewCallback.callProfileApi()

        if (source == "tm_cafe") {
            val navCon = findNavController()
            val hm = Bundle()
            hm.putString("showEditDesignationSheet", "showEditDesignationSheet")
            hm.putString("source", source)
            navCon.navigate(R.id.editIncomeFragment, hm)
        } else {
            var args = Bundle()
            if (!source.isNullOrBlank()) {
                Analytics.profileWorkEditClicked(source, "designation")
                args.putString("source", source)
            }
            val fragment = EditIncomeFragment()
            fragment.arguments = args
            if (activity != null) {
                // commitAllowingStateLoss lets this run from a network callback even after the
                // activity's state has been saved, where a plain commit would throw.
                activity!!.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Sends only the designation id inside user_data. The same userData and request objects are
     * reused on every call, so a later call overwrites the earlier id. The loading view stays up
     * until a response or a non-cancelled failure arrives.
     */
    private fun callUpdateDesignationAPI(designationId: Int) {
        showLoading()
        val service = ApiClient.authenticatedClient.create(WebAPIService::class.java)

        userData.setDesignationId(designationId)
        newRegistrationModelRequest.user_data = userData
        Log.e(TAG, "userReq" + newRegistrationModelRequest.toJson())
        apiCallUpdate = service.updateUserdata(newRegistrationModelRequest)
        apiCallUpdate!!.enqueue(object : retrofit2.Callback<ResponseSuccess> {
            override fun onResponse(
                call: Call<ResponseSuccess>,
                response: Response<ResponseSuccess>
            ) {
                // Skips all UI work if the fragment was detached while the request ran.
                if (!isAdded) return

                if (response.isSuccessful) {
                    hideLoading()
                    if (state == "designation_screen") {
                        EditProfileInfoUtil.designation_screen = 0
                        dismiss()
                        if (source.isBlank())
                            Analytics.profileWorkSaved("suggestions", "sponsored_edit_profile")
                        else
                            Analytics.profileWorkSaved("tm_cafe", "designation")
                    } else {
                        callNextFragment()
                    }


                } else {
                    // A server error still leaves the screen (dismiss or next step) before the
                    // toast, so the flow does not stop on a rejected save. errorBody() is assumed
                    // to be present here.
                    hideLoading()

                    if (state == "designation_screen") {
                        dismiss()
                    } else {
                        callNextFragment()

                    }
                    ToastUtil.error(activity, ApiErrorUtil.errorMsg(response.errorBody()!!.string()))
                }


            }

            override fun onFailure(call: Call<ResponseSuccess>, throwable: Throwable) {
                // Cancellation from onDestroyView lands here; returning early avoids touching
                // views that are already destroyed.
                if (call.isCanceled || !isAdded) return
                ToastUtil.error(activity, throwable.message)

                if (state == "designation_screen") {
                    dismiss()

                } else {
                    callNextFragment()

                }
                Logr.e(TAG, "failure  " + throwable.message)
                hideLoading()
            }
        })
    }


    /**
     * Grid tap path: an empty name does nothing, otherwise the field, button and server are all
     * updated immediately, with no press of btnNext needed.
     */
    override fun onTopDesignation(designationData: Designations?) {
        designation = designationData!!.name
        designationId = designationData.id.toInt()
        if (designation.length != 0) {
            etDesignation.setText(designation)
            btnNext.setBackground(resources.getDrawable(R.drawable.roundedcornersbutton));
            btnNext.setClickable(true)
            callUpdateDesignationAPI(designationId)
        }
    }

    override fun onDesignationList(designationData: Designations?) {
        TODO("Not yet implemented")
    }


    /**
     * The 700 ms slide ends by removing this fragment. On the back path the activity is finished
     * right after this is started.
     */
    fun animateOut() {
        // Slides the view down by heightPixels, just past the bottom of the screen.
        val anim = TranslateAnimation(0.0f, 0.0f, 0.0f, height.toFloat())
        anim.duration = 700
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {

                activity?.let { it.supportFragmentManager.beginTransaction().remove(this@EditDesignationFragment).commit() }
            }
        })
        requireView().startAnimation(anim)
    }

    val density: Float
        get() {
            val displayMetrics = requireContext().resources.displayMetrics
            return displayMetrics.density
        }

    /**
     * Full display height in pixels, used as the slide distance in animateOut.
     */
    val height: Int
        get() {
            val displayMetrics = requireContext().resources.displayMetrics
            return displayMetrics.heightPixels
        }
    /**
     * Makes this bottom sheet use the BottomSheetDialogDimTheme style.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogDimTheme
    }

}
