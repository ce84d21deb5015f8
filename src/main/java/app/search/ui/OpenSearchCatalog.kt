/*
 * Search action that opens the catalog for a query, together with a parcelable source entity.
 */
package app.search.ui

import app.parcel.AbstractParcelableEntity

data class OpenSearchCatalog(val query: String, val source: AbstractParcelableEntity) : SearchAction
