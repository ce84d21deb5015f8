/*
 * Exposes JsonModule.provideMoshi as a Dagger Factory, passing each get call on to the module and
 * rejecting a null result.
 */
package de.fenrorel.lounge.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JsonModule_ProvideMoshiFactory implements Factory<Moshi> {
    private final JsonModule module;

    public JsonModule_ProvideMoshiFactory(JsonModule module) {
        this.module = module;
    }

    @Override
    public Moshi get() {
        // A null Moshi from the module fails here with a NullPointerException carrying this
        // message, so callers never receive null.
        return Preconditions.checkNotNull(
                module.provideMoshi(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static JsonModule_ProvideMoshiFactory create(JsonModule module) {
        return new JsonModule_ProvideMoshiFactory(module);
    }
}
