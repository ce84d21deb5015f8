package app.parcel.sizes

/**
 * The product page's recommendation carousel requests (article, brand and filter based), as their
 * loaders receive them.
 */
interface ColorSpaceImpl
