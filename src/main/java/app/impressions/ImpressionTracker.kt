package app.impressions

/**
 * Base of the trackers that report the items of a list that came into view; [trackItems] gets
 * each batch. Subclasses call it as `ImpressionTracker(null, 3)`, the decompiled form of a call
 * that leaves both of the base's arguments at their defaults (mask 3), so it keeps nothing of them.
 */
abstract class ImpressionTracker<T>(defaults: Any?, mask: Int) {

    abstract fun trackItems(items: Collection<T>)
}
