/*
 * Provider that builds a new CategoryTabIdentifierImpl on every get from the ProfileStorage
 * returned by its one provider.
 */
package de.fenrorel.lounge.solnomex.data;

import de.fenrorel.lounge.customer.data.ProfileStorage;

public final class CategoryTabIdentifierImpl_Factory implements S9.d_2 {
    private S9.d_2 customerProfileStorageProvider;

    @Override
    public final Object get() {
        return new CategoryTabIdentifierImpl((ProfileStorage) this.customerProfileStorageProvider.get());
    }
}
