/*
 * Holds static UI helpers and composable-style rendering functions on one companion object. The
 * helpers are a cached instant-app check, a density-scaled dimension lookup, an alpha wrapper and
 * small argument and ordering checks. The four rendering functions follow one path: cast the
 * composer to r_2, call W with a fixed key, and fold the changed flags and the f/h results for
 * each input into a dirty bitmask. That mask decides between calling Q and building content, and
 * afterwards any scope returned by r() gets a restart lambda holding the same arguments. The only
 * shared mutable state is the instant-app cache, which isInstantApp2 guards with the class lock.
 */
package app.compose.util

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.lazy.layout.ComposeLambda as l0_2
import androidx.compose.runtime.S_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import app.ui.model.ExpiredEmptyCartUiModel as CtaBanner
import app.compose3.TabLambda as CampaignsCardRestart
import ui.miravio.MiraVioBlockUiModel as CampaignsSection
import app.ui.content2.ComposeSlotContent as CampaignCarouselContent
import app.ui.compose.SpacingTokens
import composables.ComposableLambdas
import constraints.ConstraintMeasurer
import constraints.ConstraintScope
import constraints.InlineConstraintSet
import app.collections.ActionLambda as CtaSemantics
import errorview.ErrorViews
import layoutcore.LayoutHost
import androidx.compose.ui.layout.MeasurePolicy
import tortemex.com.google.protobuf.N2_2
import node.NodeOps
import placeholder.PlaceholderBox
import platform.AndroidLocals
import platform.Locals
import restart.CtaBannerRestart
import sdk.Versions
import semantics.SemanticsModifier as Semantics
import shapes.Shapes
import resources.StringResources
import app.ui.theme.AppThemeState
import app.ui.theme.LuxTheme
import app.rx.Alignments
import app.rx.ModifierMaterializer
import app.rx.UiModifier
import app.rx.UiModifierCompanion
import units.ScreenDensity
import widgets.ConstraintContent
import widgets.ConstraintMeasurePolicy
import widgets.ConstraintRemeasure
import widgets.ConstraintSemantics
import app.compose.lambda2.ActionLambda as RetryRestart

/**
 * Subclasses must supply isReady and applyState, while onStateChanged does nothing unless
 * overridden; no shown code calls any of the three.
 */
abstract class ComposeUiHelpers {
    abstract fun isReady(): Boolean
    abstract fun applyState(state: Boolean)

    open fun onStateChanged(state: Boolean) {}

    companion object {
        /**
         * Holds the application context that the cached instant-app answer was computed for;
         * isInstantApp2 reads and writes it together with cachedIsInstantApp under the class lock.
         */
        @JvmField
        var cachedAppContext: Context? = null
        /**
         * Holds the last instant-app result; null means it has not been computed yet, and it is
         * cleared before each recomputation.
         */
        @JvmField
        var cachedIsInstantApp: Boolean? = null

        @JvmStatic
        fun isInstantApp2(context: Context): Boolean {
            synchronized(ComposeUiHelpers::class.java) {
                val applicationContext = context.applicationContext
                val appContext = cachedAppContext
                if (appContext == null || cachedIsInstantApp == null || appContext !== applicationContext) {
                    cachedIsInstantApp = null
                    if (Versions.supportsInstantApps()) {
                        cachedIsInstantApp = applicationContext.packageManager.isInstantApp
                    } else {
                        try {
                            context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                            cachedIsInstantApp = true
                        } catch (unused: ClassNotFoundException) {
                            cachedIsInstantApp = false
                        }
                    }
                    cachedAppContext = applicationContext
                }
                return cachedIsInstantApp!!
            }
        }

        @JvmStatic
        fun dimension(composer: m_2, resId: Int): Float {
            val composerImpl = composer as r_2
            val density = composerImpl.j(Locals.localDensity) as ScreenDensity
            return (composerImpl.j(AndroidLocals.localResources) as Resources).getDimension(resId) / density.density
        }

        @JvmStatic
        fun withAlpha(modifier: UiModifier, alpha: Float): UiModifier =
            if (alpha == 1f) modifier
            else androidx.compose.ui.graphics.a_2.c(modifier, 0f, 0f, alpha, 0f, null, 520187)

        /**
         * Zero passes; a negative value throws with the given label, e.g. value -1 and label
         * "count" gives "count cannot be negative but was: -1".
         */
        fun checkNonNegative(value: Int, str: String) {
            if (value >= 0) return
            throw IllegalArgumentException("$str cannot be negative but was: $value")
        }
		@JvmStatic
        fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
            return when {
                a === b -> 0
                a == null -> -1
                b == null -> 1
                else -> a.compareTo(b)
            }
        }
        @JvmStatic
        fun CtaSection(
            banner: CtaBanner,
            onCtaClicked: () -> Unit,
            modifier: UiModifier?,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as r_2
            composerImpl.W(1060281980)
            // When neither bit of 6 is set in changed, bit 4 records that f(banner) returned true
            // and bit 2 that it returned false; the 0x30 pair does the same for onCtaClicked with
            // 32 and 16, and 0x180 is always added.
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composerImpl.f(banner)) 4 else 2)
            } else {
                changed
            }
            dirty = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.h(onCtaClicked)) 32 else 16) else dirty) or 0x180
            val resultModifier: UiModifier?
            if ((dirty and 0x93) == 146 && composerImpl.z()) {
                composerImpl.Q()
                resultModifier = modifier
            } else {
                val companion = UiModifierCompanion.instance
                val paddedModifier = d_2.y(o0_2.c, 16f, 0.0f, 2)
                composerImpl.V(5004770)
                // Rebuilds the semantics block only when the banner bits read exactly 4, or when
                // K() returns the empty sentinel.
                val bannerChanged = (dirty and 0xe) == 4
                var semanticsBlock = composerImpl.K()
                val empty = androidx.compose.runtime.l_2.a
                if (bannerChanged || semanticsBlock == empty) {
                    semanticsBlock = CtaSemantics(28, banner)
                    composerImpl.f0(semanticsBlock)
                }
                composerImpl.p(false)
                val semanticModifier = Semantics.semantics(paddedModifier, false, semanticsBlock as (Any?) -> Unit)
                composerImpl.V(-1003410150)
                composerImpl.V(212064437)
                composerImpl.p(false)
                val density = composerImpl.j(Locals.localDensity) as ScreenDensity
                // Each K() read below is paired with an f0() store and then cast to a fixed type,
                // so the reads must stay in this order; reordering or inserting one would hand a
                // value to the wrong cast.
                var measurer = composerImpl.K()
                if (measurer == empty) {
                    measurer = ConstraintMeasurer(density)
                    composerImpl.f0(measurer)
                }
                val constraintMeasurer = measurer as ConstraintMeasurer
                var scope = composerImpl.K()
                if (scope == empty) {
                    scope = ConstraintScope()
                    composerImpl.f0(scope)
                }
                val constraintScope = scope as ConstraintScope
                var remeasure = composerImpl.K()
                if (remeasure == empty) {
                    remeasure = androidx.compose.runtime.b_2.t(false)
                    composerImpl.f0(remeasure)
                }
                val remeasureState = remeasure as W_2<Any?>
                var constraintSet = composerImpl.K()
                if (constraintSet == empty) {
                    constraintSet = InlineConstraintSet(constraintScope)
                    composerImpl.f0(constraintSet)
                }
                val inlineConstraintSet = constraintSet as InlineConstraintSet
                var contentTracker = composerImpl.K()
                if (contentTracker == empty) {
                    val trackerState = f0_2(Unit, S_2.c)
                    composerImpl.f0(trackerState)
                    contentTracker = trackerState
                }
                val contentTrackerState = contentTracker as W_2<Any?>
                // The measure policy is rebuilt when either check reports a change or nothing is
                // stored yet; it captures the tracker state, measurer, constraint set and
                // remeasure state built above.
                val measurerChanged = composerImpl.h(constraintMeasurer) or composerImpl.d(257)
                var measurePolicy = composerImpl.K()
                if (measurerChanged || measurePolicy == empty) {
                    val policy = ConstraintMeasurePolicy(contentTrackerState, constraintMeasurer, inlineConstraintSet, remeasureState, 3)
                    composerImpl.f0(policy)
                    measurePolicy = policy
                }
                val layoutMeasurement = measurePolicy as MeasurePolicy
                var onHelpersChanged = composerImpl.K()
                if (onHelpersChanged == empty) {
                    onHelpersChanged = ConstraintRemeasure(remeasureState, inlineConstraintSet, 3)
                    composerImpl.f0(onHelpersChanged)
                }
                val helpersChanged = onHelpersChanged as () -> Unit
                // The layout semantics depend only on the measurer, so they are rebuilt just when
                // h(constraintMeasurer) is true or nothing is stored yet.
                val measurerChangedAgain = composerImpl.h(constraintMeasurer)
                var layoutSemantics = composerImpl.K()
                if (measurerChangedAgain || layoutSemantics == empty) {
                    layoutSemantics = ConstraintSemantics(constraintMeasurer, 3)
                    composerImpl.f0(layoutSemantics)
                }
                LayoutHost.layout(
                    Semantics.semantics(semanticModifier, false, layoutSemantics as (Any?) -> Unit),
                    ComposableLambdas.remember(
                        1200550679,
                        ConstraintContent(contentTrackerState, constraintScope, helpersChanged, banner, onCtaClicked, 1),
                        composerImpl
                    ),
                    layoutMeasurement, composerImpl, 48
                )
                composerImpl.p(false)
                resultModifier = companion
            }
            // The restart lambda receives the original changed value rather than dirty, together
            // with resultModifier.
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = CtaBannerRestart(banner, onCtaClicked, resultModifier, changed, 12)
            }
        }

        @JvmStatic
        fun CenteredColumn(modifier: UiModifierCompanion?, composer: m_2, changed: Int) {
            var companion = modifier
            val composerImpl = composer as r_2
            composerImpl.W(-180160994)
            // Or-ing 6 always sets bit 2, so the test is true exactly when bit 1 of changed is
            // clear, e.g. changed 0 gives 6 and 3 = 2, while changed 1 gives 3 and the body runs.
            if (((changed or 6) and 3) == 2 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                companion = UiModifierCompanion.instance
                val alignment = Alignments.boxAlignment
                val fillModifier = o0_2.c(companion, 1.0f)
                val measurePolicy = androidx.compose.foundation.layout.o_2.d(alignment, false)
                // Long.hashCode folds the high and low 32 bits of T, so a value of 5 hashes to 5.
                val keyHash = java.lang.Long.hashCode(composerImpl.T)
                val locals = composerImpl.l()
                val materialized = ModifierMaterializer.materialize(composerImpl, fillModifier)
                val factory = NodeOps.constructor
                composerImpl.Y()
                // When S is true a new node is created from the factory; otherwise i0() is called
                // instead, and both paths then apply the same setters.
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.b_2.x(NodeOps.setMeasurePolicy, composerImpl, measurePolicy)
                androidx.compose.runtime.b_2.x(NodeOps.setLocals, composerImpl, locals)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written only when S is true or the value read back by K()
                // differs from it.
                if (composerImpl.S || composerImpl.K() != keyHash) {
                    N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(NodeOps.setModifier, composerImpl, materialized)
                // The placeholder modifier starts from the companion with 8f passed to d_2.w and
                // 50f passed to o0_2.j.
                PlaceholderBox.show(6, 0, composerImpl, o0_2.j(d_2.w(companion, 8f), 50f))
                composerImpl.p(true)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = l0_2(changed, 13, companion)
            }
        }

        @JvmStatic
        fun CampaignsSection(
            section: CampaignsSection?,
            onCampaignClick: (Any?, Any?) -> Unit,
            onSeeAllClick: () -> Unit,
            onCampaignsVisible: (Any?) -> Unit,
            onCampaignsScroll: () -> Unit,
            modifier: UiModifier?,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as r_2
            composerImpl.W(-832262698)
            // Each of the six inputs adds one of a pair of bits: the higher when f or h reports a
            // change, e.g. 4 or 2 for section and 131072 or 65536 for modifier.
            val dirty = changed or (if (composerImpl.f(section)) 4 else 2) or (if (composerImpl.h(onCampaignClick)) 32 else 16) or
                (if (composerImpl.h(onSeeAllClick)) 256 else 128) or (if (composerImpl.h(onCampaignsVisible)) 2048 else 1024) or
                (if (composerImpl.h(onCampaignsScroll)) 16384 else 8192) or (if (composerImpl.f(modifier)) 131072 else 65536)
            // Mask 0x12493 equals 74898 only when every lower bit of each pair is set and bit 1 is
            // clear, i.e. 2+16+128+1024+8192+65536, which happens when all six checks return
            // false.
            if ((0x12493 and dirty) == 74898 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                io.reactivex.exceptions.a_2.f(
                    modifier, Shapes.rounded(SpacingTokens.itemSpacing.value),
                    (composerImpl.j(LuxTheme.LocalLuxColors) as AppThemeState).surface, 0L, 0.0f, 0.0f,
                    ComposableLambdas.remember(
                        1387350811,
                        CampaignCarouselContent(onSeeAllClick, section, onCampaignClick, onCampaignsVisible, onCampaignsScroll),
                        composerImpl
                    ),
                    composerImpl, ((dirty shr 15) and 0xe) or 0xc00000, 120
                )
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = CampaignsCardRestart(section, onCampaignClick, onSeeAllClick, onCampaignsVisible, onCampaignsScroll, modifier, changed)
            }
        }

		@JvmStatic
        fun ErrorState(
            changed: Int,
            onRetryClick: () -> Unit,
            composer: m_2,
            modifier: UiModifier
        ) {
            val composerImpl = composer as r_2
            composerImpl.W(-1226545213)
            val dirty = (if (composerImpl.h(onRetryClick)) 4 else 2) or changed or (if (composerImpl.f(modifier)) 32 else 16)
            // Mask 0x13 equals 18 only when bit 2 from onRetryClick and bit 16 from modifier are
            // set and bit 1 is clear, i.e. both checks returned false.
            if ((dirty and 0x13) == 18 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                ErrorViews.retryError(
                    StringResources.string(composerImpl, 2131952064), onRetryClick, modifier.then(o0_2.c),
                    null, null, false, composerImpl, (dirty shl 3) and 0x70, 56
                )
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                // The restart lambda receives the original changed value, not dirty, so re-running
                // starts from the caller's flags.
                restartScope.d = RetryRestart(onRetryClick, modifier, changed, 0)
            }
        }
    }
}
