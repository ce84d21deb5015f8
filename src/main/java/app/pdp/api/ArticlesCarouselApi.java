package app.pdp.api;

import de.fenrorel.lounge.pdp.data.model.ArticlesCarouselResponse;

import app.tracing.TraceOperation;

import app.rx.ApiCall;

import java.util.Map;

import app.http.DynamicUrl;
import app.http.HttpGet;
import app.http.QueryParameters;
import app.http.RequestTag;

public interface ArticlesCarouselApi {
    /**
     * GET to a full URL given on each call. Query values are sent as already encoded, so callers
     * must encode them.
     */
    @HttpGet
    ApiCall<ArticlesCarouselResponse> loadArticlesCarousel(@DynamicUrl String url, @QueryParameters(encoded = true) Map<String, String> queryParameters, @RequestTag TraceOperation traceOperation);
}
