package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** The semantics keys behind the properties of SemanticsProperties.kt. */
object SemanticsKeys {
    /** Compose's own key: test tags become the views' resource ids for UI tests. */
    val TestTagsAsResourceId = SemanticsPropertiesAndroid.TestTagsAsResourceId

    /** The class name that accessibility services are told for a node. */
    val AccessibilityClassName = SemanticsPropertyKey<String>("AccessibilityClassName")
}
