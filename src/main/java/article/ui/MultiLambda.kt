package article.ui

import filters.ApiFilterValuesUiModel

/**
 * One Function2 shared by several unrelated lambdas; kind picks the body, and any kind without its
 * own branch falls to the last one.
 */
class MultiLambda(
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : Function2<Any?, Any?, Any?> {

    // Only the second argument selects the lambda; the first one is ignored.
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int, kind: Int) : this(kind, 0.toByte())

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            4 -> {
                val registry = arg1 as HashMap<String, List<Long>>
                val activeSelections = arg2 as HashMap<String, List<ApiFilterValuesUiModel>>
                // Sets selected=true on values whose id is registered under the same filter name.
                // Other values keep their flag, and a missing name counts as an empty list.
                activeSelections.forEach { (filterName, filterValues) ->
                    (registry[filterName] ?: emptyList<Long>())
                        .let { registeredValues ->
                            filterValues.filter { value ->
                                registeredValues.contains(value.id).also { isRegistered ->
                                    if (isRegistered) value.selected = true
                                }
                            }
                        }
                }
                // Returns the same map it was given, changed in place.
                return activeSelections as Any
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // Branches without their own return yield Unit.
        return Unit
    }
}
