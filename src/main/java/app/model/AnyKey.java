package app.model;

import java.io.Serializable;

/**
 * Marker key: every instance equals every other and they share one hash code.
 */
public final class AnyKey implements Serializable {

    @Deprecated
    private static final long serialVersionUID = 1L;

    @Override
    public final boolean equals(Object other) {
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps every instance in one bucket, consistent with equals always
        // returning true.
        return AnyKey.class.hashCode();
    }

}
