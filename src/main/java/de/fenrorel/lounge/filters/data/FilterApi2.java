/*
 * Retrofit GET for a FilterResponse at a caller-given URL, tagged with a TraceOperation.
 */
package de.fenrorel.lounge.filters.data;

import app.rx.ApiCall;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import app.tracing.TraceOperation;

public interface FilterApi2 {

    /**
     * With encoded = true, callers must pre-encode the query keys and values.
     */
    @GET
    ApiCall<FilterResponse> fetchFilters(
            @Url String path,
            @QueryMap(encoded = true) Map<String, String> params,
            @Tag TraceOperation traceOperation);
}
