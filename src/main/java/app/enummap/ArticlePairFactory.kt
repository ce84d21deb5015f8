/*
 * Serves as the Single.zip combiner in ArticleRepository, pairing each article response with the
 * more-from-same-brand flag unchanged.
 */
package app.enummap

import de.fenrorel.lounge.article.data.model.ArticleResponse

object ArticlePairFactory : Function2<ArticleResponse, Boolean, Pair<ArticleResponse, Boolean>> {
    override fun invoke(
        articleResponse: ArticleResponse,
        isMoreFromSameBrandEnabled: Boolean
    ): Pair<ArticleResponse, Boolean> {
        return articleResponse to isMoreFromSameBrandEnabled
    }
}
