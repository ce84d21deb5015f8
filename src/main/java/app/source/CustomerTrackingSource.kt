package app.source

import app.list.ArticleMapper

/**
 * The similar-articles carousel's article source (kind 20 in the graph): the catalog's article mapper that turns the
 * carousel's articles into catalog rows.
 */
class CustomerTrackingSource(val kind: Int, val articleMapper: ArticleMapper)
