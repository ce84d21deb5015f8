/*
 * Turns customer data into user-attribute events sent over the shared tracking bus, and forwards
 * the same customer response to a profile builder. updateUserAttributes builds an attribute
 * bundle, posts it, then updates the builder. trackCheckoutSuccess posts a bundle that holds only
 * the last order date from preferences.
 */
package de.fenrorel.lounge.tracking;

import android.os.Bundle;

import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.entity.data.CustomerResponse;
import de.fenrorel.lounge.entity.data.UserGender;
import de.fenrorel.lounge.tracking.accengage.AccengageAttributesEvent;
import de.fenrorel.lounge.tracking.gtm.GtmBaseProfileBuilder;

public class UserAttributesTracker extends BaseTracker {

  private final AppPreferences appPreferences;
  private GtmBaseProfileBuilder gtmBaseProfileBuilder;

  public UserAttributesTracker(TrackingBus bus, GtmBaseProfileBuilder gtmBaseProfileBuilder,
      AppPreferences appPreferences) {
    super(bus);
    this.gtmBaseProfileBuilder = gtmBaseProfileBuilder;
    this.appPreferences = appPreferences;
  }

  public void updateUserAttributes(CustomerResponse customerResponse) {
    trackingBus.trackEvent(new AccengageAttributesEvent(buildAccengageProfileBundle(customerResponse)));
    gtmBaseProfileBuilder.setCustomerResponse(customerResponse);
  }

  public void trackCheckoutSuccess() {
    Bundle bundle = new Bundle();
    // Stores whatever the preferences return, which may be null; a Bundle accepts null string
    // values.
    bundle.putString("lastOrderDate", appPreferences.getLastOrderDate());
    trackingBus.trackEvent(new AccengageAttributesEvent(bundle));
  }

  private Bundle buildAccengageProfileBundle(CustomerResponse customerResponse) {
    Bundle bundle = new Bundle();
    if (customerResponse.getGender() != null) {
      // Only MALE maps to "M". Any other non-null gender becomes "F", and a null gender leaves the
      // key out entirely.
      bundle.putString("gender", customerResponse.getGender() == UserGender.MALE ? "M" : "F");
    }
    bundle.putString("customerHash", customerResponse.getHashedCustomerNumber());
    bundle.putString("firstname", customerResponse.getFirstName());
    bundle.putString("nwlSubscribed", customerResponse.isNewsletterSubscribed() ? "Y" : "N");
    bundle.putInt("countryId", appPreferences.getAppDomainId());
    // A null order count is stored as 0; for example, a response with no count yields
    // CountedCustomerOrders=0. Otherwise the Integer is unboxed as is.
    bundle.putInt("CountedCustomerOrders", customerResponse.getCountedCustomerOrders() != null ? customerResponse.getCountedCustomerOrders() : 0);
    return bundle;
  }
}
