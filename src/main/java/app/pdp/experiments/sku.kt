package app.pdp.experiments

/** The size lookups that end without a size: the article has no recommendation, or it is sold out. */
object sku {
    object Article : ExperimentsBase()
    object ArticleSoldOut : ExperimentsBase()
}
