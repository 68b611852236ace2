/*
 * Vibrates once for 500 ms, using VibrationEffect on API 26 and up and the deprecated duration
 * call below that.
 */
package com.brivonex.android.v4.other

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.brivonex.android.app.utility.SPHandler

/** Short vibration for call events; skipped when the user turned vibration off in settings. */
object VibrationHelper {
    fun vibrate(context: Context) {
        // The stored preference defaults to true, so the phone vibrates until the user turns this
        // off.
        if (!SPHandler.getBool(context, "VIBRATION_OPTION_PERSISTANT", true)) return
        // Without a vibrator service nothing happens and no error is raised.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(500)
        }
    }
}
