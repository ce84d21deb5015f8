/*
 * Dagger factory for the InputMethodManager from AndroidServicesModule, reachable either through
 * get with a Context provider or through a static proxy that takes a Context directly.
 */
package de.fenrorel.lounge.di;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidServicesModule_ProvideInputMethodManagerFactory implements Factory<InputMethodManager> {
  /**
   * These fields are not final but are only assigned in the constructor.
   */
  private AndroidServicesModule module;

  private Provider<Context> contextProvider;

  public AndroidServicesModule_ProvideInputMethodManagerFactory(
      AndroidServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AndroidServicesModule_ProvideInputMethodManagerFactory create(
      AndroidServicesModule module, Provider<Context> contextProvider) {
    return new AndroidServicesModule_ProvideInputMethodManagerFactory(module, contextProvider);
  }

  @Override
  public InputMethodManager get() {
    // Resolves the context on every call and delegates to the module; a null result is rejected
    // with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideInputMethodManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same module call and null check as get, but with the given module and context directly,
   * needing no Provider or factory instance.
   */
  public static InputMethodManager proxyProvideInputMethodManager(AndroidServicesModule module, Context context) {
    return Preconditions.checkNotNull(
        module.provideInputMethodManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
