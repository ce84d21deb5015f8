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

        @JvmStatic
        fun g(
            selectedBrand: SelectedValue,
            selectedSize: SelectedValue,
            onBrandEditClicked: (Any?) -> Unit,
            onSizeEditClicked: (Any?) -> Unit,
            onGetRecommendationClicked: () -> Unit,
            composer: m_2,
            changed: Int,
        ) {
            val impl = composer as r_2
            impl.W(2039049520)
            var dirty =
                if ((changed and 6) == 0) {
                    (if (impl.f(selectedBrand)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.f(selectedSize)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.h(onBrandEditClicked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.h(onSizeEditClicked)) 2048 else 1024)
            }
            val dirtyAll =
                if ((changed and 0x6000) == 0) {
                    dirty or (if (impl.h(onGetRecommendationClicked)) 16384 else 8192)
                } else {
                    dirty
                }
            if ((dirtyAll and 0x2493) == 9362 && impl.z()) {
                impl.Q()
            } else {
                io.reactivex.exceptions.a_2.f(
                    null, null, 0L, 0L, 0.0f, 0.0f,
                    ComposableLambdas.rememberLambda(
                        -792403851,
                        RecommendationContent(
                            selectedBrand, selectedSize, onGetRecommendationClicked,
                            onBrandEditClicked, onSizeEditClicked,
                        ),
                        impl,
                    ),
                    impl, 12582912, 127,
                )
            }
            impl.r()?.d =
                RecommendationRestart(
                    selectedBrand, selectedSize, onBrandEditClicked, onSizeEditClicked,
                    onGetRecommendationClicked, changed, 5,
                )
        }

        // Flattens each tab group into its items followed by its header.
        @JvmStatic
        fun r(tabs: ImmutableList): ArrayList<Any?> {
            // Example: the groups (items a1, a2; header A) and (items b1; header B) give [a1, a2,
            // A, b1, B]. Empty tabs give an empty list.
            val list = ArrayList<Any?>()
            for (group in tabs as Iterable<TabGroup>) {
                val header = listOf(group.header) as Collection<*>
                (group.items + header).toCollection(list)
            }
            return list
        }

        @JvmStatic
        @Throws(IOException::class)
        fun s(file: File): String {
            // canonicalPath resolves "." and ".." segments and may throw IOException, which is
            // passed on to the caller.
            val canonicalPath = file.canonicalPath
            // The result always ends in exactly one '/': "/data/app" becomes "/data/app/", while
            // "/" is returned unchanged. With the separator, "/data/app/" is not a prefix of
            // "/data/app2/x", whereas "/data/app" would be.
            return if (canonicalPath.endsWith('/')) canonicalPath else "$canonicalPath/"
        }

        @JvmStatic
        fun v(url: String?): String {
            // A null url gives text/plain.
            var type: String? = null
            if (url != null) {
                // The platform guess wins, and the table below runs only when it returns null.
                type = URLConnection.guessContentTypeFromName(url)
                if (type == null) {
                    // The extension is everything after the last dot, lowercased, so "a.b.JPG" is
                    // looked up as "jpg". A name with no dot skips the table.
                    val extIndex = url.lastIndexOf('.')
                    if (extIndex != -1) {
                        // Only the listed extensions are mapped. Any other extension yields null
                        // here and text/plain at the end.
                        val typeString = when (url.substring(extIndex + 1).lowercase(Locale.ROOT)) {
                            "js", "mjs" -> "text/javascript"
                            "css" -> "text/css"
                            "html", "htm", "shtml", "shtm", "ehtml" -> "text/html"
                            "xhtml", "xht", "xhtm" -> "application/xhtml+xml"
                            "xml" -> "text/xml"
                            "mht", "mhtml" -> "multipart/related"
                            "json" -> "application/json"
                            "wasm" -> "application/wasm"
                            "pdf" -> "application/pdf"
                            "gz", "tgz" -> "application/gzip"
                            "zip" -> "application/zip"
                            "woff" -> "application/font-woff"
                            "gif" -> "image/gif"
                            "png" -> "image/png"
                            "apng" -> "image/apng"
                            "jpg", "jfif", "pjpeg", "jpeg", "pjp" -> "image/jpeg"
                            "bmp" -> "image/bmp"
                            "ico" -> "image/x-icon"
                            "svg", "svgz" -> "image/svg+xml"
                            "tif", "tiff" -> "image/tiff"
                            "webp" -> "image/webp"
                            "mp4", "m4v" -> "video/mp4"
                            "ogm", "ogv" -> "video/ogg"
                            "webm" -> "video/webm"
                            "mpg", "mpeg" -> "video/mpeg"
                            "wav" -> "audio/wav"
                            "mp3" -> "audio/mpeg"
                            "m4a" -> "audio/x-m4a"
                            "oga", "ogg", "opus" -> "audio/ogg"
                            "flac" -> "audio/flac"
                            else -> null
                        }
                        type = typeString
                    }
                }
            }
            // Anything left unresolved falls back to text/plain, so the result is never null.
            return type ?: "text/plain"
        }

        @JvmStatic
        fun a(
            modifier: Modifier,
            onDraw: (Any?) -> Unit,
            composer: m_2,
            changed: Int,
        ) {
            val impl = composer as r_2
            impl.W(-932836462)
            var dirty =
                if ((changed and 6) == 0) {
                    (if (impl.f(modifier)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.h(onDraw)) 32 else 16)
            }
            if (impl.N(dirty and 1, (dirty and 0x13) != 18)) {
                androidx.compose.foundation.layout.d_2.g(impl, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
            } else {
                impl.Q()
            }
            // The restart lambda keeps this call's arguments, so the runtime can rerun just this
            // function when it is invalidated.
            impl.r()?.d = DrawRestart(modifier, onDraw, changed, 0)
        }

        @JvmStatic
        fun b(composer: m_2, changed: Int) {
            val impl = composer as r_2
            impl.W(-1667290086)
            if (changed == 0 && impl.z()) {
                impl.Q()
            } else {
                Dividers.horizontalDivider(null, 1, (impl.j(ThemeLocals.colors) as ThemeColors).divider, impl, 48, 1)
            }
            impl.r()?.d = DividerRestart(changed, 6)
        }

        @JvmStatic
        fun e(
            text: String,
            modifier: BaseModifier?,
            size: LoyaltyPointsLabelSize?,
            composer: m_2,
            changed: Int,
        ) {
            val impl = composer as r_2
            impl.W(-1530084667)
            val dirty = (if ((changed and 6) == 0) changed or (if (impl.f(text)) 4 else 2) else changed) or 0x1b0
            val currentModifier: BaseModifier?
            val currentSize: LoyaltyPointsLabelSize?
            if ((dirty and 0x93) == 146 && impl.z()) {
                impl.Q()
                currentModifier = modifier
                currentSize = size
            } else {
                val labelModifier = BaseModifier.INSTANCE
                val labelSize = LoyaltyPointsLabelSize.SMALL
                currentModifier = labelModifier
                currentSize = labelSize
                val framedModifier =
                    androidx.compose.foundation.layout.d_2.y(
                        androidx.compose.foundation.a_2.b(
                            Defaults.border(
                                labelModifier, 1,
                                ColorResources.colorResource(impl, 2131099698), Shapes.roundedPercent(100),
                            ),
                            ColorResources.colorResource(impl, 2131099925), Shapes.roundedPercent(100),
                        ),
                        6, 0.0f, 2,
                    )
                impl.V(5004770)
                val textDirty = dirty and 0xe
                val invalid = if (textDirty == 4) 1 else 0
                var rememberedSemantics = impl.K()
                // The semantics block captures text, so it is rebuilt when the text slot reads 4.
                // Otherwise a new text would keep the old description.
                if (invalid != 0 || rememberedSemantics === androidx.compose.runtime.l_2.a) {
                    rememberedSemantics = TextDescriptionLambda(text, 6)
                    impl.f0(rememberedSemantics)
                }
                val semanticsBlock = rememberedSemantics as (Any?) -> Unit
                impl.p(false)
                val rowModifier = SemanticsModifiers.withSemantics(framedModifier, semanticsBlock)
                val centerVertically = Alignments.centerVertically
                val measurePolicy =
                    androidx.compose.foundation.layout.k0_2.a(
                        androidx.compose.foundation.layout.k.a, centerVertically, impl, 48,
                    )
                val keyHash = impl.T.hashCode()
                val locals = impl.l()
                val materialized = ModifierMaterializer.materialize(impl, rowModifier)
                val factory = UiNodeSetters.constructor
                impl.Y()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.i0()
                }
                androidx.compose.runtime.b_2.x(UiNodeSetters.setMeasurePolicy, impl, measurePolicy)
                androidx.compose.runtime.b_2.x(UiNodeSetters.setCompositionLocals, impl, locals)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                if (impl.S || impl.K() != keyHash) {
                    N2_2.v(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(UiNodeSetters.setModifier, impl, materialized)
                io.reactivex.exceptions.a_2.b(
                    PainterResources.painterResource(2131230980, 0, impl), null,
                    androidx.compose.foundation.layout.o0_2.j(
                        androidx.compose.foundation.layout.d_2.A(labelModifier, 0.0f, 0.0f, Dimensions.spacingSmall, 0.0f, 11),
                        labelSize.iconSize,
                    ),
                    null, ContentScales.iconScale, 0.0f, null, impl, 24624, 104,
                )
                val textStyle = labelSize.getTextStyle(impl, (dirty shr 6) and 0xe)
                Texts.text(
                    text, null, ColorResources.colorResource(impl, 2131099698), 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, textStyle, impl, textDirty, 0, 65530,
                )
                impl.p(true)
            }
            impl.r()?.d = LabelRestart(text, currentModifier, currentSize, changed, 7)
        }

        @JvmStatic
        fun f(
            titleRes: Int,
            iconRes: Int,
            onClick: () -> Unit,
            composer: m_2,
            changed: Int,
        ) {
            val impl = composer as r_2
            impl.W(-463058002)
            val dirty =
                (if (impl.d(titleRes)) 4 else 2) or changed or (if (impl.d(iconRes)) 32 else 16) or
                    (if (impl.h(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && impl.z()) {
                impl.Q()
            } else {
                val leadingContent = ComposableLambdas.rememberLambda(-541031825, ResourceLambda(titleRes, 3), impl)
                val rowModifier = androidx.compose.foundation.layout.o0_2.c(BaseModifier.INSTANCE, 1.0f)
                impl.V(5004770)
                // The click wrapper is rebuilt only when the onClick slot reads 256, so a new
                // onClick replaces the captured one.
                val invalid = if ((dirty and 0x380) == 256) 1 else 0
                var rememberedClick = impl.K()
                if (invalid != 0 || rememberedClick === androidx.compose.runtime.l_2.a) {
                    rememberedClick = ClickLambda(8, onClick)
                    impl.f0(rememberedClick)
                }
                val onRowClick = rememberedClick as () -> Unit
                impl.p(false)
                ListItems.listItem(
                    leadingContent,
                    androidx.compose.foundation.layout.d_2.y(
                        androidx.compose.foundation.a_2.d(rowModifier, false, null, null, onRowClick, 15),
                        0.0f, Dimensions.spacingSmall, 1,
                    ),
                    ComposableLambdas.rememberLambda(-123143123, ResourceLambda(iconRes, 4), impl),
                    impl, 390,
                )
                // Every link row draws its own bottom divider.
                b(impl, 0)
            }
            impl.r()?.d = LinkRowRestart(titleRes, iconRes, onClick, changed)
        }

        @JvmStatic
        fun h(
            text: String,
            composer: m_2,
            changed: Int,
        ) {
            val impl = composer as r_2
            impl.W(-495948779)
            val dirty = changed or (if (impl.f(text)) 4 else 2)
            if ((dirty and 3) == 2 && impl.z()) {
                impl.Q()
            } else {
                val fontWeight = FontWeights.captionWeight
                Texts.text(
                    text, null, (impl.j(ThemeLocals.colors) as ThemeColors).caption, 0L, fontWeight, 0L, null, null,
                    0L, 0, false, 0, 0, (impl.j(ThemeLocals.typography) as ThemeTypography).caption, impl,
                    (dirty and 0xe) or 0x30000, 0, 65498,
                )
            }
            impl.r()?.d = CaptionRestart(text, changed, 2)
        }

        @JvmStatic
        fun i(
            onEvent: (Any?) -> Unit,
            state: FilterScreenState,
            composer: m_2,
            changed: Int,
        ) {
            val impl = composer as r_2
            impl.W(-302902732)
            if ((((if (impl.f(state)) 32 else 16) or changed) and 0x13) == 18 && impl.z()) {
                impl.Q()
            } else {
                val empty = androidx.compose.runtime.l_2.a
                val fillMaxSize = androidx.compose.foundation.layout.o0_2.c
                val arrangement = androidx.compose.foundation.layout.k.c
                val alignment = Alignments.start
                val columnPolicy = androidx.compose.foundation.layout.u_2.a(arrangement, alignment, impl, 0)
                val keyHash = impl.T.hashCode()
                val locals = impl.l()
                val materialized = ModifierMaterializer.materialize(impl, fillMaxSize)
                val factory = UiNodeSetters.constructor
                impl.Y()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.i0()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                androidx.compose.runtime.b_2.x(setMeasurePolicy, impl, columnPolicy)
                val setCompositionLocals = UiNodeSetters.setCompositionLocals
                androidx.compose.runtime.b_2.x(setCompositionLocals, impl, locals)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                if (impl.S || impl.K() != keyHash) {
                    N2_2.v(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = UiNodeSetters.setModifier
                androidx.compose.runtime.b_2.x(setModifier, impl, materialized)
                impl.V(5004770)
                var rememberedLeading = impl.K()
                if (rememberedLeading === empty) {
                    rememberedLeading = ActionLambda(onEvent, 13)
                    impl.f0(rememberedLeading)
                }
                val leadingAction = rememberedLeading as () -> Unit
                var rememberedTrailing = GroupHelpers.endAndStartGroup(impl, false, 5004770)
                if (rememberedTrailing === empty) {
                    rememberedTrailing = ActionLambda(onEvent, 14)
                    impl.f0(rememberedTrailing)
                }
                val trailingAction = rememberedTrailing as () -> Unit
                impl.p(false)
                Defaults.filterHeader(leadingAction, trailingAction, impl, 0)
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                val scrollModifier = a2.M(LayoutWeightElement(1.0f, true), a2.L(impl), true)
                val sectionsPolicy = androidx.compose.foundation.layout.u_2.a(arrangement, alignment, impl, 0)
                val sectionsKeyHash = impl.T.hashCode()
                val sectionsLocals = impl.l()
                val sectionsMaterialized = ModifierMaterializer.materialize(impl, scrollModifier)
                impl.Y()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.i0()
                }
                androidx.compose.runtime.b_2.x(setMeasurePolicy, impl, sectionsPolicy)
                androidx.compose.runtime.b_2.x(setCompositionLocals, impl, sectionsLocals)
                if (impl.S || impl.K() != sectionsKeyHash) {
                    N2_2.v(sectionsKeyHash, impl, sectionsKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(setModifier, impl, sectionsMaterialized)
                impl.V(-926268078)
                for (section in state.sections as Iterable<FilterSection>) {
                    when (section) {
                        is SortSection -> {
                            impl.V(180871076)
                            val selectedOption =
                                (section.sort.options as Iterable<*>).firstOrNull { (it as SortOption).isSelected } as SortOption?
                            val sortType = selectedOption?.sortType ?: SortType.DEFAULT
                            impl.V(5004770)
                            var rememberedCallback = impl.K()
                            if (rememberedCallback === empty) {
                                rememberedCallback = SectionCallback(onEvent, 28)
                                impl.f0(rememberedCallback)
                            }
                            val onSortSelected = rememberedCallback as (Any?) -> Unit
                            impl.p(false)
                            d_2.d(
                                sortType, onSortSelected,
                                Conversions.toImmutableList(section.sort.options as Iterable<*>), impl, 0,
                            )
                            b(impl, 0)
                            impl.p(false)
                        }

                        is ToggleSection -> {
                            impl.V(181394077)
                            impl.V(5004770)
                            var rememberedCallback = impl.K()
                            if (rememberedCallback === empty) {
                                rememberedCallback = ToggleHandler(onEvent, 1)
                                impl.f0(rememberedCallback)
                            }
                            val onToggle = rememberedCallback as (Any?) -> Unit
                            impl.p(false)
                            support.Components.toggleRow(onToggle, impl, 0)
                            b(impl, 0)
                            impl.p(false)
                        }

                        is FirstLinkSection -> {
                            impl.V(181710339)
                            impl.V(5004770)
                            var rememberedAction = impl.K()
                            if (rememberedAction === empty) {
                                rememberedAction = ActionLambda(onEvent, 15)
                                impl.f0(rememberedAction)
                            }
                            val onLinkClick = rememberedAction as () -> Unit
                            impl.p(false)
                            // f already ends with a divider, so the link sections do not add one
                            // of their own.
                            f(2131951874, 2131231026, onLinkClick, impl, 0)
                            impl.p(false)
                        }

                        is SecondLinkSection -> {
                            impl.V(182076015)
                            impl.V(5004770)
                            var rememberedAction = impl.K()
                            if (rememberedAction === empty) {
                                rememberedAction = ActionLambda(onEvent, 16)
                                impl.f0(rememberedAction)
                            }
                            val onLinkClick = rememberedAction as () -> Unit
                            impl.p(false)
                            f(2131951914, 2131231274, onLinkClick, impl, 0)
                            impl.p(false)
                        }

                        is ThirdLinkSection -> {
                            impl.V(182431926)
                            impl.V(5004770)
                            var rememberedAction = impl.K()
                            if (rememberedAction === empty) {
                                rememberedAction = ActionLambda(onEvent, 17)
                                impl.f0(rememberedAction)
                            }
                            val onLinkClick = rememberedAction as () -> Unit
                            impl.p(false)
                            f(2131952011, 2131231023, onLinkClick, impl, 0)
                            impl.p(false)
                        }

                        is OptionsSection -> {
                            impl.V(182783900)
                            val title = StringResources.stringResource(impl, 2131952067)
                            val options = section.options
                            impl.V(5004770)
                            var rememberedCallback = impl.K()
                            if (rememberedCallback === empty) {
                                rememberedCallback = SectionCallback(onEvent, 26)
                                impl.f0(rememberedCallback)
                            }
                            val onOptionClick = rememberedCallback as (Any?) -> Unit
                            impl.p(false)
                            UiKit.optionsSection(title, null, options, onOptionClick, impl, 0)
                            b(impl, 0)
                            impl.p(false)
                        }

                        is IconOptionsSection -> {
                            impl.V(183256867)
                            val title = StringResources.stringResource(impl, 2131952583)
                            val options = section.options
                            impl.V(5004770)
                            var rememberedCallback = impl.K()
                            if (rememberedCallback === empty) {
                                rememberedCallback = SectionCallback(onEvent, 27)
                                impl.f0(rememberedCallback)
                            }
                            val onOptionClick = rememberedCallback as (Any?) -> Unit
                            impl.p(false)
                            SectionComposables.iconOptionsSection(2131231233, title, null, options, onOptionClick, impl, 0)
                            b(impl, 0)
                            impl.p(false)
                        }

                        is ValueSection -> {
                            impl.V(183744311)
                            impl.V(5004770)
                            var rememberedCallback = impl.K()
                            if (rememberedCallback === empty) {
                                rememberedCallback = SectionCallback(onEvent, 25)
                                impl.f0(rememberedCallback)
                            }
                            val onValueClick = rememberedCallback as (Any?) -> Unit
                            impl.p(false)
                            TaskHelpers.valueSection(onValueClick, null, null, section.value, impl, 0)
                            impl.p(false)
                        }

                        else -> {
                            impl.V(-825448654)
                            impl.p(false)
                            // A FilterSection subtype without a branch here aborts composition.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                impl.p(false)
                impl.p(true)
                impl.V(5004770)
                var rememberedApply = impl.K()
                if (rememberedApply === empty) {
                    rememberedApply = ActionLambda(onEvent, 12)
                    impl.f0(rememberedApply)
                }
                val onApply = rememberedApply as () -> Unit
                impl.p(false)
                val buttonModifier = androidx.compose.foundation.layout.o0_2.c(BaseModifier.INSTANCE, 1.0f)
                val buttonPadding = Dimensions.spacingLarge
                Buttons.primaryButton(
                    onApply,
                    androidx.compose.foundation.layout.d_2.x(buttonModifier, buttonPadding, buttonPadding),
                    false, null,
                    ComposableLambdas.rememberLambda(-836013493, ApplyButtonContent(state), impl),
                    impl, 196608,
                )
                impl.p(true)
            }
            impl.r()?.d = FilterScreenRestart(onEvent, state, changed, 8)
        }

        @JvmStatic
        fun k(
            modifier: Modifier,
            content: ComposableLambda,
            composer: m_2,
            changed: Int,
        ) {
            val impl = composer as r_2
            impl.W(-1854833411)
            val dirty = (if (impl.f(modifier)) 4 else 2) or changed
            if (impl.N(dirty and 1, (dirty and 0x13) != 18)) {
                var rememberedPolicy = impl.K()
                if (rememberedPolicy === androidx.compose.runtime.l_2.a) {
                    // EmptyBoxPolicy.instance does not depend on any argument, so it is remembered
                    // once with no keys.
                    rememberedPolicy = EmptyBoxPolicy.instance
                    impl.f0(rememberedPolicy)
                }
                val measurePolicy = rememberedPolicy as MeasurePolicy
                val keyHash = impl.T.hashCode()
                val locals = impl.l()
                val materialized = ModifierMaterializer.materialize(impl, modifier)
                val factory = UiNodeSetters.constructor
                impl.Y()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.i0()
                }
                androidx.compose.runtime.b_2.x(UiNodeSetters.setMeasurePolicy, impl, measurePolicy)
                androidx.compose.runtime.b_2.x(UiNodeSetters.setCompositionLocals, impl, locals)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                if (impl.S || impl.K() != keyHash) {
                    N2_2.v(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(UiNodeSetters.setModifier, impl, materialized)
                // Content runs after this node is set up and before it is closed, so whatever it
                // emits becomes a child of this node.
                content.invoke(impl, 6)
                impl.p(true)
            } else {
                impl.Q()
            }
            impl.r()?.d = BoxRestart(modifier, content, changed, 21)
        }

    // c_2's abstract z (nothing names it or subclasses c_2):
    abstract fun z(result: CallbackPayload)

        @JvmStatic
        fun c(state: CategoryTabsState, composer: m_2, changed: Int) {
            val impl = composer as r_2
            impl.W(-556456321)
            val dirty = (if (impl.f(state)) 4 else 2) or changed
            if ((dirty and 3) == 2 && impl.z()) {
                impl.Q()
            } else {
                // The coroutine scope is created on the first composition and reused on every
                // later one, so work launched from it is not restarted by recomposition.
                var rememberedScope = impl.K()
                val empty = androidx.compose.runtime.l_2.a
                if (rememberedScope === empty) {
                    rememberedScope = androidx.compose.runtime.b_2.l(impl)
                    impl.f0(rememberedScope)
                }
                val coroutineScope = rememberedScope as CoroutineScope
                val view = impl.j(CompositionLocals.localView) as View
                // A view that has no fragment set throws here, so this only works inside
                // fragment-hosted content.
                val fragment =
                    FragmentManager.D(view) ?: throw IllegalStateException("View $view does not have a Fragment set")
                impl.V(-1746271574)
                val invalid = ((dirty and 0xe) == 4) or impl.h(coroutineScope) or impl.h(fragment)
                var rememberedHandler = impl.K()
                if (invalid || rememberedHandler === empty) {
                    rememberedHandler = EffectHandler(state, coroutineScope, fragment, null)
                    impl.f0(rememberedHandler)
                }
                val effectHandler = rememberedHandler as Function2<*, *, *>
                impl.p(false)
                androidx.compose.runtime.b_2.f(effectHandler, impl, state)
            }
            impl.r()?.d = TabStateRestart(state, changed, 0)
        }

        @JvmStatic
        fun j(state: CategoryTabsState, composer: m_2, changed: Int) {
            val impl = composer as r_2
            impl.W(189747822)
            val dirty = (if (impl.f(state)) 4 else 2) or changed
            if ((dirty and 3) == 2 && impl.z()) {
                impl.Q()
            } else {
                impl.V(5004770)
                // The handler is rebuilt only when the state slot of dirty reads 4, which happens
                // when impl.f(state) returned true. Otherwise the remembered one is reused.
                val invalid = if ((dirty and 0xe) == 4) 1 else 0
                var rememberedHandler = impl.K()
                if (invalid != 0 || rememberedHandler === androidx.compose.runtime.l_2.a) {
                    rememberedHandler = StateLambda(8, state)
                    impl.f0(rememberedHandler)
                }
                val onEffect = rememberedHandler as (Any?) -> Unit
                impl.p(false)
                Observers.observeEffects(null, onEffect, impl, 6)
            }
            impl.r()?.d = TabStateRestart(state, changed, 2)
        }

        @JvmStatic
        fun m(state: CategoryTabsState, composer: m_2, changed: Int) {
            val impl = composer as r_2
            impl.W(497779931)
            val dirty = (if (impl.f(state)) 4 else 2) or changed
            if ((dirty and 3) == 2 && impl.z()) {
                impl.Q()
            } else {
                impl.V(5004770)
                // As in j, the collector is rebuilt only when the state slot reads 4. It then runs
                // against state.effects.
                val invalid = if ((dirty and 0xe) == 4) 1 else 0
                var rememberedCollector = impl.K()
                if (invalid != 0 || rememberedCollector === androidx.compose.runtime.l_2.a) {
                    rememberedCollector = EffectCollector(state, null)
                    impl.f0(rememberedCollector)
                }
                val effectCollector = rememberedCollector as Function2<*, *, *>
                impl.p(false)
                androidx.compose.runtime.b_2.f(effectCollector, impl, state.effects)
            }
            impl.r()?.d = TabStateRestart(state, changed, 1)
        }
}
