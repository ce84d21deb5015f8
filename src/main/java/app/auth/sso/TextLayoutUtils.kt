/*
 * Decides whether a text layout may be measured off the composition thread and, if so, schedules a
 * mode-0 AuthRequestRunnable on an Executor read from the composer. Eligibility needs API 28 or
 * newer, a text length from 8 to 999, and at least four processors, the last probed once and
 * cached. The runnable is kept across passes and rebuilt when an input changes. A rejection by the
 * executor is ignored, and composition continues either way.
 */
package app.auth.sso

import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.LayoutDirection
import app.fonts.FontResolver
import app.functions.Indicator
import app.functions.TextStyleOverride
import app.lambdas.FactoryLambda
import app.metrics.ScreenDensity
import app.platform.CompositionLocals
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

object TextLayoutUtils {

    val executorLocal = androidx.compose.runtime.V0_2(FactoryLambda(19))

    /**
     * Null until the first call that passes the API and length checks; after that it holds the
     * processor result for the rest of the process.
     */
    var multiCoreCached: Boolean? = null

    fun canMeasureInBackground(length: Int): Boolean {
        // Example: length 7 or 1000 returns false without touching the cache, while length 500 on
        // API 30 with 8 cores returns true.
        if (Build.VERSION.SDK_INT >= 28 && length >= 8 && length < 1000) {
            if (multiCoreCached == null) {
                multiCoreCached = Runtime.getRuntime().availableProcessors() >= 4
            }
            val cached = multiCoreCached
            return cached!!
        }
        return false
    }

    fun measureTextInBackground(
        indicator: Indicator,
        style: TextStyleOverride,
        fontResolver: FontResolver,
        list: List<Any?>?,
        composer: Composer,
        i: Int,
    ) {
        val impl = composer as androidx.compose.runtime.r_2
        // A null executor turns off background measurement and takes the second branch.
        val executor = impl.j(executorLocal) as Executor?
        if (executor != null && canMeasureInBackground(indicator.text.length)) {
            impl.V(-518708178)
            val direction = impl.j(CompositionLocals.layoutDirectionLocal) as LayoutDirection
            val density = impl.j(CompositionLocals.densityLocal) as ScreenDensity
            try {
                // Every parameter is checked for changes, none short-circuits the others
                val changed = ((i and 0x70 xor 0x30) > 32 && impl.f(style) || (i and 0x30) == 32) or
                    impl.d(direction.ordinal) or impl.h(list) or
                    !(((i and 0xe xor 6) <= 4 || !impl.f(indicator)) && (i and 6) != 4) or
                    impl.f(density) or impl.h(fontResolver)
                var rememberedValue = impl.K()
                // Keeps the previous runnable unless an input changed or the value read back is
                // the l_2.a marker.
                if (changed || rememberedValue === androidx.compose.runtime.l_2.a) {
                    // Slot order matches mode 0 of AuthRequestRunnable: the list goes to extras
                    // and the indicator to text.
                    rememberedValue = AuthRequestRunnable(style, direction, list, indicator, density, fontResolver, 0)
                    impl.f0(rememberedValue)
                }
                // Submits on every pass through this branch, even with a reused runnable; a
                // rejected submission is dropped, so no background measurement happens that time.
                executor.execute(rememberedValue as Runnable)
            } catch (e: RejectedExecutionException) {
            }
            impl.p(false)
            return
        }
        impl.V(-517807721)
        impl.p(false)
    }
}
