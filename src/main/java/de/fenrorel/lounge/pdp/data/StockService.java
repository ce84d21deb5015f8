package de.fenrorel.lounge.pdp.data;

import de.fenrorel.lounge.pdp.data.model.ArticleStockRequestParams;
import de.fenrorel.lounge.pdp.data.model.SimpleStockResponse;

import app.rx.ApiCall;

import java.util.List;

import http.BodyParam;
import http.HeaderValues;
import http.HttpPost;
import http.PathParam;
import http.TagParam;

import app.tracing.TraceOperation;

public interface StockService {
    /**
     * The header listed here is sent with an empty value on every stock POST, with the article
     * parameters as the body.
     */
    @HeaderValues({"akamai-protected: "})
    @HttpPost
    ApiCall<List<SimpleStockResponse>> fetchStock(@PathParam String path, @BodyParam ArticleStockRequestParams articleStockRequestParams, @TagParam TraceOperation traceOperation);
}
