/*
 * Each call to get builds and returns a new TimeFactory created with flags 0.
 */
package de.fenrorel.lounge.util.data;

import inject.ComponentInterface;

public final class TimeFactoryProvider implements ComponentInterface {
    @Override
    public final Object get() {
        return new TimeFactory(0);
    }
}
