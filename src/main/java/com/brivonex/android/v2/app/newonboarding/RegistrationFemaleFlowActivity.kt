/*
 * Runs the female branch of registration as a ViewPager of steps built from the user's female
 * screen list. Reflection replaces the pager's private scroller with a CustomScroller. Step
 * fragments move forward through navigateToNext and backward through navigateToBack, which shares
 * onBackPressed's rules. Back closes the city bottom sheet if shown, is ignored on the block-user
 * appeal screen, opens the exit dialog on the first page, and otherwise steps back except from the
 * photo upload step. onHashtagsFilledAndUserUpdated ends the flow: it leads to TrustBuilder for an
 * unauthenticated user, or to the main screen once the user is refetched.
 */
package com.brivonex.android.v2.app.newonboarding

import android.app.Activity
import android.content.Intent
import android.view.animation.Interpolator
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.android.volley.VolleyError
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.ActivityRegistrationFemaleFlowActivityBinding
import com.brivonex.android.app.utility.ReferralHandler
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ModelListener
import com.brivonex.android.v2.app.newonboarding.fragments.AllCitySearchBottomSheet
import com.brivonex.android.v2.app.newonboarding.utils.CustomScroller
import com.brivonex.android.v2.app.trustbuilder.TrustBuilder
import com.brivonex.android.v2.models.User
import com.brivonex.android.v4.TMMainActivity
import com.brivonex.android.v4.blockuser.ui.BlockUserAppealFragment
import com.brivonex.android.v4.packages.utils.CallCredEligibility

import java.lang.reflect.Field

import org.greenrobot.eventbus.EventBus

class RegistrationFemaleFlowActivity : RegistrationGenderFlowActivity() {
    companion object {
        /**
         * Uses the same task-clearing flags as the other registration entry point, and puts the FB
         * connection flag, FB designation and login source under their own keys.
         */
        fun startRegistrationFlowActivity(
            activity: Activity,
            isFbConnected: Boolean,
            fbDesignation: String?,
            loginSource: String?
        ) {

            val intent = Intent(
                activity,
                RegistrationFemaleFlowActivity::class.java
            )
            intent.putExtra("isFbConnected", isFbConnected)
            intent.putExtra("fbDesignation", fbDesignation)
            intent.putExtra("login_source", loginSource)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }

    private var aActivity: Activity? = null

    private lateinit var binding: ActivityRegistrationFemaleFlowActivityBinding
    private var interpolator: Interpolator? = null
    /**
     * Looks up ViewPager's private "mScroller" field when the activity is constructed;
     * getDeclaredField throws NoSuchFieldException if the field is absent.
     */
    private val mScroller: Field =
        ViewPager::class.java.getDeclaredField("mScroller")
    private var loginSource: String? = null
    private var bottomsheet: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unlike NewRegistrationFlowActivity, there is no preference fallback here; loginSource
        // stays null if the extra is missing.
        loginSource = intent.getStringExtra("login_source")
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_registration_female_flow_activity
        )

        aActivity = this
        bottomsheet = AllCitySearchBottomSheet()
        getApp().user
        setupAdapter()
    }
    private fun setupAdapter() {
        // The field is private, so setAccessible is required before set can replace the pager's
        // scroller with a CustomScroller built with 1500.
        mScroller.setAccessible(true)

        try {
            mScroller.set(binding.viewpager, CustomScroller(applicationContext, interpolator, 1500))
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val screenList = getApp().appState.user.screenList
        // Without a screen list, no adapter is attached and the pager stays empty.
        if (screenList == null) {
            return
        }
        // Setting the limit to the page count keeps every step within range. For example, with 5
        // screens a limit of 5 means no step fragment is torn down while swiping.
        binding.viewpager.offscreenPageLimit = screenList.females.size
        registrationAdapter = RegistrationGenderFlowActivity.RegistrationAdapter(
            supportFragmentManager
        )

        registrationAdapter.screens = getScreens(screenList.females)

        binding.viewpager.adapter = registrationAdapter

        val tabLayout = binding.linepagerIndicator
        tabLayout.setupWithViewPager(binding.viewpager)
        binding.viewpager.setOnClickListener {
        }


        // The activity itself listens for page changes. onPageSelected(0) is called by hand
        // because the listener does not fire for the initially shown page.
        binding.viewpager.addOnPageChangeListener(this)
        onPageSelected(0)
        // setupWithViewPager added a tab-selected listener that moves the pager. Clearing it means
        // tapping the indicator no longer changes steps; the indicator only follows the pager.
        binding.linepagerIndicator.clearOnTabSelectedListeners()
    }

    override fun onBackPressed() {

            // "LiveIn" is the tag the city search sheet is looked up by.
            val fragment =
                supportFragmentManager.findFragmentByTag("LiveIn") as AllCitySearchBottomSheet?
            val blockUserFragment =
                supportFragmentManager.findFragmentByTag("BlockUserAppealFragment") as BlockUserAppealFragment?
            if (fragment != null && fragment.isAdded) {
                supportFragmentManager.popBackStack()
            } else if (blockUserFragment != null && blockUserFragment.isAdded) {
                // Back press is ignored while the block-user appeal screen is shown
            } else {
                // Only the first page offers to leave the flow; later pages step back instead.
                if (binding.viewpager.currentItem == 0) {
                    showExitConfirmationDialog()
                } else {
                    val screenList = getApp().appState.user.screenList
                    if (screenList == null) {
                        return
                    }
                    // The current index selects the screen. For example, item 2 reads
                    // screens[2].eventName to decide whether stepping back is allowed.
                    val screens = getScreens(screenList!!.females!!)
                    val screenName = screens[binding.viewpager.currentItem].eventName
                    // From the photo upload step, back does nothing, so earlier steps can't be
                    // revisited from there.
                    if (screenName != "photo_upload_viewed") {
                        binding.viewpager.currentItem = binding.viewpager.currentItem - 1
                    }
                }
            }

    }


    override fun onResume() {
        super.onResume()
        ReferralHandler.checkAndLoadUrl(this, ReferralHandler.ACTION_POSITION.on_registration_start)

    }



    fun navigateToBack() {
        onBackPressed()
    }

    /**
     * There is no bounds check here; ViewPager clamps the index to the adapter's range, so calling
     * this on the last page keeps it there.
     */
    fun navigateToNext() {
        binding.viewpager.currentItem = binding.viewpager.currentItem + 1
    }

    fun onHashtagsFilledAndUserUpdated() {
        // An unauthenticated user is sent to TrustBuilder and this flow is closed instead of
        // opening the main screen.
        if (getApp().appState.user.isUserNotAuthenticated()) {
            TrustBuilder.startTrustBuilder(this@RegistrationFemaleFlowActivity, false, true)
            finish()
        } else {

            // The eligibility check is started without waiting for it, before the user is
            // refetched.
            CallCredEligibility.checkCredEligibility(applicationContext)

            // The main screen opens only after a successful refetch. On error the activity stays
            // open with a network toast, so the step can be retried.
            User.fetchUserData(object : ModelListener<User> {
                override fun onResponse(user: User) {
                    Logr.d("RegistrationFemaleFlow", "onResponse: ")
                    User.setUser(user)

                    startActivity(
                        Intent(
                            applicationContext,
                            TMMainActivity::class.java
                        )
                    )
                    finish()
                }

                override fun onErrorResponse(errorFetchingUser: VolleyError) {
                    this@RegistrationFemaleFlowActivity.inflateErrorToast(
                        getString(
                            R.string.network_problem
                        )
                    )
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logr.d("RegistrationFemaleFlow", "onDestroy")
        EventBus.getDefault().unregister(this)
    }

}
