package de.fenrorel.lounge.solnomex.data;

import de.fenrorel.lounge.solnomex.data.model.ArticleCarouselResponse;

import gi.r_2;

import kk.t_2;
import kk.x_2;
import kk.y_2;

import app.tracing.TraceOperation;

public interface ArticleCarouselApi {
    /**
     * limit is a boxed Integer, so callers may pass null for it.
     */
    @kk.f_2
    r_2<ArticleCarouselResponse> fetchArticleCarousel(@y_2 String tagPrefix, @x_2 TraceOperation traceOperation, @t_2("limit") Integer limit);
}
