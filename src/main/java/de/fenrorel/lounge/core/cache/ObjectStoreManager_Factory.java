/*
 * Supplies ObjectStoreManager objects to Dagger; get constructs a new manager on every call.
 */
package de.fenrorel.lounge.core.cache;

import dagger.internal.Factory;

public final class ObjectStoreManager_Factory implements Factory<ObjectStoreManager> {
    /**
     * The factory holds no state, so one shared object serves every create call.
     */
    private static final ObjectStoreManager_Factory INSTANCE = new ObjectStoreManager_Factory();

    @Override
    public ObjectStoreManager get() {
        return new ObjectStoreManager();
    }

    public static ObjectStoreManager_Factory create() {
        return INSTANCE;
    }
}
