/*
 * Wraps the base context through LocaleManager.setLocale before the activity attaches it, stores
 * the activity itself in mContext during onCreate, and asks MoEInAppHelper to show in-app content
 * on every start; reading mContext before onCreate throws.
 */
package com.brivonex.android.v4

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.moengage.inapp.MoEInAppHelper
import com.brivonex.android.v2.utils.LocaleManager

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity() {
    lateinit var mContext : Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this@BaseActivity
    }

    override fun onStart() {
        super.onStart()
        MoEInAppHelper.getInstance().showInApp(this@BaseActivity)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }
}
