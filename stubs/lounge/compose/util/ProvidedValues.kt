// Stand-in for an obfuscated Compose runtime member: a composition local's provides (the value
// that it is to hold in the content composed under it), under the name that the decompiled
// composables of this package call it by.
package lounge.compose.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)
