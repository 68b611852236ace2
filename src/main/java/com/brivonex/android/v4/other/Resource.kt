/*
 * Wraps a value with a status and message; the factories build success, error and loading states,
 * with loading always carrying null data.
 */
package com.brivonex.android.v4.other

data class Resource<T>(val status: Status, val data: T? = null, val message: String = "") {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data)
        }

        fun <T> error(data: T? = null, message: String = ""): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(): Resource<T> {
            return Resource(Status.LOADING, null)
        }
    }

    /**
     * NETWORK_DISCONNECTED has no factory and is only reachable through the constructor.
     */
    enum class Status { SUCCESS, ERROR, NETWORK_DISCONNECTED, LOADING }
}
