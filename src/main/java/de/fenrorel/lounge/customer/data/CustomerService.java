/*
 * Retrofit interface for the customer endpoints. The three GETs return Single results converted
 * into response types, and the two PUTs send a request body and return a Completable that only
 * signals success or failure. Because of @Url, callers pass the endpoint URL per call, and
 * Retrofit resolves it against the base URL. @Tag attaches the TraceOperation to the request, so
 * it can be read back from the request's tags.
 */
package de.fenrorel.lounge.customer.data;

import de.fenrorel.lounge.customer.data.model.PersonalDetailsUpdateRequest;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import app.tracing.TraceOperation;
import io.reactivex.rxjava3.core.Completable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Every method takes the request URL and a TraceOperation as arguments, and all five carry the
 * same Headers value.
 */
public interface CustomerService {

    @GET
    @Headers("akamai-protected: ")
    Single<CustomerResponse> getCustomer(@Url String url, @Tag TraceOperation traceOperation);

    /**
     * Retrofit adds salesChannel and locale to the query string as saleschannel and locale, and
     * leaves out a query parameter whose value is null.
     */
    @GET
    @Headers("akamai-protected: ")
    Single<NewsletterTrackingResponse> getNewsletterTracking(@Url String url, @Query("saleschannel") String salesChannel, @Query("locale") String locale, @Tag TraceOperation traceOperation);

    @GET
    @Headers("akamai-protected: ")
    Single<NewsletterStatusResponse> getNewsletterStatus(@Url String url, @Tag TraceOperation traceOperation);

    /**
     * The converter serializes onboardingRequest into the request body; on success the Completable
     * finishes without a value.
     */
    @Headers("akamai-protected: ")
    @PUT
    Completable onboardCustomer(@Url String url, @Body OnboardingRequest onboardingRequest, @Tag TraceOperation traceOperation);

    /**
     * Sends the details update as the PUT body, with the same completion rule as onboardCustomer.
     */
    @Headers("akamai-protected: ")
    @PUT
    Completable updatePersonalDetails(@Url String url, @Body PersonalDetailsUpdateRequest personalDetailsUpdateRequest, @Tag TraceOperation traceOperation);
}
