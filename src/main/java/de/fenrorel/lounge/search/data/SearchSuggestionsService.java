package de.fenrorel.lounge.search.data;

import de.fenrorel.lounge.search.data.model.SearchSuggestionsListResponse;

import gi.r_2;

import java.util.Map;

import kk.f_2;
import kk.k;
import kk.u_2;
import kk.x_2;
import kk.y_2;

import app.tracing.TraceOperation;

/**
 * Callers pass the full url per request; the annotations fix no path.
 */
public interface SearchSuggestionsService {
    @f_2
    @k({"customer-number-injected: "})
    r_2<SearchSuggestionsListResponse> fetchSearchSuggestions(@y_2 String url, @u_2(encoded = true) Map<String, String> queryMap, @x_2 TraceOperation traceOperation);
}
