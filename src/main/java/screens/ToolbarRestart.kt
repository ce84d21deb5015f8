/*
 * Holds the arguments of one toolbar call so that its restart scope can compose it again. invoke
 * replays that call with the composer it is given, the captured arguments and the unchanged
 * defaults word.
 */
package screens

import androidx.compose.foundation.layout.u0_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.rx.Modifier
import de.fenrorel.lounge.ui.compose.ToolbarNavigationIcon
import material.ToolbarColors

/** Composes the toolbar (com.bumptech.glide.c_2.l) again from its restart scope, with its defaults word. */
class ToolbarRestart(
    private val modifier: Modifier,
    private val title: String?,
    private val enabled: Boolean,
    private val colors: ToolbarColors?,
    private val onNavigate: () -> Unit,
    private val icon: ToolbarNavigationIcon?,
    private val padding: u0_2?,
    private val changed: Int,
    private val defaults: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        // The Int passed in is ignored. Instead, changed with its lowest bit set goes through
        // b_2.B.
        com.bumptech.glide.c_2.l(modifier, title, enabled, colors, onNavigate, icon, padding, composer, b_2.B(changed or 1), defaults)
    }
}
