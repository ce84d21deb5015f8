/*
 * Packs several unrelated zero-argument actions into one callable class, and kind picks which one
 * runs. The actions are: building a text layout binding, settling pending scroll requests,
 * launching a deferred action, creating an item provider, computing bounds to bring into view,
 * opening a clicked link, rearranging a wrapping banner, swapping composer state and assembling
 * trace frames. The three stored values change meaning with kind and are cast on every call. A
 * TaskFunction must therefore be built with the types its kind expects, or invoke throws
 * ClassCastException.
 */
package app.compose2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.sheet.SheetStateController as BannerAction
import app.changes.ChangeList
import app.changes.TraceSource
import app.checks.Preconditions
import app.functions.ItemContentBlock
import app.functions.ItemKeyBlock
import app.geometry.Bounds
import app.launch.DeferredAction
import app.layout.LayoutHandle
import app.catalog.state.ItemProvider
import app.links.ClickableLink
import app.links.LinkItem
import app.links.LinkRange
import app.links.UrlLink
import app.pairing.SourcePair
import app.platform.UriOpener
import app.requests.BoundsRequest
import app.responder.ResponderNode
import app.feedback3.BannerHelper as BannerHost
import app.streams.ValueStream
import app.targets.TargetHandle
import app.textlayout.LayoutBinding
import app.textlayout.LayoutController
import app.textlayout.LayoutInfo
import app.textlayout.LayoutOptions
import app.ui.base2.ActionClickListener
import app.unit.SizeValues
import app.webview.binding.ScreenBinding as MessageBinding
import factories.GroupFactory
import com.google.android.gms.internal.measurement.a2
import de.fenrorel.lounge.lux.cta.LuxButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * receiver, owner and extra have no fixed type, and kind decides which branch of invoke reads
 * them. Any kind above 7 or below 0 takes the trace branch.
 */
class TaskFunction(
    val receiver: Any?,
    val owner: Any?,
    val extra: Any?,
    val kind: Int,
) : () -> Any? {
    // the last argument is not stored
    constructor(
        composer: androidx.compose.runtime.r_2,
        changes: ChangeList,
        state: androidx.compose.runtime.B0_2,
        reference: androidx.compose.runtime.V_2,
    ) : this(composer, changes, state, 7)

    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                // Reads the current layout info from the state holder and pairs it with the
                // controller's source stream before building the binding.
                val value = (receiver as androidx.compose.runtime.E_2).value as LayoutInfo
                val controller = owner as LayoutController
                val pair = SourcePair(controller.holder.source.value as ValueStream, value)
                return LayoutBinding(controller, value, extra as LayoutOptions, pair)
            }
            0 -> {
                val node = receiver as ViewportNode
                val queue = node.requests
                var result: Unit
                // Settles requests from the newest end of the queue. Each request whose bounds are
                // null or already fully inside the viewport is removed, and its continuation is
                // resumed with Unit. The loop stops at the first request still partly hidden,
                // which leaves it and all older ones queued. Example: with three requests where
                // only the newest is visible, one is resumed and two stay.
                while (true) {
                    val vector = queue.entries
                    var count = vector.size
                    result = Unit
                    if (count == 0) {
                        break
                    }
                    if (count == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    count--
                    val bounds = (vector.content[count] as ScrollRequest).bounds.invoke() as Bounds?
                    if (bounds != null && !node.isFullyVisible(node.viewportSize, bounds)) {
                        break
                    }
                    val entries = queue.entries
                    (entries.removeAt(entries.size - 1) as ScrollRequest).continuation.resumeWith(Result.success(result))
                }
                // Focus tracking is switched off once the focused child's bounds lie fully within
                // the viewport; null focused bounds leave it on.
                if (node.trackingFocus) {
                    val focused = node.focusedChildBounds()
                    if (focused != null && node.isFullyVisible(node.viewportSize, focused)) {
                        node.trackingFocus = false
                    }
                }
                val delta = ViewportNode.scrollDelta(node, extra as ScrollSpec)
                (owner as AnimationState).value = delta
                return result
            }
            2 -> {
                (receiver as () -> Unit).invoke()
                val action = DeferredAction(extra as TargetHandle, null)
                (owner as CoroutineScope).launch(block = action as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            3 -> return ItemProvider(
                (receiver as androidx.compose.runtime.W_2<*>).value as ItemContentBlock,
                (owner as androidx.compose.runtime.W_2<*>).value as ItemKeyBlock,
                ((extra as () -> Any?).invoke() as Number).toInt(),
            )
            4 -> {
                val coordinates = owner as LayoutHandle
                val request = extra as BoundsRequest
                val responder = receiver as ResponderNode
                val bounds = ResponderNode.localBoundsOf(responder, coordinates, request)
                // Without local bounds there is nothing to bring into view, so null is returned.
                return if (bounds != null) {
                    val scrollNode = responder.scrollNode
                    // A zero packed viewport size means the scroll node has not been placed yet,
                    // so fail reports that instead of computing an offset against an empty
                    // viewport.
                    if (SizeValues.areEqual(scrollNode.viewportSize, 0L)) {
                        Preconditions.fail("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flipping both sign bits negates the packed offset
                    bounds.translate(scrollNode.destinationOffset(scrollNode.viewportSize, bounds) xor -0x7fffffff80000000L)
                } else {
                    null
                }
            }
            5 -> {
                val opener = extra as UriOpener
                val link = (owner as LinkRange).item as LinkItem
                // A URL link with its own listener never starts an activity. Without a listener, a
                // VIEW intent is sent. A missing handler becomes an IllegalArgumentException, and
                // the outer catch swallows it along with any other IllegalArgumentException from
                // reading the URL or starting the activity.
                if (link is UrlLink) {
                    val listener = link.listener
                    if (listener != null) {
                        listener.onClick(link)
                    } else {
                        try {
                            val url = link.url
                            try {
                                opener.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                                throw IllegalArgumentException("Can't open $url.", e)
                            }
                        } catch (e: IllegalArgumentException) {
                            // a link that cannot be opened is ignored
                        }
                    }
                } else if (link is ClickableLink) {
                    // Clickable links only notify their listener, so a null listener or any other
                    // link type makes the click a no-op.
                    val listener = link.listener
                    listener?.onClick(link)
                }
                return Unit
            }
            6 -> {
                val binding = receiver as MessageBinding
                val message = binding.contentView as TextView
                // Only a message that wraps onto several lines changes the banner; a single-line
                // message keeps the layout as inflated.
                if (message.lineCount > 1) {
                    val root = binding.root as ConstraintLayout
                    GroupFactory.applyInsetsPadding(root, 0, 0, 7)
                    val closeButton = binding.errorView as ImageButton
                    closeButton.visibility = View.VISIBLE
                    closeButton.setOnClickListener(ActionClickListener(extra as BannerAction, 1))
                    val actionButton = binding.container as LuxButton
                    val messageId = message.id
                    (owner as BannerHost)
                    val actionParams = actionButton.layoutParams as ConstraintLayout.LayoutParams
                    // Moves the action button under the message. topToTop -1 is ConstraintLayout's
                    // UNSET, which clears the old top constraint, and bottomToBottom 0 is
                    // PARENT_ID, which pins the button to the bottom of the root.
                    actionParams.topToBottom = messageId
                    actionParams.topToTop = -1
                    actionParams.bottomToBottom = 0
                    actionButton.layoutParams = actionParams
                    val closeId = closeButton.id
                    val messageParams = message.layoutParams as ConstraintLayout.LayoutParams
                    // The message now ends at the close button's start edge, so its text cannot
                    // run under the button.
                    messageParams.endToStart = closeId
                    message.layoutParams = messageParams
                }
                return Unit
            }
            7 -> {
                val changes = owner as ChangeList
                val newState = extra as androidx.compose.runtime.B0_2
                val composer = receiver as androidx.compose.runtime.r_2
                // Each field is saved before it changes and put back in a finally block, innermost
                // first. This way changeList, G, o, v_3 and enabled regain their earlier values
                // whichever way the body exits.
                val writer = composer.M
                val previousChanges = writer.changeList
                try {
                    writer.changeList = changes
                    val previousState = composer.G
                    val previousOffsets = composer.o
                    val previousMap = composer.v_3
                    composer.o = null
                    composer.v_3 = null
                    try {
                        composer.G = newState
                        val previousEnabled = writer.enabled
                        try {
                            writer.enabled = false
                            // always fails at this point
                            throw NullPointerException()
                        } finally {
                            writer.enabled = previousEnabled
                        }
                    } finally {
                        composer.G = previousState
                        composer.o = previousOffsets
                        composer.v_3 = previousMap
                    }
                } finally {
                    writer.changeList = previousChanges
                }
            }
            else -> {
                val table = owner as androidx.compose.runtime.F0_2
                // A null anchor skips the call on table, so start is whatever t already holds.
                val anchor = receiver as androidx.compose.runtime.a_2?
                if (anchor != null) {
                    table.a(table.c(anchor) - table.t)
                }
                val start = table.t
                var line: Int? = null
                val frames = a2.h(table, null, start, null)
                val entry = frames.firstOrNull() as androidx.compose.runtime.tooling.a_2?
                if (entry != null) {
                    line = entry.a
                }
                // Traces are looked up for the line of the first frame, or for null when there are
                // no frames.
                var traces = (extra as TraceSource).framesFor(line)
                // The trace list is rebuilt only when a line was found and traces exist: the first
                // frame keeps its source information and takes the line, in front of the rest.
                if (line != null && traces.isNotEmpty()) {
                    val picked = traces.first() as androidx.compose.runtime.tooling.a_2
                    val rest = (traces as Iterable<*>).drop(1)
                    val collection = listOf(androidx.compose.runtime.tooling.a_2(picked.sourceInfo, line)) as Collection<*>
                    traces = (collection as Iterable<*>) + rest
                }
                val collection = frames as Collection<*>
                // The result always lists the traces first and the frames after them; with no
                // traces it is just the frames.
                return (traces as Iterable<*>) + collection
            }
        }
    }
}
