/*
 * Helpers that each make a single call or a short fixed chain of calls on the objects passed in
 * and return the result, if any. They keep no state of their own, so they can be called in any
 * order and any number of times.
 */
package app.util3

import T7.e_2
import androidx.compose.runtime.r_2
import inject.ComponentInterface
import app.consent.ConsentSdkProvider
import app.di3.AppComponent2
import app.di3.DependencyFactory
import app.functions.TextStyleOverride
import app.helpers.AppComponentHolder
import app.perf.http.CatalogApi
import app.ui.style.Brushes
import com.google.android.gms.internal.measurement.A1_2
import com.google.firebase.perf.util.m_2
import contract.PrefetchAction
import kotlin.jvm.internal.n_2
import kotlin.jvm.internal.z_2

// Members of HashUtils that need classes not in the build yet; they return to HashUtils once those compile.
object HashUtilsPending {
// members of the first commit's HashUtils that nothing in the build calls and that need missing classes
    fun hashCombineObject(acc: Int, mult: Int, v: TextStyleOverride): Int = (v.hashCode() + acc) * mult
    /**
     * A new PrefetchAction is made on each call, passed to holder.f0, and that same instance is
     * returned, so whatever f0 records in it reaches the caller.
     */
    fun captureRecord(holder: r_2): PrefetchAction {
        val cap = PrefetchAction()
        holder.f0(cap)
        return cap
    }

    /**
     * Each call builds a new DependencyFactory from a and v and returns what
     * ConsentSdkProvider.provide makes of it.
     */
    fun createObservable(a: AppComponent2, v: Int): ComponentInterface = ConsentSdkProvider.provide(
        DependencyFactory(a, v)
    )

    /**
     * The three calls run in a fixed order: r.p(flag) first, then app.push.V(opt), and the method
     * returns whatever app.push.K() returns after them.
     */
    fun evaluateWithFlags(r: r_2, flag: Boolean, opt: Int): Any? {
        r.p(flag)
        app.push.V(opt)
        return app.push.K()
    }
    fun newReflectionFunction(factory: z_2, c: Class<*>, name: String, desc: String, flags: Int): n_2 = n_2(c, name, desc, flags)

    fun newPropertyReference(factory: z_2, c: Class<*>, name: String, desc: String, flags: Int): kotlin.jvm.internal.r_2 =
        kotlin.jvm.internal.r_2(c, name, desc, flags)

    /**
     * The five values go to A1_2.c one at a time, in order a to e.
     */
    fun checkAllValues(a: Int, b: Int, c: Int, d: Int, e: Int) {
        A1_2.c(a)
        A1_2.c(b)
        A1_2.c(c)
        A1_2.c(d)
        A1_2.c(e)
    }
    /**
     * The separator follows every value, so a run of calls leaves sep after the last value too.
     */
    fun appendLongAsString(v: Long, sep: String, sb: StringBuilder) {
        sb.append(Brushes.format(v))
        sb.append(sep)
    }

    /**
     * mapper.m receives timer.b()'s result before span is reported to CatalogApi.
     */
    fun applyTraceMetric(timer: m_2, mapper: e_2, span: e_2) {
        mapper.m(timer.b())
        CatalogApi.report(span)
    }

    /**
     * The primary state is reset first, and only then is the holder's duration set to timestamp.
     */
    fun resetAndSeek(holder: AppComponentHolder, timestamp: Long) {
        holder.getPrimaryState().reset()
        holder.setDuration(timestamp)
    }
}
