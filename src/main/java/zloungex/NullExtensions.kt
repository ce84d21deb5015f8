package zloungex

/**
 * Runs block when the value is null; returns the value either way.
 */
inline fun <T> T?.ifNull(block: () -> Unit): T? {
    if (this == null) block()
    return this
}

/**
 * Runs block on the text when it is not blank.
 */
inline fun String.ifNotBlank(block: String.() -> Unit) {
    if (isNotBlank()) block()
}
