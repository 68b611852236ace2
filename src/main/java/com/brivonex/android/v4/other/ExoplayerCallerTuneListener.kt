/*
 * Player lifecycle contract: initialize for a caller tune type, later release.
 */
package com.brivonex.android.v4.other

interface ExoplayerCallerTuneListener {
    fun initializePlayer(callerTuneType:CallerTuneType)
    fun releasePlayer()
}
