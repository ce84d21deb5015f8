package app.changes

/**
 * Gives the composition stack-trace frames that lead to a source line (null when the line is not
 * known).
 */
fun interface TraceSource {
    fun framesFor(line: Int?): List<Any?>
}
