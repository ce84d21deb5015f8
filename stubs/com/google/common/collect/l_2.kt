// Stand-in name for an obfuscated library class: Guava's ImmutableSet, as its users show (sets of
// interceptors, tracers and receivers that the graph builds with ImmutableSet.copyOf / of).
package com.google.common.collect

typealias l_2<E> = ImmutableSet<E>
