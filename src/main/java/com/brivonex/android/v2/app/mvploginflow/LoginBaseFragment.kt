/*
 * Builds the login landing screen: it inflates the layout, picks the first bottom-sheet fragment
 * and the carousel images by comparing Utility.getCountryCode with country codes and time zone
 * IDs, and advances the carousel on a three-second timer. Child fragments replace one another
 * inside rrBottomsheet, either from a NextFragmentEvent arriving over EventBus or from direct
 * beginFragment calls. The terms and privacy links set the shared BrivoNexApplication.webViewLogin
 * value before opening WebViewFragment in fragment_container. EventBus registration and the swipe
 * timer start in onCreateView and are undone in onDestroyView, so these two methods must stay
 * paired.
 */
package com.brivonex.android.v2.app.mvploginflow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.auth.api.credentials.Credential
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.json.ConstantsUrls
import com.brivonex.android.app.utility.CirclePageIndicator
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.base.ClearEditTextError
import com.brivonex.android.base.MobileNoEvent
import com.brivonex.android.base.NextFragmentEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.v2.app.mvploginflow.adapter.TMJodiViewPagerAdapter
import com.brivonex.android.v2.app.mvploginflow.mobilelogin.MobileFragment
import com.brivonex.android.v2.app.mvploginflow.models.ModelTMJodi
import com.brivonex.android.v2.app.mvploginflow.moreoptions.MoreOptionsFragment
import com.brivonex.android.v2.utils.LanguageChangeCallback
import com.brivonex.android.v2.utils.LaunchScreenHelper
import com.brivonex.android.v2.utils.LocaleManager
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.LanguageSelectionFragment

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginBaseFragment : Fragment(), View.OnClickListener {

    lateinit var viewpagerTmJodi: ViewPager
    lateinit var indicator: CirclePageIndicator
    lateinit var ivLogoImage: ImageView

    lateinit var rrBottomSheet: FrameLayout
    lateinit var textTERMS: TextView
    lateinit var textConditions: TextView
    lateinit var llTMJodi: LinearLayout
    lateinit var tip: ImageView
    lateinit var tooltipLayout: LinearLayout
    lateinit var icLanguage: ImageView
    private lateinit var callback: LanguageChangeCallback

    private var slideDownAnimation: Animation? = null
    private var fadeIn: Animation? = null
    lateinit var tmjodiAdapter: TMJodiViewPagerAdapter
    /**
     * Index of the page the next timer tick will show, not the page now on screen; both the timer
     * runnable and the page listener write it on the main thread.
     */
    var currentPage: Int = 0
    lateinit var tmJodilist: ArrayList<ModelTMJodi>
    lateinit var tmJodilistFiltered: ArrayList<ModelTMJodi>
    /**
     * Set from the filtered list size; the auto-swipe runnable wraps currentPage back to 0 when it
     * reaches this value.
     */
    private var NUM_PAGES: Int = 0
    private var TAG: String = "LoginBaseFragment"
    /**
     * Kept so onDestroyView can cancel it; otherwise the Timer thread would keep posting page
     * changes after the view is gone.
     */
    private var autoSwipeTimer: Timer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_login_base, container, false)
        // Registered here and unregistered in onDestroyView; EventBus throws if an already
        // registered subscriber registers again, so a recreated view depends on that pairing.
        EventBus.getDefault().register(this)
        // Must run before initClickListners and every later step, because they all read lateinit
        // view fields that only initView assigns.
        initView(view)
        initClickListners()


        slideDownAnimation = AnimationUtils.loadAnimation(activity, R.anim.slideup_logo)
        fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
        ivLogoImage.startAnimation(slideDownAnimation)

        // Fresh lists on each view creation, so a recreated view does not append a second set of
        // pages.
        tmJodilist = ArrayList()
        tmJodilistFiltered = ArrayList()
        tmJodilist.clear()
        tmJodilistFiltered.clear()
        // getCountryCode is matched against either a two-letter code or a time zone ID, so India
        // by either form gets MobileFragment and everyone else gets MoreOptionsFragment. This
        // first fragment is not added to the back stack, so it is what back navigation ends on.
        if (!"IN".equals(Utility.getCountryCode(context), ignoreCase = true)
            && !"Asia/Kolkata".equals(Utility.getCountryCode(context), ignoreCase = true)
            && !"Asia/Calcutta".equals(Utility.getCountryCode(context), ignoreCase = true)
        )
            childFragmentManager.beginTransaction().replace(R.id.rrBottomsheet, MoreOptionsFragment())
                .commitAllowingStateLoss()
        else
            childFragmentManager.beginTransaction().replace(R.id.rrBottomsheet, MobileFragment())
                .commitAllowingStateLoss()

        initSetPrimaryLanguage()
        initTMJodiViewpager()
        return view
    }

    private fun initSetPrimaryLanguage() {
        toolTipAnim()
        setDefaultLanguage()
    }

    /**
     * Reserves 280dp for the bottom sheet and 40dp of margin. With density 3.0 and 2340px height:
     * margin 120, sheet 840, pager 2340 - 960 = 1380px after toInt truncation.
     */
    private fun setViewPagerParams() {
        val displayMetrics = this.resources.displayMetrics
        val densityDpi = displayMetrics.density
        val height = displayMetrics.heightPixels
        val margin = (40 * densityDpi)
        val bottomSheetHeight = (280 * densityDpi)
        val heightViewpager = height - (bottomSheetHeight + margin)
        Log.e(TAG, "heightViewpager=" + heightViewpager);

       viewpagerTmJodi.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightViewpager.toInt())
    }

    private fun initClickListners() {
        textTERMS.setOnClickListener(this)
        textConditions.setOnClickListener(this)
        icLanguage.setOnClickListener(this)
    }

    /**
     * Swaps the bottom-sheet content, tags it by class simple name, and adds it to the back stack
     * so back restores the previous sheet; plain commit throws if state has already been saved.
     */
    fun beginFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.rrBottomsheet, fragment, fragment.javaClass.simpleName)
            .addToBackStack(null).commit()
    }

    /**
     * Same as beginFragment, but targets fragment_container instead of the bottom sheet.
     */
    fun beginWebViewFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
            .addToBackStack(null).commit()
    }

    private fun initTMJodiViewpager() {

        // AE, ID and India each get their own branch and everything else falls to the generic
        // image. Only India gets three pages; each other branch adds one. In the non-India
        // branches getScreenSaved must return non-null, because the !! throws otherwise.
        if ("AE".equals(Utility.getCountryCode(context), ignoreCase = true) || "Asia/Dubai".equals(
                Utility.getCountryCode(context),
                ignoreCase = true
            )
        ) {
            val screenSaved = LaunchScreenHelper(context)
                .getScreenSaved()
            setLaunchScreen(screenSaved!!)
            tmJodilist.add(ModelTMJodi("", "", R.drawable.tmjodi_dubai))
            tmJodilistFiltered!!.addAll(tmJodilist)
        } else if ("ID".equals(Utility.getCountryCode(context), ignoreCase = true) || "Asia/Jakarta".equals(
                Utility.getCountryCode(context),
                ignoreCase = true
            )
        ) {
            val screenSaved = LaunchScreenHelper(context)
                .getScreenSaved()
            setLaunchScreen(screenSaved!!)
            tmJodilist.add(ModelTMJodi("", "", R.drawable.tmjodi_indo))
            tmJodilistFiltered!!.addAll(tmJodilist)
        } else if ("IN".equals(Utility.getCountryCode(context), ignoreCase = true)
            || "Asia/Kolkata".equals(
                Utility.getCountryCode(context),
                ignoreCase = true
            ) || "Asia/Calcutta".equals(
                Utility.getCountryCode(context),
                ignoreCase = true
            )
        ) {
            tmJodiListForIndia()
            tmJodilistFiltered!!.addAll(tmJodilist)
        } else {
            val screenSaved = LaunchScreenHelper(context)
                .getScreenSaved()
            setLaunchScreen(screenSaved!!)
            tmJodilist.add(ModelTMJodi("", "", R.drawable.tmjodi_generic))
            tmJodilistFiltered!!.addAll(tmJodilist)
        }
        // The adapter receives the application context rather than the activity.
        tmjodiAdapter = TMJodiViewPagerAdapter(tmJodilistFiltered!!, requireActivity().applicationContext)
        viewpagerTmJodi.setAdapter(tmjodiAdapter)

        val densityDpi = this.resources.displayMetrics.density
        indicator.setRadius(5 * densityDpi)
        // 3 for India, 1 for every other branch.
        NUM_PAGES = tmJodilistFiltered.size

        // The dots indicator is bound to the pager only in the India case, where there is more
        // than one page.
        if ("IN".equals(Utility.getCountryCode(context), ignoreCase = true)
            || "Asia/Kolkata".equals(
                Utility.getCountryCode(context),
                ignoreCase = true
            ) || "Asia/Calcutta".equals(
                Utility.getCountryCode(context),
                ignoreCase = true
            )
        ) {
            indicator.setViewPager(viewpagerTmJodi)
        }
        // Auto start of viewpager
        val handler = Handler()
        // Trace with NUM_PAGES 3: the ticks show 0, 1 and 2, leaving currentPage at 3; the next
        // tick resets it to 0 and shows page 0. With one page it shows page 0 on each tick.
        val Update = Runnable {
            if (currentPage == NUM_PAGES) {
                currentPage = 0
            }
            viewpagerTmJodi!!.setCurrentItem(currentPage++, true)
        }
        val swipeTimer = Timer()
        autoSwipeTimer = swipeTimer
        // TimerTask.run executes on the Timer's own thread, so it only posts Update to the handler
        // created on the main thread, where the ViewPager may be touched. First tick after 3000ms,
        // then every 3000ms.
        swipeTimer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(Update)
            }
        }, 3000, 3000)

        // Pager listener over indicator
        indicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // If the user swipes to page 1, currentPage becomes 2 and the next tick continues from
            // there instead of from the timer's old position.
            override fun onPageSelected(position: Int) {
                // Points the auto-advance index at the page after the one now selected.
                currentPage = position + 1
            }

            override fun onPageScrolled(pos: Int, arg1: Float, arg2: Int) {

            }

            override fun onPageScrollStateChanged(pos: Int) {

            }
        })

    }

    /**
     * Fills only tmJodilist, in this display order; the caller copies it into tmJodilistFiltered.
     */
    private fun tmJodiListForIndia() {
        tmJodilist.add(ModelTMJodi("", "", R.drawable.img_login))
        tmJodilist.add(ModelTMJodi("", "", R.drawable.v2_tm_jodi_one))
        tmJodilist.add(ModelTMJodi("", "", R.drawable.v2_tm_jodi_two))
    }

    private fun setLaunchScreen(savedScreen: String) {
        if (savedScreen.equals("diksha_pink"))
        {
        }
    }

    /**
     * Binds every lateinit view field, colours the indicator, then sizes the pager;
     * setViewPagerParams needs viewpagerTmJodi already bound.
     */
    fun initView(v: View) {
        indicator = v.findViewById(R.id.indicator)
        viewpagerTmJodi = v.findViewById(R.id.viewpagerTmJodi)
        ivLogoImage = v.findViewById(R.id.ivLogoImage)
        rrBottomSheet = v.findViewById(R.id.rrBottomsheet)
        textTERMS = v.findViewById(R.id.textTERMS)
        textConditions = v.findViewById(R.id.textConditions)
        llTMJodi = v.findViewById(R.id.llTMJodi)
        tip = v.findViewById(R.id.tip)
        tooltipLayout = v.findViewById(R.id.tooltip_layout)
        icLanguage = v.findViewById(R.id.ic_language)

        indicator.setFillColor(Color.WHITE)
        indicator.setPageColor(resources.getColor(R.color.indicator_color))
        indicator.setStrokeColor(resources.getColor(R.color.selectorcolortransparent))
        setViewPagerParams()
    }

    /**
     * Only request code 3 is handled. Analytics is tracked whenever the result is OK with data,
     * even if no Credential extra is present; a MobileNoEvent is posted only when one is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logr.d(TAG, "onActivityResult: $requestCode")
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val credential: Credential? = data.getParcelableExtra(
                    com.google.android.gms.auth.api.credentials.Credential.EXTRA_KEY
                )
                Analytics.track("mobile_login_number_autofilled")
                credential?.let {
                    val mobileEvent = MobileNoEvent()
                    mobileEvent.setEventValues(true)
                    var mobileNumber = it.getId()
                    // Drops the first three characters of the credential id, for example
                    // "+919876543210" becomes "9876543210".
                    mobileNumber = mobileNumber.substring(3)
                    mobileEvent.setMobileNo(mobileNumber)
                    mobileEvent.postEvent()
                }

            }
        }
    }

    /**
     * Delivered on the main thread, so the fragment transaction runs there even if the event was
     * posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(mess: NextFragmentEvent) {
        val fragment: Fragment = mess.fragment
        beginFragment(fragment)
    }

    /**
     * Both links set the shared URL field first, then clear field errors and hide the keyboard,
     * and only then open the web view fragment.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textTERMS -> {
                BrivoNexApplication.webViewLogin = ConstantsUrls.get_terms_url()
                postClearErrorEvent()
                beginWebViewFragment(WebViewFragment())
            }

            R.id.textConditions -> {
                BrivoNexApplication.webViewLogin = ConstantsUrls.get_privacy_url()
                postClearErrorEvent()
                beginWebViewFragment(WebViewFragment())
            }

            R.id.ic_language -> {
                Analytics.changeLanguageClickEvent("login_screen")
                val transaction = childFragmentManager.beginTransaction()
                // Shown through the child fragment manager under this fragment's TAG.
                LanguageSelectionFragment.newInstance("login_screen")
                    .show(transaction, TAG)
            }
        }
    }

    /**
     * Cancelling the timer and unregistering undo the two setup steps in onCreateView; a later
     * onCreateView creates a new timer.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        autoSwipeTimer?.cancel()
        autoSwipeTimer = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Posts ClearEditTextError with clear set to true, then hides the keyboard.
     */
    fun postClearErrorEvent() {
        val clearerror = ClearEditTextError()
        clearerror.setClear(true)
        clearerror.postEvent()
        hidekeyboard()
    }

    /**
     * requireView throws when no view exists; here it is reached only from click handlers, while
     * the view is attached.
     */
    fun hidekeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * A 3000ms countdown ticking each 1000ms: onTick keeps the tooltip and its tip visible, and
     * onFinish hides both after about three seconds.
     */
    private fun toolTipAnim() {
        object : CountDownTimer(3000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                tooltipLayout.visibility = View.VISIBLE
                tip.visibility = View.VISIBLE

            }

            override fun onFinish() {
                tooltipLayout.visibility = View.GONE
                tip.visibility = View.GONE
            }
        }.start()
    }

    /**
     * Uses the saved language preference when set, otherwise the system locale language, passing
     * the same value twice with false. callback is assigned only in onAttach, so the host must
     * implement LanguageChangeCallback or this access throws.
     */
    private fun setDefaultLanguage() {
        if (LocaleManager.getLanguagePref(context).isSet()) {
            callback.onLanguageChanged(
                LocaleManager.getLanguagePref(context),
                LocaleManager.getLanguagePref(
                    context
                ), false
            )
        } else {
            callback.onLanguageChanged(
                Resources.getSystem().configuration.locale.language,
                Resources.getSystem().configuration.locale.getLanguage(), false
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // callback stays unassigned when the host does not implement LanguageChangeCallback.
        if (context is LanguageChangeCallback) {
            callback = context
        }
    }
}
