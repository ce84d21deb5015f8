/*
 * Declares a Retrofit GET call for search suggestions that emits one parsed response or an error.
 */
package de.fenrorel.lounge.search.data;

import de.fenrorel.lounge.search.data.model.SearchSuggestionsListResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import app.tracing.TraceOperation;

public interface SearchSuggestionsService {
    /**
     * The caller supplies the full URL and query parameters on each call; query values are sent as
     * given without re-encoding, and the trace operation rides along as the request tag.
     */
    @GET
    @Headers({"customer-number-injected: "})
    Single<SearchSuggestionsListResponse> fetchSearchSuggestions(@Url String url, @QueryMap(encoded = true) Map<String, String> queryMap, @Tag TraceOperation traceOperation);
}
