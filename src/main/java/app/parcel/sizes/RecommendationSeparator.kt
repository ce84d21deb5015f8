package app.parcel.sizes

/** The line between two of the product page's recommendation carousels, in the section's list. */
object RecommendationSeparator : ColorSpaceImpl
