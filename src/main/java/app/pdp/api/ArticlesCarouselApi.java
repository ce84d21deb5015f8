/*
 * Retrofit interface for one GET whose full URL is given per call; query values are sent as given
 * without re-encoding, and the TraceOperation rides along as the request tag.
 */
package app.pdp.api;

import de.fenrorel.lounge.pdp.data.model.ArticlesCarouselResponse;

import app.tracing.TraceOperation;

import app.rx.ApiCall;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Tag;
import retrofit2.http.Url;

public interface ArticlesCarouselApi {
    @GET
    ApiCall<ArticlesCarouselResponse> loadArticlesCarousel(@Url String url, @QueryMap(encoded = true) Map<String, String> queryParameters, @Tag TraceOperation traceOperation);
}
