/*
 * Supplies FirebaseFeatureToggleService objects through one shared factory instance.
 */
package de.fenrorel.lounge.config;

import dagger.internal.Factory;

public final class FirebaseFeatureToggleService_Factory implements Factory<FirebaseFeatureToggleService> {
    /**
     * The factory holds no state, so this one instance serves every create() call, while get()
     * still returns a new service each time.
     */
    private final static FirebaseFeatureToggleService_Factory INSTANCE = new FirebaseFeatureToggleService_Factory();

    @Override
    public FirebaseFeatureToggleService get() {
        return new FirebaseFeatureToggleService();
    }

    public static FirebaseFeatureToggleService_Factory create() {
        return INSTANCE;
    }
}
