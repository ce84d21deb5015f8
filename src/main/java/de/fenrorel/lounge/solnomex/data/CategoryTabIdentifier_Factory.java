/*
 * Builds a new CategoryTabIdentifier on each get call, from the CustomerProfileStorage that
 * customerProfileStorageProvider returns at that moment.
 */
package de.fenrorel.lounge.solnomex.data;

public final class CategoryTabIdentifier_Factory implements pp.a_2 {
    private pp.a_2 customerProfileStorageProvider;

    @Override
    public final Object get() {
        de.fenrorel.lounge.customer.data.CustomerProfileStorage customerProfileStorage = (de.fenrorel.lounge.customer.data.CustomerProfileStorage)customerProfileStorageProvider.get();
        return new de.fenrorel.lounge.solnomex.data.CategoryTabIdentifier(customerProfileStorage);
    }
}
