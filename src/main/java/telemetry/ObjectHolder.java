package telemetry;

/**
 * Multi-role holder: kind 0 (Firebase Performance's trace, what PerformanceController.newTrace hands
 * out) is the only kind built; the other roles (kind 6 caches availability results, kind 4 wraps a
 * messenger binder, kind 3 fetches settings, kind 5 acts as a string pair, and the default kind keeps a
 * name list with a name-to-entries map) and their members are in ObjectHolderPending.java.
 */
public final class ObjectHolder {
    // Selects which of the holder's roles this instance plays
    public final int kind;
    public Object first;
    public Object second;

    public ObjectHolder(Object first, int kind, Object second) {
        this.kind = kind;

        this.first = first;
        this.second = second;
    }
}
