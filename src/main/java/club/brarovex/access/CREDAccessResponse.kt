/*
 * Holds a successful authorization's code with its request and session IDs, and equality and
 * hashing use all three.
 */
package club.brarovex.access

/**
 * This is the class that is used to hold a successful authorization response.
 **/
class CREDAccessResponse(val code: String, private val requestId: String, private val sessionId: String) {
    override fun toString(): String =  "[code=$code, requestId=$requestId, sessionId=$sessionId]"

    override fun equals(other: Any?): Boolean = (this === other) ||
        (
            other is CREDAccessResponse &&
                code == other.code &&
                requestId == other.requestId &&
                sessionId == other.sessionId
            )

    /**
     * Folds the fields in the order code, requestId, sessionId as result = 31 * result + next, so
     * swapping two field values usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + sessionId.hashCode()
        return result
    }
}
