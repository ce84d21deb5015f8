package analytics;

import java.util.Map;

/**
 * Builds an event.
 */
public interface EventBuilder {

	/**
	 * Returns the session ID of this builder.
	 */
	public abstract String getSessionId();

	/**
	 * Logs a message and returns the EventBuilder for chaining.
	 */
	public abstract EventBuilder log(String message);

    /**
     * Puts a Map in the extras.
     */
    public abstract EventBuilder putAll(Map extras);

    /**
     * Puts an extra of type String in the extras.
     */
    public abstract EventBuilder putString(String name, String extra);

    /**
     * Puts an extra of type [Number] in the extras.
     */
    public abstract EventBuilder putNumber(Number extra, String name);

    /**
     * Puts an extra of type Boolean in the extras.
     */
    public abstract EventBuilder putBoolean(String name, boolean extra);

    /**
     * Puts a tag in the extras.
     */
    public abstract EventBuilder putTag(String value, String tag);

    /**
     * Sets the event timestamp.
     */
    public abstract void setTimestamp(long timestamp);

    /**
     * Logs the created event.
     */
    public abstract void send();

    /**
     * Returns the event created by this builder.
     */
    public abstract EventPayload build();
}
