package app.catalog

/**
 * The catalog filter that a suggested filter opens: a read-only copy of the filter query
 * parameters, so the builder's map is not shared.
 */
object CatalogFilterMapper {
    fun toCatalogFilter(queryParams: Map<String, String>): Map<String, String> = queryParams.toMap()
}
