/*
 * Holds static helpers on the companion of an abstract class whose only member is y. Two
 * functions, d and l, resolve default arguments and pack per-argument change flags before calling
 * a horizontal pager and a top bar. A third builds a material3 toolbar, and g lays out an
 * onboarding summary. The rest are small utilities: q wraps a Throwable in Kotlin's Result.Failure
 * and E rethrows it, B disposes an RxJava Disposable, p appends header pairs, w and x check header
 * characters, u opens a private SharedPreferences file and t gets Hilt's fragment view-model
 * factory. The file-level Suppress lets the code reach Result.Failure, which the standard library
 * keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.b0
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import composable.ComposableLambda
import composable.ComposableLambdas
import de.fenrorel.lounge.ui.compose.ToolbarNavigationIcon
import defaults.Defaults
import design.TitleLambda
import io.reactivex.disposables.Disposable
import foundation.Overscroll
import foundation.OverscrollEffect
import material.ToolbarColors
import material.ToolbarDefaults
import material.Toolbars
import pagerimpl.PagerLayout
import pagerlayout.HorizontalPagerRestart
import androidx.compose.foundation.pager.PageSize
import pagerlayout.PagerNestedScroll
import pagerlayout.PagerState
import screens.ToolbarRestart
import snapping.FlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import toolbar.NavigationIconContent
import app.rx.Alignments
import app.rx.BaseModifier
import app.rx.Modifier
import app.rx.VerticalAlignment
import uikit.UiKit
import app.pdp.experiments.OnboardingItem
import buttons.Buttons
import com.google.android.gms.internal.measurement.A1_2
import de.fenrorel.lounge.R

/**
 * Subclasses supply only y, which takes a Throwable; every other member sits on the companion as a
 * JVM static, so none of them needs an instance.
 */
abstract class c_2 {
    abstract fun y(e: Throwable)

    companion object {
        const val a_3 = 0
        const val b = 0
        const val c = 0
        const val d = 0

        // Calls dispose only while isDisposed is false, so passing an already disposed Disposable
        // does nothing.
        @JvmStatic
        fun B(disposable: Disposable) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }

        @JvmStatic
        fun E(result: Any?) {
            // Only a Result.Failure, the wrapper q builds around a Throwable, causes its held
            // exception to be rethrown. Any other value, null included, returns normally.
            if (result is Result.Failure) throw result.exception
        }

        // Resolves the pager's defaults and change flags, then hands everything to
        // PagerLayout.pager with Orientation.Horizontal fixed. In defaults, 2 marks modifier, 0x10
        // beyondViewportPageCount and 0x400 key. The other arguments are replaced whenever the
        // defaulting branch runs, whatever defaults says.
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
            // State owns the lowest slot; when changed leaves bits 6 clear, the slot is 4 or 2
            // from impl.f(state). For example, changed 0 and a false result give dirty 2.
            var dirty =
                if ((changed and 6) == 0) {
                    (if (impl.f(state)) 4 else 2) or changed
                } else {
                    changed
                }
            // With bit 2 of defaults set, the modifier slot is forced to 0x30 without looking at
            // the value; otherwise impl.f is consulted only when changed has no bits in 0x30.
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
            // 0xd80 fixes the next two slots (padding and page size, by argument order). The count
            // slot at 0x6000 is set outright when defaulted (0x6d80 is 0xd80 or 0x6000), or to
            // 16384 or 8192 from impl.d when changed leaves it clear.
            var dirtyWithCount = dirty or 0xd80
            val countDefault = defaults and 0x10
            if (countDefault != 0) {
                dirtyWithCount = dirty or 0x6d80
            } else if ((changed and 0x6000) == 0) {
                dirtyWithCount = dirtyWithCount or (if (impl.d(beyondViewportPageCount)) 16384 else 8192)
            }
            // The remaining slots are constants; only the 0xc00000 bits of changed are read here,
            // choosing 0x5b0000 when clear and 0x1b0000 otherwise, values that differ by 0x400000.
            val dirtyAll =
                0x36000000 or
                    (if ((0xc00000 and changed) == 0) 0x5b0000 or dirtyWithCount else dirtyWithCount or 0x1b0000)
            val keyDefault = defaults and 0x400
            val keyDirty: Int
            // The key has its own flag word: 24582 (0x6006) when defaulted, otherwise 0x6004 or
            // 0x6002 from impl.h(key), with 0x590 then added.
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
                // Reached when impl.N returns true. Its second argument is false only if dirtyAll
                // masked by 0x12492493 equals 306783378 (0x12492492) and dirtyKeyAll masked by
                // 0x2493 equals 9362 (0x2492).
                impl.S()
                val paramsDirty: Int
                val keyParamsDirty: Int
                // With bit 1 of changed set and impl.x() false, every argument is kept as passed.
                // The masks clear 0x1c70 from the key word and 0x01c00000 from the main word.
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
                    // Otherwise defaults are resolved. Modifier, page count and key change only
                    // under their defaults bits. Padding becomes four zeros, page size
                    // PageSize.Fill, spacing 0, and alignment, fling, nested scroll, snap
                    // position, overscroll and userScrollEnabled are replaced whatever was passed.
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
                    // A defaulted key is passed on as null.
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
                val orientation = Orientation.Horizontal
                // Flags for pager are repacked into its argument order. (paramsDirty shr 3) and
                // 0xe moves the modifier slot down to bits 1..3, and (paramsDirty shl 3) and 0x70
                // moves the state slot up to bits 4..6. That swaps them, since pager takes
                // modifier first and state second; the 0x380 padding slot stays in place.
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
                // When impl.N returns false the passed arguments are kept without resolving
                // defaults. Count, spacing, enabled and key keep the values assigned above.
                impl.Q()
                currentPageSize = pageSize
                currentFling = flingBehavior
                currentNestedScroll = nestedScroll
                currentSnap = snapPosition
                currentPadding = contentPadding
                currentAlignment = verticalAlignment
                currentOverscroll = overscrollEffect
            }
            // If impl.r() returns non-null, its d receives a HorizontalPagerRestart holding the
            // resolved arguments with the original changed and defaults, not the computed dirty
            // words.
            impl.r()?.d =
                HorizontalPagerRestart(
                    state, currentModifier, currentPadding, currentPageSize, currentCount, currentSpacing,
                    currentAlignment, currentFling, currentEnabled, currentKey, currentNestedScroll, currentSnap,
                    currentOverscroll, pageContent, changed, defaults,
                )
        }

        // Resolves the top bar's defaults and flags, then calls Toolbars.topBar with remembered
        // lambdas for the title and the navigation icon. In defaults, 2 is title, 4 enabled, 8
        // colors, 0x20 icon and 0x40 padding; modifier has no defaults bit.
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
            // 6 marks the modifier slot without checking it; a defaulted title sets 0x36, covering
            // the modifier and title slots together.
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
            // Colors are checked with impl.f only when changed leaves 0xc00 clear and defaults bit
            // 8 is off; a defaulted value records 1024 unchecked.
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
            // The icon is compared by ordinal with null mapped to -1; when defaulted, its slot is
            // 196608 (0x30000).
            val iconDefault = defaults and 0x20
            var iconDirty = 196608
            if (iconDefault == 0) {
                if ((0x30000 and changed) == 0) {
                    iconDirty = if (impl.d(icon?.ordinal ?: -1)) 131072 else 65536
                    dirty = dirty or iconDirty
                }
            } else {
                dirty = dirty or iconDirty
            }
            // Records 1048576 only when padding is not defaulted (bit 0x40) and impl.f(padding) is
            // true; otherwise 524288.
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
                // With bit 1 of changed set and impl.x() false, passed values are kept, and the
                // colours and padding slots are cleared when those arguments were defaulted.
                if ((changed and 1) != 0 && !impl.x()) {
                    impl.Q()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    currentModifier = modifier
                    dirty = if ((defaults and 0x40) != 0) dirty and 0x380000.inv() else dirty
                    currentIcon = icon
                } else {
                    // Otherwise defaults are resolved: title null, enabled true unless passed,
                    // colours from Defaults.toolbarColors, and icon ToolbarNavigationIcon.BACK.
                    // Padding is rebuilt in the block below.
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
                    // In this branch the modifier is always BaseModifier.INSTANCE, whatever was
                    // passed.
                    currentModifier = baseModifier
                }
                impl.q()
                // When enabled, the UiKit elevation is chained after the resolved modifier;
                // otherwise a plain BaseModifier is chained.
                val toolbarModifier =
                    currentModifier.then(if (currentEnabled) UiKit.elevated(baseModifier, 4, null, 30) else baseModifier)
                // The last argument moves the padding slot from bits 19..21 to 16..18 and the
                // colours slot from bits 10..12 to 19..21. This matches topBar, where padding is
                // sixth and colours seventh; 0x186 sets the first and third slots, the two
                // lambdas.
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
            // Stores the resolved values with the original changed and defaults, as d does.
            impl.r()?.d =
                ToolbarRestart(
                    currentModifier, currentTitle, currentEnabled, currentColors, onNavigate, currentIcon,
                    currentPadding, changed, defaults,
                )
        }

        @JvmStatic
        fun p(
            builder: app.libversion.TypedHolder,
            name: String,
            value: String,
        ) {
            // builder.value is used as a flat list alternating names and values. p(b, "Accept", "
            // text/html ") appends "Accept" then "text/html"; only the value is trimmed.
            val namesAndValues = builder.value as ArrayList<Any?>
            namesAndValues.add(name)
            namesAndValues.add(value.trim())
        }

        // Pairs with E: handing the returned Result.Failure to E makes E throw this same
        // exception.
        @JvmStatic
        fun q(exception: Throwable): Any {
            return Result.Failure(exception)
        }

        @JvmStatic
        fun t(
            fragment: Fragment,
            savedState: ViewModelProvider.Factory,
        ): ViewModelProvider.Factory {
            // Hilt's view-model factory of a fragment: its @HiltViewModel view models come from the
            // fragment's view-model component, any other from the given default factory.
            return DefaultViewModelFactories.getFragmentFactory(fragment, savedState)
        }

        @JvmStatic
        fun u(context: Context): SharedPreferences {
            // Falls back to the given context when applicationContext is null; the file is opened
            // in MODE_PRIVATE.
            return (context.applicationContext ?: context)
                .getSharedPreferences(
                    "com.google.firebase.messaging",
                    Context.MODE_PRIVATE,
                )
        }

        // Accepts a name only if it is non-empty and every char lies in '!'..'~' (0x21..0x7e), so
        // space, tab, DEL and non-ASCII chars fail at the first one found. The hex is zero-padded
        // to two digits: a newline, code 10, reports as 0x0a.
        @JvmStatic
        fun w(name: String) {
            require(name.isNotEmpty()) { "name is empty" }
            name.forEachIndexed { index, c ->
                if (c !in '!'..'\u007e') {
                    val hex = c.code.toString(16)
                    require(false) {
                        "Unexpected char 0x${if (hex.length < 2) "0$hex" else hex} at $index in header name: $name"
                    }
                }
            }
        }

        // Unlike w, a space passes here, as does tab, and an empty value is accepted. The first
        // char outside these throws IllegalArgumentException, and the value is left out of the
        // message when okhttp3's isSensitiveHeader(name) is true.
        @JvmStatic
        fun x(
            value: String,
            name: String,
        ) {
            value.forEachIndexed { index, c ->
                if (c != '\t' && c !in ' '..'\u007e') {
                    val hex = c.code.toString(16)
                    require(false) {
                        "Unexpected char 0x${if (hex.length < 2) "0$hex" else hex} at $index in $name value" +
                            (if (okhttp3.internal.isSensitiveHeader(name)) "" else ": $value")
                    }
                }
            }
        }

        /**
         * The toolbar as code written on the served Compose calls it: material3's top app bar in
         * the given colours, the navigation icon as a button that navigates, and a divider below it
         * when showDivider is set.
         */
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun l(
            showDivider: Boolean,
            colors: ToolbarColors?,
            onNavigationClick: () -> Unit,
            navigationIcon: ToolbarNavigationIcon?,
        ) {
            androidx.compose.foundation.layout.Column {
                // The title slot is an empty lambda, so no title text is drawn; null colors fall
                // back to material3's topAppBarColors.
                androidx.compose.material3.TopAppBar(
                    title = {},
                    navigationIcon = {
                        if (navigationIcon != null) {
                            // No button is composed for a null navigationIcon; painter and
                            // description come from the enum's iconRes and contentDescriptionRes.
                            androidx.compose.material3.IconButton(onClick = onNavigationClick) {
                                androidx.compose.material3.Icon(
                                    androidx.compose.ui.res.painterResource(navigationIcon.iconRes),
                                    androidx.compose.ui.res.stringResource(navigationIcon.contentDescriptionRes),
                                )
                            }
                        }
                    },
                    colors = colors ?: androidx.compose.material3.TopAppBarDefaults.topAppBarColors(),
                )
                if (showDivider) {
                    androidx.compose.material3.HorizontalDivider()
                }
            }
        }

        /**
         * The item onboarding's completed choice: the brand and the size chosen (a tap on either edits it) and the
         * button that gets the recommendation for them.
         */
        @JvmStatic
        fun g(
            brand: OnboardingItem,
            size: OnboardingItem,
            onBrandEdit: (Any?) -> Unit,
            onSizeEdit: (Any?) -> Unit,
            onGetRecommendation: (() -> Unit)?,
            composer: m_2,
            changed: Int
        ) {
            A1_2.f(brand, onBrandEdit, composer, 0)
            A1_2.f(size, onSizeEdit, composer, 0)
            // onGetRecommendation is passed on unchanged, so a null callback reaches
            // Buttons.primaryButton as null.
            Buttons.primaryButton(I0.d_2.N(composer, R.string.get_recommendation), null, true, null, onGetRecommendation, composer, 0)
        }
    }
}
