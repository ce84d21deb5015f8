package blocks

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
        renderer.render(item as BlockUiModel, { onEvent(it as ListenerBase) }, position as Int, Modifier, composer as m_2, 0)
        return Unit
    }
}
