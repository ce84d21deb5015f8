/*
 * Holds the three loyalty collaborators, LoyaltyStorage, CustomerProfileStorageImpl and
 * LoyaltyConfigImpl, each in a public final field.
 */
package app.customer;

import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl;
import de.fenrorel.lounge.loyalty.data.config.LoyaltyConfigImpl;
import de.fenrorel.lounge.loyalty.data.storage.LoyaltyStorage;
import de.fenrorel.lounge.util.data.TimeFactory;

public final class LoyaltyDependencies {

    public final LoyaltyStorage loyaltyStorage;

    public final CustomerProfileStorageImpl customerProfileStorage;

    public final LoyaltyConfigImpl loyaltyConfig;

    /**
     * The overloads differ in parameter order, and each one assigns the same three fields. Because
     * the three types are distinct, passing arguments in the wrong order is rejected at compile
     * time.
     */
    public LoyaltyDependencies(LoyaltyStorage loyaltyStorage, LoyaltyConfigImpl loyaltyConfigImpl, CustomerProfileStorageImpl customerProfileStorageImpl) {
        this.loyaltyStorage = loyaltyStorage;
        this.loyaltyConfig = loyaltyConfigImpl;
        this.customerProfileStorage = customerProfileStorageImpl;
    }

    /**
     * Same fields as the constructor above, with the profile storage and the config swapped in the
     * argument list.
     */
    public LoyaltyDependencies(LoyaltyStorage loyaltyStorage, CustomerProfileStorageImpl customerProfileStorageImpl, LoyaltyConfigImpl loyaltyConfigImpl) {
        this.loyaltyStorage = loyaltyStorage;
        this.customerProfileStorage = customerProfileStorageImpl;
        this.loyaltyConfig = loyaltyConfigImpl;
    }

    /**
     * Takes the profile storage first and adds a TimeFactory parameter; the stored fields are
     * still the same three.
     */
    public LoyaltyDependencies(CustomerProfileStorageImpl customerProfileStorageImpl, LoyaltyConfigImpl loyaltyConfigImpl, LoyaltyStorage loyaltyStorage, TimeFactory timeFactory) {
        this.customerProfileStorage = customerProfileStorageImpl;
        this.loyaltyConfig = loyaltyConfigImpl;
        this.loyaltyStorage = loyaltyStorage;
    }
}
