// Stand-in for Compose UI's semantics modifiers under another name: semantics.SemanticsModifiers.
package app.semantics

typealias SemanticsModifiers = semantics.SemanticsModifiers
