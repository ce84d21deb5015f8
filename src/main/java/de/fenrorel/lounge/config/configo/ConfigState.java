/*
 * Fetch-state value with three final public fields, a config, its integer version and a timestamp
 * in milliseconds, each set once by the constructor.
 */
package de.fenrorel.lounge.config.configo;

import fetch.ConfigFetchState;

public final class ConfigState implements ConfigFetchState {
    public final int version;

    public final ConfigoAppConfig config;
    public final long timestampMillis;

    public ConfigState(int version, ConfigoAppConfig config, long timestampMillis) {
        this.version = version;
        this.config = config;
        this.timestampMillis = timestampMillis;
    }
}
