/*
 * Retrofit interface with a single POST call. The target URL is given per call, the request is
 * sent as the body, and a TraceOperation rides along as a request tag. The result is an RxJava
 * Completable.
 */
package app.loyalty2;

import de.fenrorel.lounge.loyalty.data.OptInLoyaltyProgramRequest;

import app.tracing.TraceOperation;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Tag;
import retrofit2.http.Url;
import io.reactivex.Completable;

public interface LoyaltyApi2 {
    @Headers("akamai-protected: ")
    @POST
    Completable optInLoyaltyProgram(
        @Url String id,
        @Body OptInLoyaltyProgramRequest request,
        @Tag TraceOperation operation
    );
}
