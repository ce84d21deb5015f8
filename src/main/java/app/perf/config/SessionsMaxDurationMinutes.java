package app.perf.config;

import Qg.F_2;

/**
 * Flag with two keys: J() gives the full name and M() gives sessions_max_length_minutes.
 */
public final class SessionsMaxDurationMinutes extends F_2 {

    public static SessionsMaxDurationMinutes instance = null;

    @Override
    public final String J() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }

    @Override
    public final String M() {
        return "sessions_max_length_minutes";
    }
}
