package sizing

/** Why the product page preselects a size (DataHolder.resolveSize). */
enum class SizeSelectionReason {
    ONE_SIZE,
    RECOMMENDED_SIZE,
    SIZE_FILTERS,
}
