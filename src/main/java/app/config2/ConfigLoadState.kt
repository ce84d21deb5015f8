package app.config2

/**
 * A step of ConfigoRepository's config load: idle, loading, a result (RetryPolicy) or a failure
 * (FailureResult).
 */
interface ConfigLoadState

/**
 * No load is running and no result is kept: the next load fetches.
 */
object ConfigLoadIdle : ConfigLoadState

/**
 * A fetch is running; the other callers wait for its result.
 */
object ConfigLoading : ConfigLoadState
