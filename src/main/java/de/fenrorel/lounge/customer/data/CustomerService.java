package de.fenrorel.lounge.customer.data;

import de.fenrorel.lounge.customer.data.model.PersonalDetailsUpdateRequest;

import gi.r_2;

import kk.p_2;
import kk.t_2;
import kk.x_2;
import kk.y_2;

import app.tracing.TraceOperation;

/**
 * Every method takes the request URL and a TraceOperation as arguments, and all five carry the
 * same kk.k value.
 */
public interface CustomerService {

    @kk.f_2
    @kk.k("akamai-protected: ")
    r_2<CustomerResponse> getCustomer(@y_2 String url, @x_2 TraceOperation traceOperation);

    @kk.f_2
    @kk.k("akamai-protected: ")
    r_2<NewsletterTrackingResponse> getNewsletterTracking(@y_2 String url, @t_2("saleschannel") String salesChannel, @t_2("locale") String locale, @x_2 TraceOperation traceOperation);

    @kk.f_2
    @kk.k("akamai-protected: ")
    r_2<NewsletterStatusResponse> getNewsletterStatus(@y_2 String url, @x_2 TraceOperation traceOperation);

    @kk.k("akamai-protected: ")
    @p_2
    gi.a_2 onboardCustomer(@y_2 String url, @kk.a_2 OnboardingRequest onboardingRequest, @x_2 TraceOperation traceOperation);

    @kk.k("akamai-protected: ")
    @p_2
    gi.a_2 updatePersonalDetails(@y_2 String url, @kk.a_2 PersonalDetailsUpdateRequest personalDetailsUpdateRequest, @x_2 TraceOperation traceOperation);
}
