/*
 * Dagger factory providing the set of JobCreator objects from CoreModule.jobCreators, which takes
 * no dependencies.
 */
package de.fenrorel.lounge.di;

import com.evernote.android.job.JobCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class CoreModule_JobCreatorsFactory implements Factory<Set<JobCreator>> {
  private final CoreModule module;

  public CoreModule_JobCreatorsFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Set<JobCreator> get() {
    // A null set throws NullPointerException; an empty set is returned as is.
    return Preconditions.checkNotNull(
        module.jobCreators(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreModule_JobCreatorsFactory create(CoreModule module) {
    return new CoreModule_JobCreatorsFactory(module);
  }
}
