// Stand-in for an obfuscated kotlinx.collections.immutable name: the immutable list interface,
// handed on to the served kotlinx-collections-immutable.
package gj

typealias b_2<E> = kotlinx.collections.immutable.ImmutableList<E>
