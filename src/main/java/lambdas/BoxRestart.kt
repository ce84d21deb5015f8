package lambdas

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import com.bumptech.glide.c_2
import app.rx.Modifier
import composable.ComposableLambda

/** Composes a box with content again from its restart scope. */
class BoxRestart(
    private val modifier: Modifier,
    private val content: ComposableLambda,
    private val changed: Int,
    private val kind: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        c_2.k(modifier, content, composer, b_2.B(changed or 1))
    }
}
