package app.perf.config;

import Qg.F_2;

/**
 * Flag with two keys: J() gives the full name and M() the snake_case one, both ending in ms.
 */
public final class SessionsCpuCaptureFrequencyBackground extends F_2 {

    public static SessionsCpuCaptureFrequencyBackground instance = null;

    @Override
    public final String J() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String M() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }
}
