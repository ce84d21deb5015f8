/*
 * Holds one retry state as a ConfigLoadState: the attempt count, the ConfigoAppConfig at hand and
 * a delay in milliseconds.
 */
package app.config2;

import de.fenrorel.lounge.config.configo.ConfigoAppConfig;

public final class RetryPolicy implements ConfigLoadState {

    public final int attempts;
    public final ConfigoAppConfig config;
    public final long delayMillis;

    public RetryPolicy(int attempts, ConfigoAppConfig config, long delayMillis) {
        this.attempts = attempts;
        this.config = config;
        this.delayMillis = delayMillis;
    }
}
