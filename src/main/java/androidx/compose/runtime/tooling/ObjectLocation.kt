/*
 * Pairs a group number with an optional data offset, compared by value.
 */
package androidx.compose.runtime.tooling

internal data class ObjectLocation(@JvmField val group: Int, @JvmField val dataOffset: Int?)
