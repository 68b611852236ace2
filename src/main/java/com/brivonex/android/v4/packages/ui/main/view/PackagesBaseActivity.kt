/*
 * Hosts the packages screen full-screen. A static launcher packs source and type strings into the
 * intent, and onCreate reads them back before adding a PackagesFragment built from them.
 * getArguments must run before the fragment is created, because the fragment receives the current
 * field values.
 */
package com.brivonex.android.v4.packages.ui.main.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.ActivityPackagesBaseBinding

class PackagesBaseActivity : AppCompatActivity() {

    lateinit var binding: ActivityPackagesBaseBinding

    private var type: String = ""
    private var source: String = ""

    companion object {

        @JvmStatic
        fun newInstance(source: String, type: String, mActvity: Activity): PackagesBaseActivity {
            val packagesBaseActivity  = PackagesBaseActivity()

            val intent = Intent(mActvity, PackagesBaseActivity::class.java)
            val bundle = Bundle()
            bundle.putString("source",source)
            bundle.putString("type",type)
            intent.putExtras(bundle)
            // An existing instance of this activity in the task is brought forward instead of a
            // new one being created.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            mActvity.startActivity(intent)
            return packagesBaseActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        supportActionBar?.hide()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_packages_base)

        val intent = intent
        getArguments(intent)
        // The fragment is only added on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            inVokePackageFragment()
        }
    }

    private fun inVokePackageFragment() {
        val fragment = PackagesFragment.newInstance(source, type)
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment , "PackagesBaseActivity" ).disallowAddToBackStack().commitAllowingStateLoss()
    }

    private fun getArguments(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            // Missing keys fall back to "default" and "toolbar", and with no extras at all both
            // fields stay empty strings.
            type = extras.getString("type", "default")
            source = extras.getString("source", "toolbar")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
