package app.ui.compose

import app.catalog.Postcard

// SemanticsAction's parts that nothing in the sources constructs or calls under these names (text unchanged,
// out of the build); each returns to SemanticsAction once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class SemanticsActionPending {
    // session 5: kind 23 (a postcard's product sku), which nothing constructs (every construction: kinds 0 and 24)
            23 -> {
                val postcard = value as Postcard
                // Only codes 23 and 25 return something other than Unit.
                return postcard.product.sku
            }
}
