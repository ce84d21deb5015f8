// Stand-in for Google Tag Manager's data layer (play-services-tagmanager, not served): keeps the
// values and the events pushed to it.
package com.google.android.gms.tagmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DataLayer {
    public final Map<String, Object> values = new HashMap<>();
    public final List<Map<String, Object>> events = new ArrayList<>();

    public synchronized void push(String key, Object value) {
        values.put(key, value);
    }

    public synchronized void pushEvent(String event, Map<String, Object> update) {
        Map<String, Object> pushed = new HashMap<>(update);
        pushed.put("event", event);
        values.putAll(update);
        events.add(pushed);
    }
}
