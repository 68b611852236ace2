/*
 * Shows a full-height bottom sheet where the user picks a degree type from a two-column grid, then
 * a subject for that type, and saves both to the server. The choice lives in the fields degree,
 * subject and subjectid. These are filled from the stored user at start and then by the adapter
 * callbacks of EducationListener. Picking a subject sends updateUserdata at once. The reply either
 * dismisses the sheet or moves on to the college name step, depending on state and source.
 * onCreateView must set up the views before the other init steps, and EventBus stays registered
 * until onDestroyView.
 */
package com.brivonex.android.v2.app.home.newmyprofile.education

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.base.UpdateDegreeViewEvent
import com.brivonex.android.base.UpdateSelector
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.v2.app.home.newmyprofile.ResponseSuccess
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerviewAdapterHighestEducation
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerviewDegreeHighschool
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerviewDegreeMajorBachelors
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerviewDegreeMajorMasters
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerviewDegreeMajorOthers
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerviewDegreeMajorPhd
import com.brivonex.android.v2.app.newonboarding.interfaces.EducationListener
import com.brivonex.android.v2.app.newonboarding.model.DegreeTypeModel
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.app.newonboarding.utils.ProfileViewCallback
import com.brivonex.android.v2.models.Bachelors
import com.brivonex.android.v2.models.High_School
import com.brivonex.android.v2.models.Masters
import com.brivonex.android.v2.models.MetaModel
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.Others
import com.brivonex.android.v2.models.Phd
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v3.home.EditProfileInfoUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the EducationListener for all six grid adapters and as the click listener for the degree
 * and subject labels, the next button and the back icon.
 */
class EditEducationFragment : BottomSheetDialogFragment(), EducationListener, View.OnClickListener {

    /**
     * Holds the update call most recently enqueued, so onDestroyView can cancel it; later calls
     * replace the reference.
     */
    private var apiCallUpdate: retrofit2.Call<ResponseSuccess>? = null
    var user: User? = null
    var TAG = "EditEducationFragment"
    /**
     * degree holds the type name exactly as shown in the grid, such as "Masters"; subject and
     * subjectid hold the chosen major. btnNext only saves when degree and subject are both
     * non-empty.
     */
    var degree: String = ""
    var subject: String = ""
    var subjectid: Int = 0
    private lateinit var profileViewCallback: ProfileViewCallback
    /**
     * Taken from the "highest_degree_screen" argument. Any non-empty value restyles the header,
     * but only the exact value "highest_degree_screen" makes a save or back press dismiss the
     * sheet instead of navigating.
     */
    var state: String = ""
    var education: String = ""
    /**
     * Used as the analytics label, and the value "tm_cafe" routes navigation through the nav
     * controller.
     */
    var source: String = ""
    var metamodel: MetaModel = MetaModel()
    var flagDegree: String = ""


    /**
     * Each list backs the subject grid for one degree type, and onDegreeType clears and refills
     * it, so its adapter only ever sees that type's entries.
     */
    private val bachelors = ArrayList<Bachelors>()
    private val phD = ArrayList<Phd>()
    private val masters = ArrayList<Masters>()
    private val others = ArrayList<Others>()
    private val highschool = ArrayList<High_School>()
    private val list = ArrayList<String>()
    private val listDegree = ArrayList<DegreeTypeModel>()

    lateinit var adapterDegreeType: RecyclerviewAdapterHighestEducation
    /**
     * Both objects are reused for every save; each call overwrites degree_type and degree on them
     * before sending.
     */
    var userData: UserData = UserData()
    var newRegistrationModelRequest: NewRegistrationModelRequest =
        NewRegistrationModelRequest()

    lateinit var tvDegree: TextView
    lateinit var tvSubject: TextView
    lateinit var btnNext: AppCompatButton
    lateinit var tvTitleText: TextView
    lateinit var recyclerViewDegreemajor: RecyclerView
    lateinit var tvLinearLayoutTextDegree: LinearLayout
    lateinit var tvin: TextView
    lateinit var ivBack: ImageView
    lateinit var rrReload: RelativeLayout
    lateinit var recyclerViewRelationship: RecyclerView
    lateinit var linearlayoutDegree: LinearLayout
    lateinit var linearlayoutDegreeMajor: LinearLayout
    lateinit var llBody: LinearLayout
    lateinit var rrHead: RelativeLayout

    lateinit var adapterMajorBachelors: RecyclerviewDegreeMajorBachelors
    lateinit var adapterMajorPhd: RecyclerviewDegreeMajorPhd
    lateinit var adapterMajorMasters: RecyclerviewDegreeMajorMasters
    lateinit var adapterMajorothers: RecyclerviewDegreeMajorOthers
    lateinit var adapterMajorHighschool: RecyclerviewDegreeHighschool


    /**
     * The sizing runs in the show listener because the design_bottom_sheet container only exists
     * once the dialog is on screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    /**
     * Throws if the container is not found, because of the !! on bottomSheet. STATE_EXPANDED opens
     * the sheet at the full height set here rather than a partial peek.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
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
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // For example, a display 2000 px tall gives a sheet 1900 px high.
        return displayMetrics.heightPixels - 100
    }

    /**
     * The host activity must implement ProfileViewCallback. Otherwise attaching fails right away,
     * before callNextFrag ever needs profileViewCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is ProfileViewCallback) {
            throw ClassCastException(context.toString() + "You must implement ProfileViewCallback")
        }
        profileViewCallback = context
    }

    /**
     * Delivered on the main thread, so the view changes below are allowed; events only arrive
     * between the register in onCreateView and the unregister in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateDegreeViewEvent) {
        // Only an event with a non-empty source switches back to the degree grid. An empty one is
        // just logged.
        if (event.source.isNotEmpty()) {
            linearlayoutDegree.visibility = VISIBLE
            linearlayoutDegreeMajor.visibility = GONE
        }
        Log.e("degreeFragment", "eventfired")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view: View =
            inflater.inflate(R.layout.fragment_edit_education, container, false)
        // This register pairs with the unregister in onDestroyView, so each created view registers
        // once.
        EventBus.getDefault().register(this)
        user = BrivoNexApplication.getInstance().appState.getUser()
        // initView must run first because every later step writes to the views. initDatafromAPI
        // must run before initDegreeType, which highlights the stored degree, and initMetadata
        // must run before any degree pick reads metamodel.
        initView(view)
        initDataFromBundle()
        initClickListners()
        initDatafromAPI()
        initMetadata()
        initDegreeType()

        return view
    }

    private fun initDataFromBundle() {
        val bundle: Bundle? = arguments
        if (null != bundle) {
            // Missing keys give "", which leaves the default styling and the navigating branches
            // in place.
            state = bundle.getString("highest_degree_screen", "")
            source = bundle.getString("source", "")
            if (source.isNotBlank()) {
                Analytics.profileEducationViewed(source)
            }
            if (!CollectionUtil.isEmptyValue(state)) {
                Analytics.profileEducationViewed("sponsored_edit_profile")
                tvTitleText.textSize = 35F
                ivBack.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_cross_edit
                    )
                )
                rrHead.setBackgroundColor(resources.getColor(R.color.transparent_whitee))
                llBody.background =
                    resources.getDrawable(R.drawable.rounded_dialog)
                // The sponsored layout takes its title from the arguments, and the back icon is
                // shown only when "is_cancellable" is true.
                tvTitleText.text = bundle.getString("title", "")
                if (bundle.getBoolean("is_cancellable", false))
                    ivBack.visibility = VISIBLE
                else
                    ivBack.visibility = GONE
            }
            source = bundle.getString("source", "")
        }
    }

    private fun initClickListners() {
        tvDegree.setOnClickListener(this)
        tvSubject.setOnClickListener(this)
        btnNext.setOnClickListener(this)
        ivBack.setOnClickListener(this)
    }

    private fun initDatafromAPI() {
        // Requires a logged-in user, because of user!!. If a stored education exists, degree and
        // subject are prefilled from it; otherwise only the next button's look turns to disabled.
        if (!CollectionUtil.isEmptyValue(user!!.userData.education)) {
            education = user!!.userData.education
            tvLinearLayoutTextDegree.visibility = VISIBLE
            if (!CollectionUtil.isEmptyValue(user!!.userData.degree_type)) {
                degree = user!!.userData.degree_type
            }
            flagDegree = degree
            if (!CollectionUtil.isEmptyValue(user!!.userData.degree_data.name)) {
                subject = user!!.userData.degree_data.name!!
            }
            tvDegree.text = degree
            tvSubject.text = subject

        } else {
            btnNext.setBackgroundDrawable(
                resources.getDrawable(R.drawable.btnroundeddisabled)
            )

        }
    }

    /**
     * The five names must match the strings compared in onDegreeType, or no subject grid is built.
     * With two columns the grid reads High School and Bachelors, then Masters and PhD, then
     * Others.
     */
    private fun initDegreeType() {
        listDegree.add(DegreeTypeModel("High School", 5))
        listDegree.add(DegreeTypeModel("Bachelors", 1))
        listDegree.add(DegreeTypeModel("Masters", 4))
        listDegree.add(DegreeTypeModel("PhD", 2))
        listDegree.add(DegreeTypeModel("Others", 3))

        adapterDegreeType = RecyclerviewAdapterHighestEducation(activity, listDegree)
        recyclerViewRelationship.layoutManager = GridLayoutManager(activity, 2)
        recyclerViewRelationship.adapter = adapterDegreeType
        // A tap on a tile comes back to this fragment through onDegreeType.
        adapterDegreeType.setOnItemSelected(this)

        // Marks the stored degree by calling the adapter's onEvent directly with an UpdateSelector
        // whose elementName is degree; this does not go through the bus.
        if (!CollectionUtil.isEmptyValue(user!!.userData.education)) {
            val updateBackgroundColour = UpdateSelector()
            updateBackgroundColour.elementName = degree
            adapterDegreeType.onEvent(updateBackgroundColour)
        }
    }

    private fun initMetadata() {
        // Replaces the empty MetaModel with the one saved under "metamodel"; every subject grid is
        // built from it.
        metamodel = PrefObjectsUtil.getMetaodel(requireContext(), "metamodel")
    }

    private fun initView(view: View) {
        btnNext = view.findViewById<AppCompatButton>(R.id.btnNext)
        tvDegree = view.findViewById<TextView>(R.id.tvDegree)
        tvSubject = view.findViewById<TextView>(R.id.tvDegreeIn)
        tvTitleText = view.findViewById<TextView>(R.id.tvTitleText)
        tvin = view.findViewById<TextView>(R.id.tvin)
        ivBack = view.findViewById<ImageView>(R.id.ivBack)
        rrReload = view.findViewById<RelativeLayout>(R.id.rrReload)
        tvLinearLayoutTextDegree =
            view.findViewById<LinearLayout>(R.id.LinearLayoutTextDegree)
        recyclerViewRelationship =
            view.findViewById<RecyclerView>(R.id.recycler_degree)
        recyclerViewDegreemajor =
            view.findViewById<RecyclerView>(R.id.recycler_degreeMajor)
        linearlayoutDegree = view.findViewById<LinearLayout>(R.id.linearlayoutDegree)
        linearlayoutDegreeMajor = view.findViewById<LinearLayout>(R.id.linearlayoutDegreemajor)
        rrHead = view.findViewById<RelativeLayout>(R.id.rrHead)
        llBody = view.findViewById<LinearLayout>(R.id.llBody)
        // The sheet always starts on the degree grid with the subject grid hidden.
        linearlayoutDegree.visibility = VISIBLE
        linearlayoutDegreeMajor.visibility = GONE

    }

    /**
     * showLoading and hideLoading swap the spinner and the next button, so next cannot be pressed
     * while a save is in flight.
     */
    fun showLoading() {
        rrReload.visibility = VISIBLE
        btnNext.visibility = GONE
    }

    fun hideLoading() {
        rrReload.visibility = GONE
        btnNext.visibility = VISIBLE
    }

    override
    fun onResume() {
        super.onResume()
        // Every resume returns to the degree grid, even if the user left while on the subject
        // grid.
        linearlayoutDegree.visibility = VISIBLE
        linearlayoutDegreeMajor.visibility = GONE
    }

    override
    fun onDestroyView() {
        super.onDestroyView()
        // A call cancelled here still reaches onFailure, which sees isCanceled and returns before
        // touching the views.
        apiCallUpdate?.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every subject callback works the same way: it stores the name and id, shows the name,
     * re-enables next and saves at once. An empty name still overwrites subject and subjectid but
     * sends nothing.
     */
    override fun onBachelors(bachelors: Bachelors?) {
        subject = bachelors!!.getName()
        subjectid = bachelors.getId()
        Log.e("degree", subjectid.toString())
        if (subject.isNotEmpty()) {
            tvSubject.text = subject
            btnNext.background = (resources.getDrawable(R.drawable.roundedcornersbutton))
            btnNext.isClickable = true
            callUpdateEducationAPI(degree, subjectid)
        }
    }

    override fun onPhD(phd: Phd?) {
        subject = phd!!.getName()
        subjectid = phd.getId()
        Log.e("degree", subjectid.toString())
        if (subject.isNotEmpty()) {
            tvSubject.text = subject
            btnNext.background = (resources.getDrawable(R.drawable.roundedcornersbutton))
            btnNext.isClickable = true
            callUpdateEducationAPI(degree, subjectid)
        }
    }

    override fun onMasters(masters: Masters?) {
        subject = masters!!.getName()
        subjectid = masters.getId()
        Log.e("degree", subjectid.toString())
        if (subject.isNotEmpty()) {
            tvSubject.text = subject
            btnNext.background = (resources.getDrawable(R.drawable.roundedcornersbutton))
            btnNext.isClickable = true
            callUpdateEducationAPI(degree, subjectid)
        }
    }

    override fun onOthers(others: Others?) {
        subject = others!!.getName()
        subjectid = others.getId()
        Log.e("degree", others.getId().toString())
        if (subject.isNotEmpty()) {
            tvSubject.text = subject
            btnNext.background =
                resources.getDrawable(R.drawable.roundedcornersbutton)
            btnNext.isClickable = true
            // others.getId() gives the same value just stored in subjectid.
            callUpdateEducationAPI(degree, others.getId())
        }
    }


    /**
     * First asks the host to refetch the profile, then opens the college name step. For "tm_cafe"
     * this goes through the nav graph. Otherwise a new EditCollegeNameFragment replaces
     * fragment_container, with "showEditEducationFlowSheet" set to "education" and the source
     * passed on when not blank.
     */
    private fun callNextFrag() {
        profileViewCallback.callProfileApi()
        if (source == "tm_cafe") {
            val bundle = Bundle()
            bundle.putString("source", "tm_cafe")
            findNavController()
                .navigate(R.id.editCollegeNameFragment, bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("showEditEducationFlowSheet", "education")
            if (source.isNotBlank()) {
                Analytics.profileEducationEditClicked(source, "degree")
                bundle.putString("source", source)
            }
            val fragment = EditCollegeNameFragment()
            fragment.arguments = bundle
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.fragment_container, fragment)
                ?.commit()
        }
    }

    /**
     * Shows the loader, writes degreeType and subjectId into the shared request and enqueues it.
     * Success, an HTTP error and a failed call all end in either dismiss or callNextFrag; the
     * error paths also show a toast.
     */
    private fun callUpdateEducationAPI(degreeType: String, subjectId: Int) {
        showLoading()
        val webAPIService =
            ApiClient.authenticatedClient.create(WebAPIService::class.java)

        userData.setDegree_type(degreeType)
        userData.setDegree(subjectId)
        newRegistrationModelRequest.setUser_data(userData)
        Log.e(TAG, "userReq" + newRegistrationModelRequest.toJson())
        // Only the newest call is kept here, so onDestroyView can only cancel that one.
        apiCallUpdate = webAPIService.updateUserdata(newRegistrationModelRequest)
        apiCallUpdate!!.enqueue(object : Callback<ResponseSuccess?> {
            override fun onResponse(
                call: retrofit2.Call<ResponseSuccess?>,
                response: Response<ResponseSuccess?>
            ) {
                if (response.isSuccessful) {
                    hideLoading()
                    if (source.isNotBlank()) {
                        Analytics.profileEducationSaved(source, "degree")
                    }
                    if (state == "highest_degree_screen") {
                        // EditProfileInfoUtil.highest_degree_screen is reset to 0 only on a
                        // successful save from the sponsored screen.
                        EditProfileInfoUtil.highest_degree_screen = 0
                        Analytics.profileEducationSaved("sponsored_edit_profile", "degree")
                        dismiss()
                    } else {
                        callNextFrag()
                    }

                } else {
                    hideLoading()
                    if (state == "highest_degree_screen") {
                        dismiss()
                    } else {
                        callNextFrag()
                    }
                    // The error body text is passed to ApiErrorUtil.errorMsg for the toast. The
                    // toast is raised after dismiss or navigation has already been started.
                    ToastUtil.error(activity, ApiErrorUtil.errorMsg(response.errorBody()!!.string()))
                }
            }

            override fun onFailure(call: retrofit2.Call<ResponseSuccess?>, t: Throwable) {
                // A cancel from onDestroyView stops here, with no toast, no navigation and no
                // hideLoading on the destroyed view.
                if (call.isCanceled) return
                ToastUtil.error(activity, t.message)
                if (state == "highest_degree_screen") {
                    dismiss()
                } else {
                    callNextFrag()
                }
                Logr.e(TAG, "failure  " + t.message)
                hideLoading()
            }

        })

    }

    override fun onHighSchool(school: High_School?) {
        subject = school!!.getName()
        subjectid = school.getId()
        Log.e("degree", subjectid.toString())
        if (subject.isNotEmpty()) {
            tvSubject.text = subject
            btnNext.background = (resources.getDrawable(R.drawable.roundedcornersbutton))
            btnNext.isClickable = true
            callUpdateEducationAPI(degree, subjectid)
        }
    }

    /**
     * Stores the type, logs analytics and switches to the subject grid. It marks next as disabled
     * and shows "---" until a subject is chosen; the subject field itself keeps its old value.
     */
    override fun onDegreeType(model: DegreeTypeModel?) {
        degree = model!!.getName()
        if (state == "highest_degree_screen") {
            Analytics.profileEducationEditClicked("sponsored_edit_profile", "degree")
        } else {
            if (source.isNotBlank()) {
                Analytics.profileEducationEditClicked(source, "degree")
            }
        }
        if (degree.isNotEmpty()) {
            Log.e("degree_type", degree.toString())
            btnNext.background = (resources.getDrawable(R.drawable.btnroundeddisabled))
            btnNext.isClickable = false
            tvin.visibility = VISIBLE
            linearlayoutDegreeMajor.visibility = VISIBLE
            linearlayoutDegree.visibility = GONE
            tvLinearLayoutTextDegree.visibility = VISIBLE
            tvDegree.text = degree
            tvSubject.text = "---"

            // For example, picking "Masters" refills masters from the metamodel's degrees object
            // and sets a new two-column adapter, whose selection then calls onMasters. A name
            // outside the five leaves the previous adapter in place.
            if (degree == "High School") {
                highschool.clear()
                highschool.addAll(metamodel.getDegreesObject().getHigh_School())
                adapterMajorHighschool =
                    RecyclerviewDegreeHighschool(activity, highschool)
                recyclerViewDegreemajor.layoutManager = GridLayoutManager(activity, 2)
                recyclerViewDegreemajor.adapter = adapterMajorHighschool
                adapterMajorHighschool.setOnItemSelected(this)

            } else if (degree == "Bachelors") {
                bachelors.clear()
                bachelors.addAll(metamodel.getDegreesObject().getBachelors())
                adapterMajorBachelors = RecyclerviewDegreeMajorBachelors(
                    activity, bachelors
                )
                recyclerViewDegreemajor.layoutManager = GridLayoutManager(activity, 2)
                recyclerViewDegreemajor.adapter = adapterMajorBachelors
                adapterMajorBachelors.setOnItemSelected(this)
            } else if (degree == "Masters") {
                masters.clear()
                masters.addAll(metamodel.getDegreesObject().getMasters())
                adapterMajorMasters = RecyclerviewDegreeMajorMasters(activity, masters)
                recyclerViewDegreemajor.layoutManager = GridLayoutManager(activity, 2)
                recyclerViewDegreemajor.adapter = adapterMajorMasters
                adapterMajorMasters.setOnItemSelected(this)
            } else if (degree == "PhD") {
                phD.clear()
                phD.addAll(metamodel.getDegreesObject().getPhd())
                adapterMajorPhd = RecyclerviewDegreeMajorPhd(activity, phD)
                recyclerViewDegreemajor.layoutManager = GridLayoutManager(activity, 2)
                recyclerViewDegreemajor.adapter = adapterMajorPhd
                adapterMajorPhd.setOnItemSelected(this)
            } else if (degree == "Others") {
                others.clear()
                others.addAll(metamodel.getDegreesObject().getOthers())
                adapterMajorothers = RecyclerviewDegreeMajorOthers(activity, others)
                recyclerViewDegreemajor.layoutManager = GridLayoutManager(activity, 2)
                recyclerViewDegreemajor.adapter = adapterMajorothers
                adapterMajorothers.setOnItemSelected(this)
            }

        }
    }

    override
    fun onClick(v: View?) {
        // tvDegree goes back to the degree grid. tvDegreeIn shows the subject grid with whatever
        // adapter was last set, which is none before the first degree pick.
        when (v?.id) {
            R.id.tvDegree -> {
                linearlayoutDegree.visibility = VISIBLE
                linearlayoutDegreeMajor.visibility = GONE
            }
            R.id.tvDegreeIn -> {
                linearlayoutDegree.visibility = GONE
                linearlayoutDegreeMajor.visibility = VISIBLE
            }
            R.id.btnNext -> {
                // Next saves the current choice again only when both degree and subject are set;
                // otherwise it shows the please-select message.
                if (degree.isNotEmpty() && subject.isNotEmpty()) {
                    callUpdateEducationAPI(degree, subjectid)

                } else {
                    ToastUtil.error(
                        activity,
                        resources.getString(R.string.please_select_your_edu)
                    )
                }

            }
            R.id.ivBack -> {

                // tm_cafe navigates up. The sponsored screen dismisses. Other sources slide out and
                // finish the host activity.
                if (source == "tm_cafe") {
                    findNavController().navigateUp()
                    Analytics.profileEducationEditClicked(source, "degree")
                } else {
                    if (state == "highest_degree_screen") {
                        Analytics.profileEducationBackClicked("sponsored_edit_profile")
                        dismiss()

                    } else {
                        if (source.isNotBlank()) {
                            Analytics.profileEducationBackClicked(source)
                        }
                        animateOut()
                        activity?.finish()
                    }
                }
            }
        }
    }

    /**
     * Slides the view down by heightPixels over 700 ms, then removes this fragment. For
     * example, 2000 px gives a 2000 px slide.
     */
    fun animateOut() {
        // Slides from offset 0 down by height, the full display height in pixels.
        val animate = TranslateAnimation(0f, 0f, 0f, height.toFloat())
        animate.duration = 700
        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(arg0: Animation?) {}
            override fun onAnimationRepeat(arg0: Animation?) {}
            // The fragment is removed only after the slide finishes, so the animation plays on a
            // view that is still attached.
            override fun onAnimationEnd(arg0: Animation) {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.remove(this@EditEducationFragment)
                    ?.commit()

            }
        })
        requireView().startAnimation(animate)
    }

    val density: Float
        get() {
            val displayMetrics: DisplayMetrics = requireContext().resources.displayMetrics
            return displayMetrics.density
        }

    /**
     * Reads the display height in pixels from the context resources; animateOut uses it as the
     * slide distance.
     */
    val height: Int
        get() {
            val displayMetrics: DisplayMetrics = requireContext().resources.displayMetrics
            return displayMetrics.heightPixels
        }

    /**
     * Applies the dim bottom-sheet style to the dialog this fragment creates.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogDimTheme
    }
}
