package de.fenrorel.lounge.customer.data;

public interface FashionPreferenceQueryMapProvider {

    /**
     * Casts to FashionPreferenceQueryMapProviderImpl, so any other implementation throws
     * ClassCastException here.
     */
    static Ii.g_2 defaultQueryMap(FashionPreferenceQueryMapProvider provider) {
        return ((FashionPreferenceQueryMapProviderImpl) provider).buildQueryMap(null);
    }
}
