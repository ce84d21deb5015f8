/*
 * Holds one stack frame block list entry: a class name and its set of method names.
 */
package app.monitoring

import java.util.HashSet

public data class StackFrameBlockListEntry(
    public val className: String,
    public val methods: HashSet<String>,
)
