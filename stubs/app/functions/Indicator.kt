// Stand-in for an obfuscated Compose name: styled text (a CharSequence with spans and link
// annotations), handed on to the served androidx.compose.ui.text.AnnotatedString.
package app.functions

typealias Indicator = androidx.compose.ui.text.AnnotatedString
