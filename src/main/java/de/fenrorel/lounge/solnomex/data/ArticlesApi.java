/*
 * Retrofit interface whose GET, sent to a caller-given URL, returns a list of ArticleResponse.
 */
package de.fenrorel.lounge.solnomex.data;

import de.fenrorel.lounge.article.data.model.ArticleResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import app.tracing.TraceOperation;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface ArticlesApi {
    /**
     * Because the map is marked encoded, its keys and values go into the query as given without
     * being percent-encoded again.
     */
    @GET
    Single<List<ArticleResponse>> fetchArticles(@Url String tagPrefix, @QueryMap(encoded = true) Map<String, String> sizes, @Header("X-Touchpoint") String touchpoint, @Tag TraceOperation traceOperation);
}
