package app.tracing

/**
 * A traced network operation: the name and the group under which a request is reported. Retrofit
 * calls carry it as their request tag.
 */
interface TraceOperation {
    val operationName: String
    val group: String

    /** Extra tags of the operation (SsoPublishEvent names its publish type); none by default. */
    val extension: Map<String, String> get() = emptyMap()
}
