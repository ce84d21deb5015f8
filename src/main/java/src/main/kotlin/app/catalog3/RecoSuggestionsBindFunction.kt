/*
 * Function object binding a view to the ArticleCardBinding used as the catalog holder's root
 * binding.
 */
package app.catalog3

import android.view.View
import app.catalog.binding.ArticleCardBinding

object RecoSuggestionsBindFunction : (View) -> ArticleCardBinding {
    override fun invoke(it: View) = ArticleCardBinding.bind(it)
}
