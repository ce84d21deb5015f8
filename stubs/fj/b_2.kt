// Stand-in for an obfuscated kotlinx.collections.immutable name: the immutable list interface
// (the list that toPersistentList() and persistentListOf() hand out), handed on to the served
// kotlinx-collections-immutable.
package fj

typealias b_2<E> = kotlinx.collections.immutable.ImmutableList<E>
