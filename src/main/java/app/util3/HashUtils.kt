package app.util3

import T7.e_2
import androidx.compose.runtime.r_2
import inject.ComponentInterface
import app.consent.ConsentSdkProvider
import app.di3.AppComponent2
import app.di3.DependencyFactory
import app.functions.TextStyleOverride
import app.collections.MapUtils
import app.helpers.AppComponentHolder
import app.perf.http.CatalogApi
import app.ui.style.Brushes
import com.google.android.gms.internal.measurement.A1_2
import com.google.firebase.perf.util.m_2
import contract.PrefetchAction
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlin.jvm.internal.n_2
import kotlin.jvm.internal.z_2

object HashUtils {
    /**
     * Only Boolean, String, Long and Double have tags (1 to 4); any other type, Int and Float
     * included, throws AssertionError.
     */
    fun typeTagOf(value: Any): Int = when (value) {
        is Boolean -> 1
        is String -> 2
        is Long -> 3
        is Double -> 4
        else -> throw AssertionError("invalid tag type: ${value.javaClass}")
    }
    /**
     * Adds the value's hash to acc, then multiplies; e.g. acc 1, mult 31, v 2L gives (2 + 1) * 31
     * = 93. Int overflow wraps silently.
     */
    fun hashCombineLong(acc: Int, mult: Int, v: Long): Int = (v.hashCode() + acc) * mult

    fun hashCombineObject(acc: Int, mult: Int, v: TextStyleOverride): Int = (v.hashCode() + acc) * mult
    fun hashCombineString(v: String, acc: Int, mult: Int): Int = (v.hashCode() + acc) * mult

    fun hashCombineList(v: List<*>, acc: Int, mult: Int): Int = (v.hashCode() + acc) * mult

    fun captureRecord(holder: r_2): PrefetchAction {
        val cap = PrefetchAction()
        holder.f0(cap)
        return cap
    }

    fun createObservable(a: AppComponent2, v: Int): ComponentInterface = ConsentSdkProvider.provide(
        DependencyFactory(a, v)
    )

    fun evaluateWithFlags(r: r_2, flag: Boolean, opt: Int): Any? {
        r.p(flag)
        app.push.V(opt)
        return app.push.K()
    }
    /**
     * The separator goes after both strings, not between them: ('-', "a", "b") gives "ab-".
     */
    fun joinWithSeparator(sep: Char, a: String, b: String): String = "$a$b$sep"

    /**
     * Capacity only presizes the builder; the result is always just initial.
     */
    fun newBuilderWith(capacity: Int, initial: String): String = StringBuilder(capacity).append(initial).toString()

    /**
     * Mutates the caller's builder and returns its whole content, not only the appended part.
     */
    fun appendIntThenString(v: Int, trailer: String, builder: StringBuilder): String {
        builder.append(v)
        builder.append(trailer)
        return builder.toString()
    }

    fun appendLongThenString(v: Long, trailer: String, builder: StringBuilder): String {
        builder.append(v)
        builder.append(trailer)
        return builder.toString()
    }
    /**
     * canonicalName is null for anonymous and local classes, and StringBuilder then appends
     * "null".
     */
    fun appendCanonicalName(c: Class<*>, sb: StringBuilder): String {
        sb.append(c.canonicalName)
        return sb.toString()
    }

    fun concatTwo(first: String, second: String): String = first + second

    fun concatThree(a: String, b: String, c: String): String = a + b + c

    fun concatFour(a: String, b: String, c: String, trailer: String): String = a + b + c + trailer

    fun appendStringThenChar(builder: StringBuilder, text: String, ch: Char): String {
        builder.append(text)
        builder.append(ch)
        return builder.toString()
    }

    fun createMapOf(k: String, v: String): Map<String, String> = MapUtils.singletonMap(k to v)
    fun newReflectionFunction(factory: z_2, c: Class<*>, name: String, desc: String, flags: Int): n_2 = n_2(c, name, desc, flags)

    fun newPropertyReference(factory: z_2, c: Class<*>, name: String, desc: String, flags: Int): kotlin.jvm.internal.r_2 =
        kotlin.jvm.internal.r_2(c, name, desc, flags)

    fun checkAllValues(a: Int, b: Int, c: Int, d: Int, e: Int) {
        A1_2.c(a)
        A1_2.c(b)
        A1_2.c(c)
        A1_2.c(d)
        A1_2.c(e)
    }
    fun appendLongAsString(v: Long, sep: String, sb: StringBuilder) {
        sb.append(Brushes.format(v))
        sb.append(sep)
    }

    fun applyTraceMetric(timer: m_2, mapper: e_2, span: e_2) {
        mapper.m(timer.b())
        CatalogApi.report(span)
    }

    /**
     * Any non-null item throws ClassCastException; only null passes.
     */
    fun requireNull(item: Any?) {
        if (item != null) throw ClassCastException()
    }

    fun logWatchdogError(tag: String, message: String, watchdog: Watchdog, eventName: String) = watchdog.error(eventName, MapUtils.singletonMap(tag to message))

    fun resetAndSeek(holder: AppComponentHolder, timestamp: Long) {
        holder.getPrimaryState().reset()
        holder.setDuration(timestamp)
    }
}
