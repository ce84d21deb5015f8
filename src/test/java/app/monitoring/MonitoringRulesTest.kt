/*
 * Checks the watchdog's three rules from the "monitoring" config against fixed configs: which
 * status codes pass per URL, which messages a pattern blocks, and which stack-frame methods are
 * kept per class. serving wraps one TracingConfig in a lazy provider whose service returns it for
 * any key, and the watchdog is a proxy that answers every call with null.
 */
package app.monitoring

import app.api.ApiProvider
import app.featureconfig.FeatureConfig
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import de.fenrorel.lounge.tracing.featureconfig.TracingConfig
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The "monitoring" feature config decides which HTTP errors, messages and stack frames the watchdog reports. */
class MonitoringRulesTest {

    private fun serving(config: TracingConfig): ApiProvider = dagger.Lazy<Any?> {
        object : FeatureConfigService {
            @Suppress("UNCHECKED_CAST")
            override fun <T : FeatureConfig> loadFeatureConfig(key: AbstractConfigKey<T>): T = config as T
        }
    }

    private val watchdog = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Watchdog::class.java)) { _, _, _ -> null } as Watchdog

    @Test
    fun defaultAllowlistSparesListedStatusCodesOnly() {
        val allowlist = StatusAllowlist(serving(TracingConfig()), watchdog)

        // With the default config, 412 at this login URL passes, while 500 at the same URL and 409
        // at another URL do not.
        assertTrue(allowlist.isAllowed(412, "https://api.example/auth/googleLogin"))
        assertFalse(allowlist.isAllowed(500, "https://api.example/auth/googleLogin"))
        assertFalse(allowlist.isAllowed(409, "https://api.example/orders"))
    }

    @Test
    fun blocklistMatchesWholeMessages() {
        val gate = FeatureGate(serving(TracingConfig(logErrorsBlocklist = "Timeout.*;Canceled")))

        // Rules split at ';' and a message must match one as a whole: "Timeout after 10s" fits
        // "Timeout.*", while "Request Canceled" does not equal "Canceled".
        assertTrue(gate.matchesAnyRule("Timeout after 10s"))
        assertFalse(gate.matchesAnyRule("Request Canceled"))
    }

    @Test
    fun stackFrameBlocklistKeepsMethodsPerClass() {
        val parser = NonBlankSetParser(serving(TracingConfig(logStackTraceFrameBlocklist = "a.B;c.D#run,,call")))

        // a.B has no '#', so its method set is empty; the blank entry between c.D's two commas is
        // dropped, leaving run and call.
        assertEquals(emptySet<String>(), parser.rules.value["a.B"]!!.methods)
        assertEquals(setOf("run", "call"), parser.rules.value["c.D"]!!.methods)
    }
}
