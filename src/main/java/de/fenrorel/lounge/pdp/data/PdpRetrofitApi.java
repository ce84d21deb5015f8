/*
 * Declares Retrofit endpoints for product detail data: article lists, onboarding context,
 * recommendation campaigns, recommended articles, size advice and reference-size updates. Each
 * call takes its full path through @Url instead of a fixed relative path, so callers must build
 * the URL themselves. Each call also carries a TraceOperation as a request tag, which Retrofit
 * attaches to the outgoing request where interceptors can read it.
 */
package de.fenrorel.lounge.pdp.data;

import de.fenrorel.lounge.article.data.model.ArticleResponse;
import de.fenrorel.lounge.pdp.data.model.RecoCampaignsResponse;
import de.fenrorel.lounge.pdp.data.model.SizeAdviceResponse;
import de.fenrorel.lounge.pdp.data.model.onboarding.OnboardingContextResponse;
import de.fenrorel.lounge.pdp.data.model.onboarding.ReferenceItemResponse;
import de.fenrorel.lounge.pdp.data.model.onboarding.ReferenceSizesParams;

import app.rx.ApiCall;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Url;
import retrofit2.http.QueryMap;
import retrofit2.http.Query;
import retrofit2.http.Tag;

import app.tracing.TraceOperation;

public interface PdpRetrofitApi {
    /**
     * With encoded = true, the map's keys and values are sent without further percent-encoding, so
     * callers must encode them beforehand.
     */
    @GET
    ApiCall<List<ArticleResponse>> getArticles(@Url String id, @QueryMap(encoded = true) Map<String, String> map, @Tag TraceOperation traceOperation);

    @GET
    @Headers({"zalando-customer-injected: "})
    ApiCall<OnboardingContextResponse> getOnboardingContext(@Url String path, @Tag TraceOperation traceOperation);

    @GET
    ApiCall<RecoCampaignsResponse> getRecoCampaigns(@Url String path, @Query("campaign_identifier") String campaignIdentifier, @Query("filter_brand_code") String filterBrandCode, @Query("fields") String fields, @Tag TraceOperation traceOperation);

    @GET
    ApiCall<List<ArticleResponse>> getRecommendedArticles(@Url String path, @Tag TraceOperation traceOperation);

    @GET
    ApiCall<SizeAdviceResponse> getSizeAdvice(@Url String path, @Tag TraceOperation traceOperation);

    /**
     * This call sends the same empty-valued header as the onboarding context call. The
     * ReferenceSizesParams body is serialized by whichever converter the Retrofit instance is
     * configured with.
     */
    @Headers({"zalando-customer-injected: "})
    @PUT
    ApiCall<ReferenceItemResponse> updateReferenceSizes(@Url String path, @Body ReferenceSizesParams referenceSizesParams, @Tag TraceOperation traceOperation);
}
