/*
 * Runs the male registration flow on top of RegistrationGenderFlowActivity. During construction
 * the init block looks up ViewPager's private mScroller field. setupAdapter then uses it to
 * install a CustomScroller and builds the pages from the user's screenList.males. Pages move
 * forward through navigateToNext and back through onBackPressed, which gives priority to an open
 * city sheet or block appeal, shows the exit dialog on the first page and refuses to leave the
 * photo page. onHashtagsFilledAndUserUpdated ends the flow in TrustBuilder or in TMMainActivity.
 */
package com.brivonex.android.v2.app.newonboarding

import android.app.Activity
import android.content.Intent
import android.view.animation.Interpolator
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.android.volley.VolleyError
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.ActivityRegistrationMaleFlowBinding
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

class RegistrationMaleFlowActivity : RegistrationGenderFlowActivity() {
    /**
     * Assigned in the init block, which runs during construction and so before onCreate uses it.
     */
    private val mScroller: Field
    /**
     * Never reassigned in this class, so CustomScroller receives null here.
     */
    private var interpolator: Interpolator? = null
    private lateinit var binding : ActivityRegistrationMaleFlowBinding
    private lateinit var aActivity: Activity
    private lateinit var bottomsheet: Fragment
    /**
     * Filled from the "login_source" extra that startRegistrationFlowActivity puts.
     */
    private var loginSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loginSource = intent.getStringExtra("login_source")
        binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this@RegistrationMaleFlowActivity,
            R.layout.activity_registration_male_flow
        ) as ActivityRegistrationMaleFlowBinding
        aActivity = this@RegistrationMaleFlowActivity;
        bottomsheet = AllCitySearchBottomSheet()
        // Runs before setupAdapter, which reads app.appState.user.screenList.
        app.getUser_2()
        setupAdapter()
    }

    private fun setupAdapter() {
        // The field is private in ViewPager, so access must be granted before set, or set throws
        // IllegalAccessException.
        mScroller.setAccessible(true)
        try {
             // Only IllegalAccessException is caught. If it is thrown, the pager keeps its default
             // scroller.
             mScroller.set(binding.viewpager, CustomScroller(applicationContext, interpolator, 1500))
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val screenTypeList = app.appState.user.screenList

        // With no screen list, no adapter is created and the pager stays empty.
        if(screenTypeList!=null) {
            // The limit equals the count of male screen types before unknown ones are filtered
            // out, so every page stays alive; 8 types gives a limit of 8.
            binding.viewpager.offscreenPageLimit = screenTypeList.males.size
            registrationAdapter =RegistrationAdapter(supportFragmentManager)
                registrationAdapter.screens = getScreens(screenTypeList.males)
            binding.viewpager.adapter = registrationAdapter


            val tabLayout = binding.linepagerIndicator
            tabLayout.setupWithViewPager(binding.viewpager)

            binding.viewpager.setOnClickListener {

            }
            binding.viewpager.addOnPageChangeListener(this)
            // Called by hand so the first page's event is tracked and, if that page is the photo
            // page, the guidelines event is posted.
            onPageSelected(0)
            // Removes the tab listener that setupWithViewPager added, so tapping the indicator
            // does not switch pages.
            binding.linepagerIndicator.clearOnTabSelectedListeners()
        }
    }

    override fun onBackPressed() {
        // These tags must match the ones used when the sheet and the appeal fragment were added.
        val oldBottomSheet = supportFragmentManager.findFragmentByTag("LiveIn") as AllCitySearchBottomSheet?
        val blockUserAppeal = supportFragmentManager.findFragmentByTag("BlockUserAppealFragment") as BlockUserAppealFragment?
        if (oldBottomSheet != null && oldBottomSheet.isAdded) {
            // Pops the entry that pushed the sheet, so no back stack entry is left behind.
            supportFragmentManager.popBackStack()
        }
        else if(blockUserAppeal!=null && blockUserAppeal.isAdded){
// back press is ignored while the block user appeal is shown
        }
        else if (binding.viewpager.currentItem == 0) {
            showExitConfirmationDialog()
        }  else {
           // Rebuilding from the same input with the same filter gives the same indices as the
           // adapter. A page that is not the photo page steps back one, so 4 goes to 3, while on
           // the photo page back does nothing.
           val screenTypeList = app.appState.user.screenList
            if(screenTypeList!=null) {
                val screens = getScreens(screenTypeList.males)
                if (!screens.get(binding.viewpager.currentItem).eventName.equals("photo_upload_viewed"))
                    binding.viewpager.currentItem = binding.viewpager.currentItem -1
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ReferralHandler.checkAndLoadUrl(
            this,
            ReferralHandler.ACTION_POSITION.on_registration_start
        )
    }


    fun navigateToBack() {
        onBackPressed()
    }


    /**
     * ViewPager clamps the index, so calling this on the last page leaves the page where it is.
     */
    fun navigateToNext() {
        binding.viewpager.currentItem = binding.viewpager.currentItem + 1
    }


    /**
     * An unauthenticated user goes to TrustBuilder and this screen closes. Otherwise the fetched
     * user is stored before TMMainActivity starts, and on a network error only a toast is shown
     * and the flow stays open.
     */
    fun onHashtagsFilledAndUserUpdated() {
        if (app.appState.user.isUserNotAuthenticated()) {
            TrustBuilder.startTrustBuilder(this, false, true)
            finish()
        } else {
            CallCredEligibility.checkCredEligibility(applicationContext)

            User.fetchUserData(object : ModelListener<User> {
                override fun onResponse(other: User?) {
                    Logr.d("RegistrationMaleFlow", "onResponse: ")
                    User.setUser(other)
                    startActivity(Intent(applicationContext, TMMainActivity::class.java))
                    finish()
                }

                override fun onErrorResponse(volleyError: VolleyError) {
                    inflateErrorToast(getString(R.string.network_problem))
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logr.d("RegistrationMaleFlow", "onDestroy")
        EventBus.getDefault().unregister(this)
    }

    companion object {

        fun startRegistrationFlowActivity(
            activity: Activity,
            isFbConnected: Boolean,
            fbDesignation: String?,
            loginSource: String?
        ) {
            val intent = Intent(activity, RegistrationMaleFlowActivity::class.java)
            intent.putExtra("isFbConnected", isFbConnected)
            intent.putExtra("fbDesignation", fbDesignation)
            intent.putExtra("login_source", loginSource)
            // CLEAR_TASK together with NEW_TASK clears the existing task, so back from this flow
            // cannot return to the caller.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }

    init {
        // Throws NoSuchFieldException during construction if ViewPager has no declared field named
        // mScroller.
        this.mScroller = ViewPager::class.java.getDeclaredField("mScroller")
    }
}
