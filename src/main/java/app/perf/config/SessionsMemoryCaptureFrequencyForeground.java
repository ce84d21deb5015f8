package app.perf.config;

import Qg.F_2;

/**
 * Flag with two keys: J() gives the full name and M() the snake_case one, both ending in ms.
 */
public final class SessionsMemoryCaptureFrequencyForeground extends F_2 {

    public static SessionsMemoryCaptureFrequencyForeground instance = null;

    @Override
    public final String J() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }

    @Override
    public final String M() {
        return "sessions_memory_capture_frequency_fg_ms";
    }
}
