// Stand-in for an obfuscated foundation-layout name: window insets (the served WindowInsets).
package androidx.compose.foundation.layout

typealias u0_2 = WindowInsets
