package foundation

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import com.bumptech.glide.c_2
import app.rx.Modifier

/** Composes a drawing box again from its restart scope. */
class DrawRestart(
    private val modifier: Modifier,
    private val onDraw: (Any?) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        c_2.a(modifier, onDraw, composer, b_2.B(changed or 1))
    }
}
