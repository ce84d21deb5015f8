package analytics;

/**
 * An event logger used to create [EventBuilder].
 */
public interface EventLogger {

    /**
     * Creates an [EventBuilder].
     */
    public abstract EventBuilder start();

    /**
     * Returns a new [EventLogger] copied from this one.
     */
    public abstract EventLogger fork();

    /**
     * Returns an [EventLogger] with the given String extra.
     */
    public abstract EventLogger withString(String name, String extra);

    /**
     * Puts a String -> [Number] in the extras.
     */
    public abstract EventLogger withNumber(Number extra, String name);

    /**
     * Puts a String -> Boolean in the extras.
     */
    public abstract EventLogger withBoolean(String name, boolean extra);

    /**
     * Sets the event timestamp.
     */
    public abstract EventLogger withTimestamp(long timestamp);
}
