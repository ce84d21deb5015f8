package app.inappmessage

import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import com.google.android.gms.internal.measurement.a2
import composables.ComposableBlock
import contextmenu.ContextMenuPopup
import designsystem.Dimensions
import formatting.TextBlockStyle
import grid.FixedColumns
import gridconfig.GridOptions
import gridcontent.GridContentLambda
import image.NetworkImage
import kotlinx.collections.immutable.ImmutableList
import layoutstate.LayoutStateLambda
import lazygrid.LazyGrids
import tortemex.com.google.protobuf.N2_2
import measure.ScaleModes
import node.NodeUpdaters
import placeholder.Placeholders
import resources.ResourceHelpers
import shapes.Shapes
import stateactions.StateActionLambda
import teaser.Teaser
import theme.AppColors
import theme.ThemeLocals
import app.rx.Alignments
import app.rx.EmptyUiModifier
import app.rx.Modifiers
import app.rx.UiModifier

// Kind 1, kind 2 (the popup body, with its constructor) and the else kind of InAppMessageLambda,
// which no file constructs (InAppMessageContentLambda builds kind 0): moved text unchanged, out of
// the build. A kind returns to InAppMessageLambda once a caller builds it.
class InAppMessageLambdaPending(
    val payload: Any?,
    val content: Any?,
    val owner: Any?,
    val scope: Any?,
    val kind: Int,
) {

    /**
     * Secondary constructor for the popup body. It fixes kind at 2 and reorders the arguments, so
     * scope holds the W_2 state and owner holds the ContextMenuPopup.
     */
    constructor(payload: UiModifier, scope: W_2<*>, content: ComposableBlock, owner: ContextMenuPopup) :
        this(payload, content, owner, scope, 2)

    fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = l_2.a
        when (kind) {
            1 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                // The whole teaser column is clickable, and content is its click handler.
                val clickable = androidx.compose.foundation.a_2.d(
                    o0_2.m(payload as EmptyUiModifier, 200.0f), false, null, null, content as () -> Unit, 15
                )
                val measurePolicy = u_2.a(androidx.compose.foundation.layout.k.c, Alignments.columnStart, composer, 0)
                val impl = composer as r_2
                val keyHash = impl.T.hashCode()
                val localMap = impl.l()
                val materialized = Modifiers.materialize(composer, clickable)
                val createNode = NodeUpdaters.createNode
                // Emits the column layout node.
                impl.Y()
                if (impl.S) {
                    impl.k(createNode)
                } else {
                    impl.i0()
                }
                androidx.compose.runtime.b_2.x(NodeUpdaters.setMeasurePolicy, composer, measurePolicy)
                androidx.compose.runtime.b_2.x(NodeUpdaters.setLocalMap, composer, localMap)
                val setKeyHash = NodeUpdaters.setKeyHash
                // The key hash is written only when the node is new or when K() differs from it.
                if (impl.S || impl.K() != keyHash) {
                    N2_2.v(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(NodeUpdaters.setModifier, composer, materialized)
                val teaser = owner as Teaser
                val url = teaser.image.url()
                // A missing URL still renders the image slot, with an empty string and the
                // placeholder drawable.
                val imageUrl = url ?: ""
                val drawable = Placeholders.drawable(composer, 20)
                val scale = ScaleModes.crop
                val alignment = Alignments.center
                val modifier = EmptyUiModifier.INSTANCE
                NetworkImage.render(imageUrl, null, o0_2.j(modifier, 200.0f), drawable, alignment, scale, null, composer, 1769904, 144)
                val teaserText = teaser.text
                // A null teaser text is shown as an empty string.
                val text = teaserText ?: ""
                val textStyle = scope as TextBlockStyle
                val fullWidth = o0_2.c(modifier, 1.0f)
                val localColors = ThemeLocals.colors
                val background = androidx.compose.foundation.a_2.b(
                    fullWidth,
                    ResourceHelpers.surfaceColor((composer as r_2).j(localColors) as AppColors, composer),
                    Shapes.rectangle
                )
                val padding = Dimensions.contentPadding
                val padded = androidx.compose.foundation.layout.d_2.z(background, padding, padding, padding, padding)
                val softWrap = textStyle.softWrap
                val style = textStyle.textStyle
                a2.c(text, teaser.annotations, teaser.links, textStyle.maxLines, softWrap, style, padded, composer, 0)
                // p(true) matches the Y() above, so everything emitted since then sits inside the
                // column.
                impl.p(true)
                return Unit
            }
            2 -> {
                val composer = p1 as m_2
                val changedFlags = (p2 as Number).toInt()
                // Example: changedFlags = 2 gives shouldRender false and leaves the decision to N.
                // changedFlags = 3 gives true.
                val shouldRender = (3 and changedFlags) != 2
                val forceFlag = changedFlags and 1
                val impl = composer as r_2
                if (impl.N(forceFlag, shouldRender)) {
                    // Neither this callback nor the dismiss callback has a key. Each is created
                    // once, on the run where K() returns empty, and keeps the state captured then.
                    var onPositioned = impl.K()
                    val state = scope as W_2<*>
                    if (onPositioned === empty) {
                        onPositioned = LayoutStateLambda(state, 9)
                        impl.f0(onPositioned)
                    }
                    val positioned = androidx.compose.ui.layout.a_2.d(payload as UiModifier, onPositioned as (Any?) -> Unit)
                    val measurePolicy = o_2.d(Alignments.topStart, true)
                    val keyHash = impl.T.hashCode()
                    val localMap = impl.l()
                    val materialized = Modifiers.materialize(impl, positioned)
                    val createNode = NodeUpdaters.createNode
                    // Emits the box layout node.
                    impl.Y()
                    if (impl.S) {
                        impl.k(createNode)
                    } else {
                        impl.i0()
                    }
                    androidx.compose.runtime.b_2.x(NodeUpdaters.setMeasurePolicy, impl, measurePolicy)
                    androidx.compose.runtime.b_2.x(NodeUpdaters.setLocalMap, impl, localMap)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    if (impl.S || impl.K() != keyHash) {
                        N2_2.v(keyHash, impl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(NodeUpdaters.setModifier, impl, materialized)
                    (content as ComposableBlock).invoke(impl, 0)
                    var onDismiss = impl.K()
                    if (onDismiss === empty) {
                        onDismiss = StateActionLambda(state, 14)
                        impl.f0(onDismiss)
                    }
                    (owner as ContextMenuPopup).show(onDismiss as () -> Unit, impl, 6)
                    impl.p(true)
                } else {
                    impl.Q()
                }
                return Unit
            }
            else -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                val columns = FixedColumns(4)
                val spacing = Dimensions.itemSpacing
                val verticalSpacing = androidx.compose.foundation.layout.k.g(spacing)
                val horizontalSpacing = androidx.compose.foundation.layout.k.g(spacing)
                // Padding is horizontal only; the vertical value passed is 0.
                val modifier = androidx.compose.foundation.layout.d_2.y(o0_2.b, Dimensions.horizontalPadding, 0.0f, 2)
                val impl = composer as r_2
                impl.V(-1224400529)
                val onItemClick = payload as (Any?) -> Unit
                val itemClickChanged = impl.f(onItemClick)
                val options = content as GridOptions
                // Kotlin's `or` does not short-circuit, so f(...) runs for all four inputs on
                // every pass, even after one reports a change. Switching to || would skip the
                // later calls.
                val optionsChanged = itemClickChanged or impl.f(options)
                val items = owner as ImmutableList<*>
                val itemsChanged = optionsChanged or impl.f(items)
                val onItemShown = scope as (Any?) -> Unit
                val anyChanged = itemsChanged or impl.f(onItemShown)
                var gridContent = impl.K()
                if (anyChanged || gridContent === empty) {
                    // The grid content is rebuilt when any of the four inputs changed, so it never
                    // keeps an old click handler, options or list.
                    gridContent = GridContentLambda(items, onItemClick, options, onItemShown, 8)
                    impl.f0(gridContent)
                }
                val content = gridContent as (Any?) -> Unit
                impl.p(false)
                LazyGrids.verticalGrid(
                    columns, modifier, null, null, verticalSpacing, horizontalSpacing, null, false, null, content,
                    impl, 0, 924
                )
                return Unit
            }
        }
    }
}
