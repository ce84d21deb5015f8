/*
 * Retrofit interface with one GET call whose whole request URL is passed in per call; it yields
 * one ArticleCarouselResponse and carries a trace tag on the request.
 */
package de.fenrorel.lounge.solnomex.data;

import de.fenrorel.lounge.solnomex.data.model.ArticleCarouselResponse;

import io.reactivex.Single;

import retrofit2.http.Query;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import app.tracing.TraceOperation;
import retrofit2.http.GET;

public interface ArticleCarouselApi {
    @GET
    Single<ArticleCarouselResponse> fetchArticleCarousel(@Url String tagPrefix, @Tag TraceOperation traceOperation, @Query("limit") Integer limit);
}
