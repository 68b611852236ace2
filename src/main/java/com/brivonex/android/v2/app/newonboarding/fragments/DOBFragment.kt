/*
 * Collects a date of birth during onboarding by showing three grids in turn: days, then months,
 * then years. Each pick is copied into the header views tvdd, tvMM and tvYY. Those headers also
 * hold the selection state: each shows its placeholder (DD, MM or YYYY) until a value is picked,
 * and every check either compares against the placeholder or parses the text back. A year picked
 * in the grid or delivered by an UpdateYearEvent leads, after validation, to callNextFragment,
 * which saves the date to stored user data and then either moves to the next screen or sends the
 * registration request. The gender read from preferences decides which flow activity is cast to
 * for navigation, and the EventBus subscription lasts from onCreateView to onDestroyView.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.base.UpdateYearEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.JSONParser
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.io.model.CommanResponse
import com.brivonex.android.v2.app.newonboarding.RegistrationFemaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.RegistrationMaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerViewAdapterDate
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerViewAdapterMonth
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerViewAdapterYear
import com.brivonex.android.v2.app.newonboarding.interfaces.DOBListener
import com.brivonex.android.v2.app.newonboarding.model.ModelDate
import com.brivonex.android.v2.app.newonboarding.model.ModelMonth
import com.brivonex.android.v2.app.newonboarding.model.ModelYear
import com.brivonex.android.v2.app.newonboarding.model.Notice
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.ScreenList
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.Utils
import com.brivonex.android.v4.blockuser.ui.BlockUserAppealFragment
import com.brivonex.android.v4.other.FragmentHelper
import com.brivonex.android.v4.other.sentryUserData

import java.util.ArrayList
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each of the three adapters is given this fragment as its DOBListener, so grid taps arrive
 * through onItemClickDate, onItemClickMonth and onItemClickYear.
 */
class DOBFragment : Fragment(), DOBListener {


    /**
     * Holds the registration request that is in flight, so a new request can cancel the previous
     * one before replacing it.
     */
    private var apiCallRegistation: Call<User>? = null
    val TAG = "dob_screen"
    /**
     * Preference key under which the ScreenList is stored as JSON; it is read in onCreateView.
     */
    private var TAG_SCREEN = "ScreenList"
    private var screenList = ScreenList()
    lateinit var tvSelectatype: TextView
    lateinit var recyclerViewDate: RecyclerView
    lateinit var recyclerViewMonth: RecyclerView
    lateinit var recyclerViewYear: RecyclerView
    lateinit var dateAdapter: RecyclerViewAdapterDate
    lateinit var monthAdapter: RecyclerViewAdapterMonth
    /**
     * Calendar year at view creation, used as the anchor for the range of the year list.
     */
    private var currentyear: Int = 0
    private var yearList = ArrayList<ModelYear>()
    /**
     * Contents of the year grid: Earlier followed by the recent years, rebuilt on each
     * onCreateView and handed to the year adapter.
     */
    private val filteredYearList = ArrayList<ModelYear>()
    private val dateList = ArrayList<ModelDate>()
    lateinit var yearAdapter: RecyclerViewAdapterYear
    private var monthList = ArrayList<ModelMonth>()

    /**
     * Gender string read from preferences; any value other than male, including the novalue
     * default, takes the female flow.
     */
    private var gender = ""
    private var yearr = ""
    /**
     * Placeholder texts the headers show before a choice; a header equal to its placeholder means
     * that part has not been chosen yet.
     */
    private var yearTAG = "YYYY"
    private var monthTAG = "MM"
    private var dateTAG = "DD"
    /**
     * Gets date_of_birth in callNextFragment; callApiRegistation replaces this object with the
     * copy read back from preferences.
     */
    private var userData = UserData()
    lateinit var tvdd: TextView
    lateinit var tvMM: TextView
    lateinit var tvYY: TextView
    lateinit var ivBack: ImageView
    lateinit var btnSubmit: AppCompatButton
    lateinit var llDate: LinearLayout
    lateinit var llMonth: LinearLayout
    lateinit var llYear: LinearLayout
    var notice = Notice()
    private var male = "Male"
    private var newRegistrationModelRequest = NewRegistrationModelRequest()
    lateinit var hashTagList: ArrayList<Int>


    /**
     * Elapsed-realtime timestamp of the last callNextFragment call, used to skip navigation when
     * calls come less than a second apart.
     */
    private var mLastClickTime: Long = 0

    /**
     * Takes the year from an UpdateYearEvent and goes to callNextFragment once the date exists,
     * without the placeholder checks that the submit button makes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateYearEvent) {
        yearr = event.year
        tvYY.text = yearr
        tvYY.setTextColor(resources.getColor(R.color.txtcolor))
        btnSubmit.background = resources.getDrawable(R.drawable.roundedcornersbutton)

        btnSubmit.isClickable = true


        Logr.d("Year", yearr)
        // isInvalidDate returns false whenever the day or year text is not a number or the month
        // text matches no name, so only an impossible day, such as 31 with Apr, reaches the toast.
        if (isInvalidDate()) {
            Helper.showToast(activity, getString(R.string.select_valid_month))
            tvSelectatype.setText(getString(R.string.selectMonth))
        } else {
            callNextFragment()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view: View = inflater.inflate(R.layout.fragment_d_o_b, container, false)
        // Paired with the unregister in onDestroyView; greenrobot EventBus throws if the same
        // subscriber registers twice, so each new view must follow a destroyed one.
        EventBus.getDefault().register(this)

        tvSelectatype = view.findViewById(R.id.tvSelectatype)

        tvdd = view.findViewById(R.id.tvDD)
        tvMM = view.findViewById(R.id.tvMM)
        tvYY = view.findViewById(R.id.tvYY)

        ivBack = view.findViewById(R.id.ivBack)
        btnSubmit = view.findViewById(R.id.btnNext)

        recyclerViewDate = view.findViewById(R.id.recycylerviewCalenderDate)
        recyclerViewMonth = view.findViewById(R.id.recycylerviewCalenderMonth)
        recyclerViewYear = view.findViewById(R.id.recycylerviewCalenderYear)

        llDate = view.findViewById(R.id.layoutforDate)
        llMonth = view.findViewById(R.id.layoutforMonth)
        llYear = view.findViewById(R.id.layoutforYear)

        tvYY.setText(yearTAG)
        // Starts with the disabled look, but setOnClickListener below makes the button clickable
        // again, so taps still reach the listener, whose placeholder checks reject an incomplete
        // date.
        btnSubmit.background = resources.getDrawable(R.drawable.btnroundeddisabled)
        btnSubmit.isClickable = false
       // The novalue default is not male, so a missing preference leads into the female flow.
       var gender1 = PreferenceManager.getDefaultSharedPreferences(activity).getString("gender", "novalue")

        gender = gender1.toString()
        val currentActivity = activity
        if (currentActivity != null) {
            // If there is no activity or no stored ScreenList, the empty ScreenList from the field
            // is kept and passed to the PrefObjectsUtil checks in callNextFragment.
            val prefObject = PrefObjectsUtil.getPreferenceObjectJson(currentActivity, TAG_SCREEN)
            if (prefObject != null) {
                screenList = prefObject as ScreenList
            }
        }


        //Date
        dateList.clear()
        for (i in 1..31) {
            // Days are zero-padded to two characters, giving "01" to "31". The date check
            // parses them back as numbers.
            if (i.toString().length < 2) {
                dateList.add(ModelDate("0" + i))
            } else {
                dateList.add(ModelDate("" + i))
            }
        }

        //Month
        monthList.clear()
        // Order matters here: isInvalidDate uses each name's index as the Calendar month, Jan at 0
        // through Dec at 11, and the chosen name becomes part of the saved date string.
        monthList.add(ModelMonth("Jan"))
        monthList.add(ModelMonth("Feb"))
        monthList.add(ModelMonth("Mar"))
        monthList.add(ModelMonth("Apr"))
        monthList.add(ModelMonth("May"))
        monthList.add(ModelMonth("Jun"))
        monthList.add(ModelMonth("Jul"))
        monthList.add(ModelMonth("Aug"))
        monthList.add(ModelMonth("Sep"))
        monthList.add(ModelMonth("Oct"))
        monthList.add(ModelMonth("Nov"))
        monthList.add(ModelMonth("Dec"))


        //year
        val c = Calendar.getInstance()
        currentyear = c.get(Calendar.YEAR);

        filteredYearList.clear()
        // Earlier sits at position 0, which the span lookup of the year grid widens. With current
        // year Y, the loop adds Y-35 up to Y-18, which is 18 years and 19 entries in all.
        filteredYearList.add(ModelYear("Earlier"))
        (currentyear - 35..currentyear - 18)
                .forEach {
                    filteredYearList.add(ModelYear("" + it))
                }


        //RecyclerViewDate


        dateAdapter = RecyclerViewAdapterDate(activity, dateList)


        // Six columns put the 31 days in six rows, the last row holding only day 31.
        recyclerViewDate.setLayoutManager(GridLayoutManager(activity, 6))

        recyclerViewDate.setAdapter(dateAdapter)

        dateAdapter.setOnItemSelected(this)



        Logr.d(TAG, "" + tvdd.getText() + tvMM.getText() + tvYY.getText())

        // The day grid opens on first display when all three headers show placeholders; tvYY was
        // just set to YYYY, and the other two take their text from the layout.
        if (tvdd.getText().toString().equals(dateTAG) && tvMM.getText().toString().equals(monthTAG) && tvYY.getText().toString().equals(yearTAG)) {
            tvSelectatype.setText(getString(R.string.select_birth_date))

            llDate.setVisibility(View.VISIBLE)


        }

        btnSubmit.setOnClickListener {

            // Checks run in this order: day, month, year, then a day the month and year lack. Only
            // the first failure gets its toast and prompt.
            if (tvdd.getText().toString().equals(dateTAG)) {
                Helper.showToast(activity, getString(R.string.select_date))
                tvSelectatype.setText(getString(R.string.select_birth_date))

            } else if (tvMM.getText().toString().equals(monthTAG)) {
                Helper.showToast(activity, getString(R.string.select_month))
                tvSelectatype.setText(getString(R.string.selectMonth))

            } else if (tvYY.getText().toString().equals(yearTAG)) {
                Helper.showToast(activity, getString(R.string.select_year))
                tvSelectatype.setText(getString(R.string.selectYear))

            } else if (isInvalidDate()) {
                Helper.showToast(activity, getString(R.string.select_valid_month))
                tvSelectatype.setText(getString(R.string.selectMonth))

            } else {
                // Reached only when all three parts are chosen and the day exists in that month
                // and year.
                btnSubmit.background = resources.getDrawable(R.drawable.roundedcornersbutton)

                btnSubmit.isClickable = true

                callNextFragment()
            }

        }

        ivBack.setOnClickListener {
            Analytics.track("dob_back_button_clicked")

            // The cast must match the hosting activity: male expects RegistrationMaleFlowActivity
            // and anything else RegistrationFemaleFlowActivity, and a mismatch throws
            // ClassCastException.
            if (gender.equals(male)){
                (getActivity() as RegistrationMaleFlowActivity).navigateToBack()
            } else {
                (getActivity() as RegistrationFemaleFlowActivity).navigateToBack()
            }

        }

        //date
        tvdd.setOnClickListener {
            // The day grid can always be reopened; the other two grids are hidden so that only one
            // grid shows at a time.
            tvSelectatype.setText(getString(R.string.select_birth_date))
            llDate.setVisibility(View.VISIBLE)
            llMonth.setVisibility(View.GONE)
            llYear.setVisibility(View.GONE)
        }

        //Month
        tvMM.setOnClickListener {
            // The month and year grids open from their headers only once all three parts are
            // chosen; before that, each grid opens in sequence from the previous pick.
            if (tvdd.getText().toString().equals(dateTAG) || tvMM.getText().toString().equals(monthTAG)
                    || tvYY.getText().toString().equals(yearTAG)) {

            } else {
                tvSelectatype.setText(getString(R.string.selectMonth))
                llDate.setVisibility(View.GONE)
                llMonth.setVisibility(View.VISIBLE)
                llYear.setVisibility(View.GONE)
            }
        }

        //Year
        tvYY.setOnClickListener {
            if (tvdd.getText().toString().equals(dateTAG) || tvMM.getText().toString().equals(monthTAG)
                    || tvYY.getText().toString().equals(yearTAG)) {

            } else {
                tvSelectatype.setText(getString(R.string.selectYear))
                llDate.setVisibility(View.GONE)
                llMonth.setVisibility(View.GONE)
                llYear.setVisibility(View.VISIBLE)
            }
        }

        return view
    }


    override fun onItemClickDate(modelDate: ModelDate) {

        var date = modelDate.getDate()

        // This pads a single-digit day so that the header matches the "DD" form used by the
        // date check.
        if (date.length < 2) {
            date = "0" + date
        }

        if (date.length > 0) {
            Logr.d(TAG, date)
            tvdd.setText(date)
            tvdd.setTextColor(resources.getColor(R.color.txtcolor))
            llDate.setVisibility(View.GONE)
            llYear.setVisibility(View.GONE)
            tvSelectatype.setText(getString(R.string.selectMonth))

            // A new month adapter and layout manager are built on every day pick, so picking a day
            // again resets the month grid.
            monthAdapter = RecyclerViewAdapterMonth(activity, monthList)
            recyclerViewMonth.setLayoutManager(GridLayoutManager(activity, 3))
            recyclerViewMonth.setAdapter(monthAdapter)
            monthAdapter.setOnItemSelected(this)
            llMonth.setVisibility(View.VISIBLE)
        }


    }

    override fun onItemClickMonth(monthList: ModelMonth) {

        val month = monthList.getMonth()
        if (month.length > 0) {
            Logr.d("test", month)
            tvMM.setText(month)

            tvMM.setTextColor(resources.getColor(R.color.txtcolor))
            llMonth.setVisibility(View.GONE)
            llDate.setVisibility(View.GONE)
            tvSelectatype.setText(getString(R.string.selectYear))

            // yearList now refers to filteredYearList itself, not to a copy.
            yearList = filteredYearList

            yearAdapter = RecyclerViewAdapterYear(activity, yearList)

            val layoutManager = GridLayoutManager(activity, 5)
            // With five columns, position 0 (Earlier) takes two spans and each year takes one. The
            // first row holds Earlier and three years, and later rows hold five years.
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) {
                        2
                    } else {
                        if (position % 6 != 0) 1 else 1
                    }
                }
            })
            recyclerViewYear.setLayoutManager(layoutManager)

            recyclerViewYear.setAdapter(yearAdapter)

            yearAdapter.setOnItemSelected(this)
            llYear.setVisibility(View.VISIBLE)

        }

    }

    override fun onItemClickYear(yearList: ModelYear) {
        val year = yearList.getYear()

        Logr.d(TAG, year)
        // Earlier opens EarlierYearsBottomSheet instead of setting a year, and the headers stay
        // unchanged here.
        if (year == "Earlier") {
            // requireFragmentManager throws if the fragment is not attached.
            val ft = requireFragmentManager().beginTransaction()
            val dialogFragment = EarlierYearsBottomSheet()
            dialogFragment.show(ft, "EarlierYearsBottomSheet")
            dialogFragment.setCancelable(true)
            dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        } else {


            if (yearList.getYear().length > 0) {
                btnSubmit.background = resources.getDrawable(R.drawable.roundedcornersbutton)

                btnSubmit.isClickable = true

                llYear.setVisibility(View.VISIBLE)

                Logr.d(TAG, year)
                tvYY.setText(year)
                tvYY.setTextColor(resources.getColor(R.color.txtcolor))
                // The year header was just set, so this branch catches a missing day or month; it
                // shows the select-date prompt even when only the month is missing.
                if (tvdd.getText().toString().equals(dateTAG) || tvMM.getText().toString().equals(monthTAG)
                        || tvYY.getText().toString().equals(yearTAG)) {
                    Helper.showToast(activity, getString(R.string.select_date))
                    tvSelectatype.setText(getString(R.string.select_birth_date))


                } else {
                    // For example, 31 with Jun gives a toast and sends the user back to the month
                    // prompt, while 30 with Jun proceeds.
                    if (isInvalidDate()) {
                        Helper.showToast(activity, getString(R.string.select_valid_month))
                        tvSelectatype.setText(getString(R.string.selectMonth))
                    } else {
                        callNextFragment()

                    }
                }
            }


        }


    }

    override fun onItemClickEarlierYear(yearList: ModelYear) {
        TODO("Not yet implemented")
    }

    private fun callNextFragment() {
        Analytics.track("dob_next_clicked")

        // Joins year, month and day from the header text, so picks 07, Mar and a year Y give
        // Y-Mar-07; the month stays its short name, not a number.
        val date = tvYY.getText().toString()+"-"+tvMM.getText().toString()+"-"+tvdd.getText().toString()
        Utils.getCalendarInstance(date)
        userData.date_of_birth = date;
        // The date is saved before the debounce check, so every call stores it even when
        // navigation is skipped.
        PrefObjectsUtil.setUserDataModel(requireContext(),userData,PrefObjectsUtil.userDataTAG)

        Logr.d(TAG,date)

        // A call within 1000 ms of the previous one saves the date but neither navigates nor sends
        // the request. The timestamp is refreshed after every call, so taps 400 ms apart keep
        // being skipped after the first.
        if (SystemClock.elapsedRealtime() - mLastClickTime >= 1000) {



            if (gender == male) {
                // The PrefObjectsUtil check, given this screen's TAG and the stored ScreenList,
                // decides whether this screen sends the registration request or just moves to the
                // next screen.
                if (PrefObjectsUtil.getapiMaleCall(requireContext(),TAG,screenList)) {
                    callApiRegistation()
                } else {
                    (getActivity() as RegistrationMaleFlowActivity).navigateToNext()
                }
            } else {
                if (PrefObjectsUtil.getApiCallFemale(requireContext(),TAG,screenList)){
                    callApiRegistation()
                }else{
                    (getActivity() as RegistrationFemaleFlowActivity).navigateToNext()
                }
            }
        }

        mLastClickTime = SystemClock.elapsedRealtime();

    }

    private fun isInvalidDate(): Boolean {
        // Returns false, treating the date as not invalid, when the day or year text is not a
        // number or the month matches no name; this covers the placeholders.
        val day = tvdd.getText().toString().toIntOrNull() ?: return false
        // The position in monthList doubles as the zero-based Calendar month.
        val month = monthList.indexOfFirst { it.getMonth() == tvMM.getText().toString() }
        val year = tvYY.getText().toString().toIntOrNull() ?: return false
        if (month < 0) return false
        val cal = Calendar.getInstance()
        // clear drops the current time fields, so only the set year and month with day 1 define
        // the date. getActualMaximum then gives the length of that month, e.g. 29 for Feb 2004 and
        // 28 for Feb 2003, so day 29 is invalid only in the latter.
        cal.clear()
        cal.set(year, month, 1)
        return day > cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this);
    }

    private fun callApiRegistation() {

        // The user data sent with this request has its hashtags reset to an empty list.
        hashTagList = ArrayList<Int>();
        // Both models are read back from preferences, so the date_of_birth just stored by
        // callNextFragment is the one that gets sent.
        newRegistrationModelRequest = PrefObjectsUtil.getRegistrationModel(requireContext(),PrefObjectsUtil.registrationTAG)
            userData = PrefObjectsUtil.getUserDataModel(requireContext(),PrefObjectsUtil.userDataTAG)
            userData.hashtags = hashTagList
            newRegistrationModelRequest.user_data = userData
        val birth= userData.date_of_birth
        val city=userData.stay_city
        val height=userData.height
        val hashTags= userData.hashtags
        Log.e("registrationModelUser","$birth $city $height $hashTags")
        Log.e("registrationModelUser","${newRegistrationModelRequest.fname} ${newRegistrationModelRequest.gender} $userData")

        // A previous request that is still pending is cancelled, so only the latest response
        // drives navigation.
        if (apiCallRegistation != null) {
            apiCallRegistation!!.cancel()
        }
        // The progress dialog stays up until a callback hides it, and every branch of both
        // callbacks calls hideAlertDialog.
        Helper.showAlertDialog(activity, "")
        apiCallRegistation = ApiClient.authenticatedClient.create(WebAPIService::class.java).hitRegisration(newRegistrationModelRequest)
        apiCallRegistation!!.enqueue(object : Callback<User?> {
            override fun onResponse(call: Call<User?>, response: Response<User?>) {
                // When the fragment is detached, the callback only hides the dialog, since
                // requireActivity and the activity casts need an attached fragment.
                if (!isAdded) {
                    Helper.hideAlertDialog()
                    return
                }
                if (response.isSuccessful) {

                    Helper.hideAlertDialog()


                    User.setUser(response.body())
                    Log.e(TAG, "notice")
                    // The body is taken as non-null on success, and the notice is stored under the
                    // key notice before navigation.
                    notice = response.body()!!.notice
                    PrefObjectsUtil.setNoticeObj(requireActivity(), notice, "notice");

                    postRegistrationFragment()
                    sentryUserData(response.body()!!)
                    Analytics.registrationCompleted(BrivoNexApplication.getInstance().appState.user.gender, BrivoNexApplication.getInstance().appState.user.isFbConnected);
                } else {
                    Analytics.registrationFailed()

                    Helper.hideAlertDialog()

                    if (response.errorBody() != null) {
                        // The error body can be read only once, so each branch calls string() a
                        // single time. A 403 body is parsed as CommanResponse: the
                        // under-age-married block case opens BlockUserAppealFragment, and any
                        // other 403 shows its message.
                        if (response.code() == 403) {
                            val commanResponse = JSONParser.fromJSON(response.errorBody()!!.string(), CommanResponse::class.java)
                            if (com.brivonex.android.v4.Utils.isBlockUnderAgeMarried(commanResponse)) {
                                FragmentHelper.pushBlockUserFragment(this@DOBFragment, BlockUserAppealFragment(), commanResponse, "onboarding_screen", "BlockUserAppealFragment")
                            } else {
                                ToastUtil.error(activity, commanResponse.message)
                            }
                        } else {
                            ToastUtil.error(activity, ApiErrorUtil.errorMsg(response.errorBody()!!.string()));
                        }
                    }
                }
            }

            override fun onFailure(call: Call<User?>, throwable: Throwable) {
                // Failure is tracked before the isAdded check, so it is counted even after the
                // fragment is detached.
                Analytics.registrationFailed()
                if (!isAdded) {
                    Helper.hideAlertDialog()
                    return
                }
                ToastUtil.error(activity, throwable.message);
                Helper.hideAlertDialog()
            }
        })
    }

    fun postRegistrationFragment() {

        // Uses the same gender cast rule as the back button.
        if (gender == male) {
            (getActivity() as RegistrationMaleFlowActivity).navigateToNext()
        } else {
            (getActivity() as RegistrationFemaleFlowActivity).navigateToNext()
        }

    }



}
