package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b0
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.r0_2
import authtoken.AuthToken
import authtoken.AuthTokenManager
import authtoken.SdkContext
import bottomsheet.ErrorBottomSheet
import box.EmptyBoxPolicy
import broadcast.LocalBroadcasts
import buttons.Buttons
import callbacks.SectionCallback
import categorytabs.CategoryTabsState
import categorytabs.EffectCollector
import categorytabs.EffectHandler
import categorytabs.TabGroup
import categorytabs.TabStateRestart
import app.background.Preconditions
import collectionutils.CollectionCopies
import collectionutils.ListJoins
import collectionutils.SingleLists
import collectionutils.StateLambda
import colors.ColorResources
import com.facebook.AuthenticationTokenManager.CurrentAuthenticationTokenChangedBroadcastReceiver
import com.google.android.gms.internal.measurement.a2
import common.DividerRestart
import completable.CompletableCreate
import composable.ComposableLambda
import composable.ComposableLambdas
import composehelpers.GroupHelpers
import convert.Conversions
import cookies.CookieCleaner
import coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import coroutines.Job
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.compose.lux.LoyaltyPointsLabelSize
import de.fenrorel.lounge.solnomex.ui.CategoryTabComposeFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.ui.compose.ToolbarNavigationIcon
import defaults.Defaults
import app.collections.ActionLambda
import design.CaptionRestart
import design.Dimensions
import design.TitleLambda
import analytics.TrackerComponent
import disposables.Disposable
import executors.TaskExecutor
import filterbutton.ApplyButtonContent
import filters.FilterScreenState
import filters.FilterSection
import filters.FirstLinkSection
import filters.IconOptionsSection
import filters.OptionsSection
import filters.SecondLinkSection
import filters.SortSection
import filters.ThirdLinkSection
import filters.ToggleSection
import filters.ValueSection
import filterscreen.FilterScreenRestart
import font.FontWeights
import foundation.DrawRestart
import foundation.Overscroll
import foundation.OverscrollEffect
import foundation.TextDescriptionLambda
import handlers.ToggleHandler
import headers.HeaderRules
import helpers.TaskHelpers
import http.HeaderListBuilder
import immutable.ImmutableList
import ipc.MessengerIpcClient
import ipc.OneWayRequest
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.util.Locale
import labels.LabelRestart
import lambdas.BoxRestart
import lambdas.ClickLambda
import lambdas.RecommendationRestart
import layout.ContentScales
import layout.Coordinates
import layout.MeasurePolicy
import lazylist.ListState
import tortemex.com.google.protobuf.N2_2
import listitems.ListItems
import material.Dividers
import material.Texts
import material.ToolbarColors
import material.ToolbarDefaults
import material.Toolbars
import messaging.ProxyRetentionListener
import solnomex.FragmentActionEffect
import solnomex.SolnoMexHost
import solnomex.ScrollableNodeVisitor
import node.UiNodeSetters
import observers.Observers
import org.json.JSONException
import pagerimpl.PagerLayout
import pagerlayout.HorizontalPagerRestart
import pagerlayout.PageSize
import pagerlayout.PagerNestedScroll
import pagerlayout.PagerState
import pagerlayout.VerticalPagerRestart
import painters.PainterResources
import payloads.CallbackPayload
import platform.CompositionLocals
import recommendation.RecommendationContent
import resources.StringResources
import rows.ResourceLambda
import rxbridge.CompletableBlockSource
import screens.LinkRowRestart
import screens.ToolbarRestart
import scrollcapture.ScrollableNodeCandidate
import sections.SectionComposables
import selection.SelectedValue
import semantics.ScrollAxisRange
import semantics.SemanticsActions
import semantics.SemanticsChecks
import semantics.SemanticsModifiers
import semantics.SemanticsNode
import semantics.SemanticsProperties
import shapes.Shapes
import snapping.FlingBehavior
import snapping.SnapPosition
import sorting.SortOption
import storage.PreferencesHolder
import tabeffects.NavigateEffect
import tabeffects.RefreshEffect
import tabeffects.ScrollToCategoryEffect
import tabeffects.ScrollToFixedTabEffect
import tabeffects.ScrollToSecondItemEffect
import tabeffects.ScrollToStartEffect
import tabeffects.TabEffect
import tabeffects.TabsRequiredEffect
import de.fenrorel.lounge.links.CategoryTab
import tabs.FixedTab
import textutils.Trimming
import theme.ThemeColors
import theme.ThemeLocals
import theme.ThemeTypography
import toolbar.NavigationIconContent
import tracking.ScreenTracker
import tracking.TrackerEntryPoint
import tracking.TrackingClient
import tracking.TrackingSettings
import app.rx.Alignments
import app.rx.BaseModifier
import app.rx.Modifier
import app.rx.ModifierMaterializer
import app.rx.VerticalAlignment
import uikit.UiKit
import vector.MutableVector

// Members of c_2's companion that no file calls (A: a completable over a coroutine block, C: the
// authentication-token manager's set-up, D, F: the semantics-tree walk, n: the vertical pager): they
// name classes that exist nowhere; each returns to c_2 once a caller needs it. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class c_2Pending {

        @JvmStatic
        fun A(context: CoroutineContext, block: (Any?, Any?) -> Any?): CompletableCreate {
            // The returned completable is controlled only through its Disposable. A context that
            // already carries a Job is rejected with IllegalArgumentException before anything is
            // built.
            require(context.get(Job.Key) == null) {
                "Maybe context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had " +
                    context
            }
            return CompletableCreate(0, CompletableBlockSource(context, block))
        }

        @JvmStatic
        fun C(authenticationToken: AuthToken?) {
            // Double-checked creation. The unlocked read skips the lock once a manager exists, and
            // the second read under the lock stops two threads that both saw null from building
            // two managers.
            val lock = AuthTokenManager.lock
            var manager = AuthTokenManager.instance
            if (manager == null) {
                synchronized(lock) {
                    manager = AuthTokenManager.instance
                    if (manager == null) {
                        val broadcasts = LocalBroadcasts.getInstance(SdkContext.applicationContext())
                        val cache = PreferencesHolder(28)
                        manager = AuthTokenManager(broadcasts, cache)
                        AuthTokenManager.instance = manager
                    }
                }
            }
            // Every path above leaves manager non-null, which this assertion relies on.
            val authenticationTokenManager = manager!!
            // The previous token is read before it is replaced, so the change broadcast can carry
            // both the old and the new value.
            val oldAuthenticationToken = authenticationTokenManager.currentToken as AuthToken?
            authenticationTokenManager.currentToken = authenticationToken
            val tokenCache = authenticationTokenManager.tokenCache as PreferencesHolder
            // A non-null token is stored as JSON under a fixed key. A null token removes that key
            // and also clears cookies for the application context. apply() writes in the
            // background, so the caller does not wait for disk.
            if (authenticationToken != null) {
                // If the token cannot be turned into JSON, the in-memory token is still replaced
                // and only the cached copy is left untouched.
                try {
                    val jsonObject = authenticationToken.toJson()
                    (tokenCache.preferences as SharedPreferences).edit()
                        .putString(
                            "com.facebook.AuthenticationManager.CachedAuthenticationToken",
                            jsonObject.toString(),
                        )
                        .apply()
                } catch (ignored: JSONException) {
                }
            } else {
                (tokenCache.preferences as SharedPreferences).edit()
                    .remove("com.facebook.AuthenticationManager.CachedAuthenticationToken")
                    .apply()
                CookieCleaner.clearCookies(SdkContext.applicationContext())
            }
            // Change rule: null to null is no change, and null to a token is a change. Between two
            // tokens equals decides, so setting an equal token again sends no broadcast.
            val changed =
                if (oldAuthenticationToken == null) {
                    authenticationToken != null
                } else {
                    oldAuthenticationToken != authenticationToken
                }
            // Receivers get both tokens as extras, and either may be null. The old one is null
            // when no token was set before, and the new one is null when the token is being
            // cleared.
            if (changed) {
                val intent =
                    Intent(SdkContext.applicationContext(), CurrentAuthenticationTokenChangedBroadcastReceiver::class.java)
                intent.action =
                    "com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED"
                intent.putExtra(
                    "com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN",
                    oldAuthenticationToken,
                )
                intent.putExtra(
                    "com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN",
                    authenticationToken,
                )
                authenticationTokenManager.broadcastManager.sendBroadcast(intent)
            }
        }

        @JvmStatic
        fun D(
            context: Context,
            firebaseMessaging: com.google.firebase.messaging.l_2,
            proxyRetention: Boolean,
        ) {
            // Below API level 29 this does nothing: no preference is read and no request is sent.
            if (Build.VERSION.SDK_INT >= 29) {
                val sharedPref = u(context)

                // contains is checked first because getBoolean with a default of false would
                // otherwise match a requested false that was never stored, and the request would
                // be wrongly skipped.
                if (sharedPref.contains("proxy_retention") &&
                    sharedPref.getBoolean("proxy_retention", false) == proxyRetention
                ) {
                    // No need to save or send the same value over and over.
                    return
                }

                val rpc = firebaseMessaging.c
                val task =
                    if (rpc.metadata.gmsVersionCode() >= 241100000) {
                        val bundle = Bundle()
                        bundle.putBoolean("proxy_retention", proxyRetention)
                        val client = MessengerIpcClient.getInstance(rpc.context)
                        // The id is read and incremented under the client's lock, so concurrent
                        // senders never share a request id.
                        val requestId = synchronized(client) { client.nextRequestId++ }
                        client.sendRequest(OneWayRequest(requestId, 4, bundle, 0))
                    } else {
                        TaskHelpers.forException(IOException("SERVICE_NOT_AVAILABLE"))
                    }
                // The listener receives the requested value rather than the stored one, and it
                // runs only after the task succeeds.
                task.addOnSuccessListener(
                    TaskExecutor(1),
                    ProxyRetentionListener(context, proxyRetention),
                )
            }
        }

        // Walks the semantics tree depth first and reports every visible, vertically scrollable node.
        @JvmStatic
        fun F(
            node: SemanticsNode,
            depth: Int,
            visitor: ScrollableNodeVisitor,
        ) {
            // An explicit stack replaces recursion for plain container nodes. Recursion happens
            // only on entering a scrollable node, so call depth grows with how deeply scrollables
            // nest, not with the height of the tree.
            val pending = MutableVector(arrayOfNulls<SemanticsNode>(16))
            var children = node.children(false, false)
            while (true) {
                // Children are added at the end and popped from the end, so the last child of a
                // node is examined first and each subtree is finished before its earlier siblings.
                pending.addAll(pending.size, children)
                while (true) {
                    var size = pending.size
                    if (size == 0) {
                        // An empty stack is the only normal way out of the walk.
                        return
                    }
                    size--
                    val child = pending.removeAt(size) as SemanticsNode
                    // Hidden and invisible nodes are dropped before their children are pushed, so
                    // nothing beneath them is reported either.
                    if (SemanticsChecks.isHidden(child)) {
                        continue
                    }
                    val config = child.config
                    val properties = config.properties
                    if (properties.contains(SemanticsProperties.invisible)) {
                        continue
                    }
                    // A semantics node without a coordinator aborts the whole walk with an
                    // exception rather than being skipped.
                    val coordinator =
                        child.coordinator() ?: throw N2_2.u("Expected semantics node to have a coordinator.")
                    val bounds = Conversions.toIntRect(Coordinates.boundsInRoot(coordinator))
                    // A node with zero width or zero height falls through to the next pop without
                    // pushing its children. Its whole subtree is ignored, even a child that has
                    // area of its own.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        val scrollBy = config.properties.get(SemanticsActions.scrollBy) as Function2<*, *, *>?
                        val scrollRange = properties.get(SemanticsProperties.scrollRange) as ScrollAxisRange?
                        if (scrollBy != null && scrollRange != null &&
                            (scrollRange.maxValue.invoke() as Number).toFloat() > 0.0f
                        ) {
                            // Depth counts scrollable ancestors only, because plain containers
                            // pass depth through unchanged. Example: starting from depth 0, a
                            // scrollable list is reported at 1 and a scrollable row inside it at
                            // 2, however many plain layout nodes sit between them.
                            val childDepth = depth + 1
                            visitor.invoke(ScrollableNodeCandidate(child, childDepth, bounds, coordinator))
                            // The recursive call walks the scrollable's subtree, and continue
                            // skips pushing its children here, so no node is visited twice.
                            F(child, childDepth, visitor)
                            continue
                        }
                        // This is a visible, non-scrollable node with area. Its children are
                        // loaded, and the break returns to the outer loop, which pushes them and
                        // resumes popping.
                        children = child.children(false, false)
                        break
                    }
                }
            }
        }

        @JvmStatic
        fun n(
            state: PagerState,
            modifier: Modifier,
            contentPadding: g0_2?,
            pageSize: PageSize?,
            pageSpacing: Float,
            flingBehavior: FlingBehavior?,
            userScrollEnabled: Boolean,
            nestedScroll: PagerNestedScroll?,
            snapPosition: SnapPosition?,
            overscrollEffect: OverscrollEffect?,
            pageContent: ComposableLambda,
            composer: m_2,
            changed: Int,
        ) {
            val impl = composer as r_2
            impl.W(-1590376023)
            val dirty = changed or (if (impl.f(state)) 4 else 2) or (if (impl.f(modifier)) 32 else 16) or 0x30436d80
            var currentSpacing = pageSpacing
            val currentPadding: g0_2?
            val currentNestedScroll: PagerNestedScroll?
            val currentOverscroll: OverscrollEffect?
            val currentFling: FlingBehavior?
            val currentPageSize: PageSize?
            val currentSnap: SnapPosition?
            if (impl.N(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                impl.S()
                val paramsDirty: Int
                if ((changed and 1) != 0 && !impl.x()) {
                    impl.Q()
                    currentPadding = contentPadding
                    currentPageSize = pageSize
                    currentFling = flingBehavior
                    currentNestedScroll = nestedScroll
                    currentSnap = snapPosition
                    paramsDirty = dirty and 0xfe3fffff.toInt()
                    currentOverscroll = overscrollEffect
                } else {
                    val zero = 0f
                    currentPadding = g0_2(zero, zero, zero, zero)
                    currentPageSize = PageSize.Fill
                    currentFling = Defaults.flingBehavior(state, impl, (dirty and 0xe) or 0x30000)
                    currentNestedScroll =
                        Defaults.nestedScrollConnection(state, Orientation.Vertical, impl, (dirty and 0xe) or 0x1b0)
                    currentSnap = SnapPosition.Start
                    currentOverscroll = Overscroll.remember(impl)
                    paramsDirty = 0xfe3fffff.toInt() and dirty
                    currentSpacing = 0f
                }
                impl.q()
                // The vertical pager always passes 0 pages beyond the viewport, no item key and
                // centerVertically alignment, whatever the caller would prefer.
                PagerLayout.pager(
                    modifier, state, currentPadding, Orientation.Vertical, currentFling, userScrollEnabled,
                    currentOverscroll, 0, currentSpacing, currentPageSize, currentNestedScroll, null,
                    Alignments.centerVertically, currentSnap, pageContent, impl,
                    ((paramsDirty shl 3) and 0x70) or (((paramsDirty shr 3) and 0xe) or 0x6000) or 0x36180d80,
                    1797510,
                )
            } else {
                impl.Q()
                currentPadding = contentPadding
                currentPageSize = pageSize
                currentFling = flingBehavior
                currentNestedScroll = nestedScroll
                currentSnap = snapPosition
                currentOverscroll = overscrollEffect
            }
            impl.r()?.d =
                VerticalPagerRestart(
                    state, modifier, currentPadding, currentPageSize, currentSpacing, currentFling,
                    userScrollEnabled, currentNestedScroll, currentSnap, currentOverscroll, pageContent, changed,
                )
        }

        @JvmStatic
        suspend fun o(
            effect: TabEffect,
            fragment: Fragment,
            viewModel: CategoryTabViewModel,
            listState: ListState,
            scrollOffset: Int,
            tabs: ImmutableList,
        ): Boolean {
            // Effects marked TabsRequiredEffect are refused with false while tabs is empty, and
            // nothing runs. Every effect that gets past this check returns true.
            if (tabs.isEmpty() && effect is TabsRequiredEffect) {
                return false
            }
            // Only ScrollToStartEffect animates; the other scroll effects jump straight to the
            // item. An effect type not listed here throws NoWhenBranchMatchedException.
            when (effect) {
                is RefreshEffect -> viewModel.reload()
                is NavigateEffect -> {
                    val target = effect.target
                    // The host is the fragment itself, or else its parent. If neither is a
                    // SolnoMexHost the cast throws, and the host must also be a SolnoMexFragment.
                    val host = fragment as? SolnoMexHost ?: fragment.parentFragment as SolnoMexHost
                    (host as SolnoMexFragment).openTarget(target, false)
                }

                is FragmentActionEffect -> effect.action.invoke(fragment)
                is ScrollToFixedTabEffect -> {
                    // Positions come from r(tabs), where each group's items come before its
                    // header, so the index counts headers as items.
                    listState.scrollToItem(r(tabs).indexOf(FixedTab.instance), scrollOffset)
                }

                is ScrollToCategoryEffect -> {
                    val categoryId = effect.categoryId
                    val index = r(tabs).indexOfFirst { it is CategoryTab && it.category.id == categoryId }
                    // A category with no matching tab shows an error bottom sheet instead of
                    // scrolling. That path requires the fragment to be a
                    // CategoryTabComposeFragment.
                    if (index >= 0) {
                        listState.scrollToItem(index, 0)
                    } else {
                        val tabFragment = fragment as CategoryTabComposeFragment
                        val title = fragment.getString(2131952356)
                        val message = fragment.getString(2131952355)
                        // Fails early when the navigator has not been injected yet.
                        tabFragment.dorriRiaNavigator
                        ErrorBottomSheet.show(tabFragment.childFragmentManager, title, message)
                    }
                }

                is ScrollToStartEffect -> ListState.animateScrollToItem(listState, 0)
                is ScrollToSecondItemEffect -> listState.scrollToItem(1, 0)
                else -> throw NoWhenBranchMatchedException()
            }
            return true
        }
}
