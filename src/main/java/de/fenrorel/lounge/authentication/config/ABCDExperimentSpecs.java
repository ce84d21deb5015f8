package de.fenrorel.lounge.authentication.config;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import de.fenrorel.lounge.abtesting.Experiment;
import kotlin.jvm.functions.Function1;

import app.json5.AbcdExperimentConfigAdapterFactory;

/**
 * Fixes the settings shared by every spec of one experiment: the key, a null version, always
 * enabled, and a shared JSON adapter factory for the config. Only the default value varies, since
 * getDefaultValue returns the variant given to the constructor.
 */
public abstract class ABCDExperimentSpecs<T> implements Experiment.AdaptedSpecs<T, ABCDExperimentConfig> {
    public final UaeM2Variant variant;
    public final AbcdExperimentConfigAdapterFactory experimentConfig;

    public ABCDExperimentSpecs(UaeM2Variant variant) {
        this.variant = variant;
        // Every instance holds the same singleton factory, and getAdapterFactory hands it out as a
        // function from Moshi to an adapter.
        this.experimentConfig = AbcdExperimentConfigAdapterFactory.INSTANCE;
    }

    @Override
    public final Function1<Moshi, JsonAdapter<?>> getAdapterFactory() {
        return experimentConfig;
    }

    @Override
    public final Long getVersion() {
        return null;
    }

    @Override
    public final String getKey() {
        return "unified_account_experience_m2";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final Object getDefaultValue() {
        // Subclasses pick the default per instance by the variant they pass up.
        return variant;
    }
}
