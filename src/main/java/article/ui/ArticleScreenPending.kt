// Parked from ArticleScreen.kt: its preview sample articles, which nothing reads; PreviewUtils
// exists nowhere in the tree.
package article.ui

import kotlinx.collections.immutable.persistentListOf
import preview.PreviewUtils

// Sample articles
private val articles = persistentListOf(
    PreviewUtils.buildProductSummary(8180, "1", "Superdry", "T-Shirt", null, null),
    PreviewUtils.buildProductSummary(8068, "2", "Superdry", "California Superdry T-Shirt", "20.00 €", "15.00 €"),
    PreviewUtils.buildProductSummary(8132, "3", "Champion", "Sneakers", "100.00 €", "65.00 €")
)
