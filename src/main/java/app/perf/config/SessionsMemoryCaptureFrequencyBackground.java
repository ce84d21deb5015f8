package app.perf.config;

import Qg.F_2;

/**
 * Flag with two keys: J() gives the full name and M() the snake_case one, both ending in ms.
 */
public final class SessionsMemoryCaptureFrequencyBackground extends F_2 {

    public static SessionsMemoryCaptureFrequencyBackground instance = null;

    @Override
    public final String J() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String M() {
        return "sessions_memory_capture_frequency_bg_ms";
    }
}
