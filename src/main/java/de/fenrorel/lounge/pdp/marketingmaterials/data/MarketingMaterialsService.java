package de.fenrorel.lounge.pdp.marketingmaterials.data;

import app.rx.ApiCall;

import http.HttpGet;
import http.PathParam;
import http.TagParam;

import app.tracing.TraceOperation;

public interface MarketingMaterialsService {
    @HttpGet
    ApiCall<MarketingMaterialResponse> getMarketingMaterials(@PathParam String path, @TagParam TraceOperation traceOperation);
}
