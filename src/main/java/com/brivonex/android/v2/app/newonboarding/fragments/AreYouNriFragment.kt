/*
 * Asks during registration whether the user is an NRI, saves the answer into the stored UserData
 * model and moves the user to the next step. onCreateView reads the gender preference, with
 * "NoValue" as the default. initView binds the views and loads UserData. initScreens loads the
 * ScreenList and may hide Skip. initScreens must run after initView because tvSkip is only
 * assigned there. Yes opens AllCitySearchBottomSheet in fragment_container; No clears the home
 * city and then either posts a FireFemaleRegistrationEvent or asks the host activity to navigate
 * onward. Yes, No and Skip ignore taps that come within 1000 ms of mLastClickTime.
 */
package com.brivonex.android.v2.app.newonboarding.fragments

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.base.FireFemaleRegistrationEvent
import com.brivonex.android.v2.app.home.newmyprofile.ExitTopBottomAnimation
import com.brivonex.android.v2.app.newonboarding.RegistrationFemaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.RegistrationMaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.model.Notice
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.ScreenList
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.ToastUtil

class AreYouNriFragment : Fragment(), View.OnClickListener {
    /**
     * Screen key passed to the required-screen checks in initScreens.
     */
    private val TAG = "nri_screen"
    private var TAG_SCREEN: String = "ScreenList"
    private var TAG_Gender: String = "gender"
    /**
     * Time, from SystemClock.elapsedRealtime, of the last accepted tap; it is compared against a
     * 1000 ms window.
     */
    private var mLastClickTime: Long = 0
    private var userData: UserData = UserData()
    /**
     * Stays null until Yes or No is chosen; btnNext and callNextFragment check for null to detect
     * that nothing was picked.
     */
    private var userIsNRI: Boolean? = null
    /**
     * Compared only against male; any other stored value, including the "NoValue" default, follows
     * the female path.
     */
    private var gender: String? = ""
    private var male = "Male"
    private var notice: Notice = Notice()
    lateinit var ivBack: ImageView
    lateinit var btnYes: RelativeLayout
    lateinit var btnNo: RelativeLayout
    lateinit var btnNext: AppCompatButton
    lateinit var tvSkip: TextView
    private var screenList: ScreenList = ScreenList()

    private var newRegistrationModelRequest: NewRegistrationModelRequest = NewRegistrationModelRequest()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_are_you_nri, container, false)
        gender = PrefObjectsUtil.getsharedPrefString(view.context, TAG_Gender, "NoValue")
        initView(view)
        initScreens(view)
        initClickListner()
        return view
    }

    private fun initScreens(view: View) {
        if (gender == male) {
            // The stored object is cast directly, so a stored value that is not a ScreenList
            // throws ClassCastException.
            screenList = PrefObjectsUtil.getPreferenceObjectJson(view.context, TAG_SCREEN) as ScreenList
            // When the check reports this screen as required, Skip is hidden with INVISIBLE, so it
            // keeps its layout space but cannot be tapped.
            if(PrefObjectsUtil.getRequiredScreenMale(view.context, TAG,screenList )){
            tvSkip.visibility = View.INVISIBLE
            }
        }else{
            screenList = PrefObjectsUtil.getPreferenceObjectJson(view.context, TAG_SCREEN) as ScreenList
            if(PrefObjectsUtil.getRequiredScreenFemale(view.context, TAG,screenList )){
                tvSkip.visibility = View.INVISIBLE
            }
        }
    }

    private fun initClickListner() {
        ivBack.setOnClickListener(this)
        btnYes.setOnClickListener(this)
        btnNo.setOnClickListener(this)
        btnNext.setOnClickListener(this)
        tvSkip.setOnClickListener(this)
    }

    private fun initView(view: View) {
        ivBack = view.findViewById(R.id.ivBack)
        btnYes = view.findViewById(R.id.btnYes)
        btnNo = view.findViewById(R.id.btnNo)
        btnNext = view.findViewById(R.id.btnNext)
        tvSkip = view.findViewById(R.id.tvSkip)
        // Next starts with the disabled look but stays clickable, so a tap can still show the
        // "choose an option" toast.
        btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
        btnNext.isClickable = true
        // This instance is mutated and written back by setDataInUserData.
        userData =
            PrefObjectsUtil.getUserDataModel(btnNext.context, PrefObjectsUtil.getUserDataTAG())

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                Analytics.track("nri_back_button_clicked")
                ExitTopBottomAnimation.popFragments(requireContext(),requireFragmentManager(),requireView(),AllCitySearchBottomSheet())
            }

            R.id.btnYes -> {
                // The choice is recorded and saved before the debounce check, so a quick second
                // tap restyles and re-saves but does not push a second sheet.
                userIsNRI = true
                Analytics.nriNextClicked("yes")
                setDataInUserData(true)
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return
                }
                var bundle = Bundle()
                // The city sheet receives "fromLive" under the key "AllCitySearchBottomSheet".
                bundle.putString("AllCitySearchBottomSheet", "fromLive")
                pushFragment(
                    "from",
                    AllCitySearchBottomSheet(),
                    bundle
                )
                // The timestamp is set only after the push, so the next Yes tap within one second
                // is dropped.
                mLastClickTime = SystemClock.elapsedRealtime()

            }

            R.id.btnNo -> {
                Analytics.nriNextClicked("no")
                // Unlike Yes, the debounce check here comes before anything is saved.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return
                }
                setDataInUserData(false)

                // Only the exact value "Male" uses the male activity. Every other value, including
                // "NoValue", takes this branch.
                if(gender != male)
                {
                    // getApiCallFemale with "location_screen" decides whether the flow ends by
                    // posting a registration event instead of moving to the next screen.
                    if (PrefObjectsUtil.getApiCallFemale(requireContext(), "location_screen", screenList)) {
                        val event = FireFemaleRegistrationEvent()
                        event.setFireRegistration(true)
                        event.setEventValues(true)
                        event.postEvent()
                    }else{
                        (activity as RegistrationFemaleFlowActivity).navigateToNext()
                    }
                }
                else{
                    (activity as RegistrationMaleFlowActivity).navigateToNext()
                }
                // The pop runs after navigation is triggered, on both gender paths.
                ExitTopBottomAnimation.popFragments(
                        requireContext(),
                        requireFragmentManager(),
                        requireView(),
                        AllCitySearchBottomSheet()
                )
                btnNo.background = resources.getDrawable(R.drawable.shape_bg_hashtags)
                btnYes.background = resources.getDrawable(R.drawable.shapeforcity)
                // userIsNRI must be false before callNextFragment so that it takes the else branch
                // and stamps mLastClickTime; e.g. No accepted at 5000 ms stamps 5000, and a tap at
                // 5600 is ignored (600 < 1000).
                userIsNRI = false
                callNextFragment()

            }

            R.id.btnNext -> {
                // Once a choice exists, Next does nothing.
                if (userIsNRI == null) {
                    ToastUtil.error(activity, getString(R.string.nri_option))
                }
            }
            R.id.tvSkip -> {
                Analytics.track("nri_skip_button_clicked")
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return
                }
                // The cast requires the host to be the activity that matches the stored gender;
                // otherwise ClassCastException is thrown.
                if(gender== this.male) {
                    (activity as RegistrationMaleFlowActivity).navigateToNext()
                }else{
                    (activity as RegistrationFemaleFlowActivity).navigateToNext()
                }
                mLastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }

    /**
     * Applies the same one-second window; a null choice shows a prompt, otherwise only the
     * timestamp is refreshed.
     */
    private fun callNextFragment() {

        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        if (userIsNRI == null) {
            ToastUtil.success(activity, getString(R.string.please_select_an_option))
        } else {
            mLastClickTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Replaces whatever is in fragment_container and adds the change to the back stack so Back
     * returns here. commitAllowingStateLoss commits even after the activity has saved its state.
     */
    private fun pushFragment(tag: String, fragment: Fragment, bundle: Bundle) {
        val fragmentManager = requireFragmentManager()
        val ft = fragmentManager.beginTransaction()
        fragment.arguments = bundle
        ft.replace(R.id.fragment_container, fragment, tag)
        ft.addToBackStack(null)
        ft.commitAllowingStateLoss()
    }

    /**
     * Highlights the chosen button, resets the other one and saves is_nri into the UserData
     * preference under getUserDataTAG.
     */
    private fun setDataInUserData(setInData: Boolean) {
        if (setInData) {
            btnYes.background = resources.getDrawable(R.drawable.shape_bg_hashtags)
            btnNo.background = resources.getDrawable(R.drawable.shapeforcity)
            userData.setIs_nri(true)
            PrefObjectsUtil.setUserDataModel(
                btnNext.context,
                userData,
                PrefObjectsUtil.getUserDataTAG()
            )
        } else {
            btnNo.background = resources.getDrawable(R.drawable.shape_bg_hashtags)
            btnYes.background = resources.getDrawable(R.drawable.shapeforcity)
            // Answering No also wipes any previously chosen home city before saving.
            userData.setHomeCity(null)
            userData.setIs_nri(false)
            PrefObjectsUtil.setUserDataModel(
                btnNext.context,
                userData,
                PrefObjectsUtil.getUserDataTAG()
            )
        }
    }
}
