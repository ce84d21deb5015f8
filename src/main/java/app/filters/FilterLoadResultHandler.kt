/*
 * Records the outcome of a filter load as fields on the catalog filter view's event builder. The
 * type set at construction picks the branch. Type 0 casts the argument to a FilterResponse and
 * records its count and a corruption flag. Any other type casts it to a Throwable and records
 * error fields.
 */
package app.filters

import com.google.android.gms.internal.measurement.A1_2
import de.fenrorel.lounge.filters.data.FilterResponse

class FilterLoadResultHandler(
    val catalogFilterView: CatalogFilterView,
    val type: Int,
) : Function1<Any, Unit> {
    override fun invoke(obj: Any) {
        when (type) {
            0 -> {
                val filterResponse = obj as FilterResponse
                val request = catalogFilterView.request
                // A missing count is recorded as -1 here.
                val responseCount = filterResponse.count ?: -1
                val builder = catalogFilterView.eventBuilder
                builder.putNumber(responseCount, "filters.response.count")
                if (request.sizeFilterEnabled) {
                    // For the check below, a missing count counts as 0, so a response with no
                    // count and no filter values is not marked corrupted.
                    val count = filterResponse.count ?: 0
                    // Size keys take part only when the request asked for the size filter.
                    val availableCollections = listOf(
                        filterResponse.sizeFilterMap?.takeIf { request.sizeFilterRequested }?.keys,
                        filterResponse.colorFilter,
                        filterResponse.categories?.subCategories,
                        filterResponse.brandFilter,
                        filterResponse.materialFilter?.takeIf {
                            // a single group with a single material does not count as material filter
                            val singleMaterial = it.size == 1 && (it.first().material?.size ?: 1) == 1
                            // For example, a single group whose material list has one entry, or is
                            // null, leaves the material filter out of the check.
                            !singleMaterial
                        },
                    )
                    val allCollectionsAreEmpty = availableCollections.all { it.isNullOrEmpty() }
                    // Corrupted means the lists and the count disagree: count 12 with every list
                    // empty gives true, and so does count 0 with a non-empty colour list.
                    val isCorrupted = allCollectionsAreEmpty != (count == 0)
                    if (isCorrupted) {
                        // Only a true flag is written; a consistent response adds no key.
                        builder.putBoolean("filters.response.is_corrupted", true)
                    }
                }
            }
            else -> {
                val throwable = obj as Throwable
                val builder = catalogFilterView.eventBuilder
                builder.putBoolean("error", true)
                builder.putTag("error.message", throwable.message)
                builder.putBoolean("error.is_network_error", A1_2.r(throwable))
                builder.putAll(
                    mapOf(
                        "event" to "filters_load_error",
                        "error.object" to throwable,
                    ),
                )
            }
        }
    }
}
