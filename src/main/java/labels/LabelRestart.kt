package labels

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import com.bumptech.glide.c_2
import app.rx.BaseModifier
import de.fenrorel.lounge.compose.lux.LoyaltyPointsLabelSize

/** Composes a loyalty points label again from its restart scope. */
class LabelRestart(
    private val text: String,
    private val modifier: BaseModifier?,
    private val size: LoyaltyPointsLabelSize?,
    private val changed: Int,
    private val kind: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        c_2.e(text, modifier, size, composer, b_2.B(changed or 1))
    }
}
