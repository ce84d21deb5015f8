// Where the served Compose UI meets the composer stand-in r_2: a served ComposeView (or any served
// composable) shows a decompiled composable lambda (composer, changed) by composing it in a
// stand-in composition of its own (an r_2, given the view's context, the hosting composition's locals and its context), and composes it
// again after each state write. The stand-in records nodes; what it recorded is shown here through
// the served UI, which lays it out, draws it and takes its touches: a node of the served UI is made
// again by its factory with each value that was set on it, a layout node of the decompiled code
// (Q0.j) becomes the served box, column, row or layout of its measure policy, and each kind that
// the stand-in composables record becomes the served composable that they stand for.
package composition

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Lambdas
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.key
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.o_2
import units.ScreenDensity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/** Composes content, a decompiled composable lambda, in a stand-in composition, and shows what it composed. */
@Composable
fun StandInContent(content: Any) {
    // A gone view's content is not composed (the catalog's compose grid, gone while its list shows).
    if ((LocalView.current.parent as? View)?.visibility == View.GONE) return
    val context = LocalContext.current
    val host = currentComposer.currentCompositionLocalMap
    val density = LocalDensity.current
    val parent = rememberCompositionContext()
    val composer = remember(content) {
        r_2().apply {
            setContext(context)
            setHost(host)
            setParent(parent)
            // The project's composables read the host's density under the local R0.r0_2.h, as a ScreenDensity.
            provide(R0.r0_2.h, object : ScreenDensity, Density by density {})
            setContent(content)
        }
    }
    // Each new composition of the stand-in is shown anew (written in a snapshot of its own, which the stand-in's
    // observer of state writes doesn't see).
    val shown = remember(composer) { mutableIntStateOf(0) }
    LaunchedEffect(composer) {
        r_2.writes().collect { if (composer.recomposeIfInvalid()) Snapshot.withMutableSnapshot { shown.intValue++ } }
    }
    CompositionLocalProvider(LocalShown provides shown) { Children(composer.root) }
}

/** How many times the stand-in composition being shown composed anew: the walk below reads it, and nothing skips. */
private val LocalShown = staticCompositionLocalOf<State<Int>> { mutableIntStateOf(0) }

/**
 * Shows a decompiled composable (given its composer) from served content, such as a lazy list's item, which the
 * served composer composes: in a stand-in composition, or in place where the stand-in composes already.
 */
@Composable
fun StandInItem(vararg keys: Any?, content: (m_2) -> Unit) {
    val composer = currentComposer
    if (composer is m_2) content(composer)
    else StandInContent(remember(*keys) { { c: Any?, _: Any? -> content(c as m_2) } })
}

@NonSkippableComposable
@Composable
private fun Children(node: r_2.Node) {
    LocalShown.current.value
    for (child in node.children.toList()) Show(child)
}

@NonSkippableComposable
@Composable
private fun Show(node: r_2.Node) {
    when (val value = node.value) {
        is Q0.j.LayoutNode -> StandInLayout(node, value)
        is String -> Kind(node, value)
        null -> Children(node)
        else -> if (node.factory != null) key(value) { ServedNode(node) } else Children(node)
    }
}

/** A node of the served UI, made by its factory and set as the stand-in set it (what ReusableComposeNode does). */
@Suppress("UNCHECKED_CAST")
@NonSkippableComposable
@Composable
private fun ServedNode(node: r_2.Node) {
    val composer = currentComposer
    composer.startReusableNode()
    if (composer.inserting) composer.createNode(node.factory as () -> Any) else composer.useNode()
    for ((setter, value) in node.props.entries.toList()) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter as Any.(Any?) -> Unit)
        }
    }
    Children(node)
    composer.endNode()
}

private fun modifierOf(value: Any?): Modifier = when (value) {
    is r0.q_2.Chain -> value.modifier
    is Modifier -> value
    else -> Modifier
}

private fun colorOf(value: Any?): Color = (value as? Long)?.takeIf { it != 0L }?.let { Color(it.toULong()) } ?: Color.Unspecified

private fun Modifier.clickOn(onClick: Any?, enabled: Boolean = true): Modifier =
    if (onClick == null) this else clickable(enabled) { Lambdas.invoke(onClick) }

/** A layout node of the decompiled code: the served layout of its measure policy, with its modifier. */
@NonSkippableComposable
@Composable
private fun StandInLayout(node: r_2.Node, layout: Q0.j.LayoutNode) = Laid(node, modifierOf(layout.modifier), layout.measurePolicy)

/** The node's children laid out by policy: a box, column or row of the stand-in's kind, or a served measure policy. */
@NonSkippableComposable
@Composable
private fun Laid(node: r_2.Node, modifier: Modifier, policy: Any?) {
    when (policy) {
        is o_2.Policy -> when (policy.kind) {
            "Column" -> Column(modifier, policy.arrangement as? Arrangement.Vertical ?: Arrangement.Top,
                policy.alignment as? Alignment.Horizontal ?: Alignment.Start) { Children(node) }
            "Row" -> Row(modifier, policy.arrangement as? Arrangement.Horizontal ?: Arrangement.Start,
                policy.alignment as? Alignment.Vertical ?: Alignment.Top) { Children(node) }
            else -> Box(modifier, policy.alignment as? Alignment ?: Alignment.TopStart) { Children(node) }
        }
        // The constraint layout's stand-in policy measures nothing: its children are stacked.
        is widgets.ConstraintMeasurePolicy -> Column(modifier) { Children(node) }
        is MeasurePolicy -> Layout({ Children(node) }, modifier, policy)
        else -> Column(modifier) { Children(node) }
    }
}

/** A node that a stand-in composable recorded by kind: the served composable that it stands for. */
@OptIn(ExperimentalLayoutApi::class)
@NonSkippableComposable
@Composable
private fun Kind(node: r_2.Node, kind: String) {
    val props = node.props
    val modifier = modifierOf(props["modifier"])
    val onClick = props["onClick"]
    val enabled = props["enabled"] as? Boolean ?: true
    when (kind) {
        "Text", "Header" -> Text(
            text = props["text"]?.toString().orEmpty(),
            modifier = modifier.clickOn(onClick),
            color = colorOf(props["color"]),
            maxLines = (props["maxLines"] as? Int)?.takeIf { it > 0 } ?: Int.MAX_VALUE,
            style = props["style"] as? TextStyle ?: if (kind == "Header") MaterialTheme.typography.titleMedium else LocalTextStyle.current,
        )
        "Icon" -> when (val painter = props["painter"]) {
            is Painter -> Icon(painter, props["contentDescription"] as String?, modifier, colorOf(props["tint"]).takeIf { it != Color.Unspecified } ?: Color.Black)
            is ImageVector -> Icon(painter, props["contentDescription"] as String?, modifier, colorOf(props["tint"]).takeIf { it != Color.Unspecified } ?: Color.Black)
            else -> Box(modifier.size(24.dp))
        }
        "Image" -> {
            val painter = props["painter"] as? Painter ?: (props["resource"] as? Int)?.let { painterResource(it) }
            if (painter != null) {
                Image(painter, props["contentDescription"] as String?, modifier, props["alignment"] as? Alignment ?: Alignment.Center,
                    props["contentScale"] as? ContentScale ?: ContentScale.Fit)
            } else {
                // An image by URL that nothing loads here: its place.
                Box(modifier.size(48.dp).background(Color.LightGray))
            }
        }
        "Box", "AnimatedVisibility", "LazyColumn" -> Column(modifier) { Children(node) }
        "Spacer" -> Spacer(modifier)
        "ProgressIndicator" -> CircularProgressIndicator(modifier)
        "SliderThumb" -> SliderDefaults.Thumb(props["interactionSource"] as? MutableInteractionSource ?: remember { MutableInteractionSource() },
            modifier, props["colors"] as? SliderColors ?: SliderDefaults.colors())
        "SliderTrack" -> SliderDefaults.Track(props["state"] as RangeSliderState, modifier, colors = props["colors"] as? SliderColors ?: SliderDefaults.colors())
        "ModalBottomSheet" -> Column(modifier.background(colorOf(props["color"]).takeIf { it != Color.Unspecified } ?: Color.White)) { Children(node) }
        "DragHandle" -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { BottomSheetDefaults.DragHandle(modifier, color = colorOf(props["color"]).takeIf { it != Color.Unspecified } ?: Color.Gray) }
        "IconButton" -> IconButton({ Lambdas.invoke(onClick) }, modifier, enabled) { Box { Children(node) } }
        "Divider" -> HorizontalDivider(modifier, (props["thickness"] as? Float)?.takeIf { it > 0f }?.dp ?: 1.dp,
            colorOf(props["color"]).takeIf { it != Color.Unspecified } ?: Color.LightGray)
        "TopAppBar" -> Row(modifier.background((props["colors"] as? TopAppBarColors)?.containerColor ?: Color.White).heightIn(min = 64.dp),
            verticalAlignment = Alignment.CenterVertically) { Children(node) }
        "Button" -> {
            val click = { Lambdas.invoke(onClick); Unit }
            val label: @Composable () -> Unit = { props["text"]?.let { Text(it.toString()) }; Children(node) }
            when (props["style"]) {
                "secondary" -> OutlinedButton(click, modifier, enabled) { label() }
                "text" -> TextButton(click, modifier, enabled) { label() }
                else -> Button(click, modifier, enabled) { label() }
            }
        }
        "GlobalRetailEventHeader" -> Column(modifier) {
            Text(props["title"]?.toString().orEmpty(), style = MaterialTheme.typography.titleMedium)
            Text(props["subtitle"]?.toString().orEmpty())
        }
        "Surface" -> Surface(modifier, props["shape"] as? Shape ?: RectangleShape,
            colorOf(props["color"]).takeIf { it != Color.Unspecified } ?: MaterialTheme.colorScheme.surface) { Column { Children(node) } }
        "FlowRow" -> FlowRow(modifier) { Children(node) }
        "FiltersBar" -> Row(modifier, verticalAlignment = Alignment.CenterVertically) { Children(node) }
        "ImmersiveMessage" -> Column(modifier.clickOn(onClick)) { Children(node) }
        "Layout" -> Laid(node, modifier, props["measurePolicy"])
        "Pager" -> {
            // The stand-in composed every page, one node each.
            val state = props["state"] as PagerState
            val pages = node.children.toList()
            if (props["orientation"] == Orientation.Vertical) VerticalPager(state, modifier) { pages.getOrNull(it)?.let { page -> Show(page) } }
            else HorizontalPager(state, modifier) { pages.getOrNull(it)?.let { page -> Show(page) } }
        }
        else -> Column(modifier.clickOn(onClick, enabled)) { Children(node) }
    }
}

/** Shows a decompiled composable lambda in this view (the served setContent takes a composable). */
fun ComposeView.setContent(content: composable.ComposableLambda) = setContent { StandInContent(content) }
