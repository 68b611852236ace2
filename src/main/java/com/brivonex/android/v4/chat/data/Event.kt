/*
 * Wraps a value so getContentIfNotHandled yields it only once, while peekContent reads it
 * repeatedly.
 */
package com.brivonex.android.v4.chat.data

open class Event<out T>(private val content: T) {

    private var isHandled = false
    fun getContentIfNotHandled(): T? {
        return if (isHandled)
            null
        else {
            isHandled = true
            content
        }
    }
    fun peekContent(): T = content
}
