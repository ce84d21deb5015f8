package app.helpers

/**
 * A formatter together with the resources that its texts come from, as the product mapper takes
 * them (the loyalty benefit labels, the certificate icon sizes): each user casts them to what it
 * reads.
 */
class ArticleTextHolder(val formatter: Any?, val resourceProvider: Any?)
