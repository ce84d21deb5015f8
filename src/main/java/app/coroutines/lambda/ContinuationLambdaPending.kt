package app.coroutines.lambda

import android.database.Cursor
import androidx.compose.runtime.W_2
import app.animation.OffsetUpdateLambda
import app.auth.AuthFlowHandler
import app.auth.AuthState
import app.sso3.FailureState
import kotlinx.collections.immutable.ImmutableList
import app.datastore.PreferenceSnapshot
import app.event.CampaignEntry
import app.event.TargetingOptionsModel
import app.events.EventDispatcher
import app.events.StatusEvent
import app.geometry.PackedOffset
import app.gesture.OffsetAnimator
import app.graphics.PackedColor
import app.immutable.ReadOnlyList
import app.immutableutils.toReadOnlyMap
import app.indication.InteractionStateHolder
import app.interaction.FocusGained
import app.interaction.FocusLost
import app.interaction.HoverEnded
import app.interaction.HoverStarted
import app.interaction.PressCancelled
import app.interaction.PressReleased
import app.interaction.PressStarted
import app.interaction.TrackedInteraction
import app.interaction.UserInteraction
import app.lazylayout.ListItemInfo
import app.lazylayout.ListLayoutInfo
import app.lazylayout.ScrollableListState
import app.layoutitems.LayoutItem
import app.listing.ListState
import app.node.invalidateDraw
import app.node.invalidateLayer
import app.pressindicator.PressIndicatorNode
import app.products.SelectedItem
import app.ripple.RippleAlphaValues
import app.ripple.RippleEffectNode
import app.ripple.RippleIndicationNode
import app.ripple.RippleInstance
import app.settings.PreferenceKeys
import app.settings.StoredPreference
import app.statelayer.StateLayer
import app.target.EventTarget
import app.tiles.TrackableTile
import app.lorrovia.ListLoader
import com.google.common.util.concurrent.b_2
import com.lorrovia.sdk.ubform.LorroviaInternal
import com.lorrovia.sdk.ubform.sdk.banner.BannerPosition
import de.fenrorel.lounge.ui.account.ChangeEmailViewModel
import de.fenrorel.lounge.ui.account.ChangePasswordViewModel
import io.reactivex.exceptions.a_2
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import org.json.JSONObject

// caseIds of ContinuationLambda that no file constructs (built: 0 CompositionEffectRunner, 7 TabEventCollector,
// 20 OffsetFlow; 2 and 22/else stay with the constructors that fix them). Text unchanged.
@Suppress("UNCHECKED_CAST")
class ContinuationLambdaPending(val delegate: Any?, val kind: Int, val captured: Any?) {

    suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val changedKeys = value as Set<String>
                // Matching is a case-insensitive substring test. A key that matches several
                // changed keys is still added only once.
                val matches = buildSet {
                    for (key in captured as Array<String>) {
                        for (changedKey in changedKeys) {
                            if (key.contains(changedKey, ignoreCase = true)) {
                                add(key)
                            }
                        }
                    }
                }.takeIf { it.isNotEmpty() }
                // Nothing is emitted when no key matches.
                if (matches != null) {
                    (delegate as FlowCollector<Any?>).emit(matches)
                }
            }
            3 -> {
                val layoutInfo = value as ListLayoutInfo
                var visible: List<ListItemInfo> = layoutInfo.visibleItems
                // first() throws on an empty list, so at least one visible item is required.
                val first = visible.first()
                // Drops the first item unless it is fully visible.
                if (!(abs(first.offset) < (1 - 0.0f) * first.size)) {
                    visible = visible.takeLast(visible.lastIndex)
                }
                val last = visible.lastOrNull()
                // Drops the last item unless it fits into the viewport.
                val result = if (last != null && !(layoutInfo.viewportEnd - last.offset >= last.size * 0.0f)) {
                    visible.take(visible.lastIndex)
                } else {
                    visible
                }
                (delegate as FlowCollector<Any?>).emit(result)
            }
            4 -> {
                val cursor = value as Cursor
                val campaigns = ArrayList<CampaignEntry>()
                // use closes the cursor even when a row fails to parse. An empty cursor emits an
                // empty list.
                cursor.use {
                    if (cursor.count != 0) {
                        while (cursor.moveToNext()) {
                            // A missing column gives index -1, which makes the getter throw.
                            val id: String = cursor.getString(cursor.getColumnIndex("id"))
                            val status: String = cursor.getString(cursor.getColumnIndex("status"))
                            val timesShown = cursor.getInt(cursor.getColumnIndex("timesShown"))
                            val targetingId: String = cursor.getString(cursor.getColumnIndex("targetingId"))
                            val formId: String = cursor.getString(cursor.getColumnIndex("formId"))
                            val createdAt: String = cursor.getString(cursor.getColumnIndex("createdAt"))
                            val lastModified: String = cursor.getString(cursor.getColumnIndex("lastModified"))
                            val position = BannerPosition.Companion.a(
                                cursor.getString(cursor.getColumnIndex("bannerPosition"))
                            )
                            val targetingJson = JSONObject(
                                cursor.getString(cursor.getColumnIndex("targetingRuleByteArray"))
                            )
                            // options and rule are required here, and getJSONObject throws if
                            // either is absent. last_modified_at is optional and becomes null.
                            val ruleJson: JSONObject = targetingJson.getJSONObject("options")
                                .getJSONObject("rule")
                            val rule = b_2.t(ruleJson)
                            val targetingOptionsId: String = targetingJson.getString("id")
                            val lastModifiedAt: String? = if (targetingJson.has("last_modified_at")) {
                                targetingJson.getString("last_modified_at")
                            } else {
                                null
                            }
                            val targetingOptions = TargetingOptionsModel(rule, targetingOptionsId, lastModifiedAt, null)
                            val resetDuration = cursor.getLong(cursor.getColumnIndex("resetDuration"))
                            val lastShown = cursor.getLong(cursor.getColumnIndex("lastShown"))
                            campaigns.add(
                                CampaignEntry(
                                    id, status, timesShown, targetingId, formId, createdAt, lastModified,
                                    position, targetingOptions, resetDuration, lastShown
                                )
                            )
                        }
                    }
                }
                (delegate as FlowCollector<Any?>).emit(campaigns.toList())
            }
            5 -> {
                // Values arriving while the view model is inactive are dropped.
                if ((captured as ChangeEmailViewModel).isActive) {
                    (delegate as FlowCollector<Any?>).emit(value)
                }
            }
            6 -> {
                // Values arriving while the view model is inactive are dropped.
                if ((captured as ChangePasswordViewModel).isActive) {
                    (delegate as FlowCollector<Any?>).emit(value)
                }
            }
            8 -> {
                val selected = value as ReadOnlyList<SelectedItem>
                val pairs = selected.map { item ->
                    val indexed = (captured as ArrayList<IndexedValue<Any?>>)[item.index]
                    // item.index selects an entry in captured, and the emitted pair carries that
                    // entry's stored index rather than item.index.
                    Pair(indexed.index, indexed.value)
                }
                (delegate as FlowCollector<Any?>).emit(pairs)
            }
            9 -> {
                val interaction = value as UserInteraction
                val interactions = delegate as ImmutableList<*>
                if (interaction !is HoverStarted && interaction !is FocusGained && interaction !is PressStarted) {
                    if (interaction is HoverEnded) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is FocusLost) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is PressReleased) {
                        interactions.remove(interaction.press)
                    } else if (interaction is PressCancelled) {
                        interactions.remove(interaction.press)
                    }
                } else {
                    interactions.add(interaction)
                }
                val content = interactions.content
                val size = interactions.size
                var flags = 0
                val holder = captured as InteractionStateHolder
                // Flags are rebuilt from every interaction still in the list, so a removal clears
                // its bit. Focus sets 1, hover 2 and press 4; for example, hover plus press gives
                // 6.
                for (index in 0 until size) {
                    val active = content[index] as UserInteraction
                    if (active is HoverStarted) {
                        flags = flags or 2
                    } else if (active is FocusGained) {
                        flags = flags or 1
                    } else if (active is PressStarted) {
                        flags = flags or 4
                    }
                }
                holder.activeFlags.update(flags)
            }
            10 -> {
                val target = (value as PackedOffset).packedValue
                val animator = captured as OffsetAnimator
                // The mask clears the sign bit of both 32-bit halves, so a negative value compares
                // the same as its positive counterpart.
                val current = (animator.currentValue() as PackedOffset).packedValue and 0x7fffffff7fffffffL
                // 0x7FC000007FC00000 marks an unspecified offset.
                if (current != 9205357640488583168L && (0x7fffffff7fffffffL and target) != 9205357640488583168L &&
                    Float.fromBits(((animator.currentValue() as PackedOffset).packedValue and 0xffffffffL).toInt()) !=
                    Float.fromBits((target and 0xffffffffL).toInt())
                ) {
                    (delegate as CoroutineScope).launch(
                        block = OffsetUpdateLambda(animator, target, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // Snaps when either offset is unspecified or when the low 32-bit halves are
                    // equal as floats. It animates only when both are specified and those halves
                    // differ.
                    animator.snapTo(PackedOffset(target))
                }
            }
            11 -> {
                val interaction = value as UserInteraction
                val node = captured as RippleEffectNode
                if (interaction is PressStarted) {
                    var container = node.container
                    // The container is created on first press and cached on the node.
                    if (container == null) {
                        container = a_2.g(node.hostView)
                        node.container = container
                    }
                    val ripple = container.obtainRipple(node)
                    ripple.addRipple(
                        interaction,
                        node.bounded,
                        node.rippleSize,
                        node.rippleRadius,
                        (node.color.value as PackedColor).packed,
                        (node.rippleAlpha.value as RippleAlphaValues).pressedAlpha,
                        node.onInvalidate
                    )
                    node.activeRipple.value = ripple
                } else if (interaction is PressReleased || interaction is PressCancelled) {
                    // Release or cancel removes the ripple but leaves activeRipple pointing at it.
                    val ripple = node.activeRipple.value as RippleInstance?
                    if (ripple != null) {
                        ripple.removeRipple()
                    }
                } else {
                    node.stateLayer.handleInteraction(interaction, delegate as CoroutineScope)
                }
            }
            12 -> {
                val interaction = value as UserInteraction
                val node = captured as RippleIndicationNode
                if (interaction is TrackedInteraction) {
                    // Tracked interactions that arrive before attachment are queued in
                    // pendingInteractions.
                    if (node.isAttached) {
                        node.handleTrackedInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    var stateLayer = node.stateLayer
                    // The state layer is created lazily on the first untracked interaction, which
                    // also invalidates the draw.
                    if (stateLayer == null) {
                        stateLayer = StateLayer(node.rippleAlpha, node.bounded)
                        invalidateDraw(node)
                        node.stateLayer = stateLayer
                    }
                    stateLayer.handleInteraction(interaction, delegate as CoroutineScope)
                }
            }
            13 -> {
                val interaction = value as UserInteraction
                val pressCount = delegate as Ref.IntRef
                if (interaction is PressStarted) {
                    // Overlapping presses are counted, so the node stays pressed until every press
                    // is released or cancelled.
                    pressCount.element++
                } else if (interaction is PressReleased) {
                    pressCount.element--
                } else if (interaction is PressCancelled) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = captured as PressIndicatorNode
                // The layer is invalidated only when the pressed state actually changes.
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    invalidateLayer(node)
                }
            }
            14 -> {
                val preferences = value as PreferenceSnapshot
                val stored = preferences.get(PreferenceKeys.STORED_VALUE) as String?
                (delegate as FlowCollector<Any?>).emit(StoredPreference(stored))
            }
            15 -> {
                val event = value as StatusEvent
                val target = captured as EventTarget
                (delegate as EventDispatcher).dispatch(target, event)
            }
            16 -> {
                val items = value as List<ListItemInfo>
                val pairs = items.map { item ->
                    Pair(item.index, (captured as List<Any?>)[item.index])
                }
                (delegate as FlowCollector<Any?>).emit(pairs)
            }
            17 -> {
                val items = value as List<LayoutItem>
                val tiles = items.filter { it.contentType == TrackableTile::class }
                val trackingData = ArrayList<Any>()
                for (tile in tiles) {
                    val data = ((captured as ReadOnlyList<Any?>)[tile.index] as? TrackableTile)?.trackingData
                    if (data != null) {
                        trackingData.add(data)
                    }
                }
                // Keys are positions within trackingData, not tile indexes. For example, tiles at
                // indexes 3 and 7 that both carry data map to {0, 1}.
                val byIndex = trackingData.withIndex()
                    .associate { it.index to it.value }
                    .toReadOnlyMap()
                // The callback is not called when no tile carries tracking data.
                if (!byIndex.isEmpty()) {
                    (delegate as (Any?) -> Unit).invoke(byIndex)
                }
            }
            18 -> {
                val state = value as AuthState
                if (state is FailureState) {
                    // A failure state is never emitted. It is turned into a throwable and ends
                    // collection.
                    throw (captured as AuthFlowHandler).errorMapper.toThrowable(state.error)
                }
                (delegate as FlowCollector<Any?>).emit(state)
            }
            19 -> {
                try {
                    (delegate as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (captured as Ref.ObjectRef<Any?>).element = e
                    // The downstream failure is recorded before it is rethrown, so the caller can
                    // tell it came from the collector.
                    throw e
                }
            }
            21 -> {
                if ((delegate as suspend (Any?) -> Boolean).invoke(value)) {
                    (captured as FlowCollector<Any?>).emit(value)
                } else {
                    // The first value that fails the predicate ends collection. Passing this as
                    // the owner lets the catching side recognise its own abort.
                    throw AbortFlowException(this)
                }
            }
        }
    }
}
