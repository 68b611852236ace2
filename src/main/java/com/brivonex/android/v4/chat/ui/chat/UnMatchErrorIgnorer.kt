/*
 * Error handler that returns without acting on the throwable.
 */
package com.brivonex.android.v4.chat.ui.chat

object UnMatchErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
