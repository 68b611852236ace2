/*
 * Declares one hook, callProfileApi, for implementers to run on request.
 */
package com.brivonex.android.v2.app.newonboarding.utils

interface ProfileViewCallback {
    abstract fun callProfileApi( )
}
