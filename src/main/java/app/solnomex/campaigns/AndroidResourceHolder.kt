/*
 * Bundles an ArticleMapper with a ResourceText and adds no behavior of its own.
 */
package app.solnomex.campaigns

import app.list.ArticleMapper
import app.resources2.ResourceText

class AndroidResourceHolder(
    val resourceHolder: ArticleMapper,
    val androidResourceProvider: ResourceText,
)
