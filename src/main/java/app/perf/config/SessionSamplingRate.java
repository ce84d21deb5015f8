package app.perf.config;

import Qg.F_2;

/**
 * Flag with two keys: J() gives the full name and M() gives sessions_sampling_percentage.
 */
public final class SessionSamplingRate extends F_2 {

    public static SessionSamplingRate instance = null;

    @Override
    public final String J() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public final String M() {
        return "sessions_sampling_percentage";
    }
}
