package zloungex

/**
 * This text, or the given default when it is null or blank.
 */
inline fun String?.ifNullOrBlank(default: () -> String): String = if (isNullOrBlank()) default() else this

/**
 * Fills the {0}, {1}, ... placeholders of this pattern, as java.text.MessageFormat does.
 */
fun String.messageFormat(vararg args: Any?): String = java.text.MessageFormat.format(this, *args)

/**
 * Fills the placeholders of pattern; the same as pattern.messageFormat(args).
 */
@JvmName("formatMessage")
fun messageFormat(pattern: String, vararg args: Any?): String = pattern.messageFormat(*args)
