package blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import app.campaign.BlockUiModel
import app.lounge.actions.ListenerBase
import app.multiadapter.ViewHolderFactory
import app.ui.recycler.FocusableHost
import app.ui.screen.ScreenRenderer
import com.google.common.collect.ImmutableMap
import com.google.common.util.concurrent.b_2
import composable.ComposableLambda
import composition.StandInContent
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

/**
 * The category tab's block rows: one composed adapter entry per block type, of that type's view
 * type, drawn by the type's renderer, whose events go to [onEvent].
 */
fun buildBlockItems(
    renderers: ImmutableMap<SolnoMexBlockType, ScreenRenderer>,
    onEvent: (ListenerBase) -> Unit,
): List<ViewHolderFactory> = renderers.map { (type, renderer) ->
    b_2.m(
        type.ordinal,
        false,
        FocusableHost(type.isComposeInteropViewFocusable),
        ComposableLambda(false, type.ordinal, BlockRow(renderer, onEvent)),
        22,
    )
}

private class BlockRow(
    private val renderer: ScreenRenderer,
    private val onEvent: (ListenerBase) -> Unit,
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(item: Any?, owner: Any?, position: Any?, composer: Any?, changed: Any?): Any? {
        // The renderers are compiled composables: they compose in the composer stand-in, hosted by the row's composition.
        val content: @Composable () -> Unit = { StandInContent(RenderedBlock(renderer, item as BlockUiModel, onEvent, position as Int)) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** A block drawn by its renderer, as the stand-in composer composes it (composer, changed flags). */
private data class RenderedBlock(
    val renderer: ScreenRenderer,
    val block: BlockUiModel,
    val onEvent: (ListenerBase) -> Unit,
    val position: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) =
        renderer.render(block, { onEvent(it as ListenerBase) }, position, Modifier, composer as m_2, 0)
}
