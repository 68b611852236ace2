/*
 * Callback object that takes a nullable String; invoke ignores the value and returns.
 */
package com.brivonex.android.v4

object RejectAVCallStringHandler : Function1<String?, Unit> {

    override fun invoke(data: String?) {
    }
}
