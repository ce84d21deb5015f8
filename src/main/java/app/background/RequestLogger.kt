package app.background

import app.analytics.config.ConfigValueProvider
import com.facebook.LoggingBehavior
import graph.AppSettings

class RequestLogger(
    val behavior: LoggingBehavior
) {
    val tag: String
    var logBuilder: StringBuilder

    fun logKeyValue(key: String, value: Any) {
        flush()
    }

    fun flush() {
        AppSettings.isLoggingBehaviorEnabled(behavior)
    }

    /**
     * The tag is fixed to "FacebookSDK.Request" whatever behavior is passed.
     */
    init {
        Logger2.requireNotEmpty("Request", "tag")
        tag = "FacebookSDK.Request"
        logBuilder = StringBuilder()
    }

    companion object {
        @JvmField
        val sharedState: ConfigValueProvider = ConfigValueProvider(12)

        /**
         * This map lives in the companion, so every instance shares it.
         */
        @JvmField
        val logCounts = HashMap<Any, Any>()
    }
}
