/*
 * Error handler typed as a function from Throwable to Unit.
 */
package com.brivonex.android.v4.chat.ui.chat

object ImageMessageErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        "Error ${it.localizedMessage}"
    }
}
