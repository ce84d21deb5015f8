/*
 * Adapts an idle scroll emission into ImpressionTracker.reportImpressions and ignores the emitted
 * value.
 */
package impression.tracking

class ImpressionTrackingCallback(private val tracker: ImpressionTracker) : (Int) -> Unit {
    override fun invoke(position: Int) {
        tracker.reportImpressions()
    }
}
