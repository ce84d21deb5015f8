// Stand-in for an obfuscated Compose type: the handle of a scheduled lazy-layout prefetch.
package androidx.compose.foundation.lazy.layout

interface X_2 {
    fun cancel()
}
