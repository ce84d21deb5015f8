/*
 * Produces a new ArticleRecommendationsConfig with all constructor defaults on each call.
 */
package de.fenrorel.lounge.solnomex.featureconfig

object ArticleRecommendationsConfigDefaultFactory : () -> ArticleRecommendationsConfig {
    override fun invoke(): ArticleRecommendationsConfig = ArticleRecommendationsConfig()
}
