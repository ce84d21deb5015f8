package util

/**
 * True when none of the values is null.
 */
fun areAllPresent(vararg values: Any?): Boolean = values.all { it != null }
