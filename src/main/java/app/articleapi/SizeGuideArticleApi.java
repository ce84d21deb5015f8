package app.articleapi;

import app.tracing.TraceOperation;
import de.fenrorel.lounge.article.data.model.ArticleResponse;
import de.fenrorel.lounge.pdp.data.model.SizeGuideResponse;

import gi.r_2;

import kk.f_2;
import kk.i_2;
import kk.t_2;
import kk.x_2;
import kk.y_2;

public interface SizeGuideArticleApi {

    @f_2
    r_2<SizeGuideResponse> fetchSizeGuide(@y_2 String sizeGuideId, @x_2 TraceOperation traceOperation);

    /**
     * The quoted names come from the annotations, not the Java parameter names, so renaming these
     * parameters leaves those names unchanged.
     */
    @f_2
    r_2<ArticleResponse> fetchArticle(@y_2 String articleSku,
                                      @t_2("reco_tracking_string") String recoTrackingString,
                                      @t_2("include_mocks") String includeMocks,
                                      @i_2("X-Touchpoint") String touchpointHeader,
                                      @x_2 TraceOperation traceOperation);

}
