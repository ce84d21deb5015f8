package feedback2;

import app.collections.EmptyMap;

public interface FeedbackHandler {
    /**
     * The cast accepts only LorroviaTracker handlers and throws ClassCastException for any other.
     * The event is sent with an empty attribute map.
     */
    default void sendFeedback(String name) {
        EmptyMap map = EmptyMap.INSTANCE;
        ((LorroviaTracker)this).sendEvent(name, map);
    }
}
