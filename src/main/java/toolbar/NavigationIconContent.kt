package toolbar

import androidx.compose.runtime.m_2
import app.rx.EmptyModifier
import de.fenrorel.lounge.ui.compose.ToolbarNavigationIcon
import material.MaterialWidgets

/**
 * The navigation slot of the toolbar (com.bumptech.glide.c_2.l): kind 3 is an icon button that
 * navigates, showing the navigation icon with its own content description; no icon, no button.
 */
class NavigationIconContent(
    private val icon: ToolbarNavigationIcon?,
    private val onNavigate: () -> Unit,
    private val title: String?,
    private val kind: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        when (kind) {
            3 -> {
                val navigationIcon = icon ?: return
                MaterialWidgets.iconButton(onNavigate, null, false, null, { c: m_2, _: Int ->
                    io.reactivex.exceptions.a_2.b(
                        G4.l_2.O(navigationIcon.iconRes, 0, c), I0.d_2.N(c, navigationIcon.contentDescriptionRes),
                        EmptyModifier.INSTANCE, null, null, 1.0f, null, c, 0, 0,
                    )
                }, composer, 0, 4)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
