/*
 * Dagger factory that supplies the NotificationManager produced by AndroidServicesModule for the
 * provided Context.
 */
package de.fenrorel.lounge.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidServicesModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final AndroidServicesModule module;

  /**
   * Context source, resolved anew on every get call.
   */
  private final Provider<Context> contextProvider;

  public AndroidServicesModule_ProvideNotificationManagerFactory(AndroidServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // Delegates once per call to the module; a null manager throws NullPointerException with this
    // message rather than reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideNotificationManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that stores module and provider without resolving the context.
   */
  public static AndroidServicesModule_ProvideNotificationManagerFactory create(
      AndroidServicesModule module, Provider<Context> contextProvider) {
    return new AndroidServicesModule_ProvideNotificationManagerFactory(module, contextProvider);
  }
}
