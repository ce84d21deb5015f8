package de.fenrorel.lounge.customer.data;

import cleanup.Action;

import io.reactivex.rxjava3.core.Single;

/**
 * The signed-in customer's profile, which the session cleanup can drop (Action).
 */
public interface CustomerProfileProvider extends Action {
    Single<CustomerResponse> observeCustomerResponse();
}
