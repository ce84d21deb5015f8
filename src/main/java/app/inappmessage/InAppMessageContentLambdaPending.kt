package app.inappmessage

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.lazy.layout.I_2
import androidx.compose.foundation.lazy.layout.J_2
import androidx.compose.foundation.lazy.layout.L_2
import androidx.compose.foundation.lazy.layout.k0_2
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.runtime.U0_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import cataloglist.CatalogListState
import composables.ComposableBlock
import contextmenu.ContextMenuSession
import continuations.ResumableContinuation
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.image.ImageSource
import de.fenrorel.lounge.search.ui.SearchViewModel
import de.fenrorel.lounge.ui.compose.ToolbarNavigationIcon
import disposables.DisposableLambda
import effects.EffectRunner
import functionrefs.FunctionReferenceLambda
import grid.ItemSpan
import grid.SpanScope
import icons.IconComposables
import app.image.ImageRequest
import imageloading.LoadedImage
import menudata.MenuState
import menuui.MenuLayout
import methodrefs.MethodReferenceLambda
import pagedlists.PagedItems
import resources.ResourceHelpers
import searchevents.SearchModelLambda
import searchstate.SearchState
import searchui.SearchScreen
import spans.ItemSpanLambda

// Kinds 1 to 9 and the else kind of InAppMessageContentLambda, which no file constructs (ImmersiveMessageView builds
// kind 0): moved text unchanged, out of the build. A kind returns to InAppMessageContentLambda once
// a caller builds it.
class InAppMessageContentLambdaPending(
    val receiver: Any?,
    val kind: Int,
    val target: Any?,
) {
    fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = l_2.a
        when (kind) {
            1 -> {
                val source = p1 as ImageSource
                val drawable = p2 as Drawable
                val continuation = receiver as ResumableContinuation
                // The load callback can arrive after the continuation stopped being active. The
                // result is then dropped instead of resumed.
                if (continuation.isActive) {
                    continuation.resumeWith(LoadedImage(target as ImageRequest, source, drawable))
                }
                return Unit
            }
            2 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                val state = (target as W_2<*>).value as SearchState
                val impl = composer as r_2
                impl.V(5004770)
                val searchViewModel = receiver as SearchViewModel
                val changed = impl.h(searchViewModel)
                var onEvent = impl.K()
                // The reference is rebuilt when h(searchViewModel) reports a change, so it always
                // targets the current view model's onEvent.
                if (changed || onEvent === empty) {
                    val reference = FunctionReferenceLambda(
                        1, searchViewModel, SearchViewModel::class.java, "onEvent",
                        "onEvent(Lde/fenrorel/lounge/search/ui/event/SearchEvent;)V", 0, 12
                    )
                    impl.f0(reference)
                    onEvent = reference
                }
                impl.p(false)
                SearchScreen.render(state, onEvent as (Any?) -> Unit, null, impl, 0)
                impl.V(5004770)
                val searchViewModel2 = receiver as SearchViewModel
                val changed2 = impl.h(searchViewModel2)
                var onEffect = impl.K()
                if (changed2 || onEffect === empty) {
                    onEffect = SearchModelLambda(searchViewModel2, 1)
                    impl.f0(onEffect)
                }
                val onSideEffect = onEffect as (Any?) -> Unit
                impl.p(false)
                // The key is the constant Unit, so no value from this block can restart the
                // effect.
                EffectRunner.launch(Unit, null, onSideEffect, impl, 6)
                return Unit
            }
            3 -> {
                val composer = p1 as m_2
                val changedFlags = (p2 as Number).toInt()
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = 1 and changedFlags
                val impl = composer as r_2
                if (impl.N(forceFlag, shouldRender)) {
                    val changed = impl.f(receiver as ContextMenuSession)
                    var remembered = impl.K()
                    // The derived data holder is rebuilt only for a different session; otherwise
                    // the stored one is read.
                    if (changed || remembered === empty) {
                        remembered = androidx.compose.runtime.b_2.n(
                            MethodReferenceLambda(
                                0, receiver as ContextMenuSession, ContextMenuSession::class.java, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 27
                            )
                        )
                        impl.f0(remembered)
                    }
                    val data = (remembered as U0_2<*>).value as TextContextMenuData
                    MenuLayout.render(target as MenuState, data, impl, 0)
                } else {
                    impl.Q()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                IconComposables.icon(
                    ResourceHelpers.painter((receiver as ToolbarNavigationIcon).iconRes, 0, composer),
                    target as String, null, 0L, composer, 0, 12
                )
                return Unit
            }
            5 -> {
                val composer = p1 as m_2
                val changedFlags = (p2 as Number).toInt()
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val impl = composer as r_2
                if (impl.N(forceFlag, shouldRender)) {
                    (receiver as ComposableBlock).invokeWithScope(target as t_2, impl, 0)
                } else {
                    impl.Q()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as m_2
                val changedFlags = (p2 as Number).toInt()
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = 1 and changedFlags
                val impl = composer as r_2
                if (impl.N(forceFlag, shouldRender)) {
                    val itemContent = receiver as J_2
                    val itemProvider = itemContent.b.invoke() as L_2
                    val holder = target as I_2
                    // holder.c caches the last index found for holder.a.
                    var index = holder.c
                    val itemCount = itemProvider.a()
                    val key = holder.a
                    // The cached index is stale when the item moved; look it up by key.
                    if (index >= itemCount || itemProvider.b(index) != key) {
                        // Example: a cached index of 5 with 5 items is out of range, so the key is
                        // searched. A result of -1 means the key is gone, and holder.c keeps its
                        // old value.
                        index = itemProvider.d(key)
                        if (index != -1) {
                            holder.c = index
                        }
                    }
                    if (index != -1) {
                        // The found and not-found branches use different V ids. The not-found
                        // branch emits nothing between V and p.
                        impl.V(-1664741271)
                        androidx.compose.foundation.lazy.layout.l_2.d(itemProvider, itemContent.a, index, holder.a, impl, 0)
                        impl.p(false)
                    } else {
                        impl.V(-1664505826)
                        impl.p(false)
                    }
                    val changed = impl.h(holder)
                    var onDispose = impl.K()
                    if (changed || onDispose === empty) {
                        onDispose = DisposableLambda(15, holder)
                        impl.f0(onDispose)
                    }
                    androidx.compose.runtime.b_2.c(key, onDispose as (Any?) -> Any?, impl)
                } else {
                    impl.Q()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as m_2
                val changedFlags = (p2 as Number).toInt()
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val impl = composer as r_2
                if (impl.N(forceFlag, shouldRender)) {
                    (receiver as ComposableBlock).invokeWithScope(target as k0_2, impl, 0)
                } else {
                    impl.Q()
                }
                return Unit
            }
            8 -> {
                val previous = p1 as List<*>
                val current = p2 as List<*>
                (receiver as CatalogListState).pendingTarget = null
                val size = current.size
                (target as CatalogFragment).updateItemCount(size)
                return Unit
            }
            9 -> {
                val spanScope = p1 as SpanScope
                val index = (p2 as Number).toInt()
                // The raw grid index is passed straight to get, with no range check here.
                val item = (target as PagedItems).get(index)
                val span = (receiver as ItemSpanLambda).invoke(spanScope, item) as ItemSpan
                // A new ItemSpan is returned, built from the callback's packedValue.
                return ItemSpan(span.packedValue)
            }
            else -> {
                val spanScope = p1 as SpanScope
                val index = (p2 as Number).toInt()
                // An index at or beyond target.size throws IndexOutOfBoundsException.
                val item = (target as List<*>)[index]
                val span = (receiver as ItemSpanLambda).invoke(spanScope, item) as ItemSpan
                return ItemSpan(span.packedValue)
            }
        }
    }
}
