package fetch

/** The state of the remote config's fetch: loaded (ConfigState), fetching, stale or failed. */
interface ConfigFetchState
