/*
 * Declares two Retrofit GET calls that each return an RxJava Single. In both, the caller passes
 * the whole request URL and a TraceOperation, which Retrofit attaches to the request as a tag.
 */
package app.articleapi;

import app.tracing.TraceOperation;
import de.fenrorel.lounge.article.data.model.ArticleResponse;
import de.fenrorel.lounge.pdp.data.model.SizeGuideResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Tag;
import retrofit2.http.Url;

public interface SizeGuideArticleApi {

    @GET
    Single<SizeGuideResponse> fetchSizeGuide(@Url String sizeGuideId, @Tag TraceOperation traceOperation);

    /**
     * The SKU string is used as the full request URL. A null query or header argument is left out
     * of the request by Retrofit.
     */
    @GET
    Single<ArticleResponse> fetchArticle(@Url String articleSku,
                                      @Query("reco_tracking_string") String recoTrackingString,
                                      @Query("include_mocks") String includeMocks,
                                      @Header("X-Touchpoint") String touchpointHeader,
                                      @Tag TraceOperation traceOperation);

}
