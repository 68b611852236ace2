package com.brivonex.android.v3.selfieverification

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v3.selfieverification.fragments.ResponseVerification
import com.brivonex.android.v3.selfieverification.fragments.StepOneVerification

class SelifeVerificationBaseActivity : AppCompatActivity() {


    lateinit var frameContent: FrameLayout
    /**
     * This placeholder is replaced in onCreate by the config from app state.
     */
    private var userConfig: UserConfig =UserConfig()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selife_verification_base)
        // This throws if the theme gives the activity no action bar.
        supportActionBar!!.hide()
        initView()
        userConfig = BrivoNexApplication.getInstance().appState.userConfig
        // With no selfie status the flow starts at StepOneVerification. Otherwise
        // ResponseVerification gets the stored selfie image, status and message under the keys
        // "image", "status" and "message".
        if (userConfig.verificationEngine.selfieStatus == null) {
            pushFragment(StepOneVerification(), Bundle())
        } else {
            val bundle = Bundle()
            bundle.putString("image", userConfig.verificationEngine.selfieStatus!!.selfieImage.toString())
            bundle.putString("status", userConfig.verificationEngine.selfieStatus!!.status)
            bundle.putString("message", userConfig.verificationEngine.selfieStatus!!.message)
            pushFragment(ResponseVerification(), bundle)
        }
    }


    private fun initView() {
        frameContent = findViewById(R.id.fragment_container_login)
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }



    private fun pushFragment(fragment: Fragment, bundle: Bundle?) {
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(
                R.anim.slide_up_anim, R.anim.slide_out_anim)
        fragment.arguments = bundle
        ft.replace(R.id.fragment_container_login, fragment, "")
        // Only a fragment that replaces another goes on the back stack, so back on the first
        // screen closes the activity.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_login) != null) {
            ft.addToBackStack(null)
        }
        ft.commitAllowingStateLoss()
    }

}
