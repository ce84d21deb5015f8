package labels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import app.support2.AppHelpers
import de.fenrorel.lounge.compose.lux.PlusLabelSize

/**
 * Labels in the compiled form that decompiled composables call (composer, changed flags and the
 * defaults mask last).
 */
object LabelComposables {

    /** The plus pill with the given text and icon, composed in the caller's composer. */
    @JvmStatic
    fun PlusLabel(
        modifier: Modifier?,
        text: String,
        iconRes: Int,
        size: PlusLabelSize,
        composer: m_2,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            AppHelpers.PlusPill(modifier ?: Modifier, text, iconRes, size)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
