package di.scoping;

import provider.Provider;

/** Marker subtype of {@link Provider}. */
public interface ScopedProvider extends Provider {
}
