package app.deals

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.campaign.ThbBlockUiModel
import app.log.ThbBanner

/**
 * The top highlighted banner in the compiled form that the block renderer calls for compact
 * screens: a click hands the banner to [onClick].
 */
object Flowables {
    @JvmStatic
    fun miraVioCompact(
        block: ThbBlockUiModel,
        onClick: (Any?) -> Unit,
        modifier: Modifier,
        composer: androidx.compose.runtime.m_2,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = { ThbBanner(block, { onClick(block) }, modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
