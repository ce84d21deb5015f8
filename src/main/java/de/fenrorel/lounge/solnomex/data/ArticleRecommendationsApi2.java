package de.fenrorel.lounge.solnomex.data;

import de.fenrorel.lounge.catalog.data.model.Cursor;
import de.fenrorel.lounge.solnomex.data.model.ArticleRecommendationsResponse;

import gi.r_2;

import kk.o_2;
import kk.x_2;
import kk.y_2;

import app.tracing.TraceOperation;

public interface ArticleRecommendationsApi2 {
    /**
     * X-Touchpoint is a fixed name, and changing that literal changes what the request carries.
     */
    @o_2
    r_2<ArticleRecommendationsResponse> fetchRecommendations(@y_2 String articleId, @kk.i_2("X-Touchpoint") String touchpoint, @kk.a_2 Cursor body, @x_2 TraceOperation traceOperation);
}
