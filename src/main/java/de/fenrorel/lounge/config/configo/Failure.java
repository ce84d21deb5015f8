/*
 * Fetch state holding the exception behind a failure in a final Throwable field.
 */
package de.fenrorel.lounge.config.configo;

import fetch.ConfigFetchState;

public final class Failure implements ConfigFetchState {
    public final Throwable cause;

    public Failure(Exception cause) {
        this.cause = cause;
    }
}
