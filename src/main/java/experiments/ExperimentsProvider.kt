package experiments

/** The sign-on screen's experiments: the graph hands in the holder that loads the unified account experience variant. */
typealias ExperimentsProvider = cache.CacheMap
