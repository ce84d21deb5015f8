/*
 * Declares one Retrofit POST call that sends ArticleStockRequestParams as the body to a
 * caller-supplied URL and returns a list of SimpleStockResponse, tagged with a TraceOperation.
 */
package de.fenrorel.lounge.pdp.data;

import de.fenrorel.lounge.pdp.data.model.ArticleStockRequestParams;
import de.fenrorel.lounge.pdp.data.model.SimpleStockResponse;

import app.rx.ApiCall;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import app.tracing.TraceOperation;

public interface StockService {
    @Headers({"akamai-protected: "})
    @POST
    ApiCall<List<SimpleStockResponse>> fetchStock(@Url String path, @Body ArticleStockRequestParams articleStockRequestParams, @Tag TraceOperation traceOperation);
}
