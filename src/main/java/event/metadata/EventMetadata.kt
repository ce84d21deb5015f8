/*
 * Groups a session id, a timestamp and custom keys for one event.
 */
package event.metadata

internal data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any>
)
