package app.text

/**
 * Fills a string resource's placeholders (%1$s, %2$s ...) with the given values.
 */
fun formatString(template: String, vararg args: Any?): String = String.format(template, *args)

@JvmName("formatStringOf")
fun String.formatString(vararg args: Any?): String = String.format(this, *args)
