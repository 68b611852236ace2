/*
 * A closed set of error categories that NetworkError.create derives from status codes, so a when
 * over them can be exhaustive.
 */
package com.brivonex.android.v4.chat.util

sealed class NetworkErrorCodes {
    object UnAuthorized : NetworkErrorCodes()
    object Forbidden : NetworkErrorCodes()
    object NetworkException : NetworkErrorCodes()
    object BadRequest : NetworkErrorCodes()
    object NoInternetError : NetworkErrorCodes()
}
