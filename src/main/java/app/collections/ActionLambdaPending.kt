package app.collections

import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import accessibility.SelectableDelegate
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.foundation.lazy.layout.l_2
import selection.Handle
import selection.SelectionHandleAnchor
import androidx.fragment.app.F_2
import androidx.lifecycle.p0_2
import campaign.CampaignLabel
import app.cart3.CartCampaign
import app.cart3.CartDetails
import app.cart3.CartItem
import app.cart3.CartModule
import cartnotification.CartNotificationText
import carousel.CarouselState
import app.compose3.CategoryTabState
import categorytab.ItemKeyLambda
import categorytab.TabStopEffectResult
import app.compose3.UpcomingCampaignStartLabel
import checks.Preconditions
import com.google.firebase.messaging.s_2
import composable.ComposableLambda
import consent.ConsentController
import consent.ConsentEvent
import app.consent.ConsentFragment
import consent.OpenLinkAction
import de.fenrorel.lounge.LoungeApp
import de.fenrorel.lounge.cart.notification.CartNotificationActivity
import de.fenrorel.lounge.cart.notification.CartNotificationService
import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import de.fenrorel.lounge.widget.WidgetProvider
import drawing.DrawingScope
import effects.StartEffectScope
import app.fragment.lifecycle.FocusableFragment
import functions.SingleArgFunction
import graphics.CanvasBridge
import io.reactivex.exceptions.CompositeException
import itemcontent.ItemContentLambda
import lazygrid.GridItemProvider
import lazygrid.GridLayoutInfo
import lazygrid.GridScrollState
import lazygrid.LazyLayoutMeasurer
import lazylist.ListContentScope
import lazylist.ListItemProvider
import lazylist.ListLayoutInfo
import logging.WidgetLogger
import numbers.Rounding
import pager.PagerDragHandler
import preconditions.AuthRedirectSource
import preconditions.AuthRedirectViewModel
import preconditions.PreconditionCheck
import rules.CartRule
import selection.CursorHandle
import selection.HandleInfo
import selection.SelectionKeys
import startup.StartupEvent
import text.StringMatching
import textfield.LayoutResultHolder
import textfield.ScrollOffsetState
import textlayout.TextLayout

// Kinds of ActionLambda that nothing in the sources constructs (only 3,4 are built: CategoryTabListenerUpdate, CampaignsLifecycleObserver; glide c_2's ActionLambda(onEvent, 12..17) are the filter screen's event lambdas, another class). Their branches
// name classes that exist nowhere; each returns to ActionLambda once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class ActionLambdaPending(val kind: Int, val target: Any?) {

    // from: override fun invoke(p1: Any?): Any? = when (kind) {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            // Formats one map entry; a key or value that is the map itself prints as a placeholder
            // instead of recursing into its own toString.
            val (key, value) = p1 as Map.Entry<*, *>
            val target = target as CatalogApi
            "${if (key === target) "(this Map)" else "$key"}=${if (value === target) "(this Map)" else "$value"}"
        }
        1 -> {
            val error = p1 as Throwable
            (target as CartModule).watchdog.warning(error, "fail to refresh cart cache")
            Unit
        }
        2 -> {
            val details = p1 as CartDetails
            target as CartRule
            // With the feature off every cart passes; otherwise only a total quantity of exactly 1
            // across all campaigns, or an unreserved cart, passes, so two items of quantity 1
            // fail.
            if (details.features.enabled) {
                val itemCount = details.campaigns.flatMap(CartCampaign::items).sumOf(CartItem::quantity)
                itemCount == 1 || details.isCartFromUnreservedCart
            } else
                true
        }
        5 -> {
            p1 as Int
            // Every index maps to the same target.
            target
        }
        6 -> {
            val index = p1 as Int
            val provider = target as ListItemProvider
            provider.getAndMeasure(index, provider.childConstraints)
        }
        7 -> {
            // The incoming delta is negated here and the result is negated back, so the caller
            // sees the consumed distance in its own sign.
            var delta = -(p1 as Float)
            target as LazyLayoutMeasurer
            var consumedDelta = 0f
            // Scrolling towards an edge that cannot scroll consumes nothing and returns 0.
            if ((!(delta < 0f) || target.canScrollBackward()) && (!(delta > 0f) || target.canScrollForward())) {
                // The previous call must have left at most half a pixel pending.
                if (!(Math.abs(target.pendingScroll) <= .5f)) {
                    Preconditions.illegalState("entered drag with non-zero pending scroll")
                }
                target.dragInProgress = true
                target.pendingScroll += delta
                // Deltas of up to half a pixel only accumulate in pendingScroll until a later call
                // pushes the sum past it.
                if (Math.abs(target.pendingScroll) > .5f) {
                    val scrolled = target.pendingScroll
                    val intDelta = Math.round(scrolled)
                    val newScrollState = (target.layoutInfoState.value as ListLayoutInfo)
                        .copyWithScrollDelta(intDelta, !target.hasLookahead)
                    var appliedScrollState: ListLayoutInfo? = null
                    // With a lookahead layout, both it and the current layout must accept the
                    // delta; otherwise the shortcut is dropped and a full remeasure is requested.
                    if (newScrollState != null) {
                        val lookahead = target.lookaheadLayoutInfo
                        if (lookahead != null) {
                            val newPinnedScrollState = lookahead.copyWithScrollDelta(intDelta, true)
                            if (newPinnedScrollState != null) {
                                target.lookaheadLayoutInfo = newPinnedScrollState
                                appliedScrollState = newScrollState
                            }
                        } else {
                            appliedScrollState = newScrollState
                        }
                    }

                    if (appliedScrollState != null) {
                        target.applyMeasureResult(appliedScrollState, target.hasLookahead, true)
                        l_2.m(target.placementInvalidator)
                        // Reports how much of scrolled left pendingScroll during the steps above.
                        target.notifyScrolled(scrolled - target.pendingScroll, appliedScrollState)
                    } else {
                        target.remeasurement?.forceRemeasure()
                        target.notifyScrolled(scrolled - target.pendingScroll, target.layoutInfo())
                    }
                }

                // Whatever remains above half a pixel counts as not consumed and is cleared for
                // the next call; a delta of 10.3 with 4.3 left reports 6.
                if (!(Math.abs(target.pendingScroll) <= .5f)) {
                    delta -= target.pendingScroll
                    target.pendingScroll = 0f
                }
                consumedDelta = delta
            }
            -consumedDelta
        }
        8 -> {
            p1 as StartEffectScope
            val viewModel = (target as CategoryTabState).viewModel
            viewModel.loadTab(viewModel.currentTab, false)
            TabStopEffectResult()
        }
        9 -> {
            val receiver = p1 as SemanticsReceiver
            SemanticsSetters.setTraversalIndex(receiver, 2f)
            SemanticsSetters.setContentDescription(receiver, (target as CampaignLabel).contentDescription)
            Unit
        }
        10 -> {
            val receiver = p1 as SemanticsReceiver
            SemanticsSetters.setTraversalIndex(receiver, 2f)
            val dateTimeText = (target as UpcomingCampaignStartLabel).dateTimeText
            // No description is set when the date text is null, leaving only the traversal index.
            if (dateTimeText != null) {
                SemanticsSetters.setContentDescription(receiver, dateTimeText)
            }
            Unit
        }
        11 -> {
            val index = p1 as Int
            (target as GridItemProvider).getAndMeasure(index)
        }
        12 -> {
            var delta = -(p1 as Float)
            target as GridScrollState
            var consumedDelta = 0f
            // Same steps as the list variant above, for the grid state.
            if ((!(delta < 0f) || target.canScrollBackward()) && (!(delta > 0f) || target.canScrollForward())) {
                if (!(Math.abs(target.pendingScroll) <= .5f)) {
                    Preconditions.illegalState("entered drag with non-zero pending scroll")
                }
                target.pendingScroll += delta
                if (Math.abs(target.pendingScroll) > .5f) {
                    val scrolled = target.pendingScroll
                    val intDelta = Rounding.roundToInt(scrolled)
                    val newScrollState = (target.layoutInfoState.value as GridLayoutInfo)
                        .copyWithScrollDelta(intDelta, !target.hasLookahead)
                    var appliedScrollState: GridLayoutInfo? = null
                    if (newScrollState != null) {
                        val lookahead = target.lookaheadLayoutInfo
                        if (lookahead != null) {
                            val newPinnedScrollState = lookahead.copyWithScrollDelta(intDelta, true)
                            if (newPinnedScrollState != null) {
                                target.lookaheadLayoutInfo = newPinnedScrollState
                                appliedScrollState = newScrollState
                            }
                        } else {
                            appliedScrollState = newScrollState
                        }
                    }

                    if (appliedScrollState != null) {
                        target.applyMeasureResult(appliedScrollState, target.hasLookahead, true)
                        l_2.m(target.placementInvalidator)
                        target.notifyScrolled(scrolled - target.pendingScroll, appliedScrollState)
                    } else {
                        target.remeasurement?.forceRemeasure()
                        target.notifyScrolled(scrolled - target.pendingScroll, target.layoutInfo())
                    }
                }

                if (!(Math.abs(target.pendingScroll) <= .5f)) {
                    delta -= target.pendingScroll
                    target.pendingScroll = 0f
                }
                consumedDelta = delta
            }
            -consumedDelta
        }
        // A null target never matches, because the argument is cast as non-null.
        13 ->
            (p1 as CampaignResponse) == target as CampaignResponse?
        14 -> {
            /*
             * Rounds the dragged distance to whole pages and moves the target page by that amount.
             */
            val floatValue = p1 as Float
            target as PagerDragHandler
            val pageSize = target.state.pageSize()
            val state = target.state
            // A zero page size gives no page change instead of dividing by zero; a 230 px drag
            // over 100 px pages moves 2 pages, then coercePage clamps the result.
            val pages = Rounding.roundToInt(if (pageSize != 0) floatValue / state.pageSize() else 0f)
            val page = state.coercePage(state.currentPage() + pages)
            state.targetPage.update(page)
            Unit
        }
        15 -> {
            val url = p1 as String
            target as ConsentFragment
            val viewModel = target.viewModel
            val controller = viewModel.controller
            controller.logger.debug("Clicked link $url")
            // Only links with the deny prefix deny consent and close the screen; all others go to
            // the link handler.
            if (StringMatching.startsWith(url, "exampleapp://#deny", false)) {
                viewModel.deny()
                target.close()
            } else
                controller.onLinkAction.invoke(OpenLinkAction(url))
            Unit
        }
        16 -> {
            val event = p1 as ConsentEvent
            target as ConsentController
            target.logger.debug("Event triggered: $event")
            // A failing handler is logged and not rethrown.
            try {
                target.onEvent.invoke(event)
            } catch (e: Throwable) {
                val message = "Error triggering $event"
                target.logger.error(message, e)
            }
            Unit
        }
        17 -> {
            p1 as CartNotificationText
            target as CartNotificationActivity
            target.binding().messageView.run {
                text = p1.text
                contentDescription = p1.contentDescription
            }
            Unit
        }
        18 -> {
            val error = p1 as Throwable
            (target as CartNotificationService).watchdog.error("error emitting cart notification timer", error)
            Unit
        }
        19 -> {
            p1 as ListContentScope
            val items = (target as CarouselState).items
            // Count, keys and content all come from the same list, so each key matches its item.
            p1.items(
                items.size,
                null,
                ItemKeyLambda(2, items),
                ComposableLambda(true, 802480018, ItemContentLambda(2, items))
            )
            Unit
        }
        20 -> {
            (p1 as SemanticsReceiver).set(
                SelectionKeys.handleInfo,
                HandleInfo(Handle.Cursor, (target as CursorHandle).position(), SelectionHandleAnchor.Middle, true)
            )
            Unit
        }
        21 -> {
            // A null layout is stored as well; only a null holder is skipped.
            val layout = p1 as TextLayout?
            val holder = target as LayoutResultHolder?
            if (holder != null) {
                holder.layoutResult.value = layout
            }
            Unit
        }
        22 -> {
            var delta = p1 as Float
            target as ScrollOffsetState
            val offset = target.offset
            val newOffset = offset.e() + delta
            val maxOffset = target.maxOffset
            // Clamps so the offset stays between 0 and maxOffset and returns the delta actually
            // applied; offset 90, max 100 and delta 20 apply 10.
            if (newOffset > maxOffset.e())
                delta = maxOffset.e() - offset.e()
            else if (newOffset < 0f)
                delta = -offset.e()
            offset.j(offset.e() + delta)
            delta
        }
        23 -> {
            if (p1 as Boolean) (target as CartFragment).reloadCart()
            Unit
        }
        24 -> {
            (p1 as AccessibilityNodeInfo).isSelected = (target as SelectableDelegate).selected
            Unit
        }
        25 -> {
            p1 as StartupEvent
            WidgetLogger.shared.debug("Starting precondition check for ${(target as PreconditionCheck).view}")
            Unit
        }
        26 -> {
            val viewModel = p1 as p0_2
            // Other view model types are left untouched.
            if (viewModel is AuthRedirectViewModel) {
                viewModel.onAuthRedirectLink = (target as AuthRedirectSource).authRedirectLink()
            }
            Unit
        }
        27 -> {
            val exception = p1 as Throwable
            target as LoungeApp
            target.watchdog.error("unhandled Rx exception", exception)
            // A composite is logged once as a whole and then once per inner exception.
            if (exception is CompositeException)
                for (compositeException in exception.exceptions)
                    target.watchdog.error("unhandled Composite Rx exception", compositeException)
            Unit
        }
        else -> Unit
    }

// The else branch of ActionLambda.invoke (draws a drawable on a Compose canvas): only kinds 3 (CategoryTabListenerUpdate) and 4 (CampaignsLifecycleObserver) are built.
    fun part2(p1: Any?): Any? = when (kind) {
        else -> {
            val scope = p1 as DrawingScope
            val canvas = scope.drawContext().canvas()
            // The size is packed as two float bit patterns: width in the upper, height in the lower 32 bits.
            val width = Float.fromBits((scope.size() shr 32).toInt()).toInt()
            val height = Float.fromBits((scope.size() and 0xffffffffL).toInt()).toInt()
            val drawable = target as Drawable
            // Bounds are reset on every draw so the drawable fills the current size; fractions are
            // dropped, so a width of 100.7 draws at 100.
            drawable.setBounds(0, 0, width, height)
            drawable.draw(CanvasBridge.toNativeCanvas(canvas))
            Unit
        }
    }
}
