// Stand-in for an obfuscated foundation-layout name: the scope of a row's content (RowScope), which
// button content lambdas are handed.
package androidx.compose.foundation.layout

typealias m0_2 = RowScope
