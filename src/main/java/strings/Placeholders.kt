package strings

/** Puts [value] in the format placeholder of [template] (a string resource such as "%s items"). */
fun formatPlaceholder(template: String, value: String): String = String.format(template, value)
