package lambdas

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.security.renderStatusText

/** Composes a sheet's status text (image URL and its description) again from its restart scope. */
class TwoStringRestarter(
    private val imageUrl: String?,
    private val contentDescription: String?,
    private val changed: Int,
    private val kind: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        renderStatusText(imageUrl, contentDescription, composer, b_2.B(changed or 1))
    }
}
