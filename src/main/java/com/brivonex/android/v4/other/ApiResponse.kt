/*
 * Pairs the two API outcomes with their lowercase response strings.
 */
package com.brivonex.android.v4.other

enum class ApiResponse(val response : String) {

    SUCCESS("success"),
    FAILURE("failure")

}
