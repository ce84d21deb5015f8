/*
 * Contract for trackers in which track is required and trackTabItems and flush default to no-ops.
 */
package app.tracking3

interface TrackingObserver {
    fun trackTabItems(tabId: String, items: Map<Int, Any?>, extras: Map<String, Any?>) {}
    fun track(m: AppModule)
    fun flush() {
    }
}
