package com.bumptech.glide

import android.content.Context
import android.content.SharedPreferences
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
import box.EmptyBoxPolicy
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
import com.google.android.gms.internal.measurement.a2
import common.DividerRestart
import composable.ComposableLambda
import composable.ComposableLambdas
import composehelpers.GroupHelpers
import convert.Conversions
import kotlinx.coroutines.CoroutineScope
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.compose.lux.LoyaltyPointsLabelSize
import de.fenrorel.lounge.ui.compose.ToolbarNavigationIcon
import defaults.Defaults
import app.collections.ActionLambda
import design.CaptionRestart
import design.Dimensions
import design.TitleLambda
import analytics.TrackerComponent
import disposables.Disposable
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
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.util.Locale
import labels.LabelRestart
import lambdas.BoxRestart
import lambdas.ClickLambda
import lambdas.RecommendationRestart
import layout.ContentScales
import layout.MeasurePolicy
import tortemex.com.google.protobuf.N2_2
import listitems.ListItems
import material.Dividers
import material.Texts
import material.ToolbarColors
import material.ToolbarDefaults
import material.Toolbars
import node.UiNodeSetters
import observers.Observers
import pagerimpl.PagerLayout
import pagerlayout.HorizontalPagerRestart
import pagerlayout.PageSize
import pagerlayout.PagerNestedScroll
import pagerlayout.PagerState
import painters.PainterResources
import payloads.CallbackPayload
import platform.CompositionLocals
import recommendation.RecommendationContent
import resources.StringResources
import rows.ResourceLambda
import screens.LinkRowRestart
import screens.ToolbarRestart
import sections.SectionComposables
import selection.SelectedValue
import semantics.SemanticsModifiers
import shapes.Shapes
import snapping.FlingBehavior
import snapping.SnapPosition
import sorting.SortOption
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

abstract class c_2 {
    abstract fun y(e: Throwable)

    abstract fun z(result: CallbackPayload)

    companion object {
        const val a_3 = 0
        const val b = 0
        const val c = 0
        const val d = 0

        @JvmStatic
        fun B(disposable: Disposable) {
            // Checking first makes repeated calls harmless, because an already disposed handle is
            // left alone.
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }

        @JvmStatic
        fun E(result: Any?) {
            // Only an h_2, the wrapper q builds around a Throwable, causes its held throwable a to
            // be rethrown. Any other value, null included, returns normally.
            if (result is kotlin.h_2) throw result.a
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
        fun d(
            state: PagerState,
            modifier: Modifier?,
            contentPadding: g0_2?,
            pageSize: PageSize?,
            beyondViewportPageCount: Int,
            pageSpacing: Float,
            verticalAlignment: VerticalAlignment?,
            flingBehavior: FlingBehavior?,
            userScrollEnabled: Boolean,
            key: ((Any?) -> Any?)?,
            nestedScroll: PagerNestedScroll?,
            snapPosition: SnapPosition?,
            overscrollEffect: OverscrollEffect?,
            pageContent: ComposableLambda,
            composer: m_2,
            changed: Int,
            defaults: Int,
        ) {
            val impl = composer as r_2
            impl.W(1860873769)
            var dirty =
                if ((changed and 6) == 0) {
                    (if (impl.f(state)) 4 else 2) or changed
                } else {
                    changed
                }
            val modifierDefault = defaults and 2
            var currentModifier: Modifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
                currentModifier = modifier
            } else if ((changed and 0x30) == 0) {
                currentModifier = modifier
                dirty = dirty or (if (impl.f(modifier)) 32 else 16)
            } else {
                currentModifier = modifier
            }
            var dirtyWithCount = dirty or 0xd80
            val countDefault = defaults and 0x10
            if (countDefault != 0) {
                dirtyWithCount = dirty or 0x6d80
            } else if ((changed and 0x6000) == 0) {
                dirtyWithCount = dirtyWithCount or (if (impl.d(beyondViewportPageCount)) 16384 else 8192)
            }
            val dirtyAll =
                0x36000000 or
                    (if ((0xc00000 and changed) == 0) 0x5b0000 or dirtyWithCount else dirtyWithCount or 0x1b0000)
            val keyDefault = defaults and 0x400
            val keyDirty: Int
            var currentKey: ((Any?) -> Any?)?
            if (keyDefault != 0) {
                keyDirty = 24582
                currentKey = key
            } else {
                currentKey = key
                keyDirty = (if (impl.h(key)) 4 else 2) or 0x6000
            }
            val dirtyKeyAll = keyDirty or 0x590
            var currentCount = beyondViewportPageCount
            var currentSpacing = pageSpacing
            var currentEnabled = userScrollEnabled
            val currentFling: FlingBehavior?
            val currentPageSize: PageSize?
            val currentAlignment: VerticalAlignment?
            val currentSnap: SnapPosition?
            val currentOverscroll: OverscrollEffect?
            val currentNestedScroll: PagerNestedScroll?
            val currentPadding: g0_2?
            if (impl.N(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378 || (dirtyKeyAll and 0x2493) != 9362)) {
                impl.S()
                val paramsDirty: Int
                val keyParamsDirty: Int
                if ((changed and 1) != 0 && !impl.x()) {
                    impl.Q()
                    keyParamsDirty = dirtyKeyAll and 0x1c70.inv()
                    currentPadding = contentPadding
                    currentPageSize = pageSize
                    currentAlignment = verticalAlignment
                    currentNestedScroll = nestedScroll
                    currentOverscroll = overscrollEffect
                    paramsDirty = dirtyAll and 0xfe3fffff.toInt()
                    currentSnap = snapPosition
                    currentFling = flingBehavior
                } else {
                    currentModifier = if (modifierDefault != 0) BaseModifier.INSTANCE else currentModifier
                    val zero = 0f
                    currentPadding = g0_2(zero, zero, zero, zero)
                    currentPageSize = PageSize.Fill
                    if (countDefault != 0) {
                        currentCount = 0
                    }
                    currentSpacing = 0f
                    currentAlignment = Alignments.centerVertically
                    currentFling = Defaults.flingBehavior(state, impl, (dirtyAll and 0xe) or 0x30000)
                    paramsDirty = dirtyAll and 0xfe3fffff.toInt()
                    if (keyDefault != 0) {
                        currentKey = null
                    }
                    currentNestedScroll =
                        Defaults.nestedScrollConnection(state, Orientation.Horizontal, impl, (dirtyAll and 0xe) or 0x1b0)
                    currentSnap = SnapPosition.Start
                    currentOverscroll = Overscroll.remember(impl)
                    currentEnabled = true
                    keyParamsDirty = dirtyKeyAll and 0x1c70.inv()
                }
                impl.q()
                // This builds the horizontal pager; n builds the vertical one through the same
                // PagerLayout.pager.
                val orientation = Orientation.Horizontal
                val shiftedDown = paramsDirty shr 6
                val shiftedUp = paramsDirty shl 12
                PagerLayout.pager(
                    currentModifier, state, currentPadding, orientation, currentFling, currentEnabled,
                    currentOverscroll, currentCount, currentSpacing, currentPageSize, currentNestedScroll,
                    currentKey, currentAlignment, currentSnap, pageContent, impl,
                    ((paramsDirty shr 3) and 0xe) or 0x6000 or ((paramsDirty shl 3) and 0x70) or
                        (paramsDirty and 0x380) or ((paramsDirty shr 18) and 0x1c00) or
                        (shiftedDown and 0x380000) or (shiftedUp and 0xe000000) or (shiftedUp and 0x70000000),
                    ((keyParamsDirty shl 6) and 0x380) or (((paramsDirty shr 9) and 0xe) or 0xc00) or
                        (shiftedDown and 0xe000) or 0x1b0000,
                )
            } else {
                impl.Q()
                currentPageSize = pageSize
                currentFling = flingBehavior
                currentNestedScroll = nestedScroll
                currentSnap = snapPosition
                currentPadding = contentPadding
                currentAlignment = verticalAlignment
                currentOverscroll = overscrollEffect
            }
            impl.r()?.d =
                HorizontalPagerRestart(
                    state, currentModifier, currentPadding, currentPageSize, currentCount, currentSpacing,
                    currentAlignment, currentFling, currentEnabled, currentKey, currentNestedScroll, currentSnap,
                    currentOverscroll, pageContent, changed, defaults,
                )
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

        @JvmStatic
        fun l(
            modifier: Modifier,
            title: String?,
            enabled: Boolean,
            colors: ToolbarColors?,
            onNavigate: () -> Unit,
            icon: ToolbarNavigationIcon?,
            padding: u0_2?,
            composer: m_2,
            changed: Int,
            defaults: Int,
        ) {
            val impl = composer as r_2
            impl.W(1983348711)
            var dirty = changed or 6
            val titleDefault = defaults and 2
            var currentTitle: String?
            if (titleDefault != 0) {
                dirty = changed or 0x36
                currentTitle = title
            } else if ((changed and 0x30) == 0) {
                currentTitle = title
                dirty = dirty or (if (impl.f(title)) 32 else 16)
            } else {
                currentTitle = title
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.g(enabled)) 256 else 128)
            }
            var currentColors: ToolbarColors?
            if ((changed and 0xc00) == 0) {
                val colorsDirty: Int
                if ((defaults and 8) == 0) {
                    currentColors = colors
                    colorsDirty = if (impl.f(colors)) 2048 else 1024
                } else {
                    currentColors = colors
                    colorsDirty = 1024
                }
                dirty = dirty or colorsDirty
            } else {
                currentColors = colors
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.h(onNavigate)) 16384 else 8192)
            }
            val iconDefault = defaults and 0x20
            var iconDirty = 196608
            if (iconDefault == 0) {
                if ((0x30000 and changed) == 0) {
                    // The icon is compared by its ordinal, with -1 standing for a null icon.
                    iconDirty = if (impl.d(icon?.ordinal ?: -1)) 131072 else 65536
                    dirty = dirty or iconDirty
                }
            } else {
                dirty = dirty or iconDirty
            }
            var currentPadding: u0_2?
            if ((0x180000 and changed) == 0) {
                currentPadding = padding
                dirty = dirty or (if ((defaults and 0x40) == 0 && impl.f(padding)) 1048576 else 524288)
            } else {
                currentPadding = padding
            }
            var currentEnabled = enabled
            var resolvedEnabled = true
            val currentModifier: Modifier
            val currentIcon: ToolbarNavigationIcon?
            if ((0x92493 and dirty) == 599186 && impl.z()) {
                impl.Q()
                currentModifier = modifier
                currentIcon = icon
            } else {
                impl.S()
                val baseModifier = BaseModifier.INSTANCE
                if ((changed and 1) != 0 && !impl.x()) {
                    impl.Q()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    currentModifier = modifier
                    dirty = if ((defaults and 0x40) != 0) dirty and 0x380000.inv() else dirty
                    currentIcon = icon
                } else {
                    // Unset arguments resolve to no title, enabled, the BACK icon and default
                    // toolbar colors. Default padding comes from window insets.
                    currentTitle = if (titleDefault != 0) null else currentTitle
                    if (enabledDefault == 0) {
                        resolvedEnabled = enabled
                    }
                    if ((defaults and 8) != 0) {
                        currentColors = Defaults.toolbarColors(0L, 0L, impl, 3)
                        dirty = dirty and 0x1c00.inv()
                    }
                    currentIcon = if (iconDefault != 0) ToolbarNavigationIcon.BACK else icon
                    if ((defaults and 0x40) != 0) {
                        val toolbarHeight = ToolbarDefaults.height
                        val insetsCache = androidx.compose.foundation.layout.v0_2.v
                        val insetsHolder = androidx.compose.foundation.layout.c_2.e(impl)
                        val sides = androidx.compose.foundation.layout.d_2.h or 0x10
                        val insets = b0(insetsHolder.g, sides)
                        dirty = dirty and 0x380000.inv()
                        currentPadding = insets
                        currentEnabled = resolvedEnabled
                    } else {
                        currentEnabled = resolvedEnabled
                    }
                    currentModifier = baseModifier
                }
                impl.q()
                // Elevation is applied only while enabled; otherwise the bare modifier is used.
                val toolbarModifier =
                    currentModifier.then(if (currentEnabled) UiKit.elevated(baseModifier, 4, null, 30) else baseModifier)
                Toolbars.topBar(
                    ComposableLambdas.rememberLambda(-1192938325, TitleLambda(currentTitle, 4), impl),
                    toolbarModifier,
                    ComposableLambdas.rememberLambda(
                        1694303021,
                        NavigationIconContent(currentIcon, onNavigate, currentTitle, 3),
                        impl,
                    ),
                    null, 0.0f, currentPadding, currentColors, impl,
                    ((dirty shr 3) and 0x70000) or 0x186 or ((dirty shl 9) and 0x380000),
                )
            }
            impl.r()?.d =
                ToolbarRestart(
                    currentModifier, currentTitle, currentEnabled, currentColors, onNavigate, currentIcon,
                    currentPadding, changed, defaults,
                )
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

        @JvmStatic
        fun p(
            builder: HeaderListBuilder,
            name: String,
            value: String,
        ) {
            // Headers are kept in one flat list that alternates name then value, so each header
            // takes two slots. Only the value is trimmed; the name is stored exactly as given.
            val namesAndValues = builder.namesAndValues as ArrayList<Any?>
            namesAndValues.add(name)
            namesAndValues.add(Trimming.trim(value).toString())
        }

        @JvmStatic
        fun q(exception: Throwable): kotlin.h_2 {
            return kotlin.h_2(exception)
        }

        // Flattens each tab group into its items followed by its header.
        @JvmStatic
        fun r(tabs: ImmutableList): ArrayList<Any?> {
            // Example: the groups (items a1, a2; header A) and (items b1; header B) give [a1, a2,
            // A, b1, B]. Empty tabs give an empty list.
            val list = ArrayList<Any?>()
            for (group in tabs as Iterable<TabGroup>) {
                val header = SingleLists.of(group.header) as Collection<*>
                CollectionCopies.copyInto(ListJoins.concat(group.items, header), list)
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
        fun t(
            fragment: Fragment,
            savedState: r0_2,
        ): ScreenTracker {
            val dependencies =
                (support.Components.entryPoint(TrackerEntryPoint::class.java, fragment) as TrackerComponent)
                    .dependencies.get()
            // The dependency pair holds the tracking client first and the settings second.
            val settings = dependencies.second as TrackingSettings
            val client = dependencies.first as TrackingClient
            return ScreenTracker(client, savedState, settings)
        }

        @JvmStatic
        fun u(context: Context): SharedPreferences {
            // applicationContext can be null, and in that case the given context is used. This is
            // the same preference file that D reads proxy_retention from.
            return (context.applicationContext ?: context)
                .getSharedPreferences(
                    "com.google.firebase.messaging",
                    Context.MODE_PRIVATE,
                )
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
                        val typeString = when (url.substring(extIndex + 1).lowercase(Locale.getDefault())) {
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
        fun w(name: String) {
            // An empty name is rejected before any character is checked.
            require(name.isNotEmpty()) { "name is empty" }
            // Names allow only '!' through '~', so space, tab, control characters and non-ASCII
            // characters are all refused.
            name.forEachIndexed { index, c ->
                if (c !in '!'..'\u007e') {
                    // The code is printed in hex with at least two digits. For example, a newline
                    // is reported as 0x0a and 'é' as 0xe9.
                    val hex = c.code.toString(16)
                    require(false) {
                        "Unexpected char 0x${if (hex.length < 2) "0$hex" else hex} at $index in header name: $name"
                    }
                }
            }
        }

        @JvmStatic
        fun x(
            value: String,
            name: String,
        ) {
            // Tab and the printable ASCII range from space to tilde are accepted. CR, LF, other
            // control characters and anything outside ASCII throw IllegalArgumentException at the
            // first offending position, so a value can never start a new header line.
            value.forEachIndexed { index, c ->
                if (c != '\t' && c !in ' '..'\u007e') {
                    val hex = c.code.toString(16)
                    // For names that HeaderRules treats as sensitive, the message leaves out the
                    // value, so it is not copied into the exception text.
                    require(false) {
                        "Unexpected char 0x${if (hex.length < 2) "0$hex" else hex} at $index in $name value" +
                            (if (HeaderRules.isSensitiveHeader(name)) "" else ": $value")
                    }
                }
            }
        }
    }
}
