/*
 * Sealed result holding a success value, a private error message or a loading flag.
 */
package com.brivonex.android.v4.other

sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    data class Error(private val errorMessage: String?) : ResultWrapper<Nothing>()
    data class Loading(val progress: Boolean) : ResultWrapper<Nothing>()

}
