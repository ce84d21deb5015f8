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

import http.BodyParam;
import http.HeaderValues;
import http.HttpGet;
import http.HttpPut;
import http.PathParam;
import http.QueryMapParam;
import http.QueryParam;
import http.TagParam;

import app.tracing.TraceOperation;

/**
 * Every call carries a TraceOperation as a request tag, which labels the request for tracing.
 */
public interface PdpRetrofitApi {
    @HttpGet
    ApiCall<List<ArticleResponse>> getArticles(@PathParam String id, @QueryMapParam(encoded = true) Map<String, String> map, @TagParam TraceOperation traceOperation);

    @HttpGet
    @HeaderValues({"zalando-customer-injected: "})
    ApiCall<OnboardingContextResponse> getOnboardingContext(@PathParam String path, @TagParam TraceOperation traceOperation);

    @HttpGet
    ApiCall<RecoCampaignsResponse> getRecoCampaigns(@PathParam String path, @QueryParam("campaign_identifier") String campaignIdentifier, @QueryParam("filter_brand_code") String filterBrandCode, @QueryParam("fields") String fields, @TagParam TraceOperation traceOperation);

    @HttpGet
    ApiCall<List<ArticleResponse>> getRecommendedArticles(@PathParam String path, @TagParam TraceOperation traceOperation);

    @HttpGet
    ApiCall<SizeAdviceResponse> getSizeAdvice(@PathParam String path, @TagParam TraceOperation traceOperation);

    /**
     * A PUT that sends the reference sizes as the body and returns the updated reference item.
     */
    @HeaderValues({"zalando-customer-injected: "})
    @HttpPut
    ApiCall<ReferenceItemResponse> updateReferenceSizes(@PathParam String path, @BodyParam ReferenceSizesParams referenceSizesParams, @TagParam TraceOperation traceOperation);
}
