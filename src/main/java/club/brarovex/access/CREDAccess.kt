package club.brarovex.access

import androidx.fragment.app.FragmentActivity
import club.brarovex.access.internal.AccessDialogFragment
import club.brarovex.access.internal.DebugLog
import java.util.UUID

/**
 * Entry point for starting an access authorization.
 */
object CREDAccess {

    internal var loggingEnabled = false
        private set

    /**
     * Both stay empty until init runs. authorize reads them without checking, so init must be
     * called first.
     */
    private var clientId = ""
    private var sessionId = ""

    /**
     * This method has to be called first before calling the [authorize] method.
     * It stores the trimmed client ID and derives a session ID from it and the current time.
     * @param: clientId - Client ID of the integrating app
     */
    fun init(clientId: String) {

        this.clientId = clientId.trim()

        // The timestamp gives each init call a new session ID, even when the client ID is the
        // same.
        val rand = System.currentTimeMillis()

        // Name-based UUID from the trimmed client ID and the current time
        sessionId = UUID.nameUUIDFromBytes(
            "${this.clientId}$rand".toByteArray()
        ).toString()

        DebugLog.d("CRED Access initialised, clientId: $clientId ,sessionId:$sessionId")

    }


    /**
     * This is the method that takes in the [FragmentActivity] we like to show the Authorization Sheet above along with [CREDAccessRequest] request object.
     *
     * It shows an [AccessDialogFragment] created with clientId, requestId, webhookEnabled and sessionId.
     *
     * @param: activity - The activity instance of where you want the user to see the Authorization sheet
     * @param: reqObj - The request object which contains the request ID and webhook flag
     */
    fun authorize(
        activity: FragmentActivity,
        reqObj: CREDAccessRequest
    ) {
        DebugLog.d("authorize, request: $reqObj")
        val requestId = reqObj.requestId

        // The dialog gets the values from the latest init. A later init changes the session ID
        // only for authorizations started after it.
        val dialog: AccessDialogFragment =
            AccessDialogFragment.newInstance(
                clientId,
                requestId,
                reqObj.webhookEnabled,
                sessionId
            )

        dialog.show(
            activity.supportFragmentManager,
            "CREDAccess_1.0.1"
        )

    }

}
