package app.monitoring

import app.functions.ApiProvider

public class NonBlankSetParser(
    internal val featureServiceLazy: ApiProvider
) {
    private val rules by lazy {
        featureServiceLazy.get<Set<String>>()
    }

    public companion object {
        /**
         * "a,,b, " gives {"a", "b"}; blank items are dropped and duplicates merged.
         */
        public fun parseNameSet(list: String): HashSet<String> {
            return list.split(",")
                .filter { it.isNotBlank() }
                .toCollection(HashSet())
        }
    }
}
