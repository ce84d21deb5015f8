package de.fenrorel.lounge.customer.data;

/**
 * The stored customer profile: the last one loaded, served when a later load fails.
 */
public interface CustomerProfileStorage extends ProfileStorage {

    CustomerResponse getCustomerProfile();

    void saveCustomerProfile(CustomerResponse customer);
}
