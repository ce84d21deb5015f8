/*
 * Declares a single Retrofit GET that loads marketing materials from a caller-built URL, with a
 * TraceOperation attached as the request tag.
 */
package de.fenrorel.lounge.pdp.marketingmaterials.data;

import app.rx.ApiCall;

import retrofit2.http.GET;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import app.tracing.TraceOperation;

public interface MarketingMaterialsService {
    @GET
    ApiCall<MarketingMaterialResponse> getMarketingMaterials(@Url String path, @Tag TraceOperation traceOperation);
}
