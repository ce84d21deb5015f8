// Stand-in name for an obfuscated library class: a Guava immutable collection, as its one user shows
// (AttributionLinkHandler's handlers, iterated with forEach; the graph hands it an ImmutableSet).
package com.google.common.collect

typealias Y_2<E> = ImmutableCollection<E>
