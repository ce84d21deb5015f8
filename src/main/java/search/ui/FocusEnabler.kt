/*
 * A reusable function object that sets FocusProperties.canFocus to one fixed flag; the two shared
 * instances cover both values.
 */
package search.ui

import androidx.compose.ui.focus.FocusProperties

class FocusEnabler(private val value: Boolean) : (FocusProperties) -> Unit {

    companion object {
        val enabledFocus = FocusEnabler(true)
        val disabledFocus = FocusEnabler(false)
    }

    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.canFocus = value
    }
}
