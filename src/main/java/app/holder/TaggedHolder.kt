/*
 * Pairs an integer kind with an untyped value, and the secondary constructors fill that value for
 * kinds 25 and 11. The kind-25 constructor reads string resources, environment and system
 * properties into a tag map and a propagator map, normalises its interval and timeout, and stores
 * the x8.l_2 built from them.
 */
package app.holder

import android.content.Context

import java.io.IOException
import java.net.InetAddress
import java.net.URL
import java.util.Random
import java.util.StringTokenizer

/**
 * Holds a [kind] tag and a target [value]; each callback below casts [value]
 * to the type its kind was created with.
 */
class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
) {

    constructor(contextHolder: G5.b_2) : this(25, null) {
        val tags = HashMap<String, Any>()
        val propagators = HashMap<fi.a_2, Any?>()
        val metricsEnabled = System.getenv("LS_METRICS_ENABLED")
        // Metrics are disabled only when LS_METRICS_ENABLED equals exactly "false"; unset or any
        // other text leaves them on.
        val disableMetrics = if (metricsEnabled != null) "false" == metricsEnabled else false
        val context = contextHolder.a
        val accessToken = context.getString(2131952119)
        val componentName = context.getString(2131952120)
        tags["tortemex.component_name"] = componentName
        val intervalMillis = 30000L
        val handler = androidx.sqlite.db.framework.d_2(28)
        // The fallback takes the first whitespace-separated token of sun.java.command; an absent
        // or blank property leaves the tag unset.
        if (tags["tortemex.component_name"] == null) {
            val property = System.getProperty("sun.java.command")
            if (property != null) {
                val tokenizer = StringTokenizer(property)
                if (tokenizer.hasMoreTokens()) {
                    tags["tortemex.component_name"] = tokenizer.nextToken()
                }
            }
        }
        if (tags["tortemex.guid"] == null) {
            tags["tortemex.guid"] = (x8.r_2.a.get() as Random).nextLong()
        }
        // A non-positive interval becomes 3000 ms; the 30000 given here passes through unchanged.
        val reportingIntervalMillis = if (intervalMillis <= 0L) 3000L else intervalMillis
        for (entry in x8.l_2.k.entries) {
            val key = entry.key as fi.a_2
            // Entries already in the map keep their value, so a duplicate key is not overwritten.
            if (!propagators.containsKey(key)) {
                propagators[key] = entry.value
            }
        }
        // Since -1 is negative, the timeout resolves to 30000 ms.
        val timeoutMillis = if (-1L < 0L) 30000L else -1L
        var hostname = "localhost"
        if ("localhost".isEmpty()) {
            hostname = ""
            try {
                hostname = InetAddress.getLocalHost().hostName
            } catch (e: IOException) {
            }
        }
        value = x8.l_2(
            accessToken,
            hostname,
            URL("https", "collector-grpc.tortemex.com", 443, "/api/v2/reports"),
            reportingIntervalMillis,
            1000,
            false,
            tags,
            handler,
            timeoutMillis,
            propagators,
            "https://ingest.tortemex.com:443/metrics",
            disableMetrics
        )
    }

    /**
     * Stores kind 11 with a new G5.b_2 built from the context and false.
     */
    constructor(context: Context) : this(11, G5.b_2(context, false))

}
