/*
 * Runs the designation step of a gender-specific onboarding flow. It shows a two-column grid of
 * the first ten designations from a stored meta model and a search dialog over all of them. A pick
 * from the grid (onTopDesignation) or from the dialog (posted as a DesignationUpdateEvent that
 * onEvent receives on the main thread) is written into the stored user data, enables Next and goes
 * through callFragment. callFragment asks PrefObjectsUtil, keyed by this screen's tag and the
 * stored screen list, whether this screen submits registration; if so callApiRegistation sends the
 * stored request, otherwise the host activity advances. The gender read in onCreateView decides
 * which host activity each navigation call casts to.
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
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.base.DesignationUpdateEvent
import com.brivonex.android.base.UpdateDegreeViewEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.JSONParser
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.io.model.CommanResponse
import com.brivonex.android.v2.app.newonboarding.RegistrationFemaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.RegistrationMaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.adapter.DesignationListAdapter
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerViewApapterDesignation
import com.brivonex.android.v2.app.newonboarding.interfaces.DesignationListener
import com.brivonex.android.v2.app.newonboarding.model.Notice
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.Designations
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DesignationFragment : Fragment(), DesignationListener {

    lateinit var adapter: RecyclerViewApapterDesignation
    lateinit var btnNext: AppCompatButton
    /**
     * Besides logging, this value is the screen key passed to PrefObjectsUtil for the skip and
     * API-call lookups, so changing it changes which screen entry those lookups use.
     */
    val TAG = "designation_screen"
    lateinit var recyclerViewDesignation: RecyclerView
    /**
     * Holds the in-flight registration call so that a new submission can cancel an older one and
     * onDestroyView can cancel it.
     */
    private var apiCallRegistation: Call<User>? = null
    lateinit var etDesignation: EditText
    lateinit var hashTagList: ArrayList<Int>
    /**
     * Elapsed-realtime stamp of the last callFragment run that got past the debounce; it starts at
     * 0.
     */
    private var mLastClickTime: Long = 0
    private var TAG_SCREEN = "ScreenList"
    private var screenList = ScreenList()
    private var designationFilterList = ArrayList<Designations>()
    private var designationList = ArrayList<Designations>()
    private var metamodel: MetaModel? = MetaModel()
    /**
     * The chosen designation. While it is empty, Next starts disabled and its click shows an error
     * instead of proceeding.
     */
    private var designation: String = ""
    private var userData = UserData()
    private var gender: String = ""
    /**
     * Compared with the stored gender. Any other value, including the "novalue" default, takes the
     * female branch everywhere.
     */
    private var male = "Male"
    var notice = Notice()
    private var newRegistrationModelRequest = NewRegistrationModelRequest()
    lateinit var ivBack: ImageView
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.fragment_designation, container, false)


        // "novalue" is returned when no gender is stored, and toString turns a null result into
        // the text "null"; both take the non-male branch.
        gender = PreferenceManager.getDefaultSharedPreferences(activity)
            .getString("gender", "novalue")
            .toString()
        // Pairs with the unregister in onDestroyView; onEvent is only delivered while this
        // fragment is registered.
        EventBus.getDefault().register(this)
       btnNext=view.findViewById(R.id.btnNext)
        recyclerViewDesignation = view.findViewById(R.id.recycler_Designtaion)
        etDesignation=view.findViewById(R.id.etDesignation)
        val tvSkip=view.findViewById<TextView>(R.id.tvSkip)
        ivBack=view.findViewById(R.id.ivBack)

        // Both branches load the stored screen list and ask whether this screen is required for
        // the gender; if it is, Skip is hidden with INVISIBLE, which keeps its layout space.
        // screenList is reused later by callFragment.
        if(gender==male) {
            var tempData = PrefObjectsUtil.getPreferenceObjectJson(requireContext(), TAG_SCREEN)
            screenList= tempData as ScreenList
            val  resultSkip= PrefObjectsUtil.getRequiredScreenMale(requireContext(),TAG, screenList!!)
            if(resultSkip){
                tvSkip.visibility= View.INVISIBLE
            }
        }else{
            var tempData = PrefObjectsUtil.getPreferenceObjectJson(requireContext(), TAG_SCREEN)
            screenList= tempData as ScreenList
            if (PrefObjectsUtil.getRequiredScreenFemale(requireContext(),TAG,screenList)){
                tvSkip.visibility=View.INVISIBLE
            }
        }

        // Announces to event subscribers, tagged with source "designation", that this view has
        // been built.
        val details = UpdateDegreeViewEvent()
        details.source = "designation"
        details.eventValues = true
        details.postEvent()


        // The meta model stored under "metamodel" supplies the grid here and the full list in the
        // dialog.
        metamodel=PrefObjectsUtil.getMetaodel(requireContext(),"metamodel")

        // the grid shows the first ten designations of the meta model
        designationList.clear()
        // Indices 0 through 9, so the grid holds exactly ten entries in meta-model order.
        for (i in 0..9){

            designationList.add(metamodel!!.designations[i])
        }
        // Both names now refer to the same list object, not a copy, so the adapter is handed that
        // list.
        designationFilterList=designationList

        adapter = RecyclerViewApapterDesignation(activity, designationFilterList)
        adapter.setOnItemSelected(this)
        Analytics.track("designation_list_viewed")
        // Span count 2: the ten items lay out as five rows of two.
        recyclerViewDesignation.layoutManager = GridLayoutManager(activity, 2)
        recyclerViewDesignation.adapter = adapter
        Logr.d("designation0", designationFilterList.size.toString())
        // On a fresh view designation is empty, so Next starts greyed out; the click handler below
        // still checks for an empty designation on its own.
        if(designation.length.equals(0)) {
            btnNext.setBackground(resources.getDrawable(R.drawable.btnroundeddisabled))
            btnNext.isClickable = false
        }

        // Back goes to the host activity's navigateToBack, choosing the host by gender.
        ivBack.setOnClickListener{
            Analytics.track("designation_back_button_clicked")
            if(gender==male){
                (activity as RegistrationMaleFlowActivity).navigateToBack()
            }else{
                (activity as RegistrationFemaleFlowActivity).navigateToBack()
            }
        }
        // With nothing selected, Next shows a toast and reports a failed click with the same
        // message; otherwise it proceeds through callFragment.
        btnNext.setOnClickListener{
            if(designation.length.equals(0)){
                ToastUtil.error(activity,resources.getString(R.string.please_select_your_designation))
                Analytics.designationNextClickFailed(resources.getString(R.string.please_select_your_designation))
            }else {
                callFragment()
            }
        }
        // Tapping the text field opens the search dialog rather than taking typed input.
        etDesignation.setOnClickListener{
            showDialog()
        }

        return view
    }

    /**
     * Receives the dialog's choice on the main thread. It reloads the stored user data, sets its
     * designation and saves it back, then rebuilds the grid adapter over the same ten-item list.
     * Next is enabled and callFragment runs at once, so a dialog pick also advances without
     * pressing Next.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(designationUpdateEvent: DesignationUpdateEvent) {
        designation=designationUpdateEvent.designation
        etDesignation.setText(designation)
        userData= PrefObjectsUtil.getUserDataModel(requireContext(),PrefObjectsUtil.getUserDataTAG())
        userData!!.designation=designation
        PrefObjectsUtil.setUserDataModel(requireContext(),userData,PrefObjectsUtil.getUserDataTAG())

        Logr.d("designationEvent", designation)
        designationFilterList= designationList
        adapter = RecyclerViewApapterDesignation(activity, designationFilterList)
        adapter.setOnItemSelected(this)
        Analytics.track("designation_list_viewed")
        recyclerViewDesignation.layoutManager = GridLayoutManager(activity, 2)
        recyclerViewDesignation.adapter = adapter
        adapter.notifyDataSetChanged()
        btnNext.setBackground(resources.getDrawable(R.drawable.roundedcornersbutton))
        btnNext.isClickable = true

        callFragment()

    }

    /**
     * Debounce: with the last run at 5000 ms, a call at 5600 ms (600 < 1000) returns early, while
     * one at 6100 ms (1100) proceeds. The analytics event fires before the check, so ignored taps
     * are still tracked. The stamp is only updated after a run proceeds, so ignored calls do not
     * extend the window.
     */
    fun callFragment(){
        Analytics.track("designation_next_clicked")
        //preventing double, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }

        // The PrefObjectsUtil check decides, for this screen tag and screen list, whether this
        // screen submits registration. If it does, navigation waits for a successful response;
        // otherwise the host moves to the next screen directly.
        if(gender==male){
            if (PrefObjectsUtil.getapiMaleCall(
                    requireContext(),
                    TAG,
                    screenList
                )) {
                callApiRegistation()
            }else {
                (activity as RegistrationMaleFlowActivity).navigateToNext()
            }
        }else{
            if ( PrefObjectsUtil.getApiCallFemale(
                    requireContext(),
                    TAG,
                    screenList
                )){
                callApiRegistation()
            }else {
                (activity as RegistrationFemaleFlowActivity).navigateToNext()
            }
        }

        //getLastClick Time
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    /**
     * Rebuilds the request from storage on each call: the saved registration request and user data
     * are reloaded, and the user data is attached to the request. Then it cancels any earlier
     * call, shows a progress dialog and enqueues the request on the authenticated client.
     */
    private fun callApiRegistation() {
        hashTagList= ArrayList()
        newRegistrationModelRequest= PrefObjectsUtil.getRegistrationModel(requireContext(),PrefObjectsUtil.getRegistrationTAG())
        userData= PrefObjectsUtil.getUserDataModel(requireContext(),PrefObjectsUtil.getUserDataTAG())
        // A fresh empty list replaces the stored hashtags on every submission, so the request
        // always carries no hashtags.
        userData!!.hashtags=hashTagList
        newRegistrationModelRequest.user_data=userData

        val date_of_birth=userData.getDate_of_birth()
        val stay_city=userData.getStay_city()
        val height=userData.getHeight()
        val hashtags=userData.getHashtags()


        Log.e("registrationModelUser",date_of_birth+" "+stay_city+" "+height+" "+hashtags)
        Log.e("registrationModelUser",newRegistrationModelRequest.fname+" "+newRegistrationModelRequest.gender +" "+ userData.toString())

        // A cancelled earlier call ends in onFailure with isCanceled true, which suppresses its
        // error toast.
        if (apiCallRegistation != null) {
            apiCallRegistation!!.cancel()
        }

        // Every response path below and onFailure hide this dialog again.
        Helper.showAlertDialog(activity, "")
        val webAPIService = ApiClient.authenticatedClient.create(WebAPIService::class.java)
        apiCallRegistation = (webAPIService.hitRegisration(newRegistrationModelRequest))
        apiCallRegistation!!.enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) {

                // On success the returned user is stored globally, its notice is saved under
                // "notice", and the host advances. Afterwards the user is passed to
                // sentryUserData, and the completion event reads gender and the Facebook flag from
                // the app state's user.
                if (response.isSuccessful) {

                    Helper.hideAlertDialog()
                    User.setUser(response.body())
                    Log.e(TAG, "notice")
                    notice = response.body()!!.notice

                    PrefObjectsUtil.setNoticeObj(requireContext(),notice,"notice")

                    postRegistrationFragment()

                    sentryUserData(response.body()!!)


                    Analytics.registrationCompleted(BrivoNexApplication.getInstance().getAppState().getUser().gender,
                        BrivoNexApplication.getInstance().getAppState().getUser().isFbConnected)
                } else {
                    Analytics.registrationFailed()
                    Helper.hideAlertDialog()
                    // On failure the body can be read only once, so each branch calls string() a
                    // single time.
                    val error = response.errorBody()
                    if (error != null) {
                        // Inside the callback, this is the anonymous Callback, so the fragment is
                        // captured explicitly for the block screen and the toasts.
                        val fragment: Fragment = this@DesignationFragment
                        when(response.code()) {
                            // A 403 body is parsed as CommanResponse. If
                            // Utils.isBlockUnderAgeMarried accepts it, the block-appeal screen is
                            // pushed with that response and source "onboarding_screen"; otherwise
                            // its message is shown. Any other code shows the text ApiErrorUtil
                            // extracts from the body.
                            403 -> {

                                val jsonResponse = error!!.string()

                                val commanResponse = JSONParser.fromJSON(jsonResponse, CommanResponse::class.java)
                                if (Utils.isBlockUnderAgeMarried(commanResponse)) {
                                    FragmentHelper.pushBlockUserFragment(fragment, BlockUserAppealFragment(), commanResponse, "onboarding_screen", "BlockUserAppealFragment")
                                } else {
                                    ToastUtil.error(fragment.activity, commanResponse.message)
                                }
                            }
                            else -> ToastUtil.error(fragment.activity, ApiErrorUtil.errorMsg(error!!.string()))
                        }

                    }

                }

            }

            // Reached on transport errors and on cancellation. The toast is skipped for cancelled
            // calls, so a resubmit or onDestroyView stays silent, but the progress dialog is
            // hidden either way.
            override fun onFailure(call: Call<User>, t: Throwable) {
                Analytics.registrationFailed()
                if (!call.isCanceled) {
                    ToastUtil.error(activity,t.message)
                }
                Helper.hideAlertDialog()
            }
        })

    }

    /**
     * Called only after a successful registration response; it advances the host activity chosen
     * by gender.
     */
    fun postRegistrationFragment() {

        if(gender==male){
            (activity as RegistrationMaleFlowActivity).navigateToNext()
        }else{
            (activity as RegistrationFemaleFlowActivity).navigateToNext()
        }

    }

    /**
     * Cancelling here routes the pending call to onFailure with isCanceled true, so no toast
     * appears after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        apiCallRegistation?.cancel()
    }

    /**
     * Shows the search dialog under the tag "dialog"; its result comes back through onEvent, not
     * as a return value.
     */
    fun showDialog(){
        val ft= requireFragmentManager()!!.beginTransaction()
        MyDialogFragment.newInstance().show(ft,"dialog")
    }

    /**
     * Search dialog over every designation in the meta model. It is a nested class with no
     * reference to the enclosing fragment, so a selection is sent back by posting a
     * DesignationUpdateEvent.
     */
    class MyDialogFragment : DialogFragment(), DesignationListener {

        lateinit var autoCompleteTextView: SearchView
        lateinit var listcity: RecyclerView
        lateinit var list:ArrayList<String>
        lateinit var adapter: DesignationListAdapter
        private var metamodel: MetaModel? = MetaModel()
        lateinit var designationFilterList: ArrayList<Designations>
        lateinit var designationList: ArrayList<Designations>
        private var designationSel: String = ""
        lateinit var ivclose: ImageView



        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {

            val view: View = inflater.inflate(R.layout.fragment_desigation_dialog, container, false)
            list = ArrayList()
            designationFilterList = ArrayList()
            designationList = ArrayList()
            autoCompleteTextView = view.findViewById(R.id.tvSearch)
            listcity = view.findViewById(R.id.recycler_vity)
            ivclose=view.findViewById(R.id.ivClose)

            metamodel=PrefObjectsUtil.getMetaodel(requireContext(),"metamodel")
            // The full designation list; the filter list starts as the same object.
            designationList=metamodel!!.designations as ArrayList<Designations>
            designationFilterList= designationList
            listcity.layoutManager = LinearLayoutManager(activity)
            adapter =  DesignationListAdapter(activity, designationFilterList)
            listcity.adapter = adapter
            adapter.setOnItemSelected(this)

            autoCompleteTextView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(s: String?): Boolean {
                    return false
                }

                // Each text change first points the filter list back at the full list, so every
                // query searches all designations rather than the previous results.
                override fun onQueryTextChange(s: String?): Boolean {
                    if (s != null) {
                        Logr.d("querylistner", s)
                        designationFilterList= designationList
                        adapter.notifyDataSetChanged()
                        filter(s)
                    }
                    return false
                }


            })

            ivclose.setOnClickListener{
                dialog!!.dismiss()
            }

            return view


        }

        /**
         * Case-insensitive substring match: the query "man" matches both "Manager" and "Salesman".
         * Only a non-empty result is handed to the adapter and kept as the filter list; when
         * nothing matches, the adapter keeps showing what it showed before.
         */
        private fun filter(text: String) {
            //creating a new array list to filter our data.
            val filteredList = ArrayList<Designations>()
            //running a for loop to compare elements.
            for (item in designationFilterList) {
                //checking if the entered string matched with any item of our recycler view.
                if (item.name.lowercase().contains(text.lowercase())) {
                    //if the item is matched we are
                    //adding it to our filtered list.
                    filteredList.add(item)
                }
            }
            if (filteredList.isNotEmpty()) {
                //at last we are passing that filtered
                //list to our adapter class.
                adapter.filterList(filteredList)
                designationFilterList=filteredList
                adapter.notifyDataSetChanged()
            }
        }




        override fun onTopDesignation(designations: Designations?) {
            TODO("Not yet implemented")
        }

        /**
         * Posts the chosen name with eventValues true for the enclosing fragment's onEvent, then
         * closes the dialog.
         */
        override fun onDesignationList(designations: Designations?) {

            designationSel = designations!!.name
            Logr.d("Location", designationSel)
            val details = DesignationUpdateEvent()
            details.designation = designationSel.toString()
            details.eventValues = true
            details.postEvent()

            dialog!!.dismiss()
        }


        companion object{

            /**
             * Takes no arguments; all dialog state is loaded from preferences in onCreateView.
             */
            fun newInstance(): MyDialogFragment {
                return MyDialogFragment()
            }
        }
    }

    /**
     * Grid-tap path. The name always replaces designation. Only when it is non-empty are the text
     * field and stored user data updated, Next enabled and callFragment run; an empty name leaves
     * designation empty, so a later Next click shows the error.
     */
    override fun onTopDesignation(designations: Designations?) {

        var d1 =designations!!.name
        designation=d1
        if(!designation.length.equals(0)) {
            etDesignation.setText(designation)
            userData =
                PrefObjectsUtil.getUserDataModel(requireContext(), PrefObjectsUtil.getUserDataTAG())
            userData!!.designation = designation
            PrefObjectsUtil.setUserDataModel(
                requireContext(),
                userData,
                PrefObjectsUtil.getUserDataTAG()
            )

            // Restores Next's enabled look before moving on, in case callFragment returns early or
            // the host stays on this screen.
            btnNext.setBackground(resources.getDrawable(R.drawable.roundedcornersbutton))
            btnNext.isClickable = true
            callFragment()
        }

    }

    override fun onDesignationList(designations: Designations?) {
        TODO("Not yet implemented")
    }


}
