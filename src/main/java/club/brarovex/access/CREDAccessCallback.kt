package club.brarovex.access

/**
 * Using this Callback, we receive success and errors
 **/

interface CREDAccessCallback {
    /**
     * This is the method that gets called when we have received success in [CREDAccessResponse]
     */
    fun onAuthSuccess(response: CREDAccessResponse)

    /**
     * This is the method that gets called when we have received error in [CREDAccessError]
     */
    fun onAuthFailure(error: CREDAccessError)
}
