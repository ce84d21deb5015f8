/*
 * Navigation targets for the loyalty flow: catalog, loyalty info and opt-in.
 */
package app.loyalty4;

public interface LoyaltyNavigator {
    void openCatalog();

    void openLoyaltyInfo();

    void openOptIn();
}
