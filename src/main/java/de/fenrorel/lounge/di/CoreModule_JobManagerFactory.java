/*
 * Dagger factory that builds the JobManager from CoreModule.jobManager, feeding it a Context, the
 * JobCreator set and the AppInfoProvider.
 */
package de.fenrorel.lounge.di;

import android.content.Context;

import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;

import dagger.internal.Factory;

import de.fenrorel.lounge.AppInfoProvider;

import java.util.Set;

import javax.inject.Provider;

public final class CoreModule_JobManagerFactory implements Factory<JobManager> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the JobCreator set, which is resolved before jobManager is called.
   */
  private final Provider<Set<JobCreator>> jobCreatorsProvider;

  private final Provider<AppInfoProvider> appInfoProvider;

  public CoreModule_JobManagerFactory(CoreModule module, Provider<Context> contextProvider,
      Provider<Set<JobCreator>> jobCreatorsProvider, Provider<AppInfoProvider> appInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.jobCreatorsProvider = jobCreatorsProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public JobManager get() {
    // Providers are resolved in argument order, context first. Unlike the other factories in this
    // package, the module's result is returned without a null check, so a null from jobManager
    // reaches the caller.
    return module.jobManager(contextProvider.get(), jobCreatorsProvider.get(), appInfoProvider.get());
  }

  /**
   * Static wrapper that stores all providers without resolving them.
   */
  public static CoreModule_JobManagerFactory create(CoreModule module,
      Provider<Context> contextProvider, Provider<Set<JobCreator>> jobCreatorsProvider,
      Provider<AppInfoProvider> appInfoProvider) {
    return new CoreModule_JobManagerFactory(module, contextProvider, jobCreatorsProvider, appInfoProvider);
  }
}
