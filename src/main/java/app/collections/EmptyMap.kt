package app.collections

/**
 * The empty read-only map, as Java callers name it (Kotlin's own empty map object is internal).
 */
object EmptyMap : Map<String, Nothing> by emptyMap()
