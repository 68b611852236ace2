package club.brarovex.access

/**
 * This is the class that is used to initiate the Authorization process.
 *
 * @param requestId - ID that identifies the request.
 * @param webhookEnabled - whether webhook updates are enabled; defaults to false.
 *
 */
class CREDAccessRequest @JvmOverloads constructor(
    val requestId: String,
    val webhookEnabled: Boolean = false,
) {
    override fun toString(): String = "[requestId=$requestId, webhookEnabled=$webhookEnabled]"

    override fun equals(other: Any?): Boolean = (this === other) || (
        other is CREDAccessRequest &&
            requestId == other.requestId &&
            webhookEnabled == other.webhookEnabled
        )

    /**
     * This matches equals: the flag adds 1 or 0, so requests with the same ID but a different
     * webhookEnabled usually hash differently.
     */
    override fun hashCode(): Int = 31 * requestId.hashCode() + if (webhookEnabled) 1 else 0
}
