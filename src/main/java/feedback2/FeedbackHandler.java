package feedback2;

import app.collections.EmptyMap;

public interface FeedbackHandler {
    /**
     * The cast accepts only LorroviaTracker handlers and throws ClassCastException for any other.
     * The event is sent with an empty attribute map.
     */
    public static void sendFeedback(FeedbackHandler handler, String name) {
        EmptyMap map = EmptyMap.INSTANCE;
        ((LorroviaTracker)handler).sendEvent(name, map);
    }
}
