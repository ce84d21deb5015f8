/*
 * Creates a SessionCleaner per get() call, handing it the set of cleanup tasks as a Lazy rather
 * than as the set itself.
 */
package de.fenrorel.lounge.core;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class SessionCleaner_Factory implements Factory<SessionCleaner> {
    private final Provider<Set<SessionCleanupTask>> tasksProvider;

    public SessionCleaner_Factory(
            Provider<Set<SessionCleanupTask>> tasksProvider) {
        this.tasksProvider = tasksProvider;
    }

    @Override public SessionCleaner get() {
        // DoubleCheck.lazy defers asking the provider for the task set until the cleaner first
        // calls get() on the Lazy, and then keeps that first set for later calls.
        return new SessionCleaner(DoubleCheck.lazy(tasksProvider));
    }

    public static SessionCleaner_Factory create(
            Provider<Set<SessionCleanupTask>> tasksProvider) {
        return new SessionCleaner_Factory(tasksProvider);
    }
}
