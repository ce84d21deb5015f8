// Stand-in for an obfuscated AndroidX name: the owner of a lifecycle (LifecycleOwner), for Kotlin
// callers.
package androidx.lifecycle

typealias F_2 = LifecycleOwner
