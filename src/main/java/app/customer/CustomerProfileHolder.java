/*
 * Holds one CustomerProfileStorageImpl reference, set in the constructor and exposed as a public
 * final field.
 */
package app.customer;

import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl;

public final class CustomerProfileHolder {
    public final CustomerProfileStorageImpl customerProfileStorage;

    public CustomerProfileHolder(CustomerProfileStorageImpl customerProfileStorage) {
        super();
        this.customerProfileStorage = customerProfileStorage;
    }
}
