/*
 * Copies the stored configuration's version onto traces through enrich and onto watchdog reports
 * through report, both under the tag config.version.
 */
package de.fenrorel.lounge.config.configo.tracing;

import app.config2.ConfigoPreferences;

import de.fenrorel.lounge.tracing.watchdog.WatchdogListener;

import app.helpers.TaggedWrapper;

import app.tracing.TracingAttributeEnhancer;

import spans.TagSink;

public final class ConfigVersionTracingEnhancer implements WatchdogListener, TracingAttributeEnhancer {

    public final ConfigoPreferences configProvider;

    public ConfigVersionTracingEnhancer(ConfigoPreferences configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final void enrich(TagSink trace) {
        // The version is read again from configProvider on every call, so a newly stored config
        // shows up without rebuilding this object.
        String version = configProvider.getStoredConfig().getConfigVersion();
        // A null version leaves the tag unset instead of writing null.
        if (version != null) {
            trace.setTag("config.version", version);
        }
    }

    @Override
    public final void report(TaggedWrapper report) {
        String version = configProvider.getStoredConfig().getConfigVersion();
        if (version != null) {
            report.setTag("config.version", version);
        }
    }
}
