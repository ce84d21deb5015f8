/*
 * Unchecked exception that hands a FashionPreference to whoever catches it. The public final field
 * is set once in the constructor, and no message is given.
 */
package de.fenrorel.lounge.sso;

import de.fenrorel.lounge.customer.data.FashionPreference;

public final class RequiresTnCAcceptanceException extends IllegalStateException {
    public final FashionPreference fashionPreference;

    public RequiresTnCAcceptanceException(FashionPreference fashionPreference) {
        this.fashionPreference = fashionPreference;
    }
}
