// Stand-in for Fabric (io.fabric, a dead repository, not served): keeps the kits the app starts.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Fabric {
    /** The Fabric that the app started. */
    public static Fabric instance;

    public final List<Kit> kits;
    public final boolean debuggable;

    private Fabric(List<Kit> kits, boolean debuggable) {
        this.kits = kits;
        this.debuggable = debuggable;
    }

    /**
     * Unlike Fabric, which keeps the first instance and initializes its kits, each call here
     * replaces instance and starts nothing.
     */
    public static synchronized Fabric with(Fabric fabric) {
        instance = fabric;
        return fabric;
    }

    public static final class Builder {
        private List<Kit> kits = Collections.emptyList();
        private boolean debuggable;

        public Builder(Context context) {
        }

        public Builder kits(Kit... kits) {
            this.kits = Arrays.asList(kits);
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Fabric build() {
            return new Fabric(kits, debuggable);
        }
    }
}
