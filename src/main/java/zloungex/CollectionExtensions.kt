package zloungex

/**
 * The list itself, or null when it is empty (a value that is sent only when there is one).
 */
fun <T> List<T>.notEmptyOrNull(): List<T>? = ifEmpty { null }
