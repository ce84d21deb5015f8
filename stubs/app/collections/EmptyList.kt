// Stand-in for an obfuscated Kotlin standard-library class: the shared empty, read-only list
// (kotlin.collections.EmptyList), which the decompiled Java names app.collections.EmptyList.
package app.collections

object EmptyList : List<Nothing> by emptyList(), java.io.Serializable
