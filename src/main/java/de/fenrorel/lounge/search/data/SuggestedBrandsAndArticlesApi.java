package de.fenrorel.lounge.search.data;

import de.fenrorel.lounge.search.data.model.SearchArticleListResponse;
import de.fenrorel.lounge.search.data.model.SuggestedBrandsListResponse;

import gi.r_2;

import java.util.Map;

import kk.f_2;
import kk.k;
import kk.u_2;
import kk.x_2;
import kk.y_2;

import app.tracing.TraceOperation;

/**
 * Callers supply the full url for each request; nothing in this interface fixes a path.
 */
public interface SuggestedBrandsAndArticlesApi {
    @f_2
    @k({"customer-number-injected: "})
    r_2<SuggestedBrandsListResponse> fetchSuggestedBrands(@y_2 String url, @u_2(encoded = true) Map<String, String> queryMap, @x_2 TraceOperation traceOperation);

    /**
     * Takes the same parameter shape and header value as fetchSuggestedBrands.
     */
    @f_2
    @k({"customer-number-injected: "})
    r_2<SearchArticleListResponse> searchArticles(@y_2 String url, @u_2(encoded = true) Map<String, String> queryMap, @x_2 TraceOperation traceOperation);
}
