package app.perf.config;

import Qg.F_2;

/**
 * Flag with two keys: J() gives the full name and M() the snake_case one, both ending in ms.
 */
public final class SessionsCpuCaptureFrequencyForeground extends F_2 {

    public static SessionsCpuCaptureFrequencyForeground instance = null;

    @Override
    public final String J() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
    }

    @Override
    public final String M() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }
}
