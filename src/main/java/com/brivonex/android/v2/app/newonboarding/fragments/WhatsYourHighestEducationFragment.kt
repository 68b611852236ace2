/*
 * Runs one onboarding step that asks for the user's highest education in two stages. The user
 * first picks a degree type from five fixed options, then a major from the list for that type,
 * read from a MetaModel kept in preferences. Each pick is read into, changed and written back to
 * the stored UserData. Picking a major calls callFragment, which either submits the whole
 * registration or moves the male or female flow activity to its next screen, depending on the
 * stored ScreenList. The fragment is on EventBus from onCreateView until onDestroyView, and
 * onDestroyView also cancels any registration call still pending.
 */
package com.brivonex.android.v2.app.newonboarding.fragments

import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.base.UpdateDegreeViewEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.JSONParser
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.io.model.CommanResponse
import com.brivonex.android.v2.app.newonboarding.RegistrationFemaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.RegistrationMaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerviewAdapterHighestEducation
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerviewDegreeHighschool
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerviewDegreeMajorBachelors
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerviewDegreeMajorMasters
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerviewDegreeMajorOthers
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerviewDegreeMajorPhd
import com.brivonex.android.v2.app.newonboarding.interfaces.EducationListener
import com.brivonex.android.v2.app.newonboarding.model.DegreeTypeModel
import com.brivonex.android.v2.app.newonboarding.model.Notice
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.Bachelors
import com.brivonex.android.v2.models.High_School
import com.brivonex.android.v2.models.Masters
import com.brivonex.android.v2.models.MetaModel
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.Others
import com.brivonex.android.v2.models.Phd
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
 * Receives degree-type and major picks from the grid adapters through EducationListener. The two
 * panels, degree type and major, are never shown together.
 */
class WhatsYourHighestEducationFragment : Fragment(), EducationListener {
    /**
     * Preference key under which the onboarding ScreenList object is stored.
     */
    private val TAG_SCREEN = "ScreenList"
    /**
     * This screen's key, which PrefObjectsUtil uses to look it up in the ScreenList, for the skip
     * and submit decisions.
     */
    val TAG = "highest_degree_screen"
    private var screenList = ScreenList()
    lateinit var tvDegree: TextView
    lateinit var tvSubject: TextView
    /**
     * Name of the chosen degree type. It must equal one of the listDegree names for onDegreeType
     * to find a major list.
     */
    private var degree = ""
    /**
     * Name of the chosen major. The Next button goes on only when both degree and subject are
     * non-empty.
     */
    private var subject = ""
    lateinit var btnNext: AppCompatButton
    lateinit var tvin: TextView
    lateinit var ivBack: ImageView
    lateinit var tvLinearLayoutTextDegree: LinearLayout
    private var metamodel = MetaModel()

    lateinit var adapterDegreeType: RecyclerviewAdapterHighestEducation
    lateinit var adapterMajorBachelors: RecyclerviewDegreeMajorBachelors
    lateinit var adapterMajorPhd: RecyclerviewDegreeMajorPhd
    lateinit var adapterMajorMasters: RecyclerviewDegreeMajorMasters
    lateinit var adapterMajorothers: RecyclerviewDegreeMajorOthers
    lateinit var adapterMajorHighschool: RecyclerviewDegreeHighschool
    private val bachelors = ArrayList<Bachelors>()
    private val phD = ArrayList<Phd>()
    private val masters = ArrayList<Masters>()
    private val others = ArrayList<Others>()
    private val highschool = ArrayList<High_School>()

    private val list = ArrayList<String>()
    private val listDegree = ArrayList<DegreeTypeModel>()

    private var userData= UserData()
    /**
     * Gender read from default preferences. Any value other than exactly "Male", including the
     * "novalue" default, takes the female branch everywhere.
     */
    private var gender = ""
    private val male = "Male"
    lateinit var recyclerViewRelationship: RecyclerView
    /**
     * Time, on the elapsedRealtime clock, of the last callFragment that got past the one-second
     * tap guard. Zero until then.
     */
    private var mLastClickTime: Long = 0
    lateinit var recyclerViewDegreemajor: RecyclerView
    var notice = Notice()
    /**
     * Replaced with a new empty list on every registration attempt.
     */
    lateinit var hashTagList: ArrayList<Int>
    lateinit var linearlayoutDegree: LinearLayout
    lateinit var linearlayoutDegreeMajor: LinearLayout
    private var newRegistrationModelRequest = NewRegistrationModelRequest()
    /**
     * Kept so that onDestroyView can cancel a request still in flight. Null until the first
     * registration attempt.
     */
    private var apiCallRegistation: Call<User>? = null
    /**
     * Delivered on the main thread, which the view changes below need. Events arrive only while
     * the fragment is registered, from onCreateView to onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateDegreeViewEvent) {

        // A non-empty source switches back to the degree-type panel; an empty one leaves both panels
        // as they are.
        if (event.source.isNotEmpty()) {

            linearlayoutDegree.visibility = View.VISIBLE
            linearlayoutDegreeMajor.visibility = View.GONE

        }
        Log.e("degreeFragment", "eventfired")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers before the views are bound, so onEvent can touch the lateinit panels only
        // after the findViewById calls below have run within this same main-thread pass.
        val view = inflater.inflate(R.layout.fragment_whats_your_highest_education, container, false)
        EventBus.getDefault().register(this)
        // A missing key yields "novalue", which takes the female branch.
        gender = PreferenceManager.getDefaultSharedPreferences(activity)
            .getString("gender", "novalue").toString()


        btnNext  = view.findViewById(R.id.btnNext)
        tvDegree = view.findViewById(R.id.tvDegree)
        tvSubject = view.findViewById(R.id.tvDegreeIn)
        tvin = view.findViewById(R.id.tvin)
        ivBack = view.findViewById(R.id.ivBack)
        val tvSkip:TextView = view.findViewById(R.id.tvSkip)
        tvLinearLayoutTextDegree = view.findViewById(R.id.LinearLayoutTextDegree)
        recyclerViewRelationship = view.findViewById(R.id.recycler_degree)
        recyclerViewDegreemajor = view.findViewById(R.id.recycler_degreeMajor)
        linearlayoutDegree = view.findViewById(R.id.linearlayoutDegree)
        linearlayoutDegreeMajor = view.findViewById(R.id.linearlayoutDegreemajor)
        // Starts on the degree-type panel, with the major panel hidden.
        linearlayoutDegree.visibility = View.VISIBLE
        linearlayoutDegreeMajor.visibility = View.GONE
        // Both branches load the same ScreenList and differ only in which required-screen check
        // they ask. The cast throws if the stored object is not a ScreenList.
        if (gender == male) {
            screenList = PrefObjectsUtil.getPreferenceObjectJson(
                requireContext(),
                TAG_SCREEN
            ) as ScreenList
            if (PrefObjectsUtil.getRequiredScreenMale(requireContext(), TAG, screenList)) {
                // A required screen hides Skip but keeps its space in the layout.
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
        metamodel = PrefObjectsUtil.getMetaodel(requireContext(), "metamodel")
        // Tapping the degree summary reopens the type grid, and tapping the major summary reopens
        // the major grid. Neither tap clears the current picks.
        tvDegree.setOnClickListener(View.OnClickListener {
            linearlayoutDegree.visibility = View.VISIBLE
            linearlayoutDegreeMajor.visibility = View.GONE
        })
        tvSubject.setOnClickListener(View.OnClickListener {
            linearlayoutDegree.visibility = View.GONE
            linearlayoutDegreeMajor.visibility = View.VISIBLE

        })

        // Cleared first so a recreated view does not add the five options twice. The names are
        // matched exactly in onDegreeType.
        listDegree.clear()
        listDegree.add(DegreeTypeModel("High School", 5))
        listDegree.add(DegreeTypeModel("Bachelors", 1))
        listDegree.add(DegreeTypeModel("Masters", 4))
        listDegree.add(DegreeTypeModel("PhD", 2))
        listDegree.add(DegreeTypeModel("Others", 3))



        adapterDegreeType = RecyclerviewAdapterHighestEducation(
            activity,
            listDegree
        )
        recyclerViewRelationship.layoutManager = GridLayoutManager(activity, 2)
        recyclerViewRelationship.adapter = adapterDegreeType
        // Degree-type taps come back to onDegreeType.
        adapterDegreeType.setOnItemSelected(this)

        // degree and subject are fields and outlive the view, so when the view is rebuilt for the
        // same instance this restores the panel matching how far the user got. Nothing happens
        // when both are set.
        if (degree.isEmpty()){
            btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
            btnNext.isClickable = false
            linearlayoutDegree.visibility = View.VISIBLE
        }
        else if (subject.isEmpty() && degree.isNotEmpty()){
            btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
            btnNext.isClickable = false
            linearlayoutDegreeMajor.visibility = View.VISIBLE
            linearlayoutDegree.visibility = View.GONE
        }

        ivBack.setOnClickListener(View.OnClickListener {
            Analytics.track("degree_back_button_clicked")
            // The host activity must be the flow class that matches the gender, or the cast
            // throws.
            if (gender == male) {
                (activity as RegistrationMaleFlowActivity).navigateToBack()
            } else {
                (activity as RegistrationFemaleFlowActivity).navigateToBack()
            }

        })

        btnNext.setOnClickListener(View.OnClickListener {

            // Guards a tap that comes before both picks exist. It shows the education error toast
            // instead of moving on.
            if (degree.isNotEmpty() && subject.isNotEmpty()){
                callFragment()
            }
            else{
                ToastUtil.error(activity,  resources.getString(R.string.please_select_your_edu))
            }

        })

        return view

    }

    /**
     * Moves past this screen, either by submitting registration or by navigating. It is called
     * from Next and directly from each major callback.
     */
    fun callFragment() {

        // Tracked before the tap guard, so taps that are ignored are still counted.
        Analytics.track("degree_type_next_clicked")
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        if (gender == male) {
            // PrefObjectsUtil decides from the ScreenList whether this screen is where
            // registration is sent. If not, the flow only advances.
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
     * Every resume shows the degree-type panel again. Because onResume runs after onCreateView,
     * this overrides the panel chosen there.
     */
    override fun onResume() {
        super.onResume()

        linearlayoutDegree.visibility = View.VISIBLE
        linearlayoutDegreeMajor.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters together with the view, so onEvent never touches views that have been
        // destroyed.
        EventBus.getDefault().unregister(this)
        // A cancelled call reaches onFailure with isCanceled true, which only hides the dialog.
        apiCallRegistation?.cancel()
    }

    /**
     * All five major callbacks share one pattern. The name goes into subject, and the id is
     * written as UserData.degree through a read-modify-write of the stored object, so fields saved
     * by earlier screens are kept.
     */
    override fun onBachelors(bachelors: Bachelors) {
        subject = bachelors.name
       var degree = bachelors.id
        userData = PrefObjectsUtil.getUserDataModel(requireContext(),PrefObjectsUtil.getUserDataTAG())
        userData.degree = degree
        PrefObjectsUtil.setUserDataModel(requireContext(),userData,PrefObjectsUtil.getUserDataTAG())
        Log.e("degree", degree.toString())



        // With a non-empty name the pick is shown, Next is turned on, and callFragment runs right
        // away, so picking a major advances without pressing Next. An empty name is saved but
        // nothing else happens.
        if (subject.isNotEmpty()){
            tvSubject.setText(subject)
            btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
            btnNext.isClickable = true
            callFragment()
        }


    }

    /**
     * Same flow as onBachelors, for a PhD major.
     */
    override fun onPhD(phd: Phd) {
        subject = phd.name
        var degree = phd.id
        userData = PrefObjectsUtil.getUserDataModel(requireContext(),PrefObjectsUtil.getUserDataTAG())
        userData.degree = degree
        PrefObjectsUtil.setUserDataModel(requireContext(),userData,PrefObjectsUtil.getUserDataTAG())
        Log.e("degree", degree.toString())



        if (subject.isNotEmpty()){
            tvSubject.setText(subject)
            btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
            btnNext.isClickable = true
            callFragment()
        }
    }

    /**
     * Same flow as onBachelors, for a Masters major.
     */
    override fun onMasters(masters: Masters) {

        subject = masters.name
        var degree = masters.id
        userData = PrefObjectsUtil.getUserDataModel(requireContext(),PrefObjectsUtil.getUserDataTAG())
        userData.degree = degree
        PrefObjectsUtil.setUserDataModel(requireContext(),userData,PrefObjectsUtil.getUserDataTAG())
        Log.e("degree", degree.toString())



        if (subject.isNotEmpty()){
            tvSubject.setText(subject)
            btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
            btnNext.isClickable = true
            callFragment()
        }
    }

    /**
     * Same flow as onBachelors, for an Others major.
     */
    override fun onOthers(others: Others) {
        subject = others.name
        var degree = others.id
        userData = PrefObjectsUtil.getUserDataModel(requireContext(),PrefObjectsUtil.getUserDataTAG())
        userData.degree = degree
        PrefObjectsUtil.setUserDataModel(requireContext(),userData,PrefObjectsUtil.getUserDataTAG())
        Log.e("degree", degree.toString())


        if (subject.isNotEmpty()){
            tvSubject.setText(subject)
            btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
            btnNext.isClickable = true
            callFragment()
        }
    }

    /**
     * Same flow as onBachelors, for a High School choice.
     */
    override fun onHighSchool(school: High_School) {
        subject = school.name
        var degree = school.id
        userData = PrefObjectsUtil.getUserDataModel(requireContext(),PrefObjectsUtil.getUserDataTAG())
        userData.degree = degree
        PrefObjectsUtil.setUserDataModel(requireContext(),userData,PrefObjectsUtil.getUserDataTAG())
        Log.e("degree", degree.toString())

        if (subject.isNotEmpty()){
            tvSubject.setText(subject)
            btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
            btnNext.isClickable = true
            callFragment()
        }
    }

    /**
     * Saves the chosen type as UserData.degree_type and then fills the major grid with the
     * MetaModel list for that type.
     */
    override fun onDegreeType(model: DegreeTypeModel) {
        degree= model.name
        if (degree.isNotEmpty()){
            userData = PrefObjectsUtil.getUserDataModel(requireContext(),PrefObjectsUtil.getUserDataTAG())
            userData.degree_type = degree
            PrefObjectsUtil.setUserDataModel(requireContext(),userData,PrefObjectsUtil.getUserDataTAG())
            Log.e("degree_type", degree)
            // Next is turned off because a new type still needs a major picked.
            btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
            btnNext.isClickable = false


            // Switches to the major panel and shows the type summary row with the chosen name.
            tvin.visibility = View.VISIBLE
            linearlayoutDegreeMajor.visibility = View.VISIBLE
            linearlayoutDegree.visibility = View.GONE
            tvLinearLayoutTextDegree.visibility = View.VISIBLE
            tvDegree.text = degree
            // Each branch copies the matching MetaModel list into its own backing list, builds a
            // new adapter for it and wires it back to this fragment. A null list gives an empty
            // grid. A name that is none of the five leaves the previous adapter in place.
            if (degree.equals("High School")){
                highschool.clear()
                val list = metamodel.degreesObject.high_School
                if (list != null) {
                    highschool.addAll(list)
                }
                adapterMajorHighschool = RecyclerviewDegreeHighschool(
                    activity,
                    highschool
                )
                recyclerViewDegreemajor.layoutManager = GridLayoutManager(activity, 2)
                recyclerViewDegreemajor.adapter = adapterMajorHighschool
                adapterMajorHighschool.setOnItemSelected(this)
            }
            else if (degree.equals("Bachelors")){
                bachelors.clear()
                val list = metamodel.degreesObject.bachelors
                if (list != null) {
                    bachelors.addAll(list)
                }
                adapterMajorBachelors = RecyclerviewDegreeMajorBachelors(
                    activity,
                    bachelors
                )
                recyclerViewDegreemajor.layoutManager = GridLayoutManager(activity, 2)
                recyclerViewDegreemajor.adapter = adapterMajorBachelors
                adapterMajorBachelors.setOnItemSelected(this)
            }
            else  if (degree.equals("Masters")){
                masters.clear()
                val list = metamodel.degreesObject.masters
                if (list != null) {
                    masters.addAll(list)
                }
                adapterMajorMasters = RecyclerviewDegreeMajorMasters(
                    activity,
                    masters
                )
                recyclerViewDegreemajor.layoutManager = GridLayoutManager(activity, 2)
                recyclerViewDegreemajor.adapter = adapterMajorMasters
                adapterMajorMasters.setOnItemSelected(this)
            }
            else  if (degree.equals("PhD")){
                phD.clear()
                val phd = metamodel.degreesObject.phd
                if (phd != null) {
                    phD.addAll(phd)
                }
                adapterMajorPhd = RecyclerviewDegreeMajorPhd(activity, phD)
                recyclerViewDegreemajor.layoutManager = GridLayoutManager(activity, 2)
                recyclerViewDegreemajor.adapter = adapterMajorPhd
                adapterMajorPhd.setOnItemSelected(this)
            }
            else if (degree.equals("Others")){
                others.clear()
                val list = metamodel.degreesObject.others
                if (list != null) {
                    others.addAll(list)
                }
                adapterMajorothers = RecyclerviewDegreeMajorOthers(
                    activity,
                    others
                )
                recyclerViewDegreemajor.layoutManager = GridLayoutManager(activity, 2)
                recyclerViewDegreemajor.adapter = adapterMajorothers
                adapterMajorothers.setOnItemSelected(this)
            }
        }

    }

    /**
     * Sends the stored registration request, with the saved UserData attached, and handles the
     * outcome asynchronously.
     */
    private fun callApiRegistation (){
        // The hashtags go out as an empty list, replacing whatever the stored UserData held.
        hashTagList= ArrayList()
        // Both objects are reloaded from preferences, so the request carries everything the
        // earlier onboarding screens saved, including this screen's degree fields.
        newRegistrationModelRequest= PrefObjectsUtil.getRegistrationModel(requireContext(),PrefObjectsUtil.getRegistrationTAG())
        userData = PrefObjectsUtil.getUserDataModel(requireContext(), PrefObjectsUtil.getUserDataTAG())
        userData.hashtags= hashTagList
        newRegistrationModelRequest.user_data = userData
        Logr.e("registrationModelUser","${userData.date_of_birth} ${userData.stay_city} ${userData.height} ${userData.hashtags}")
        Logr.e("registrationModelUser","${newRegistrationModelRequest.fname} ${newRegistrationModelRequest.gender} $userData")


        // The progress dialog shown here is hidden on every path of the callback below.
        Helper.showAlertDialog(activity,"")
        val services = ApiClient.authenticatedClient.create(WebAPIService::class.java)
        val call = services.hitRegisration(newRegistrationModelRequest)
        // Stored before enqueue so onDestroyView can cancel it.
        apiCallRegistation = call
        call.enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) {
                // On success the returned User becomes the current user, and its notice is saved
                // under "notice" before navigating. The analytics call then reads gender and
                // Facebook state from the application's current user.
                if (response.isSuccessful) {
                    Helper.hideAlertDialog()
                  User.setUser(response.body())
                    Log.e(TAG,"notice")
                    notice=
                        (response.body() as User).notice
                    PrefObjectsUtil.setNoticeObj(requireContext(),notice,"notice")

                        postRegistrationFragment()

                    sentryUserData(response.body() as User)
                    Analytics.registrationCompleted(BrivoNexApplication.getInstance().appState.user.gender,BrivoNexApplication.getInstance().appState.user.isFbConnected)



                } else {
                    Analytics.registrationFailed()
                    Helper.hideAlertDialog()
                    // The error body is read at most once on each path, through string(). A null
                    // body skips all error feedback except the analytics and hiding the dialog.
                    val errorBody = response.errorBody()
                    errorBody?.let {
                        val fragment: Fragment = this@WhatsYourHighestEducationFragment
                        // A 403 is parsed as CommanResponse. An underage or married block opens
                        // BlockUserAppealFragment, and any other 403 shows the server message.
                        if (response.code() == 403) {
                            val commanResponse = JSONParser.fromJSON(
                                errorBody
                                    .string(), CommanResponse::class.java
                            )
                            if (Utils.isBlockUnderAgeMarried(commanResponse)) {
                                FragmentHelper.pushBlockUserFragment(
                                    fragment, BlockUserAppealFragment(),
                                    commanResponse, "onboarding_screen",
                                    "BlockUserAppealFragment"
                                )
                            } else {
                                ToastUtil.error(
                                    fragment.activity, commanResponse
                                        .message
                                )
                            }
                        } else {

                            // Other HTTP errors show the message ApiErrorUtil takes from the raw
                            // body.
                            ToastUtil.error(
                                fragment.activity, ApiErrorUtil.errorMsg(errorBody.string())
                            )
                        }

                    }

                }
            }

            override fun onFailure(call: Call<User>, throwable: Throwable) {
                // A cancelled call comes from onDestroyView, so it only hides the dialog, with no
                // toast and no failure analytics.
                if (call.isCanceled) {
                    Helper.hideAlertDialog()
                    return
                }
                Analytics.registrationFailed()
                ToastUtil.error(
                    activity, throwable
                        .message
                )
                Helper.hideAlertDialog()

            }
        })
    }

    /**
     * Advances the gender-matched flow activity after a successful registration. As in the back
     * handler, the host must be that activity class.
     */
    fun postRegistrationFragment(){
        if (gender== male) {
            (activity as RegistrationMaleFlowActivity).navigateToNext()
        } else {
            (activity as RegistrationFemaleFlowActivity).navigateToNext()
        }

    }

}
