package sizerecommendation

import app.parcel.sizes.ArticleSimple

/** The size recommended for an article: the backend flags it on the article's simples. */
object SizeRecommender {
    fun recommendedSize(sizes: List<ArticleSimple>): ArticleSimple? = sizes.firstOrNull { it.isRecommendedSize }
}
