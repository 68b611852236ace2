package com.brivonex.android.v2.utils

import android.content.Context
import android.content.Intent

/** Shows the message, then starts the app afresh from its launcher screen with a new task. */
fun Context.restartApp(message: String?) {
    ToastUtil.success(this, message)
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}
