package analytics;

/**
 * The event that an [EventBuilder] built: what later events refer to as their parent.
 */
public interface EventPayload {
}
