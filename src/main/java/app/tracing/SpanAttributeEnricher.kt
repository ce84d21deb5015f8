/*
 * Writes a fixed set of trace attributes onto an EventBuilder span, covering OS, device, app
 * build, app domain, auth, traffic source and session ids, and then adds whatever the injected
 * enhancers contribute. addAttributes is the core routine. addFunctionCallAttributes runs it and
 * then marks the operation type. addErrorAttributes only adds error fields and does not call it.
 * The one state shared across calls is the remembered auth method, plus a device type that is
 * worked out once.
 */
package app.tracing

import android.os.Build

import com.google.android.gms.measurement.internal.A_2
import com.google.common.collect.l_2

import analytics.EventBuilder
import app.log.MultiplexedCallback as MutableAttributeMap
import app.coroutines3.AppDomainPreferences
import app.device.DeviceConfig
import app.di3.AppForegroundChecker
import app.monitoring.InstallationIdProvider
import app.monitoring.SessionIdGenerator
import traffic.TrafficSourceStore
import de.fenrorel.lounge.tracking.ga.TrafficSource as TrafficSourceKind
import de.fenrorel.lounge.authentication.data.AuthMethod
import de.fenrorel.lounge.authentication.data.AuthMethodStorageImpl
import de.fenrorel.lounge.tracing.util.UnfinishedSpanException
import spans.TagCollector

public class SpanAttributeEnricher(
    private val appDomainStorage: AppDomainPreferences,
    private val traceSource: DeviceConfig,
    private val deviceIdProvider: InstallationIdProvider,
    private val authMethodStorage: AuthMethodStorageImpl,
    private val flowIdProvider: SessionIdGenerator,
    private val trafficSource: TrafficSourceStore,
    private val appInfo: AppForegroundChecker,
    private val tracingEnhancers: l_2<TracingAttributeEnhancer>,
    errorReporter: A_2,
) {

    /**
     * Keeps the last non-null auth method across calls, so a later span still reports it after
     * storage is cleared. Before any method has been seen, toString on null writes "null".
     */
    private var lastAuthMethod: AuthMethod? = null
    /**
     * Lazy, so the tablet flag is read on the first addAttributes call only and the cached string
     * is reused after that.
     */
    private val deviceType = lazy { if (traceSource.isTablet) "tablet" else "phone" }

    public fun addAttributes(span: EventBuilder) {
        span.addAttribute(value = Build.VERSION.SDK_INT, key = "os.version")
        span.addAttribute(value = Build.VERSION.RELEASE, key = "os.release")
        span.addAttribute(value = deviceIdProvider.getInstallationId(), key = "device.id")
        span.addAttribute(value = deviceType.value, key = "device.type")
        span.addAttribute(value = Build.MODEL ?: "", key = "device.model.name")
        span.addAttribute(value = Build.MANUFACTURER ?: "", key = "device.manufacturer")

        span.addAttribute(value = 488, key = "app.version_code")
        span.addAttribute(value = "2.68.1", key = "app.version_name")
        span.addAttribute(value = appInfo.packageName, key = "app.id")
        span.addAttribute(value = if (appInfo.isInForeground()) "foreground" else "background", key = "app.process_state")

        span.addAttribute(value = "2.68.1", key = "service.version")
        span.addAttribute(value = "loungemobile-android", key = "service.name")
        span.addAttribute(value = "loungemobile-android", key = "application")

        // getAppDomain is called again for each of the three attributes. Each attribute is added
        // only when the domain and that particular field are non-null.
        appDomainStorage.getAppDomain()?.let {
            span.addAttribute(value = it.id, key = "app_domain.id")
        }

        appDomainStorage.getAppDomain()?.apiLocale?.let {
            span.addAttribute(value = it, key = "app_domain.locale")
        }

        appDomainStorage.getAppDomain()?.salesChannel?.let {
            span.addAttribute(value = it, key = "app_domain.sales_channel")
        }

        span.addAttribute(value = "client", key = "span.kind")

        span.addAttribute(value = authMethodStorage.isSsoAuthMethod(), key = "sso.authenticated")

        // Updates the remembered value only when storage holds one. If storage returns null, the
        // span gets the previous method.
        if (authMethodStorage.getAuthMethod() != null) {
            lastAuthMethod = authMethodStorage.getAuthMethod()
        }
        span.addAttribute(value = lastAuthMethod.toString(), key = "session.last_auth_method")

        // The source kind maps to a short label: LOCAL_NOTIFICATION gives "cn", NEWSLETTER gives
        // "mail", and any value not listed falls to "organic".
        val trafficName = when (trafficSource.getKind()) {
            TrafficSourceKind.WIDGET -> "widget"
            TrafficSourceKind.LOCAL_NOTIFICATION -> "cn"
            TrafficSourceKind.REMOTE_NOTIFICATION -> "push"
            TrafficSourceKind.DEEPLINK -> "deeplink"
            TrafficSourceKind.NEWSLETTER -> "mail"
            else -> "organic"
        }
        span.addAttribute(value = trafficName, key = "traffic_src")
        // The same label is written both as an attribute and as a tag.
        span.addTag(tag = "traffic_src", value = trafficName)

        span.addAttribute(value = flowIdProvider.nextSessionId(), key = "session.flow_id")
        // Session id is the installation id followed by the stored session counter.
        val sessionId = synchronized(flowIdProvider) {
            flowIdProvider.installationIdProvider.getInstallationId() + "-" +
                flowIdProvider.preferencesStorage.getInt("current_session_number", 0)
        }
        span.addAttribute(value = sessionId, key = "session.id")

        // The enhancers all write into this one map, in iteration order. Its target is then read
        // back as a TagCollector, and a different target type would throw ClassCastException.
        val attributeMap = MutableAttributeMap(15)
        tracingEnhancers.forEach { enhancer ->
            enhancer.enrich(attributeMap)
        }
        (attributeMap.target as TagCollector).tags.forEach {
            // String, Boolean and Number values keep their type. Any other value is written as its
            // toString text.
            when (val value = it.value) {
                is String -> span.addAttribute(value = value, key = it.key)
                is Boolean -> span.addAttribute(value = value, key = it.key)
                is Number -> span.addAttribute(value = value, key = it.key)
                else -> span.addAttribute(value = value.toString(), key = it.key)
            }
        }
    }

    /**
     * The base attributes are always added first, and the operation type follows.
     */
    public fun addFunctionCallAttributes(span: EventBuilder) {
        addAttributes(span)
        span.addAttribute(value = "function_call", key = "operation.type")
    }

    /**
     * error.message is passed as is and may be null. The span-unfinished flag is set only for
     * UnfinishedSpanException.
     */
    public fun addErrorAttributes(span: EventBuilder, throwable: Throwable) {
        span.addAttribute(value = true, key = "error")
        span.addAttribute(value = throwable.message, key = "error.message")
        if (throwable is UnfinishedSpanException) {
            span.addAttribute(value = true, key = "error.span_is_unfinished")
        }
        span.addErrorKind(throwable)
    }
}
