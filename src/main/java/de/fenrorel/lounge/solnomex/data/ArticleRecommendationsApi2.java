/*
 * Retrofit interface that POSTs a Cursor body to a URL chosen by the caller and emits one
 * ArticleRecommendationsResponse.
 */
package de.fenrorel.lounge.solnomex.data;

import de.fenrorel.lounge.catalog.data.model.Cursor;
import de.fenrorel.lounge.solnomex.data.model.ArticleRecommendationsResponse;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import app.tracing.TraceOperation;
import retrofit2.http.Body;
import retrofit2.http.Header;

public interface ArticleRecommendationsApi2 {
    /**
     * The articleId argument serves as the full request URL, touchpoint is sent as the
     * X-Touchpoint header, and the trace operation rides on the request as its tag.
     */
    @POST
    Single<ArticleRecommendationsResponse> fetchRecommendations(@Url String articleId, @Header("X-Touchpoint") String touchpoint, @Body Cursor body, @Tag TraceOperation traceOperation);
}
