/*
 * Carries an error message and its session ID, with equality and hashing both based on those two
 * fields.
 */
package club.brarovex.access

/**
 * This is the class that holds error details
 **/
class CREDAccessError(val errorString: String, private val sessionId: String) {
    override fun toString(): String = "[errorString=$errorString, sessionId=$sessionId]"

    override fun equals(other: Any?): Boolean = (this === other) || (
        other is CREDAccessError &&
            errorString == other.errorString &&
            sessionId == other.sessionId
        )

    /**
     * Combines the two field hashes with multiplier 31, matching the fields that equals compares.
     */
    override fun hashCode(): Int = 31 * errorString.hashCode() + sessionId.hashCode()
}
