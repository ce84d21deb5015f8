package app.perf.config;

import Qg.F_2;

/**
 * Config flag identified by the key J() returns; instance starts null.
 */
public final class SdkDisabledVersions extends F_2 {

    public static SdkDisabledVersions instance = null;

    @Override
    public final String J() {
        return "com.google.firebase.perf.SdkDisabledVersions";
    }
}
