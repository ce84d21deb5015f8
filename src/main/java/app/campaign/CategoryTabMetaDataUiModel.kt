/*
 * Value type for one category tab's name, tag, highlight flag and category ID. Equality, hashing
 * and toString are written by hand over these four values.
 */
package app.campaign

class CategoryTabMetaDataUiModel(
    val name: String,
    val tag: String,
    val isHighlighted: Boolean,
    val categoryId: String
) {
    /**
     * Compares all four fields, in a different order from the constructor, which does not change
     * the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryTabMetaDataUiModel) return false

        if (name != other.name) return false
        if (tag != other.tag) return false
        if (categoryId != other.categoryId) return false
        if (isHighlighted != other.isHighlighted) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal tabs always hash equal.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + isHighlighted.hashCode()
        return result
    }

    /**
     * Prints categoryId under the label "id".
     */
    override fun toString(): String =
        "CategoryTabMetaDataUiModel(name=$name, tag=$tag, id=$categoryId, isHighlighted=$isHighlighted)"
}
