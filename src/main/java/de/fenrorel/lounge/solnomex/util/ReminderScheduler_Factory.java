/*
 * Builds ReminderScheduler instances from a JobManager provider and a FeatureToggleService
 * provider, and waits until get runs before looking up either one.
 */
package de.fenrorel.lounge.solnomex.util;

import com.evernote.android.job.JobManager;

import dagger.internal.Factory;

import de.fenrorel.lounge.config.FeatureToggleService;

import javax.inject.Provider;

public final class ReminderScheduler_Factory implements Factory<ReminderScheduler> {

    private final Provider<JobManager> jobManagerProvider;

    private final Provider<FeatureToggleService> featureToggleServiceProvider;

    public ReminderScheduler_Factory(
            Provider<JobManager> jobManagerProvider,
            Provider<FeatureToggleService> featureToggleServiceProvider) {
        this.jobManagerProvider = jobManagerProvider;
        this.featureToggleServiceProvider = featureToggleServiceProvider;
    }

    @Override
    public ReminderScheduler get() {
        // Both providers are queried on every call, so each call returns a new scheduler. Whether
        // the JobManager it receives is shared with other schedulers depends on that provider's
        // binding.
        return new ReminderScheduler(jobManagerProvider.get(), featureToggleServiceProvider.get());
    }

    public static ReminderScheduler_Factory create(
            Provider<JobManager> jobManagerProvider,
            Provider<FeatureToggleService> featureToggleServiceProvider) {
        return new ReminderScheduler_Factory(jobManagerProvider, featureToggleServiceProvider);
    }
}
