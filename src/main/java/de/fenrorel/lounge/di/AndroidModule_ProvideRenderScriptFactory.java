/*
 * Dagger factory supplying a RenderScript by calling AndroidModule.provideRenderScript with the
 * Context from its provider.
 */
package de.fenrorel.lounge.di;

import android.content.Context;
import android.renderscript.RenderScript;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideRenderScriptFactory implements Factory<RenderScript> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideRenderScriptFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RenderScript get() {
    // Every get resolves the context and calls the module again, so any sharing of the
    // RenderScript depends on scoping outside this class; a null result fails with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRenderScript(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider; nothing is created until get runs.
   */
  public static AndroidModule_ProvideRenderScriptFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideRenderScriptFactory(module, contextProvider);
  }
}
