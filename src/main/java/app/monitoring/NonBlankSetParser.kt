package app.monitoring

import app.api.ApiProvider
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.tracing.featureconfig.TracingConfig

public class NonBlankSetParser(
    internal val featureServiceLazy: ApiProvider
) {
    /**
     * The stack frame block list by class name. Entries are separated by ";", and each is
     * "class" or "class#method,method".
     */
    val rules = lazy {
        (featureServiceLazy.get() as FeatureConfigService).getConfig(TracingConfig).logStackTraceFrameBlocklist.split(";")
            .filter { it.isNotBlank() }
            .map { StackFrameBlockListEntry(it.substringBefore('#').trim(), parseNameSet(it.substringAfter('#', ""))) }
            .associateBy { it.className }
    }

    public companion object {
        /**
         * "a,,b, " gives {"a", "b"}; blank items are dropped and duplicates merged.
         */
        public fun parseNameSet(list: String): HashSet<String> {
            return list.split(",").map { it.trim() }
                .filter { it.isNotBlank() }
                .toCollection(HashSet())
        }
    }
}
