package de.fenrorel.lounge.solnomex.data;

import de.fenrorel.lounge.article.data.model.ArticleResponse;

import gi.r_2;

import java.util.List;
import java.util.Map;

import kk.u_2;
import kk.x_2;
import kk.y_2;

import app.tracing.TraceOperation;

public interface ArticlesApi {
    /**
     * The sizes map is flagged encoded = true, so its entries must arrive already encoded.
     */
    @kk.f_2
    r_2<List<ArticleResponse>> fetchArticles(@y_2 String tagPrefix, @u_2(encoded = true) Map<String, String> sizes, @kk.i_2("X-Touchpoint") String touchpoint, @x_2 TraceOperation traceOperation);
}
