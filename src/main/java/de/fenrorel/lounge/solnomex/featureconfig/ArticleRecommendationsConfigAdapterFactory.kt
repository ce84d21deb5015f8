/*
 * Builds a new ArticleRecommendationsConfigJsonAdapter from the given Moshi instance on every
 * call.
 */
package de.fenrorel.lounge.solnomex.featureconfig

import com.squareup.moshi.Moshi

object ArticleRecommendationsConfigAdapterFactory : (Moshi) -> ArticleRecommendationsConfigJsonAdapter {
    override fun invoke(moshi: Moshi): ArticleRecommendationsConfigJsonAdapter {
        return ArticleRecommendationsConfigJsonAdapter(moshi)
    }
}
