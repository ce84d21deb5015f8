// Stand-in for Compose's Alignment companion under another name that the project's composables
// use: the same object as app.rx.Alignments.
package app.ui.core

typealias Alignments = app.rx.Alignments
