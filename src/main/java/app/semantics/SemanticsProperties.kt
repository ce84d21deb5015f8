/*
 * Declares two read-write semantics properties on SemanticsPropertyReceiver, each delegated to a
 * key in SemanticsKeys.
 */
package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

var SemanticsPropertyReceiver.testTagsAsResourceId: Boolean by SemanticsKeys.TestTagsAsResourceId

var SemanticsPropertyReceiver.accessibilityClassName: String by SemanticsKeys.AccessibilityClassName
