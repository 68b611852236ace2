/*
 * Pairs an error message with a category derived from an HTTP status code.
 */
package com.brivonex.android.v4.chat.util

data class NetworkError(val message: String, val code: NetworkErrorCodes) {
    companion object {
        fun create(message: String, code: Int) = NetworkError(message, getNetworkErrorCode(code))

        private fun getNetworkErrorCode(code: Int): NetworkErrorCodes {
            // Cases are checked in order: 500..600 become NetworkException, 401 and 403 get their
            // own categories, any other 4xx is BadRequest, and anything else, such as 0 or 302,
            // becomes NoInternetError.
            return when (code) {
                in 500..600 /*Server Error*/ -> NetworkErrorCodes.NetworkException
                401 /*Unauthorized*/ -> NetworkErrorCodes.UnAuthorized
                403 /*Forbidden*/ -> NetworkErrorCodes.Forbidden
                400 /*Bad Request*/,
                422 -> NetworkErrorCodes.BadRequest
                in 400..499 /*Client Error*/ -> NetworkErrorCodes.BadRequest
                else -> NetworkErrorCodes.NoInternetError
            }
        }
    }
}
