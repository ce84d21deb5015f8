// Stand-in name for an obfuscated library type: the fragment library's Fragment, as its users show
// (they cast it to the app's fragments and hand it to fragment-result helpers). Kotlin users only:
// Java files name Fragment itself.
package androidx.fragment.app

typealias F_2 = Fragment
