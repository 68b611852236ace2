/*
 * Hosts one of several profile-editing screens, chosen by a tag and an argument bundle that
 * startActivity stores in companion fields before launching. On first creation, onCreate reads
 * those fields and, for a known tag with a bundle, places the matching fragment with a slide
 * animation. As the profile callback, the activity reloads the user and stores the result, or
 * shows a network error toast.
 */
package com.brivonex.android.v3.home.suggestions.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.android.volley.VolleyError
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.SuggestionDetailsActivityBinding
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ModelListener
import com.brivonex.android.v2.app.commons.BaseActivity
import com.brivonex.android.v2.app.home.newmyprofile.aboutme.EditAboutMeFragment
import com.brivonex.android.v2.app.home.newmyprofile.designation.EditDesignationFragment
import com.brivonex.android.v2.app.home.newmyprofile.designation.EditIncomeFragment
import com.brivonex.android.v2.app.home.newmyprofile.education.EditCollegeNameFragment
import com.brivonex.android.v2.app.home.newmyprofile.education.EditEducationFragment
import com.brivonex.android.v2.app.home.newmyprofile.hashtags.EditHashTagsFragment
import com.brivonex.android.v2.app.newonboarding.utils.ProfileViewCallback
import com.brivonex.android.v2.models.User

class SuggestionDetailsActivity : BaseActivity(), ProfileViewCallback {
    private lateinit var binding: SuggestionDetailsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SuggestionDetailsActivityBinding.inflate(layoutInflater)
        // The layout is set before the tag dispatch below because fragments go into its
        // fragment_container view. On a restored instance the dispatch is skipped, and the
        // fragment manager brings back the earlier fragment.
        setContentView(binding.root)

        //open bottom sheet
        if (savedInstanceState == null) when (tag) {
            "showEditBioSheet" -> {
                // Each branch needs the stored bundle; an unknown tag or a missing bundle leaves
                // the container empty.
                if (bundle != null) {
                    openFragment(tag, EditAboutMeFragment(), bundle!!)
                }
            }

            "showEditHashtagSheet" -> {
                if (bundle != null) {
                    openFragment(tag, EditHashTagsFragment(), bundle!!)
                }
            }

            //Edit education data
            "showEditEducationFlowSheet" -> {
                if (bundle != null) {
                    openFragment(tag, EditEducationFragment(), bundle!!)
                }
            }


            //Edit college data
            "showEditCollegeFlowSheet" -> {
                if (bundle != null) {
                    openFragment(tag, EditCollegeNameFragment(), bundle!!)
                }
            }

            //Edit designation data
            "showEditDesignationSheet" -> {
                if (bundle != null) {
                    openFragment(tag, EditDesignationFragment(), bundle!!)
                }
            }

            //Edit income data
            "showEditIncomeSheet" -> {
                if (bundle != null) {
                    openFragment(tag, EditIncomeFragment(), bundle!!)
                }
            }
        }

    }

    /**
     * open Fragment
     */
    private fun openFragment(fragmentTag: String, fragment: Fragment, bundle: Bundle) {
        supportFragmentManager.beginTransaction().apply {

            this.setCustomAnimations(
                R.anim.slide_up_anim, R.anim.slide_out_anim
            )

            // Arguments are attached before the commit, so the fragment has the bundle when it is
            // created.
            fragment.arguments = bundle
            this.replace(R.id.fragment_container, fragment, fragmentTag)
            // Back presses do not pop this entry because onBackPressed below finishes the activity
            // instead.
            this.addToBackStack(null)
            // The commit goes through even after state has been saved, but it can be lost if the
            // activity is later restored.
            this.commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Written by startActivity and read in onCreate. The values outlive each launch, so every
         * later start overwrites them.
         */
        private var tag: String = ""
        private var bundle: Bundle? = null
        private var context: Context? = null

        fun startActivity(context: Context, fragmentTag: String, bundle: Bundle) {
            tag = fragmentTag
            this.bundle = bundle
            // Only the application context is stored, so the static field does not keep an
            // activity alive.
            this.context = context.applicationContext
            val intent = Intent(context, SuggestionDetailsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Finishing directly skips the fragment back stack, so back always closes the whole
        // screen.
        finish()
    }

    override fun callProfileApi() {
        // The fetched user replaces the stored one, including a null response; failures only show
        // a toast.
        User.fetchUserData(object : ModelListener<User?> {
            override fun onResponse(response: User?) {
                Logr.d("SuggestionDetailsActivity", "onResponse: ")
                User.setUser(response)
            }

            override fun onErrorResponse(volleyError: VolleyError) {
                inflateErrorToast(getString(R.string.network_problem))
            }
        })
    }
}
