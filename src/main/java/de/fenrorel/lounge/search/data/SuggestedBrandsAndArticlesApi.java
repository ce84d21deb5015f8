/*
 * Declares two Retrofit GET calls, one for suggested brands and one for an article search, each
 * emitting a single parsed response or an error.
 */
package de.fenrorel.lounge.search.data;

import de.fenrorel.lounge.search.data.model.SearchArticleListResponse;
import de.fenrorel.lounge.search.data.model.SuggestedBrandsListResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import app.tracing.TraceOperation;

public interface SuggestedBrandsAndArticlesApi {
    /**
     * The full URL comes from the caller, query values are sent as given without re-encoding, and
     * a fixed customer-number-injected header is added.
     */
    @GET
    @Headers({"customer-number-injected: "})
    Single<SuggestedBrandsListResponse> fetchSuggestedBrands(@Url String url, @QueryMap(encoded = true) Map<String, String> queryMap, @Tag TraceOperation traceOperation);

    /**
     * Same request shape as fetchSuggestedBrands; only the parsed response type differs.
     */
    @GET
    @Headers({"customer-number-injected: "})
    Single<SearchArticleListResponse> searchArticles(@Url String url, @QueryMap(encoded = true) Map<String, String> queryMap, @Tag TraceOperation traceOperation);
}
