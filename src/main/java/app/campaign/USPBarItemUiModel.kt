/*
 * A single USP bar entry with value equality written by hand, where equals and hashCode use the
 * same three fields, so equal items always hash alike.
 */
package app.campaign

class USPBarItemUiModel(
    val text: String,
    val iconResId: Int,
    val flipIcon: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is USPBarItemUiModel) return false
        return iconResId == other.iconResId && text == other.text && flipIcon == other.flipIcon
    }

    override fun hashCode(): Int {
        // The hash starts from the icon resource id and folds in each next field with the usual
        // multiply-by-31 step, and Int overflow simply wraps.
        var result = iconResId.hashCode()
        result = result * 31 + text.hashCode()
        result = result * 31 + flipIcon.hashCode()
        return result
    }

    override fun toString(): String =
        "USPBarItemUiModel(iconResId=$iconResId, text=$text, flipIcon=$flipIcon)"
}
