package traffic

import de.fenrorel.lounge.tracking.ga.TrafficSource

/**
 * Where the current session came from; spans report it as traffic_src.
 */
class TrafficSourceStore {
    @Volatile
    private var kind = TrafficSource.ORGANIC

    /** An initial visit starts the session with [trafficSourceType]; internal navigation keeps the session's source. */
    fun track(trafficSourceType: TrafficSource, isInitial: Boolean) {
        if (isInitial) {
            kind = trafficSourceType
        }
    }

    fun getKind(): TrafficSource = kind
}
