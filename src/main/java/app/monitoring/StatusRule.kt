package app.monitoring

/**
 * One entry of the HTTP error allowlist: the URL part it applies to and its allowed status codes.
 */
public data class StatusRule(
    public val statusCodes: List<Int>,
    public val name: String,
)
