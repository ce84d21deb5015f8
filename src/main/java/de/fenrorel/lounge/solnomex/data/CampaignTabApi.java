/*
 * Retrofit interface whose GET, sent to a caller-given URL, returns one CampaignTabResponse.
 */
package de.fenrorel.lounge.solnomex.data;

import de.fenrorel.lounge.solnomex.data.model.CampaignTabResponse;

import io.reactivex.Single;

import retrofit2.http.Query;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import app.tracing.TraceOperation;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface CampaignTabApi {
    /**
     * forceAccessHidden is a primitive, so it is always sent as true or false, while a null
     * loyaltyId drops its query parameter.
     */
    @GET
    Single<CampaignTabResponse> fetchCampaignTabs(@Url String tagPrefix, @Query("requested_loyalty_access") String loyaltyId, @Query("force_access_hidden") boolean forceAccessHidden, @Header("X-Touchpoint") String touchpoint, @Tag TraceOperation traceOperation);
}
